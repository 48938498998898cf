/*
 * Button listener for the alert that IntroSboxSuccessListener shows when Sbox setup reports
 * failure. On click it calls a method on the dialog itself, looked up by a decoded name, and then
 * exits the app through the Intro reached by two parent links. Any failure in the lookup or the
 * call is rethrown unchecked, and exitApp is then skipped.
 */
package com.solnoren.liivtalk.view;

import android.content.DialogInterface;

import java.lang.reflect.Method;

import unnamed.StringDecoder;

public class IntroSboxErrorListener implements DialogInterface.OnClickListener {
    final IntroSboxSuccessListener parent;

    IntroSboxErrorListener(IntroSboxSuccessListener outer) {
        this.parent = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // The parameter-type and argument arrays have length 1 or 0, chosen by decoded numbers
            // compared with 1; getMethod matches only a method with that many parameters.
            Method method = dialog.getClass().getMethod(
                    StringDecoder.decodeBytesKeyA(new byte[]{}, 1749877972, 1595138973),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1592171540, new byte[]{80}, 1942787372, -1022230674)) > 1 ? 1 : 0]
            );
            method.invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1592171540, new byte[]{80}, 1942787372, -1022230674)) <= 1 ? 0 : 1]);
            // Reached only when the reflective call returned normally.
            this.parent.parent.intro.exitApp();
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
