// Stand-in for the Sendbird chat server: one in-memory backend per process that keeps users, friends, blocks, push
// tokens, group channels and their messages, answers the SDK calls of the signed-in user, and calls the registered
// SendBird.ChannelHandlers (on the main looper) when a message arrives, is updated or deleted, or a channel changes.
// Messages received go to everyone but their sender; other channel events go to every member, the actor included.
// Files sent are copied to a folder of this machine and their file:// URL is the message's URL. Its public calls
// (postUserMessage, postAdminMessage, setFriendDiscoveryKey, reset) are what the service's own backend would do
// through the server's platform API: post as another member, register a user's discovery key, start empty.
package com.sendbird.android;

import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class SendBirdServer {
    static final long UPLOAD_SIZE_LIMIT = 25L * 1024 * 1024;
    private static final int CHANGE_LOG_PAGE = 100;
    private static final SendBirdServer INSTANCE = new SendBirdServer();

    interface Op {
        void run(String me) throws SendBirdException;
    }

    interface Fn<T> {
        T run(String me) throws SendBirdException;
    }

    interface Done {
        void onResult(SendBirdException e);
    }

    interface DoneWith<T> {
        void onResult(T result, SendBirdException e);
    }

    interface Event {
        void fire(SendBird.ChannelHandler handler, GroupChannel channel);
    }

    /** One change: to a channel (key = url) or a friend (key = user id) seen by owner, or to a message of channel key. */
    private static final class LogEntry {
        final long seq;
        final String owner;
        final String key;
        final long messageId;

        LogEntry(long seq, String owner, String key, long messageId) {
            this.seq = seq;
            this.owner = owner;
            this.key = key;
            this.messageId = messageId;
        }
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Set<String>> blocked = new HashMap<>();
    private final Map<String, Set<String>> pushTokens = new HashMap<>();
    private final Map<String, String> discoveryKeys = new HashMap<>();
    private final Map<String, Map<String, String>> uploadedDiscoveries = new HashMap<>();
    /** owner -> friend id -> {friend name, discovery key}. */
    private final Map<String, Map<String, String[]>> friends = new HashMap<>();
    private final Map<String, GroupChannel> channels = new LinkedHashMap<>();
    private final Map<String, String> accessCodes = new HashMap<>();
    private final Map<String, List<BaseMessage>> messages = new HashMap<>();
    private final List<LogEntry> channelLog = new ArrayList<>();
    private final List<LogEntry> friendLog = new ArrayList<>();
    private final List<LogEntry> messageLog = new ArrayList<>();
    private long seq;
    private long lastTime;
    private long lastMessageId;
    /** Request ids are numeric strings, as the app reads them (Long.parseLong in ChatMessageAdapter). */
    private static final AtomicLong REQUEST_IDS = new AtomicLong(System.currentTimeMillis());

    private SendBirdServer() {
    }

    public static SendBirdServer get() {
        return INSTANCE;
    }

    /** Drops every user, channel, message and log, as a freshly started server has none. */
    public synchronized void reset() {
        users.clear();
        blocked.clear();
        pushTokens.clear();
        discoveryKeys.clear();
        uploadedDiscoveries.clear();
        friends.clear();
        channels.clear();
        accessCodes.clear();
        messages.clear();
        channelLog.clear();
        friendLog.clear();
        messageLog.clear();
    }

    /** Posts a text message as the given member, as another member's client would send it. */
    public UserMessage postUserMessage(String channelUrl, String senderId, String text) throws SendBirdException {
        synchronized (this) {
            return (UserMessage) postUser(channelUrl, senderId, new UserMessageParams(text), Long.toString(REQUEST_IDS.incrementAndGet())).copy();
        }
    }

    /** Posts an admin message (no sender) to the channel. */
    public AdminMessage postAdminMessage(String channelUrl, String text) throws SendBirdException {
        return postAdminMessage(channelUrl, text, "");
    }

    /** Posts an admin message with its data (the notice the server posts when a member joins or leaves). */
    public AdminMessage postAdminMessage(String channelUrl, String text, String data) throws SendBirdException {
        synchronized (this) {
            GroupChannel c = channelOf(channelUrl);
            AdminMessage m = new AdminMessage();
            m.message = text;
            m.data = data;
            store(c, m, null);
            return (AdminMessage) m.copy();
        }
    }

    /** Registers the user's own friend discovery key; users who uploaded that key get the user as a friend. */
    public synchronized void setFriendDiscoveryKey(String userId, String key) {
        userRecord(userId);
        discoveryKeys.put(userId, key);
        for (Map.Entry<String, Map<String, String>> e : uploadedDiscoveries.entrySet()) {
            if (!e.getKey().equals(userId) && e.getValue().containsKey(key)) {
                makeFriend(e.getKey(), userId, e.getValue().get(key), key);
            }
        }
    }

    // --- plumbing ---

    void call(Done done, Op op) {
        SendBirdException error = null;
        try {
            synchronized (this) {
                op.run(SendBird.requireUser());
            }
        } catch (SendBirdException e) {
            error = e;
        }
        if (done != null) {
            SendBirdException e = error;
            SendBird.post(() -> done.onResult(e));
        }
    }

    <T> void callWith(DoneWith<T> done, Fn<T> fn) {
        T result = null;
        SendBirdException error = null;
        try {
            synchronized (this) {
                result = fn.run(SendBird.requireUser());
            }
        } catch (SendBirdException e) {
            error = e;
        }
        if (done != null) {
            T r = result;
            SendBirdException e = error;
            SendBird.post(() -> done.onResult(r, e));
        }
    }

    private long now() {
        long t = System.currentTimeMillis();
        if (t <= lastTime) {
            t = lastTime + 1;
        }
        lastTime = t;
        return t;
    }

    private User userRecord(String id) {
        User u = users.get(id);
        if (u == null) {
            u = new User(id);
            users.put(id, u);
        }
        return u;
    }

    private GroupChannel channelOf(String url) throws SendBirdException {
        GroupChannel c = url == null ? null : channels.get(url);
        if (c == null) {
            throw new SendBirdException("Channel not found.", SendBirdException.ERR_NOT_FOUND);
        }
        return c;
    }

    private GroupChannel joined(String url, String userId) throws SendBirdException {
        GroupChannel c = channelOf(url);
        Member m = c.members.get(userId);
        if (m == null || m.state != Member.MemberState.JOINED) {
            throw new SendBirdException("Not a member of the channel.", SendBirdException.ERR_NOT_A_MEMBER);
        }
        return c;
    }

    private GroupChannel operated(String url, String userId) throws SendBirdException {
        GroupChannel c = joined(url, userId);
        if (c.members.get(userId).role != Member.Role.OPERATOR) {
            throw new SendBirdException("Only an operator may do this.", SendBirdException.ERR_UNAUTHORIZED);
        }
        return c;
    }

    /** The client's copy of a channel: members carry their users' current nickname and image, blocked ones marked. */
    private GroupChannel view(GroupChannel c) {
        GroupChannel copy = c.copy();
        Set<String> mine = blocked.get(SendBird.currentUserId());
        for (Member m : copy.members.values()) {
            m.nickname = userRecord(m.getUserId()).nickname;
            m.profileUrl = userRecord(m.getUserId()).profileUrl;
            m.blockedByMe = mine != null && mine.contains(m.getUserId());
        }
        return copy;
    }

    private BaseMessage messageOf(String url, long messageId) throws SendBirdException {
        for (BaseMessage m : messages.get(url)) {
            if (m.messageId == messageId) {
                return m;
            }
        }
        throw new SendBirdException("Message not found.", SendBirdException.ERR_NOT_FOUND);
    }

    /** Calls the handlers of the signed-in user with a copy of the channel, if the event concerns them. */
    private void notify(GroupChannel c, String actor, boolean skipActor, Event event) {
        String me = SendBird.currentUserId();
        if (me == null || (skipActor && me.equals(actor)) || (!me.equals(actor) && !c.members.containsKey(me))) {
            return;
        }
        GroupChannel copy = view(c);
        List<SendBird.ChannelHandler> handlers = SendBird.channelHandlers();
        SendBird.post(() -> {
            for (SendBird.ChannelHandler h : handlers) {
                event.fire(h, copy);
            }
        });
    }

    private void logChannel(GroupChannel c, String... alsoFor) {
        long s = ++seq;
        for (String id : c.members.keySet()) {
            channelLog.add(new LogEntry(s, id, c.url, 0));
        }
        for (String id : alsoFor) {
            if (!c.members.containsKey(id)) {
                channelLog.add(new LogEntry(s, id, c.url, 0));
            }
        }
    }

    private void logMessage(GroupChannel c, long messageId) {
        messageLog.add(new LogEntry(++seq, null, c.url, messageId));
        logChannel(c);
    }

    private static long tokenSeq(String token) {
        try {
            return token == null || token.isEmpty() ? 0 : Long.parseLong(token);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The next page of entries after the token for one owner or channel; last[0] is the new token, last[1] 1 if more. */
    private List<LogEntry> page(List<LogEntry> log, String owner, String key, String token, long[] last) {
        long after = tokenSeq(token);
        List<LogEntry> page = new ArrayList<>();
        last[0] = Math.max(after, seq);
        last[1] = 0;
        for (LogEntry e : log) {
            if (e.seq <= after || (owner != null && !owner.equals(e.owner)) || (key != null && !key.equals(e.key))) {
                continue;
            }
            if (page.size() == CHANGE_LOG_PAGE) {
                last[0] = page.get(page.size() - 1).seq;
                last[1] = 1;
                break;
            }
            page.add(e);
        }
        return page;
    }

    private String storeFile(File file, String name) throws SendBirdException {
        if (file == null || !file.isFile()) {
            throw new SendBirdException("File not found.", SendBirdException.ERR_INVALID_PARAMETER);
        }
        if (file.length() > UPLOAD_SIZE_LIMIT) {
            throw new SendBirdException("File is larger than the upload limit.", SendBirdException.ERR_FILE_TOO_LARGE);
        }
        File dir = new File(System.getProperty("java.io.tmpdir"), "sendbird-files");
        File stored = new File(dir, UUID.randomUUID() + "_" + (name == null ? file.getName() : name).replaceAll("[^\\w.-]", "_"));
        try {
            Files.createDirectories(dir.toPath());
            Files.copy(file.toPath(), stored.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new SendBirdException("File could not be stored: " + e.getMessage(), SendBirdException.ERR_INVALID_PARAMETER);
        }
        return "file://" + stored.getAbsolutePath();
    }

    // --- users ---

    User signIn(String userId) {
        synchronized (this) {
            return userRecord(userId).copy();
        }
    }

    synchronized User user(String userId) {
        return userRecord(userId).copy();
    }

    AppInfo appInfo() {
        return new AppInfo(UPLOAD_SIZE_LIMIT);
    }

    void registerPushToken(String me, String token, boolean unique) throws SendBirdException {
        if (token == null || token.isEmpty()) {
            throw new SendBirdException("Push token is empty.", SendBirdException.ERR_INVALID_PARAMETER);
        }
        Set<String> tokens = pushTokens.get(me);
        if (tokens == null || unique) {
            tokens = new LinkedHashSet<>();
            pushTokens.put(me, tokens);
        }
        tokens.add(token);
    }

    void unregisterPushTokens(String me) {
        pushTokens.remove(me);
    }

    void updateUserInfo(String me, String nickname, String profileUrl, File profileImage) throws SendBirdException {
        User u = userRecord(me);
        String url = profileImage != null ? storeFile(profileImage, null) : profileUrl;
        if (nickname != null) {
            u.nickname = nickname;
        }
        if (url != null) {
            u.profileUrl = url;
        }
    }

    void updateUserMetaData(User user, Map<String, String> data, boolean upsert, User.MetaDataHandler handler) {
        callWith((Map<String, String> result, SendBirdException e) -> {
            if (result != null) {
                user.metaData.putAll(result);
            }
            if (handler != null) {
                handler.onResult(result, e);
            }
        }, me -> {
            if (!me.equals(user.getUserId())) {
                throw new SendBirdException("Only the user may change their metadata.", SendBirdException.ERR_UNAUTHORIZED);
            }
            Map<String, String> record = userRecord(me).metaData;
            if (!upsert) {
                for (String key : data.keySet()) {
                    if (record.containsKey(key)) {
                        throw new SendBirdException("Metadata key exists: " + key, SendBirdException.ERR_ALREADY_EXISTS);
                    }
                }
            }
            record.putAll(data);
            return new HashMap<>(data);
        });
    }

    synchronized List<User> users(UserListQuery query) throws SendBirdException {
        String me = SendBird.requireUser();
        List<User> list = new ArrayList<>();
        if (query.blockedOnly) {
            Set<String> ids = blocked.get(me);
            if (ids != null) {
                for (String id : ids) {
                    list.add(userRecord(id).copy());
                }
            }
        } else if (query.userIds != null) {
            for (String id : new LinkedHashSet<>(query.userIds)) {
                if (users.containsKey(id)) {
                    list.add(users.get(id).copy());
                }
            }
        } else {
            for (User u : users.values()) {
                list.add(u.copy());
            }
        }
        return list;
    }

    User block(String me, String userId) throws SendBirdException {
        if (userId == null || userId.equals(me)) {
            throw new SendBirdException("Invalid user to block.", SendBirdException.ERR_INVALID_PARAMETER);
        }
        Set<String> ids = blocked.get(me);
        if (ids == null) {
            ids = new LinkedHashSet<>();
            blocked.put(me, ids);
        }
        ids.add(userId);
        return userRecord(userId).copy();
    }

    void unblock(String me, String userId) throws SendBirdException {
        Set<String> ids = blocked.get(me);
        if (ids == null || !ids.remove(userId)) {
            throw new SendBirdException("User is not blocked.", SendBirdException.ERR_NOT_FOUND);
        }
    }

    private User friendCopy(String owner, String friendId) {
        User u = userRecord(friendId).copy();
        String[] f = friends.get(owner).get(friendId);
        u.friendName = f[0];
        u.friendDiscoveryKey = f[1];
        return u;
    }

    private void makeFriend(String owner, String friendId, String name, String key) {
        Map<String, String[]> mine = friends.get(owner);
        if (mine == null) {
            mine = new LinkedHashMap<>();
            friends.put(owner, mine);
        }
        mine.put(friendId, new String[]{name, key});
        friendLog.add(new LogEntry(++seq, owner, friendId, 0));
    }

    private void dropFriend(String owner, String friendId) {
        Map<String, String[]> mine = friends.get(owner);
        if (mine != null && mine.remove(friendId) != null) {
            friendLog.add(new LogEntry(++seq, owner, friendId, 0));
        }
    }

    List<User> addFriends(String me, List<String> userIds) throws SendBirdException {
        if (userIds == null || userIds.isEmpty()) {
            throw new SendBirdException("No user to add.", SendBirdException.ERR_INVALID_PARAMETER);
        }
        List<User> added = new ArrayList<>();
        for (String id : new LinkedHashSet<>(userIds)) {
            if (id != null && !id.equals(me)) {
                makeFriend(me, id, null, null);
                added.add(friendCopy(me, id));
            }
        }
        return added;
    }

    void deleteFriend(String me, String userId) {
        dropFriend(me, userId);
    }

    void uploadFriendDiscoveries(String me, Map<String, String> discoveries) throws SendBirdException {
        if (discoveries == null) {
            throw new SendBirdException("No discoveries.", SendBirdException.ERR_INVALID_PARAMETER);
        }
        Map<String, String> mine = uploadedDiscoveries.get(me);
        if (mine == null) {
            mine = new HashMap<>();
            uploadedDiscoveries.put(me, mine);
        }
        mine.putAll(discoveries);
        for (Map.Entry<String, String> d : discoveries.entrySet()) {
            for (Map.Entry<String, String> k : discoveryKeys.entrySet()) {
                if (!k.getKey().equals(me) && k.getValue().equals(d.getKey())) {
                    makeFriend(me, k.getKey(), d.getValue(), d.getKey());
                }
            }
        }
    }

    void deleteFriendDiscoveries(String me, List<String> keys) throws SendBirdException {
        if (keys == null) {
            throw new SendBirdException("No discovery keys.", SendBirdException.ERR_INVALID_PARAMETER);
        }
        Map<String, String> mine = uploadedDiscoveries.get(me);
        Map<String, String[]> myFriends = friends.get(me);
        for (String key : keys) {
            if (mine != null) {
                mine.remove(key);
            }
            if (myFriends != null) {
                for (Map.Entry<String, String[]> f : new ArrayList<>(myFriends.entrySet())) {
                    if (key.equals(f.getValue()[1])) {
                        dropFriend(me, f.getKey());
                    }
                }
            }
        }
    }

    void friendChangeLogs(String token, SendBird.GetFriendChangeLogsByTokenHandler handler) {
        List<User> updated = new ArrayList<>();
        List<String> deleted = new ArrayList<>();
        long[] last = new long[2];
        SendBirdException error = null;
        try {
            synchronized (this) {
                String me = SendBird.requireUser();
                Set<String> ids = new LinkedHashSet<>();
                for (LogEntry e : page(friendLog, me, null, token, last)) {
                    ids.remove(e.key);
                    ids.add(e.key);
                }
                Map<String, String[]> mine = friends.get(me);
                for (String id : ids) {
                    if (mine != null && mine.containsKey(id)) {
                        updated.add(friendCopy(me, id));
                    } else {
                        deleted.add(id);
                    }
                }
            }
        } catch (SendBirdException e) {
            error = e;
        }
        SendBirdException err = error;
        SendBird.post(() -> handler.onResult(err == null ? updated : null, err == null ? deleted : null, last[1] == 1,
                err == null ? String.valueOf(last[0]) : null, err));
    }

    // --- channels ---

    synchronized GroupChannel channel(String me, String url) throws SendBirdException {
        return view(channelOf(url));
    }

    private static boolean typeIn(String customType, List<String> types) {
        String t = customType == null ? "" : customType;
        for (String s : types) {
            if (t.equals(s == null ? "" : s)) {
                return true;
            }
        }
        return false;
    }

    private static long lastActivity(GroupChannel c) {
        return c.lastMessage != null ? c.lastMessage.createdAt : c.createdAt;
    }

    synchronized List<GroupChannel> myChannels(GroupChannelListQuery q) throws SendBirdException {
        String me = SendBird.requireUser();
        List<GroupChannel> list = new ArrayList<>();
        for (GroupChannel c : channels.values()) {
            Member m = c.members.get(me);
            if (m == null || c.hiddenFor.contains(me)
                    || (q.memberStateFilter == GroupChannelListQuery.MemberStateFilter.JOINED && m.state != Member.MemberState.JOINED)
                    || (q.memberStateFilter == GroupChannelListQuery.MemberStateFilter.INVITED && m.state != Member.MemberState.INVITED)
                    || (!q.includeEmpty && c.lastMessage == null)
                    || (q.customTypesFilter != null && !typeIn(c.customType, q.customTypesFilter))) {
                continue;
            }
            list.add(c);
        }
        Comparator<GroupChannel> order;
        if (q.order == GroupChannelListQuery.Order.CHANNEL_NAME_ALPHABETICAL) {
            order = (a, b) -> String.valueOf(a.name).compareTo(String.valueOf(b.name));
        } else if (q.order == GroupChannelListQuery.Order.CHRONOLOGICAL) {
            order = (a, b) -> Long.compare(b.createdAt, a.createdAt);
        } else {
            order = (a, b) -> Long.compare(lastActivity(b), lastActivity(a));
        }
        Collections.sort(list, order);
        List<GroupChannel> copies = new ArrayList<>();
        for (GroupChannel c : list) {
            copies.add(view(c));
        }
        return copies;
    }

    synchronized List<GroupChannel> publicChannels(PublicGroupChannelListQuery q) throws SendBirdException {
        String me = SendBird.requireUser();
        List<GroupChannel> list = new ArrayList<>();
        for (GroupChannel c : channels.values()) {
            String type = c.customType == null ? "" : c.customType;
            if (!c.isPublic || !c.isDiscoverable
                    || (q.membershipFilter == PublicGroupChannelListQuery.MembershipFilter.JOINED && !c.members.containsKey(me))
                    || (!q.includeEmpty && c.lastMessage == null)
                    || (q.customTypeStartsWith != null && !type.startsWith(q.customTypeStartsWith))
                    || (q.nameContains != null && !String.valueOf(c.name).toLowerCase().contains(q.nameContains.toLowerCase()))) {
                continue;
            }
            list.add(c);
        }
        Collections.sort(list, (a, b) -> Long.compare(b.createdAt, a.createdAt));
        List<GroupChannel> copies = new ArrayList<>();
        for (GroupChannel c : list) {
            copies.add(view(c));
        }
        return copies;
    }

    GroupChannel createChannel(String me, GroupChannelParams p) throws SendBirdException {
        Set<String> ids = new LinkedHashSet<>();
        ids.add(me);
        ids.addAll(p.userIds);
        boolean distinct = Boolean.TRUE.equals(p.isDistinct);
        if (distinct) {
            for (GroupChannel c : channels.values()) {
                if (c.isDistinct && c.members.keySet().equals(ids)) {
                    c.hiddenFor.remove(me);
                    return view(c);
                }
            }
        }
        GroupChannel c = new GroupChannel();
        c.url = "sendbird_group_channel_" + UUID.randomUUID().toString().replace("-", "");
        c.createdAt = now();
        c.isDistinct = distinct;
        c.isDiscoverable = p.isDiscoverable == null || p.isDiscoverable;
        apply(c, p);
        for (String id : ids) {
            Member m = new Member(userRecord(id));
            if (p.operatorUserIds != null && p.operatorUserIds.contains(id)) {
                m.role = Member.Role.OPERATOR;
            }
            c.members.put(id, m);
            c.readAt.put(id, c.createdAt);
        }
        if (ids.size() > 1) {
            c.inviter = userRecord(me).copy();
        }
        channels.put(c.url, c);
        messages.put(c.url, new ArrayList<>());
        logChannel(c);
        return view(c);
    }

    private void apply(GroupChannel c, GroupChannelParams p) throws SendBirdException {
        if (p.coverImage != null) {
            c.coverUrl = storeFile(p.coverImage, null);
        } else if (p.coverUrl != null) {
            c.coverUrl = p.coverUrl;
        }
        if (p.name != null) {
            c.name = p.name;
        }
        if (p.data != null) {
            c.data = p.data;
        }
        if (p.customType != null) {
            c.customType = p.customType;
        }
        if (p.isPublic != null) {
            c.isPublic = p.isPublic;
        }
        if (p.isSuper != null) {
            c.isSuper = p.isSuper;
        }
        if (p.isDiscoverable != null) {
            c.isDiscoverable = p.isDiscoverable;
        }
        if (p.messageSurvivalSeconds != null) {
            c.messageSurvivalSeconds = p.messageSurvivalSeconds;
        }
        if (p.accessCode != null) {
            if (p.accessCode.isEmpty()) {
                accessCodes.remove(c.url);
            } else {
                accessCodes.put(c.url, p.accessCode);
            }
            c.accessCodeRequired = !p.accessCode.isEmpty();
        }
    }

    GroupChannel updateChannel(String me, String url, GroupChannelParams p) throws SendBirdException {
        GroupChannel c = joined(url, me);
        apply(c, p);
        if (p.operatorUserIds != null) {
            for (Member m : c.members.values()) {
                m.role = p.operatorUserIds.contains(m.getUserId()) ? Member.Role.OPERATOR : Member.Role.NONE;
            }
        }
        logChannel(c);
        notify(c, me, false, (h, ch) -> h.onChannelChanged(ch));
        return view(c);
    }

    void join(String me, String url, String accessCode) throws SendBirdException {
        GroupChannel c = channelOf(url);
        if (!c.isPublic) {
            throw new SendBirdException("Only public channels can be joined.", SendBirdException.ERR_UNAUTHORIZED);
        }
        if (c.banned.contains(me)) {
            throw new SendBirdException("Banned from the channel.", SendBirdException.ERR_UNAUTHORIZED);
        }
        String code = accessCodes.get(url);
        if (code != null && !code.equals(accessCode)) {
            throw new SendBirdException("Access code does not matched.", SendBirdException.ERR_UNAUTHORIZED);
        }
        if (!c.members.containsKey(me)) {
            Member m = new Member(userRecord(me));
            c.members.put(me, m);
            c.readAt.put(me, now());
            c.unread.put(me, 0);
            logChannel(c);
            User joinedUser = m.copy();
            notify(c, me, false, (h, ch) -> h.onUserJoined(ch, joinedUser));
        }
    }

    void leave(String me, String url) throws SendBirdException {
        GroupChannel c = joined(url, me);
        Member m = c.members.remove(me);
        c.hiddenFor.remove(me);
        logChannel(c, me);
        User left = m.copy();
        notify(c, me, false, (h, ch) -> h.onUserLeft(ch, left));
    }

    void hide(String me, String url, boolean hidePrevious) throws SendBirdException {
        GroupChannel c = joined(url, me);
        c.hiddenFor.add(me);
        if (hidePrevious) {
            c.historyResetAt.put(me, now());
            c.unread.put(me, 0);
        }
        logChannel(c);
        notify(c, me, false, (h, ch) -> h.onChannelHidden(ch));
    }

    void resetHistory(String me, String url) throws SendBirdException {
        GroupChannel c = joined(url, me);
        c.historyResetAt.put(me, now());
        c.unread.put(me, 0);
        logChannel(c);
    }

    void markAsRead(String me, List<String> urls) throws SendBirdException {
        if (urls == null) {
            throw new SendBirdException("No channels.", SendBirdException.ERR_INVALID_PARAMETER);
        }
        for (String url : urls) {
            GroupChannel c = channels.get(url);
            if (c == null || !c.members.containsKey(me)) {
                continue;
            }
            c.readAt.put(me, now());
            c.unread.put(me, 0);
            logChannel(c);
            notify(c, me, false, (h, ch) -> h.onReadReceiptUpdated(ch));
        }
    }

    synchronized int unreadMessageCount(String me, String customType) {
        int total = 0;
        for (GroupChannel c : channels.values()) {
            Member m = c.members.get(me);
            if (m != null && m.state == Member.MemberState.JOINED && (customType == null || customType.equals(c.customType))) {
                Integer n = c.unread.get(me);
                total += n == null ? 0 : n;
            }
        }
        return total;
    }

    void invite(String me, String url, List<String> userIds) throws SendBirdException {
        GroupChannel c = joined(url, me);
        if (userIds == null || userIds.isEmpty()) {
            throw new SendBirdException("No user to invite.", SendBirdException.ERR_INVALID_PARAMETER);
        }
        for (String id : userIds) {
            if (id == null || c.members.containsKey(id) || c.banned.contains(id)) {
                continue;
            }
            Member m = new Member(userRecord(id));
            c.members.put(id, m);
            c.readAt.put(id, now());
            c.unread.put(id, 0);
            User invited = m.copy();
            notify(c, me, false, (h, ch) -> h.onUserJoined(ch, invited));
        }
        logChannel(c);
    }

    void ban(String me, String url, String userId) throws SendBirdException {
        GroupChannel c = operated(url, me);
        c.banned.add(userId);
        Member m = c.members.remove(userId);
        logChannel(c, userId);
        User bannedUser = m != null ? m.copy() : userRecord(userId).copy();
        notify(c, me, false, (h, ch) -> h.onUserBanned(ch, bannedUser));
    }

    void setOperators(String me, String url, List<String> userIds, boolean add) throws SendBirdException {
        GroupChannel c = operated(url, me);
        for (String id : userIds) {
            Member m = c.members.get(id);
            if (m != null) {
                m.role = add ? Member.Role.OPERATOR : Member.Role.NONE;
            }
        }
        logChannel(c);
        notify(c, me, false, (h, ch) -> h.onOperatorUpdated(ch));
    }

    void setPushTrigger(String me, String url, GroupChannel.PushTriggerOption option) throws SendBirdException {
        GroupChannel c = joined(url, me);
        c.pushTrigger.put(me, option);
        logChannel(c);
    }

    void typing(String me, String url, boolean start) throws SendBirdException {
        GroupChannel c = joined(url, me);
        boolean changed = start ? c.typing.add(me) : c.typing.remove(me);
        if (changed) {
            notify(c, me, true, (h, ch) -> h.onTypingStatusUpdated(ch));
        }
    }

    synchronized Map<String, String> getChannelMetaData(String me, String url, List<String> keys) throws SendBirdException {
        GroupChannel c = channelOf(url);
        Map<String, String> result = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : c.metaData.entrySet()) {
            if (keys == null || keys.contains(e.getKey())) {
                result.put(e.getKey(), e.getValue());
            }
        }
        return result;
    }

    Map<String, String> putChannelMetaData(String me, String url, Map<String, String> data, boolean upsert) throws SendBirdException {
        GroupChannel c = joined(url, me);
        Map<String, String> created = new LinkedHashMap<>();
        Map<String, String> updated = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : data.entrySet()) {
            if (c.metaData.containsKey(e.getKey())) {
                if (!upsert) {
                    throw new SendBirdException("Metadata key exists: " + e.getKey(), SendBirdException.ERR_ALREADY_EXISTS);
                }
                updated.put(e.getKey(), e.getValue());
            } else {
                created.put(e.getKey(), e.getValue());
            }
        }
        c.metaData.putAll(data);
        logChannel(c);
        if (!created.isEmpty()) {
            notify(c, me, false, (h, ch) -> h.onMetaDataCreated(ch, created));
        }
        if (!updated.isEmpty()) {
            notify(c, me, false, (h, ch) -> h.onMetaDataUpdated(ch, updated));
        }
        return new LinkedHashMap<>(data);
    }

    void deleteChannelMetaData(String me, String url, String key) throws SendBirdException {
        GroupChannel c = joined(url, me);
        if (c.metaData.remove(key) == null) {
            throw new SendBirdException("Metadata key not found: " + key, SendBirdException.ERR_NOT_FOUND);
        }
        logChannel(c);
        List<String> keys = Collections.singletonList(key);
        notify(c, me, false, (h, ch) -> h.onMetaDataDeleted(ch, keys));
    }

    void channelChangeLogs(String token, List<String> customTypes, SendBird.GetMyGroupChannelChangeLogsHandler handler) {
        List<GroupChannel> updated = new ArrayList<>();
        List<String> deleted = new ArrayList<>();
        long[] last = new long[2];
        SendBirdException error = null;
        try {
            synchronized (this) {
                String me = SendBird.requireUser();
                Set<String> urls = new LinkedHashSet<>();
                for (LogEntry e : page(channelLog, me, null, token, last)) {
                    urls.remove(e.key);
                    urls.add(e.key);
                }
                for (String url : urls) {
                    GroupChannel c = channels.get(url);
                    if (c == null || !c.members.containsKey(me)) {
                        deleted.add(url);
                    } else if (customTypes == null || typeIn(c.customType, customTypes)) {
                        updated.add(view(c));
                    }
                }
            }
        } catch (SendBirdException e) {
            error = e;
        }
        SendBirdException err = error;
        SendBird.post(() -> handler.onResult(err == null ? updated : null, err == null ? deleted : null, last[1] == 1,
                err == null ? String.valueOf(last[0]) : null, err));
    }

    // --- messages ---

    private void store(GroupChannel c, BaseMessage m, String senderId) {
        m.messageId = ++lastMessageId;
        m.channelUrl = c.url;
        m.createdAt = now();
        m.updatedAt = 0; // set only when the message is edited: the app reads updatedAt > 0 as edited
        m.requestState = BaseMessage.RequestState.SUCCEEDED;
        m.messageSurvivalSeconds = c.messageSurvivalSeconds;
        if (m.customType == null) {
            m.customType = "";
        }
        m.sender = senderId == null ? null : new Sender(userRecord(senderId));
        messages.get(c.url).add(m);
        c.lastMessage = m.copy();
        c.hiddenFor.clear();
        for (Member member : c.members.values()) {
            String id = member.getUserId();
            if (id.equals(senderId)) {
                c.readAt.put(id, m.createdAt);
                c.unread.put(id, 0);
            } else if (member.state == Member.MemberState.JOINED) {
                Integer n = c.unread.get(id);
                c.unread.put(id, n == null ? 1 : n + 1);
            }
        }
        logMessage(c, m.messageId);
        BaseMessage copy = m.copy();
        notify(c, senderId, true, (h, ch) -> h.onMessageReceived(ch, copy));
    }

    private void checkNotBlocked(GroupChannel c, String senderId) throws SendBirdException {
        if (c.isDistinct && c.members.size() == 2) {
            for (String id : c.members.keySet()) {
                Set<String> b = blocked.get(id);
                if (!id.equals(senderId) && b != null && b.contains(senderId)) {
                    throw new SendBirdException("Blocked by the other member.", SendBirdException.ERR_BLOCKED);
                }
            }
        }
    }

    private BaseMessage postUser(String url, String senderId, UserMessageParams p, String requestId) throws SendBirdException {
        GroupChannel c = joined(url, senderId);
        checkNotBlocked(c, senderId);
        UserMessage m = new UserMessage();
        m.requestId = requestId;
        m.message = p.message == null ? "" : p.message;
        m.data = p.data == null ? "" : p.data;
        m.customType = p.customType;
        m.parentMessageId = p.parentMessageId;
        if (p.parentMessageId > 0) {
            m.parentMessageText = messageOf(url, p.parentMessageId).message;
        }
        if (p.metaArrayKeys != null) {
            for (String key : p.metaArrayKeys) {
                m.metaArrays.put(key, new ArrayList<>());
            }
        }
        store(c, m, senderId);
        return m;
    }

    private BaseMessage postFile(String url, String senderId, FileMessageParams p, String requestId) throws SendBirdException {
        GroupChannel c = joined(url, senderId);
        checkNotBlocked(c, senderId);
        FileMessage m = new FileMessage();
        m.requestId = requestId;
        m.data = p.data == null ? "" : p.data;
        m.customType = p.customType;
        m.type = p.mimeType == null ? "" : p.mimeType;
        if (p.file != null) {
            m.name = p.fileName != null ? p.fileName : p.file.getName();
            m.size = (int) p.file.length();
            m.url = storeFile(p.file, p.file.getName());
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(p.file.getPath(), bounds);
            for (FileMessage.ThumbnailSize size : p.thumbnailSizes) {
                float scale = bounds.outWidth <= 0 || bounds.outHeight <= 0 ? 0
                        : Math.min(1f, Math.min(size.maxWidth / (float) bounds.outWidth, size.maxHeight / (float) bounds.outHeight));
                m.thumbnails.add(new FileMessage.Thumbnail(m.url, size.maxWidth, size.maxHeight,
                        Math.round(bounds.outWidth * scale), Math.round(bounds.outHeight * scale)));
            }
        } else if (p.fileUrl != null && !p.fileUrl.isEmpty()) {
            m.url = p.fileUrl;
            m.name = p.fileName != null ? p.fileName : p.fileUrl.substring(p.fileUrl.lastIndexOf('/') + 1);
        } else {
            throw new SendBirdException("No file or file URL.", SendBirdException.ERR_INVALID_PARAMETER);
        }
        store(c, m, senderId);
        return m;
    }

    private static <M extends BaseMessage> M pending(M m, String url, String requestId) {
        m.requestId = requestId == null ? Long.toString(REQUEST_IDS.incrementAndGet()) : requestId;
        m.requestState = BaseMessage.RequestState.PENDING;
        m.channelUrl = url;
        m.createdAt = System.currentTimeMillis();
        String me = SendBird.currentUserId();
        m.sender = me == null ? null : new Sender(get().user(me));
        return m;
    }

    private static BaseMessage failed(BaseMessage pending) {
        BaseMessage f = pending.copy();
        f.requestState = BaseMessage.RequestState.FAILED;
        return f;
    }

    UserMessage sendUserMessage(String url, UserMessageParams p, String requestId, BaseChannel.SendUserMessageHandler handler) {
        UserMessage pending = pending(new UserMessage(), url, requestId);
        pending.message = p.message;
        pending.data = p.data;
        pending.customType = p.customType;
        pending.parentMessageId = p.parentMessageId;
        BaseMessage sent = null;
        SendBirdException error = null;
        try {
            synchronized (this) {
                sent = postUser(url, SendBird.requireUser(), p, pending.requestId).copy();
            }
        } catch (SendBirdException e) {
            error = e;
        }
        if (handler != null) {
            UserMessage result = (UserMessage) (error == null ? sent : failed(pending));
            SendBirdException e = error;
            SendBird.post(() -> handler.onSent(result, e));
        }
        return pending;
    }

    private FileMessage pendingFile(String url, FileMessageParams p, String requestId) {
        FileMessage pending = pending(new FileMessage(), url, requestId);
        pending.localFile = p.file;
        pending.name = p.fileName != null ? p.fileName : p.file != null ? p.file.getName() : "";
        pending.size = p.file != null ? (int) p.file.length() : 0;
        pending.type = p.mimeType == null ? "" : p.mimeType;
        pending.url = p.fileUrl == null ? "" : p.fileUrl;
        pending.data = p.data;
        pending.customType = p.customType;
        return pending;
    }

    private FileMessage upload(String url, FileMessageParams p, FileMessage pending, SendBirdException[] error) {
        try {
            synchronized (this) {
                return (FileMessage) postFile(url, SendBird.requireUser(), p, pending.requestId).copy();
            }
        } catch (SendBirdException e) {
            error[0] = e;
            FileMessage f = (FileMessage) failed(pending);
            f.localFile = pending.localFile;
            return f;
        }
    }

    FileMessage sendFileMessage(String url, FileMessageParams p, String requestId, BaseChannel.SendFileMessageHandler handler) {
        FileMessage pending = pendingFile(url, p, requestId);
        SendBirdException[] error = new SendBirdException[1];
        FileMessage result = upload(url, p, pending, error);
        if (handler != null) {
            int size = result.size;
            SendBird.post(() -> {
                if (error[0] == null && size > 0) {
                    if (handler instanceof BaseChannel.SendFileMessageWithProgressHandler) {
                        ((BaseChannel.SendFileMessageWithProgressHandler) handler).onProgress(size, size, size);
                    } else if (handler instanceof BaseChannel.ResendFileMessageWithProgressHandler) {
                        ((BaseChannel.ResendFileMessageWithProgressHandler) handler).onProgress(size, size, size);
                    }
                }
                handler.onSent(result, error[0]);
            });
        }
        return pending;
    }

    List<FileMessage> sendFileMessages(String url, List<FileMessageParams> paramsList, BaseChannel.SendFileMessagesWithProgressHandler handler) {
        List<FileMessage> pendings = new ArrayList<>();
        List<FileMessage> results = new ArrayList<>();
        SendBirdException[] error = new SendBirdException[1];
        SendBirdException first = null;
        for (FileMessageParams p : paramsList) {
            FileMessage pending = pendingFile(url, p, null);
            pendings.add(pending);
            error[0] = null;
            results.add(upload(url, p, pending, error));
            if (first == null) {
                first = error[0];
            }
        }
        if (handler != null) {
            SendBirdException firstError = first;
            SendBird.post(() -> {
                for (FileMessage m : results) {
                    boolean ok = m.requestState == BaseMessage.RequestState.SUCCEEDED;
                    if (ok && m.size > 0) {
                        handler.onProgress(m.requestId, m.size, m.size, m.size);
                    }
                    handler.onSent(m, ok ? null : firstError);
                }
                handler.onResult(firstError);
            });
        }
        return pendings;
    }

    BaseMessage updateMessage(String me, String url, long messageId, String text, String data, String customType,
                              Class<? extends BaseMessage> kind) throws SendBirdException {
        GroupChannel c = joined(url, me);
        BaseMessage m = messageOf(url, messageId);
        if (!kind.isInstance(m)) {
            throw new SendBirdException("Message is of another kind.", SendBirdException.ERR_INVALID_PARAMETER);
        }
        if (m.sender == null || !me.equals(m.sender.getUserId())) {
            throw new SendBirdException("Only the sender may update a message.", SendBirdException.ERR_UNAUTHORIZED);
        }
        if (text != null) {
            m.message = text;
        }
        if (data != null) {
            m.data = data;
        }
        if (customType != null) {
            m.customType = customType;
        }
        return changed(c, m, me);
    }

    private BaseMessage changed(GroupChannel c, BaseMessage m, String actor) {
        m.updatedAt = now();
        if (c.lastMessage != null && c.lastMessage.messageId == m.messageId) {
            c.lastMessage = m.copy();
        }
        logMessage(c, m.messageId);
        BaseMessage copy = m.copy();
        notify(c, actor, false, (h, ch) -> h.onMessageUpdated(ch, copy));
        return m.copy();
    }

    void deleteMessage(String me, String url, long messageId) throws SendBirdException {
        GroupChannel c = joined(url, me);
        BaseMessage m = messageOf(url, messageId);
        boolean own = m.sender != null && me.equals(m.sender.getUserId());
        if (!own && c.members.get(me).role != Member.Role.OPERATOR) {
            throw new SendBirdException("Only the sender or an operator may delete a message.", SendBirdException.ERR_UNAUTHORIZED);
        }
        List<BaseMessage> list = messages.get(url);
        list.remove(m);
        if (c.lastMessage != null && c.lastMessage.messageId == messageId) {
            c.lastMessage = list.isEmpty() ? null : list.get(list.size() - 1).copy();
        }
        logMessage(c, messageId);
        notify(c, me, false, (h, ch) -> h.onMessageDeleted(ch, messageId));
    }

    BaseMessage changeMetaArrays(String me, String url, long messageId, List<String> keys,
                                 Map<String, List<String>> keyValues, boolean add) throws SendBirdException {
        GroupChannel c = joined(url, me);
        BaseMessage m = messageOf(url, messageId);
        if (keys != null) {
            for (String key : keys) {
                if (add && !m.metaArrays.containsKey(key)) {
                    m.metaArrays.put(key, new ArrayList<>());
                } else if (!add) {
                    m.metaArrays.remove(key);
                }
            }
        }
        if (keyValues != null) {
            for (Map.Entry<String, List<String>> e : keyValues.entrySet()) {
                List<String> values = m.metaArrays.get(e.getKey());
                if (values == null && add) {
                    values = new ArrayList<>();
                    m.metaArrays.put(e.getKey(), values);
                }
                for (String v : e.getValue()) {
                    if (add && !values.contains(v)) {
                        values.add(v);
                    } else if (!add && values != null) {
                        values.remove(v);
                    }
                }
            }
        }
        return changed(c, m, me);
    }

    ReactionEvent react(String me, String url, long messageId, String key, boolean add) throws SendBirdException {
        GroupChannel c = joined(url, me);
        BaseMessage m = messageOf(url, messageId);
        ReactionEvent event = new ReactionEvent(messageId, key, me,
                add ? ReactionEvent.ReactionEventAction.ADD : ReactionEvent.ReactionEventAction.DELETE, now());
        m.applyReactionEvent(event);
        m.updatedAt = event.getUpdatedAt();
        logMessage(c, messageId);
        notify(c, me, false, (h, ch) -> h.onReactionUpdated(ch, event));
        return event;
    }

    private static boolean wanted(BaseMessage m, BaseChannel.MessageTypeFilter type, String customType, List<String> senders,
                                  boolean includeReplies) {
        if ((type == BaseChannel.MessageTypeFilter.USER && !(m instanceof UserMessage))
                || (type == BaseChannel.MessageTypeFilter.FILE && !(m instanceof FileMessage))
                || (type == BaseChannel.MessageTypeFilter.ADMIN && !(m instanceof AdminMessage))) {
            return false;
        }
        if (customType != null && !customType.equals(m.customType)) {
            return false;
        }
        if (senders != null && (m.sender == null || !senders.contains(m.sender.getUserId()))) {
            return false;
        }
        return includeReplies || m.parentMessageId == 0;
    }

    private static BaseMessage shaped(BaseMessage m, boolean metaArrays, boolean reactions, boolean parentText) {
        BaseMessage copy = m.copy();
        if (!metaArrays) {
            copy.metaArrays.clear();
        }
        if (!reactions) {
            copy.reactions.clear();
        }
        if (!parentText && copy instanceof UserMessage) {
            ((UserMessage) copy).parentMessageText = null;
        }
        return copy;
    }

    /** Messages around a timestamp or a message: previous ones, the point itself if inclusive, next ones; oldest first unless reverse. */
    List<BaseMessage> messages(String me, String url, long timestamp, long messageId, MessageListParams p) throws SendBirdException {
        GroupChannel c = joined(url, me);
        long point = messageId > 0 ? messageOf(url, messageId).createdAt : timestamp;
        Long reset = c.historyResetAt.get(me);
        List<BaseMessage> before = new ArrayList<>();
        List<BaseMessage> at = new ArrayList<>();
        List<BaseMessage> after = new ArrayList<>();
        for (BaseMessage m : messages.get(url)) {
            if ((reset != null && m.createdAt <= reset) || !wanted(m, p.messageType, p.customType, p.senderUserIds, p.includeReplies)) {
                continue;
            }
            if (m.createdAt < point) {
                before.add(m);
            } else if (m.createdAt == point) {
                at.add(m);
            } else if (after.size() < p.nextResultSize) {
                after.add(m);
            }
        }
        List<BaseMessage> result = new ArrayList<>(before.subList(Math.max(0, before.size() - p.previousResultSize), before.size()));
        if (p.inclusive) {
            result.addAll(at);
        }
        result.addAll(after);
        if (p.reverse) {
            Collections.reverse(result);
        }
        List<BaseMessage> copies = new ArrayList<>();
        for (BaseMessage m : result) {
            copies.add(shaped(m, p.includeMetaArray, p.includeReactions, p.includeParentMessageText));
        }
        return copies;
    }

    void messageChangeLogs(String url, String token, MessageChangeLogsParams p, BaseChannel.GetMessageChangeLogsHandler handler) {
        List<BaseMessage> updated = new ArrayList<>();
        List<Long> deleted = new ArrayList<>();
        long[] last = new long[2];
        SendBirdException error = null;
        try {
            synchronized (this) {
                String me = SendBird.requireUser();
                GroupChannel c = joined(url, me);
                Long reset = c.historyResetAt.get(me);
                Set<Long> ids = new LinkedHashSet<>();
                for (LogEntry e : page(messageLog, null, url, token, last)) {
                    ids.remove(e.messageId);
                    ids.add(e.messageId);
                }
                for (long id : ids) {
                    BaseMessage m = null;
                    for (BaseMessage x : messages.get(url)) {
                        if (x.messageId == id) {
                            m = x;
                        }
                    }
                    if (m == null) {
                        deleted.add(id);
                    } else if ((reset == null || m.createdAt > reset) && (p.includeReplies || m.parentMessageId == 0)) {
                        updated.add(shaped(m, p.includeMetaArray, p.includeReactions, p.includeParentMessageText));
                    }
                }
            }
        } catch (SendBirdException e) {
            error = e;
        }
        SendBirdException err = error;
        SendBird.post(() -> handler.onResult(err == null ? updated : null, err == null ? deleted : null, last[1] == 1,
                err == null ? String.valueOf(last[0]) : null, err));
    }
}
