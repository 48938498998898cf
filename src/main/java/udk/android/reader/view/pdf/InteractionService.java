/*
 * Turns raw touch events on the PDF view into reader actions. handleTouch records each pointer
 * position in the shared InteractionState, runs queued one-shot work on each finger-down, and
 * offers the event to an optional drag listener. It then hands the event to a GestureDetector,
 * whose callbacks pan, flip and curl pages, start pinch zoom, drag text cursors, transform or tap
 * annotations and toggle column fit. Annotation hits are found by findAnnotationAt and
 * hitAnnotation, which turn screen points into page points through renderedPDF. The
 * previous-position fields are updated only at the end of handleTouch, so the callbacks still see
 * the last event's position when they work out movement deltas.
 */
package udk.android.reader.view.pdf;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import udk.android.reader.env.LibConfiguration;
import udk.android.reader.pdf.PDF;
import udk.android.reader.pdf.TextColumn;
import udk.android.reader.pdf.annotation.Annotation;
import udk.android.reader.pdf.annotation.AnnotationEvent;
import udk.android.reader.pdf.annotation.AnnotationService;
import udk.android.reader.pdf.annotation.FreeTextAnnotation;
import udk.android.reader.pdf.annotation.HighlightAnnotation;
import udk.android.reader.pdf.annotation.LineAnnotation;
import udk.android.reader.pdf.annotation.LinkAnnotation;
import udk.android.reader.pdf.annotation.MarkupAnnotation;
import udk.android.reader.pdf.annotation.MediaAnnotation;
import udk.android.reader.pdf.annotation.RichMediaAnnotation;
import udk.android.reader.pdf.annotation.ScreenAnnotation;
import udk.android.reader.pdf.annotation.StickerAnnotation;
import udk.android.reader.pdf.annotation.StrikeOutAnnotation;
import udk.android.reader.pdf.annotation.TextEditableWidgetAnnotation;
import udk.android.reader.pdf.annotation.TextWidgetAnnotation;
import udk.android.reader.pdf.annotation.UnderlineAnnotation;
import udk.android.reader.pdf.quiz.QuizService;
import udk.android.reader.view.pdf.pagecurl.PageCurlingService;
import udk.android.reader.view.pdf.scrap.ScrapService;
import udk.android.util.AssignChecker;
import udk.android.util.DrawUtil;
import udk.android.util.LogUtil;
import udk.android.util.StateObject;
import udk.android.util.SystemUtil;
import udk.android.util.Workable;
import udk.androidcustom.andorid.view.GestureDetector;

public class InteractionService implements GestureDetector.OnGestureListener {

	
	/**
	 * Set by scrollSatrt and cleared by scrollEnd, so the listener's onScrollStart fires once per
	 * scroll rather than on every onScroll step.
	 */
	private boolean scrollStarted = false;

	/**
	 * Objects currently blocking input. While this list is non-empty and the timeout has not
	 * passed, handleTouch returns false. Changes to it synchronize on the list itself.
	 */
	private List<Object> prohibitors = new ArrayList<Object>();
	
	/**
	 * When a lock is set, onScroll does not move the page on that axis and onFling zeroes that
	 * velocity. With column fit active, a horizontal lock turns strong horizontal flings into
	 * column changes.
	 */
	private boolean hScrollLock;
	private boolean vScrollLock;

	private InteractionScrollListener scrollListener;
	/**
	 * When set, this listener gets drag start, move and end events first, and the gesture detector
	 * sees the event only if the listener returns false. Its presence also suppresses long press
	 * and the delayed scrollbar hiding.
	 */
	private InteractionDragListener dragListener;

	PDF pdf;
	RenderedPDF renderedPDF;
	RenderedSurface renderedSurface;
	PDFView pdfView;
	InteractionState interactionState;
	AnimationService animationService;
	ZoomService zoomService;
	private AnnotationService annotationService;
	private PageCurlingService pageCurlingService;
	private ScrapService scrapService;
	private TextSelectionService textSelectionService;
	private ImageSelectionService imageSelectionService;
	private GestureDetector gestureDetector;
	/**
	 * Refreshed by every prohibit call. isProhibited measures the elapsed time from here.
	 */
	private long prohibitStartTime;
	/**
	 * A value of 0 means the LibConfiguration default timeout applies.
	 */
	private long prohibitTimeout;
	
	long longPressTime;
	/**
	 * Time of the last single tap, used to detect a double tap within 300 ms. It is set to -1
	 * after a double tap, which tells the pending delayed single-tap runnable to do nothing.
	 */
	long lastTapTime;
	
	/**
	 * Static so enqueueWork needs no instance. The constructor replaces it with a new empty list,
	 * so pending work from before construction is dropped.
	 */
	private static LinkedList<Workable<MotionEvent>> workQueue;
	
	/**
	 * lastAnnotationTapTime and lastTappedAreaKey debounce repeated taps on the same media
	 * annotation in handleAnnotationTap.
	 */
	private long lastAnnotationTapTime;
	private String lastTappedAreaKey;
	
	
	/**
	 * All collaborators are read once from pdfView, so pdfView must already have built them,
	 * including the PDF and its annotation service, before this runs.
	 */
	InteractionService(PDFView pdfView) {
		this.pdfView = pdfView;
		this.textSelectionService = pdfView.getTextSelectionService();
		this.imageSelectionService = pdfView.getImageSelectionService();
		this.animationService = pdfView.getAnimationService();
		this.pdf = pdfView.getPDF();
		this.annotationService = pdf.getAnnotationService();
		this.interactionState = pdfView.getInteractionState();
		this.gestureDetector = new GestureDetector(pdfView.getContext(), this, null, false);
		this.renderedPDF = pdfView.getRenderedPDF();
		this.renderedSurface = pdfView.getRenderedSurface();
		this.zoomService = pdfView.getZoomService();
		this.pageCurlingService = pdfView.getPageFoldingService();
		this.scrapService = pdfView.getScrapService();
		workQueue = new LinkedList<Workable<MotionEvent>>();
	}
	/**
	 * Returns the offset from the tap to the start text cursor if the tap lies in the cursor's
	 * touch area, else null. The area is 8 cursor sizes square but lopsided: it reaches half its
	 * width to the left and up and a quarter to the right and down. For example, SIZE_PX_CURSOR 10
	 * gives curSize 20 and a side of 80, so x spans cursor-40 to cursor+20. onScroll adds the
	 * offset to later finger positions so the cursor keeps its grabbed distance instead of jumping
	 * under the finger.
	 */
	private PointF startCursorOffset(float tapX, float tapY) {
		try {
			// The cursor point is page-relative at the current zoom. Adding the rendered page
			// origin converts it to surface coordinates so it can be compared with the tap.
			PointF startCurPoint = this.textSelectionService.getStartCursorPoint(this.renderedPDF.getZoom());
			startCurPoint.x = this.renderedPDF.getX() + startCurPoint.x;
			startCurPoint.y = this.renderedPDF.getY() + startCurPoint.y;
			float curSize = LibConfiguration.SIZE_PX_CURSOR * 2f;
			float touchAreaW = curSize * 4f;
			float touchAreaH = curSize * 4f;
			RectF touchArea = new RectF(startCurPoint.x - touchAreaW / 2f, startCurPoint.y - touchAreaH / 2f, startCurPoint.x + touchAreaW / 4f, startCurPoint.y + touchAreaH / 4f);
			if (touchArea.contains(tapX, tapY)) {
				return new PointF(startCurPoint.x - tapX, startCurPoint.y - tapY);
			} else {
				return null;
			}
		} catch (Exception e) {
			// Any failure, such as a missing selection, is logged and treated as "not on the
			// cursor".
			LogUtil.e(e);
			return null;
		}

	}

