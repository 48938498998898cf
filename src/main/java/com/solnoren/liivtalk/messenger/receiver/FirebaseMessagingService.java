/*
 * Receives Firebase data messages and turns them into notifications and badge counts.
 * onMessageReceived branches on the payload key. Chat pushes ("sendbird") update badge counts and
 * go to showChatNotification, or to showNoteNotification for note channels. "aps" pushes bump a
 * stored badge and go to showPushNotification or showSimpleNotification; "wisemobile" data is
 * forwarded to a library call, and anything else goes to FLKPushAgentSender. The show methods
 * check user settings and the static currentChannelUrl, then build a notification that opens
 * NotificationLauncherActivity and post it through postNotificationWithId or postNoteNotification,
 * which pick sound, vibration and ID.
 */
package com.solnoren.liivtalk.messenger.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.flk.libpush.FLKPushAgentSender;
import com.google.firebase.messaging.RemoteMessage;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.activity.NotificationLauncherActivity;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.sendbird.android.GroupChannel;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import kr.co.sellefen.wiseportal.library.Wisemobile;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

import unnamed.MessengerPrefs;
import unnamed.PreferenceStore;
import unnamed.DebugLog;
import unnamed.NotificationHelper;
import unnamed.CommonUtil;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {

    private static final String TAG = "FirebaseMessagingService";

    public static final String SENDER_ID = "YOUR_FCM_SENDER_ID";
    public static final String PUSH_ACTION_PREFIX = "com.solnoren.liivtalk.push";
    /**
     * When this equals an incoming channel URL, chat and note notifications for that channel are
     * skipped. A null or empty value suppresses nothing.
     */
    public static String currentChannelUrl;


    // 내부 메서드 ===========================================================================================
    private void saveToken(String token) {
        // Writes the same PUSH_TOKEN key that FirebaseInstanceIDService uses, so whichever
        // callback ran last wins.
        PreferenceStore.getInstance(this).putValue(PreferenceStore.VoiceKeyType.PUSH_TOKEN, token);
    }


    /**
     * Shown only when both push settings are on. If content display is off, the body is replaced
     * with the generic new-message text while the title is kept.
     */
    public static void showSimpleNotification(Context context, String title, String msg, String dataString) {
        // 설정이 비활성된 경우에는 노티가 표출되지 않도록..
        if (!MessengerPrefs.getInstance().isPushNotificationEnabled(context)) {
            return;
        }

        // Push 설정이 비활성된 경우에는 노티가 표출되지 않도록..
        if (!MessengerPrefs.getInstance().isPushSettingEnabled(context)) {
            return;
        }

        //기본 문구
        if (!MessengerPrefs.getInstance().isMessageContentVisible(context)) {
            msg = context.getString(R.string.msg_new_arrived);
        }

        //인텐트 생성
        Intent intent = new Intent(context, NotificationLauncherActivity.class);
        // The raw "data" string from the aps payload is passed through unparsed for the launcher
        // to read.
        intent.putExtra(NotificationLauncherActivity.kbDataKey, dataString);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // All simple and aps notifications share request code 0. FLAG_UPDATE_CURRENT therefore
        // makes the newest extras replace older ones, and FLAG_ONE_SHOT lets the PendingIntent
        // fire only once.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder notificationBuilder = NotificationHelper
                .buildNotification(context, title, msg)
                .setPriority(Notification.PRIORITY_MAX)
                .setDefaults(Notification.DEFAULT_ALL);
        notificationBuilder.setContentIntent(contentIntent);

        // A null channel URL makes postNotificationWithId use ID 0, so each simple or aps
        // notification replaces the previous one.
        postNotificationWithId(context, notificationBuilder, null);
    }

    /**
     * Unlike showSimpleNotification, this path checks no user setting and never hides the message
     * body.
     */
    public static void showPushNotification(Context context, String jsonData, String title, String msg, String targetPage) {

        DebugLog.logDebugTagged(TAG, "[sendNotification] - json : " + jsonData + ", title : " + title + ", msg : " + msg + ", targetPage : " + targetPage);

        //인텐트 생성
        Intent intent = new Intent(context, NotificationLauncherActivity.class);
        intent.putExtra(NotificationLauncherActivity.targetPageKey, targetPage);
        // The whole aps JSON string travels as "push_data" alongside the template ID from "args".
        intent.putExtra("push_data", jsonData);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        if ("C056607".equals(targetPage)) {
        }

        NotificationCompat.Builder notificationBuilder = NotificationHelper
                .buildNotification(context, title, msg)
                .setPriority(Notification.PRIORITY_MAX)
                .setDefaults(Notification.DEFAULT_ALL);
        notificationBuilder.setContentIntent(contentIntent);

        postNotificationWithId(context, notificationBuilder, null);
    }

    /**
     * senderId is not used: formatMessage(id, "A", "hi") returns "A: hi".
     */
    public static String formatMessage(String senderId, String senderName, String message) {
        return senderName + ": " + message;
    }


    /**
     * The checks run in order: the channel is not currently open, its cached push trigger is not
     * OFF, and global push is on. A channel missing from the SendbirdManager cache skips the
     * trigger check. Privacy masking comes next, and the content-visibility setting is applied
     * last, so it overrides the masked text.
     */
    public static void showChatNotification(Context context, String channelUrl, String customType, String message, int badgeCount) {

        if (!TextUtils.isEmpty(currentChannelUrl) && TextUtils.equals(currentChannelUrl, channelUrl))
            return;

        GroupChannel broadcastChannel = SendbirdManager.getInstance().getCachedChannel(channelUrl);
        if (broadcastChannel != null) {
                GroupChannel.PushTriggerOption option = broadcastChannel.getMyPushTriggerOption();
                if (GroupChannel.PushTriggerOption.OFF.equals(option)) {
                    return;
                }
        }

        // 푸시 노티피케이션 설정
        if (!MessengerPrefs.getInstance().isPushNotificationEnabled(context)) {
            return;
        }

        if (ChannelModel.isPrivacyChannel(customType)) {
            // Keeps the sender name before the first colon and replaces the rest. For example, "A:
            // hi" becomes "A: " plus the fixed secret-chat text, and a message with no colon
            // becomes the bare fixed text.
            String[] messageSplits = message.split(":");
            if (messageSplits.length > 1) {
                message = formatMessage(null, messageSplits[0], "비밀대화방 메시지가 도착했습니다");
            } else {
                message = "비밀대화방 메시지가 도착했습니다";
            }
        }

        // 메시지 본문 미노출 설정
        if (!MessengerPrefs.getInstance().isMessageContentVisible(context)) {
            message = context.getString(R.string.msg_new_arrived);
        }

        //인텐트 생성
        Intent intent = new Intent(context, NotificationLauncherActivity.class);
        intent.putExtra(NotificationLauncherActivity.channelUrlKey, channelUrl);
        intent.putExtra(NotificationLauncherActivity.customTypeKey, customType);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The request code is the channel URL's hash, so each channel keeps its own PendingIntent,
        // and a tap opens the channel from its latest push.
        PendingIntent contentIntent = PendingIntent.getActivity(context, channelUrl.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder notificationBuilder = NotificationHelper
                .buildNotification(context, context.getString(R.string.app_name), message)
                .setPriority(Notification.PRIORITY_MAX)
                .setDefaults(Notification.DEFAULT_ALL);
        notificationBuilder.setContentIntent(contentIntent);

        // The badge count is applied only from Android O on. Below O, the value the caller passes
        // has no effect here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DebugLog.logInfoTagged("EtcUtil", "badge count 적용 Noti badge count noti ( " + badgeCount + " )");
            notificationBuilder.setNumber(badgeCount);
        }

        postNotificationWithId(context, notificationBuilder, channelUrl);
    }

    /**
     * Posts through NotificationHelper with an ID chosen from the platform version and the channel
     * URL.
     */
    private static void postNotificationWithId(Context context, NotificationCompat.Builder notificationBuilder, String channelUrl) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.playAlert(context);
        } else {
            // Below O, vibration and sound come only from user settings. The pattern is wait 1 s,
            // then alternating 1 s on and 1 s off, and clearing the defaults keeps DEFAULT_ALL
            // from overriding them.
            if (MessengerPrefs.getInstance().isFlagE(context)) {
                long[] pattern = {1000, 1000, 1000, 1000, 1000};
                notificationBuilder.setVibrate(pattern);
            }
            if (MessengerPrefs.getInstance().isFlagD(context)) {
                notificationBuilder.setSound(CommonUtil.getSoundUri(context,
                        MessengerPrefs.getInstance().getStringA(context)));
            }
            notificationBuilder.setDefaults(0);
        }


        // From O on, each channel gets its own notification ID from its URL hash. Below O, and for
        // null channels, everything shares ID 0 and each post replaces the last.
        int uniqueId = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !TextUtils.isEmpty(channelUrl)) {
            uniqueId = channelUrl.hashCode();
            DebugLog.logInfoTagged(TAG, "===channelUrl.hashCode() : " + channelUrl.hashCode() +
                    "\n===channelUrl : " + channelUrl);
        }
        DebugLog.logInfoTagged(TAG, "uniqueId : " + uniqueId);

        NotificationHelper.showNotification(context, notificationBuilder, uniqueId);
    }

    /**
     * Applies the same open-channel, push-trigger and global-push checks as chat notifications.
     * There is no privacy masking, and the title is a fixed label.
     */
    public static void showNoteNotification(Context context, String channelUrl, String message) {
        if (!TextUtils.isEmpty(currentChannelUrl) && TextUtils.equals(currentChannelUrl, channelUrl))
            return;

        GroupChannel broadcastChannel = SendbirdManager.getInstance().getCachedChannel(channelUrl);
        if (broadcastChannel != null) {
            GroupChannel.PushTriggerOption option = broadcastChannel.getMyPushTriggerOption();
            if (GroupChannel.PushTriggerOption.OFF.equals(option)) {
                return;
            }
        }

        if (!MessengerPrefs.getInstance().isPushNotificationEnabled(context)) {
            return;
        }

        if (!MessengerPrefs.getInstance().isMessageContentVisible(context)) {
            message = context.getString(R.string.msg_new_arrived_note_message);
        }

        String title = "[쪽지]";

        //인텐트 생성
        Intent intent = new Intent(context, NotificationLauncherActivity.class);
        intent.putExtra(NotificationLauncherActivity.channelUrlKey, channelUrl);
        intent.putExtra(NotificationLauncherActivity.isNoteChannelKey, true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Every note uses request code 5, so with FLAG_UPDATE_CURRENT the latest note's channel
        // URL replaces the extras of any older note notification still shown.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 5, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder notificationBuilder = NotificationHelper
                .buildNotification(context, title, message)
                .setPriority(Notification.PRIORITY_MAX)
                .setDefaults(Notification.DEFAULT_ALL);
        notificationBuilder.setContentIntent(contentIntent);

        postNoteNotification(context, notificationBuilder);

    }

    /**
     * Posts directly through NotificationManager rather than NotificationHelper, applying the same
     * alert rules as postNotificationWithId.
     */
    private static void postNoteNotification(Context context, NotificationCompat.Builder notificationBuilder) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationHelper.playAlert(context);
        } else {
            if (MessengerPrefs.getInstance().isFlagE(context)) {
                long[] pattern = {1000, 1000, 1000, 1000, 1000};
                notificationBuilder.setVibrate(pattern);
            }

            if (MessengerPrefs.getInstance().isFlagD(context)) {
                notificationBuilder.setSound(CommonUtil.getSoundUri(context,
                        MessengerPrefs.getInstance().getStringA(context)));
            }
            notificationBuilder.setDefaults(0);
        }

        // Every note posts under the fixed ID 3, so a new note replaces the one shown.
        // FLKPushAgentReceiver also posts unmapped templates under ID 3, so those and notes
        // replace each other.
        int uniqueID = 3;
        notificationManager.notify(uniqueID, notificationBuilder.build());
    }

    public static String formatNoteMessage(String senderName) {
        return senderName + "님이 쪽지를 보냈습니다.";
    }


    /**
     * Mirrors the ID rule in postNotificationWithId. Below O it cancels ID 0, which the simple and
     * aps notifications also use.
     */
    public static void cancelChannelNotification(Context context, String channelUrl) {
        DebugLog.logInfoTagged(TAG, "\n===channelUrl.hashCode() : " + channelUrl.hashCode() +
                "\n===channelUrl : " + channelUrl);
        int uniqueId = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            uniqueId = channelUrl.hashCode();
        }

        NotificationHelper.cancelNotification(context, uniqueId);
    }

    /**
     * Push 수신 시 처리
     *
     * @param remoteMessage
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // An empty data map skips all handling, including the screen wake-up.
        Map<String, String> data = remoteMessage.getData();

        DebugLog.logDebugTagged(TAG, "onMessageReceived() : " + data.toString());

        if (!data.isEmpty()) {

            CommonUtil.wakeScreen(this);
            // Cleared before handling. It is set back to true only after a complete offline chat
            // push or a successful aps push, so other payloads and parse failures leave it false.
            SendbirdManager.getInstance().isHandlingMessage = false;    // flag 설정함

            if (data.containsKey("sendbird")) {
                try {
                    JSONObject jsonObject = new JSONObject(data.get("sendbird"));

                    // getJSONObject and getString throw if "channel", "sender" or "custom_type" is
                    // missing. The catch below then logs the error, and nothing is shown.
                    JSONObject channel = jsonObject.getJSONObject("channel");
                    JSONObject sender = jsonObject.getJSONObject("sender");

                    String category = jsonObject.optString("category");
                    String customType = channel.getString("custom_type");
                    // This is the per-channel unread count and defaults to 1; the total count read
                    // below defaults to 0.
                    int unreadCount = channel.optInt("channel_unread_message_count", 1);
                    if (TextUtils.equals(category, "messaging:offline_notification")) {
                        int unreadMessageCount = jsonObject.optInt("unread_message_count", 0);

                        String mess = MessengerPrefs.getInstance().getStringWithSuffix(this, "NOTI");
                        String busi = MessengerPrefs.getInstance().getStringWithSuffix(this, "BUSY_NOTI");
                        String cate = MessengerPrefs.getInstance().getStringWithSuffix(this, "DECREE_NOTI");
                        // These flags are set to "Y" by saveNoticeData in FLKPushAgentReceiver.
                        // For example, a total of 4 with the NOTI flag set stores a badge of 5;
                        // other categories' flags are not counted.
                        if (!TextUtils.isEmpty(mess) || !TextUtils.isEmpty(busi) || !TextUtils.isEmpty(cate)) {
                            unreadMessageCount = unreadMessageCount + 1;
                        }

                        MessengerPrefs.getInstance().setPushBadgeSb(this, unreadMessageCount);

                        // Channels of custom type "M" or "CM" get a note notification and no
                        // per-channel badge entry.
                        if (TextUtils.equals(customType, "M") || TextUtils.equals(customType, "CM")) {
                            showNoteNotification(this,
                                    channel.getString("channel_url"),
                                    formatNoteMessage(sender.optString("name")));
                        } else { // 기존 채팅 룸 메시지
                            MessengerPrefs.getInstance().putBadgeCount(this, "chat", channel.getString("channel_url"), 1);

                            // From O on, the per-channel count becomes the notification number.
                            // Below O the total is passed, but showChatNotification ignores it on
                            // those versions.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                showChatNotification(this,
                                        channel.getString("channel_url"),
                                        channel.getString("custom_type"),
                                        formatMessage(
                                                sender.optString("id"),
                                                sender.optString("name"),
                                                jsonObject.optString("message")
                                        ),
                                        unreadCount);
                            } else {
                                showChatNotification(this,
                                        channel.getString("channel_url"),
                                        channel.getString("custom_type"),
                                        formatMessage(
                                                sender.optString("id"),
                                                sender.optString("name"),
                                                jsonObject.optString("message")
                                        ),
                                        unreadMessageCount);
                            }
                        }
                        // Below O, the launcher badge is updated through CommonUtil instead of the
                        // notification number.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                            Timber.d("badge count 적용 total badge count noti ( " + unreadCount + " )");
                            CommonUtil.updateBadgeCount(this, true);
                        }

                        // Handling the push message was completed.
                        SendbirdManager.getInstance().isHandlingMessage = true;
                    }
                } catch (JSONException e) {
                    DebugLog.logException(e);
                }
            } else if (data.containsKey("aps")) {
                try {

                    String pushData = data.get("aps");
                    JSONObject pushObject = new JSONObject(pushData);
                    // The stored badge is incremented only after the payload parses, so invalid
                    // JSON leaves it unchanged.
                    int iPBadgeCnt = MessengerPrefs.getInstance().getApsBadgeCount(this) + 1;
                    MessengerPrefs.getInstance().setApsBadgeCount(this, iPBadgeCnt);
                    CommonUtil.updateBadgeCount(this, true);

                    if (pushObject.has("args")) {
                        String args = pushObject.optString("args");

                        // The template ID is the second comma-separated field of "args": "a,b"
                        // gives "b", and "a" gives null.
                        String[] splitArgs = args.split(",");
                        String templateId = splitArgs.length > 1 ? splitArgs[1] : null;

                        showPushNotification(this,
                                pushData,
                                pushObject.optString("t"),
                                pushObject.optString("alert"),
                                templateId
                        );

                    } else {
                        showSimpleNotification(this,
                                pushObject.optString("title"),
                                pushObject.optString("msg"),
                                pushObject.optString("data")
                        );
                    }

                    // Handling the push message was completed.
                    SendbirdManager.getInstance().isHandlingMessage = true;
                } catch (JSONException e) {
                    DebugLog.logException(e);
                }
            } else if (data.containsKey("wisemobile")) {
                // The whole data map is forwarded unchanged, and the handling flag stays false.
                Wisemobile.sendSmartArsData(getApplicationContext(), data);
            } else {
                try {

                    // Any other non-empty payload goes to FLKPushAgentSender.sendToStart. An
                    // encoding error is only printed.
                    FLKPushAgentSender.sendToStart(this.getApplicationContext(), false, true);

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onNewToken(String refreshedToken) {
        // Calls the superclass first, then stores the token under the same key as
        // FirebaseInstanceIDService.
        super.onNewToken(refreshedToken);

        // 토큰 갱신
        saveToken(refreshedToken);
        DebugLog.logDebugTagged("SKO Firebase push token", refreshedToken);
    }

}
