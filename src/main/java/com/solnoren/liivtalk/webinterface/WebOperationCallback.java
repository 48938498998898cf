/*
 * Delivers the outcome of an operation run by FidoManagerInApp back to the page that started it,
 * identified by callbackId. onOperation pulls a query string out of the result Intent, turns it
 * into a Bundle, and picks one of four paths from its result code: a success callback to the web
 * view, an error callback, a confirm dialog after writing a preference, or a plain message on the
 * host activity. onResult and onException each end by loading an error callback into the web view.
 * Every web view callback is one shared decoded prefix followed by a WebinterfaceResult string,
 * and most method calls are resolved by reflection from decoded names, which is where the declared
 * reflection exceptions come from.
 */
package com.solnoren.liivtalk.webinterface;

import android.content.Intent;
import android.os.Bundle;

import com.crosscert.fidota.common.Constants;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.view.CustomWebView;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;
import unnamed.PreferenceStore;
import unnamed.PrefKeys;
import unnamed.UrlParamUtil;
import unnamed.DebugLog;
import unnamed.OperationCallback;

/*
 * 결과에 따라 콜백을 WebView에 리턴
 */
public class WebOperationCallback implements OperationCallback {

    /**
     * Supplies both outputs used here: mWebView receives callback URLs and mHostActivity is used
     * for strings, dialogs, messages, preference access and value decoding.
     */
    final FidoManagerInApp owner;

    /**
     * Passed unchanged to toSuccessCallbackString or toErrorCallbackString, so each callback
     * reaches the page call that created this instance.
     */
    final String callbackId;

    /**
     * Package-private, so instances are built inside this package, one per pending page call.
     */
    WebOperationCallback(FidoManagerInApp owner, String callbackId) {
        this.owner = owner;
        this.callbackId = callbackId;
    }

