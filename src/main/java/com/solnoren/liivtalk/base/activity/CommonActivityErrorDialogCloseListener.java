/*
 * Handles a click on the error dialog with a single reflective call on the dialog. The method name
 * is decoded at run time, and the parameter and argument arrays are sized from one parsed number.
 * The listener is built around the error-dialog runnable that creates it.
 */
package com.solnoren.liivtalk.base.activity;

import android.content.DialogInterface;

import unnamed.StringDecoder;

public class CommonActivityErrorDialogCloseListener implements DialogInterface.OnClickListener {

    final CommonActivityErrorDialogRunnable runnable;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // Any NoSuchMethodException or InvocationTargetException from this chain leaves
            // onClick through sneakyThrow as an unchecked throwable.
            dialog.getClass()
                    .getMethod(StringDecoder.decode(-196470500, -2358388, new byte[]{}), (new Class[Integer.parseInt(StringDecoder.decode(1215602262, 708374643, 1655046447, new byte[]{-42})) <= 1 ? 0 : 1]))
                    .invoke(dialog, new Object[Integer.parseInt(StringDecoder.decode(1215602262, 708374643, 1655046447, new byte[]{-42})) <= 1 ? 0 : 1]);
            return;
        } catch (Throwable s) {
            throw sneakyThrow(s);
        }
    }

    CommonActivityErrorDialogCloseListener(CommonActivityErrorDialogRunnable runnable) {
        super();
        this.runnable = runnable;
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
