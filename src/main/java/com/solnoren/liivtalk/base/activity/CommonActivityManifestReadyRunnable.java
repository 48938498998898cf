package com.solnoren.liivtalk.base.activity;

public class CommonActivityManifestReadyRunnable implements Runnable {
    final CommonActivity activity;

    CommonActivityManifestReadyRunnable(CommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.manifestCallback != null) {
            this.activity.manifestCallback.execute(null);
            this.activity.manifestCallback = null;
        }
        this.activity.hideProgressBar();
    }
}
