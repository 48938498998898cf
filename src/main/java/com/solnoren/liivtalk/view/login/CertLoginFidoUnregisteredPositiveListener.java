/*
 * Handles the positive button of the unregistered-FIDO dialog by calling a method, located by
 * decoded name, on the dialog through reflection. It changes nothing else, and failures propagate
 * unchecked through rethrow$.
 */
package com.solnoren.liivtalk.view.login;

import android.content.DialogInterface;

import unnamed.StringDecoder;

public class CertLoginFidoUnregisteredPositiveListener implements DialogInterface.OnClickListener {
    final CertLoginFidoUnregisteredClickListener parent;

    CertLoginFidoUnregisteredPositiveListener(CertLoginFidoUnregisteredClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // Both arrays get length 1 only when the parsed value exceeds 1; otherwise the pair of
            // length 0 selects the no-argument method of that name.
            dialog.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyD(new byte[0], -47537584, 1579947058, -1842226707), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(1719104298, new byte[]{7}, 532806392)) > 1 ? 1 : 0])
                    .invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(1719104298, new byte[]{7}, 532806392)) <= 1 ? 0 : 1]);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
