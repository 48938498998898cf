package com.melvivio.nfilter;

import android.view.MotionEvent;
import android.view.View;

final class NFilterDynamicSerialNumUtil$8 implements View.OnTouchListener {

    private NFilterDynamicSerialNumUtil outer;

    // 생성자
    NFilterDynamicSerialNumUtil$8(NFilterDynamicSerialNumUtil outer) {
        this.outer = outer;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Action 1 is ACTION_UP: releasing cancels the queued message 0. Returning false lets
        // click and long click still see the event.
        if (motionEvent.getAction() == 1) {
            outer.mHandler.removeMessages(0);
        }

        return false;
    }
}
