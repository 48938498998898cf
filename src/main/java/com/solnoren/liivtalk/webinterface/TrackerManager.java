/*
 * Handles tracking actions sent from the web page. execute hashes the action name, reads one
 * parameter from the JSON params, URL-decodes it twice and dispatches on the hash. One action
 * builds a JSON object holding the cached id and loads a success callback script into mWebView.
 * The other two strip a trailing '&' from the decoded data, wrap it in a payload object, process
 * it and hand it to the AppTracker singleton. Method names, keys and the charset are resolved at
 * run time through StringDecoder and called by reflection.
 */
package com.solnoren.liivtalk.webinterface;

import com.solnoren.liivtalk.base.webinterface.NoServiceFoundException;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceBase;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;

import java.lang.reflect.Method;
import java.net.URLDecoder;

import org.json.JSONObject;

import unnamed.LogHelper;
import unnamed.StringDecoder;
import unnamed.TrackerPayloadBuilder;
import unnamed.DeviceInfoReporter;
import unnamed.AppTracker;
import unnamed.IdUtil;

/**
 * Webインターフェースからのトラッキング要求を処理するクラスです。
 */
public class TrackerManager extends WebinterfaceBase {

    /**
     * Each constant is compared with String.hashCode() of the action name in execute. A new action
     * needs the hash of its exact name here, and two names with equal hashes would reach the same
     * case.
     */
    public static final class $ActionCode {
        public static final int PAGE_ID = 700262112;
        public static final int ERROR_LOG = 1818421188;
        public static final int BEHAVIOR_LOG = 1869533930;
    }

