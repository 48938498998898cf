package udk.android.reader.view.pdf;

import android.graphics.Bitmap;

/** One rendered piece of a page: its page, its zoom, its x/y in the page at that zoom, its width/height, and its bitmap. */
public class RenderData {

    public int page;
    public float zoom;
    public int x;
    public int y;
    public int width;
    public int height;
    public Bitmap bitmap;
}
