package com.solnoren.liivtalk.view;

import android.view.View;

public final class HandMainActivityExitChannelClickListener implements View.OnClickListener {
    private final HandMainActivity activity;
    public HandMainActivityExitChannelClickListener(HandMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HandMainActivity.exitChannelClicked(this.activity, view);
    }
}
