package com.solnoren.liivtalk.messenger.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.solnoren.liivtalk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TermsActivityTest {

    @Test
    public void showsTheNoticeSharingTermsAndClosesOnConfirm() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TermsActivity.class)
                .putExtra(TermsActivity.TERMS_TYPE, TermsActivity.MSG_PALVM);
        TermsActivity activity = Robolectric.buildActivity(TermsActivity.class, intent).setup().get();
        assertEquals(activity.getString(R.string.terms_msg_palvm_title),
                ((TextView) activity.findViewById(R.id.tv_terms_title)).getText().toString());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.btn_terms_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownTermsTypeClosesAtOnce() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TermsActivity.class).putExtra(TermsActivity.TERMS_TYPE, "OTHER");
        assertTrue(Robolectric.buildActivity(TermsActivity.class, intent).setup().get().isFinishing());
    }
}
