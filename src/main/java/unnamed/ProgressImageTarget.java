/*
 * Glide bitmap target that puts the loaded bitmap straight into a separate ImageView and hides an
 * optional progress bar whether the load succeeds or fails.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public final class ProgressImageTarget extends BitmapImageViewTarget {
    final ImageView imageView;
    final ProgressBar progressBar;

    ProgressImageTarget(ImageView view, ImageView imageView2, ProgressBar progressBar2) {
        super(view);
        this.imageView = imageView2;
        this.progressBar = progressBar2;
    }

    @Override
    public void onLoadFailed(Exception exc, Drawable drawable) {
        // Default failure handling runs first; a null bar is skipped and any exception from hiding
        // it is logged.
        super.onLoadFailed(exc, drawable);
        try {
            if (this.progressBar != null) {
                this.progressBar.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            DebugLog.logException(e);
        }
    }

    @Override
    protected void setResource(Bitmap bitmap) {
        try {
            // The bitmap is set without density wrapping, and the bar is hidden only after the
            // image is in place; exceptions are logged.
            this.imageView.setImageBitmap(bitmap);
            if (this.progressBar != null) {
                this.progressBar.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            DebugLog.logException(e);
        }
    }
}
