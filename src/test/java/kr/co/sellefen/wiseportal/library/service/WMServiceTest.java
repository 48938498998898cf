package kr.co.sellefen.wiseportal.library.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Collections;

import kr.co.sellefen.siteserver.TestSite;
import kr.co.sellefen.wisemobile.common.WMCommonUtil;
import kr.co.sellefen.wiseportal.library.common.WMCommon;
import kr.co.sellefen.wiseportal.library.template.Template02;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class WMServiceTest {

    private static final String PHONE = "01012345678";
    private Application app;
    private TestSite site;

    @Before
    public void setUp() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out; // DEBUG
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number(PHONE);
        WMCommon.setContext(app);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        site = new TestSite(app, "02-main.xml");
        site.put("02-main.xml", "<template id=\"2\" servicecode=\"menu\">"
                + "<button text=\"잔액 조회\" code=\"1\" action=\"empty\" submit=\"ivr\"/>"
                + "<button text=\"상담원 연결\" code=\"0\" action=\"empty\" submit=\"ivr\"/></template>");
        // on Wi-Fi the service asks no data-usage consent
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                        NetworkInfo.State.CONNECTED));
        // the session service counts as running for the screens that check it
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, WMService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
    }

    @After
    public void tearDown() {
        site.stop();
    }

    private Intent waitForStartedService(String action) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedService();
            if (next != null && action.equals(next.getAction())) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void sessionDrawsTheServersTemplateAndSendsTheTapBack() throws Exception {
        String pkg = app.getPackageName();
        Intent start = new Intent(pkg + ".WMSERVICE").setPackage(pkg)
                .putExtra("SITE_CODE", TestSite.SITE).putExtra("SITE_IP", site.server.getHost())
                .putExtra("SITE_PORT", String.valueOf(site.server.getMobilePort()))
                .putExtra("SITE_UPDATE_PORT", String.valueOf(site.server.getUpdatePort()))
                .putExtra("SITE_SSL_PORT", String.valueOf(site.server.getSslPort()))
                .putExtra("APP_STATE", "IVR").putExtra("RETURN_FLG", true)
                .putExtra("PACKET", WMCommonUtil.makePacket(PHONE, "1", "A", "3", ""));
        WMService service = Robolectric.buildService(WMService.class, start).create().startCommand(0, 1).get();

        assertEquals(PHONE + "`1`1`A`3`", site.server.nextPacket(10000));

        // the missing template comes over the update port, then the template service is started
        Intent templateService = waitForStartedService(pkg + ".TEMPLATE_SERVICE");
        assertNotNull(templateService);
        assertEquals("02-main.xml", templateService.getStringExtra("REQUEST_FILE_NAME"));

        Robolectric.buildService(WMResourceCheckService.class, templateService).create().startCommand(0, 1);
        Intent screen = shadowOf(app).getNextStartedActivity();
        assertEquals(Template02.class.getName(), screen.getComponent().getClassName());

        Template02 template = Robolectric.buildActivity(Template02.class, screen).setup().get();
        LinearLayout center = (LinearLayout) template.findViewById(1);
        Button second = (Button) center.getChildAt(1);
        assertEquals("잔액 조회", ((TextView) center.getChildAt(0)).getText().toString());
        assertEquals("상담원 연결", second.getText().toString());

        second.performClick();
        String tap = site.server.nextPacket(10000);
        assertNotNull(tap);
        assertTrue(tap, tap.startsWith(PHONE + "`1`1`"));
        service.onDestroy();
    }
}
