/*
 * On click, calls a method on the activity's V3MobilePlusCtl instance, then a method on the
 * dialog, both by names decoded at run time and called through reflection. Any failure is rethrown
 * unchanged.
 */
package com.solnoren.liivtalk.base.activity;

import android.content.DialogInterface;

import com.ahnlab.v3mobileplus.interfaces.V3MobilePlusCtl;

import unnamed.StringDecoder;

public class CommonActivity$2 implements DialogInterface.OnClickListener {
    final CommonActivity activity;

    CommonActivity$2(CommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // The call's result is cast to Integer and unboxed but not kept. A non-Integer result
            // throws ClassCastException, and a null one throws NullPointerException; either skips
            // the dialog call.
            V3MobilePlusCtl v3Ctl = this.activity.v3Ctl;
            ((Integer) v3Ctl.getClass()
                    .getMethod(StringDecoder.decodeShortTail(-1642448002, -1334906862,
                    new byte[]{}),
                    new Class[Integer.parseInt(StringDecoder.decodeShortHead(new byte[]{-20}, -327194895, 1158307939)) > 1 ? 1 : 0])
                    .invoke(v3Ctl,
                    new Object[Integer.parseInt(StringDecoder.decodeShortHead(new byte[]{-20}, -327194895, 1158307939)) > 1 ? 1 : 0]))
                    .intValue();
            // Runs second, so the dialog step happens only after the control call has succeeded.
            dialog.getClass()
                    .getMethod(StringDecoder.decodeShortTail(-751295142, -239983469, new byte[]{}),
                    new Class[Integer.parseInt(StringDecoder.decodeShortHead(new byte[]{-20}, -327194895, 1158307939)) > 1 ? 1 : 0])
                    .invoke(dialog,
                    new Object[Integer.parseInt(StringDecoder.decodeShortHead(new byte[]{-20}, -327194895, 1158307939)) <= 1 ? 0 : 1]);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure removes the cast to T, so the Throwable leaves unchecked and the caller needs no
        // throws clause.
        throw (T) thrown;
    }
}
