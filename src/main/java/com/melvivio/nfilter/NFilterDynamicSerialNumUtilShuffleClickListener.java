package com.melvivio.nfilter;

import android.view.View;

final class NFilterDynamicSerialNumUtilShuffleClickListener implements View.OnClickListener {

    private NFilterDynamicSerialNumUtil util;

    // 생성자
    NFilterDynamicSerialNumUtilShuffleClickListener(NFilterDynamicSerialNumUtil util) {
        this.util = util;
    }

    @Override
    public final void onClick(View view) {
        // New dummy positions and digit order; typed input is cleared as part of the rebind.
        util.applyKeyLayout(util.buildKeyLayout());
    }
}
