/*
 * Receives the outcome of a FIDO operation and feeds it back into the login screen. onOperation
 * reads a string extra from the returned intent by a decoded key, parses it as URL query text into
 * a Bundle, and reads a request value and a result value from that Bundle. When a boolean test of
 * the result against a decoded string passes, it hands the request to requestAuth. Each callback
 * that completes normally writes the login's authState, so that field records how the last
 * operation ended.
 */
package com.solnoren.liivtalk.view.login;

import android.content.Intent;
import android.os.Bundle;

import com.crosscert.fidota.common.Constants;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import unnamed.LogHelper;
import unnamed.OperationCallback;
import unnamed.PrefKeys;
import unnamed.StringDecoder;
import unnamed.UrlParamUtil;

public class CertLoginFidoCallback implements OperationCallback {
    final CertLogin login;

    CertLoginFidoCallback(CertLogin login) {
        this.login = login;
    }

    @Override
    public void onOperation(Constants.OperationType operationType, Intent intent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        LogHelper.logDebug(StringDecoder.decodeBytesKeyD(new byte[0], -101812211, 82615575, 1871398233));
        // Key of the intent extra; the getter is looked up below by decoded name with a single
        // String parameter.
        String key = StringDecoder.decodeBytesKeyI(-1458398723, new byte[0], 853846532, -1191017007, 1872439486);
        Class<?> clazz = intent.getClass();
        String methodName = StringDecoder.decodeBytesKeyH(new byte[0], 921427136, 339033383, 363975113, 1477065466);
        Class<?>[] clsArr = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(737436180, -27356838, -731183527, new byte[]{-33})) > 0 ? 1 : 0];
        clsArr[Integer.parseInt(StringDecoder.decodeBytesKeyG(1019314133, 836696170, -1190936193, new byte[]{50})) > 1 ? 1 : 0] = String.class;
        Method method = clazz.getMethod(methodName, clsArr);
        Object[] objArr = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(737436180, -27356838, -731183527, new byte[]{-33})) > 0 ? 1 : 0];
        objArr[Integer.parseInt(StringDecoder.decodeBytesKeyG(1019314133, 836696170, -1190936193, new byte[]{50})) > 1 ? 1 : 0] = key;
        // The extra is read as URL query text and split into Bundle entries; the request and
        // result values are then read from this Bundle by the KEY_REQUEST and KEY_RESULT
        // constants.
        Bundle query = UrlParamUtil.queryToBundle((String) method.invoke(intent, objArr));
        String requestKey = PrefKeys.KEY_REQUEST;
        Class<?> clazz2 = query.getClass();
        String getterName = StringDecoder.decodeBytesKeyA(new byte[0], 2003833392, -2104923278);
        Class<?>[] clsArr2 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(737436180, -27356838, -731183527, new byte[]{-33})) > 0 ? 1 : 0];
        clsArr2[Integer.parseInt(StringDecoder.decodeBytesKeyG(1019314133, 836696170, -1190936193, new byte[]{50})) > 1 ? 1 : 0] = String.class;
        Method method2 = clazz2.getMethod(getterName, clsArr2);
        Object[] objArr2 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(737436180, -27356838, -731183527, new byte[]{-33})) > 0 ? 1 : 0];
        objArr2[Integer.parseInt(StringDecoder.decodeBytesKeyG(1019314133, 836696170, -1190936193, new byte[]{50})) > 1 ? 1 : 0] = requestKey;
        // Raw request payload, held until the result check decides whether it is forwarded.
        String request = (String) method2.invoke(query, objArr2);
        String resultKey = PrefKeys.KEY_RESULT;
        Class<?> clazz3 = query.getClass();
        String getterName2 = StringDecoder.decodeBytesKeyA(new byte[0], 2003833392, -2104923278);
        Class<?>[] clsArr3 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(737436180, -27356838, -731183527, new byte[]{-33})) > 0 ? 1 : 0];
        clsArr3[Integer.parseInt(StringDecoder.decodeBytesKeyG(1019314133, 836696170, -1190936193, new byte[]{50})) > 1 ? 1 : 0] = String.class;
        String result = (String) clazz3.getMethod(getterName2, clsArr3).invoke(query, new Object[]{resultKey});
        String expected = StringDecoder.decodeBytesKeyG(737436180, -27356838, -731183527, new byte[]{-33});
        // A boolean method on the decoded string that takes one Object is called with result, and
        // its answer picks the branch; a false answer skips requestAuth.
        if (((Boolean) expected.getClass().getMethod(StringDecoder.decodeBytesKeyB(-149503413, new byte[0], 464657844), Object.class).invoke(expected, new Object[]{result})).booleanValue()) {
            // authState is set to -1 before requestAuth runs, so both branches leave the same
            // state value when onOperation returns.
            this.login.authState = -1;
            this.login.requestAuth(request);
            return;
        }
        // If the result does not match, the request is dropped and only the state is reset.
        this.login.authState = -1;
    }

    @Override
    public void onResult(String targetType, String result) {
        LogHelper.logDebug(StringDecoder.decodeBytesKeyK(1478948160, -1887523662, 798984261, new byte[0], 1372262881));
        // Sets authState to -1 or -2 depending on a parsed decoded value; the targetType and
        // result arguments are not read.
        this.login.authState = Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], -237247312, 2084304343, -405159776, -1199172523)) > -2 ? -1 : -2;
    }

    @Override
    public void onException(Exception e) {
        LogHelper.logDebug(StringDecoder.decodeBytesKeyK(1478948160, -1887523662, 798984261, new byte[0], 1372262881));
        // Sets authState to 0 or -1 depending on a parsed decoded value; the exception argument is
        // not inspected.
        this.login.authState = Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], -237247312, 2084304343, -405159776, -1199172523)) > 0 ? 0 : -1;
    }
}
