/*
 * Draws a page-turn effect for a two-page spread on an Android Canvas by folding one half of the
 * spread along a line derived from a touch point. A turn starts in one of two ways: from a finger,
 * through confirmStartActivated, or automatically, through startFoldingNext or startFoldingPrev,
 * which load the target spread on a background thread and leave an event at step 0. On each frame,
 * drawEffect computes the rectangle of the turning half and moves the event's point along its
 * easing path, or else takes the live touch from InteractionState. It then hands off to drawCurl,
 * which picks one of two mirrored geometry routines. currentEvent, touchOffset, activated and
 * alpha are shared between the loading threads and the drawing path. endFolding resets them,
 * notifies the listener and lifts the interaction prohibit set when the turn began.
 */
package udk.android.reader.view.pdf.pagecurl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import udk.android.reader.env.LibConfiguration;
import udk.android.reader.pdf.PDF;
import udk.android.reader.view.pdf.InteractionState;
import udk.android.reader.view.pdf.PDFView;
import udk.android.reader.view.pdf.RenderDataSet;
import udk.android.reader.view.pdf.RenderedPDF;
import udk.android.reader.view.pdf.RenderedSurface;
import udk.android.reader.view.pdf.Renderer;
import udk.android.util.DrawUtil;

/**
 * PDF 속지 한번에 넘기며 다음 속지 들춰보기.
 *
 */
public class DoublePageCurlingProcessor implements PageCurlingProcessor {

	/** {@link PDFView} */
	private PDFView pdfView;
	/** {@link PDF} */
	private PDF pdf;
	/** {@link RenderedPDF} */
	private RenderedPDF renderedPdf;
	/** {@link RenderedSurface} */
	private RenderedSurface renderedSurface;
	/** {@link InteractionState} */
	private InteractionState interactionState;

	/** PageCurlingEventListener */
	private PageCurlingListener listener;

	/** 들춰보기 방향-순방향여부. */
	private boolean forward;

	/** 배경 그리기용 Paint */
	private Paint backgroundPaint;
	/** 배경 경계선 그리기용 Paint */
	private Paint backgroundBorderPaint;
	/** 속지 그림자 효과용 그래디언트 Paint */
	private Paint gradientPaint;
	/** 속지 그림자 효과용 가장자리 Paint */
	@SuppressWarnings("unused")
	private Paint edgePaint;

	/** 실제 Paint 조회/설정하는 {@link PageCurlingPaintService} */
	private PageCurlingPaintService paintService;

	/** 처리 작동중 여부 */
	private boolean activated;

	/** 펼쳐보기 페인팅용 데이터 */
	private PageCurlingEvent currentEvent;

	/** 초기 터치 다운시 넘어왔던 터치포인트위치 보정용 정보. */
	private PointF touchOffset;

	/** 그래디언트 알파, 애니메이션을 위한 것으로 범위는 0~255 */
	private int alpha;

	/**
	 * @param pdfView
	 * @param forward
	 */
	public DoublePageCurlingProcessor(PDFView pdfView, boolean forward) {

		// forward is fixed for the life of the instance. It selects which half of the spread
		// drawEffect turns and, together with book direction, which routine drawCurl calls.
		this.forward = forward;

		// The full-opacity paints are cached here. Faded variants are requested from the service
		// on each frame only while alpha is below 255.
		this.paintService = PageCurlingPaintService.getInstance();
		this.backgroundPaint = paintService.getPaintForBackground();
		this.backgroundBorderPaint = paintService.getPaintForBackgroundBorder();
		this.gradientPaint = paintService.getPaintForGradiant();
		this.edgePaint = null;

		// Collaborators are read from the view once, at construction, and every later frame uses
		// these same references.
		this.pdfView = pdfView;
		this.pdf = pdfView.getPDF();
		this.renderedPdf = pdfView.getRenderedPDF();
		this.renderedSurface = pdfView.getRenderedSurface();
		this.interactionState = pdfView.getInteractionState();
	}

	/**
	 * [동작]
	 * - 속지넘김 끝냄.
	 * - 필요한 후속작업 처리.
	 */
	private void endFolding() {

		// The listener receives the event that is about to be discarded, which is null when no
		// event was created. It can still read the event's type and newPageRenderDataPrepared
		// here.
		firePageFoldingEnded(currentEvent);
		// Lifts the prohibit placed by confirmStartActivated or by the startFolding threads.
		this.pdfView.getInteractionService().permit(this);

		// activate(false) only clears the flag. Start events fire only on an inactive-to-active
		// transition, so no event is sent here.
		activate(false);
		// With currentEvent null, drawEffect goes back to following the live touch the next time
		// the processor is drawn.
		currentEvent = null;
		touchOffset = null;
	}

	/**
	 * @param canvas
	 * @param renderer
	 * @param pageWidth
	 * @param pageHeight
	 * @param rectangle
	 * @param touch
	 * @param forward
	 */
	private void drawCurl(Canvas canvas, Renderer renderer, int pageWidth, int pageHeight, RectF rectangle, PointF touch, boolean forward) {

		// A book direction of 1 is treated as right-to-left paging.
		boolean rightToLeftPaging = pdf.getBookDirection() == 1;

		// Right-to-left forward and left-to-right backward share drawCurlForward, which folds
		// about the bottom-right corner. The other two combinations share drawCurlBackward, which
		// folds about the bottom-left corner. reverseLayout carries the paging direction, so each
		// routine can choose between page-2 and page+2.
		if (rightToLeftPaging) {
			if (forward) {
				drawCurlForward(canvas, renderer, pageWidth, pageHeight, rectangle, true, touch);

			} else {
				drawCurlBackward(canvas, renderer, pageWidth, pageHeight, rectangle, true, touch);
			}

		} else {
			if (forward) {
				drawCurlBackward(canvas, renderer, pageWidth, pageHeight, rectangle, false, touch);

			} else {
				drawCurlForward(canvas, renderer, pageWidth, pageHeight, rectangle, false, touch);
			}
		}
	}

