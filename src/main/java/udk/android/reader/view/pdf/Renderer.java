/*
 * Draws each frame of the PDF view onto a Canvas: page bitmaps or tiles, neighbouring pages,
 * search, selection and reading highlights, annotations, scraps, bookmarks, book edges, a
 * text-selection magnifier and a brightness dim. initStart creates the paints, registers as a zoom
 * listener and starts a 16 ms daemon Timer whose ticks call renderIfNeeded. renderIfNeeded skips
 * frames when nothing changed, picks a RenderDataSet from RenderedPDF, and hands renderPage to
 * viewInner.requestRender as a Workable. renderPage branches on whether a temporary zoom is active
 * and then stores the page, zoom and position that the next tick compares against. A static
 * screenshot captured in onBeforeZoomEnd covers incomplete zoomed tiles, and dispose stops the
 * timer and frees that screenshot.
 */
package udk.android.reader.view.pdf;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import udk.android.reader.env.LibConfiguration;
import udk.android.reader.pdf.BookmarkService;
import udk.android.reader.pdf.PDF;
import udk.android.reader.pdf.PresenterService;
import udk.android.reader.pdf.TextSearchService;
import udk.android.reader.pdf.annotation.AnimationObject;
import udk.android.reader.pdf.annotation.Annotation;
import udk.android.reader.pdf.annotation.AnnotationService;
import udk.android.reader.pdf.annotation.LineAnnotation;
import udk.android.reader.pdf.annotation.LinkAnnotation;
import udk.android.reader.pdf.annotation.PolygonAnnotation;
import udk.android.reader.pdf.annotation.StickerAnnotation;
import udk.android.reader.pdf.annotation.WidgetAnnotation;
import udk.android.reader.pdf.selection.QuadrangleSelection;
import udk.android.reader.res.DrawingResourceService;
import udk.android.reader.view.pdf.pagecurl.PageCurlingEvent;
import udk.android.reader.view.pdf.pagecurl.PageCurlingService;
import udk.android.reader.view.pdf.scrap.DrawingScrap;
import udk.android.reader.view.pdf.scrap.Scrap;
import udk.android.reader.view.pdf.scrap.ScrapService;
import udk.android.util.AssignChecker;
import udk.android.util.DeviceUtil;
import udk.android.util.DrawUtil;
import udk.android.util.LogUtil;
import udk.android.util.StateObject;
import udk.android.util.Workable;

/**
 * Implements ZoomListener only to capture a screenshot before a zoom ends; it is added as a
 * listener in initStart and removed in dispose.
 */
public class Renderer implements ZoomListener {
	/**
	 * Static, so every Renderer shares it; created in onBeforeZoomEnd, painted by drawPageContent
	 * while zoomed tiles are incomplete, and recycled once tiles complete, the page changes, the
	 * capture fails or dispose runs.
	 */
	private static Bitmap zoomScreenshot;
	/**
	 * Top-left of the end bounds the screenshot was drawn at; drawPageContent subtracts it from
	 * the current page position so the screenshot follows the page as it pans.
	 */
	private static PointF zoomScreenshotOrigin;
	/**
	 * Page the screenshot was taken on; a different current page makes drawPageContent discard it.
	 */
	private static int zoomScreenshotPage;
	/**
	 * Set when onNeedLoadingStart is sent, so onNeedLoadingEnd is sent exactly once when content
	 * shows up again.
	 */
	private boolean loadingNotified;
	/**
	 * Page, zoom and position of the last renderPage; renderIfNeeded skips a tick when all of them
	 * still match and the last frame was complete.
	 */
	private int prevRenderedPage;
	private float prevZoom;
	private float prevX, prevY;
	/**
	 * True only when the last frame's RenderDataSet existed and was complete; also cleared when
	 * the view cannot draw a frame, so the next tick does not skip.
	 */
	private boolean lastRenderComplete;
	/**
	 * Loaded lazily from the view's bookmark icon and recycled once the current page is not
	 * bookmarked.
	 */
	private Bitmap bookmarkBitmap;

	/**
	 * Counts render failures that arrive less than 200 ms apart; the timer's catch block uses it
	 * with lastRenderFailTime.
	 */
	private int renderFailCount;
	private long lastRenderFailTime;

	// page, zoom and position of the last page content draw
	private int lastRenderPage;
	/**
	 * Written on every drawPageContent call, before its early return, so a large pan is measured
	 * against the previous call.
	 */
	private float lastRenderZoom;
	private float lastRenderX;
	private float lastRenderY;

	/**
	 * All paints below are created in initStart and stay null until then, so no frame may be drawn
	 * before initStart runs.
	 */
	private Paint searchPaint;
	private Paint selectionPaint;
	private Paint cursorInnerPaint;
	private Paint selectedBoundsPaint;
	private Paint dashedBoundsPaint;
	private Paint handlePaint;
	private Paint voiceReadingPaint;
	private Paint pageBackgroundPaint;
	/**
	 * Kept null on purpose; Canvas.drawBitmap with a null paint uses default drawing.
	 */
	private Paint bitmapPaint;
	private Paint spinePaint;
	private Paint magnifierShadowPaint;
	/**
	 * Daemon timer that drives the render loop; cancelled and cleared in dispose.
	 */
	private Timer renderTimer;
	private PDFViewInner viewInner;
	private PDFView pdfView;
	/**
	 * Animation objects advanced once per tick; while it is non-empty renderIfNeeded never skips a
	 * frame.
	 */
	private List<AnimationObject> animationObjects;

	/* service & data references */
	private TextSelectionService textSelectionService;
	private ImageSelectionService imageSelectionService;
	private PageCurlingService pageCurlingService;
	private InteractionState interactionState;
	private AnimationService animationService;
	private ZoomService zoomService;
	private PDFReadingService readingService;
	private PageHighlightService pageHighlightService;
	private ScrapService scrapService;
	private PDF pdf;
	private RenderedPDF renderedPdf;
	private RenderedSurface renderedSurface;
	private TextSearchService textSearchService;
	private BookmarkService bookmarkService;
	private AnnotationService annotationService;
	private DrawingResourceService drawingResourceService;

	/**
	 * Constructor
	 * 
	 * @param viewInner
	 */
	public Renderer(PDFViewInner viewInner) {
		// All services and data are taken from the outer PDFView once and cached for the
		// renderer's lifetime.
		this.viewInner = viewInner;
		this.pdfView = viewInner.getOutter();

		this.animationObjects = new ArrayList<AnimationObject>();

		/* services */
		textSelectionService = viewInner.getOutter().getTextSelectionService();
		imageSelectionService = viewInner.getOutter().getImageSelectionService();
		pageCurlingService = viewInner.getOutter().getPageFoldingService();
		interactionState = viewInner.getOutter().getInteractionState();
		animationService = viewInner.getOutter().getAnimationService();
		zoomService = viewInner.getOutter().getZoomService();
		// readingService stays null unless TTS is enabled; renderSinglePageOverlayStack checks for
		// null before using it.
		if (LibConfiguration.USE_TTS) {
			readingService = viewInner.getOutter().getReadingService();
		}
		pageHighlightService = viewInner.getOutter().getPageHighlightService();

		// scrapService is only set under USE_SCRAP, and it is only read behind the same flag.
		if (LibConfiguration.USE_SCRAP) this.scrapService = viewInner.getOutter().getScrapService();

		/* data */
		this.pdf = viewInner.getOutter().getPDF();
		this.renderedPdf = viewInner.getOutter().getRenderedPDF();
		this.renderedSurface = viewInner.getOutter().getRenderedSurface();

		/* sub service */
		this.textSearchService = this.pdf.getTextSearchService();
		this.bookmarkService = this.pdf.getBookmarkService();
		this.annotationService = this.pdf.getAnnotationService();

		/* cache value */
		this.drawingResourceService = DrawingResourceService.getInstance();
	}

	/**
	 * Draws a handle as two concentric circles: an outer filled circle in the handle colour with
	 * radius SIZE_PX_CURSOR / 2, and a white inner circle with radius SIZE_PX_CURSOR / 4, so a 40
	 * px size gives radii 20 and 10.
	 */
	private void drawCursor(float x, float y, Canvas c) {
		c.drawCircle(x, y, LibConfiguration.SIZE_PX_CURSOR / 2, handlePaint);
		c.drawCircle(x, y, LibConfiguration.SIZE_PX_CURSOR / 4, cursorInnerPaint);
	}

