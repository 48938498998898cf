package com.solnoren.liivtalk.view;

import android.view.View;

/* compiled from: HandMainActivity */
public class HandMainActivity$2 implements View.OnClickListener {
    final HandMainActivity this$0;

    HandMainActivity$2(HandMainActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View v) {
        this.this$0.saveTooltipHideState();
    }
}
