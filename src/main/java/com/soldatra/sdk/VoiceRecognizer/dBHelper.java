/*
 * Creates the voiceData.db database holding a single encKey table with an integer _id key and an
 * enc_key text column. Upgrades and downgrades rerun the idempotent CREATE TABLE IF NOT EXISTS, so
 * stored rows survive version changes.
 */
package com.soldatra.sdk.VoiceRecognizer;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class dBHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "voiceData.db";
    public static final int DATABASE_VERSION = 1;

    public static final String TEXT_TYPE = " TEXT";
    public static final String INT_TYPE = " INTEGER";
    public static final String COMMA_SEP = ",";

    public dBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS encKey (_id INTEGER PRIMARY KEY,enc_key TEXT )");
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Routing downgrades to onUpgrade avoids SQLiteOpenHelper's default downgrade exception.
        onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db,int oldVersion, int newVersion) {
        db.execSQL("CREATE TABLE IF NOT EXISTS encKey (_id INTEGER PRIMARY KEY,enc_key TEXT )");
        onCreate(db);
    }
}
