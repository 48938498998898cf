/*
 * Keeps a local SQLite cache of chat messages, group channels, per-channel sync metadata, group
 * settings and log tokens, with getInstance handing out a shared helper. ChatCacheEncoder turns
 * values into and out of their stored form, and DatabaseNames supplies the table, column and
 * selection names. The data methods open the database for a single call and close it in a finally
 * block rather than keeping a connection open, and most writes run inside a transaction.
 * Exceptions raised during the work are logged through DebugLog and reported by the return value.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.solnoren.liivtalk.messenger.model.messenger.DBChannelMetaModel;
import com.solnoren.liivtalk.messenger.model.pageresult.ChatGroupSettingLocalModel;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.stealien.const_;

import java.util.ArrayList;
import java.util.List;

public class ChatDatabase extends SQLiteOpenHelper {

    /**
     * Created lazily by getInstance; being static, it lives as long as the process.
     */
    private static ChatDatabase instance;
    /**
     * When this is higher than the version stored on the device, SQLiteOpenHelper calls onUpgrade
     * with the stored version as oldVersion.
     */
    private static final int DATABASE_VERSION = DatabaseNames.MESSAGE_DB_VERSION;
    private static final String DATABASE_NAME = const_.S1(1374);

    public ChatDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Wraps the application context rather than the caller's, so the static instance does not keep
     * an Activity alive; later calls ignore their context and return the first instance.
     */
    public static ChatDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new ChatDatabase(context.getApplicationContext());
        }

        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Runs only when the database file is first created; recreateTables also calls it to
        // rebuild the five tables after dropping them.
        sqLiteDatabase.execSQL(ChatCacheEncoder.createMessageTableSql());
        sqLiteDatabase.execSQL(ChatCacheEncoder.createChannelTableSql());
        sqLiteDatabase.execSQL(ChatCacheEncoder.createGroupTableSql());
        sqLiteDatabase.execSQL(ChatCacheEncoder.createSettingTableSql());
        sqLiteDatabase.execSQL(ChatCacheEncoder.createUserTableSql());
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // The steps add up and are checked only against the old version, so a device several
        // versions behind runs every step it passed. With sdkFlagLow false, oldVersion 13 runs all
        // three steps while oldVersion 19 only adds the user table; with the flag true the
        // thresholds are 2, 3 and 4.
        if (ReflectiveConfig.sdkFlagLow ? (oldVersion < 2) : (oldVersion < 14)) {
            sqLiteDatabase.execSQL(ChatCacheEncoder.createSettingTableSql());
            sqLiteDatabase.execSQL(ChatCacheEncoder.createChannelTableSql());
        }
        if (ReflectiveConfig.sdkFlagLow ? (oldVersion < 3) : (oldVersion < 19)) {
            // The message table is dropped rather than altered, so messages cached under older
            // versions are discarded.
            sqLiteDatabase.execSQL(ChatCacheEncoder.dropMessageTableSql());
            sqLiteDatabase.execSQL(ChatCacheEncoder.createMessageTableSql());
        }
        if (ReflectiveConfig.sdkFlagLow ? (oldVersion < 4) : (oldVersion < 20)) {
            sqLiteDatabase.execSQL(ChatCacheEncoder.createUserTableSql());
        }
    }

    /**
     * Drops all five tables and recreates them empty, wiping the whole cache; errors are logged
     * and not rethrown.
     */
    public void recreateTables() {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        try {
            sqLiteDatabase.execSQL(ChatCacheEncoder.dropMessageTableSql());
            sqLiteDatabase.execSQL(ChatCacheEncoder.dropGroupTableSql());
            sqLiteDatabase.execSQL(ChatCacheEncoder.dropSettingTableSql());
            sqLiteDatabase.execSQL(ChatCacheEncoder.dropChannelTableSql());
            sqLiteDatabase.execSQL(ChatCacheEncoder.dropUserTableSql());
            // Runs on the same connection only after every drop succeeded; an exception in any
            // drop skips the remaining drops and the rebuild.
            onCreate(sqLiteDatabase);
        } catch (Exception e) {
            DebugLog.logException(e);
        } finally {
            sqLiteDatabase.close();
        }
    }


    /**
     * Returns false only when the encoder gives no values, which makes saveMessages abandon the
     * whole batch.
     */
    private boolean insertMessage(Context context, SQLiteDatabase sqLiteDatabase, BaseMessage message) {
        ContentValues values = ChatCacheEncoder.buildMessageValues(context, message);
        if (values == null) {
            return false;
        }

        sqLiteDatabase.insert(DatabaseNames.getMessageTable(), null, values);
        return true;
    }

    /**
     * Same pattern as insertMessage, writing to the group channel table with values from
     * ChatCacheEncoder.buildUserValues.
     */
    private boolean insertGroupChannel(Context context, SQLiteDatabase sqLiteDatabase, GroupChannel channel) {
        ContentValues values = ChatCacheEncoder.buildUserValues(context, channel);
        if (values == null) {
            return false;
        }

        sqLiteDatabase.insert(DatabaseNames.getGroupChannelTable(), null, values);
        return true;
    }

    /**
     * Stores a batch all-or-nothing; null or empty input returns false without opening the
     * database. Example: with three messages where the second cannot be encoded, the loop stops
     * there, the transaction is never marked successful, and endTransaction also rolls back the
     * first insert, so the method returns false and nothing is stored.
     */
    public boolean saveMessages(Context context, List<BaseMessage> messages) {
        if (messages == null || messages.size() == 0) {
            return false;
        }

        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.beginTransaction();
        boolean ok = true;

        try {
            for (BaseMessage m : messages) {
                if (!insertMessage(context, sqLiteDatabase, m)) {
                    ok = false;
                    break;
                }
            }

            if (ok) {
                sqLiteDatabase.setTransactionSuccessful();
            }

            return ok;
        } catch (Exception e) {
            // After an exception the transaction is unmarked, so endTransaction rolls back every
            // insert of the batch.
            DebugLog.logException(e);
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran and rolls back
            // otherwise; it has to run before close.
            sqLiteDatabase.endTransaction();
            sqLiteDatabase.close();
        }

        return ok;
    }

    /**
     * Same all-or-nothing batch as saveMessages, applied to group channels.
     */
    public boolean saveGroupChannels(Context context, List<GroupChannel> channels) {
        if (channels == null || channels.size() == 0) {
            return false;
        }

        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.beginTransaction();
        boolean ok = true;

        try {
            for (GroupChannel c : channels) {
                if (!insertGroupChannel(context, sqLiteDatabase, c)) {
                    ok = false;
                    break;
                }
            }

            if (ok) {
                sqLiteDatabase.setTransactionSuccessful();
            }

            return ok;
        } catch (Exception e) {
            DebugLog.logException(e);
        } finally {
            sqLiteDatabase.endTransaction();
            sqLiteDatabase.close();
        }

        return ok;
    }

    /**
     * Reads every message row and rebuilds SDK messages from the decrypted blobs. Rows with a null
     * blob are skipped. The first blob that cannot be decrypted ends the scan, so the list holds
     * only the rows read before it. The result is never null; after an exception it holds whatever
     * was read up to that point.
     */
    public List<BaseMessage> loadAllMessages(Context context) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        Cursor cursor = sqLiteDatabase.query(DatabaseNames.getMessageTable(), null, null, null, null, null, null, null);
        List<BaseMessage> messages = new ArrayList<>();
        String messageKey = DatabaseNames.getMessageDataColumn();

        try {
            while (cursor.moveToNext()) {
                byte[] array = cursor.getBlob(cursor.getColumnIndex(messageKey));
                if (array != null) {
                    byte[] data;
                    // With enabledSeptenary set, blobs go through SboxManager, and a manager that
                    // is not ready yields null, which ends the scan; otherwise
                    // ChatCacheEncoder.decrypt is used with the context.
                    if (ReflectiveConfig.enabledSeptenary) {
                        data = SboxManager.getInstance().isReady() ? SboxManager.getInstance().decrypt(array) : null;
                    } else {
                        data = ChatCacheEncoder.decrypt(context, array);
                    }

                    if (data == null) {
                        // This is a break, not a continue: one unreadable row stops the loading of
                        // every later row.
                        break;
                    }
                    BaseMessage m = BaseMessage.buildFromSerializedData(data);
                    messages.add(m);
                }
            }

            return messages;
        } catch (Exception e) {
            DebugLog.logException(e);
        } finally {
            cursor.close();
            sqLiteDatabase.close();
        }
        return messages;
    }


    /**
     * Mirrors loadAllMessages for the group channel table, except that rebuilt channels that are
     * not GroupChannel instances are left out without notice.
     */
    public List<GroupChannel> loadGroupChannels(Context context) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        Cursor cursor = sqLiteDatabase.query(DatabaseNames.getGroupChannelTable(), null, null, null, null, null, null, null);
        List<GroupChannel> channels = new ArrayList<>();
        String key = DatabaseNames.getGroupChannelDataColumn();

        try {
            while (cursor.moveToNext()) {
                byte[] array = cursor.getBlob(cursor.getColumnIndex(key));
                if (array != null) {
                    byte[] data;
                    if (ReflectiveConfig.enabledSeptenary) {
                        data = SboxManager.getInstance().isReady() ? SboxManager.getInstance().decrypt(array) : null;
                    } else {
                        data = ChatCacheEncoder.decrypt(context, array);
                    }

                    if (data == null) {
                        break;
                    }

                    BaseChannel base = BaseChannel.buildFromSerializedData(data);
                    if (base instanceof GroupChannel) {
                        channels.add((GroupChannel) base);
                    }
                }
            }

            return channels;
        } catch (Exception e) {
            DebugLog.logException(e);
        } finally {
            cursor.close();
            sqLiteDatabase.close();
        }
        return channels;
    }

    public void deleteAllGroupChannels() {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.beginTransaction();

        try {
            // A null where clause matches every row, so the table is emptied.
            sqLiteDatabase.delete(DatabaseNames.getGroupChannelTable(), null, null);
            sqLiteDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            DebugLog.logException(e);
        } finally {
            sqLiteDatabase.endTransaction();
            sqLiteDatabase.close();
        }
    }


    /**
     * Deletes the messages of one channel that have the given creation time. Returns true even
     * when no row matched, and false only when the delete throws.
     */
    public boolean deleteMessage(Context context, String channelUrl, long createdAt) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.beginTransaction();
        String[] args = ChatCacheEncoder.buildChannelTimeArgs(context, channelUrl, createdAt);

        try {
            sqLiteDatabase.delete(DatabaseNames.getMessageTable(), DatabaseNames.getMessageTimeSelection(), args);
            sqLiteDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            DebugLog.logException(e);
            return false;
        } finally {
            sqLiteDatabase.endTransaction();
            sqLiteDatabase.close();
        }

        return true;
    }

    /**
     * Runs one delete per creation time inside a single transaction, so an exception on any time
     * rolls back the earlier deletes and returns false. An empty list commits with no deletes and
     * returns true; a null list or a null element throws inside the try and returns false.
     */
    public boolean deleteMessages(Context context, String channelUrl, List<Long> createdAt) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.beginTransaction();

        try {
            String key = DatabaseNames.getMessageTimeSelection();

            for (Long time : createdAt) {
                String[] args = ChatCacheEncoder.buildChannelTimeArgs(context, channelUrl, time.longValue());
                sqLiteDatabase.delete(DatabaseNames.getMessageTable(), key, args);
            }

            sqLiteDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            DebugLog.logException(e);
            return false;
        } finally {
            sqLiteDatabase.endTransaction();
            sqLiteDatabase.close();
        }

        return true;
    }

    /**
     * Inserts one sync row holding a channel URL, time stamp and log token as encoded by
     * ChatCacheEncoder. Returns true after a committed insert, and false when the encoder gives no
     * values.
     */
    public boolean saveChannelMeta(Context context, String channelUrl, long timeStamp, String logToken) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.beginTransaction();

        try {
            ContentValues values = ChatCacheEncoder.buildChannelSyncValues(context, channelUrl, timeStamp, logToken);
            if (values != null) {
                sqLiteDatabase.insert(DatabaseNames.getChannelMetaTable(), null, values);
                sqLiteDatabase.setTransactionSuccessful();
                // The finally block still runs before this return, so the commit and the close
                // both happen.
                return true;
            }
        } catch (Exception e) {
            DebugLog.logException(e);
            return true;
        } finally {
            sqLiteDatabase.endTransaction();
            sqLiteDatabase.close();
        }

        return false;
    }


    /**
     * Deletes every message of a channel without a transaction. Returns false before opening the
     * database when no selection args can be built, and true only when at least one row was
     * removed.
     */
    public boolean deleteMessagesOf(Context context, String channelUrl) {
        String[] args = ChatCacheEncoder.buildChannelArgs(context, channelUrl);
        if (args == null) {
            return false;
        }

        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        try {
            int count = sqLiteDatabase.delete(DatabaseNames.getMessageTable(), DatabaseNames.getMessageChannelSelection(), args);
            return count > 0;
        } catch (Exception e) {
            DebugLog.logException(e);
        } finally {
            sqLiteDatabase.close();
        }
        return false;
    }

    /**
     * Removes the channel's rows from the channel meta table and leaves the message table
     * untouched; returns true unless the delete throws, even when nothing matched.
     */
    public boolean deleteChannelMessages(Context context, String channelUrl) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.beginTransaction();
        String[] args = ChatCacheEncoder.buildUrlArgs(context, channelUrl);

        try {
            sqLiteDatabase.delete(DatabaseNames.getChannelMetaTable(), DatabaseNames.getChannelMetaSelection(), args);
            sqLiteDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            DebugLog.logException(e);
            return false;
        } finally {
            sqLiteDatabase.endTransaction();
            sqLiteDatabase.close();
        }

        return true;
    }

    /**
     * Only the first matching row is read. With no match the returned model keeps its default
     * field values instead of being null; null is returned only when no selection args can be
     * built.
     */
    public DBChannelMetaModel loadChannelMeta(Context context, String channelUrl) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        String[] args = ChatCacheEncoder.buildChannelArgs(context, channelUrl);
        if (args == null) {
            return null;
        }

        Cursor cursor = sqLiteDatabase.query(
                DatabaseNames.getChannelMetaTable(),
                null,
                DatabaseNames.getChannelMetaSelection(),
                args,
                null,
                null,
                null,
                null);
        DBChannelMetaModel metaModel = new DBChannelMetaModel();
        String urlKey = DatabaseNames.getMetaChannelUrlColumn();
        String stampKey = DatabaseNames.getMetaTimeStampColumn();
        String tokenKey = DatabaseNames.getMetaLogTokenColumn();

        try {
            if (cursor.moveToNext()) {
                metaModel.channelUrl = ChatCacheEncoder.decryptString(context, cursor.getString(cursor.getColumnIndex(urlKey)));
                // The time stamp is stored as a plain long, while the URL and log token columns go
                // through decryptString.
                metaModel.loadTimeStamp = cursor.getLong(cursor.getColumnIndex(stampKey));
                metaModel.logToken = ChatCacheEncoder.decryptString(context, cursor.getString(cursor.getColumnIndex(tokenKey)));
            }
        } catch (Exception e) {
            DebugLog.logException(e);
        } finally {
            cursor.close();
            sqLiteDatabase.close();
        }

        return metaModel;
    }

    /**
     * Inserts one setting row for settingModel.channelUrl. Returns false when the encoder gives no
     * values, in which case the unmarked transaction rolls back.
     */
    public boolean saveChatGroupSetting(Context context, ChatGroupSettingLocalModel settingModel) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.beginTransaction();
        boolean ok = true;

        try {
            ContentValues values = ChatCacheEncoder.buildGroupSettingValues(context, settingModel.channelUrl, settingModel);
            if (values == null) {
                ok = false;
            } else {
                sqLiteDatabase.insert(DatabaseNames.getGroupSettingTable(), null, values);
            }

            if (ok) {
                sqLiteDatabase.setTransactionSuccessful();
            }
        } catch (Exception e) {
            DebugLog.logInfo(e.getMessage());
        } finally {
            sqLiteDatabase.endTransaction();
            sqLiteDatabase.close();
        }

        return ok;
    }


    /**
     * Loads every group setting row. Each row has its own try, so a row that fails to decode is
     * logged and skipped while the later rows still load; the list is never null.
     */
    public List<ChatGroupSettingLocalModel> loadChatGroupSettings(Context context) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        Cursor cursor = sqLiteDatabase.query(DatabaseNames.getGroupSettingTable(), null, null, null, null, null, null, null);
        List<ChatGroupSettingLocalModel> settings = new ArrayList<>();

        try {
            String urlKey = DatabaseNames.getSettingChannelUrlColumn();
            String nameKey = DatabaseNames.getSettingChannelNameColumn();
            String infoKey = DatabaseNames.getSettingImageInfoColumn();
            String dataKey = DatabaseNames.getSettingFileDataColumn();

            while (cursor.moveToNext()) {
                try {
                    ChatGroupSettingLocalModel model = new ChatGroupSettingLocalModel();
                    model.channelName = ChatCacheEncoder.decryptString(context, cursor.getString(cursor.getColumnIndex(nameKey)));
                    model.imageInfo = ChatCacheEncoder.decryptString(context, cursor.getString(cursor.getColumnIndex(infoKey)));
                    byte[] array = cursor.getBlob(cursor.getColumnIndex(dataKey));
                    if (array != null) {
                        // File data always goes through ChatCacheEncoder.decrypt, without the
                        // SboxManager branch used for messages and channels; a null blob leaves
                        // fileDatas unset.
                        model.fileDatas = ChatCacheEncoder.decrypt(context, array);
                    }

                    model.channelUrl = ChatCacheEncoder.decryptString(context, cursor.getString(cursor.getColumnIndex(urlKey)));
                    settings.add(model);
                } catch (Exception e) {
                    DebugLog.logException(e);
                }
            }

            return settings;
        } catch (Exception e) {
            DebugLog.logException(e);
        } finally {
            cursor.close();
            sqLiteDatabase.close();
        }
        return settings;
    }

    /**
     * Returns true only when at least one row was removed, and false when no args can be built or
     * the delete throws.
     */
    public boolean deleteChatGroupSetting(Context context, String channelUrl) {
        String[] args = ChatCacheEncoder.buildGroupArgs(context, channelUrl);
        if (args == null) {
            return false;
        }

        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        try {
            int count = sqLiteDatabase.delete(DatabaseNames.getGroupSettingTable(), DatabaseNames.getGroupSettingSelection(), args);
            return count > 0;
        } catch (Exception e) {
            DebugLog.logException(e);
        } finally {
            sqLiteDatabase.close();
        }

        return false;
    }

    /**
     * Removes a channel's entries from the token table with the same return rules as
     * deleteChatGroupSetting; a missing set of args is also logged.
     */
    public boolean deleteLogToken(Context context, String channelUrl) {
        String[] args = ChatCacheEncoder.buildSettingArgs(context, channelUrl);

        if (args == null) {
            DebugLog.logInfo(const_.S1(1375));
            return false;
        }

        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        try {
            int count = sqLiteDatabase.delete(DatabaseNames.getTokenTable(), DatabaseNames.getTokenSelection(), args);
            return count > 0;
        } catch (Exception e) {
            DebugLog.logException(e);
        } finally {
            sqLiteDatabase.close();
        }

        return false;
    }

    /**
     * An empty string means no selection args could be built, while null means no row matched or
     * reading failed, so callers must handle both results.
     */
    public String loadLogToken(Context context, String channelUrl) {
        String[] args = ChatCacheEncoder.buildSettingArgs(context, channelUrl);
        if (args == null) {
            return "";
        }

        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        Cursor cursor = sqLiteDatabase.query(
                DatabaseNames.getTokenTable(),
                new String[]{DatabaseNames.getTokenColumn()},
                DatabaseNames.getTokenSelection(),
                args,
                null,
                null,
                null
        );
        String token = null;

        try {
            if (cursor.moveToNext()) {
                // Index 0 is the token column because the projection asks for only that column.
                token = ChatCacheEncoder.decryptString(context, cursor.getString(0));
            }
        } catch (Exception e) {
            DebugLog.logException(e);
        } finally {
            cursor.close();
            sqLiteDatabase.close();
        }

        return token;
    }
}
