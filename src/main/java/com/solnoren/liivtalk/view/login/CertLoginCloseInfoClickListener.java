/*
 * Handles a click by calling, through reflection, a method that takes one int on the login
 * screen's content layout, passing the value 8. The method name and the array sizes and slots come
 * from decoded strings at call time. Any failure, including a missing method, leaves onClick
 * unchecked through rethrow$.
 */
package com.solnoren.liivtalk.view.login;

import android.view.View;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

import unnamed.StringDecoder;

public class CertLoginCloseInfoClickListener implements View.OnClickListener {
    final CertLogin login;

    CertLoginCloseInfoClickListener(CertLogin login) {
        this.login = login;
    }

    @Override
    public void onClick(View view) {
        try {
            FrameLayout layout = login.contentLayout;
            Class<?> clazz = layout.getClass();
            String methodName = StringDecoder.decodeBytesKeyC(270460456, -1709656347, new byte[0]);
            // The array length is 1 when the parsed value is positive and 0 otherwise; the slot
            // index on the next line comes from another parsed value, so the lookup needs a length
            // of 1 and an index of 0.
            Class<?>[] clsArr = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(2087317981, 1068869784, 507409034, -115209846, new byte[]{-39})) > 0 ? 1 : 0];
            clsArr[Integer.parseInt(StringDecoder.decodeBytesKeyL(510022639, -608848752, 1072206115, 609430303, new byte[]{110})) > 1 ? 1 : 0] = Integer.TYPE;
            Method method = clazz.getMethod(methodName, clsArr);
            Object[] objArr = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(2087317981, 1068869784, 507409034, -115209846, new byte[]{-39})) > 0 ? 1 : 0];
            // The int 8 is boxed to Integer here, and reflection unboxes it to match the int
            // parameter looked up above.
            objArr[Integer.parseInt(StringDecoder.decodeBytesKeyL(510022639, -608848752, 1072206115, 609430303, new byte[]{110})) <= 1 ? 0 : 1] = 8;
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
