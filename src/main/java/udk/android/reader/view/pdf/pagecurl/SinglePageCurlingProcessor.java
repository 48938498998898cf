/*
 * Draws an animated page curl for single-page viewing by folding the bottom outer corner of the
 * page (bottom-right for left-to-right books, bottom-left for right-to-left) toward a touch point.
 * While no event exists, drawEffect follows the live touch from the shared interaction state. Once
 * confirmStartActivated, startFoldingNext or startFoldingPrev creates an event, each drawEffect
 * call eases the event's touch point toward a target beyond the page and ends the fold through
 * finishFolding. drawCurl turns the touch point into clip paths for the folded flap, the revealed
 * page and the fold shadow, then paints them in that order. Page interaction is prohibited while
 * an event runs and permitted again at the end, and listeners are told when folding and preloading
 * start and end.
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
 * 페이지 컬링(접힘) 에니메이션 효과를 적용해 그리는 클래스.
 */
public class SinglePageCurlingProcessor implements PageCurlingProcessor {

	/** pdf 문서 참조 객체 */
	private PDF pdf;
	/** renderedPdf 문서 참조 객체 */
	private RenderedPDF renderedPDF;
	/** 랜더링된 문서의 캔버스 영역 */
	private RenderedSurface renderedSurface;
	/** PDF 화면 보기 객체 */
	private PDFView pdfView;
	/** 다음 페이지 방향으로 넘기는지 여부 */
	private boolean forward;
	/** 에니메이션 객체 */
	private PageCurlingEvent event;
	/** 터치 기준점 보정 */
	private PointF touchOffset;
	/** 현재 문서의 터치 이벤트 상태 */
	private InteractionState interactionState;
	/** 페인팅 객체 */
	private Paint backgroundPaint;
	/**
	 * Stroke for the flap outline, and for the page box when LibConfiguration.RENDER_PAGEBOX is
	 * set.
	 */
	private Paint backgroundBorderPaint;
	/**
	 * Shared by every shadow drawn here: the page-edge shadow and both sides of the fold-line
	 * shadow.
	 */
	private Paint gradientPaint;
	/**
	 * Stays null, so the reflected bitmap is drawn with Canvas defaults.
	 */
	private Paint bitmapPaint;
	/** 에니메이션 이벤트 리스너 */
	private PageCurlingListener listener;
	/** 에니메이션 동작 여부 */
	private boolean activated;

	/**
	 * Only caches references from the view and its paint service; nothing is drawn or activated
	 * here. forward becomes page type 1 (next) or 2 (previous) in confirmStartActivated and in
	 * live drawing.
	 */
	public SinglePageCurlingProcessor(PDFView pdfView, boolean forward) {
		PageCurlingPaintService pageCurlingPaintService = PageCurlingPaintService.getInstance();

		this.backgroundPaint = pageCurlingPaintService.getPaintForBackground();
		this.backgroundBorderPaint = pageCurlingPaintService.getPaintForBackgroundBorder();
		this.gradientPaint = pageCurlingPaintService.getPaintForGradiant();
		this.bitmapPaint = null;

		this.pdfView = pdfView;
		this.pdf = pdfView.getPDF();
		this.renderedPDF = pdfView.getRenderedPDF();
		this.renderedSurface = pdfView.getRenderedSurface();
		this.interactionState = pdfView.getInteractionState();

		this.forward = forward;
	}

	/**
	 * The listener is notified before event is cleared so it still receives the finished event.
	 * permit undoes the prohibit issued when the event was created. activate(false) fires nothing.
	 */
	private void finishFolding() {

		this.firePageFoldingEnded(this.event);
		this.pdfView.getInteractionService().permit(this);

		this.activate(false);
		this.event = null;
		this.touchOffset = null;
	}

