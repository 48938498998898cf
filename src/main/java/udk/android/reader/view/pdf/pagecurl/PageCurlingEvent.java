package udk.android.reader.view.pdf.pagecurl;

import android.graphics.PointF;

/** The state of a fold: type 1 forward (next page) or 2 backward, step 1 following the touch or 2 finishing, touch the folded corner. */
public class PageCurlingEvent {

    public int type;
    public int step;
    public PointF touch;
    /** True once the page the fold uncovers is rendered. */
    public boolean newPageRenderDataPrepared;
}
