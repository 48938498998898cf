/*
 * Stores favorite users, companies and channels in a local SQLite database, writing values built
 * by ChatCacheEncoder and decrypting them again when read. getInstance caches one helper, but each
 * add, remove, read and reset method opens the database itself and closes it when done. Adds run
 * inside a transaction that is committed only when the encoder returns values. Removals encrypt
 * their key first so it matches the stored column, and reads decrypt each row into a list. The
 * schema is created, dropped and rebuilt from ChatCacheEncoder's SQL statements.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sendbird.android.BaseChannel;
import com.stealien.const_;

import java.util.ArrayList;
import java.util.List;

public class MessengerDbHelper extends SQLiteOpenHelper {
    /**
     * Cached helper returned by getInstance, created lazily on the first call.
     */
    private static MessengerDbHelper instance;

    /**
     * The database name comes from a const_ lookup and the schema version from
     * DatabaseNames.FAVORITE_DB_VERSION; raising that version makes SQLiteOpenHelper call
     * onUpgrade, which discards every stored favorite.
     */
    public MessengerDbHelper(Context context) {
        super(context, const_.S1(2437), null, DatabaseNames.FAVORITE_DB_VERSION);
    }

    /**
     * Wraps the application context so the cached helper does not hold the caller's Activity;
     * later calls return the same instance whatever context they pass.
     */
    public static MessengerDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new MessengerDbHelper(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Drops the three tables and rebuilds them empty through onCreate; the closed database is
     * reopened by the next getWritableDatabase call.
     */
    public void resetDatabase() {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL(ChatCacheEncoder.dropPendingTableSql());
        db.execSQL(ChatCacheEncoder.dropFileTableSql());
        db.execSQL(ChatCacheEncoder.dropLinkTableSql());
        onCreate(db);
        db.close();
    }

    /**
     * Inserts one row built from uid and nickname. A null result from buildPendingValues returns
     * false; an exception is logged and ends the transaction uncommitted, so nothing is written.
     */
    public boolean addFavoriteUser(Context context, String uid, String nickname) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        boolean success = true;
        try {
            ContentValues values = ChatCacheEncoder.buildPendingValues(context, uid, nickname);
            if (values == null) {
                success = false;
            } else {
                db.insert(DatabaseNames.getUserTableName(), null, values);
            }
            if (!success) {
                DebugLog.logInfo("FavoriteDbHelper - addFavoriteUser failed ");
            } else {
                db.setTransactionSuccessful();
            }
        } catch (Exception e) {
            DebugLog.logInfo(e.getMessage());
        } finally {
            db.endTransaction();
        }
        db.close();
        return success;
    }

    /**
     * Same flow as addFavoriteUser, with vendor_id, name and profile encoded by buildFileValues
     * into the company table.
     */
    public boolean addFavoriteCompany(Context context, String vendor_id, String name, String profile) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        boolean success = true;
        try {
            ContentValues values = ChatCacheEncoder.buildFileValues(context, vendor_id, name, profile);
            if (values == null) {
                success = false;
            } else {
                db.insert(DatabaseNames.getCompanyTableName(), null, values);
            }
            if (!success) {
                DebugLog.logInfo("FavoriteDbHelper - addFavoriteCompany failed ");
            } else {
                db.setTransactionSuccessful();
            }
        } catch (Exception e) {
            DebugLog.logInfo(e.getMessage());
        } finally {
            db.endTransaction();
            db.close();
        }
        return success;
    }

    /**
     * Stores the channel under its URL together with its serialized bytes, so getFavoriteChannels
     * can rebuild it with BaseChannel.buildFromSerializedData.
     */
    public boolean addFavoriteChannel(Context context, BaseChannel channel) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        boolean success = true;
        try {
            ContentValues values = ChatCacheEncoder.buildLinkValues(context, channel.getUrl(), channel.serialize());
            if (values == null) {
                success = false;
            } else {
                db.insert(DatabaseNames.getChannelTableName(), null, values);
            }
            if (!success) {
                DebugLog.logInfo("FavoriteDbHelper - addFavoriteChannel failed ");
            } else {
                db.setTransactionSuccessful();
            }
        } catch (Exception e) {
            DebugLog.logInfo(e.getMessage());
        } finally {
            db.endTransaction();
            db.close();
        }
        return success;
    }

    /**
     * The nickname goes through encryptToString because rows hold encrypted strings, as the
     * decryption in getFavoriteUsers shows. Returns true only when at least one row was deleted; a
     * logged exception counts as zero deletions.
     */
    public boolean removeFavoriteUser(Context context, String nickname) {
        String[] param = {ChatCacheEncoder.encryptToString(context, nickname)};

        SQLiteDatabase db = getWritableDatabase();
        int deleteCount = 0;
        try {
            deleteCount = db.delete(DatabaseNames.getUserTableName(), DatabaseNames.getUserSelection(), param);
        } catch (Exception e) {
            DebugLog.logException(e);
        } finally {
            db.close();
        }
        return deleteCount > 0;
    }

    /**
     * Same as removeFavoriteUser, but matches the encrypted uid through getUserIdSelection.
     */
    public boolean removeFavoriteUserById(Context context, String uid) {
        String[] param = {ChatCacheEncoder.encryptToString(context, uid)};

        SQLiteDatabase db = getWritableDatabase();
        int deleteCount = 0;
        try {
            deleteCount = db.delete(DatabaseNames.getUserTableName(), DatabaseNames.getUserIdSelection(), param);
        } catch (Exception e) {
            DebugLog.logException(e);
        } finally {
            db.close();
        }
        return deleteCount > 0;
    }

    /**
     * Matches the encrypted company name and returns true only if a row was removed.
     */
    public boolean removeFavoriteCompany(Context context, String name) {
        String[] param = {ChatCacheEncoder.encryptToString(context, name)};

        SQLiteDatabase db = getWritableDatabase();
        int deleteCount = 0;
        try {
            deleteCount = db.delete(DatabaseNames.getCompanyTableName(), DatabaseNames.getCompanySelection(), param);
        } catch (Exception e) {
            DebugLog.logException(e);
        } finally {
            db.close();
        }
        return deleteCount > 0;
    }

    /**
     * Matches the encrypted vendor_id through getCompanyIdSelection.
     */
    public boolean removeFavoriteCompanyById(Context context, String vendor_id) {
        String[] param = {ChatCacheEncoder.encryptToString(context, vendor_id)};

        SQLiteDatabase db = getWritableDatabase();
        int deleteCount = 0;
        try {
            deleteCount = db.delete(DatabaseNames.getCompanyTableName(), DatabaseNames.getCompanyIdSelection(), param);
        } catch (Exception e) {
            DebugLog.logException(e);
        } finally {
            db.close();
        }
        return deleteCount > 0;
    }

    /**
     * Matches the encrypted channel URL, the same key that addFavoriteChannel stores.
     */
    public boolean removeFavoriteChannel(Context context, String url) {
        String[] param = {ChatCacheEncoder.encryptToString(context, url)};

        SQLiteDatabase db = getWritableDatabase();
        int deleteCount = 0;
        try {
            deleteCount = db.delete(DatabaseNames.getChannelTableName(), DatabaseNames.getChannelSelection(), param);
        } catch (Exception e) {
            DebugLog.logException(e);
        } finally {
            db.close();
        }
        return deleteCount > 0;
    }

    /**
     * Rebuilds the stored channels in cursor order by decrypting each blob and deserializing it.
     */
    public List<BaseChannel> getFavoriteChannels(Context context) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(DatabaseNames.getChannelTableName(), null, null, null, null, null, null, null);
        List<BaseChannel> ret = new ArrayList<>();
        String columnName = DatabaseNames.getChannelDataColumn();
        try {
            while (cursor.moveToNext()) {
                byte[] data = cursor.getBlob(cursor.getColumnIndex(columnName));
                byte[] plain = ChatCacheEncoder.decrypt(context, data);
                // A row that fails to decrypt stops the scan and returns only the channels read
                // before it, while finally still closes the cursor and the database. Example: with
                // rows A, B and C where B cannot be decrypted, the result is [A].
                if (plain == null) {
                    DebugLog.logInfo("MessengerDbHelper - getMessage decrypt error !!");
                    return ret;
                }
                BaseChannel channel = BaseChannel.buildFromSerializedData(plain);
                ret.add(channel);
            }
            return ret;
        } catch (Exception e) {
            DebugLog.logException(e);
        } finally {
            cursor.close();
            db.close();
        }
        return ret;
    }

    /**
     * Each element is {uid, name}, both decrypted; an exception stops the scan and keeps the rows
     * read so far.
     */
    public List<String[]> getFavoriteUsers(Context context) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(DatabaseNames.getUserTableName(), null, null, null, null, null, null, null);
        List<String[]> ret = new ArrayList<>();
        String columnUid = DatabaseNames.getUserIdColumn();
        String columnName = DatabaseNames.getUserNameColumn();
        try {
            while (cursor.moveToNext()) {
                String uid = ChatCacheEncoder.decryptString(context, cursor.getString(cursor.getColumnIndex(columnUid)));
                String name = ChatCacheEncoder.decryptString(context, cursor.getString(cursor.getColumnIndex(columnName)));
                ret.add(new String[]{uid, name});
            }
        } catch (Exception e) {
            DebugLog.logException(e);
        } finally {
            cursor.close();
            db.close();
        }
        return ret;
    }

    /**
     * Each element is {id, name, profile} in that order, each decrypted from its own column.
     */
    public List<String[]> getFavoriteCompanies(Context context) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(DatabaseNames.getCompanyTableName(), null, null, null, null, null, null, null);
        List<String[]> ret = new ArrayList<>();
        String columnUid = DatabaseNames.getCompanyIdColumn();
        String columnName = DatabaseNames.getCompanyNameColumn();
        String columnProfile = DatabaseNames.getCompanyProfileColumn();
        try {
            while (cursor.moveToNext()) {
                String uid = ChatCacheEncoder.decryptString(context, cursor.getString(cursor.getColumnIndex(columnUid)));
                String name = ChatCacheEncoder.decryptString(context, cursor.getString(cursor.getColumnIndex(columnName)));
                String profile = ChatCacheEncoder.decryptString(context, cursor.getString(cursor.getColumnIndex(columnProfile)));
                ret.add(new String[]{uid, name, profile});
            }
        } catch (Exception e) {
            DebugLog.logException(e);
        } finally {
            cursor.close();
            db.close();
        }
        return ret;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // resetDatabase and onUpgrade drop these same three tables before calling back into this
        // method.
        db.execSQL(ChatCacheEncoder.createPendingTableSql());
        db.execSQL(ChatCacheEncoder.createFileTableSql());
        db.execSQL(ChatCacheEncoder.createLinkTableSql());
    }

    /**
     * Ignores oldVersion and newVersion and rebuilds from scratch, so any version change deletes
     * stored favorites instead of migrating them.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(ChatCacheEncoder.dropPendingTableSql());
        db.execSQL(ChatCacheEncoder.dropFileTableSql());
        db.execSQL(ChatCacheEncoder.dropLinkTableSql());
        onCreate(db);
    }
}
