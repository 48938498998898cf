/*
 * Glide bitmap target that shows each loaded bitmap as a circular RoundedBitmapDrawable in the
 * ImageView stored in the field instead of letting the superclass set it on its own view.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public final class CircularImageTarget extends BitmapImageViewTarget {
    final Context context;
    final ImageView imageView;

    CircularImageTarget(ImageView view, Context context, ImageView imageView2) {
        super(view);
        this.context = context;
        this.imageView = imageView2;
    }

    @Override
    protected void setResource(Bitmap bitmap) {
        try {
            RoundedBitmapDrawable create = RoundedBitmapDrawableFactory.create(this.context.getResources(), bitmap);
            // Making it circular sets the radius to half the shorter side, e.g. 40 for an 80x120
            // bitmap; errors are only logged.
            create.setCircular(true);
            this.imageView.setImageDrawable(create);
        } catch (Exception e) {
            DebugLog.logException(e);
        }
    }
}
