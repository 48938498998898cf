package com.solnoren.liivtalk.view;

import org.json.JSONArray;

/* compiled from: HandMainActivity */
public class HandMainActivity$20 implements Runnable {
    final JSONArray val$arr;
    final HandMainActivity this$0;

    HandMainActivity$20(HandMainActivity this$0, JSONArray jsonArray) {
        this.this$0 = this$0;
        this.val$arr = jsonArray;
    }

    @Override
    public void run() {
        this.this$0.createQuickMenu(this.val$arr);
    }
}
