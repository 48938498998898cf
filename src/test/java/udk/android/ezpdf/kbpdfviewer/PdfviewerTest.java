package udk.android.ezpdf.kbpdfviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.solnoren.liivtalk.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;


import udk.android.reader.view.pdf.PDFView;

/**
 * The terms viewer as PdfViewerFragment builds it, with the documents downloaded over HTTPS from this machine: it draws the
 * page, and oppose answers "D" (the job itself, from the main screen, and "open fail": PdfViewerFragmentTest).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfviewerTest {

    private Activity activity;
    private Pdfviewer viewer;
    private final List<String> results = new ArrayList<>();
    private TermsServer server;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        server = new TermsServer();
    }

    @After
    public void tearDown() {
        if (viewer != null) viewer.closePdfViewer();
        server.close();
    }

    private String url(String name) {
        return server.url(name);
    }

    /** Opens the viewer the way PdfViewerFragment does: added to a LinearLayout, then initPDFViewer. */
    private PDFView open(String json) {
        LinearLayout host = new LinearLayout(activity);
        activity.setContentView(host);
        viewer = new Pdfviewer(activity);
        host.addView(viewer);
        viewer.initPDFViewer(activity, json);
        viewer.setOnFinishclickListener(results::add);
        return viewer.findViewById(R.id.pdfview);
    }

    private void waitFor(PDFView view, int pageCount) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!results.isEmpty() || (view.isOpenCompleteDone() && view.getPDF().getPageCount() == pageCount)) return;
            Thread.sleep(10);
        }
    }

    /** Whether the view, as drawn, shows the (blank white) page on its centre column, waiting for the renderer's first frame. */
    private static boolean showsPage(View view) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (view.getWidth() > 0 && view.getHeight() > 0) {
                Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(shot));
                for (int y = 0; y < shot.getHeight(); y++) {
                    if (shot.getPixel(shot.getWidth() / 2, y) == Color.WHITE) return true;
                }
            }
            Thread.sleep(10);
        }
        return false;
    }

    private Button navButton(PDFView view, int which) {
        List<Button> buttons = new ArrayList<>();
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i) instanceof Button) buttons.add((Button) view.getChildAt(i));
        }
        return buttons.get(which);
    }

    @Test
    public void opensFirstMovesToSecondAndAgreesWithBothRead() throws Exception {
        PDFView view = open(TermsServer.json(url("terms.pdf"), url("privacy.pdf")));
        waitFor(view, 3);
        assertTrue(view.isOpenCompleteDone());
        assertEquals(3, view.getPDF().getPageCount());
        assertFalse(navButton(view, 0).isEnabled());
        assertTrue(showsPage(view));

        navButton(view, 1).performClick();
        waitFor(view, 1);
        assertEquals(1, view.getPDF().getPageCount());
        assertFalse(navButton(view, 1).isEnabled());

        viewer.findViewById(R.id.agree_btn).performClick();
        JSONObject result = new JSONObject(results.get(0));
        assertEquals("G", result.getString("result"));
        JSONObject read = result.getJSONArray("read_docs").getJSONObject(0);
        assertEquals("P1", read.getString("product_id"));
        assertEquals("[\"D1\",\"D2\"]", read.getJSONArray("docs").toString());

        viewer.findViewById(R.id.opposition_btn).performClick();
        assertEquals("D", new JSONObject(results.get(1)).getString("result"));
    }
}
