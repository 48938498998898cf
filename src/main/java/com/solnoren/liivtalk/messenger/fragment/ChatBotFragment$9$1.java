package com.solnoren.liivtalk.messenger.fragment;

import android.content.DialogInterface;

public class ChatBotFragment$9$1 implements DialogInterface.OnClickListener {
    final ChatBotFragment$9 this$1;
    ChatBotFragment$9$1(ChatBotFragment$9 callback) {
        this.this$1 = callback;
    }
    /**
     * Listener for the company alert dialog that only closes it.
     */
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
