package com.solnoren.liivtalk.messenger.manager;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Ordering;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.base.view.CustomWebView;
import com.solnoren.liivtalk.messenger.adapter.ChatListAdapter;
import com.solnoren.liivtalk.messenger.adapter.ChatNotiAdapter;
import com.solnoren.liivtalk.messenger.model.base.ItemInterface;
import com.solnoren.liivtalk.messenger.model.base.TreeNode;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.BaseMessageData;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.UserMessageBuilder;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.FriendModel;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.solnoren.liivtalk.messenger.model.messenger.OrganizationUserModel;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;
import com.solnoren.liivtalk.messenger.model.notemessagedata.NoteCustomData;
import com.solnoren.liivtalk.messenger.model.notemessagedata.NoteItem;
import com.solnoren.liivtalk.messenger.model.notemessagedata.NoteMember;
import com.solnoren.liivtalk.messenger.model.pageresult.ChatGroupSettingCreateModel;
import com.solnoren.liivtalk.messenger.reactive.bus.Event;
import com.solnoren.liivtalk.messenger.receiver.FirebaseMessagingService;
import com.sendbird.android.AdminMessage;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;
import com.sendbird.android.FileMessageParams;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.GroupChannelListQuery;
import com.sendbird.android.GroupChannelParams;
import com.sendbird.android.Member;
import com.sendbird.android.MessageChangeLogsParams;
import com.sendbird.android.MessageListParams;
import com.sendbird.android.MessageMetaArray;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.User;
import com.sendbird.android.UserListQuery;
import com.sendbird.android.UserMessage;
import com.sendbird.android.UserMessageParams;
import com.sendbird.android.shadow.com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

import unnamed.AppPaths;
import unnamed.AppUtil;
import unnamed.ChannelDatabase;
import unnamed.ChatCacheEncoder;
import unnamed.ChatMessageCache;
import unnamed.ChatScreenContext;
import unnamed.CommonUtil;
import unnamed.DateFormatUtil;
import unnamed.DebugLog;
import unnamed.PublishEventBus;
import unnamed.EventCodes;
import unnamed.FriendListManager;
import unnamed.ImageResizer;
import unnamed.LogHelper;
import unnamed.MessengerPrefs;
import unnamed.PreferenceStore;
import unnamed.PrivacyMessageHelper;
import unnamed.ReflectiveConfig;
import unnamed.RxBus;
import unnamed.SboxManager;

public class SendbirdManager {
    private static final String TAG = "SendbirdManager";
    private static final String identifierKey = "SendbirdManager_identifier";

    public static final String USER_JOIN_TYPE = "USER_JOIN";
    public static final String USER_LEAVE_TYPE = "USER_LEAVE";
    public static final String FRIEND_JOIN_TYPE = "FRIEND_JOIN";
    public static final String CHANNEL_CHANGE_TYPE = "CHANNEL_CHANGE";
    public static final String USER_SCREENSHOT_TYPE = "USER_SCREENSHOT";
    public static final String CHANNEL_CREATE_TYPE = "CHANNEL_CREATE";

    public static int maxRetry = 5;

    private static final int GROUP_CHAT_LIST = 0;
    private static final int GROUP_PRIVATE = 1;
    private static final int GROUP_OTHER = 2;

    private GroupChannelListQuery channelListQuery;
    GroupChannelListQuery noteListQuery;
    boolean channelListLoaded;
    private HashMap<Integer, List<String>> customTypeGroups;

    Context context;

    private User currentUser;
    private String pendingId;
    final PublishSubject<GroupChannelListInfo> channelListSubject = PublishSubject.create();
    final PublishSubject<GroupChannelInfo> channelSubject = PublishSubject.create();
    final PublishSubject<UserMessageInfo> messageSubject = PublishSubject.create();
    public static boolean isHandlingMessage;

    final PublishSubject<Boolean> connectedSubject = PublishSubject.create();

    private ArrayList metaDataKeys;

    private final Object lock = new Object();
    public static Map<String, GroupChannel> channelMap;

    private static final int MESSAGE_PAGE_SIZE = 30;
    public static final int MESSAGE_PAGE_SIZE_SMALL = 15;

    private ArrayList<ChannelModel> channelModels = new ArrayList<>();

    private Map<String, GroupChannel> channelCache = new HashMap<>();
    private Map<String, Long> pinAtMap = new HashMap<>();

    private int reconnectCount = 0;

    private final long maxUploadBytes = 50 * 1024 * 1024;

    JSONObject noticeJson = null;

    public static SendbirdManager getInstance() {
        return $LazyHolder.INSTANCE;
    }

    private SendbirdManager() {
        context = CommonApplication.getContext();

        channelListSubject.observeOn(Schedulers.io()).subscribe(this::handleChannelListUpdate, Throwable::printStackTrace);

        channelSubject.observeOn(Schedulers.io()).subscribe(this::handleChannelMessageUpdate, Throwable::printStackTrace);

        messageSubject.doOnNext(this::onQueueNext)
                .map(this::enqueueInfo)
                .filter(this::isQueueReady)
                .observeOn(Schedulers.io())
                .subscribe(this::sendQueueAndClear);

        lastTimestampMap.clear();
        SendBird.addChannelHandler(identifierKey, this.channelHandler);
        SendBird.addConnectionHandler(identifierKey, this.connectionHandler);
    }

    private void onConnected() {
        updateLastConnected();
        SendBird.registerPushTokenForCurrentUser(FirebaseInstanceId.getInstance().getToken(), true, null);

        LogHelper.logTiming(context, "Sendbird onConnected");

        updateUnreadCount(context, null);

        String sql = String.format("SELECT %s FROM %s WHERE %s = '%s'", "channelUrl", "InBox", "customType", "A");
        JSONArray jsonArray = ChannelDatabase.getInstance().querySql(context, sql);

        if(jsonArray != null && jsonArray.length() > 0) {
            JSONObject jsonObject = jsonArray.optJSONObject(0);

            if(jsonObject != null) {
                String channelUrl = jsonObject.optString("channelUrl");

                if(channelUrl != null) {
                    this.leaveChannelById(channelUrl, null);
                }
            }
        }
    }

    private User getMyUser() {
        return currentUser;
    }

    public void setCurrentUser(User user) {
        currentUser = user;
    }

    private void loadNextChannelPage(OnChannelListUpdateHandler handler) {
        if (channelListQuery == null || channelListQuery.isLoading()) {
            if (channelListQuery == null) {
                Timber.d("mQuery == null");
                if (handler != null) {
                    handler.onChannelListUpdate(true, new SendBirdException("Query needs to be initialized"));
                }
            } else {
                Timber.d("mQuery.isLoading");
            }
            return;
        }

        Timber.d("loadMyGroupChannels call");
        channelListQuery.next(this::onChannelListQueried);
    }

    private void fetchChannelChangeLogs(String token) {
        SendBird.getMyGroupChannelChangeLogsByToken(TextUtils.isEmpty(token) ? null : token, getCustomTypes(GROUP_CHAT_LIST),
                this::onChannelChangeLogs);
    }

    private void fetchMessageChangeLogs(GroupChannel groupChannel, String token) {
        groupChannel.getMessageChangeLogsSinceToken(token, new MessageChangeLogsParams(true, true, false, true, true),
                (updatedMessages, deletedMessageIds, hasMore, nextToken, e) -> {
                    onChannelMessageLogs(groupChannel, updatedMessages, deletedMessageIds, hasMore, nextToken, e);
                });
    }

    private void fetchPrevMessages(@NonNull GroupChannel channel, int count, long endTime, long timeStamp) {
        channel.getMessagesByTimestamp(endTime,
                new MessageListParams(count, 0, BaseChannel.MessageTypeFilter.ALL, null, null, true, false, true, true,
                        true, false, true),
                (list, e) -> onPrevMessages(channel, timeStamp, count, list, e));
    }

    private void fetchNextMessages(@NonNull GroupChannel channel, int count, long minTimeStamp, int state) {
        channel.getMessagesByTimestamp(minTimeStamp,
                new MessageListParams(0, count, BaseChannel.MessageTypeFilter.ALL, null, null, true, false, true, true,
                        true, false, true),
                (list, e) -> onNextMessages(channel, count, state, list, e));
    }

    private void movePinnedChannelsToTop() {
        for (int i = 0; i < channelModels.size(); i++) {
            if (!PreferenceStore.getInstance(context).getValue(channelModels.get(i).getChannelUrl()).isEmpty()) {
                channelModels.add(0, channelModels.get(i));
                channelModels.remove(i + 1);
            }
        }
    }

    private SendBird.ChannelHandler channelHandler = new SendBird.ChannelHandler() {
        @Override
        public void onChannelChanged(BaseChannel baseChannel) {
            if (baseChannel instanceof GroupChannel) {
                if(!isPrivateType(((GroupChannel) baseChannel).getCustomType())) {
                    Timber.d("globalHandler == onChannelChanged");
                    updateChannel((GroupChannel) baseChannel);

                    if (TextUtils.equals(((GroupChannel) baseChannel).getCustomType(), "NOTI")
                            || TextUtils.equals(((GroupChannel) baseChannel).getCustomType(), "BUSY_NOTI")
                            || TextUtils.equals(((GroupChannel) baseChannel).getCustomType(), "DECREE_NOTI")) {
                        Timber.d("globalHandler == onChannelChanged 알리미 ");
                    } else {
                        Timber.d("globalHandler == onChannelChanged 알리미 아님");
                    }
                }
            }
            updateUnreadCount(context, null);
        }

        @Override
        public void onChannelDeleted(String channelUrl, BaseChannel.ChannelType channelType) {
            Timber.d("onChannelDeleted : " + channelUrl);
            removeChannel(channelUrl);
        }

        @Override
        public void onChannelHidden(GroupChannel groupChannel) {
            updateUnreadCount(context, null);
        }

        @Override
        public void onMessageReceived(BaseChannel baseChannel, BaseMessage baseMessage) {
            CommonUtil.wakeScreen(context);
            isHandlingMessage = false;
            if (baseChannel instanceof GroupChannel) {
                final GroupChannel eligibleBaseChannel = (GroupChannel)baseChannel;
                int unreadCount = eligibleBaseChannel.getUnreadMessageCount();

                // Skip notifications for the channel that is currently open.
                if(TextUtils.isEmpty(FirebaseMessagingService.currentChannelUrl)
                        || !TextUtils.equals(FirebaseMessagingService.currentChannelUrl, baseChannel.getUrl())) {
                    if (baseMessage instanceof FileMessage) {
                        FileMessage fileMessage = (FileMessage) baseMessage;
                        MessengerPrefs.getInstance().putBadgeCount(context, "chat", baseChannel.getUrl(), unreadCount);
                        FirebaseMessagingService.showChatNotification(context, baseChannel.getUrl(),
                                eligibleBaseChannel.getCustomType(), FirebaseMessagingService.formatMessage(fileMessage.getSender().getUserId(),
                                        fileMessage.getSender().getNickname(), fileMessage.getName()), unreadCount);
                    } else if (baseMessage instanceof UserMessage) {
                        UserMessage message = (UserMessage) baseMessage;
                        if (TextUtils.equals(eligibleBaseChannel.getCustomType(), "M") || TextUtils.equals(eligibleBaseChannel.getCustomType(), "CM")) {
                            FirebaseMessagingService.showNoteNotification(context, baseChannel.getUrl(),
                                    FirebaseMessagingService.formatNoteMessage(message.getSender().getNickname()));
                            RxBus.getInstance().post(new Event<>(EventCodes.EventType.UNREAD_COUNT_UPDATED, true));
                        } else {
                            MessengerPrefs.getInstance().putBadgeCount(context, "chat", eligibleBaseChannel.getUrl(), unreadCount);
                            FirebaseMessagingService.showChatNotification(context, baseChannel.getUrl(),
                                    eligibleBaseChannel.getCustomType(), FirebaseMessagingService.formatMessage(message.getSender().getUserId(),
                                            message.getSender().getNickname(), message.getMessage()), unreadCount);
                        }
                    }
                }
                isHandlingMessage = true;
            }
        }

        @Override
        public void onUserJoined(GroupChannel baseChannel, User user) {
            Timber.d("onUserJoined=======");
            if (!TextUtils.equals(baseChannel.getCustomType(), "M") && !TextUtils.equals(baseChannel.getCustomType(), "CM") && baseChannel.getLastMessage() != null && !(baseChannel.getLastMessage() instanceof AdminMessage)) {
                updateChannel(baseChannel);
            }
            updateUnreadCount(context, null);
        }

        @Override
        public void onUserLeft(GroupChannel baseChannel, User user) {
            Timber.d("onUserLeft=======");
            if ((TextUtils.equals(baseChannel.getCustomType(), "BUSY_NOTI") || TextUtils.equals(baseChannel.getCustomType(), "NOTI") || TextUtils
                    .equals(baseChannel.getCustomType(), "DECREE_NOTI") || TextUtils.equals(baseChannel.getCustomType(), "WISE_NOTI") || TextUtils.equals(baseChannel.getCustomType(), "LNBZMG_NOTI"))) {
                if(SendBird.getCurrentUser() != null && SendBird.getCurrentUser().getUserId().equals(user.getUserId())) {
                    MessengerPrefs.getInstance().setStringWithSuffix(context, baseChannel.getCustomType(), "");
                }
            }

            if(SendBird.getCurrentUser() != null && SendBird.getCurrentUser().getUserId().equals(user.getUserId())) {
                updateUnreadCount(context, null);
            }
        }
    };

    private SendBird.ConnectionHandler connectionHandler = new SendBird.ConnectionHandler() {

        @Override
        public void onReconnectFailed() {
            Timber.d("onReconnectFailed ");
            reconnectCount++;

            if (reconnectCount >= 2) {
                messageQueue.clear();
                RxBus.getInstance().post(new Event<>(EventCodes.EventType.CONNECT_FAILED, new SendBirdException("Connection Timeout!", 800121)));
                reconnectCount = 0;
            } else {

                if (!messageQueue.isEmpty())
                    PublishEventBus.getInstance().post(new Event<>(EventCodes.EventType.RECONNECTING, reconnectCount));

                SendBird.reconnect();
            }

        }

        @Override
        public void onReconnectStarted() {
            Timber.d("onReconnectStarted ");
        }

        @Override
        public void onReconnectSucceeded() {
            reconnectCount = 0;
            updateUnreadCount(context, null);

            RxBus.getInstance().post(new Event<>(EventCodes.EventType.RECONNECTED, null));
            if (messageQueue.size() > 0)
                messageSubject.onNext(new UserMessageInfo(null, null));
            Timber.d("onReconnectSucceeded");

        }
    };

    private String[] chatCustomTypes = new String[]{"", "C", "CHAT_WITH_ME", "I", "N", "S", "SC", "GS", "GSC", "OS", "OSC", "NOTI", "BUSY_NOTI", "DECREE_NOTI", "OC", "WISE_NOTI", "LNBZMG_NOTI", "U", "US"};
    private String[] noteCustomTypes = new String[]{"M", "CM"};
    private String[] otherCustomTypes = new String[]{"", "C", "I", "N", "S", "SC", "GS", "GSC", "OS", "OSC", "U", "US"};

    public List<String> getCustomTypes(int groupIdx) {
        if (customTypeGroups == null) {
            customTypeGroups = new HashMap<>();
            customTypeGroups.put(GROUP_CHAT_LIST, Arrays.asList(chatCustomTypes));
            customTypeGroups.put(GROUP_PRIVATE, Arrays.asList(noteCustomTypes));
            customTypeGroups.put(GROUP_OTHER, Arrays.asList(otherCustomTypes));
        }
        return customTypeGroups.get(groupIdx);
    }

    public GroupChannelListQuery createGroupChannelListQuery(int size) {
        noteListQuery = GroupChannel.createMyGroupChannelListQuery();
        noteListQuery.setIncludeEmpty(false);
        noteListQuery.setLimit(size);
        noteListQuery.setCustomTypesFilter(getCustomTypes(GROUP_PRIVATE));
        return noteListQuery;
    }

    public GroupChannelListQuery getEmptyQuery() {
        return null;
    }

    public GroupChannelListQuery createChannelListQuery(int size) {

        channelListQuery = GroupChannel.createMyGroupChannelListQuery();
        channelListQuery.setIncludeEmpty(false);
        channelListQuery.setLimit(size);
        channelListQuery.setOrder(GroupChannelListQuery.Order.LATEST_LAST_MESSAGE);
        channelListQuery.setMemberStateFilter(GroupChannelListQuery.MemberStateFilter.JOINED);
        channelListQuery.setCustomTypesFilter(getCustomTypes(GROUP_CHAT_LIST));

        return channelListQuery;
    }

    public void clearChannelList() {
        Timber.d("initChannelList called");
        synchronized (lock) {
            channelModels.clear();
            channelCache.clear();
            channelListLoaded = false;
        }
    }

    public void loadMyGroupChannels(OnChannelListUpdateHandler handler) {
        String token = MessengerPrefs.getInstance().getStringI(context);
        Timber.d("loadMyGroupChannels root call : " + token);

        // Without a change-log token the whole list is queried; otherwise only the changes are fetched.
        if (TextUtils.isEmpty(token)) {
            createChannelListQuery(20);
            loadNextChannelPage(handler);
        } else {
            fetchChannelChangeLogs(token);
        }
    }