	/**
	 * @param canvas
	 * @param renderer
	 * @param pageWidth
	 * @param pageHeight
	 * @param rectangle
	 * @param reverseLayout
	 * @param touch
	 */
	private void drawCurlForward(Canvas canvas, Renderer renderer, int pageWidth, int pageHeight, RectF rectangle, boolean reverseLayout, PointF touch) {

		// 진행방향이 달라도 영역사각형은 변하지 않음.
		PointF psLeftTop = new PointF(rectangle.left, rectangle.top);
		PointF psRightTop = new PointF(rectangle.right, rectangle.top);
		PointF psLeftBottom = new PointF(rectangle.left, rectangle.bottom);
		PointF psRightBottom = new PointF(rectangle.right, rectangle.bottom);

		// 터치점과 오른쪽 아래 꼭지점의 중점을 지나는 접힘선
		PointF psHelperStart = DrawUtil.interpolate(touch, psRightBottom, 0.5f);

		// ai is the sine of the angle between the horizontal and the line from the midpoint to the
		// corner. Example: a touch 60 px left of and 80 px above the corner gives midpoint offsets
		// 30 and 40, a distance of 50, and ai = 0.8.
		double ai = (psRightBottom.y - psHelperStart.y) / DrawUtil.distance(psRightBottom, psHelperStart);
		// beta is in [-pi/2, pi/2] and is positive while the touch lies above the bottom edge. For
		// ai = 0.8, beta ≈ 0.927 rad.
		double beta = Math.asin(ai);
		// DrawUtil.RADIAN_FOR_360DEGREE - 오른쪽부터 페이지 넘기기를 위함.
		double foldAngle = DrawUtil.RADIAN_FOR_360DEGREE - (Math.PI / 2 - beta);

		// Each crossPoint intersects the fold line, which passes through psHelperStart at
		// foldAngle, with the extended line of one rectangle edge. The range tests below decide
		// which flap shape applies, because these points may lie outside the rectangle.
		PointF psCrossLeft = DrawUtil.crossPoint(psLeftTop, psLeftBottom, psHelperStart, foldAngle);
		PointF psCrossRight = DrawUtil.crossPoint(psRightTop, psRightBottom, psHelperStart, foldAngle);
		PointF psCrossUp = DrawUtil.crossPoint(psLeftTop, psRightTop, psHelperStart, foldAngle);
		PointF psCrossDown = DrawUtil.crossPoint(psLeftBottom, psRightBottom, psHelperStart, foldAngle);

		/** 접힌 속지 시작점 */
		PointF psCurlStart = touch;
		/** 접힌 속지 모양 */
		Path pathFold = null;
		/** 속지 모양 */
		Path pathClipPage = null;
		/** 속지 그림자 */
		Path pathClipPageShadow = null;

		// First case: the fold line meets the left edge within the page height, so the flap spans
		// the whole half-page width.
		if (psCrossLeft.y >= rectangle.top && psCrossLeft.y <= rectangle.bottom) {

			// The fold line enters through the left edge and crosses the right edge above the top,
			// so it leaves through the top edge and the flap is a quadrilateral.
			if (touch.y < rectangle.bottom && psCrossRight.y < rectangle.top) {

				PointF ps1 = DrawUtil.pointToLine(psLeftBottom, psCrossRight, psRightBottom);
				// psCurlStart is the bottom-right corner mirrored through ps1, that is 2·ps1 −
				// corner. Example: ps1 (100,200) and corner (150,260) give (50,140).
				psCurlStart = new PointF(ps1.x - (psRightBottom.x - ps1.x), ps1.y - (psRightBottom.y - ps1.y));

				// psCurlEnd is the fourth flap corner, derived from psCurlStart and the fold
				// segment from psCrossRight to psCrossUp.
				PointF psCurlEnd = DrawUtil.pointToLine(psCurlStart, psCrossRight, psCrossUp);

				// pathFold is the visible back of the lifted flap. pathClipPageShadow outlines the
				// region the flap has uncovered, where the page beneath shows.
				pathFold = new Path();
				pathFold.moveTo(psCurlStart.x, psCurlStart.y);
				pathFold.lineTo(psLeftBottom.x, psLeftBottom.y);
				pathFold.lineTo(psCrossUp.x, psCrossUp.y);
				pathFold.lineTo(psCurlEnd.x, psCurlEnd.y);
				pathFold.lineTo(psCurlStart.x, psCurlStart.y);

				pathClipPageShadow = new Path();
				pathClipPageShadow.moveTo(psRightBottom.x, psRightBottom.y);
				pathClipPageShadow.lineTo(psRightTop.x, psRightTop.y);
				pathClipPageShadow.lineTo(psCrossUp.x, psCrossUp.y);
				pathClipPageShadow.lineTo(psLeftBottom.x, psLeftBottom.y);
				pathClipPageShadow.lineTo(psRightBottom.x, psRightBottom.y);

				// In this routine the uncovered region and the shadow clip are one path object,
				// while drawCurlBackward builds two separate regions.
				pathClipPage = pathClipPageShadow;

			} else {
				// When the touch is at or below the bottom edge, the flap pivots at the top-left
				// corner.
				if (!(touch.y < rectangle.bottom)) {
					// 터치 Y값이 아래 꼭지점보다 아래인 경우

					PointF ps1 = DrawUtil.pointToLine(psLeftTop, psCrossRight, psRightTop);
					PointF ps2 = new PointF(ps1.x - (psRightTop.x - ps1.x), ps1.y + (ps1.y - psRightTop.y));

					// psLeftBottom is rebound to where the line from top-left through psCrossRight
					// meets the bottom edge. The rotation and fold-line shadow below then use the
					// flap's real lower corner.
					psLeftBottom = DrawUtil.crossPoint(psLeftTop, psCrossRight, psLeftBottom, psRightBottom);

					psCurlStart = DrawUtil.pointToLine(ps2, psCrossRight, psLeftBottom);

					pathFold = new Path();
					pathFold.moveTo(psCurlStart.x, psCurlStart.y);
					pathFold.lineTo(psLeftBottom.x, psLeftBottom.y);
					pathFold.lineTo(psLeftTop.x, psLeftTop.y);
					pathFold.lineTo(ps2.x, ps2.y);
					pathFold.lineTo(psCurlStart.x, psCurlStart.y);

					pathClipPageShadow = new Path();
					pathClipPageShadow.moveTo(psRightBottom.x, psRightBottom.y);
					pathClipPageShadow.lineTo(psRightTop.x, psRightTop.y);
					pathClipPageShadow.lineTo(psLeftTop.x, psLeftTop.y);
					pathClipPageShadow.lineTo(psLeftBottom.x, psLeftBottom.y);
					pathClipPageShadow.lineTo(psRightBottom.x, psRightBottom.y);

					pathClipPage = pathClipPageShadow;

					// psCrossUp becomes the top-left corner, so the fold-line shadow drawn from
					// psLeftBottom to psCrossUp follows this flap's edge.
					psCrossUp = psLeftTop;
				}
				else {
					// 터치 Y값이 아래 꼭지점보다 위인 경우
					PointF ps1 = DrawUtil.pointToLine(psLeftBottom, psCrossRight, psRightBottom);
					// Same mirroring as above: 2·ps1 − bottom-right corner.
					psCurlStart = new PointF(ps1.x - (psRightBottom.x - ps1.x), ps1.y - (psRightBottom.y - ps1.y));

					pathFold = new Path();
					pathFold.moveTo(psCurlStart.x, psCurlStart.y);
					pathFold.lineTo(psCrossRight.x, psCrossRight.y);
					pathFold.lineTo(psLeftBottom.x, psLeftBottom.y);
					pathFold.lineTo(psCurlStart.x, psCurlStart.y);

					pathClipPageShadow = new Path();
					pathClipPageShadow.moveTo(psRightBottom.x, psRightBottom.y);
					pathClipPageShadow.lineTo(psCrossRight.x, psCrossRight.y);
					pathClipPageShadow.lineTo(psLeftBottom.x, psLeftBottom.y);
					pathClipPageShadow.lineTo(psRightBottom.x, psRightBottom.y);

					// The fold line ends on the right edge in this triangle case, so that crossing
					// becomes the upper end of the shadow segment.
					psCrossUp = psCrossRight;
					pathClipPage = pathClipPageShadow;
				}

			}
		}
		else if (psCrossRight.y >= rectangle.top && psCrossRight.y <= rectangle.bottom //
				&& psCrossDown.x >= rectangle.left && psCrossDown.x <= rectangle.right) { //

			// Second case: the fold line crosses the right and bottom edges inside the page. This
			// cuts off a triangle at the bottom-right corner whose tip is the touch point.
			pathFold = new Path();
			pathFold.moveTo(touch.x, touch.y);
			pathFold.lineTo(psCrossRight.x, psCrossRight.y);
			pathFold.lineTo(psCrossDown.x, psCrossDown.y);
			pathFold.lineTo(touch.x, touch.y);

			pathClipPageShadow = new Path();
			pathClipPageShadow.moveTo(psRightBottom.x, psRightBottom.y);
			pathClipPageShadow.lineTo(psCrossRight.x, psCrossRight.y);
			pathClipPageShadow.lineTo(psCrossDown.x, psCrossDown.y);
			pathClipPageShadow.lineTo(psRightBottom.x, psRightBottom.y);

			pathClipPage = pathClipPageShadow;

			// Later drawing treats psLeftBottom and psCrossUp as the two ends of the fold, so they
			// are rebound to the bottom and right crossings.
			psLeftBottom = psCrossDown;
			psCrossUp = psCrossRight;

		} else if (psCrossRight.y < rectangle.top && psCrossDown.x >= rectangle.left && psCrossDown.x <= rectangle.right) {

			// Third case: the fold line crosses the top and bottom edges, with the right-edge
			// crossing above the top. ps1 is the flap's fourth corner, taken from the touch and
			// the fold segment.
			PointF ps1 = DrawUtil.pointToLine(touch, psCrossRight, psCrossUp);

			pathFold = new Path();
			pathFold.moveTo(touch.x, touch.y);
			pathFold.lineTo(psCrossDown.x, psCrossDown.y);
			pathFold.lineTo(psCrossUp.x, psCrossUp.y);
			pathFold.lineTo(ps1.x, ps1.y);
			pathFold.lineTo(touch.x, touch.y);

			pathClipPageShadow = new Path();
			pathClipPageShadow.moveTo(psRightBottom.x, psRightBottom.y);
			pathClipPageShadow.lineTo(psRightTop.x, psRightTop.y);
			pathClipPageShadow.lineTo(psCrossUp.x, psCrossUp.y);
			pathClipPageShadow.lineTo(psCrossDown.x, psCrossDown.y);
			pathClipPageShadow.lineTo(psRightBottom.x, psRightBottom.y);

			pathClipPage = pathClipPageShadow;

			psLeftBottom = psCrossDown;

		} else if (psCrossRight.y > rectangle.bottom && psCrossDown.x >= rectangle.left && psCrossDown.x <= rectangle.right) {

			// The right-edge crossing lies below the bottom. The paths are built the same way as
			// in the previous case.
			PointF ps1 = DrawUtil.pointToLine(touch, psCrossRight, psCrossUp);

			pathFold = new Path();
			pathFold.moveTo(touch.x, touch.y);
			pathFold.lineTo(psCrossDown.x, psCrossDown.y);
			pathFold.lineTo(psCrossUp.x, psCrossUp.y);
			pathFold.lineTo(ps1.x, ps1.y);
			pathFold.lineTo(touch.x, touch.y);

			pathClipPageShadow = new Path();
			pathClipPageShadow.moveTo(psRightBottom.x, psRightBottom.y);
			pathClipPageShadow.lineTo(psRightTop.x, psRightTop.y);
			pathClipPageShadow.lineTo(psCrossUp.x, psCrossUp.y);
			pathClipPageShadow.lineTo(psCrossDown.x, psCrossDown.y);
			pathClipPageShadow.lineTo(psRightBottom.x, psRightBottom.y);

			pathClipPage = pathClipPageShadow;

			psLeftBottom = psCrossDown;
		}

		// If the fold line fits none of the tested cases, this frame draws nothing at all, not
		// even the uncovered page.
		if (pathFold == null || pathClipPage == null || pathClipPageShadow == null) {
			return;
		}

		// 속지 아래로 드러나는 면
		canvas.save();
		canvas.clipPath(pathClipPage); // clear outside rectangle of the page
		// After this translate, drawing at (0,0) lands on the top-left of the turning half.
		canvas.translate(rectangle.left, rectangle.top);

		// The page under the flap is page-2 for left-to-right and page+2 for right-to-left,
		// clamped to 1..pageCount. Example with 10 pages: page 6 gives 4 or 8, page 2 gives 1
		// (from 0), and page 10 gives 10 (from 12).
		int pageViewingIndex;
		if (reverseLayout == false) {
			pageViewingIndex = pdf.getPage() - 2;
			if (pageViewingIndex <= 0) {
				pageViewingIndex = 1;
			}
		} else {
			pageViewingIndex = pdf.getPage() + 2;
			if (pageViewingIndex > pdf.getPageCount()) {
				pageViewingIndex = pdf.getPageCount();
			}
		}

		// 조회
		RenderDataSet renderDataSet = renderedPdf.getBasicAsync(pageViewingIndex, false);
		// A null data set or a null bitmap falls back to plain white for this frame.
		Bitmap bitmap = null;
		if (renderDataSet != null) {
			bitmap = renderDataSet.getPartBitmap(0);
		}
		if (bitmap != null) {
			// Takes the right half of the spread bitmap (columns width/2 to width) and scales it
			// into a half-page box. Example: a 1200 px wide bitmap contributes columns 600 to
			// 1199.
			canvas.drawBitmap(bitmap, //
				new Rect(bitmap.getWidth() / 2, 0, bitmap.getWidth(), bitmap.getHeight()), // src
				new RectF(0, 0, pageWidth / 2, pageHeight), // dest, 0 left, 0 top
				null); // paint

		} else {
			canvas.drawColor(Color.WHITE);
		}

		// 양면 보기에서 짝을 이루는 페이지의 오버레이
		pageViewingIndex = pdf.isLeftInDoublePageView(pageViewingIndex) ? pdf.getOtherPageInDoublePageView(pageViewingIndex) : pageViewingIndex;
		// The overlay index is the right-hand page of the pair: a left page is swapped for its
		// partner. Indices that pdf.isValidPage rejects skip the overlay.
		if (pdf.isValidPage(pageViewingIndex)) {
			renderer.renderSinglePageOverlayStack(canvas, pageViewingIndex, renderedPdf.getZoom(), 0, 0);
		}

		// The restore drops the clip and translate before the flap's back is drawn in its own
		// rotated frame.
		canvas.restore();

		// 접힌 속지 뒷면
		canvas.save();
		canvas.clipPath(pathFold);

		float rotateAngle = (float) DrawUtil.toDegree(Math.atan2(psLeftBottom.y - psCurlStart.y, psLeftBottom.x - psCurlStart.x));

		// The frame's x axis runs from the curl start toward the flap's lower corner. Moving up by
		// the page height then places the bitmap's bottom edge on that line.
		canvas.translate(psCurlStart.x, psCurlStart.y); // 보정
		canvas.rotate(rotateAngle);
		canvas.translate(0, -rectangle.height()); // 역보정

		// The index rule is the same as above. The back of the flap shows the left half of that
		// same spread bitmap.
		if (reverseLayout == false) {
			pageViewingIndex = pdf.getPage() - 2;
			if (pageViewingIndex <= 0) {
				pageViewingIndex = 1;
			}
		} else {
			pageViewingIndex = pdf.getPage() + 2;
			if (pageViewingIndex > pdf.getPageCount()) {
				pageViewingIndex = pdf.getPageCount();
			}
		}

		// 조회
		renderDataSet = renderedPdf.getBasicAsync(pageViewingIndex, false);
		bitmap = null;
		if (renderDataSet != null) {
			bitmap = renderDataSet.getPartBitmap(0);
		}
		if (bitmap != null) {
			// Left half of the spread bitmap, columns 0 to width/2.
			canvas.drawBitmap(bitmap, //
				new Rect(0, 0, bitmap.getWidth() / 2, bitmap.getHeight()), // src
				new RectF(0, 0, pageWidth / 2, pageHeight), // dest
				null); // paint

		} else {
			canvas.drawColor(Color.WHITE);
		}

		// 양면 보기에서 짝을 이루는 페이지의 오버레이
		pageViewingIndex = pdf.isLeftInDoublePageView(pageViewingIndex) ? pageViewingIndex : pdf.getOtherPageInDoublePageView(pageViewingIndex);
		// This time the overlay uses the left-hand page of the pair, matching the left half just
		// drawn.
		if (pdf.isValidPage(pageViewingIndex)) {
			renderer.renderSinglePageOverlayStack(canvas, pageViewingIndex, renderedPdf.getZoom(), 0, 0);
		}

		canvas.restore();

		// 접힘선 그림자
		canvas.save();
		// The fold-line shadow is clipped to the uncovered region, so it falls on the page beneath
		// beside the fold.
		canvas.clipPath(pathClipPageShadow);

		// dx, dy and length describe the fold segment from psLeftBottom to psCrossUp. After the
		// rotate and translate below, the x axis lies along that segment. Example: from (100,500)
		// to (100,300) gives an angle of −90° and a length of 200.
		float dx = psCrossUp.x - psLeftBottom.x;
		float dy = psCrossUp.y - psLeftBottom.y;
		float length = DrawUtil.distance(psLeftBottom, psCrossUp);
		rotateAngle = (float) DrawUtil.toDegree(Math.atan2(dy, dx));

		canvas.rotate(rotateAngle, psLeftBottom.x, psLeftBottom.y);
		canvas.translate(psLeftBottom.x, psLeftBottom.y); // 보정

		int gradiantAlpha = alpha;
		// A band 40 px deep holds the gradient; it extends 20 px past each end of the fold. An
		// alpha below 255 requests a faded paint, while 255 reuses the cached one.
		canvas.drawRect(-20, 0, length + 20, 40, gradiantAlpha < 255 ? paintService.getPaintForGradiant(gradiantAlpha) : gradientPaint);

		// In magazine layout a line is drawn along the fold. Otherwise the flap outline is stroked
		// at the end instead.
		if (LibConfiguration.EBOOK_MODE_MAGAZINE_LAYOUT) {
			// 접힘선
			int backgroundBorderAlpha = alpha;
			canvas.drawLine(0, 0, length, 0, backgroundBorderAlpha < 255 ? paintService.getPaintForBackgroundBorder(backgroundBorderAlpha) : backgroundBorderPaint);
		}

		canvas.restore();

		// folding page - fold curve
		canvas.save();
		// The same band is mirrored with scale(1,-1), so the gradient falls on the flap side of
		// the fold as well.
		canvas.clipPath(pathFold);

		canvas.rotate(rotateAngle, psLeftBottom.x, psLeftBottom.y);
		canvas.translate(psLeftBottom.x, psLeftBottom.y); // 보정
		canvas.scale(1, -1);

		int gradiantRevertAlpha = alpha;
		canvas.drawRect(-20, 0, length + 20, 40, gradiantRevertAlpha < 255 ? paintService.getPaintForGradiant(gradiantRevertAlpha) : gradientPaint);

		if (LibConfiguration.EBOOK_MODE_MAGAZINE_LAYOUT) {
			// 접힘선
			int backgroundBorderRevertAlpha = alpha;
			canvas.drawLine(0, 0, length, 0, backgroundBorderRevertAlpha < 255 ? paintService.getPaintForBackgroundBorder(backgroundBorderRevertAlpha) : backgroundBorderPaint);
		}
		canvas.restore();

		if (!LibConfiguration.EBOOK_MODE_MAGAZINE_LAYOUT) {
			// 접힌 속지 테두리
			canvas.drawPath(pathFold, backgroundBorderPaint);
		}
	}

