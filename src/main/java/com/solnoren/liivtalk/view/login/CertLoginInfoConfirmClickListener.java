/*
 * Handles the confirm click on the info panel by calling, through reflection, a method that takes
 * one int on the login screen's content layout, passing 8. The method name comes from a decoded
 * string, and the array sizes and slots come from parsed decoded values. Any failure leaves
 * onClick unchecked.
 */
package com.solnoren.liivtalk.view.login;

import android.view.View;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

import unnamed.StringDecoder;

public class CertLoginInfoConfirmClickListener implements View.OnClickListener {
    final CertLogin login;

    CertLoginInfoConfirmClickListener(CertLogin login) {
        this.login = login;
    }

    @Override
    public void onClick(View view) {
        try {
            FrameLayout layout = login.contentLayout;
            Class<?> clazz = layout.getClass();
            String methodName = StringDecoder.decodeBytesKeyF(-76761409, 97262334, new byte[0], -1969481629);
            // The length is 1 when this parsed value is positive; the index on the next line comes
            // from a different parsed value and must be 0 for the store to fit.
            Class<?>[] clsArr = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1746139126, -761226699, new byte[]{51}, -514403741, 1748757192)) > 0 ? 1 : 0];
            clsArr[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{1}, -1684979205, -417745463)) > 1 ? 1 : 0] = Integer.TYPE;
            Method method = clazz.getMethod(methodName, clsArr);
            Object[] objArr = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1746139126, -761226699, new byte[]{51}, -514403741, 1748757192)) > 0 ? 1 : 0];
            // The index test uses <= 1 here, the mirror of the > 1 test above, so both arrays
            // receive the same slot.
            objArr[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{1}, -1684979205, -417745463)) <= 1 ? 0 : 1] = 8;
            method.invoke(layout, objArr);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
