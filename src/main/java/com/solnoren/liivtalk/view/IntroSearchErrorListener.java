/*
 * Button listener for the error dialog that IntroSearchRunnable shows when there is no current
 * user or the talk ID check returns true. On click it invokes a dialog method looked up by a
 * decoded name, then exits the app through the runnable's Intro. Any failure is rethrown
 * unchecked, and the exit is then skipped.
 */
package com.solnoren.liivtalk.view;

import android.content.DialogInterface;

import java.lang.reflect.Method;

import unnamed.StringDecoder;

public class IntroSearchErrorListener implements DialogInterface.OnClickListener {
    final IntroSearchRunnable parent;

    IntroSearchErrorListener(IntroSearchRunnable outer) {
        this.parent = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // The parameter and argument array lengths, 1 or 0, come from a decoded number
            // compared with 1, so the matched method must have that many parameters.
            Method method = dialog.getClass().getMethod(
                    StringDecoder.decodeBytesKeyD(new byte[]{}, -1264225829, 897493487, 671859167),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(-1066773873, 186063028, new byte[]{68}, 1181624210)) > 1 ? 1 : 0]
            );
            method.invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(-1066773873, 186063028, new byte[]{68}, 1181624210)) <= 1 ? 0 : 1]);
            // Exit runs only after the dialog call succeeds.
            this.parent.intro.exitApp();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