    /**
     * Ignores optType and reads everything from fidoResult; a null fidoResult fails at the
     * getClass call before any callback is sent.
     */
    @Override
    public void onOperation(Constants.OperationType optType, Intent fidoResult)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        String extraKey = StringDecoder.decodeBytesKeyG(8479099, 190826007, -1023645741, 1376568988, new byte[]{});
        Class<?> intentClass = fidoResult.getClass();
        String extraMethodName = StringDecoder.decodeBytesKeyC(-1998937420, 819406459, new byte[]{});
        // Reflection arrays are sized 1 when this parsed decoded number is positive, else 0, and
        // the slot written is 1 when the other parsed number exceeds 1, else 0; the same pattern
        // repeats for every reflected call in this class.
        Class<?>[] extraParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(1158166184, new byte[]{}, -476922374, 939258945, -1080945744)) > 0 ? 1 : 0];
        extraParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1863558422, 254942543, -582302432, 1327448427, new byte[]{})) > 1 ? 1 : 0] = String.class;
        Method extraMethod = intentClass.getMethod(extraMethodName, extraParamTypes);
        Object[] extraArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(1158166184, new byte[]{}, -476922374, 939258945, -1080945744)) > 0 ? 1 : 0];
        extraArgs[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1863558422, 254942543, -582302432, 1327448427, new byte[]{})) > 1 ? 1 : 0] = extraKey;
        // The string returned by the reflected Intent call is split by UrlParamUtil.queryToBundle
        // into key/value pairs, and every later lookup in this method reads from that Bundle.
        Bundle returnBundle = UrlParamUtil.queryToBundle((String) extraMethod.invoke(fidoResult, extraArgs));

        // Each Bundle read resolves the same decoded method name with one String parameter, so all
        // five values below are fetched the same way, keyed by the PrefKeys constants or a decoded
        // key.
        String firstKey = PrefKeys.KEY_FIRST_VALUE;
        Class<?> bundleClass = returnBundle.getClass();
        String firstGetterName = StringDecoder.decodeBytesKeyH(new byte[]{}, -997608617, 1825119442);
        Class<?>[] firstParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(1158166184, new byte[]{}, -476922374, 939258945, -1080945744)) > 0 ? 1 : 0];
        firstParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1863558422, 254942543, -582302432, 1327448427, new byte[]{})) > 1 ? 1 : 0] = String.class;
        Method firstGetter = bundleClass.getMethod(firstGetterName, firstParamTypes);
        Object[] firstArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(1158166184, new byte[]{}, -476922374, 939258945, -1080945744)) > 0 ? 1 : 0];
        firstArgs[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1863558422, 254942543, -582302432, 1327448427, new byte[]{})) > 1 ? 1 : 0] = firstKey;
        String firstRaw = (String) firstGetter.invoke(returnBundle, firstArgs);
        // The first and second values are stored in an encoded form and must pass through
        // PrefKeys.decodeValue with the host activity before they are URL-encoded into the success
        // payload.
        String firstValue = PrefKeys.decodeValue(owner.mHostActivity, firstRaw);

        String secondKey = PrefKeys.KEY_SECOND_VALUE;
        Class<?> bundleClass2 = returnBundle.getClass();
        String secondGetterName = StringDecoder.decodeBytesKeyH(new byte[]{}, -997608617, 1825119442);
        Class<?>[] secondParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(1158166184, new byte[]{}, -476922374, 939258945, -1080945744)) > 0 ? 1 : 0];
        secondParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1863558422, 254942543, -582302432, 1327448427, new byte[]{})) > 1 ? 1 : 0] = String.class;
        // Passes secondKey directly as the varargs argument instead of building an Object array,
        // which resolves to the same single-argument call.
        String secondRaw = (String) bundleClass2.getMethod(secondGetterName, secondParamTypes).invoke(returnBundle, secondKey);
        String secondValue = PrefKeys.decodeValue(owner.mHostActivity, secondRaw);

        String resultKey = PrefKeys.KEY_RESULT_CODE;
        // resultCode chooses the branch below, while msg and code only feed the retry and failure
        // paths.
        String resultCode = (String) returnBundle.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -997608617, 1825119442), String.class).invoke(returnBundle, resultKey);
        String msgKey = StringDecoder.decodeBytesKeyT(1032890761, -838355020, 715374829, new byte[]{});
        String msg = (String) returnBundle.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -997608617, 1825119442), String.class).invoke(returnBundle, msgKey);
        String codeKey = PrefKeys.KEY_DETAIL_CODE;
        String code = (String) returnBundle.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -997608617, 1825119442), String.class).invoke(returnBundle, codeKey);

        String tag = FidoManagerInApp.TAG;
        StringBuilder logBuilder = new StringBuilder();
        // The detail code is logged under FidoManagerInApp.TAG with a decoded prefix before any
        // branching, so it is recorded on every path.
        String logPrefix = StringDecoder.decodeBytesKeyQ(new byte[]{}, 582441176, -2098707505, 2515753);
        StringBuilder logBuilder1 = (StringBuilder) logBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyR(1144520509, new byte[]{}, 590369732, 1067737250), String.class).invoke(logBuilder, logPrefix);
        StringBuilder logBuilder2 = (StringBuilder) logBuilder1.getClass().getMethod(StringDecoder.decodeBytesKeyR(1144520509, new byte[]{}, 590369732, 1067737250), String.class).invoke(logBuilder1, code);
        DebugLog.logDebugTagged(tag, (String) logBuilder2.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 1472622032, -2101405884)).invoke(logBuilder2));

        // Success constant is the same decoded string whose parsed value sizes the reflection
        // arrays.
        String successCode = StringDecoder.decodeBytesKeyI(1158166184, new byte[]{}, -476922374, 939258945, -1080945744);
        // Every comparison in this method is invoked on the decoded constant with the Bundle value
        // as its single Object argument, so the constant is always the receiver.
        if ((Boolean) successCode.getClass().getMethod(StringDecoder.decodeBytesKeyU(new byte[]{}, 1217913376, -1661306902, -1247220548, -1664946575), Object.class).invoke(successCode, resultCode)) {
            try {
                final JSONObject jsonObject = new JSONObject();
                // Both values are URL-encoded with a decoded charset name; an unsupported charset
                // lands in the UnsupportedEncodingException handler and no callback is sent.
                jsonObject.put(StringDecoder.decodeBytesKeyH(new byte[]{}, -984411250, 732195511), URLEncoder.encode(firstValue, StringDecoder.decodeBytesKeyU(new byte[]{}, -1454348509, 90606886, 301210496, 321596258)));
                jsonObject.put(StringDecoder.decodeBytesKeyH(new byte[]{}, -1422540175, 213765898), URLEncoder.encode(secondValue, StringDecoder.decodeBytesKeyU(new byte[]{}, -1454348509, 90606886, 301210496, 321596258)));

                final JSONObject objResult = new JSONObject();
                // The two encoded values are nested under one decoded key of an outer object, and
                // the outer object's text becomes the OK result body with status 200.
                objResult.putOpt(StringDecoder.decodeBytesKeyK(687081472, -1971087173, -60119276, new byte[]{}, 1759434192), jsonObject);
                final WebinterfaceResult webinterfaceResult = new WebinterfaceResult(WebinterfaceResult.Status.OK, 200, objResult.toString());
                // The shared decoded prefix precedes the success callback string; the same prefix
                // is used by every loadUrl in this class.
                final String retStr = StringDecoder.decodeBytesKeyU(new byte[]{}, 544285263, -1883684472, 1206608830, -1655670642) + webinterfaceResult.toSuccessCallbackString(callbackId);

                DebugLog.logDebugTagged(FidoManagerInApp.TAG, StringDecoder.decodeBytesKeyJ(2044568868, -1527742484, new byte[]{}, -1705363704, 330630385) + retStr);

                // The success payload is logged just above, before it is handed to the web view.
                owner.mWebView.loadUrl(retStr);
            } catch (JSONException e) {
                // ignored: no callback is sent
            } catch (UnsupportedEncodingException e) {
                // ignored: no callback is sent
            }
        } else {
            String retryCode = StringDecoder.decodeBytesKeyO(1950778507, new byte[]{}, -1253513691);
            if ((Boolean) retryCode.getClass().getMethod(StringDecoder.decodeBytesKeyU(new byte[]{}, 1217913376, -1661306902, -1247220548, -1664946575), Object.class).invoke(retryCode, resultCode)) {
                String detailCode = StringDecoder.decodeBytesKeyO(-785634691, new byte[]{}, -288180679);
                // Here the detail code, not the result code, is compared, choosing between an
                // error callback and the confirm dialog.
                if ((Boolean) detailCode.getClass().getMethod(StringDecoder.decodeBytesKeyU(new byte[]{}, 1217913376, -1661306902, -1247220548, -1664946575), Object.class).invoke(detailCode, code)) {
                    try {
                        final JSONObject jsonObject = new JSONObject();
                        jsonObject.put(PrefKeys.KEY_RESULT_CODE, StringDecoder.decodeBytesKeyO(1950778507, new byte[]{}, -1253513691));

                        // No numeric status is given here, unlike the success path, and the JSON
                        // object is passed in whole rather than as text.
                        final WebinterfaceResult webinterfaceResult = new WebinterfaceResult(WebinterfaceResult.Status.ERROR, jsonObject);
                        final String retStr = StringDecoder.decodeBytesKeyU(new byte[]{}, 544285263, -1883684472, 1206608830, -1655670642) + webinterfaceResult.toErrorCallbackString(callbackId);
                        owner.mWebView.loadUrl(retStr);
                    } catch (JSONException e) {
                        // ignored: no callback is sent
                    }
                } else {
                    // A decoded value is written under a decoded preference key before the dialog
                    // opens, so it is saved even if the dialog is never confirmed.
                    PreferenceStore.getInstance(owner.mHostActivity).putString(StringDecoder.decodeBytesKeyI(1784033426, new byte[]{}, 38463253, -111446637, -32365534), StringDecoder.decodeBytesKeyG(-1162966127, -1862961650, -1453021111, -1450902940, new byte[0]));
                    // The listener gets this callback instance, so it can reach the same owner and
                    // callbackId after the user confirms.
                    owner.mHostActivity.showConfirmDialog(owner.mHostActivity.getString(R.string.voiceprint_five_fail), owner.mHostActivity.getString(R.string.confirm), new FidoManagerInAppVoiceprintFiveFailListener(this));
                }
            } else {
                // Failure constant is the same decoded string whose parsed value picks the array
                // slot in the reflection calls.
                String failCode = StringDecoder.decodeBytesKeyG(-1863558422, 254942543, -582302432, 1327448427, new byte[]{});
                if ((Boolean) failCode.getClass().getMethod(StringDecoder.decodeBytesKeyU(new byte[]{}, 1217913376, -1661306902, -1247220548, -1664946575), Object.class).invoke(failCode, resultCode)) {
                    // The decoded format string receives two arguments: the voiceprint_fail text
                    // first and the Bundle message second.
                    String messageFormat = StringDecoder.decodeBytesKeyI(2114784775, new byte[]{}, -568858520, -2022187642, -325505800);
                    Object[] formatArgs = {owner.mHostActivity.getString(R.string.voiceprint_fail), msg};
                    // A static method with (String, Object[]) parameters is resolved on a class
                    // loaded by decoded name and invoked with a null receiver.
                    final String fullMessage = (String) Class.forName(StringDecoder.decodeBytesKeyU(new byte[]{}, 1056619435, -2066960117, 1047973998, 1439497644)).getMethod(StringDecoder.decodeBytesKeyJ(-425545255, 901309418, new byte[]{}, 513061589, -559449450), String.class, Object[].class).invoke(null, messageFormat, formatArgs);
                    owner.mHostActivity.showMessage(fullMessage);
                } else {
                    // Any other result code shows only the generic failure text, with no message
                    // detail and no web view callback.
                    owner.mHostActivity.showMessage(owner.mHostActivity.getString(R.string.voiceprint_fail));
                }
            }
        }
    }

    /**
     * Builds the decoded prefix plus an error callback holding code and msg, then loads the
     * finished string into the web view.
     */
    @Override
    public void onResult(String code, String msg) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        CustomWebView view = owner.mWebView;
        StringBuilder builder = new StringBuilder();
        String prefix = StringDecoder.decodeBytesKeyU(new byte[]{}, 544285263, -1883684472, 1206608830, -1655670642);
        Class<?> builderClass = builder.getClass();
        String appendName = StringDecoder.decodeBytesKeyR(1144520509, new byte[]{}, 590369732, 1067737250);
        // oneIndex supplies the argument-array length for the final reflected call when the parsed
        // value exceeds 1.
        int oneIndex = 1;
        Class<?>[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(1158166184, new byte[]{}, -476922374, 939258945, -1080945744)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1863558422, 254942543, -582302432, 1327448427, new byte[]{})) > 1 ? 1 : 0] = String.class;
        Method appendMethod = builderClass.getMethod(appendName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(1158166184, new byte[]{}, -476922374, 939258945, -1080945744)) > 0 ? 1 : 0];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1863558422, 254942543, -582302432, 1327448427, new byte[]{})) > 1 ? 1 : 0] = prefix;
        StringBuilder builder1 = (StringBuilder) appendMethod.invoke(builder, args);
        // The error callback string is built between the two reflected appends, so it is appended
        // after the prefix.
        String errorCallback = new WebinterfaceResult(WebinterfaceResult.Status.ERROR, code, msg).toErrorCallbackString(callbackId);
        Class<?> builderClass1 = builder1.getClass();
        String appendName1 = StringDecoder.decodeBytesKeyR(1144520509, new byte[]{}, 590369732, 1067737250);
        Class<?>[] paramTypes1 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(1158166184, new byte[]{}, -476922374, 939258945, -1080945744)) > 0 ? 1 : 0];
        paramTypes1[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1863558422, 254942543, -582302432, 1327448427, new byte[]{})) > 1 ? 1 : 0] = String.class;
        Method appendMethod1 = builderClass1.getMethod(appendName1, paramTypes1);
        Object[] args1 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(1158166184, new byte[]{}, -476922374, 939258945, -1080945744)) > 0 ? 1 : 0];
        args1[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1863558422, 254942543, -582302432, 1327448427, new byte[]{})) > 1 ? 1 : 0] = errorCallback;
        StringBuilder builder2 = (StringBuilder) appendMethod1.invoke(builder1, args1);
        view.loadUrl((String) builder2.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 1472622032, -2101405884),
                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1863558422, 254942543, -582302432, 1327448427, new byte[]{})) > 1 ? 1 : 0])
                .invoke(builder2, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1863558422, 254942543, -582302432, 1327448427, new byte[]{})) <= 1 ? 0 : oneIndex]));
    }

    /**
     * Same flow as onResult, except the error result carries a single string read from the
     * exception instead of a code and message pair.
     */
    @Override
    public void onException(Exception e) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        CustomWebView view = owner.mWebView;
        StringBuilder builder = new StringBuilder();
        String prefix = StringDecoder.decodeBytesKeyU(new byte[]{}, 544285263, -1883684472, 1206608830, -1655670642);
        Class<?> builderClass = builder.getClass();
        String appendName = StringDecoder.decodeBytesKeyR(1144520509, new byte[]{}, 590369732, 1067737250);
        int oneIndex = 1;
        Class<?>[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(1158166184, new byte[]{}, -476922374, 939258945, -1080945744)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1863558422, 254942543, -582302432, 1327448427, new byte[]{})) > 1 ? 1 : 0] = String.class;
        Method appendMethod = builderClass.getMethod(appendName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(1158166184, new byte[]{}, -476922374, 939258945, -1080945744)) > 0 ? 1 : 0];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1863558422, 254942543, -582302432, 1327448427, new byte[]{})) > 1 ? 1 : 0] = prefix;
        StringBuilder builder1 = (StringBuilder) appendMethod.invoke(builder, args);
        String errorCallback = new WebinterfaceResult(WebinterfaceResult.Status.ERROR,
                (String) e.getClass().getMethod(StringDecoder.decodeBytesKeyU(new byte[]{}, 185386401, 73321308, -177659166, 1132062601),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1863558422, 254942543, -582302432, 1327448427, new byte[]{})) > 1 ? 1 : 0])
                        .invoke(e, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1863558422, 254942543, -582302432, 1327448427, new byte[]{})) > 1 ? 1 : 0]))
                .toErrorCallbackString(callbackId);
        Class<?> builderClass1 = builder1.getClass();
        String appendName1 = StringDecoder.decodeBytesKeyR(1144520509, new byte[]{}, 590369732, 1067737250);
        Class<?>[] paramTypes1 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(1158166184, new byte[]{}, -476922374, 939258945, -1080945744)) > 0 ? 1 : 0];
        paramTypes1[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1863558422, 254942543, -582302432, 1327448427, new byte[]{})) > 1 ? 1 : 0] = String.class;
        Method appendMethod1 = builderClass1.getMethod(appendName1, paramTypes1);
        Object[] args1 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(1158166184, new byte[]{}, -476922374, 939258945, -1080945744)) > 0 ? 1 : 0];
        // The index test is written as the opposite comparison but gives the same slot as the
        // other reflected argument arrays.
        args1[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1863558422, 254942543, -582302432, 1327448427, new byte[]{})) <= 1 ? 0 : oneIndex] = errorCallback;
        StringBuilder builder2 = (StringBuilder) appendMethod1.invoke(builder1, args1);
        view.loadUrl((String) builder2.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 1472622032, -2101405884)).invoke(builder2));
    }
}
