package com.solnoren.liivtalk.messenger.fragment;

import android.content.DialogInterface;

public class ChatBotFragmentSendNotiCompanyCancelListener implements DialogInterface.OnClickListener {
    final ChatBotFragmentSendNotiMenuCallback menuCallback;
    ChatBotFragmentSendNotiCompanyCancelListener(ChatBotFragmentSendNotiMenuCallback menuCallback) {
        this.menuCallback = menuCallback;
    }
    /**
     * Listener for the company alert dialog that only closes it.
     */
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
