/*
 * Glide request listener for string models that hides an optional progress bar when a load
 * finishes and, only on success, runs an optional callback.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class StringProgressListener implements RequestListener<String, GlideDrawable> {
    final ProgressBar progressBar;
    final ImageLoadCallback callback;

    StringProgressListener(ProgressBar progressBar2, ImageLoadCallback callback) {
        this.progressBar = progressBar2;
        this.callback = callback;
    }

    @Override
    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        if (this.progressBar != null) {
            this.progressBar.setVisibility(View.GONE);
        }
        // Returning false leaves Glide to apply its usual error handling to the target.
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        if (this.progressBar != null) {
            this.progressBar.setVisibility(View.GONE);
        }
        if (this.callback == null) {
            return false;
        }
        this.callback.onAction();
        // Returning false on both paths lets Glide still hand the drawable to the target; the
        // callback runs before that happens.
        return false;
    }
}
