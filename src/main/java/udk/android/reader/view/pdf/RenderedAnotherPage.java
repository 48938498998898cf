package udk.android.reader.view.pdf;

import android.graphics.RectF;

/** A page shown beside the current one in continuous scrolling, with its bounds on the surface. */
public class RenderedAnotherPage {

    private final int pageNo;
    private final RectF pageBounds;

    public RenderedAnotherPage(int pageNo, RectF pageBounds) {
        this.pageNo = pageNo;
        this.pageBounds = pageBounds;
    }

    public int getPageNo() {
        return pageNo;
    }

    public RectF getPageBounds() {
        return pageBounds;
    }
}
