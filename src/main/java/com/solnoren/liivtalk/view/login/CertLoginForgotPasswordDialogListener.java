/*
 * Handles a button of the forgot-password dialog by calling, through reflection, a method on the
 * dialog found by decoded name. There is no further step, and any throwable is rethrown unchecked.
 */
package com.solnoren.liivtalk.view.login;

import android.content.DialogInterface;

import unnamed.StringDecoder;

public class CertLoginForgotPasswordDialogListener implements DialogInterface.OnClickListener {
    final CertLoginForgotPasswordClickListener parent;

    CertLoginForgotPasswordDialogListener(CertLoginForgotPasswordClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // The Class and Object arrays share one parsed value: both get length 1 if it exceeds
            // 1, otherwise both are empty, which selects the no-argument method.
            dialog.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyI(244295768, new byte[0], 959413922, 1028478948, -65830059), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(1042839311, new byte[0], -27049626, 334231109, -1707623786)) > 1 ? 1 : 0])
                    .invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(1042839311, new byte[0], -27049626, 334231109, -1707623786)) <= 1 ? 0 : 1]);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
