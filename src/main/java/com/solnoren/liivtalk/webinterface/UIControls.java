/*
 * Handles UI requests from the web page. execute reflectively derives an integer code from the
 * action name and tries to URL-decode one parameter. For the hide-keypad code it asks the host
 * activity to hide the keypad, logs a success callback script and loads it into mWebView. Method
 * names, keys and the charset come from StringDecoder at run time. Every throwable is passed on to
 * the caller rather than dropped.
 */
package com.solnoren.liivtalk.webinterface;

import com.solnoren.liivtalk.base.webinterface.WebinterfaceBase;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;
import unnamed.LoginFlow;
import unnamed.DebugLog;

/**
 * UI 조작과 관련한 인터페이스를 제공합니다.
 */
public class UIControls extends WebinterfaceBase {
    private static final String TAG = "UIControls";

    /**
     * 웹에서 호출되는 액션 코드들을 모아놓습니다.
     */
    public static final class $ActionCode {
        /**
         * Compared in execute with the integer derived from the action name. Only HIDE_KEYPAD has
         * a case in the switch, so SHOW_LOADING falls through with no effect.
         */
        public static final int SHOW_LOADING = 724809599;
        public static final int HIDE_KEYPAD = 108384694;
    }

    /**
     * Static, so one value is shared by every UIControls instance.
     */
    public static LoginFlow.CertType mCertType;

    @Override
    public void execute(String webAction, JSONObject params, String callbackName) {
        try {
            // A no-arg method named by a decoded string is called on webAction, and its boxed
            // Integer result is the code. The type and argument arrays use the same decoded
            // comparison, so their lengths agree.
            int actionCode = (Integer) webAction.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyE(-695435122, new byte[]{}, 211700605,
                    -670468227),
                    new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyB(1729115609, new byte[]{-2}, 1664959257)) > 1 ? 1 : 0])
                    .invoke(webAction,
                    new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(1729115609, new byte[]{-2}, 1664959257)) > 1 ? 1 : 0]);
            // jsonParam starts from a decoded default and keeps it when the parameter is missing
            // or the charset is unsupported, because both failures are caught below.
            String jsonParam = StringDecoder.decodeBytesKeyA(new byte[0], 516218677, 1684887985);
            try {
                jsonParam = URLDecoder.decode(params.getString(StringDecoder.decodeBytesKeyL(1851111093, 1274945876, 1388928592, 973665777, new byte[]{})), StringDecoder.decodeBytesKeyA(new byte[]{}, 1298607542, 1210865714));
            } catch (JSONException e) {
                // The exception is passed to a no-arg method resolved by a decoded name, and
                // execution then continues, so a bad parameter does not stop the action.
                e.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 1958377498, 648464363, 837791954, -654385563),
                        new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyB(1729115609, new byte[]{-2}, 1664959257)) > 1 ? 1 : 0])
                        .invoke(e,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(1729115609, new byte[]{-2}, 1664959257)) > 1 ? 1 : 0]);
            } catch (UnsupportedEncodingException e) {
                e.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 1958377498, 648464363, 837791954, -654385563),
                        new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyB(1729115609, new byte[]{-2}, 1664959257)) > 1 ? 1 : 0])
                        .invoke(e,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(1729115609, new byte[]{-2}, 1664959257)) > 1 ? 1 : 0]);
            }

            switch(actionCode) {
                case $ActionCode.HIDE_KEYPAD: {
                    // The keypad is hidden before the callback is built, so the page hears of
                    // success only after the request was made.
                    mHostActivity.hideKeypad();
                    // The callback script is the decoded prefix followed by an OK result with no
                    // payload, joined on one builder in that order.
                    StringBuilder script = new StringBuilder();
                    String scriptPrefix = StringDecoder.decodeBytesKeyA(new byte[]{}, 647287095, -1334305744);
                    Class<?> builderClass = script.getClass();
                    String builderMethodName = StringDecoder.decodeBytesKeyD(new byte[]{}, 1909095458, -560847667, 1868894969);
                    Class<?>[] builderParamTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyC(301163215, 788890429, new byte[]{115})) > 0 ? 1 : 0];
                    builderParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(1729115609, new byte[]{-2}, 1664959257)) > 1 ? 1 : 0] = String.class;
                    Method builderMethod = builderClass.getMethod(builderMethodName, builderParamTypes);
                    Object[] builderArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(301163215, 788890429, new byte[]{115})) > 0 ? 1 : 0];
                    builderArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(1729115609, new byte[]{-2}, 1664959257)) > 1 ? 1 : 0] = scriptPrefix;
                    StringBuilder prefixedScript = (StringBuilder) builderMethod.invoke(script, builderArgs);
                    String callbackScript = new WebinterfaceResult(WebinterfaceResult.$Status.OK).toSuccessCallbackString(callbackName);
                    StringBuilder fullScript = (StringBuilder) prefixedScript.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 1909095458, -560847667, 1868894969),
                            String.class).invoke(prefixedScript, callbackScript);
                    String scriptString = (String) fullScript.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyG(-2131030223, 247707666, -621330135,
                            new byte[]{})).invoke(fullScript);

                    // The log line is a decoded prefix followed by the same script string, written
                    // under TAG before the script is loaded.
                    StringBuilder logBuilder = new StringBuilder();
                    String logPrefix = StringDecoder.decodeBytesKeyD(new byte[]{}, -868415155, -1204440711, -835932865);
                    StringBuilder prefixedLog = (StringBuilder) logBuilder.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 1909095458, -560847667, 1868894969),
                            String.class).invoke(logBuilder, logPrefix);
                    StringBuilder logMessage = (StringBuilder) prefixedLog.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 1909095458, -560847667, 1868894969),
                            String.class).invoke(prefixedLog, scriptString);
                    DebugLog.logDebugTagged(TAG,
                            (String) logMessage.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyG(-2131030223, 247707666, -621330135,
                            new byte[]{})).invoke(logMessage));

                    mWebView.loadUrl(scriptString);
                    break;
                }

            }
        } catch (Throwable thrown) {
            // Any throwable, including checked ones such as reflection's
            // InvocationTargetException, reaches the caller unwrapped even though execute declares
            // none.
            throw rethrow(thrown);
        }
    }

    @Override
    public boolean isRemainHashMap() {
        // Parses a decoded number and compares it with 1. The same decoded value picks array sizes
        // and slots in execute, so changing it affects both.
        return Integer.parseInt(StringDecoder.decodeBytesKeyB(1729115609, new byte[]{-2}, 1664959257)) > 1;
    }

    // 검사 예외를 감싸지 않고 그대로 다시 던집니다
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast performs no check, so the throwable leaves as is. The RuntimeException
        // return type only serves the throw rethrow(x) form at call sites.
        throw (T) thrown;
    }
}
