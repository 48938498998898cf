package com.solnoren.liivtalk.view.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.WindowManager;

import androidx.test.core.app.ApplicationProvider;

import java.io.UnsupportedEncodingException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The push pop-up as a push opens it (an explicit intent to the manifest's entry, from outside an activity). It
 * wakes the screen over the lock screen, then stops reading the push bundle: the bundle's extra name is a hidden
 * string (PushMsgActivity.handleIntent, StringDecoder.decodeBytesKeyR: UnsupportedEncodingException), so no title,
 * text, dialog or notification follows.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMsgActivityTest {

    @Test
    public void aPushWakesTheScreenOverTheLockScreenThenStopsAtTheHiddenBundleKey() {
        Context context = ApplicationProvider.getApplicationContext();
        Intent push = new Intent(context, PushMsgActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ResolveInfo info = context.getPackageManager().resolveActivity(push, 0);
        assertEquals(PushMsgActivity.class.getName(), info.activityInfo.name);

        ActivityController<PushMsgActivity> controller = Robolectric.buildActivity(PushMsgActivity.class, push);
        assertThrows(UnsupportedEncodingException.class, controller::create);
        int flags = controller.get().getWindow().getAttributes().flags;
        assertEquals(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD,
                flags & (WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD));
        assertNull(ShadowDialog.getLatestDialog());
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }
}
