package com.melvivio.nfilter;

import android.view.View;

// 다음 버튼 클릭
final class NFilterDynamicSerialNumUtilNextClickListener implements View.OnClickListener {
    private NFilterDynamicSerialNumUtil util;

    // 생성자
    NFilterDynamicSerialNumUtilNextClickListener(NFilterDynamicSerialNumUtil util) {
        this.util = util;
    }

    @Override
    public final void onClick(View v) {
        // A non-zero action, so the payload carries no entered data.
        util.notifyListeners(660169175562888022L);
    }
}
