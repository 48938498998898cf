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
    public void setTapped(boolean tapped) { this.tapped = tapped; }
}
