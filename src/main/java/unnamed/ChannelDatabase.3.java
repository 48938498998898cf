package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.ContactModel;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.stealien.const_;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Wraps one writable SQLite handle, opened lazily through DatabaseHelper, with helpers that log
 * and swallow SQLException, plus the steps that copy data from older database files into it.
 */
public class ChannelDatabase {

    private static final String TAG;
    private DatabaseHelper dbHelper;
    private SQLiteDatabase database;


    /**
     * An empty or null text runs the unfiltered query; otherwise the text is quote-escaped and
     * formatted into the statement. A row becomes a ContactModel only when contact id, label and
     * sha are all non-empty, and a failed query gives an empty list, never null.
     */
    public List<ContactModel> findContacts(Context context, String text) {
        String query;
        String contact_tbl = const_.S2(3415);
        String column_name = const_.S2(3416);
        String column_number = const_.S2(3417);
        String column_number_sha = const_.S2(3418);
        String column_sha = const_.S2(3419);
        String column_label = const_.S2(3420);
        String column_contact_id = const_.S2(3421);

        if (TextUtils.isEmpty(text)) {
            query = String.format(const_.S2(3422), column_number_sha, column_number, column_name, column_contact_id, column_label, column_sha, contact_tbl);
        } else {
            query = String.format(const_.S2(3423), column_number_sha, column_contact_id, escapeLiteral(text), column_number, column_name, column_label, column_sha, contact_tbl);
        }
        DebugLog.logDebugTagged(TAG, const_.S2(3424) + query);
        JSONArray contacts = querySql(context, query);

        List<ContactModel> list = new ArrayList<>();
        if (contacts != null) {
            for (int i = 0; i < contacts.length(); i++) {
                JSONObject json = contacts.optJSONObject(i);
                if (json != null) {
                    String contact_id = json.optString(column_contact_id);
                    String label = json.optString(column_label);
                    String number_sha = json.optString(column_sha);

                    if (!TextUtils.isEmpty(contact_id) && !TextUtils.isEmpty(label) && !TextUtils.isEmpty(number_sha)) {
                        ContactModel model = new ContactModel();
                        // The label column is what is stored as the phone number.
                        model.setPhoneNumber(label);
                        model.setPhoneNumberSha(number_sha);
                        model.setContactId(contact_id);
                        list.add(model);
                    }
                }
            }
        }

        return list;
    }

    /**
     * Writes an empty string, not NULL, on rows matching both keys; the keys are bound as
     * arguments, so they need no escaping.
     */
    public void clearFieldByKey(Context context, String first_key, String second_key) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(const_.S2(3425), "");

