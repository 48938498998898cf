/*
 * Glide bitmap target that shows each loaded bitmap in the separate ImageView through a
 * RoundedBitmapDrawable built with the context's resources, so it is scaled by screen density.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public final class RoundedImageBasicTarget extends BitmapImageViewTarget {
    final Context context;
    final ImageView imageView;

    RoundedImageBasicTarget(ImageView view, Context context, ImageView imageView2) {
        super(view);
        this.context = context;
        this.imageView = imageView2;
    }

    @Override
    protected void setResource(Bitmap bitmap) {
        try {
            RoundedBitmapDrawable create = RoundedBitmapDrawableFactory.create(this.context.getResources(), bitmap);
            // No radius or circular flag is set, so the default radius of zero keeps square
            // corners; exceptions are logged.
            this.imageView.setImageDrawable(create);
        } catch (Exception e) {
            DebugLog.logException(e);
        }
    }
}
