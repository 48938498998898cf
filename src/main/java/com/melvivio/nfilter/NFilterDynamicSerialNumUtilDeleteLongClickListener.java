package com.melvivio.nfilter;

import android.view.View;

final class NFilterDynamicSerialNumUtilDeleteLongClickListener implements View.OnLongClickListener {

    private NFilterDynamicSerialNumUtil util;

    // 생성자
    NFilterDynamicSerialNumUtilDeleteLongClickListener(NFilterDynamicSerialNumUtil util) {
        this.util = util;
    }

    @Override
    public final boolean onLongClick(View v) {
        // Clearing queued message 0 first keeps at most one pending; returning true stops a click
        // from also firing.
        util.mHandler.removeMessages(0);
        util.mHandler.sendEmptyMessage(0);
        return true;
    }
}