	/**
	 * @param canvas
	 * @param renderer
	 * @param pageWidth
	 * @param pageHeight
	 * @param rectangle
	 * @param reverseLayout
	 * @param touch
	 */
	private void drawCurlBackward(Canvas canvas, Renderer renderer, int pageWidth, int pageHeight, RectF rectangle, boolean reverseLayout, PointF touch) {

		// 진행방향이 달라도 영역사각형은 변하지 않음.
		PointF psLeftTop = new PointF(rectangle.left, rectangle.top);
		PointF psRightTop = new PointF(rectangle.right, rectangle.top);
		PointF psLeftBottom = new PointF(rectangle.left, rectangle.bottom);
		PointF psRightBottom = new PointF(rectangle.right, rectangle.bottom);

		// 터치점과 왼쪽 아래 꼭지점의 중점을 지나는 접힘선
		PointF psHelperStart = DrawUtil.interpolate(touch, psLeftBottom, 0.5f);

		// This routine mirrors drawCurlForward about the bottom-left corner. ai is again the sine
		// of the midpoint-to-corner line against the horizontal.
		double ai = (psLeftBottom.y - psHelperStart.y) / DrawUtil.distance(psLeftBottom, psHelperStart);
		double beta = Math.asin(ai);
		// This angle is drawCurlForward's angle negated, modulo a full turn, so the fold tilts the
		// opposite way. Example: ai = 0.8 gives foldAngle ≈ 0.644 rad.
		double foldAngle = Math.PI / 2 - beta;

		PointF psCrossLeft = DrawUtil.crossPoint(psLeftTop, psLeftBottom, psHelperStart, foldAngle);
		PointF psCrossRight = DrawUtil.crossPoint(psRightTop, psRightBottom, psHelperStart, foldAngle);
		PointF psCrossUp = DrawUtil.crossPoint(psLeftTop, psRightTop, psHelperStart, foldAngle);
		PointF psCrossDown = DrawUtil.crossPoint(psLeftBottom, psRightBottom, psHelperStart, foldAngle);

		/** 접힌 속지 시작점 */
		PointF psCurlStart = touch;
		/** 접힌 속지 모양 */
		Path pathFold = null;
		/** 속지 모양 */
		Path pathClipPage = null;
		/** 속지 그림자 */
		Path pathClipPageShadow = null;

		// First case: the fold line meets the right edge within the page height.
		if (psCrossRight.y >= rectangle.top && psCrossRight.y <= rectangle.bottom) {

			// The fold line crosses the left edge above the top, so it leaves through the top
			// edge.
			if (touch.y < rectangle.bottom && psCrossLeft.y < rectangle.top) {

				PointF ps1 = DrawUtil.pointToLine(psRightBottom, psCrossLeft, psLeftBottom);
				// psCurlStart is the bottom-left corner mirrored through ps1, that is 2·ps1 −
				// corner on both axes.
				psCurlStart = new PointF(ps1.x + (ps1.x - psLeftBottom.x), ps1.y - (psLeftBottom.y - ps1.y));

				PointF psCurlEnd = DrawUtil.pointToLine(psCurlStart, psCrossLeft, psCrossUp);

				pathFold = new Path();
				pathFold.moveTo(psCurlStart.x, psCurlStart.y);
				pathFold.lineTo(psRightBottom.x, psRightBottom.y);
				pathFold.lineTo(psCrossUp.x, psCrossUp.y);
				pathFold.lineTo(psCurlEnd.x, psCurlEnd.y);
				pathFold.lineTo(psCurlStart.x, psCurlStart.y);

				// Here pathClipPage is the region uncovered around the lifted bottom-left corner,
				// which shows the target spread. pathClipPageShadow is the part of the turning
				// page still lying flat, which shows the current page.
				pathClipPage = new Path();
				pathClipPage.moveTo(psLeftBottom.x, psLeftBottom.y);
				pathClipPage.lineTo(psLeftTop.x, psLeftTop.y);
				pathClipPage.lineTo(psCrossUp.x, psCrossUp.y);
				pathClipPage.lineTo(psRightBottom.x, psRightBottom.y);
				pathClipPage.lineTo(psLeftBottom.x, psLeftBottom.y);

				pathClipPageShadow = new Path();
				pathClipPageShadow.moveTo(psRightTop.x, psRightTop.y);
				pathClipPageShadow.lineTo(psCrossUp.x, psCrossUp.y);
				pathClipPageShadow.lineTo(psRightBottom.x, psRightBottom.y);
				pathClipPageShadow.lineTo(psRightTop.x, psRightTop.y);

			} else if (touch.y < rectangle.bottom) {

				PointF ps1 = DrawUtil.pointToLine(psRightBottom, psCrossLeft, psLeftBottom);
				psCurlStart = new PointF(ps1.x + (ps1.x - psLeftBottom.x), ps1.y - (psLeftBottom.y - ps1.y));

				pathFold = new Path();
				pathFold.moveTo(psCurlStart.x, psCurlStart.y);
				pathFold.lineTo(psCrossLeft.x, psCrossLeft.y);
				pathFold.lineTo(psRightBottom.x, psRightBottom.y);
				pathFold.lineTo(psCurlStart.x, psCurlStart.y);

				pathClipPage = new Path();
				pathClipPage.moveTo(psLeftBottom.x, psLeftBottom.y);
				pathClipPage.lineTo(psCrossLeft.x, psCrossLeft.y);
				pathClipPage.lineTo(psRightBottom.x, psRightBottom.y);
				pathClipPage.lineTo(psLeftBottom.x, psLeftBottom.y);

				pathClipPageShadow = new Path();
				pathClipPageShadow.moveTo(psLeftTop.x, psLeftTop.y);
				pathClipPageShadow.lineTo(psRightTop.x, psRightTop.y);
				pathClipPageShadow.lineTo(psRightBottom.x, psRightBottom.y);
				pathClipPageShadow.lineTo(psCrossLeft.x, psCrossLeft.y);
				pathClipPageShadow.lineTo(psLeftTop.x, psLeftTop.y);

				// The fold ends on the left edge in this triangle case, so psCrossUp is rebound to
				// that crossing for the shadow segment.
				psCrossUp = psCrossLeft;

			} else {
				// 터치 Y값이 아래 꼭지점보다 아래인 경우
				PointF ps1 = DrawUtil.pointToLine(psRightTop, psCrossLeft, psLeftTop);
				PointF ps2 = new PointF(ps1.x + (ps1.x - psLeftTop.x), ps1.y + (ps1.y - psRightTop.y));

				// psCrossRightBottom is where the line from top-right through psCrossLeft meets
				// the bottom edge. It becomes the flap's lower corner.
				PointF psCrossRightBottom = DrawUtil.crossPoint(psRightTop, psCrossLeft, psLeftBottom, psRightBottom);

				psCurlStart = DrawUtil.pointToLine(ps2, psCrossLeft, psCrossRightBottom);

				pathFold = new Path();
				pathFold.moveTo(psCurlStart.x, psCurlStart.y);
				pathFold.lineTo(psCrossRightBottom.x, psCrossRightBottom.y);
				pathFold.lineTo(psRightTop.x, psRightTop.y);
				pathFold.lineTo(ps2.x, ps2.y);
				pathFold.lineTo(psCurlStart.x, psCurlStart.y);

				pathClipPage = new Path();
				pathClipPage.moveTo(psLeftBottom.x, psLeftBottom.y);
				pathClipPage.lineTo(psLeftTop.x, psLeftTop.y);
				pathClipPage.lineTo(psRightTop.x, psRightTop.y);
				pathClipPage.lineTo(psCrossRightBottom.x, psCrossRightBottom.y);
				pathClipPage.lineTo(psLeftBottom.x, psLeftBottom.y);

				pathClipPageShadow = new Path();
				pathClipPageShadow.moveTo(psRightTop.x, psRightTop.y);
				pathClipPageShadow.lineTo(psRightBottom.x, psRightBottom.y);
				pathClipPageShadow.lineTo(psCrossRightBottom.x, psCrossRightBottom.y);
				pathClipPageShadow.lineTo(psRightTop.x, psRightTop.y);

				// Rebinding both points makes the fold-line shadow run from the top-right corner
				// to the bottom crossing.
				psRightBottom = psCrossRightBottom;
				psCrossUp = psRightTop;
			}
		}
		else if (psCrossLeft.y >= rectangle.top && psCrossLeft.y <= rectangle.bottom //
				&& psCrossDown.x >= rectangle.left && psCrossDown.x <= rectangle.right) { //

			// Second case: a triangle is cut off at the bottom-left corner, with the touch point
			// as the flap tip.
			pathFold = new Path();
			pathFold.moveTo(touch.x, touch.y);
			pathFold.lineTo(psCrossLeft.x, psCrossLeft.y);
			pathFold.lineTo(psCrossDown.x, psCrossDown.y);
			pathFold.lineTo(touch.x, touch.y);

			pathClipPage = new Path();
			pathClipPage.moveTo(psLeftBottom.x, psLeftBottom.y);
			pathClipPage.lineTo(psCrossLeft.x, psCrossLeft.y);
			pathClipPage.lineTo(psCrossDown.x, psCrossDown.y);
			pathClipPage.lineTo(psLeftBottom.x, psLeftBottom.y);

			// The flat remainder of the page is a pentagon: the rectangle minus the lifted
			// triangle.
			pathClipPageShadow = new Path();
			pathClipPageShadow.moveTo(psLeftTop.x, psLeftTop.y);
			pathClipPageShadow.lineTo(psRightTop.x, psRightTop.y);
			pathClipPageShadow.lineTo(psRightBottom.x, psRightBottom.y);
			pathClipPageShadow.lineTo(psCrossDown.x, psCrossDown.y);
			pathClipPageShadow.lineTo(psCrossLeft.x, psCrossLeft.y);
			pathClipPageShadow.lineTo(psLeftTop.x, psLeftTop.y);

			// The two fold ends are rebound to psRightBottom and psCrossUp, which the shadow
			// drawing below uses.
			psRightBottom = psCrossDown;
			psCrossUp = psCrossLeft;

		} else if (psCrossLeft.y < rectangle.top && psCrossDown.x >= rectangle.left && psCrossDown.x <= rectangle.right) {

			// Third case: the fold line crosses the top and bottom edges, with the left-edge
			// crossing above the top. ps1 completes the quadrilateral flap.
			PointF ps1 = DrawUtil.pointToLine(touch, psCrossLeft, psCrossUp);

			pathFold = new Path();
			pathFold.moveTo(touch.x, touch.y);
			pathFold.lineTo(psCrossDown.x, psCrossDown.y);
			pathFold.lineTo(psCrossUp.x, psCrossUp.y);
			pathFold.lineTo(ps1.x, ps1.y);
			pathFold.lineTo(touch.x, touch.y);

			pathClipPage = new Path();
			pathClipPage.moveTo(psLeftBottom.x, psLeftBottom.y);
			pathClipPage.lineTo(psLeftTop.x, psLeftTop.y);
			pathClipPage.lineTo(psCrossUp.x, psCrossUp.y);
			pathClipPage.lineTo(psCrossDown.x, psCrossDown.y);
			pathClipPage.lineTo(psLeftBottom.x, psLeftBottom.y);

			pathClipPageShadow = new Path();
			pathClipPageShadow.moveTo(psRightTop.x, psRightTop.y);
			pathClipPageShadow.lineTo(psCrossUp.x, psCrossUp.y);
			pathClipPageShadow.lineTo(psCrossDown.x, psCrossDown.y);
			pathClipPageShadow.lineTo(psRightBottom.x, psRightBottom.y);
			pathClipPageShadow.lineTo(psRightTop.x, psRightTop.y);

			psRightBottom = psCrossDown;

		} else if (psCrossLeft.y > rectangle.bottom && psCrossDown.x >= rectangle.left && psCrossDown.x <= rectangle.right) {

			// The left-edge crossing lies below the bottom. The paths are built the same way as in
			// the previous case.
			PointF ps1 = DrawUtil.pointToLine(touch, psCrossLeft, psCrossUp);

			pathFold = new Path();
			pathFold.moveTo(touch.x, touch.y);
			pathFold.lineTo(psCrossDown.x, psCrossDown.y);
			pathFold.lineTo(psCrossUp.x, psCrossUp.y);
			pathFold.lineTo(ps1.x, ps1.y);
			pathFold.lineTo(touch.x, touch.y);

			pathClipPage = new Path();
			pathClipPage.moveTo(psLeftBottom.x, psLeftBottom.y);
			pathClipPage.lineTo(psLeftTop.x, psLeftTop.y);
			pathClipPage.lineTo(psCrossUp.x, psCrossUp.y);
			pathClipPage.lineTo(psCrossDown.x, psCrossDown.y);
			pathClipPage.lineTo(psLeftBottom.x, psLeftBottom.y);

			pathClipPageShadow = new Path();
			pathClipPageShadow.moveTo(psRightTop.x, psRightTop.y);
			pathClipPageShadow.lineTo(psCrossUp.x, psCrossUp.y);
			pathClipPageShadow.lineTo(psCrossDown.x, psCrossDown.y);
			pathClipPageShadow.lineTo(psRightBottom.x, psRightBottom.y);
			pathClipPageShadow.lineTo(psRightTop.x, psRightTop.y);

			psRightBottom = psCrossDown;
		}

		// If the fold line fits none of the tested cases, nothing is drawn for this frame.
		if (pathFold == null || pathClipPageShadow == null || pathClipPage == null) {
			return;
		}

		// 현재 면
		canvas.save();
		// The flat part of the turning page shows the left half of the current spread.
		canvas.clipPath(pathClipPageShadow); // clear outside rectangle of the page
		canvas.translate(rectangle.left, rectangle.top);

		int pageViewingIndex;
		// Here the index is the current page whatever the direction.
		pageViewingIndex = pdf.getPage();

		// 조회
		RenderDataSet renderDataSet = renderedPdf.getBasicAsync(pageViewingIndex, false);
		Bitmap bitmap = null;
		if (renderDataSet != null) {
			bitmap = renderDataSet.getPartBitmap(0);
		}
		if (bitmap != null) {
			canvas.drawBitmap(bitmap, //
				new Rect(0, 0, bitmap.getWidth() / 2, bitmap.getHeight()), // src
				new RectF(0, 0, pageWidth / 2, pageHeight), // dest, 0 left, 0 top
				null); // paint
		} else {
			canvas.drawColor(Color.WHITE);
		}

		// 양면 보기에서 짝을 이루는 페이지의 오버레이
		pageViewingIndex = pdf.isLeftInDoublePageView(pageViewingIndex) ? pageViewingIndex : pdf.getOtherPageInDoublePageView(pageViewingIndex);
		// Overlay of the left-hand page of the current pair.
		if (pdf.isValidPage(pageViewingIndex)) {
			renderer.renderSinglePageOverlayStack(canvas, pageViewingIndex, renderedPdf.getZoom(), 0, 0);
		}

		canvas.restore();

		// 가운데 접힘 그림자
		int pageIndex = pdf.getPage();
		// The spine shadow is skipped on the first and last pages and in magazine layout. The
		// rotate, translate and mirror map the rect (−height..0, 0..40) onto a 40 px strip just
		// inside the rectangle's right edge, over the full height.
		if (1 < pageIndex && pageIndex < pdf.getPageCount() && !LibConfiguration.EBOOK_MODE_MAGAZINE_LAYOUT) {
			canvas.save();
			canvas.rotate(-90, rectangle.right, rectangle.top);
			canvas.translate(rectangle.right, rectangle.top);
			canvas.scale(1, -1);
			canvas.drawRect(new RectF(0 - rectangle.height(), 0, 0, 40), gradientPaint);
			canvas.restore();
		}

		// 접힌 속지 뒷면
		canvas.save();
		canvas.clipPath(pathFold);

		// Angle from the curl start to the flap's lower corner, which may have been rebound in the
		// cases above.
		float rotateAngle = (float) DrawUtil.toDegree(Math.atan2(psRightBottom.y - psCurlStart.y, psRightBottom.x - psCurlStart.x));

		// Translates to the curl start and rotates along the flap edge. Then scale(-1,-1) turns
		// the drawing by 180°, and the preceding shift by width and height keeps the drawn box
		// ending at the curl start.
		canvas.translate(psCurlStart.x, psCurlStart.y); // 보정
		canvas.rotate(rotateAngle);
		canvas.translate(rectangle.width(), rectangle.height()); // 역보정
		canvas.scale(-1, -1);

		// The index rule is the reverse of drawCurlForward's: reverseLayout true selects page−2
		// and false selects page+2, clamped to 1..pageCount.
		if (reverseLayout == true) {
			pageViewingIndex = pdf.getPage() - 2;
			if (pageViewingIndex <= 0) {
				pageViewingIndex = 1;
			}
		} else {
			pageViewingIndex = pdf.getPage() + 2;
			if (pageViewingIndex > pdf.getPageCount()) {
				pageViewingIndex = pdf.getPageCount();
			}
		}

		// 조회
		renderDataSet = renderedPdf.getBasicAsync(pageViewingIndex, false);
		bitmap = null;
		if (renderDataSet != null) {
			bitmap = renderDataSet.getPartBitmap(0);
		}
		if (bitmap != null) {
			// Right half of the spread bitmap on the back of the flap.
			canvas.drawBitmap(bitmap, //
				new Rect(bitmap.getWidth() / 2, 0, bitmap.getWidth(), bitmap.getHeight()), // src
				new RectF(0, 0, pageWidth / 2, pageHeight), // dest
				null); // paint

		} else {
			canvas.drawColor(Color.WHITE);
		}

		// 양면 보기에서 짝을 이루는 페이지의 오버레이
		pageViewingIndex = pdf.isLeftInDoublePageView(pageViewingIndex) ? pdf.getOtherPageInDoublePageView(pageViewingIndex) : pageViewingIndex;
		// Overlay of the right-hand page of that pair.
		if (pdf.isValidPage(pageViewingIndex)) {
			renderer.renderSinglePageOverlayStack(canvas, pageViewingIndex, renderedPdf.getZoom(), 0, 0);
		}

		canvas.restore();

		// 배경영역
		canvas.save();
		// The uncovered region shows the left half of the target spread.
		canvas.clipPath(pathClipPage);

		if (reverseLayout == true) {
			pageViewingIndex = pdf.getPage() - 2;
			if (pageViewingIndex <= 0) {
				pageViewingIndex = 1;
			}
		} else {
			pageViewingIndex = pdf.getPage() + 2;
			if (pageViewingIndex > pdf.getPageCount()) {
				pageViewingIndex = pdf.getPageCount();
			}
		}

		// The clamps above keep the index at least 1 whenever pageCount is at least 1. This branch
		// therefore fails only when the index ends up 0 or less, for example when pageCount is 0.
		if (pageViewingIndex > 0) {
			// 조회
			renderDataSet = renderedPdf.getBasicAsync(pageViewingIndex, false);
			bitmap = null;
			if (renderDataSet != null) {
				bitmap = renderDataSet.getPartBitmap(0);
			}
			if (bitmap != null) {
				// This draw is not translated to the rectangle, so the destination is offset by
				// the rendered document's x and y in view coordinates.
				canvas.drawBitmap(bitmap, //
					new Rect(0, 0, bitmap.getWidth() / 2, bitmap.getHeight()), // src
					new RectF(renderedPdf.getX(), renderedPdf.getY(),//
							renderedPdf.getX() + pageWidth / 2, renderedPdf.getY() + pageHeight), // dest
					null); // paint

			} else {
				canvas.drawColor(Color.WHITE);
			}

			// 양면 보기에서 짝을 이루는 페이지의 오버레이
			pageViewingIndex = pdf.isLeftInDoublePageView(pageViewingIndex) ? pageViewingIndex : pdf.getOtherPageInDoublePageView(pageViewingIndex);
			if (pdf.isValidPage(pageViewingIndex)) {
				renderer.renderSinglePageOverlayStack(canvas, pageViewingIndex, renderedPdf.getZoom(), renderedPdf.getX(), renderedPdf.getY());
			}

		} else {
			// 대상 페이지가 없으면 기본 배경색
			int _DEFAULT_BACKGROUND_COLOR_R = pdf.getMultiplConfigurationService().get_DEFAULT_BACKGROUND_COLOR_R();
			int _DEFAULT_BACKGROUND_COLOR_G = pdf.getMultiplConfigurationService().get_DEFAULT_BACKGROUND_COLOR_G();
			int _DEFAULT_BACKGROUND_COLOR_B = pdf.getMultiplConfigurationService().get_DEFAULT_BACKGROUND_COLOR_B();

			canvas.drawARGB(0xff, _DEFAULT_BACKGROUND_COLOR_R, _DEFAULT_BACKGROUND_COLOR_G, _DEFAULT_BACKGROUND_COLOR_B);
		}

		// 배경영역 클립 안에서 접힘선 그림자
		float dx = psRightBottom.x - psCrossUp.x;
		float dy = psRightBottom.y - psCrossUp.y;
		float length = DrawUtil.distance(psRightBottom, psCrossUp);
		float rotateAngleRevers = (float) DrawUtil.toDegree(Math.atan2(dy, dx));

		canvas.rotate(rotateAngleRevers, psCrossUp.x, psCrossUp.y);
		canvas.translate(psCrossUp.x, psCrossUp.y); // 보정

		int gradiantAlpha = alpha;
		canvas.drawRect(-20, 0, length + 20, 40, gradiantAlpha < 255 ? paintService.getPaintForGradiant(gradiantAlpha) : gradientPaint);

		if (LibConfiguration.EBOOK_MODE_MAGAZINE_LAYOUT) {
			// 접힘선
			int backgroundBorderAlpha = alpha;
			canvas.drawLine(0, 0, length, 0, backgroundBorderAlpha < 255 ? paintService.getPaintForBackgroundBorder(backgroundBorderAlpha) : backgroundBorderPaint);
		}

		canvas.restore();

		// folding page - fold curve
		canvas.save();
		// Mirrored band on the flap side of the fold, clipped to the flap.
		canvas.clipPath(pathFold);

		canvas.rotate(rotateAngleRevers, psCrossUp.x, psCrossUp.y);
		canvas.translate(psCrossUp.x, psCrossUp.y); // 보정
		canvas.scale(1, -1);

		int gradiantRevertAlpha = alpha;
		canvas.drawRect(-20, 0, length + 20, 40, gradiantRevertAlpha < 255 ? paintService.getPaintForGradiant(gradiantRevertAlpha) : gradientPaint);

		if (LibConfiguration.EBOOK_MODE_MAGAZINE_LAYOUT) {
			// 접힘선
			int backgroundBorderRevertAlpha = alpha;
			canvas.drawLine(0, 0, length, 0, backgroundBorderRevertAlpha < 255 ? paintService.getPaintForBackgroundBorder(backgroundBorderRevertAlpha) : backgroundBorderPaint);
		}
		canvas.restore();

		if (!LibConfiguration.EBOOK_MODE_MAGAZINE_LAYOUT) {
			// 접힌 속지 테두리
			canvas.drawPath(pathFold, backgroundBorderPaint);
		}
	}

