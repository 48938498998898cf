/*
 * A dialog click listener that reflectively invokes a decoded-name method on the dialog and then
 * opens the app's detail settings screen through the activity.
 */
package com.solnoren.liivtalk.view.nonfaceauth;

import android.content.DialogInterface;

import unnamed.StringDecoder;

public class NonFaceAppLiveChatActivitySettingsDialogListener implements DialogInterface.OnClickListener {
    final NonFaceAppLiveChatActivity activity;

    NonFaceAppLiveChatActivitySettingsDialogListener(NonFaceAppLiveChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // The lookup and the invocation use opposite-form tests on one decoded number, which
            // always give both arrays the same length.
            dialog.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[0], -1352215506, 677588677, 743205522), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1386207157, -725450174, -228258666, new byte[]{68})) > 1 ? 1 : 0]).invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1386207157, -725450174, -228258666, new byte[]{68})) <= 1 ? 0 : 1]);
            // This runs only if the reflective dialog call returns normally; otherwise the
            // throwable propagates and settings are not opened.
            activity.openAppDetailSettings(null);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable from the reflective calls without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
