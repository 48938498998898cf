package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import com.solnoren.liivtalk.messenger.model.pageresult.ChatGroupSettingLocalModel;
import com.sendbird.android.AdminMessage;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;
import com.sendbird.android.UserMessage;
import com.stealien.const_;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ChannelDatabase {
    private static final String TAG;

    public boolean updateGroupSetting(Context context, ChatGroupSettingLocalModel model)
    {
        if (model == null)
            return false;

        final ContentValues cv = new ContentValues();

        if (model.changeTitle) {
            cv.put(const_.S2(3658), model.channelName);
        }
        cv.put(const_.S2(3659), model.imageInfo);
        if (model.fileDatas != null) {
            try {
                cv.put("coverImageData", ChatCacheEncoder.encrypt(context, model.fileDatas));
            } catch (Exception ignored) {
            }
        }

        String whereClause = String.format(const_.S2(3661), const_.S2(3660));
        String[] whereArgs = {model.channelUrl};

        final int affectedRows = updateRows(
                context,
                const_.S2(3662), cv,
                whereClause, whereArgs
        );

        return affectedRows > 0;
    }

    public BaseMessage loadLatestMessage(Context context, String channelUrl)
    {
        final SQLiteDatabase db = getDatabase(context);
        String selectSql = String.format(const_.S2(3666),
                const_.S2(3663),
                const_.S2(3664),
                const_.S2(3665), channelUrl);

        Cursor cursor = null;
        BaseMessage message = null;
        long created = -1;
        try {
            cursor = db.rawQuery(selectSql, null);
            if (cursor == null) {
                return null;
            }

            // load the message only when a positive id was found
            if (cursor.moveToFirst() && (created = cursor.getLong(0)) > 0) {
                message = loadMessage(context, channelUrl, created);
                return message;
            }
            return null;
        } catch (SQLException e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public boolean saveMessages(Context context, List<BaseMessage> messageList)
    {
        if (messageList == null || messageList.size() == 0) return false;

        SQLiteDatabase db = getDatabase(context);
        db.beginTransaction();
        try {
            for(BaseMessage message : messageList) {
                saveMessage(context, message);
            }
        } catch (Exception e) {
            DebugLog.logException(e);
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
        }

        return true;
    }

    public boolean saveMessage(Context context, BaseMessage message)
    {
        String channelUrl = message.getChannelUrl();
        long id = message.getMessageId();
        long created = message.getCreatedAt();
        String sendBirdData = message.getData();
        String sendBirdDataEx = parseEncryptedFlag(sendBirdData);

        ContentValues cv = new ContentValues();

        cv.put(const_.S2(3667), channelUrl);
        cv.put(const_.S2(3668), id);
        cv.put(const_.S2(3669), created);
        cv.put(const_.S2(3670), sendBirdDataEx);

        // save flag
        final boolean isFlagged = MessageRecord.isFlagged(message);
        cv.put(const_.S2(3671), isFlagged ? MessageRecord.FLAG_TRUE : MessageRecord.FLAG_FALSE);

        String customType = null;

        if (message instanceof FileMessage) {
            FileMessage fileMessage = (FileMessage) message;
            customType = fileMessage != null ? fileMessage.getCustomType() : null;
        } else if (message instanceof UserMessage) {
            UserMessage userMessage = (UserMessage) message;
            customType = userMessage != null ? userMessage.getCustomType() : null;
        } else if (message instanceof AdminMessage) {
            AdminMessage adminMessage = (AdminMessage) message;
            customType = adminMessage != null ? adminMessage.getCustomType() : null;
        }

        if (customType != null) {
            cv.put(const_.S2(3672), customType);
        }

        final String serializedColumn = const_.S2(3673);
        if(ReflectiveConfig.enabledSeptenary) {

            if(!TextUtils.isEmpty(sendBirdDataEx) && TextUtils.equals(const_.S2(3674), sendBirdDataEx))
            {
                //암호화 하지않음
                cv.put(serializedColumn, message.serialize());
            }
            else {
                try {
                    if(SboxManager.getInstance().isReady())
                        cv.put(serializedColumn, SboxManager.getInstance().encrypt(message.serialize()));
                }
                catch (Exception e)
                {
                    DebugLog.logException(e);
                }
            }
        }
        else {
            cv.put(serializedColumn, ChatCacheEncoder.encrypt(context, message.serialize()));
        }

        insertRow(context, const_.S2(3675), cv);

        DebugLog.logDebugTagged(TAG, const_.S2(3676) + message.getChannelUrl() + const_.S2(3677) + message.getMessageId());

        return true;
    }

    public boolean saveFileMessages(Context context, List<FileMessage> messageList)
    {
        SQLiteDatabase db = getDatabase(context);
        db.beginTransaction();
        try {
            for(FileMessage message : messageList) {
                saveFileMessage(
                        context,
                        message,
                        message.getRequestId(),
                        message.getRequestState().toString()
                );
            }
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
        }

        return true;
    }

    public boolean saveFileMessage(Context context, BaseMessage message, String requestId, String requestState) {
        String channelUrl = message.getChannelUrl();
        long created = message.getCreatedAt();
        String sendBirdData = message.getData();
        String sendBirdDataEx = parseEncryptedFlag(sendBirdData);

        ContentValues cv = new ContentValues();

        cv.put(const_.S2(3678), channelUrl);
        cv.put(const_.S2(3679), requestId);
        cv.put(const_.S2(3680), created);
        cv.put(const_.S2(3681), requestState);
        cv.put(const_.S2(3682), sendBirdDataEx);

        String customType = message.getCustomType();

        if (customType != null) {
            cv.put(const_.S2(3683), customType);
        }

        final String serializedColumn = const_.S2(3684);
        if(ReflectiveConfig.enabledSeptenary) {

            if(!TextUtils.isEmpty(sendBirdDataEx) && TextUtils.equals(const_.S2(3685), sendBirdDataEx))
            {
                //암호화 하지않음
                cv.put(serializedColumn, message.serialize());
            }
            else {
                try {
                    if(SboxManager.getInstance().isReady())
                        cv.put(serializedColumn, SboxManager.getInstance().encrypt(message.serialize()));
                }
                catch (Exception e)
                {
                    DebugLog.logException(e);
                }
            }
        }
        else {
            cv.put(serializedColumn, ChatCacheEncoder.encrypt(context, message.serialize()));
        }

        insertRow(context, const_.S2(3686), cv);
        DebugLog.logDebugTagged(TAG, const_.S2(3687) + message.getChannelUrl() + const_.S2(3688) + requestId);

        return true;
    }

    /**
     * 메시지를 수정한다.
     */
    public void updateMessage(Context context, BaseMessage pendingMessage)
    {
        String channelUrl = pendingMessage.getChannelUrl();
        long messageId = pendingMessage.getMessageId();
        long createdAt = pendingMessage.getCreatedAt();

        final SQLiteDatabase db = getDatabase(context);
        final String identifier = MessageRecord.getIdentifier(pendingMessage);
        final MessageRecord.IdentifierType identifierType = MessageRecord.getIdentifierType(pendingMessage);

        final ContentValues cv = new ContentValues();

        cv.put(const_.S2(3689), createdAt);

        // update flag.
        final boolean isFlagged = MessageRecord.isFlagged(pendingMessage);
        cv.put(const_.S2(3690), isFlagged ? MessageRecord.FLAG_TRUE : MessageRecord.FLAG_FALSE);

        Timber.d(const_.S2(3691) + identifier);
        Timber.d(const_.S2(3692) + pendingMessage.getMessageId());
        Timber.d(const_.S2(3693) + MessageRecord.isFlagged(pendingMessage));

        final String errorFormat = const_.S2(3694);
        final String idColumn = const_.S2(3695);
        if(identifierType == MessageRecord.IdentifierType.BY_MESSAGE_ID) {
            if(pendingMessage.getMessageId() > 0) {
                cv.put(idColumn, messageId);
            } else {
                Timber.e(errorFormat, identifierType.toString(), messageId);
                return;
            }
        } else {
            if(!TextUtils.isEmpty(identifier)) {
                cv.put(idColumn,    identifier);
            } else {
                Timber.e(errorFormat, identifierType.toString(), identifier);
                return;
            }
        }

        cv.put(const_.S2(3696), identifierType.toString());

        db.beginTransaction();
        try {
            final String serializedColumn = const_.S2(3697);
            if(ReflectiveConfig.enabledSeptenary) {

                final String encFlag = parseEncryptedFlag(pendingMessage.getData());
                cv.put("bEnc", encFlag);

                if(TextUtils.equals("Y", encFlag))
                {
                    cv.put(serializedColumn, pendingMessage.serialize());
                }
                else {
                    try {
                        if(SboxManager.getInstance().isReady())
                            cv.put(serializedColumn, SboxManager.getInstance().encrypt(pendingMessage.serialize()));
                    }
                    catch (Exception e)
                    {
                        DebugLog.logException(e);
                    }
                }
            }
            else
            {
                cv.put(serializedColumn, ChatCacheEncoder.encrypt(context, pendingMessage.serialize()));
            }

            final String whereFormat = const_.S2(3698);
            final String channelColumn = const_.S2(3699);
            if (identifierType == MessageRecord.IdentifierType.BY_MESSAGE_ID) {
                if (TextUtils.isEmpty(identifier)) {
                    updateRows(context, "BaseMessage", cv,
                            String.format(whereFormat, channelColumn, idColumn),
                            new String[]{channelUrl, "" + messageId});
                } else {
                    // match either the message id or the identifier
                    updateRows(context, "BaseMessage", cv,
                            String.format("%s = ? AND (%s = ? OR %s = ?)",
                                    channelColumn, idColumn, idColumn),
                            new String[]{channelUrl, "" + messageId, identifier});
                }
            } else {
                updateRows(context, "BaseMessage", cv,
                        String.format(whereFormat,
                                channelColumn, idColumn),
                        new String[]{channelUrl, identifier});
            }
        } catch (Exception ignored) {
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
        }

        DebugLog.logDebugTagged(TAG, const_.S2(3700) + pendingMessage.getChannelUrl() + const_.S2(3701) + pendingMessage.getMessageId());
    }

    public void updateReadState(Context context, String channelUrl, long messageId)
    {
        String whereClause = String.format(
                const_.S2(3704),
                const_.S2(3702),
                const_.S2(3703)
        );

        String[] whereArgs = {channelUrl, "" + messageId};

        deleteRows(
                context,
                const_.S2(3705),
                whereClause, whereArgs
        );
    }

    public void updateMessageStatus(Context context, String channelUrl, long messageId)
    {
        String whereClause = String.format(
                const_.S2(3710),
                const_.S2(3706),
                const_.S2(3707),
                const_.S2(3708),
                const_.S2(3709)
        );

        String[] whereArgs = {channelUrl, "" + messageId};

        deleteRows(
                context,
                const_.S2(3711),
                whereClause, whereArgs
        );
    }

    public boolean deleteChannelMessages(Context context, String channelUrl)
    {
        String whereClause = String.format(
                const_.S2(3713),
                const_.S2(3712)
        );

        String[] whereArgs = {channelUrl};

        int affectedRows = deleteRows(
                context,
                const_.S2(3714),
                whereClause, whereArgs
        );

        return affectedRows > 0;
    }

    public boolean deleteMessage(Context context, BaseMessage message)
    {
        String channelUrl = message.getChannelUrl();
        long messageId = message.getMessageId();

        String whereClause = String.format(
                const_.S2(3717),
                const_.S2(3715), const_.S2(3716)
        );

        String[] whereArgs = {channelUrl, "" + messageId};

        int affectedRows = deleteRows(context, const_.S2(3718), whereClause, whereArgs);

        return affectedRows > 0;
    }

    public BaseMessage loadMessage(Context context, String channelUrl, long messageId)
    {
        final SQLiteDatabase db = getDatabase(context);
        String selectSql =
            String.format(
                const_.S2(3724),
                const_.S2(3719),
                const_.S2(3720),
                const_.S2(3721),
                const_.S2(3722),
                channelUrl, const_.S2(3723), messageId
            )
        ;

        Cursor cursor = null;
        BaseMessage message = null;
        try {
            cursor = db.rawQuery(selectSql, null);
            if (cursor == null) {
                return null;
            }

            // no row or nothing stored for this message
            if (!cursor.moveToFirst()) {
                return null;
            }
            byte[] encryptedData = cursor.getBlob(0);
            if (encryptedData == null) {
                return null;
            }

            try {
                byte[] decryptedSrcData;

                if(ReflectiveConfig.enabledSeptenary) {

                    final String isEnc = readFlagColumn(cursor);

                    if(TextUtils.equals("Y", isEnc)) {
                        decryptedSrcData = encryptedData;
                    }
                    else {
                        if(SboxManager.getInstance().isReady())
                            decryptedSrcData = SboxManager.getInstance().decrypt(encryptedData);
                        else
                            return null;
                    }
                }
                else {
                    decryptedSrcData = ChatCacheEncoder.decrypt(context, encryptedData);
                }
                if (decryptedSrcData == null) {
                    return null;
                }
                message = BaseMessage.buildFromSerializedData(decryptedSrcData);
                return message;
            } catch (Exception e) {
                return null;
            }
        } catch (SQLException e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public ArrayList<BaseMessage> loadMessages(Context context,
                                               String channelUrl,
                                               List<Long> messageIds)
    {
        final SQLiteDatabase db = getDatabase(context);
        String selectSql =
                String.format(
                        const_.S2(3729),
                        const_.S2(3725),
                        const_.S2(3726),
                        const_.S2(3727),
                        const_.S2(3728),
                        channelUrl
                )
        ;

        if (messageIds != null && messageIds.size() > 0) {
            StringBuilder ids = new StringBuilder();
            String delimiter = "";
            for (long id : messageIds) {
                ids.append(delimiter);
                ids.append(id);
                delimiter = const_.S2(3730);
            }
            selectSql += String.format(const_.S2(3732), const_.S2(3731), ids.toString());
        }

        Cursor cursor = null;
        ArrayList<BaseMessage> messages = new ArrayList<>();
        try {
            cursor = db.rawQuery(selectSql, null);
            if (cursor == null) {
                return messages;
            }

            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                byte[] encryptedData = cursor.getBlob(0);
                byte[] decryptedSrcData;
                if (encryptedData != null) {
                    try {
                        if(ReflectiveConfig.enabledSeptenary) {
                            final String isEnc = readFlagColumn(cursor);
                            if(TextUtils.equals("Y", isEnc))
                                decryptedSrcData = encryptedData;
                            else
                            {
                                if(SboxManager.getInstance().isReady())
                                    decryptedSrcData = SboxManager.getInstance().decrypt(encryptedData);
                                else
                                    decryptedSrcData = null;
                            }
                        }
                        else {
                            decryptedSrcData = ChatCacheEncoder.decrypt(context, encryptedData);
                        }

                        if (decryptedSrcData != null) {
                            BaseMessage message = BaseMessage.buildFromSerializedData(decryptedSrcData);
                            if (message != null) {
                                messages.add(message);
                            }
                        }
                    } catch (Exception e) {
                        // skip this message
                    }
                }
                cursor.moveToNext();
            }
            return messages;
        } catch (SQLException e) {
            return messages;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Load stored message records.
     *
     * @param   context         The context.
     * @param   channelUrl      A channel URL where to find messages.
     * @param   messageId       A message ID used as the anchor; ignored when not positive.
     * @param   limit           the number of records.  0 means unlimited.
     * @return  The loaded message records.
     */
    public List<MessageRecord> loadMessageRecords(
        Context context, String channelUrl, long messageId, int limit
    ) {
        SQLiteDatabase db = getDatabase(context);
        final String idColumn = const_.S2(3733);
        final String dataColumn = const_.S2(3734);
        final String serializedColumn = const_.S2(3735);
        String selectSql = String.format(
            const_.S2(3739),
            idColumn,
            dataColumn,
            serializedColumn,
            const_.S2(3736),
            const_.S2(3737),
            const_.S2(3738), channelUrl
        );
        final String orderColumn = const_.S2(3740);

        // filter relative to the anchor message
        if (messageId > 0) {
            selectSql += String.format(const_.S2(3741), orderColumn, messageId);
        }
        // ordering and limit
        if (limit > 0) {
            selectSql += String.format(const_.S2(3742), orderColumn);
            selectSql += String.format(const_.S2(3743), limit);
        }

        Cursor cursor = null;
        List<MessageRecord> results = new ArrayList<>();
        try {
            cursor = db.rawQuery(selectSql, null);
            if (cursor == null) {
                return results;
            }

            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                // Message id
                long msgId = cursor.getLong(cursor.getColumnIndex(idColumn));

                // Extra
                String data = cursor.getString(cursor.getColumnIndex(dataColumn));

                byte[] encryptedData = cursor.getBlob(cursor.getColumnIndex(serializedColumn));
                byte[] decryptedSrcData;
                if (encryptedData != null) {
                    try {
                        if(ReflectiveConfig.enabledSeptenary) {
                            final String isEnc = readFlagColumn(cursor);
                            if(TextUtils.equals("Y", isEnc))
                                decryptedSrcData = encryptedData;
                            else
                            {
                                if(SboxManager.getInstance().isReady())
                                    decryptedSrcData = SboxManager.getInstance().decrypt(encryptedData);
                                else
                                    decryptedSrcData = null;
                            }
                        }
                        else
                            decryptedSrcData = ChatCacheEncoder.decrypt(context, encryptedData);

                        if (decryptedSrcData != null) {
                            BaseMessage message = BaseMessage.buildFromSerializedData(
                                decryptedSrcData
                            );
                            if (message != null) {
                                results.add(new MessageRecord(message, msgId, data));
                            }
                        }
                    } catch (Exception e) {
                        // skip this message
                    }
                }

                // 커서 이동
                cursor.moveToNext();
            }
            return results;
        } catch (SQLException e) {
            Timber.e(e.getMessage());
            return results;
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }
}
