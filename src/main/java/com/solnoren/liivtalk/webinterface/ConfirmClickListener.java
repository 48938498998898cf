/*
 * Handles the confirming button of the dialog that NBManagerItemCallback shows for a company-only
 * action. It calls a method on the dialog whose name is decoded at run time, resets the host
 * activity through DialogController, and then sends HandMainActivity a named event with an empty
 * Bundle. The same host field is cast to both types, so the activity must implement each. Any
 * failure is rethrown as is.
 */
package com.solnoren.liivtalk.webinterface;

import android.content.DialogInterface;
import android.os.Bundle;

import com.solnoren.liivtalk.view.HandMainActivity;

import unnamed.DialogController;
import unnamed.StringDecoder;

public class ConfirmClickListener implements DialogInterface.OnClickListener {
    /**
     * Gives access to manager.mHostActivity, the activity that is reset and notified after the
     * dialog call.
     */
    final NBManagerItemCallback outer;

    ConfirmClickListener(NBManagerItemCallback o) { outer = o; }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The Class array and the Object array always get the same length, because both test the
        // same decoded number with opposite comparisons. So the looked-up signature and the invoke
        // arguments agree: with the number at most 1, both arrays are empty.
        try {
            // Invokes a method of the dialog looked up by its encoded name
            dialogInterface.
                    getClass()
                    .getMethod(StringDecoder.decodeBytesKeyK(-1941043130, 1528368859, -1310501977, new
                            byte[] { }, -1341263439),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-650592255, 1484328944, new byte[] { -104 }, 668807324, -1995281315)) > 1 ? 1 : 0]
                    ).invoke(dialogInterface,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-650592255, 1484328944, new byte[] { -104 }, 668807324, -1995281315)) <= 1 ? 0 : 1]
                    );
            ((DialogController) outer.manager.mHostActivity).reset();
            ((HandMainActivity) outer.manager.mHostActivity).onBundleEvent(StringDecoder.decodeBytesKeyG(199770250, 1853988288, -1165071441, new byte[] { }),
                    new Bundle());
        }
        catch (Throwable ex) {
            // Passes the original Throwable up unwrapped, including checked reflection exceptions.
            throw sneakyThrow(ex);
        }
    }

    /**
     * The cast to T is unchecked and erased, so the throw compiles without a throws clause and the
     * exact exception escapes. The RuntimeException return type only lets callers write throw
     * sneakyThrow(ex).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable TT) throws T {
        throw (T) TT;
    }
}
