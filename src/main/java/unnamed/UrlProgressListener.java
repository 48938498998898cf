package unnamed;

import android.widget.ProgressBar;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Hides progressBar when a GlideUrl load ends. callback fires only on success and may be null.
 */
public final class UrlProgressListener implements RequestListener<GlideUrl, GlideDrawable> {
    final ProgressBar progressBar;
    final ActionCallback2 callback;

    UrlProgressListener(ProgressBar progressBar2, ActionCallback2 callback) {
        this.progressBar = progressBar2;
        this.callback = callback;
    }

    @Override
    public boolean onException(Exception exc, GlideUrl glideUrl, Target<GlideDrawable> target, boolean z) {
        if (this.progressBar != null) {
            this.progressBar.setVisibility(8);
        }
        // Returning false lets Glide go on with its default failure handling for the target.
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable glideDrawable, GlideUrl glideUrl, Target<GlideDrawable> target, boolean z, boolean z2) {
        if (this.progressBar != null) {
            this.progressBar.setVisibility(8);
        }
        if (this.callback == null) {
            return false;
        }
        this.callback.onAction();
        // Returning false means the target still receives the drawable.
        return false;
    }
}