	/**
	 * Sorts the page's cached annotations into priority buckets and tests them in order: modal
	 * quiz toggle layers, then generic markup, then stickers, then everything else, then
	 * underline, strike-out, highlight and subtitle-bearing screen annotations last. An annotation
	 * whose ref number equals pannotationNo is excluded when that number is positive. Every caller
	 * here passes 0, so nothing is excluded.
	 */
	private Annotation findAnnotationAt(final MotionEvent e, int pannotationNo, int page) {
		final float screenX = e.getX();
		final float screenY = e.getY();
		
		Annotation annotation = null;
		List<Annotation> annotations = this.annotationService.getAnnotationsFromCached(page);

		// A null or empty cache means nothing can be hit.
		if (AssignChecker.isEmpty(annotations))
			return null;

		List<Annotation> quizToggleLayerAnnotations = new ArrayList<Annotation>();
		List<Annotation> markupAnnotations = new ArrayList<Annotation>();
		List<Annotation> stickerAnnotations = new ArrayList<Annotation>();
		List<Annotation> highlaterAnnotations = new ArrayList<Annotation>();
		List<Annotation> ohterAnnotations = new ArrayList<Annotation>();

		for (Annotation at : annotations) {
			if (pannotationNo > 0 && at.getRefNo() == pannotationNo)
				continue;

			// Only toggle layers that are modal, editable, enabled and currently off are collected
			// here, because those are the ones a tap can switch.
			if (at.isQuizToggleLayer() && at.isQuizToggleLayerModal() && !at.isReadonly() && !at.isQuizToggleLayerDisabled() && !at.isQuizToggleLayerOnState()) {
				// 토글 레이어 클릭용 annotation
				quizToggleLayerAnnotations.add(at);
			} else if (at instanceof MarkupAnnotation && !(at instanceof UnderlineAnnotation) && !(at instanceof StrikeOutAnnotation) && !(at instanceof HighlightAnnotation) && !(at instanceof TextWidgetAnnotation)
					&& !(at instanceof TextEditableWidgetAnnotation)) {
				// markup annotation
				markupAnnotations.add(at);
			} else if (at instanceof StickerAnnotation && !at.isQuizToggleLayerKnowledgeTap() && !AssignChecker.isAssigned(((StickerAnnotation) at).getQuizDragndropId())) {
				// sticker filter
				stickerAnnotations.add(at);
			} else if (at instanceof UnderlineAnnotation || at instanceof StrikeOutAnnotation || at instanceof HighlightAnnotation || (at instanceof ScreenAnnotation && ((ScreenAnnotation) at).getQuizMediaSubtitleInfos() != null)) {
				// 각 표시 annotation
				highlaterAnnotations.add(at);
			} else {
				// Anything not matched above falls here, including text widgets and stickers tied
				// to knowledge taps or drag-and-drop quizzes.
				ohterAnnotations.add(at);
			}
		}
		

		// If any clickable toggle layer exists on the page, it takes over: a miss returns null
		// even when other annotations lie under the tap.
		if (AssignChecker.isAssigned(quizToggleLayerAnnotations)) {
			Annotation ta = hitAnnotation(quizToggleLayerAnnotations, screenX, screenY);
			if (ta != null)
				return ta;
			else
				return null;
		}

		if (AssignChecker.isAssigned(markupAnnotations))
			annotation = hitAnnotation(markupAnnotations, screenX, screenY);

		if (annotation == null && AssignChecker.isAssigned(stickerAnnotations))
			annotation = hitAnnotation(stickerAnnotations, screenX, screenY);
		
		if (annotation == null && AssignChecker.isAssigned(ohterAnnotations))
			annotation = hitAnnotation(ohterAnnotations, screenX, screenY);

		// Highlight-style annotations are tried last so that a link or note drawn over highlighted
		// text wins.
		if (annotation == null && AssignChecker.isAssigned(highlaterAnnotations))
			annotation = hitAnnotation(highlaterAnnotations, screenX, screenY);

		return annotation;
	}

	

	/**
	 * Walks the list from last to first, so later entries win ties. It returns the first exact
	 * hit. If there is no exact hit, it returns the nearest non-screen annotation, but only if the
	 * point lies inside that annotation's area expanded by DIP_ACCEPT_DISTANCE_HIT_ANNOTATION.
	 * Coordinates are converted to page space at the current zoom.
	 */
	private Annotation hitAnnotation(List<Annotation> annotations, float screenX, float screenY) {
		final float zoom = renderedPDF.getZoom();
		final float pdfX = renderedPDF.rsX2pdfX(screenX);
		final float pdfY = renderedPDF.rsY2pdfY(screenY);

		float nearDistance = Float.MAX_VALUE;
		Annotation addAnnot = null;
		Annotation nearAnnot = null;

		for (int i = annotations.size() - 1; i >= 0; i--) {
			Annotation at = annotations.get(i);
			// The ternary binds looser than &&. For toggle layers in an edu PDF, the entry is kept
			// only if it is enabled and not an already-on member of a MutuallyExclusive group. For
			// everything else, it is kept only if it is a zoom-box layer, rich media or not
			// read-only. Invisible entries are skipped unless they are screen annotations.
			if ((!at.isVisible() && !(at instanceof ScreenAnnotation)) || !(pdf.isEdupdf() && at.isQuizToggleLayer() ? (!"MutuallyExclusive".equals(at.getQuizToggleLayerGroupType()) || !at.isQuizToggleLayerOnState()) && !at.isQuizToggleLayerDisabled() : at.isQuizToggleLayerZoomBox() || at instanceof RichMediaAnnotation || !at.isReadonly())) {
				continue;
			}
			if (this.annotationService.isOffscreenMarkupAnnotation(at)) {
				continue;
			}

			// hit test
			if (at.hitTest(zoom, pdfX, pdfY)) {
				addAnnot = at;
				break;
			}
			// distance check
			if (!(at instanceof ScreenAnnotation)) {
				float dist = at.distance(zoom, pdfX, pdfY);
				if (dist < nearDistance) {
					nearAnnot = at;
					nearDistance = dist;
				}
			}
		}

		// For example, a tap 3 units outside a link's box still selects that link when the
		// expansion is at least 3 and no other annotation was hit exactly.
		if (addAnnot == null && nearAnnot != null) {
			RectF area = nearAnnot.area(zoom);
			area = DrawUtil.expand(area, LibConfiguration.DIP_ACCEPT_DISTANCE_HIT_ANNOTATION);
			if (area.contains(pdfX, pdfY)) {
				addAnnot = nearAnnot;
			}
		}

		return addAnnot;
	}

	
	/**
	 * The queued work runs once, in FIFO order, with the next ACTION_DOWN event, and is then
	 * removed.
	 */
	static void enqueueWork(Workable<MotionEvent> work) {
		workQueue.addLast(work);
	}
	
