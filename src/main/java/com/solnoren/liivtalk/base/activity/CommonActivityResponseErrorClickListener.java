/*
 * Handles a click on the response-error dialog. It first makes a reflective call on the dialog
 * using a decoded method name and parameter count, then tells the activity to hide its progress
 * bar.
 */
package com.solnoren.liivtalk.base.activity;

import android.content.DialogInterface;

import unnamed.StringDecoder;

public class CommonActivityResponseErrorClickListener implements DialogInterface.OnClickListener {

    final CommonActivity activity;

    CommonActivityResponseErrorClickListener(CommonActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // The parameter types and the arguments share one parsed length, so lookup and call
            // agree.
            dialog.getClass()
                    .getMethod(StringDecoder.decode(-270339383, -68481764, 222697420, -741018512, new byte[]{}), (new Class[Integer.parseInt(StringDecoder.decode(-270727900, 693103547, -1124241317, -1173464618, new byte[]{})) <= 1 ? 0 : 1]))
                    .invoke(dialog, new Object[Integer.parseInt(StringDecoder.decode(-270727900, 693103547, -1124241317, -1173464618, new byte[]{})) <= 1 ? 0 : 1]);
            // If the reflective call throws, the progress bar stays visible.
            activity.hideProgressBar();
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
