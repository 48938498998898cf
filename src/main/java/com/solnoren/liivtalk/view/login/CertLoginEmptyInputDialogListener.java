/*
 * Handles a dialog button in two steps. It first calls a method, found by decoded name, on the
 * dialog through reflection, then finishes the login activity. finish runs only if the reflective
 * call returns normally; any throwable is rethrown unchecked.
 */
package com.solnoren.liivtalk.view.login;

import android.content.DialogInterface;

import unnamed.StringDecoder;

public class CertLoginEmptyInputDialogListener implements DialogInterface.OnClickListener {
    final CertLogin login;

    CertLoginEmptyInputDialogListener(CertLogin login) {
        this.login = login;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // Both arrays are sized from the same parsed value: 1 if it exceeds 1, else 0. A pair
            // of length 0 selects the no-argument method of that name.
            dialog.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyH(new byte[0], 217525625, 1277502516, -261641494, -1516299806), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(1982599667, 157858746, new byte[]{61})) > 1 ? 1 : 0])
                    .invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(1982599667, 157858746, new byte[]{61})) <= 1 ? 0 : 1]);
            // Reached only after the reflective dialog call succeeds, so a failed lookup leaves
            // the login screen open.
            this.login.finish();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
