/*
 * Confirm button of the company notice dialog from ChatBotItemCallback. It dismisses the dialog,
 * then sends the fixed event code with an empty Bundle to the fragment's onBundleEvent.
 */
package com.solnoren.liivtalk.messenger.fragment.base;

import android.content.DialogInterface;
import android.os.Bundle;

public class CompanyConfirmListener implements DialogInterface.OnClickListener {
    final ChatBotItemCallback parent;

    CompanyConfirmListener(ChatBotItemCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        parent.fragment.onBundleEvent("C062204", new Bundle());
    }
}
