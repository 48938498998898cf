package kr.co.sellefen.wiseportal.library.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.nio.file.Files;

import kr.co.sellefen.siteserver.TestSite;
import kr.co.sellefen.wisemobile.common.WMCommonUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The web templates (18 and 28): the session opens the template from a site that serves its page; the page loads
 * from the fetched resources and the template's button sends its code to the site server; a page that the data file
 * names gets no bridge.
 */
abstract class WebTemplateScreens<T extends BaseTemplate> {

    Application app;
    TestSite site;
    private final String id;
    private final Class<T> screenClass;

    WebTemplateScreens(String id, Class<T> screenClass) {
        this.id = id;
        this.screenClass = screenClass;
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestSite.prepareDevice(app);
        site = new TestSite(app, id + "-web.xml");
        site.put(id + "-web.xml", "<template id=\"" + id + "\" servicecode=\"web\" weburl=\"" + id + "-page.html\">"
                + "<button text=\"다음\" code=\"5\" action=\"empty\" submit=\"server`dtmf\" cleardtmf=\"true\"/></template>");
        site.put(id + "-page.html", "<html><body>안내 페이지</body></html>");
        site.fetchSiteInfo(app);
        site.connect(app);
    }

    @After
    public void tearDown() {
        site.stop();
    }

    T open() throws InterruptedException {
        return TestSite.openTemplate(app, screenClass, id + "-web.xml");
    }

    static <V extends View> V find(View view, Class<V> type) {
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
        T screen = open();
        assertNotNull(screen);
        LinearLayout center = (LinearLayout) screen.findViewById(1);
        WebView web = find(center, WebView.class);
        // the page is one of the template's resources: the resource check fetched it before the screen opened
        String page = WMCommonUtil.dataPath(TestSite.SITE + "/resource", id + "-page.html");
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
    public void sitePageWhoseFilesAreAllHereLoadsFromThem() throws Exception {
        assertNotNull(open());
        site.put(id + "-site.xml", "<template id=\"" + id + "\" servicecode=\"web\" weburl=\"" + id + "-page.html;" + id
                + "-page.css\"><button text=\"다음\" code=\"5\" action=\"empty\" submit=\"server`dtmf\"/></template>");
        site.put(id + "-page.css", "body { color: black; }");
        site.server.push(TestSite.PHONE + "`1`2`B`1`" + id + "-site.xml");
        // the resource check fetched both files before the screen opened, so the screen asks for nothing more
        T screen = TestSite.openTemplate(app, screenClass, id + "-site.xml");
        assertNotNull(screen);
        WebView web = find((View) screen.findViewById(1), WebView.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("file:///" + WMCommonUtil.resourcePath(TestSite.SITE, id + "-page.html"), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void pageFromTheDataFileGetsNoBridge() throws Exception {
        assertNotNull(open());
        // the phone has the template already, so the session asks only for its data
        Files.write(new File(WMCommonUtil.parsingPath(TestSite.SITE, id + "-data-web.xml")).toPath(),
                ("<template id=\"" + id + "\" servicecode=\"web\" weburl=\"DATA_XML\">"
                + "<button text=\"다음\" code=\"5\" action=\"empty\" submit=\"server`dtmf\"/></template>").getBytes("UTF-8"));
        site.put(id + "-data.xml", "<datas><line><cell>DATA;&lt;html&gt;&lt;body&gt;배송 조회&lt;/body&gt;&lt;/html&gt;</cell></line></datas>");
        site.server.push(TestSite.PHONE + "`1`2`B`1`" + id + "-data-web.xml`" + id + "-data.xml");
        assertEquals(TestSite.PHONE + "`1`1`B`5`" + id + "-data.xml", site.server.nextPacket(10000));
        T screen = TestSite.openTemplate(app, screenClass, id + "-data-web.xml");
        assertNotNull(screen);
        WebView web = find((View) screen.findViewById(1), WebView.class);
        assertEquals("<html><body>배송 조회</body></html>", shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertNull(shadowOf(web).getJavascriptInterface("HybridApp"));
    }
}
