package udk.android.reader.pdf.annotation;

import udk.android.reader.pdf.PDF;

/**
 * Stands in for the ezPDF engine's annotation model; the native engine is not rebuilt here.
 * The stand-in engine reads no annotations from documents, so these objects only exist when code creates them.
 */
public class LinkAnnotation extends Annotation {

    public LinkAnnotation(PDF pdf, int pageIndex, double[] rect) {
        super(pdf, pageIndex, rect);
    }

    private boolean tapped;

    public boolean isTapped() { return tapped; }

    /** Shades the link's area while it is tapped. */
    public void drawLinkHighlight(android.graphics.Canvas canvas, float zoom) {
        if (!tapped) return;
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setColor(0x330060FF);
        canvas.drawRect(area(zoom), paint);
    }
    public void setTapped(boolean tapped) { this.tapped = tapped; }
}
