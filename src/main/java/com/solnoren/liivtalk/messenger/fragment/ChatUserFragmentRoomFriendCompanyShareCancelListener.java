package com.solnoren.liivtalk.messenger.fragment;

import android.content.DialogInterface;

/**
 * Cancel button for this dialog; it just closes the dialog.
 */
public class ChatUserFragmentRoomFriendCompanyShareCancelListener implements DialogInterface.OnClickListener {
    final ChatUserFragmentRoomFriendCompanyShareCallback shareCallback;

    ChatUserFragmentRoomFriendCompanyShareCancelListener(ChatUserFragmentRoomFriendCompanyShareCallback shareCallback) {
        this.shareCallback = shareCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
