package udk.android.reader.view.pdf;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Loads an icon bitmap (the bookmark mark) from a drawable resource. */
public class ImageBitmapFactory {

    private final Resources resources;
    private final int resId;

    public ImageBitmapFactory(Resources resources, int resId) {
        this.resources = resources;
        this.resId = resId;
    }

    public Bitmap getImageBitmap() {
        return BitmapFactory.decodeResource(resources, resId);
    }
}
