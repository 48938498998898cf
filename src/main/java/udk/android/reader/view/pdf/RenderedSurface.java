package udk.android.reader.view.pdf;

import android.graphics.PointF;
import android.graphics.RectF;

/** The drawing surface's size. */
public class RenderedSurface {

    public int width;
    public int height;

    public PointF centerF() {
        return new PointF(width / 2f, height / 2f);
    }

    public RectF getBounds() {
        return new RectF(0, 0, width, height);
    }

    /** True when a width of w fits inside the surface. */
    public boolean innerWidth(float w) {
        return w <= width;
    }

    public boolean innerHeight(float h) {
        return h <= height;
    }
}
