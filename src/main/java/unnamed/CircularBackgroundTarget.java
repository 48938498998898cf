/*
 * Glide bitmap target that wraps each loaded bitmap in a RoundedBitmapDrawable clipped to a circle
 * and sets it as the background of a separate ImageView instead of its image content.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public final class CircularBackgroundTarget extends BitmapImageViewTarget {
    final Context context;
    final ImageView imageView;

    CircularBackgroundTarget(ImageView view, Context context, ImageView imageView2) {
        super(view);
        this.context = context;
        this.imageView = imageView2;
    }

    @Override
    protected void setResource(Bitmap bitmap) {
        try {
            RoundedBitmapDrawable create = RoundedBitmapDrawableFactory.create(this.context.getResources(), bitmap);
            create.setCircular(true);
            // As a background the circle is stretched to the view's bounds and ignores scaleType;
            // any exception is logged and the old background stays.
            this.imageView.setBackground(create);
        } catch (Exception e) {
            DebugLog.logException(e);
        }
    }
}
