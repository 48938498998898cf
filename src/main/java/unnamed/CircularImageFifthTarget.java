/*
 * Glide bitmap target that wraps each loaded bitmap in a circular RoundedBitmapDrawable and shows
 * it as the image of the ImageView held in the field, which need not be the view passed to super.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public final class CircularImageFifthTarget extends BitmapImageViewTarget {
    final Context context;
    final ImageView imageView;

    CircularImageFifthTarget(ImageView view, Context context, ImageView imageView2) {
        super(view);
        this.context = context;
        this.imageView = imageView2;
    }

    @Override
    protected void setResource(Bitmap bitmap) {
        try {
            RoundedBitmapDrawable create = RoundedBitmapDrawableFactory.create(this.context.getResources(), bitmap);
            // Circular mode uses half the shorter bitmap side as the corner radius; any exception
            // is logged and the view keeps its old image.
            create.setCircular(true);
            this.imageView.setImageDrawable(create);
        } catch (Exception e) {
            DebugLog.logException(e);
        }
    }
}
