package com.solnoren.liivtalk.messenger.fragment;

import android.content.DialogInterface;

/**
 * Cancel-side listener for the company-only prompt. It only dismisses the dialog.
 */
public class ChatUserFragmentCreateRoomCompanyCancelListener implements DialogInterface.OnClickListener {
    final ChatUserFragmentCreateRoomMenuCallback menuCallback;

    ChatUserFragmentCreateRoomCompanyCancelListener(ChatUserFragmentCreateRoomMenuCallback menuCallback) {
        this.menuCallback = menuCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
