package com.solnoren.liivtalk.messenger.fragment;

import android.content.DialogInterface;

/**
 * Button handler that only closes the dialog and changes no other state.
 */
public class ChatUserFragmentNoticeCancelListener implements DialogInterface.OnClickListener {
    final ChatUserFragment fragment;

    ChatUserFragmentNoticeCancelListener(ChatUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
