package udk.android.reader.pdf.annotation;

import android.graphics.PointF;
import android.graphics.RectF;

import udk.android.reader.pdf.PDF;

/**
 * Stands in for the ezPDF engine's annotation model; the native engine is not rebuilt here.
 * The stand-in engine reads no annotations from documents, so these objects only exist when code creates them.
 */
public class LineAnnotation extends MarkupAnnotation {

    public LineAnnotation(PDF pdf, int pageIndex, double[] rect) {
        super(pdf, pageIndex, rect);
    }

    /** The line runs from the top-left to the bottom-right corner of its box. */
    public PointF getStartHead(float zoom) {
        RectF a = area(zoom);
        return new PointF(a.left, a.top);
    }

    public PointF getEndHead(float zoom) {
        RectF a = area(zoom);
        return new PointF(a.right, a.bottom);
    }
}
