package com.solnoren.liivtalk.messenger.fragment;

import android.content.DialogInterface;

/**
 * Listener passed second to the company-only prompt.
 */
public class ChatUserFragment$44$2 implements DialogInterface.OnClickListener {
    final /* synthetic */ ChatUserFragment$44 this$1;

    ChatUserFragment$44$2(ChatUserFragment$44 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismiss first, then raise the bundle event with a null bundle.
        dialog.dismiss();
        this.this$1.this$0.onBundleEvent("C049439", null);
    }
}
