/*
 * Handles the logout confirmation click. It first makes a reflective call on the dialog, using a
 * decoded method name and a decoded parameter count. It then starts the activity's logout flow
 * with a new empty Bundle.
 */
package com.solnoren.liivtalk.base.activity;

import android.content.DialogInterface;
import android.os.Bundle;

import unnamed.StringDecoder;

public class CommonActivityLogoutConfirmListener implements DialogInterface.OnClickListener {

    final CommonActivity activity;

    CommonActivityLogoutConfirmListener(CommonActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // Both arrays take their length from one parsed value, so the found method and the
            // call receive the same number of arguments.
            dialog.getClass()
                    .getMethod(StringDecoder.decode(1202953684, 2121299360, 1793584, -1493584411, new byte[]{}), (new Class[Integer.parseInt(StringDecoder.decode(1524888034, -474240708, -926550818, -43628066, new byte[]{})) <= 1 ? 0 : 1]))
                    .invoke(dialog, new Object[Integer.parseInt(StringDecoder.decode(1524888034, -474240708, -926550818, -43628066, new byte[]{})) <= 1 ? 0 : 1]);
            // This runs only after the dialog call succeeds. A fresh Bundle is made on every
            // click, so no extras carry over between clicks.
            activity.processLogout2(new Bundle());
            return;
        } catch (Throwable s) {
            throw sneakyThrow(s);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
