package com.solnoren.liivtalk.base.activity;

public class CommonActivity$33 implements Runnable {
    final /* synthetic */ CommonActivity this$0;

    CommonActivity$33(CommonActivity commonActivity) {
        this.this$0 = commonActivity;
    }

    @Override
    public void run() {
        if (this.this$0.manifestCallback != null) {
            this.this$0.manifestCallback.execute(null);
            this.this$0.manifestCallback = null;
        }
        this.this$0.hideProgressBar();
    }
}
