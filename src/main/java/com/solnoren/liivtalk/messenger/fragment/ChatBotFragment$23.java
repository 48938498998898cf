package com.solnoren.liivtalk.messenger.fragment;

import android.content.DialogInterface;

public class ChatBotFragment$23 implements DialogInterface.OnClickListener {
    final ChatBotFragment this$0;

    ChatBotFragment$23(ChatBotFragment fragment) {
        this.this$0 = fragment;
    }

    /**
     * Only closes the dialog; the fragment state is left unchanged.
     */
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
