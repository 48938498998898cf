package com.solnoren.liivtalk.view;

public class HandMainActivity$42
implements Runnable {
    final HandMainActivity activity;

    HandMainActivity$42(HandMainActivity el) {
        this.activity = el;
    }

    @Override
    public void run() {
        this.activity.hideTooltipAfter(1000L);
    }
}
