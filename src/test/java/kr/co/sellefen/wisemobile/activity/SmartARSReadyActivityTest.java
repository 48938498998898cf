package kr.co.sellefen.wisemobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.LinearLayout;

import java.time.Duration;

import kr.co.sellefen.wisemobile.common.GCMBroadcastReceiver;
import kr.co.sellefen.wiseportal.library.ConnectErrorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmartARSReadyActivityTest {

    @Test
    public void cancelWithoutADataConnectionReachesTheWaitingReceiverWhichShowsTheNetworkError() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        GCMBroadcastReceiver receiver = new GCMBroadcastReceiver();
        // a push arrives (it stops at the V3 check: the security app's stand-in is not installed)
        receiver.onReceive(app, new Intent("com.google.android.c2dm.intent.RECEIVE"));
        // as the push goes on without a data connection: the ready screen and its waiting receiver
        receiver.onReadyNetworkActivity();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent ready = shadowOf(app).getNextStartedActivity();
        assertEquals(SmartARSReadyActivity.class.getName(), ready.getComponent().getClassName());
        SmartARSReadyActivity screen = Robolectric.buildActivity(SmartARSReadyActivity.class, ready).setup().get();

        LinearLayout layout = (LinearLayout) ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        layout.getChildAt(2).performClick(); // 취소
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen.isFinishing());
        Intent error = shadowOf(app).getNextStartedActivity();
        assertEquals(ConnectErrorActivity.class.getName(), error.getComponent().getClassName());
        assertEquals(500, error.getIntExtra("type", 0));
    }
}
