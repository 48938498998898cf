package com.solnoren.liivtalk.messenger.fragment;

import android.content.DialogInterface;

public class ChatBotFragmentHideProgressListener implements DialogInterface.OnClickListener {
    final ChatBotFragment fragment;

    ChatBotFragmentHideProgressListener(ChatBotFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Hides the progress bar only if it is showing; otherwise the click does nothing.
     */
    public void onClick(DialogInterface dialog, int which) {
        if (this.fragment.dialogController.isProgressShowing()) {
            this.fragment.dialogController.hideProgressBar();
        }
    }
}
