package udk.android.reader.view.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import udk.android.reader.env.LibConfiguration;
import udk.android.reader.pdf.MultiplConfigurationService;
import udk.android.reader.pdf.PDF;
import udk.android.reader.pdf.annotation.Annotation;

/**
 * The current page as placed on the surface: its position (x, y) and size at the current zoom,
 * the basic (fitted) zoom, the pages shown beside it while scrolling continuously, and the
 * rendered bitmaps, which it asks of the RenderDataManager.
 */
public class RenderedPDF {

    private static final int TILE_SIZE = 256;
    /** Gap between pages in continuous scrolling. */
    private static final int PAGE_TERM = 10;

    private final PDFView pdfView;
    private final PDF pdf;
    private final RenderedSurface surface;
    private RenderDataManager renderDataManager;
    private volatile float x;
    private volatile float y;
    private volatile boolean renderingRequested;

    RenderedPDF(PDFView pdfView, PDF pdf, RenderedSurface surface) {
        this.pdfView = pdfView;
        this.pdf = pdf;
        this.surface = surface;
    }

    void setRenderDataManager(RenderDataManager renderDataManager) {
        this.renderDataManager = renderDataManager;
    }

    /** The view's context. */
    public Context getContext() {
        return pdfView.getContext();
    }

    public MultiplConfigurationService getMultiplConfigurationService() {
        return pdf.getMultiplConfigurationService();
    }

    public int getCurrentPage() {
        return pdf.getPage();
    }

    public boolean isFirstPage() {
        return pdf.getPage() <= 1;
    }

    public boolean isLastPage() {
        return pdf.getPage() >= pdf.getPageCount();
    }

    public boolean isEbookMode() {
        return LibConfiguration.USE_EBOOK_MODE;
    }

    public float getZoom() {
        return pdf.getZoom();
    }

    public float getBasicZoom() {
        return getBasicZoom(pdf.getPage());
    }

    /** The zoom at which page fits the surface as the settings ask. */
    public float getBasicZoom(int page) {
        ZoomService zoomService = pdfView.getZoomService();
        return zoomService == null || surface.width <= 0 ? pdf.getZoom() : zoomService.calcZoomForPage(page);
    }

    public boolean isInnerOfBasicZoom() {
        return getZoom() <= getBasicZoom() + 0.0001f;
    }

    public float getX() { return x; }
    public float getY() { return y; }
    public void setX(float x) { this.x = x; }
    public void setY(float y) { this.y = y; }
    public int width() { return pdf.getPageWidth(pdf.getPage(), pdf.getZoom()); }
    public int height() { return pdf.getPageHeight(pdf.getPage(), pdf.getZoom()); }
    public float left() { return x; }
    public float top() { return y; }
    public float right() { return x + width(); }
    public float bottom() { return y + height(); }

    public RectF getBounds() {
        return new RectF(x, y, x + width(), y + height());
    }

    public RectF getPageBox(int page) {
        return getBounds();
    }

    public boolean innerWidthForSurface() {
        return width() <= surface.width;
    }

    public boolean innerHeightForSurface() {
        return height() <= surface.height;
    }

    /** The axis pages follow one another on in seamless continuous scrolling: 2 vertical, 3 horizontal, else none (0). */
    private int seamlessAxis() {
        MultiplConfigurationService config = pdf.getMultiplConfigurationService();
        int type = config.get_CONTINUOUS_SCROLL_TYPE();
        return config.get_CONTINUOUS_SCROLL_SEAMLESS() && (type == 2 || type == 3) ? type : 0;
    }

    /** Length of the pages before (before) or after the current one on the seamless axis, with the gaps. */
    private float strip(boolean vertical, boolean before) {
        float zoom = pdf.getZoom();
        float sum = 0;
        int from = before ? 1 : pdf.getPage() + 1, to = before ? pdf.getPage() - 1 : pdf.getPageCount();
        for (int p = from; p <= to; p++) {
            sum += (vertical ? pdf.getPageHeight(p, zoom) : pdf.getPageWidth(p, zoom)) + PAGE_TERM;
        }
        return sum;
    }

