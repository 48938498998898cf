package udk.android.reader.view.pdf;

/** A queued request to swap the rendered page to page at zoom. */
public class PageSwapRenderRequest {

    public int page;
    public float zoom;
    public boolean clearNativeManagedTile;
}
