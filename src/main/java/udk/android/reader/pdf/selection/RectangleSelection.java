package udk.android.reader.pdf.selection;

import android.graphics.RectF;

/**
 * Stands in for the ezPDF engine (rectangular text selections); the native engine is not rebuilt here.
 */
public class RectangleSelection {

    private final int page;
    private final RectF pdfRect;

    public RectangleSelection(int page, RectF pdfRect) {
        this.page = page;
        this.pdfRect = pdfRect;
    }

    public int getPage() {
        return page;
    }

    public RectF area(float zoom) {
        return new RectF(pdfRect.left * zoom, pdfRect.top * zoom, pdfRect.right * zoom, pdfRect.bottom * zoom);
    }

    /** Whether (x, y), in page pixels at scale, falls in the selection. */
    public boolean hitTest(float scale, float x, float y) {
        return area(scale).contains(x, y);
    }
}
