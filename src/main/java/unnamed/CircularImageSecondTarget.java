/*
 * Glide bitmap target whose setResource turns the loaded bitmap into a circle-clipped
 * RoundedBitmapDrawable and sets it as the image of a second ImageView kept in the field.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public final class CircularImageSecondTarget extends BitmapImageViewTarget {
    final Context context;
    final ImageView imageView;

    CircularImageSecondTarget(ImageView view, Context context, ImageView imageView2) {
        super(view);
        this.context = context;
        this.imageView = imageView2;
    }

    @Override
    protected void setResource(Bitmap bitmap) {
        try {
            RoundedBitmapDrawable create = RoundedBitmapDrawableFactory.create(this.context.getResources(), bitmap);
            // Circle radius is half the shorter bitmap side, so a 100x60 bitmap gives 30;
            // exceptions are caught and logged, leaving the previous image.
            create.setCircular(true);
            this.imageView.setImageDrawable(create);
        } catch (Exception e) {
            DebugLog.logException(e);
        }
    }
}
