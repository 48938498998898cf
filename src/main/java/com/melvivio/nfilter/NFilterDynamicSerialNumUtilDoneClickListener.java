package com.melvivio.nfilter;

import android.view.View;

/**
 * Done button; it sends the same action code as the confirm button.
 */
final class NFilterDynamicSerialNumUtilDoneClickListener implements View.OnClickListener {

    private NFilterDynamicSerialNumUtil util;

    // 생성자
    NFilterDynamicSerialNumUtilDoneClickListener(NFilterDynamicSerialNumUtil util) {
        this.util = util;
    }

    @Override
    public final void onClick(View v)
    {
        util.notifyListeners(-5743565934200411539L);
    }
}
