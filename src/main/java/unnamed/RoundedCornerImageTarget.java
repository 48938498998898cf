/*
 * Glide bitmap target that shows each loaded bitmap in a separate ImageView through a
 * RoundedBitmapDrawable with a fixed corner radius, and logs the exception when a load fails.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public final class RoundedCornerImageTarget extends BitmapImageViewTarget {
    final Context context;
    final int cornerRadius;
    final ImageView imageView;

    RoundedCornerImageTarget(ImageView view, Context context, int i, ImageView imageView2) {
        super(view);
        this.context = context;
        this.cornerRadius = i;
        this.imageView = imageView2;
    }

    @Override
    public void onLoadFailed(Exception exc, Drawable drawable) {
        // Glide's default failure handling on the target view runs before the exception is logged.
        super.onLoadFailed(exc, drawable);
        DebugLog.logException(exc);
    }

    @Override
    protected void setResource(Bitmap bitmap) {
        try {
            RoundedBitmapDrawable create = RoundedBitmapDrawableFactory.create(this.context.getResources(), bitmap);
            // The int radius widens to float and is taken in pixels: 16 rounds each corner with a
            // 16-pixel arc, 0 leaves square corners.
            create.setCornerRadius(this.cornerRadius);
            this.imageView.setImageDrawable(create);
        } catch (Exception e) {
            DebugLog.logException(e);
        }
    }
}
