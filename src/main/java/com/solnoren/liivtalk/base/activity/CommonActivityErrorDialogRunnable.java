/*
 * Builds a two-entry Bundle that holds a main and a sub message under decoded keys, then shows it
 * as an error dialog on the owning activity. run adds both strings through a (String, String)
 * Bundle method found reflectively by a decoded name. It then calls showBundleErrorDialog with the
 * confirm label and a close listener that holds this runnable.
 */
package com.solnoren.liivtalk.base.activity;

import android.os.Bundle;

import com.solnoren.liivtalk.R;

import java.lang.reflect.Method;

import unnamed.StringDecoder;

public class CommonActivityErrorDialogRunnable implements Runnable {
    final CommonActivity activity;
    /**
     * Both message texts are stored in the bundle as given, without any change.
     */
    final String mainNoScramble;
    final String subNoScramble;

    CommonActivityErrorDialogRunnable(CommonActivity activity, String mainNoScramble, String subNoScramble) {
        this.activity = activity;
        this.mainNoScramble = mainNoScramble;
        this.subNoScramble = subNoScramble;
    }

    @Override
    public void run() {
        try {
            Bundle errorBundle = new Bundle();
            String mainKey = StringDecoder.decodeBytesKeyF(118371404, 295876785, new byte[]{}, -881615602);
            String mainValue = this.mainNoScramble;
            Class bundleClass = errorBundle.getClass();
            String methodName = StringDecoder.decodeBytesKeyC(-1873139938, 652118830, new byte[]{});
            // The array length and slots are chosen from integers parsed from decoded strings;
            // both slots are String.class, so only the argument order matters.
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyX(615272302, -1273565684,
                    -433683329, new byte[]{-38}, 394041440)) > 3 ? 3 : 2];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyX(732467324, -1206462593, -1077792274,
                    new byte[]{51}, -2076790936)) > 1 ? 1 : 0] = String.class;
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyW(2047150782, -1688500034, new byte[]{90},
                    1859864578, -1018179482)) > 0 ? 1 : 0] = String.class;
            Method method = bundleClass.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyX(615272302, -1273565684,
                    -433683329, new byte[]{-38}, 394041440)) > 1 ? 2 : 1];
            // The key and value slots follow the same comparisons as the parameter types, so each
            // matches its declared type.
            args[Integer.parseInt(StringDecoder.decodeBytesKeyX(732467324, -1206462593, -1077792274,
                    new byte[]{51}, -2076790936)) > 1 ? 1 : 0] = mainKey;
            args[Integer.parseInt(StringDecoder.decodeBytesKeyW(2047150782, -1688500034, new byte[]{90},
                    1859864578, -1018179482)) > 0 ? 1 : 0] = mainValue;
            method.invoke(errorBundle, args);
            // Uses the same decoded method name as the main entry, so the sub message is stored
            // the same way under its own key.
            String subKey = StringDecoder.decodeBytesKeyG(-212130799, -2144568854, -1102391664, new byte[]{});
            String subValue = this.subNoScramble;
            Class subBundleClass = errorBundle.getClass();
            String subMethodName = StringDecoder.decodeBytesKeyC(-1873139938, 652118830, new byte[]{});
            Class[] subParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyX(615272302, -1273565684,
                    -433683329, new byte[]{-38}, 394041440)) > 1 ? 2 : 1];
            subParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyX(732467324, -1206462593, -1077792274,
                    new byte[]{51}, -2076790936)) > 1 ? 1 : 0] = String.class;
            subParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyW(2047150782, -1688500034, new byte[]{90},
                    1859864578, -1018179482)) > 0 ? 1 : 0] = String.class;
            Method subMethod = subBundleClass.getMethod(subMethodName, subParamTypes);
            Object[] subArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyX(615272302, -1273565684,
                    -433683329, new byte[]{-38}, 394041440)) > 1 ? 2 : 1];
            // Slots 0 and 1 are written directly, so the length computed above must come out as 2;
            // otherwise ArrayIndexOutOfBoundsException is thrown and passed on by rethrow$.
            subArgs[0] = subKey;
            subArgs[1] = subValue;
            subMethod.invoke(errorBundle, subArgs);
            // R.string.confirm supplies the button label; the listener receives this runnable and
            // can reach its activity and messages.
            activity.showBundleErrorDialog(errorBundle, activity.getString(R.string.confirm), new CommonActivityErrorDialogCloseListener(this));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so checked reflective exceptions escape run unchanged.
        throw (T) thrown;
    }
}
