/*
 * Handles the dismiss button of an Intro dialog. It calls a method on the clicked dialog, named by
 * a decoded string, and then finishes the Intro activity, so closing the dialog also closes that
 * screen.
 */
package com.solnoren.liivtalk.view;

import android.content.DialogInterface;

import unnamed.StringDecoder;

public class IntroDialogDismissListener implements DialogInterface.OnClickListener {

    final Intro owner;

    IntroDialogDismissListener(Intro owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog method and its array sizes are resolved at runtime from encoded strings.
        try {
            // Both array sizes come from the same decoded count with equivalent tests, so the
            // lookup and the invoke always agree: a count above 1 gives one slot, otherwise none.
            dialog.getClass()
                    .getMethod(StringDecoder.decodeString(new byte[]{}, -1900399913, 1110156832, -1309414923,
                    1223820869),
                    new Class[Integer.parseInt(StringDecoder.decodeString(-2109596731, new byte[]{12}, 444914552, -276602583, -1086919533))
                    > 1 ? 1 : 0])
                    .invoke(dialog,
                    new Object[Integer.parseInt(StringDecoder.decodeString(-2109596731, new byte[]{12}, 444914552, -276602583, -1086919533))
                    <= 1 ? 0 : 1]);
            // Runs only after the reflective call returns; if that call throws, the activity is
            // not finished.
            owner.finish();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
