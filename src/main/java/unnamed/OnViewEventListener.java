/*
 * Two callbacks: view id, position, top and View; and a no-argument dismiss.
 */
package unnamed;

import android.view.View;

public interface OnViewEventListener {
    void onViewPositioned(int viewId, int position, int top, View view);

    void onDismiss();
}
