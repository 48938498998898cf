package com.solnoren.liivtalk.view;

import org.json.JSONArray;

/* compiled from: HandMainActivity */
public class HandMainActivityQuickMenuRunnable implements Runnable {
    final JSONArray childArray;
    final HandMainActivity activity;

    HandMainActivityQuickMenuRunnable(HandMainActivity activity, JSONArray childArray) {
        this.activity = activity;
        this.childArray = childArray;
    }

    @Override
    public void run() {
        this.activity.createQuickMenu(this.childArray);
    }
}
