package udk.android.reader.pdf.annotation;

import udk.android.reader.pdf.PDF;

/**
 * Stands in for the ezPDF engine's annotation model; the native engine is not rebuilt here.
 * The stand-in engine reads no annotations from documents, so these objects only exist when code creates them.
 */
public class ScreenAnnotation extends Annotation {

    /** Subtitles of a quiz media clip; the stand-in engine reads no quiz data. */
    public java.util.List<String> getQuizMediaSubtitleInfos() {
        return null;
    }

    public ScreenAnnotation(PDF pdf, int pageIndex, double[] rect) {
        super(pdf, pageIndex, rect);
    }
}