	/**
	 * pageType 1 reveals the next page, 2 the previous page; any other value leaves region2 null
	 * so nothing is painted. distanceRatio only affects the flap fade alpha.
	 */
	private void drawCurl(Canvas canvas, Renderer renderer, PointF touchPoint, int pageType, float distanceRatio) {

		/** 왼쪽에서 오른쪽으로 읽는 문서: 오른쪽 아래 모서리를 접는다 */
		if (pdf.isBookReadDirectionR2L() == false) {
			RectF pageBox = this.renderedPDF.getBounds();
			PointF p1 = new PointF(pageBox.left, pageBox.top);
			PointF p2 = new PointF(pageBox.right, pageBox.top);
			PointF p3 = new PointF(pageBox.left, pageBox.bottom);
			PointF p4 = new PointF(pageBox.right, pageBox.bottom);

			// Midpoint between the touch and the bottom-right corner; the fold line passes through
			// it. Example: page box 0..100 by 0..200, touch (60,160), p4 (100,200) gives (80,180).
			PointF touchInterpolate = DrawUtil.interpolate(touchPoint, p4, 0.5f);
			// Angle of the midpoint-to-corner segment above horizontal; in the example asin(20 /
			// 28.28) is pi/4. If the touch equals the corner the distance is zero and theta
			// becomes NaN.
			double theta = Math.asin((p4.y - touchInterpolate.y) / DrawUtil.distance(p4, touchInterpolate));
			// theta minus a right angle, plus DrawUtil.RADIAN_FOR_360DEGREE, gives the direction
			// perpendicular to the touch-to-corner segment.
			double r = DrawUtil.RADIAN_FOR_360DEGREE - ((Math.PI / 2d) - theta);

			/** foldingLine: touchPoint 와 p4를 이등분하는 중점 선과 수직인, 페이지가 접히는 선 */
			PointF b1 = DrawUtil.crossPoint(p1, p3, touchInterpolate, r);
			// The four crossings are with the full lines through the left, right, top and bottom
			// edges, so they can lie outside the page; the branches below test which ones fall on
			// the box.
			PointF b2 = DrawUtil.crossPoint(p2, p4, touchInterpolate, r);
			PointF t1 = DrawUtil.crossPoint(p1, p2, touchInterpolate, r);
			PointF t2 = DrawUtil.crossPoint(p3, p4, touchInterpolate, r);

			/** 접힌 면의 기준 모서리와 접히는 선의 양 끝점 */
			PointF ug = touchPoint;
			// Defaults kept by the first sub-case; every other branch overwrites at least one end.
			PointF foldStart = p3;
			PointF foldEnd = b2;

			Path region1 = null;
			Path region2 = null;
			Path region3 = null;

			// The fold line meets the left edge within the page height.
			if (b1.y >= pageBox.top && b1.y <= pageBox.bottom) {

				// 접히는 선이 좌측변과 교차
				if (touchPoint.y < pageBox.bottom) {

					// ug is p4 reflected through the point pointToLine returns: it equals twice
					// projected minus p4, giving the flap's folded-over corner.
					PointF projected = DrawUtil.pointToLine(p3, b2, p4);
					ug = new PointF(projected.x - (p4.x - projected.x), projected.y - (p4.y - projected.y));
					region1 = new Path();
					region1.moveTo(ug.x, ug.y);
					region1.lineTo(b2.x, b2.y);
					region1.lineTo(p3.x, p3.y);
					region1.lineTo(ug.x, ug.y);

					region2 = new Path();
					region2.moveTo(p4.x, p4.y);
					region2.lineTo(b2.x, b2.y);
					region2.lineTo(p3.x, p3.y);
					region2.lineTo(p4.x, p4.y);

					// region3 always keeps the revealed corner so the fold shadow is clipped to
					// it, even when region2 is swapped for a previous-page turn.
					region3 = region2;

					// Turning back, the whole area outside the corner shows the previous page
					// instead.
					if (pageType == 2) {

						region2 = new Path();
						region2.moveTo(p1.x, p1.y);
						region2.lineTo(p2.x, p2.y);
						region2.lineTo(b2.x, b2.y);
						region2.lineTo(p3.x, p3.y);
						region2.lineTo(p1.x, p1.y);
					} else if (pageType != 1) {
						// Leaving region2 null makes the guard before painting skip all drawing.
						region2 = null;
					}

				} else {

					// 터치점이 하단변 아래에 있을 때 접힌 면을 페이지 안으로 보정
					PointF projected = DrawUtil.pointToLine(p1, b2, p2);
					// Reflects p2 through projected on both axes (twice projected minus p2),
					// keeping the flap's top corner consistent when the touch is at or below the
					// bottom edge.
					PointF mirrored = new PointF(projected.x - (p2.x - projected.x), projected.y + (projected.y - p2.y));

					// Where the line from p1 through b2 meets the bottom edge; it bounds both the
					// flap and the revealed area.
					PointF bottomCross = DrawUtil.crossPoint(p1, b2, p3, p4);

					ug = DrawUtil.pointToLine(mirrored, b2, bottomCross);
					region1 = new Path();
					region1.moveTo(ug.x, ug.y);
					region1.lineTo(bottomCross.x, bottomCross.y);
					region1.lineTo(p1.x, p1.y);
					region1.lineTo(mirrored.x, mirrored.y);
					region1.lineTo(ug.x, ug.y);

					region2 = new Path();
					region2.moveTo(p4.x, p4.y);
					region2.lineTo(p2.x, p2.y);
					region2.lineTo(p1.x, p1.y);
					region2.lineTo(bottomCross.x, bottomCross.y);
					region2.lineTo(p4.x, p4.y);

					region3 = region2;

					if (pageType == 2) {

						region2 = new Path();
						region2.moveTo(p1.x, p1.y);
						region2.lineTo(p3.x, p3.y);
						region2.lineTo(bottomCross.x, bottomCross.y);
						region2.lineTo(p1.x, p1.y);
					} else if (pageType != 1) {
						region2 = null;
					}

					// The fold shadow in this sub-case runs from the bottom crossing up to the
					// top-left corner.
					foldStart = bottomCross;
					foldEnd = p1;
				}

			} else if (b2.y >= pageBox.top && b2.y <= pageBox.bottom && t2.x >= pageBox.left && t2.x <= pageBox.right) {

				// 접히는 선이 우측변과 하단변과 교차
				region1 = new Path();
				// The fold line cuts the right and bottom edges, so the flap is the triangle
				// between the touch and those two crossings; foldEnd stays b2.
				region1.moveTo(touchPoint.x, touchPoint.y);
				region1.lineTo(b2.x, b2.y);
				region1.lineTo(t2.x, t2.y);
				region1.lineTo(touchPoint.x, touchPoint.y);

				region2 = new Path();
				region2.moveTo(p4.x, p4.y);
				region2.lineTo(b2.x, b2.y);
				region2.lineTo(t2.x, t2.y);
				region2.lineTo(p4.x, p4.y);

				region3 = region2;

				if (pageType == 2) {

					region2 = new Path();
					region2.moveTo(p1.x, p1.y);
					region2.lineTo(p2.x, p2.y);
					region2.lineTo(b2.x, b2.y);
					region2.lineTo(t2.x, t2.y);
					region2.lineTo(p3.x, p3.y);
					region2.lineTo(p1.x, p1.y);
				} else if (pageType != 1) {
					region2 = null;
				}

				foldStart = t2;

			} else if (b2.y < pageBox.top && t2.x >= pageBox.left && t2.x <= pageBox.right) {

				// 접히는 선이 상단변과 하단변과 교차 (우측변 교차점이 상단 위)
				PointF projected = DrawUtil.pointToLine(touchPoint, b2, t1);

				// The fold line crosses the top and bottom edges; the flap becomes a quadrilateral
				// whose fourth corner comes from pointToLine.
				region1 = new Path();
				region1.moveTo(touchPoint.x, touchPoint.y);
				region1.lineTo(t2.x, t2.y);
				region1.lineTo(t1.x, t1.y);
				region1.lineTo(projected.x, projected.y);
				region1.lineTo(touchPoint.x, touchPoint.y);

				region2 = new Path();
				region2.moveTo(p4.x, p4.y);
				region2.lineTo(p2.x, p2.y);
				region2.lineTo(t1.x, t1.y);
				region2.lineTo(t2.x, t2.y);
				region2.lineTo(p4.x, p4.y);

				region3 = region2;

				if (pageType == 2) {

					region2 = new Path();
					region2.moveTo(p1.x, p1.y);
					region2.lineTo(t1.x, t1.y);
					region2.lineTo(t2.x, t2.y);
					region2.lineTo(p3.x, p3.y);
					region2.lineTo(p1.x, p1.y);
				} else if (pageType != 1) {
					region2 = null;
				}

				// The fold shadow runs along the full fold line from the bottom crossing to the
				// top crossing.
				foldStart = t2;
				foldEnd = t1;

			} else if (b2.y > pageBox.bottom && t2.x >= pageBox.left && t2.x <= pageBox.right) {

				// 우측변 교차점이 하단 아래
				PointF projected = DrawUtil.pointToLine(touchPoint, b2, t1);

				// Same shapes as the previous case, used when the right-edge crossing lies below
				// the page.
				region1 = new Path();
				region1.moveTo(touchPoint.x, touchPoint.y);
				region1.lineTo(t2.x, t2.y);
				region1.lineTo(t1.x, t1.y);
				region1.lineTo(projected.x, projected.y);
				region1.lineTo(touchPoint.x, touchPoint.y);

				region2 = new Path();
				region2.moveTo(p4.x, p4.y);
				region2.lineTo(p2.x, p2.y);
				region2.lineTo(t1.x, t1.y);
				region2.lineTo(t2.x, t2.y);
				region2.lineTo(p4.x, p4.y);

				region3 = region2;

				if (pageType == 2) {

					region2 = new Path();
					region2.moveTo(p1.x, p1.y);
					region2.lineTo(t1.x, t1.y);
					region2.lineTo(t2.x, t2.y);
					region2.lineTo(p3.x, p3.y);
					region2.lineTo(p1.x, p1.y);
				} else if (pageType != 1) {
					region2 = null;
				}

				foldStart = t2;
				foldEnd = t1;
			}

			// All three paths exist only when one branch matched and pageType is 1 or 2.
			if (region1 != null && region2 != null && region3 != null) {

				/**
				 * Draw unflipped page
				 */
				canvas.save();
				// Clip first, then translate, so the bitmap is placed at the page origin but only
				// the revealed area is painted.
				canvas.clipPath(region2);
				canvas.translate(this.renderedPDF.left(), this.renderedPDF.top());

				// Stays 0 if pageType is neither 1 nor 2, though the guard above already rules
				// that out.
				int targetPage = 0;

				if (pageType == 1) {
					boolean doublePageViewing = pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_VIEWING();
					// Example: on page 5 with double viewing and page 7 valid the next page is 7,
					// otherwise 6.
					targetPage = doublePageViewing && pdf.isValidPage(pdf.getPage() + 2) ? pdf.getPage() + 2 : pdf.getPage() + 1;
				} else if (pageType == 2) {
					boolean doublePageViewing = pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_VIEWING();
					targetPage = doublePageViewing && pdf.isValidPage(pdf.getPage() - 2) ? pdf.getPage() - 2 : pdf.getPage() - 1;
				}

				/** 넘어갈 페이지 이미지 Render */
				RenderDataSet renderData = renderedPDF.getBasicAsync(targetPage, false);
				// The asynchronous render may not be ready; with no bitmap the revealed area is
				// filled opaque white instead.
				Bitmap bitmap = (renderData != null ? renderData.getPartBitmap(0) : null);

				if (bitmap != null) {
					Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
					// The bitmap is scaled to the rendered page size whatever its own resolution.
					RectF dst = new RectF(0, 0, this.renderedPDF.width(), this.renderedPDF.height());
					canvas.drawBitmap(bitmap, src, dst, null);
				} else {
					canvas.drawARGB(255, 255, 255, 255);
				}

				/** Overlay 이미지 Render */
				renderer.renderSinglePageOverlayStack(canvas, targetPage, this.renderedPDF.getZoom(), 0, 0);
				// Restores the clip and translation before drawing outside region2.
				canvas.restore();

				/**
				 * Draw a shadow along the page edge when turning back to a previous page
				 */
				if (pageType == 2 && pdf.getPage() > 2 && this.renderedPDF.width() < renderedSurface.width - 1) {

					// Drawn only when turning back past page 2 and the page is at least one pixel
					// narrower than the surface.
					canvas.save();
					// Rotates a quarter turn about (getX, getY) so the gradient rectangle below
					// runs along the page height with a depth of 40.
					canvas.rotate(-90, this.renderedPDF.getX(), this.renderedPDF.getY());
					canvas.translate(this.renderedPDF.getX(), this.renderedPDF.getY());

					int shadowSize = 40;
					float shadowLeft = 0 - this.renderedPDF.height();

					canvas.drawRect(new RectF(shadowLeft, 0, 0, shadowSize), this.gradientPaint);
					canvas.restore();
				}

				// Outlines the page box when that LibConfiguration flag is set.
				if (LibConfiguration.RENDER_PAGEBOX) {
					canvas.drawRect(this.renderedPDF.getBounds(), this.backgroundBorderPaint);
				}

				/**
				 * Draw flipped page
				 */
				if (LibConfiguration.PAGE_FOLDING_REFLECTION) {

					// The flap shows the current page turning forward, or the previous page
					// turning back.
					targetPage = 0;

					if (pageType == 1) {
						targetPage = pdf.getPage();
					} else if (pageType == 2) {

						boolean doublePageViewing = pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_VIEWING();
						targetPage = doublePageViewing ? (pdf.isValidPage(pdf.getPage() - 2) ? pdf.getPage() - 2 : pdf.getPage() - 1) : pdf.getPage() - 1;
					}

					renderData = renderedPDF.getBasicAsync(targetPage, false);
					bitmap = (renderData != null ? renderData.getPartBitmap(0) : null);

					canvas.save();
					canvas.clipPath(region1);

					// Angle from the flap corner ug to foldStart, so the reflected page edge lines
					// up with the flap edge.
					float rotate = (float) DrawUtil.toDegree(Math.atan2(foldStart.y - ug.y, foldStart.x - ug.x));
					canvas.translate(ug.x, ug.y);
					canvas.rotate(rotate);
					// Shifting by the page size and mirroring horizontally shows the page's back
					// side, reversed as on real paper.
					canvas.translate(this.renderedPDF.width(), 0 - this.renderedPDF.height());
					canvas.scale(-1, 1);

					if (bitmap != null) {
						Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
						RectF dst = new RectF(0, 0, this.renderedPDF.width(), this.renderedPDF.height());
						canvas.drawBitmap(bitmap, src, dst, bitmapPaint);
					}

					/** 접힘 반사 Overlay 이미지 Render */
					renderer.renderSinglePageOverlayStack(canvas, targetPage, this.renderedPDF.getZoom(), 0, 0);

					canvas.restore();

					/** background properties */
					if (LibConfiguration.PAGE_FOLDING_FADE) {
						// Alpha grows with the fade amount, so a larger reflection alpha leaves
						// the overlay more transparent.
						backgroundPaint.setAlpha(255 - calcurateDistRatioAffectedAlpha(distanceRatio, pageType, LibConfiguration.PAGE_FOLDING_REFLECTION_ALPHA));
					}

					// Painted over the reflection inside region1, tinting it with the background
					// paint.
					canvas.drawPath(region1, backgroundPaint);

				} else {
					// Without reflection the flap is simply filled white.
					canvas.save();
					canvas.clipPath(region1);
					canvas.drawColor(Color.WHITE);
					canvas.restore();
				}

				/**
				 * Draw a shadow along the folding line inside region3.
				 */
				canvas.save();
				canvas.clipPath(region3);

				// The x axis is rotated onto the fold line so the shadow rectangle can be drawn
				// axis-aligned.
				float dx = foldEnd.x - foldStart.x;
				float dy = foldEnd.y - foldStart.y;
				float distance = DrawUtil.distance(foldStart, foldEnd);

				float rotate = (float) DrawUtil.toDegree(Math.atan2(dy, dx));
				canvas.rotate(rotate, foldStart.x, foldStart.y);

				int shadowSize = 40;
				// With shadowSize 40: shadowLeft is -20 and shadowRight is the fold length plus
				// 20, so the shadow extends 20 px past each end and is 40 deep.
				int shadowLeft = 0 - shadowSize / 2;
				float shadowRight = distance + shadowSize / 2;
				int shadowBottom = shadowSize;

				canvas.translate(foldStart.x, foldStart.y);
				canvas.drawRect(shadowLeft, 0, shadowRight, shadowBottom, gradientPaint);
				canvas.restore();

				/** reverse shadow inside region1 */

				canvas.save();
				canvas.clipPath(region1);

				canvas.rotate(rotate, foldStart.x, foldStart.y);
				canvas.translate(foldStart.x, foldStart.y);

				// Flipping y draws the same gradient on the other side of the fold line, inside
				// the flap.
				canvas.scale(1f, -1f);
				canvas.drawRect(shadowLeft, 0, shadowRight, shadowBottom, gradientPaint);
				canvas.restore();

				// Outline drawn last so no fill covers it.
				canvas.drawPath(region1, this.backgroundBorderPaint);
			}

		} else {

			/** 오른쪽에서 왼쪽으로 읽는 문서: 왼쪽 아래 모서리를 접는다 */
			RectF pageBox = this.renderedPDF.getBounds();
			PointF p1 = new PointF(pageBox.left, pageBox.top);
			PointF p2 = new PointF(pageBox.right, pageBox.top);
			PointF p3 = new PointF(pageBox.left, pageBox.bottom);
			PointF p4 = new PointF(pageBox.right, pageBox.bottom);

			// Mirror of the left-to-right branch: the midpoint is taken toward the bottom-left
			// corner p3.
			PointF touchInterpolate = DrawUtil.interpolate(touchPoint, p3, 0.5f);
			// Unlike the other branch, theta here is already the fold direction, so r takes it
			// unchanged.
			double theta = (Math.PI / 2d) - Math.asin((p3.y - touchInterpolate.y) / DrawUtil.distance(p3, touchInterpolate));
			double r = theta;

			PointF b1 = DrawUtil.crossPoint(p1, p3, touchInterpolate, r);
			PointF b2 = DrawUtil.crossPoint(p2, p4, touchInterpolate, r);
			PointF t1 = DrawUtil.crossPoint(p1, p2, touchInterpolate, r);
			PointF t2 = DrawUtil.crossPoint(p3, p4, touchInterpolate, r);

			/** 접힌 면의 기준 모서리와 접히는 선의 양 끝점 */
			PointF ug = touchPoint;
			// Defaults kept by branches that overwrite only one end of the fold line.
			PointF foldStart = t1;
			PointF foldEnd = p4;

			Path region1 = null;
			Path region2 = null;
			Path region3 = null;

			// The fold line meets the right edge within the page height.
			if (b2.y >= pageBox.top && b2.y <= pageBox.bottom) {

				// 접히는 선이 우측변과 교차
				if (touchPoint.y < pageBox.bottom) {

					PointF projected = DrawUtil.pointToLine(p4, b1, p3);
					// ug is p3 reflected through the point pointToLine returns: twice projected
					// minus p3.
					ug = new PointF(projected.x + (projected.x - p3.x), projected.y - (p3.y - projected.y));
					region1 = new Path();
					region1.moveTo(ug.x, ug.y);
					region1.lineTo(b1.x, b1.y);
					region1.lineTo(p4.x, p4.y);
					region1.lineTo(ug.x, ug.y);

					region2 = new Path();
					region2.moveTo(p3.x, p3.y);
					region2.lineTo(b1.x, b1.y);
					region2.lineTo(p4.x, p4.y);
					region2.lineTo(p3.x, p3.y);

					region3 = region2;

					if (pageType == 2) {

						region2 = new Path();
						region2.moveTo(p1.x, p1.y);
						region2.lineTo(p2.x, p2.y);
						region2.lineTo(p4.x, p4.y);
						region2.lineTo(b1.x, b1.y);
						region2.lineTo(p1.x, p1.y);
					} else if (pageType != 1) {
						region2 = null;
					}

					foldStart = b1;

				} else {

					// 터치점이 하단변 아래에 있을 때 접힌 면을 페이지 안으로 보정
					PointF projected = DrawUtil.pointToLine(p2, b1, p1);
					// Reflects p1 through projected on both axes.
					PointF mirrored = new PointF(projected.x + (projected.x - p1.x), projected.y + (projected.y - p2.y));

					// Where the line from p2 through b1 meets the bottom edge.
					PointF bottomCross = DrawUtil.crossPoint(p2, b1, p3, p4);

					ug = DrawUtil.pointToLine(mirrored, b1, bottomCross);
					region1 = new Path();
					region1.moveTo(ug.x, ug.y);
					region1.lineTo(bottomCross.x, bottomCross.y);
					region1.lineTo(p2.x, p2.y);
					region1.lineTo(mirrored.x, mirrored.y);
					region1.lineTo(ug.x, ug.y);

					region2 = new Path();
					region2.moveTo(p3.x, p3.y);
					region2.lineTo(p1.x, p1.y);
					region2.lineTo(p2.x, p2.y);
					region2.lineTo(bottomCross.x, bottomCross.y);
					region2.lineTo(p3.x, p3.y);

					region3 = region2;

					if (pageType == 2) {

						region2 = new Path();
						region2.moveTo(p2.x, p2.y);
						region2.lineTo(p4.x, p4.y);
						region2.lineTo(bottomCross.x, bottomCross.y);
						region2.lineTo(p2.x, p2.y);
					} else if (pageType != 1) {
						region2 = null;
					}

					// The fold shadow runs from the top-right corner down to the bottom crossing.
					foldEnd = bottomCross;
					foldStart = p2;
				}

			} else if (b1.y >= pageBox.top && b1.y <= pageBox.bottom && t2.x >= pageBox.left && t2.x <= pageBox.right) {

				// 접히는 선이 좌측변과 하단변과 교차
				region1 = new Path();
				// The fold line cuts the left and bottom edges, so the flap is a triangle.
				region1.moveTo(touchPoint.x, touchPoint.y);
				region1.lineTo(b1.x, b1.y);
				region1.lineTo(t2.x, t2.y);
				region1.lineTo(touchPoint.x, touchPoint.y);

				region2 = new Path();
				region2.moveTo(p3.x, p3.y);
				region2.lineTo(b1.x, b1.y);
				region2.lineTo(t2.x, t2.y);
				region2.lineTo(p3.x, p3.y);

				region3 = region2;

				if (pageType == 2) {

					region2 = new Path();
					region2.moveTo(p1.x, p1.y);
					region2.lineTo(p2.x, p2.y);
					region2.lineTo(p4.x, p4.y);
					region2.lineTo(t2.x, t2.y);
					region2.lineTo(b1.x, b1.y);
					region2.lineTo(p1.x, p1.y);
				} else if (pageType != 1) {
					region2 = null;
				}

				foldStart = b1;
				foldEnd = t2;

			} else if (b1.y < pageBox.top && t2.x >= pageBox.left && t2.x <= pageBox.right) {

				// 접히는 선이 상단변과 하단변과 교차 (좌측변 교차점이 상단 위)
				PointF projected = DrawUtil.pointToLine(touchPoint, b1, t1);

				// Top and bottom edges crossed; foldStart keeps its default t1.
				region1 = new Path();
				region1.moveTo(touchPoint.x, touchPoint.y);
				region1.lineTo(t2.x, t2.y);
				region1.lineTo(t1.x, t1.y);
				region1.lineTo(projected.x, projected.y);
				region1.lineTo(touchPoint.x, touchPoint.y);

				region2 = new Path();
				region2.moveTo(p3.x, p3.y);
				region2.lineTo(p1.x, p1.y);
				region2.lineTo(t1.x, t1.y);
				region2.lineTo(t2.x, t2.y);
				region2.lineTo(p3.x, p3.y);

				region3 = region2;

				if (pageType == 2) {

					region2 = new Path();
					region2.moveTo(p2.x, p2.y);
					region2.lineTo(t1.x, t1.y);
					region2.lineTo(t2.x, t2.y);
					region2.lineTo(p4.x, p4.y);
					region2.lineTo(p2.x, p2.y);
				} else if (pageType != 1) {
					region2 = null;
				}

				// Shadow runs from the top crossing t1 to the bottom crossing t2.
				foldEnd = t2;

			} else if (b1.y > pageBox.bottom && t2.x >= pageBox.left && t2.x <= pageBox.right) {

				// 좌측변 교차점이 하단 아래
				PointF projected = DrawUtil.pointToLine(touchPoint, b1, t1);

				// Same shapes as above, used when the left-edge crossing lies below the page.
				region1 = new Path();
				region1.moveTo(touchPoint.x, touchPoint.y);
				region1.lineTo(t2.x, t2.y);
				region1.lineTo(t1.x, t1.y);
				region1.lineTo(projected.x, projected.y);
				region1.lineTo(touchPoint.x, touchPoint.y);

				region2 = new Path();
				region2.moveTo(p3.x, p3.y);
				region2.lineTo(p1.x, p1.y);
				region2.lineTo(t1.x, t1.y);
				region2.lineTo(t2.x, t2.y);
				region2.lineTo(p3.x, p3.y);

				region3 = region2;

				if (pageType == 2) {

					region2 = new Path();
					region2.moveTo(p2.x, p2.y);
					region2.lineTo(t1.x, t1.y);
					region2.lineTo(t2.x, t2.y);
					region2.lineTo(p4.x, p4.y);
					region2.lineTo(p2.x, p2.y);
				} else if (pageType != 1) {
					region2 = null;
				}

				foldEnd = t2;
			}

			// Painting below follows the left-to-right branch except for the mirrored shadow and
			// reflection transforms.
			if (region1 != null && region2 != null && region3 != null) {

				/**
				 * Draw unflipped page
				 */
				canvas.save();
				canvas.clipPath(region2);
				canvas.translate(this.renderedPDF.left(), this.renderedPDF.top());

				int targetPage = 0;

				if (pageType == 1) {
					boolean doublePageViewing = pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_VIEWING();
					targetPage = doublePageViewing && pdf.isValidPage(pdf.getPage() + 2) ? pdf.getPage() + 2 : pdf.getPage() + 1;
				} else if (pageType == 2) {
					boolean doublePageViewing = pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_VIEWING();
					targetPage = doublePageViewing && pdf.isValidPage(pdf.getPage() - 2) ? pdf.getPage() - 2 : pdf.getPage() - 1;
				}

				/** 넘어갈 페이지 이미지 Render */
				RenderDataSet renderData = renderedPDF.getBasicAsync(targetPage, false);
				Bitmap bitmap = (renderData != null ? renderData.getPartBitmap(0) : null);

				if (bitmap != null) {
					Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
					RectF dst = new RectF(0, 0, this.renderedPDF.width(), this.renderedPDF.height());
					canvas.drawBitmap(bitmap, src, dst, null);
				} else {
					canvas.drawARGB(255, 255, 255, 255);
				}

				/** Overlay 이미지 Render */
				renderer.renderSinglePageOverlayStack(canvas, targetPage, this.renderedPDF.getZoom(), 0, 0);
				canvas.restore();

				/**
				 * Draw a shadow along the page edge when turning back to a previous page
				 */
				if (pageType == 2 && pdf.getPage() > 2 && this.renderedPDF.width() < renderedSurface.width - 1) {

					canvas.save();
					// Pivot is the right edge, and the y flip at 682 puts the gradient on the
					// inner side of that edge.
					canvas.rotate(-90, this.renderedPDF.right(), this.renderedPDF.getY());
					canvas.translate(this.renderedPDF.right(), this.renderedPDF.getY());

					canvas.scale(1f, -1f);

					int shadowSize = 40;
					float shadowLeft = 0 - this.renderedPDF.height();

					canvas.drawRect(new RectF(shadowLeft, 0, 0, shadowSize), this.gradientPaint);
					canvas.restore();
				}

				if (LibConfiguration.RENDER_PAGEBOX) {
					canvas.drawRect(this.renderedPDF.getBounds(), this.backgroundBorderPaint);
				}

				/**
				 * Draw flipped page
				 */
				if (LibConfiguration.PAGE_FOLDING_REFLECTION) {

					targetPage = 0;

					if (pageType == 1) {
						targetPage = pdf.getPage();
					} else if (pageType == 2) {
						boolean doublePageViewing = pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_VIEWING();
						targetPage = doublePageViewing ? (pdf.isValidPage(pdf.getPage() - 2) ? pdf.getPage() - 2 : pdf.getPage() - 1) : pdf.getPage() - 1;
					}

					renderData = renderedPDF.getBasicAsync(targetPage, false);
					bitmap = (renderData != null ? renderData.getPartBitmap(0) : null);

					canvas.save();
					canvas.clipPath(region1);

					// Angle is measured to foldEnd, not foldStart as in the left-to-right branch.
					float rotate = (float) DrawUtil.toDegree(Math.atan2(foldEnd.y - ug.y, foldEnd.x - ug.x));
					canvas.translate(ug.x, ug.y);
					canvas.rotate(rotate);
					// Mirroring vertically rather than horizontally matches the flap folding off
					// the left corner.
					canvas.translate(0, this.renderedPDF.height());
					canvas.scale(1, -1);

					if (bitmap != null) {
						Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
						RectF dst = new RectF(0, 0, this.renderedPDF.width(), this.renderedPDF.height());
						canvas.drawBitmap(bitmap, src, dst, bitmapPaint);
					}

					/** 접힘 반사 Overlay 이미지 Render */
					renderer.renderSinglePageOverlayStack(canvas, targetPage, this.renderedPDF.getZoom(), 0, 0);

					canvas.restore();

					/** background properties */
					if (LibConfiguration.PAGE_FOLDING_FADE) {
						backgroundPaint.setAlpha(255 - calcurateDistRatioAffectedAlpha(distanceRatio, pageType, LibConfiguration.PAGE_FOLDING_REFLECTION_ALPHA));
					}

					canvas.drawPath(region1, backgroundPaint);

				} else {
					canvas.save();
					canvas.clipPath(region1);
					canvas.drawColor(Color.WHITE);
					canvas.restore();
				}

				/**
				 * Draw a shadow along the folding line inside region3.
				 */
				canvas.save();
				canvas.clipPath(region3);

				float dx = foldEnd.x - foldStart.x;
				float dy = foldEnd.y - foldStart.y;
				// Fold-line length, used so the shadow spans the whole fold.
				float distance = DrawUtil.distance(foldEnd, foldStart);

				float rotate = (float) DrawUtil.toDegree(Math.atan2(dy, dx));
				canvas.rotate(rotate, foldStart.x, foldStart.y);

				int shadowSize = 40;
				int shadowLeft = 0 - shadowSize / 2;
				float shadowRight = distance + shadowSize / 2;
				int shadowBottom = shadowSize;

				canvas.translate(foldStart.x, foldStart.y);
				canvas.drawRect(shadowLeft, 0, shadowRight, shadowBottom, gradientPaint);
				canvas.restore();

				/**
				 * Draw a reversed shadow inside region1.
				 */
				canvas.save();
				canvas.clipPath(region1);

				canvas.rotate(rotate, foldStart.x, foldStart.y);
				canvas.translate(foldStart.x, foldStart.y);

				canvas.scale(1f, -1f);
				canvas.drawRect(shadowLeft, 0, shadowRight, shadowBottom, gradientPaint);
				canvas.restore();

				canvas.drawPath(region1, this.backgroundBorderPaint);
			}
		}
	}

