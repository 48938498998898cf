package com.solnoren.liivtalk.webinterface;

import android.os.Bundle;

import com.solnoren.liivtalk.base.view.CustomWebView;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceBase;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LogHelper;
import unnamed.StringDecoder;
import unnamed.Handler2;
import unnamed.JsonCallback;

/**
 * <pre>
 *
 * Device 계열 AppInterface 구현 Resource Class
 * </pre>
 *
 */
public class DeviceResource extends WebinterfaceBase {
    public static final String TAG;

    // 카카오톡 데이터 전달 인터페이스
    private static String KakaoLinkURLBaseString;
    private static String KakaoLinkEncoding;
    private static Charset KakaoLinkCharset;
    // Native Picker 연동 여부
    public static String IS_NATIVE_PICKER;
    /**
     * Lock Object.
     */
    private Object lock = new Object();
    /**
     * CallBack ID
     */
    private String mCallbackId = StringDecoder.decodeBytesKeyH(new byte[]{}, 490782532, -211050018, 1747415872, 1830530471);
    /**
     * 트위터 메시지 저장공간
     */
    private String mTwitterMsg = null;
    /**
     * 페이스북 메시지 저장공간
     */
    private String mFaceBookMsg = null;
    private Bundle mBundle;

    private JsonCallback chooseFriendListClickListener = new JsonCallback() {

        @Override
        public void onJsonArray(JSONArray friends, String callbackId) {
            try {
                if (friends != null) {
                    CustomWebView webView = mWebView;
                    StringBuilder builder = new StringBuilder();
                    String prefix = StringDecoder.decodeBytesKeyG(-189261394, 1732339291, 1459755224, new byte[]{});
                    Class<?> builderClass = builder.getClass();
                    String appendName = StringDecoder.decodeBytesKeyH(new byte[]{}, -2094600880, 1393201354, 1062605535, -671442853);
                    Class<?>[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1485893940, new byte[]{-48}, -1607866642, -31338774)) > 0 ? 1 : 0];
                    paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(-2055303156, new byte[]{}, -1863513700, 1390632217)) > 1 ? 1 : 0] = String.class;
                    Method appendMethod = builderClass.getMethod(appendName, paramTypes);
                    Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1485893940, new byte[]{}, -1607866642, -31338774)) > 0 ? 1 : 0];
                    args[Integer.parseInt(StringDecoder.decodeBytesKeyE(-2055303156, new byte[]{}, -1863513700, 1390632217)) > 1 ? 1 : 0] = prefix;
                    StringBuilder withPrefix = (StringBuilder) appendMethod.invoke(builder, args);
                    String callbackString = new WebinterfaceResult(WebinterfaceResult.$Status.OK, friends).toSuccessCallbackString(callbackId);
                    Class<?> prefixClass = withPrefix.getClass();
                    String nextAppendName = StringDecoder.decodeBytesKeyH(new byte[]{}, -2094600880, 1393201354, 1062605535, -671442853);
                    Class<?>[] nextParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1485893940, new byte[]{}, -1607866642, -31338774)) > 0 ? 1 : 0];
                    nextParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(-2055303156, new byte[]{}, -1863513700, 1390632217)) > 1 ? 1 : 0] = String.class;
                    Method nextAppendMethod = prefixClass.getMethod(nextAppendName, nextParamTypes);
                    Object[] nextArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1485893940, new byte[]{}, -1607866642, -31338774)) > 0 ? 1 : 0];
                    nextArgs[Integer.parseInt(StringDecoder.decodeBytesKeyE(-2055303156, new byte[]{}, -1863513700, 1390632217)) > 1 ? 1 : 0] = callbackString;
                    StringBuilder withCallback = (StringBuilder) nextAppendMethod.invoke(withPrefix, nextArgs);
                    webView.loadUrl((String) withCallback.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyJ(-1269588459, 765996412, new byte[]{}, 37918177, 1197966452),
                                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-2055303156, new byte[]{}, -1863513700, 1390632217)) > 1 ? 1 : 0])
                            .invoke(withCallback,
                                    new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-2055303156, new byte[]{}, -1863513700, 1390632217)) > 1 ? 1 : 0]));
                }
            } catch (Throwable thrown) {
                throw rethrowUnchecked(thrown);
            }
        }

        @Override
        public void onJsonObject(JSONObject apiResponse, String callbackId) {
        }

        @Override
        public void onFailure() {

        }

        // Rethrows any throwable without wrapping it.
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T) thrown;
        }
    };

    private Handler2 listener = new Handler2() {
        @Override
        public void onFinish() {
        }

        @Override
        public void invokeMethod(String param, String methodName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            String tempMethodName = StringDecoder.decodeBytesKeyC(-260022386, -609992425, new byte[]{});
            Class<?> nameClass = methodName.getClass();
            String compareName = StringDecoder.decodeBytesKeyL(34661090, 451606263, -667458795, 36646071, new byte[]{});
            Class<?>[] compareParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-687584268, new byte[]{103}, 1982880410)) > 0 ? 1 : 0];
            compareParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -297424794, 2049337868, -688031506, -414499505)) > 1 ? 1 : 0] = Object.class;
            Method compareMethod = nameClass.getMethod(compareName, compareParamTypes);
            Object[] compareArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-687584268, new byte[]{103}, 1982880410)) > 0 ? 1 : 0];
            compareArgs[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -297424794, 2049337868, -688031506, -414499505)) > 1 ? 1 : 0] = tempMethodName;
            if ((Boolean) compareMethod.invoke(methodName, compareArgs)) {
                try {
                    String[] arrayKey;
                    if (param.contains(StringDecoder.decodeBytesKeyE(-1443090043, new byte[]{}, 661289033, -1340956672))) {
                        arrayKey = param.split(StringDecoder.decodeBytesKeyL(-1742693352, -2011532171, -1127470005, 441234653, new byte[]{}));
                    } else {
                        arrayKey = param.split(StringDecoder.decodeBytesKeyH(new byte[]{}, -1189721678, -1380106178, 456141801, 1035285422));
                    }
                    JSONObject jsonResult = new JSONObject();
                    JSONArray scope = new JSONArray();
                    JSONObject scopeRow = new JSONObject();
                    if (arrayKey.length == (Integer.parseInt(StringDecoder.decodeBytesKeyB(-687584268, new byte[]{103}, 1982880410)) > 0 ? 1 : 0)) {
                        scopeRow.put(StringDecoder.decodeBytesKeyA(new byte[]{}, 147260944, -1564372004), arrayKey[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -297424794, 2049337868, -688031506, -414499505)) > 1 ? 1 : 0]);
                    } else if (arrayKey.length >= (Integer.parseInt(StringDecoder.decodeBytesKeyI(513152963, new byte[]{}, 1148125628, -138039457, -533013739)) > 3 ? 3 : 2)) {
                        scopeRow.put(StringDecoder.decodeBytesKeyA(new byte[]{}, 147260944, -1564372004), arrayKey[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -297424794, 2049337868, -688031506, -414499505)) > 1 ? 1 : 0]);
                        scopeRow.put(StringDecoder.decodeBytesKeyF(-781556781, -2089626586, new byte[]{}, -111879030), arrayKey[Integer.parseInt(StringDecoder.decodeBytesKeyB(-687584268, new byte[]{103}, 1982880410)) > 0 ? 1 : 0]);
                    }
                    scope.put(scopeRow);
                    jsonResult.put(StringDecoder.decodeBytesKeyC(-260022386, -609992425, new byte[]{}), scope);
                    mWebView.loadUrl(StringDecoder.decodeBytesKeyI(957035918, new byte[]{}, -705255561, -315325752, -387701343) + new WebinterfaceResult(WebinterfaceResult.$Status.OK, jsonResult).toSuccessCallbackString(mCallbackId));
                } catch (JSONException e) {
                    e.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1459396332, -2126793121, new byte[]{}, -1693577324, -970628776),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -297424794, 2049337868, -688031506, -414499505)) <= 1 ? 0 : 1])
                            .invoke(e);
                }
            } else {
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decodeBytesKeyI(957035918, new byte[]{}, -705255561, -315325752, -387701343);
                StringBuilder withPrefix = (StringBuilder) builder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyL(-1057459212, 1701208214, -1666791588, -1101355867, new byte[]{}), String.class).invoke(builder, prefix);
                StringBuilder withMethodName = (StringBuilder) withPrefix.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyL(-1057459212, 1701208214, -1666791588, -1101355867, new byte[]{}), String.class).invoke(withPrefix, methodName);
                String infix = StringDecoder.decodeBytesKeyE(1722230441, new byte[]{}, 1209253332, 330170919);
                StringBuilder withInfix = (StringBuilder) withMethodName.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyL(-1057459212, 1701208214, -1666791588, -1101355867, new byte[]{}), String.class).invoke(withMethodName, infix);
                StringBuilder withParam = (StringBuilder) withInfix.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyL(-1057459212, 1701208214, -1666791588, -1101355867, new byte[]{}), String.class).invoke(withInfix, param);
                String suffix = StringDecoder.decodeBytesKeyG(1236087688, 562678324, 1253065102, new byte[]{});
                StringBuilder withSuffix = (StringBuilder) withParam.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyL(-1057459212, 1701208214, -1666791588, -1101355867, new byte[]{}), String.class).invoke(withParam, suffix);
                String resultUrl = (String) withSuffix.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyC(-435587569, -1335687856, new byte[]{}))
                        .invoke(withSuffix);
                String tag = TAG;
                StringBuilder logBuilder = new StringBuilder();
                String logPrefix = StringDecoder.decodeBytesKeyD(new byte[]{}, -678678023, -1291581991, 1378314290);
                StringBuilder logWithPrefix = (StringBuilder) logBuilder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyL(-1057459212, 1701208214, -1666791588, -1101355867, new byte[]{}), String.class).invoke(logBuilder, logPrefix);
                StringBuilder logWithUrl = (StringBuilder) logWithPrefix.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyL(-1057459212, 1701208214, -1666791588, -1101355867, new byte[]{}), String.class).invoke(logWithPrefix, resultUrl);
                LogHelper.logDebugWithTag(tag,
                        (String) logWithUrl.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyC(-435587569, -1335687856, new byte[]{}))
                                .invoke(logWithUrl));
                mWebView.loadUrl(resultUrl);
            }
        }

        @Override
        public void onStatus(int status) {
        }
    };
}
