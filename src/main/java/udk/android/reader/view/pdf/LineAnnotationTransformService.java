package udk.android.reader.view.pdf;

import udk.android.reader.pdf.annotation.Annotation;
import udk.android.reader.pdf.annotation.LineAnnotation;

/** Moves a selected line annotation with the finger. */
public class LineAnnotationTransformService extends AnnotationTransformService {

    public LineAnnotationTransformService(PDFView pdfView, InteractionService interactionService, LineAnnotation annotation, Annotation.TransformingType type) {
        super(pdfView, interactionService, annotation, type);
    }
}
