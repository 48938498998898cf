package com.melvivio.nfilter;

import android.view.View;

final class NFilterCharUtil$13
implements View.OnClickListener {
    private NFilterCharUtil util;

    NFilterCharUtil$13(NFilterCharUtil nFilterCharUtil) {
        this.util = nFilterCharUtil;
    }

    @Override
    public final void onClick(View view) {
        this.util.keypadView.setVisibility(8);
        this.util.dispatch(203009789166367937L);
    }
}
