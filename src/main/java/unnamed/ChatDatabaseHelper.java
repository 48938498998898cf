/*
 * Keeps pairs of strings in one SQLite table whose schema, table name, column names and delete
 * clauses all come from ChatCacheEncoder and DatabaseNames. Values pass through ChatCacheEncoder
 * on the way in and out, so the table holds encoded text and any lookup must encode its key the
 * same way before matching. Each public operation opens the database, does one job and closes it
 * again, while getInstance hands out one shared helper.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.stealien.const_;

import java.util.ArrayList;
import java.util.List;

public class ChatDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Shared helper, built on the first getInstance call and reused by every later call.
     */
    private static ChatDatabaseHelper instance;

    /**
     * The database file name comes from const_.S1(2917); raising DatabaseNames.HIDE_DB_VERSION
     * makes SQLite call onUpgrade on the next open.
     */
    public ChatDatabaseHelper(Context context) {
        super(context, const_.S1(2917), null, DatabaseNames.HIDE_DB_VERSION);
    }

    /**
     * Passes the application context, so the shared helper does not keep an Activity alive.
     */
    public static ChatDatabaseHelper getInstance(Context context) {
        if (null == instance)
            instance = new ChatDatabaseHelper(context.getApplicationContext());

        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Builds the schema from the statement ChatCacheEncoder.formatPollColumns returns; SQLite
        // calls this only when the database file is first created.
        db.execSQL(ChatCacheEncoder.formatPollColumns());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs the same two statements, in the same order, as resetDatabase.
        db.execSQL(ChatCacheEncoder.formatPollTable());
        onCreate(db);
    }

    public void resetDatabase() {
        // Lets callers run the upgrade sequence on demand through a writable handle, which is
        // closed afterwards.
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL(ChatCacheEncoder.formatPollTable());
        onCreate(db);

        db.close();
    }

    /**
     * Builds the row with ChatCacheEncoder.buildPollValues and inserts it inside a transaction;
     * when the values come back null, the transaction is never marked successful, so
     * endTransaction rolls it back and false is returned.
     */
    public boolean addHiddenUser(Context context, String userId, String url) {
        SQLiteDatabase db = getWritableDatabase();
        boolean result = true;

        db.beginTransaction();
        try {

            ContentValues values = ChatCacheEncoder.buildPollValues(context, userId, url);
            if (null == values) {
                result = false;
            } else {
                db.insert(DatabaseNames.getHashedKey897(), null, values);
            }

            if (!result) {
                DebugLog.logInfo("HideDbHelper - addHideUser failed ");
            } else {
                db.setTransactionSuccessful();
            }

        } catch (Exception e) {
            DebugLog.logInfo(e.getMessage());
        } finally {
            // Runs on every path, including after a logged exception; without
            // setTransactionSuccessful the work is rolled back.
            db.endTransaction();
        }
        db.close();
        return result;
    }

    public boolean deleteHiddenUser(Context context, String key) {
        boolean result = false;
        // The key is encrypted first because the stored column holds encrypted text; the where
        // clause from getFormattedKey900 binds this single argument.
        String[] args = {ChatCacheEncoder.encryptToString(context, key)};

        SQLiteDatabase db = getWritableDatabase();
        try {
            int deleteCount = db.delete(DatabaseNames.getHashedKey897(), DatabaseNames.getFormattedKey900(), args);

            // True when at least one row matched; zero matches or a thrown exception give false.
            if (deleteCount > 0)
                result = true;
        } catch (Exception e) {
            result = false;
            DebugLog.logException(e);
        } finally {
            db.close();
        }
        return result;
    }

    /**
     * Works like deleteHiddenUser but matches through the where clause from getFormattedKey901.
     */
    public boolean deleteHiddenUserByKey(Context context, String key) {
        boolean result = false;
        String[] args = {ChatCacheEncoder.encryptToString(context, key)};

        SQLiteDatabase db = getWritableDatabase();
        try {
            int deleteCount = db.delete(DatabaseNames.getHashedKey897(), DatabaseNames.getFormattedKey901(), args);

            if (deleteCount > 0)
                result = true;
        } catch (Exception e) {
            result = false;
            DebugLog.logException(e);
        } finally {
            db.close();
        }
        return result;
    }

    public List<String[]> getHiddenUsers(Context context) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Reads every row and column; the query runs before the try block, so an error here
        // reaches the caller instead of being logged.
        Cursor c = db.query(DatabaseNames.getHashedKey897(), null, null, null, null, null, null, null);
        List<String[]> hiddenKeys = new ArrayList<>();
        String digestKey899 = DatabaseNames.getDigestKey899();
        String digestKey898 = DatabaseNames.getDigestKey898();

        try {
            while (c.moveToNext()) {
                // Each row becomes {decrypted getDigestKey899 column, decrypted getDigestKey898
                // column}, in that order; if decryption throws, the loop stops and the rows
                // collected so far are returned.
                hiddenKeys.add(new String[]{ChatCacheEncoder.decryptString(context, c.getString(c.getColumnIndex(digestKey899))),
                        ChatCacheEncoder.decryptString(context, c.getString(c.getColumnIndex(digestKey898)))});
            }
        } catch (Exception e) {
            DebugLog.logException(e);
        } finally {
            c.close();
            db.close();
        }

        return hiddenKeys;

    }
}
