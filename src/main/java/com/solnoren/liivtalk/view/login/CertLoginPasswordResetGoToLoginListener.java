/*
 * Handles the dialog button that returns the user to login. It calls a method found by decoded
 * name on the dialog through reflection, then calls goToLogin on the parent's login screen.
 * goToLogin runs only if the reflective call returns normally.
 */
package com.solnoren.liivtalk.view.login;

import android.content.DialogInterface;

import unnamed.StringDecoder;

public class CertLoginPasswordResetGoToLoginListener implements DialogInterface.OnClickListener {
    final CertLoginForgotPasswordClickListener parent;

    CertLoginPasswordResetGoToLoginListener(CertLoginForgotPasswordClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // Both arrays get length 1 if the parsed value exceeds 1, else they are empty and
            // match a no-argument method.
            dialog.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyF(-1589514970, 1755287234, new byte[0], -2063446347), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(1848140050, new byte[]{-15}, 1771720504, -1539593581)) > 1 ? 1 : 0])
                    .invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(1848140050, new byte[]{-15}, 1771720504, -1539593581)) <= 1 ? 0 : 1]);
            // Reached through the parent click listener's login reference, after the dialog call.
            parent.login.goToLogin();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
