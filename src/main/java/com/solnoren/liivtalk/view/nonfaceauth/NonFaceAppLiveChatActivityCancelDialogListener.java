/*
 * A dialog click listener that reflectively invokes a method, named by a decoded string, on the
 * dialog. It then finishes the activity with no result bundle and the CANCELED error code.
 */
package com.solnoren.liivtalk.view.nonfaceauth;

import android.content.DialogInterface;

import unnamed.ActivityResultCode;
import unnamed.StringDecoder;

public class NonFaceAppLiveChatActivityCancelDialogListener implements DialogInterface.OnClickListener {
    final NonFaceAppLiveChatActivity activity;

    NonFaceAppLiveChatActivityCancelDialogListener(NonFaceAppLiveChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // The parameter and argument arrays use opposite-form tests on the same decoded
            // number, so their lengths always match.
            dialog.getClass().getMethod(StringDecoder.decodeBytesKeyK(1353665767, -997904940, -1610421629, new byte[0], -918780483), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(270137937, new byte[]{-71}, -1527254880, -685647913)) > 1 ? 1 : 0]).invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(270137937, new byte[]{-71}, -1527254880, -685647913)) <= 1 ? 0 : 1]);
            // This runs only after the reflective call returns normally. If that call throws, the
            // activity is not finished and the throwable propagates from onClick.
            activity.finishWithResult(null, ActivityResultCode.ErrorCode.CANCELED);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable from the reflective calls without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
