/*
 * On load, this Glide target builds a RoundedBitmapDrawable from the bitmap using the context's
 * resources, makes it circular and places it in the separate ImageView stored in the field.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public final class CircularImageFourthTarget extends BitmapImageViewTarget {
    final Context context;
    final ImageView imageView;

    CircularImageFourthTarget(ImageView view, Context context, ImageView imageView2) {
        super(view);
        this.context = context;
        this.imageView = imageView2;
    }

    @Override
    protected void setResource(Bitmap bitmap) {
        try {
            RoundedBitmapDrawable create = RoundedBitmapDrawableFactory.create(this.context.getResources(), bitmap);
            // Circular mode overrides any corner radius, using half the shorter side, e.g. 25
            // pixels for a 50x80 bitmap; failures are logged, not thrown.
            create.setCircular(true);
            this.imageView.setImageDrawable(create);
        } catch (Exception e) {
            DebugLog.logException(e);
        }
    }
}
