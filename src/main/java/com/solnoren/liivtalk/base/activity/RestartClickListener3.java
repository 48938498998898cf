/*
 * Dialog button handler that closes the activity's shared alertDialog, then calls restartApp with
 * the activity's stored context.
 */
package com.solnoren.liivtalk.base.activity;

import android.content.DialogInterface;

public class RestartClickListener3 implements DialogInterface.OnClickListener {
    final CommonActivity outer;

    RestartClickListener3(CommonActivity activity) {
        this.outer = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        outer.alertDialog.dismiss();
        outer.restartApp(outer.context);
    }
}
