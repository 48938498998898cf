package kr.co.sellefen.wiseportal.library.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import kr.co.sellefen.siteserver.TestSite;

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
}