	/**
	 * Keeps the offset for confirmStartActivated and for the live-touch branch of drawEffect, then
	 * marks the processor active.
	 */
	@Override
	public void activate(PointF offset) {

		this.touchOffset = offset;
		activate(true);
	}

	/**
	 * The start event and the alpha reset to 255 happen only on an inactive-to-active transition.
	 * Repeated activate(true) calls, such as confirmStartActivated after activate(PointF),
	 * therefore fire once. Started events carry null.
	 */
	public void activate(boolean active) {
		boolean fireEvent = false;
		if (!this.activated && active) {
			fireEvent = true;
			alpha = 255;
		}
		this.activated = active;
		if (fireEvent) {
			firePageFoldingStarted(null);
		}
	}

	@Override
	public void confirmStartActivated(PointF touch) {

		// With no page in the turn direction, no event is created. The active flag is left
		// unchanged, so drawEffect keeps following the live touch.
		if ((forward && !pdf.hasNextPage()) //
				|| (!forward && !pdf.hasPrevPage())) { //
			return;
		}

		currentEvent = new PageCurlingEvent();
		// type: 1 다음, 2 이전
		currentEvent.type = (forward ? 1 : 2);
		// step 2: 손가락을 따라 넘기는 중
		currentEvent.step = 2;
		// The event keeps the caller's PointF, so adding the offset below also changes
		// currentEvent.touch. Clearing touchOffset means the offset is applied once.
		currentEvent.touch = touch;
		if (touchOffset != null) {
			touch.x += touchOffset.x;
			touch.y += touchOffset.y;
			touchOffset = null;
		}

		// Interaction stays prohibited until endFolding permits it again.
		activate(true);
		pdfView.getInteractionService().prohibit(this);
	}
	
