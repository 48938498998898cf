package kr.co.sellefen.wiseportal.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kr.co.sellefen.siteserver.TestSite;
import kr.co.sellefen.wiseportal.library.common.WiseSingleton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WisemobileTest {

    private Application app;
    private TestSite site;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("+82 10-1234-5678");
        site = new TestSite(app, null);
    }

    @After
    public void tearDown() {
        site.stop();
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("wisemobile_preference", Context.MODE_PRIVATE);
    }

    @Test
    public void consentThenInitRegistersThePhoneWithTheSiteServer() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
        Wisemobile wisemobile = new Wisemobile();
        wisemobile.setRegistrationId(app, "token-1");

        assertEquals(200, wisemobile.setSmartArsAction(app, true));
        assertTrue(Wisemobile.isSmartArsAction(app));
        assertTrue(prefs().getBoolean("personal_infomation_flag", false));

        assertTrue(wisemobile.init(app));

        List<String> posts = site.server.getPosts();
        assertEquals(1, posts.size());
        assertTrue(posts.get(0).startsWith("cipher/pageID?"));
        assertTrue(prefs().getBoolean("personal_infomation_send_flag1.0.0", false));
    }

    @Test
    public void consentWithoutTokenIsRefusedAndInitWithoutPhonePermissionsSwitchesOff() {
        Wisemobile wisemobile = new Wisemobile();

        assertEquals(90001, wisemobile.setSmartArsAction(app, true));
        assertFalse(prefs().getBoolean("personal_infomation_flag", false));

        prefs().edit().putString("REGISTRATION_ID", "token-1").commit();
        assertFalse(wisemobile.init(app));
        assertEquals("false", prefs().getString("personal_activity_visible", ""));
        assertFalse(Wisemobile.isSmartArsAction(app));
        assertTrue(site.server.getPosts().isEmpty());
    }

    /** Waits until the token registration that init started in the background has run. */
    private static void awaitRegistration() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void initWhileTheTokenIsStillComingKeepsSmartArsOn() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
        prefs().edit().putString("project_id", "1234").commit();
        Wisemobile wisemobile = new Wisemobile();
        assertEquals(200, wisemobile.setSmartArsAction(app, true));

        assertTrue(wisemobile.init(app));
        assertTrue(Wisemobile.isSmartArsAction(app));
        awaitRegistration();
    }

    @Test
    public void tokenThatArrivesBeforeConsentSendsNoPhoneInfo() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
        prefs().edit().putString("project_id", "1234").commit();

        assertFalse(new Wisemobile().init(app));
        awaitRegistration();
        assertFalse(prefs().getString("REGISTRATION_ID", "").isEmpty());
        assertTrue(site.server.getPosts().isEmpty());
    }

    @Test
    public void pushDuringACallReachesTheAntivirusCheckWhichStopsItOnThisMachine() {
        prefs().edit().putBoolean("personal_infomation_flag", true).commit();
        WiseSingleton singleton = WiseSingleton.getInstance(app);
        Map<String, String> push = new HashMap<String, String>();
        push.put("wisemobile", "1");
        push.put("mode", "IVR");
        push.put("server_ip", site.server.getHost());
        push.put("mobile_port", String.valueOf(site.server.getMobilePort()));
        push.put("update_port", String.valueOf(site.server.getUpdatePort()));
        push.put("ssl_port", String.valueOf(site.server.getSslPort()));
        push.put("site", TestSite.SITE);
        push.put("phoneNumber", "01012345678");

        // not in a call: the push is dropped before any check
        singleton.setV3AlreadyRunning(true);
        Wisemobile.sendSmartArsData(app, push);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(singleton.isV3AlreadyRunning());

        // in a call: the receiver goes on to the V3 check; V3 is not installed here, so it stops
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        Wisemobile.sendSmartArsData(app, push);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(singleton.isV3AlreadyRunning());
        assertEquals(null, shadowOf(app).getNextStartedService());
    }
}
