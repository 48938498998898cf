/*
 * Calls the activity's sendManifestRequest only when its context field is a HandMainActivity;
 * otherwise run does nothing, and a null context also fails the instanceof test.
 */
package com.solnoren.liivtalk.base.activity;

import com.solnoren.liivtalk.view.HandMainActivity;

public class HandMainCheckRunnable implements Runnable {
    final CommonActivity activity;

    HandMainCheckRunnable(CommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if(activity.context instanceof HandMainActivity) {
            activity.sendManifestRequest();
        }
    }
}
