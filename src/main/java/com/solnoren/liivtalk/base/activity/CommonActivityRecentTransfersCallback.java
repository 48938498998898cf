package com.solnoren.liivtalk.base.activity;

import unnamed.FriendListManager;

public class CommonActivityRecentTransfersCallback implements CommonActivity.StringCallback {
    final CommonActivity activity;

    CommonActivityRecentTransfersCallback(CommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        FriendListManager.getInstance().loadRecentTransfers(this.activity.context, response);
    }
}
