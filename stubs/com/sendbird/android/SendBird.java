// Stand-in for the Sendbird chat SDK's entry point: connection of one user, the handlers that the in-memory
// SendBirdServer calls, and the user, friend, block and push calls. Sign-in is not rebuilt: connect() signs in any
// user id. Every callback runs on the main looper, as the SDK's do.
package com.sendbird.android;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SendBird {
    static final String SDK_VERSION = "3.0.0-inmemory";

    private static final Map<String, ChannelHandler> channelHandlers = new LinkedHashMap<>();
    private static final Map<String, ConnectionHandler> connectionHandlers = new LinkedHashMap<>();
    private static volatile ConnectionState connectionState = ConnectionState.CLOSED;
    private static volatile String currentUserId;
    private static volatile long lastConnectedAt;
    private static Handler mainHandler;

    private SendBird() {
    }

    /** Runs a callback on the main looper. */
    static void post(Runnable r) {
        synchronized (SendBird.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(r);
    }

    static String currentUserId() {
        return connectionState == ConnectionState.OPEN ? currentUserId : null;
    }

    /** The signed-in user's id; fails with "connection required" while no user is connected. */
    static String requireUser() throws SendBirdException {
        String id = currentUserId();
        if (id == null) {
            throw new SendBirdException("Connection must be made.", SendBirdException.ERR_CONNECTION_REQUIRED);
        }
        return id;
    }

    static List<ChannelHandler> channelHandlers() {
        synchronized (channelHandlers) {
            return new ArrayList<>(channelHandlers.values());
        }
    }

    public static void connect(String userId, String accessToken, ConnectHandler handler) {
        if (userId == null || userId.trim().isEmpty()) {
            post(() -> {
                if (handler != null) {
                    handler.onConnected(null, new SendBirdException("Invalid user id.", SendBirdException.ERR_INVALID_PARAMETER));
                }
            });
            return;
        }
        connectionState = ConnectionState.CONNECTING;
        User user = SendBirdServer.get().signIn(userId);
        currentUserId = userId;
        lastConnectedAt = System.currentTimeMillis();
        connectionState = ConnectionState.OPEN;
        post(() -> {
            if (handler != null) {
                handler.onConnected(user, null);
            }
        });
    }

    public static void disconnect(DisconnectHandler handler) {
        connectionState = ConnectionState.CLOSED;
        currentUserId = null;
        post(() -> {
            if (handler != null) {
                handler.onDisconnected();
            }
        });
    }

    /** Opens the connection again for the last user; the connection handlers hear how it went. */
    public static boolean reconnect() {
        String userId = currentUserId;
        List<ConnectionHandler> handlers;
        synchronized (connectionHandlers) {
            handlers = new ArrayList<>(connectionHandlers.values());
        }
        if (userId == null) {
            post(() -> {
                for (ConnectionHandler h : handlers) {
                    h.onReconnectFailed();
                }
            });
            return false;
        }
        connectionState = ConnectionState.OPEN;
        lastConnectedAt = System.currentTimeMillis();
        post(() -> {
            for (ConnectionHandler h : handlers) {
                h.onReconnectStarted();
            }
            for (ConnectionHandler h : handlers) {
                h.onReconnectSucceeded();
            }
        });
        return true;
    }

    public static User getCurrentUser() {
        String id = currentUserId();
        return id == null ? null : SendBirdServer.get().user(id);
    }

    public static ConnectionState getConnectionState() {
        return connectionState;
    }

    public static AppInfo getAppInfo() {
        return currentUserId() == null ? null : SendBirdServer.get().appInfo();
    }

    public static String getSDKVersion() {
        return SDK_VERSION;
    }

    public static long getLastConnectedAt() {
        return lastConnectedAt;
    }

    /** The connection here does not follow the app's foreground state, so there is nothing to switch. */
    public static void setAutoBackgroundDetection(boolean autoDetect) {
    }

    public static void addChannelHandler(String identifier, ChannelHandler handler) {
        if (identifier != null && handler != null) {
            synchronized (channelHandlers) {
                channelHandlers.put(identifier, handler);
            }
        }
    }

    public static ChannelHandler removeChannelHandler(String identifier) {
        synchronized (channelHandlers) {
            return channelHandlers.remove(identifier);
        }
    }

    public static void addConnectionHandler(String identifier, ConnectionHandler handler) {
        if (identifier != null && handler != null) {
            synchronized (connectionHandlers) {
                connectionHandlers.put(identifier, handler);
            }
        }
    }

    /** No user event handler is kept apart from the channel and connection handlers, so there is nothing to drop. */
    public static void removeAllUserEventHandlers() {
    }

    public static void registerPushTokenForCurrentUser(String token, boolean unique, RegisterPushTokenWithStatusHandler handler) {
        SendBirdServer.get().call(handler == null ? null : e -> handler.onRegistered(e == null ? PushTokenRegistrationStatus.SUCCESS : PushTokenRegistrationStatus.ERROR, e),
                me -> SendBirdServer.get().registerPushToken(me, token, unique));
    }

    public static void unregisterPushTokenAllForCurrentUser(UnregisterPushTokenHandler handler) {
        SendBirdServer.get().call(handler == null ? null : handler::onUnregistered,
                me -> SendBirdServer.get().unregisterPushTokens(me));
    }

    public static void updateCurrentUserInfo(String nickname, String profileUrl, UserInfoUpdateHandler handler) {
        SendBirdServer.get().call(handler == null ? null : handler::onUpdated,
                me -> SendBirdServer.get().updateUserInfo(me, nickname, profileUrl, null));
    }

    public static void updateCurrentUserInfoWithProfileImage(String nickname, File profileImage, UserInfoUpdateHandler handler) {
        SendBirdServer.get().call(handler == null ? null : handler::onUpdated,
                me -> SendBirdServer.get().updateUserInfo(me, nickname, null, profileImage));
    }

    public static UserListQuery createUserListQuery(List<String> userIds) {
        return new UserListQuery(userIds, false);
    }

    public static UserListQuery createBlockedUserListQuery() {
        return new UserListQuery(null, true);
    }

    public static void blockUserWithUserId(String userId, UserBlockHandler handler) {
        SendBirdServer.get().callWith(handler == null ? null : handler::onBlocked,
                me -> SendBirdServer.get().block(me, userId));
    }

    public static void unblockUserWithUserId(String userId, UserUnblockHandler handler) {
        SendBirdServer.get().call(handler == null ? null : handler::onUnblocked,
                me -> SendBirdServer.get().unblock(me, userId));
    }

    public static void addFriends(List<String> userIds, AddFriendsHandler handler) {
        SendBirdServer.get().callWith(handler == null ? null : handler::onResult,
                me -> SendBirdServer.get().addFriends(me, userIds));
    }

    public static void deleteFriend(String userId, DeleteFriendHandler handler) {
        SendBirdServer.get().call(handler == null ? null : handler::onResult,
                me -> SendBirdServer.get().deleteFriend(me, userId));
    }

    public static void getFriendChangeLogsByToken(String token, GetFriendChangeLogsByTokenHandler handler) {
        SendBirdServer.get().friendChangeLogs(token, handler);
    }

    public static void uploadFriendDiscoveries(Map<String, String> discoveries, UploadFriendDiscoveriesHandler handler) {
        SendBirdServer.get().call(handler == null ? null : handler::onResult,
                me -> SendBirdServer.get().uploadFriendDiscoveries(me, discoveries));
    }

    public static void deleteFriendDiscoveries(List<String> discoveryKeys, DeleteFriendDiscoveriesHandler handler) {
        SendBirdServer.get().call(handler == null ? null : handler::onResult,
                me -> SendBirdServer.get().deleteFriendDiscoveries(me, discoveryKeys));
    }

    public static void getMyGroupChannelChangeLogsByToken(String token, List<String> customTypes, GetMyGroupChannelChangeLogsHandler handler) {
        SendBirdServer.get().channelChangeLogs(token, customTypes, handler);
    }

    public static void markAsReadWithChannelUrls(List<String> channelUrls, MarkAsReadHandler handler) {
        SendBirdServer.get().call(handler == null ? null : handler::onResult,
                me -> SendBirdServer.get().markAsRead(me, channelUrls));
    }

    public static int getSubscribedTotalUnreadMessageCount() {
        String me = currentUserId();
        return me == null ? 0 : SendBirdServer.get().unreadMessageCount(me, null);
    }

    public static int getSubscribedCustomTypeUnreadMessageCount(String customType) {
        String me = currentUserId();
        return me == null || customType == null ? 0 : SendBirdServer.get().unreadMessageCount(me, customType);
    }

    public enum ConnectionState {
        CONNECTING, OPEN, CLOSED
    }

    public enum PushTokenRegistrationStatus {
        SUCCESS, ERROR
    }

    public interface ConnectHandler {
        void onConnected(User user, SendBirdException e);
    }

    public interface DisconnectHandler {
        void onDisconnected();
    }

    public interface ConnectionHandler {
        void onReconnectStarted();

        void onReconnectSucceeded();

        void onReconnectFailed();
    }

    public interface RegisterPushTokenWithStatusHandler {
        void onRegistered(PushTokenRegistrationStatus status, SendBirdException e);
    }

    public interface UnregisterPushTokenHandler {
        void onUnregistered(SendBirdException e);
    }

    public interface UserInfoUpdateHandler {
        void onUpdated(SendBirdException e);
    }

    public interface UserBlockHandler {
        void onBlocked(User user, SendBirdException e);
    }

    public interface UserUnblockHandler {
        void onUnblocked(SendBirdException e);
    }

    public interface AddFriendsHandler {
        void onResult(List<User> users, SendBirdException e);
    }

    public interface DeleteFriendHandler {
        void onResult(SendBirdException e);
    }

    public interface GetFriendChangeLogsByTokenHandler {
        void onResult(List<User> updatedUsers, List<String> deletedUserIds, boolean hasMore, String token, SendBirdException e);
    }

    public interface UploadFriendDiscoveriesHandler {
        void onResult(SendBirdException e);
    }

    public interface DeleteFriendDiscoveriesHandler {
        void onResult(SendBirdException e);
    }

    public interface GetMyGroupChannelChangeLogsHandler {
        void onResult(List<GroupChannel> updatedChannels, List<String> deletedChannelUrls, boolean hasMore, String token, SendBirdException e);
    }

    public interface MarkAsReadHandler {
        void onResult(SendBirdException e);
    }

    /** Channel events from SendBirdServer; every method but onMessageReceived does nothing unless overridden. */
    public abstract static class ChannelHandler {
        public abstract void onMessageReceived(BaseChannel channel, BaseMessage message);

        public void onMessageUpdated(BaseChannel channel, BaseMessage message) {
        }

        public void onMessageDeleted(BaseChannel channel, long messageId) {
        }

        public void onChannelChanged(BaseChannel channel) {
        }

        public void onChannelDeleted(String channelUrl, BaseChannel.ChannelType channelType) {
        }

        public void onChannelHidden(GroupChannel channel) {
        }

        public void onReadReceiptUpdated(GroupChannel channel) {
        }

        public void onTypingStatusUpdated(GroupChannel channel) {
        }

        public void onUserJoined(GroupChannel channel, User user) {
        }

        public void onUserLeft(GroupChannel channel, User user) {
        }

        public void onUserBanned(BaseChannel channel, User user) {
        }

        public void onOperatorUpdated(BaseChannel channel) {
        }

        public void onReactionUpdated(BaseChannel channel, ReactionEvent reactionEvent) {
        }

        public void onMetaDataCreated(BaseChannel channel, Map<String, String> metaDataMap) {
        }

        public void onMetaDataUpdated(BaseChannel channel, Map<String, String> metaDataMap) {
        }

        public void onMetaDataDeleted(BaseChannel channel, List<String> keys) {
        }
    }
}
