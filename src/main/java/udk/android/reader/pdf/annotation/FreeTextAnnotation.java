package udk.android.reader.pdf.annotation;

import udk.android.reader.pdf.PDF;

/**
 * Stands in for the ezPDF engine's annotation model; the native engine is not rebuilt here.
 * The stand-in engine reads no annotations from documents, so these objects only exist when code creates them.
 */
public class FreeTextAnnotation extends MarkupAnnotation {

    public FreeTextAnnotation(PDF pdf, int pageIndex, double[] rect) {
        super(pdf, pageIndex, rect);
    }

    public boolean isHorizontalExpandable() { return false; }
    public boolean isBoundsDecreasableForTextFit() { return false; }
    public boolean isBorderStyleUsable() { return true; }
    public boolean isCheckHitArea() { return false; }
}
