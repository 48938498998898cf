/*
 * A dialog button listener that reflectively invokes a method, named by a decoded string, on the
 * clicked dialog. It then opens the CONFIRM_URL address through AppUtil.openUrl, using the
 * fragment's activity.
 */
package com.solnoren.liivtalk.view.mobileweb;

import android.content.DialogInterface;

import java.lang.reflect.Method;

import unnamed.AppUtil;
import unnamed.PrefKeys;
import unnamed.StringDecoder;

public class DialogConfirmListener implements DialogInterface.OnClickListener{
    final MobileWebFragment fragment;

    DialogConfirmListener(MobileWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            Class<?> c = dialog.getClass();
            Method m = c.getMethod(StringDecoder.decodeBytesMiddle(-673409761, new byte[]{}, -1626754686),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesLastOfFour(-529540084, 679299215, -1309910123, new byte[]{81})) > 1 ? 1 : 0]);
            // Same inverted count test as the parameter array above, so argument and parameter
            // counts agree.
            m.invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesLastOfFour(-529540084, 679299215, -1309910123, new byte[]{81})) <= 1 ? 0 : 1]);
            // Runs only after the reflective call returns; if lookup or invocation throws, the URL
            // is never opened and the error propagates unchecked.
            AppUtil.openUrl(fragment.getActivity(), PrefKeys.CONFIRM_URL);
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
