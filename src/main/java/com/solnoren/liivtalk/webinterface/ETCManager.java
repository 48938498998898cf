/*
 * Bridges calls from page script in a WebView to native features. execute hashes the action
 * string, matches the hash against the $ActionCode constants and does one of five things: runs an
 * element capture in an AsyncTask, shows a dialog that opens or installs another app, starts
 * ReceiverActivity for a scanning app, starts the live-chat or ID-card scan activity, or unpacks
 * ID-card fields and returns them. Results reach the page as a StringDecoder prefix plus a
 * WebinterfaceResult callback string, passed to mWebView.loadUrl. All members share mHostActivity,
 * mWebView and mHybridFragment from WebinterfaceBase. Many calls go through reflection with
 * StringDecoder method names, and sneakyThrow rethrows their checked exceptions unchanged.
 */
package com.solnoren.liivtalk.webinterface;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.solnoren.liivtalk.base.webinterface.NoServiceFoundException;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceBase;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;
import com.solnoren.liivtalk.view.extapp.ReceiverActivity;
import com.solnoren.liivtalk.view.nonfaceauth.NonFaceAppLiveChatActivity;
import com.solnoren.liivtalk.view.nonfaceauth.NonFaceScanIdCardActivity;

import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityResultCode;
import unnamed.AppUtil;
import unnamed.BinaryUnpacker;
import unnamed.DataFetcher;
import unnamed.DeviceInfo;
import unnamed.JsonHelper;
import unnamed.LogHelper;
import unnamed.LoginFlow;
import unnamed.ParamItem;
import unnamed.ReflectiveConfig;
import unnamed.StringDecoder;
import unnamed.WebActionHandler;

/**
 * One instance serves every action routed to this handler; it keeps no per-request state of its
 * own, so each request is carried entirely through method arguments, listener captures and the
 * $ElementCapture task object.
 */
public class ETCManager extends WebinterfaceBase {

    /**
     * Used as the log tag by execute, callVideoCall, callScanIdCard and encryptIdCard, so log
     * lines from this class can be filtered by its simple name.
     */
    private static final String TAG = ETCManager.class.getSimpleName();

    /**
     * The methods below do not read this field; they repeat the same StringDecoder call with the
     * same arguments inline when they build launch Bundles, so the field and those inline calls
     * must be changed together to keep the keys equal.
     */
    public static final String APP_PACKAGE = StringDecoder.decodeBytesKeyD(new byte[]{},
            1563248080,
            549324682, -1235429709);
    /**
     * Matches the key used inline in runScanActivity and receiverActivityStart for the activity
     * entry of the launch Bundle; those calls use these exact arguments rather than reading the
     * field.
     */
    public static final String APP_ACTIVITY = StringDecoder.decodeBytesKeyH(new byte[]{},
            922340371,
            32726111, 539363711, -1965440316);
    /**
     * Matches the key used inline for the action entry of the launch Bundle in runScanActivity and
     * receiverActivityStart, and the key removed from the caller's Bundle in
     * receiverActivityStart.
     */
    public static final String APP_ACTION = StringDecoder.decodeBytesKeyA(new byte[]{},
            1257896235,
            1197595539);
    /**
     * Same arguments as the lookup in execute that reads the request's parameter string, and as
     * the key under which each launch method nests its parameter Bundle, so request parsing and
     * launch extras share one key.
     */
    public static final String APP_PARAMS = StringDecoder.decodeBytesKeyD(new byte[]{},
            506456157,
            -1692013941, 1722555061);
    /**
     * Same arguments as the SSO flag read in runCallEtcAppActivity and the key that
     * receiverActivityStart replaces with the fetched SSO JSON.
     */
    public static final String APP_SSO = StringDecoder.decodeBytesKeyK(-1274619273,
            -1180863787,
            -466028037, new byte[]{}, 720372297);

    /**
     * Each value is compared with String.hashCode() of the incoming action in execute's switch, so
     * a constant only works if it equals the hash of the action name the page sends; two action
     * names with the same hash would reach the same case.
     */
    public static final class $ActionCode {
        public static final int ELEMENT_CAPTURE     = -691032918;
        public static final int CALL_SCAN_APP       = 1497474598;
        public static final int CALL_ETC_APP        = 1187235819;
        public static final int CALL_VIDEOCALL      = -850412357;
        public static final int CALL_SCAN_IDCARD    = -342847322;
        public static final int ENCRYPT_IDCARD      = -963775088;
    }


    /**
     * Passed to startActivityForResult by both runScanActivity and receiverActivityStart, so a
     * result carrying this code can come from either the scan-app launch or the other-app launch.
     */
    public static final int RQ_CODE_SCAN_ACTIVITY = 14974;

    /**
     * Passed to startActivityForResult by both callVideoCall and callScanIdCard, so this code
     * alone does not tell which of those two activities returned.
     */
    public static final int RQ_CODE_SCAN_VIDEOCALL = 14975;

    /**
     * The result depends only on parsing a StringDecoder value and comparing it with 1; the same
     * parsed value selects array slots throughout this class. Integer.parseInt throws
     * NumberFormatException if that value is not a decimal integer.
     */
    @Override
    public boolean isRemainHashMap() {
        return Integer.parseInt(StringDecoder.decodeBytesKeyL(1999919519, 755062777, -256790706, 1532875172,
                new byte[]{})) > 1;
    }

    /**
     * Dispatches one request. The parameter string is read and decoded before the switch, so even
     * the two actions that reread jsonObj themselves fail early if that key is absent. Any
     * exception other than NoServiceFoundException becomes an error callback on mWebView instead
     * of reaching the caller.
     */
    @Override
    public void execute(final String action, JSONObject jsonObj, final String callbackId) throws NoServiceFoundException {
        try {
            try {
                // A null action throws NullPointerException here; the inner catch turns it into an
                // error callback rather than a NoServiceFoundException.
                int hashCode = action.hashCode();
                // URL 디코딩 후 Bundle로 변환
                final Bundle bundleParam = CachingUtil.decodeUrl(URLDecoder.decode(jsonObj.getString(
                        StringDecoder.decodeBytesKeyD(new byte[]{}, 506456157, -1692013941, 1722555061)),
                        StringDecoder.decodeBytesKeyF(473612667, -2043133563, new byte[]{}, 1407613974)));
                // The switch runs on hashCode, not on the string, so a different action whose hash
                // equals a constant would be dispatched to that case.
                switch (hashCode) {

                    // 엘리먼트 캡처
                    case $ActionCode.ELEMENT_CAPTURE: {
                        // The array length and the slot written on the next line come from
                        // separate parsed StringDecoder values; when they disagree the write
                        // throws ArrayIndexOutOfBoundsException, which lands in the error-callback
                        // path below.
                        String[] keys = new String[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{},
                                -1754372812, -802628560, 1027109134)) > 0 ? 1 : 0];
                        keys[Integer.parseInt(StringDecoder.decodeBytesKeyL(1999919519, 755062777, -256790706,
                                1532875172, new byte[]{})) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyV(-910906429,
                                new byte[]{}, -2042335308, 128812450, 1853414564);
                        // WebActionHandler decides whether this action may run for the given keys;
                        // when shouldProceed returns false this case ends without sending anything
                        // from this method.
                        if (new WebActionHandler(mHostActivity, keys)
                                .shouldProceed(getClass().getSimpleName(), action, jsonObj, callbackId)) {
                            // The task is created and started on the calling thread; onPreExecute
                            // shows the progress bar at once, doInBackground runs the save, and
                            // onPostExecute reports to the page. The Void array length again comes
                            // from a parsed StringDecoder value.
                            new $ElementCapture(bundleParam, callbackId).execute(new Void[Integer.parseInt(
                                    StringDecoder.decodeBytesKeyL(1999919519, 755062777, -256790706, 1532875172,
                                            new byte[]{})) > 1 ? 1 : 0]);
                        }
                        break;
                    }

                    // No WebActionHandler check here; the raw jsonObj is passed on and
                    // runScanActivity reads and decodes the parameter string itself instead of
                    // using bundleParam.
                    case $ActionCode.CALL_SCAN_APP:
                        runScanActivity(action, jsonObj, callbackId);
                        break;

                    // Also unchecked by WebActionHandler; runCallEtcAppActivity rebuilds its own
                    // Bundle from jsonObj, so the bundleParam decoded above is not used on this
                    // path.
                    case $ActionCode.CALL_ETC_APP:
                        runCallEtcAppActivity(action, jsonObj, callbackId);
                        break;

                    // Builds up to two keys for the WebActionHandler check. The length is 2 or 1
                    // depending on one parsed value and the two slot indexes depend on two others,
                    // so all three must agree for both writes to succeed.
                    case $ActionCode.CALL_VIDEOCALL: {
                        String[] keys = new String[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{},
                                -1932626575, -1089971379, 1911605357)) > 1 ? 2 : 1];
                        keys[Integer.parseInt(StringDecoder.decodeBytesKeyL(1999919519, 755062777, -256790706,
                                1532875172, new byte[]{})) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyL(1084837443,
                                -189217552, -263212462, 1059170091, new byte[]{});
                        keys[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -1754372812, -802628560,
                                1027109134)) > 0 ? 1 : 0] = StringDecoder.decodeBytesKeyL(-1669124601, -60758803,
                                -1888966350, 420490076, new byte[]{});
                        // Only when the handler allows the action is the live-chat activity
                        // launched; otherwise nothing is sent from here.
                        if (new WebActionHandler(mHostActivity, keys)
                                .shouldProceed(getClass().getSimpleName(), action, jsonObj, callbackId)) {

                            // Runs synchronously on the calling thread, unlike the ID-card case
                            // below, which is posted with a delay.
                            callVideoCall(action, bundleParam, callbackId);
                        }

                        break;
                    }

