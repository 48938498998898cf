package com.solnoren.liivtalk.messenger.fragment;

import android.content.DialogInterface;
import android.os.Bundle;

public class ChatBotFragment$9$2 implements DialogInterface.OnClickListener {
    final ChatBotFragment$9 this$1;
    ChatBotFragment$9$2(ChatBotFragment$9 callback) {
        this.this$1 = callback;
    }
    /**
     * Listener for the company alert dialog: closes it, then sends C062204 with an empty bundle.
     */
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        this.this$1.this$0.onBundleEvent("C062204", new Bundle());
    }
}
