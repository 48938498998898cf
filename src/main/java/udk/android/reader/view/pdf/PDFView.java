package udk.android.reader.view.pdf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import udk.android.reader.env.LibConfiguration;
import udk.android.reader.pdf.PDF;
import udk.android.reader.pdf.PresenterService;
import udk.android.reader.pdf.annotation.FreeTextAnnotation;
import udk.android.reader.view.pdf.pagecurl.PageCurlingEvent;
import udk.android.reader.view.pdf.pagecurl.PageCurlingListener;
import udk.android.reader.view.pdf.pagecurl.PageCurlingService;
import udk.android.reader.view.pdf.scrap.ScrapService;
import udk.android.util.LogUtil;
import udk.android.util.xml.XMLManager;

/**
 * The PDF view: opens a document through the engine (PDF) on a background thread with the loading
 * animation showing, then places the page at its fitted zoom and lets the renderer draw it tile by
 * tile on its drawing layer while the interaction service handles touches (scroll, fling, pinch,
 * taps, page curl). A failed open goes to the OnPDFOpenFailureListener.
 */
public class PDFView extends FrameLayout implements PageCurlingListener, ZoomListener {

    public interface OnPDFOpenFailureListener {
        void onPDFOpenFailure(String msg);
    }

    public enum SmartNavDirection { TOP, BOTTOM, LEFT, RIGHT }

    /** Whether the view can be rendered to: it has a size and an open document. */
    public static class ViewState {
        private volatile boolean validForRender;

        public boolean isValidForRender() {
            return validForRender;
        }

        void setValidForRender(boolean valid) {
            this.validForRender = valid;
        }
    }

    private static final int BRIGHTNESS_FULL = 255;

    private final PDF pdf = new PDF();
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final ViewState viewState = new ViewState();
    private final RenderedSurface renderedSurface = new RenderedSurface();
    private final InteractionState interactionState = new InteractionState();
    private final RenderedPDF renderedPDF;
    private final ZoomService zoomService;
    private final AnimationService animationService;
    private final TextSelectionService textSelectionService = new TextSelectionService();
    private final ImageSelectionService imageSelectionService = new ImageSelectionService();
    private final PageCurlingService pageFoldingService;
    private final ScrapService scrapService;
    private final PresenterService presenterService = new PresenterService();
    private final PDFReadingService readingService = new PDFReadingService();
    private final PageHighlightService pageHighlightService = new PageHighlightService();
    private final RenderDataManagerDefault renderDataManager;
    private final InteractionService interactionService;
    private final PDFViewInner inner;
    private Renderer renderer;

