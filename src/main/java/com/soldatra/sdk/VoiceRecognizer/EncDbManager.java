/*
 * Stores text keys in one SQLite table through a dBHelper. The eager singleton needs init with a
 * non-null Context before any other instance method, since helper stays null until then. addEncKey
 * inserts a row, getEncKey returns up to 300 rows with the newest id first, and updateEncKey
 * overwrites the key column in every row.
 */
package com.soldatra.sdk.VoiceRecognizer;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import java.text.ParseException;

public class EncDbManager {
    private static EncDbManager instance = new EncDbManager();
    private dBHelper helper;
    public static boolean isStringNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    private EncDbManager() {

    }
    public static EncDbManager getInstance() {
        return instance;
    }


    public void init(Context context) {

        if(context == null)
            throw new IllegalArgumentException();

        // Each call replaces the helper, so later calls use the newest Context.
        helper = new dBHelper(context);

    }

    /**
     * BaseColumns supplies the _ID column name, _id.
     */
    public static abstract class Encryption implements BaseColumns {
        public static final String TABLE_NAME = "encKey";
        public static final String COLUMN_ENC_KEY = "enc_key";
    }

    /**
     * Produces CREATE TABLE encKey (_id INTEGER PRIMARY KEY,enc_key TEXT ).
     */
    public static final String SQL_CREATE_ENTRIES =
            "CREATE TABLE "+Encryption.TABLE_NAME+" ("+Encryption._ID+" INTEGER PRIMARY KEY,"
                    +Encryption.COLUMN_ENC_KEY+" TEXT )";

    public static final String SQL_DELETE_ENTRIES = "DROP TABLE IF EXISTS "+Encryption.TABLE_NAME;

    public void addEncKey(String encKey) {

        if(isStringNullOrEmpty(encKey)) {
            throw new IllegalArgumentException("addEncKey String Error");
        }

        SQLiteDatabase db = helper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(Encryption.COLUMN_ENC_KEY, encKey);

        // The _id value is left out, so SQLite assigns the next row id.
        db.insert(Encryption.TABLE_NAME, null, values);
    }

    public Cursor getEncKey() throws ParseException {
        SQLiteDatabase db = helper.getReadableDatabase();

        // LIMIT rides inside the orderBy argument; the caller owns the returned cursor and must
        // close it.
        Cursor cursor = db.query(Encryption.TABLE_NAME, null, null, null, null, null,
                Encryption._ID + " DESC LIMIT 300");

        return cursor;
    }

    public void updateEncKey(String encKey) {
        SQLiteDatabase db = helper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(Encryption.COLUMN_ENC_KEY, encKey);


        // A null where clause updates all rows, and unlike addEncKey the value isn't checked for
        // null or empty.
        db.update(Encryption.TABLE_NAME, values, null, null);
    }
}