	final boolean handleTouch(final MotionEvent e) {

		// When refusing the event, no InteractionState field is touched, so the previous gesture
		// state is left as it was.
		if (!this.pdf.isOpened() || this.isProhibited()){
			return false;
		}
		
		final int action = e.getAction();
		boolean handled = false;
		
		interactionState.x1 = e.getX(0);
		interactionState.y1 = e.getY(0);
		// x2 and y2 keep their old values when only one pointer is down. They are reset to
		// Float.MIN_VALUE on each ACTION_DOWN.
		if (e.getPointerCount() > 1) {
			interactionState.x2 = e.getX(1);
			interactionState.y2 = e.getY(1);
		} 

		int pointerCount = e.getPointerCount();
		// Tracks the most fingers seen in the current gesture. onFling and the tap handlers use it
		// to ignore anything that was ever multi-touch.
		if (pointerCount > interactionState.pointerCountMaxInEvent){
			interactionState.pointerCountMaxInEvent = pointerCount;
		}
		
		// Float.MIN_VALUE marks "no second pointer yet". onScroll checks for it before it starts
		// pinch zoom.
		if(action == MotionEvent.ACTION_DOWN) {
			interactionState.pointerDown = true;
			interactionState.downStart = System.currentTimeMillis();
			interactionState.pointerCountMaxInEvent = pointerCount;
			interactionState.singleTapUpDetected = false;
			interactionState.fx1= e.getX(0);
			interactionState.fy1 = e.getY(0);
			interactionState.px1 = interactionState.fx1;
			interactionState.py1 = interactionState.fy1;
			interactionState.fx2 = Float.MIN_VALUE;
			interactionState.fy2 = Float.MIN_VALUE;
			interactionState.px2 = Float.MIN_VALUE;
			interactionState.py2 = Float.MIN_VALUE;
			interactionState.x2 = Float.MIN_VALUE;
			interactionState.y2 = Float.MIN_VALUE;
			
			
			this.pdfView.deactivateContextMenu();
			
			// Queued work runs before selection handling and the drag listener, so it can change
			// state they depend on.
			while(!workQueue.isEmpty()) {
				Workable<MotionEvent> work = workQueue.removeFirst();
				work.work(e);
			}
			
			// A press inside a selected free-text annotation is passed to pdfView for text
			// editing. The gesture detector still receives it afterwards.
			if (this.annotationService.isSelected()) {
				Annotation ta = this.annotationService.getSelected();
				if (ta != null && ta instanceof FreeTextAnnotation) {
					float x = e.getX(0);
					float y = e.getY(0);
					if (ta.hitTest(this.renderedPDF.getZoom(), renderedPDF.rsX2pdfX(x), renderedPDF.rsY2pdfY(y))) {
						this.pdfView.handleFreeTextTouch(e, (FreeTextAnnotation) ta);
					}
				}
			}
			
			if(dragListener != null)				
				handled = dragListener.onDragStart(e);
		} else if(action == MotionEvent.ACTION_POINTER_2_DOWN && e.getPointerCount() > 1) {
			interactionState.fx2 = e.getX(1);
			interactionState.fy2 = e.getY(1);
			interactionState.px2 = interactionState.fx2;
			interactionState.py2 = interactionState.fy2;
		} else if(action == MotionEvent.ACTION_POINTER_1_DOWN && e.getPointerCount() > 1) {
			interactionState.fx2 = e.getX(0);
			interactionState.fy2 = e.getY(0);
			interactionState.px2 = interactionState.fx2;
			interactionState.py2 = interactionState.fy2;
		} else if(action == MotionEvent.ACTION_MOVE) {
			// moveStart keeps the time of the first move in the gesture. ACTION_UP resets it to 0.
			if(interactionState.moveStart == 0)
		    	interactionState.moveStart = System.currentTimeMillis();
			if(dragListener != null)				
				handled = dragListener.onDragMove(e);
		} else if(action == MotionEvent.ACTION_UP) {
			// When the text selection magnifier is in use, the page is re-rendered after a cursor
			// drag ends.
			if(LibConfiguration.USE_TEXTSELECTION_MAGNIFIER){
				if(interactionState.startCursorDragActivated || interactionState.endCursorDragActivated){
					this.renderedPDF.requestRendering();
				}
			}
			
			interactionState.pointerDown = false;
			interactionState.downStart = 0;
			interactionState.moveStart = 0;
			interactionState.startCursorDragActivated = false;
			interactionState.endCursorDragActivated = false;
			interactionState.cursorPositionAdj = null;
			

			// On release, exactly one follow-up runs: zoom settles on a background thread, a page
			// curl is confirmed, or, for plain scrolling, the page is swapped in once rendering is
			// idle.
			if(this.zoomService.isActivated()) {
				new Thread() { @Override public final void run() {InteractionService.this.zoomService.autoAdjustZoom();}}.start();
			} else if(this.pageCurlingService.isActivated()) {				
				this.pageCurlingService.confirmStartActivated(new PointF(e.getX(), e.getY()));
			} else {
				if(this.dragListener == null) {
	
					// The scrollbar is hidden 600 ms after release, unless an animation such as a
					// fling is still running by then.
					new Thread() { @Override public final void run() {
						try {
							Thread.sleep(600);
						} catch (Exception e) {
							LogUtil.e(e);
						}
						if(!animationService.isActivated()) {
							pdfView.setScrollbarVisible(false);
						}
					}}.start();

				}
				
				// Waits 60 ms, then polls every 150 ms until rendering is idle before requesting
				// the swap, so the swap never overlaps a render in progress.
				new Thread() { @Override public final void run() {
						try {
							Thread.sleep(60);
						} catch (Exception e) {
							LogUtil.e(e);
						}
						while (renderedPDF.isRendering()) {
			    			try {
			    				Thread.sleep(150);
			    			} catch (Exception e) {
			    				LogUtil.e(e);
			    			}
			    		}
						
						renderedPDF.requestSwap(true);
			    	}}.start();

			}

			if(dragListener != null)				
				handled = dragListener.onDragEnd(e);
		}
		
		// The gesture detector is skipped only when a drag listener consumed the event.
		if(dragListener == null || !handled)
			handled = this.gestureDetector.onTouchEvent(e);
		
		// Link pressed-state handling runs for every event. It makes the whole call report handled
		// whenever the page has links.
		handled |= handleLinkTap(e);

		// Updated last, so during this call the gesture callbacks still see the previous position.
		// onScroll computes its per-event delta as the current x1 minus px1.
		this.interactionState.px1 = this.interactionState.x1;
		this.interactionState.py1 = this.interactionState.y1;
		this.interactionState.px2 = this.interactionState.x2;
		this.interactionState.py2 = this.interactionState.y2;

		return handled;
	}

	/**
	 * A plain annotation tap on the given page, without switching the active side of a double-page
	 * spread.
	 */
	final boolean handleTapOnPage(MotionEvent _e,int page) {
        return this.handleAnnotationTap(_e, page, false);
    }

    /**
     * Reports whether a touch at the given offset would hit an annotation or a transform handle of
     * the selected annotation. It fires no events. With a drag listener active, it claims every
     * touch.
     */
    final boolean dispatchOffsetTouch(MotionEvent e, int page,float x,float y) {
        boolean handled = false;

        if(pdfView.getInteractionService().isUseDragListener()) {
        	return true;
        }

        if (this.pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_VIEWING()) {
            if (!pdf.isLeftInDoublePageView()) {
            	// On the right half of a double-page spread, page coordinates start halfway across
            	// the rendered width.
            	x -= this.renderedPDF.width() * 0.5f;
            }
        }

        // The offset is applied to a copy, so the caller's event keeps its original coordinates.
        MotionEvent tapE = MotionEvent.obtain(e);
        tapE.offsetLocation(x, y);

        Annotation hitAnnotation = pdfView.getInteractionService().findAnnotationAt(tapE, 0, page);
        if (hitAnnotation != null) {
            handled = true;
        } else {
            handled = pdfView.getInteractionService().findTransformType(tapE) != null;
        }

        return handled;
    }

    /**
     * Fires annotationTapped for the annotation under the tap, or deselects the current selection
     * when nothing is hit. It returns false only when no annotation is hit and none was selected,
     * which lets the single-tap fallback run. If link, annotation and form handling are all
     * disabled, it does nothing.
     */
    final boolean handleAnnotationTap(MotionEvent e, int page,boolean isAppliedOffset) {
        boolean handled = false;

        if((!LibConfiguration.USE_LINK && !LibConfiguration.USE_ANNOTATION_HANDLE && !LibConfiguration.USE_FORM))
            return handled;

        Annotation tapped = this.findAnnotationAt(e, 0, page);
        if (tapped != null) {
            // The key is built from the area at zoom 1, so the same annotation gives the same key
            // at any zoom.
            RectF tappedAnnotationRect = tapped.area(1f); // zoom impact을 제거한다

            boolean tapenable = true;
            long cct = System.currentTimeMillis();
            // 같은 미디어 annotation을 1초 안에 다시 탭하면 무시한다
            String tappedKey=tappedAnnotationRect.left+"#"+tappedAnnotationRect.top+"#"+tappedAnnotationRect.right+"#"+tappedAnnotationRect.bottom;
            // Example: a media annotation tapped at t=5000 and again at t=5600 is skipped, since
            // 5600 < 6000. lastAnnotationTapTime stays 5000, so a third tap at 6100 goes through.
            if (tapped instanceof MediaAnnotation && tappedKey.equals(this.lastTappedAreaKey)) {
                if (cct < this.lastAnnotationTapTime + 1000 || this.renderedPDF.nowSwapRenderPage()) {
                    tapenable = false;
                }
            }

            if (tapenable) {

                // Only the other page of a spread arrives with isAppliedOffset set. That side is
                // activated before the event fires, so listeners see the tapped page as current.
                if (isAppliedOffset && this.pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_VIEWING() && this.pdf.getPage() != page) {
                    if (this.pdf.isLeftInDoublePageView(page)) {
                        this.pdfView.activateLeftPageInDoublePageView();
                    } else {
                        this.pdfView.activateRightPageInDoublePageView();
                    }
                }
                this.lastAnnotationTapTime = cct;
            } else {
                tapenable=false;
                LogUtil.d("SKIP!!");
            }
            // The key is stored even for skipped taps, while the time is stored only for accepted
            // ones.
            this.lastTappedAreaKey = tappedKey;
            
            if (tapenable) {
                AnnotationEvent ae = new AnnotationEvent();
                ae.current = tapped;
                this.annotationService.fireAnnotationTapped(ae, e);
                handled = true;
            }
        } else {
            // Tapping empty space clears an annotation selection and counts as handled, so no
            // single-tap event follows.
            if (this.annotationService.isSelected()) {
                this.annotationService.deselect();
                handled = true;
            } else {
                handled = false;
            }
        }

        return handled;
    }

	public void activateHScrollLock() {
		hScrollLock = true;
		this.pdfView.onScrollLockChanged();
	}

	public void activateVScrollLock() {
		vScrollLock = true;
		this.pdfView.onScrollLockChanged();
	}