	@Override
	public void drawEffect(Canvas canvas, Renderer renderer) {

		// 전제조건
		if (!pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_VIEWING()) {
			// When double-page viewing is off, any turn in progress ends at once and nothing is
			// drawn.
			endFolding();
			return;
		}

		boolean rightToLeftPaging = (pdf.getBookDirection() == 1);
		int pageWidth = pdf.getPageWidth();
		int pageHeight = pdf.getPageHeight();

		// 넘기는 반쪽 면의 영역
		int left = (int) renderedPdf.getX() + ((forward ? rightToLeftPaging == false : rightToLeftPaging == true) ? 0 : pageWidth / 2);
		// The left edge is at offset 0 for forward left-to-right and backward right-to-left;
		// otherwise it is at pageWidth/2. Example: x 40 and pageWidth 1000 give the half 40..540
		// or 540..1040.
		int top = (int) renderedPdf.top();
		int right = left + pageWidth / 2;
		int bottom = top + pageHeight;

		// step 0: 자동 넘기기 시작 -> 아래 모서리에서 출발
		if (currentEvent != null && currentEvent.step == 0) {
			// Step 0 sets the automatic start 3 px inside the bottom corner. Forward turns start
			// within this half, and backward turns start a further half page across, in the other
			// half.
			currentEvent.touch = (forward
					? new PointF(rightToLeftPaging ? right - 3 : left + 3, bottom - 3)
					: new PointF(rightToLeftPaging ? left - pageWidth / 2 + 3 : right + pageWidth / 2 - 3, bottom - 3));
			currentEvent.step = 1;
		}

		if (currentEvent != null) {
			// startFoldY lies 80% down the page. In step 1 the point moves by the fixed per-frame
			// increments below, upward because the Y increment is negative.
			float startFoldY = top + pageHeight * 0.80f;
			float startFoldRatioX = (pageWidth / 2) * LibConfiguration.PAGE_FOLDING_DP_STEP1_EASING * LibConfiguration.PAGE_FOLDING_STEP1_EASING_BOOST;
			float startFoldRatioY = (bottom - startFoldY) * LibConfiguration.PAGE_FOLDING_DP_STEP1_EASING * LibConfiguration.PAGE_FOLDING_STEP1_EASING_BOOST * (-1);

			// foldStartX: 1단계 이동을 멈출 X, sx/sy: 최종 목적지
			float foldStartX = 0, sx = 0, sy = 0;
			// The destination is 1 px beyond the outer edge of the other half, and 1 px below the
			// bottom, except for left-to-right backward, which uses 1 px above it. foldStartX is
			// the inner edge where step 1 stops.
			if (rightToLeftPaging) {
				if (forward) {
					foldStartX = left;
					startFoldRatioX *= -1;
					sx = left - pageWidth / 2 - 1f;
				} else {
					foldStartX = right;
					startFoldRatioY *= 0.5f;
					sx = pageWidth / 2 + right + 1f;
				}
				sy = bottom + 1f;

			} else {
				if (!forward) {
					foldStartX = left;
					startFoldRatioX *= -1;
					startFoldRatioY *= 0.5f;
					sx = left - pageWidth / 2 + 1f;
					sy = bottom - 1f;
				} else {
					foldStartX = right;
					sx = pageWidth / 2 + right + 1f;
					sy = bottom + 1f;
				}
			}

			// In step 2 the point moves a fixed fraction of the remaining distance each frame, so
			// the steps shrink. Example: with a factor of 0.2 and dx 100, the moves are 20, 16,
			// 12.8 and so on.
			float dx = sx - currentEvent.touch.x;
			float dy = sy - currentEvent.touch.y;

			// Arrival means being within 3 px on both axes.
			boolean nearDest = (Math.abs(dx) < 3) && (Math.abs(dy) < 3);
			if (!nearDest) {
				// Step 1 continues only while the point is more than 1 px from foldStartX and
				// still below startFoldY. Otherwise the event switches to step 2 for good.
				if ((currentEvent.step == 1 //
						&& Math.abs(currentEvent.touch.x - foldStartX) > 1) //
						&& currentEvent.touch.y > startFoldY) {
					currentEvent.touch.x += startFoldRatioX;
					currentEvent.touch.y += startFoldRatioY;
				} else {
					currentEvent.step = 2;
					currentEvent.touch.x += LibConfiguration.PAGE_FOLDING_DP_STEP2_EASING * dx;
					currentEvent.touch.y += LibConfiguration.PAGE_FOLDING_DP_STEP2_EASING * dy;
				}
			}
			
			// In magazine layout, reaching the destination fades the gradient and fold line by 15
			// per frame, so 255 reaches 0 after 17 frames.
			if (nearDest && LibConfiguration.EBOOK_MODE_MAGAZINE_LAYOUT) {
				alpha -= 15;
				if (alpha < 0) {
					alpha = 0;
				}
			}

			boolean hasFoldingEnded = false;
			// Outside magazine layout the turn ends on the first frame at the destination. In
			// magazine layout it ends only once the fade is done.
			if (nearDest && (!LibConfiguration.EBOOK_MODE_MAGAZINE_LAYOUT || alpha <= 0)) { //
				hasFoldingEnded = true;
			}

			RectF rectangle = new RectF(left, top, right, bottom);

			// The frame is drawn before endFolding, so the final position still appears once
			// before currentEvent is cleared.
			drawCurl(canvas, renderer, pageWidth, pageHeight, rectangle, currentEvent.touch, forward);

			if (hasFoldingEnded) {
				endFolding();
			}

		} else {
			// With no event, the curl follows the live touch from InteractionState, shifted by any
			// stored touchOffset. Here the offset is not cleared.
			PointF touch = new PointF(interactionState.x1, interactionState.y1);
			if (touchOffset != null) {
				touch.x += touchOffset.x;
				touch.y += touchOffset.y;
			}

			// 다음장으로 보내지지 않게 터치 X를 렌더 영역 안쪽으로 제한
			if (touch.x <= renderedPdf.left()) {
				touch.x = renderedPdf.left() + 1;
			} else if (touch.x >= renderedPdf.right()) {
				touch.x = renderedPdf.right() - 1;
			}

			// 반대쪽 끝에서 터치까지의 가로 거리 (이후 사용되지 않음)
			float sx = 0;
			if (rightToLeftPaging) {
				sx = touch.x;
				sx -= left - pageWidth / 2;
			} else {
				sx = right + pageWidth / 2;
				sx -= touch.x;
			}

			RectF rectangle = new RectF(left, top, right, bottom);

			// Same turning-half rectangle as in the event-driven branch.
			drawCurl(canvas, renderer, pageWidth, pageHeight, rectangle, touch, forward);
		}
	}

