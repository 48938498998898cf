/*
 * A dialog click listener bound to NonFaceAppLiveChatActivity that does only one thing. It looks
 * up a method on the clicked dialog and invokes it through reflection. The method name and the
 * sizes of the parameter-type and argument arrays are all computed by StringDecoder at run time.
 */
package com.solnoren.liivtalk.view.nonfaceauth;

import android.content.DialogInterface;

import unnamed.StringDecoder;

public class NonFaceAppLiveChatActivity$5 implements DialogInterface.OnClickListener {
    final NonFaceAppLiveChatActivity activity;

    NonFaceAppLiveChatActivity$5(NonFaceAppLiveChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // Both the lookup and the call get an empty or one-slot array, depending on a decoded
            // number compared with 1. The tests are written as > 1 and as <= 1 with the branches
            // swapped, so both arrays get the same length for any decoded value.
            dialog.getClass().getMethod(StringDecoder.decodeBytesKeyK(735447236, -835897194, 478609728, new byte[0], -175762003), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{83}, 1373959242, 372176074)) > 1 ? 1 : 0]).invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{83}, 1373959242, 372176074)) <= 1 ? 0 : 1]);
        } catch (Throwable t) {
            // Any failure, including a checked reflective exception, leaves onClick unchanged and
            // unwrapped, even though onClick declares no checked exceptions.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable from the reflective calls without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