	/**
	 * The offset is added to touches until confirmStartActivated consumes it; live drawing also
	 * adds it while it is set.
	 */
	@Override
	public void activate(PointF offset) {
		this.touchOffset = offset;
		this.activate(true);
	}

	/**
	 * Fires the started event only on a false-to-true change, so repeated activate(true) calls
	 * notify once; the event passed is null.
	 */
	public void activate(boolean activate) {

		boolean firingStarted = !this.activated && activate;
		this.activated = activate;

		if (firingStarted) {
			this.firePageFoldingStarted(null);
		}
	}

	public int calcurateDistRatioAffectedAlpha(float currentDistance, int pageType, int maxAlpha) {

		// Example: pageType 1 and ratio 0.02 give 0.02 * 255 * 15 = 76.5, truncated to 76;
		// pageType 2 uses 1 minus the ratio instead.
		int currentAlpha = (int) ((pageType == 1 ? currentDistance : 1 - currentDistance) * 255 * 15);

		// Clamped to the range 0..maxAlpha.
		currentAlpha = currentAlpha > maxAlpha ? maxAlpha : currentAlpha < 0 ? 0 : currentAlpha;
		return currentAlpha;
	}

	@Override
	public void confirmStartActivated(PointF touchPoint) {

		if (this.forward && this.pdf.hasNextPage() == false || this.forward == false && this.pdf.hasPrevPage() == false) {
			return;
		}

		this.event = new PageCurlingEvent();
		this.event.type = this.forward ? 1 : 2;
		this.event.step = 2;
		this.event.touch = touchPoint;

		if (this.touchOffset != null) {
			this.event.touch.x += this.touchOffset.x;
			this.event.touch.y += this.touchOffset.y;
			this.touchOffset = null;
		}

		this.activate(true);
		// Interaction stays prohibited until finishFolding permits it again.
		this.pdfView.getInteractionService().prohibit(this);
	}

