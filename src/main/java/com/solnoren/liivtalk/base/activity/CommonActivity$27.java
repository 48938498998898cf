/*
 * Handles a dialog button click by sending the activity a push-agreement update with its own
 * decoded value. After that it calls a method on the dialog whose name and parameter count are
 * decoded at run time. If either step throws, the throwable reaches the caller unchecked.
 */
package com.solnoren.liivtalk.base.activity;

import android.content.DialogInterface;

import unnamed.StringDecoder;

public class CommonActivity$27 implements DialogInterface.OnClickListener {

    final CommonActivity activity;

    CommonActivity$27(CommonActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // This decoded argument is built from different inputs than the one in the sibling
            // listener, so the two listeners can report different agreement values.
            activity.updatePushAgreement(StringDecoder.decode(1269367906, -1152120531, new byte[]{-125}));
            // The parameter types and the arguments are sized by one parsed value, so they match
            // in length.
            dialog.getClass()
                    .getMethod(StringDecoder.decode(new byte[]{}, 532255407, 690561302, -217787550, 467833850), (new Class[Integer.parseInt(StringDecoder.decode(528881343, -1189766858, new byte[]{127}, -1046385902, -302189780)) <= 1 ? 0 : 1]))
                    .invoke(dialog, new Object[Integer.parseInt(StringDecoder.decode(528881343, -1189766858, new byte[]{127}, -1046385902, -302189780)) <= 1 ? 0 : 1]);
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
