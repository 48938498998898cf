package com.melvivio.nfilter;

import android.view.View;

final class NFilterDynamicSerialNumUtil$7 implements View.OnLongClickListener {

    private NFilterDynamicSerialNumUtil outer;

    // 생성자
    NFilterDynamicSerialNumUtil$7(NFilterDynamicSerialNumUtil outer) {
        this.outer = outer;
    }

    @Override
    public final boolean onLongClick(View v) {
        // Clearing queued message 0 first keeps at most one pending; returning true stops a click
        // from also firing.
        outer.mHandler.removeMessages(0);
        outer.mHandler.sendEmptyMessage(0);
        return true;
    }
}
