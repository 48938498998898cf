package kr.co.sellefen.wiseportal.library.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import kr.co.sellefen.siteserver.TestSite;
import kr.co.sellefen.wisemobile.common.WMCommonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The web template 28 (WebTemplateScreens holds its page-and-button test). */
@RunWith(RobolectricTestRunner.class)
public class Template28Test extends WebTemplateScreens<Template28> {

    public Template28Test() {
        super("28", Template28.class);
    }

    @Test
    public void pageButtonMessageThroughTheBridgeReachesTheSiteServer() throws Exception {
        Template28 screen = open();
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

    @Test
    public void pageFromTheDataFileGetsNoBridge() throws Exception {
        assertNotNull(open());
        // the phone has the template already, so the session asks only for its data
        java.nio.file.Files.write(new java.io.File(WMCommonUtil.parsingPath(TestSite.SITE, "28-data-web.xml")).toPath(),
                ("<template id=\"28\" servicecode=\"web\" weburl=\"DATA_XML\">"
                + "<button text=\"다음\" code=\"5\" action=\"empty\" submit=\"server`dtmf\"/></template>").getBytes("UTF-8"));
        site.put("28-data.xml", "<datas><line><cell>DATA;&lt;html&gt;&lt;body&gt;배송 조회&lt;/body&gt;&lt;/html&gt;</cell></line></datas>");
        site.server.push(TestSite.PHONE + "`1`2`B`1`28-data-web.xml`28-data.xml");
        assertEquals(TestSite.PHONE + "`1`1`B`5`28-data.xml", site.server.nextPacket(10000));
        Template28 screen = TestSite.openTemplate(app, Template28.class, "28-data-web.xml");
        assertNotNull(screen);
        WebView web = find((View) screen.findViewById(1), WebView.class);
        assertEquals("<html><body>배송 조회</body></html>", shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertNull(shadowOf(web).getJavascriptInterface("HybridApp"));
    }
}
