package com.solnoren.liivtalk.view.nonfaceauth;

import android.content.DialogInterface;

import unnamed.ActivityResultCode;

public class NonFaceAppLiveChatActivitySettingsFinishListener implements DialogInterface.OnClickListener {
    final NonFaceAppLiveChatActivity activity;

    NonFaceAppLiveChatActivitySettingsFinishListener(NonFaceAppLiveChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openAppDetailSettings(null);
        activity.finishWithResult(null, ActivityResultCode.ErrorCode.CANCELED);
    }
}
