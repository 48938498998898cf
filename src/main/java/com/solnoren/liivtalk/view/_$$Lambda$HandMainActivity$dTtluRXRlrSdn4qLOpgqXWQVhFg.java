package com.solnoren.liivtalk.view;

import android.view.View;

public final class _$$Lambda$HandMainActivity$dTtluRXRlrSdn4qLOpgqXWQVhFg implements View.OnClickListener {
    public static final _$$Lambda$HandMainActivity$dTtluRXRlrSdn4qLOpgqXWQVhFg INSTANCE = new _$$Lambda$HandMainActivity$dTtluRXRlrSdn4qLOpgqXWQVhFg();

    private _$$Lambda$HandMainActivity$dTtluRXRlrSdn4qLOpgqXWQVhFg() {
    }

    @Override
    public final void onClick(View view) {
        HandMainActivity._lambda$dTtluRXRlrSdn4qLOpgqXWQVhFg(view);
    }
}
