package com.solnoren.liivtalk.messenger.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ShareAlertDialogActivityTest {

    /** The extras ChatBaseFragment puts on the intent when a notice is shared. */
    private static Intent shareIntent() {
        Bundle bundle = new Bundle();
        bundle.putString("message", "Branch closes at 4");
        bundle.putString("preview", "Notice");
        bundle.putStringArrayList("attach_url", new ArrayList<>(Arrays.asList("file:///a.png")));
        bundle.putString("title_url_0", "{\"title\":\"Map\",\"url\":\"https://example.org/map\"}");
        bundle.putString("title_url_1", "not json");
        bundle.putString("title_url_2", "{\"title\":\"Skipped\",\"url\":\"x\"}");
        return new Intent(RuntimeEnvironment.getApplication(), ShareAlertDialogActivity.class).putExtras(bundle);
    }

    @Test
    public void confirmSharesTheNoticeTextAndLinks() {
        ShareAlertDialogActivity activity = Robolectric.buildActivity(ShareAlertDialogActivity.class, shareIntent()).setup().get();
        AlertDialog dialog = activity.alertDialog;
        assertTrue(dialog.isShowing());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // the malformed link is left out, the ones after it stay
        assertEquals("Branch closes at 4\nNotice\nfile:///a.png\nMap https://example.org/map\nSkipped x", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelSharesNothingAndNoTextClosesAtOnce() {
        ShareAlertDialogActivity activity = Robolectric.buildActivity(ShareAlertDialogActivity.class, shareIntent()).setup().get();
        activity.alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());

        ShareAlertDialogActivity empty = Robolectric.buildActivity(ShareAlertDialogActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShareAlertDialogActivity.class)).setup().get();
        assertTrue(empty.isFinishing());
        assertNull(empty.alertDialog);
    }
}
