/*
 * Single-method callback that hands the implementer a root View through onViewReady.
 */
package unnamed;

import android.view.View;

public interface ViewReadyListener {
    void onViewReady(View root);
}
