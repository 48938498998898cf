package com.solnoren.liivtalk.messenger.fragment;

import android.content.DialogInterface;

/**
 * Neutral dialog listener. It only dismisses.
 */
public class ChatUserFragment$45 implements DialogInterface.OnClickListener {
    final /* synthetic */ ChatUserFragment this$0;

    ChatUserFragment$45(ChatUserFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