	/**
	 * Clearing the locks also leaves column-fit mode, re-rendering only if it was active.
	 */
	public void deactivateScrollLock() {
		hScrollLock = false;
		vScrollLock = false;
		if(this.textSelectionService.isColumnFitActivated()) {
			this.textSelectionService.deactivateColumnFit();
			this.renderedPDF.requestRendering();
		}

		this.pdfView.onScrollLockChanged();
	}

	public boolean getHScrollLock() {
		return hScrollLock;
	}
	
	public InteractionScrollListener getScrollListener() {
		return scrollListener;
	}
	
	public boolean getVScrollLock() {
		return vScrollLock;
	}

	/**
	 * Returns true while any prohibitor exists and the time since the last prohibit call is below
	 * prohibitTimeout, or below the default when that is 0. Once the time runs out, every
	 * prohibitor is cleared together. For example, after prohibit(x, 2000) at t=0, the result is
	 * true at 1500, and at 2100 it is false and the list is emptied.
	 */
	public boolean isProhibited() {
		boolean bool = false;
		if(AssignChecker.isAssigned(this.prohibitors)) {
			bool = (System.currentTimeMillis() - this.prohibitStartTime) < (this.prohibitTimeout > 0 ? this.prohibitTimeout : LibConfiguration.PROHIBIT_USER_INTERACTION_TIMEOUT);
		} else {
			bool = false;
		}
		
		if(!bool && AssignChecker.isAssigned(this.prohibitors)) {
			synchronized (this.prohibitors) {
				this.prohibitTimeout = 0;
				this.prohibitors.clear();
			}
		}
		
		return bool; 
	}
	
	public boolean isUseDragListener() {
		return this.dragListener != null;
	}

	/**
	 * Any finger-down stops running animations, such as fling movement, so the page stays under
	 * the finger.
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		animationService.cancelAllAnimation();
		return true;
	}
	
	/**
	 * Every path returns true, so flings are always consumed here.
	 */
	@Override
	public boolean onFling(MotionEvent start, MotionEvent finish, float velocityX, float velocityY) {
		// prevent multipointer fling
		if(this.interactionState.pointerCountMaxInEvent > 1)
			return true;
		
		if(this.zoomService.isActivated())
			return true;

		if (this.pageCurlingService.isActivated()) {
			return true;
		}

		if(this.textSelectionService.isColumnFitActivated()) {
			// Requires horizontal speed above four times the vertical speed. For example, vx=1000
			// and vy=200 gives 1000 > 800, so a rightward fling goes to the previous column.
			if (hScrollLock && (Math.abs(velocityX) > Math.abs(velocityY) * 4)) {
				if (velocityX > 0) {
					this.textSelectionService.previousColumn();
				} else {
					this.textSelectionService.nextColumn();
				}
				return true;
			}
		}
		
		// In ebook mode, flings only flip pages, and only with the default framework, both paging
		// flags, no text or area selection, a mostly horizontal direction, and speed above
		// PAGE_FOLDING_ACTIVATE_TOLERANCE.
		if(this.renderedPDF.isEbookMode()) {
			if(!LibConfiguration.USE_EBOOK_DEFAULT_FRAMEWORK)
				return true;
		
			if(LibConfiguration.EBOOK_MODE_PAGING_WITH_FLING && LibConfiguration.NOSCROLL_MODE_PAGING_WITH_FLING && !this.textSelectionService.hasSelection() && !this.pdfView.isAreaSelectionExists()) {
	            if (Math.abs(velocityX) > Math.abs(velocityY) && Math.abs(velocityX) > LibConfiguration.PAGE_FOLDING_ACTIVATE_TOLERANCE) {
	                // A rightward fling means next page for right-to-left books and previous page
	                // otherwise. The leftward branch mirrors this. A previous-page move is skipped
	                // on the first pages of a double-page spread with no cover, where there is
	                // nothing before.
	                if (velocityX > 0) {
                        if (this.pdf.isBookReadDirectionR2L()) {
                            this.pdfView.nextPage();
                            return  true;
                        }

	                    boolean endFold = this.pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_VIEWING() && !this.pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_COVER_EXISTS() && this.pdfView.getPage() <3 ;
	                    if (endFold) {
	                        return true;
                        }
	                } else {
                        if (!this.pdf.isBookReadDirectionR2L()) {
                            this.pdfView.nextPage();
                            return  true;
                        }

                        boolean endFold = this.pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_VIEWING() && !this.pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_COVER_EXISTS() && this.pdfView.getPage() <3 ;
                        if (endFold) {
                            return true;
                        }
	                }
                    this.pdfView.prevPage();
	            }
                        
            }
			
			return true;
		} else {
			// In scroll type 1 at basic zoom, flings flip pages instead of moving the page,
			// needing a 2x dominant axis. Up means next page. A horizontal flip follows reading
			// direction.
			if(this.renderedPDF.isInnerOfBasicZoom() && this.pdf.getMultiplConfigurationService().get_CONTINUOUS_SCROLL_TYPE() == 1) {
				if(LibConfiguration.NOSCROLL_MODE_PAGING_WITH_FLING) {
					if(Math.abs(velocityY) > Math.abs(velocityX) * 2) {
						if(velocityY < 0) {
							this.pdfView.nextPage();
						} else {
							boolean endFold = this.pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_VIEWING() && !LibConfiguration.DOUBLE_PAGE_COVER_EXISTS && this.pdfView.getPage() < 3;
							if (endFold) {
								return true;
							}
							this.pdfView.prevPage();
						}
					} else {
						if(Math.abs(velocityX) > Math.abs(velocityY) * 2) {
							if(velocityX < 0) {
								if(!this.pdf.isBookReadDirectionR2L()) {
									this.pdfView.nextPage();
								} else {
									this.pdfView.prevPage();
								}
							} else {
								if(this.pdf.isBookReadDirectionR2L()) {
									this.pdfView.nextPage();
								} else {
									this.pdfView.prevPage();
								}
							}
						}
					}
				}
				
				return true;
			}
			
			// At basic zoom without seamless scrolling there is nothing to move, so the fling is
			// ignored.
			if(this.renderedPDF.isInnerOfBasicZoom() && !this.pdf.getMultiplConfigurationService().get_CONTINUOUS_SCROLL_SEAMLESS())
				return true;

			// A locked or edge-aligned axis contributes no velocity, and no movement starts if
			// both are zero.
			if(this.hScrollLock || this.isAlignedToPdfEdge(true))
				velocityX = 0;
			
			if(this.vScrollLock || this.isAlignedToPdfEdge(false))
				velocityY = 0;
			
			if(velocityX != 0 || velocityY != 0)
				this.animationService.startMove(velocityX, velocityY);
		}

		return true;
	}

