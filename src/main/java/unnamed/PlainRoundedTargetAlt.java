/*
 * Shows each bitmap Glide loads in imageView as a RoundedBitmapDrawable built from the context's
 * resources and left with square corners; any exception while creating or setting it is passed to
 * DebugLog instead of being thrown.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public final class PlainRoundedTargetAlt extends BitmapImageViewTarget {

    final Context   context;
    final ImageView imageView;

    /**
     * Stores the context for Resources and the ImageView to update; view only feeds the superclass
     * target.
     */
    PlainRoundedTargetAlt(ImageView view, Context context, ImageView imageView) {
        super(view);
        this.context = context;
        this.imageView = imageView;
    }


    @Override
    protected void setResource(Bitmap resource) {
        try {
            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(
                    context.getResources(),
                    resource
            );
            // Unlike the circular targets, setCircular is never called, so only the density-aware
            // scaling of the drawable differs from setting the bitmap directly.
            imageView.setImageDrawable(drawable);
        } catch (Exception e) {
            DebugLog.logException(e);
        }
    }
}
