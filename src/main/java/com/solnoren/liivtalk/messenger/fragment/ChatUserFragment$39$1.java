package com.solnoren.liivtalk.messenger.fragment;

import android.content.DialogInterface;

/**
 * Cancel button for the company-only dialog; it just closes the dialog.
 */
public class ChatUserFragment$39$1 implements DialogInterface.OnClickListener {
    final ChatUserFragment$39 outer;

    ChatUserFragment$39$1(ChatUserFragment$39 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
