package udk.android.reader.view.pdf.pagecurl;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import udk.android.reader.view.pdf.PDFView;
import udk.android.reader.view.pdf.Renderer;

/**
 * Page folding of the PDF view: activate starts a curl toward the next page (isRight on a left-to-right
 * document) or the previous one, with a single- or double-page processor as the view shows pages.
 */
public class PageCurlingService {

    private final PDFView pdfView;
    private final PageCurlingListener listener;
    private PageCurlingProcessor processor;

    public PageCurlingService(PDFView pdfView, PageCurlingListener listener) {
        this.pdfView = pdfView;
        this.listener = listener;
    }

    /** Starts a curl from the right edge (isRight) or the left; offset is the first move, or null. */
    public synchronized void activate(boolean isRight, PointF offset) {
        if (processor != null && processor.isActivated()) return;
        boolean forward = pdfView.getPDF().isBookReadDirectionR2L() != isRight;
        processor = pdfView.getPDF().getMultiplConfigurationService().get_DOUBLE_PAGE_VIEWING()
                ? new DoublePageCurlingProcessor(pdfView, forward)
                : new SinglePageCurlingProcessor(pdfView, forward);
        processor.setListener(listener);
        processor.activate(offset);
    }

    public synchronized boolean isActivated() {
        return processor != null && processor.isActivated();
    }

    public synchronized void confirmStartActivated(PointF touch) {
        if (processor != null) processor.confirmStartActivated(touch);
    }

    public synchronized PageCurlingEvent getEvent() {
        return processor == null ? null : processor.getEvent();
    }

    public void drawEffect(Canvas canvas, Renderer renderer) {
        PageCurlingProcessor p = processor;
        if (p != null && p.isActivated()) p.drawEffect(canvas, renderer);
    }

    public Paint getPaintForBorder() {
        return PageCurlingPaintService.getInstance().getPaintForBackgroundBorder();
    }

    public Paint getPaintForGradiant() {
        return PageCurlingPaintService.getInstance().getPaintForGradiant();
    }
}
