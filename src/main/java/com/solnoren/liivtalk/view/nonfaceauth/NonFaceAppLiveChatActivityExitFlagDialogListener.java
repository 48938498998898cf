/*
 * A dialog click listener that reflectively invokes a decoded-name method on the dialog and then
 * sets the activity's exiting flag. Unlike the cancel and end-call listeners, it neither releases
 * the call nor finishes the activity.
 */
package com.solnoren.liivtalk.view.nonfaceauth;

import android.content.DialogInterface;

import unnamed.StringDecoder;

public class NonFaceAppLiveChatActivityExitFlagDialogListener implements DialogInterface.OnClickListener {
    final NonFaceAppLiveChatActivity activity;

    NonFaceAppLiveChatActivityExitFlagDialogListener(NonFaceAppLiveChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // A single decoded number sizes both the parameter and argument arrays with the same >
            // 1 test, so their lengths match.
            dialog.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[0], -1198470129, 1801009053, -1687965234), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(1050719990, -1205287296, new byte[]{-9}, 1934143744)) > 1 ? 1 : 0]).invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(1050719990, -1205287296, new byte[]{-9}, 1934143744)) > 1 ? 1 : 0]);
            // exiting becomes true only if the decoded number parses above 1. An unparsable value
            // throws before the flag changes.
            activity.exiting = Integer.parseInt(StringDecoder.decodeBytesKeyF(1050719990, -1205287296, new byte[]{-9}, 1934143744)) > 1;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable from the reflective calls without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
