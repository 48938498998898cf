package udk.android.reader.pdf.selection;

import android.graphics.Path;

/**
 * Stands in for the ezPDF engine (quadrangle text selections); the native engine is not rebuilt here.
 */
public class QuadrangleSelection {

    private final int page;
    /** Page-space points, four (x, y) pairs a quadrangle. */
    private final double[] pgPts;

    public QuadrangleSelection(int page, double[] pgPts) {
        this.page = page;
        this.pgPts = pgPts;
    }

    public int getPage() {
        return page;
    }

    public double[] getPgPts() {
        return pgPts;
    }

    public Path getPath(float zoom) {
        Path path = new Path();
        for (int i = 0; i + 7 < pgPts.length; i += 8) {
            path.moveTo((float) pgPts[i] * zoom, (float) pgPts[i + 1] * zoom);
            for (int j = 2; j < 8; j += 2) path.lineTo((float) pgPts[i + j] * zoom, (float) pgPts[i + j + 1] * zoom);
            path.close();
        }
        return path;
    }
}
