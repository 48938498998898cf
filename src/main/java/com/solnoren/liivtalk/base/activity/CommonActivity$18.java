package com.solnoren.liivtalk.base.activity;

public class CommonActivity$18 implements Runnable {
    final CommonActivity this$0;
    final String val$data;
    final boolean val$flag;

    CommonActivity$18(CommonActivity commonActivity, boolean z, String str) {
        this.this$0 = commonActivity;
        this.val$flag = z;
        this.val$data = str;
    }

    @Override
    public void run() {
        if (val$flag) {
            this.this$0.startPageForHistoryClear(val$data, null, null, null);
        } else {
            this.this$0.startPageWithAuthCheck(val$data, null, null, null);
        }
    }
}
