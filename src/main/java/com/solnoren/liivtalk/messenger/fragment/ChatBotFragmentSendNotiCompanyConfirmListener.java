package com.solnoren.liivtalk.messenger.fragment;

import android.content.DialogInterface;
import android.os.Bundle;

public class ChatBotFragmentSendNotiCompanyConfirmListener implements DialogInterface.OnClickListener {
    final ChatBotFragmentSendNotiMenuCallback menuCallback;
    ChatBotFragmentSendNotiCompanyConfirmListener(ChatBotFragmentSendNotiMenuCallback menuCallback) {
        this.menuCallback = menuCallback;
    }
    /**
     * Listener for the company alert dialog: closes it, then sends C062204 with an empty bundle.
     */
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        this.menuCallback.fragment.onBundleEvent("C062204", new Bundle());
    }
}
