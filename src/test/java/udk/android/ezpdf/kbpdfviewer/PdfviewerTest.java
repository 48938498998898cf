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

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import udk.android.reader.view.pdf.PDFView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfviewerTest {

    private Activity activity;
    private Pdfviewer viewer;
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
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

    private static String pdf(File dir, String name, int pages) throws Exception {
        StringBuilder s = new StringBuilder("%PDF-1.4\n1 0 obj << /Type /Pages /Count " + pages + " >> endobj\n");
        for (int i = 0; i < pages; i++) {
            s.append(i + 2).append(" 0 obj << /Type /Page /Parent 1 0 R /MediaBox [0 0 595 842] >> endobj\n");
        }
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(s.append("%%EOF\n").toString().getBytes("ISO-8859-1"));
        }
        return f.getAbsolutePath();
    }

    private static String json(String path1, String path2) throws Exception {
        JSONArray docs = new JSONArray()
                .put(new JSONObject().put("doc_id", "D1").put("doc_title", "terms").put("doc_path", path1))
                .put(new JSONObject().put("doc_id", "D2").put("doc_title", "privacy").put("doc_path", path2));
        return new JSONObject().put("skin_type", "type4").put("use_pre_download", "n")
                .put("products", new JSONArray().put(new JSONObject().put("product_name", "loan")
                        .put("product_id", "P1").put("docs", docs))).toString();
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
        File dir = activity.getCacheDir();
        PDFView view = open(json(pdf(dir, "a.pdf", 3), pdf(dir, "b.pdf", 1)));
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

    @Test
    public void missingOrNonPdfDocumentReportsOpenFail() throws Exception {
        File notPdf = new File(activity.getCacheDir(), "note.txt");
        try (FileOutputStream out = new FileOutputStream(notPdf)) {
            out.write("plain text".getBytes("UTF-8"));
        }
        PDFView view = open(json("/no/such/dir/terms.pdf", notPdf.getAbsolutePath()));
        waitFor(view, -1);
        assertEquals("open fail", results.get(0));
        assertFalse(view.isOpenCompleteDone());
        assertEquals(View.VISIBLE, view.getVisibility());
    }
}
