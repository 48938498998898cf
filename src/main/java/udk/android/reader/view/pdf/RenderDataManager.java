package udk.android.reader.view.pdf;

import android.graphics.Point;
import android.graphics.Rect;

/** Keeps the rendered bitmaps of pages: a basic (whole page) set and tile sets for zoomed pages. */
public interface RenderDataManager {

    RenderDataSet getTilesAsyncForCurrentPage(int page, float zoom, Rect requestRect, Point tileGrid, Point stride);

    RenderDataSet getTilesAsyncForOtherPage(int page, float zoom, Rect requestRect, Point tileGrid, Point stride);

    RenderDataSet getBasicSyncAndDisposeTilesIf(int page);

    RenderDataSet getLowQualityBasicIfExists(int page);

    RenderDataSet getBasicIfExists(int page);

    RenderDataSet getBasicAsync(int page, boolean cancelRenderWork);

    RenderDataSet getBasicAsyncAndDisposeTilesIf(int page);

    void clearBasic();

    void forceClearAllRenderData(boolean clearNativeManaged);

    float getReservedZoom();

    RenderDataSet lookupTilesIfExists(int page);

    boolean isRenderWorkProcessing();

    boolean nowSwapRenderPage();

    boolean nowSwapRenderPage(int page, float zoom, boolean clearNativeManagedTile);

    void requestSwapRenderPage(int page, float zoom, boolean clearNativeManagedTile);

    void serviceDisposeEnd();

    void serviceInitStart();

    void setProhibitPreRendering(boolean v);

    void setReservedZoom(float v);
}
