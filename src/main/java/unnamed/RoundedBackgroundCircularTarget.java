/*
 * Glide bitmap target that converts each loaded bitmap into a circular RoundedBitmapDrawable and
 * applies it as the background of the separate ImageView kept in the field, leaving its image
 * content untouched.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public final class RoundedBackgroundCircularTarget extends BitmapImageViewTarget {
    final Context context;
    final ImageView imageView;

    RoundedBackgroundCircularTarget(ImageView view, Context context, ImageView imageView2) {
        super(view);
        this.context = context;
        this.imageView = imageView2;
    }

    @Override
    protected void setResource(Bitmap bitmap) {
        try {
            RoundedBitmapDrawable create = RoundedBitmapDrawableFactory.create(this.context.getResources(), bitmap);
            create.setCircular(true);
            // Set as a background, the circle is stretched to the view's bounds regardless of
            // scaleType; errors are logged.
            this.imageView.setBackground(create);
        } catch (Exception e) {
            DebugLog.logException(e);
        }
    }
}
