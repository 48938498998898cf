/*
 * On click, makes one reflective call on the dialog through a decoded method name, then asks the
 * activity to request a filtered page using the bundle captured at construction.
 */
package com.solnoren.liivtalk.base.activity;

import android.content.DialogInterface;
import android.os.Bundle;

import unnamed.StringDecoder;

public class CommonActivity$19 implements DialogInterface.OnClickListener {
    final CommonActivity activity;
    final Bundle bundle;

    CommonActivity$19(CommonActivity activity, Bundle bundle) {
        this.activity = activity;
        this.bundle = bundle;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // The two array lengths use different-looking tests on the same parsed number (> 1 ? 1
            // : 0 and <= 1 ? 0 : 1), which always give equal lengths, so lookup and call agree on
            // arity.
            dialog.getClass()
                    .getMethod(StringDecoder.decodeShortMid(-374514576, new byte[]{}, 1275529860),
                    new Class[Integer.parseInt(StringDecoder.decodeLongSecond(-521415164, new byte[]{-56}, 1228765458, 1973600590, 1882438040))
                    > 1 ? 1 : 0])
                    .invoke(dialog,
                    new Object[Integer.parseInt(StringDecoder.decodeLongSecond(-521415164, new byte[]{-56}, 1228765458, 1973600590, 1882438040))
                    <= 1 ? 0 : 1]);
            // Runs only if the dialog call returned normally; a failure there skips this and is
            // rethrown.
            this.activity.requestFilteredPage(bundle);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
