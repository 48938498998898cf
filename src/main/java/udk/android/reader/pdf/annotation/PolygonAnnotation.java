package udk.android.reader.pdf.annotation;

import android.graphics.PointF;
import android.graphics.RectF;

import udk.android.reader.pdf.PDF;

/**
 * Stands in for the ezPDF engine's annotation model; the native engine is not rebuilt here.
 * The stand-in engine reads no annotations from documents, so these objects only exist when code creates them.
 */
public class PolygonAnnotation extends ClosedFigureAnnotation {

    public PolygonAnnotation(PDF pdf, int pageIndex, double[] rect) {
        super(pdf, pageIndex, rect);
    }

    /** The rotation handle sits 20 px above the top centre of the box at zoom. */
    public PointF getRoationCursorPoint(float zoom) {
        RectF a = area(zoom);
        return new PointF(a.centerX(), a.top - 20f);
    }
}
