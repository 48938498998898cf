package udk.android.reader.view.pdf;

import android.graphics.RectF;

/** What one frame rendered: page and zoom, what changed, and the temporary bounds while zooming. */
public class RenderEvent {

    public int page;
    public float zoom;
    public int prevRenderedPage;
    public boolean pageChanged;
    public boolean zoomChanged;
    /** The effective zoom of the temporary bounds while zooming. */
    public float zooming;
    /** 1 for a normal frame, 2 while a zoom is in progress. */
    public int rendermode;
    public RectF tempBounds;
}
