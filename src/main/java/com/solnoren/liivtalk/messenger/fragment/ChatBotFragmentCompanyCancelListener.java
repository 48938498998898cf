/*
 * Dismisses a ChatBotFragment dialog when its cancel button is pressed and takes no other action.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.content.DialogInterface;

public class ChatBotFragmentCompanyCancelListener implements DialogInterface.OnClickListener {
    final ChatBotFragment fragment;

    ChatBotFragmentCompanyCancelListener(ChatBotFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
