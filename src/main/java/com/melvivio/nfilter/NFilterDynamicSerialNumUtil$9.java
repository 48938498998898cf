package com.melvivio.nfilter;

import android.view.View;

final class NFilterDynamicSerialNumUtil$9 implements View.OnClickListener {

    private NFilterDynamicSerialNumUtil outer;

    // 생성자
    NFilterDynamicSerialNumUtil$9(NFilterDynamicSerialNumUtil outer) {
        this.outer = outer;
    }

    @Override
    public final void onClick(View view) {
        // New dummy positions and digit order; typed input is cleared as part of the rebind.
        outer.applyKeyLayout(outer.buildKeyLayout());
    }
}
