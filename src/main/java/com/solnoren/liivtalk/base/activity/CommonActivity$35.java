package com.solnoren.liivtalk.base.activity;

import unnamed.FriendListManager;

public class CommonActivity$35 implements CommonActivity.StringCallback {
    final /* synthetic */ CommonActivity this$0;

    CommonActivity$35(CommonActivity commonActivity) {
        this.this$0 = commonActivity;
    }

    @Override
    public void onResponse(String response) {
        FriendListManager.getInstance().loadRecentTransfers(this.this$0.context, response);
    }
}