    public void syncChannelMessages(@NonNull GroupChannel channel, boolean fetchMessages) {
        byte[] serialized = channel.serialize();
        channel.refresh((e) -> {
            onChannelRefreshed(channel, serialized, fetchMessages, e);
        });
    }

    public void loadChannelMessages(@NonNull GroupChannel channel) {
        long lastTimestamp = ChatMessageCache.getLoadTimeStamp(CommonApplication.getAppContext(), channel.getUrl());
        Timber.d("Message getUnreadMessageCount count " + channel.getUnreadMessageCount());
        if (lastTimestamp > 0 && channel.getUnreadMessageCount() >= MESSAGE_PAGE_SIZE_SMALL) {
            fetchNextMessages(channel, MESSAGE_PAGE_SIZE_SMALL, lastTimestamp, 0);
        } else {
            lastTimestampMap.put(channel.getUrl(), lastTimestamp);
            fetchPrevMessages(channel, MESSAGE_PAGE_SIZE, Long.MAX_VALUE, lastTimestamp);
        }
        String token = ChatMessageCache.getLogToken(CommonApplication.getAppContext(), channel.getUrl());
        Timber.d("Message changelog existing token: " + token + " " + channel.getUrl());
        fetchMessageChangeLogs(channel, token);
    }

    public void fetchMessageById(@NonNull GroupChannel groupChannel, long messageId, long messageTime) {
        groupChannel.getMessagesByMessageId(messageTime,
                new MessageListParams(0, 0, BaseChannel.MessageTypeFilter.ALL, null, null, true, false, true, true,
                        true, false, true),
                (list, e) -> {
                    onChannelByMessageId(groupChannel, messageId, list, e);
                });
    }

    public void getChannelFromFetch(boolean fetchAll, GroupChannelListQuery.GroupChannelListQueryResultHandler handler) {
    }

    public void updateChannel(GroupChannel channel) {
        if (channel != null && channel.getMyMemberState() == Member.MemberState.JOINED) {
            if (isChannelCached(channel.getUrl())) {
                updateChannelEntry(channel);
            } else if (channel.getCustomType().equals("OC") || channel.getLastMessage() != null) {
                saveChannel(channel);
            }
            sortChannels();
        }
    }

    @Deprecated
    public ArrayList<ChannelModel> getChannelListForUi() {
        ArrayList<ChannelModel> result = new ArrayList<>();

        for (int i = 0; i < channelModels.size(); i++) {
            if (!(channelModels.get(i) instanceof ItemModel) || ((ItemModel) channelModels.get(i)).getItemContentType() != 0) {
                result.add(channelModels.get(i));
            }
        }

        DebugLog.logDebugTagged(TAG, "resultList size ( " + result.size() + " )");

        return result;
    }

    public boolean isChannelListEmpty() {
        return channelModels.isEmpty();
    }

    public ArrayList<ChannelModel> getChannelListInfo() {
        loadNoticeData();
        if (channelModels != null && channelModels.size() > 0) {
            sortChannels();
            Timber.d("channelModels getChannelListInfo size ( " + channelModels.size() + " )");
        }

        return channelModels;
    }

    public ArrayList<ChannelModel> getChannelListWithoutSecret() {
        ArrayList<ChannelModel> newChannelModels = new ArrayList<>();
        for (ChannelModel model : channelModels) {
            if (model.getGroupChannel() == null || !ChannelModel.isPrivacyChannel(model.getGroupChannel())) {
                newChannelModels.add(model);
            }
        }
        Timber.d("getChannelListInfoWithoutSecret size ( " + newChannelModels.size() + " )");
        return newChannelModels;
    }

    public ArrayList<ChannelModel> getChannelListCopy() {
        loadNoticeData();
        if (channelModels != null && channelModels.size() > 0) {
            sortChannels();
            Timber.d("channelModels getChannelListInfo size ( " + channelModels.size() + " )");
        }

        return Lists.newArrayList(channelModels);
    }

    private static final String CH_COLUMN_CUSTOM_TYPE = "customType";
    private static final String CH_COLUMN_SBD_GROUP_CHANNEL = "sbdGroupChannel";
    private static final String CH_COLUMN_LAST_MESSAGE = "lastMessage";
    private static final String CH_COLUMN_PIN_AT = "pinAt";

    String buildCustomTypeFilter() {
        return String.format(" customType == '%s' ", "S") +
                String.format(" OR customType == '%s' ", "SC") +
                String.format(" OR customType == '%s' ", "OS") +
                String.format(" OR customType == '%s' ", "OSC") +
                String.format(" OR customType == '%s' ", "GS") +
                String.format(" OR customType == '%s' ", "GSC") +
                String.format(" OR customType == '%s' ", "OC");
    }

    public void loadChannelListFromDb() {

        Timber.d("channelModels size ( " + channelModels.size() + " ) loaded " + channelListLoaded);
        if (!hasNoChannels() && channelListLoaded) {
            return;
        }

        Timber.d("Time Check asyncLoadChannelListInfo");

        String queryFmt = "SELECT %s, %s FROM %s WHERE (%s != 'M' AND %s != 'CM' AND %s != 0) " +
                    " OR (%s)" +
                    " ORDER BY %s DESC," +
                    "%s DESC";

        String query = String.format(queryFmt, CH_COLUMN_SBD_GROUP_CHANNEL, CH_COLUMN_PIN_AT, "InBox", CH_COLUMN_CUSTOM_TYPE,
                CH_COLUMN_CUSTOM_TYPE, CH_COLUMN_LAST_MESSAGE, buildCustomTypeFilter(), CH_COLUMN_PIN_AT, "createdAt");

        Observable.just(ChannelDatabase.getInstance().getDatabase(context))
                .subscribeOn(Schedulers.io())
                .subscribe(db -> loadChannelsFromDb(query, db), err -> {
                    Timber.d("Time Check asyncLoadChannelListInfo error " + err.getMessage());
                }, () -> {
                    Timber.d("Time Check asyncLoadChannelListInfo end");

                    loadNoticeData();
                    sortChannels();

                    if(channelListLoaded) {
                        RxBus.getInstance().post(new Event<>(EventCodes.EventType.CHANNEL_LIST_UPDATED, true));
                    }
                });

        Timber.d("channelModels after size ( " + channelModels.size() + " )");
    }

    Ordering<ChannelModel> pinOrdering = new Ordering<ChannelModel>() {
        @Override
        public int compare(ChannelModel _this, ChannelModel other) {
            final long thisStamp, otherStamp;
            if (_this.getPinAt() == 0 && other.getPinAt() == 0) {
                thisStamp = _this.getCreatedTs();
                otherStamp = other.getCreatedTs();
            } else {
                thisStamp = _this.getPinAt();
                otherStamp = other.getPinAt();
            }

            return Long.compare(thisStamp, otherStamp);
        }
    };

    public ArrayList<ChannelModel> loadChannelListInfo() {

        Timber.d("channelModels loadChannelListInfo before size ( " + channelModels.size() + " )");

        synchronized (lock) {

            channelModels.clear();
            channelCache.clear();
            List<GroupChannel> arrayList = ChannelDatabase.getInstance().getAllChannels(context);
            if(arrayList != null) {
                for(GroupChannel cm : arrayList) {
                    channelCache.put(cm.getUrl(), cm);
                    channelModels.add(new ChannelModel(cm));
                }
            }

        }

        loadNoticeData();

        if (channelModels != null && channelModels.size() > 0) {
            sortChannels();
            Timber.d("channelModels after size ( " + channelModels.size() + " )");
        }

        return channelModels;
    }

    public ArrayList<ChannelModel> getNonOpenChannels() {
        ArrayList<ChannelModel> resultList = new ArrayList<>();
        for (int i = 0; i < channelModels.size(); i++) {
            ChannelModel model = channelModels.get(i);
            if (model.getGroupChannel() != null && !TextUtils.equals(model.getGroupChannel().getCustomType(), "OC")
                    && !ChannelModel.isBroadcastChannel(model.getGroupChannel())
                    && !ChannelModel.isPartnersGroupChannel(model.getGroupChannel())) {
                resultList.add(model);
            }
        }

        return resultList;
    }

    public ArrayList<ChannelModel> getChannelsExcept(String channelUrl) {
        Timber.d("channelModels size ( " + channelModels.size() + " )");

        ArrayList<ChannelModel> selectableChannels = new ArrayList<>();
        for (int i = 0; i < channelModels.size(); i++) {
            ChannelModel channelModel = channelModels.get(i);
            if (channelModel.getGroupChannel() != null && !channelModel.getChannelUrl().equals(channelUrl)
                    && !ChannelModel.isBroadcastChannel(channelModel.getGroupChannel())
                    && !ChannelModel.isPartnersGroupChannel(channelModel.getGroupChannel())) {
                selectableChannels.add(channelModel);
            }
        }

        return selectableChannels;
    }

    public void loadChannelAsync(String channelUrl, @NonNull GroupChannel.GroupChannelGetHandler handler) {
        if (channelCache.containsKey(channelUrl)) {
            handler.onResult(channelCache.get(channelUrl), null);
        } else {
            if (isConnected()) {
                GroupChannel.getChannel(channelUrl, (channel, e) -> onGetChannelResult(handler, channel, e));
            } else {
                getInstance().waitConnected(maxRetry, (e) -> getChannelThen(handler, channelUrl, e));
            }
        }
    }

    public GroupChannel getCachedChannel(String channelUrl) {
        return channelCache.get(channelUrl);
    }

    public ChannelModel getChannelInfo(String channelUrl) {
        Timber.d("getChannelInfo " + channelUrl);
        if (TextUtils.isEmpty(channelUrl)) {
            return null;
        }

        return Iterables.tryFind(channelModels, x -> channelUrlMatches(channelUrl, x)).orNull();
    }

    public boolean isChannelCached(String channelId) {
        return channelCache.containsKey(channelId);
    }

    public User getMyUser2() {
        if (isConnected()) {
            return SendBird.getCurrentUser();
        } else {
            if (getMyUser() != null) {
                return getMyUser();
            } else {
                return null;
            }
        }
    }

    public void updateMyProfileInfo(String nickname, String profileImage, SendBird.UserInfoUpdateHandler handler) {
        DebugLog.logDebugTagged(TAG, "[updateMyProfileInfo] getMyInfo : " + getMyUser2());
        if (getMyUser2() == null) {
            handler.onUpdated(new SendBirdException("user info null", -1));
            return;
        }

        if (nickname == null) {
            handler.onUpdated(new SendBirdException("profileUrl null", -1));
            return;
        }

        if (profileImage == null) profileImage = "";

        String name = FriendListManager.getInstance().getMyUser().getNickName();
        if (TextUtils.isEmpty(name)) {
            if(getMyUser2() == null) return;
            name = getMyUser2().getNickname();
        }

        SendBird.updateCurrentUserInfo(name, UserModel.makeProfileMessage(nickname, profileImage), handler);
    }

    public void updateMyProfileImage(File file, SendBird.UserInfoUpdateHandler handler) {
        if (getMyUser2() == null) {
            handler.onUpdated(new SendBirdException("user info null", -1));
            return;
        }
        Timber.d("[updateMyProfileImage]");
        if (file == null) {
            String nickname = FriendListManager.getInstance().getMyUser().getNickName();
            Timber.d("[updateMyProfileImage] nickname : " + nickname);
            SendBird.updateCurrentUserInfo(TextUtils.isEmpty(nickname) ? getMyUser2().getNickname() : nickname, "", handler);
            return;
        }

        ImageResizer.resize(file.getPath(), 1280, 1280, new ConnectionCallback() {
            @Override
            public void callback(SendBirdException e) {
                if (e != null) {
                    if (handler != null) handler.onUpdated(e);
                    return;
                }

                SendBird.updateCurrentUserInfoWithProfileImage(getMyUser2().getNickname(), file, handler);
            }
        });
    }

    public void leaveChannelById(String channelUrl,
                                 @NonNull GroupChannel.GroupChannelLeaveHandler handler) {

        if(channelUrl != null) {
            loadChannelAsync(channelUrl, (baseChannel, e) -> {
                onLeaveChannelResult(handler, channelUrl, baseChannel, e);
            });
        }
    }

    public void leaveChannel(@NonNull GroupChannel baseChannel,
                             GroupChannel.GroupChannelLeaveHandler handler) {
        String channelUrl = baseChannel.getUrl();
        String customType = baseChannel.getCustomType();
        // 1:1 channels are only hidden, everything else is left.
        if (ChannelModel.isP2PChannel(baseChannel) && !"A".equals(channelUrl) && !"NOTI".equals(channelUrl)
                && !"BUSY_NOTI".equals(channelUrl) && !"DECREE_NOTI".equals(channelUrl)
                && !"WISE_NOTI".equals(channelUrl) && !"LNBZMG_NOTI".equals(channelUrl)
                && customType != null && !"U".equals(customType) && !"US".equals(customType)) {
            baseChannel.hide(true, (e) -> onHideResult(channelUrl, handler, e));
        } else {
            baseChannel.leave((e) -> onLeaveResult(channelUrl, handler, e));
        }
    }

    private void onLeaveResult(String channelUrl, GroupChannel.GroupChannelLeaveHandler handler, SendBirdException e) {
        if (e == null) {
            removeChannel(channelUrl);
        }
        if (handler != null) {
            handler.onResult(e);
        }
    }

    private void onHideResult(String channelUrl, GroupChannel.GroupChannelLeaveHandler handler, SendBirdException e) {
        if (e == null) {
            removeChannel(channelUrl);
        }
        if (handler != null) {
            handler.onResult(e);
        }
    }

    private void onLeaveChannelResult(GroupChannel.GroupChannelLeaveHandler handler, String channelUrl, GroupChannel channel, SendBirdException e) {
        if (e != null) {
            if (handler != null) {
                handler.onResult(e);
            }
            return;
        }
        channel.leave((ex) -> onChannelLeft(handler, channelUrl, channel, ex));
    }

    private void onChannelLeft(GroupChannel.GroupChannelLeaveHandler handler, String channelUrl, GroupChannel channel, SendBirdException e) {
        if (e != null) {
            if (handler != null) {
                handler.onResult(e);
            }
            return;
        }
        MessengerPrefs.getInstance().putBadgeCount(context, "chat", channelUrl, 0);
        ChannelDatabase.getInstance().deleteChannel(context, channel);
        if (handler != null) {
            handler.onResult(e);
        }
    }

    public void createChannel(String channelName, String bgUrl, boolean isPublic, boolean isSearch, List<String> userList, boolean isSuperMode, GroupChannel.GroupChannelCreateHandler handler) {
        GroupChannelParams params = new GroupChannelParams();
        List<String> newUserList = new ArrayList<>();
        String talkId = FriendListManager.getInstance().getMyUser().getTalkId();
        if (userList != null) {
            for (String user : userList) {
                if (!TextUtils.equals(talkId, user)) {
                    newUserList.add(user);
                }
            }
        }
        User user = getMyUser2();
        params.addUserIds(newUserList);
        if (user != null) {
            List<User> operatorList = new ArrayList<>();
            operatorList.add(user);
            params.setOperators(operatorList);
        }
        if (newUserList.size() == 0) {
            params.setDistinct(true).setName("나와의 대화").setCoverUrl("나와의 대화").setData("").setCustomType("CHAT_WITH_ME");
            GroupChannel.createChannel(params, handler);
        } else {
            boolean isDistintc = newUserList.size() == 1;
            String channelType = ChannelModel.makeChannelCustomType(isPublic, isSearch, isDistintc);
            File coverFile = null;
            if (!TextUtils.isEmpty(bgUrl)) {
                try {
                    coverFile = new File(bgUrl);
                } catch (Exception e) {

                }
            }
            params.setDistinct(isDistintc).setName(channelName).setData("").setCustomType(channelType);
            if (!isDistintc & !isSuperMode){
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("nameOption","user_list");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                params.setData(jsonObject.toString());
            }
            if (coverFile != null && coverFile.exists()) {
                params.setCoverImage(coverFile);
                if (getInstance().isConnected()) {
                    GroupChannel.createChannel(params, handler);
                } else {
                    getInstance().waitConnected(maxRetry, new ConnectionCallback() {
                        @Override
                        public void callback(SendBirdException e) {
                            if (e == null) {
                                GroupChannel.createChannel(params, handler);
                            } else {
                                if (handler != null) handler.onResult(null, e);
                            }
                        }
                    });
                }
            } else {
                if (bgUrl == null) bgUrl = "";
                params.setCoverUrl(bgUrl);
                if (getInstance().isConnected()) {
                    GroupChannel.createChannel(params, handler);
                } else {
                    getInstance().waitConnected(maxRetry, new ConnectionCallback() {
                        @Override
                        public void callback(SendBirdException e) {
                            if (e == null) {
                                GroupChannel.createChannel(params, handler);
                            } else {
                                if (handler != null) handler.onResult(null, e);
                            }
                        }
                    });
                }
            }
        }
    }

