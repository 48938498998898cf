package com.solnoren.liivtalk.view;

import android.view.View;

public final class _$$Lambda$HandMainActivity$DIjQ4iDJDoIMNmv8iQp_IckJPz0 implements View.OnClickListener {
    private final HandMainActivity f$0;
    public _$$Lambda$HandMainActivity$DIjQ4iDJDoIMNmv8iQp_IckJPz0(HandMainActivity handMainActivity) {
        this.f$0 = handMainActivity;
    }

    @Override
    public final void onClick(View view) {
        HandMainActivity._lambda$DIjQ4iDJDoIMNmv8iQp_IckJPz0(this.f$0, view);
    }
}
