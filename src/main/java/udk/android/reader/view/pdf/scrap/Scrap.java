package udk.android.reader.view.pdf.scrap;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/** A clipped area of a page, kept in page space at zoom 1. */
public class Scrap {

    private static final Paint PAINT = new Paint(Paint.ANTI_ALIAS_FLAG);

    static {
        PAINT.setColor(Color.rgb(0x00, 0x80, 0xFF));
        PAINT.setStyle(Paint.Style.STROKE);
        PAINT.setStrokeWidth(3f);
    }

    private final int page;
    protected final RectF area;

    public Scrap(int page, RectF area) {
        this.page = page;
        this.area = area;
    }

    public int getPage() {
        return page;
    }

    public RectF area(float zoom) {
        return new RectF(area.left * zoom, area.top * zoom, area.right * zoom, area.bottom * zoom);
    }

    /** Whether the page point (x, y) at zoom 1 falls in the scrap. */
    public boolean hitTest(float zoom, float x, float y) {
        return area.contains(x, y);
    }

    public void draw(Canvas canvas, float zoom) {
        canvas.drawRect(area(zoom), PAINT);
    }
}
