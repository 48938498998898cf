package com.melvivio.nfilter;

import android.view.View;

/**
 * 확인 버튼 리스너
 */
final class NFilterDynamicSerialNumUtilConfirmClickListener  implements View.OnClickListener
{
    private NFilterDynamicSerialNumUtil util;

    /**
     * 생성자
     */
    NFilterDynamicSerialNumUtilConfirmClickListener(NFilterDynamicSerialNumUtil util)
    {
        this.util = util;
    }

    @Override
    public final void onClick(View v) {
        // Sends the same action code as the done button, so listeners cannot tell the two apart.
        util.notifyListeners(-5743565934200411539L);
    }
}
