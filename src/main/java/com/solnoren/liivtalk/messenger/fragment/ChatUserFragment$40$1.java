package com.solnoren.liivtalk.messenger.fragment;

import android.content.DialogInterface;

/**
 * Cancel button for this dialog; it just closes the dialog.
 */
public class ChatUserFragment$40$1 implements DialogInterface.OnClickListener {
    final ChatUserFragment$40 outer;

    ChatUserFragment$40$1(ChatUserFragment$40 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
