/*
 * Glide bitmap target that wraps each loaded bitmap in a RoundedBitmapDrawable, rounds all four
 * corners by the stored radius and shows it in the separate ImageView held in the field.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public final class RoundedCornerSimpleTarget extends BitmapImageViewTarget {
    final Context context;
    final int cornerRadius;
    final ImageView imageView;

    RoundedCornerSimpleTarget(ImageView view, Context context, int i, ImageView imageView2) {
        super(view);
        this.context = context;
        this.cornerRadius = i;
        this.imageView = imageView2;
    }

    @Override
    protected void setResource(Bitmap bitmap) {
        try {
            RoundedBitmapDrawable create = RoundedBitmapDrawableFactory.create(this.context.getResources(), bitmap);
            // Radius is in pixels, so 12 gives 12-pixel arcs; if it exceeds half the shorter side
            // the corners meet. Any exception is logged.
            create.setCornerRadius(this.cornerRadius);
            this.imageView.setImageDrawable(create);
        } catch (Exception e) {
            DebugLog.logException(e);
        }
    }
}
