/*
 * Confirm button of the app-link dialog from AttachClickListener. It passes the same package name
 * checked there to AppUtil.openUrl, then dismisses the dialog.
 */
package com.solnoren.liivtalk.messenger.fragment.base;

import android.content.DialogInterface;

import unnamed.AppUtil;

public class OpenBankAppClickListener implements DialogInterface.OnClickListener {
    final AttachClickListener parent;

    OpenBankAppClickListener(AttachClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppUtil.openUrl(parent.fragment.getActivity(), "com.example.walletapp");
        dialog.dismiss();
    }
}