    public static void createChannelWithUsers(List<String> userList, GroupChannel.GroupChannelCreateHandler handler) {
        List<String> newUserList = new ArrayList<>();
        String talkId = FriendListManager.getInstance().getMyUser().getTalkId();
        if (userList != null) {
            for (String user : userList) {
                if (!TextUtils.equals(talkId, user)) {
                    newUserList.add(user);
                }
            }
        }
        if (newUserList.size() == 0) {
            GroupChannel.createChannelWithUserIds(newUserList, true, "나와의 대화", "", "", "CHAT_WITH_ME", handler);
        } else {
            boolean isDistintc = newUserList.size() == 1;
            if (getInstance().isConnected()) {
                GroupChannel.createChannelWithUserIds(newUserList, isDistintc, "", "", "", "", handler);
            } else {
                getInstance().waitConnected(maxRetry, new ConnectionCallback() {
                    @Override
                    public void callback(SendBirdException e) {
                        if (e == null) {
                            GroupChannel.createChannelWithUserIds(newUserList, isDistintc, "", "", "", "", handler);
                        } else {
                            if (handler != null) handler.onResult(null, e);
                        }
                    }
                });
            }
        }
    }

    public void getChannelMetaData(ChatScreenContext context, GroupChannel groupChannel, BaseChannel.MetaDataHandler handler) {
        if (metaDataKeys == null) {
            metaDataKeys = new ArrayList<>();
            metaDataKeys.add("notice");
            metaDataKeys.add("notice_info");
        }
        if (isConnected()) {
            groupChannel.getMetaData(metaDataKeys, new BaseChannel.MetaDataHandler() {
                @Override
                public void onResult(Map<String, String> map, SendBirdException e) {
                    handler.onResult(map, e);
                }
            });
        } else {
            context.getGphManager().setEnabled(false);
            waitConnected(maxRetry, new ConnectionCallback() {
                @Override
                public void callback(SendBirdException e) {
                    if (e == null) {
                        groupChannel.getMetaData(metaDataKeys, new BaseChannel.MetaDataHandler() {
                            @Override
                            public void onResult(Map<String, String> map, SendBirdException e) {
                                handler.onResult(map, e);
                            }
                        });
                    } else {
                        handler.onResult(null, e);
                    }
                }
            });
        }
    }

    public void deleteChannelMetaData(ChatScreenContext context, GroupChannel groupChannel, String key, BaseChannel.DeleteMetaDataHandler handler) {
        groupChannel.deleteMetaData(key, handler);
    }

    public void removeNotice(ChatScreenContext context, GroupChannel groupChannel, String noticeId, GroupChannel.GroupChannelUpdateHandler handler) {
        if (TextUtils.isEmpty(noticeId))
            return;
        String noticeData = groupChannel.getData();
        if (TextUtils.isEmpty(noticeData)) {
            return;
        }
        JSONObject json = null;
        try {
            json = new JSONObject(noticeData);
        } catch (JSONException e) {

            return;
        }
        if (json.isNull("noti_list")) {
            return;
        }
        JSONArray notiList = null;
        try {
            notiList = json.getJSONArray("noti_list");
        } catch (JSONException e) {
            return;
        }

        if (notiList != null) {
            if (notiList.length() <= 0) {
                return;
            }
            if (noticeId != null) {
                for (int i = 0; i < notiList.length(); i++) {
                    try {
                        JSONObject item = notiList.getJSONObject(i);
                        if (item.get("notice_id").equals(noticeId)) {
                            notiList.remove(i);
                            break;
                        }
                    } catch (JSONException e) {

                    }
                }
            }
        }
        if (notiList != null) {
            try {
                if (notiList.length() > 0) {
                    json.put("noti_list", notiList);
                }
            } catch (JSONException e) {
                return;
            }
            GroupChannelParams param = new GroupChannelParams();
            param.setData(json.toString());
            groupChannel.updateChannel(param, handler);
        }

    }

    public void addNotice(GroupChannel groupChannel, JSONObject noticeJson, String noticeId, GroupChannel.GroupChannelUpdateHandler handler) {
        String noticeData = groupChannel.getData();
        JSONObject json = null;
        if (TextUtils.isEmpty(noticeData)) {
            json = new JSONObject();
        } else {
            try {
                json = new JSONObject(noticeData);
            } catch (JSONException e) {
                json = new JSONObject();
            }
        }

        JSONArray notiList = null;
        if (json.isNull("noti_list")) {
            notiList = new JSONArray();
        } else {
            try {
                notiList = json.getJSONArray("noti_list");
            } catch (JSONException e) {
                notiList = new JSONArray();
            }
        }

        if (notiList != null && noticeJson != null) {
            if (noticeId != null) {
                for (int i = 0; i < notiList.length(); i++) {
                    try {
                        JSONObject item = notiList.getJSONObject(i);
                        if (item.get("notice_id").equals(noticeId)) {
                            notiList.remove(i);
                            break;
                        }
                    } catch (JSONException e) {

                    }
                }
            }
            notiList.put(noticeJson);
        }

        if (notiList != null && notiList.length() > 0) {
            try {
                json.put("noti_list", notiList);
            } catch (JSONException e) {
                return;
            }
            GroupChannelParams param = new GroupChannelParams();
            param.setData(json.toString());
            groupChannel.updateChannel(param, handler);
        }
    }

    public void addNoticeInfo(ChatScreenContext context, GroupChannel groupChannel, String key, String value, String title, String noticeId, BaseChannel.MetaDataHandler handler) {
        if (metaDataKeys == null) {
            metaDataKeys = new ArrayList<>();
            metaDataKeys.add("notice");
            metaDataKeys.add("notice_info");
        }
        context.getGphManager().setEnabled(false);
        groupChannel.getMetaData(metaDataKeys, new BaseChannel.MetaDataHandler() {
            @Override
            public void onResult(Map<String, String> map, SendBirdException sendBirdException) {
                context.getGphManager().setEnabled(true);
                if (sendBirdException != null) {
                    handler.onResult(null, sendBirdException);
                    return;
                }

                String info = value;
                if (!TextUtils.isEmpty(title)) {
                    try {
                        JSONObject infoJson = new JSONObject(value);
                        infoJson.put("title", title);
                        info = infoJson.toString();
                    } catch (JSONException e) {

                    }
                }

                Map<String, String> newMap = new HashMap<>();
                newMap.put(key, info);
                groupChannel.updateMetaData(newMap, handler);
            }
        });
    }

    public void updateNoticeInfo(ChatScreenContext context, GroupChannel groupChannel, String key, String value, String title, ChatNotiAdapter.ChatNotiItemModel noticeItemModel, BaseChannel.MetaDataHandler handler) {
        if (metaDataKeys == null) {
            metaDataKeys = new ArrayList<>();
            metaDataKeys.add("notice");
            metaDataKeys.add("notice_info");
        }
        context.getGphManager().setEnabled(false);
        groupChannel.getMetaData(metaDataKeys, new BaseChannel.MetaDataHandler() {
            @Override
            public void onResult(Map<String, String> map, SendBirdException sendBirdException) {
                context.getGphManager().setEnabled(true);
                if (sendBirdException != null || noticeItemModel == null) {
                    handler.onResult(null, sendBirdException);
                    return;
                }

                Map<String, String> newMap = new HashMap<>();
                newMap.put(key, value);
                if (map.containsKey(key) && !TextUtils.isEmpty(title)) {
                    try {
                        JSONObject infoJson = new JSONObject(value);
                        infoJson.put("title", title);
                        newMap.put(key, infoJson.toString());
                    } catch (JSONException e) {

                    }
                }
                groupChannel.updateMetaData(newMap, handler);
            }
        });
    }

    public void sendUserMessage(GroupChannel groupChannel, String message, String data, String customType, @NonNull BaseChannel.SendUserMessageHandler sendUserMessageHandler) {
        UserMessageParams params = buildUserMessageParams(groupChannel, message, data, customType, false);

        waitForConnection(maxRetry).filter(o -> {
            return isChannelPresent(groupChannel, o);
        }).subscribe(aLong -> {
            logWaitCount(aLong);
        }, err -> {
            onSendConnectFail(sendUserMessageHandler, err);
        }, () -> {
            sendWhenConnected(groupChannel, params, sendUserMessageHandler);
        });

    }

    public class UserMessageInfo {
        final GroupChannel channel;
        final UserMessageParams params;

        String message;

        UserMessageInfo(GroupChannel channel, UserMessageParams params) {
            this.channel = channel;
            this.params = params;
        }

        UserMessageInfo(GroupChannel channel, String message, BaseMessageData data, String customType, long replyId) {
            this.channel = channel;

            if (ChannelModel.isPrivacyChannel(channel)) {
                final UserMessageBuilder builder = new UserMessageBuilder(channel);
                builder.setData(data.toJson());
                // Stickers keep their plain text; other messages are encrypted.
                if (!"STICKER".equals(customType)) {
                    builder.update(message).encode();
                    params = new UserMessageParams(builder.toTitle());
                    this.message = builder.toTitle();
                } else {
                    builder.encode();
                    params = new UserMessageParams(message);
                    this.message = message;
                }

                params.setData(builder.toJson());
            } else {
                params = new UserMessageParams(message);
                params.setData(data.toJson());
            }

            if (replyId > 0) {
                params.setParentMessageId(replyId);
            }

            params.setCustomType(customType);
        }
    }

    private int maxQueueSize = 20;
    List<UserMessageInfo> messageQueue = new ArrayList<>(maxQueueSize / 2);

    public void queueUserMessage(GroupChannel channel, UserMessageParams params) {
        messageSubject.onNext(new UserMessageInfo(channel, params));
    }

    public void queueUserMessageWithData(GroupChannel channel, String message, BaseMessageData data, String customType, long replyId) {
        Timber.d("sendUserMessageQueue " + message);
        messageSubject.onNext(new UserMessageInfo(channel, message, data, customType, replyId));
    }

    // sends a copy of a message (its text, data and custom type) to another channel, as the reply forwarder does
    public void sendUserMessageWithData(GroupChannel channel, BaseMessage message, float fontSize) {
        sendUserMessage(channel, message.getMessage(), message.getData(), message.getCustomType(), (sent, e) -> {
        });
    }

    public void sendUserMessageToNewChannel(UserMessage message, @NonNull BaseChannel.SendUserMessageHandler sendUserMessageHandler) {
        createChannel("", "", false, false, null, false, (channel, e) -> {
            if (e == null) {
                if (channel != null) {
                    channel.sendUserMessage(message.getMessage(), sendUserMessageHandler);
                }
            } else {
                sendUserMessageHandler.onSent(null, e);
            }
        });
    }

    public void sendFileMessageToNewChannel(FileMessage message, @NonNull BaseChannel.SendFileMessageHandler sendFileMessageHandler) {
        createChannel("", "", false, false, null, false, (groupChannel, e) -> {
            if (e == null) {
                if (groupChannel != null) {
                    sendFileMessage(groupChannel, message, sendFileMessageHandler);
                }
            } else {
                sendFileMessageHandler.onSent(null, e);
            }
        } );
    }

    public void updateUserMessage(@NonNull GroupChannel groupChannel, String message, BaseMessage baseMessage, boolean isDelete, @NonNull BaseChannel.UpdateUserMessageHandler updateUserMessageHandler) {
        UserMessageParams userMessageParams = buildUserMessageParams(groupChannel, message, baseMessage.getData(), baseMessage.getCustomType(), isDelete);
        groupChannel.updateUserMessage(baseMessage.getMessageId(), userMessageParams, updateUserMessageHandler);
    }

    public void updateFileMessage(@NonNull GroupChannel groupChannel, String message, BaseMessage baseMessage, boolean isDelete, @NonNull BaseChannel.UpdateFileMessageHandler updateFileMessageHandler) {
        FileMessageParams fileMessageParams = buildFileMessageParams(groupChannel, message, baseMessage.getData(), baseMessage.getCustomType(), isDelete);
        groupChannel.updateFileMessage(baseMessage.getMessageId(), fileMessageParams, updateFileMessageHandler);
    }

    public String getPendingId() {
        return pendingId;
    }

    public void setPendingId(String channelId) {
        pendingId = channelId;
    }

    public boolean hasFinishedMeta(BaseMessage message) {
        if (message == null) return false;

        List<MessageMetaArray> messageMetas = message.getAllMetaArrays();

        if (messageMetas.isEmpty()) {
            return false;
        }
        for (MessageMetaArray metaArray : messageMetas) {
            if (metaArray.getKey().equals("isFinished")) {
                return true;
            }
        }

        return false;
    }

    public int countMetaValues(BaseMessage baseMessage, String metaKey) {
        List valueList = getMetaValues(baseMessage, metaKey);

        if (valueList == null) {
            return 0;
        }

        return valueList.size();
    }

    public List<String> getMetaKeys(BaseMessage baseMessage) {
        if (baseMessage == null) return null;

        if (baseMessage.getAllMetaArrays().isEmpty()) {
            return null;
        }
        List<String> resultList = new ArrayList<>();
        for (MessageMetaArray metaArray : baseMessage.getAllMetaArrays()) {
            resultList.add(metaArray.getKey());
        }
        return resultList;
    }

    public List<String> getMetaValues(BaseMessage baseMessage, String metaKey) {
        if (baseMessage == null || baseMessage.getAllMetaArrays().isEmpty()) {
            return null;
        }

        for (MessageMetaArray metaArray : baseMessage.getAllMetaArrays()) {
            if (metaArray.getKey().equals(metaKey)) {
                return metaArray.getValue();
            }
        }

        return null;
    }

    public int countMetaForKeys(BaseMessage message, JSONArray keys) {
        if (keys == null) return 0;
        if (keys.length() == 0) return 0;
        if (message == null) return 0;

        List<MessageMetaArray> metaArrays = message.getAllMetaArrays();

        if (message.getAllMetaArrays().isEmpty()) {
            return 0;
        }

        int result = 0;
        for(int i = 0; i < keys.length(); i++) {
            final String metaKey = keys.optString(i);

            for(MessageMetaArray meta : metaArrays) {
                if(meta.getKey().equals(metaKey)) {
                    result += meta.getValue().size();
                    break;
                }
            }
        }

        return result;
    }

    public UserMessage findVoteMessage(Context context, String channelUrl, String messageId) {
        List<BaseMessage> currentList = ChatMessageCache.loadLatestMessages(context, channelUrl);
        ArrayList<UserMessage> voteList = new ArrayList<>();
        ArrayList<UserMessage> closedVoteList = new ArrayList<>();

        for(BaseMessage m : currentList) {
            if(m instanceof UserMessage) {
                UserMessage um = (UserMessage) m;

                if(TextUtils.equals(um.getCustomType(), "VOTE")) {
                    voteList.add(um);
                } else if(TextUtils.equals(um.getCustomType(), "CLOSED_VOTE")) {
                    closedVoteList.add(um);
                }
            }
        }

        try {
            for(UserMessage vote : voteList) {
                for(UserMessage close : closedVoteList) {
                    JSONObject jsonObject = new JSONObject(close.getData());
                    String voteMessageId = String.valueOf(vote.getMessageId());
                    String closeMessageId = jsonObject.optString("messageId");

                    if(TextUtils.equals(voteMessageId, closeMessageId) && TextUtils.equals(messageId, closeMessageId)) {
                        return vote;
                    }
                }
            }
        } catch (JSONException e) {
        }

        return null;
    }

    public boolean isVoteOpen(Context context, String channelUrl, String messageId) {
        List<BaseMessage> cachedMessages = ChatMessageCache.loadLatestMessages(context, channelUrl);
        ArrayList<UserMessage> voteList = new ArrayList<>();
        ArrayList<UserMessage> closedVoteList = new ArrayList<>();

        for(BaseMessage m : cachedMessages) {
            if(m instanceof UserMessage) {
                UserMessage um = (UserMessage) m;

                if(TextUtils.equals(um.getCustomType(), "VOTE")) {
                    voteList.add(um);
                } else if(TextUtils.equals(um.getCustomType(), "CLOSED_VOTE")) {
                    closedVoteList.add(um);
                }
            }
        }

        try {
            for(UserMessage vote : voteList) {
                for(UserMessage close : closedVoteList) {
                    JSONObject jsonObject = new JSONObject(close.getData());
                    String voteMessageId = String.valueOf(vote.getMessageId());
                    String closeMessageId = jsonObject.optString("messageId");

                    if(TextUtils.equals(voteMessageId, closeMessageId) && TextUtils.equals(voteMessageId, messageId)) {
                        return false;
                    }
                }
            }
        } catch (JSONException e) {
        }

        return true;
    }

    public String makeConnectionToken(Context context) {
        String talkId = FriendListManager.getInstance().getMyUser().getTalkId();

        if (TextUtils.isEmpty(talkId))
            return "";
        long timeUnit = System.currentTimeMillis() / 1000000L;
        String strToHash = talkId + context.getPackageName() + timeUnit;
        String result = "";
        try {
            result = sha1Hex(strToHash);
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            DebugLog.logException(e);
        }
        return result;
    }

    public boolean isEmptyGroup(GroupChannel channel) {
        if (channel.getCustomType().equals("CHAT_WITH_ME")) {
            return false;
        }

        if (channel.getMemberCount() > 1) {
            return false;
        }

        if (!TextUtils.isEmpty(getChannelName(channel.getUrl())))
            return false;

        return true;
    }

