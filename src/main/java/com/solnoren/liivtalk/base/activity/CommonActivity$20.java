/*
 * Handles a dialog button click in two steps. First it calls a method on the dialog, where the
 * method name and parameter count come from decoded values. Then it asks the activity to request
 * the filtered page, using the bundle captured when the listener was built.
 */
package com.solnoren.liivtalk.base.activity;

import android.content.DialogInterface;
import android.os.Bundle;

import unnamed.StringDecoder;

public class CommonActivity$20 implements DialogInterface.OnClickListener {

    final CommonActivity activity;
    final Bundle bundle;

    CommonActivity$20(CommonActivity activity, Bundle bundle) {
        super();
        this.activity = activity;
        this.bundle = bundle;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // The parameter-type array and the argument array use the same parsed expression for
            // their length, so the two always agree. If no method matches, getMethod throws
            // NoSuchMethodException, which the catch below handles.
            dialog.getClass()
                    .getMethod(StringDecoder.decode(new byte[]{}, 1605379075, -571730407, 583613194), (new Class[Integer.parseInt(StringDecoder.decode(-1794789608, -1687767201, new byte[]{-34}, -1335196351, 446328838)) <= 1 ? 0 : 1]))
                    .invoke(dialog, new Object[Integer.parseInt(StringDecoder.decode(-1794789608, -1687767201, new byte[]{-34}, -1335196351, 446328838)) <= 1 ? 0 : 1]);
            // This runs only if the reflective call returned normally. The bundle is passed on
            // unchanged.
            activity.requestFilteredPage(bundle);
            return;
        } catch (Throwable s) {
            // Reflection failures are rethrown unchecked, including InvocationTargetException,
            // which wraps anything the invoked method throws. This is why onClick needs no throws
            // clause.
            throw sneakyThrow(s);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