	/**
	 * Runs only if the finger stayed within 20 px of where it landed, no drag listener is set and
	 * no page curl is active. It tries, in order: long press on the selected annotation, then text
	 * selection, then image selection, then pdfView's own handler. It fires a long-press event
	 * unless text was selected.
	 */
	@Override
	public void onLongPress(MotionEvent e) {
		InteractionState s = this.pdfView.getInteractionState();
		if (DrawUtil.distance(s.fx1, s.fy1, s.x1, s.y1) > 20.0f) {
			return;
		}
		
		if(this.dragListener != null)
			return;

		if (this.pageCurlingService.isActivated()) {
			return;
		}

		this.longPressTime = System.currentTimeMillis();

		// In seamless continuous mode, a press outside the current page's bounds first makes the
		// page under the finger current.
		if (this.pdf.getMultiplConfigurationService().get_CONTINUOUS_SCROLL_SEAMLESS() && !this.renderedPDF.getBounds().contains(e.getX(), e.getY())) {
			this.pdfView.activatePageAt(e, null, true);
		}

		if (this.pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_VIEWING()) {
			this.pdfView.checkAndActivateCurrentPageInDoublePageView(e.getX());
		}

		boolean printOrShare = false;
		MotionEvent offsetMotionEvent;

		// A copy shifted left by half the width gives right-page coordinates. The raw event is
		// kept for listeners when LONGPRESS_WITH_RAW_EVENT is set.
		if (this.pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_VIEWING() && !this.pdf.isLeftInDoublePageView()) {
			offsetMotionEvent = MotionEvent.obtain(e);
            offsetMotionEvent.offsetLocation(-this.renderedPDF.width() * 0.5f, 0);
		} else {
			offsetMotionEvent = e;
		}
		if (LibConfiguration.LONGPRESSABLE_FROM_SELECTED_ANNOTATION) {
			if (this.annotationService.isSelected() && this.annotationService.getSelected().hitTest(this.renderedPDF.getZoom(), this.renderedPDF.rsX2pdfX(offsetMotionEvent.getX()), this.renderedPDF.rsY2pdfY(offsetMotionEvent.getY()))) {
				PDFViewEvent pvt = new PDFViewEvent();
				pvt.page = this.pdf.getPage();
				pvt.zoom = this.pdf.getZoom();
				
				if(LibConfiguration.LONGPRESS_WITH_RAW_EVENT) 
					pvt.motionEvent = e;
				else
					pvt.motionEvent = offsetMotionEvent;
				
				this.pdfView.fireLongPress(pvt);
				printOrShare = true;
			}
		}

		if (!printOrShare) {

			// With LONGPRESSABLE_FROM_SELECTED_ANNOTATION off, a press on the selected annotation
			// makes this true, so nothing below runs and no long-press event is fired.
			boolean textSelected = (this.annotationService.isSelected() && this.annotationService.getSelected().hitTest(this.renderedPDF.getZoom(), this.renderedPDF.rsX2pdfX(offsetMotionEvent.getX()), this.renderedPDF.rsY2pdfY(offsetMotionEvent.getY())));

			if (!textSelected && LibConfiguration.USE_TEXTSELECTION) {
				// Text selection takes coordinates relative to the rendered page origin.
				textSelected = this.textSelectionService.selectTextAt(offsetMotionEvent.getX() - this.renderedPDF.getX(), offsetMotionEvent.getY() - this.renderedPDF.getY());
				if (textSelected) {
					this.renderedPDF.requestRendering();
				}
			}

			Image im = null;
			if (!textSelected) {
				if (LibConfiguration.USE_IMAGESELECTION) {
					im = this.imageSelectionService.getImage(this.pdf.getPage(), this.pdf.getZoom(),
							this.renderedPDF.rsX2pdfX(offsetMotionEvent.getX()), this.renderedPDF.rsY2pdfY(offsetMotionEvent.getY()));
				}

				if (im != null) {
					this.imageSelectionService.select(im);
				} else if (this.renderedPDF.getBounds().contains(offsetMotionEvent.getX(), offsetMotionEvent.getY())) {
					this.pdfView.handleLongPressAt(offsetMotionEvent.getX(), offsetMotionEvent.getY());
				}
			}

			if (!textSelected) {
				PDFViewEvent lpe = new PDFViewEvent();
				lpe.page = this.pdf.getPage();
				lpe.zoom = this.pdf.getZoom();
				
				if(LibConfiguration.LONGPRESS_WITH_RAW_EVENT) 
					lpe.motionEvent = e;
				else
					lpe.motionEvent = offsetMotionEvent;
				
				this.pdfView.fireLongPress(lpe);
			}

		}
	}