        String where = String.format(const_.S2(3428), const_.S2(3426), const_.S2(3427));
        updateRows(context, const_.S2(3429), contentValues, where, new String[]{first_key, second_key});
    }

    /**
     * The same key is both the flag that is tested and the key passed on to be kept, and the token
     * is always cleared.
     */
    public void resetIfFlagged(Context context) {
        if (MessengerPrefs.getInstance().isFlagV(context, const_.S2(3430))) {
            resetSyncState(context, const_.S2(3430), true);
        }
    }

    /**
     * Preferences and session are reset before the database files are deleted by name. A name
     * whose file does not exist is simply passed to deleteDatabase as well.
     */
    public void resetSyncState(Context context, String keep_key, boolean clearToken) {
        MessengerPrefs.getInstance().setFlagW(context, false);
        SboxManager.getInstance().resetSbox();
        MessengerPrefs.getInstance().resetPreferences(context);
        ActivityHelper.getInstance(context).setPendingAction(const_.S2(3431));
        MessengerPrefs.getInstance().resetSessionAndClear(context, keep_key, clearToken);

        String[] databases = {const_.S2(3432),
                const_.S2(3433),
                const_.S2(3434),
                const_.S2(3435),
                const_.S2(3436),
                const_.S2(3437)};

        for (String name : databases) {
            deleteDatabase(context, name);
        }
    }

    /**
     * Returns enc only when "bEnc" equals it exactly; empty input, invalid JSON or a missing key
     * all give no_enc.
     */
    public String parseEncryptedFlag(String s) {
        String enc = const_.S2(3438);
        String no_enc = const_.S2(3439);

        if (!TextUtils.isEmpty(s)) {
            try {
                JSONObject json = new JSONObject(s);
                String value = json.optString("bEnc");
                return TextUtils.equals(enc, value) ? enc : no_enc;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return no_enc;
    }

    /**
     * Returns the matching constant only when the column holds exactly that value; anything else,
     * empty included, maps to the other constant.
     */
    public String readFlagColumn(Cursor cursor) {
        String value = cursor.getString(cursor.getColumnIndex(const_.S2(3440)));

        return TextUtils.isEmpty(value) || !TextUtils.equals(const_.S2(3441), value) ? const_.S2(3442) : const_.S2(3441);
    }

    /**
     * Bits are ORed into the stored value. Example: stored 0x01, flags 0x04 gives 0x05. A channel
     * with no row starts from 0.
     */
    public void addFlags(Context context, String channel_url, int flags) {
        int updated_flags = flags | getFlags(context, channel_url);
        ContentValues values = new ContentValues();
        values.put(const_.S2(3443), updated_flags);
        String where = String.format(const_.S2(3445), const_.S2(3444));
        String[] columns = new String[]{channel_url};
        updateRows(context, const_.S2(3446), values, where, columns);
    }

    /**
     * Clears only the given bits. Example: stored 0x07, flags 0x02 gives 0x05.
     */
    public void removeFlags(Context context, String channel_url, int flags) {
        int updated_flags = ~flags & getFlags(context, channel_url);
        ContentValues values = new ContentValues();
        values.put(const_.S2(3447), updated_flags);
        String where = String.format(const_.S2(3449), const_.S2(3448));
        String[] columns = new String[]{channel_url};
        updateRows(context, const_.S2(3450), values, where, columns);
    }

    /**
     * Returns 0 when the query fails or finds no row; only the first row is read.
     */
    public int getFlags(Context context, String channel_url) {
        String query = String.format(const_.S2(3453), const_.S2(3451), const_.S2(3452), escapeLiteral(channel_url));
        JSONArray row = querySql(context, query);

        return row == null || row.length() == 0
                ? 0
                : row.optJSONObject(0).optInt(const_.S2(3454), 0);
    }

    /**
     * True only for non-P2P channels whose 0x02 bit is clear. Example: flags 0x01 gives true, 0x03
     * gives false.
     */
    public boolean shouldSyncChannel(Context context, GroupChannel groupChannel) {
        boolean isP2P = ChannelModel.isP2PChannel(groupChannel);
        int flag_value = getFlags(context, groupChannel.getUrl());
        return !isP2P && (flag_value & 0x02) != 0x02;
    }

    public void updateTimestamp(Context context, String channel_url, long value) {
        ContentValues values = new ContentValues();
        values.put(const_.S2(3455), value);
        String where = String.format(const_.S2(3457), const_.S2(3456));
        String[] columns = new String[]{channel_url};
        updateRows(context, const_.S2(3458), values, where, columns);
    }

    /**
     * The existence check runs before the helper opens its database, so it sees the files as they
     * were before this call. Setting H to 2 is what lets syncChannelsAndMessages run.
     */
    public void initialize(Context context) {
        boolean already_moved = databaseExists(context, const_.S2(3459));
        this.dbHelper = DatabaseHelper.getInstance(context);
        this.database = this.dbHelper.getWritableDatabase();

        if (!already_moved && this.databaseExists(context, const_.S2(3460))) {
            MessengerPrefs.getInstance().setIntH(context, 2);
            MessengerPrefs.getInstance().setLongB(context, 0L);
        }
    }

    /**
     * Reopens whenever the cached handle is null or closed, so callers may call closeDatabase at
     * any time and still get a usable handle here.
     */
    public SQLiteDatabase getDatabase(Context context) {
        if (this.dbHelper == null) {
            this.dbHelper = DatabaseHelper.getInstance(context);
            this.database = this.dbHelper.getWritableDatabase();
        } else {
            if (this.database == null) {
                this.database = this.dbHelper.getWritableDatabase();
            } else {
                if (!database.isOpen())
                    this.database = this.dbHelper.getWritableDatabase();
            }
        }

        return this.database;
    }

    public void closeDatabase() {
        if (this.database != null)
            this.database.close();
        // Cleared even if it was never open, so the next getDatabase opens a fresh handle.
        this.database = null;
    }

    public void clearAllTables(Context context) {
        // A null condition deletes every row in the table.
        deleteRows(context, const_.S2(3461), null, null);
        deleteRows(context, const_.S2(3462), null, null);
        deleteRows(context, const_.S2(3463), null, null);
        deleteRows(context, const_.S2(3464), null, null);
        deleteRows(context, const_.S2(3465), null, null);
        deleteRows(context, const_.S2(3466), null, null);
        deleteRows(context, const_.S2(3467), null, null);
        deleteRows(context, const_.S2(3468), null, null);
        deleteRows(context, const_.S2(3469), null, null);
        deleteRows(context, const_.S2(3470), null, null);
        MessengerPrefs.getInstance().clearCachedData(context);
    }

    public boolean execSql(Context context, String statement) {
        SQLiteDatabase db = getDatabase(context);
        try {
            db.execSQL(statement);
            return true;
        } catch (SQLException e) {
            DebugLog.logInfoTagged(TAG, statement + const_.S2(3471) + e.getMessage());
            return false;
        }
    }

    public boolean insertRow(Context context, String table, ContentValues values) {
        SQLiteDatabase db = getDatabase(context);
        try {
            // The row id from insert is not examined; true means only that no SQLException
            // escaped.
            db.insert(table, null, values);
            return true;
        } catch (SQLException e) {
            DebugLog.logInfoTagged(TAG, const_.S2(3472) + table + const_.S2(3473) + e.getMessage());
            return false;
        }
    }

    public int updateRows(Context context, String table, ContentValues values, String _where, String[] whereArgs) {
        SQLiteDatabase db = getDatabase(context);
        try {
            return db.update(table, values, _where, whereArgs);
        } catch (SQLException e) {
            DebugLog.logInfoTagged(TAG, const_.S2(3474) + table + const_.S2(3475) + e.getMessage());
            return 0;
        }
    }

    public int deleteRows(Context context, String table_name, String condition, String[] condition_args) {
        SQLiteDatabase db = getDatabase(context);
        try {
            return db.delete(table_name, condition, condition_args);
        } catch (SQLException e) {
            DebugLog.logInfoTagged(TAG, const_.S2(3476) + table_name + const_.S2(3477) + e.getMessage());
            return 0;
        }
    }

    /**
     * Every column is read with getString, so numbers arrive as strings. A failure returns null,
     * while no rows returns an empty array; callers must check both.
     */
    public JSONArray querySql(Context context, String statement) {
        JSONArray result = new JSONArray();
        SQLiteDatabase db = getDatabase(context);
        Cursor cursor = null;
        try {

            cursor = db.rawQuery(statement, null);
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                JSONObject row = new JSONObject();
                for (int c = 0; c < cursor.getColumnCount(); c++) {
                    row.put(cursor.getColumnName(c), cursor.getString(c));
                }

                result.put(i, row);
                cursor.moveToNext();
            }

        } catch (Exception e) {
            DebugLog.logInfoTagged(TAG, "selectSql:" + statement + "|" + e.getMessage());
            return null;
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return result;
    }

    /**
     * Same as querySql but runs on the given handle, so it can read from another helper's database
     * without touching this one.
     */
    public JSONArray querySqlWithDb(SQLiteDatabase db, String statement) {
        JSONArray result = new JSONArray();
        Cursor cursor = null;
        try {

            cursor = db.rawQuery(statement, null);
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                JSONObject row = new JSONObject();
                for (int c = 0; c < cursor.getColumnCount(); c++) {
                    row.put(cursor.getColumnName(c), cursor.getString(c));
                }

                result.put(i, row);
                cursor.moveToNext();
            }

        } catch (Exception e) {
            DebugLog.logInfoTagged(TAG, "selectSql:" + statement + "|" + e.getMessage());
            return null;
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return result;
    }

    /**
     * The where text is appended as-is, so callers must escape their own literals. Returns 0 on no
     * row or SQLException.
     */
    public int countRows(Context context, String _table, String _where) {
        int rows = 0;
        SQLiteDatabase db = getDatabase(context);

        String SQL = const_.S2(3478) + _table;
        if (_where != null && _where.length() > 0) {
            SQL = SQL + const_.S2(3479) + _where;
        }

        Cursor cursor = null;

        try {

            cursor = db.rawQuery(SQL, null);
            if (cursor != null && cursor.moveToFirst()) {
                rows = cursor.getInt(0);
                return rows;
            }
        } catch (android.database.SQLException e) {
            Timber.e("updateMessage " + e.getMessage());
        } finally {
            if (cursor != null) cursor.close();
        }

        return rows;
    }

    /**
     * Runs only while H is at least 2 and leaves it at 1, so a completed run is not repeated.
     */
    public void syncChannelsAndMessages(Context context) {
        if (MessengerPrefs.getInstance().getIntH(context) < 2) return;
        SQLiteDatabase db = getDatabase(context);
        DebugLog.logDebugTagged(TAG, const_.S2(3480));

        String old_db = const_.S2(3481);
        if (this.databaseExists(context, old_db)) {

            // migrate channel db
            ChatDatabase chatDatabase = ChatDatabase.getInstance(context);
            List<GroupChannel> channelList = chatDatabase.loadGroupChannels(context);
            String channel_url_where = const_.S2(3482);
            if (channelList != null) {
                db.beginTransaction();
                try {
                    for (int i = 0; i < channelList.size(); i++) {
                        GroupChannel channel = channelList.get(i);
                        // Upsert by channel url: existing rows are updated, others inserted.
                        String where = String.format("%s = '%s'", channel_url_where, escapeLiteral(channel.getUrl()));
                        int count = countRows(context, "InBox", where);
                        if (count > 0) {
                            this.updateChannel(context, channel);
                        } else {
                            this.insertChannel(context, channel);
                        }
                    }
                } catch (SQLException e) {

                } finally {
                    // Marked successful in finally, so rows written before an exception are
                    // committed and the remaining ones are skipped.
                    db.setTransactionSuccessful();
                    db.endTransaction();
                }

                ArrayList<GroupChannel> list = this.getAllChannels(context);
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        DebugLog.logDebugTagged(TAG, const_.S2(3483) + i + const_.S2(3484) + list.get(i).getUrl());
                    }
                }
            }

            // migrate message db
            List<BaseMessage> baseMessageList = chatDatabase.loadAllMessages(context);
            if (baseMessageList != null) {
                DebugLog.logDebugTagged(TAG, const_.S2(3485) + baseMessageList.size());
                db.beginTransaction();
                try {
                    for (int i = 0; i < baseMessageList.size(); i++) {
                        BaseMessage message = baseMessageList.get(i);
                        // Messages are matched on channel url plus messageId together.
                        String where = String.format("%s = '%s' AND %s = %d", channel_url_where,
                                escapeLiteral(message.getChannelUrl()), "messageId", message.getMessageId());
                        int count = countRows(context, "BaseMessage", where);
                        if (count > 0) {
                            this.updateMessage(context, message);
                        } else {
                            this.saveMessage(context, message);
                        }
                    }
                } catch (SQLException e) {

                } finally {
                    db.setTransactionSuccessful();
                    db.endTransaction();
                }
            }

            // migrate channel meta
            String s_get_channel_meta = const_.S2(3486);
            JSONArray mgr_meta_array = querySqlWithDb(chatDatabase.getReadableDatabase(), s_get_channel_meta);
            if (mgr_meta_array != null) {

                DebugLog.logDebugTagged(TAG, const_.S2(3487) + mgr_meta_array.length());
                db.beginTransaction();
                try {
                    for (int i = 0; i < mgr_meta_array.length(); i++) {
                        JSONObject object = mgr_meta_array.optJSONObject(i);
                        String channel_url = object.optString("msg_meta_channelurl");
                        String load_ts = object.optString("msg_meta_load_ts");
                        String log_taken = object.optString("msg_meta_log_taken");

                        // Rows without a url or load timestamp are skipped. A non-numeric load_ts
                        // makes Long.parseLong throw, which ends this loop; earlier rows are still
                        // committed.
                        if (channel_url == null || channel_url.length() == 0 ||
                                load_ts == null || load_ts.length() == 0)
                            continue;

                        saveChannelMeta(context, channel_url, Long.parseLong(load_ts), Long.MAX_VALUE, log_taken);
                    }
                } catch (Exception e) {
                } finally {
                    db.setTransactionSuccessful();
                    db.endTransaction();
                }
            }

            String s_get_log_token = const_.S2(3488);
            JSONArray mgr_log_token_array = querySqlWithDb(chatDatabase.getReadableDatabase(), s_get_log_token);
            if (mgr_log_token_array != null) {

                DebugLog.logDebugTagged(TAG, const_.S2(3489) + mgr_log_token_array.length());
                db.beginTransaction();
                try {
                    for (int i = 0; i < mgr_log_token_array.length(); i++) {
                        JSONObject object = mgr_log_token_array.optJSONObject(i);
                        String channel_url = object.optString("msg_nt_url");
                        String log_token = object.optString("msg_nt_message");

                        // Only the url is required; an empty log token is still saved.
                        if (channel_url == null || channel_url.length() == 0)
                            continue;

                        saveLogToken(context, channel_url, log_token);
                    }
                } catch (Exception e) {
                } finally {
                    db.setTransactionSuccessful();
                    db.endTransaction();
                }
            }
        }

        String user_db = const_.S2(3490);
        // Deleted even when no old database was migrated.
        if (this.databaseExists(context, user_db)) this.deleteDatabase(context, user_db);

        // H is set to 1 even if no old database existed.
        MessengerPrefs.getInstance().setIntH(context, 1);
    }

    /**
     * Does not check H itself and always leaves it at 0. Each list entry carries the user id at
     * index 1.
     */
    public void syncUserSettings(Context context) {
        SQLiteDatabase db = getDatabase(context);
        DebugLog.logDebugTagged(TAG, const_.S2(3491));
        if (this.databaseExists(context, const_.S2(3492))) {
            List<String[]> list = BlockDbHelper.getInstance(context).getBlockUserList(context);
            if (list != null) {
                db.beginTransaction();
                try {
                    for (int i = 0; i < list.size(); i++) {
                        String userId = list.get(i)[1];
                        this.setChannelHidden(context, userId, true);
                    }
                } catch (SQLException e) {

                } finally {
                    db.setTransactionSuccessful();
                    db.endTransaction();
                }
            }
        }

        String chat_db = const_.S2(3493);
        if (this.databaseExists(context, chat_db)) {
            List<String[]> list = ChatDatabaseHelper.getInstance(context).getHiddenUsers(context);
            if (list != null) {
                db.beginTransaction();
                try {
                    for (int i = 0; i < list.size(); i++) {
                        String userId = list.get(i)[1];
                        this.setUserHidden(context, userId, true);
                    }
                } catch (SQLException e) {

                } finally {
                    db.setTransactionSuccessful();
                    db.endTransaction();
                }
            }
        }

        if (this.databaseExists(context, const_.S2(3494))) {
            MessengerDbHelper mgr = MessengerDbHelper.getInstance(context);
            List<String[]> list = mgr.getFavoriteUsers(context);
            if (list != null) {
                db.beginTransaction();
                try {
                    for (int i = 0; i < list.size(); i++) {
                        String userId = list.get(i)[1];
                        this.setFavoriteState(context, userId, true);
                    }
                } catch (SQLException e) {

                } finally {
                    db.setTransactionSuccessful();
                    db.endTransaction();
                }
            }

            List<BaseChannel> baseChannels = mgr.getFavoriteChannels(context);
            if (baseChannels != null) {
                db.beginTransaction();
                try {
                    for (int i = 0; i < baseChannels.size(); i++) {
                        BaseChannel baseChannel = baseChannels.get(i);
                        String s = String.format("%s = '%s'", "channelUrl", escapeLiteral(baseChannel.getUrl()));
                        // Only channels without a FavoriteChannel row are saved, so repeated runs
                        // add no duplicates.
                        int count = countRows(context, "FavoriteChannel", s);
                        if (count == 0) {
                            this.saveChannel(context, baseChannel, "F");
                        }
                    }
                } catch (SQLException e) {

                } finally {
                    db.setTransactionSuccessful();
                    db.endTransaction();
                }
            }
        }

        MessengerPrefs.getInstance().setIntH(context, 0);
    }

    /**
     * Each contact is matched by label or by its sha; matches are updated by sha, others are
     * inserted with syncAt 0. Contacts with an empty label are skipped.
     */
    public void saveContacts(Context context, List<ContactModel> list) {

        String KEY_LABEL = const_.S2(3495);
        String TABLE_NAME = const_.S2(3496);
        String COL_SHA = const_.S2(3497);
        SQLiteDatabase db = getDatabase(context);
        db.beginTransaction();
        try {

            for (int i = 0; i < list.size(); i++) {
                ContactModel model = list.get(i);
                String phone = model.getLabel();

                // Per-contact catch, so one failing contact does not stop the rest of the list.
                try {
                    if (TextUtils.isEmpty(phone)) continue;
                    String name = model.getName();
                    String sha = AppUtil.toHexString(phone);

                    String where = String.format("%s = '%s' OR %s = '%s'", KEY_LABEL, escapeLiteral(phone), COL_SHA, escapeLiteral(sha));
                    int count = countRows(context, TABLE_NAME, where);
                    ContentValues values = new ContentValues();
                    values.put("name", name);
                    values.put(KEY_LABEL, phone);
                    values.put(COL_SHA, sha);
                    values.put("contactId", model.getContactId());

                    if (count != 0) {
                        String whereClause = String.format("%s = ?", COL_SHA);
                        boolean result = updateRows(context, "KBUser", values, whereClause, new String[]{sha}) > 0;

                        DebugLog.logDebugTagged(TAG, "saveContactList 'update ( " + result + const_.S2(3498) + name + const_.S2(3499) + phone + const_.S2(3499) + sha);
                        continue;
                    }

                    values.put("syncAt", 0L);
                    boolean result = this.insertRow(context, TABLE_NAME, values);

                    DebugLog.logDebugTagged(TAG, "saveContactList insert ( " + result + const_.S2(3498) + name + const_.S2(3499) + phone + const_.S2(3499) + sha);
                } catch (Exception e) {
                    DebugLog.logDebugTagged(TAG, e.getMessage());
                }
            }
        } catch (SQLException e) {
            DebugLog.logDebugTagged(TAG, e.getMessage());
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
        }
    }

    /**
     * Doubles single quotes so the value can sit inside a '...' SQL literal; for example, O'Neil
     * becomes O''Neil. A null value stays null.
     */
    private static String escapeLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

}
