package com.solnoren.liivtalk.messenger.fragment;

import android.content.DialogInterface;

/**
 * Cancel button for the company-only dialog; it just closes the dialog.
 */
public class ChatUserFragmentRoomCompanyShareCancelListener implements DialogInterface.OnClickListener {
    final ChatUserFragmentRoomCompanyShareCallback shareCallback;

    ChatUserFragmentRoomCompanyShareCancelListener(ChatUserFragmentRoomCompanyShareCallback shareCallback) {
        this.shareCallback = shareCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
