package udk.android.reader.view.pdf;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import udk.android.reader.env.LibConfiguration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PDFViewTest {

    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** A finger drag up the middle of the view by dy pixels, in ten moves. */
    private static void dragUp(PDFView view, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y0 = view.getHeight() - 20f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y0, 0));
        for (int k = 1; k <= 10; k++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + k * 100, MotionEvent.ACTION_MOVE, x, y0 - dy * k / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, x, y0 - dy, 0));
    }

    /** Opens a PDF of the given number of A4 pages in a PDFView filling an activity. */
    private static PDFView open(int pages) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PDFView view = new PDFView(activity);
        activity.setContentView(view, new FrameLayout.LayoutParams(-1, -1));
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        for (int i = 0; i < pages; i++) pdf.append("<< /Type /Page /MediaBox [0 0 595 842] >>\n");
        File file = new File(activity.getCacheDir(), "doc.pdf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(pdf.toString().getBytes("ISO-8859-1"));
        }
        view.openPDF(file.getPath(), 1);
        for (int i = 0; i < 300 && !view.isOpenCompleteDone(); i++) idle(1);
        return view;
    }

    /** A double tap zooms in by ZOOM_INCREASE_RATIO_WITH_DOUBLETAB once the zoom animation ends. */
    @Test
    public void doubleTapZoomsIn() throws Exception {
        PDFView view = open(1);
        float fitZoom = view.getPDF().getZoom();
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = 30f;
        for (int tap = 0; tap < 2; tap++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + tap * 100, MotionEvent.ACTION_DOWN, x, y, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + tap * 100 + 30, MotionEvent.ACTION_UP, x, y, 0));
            idle(2);
        }
        for (int i = 0; i < 300 && view.getZoomService().isActivated(); i++) idle(1);
        assertEquals(fitZoom * LibConfiguration.ZOOM_INCREASE_RATIO_WITH_DOUBLETAB, view.getPDF().getZoom(), 0.01f);
        view.closePDF();
    }

    /** Vertical seamless scrolling, as Pdfviewer sets it: dragging up moves through the pages and stops at the last one's bottom. */
    @Test
    public void draggingUpScrollsThroughThePagesAndStopsAtTheLast() throws Exception {
        LibConfiguration.CONTINUOUS_SCROLL_TYPE = 2;
        LibConfiguration.CONTINUOUS_SCROLL_SEAMLESS = true;
        PDFView view = open(3);
        assertEquals(1, view.getPage());

        dragUp(view, view.getHeight() * 0.6f);
        idle(20);
        assertEquals(2, view.getPage());

        for (int i = 0; i < 5; i++) {
            dragUp(view, view.getHeight() * 0.8f);
            idle(20);
        }
        RenderedPDF page = view.getRenderedPDF();
        assertEquals(3, view.getPage());
        assertEquals(view.getHeight(), page.bottom(), 1f);
        view.closePDF();
    }
}
