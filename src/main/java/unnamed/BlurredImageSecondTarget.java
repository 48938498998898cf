/*
 * Glide bitmap target that takes each loaded bitmap, runs it through ImageUtil.roundCorners with
 * the stored radius, and shows the result in the ImageView held in the field rather than the view
 * passed to super.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public final class BlurredImageSecondTarget extends BitmapImageViewTarget {
    final Context context;
    final float radius;
    final ImageView imageView;

    BlurredImageSecondTarget(ImageView view, Context context, float f, ImageView imageView2) {
        super(view);
        this.context = context;
        this.radius = f;
        this.imageView = imageView2;
    }

    @Override
    protected void setResource(Bitmap bitmap) {
        try {
            // The four flags go to roundCorners as true, true, false, false; any exception is
            // logged and the view keeps its previous image.
            this.imageView.setImageBitmap(ImageUtil.roundCorners(this.context, bitmap, this.radius, true, true, false, false));
        } catch (Exception e) {
            DebugLog.logException(e);
        }
    }
}
