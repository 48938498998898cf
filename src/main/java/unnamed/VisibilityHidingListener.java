/*
 * Glide RequestListener that sets the view to GONE both when a load fails and when it succeeds;
 * returning false in both cases lets Glide go on with its usual handling of the target.
 */
package unnamed;

import android.view.View;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class VisibilityHidingListener implements RequestListener<String, GlideDrawable> {

    final View view;

    /**
     * The view hidden here is independent of the load's target, so it can be a placeholder or
     * progress view.
     */
    VisibilityHidingListener(View view) {
        this.view = view;
    }

    @Override
    public boolean onException(Exception e,
                                String model,
                                Target<GlideDrawable> target,
                                boolean isFirstResource) {
        view.setVisibility(View.GONE);
        // Returning false lets the target still receive its error drawable.
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource,
                                    String model,
                                    Target<GlideDrawable> target,
                                    boolean isFromMemoryCache,
                                    boolean isFirstResource) {
        view.setVisibility(View.GONE);
        // Returning false lets Glide deliver the resource to the target as usual.
        return false;
    }
}
