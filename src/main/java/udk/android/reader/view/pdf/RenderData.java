package udk.android.reader.view.pdf;

import android.graphics.Bitmap;

/** One rendered piece of a page: a page, b zoom, c/d its x/y in the page at that zoom, e/f its width/height, g the bitmap. */
public class RenderData {

    public int a;
    public float b;
    public int c;
    public int d;
    public int e;
    public int f;
    public Bitmap g;
}
