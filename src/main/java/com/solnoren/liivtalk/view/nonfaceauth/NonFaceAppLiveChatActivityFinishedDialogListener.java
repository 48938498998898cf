/*
 * Handles the click that closes the finished-call dialog. It invokes a decoded-name method on the
 * dialog, then finishes the activity. If a hang-up was requested, it finishes with HANG_UP and a
 * bundle holding a decoded key and value; otherwise it finishes with CANCELED and no bundle. In
 * both cases it then calls a static method on a class named by a decoded string.
 */
package com.solnoren.liivtalk.view.nonfaceauth;

import android.content.DialogInterface;
import android.os.Bundle;

import java.lang.reflect.Method;

import unnamed.ActivityResultCode;
import unnamed.StringDecoder;

public class NonFaceAppLiveChatActivityFinishedDialogListener implements DialogInterface.OnClickListener {
    final NonFaceAppLiveChatActivity activity;

    NonFaceAppLiveChatActivityFinishedDialogListener(NonFaceAppLiveChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            dialog.getClass().getMethod(StringDecoder.decodeBytesKeyL(-244129244, 270130305, 929605155, 623121204, new byte[0]), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-390493656, new byte[]{2}, 111763161)) > 1 ? 1 : 0]).invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-390493656, new byte[]{2}, 111763161)) > 1 ? 1 : 0]);
            // hangupRequested alone decides which result code the caller receives.
            if(activity.hangupRequested) {
                Bundle bundle = new Bundle();
                String key = StringDecoder.decodeBytesKeyF(729277032, 1208936974, new byte[0], 1398442730);
                String value = StringDecoder.decodeBytesKeyF(-741797845, -353974499, new byte[0], -543833812);
                Class bundleClass = bundle.getClass();
                String methodName = StringDecoder.decodeBytesKeyF(-250840058, 558176214, new byte[0], -2010038650);
                // The parameter array holds 2 or 3 entries depending on whether one decoded number
                // is at most 3. The argument array holds 2 or 1 depending on whether the same
                // number exceeds 1. The slots filled come from two other decoded numbers, and
                // getMethod succeeds only if the resulting types match a Bundle method.
                Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-11823957, new byte[]{-105}, 426449506)) <= 3 ? 2 : 3];
                paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(-390493656, new byte[]{2}, 111763161)) > 1 ? 1 : 0] = String.class;
                paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1728005387, 1201506421, new byte[]{85})) > 0 ? 1 : 0] = String.class;
                Method method = bundleClass.getMethod(methodName, paramTypes);
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-11823957, new byte[]{-105}, 426449506)) > 1 ? 2 : 1];
                args[Integer.parseInt(StringDecoder.decodeBytesKeyB(-390493656, new byte[]{2}, 111763161)) > 1 ? 1 : 0] = key;
                args[Integer.parseInt(StringDecoder.decodeBytesKeyC(1728005387, 1201506421, new byte[]{85})) > 0 ? 1 : 0] = value;
                // The reflective call stores the decoded key and value into the bundle, which is
                // then passed back with HANG_UP.
                method.invoke(bundle, args);
                activity.finishWithResult(bundle, ActivityResultCode.ErrorCode.HANG_UP);
            }
            else {
                activity.finishWithResult(null, ActivityResultCode.ErrorCode.CANCELED);
            }

            // This runs after finishWithResult in either branch. The method is invoked with a null
            // receiver, so the target must be static. Its class and method names are decoded at
            // run time.
            Class.forName(StringDecoder.decodeBytesKeyH(new byte[0], -354644052, -829443988, -1608094259, 766774555)).getMethod(StringDecoder.decodeBytesKeyB(265036529, new byte[]{-120, 58}, 1228279247), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-390493656, new byte[]{2}, 111763161)) > 1 ? 1 : 0]).invoke(null, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-390493656, new byte[]{2}, 111763161)) <= 1 ? 0 : 1]);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable from the reflective calls without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
