/*
 * Drives zooming of the rendered page in three modes: a live pinch, a continuous press, and an
 * animated zoom toward a computed end rectangle. Callers set the goal: targetZoom for a press,
 * finger positions in the interaction state for a pinch, or an end rectangle through
 * startZoomAnimation. computeTempBounds is then called step by step to get the intermediate page
 * rectangle, tempBounds, for the active mode. In the animated mode it eases tempBounds toward the
 * end rectangle and finishes the zoom once every edge offset is below 1. finishZoom notifies
 * listeners before and after deactivating; activation blocks the interaction service and
 * deactivation permits it again.
 */
package udk.android.reader.view.pdf;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import udk.android.reader.env.LibConfiguration;
import udk.android.reader.pdf.PDF;
import udk.android.util.DrawUtil;
import udk.android.util.LogUtil;

public class ZoomService {
    //------------------------------------------------------------------------------------------------------------------------------- Constant
    public final static int ZOOMING_TYPE_NONE                  = 0;
    /**
     * zoomingType values; they select the branch of computeTempBounds, and deactivate stores NONE
     * (0).
     */
    public final static int ZOOMING_TYPE_USER_INTERACTION_PINCH = 1;
    public final static int ZOOMING_TYPE_USER_CONTINUOUS_PRESS = 2;
    public final static int ZOOMING_TYPE_DIRECTLY              = 3;

    //------------------------------------------------------------------------------------------------------------------------------- Field
    private PDFView                         pdfView;
    private PDF                             pdf;

    // 중간상태 tempBounds, tempZoom
    private int                             zoomingType;
    private List<ZoomListener>              listeners;
    /**
     * Set by startZoomAnimation and cleared by finishZoom. When it is non-null, finishZoom reports
     * it as is instead of building an event from the pinch or press state.
     */
    private ZoomEvent                       zoomEvent;
    private boolean                         activated;

    /**
     * Intermediate page rectangle in view coordinates. startZoomAnimation sets it to the
     * startBounds object itself, and the animated branch changes that object's fields in place.
     */
    private RectF                           tempBounds;
    /**
     * Zoom that tempBounds stands for. setTargetZoomClamped keeps it within range, but a pinch
     * assigns it unclamped until adjustFinalizeZoom runs.
     */
    private float                           targetZoom;
    /**
     * Time of the last switch to inactive; for 500 ms after it, computeTempBounds can still return
     * lastTempBounds.
     */
    private long                            deactivatedTime;
    private RectF                           lastTempBounds;
    private float                           lastPinchDistance;

    private InteractionState                interactionState;
    RenderedSurface                         renderedSurface;
    private RenderedPDF                     renderedPdf;

    //------------------------------------------------------------------------------------------------------------------------------- Sub Class
    public enum FittingType {WIDTHFIT, HEIGHTFIT}

    //------------------------------------------------------------------------------------------------------------------------------- Constructor
    ZoomService(PDFView pdfView, PDF pdf, RenderedSurface renderedSurface, RenderedPDF renderedPdf, InteractionState interactionState) {
        this.pdfView                    = pdfView;
        this.pdf                        = pdf;
        this.renderedSurface            = renderedSurface;
        this.renderedPdf                = renderedPdf;
        this.interactionState           = interactionState;
        this.listeners                  = new ArrayList<ZoomListener>();
    }

    //------------------------------------------------------------------------------------------------------------------------------- Public
    public void activate(int zoomingType) {
        setActivated(true, zoomingType);
    }

    public void deactivate() {
        setActivated(false, 0);
    }

    /**
     * State changes only when targetZoom is out of range: the target is clamped, and tempBounds is
     * rebuilt from the rendered bounds scaled by clamped/rendered zoom about the pinch start
     * center. For example, with rendered zoom 2, target 9 and a maximum of 5, the ratio is 2.5.
     */
    public void adjustFinalizeZoom() {
        float adjustedTargetZoom;

        if (targetZoom > LibConfiguration.ZOOM_MAX) {
            adjustedTargetZoom = LibConfiguration.ZOOM_MAX;
        } else if (targetZoom < LibConfiguration.ZOOM_MIN) {
            adjustedTargetZoom = LibConfiguration.ZOOM_MIN;
        } else {
            return;
        }

        targetZoom = adjustedTargetZoom;
        float adjustedTargetZoomRatio = targetZoom / renderedPdf.getZoom();
        RectF adjustedTargetBounds = renderedPdf.getBounds();

        PointF focusCenter = getFocusCenter();
        tempBounds = DrawUtil.zoomedRect(adjustedTargetBounds, focusCenter, focusCenter, adjustedTargetZoomRatio);
    }

