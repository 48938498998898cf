/*
 * Cancel button of the company notice dialog; it only dismisses it, without calling the chat-bot
 * handler or resetting the dialog controller.
 */
package com.solnoren.liivtalk.messenger.fragment.base;

import android.content.DialogInterface;

public class CompanyDismissListener implements DialogInterface.OnClickListener {
    final ChatBotItemCallback parent;

    CompanyDismissListener(ChatBotItemCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
