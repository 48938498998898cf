/*
 * Confirm-button handler for a ChatBotFragment dialog: it dismisses the dialog, then passes event
 * code C062204 with an empty Bundle to the fragment's onBundleEvent.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.content.DialogInterface;
import android.os.Bundle;

public class ChatBotFragmentCompanyConfirmListener implements DialogInterface.OnClickListener {
    final ChatBotFragment fragment;

    ChatBotFragmentCompanyConfirmListener(ChatBotFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.fragment.onBundleEvent("C062204", new Bundle());
    }
}