    public boolean isActivated() {
        return activated;
    }

    public boolean isActivatedAsUserContinuousPress() {
        return activated && zoomingType == ZOOMING_TYPE_USER_CONTINUOUS_PRESS;
    }

    /**
     * These return the current tempBounds and targetZoom, not the lastTempBounds field; lastTempX
     * and lastTempY throw if tempBounds was never set.
     */
    public RectF lastTempBounds()                {return tempBounds;}
    public float lastTempX()                     {return tempBounds.left;}
    public float lastTempY()                     {return tempBounds.top;}
    public float lastTempZoom()                  {return targetZoom;}

    /**
     * A listener that is already registered is not added again, so each one is notified once per
     * event.
     */
    public void addListener(ZoomListener zoomListener)     {if(!listeners.contains(zoomListener)) listeners.add(zoomListener);}
    public void removeListener(ZoomListener zoomListener)  {listeners.remove(zoomListener);}

    public FittingType calcurateSuitableFittingTypeForImageFull(int pageIndex) {
        return calcurateSuitableFittingTypeForImageFull(renderedSurface, pdf, pageIndex);
    }

    /**
     * Inverts the image-full choice: a page that image full fits by width is fitted by height
     * here, and the other way round.
     */
    public FittingType calcurateSuitableFittingTypeForPaperFull(int pageIndex) {
        if (calcurateSuitableFittingTypeForImageFull(pageIndex) == FittingType.WIDTHFIT) {
            return FittingType.HEIGHTFIT;
        } else {
            return FittingType.WIDTHFIT;
        }
    }

    //------------------------------------------------------------------------------------------------------------------------------- Method
    final FittingType getFittingTypeForPage(int pageNumber) {
        FittingType fittingType = null;

        int zoomMinDefaultMethod;

        // Double-page viewing forces method 3 (image full) whatever method is configured. A method
        // outside 1 to 4 leaves the result null, which autoAdjustZoom and zoomToFitAt treat as
        // nothing to do.
        if (pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_VIEWING()) {
            zoomMinDefaultMethod = 3;
        } else {
            zoomMinDefaultMethod = pdf.getMultiplConfigurationService().get_ZOOM_MIN_DEFAULT_METHOD();
        }

        switch(zoomMinDefaultMethod) {
            case 1: // width fit
                fittingType = FittingType.WIDTHFIT;
                break;
            case 2: // height fit
                fittingType = FittingType.HEIGHTFIT;
                break;
            case 3: // image full
                fittingType = calcurateSuitableFittingTypeForImageFull(pageNumber);
                break;
            case 4: // paper full
                fittingType = calcurateSuitableFittingTypeForPaperFull(pageNumber);
                break;
        }

        return fittingType;
    }

    final void autoAdjustZoom() {
        float newZoom;
        PointF c;                // calc
        float cx, cy;            // center X,Y

        // Above ZOOM_MAX, this animates from the intermediate rectangle back to ZOOM_MAX about the
        // surface center.
        if (targetZoom > LibConfiguration.ZOOM_MAX) {
            c = renderedSurface.centerF();
            cx = c.x; cy = c.y;
            zoomToRect(targetZoom, tempBounds, LibConfiguration.ZOOM_MAX, cx, cy, LibConfiguration.ZOOM_FOCUS_TO_VIEW_CENTER);

        } else if (targetZoom < calcZoomForPage(pdf.getPage())) {
            FittingType fittingType = getFittingTypeForPage(pdf.getPage());
            if (fittingType != null) {
                if (fittingType == FittingType.WIDTHFIT) {
                    c = renderedSurface.centerF();
                    cx = c.x; cy = c.y;
                    newZoom = pdf.calcurateZoomForWidthFit(renderedSurface.width);
                    zoomToRect(targetZoom, tempBounds, newZoom, cx, cy, LibConfiguration.ZOOM_FOCUS_TO_VIEW_CENTER);
                } else if (fittingType == FittingType.HEIGHTFIT){
                    c = renderedSurface.centerF();
                    cx = c.x; cy = c.y;
                    newZoom = pdf.calcurateZoomForHeightFit(renderedSurface.height);
                    zoomToRect(targetZoom, tempBounds, newZoom, cx, cy, LibConfiguration.ZOOM_FOCUS_TO_VIEW_CENTER);
                }
            }
        } else {
            // Within range, no animation starts; finishZoom reports the current pinch or press
            // state to listeners.
            finishZoom();
        }
    }