    /**
     * Keeps the page in bounds after a move. On the seamless axis the whole strip of pages is kept over
     * the surface and the page under the surface's centre becomes the current one. On another axis a page
     * held as fitting (centerX, centerY) that fits is centred; otherwise it is kept over the whole surface.
     */
    public void adjustMoveForBounds(boolean centerX, boolean centerY) {
        int axis = seamlessAxis();
        if (axis != 0) followPages(axis == 2);
        float w = width(), h = height();
        if (axis == 3) x = clampStrip(x, w, surface.width, strip(false, true), strip(false, false));
        else if (centerX && w <= surface.width) x = (surface.width - w) / 2f;
        else x = Math.min(0, Math.max(surface.width - w, x));
        if (axis == 2) y = clampStrip(y, h, surface.height, strip(true, true), strip(true, false));
        else if (centerY && h <= surface.height) y = (surface.height - h) / 2f;
        else y = Math.min(0, Math.max(surface.height - h, y));
    }

    /** pos of a page of size inside a strip (before and after it) kept over a surface of length; centred when the strip fits. */
    private static float clampStrip(float pos, float size, int length, float before, float after) {
        float total = before + size + after;
        if (total <= length) return (length - total) / 2f + before;
        return Math.min(before, Math.max(length - size - after, pos));
    }

    /** Makes the page under the surface's centre the current page, moving the position with it. */
    private void followPages(boolean vertical) {
        float zoom = pdf.getZoom();
        float center = vertical ? surface.height / 2f : surface.width / 2f;
        int page = pdf.getPage();
        float pos = vertical ? y : x;
        float size = vertical ? height() : width();
        while (pos + size + PAGE_TERM / 2f < center && pdf.isValidPage(page + 1)) {
            pos += size + PAGE_TERM;
            page++;
            size = vertical ? pdf.getPageHeight(page, zoom) : pdf.getPageWidth(page, zoom);
        }
        while (pos - PAGE_TERM / 2f > center && pdf.isValidPage(page - 1)) {
            page--;
            size = vertical ? pdf.getPageHeight(page, zoom) : pdf.getPageWidth(page, zoom);
            pos -= size + PAGE_TERM;
        }
        if (page != pdf.getPage()) {
            if (vertical) y = pos; else x = pos;
            pdf.updatePage(page, zoom);
        }
    }

    /** Surface x to page x at zoom 1. */
    public float rsX2pdfX(float rsX) {
        return (rsX - x) / getZoom();
    }

    public float rsY2pdfY(float rsY) {
        return (rsY - y) / getZoom();
    }

    public void requestRendering() {
        renderingRequested = true;
    }

    public boolean needRendering() {
        return renderingRequested;
    }

    public void confirmRenderingRequest() {
        renderingRequested = false;
    }

    public boolean isRendering() {
        return renderDataManager != null && renderDataManager.isRenderWorkProcessing();
    }

    public Point getRenderedTileSize() {
        return new Point(TILE_SIZE, TILE_SIZE);
    }

    /** Size of the first tile row and column; 0 keeps the tiles on the page's grid. */
    public Point getTileStartAdj(int page, float zoom) {
        return new Point(0, 0);
    }

    /** The part of a page placed at (left, top) with the given size that the surface shows, in page pixels. */
    private Rect visibleRect(float left, float top, int w, int h) {
        return new Rect((int) Math.max(0, -left), (int) Math.max(0, -top),
                (int) Math.min(w, surface.width - left), (int) Math.min(h, surface.height - top));
    }

    public RenderDataSet getRenderedBitmapForCurrentPage() {
        int page = pdf.getPage();
        if (renderDataManager == null) return null;
        if (isInnerOfBasicZoom()) return renderDataManager.getBasicAsyncAndDisposeTilesIf(page);
        RenderDataSet basic = renderDataManager.getBasicAsync(page, false);
        RenderDataSet tiles = renderDataManager.getTilesAsyncForCurrentPage(page, getZoom(), visibleRect(x, y, width(), height()),
                getRenderedTileSize(), getTileStartAdj(page, getZoom()));
        return tiles != null ? tiles : basic;
    }

    public RenderDataSet getRenderedBitmapForOtherPage(int page, float zoom, float left, float top) {
        if (renderDataManager == null) return null;
        if (zoom <= getBasicZoom(page) + 0.0001f) return renderDataManager.getBasicAsync(page, false);
        return renderDataManager.getTilesAsyncForOtherPage(page, zoom,
                visibleRect(left, top, pdf.getPageWidth(page, zoom), pdf.getPageHeight(page, zoom)),
                getRenderedTileSize(), getTileStartAdj(page, zoom));
    }

    public RenderDataSet getBasicAsync(int page, boolean cancelRenderWork) {
        return renderDataManager == null ? null : renderDataManager.getBasicAsync(page, cancelRenderWork);
    }

