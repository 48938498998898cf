/*
 * Handles the positive button of the password-reset dialog by calling, through reflection, a
 * method on the dialog whose name is decoded at call time. No other state changes, and any
 * throwable propagates unchecked.
 */
package com.solnoren.liivtalk.view.login;

import android.content.DialogInterface;

import unnamed.StringDecoder;

public class CertLoginPasswordResetPositiveListener implements DialogInterface.OnClickListener {
    final CertLoginForgotPasswordClickListener parent;

    CertLoginPasswordResetPositiveListener(CertLoginForgotPasswordClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // One parsed decoded value sizes both arrays: 1 if above 1, else 0, which picks the
            // no-argument method.
            dialog.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyH(new byte[0], -1077221586, 1913014694, 668240386, -52241823), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(568566206, -1553238660, new byte[]{-111}, 853300024, 441555270)) > 1 ? 1 : 0])
                    .invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(568566206, -1553238660, new byte[]{-111}, 853300024, 441555270)) <= 1 ? 0 : 1]);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
