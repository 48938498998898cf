package com.melvivio.nfilter;

import android.view.View;

// 이전 버튼 클릭
final class NFilterDynamicSerialNumUtil$3 implements View.OnClickListener {
    private NFilterDynamicSerialNumUtil outer;

    // 생성자
    NFilterDynamicSerialNumUtil$3(NFilterDynamicSerialNumUtil outer) {
        this.outer = outer;
    }

    @Override
    public final void onClick(View v) {
        // A non-zero action, so the payload carries no entered data.
        outer.notifyListeners(7265331176354107495L);
    }
}
