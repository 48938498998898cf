/*
 * Negative button of the app-link dialog shown by AttachClickListener; it only dismisses the
 * dialog.
 */
package com.solnoren.liivtalk.messenger.fragment.base;

import android.content.DialogInterface;

public class AttachDismissListener implements DialogInterface.OnClickListener {
    final AttachClickListener parent;

    AttachDismissListener(AttachClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
