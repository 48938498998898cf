package com.melvivio.nfilter;

import android.view.View;

// 이전 버튼 클릭
final class NFilterDynamicSerialNumUtilPrevClickListener implements View.OnClickListener {
    private NFilterDynamicSerialNumUtil util;

    // 생성자
    NFilterDynamicSerialNumUtilPrevClickListener(NFilterDynamicSerialNumUtil util) {
        this.util = util;
    }

    @Override
    public final void onClick(View v) {
        // A non-zero action, so the payload carries no entered data.
        util.notifyListeners(7265331176354107495L);
    }
}
