/*
 * Glide request listener for GlideUrl models that hides an optional progress bar once a load ends,
 * successfully or not, and runs an optional callback only when the resource is ready.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class UrlProgressListener implements RequestListener<GlideUrl, GlideDrawable> {
    final ProgressBar progressBar;
    final ImageLoadCallback callback;

    UrlProgressListener(ProgressBar progressBar2, ImageLoadCallback callback) {
        this.progressBar = progressBar2;
        this.callback = callback;
    }

    @Override
    public boolean onException(Exception e, GlideUrl model, Target<GlideDrawable> target, boolean isFirstResource) {
        if (this.progressBar != null) {
            this.progressBar.setVisibility(View.GONE);
        }
        // False means the failure is not consumed, so Glide still applies its default error
        // handling to the target.
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, GlideUrl model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        if (this.progressBar != null) {
            this.progressBar.setVisibility(View.GONE);
        }
        if (this.callback == null) {
            return false;
        }
        this.callback.onAction();
        // Returning false lets Glide continue and set the drawable on the target after the
        // callback; a null callback just skips that step.
        return false;
    }
}
