// Stand-in for the Sendbird chat SDK's group channel: members with states and roles, operators, bans, the last
// message, per-member read state, unread counts, hiding and push settings, all kept by the in-memory SendBirdServer.
// An instance is the client's copy; refresh() and every call that changes the channel bring it up to date.
package com.sendbird.android;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GroupChannel extends BaseChannel {
    static final String TYPE = "group";

    boolean isPublic;
    boolean isDistinct;
    boolean isSuper;
    boolean isDiscoverable = true;
    boolean accessCodeRequired;
    int messageSurvivalSeconds = -1;
    final Map<String, Member> members = new LinkedHashMap<>();
    User inviter;
    BaseMessage lastMessage;
    /** Per user: when they last read the channel, their unread count, when they reset their history. */
    final Map<String, Long> readAt = new HashMap<>();
    final Map<String, Integer> unread = new HashMap<>();
    final Map<String, Long> historyResetAt = new HashMap<>();
    final Map<String, PushTriggerOption> pushTrigger = new HashMap<>();
    final Set<String> hiddenFor = new LinkedHashSet<>();
    final Set<String> typing = new LinkedHashSet<>();
    final Set<String> banned = new LinkedHashSet<>();

    GroupChannel() {
    }

    GroupChannel(JsonObject json) {
        load(json);
    }

    @Override
    void load(JsonObject json) {
        super.load(json);
        isPublic = Json.bool(json, "is_public");
        isDistinct = Json.bool(json, "is_distinct");
        isSuper = Json.bool(json, "is_super");
        isDiscoverable = Json.bool(json, "is_discoverable");
        accessCodeRequired = Json.bool(json, "access_code_required");
        messageSurvivalSeconds = (int) Json.lng(json, "message_survival_seconds");
        members.clear();
        for (JsonElement e : Json.arr(json, "members")) {
            Member m = new Member(e.getAsJsonObject());
            members.put(m.getUserId(), m);
        }
        JsonObject inv = Json.obj(json, "inviter");
        inviter = inv == null ? null : new User(inv);
        JsonObject last = Json.obj(json, "last_message");
        lastMessage = last == null ? null : BaseMessage.fromJson(last);
        readAt.clear();
        unread.clear();
        historyResetAt.clear();
        pushTrigger.clear();
        JsonObject users = Json.obj(json, "member_state");
        if (users != null) {
            for (Map.Entry<String, JsonElement> e : users.entrySet()) {
                JsonObject s = e.getValue().getAsJsonObject();
                readAt.put(e.getKey(), Json.lng(s, "read_at"));
                unread.put(e.getKey(), (int) Json.lng(s, "unread"));
                historyResetAt.put(e.getKey(), Json.lng(s, "history_reset_at"));
                String trigger = Json.str(s, "push_trigger");
                if (trigger != null) {
                    pushTrigger.put(e.getKey(), PushTriggerOption.valueOf(trigger));
                }
            }
        }
        readSet(json, "hidden_for", hiddenFor);
        readSet(json, "typing", typing);
        readSet(json, "banned", banned);
    }

    private static void readSet(JsonObject json, String key, Set<String> into) {
        into.clear();
        for (JsonElement e : Json.arr(json, key)) {
            into.add(e.getAsString());
        }
    }

    private static JsonArray setJson(Set<String> set) {
        JsonArray a = new JsonArray();
        for (String s : set) {
            a.add(s);
        }
        return a;
    }

    @Override
    JsonObject toJson() {
        JsonObject json = super.toJson();
        json.addProperty("channel_type", TYPE);
        json.addProperty("is_public", isPublic);
        json.addProperty("is_distinct", isDistinct);
        json.addProperty("is_super", isSuper);
        json.addProperty("is_discoverable", isDiscoverable);
        json.addProperty("access_code_required", accessCodeRequired);
        json.addProperty("message_survival_seconds", messageSurvivalSeconds);
        JsonArray ms = new JsonArray();
        for (Member m : members.values()) {
            ms.add(m.toJson());
        }
        json.add("members", ms);
        if (inviter != null) {
            json.add("inviter", inviter.toJson());
        }
        if (lastMessage != null) {
            json.add("last_message", lastMessage.toJson());
        }
        Set<String> ids = new LinkedHashSet<>(readAt.keySet());
        ids.addAll(unread.keySet());
        ids.addAll(historyResetAt.keySet());
        ids.addAll(pushTrigger.keySet());
        JsonObject users = new JsonObject();
        for (String id : ids) {
            JsonObject s = new JsonObject();
            s.addProperty("read_at", readAt.containsKey(id) ? readAt.get(id) : 0L);
            s.addProperty("unread", unread.containsKey(id) ? unread.get(id) : 0);
            s.addProperty("history_reset_at", historyResetAt.containsKey(id) ? historyResetAt.get(id) : 0L);
            if (pushTrigger.containsKey(id)) {
                s.addProperty("push_trigger", pushTrigger.get(id).name());
            }
            users.add(id, s);
        }
        json.add("member_state", users);
        json.add("hidden_for", setJson(hiddenFor));
        json.add("typing", setJson(typing));
        json.add("banned", setJson(banned));
        return json;
    }

    GroupChannel copy() {
        return new GroupChannel(toJson());
    }

    private static String me() {
        return SendBird.currentUserId();
    }

    // --- static calls ---

    public static void getChannel(String channelUrl, GroupChannelGetHandler handler) {
        SendBirdServer.get().callWith(handler == null ? null : handler::onResult,
                me -> SendBirdServer.get().channel(me, channelUrl));
    }

    public static void createChannel(GroupChannelParams params, GroupChannelCreateHandler handler) {
        SendBirdServer.get().callWith(handler == null ? null : handler::onResult,
                me -> SendBirdServer.get().createChannel(me, params));
    }

    public static void createChannelWithUserIds(List<String> userIds, boolean isDistinct, String name, String coverUrl,
                                                String data, String customType, GroupChannelCreateHandler handler) {
        GroupChannelParams params = new GroupChannelParams().addUserIds(userIds).setDistinct(isDistinct).setName(name)
                .setCoverUrl(coverUrl).setData(data).setCustomType(customType);
        createChannel(params, handler);
    }

    public static GroupChannelListQuery createMyGroupChannelListQuery() {
        return new GroupChannelListQuery();
    }

    public static PublicGroupChannelListQuery createPublicGroupChannelListQuery() {
        return new PublicGroupChannelListQuery();
    }

    // --- reads ---

    public boolean isPublic() {
        return isPublic;
    }

    public boolean isDistinct() {
        return isDistinct;
    }

    public boolean isDiscoverable() {
        return isDiscoverable;
    }

    /** A channel whose member set may change, as a distinct (fixed one-to-one) channel's does not. */
    public boolean isVariableRoom() {
        return !isDistinct;
    }

    public boolean isAccessCodeRequired() {
        return accessCodeRequired;
    }

    public boolean isHidden() {
        return hiddenFor.contains(me());
    }

    public int getMessageSurvivalSeconds() {
        return messageSurvivalSeconds;
    }

    public List<Member> getMembers() {
        return new ArrayList<>(members.values());
    }

    public int getMemberCount() {
        return members.size();
    }

    public User getInviter() {
        return inviter;
    }

    public BaseMessage getLastMessage() {
        return lastMessage;
    }

    public int getUnreadMessageCount() {
        Integer n = unread.get(me());
        return n == null ? 0 : n;
    }

    public long getMyLastRead() {
        Long t = readAt.get(me());
        return t == null ? 0 : t;
    }

    public Member.MemberState getMyMemberState() {
        Member m = members.get(me());
        return m == null ? Member.MemberState.NONE : m.state;
    }

    public Member.Role getMyRole() {
        Member m = members.get(me());
        return m == null ? Member.Role.NONE : m.role;
    }

    public PushTriggerOption getMyPushTriggerOption() {
        PushTriggerOption o = pushTrigger.get(me());
        return o == null ? PushTriggerOption.DEFAULT : o;
    }

    /**
     * The joined members who have not read the message. With includeAll false, the current user and the message's
     * sender are left out.
     */
    public List<User> getUnreadMembers(BaseMessage message, boolean includeAll) {
        List<User> list = new ArrayList<>();
        if (message == null) {
            return list;
        }
        String sender = message.getSender() == null ? null : message.getSender().getUserId();
        for (Member m : members.values()) {
            if (m.state != Member.MemberState.JOINED) {
                continue;
            }
            if (!includeAll && (m.getUserId().equals(me()) || m.getUserId().equals(sender))) {
                continue;
            }
            Long read = readAt.get(m.getUserId());
            if (read == null || read < message.getCreatedAt()) {
                list.add(m);
            }
        }
        return list;
    }

    /** How many joined members other than the sender have not read the message. */
    public int getUnreadMemberCount(BaseMessage message) {
        if (message == null) {
            return 0;
        }
        String sender = message.getSender() == null ? null : message.getSender().getUserId();
        int count = 0;
        for (User u : getUnreadMembers(message, true)) {
            if (!u.getUserId().equals(sender)) {
                count++;
            }
        }
        return count;
    }

    // --- calls on this channel ---

    private void reload(GroupChannel fresh) {
        if (fresh != null) {
            load(fresh.toJson());
        }
    }

    public void refresh(GroupChannelRefreshHandler handler) {
        SendBirdServer.get().callWith((GroupChannel fresh, SendBirdException e) -> {
            reload(fresh);
            if (handler != null) {
                handler.onResult(e);
            }
        }, me -> SendBirdServer.get().channel(me, url));
    }

    public void updateChannel(GroupChannelParams params, GroupChannelUpdateHandler handler) {
        SendBirdServer.get().callWith((GroupChannel fresh, SendBirdException e) -> {
            reload(fresh);
            if (handler != null) {
                handler.onResult(e == null ? this : null, e);
            }
        }, me -> SendBirdServer.get().updateChannel(me, url, params));
    }

    private void change(SendBirdServer.Op change, ResultHandler handler) {
        SendBirdServer.get().callWith((GroupChannel fresh, SendBirdException e) -> {
            reload(fresh);
            if (handler != null) {
                handler.onResult(e);
            }
        }, me -> {
            change.run(me);
            return SendBirdServer.get().channel(me, url);
        });
    }

    public void join(String accessCode, GroupChannelJoinHandler handler) {
        change(me -> SendBirdServer.get().join(me, url, accessCode), handler == null ? null : handler::onResult);
    }

    public void leave(GroupChannelLeaveHandler handler) {
        SendBirdServer.get().call(e -> {
            if (e == null) {
                members.remove(SendBird.currentUserId());
            }
            if (handler != null) {
                handler.onResult(e);
            }
        }, me -> SendBirdServer.get().leave(me, url));
    }

    public void hide(GroupChannelHideHandler handler) {
        hide(false, handler);
    }

    public void hide(boolean hidePreviousMessages, GroupChannelHideHandler handler) {
        change(me -> SendBirdServer.get().hide(me, url, hidePreviousMessages), handler == null ? null : handler::onResult);
    }

    public void resetMyHistory(GroupChannelResetMyHistoryHandler handler) {
        change(me -> SendBirdServer.get().resetHistory(me, url), handler == null ? null : handler::onResult);
    }

    public void markAsRead() {
        change(me -> SendBirdServer.get().markAsRead(me, java.util.Collections.singletonList(url)), null);
    }

    public void inviteWithUserIds(List<String> userIds, GroupChannelInviteHandler handler) {
        change(me -> SendBirdServer.get().invite(me, url, userIds), handler == null ? null : handler::onResult);
    }

    public void banUserWithUserId(String userId, String description, int seconds, GroupChannelBanHandler handler) {
        change(me -> SendBirdServer.get().ban(me, url, userId), handler == null ? null : handler::onResult);
    }

    public void addOperators(List<String> userIds, com.sendbird.android.handlers.AddOperatorsHandler handler) {
        change(me -> SendBirdServer.get().setOperators(me, url, userIds, true), handler == null ? null : handler::onResult);
    }

    public void removeOperators(List<String> userIds, com.sendbird.android.handlers.RemoveOperatorsHandler handler) {
        change(me -> SendBirdServer.get().setOperators(me, url, userIds, false), handler == null ? null : handler::onResult);
    }

    public void setMyPushTriggerOption(PushTriggerOption option, GroupChannelSetMyPushTriggerOptionHandler handler) {
        change(me -> SendBirdServer.get().setPushTrigger(me, url, option), handler == null ? null : handler::onResult);
    }

    public void setPushPreference(boolean enable, GroupChannelSetPushPreferenceHandler handler) {
        change(me -> SendBirdServer.get().setPushTrigger(me, url, enable ? PushTriggerOption.ALL : PushTriggerOption.OFF),
                handler == null ? null : handler::onResult);
    }

    public void startTyping() {
        change(me -> SendBirdServer.get().typing(me, url, true), null);
    }

    public void endTyping() {
        change(me -> SendBirdServer.get().typing(me, url, false), null);
    }

    interface ResultHandler {
        void onResult(SendBirdException e);
    }

    public enum PushTriggerOption {
        ALL, MENTION_ONLY, OFF, DEFAULT
    }

    public interface GroupChannelGetHandler {
        void onResult(GroupChannel channel, SendBirdException e);
    }

    public interface GroupChannelCreateHandler {
        void onResult(GroupChannel channel, SendBirdException e);
    }

    public interface GroupChannelUpdateHandler {
        void onResult(GroupChannel channel, SendBirdException e);
    }

    public interface GroupChannelRefreshHandler {
        void onResult(SendBirdException e);
    }

    public interface GroupChannelJoinHandler {
        void onResult(SendBirdException e);
    }

    public interface GroupChannelLeaveHandler {
        void onResult(SendBirdException e);
    }

    public interface GroupChannelHideHandler {
        void onResult(SendBirdException e);
    }

    public interface GroupChannelResetMyHistoryHandler {
        void onResult(SendBirdException e);
    }

    public interface GroupChannelInviteHandler {
        void onResult(SendBirdException e);
    }

    public interface GroupChannelBanHandler {
        void onResult(SendBirdException e);
    }

    public interface GroupChannelSetMyPushTriggerOptionHandler {
        void onResult(SendBirdException e);
    }

    public interface GroupChannelSetPushPreferenceHandler {
        void onResult(SendBirdException e);
    }
}