	public void fireNeedLoadingEnd() {

		// The field is copied to a local, so the null check and the call use the same listener
		// even if removeListener runs on another thread in between.
		PageCurlingListener listener = this.listener;
		if (listener != null) {
			listener.onNeedLoadingEnd();
		}
	}

	public void fireNeedLoadingStart() {

		// Same local-copy pattern as fireNeedLoadingEnd.
		PageCurlingListener listener = this.listener;
		if (listener != null) {
			listener.onNeedLoadingStart();
		}
	}

	public void firePageFoldingEnded(PageCurlingEvent event) {

		// Called from endFolding with the event being discarded.
		PageCurlingListener listener = this.listener;
		if (listener != null) {
			listener.onPageFoldingEnded(event);
		}
	}

	public void firePageFoldingStarted(PageCurlingEvent event) {

		// Called from activate only when activation begins, with a null event.
		PageCurlingListener listener = this.listener;
		if (listener != null) {
			listener.onPageFoldingStarted(event);
		}
	}

	/* ---------------------------------------------------
	 * Getter
	 */

	@Override
	public PageCurlingEvent getEvent() {

		// Null when no event has been created or after endFolding has cleared it.
		return currentEvent;
	}

	@Override
	public boolean isActivated() {

		// Reflects the last activate call. endFolding sets it to false.
		return activated;
	}

