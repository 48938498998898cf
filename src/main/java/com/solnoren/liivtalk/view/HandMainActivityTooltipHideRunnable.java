package com.solnoren.liivtalk.view;

public class HandMainActivityTooltipHideRunnable
implements Runnable {
    final HandMainActivity activity;

    HandMainActivityTooltipHideRunnable(HandMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.hideTooltipAfter(1000L);
    }
}