	@Override
	public void drawEffect(Canvas canvas, Renderer renderer) {

		// With double page viewing this processor ends any fold on its first draw.
		if (this.pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_VIEWING()) {
			this.finishFolding();
			return;
		}

		if (this.event != null) {

			float bottomMargin = this.renderedPDF.top() + this.renderedPDF.height() * 0.8f;

			// x1stLine is the binding-side edge; x2ndLine is one pixel inside the outer edge.
			float x1stLine = !this.pdf.isBookReadDirectionR2L() ? this.renderedPDF.left() : this.renderedPDF.right();
			float x2ndLine = !this.pdf.isBookReadDirectionR2L() ? (this.renderedPDF.right() - 1) : (this.renderedPDF.left() + 1);

			// Forward left-to-right, the target is one page width plus a pixel left of the page.
			// Example: left 0, width 100, touch x 97 gives a target of -101 and dxToCenter -198.
			float dxToCenter = (this.event.type == 1 ? (this.renderedPDF.left() - this.renderedPDF.width() - 1) : x2ndLine) - this.event.touch.x;
			// Target y sits one pixel below the bottom for forward turns and one pixel above it
			// for backward turns.
			float dyToCenter = (this.event.type == 1 ? (this.renderedPDF.bottom() + 1) : (this.renderedPDF.bottom() - 1)) - this.event.touch.y;

			// Step 1 moves a fixed amount each frame: a fraction of the width in x, and in y the
			// same factor times the bottom 20% band, negated to move upward.
			float move1stStepX = (this.renderedPDF.width() * LibConfiguration.PAGE_FOLDING_SP_STEP1_EASING * LibConfiguration.PAGE_FOLDING_STEP1_EASING_BOOST);
			float move1stStepY = ((this.renderedPDF.bottom() - bottomMargin) * LibConfiguration.PAGE_FOLDING_SP_STEP1_EASING * LibConfiguration.PAGE_FOLDING_STEP1_EASING_BOOST * -1f);

			// Right-to-left books turn forward toward the right, so both the step direction and
			// the forward target flip.
			if (this.pdf.isBookReadDirectionR2L()) {
				move1stStepX *= this.event.type == 1 ? 1 : -1;
				dxToCenter = (this.event.type == 1 ? (this.renderedPDF.right() + this.renderedPDF.width() + 1) : x2ndLine) - this.event.touch.x;
			} else {
				move1stStepX *= this.event.type == 1 ? -1 : 1;
			}

			// Step 1 continues while the touch is within one pixel of the binding edge or below
			// the margin line; after that step 2 applies for good.
			if (this.event.step == 1 && (Math.abs(this.event.touch.x - x1stLine) < 1 || this.event.touch.y > bottomMargin)) {

				this.event.touch.x += move1stStepX;
				this.event.touch.y += move1stStepY;

			} else {

				this.event.step = 2;
				// Moves a fixed fraction of the remaining distance each frame, so the motion slows
				// as it nears the target.
				this.event.touch.x += dxToCenter * LibConfiguration.PAGE_FOLDING_SP_STEP2_EASING;
				this.event.touch.y += dyToCenter * LibConfiguration.PAGE_FOLDING_SP_STEP2_EASING;
			}

			// Distance left to the target as a fraction of two page widths; 198 / 200 gives 0.99
			// in the example.
			this.drawCurl(canvas, renderer, this.event.touch, this.event.type, Math.abs(dxToCenter) / (this.renderedPDF.width() * 2));

			// Ends once within 3 px on both axes.
			if (Math.abs(dxToCenter) < 3 && Math.abs(dyToCenter) < 3) {
				this.finishFolding();
			}

		} else {

			// Live drawing: follows the first touch coordinates from the interaction state.
			PointF touchPoint = new PointF(this.interactionState.x1, this.interactionState.y1);

			if (this.touchOffset != null) {
				touchPoint.x += this.touchOffset.x;
				touchPoint.y += this.touchOffset.y;
			}

			// Keeps the touch one pixel inside the right edge.
			if (touchPoint.x >= this.renderedPDF.right()) {
				touchPoint.x = this.renderedPDF.right() - 1;
			}

			// Distance from a line one page width past the opposite side. Example: left 0, width
			// 100, touch x 60 gives 160 and a ratio of 0.8.
			float dx = !this.pdf.isBookReadDirectionR2L() ? (touchPoint.x - (this.renderedPDF.left() - this.renderedPDF.width())) : ((this.renderedPDF.right() + this.renderedPDF.width()) - touchPoint.x);

			this.drawCurl(canvas, renderer, touchPoint, this.forward ? 1 : 2, dx / (this.renderedPDF.width() * 2));
		}
	}

