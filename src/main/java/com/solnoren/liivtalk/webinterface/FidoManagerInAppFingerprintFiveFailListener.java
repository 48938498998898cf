/*
 * Handles a dialog button click by invoking a reflected method on the dialog, whose name comes
 * from StringDecoder. The parameter and argument array lengths both come from the same parsed
 * decoded number. Any failure, including reflection exceptions, is rethrown unchecked. The
 * listener holds the FidoManagerInAppUserIdCallback it was built with.
 */
package com.solnoren.liivtalk.webinterface;

import android.content.DialogInterface;

import unnamed.StringDecoder;

public class FidoManagerInAppFingerprintFiveFailListener
implements DialogInterface.OnClickListener {
    final FidoManagerInAppUserIdCallback callback;

    FidoManagerInAppFingerprintFiveFailListener(FidoManagerInAppUserIdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Catching Throwable and rethrowing through sneakyThrow lets onClick keep the listener's
        // signature, which declares no checked exceptions.
        try {
            dialog.getClass()
                    .getMethod(StringDecoder.decode(615951909, -675073492, 1933507548, 185494915,
                    new byte[]{}),
                    new Class[Integer.parseInt(StringDecoder.decode(1350545415, -1286520333, -320768126, 575843156, new byte[]{}))
                    > 1 ? 1 : 0])
                    .invoke(dialog,
                    new Object[Integer.parseInt(StringDecoder.decode(1350545415, -1286520333, -320768126, 575843156, new byte[]{}))
                    <= 1 ? 0 : 1]);
        } catch (Throwable thrown) {
            // sneakyThrow never returns, so this throw is never executed. Writing it tells the
            // compiler that this path ends here.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is unchecked, so the original throwable propagates
        // unchanged and is not wrapped.
        throw (T) thrown;
    }
}