    final void refreshZoom() {
        autoAdjustZoom();
    }

    /**
     *
     * @param px   Pivot X(single Value, not bounds)
     * @param py   Pivot Y(single Value, not bounds)
     * @param fcp  Focus To View Center
     */
    final void zoomAt(float zoom, float px, float py, boolean fcp) {
        // Starts from the document zoom and the rendered bounds; px,py is the pivot, and fcp makes
        // the view center, instead of the pivot, the second point passed to DrawUtil.zoomedRect.
        zoomToRect(pdf.getZoom(), renderedPdf.getBounds(), zoom, px, py, fcp);
    }

    /**
     *
     * @param newZoom  Zoom
     * @param newRect  New Bounds
     */
    final void zoomToBounds(float newZoom, RectF newRect) {
        // newRect becomes the end bounds and is changed in place by the edge clamping in
        // startZoomAnimation; true sets dontChangeScrollLockState on the event.
        startZoomAnimation(pdf.getZoom(), renderedPdf.getBounds(), newZoom, newRect, true);
    }

    final void zoomToFitAt(float px, float py) {

        // A null fitting type (unknown method) does nothing.
        FittingType fittingType = getFittingTypeForPage(pdf.getPage());

        if (fittingType == FittingType.WIDTHFIT) {
            zoomToWidthAt(px, py);

        } else if (fittingType == FittingType.HEIGHTFIT) {
            float targetZoom = pdf.calcurateZoomForHeightFit(renderedSurface.height);
            zoomAt(targetZoom, px, py, LibConfiguration.ZOOM_FOCUS_TO_VIEW_CENTER);
        }
    }

    final void zoomToWidthAt(float px, float py) {
        float targetZoom = pdf.calcurateZoomForWidthFit(renderedSurface.width);
        zoomAt(targetZoom, px, py, LibConfiguration.ZOOM_FOCUS_TO_VIEW_CENTER);
    }

    final void zoomInAt(float px, float py) {
        // At or above ZOOM_MAX this returns to the fit zoom; otherwise it multiplies the rendered
        // zoom by ZOOM_INCREASE_RATIO_WITH_DOUBLETAB, capped at ZOOM_MAX. With ratio 2 and maximum
        // 5, zoom 2 goes to 4, then to 5, then back to fit.
        if (renderedPdf.getZoom() >= LibConfiguration.ZOOM_MAX) {
            zoomToFitAt(px, py);
        } else {
            float targetZoom = renderedPdf.getZoom() * LibConfiguration.ZOOM_INCREASE_RATIO_WITH_DOUBLETAB;
            if (targetZoom > LibConfiguration.ZOOM_MAX) targetZoom = LibConfiguration.ZOOM_MAX;

            zoomAt(targetZoom, px, py, LibConfiguration.ZOOM_FOCUS_TO_VIEW_CENTER);
        }
    }

    /**
     * Stores the clamped value and returns false when clamping happened, so callers can tell a
     * limit was hit; 0.1 with ZOOM_MIN 0.5 stores 0.5 and returns false.
     */
    final boolean setTargetZoomClamped(float newTargetZoom) {
        targetZoom = newTargetZoom;

        if (targetZoom < LibConfiguration.ZOOM_MIN) {
            targetZoom = LibConfiguration.ZOOM_MIN;
            return false;
        } else if (targetZoom > LibConfiguration.ZOOM_MAX) {
            targetZoom = LibConfiguration.ZOOM_MAX;
            return false;
        }

        return true;
    }

    /**
     * ratio is a relative change: 0.1 turns targetZoom 2.0 into 2.2, and -0.5 turns it into 1.0.
     */
    final boolean tryZoomBy(float ratio) {
        float newTargetZoom = targetZoom;
        newTargetZoom += newTargetZoom*ratio;

        return setTargetZoomClamped(newTargetZoom);
    }

