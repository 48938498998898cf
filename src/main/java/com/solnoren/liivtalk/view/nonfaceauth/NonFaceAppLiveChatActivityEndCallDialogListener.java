/*
 * A dialog click listener that ends the call. It reflectively invokes a decoded-name method on the
 * dialog, sets the activity's exiting flag, releases the web call and finishes the activity with
 * the CANCELED code and no bundle.
 */
package com.solnoren.liivtalk.view.nonfaceauth;

import android.content.DialogInterface;

import unnamed.ActivityResultCode;
import unnamed.StringDecoder;

public class NonFaceAppLiveChatActivityEndCallDialogListener implements DialogInterface.OnClickListener {
    final NonFaceAppLiveChatActivity activity;

    NonFaceAppLiveChatActivityEndCallDialogListener(NonFaceAppLiveChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // Both arrays are sized by the same > 1 test on one decoded number, so the lookup and
            // the invocation agree on length.
            dialog.getClass().getMethod(StringDecoder.decodeBytesKeyK(1080755281, 1547656885, 431371564, new byte[0], 1205783426), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(1547057168, 1169338193, 860633773, new byte[]{-7})) > 1 ? 1 : 0]).invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(1547057168, 1169338193, 860633773, new byte[]{-7})) > 1 ? 1 : 0]);
            // exiting is true only when the decoded number exceeds 1. It is set before
            // releaseWebCall, and releaseWebCall runs before finishWithResult, so the activity's
            // state is updated before the call is released and before the activity finishes.
            activity.exiting = Integer.parseInt(StringDecoder.decodeBytesKeyG(1547057168, 1169338193, 860633773, new byte[]{-7})) > 1;
            activity.releaseWebCall();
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