	/**
	 * The listener field is read once so the null check and the call use the same object.
	 */
	public void fireNeedLoadingEnd() {

		PageCurlingListener listener = this.listener;
		if (listener != null) {
			listener.onNeedLoadingEnd();
		}
	}

	public void fireNeedLoadingStart() {

		PageCurlingListener listener = this.listener;
		if (listener != null) {
			listener.onNeedLoadingStart();
		}
	}

	public void firePageFoldingEnded(PageCurlingEvent event) {

		PageCurlingListener listener = this.listener;
		if (listener != null) {
			listener.onPageFoldingEnded(event);
		}
	}

	public void firePageFoldingStarted(PageCurlingEvent event) {

		PageCurlingListener listener = this.listener;
		if (listener != null) {
			listener.onPageFoldingStarted(event);
		}
	}

	@Override
	public PageCurlingEvent getEvent() {
		return this.event;
	}

	@Override
	public boolean isActivated() {
		return this.activated;
	}

	@Override
	public void removeListener() {
		this.listener = null;
	}

	@Override
	public void setListener(PageCurlingListener listener) {
		this.listener = listener;
	}

	@Override
	public void startFoldingNext() {

		new Thread() {

			@Override
			public final void run() {

				if (SinglePageCurlingProcessor.this.pdf.getPage() < SinglePageCurlingProcessor.this.pdf.getPageCount()) {

					PointF touch = new PointF(!SinglePageCurlingProcessor.this.pdf.isBookReadDirectionR2L() ? (SinglePageCurlingProcessor.this.renderedPDF.right() - 3) : (SinglePageCurlingProcessor.this.renderedPDF.left() + 3),
					                  (SinglePageCurlingProcessor.this.renderedPDF.getY() + SinglePageCurlingProcessor.this.renderedPDF.height() - 3));

					SinglePageCurlingProcessor.this.event = new PageCurlingEvent();
					SinglePageCurlingProcessor.this.event.type = 1;
					SinglePageCurlingProcessor.this.event.step = 1;
					SinglePageCurlingProcessor.this.event.touch = touch;

					SinglePageCurlingProcessor.this.pdfView.getInteractionService().prohibit(SinglePageCurlingProcessor.this);

					/** 넘어갈 페이지 선로딩 */
					SinglePageCurlingProcessor.this.fireNeedLoadingStart();
					int targetPage = SinglePageCurlingProcessor.this.pdf.getPage() + 1;
					boolean doublePageViewing = SinglePageCurlingProcessor.this.pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_VIEWING();
					// Example: on page 5 with double viewing and page 7 valid the preload target
					// is 7, otherwise 6.
					targetPage = doublePageViewing && SinglePageCurlingProcessor.this.pdf.isValidPage(SinglePageCurlingProcessor.this.pdf.getPage() + 2) ? targetPage + 1 : targetPage;
					SinglePageCurlingProcessor.this.renderedPDF.getBasicSyncAndDisposeTilesIf(targetPage);
					SinglePageCurlingProcessor.this.fireNeedLoadingEnd();

					// startFoldingPrev does not set this flag.
					SinglePageCurlingProcessor.this.event.newPageRenderDataPrepared = true;
					// Activating after the preload makes the started notification follow the
					// loading-end notification.
					SinglePageCurlingProcessor.this.activate(true);
				}
			}
		}.start();
	}

