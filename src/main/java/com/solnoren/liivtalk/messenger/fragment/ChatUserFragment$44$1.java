package com.solnoren.liivtalk.messenger.fragment;

import android.content.DialogInterface;

/**
 * Cancel-side listener for the company-only prompt. It only dismisses the dialog.
 */
public class ChatUserFragment$44$1 implements DialogInterface.OnClickListener {
    final /* synthetic */ ChatUserFragment$44 this$1;

    ChatUserFragment$44$1(ChatUserFragment$44 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