    /**
     * 사용자 인터랙션 중간에 tempBounds, targetZoom 등을 갱신
     */
    final RectF computeTempBounds() {
        // Result is null when the service is inactive, when a too-narrow pinch has no earlier
        // bounds, or on the step that finishes an animated zoom, unless the prediction fallback at
        // the end applies.
        RectF computedBounds = null;

        switch(zoomingType){
            case ZOOMING_TYPE_USER_INTERACTION_PINCH: {
                float pinchDistance = DrawUtil.distance(interactionState.x1, interactionState.y1, interactionState.x2, interactionState.y2);

                // 두 손가락 간격이 너무 좁으면 이전 상태 유지
                if (!(pinchDistance < 20f)) {
                    if (lastPinchDistance <= 0) lastPinchDistance = pinchDistance;
                    lastPinchDistance = pinchDistance;

                    RectF tempStartRect = renderedPdf.getBounds();
                    RectF fromRect      = new RectF(interactionState.fx1, interactionState.fy1, interactionState.fx2, interactionState.fy2);
                    RectF toRect        = new RectF(interactionState.x1,  interactionState.y1,  interactionState.x2,  interactionState.y2);

                    // The raw ratio is scaled around 1 as s*(r-1)+1 with s = ZOOM_SENSITIVITY: if
                    // zoomIncreased gives 1.5 and s is 0.5, the result is 1.25.
                    float ratio = DrawUtil.zoomIncreased(fromRect, toRect);
                    ratio *= LibConfiguration.ZOOM_SENSITIVITY;
                    ratio = ratio-LibConfiguration.ZOOM_SENSITIVITY + 1;

                    // The ratio applies to the rendered zoom and bounds, not to the previous
                    // tempBounds, so successive samples do not compound.
                    float newTargetZoom = renderedPdf.getZoom() * ratio;

                    // 기본 ZoomTo 이면서 두손가락이 틀어질 경우 두핀치의 중간으로 옵셋
                    PointF f = getFocusCenter();
                    // With MOVE_WHILE_TWO_FINGER_ZOOM, the current pinch center is passed as the
                    // second point, so moving both fingers also shifts the page.
                    if (LibConfiguration.MOVE_WHILE_TWO_FINGER_ZOOM) {
                        PointF currentPinchCenter = DrawUtil.center(interactionState.x1, interactionState.y1, interactionState.x2, interactionState.y2);
                        tempBounds = DrawUtil.zoomedRect(tempStartRect, f, currentPinchCenter, ratio);
                    } else {
                        tempBounds = DrawUtil.zoomedRect(tempStartRect, f, f, ratio);
                    }

                    targetZoom = newTargetZoom;
                }

                computedBounds = tempBounds;

                break;
            }

            case ZOOMING_TYPE_USER_CONTINUOUS_PRESS: {
                PointF centerPoint = renderedSurface.centerF();
                // Scales the rendered bounds about the surface center by targetZoom / rendered
                // zoom, picking up any change made to targetZoom (for example by tryZoomBy); zoom
                // 2 with target 3 scales by 1.5.
                float r = targetZoom / renderedPdf.getZoom();
                tempBounds = DrawUtil.zoomedRect(renderedPdf.getBounds(), centerPoint, centerPoint, r);

                computedBounds = tempBounds;
                break;
            }

            case ZOOMING_TYPE_DIRECTLY: {
                // Each edge moves ZOOM_EASING times its remaining distance per call, and an easing
                // outside 0 to 1 jumps straight to the end. With easing 0.3 and 100 px remaining,
                // the steps are 30, 21 and 14.7.
                float dx1 = zoomEvent.endBounds.left   - tempBounds.left;
                float dx2 = zoomEvent.endBounds.right  - tempBounds.right;
                float dy1 = zoomEvent.endBounds.top    - tempBounds.top;
                float dy2 = zoomEvent.endBounds.bottom - tempBounds.bottom;

                float easing = LibConfiguration.ZOOM_EASING;
                if (easing < 0 || easing > 1) easing = 1; // disable easing

                tempBounds.left   += (dx1*easing);
                tempBounds.right  += (dx2*easing);
                tempBounds.top    += (dy1*easing);
                tempBounds.bottom += (dy2*easing);

                // The offsets are measured before this step's move; once all four are below 1,
                // finishZoom clears zoomEvent and deactivates, and this step returns null.
                if (dx1 < 1 && dx2 < 1 && dy1 < 1 && dy2 < 1) {
                    finishZoom();
                } else {
                    computedBounds = tempBounds;
                }
            }
        }

        // interaction 중간에 예측가능하게 최종상태 값을 전송함
        if (computedBounds==null && LibConfiguration.PRIDICTION_LAST_ZOOMING_STATE) {
            if ((System.currentTimeMillis()-deactivatedTime) < 500) {
                computedBounds = lastTempBounds;
            }
        }

        lastTempBounds = computedBounds;
        return computedBounds;
    }