	@Override
	public void startFoldingPrev() {

		new Thread() {

			@Override
			public final void run() {

				if (SinglePageCurlingProcessor.this.pdf.hasPrevPage()) {

					PointF touch = new PointF(!SinglePageCurlingProcessor.this.pdf.isBookReadDirectionR2L() ? ((SinglePageCurlingProcessor.this.renderedPDF.getX() - SinglePageCurlingProcessor.this.renderedPDF.width()) + 3)
					        : (SinglePageCurlingProcessor.this.renderedPDF.right() + SinglePageCurlingProcessor.this.renderedPDF.width() - 3), (SinglePageCurlingProcessor.this.renderedPDF.getY()
					                  + SinglePageCurlingProcessor.this.renderedPDF.height() - 3));

					SinglePageCurlingProcessor.this.event = new PageCurlingEvent();
					SinglePageCurlingProcessor.this.event.type = 2;
					SinglePageCurlingProcessor.this.event.step = 1;
					SinglePageCurlingProcessor.this.event.touch = touch;

					SinglePageCurlingProcessor.this.pdfView.getInteractionService().prohibit(SinglePageCurlingProcessor.this);

					/** 이전 페이지 선로딩 */
					SinglePageCurlingProcessor.this.fireNeedLoadingStart();
					int targetPage = SinglePageCurlingProcessor.this.pdf.getPage() - 1;
					boolean doublePageViewing = SinglePageCurlingProcessor.this.pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_VIEWING();
					// Example: on page 5 with double viewing and page 3 valid the preload target
					// is 3, otherwise 4.
					targetPage = doublePageViewing && SinglePageCurlingProcessor.this.pdf.isValidPage(SinglePageCurlingProcessor.this.pdf.getPage() - 2) ? targetPage - 1 : targetPage;

					SinglePageCurlingProcessor.this.renderedPDF.getBasicSyncAndDisposeTilesIf(targetPage);
					SinglePageCurlingProcessor.this.fireNeedLoadingEnd();

					SinglePageCurlingProcessor.this.activate(true);
				}
			}
		}.start();
	}
}
