/*
 * A free-text annotation in typewriter form. It may grow horizontally and shrink its bounds to fit
 * its text, is hit-tested by area and cannot be rescaled. It offers no border style, border width
 * or inner color, and leaves XFDF export to the parent.
 */
package udk.android.reader.pdf.annotation;

import org.w3c.dom.Element;

import udk.android.reader.pdf.PDF;

public class FreeTextTypeWriterAnnotation extends FreeTextAnnotation {

    public FreeTextTypeWriterAnnotation(PDF pdf, int pageIndex, double[] rect) {
        super(pdf, pageIndex, rect);
    }
    
    @Override
    public void exportToXFDF(AnnotationService service, Element parent) {
        super.exportToXFDF(service, parent);
        
    }

    @Override
    public boolean isHorizontalExpandable() {
        return true;
    }

    @Override
    public boolean isBoundsDecreasableForTextFit() {
        return true;
    }
    
    @Override
    public boolean isBorderStyleUsable() {
        return false;
    }

    @Override
    public boolean isBorderWidthUsable() {
        return false;
    }

    @Override
    public boolean isInnerColorUsable() {
        return false;
    }

    @Override
    public boolean isCheckHitArea() {
        return true;
    }
    
    @Override
    public boolean isScaleAdjustable() {
        return false;
    }
}
