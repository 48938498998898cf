package com.solnoren.liivtalk.messenger.fragment;

import android.content.DialogInterface;

/**
 * Listener that closes its dialog and then raises the same bundle event as $44$2, with a null
 * bundle.
 */
public class ChatUserFragment$46 implements DialogInterface.OnClickListener {
    final /* synthetic */ ChatUserFragment this$0;

    ChatUserFragment$46(ChatUserFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.this$0.onBundleEvent("C049439", null);
    }
}
