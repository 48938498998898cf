package com.solnoren.liivtalk.messenger.fragment;

import android.content.DialogInterface;

/**
 * Neutral dialog listener. It only dismisses.
 */
public class ChatUserFragmentNoticeSendCancelListener implements DialogInterface.OnClickListener {
    final ChatUserFragment fragment;

    ChatUserFragmentNoticeSendCancelListener(ChatUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
