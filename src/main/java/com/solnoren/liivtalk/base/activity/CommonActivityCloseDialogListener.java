/*
 * Handles a dialog button click with a single reflective call on the dialog. The method name comes
 * from a decoded value, and the parameter count comes from a parsed decoded number. The activity
 * reference is stored but is not read in onClick.
 */
package com.solnoren.liivtalk.base.activity;

import android.content.DialogInterface;

import unnamed.StringDecoder;

public class CommonActivityCloseDialogListener implements DialogInterface.OnClickListener {

    final CommonActivity activity;

    CommonActivityCloseDialogListener(CommonActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // The type and argument arrays share one length expression, giving either zero or one
            // slot to both. Lookup or invocation failures are rethrown unchecked by the catch.
            dialog.getClass()
                    .getMethod(StringDecoder.decode(403651698, -596395347, new byte[]{}), (new Class[Integer.parseInt(StringDecoder.decode(919847546, new byte[]{18}, -1096493981, -1773791596, -1525719787)) <= 1 ? 0 : 1]))
                    .invoke(dialog, new Object[Integer.parseInt(StringDecoder.decode(919847546, new byte[]{18}, -1096493981, -1773791596, -1525719787)) <= 1 ? 0 : 1]);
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
