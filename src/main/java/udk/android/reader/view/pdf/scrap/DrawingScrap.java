package udk.android.reader.view.pdf.scrap;

import android.graphics.RectF;

/** The scrap being drawn by the finger; its area grows to the latest point. */
public class DrawingScrap extends Scrap {

    public DrawingScrap(int page, float x, float y) {
        super(page, new RectF(x, y, x, y));
    }

    public void extendTo(float x, float y) {
        area.union(x, y);
    }
}
