package udk.android.reader.pdf.annotation;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import udk.android.util.DrawUtil;

import udk.android.reader.pdf.PDF;

/**
 * Stands in for the ezPDF engine's annotation model; the native engine is not rebuilt here.
 * The stand-in engine reads no annotations from documents, so these objects only exist when code creates them.
 */
public class InkAnnotation extends MarkupAnnotation {

    public InkAnnotation(PDF pdf, int pageIndex, double[] rect) {
        super(pdf, pageIndex, rect);
    }

    private final List<PointF> points = new ArrayList<PointF>();

    /** Quiz drag paths come from the document's quiz data, which the stand-in engine does not read. */
    public boolean isQuizDragPath() { return false; }

    private Path path(float zoom) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            PointF p = points.get(i);
            if (i == 0) path.moveTo(p.x * zoom, p.y * zoom); else path.lineTo(p.x * zoom, p.y * zoom);
        }
        return path;
    }

    public float getPathLength(float zoom) {
        return new PathMeasure(path(zoom), false).getLength();
    }

    /** Fills points and vectors with frames evenly spaced points of the ink path and its direction there; false for an empty path. */
    public boolean computePathPoints(int frames, PointF[] pointsOut, PointF[] vectorsOut) {
        if (points.size() < 2 || frames <= 0) return false;
        List<PointF> ps = new ArrayList<PointF>();
        List<PointF> vs = new ArrayList<PointF>();
        DrawUtil.getPoints(path(1f), frames, ps, vs);
        for (int i = 0; i < frames; i++) {
            pointsOut[i] = ps.get(i);
            vectorsOut[i] = vs.get(i);
        }
        return true;
    }
}
