/*
 * Static facade over ChannelDatabase for messages, channel badges, group settings and per-channel
 * metadata. Message reads and writes go straight to the database. Each is guarded against a null
 * context, most also against an empty channel URL, and most store the application context in
 * appContext. Group settings and channel metadata are also held in memory. Settings are
 * bulk-loaded by loadChannelSettings and written through by saveChannelSetting. Metadata is loaded
 * lazily per channel and rewritten whole by its setters.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.solnoren.liivtalk.messenger.model.messenger.DBChannelMetaModel;
import com.solnoren.liivtalk.messenger.model.pageresult.ChatGroupSettingLocalModel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;
import com.sendbird.android.UserMessage;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ChatMessageCache {

    public static final int DEFAULT_FLAG = 0;

    private static Context appContext = null;
    private static Map<String, Map<Long, BaseMessage>> messageCache = new ConcurrentHashMap<>();
    /**
     * Held while settings are loaded, while a setting is saved and while caches are cleared; the
     * getters read the maps without it.
     */
    private static final Object lock = new Object();

    /**
     * Keyed by channel URL and filled only by loadChannelSettings and saveChannelSetting.
     */
    private static Map<String, ChatGroupSettingLocalModel> groupSettings = new HashMap<>();
    /**
     * A channel with no stored metadata is not cached, so every lookup for it goes back to the
     * database.
     */
    private static Map<String, DBChannelMetaModel> channelMetas = new HashMap<>(); // key: channelUrl

    /**
     * Orders messages newest first: a later createdAt sorts earlier, and on equal createdAt the
     * larger messageId sorts earlier. For example, createdAt 200 against 100 gives -1, so the 200
     * message comes first. It never returns 0 for two non-null messages, not even for the same
     * message. A null argument is logged and treated as equal.
     */
    public static class CreatedAtComparator implements Comparator<BaseMessage> {
        private CreatedAtComparator() {}

        @Override
        public int compare(BaseMessage o1, BaseMessage o2) {
            if (o1 == null || o2 == null) {
                DebugLog.logInfoTagged("ERROR", " param o1 or o2 is a null") ;
                return 0;
            }
            return o1.getCreatedAt() == o2.getCreatedAt() ? (o1.getMessageId() <= o2.getMessageId() ? 1 : -1)
                    : (o1.getCreatedAt() <= o2.getCreatedAt() ? 1 : -1);
        }
    }

    /**
     * Hands the count to ChannelDatabase.removeFlags for the channel; updateChannelBadge passes it
     * to addFlags instead.
     */
    public static void setChannelBadge(Context context, String channelUrl, int badge_cnt) {
        ChannelDatabase.getInstance().removeFlags(context, channelUrl, badge_cnt);
    }

    public static int  getChannelBadge(Context context, String channelUrl) {
        return ChannelDatabase.getInstance().getFlags(context, channelUrl);
    }

    /**
     * Returns whether ChannelDatabase reports a stored message with this channel URL and message
     * id; no row is removed. Falls back to the given context when there is no application context.
     */
    public static boolean removeMessage(Context context, BaseMessage message){
        if (context == null) {
            return false;
        }
        appContext = context.getApplicationContext();
        if (appContext == null) {
            appContext = context;
        }

        // 전달된 channel 또는 subchannel 에 이미 있는경우는 제외
        return ChannelDatabase.getInstance().existsMessage(appContext,message.getChannelUrl(), message.getMessageId());
    }

    /**
     * Does the same existence check from raw values, without a null-context guard. deleteMessage
     * and updateMessage use its result to decide whether to touch the database.
     */
    public static boolean removeMessageById(Context context, String channelUrl, long messageId) {
        appContext = context.getApplicationContext();
        if (appContext == null) {
            appContext = context;
        }

        // 전달된 channel 또는 subchannel 에 이미 있는경우는 제외
        return ChannelDatabase.getInstance().existsMessage(appContext,  channelUrl, messageId);
    }


    /**
     * Wraps the single message in a list for the bulk save, without the updatedAt comparison that
     * saveMessages makes.
     */
    public synchronized static void saveMessage(Context context, BaseMessage message) {
        if (context == null) {
            return;
        }
        appContext = context.getApplicationContext();

        List<BaseMessage> saveMessageList = new ArrayList<>();
        saveMessageList.add(message);

        ChannelDatabase.getInstance().saveMessages(appContext,saveMessageList);


    }

    /**
     * Caches multiple messages in channel
     *
     * @param channelUrl Channel URL of messages
     * @param messages   List of sent messages to be cached
     */
    public synchronized static void saveMessages(Context context, String channelUrl, List<BaseMessage> messages) {
        if (context == null) {
            return;
        }
        appContext = context.getApplicationContext();

        if (messages == null || messages.size() == 0) {
            return;
        }

        // Indexing by message id collapses duplicates, and the later message in the list wins.
        Map<Long, BaseMessage> cachedMaps = new HashMap<>();

        for (BaseMessage message : messages) {
            cachedMaps.put(message.getMessageId(), message);
        }
        List<Long> messageIds = new ArrayList<>(cachedMaps.keySet());


        // The database returns the incoming ids it already holds. Each of those is updated only if
        // the incoming copy has a newer updatedAt, then removed from the map, so only unseen ids
        // are left to insert. Example: incoming ids 1, 2 and 3, with 1 and 2 stored and only 1
        // newer, updates 1, leaves 2 alone and inserts 3.
        List<BaseMessage> updatedMessages = ChannelDatabase.getInstance().loadMessages(appContext, channelUrl, messageIds);

        for (BaseMessage message : updatedMessages) {
            long messageId = message.getMessageId();


            BaseMessage cachedMessage = cachedMaps.get(messageId);
            if (cachedMessage.getUpdatedAt() > message.getUpdatedAt()) {
                ChannelDatabase.getInstance().updateMessage(appContext, cachedMessage);

            }
            cachedMaps.remove(messageId);
        }

        // 이전에 없다면 저장
        List<BaseMessage> newMessages = new ArrayList<>(cachedMaps.values());
        for (BaseMessage message : newMessages) {
            ChannelDatabase.getInstance().saveMessage(appContext, message);
        }
    }
    /**
     * Delete an cached message from cache, if it exists
     *
     * @param channelUrl    Channel URL of message
     * @param messageId     ID of message
     */
    public synchronized static void deleteMessage(Context context, String channelUrl, long messageId) {
        // Negative ids and empty URLs are ignored. When the message exists, updateReadState gets
        // the caller's context rather than appContext.
        if (context == null || channelUrl == null || messageId < 0 || channelUrl.length() == 0) {
            return;
        }
        appContext = context.getApplicationContext();
        if(removeMessageById(appContext, channelUrl, messageId)){
            ChannelDatabase.getInstance().updateReadState(context, channelUrl, messageId);
        }

    }

    /**
     * Updates a cached message in channel
     *
     * @param context 컨텍스트
     * @param channelUrl Channel URL of messages
     * @param message   cached message
     */
    public synchronized static void updateMessage(Context context, String channelUrl, BaseMessage message) {
        if (context == null || channelUrl == null || message == null || channelUrl.length() == 0) {
            return;
        }
        appContext = context.getApplicationContext();

        // If a FileMessage or UserMessage carries a request id, only a row matching both that id
        // and the message id counts. Otherwise the message id alone decides. The update runs only
        // when such a row exists, so unknown messages are never inserted here.
        String requestId = "";
        if (message instanceof FileMessage) {
            requestId = ((FileMessage) message).getRequestId();
        }else if (message instanceof UserMessage) {
            requestId = ((UserMessage) message).getRequestId();
        }

        boolean bUpdate = false;
        if (TextUtils.isEmpty(requestId)) {
            bUpdate = removeMessageById(appContext, channelUrl, message.getMessageId());
        }else{
            bUpdate = ChannelDatabase.getInstance().existsMessageMatching(appContext, channelUrl, message.getMessageId(), requestId);
        }
        if(bUpdate){
            ChannelDatabase.getInstance().updateMessage(context, message);
        }
    }

    /**
     * Gets a limited list of cached messages
     * Gets list of cached messages of the most recent lastTimestamp down to 30 messages
     *
     * @param channelUrl    Channel URL of message
     * @param lastTimestamp Timestamp limit of newest cached messages
     * @return              Latest cached messages
     */

    public static synchronized List<MessageDataWrapper> loadRecentMessages(Context context, String channelUrl, long lastTimestamp) {
        if (context == null || channelUrl == null || channelUrl.length() == 0 || lastTimestamp < 0) {
            return new ArrayList<>();
        }

        appContext = context.getApplicationContext();

        // Asks for at most 30 records bounded by lastTimestamp and returns them in a new list.
        return new ArrayList<>(ChannelDatabase.getInstance().loadMessageRecords(context, channelUrl, lastTimestamp, 30));
    }


    /**
     * Gets list of cached messages between two timestamps
     *
     * @param channelUrl Channel URL of message
     * @param tmpMsgTime First timestamp of the range
     * @param msgTime    Second timestamp of the range
     * @return           Cached messages in the range
     */
    public static List<MessageDataWrapper> loadMessagesBetween(Context context, String channelUrl, long tmpMsgTime, long msgTime) {
        // Either bound below zero yields an empty list; unlike most loaders here, this one is not
        // synchronized.
        if (context == null || channelUrl == null || channelUrl.length() == 0 || tmpMsgTime < 0  || msgTime < 0) {
            return new ArrayList<>();
        }

        appContext = context.getApplicationContext();

        return new ArrayList<>(ChannelDatabase.getInstance().loadMessagesInRange(context, channelUrl, tmpMsgTime, msgTime));
    }


    /**
     * Gets a page of cached messages, 30 messages per page
     *
     * @param channelUrl    Channel URL of message
     * @param lastTimestamp Timestamp limit of newest cached messages
     * @param pageIndex     Index of the requested page
     * @return              Cached messages of the page
     */
    public synchronized static List<BaseMessage> loadMessagesPage(Context context, String channelUrl, long lastTimestamp, int pageIndex) {
        if (context == null || channelUrl == null || channelUrl.length() == 0 || lastTimestamp < 0) {
            return new ArrayList<>();
        }

        appContext = context.getApplicationContext();

        // Page size is fixed at 30, and pageIndex is passed through to the database.
        return ChannelDatabase.getInstance().loadMessagePage(context, channelUrl, lastTimestamp, 30, pageIndex);
    }

    /**
     * Gets list of cached messages
     *
     * @param channelUrl Channel URL of message
     * @return           Latest cached messages
     */
    public synchronized static List<BaseMessage> loadLatestMessages(Context context, String channelUrl) {
        if (context == null || channelUrl == null || channelUrl.length() == 0) {
            return new ArrayList<>();
        }
        appContext = context.getApplicationContext();

        // Both numeric arguments are passed as 0, leaving any limits to ChannelDatabase.
        return ChannelDatabase.getInstance().loadRecentMessages(context, channelUrl, 0, 0);
    }

    /**
     * Gets list of cached messages
     *
     * @param channelUrl Channel URL of message
     * @return Cached messages
     */
    public synchronized static List<BaseMessage> loadPendingMessages(Context context, String channelUrl) {
        if (context == null || channelUrl == null || channelUrl.length() == 0) {
            return new ArrayList<>();
        }
        appContext = context.getApplicationContext();
        // Reads through loadOlderMessages, again with both numeric arguments set to 0.
        return ChannelDatabase.getInstance().loadOlderMessages(context, channelUrl, 0, 0);

    }

    /**
     * Returns whatever ChannelDatabase.deleteByKey returns for the channel, or 0 for a null or
     * empty URL; there is no null-context check.
     */
    public static int getMessageCount(Context context, String channelUrl) {
        int count = 0;
        if (!TextUtils.isEmpty(channelUrl)) {
            count = ChannelDatabase.getInstance().deleteByKey(context, channelUrl);
        }
        return count;
    }
    /**
     * Deletes channel and its cached messages from database
     *
     * @param channelUrl Channel URL of messages to be deleted
     */
    public static void deleteChannelMessages(Context context, String channelUrl) {
        if (context == null || channelUrl == null || channelUrl.length() == 0) {
            return;
        }
        appContext = context.getApplicationContext();

        ChannelDatabase.getInstance().deleteChannelMessages(context, channelUrl);
    }

    public static void loadChannelSettings(Context context) {
        // Returns at once on the main thread, so it must be called from a background thread or
        // nothing is loaded.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return;
        }

        if (context == null) {
            return;
        }
        appContext = context.getApplicationContext();

        // The three maps are emptied before the lock is taken and refilled under it.
        messageCache.clear();
        groupSettings.clear();
        channelMetas.clear();

        synchronized (lock) {
            List<ChatGroupSettingLocalModel> tmpList = ChannelDatabase.getInstance().getAllChatGroupSettings(appContext);
            if (tmpList != null) {
                for (ChatGroupSettingLocalModel localModel : tmpList) {
                    // Settings with an empty channelName are skipped, so hasChannelSetting reports
                    // false for them.
                    if (!TextUtils.isEmpty(localModel.channelName)) {
                        groupSettings.put(localModel.channelUrl, localModel);
                    }
                }
            }
        }
    }

    public static void saveChannelSetting(Context context, ChatGroupSettingLocalModel setting) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return;
        }

        if (context == null) {
            return;
        }

        synchronized (lock) {
            // Also does nothing on the main thread. The map changes only when the database update
            // succeeds, which keeps memory and storage in step.
            if (ChannelDatabase.getInstance().updateGroupSetting(context, setting)) {
                groupSettings.put(setting.channelUrl, setting);
            }
        }
    }

    public static boolean hasChannelSetting(String channelUrl) {
        return groupSettings.containsKey(channelUrl);
    }

    public static ChatGroupSettingLocalModel getChannelSetting(String channelUrl) {
        return groupSettings.get(channelUrl);
    }

    private static DBChannelMetaModel getChannelMeta(Context context, String channelUrl) {
        if (context == null) {
            return null;
        }
        // The first call for a channel reads the database; later calls are served from the map.
        if (!channelMetas.containsKey(channelUrl)) {
            DBChannelMetaModel tmpModel = ChannelDatabase.getInstance().loadChannelMeta(context, channelUrl);
            if (tmpModel != null) {
                channelMetas.put(channelUrl, tmpModel);
            }
        }
        return channelMetas.get(channelUrl);
    }

    private static DBChannelMetaModel saveChannelMeta(Context context, String channelUrl, long loadTimeStamp, long oldestMsgTimeStamp, String logToken) {
        if (context == null) {
            return null;
        }

        // The entry is rebuilt from the arguments after the database write, so the cache matches
        // what was just saved.
        if (channelMetas.containsKey(channelUrl)) {
            channelMetas.remove(channelUrl);
        }
        ChannelDatabase.getInstance().saveChannelMeta(context, channelUrl, loadTimeStamp, oldestMsgTimeStamp, logToken);

        DBChannelMetaModel meta = new DBChannelMetaModel();
        meta.channelUrl = channelUrl;
        meta.loadTimeStamp = loadTimeStamp;
        meta.oldestMsgTimeStamp = oldestMsgTimeStamp;
        meta.logToken = logToken;

        channelMetas.put(channelUrl, meta);
        return meta;
    }

    public static void deleteChannelMeta(Context context, String channelUrl) {
        if (context == null) {
            return;
        }
        channelMetas.remove(channelUrl);
        ChannelDatabase.getInstance().deleteChannelMeta(context, channelUrl);
    }

    public static String getLogToken(Context context, String channelUrl) {
        if (context == null) {
            return "";
        }
        DBChannelMetaModel meta = getChannelMeta(context, channelUrl);
        if (meta != null) {
            return meta.logToken;
        }
        return "";
    }

    public static long getLoadTimeStamp(Context context, String channelUrl) {
        if (context == null) {
            return 0;
        }
        DBChannelMetaModel meta = getChannelMeta(context, channelUrl);
        // After a non-null return from getChannelMeta the entry is in the map, so this read cannot
        // miss.
        return meta != null ? channelMetas.get(channelUrl).loadTimeStamp : 0;
    }

    public static long getOldestMsgTimeStamp(Context context, String channelUrl) {
        if (context == null) {
            return 0;
        }
        DBChannelMetaModel meta = getChannelMeta(context, channelUrl);
        // A channel without metadata reports Long.MAX_VALUE here, but 0 from getLoadTimeStamp.
        return meta != null ? channelMetas.get(channelUrl).oldestMsgTimeStamp : Long.MAX_VALUE;
    }

    public static void setLogToken(Context context, String channelUrl, String logToken) {
        if (context == null) {
            return;
        }
        DBChannelMetaModel meta = getChannelMeta(context, channelUrl);
        // Each setter rewrites the whole row. The other two fields are copied from existing
        // metadata or fall back to 0, Long.MAX_VALUE and an empty log token. Example: setLogToken
        // on a new channel saves loadTimeStamp 0 and oldestMsgTimeStamp Long.MAX_VALUE.
        long loadTimeStamp = 0, oldestMsgTimeStamp = Long.MAX_VALUE;
        if (meta != null) {
            loadTimeStamp = meta.loadTimeStamp;
            oldestMsgTimeStamp = meta.oldestMsgTimeStamp;
        }
        saveChannelMeta(context, channelUrl, loadTimeStamp, oldestMsgTimeStamp, logToken);
    }

    public static void setLoadTimeStamp(Context context, String channelUrl, long loadTimeStamp) {
        if (context == null) {
            return;
        }
        DBChannelMetaModel meta = getChannelMeta(context, channelUrl);
        long oldestMsgTimeStamp = Long.MAX_VALUE;
        String logToken = "";
        if (meta != null) {
            oldestMsgTimeStamp = meta.oldestMsgTimeStamp;
            logToken = meta.logToken;
        }
        saveChannelMeta(context, channelUrl, loadTimeStamp, oldestMsgTimeStamp, logToken);
    }

    public static void setOldestMsgTimeStamp(Context context, String channelUrl, long oldestMsgTimeStamp) {
        if (context == null) {
            return;
        }
        DBChannelMetaModel meta = getChannelMeta(context, channelUrl);
        long loadTimeStamp = 0;
        String logToken = "";
        if (meta != null) {
            loadTimeStamp = meta.loadTimeStamp;
            logToken = meta.logToken;
        }
        saveChannelMeta(context, channelUrl, loadTimeStamp, oldestMsgTimeStamp, logToken);
    }

    public static void updateChannelBadge(Context context, String channelUrl, int badge_cnt) {
        ChannelDatabase.getInstance().addFlags(context, channelUrl, badge_cnt);
    }

    /**
     * Clears under the lock and, unlike loadChannelSettings, runs on any thread; settings stay
     * empty until loadChannelSettings runs again.
     */
    public static void clearCache(Context context) {
        if (context == null) {
            return;
        }
        appContext = context.getApplicationContext();
        synchronized (lock) {
            messageCache.clear();
            groupSettings.clear();
            channelMetas.clear();
        }
    }

}
