package udk.android.reader.view.pdf;

import android.graphics.RectF;

/** An image placed on a page, with its page-space box at zoom 1. */
public class Image {

    private final int page;
    private final RectF pdfRect;

    public Image(int page, RectF pdfRect) {
        this.page = page;
        this.pdfRect = pdfRect;
    }

    public int getPage() {
        return page;
    }

    public RectF area(float zoom) {
        return new RectF(pdfRect.left * zoom, pdfRect.top * zoom, pdfRect.right * zoom, pdfRect.bottom * zoom);
    }
}
