package kr.co.sellefen.wiseportal.library.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import kr.co.sellefen.siteserver.TestSite;
import kr.co.sellefen.wisemobile.common.WMCommonUtil;
import kr.co.sellefen.wiseportal.library.service.WMService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class Template28Test {

    private Application app;
    private TestSite site;
    private ServiceController<WMService> session;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestSite.prepareDevice(app);
        site = new TestSite(app, "28-web.xml");
        site.put("28-web.xml", "<template id=\"28\" servicecode=\"web\" weburl=\"28-page.html\">"
                + "<button text=\"다음\" code=\"5\" action=\"empty\" submit=\"server`dtmf\" cleardtmf=\"true\"/></template>");
        site.put("28-page.html", "<html><body>안내 페이지</body></html>");
        site.fetchSiteInfo(app);
        session = site.startSession(app);
        site.server.nextPacket(10000);
    }

    @After
    public void tearDown() {
        session.destroy();
        site.stop();
    }

    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void webTemplateShowsItsPageAndSendsTheButton() throws Exception {
        Template28 screen = TestSite.openTemplate(app, Template28.class, "28-web.xml");
        assertNotNull(screen);
        LinearLayout center = (LinearLayout) screen.findViewById(1);
        WebView web = find(center, WebView.class);
        // the page is one of the template's resources: the resource check fetched it before the screen opened
        String page = WMCommonUtil.dataPath(TestSite.SITE + "/resource", "28-page.html");
        for (int i = 0; i < 200 && !page.equals(shadowOf(web).getLastLoadedUrl()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(page, shadowOf(web).getLastLoadedUrl());

        Button next = find(center, Button.class);
        assertEquals("다음", next.getText().toString());
        next.performClick();
        assertEquals(TestSite.PHONE + "`1`1`B`1`5", site.server.nextPacket(10000));
    }

    @Test
    public void pageButtonMessageThroughTheBridgeReachesTheSiteServer() throws Exception {
        Template28 screen = TestSite.openTemplate(app, Template28.class, "28-web.xml");
        assertNotNull(screen);
        WebView web = find((View) screen.findViewById(1), WebView.class);
        Object bridge = shadowOf(web).getJavascriptInterface("HybridApp");
        java.lang.reflect.Method post = bridge.getClass().getMethod("javascriptToAppMessage2", String.class);
        post.setAccessible(true);
        post.invoke(bridge, "{\"type\":\"button\",\"action\":\"empty\",\"submit\":\"server`dtmf\","
                + "\"dataXml\":\"\",\"code\":\"7\",\"cleardtmf\":\"true\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TestSite.PHONE + "`1`1`B`1`7", site.server.nextPacket(10000));
    }
}
