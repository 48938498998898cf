package udk.android.reader.view.pdf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import udk.android.util.Workable;

/**
 * The drawing layer of PDFView. The renderer draws each frame from its own thread through
 * requestRender into an off-screen frame, which this view then shows.
 */
public class PDFViewInner extends View {

    private final PDFView outter;
    private final Object frameLock = new Object();
    private Bitmap frame;

    PDFViewInner(PDFView outter) {
        super(outter.getContext());
        this.outter = outter;
    }

    public PDFView getOutter() {
        return outter;
    }

    /** Runs work with a canvas on the frame (sized to the view), then asks to show the frame. */
    public void requestRender(Workable work) {
        int w = getWidth(), h = getHeight();
        if (w <= 0 || h <= 0) return;
        synchronized (frameLock) {
            if (frame == null || frame.getWidth() != w || frame.getHeight() != h) {
                frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            }
            work.work(new Canvas(frame));
        }
        postInvalidate();
    }

    /** True while the page itself should not be drawn (the page curl draws it). */
    public boolean isSkipBasicRender() {
        return outter.getPageFoldingService().isActivated();
    }

    /** Hook for a background of the host's own; this app has none. */
    public void renderCustomBackground(Canvas canvas) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        synchronized (frameLock) {
            if (frame != null) canvas.drawBitmap(frame, 0, 0, null);
        }
    }
}
