package com.melvivio.nfilter;

import android.view.View;

/**
 * Done button; it sends the same action code as the confirm button.
 */
final class NFilterDynamicSerialNumUtil$5 implements View.OnClickListener {

    private NFilterDynamicSerialNumUtil outer;

    // 생성자
    NFilterDynamicSerialNumUtil$5(NFilterDynamicSerialNumUtil outer) {
        this.outer = outer;
    }

    @Override
    public final void onClick(View v)
    {
        outer.notifyListeners(-5743565934200411539L);
    }
}
