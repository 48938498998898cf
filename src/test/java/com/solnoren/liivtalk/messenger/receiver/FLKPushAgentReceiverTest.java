package com.solnoren.liivtalk.messenger.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.flk.libpush.util.SharedPreference;
import com.solnoren.liivtalk.messenger.activity.TermsActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

import unnamed.PreferenceStore;

/** The bank push agent's broadcasts, delivered to the receiver that the manifest registers for them. */
@RunWith(RobolectricTestRunner.class)
public class FLKPushAgentReceiverTest {
    private static final String AGENT = "com.feelingk.pushagent.kbbank.";
    private final Context context = RuntimeEnvironment.getApplication();

    private void broadcast(Intent intent) {
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void agentReadyRegistersTheAppAndTheRegistrationIdIsKept() {
        broadcast(new Intent(AGENT + "REQUEST_READY_FOR_AGENT"));
        String regId = SharedPreference.getSharedPreference(context, "REGID");
        assertFalse(regId.isEmpty());

        broadcast(new Intent(AGENT + "REQUEST_READY_FOR_AGENT"));
        assertEquals(regId, SharedPreference.getSharedPreference(context, "REGID"));
    }

    @Test
    public void aNoticePushIsKeptUnreadForTheNoticeScreen() throws Exception {
        // the receiver keeps notices in the preferences of the screen on top
        Robolectric.buildActivity(TermsActivity.class, new Intent(context, TermsActivity.class)
                .putExtra(TermsActivity.TERMS_TYPE, TermsActivity.MSG_PALVM)).setup();
        // a push without its data part is dropped
        broadcast(new Intent(AGENT + "RECEIVED_APP_MSG_INFO").putExtra("pushid", "p0")
                .putExtra("msg", "lost".getBytes(StandardCharsets.UTF_8)));
        assertEquals("", PreferenceStore.getInstance(context).getString("noticeData"));

        // header: length | action 02 (start the app) | category 01 | spare | payment | template C056526 (notice) | user
        String data = "0030" + "02" + "01" + "ab" + "P" + "C056526" + "U000000001" + "ATTR01" + "content";
        broadcast(new Intent(AGENT + "RECEIVED_APP_MSG_INFO").putExtra("pushid", "p1")
                .putExtra("msg", "Branch hours change".getBytes(StandardCharsets.UTF_8))
                .putExtra("data", data.getBytes(StandardCharsets.UTF_8)));

        JSONObject notice = new JSONObject(PreferenceStore.getInstance(context).getString("noticeData")).getJSONObject("notiInfo");
        assertEquals("Branch hours change", notice.getString("notiMsg"));
        assertEquals("N", notice.getString("notiMsgReadYn"));
        assertEquals("C061400", notice.getString("notiAction"));
    }
}
