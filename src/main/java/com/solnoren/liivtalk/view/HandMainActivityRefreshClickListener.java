package com.solnoren.liivtalk.view;

import android.view.View;

public final class HandMainActivityRefreshClickListener implements View.OnClickListener {
    public static final HandMainActivityRefreshClickListener INSTANCE = new HandMainActivityRefreshClickListener();

    private HandMainActivityRefreshClickListener() {
    }

    @Override
    public final void onClick(View view) {
        HandMainActivity.refreshClicked(view);
    }
}