	/**
	 * Draws the selection frame and drag handles for the selected annotation, but only when it
	 * lies on the given page. Coordinates are page-local, so callers must translate the canvas to
	 * the page origin first.
	 */
	private void drawSelectedAnnotationHandles(Canvas c, float page, float zoom) {
		if (annotationService.isSelected()) {
			Annotation annot = annotationService.getSelected();
			if (annot.getPage() == page) {

				// The frame sits 3 px outside the annotation's area at this zoom, so its outline
				// does not cover the annotation's edge.
				RectF bounds = DrawUtil.expand(annot.area(zoom), 3);
				boolean drawSelectionHighlight = LibConfiguration.ANNOTATION_SELECTION_HIGHLIGHT;
				// Line and sticker annotations never get the rectangular highlight, whatever the
				// configuration says.
				if ((annot instanceof LineAnnotation) || (annot instanceof StickerAnnotation)) {
					drawSelectionHighlight = false;
				}
				if (drawSelectionHighlight) {
					c.drawRect(bounds, LibConfiguration.ANNOTATION_SELECTION_HIGHLIGHT_DASH ? dashedBoundsPaint : selectedBoundsPaint);
				}

				// Handles appear only for unlocked annotations that can be moved or resized. Line
				// annotations get one handle on each end; every other kind gets a grid.
				if (!annot.isLocked() && (annot.isPositionAdjustable() || annot.isScaleAdjustable())) {
					if (annot instanceof LineAnnotation) {
						LineAnnotation lncrt = (LineAnnotation) annot;
						PointF head0 = lncrt.getStartHead(zoom);
						PointF head1 = lncrt.getEndHead(zoom);
						drawCursor(head0.x, head0.y, c);
						drawCursor(head1.x, head1.y, c);
					} else {
						annot.isPositionAdjustable();
						boolean scaleAdjustable = annot.isScaleAdjustable();
						// draw handles
						float[] xs = { bounds.left, bounds.centerX(), bounds.right };
						float[] ys = { bounds.top, bounds.centerY(), bounds.bottom };
						for (int y = 0; y < ys.length; ++y) {
							for (int x = 0; x < xs.length; ++x) {
								if ((x == 1 && y == 1)) {
									continue;
								}

								if (scaleAdjustable) {
									drawCursor(xs[x], ys[y], c);
								}
							}
						}

						// for Edit Polygon
						if (LibConfiguration.USE_ANNOTATION_ROTATION_EDIT_POLYGON) {
							if (annot instanceof PolygonAnnotation) {
								PointF rotationCursor = ((PolygonAnnotation) annot).getRoationCursorPoint(zoom);
								if (rotationCursor != null) {
									drawCursor(rotationCursor.x, rotationCursor.y, c);
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Draws the other pages visible in continuous scroll around the current page; it returns at
	 * once in ebook mode. Each shown page gets a background fill, its content, its overlays when
	 * content was drawn, and its own brightness dim.
	 */
	private void drawPages(Canvas c, int page, float zoom, RectF viewBounds) {
		if (renderedPdf.isEbookMode()) return;

		for (RenderedAnotherPage r : renderedPdf.getShownPages(page, zoom, viewBounds, false)) {
			int page2 = r.getPageNo();
			RectF bounds2 = r.getPageBounds();
			c.drawRect(bounds2, pageBackgroundPaint);

			// Full-quality drawing is used for pages near the current one, or for any page once
			// the view is zoomed beyond basic zoom. Otherwise only cached basic or low-quality
			// bitmaps are used.
			if (pdf.isNearPage(page2) || !renderedPdf.isInnerOfBasicZoom()) {
				boolean fitToWidth = pdf.getMultiplConfigurationService().get_CONTINUOUS_SCROLL_SEAMLESS();
				// Effective zoom of the neighbour is its on-screen width over getPageWidth100();
				// for example, 600 px bounds over a width of 800 gives 0.75.
				float memzoom = bounds2.width() / (float) pdf.getPageWidth100();

				boolean drawn = false;
				// With seamless scroll and tile work enabled, tiles are used: existing tiles only
				// while a zoom gesture runs, otherwise a rendered set for the page at its screen
				// zoom and position.
				if (fitToWidth && LibConfiguration.OTHERPAGE_TILEWORK) {
					RenderDataSet rd2;
					if (zoomService.isActivated()) {
						rd2 = renderedPdf.lookupTilesIfExists(page2);
					} else {
						rd2 = renderedPdf.getRenderedBitmapForOtherPage(page2, memzoom, bounds2.left, bounds2.top);
					}

					// Document bounds are the page's rendered size placed at the view origin, so
					// drawScaledPage stretches tiles by view size over rendered size. When rd2 is
					// null the null bounds are never read, because drawScaledPage returns first.
					drawn = drawScaledPage(c, rd2, page2, memzoom, rd2 == null ? null : new RectF(bounds2.left, bounds2.top, bounds2.left + rd2.pageWidth, bounds2.top + rd2.pageHeight), bounds2);
				} else {
					// Without tile work, only the cached basic bitmap is stretched over the page
					// bounds.
					Bitmap bi = renderedPdf.getBasicRenderedBitmapIfExists(page2);
					if (bi != null && !bi.isRecycled()) {
						c.drawBitmap(bi, new Rect(0, 0, bi.getWidth(), bi.getHeight()), bounds2, bitmapPaint);
						drawn = true;
					} else
						drawn = false;
				}

				// Overlays are drawn only on a neighbour whose content appeared, so highlights
				// never float over a blank page.
				if (drawn) {

					float substituteAnnotationDrawX = bounds2.left;
					// In double-page view, a page that is not the lead page of its pair has its
					// overlays shifted right by half the bounds width.
					if (pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_VIEWING()) {
						if (!pdf.isLeadInDoublePageView(page2)) {
							substituteAnnotationDrawX += (bounds2.width() / 2);
						}
					}
					renderSinglePageOverlayStack(c, page2, memzoom, substituteAnnotationDrawX, bounds2.top);
				}
			} else {
				// Far pages while inside basic zoom: the basic bitmap, then the low-quality one,
				// then a plain background.
				Bitmap bi = renderedPdf.getBasicRenderedBitmapIfExists(page2);
				boolean drawn = (bi != null && !bi.isRecycled());
				if (!drawn) {
					bi = renderedPdf.getLowQualityBasicRenderedBitmapIfExists(page2);
					drawn = (bi != null && !bi.isRecycled());
				}

				if (drawn) {
					c.drawBitmap(bi, new Rect(0, 0, bi.getWidth(), bi.getHeight()), bounds2, bitmapPaint);
				} else {
					c.drawRect(bounds2, pageBackgroundPaint);
				}
			}

			drawBrightnessOverlay(c, bounds2);
		}
	}

	/**
	 * Dims the given area when brightness is below 255 by filling it with the configured colour at
	 * alpha 255 - brightness; brightness 200 gives alpha 55. The clip is wrapped in save/restore
	 * so it does not leak to later drawing.
	 */
	private void drawBrightnessOverlay(Canvas c, RectF bounds) {
		int brightness = pdfView.getBrightness();
		if (brightness < 255) {
			c.save();
			c.clipRect(bounds);
			c.drawARGB(255 - brightness, LibConfiguration.RENDER_DEFINITION_R, LibConfiguration.RENDER_DEFINITION_G, LibConfiguration.RENDER_DEFINITION_B);
			c.restore();
		}
	}

	/**
	 * Under DEBUGDRAW only: outlines the annotation in green and writes a label 20 px below its
	 * area.
	 */
	private void drawAnnotationDebugInfo(Canvas c, Annotation annot, float zoom) {
		if (LibConfiguration.DEBUGDRAW) {
			RectF area = annot.area(zoom);
			if (area != null) {
				c.drawRect(area, drawingResourceService.getPaintForDebugGreen());
			}

			// Widgets are labelled with their field title and ref number, others with type name
			// and ref; quiz toggle-layer state or a zoom-box mark is appended.
			String text = annot instanceof WidgetAnnotation ? (((WidgetAnnotation) annot).getField().getTitle() + "[" + annot.getRefNo() + "]") : (annot.getTypeName() + " ref" + annot.getRefNo());
			if (pdf.isEdupdf() && annot.isQuizToggleLayer()) {
				text += " [togglelayer shown: " + annot.isQuizToggleLayerOnState() + ", " + annot.isQuizToggleLayerInitialHidden() + ", " + annot.isQuizToggleLayerInitialOpen() + "]";
			} else if (annot.isQuizToggleLayerZoomBox()) {
				text += " Zbox";
			}
			if (area != null) {
				c.drawText(text, area.left, area.bottom + 20, drawingResourceService.getPaintForDebug());
			}
		}
	}

	/**
	 * Draws only top-layer annotations of a page, which renderSinglePageOverlayStack skips when
	 * USE_TOP_LAYER_ANNOTATION is set, then the selection handles. Each annotation draws inside
	 * its own try, so one failure is logged and the rest still draw. It always returns true.
	 */
	private boolean drawAnnotations(Canvas c, int page, float zoom) {
		List<Annotation> annotations = annotationService.getAnnotationsFromCached(page);
		if (AssignChecker.isAssigned(annotations)) {
			int n = annotations.size();
			for (int i = 0; i < n; i++) {
				try {
					Annotation annot = annotations.get(i);
					drawAnnotationDebugInfo(c, annot, zoom);

					// Invisible annotations, offscreen markup and those drawn elsewhere
					// (delegated) are skipped, although their debug info was already drawn.
					if (!annot.isVisible() || annotationService.isOffscreenMarkupAnnotation(annot) || annot.isDelegatedDraw()) continue;
					if (!annot.isUseTopLayer()) continue;

					annot.draw(c, zoom);
				} catch (Exception e) {
					LogUtil.e(e);
				}
			}
		}

		drawSelectedAnnotationHandles(c, page, zoom);
		return true;
	}

	/**
	 * Translates to the page origin so annotation coordinates, which are page-local, land on
	 * screen; save/restore undoes the translation.
	 */
	private boolean drawPageAt(Canvas c, int page, float zoom, float x, float y) {
		c.save();
		{
			c.translate(x, y);
			drawAnnotations(c, page, zoom);
		}
		c.restore();
		return true;
	}

	/**
	 * Same translation as drawPageAt, but it draws stickers and returns false when any sticker
	 * bitmap was not yet rendered.
	 */
	private boolean drawPageAtWithEdu(Canvas c, int page, float zoom, float x, float y, boolean deviceTap) {
		c.save();
		boolean ok = true;
		{
			c.translate(x, y);
			ok = drawStickerAnnotations(c, page, zoom, deviceTap);
		}
		c.restore();
		return ok;
	}

	/**
	 * Only for edupdf documents. It draws visible stickers with alpha above zero whose
	 * knowledge-tap flag equals deviceTap, using the bitmap RenderedPDF holds for that annotation.
	 * The bitmap check runs for stickers of both tap kinds, so one missing bitmap makes the whole
	 * call return false. An exception skips that sticker after logging.
	 */
	private boolean drawStickerAnnotations(Canvas c, int page, float zoom, boolean deviceTap) {
		if (!pdf.isEdupdf()) return true;

		List<Annotation> annotations = annotationService.getAnnotationsFromCached(page);
		if (AssignChecker.isAssigned(annotations)) {
			int n = annotations.size();
			boolean ok = true;
			for (int i = 0; i < n; i++) {
				try {
					Annotation annot = annotations.get(i);
					if (!(annot instanceof StickerAnnotation)) continue;

					if (!annot.isVisible() || annot.getAlpha() <= 0) continue;

					Bitmap bitmap = renderedPdf.getRenderedAnnotationBitmap(annot);
					StickerAnnotation sticker = (StickerAnnotation) annot;
					if (sticker.isQuizToggleLayerKnowledgeTap() == deviceTap) {
						sticker.draw(c, zoom, bitmap);
					}

					if (bitmap == null) {
						ok = false;
					}
				} catch (Exception e) {
					LogUtil.e(e);
				}
			}
			return ok;
		}
		return true;
	}

	/**
	 * Draws the current page: the basic or low-quality bitmap as a base, the last zoom screenshot
	 * when useful, and then the tiles of rd at their zoom. It returns true when no loading is
	 * needed, and it sends loading start and end notices to the view.
	 */
	private boolean drawPageContent(Canvas c, RenderDataSet rd, int page, float zoom, float basicZoom, List<String> debugInfo) {
		boolean needLoading = false;

		// At the same page and zoom, a move of more than a quarter of the page width or height
		// makes this call draw nothing and return false; a 1000 px wide page moved 300 px triggers
		// it, because 300 > 250. It applies only while the pooling term is at least 1.
		boolean needRedrawByPosChanged = (page == lastRenderPage && zoom == lastRenderZoom && LibConfiguration.ANNOTATION_APPEARENCE_UPDATE_REQ_POOLING_TERM >= 1 && (Math.abs(renderedPdf.getX() - lastRenderX) > renderedPdf.width() / 4 || Math.abs(renderedPdf.getY() - lastRenderY) > renderedPdf.height() / 4));

		// Stored before the early return, so the next call at the same position draws normally.
		lastRenderPage = page;
		lastRenderZoom = zoom;
		lastRenderX = renderedPdf.getX();
		lastRenderY = renderedPdf.getY();
		if (needRedrawByPosChanged) return false;

		// papering page image
		Bitmap bi2 = renderedPdf.getBasicRenderedBitmapIfExists(page);

		boolean drawedUseJpeg = (bi2 != null && !bi2.isRecycled());
		if (!drawedUseJpeg) {
			bi2 = renderedPdf.getLowQualityBasicRenderedBitmapIfExists(page);
			drawedUseJpeg = (bi2 != null && !bi2.isRecycled());
		}
		if (drawedUseJpeg) {
			c.drawBitmap(bi2, new Rect(0, 0, bi2.getWidth(), bi2.getHeight()), renderedPdf.getBounds(), bitmapPaint);
		} else {
			c.drawRect(renderedPdf.getBounds(), pageBackgroundPaint);
		}

		if (drawedUseJpeg || rd != null) {
			if (rd != null) {
				// Above basic zoom, the screenshot is dropped once tiles are complete or the page
				// has changed. Otherwise it is drawn at page position minus capture origin: origin
				// (-200, -100) with the page now at (-250, -100) draws it at (-50, 0).
				if (zoom > basicZoom) {
					if (zoomScreenshot != null && !zoomScreenshot.isRecycled()) {
						if (rd.complete || page != zoomScreenshotPage) {
							recycleZoomScreenshot();
						} else {
							// draw last zoomed screenshot to give flickering-free UX
							if (zoomScreenshot != null && !zoomScreenshot.isRecycled()) {
								c.drawBitmap(zoomScreenshot, renderedPdf.getX() - zoomScreenshotOrigin.x, renderedPdf.getY() - zoomScreenshotOrigin.y, bitmapPaint);
							}
						}
					}
				}

				int count = rd.getPartCount();
				// A page argument that no longer matches the document's current page means the set
				// is stale, so a new render is requested and no tiles are drawn.
				if (page != this.pdf.getPage()) {
					LogUtil.d("## INVALID RENDER !!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
					this.renderedPdf.requestRendering();
				} else {
					for (int i = 0; i < count; i++) {
						RenderData renderData = rd.getPart(i);
						boolean targetPage = false;
						// Tiles of the page itself qualify; in double-page view, tiles of the
						// adjacent page do too.
						if (renderData.page == page) {
							targetPage = true;
						} else if (pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_VIEWING() && (renderData.page == page - 1 || renderData.page == page + 1)) {
							targetPage = true;
						}

						if (targetPage) {
							float memzoom = renderData.zoom;
							// Tiles at the current zoom are drawn 1:1 at page origin plus tile
							// offset. Others are scaled by zoom / tile zoom: a 256 px tile at x
							// 256 rendered at 1.0 and shown at 1.5 covers 384 to 768 from the
							// page's left edge.
							if (memzoom == zoom) {
								if (!renderData.bitmap.isRecycled()) {
									c.drawBitmap(renderData.bitmap, renderedPdf.getX() + renderData.x, renderedPdf.getY() + renderData.y, bitmapPaint);
								} else {
									c.drawRect(renderedPdf.getBounds(), pageBackgroundPaint);
								}
								if (LibConfiguration.DEBUGDRAW) {
									c.drawRect(renderedPdf.getBounds(), drawingResourceService.getPaintForDebugGreen());
								}
							} else {
								float scale = zoom / memzoom;
								RectF tileBounds = new RectF(renderedPdf.getX() + renderData.x * scale, renderedPdf.getY() + renderData.y * scale, renderedPdf.getX() + (renderData.x + renderData.bitmap.getWidth()) * scale, renderedPdf.getY() + (renderData.y + renderData.bitmap.getHeight()) * scale);
								if (!renderData.bitmap.isRecycled()) {
									c.drawBitmap(renderData.bitmap, new Rect(0, 0, renderData.bitmap.getWidth(), renderData.bitmap.getHeight()), tileBounds, bitmapPaint);
								} else {
									c.drawRect(tileBounds, pageBackgroundPaint);
								}
								if (LibConfiguration.DEBUGDRAW) {
									c.drawRect(tileBounds, drawingResourceService.getPaintForDebugGreen());
								}
							}
						}
					}
				}

				// Loading is needed when the set holds no tiles and no whole-page bitmap was
				// found.
				if (count == 0 && bi2 == null) {
					needLoading = true;
				}
			}
		} else {
			// Neither a whole-page bitmap nor a set exists, so the page has nothing to show yet.
			needLoading = true;
		}

		if (LibConfiguration.RENDER_PAGEBOX && renderedPdf.isEbookMode()) {
			c.drawRect(renderedPdf.getPageBox(page), pageCurlingService.getPaintForBorder());
		}

		if (debugInfo != null) {
			debugInfo.add(String.format("RenderData : %d %d", rd == null ? 0 : rd.type, rd == null ? 0 : rd.getPartCount()));
		}

		// The start notice is sent on every call that needs loading, but the end notice only once,
		// on the first call after loading is no longer needed.
		if (needLoading) {
			loadingNotified = true;
			pdfView.onNeedLoadingStart();
		} else if (loadingNotified) {
			loadingNotified = false;
			pdfView.onNeedLoadingEnd();
		}

		return !needLoading;
	}

	/**
	 * Draws a page into viewBounds by stretching the whole-page bitmap and scaling each tile from
	 * documentBounds coordinates. With documentBounds 1000 wide and viewBounds 1500 wide, xscale
	 * is 1.5, so a 256 px tile at x 200 spans view.left+300 to view.left+684. It returns true if
	 * rd has any parts, or, when rd is null, whether a whole-page bitmap was drawn.
	 */
	private boolean drawScaledPage(Canvas c, RenderDataSet rd, int page, float zoom, RectF documentBounds, RectF viewBounds) {
		Bitmap bi2 = renderedPdf.getBasicRenderedBitmapIfExists(page);
		boolean drawedUseJpeg = (bi2 != null && !bi2.isRecycled());
		if (!drawedUseJpeg) {
			bi2 = renderedPdf.getLowQualityBasicRenderedBitmapIfExists(page);
			drawedUseJpeg = (bi2 != null && !bi2.isRecycled());
		}

		if (drawedUseJpeg) {
			c.drawBitmap(bi2, new Rect(0, 0, bi2.getWidth(), bi2.getHeight()), viewBounds, bitmapPaint);
		} else {
			c.drawRect(viewBounds, pageBackgroundPaint);
		}

		if (rd == null) return drawedUseJpeg;

		float xscale = viewBounds.width() / documentBounds.width();
		float yscale = viewBounds.height() / documentBounds.height();

		int count = rd.getPartCount();
		for (int i = 0; i < count; i++) {
			RenderData renderData = rd.getPart(i);
			boolean targetPage = false;
			// The page's own tiles must match the given zoom, but adjacent-page tiles in
			// double-page view are accepted at any zoom.
			if (renderData.zoom == zoom && renderData.page == page) {
				targetPage = true;
			} else if (pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_VIEWING() && (renderData.page == page - 1 || renderData.page == page + 1)) {
				targetPage = true;
			}

			if (targetPage) {
				RectF tileBounds = new RectF(viewBounds.left + renderData.x * xscale, viewBounds.top + renderData.y * yscale, viewBounds.left + (renderData.x + renderData.bitmap.getWidth()) * xscale, viewBounds.top + (renderData.y + renderData.bitmap.getHeight()) * yscale);
				if (!renderData.bitmap.isRecycled()) {
					c.drawBitmap(renderData.bitmap, new Rect(0, 0, renderData.bitmap.getWidth(), renderData.bitmap.getHeight()), tileBounds, bitmapPaint);
				} else {
					c.drawRect(tileBounds, pageBackgroundPaint);
				}
			}
		}

		// True whenever the set has parts, even if none matched the page or zoom.
		return count > 0;
	}

	/**
	 * Fills each selection's path at the given zoom. It returns false only for a null list, so an
	 * empty list still counts as drawn.
	 */
	private static boolean drawQuadrangleSelections(List<QuadrangleSelection> selections, Canvas c, Paint paint, float zoom) {
		if (selections == null) return false;

		for (QuadrangleSelection sel : selections) {
			c.drawPath(sel.getPath(zoom), paint);
		}

		return true;
	}

	/**
	 * Draws each quad of the given page as a rounded bar that follows the text slant. The device
	 * points are read as four x,y pairs; the two baseline corners are ordered so left has the
	 * smaller x, and the third point gives the bar height.
	 */
	private boolean drawQuadrangleSelectionsOnPage(List<QuadrangleSelection> selections, Canvas c, Paint paint, int page, float zoom) {
		if (selections == null) return false;

		for (QuadrangleSelection sel : selections) {
			if (sel.getPage() != page) continue;

			double[] pgPts = sel.getPgPts();
			int[] pts = pdf.devPts(sel.getPage(), zoom, pgPts);
			PointF left = new PointF(pts[6], pts[7]);
			PointF right = new PointF(pts[4], pts[5]);
			PointF thickHead = new PointF(pts[0], pts[1]);
			if (left.x > right.x) {
				left = new PointF(pts[4], pts[5]);
				right = new PointF(pts[6], pts[7]);
				thickHead = new PointF(pts[2], pts[3]);
			}
			double angleRad = Math.atan2(right.y - left.y, right.x - left.x);
			float width = DrawUtil.distance(left, right);
			float height = DrawUtil.distance(left, thickHead);

			// The bar loses 10% of the height, half at each edge, and gets elliptical caps a
			// quarter of the bar height wide; height 20 gives a bar from y 1 to 19 and caps of
			// radius 4.5.
			float pad = height / 10f;
			RectF line = new RectF(0, pad / 2 + 0, width, height - pad / 2);
			float radius = line.height() / 4f;

			RectF leftHead = new RectF(line.left - radius, line.top, line.left + radius, line.bottom);
			RectF rightHead = new RectF(line.right - radius, line.top, line.right + radius, line.bottom);

			Path path = new Path();
			path.addRect(line, Path.Direction.CW);
			path.addOval(leftHead, Path.Direction.CW);
			path.addOval(rightHead, Path.Direction.CW);

			// The bar is built on the x axis, then the canvas is moved to the left corner and
			// rotated by the baseline angle, so it lines up with slanted text.
			c.save();
			{
				c.translate(left.x, left.y);
				c.rotate((float) DrawUtil.toDegree(angleRad));
				c.drawPath(path, paint);
			}
			c.restore();
		}

		return true;
	}

	/**
	 * Static because the screenshot is shared; the field is nulled so later checks see that it is
	 * gone.
	 */
	private static void recycleZoomScreenshot() {
		if (zoomScreenshot != null) {
			zoomScreenshot.recycle();
			zoomScreenshot = null;
		}
	}

	/**
	 * Advances each animation object on the current page, or on its partner page in double-page
	 * view, and removes it when animate() returns true; objects on any other page are removed
	 * without animating. Iterating backwards keeps removals from skipping entries, and failures
	 * are only logged.
	 */
	private void unregisterFinishedAnimations() {
		try {
			int page = pdf.getPage();
			for (int i = animationObjects.size() - 1; i >= 0; --i) {
				AnimationObject o = animationObjects.get(i);
				if (o.getPage() == pdf.getPage() || (pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_VIEWING() && o.getPage() == pdf.getOtherPageInDoublePageView(page))) {
					if (o.animate())
						unregisterAnimationObjects(o);
				} else {
					unregisterAnimationObjects(o);
				}
			}
		} catch (Exception e) {
			LogUtil.e(e);
		}
	}

	/**
	 * Amount used to nudge the zoom after repeated render failures; its sign flips each time, so
	 * zoom 1.0 goes to 0.999 and then back to 1.0.
	 */
	private float zoomStep = 0.001f;

	/**
	 * Runs on the timer thread each tick. When nothing is pending and no zoom, curl, animation or
	 * animation object is active, it returns while inside basic zoom or when the last complete
	 * frame had the same page, zoom and position. Otherwise it confirms the pending request,
	 * advances animations and queues a frame.
	 */
	final void renderIfNeeded() {
		final int page = pdf.getPage();
		final float zoom = pdf.getZoom();
		final float basicZoom = renderedPdf.getBasicZoom(page);

		// 0.01 marks a zoom that cannot be rendered
		if (zoom == 0.01f || basicZoom == 0.01f) return;

		if (!renderedPdf.needRendering() && !animationService.isActivated() && !zoomService.isActivated() && !pageCurlingService.isActivated() && animationObjects.isEmpty()) {

			if (renderedPdf.isInnerOfBasicZoom())
				return;
			if (lastRenderComplete && renderedPdf.getX() == prevX && renderedPdf.getY() == prevY && page == prevRenderedPage && zoom == prevZoom)
				return;
		} else {
			renderedPdf.confirmRenderingRequest();
		}
		unregisterFinishedAnimations();

		// Holder for the set chosen here, read later by the Workable; it stays null when the page
		// does not touch the surface, so renderPage draws only whole-page bitmaps.
		final StateObject<RenderDataSet> renderedSet = new StateObject<RenderDataSet>(null);
		RectF clean = null;
		// During a zoom, visibility is tested against the last temporary bounds; otherwise against
		// the page bounds.
		if (zoomService.isActivated()) clean = zoomService.lastTempBounds();
		if (clean == null) clean = renderedPdf.getBounds();
		if (RectF.intersects(renderedSurface.getBounds(), clean)) {
			renderedSet.value = (!zoomService.isActivated()) ? renderedPdf.getRenderedBitmapForCurrentPage() : renderedPdf.lookupTilesIfExists(pdf.getPage());
		}
		// Page actions are told about the visible area only on frames outside a zoom gesture.
		if (LibConfiguration.USE_ANNOTATION_PAGE_ACTION_BY_OBJECT && !zoomService.isActivated()) {
			pdf.getActionService().onViewChanged(pdf.getPage(), clean, renderedSurface.getBounds(), pdf.getZoom());
		}

		// The queued work reads page and zoom again when it runs, not the values taken at the
		// start of this method. If no frame can be drawn, the last render is marked incomplete so
		// the next tick retries.
		if (pdfView.canDrawFrame()) {
			viewInner.requestRender(new Workable() {
				@Override
				public void work(Object state) {
					renderPage((Canvas) state, renderedSet.value, true, pdf.getPage(), pdf.getZoom(), renderedPdf.getBasicZoom());
					PDFViewRenderListener listener = pdfView.getRenderListener();
					if (listener != null) listener.onFrameRendered((Canvas) state);
				}
			});
		} else {
			lastRenderComplete = false;
		}
	}

	/**
	 * Render page
	 * 
	 * @param c
	 * @param rd
	 * @param redraw
	 *            notify the view that a frame was rendered
	 */
	final void renderPage(Canvas c, RenderDataSet rd, boolean redraw, int page, float zoom, float basicZoom) {
		// The RenderEvent collects mode, page and zoom changes for the view's onFrameRendered
		// callback.
		RenderEvent e = new RenderEvent();
		List<String> debugInfo = null;
		if (LibConfiguration.DEBUGDRAW) {
			debugInfo = new ArrayList<String>();
			debugInfo.add(String.format("render page : %d, for zoom : %f, zoom activated : %b", page, zoom, zoomService.isActivated()));
		}

		// Zoom mode: the page is drawn scaled into the zoom service's temporary bounds. If those
		// bounds are null, nothing is drawn, but the stored position and zoom are still updated.
		if (zoomService.isActivated()) {
			// temporary zoom
			final RectF tempBounds = zoomService.computeTempBounds();
			e.rendermode = 2;
			if (tempBounds != null) {
				RectF original = renderedPdf.getBounds();
				e.tempBounds = tempBounds;
				// Effective zoom is temporary width over page width times zoom: 1500 px over 1000
				// px at zoom 1.0 gives 1.5.
				final float memzoom = (e.zooming = e.tempBounds.width() / original.width() * zoom);

				if (LibConfiguration.BACKGROUND_TRANSPARENT) {
					c.drawRect(0, 0, renderedSurface.width, renderedSurface.height, drawingResourceService.getPaintForClear());
				} else {
					c.drawARGB(0xFF, pdf.getMultiplConfigurationService().get_DEFAULT_BACKGROUND_COLOR_R(), pdf.getMultiplConfigurationService().get_DEFAULT_BACKGROUND_COLOR_G(), pdf.getMultiplConfigurationService().get_DEFAULT_BACKGROUND_COLOR_B());
				}
				viewInner.renderCustomBackground(c);

				// The page bounds serve as document coordinates, so tiles scale by temporary
				// bounds over page bounds.
				boolean rs = drawScaledPage(c, rd, page, zoom, original, e.tempBounds);

				if (pdf.getMultiplConfigurationService().get_CONTINUOUS_SCROLL_SEAMLESS()) drawPages(c, page, memzoom, e.tempBounds);
				if (rs) {
					float substituteAnnotationDrawX = e.tempBounds.left;
					float substituteAnnotationDrawY = e.tempBounds.top;
					// In double-page view the left page's overlays start at the bounds' left edge
					// and the right page's overlays start half the bounds width further right;
					// which page is left decides the order.
					if (pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_VIEWING()) {
						int adjPage = pdf.getOtherPageInDoublePageView(page);
						int page1;
						int page2;
						if (pdf.isLeftInDoublePageView(page)) {
							page1 = page;
							page2 = adjPage;
						} else {
							page1 = adjPage;
							page2 = page;
						}
						renderSinglePageOverlayStack(c, page1, memzoom, substituteAnnotationDrawX, substituteAnnotationDrawY);
						{
							substituteAnnotationDrawX += (e.tempBounds.width() * 0.5f);
							substituteAnnotationDrawY = e.tempBounds.top;
						}
						renderSinglePageOverlayStack(c, page2, memzoom, substituteAnnotationDrawX, substituteAnnotationDrawY);
					} else {
						renderSinglePageOverlayStack(c, page, memzoom, substituteAnnotationDrawX, substituteAnnotationDrawY);
					}
				}

				// brightness
				drawBrightnessOverlay(c, e.tempBounds);
			}
		} else {
			// basic zoom
			e.rendermode = 1;

			if (LibConfiguration.BACKGROUND_TRANSPARENT) {
				c.drawRect(0, 0, renderedSurface.width, renderedSurface.height, drawingResourceService.getPaintForClear());
			} else {
				c.drawARGB(0xFF, pdf.getMultiplConfigurationService().get_DEFAULT_BACKGROUND_COLOR_R(), pdf.getMultiplConfigurationService().get_DEFAULT_BACKGROUND_COLOR_G(), pdf.getMultiplConfigurationService().get_DEFAULT_BACKGROUND_COLOR_B());
			}
			viewInner.renderCustomBackground(c);

			// animation
			animationService.animateFrame();

			// draw page
			boolean skipRenderPage = viewInner.isSkipBasicRender();
			boolean rs = skipRenderPage ? true : drawPageContent(c, rd, page, zoom, basicZoom, debugInfo);
			if (!skipRenderPage) {
				drawPages(c, page, zoom, renderedPdf.getBounds());
			}

			if (rs) {
				float substituteAnnotationDrawX = renderedPdf.getX();
				float substituteAnnotationDrawY = renderedPdf.getY();
				if (pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_VIEWING()) {
					int adjPage = pdf.getOtherPageInDoublePageView(page);
					int page1;
					int page2;
					if (pdf.isLeftInDoublePageView(page)) {
						page1 = page;
						page2 = adjPage;
					} else {
						page1 = adjPage;
						page2 = page;
					}
					renderSinglePageOverlayStack(c, page1, zoom, substituteAnnotationDrawX, substituteAnnotationDrawY);
					{
						substituteAnnotationDrawX += (renderedPdf.width() * 0.5f);
						substituteAnnotationDrawY = renderedPdf.getY();
					}
					renderSinglePageOverlayStack(c, page2, zoom, substituteAnnotationDrawX, substituteAnnotationDrawY);
				} else {
					renderSinglePageOverlayStack(c, page, zoom, substituteAnnotationDrawX, substituteAnnotationDrawY);
				}
			}

			// The column area is page-local, so it is offset by the page position before it is
			// outlined.
			RectF area = textSelectionService.getCurrentColumnArea(zoom, LibConfiguration.COLUMN_FITTING_PADDING / 2f);
			if (area != null) {
				c.drawRect(area.left + renderedPdf.getX(), area.top + renderedPdf.getY(), area.right + renderedPdf.getX(), area.bottom + renderedPdf.getY(), selectedBoundsPaint);
			}

			// edge
			if (renderedPdf.isEbookMode()) {
				// Ebook mode draws book edges: a centre gutter for a two-page spread, or an outer
				// spine for a single page.
				PageCurlingEvent curlingEvt = pageCurlingService.getEvent();
				if (pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_VIEWING()) {
					// No centre gutter is drawn for the cover pair when a cover exists, in
					// magazine layout, or on a trailing lead page past the last page.
					boolean singlePageWithBlank = (pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_COVER_EXISTS() && page < 2) || LibConfiguration.EBOOK_MODE_MAGAZINE_LAYOUT;
					boolean lastPageDoubleView = (page > pdf.getPageCount() - 1) && pdf.isLeadInDoublePageView(page);
					if (!singlePageWithBlank && !lastPageDoubleView) {
						float left = renderedPdf.getX();
						// A border line runs down the centre; a 40 px gradient band is drawn along
						// it after rotating the canvas, and scale(1, -1) mirrors that band to the
						// other side.
						c.drawLine(left + renderedPdf.width() / 2, renderedPdf.getY(), renderedPdf.getX() + renderedPdf.width() / 2, renderedPdf.getY() + renderedPdf.height(), pageCurlingService.getPaintForBorder());
						c.save();
						{
							// draw gradiant on the right side of book
							c.rotate(-90, renderedPdf.getX() + renderedPdf.width() / 2, renderedPdf.getY());
							c.translate(renderedPdf.getX() + renderedPdf.width() / 2, renderedPdf.getY());
							c.drawRect(new RectF(0 - renderedPdf.height(), 0, 0, 40), pageCurlingService.getPaintForGradiant());

							// and left
							c.scale(1, -1);
							c.drawRect(new RectF(0 - renderedPdf.height(), 0, 0, 40), pageCurlingService.getPaintForGradiant());
						}
						c.restore();
					}
				} else {
					// true means the spine is not drawn
					boolean draw = !(LibConfiguration.USE_EBOOK_DEFAULT_FRAMEWORK && renderedPdf.width() < renderedSurface.width - 1 && page >= 2);
					// During a type-2 curl on the first pages (below 4 in double-page view,
					// otherwise below 3), draw is forced true, which suppresses the spine.
					if (!draw && pageCurlingService.isActivated() && pdf.getPage() < (pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_VIEWING() ? 4 : 3) && curlingEvt != null && curlingEvt.type == 2) {
						draw = true;
					}
					if (!draw) {
						int direction = pdf.getBookDirection();
						// With direction 1 the spine strip lies one page width to the left of the
						// page; otherwise it lies to the right. The border line and gradients are
						// drawn on the shared edge.
						c.drawRect(new RectF(direction == 1 ? renderedPdf.getX() - renderedPdf.width() : renderedPdf.right(), renderedPdf.getY(), direction == 1 ? renderedPdf.getX() : renderedPdf.right() + renderedPdf.width(), renderedPdf.getY() + renderedPdf.height()), spinePaint);
						c.drawLine(direction == 1 ? renderedPdf.getX() : renderedPdf.right(), renderedPdf.getY(), direction == 1 ? renderedPdf.getX() : renderedPdf.right(), renderedPdf.getY() + renderedPdf.height(), pageCurlingService.getPaintForBorder());
						c.save();
						{
							// draw gradiant on the right side of book
							c.rotate(-90, direction == 1 ? renderedPdf.getX() : renderedPdf.right(), renderedPdf.getY());
							c.translate(direction == 1 ? renderedPdf.getX() : renderedPdf.right(), renderedPdf.getY());
							c.drawRect(new RectF(0 - renderedPdf.height(), 0, 0, 40), pageCurlingService.getPaintForGradiant());

							// and left
							c.scale(1, -1);
							c.drawRect(new RectF(0 - renderedPdf.height(), 0, 0, 40), pageCurlingService.getPaintForGradiant());
						}
						c.restore();
					}
				}
			}
			// page curling
			if (pageCurlingService.isActivated()) {
				pageCurlingService.drawEffect(c, this);
			}

			// magnifier [begin]-----------------------------------------------
			boolean drawMagnifier = LibConfiguration.USE_TEXTSELECTION_MAGNIFIER && !skipRenderPage && (interactionState.startCursorDragActivated || interactionState.endCursorDragActivated);
			if (drawMagnifier) {
				// The box is the magnifier width by half that width, with 10 dip corners, centred
				// on the touch point; a small triangle points down from its bottom edge.
				float w = LibConfiguration.dip2pixel(LibConfiguration.SIZE_DIP_MAGNIFIER_WIDTH);
				float h = LibConfiguration.dip2pixel(LibConfiguration.SIZE_DIP_MAGNIFIER_WIDTH / 2f);
				float r = LibConfiguration.dip2pixel(10f);

				RectF magRect = new RectF(0, 0, w, h);
				magRect.offsetTo(interactionState.x1 - w / 2f, interactionState.y1 - h / 2f);

				// make frame path
				Path mag = new Path();
				mag.addRoundRect(magRect, r, r, Path.Direction.CW);
				mag.moveTo(magRect.centerX(), magRect.bottom + r);
				mag.lineTo(magRect.centerX() - (r / 2f), magRect.bottom);
				mag.lineTo(magRect.centerX() + (r / 2f), magRect.bottom);

				c.save();
				{
					// Everything in the magnifier is moved up by its own height so it sits above
					// the finger.
					c.translate(0, h * -1f);

					c.save();
					{
						// The frame path is drawn enlarged around the touch point, first as a
						// blurred shadow and then as a page-coloured rim.
						c.scale(1.05f, 1.1f, interactionState.x1, interactionState.y1);

						c.drawPath(mag, magnifierShadowPaint);
						c.drawPath(mag, pageBackgroundPaint);
					}
					c.restore();

					// set path as clip
					{
						// Inside the clip the page is drawn again under the same upward shift, so
						// the box shows the content under the finger; the 1.00 scale leaves it at
						// page size.
						c.clipPath(mag);
						c.scale(1.00f, 1.00f, interactionState.x1, interactionState.y1);

						if (LibConfiguration.BACKGROUND_TRANSPARENT) {
							c.drawRect(0, 0, renderedSurface.width, renderedSurface.height, drawingResourceService.getPaintForClear());
						} else {
							c.drawARGB(0xFF, pdf.getMultiplConfigurationService().get_DEFAULT_BACKGROUND_COLOR_R(), pdf.getMultiplConfigurationService().get_DEFAULT_BACKGROUND_COLOR_G(), pdf.getMultiplConfigurationService().get_DEFAULT_BACKGROUND_COLOR_B());
						}
						viewInner.renderCustomBackground(c);
						// and draw rendered page

						rs = drawPageContent(c, rd, page, zoom, basicZoom, null);

						if (rs) {
							float substituteAnnotationDrawX = renderedPdf.getX();
							float substituteAnnotationDrawY = renderedPdf.getY();
							if (pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_VIEWING()) {
								int adjPage = pdf.getOtherPageInDoublePageView(page);
								int page1;
								int page2;
								if (pdf.isLeftInDoublePageView(page)) {
									page1 = page;
									page2 = adjPage;
								} else {
									page1 = adjPage;
									page2 = page;
								}
								renderSinglePageOverlayStack(c, page1, zoom, substituteAnnotationDrawX, substituteAnnotationDrawY);
								{
									substituteAnnotationDrawX += (renderedPdf.width() * 0.5f);
									substituteAnnotationDrawY = renderedPdf.getY();
								}
								renderSinglePageOverlayStack(c, page2, zoom, substituteAnnotationDrawX, substituteAnnotationDrawY);
							} else {
								renderSinglePageOverlayStack(c, page, zoom, substituteAnnotationDrawX, substituteAnnotationDrawY);
							}
						}
					}
				}
				c.restore();
			}
			// ----------------------------------------------- [end] magnifier

			// brightness
			drawBrightnessOverlay(c, renderedPdf.getBounds());
		}

		// save position
		prevX = renderedPdf.getX();
		prevY = renderedPdf.getY();
		lastRenderComplete = (rd != null && rd.complete);

		// Change flags are computed before the previous page and zoom are overwritten below.
		e.pageChanged = (prevRenderedPage != page);
		e.page = page;
		e.prevRenderedPage = prevRenderedPage;
		this.prevRenderedPage = page;
		e.zoomChanged = prevZoom != zoom;
		e.zoom = zoom;
		this.prevZoom = zoom;

		// Debug lines are stacked at the left edge, one line per text-size step down the screen.
		if (LibConfiguration.DEBUGDRAW) {
			debugInfo.add(String.format("mem : %d / %d heap : %d / %d", DeviceUtil.getUsingMemoryMBSDK16(renderedPdf.getContext()), DeviceUtil.getTotalMemoryMBSDK16(renderedPdf.getContext()), DeviceUtil.getUsingJavaHeapMemoryMB(), DeviceUtil.getTotalJavaHeapMemoryMB()));
			float zooming = e.rendermode == 2 ? e.zooming : e.zoom;
			Point workingOrigin = this.renderedPdf.getTileStartAdj(page, zooming);
			debugInfo.add(String.format("page size [ %d * %d ] with zoom %f tileOrigin [ %d, %d ]", pdf.getPageWidth(page, zooming), pdf.getPageHeight(page, zooming), zooming, workingOrigin.x, workingOrigin.y));

			List<Annotation> annots = this.annotationService.getAnnotationsFromCached(page);
			boolean existsAnnotation = annots != null;

			if (existsAnnotation) {
				debugInfo.add(String.format("annots : %d", annots.size()));
				for (Annotation annot : annots) {
					debugInfo.add(annot.getTypeName());
				}
			}

			Paint paintForStandardText = DrawingResourceService.getInstance().getPaintForDebug();
			float fontSize = paintForStandardText.getTextSize();
			for (int i = 0; i < debugInfo.size(); i++) {
				String t = debugInfo.get(i);
				c.drawText(t, 0, (i + 1) * fontSize, paintForStandardText);
			}
		}
		// Only callers that pass redraw notify the view; renderIfNeeded always does.
		if (redraw) pdfView.onFrameRendered(e);
	}

	/**
	 * Stops and removes every animation object, going backwards; the empty check runs outside the
	 * lock.
	 */
	public void clearAnimationObjects() {
		if (animationObjects.isEmpty()) return;

		synchronized (animationObjects) {
			for (int i = animationObjects.size() - 1; i >= 0; --i) {
				AnimationObject o = animationObjects.get(i);
				o.onAnimationStop();
				animationObjects.remove(o);
			}
		}
	}

	/**
	 * Resetting these makes the next tick redraw and report a page change unless the page is 0.
	 */
	public void clearPrevRenderPage() {
		prevRenderedPage = 0;
		lastRenderComplete = false;
	}

	/**
	 * Dispose
	 */
	public void dispose() {
		if (zoomService != null) zoomService.removeListener(this);
		if (renderTimer != null) {
			renderTimer.cancel();
			renderTimer = null;
		}

		recycleZoomScreenshot();
	}

	/**
	 * Init
	 */
	public void initStart() {
		searchPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		searchPaint.setColor(LibConfiguration.COLOR_32_FOR_SEARCH);

		selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		selectionPaint.setColor(LibConfiguration.COLOR_32_FOR_TEXTSELECTION);
		// DARKEN keeps the darker of selection colour and page per channel, so selected text stays
		// readable under the tint.
		selectionPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));

		voiceReadingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		voiceReadingPaint.setColor(LibConfiguration.COLOR_32_FOR_VOICEREADING);

		cursorInnerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		cursorInnerPaint.setColor(0xFFFFFFFF);

		pageBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		pageBackgroundPaint.setColor(pdf.getMultiplConfigurationService().get_PRE_RENDER_STATE_PAGE_BACKGROUND_WHITE());

		selectedBoundsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		selectedBoundsPaint.setStyle(Paint.Style.STROKE);
		selectedBoundsPaint.setColor(LibConfiguration.COLOR_32_FOR_SELECTED_BOUNDS);
		selectedBoundsPaint.setStrokeWidth(0);

		dashedBoundsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		dashedBoundsPaint.setStyle(Paint.Style.STROKE);
		// Dashes are 5 px on and 5 px off, with a phase of 1.
		dashedBoundsPaint.setPathEffect(new DashPathEffect(new float[] { 5f, 5f }, 1));
		dashedBoundsPaint.setColor(LibConfiguration.COLOR_32_FOR_SELECTED_BOUNDS);
		dashedBoundsPaint.setStrokeWidth(2f);

		// Copies the bounds colour but fills, so handles are solid dots in the selection frame
		// colour.
		handlePaint = new Paint(selectedBoundsPaint);
		handlePaint.setStyle(Paint.Style.FILL);

		bitmapPaint = null;

		spinePaint = new Paint();
		spinePaint.setColor(0xFFFFFFFF);

		magnifierShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		magnifierShadowPaint.setColor(0xAA000000);
		magnifierShadowPaint.setStyle(Paint.Style.FILL);
		// A blur radius of 5 softens the magnifier shadow's edges.
		magnifierShadowPaint.setMaskFilter(new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL));

		zoomService.addListener(this);
		pdfView.updateValidForRender();

		// The first frame paints only the background: it is cleared when transparent, or filled
		// only when some colour component is non-zero.
		viewInner.requestRender(new Workable() {
			@Override
			public void work(Object state) {
				try {
					if (LibConfiguration.BACKGROUND_TRANSPARENT) {
						((Canvas) state).drawRect(0, 0, renderedSurface.width, renderedSurface.height, drawingResourceService.getPaintForClear());
					} else {
						boolean notDefaultBackground = (pdf.getMultiplConfigurationService().get_DEFAULT_BACKGROUND_COLOR_R() != 0 || pdf.getMultiplConfigurationService().get_DEFAULT_BACKGROUND_COLOR_G() != 0 || pdf.getMultiplConfigurationService().get_DEFAULT_BACKGROUND_COLOR_B() != 0);
						if (notDefaultBackground) {
							((Canvas) state).drawARGB(0xFF, pdf.getMultiplConfigurationService().get_DEFAULT_BACKGROUND_COLOR_R(), pdf.getMultiplConfigurationService().get_DEFAULT_BACKGROUND_COLOR_G(), pdf.getMultiplConfigurationService().get_DEFAULT_BACKGROUND_COLOR_B());
						}
					}
					viewInner.renderCustomBackground((Canvas) state);
				} catch (Throwable t) {
					LogUtil.e(t);
				}
			}
		});

		// Daemon timer, so it does not keep the process alive; it fires immediately and then every
		// 16 ms, about 62 ticks per second.
		renderTimer = new Timer(true);

		renderTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				try {
					pdfView.setNowRendering(false);

					// Ticks return early while rendering is paused, blocked for e-ink, not ready,
					// the document is closed, or higher-priority work runs.
					if (pdfView.getRendererDontRenderCmdForEInk() || pdfView.isRenderingPaused()) return;

					if (pdfView.isNotReadyToRender()) return;
					if (pdf.isOpened() && !pdf.isNowHasHighPriorityWorkingThanRender()) {
						pdfView.setNowRendering(true);
						renderIfNeeded();
						pdfView.setNowRendering(false);
					}
				} catch (Throwable e) {
					// on repeated failures in quick succession, nudge the zoom to force a fresh render
					if (System.currentTimeMillis() - lastRenderFailTime < 200L) {
						renderFailCount++;
						if (renderFailCount > 3) {
							pdf.updatePage(pdf.getPage(), pdf.getZoom() - zoomStep);
							zoomStep *= -1;
						}
					} else {
						renderFailCount = 1;
					}
					lastRenderFailTime = System.currentTimeMillis();
				}
			}
		}, 0, 16L);
	}

	/**
	 * True when the last frame was complete and nothing, such as a curl, zoom, pending render,
	 * animation or animation object, will change the next one.
	 */
	public boolean isLastRenderMaybe() {
		return (lastRenderComplete && !pageCurlingService.isActivated() && !zoomService.isActivated() && !renderedPdf.needRendering() && !animationService.isActivated() && animationObjects.isEmpty());
	}

	public boolean isRegisteredAsAnimationObject(AnimationObject o) {
		return animationObjects.contains(o);
	}

	@Override
	public void onBeforeZoomEnd(ZoomEvent evt) {
		if (!LibConfiguration.PREPARE_LAST_ZOOMED_SCREENSHOT) return;
		float memzoom = pdf.getZoom();
		if (memzoom == evt.endZoom) {
			return;
		}

		try {
			RectF rz = evt.endBounds;
			RenderDataSet rd = renderedPdf.getRenderedBitmapForCurrentPage();

			recycleZoomScreenshot();
			zoomScreenshot = Bitmap.createBitmap(renderedSurface.width, renderedSurface.height, Bitmap.Config.RGB_565);
			Canvas c = new Canvas(zoomScreenshot);

			if (LibConfiguration.BACKGROUND_TRANSPARENT) {
				c.drawRect(0, 0, renderedSurface.width, renderedSurface.height, drawingResourceService.getPaintForClear());
			} else {
				c.drawARGB(0xFF, pdf.getMultiplConfigurationService().get_DEFAULT_BACKGROUND_COLOR_R(), pdf.getMultiplConfigurationService().get_DEFAULT_BACKGROUND_COLOR_G(), pdf.getMultiplConfigurationService().get_DEFAULT_BACKGROUND_COLOR_B());
			}

			viewInner.renderCustomBackground(c);
			drawScaledPage(c, rd, pdf.getPage(), memzoom, renderedPdf.getBounds(), rz);
			zoomScreenshotOrigin = new PointF(rz.left, rz.top);
			zoomScreenshotPage = pdf.getPage();
		} catch (Throwable t) {
			LogUtil.e(t);
			recycleZoomScreenshot();
		}
	}

	@Override
	public void onZoomActivated(ZoomEvent evt) {
	}

	@Override
	public void onZoomEnd(ZoomEvent evt) {
	}

	/**
	 * Register animation object
	 * 
	 * @param ao
	 * @return true if registered
	 */
	public boolean registerAnimationObject(AnimationObject ao) {
		if (isRegisteredAsAnimationObject(ao) && ao.isAnimating()) return false;

		ao.onAnimationInit();
		this.animationObjects.add(ao);
		return true;
	}

	/**
	 * Draws synchronously onto the given canvas, using RenderedPDF's current set and zoom rather
	 * than the document's zoom.
	 */
	public void renderFrameForCurrentPage(Canvas c, boolean notifyFrameRendered) {
		/* unregister */
		unregisterFinishedAnimations();

		/* render frame */
		renderPage(c, renderedPdf.getRenderedBitmapForCurrentPage(), notifyFrameRendered, pdf.getPage(), renderedPdf.getZoom(), renderedPdf.getBasicZoom());
	}

	/**
	 * For edupdf documents and outside a curl, draws presenter overlays for the current page or
	 * both pages of a spread. During a zoom it uses the temporary bounds and the scaled zoom; it
	 * returns true only if every page call succeeds.
	 */
	public boolean renderFrameForCurrentPageOverlayAnnotationOnPresenter(Canvas c) {
		if (!pdf.isEdupdf()) return true;
		if (pageCurlingService.isActivated()) return true;
		PresenterService svcPresenter = pdfView.getPresenterService();

		int pageNo = pdf.getPage();
		float zoomLevel = pdf.getZoom();

		RectF bounds = renderedPdf.getBounds();
		if (zoomService.isActivated()) {
			RectF tempBounds = zoomService.lastTempBounds();
			if (tempBounds != null) {
				zoomLevel = tempBounds.width() / bounds.width() * zoomLevel;
				bounds = tempBounds;
			}
		}

		if (pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_VIEWING()) {
			int adjPage = pdf.getOtherPageInDoublePageView(pageNo);
			int page1;
			int page2;
			if (pdf.isLeftInDoublePageView(pageNo)) {
				page1 = pageNo;
				page2 = adjPage;
			} else {
				page1 = adjPage;
				page2 = pageNo;
			}

			boolean ok1 = svcPresenter.renderSinglePageOverlayPresenter(c, page1, zoomLevel, bounds.left, bounds.top);
			boolean ok2 = svcPresenter.renderSinglePageOverlayPresenter(c, page2, zoomLevel, bounds.left + bounds.width() * 0.5f, bounds.top);
			return ok1 && ok2;
		} else {
			return svcPresenter.renderSinglePageOverlayPresenter(c, pageNo, zoomLevel, bounds.left, bounds.top);
		}
	}

	/**
	 * Draws top-layer annotations with the same page placement as the presenter overlay, scaling
	 * zoom by the temporary bounds during a zoom; it always returns true.
	 */
	public boolean renderFrameForCurrentPageOverlayAnnotationOnTopLayer(Canvas c) {
		if (pageCurlingService.isActivated()) return true;
		int pageNo = pdf.getPage();
		float zoomLevel = pdf.getZoom();

		RectF bounds = renderedPdf.getBounds();
		if (zoomService.isActivated()) {
			RectF tempBounds = zoomService.lastTempBounds();
			if (tempBounds != null) {
				zoomLevel = tempBounds.width() / bounds.width() * zoomLevel;
				bounds = tempBounds;
			}
		}

		if (pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_VIEWING()) {
			int adjPage = pdf.getOtherPageInDoublePageView(pageNo);
			int page1;
			int page2;
			if (pdf.isLeftInDoublePageView(pageNo)) {
				page1 = pageNo;
				page2 = adjPage;
			} else {
				page1 = adjPage;
				page2 = pageNo;
			}

			drawPageAt(c, page1, zoomLevel, bounds.left, bounds.top);
			drawPageAt(c, page2, zoomLevel, bounds.left + bounds.width() * 0.5f, bounds.top);
		} else {
			drawPageAt(c, pageNo, zoomLevel, bounds.left, bounds.top);
		}
		return true;
	}

	/**
	 * Null-guarded version of the same placement for edupdf stickers of the given tap kind; it
	 * returns false when any sticker bitmap is still missing.
	 */
	public boolean renderFrameForCurrentPageOverlaySticker(Canvas c, boolean deviceTap) {
		if (pdf == null || renderedPdf == null) return true;
		if (!pdf.isEdupdf()) return true;
		if (pageCurlingService != null && pageCurlingService.isActivated()) return true;

		int pageNo = pdf.getPage();
		float zoomLevel = pdf.getZoom();

		RectF bounds = renderedPdf.getBounds();
		if (zoomService != null && zoomService.isActivated()) {
			RectF tempBounds = zoomService.lastTempBounds();
			if (tempBounds != null) {
				zoomLevel = tempBounds.width() / bounds.width() * zoomLevel;
				bounds = tempBounds;
			}
		}

		if (pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_VIEWING()) {
			int adjPage = pdf.getOtherPageInDoublePageView(pageNo);
			int page1;
			int page2;
			if (pdf.isLeftInDoublePageView(pageNo)) {
				page1 = pageNo;
				page2 = adjPage;
			} else {
				page1 = adjPage;
				page2 = pageNo;
			}

			boolean ok1 = drawPageAtWithEdu(c, page1, zoomLevel, bounds.left, bounds.top, deviceTap);
			boolean ok2 = drawPageAtWithEdu(c, page2, zoomLevel, bounds.left + bounds.width() * 0.5f, bounds.top, deviceTap);
			return ok1 && ok2;
		} else {
			return drawPageAtWithEdu(c, pageNo, zoomLevel, bounds.left, bounds.top, deviceTap);
		}
	}

	/**
	 * Draws all overlays of one page in page-local coordinates, in this order: search hits, the
	 * text selection with its cursors, reading or highlight bars, image selection, annotations and
	 * handles, stickers, scraps, audio highlight and bookmark.
	 */
	public void renderSinglePageOverlayStack(Canvas c, int page, float zoom, float drawOffsetX, float drawOffsetY) {
		c.save();
		{
			c.translate(drawOffsetX, drawOffsetY);
			drawQuadrangleSelections(textSearchService.getSearchedForPage(page), c, searchPaint, zoom);

			// Text selection and its cursors belong only to the current page, and cursors appear
			// only when the selection list is non-null.
			if (page == pdf.getPage()) {
				List<QuadrangleSelection> selections = textSelectionService.getSelections();
				if (drawQuadrangleSelections(selections, c, selectionPaint, zoom)) {
					PointF left = this.textSelectionService.getStartCursorPoint(zoom);
					if (left != null) {
						c.drawCircle(left.x, left.y, LibConfiguration.SIZE_PX_CURSOR / 2, selectionPaint);
						c.drawCircle(left.x, left.y, LibConfiguration.SIZE_PX_CURSOR / 4, cursorInnerPaint);
					}

					PointF right = this.textSelectionService.getEndCursorPoint(zoom);
					if (right != null) {
						c.drawCircle(right.x, right.y, LibConfiguration.SIZE_PX_CURSOR / 2, selectionPaint);
						c.drawCircle(right.x, right.y, LibConfiguration.SIZE_PX_CURSOR / 4, cursorInnerPaint);
					}
				}
			}

			// in case of reading with voice
			if (readingService != null) {
				List<QuadrangleSelection> sels = readingService.getCurrentTextRanges();
				drawQuadrangleSelectionsOnPage(sels, c, voiceReadingPaint, page, zoom);
			} else if (pageHighlightService.isHighlightParagraphsEnabled(page)) {
				List<QuadrangleSelection> sels = pageHighlightService.getHighlightParagraphs(page);
				drawQuadrangleSelectionsOnPage(sels, c, voiceReadingPaint, page, zoom);
			} else if (pageHighlightService.isHighlightEnabled(page)) {
				List<QuadrangleSelection> sels = pageHighlightService.getHighlights(page);
				drawQuadrangleSelectionsOnPage(sels, c, voiceReadingPaint, page, zoom);
			}

			if (LibConfiguration.USE_IMAGESELECTION) {
				Image image = imageSelectionService.getSelected();
				if (image != null) c.drawRect(DrawUtil.expand(image.area(zoom), 3), handlePaint);
			}

			List<Annotation> annotations = annotationService.getAnnotationsFromCached(page);
			if (AssignChecker.isAssigned(annotations)) {
				int n = annotations.size();
				// The page counts as being swapped if either form of nowSwapRenderPage says so;
				// only then are predrawn bitmap annotations drawn here.
				boolean isBlankBitmapFirstDrawPage = renderedPdf.nowSwapRenderPage(page, zoom, true);
				if (!isBlankBitmapFirstDrawPage) {
					isBlankBitmapFirstDrawPage = renderedPdf.nowSwapRenderPage(page, zoom, false);
				}
				for (int i = 0; i < n; i++) {
					try {
						Annotation annot = annotations.get(i);
						drawAnnotationDebugInfo(c, annot, zoom);

						// Link highlights are drawn before the visibility checks, so they appear
						// even for links skipped below.
						if (annot instanceof LinkAnnotation) {
							((LinkAnnotation) annot).drawLinkHighlight(c, zoom);
						}

						if (!annot.isVisible() || annotationService.isOffscreenMarkupAnnotation(annot) || annot.isDelegatedDraw()) continue;

						// Top-layer annotations are left to drawAnnotations when the top layer is
						// in use.
						if (LibConfiguration.USE_TOP_LAYER_ANNOTATION && (!annot.isDelegatedDraw()) && annot.isUseTopLayer()) continue;

						// predrawn bitmap annotations are drawn here only while the page is being swapped
						if (!isBlankBitmapFirstDrawPage && annot.isBitmapLookupTimePredraw()) continue;

						annot.draw(c, zoom);
					} catch (Exception e) {
						LogUtil.e(e);
					}
				}

				drawSelectedAnnotationHandles(c, page, zoom);
			}
			// In one-layer mode, stickers of both tap kinds are drawn here, and their bitmap
			// status is ignored.
			if (LibConfiguration.USE_ONE_LAYER_ANNOTATION_EXCEPT_MARKUP) {
				drawStickerAnnotations(c, page, zoom, false);
				drawStickerAnnotations(c, page, zoom, true);
			}

			if (LibConfiguration.USE_SCRAP) {
				DrawingScrap drawing = scrapService.getDrawing();
				if (drawing != null) drawing.draw(c, zoom);

				List<Scrap> scraps = scrapService.getPageScraps(page);
				if (AssignChecker.isAssigned(scraps)) {
					for (int i = 0; i < scraps.size(); ++i) {
						Scrap scrap = scraps.get(i);
						scrap.draw(c, zoom);
					}
				}
			}

			/* draw audio highlight */
			if (LibConfiguration.AUDIO_PLAY_WITH_TEXT_HIGHLIGHT) {
				// Uses the view's reading service directly, not the cached field, which is null
				// without TTS.
				pdfView.getReadingService().draw(c, page, zoom);
			}

			/* draw bookmark */
			if (bookmarkService.isActivated() && bookmarkService.isBookmarked(page)) {
				if (bookmarkBitmap == null) {
					ImageBitmapFactory icon = pdfView.getBookmarkIcon();
					if (icon != null) {
						bookmarkBitmap = icon.getImageBitmap();
					}
				}
				if (bookmarkBitmap != null && !bookmarkBitmap.isRecycled()) {
					c.drawBitmap(bookmarkBitmap, 10, 0, bitmapPaint);
				}
			} else if (bookmarkBitmap != null) {
				bookmarkBitmap.recycle();
				bookmarkBitmap = null;
			}
		}
		c.restore();
	}

	/**
	 * Unregister animation objects
	 * 
	 * @param ao
	 */
	public void unregisterAnimationObjects(AnimationObject ao) {
		if (animationObjects.isEmpty()) return;

		synchronized (animationObjects) {
			if (animationObjects.contains(ao)) {
				ao.onAnimationStop();
				animationObjects.remove(ao);
			}
		}
	}
}
