/*
 * Dialog click callback that forwards the dialog and the pressed button index to CommonActivity's
 * static handleDialogClick, together with the activity it was built with.
 */
package com.solnoren.liivtalk.base.activity;

import android.content.DialogInterface;

public final class CommonActivityDeferredActionClickListener implements DialogInterface.OnClickListener {
    private final CommonActivity activity;

    public CommonActivityDeferredActionClickListener(CommonActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        CommonActivity.handleDialogClick(this.activity, dialog, which);
    }
}