    public String getChannelName(String channelUrl) {
        if (!channelCache.containsKey(channelUrl)) {
            return null;
        }
        return channelCache.get(channelUrl).getName();
    }

    public void putSelfUser() {
        userCache.put(FriendListManager.getInstance().getMyTalkId(), SendBird.getCurrentUser());
    }
    public void putSelfOrgUser() {
        orgUserCache.put(FriendListManager.getInstance().getMyTalkId(), SendBird.getCurrentUser());
    }

    Map<String, User> userCache = new HashMap<>();
    Map<String, User> orgUserCache = new HashMap<>();

    public User getUser(Context context, String talkId) {
        return userCache.get(talkId);
    }

    public void loadUsers(Context context, List<String> userList, ConnectionCallback callback) {
        if (isConnected()) {
            List<String> newList = new ArrayList<>();
            for (String user : userList) {
                if (!userCache.containsKey(user)) {
                    newList.add(user);
                }
            }
            if (newList.size() == 0) {
                if (callback != null) callback.callback(null);
            } else {
                UserListQuery query = SendBird.createUserListQuery(newList);

                loadUserListPage(query, callback);
            }
        } else {
            waitConnected(maxRetry, new ConnectionCallback() {
                @Override
                public void callback(SendBirdException e) {
                    if (e != null) {
                        if (callback != null) callback.callback(e);
                        return;
                    }
                    loadUsers(context, userList, callback);
                }
            });
        }
    }

    final void loadUserListPage(UserListQuery query, ConnectionCallback callback) {
        if (query.hasNext()) {
            query.next(new UserListQuery.UserListQueryResultHandler() {
                @Override
                public void onResult(List<User> list, SendBirdException e) {
                    if (list != null) {
                        for (User user : list) {
                            if (!userCache.containsKey(user.getUserId())) {
                                userCache.put(user.getUserId(), user);
                            }
                        }
                    }
                    loadUserListPage(query, callback);
                }
            });
        } else {
            if (callback != null) callback.callback(null);
        }
    }

    public List<String> getTalkIdsNotCached(Context context) {
        List friends = FriendListManager.getInstance().getFriends(context);
        List<String> talkIds = new ArrayList<>();
        if (friends.size() != 0) {
            for (UserModel friend : (List<UserModel>) friends) {
                if (!userCache.containsKey(friend.getTalkId())) {
                    talkIds.add(friend.getTalkId());
                }
            }
        }

        return talkIds;
    }

    public String getProfileMessage(UserModel model) {
        if (TextUtils.isEmpty(model.getTalkId())) {
            return model.getProfileMessage();
        } else {
            if (userCache.containsKey(model.getTalkId())) {
                User user = userCache.get(model.getTalkId());
                String profileMessage = user.getMetaData("sm");
                if (!TextUtils.isEmpty(profileMessage)) {
                    return profileMessage;
                }
            }

            return model.getProfileMessage();
        }
    }

    public void loadUserQuery(UserListQuery query, ConnectionCallback callback) {
        if (query == null) return;
        if (query.hasNext()) {
            query.next(new UserListQuery.UserListQueryResultHandler() {
                @Override
                public void onResult(List<User> list, SendBirdException e) {
                    if (list != null) {
                        for (User user : list) {
                            User mapUser;
                            if (userCache.containsKey(user.getUserId())) {
                                mapUser = userCache.get(user.getUserId());
                                if (TextUtils.isEmpty(mapUser.getProfileUrl()) && !TextUtils.isEmpty(user.getProfileUrl())) {
                                    userCache.put(user.getUserId(), user);
                                }
                            } else {
                                userCache.put(user.getUserId(), user);
                            }
                        }
                    }
                    loadUserQuery(query, callback);
                }
            });
        } else {
            if (callback != null) callback.callback(null);
        }
    }

    public String getOrgProfileMessage(OrganizationUserModel model) {
        if (TextUtils.isEmpty(model.getTalkID())) {
            return model.getContent();
        } else {
            if (orgUserCache.containsKey(model.getTalkID())) {
                User user = orgUserCache.get(model.getTalkID());
                String profileMessage = user.getMetaData("csm");
                if (!TextUtils.isEmpty(profileMessage)) {

                    return profileMessage;
                }
            }
            return model.getContent();
        }
    }

    public void fetchNoteChannels(CustomWebView webView, String callBackFunction, String action, Context context, boolean isPagination, GroupChannelListQuery.GroupChannelListQueryResultHandler handler) {
        if (noteListQuery == null || noteListQuery.isLoading()) {
            if (noteListQuery == null) {
                Timber.d("noteQuery == null");
            } else {
                Timber.d("noteQyery.isLoading");
            }
            return;
        }

        if (!noteListQuery.hasNext()){
            Timber.d("!mQuery.hasNext");
            return;
        }

        noteListQuery.next((list, e) -> {
            if (e != null) {
                if (handler != null) handler.onResult(list, e);
                return;
            }
            String json = buildNoteJson(context, noteListQuery.hasNext(), list);
            webView.evaluateJavascript(callBackFunction + "(" + JSONObject.quote(json) + ")", null);
        });
    }

    public void fetchNoteChannelsNext(GroupChannelListQuery.GroupChannelListQueryResultHandler handler) {
        if (noteListQuery == null || noteListQuery.isLoading()) {
            if (noteListQuery == null) {
                Timber.d("noteQuery == null");
            } else {
                Timber.d("noteQyery.isLoading");
            }
            return;
        }

        if (!noteListQuery.hasNext()){
            DebugLog.logDebug("!mQuery.hasNext");
            return;
        }

        noteListQuery.next((list, e) -> handler.onResult(list, e));
    }

    boolean hasNoChannels() {
        return (channelModels.size() == 0);
    }

    public void setPinAt(ChannelModel channelModel) {
        long pinAt = channelModel.getPinAt();
        if (channelModel.getPinAt() > 0) {
            pinAtMap.put(channelModel.getChannelUrl(), pinAt);
        } else {
            pinAtMap.remove(channelModel.getChannelUrl());
        }

        ChannelDatabase.getInstance().updateTimestamp(context, channelModel.getChannelUrl(), pinAt);
    }

    public int getPinnedCount() {
        return pinAtMap.size();
    }

    void saveChannel(GroupChannel channel) {
        addOrUpdateChannel(channel);
        ChannelDatabase.getInstance().upsertChannel(context, channel);
    }

    void removeChannelFromList(GroupChannel cm) {
        removeChannelByUrl(cm.getUrl());
    }

    void removeChannelByUrl(String url) {
        synchronized (lock) {
            if (channelCache.containsKey(url)) {
                Iterator<ChannelModel> itr = channelModels.iterator();
                while (itr.hasNext()) {
                    if (itr.next().getChannelUrl().equals(url)) {
                        itr.remove();
                        break;
                    }
                }

                channelCache.remove(url);
            }
        }
    }

    public void removeChannel(String url) {
        removeChannelByUrl(url);

        if (pinAtMap.containsKey(url)) {
            pinAtMap.remove(url);
        }

        ChatMessageCache.deleteChannelMeta(context, url);
        ChatMessageCache.deleteChannelMessages(context, url);

        ChannelDatabase.getInstance().deleteChannelsByKey(context, url);
        ChannelDatabase.getInstance().deleteChannelByUrl(context, url);
    }

    private void addGroupChannels(List<GroupChannel> ls) {
        synchronized (lock) {
            for (GroupChannel channel : ls) {
                if (isChannelCached(channel.getUrl()))
                    removeChannelFromList(channel);

                channelCache.put(channel.getUrl(), channel);

                long pinAt = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? pinAtMap.getOrDefault(channel.getUrl(), 0L) : (channel.getUrl() == null ? 0 : pinAtMap.containsKey(channel.getUrl()) ? pinAtMap.get(channel.getUrl()) : 0L);
                channelModels.add(new ChannelModel(channel, pinAt));
            }
        }
    }

    private void addOrUpdateChannel(GroupChannel channel) {
        synchronized (lock) {
            long pinAt = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? pinAtMap.getOrDefault(channel.getUrl(), 0L) : (channel.getUrl() == null ? 0 : pinAtMap.containsKey(channel.getUrl()) ? pinAtMap.get(channel.getUrl()) : 0L);
            if (channelCache.containsKey(channel.getUrl())) {
                if (pinAt > 0) {
                    for (ChannelModel model : channelModels) {
                        if (channel.getUrl().equals(model.getChannelUrl())) {
                            model.setPinAt(pinAt);
                            break;
                        }
                    }
                }
            } else {
                channelCache.put(channel.getUrl(), channel);
                channelModels.add(new ChannelModel(channel, pinAt));
            }
        }
    }

    void updateChannelEntry(GroupChannel channel) {
        removeChannelFromList(channel);
        saveChannel(channel);
    }

    void removeChannels(List<GroupChannel> ls) {
        addGroupChannels(ls);

        ChannelDatabase.getInstance().upsertChannels(context, ls);
    }

    private static boolean channelUrlMatches(String channelUrl, ChannelModel channel) {
        return channelUrl.equals(channel.getChannelUrl());
    }

    private void sortChannels() {

        if (channelModels.isEmpty()) return;

        synchronized (lock) {
            Collections.sort(channelModels, pinOrdering.reverse());
            movePinnedChannelsToTop();
        }
    }

    public String sha256Hex(final byte[] bytes) {
        try {
            final MessageDigest d = MessageDigest.getInstance("SHA-256");
            d.update(bytes);
            return toHexString(d.digest());
        } catch (NoSuchAlgorithmException ex) {
            return null;
        }
    }

    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    public void notifyNewMessage(GroupChannel groupChannel, UserMessage userMessage, boolean isNonRelease) {
        MessengerPrefs.getInstance().putBadgeCount(context, "chat", groupChannel.getUrl(), groupChannel.getUnreadMessageCount());
        String message_text = userMessage.getMessage();
        if (isNonRelease) {
            message_text = PrivacyMessageHelper.getInstance().decryptMessage(groupChannel, userMessage);
        }
        FirebaseMessagingService.showChatNotification(context, groupChannel.getUrl(), groupChannel.getCustomType(),
                FirebaseMessagingService.formatMessage(userMessage.getSender().getUserId(), userMessage.getSender().getNickname(), message_text),
                groupChannel.getUnreadMessageCount());

    }

    private void onGetChannel(GroupChannel.GroupChannelGetHandler handler, GroupChannel baseChannel, SendBirdException e) {
        if (e != null) {
            handler.onResult(null, e);

            DebugLog.logException(e);
        } else {
            if (!isPrivateType(baseChannel.getCustomType())) {
                updateChannel(baseChannel);
                handler.onResult(baseChannel, null);

            }
        }
    }

    private void getChannelThen(GroupChannel.GroupChannelGetHandler handler, String channelUrl, SendBirdException e) {
        if (e != null) {
            handler.onResult(null, e);
        } else {
            GroupChannel.getChannel(channelUrl, (baseChannel, ex) -> onGetChannel(handler, baseChannel, ex));
        }
    }

    private void onGetChannelResult(GroupChannel.GroupChannelGetHandler handler, GroupChannel baseChannel, SendBirdException e) {
        if (e != null) {
            handler.onResult(null, e);

            DebugLog.logException(e);
        } else {
            if (!isPrivateType(baseChannel.getCustomType())) {
                updateChannel(baseChannel);
                handler.onResult(baseChannel, null);
            }

        }
    }

    public void reloadChannelList(OnChannelListUpdateHandler handler) {
        createChannelListQuery(20);
        loadNextChannelPage(handler);
    }

    private void onChannelListQueried(List<GroupChannel> list, SendBirdException e) {
        if (e != null) {
            RxBus.getInstance().post(new Event<>(EventCodes.EventType.CHANNEL_LIST_UPDATED, false));
            return;
        }

        channelListSubject.onNext(new GroupChannelListInfo(list, null, true, channelListQuery.hasNext(), null));

        if (channelListQuery.hasNext()) {
            loadNextChannelPage(null);
        }
    }

    public boolean isPrivateType(String type) {
        return (TextUtils.equals("M", type) || TextUtils.equals("CM", type));
    }

    void handleChannelListUpdate(GroupChannelListInfo info) {

        if (info.festchAll) {

            List<GroupChannel> fetchUpdate = new ArrayList<>(info.updateList);

            for (GroupChannel channel : info.updateList) {
                if (!isChannelCached(channel.getUrl()) && !channel.getCustomType().equals("OC") && channel.getLastMessage() == null) {

                    if (ChannelModel.isValidPrivacyChannel(channel)) {

                        long unixTime = channel.getMyLastRead();

                        Timber.d(" fetchall getMyLastRead : " + channel.getName() + " " + unixTime);
                    } else {
                        fetchUpdate.remove(channel);
                    }
                }
            }

            if (fetchUpdate.size() > 0) {
                addGroupChannels(fetchUpdate);

                Timber.d("loadMyGroupChannels sendEvent " + channelModels.size());

                RxBus.getInstance().post(new Event<>(EventCodes.EventType.CHANNEL_LIST_UPDATED, false));

                ChannelDatabase.getInstance().upsertChannels(context, fetchUpdate);
            }
        } else {
            List<GroupChannel> updateList = new ArrayList<>(info.updateList);
            List<String> deleteList = new ArrayList<>(info.deleteList);

            for (GroupChannel channel : info.updateList) {
                Member.MemberState state = channel.getMyMemberState();

                if (state == Member.MemberState.JOINED) {
                    if (channel.isHidden()) {
                        updateList.remove(channel);
                        deleteList.add(channel.getUrl());
                    } else {
                        if (isChannelCached(channel.getUrl()) || channel.getCustomType().equals("OC")) {
                        } else if (channel.getLastMessage() != null) {

                        } else {
                            if (ChannelModel.isValidPrivacyChannel(channel)) {
                                long unixTime = channel.getMyLastRead();

                                Timber.d("getMyLastRead : " + channel.getName() + " " + unixTime);
                                if (unixTime <= 0) {
                                    updateList.remove(channel);
                                }
                            } else {
                                updateList.remove(channel);
                            }
                        }
                    }
                } else {
                    updateList.remove(channel);
                }
            }

            if (updateList.size() > 0) {

                removeChannels(updateList);

                Timber.d("Delete Messages start ");
                ChannelDatabase.getInstance().deletePrivacyChannelMessages(context, updateList);
            }

            for (String key : deleteList) {
                removeChannel(key);
            }
        }

        if (!TextUtils.isEmpty(info.nextToken)) {
            MessengerPrefs.getInstance().setStringI(context, info.nextToken);
        }

        if (!info.hasMore) {
            sortChannels();

            if (info.festchAll) {
                String token = MessengerPrefs.getInstance().getStringI(context);
                fetchChannelChangeLogs(token);
            } else {
                RxBus.getInstance().post(new Event<>(EventCodes.EventType.CHANNEL_LIST_UPDATED, true));
            }
        }
    }

    private void onChannelChangeLogs(List<GroupChannel> updatedGroupChannels, List<String> deletedGroupChannelUrls, boolean hasMore, String nextToken, SendBirdException e) {
        if (e != null) {
            RxBus.getInstance().post(new Event<>(EventCodes.EventType.CHANNEL_LIST_UPDATED, false));

            return;
        }

        channelListSubject.onNext(new GroupChannelListInfo(updatedGroupChannels, deletedGroupChannelUrls, false, hasMore, nextToken));

        Timber.d("getMyChannelChangeLogs onResult  ( 업데이트 채널 " + updatedGroupChannels.size() + " ) 삭제된 채널 ( " + deletedGroupChannelUrls.size() + " )");

        if (hasMore) {
            fetchChannelChangeLogs(nextToken);
        }
    }

    public class GroupChannelInfo {
        int state = 0;
        final EventCodes.ChannelEvent.Kind type;
        final GroupChannel channel;
        final List<BaseMessage> updatedMessages;
        final List<Long> deletedMessageIds;
        final boolean hasMore;
        final String nextToken;

        public GroupChannelInfo(EventCodes.ChannelEvent.Kind type, GroupChannel channel, List<BaseMessage> updatedMessages, List<Long> deletedMessageIds, boolean hasMore, String nextToken) {
            this.type = type;
            this.channel = channel;
            this.updatedMessages = updatedMessages;
            this.deletedMessageIds = deletedMessageIds;
            this.hasMore = hasMore;
            this.nextToken = nextToken;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }

