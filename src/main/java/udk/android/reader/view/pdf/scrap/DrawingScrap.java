package udk.android.reader.view.pdf.scrap;

import android.graphics.RectF;

/** The scrap being drawn by the finger. */
public class DrawingScrap extends Scrap {

    public DrawingScrap(int page, float x, float y) {
        super(page, new RectF(x, y, x, y));
    }
}