                    // Uses the same two keys as the video-call case, so both actions pass or fail
                    // the WebActionHandler check on the same terms.
                    case $ActionCode.CALL_SCAN_IDCARD: {
                        String[] keys = new String[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{},
                                -1932626575, -1089971379, 1911605357)) > 1 ? 2 : 1];
                        keys[Integer.parseInt(StringDecoder.decodeBytesKeyL(1999919519, 755062777, -256790706,
                                1532875172, new byte[]{})) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyL(1084837443,
                                -189217552, -263212462, 1059170091, new byte[]{});
                        keys[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -1754372812, -802628560,
                                1027109134)) > 0 ? 1 : 0] = StringDecoder.decodeBytesKeyL(-1669124601, -60758803,
                                -1888966350, 420490076, new byte[]{});
                        if (new WebActionHandler(mHostActivity, keys)
                                .shouldProceed(getClass().getSimpleName(), action, jsonObj, callbackId)) {

                            // new Handler() binds to the Looper of the thread running execute, so
                            // that thread must have one or the constructor throws. The launch then
                            // happens 500 ms later, after execute has returned, so errors from it
                            // cannot reach execute's catch block.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        try {
                                            callScanIdCard(action, bundleParam, callbackId);
                                        } catch (Exception e) {
                                            // If callScanIdCard throws, a no-arg method named by
                                            // StringDecoder is invoked on the exception, and the
                                            // exception is then dropped; anything thrown by that
                                            // reflective call is rethrown below.
                                            e.getClass().getMethod(StringDecoder.decodeBytesKeyG(1269153492,
                                                    -2045527647, -1942873759, new byte[]{}),
                                                    new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyA(
                                                            new byte[]{}, 638932145, -970565491)) > 1 ? 1 : 0])
                                                    .invoke(e, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(
                                                            new byte[]{}, 638932145, -970565491)) > 1 ? 1 : 0]);
                                        }
                                    } catch (Throwable t) {
                                        // This runs on the Handler's thread after execute
                                        // returned, so the rethrown throwable propagates out of
                                        // the Runnable rather than into execute's error callback.
                                        throw sneakyThrow(t);
                                    }
                                }
                            }, 500L);
                        }

                        break;
                    }

                    // 신분증 암호화
                    case $ActionCode.ENCRYPT_IDCARD:
                        // Runs synchronously and reports to the page itself, both on success and
                        // on failure.
                        encryptIdCard(action, bundleParam, callbackId);
                        break;

                    // Unknown hashes end here; the exception is caught below and rethrown
                    // unchanged so the caller can tell an unsupported action from a failed one.
                    default:
                        throw new NoServiceFoundException(action);
                }

            } catch (Exception e) {
                // Without this rethrow the generic catch would swallow the unknown-action signal
                // and send an ordinary error callback instead.
                if (e instanceof NoServiceFoundException) throw (NoServiceFoundException) e;

                // The log message comes from a no-arg method on the exception looked up by a
                // StringDecoder name; if that method is missing, getMethod throws and the outer
                // catch rethrows that instead of sending a callback.
                LogHelper.logError(TAG, (String) e.getClass().getMethod(StringDecoder.decodeBytesKeyK(-879904808,
                        1660327601, 1142665133, new byte[]{}, 185794945),
                        new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyL(1999919519, 755062777,
                                -256790706, 1532875172, new byte[]{})) > 1 ? 1 : 0]).invoke(e), e);
                // Builds the page callback as two reflective calls on a StringBuilder, each with
                // one String argument: first a StringDecoder prefix, then the error string from
                // WebinterfaceResult. Each call's return value is treated as the builder for the
                // next step.
                StringBuilder builder = new StringBuilder();
                StringBuilder withPrefix = (StringBuilder) builder.getClass().getMethod(
                        StringDecoder.decodeBytesKeyF(1860259340, -1303911942, new byte[]{}, 933692071),
                        String.class).invoke(builder, StringDecoder.decodeBytesKeyC(-1421812234, 620004207,
                        new byte[]{}));
                // The error text is the result of another reflective no-arg call on the exception,
                // and toErrorCallbackString ties it to callbackId so the page can match the reply
                // to its request.
                String resultString = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR,
                        (String) e.getClass().getMethod(StringDecoder.decodeBytesKeyL(1102179201, -1377299532,
                                -595982930, -359535158, new byte[]{})).invoke(e)).toErrorCallbackString(callbackId);
                StringBuilder withResult = (StringBuilder) withPrefix.getClass().getMethod(
                        StringDecoder.decodeBytesKeyF(1860259340, -1303911942, new byte[]{}, 933692071),
                        String.class).invoke(withPrefix, resultString);
                // The finished string is obtained by a reflective no-arg call on the builder and
                // passed to loadUrl, which is how every reply in this class reaches the page.
                mWebView.loadUrl((String) withResult.getClass().getMethod(StringDecoder.decodeBytesKeyL(1102179201,
                        -1377299532, -595982930, -359535158, new byte[]{})).invoke(withResult));
            }
        } catch (Throwable t) {
            // Checked exceptions from the reflective calls in the error path are rethrown as they
            // are, without being wrapped.
            throw sneakyThrow(t);
        }
    }

    /**
     * 엘리먼트 캡쳐 작업 수행해주는 비동기 클래스
     */
    public class $ElementCapture extends AsyncTask<Void, Void, Boolean> {

        /**
         * posX, posY, width and height start in page coordinates and are rescaled to WebView
         * pixels by the constructor; the zero defaults remain only if parsing fails partway.
         */
        int posX = 0;
        int posY = 0;
        int width = 0;
        int height = 0;
        /**
         * The page's total width; only used to compute the scale ratio and not read after the
         * constructor.
         */
        int documentWidth = 0;
        /**
         * Bottom edge of the requested area in WebView pixels, computed from the unscaled top and
         * height times the ratio.
         */
        int docHeight = 0;
        /**
         * Starts with a StringDecoder value and is replaced by the request's value once parsing
         * succeeds; Bundle.getString returns null for an absent key, so it can end up null.
         */
        String fileName = StringDecoder.decodeBytesKeyC(1764749415, 562033656,
                new byte[0]);
        String callbackId;

        /**
         * Cleared by the constructor when any parameter fails to parse; doInBackground then skips
         * saving and reports the failure.
         */
        boolean taskSuccess = true;

        /**
         * Parses every value before scaling; a missing key makes Integer.parseInt(null) throw
         * NumberFormatException, which the catch turns into taskSuccess = false instead of an
         * exception from execute.
         */
        $ElementCapture(Bundle bundleParam, String callbackId) {
            this.callbackId = callbackId;
            try {
                posX = Integer.parseInt(bundleParam.getString(StringDecoder.decodeBytesKeyV(
                        1747666655,
                        new byte[]{}, 286439936, -609526762, -1052429645)));
                posY = Integer.parseInt(bundleParam.getString(StringDecoder.decodeBytesKeyW(
                        -769971956,
                        -1325009865, new byte[]{}, 651571130, -323140022)));
                width = Integer.parseInt(bundleParam.getString(StringDecoder.decodeBytesKeyB(
                        1187761511,
                        new byte[]{}, -207179456)));
                height = Integer.parseInt(bundleParam.getString(StringDecoder.decodeBytesKeyB(
                        -1143406757,
                        new byte[]{}, -509933077)));
                //캡쳐해야하는 화면의 총넓이
                documentWidth = Integer.parseInt(bundleParam.getString(StringDecoder.decodeBytesKeyE(
                        -1049329493, new byte[]{}, -153984610, 15265209)));

                // 웹뷰 넓이에 맞춰 좌표와 크기를 환산
                float ratio = (float) mWebView.getWidth() / documentWidth;
                // Example: WebView width 1080 and documentWidth 360 give ratio 3.0; posY 100 and
                // height 50 give docHeight (100 + 50) * 3 = 450. It must be computed before posY
                // and height are rescaled below, or the ratio would be applied twice.
                docHeight = (int) ((float) (posY + height) * ratio);

                // With the same ratio 3.0, posX 20 becomes 60 and width 200 becomes 600; the int
                // casts truncate, so fractional pixels are dropped. A documentWidth of 0 does not
                // throw here: float division gives Infinity or NaN, and the casts turn those into
                // Integer.MAX_VALUE or 0.
                posX = (int) ((float) posX * ratio);
                posY = (int) ((float) posY * ratio);
                width = (int) ((float) width * ratio);
                height = (int) ((float) height * ratio);
                // Read last, so fileName is only replaced once all the numeric values have parsed.
                fileName = bundleParam.getString(StringDecoder.decodeBytesKeyL(95451324,
                        -1883051233, -489487830, -1382269411, new byte[]{}));


            } catch (Exception e) {
                // Failure is only recorded in taskSuccess; the page still gets an answer later
                // through onPostExecute.
                e.printStackTrace();
                taskSuccess = false;
            }
        }

        /**
         * Runs off the main thread. Both branches make the same static reflective call, with one
         * boolean argument, on a class loaded by a StringDecoder name. The success branch passes
         * the result of saveViewImage; the other passes taskSuccess, which is false there. The
         * returned Boolean decides which callback onPostExecute sends.
         */
        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                Object result;
                if (taskSuccess) {
                    // Receives the rescaled rectangle, the computed bottom edge docHeight and the
                    // file name, and returns whether saving succeeded.
                    boolean isSuccess = AppUtil.saveViewImage(mHostActivity, mWebView, posX, posY, width, height,
                            fileName, docHeight);
                    Class<?> resultClass = Class.forName(StringDecoder.decodeBytesKeyE(-921720473,
                            new byte[]{}, -1338883859, 1441594201));
                    String methodName = StringDecoder.decodeBytesKeyH(new byte[]{}, 726623403, 1421965887,
                            -1148681, -1948707390);
                    // The parameter-type array and the argument array are sized by one parsed
                    // value and filled at a slot chosen by another; getMethod and invoke only
                    // succeed if both give a one-element array with slot 0 set.
                    Class<?>[] types = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{},
                            -695768488, -1005170670)) > 0 ? 1 : 0];
                    types[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 1981280595, 499659304,
                            -1103755880)) > 1 ? 1 : 0] = boolean.class;
                    Method method = resultClass.getMethod(methodName, types);
                    Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{},
                            -695768488, -1005170670)) > 0 ? 1 : 0];
                    args[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 1981280595, 499659304,
                            -1103755880)) > 1 ? 1 : 0] = isSuccess;
                    // Passing null as the target works only because the looked-up method is
                    // static; an instance method here would throw NullPointerException.
                    result = method.invoke(null, args);
                } else {
                    Class<?> resultClass = Class.forName(StringDecoder.decodeBytesKeyE(-921720473,
                            new byte[]{}, -1338883859, 1441594201));
                    String methodName = StringDecoder.decodeBytesKeyH(new byte[]{}, 726623403, 1421965887,
                            -1148681, -1948707390);
                    Class<?>[] types = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{},
                            -695768488, -1005170670)) > 0 ? 1 : 0];
                    types[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 1981280595, 499659304,
                            -1103755880)) > 1 ? 1 : 0] = boolean.class;
                    Method method = resultClass.getMethod(methodName, types);
                    Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{},
                            -695768488, -1005170670)) > 0 ? 1 : 0];
                    args[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 1981280595, 499659304,
                            -1103755880)) > 1 ? 1 : 0] = taskSuccess;
                    result = method.invoke(null, args);
                }
                // The reflective result is cast directly; a non-Boolean return would throw
                // ClassCastException, which sneakyThrow then lets escape from the task.
                return (Boolean) result;
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        /**
         * Runs on the main thread. It hides the progress bar shown by onPreExecute, picks success
         * or error by a reflective no-arg Boolean call on the result, and loads the matching
         * callback string into the WebView.
         */
        @Override
        protected void onPostExecute(Boolean userCode) {
            try {
                // Hidden before any reflective work, so the bar is gone even if building the
                // callback string throws afterwards.
                mHostActivity.hideProgressBar();

                Object resultString;
                // The branch depends on a no-arg method of the Boolean found by name, not on the
                // value being used directly as a condition.
                if ((Boolean) userCode.getClass().getMethod(StringDecoder.decodeBytesKeyF(872115899, 1120479043,
                        new byte[]{}, 1671417133),
                        new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 1981280595,
                                499659304, -1103755880)) > 1 ? 1 : 0])
                        .invoke(userCode, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{},
                                1981280595, 499659304, -1103755880)) > 1 ? 1 : 0])) {
                    StringBuilder builder = new StringBuilder();
                    String prefix = StringDecoder.decodeBytesKeyV(-924565519, new byte[]{}, -1947390184,
                            1528436302, 1390379346);
                    String appendName = StringDecoder.decodeBytesKeyV(-1403053719, new byte[]{}, 865879993,
                            -1006175304, -1152625311);
                    Class<?>[] prefixTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyA(
                            new byte[]{}, -695768488, -1005170670)) > 0 ? 1 : 0];
                    prefixTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 1981280595,
                            499659304, -1103755880)) > 1 ? 1 : 0] = String.class;
                    Method appendPrefix = builder.getClass().getMethod(appendName, prefixTypes);
                    Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{},
                            -695768488, -1005170670)) > 0 ? 1 : 0];
                    prefixArgs[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 1981280595,
                            499659304, -1103755880)) > 1 ? 1 : 0] = prefix;
                    StringBuilder withPrefix = (StringBuilder) appendPrefix.invoke(builder, prefixArgs);
                    // The success payload is built from the same StringDecoder arguments as
                    // fileName's initial value, not from the fileName field, so a name supplied by
                    // the page does not appear in this result.
                    String callbackString = new WebinterfaceResult(WebinterfaceResult.$Status.OK,
                            StringDecoder.decodeBytesKeyC(1764749415, 562033656, new byte[0]))
                            .toSuccessCallbackString(callbackId);
                    String appendResultName = StringDecoder.decodeBytesKeyV(-1403053719, new byte[]{}, 865879993,
                            -1006175304, -1152625311);
                    Class<?>[] resultTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyA(
                            new byte[]{}, -695768488, -1005170670)) > 0 ? 1 : 0];
                    resultTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 1981280595,
                            499659304, -1103755880)) > 1 ? 1 : 0] = String.class;
                    Method appendResult = withPrefix.getClass().getMethod(appendResultName, resultTypes);
                    Object[] resultArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{},
                            -695768488, -1005170670)) > 0 ? 1 : 0];
                    resultArgs[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 1981280595,
                            499659304, -1103755880)) > 1 ? 1 : 0] = callbackString;
                    StringBuilder withResult = (StringBuilder) appendResult.invoke(withPrefix, resultArgs);
                    // Produces the final String through a reflective no-arg call on the builder;
                    // the cast at loadUrl below relies on that method returning a String.
                    resultString = withResult.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{},
                            1100041484, 1520166533, 387575617)).invoke(withResult);
                } else {
                    StringBuilder builder = new StringBuilder();
                    String prefix = StringDecoder.decodeBytesKeyV(-924565519, new byte[]{}, -1947390184,
                            1528436302, 1390379346);
                    StringBuilder withPrefix = (StringBuilder) builder.getClass().getMethod(
                            StringDecoder.decodeBytesKeyV(-1403053719, new byte[]{}, 865879993, -1006175304,
                                    -1152625311), String.class).invoke(builder, prefix);
                    // The error reply uses the same payload value as the success reply and differs
                    // only in status and in using toErrorCallbackString.
                    String callbackString = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR,
                            StringDecoder.decodeBytesKeyC(1764749415, 562033656, new byte[0]))
                            .toErrorCallbackString(callbackId);
                    StringBuilder withResult = (StringBuilder) withPrefix.getClass().getMethod(
                            StringDecoder.decodeBytesKeyV(-1403053719, new byte[]{}, 865879993, -1006175304,
                                    -1152625311), String.class).invoke(withPrefix, callbackString);
                    resultString = withResult.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{},
                            1100041484, 1520166533, 387575617)).invoke(withResult);
                }

                // A single loadUrl serves both branches, so the page gets exactly one reply per
                // task that reaches this point.
                mWebView.loadUrl((String) resultString);
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        /**
         * Runs on the calling thread before doInBackground; the non-cancelable progress bar stays
         * until onPostExecute hides it.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mHostActivity.showProgressBarNotCancelable();
        }
    }

    /**
     * 기타 APP 실행(설치되어 있지 않으면 다운로드) 여부를 묻는 다이얼로그를 띄움
     * @throws Exception
     */
    private void runCallEtcAppActivity(final String action, JSONObject jsonObj, final String callbackId) throws Exception{
        // Reads the parameter string from jsonObj through a reflective method with one String
        // argument, keyed the same way execute reads it, then decodes it into its own Bundle
        // instead of using execute's.
        String paramKey = StringDecoder.decodeBytesKeyD(new byte[]{}, 506456157, -1692013941, 1722555061);
        Class<?>[] getTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -1754372812,
                -802628560, 1027109134)) > 0 ? 1 : 0];
        getTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(1999919519, 755062777, -256790706, 1532875172,
                new byte[]{})) > 1 ? 1 : 0] = String.class;
        Method getMethod = jsonObj.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1101787325, -1621057293,
                new byte[]{}, 1251566581), getTypes);
        Object[] getArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -1754372812,
                -802628560, 1027109134)) > 0 ? 1 : 0];
        getArgs[Integer.parseInt(StringDecoder.decodeBytesKeyL(1999919519, 755062777, -256790706, 1532875172,
                new byte[]{})) > 1 ? 1 : 0] = paramKey;
        String etcAppKey = (String) getMethod.invoke(jsonObj, getArgs);

        // bundleParam Bundle 초기화
        Bundle bundleParam = new Bundle();

        // When the lookup yields null, bundleParam stays an empty Bundle, so the package, store
        // and SSO values read below are all null.
        if (etcAppKey != null) {

            // Same StringDecoder arguments as the second argument execute passes to
            // URLDecoder.decode, so both decoding paths use the same second argument.
            String property = StringDecoder.decodeBytesKeyF(473612667, -2043133563, new byte[]{},
                    1407613974);
            Class<?> decoderClass = Class.forName(StringDecoder.decodeBytesKeyF(1153530229,
                    -1559248208,
                    new byte[]{}, -1802691492));
            String decodeName = StringDecoder.decodeBytesKeyH(new byte[]{}, 341461226, 1040121361, -2102015291,
                    1071028193);
            // The types array holds two String entries; the argument array below is sized by a
            // different parsed threshold, and invoke succeeds only if both end up with exactly two
            // entries in the same slots.
            Class<?>[] decodeTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{},
                    -1932626575, -1089971379, 1911605357)) > 1 ? 2 : 1];
            decodeTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(1999919519, 755062777, -256790706,
                    1532875172, new byte[]{})) > 1 ? 1 : 0] = String.class;
            decodeTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -1754372812, -802628560,
                    1027109134)) > 0 ? 1 : 0] = String.class;
            Method decodeMethod = decoderClass.getMethod(decodeName, decodeTypes);
            Object[] decodeArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{},
                    -1932626575, -1089971379, 1911605357)) > 3 ? 3 : 2];
            decodeArgs[Integer.parseInt(StringDecoder.decodeBytesKeyL(1999919519, 755062777, -256790706,
                    1532875172, new byte[]{})) > 1 ? 1 : 0] = etcAppKey;
            decodeArgs[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -1754372812, -802628560,
                    1027109134)) > 0 ? 1 : 0] = property;
            // The static method is called with the parameter string and the value above, and
            // CachingUtil.decodeUrl turns its result into the Bundle read from here on.
            bundleParam = CachingUtil.decodeUrl((String) decodeMethod.invoke(null, decodeArgs));
        }
        // The three values come from reflective one-String calls on the Bundle with StringDecoder
        // keys; androidPkg is used both for the install check and as the target when opening or
        // launching.
        final String androidPkg = (String) bundleParam.getClass().getMethod(StringDecoder.decodeBytesKeyF(
                -1101787325, -1621057293, new byte[]{}, 1251566581), String.class).invoke(bundleParam,
                StringDecoder.decodeBytesKeyL(-1749833888, 2095607004, -857879248, 1771686817, new byte[]{}));
        String myStroeUrl = (String) bundleParam.getClass().getMethod(StringDecoder.decodeBytesKeyF(
                -1101787325, -1621057293, new byte[]{}, 1251566581), String.class).invoke(bundleParam,
                StringDecoder.decodeBytesKeyC(-941161592, 2131134953, new byte[]{}));
        // Uses the same key arguments as APP_SSO; the value decides below whether an SSO key is
        // fetched before launching.
        final String ssoYn = (String) bundleParam.getClass().getMethod(StringDecoder.decodeBytesKeyF(
                -1101787325, -1621057293, new byte[]{}, 1251566581), String.class).invoke(bundleParam,
                StringDecoder.decodeBytesKeyK(-1274619273, -1180863787, -466028037, new byte[]{}, 720372297));

        // Chooses which message the dialog shows and what the confirm button does; it is read once
        // here and captured by the listener, so an install or uninstall while the dialog is open
        // is not seen.
        final boolean isApp = DeviceInfo.isPackageInstalled(mHostActivity, androidPkg);

        String messageStr;
        if (isApp) {
            // Formats a string resource through a static (String, Object[]) method on a class
            // loaded by name, with the store value as the only argument, so the resource's
            // placeholders receive that value.
            messageStr = (String) Class.forName(
                    StringDecoder.decodeBytesKeyL(-2102689538, 1913274515, 427137386, 1562447114,
                            new byte[]{})).getMethod(
                    StringDecoder.decodeBytesKeyB(-1279151796, new byte[]{}, 1823850824), String.class,
                    Object[].class).invoke(null, mHostActivity.getString(R.string.app_move), new Object[]{myStroeUrl});
        } else {
            messageStr = (String) Class.forName(
                    StringDecoder.decodeBytesKeyL(-2102689538, 1913274515, 427137386, 1562447114,
                            new byte[]{})).getMethod(
                    StringDecoder.decodeBytesKeyB(-1279151796, new byte[]{}, 1823850824), String.class,
                    Object[].class).invoke(null, mHostActivity.getString(R.string.app_down), new Object[]{myStroeUrl});
        }
        // bundleParam is reassigned above, so it is not effectively final and the anonymous
        // listener cannot capture it; this final copy is what the confirm handler passes on.
        final Bundle bundleTemp = bundleParam;
        // Shows the dialog and returns at once; nothing is launched or sent to the page until a
        // button is pressed, and this method sends no callback for either choice.
        mHostActivity.showDialog(messageStr,
                //확인 버튼
                mHostActivity.getString(R.string.confirm),
                //취소 버튼
                mHostActivity.getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // Installed apps are launched; otherwise the else branch opens
                            // androidPkg through AppUtil.openUrl instead.
                            if (isApp) {
                                try {

                                    // Calling equals on the StringDecoder value lets a null ssoYn
                                    // simply fail the test. A match while the SSO session is
                                    // logged in fetches a key first; every other case launches at
                                    // once with no key.
                                    if (StringDecoder.decodeBytesKeyA(new byte[]{}, -299331851,
                                            -766194509).equals(ssoYn)) {
                                        LoginFlow.SsoSession ssoSession = mHostActivity.getCommonApplication().getSsoSession();
                                        if (LoginFlow.isState(LoginFlow.SsoMode.LOGGED_IN, ssoSession)) {
                                            // Returns right after starting the DataFetcher
                                            // request, and the launch happens later in its
                                            // callback, so the dialog is dismissed below before
                                            // that launch.
                                            getSSOKey(action, androidPkg, bundleTemp, callbackId);
                                        } else {
                                            receiverActivityStart(action, androidPkg, bundleTemp, callbackId, null);
                                        }
                                    } else {
                                        receiverActivityStart(action, androidPkg, bundleTemp, callbackId, null);
                                    }
                                } catch (Exception e) {
                                }
                            } else {
                                AppUtil.openUrl(mHostActivity, androidPkg);
                            }
                            // After either choice a reflective no-arg method named by
                            // StringDecoder is invoked on the dialog; its array sizes come from a
                            // separate parsed threshold.
                            dialog.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{},
                                    744022553,
                                    1657933978, 1073032257),
                                    new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyK(249205584, 1265547782,
                                            1697114616, new byte[]{}, -351139944)) > 1 ? 1 : 0])
                                    .invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(
                                            249205584, 1265547782, 1697114616, new byte[]{}, -351139944)) > 1 ? 1 : 0]);
                        } catch (Throwable t) {
                            throw sneakyThrow(t);
                        }
                    }
                },
                //"취소"버튼 클릭시 설정
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // The cancel button only makes a reflective no-arg call on the dialog,
                            // with a different StringDecoder name from the confirm path, and sends
                            // nothing to the page.
                            dialog.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{},
                                    -2010885872,
                                    1126030026, -418312570),
                                    new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{},
                                            1114067455, 1715263587)) > 1 ? 1 : 0])
                                    .invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(
                                            new byte[]{}, 1114067455, 1715263587)) > 1 ? 1 : 0]);
                        } catch (Throwable t) {
                            throw sneakyThrow(t);
                        }
                    }
                });
    }


    /**
     * 스캔 앱을 ReceiverActivity 를 통해 동작시킴
     * @throws Exception
     */
    private void runScanActivity(final String action,  JSONObject jsonObj, String callbackId) throws Exception {

        // Builds a debug line from a StringDecoder label and the availability flag using
        // reflective calls on a StringBuilder; the flag call takes a boolean argument.
        StringBuilder builder = new StringBuilder();
        String label = StringDecoder.decodeBytesKeyK(118672555, -1745556936, 831864151, new byte[]{},
                -1629528540);
        Class<?>[] labelTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{},
                -1754372812, -802628560, 1027109134)) > 0 ? 1 : 0];
        labelTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(1999919519, 755062777, -256790706, 1532875172,
                new byte[]{})) > 1 ? 1 : 0] = String.class;
        Method appendLabel = builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(1860259340, -1303911942,
                new byte[]{}, 933692071), labelTypes);
        Object[] labelArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -1754372812,
                -802628560, 1027109134)) > 0 ? 1 : 0];
        labelArgs[Integer.parseInt(StringDecoder.decodeBytesKeyL(1999919519, 755062777, -256790706, 1532875172,
                new byte[]{})) > 1 ? 1 : 0] = label;
        StringBuilder withLabel = (StringBuilder) appendLabel.invoke(builder, labelArgs);
        // The result is only logged; the check is run again below for the actual decision, so the
        // installed-package list is scanned twice per request.
        boolean availableScanApp = isAvailableScanApp();
        Class<?>[] flagTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{},
                -1754372812, -802628560, 1027109134)) > 0 ? 1 : 0];
        flagTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(1999919519, 755062777, -256790706, 1532875172,
                new byte[]{})) > 1 ? 1 : 0] = boolean.class;
        Method appendFlag = withLabel.getClass().getMethod(StringDecoder.decodeBytesKeyF(1860259340, -1303911942,
                new byte[]{}, 933692071), flagTypes);
        Object[] flagArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -1754372812,
                -802628560, 1027109134)) > 0 ? 1 : 0];
        flagArgs[Integer.parseInt(StringDecoder.decodeBytesKeyL(1999919519, 755062777, -256790706, 1532875172,
                new byte[]{})) > 1 ? 1 : 0] = availableScanApp;
        StringBuilder logLine = (StringBuilder) appendFlag.invoke(withLabel, flagArgs);
        LogHelper.logDebug((String) logLine.getClass().getMethod(StringDecoder.decodeBytesKeyL(1102179201,
                -1377299532, -595982930, -359535158, new byte[]{}),
                new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyL(1999919519, 755062777, -256790706,
                        1532875172, new byte[]{})) > 1 ? 1 : 0])
                .invoke(logLine, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(1999919519, 755062777,
                        -256790706, 1532875172, new byte[]{})) > 1 ? 1 : 0]));
        // 사용 가능한 스캔 앱이 없으면 해당 패키지로 이동 후 종료한다.
        if(!isAvailableScanApp()) {

            // Without a suitable scan app, a StringDecoder value is opened through
            // AppUtil.openUrl. It has the same arguments as the package compared in
            // isAvailableScanApp and stored under the package key below. The return then leaves
            // the page without any callback for this request.
            AppUtil.openUrl(mHostActivity, StringDecoder.decodeBytesKeyK(-112285550, 2142543176, 610565183,
                    new byte[]{},
                    1834028415));
            return;
        }

        // Reads the parameter string from jsonObj through a reflective one-String method; the
        // result may be null, and that case is handled below.
        String url = (String)jsonObj.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1101787325,
                -1621057293,
                new byte[]{}, 1251566581), String.class).invoke(jsonObj,
                StringDecoder.decodeBytesKeyD(new byte[]{}, 506456157, -1692013941, 1722555061));

        // An explicit Intent to ReceiverActivity; the action is set by a reflective one-String
        // call with the same StringDecoder value receiverActivityStart uses.
        Intent intent =  new Intent(mHostActivity, ReceiverActivity.class);
        intent.getClass().getMethod(StringDecoder.decodeBytesKeyF(-125065654,
                4737555,
                new byte[]{}, -1254231726), String.class).invoke(intent, StringDecoder.decodeBytesKeyC(
                -797881185, -474125350, new byte[]{}));

        // bundleParam carries the launch description; bundleUrl holds the decoded request
        // parameters and stays empty when the parameter string was null.
        Bundle bundleParam = new Bundle();
        Bundle bundleUrl = new Bundle();

        // 전달받은 URL 디코딩
        if (url != null) {

            String property = StringDecoder.decodeBytesKeyF(473612667, -2043133563, new byte[]{},
                    1407613974);
            // Same static decode call and second argument as runCallEtcAppActivity, followed by
            // the same conversion with CachingUtil.decodeUrl.
            String decodedUrl = (String) Class.forName(StringDecoder.decodeBytesKeyF(1153530229,
                    -1559248208,
                    new byte[]{}, -1802691492)).getMethod(StringDecoder.decodeBytesKeyH(
                    new byte[]{}, 341461226, 1040121361, -2102015291, 1071028193), String.class,
                    String.class).invoke(null, url, property);
            bundleUrl = CachingUtil.decodeUrl(decodedUrl);
        }

        // 받은 데이터 파라미터 Bundle 셋팅
        bundleParam.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -521224645,
                -388954248,
                -2014118862, -615434720), String.class, String.class).invoke(bundleParam,
                StringDecoder.decodeBytesKeyD(new byte[]{}, 1563248080, 549324682, -1235429709), StringDecoder.decodeBytesKeyK(
                        -112285550, 2142543176, 610565183,
                        new byte[]{},
                        1834028415));
        // Adds the activity entry under APP_ACTIVITY's key; its value is a fixed StringDecoder
        // string rather than anything taken from the request.
        bundleParam.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -521224645,
                -388954248,
                -2014118862, -615434720), String.class, String.class).invoke(bundleParam,
                StringDecoder.decodeBytesKeyH(new byte[]{}, 922340371, 32726111, 539363711,
                        -1965440316),
                StringDecoder.decodeBytesKeyV(-1579613529, new byte[]{}, -149936514, -295126831,
                        -1955895803));
        // Adds the action entry under APP_ACTION's key, again with a fixed StringDecoder value.
        bundleParam.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -521224645,
                -388954248,
                -2014118862, -615434720), String.class, String.class).invoke(bundleParam,
                StringDecoder.decodeBytesKeyA(new byte[]{}, 1257896235, 1197595539),
                StringDecoder.decodeBytesKeyE(-1006505191, new byte[]{}, -22662434, 1229164833));
        // Nests the decoded request parameters under APP_PARAMS's key through a reflective
        // (String, Bundle) call, the same nesting used by receiverActivityStart.
        bundleParam.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1521211981,
                -960075070,
                1614295746), String.class, Bundle.class).invoke(bundleParam,
                StringDecoder.decodeBytesKeyD(new byte[]{}, 506456157, -1692013941, 1722555061), bundleUrl);
        // Stores callbackId under the same StringDecoder key that receiverActivityStart,
        // callVideoCall and callScanIdCard use, so any launched activity receives the callback id
        // the same way.
        bundleParam.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -521224645,
                -388954248,
                -2014118862, -615434720), String.class, String.class).invoke(bundleParam,
                StringDecoder.decodeBytesKeyK(-1774641997, -37961068, -1321120678, new byte[]{},
                -1576525732),
                callbackId);
        // Adds the URL currently shown by mHybridFragment, read at launch time.
        bundleParam.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -521224645,
                -388954248,
                -2014118862, -615434720), String.class, String.class).invoke(bundleParam,
                StringDecoder.decodeBytesKeyB(-45313109, new byte[]{}, -40706272),
                //현재 화면(Fragment)에 뿌려지고 있는 URL;
                mHybridFragment.getCurrentUrl());
        // Intent 셋팅
        intent.getClass().getMethod(StringDecoder.decodeBytesKeyB(-1987187595,
                new byte[]{},
                1010460727), Bundle.class).invoke(intent, bundleParam);
        // Shares RQ_CODE_SCAN_ACTIVITY with receiverActivityStart.
        mHostActivity.startActivityForResult(intent, RQ_CODE_SCAN_ACTIVITY);
    }


    /**
     * Looks up the installed packages through a reflective PackageManager call with one int flag,
     * then walks them with reflective iterator calls. It returns true for the first package that
     * matches a fixed StringDecoder name and whose weighted version number reaches 1010. It
     * returns false if no package qualifies, including when the list is empty.
     */
    private boolean isAvailableScanApp(){
        try {
            final PackageManager pm = mHostActivity.getPackageManager();
            // The flag passed to the package query is 1 or 0, depending on the same parsed value
            // used for slot indexes elsewhere.
            int flags = Integer.parseInt(StringDecoder.decodeBytesKeyL(1999919519, 755062777, -256790706,
                    1532875172, new byte[]{})) > 1 ? 1 : 0;
            Class<?>[] listTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{},
                    -1754372812, -802628560, 1027109134)) > 0 ? 1 : 0];
            listTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(1999919519, 755062777, -256790706,
                    1532875172, new byte[]{})) > 1 ? 1 : 0] = int.class;
            Method listMethod = pm.getClass().getMethod(StringDecoder.decodeBytesKeyC(-1227102123, 1187040178,
                    new byte[]{}), listTypes);
            Object[] listArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{},
                    -1754372812, -802628560, 1027109134)) > 0 ? 1 : 0];
            listArgs[Integer.parseInt(StringDecoder.decodeBytesKeyL(1999919519, 755062777, -256790706,
                    1532875172, new byte[]{})) > 1 ? 1 : 0] = flags;
            final List<PackageInfo> packageInfos = (List<PackageInfo>) listMethod.invoke(pm, listArgs);

            // The iterator comes from a reflective no-arg call on the list, and the loop runs
            // while a reflective no-arg Boolean call on the iterator is true. Each element is
            // fetched inside the body by another reflective call.
            for(final Iterator<PackageInfo> iterator = (Iterator<PackageInfo>) packageInfos.getClass().getMethod(StringDecoder.decodeBytesKeyG(
                    -2016262480,
                    282843973, 1258443698, new byte[]{}),
                    new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyL(1999919519, 755062777, -256790706,
                            1532875172, new byte[]{})) > 1 ? 1 : 0])
                    .invoke(packageInfos, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(1999919519,
                            755062777, -256790706, 1532875172, new byte[]{})) > 1 ? 1 : 0]);
                (Boolean)iterator.getClass().getMethod(StringDecoder.decodeBytesKeyW(
                    -1081098659,
                    -1268566560, new byte[]{}, -1477171267, -830482666),
                    new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyL(1999919519, 755062777, -256790706,
                            1532875172, new byte[]{})) > 1 ? 1 : 0])
                    .invoke(iterator, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(1999919519,
                            755062777, -256790706, 1532875172, new byte[]{})) > 1 ? 1 : 0]); ) {

                PackageInfo info = (PackageInfo) iterator.getClass().getMethod(StringDecoder.decodeBytesKeyV(
                        -1344814136,
                        new byte[]{}, 774864530, 1913324276, 1809734965),
                        new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyL(1999919519, 755062777,
                                -256790706, 1532875172, new byte[]{})) > 1 ? 1 : 0]).invoke(iterator);
                // The package name goes through a reflective no-arg String call before the
                // comparison below.
                String packageName = (String)info.packageName.getClass().getMethod(StringDecoder.decodeBytesKeyF(
                        -715269001,
                        -467621896, new byte[]{}, 873687667)).invoke(info.packageName);

                // Compares against the same StringDecoder arguments as the package opened in
                // runScanActivity. Any package that matches is checked further; the loop continues
                // past one that is too old.
                if((Boolean)packageName.getClass().getMethod(StringDecoder.decodeBytesKeyA(
                        new byte[]{},
                        442161809,
                        -332591599), String.class).invoke(packageName, StringDecoder.decodeBytesKeyK(
                        -112285550,
                        2142543176, 610565183, new byte[]{}, 1834028415))) {

                    String appVersion = info.versionName;

                    //버전 간략화
                    int[] versionCodes = AppUtil.parseVersionParts(appVersion);

                    // Weights the first three version parts by 1000, 100 and 10, and ignores the
                    // rest. "1.0.1" gives 1000 + 0 + 10 = 1010 and qualifies; "1.0.0" gives 1000
                    // and does not; "0.9.9" gives 900 + 90 = 990. A part of 10 or more spills into
                    // the next weight, so "1.0.10" gives 1100.
                    int compareVer = 0;
                    for (int i = 0; versionCodes.length > i; i++) {
                        if (i == 0) {
                            compareVer += versionCodes[i] * 1000;
                        } else if (i == 1) {
                            compareVer += versionCodes[i] * 100;
                        } else if (i == 2) {
                            compareVer += versionCodes[i] * 10;
                        }
                    }

                    // Logs the raw version string followed by the computed number, joined by a
                    // StringDecoder separator, before the threshold test.
                    StringBuilder builder = new StringBuilder();
                    StringBuilder withLabel = (StringBuilder) builder.getClass().getMethod(
                            StringDecoder.decodeBytesKeyF(1860259340, -1303911942, new byte[]{}, 933692071),
                            String.class).invoke(builder, StringDecoder.decodeBytesKeyE(-1262609373,
                            new byte[]{}, 383422325, -1268472345));
                    StringBuilder withVersion = (StringBuilder) withLabel.getClass().getMethod(
                            StringDecoder.decodeBytesKeyF(1860259340, -1303911942, new byte[]{}, 933692071),
                            String.class).invoke(withLabel, appVersion);
                    StringBuilder withSeparator = (StringBuilder) withVersion.getClass().getMethod(
                            StringDecoder.decodeBytesKeyF(1860259340, -1303911942, new byte[]{}, 933692071),
                            String.class).invoke(withVersion, StringDecoder.decodeBytesKeyH(new byte[]{},
                            -2143882982, -1716163330, -1563560930, -130708264));
                    StringBuilder withCompareVer = (StringBuilder) withSeparator.getClass().getMethod(
                            StringDecoder.decodeBytesKeyF(1860259340, -1303911942, new byte[]{}, 933692071),
                            int.class).invoke(withSeparator, compareVer);
                    LogHelper.logDebug((String) withCompareVer.getClass().getMethod(StringDecoder.decodeBytesKeyL(
                            1102179201, -1377299532, -595982930, -359535158, new byte[]{}))
                            .invoke(withCompareVer));

                    // Checking against the weighted sum means "1.0.1" (1010) or anything scoring
                    // higher, such as "1.1" (1100), passes.
                    if (compareVer >= 1010) {
                        return true;
                    }

                }
            }

            // Reached when no package both matched and met the threshold.
            return false;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }


    /**
     * 다른 app 가동
     * @param action 현재 가동한 ACTION
     * @param url APP실행할 Package 패키지 명
     * @param bundleParam
     * @param callbackId
     * @param ssokey
     */
    private void receiverActivityStart( String action, String url, Bundle bundleParam,
                                       String callbackId, JSONObject ssokey) throws Exception {
        // Builds the outer launch Bundle with the package, an activity value and an action value,
        // then nests the caller's Bundle under APP_PARAMS's key along with callbackId and the
        // current URL. The caller's Bundle is changed in place: three keys are removed and, when
        // ssokey is given, the SSO entry is replaced.
        Bundle bundle = new Bundle();
        Intent intent =  new Intent(mHostActivity, ReceiverActivity.class);
        // Same StringDecoder action as runScanActivity, so both paths start ReceiverActivity with
        // the same Intent action.
        String intentAction = StringDecoder.decodeBytesKeyC(-797881185, -474125350, new byte[]{});
        Class<?>[] actionTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{},
                -1754372812, -802628560, 1027109134)) > 0 ? 1 : 0];
        actionTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(1999919519, 755062777, -256790706, 1532875172,
                new byte[]{})) > 1 ? 1 : 0] = String.class;
        Method actionMethod = intent.getClass().getMethod(StringDecoder.decodeBytesKeyF(-125065654,
                4737555,
                new byte[]{}, -1254231726), actionTypes);
        Object[] actionArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{},
                -1754372812, -802628560, 1027109134)) > 0 ? 1 : 0];
        actionArgs[Integer.parseInt(StringDecoder.decodeBytesKeyL(1999919519, 755062777, -256790706, 1532875172,
                new byte[]{})) > 1 ? 1 : 0] = intentAction;
        actionMethod.invoke(intent, actionArgs);

        // 실행할 APP 정보 저장
        Class<?>[] putTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{},
                -1932626575, -1089971379, 1911605357)) > 3 ? 3 : 2];
        putTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(1999919519, 755062777, -256790706, 1532875172,
                new byte[]{})) > 1 ? 1 : 0] = String.class;
        putTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -1754372812, -802628560,
                1027109134)) > 0 ? 1 : 0] = String.class;
        Method putMethod = bundle.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -521224645,
                -388954248,
                -2014118862, -615434720), putTypes);
        Object[] putArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{},
                -1932626575, -1089971379, 1911605357)) > 1 ? 2 : 1];
        putArgs[Integer.parseInt(StringDecoder.decodeBytesKeyL(1999919519, 755062777, -256790706, 1532875172,
                new byte[]{})) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyD(new byte[]{}, 1563248080, 549324682,
                -1235429709);
        putArgs[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -1754372812, -802628560,
                1027109134)) > 0 ? 1 : 0] = url;
        putMethod.invoke(bundle, putArgs);
        // Copies a value from the caller's Bundle under one StringDecoder key into the outer
        // Bundle under APP_ACTIVITY's key; a missing value is stored as null.
        bundle.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -521224645,
                -388954248,
                -2014118862, -615434720), String.class, String.class).invoke(bundle,
                StringDecoder.decodeBytesKeyH(new byte[]{}, 922340371, 32726111, 539363711,
                        -1965440316),
                (String) bundleParam.getClass().getMethod(StringDecoder
                        .decodeBytesKeyF(-1101787325,
                                -1621057293, new byte[]{}, 1251566581), String.class).invoke(bundleParam,
                        StringDecoder.decodeBytesKeyB(1787800563, new byte[]{}, -1297964132)));
        // Copies another value from the caller's Bundle into the outer Bundle under APP_ACTION's
        // key.
        bundle.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -521224645,
                -388954248,
                -2014118862, -615434720), String.class, String.class).invoke(bundle,
                StringDecoder.decodeBytesKeyA(new byte[]{}, 1257896235, 1197595539),
                (String) bundleParam.getClass().getMethod(StringDecoder
                        .decodeBytesKeyF(-1101787325,
                                -1621057293, new byte[]{}, 1251566581), String.class).invoke(bundleParam,
                        StringDecoder.decodeBytesKeyD(new byte[]{}, 568754176, 841142490,
                                -1942255216)));

        // bundleParam 에서 APP 정보 항목 제거
        bundleParam.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -433115338,
                -444869859,
                1510161851, 4133958), String.class).invoke(bundleParam,
                StringDecoder.decodeBytesKeyD(new byte[]{}, 1563248080, 549324682, -1235429709));
        bundleParam.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -433115338,
                -444869859,
                1510161851, 4133958), String.class).invoke(bundleParam,
                StringDecoder.decodeBytesKeyH(new byte[]{}, 922340371, 32726111, 539363711,
                        -1965440316));
        bundleParam.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -433115338,
                -444869859,
                1510161851, 4133958), String.class).invoke(bundleParam,
                StringDecoder.decodeBytesKeyA(new byte[]{}, 1257896235, 1197595539));

        // SSOKEY 정보 삽입
        if (ssokey != null) {

            bundleParam.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -433115338,
                    -444869859,
                    1510161851, 4133958), String.class).invoke(bundleParam,
                    StringDecoder.decodeBytesKeyK(-1274619273, -1180863787, -466028037, new byte[]{},
                    720372297));
            bundleParam.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -521224645,
                    -388954248,
                    -2014118862, -615434720), String.class, String.class).invoke(bundleParam,
                    StringDecoder.decodeBytesKeyK(-1274619273, -1180863787, -466028037, new byte[]{},
                    720372297),
                    (String) ssokey.getClass().getMethod(StringDecoder.decodeBytesKeyL(1102179201,
                            -1377299532,
                            -595982930, -359535158, new byte[]{})).invoke(ssokey));

        }

        //APP_PARAMS key로 bundleParam 저장
        bundle.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1521211981,
                -960075070,
                1614295746), String.class, Bundle.class).invoke(bundle,
                StringDecoder.decodeBytesKeyD(new byte[]{}, 506456157, -1692013941, 1722555061), bundleParam);
        // Same callback-id key as the other launch methods.
        bundle.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -521224645,
                -388954248,
                -2014118862, -615434720), String.class, String.class).invoke(bundle,
                StringDecoder.decodeBytesKeyK(-1774641997, -37961068, -1321120678, new byte[]{},
                -1576525732),
                callbackId);
        bundle.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -521224645,
                -388954248,
                -2014118862, -615434720), String.class, String.class).invoke(bundle,
                StringDecoder.decodeBytesKeyB(-45313109, new byte[]{}, -40706272),
                //현재 화면(Fragment)에 뿌려지고 있는 URL;
                mHybridFragment.getCurrentUrl());
        // Intent 셋팅
        intent.getClass().getMethod(StringDecoder.decodeBytesKeyB(-1987187595,
                new byte[]{},
                1010460727), Bundle.class).invoke(intent, bundle);
        // Shares RQ_CODE_SCAN_ACTIVITY with runScanActivity.
        mHostActivity.startActivityForResult(intent, RQ_CODE_SCAN_ACTIVITY);
    }

    /**
     * SSOKEY를 가져온 후 그 SSOKEY를 가지고 다른 APP를 가동하기 위한 호출함수
     * @param action
     * @param url 패키지명
     * @param bundleParam
     * @param callbackId
     */
    public void getSSOKey( final String action, final String url, final Bundle bundleParam,
                           final String callbackId){

        // Starts an asynchronous request and returns at once. The callback either launches the app
        // with the fetched id and key or, when the item is not enabled, sends an error callback to
        // the page built from paramItem.format().
        DataFetcher.getInstance(mHostActivity).execute(new DataFetcher.RequestCallback() {

            @Override
            public void onResult(ParamItem paramItem) {
                try {
                    // Only an enabled item leads to a launch; the else branch below reports the
                    // failure to the page instead.
                    if (paramItem.isEnabled()) {
                        StringDecoder.decodeBytesKeyA(new byte[0], -166820314, -1181093488);
                        StringDecoder.decodeBytesKeyA(new byte[0], -166820314, -1181093488);

                        JSONObject ssokeyJo = null;
                        try {
                            JSONObject json = paramItem.getJson();
                            // The path array holds two StringDecoder segments for
                            // JsonHelper.getNestedObject; its length and slots come from separate
                            // parsed thresholds. The id and the key are both read from the same
                            // nested object.
                            String[] path = new String[Integer.parseInt(StringDecoder.decodeBytesKeyC(873014390,
                                    890106558, new byte[]{})) > 3 ? 3 : 2];
                            path[Integer.parseInt(StringDecoder.decodeBytesKeyF(984388650, 1322146674, new byte[]{},
                                    -291114651)) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyF(-580484227, -1629308327,
                                    new byte[]{}, 1486578899);
                            path[Integer.parseInt(StringDecoder.decodeBytesKeyG(1084404487, -1319059432, 840085087,
                                    new byte[]{})) > 0 ? 1 : 0] = StringDecoder.decodeBytesKeyK(190574700, -1839422484,
                                    -892334142, new byte[]{}, 1743414145);
                            String id = JsonHelper
                                    .getNestedObject(json, path)
                                    .getString(StringDecoder.decodeBytesKeyD(new byte[]{}, -1108638480, 1282794784, -1910079325));

                            JSONObject keyJson = paramItem.getJson();
                            String[] keyPath = new String[Integer.parseInt(StringDecoder.decodeBytesKeyC(873014390,
                                    890106558, new byte[]{})) > 1 ? 2 : 1];
                            keyPath[Integer.parseInt(StringDecoder.decodeBytesKeyF(984388650, 1322146674, new byte[]{},
                                    -291114651)) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyF(-580484227, -1629308327,
                                    new byte[]{}, 1486578899);
                            keyPath[Integer.parseInt(StringDecoder.decodeBytesKeyG(1084404487, -1319059432, 840085087,
                                    new byte[]{})) > 0 ? 1 : 0] = StringDecoder.decodeBytesKeyK(190574700, -1839422484,
                                    -892334142, new byte[]{}, 1743414145);
                            String key = JsonHelper
                                    .getNestedObject(keyJson, keyPath)
                                    .getString(StringDecoder.decodeBytesKeyC(-977961225, -2082604215, new byte[]{}));
                            // ssokeyJo is created only after both reads succeed. A JSONException
                            // from either read leaves it null, and the app is then launched
                            // without an SSO entry.
                            ssokeyJo = new JSONObject();
                            ssokeyJo.put(StringDecoder.decodeBytesKeyB(-902359417, new byte[]{}, -1512851300), id);
                            ssokeyJo.put(StringDecoder.decodeBytesKeyB(-700966655, new byte[]{}, 1624935484), key);
                        } catch (JSONException e) {
                        }

                        try {
                            // Launch failures are swallowed here, so the page gets no reply when
                            // the launch throws.
                            receiverActivityStart(action, url, bundleParam, callbackId, ssokeyJo);
                        } catch (Exception e) {
                        }

                    } else {
                        StringBuilder builder = new StringBuilder();
                        String prefix = StringDecoder.decodeBytesKeyH(new byte[]{}, 1753709547, 440558468,
                                -1484666666, 183681104);
                        String appendName = StringDecoder.decodeBytesKeyG(229565087, 618983244, 1920762296,
                                new byte[]{});
                        Class<?>[] prefixTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyG(
                                1084404487, -1319059432, 840085087, new byte[]{})) > 0 ? 1 : 0];
                        prefixTypes[Integer.parseInt(StringDecoder.decodeBytesKeyF(984388650, 1322146674,
                                new byte[]{}, -291114651)) > 1 ? 1 : 0] = String.class;
                        Method appendPrefix = builder.getClass().getMethod(appendName, prefixTypes);
                        Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(1084404487,
                                -1319059432, 840085087, new byte[]{})) > 0 ? 1 : 0];
                        prefixArgs[Integer.parseInt(StringDecoder.decodeBytesKeyF(984388650, 1322146674,
                                new byte[]{}, -291114651)) > 1 ? 1 : 0] = prefix;
                        StringBuilder withPrefix = (StringBuilder) appendPrefix.invoke(builder, prefixArgs);
                        // The error callback carries paramItem.format() as its message and is tied
                        // to callbackId, then goes through the same reflective StringBuilder steps
                        // as the other error paths.
                        String errorString = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR,
                                paramItem.format()).toErrorCallbackString(callbackId);
                        StringBuilder withError = (StringBuilder) withPrefix.getClass().getMethod(
                                StringDecoder.decodeBytesKeyG(229565087, 618983244, 1920762296, new byte[]{}),
                                String.class).invoke(withPrefix, errorString);
                        mWebView.loadUrl((String) withError.getClass().getMethod(StringDecoder.decodeBytesKeyL(
                                52348815, -575952438, -1085598121, 243470165, new byte[]{})).invoke(withError));
                    }
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }
        });
    }
    /**
     * 화상통화 호출
     * @param action
     * @param param
     * @param callbackId
     */
    private void callVideoCall(final String action, Bundle param, String callbackId) {
        // Starts NonFaceAppLiveChatActivity with flags, the request's action, and a Bundle holding
        // the parsed parameters, callbackId and the current URL. It replies to the page only
        // through whatever that activity returns under RQ_CODE_SCAN_VIDEOCALL.
        try {
            LogHelper.logInfoWithTag(TAG, StringDecoder.decodeBytesKeyW(1826441076, -995574677,
                    new byte[]{},
                    1366544597, 600042097));

            Intent intent = new Intent(mHostActivity, NonFaceAppLiveChatActivity.class);
            // The flag value is one of two fixed ints chosen by comparing a parsed StringDecoder
            // value with 604241921; it is set through a reflective one-int call on the Intent.
            int flags = Integer.parseInt(StringDecoder.decodeBytesKeyV(1661516830, new byte[]{}, -840922935,
                    1624719502, 1510736686)) <= 604241921 ? 604241920 : 604241921;
            Class<?>[] flagTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{},
                    -1754372812, -802628560, 1027109134)) > 0 ? 1 : 0];
            flagTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(1999919519, 755062777, -256790706,
                    1532875172, new byte[]{})) > 1 ? 1 : 0] = int.class;
            Method flagMethod = intent.getClass().getMethod(StringDecoder.decodeBytesKeyK(-282025212,
                    172473435,
                    2005436484, new byte[]{}, -226015003), flagTypes);
            Object[] flagArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{},
                    -1754372812, -802628560, 1027109134)) > 0 ? 1 : 0];
            flagArgs[Integer.parseInt(StringDecoder.decodeBytesKeyL(1999919519, 755062777, -256790706,
                    1532875172, new byte[]{})) > 1 ? 1 : 0] = flags;
            flagMethod.invoke(intent, flagArgs);
            Class<?>[] actionTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{},
                    -1754372812, -802628560, 1027109134)) > 0 ? 1 : 0];
            actionTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(1999919519, 755062777, -256790706,
                    1532875172, new byte[]{})) > 1 ? 1 : 0] = String.class;
            Method actionMethod = intent.getClass().getMethod(StringDecoder.decodeBytesKeyF(-125065654,
                    4737555,
                    new byte[]{}, -1254231726), actionTypes);
            Object[] actionArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{},
                    -1754372812, -802628560, 1027109134)) > 0 ? 1 : 0];
            actionArgs[Integer.parseInt(StringDecoder.decodeBytesKeyL(1999919519, 755062777, -256790706,
                    1532875172, new byte[]{})) > 1 ? 1 : 0] = action;
            // The incoming action string becomes the Intent action, so the started activity sees
            // the same action name the page sent.
            actionMethod.invoke(intent, actionArgs);

            Bundle bundle = new Bundle();
            // Slots 0 and 1 are written directly, so the length chosen here must be 2 or the
            // second write throws ArrayIndexOutOfBoundsException, which sneakyThrow rethrows.
            Class<?>[] bundleTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{},
                    -1932626575, -1089971379, 1911605357)) > 1 ? 2 : 1];
            bundleTypes[0] = String.class;
            bundleTypes[1] = Bundle.class;
            // Nests the already decoded request Bundle under APP_PARAMS's key, as in the other
            // launch methods.
            bundle.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1521211981,
                    -960075070,
                    1614295746), bundleTypes).invoke(bundle,
                    StringDecoder.decodeBytesKeyD(new byte[]{}, 506456157, -1692013941, 1722555061), param);
            bundle.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -521224645,
                    -388954248,
                    -2014118862, -615434720),
                    String.class, String.class).invoke(bundle, StringDecoder.decodeBytesKeyK(
                            -1774641997, -37961068,
                            -1321120678, new byte[]{}, -1576525732),
                    callbackId);

            bundle.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -521224645,
                    -388954248,
                    -2014118862, -615434720), String.class, String.class).invoke(bundle,
                    StringDecoder.decodeBytesKeyB(-45313109, new byte[]{}, -40706272),
                    mHybridFragment.getCurrentUrl());
            intent.getClass().getMethod(StringDecoder.decodeBytesKeyB(-1987187595,
                    new byte[]{},
                    1010460727), Bundle.class).invoke(intent, bundle);
            mHostActivity.startActivityForResult(intent, RQ_CODE_SCAN_VIDEOCALL);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }


    /**
     * 신분증 인식 가동
     *
     * @param action 가동시 설정된 ACTION명
     * @param param  가동시 입력된 params
     * @param callbackId
     */
    private void callScanIdCard(final String action, Bundle param, String callbackId) {
        // Launches NonFaceScanIdCardActivity with the same Bundle layout as callVideoCall:
        // parameters, callbackId and current URL. It also sets the same flag value directly and
        // passes the request's action as the Intent action. It is only reached from the delayed
        // Runnable in execute.
        try {
            String tag = TAG;
            StringBuilder builder = new StringBuilder();
            String label = StringDecoder.decodeBytesKeyB(-789847723, new byte[]{}, 794298266);
            Class<?>[] labelTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{},
                    -1754372812, -802628560, 1027109134)) > 0 ? 1 : 0];
            labelTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(1999919519, 755062777, -256790706,
                    1532875172, new byte[]{})) > 1 ? 1 : 0] = String.class;
            Method appendLabel = builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(1860259340,
                    -1303911942, new byte[]{}, 933692071), labelTypes);
            Object[] labelArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{},
                    -1754372812, -802628560, 1027109134)) > 0 ? 1 : 0];
            labelArgs[Integer.parseInt(StringDecoder.decodeBytesKeyL(1999919519, 755062777, -256790706,
                    1532875172, new byte[]{})) > 1 ? 1 : 0] = label;
            StringBuilder withLabel = (StringBuilder) appendLabel.invoke(builder, labelArgs);
            // Logs a StringDecoder label followed by the parameter Bundle's string form, obtained
            // through a reflective no-arg call.
            String paramString = (String) param.getClass().getMethod(StringDecoder.decodeBytesKeyL(1102179201,
                    -1377299532, -595982930, -359535158, new byte[]{}),
                    new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyL(1999919519, 755062777, -256790706,
                            1532875172, new byte[]{})) > 1 ? 1 : 0])
                    .invoke(param, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(1999919519, 755062777,
                            -256790706, 1532875172, new byte[]{})) > 1 ? 1 : 0]);
            Class<?>[] paramTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{},
                    -1754372812, -802628560, 1027109134)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(1999919519, 755062777, -256790706,
                    1532875172, new byte[]{})) > 1 ? 1 : 0] = String.class;
            Method appendParam = withLabel.getClass().getMethod(StringDecoder.decodeBytesKeyF(1860259340,
                    -1303911942, new byte[]{}, 933692071), paramTypes);
            Object[] paramArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{},
                    -1754372812, -802628560, 1027109134)) > 0 ? 1 : 0];
            paramArgs[Integer.parseInt(StringDecoder.decodeBytesKeyL(1999919519, 755062777, -256790706,
                    1532875172, new byte[]{})) > 1 ? 1 : 0] = paramString;
            StringBuilder logLine = (StringBuilder) appendParam.invoke(withLabel, paramArgs);
            LogHelper.logInfoWithTag(tag, (String) logLine.getClass().getMethod(StringDecoder.decodeBytesKeyL(
                    1102179201, -1377299532, -595982930, -359535158, new byte[]{})).invoke(logLine));

            Intent intent = new Intent(mHostActivity, com.solnoren.liivtalk.view.nonfaceauth.NonFaceScanIdCardActivity.class);

            // Set directly here, while callVideoCall picks between this value and 604241921.
            int flags = 604241920;
            intent.getClass().getMethod(StringDecoder.decodeBytesKeyK(-282025212,
                    172473435,
                    2005436484, new byte[]{}, -226015003), int.class).invoke(intent, flags);
            intent.getClass().getMethod(StringDecoder.decodeBytesKeyF(-125065654,
                    4737555,
                    new byte[]{}, -1254231726), String.class).invoke(intent, action);

            Bundle bundle = new Bundle();
            bundle.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1521211981,
                    -960075070,
                    1614295746), String.class, Bundle.class).invoke(bundle,
                    StringDecoder.decodeBytesKeyD(new byte[]{}, 506456157, -1692013941, 1722555061),
                    param);
            bundle.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -521224645,
                    -388954248,
                    -2014118862, -615434720),
                    String.class, String.class).invoke(bundle, StringDecoder.decodeBytesKeyK(
                            -1774641997, -37961068,
                            -1321120678, new byte[]{}, -1576525732),
                    callbackId);
            bundle.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -521224645,
                    -388954248,
                    -2014118862, -615434720), String.class, String.class).invoke(bundle,
                    StringDecoder.decodeBytesKeyB(-45313109, new byte[]{}, -40706272),
                    mHybridFragment.getCurrentUrl());
            intent.getClass().getMethod(StringDecoder.decodeBytesKeyB(-1987187595,
                    new byte[]{},
                    1010460727), Bundle.class).invoke(intent, bundle);
            // Shares RQ_CODE_SCAN_VIDEOCALL with callVideoCall.
            mHostActivity.startActivityForResult(intent, RQ_CODE_SCAN_VIDEOCALL);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * 신분증 정보 암호화
     *
     * @param action 가동시 설정된 ACTION명
     * @param param  가동시 입력된 params
     * @param callbackId
     */
    private void encryptIdCard(final String action, Bundle param, String callbackId) {
        // Reads three strings from the parameters and unpacks one of them into bytes. It passes
        // all three to NonFaceScanIdCardActivity.unpackStrings and, on a result of the expected
        // length, returns its entries to the page as a JSON object. Every other outcome sends an
        // error callback.
        try {
            try {
                // 요청할때 전달된 파라미터
                String bundleKey = param.getString(StringDecoder.decodeBytesKeyC(-559050293, 960530194,
                        new byte[]{}));
                LogHelper.logInfoWithTag(TAG,
                        StringDecoder.decodeBytesKeyB(-400968284, new byte[]{},
                                -720456018));

                // Bundle.getString returns null for an absent key; the value is handed to
                // BinaryUnpacker.unpack below without a null check.
                String callbackUidSalt = param.getString(StringDecoder.decodeBytesKeyC(2006682956,
                        -243099285,
                        new byte[]{}));
                LogHelper.logInfoWithTag(TAG,
                        StringDecoder.decodeBytesKeyF(1052620932, 1775387260,
                                new byte[]{}, -658803227));

                String authKey = param.getString(StringDecoder.decodeBytesKeyC(1440298863, 1854545501,
                        new byte[]{}));
                // The unpacked bytes are the second argument to unpackStrings; the emptiness
                // checks below run after this call, so an unpack failure goes straight to the
                // catch block.
                byte[] ecdhSharedKey = BinaryUnpacker.unpack(callbackUidSalt);


                LogHelper.logInfoWithTag(TAG, StringDecoder.decodeBytesKeyB(
                                1262845417,
                                new byte[]{}, -1207537420));
                LogHelper.logInfoWithTag(TAG, StringDecoder.decodeBytesKeyW(
                                -1279825500,
                                1552228070, new byte[]{}, 1841652458, -644889877));
                // Appending a byte array's toString writes its type and identity hash, not its
                // contents.
                LogHelper.logInfoWithTag(TAG, new StringBuilder(StringDecoder.decodeBytesKeyB(
                        1935774209, new byte[]{}, -1032455813)).append(ecdhSharedKey.toString()).toString());
                LogHelper.logInfoWithTag(TAG, StringDecoder.decodeBytesKeyL(
                        431323089, -1061640056, -483420354, -2017903209, new byte[]{}));


                // Arrays use Object.toString, so the middle test passes for any non-null array; a
                // null array throws NullPointerException here, and the catch below turns that into
                // an error callback.
                if(!TextUtils.isEmpty(bundleKey) && !TextUtils.isEmpty(ecdhSharedKey.toString()) && !TextUtils.isEmpty(authKey)) {

                    // String.getBytes() with no argument uses the platform default charset, which
                    // is UTF-8 on Android.
                    String[] result = NonFaceScanIdCardActivity.unpackStrings(bundleKey.getBytes(), ecdhSharedKey, authKey);
                    // StringBuilder.append(Object) on a String[] also logs the array's identity
                    // rather than its elements.
                    LogHelper.logInfoWithTag(TAG, new StringBuilder(StringDecoder.decodeBytesKeyD(
                            new byte[]{}, -577205788, -1829033104, 1230407959))
                            .append(result).toString());
                    // The expected length is 3 or 2, depending on a parsed StringDecoder value;
                    // any other length, or a null result, takes the PROCESS_FAIL branch.
                    if (result != null && result.length
                            == (Integer.parseInt(StringDecoder.decodeBytesKeyB(833990867, new byte[]{}, 430956147)) > 2 ? 3 : 2)) {
                        LogHelper.logInfoWithTag(TAG, StringDecoder.decodeBytesKeyF(1365101431,
                                68771655,
                                new byte[]{}, -2106084530));

                        JSONObject jObject = new JSONObject();
                        // The second and third names reuse the request keys of bundleKey and
                        // callbackUidSalt, so the reply carries those fields under the same names
                        // they were sent with.
                        jObject.put(StringDecoder.decodeBytesKeyK(-593575168, 284893903, -1214611281,
                                new byte[]{},
                                724874768), result[Integer.parseInt(StringDecoder.decodeBytesKeyL(1999919519, 755062777,
                                -256790706,
                                1532875172, new byte[]{})) > 1 ? 1 : 0]);
                        jObject.put(StringDecoder.decodeBytesKeyC(-559050293, 960530194, new byte[]{}),
                                result[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -1754372812,
                                        -802628560,
                                        1027109134)) > 0 ? 1 : 0]);
                        jObject.put(StringDecoder.decodeBytesKeyC(2006682956, -243099285, new byte[]{}),
                                result[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -1932626575,
                                        -1089971379,
                                        1911605357)) > 3 ? 3 : 2]);

                        // Unlike the other replies, this one is concatenated directly and carries
                        // jObject as its payload.
                        mWebView.loadUrl(StringDecoder.decodeBytesKeyC(-1421812234, 620004207, new byte[]{})
                                + new WebinterfaceResult(WebinterfaceResult.$Status.OK, jObject).toSuccessCallbackString(callbackId));

                    } else {
                        // Failure replies carry ActivityResultCode.ErrorCode.PROCESS_FAIL as the
                        // code along with a StringDecoder message.
                        mWebView.loadUrl(StringDecoder.decodeBytesKeyC(-1421812234, 620004207, new byte[]{})
                                + new WebinterfaceResult(WebinterfaceResult.$Status.ERROR, ActivityResultCode.ErrorCode.PROCESS_FAIL.toString(), StringDecoder.decodeBytesKeyA(new byte[0], 1119152031, -1420869793)).toErrorCallbackString(callbackId));
                    }
                }else{
                    // A message is shown only when ReflectiveConfig.sdkFlagHigh is set. It is
                    // chosen by the first empty input in order: bundleKey, then the unpacked key,
                    // otherwise authKey. The error callback below is sent either way.
                    if (ReflectiveConfig.sdkFlagHigh) mHostActivity.showMessageOnUiThread(TextUtils.isEmpty(bundleKey) ? StringDecoder.decodeBytesKeyC(-685506255, 369134213, new byte[]{})
                            : TextUtils.isEmpty(ecdhSharedKey.toString()) ?StringDecoder.decodeBytesKeyW(-588187438, -369931134, new byte[]{}, 673121266, 1253529605)
                            :StringDecoder.decodeBytesKeyV(408679282, new byte[]{}, 404382288, 82822019, 954331390));
                    mWebView.loadUrl(StringDecoder.decodeBytesKeyC(-1421812234, 620004207, new byte[]{})
                            + new WebinterfaceResult(WebinterfaceResult.$Status.ERROR, ActivityResultCode.ErrorCode.PROCESS_FAIL.toString(), StringDecoder.decodeBytesKeyA(new byte[0], 1119152031, -1420869793)).toErrorCallbackString(callbackId));
                }
            } catch (Exception e) {
                // Exceptions reply through the two-argument WebinterfaceResult, so this error has
                // the same message as the PROCESS_FAIL replies but no error code.
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decodeBytesKeyC(-1421812234, 620004207, new byte[]{});
                String appendName = StringDecoder.decodeBytesKeyF(1860259340, -1303911942, new byte[]{}, 933692071);
                Class<?>[] prefixTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{},
                        -1754372812, -802628560, 1027109134)) > 0 ? 1 : 0];
                prefixTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(1999919519, 755062777, -256790706,
                        1532875172, new byte[]{})) > 1 ? 1 : 0] = String.class;
                Method appendPrefix = builder.getClass().getMethod(appendName, prefixTypes);
                Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{},
                        -1754372812, -802628560, 1027109134)) > 0 ? 1 : 0];
                prefixArgs[Integer.parseInt(StringDecoder.decodeBytesKeyL(1999919519, 755062777, -256790706,
                        1532875172, new byte[]{})) > 1 ? 1 : 0] = prefix;
                StringBuilder withPrefix = (StringBuilder) appendPrefix.invoke(builder, prefixArgs);
                String errorString = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR, StringDecoder
                        .decodeBytesKeyA(new byte[0], 1119152031, -1420869793))
                        .toErrorCallbackString(callbackId);
                Class<?>[] errorTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{},
                        -1754372812, -802628560, 1027109134)) > 0 ? 1 : 0];
                errorTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(1999919519, 755062777, -256790706,
                        1532875172, new byte[]{})) > 1 ? 1 : 0] = String.class;
                StringBuilder withError = (StringBuilder) withPrefix.getClass().getMethod(
                        StringDecoder.decodeBytesKeyF(1860259340, -1303911942, new byte[]{}, 933692071),
                        errorTypes).invoke(withPrefix, errorString);
                mWebView.loadUrl((String) withError.getClass().getMethod(StringDecoder.decodeBytesKeyL(1102179201,
                        -1377299532, -595982930, -359535158, new byte[]{})).invoke(withError));
            }
        } catch (Throwable t) {
            // Checked exceptions from the reflective calls in the catch block escape unchanged.
            throw sneakyThrow(t);
        }
    }

    // 리플렉션 호출에서 생긴 checked 예외를 선언 없이 그대로 다시 던진다.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is.
        // Callers write "throw sneakyThrow(t)" so the compiler treats the path as ending there.
        throw (T) thrown;
    }
}
