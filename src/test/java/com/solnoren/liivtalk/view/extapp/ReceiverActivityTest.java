package com.solnoren.liivtalk.view.extapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ReceiverActivityTest {

    private static final String ACTION = "com.example.scan.ACTION_SCAN";

    private Intent launch() {
        Application app = ApplicationProvider.getApplicationContext();
        return new Intent(app, ReceiverActivity.class).setAction(ACTION).putExtra("doc", "id-card");
    }

    /** As ETCManager starts it: the outside app gets the same action and extras, and its answer goes back. */
    @Test
    public void handsTheRequestOnAndReturnsTheAnswer() {
        ReceiverActivity activity = Robolectric.buildActivity(ReceiverActivity.class, launch()).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult forwarded = shadow.getNextStartedActivityForResult();
        assertEquals(ACTION, forwarded.intent.getAction());
        assertNull(forwarded.intent.getComponent());
        assertEquals("id-card", forwarded.intent.getStringExtra("doc"));

        Intent answer = new Intent().putExtra("result", "ok");
        shadow.receiveResult(forwarded.intent, Activity.RESULT_OK, answer);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertSame(answer, shadow.getResultIntent());
    }

    /** No app handles the action: the caller gets RESULT_CANCELED at once. */
    @Test
    public void cancelsWhenNoAppHandlesTheAction() {
        shadowOf((Application) ApplicationProvider.getApplicationContext()).checkActivities(true);
        ReceiverActivity activity = Robolectric.buildActivity(ReceiverActivity.class, launch()).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
