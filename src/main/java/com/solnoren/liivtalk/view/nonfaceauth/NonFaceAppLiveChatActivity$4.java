package com.solnoren.liivtalk.view.nonfaceauth;

import android.content.DialogInterface;

import unnamed.ActivityResultCode;

public class NonFaceAppLiveChatActivity$4 implements DialogInterface.OnClickListener {
    final NonFaceAppLiveChatActivity this$0;

    NonFaceAppLiveChatActivity$4(NonFaceAppLiveChatActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this$0.openAppDetailSettings(null);
        this$0.finishWithResult(null, ActivityResultCode.ErrorCode.CANCELED);
    }
}
