package com.solnoren.liivtalk.messenger.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import com.solnoren.liivtalk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * App lock. Each PIN step clears its six slots first (CustomNumkey.PinSlot.clearText), which works only through
 * hidden strings, so the register, verify and change screens stop in onCreate on this host; these tests take the
 * starts the settings bridge and the main screen use, and the screen's frame.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLockActivityTest {

    private Activity caller() {
        return Robolectric.buildActivity(TermsActivity.class, new Intent(RuntimeEnvironment.getApplication(), TermsActivity.class)
                .putExtra(TermsActivity.TERMS_TYPE, TermsActivity.MSG_PALVM)).setup().get();
    }

    @Test
    public void registerAsksForAResultAndVerifyOpensTheVerifyStep() {
        Activity settings = caller();
        AppLockActivity.startRegister(settings, "cb-1");
        ShadowActivity.IntentForResult register = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(AppLockActivity.APP_LOCK_REQUEST_CODE, register.requestCode);
        assertEquals(AppLockActivity.class.getName(), register.intent.getComponent().getClassName());
        assertEquals(2, register.intent.getIntExtra(AppLockActivity.EXTRA_MODE, -1));

        Activity main = caller();
        AppLockActivity.startVerify(main);
        Intent verify = shadowOf(main).getNextStartedActivity();
        assertEquals(1, verify.getIntExtra(AppLockActivity.EXTRA_MODE, -1));
    }

    @Test
    public void aLockScreenWithoutAModeShowsSixSlotsAndCancelClosesIt() {
        AppLockActivity lock = Robolectric.buildActivity(AppLockActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AppLockActivity.class)).setup().get();
        assertEquals(6, ((LinearLayout) lock.findViewById(R.id.ll_password_edits)).getChildCount());
        lock.findViewById(R.id.sc_char_cancel).performClick();
        assertTrue(lock.isFinishing());
    }
}