    final float calcZoomForPage(int pageNumber) {
        int zoomMinDefaultMethod;

        // Same method selection as getFittingTypeForPage, but it returns the zoom using the
        // page-specific fit calculations; an unknown method gives 0.5.
        if (pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_VIEWING()) {
            zoomMinDefaultMethod = 3;
        } else {
            zoomMinDefaultMethod = pdf.getMultiplConfigurationService().get_ZOOM_MIN_DEFAULT_METHOD();
        }

        switch(zoomMinDefaultMethod) {
            case 1:
                return pdf.calcurateZoomForWidthFit(pageNumber, renderedSurface.width); // Width Fit Zoom
            case 2:
                return pdf.calcurateZoomForHeightFit(pageNumber, renderedSurface.height); // Height Fit Zoom
            case 3:
                if (calcurateSuitableFittingTypeForImageFull(pageNumber) == FittingType.WIDTHFIT) {
                    return pdf.calcurateZoomForWidthFit(pageNumber, renderedSurface.width);
                } else {
                    return pdf.calcurateZoomForHeightFit(pageNumber, renderedSurface.height);
                }
            case 4:
                if (calcurateSuitableFittingTypeForPaperFull(pageNumber) == FittingType.WIDTHFIT) {
                    return pdf.calcurateZoomForWidthFit(pageNumber, renderedSurface.width); // Width Fit Zoom
                } else {
                    return pdf.calcurateZoomForHeightFit(pageNumber, renderedSurface.height);
                }
        }

        return 0.5f;
    }

    final void startUserContinuousZoom() {
        // Blocks other interaction, starts from the rendered zoom and enters continuous-press
        // mode; later changes to targetZoom are followed by computeTempBounds.
        pdfView.getInteractionService().prohibit(this);
        targetZoom =  renderedPdf.getZoom();
        activate(ZoomService.ZOOMING_TYPE_USER_CONTINUOUS_PRESS);
    }

    //------------------------------------------------------------------------------------------------------------------------------- Private
    private PointF getFocusCenter() {
        // Center of the fingers' starting positions (fx1, fy1, fx2, fy2), used as the pinch pivot.
        return DrawUtil.center(interactionState.fx1, interactionState.fy1, interactionState.fx2, interactionState.fy2);
    }

    /**
     * Compares how far the surface can scale the page in each direction and fits by the tighter
     * one. A 1000x800 surface and a 100x141 page give 10 against about 5.67, so HEIGHTFIT; equal
     * ratios give WIDTHFIT.
     */
    public static FittingType calcurateSuitableFittingTypeForImageFull(RenderedSurface renderedSurface, PDF pdf, int pageIndex) {
        if ((float) renderedSurface.width / pdf.getPageWidth100(pageIndex) > (float) renderedSurface.height / pdf.getPageHeight100(pageIndex)) {
            return FittingType.HEIGHTFIT;
        } else {
            return FittingType.WIDTHFIT;
        }
    }

    private void finishZoom() {
        ZoomEvent event = zoomEvent;

        // Without an animated zoom, the event is built from the rendered state and the current
        // targetZoom and tempBounds, after a pinch's target has been clamped into range.
        if (event==null) {
            if (zoomingType == ZOOMING_TYPE_USER_INTERACTION_PINCH) adjustFinalizeZoom();

            event = new ZoomEvent();
            event.startZoom        = renderedPdf.getZoom();
            event.startBounds      = renderedPdf.getBounds();
            event.endZoom          = targetZoom;
            event.endBounds        = tempBounds;
        }

        // onBeforeZoomEnd runs while the zoom is still active; onZoomEnd runs after deactivate has
        // permitted interaction again.
        if (listeners.size()>0) {
            for (ZoomListener listener : listeners) {
                listener.onBeforeZoomEnd(event);
            }
        }

        deactivate();

        if (listeners.size()>0) {
            for (ZoomListener listener : listeners) {
                listener.onZoomEnd(event);
            }
        }

        // Cleared last, so both listener rounds see the same event and the next finish starts
        // without it.
        zoomEvent = null;
    }

