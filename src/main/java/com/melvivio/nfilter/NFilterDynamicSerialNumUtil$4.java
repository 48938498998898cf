package com.melvivio.nfilter;

import android.view.View;

// 다음 버튼 클릭
final class NFilterDynamicSerialNumUtil$4 implements View.OnClickListener {
    private NFilterDynamicSerialNumUtil outer;

    // 생성자
    NFilterDynamicSerialNumUtil$4(NFilterDynamicSerialNumUtil outer) {
        this.outer = outer;
    }

    @Override
    public final void onClick(View v) {
        // A non-zero action, so the payload carries no entered data.
        outer.notifyListeners(660169175562888022L);
    }
}
