package com.solnoren.liivtalk.base.activity;

public final class CommonActivityRunnable implements Runnable {
    private final CommonActivity activity;

    public CommonActivityRunnable(CommonActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        CommonActivity.runDeferredAction(this.activity);
    }
}