    /**
    *
    * @param px  그려진 중심좌표
    * @param py  그려진 중심좌표
    */
    private void zoomToRect(float startZoom, RectF startBounds, float endZoom, float px, float py, boolean fcp) {
        try {
            // Start zoom 1.0 and end 2.0 give ratio 2, so the start rectangle is doubled about the
            // pivot; any exception is only logged, and no animation starts.
            float ratio = endZoom / startZoom;
            RectF newRect = DrawUtil.zoomedRect(startBounds, new PointF(px, py), (fcp)?(new PointF(renderedSurface.width/2, renderedSurface.height/2)):(new PointF(px, py)), ratio);
            startZoomAnimation(startZoom, startBounds, endZoom, newRect, false);
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    private void startZoomAnimation(float startZoom, RectF startBounds, float endZoom, RectF endBounds, boolean externalZoomStart) {
        // Interaction stays blocked until setActivated(false) permits it.
        pdfView.getInteractionService().prohibit(this);

        zoomEvent = new ZoomEvent();
        zoomEvent.startZoom        = startZoom;
        zoomEvent.startBounds      = startBounds;
        zoomEvent.focus            = new PointF(renderedSurface.width/2, renderedSurface.height/2);
        zoomEvent.endZoom          = endZoom;
        zoomEvent.endBounds        = endBounds;
        zoomEvent.dontChangeScrollLockState = externalZoomStart;

        // The animation begins at the start bounds, and computeTempBounds moves this same object
        // toward endBounds.
        tempBounds = zoomEvent.startBounds;

        float ery = zoomEvent.endBounds.bottom - zoomEvent.endBounds.top;
        float erx = zoomEvent.endBounds.right - zoomEvent.endBounds.left;

        // Clamps horizontally: a page that innerWidth reports as fitting is centered, otherwise a
        // left edge past 0 is pulled to 0 and a right edge short of the surface width is pushed to
        // it. On a 1000 px surface, width 600 gives left 200, and width 1500 at left 100 gives
        // left 0, right 1500.
        if (renderedSurface.innerWidth(erx) == true) {
            zoomEvent.endBounds.left = (renderedSurface.width/2 - erx/2f);
            zoomEvent.endBounds.right = zoomEvent.endBounds.left + erx;

        } else if (zoomEvent.endBounds.left > 0) {
            zoomEvent.endBounds.left = 0;
            zoomEvent.endBounds.right = zoomEvent.endBounds.left + erx;

        } else if (zoomEvent.endBounds.right < renderedSurface.width) {
            zoomEvent.endBounds.right = renderedSurface.width;
            zoomEvent.endBounds.left = zoomEvent.endBounds.right - erx;
        }

        // Same rule vertically: on an 800 px surface, a 2000 px tall page with bottom 700 moves to
        // bottom 800, top -1200.
        if (renderedSurface.innerHeight(ery) == true) {
            zoomEvent.endBounds.top = (renderedSurface.height / 2 - ery / 2f);
            zoomEvent.endBounds.bottom = zoomEvent.endBounds.top + ery;

        } else if (zoomEvent.endBounds.top > 0) {
            zoomEvent.endBounds.top = 0;
            zoomEvent.endBounds.bottom = zoomEvent.endBounds.top + ery;

        } else if (zoomEvent.endBounds.bottom < renderedSurface.height) {
            zoomEvent.endBounds.bottom = renderedSurface.height;
            zoomEvent.endBounds.top = zoomEvent.endBounds.bottom - ery;
        }

        activate(ZOOMING_TYPE_DIRECTLY);
    }

    private void setActivated(boolean b, int zoomingType) {
        // Reset on every call, even when the activation state does not change.
        lastPinchDistance = 0;

        if (b != this.activated) {
            this.activated = b;

            if (activated) {
                // Listeners get onZoomActivated on a new thread, one per activation, so activation
                // does not wait for them.
                new Thread() {
                    @Override
                    public final void run() {
                        if (listeners.size()>0) for (ZoomListener listener:listeners) listener.onZoomActivated(null);
                    };
                }.start();
            } else {
                // Starts the 500 ms prediction window used by computeTempBounds.
                deactivatedTime = System.currentTimeMillis();
            }
        }
        // Stored even when activation does not change, so activate while active switches the mode,
        // and deactivate sets it to NONE (0).
        this.zoomingType = zoomingType;

        if (!activated) {
            // Whenever the service ends up inactive, interaction is permitted again, balancing the
            // prohibit calls made before activating.
            pdfView.getInteractionService().permit(this);
        }
    }
}
