package com.solnoren.liivtalk.messenger.fragment;

import android.content.DialogInterface;

public class ChatBotFragment$6 implements DialogInterface.OnClickListener {
    final ChatBotFragment this$0;

    ChatBotFragment$6(ChatBotFragment fragment) {
        this.this$0 = fragment;
    }

    /**
     * Hides the progress bar only if it is showing; otherwise the click does nothing.
     */
    public void onClick(DialogInterface dialog, int which) {
        if (this.this$0.dialogController.isProgressShowing()) {
            this.this$0.dialogController.hideProgressBar();
        }
    }
}