    void handleChannelMessageUpdate(GroupChannelInfo info) {

        if (info.type.equals(EventCodes.ChannelEvent.Kind.RECEIVE_PREV)) {
            final long oldestMessageTime = Long.valueOf(info.nextToken);
            if (info.updatedMessages == null || info.updatedMessages.isEmpty()) return;

            List<BaseMessage> messages = new ArrayList<>();

            boolean singlePage = info.updatedMessages.get(0).getCreatedAt() <= oldestMessageTime;

            if (!singlePage) {
                messages.addAll(info.updatedMessages);
                for(BaseMessage item : info.updatedMessages) {
                    if(ChannelModel.isP2PChannel(info.channel) && !ChannelModel.isGuestChannel(info.channel) && isUserJoinMessage(item)) messages.remove(item);
                }
            } else {
                // Only keep the messages newer than the already cached ones.
                for (int i = info.updatedMessages.size() - 1; i >= 0; i--) {
                    BaseMessage message = info.updatedMessages.get(i);
                    if (message.getCreatedAt() <= oldestMessageTime) {
                        break;
                    }

                    if(!ChannelModel.isP2PChannel(info.channel) || ChannelModel.isGuestChannel(info.channel) || !isUserJoinMessage(message)) {
                        messages.add(0, message);
                    }
                }
            }

            if (messages.size() > 0) {
                ChatMessageCache.saveMessages(context, info.channel.getUrl(), messages);

                PublishEventBus.getInstance().post(new Event<>(EventCodes.EventType.CHANNEL_MESSAGES, new EventCodes.ChannelEvent(info.type, info.channel, messages, null, info.getState())));
            }

            if (info.channel.getUnreadMessageCount() <= 0) {
                PublishEventBus.getInstance().post(new Event<>(EventCodes.EventType.MESSAGES_READ, true));

                return;
            }
        } else if (info.type.equals(EventCodes.ChannelEvent.Kind.RECEIVE_NEXT)) {
            final long maxTimeStamp = Long.valueOf(info.nextToken);
            if (info.updatedMessages == null || info.updatedMessages.isEmpty()) return;

            if (maxTimeStamp > 0)
                ChatMessageCache.setLoadTimeStamp(context, info.channel.getUrl(), maxTimeStamp);
            List<BaseMessage> messages = new ArrayList<>();
            messages.addAll(info.updatedMessages);
            for(BaseMessage item : info.updatedMessages) {
                if(ChannelModel.isP2PChannel(info.channel) && !ChannelModel.isGuestChannel(info.channel) && isUserJoinMessage(item)) {
                    messages.remove(item);
                }
            }

            if (messages.size() > 0) {
                ChatMessageCache.saveMessages(context, info.channel.getUrl(), messages);

                PublishEventBus.getInstance().post(new Event<>(EventCodes.EventType.CHANNEL_MESSAGES, new EventCodes.ChannelEvent(info.type, info.channel, messages, null, info.getState())));
            }

            if (info.channel.getUnreadMessageCount() <= 0) {
                return;
            }
        } else {

            for (BaseMessage message : info.updatedMessages) {
                ChatMessageCache.updateMessage(context, info.channel.getUrl(), message);
            }

            for (Long messageId : info.deletedMessageIds) {
                ChatMessageCache.deleteMessage(context, info.channel.getUrl(), messageId);
            }

            Timber.d("Message changelog new token: " + info.nextToken + " " + info.channel.getUrl());

            if (!TextUtils.isEmpty(info.nextToken)) {
                ChatMessageCache.setLogToken(context, info.channel.getUrl(), info.nextToken);
            }

            if (info.updatedMessages.isEmpty() && info.deletedMessageIds.isEmpty()) return;

            PublishEventBus.getInstance().post(new Event<>(EventCodes.EventType.CHANNEL_MESSAGES, new EventCodes.ChannelEvent(info.type, info.channel, info.updatedMessages, info.deletedMessageIds, info.getState())));
            return;
        }

        info.channel.markAsRead();
    }

    private void loadChannelsFromDb(String query, SQLiteDatabase db) {
        try (Cursor c = db.rawQuery(query, null)) {
            if (c != null) {
                c.moveToFirst();
                int count = c.getCount();

                if (count > 0 && !channelListLoaded)
                    channelListLoaded = true;

                for (int i = 0; i < count; i++) {
                    byte[] serialized = c.getBlob(c.getColumnIndex(CH_COLUMN_SBD_GROUP_CHANNEL));
                    Long pinAt = c.getLong(c.getColumnIndex(CH_COLUMN_PIN_AT));

                    if (serialized != null) {
                        try {
                            byte[] decrypted;
                            if (ReflectiveConfig.useSecureBox) {
                                if (SboxManager.getInstance().isReady()) {
                                    decrypted = SboxManager.getInstance().decrypt(serialized);
                                } else {
                                    Timber.e("SecureBoxManager.getInstance() not connected");
                                    decrypted = null;
                                }
                            } else {
                                decrypted = ChatCacheEncoder.decrypt(context, serialized);
                            }

                            if (decrypted != null) {
                                BaseChannel channel = BaseChannel.buildFromSerializedData(decrypted);
                                if (channel instanceof GroupChannel) {
                                    if (isChannelCached(((GroupChannel) channel).getUrl())) {
                                        Timber.d("Channel Duplication Fault######## " + ((GroupChannel) channel).getUrl());
                                    }
                                    if (pinAt > 0)
                                        pinAtMap.put(((GroupChannel) channel).getUrl(), pinAt);
                                    addOrUpdateChannel((GroupChannel) channel);
                                }

                                // Publish intermediate results while loading large lists.
                                if (count > 100 && !channelModels.isEmpty() && channelModels.size() % 50 == 0) {
                                    RxBus.getInstance().post(new Event<>(EventCodes.EventType.CHANNEL_LIST_UPDATED, false));
                                }
                            }
                        } catch (Exception x) {
                            Timber.e(x.getMessage());
                        }
                    }

                    c.moveToNext();
                }
            }
        } catch (SQLException e) {
        }
    }

    public class GroupChannelListInfo {
        boolean isPayload;
        final List<GroupChannel> updateList;
        final List<String> deleteList;
        final boolean festchAll;
        final boolean hasMore;
        final String nextToken;

        public GroupChannelListInfo(List<GroupChannel> updateList, List<String> deleteList,
                                    boolean fetchAll, boolean hasMore, String nextToken) {
            this.updateList = updateList;
            this.deleteList = deleteList;
            this.festchAll = fetchAll;
            this.hasMore = hasMore;
            this.nextToken = nextToken;
        }

        boolean isPayload() {
            return isPayload;
        }

        public void setPayload(boolean payload) {
            isPayload = payload;
        }
    }

    public boolean isConnected() {
        Timber.d("isConnection:" + SendBird.getConnectionState());
        return (SendBird.getConnectionState() == SendBird.ConnectionState.OPEN);
    }

    private static void sendUserMessageNow(UserMessageInfo info) {
        Timber.d("sendUserMessage connect success " + info.message);
        info.channel.sendUserMessage(info.params, (message, e) -> {
            postSendResult(info, message, e);
        });
    }

    private static void postSendResult(UserMessageInfo info, UserMessage message, SendBirdException e) {
        PublishEventBus.getInstance().post(new Event<>(EventCodes.EventType.MESSAGE_SENT, new EventCodes.SendResult(info.channel.getUrl(), message, e)));
    }

    private static void postSendTimeout(UserMessageInfo info, Object err) {
        Timber.e("sendUserMessage connect fail");
        PublishEventBus.getInstance().post(new Event<>(EventCodes.EventType.MESSAGE_SENT, new EventCodes.SendResult(info.channel.getUrl(), null, new SendBirdException("Connection Timeout!"))));
    }

    private static void logReconnectWait(Object aLong) {
        Timber.d("sendUserMessage reconnect wait "+aLong);
    }

    private static boolean isInfoChannelPresent(UserMessageInfo info, Object aLong) {
        return info.channel != null;
    }

    private static void logSendComplete() {
        Timber.d("sendUserMessage message onComplete ");
    }

    private static void onSendError(int[] state, Throwable throwable) {
        state[0] = -1;
        Timber.d("sendUserMessage messageQ exception %s", throwable.getMessage());

        RxBus.getInstance().post(new Event<>(EventCodes.EventType.SENDBIRD_ERROR, throwable));
    }

    private static void onSendConnectNoop(Object noop) {
    }

    private void sendWithEmitter(UserMessageInfo info, ObservableEmitter emitter) {
        info.channel.sendUserMessage(info.params, (message, e) -> {
            onEmitterSendResult(emitter, info, message, e);
        });
    }

    private void onEmitterSendResult(ObservableEmitter emitter, UserMessageInfo info, UserMessage message, SendBirdException e) {
        if (e != null) {
            emitter.onError(e);
        } else {
            Timber.d("sendUserMessage message succuss %s", message.getMessage());
            PublishEventBus.getInstance().post(new Event<>(EventCodes.EventType.MESSAGE_SENT, new EventCodes.SendResult(info.channel.getUrl(), message, e)));
            if (!ChatMessageCache.removeMessage(context, message)) {
                ChatMessageCache.saveMessage(context, message);
            }

            emitter.onComplete();
        }
    }

    private void onSendResult(UserMessageInfo info, UserMessage message, SendBirdException e) {
        if (e != null) {
            Timber.d("sendUserMessage message exception " + e.getMessage());
            RxBus.getInstance().post(new Event<>(EventCodes.EventType.SENDBIRD_ERROR, e));
        } else {
            Timber.d("sendUserMessage message send event");
            Timber.d("Emitting item on: " + Thread.currentThread().getName());
            PublishEventBus.getInstance().post(new Event<>(EventCodes.EventType.MESSAGE_SENT, new EventCodes.SendResult(info.channel.getUrl(), message, e)));
            Timber.d("sendUserMessage message send event post");

            if (!ChatMessageCache.removeMessage(context, message)) {
                ChatMessageCache.saveMessage(context, message);
            }
        }
    }

    private static void onWaitConnected(ConnectionCallback callback) {
        Timber.d("WAIT_CONNECTION connect success");
        if (callback != null) {
            callback.callback(null);
        }
    }

    private static void onWaitConnectFail(ConnectionCallback callback, Object throwable) {
        Timber.e("WAIT_CONNECTION connect fail ");
        if (callback != null) {
            callback.callback(new SendBirdException("Connection Timeout!", 800121));
        }
    }

    private static void logWaitReconnect(Object aLong) {
        Timber.d("WAIT_CONNECTION reconnect wait "+aLong);
    }

    private boolean waitConnection(Long aLong) {
        Timber.d("wait... (" + aLong + ") " + isConnected());
        return isConnected();
    }

    // Polls the connection state once a second and fails after the given number of seconds.
    Observable waitForConnection(int maxSeconds) {
        if (isConnected()) return Observable.just(true);

        final int _maxSeconds = Math.min(maxSeconds, maxRetry);
        return Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .flatMap(aLong -> errorIfTimeout(_maxSeconds, aLong))
                .takeUntil(new LongValuePredicate(this));
    }

    private static ObservableSource errorIfTimeout(int _maxSeconds, Long aLong) {
        if (aLong > _maxSeconds) {
            return Observable.error(new SendBirdException("Connection Timeout!", 800121));
        }
        return Observable.just(aLong);
    }

    private static void sendWhenConnected(GroupChannel groupChannel, UserMessageParams params, BaseChannel.SendUserMessageHandler sendUserMessageHandler) {
        Timber.d("sendUserMessage connect success");
        if (groupChannel != null) {
            groupChannel.sendUserMessage(params, sendUserMessageHandler);
        }
    }

    private static void onSendConnectFail(BaseChannel.SendUserMessageHandler sendUserMessageHandler, Object throwable) {
        Timber.e("sendUserMessage connect fail");
        sendUserMessageHandler.onSent(null, new SendBirdException("Connection Timeout!"));
    }

    private static void logWaitCount(Object aLong) {
        Timber.d("sendUserMessage connect wait count "+aLong);
    }

    private static boolean isChannelPresent(GroupChannel groupChannel, Object aLong) {
        return groupChannel != null;
    }

