package udk.android.util;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.List;

/** Plane geometry used for zooming, page curling and annotation drawing. */
public class DrawUtil {

    public static final double RADIAN_FOR_360DEGREE = Math.PI * 2;

    public static double toDegree(double radian) {
        return radian * 180d / Math.PI;
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    public static float distance(PointF a, PointF b) {
        return distance(a.x, a.y, b.x, b.y);
    }

    public static PointF center(float x1, float y1, float x2, float y2) {
        return new PointF((x1 + x2) / 2f, (y1 + y2) / 2f);
    }

    /** The point at ratio t on the way from a to b. */
    public static PointF interpolate(PointF a, PointF b, float t) {
        return new PointF(a.x + (b.x - a.x) * t, a.y + (b.y - a.y) * t);
    }

    /** A copy of rect grown by d on every side. */
    public static RectF expand(RectF rect, float d) {
        return new RectF(rect.left - d, rect.top - d, rect.right + d, rect.bottom + d);
    }

    public static Rect expand(Rect rect, int d) {
        return new Rect(rect.left - d, rect.top - d, rect.right + d, rect.bottom + d);
    }

    /** Where line a-b meets line c-d; a point at infinity when they are parallel. */
    public static PointF crossPoint(PointF a, PointF b, PointF c, PointF d) {
        float den = (a.x - b.x) * (c.y - d.y) - (a.y - b.y) * (c.x - d.x);
        if (den == 0) return new PointF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
        float ab = a.x * b.y - a.y * b.x;
        float cd = c.x * d.y - c.y * d.x;
        return new PointF((ab * (c.x - d.x) - (a.x - b.x) * cd) / den, (ab * (c.y - d.y) - (a.y - b.y) * cd) / den);
    }

    /** Where line a-b meets the line through p at angle (radians). */
    public static PointF crossPoint(PointF a, PointF b, PointF p, double angle) {
        PointF q = new PointF(p.x + (float) Math.cos(angle) * 100f, p.y + (float) Math.sin(angle) * 100f);
        return crossPoint(a, b, p, q);
    }

    /** The foot of the perpendicular from p to line a-b. */
    public static PointF pointToLine(PointF a, PointF b, PointF p) {
        float dx = b.x - a.x, dy = b.y - a.y;
        float len2 = dx * dx + dy * dy;
        if (len2 == 0) return new PointF(a.x, a.y);
        float t = ((p.x - a.x) * dx + (p.y - a.y) * dy) / len2;
        return new PointF(a.x + dx * t, a.y + dy * t);
    }

    /** How much larger the diagonal of to is than that of from. */
    public static float zoomIncreased(RectF from, RectF to) {
        float f = (float) Math.hypot(from.width(), from.height());
        return f == 0 ? 1f : (float) Math.hypot(to.width(), to.height()) / f;
    }

    /** rect scaled by ratio about focus, then moved so that focus lands on newFocus. */
    public static RectF zoomedRect(RectF rect, PointF focus, PointF newFocus, float ratio) {
        return new RectF(newFocus.x + (rect.left - focus.x) * ratio, newFocus.y + (rect.top - focus.y) * ratio,
                newFocus.x + (rect.right - focus.x) * ratio, newFocus.y + (rect.bottom - focus.y) * ratio);
    }

    /** Splits path into frames points (added to points) with the path's direction at each (added to vectors). */
    public static void getPoints(Path path, int frames, List<PointF> points, List<PointF> vectors) {
        PathMeasure measure = new PathMeasure(path, false);
        float length = measure.getLength();
        float[] pos = new float[2];
        float[] tan = new float[2];
        for (int i = 0; i < frames; i++) {
            float d = frames == 1 ? length : length * i / (frames - 1);
            measure.getPosTan(d, pos, tan);
            points.add(new PointF(pos[0], pos[1]));
            vectors.add(new PointF(tan[0], tan[1]));
        }
    }
}
