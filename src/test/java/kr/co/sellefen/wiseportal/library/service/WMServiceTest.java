package kr.co.sellefen.wiseportal.library.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;

import kr.co.sellefen.siteserver.TestSite;
import kr.co.sellefen.wiseportal.library.ConnectErrorActivity;
import kr.co.sellefen.wiseportal.library.template.Template02;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class WMServiceTest {

    private static final String PHONE = TestSite.PHONE;
    private Application app;
    private TestSite site;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestSite.prepareDevice(app);
        site = new TestSite(app, "02-main.xml");
        site.put("02-main.xml", "<template id=\"2\" servicecode=\"menu\">"
                + "<button text=\"잔액 조회\" code=\"1\" action=\"empty\" submit=\"server`dtmf\" cleardtmf=\"true\"/>"
                + "<button text=\"상담원 연결\" code=\"0\" action=\"empty\" submit=\"server`dtmf\" cleardtmf=\"true\"/></template>");
    }

    @After
    public void tearDown() {
        site.stop();
    }

    @Test
    public void sessionDrawsTheServersTemplateAndSendsTheTapBack() throws Exception {
        ServiceController<WMService> session = site.startSession(app);
        assertEquals(PHONE + "`1`1`A`3`", site.server.nextPacket(10000));

        // the missing template comes over the update port, then the template service is started
        Intent templateService = TestSite.awaitService(app, app.getPackageName() + ".TEMPLATE_SERVICE");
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
        assertEquals(PHONE + "`1`1`B`1`0", site.server.nextPacket(10000));
        session.destroy();
        assertEquals(PHONE + "`1`1`E`1`", site.server.nextPacket(10000));
    }

    @Test
    public void templateTheServerLacksEndsInTheErrorScreen() throws Exception {
        new File(site.root, TestSite.SITE + "/02-main.xml").delete();
        ServiceController<WMService> session = site.startSession(app);
        assertEquals(PHONE + "`1`1`A`3`", site.server.nextPacket(10000));

        Intent error = TestSite.awaitActivity(app);
        assertEquals(ConnectErrorActivity.class.getName(), error.getComponent().getClassName());
        assertEquals(1, error.getIntExtra("type", 0));
        session.destroy();
    }
}
