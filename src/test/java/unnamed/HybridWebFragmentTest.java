package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.solnoren.liivtalk.view.MainScreen;

import java.lang.reflect.Method;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/**
 * The JavaScript bridge of the main screen's web page, as a page reaches it. HandMainActivity's onCreate
 * stops in bindViews on a hidden view id, before it would add its container page (HybridWebFragment
 * .newInstance(true) in R.id.fragment_container); the test adds it the same way. The command map that
 * addContainerFragment hands the page (new WebinterfaceMapApp()) can not be built here: its first
 * registration stops on a hidden string (see notes/web.md), so the page runs without one.
 */
@RunWith(RobolectricTestRunner.class)
public class HybridWebFragmentTest {

    private HybridWebFragment page;
    private ShadowWebView web;

    @Before
    public void showMainPage() {
        ActivityController<HandMainActivity> controller = MainScreen.create();
        HandMainActivity activity = controller.get();
        page = HybridWebFragment.newInstance(true);
        activity.getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, page, page.getClass().getSimpleName()).commitNow();
        // started, not resumed: on resume the screen asks the server for its page manifest, which stops
        // on a hidden string (LogHelper.logTiming) when the main looper runs
        controller.start();
        web = shadowOf(page.getWebView());
    }

    /** As a WebView does: only a @JavascriptInterface method of the named object, on the bridge's own thread. */
    private String pageCalls(String service, String action, String params, String callbackId) throws Exception {
        Object bridge = web.getJavascriptInterface(HybridWebFragment.BRIDGE_NAME);
        Method execute = bridge.getClass().getMethod("execute", String.class, String.class, String.class, String.class);
        assertNotNull(execute.getAnnotation(JavascriptInterface.class));
        Thread javaBridge = new Thread(() -> {
            try {
                execute.invoke(bridge, service, action, params, callbackId);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        javaBridge.start();
        javaBridge.join();
        shadowOf(Looper.getMainLooper()).idle();
        return web.getLastEvaluatedJavascript();
    }

    private static JSONObject answer(String script, String callbackId) throws Exception {
        String head = "javascript:" + callbackId + "(";
        assertTrue(script, script.startsWith(head) && script.endsWith(");"));
        return new JSONObject(script.substring(head.length(), script.length() - 2));
    }

    @Test
    public void eachPageCallIsAnsweredUnderItsOwnCallbackId() throws Exception {
        // no command of that name: the page still gets its answer, an error
        String first = pageCalls("NoSuchService", "run", "{}", "cbFirst");
        assertEquals("ERROR", answer(first, "cbFirst").getString("status"));
        // a second call, with params that are not JSON, is answered under its own id
        String second = pageCalls("NoSuchService", "run", "{not json", "cbSecond");
        assertEquals("ERROR", answer(second, "cbSecond").getString("status"));
    }
}