    private OnPDFOpenFailureListener openFailureListener;
    private PDFViewRenderListener renderListener;
    private ImageView loadingView;
    private volatile boolean openCompleteDone;
    private volatile boolean nowRendering;
    private boolean contextMenuActivated;
    private boolean scrollbarVisible = true;
    private int openSerial;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.GRAY);
        renderedPDF = new RenderedPDF(this, pdf, renderedSurface);
        zoomService = new ZoomService(this, pdf, renderedSurface, renderedPDF, interactionState);
        zoomService.addListener(this);
        animationService = new AnimationService(renderedPDF);
        pageFoldingService = new PageCurlingService(this, this);
        scrapService = new ScrapService(this);
        renderDataManager = new RenderDataManagerDefault(viewState, pdf, renderedSurface, renderedPDF, zoomService);
        renderedPDF.setRenderDataManager(renderDataManager);
        interactionService = new InteractionService(this);
        inner = new PDFViewInner(this);
        addView(inner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public PDF getPDF() { return pdf; }
    public RenderedPDF getRenderedPDF() { return renderedPDF; }
    public RenderedSurface getRenderedSurface() { return renderedSurface; }
    public InteractionState getInteractionState() { return interactionState; }
    public InteractionService getInteractionService() { return interactionService; }
    public ZoomService getZoomService() { return zoomService; }
    public AnimationService getAnimationService() { return animationService; }
    public TextSelectionService getTextSelectionService() { return textSelectionService; }
    public ImageSelectionService getImageSelectionService() { return imageSelectionService; }
    public PageCurlingService getPageFoldingService() { return pageFoldingService; }
    public ScrapService getScrapService() { return scrapService; }
    public PresenterService getPresenterService() { return presenterService; }
    public PDFReadingService getReadingService() { return readingService; }

    /** The page highlights. */
    public PageHighlightService getPageHighlightService() { return pageHighlightService; }

    /** The host's listener for rendered frames, or null. */
    public PDFViewRenderListener getRenderListener() { return renderListener; }

    /** The bookmark icon; bookmarks are off in this app, so there is none. */
    public ImageBitmapFactory getBookmarkIcon() { return null; }

    /** Brightness of the page, 255 for full. */
    public int getBrightness() { return BRIGHTNESS_FULL; }

    /** True when frames can be drawn now (the drawing layer has a size). */
    public boolean canDrawFrame() { return inner.getWidth() > 0 && inner.getHeight() > 0; }

    /** Called when the renderer starts: the view becomes valid for rendering once a document is open. */
    public void updateValidForRender() { viewState.setValidForRender(pdf.isOpened() && renderedSurface.width > 0); }

    /** True while rendering is paused: the view is not shown. */
    public boolean isRenderingPaused() { return getVisibility() != VISIBLE || getWindowToken() == null; }

    /** True while no document is ready to render. */
    public boolean isNotReadyToRender() { return !openCompleteDone || !pdf.isOpened(); }

    /** Marks whether a frame is being rendered now. */
    public void setNowRendering(boolean rendering) { nowRendering = rendering; }

    public boolean getRendererDontRenderCmdForEInk() { return false; }

    public void setOnPDFOpenFailureListener(OnPDFOpenFailureListener listener) {
        this.openFailureListener = listener;
    }

    public void setLoadingAnimation(AnimationDrawable animation) {
        if (loadingView == null) {
            loadingView = new ImageView(getContext());
            addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        loadingView.setImageDrawable(animation);
        loadingView.setVisibility(GONE);
    }

    public boolean isOpenCompleteDone() {
        return openCompleteDone;
    }

    /** Opens the file at path on a background thread and shows page (1-based; 0 or less means the first). */
    public void openPDF(final String path, final int page) {
        final int serial;
        synchronized (this) {
            serial = ++openSerial;
            openCompleteDone = false;
        }
        setLoading(true);
        new Thread("PDFView-open") {
            @Override
            public void run() {
                String failure = null;
                try {
                    pdf.open(path);
                } catch (Exception e) {
                    LogUtil.e(e);
                    failure = e.getMessage() != null ? e.getMessage() : e.toString();
                }
                final String msg = failure;
                uiHandler.post(new Runnable() {
                    public void run() {
                        if (serial != openSerial) return;
                        setLoading(false);
                        if (msg == null) {
                            openCompleteDone = true;
                            startRendering(Math.max(1, page));
                        } else if (openFailureListener != null) {
                            openFailureListener.onPDFOpenFailure(msg);
                        }
                    }
                });
            }
        }.start();
    }

    public void closePDF() {
        synchronized (this) {
            openSerial++;
            openCompleteDone = false;
        }
        stopRendering();
        pdf.close();
        setLoading(false);
    }

    private void startRendering(int page) {
        renderDataManager.serviceInitStart();
        showPage(pdf.isValidPage(page) ? page : 1);
        renderer = new Renderer(inner);
        renderer.initStart();
    }

    private void stopRendering() {
        viewState.setValidForRender(false);
        animationService.cancelAllAnimation();
        if (renderer != null) {
            renderer.dispose();
            renderer = null;
        }
        renderDataManager.serviceDisposeEnd();
        renderDataManager.forceClearAllRenderData(true);
    }

    /** Moves to page at its fitted zoom, placed on the surface. */
    private void showPage(int page) {
        float zoom = renderedSurface.width > 0 ? zoomService.calcZoomForPage(page) : pdf.getZoom();
        pdf.updatePage(page, zoom);
        renderedPDF.setX(0);
        renderedPDF.setY(0);
        renderedPDF.adjustMoveForBounds(renderedPDF.innerWidthForSurface(), renderedPDF.innerHeightForSurface());
        viewState.setValidForRender(pdf.isOpened() && renderedSurface.width > 0);
        renderedPDF.requestRendering();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        renderedSurface.width = w;
        renderedSurface.height = h;
        if (pdf.isOpened()) showPage(pdf.getPage());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pdf.isOpened() && interactionService.handleTouch(event);
    }

    public int getPage() {
        return pdf.getPage();
    }

    public void nextPage() {
        int step = pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_VIEWING() ? 2 : 1;
        if (pdf.isOpened() && pdf.isValidPage(pdf.getPage() + step)) showPage(pdf.getPage() + step);
    }

    public void prevPage() {
        int step = pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_VIEWING() ? 2 : 1;
        if (pdf.isOpened() && pdf.isValidPage(pdf.getPage() - step)) showPage(pdf.getPage() - step);
    }

    /** Moves to the page beside the current one that was touched, in continuous scrolling. */
    public void activatePageAt(MotionEvent e, Runnable afterActivated, boolean keepPosition) {
        for (RenderedAnotherPage p : renderedPDF.getShownPages(pdf.getPage(), pdf.getZoom(), renderedPDF.getBounds(), false)) {
            RectF b = p.getPageBounds();
            if (b.contains(e.getX(), e.getY())) {
                pdf.updatePage(p.getPageNo(), pdf.getZoom());
                if (keepPosition) {
                    renderedPDF.setX(b.left);
                    renderedPDF.setY(b.top);
                } else {
                    renderedPDF.adjustMoveForBounds(renderedPDF.innerWidthForSurface(), renderedPDF.innerHeightForSurface());
                }
                renderedPDF.requestRendering();
                if (afterActivated != null) afterActivated.run();
                return;
            }
        }
    }

    /** Pages with the smart navigation areas: top and left go back a page, bottom and right forward. */
    public boolean smartNav(SmartNavDirection direction) {
        int before = pdf.getPage();
        if (direction == SmartNavDirection.TOP || direction == SmartNavDirection.LEFT) prevPage(); else nextPage();
        return pdf.getPage() != before;
    }

    public void setDoublePageViewing(boolean doublePageViewing) {
        LibConfiguration.DOUBLE_PAGE_VIEWING = doublePageViewing;
        if (pdf.isOpened()) showPage(pdf.getPage());
    }

    public void activateLeftPageInDoublePageView() {
        if (!pdf.isLeftInDoublePageView()) pdf.updatePage(pdf.getOtherPageInDoublePageView(pdf.getPage()), pdf.getZoom());
    }

    public void activateRightPageInDoublePageView() {
        if (pdf.isLeftInDoublePageView() && pdf.isValidPage(pdf.getPage() + 1)) pdf.updatePage(pdf.getPage() + 1, pdf.getZoom());
    }

    /** In double-page view, makes the half under x (surface x) the current page. */
    public void checkAndActivateCurrentPageInDoublePageView(float x) {
        if (!pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_VIEWING()) return;
        if (x < renderedPDF.getX() + renderedPDF.width() * 0.5f) activateLeftPageInDoublePageView();
        else activateRightPageInDoublePageView();
    }

    /** Renders page ahead of a page curl, so the fold uncovers it. */
    public void prepareFoldingPage(int page) {
        if (pdf.isValidPage(page)) renderedPDF.getBasicSyncAndDisposeTilesIf(page);
    }

    public void onZoomActivated(ZoomEvent e) {
    }

    public void onBeforeZoomEnd(ZoomEvent e) {
    }

    /** A finished zoom (pinch, double tap, animated) takes effect: the page gets the end zoom and bounds. */
    public void onZoomEnd(ZoomEvent e) {
        if (e == null || e.endBounds == null || !pdf.isOpened()) return;
        pdf.updatePage(pdf.getPage(), e.endZoom);
        renderedPDF.setX(e.endBounds.left);
        renderedPDF.setY(e.endBounds.top);
        renderedPDF.adjustMoveForBounds(renderedPDF.innerWidthForSurface(), renderedPDF.innerHeightForSurface());
        renderedPDF.requestRendering();
    }

    public void onPageFoldingStarted(PageCurlingEvent e) {
        renderedPDF.requestRendering();
    }

    /** A finished fold turns the page: type 1 forward, type 2 backward. */
    public void onPageFoldingEnded(final PageCurlingEvent e) {
        if (e == null) return;
        uiHandler.post(new Runnable() {
            public void run() {
                if (e.type == 1) nextPage();
                else if (e.type == 2) prevPage();
                renderedPDF.requestRendering();
            }
        });
    }

    public void onNeedLoadingStart() {
        uiHandler.post(new Runnable() {
            public void run() {
                setLoading(true);
            }
        });
    }

    public void onNeedLoadingEnd() {
        uiHandler.post(new Runnable() {
            public void run() {
                setLoading(false);
            }
        });
    }

    /** Called by the renderer after each frame it drew. */
    public void onFrameRendered(RenderEvent e) {
        inner.postInvalidate();
    }

    // Taps, double taps and long presses go to the host's listeners; this app registers none.
    public void fireSingleTap(PDFViewEvent e) { }
    public void fireDoubleTap(PDFViewEvent e) { }
    public void fireLongPress(PDFViewEvent e) { }

    /** True when the host consumes the tap first; this app does not. */
    public boolean interceptSingleTap(MotionEvent e) { return false; }

    public void handleLongPressAt(float x, float y) { }

    public void handleFreeTextTouch(MotionEvent e, FreeTextAnnotation annotation) { }

    public boolean isContextMenuActivated() { return contextMenuActivated; }

    public void deactivateContextMenu() { contextMenuActivated = false; }

    public boolean isTextSelected() { return textSelectionService.hasSelection(); }

    public boolean isAreaSelectionExists() { return scrapService.getDrawing() != null; }

    /** True when the page is larger than the surface (the view is inside the page). */
    public boolean isInPDF() { return !renderedPDF.innerWidthForSurface() || !renderedPDF.innerHeightForSurface(); }

    public void onScrollLockChanged() { renderedPDF.requestRendering(); }

    public void setScrollbarVisible(boolean visible) { scrollbarVisible = visible; }

    /** Annotations from a web-viewer server; the stand-in engine keeps none, so nothing is imported. */
    public void importXFDF(XMLManager xml) { }

    private void setLoading(boolean loading) {
        if (loadingView == null) return;
        loadingView.setVisibility(loading ? VISIBLE : GONE);
        if (loadingView.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable animation = (AnimationDrawable) loadingView.getDrawable();
            if (loading) animation.start(); else animation.stop();
        }
    }
}