    public RenderDataSet getBasicSyncAndDisposeTilesIf(int page) {
        return renderDataManager == null ? null : renderDataManager.getBasicSyncAndDisposeTilesIf(page);
    }

    public RenderDataSet lookupTilesIfExists(int page) {
        return renderDataManager == null ? null : renderDataManager.lookupTilesIfExists(page);
    }

    private static Bitmap firstBitmap(RenderDataSet set) {
        return set == null || set.getPartCount() == 0 ? null : set.getPartBitmap(0);
    }

    public Bitmap getBasicRenderedBitmapIfExists(int page) {
        return renderDataManager == null ? null : firstBitmap(renderDataManager.getBasicIfExists(page));
    }

    public Bitmap getLowQualityBasicRenderedBitmapIfExists(int page) {
        return renderDataManager == null ? null : firstBitmap(renderDataManager.getLowQualityBasicIfExists(page));
    }

    /** The engine draws annotation appearances; the stand-in keeps none. */
    public Bitmap getRenderedAnnotationBitmap(Annotation annotation) {
        return null;
    }

    public boolean nowSwapRenderPage() {
        return renderDataManager != null && renderDataManager.nowSwapRenderPage();
    }

    public boolean nowSwapRenderPage(int page, float zoom, boolean clearNativeManagedTile) {
        return renderDataManager != null && renderDataManager.nowSwapRenderPage(page, zoom, clearNativeManagedTile);
    }

    public void swapRenderPage(int page, float zoom, boolean clearNativeManagedTile) {
        if (renderDataManager != null) renderDataManager.requestSwapRenderPage(page, zoom, clearNativeManagedTile);
    }

    public void requestSwap(boolean clearNativeManagedTile) {
        swapRenderPage(pdf.getPage(), pdf.getZoom(), clearNativeManagedTile);
    }

    /** In double-page view a fold lands on the pair's lead page. */
    public int resolveFoldingTargetPage(int currentPage, int targetPage) {
        if (!pdf.getMultiplConfigurationService().get_DOUBLE_PAGE_VIEWING() || !pdf.isValidPage(targetPage)) return targetPage;
        return pdf.isLeadInDoublePageView(targetPage) ? targetPage : pdf.getOtherPageInDoublePageView(targetPage);
    }

    /**
     * In continuous scrolling, the pages before and after page (placed around viewBounds, the
     * current page's bounds at zoom) that reach into the surface.
     */
    public List<RenderedAnotherPage> getShownPages(int page, float zoom, RectF viewBounds, boolean includeCurrent) {
        List<RenderedAnotherPage> pages = new ArrayList<RenderedAnotherPage>();
        int type = pdf.getMultiplConfigurationService().get_CONTINUOUS_SCROLL_TYPE();
        if (type != 2 && type != 3) return pages;
        if (includeCurrent) pages.add(new RenderedAnotherPage(page, new RectF(viewBounds)));
        RectF surfaceBounds = surface.getBounds();
        RectF prev = viewBounds;
        for (int p = page - 1; pdf.isValidPage(p); p--) {
            float w = pdf.getPageWidth(p, zoom), h = pdf.getPageHeight(p, zoom);
            RectF b = type == 2 ? new RectF(prev.centerX() - w / 2, prev.top - PAGE_TERM - h, prev.centerX() + w / 2, prev.top - PAGE_TERM)
                    : new RectF(prev.left - PAGE_TERM - w, prev.centerY() - h / 2, prev.left - PAGE_TERM, prev.centerY() + h / 2);
            if (!RectF.intersects(b, surfaceBounds)) break;
            pages.add(new RenderedAnotherPage(p, b));
            prev = b;
        }
        prev = viewBounds;
        for (int p = page + 1; pdf.isValidPage(p); p++) {
            float w = pdf.getPageWidth(p, zoom), h = pdf.getPageHeight(p, zoom);
            RectF b = type == 2 ? new RectF(prev.centerX() - w / 2, prev.bottom + PAGE_TERM, prev.centerX() + w / 2, prev.bottom + PAGE_TERM + h)
                    : new RectF(prev.right + PAGE_TERM, prev.centerY() - h / 2, prev.right + PAGE_TERM + w, prev.centerY() + h / 2);
            if (!RectF.intersects(b, surfaceBounds)) break;
            pages.add(new RenderedAnotherPage(p, b));
            prev = b;
        }
        return pages;
    }
}
