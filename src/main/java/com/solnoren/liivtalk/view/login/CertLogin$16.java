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

public class CertLogin$16 implements OperationCallback {
    final CertLogin login;

    CertLogin$16(CertLogin login) {
        this.login = login;
    }

    @Override
    public void onOperation(Constants.OperationType operationType, Intent intent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        LogHelper.logDebug(StringDecoder.decodeBytesKeyD(new byte[0], -101812211, 82615575, 1871398233));
        String decodeBytesKeyI = StringDecoder.decodeBytesKeyI(-1458398723, new byte[0], 853846532, -1191017007, 1872439486);
        Class<?> clazz = intent.getClass();
        String decodeBytesKeyH = StringDecoder.decodeBytesKeyH(new byte[0], 921427136, 339033383, 363975113, 1477065466);
        Class<?>[] clsArr = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(737436180, -27356838, -731183527, new byte[]{-33})) > 0 ? 1 : 0];
        clsArr[Integer.parseInt(StringDecoder.decodeBytesKeyG(1019314133, 836696170, -1190936193, new byte[]{50})) > 1 ? 1 : 0] = String.class;
        Method method = clazz.getMethod(decodeBytesKeyH, clsArr);
        Object[] objArr = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(737436180, -27356838, -731183527, new byte[]{-33})) > 0 ? 1 : 0];
        objArr[Integer.parseInt(StringDecoder.decodeBytesKeyG(1019314133, 836696170, -1190936193, new byte[]{50})) > 1 ? 1 : 0] = decodeBytesKeyI;
        Bundle queryToBundle = UrlParamUtil.queryToBundle((String) method.invoke(intent, objArr));
        String str = PrefKeys.KEY_REQUEST;
        Class<?> clazz2 = queryToBundle.getClass();
        String decodeBytesKeyA = StringDecoder.decodeBytesKeyA(new byte[0], 2003833392, -2104923278);
        Class<?>[] clsArr2 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(737436180, -27356838, -731183527, new byte[]{-33})) > 0 ? 1 : 0];
        clsArr2[Integer.parseInt(StringDecoder.decodeBytesKeyG(1019314133, 836696170, -1190936193, new byte[]{50})) > 1 ? 1 : 0] = String.class;
        Method method2 = clazz2.getMethod(decodeBytesKeyA, clsArr2);
        Object[] objArr2 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(737436180, -27356838, -731183527, new byte[]{-33})) > 0 ? 1 : 0];
        objArr2[Integer.parseInt(StringDecoder.decodeBytesKeyG(1019314133, 836696170, -1190936193, new byte[]{50})) > 1 ? 1 : 0] = str;
        String str2 = (String) method2.invoke(queryToBundle, objArr2);
        String str3 = PrefKeys.KEY_RESULT;
        Class<?> clazz3 = queryToBundle.getClass();
        String decodeBytesKeyA2 = StringDecoder.decodeBytesKeyA(new byte[0], 2003833392, -2104923278);
        Class<?>[] clsArr3 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(737436180, -27356838, -731183527, new byte[]{-33})) > 0 ? 1 : 0];
        clsArr3[Integer.parseInt(StringDecoder.decodeBytesKeyG(1019314133, 836696170, -1190936193, new byte[]{50})) > 1 ? 1 : 0] = String.class;
        String str4 = (String) clazz3.getMethod(decodeBytesKeyA2, clsArr3).invoke(queryToBundle, new Object[]{str3});
        String decodeBytesKeyG = StringDecoder.decodeBytesKeyG(737436180, -27356838, -731183527, new byte[]{-33});
        if (((Boolean) decodeBytesKeyG.getClass().getMethod(StringDecoder.decodeBytesKeyB(-149503413, new byte[0], 464657844), Object.class).invoke(decodeBytesKeyG, new Object[]{str4})).booleanValue()) {
            CertLogin certLogin = this.login;
            certLogin.authState = -1;
            certLogin.requestAuth(str2);
            return;
        }
        this.login.authState = -1;
    }

    @Override
    public void onResult(String str, String str2) {
        LogHelper.logDebug(StringDecoder.decodeBytesKeyK(1478948160, -1887523662, 798984261, new byte[0], 1372262881));
        this.login.authState = Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], -237247312, 2084304343, -405159776, -1199172523)) > -2 ? -1 : -2;
    }

    @Override
    public void onException(Exception exc) {
        LogHelper.logDebug(StringDecoder.decodeBytesKeyK(1478948160, -1887523662, 798984261, new byte[0], 1372262881));
        this.login.authState = Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], -237247312, 2084304343, -405159776, -1199172523)) > 0 ? 0 : -1;
    }
}
