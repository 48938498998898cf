package udk.android.reader.pdf;

import android.graphics.Canvas;

/**
 * Stands in for the ezPDF engine (presenter overlays of edu-PDF documents); the native engine is not rebuilt here.
 */
public class PresenterService {

    /** Draws the page's presenter overlay; the stand-in documents have none, so nothing is drawn. */
    public boolean renderSinglePageOverlayPresenter(Canvas c, int page, float zoom, float left, float top) {
        return false;
    }
}
