package com.melvivio.nfilter;

import android.view.View;

final class NFilterDynamicSerialNumUtil$6 implements View.OnClickListener {

    private NFilterDynamicSerialNumUtil outer;

    // 생성자
    NFilterDynamicSerialNumUtil$6(NFilterDynamicSerialNumUtil outer) {
        this.outer = outer;
    }

    @Override
    public final void onClick(View v) {
        // Each tap deletes one entered key through remove().
        outer.remove();
    }
}
