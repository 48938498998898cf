/*
 * Runnable that shows the stored message as a toast through the activity whenever the task runs.
 */
package com.solnoren.liivtalk.base.activity;

public class ShowToastTask implements Runnable {
    final CommonActivity outer;
    final String message;

    ShowToastTask(CommonActivity activity, String message) {
        this.outer = activity;
        this.message = message;
    }

    public void run() {
        outer.showToast(message);
    }
}
