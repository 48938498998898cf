package kr.co.sellefen.wiseportal.library.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.io.File;

import kr.co.sellefen.siteserver.TestSite;
import kr.co.sellefen.wisemobile.common.WMCommonUtil;
import kr.co.sellefen.wiseportal.library.Wisemobile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WMCenterServiceTest {

    private Application app;
    private TestSite site;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestSite.prepareDevice(app);
        site = new TestSite(app, null);
    }

    @After
    public void tearDown() {
        site.stop();
    }

    @Test
    public void initOfARegisteredPhoneFetchesTheSiteInfoAndStops() throws Exception {
        SharedPreferences prefs = app.getSharedPreferences("wisemobile_preference", Context.MODE_PRIVATE);
        prefs.edit().putString("REGISTRATION_ID", "token-1").putString("personal_activity_visible", "true")
                .putBoolean("personal_infomation_flag", true).putBoolean("personal_infomation_send_flag1.0.0", true).commit();

        assertTrue(new Wisemobile().init(app));
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(app.getPackageName() + ".WMCSERVICE", start.getAction());

        WMCenterService service = Robolectric.buildService(WMCenterService.class, start).create().startCommand(0, 1).get();
        File siteInfo = new File(WMCommonUtil.rootPath() + "siteinfo/" + TestSite.SITE + "/m_site_info.xml");
        for (int i = 0; i < 200 && !shadowOf(service).isStoppedBySelf(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(siteInfo.isFile());
        assertEquals("1.0.0", prefs.getString("library_version", ""));
    }

    private WMCenterService startCentre() {
        Intent start = new Intent(app.getPackageName() + ".WMCSERVICE").setPackage(app.getPackageName()).putExtra("APP_MODE", true);
        return Robolectric.buildService(WMCenterService.class, start).create().startCommand(0, 1).get();
    }

    @Test
    public void changedLibraryAndDexVersionsFetchTheSiteInfoOnceAndTheServiceStops() throws Exception {
        SharedPreferences prefs = app.getSharedPreferences("wisemobile_preference", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("personal_infomation_send_flag1.0.0", true).commit();
        site.fetchSiteInfo(app);
        prefs.edit().putString("library_version", "0.9.0").putString("assets_dex_version", "0.9.0.1").commit();

        WMCenterService service = startCentre();
        for (int i = 0; i < 200 && !shadowOf(service).isStoppedBySelf(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals("1.0.0", prefs.getString("library_version", ""));
    }

    @Test
    public void aPhoneInfoSendThatFailsSwitchesSmartArsOff() throws Exception {
        SharedPreferences prefs = app.getSharedPreferences("wisemobile_preference", Context.MODE_PRIVATE);
        prefs.edit().putString("REGISTRATION_ID", "token-1").putString("personal_activity_visible", "true")
                .putBoolean("personal_infomation_flag", true).commit();
        // a SIM that carries no number: the send gives up before it reaches the server
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number(null);

        startCentre();
        for (int i = 0; i < 200 && !"false".equals(prefs.getString("personal_activity_visible", "")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("false", prefs.getString("personal_activity_visible", ""));
        assertFalse(prefs.getBoolean("personal_infomation_flag", true));
        assertTrue(site.server.getPosts().isEmpty());
    }
}
