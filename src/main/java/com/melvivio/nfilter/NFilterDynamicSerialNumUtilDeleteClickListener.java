package com.melvivio.nfilter;

import android.view.View;

final class NFilterDynamicSerialNumUtilDeleteClickListener implements View.OnClickListener {

    private NFilterDynamicSerialNumUtil util;

    // 생성자
    NFilterDynamicSerialNumUtilDeleteClickListener(NFilterDynamicSerialNumUtil util) {
        this.util = util;
    }

    @Override
    public final void onClick(View v) {
        // Each tap deletes one entered key through remove().
        util.remove();
    }
}
