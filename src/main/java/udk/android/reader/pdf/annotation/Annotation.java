package udk.android.reader.pdf.annotation;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;

import udk.android.reader.pdf.PDF;
import udk.android.reader.pdf.action.Action;

/**
 * Stands in for the ezPDF engine's annotation model; the native engine is not rebuilt here.
 * The stand-in engine reads no annotations from documents, so these objects only exist when code creates them.
 */
public class Annotation {

    public enum TransformingType { NONE, MOVE }

    private static int lastRefNo;

    private final PDF pdf;
    private final int page;
    private final double[] rect;
    private final int refNo;
    private final Map<String, Object> userData = new HashMap<>();
    private final Map<String, Action> actions = new HashMap<>();
    private int alpha = 255;
    private String contents;
    private boolean visible = true;
    private float positionXAdj;
    private float positionYAdj;
    private QuizDrawingInfo quizDrawingInfo;
    private boolean quizToggleLayerOnState;
    private boolean prohibitBitmapLookupTimePredraw;

    /** rect is the PDF-space box of the page: left, top, right, bottom at zoom 1. */
    public Annotation(PDF pdf, int pageIndex, double[] rect) {
        this.pdf = pdf;
        this.page = pageIndex;
        this.rect = rect;
        synchronized (Annotation.class) {
            this.refNo = ++lastRefNo;
        }
    }

    public PDF getPdf() { return pdf; }
    public int getPage() { return page; }
    public int getRefNo() { return refNo; }
    public String getTypeName() { return getClass().getSimpleName(); }
    public String getDisplayedTypeName() { return getTypeName(); }

    public RectF area(float scale) {
        return new RectF((float) (rect[0] * scale + positionXAdj * scale), (float) (rect[1] * scale + positionYAdj * scale),
                (float) (rect[2] * scale + positionXAdj * scale), (float) (rect[3] * scale + positionYAdj * scale));
    }

    /** Whether the page point (x, y) at zoom 1 hits the annotation shown at zoom (with a 10 px margin on screen). */
    public boolean hitTest(float zoom, float x, float y) {
        return visible && distance(x * zoom, y * zoom, zoom) <= 10f;
    }

    /** Distance from (x, y) to the area at scale; 0 inside it. */
    public float distance(float x, float y, float scale) {
        RectF a = area(scale);
        float dx = Math.max(Math.max(a.left - x, 0), x - a.right);
        float dy = Math.max(Math.max(a.top - y, 0), y - a.bottom);
        return (float) Math.hypot(dx, dy);
    }

    public TransformingType hitTestTransformCursor(PointF point, float zoom) {
        return hitTest(zoom, point.x, point.y) ? TransformingType.MOVE : TransformingType.NONE;
    }

    /** The engine draws appearances; the stand-in has none to draw. */
    public void draw(Canvas canvas, float scale) {
    }

    public void exportToXFDF(AnnotationService service, Element parent) {
        parent.setAttribute("page", String.valueOf(page - 1));
        RectF a = area(1f);
        parent.setAttribute("rect", a.left + "," + a.top + "," + a.right + "," + a.bottom);
        parent.setAttribute("opacity", String.valueOf(alpha / 255f));
        if (contents != null) parent.setAttribute("contents", contents);
    }

    public int getAlpha() { return alpha; }
    public void setAlpha(int alpha) { this.alpha = alpha; }
    public String getContents() { return contents; }
    public void setContents(String contents) { this.contents = contents; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public void setPositionXAdj(float adj) { this.positionXAdj = adj; }
    public void setPositionYAdj(float adj) { this.positionYAdj = adj; }
    public Object getUserData(String key) { return userData.get(key); }
    public Action getAction(String name) { return actions.get(name); }
    public void setQuizDrawingInfo(QuizDrawingInfo info) { this.quizDrawingInfo = info; }

    public boolean isLocked() { return false; }
    public boolean isRemovable() { return true; }
    public boolean isReadonly() { return false; }
    public boolean isDelegatedDraw() { return false; }
    public boolean isUseTopLayer() { return false; }
    public boolean isPositionAdjustable() { return false; }
    public boolean isScaleAdjustable() { return true; }
    public boolean isColorUsable() { return true; }
    public boolean isInnerColorUsable() { return true; }
    public boolean isBorderWidthUsable() { return true; }
    public boolean isForceDirectImmediateDrawOnSelected() { return false; }

    public boolean isBitmapLookupTimePredraw() { return !prohibitBitmapLookupTimePredraw; }
    /** Stops looking up the cached bitmap before drawing; true when that was still allowed. */
    public boolean tempForceProhibitBitmapLookupTimePredraw() {
        boolean changed = !prohibitBitmapLookupTimePredraw;
        prohibitBitmapLookupTimePredraw = true;
        return changed;
    }

    // Quiz toggle layers come from the document's quiz data, which the stand-in engine does not read.
    public boolean isQuizTTSTarget() { return false; }
    public boolean isQuizToggleLayer() { return false; }
    public boolean isQuizToggleLayerClicker() { return false; }
    public boolean isQuizToggleLayerDisabled() { return false; }
    public boolean isQuizToggleLayerGroupIndependent() { return false; }
    public boolean isQuizToggleLayerInitialHidden() { return false; }
    public boolean isQuizToggleLayerInitialOpen() { return false; }
    public boolean isQuizToggleLayerInvoked() { return false; }
    public boolean isQuizToggleLayerKnowledgeTap() { return false; }
    public boolean isQuizToggleLayerModal() { return false; }
    public boolean isQuizToggleLayerWordBlock() { return false; }
    public boolean isQuizToggleLayerZoomBox() { return false; }
    public boolean isQuizToggleLayerOnState() { return quizToggleLayerOnState; }
    public void setQuizToggleLayerOnState(boolean on) { this.quizToggleLayerOnState = on; }
    public String getQuizDragndropId() { return null; }
    public String getQuizToggleLayerGroupName() { return null; }
    public String getQuizToggleLayerGroupType() { return null; }
    public int getQuizToggleLayerResetGroup() { return 0; }
}
