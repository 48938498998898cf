package com.solnoren.liivtalk.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.solnoren.liivtalk.messenger.activity.NotificationLauncherActivity;
import com.solnoren.liivtalk.view.HandMainActivity;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The login screen as the main screen opens it for a page that needs a login. Its pages and the empty-password
 * check run; the login request stops at the first hidden string (NativeConfig's class init, reached through
 * DataRepository.getInstance), and so does a swipe to the SMS page (CertLoginPageChangeListener.onPageSelected:28).
 * Back closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CertLoginTest {

    @After
    public void forgetThePageManifest() {
        CachingUtil.m_rcMap.clear();
    }

    @Test
    public void aPageThatNeedsALoginOpensTheLoginOnceWhichChecksThePasswordThenStopsAtAHiddenString() {
        Context context = ApplicationProvider.getApplicationContext();
        byte[] answer = "HEAD{\"manifest\":{\"C100\":{\"type\":\"html\",\"login\":\"Y\"}}}".getBytes(StandardCharsets.UTF_8);
        CachingUtil.InstallContents(context, answer, 4, answer.length - 4);
        ActivityController<HandMainActivity> main = Robolectric.buildActivity(HandMainActivity.class,
                new Intent(context, HandMainActivity.class).putExtra("from", NotificationLauncherActivity.FROM_CHAT_NOTIFICATION));
        assertThrows(NumberFormatException.class, main::create); // the main screen's own stop (HandMainActivityTest)
        HandMainActivity host = main.get();

        host.startPageWithAuthCheck("C100", null, "acct=1", null);
        host.startPageWithAuthCheck("C100", null, "acct=1", null); // asked again while the login is open
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals(CertLogin.class.getName(), intent.getComponent().getClassName());
        assertEquals("C100", intent.getStringExtra("dest_page_id"));

        CertLogin login = Robolectric.buildActivity(CertLogin.class, intent).setup().get();
        assertEquals(2, login.pagerAdapter.getCount()); // password and SMS; the fingerprint page comes on a swipe
        assertEquals(CertLogin.LoginType.PASSWORD, login.loginType);

        login.findViewById(R.id.btn_login).performClick(); // no password typed
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(login.getString(R.string.pass_error_8),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        dialog.dismiss();
        ((EditText) login.findViewById(R.id.login_password)).setText("pw1234");
        // NativeConfig's class init on the first login in this process, DataRepository.executeAsync after that
        Throwable stop = assertThrows(Throwable.class, () -> login.findViewById(R.id.btn_login).performClick());
        assertTrue(stop instanceof LinkageError || stop instanceof UnsupportedEncodingException);
        assertThrows(UnsupportedEncodingException.class, () -> login.viewPager.setCurrentItem(1));

        login.findViewById(R.id.btn_back).performClick();
        assertTrue(login.isFinishing());
    }
}