	/* ---------------------------------------------------
	 * Setter
	 */

	@Override
	public void removeListener() {

		// Later fire calls become no-ops until a listener is set again.
		this.listener = null;
	}

	@Override
	public void setListener(PageCurlingListener listener) {

		// A single listener is held, and each call replaces the previous one.
		this.listener = listener;
	}

	@Override
	public void startFoldingNext() {

		// Loading runs on a new thread because getBasicSyncAndDisposeTilesIf loads synchronously.
		// currentEvent is assigned before loading, and activate(true) follows only after loading.
		new Thread() {
			@Override
			public void run() {

				// Nothing happens when the current page is already the last one.
				if (pdf.getPage() < pdf.getPageCount()) {

					currentEvent = new PageCurlingEvent();
					currentEvent.type = 1;
					currentEvent.step = 0;

					// Interaction is blocked while loading and turning. endFolding lifts the
					// block.
					pdfView.getInteractionService().prohibit(DoublePageCurlingProcessor.this);

					// Listener: Loading시작
					fireNeedLoadingStart();
					// 다음장 로딩 필요
					int loadPage = pdf.getPage() + 1;
					// In double-page view the page two ahead is loaded when valid. Example: page 4
					// loads 6 if 6 exists, otherwise 5.
					if (pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_VIEWING()
							&& pdf.isValidPage(pdf.getPage() + 2)) {
						loadPage += 1;
					}
					renderedPdf.getBasicSyncAndDisposeTilesIf(loadPage);
					// Listener: Loading끝
					fireNeedLoadingEnd();

					// Only the forward path sets this flag, so the listener can see it when the
					// turn ends.
					currentEvent.newPageRenderDataPrepared = true;

					// Activation after loading resets alpha and fires the start event. The next
					// drawEffect frame then takes the event from step 0.
					activate(true);
				}
			}
		}.start();
	}

	@Override
	public void startFoldingPrev() {

		new Thread() {
			@Override
			public void run() {

				// Nothing happens when there is no previous page.
				if (pdf.hasPrevPage()) {

					currentEvent = new PageCurlingEvent();
					currentEvent.type = 2;
					currentEvent.step = 0;

					pdfView.getInteractionService().prohibit(DoublePageCurlingProcessor.this);

					// Listener: Loading시작
					fireNeedLoadingStart();
					// 이전장 로딩 필요
					int loadPage = pdf.getPage() - 1;
					// Mirror of the forward rule. Example: page 5 loads 3 if 3 is valid, otherwise
					// 4.
					if (pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_VIEWING()
							&& pdf.isValidPage(pdf.getPage() - 2)) {
						loadPage -= 1;
					}
					renderedPdf.getBasicSyncAndDisposeTilesIf(loadPage);
					// Listener: Loading끝
					fireNeedLoadingEnd();

					// Unlike startFoldingNext, this path leaves newPageRenderDataPrepared unset
					// before activating.
					activate(true);
				}
			}
		}.start();
	}
}
