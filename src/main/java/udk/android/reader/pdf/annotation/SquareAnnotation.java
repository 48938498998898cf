package udk.android.reader.pdf.annotation;

import udk.android.reader.pdf.PDF;

/**
 * Stands in for the ezPDF engine's annotation model; the native engine is not rebuilt here.
 * The stand-in engine reads no annotations from documents, so these objects only exist when code creates them.
 */
public class SquareAnnotation extends ClosedFigureAnnotation {

    public SquareAnnotation(PDF pdf, int pageIndex, double[] rect) {
        super(pdf, pageIndex, rect);
    }

    // Quiz drop boxes come from the document's quiz data, which the stand-in engine does not read.
    public String getQuizDropboxAlign() { return null; }
    public String getQuizDropboxFitType() { return null; }
    public float getQuizDropboxRotate() { return 0f; }
}
