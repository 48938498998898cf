package udk.android.reader.view.pdf;

import android.view.MotionEvent;

import udk.android.reader.pdf.annotation.Annotation;
import udk.android.reader.pdf.annotation.AnnotationEvent;

/** Moves a selected annotation with the finger: takes over the drag on InteractionService until the finger lifts. */
public class AnnotationTransformService implements InteractionDragListener {

    protected final PDFView pdfView;
    protected final InteractionService interactionService;
    protected final Annotation annotation;
    protected final Annotation.TransformingType type;
    private float startX, startY;
    private float adjX, adjY;

    public AnnotationTransformService(PDFView pdfView, InteractionService interactionService, Annotation annotation, Annotation.TransformingType type) {
        this.pdfView = pdfView;
        this.interactionService = interactionService;
        this.annotation = annotation;
        this.type = type;
    }

    public void activate() {
        if (type == Annotation.TransformingType.MOVE && annotation.isPositionAdjustable() && !annotation.isLocked()) {
            interactionService.setDragListener(this);
        }
    }

    public boolean onDragStart(MotionEvent e) {
        startX = e.getX();
        startY = e.getY();
        return true;
    }

    public boolean onDragMove(MotionEvent e) {
        float zoom = pdfView.getRenderedPDF().getZoom();
        adjX = (e.getX() - startX) / zoom;
        adjY = (e.getY() - startY) / zoom;
        annotation.setPositionXAdj(adjX);
        annotation.setPositionYAdj(adjY);
        pdfView.getRenderedPDF().requestRendering();
        return true;
    }

    public boolean onDragEnd(MotionEvent e) {
        interactionService.setDragListener(null);
        AnnotationEvent ae = new AnnotationEvent();
        ae.current = annotation;
        pdfView.getPDF().getAnnotationService().fireAnnotationAppearenceChanged(ae);
        pdfView.getRenderedPDF().requestRendering();
        return true;
    }
}
