package com.solnoren.liivtalk.messenger.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.solnoren.liivtalk.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The LiivTalk PIN keypad as Secure/ChatBot start it for a result. */
@RunWith(RobolectricTestRunner.class)
public class LiivTalkKeypadActivityTest {

    private static LiivTalkKeypadActivity keypad(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiivTalkKeypadActivity.class)
                .putExtra(LiivTalkKeypadActivity.EXTRA_KEYPAD_TYPE, type);
        return Robolectric.buildActivity(LiivTalkKeypadActivity.class, intent).setup().get();
    }

    @Test
    public void sixDigitsEndTheKeypadWithThePinAndBackSpaceRemovesOne() throws Exception {
        LiivTalkKeypadActivity activity = keypad("5");
        int[] keys = {R.id.nf_n1, R.id.nf_n2, R.id.nf_n9, R.id.nf_np_back, R.id.nf_n3, R.id.nf_n4, R.id.nf_n5, R.id.nf_n6};
        for (int key : keys) activity.findViewById(key).performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        JSONObject result = new JSONObject(shadow.getResultIntent().getStringExtra("BK_result_string"));
        assertEquals("5", result.getString("type"));
        assertEquals(1, result.getInt("result"));
        assertEquals("123456", result.getString("pin1"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resetAsksFirstAndReturnsAResetResult() throws Exception {
        LiivTalkKeypadActivity activity = keypad("3");
        activity.findViewById(R.id.btn_pwd_reset).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the first button is cancel: the keypad stays
        activity.alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!activity.isFinishing());

        activity.findViewById(R.id.btn_pwd_reset).performClick();
        activity.alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        JSONObject result = new JSONObject(shadowOf(activity).getResultIntent().getStringExtra("BK_result_string"));
        assertEquals("reset", result.getString("type"));
        assertTrue(activity.isFinishing());
    }
}
