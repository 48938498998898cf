package com.solnoren.liivtalk.messenger.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import unnamed.PreferenceStore;

/**
 * FCM push. onMessageReceived first wakes the screen for any payload through a power service whose name is a hidden
 * string (CommonUtil.wakeScreen: PowerManager null here), and every notification is posted through a notification
 * service named the same way (NotificationHelper.getNotificationManager/playAlert), so a chat or note payload stops
 * there; these tests take the service as the manifest declares it and the steps that run before those lookups.
 */
@RunWith(RobolectricTestRunner.class)
public class FirebaseMessagingServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void closeChat() {
        FirebaseMessagingService.currentChannelUrl = null;
    }

    private List<android.app.Notification> shown() {
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void theServiceKeepsANewTokenAndIgnoresAnEmptyPush() {
        FirebaseMessagingService service = Robolectric.setupService(FirebaseMessagingService.class);
        service.onNewToken("fcm-token-2");
        assertEquals("fcm-token-2", PreferenceStore.getInstance(context).getValue(PreferenceStore.VoiceKeyType.PUSH_TOKEN));

        service.onMessageReceived(new RemoteMessage.Builder("me@fcm").build());
        assertEquals(0, shown().size());
    }

    @Test
    public void theChatOnTheScreenGetsNoChatOrNoteNotification() {
        FirebaseMessagingService.currentChannelUrl = "channel_3";
        FirebaseMessagingService.showChatNotification(context, "channel_3", "",
                FirebaseMessagingService.formatMessage("bob", "Bob", "seen"), 1);
        FirebaseMessagingService.showNoteNotification(context, "channel_3", FirebaseMessagingService.formatNoteMessage("Bob"));
        assertEquals(0, shown().size());
    }
}