    /**
     * pageIDを含む結果をコールバックスクリプトとしてWebViewに返します。
     */
    private void getPageID(String pageName, String callbackName) throws Exception {
        // The JSON object is filled reflectively: a method named by a decoded string is looked up
        // by its parameter types and invoked with the decoded key and the cached id.
        JSONObject pageIDObj = new JSONObject();
        String pageIDKey = StringDecoder.decodeBytesKeyJ(1189846243, -866046448, new byte[]{}, 1080280251, 762969105);
        String pageID = IdUtil.getCachedId();
        Class<?> jsonClass = pageIDObj.getClass();
        String jsonMethodName = StringDecoder.decodeBytesKeyA(new byte[]{}, 955372474, -1411901689);
        // Array lengths and slots come from comparing decoded numbers. getMethod only finds a
        // match if the types fill the slots in the target's parameter order, and invoke needs
        // exactly as many arguments as parameters or it throws IllegalArgumentException.
        Class<?>[] jsonParamTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{35}, 1698739610, 1916296638, -50296151, -1110481460))
                > 1 ? 2 : 1];
        jsonParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(720414719, new byte[]{}, -1370025714)) > 1 ? 1 : 0] = String.class;
        // This slot must differ from the one chosen for String.class; otherwise that entry is
        // overwritten and the other slot stays null.
        jsonParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(1879524974, new byte[]{}, 1404406421, -262353720)) > 0 ? 1 : 0] = Object.class;
        Method jsonMethod = jsonClass.getMethod(jsonMethodName, jsonParamTypes);
        Object[] jsonArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{35}, 1698739610, 1916296638, -50296151,
                -1110481460)) > 3 ? 3 : 2];
        jsonArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(720414719, new byte[]{}, -1370025714)) > 1 ? 1 : 0] = pageIDKey;
        jsonArgs[Integer.parseInt(StringDecoder.decodeBytesKeyE(1879524974, new byte[]{}, 1404406421, -262353720)) > 0 ? 1 : 0] = pageID;
        // A failure here reaches execute, which drops it, so no callback reaches the page.
        jsonMethod.invoke(pageIDObj, jsonArgs);

        // The script is the decoded prefix followed by the callback text from an OK
        // WebinterfaceResult carrying the JSON object. Both are added to the same builder in turn,
        // so the prefix must come first.
        StringBuilder script = new StringBuilder();
        String scriptPrefix = StringDecoder.decodeBytesKeyL(911861559, -374899781, 1572140225, 226151326, new byte[]{});
        Class<?> builderClass = script.getClass();
        String builderMethodName = StringDecoder.decodeBytesKeyF(1765333844, -1747718797, new byte[]{}, 1292579088);
        Class<?>[] builderParamTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyE(1879524974, new byte[]{}, 1404406421, -262353720)) > 0 ? 1
                : 0];
        builderParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(720414719, new byte[]{}, -1370025714)) > 1 ? 1 : 0] = String.class;
        Method builderMethod = builderClass.getMethod(builderMethodName, builderParamTypes);
        Object[] builderArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(1879524974, new byte[]{}, 1404406421, -262353720)) > 0 ? 1
                : 0];
        builderArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(720414719, new byte[]{}, -1370025714)) > 1 ? 1 : 0] = scriptPrefix;
        StringBuilder prefixedScript = (StringBuilder) builderMethod.invoke(script, builderArgs);
        String callbackScript = new WebinterfaceResult(WebinterfaceResult.$Status.OK, pageIDObj).toSuccessCallbackString(callbackName);
        StringBuilder fullScript = (StringBuilder) prefixedScript.getClass()
                .getMethod(StringDecoder.decodeBytesKeyF(1765333844, -1747718797, new byte[]{}, 1292579088),
                String.class).invoke(prefixedScript, callbackScript);

        // A no-arg method resolved by a decoded name turns the builder into the String passed to
        // loadUrl; the cast throws ClassCastException if it returns anything else.
        String scriptString = (String) fullScript.getClass()
                .getMethod(StringDecoder.decodeBytesKeyB(-441749889, new byte[]{}, 1266860287))
                .invoke(fullScript);
        mWebView.loadUrl(scriptString);
    }

    /**
     * Looks at the last character of data and, when it is '&', returns the result of a two-int
     * method over beginIndex to endIndex; otherwise data is returned unchanged. If the decoded
     * comparison yields 1, a length of 5 gives lastIndex 4.
     */
    private String removeLastAmpersand(String data) {
        try {
            String output = data;

            // A no-arg method named by a decoded string is invoked on data, and its Integer result
            // is used as the length. Null data throws here, and the error is rethrown unchecked.
            int dataLen = (Integer) data.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -1038719938, 339236620),
                    new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyB(720414719, new byte[]{}, -1370025714)) > 1 ? 1 : 0])
                    .invoke(data,
                    new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(720414719, new byte[]{}, -1370025714)) > 1 ? 1 : 0]);
            // Empty input skips the check, so no index below zero is read.
            if (dataLen > 0) {
                // lastindex
                int lastIndex = dataLen
                        - (Integer.parseInt(StringDecoder.decodeBytesKeyE(1879524974, new byte[]{}, 1404406421, -262353720)) > 0 ? 1 : 0);

                Class<?> stringClass = data.getClass();
                String charMethodName = StringDecoder.decodeBytesKeyD(new byte[]{}, -1854120675, -170576273, 651436438);
                Class<?>[] charParamTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyE(1879524974, new byte[]{}, 1404406421, -262353720)) > 0
                        ? 1 : 0];
                charParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(720414719, new byte[]{}, -1370025714)) > 1 ? 1 : 0] = int.class;
                Method charMethod = stringClass.getMethod(charMethodName, charParamTypes);
                Object[] charArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(1879524974, new byte[]{}, 1404406421, -262353720))
                        > 0 ? 1 : 0];
                charArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(720414719, new byte[]{}, -1370025714)) > 1 ? 1 : 0] = lastIndex;
                // The reflective call returns a boxed Character, which is unboxed before the
                // comparison with '&'.
                if (((Character) charMethod.invoke(data, charArgs)).charValue() == '&') {
                    int beginIndex = Integer.parseInt(StringDecoder.decodeBytesKeyB(720414719, new byte[]{}, -1370025714)) > 1 ? 1 : 0;
                    int endIndex = dataLen - (Integer.parseInt(StringDecoder.decodeBytesKeyE(1879524974, new byte[]{}, 1404406421, -262353720))
                            > 0 ? 1 : 0);
                    Class<?> trimClass = data.getClass();
                    String trimMethodName = StringDecoder.decodeBytesKeyD(new byte[]{}, 752938867, -651413822,
                            -874700586);
                    Class<?>[] trimParamTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{35}, 1698739610, 1916296638, -50296151,
                            -1110481460)) > 1 ? 2 : 1];
                    // Both slots are written unconditionally, so the array must have length 2 or
                    // this throws ArrayIndexOutOfBoundsException.
                    trimParamTypes[0] = int.class;
                    trimParamTypes[1] = int.class;
                    output = (String) trimClass.getMethod(trimMethodName, trimParamTypes).invoke(data, beginIndex, endIndex);
                }
            }

            return output;
        } catch (Throwable thrown) {
            // Any error, checked or not, leaves unwrapped and lands in the caller's catch.
            throw rethrow(thrown);
        }
    }

    /**
     * Data is trimmed first, so the builder never sees a trailing '&'. process runs before track,
     * so the payload is complete when it is handed to the shared AppTracker instance.
     */
    private void sendBehaviorLog(String data, String callbackName) throws Exception {
        data = removeLastAmpersand(data);
        TrackerPayloadBuilder t = new TrackerPayloadBuilder(data);
        t.process();
        AppTracker.getInstance().track(t);
    }

    /**
     * Same order as sendBehaviorLog, but the trimmed data goes to a DeviceInfoReporter instead.
     */
    private void sendErrorLog(String data, String callbackName) throws Exception {
        data = removeLastAmpersand(data);

        DeviceInfoReporter t = new DeviceInfoReporter(data);
        t.process();
        AppTracker.getInstance().track(t);
    }

    @Override
    public void execute(String webAction, JSONObject params, String callbackName)
            throws NoServiceFoundException {
        try {
            String data = null;
            // The switch matches this hash against $ActionCode, so the action name itself is never
            // compared.
            int actionCode = webAction.hashCode();
            LogHelper.logDebugWithTag(StringDecoder.decodeBytesKeyJ(1154585223, 1977504389, new byte[]{}, -1025453531, 1494899949), StringDecoder.decodeBytesKeyK(2060453614, 773355116, -1734571747, new byte[]{}, -752838372) + actionCode);
            // The value is URL-decoded twice, so %2526 becomes %26 and then &. Decoding happens
            // before the switch, so a missing parameter makes getString throw and the action is
            // skipped, PAGE_ID included.
            data = URLDecoder.decode(URLDecoder.decode(params.getString(StringDecoder.decodeBytesKeyF(-940551798, -931102344, new byte[]{}, 539248556)), StringDecoder.decodeBytesKeyE(-1939706047, new byte[]{}, -1090591744, -1607722315)), StringDecoder.decodeBytesKeyE(-1939706047, new byte[]{}, -1090591744, -1607722315))
                    .replace(StringDecoder.decodeBytesKeyB(1367397073, new byte[]{}, -1698489097), StringDecoder.decodeBytesKeyE(515375414, new byte[0], 1195362462, 1821999541));

            switch (actionCode) {
                case $ActionCode.PAGE_ID: {
                    getPageID(null, callbackName);
                    break;
                }
                case $ActionCode.ERROR_LOG: {
                    sendErrorLog(data, callbackName);
                    break;
                }
                case $ActionCode.BEHAVIOR_LOG: {
                    sendBehaviorLog(data, callbackName);
                    break;
                }
                // Unknown hashes end here silently, with no callback.
                default: {

                }
            }
        } catch (Exception e) {
            // Only NoServiceFoundException leaves execute. Every other exception, including JSON,
            // decoding and reflection errors, is dropped without logging.
            if (e instanceof NoServiceFoundException) {
                throw (NoServiceFoundException) e;
            }
        }
    }

    @Override
    public boolean isRemainHashMap() {
        // Parses a decoded number and compares it with 1. The same decoded value picks array slots
        // throughout this class, so changing it changes both this answer and those slots.
        return Integer.parseInt(StringDecoder.decodeBytesKeyB(720414719, new byte[]{}, -1370025714)) > 1;
    }

    // 検査例外をラップせずにそのまま再送出します
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so nothing is checked and the throwable is thrown
        // as is. The RuntimeException return type only lets callers write throw rethrow(x);
        // nothing is ever returned.
        throw (T) thrown;
    }
}
