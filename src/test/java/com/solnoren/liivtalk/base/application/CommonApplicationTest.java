package com.solnoren.liivtalk.base.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.LoginFlow;

@RunWith(RobolectricTestRunner.class)
public class CommonApplicationTest {

    /** A screen that hears the app events, as HandMainActivity does. */
    public static class ListeningActivity extends Activity implements CommonApplication.AppEventListener {
        final List<String> events = new ArrayList<>();

        public void onForeground() { events.add("foreground"); }

        public void onBackground() { events.add("background"); }

        public void onLoginStateChanged(LoginFlow.SsoSession session) { events.add("login " + session); }
    }

    @Test
    public void startFromManifestInstallsCrashHandler() {
        CommonApplication app = (CommonApplication) RuntimeEnvironment.getApplication();
        assertSame(app, CommonApplication.getInstance());
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        assertTrue(CommonApplication.getScreenWidth() > 0);
        assertFalse(app.isLoggedIn());
        assertTrue(app.isExpired());
    }

    @Test
    public void loginAndLogoutChangeTheSessionAndTellTheListeningScreen() throws Exception {
        CommonApplication app = (CommonApplication) RuntimeEnvironment.getApplication();
        ListeningActivity screen = Robolectric.buildActivity(ListeningActivity.class).setup().get();
        app.registerActivity(screen);
        assertSame(screen, CommonApplication.getCurrentActivity());

        app.saveUserInfo(app, new org.json.JSONObject("{\"loginId\":\"kim\",\"authToken\":\"t1\"}"));
        app.startSession();
        assertTrue(app.isLoggedIn());
        assertEquals("kim", app.getLoginId());
        assertEquals("t1", app.getSessionKey());
        assertFalse(app.isExpired());

        app.requestLogout(screen);
        assertFalse(app.isLoggedIn());
        assertEquals(null, app.getSessionKey());
        assertTrue(app.isExpired());
        assertEquals(List.of("login STATE_ONE", "login DEFAULT"), screen.events);
    }

    @Test
    public void leavingTheLastScreenSendsTheAppToTheBackground() {
        CommonApplication app = (CommonApplication) RuntimeEnvironment.getApplication();
        ActivityController<ListeningActivity> controller = Robolectric.buildActivity(ListeningActivity.class).setup();
        ListeningActivity screen = controller.get();
        app.registerActivity(screen);
        controller.pause().stop();
        controller.start().resume();
        assertEquals(List.of("background", "foreground"), screen.events);
    }

    @Test
    public void detectionClosesTheScreensAndBlocksRequests() {
        CommonApplication app = (CommonApplication) RuntimeEnvironment.getApplication();
        Activity screen = Robolectric.buildActivity(ListeningActivity.class).setup().get();
        assertFalse(app.isBlocked(app));
        new DetectHandler(app, new String[0]).onDetect(null, "com.example.fake");
        assertTrue(app.isBlocked(app));
        assertTrue(screen.isFinishing());
    }
}
