/*
 * A dialog button listener that, on click, looks up a method on the dialog's runtime class by a
 * name decoded at runtime and invokes it, rethrowing any reflection failure unchecked.
 */
package com.solnoren.liivtalk.view.mobileweb;

import android.content.DialogInterface;

import java.lang.reflect.Method;

import unnamed.StringDecoder;

public class DialogCancelListener implements DialogInterface.OnClickListener{
    final MobileWebFragment fragment;

    DialogCancelListener(MobileWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            Class<?> c = dialog.getClass();
            Method m = c.getMethod(StringDecoder.decodeBytesFirst(new byte[]{}, -1513056292, -172632841),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesSecondOfFive(-1131219458, new byte[]{94}, -1050215635, 1288453016, -297628974)) > 1 ? 1 : 0]);
            // The argument array uses the inverse of the test above, giving 0 when the decoded
            // number is at most 1 and 1 otherwise, so argument and parameter counts agree.
            m.invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesSecondOfFive(-1131219458, new byte[]{94}, -1050215635, 1288453016, -297628974)) <= 1 ? 0 : 1]);
        } catch(Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
