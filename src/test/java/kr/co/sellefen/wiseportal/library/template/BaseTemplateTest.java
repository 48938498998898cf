package kr.co.sellefen.wiseportal.library.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kr.co.sellefen.siteserver.TestSite;
import kr.co.sellefen.wisemobile.common.WMCommonUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The IVR moving the caller through the simple template kinds the library draws with its shared helpers. */
@RunWith(RobolectricTestRunner.class)
public class BaseTemplateTest {

    private static final String BUTTON = "<button text=\"확인\" code=\"1\" action=\"empty\" submit=\"server`dtmf\" cleardtmf=\"true\"/>";
    private Application app;
    private TestSite site;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestSite.prepareDevice(app);
        site = new TestSite(app, "20-notice.xml");
        site.put("20-notice.xml", "<template id=\"20\"><textview content=\"공지 사항\"/>" + BUTTON + "</template>");
        site.put("07-image.xml", "<template id=\"7\"><imageview src=\"card.png\"/><textview content=\"카드 안내\"/>" + BUTTON + "</template>");
        site.put("08-result.xml", "<template id=\"8\"><textview content=\"처리 결과\"/>" + BUTTON + "</template>");
        site.put("card.png", "not a picture");
        site.put("19-photo.xml", "<template id=\"19\"><imageview src=\"card.png\"/><textview content=\"사진 확인\"/>" + BUTTON + "</template>");
        site.put("17-grid.xml", "<template id=\"17\"><textview content=\"메뉴\"/>" + BUTTON + "</template>");
        site.fetchSiteInfo(app);
        site.connect(app);
    }

    @After
    public void tearDown() {
        site.stop();
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<String>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void ivrMovesThroughNoticeImageResultPhotoAndGridScreens() throws Exception {
        Template20 notice = TestSite.openTemplate(app, Template20.class, "20-notice.xml");
        assertNotNull(notice);
        assertEquals("[공지 사항, 확인]", texts(notice.findViewById(1)).toString());

        site.server.push(TestSite.PHONE + "`1`2`B`1`07-image.xml");
        Template07 image = TestSite.openTemplate(app, Template07.class, "07-image.xml");
        assertNotNull(image);
        assertEquals("[카드 안내, 확인]", texts(image.findViewById(1)).toString());

        site.server.push(TestSite.PHONE + "`1`2`B`1`08-result.xml");
        Template08 result = TestSite.openTemplate(app, Template08.class, "08-result.xml");
        assertNotNull(result);
        assertEquals("[처리 결과, 확인]", texts(result.findViewById(1)).toString());

        site.server.push(TestSite.PHONE + "`1`2`B`1`19-photo.xml");
        Template19 photo = TestSite.openTemplate(app, Template19.class, "19-photo.xml");
        assertNotNull(photo);
        assertEquals("[사진 확인, 확인]", texts(photo.findViewById(1)).toString());

        site.server.push(TestSite.PHONE + "`1`2`B`1`17-grid.xml");
        Template17 grid = TestSite.openTemplate(app, Template17.class, "17-grid.xml");
        assertNotNull(grid);
        assertEquals("확인", texts(grid.findViewById(1)).get(0));
    }

    @Test
    public void buttonGridTemplateIsShownNotTheErrorScreen() throws Exception {
        assertNotNull(TestSite.openTemplate(app, Template20.class, "20-notice.xml"));
        site.put("03-grid.xml", "<template id=\"3\" servicecode=\"menu\">" + BUTTON + "</template>");
        site.server.push(TestSite.PHONE + "`1`2`B`1`03-grid.xml");

        Template03 grid = TestSite.openTemplate(app, Template03.class, "03-grid.xml");
        assertNotNull(grid);
        assertEquals("확인", texts(grid.findViewById(1)).get(0));
        assertNull(shadowOf(app).getNextStartedActivity()); // no error screen
    }

    private static WebView web(View view) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = web(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return view instanceof WebView ? (WebView) view : null;
    }

    /** A finger tap at the middle of the view, as the window gets it. */
    private static void tap(View window, View target) {
        int[] at = new int[2];
        target.getLocationInWindow(at);
        float x = at[0] + target.getWidth() / 2f;
        float y = at[1] + target.getHeight() / 2f;
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void topBarBackButtonAndContentButtonEachTakeATap() throws Exception {
        assertNotNull(TestSite.openTemplate(app, Template20.class, "20-notice.xml"));
        site.put("20-back.xml", "<template id=\"20\" backimg=\"card.png\" backdtmf=\"*\"><textview content=\"공지\"/>" + BUTTON + "</template>");
        site.server.push(TestSite.PHONE + "`1`2`B`1`20-back.xml");
        Template20 screen = TestSite.openTemplate(app, Template20.class, "20-back.xml");
        shadowOf(Looper.getMainLooper()).idle();
        tap(screen.getWindow().getDecorView(), ((ViewGroup) screen.findViewById(0)).getChildAt(0)); // back, in the top bar
        assertEquals(TestSite.PHONE + "`1`1`B`1`*", site.server.nextPacket(10000));

        // the IVR shows the screen again; 확인 in its content takes the next tap
        site.server.push(TestSite.PHONE + "`1`2`B`1`20-back.xml");
        screen = TestSite.openTemplate(app, Template20.class, "20-back.xml");
        shadowOf(Looper.getMainLooper()).idle();
        tap(screen.getWindow().getDecorView(), ((ViewGroup) screen.findViewById(1)).getChildAt(1));
        assertEquals(TestSite.PHONE + "`1`1`B`1`1", site.server.nextPacket(10000));
    }

    @Test
    public void resultTableTemplateShowsTheContentsOfItsTable() throws Exception {
        assertNotNull(TestSite.openTemplate(app, Template20.class, "20-notice.xml"));
        site.put("30-table.xml", "<template id=\"30\" servicecode=\"variable\">"
                + "<table content1=\"DATA_XML\" content2=\"DATA_XML\"/>" + BUTTON + "</template>");
        site.put("30-data.xml", "<datas><line><cell>구분;금액;비고</cell><cell>입금;50,000;급여</cell></line></datas>");
        site.server.push(TestSite.PHONE + "`1`2`B`1`30-table.xml`30-data.xml");
        Template30 screen = TestSite.openTemplate(app, Template30.class, "30-table.xml");
        assertNotNull(screen);

        WebView table = web(screen.findViewById(1));
        String html = shadowOf(table).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("입금") && html.contains("50,000"));
    }

    @Test
    public void resultTableWithoutDataShowsTheTemplatesOwnCells() throws Exception {
        assertNotNull(TestSite.openTemplate(app, Template20.class, "20-notice.xml"));
        site.put("30-plain.xml", "<template id=\"30\" servicecode=\"variable\">"
                + "<table content1=\"구분`입금\" content2=\"금액`50,000\"/>" + BUTTON + "</template>");
        site.server.push(TestSite.PHONE + "`1`2`B`1`30-plain.xml");
        Template30 screen = TestSite.openTemplate(app, Template30.class, "30-plain.xml");
        assertNotNull(screen);

        String html = shadowOf(web(screen.findViewById(1))).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("입금") && html.contains("50,000"));
    }

    @Test
    public void screenLackingMoreThanTenFilesGetsEachOfItsTextAddons() throws Exception {
        assertNotNull(TestSite.openTemplate(app, Template20.class, "20-notice.xml"));
        StringBuilder images = new StringBuilder();
        for (int i = 0; i < 9; i++) {
            site.put("i" + i + ".png", "not a picture");
            images.append("<imageview src=\"i" + i + ".png\"/>");
        }
        site.put("a.txt", "A");
        site.put("b.txt", "B");
        site.put("07-many.xml", "<template id=\"7\" addons=\"a.txt;b.txt\">" + images + "<textview content=\"안내\"/>" + BUTTON + "</template>");
        site.server.push(TestSite.PHONE + "`1`2`B`1`07-many.xml");

        assertNotNull(TestSite.openTemplate(app, Template07.class, "07-many.xml"));
        assertTrue(new File(WMCommonUtil.parsingPath(TestSite.SITE, "a.txt")).exists());
        assertTrue(new File(WMCommonUtil.parsingPath(TestSite.SITE, "b.txt")).exists());
    }
}