	/**
	 * Returns true only in PDF mode with left-top alignment when the page size nearly equals the
	 * surface on that axis. The tolerance is 5 px horizontally, or half the scrollbar width,
	 * converted from dip, vertically. Such an axis is then neither scrolled nor flung.
	 */
	private boolean isAlignedToPdfEdge(boolean ishorizontal) {
		if (!(LibConfiguration.USE_IN_PDF_LEFT_TOP_ALIGN && this.pdfView.isInPDF())) {
			return false;
		}
		if (ishorizontal) {
			if (Math.abs(this.renderedPDF.width() - this.renderedSurface.width) <= 5) {
				return true;
			}
		} else {
			if (Math.abs(this.renderedPDF.height() - this.renderedSurface.height) <= (SystemUtil.dipToPixel(this.pdfView.getContext(), LibConfiguration.DEFAULT_SCROLLBAR_WIDTH_DIP) / 2)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * 커서 드래그, 페이지 이동, 페이지 접기 시작, 핀치 줌 시작을 처리한다.
	 */
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, final float distanceX, final float distanceY) {
		// A NullPointerException in the body is logged. Bounds adjustment and rendering are then
		// skipped, but the scroll still reports handled.
		try {
		if (e2.getPointerCount() == 1 && !this.zoomService.isActivated()) {

			// The finger's surface position is made page-relative, shifted for a right-hand page,
			// and adjusted by cursorPositionAdj so the grabbed cursor keeps its offset.
			if (this.interactionState.startCursorDragActivated) {
					this.textSelectionService.moveStartCursor( 
							((this.pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_VIEWING() && !this.pdf.isLeftInDoublePageView(this.pdf.getPage())) ? e2.getX(0) - this.renderedPDF.width() * 0.5f : e2.getX(0))
								- this.renderedPDF.getX() + this.interactionState.cursorPositionAdj.x,
							e2.getY(0) - this.renderedPDF.getY() + this.interactionState.cursorPositionAdj.y);
			} else if (this.interactionState.endCursorDragActivated) {
					this.textSelectionService.moveEndCursor( 
							((this.pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_VIEWING() && !this.pdf.isLeftInDoublePageView(this.pdf.getPage())) ? e2.getX(0) - this.renderedPDF.width() * 0.5f : e2.getX(0))
								- this.renderedPDF.getX() + this.interactionState.cursorPositionAdj.x,
							e2.getY(0) - this.renderedPDF.getY() + this.interactionState.cursorPositionAdj.y);
			} else if (!this.renderedPDF.isEbookMode()) {

				// Panning uses the change since px1 rather than distanceX. For example, px1=100
				// and x=130 moves the page 30 px right. Scroll type 3 always pans horizontally,
				// and type 2 always pans vertically.
				if ((!this.renderedPDF.innerWidthForSurface()) && !this.isAlignedToPdfEdge(true) || this.pdf.getMultiplConfigurationService().get_CONTINUOUS_SCROLL_TYPE() == 3) {
					if(!hScrollLock) {
						this.renderedPDF.setX(this.renderedPDF.getX() + (e2.getX(0) - this.interactionState.px1));
					}
				}

				if ((!this.renderedPDF.innerHeightForSurface()) && !this.isAlignedToPdfEdge(false) || this.pdf.getMultiplConfigurationService().get_CONTINUOUS_SCROLL_TYPE() == 2) {
					if(!this.vScrollLock) {
						float pdy = e2.getY(0) - this.interactionState.py1;

						float ny = this.renderedPDF.getY() + pdy;
						// With overscroll blocking, the first page cannot be pulled below the top
						// and the last page cannot be pushed above the bottom. For example, on the
						// first page with getY=-10 and pdy=+25, ny would be 15, so it is clamped
						// to 0. If getY were already 5, it would stay 5.
						if(this.renderedPDF.getMultiplConfigurationService().get_CONTINUOUS_SCROLL_SEAMLESS() && this.renderedPDF.getMultiplConfigurationService().get_CONTINUOUS_SCROLL_SEAMLESS_BLOCK_PAGE_OVERSCROL_WITH_CASE_VERTICAL()) {
							this.scrollSatrt();
							
							if(ny > 0&&this.renderedPDF.isFirstPage()&&(pdy>0)){
								if(this.renderedPDF.getY()<0){
									ny=0;
								}else{
									ny=this.renderedPDF.getY();
								}
							}else if((ny+this.renderedPDF.height()<this.renderedSurface.height)&&this.renderedPDF.isLastPage()&&(pdy<0)){
								if(this.renderedPDF.getY()+this.renderedPDF.height()>this.renderedSurface.height){
									ny=this.renderedSurface.height-this.renderedPDF.height();
								}else{
									ny=this.renderedPDF.getY();
								}
							}
						}
						this.renderedPDF.setY( ny);
					}
				}
			} else {

				if (LibConfiguration.USE_EBOOK_DEFAULT_FRAMEWORK) {
					if (LibConfiguration.EBOOK_MODE_PAGE_FOLDING_WITH_USER_INTERACTION && LibConfiguration.NOSCROLL_MODE_PAGING_WITH_FLING && !this.pageCurlingService.isActivated() && !this.zoomService.isActivated()) {
						boolean canActivateForFolding = false;
						
						final float currentX = e2.getX();
						final float currentY = e2.getY();
						if(this.renderedPDF.isEbookMode()) {
							if(LibConfiguration.EBOOK_MODE_FULLPAGE_INTERACTION) {
								canActivateForFolding = true;
							} else {
								boolean leftCornerOrRight = false;
								// Tests the bottom-left corner region, sized as a fraction
								// PAGE_FOLDING_ACTIVATE_AREA_PERCENT of the page on each axis, and
								// then the bottom-right one. A single left-to-right page folds
								// from the right corner only, a right-to-left page from the left
								// corner only, and a double-page spread from either.
								canActivateForFolding = currentX - this.renderedPDF.getX() < this.renderedPDF.width() * LibConfiguration.PAGE_FOLDING_ACTIVATE_AREA_PERCENT
										&& this.renderedPDF.getY() + this.renderedPDF.height() - currentY < this.renderedPDF.height() * LibConfiguration.PAGE_FOLDING_ACTIVATE_AREA_PERCENT;
								if(canActivateForFolding){
									leftCornerOrRight=true;
								}

								canActivateForFolding = this.renderedPDF.getX() + this.renderedPDF.width() - currentX < this.renderedPDF.width() * LibConfiguration.PAGE_FOLDING_ACTIVATE_AREA_PERCENT && this.renderedPDF.getY() + this.renderedPDF.height() - currentY < this.renderedPDF.height() * LibConfiguration.PAGE_FOLDING_ACTIVATE_AREA_PERCENT;
								if(!this.pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_VIEWING()){
									if(this.pdf.isBookReadDirectionR2L()){
										canActivateForFolding=leftCornerOrRight;
									}
								}else{
									canActivateForFolding |= leftCornerOrRight;
								}
							}
						}

						if (canActivateForFolding) {
							// The side is chosen from where the finger is now relative to the
							// page's midline, and mirrored for right-to-left books.
							boolean isRight = this.renderedPDF.rsX2pdfX(this.interactionState.x1) > this.renderedPDF.width() / 2;
							if(this.pdf.isBookReadDirectionR2L()){
								isRight=!isRight;
							}
							// 접는 방향으로 드래그한 경우에만 접기를 시작한다
							boolean foldDirection;
							// A fold starts only when the drag goes toward the spine. For example,
							// on a right corner in a left-to-right book, the drag must move left
							// or stay level.
							if (isRight) {
								if(!this.pdf.isBookReadDirectionR2L()) {
									foldDirection = !(e2.getX() > e1.getX());
								}else{
									foldDirection = !(e2.getX() < e1.getX());
								}
							} else {
								if(!this.pdf.isBookReadDirectionR2L()){
									foldDirection = !(e2.getX() < e1.getX());
								}else{
									foldDirection = !(e2.getX() > e1.getX());
								}
							}

							// The target is one page away, or two in double-page view, forward for
							// the right side and back for the left. resolveFoldingTargetPage may
							// adjust it, and it must be a valid page.
							if (foldDirection) {
								int targetPage = this.pdf.getPage();
								int diff=1;
								if(this.pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_VIEWING()){
									diff=2;
								}
								if(!isRight){
									diff=diff*-1;
								}
								targetPage+=diff;

								targetPage = this.renderedPDF.resolveFoldingTargetPage(this.pdf.getPage(), targetPage);

								if (this.pdf.isValidPage(targetPage)) {
									float dx = 0;
									float dy=0;
									// For a left-side fold of a single page, the start point is
									// shifted a full page width. dy is the finger's height above
									// the page bottom. A null start point is passed when both are
									// zero.
									if (!(isRight || this.pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_VIEWING())) {
										dx = (this.renderedPDF.width())*(this.pdf.isBookReadDirectionR2L()?1:-1);
									}
									dy = this.renderedPDF.bottom() - e2.getY();
									
									this.pdfView.prepareFoldingPage(targetPage);
									this.pageCurlingService.activate(isRight, !(dx == 0 && dy == 0) ? new PointF(dx, dy) : null);
								}
							}
						}
					}
				}
			}
		} else {
			// Pinch zoom starts only when both fingers' first positions were recorded, which the
			// Float.MIN_VALUE markers show, and no curl or zoom is already active.
			if (e2.getPointerCount() == 2) {
				if (interactionState.fx1 != Float.MIN_VALUE && interactionState.fy1 != Float.MIN_VALUE && interactionState.fx2 != Float.MIN_VALUE && interactionState.fy2 != Float.MIN_VALUE) {
					if (!this.pageCurlingService.isActivated() && !this.zoomService.isActivated()) {
						if (this.pdf.getMultiplConfigurationService().get_PINCH_TO_ZOOM()) {
							this.zoomService.activate(1);
						}
					}
				}
			}

		}

		// Each flag lets the page be centred or clamped on an axis where it fits the surface, or
		// where the scroll type forces movement on that axis.
		this.renderedPDF.adjustMoveForBounds(this.renderedSurface.width >= this.renderedPDF.width() || this.pdf.getMultiplConfigurationService().get_CONTINUOUS_SCROLL_TYPE() == 3,
				this.renderedSurface.height >= this.renderedPDF.height() || this.pdf.getMultiplConfigurationService().get_CONTINUOUS_SCROLL_TYPE() == 2);
		
		this.renderedPDF.requestRendering();
		} catch (NullPointerException e) {
			LogUtil.e(e);
		}
	
		return true;
	}

	/**
	 * Decides what a steady press will drag, in priority order: the selected scrap for export, a
	 * transform handle of the selected annotation, the end or start text cursor, or an edu-PDF
	 * quiz draggable. The last installs a temporary drag listener. The first match wins.
	 */
	@Override
	public void onShowPress(MotionEvent e) {
		if(this.pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_VIEWING()) {
			if(!this.pdf.isLeftInDoublePageView(this.pdf.getPage())) {
				e = MotionEvent.obtain(e);
				e.offsetLocation(- this.renderedPDF.width() * 0.5f, 0);	
			}
		}

		LogUtil.d("## onShowPressDetected");
		
		long now = System.currentTimeMillis();
		
		boolean selectedAndTransformed = false;
		
		
		if (LibConfiguration.USE_SCRAP) {
			if(this.scrapService.isSelected() && this.scrapService.getSelected().hitTest(this.pdf.getZoom(), this.renderedPDF.rsX2pdfX(e.getX()), this.renderedPDF.rsY2pdfY(e.getY()))) {
				this.scrapService.dragExportSelectedScrap(e);
				selectedAndTransformed = true;
			}
		}

		
		LogUtil.d("## %b, %d, %d - %d", selectedAndTransformed, now - this.interactionState.downStart, now, this.interactionState.downStart);
		if(!selectedAndTransformed) {
			// selected annotation transform
			
			if(now - this.interactionState.downStart > 0) {
				// In edu PDFs, pressing an undropped sticker that is not a toggle layer selects it
				// first, so the transform handle test below can pick it up.
				if (this.pdf.isEdupdf()) {
					if (this.pdf.isEdupdf()) {
						List<Annotation> annotations = this.annotationService.getAnnotationsFromCached(this.pdfView.getPage());
						if(!AssignChecker.isEmpty(annotations)) {
							List<Annotation> validlist = new ArrayList<Annotation>();
							for (Annotation at : annotations) {
								if (at instanceof StickerAnnotation && !((StickerAnnotation) at).isQuizDropComplete() && !at.isQuizToggleLayer()) {
									validlist.add(at);
								}
							}
							Annotation ta = this.hitAnnotation(validlist, e.getX(), e.getY());
							if(ta != null) {
								this.annotationService.select(ta);
							}
						}
					}
				}

				
				
				// The transform service receives this and pdfView. Line annotations use their own
				// endpoint-aware service.
				Annotation.TransformingType tt = this.findTransformType(e);
				if(tt != null) {
					Annotation at = this.annotationService.getSelected();
					if(at instanceof LineAnnotation) {
						new LineAnnotationTransformService(this.pdfView, this, (LineAnnotation)at, tt).activate();
					} else {
						new AnnotationTransformService(this.pdfView, this, at, tt).activate();
					}
					
					// When the selected annotation asks for immediate drawing and all three checks
					// pass, the page is swap-rendered at the current zoom.
					if (at.isForceDirectImmediateDrawOnSelected() && at.isBitmapLookupTimePredraw() && at.tempForceProhibitBitmapLookupTimePredraw()) {
						this.renderedPDF.swapRenderPage(this.pdf.getPage(), this.pdf.getZoom(), false);
					}
					
					selectedAndTransformed = true;
				}
			}
		}
		

		// The end cursor is checked before the start cursor, so where their touch areas overlap
		// the end cursor is grabbed.
		if(!selectedAndTransformed && this.textSelectionService.hasSelection()) {
			this.interactionState.cursorPositionAdj = this.endCursorOffset(e.getX(), e.getY());

			if (this.interactionState.cursorPositionAdj != null) {
				selectedAndTransformed = true;
				LogUtil.d("## END CURSOR ACTIVATED");
				this.interactionState.startCursorDragActivated = false;
				this.interactionState.endCursorDragActivated = true;
			} else {
				this.interactionState.cursorPositionAdj = this.startCursorOffset(e.getX(), e.getY());

				if (this.interactionState.cursorPositionAdj != null) {
					selectedAndTransformed = true;
					LogUtil.d("## START CURSOR ACTIVATED");
					this.interactionState.startCursorDragActivated = true;
					this.interactionState.endCursorDragActivated = false;
				}
			}
		}
		
		
		if(!selectedAndTransformed && this.dragListener == null && this.pdf.isEdupdf()) {
			QuizService qs = this.pdf.getQuizService();
			List<Annotation> annotations = qs.getDragables(this.pdf.getPage());
			if(AssignChecker.isAssigned(annotations)) {
				Annotation ta = this.hitAnnotation(annotations, e.getX(), e.getY());
				if(ta != null) {
					qs.dragStart(ta);
					// This listener forwards moves and the drop to the quiz service in
					// page-relative coordinates, and removes itself on drag end. It returns false
					// so the gesture detector still sees each event.
					this.setDragListener(new InteractionDragListener() {

						@Override
						public boolean onDragStart(MotionEvent e) {
							return false;
						}

						@Override
						public boolean onDragMove(MotionEvent e) {
							qs.dragMove(renderedPDF.getZoom(), e.getX() - renderedPDF.getX(), e.getY() - renderedPDF.getY());
							return false;
						}

						@Override
						public boolean onDragEnd(MotionEvent e) {
							qs.dragEnd(renderedPDF.getZoom(), e.getX() - renderedPDF.getX(), e.getY() - renderedPDF.getY());
							setDragListener(null);
							return false;
						}
					});
				}
			}
		}
		
	}

	/**
	 * Always returns true. A second tap within 300 ms of the last is treated as a double tap.
	 * Otherwise the tap goes to annotations on the current page, then to the other page of a
	 * spread. An unhandled tap is resolved 300 ms later so that a following double tap can cancel
	 * it.
	 */
	@Override
	public boolean onSingleTapUp(MotionEvent _e) {

		if (this.zoomService.isActivated()) {
			return true;
		}


		// pdfView gets the first chance to consume the tap.
		if (this.pdfView.interceptSingleTap(_e)) {
			return true;
		}

		this.longPressTime = System.currentTimeMillis();

		if (this.pdf.getMultiplConfigurationService().get_CONTINUOUS_SCROLL_SEAMLESS() && !this.renderedPDF.getBounds().contains(_e.getX(), _e.getY())) {
			this.pdfView.activatePageAt(_e, null, true);
		}

		this.interactionState.singleTapUpDetected = true;

		if (this.pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_VIEWING()) {
			this.pdfView.checkAndActivateCurrentPageInDoublePageView(_e.getX());
		}

		if (LibConfiguration.ENABLE_USERACTION_DOUBLETAP && System.currentTimeMillis() - this.lastTapTime < 300) {
			// Setting -1 both cancels the first tap's pending single-tap runnable and prevents a
			// third quick tap from counting as another double tap.
			this.lastTapTime = -1;

			// The double-tap action is chosen as follows: a double-page spread with column fit
			// returns to single-page view; no column fit zooms in at the tap; otherwise column fit
			// moves to another column, refits around the tap, or starts at the tap.
			if (this.pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_VIEWING() && LibConfiguration.USE_COLUMNFIT) {
				this.pdfView.setDoublePageViewing(false);
			} else if (!LibConfiguration.USE_COLUMNFIT) {
				this.zoomService.zoomInAt(_e.getX(), _e.getY());
			} else {

				final int srcPage = this.pdf.getPage();
				final float pdfX = this.renderedPDF.rsX2pdfX(_e.getX());
				final float pdfY = this.renderedPDF.rsY2pdfY(_e.getY());
				final MotionEvent e = _e;

				final InteractionService service = this;

				if (this.textSelectionService.isColumnFitActivated()) {
					TextColumn col = this.textSelectionService.findColumnAt(pdfX, pdfY);
					// Tapping a different column re-centres on it. Tapping the current column, or
					// no column, refits at the tap point on the current page.
					if (col != null && col != this.textSelectionService.getCurrentColumn()) {
						RectF area = col.getRectangleSelection().area(this.renderedPDF.getZoom());
						this.textSelectionService.activateColumnFitAt(area.centerX(), area.centerY(), new Runnable() {
							public void run() {
								PDFViewEvent pvt = new PDFViewEvent();
								pvt.page = service.pdf.getPage();
								pvt.zoom = service.pdf.getZoom();
								pvt.motionEvent = e;
								service.pdfView.fireDoubleTap(pvt);
							}
						});

					} else {
						this.textSelectionService.deactivateColumnFit();
						this.textSelectionService.activateColumnFitOnPage(srcPage, pdfX, pdfY, new Runnable() {
							public void run() {
								PDFViewEvent pvt = new PDFViewEvent();
								pvt.page = service.pdf.getPage();
								pvt.zoom = service.pdf.getZoom();
								pvt.motionEvent = e;
								service.pdfView.fireDoubleTap(pvt);
							}
						});
					}
				} else {

					this.textSelectionService.activateColumnFitAt(pdfX, pdfY, new Runnable() {
						public void run() {
							PDFViewEvent pvt = new PDFViewEvent();
							pvt.page = service.pdf.getPage();
							pvt.zoom = service.pdf.getZoom();
							pvt.motionEvent = e;
							service.pdfView.fireDoubleTap(pvt);
						}
					});
				}
			}

			// Fired at once for every double tap, in addition to any event fired by the column-fit
			// callbacks when they complete.
			PDFViewEvent pvt = new PDFViewEvent();
			pvt.page = this.pdf.getPage();
			pvt.zoom = this.pdf.getZoom();
			pvt.motionEvent = _e;
			this.pdfView.fireDoubleTap(pvt);
		} else {
			this.lastTapTime = System.currentTimeMillis();
			// The holder lets the event be replaced by a shifted copy before it is captured as the
			// final event.
			final StateObject<MotionEvent> _ev = new StateObject<MotionEvent>(null);
			_ev.value = _e;
			
			if (this.pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_VIEWING()) {
				if (!this.pdf.isLeftInDoublePageView()) {
					_ev.value = MotionEvent.obtain(_e);
					_ev.value.offsetLocation(- this.renderedPDF.width() * 0.5f, 0);	
				}
			}

			final MotionEvent event = _ev.value;
			boolean handled = false;
			if (!this.pdf.isOpened()) {
				handled = true;
			} else if (this.interactionState.pointerCountMaxInEvent > 1) {
				handled = false;
			} else {
				handled = this.handleAnnotationTap(event, this.pdf.getPage(),false);
				if(!handled && this.pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_VIEWING()) {
					MotionEvent tapE;
					// If the current page misses, the other page of the spread is tried, shifted
					// when it is the right-hand page, with isAppliedOffset so that page is
					// activated.
					int otherPage = this.pdf.getOtherPageInDoublePageView(this.pdf.getPage());
					if (!this.pdf.isLeftInDoublePageView(otherPage)) {
						tapE = MotionEvent.obtain(_e);
						tapE.offsetLocation(- this.renderedPDF.width() * 0.5f, 0);	
					} else {
						tapE = _e;
					}
					
					handled = this.handleAnnotationTap(tapE, otherPage,true);
				}
			}

			if (!handled) {
				final InteractionService service = this;

				// The delayed runnable uses the unshifted event for both the fallback and the
				// single-tap event.
				this.pdfView.postDelayed(new Runnable() {
					public void run() {
						if (service.lastTapTime == -1) {
							return;
						}

						if (!handleTapFallback(service, _e)) {
							PDFViewEvent pvt = new PDFViewEvent();
							pvt.page = service.pdf.getPage();
							pvt.zoom = service.pdf.getZoom();
							pvt.motionEvent = _e;
							service.pdfView.fireSingleTap(pvt);
						}

					}
				}, 300);
			}
		}

		return true;
	}

	/**
	 * Runs after the single-tap delay. It clears an image selection, else a text selection, else
	 * tries smart navigation zones along the surface edges. It returns true to suppress the
	 * single-tap event. A closed PDF also suppresses it, while a multi-touch gesture does not.
	 */
	private static boolean handleTapFallback(final InteractionService service, MotionEvent event) {
		
		if (!service.pdf.isOpened()) {
			return true;
		}

		if (service.interactionState.pointerCountMaxInEvent > 1) {
			return false;
		}
		
		boolean handled = false;
		if (service.imageSelectionService.isSelected()) {
			service.imageSelectionService.deselect();
			handled = true;
		}

		if (!handled) {
			if (service.textSelectionService.hasSelection()) {
				service.textSelectionService.clearSelection();
				handled = true;
			}
		}
		
		// smart interaction (nav)
		if (!handled) {
			if (LibConfiguration.USE_SMART_NAVIGATION) {
				PDFView.SmartNavDirection navDirection = null;
				// For example, with SMART_INTERACTION_RATIO 0.2 and surface height 1000, y<200
				// maps to TOP and y>800 to BOTTOM. The top and bottom zones are disabled while
				// column fit is active, leaving only the left and right zones.
				if (!service.textSelectionService.isColumnFitActivated() && event.getY() < service.renderedSurface.height * LibConfiguration.SMART_INTERACTION_RATIO) {
					navDirection = PDFView.SmartNavDirection.TOP;
				} else if (!service.textSelectionService.isColumnFitActivated() && event.getY() > service.renderedSurface.height * (1 - LibConfiguration.SMART_INTERACTION_RATIO)) {
					navDirection = PDFView.SmartNavDirection.BOTTOM;
				} else if (event.getX() < service.renderedSurface.width * LibConfiguration.SMART_INTERACTION_RATIO) {
					navDirection = PDFView.SmartNavDirection.LEFT;
				} else if (event.getX() > service.renderedSurface.width * (1 - LibConfiguration.SMART_INTERACTION_RATIO)) {
					navDirection = PDFView.SmartNavDirection.RIGHT;
				}
				
				if (navDirection != null) {
					handled = service.pdfView.smartNav(navDirection);
				}
			}
		}
        return handled;
	}

	/**
	 * Returns which transform handle of the selected annotation lies under the event, in page
	 * coordinates, or null when nothing is selected or hit.
	 */
	private Annotation.TransformingType findTransformType(MotionEvent e) {
		if(this.annotationService.isSelected()) {
		    Annotation ta = this.annotationService.getSelected();
			if(ta != null)
				return ta.hitTestTransformCursor(
					new PointF(renderedPDF.rsX2pdfX(e.getX()), renderedPDF.rsY2pdfY(e.getY())), this.renderedPDF.getZoom());
		}
		
		return null;
	}

	/**
	 * Also resets the timeout to 0, so any prohibitors that remain fall back to the default
	 * timeout.
	 */
	public void permit(Object object) {
		synchronized (this.prohibitors) {
			this.prohibitTimeout = 0;
			this.prohibitors.remove(object);
		}
	}
	
	public void prohibit(Object object) {
		this.prohibit(object, 0);
	}

	/**
	 * The start time is refreshed on every call, even for an object already listed. The timeout is
	 * set only when the object is newly added, and 0 means the default.
	 */
	public void prohibit(Object object, long timeout) {
		synchronized (this.prohibitors) {
			this.prohibitStartTime = System.currentTimeMillis();
			if (!this.prohibitors.contains(object)) {
				this.prohibitTimeout = timeout;
				this.prohibitors.add(object);
			}
		}
	}

	/**
	 * The second argument is true only in scroll type 2 when the first page's top is at or below
	 * the surface top, or when the last page's bottom is exactly at the surface bottom. For
	 * example, a last page with y=-500, height 1500 and surface 1000 gives 1000==1000, so it is
	 * true.
	 */
	public void scrollEnd() {
		scrollStarted = false;

		if (this.scrollListener != null)
			this.scrollListener.onScrollEnd(
					this.renderedPDF.getCurrentPage(), 
					(this.pdf.getMultiplConfigurationService().get_CONTINUOUS_SCROLL_TYPE() == 2 && 
								(!this.renderedPDF.isFirstPage() ? 
										(this.renderedPDF.isLastPage() && (this.renderedPDF.getY() + this.renderedPDF.height()) == this.renderedSurface.height)  
										: 
										(this.renderedPDF.getY() >= 0))));
	}

	/**
	 * Notifies the listener only on the first call after a scrollEnd.
	 */
	public void scrollSatrt() {
		if(!scrollStarted) {
			scrollStarted = true;
			if(this.scrollListener != null)
				this.scrollListener.onScrollStart(this.renderedPDF.getCurrentPage());
		}
	}
	
	public void setDragListener(InteractionDragListener listener) {
		this.dragListener = listener;
	}
	
	public void setScrollListener(InteractionScrollListener listener) {
		this.scrollListener = listener;
	}
	
	/**
	 * Works like startCursorOffset, but the touch area leans the other way, reaching a quarter of
	 * its side left and up and half right and down. For example, SIZE_PX_CURSOR 10 gives x from
	 * cursor-20 to cursor+40.
	 */
	private PointF endCursorOffset(float moveW, float moveH) {
		try {

			PointF endCurPoint = this.textSelectionService.getEndCursorPoint(this.renderedPDF.getZoom());
			endCurPoint.x = this.renderedPDF.getX() + endCurPoint.x;
			endCurPoint.y = this.renderedPDF.getY() + endCurPoint.y;

			float curSize = LibConfiguration.SIZE_PX_CURSOR * 2f;
			float touchAreaW = curSize * 4f;
			float touchAreaH = curSize * 4f;

			RectF touchArea = new RectF(endCurPoint.x - touchAreaW / 4f, endCurPoint.y - touchAreaH / 4f, endCurPoint.x + touchAreaW / 2f, endCurPoint.y + touchAreaH / 2f);

			if (touchArea.contains(moveW, moveH)) {
				return new PointF(endCurPoint.x - moveW, endCurPoint.y - moveH);
			} else {
				return null;
			}

		} catch (Exception e) {
			LogUtil.e(e);
			return null;
		}

	}

	/**
	 * Keeps the pressed look of links in step with the finger. Each call clears the tapped flag of
	 * every link, then sets it again on the link still under a single, idle finger. It reports
	 * only links whose state actually changed. Actions other than down, move and up are ignored.
	 * It returns true whenever the page has any link.
	 */
	private boolean handleLinkTap(MotionEvent e) {
		int action = e.getAction();
		boolean isTap = true;
		
		if (!LibConfiguration.USE_ANNOTATION_TAPPED_EFFECT_ADVANCED) {
			return false;
		} else if (!LibConfiguration.USE_LINK && !LibConfiguration.USE_ANNOTATION_HANDLE && !LibConfiguration.USE_FORM) {
			return false;
		}
		
		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
			
		} else if (action == MotionEvent.ACTION_UP) {
			isTap = false;
		} else {
			return false;
		}
		
		// Multi-touch, animation, zoom, curl, any selection or an open context menu all clear the
		// pressed state instead of setting it.
		if (e.getPointerCount() > 1 || animationService.isActivated() || this.zoomService.isActivated() || this.annotationService.isSelected() || this.pageCurlingService.isActivated() ||
				this.scrapService.isSelected() || this.textSelectionService.hasSelection() || this.imageSelectionService.isSelected() || this.pdfView.isContextMenuActivated() || this.pdfView.isTextSelected()) {
			isTap = false;
		}

		List<Annotation> annotations = annotationService.getAnnotationsFromCached(pdfView.getPage());
		List<Annotation> tappables = new ArrayList<Annotation>();
		List<Annotation> tappedLinks = new ArrayList<Annotation>();
		for (Annotation at : annotations) {
			if (at instanceof LinkAnnotation) {
				tappables.add(at);
				LinkAnnotation la = (LinkAnnotation) at;
				if (la.isTapped()) {
					la.setTapped(false);
					tappedLinks.add(la);
				}
			}
		}
		if (AssignChecker.isEmpty(tappables)) {
			return false;
		}

		Annotation ta = null;
		if (isTap) {
			ta = hitAnnotation(tappables, e.getX(), e.getY());
		}

		if (ta != null) {
			if (ta instanceof LinkAnnotation) {
				((LinkAnnotation) ta).setTapped(true);
			}

			// A link pressed before and still hit has not changed, so it is dropped from the list.
			// For example, a down on link A reports A. Moves that stay on A report nothing. The up
			// reports A again, now cleared.
			if (tappedLinks.contains(ta)) {
				tappedLinks.remove(ta);
			} else {
				tappedLinks.add(ta);
			}
		}

		if (AssignChecker.isAssigned(tappedLinks)) {
			AnnotationEvent ae = new AnnotationEvent();
			ae.currents = tappedLinks;
			annotationService.fireAnnotationAppearenceChanged(ae);
		}

		return true;
	}

}
