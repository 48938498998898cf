package com.solnoren.liivtalk.view;

import android.view.View;

/* compiled from: HandMainActivity */
public class HandMainActivityTooltipTextClickListener implements View.OnClickListener {
    final HandMainActivity activity;

    HandMainActivityTooltipTextClickListener(HandMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.saveTooltipHideState();
    }
}
