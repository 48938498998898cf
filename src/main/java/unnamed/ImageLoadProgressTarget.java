/*
 * Glide bitmap target that shows the loaded bitmap in a separate ImageView and, whether loading
 * succeeds or fails, hides an optional progress bar and runs an optional callback, so callers hear
 * back on either outcome.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public final class ImageLoadProgressTarget extends BitmapImageViewTarget {
    final Context context;
    final ImageView imageView;
    final ProgressBar progressBar;
    final ImageLoadCallback callback;

    ImageLoadProgressTarget(ImageView view, Context context, ImageView imageView2, ProgressBar progressBar2, ImageLoadCallback callback) {
        super(view);
        this.context = context;
        this.imageView = imageView2;
        this.progressBar = progressBar2;
        this.callback = callback;
    }

    @Override
    public void onLoadFailed(Exception exc, Drawable drawable) {
        // Glide's default failure handling runs first; the progress bar and callback are
        // null-checked, and any exception in this block is silently discarded.
        super.onLoadFailed(exc, drawable);
        try {
            if (this.progressBar != null) {
                this.progressBar.setVisibility(View.GONE);
            }
            if (this.callback != null) {
                this.callback.onAction();
            }
        } catch (Exception unused) {
        }
    }

    @Override
    protected void setResource(Bitmap bitmap) {
        try {
            // Wrapping the bitmap in a BitmapDrawable with the context's resources lets it scale
            // by screen density.
            this.imageView.setImageDrawable(new BitmapDrawable(this.context.getResources(), bitmap));
            if (this.progressBar != null) {
                this.progressBar.setVisibility(View.GONE);
            }
            if (this.callback != null) {
                // The callback runs only after the image is set and the bar hidden; a timing entry
                // is then written, and any failure along the way is logged.
                this.callback.onAction();
            }
            LogHelper.logTiming(this.context, "[TEST_TEST] initImageView == end");
        } catch (Exception e) {
            DebugLog.logException(e);
        }
    }
}
