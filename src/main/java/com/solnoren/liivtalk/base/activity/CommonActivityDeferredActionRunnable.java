/*
 * Runnable wrapper that calls CommonActivity's static runDeferredAction on the stored activity, so
 * that call can be posted as a task.
 */
package com.solnoren.liivtalk.base.activity;

public final class CommonActivityDeferredActionRunnable implements Runnable {
    private final CommonActivity activity;

    public CommonActivityDeferredActionRunnable(CommonActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        CommonActivity.runDeferredAction(this.activity);
    }
}
