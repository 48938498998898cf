package kr.co.sellefen.wiseportal.library.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import kr.co.sellefen.siteserver.TestSite;
import kr.co.sellefen.wiseportal.library.ConnectErrorActivity;
import kr.co.sellefen.wiseportal.library.template.Template02;
import kr.co.sellefen.wiseportal.library.template.Template04;
import kr.co.sellefen.wiseportal.library.template.Template06;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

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
                + "<button text=\"잔액 조회\" code=\"1\" action=\"move`04-balance.xml\" submit=\"empty\"/>"
                + "<button text=\"상담원 연결\" code=\"0\" action=\"empty\" submit=\"server`dtmf\" cleardtmf=\"true\"/></template>");
        site.put("04-balance.xml", "<template id=\"4\" servicecode=\"balance\">"
                + "<textview content=\"잔액은 1,000원입니다\" color=\"#212121\" size=\"17\"/>"
                + "<button text=\"처음으로\" code=\"9\" action=\"empty\" submit=\"server`dtmf\" cleardtmf=\"true\"/></template>");
    }

    @After
    public void tearDown() {
        site.stop();
    }

    private <T extends android.app.Activity> T nextTemplate(Class<T> screenClass, String file) throws Exception {
        T screen = TestSite.openTemplate(app, screenClass, file);
        assertNotNull(file, screen);
        return screen;
    }

    @Test
    public void sessionDrawsTheServersTemplatesAndSendsTheTapBack() throws Exception {
        site.fetchSiteInfo(app);
        ServiceController<WMService> session = site.startSession(app);
        assertEquals(PHONE + "`1`1`A`3`", site.server.nextPacket(10000));

        // each template the phone lacks comes over the update port before its screen opens
        Template02 menu = nextTemplate(Template02.class, "02-main.xml");
        LinearLayout center = (LinearLayout) menu.findViewById(1);
        assertEquals("잔액 조회", ((TextView) center.getChildAt(0)).getText().toString());
        assertEquals("상담원 연결", ((Button) center.getChildAt(1)).getText().toString());

        center.getChildAt(0).performClick();
        Template04 balance = nextTemplate(Template04.class, "04-balance.xml");
        LinearLayout balanceCenter = (LinearLayout) balance.findViewById(1);
        assertEquals("잔액은 1,000원입니다", ((TextView) balanceCenter.getChildAt(0)).getText().toString());
        Button home = (Button) balanceCenter.getChildAt(1);
        assertEquals("처음으로", home.getText().toString());

        home.performClick();
        assertEquals(PHONE + "`1`1`B`1`9", site.server.nextPacket(10000));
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

    @Test
    public void sessionReceiversTakeNoOtherAppsBroadcasts() throws Exception {
        ServiceController<WMService> session = site.startSession(app);
        site.server.nextPacket(10000);
        List<String> appActions = Arrays.asList(app.getPackageName() + ".CALL_ACTIVITY",
                app.getPackageName() + ".CHANGE_NETWORK", "kr.co.sellefen.wisemobile.POPUP_RESULT");
        int found = 0;
        for (ShadowApplication.Wrapper receiver : shadowOf(app).getRegisteredReceivers()) {
            if (receiver.intentFilter.countActions() > 0 && appActions.contains(receiver.intentFilter.getAction(0))) {
                assertEquals(receiver.intentFilter.getAction(0), Context.RECEIVER_NOT_EXPORTED, receiver.flags & Context.RECEIVER_NOT_EXPORTED);
                found++;
            }
        }
        assertEquals(3, found);
        // the session's thread is done once it has asked for its first screen; a call of it after the test would fail the next one
        assertNotNull(TestSite.awaitService(app, app.getPackageName() + ".TEMPLATE_SERVICE"));
        session.destroy();
    }

    @Test
    public void ivrMovesTheCallerToAScreenFilledWithTheServersData() throws Exception {
        site.put("06-list.xml", "<template id=\"6\" servicecode=\"list\"><textview content=\"최근 거래\"/>"
                + "<button text=\"확인\" code=\"1\" action=\"empty\" submit=\"server`dtmf\" cleardtmf=\"true\"/></template>");
        site.put("06-data.xml", "<datas><line><cell>12/01</cell><cell>입금</cell><cell>50,000</cell></line>"
                + "<line><cell>12/03</cell><cell>출금</cell><cell>20,000</cell></line></datas>");
        site.fetchSiteInfo(app);
        ServiceController<WMService> session = site.startSession(app);
        site.server.nextPacket(10000);
        nextTemplate(Template02.class, "02-main.xml");

        // the IVR shows the list screen, then the same screen with its data
        site.server.push(PHONE + "`1`2`B`1`06-list.xml");
        nextTemplate(Template06.class, "06-list.xml");
        site.server.push(PHONE + "`1`2`B`1`06-list.xml`06-data.xml");
        assertEquals(PHONE + "`1`1`B`5`06-data.xml", site.server.nextPacket(10000));

        Template06 list = nextTemplate(Template06.class, "06-list.xml");
        LinearLayout center = (LinearLayout) list.findViewById(1);
        assertEquals("최근 거래", ((TextView) center.getChildAt(0)).getText().toString());
        assertEquals("12/01  입금  50,000", ((TextView) center.getChildAt(1)).getText().toString());
        assertEquals("12/03  출금  20,000", ((TextView) center.getChildAt(2)).getText().toString());
        session.destroy();
    }
}
