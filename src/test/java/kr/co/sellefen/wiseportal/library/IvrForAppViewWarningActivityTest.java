package kr.co.sellefen.wiseportal.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.solnoren.liivtalk.R;

import kr.co.sellefen.siteserver.TestSite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class IvrForAppViewWarningActivityTest {

    private Application app;
    private TestSite site;
    private Dialog dialog;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestSite.prepareDevice(app);
        // on mobile data the session asks before it uses the network
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true,
                        NetworkInfo.State.CONNECTED));
        site = new TestSite(app, "02-main.xml");
        site.put("02-main.xml", "<template id=\"2\"><button text=\"확인\" code=\"1\" action=\"empty\" submit=\"empty\"/></template>");
        site.fetchSiteInfo(app);
        site.connect(app);

        Intent popup = TestSite.awaitActivity(app);
        assertEquals(IvrForAppViewWarningActivity.class.getName(), popup.getComponent().getClassName());
        assertEquals("SERVICE", popup.getStringExtra("POPUP_FROM"));
        Robolectric.buildActivity(IvrForAppViewWarningActivity.class, popup).setup();
        dialog = ShadowDialog.getLatestDialog();
    }

    @After
    public void tearDown() {
        site.stop();
    }

    @Test
    public void acceptingDataUseLetsTheSessionOpenTheTemplate() throws Exception {
        dialog.findViewById(R.id.btn_action).performClick();

        Intent templateService = TestSite.awaitService(app, app.getPackageName() + ".TEMPLATE_SERVICE");
        assertNotNull(templateService);
        assertEquals("02-main.xml", templateService.getStringExtra("REQUEST_FILE_NAME"));
    }

    @Test
    public void refusingTellsTheSiteServer() throws Exception {
        dialog.findViewById(R.id.btn_cancle).performClick();

        String refusal = null;
        for (int i = 0; i < 100 && refusal == null; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            for (String post : site.server.getPosts()) {
                if (post.startsWith("cipher/useUserCheck?")) {
                    refusal = post;
                }
            }
            Thread.sleep(50);
        }
        assertNotNull(refusal);
        assertTrue(refusal, refusal.contains("phonekey=" + TestSite.PHONE) && refusal.contains("useFlag=1"));
        assertEquals(app.getPackageName() + ".WMSERVICE", shadowOf(app).getNextStoppedService().getAction());
    }
}
