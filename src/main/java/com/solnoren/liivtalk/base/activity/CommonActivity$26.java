/*
 * Handles a dialog button click by first sending the activity a push-agreement update with a
 * decoded value. It then calls a method on the dialog whose name and parameter count are decoded
 * at run time. If the agreement update throws, the dialog call is skipped.
 */
package com.solnoren.liivtalk.base.activity;

import android.content.DialogInterface;

import unnamed.StringDecoder;

public class CommonActivity$26 implements DialogInterface.OnClickListener {

    final CommonActivity activity;

    CommonActivity$26(CommonActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // The agreement update runs before the dialog call, so the dialog call never happens
            // if the update fails.
            activity.updatePushAgreement(StringDecoder.decode(new byte[]{-125}, 169138813, 212226478));
            // Both arrays take their length from the same parsed value, so the lookup and the call
            // always agree on the number of arguments.
            dialog.getClass()
                    .getMethod(StringDecoder.decode(-597393872, new byte[]{}, 2117247335, 600953951, 1890845656), (new Class[Integer.parseInt(StringDecoder.decode(new byte[]{99}, 964838147, 1037080871, 1913893879, -129120455)) <= 1 ? 0 : 1]))
                    .invoke(dialog, new Object[Integer.parseInt(StringDecoder.decode(new byte[]{99}, 964838147, 1037080871, 1913893879, -129120455)) <= 1 ? 0 : 1]);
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
