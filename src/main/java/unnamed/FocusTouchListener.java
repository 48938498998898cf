/*
 * Gives the touched view focus when the touch is released. Whether the event counts as consumed
 * depends on a parsed constant.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.stealien.const_;

public class FocusTouchListener implements View.OnTouchListener {
    final HybridWebFragment fragment;

    FocusTouchListener(HybridWebFragment hybridWebFragment) {
        this.fragment = hybridWebFragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Action 1 is MotionEvent.ACTION_UP, so focus is requested only on release and only when
        // the view does not already hold it.
        if (event.getAction() == 1) {
            if (!v.hasFocus()) {
                v.requestFocus();
            }
        }
        return Integer.parseInt(const_.S1(2505)) > 1;
    }
}
