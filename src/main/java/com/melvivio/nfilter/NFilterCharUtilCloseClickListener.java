/*
 * Close listener for the character utility. It removes the keypad view from layout with GONE, then
 * passes a fixed long code to the util's dispatch.
 */
package com.melvivio.nfilter;

import android.view.View;

final class NFilterCharUtilCloseClickListener
implements View.OnClickListener {
    private NFilterCharUtil util;

    NFilterCharUtilCloseClickListener(NFilterCharUtil util) {
        this.util = util;
    }

    @Override
    public final void onClick(View view) {
        this.util.keypadView.setVisibility(View.GONE);
        this.util.dispatch(203009789166367937L);
    }
}
