/*
 * On a dialog click, builds an intent for HandMainActivity with the parent listener's login screen
 * as context. It adds two key/value string pairs through a method that takes two Strings and is
 * found by decoded name, then adds clear-top and single-top flags through a reflective method that
 * takes one int. It then starts the activity and finishes the login screen. Any failure is
 * rethrown unchecked before startActivity, so on error the login screen stays open.
 */
package com.solnoren.liivtalk.view.login;

import android.content.DialogInterface;
import android.content.Intent;

import com.solnoren.liivtalk.view.HandMainActivity;

import java.lang.reflect.Method;

import unnamed.StringDecoder;

public class CertLoginFidoUnregisteredOpenMainListener implements DialogInterface.OnClickListener {
    final CertLoginFidoUnregisteredClickListener parent;

    CertLoginFidoUnregisteredOpenMainListener(CertLoginFidoUnregisteredClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            Intent intent = new Intent(parent.login, HandMainActivity.class);
            String key = StringDecoder.decodeBytesKeyG(1421068064, -105649625, 178928326, new byte[0]);
            String value = StringDecoder.decodeBytesKeyG(-666449918, 589944155, 1364331552, new byte[0]);
            Class<?> clazz = intent.getClass();
            String methodName = StringDecoder.decodeBytesKeyA(new byte[0], 1359940600, -1812412536);
            // The length is 2 when a parsed decoded value exceeds 1, else 1. The key and value
            // slots come from two other parsed values, so the lookup needs them to land on 0 and
            // 1.
            Class<?>[] clsArr = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{-69}, -1322043459, 2102174213, -101339728)) > 1 ? 2 : 1];
            clsArr[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1413410208, 1398726217, -1351243286, new byte[0], 2023225852)) > 1 ? 1 : 0] = String.class;
            clsArr[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{-123}, -1409064465, -680835207, -859933244)) > 0 ? 1 : 0] = String.class;
            Method method = clazz.getMethod(methodName, clsArr);
            // This array is sized against a threshold of 3, not 1, giving 2 unless the parsed
            // value exceeds 3; the method found above takes exactly two arguments.
            Object[] objArr = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{-69}, -1322043459, 2102174213, -101339728)) > 3 ? 3 : 2];
            objArr[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1413410208, 1398726217, -1351243286, new byte[0], 2023225852)) > 1 ? 1 : 0] = key;
            objArr[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{-123}, -1409064465, -680835207, -859933244)) > 0 ? 1 : 0] = value;
            // The returned reference is not used; startActivity later receives the same intent
            // object these calls were made on.
            Intent returnedIntent = (Intent) method.invoke(intent, objArr);
            String key2 = StringDecoder.decodeBytesKeyK(1268989256, 1360682010, -1275867969, new byte[0], 1654539847);
            String value2 = StringDecoder.decodeBytesKeyI(1847077532, new byte[0], -2105515961, 1021828293, -1441706800);
            Class<?> clazz2 = intent.getClass();
            String methodName2 = StringDecoder.decodeBytesKeyA(new byte[0], 1359940600, -1812412536);
            Class<?>[] clsArr2 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{-69}, -1322043459, 2102174213, -101339728)) <= 3 ? 2 : 3];
            clsArr2[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1413410208, 1398726217, -1351243286, new byte[0], 2023225852)) > 1 ? 1 : 0] = String.class;
            clsArr2[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{-123}, -1409064465, -680835207, -859933244)) > 0 ? 1 : 0] = String.class;
            Method method2 = clazz2.getMethod(methodName2, clsArr2);
            // Slots 0 and 1 are written directly below, so this array must have length 2.
            Object[] objArr2 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{-69}, -1322043459, 2102174213, -101339728)) > 1 ? 2 : 1];
            objArr2[0] = key2;
            objArr2[1] = value2;
            Intent returnedIntent2 = (Intent) method2.invoke(intent, objArr2);
            // The two flags are combined with OR into one int: an existing main activity instance
            // is reused, and activities above it in the task are cleared.
            Intent returnedIntent3 = (Intent) intent.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[0], -324550960, 1066702118, -1034026948, -332228076), new Class[]{Integer.TYPE}).invoke(intent, new Object[]{Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP});
            parent.login.startActivity(intent);
            // Finishing after startActivity removes the login screen from the back stack.
            parent.login.finish();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
