/*
 * Removes pending what-0 messages from the utility's mHandler when a touch on the delete key is
 * released, and returns false so the key's click and long-click listeners still get the touch.
 */
package com.melvivio.nfilter;

import android.view.MotionEvent;
import android.view.View;

final class NFilterDynamicSerialNumUtilDeleteTouchListener implements View.OnTouchListener {

    private NFilterDynamicSerialNumUtil util;

    // 생성자
    NFilterDynamicSerialNumUtilDeleteTouchListener(NFilterDynamicSerialNumUtil util) {
        this.util = util;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            util.mHandler.removeMessages(0);
        }

        return false;
    }
}
