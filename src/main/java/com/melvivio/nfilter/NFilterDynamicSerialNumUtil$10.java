package com.melvivio.nfilter;

import android.view.View;

/**
 * 확인 버튼 리스너
 */
final class NFilterDynamicSerialNumUtil$10  implements View.OnClickListener
{
    private NFilterDynamicSerialNumUtil outer;

    /**
     * 생성자
     */
    NFilterDynamicSerialNumUtil$10(NFilterDynamicSerialNumUtil outer)
    {
        this.outer = outer;
    }

    @Override
    public final void onClick(View v) {
        // Sends the same action code as the done button, so listeners cannot tell the two apart.
        outer.notifyListeners(-5743565934200411539L);
    }
}
