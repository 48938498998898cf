/*
 * Handles a dialog button click in two reflective steps. First it calls a decoded method on the
 * activity's v3Ctl controller and unboxes the result as an Integer. Then it calls a decoded method
 * on the dialog. The four reflective arrays all use the same parsed value for their length.
 */
package com.solnoren.liivtalk.base.activity;

import android.content.DialogInterface;

import com.ahnlab.v3mobileplus.interfaces.V3MobilePlusCtl;

import unnamed.StringDecoder;

public class CommonActivity$3 implements DialogInterface.OnClickListener {

    final CommonActivity activity;

    CommonActivity$3(CommonActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // The controller is read from the activity when the click happens, not when the
            // listener is built. If the field is null, the getClass call throws and the dialog
            // step is skipped.
            V3MobilePlusCtl v3Ctl = activity.v3Ctl;
            ((Integer) (v3Ctl.getClass()
                    .getMethod(StringDecoder.decode(new byte[]{}, -2119528723, -1550578668, 1246707153), (new Class[Integer.parseInt(StringDecoder.decode(1860095620, -550392939, 331840627, new byte[]{-91}, -1128711477)) <= 1 ? 0 : 1]))
                    .invoke(v3Ctl, new Object[Integer.parseInt(StringDecoder.decode(1860095620, -550392939, 331840627, new byte[]{-91}, -1128711477)) <= 1 ? 0 : 1]))).intValue();
            // This runs only after the controller call succeeds, so a failure there leaves the
            // dialog call undone.
            dialog.getClass()
                    .getMethod(StringDecoder.decode(-1121402235, new byte[]{}, -915643890, 1753122461), (new Class[Integer.parseInt(StringDecoder.decode(1860095620, -550392939, 331840627, new byte[]{-91}, -1128711477)) <= 1 ? 0 : 1]))
                    .invoke(dialog, new Object[Integer.parseInt(StringDecoder.decode(1860095620, -550392939, 331840627, new byte[]{-91}, -1128711477)) <= 1 ? 0 : 1]);
            return;
        } catch (Throwable s) {
            throw sneakyThrow(s);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