    public void waitConnected(int maxSeconds, @NonNull ConnectionCallback callback) {
        Timber.d("WAIT_CONNECTION call");
        waitForConnection(maxSeconds).observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    logWaitReconnect(o);
                }, err -> {
                    onWaitConnectFail(callback, err);
                }, () -> {
                    onWaitConnected(callback);
                });
    }

    void sendUserMessageAfterWait(UserMessageInfo info) {
        Timber.d("sendUserMessage message " + info.message);
        waitForConnection(maxRetry).filter(aLong -> {
            return isInfoChannelPresent(info, aLong);
        }).subscribe(aLong -> {
            logReconnectWait(aLong);
        }, err -> {
            postSendTimeout(info, err);
        }, () -> {
            sendUserMessageNow(info);
        });
    }

    void sendQueuedMessages(List<UserMessageInfo> messageQueue1) {
        Timber.d("sendUserMessage message size " + messageQueue1.size());

        if (messageQueue1.size() == 1) {
            UserMessageInfo info = messageQueue1.get(0);
            Timber.d("sendUserMessage call " + messageQueue1.size());
            info.channel.sendUserMessage(info.params, (message, e) -> {
                onSendResult(info, message, e);
            });

        } else {
            List<UserMessageInfo> resend = Lists.newArrayList(messageQueue1);
            final int[] sendStatus = {1};

            // Sends one by one and stops after the first failure.
            for (UserMessageInfo info : resend) {
                if (sendStatus[0] != 1) {
                    return;
                }
                Observable.create(emitter -> {
                    sendWithEmitter(info, emitter);
                }).blockingSubscribe(o -> {
                    onSendConnectNoop(o);
                }, throwable -> {
                    onSendError(sendStatus, throwable);
                }, () -> {
                    logSendComplete();
                });
            }
        }
    }

    public void initData(Context context) {
        Timber.d("initData called");
        channelCache.clear();
        channelModels.clear();

        orgUserCache.clear();
        userCache.clear();

        channelListLoaded = false;
    }

    public void updateLastConnected() {
        MessengerPrefs.getInstance().setStringL(context, Long.toString(SendBird.getLastConnectedAt()));
    }

    public void disconnectWith(String talkId) {
        SendBird.disconnect(() -> connectTo(talkId));
    }

    public void disconnectAll() {
        SendBird.disconnect(() -> noop());
        SendBird.removeAllUserEventHandlers();
    }

    private static void noop() {
    }

    private void connectTo(String talkId) {
        connectWithToken(talkId, null);
    }

    public void connectUser(UserModel userModel, String fcmToken) {
        if (userModel == null) {
            Timber.d("####userModel is NULL");
            return;
        }

        if (userModel.getTalkId() == null || TextUtils.isEmpty(userModel.getTalkId())) {
            Timber.d("TAG_270  800110 talkId가 없는 경우가 발생함.");

            String id = PreferenceStore.getInstance(context).getString("USER_ID");
            String talkIDHashByPin;
            String token = AppPaths.getToken(context);

            if(id != null && !TextUtils.isEmpty(id)) {
                String talkIDHash = AppUtil.toHexString(id);
                Timber.d("talkIDHash " + talkIDHash);
                userModel.setTalkId(talkIDHash);
            }

            if(token != null && !TextUtils.isEmpty(token) && TextUtils.isEmpty(userModel.getTalkId())) {
                talkIDHashByPin = AppUtil.toHexString(id);
                Timber.d("talkIDHashByPin " + talkIDHashByPin);
                userModel.setTalkId(talkIDHashByPin);
            }
        }

        if (!TextUtils.isEmpty(userModel.getTalkId())) {

            Timber.d("init ====== connect start");
            Timber.d("init ====== " + userModel.getTalkId());

            if (!isConnected()) {
                connectWithToken(userModel.getTalkId(), fcmToken);
            } else {
                if (AppPaths.cacheCurrentUser) {
                    setCurrentUser(SendBird.getCurrentUser());
                }
                Timber.d("SendBird.connect SENDBIRD_CONNECT");
                RxBus.getInstance().post(new Event<>(EventCodes.EventType.CONNECTED, new EventCodes.ConnectInfo(SendBird.getCurrentUser(), null)));
            }
        }
    }

    public void connectUserDirect(UserModel userModel, ConnectionCallback callback, String fcmToken) {
        if (userModel == null) {
            Timber.d("####userModel is NULL");
            return;
        }

        if (userModel.getTalkId() == null || TextUtils.isEmpty(userModel.getTalkId())) {
            Timber.d("TAG_270  800110 talkId가 없는 경우가 발생함.");

            String id = PreferenceStore.getInstance(context).getString("USER_ID");
            String talkIDHashByPin;
            String token = AppPaths.getToken(context);

            if(id != null && !TextUtils.isEmpty(id)) {
                String talkIDHash = AppUtil.toHexString(id);
                Timber.d("talkIDHash " + talkIDHash);
                userModel.setTalkId(talkIDHash);
            }

            if(token != null && !TextUtils.isEmpty(token) && TextUtils.isEmpty(userModel.getTalkId())) {
                talkIDHashByPin = AppUtil.toHexString(id);
                Timber.d("talkIDHashByPin " + talkIDHashByPin);
                userModel.setTalkId(talkIDHashByPin);
            }
        }

        if (!TextUtils.isEmpty(userModel.getTalkId())) {

            Timber.d("init ====== connect start");
            Timber.d("init ====== " + userModel.getTalkId());

            String accessToken = makeConnectionToken(context);
            SendBird.connect(userModel.getTalkId(), accessToken, (user, e) -> onDirectConnect(fcmToken, callback, user, e));
        }
    }

    private static void connectRaw(String talkId, String token, ObservableEmitter emitter) {
        SendBird.connect(talkId, token, (user, e) -> {
            onConnectCallback(emitter, user, e);
        });
    }

    private static void onConnectCallback(ObservableEmitter emitter, User user, SendBirdException e) {
        Timber.d("SendBird.connect called " + user);
        if (e != null) {
            Timber.d("SendBird.connect real connect failed " + e.getMessage());
            emitter.onError(e);
        } else {
            emitter.onNext(user);
            emitter.onComplete();
        }
    }

    void connectWithToken(String talkId, String fcmToken) {
        final String token = makeConnectionToken(context);

        Observable.create(emitter -> {
            connectRaw(talkId, token, emitter);
        }).retryWhen(observable -> {
            return applyRetry(observable);
        }).observeOn(Schedulers.io())
                .subscribe(user -> {
                    onConnectedUser(fcmToken, (User) user);
                }, throwable -> {
                    onConnectError(throwable);
                }, () -> {
                    onConnectSuccess();
                });
    }

    private void onConnectSuccess() {
        reconnectCount = 0;
        Timber.d("SendBird.connect success complete");
    }

    private void onConnectError(Throwable throwable) {
        Timber.e("SendBird.connect throwable called ");
        reconnectCount = 0;
        RxBus.getInstance().post(new Event<>(EventCodes.EventType.CONNECT_FAILED, throwable));
    }

    private void onConnectedUser(String fcmToken, User user) {
        if (AppPaths.cacheCurrentUser) {
            setCurrentUser(user);
        }
        onConnected();
        Timber.d("SendBird.connect success");
        RxBus.getInstance().post(new Event<>(EventCodes.EventType.CONNECTED, new EventCodes.ConnectInfo(user, null, fcmToken)));
    }

    private Observable applyRetry(Observable<Throwable> observable) {
        reconnectCount = 0;

        return observable
                .flatMap(throwable -> {return retryDelay(throwable);});

    }

    // Retries with exponential backoff capped at 60 seconds.
    private Observable retryDelay(Throwable throwable) {
        Timber.d("SendBird.retryWhen " + throwable.getMessage());
        reconnectCount++;
        if (reconnectCount <= maxRetry) {
            Timber.d("SendBird.retry " + reconnectCount);
            return Observable.timer((long) Math.min(Math.pow(2, reconnectCount), 60), TimeUnit.SECONDS);
        }

        return Observable.error(throwable);
    }

    private void onDirectConnect(String fcmToken, ConnectionCallback callback, User user, SendBirdException e) {
        Timber.d("SendBird.connect direct called " + user);
        if (e == null) {
            if (AppPaths.cacheCurrentUser) {
                setCurrentUser(user);
            }
            Timber.d("SendBird.connect success");
            RxBus.getInstance().post(new Event<>(EventCodes.EventType.CONNECTED, new EventCodes.ConnectInfo(user, null, fcmToken)));
        }

        if (callback != null) {
            callback.callback(e);
        }
    }

    private void sendQueueAndClear(List<UserMessageInfo> list) {
        sendQueuedMessages(list);
        list.clear();
    }

    private boolean isQueueReady(List<UserMessageInfo> list) {
        return !list.isEmpty() && isConnected();
    }

    private List<UserMessageInfo> enqueueInfo(UserMessageInfo info) {
        if (messageQueue.size() < maxQueueSize && info.channel != null) {
            messageQueue.add(info);
        }

        return messageQueue;
    }

    private void onQueueNext(UserMessageInfo info) {
        Timber.d("sendUserMessage doNext " + info.message);
        if (info.channel != null && messageQueue.size() > 0 && !info.channel.equals(messageQueue.get(0).channel)) {
            Timber.d("sendUserMessage removeAll previous channel ");
            messageQueue.clear();
        }
    }

    public interface ConnectionCallback {
        void callback(SendBirdException err);
    }

    /** The same callback under the name some callers use. */
    public interface $ConnectionCallback extends ConnectionCallback {
    }

    public static void sendFileMessage(@NonNull GroupChannel channel, FileMessage message, @NonNull BaseChannel.SendFileMessageHandler handler) {
        getInstance().loadChannelAsync(message.getChannelUrl(), (baseChannel, e) -> {
            if (baseChannel != null)
                channel.resendFileMessage(message, null, handler);
            else
                handler.onSent(message, e);
        });
    }

    public static void sendUserMessageMarkRead(@NonNull GroupChannel channel, UserMessage message, BaseChannel.SendUserMessageHandler handler) {
        if (channel != null && message != null) {
            channel.markAsRead();
            getInstance().loadChannelAsync(message.getChannelUrl(), (baseChannel, e) -> {
                if (baseChannel != null)
                    channel.resendUserMessage(message, handler);
                else if (handler != null)
                    handler.onSent(message, e);
            });
        }
    }

    public void loadBlockedUsers() {
        SendBird.createBlockedUserListQuery().next(this::onBlockedUsers);
    }

    private void onBlockedUsers(List<User> list, SendBirdException e) {
        if (e != null) {
            return;
        }
        for (User user : list) {
            ChannelDatabase.getInstance().setUserBlocked(context, user.getUserId(), true);
        }
    }

    private static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >>> 4) & 0xf, 16));
            sb.append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    private String sha1Hex(String message) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
        byte[] input = message.getBytes("iso-8859-1");
        sha1.update(input, 0, input.length);
        byte[] output = sha1.digest();
        return bytesToHex(output);
    }

    public static void showSendBirdError(Context context, SendBirdException e) {
        int code = e.getCode();
        if (code == 800102) {
            return;
        }
        switch (code) {
            case 900080:
            case 400700:
                Toast.makeText(context, context.getString(R.string.msg_sendbird_blockuser_error), Toast.LENGTH_SHORT).show();
                return;
            case 400701:
                Toast.makeText(context, context.getString(R.string.msg_sendbird_blocking_user), Toast.LENGTH_SHORT).show();
                return;
            case 400702:
                Toast.makeText(context, context.getString(R.string.msg_sendbird_blocked_user), Toast.LENGTH_SHORT).show();
                return;
            default:
                if (context instanceof CommonActivity && code != 800101) {
                    if (code == 900020) {
                        String errorMsg = String.format("해당 대화방의 멤버가 아닙니다. %d", code);
                        ((CommonActivity) context).showConfirmMessage(errorMsg);
                        return;
                    }
                    ((CommonActivity) context).showConfirmMessage(String.format(context.getString(R.string.msg_sendbird_error), code));
                }
        }
    }

    public enum SDB_NET_ERR_EX {
        ERR_800102_NETWORK_DISCONNECT(800102),
        ERR_VOTE_METAREMOVE_ERROR(900029);

        int code;

        SDB_NET_ERR_EX(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    public static ArrayList<FriendModel> toFriendModels(Context context, boolean isOpen, List<Member> members) {
        ArrayList<FriendModel> resultList = new ArrayList<>();
        for (User item : members) {
            ItemInterface i = FriendListManager.getInstance().resolveItem(context, isOpen, item);
            if(i instanceof UserModel) {
                UserModel userModel = (UserModel) i;
                resultList.add(userModel);
            } else if(i instanceof TreeNode) {
                TreeNode node = (TreeNode) i;
                if(node.getContent() instanceof OrganizationUserModel) {
                    OrganizationUserModel model = (OrganizationUserModel) node.getContent();
                    resultList.add(model);
                }
            }
        }
        return resultList;
    }

    public static ArrayList<ItemInterface> toUserItems(Context context, boolean isOpen, List<Member> members, String myTalkId) {
        ArrayList<ItemInterface> resultList = new ArrayList<>();
        for (User item : members) {
            if (!TextUtils.isEmpty(myTalkId) && myTalkId.equals(item.getUserId())) {
                continue;
            }
            ItemInterface i = FriendListManager.getInstance().resolveItem(context, isOpen, item);
            if(i == null) {
                i = new TreeNode<>(new OrganizationUserModel(item));
            }
            resultList.add(i);
        }

        return resultList;
    }

    public String getSymmetricHash(GroupChannel channel) {
        String noticeData = channel.getData();
        if (TextUtils.isEmpty(noticeData))
            return null;
        try {
            String hash = new JSONObject(noticeData).optString("symmetric_hash_data");
            if (!TextUtils.isEmpty(hash)) {
                return hash;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void setSymmetricHash(GroupChannel groupChannel, String hash, GroupChannel.GroupChannelUpdateHandler handler) {
        String noticeData = groupChannel.getData();
        JSONObject json = null;
        if (TextUtils.isEmpty(noticeData)) {
            json = new JSONObject();
        } else {
            try {
                json = new JSONObject(noticeData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (json != null) {
            try {
                json.put("symmetric_hash_data", hash);
            } catch (JSONException e) {
                return;
            }
        }

        GroupChannelParams param = new GroupChannelParams();
        param.setData(json.toString());
        groupChannel.updateChannel(param, handler);
    }

    public void removeSymmetricHash(GroupChannel groupChannel, GroupChannel.GroupChannelUpdateHandler handler) {
        String noticeData = groupChannel.getData();
        JSONObject json = null;
        if (TextUtils.isEmpty(noticeData)) {
            json = new JSONObject();
        } else {
            try {
                json = new JSONObject(noticeData);

                json.remove("symmetric_hash_data");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        GroupChannelParams param = new GroupChannelParams();
        param.setData(json.toString());
        groupChannel.updateChannel(param, handler);
    }

    public void createOpenChannel(ChatGroupSettingCreateModel open, GroupChannel.GroupChannelCreateHandler handler) {
        GroupChannelParams param = new GroupChannelParams();
        param.setSuper(false);
        param.setPublic(true);
        param.setAccessCode(open.accessCode);
        JSONObject json = new JSONObject();
        if (open.openIntroduce != null && open.openIntroduce.length() > 0) {
            try {
                json.put("openIntroduce", open.openIntroduce);
            } catch (JSONException e) {

            }
        }
        param.setData(json.toString());
        param.setCustomType("OC");
        param.setName(open.channelName);
        if(open.imageInfo != null && open.imageInfo.startsWith("preset")) {
            param.setCoverUrl(open.imageInfo);
        } else {
            try {
                File file = new File(open.imageInfo);
                if (file.exists()) {
                    param.setCoverImage(file);
                }
            }catch(Exception x) {
                DebugLog.logException(x);
            }
        }
        List<User> operators = new ArrayList<>();
        operators.add(currentUser);
        param.setOperators(operators);
        param.setDiscoverable(open.isSearch);

        GroupChannel.createChannel(param, handler);
    }

    public void updateOpenChannel(GroupChannel groupChannel, ChatGroupSettingCreateModel open, GroupChannel.GroupChannelUpdateHandler handler) {
        GroupChannelParams param = new GroupChannelParams();

        if(!TextUtils.isEmpty(open.accessCode)) {
            param.setAccessCode(open.accessCode);
        } else if(!open.preservePassword) {
            param.setAccessCode("");
        }

        JSONObject json = new JSONObject();
        if (open.openIntroduce != null && open.openIntroduce.length() > 0) {
            try {
                json.put("openIntroduce", open.openIntroduce);
            } catch (JSONException e) {

            }
        }
        param.setData(json.toString());
        param.setCustomType("OC");
        param.setName(open.channelName);
        param.setCoverUrl(open.imageInfo);
        param.setDiscoverable(open.isSearch);
        groupChannel.updateChannel(param, handler);
    }

    public String buildNoteJson(Context context, boolean hasNext, List<GroupChannel> channelList) {
        List<NoteItem> itemList = new ArrayList<>();
        JSONObject rootJson = new JSONObject();
        Gson gson1 = new Gson();

        List<String> channelUrls = new ArrayList<>();
        for (GroupChannel channel : channelList) {
            try {
                NoteCustomData customData = new NoteCustomData(channel.getData());
                channelUrls.add(channel.getUrl());
                List<NoteMember> members = new ArrayList<>();

                Map<String, String> unreadMap = new HashMap<>();
                for (User user : channel.getUnreadMembers(channel.getLastMessage(), false)) {
                    if (user != null) {
                        unreadMap.put(user.getUserId(), "N");
                    }
                }

                for (User user : channel.getMembers()) {
                    if (user != null) {
                        members.add(new NoteMember(user, TextUtils.equals(unreadMap.get(user.getUserId()), "N") ? "N" : "Y"));
                    }
                }

                UserMessage lastMsg = null;
                if (channel.getLastMessage() != null && channel.getLastMessage() instanceof UserMessage) {
                    lastMsg = (UserMessage) channel.getLastMessage();
                }

                if (lastMsg != null) {
                    JSONObject jsonObject;
                    String message;
                    if (lastMsg.getData() != null) {
                        jsonObject = new JSONObject(lastMsg.getData());
                    } else {
                        jsonObject = null;
                    }
                    if (jsonObject != null && jsonObject.has("ctnt")) {
                        if (!TextUtils.isEmpty(lastMsg.getData())) {
                            message = jsonObject.getString("ctnt");
                        } else {
                            message = lastMsg.getMessage();
                        }
                    } else {
                        if (lastMsg.getMessage() == null) {
                            message = "";
                        } else {
                            message = lastMsg.getMessage();
                        }
                    }

                    User user = lastMsg.getSender();
                    if (user == null) continue;

                    String favoriteFlag = ChannelDatabase.getInstance().queryStringValue(context, channel.getUrl());
                    Timber.d("SKO favorite NoteMessage %s", favoriteFlag);
                    String altFlag = ChannelDatabase.getInstance().queryStringValueAlt(context, channel.getUrl());
                    if (TextUtils.isEmpty(altFlag)) {
                        altFlag = "N";
                    }

                    String[] tmpStrings = { "" };
                    if (!TextUtils.isEmpty(user.getProfileUrl())) {
                        tmpStrings = user.getProfileUrl().split("///");
                        Timber.d("SKO 작성자 profile URL %s", tmpStrings[0]);
                    }

                    itemList.add(new NoteItem(
                            channel.getUrl(),
                            user.getUserId(),
                            user.getNickname(),
                            tmpStrings[0],
                            channel.getCustomType(),
                            DateFormatUtil.formatDateTime(channel.getCreatedAt()),
                            channel.getName(),
                            message,
                            customData.getScheYn(),
                            customData.getAllDayYn(),
                            customData.getScheStartDte(),
                            customData.getScheEndDte(),
                            customData.getScheStarYms(),
                            customData.getScheEndYms(),
                            members,
                            favoriteFlag,
                            altFlag));
                }
            } catch (JSONException e) {
            }
        }

        try {

            SendBird.markAsReadWithChannelUrls(channelUrls, null);
            JSONArray array1 = new JSONArray(gson1.toJson(itemList));

            rootJson.put("hasNext", hasNext ? "Y" : "N");
            rootJson.put("dataList", array1);

        } catch (JSONException e) {
        }

        return rootJson.toString();
    }

    public List<NoteItem> buildNoteItems(Context context, boolean hasNext, List<GroupChannel> channelList, String hashtagFilter) {
        List<NoteItem> itemList = new ArrayList<>();
        List<String> channelUrls = new ArrayList<>();
        for (GroupChannel channel : channelList) {
            try {
                NoteCustomData customData = new NoteCustomData(channel.getData());
                channelUrls.add(channel.getUrl());
                List<NoteMember> members = new ArrayList<>();

                Map<String, String> unreadMap = new HashMap<>();
                BaseMessage baseMessage = channel.getLastMessage();
                if (baseMessage instanceof UserMessage) {
                    User sender = ((UserMessage) baseMessage).getSender();
                    if (sender == null) continue;

                    List<User> unreadList = channel.getUnreadMembers(baseMessage, true);
                    for (User user : unreadList) {
                        if (user != null) {
                            if (user.getUserId().equals(SendBird.getCurrentUser().getUserId())) {
                                channel.markAsRead();
                                Timber.d("NOTE unread member markAsRead: %s", user.getUserId());
                                continue;
                            }

                            if (user.getUserId().equals(sender.getUserId())) {
                                Timber.d("NOTE unread sender: " + user.getUserId());
                                continue;
                            }

                            unreadMap.put(user.getUserId(), "N");
                            Timber.d("NOTE unread member : %s", user.getNickname());
                        }
                    }

                    List<? extends User> memberList = channel.getMembers();
                    for (User user : memberList) {
                        if (user != null) {
                            Timber.d("NOTE member : %s", user.getNickname());

                            members.add(new NoteMember(user, TextUtils.equals(unreadMap.get(user.getUserId()), "N") ? "N" : "Y"));
                        }
                    }

                    UserMessage lastMsg = (UserMessage) baseMessage;
                    JSONObject jsonObject;
                    String message;
                    if (lastMsg.getData() != null) {
                        jsonObject = new JSONObject(lastMsg.getData());
                    } else {
                        jsonObject = null;
                    }
                    if (jsonObject != null && jsonObject.has("ctnt")) {
                        if (!TextUtils.isEmpty(lastMsg.getData())) {
                            message = jsonObject.getString("ctnt");
                        } else {
                            message = lastMsg.getMessage();
                        }
                    } else {
                        if (lastMsg.getMessage() == null) {
                            message = "";
                        } else {
                            message = lastMsg.getMessage();
                        }
                    }

                    String favoriteFlag = ChannelDatabase.getInstance().queryStringValue(context, channel.getUrl());
                    Timber.d("SKO favorite NoteMessage %s", favoriteFlag);
                    String altFlag = ChannelDatabase.getInstance().queryStringValueAlt(context, channel.getUrl());
                    if (TextUtils.isEmpty(altFlag)) {
                        altFlag = "N";
                    }

                    String[] tmpStrings = { "" };
                    if (!TextUtils.isEmpty(sender.getProfileUrl())) {
                        tmpStrings = sender.getProfileUrl().split("///");
                        Timber.d("SKO 작성자 profile URL %s", tmpStrings[0]);
                    }

                    itemList.add(new NoteItem(
                            channel.getUrl(),
                            sender.getUserId(),
                            sender.getNickname(),
                            tmpStrings[0],
                            channel.getCustomType(),
                            DateFormatUtil.formatDateTime(channel.getCreatedAt()),
                            channel.getName(),
                            message,
                            customData.getScheYn(),
                            customData.getAllDayYn(),
                            customData.getScheStartDte(),
                            customData.getScheEndDte(),
                            customData.getScheStarYms(),
                            customData.getScheEndYms(),
                            members,
                            favoriteFlag,
                            altFlag));
                }
            } catch (JSONException e) {
            }
        }

        SendBird.markAsReadWithChannelUrls(channelUrls, null);

        return itemList;
    }

    public void openOrCreateChannel(Context context, String title, String noteType) {
        final Context context1 = this.context;
        final Context eligibleContext;
        if (context1 == null) {
            eligibleContext = context;
        } else {
            eligibleContext = context1;
        }

        String channelUrl = ChannelDatabase.getInstance().getChannelUrl(eligibleContext, noteType);
        if (TextUtils.isEmpty(channelUrl)) {
            createMyNoteChannel(eligibleContext, title, noteType);
        } else {
            loadChannelAsync(channelUrl, (channel, e) -> {
                if (channel == null) {
                    createMyNoteChannel(eligibleContext, title, noteType);
                }
            });
        }
    }

    private void createMyNoteChannel(Context context, String title, String noteType) {
        List<String> idList = new ArrayList<>();
        idList.add(FriendListManager.getInstance().getMyUser().getTalkId());

        GroupChannel.createChannelWithUserIds(idList, true, title, "", "", noteType, (channel, e) -> {
            if (e != null) {
                showSendBirdError(context, e);
            }
        });
    }

    public static String toJsonCustomData(NoteCustomData customData) {
        Gson gson = new Gson();
        return gson.toJson(customData);
    }

    public static void createNoteChannel(String title, String noteType, List<String> users, NoteCustomData customData, GroupChannel.GroupChannelCreateHandler handler) {

        String customDataJson = toJsonCustomData(customData);
        if (getInstance().isConnected()) {
            GroupChannel.createChannelWithUserIds(users, false, title, "", customDataJson, noteType, handler);
        } else {
            getInstance().waitConnected(maxRetry, new ConnectionCallback() {
                @Override
                public void callback(SendBirdException e) {
                    if (e == null) {
                        GroupChannel.createChannelWithUserIds(users, false, title, "", customDataJson, noteType, handler);
                    } else {
                        if (handler != null) handler.onResult(null, e);
                    }
                }
            });
        }
    }

    public static void hideChannel(Context context, String channelUrl, GroupChannel.GroupChannelHideHandler handler) {
        GroupChannel channel = ChannelDatabase.getInstance().getGroupChannel(context, channelUrl);
        if(channel != null) {
            channel.hide(true, handler);
        }
    }

    public String getTimestampString() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date today = new Date();
        String temp = simpleDateFormat.format(today);
        return temp;
    }

    public static void setBadgeCount(Context context, int badgeCount) {
        if(context == null) return;
        if (badgeCount <= 0) badgeCount = 0;
        MessengerPrefs.getInstance().setPushBadgeSb(context, badgeCount);
        CommonUtil.updateBadgeCount(context, false);
    }

    public boolean isUserJoinMessage(BaseMessage baseMessage) {
        boolean result = false;
        if (baseMessage instanceof AdminMessage && baseMessage.getCustomType().equals("SENDBIRD:AUTO_EVENT_MESSAGE")) {
            try {
                JsonObject jsonObj = new JsonParser().parse(baseMessage.getData()).getAsJsonObject();
                if (jsonObj.has("type") && jsonObj.get("type").getAsString().equals(USER_JOIN_TYPE)) {
                    result = true;
                }
            } catch (JsonSyntaxException | IllegalStateException e) {
            }
        }
        return result;
    }

    public boolean isChannelChangeMessage(BaseMessage baseMessage) {
        boolean result = false;
        if (baseMessage instanceof AdminMessage && baseMessage.getCustomType().equals("SENDBIRD:AUTO_EVENT_MESSAGE")) {
            try {
                JsonObject jsonObj = new JsonParser().parse(baseMessage.getData()).getAsJsonObject();
                if (jsonObj.has("type") && jsonObj.get("type").getAsString().equals(CHANNEL_CHANGE_TYPE)) {
                    result = true;
                }
            } catch (JsonSyntaxException | IllegalStateException e) {
            }
        }
        return result;
    }

    public interface $IUnreadCountCompleteListener {
        void onComplete(SendBirdException e);
    }

    public void updateUnreadCount(Context context, $IUnreadCountCompleteListener listener) {
        int channelCount = SendBird.getSubscribedTotalUnreadMessageCount();
        int noteCount = 0;
        for (String customType : noteCustomTypes) {
            noteCount += (SendBird.getSubscribedCustomTypeUnreadMessageCount(customType));
        }

        if (context != null) {
            Timber.d("Chat unread count : " + channelCount);
            Timber.d("Note unread count : " + noteCount);

            String notiCount = MessengerPrefs.getInstance().getStringWithSuffix(context, "NOTI");
            String busyCount = MessengerPrefs.getInstance().getStringWithSuffix(context, "BUSY_NOTI");
            String decreeCount = MessengerPrefs.getInstance().getStringWithSuffix(context, "DECREE_NOTI");

            if (!TextUtils.isEmpty(notiCount) || !TextUtils.isEmpty(busyCount) || !TextUtils.isEmpty(decreeCount)) {
                channelCount = channelCount + 1;
            }

            Timber.d("Total unread count : " + channelCount);
            SendbirdManager.setBadgeCount(this.context, channelCount);
            MessengerPrefs.getInstance().setNoteBadgeCount(context, noteCount);
            RxBus.getInstance().post(new Event<>(EventCodes.EventType.UNREAD_COUNT_UPDATED, true));

            if (listener != null) {
                listener.onComplete(null);
            }
        }
    }

    private void onChannelRefreshed(GroupChannel groupChannel, byte[] serialized, boolean fetch, SendBirdException e) {
        if (e == null) {
            try {
                if (!isPrivateType(groupChannel.getCustomType()) && !Arrays.equals(serialized, groupChannel.serialize())) {
                    Timber.d("Channel update ");
                    updateChannelEntry(groupChannel);
                    PublishEventBus.getInstance().post(new Event<>(EventCodes.EventType.CHANNEL_MESSAGES, new EventCodes.ChannelEvent(EventCodes.ChannelEvent.Kind.CHANNEL_UPDATED, groupChannel, null, null, 0)));
                }
            } catch(Exception x) {
                Timber.d(x.getMessage());
            }

            if (fetch)
                loadChannelMessages(groupChannel);
        } else {
            RxBus.getInstance().post(new Event<>(EventCodes.EventType.SENDBIRD_ERROR, e));
        }
    }

    private void onChannelByMessageId(GroupChannel channel, long messagId, List<BaseMessage> messages, SendBirdException e) {
        if (e != null) {
            Timber.d("getMessagesByMessageId error : " + e.getMessage());
            PublishEventBus.getInstance().post(new Event<>(EventCodes.EventType.CHANNEL_MESSAGES, new EventCodes.ChannelEvent(EventCodes.ChannelEvent.Kind.MESSAGE_BY_ID, channel, null, null, 255)));
        } else if (messages.size() == 0) {
            Timber.d("getMessagesByMessageId size : " + messages.size());
            PublishEventBus.getInstance().post(new Event<>(EventCodes.EventType.CHANNEL_MESSAGES, new EventCodes.ChannelEvent(EventCodes.ChannelEvent.Kind.MESSAGE_BY_ID, channel, null, null, 2)));
        } else {
            Timber.d("getMessagesByMessageId size :" + messages.size());
            ChatMessageCache.saveMessage(context, messages.get(0));

            List<Long> ids = new ArrayList<>();
            ids.add(messagId);
            PublishEventBus.getInstance().post(new Event<>(EventCodes.EventType.CHANNEL_MESSAGES, new EventCodes.ChannelEvent(EventCodes.ChannelEvent.Kind.MESSAGE_BY_ID, channel, messages, ids, 2)));
        }
    }

    private void onNextMessages(GroupChannel channel, int count, int state, List<BaseMessage> list, SendBirdException e) {
        if (e != null) {
            Timber.d("getNextMessagesByTimestamp error : " + e.getMessage());
            PublishEventBus.getInstance().post(new Event<>(EventCodes.EventType.CHANNEL_MESSAGES, new EventCodes.ChannelEvent(EventCodes.ChannelEvent.Kind.RECEIVE_END, channel, null, null, 255)));
        } else if (list.size() == 0) {
            Timber.d("getNextMessagesByTimestamp size == 0 : " + list.size());
            PublishEventBus.getInstance().post(new Event<>(EventCodes.EventType.CHANNEL_MESSAGES, new EventCodes.ChannelEvent(EventCodes.ChannelEvent.Kind.RECEIVE_NEXT, channel, null, null, 2)));
        } else {
            long minTimeStamp = list.get(list.size() - 1).getCreatedAt();
            boolean hasMore = list.size() >= count;
            Timber.d("getNextMessagesByTimestamp call CH_RECEIVE_NEXT " + list.size());
            GroupChannelInfo info = new GroupChannelInfo(EventCodes.ChannelEvent.Kind.RECEIVE_NEXT, channel, list, null, hasMore, String.valueOf(minTimeStamp));
            info.setState(!hasMore ? 2 : state);
            channelSubject.onNext(info);

            if (hasMore) {
                fetchNextMessages(channel, MESSAGE_PAGE_SIZE, minTimeStamp, 1);
            }
        }
    }

    int MINUTES_PER_DAY = 24 * 60;
    int SECONDS_PER_DAY = MINUTES_PER_DAY * 60;
    Map<String, Long> lastTimestampMap = new HashMap<>();

    private void onPrevMessages(GroupChannel channel, long timeStamp, int count, List<BaseMessage> list, SendBirdException e) {
        if (e == null) {
            long firstTimestamp = lastTimestampMap.get(channel.getUrl());

            if (list.size() == 0) {
                if (firstTimestamp > timeStamp) {
                    ChatMessageCache.setLoadTimeStamp(context, channel.getUrl(), firstTimestamp);
                }

                PublishEventBus.getInstance().post(new Event<>(EventCodes.EventType.CHANNEL_MESSAGES, new EventCodes.ChannelEvent(EventCodes.ChannelEvent.Kind.RECEIVE_END, channel, null, null, 2)));
            } else {
                long lastTimestamp = list.get(list.size() - 1).getCreatedAt();
                if (lastTimestamp > lastTimestampMap.get(channel.getUrl())) {
                    lastTimestampMap.put(channel.getUrl(), lastTimestamp);
                } else {
                    lastTimestamp = firstTimestamp;
                }
                Timber.d("getPreviousMessagesByTimestamp call CH_RECEIVE_PREV " + list.size());

                channelSubject.onNext(new GroupChannelInfo(EventCodes.ChannelEvent.Kind.RECEIVE_PREV, channel, list, null, false, String.valueOf(timeStamp)));
                // Keep paging backwards until the cached timestamp is reached.
                if (list.get(0).getCreatedAt() > timeStamp && list.size() >= count) {
                    fetchPrevMessages(channel, MESSAGE_PAGE_SIZE, list.get(0).getCreatedAt(), timeStamp);
                    return;
                }
                if (lastTimestamp > timeStamp) {
                    ChatMessageCache.setLoadTimeStamp(context, channel.getUrl(), lastTimestamp);
                }
            }

            ChatMessageCache.updateChannelBadge(context, channel.getUrl(), 4);
        } else {
            Timber.d("getPreviousMessagesByTimestamp error : " + e.getMessage());
            PublishEventBus.getInstance().post(new Event<>(EventCodes.EventType.CHANNEL_MESSAGES, new EventCodes.ChannelEvent(EventCodes.ChannelEvent.Kind.RECEIVE_END, channel, null, null, 255)));
        }
    }

    private void onChannelMessageLogs(GroupChannel channel, List<BaseMessage> updatedMessages, List<Long> deletedMessageIds, boolean hasMore, String token, SendBirdException e) {
        if (e != null) return;

        Timber.d("getMessageChangeLogsByToken : " + updatedMessages.size() + " " + deletedMessageIds.size() + " " + token.length() + " " + token);
        GroupChannelInfo info = new GroupChannelInfo(EventCodes.ChannelEvent.Kind.CHANGE_LOG, channel, updatedMessages, deletedMessageIds, hasMore, token);
        channelSubject.onNext(info);

        if (hasMore) fetchMessageChangeLogs(channel, token);
    }

    public interface OnChannelListUpdateHandler {
        void onChannelListUpdate(boolean isSuccess, SendBirdException err);
    }

    /** The same handler under the name some callers use. */
    public interface $OnChannelListUpdateHandler extends OnChannelListUpdateHandler {
    }

    public static class $LazyHolder {
        private static final SendbirdManager INSTANCE = new SendbirdManager();

        private $LazyHolder() {
        }
    }

    private void loadNoticeData() {
        String json = PreferenceStore.getInstance(CommonApplication.getAppContext()).getString("noticeData");
        if(TextUtils.isEmpty(json)) return;

        try {
            JSONObject jsonObject = new JSONObject(json);
            addNotiChannel(jsonObject, "notiInfo", "NOTI", "알리미");
            addNotiChannel(jsonObject, "cnfsStoreNotiInfo", "BUSY_NOTI", "혼잡점포알리미");
            addNotiChannel(jsonObject, "lworNotiAlarmInfo", "DECREE_NOTI", "법령통지알림");
            addNotiChannel(jsonObject, "wiseNetNotiInfo", "WISE_NOTI", "WiseNet알리미");
            addNotiChannel(jsonObject, "lnbzMgNotiInfo", "LNBZMG_NOTI", "여신관리알리미");
            addNotiChannel(jsonObject, "workNotiInfo", "WORK_NOTI", "업무알리미");
            addNotiChannel(jsonObject, "itsmNotiInfo", "ITSM_NOTI", "ITSM알리미");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addNotiChannel(JSONObject jsonObject, String keyJson, String keyCustom, String displayName) {
        try {
            if (!jsonObject.isNull(keyJson)) {
                ChatListAdapter.NotiAlimData notiAlimData = parseNotiAlim(jsonObject, keyJson);

                if (notiAlimData != null && notiAlimData.notiMsg != null && !CommonApplication.isNotiAlimHidden() && !CommonApplication.isNotiAlimBlocked()) {
                    notiAlimData.notiType = keyCustom;
                    CommonApplication.setNotiAlimData(notiAlimData, false);
                    CommonApplication.setLatestNotiAlimData(notiAlimData, false);
                    ChannelModel channelModel = new ChannelModel(notiAlimData.notiType, makeChannelUrl(notiAlimData.notiType), 0,
                            Long.valueOf(notiAlimData.notiMsgRecvYms), displayName, "", notiAlimData.notiMsg, notiAlimData.notiMsgRecvYms, "Y");

                    Timber.d("알리미 추가");
                    removeChannelByUrl(channelModel.getChannelUrl());

                    synchronized (lock) {
                        channelCache.put(channelModel.getChannelUrl(), null);
                        channelModels.add(channelModel);
                    }
                    return;
                }

                if (!CommonApplication.isNotiAlimBlocked()) {
                    CommonApplication.setNotiAlimData(null, false);
                    return;
                }
            } else {
                removeChannelByUrl(makeChannelUrl(keyCustom));
                CommonApplication.setNotiAlimData(null, false);
            }
            CommonApplication.setLatestNotiAlimData(null, false);
        } catch (Exception e) {
        }
    }

    public int getChannelCount() {
        return channelModels.size();
    }

    private ChatListAdapter.NotiAlimData parseNotiAlim(JSONObject jsonObject, String key) {
        ChatListAdapter.NotiAlimData notiAlimData = null;
        try {
            JSONObject alimObject = jsonObject.getJSONObject(key);
            if (jsonObject.isNull(key)) {
                return null;
            }
            if (alimObject.toString().length() <= 2) return null;
            notiAlimData = new ChatListAdapter.NotiAlimData();
            notiAlimData.notiMsgRecvYms = String.valueOf(DateFormatUtil.parseKoreanTime(alimObject.getString("notiMsgRecvYms")));
            notiAlimData.notiMsg = alimObject.getString("notiMsg");
            notiAlimData.notiMsgReadYn = alimObject.getString("notiMsgReadYn");
            notiAlimData.notiAction = alimObject.getString("notiAction");
        } catch (JSONException e) {
            e.printStackTrace();
            notiAlimData = null;
        }
        return notiAlimData;
    }

    // Builds a fixed-length (71 characters) pseudo channel URL for a notice type.
    private String makeChannelUrl(String channelId) {
        String groupChannelId;
        groupChannelId = channelId.toLowerCase() + "_group_channel_0000000_";
        int needNum = 71 - (groupChannelId.length());
        if (needNum > 0) {
            for (int i = 0; i < needNum; i++) {
                groupChannelId = groupChannelId + "0";
            }
        }
        return groupChannelId;
    }

    public static UserMessageParams buildUserMessageParams(@NonNull GroupChannel groupChannel, String message, String data, String customType, boolean isShare) {

        final UserMessageBuilder builder = new UserMessageBuilder(groupChannel);
        builder.setData(data)
                .update(message);

        if (isShare) builder.delete(isShare);

        builder.encode();
        UserMessageParams params = new UserMessageParams(builder.toTitle());
        params.setData(ChannelModel.isPrivacyChannel(groupChannel) ? builder.toJson() : builder.toDataJson());
        params.setCustomType(customType);
        return params;
    }

    public static FileMessageParams buildFileMessageParams(@NonNull GroupChannel groupChannel, String message, String data, String customType, boolean isShare) {
        final UserMessageBuilder builder = new UserMessageBuilder(groupChannel);
        builder.setData(data)
                .update(message);

        if (isShare) builder.delete(isShare);

        builder.encode();
        FileMessageParams params = new FileMessageParams(builder.toTitle());
        params.setData(ChannelModel.isPrivacyChannel(groupChannel) ? builder.toJson() : builder.toDataJson());
        params.setCustomType(customType);

        return params;
    }

    public static UserMessageParams buildMessageParamsForChannel(@NonNull GroupChannel source, @NonNull GroupChannel target, String message, String data, String customType) {
        if (!source.equals(target)) {
            // Decrypt with the source channel's key, then re-encrypt for the target channel.
            if (ChannelModel.isPrivacyChannel(source)) {
                UserMessageBuilder builder = new UserMessageBuilder(source, message);
                builder.setData(data).decode();
                message = builder.toTitle();
                data = builder.toJson();
            }
            if (ChannelModel.isPrivacyChannel(target)) {
                UserMessageBuilder builder = new UserMessageBuilder(target);
                builder.setData(data).update(message).encode();
                message = builder.toTitle();
                data = builder.toJson();
            }
        }

        UserMessageParams params = new UserMessageParams(message);
        params.setData(data);
        params.setCustomType(customType);
        return params;
    }

    public void setMessageSurvival(@NonNull GroupChannel groupChannel, int survivalTime, GroupChannel.GroupChannelUpdateHandler handler) {
        GroupChannelParams param = new GroupChannelParams();
        int messageSurvival = survivalTime <= 0 ? -1 : survivalTime * 60;
        param.setMessageSurvivalSeconds(messageSurvival);
        groupChannel.updateChannel(param, handler);
    }

    public void resetChannelParams(@NonNull GroupChannel groupChannel, User currentUser, GroupChannel.GroupChannelUpdateHandler handler) {
        GroupChannelParams param = new GroupChannelParams();
        groupChannel.updateChannel(param, handler);
    }

    public long getUploadLimit() {
        if (SendBird.getAppInfo() != null) {
            long appMaxLimit = SendBird.getAppInfo().getUploadSizeLimit();
            if (appMaxLimit > 0 && appMaxLimit < Long.MAX_VALUE) {
                return appMaxLimit;
            }
        }
        return maxUploadBytes;
    }

    // Entry points of the helper classes in this package (one per callback that the methods above
    // hand to the SDK or to RxJava): each passes its captured values on to the step it stands for.

    static void onChannelListQueryResult(SendbirdManager manager, List list, SendBirdException e) {
        manager.onChannelListQueried(list, e);
    }

    static void onChannelChangeLogsResult(SendbirdManager manager, List updated, List deleted, boolean hasMore, String nextToken, SendBirdException e) {
        manager.onChannelChangeLogs(updated, deleted, hasMore, nextToken, e);
    }

    static void onMessageChangeLogsResult(SendbirdManager manager, GroupChannel channel, List updated, List deleted, boolean hasMore, String token, SendBirdException e) {
        manager.onChannelMessageLogs(channel, updated, deleted, hasMore, token, e);
    }

    static void onTimedMessagesResult(SendbirdManager manager, GroupChannel channel, long timeStamp, int count, List list, SendBirdException e) {
        manager.onPrevMessages(channel, timeStamp, count, list, e);
    }

    static void onNextMessagesResult(SendbirdManager manager, GroupChannel channel, int count, int state, List list, SendBirdException e) {
        manager.onNextMessages(channel, count, state, list, e);
    }

    static void onMessagesByIdResult(SendbirdManager manager, GroupChannel channel, long messageId, List list, SendBirdException e) {
        manager.onChannelByMessageId(channel, messageId, list, e);
    }

    static void onChannelRefreshed(SendbirdManager manager, GroupChannel channel, byte[] serialized, boolean fetch, SendBirdException e) {
        manager.onChannelRefreshed(channel, serialized, fetch, e);
    }

    static void acceptDatabase(SendbirdManager manager, String query, SQLiteDatabase db) {
        manager.loadChannelsFromDb(query, db);
    }

    static void logError(Throwable err) {
        Timber.d("Time Check asyncLoadChannelListInfo error " + err.getMessage());
    }

    static void runManagerAction(SendbirdManager manager) {
        Timber.d("Time Check asyncLoadChannelListInfo end");
        manager.loadNoticeData();
        manager.sortChannels();
        if (manager.channelListLoaded) {
            RxBus.getInstance().post(new Event<>(EventCodes.EventType.CHANNEL_LIST_UPDATED, true));
        }
    }

    static void cleanupManager(SendbirdManager manager) {
        manager.onConnectSuccess();
    }

    static void relayChannelResult(SendbirdManager manager, GroupChannel.GroupChannelGetHandler handler, GroupChannel channel, SendBirdException e) {
        manager.onGetChannelResult(handler, channel, e);
    }

    static void forwardChannelResult(SendbirdManager manager, GroupChannel.GroupChannelGetHandler handler, GroupChannel channel, SendBirdException e) {
        manager.onGetChannel(handler, channel, e);
    }

    static void onConnectedForChannel(SendbirdManager manager, GroupChannel.GroupChannelGetHandler handler, String channelUrl, SendBirdException e) {
        manager.getChannelThen(handler, channelUrl, e);
    }

    static boolean matchesChannelModel(String channelUrl, ChannelModel channel) {
        return channelUrlMatches(channelUrl, channel);
    }

    static void onChannelFetchedForLeave(SendbirdManager manager, GroupChannel.GroupChannelLeaveHandler handler, String channelUrl, GroupChannel channel, SendBirdException e) {
        manager.onLeaveChannelResult(handler, channelUrl, channel, e);
    }

    static void onChannelLeftAfterRefresh(SendbirdManager manager, GroupChannel.GroupChannelLeaveHandler handler, String channelUrl, GroupChannel channel, SendBirdException e) {
        manager.onChannelLeft(handler, channelUrl, channel, e);
    }

    static void onChannelHidden(SendbirdManager manager, String channelUrl, GroupChannel.GroupChannelLeaveHandler handler, SendBirdException e) {
        manager.onHideResult(channelUrl, handler, e);
    }

    static void onChannelLeft(SendbirdManager manager, String channelUrl, GroupChannel.GroupChannelLeaveHandler handler, SendBirdException e) {
        manager.onLeaveResult(channelUrl, handler, e);
    }

    static boolean matchesChannel(GroupChannel channel, Object aLong) {
        return isChannelPresent(channel, aLong);
    }

    static void logObject(Object aLong) {
        logWaitCount(aLong);
    }

    static void acceptForSendHandler(BaseChannel.SendUserMessageHandler handler, Object throwable) {
        onSendConnectFail(handler, throwable);
    }

    static void sendUserMessageWithParams(GroupChannel channel, UserMessageParams params, BaseChannel.SendUserMessageHandler handler) {
        sendWhenConnected(channel, params, handler);
    }

    static void consumeObject(Object aLong) {
        logWaitReconnect(aLong);
    }

    static void acceptForConnectionCallback(ConnectionCallback callback, Object throwable) {
        onWaitConnectFail(callback, throwable);
    }

    static void runConnectionCallback(ConnectionCallback callback) {
        onWaitConnected(callback);
    }

    static Object errorIfWaitTimedOut(int maxSeconds, Long aLong) {
        return errorIfTimeout(maxSeconds, aLong);
    }

    static boolean testLongValue(SendbirdManager manager, Long aLong) {
        return manager.waitConnection(aLong);
    }

    static boolean matchesUserMessage(UserMessageInfo info, Object aLong) {
        return isInfoChannelPresent(info, aLong);
    }

    static void resetState(Object aLong) {
        logReconnectWait(aLong);
    }

    static void acceptForUserMessageInfo(UserMessageInfo info, Object err) {
        postSendTimeout(info, err);
    }

    static void runUserMessageInfoAction(UserMessageInfo info) {
        sendUserMessageNow(info);
    }

    static void onUserMessageInfoSent(UserMessageInfo info, UserMessage message, SendBirdException e) {
        postSendResult(info, message, e);
    }

    static void onUserMessageSent(SendbirdManager manager, UserMessageInfo info, UserMessage message, SendBirdException e) {
        manager.onSendResult(info, message, e);
    }

    static void subscribeUserMessage(SendbirdManager manager, UserMessageInfo info, ObservableEmitter emitter) {
        manager.sendWithEmitter(info, emitter);
    }

    static void onUserMessageSentToEmitter(SendbirdManager manager, ObservableEmitter emitter, UserMessageInfo info, UserMessage message, SendBirdException e) {
        manager.onEmitterSendResult(emitter, info, message, e);
    }

    static void sinkObject(Object noop) {
        onSendConnectNoop(noop);
    }

    static void onObserverError(int[] state, Throwable throwable) {
        onSendError(state, throwable);
    }

    static void runNoArg() {
        logSendComplete();
    }

    static void acceptUserMessageInfo(SendbirdManager manager, UserMessageInfo info) {
        manager.onQueueNext(info);
    }

    static List<UserMessageInfo> mapUserMessageInfo(SendbirdManager manager, UserMessageInfo info) {
        return manager.enqueueInfo(info);
    }

    static boolean isMessageQueueReady(SendbirdManager manager, List list) {
        return manager.isQueueReady(list);
    }

    static void sendMessageQueue(SendbirdManager manager, List list) {
        manager.sendQueueAndClear(list);
    }

    void onGroupChannelListInfo(GroupChannelListInfo info) {
        handleChannelListUpdate(info);
    }

    void onGroupChannelInfo(GroupChannelInfo info) {
        handleChannelMessageUpdate(info);
    }

    static void handleDisconnect(SendbirdManager manager, String talkId) {
        manager.connectTo(talkId);
    }

    static void handleSimpleDisconnect() {
        noop();
    }

    static void onConnectResult(SendbirdManager manager, String fcmToken, ConnectionCallback callback, User user, SendBirdException e) {
        manager.onDirectConnect(fcmToken, callback, user, e);
    }

    static void onStreamConnected(ObservableEmitter emitter, User user, SendBirdException e) {
        onConnectCallback(emitter, user, e);
    }

    static void subscribeStringPair(String talkId, String token, ObservableEmitter emitter) {
        connectRaw(talkId, token, emitter);
    }

    static Observable applyObservable(SendbirdManager manager, Observable observable) {
        return manager.applyRetry(observable);
    }

    static Observable applyThrowable(SendbirdManager manager, Throwable throwable) {
        return manager.retryDelay(throwable);
    }

    static void acceptUser(SendbirdManager manager, String fcmToken, User user) {
        manager.onConnectedUser(fcmToken, user);
    }

    static void onChannelMessageUpdateError(SendbirdManager manager, Throwable throwable) {
        manager.onConnectError(throwable);
    }

    static void onUserListResult(SendbirdManager manager, List list, SendBirdException e) {
        manager.onBlockedUsers(list, e);
    }

    // The names other screens call these steps by.

    /** Reports a channel's metadata change to the callback once its notice keys are read. */
    public interface MetaDataCallback {
        void onUpdate(BaseChannel groupChannel, Map<String, String> changedMap);
    }

    public void getChannelMetaData(ChatScreenContext context, GroupChannel groupChannel, MetaDataCallback callback) {
        getChannelMetaData(context, groupChannel, (BaseChannel.MetaDataHandler) (map, e) -> {
            if (e == null && callback != null) {
                callback.onUpdate(groupChannel, map);
            }
        });
    }

    public void getChannelAsync(String channelUrl, @NonNull GroupChannel.GroupChannelGetHandler handler) {
        loadChannelAsync(channelUrl, handler);
    }

    public void loadGroupChannel(String channelUrl, @NonNull GroupChannel.GroupChannelGetHandler handler) {
        loadChannelAsync(channelUrl, handler);
    }

    public GroupChannel findGroupChannel(String channelUrl) {
        return getCachedChannel(channelUrl);
    }

    public GroupChannel getGroupChannel(String channelUrl) {
        return getCachedChannel(channelUrl);
    }

    public void getChannelListInfoLoad() {
        loadChannelListFromDb();
    }

    /**
     * Loads a page of the chat list (a new query unless isLoadMore) into the channel cache, then hands the page to
     * handler; nothing happens while a page is still loading.
     */
    public void loadChannelList(boolean isLoadMore, GroupChannelListQuery.GroupChannelListQueryResultHandler handler) {
        if (!isLoadMore || channelListQuery == null) {
            createChannelListQuery(20);
        }
        if (channelListQuery.isLoading()) {
            return;
        }
        if (!channelListQuery.hasNext()) {
            handler.onResult(new ArrayList<>(), null);
            return;
        }
        channelListQuery.next((list, e) -> {
            if (e == null && list != null) {
                addGroupChannels(list);
                sortChannels();
            }
            handler.onResult(list, e);
        });
    }

    public void loadGroupChannels(boolean isLoadMore, GroupChannelListQuery.GroupChannelListQueryResultHandler handler) {
        loadChannelList(isLoadMore, handler);
    }

    public void loadGroupChannels(GroupChannelListQuery.GroupChannelListQueryResultHandler handler) {
        fetchNoteChannelsNext(handler);
    }

    public void setLimit(Integer limit) {
        createGroupChannelListQuery(limit);
    }

    public void setQueryLimit(Integer limit) {
        createGroupChannelListQuery(limit);
    }

    public List<NoteItem> createNoteItems(Context context, boolean hasNext, List<GroupChannel> channelList, String hashtagFilter) {
        return buildNoteItems(context, hasNext, channelList, hashtagFilter);
    }

    public void loadUserList(UserListQuery query, ConnectionCallback callback) {
        loadUserQuery(query, callback);
    }

    public int getVoteParticipantCount(BaseMessage message, JSONArray keys) {
        return countMetaForKeys(message, keys);
    }

    public List<String> getVoters(BaseMessage message, String voteItem) {
        return getMetaValues(message, voteItem);
    }

    public List<String> getVoteUserIds(BaseMessage message, String voteItem) {
        return getMetaValues(message, voteItem);
    }

    public int getVoteCount(BaseMessage message, String voteItem) {
        return countMetaValues(message, voteItem);
    }

    private String noticeMessageId;

    public String getNoticeMessageId() {
        return noticeMessageId;
    }

    public void setNoticeMessageId(String messageId) {
        noticeMessageId = messageId;
    }

    /**
     * Registers a message as the channel notice: reads the notice keys, then NoticeMetaDataHandler
     * adds the notice to the channel data and writes the notice metadata.
     */
    public void registerNotice(ChatScreenContext context, GroupChannel groupChannel, String noticeMsg, String customType, String messageId, String noticeId, BaseChannel.MetaDataHandler handler) {
        if (metaDataKeys == null) {
            metaDataKeys = new ArrayList<>();
            metaDataKeys.add("notice");
            metaDataKeys.add("notice_info");
        }
        groupChannel.getMetaData(metaDataKeys, new NoticeMetaDataHandler(this, context, handler, noticeMsg, customType, messageId, noticeId, groupChannel));
    }

    public void sendMessage(ChatScreenContext context, GroupChannel groupChannel, String noticeMsg, String customType, String messageId, String noticeId, BaseChannel.MetaDataHandler handler) {
        registerNotice(context, groupChannel, noticeMsg, customType, messageId, noticeId, handler);
    }

    public void updateChannelNotice(ChatScreenContext context, GroupChannel groupChannel, String noticeMsg, String customType, String messageId, String noticeId, BaseChannel.MetaDataHandler handler) {
        registerNotice(context, groupChannel, noticeMsg, customType, messageId, noticeId, handler);
    }

    public void setChannelNotice(ChatScreenContext context, GroupChannel groupChannel, String noticeMsg, String customType, String messageId, ChatNotiAdapter.ChatNotiItemModel noticeItemModel, BaseChannel.MetaDataHandler handler) {
        registerNotice(context, groupChannel, noticeMsg, customType, messageId, noticeItemModel.sNoticeId, handler);
    }
}
