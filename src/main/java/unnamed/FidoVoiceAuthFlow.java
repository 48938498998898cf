/*
 * Runs FIDO voice registration, authentication and transaction confirmation for a page shown in
 * the app's CustomWebView, using one shared instance bound to the current CommonActivity. An
 * onStep method records the caller's OperationCallback, runs checkPermissions (which calls
 * initialize when allowed) and canProceed, and sets operationType. A send method then turns the
 * Fido client's request message and some common parameters into a query string, and the activity
 * sends it with an operation tag from createBundle. onBundleReceived compares a bundle's operation
 * value with those same tags and hands a response string to the Fido client together with
 * requestHandler or responseHandler. requestHandler can start VoiceActivity, and onActivityResult
 * sends the voice result as a second request whose tag is one that onBundleReceived routes to
 * responseHandler. Outcomes go to resultSink, to the page as a callback URL built with
 * callbackName, or to a toast or dialog.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;

import com.crosscert.fidota.Fido;
import com.crosscert.fidota.auth.FidoUtil;
import com.crosscert.fidota.common.CCFido;
import com.crosscert.fidota.common.Constants;
import com.crosscert.fidota.common.InterfaceAct;
import com.crosscert.fidota.error.FidoErrorDefine;
import com.crosscert.fidota.error.FidoResult;
import com.google.gson.Gson;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.base.view.CustomWebView;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;
import com.solnoren.liivtalk.fido.activity.VoiceActivity;
import com.solnoren.liivtalk.fido.model.PinData;
import com.solnoren.liivtalk.webinterface.FidoManagerInApp;
import com.melvivio.nfilter.util.NFilterUtils;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements InterfaceAct so that initialize can pass this instance to the Fido client's setup
 * call, which is looked up with Context, String and InterfaceAct parameter types; callAction is
 * the method that interface requires.
 */
public class FidoVoiceAuthFlow extends FidoAuthFlow implements InterfaceAct {
    /**
     * Empty, so every log call below that passes TAG logs under an empty tag; only the calls that
     * pass queryTag or mapTag carry a decoded tag.
     */
    public static final String TAG = "";
    /**
     * Shared instance created lazily by getInstance. Its fields (operationType, resultSink,
     * callbackName, encodedResponse and the rest) outlive any single operation and are overwritten
     * when the next one starts.
     */
    private static FidoVoiceAuthFlow instance;
    /**
     * Built from the same StringDecoder arguments as separatorText in buildUserId, so it holds the
     * same text that both forms of the user id append.
     */
    public final String separator = StringDecoder.decodeBytesKeyG(1119394463, -1301730447, -977531116, new byte[]{});

    /**
     * Client obtained in initialize from a static method on a class named by a decoded string. The
     * send methods and onBundleReceived call into it, so they rely on initialize having already
     * run through checkPermissions.
     */
    private Fido fido;
    /**
     * Created in initialize with the activity. It supplies the verification checks, failure
     * counts, certificate storage and the two strings that go into authentication result messages,
     * all reached through methods named by decoded strings.
     */
    private FidoUtil fidoUtil;
    /**
     * Set by onStepOne, onStepTwo and onStepThree before any request goes out and read later by
     * the three handlers, getVoiceRequestType and sendRegistration. Because the instance is
     * shared, starting a new step replaces the type that a reply still in flight will be judged
     * by.
     */
    private Constants.OperationType operationType;
    /**
     * Filled in onStepTwo from the KEY_ENCODED entry of storage, URL-decoded when the charset is
     * accepted, and passed as the third argument of the Fido call in sendTransactionConfirmation.
     */
    private String encodedResponse;
    /**
     * Reset at the start of onActivityResult from a decoded comparison and then overwritten with
     * the boolean VoiceActivity returned in its extras, when an intent is present.
     */
    public boolean voiceVerified = false;
    // The attempt count the FIDO client returns with its result (kept like retryCount).
    int attemptCount;

    /**
     * JavaScript callback name handed to every toSuccessCallbackString and toErrorCallbackString
     * call, so it must be set through setCallbackName before a result reaches the web page.
     */
    String callbackName = null;
    /**
     * Callback from the most recent onStep call. responseHandler reports through onOperation or
     * onResult on it, and sendRegistration calls onResult on an immediate Fido error, so it must
     * be non-null before those run.
     */
    private OperationCallback resultSink = null;

    /**
     * Handles the Fido client's parse of the server reply for the second round trip;
     * onBundleReceived passes it to responseMessageResultParsing. Like the other handler fields it
     * is created with the instance, so it binds to the Looper of the thread that first called
     * getInstance.
     */
    private Handler responseHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            try {
                // The superclass handler runs first; after that the method only reads message.obj,
                // so no other field of the message matters.
                super.handleMessage(message);
                Logger3.logDebugTagged(TAG,
                        StringDecoder.decodeBytesKeyD(new byte[]{}, 767335226, -1841471334, 185884143));
                StringDecoder.decodeBytesKeyH(new byte[0], 1594304820, -587582241, 865394599, 1713567465);
                // The cast requires message.obj to be a FidoResult; anything else raises
                // ClassCastException, which the catch below passes on unchanged through rethrow.
                FidoResult result = (FidoResult) message.obj;
                // Reads the result's integer error code through a method named by a decoded
                // string; the parameter and argument arrays get a length computed from another
                // decoded number.
                int errorCode = (Integer) result.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyE(-1607774741, new byte[]{}, 2048584354, -1847680802),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 966168215, 42298684)) > 1 ? 1 : 0])
                        .invoke(result,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 966168215, 42298684)) > 1 ? 1 : 0]);
                // NO_ERROR is the reference value: its integer code is read the same reflective
                // way and compared with errorCode, so only an exact match takes the success path.
                FidoErrorDefine.ErrorCode code = FidoErrorDefine.ErrorCode.NO_ERROR;
                if (errorCode == ((Integer) code.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyC(-160259298, 1060277986, new byte[]{}),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 966168215, 42298684)) > 1 ? 1 : 0])
                        .invoke(code,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 966168215, 42298684)) > 1 ? 1 : 0]))
                        .intValue()) {
                    String resultQuery;
                    // Registration and deregistration results are just the flow message for
                    // argument 1, while authentication and transaction confirmation also fold in
                    // two strings read from fidoUtil.
                    if (FidoVoiceAuthFlow.this.operationType != Constants.OperationType.REQ_TRANSACTION_CONFIRMATION
                            && FidoVoiceAuthFlow.this.operationType != Constants.OperationType.REQ_AUTHENTICATION) {
                        // getMessage, inherited from FidoAuthFlow, is called with 1 here and its
                        // text becomes the result query passed on to resultSink.
                        resultQuery = FidoVoiceAuthFlow.this.getMessage(1);
                    } else {
                        StringDecoder.decodeBytesKeyH(new byte[0], 1594304820, -587582241, 865394599, 1713567465);
                        StringDecoder.decodeBytesKeyH(new byte[0], 1594304820, -587582241, 865394599, 1713567465);
                        // Two values are read from fidoUtil through methods named by decoded
                        // strings; they go, in this order, into the second and third arguments of
                        // getMessage.
                        FidoUtil util = FidoVoiceAuthFlow.this.fidoUtil;
                        String first = (String) util.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyJ(-1335222428, -445755157, new byte[]{}, 625163596, 3782102),
                                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 966168215, 42298684)) > 1 ? 1 : 0])
                                .invoke(util,
                                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 966168215, 42298684)) > 1 ? 1 : 0]);
                        FidoUtil util1 = FidoVoiceAuthFlow.this.fidoUtil;
                        String second = (String) util1.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -428895798, -1399930525, 111230515),
                                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 966168215, 42298684)) > 1 ? 1 : 0])
                                .invoke(util1,
                                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 966168215, 42298684)) > 1 ? 1 : 0]);
                        // The first argument is 1 or 0 depending on a decoded number, whereas the
                        // matching branch in completionHandler always passes 1.
                        resultQuery = FidoVoiceAuthFlow.this.getMessage(
                                Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 1740247951, -1855622243, 405483823)) > 0 ? 1 : 0,
                                first, second);
                        // Builds a log line from a decoded prefix followed by resultQuery by
                        // chaining reflective StringBuilder calls; it only feeds Logger3 and has
                        // no effect on the result.
                        String tag = TAG;
                        StringBuilder builder = new StringBuilder();
                        String prefix = StringDecoder.decodeBytesKeyH(new byte[]{}, -1494607070, 1150353000, 1621521824, 1497180711);
                        Class builderClass = builder.getClass();
                        String methodName = StringDecoder.decodeBytesKeyE(-336855937, new byte[]{}, 548711105, 2009102355);
                        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 1740247951, -1855622243,
                                405483823)) > 0 ? 1 : 0];
                        paramTypes[0] = String.class;
                        StringBuilder builder1 = (StringBuilder) builderClass.getMethod(methodName, paramTypes).invoke(builder, prefix);
                        StringBuilder builder2 = (StringBuilder) builder1.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyE(-336855937, new byte[]{}, 548711105, 2009102355), String.class)
                                .invoke(builder1, resultQuery);
                        Logger3.logDebugTagged(tag,
                                (String) builder2.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyL(-224089985, 945676853, 408856924, -2085611044, new byte[]{}))
                                .invoke(builder2));
                    }
                    // The result query travels to resultSink as a string extra under a decoded
                    // name, alongside operationType so the receiver can tell which operation
                    // finished.
                    Intent intent = new Intent();
                    String extraName = StringDecoder.decodeBytesKeyE(26703435, new byte[]{}, 1237129435, 111779000);
                    intent.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyI(1282113666, new byte[]{}, 1561780850, -1972372241, 704954983),
                            String.class, String.class).invoke(intent, extraName, resultQuery);
                    // Success is reported only through onOperation; the error branch below uses
                    // onResult instead, so a listener must implement both to see every outcome.
                    FidoVoiceAuthFlow.this.resultSink.onOperation(FidoVoiceAuthFlow.this.operationType, intent);
                } else {
                    // On any code other than NO_ERROR's, onResult receives a decoded prefix with
                    // the numeric code appended, plus a string read from the result by a decoded
                    // method name. Example: prefix P and code -1023 give the first argument
                    // "P-1023".
                    OperationCallback sink = FidoVoiceAuthFlow.this.resultSink;
                    StringBuilder builder = new StringBuilder();
                    String prefix = StringDecoder.decodeBytesKeyH(new byte[0], 1594304820, -587582241, 865394599, 1713567465);
                    StringBuilder builder1 = (StringBuilder) builder.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyE(-336855937, new byte[]{}, 548711105, 2009102355), String.class)
                            .invoke(builder, prefix);
                    int errorCode1 = (Integer) result.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyE(-1607774741, new byte[]{}, 2048584354, -1847680802))
                            .invoke(result);
                    StringBuilder builder2 = (StringBuilder) builder1.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyE(-336855937, new byte[]{}, 548711105, 2009102355), int.class)
                            .invoke(builder1, errorCode1);
                    sink.onResult((String) builder2.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyL(-224089985, 945676853, 408856924, -2085611044, new byte[]{}))
                            .invoke(builder2),
                            (String) result.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyI(-890560380, new byte[]{}, -2043618653, -236501764, -1381326306))
                            .invoke(result));
                }
            } catch (Throwable thrown) {
                // Rethrows whatever the reflective chain threw, including
                // InvocationTargetException, because handleMessage cannot declare checked
                // exceptions.
                throw rethrow(thrown);
            }
        }

        // The cast to T is erased at run time, so the throwable leaves unchanged; the declared
        // RuntimeException return only lets the caller write throw rethrow(...).
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    };

    /**
     * Turns a finished Fido exchange into page or user feedback according to operationType:
     * success codes load a callback URL into webView, other codes show a toast or dialog or, for
     * authentication, may start a login request.
     */
    private Handler completionHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            try {
                super.handleMessage(message);
                Logger3.logDebugTagged(TAG,
                        StringDecoder.decodeBytesKeyD(new byte[]{}, -1175116983, 2054546016, -1990700751));
                StringDecoder.decodeBytesKeyD(new byte[0], 354501713, -1356002496, -1991499821);
                FidoResult result = (FidoResult) message.obj;
                // First of two error-code checks against NO_ERROR; a mismatch returns at once and
                // nothing is shown to the user or the page.
                int errorCode = (Integer) result.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 163656263, -1102545156),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 932328914, 774246332, 1515608608,
                        -378778520)) > 1 ? 1 : 0])
                        .invoke(result,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 932328914, 774246332, 1515608608,
                        -378778520)) > 1 ? 1 : 0]);
                FidoErrorDefine.ErrorCode code = FidoErrorDefine.ErrorCode.NO_ERROR;
                if (errorCode != ((Integer) code.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -978847071, -1123789755, -2025312230),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 932328914, 774246332, 1515608608,
                        -378778520)) > 1 ? 1 : 0])
                        .invoke(code,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 932328914, 774246332, 1515608608,
                        -378778520)) > 1 ? 1 : 0])).intValue()) {
                    return;
                }
                // Repeats the same read and comparison on the same result; both checks must pass
                // before any branch below runs.
                int errorCode1 = (Integer) result.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 163656263, -1102545156),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 932328914, 774246332, 1515608608,
                        -378778520)) > 1 ? 1 : 0])
                        .invoke(result,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 932328914, 774246332, 1515608608,
                        -378778520)) > 1 ? 1 : 0]);
                FidoErrorDefine.ErrorCode code1 = FidoErrorDefine.ErrorCode.NO_ERROR;
                if (errorCode1 != ((Integer) code1.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -978847071, -1123789755, -2025312230),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 932328914, 774246332, 1515608608,
                        -378778520)) > 1 ? 1 : 0])
                        .invoke(code1,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 932328914, 774246332, 1515608608,
                        -378778520)) > 1 ? 1 : 0])).intValue()) {
                    return;
                }
                // These locals carry the chosen activity and message down to the single showToast
                // call at the end; branches that load a URL, open a dialog or start a login return
                // before reaching it.
                String detail;
                CustomWebView targetView;
                Object url;
                CommonActivity commonActivity;
                String errorMessage;
                // Registration: the flow message is parsed as a URL query into a Bundle, and its
                // result code decides between the success callback and an error toast.
                if (FidoVoiceAuthFlow.this.operationType == Constants.OperationType.REQ_REGISTRATION) {
                    // The argument to getMessage is 1 or 0 according to a decoded number;
                    // UrlParamUtil.queryToBundle turns the query pairs into Bundle entries read
                    // below through a decoded getter.
                    Bundle bundle = UrlParamUtil.queryToBundle(FidoVoiceAuthFlow.this.getMessage(Integer.parseInt(
                            StringDecoder.decodeBytesKeyK(1669143289, -640238921, 1382660609, new byte[]{}, 1976836991)) > 0 ? 1 : 0));
                    // The value under PrefKeys.KEY_USER_ID is only used as input to
                    // fidoDefaultErrMsg when the result code is not the success code.
                    String detailKey = PrefKeys.KEY_USER_ID;
                    Class bundleClass = bundle.getClass();
                    String methodName = StringDecoder.decodeBytesKeyD(new byte[]{}, -209587881, 793941025, -303483406);
                    Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(1669143289, -640238921, 1382660609,
                            new byte[]{}, 1976836991)) > 0 ? 1 : 0];
                    paramTypes[0] = String.class;
                    detail = (String) bundleClass.getMethod(methodName, paramTypes).invoke(bundle, detailKey);
                    String resultCodeKey = PrefKeys.KEY_RESULT_CODE;
                    String resultCode = (String) bundle.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -209587881, 793941025, -303483406), String.class)
                            .invoke(bundle, resultCodeKey);
                    String successCode = StringDecoder.decodeBytesKeyK(1669143289, -640238921, 1382660609, new byte[]{}, 1976836991);
                    // Tests the decoded success code against resultCode through a reflective
                    // String method taking an Object and returning Boolean; only a passing test
                    // loads the success callback.
                    if ((Boolean) successCode.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyJ(-522150461, -787563953, new byte[]{}, 125066360, 67437504),
                            Object.class).invoke(successCode, resultCode)) {
                        // The page receives a decoded prefix followed by the WebinterfaceResult
                        // success script (status OK, carrying resultCode) for callbackName, loaded
                        // into webView as a URL.
                        targetView = FidoVoiceAuthFlow.this.webView;
                        StringBuilder builder = new StringBuilder();
                        String prefix = StringDecoder.decodeBytesKeyJ(775668160, 1617677165, new byte[]{}, 453516327, 1045774758);
                        StringBuilder builder1 = (StringBuilder) builder.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyG(-837323945, 922568530, 1339306173, new byte[]{}), String.class)
                                .invoke(builder, prefix);
                        String callbackScript = new WebinterfaceResult(WebinterfaceResult.$Status.OK, resultCode)
                                .toSuccessCallbackString(FidoVoiceAuthFlow.this.callbackName);
                        StringBuilder builder2 = (StringBuilder) builder1.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyG(-837323945, 922568530, 1339306173, new byte[]{}), String.class)
                                .invoke(builder1, callbackScript);
                        url = builder2.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyE(-799264914, new byte[]{}, 955214970, 2030781157))
                                .invoke(builder2);
                        targetView.loadUrl((String) url);
                        return;
                    }
                    // Any other result code falls through to the toast at the end, with the
                    // default FIDO error text built from the user id entry.
                    commonActivity = FidoVoiceAuthFlow.this.activity;
                    errorMessage = FidoManagerInApp.fidoDefaultErrMsg(FidoVoiceAuthFlow.this.activity, detail);
                } else if (FidoVoiceAuthFlow.this.operationType != Constants.OperationType.REQ_DEREGISTRATION) {
                    if (FidoVoiceAuthFlow.this.operationType != Constants.OperationType.REQ_TRANSACTION_CONFIRMATION
                            && FidoVoiceAuthFlow.this.operationType != Constants.OperationType.REQ_AUTHENTICATION) {
                        return;
                    }
                    StringDecoder.decodeBytesKeyD(new byte[0], 354501713, -1356002496, -1991499821);
                    StringDecoder.decodeBytesKeyD(new byte[0], 354501713, -1356002496, -1991499821);
                    // The two fidoUtil strings are read through decoded method names and combined
                    // by getMessage(1, first, second) into authResult, which is logged and then
                    // parsed.
                    FidoUtil util = FidoVoiceAuthFlow.this.fidoUtil;
                    String first = (String) util.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyJ(2058147935, 499109595, new byte[]{}, -1228567492, 190528991))
                            .invoke(util);
                    FidoUtil util1 = FidoVoiceAuthFlow.this.fidoUtil;
                    String second = (String) util1.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyG(2119075425, 723958957, -2005706254, new byte[]{}))
                            .invoke(util1);
                    String authResult = FidoVoiceAuthFlow.this.getMessage(1, first, second);
                    String tag = TAG;
                    StringBuilder builder = new StringBuilder();
                    String prefix = StringDecoder.decodeBytesKeyD(new byte[]{}, -2115678301, -1729436964, -125714082);
                    StringBuilder builder1 = (StringBuilder) builder.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyG(-837323945, 922568530, 1339306173, new byte[]{}), String.class)
                            .invoke(builder, prefix);
                    StringBuilder builder2 = (StringBuilder) builder1.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyG(-837323945, 922568530, 1339306173, new byte[]{}), String.class)
                            .invoke(builder1, authResult);
                    Logger3.logDebugTagged(tag,
                            (String) builder2.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyE(-799264914, new byte[]{}, 955214970, 2030781157))
                            .invoke(builder2));
                    // This intent carries authResult under a decoded extra name; every decision
                    // below reads from bundle instead.
                    Intent intent = new Intent();
                    String extraName = StringDecoder.decodeBytesKeyE(-999626992, new byte[]{}, -1222313655, 1596563503);
                    intent.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyF(-2020318361, 1970708911, new byte[]{}, 1743799668),
                            String.class, String.class).invoke(intent, extraName, authResult);
                    // All later decisions use the query pairs of authResult: the payload fields,
                    // result code, error code, action and user id.
                    Bundle bundle = UrlParamUtil.queryToBundle(authResult);
                    // Both payload fields start from a decoded default and are replaced from the
                    // Bundle only when the mode flag equals 1.
                    String payload = StringDecoder.decodeBytesKeyD(new byte[0], 354501713, -1356002496, -1991499821);
                    String payloadExtra = StringDecoder.decodeBytesKeyD(new byte[0], 354501713, -1356002496, -1991499821);
                    // The mode flag is an int returned by a static no-argument method on a class
                    // named by a decoded string; the same method is consulted elsewhere here to
                    // choose PIN storage, certificate signing, the failure-count method and the
                    // user-id form.
                    if (((Integer) Class.forName(StringDecoder.decodeBytesKeyL(-1079164052, -478301523, 676579856, -720771830,
                            new byte[]{}))
                            .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -891651160, -1549479727))
                            .invoke(null)).intValue() == 1) {
                        String payloadKey = PrefKeys.KEY_PAYLOAD;
                        payload = (String) bundle.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -209587881, 793941025, -303483406), String.class)
                                .invoke(bundle, payloadKey);
                        String payloadExtraKey = PrefKeys.KEY_PAYLOAD_EXTRA;
                        payloadExtra = (String) bundle.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -209587881, 793941025, -303483406), String.class)
                                .invoke(bundle, payloadExtraKey);
                    }
                    String resultCodeKey = PrefKeys.KEY_RESULT_CODE;
                    String resultCode = (String) bundle.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -209587881, 793941025, -303483406), String.class)
                            .invoke(bundle, resultCodeKey);
                    // The error code key is a decoded string rather than a PrefKeys constant; its
                    // value only feeds fidoErrCodeMsg.
                    String errorCodeKey = StringDecoder.decodeBytesKeyE(480594576, new byte[]{}, -470031634, -1439452223);
                    String errorCodeValue = (String) bundle.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -209587881, 793941025, -303483406), String.class)
                            .invoke(bundle, errorCodeKey);
                    String actionKey = PrefKeys.KEY_ACTION;
                    String action = (String) bundle.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -209587881, 793941025, -303483406), String.class)
                            .invoke(bundle, actionKey);
                    String detailKey = PrefKeys.KEY_USER_ID;
                    String detailValue = (String) bundle.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -209587881, 793941025, -303483406), String.class)
                            .invoke(bundle, detailKey);
                    // Three result codes are told apart: the success code, a decoded failure code
                    // and a third decoded code for coded error messages; any other value gets the
                    // default error toast.
                    String successCode = StringDecoder.decodeBytesKeyK(1669143289, -640238921, 1382660609, new byte[]{}, 1976836991);
                    if ((Boolean) successCode.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyJ(-522150461, -787563953, new byte[]{}, 125066360, 67437504),
                            Object.class).invoke(successCode, resultCode)) {
                        // Outside the flagged mode a successful result may need a login. When the
                        // static CharSequence test on AUTH_TYPE is false and LOGIN does not match
                        // AUTH_TYPE, the success callback is loaded directly; in every other case
                        // the flow goes to LoginRequester.
                        if (((Integer) Class.forName(StringDecoder.decodeBytesKeyL(-1079164052, -478301523, 676579856, -720771830,
                                new byte[]{}))
                                .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -891651160, -1549479727))
                                .invoke(null)).intValue() != 1) {
                            String authType = FidoManagerInApp.AUTH_TYPE;
                            if (!(Boolean) Class.forName(StringDecoder.decodeBytesKeyD(new byte[]{}, -1307655642, -1132367037,
                                    437033100))
                                    .getMethod(StringDecoder.decodeBytesKeyF(1299362054, 1951446902, new byte[]{}, 1807689115),
                                    CharSequence.class)
                                    .invoke(null, authType)) {
                                String login = FidoManagerInApp.LOGIN;
                                String currentAuthType = FidoManagerInApp.AUTH_TYPE;
                                if (!(Boolean) login.getClass()
                                        .getMethod(StringDecoder.decodeBytesKeyJ(-522150461, -787563953, new byte[]{},
                                        125066360, 67437504), Object.class).invoke(login, currentAuthType)) {
                                    CustomWebView view = FidoVoiceAuthFlow.this.webView;
                                    StringBuilder builder3 = new StringBuilder();
                                    String prefix1 = StringDecoder.decodeBytesKeyJ(775668160, 1617677165, new byte[]{}, 453516327,
                                            1045774758);
                                    StringBuilder builder4 = (StringBuilder) builder3.getClass()
                                            .getMethod(StringDecoder.decodeBytesKeyG(-837323945, 922568530, 1339306173, new byte[]{}),
                                            String.class).invoke(builder3, prefix1);
                                    String callbackScript = new WebinterfaceResult(WebinterfaceResult.$Status.OK, resultCode)
                                            .toSuccessCallbackString(FidoVoiceAuthFlow.this.callbackName);
                                    StringBuilder builder5 = (StringBuilder) builder4.getClass()
                                            .getMethod(StringDecoder.decodeBytesKeyG(-837323945, 922568530, 1339306173, new byte[]{}),
                                            String.class).invoke(builder4, callbackScript);
                                    view.loadUrl((String) builder5.getClass()
                                            .getMethod(StringDecoder.decodeBytesKeyE(-799264914, new byte[]{}, 955214970, 2030781157))
                                            .invoke(builder5));
                                    return;
                                }
                            }
                            // LoginRequester answers through its listener: on success the response
                            // data goes to AuthRequestHelper.requestAuthWith with a decoded second
                            // argument, otherwise showError gets the response code and message.
                            // This handler returns right away without waiting.
                            LoginRequester requester = LoginRequester.getInstance(FidoVoiceAuthFlow.this.activity);
                            requester.request(new LoginRequester.Listener() {
                                @Override
                                public void onResponse(ApiResponse response) {
                                    if (response.isSuccess()) {
                                        String data = response.getData();
                                        AuthRequestHelper.getInstance(FidoVoiceAuthFlow.this.activity)
                                                .requestAuthWith(data,
                                                StringDecoder.decodeBytesKeyE(-1464260001, new byte[]{}, -924770513, -162385301));
                                    } else {
                                        requester.showError(response.getCode(), response.getMessage());
                                    }
                                }
                            });
                            return;
                        }
                        // In the flagged mode both payload fields are URL-encoded with a decoded
                        // charset name and stored under decoded keys; when action equals a decoded
                        // value the object is nested one level deeper inside wrapper under another
                        // decoded key.
                        JSONObject object = new JSONObject();
                        JSONObject wrapper = null;
                        try {
                            object.put(StringDecoder.decodeBytesKeyD(new byte[]{}, -1638690790, 17613343, 1167241916),
                                    URLEncoder.encode(payload,
                                    StringDecoder.decodeBytesKeyJ(802371660, 1513104584, new byte[]{}, 1169422146, 1799938999)));
                            object.put(StringDecoder.decodeBytesKeyD(new byte[]{}, -118469296, -138182258, 1242151239),
                                    URLEncoder.encode(payloadExtra,
                                    StringDecoder.decodeBytesKeyJ(802371660, 1513104584, new byte[]{}, 1169422146, 1799938999)));
                            if (StringDecoder.decodeBytesKeyI(-526474217, new byte[]{}, 889869031, 321049880, 514013928).equals(action)) {
                                wrapper = new JSONObject();
                                wrapper.putOpt(StringDecoder.decodeBytesKeyJ(-14063307, -1023428566, new byte[]{}, 1328977222,
                                        -963994018), object);
                            }
                            // The callback carries status OK, code 200 and the JSON text of
                            // wrapper or object, chosen by the same action test that created
                            // wrapper, so wrapper is never null when it is read.
                            String successUrl = new StringBuilder()
                                    .append(StringDecoder.decodeBytesKeyJ(775668160, 1617677165, new byte[]{}, 453516327, 1045774758))
                                    .append(new WebinterfaceResult(WebinterfaceResult.$Status.OK, 200,
                                    StringDecoder.decodeBytesKeyI(-526474217, new byte[]{}, 889869031, 321049880, 514013928)
                                    .equals(action) ? wrapper.toString() : object.toString())
                                    .toSuccessCallbackString(FidoVoiceAuthFlow.this.callbackName)).toString();
                            // The full success URL is logged under TAG before it is loaded, so it
                            // shows up in debug logs.
                            Logger3.logDebugTagged(TAG,
                                    StringDecoder.decodeBytesKeyL(1683178985, 1429416577, 1118214213, -1745040974, new byte[]{})
                                    + successUrl);
                            FidoVoiceAuthFlow.this.webView.loadUrl(successUrl);
                            return;
                        } catch (JSONException | UnsupportedEncodingException e) {
                        }
                        // Reached only after a JSONException or UnsupportedEncodingException, in
                        // which case the page receives no callback at all.
                        return;
                    }
                    // Failure code: when action differs from a decoded expected action, the user
                    // sees a dialog built by fidoFiveErrMsg; when it matches, the page gets an
                    // error callback carrying the failure code.
                    String failCode = StringDecoder.decodeBytesKeyL(1736320480, 1409762576, 1290121049, -1424309081, new byte[]{});
                    if ((Boolean) failCode.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyJ(-522150461, -787563953, new byte[]{}, 125066360, 67437504),
                            Object.class).invoke(failCode, resultCode)) {
                        String expectedAction = StringDecoder.decodeBytesKeyI(-526474217, new byte[]{}, 889869031, 321049880,
                                514013928);
                        if (!(Boolean) expectedAction.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyJ(-522150461, -787563953, new byte[]{}, 125066360, 67437504),
                                Object.class).invoke(expectedAction, action)) {
                            FidoVoiceAuthFlow.this.activity.showDialog(
                                    FidoManagerInApp.fidoFiveErrMsg(FidoVoiceAuthFlow.this.activity, detailValue),
                                    FidoVoiceAuthFlow.this.activity.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        // On confirm, a dialog method named by a decoded string is
                                        // called on the clicked dialog before the extras are built
                                        // and handed to the activity.
                                        dialog.getClass()
                                                .getMethod(StringDecoder.decodeBytesKeyJ(-1797592838, -522499564, new byte[]{},
                                                -520472774, -2115709724),
                                                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(-1083503928, -324328115,
                                                new byte[]{})) > 1 ? 1 : 0])
                                                .invoke(dialog,
                                                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(-1083503928, -324328115,
                                                new byte[]{})) > 1 ? 1 : 0]);
                                        // Extras for activity.handleBundle: one string pair, a
                                        // boolean flag from a decoded comparison and a second flag
                                        // that is always false; array lengths and slot positions
                                        // are computed from decoded numbers.
                                        Bundle extras = new Bundle();
                                        String key = StringDecoder.decodeBytesKeyB(569242530, new byte[]{}, -1977938108);
                                        String value = StringDecoder.decodeBytesKeyC(-1083503928, -324328115, new byte[]{});
                                        Class extrasClass = extras.getClass();
                                        String methodName = StringDecoder.decodeBytesKeyC(1195126699, -1337482264, new byte[]{});
                                        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{},
                                                460558181, 1261223881)) > 3 ? 3 : 2];
                                        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(-1083503928, -324328115,
                                                new byte[]{})) > 1 ? 1 : 0] = String.class;
                                        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(-684946901, new byte[]{},
                                                -814677221)) > 0 ? 1 : 0] = String.class;
                                        Method method = extrasClass.getMethod(methodName, paramTypes);
                                        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{},
                                                460558181, 1261223881)) > 3 ? 3 : 2];
                                        args[Integer.parseInt(StringDecoder.decodeBytesKeyC(-1083503928, -324328115,
                                                new byte[]{})) > 1 ? 1 : 0] = key;
                                        args[Integer.parseInt(StringDecoder.decodeBytesKeyB(-684946901, new byte[]{},
                                                -814677221)) > 0 ? 1 : 0] = value;
                                        method.invoke(extras, args);
                                        String flagKey = StringDecoder.decodeBytesKeyD(new byte[]{}, 2056019559, -833009229, 348136126);
                                        boolean flag = Integer.parseInt(StringDecoder.decodeBytesKeyC(-1083503928, -324328115,
                                                new byte[]{})) > 1;
                                        Class extrasClass1 = extras.getClass();
                                        String methodName1 = StringDecoder.decodeBytesKeyA(new byte[]{}, 1058713098, 336683302);
                                        Class[] paramTypes1 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{},
                                                460558181, 1261223881)) <= 3 ? 2 : 3];
                                        paramTypes1[0] = String.class;
                                        paramTypes1[1] = boolean.class;
                                        extrasClass1.getMethod(methodName1, paramTypes1).invoke(extras, flagKey, flag);
                                        String otherFlagKey = StringDecoder.decodeBytesKeyB(-591567107, new byte[]{}, -1549025853);
                                        extras.getClass()
                                                .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 1058713098, 336683302),
                                                String.class, boolean.class)
                                                .invoke(extras, otherFlagKey, false);
                                        // The activity receives the extras only after the dialog
                                        // call above has returned; handleBundle on CommonActivity
                                        // decides what follows the dialog.
                                        FidoVoiceAuthFlow.this.activity.handleBundle(extras);
                                    } catch (Throwable thrown) {
                                        // Same unchecked rethrow as in the handlers, needed
                                        // because onClick cannot declare the reflective checked
                                        // exceptions.
                                        throw rethrow(thrown);
                                    }
                                }

                                private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                                    throw (T) thrown;
                                }
                            });
                            return;
                        }
                        try {
                            // Error callback: a JSON object holding the failure code under
                            // PrefKeys.KEY_RESULT_CODE, wrapped as an ERROR WebinterfaceResult for
                            // callbackName and prefixed by the same decoded prefix as the success
                            // URLs.
                            JSONObject object = new JSONObject();
                            object.put(PrefKeys.KEY_RESULT_CODE,
                                    StringDecoder.decodeBytesKeyL(1736320480, 1409762576, 1290121049, -1424309081, new byte[]{}));
                            String errorUrl = StringDecoder.decodeBytesKeyJ(775668160, 1617677165, new byte[]{}, 453516327, 1045774758)
                                    + new WebinterfaceResult(WebinterfaceResult.$Status.ERROR, object)
                                    .toErrorCallbackString(FidoVoiceAuthFlow.this.callbackName);
                            FidoVoiceAuthFlow.this.webView.loadUrl(errorUrl);
                            return;
                        } catch (JSONException e) {
                        }
                        // Reached only after a JSONException while building the error object; the
                        // page then gets no callback.
                        return;
                    }
                    // The third recognised code produces a toast from fidoErrCodeMsg using both
                    // the user id entry and the error code entry; all other codes get
                    // fidoDefaultErrMsg.
                    String codeMessageResult = StringDecoder.decodeBytesKeyH(new byte[]{}, 932328914, 774246332, 1515608608, -378778520);
                    if ((Boolean) codeMessageResult.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyJ(-522150461, -787563953, new byte[]{}, 125066360, 67437504),
                            Object.class).invoke(codeMessageResult, resultCode)) {
                        commonActivity = FidoVoiceAuthFlow.this.activity;
                        errorMessage = FidoManagerInApp.fidoErrCodeMsg(FidoVoiceAuthFlow.this.activity, detailValue, errorCodeValue);
                    } else {
                        commonActivity = FidoVoiceAuthFlow.this.activity;
                        errorMessage = FidoManagerInApp.fidoDefaultErrMsg(FidoVoiceAuthFlow.this.activity, detailValue);
                    }
                } else {
                    // Deregistration mirrors the registration branch but always calls getMessage
                    // with 1 rather than a decoded choice.
                    Bundle bundle = UrlParamUtil.queryToBundle(FidoVoiceAuthFlow.this.getMessage(1));
                    String detailKey = PrefKeys.KEY_USER_ID;
                    detail = (String) bundle.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -209587881, 793941025, -303483406), String.class)
                            .invoke(bundle, detailKey);
                    String resultCodeKey = PrefKeys.KEY_RESULT_CODE;
                    String resultCode = (String) bundle.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -209587881, 793941025, -303483406), String.class)
                            .invoke(bundle, resultCodeKey);
                    String successCode = StringDecoder.decodeBytesKeyK(1669143289, -640238921, 1382660609, new byte[]{}, 1976836991);
                    if ((Boolean) successCode.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyJ(-522150461, -787563953, new byte[]{}, 125066360, 67437504),
                            Object.class).invoke(successCode, resultCode)) {
                        targetView = FidoVoiceAuthFlow.this.webView;
                        StringBuilder builder = new StringBuilder();
                        String prefix = StringDecoder.decodeBytesKeyJ(775668160, 1617677165, new byte[]{}, 453516327, 1045774758);
                        StringBuilder builder1 = (StringBuilder) builder.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyG(-837323945, 922568530, 1339306173, new byte[]{}), String.class)
                                .invoke(builder, prefix);
                        String callbackScript = new WebinterfaceResult(WebinterfaceResult.$Status.OK, resultCode)
                                .toSuccessCallbackString(FidoVoiceAuthFlow.this.callbackName);
                        StringBuilder builder2 = (StringBuilder) builder1.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyG(-837323945, 922568530, 1339306173, new byte[]{}), String.class)
                                .invoke(builder1, callbackScript);
                        url = builder2.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyE(-799264914, new byte[]{}, 955214970, 2030781157))
                                .invoke(builder2);
                        targetView.loadUrl((String) url);
                        return;
                    }
                    commonActivity = FidoVoiceAuthFlow.this.activity;
                    errorMessage = FidoManagerInApp.fidoDefaultErrMsg(FidoVoiceAuthFlow.this.activity, detail);
                }
                // Common exit for registration, deregistration and the authentication results that
                // did not load a URL, open a dialog or start a login.
                commonActivity.showToast(errorMessage);
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    };

    /**
     * Handles the Fido client's parse of the server reply for the first round trip;
     * onBundleReceived passes it to requestMessageResultParsing. It either stops with a dialog or
     * opens VoiceActivity with the matching request type.
     */
    private Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            try {
                super.handleMessage(message);
                Logger3.logDebugTagged(TAG,
                        StringDecoder.decodeBytesKeyA(new byte[]{}, 620910152, 1036366069));
                FidoResult result = (FidoResult) message.obj;
                // Reads both the error code and an error message string from the result; they are
                // only logged unless the code is -1023.
                int errorCode = (Integer) result.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyI(1030104802, new byte[]{}, -1701647007, -749872573, 1761107053),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1333944672, 93076827)) > 1 ? 1 : 0])
                        .invoke(result,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1333944672, 93076827)) > 1 ? 1 : 0]);
                String errorMessage = (String) result.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyC(-246875424, 478582203, new byte[]{}),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1333944672, 93076827)) > 1 ? 1 : 0])
                        .invoke(result,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1333944672, 93076827)) > 1 ? 1 : 0]);
                // Log line made of a decoded prefix, the error code, a decoded delimiter and the
                // message, assembled by reflective StringBuilder calls. Example: code 0 and
                // message m give prefix + "0" + delimiter + "m".
                String tag = TAG;
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decodeBytesKeyI(1619489652, new byte[]{}, 27261068, -12692395, -1952681458);
                Class builderClass = builder.getClass();
                String methodName = StringDecoder.decodeBytesKeyL(2080225531, -1157317501, -280014803, 2040206230, new byte[]{});
                Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-2032943221, new byte[]{}, 787027139)) > 0
                        ? 1 : 0];
                paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1333944672, 93076827)) > 1 ? 1 : 0] = String.class;
                Method method = builderClass.getMethod(methodName, paramTypes);
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-2032943221, new byte[]{}, 787027139)) > 0
                        ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1333944672, 93076827)) > 1 ? 1 : 0] = prefix;
                StringBuilder builder1 = (StringBuilder) method.invoke(builder, args);
                Class builderClass1 = builder1.getClass();
                String methodName1 = StringDecoder.decodeBytesKeyL(2080225531, -1157317501, -280014803, 2040206230, new byte[]{});
                Class[] paramTypes1 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-2032943221, new byte[]{}, 787027139)) > 0
                        ? 1 : 0];
                paramTypes1[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1333944672, 93076827)) > 1 ? 1 : 0] = int.class;
                StringBuilder builder2 = (StringBuilder) builderClass1.getMethod(methodName1, paramTypes1).invoke(builder1, errorCode);
                String delimiter = StringDecoder.decodeBytesKeyB(1863091848, new byte[]{}, -1975536402);
                StringBuilder builder3 = (StringBuilder) builder2.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyL(2080225531, -1157317501, -280014803, 2040206230, new byte[]{}),
                        String.class).invoke(builder2, delimiter);
                StringBuilder builder4 = (StringBuilder) builder3.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyL(2080225531, -1157317501, -280014803, 2040206230, new byte[]{}),
                        String.class).invoke(builder3, errorMessage);
                Logger3.logDebugTagged(tag,
                        (String) builder4.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyB(-2105315105, new byte[]{}, -930755067)).invoke(builder4));
                // A code of -1023 shows a confirm dialog with the fido_no_authenticator_error text
                // and ends the flow without starting VoiceActivity.
                if (errorCode == -1023) {
                    FidoVoiceAuthFlow flow = FidoVoiceAuthFlow.this;
                    flow.showConfirmDialog(flow.activity.getString(R.string.fido_no_authenticator_error));
                    return;
                }
                // VoiceActivity opens only when a fidoUtil method with a decoded name returns 8
                // for this user id, the same value onBundleReceived passes to setUserVerification
                // right after requestMessageResultParsing.
                FidoUtil util = FidoVoiceAuthFlow.this.fidoUtil;
                String userId = FidoVoiceAuthFlow.this.buildUserId();
                if (((Integer) util.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyE(-1207701213, new byte[]{}, 1127805497, -1343061520), String.class)
                        .invoke(util, userId)).intValue() == 8) {
                    // OPERATION_TYPE_INDEX maps an int read from the enum constant through a
                    // decoded method name to a case number. Cases 1, 2 and 3 pick registration,
                    // transaction confirmation and authentication as the request type; any other
                    // type returns without starting anything.
                    int[] ordinalMap = OperationTypeMap.OPERATION_TYPE_INDEX;
                    Constants.OperationType type = FidoVoiceAuthFlow.this.operationType;
                    FidoVoiceAuthFlow flow;
                    Constants.OperationType requestType;
                    switch (ordinalMap[((Integer) type.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyG(-164602743, -1287640452, 1558156000, new byte[]{}))
                            .invoke(type)).intValue()]) {
                        case 1:
                            flow = FidoVoiceAuthFlow.this;
                            requestType = Constants.OperationType.REQ_REGISTRATION;
                            break;
                        case 2:
                            flow = FidoVoiceAuthFlow.this;
                            requestType = Constants.OperationType.REQ_TRANSACTION_CONFIRMATION;
                            break;
                        case 3:
                            flow = FidoVoiceAuthFlow.this;
                            requestType = Constants.OperationType.REQ_AUTHENTICATION;
                            break;
                        default:
                            return;
                    }
                    // The chosen type's value becomes the activity request code, which
                    // onActivityResult later compares with 1, 20 and 30 and with the
                    // authentication and confirmation values.
                    flow.startVoiceActivity(requestType.value);
                }
            } catch (Throwable thrown) {
                // Any reflective or cast failure leaves the handler unchanged through the
                // unchecked rethrow.
                throw rethrow(thrown);
            }
        }

        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    };

    /**
     * Checks authStatus against PrefKeys.KEY_PIN_CHECK, then against PrefKeys.KEY_PIN_FALLBACK,
     * through a String method taking a String. If neither passes, the result comes from a decoded
     * number and no dialog appears. If either passes, the PIN saved as PinData JSON must match
     * pinValue, otherwise a dialog is shown and false is returned.
     */
    private boolean verifyPinRegistration() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        String status = this.authStatus;
        // authStatus is inherited and must be non-null, because the first thing done with it is a
        // getClass call.
        String pinCheckKey = PrefKeys.KEY_PIN_CHECK;
        Class statusClass = status.getClass();
        String methodName = StringDecoder.decodeBytesKeyH(new byte[]{}, -227744147, -2137785003, 549031305, -268967594);
        boolean allowed = true;
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(414895484, new byte[]{}, 1844391673,
                -1898500846)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                -1409548796)) > 1 ? 1 : 0] = String.class;
        Method method = statusClass.getMethod(methodName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(414895484, new byte[]{}, 1844391673,
                -1898500846)) > 0 ? 1 : 0];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                -1409548796)) > 1 ? 1 : 0] = pinCheckKey;
        if (!(Boolean) method.invoke(status, args)) {
            String status1 = this.authStatus;
            String fallbackKey = PrefKeys.KEY_PIN_FALLBACK;
            Class statusClass1 = status1.getClass();
            String methodName1 = StringDecoder.decodeBytesKeyH(new byte[]{}, -227744147, -2137785003, 549031305, -268967594);
            Class[] paramTypes1 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(414895484, new byte[]{}, 1844391673,
                    -1898500846)) > 0 ? 1 : 0];
            paramTypes1[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                    -1409548796)) > 1 ? 1 : 0] = String.class;
            Method method1 = statusClass1.getMethod(methodName1, paramTypes1);
            Object[] args1 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(414895484, new byte[]{}, 1844391673,
                    -1898500846)) > 0 ? 1 : 0];
            args1[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                    -1409548796)) > 1 ? 1 : 0] = fallbackKey;
            if (!(Boolean) method1.invoke(status1, args1)) {
                return Integer.parseInt(StringDecoder.decodeBytesKeyE(414895484, new byte[]{}, 1844391673, -1898500846)) <= 0
                        ? false : allowed;
            }
        }
        new PinData();
        StringDecoder.decodeBytesKeyL(445322057, -887636510, -405694182, -827781091, new byte[0]);
        PreferenceStore store;
        PreferenceStore.VoiceKeyType keyType;
        // The mode flag picks CERT_PIN_DATA when it equals 1 and PIN_DATA otherwise as the
        // preference entry that holds the PIN JSON.
        if (((Integer) Class.forName(StringDecoder.decodeBytesKeyD(new byte[]{}, 953991237, -1750351324, 1850289219))
                .getMethod(StringDecoder.decodeBytesKeyL(1421822763, 271062110, -1396033535, 406821966, new byte[]{}),
                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                -1409548796)) > 1 ? 1 : 0]).invoke(null)).intValue() == 1) {
            store = PreferenceStore.getInstance(this.activity);
            keyType = PreferenceStore.VoiceKeyType.CERT_PIN_DATA;
        } else {
            store = PreferenceStore.getInstance(this.activity);
            keyType = PreferenceStore.VoiceKeyType.PIN_DATA;
        }
        // Gson parses the stored JSON into PinData through a method with a decoded name taking the
        // text and PinData.class; data is checked for null before it is used.
        String json = store.getString(keyType);
        Gson gson = new Gson();
        PinData data = (PinData) gson.getClass()
                .getMethod(StringDecoder.decodeBytesKeyJ(49211815, 1379137958, new byte[]{}, 1653472199, 1708374189),
                String.class, Class.class).invoke(gson, json, PinData.class);
        if (data != null) {
            String pin = this.pinValue;
            String value = data.getValue();
            // pinValue is inherited and is the receiver of the comparison, so it must be non-null
            // at this point.
            if ((Boolean) pin.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -227744147, -2137785003, 549031305, -268967594),
                    String.class).invoke(pin, value)) {
                return true;
            }
        }
        CommonActivity commonActivity;
        int messageId;
        // No saved PinData leads to the voiceprint_no_reg text; saved data whose value differs
        // from pinValue leads to fido_no_authenticator_error. Both cases return false after the
        // dialog.
        if (data == null) {
            isVoiceEnabled();
            commonActivity = this.activity;
            messageId = R.string.voiceprint_no_reg;
        } else {
            commonActivity = this.activity;
            messageId = R.string.fido_no_authenticator_error;
        }
        showConfirmDialog(commonActivity.getString(messageId));
        return false;
    }

    /**
     * Lazily creates the shared instance and rebinds it to the given activity on every call, so
     * dialogs, toasts and requests always go through the activity passed most recently.
     */
    public static FidoVoiceAuthFlow getInstance(CommonActivity commonActivity) {
        if (instance == null) {
            instance = new FidoVoiceAuthFlow();
        }
        instance.setActivity(commonActivity);
        return instance;
    }

    /**
     * Builds an explicit intent for VoiceActivity carrying the authenticator type from a CCFido
     * object, the user id, the request code (twice, under different keys) and the request type
     * from getVoiceRequestType, then starts it for a result with that same request code.
     */
    private void startVoiceActivity(int requestCode) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        Logger3.logDebugTagged(TAG,
                StringDecoder.decodeBytesKeyH(new byte[]{}, -974616191, 1825728497, 987930985, -1973067749));
        Intent intent = new Intent(this.activity, VoiceActivity.class);
        String typeKey = StringDecoder.decodeBytesKeyG(924721795, 1892747930, 1258181921, new byte[]{});
        // The CCFido object comes from a static method on a class named by a decoded string, and
        // its int property is read through another decoded method name.
        CCFido ccFido = (CCFido) Class.forName(StringDecoder.decodeBytesKeyG(2021369066, 1124280899, 1552554187, new byte[]{}))
                .getMethod(StringDecoder.decodeBytesKeyB(1253159076, new byte[]{}, -1511748938),
                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                -1409548796)) > 1 ? 1 : 0])
                .invoke(null,
                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                -1409548796)) > 1 ? 1 : 0]);
        int authType = (Integer) ccFido.getClass()
                .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -2049606531, 1362395190),
                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                -1409548796)) > 1 ? 1 : 0])
                .invoke(ccFido,
                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                -1409548796)) > 1 ? 1 : 0]);
        Class intentClass = intent.getClass();
        // Each extra is put through an Intent method with a decoded name, looked up by (String,
        // int) or (String, String) parameter types; array lengths and positions come from decoded
        // numbers.
        String methodName = StringDecoder.decodeBytesKeyE(474637508, new byte[]{}, -1647157863, 979430191);
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1020511955, 1226541131, 419132047,
                new byte[]{})) > 3 ? 3 : 2];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                -1409548796)) > 1 ? 1 : 0] = String.class;
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(414895484, new byte[]{}, 1844391673, -1898500846)) > 0
                ? 1 : 0] = int.class;
        Method method = intentClass.getMethod(methodName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1020511955, 1226541131, 419132047,
                new byte[]{})) > 1 ? 2 : 1];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                -1409548796)) > 1 ? 1 : 0] = typeKey;
        args[Integer.parseInt(StringDecoder.decodeBytesKeyE(414895484, new byte[]{}, 1844391673, -1898500846)) > 0
                ? 1 : 0] = authType;
        method.invoke(intent, args);
        // The user id extra is rebuilt by buildUserId here, so it follows the current pinValue,
        // storage and mode flag.
        String userIdKey = StringDecoder.decodeBytesKeyE(-885061586, new byte[]{}, 1276319898, 1400325734);
        String userId = buildUserId();
        intent.getClass()
                .getMethod(StringDecoder.decodeBytesKeyE(474637508, new byte[]{}, -1647157863, 979430191),
                String.class, String.class).invoke(intent, userIdKey, userId);
        String requestCodeKey = StringDecoder.decodeBytesKeyK(-688307716, -2017809618, -1657961339, new byte[]{}, 2119482362);
        intent.getClass()
                .getMethod(StringDecoder.decodeBytesKeyE(474637508, new byte[]{}, -1647157863, 979430191),
                String.class, int.class).invoke(intent, requestCodeKey, requestCode);
        String requestTypeKey = StringDecoder.decodeBytesKeyJ(541759551, 1445223115, new byte[]{}, -693538369, 606907593);
        // The request type is computed from operationType at launch time, so operationType must
        // already hold the type this activity serves.
        int requestType = getVoiceRequestType();
        intent.getClass()
                .getMethod(StringDecoder.decodeBytesKeyE(474637508, new byte[]{}, -1647157863, 979430191),
                String.class, int.class).invoke(intent, requestTypeKey, requestType);
        // The operation key is the same decoded key that onBundleReceived reads its operation
        // value from, and here it carries the request code as an int.
        String operationKey = StringDecoder.decodeBytesKeyG(-937260089, 1065750272, -1241111737, new byte[]{});
        intent.getClass()
                .getMethod(StringDecoder.decodeBytesKeyE(474637508, new byte[]{}, -1647157863, 979430191),
                String.class, int.class).invoke(intent, operationKey, requestCode);
        // callback and mode are inherited; the mode is applied to the callback before the activity
        // starts, the same way the send methods do it before a request.
        if (this.callback != null) {
            this.callback.setMode(this.mode);
        }
        // The same request code comes back in onActivityResult, which chooses the follow-up
        // request from it.
        this.activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Maps operationType to the request type extra: case 1 gives 1 or 0, cases 2 to 4 give 3 or 2,
     * case 5 gives 2 or 1, and any other type gives the fallback of 1 or 0, each pair picked by a
     * decoded number.
     */
    private int getVoiceRequestType() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int fallback = Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                -1409548796)) > 1 ? 1 : 0;
        int[] ordinalMap = OperationTypeMap.OPERATION_TYPE_INDEX;
        Constants.OperationType type = this.operationType;
        switch (ordinalMap[((Integer) type.getClass()
                .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 318991884, 742868491),
                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                -1409548796)) > 1 ? 1 : 0])
                .invoke(type,
                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                -1409548796)) > 1 ? 1 : 0])).intValue()]) {
            case 1:
                if (Integer.parseInt(StringDecoder.decodeBytesKeyE(414895484, new byte[]{}, 1844391673, -1898500846)) > 0) {
                    return 1;
                }
                return 0;
            case 2:
            case 3:
            case 4:
                if (Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 1933636992, -1870416356, 389877949)) > 2) {
                    return 3;
                }
                break;
            case 5:
                if (Integer.parseInt(StringDecoder.decodeBytesKeyG(-1020511955, 1226541131, 419132047, new byte[]{})) > 1) {
                    break;
                }
                return 1;
            default:
                return fallback;
        }
        return 2;
    }

    /**
     * The InterfaceAct callback is left empty; results for this flow are taken from the handlers
     * and onActivityResult.
     */
    @Override
    public void callAction(int i, FidoResult fidoResult) {
    }

    /**
     * Registration entry point: records the callback, checks permissions and preconditions, sets
     * REQ_REGISTRATION, queries fidoUtil for the user, prepares a signing certificate in the
     * flagged mode, then calls sendRegistration.
     */
    @Override
    public void onStepOne(OperationCallback operationCallback) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        Logger3.logDebugTagged(TAG,
                StringDecoder.decodeBytesKeyF(2101280256, 1380863979, new byte[]{}, -1872638796));
        this.resultSink = operationCallback;
        // checkPermissions must run first because it is what calls initialize, which creates the
        // fido and fidoUtil used below.
        checkPermissions();
        // canProceed is false when the user is not authenticated or the PIN check fails;
        // verifyPinRegistration has then already shown any dialog.
        if (!canProceed()) {
            return;
        }
        this.operationType = Constants.OperationType.REQ_REGISTRATION;
        Object registered;
        // The fidoUtil call takes the user id and an int: a decoded 1-or-0 flag when the mode flag
        // equals a decoded comparison value, otherwise 0. Its result is cast to Boolean and
        // unboxed, so a non-Boolean result would throw.
        if (((Integer) Class.forName(StringDecoder.decodeBytesKeyD(new byte[]{}, 953991237, -1750351324, 1850289219))
                .getMethod(StringDecoder.decodeBytesKeyL(1421822763, 271062110, -1396033535, 406821966, new byte[]{}),
                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                -1409548796)) > 1 ? 1 : 0])
                .invoke(null,
                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                -1409548796)) > 1 ? 1 : 0])).intValue()
                == (Integer.parseInt(StringDecoder.decodeBytesKeyE(414895484, new byte[]{}, 1844391673, -1898500846)) > 0 ? 1 : 0)) {
            FidoUtil util = this.fidoUtil;
            String userId = buildUserId();
            int flag = Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                    -1409548796)) > 1 ? 1 : 0;
            Class utilClass = util.getClass();
            String methodName = StringDecoder.decodeBytesKeyJ(1193548763, -1464763290, new byte[]{}, 621179928, 1609542346);
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1020511955, 1226541131, 419132047,
                    new byte[]{})) > 1 ? 2 : 1];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                    -1409548796)) > 1 ? 1 : 0] = String.class;
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(414895484, new byte[]{}, 1844391673, -1898500846)) > 0
                    ? 1 : 0] = int.class;
            Method method = utilClass.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1020511955, 1226541131, 419132047,
                    new byte[]{})) > 1 ? 2 : 1];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                    -1409548796)) > 1 ? 1 : 0] = userId;
            args[Integer.parseInt(StringDecoder.decodeBytesKeyE(414895484, new byte[]{}, 1844391673, -1898500846)) > 0
                    ? 1 : 0] = flag;
            registered = method.invoke(util, args);
        } else {
            FidoUtil util = this.fidoUtil;
            String userId = buildUserId();
            registered = util.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 1211660020, -858281502, 996913163, 1036056604),
                    String.class, int.class).invoke(util, userId, 0);
        }
        ((Boolean) registered).booleanValue();
        // In the flagged mode a certificate is prepared before the request: the stored sequence
        // number and a URL-decoded, decrypted storage value feed signSimple and readCertBundle.
        if (((Integer) Class.forName(StringDecoder.decodeBytesKeyD(new byte[]{}, 953991237, -1750351324, 1850289219))
                .getMethod(StringDecoder.decodeBytesKeyL(1421822763, 271062110, -1396033535, 406821966, new byte[]{}))
                .invoke(null)).intValue() == 1) {
            try {
                CertManager certManager = CertManager.getInstance(this.activity);
                // KEY_SEQUENCE must hold a decimal integer; a parse failure lands in the catch
                // below, which only logs, and registration still goes ahead.
                int sequence = Integer.parseInt(this.storage.get(PrefKeys.KEY_SEQUENCE));
                String encrypted = URLDecoder.decode(this.storage.get(StringDecoder.decodeBytesKeyB(-1033869635, new byte[]{},
                        -1969419634)),
                        StringDecoder.decodeBytesKeyJ(-2117916424, 380809434, new byte[]{}, 1384806907, -868928979));
                // The decrypted text is held through a WeakReference that is cleared after signing
                // and followed by a System.gc request; the local decrypted string still refers to
                // it for readCertBundle and setCertificate.
                WeakReference<String> reference = new WeakReference<>(new String(NFilterUtils.getInstance().decrypt(encrypted)));
                String decrypted = reference.get();
                Logger3.logDebugTagged(TAG,
                        StringDecoder.decodeBytesKeyC(-1297070573, 1327621881, new byte[]{})
                        + StringDecoder.decodeBytesKeyL(608199420, 1580287058, -1373114945, 1736341713, new byte[]{})
                        + sequence);
                // signSimple gets the sequence, the decrypted text and a decoded third argument; a
                // false result loads an error callback into webView and returns before
                // sendRegistration.
                boolean signed = certManager.signSimple(sequence, decrypted,
                        StringDecoder.decodeBytesKeyL(445322057, -887636510, -405694182, -827781091, new byte[0]));
                reference.clear();
                System.gc();
                if (!signed) {
                    try {
                        // The error JSON holds a decoded value under PrefKeys.KEY_RESULT_CODE plus
                        // another decoded pair, and its URL prefix is a different decoded string
                        // from the one used in completionHandler.
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put(PrefKeys.KEY_RESULT_CODE,
                                StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{}, -1409548796));
                        jsonObject.put(StringDecoder.decodeBytesKeyD(new byte[]{}, -12422092, -84083222, -876743318),
                                StringDecoder.decodeBytesKeyB(-1033869635, new byte[]{}, -1969419634));
                        String errorUrl = StringDecoder.decodeBytesKeyE(-81061400, new byte[]{}, -235658351, 1698325074)
                                + new WebinterfaceResult(WebinterfaceResult.$Status.ERROR, jsonObject)
                                .toErrorCallbackString(this.callbackName);
                        this.webView.loadUrl(errorUrl);
                    } catch (JSONException e) {
                    }
                    return;
                }
                // Two byte arrays from the certificate bundle, stored under decoded keys, go to
                // fidoUtil.setCertificate along with the decrypted text's bytes in the platform
                // default charset.
                Bundle certBundle = certManager.readCertBundle(sequence, decrypted);
                byte[] byteArray = certBundle.getByteArray(StringDecoder.decodeBytesKeyA(new byte[]{}, -1283166115, -1725641322));
                byte[] byteArray2 = certBundle.getByteArray(StringDecoder.decodeBytesKeyF(-365032101, 1907045020, new byte[]{},
                        -513661634));
                this.fidoUtil.setCertificate(byteArray, byteArray2, decrypted.getBytes());
            } catch (Exception e) {
                // Any exception during certificate setup is reduced to a message string read
                // through a decoded method name and logged with Logger3.logInfo.
                Logger3.logInfo((String) e.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyK(-1906688670, 1148573553, -107492604, new byte[]{}, -1249723837))
                        .invoke(e));
            }
        }
        // Runs after certificate setup whether or not it threw, but not after signSimple returned
        // false.
        sendRegistration();
    }

    /**
     * Authentication entry point: the same preparation as onStepOne with REQ_AUTHENTICATION, after
     * which it continues only if storage carries an encoded response.
     */
    @Override
    public void onStepTwo(OperationCallback operationCallback) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        Logger3.logDebugTagged(TAG,
                StringDecoder.decodeBytesKeyG(-710909103, 1114967209, 1822988195, new byte[]{}));
        this.resultSink = operationCallback;
        checkPermissions();
        if (!canProceed()) {
            return;
        }
        // operationType is set before the fidoUtil query and the send, so the handlers later judge
        // the reply as authentication.
        this.operationType = Constants.OperationType.REQ_AUTHENTICATION;
        Object registered;
        if (((Integer) Class.forName(StringDecoder.decodeBytesKeyD(new byte[]{}, 953991237, -1750351324, 1850289219))
                .getMethod(StringDecoder.decodeBytesKeyL(1421822763, 271062110, -1396033535, 406821966, new byte[]{}),
                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                -1409548796)) > 1 ? 1 : 0])
                .invoke(null,
                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                -1409548796)) > 1 ? 1 : 0])).intValue()
                == (Integer.parseInt(StringDecoder.decodeBytesKeyE(414895484, new byte[]{}, 1844391673, -1898500846)) > 0 ? 1 : 0)) {
            FidoUtil util = this.fidoUtil;
            String userId = buildUserId();
            int flag = Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                    -1409548796)) > 1 ? 1 : 0;
            Class utilClass = util.getClass();
            String methodName = StringDecoder.decodeBytesKeyJ(1193548763, -1464763290, new byte[]{}, 621179928, 1609542346);
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1020511955, 1226541131, 419132047,
                    new byte[]{})) > 3 ? 3 : 2];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                    -1409548796)) > 1 ? 1 : 0] = String.class;
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(414895484, new byte[]{}, 1844391673, -1898500846)) > 0
                    ? 1 : 0] = int.class;
            Method method = utilClass.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1020511955, 1226541131, 419132047,
                    new byte[]{})) > 1 ? 2 : 1];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                    -1409548796)) > 1 ? 1 : 0] = userId;
            args[Integer.parseInt(StringDecoder.decodeBytesKeyE(414895484, new byte[]{}, 1844391673, -1898500846)) > 0
                    ? 1 : 0] = flag;
            registered = method.invoke(util, args);
        } else {
            FidoUtil util = this.fidoUtil;
            String userId = buildUserId();
            registered = util.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 1211660020, -858281502, 996913163, 1036056604),
                    String.class, int.class).invoke(util, userId, 0);
        }
        ((Boolean) registered).booleanValue();
        // A HashMap method taking an Object and returning Boolean is applied to KEY_ENCODED; when
        // it passes, the stored value becomes encodedResponse and sendTransactionConfirmation
        // runs, otherwise the inherited showToast is called.
        HashMap map = this.storage;
        String encodedKey = PrefKeys.KEY_ENCODED;
        if ((Boolean) map.getClass()
                .getMethod(StringDecoder.decodeBytesKeyC(-1475808137, -1655904113, new byte[]{}), Object.class)
                .invoke(map, encodedKey)) {
            HashMap<String, String> map1 = this.storage;
            String encodedKey1 = PrefKeys.KEY_ENCODED;
            this.encodedResponse = (String) map1.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyF(1579240007, -2082050737, new byte[]{}, 1755476551), Object.class)
                    .invoke(map1, encodedKey1);
            try {
                // URL-decodes with a decoded charset name; if that charset is rejected the
                // still-encoded value is kept. Example: "a%2Bb" decodes to "a+b", and "a+b"
                // decodes to "a b".
                this.encodedResponse = new String(URLDecoder.decode(this.encodedResponse,
                        StringDecoder.decodeBytesKeyJ(-2117916424, 380809434, new byte[]{}, 1384806907, -868928979)));
            } catch (UnsupportedEncodingException e) {
            }
            sendTransactionConfirmation();
        } else {
            showToast();
        }
    }

    /**
     * Transaction-confirmation entry point: after the same checks it URL-decodes fitValue,
     * rewrites it when the stored action matches a decoded value, and calls sendAuthentication
     * with the result.
     */
    @Override
    public void onStepThree(OperationCallback operationCallback) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        Logger3.logDebugTagged(TAG,
                StringDecoder.decodeBytesKeyL(140135714, 1796355505, 1118944139, -277344906, new byte[]{}));
        this.resultSink = operationCallback;
        checkPermissions();
        if (!canProceed()) {
            return;
        }
        this.operationType = Constants.OperationType.REQ_TRANSACTION_CONFIRMATION;
        try {
            // fitValue is inherited; as in onStepTwo, a rejected charset leaves it undecoded.
            this.fitValue = new String(URLDecoder.decode(this.fitValue,
                    StringDecoder.decodeBytesKeyJ(-2117916424, 380809434, new byte[]{}, 1384806907, -868928979)));
        } catch (UnsupportedEncodingException e) {
        }
        // The action read from storage under KEY_ACTION is tested against a decoded expected
        // value; only on a match is fitValue cut at a decoded marker and rewritten.
        String expectedAction = StringDecoder.decodeBytesKeyG(1359161213, 1467167111, 2117116447, new byte[]{});
        HashMap<String, String> map = this.storage;
        String actionKey = PrefKeys.KEY_ACTION;
        Class mapClass = map.getClass();
        String methodName = StringDecoder.decodeBytesKeyF(1579240007, -2082050737, new byte[]{}, 1755476551);
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(414895484, new byte[]{}, 1844391673,
                -1898500846)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                -1409548796)) > 1 ? 1 : 0] = Object.class;
        Method method = mapClass.getMethod(methodName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(414895484, new byte[]{}, 1844391673,
                -1898500846)) > 0 ? 1 : 0];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                -1409548796)) > 1 ? 1 : 0] = actionKey;
        String action = (String) method.invoke(map, args);
        Class stringClass = expectedAction.getClass();
        String methodName1 = StringDecoder.decodeBytesKeyH(new byte[]{}, -227744147, -2137785003, 549031305, -268967594);
        Class[] paramTypes1 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(414895484, new byte[]{}, 1844391673,
                -1898500846)) > 0 ? 1 : 0];
        paramTypes1[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                -1409548796)) > 1 ? 1 : 0] = String.class;
        Method method1 = stringClass.getMethod(methodName1, paramTypes1);
        Object[] args1 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(414895484, new byte[]{}, 1844391673,
                -1898500846)) > 0 ? 1 : 0];
        args1[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                -1409548796)) > 1 ? 1 : 0] = action;
        if ((Boolean) method1.invoke(expectedAction, args1)) {
            String text = this.fitValue;
            String text1 = this.fitValue;
            String marker = StringDecoder.decodeBytesKeyC(796452061, 1218441874, new byte[]{});
            Class textClass = text1.getClass();
            String methodName2 = StringDecoder.decodeBytesKeyK(-1867010987, 1543762514, -580288521, new byte[]{}, 1980896691);
            Class[] paramTypes2 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(414895484, new byte[]{}, 1844391673,
                    -1898500846)) > 0 ? 1 : 0];
            paramTypes2[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                    -1409548796)) > 1 ? 1 : 0] = String.class;
            // index is the int a String method returns for the marker; the next call passes that
            // int to another String method, so the marker's position decides what remains of
            // fitValue.
            int index = (Integer) textClass.getMethod(methodName2, paramTypes2).invoke(text1, marker);
            this.fitValue = (String) text.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyI(-1419787787, new byte[]{}, -1586226383, -144171492, -47616187),
                    int.class).invoke(text, index);
            String text2 = this.fitValue;
            String marker1 = StringDecoder.decodeBytesKeyC(796452061, 1218441874, new byte[]{});
            String replacement = StringDecoder.decodeBytesKeyL(445322057, -887636510, -405694182, -827781091, new byte[0]);
            // Finally a String method taking two CharSequence arguments receives the marker and a
            // decoded replacement, and its result becomes fitValue.
            this.fitValue = (String) text2.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyL(-1847946376, 639222585, 1345223503, -507366709, new byte[]{}),
                    CharSequence.class, CharSequence.class)
                    .invoke(text2, marker1, replacement);
        }
        // sendAuthentication reads fitValue as the third argument of its Fido call, so the
        // rewriting above must happen first.
        sendAuthentication();
    }

    /**
     * Only records the callback and, when authenticated, hands a WebCallbackRunnable for this flow
     * to a new Handler through a method taking a Runnable and a long, with 1000L as the long.
     */
    @Override
    public void onStepFour(OperationCallback operationCallback) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        Logger3.logDebugTagged(TAG,
                StringDecoder.decodeBytesKeyL(-1499444994, 484324996, 488762874, -1746114787, new byte[]{}));
        this.resultSink = operationCallback;
        if (!isAuthenticated()) {
            return;
        }
        // new Handler() binds to the calling thread's Looper, so onStepFour must run on a thread
        // that has one.
        Handler handler = new Handler();
        WebCallbackRunnable runnable = new WebCallbackRunnable(this);
        Class handlerClass = handler.getClass();
        String methodName = StringDecoder.decodeBytesKeyI(261417303, new byte[]{}, -1836811946, 2044125544, -2066904852);
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1020511955, 1226541131, 419132047,
                new byte[]{})) > 1 ? 2 : 1];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                -1409548796)) > 1 ? 1 : 0] = Runnable.class;
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(414895484, new byte[]{}, 1844391673, -1898500846)) > 0
                ? 1 : 0] = long.class;
        Method method = handlerClass.getMethod(methodName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1020511955, 1226541131, 419132047,
                new byte[]{})) > 3 ? 3 : 2];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                -1409548796)) > 1 ? 1 : 0] = runnable;
        args[Integer.parseInt(StringDecoder.decodeBytesKeyE(414895484, new byte[]{}, 1844391673, -1898500846)) > 0
                ? 1 : 0] = 1000L;
        ((Boolean) method.invoke(handler, args)).booleanValue();
    }

    /**
     * Routes an incoming Bundle: if it passes a check on a decoded key, a response string is read
     * from a nested object of the application's config JSON and, according to the bundle's
     * operation value, given to the Fido client for request or response parsing.
     */
    @Override
    public void onBundleReceived(Bundle bundle) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        Logger3.logDebugTagged(TAG,
                StringDecoder.decodeBytesKeyE(1871155930, new byte[]{}, 1247832713, -1511106526));
        // The check uses a Bundle method with a decoded name that takes only the key and returns
        // Boolean; a failing check ignores the bundle.
        String key = StringDecoder.decodeBytesKeyB(-1518496720, new byte[]{}, 2090636780);
        Class bundleClass = bundle.getClass();
        String methodName = StringDecoder.decodeBytesKeyD(new byte[]{}, -123722259, -1928933214, 804748838);
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(414895484, new byte[]{}, 1844391673,
                -1898500846)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                -1409548796)) > 1 ? 1 : 0] = String.class;
        Method method = bundleClass.getMethod(methodName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(414895484, new byte[]{}, 1844391673,
                -1898500846)) > 0 ? 1 : 0];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                -1409548796)) > 1 ? 1 : 0] = key;
        if ((Boolean) method.invoke(bundle, args)) {
            // The config JSON comes from CommonApplication, so the activity's application context
            // must be of that class or the cast throws.
            JSONObject config = ((CommonApplication) this.activity.getApplicationContext()).getConfigJson();
            try {
                // path holds two decoded names that JsonHelper.getNestedObject walks; the response
                // is a decoded string field of the innermost object, and a JSONException here or
                // below ends the method with nothing parsed.
                String[] path = new String[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1020511955, 1226541131, 419132047,
                        new byte[]{})) > 1 ? 2 : 1];
                path[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                        -1409548796)) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyH(new byte[]{}, -536408071, -1998498917,
                        -2117205896, -388143725);
                path[Integer.parseInt(StringDecoder.decodeBytesKeyE(414895484, new byte[]{}, 1844391673, -1898500846)) > 0
                        ? 1 : 0] = StringDecoder.decodeBytesKeyJ(195866391, -562960673, new byte[]{}, -1267270256, -1710939245);
                String response = JsonHelper.getNestedObject(config, path)
                        .getString(StringDecoder.decodeBytesKeyG(-1086436042, 1520681490, -751882900, new byte[]{}));
                // The operation is read under the same decoded key that startVoiceActivity uses
                // for its operation extra; it must be present, because equals is called on it.
                String operation = bundle.getString(StringDecoder.decodeBytesKeyG(-937260089, 1065750272, -1241111737,
                        new byte[]{}));
                // The three decoded values tested first are the ones that sendRegistration,
                // sendAuthentication and sendTransactionConfirmation pass to createBundle; a match
                // starts request parsing with requestHandler.
                if (!operation.equals(StringDecoder.decodeBytesKeyB(2007263570, new byte[]{}, 590981719))
                        && !operation.equals(StringDecoder.decodeBytesKeyF(-858431839, -94949418, new byte[]{}, -1190347172))
                        && !operation.equals(StringDecoder.decodeBytesKeyK(-117418799, -602231002, -2097674480, new byte[]{},
                        -976487720))) {
                    // This second set includes the two values onActivityResult passes to
                    // createBundle; a match starts response parsing with responseHandler, and any
                    // other operation is ignored.
                    if (operation.equals(StringDecoder.decodeBytesKeyD(new byte[]{}, 531470259, 1545014192, 488537376))
                            || operation.equals(StringDecoder.decodeBytesKeyB(1403301120, new byte[]{}, 1714432162))
                            || operation.equals(StringDecoder.decodeBytesKeyG(-939305690, -2116255503, -293043651,
                            new byte[]{}))) {
                        this.fido.responseMessageResultParsing(response, this.operationType, this.responseHandler);
                    }
                } else {
                    this.fido.requestMessageResultParsing(response, this.operationType, this.requestHandler, null);
                    // After the parse is started, the user's verification state is set to 8, the
                    // value requestHandler tests before opening VoiceActivity.
                    this.fidoUtil.setUserVerification(buildUserId(), 8);
                }
            } catch (JSONException e) {
            }
        }
    }

    /**
     * Reads VoiceActivity's result, stops with a failure dialog after five or more failed
     * attempts, and otherwise sends the returned values plus device and app parameters as the
     * second request.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        try {
            Logger3.logDebugTagged(TAG,
                    StringDecoder.decodeBytesKeyH(new byte[]{}, -830653763, 352800696, -922773476, -2141179920));
            byte[] seed = new byte[1];
            Integer defaultValue = 0;
            // voiceVerified starts from a decoded comparison that uses a one-byte seed, and keeps
            // that value when no intent comes back.
            seed[0] = -93;
            this.voiceVerified = Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, seed,
                    -1409548796)) > 1;
            // A null intent ends the method with no follow-up request sent.
            if (intent != null) {
                Bundle bundle = (Bundle) intent.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -2055792368, 588000367),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                        -1409548796)) > 1 ? 1 : 0])
                        .invoke(intent,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                        -1409548796)) > 1 ? 1 : 0]);
                String verifiedKey = StringDecoder.decodeBytesKeyI(892056930, new byte[]{}, -1934343405, -1387177343, -1028663409);
                boolean verifiedDefault = Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474,
                        new byte[]{}, -1409548796)) > 1;
                Class bundleClass = bundle.getClass();
                String methodName = StringDecoder.decodeBytesKeyD(new byte[]{}, -123722259, -1928933214, 804748838);
                Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1020511955, 1226541131, 419132047,
                        new byte[]{})) > 3 ? 3 : 2];
                paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                        -1409548796)) > 1 ? 1 : 0] = String.class;
                paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(414895484, new byte[]{}, 1844391673, -1898500846)) > 0
                        ? 1 : 0] = boolean.class;
                Method method = bundleClass.getMethod(methodName, paramTypes);
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1020511955, 1226541131, 419132047,
                        new byte[]{})) > 1 ? 2 : 1];
                args[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                        -1409548796)) > 1 ? 1 : 0] = verifiedKey;
                args[Integer.parseInt(StringDecoder.decodeBytesKeyE(414895484, new byte[]{}, 1844391673, -1898500846)) > 0
                        ? 1 : 0] = verifiedDefault;
                // The verified flag is read through a Bundle method taking a key and a boolean
                // default, both placed into arrays whose positions come from decoded numbers.
                this.voiceVerified = (Boolean) method.invoke(bundle, args);
                String retryKey = StringDecoder.decodeBytesKeyF(-1633875738, -57322475, new byte[]{}, 1252220593);
                // retryCount and attemptCount are updated only when a key-only Bundle getter
                // returns a non-zero value; the update then reads the same key again with a
                // default of 0.
                if (((Integer) bundle.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyI(505409271, new byte[]{}, 300405782, 628552022, -1307560208),
                        String.class).invoke(bundle, retryKey)).intValue() != 0) {
                    String retryKey1 = StringDecoder.decodeBytesKeyF(-1633875738, -57322475, new byte[]{}, 1252220593);
                    this.retryCount = (Integer) bundle.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyI(505409271, new byte[]{}, 300405782, 628552022, -1307560208),
                            String.class, int.class).invoke(bundle, retryKey1, defaultValue);
                }
                String attemptKey = StringDecoder.decodeBytesKeyE(546056479, new byte[]{}, -232120734, -971524781);
                if (((Integer) bundle.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyI(505409271, new byte[]{}, 300405782, 628552022, -1307560208),
                        String.class).invoke(bundle, attemptKey)).intValue() != 0) {
                    String attemptKey1 = StringDecoder.decodeBytesKeyE(546056479, new byte[]{}, -232120734, -971524781);
                    this.attemptCount = (Integer) bundle.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyI(505409271, new byte[]{}, 300405782, 628552022, -1307560208),
                            String.class, int.class).invoke(bundle, attemptKey1, defaultValue);
                }
                // Only authentication and transaction confirmation count failures, using one of
                // two fidoUtil methods chosen by the mode flag. Example: a count of 4 continues to
                // the request, while 5 shows the failure dialog and sends nothing.
                if (requestCode == Constants.OperationType.REQ_TRANSACTION_CONFIRMATION.value
                        || requestCode == Constants.OperationType.REQ_AUTHENTICATION.value) {
                    Object failCount;
                    if (((Integer) Class.forName(StringDecoder.decodeBytesKeyD(new byte[]{}, 953991237, -1750351324, 1850289219))
                            .getMethod(StringDecoder.decodeBytesKeyL(1421822763, 271062110, -1396033535, 406821966, new byte[]{}))
                            .invoke(null)).intValue() == 1) {
                        FidoUtil util = this.fidoUtil;
                        String userId = buildUserId();
                        failCount = util.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyE(-527825818, new byte[]{}, -338833028, -1153379120),
                                String.class).invoke(util, userId);
                    } else {
                        FidoUtil util = this.fidoUtil;
                        String userId = buildUserId();
                        failCount = util.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyG(1278923690, -1291187172, 521959293, new byte[]{}),
                                String.class).invoke(util, userId);
                    }
                    if (((Integer) failCount).intValue() >= 5) {
                        showVoiceFailDialog();
                        return;
                    }
                }
                // The result map is a HashMap extra under a decoded key; each entry is copied into
                // params as a string pair, and a missing map leaves params empty.
                Bundle extras = (Bundle) intent.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -2055792368, 588000367))
                        .invoke(intent);
                String resultKey = StringDecoder.decodeBytesKeyG(-1160405713, -1895421123, 1043096014, new byte[]{});
                HashMap map = (HashMap) extras.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyF(1579240007, -2082050737, new byte[]{}, 1755476551),
                        String.class).invoke(extras, resultKey);
                String tag = TAG;
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decodeBytesKeyC(923670535, -1784458160, new byte[]{});
                StringBuilder builder1 = (StringBuilder) builder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyI(-897786017, new byte[]{}, -949793785, -690382364, -338218392),
                        String.class).invoke(builder, prefix);
                StringBuilder builder2 = (StringBuilder) builder1.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyI(-897786017, new byte[]{}, -949793785, -690382364, -338218392),
                        Object.class).invoke(builder1, map);
                Logger3.logDebugTagged(tag,
                        (String) builder2.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyF(-2129933262, 954648599, new byte[]{}, 1258420335))
                        .invoke(builder2));
                Bundle params = new Bundle();
                if (map != null) {
                    Set keys = (Set) map.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyI(617191886, new byte[]{}, 128404199, -1755257892, -1018125832))
                            .invoke(map);
                    Iterator iterator = (Iterator) keys.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyL(-183519834, -1451382545, -260139228, 1905466193, new byte[]{}))
                            .invoke(keys);
                    while ((Boolean) iterator.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyG(761787792, -1348079055, -1964333945, new byte[]{}))
                            .invoke(iterator)) {
                        String key = (String) iterator.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 1426539770, -1935140237, -2141731833,
                                -1763701203)).invoke(iterator);
                        String value = (String) map.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyF(1579240007, -2082050737, new byte[]{}, 1755476551),
                                Object.class).invoke(map, key);
                        params.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 65644144, 574443437, 869437054),
                                String.class, String.class).invoke(params, key, value);
                    }
                }
                // buildRequestBundle adds the PIN, a false flag and the device and app fields to
                // params before they become the query string.
                String bundleToQuery = UrlParamUtil.bundleToQuery(buildRequestBundle(params, false));
                String queryTag = StringDecoder.decodeBytesKeyJ(97218774, 1190336889, new byte[]{}, 590256681, 877428299);
                StringBuilder builder3 = new StringBuilder();
                String prefix1 = StringDecoder.decodeBytesKeyF(-2115297432, 290882706, new byte[]{}, 733756788);
                StringBuilder builder4 = (StringBuilder) builder3.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyI(-897786017, new byte[]{}, -949793785, -690382364, -338218392),
                        String.class).invoke(builder3, prefix1);
                StringBuilder builder5 = (StringBuilder) builder4.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyI(-897786017, new byte[]{}, -949793785, -690382364, -338218392),
                        String.class).invoke(builder4, bundleToQuery);
                Logger3.logDebugTagged(queryTag,
                        (String) builder5.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyF(-2129933262, 954648599, new byte[]{}, 1258420335))
                        .invoke(builder5));
                CommonActivity commonActivity;
                String baseUrl;
                String path;
                String operation;
                // Request code 1 uses one decoded base URL, path and operation; 20 or 30 use
                // another set; any other code returns without sending.
                if (1 == requestCode) {
                    if (this.callback != null) {
                        this.callback.setMode(this.mode);
                    }
                    commonActivity = this.activity;
                    baseUrl = StringDecoder.decodeBytesKeyL(445322057, -887636510, -405694182, -827781091, new byte[0]);
                    path = StringDecoder.decodeBytesKeyI(-731019390, new byte[]{}, -1740109497, -912472860, 604726397);
                    operation = StringDecoder.decodeBytesKeyD(new byte[]{}, 531470259, 1545014192, 488537376);
                } else {
                    if (30 != requestCode && 20 != requestCode) {
                        return;
                    }
                    if (this.callback != null) {
                        this.callback.setMode(this.mode);
                    }
                    commonActivity = this.activity;
                    baseUrl = StringDecoder.decodeBytesKeyH(new byte[]{}, -1142317631, -826079312, 27955815, -2004792806);
                    path = StringDecoder.decodeBytesKeyG(1397801141, -1551252597, -106193141, new byte[]{});
                    operation = StringDecoder.decodeBytesKeyB(1403301120, new byte[]{}, 1714432162);
                }
                // The operation passed to createBundle is one of the values onBundleReceived tests
                // to choose response parsing.
                commonActivity.sendRequest(baseUrl, path, bundleToQuery, createBundle(operation));
            }
        } catch (Throwable thrown) {
            // Unchecked rethrow, since onActivityResult cannot declare the reflective checked
            // exceptions.
            throw rethrow(thrown);
        }
    }

    /**
     * Asks WebActionHandler about a list of decoded permission names; initialize runs only when
     * shouldProceed returns true, so fido and fidoUtil keep their earlier values otherwise.
     */
    public void checkPermissions() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        CommonActivity commonActivity = this.activity;
        // The array length and each slot index are computed from decoded numbers rather than
        // written as constants.
        String[] permissions = new String[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 1933636992, -1870416356,
                389877949)) <= 4 ? 3 : 4];
        permissions[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                -1409548796)) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyE(-361326329, new byte[]{}, 1615197800, 1562238357);
        permissions[Integer.parseInt(StringDecoder.decodeBytesKeyE(414895484, new byte[]{}, 1844391673, -1898500846)) > 0
                ? 1 : 0] = StringDecoder.decodeBytesKeyK(-378585605, 646896641, -788573966, new byte[]{}, -1372829284);
        permissions[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1020511955, 1226541131, 419132047, new byte[]{})) > 1
                ? 2 : 1] = StringDecoder.decodeBytesKeyH(new byte[]{}, 1168066169, 1655246488, 703402451, 1969971160);
        if (new WebActionHandler(commonActivity, permissions)
                .shouldProceed(null,
                StringDecoder.decodeBytesKeyJ(-264170052, 499976872, new byte[]{}, -343603302, -1122448998),
                null, null)) {
            initialize();
        }
    }

    /**
     * isAuthenticated is checked first, so verifyPinRegistration and its dialogs run only for an
     * authenticated user; each outcome then maps to a boolean derived from a decoded number.
     */
    public boolean canProceed() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        return isAuthenticated() && verifyPinRegistration()
                ? Integer.parseInt(StringDecoder.decodeBytesKeyE(414895484, new byte[]{}, 1844391673, -1898500846)) > 0
                : Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                -1409548796)) > 1;
    }

    /**
     * Adds the PIN under a decoded key, a flag whose value is one of two decoded strings chosen by
     * enabled, and two fixed decoded pairs, changing the given bundle in place.
     */
    public void putCommonParams(Bundle bundle, boolean enabled) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        String pinKey = StringDecoder.decodeBytesKeyD(new byte[]{}, 105211685, -1002125660, -752742565);
        String pin = this.pinValue;
        Class bundleClass = bundle.getClass();
        String methodName = StringDecoder.decodeBytesKeyD(new byte[]{}, 65644144, 574443437, 869437054);
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1020511955, 1226541131, 419132047,
                new byte[]{})) > 1 ? 2 : 1];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                -1409548796)) > 1 ? 1 : 0] = String.class;
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(414895484, new byte[]{}, 1844391673, -1898500846)) > 0
                ? 1 : 0] = String.class;
        Method method = bundleClass.getMethod(methodName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1020511955, 1226541131, 419132047,
                new byte[]{})) > 3 ? 3 : 2];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                -1409548796)) > 1 ? 1 : 0] = pinKey;
        args[Integer.parseInt(StringDecoder.decodeBytesKeyE(414895484, new byte[]{}, 1844391673, -1898500846)) > 0
                ? 1 : 0] = pin;
        method.invoke(bundle, args);
        String flagKey = StringDecoder.decodeBytesKeyI(-269731287, new byte[]{}, -1201936105, 1137097517, 1470731919);
        String flagValue = enabled ? StringDecoder.decodeBytesKeyE(414895484, new byte[]{}, 1844391673, -1898500846)
                : StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{}, -1409548796);
        Class bundleClass1 = bundle.getClass();
        String methodName1 = StringDecoder.decodeBytesKeyD(new byte[]{}, 65644144, 574443437, 869437054);
        Class[] paramTypes1 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1020511955, 1226541131, 419132047,
                new byte[]{})) > 1 ? 2 : 1];
        paramTypes1[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                -1409548796)) > 1 ? 1 : 0] = String.class;
        paramTypes1[Integer.parseInt(StringDecoder.decodeBytesKeyE(414895484, new byte[]{}, 1844391673, -1898500846)) > 0
                ? 1 : 0] = String.class;
        Method method1 = bundleClass1.getMethod(methodName1, paramTypes1);
        Object[] args1 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1020511955, 1226541131, 419132047,
                new byte[]{})) > 1 ? 2 : 1];
        // args1 positions are fixed at 0 and 1 here, while its length comes from a decoded number.
        args1[0] = flagKey;
        args1[1] = flagValue;
        method1.invoke(bundle, args1);
        String key = StringDecoder.decodeBytesKeyL(-1911402087, -412145131, 811946764, -557974171, new byte[]{});
        String value = StringDecoder.decodeBytesKeyD(new byte[]{}, 1933636992, -1870416356, 389877949);
        bundle.getClass()
                .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 65644144, 574443437, 869437054),
                String.class, String.class).invoke(bundle, key, value);
        key = StringDecoder.decodeBytesKeyL(-2146759807, -1016560993, -871523522, 2027253740, new byte[]{});
        value = StringDecoder.decodeBytesKeyG(-1966921355, 442986456, -445630968, new byte[]{});
        bundle.getClass()
                .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 65644144, 574443437, 869437054),
                String.class, String.class).invoke(bundle, key, value);
    }

    /**
     * Adds the four pairs that putCommonParams adds plus the app version name, the STORED_KEY
     * preference, the device id and two more fixed decoded pairs, and returns the same bundle
     * object it was given.
     */
    public Bundle buildRequestBundle(Bundle bundle, boolean enabled) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        String pinKey = StringDecoder.decodeBytesKeyD(new byte[]{}, 105211685, -1002125660, -752742565);
        String pin = this.pinValue;
        Class bundleClass = bundle.getClass();
        String methodName = StringDecoder.decodeBytesKeyD(new byte[]{}, 65644144, 574443437, 869437054);
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1020511955, 1226541131, 419132047,
                new byte[]{})) > 1 ? 2 : 1];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                -1409548796)) > 1 ? 1 : 0] = String.class;
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(414895484, new byte[]{}, 1844391673, -1898500846)) > 0
                ? 1 : 0] = String.class;
        Method method = bundleClass.getMethod(methodName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1020511955, 1226541131, 419132047,
                new byte[]{})) > 3 ? 3 : 2];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                -1409548796)) > 1 ? 1 : 0] = pinKey;
        args[Integer.parseInt(StringDecoder.decodeBytesKeyE(414895484, new byte[]{}, 1844391673, -1898500846)) > 0
                ? 1 : 0] = pin;
        method.invoke(bundle, args);
        String flagKey = StringDecoder.decodeBytesKeyI(-269731287, new byte[]{}, -1201936105, 1137097517, 1470731919);
        String flagValue = enabled ? StringDecoder.decodeBytesKeyE(414895484, new byte[]{}, 1844391673, -1898500846)
                : StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{}, -1409548796);
        Class bundleClass1 = bundle.getClass();
        String methodName1 = StringDecoder.decodeBytesKeyD(new byte[]{}, 65644144, 574443437, 869437054);
        Class[] paramTypes1 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1020511955, 1226541131, 419132047,
                new byte[]{})) > 1 ? 2 : 1];
        paramTypes1[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                -1409548796)) > 1 ? 1 : 0] = String.class;
        paramTypes1[Integer.parseInt(StringDecoder.decodeBytesKeyE(414895484, new byte[]{}, 1844391673, -1898500846)) > 0
                ? 1 : 0] = String.class;
        Method method1 = bundleClass1.getMethod(methodName1, paramTypes1);
        Object[] args1 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1020511955, 1226541131, 419132047,
                new byte[]{})) > 3 ? 3 : 2];
        args1[0] = flagKey;
        args1[1] = flagValue;
        method1.invoke(bundle, args1);
        String key = StringDecoder.decodeBytesKeyL(-1911402087, -412145131, 811946764, -557974171, new byte[]{});
        String value = StringDecoder.decodeBytesKeyD(new byte[]{}, 1933636992, -1870416356, 389877949);
        bundle.getClass()
                .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 65644144, 574443437, 869437054),
                String.class, String.class).invoke(bundle, key, value);
        key = StringDecoder.decodeBytesKeyC(98556740, 54046941, new byte[]{});
        // DeviceInfo.getAppVersionName and getDeviceId are read for this.activity at call time, so
        // they follow whichever activity getInstance bound last.
        value = DeviceInfo.getAppVersionName(this.activity);
        bundle.getClass()
                .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 65644144, 574443437, 869437054),
                String.class, String.class).invoke(bundle, key, value);
        key = StringDecoder.decodeBytesKeyI(1606388545, new byte[]{}, 1805337483, -1397803151, -2123136757);
        value = StringDecoder.decodeBytesKeyG(1091923486, -1179912097, -1638436170, new byte[]{});
        bundle.getClass()
                .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 65644144, 574443437, 869437054),
                String.class, String.class).invoke(bundle, key, value);
        key = StringDecoder.decodeBytesKeyI(-634350623, new byte[]{}, -1469559915, -271783490, 1633736473);
        // The STORED_KEY value comes from the PreferenceStore for the current activity and is sent
        // as is.
        value = PreferenceStore.getInstance(this.activity).getString(PreferenceStore.VoiceKeyType.STORED_KEY);
        bundle.getClass()
                .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 65644144, 574443437, 869437054),
                String.class, String.class).invoke(bundle, key, value);
        key = StringDecoder.decodeBytesKeyB(-1528580398, new byte[]{}, -761527172);
        value = DeviceInfo.getDeviceId(this.activity);
        bundle.getClass()
                .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 65644144, 574443437, 869437054),
                String.class, String.class).invoke(bundle, key, value);
        key = StringDecoder.decodeBytesKeyA(new byte[]{}, -890150834, -1017696355);
        value = StringDecoder.decodeBytesKeyK(-1296364184, -2085431156, 1766197368, new byte[]{}, 1157389898);
        bundle.getClass()
                .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 65644144, 574443437, 869437054),
                String.class, String.class).invoke(bundle, key, value);
        key = StringDecoder.decodeBytesKeyL(-2146759807, -1016560993, -871523522, 2027253740, new byte[]{});
        value = StringDecoder.decodeBytesKeyG(-1966921355, 442986456, -445630968, new byte[]{});
        bundle.getClass()
                .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 65644144, 574443437, 869437054),
                String.class, String.class).invoke(bundle, key, value);
        return bundle;
    }

    /**
     * Asks the Fido client for a registration request (user id, a decoded option, operationType),
     * copies the REG_REQUEST_MSG entries into a Bundle with putCommonParams, and sends them
     * through the activity with a decoded operation tag.
     */
    public void sendRegistration() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        Logger3.logDebugTagged(TAG,
                StringDecoder.decodeBytesKeyF(236420656, -1261117160, new byte[]{}, 1950248040));
        Fido client = this.fido;
        String userId = buildUserId();
        String option = StringDecoder.decodeBytesKeyL(445322057, -887636510, -405694182, -827781091, new byte[0]);
        Constants.OperationType type = this.operationType;
        Class fidoClass = client.getClass();
        String methodName = StringDecoder.decodeBytesKeyG(546757997, -1389779260, 925117346, new byte[]{});
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 1933636992, -1870416356,
                389877949)) > 4 ? 4 : 3];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                -1409548796)) > 1 ? 1 : 0] = String.class;
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(414895484, new byte[]{}, 1844391673, -1898500846)) > 0
                ? 1 : 0] = String.class;
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1020511955, 1226541131, 419132047, new byte[]{})) > 3
                ? 3 : 2] = Constants.OperationType.class;
        Method method = fidoClass.getMethod(methodName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 1933636992, -1870416356,
                389877949)) > 4 ? 4 : 3];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                -1409548796)) > 1 ? 1 : 0] = userId;
        args[Integer.parseInt(StringDecoder.decodeBytesKeyE(414895484, new byte[]{}, 1844391673, -1898500846)) > 0
                ? 1 : 0] = option;
        args[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1020511955, 1226541131, 419132047, new byte[]{})) > 1
                ? 2 : 1] = type;
        // The Fido call is looked up by three parameter types (String, String, OperationType),
        // placed at positions computed from decoded numbers.
        FidoResult result = (FidoResult) method.invoke(client, args);
        int errorCode = (Integer) result.getClass()
                .getMethod(StringDecoder.decodeBytesKeyB(-1755085570, new byte[]{}, 1287337506),
                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                -1409548796)) > 1 ? 1 : 0])
                .invoke(result,
                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                -1409548796)) > 1 ? 1 : 0]);
        FidoErrorDefine.ErrorCode code = FidoErrorDefine.ErrorCode.NO_ERROR;
        // A Fido error goes straight to resultSink.onResult with a decoded prefix plus the code,
        // the same form the error path of responseHandler uses.
        if (errorCode != ((Integer) code.getClass()
                .getMethod(StringDecoder.decodeBytesKeyJ(-171131713, 662398259, new byte[]{}, 2103915326, 995318231))
                .invoke(code)).intValue()) {
            OperationCallback sink = this.resultSink;
            StringBuilder builder = new StringBuilder();
            String prefix = StringDecoder.decodeBytesKeyL(445322057, -887636510, -405694182, -827781091, new byte[0]);
            StringBuilder builder1 = (StringBuilder) builder.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyI(-897786017, new byte[]{}, -949793785, -690382364, -338218392),
                    String.class).invoke(builder, prefix);
            int errorCode1 = (Integer) result.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyB(-1755085570, new byte[]{}, 1287337506))
                    .invoke(result);
            StringBuilder builder2 = (StringBuilder) builder1.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyI(-897786017, new byte[]{}, -949793785, -690382364, -338218392),
                    int.class).invoke(builder1, errorCode1);
            sink.onResult((String) builder2.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyF(-2129933262, 954648599, new byte[]{}, 1258420335))
                    .invoke(builder2),
                    (String) result.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyB(195890014, new byte[]{}, -509452917)).invoke(result));
            return;
        }
        // resultSparse is indexed by the int value of a FidoResultKey read reflectively; a null
        // map ends the method after logging.
        SparseArray resultSparse = result.resultSparse;
        FidoResult.FidoResultKey key = FidoResult.FidoResultKey.REG_REQUEST_MSG;
        int keyValue = (Integer) key.getClass()
                .getMethod(StringDecoder.decodeBytesKeyJ(-171131713, 662398259, new byte[]{}, 2103915326, 995318231))
                .invoke(key);
        HashMap map = (HashMap) resultSparse.getClass()
                .getMethod(StringDecoder.decodeBytesKeyF(1579240007, -2082050737, new byte[]{}, 1755476551), int.class)
                .invoke(resultSparse, keyValue);
        String mapTag = StringDecoder.decodeBytesKeyJ(97218774, 1190336889, new byte[]{}, 590256681, 877428299);
        StringBuilder builder = new StringBuilder();
        String prefix = StringDecoder.decodeBytesKeyF(-914535071, -2116839291, new byte[]{}, -337614201);
        StringBuilder builder1 = (StringBuilder) builder.getClass()
                .getMethod(StringDecoder.decodeBytesKeyI(-897786017, new byte[]{}, -949793785, -690382364, -338218392),
                String.class).invoke(builder, prefix);
        StringBuilder builder2 = (StringBuilder) builder1.getClass()
                .getMethod(StringDecoder.decodeBytesKeyI(-897786017, new byte[]{}, -949793785, -690382364, -338218392),
                Object.class).invoke(builder1, map);
        Logger3.logDebugTagged(mapTag,
                (String) builder2.getClass()
                .getMethod(StringDecoder.decodeBytesKeyF(-2129933262, 954648599, new byte[]{}, 1258420335))
                .invoke(builder2));
        if (map == null) {
            return;
        }
        Bundle bundle = new Bundle();
        Set keys = (Set) map.getClass()
                .getMethod(StringDecoder.decodeBytesKeyI(617191886, new byte[]{}, 128404199, -1755257892, -1018125832))
                .invoke(map);
        Iterator iterator = (Iterator) keys.getClass()
                .getMethod(StringDecoder.decodeBytesKeyL(-183519834, -1451382545, -260139228, 1905466193, new byte[]{}))
                .invoke(keys);
        while ((Boolean) iterator.getClass()
                .getMethod(StringDecoder.decodeBytesKeyG(761787792, -1348079055, -1964333945, new byte[]{}))
                .invoke(iterator)) {
            String entryKey = (String) iterator.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 1426539770, -1935140237, -2141731833, -1763701203))
                    .invoke(iterator);
            String entryValue = (String) map.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyF(1579240007, -2082050737, new byte[]{}, 1755476551), Object.class)
                    .invoke(map, entryKey);
            bundle.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 65644144, 574443437, 869437054),
                    String.class, String.class).invoke(bundle, entryKey, entryValue);
        }
        // Common parameters are added with enabled set to false, after the Fido entries have been
        // copied.
        putCommonParams(bundle, false);
        String bundleToQuery = UrlParamUtil.bundleToQuery(bundle);
        if (this.callback != null) {
            this.callback.setMode(this.mode);
        }
        this.activity.sendRequest(StringDecoder.decodeBytesKeyL(445322057, -887636510, -405694182, -827781091, new byte[0]),
                StringDecoder.decodeBytesKeyE(1001325578, new byte[]{}, -655924271, 1566432850), bundleToQuery,
                createBundle(StringDecoder.decodeBytesKeyB(2007263570, new byte[]{}, 590981719)));
    }

    /**
     * Same shape as sendRegistration, with fitValue as the third argument and AUTH_REQUEST_MSG as
     * the key; a Fido error returns silently without calling resultSink.
     */
    public void sendAuthentication() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        Logger3.logDebugTagged(TAG,
                StringDecoder.decodeBytesKeyC(-1403739606, -765548641, new byte[]{}));
        Fido client = this.fido;
        String userId = buildUserId();
        String option = StringDecoder.decodeBytesKeyL(445322057, -887636510, -405694182, -827781091, new byte[0]);
        String text = this.fitValue;
        Class fidoClass = client.getClass();
        String methodName = StringDecoder.decodeBytesKeyE(790347688, new byte[]{}, -1047867702, -932039894);
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 1933636992, -1870416356,
                389877949)) > 2 ? 3 : 2];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                -1409548796)) > 1 ? 1 : 0] = String.class;
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(414895484, new byte[]{}, 1844391673, -1898500846)) > 0
                ? 1 : 0] = String.class;
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1020511955, 1226541131, 419132047, new byte[]{})) > 1
                ? 2 : 1] = String.class;
        Method method = fidoClass.getMethod(methodName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 1933636992, -1870416356,
                389877949)) > 4 ? 4 : 3];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                -1409548796)) > 1 ? 1 : 0] = userId;
        args[Integer.parseInt(StringDecoder.decodeBytesKeyE(414895484, new byte[]{}, 1844391673, -1898500846)) > 0
                ? 1 : 0] = option;
        args[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1020511955, 1226541131, 419132047, new byte[]{})) > 1
                ? 2 : 1] = text;
        FidoResult result = (FidoResult) method.invoke(client, args);
        int errorCode = (Integer) result.getClass()
                .getMethod(StringDecoder.decodeBytesKeyB(-1755085570, new byte[]{}, 1287337506),
                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                -1409548796)) > 1 ? 1 : 0])
                .invoke(result,
                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                -1409548796)) > 1 ? 1 : 0]);
        FidoErrorDefine.ErrorCode code = FidoErrorDefine.ErrorCode.NO_ERROR;
        if (errorCode != ((Integer) code.getClass()
                .getMethod(StringDecoder.decodeBytesKeyJ(-171131713, 662398259, new byte[]{}, 2103915326, 995318231))
                .invoke(code)).intValue()) {
            return;
        }
        SparseArray resultSparse = result.resultSparse;
        FidoResult.FidoResultKey key = FidoResult.FidoResultKey.AUTH_REQUEST_MSG;
        int keyValue = (Integer) key.getClass()
                .getMethod(StringDecoder.decodeBytesKeyJ(-171131713, 662398259, new byte[]{}, 2103915326, 995318231))
                .invoke(key);
        HashMap map = (HashMap) resultSparse.getClass()
                .getMethod(StringDecoder.decodeBytesKeyF(1579240007, -2082050737, new byte[]{}, 1755476551), int.class)
                .invoke(resultSparse, keyValue);
        // The error code is checked a second time before the map is iterated; a mismatch again
        // returns with no feedback.
        int errorCode1 = (Integer) result.getClass()
                .getMethod(StringDecoder.decodeBytesKeyB(-1755085570, new byte[]{}, 1287337506))
                .invoke(result);
        FidoErrorDefine.ErrorCode code1 = FidoErrorDefine.ErrorCode.NO_ERROR;
        if (errorCode1 != ((Integer) code1.getClass()
                .getMethod(StringDecoder.decodeBytesKeyJ(-171131713, 662398259, new byte[]{}, 2103915326, 995318231))
                .invoke(code1)).intValue()) {
            return;
        }
        Bundle bundle = new Bundle();
        Set keys = (Set) map.getClass()
                .getMethod(StringDecoder.decodeBytesKeyI(617191886, new byte[]{}, 128404199, -1755257892, -1018125832))
                .invoke(map);
        Iterator iterator = (Iterator) keys.getClass()
                .getMethod(StringDecoder.decodeBytesKeyL(-183519834, -1451382545, -260139228, 1905466193, new byte[]{}))
                .invoke(keys);
        while ((Boolean) iterator.getClass()
                .getMethod(StringDecoder.decodeBytesKeyG(761787792, -1348079055, -1964333945, new byte[]{}))
                .invoke(iterator)) {
            String entryKey = (String) iterator.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 1426539770, -1935140237, -2141731833, -1763701203))
                    .invoke(iterator);
            String entryValue = (String) map.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyF(1579240007, -2082050737, new byte[]{}, 1755476551), Object.class)
                    .invoke(map, entryKey);
            bundle.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 65644144, 574443437, 869437054),
                    String.class, String.class).invoke(bundle, entryKey, entryValue);
        }
        putCommonParams(bundle, false);
        String bundleToQuery = UrlParamUtil.bundleToQuery(bundle);
        if (this.callback != null) {
            this.callback.setMode(this.mode);
        }
        // Sends to a decoded base URL and path with a decoded operation tag, the second of the
        // values onBundleReceived parses as a request reply.
        this.activity.sendRequest(StringDecoder.decodeBytesKeyL(445322057, -887636510, -405694182, -827781091, new byte[0]),
                StringDecoder.decodeBytesKeyH(new byte[]{}, 1652174151, 271965822, 638703173, 2000117322), bundleToQuery,
                createBundle(StringDecoder.decodeBytesKeyF(-858431839, -94949418, new byte[]{}, -1190347172)));
    }

    /**
     * Calls the same Fido method as sendAuthentication but passes encodedResponse from onStepTwo
     * instead of fitValue, reads AUTH_REQUEST_MSG, and sends to a decoded base URL with the same
     * path as sendRegistration.
     */
    public void sendTransactionConfirmation() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        Logger3.logDebugTagged(TAG,
                StringDecoder.decodeBytesKeyD(new byte[]{}, 1135825618, 1307583746, -1935252232));
        Fido client = this.fido;
        String userId = buildUserId();
        String option = StringDecoder.decodeBytesKeyL(445322057, -887636510, -405694182, -827781091, new byte[0]);
        String response = this.encodedResponse;
        Class fidoClass = client.getClass();
        String methodName = StringDecoder.decodeBytesKeyE(790347688, new byte[]{}, -1047867702, -932039894);
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 1933636992, -1870416356,
                389877949)) > 2 ? 3 : 2];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                -1409548796)) > 1 ? 1 : 0] = String.class;
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(414895484, new byte[]{}, 1844391673, -1898500846)) > 0
                ? 1 : 0] = String.class;
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1020511955, 1226541131, 419132047, new byte[]{})) > 1
                ? 2 : 1] = String.class;
        Method method = fidoClass.getMethod(methodName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 1933636992, -1870416356,
                389877949)) > 2 ? 3 : 2];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                -1409548796)) > 1 ? 1 : 0] = userId;
        args[Integer.parseInt(StringDecoder.decodeBytesKeyE(414895484, new byte[]{}, 1844391673, -1898500846)) > 0
                ? 1 : 0] = option;
        args[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1020511955, 1226541131, 419132047, new byte[]{})) > 3
                ? 3 : 2] = response;
        FidoResult result = (FidoResult) method.invoke(client, args);
        int errorCode = (Integer) result.getClass()
                .getMethod(StringDecoder.decodeBytesKeyB(-1755085570, new byte[]{}, 1287337506),
                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                -1409548796)) > 1 ? 1 : 0])
                .invoke(result,
                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                -1409548796)) > 1 ? 1 : 0]);
        FidoErrorDefine.ErrorCode code = FidoErrorDefine.ErrorCode.NO_ERROR;
        if (errorCode != ((Integer) code.getClass()
                .getMethod(StringDecoder.decodeBytesKeyJ(-171131713, 662398259, new byte[]{}, 2103915326, 995318231))
                .invoke(code)).intValue()) {
            return;
        }
        SparseArray resultSparse = result.resultSparse;
        FidoResult.FidoResultKey key = FidoResult.FidoResultKey.AUTH_REQUEST_MSG;
        int keyValue = (Integer) key.getClass()
                .getMethod(StringDecoder.decodeBytesKeyJ(-171131713, 662398259, new byte[]{}, 2103915326, 995318231))
                .invoke(key);
        HashMap map = (HashMap) resultSparse.getClass()
                .getMethod(StringDecoder.decodeBytesKeyF(1579240007, -2082050737, new byte[]{}, 1755476551), int.class)
                .invoke(resultSparse, keyValue);
        String mapTag = StringDecoder.decodeBytesKeyJ(97218774, 1190336889, new byte[]{}, 590256681, 877428299);
        StringBuilder builder = new StringBuilder();
        String prefix = StringDecoder.decodeBytesKeyF(-914535071, -2116839291, new byte[]{}, -337614201);
        StringBuilder builder1 = (StringBuilder) builder.getClass()
                .getMethod(StringDecoder.decodeBytesKeyI(-897786017, new byte[]{}, -949793785, -690382364, -338218392),
                String.class).invoke(builder, prefix);
        StringBuilder builder2 = (StringBuilder) builder1.getClass()
                .getMethod(StringDecoder.decodeBytesKeyI(-897786017, new byte[]{}, -949793785, -690382364, -338218392),
                Object.class).invoke(builder1, map);
        Logger3.logDebugTagged(mapTag,
                (String) builder2.getClass()
                .getMethod(StringDecoder.decodeBytesKeyF(-2129933262, 954648599, new byte[]{}, 1258420335))
                .invoke(builder2));
        // A null map ends the method after logging, so nothing is sent.
        if (map == null) {
            return;
        }
        Bundle bundle = new Bundle();
        Set keys = (Set) map.getClass()
                .getMethod(StringDecoder.decodeBytesKeyI(617191886, new byte[]{}, 128404199, -1755257892, -1018125832))
                .invoke(map);
        Iterator iterator = (Iterator) keys.getClass()
                .getMethod(StringDecoder.decodeBytesKeyL(-183519834, -1451382545, -260139228, 1905466193, new byte[]{}))
                .invoke(keys);
        while ((Boolean) iterator.getClass()
                .getMethod(StringDecoder.decodeBytesKeyG(761787792, -1348079055, -1964333945, new byte[]{}))
                .invoke(iterator)) {
            String entryKey = (String) iterator.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 1426539770, -1935140237, -2141731833, -1763701203))
                    .invoke(iterator);
            String entryValue = (String) map.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyF(1579240007, -2082050737, new byte[]{}, 1755476551), Object.class)
                    .invoke(map, entryKey);
            bundle.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 65644144, 574443437, 869437054),
                    String.class, String.class).invoke(bundle, entryKey, entryValue);
        }
        putCommonParams(bundle, false);
        String bundleToQuery = UrlParamUtil.bundleToQuery(bundle);
        if (this.callback != null) {
            this.callback.setMode(this.mode);
        }
        // The operation tag is the third value onBundleReceived parses as a request reply.
        this.activity.sendRequest(StringDecoder.decodeBytesKeyC(563833151, -658163160, new byte[]{}),
                StringDecoder.decodeBytesKeyE(1001325578, new byte[]{}, -655924271, 1566432850), bundleToQuery,
                createBundle(StringDecoder.decodeBytesKeyK(-117418799, -602231002, -2097674480, new byte[]{}, -976487720)));
    }

    /**
     * Joins pinValue, a decoded delimiter, the storage user id, a decoded suffix and the separator
     * text, appending a further decoded tail when the mode flag equals a decoded comparison value.
     * Example with pin P, id U and decoded parts d, s, sep, t: P d U s sep t in that mode, P d U s
     * sep otherwise.
     */
    public String buildUserId() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        StringDecoder.decodeBytesKeyL(445322057, -887636510, -405694182, -827781091, new byte[0]);
        Object userId;
        if (((Integer) Class.forName(StringDecoder.decodeBytesKeyD(new byte[]{}, 953991237, -1750351324, 1850289219))
                .getMethod(StringDecoder.decodeBytesKeyL(1421822763, 271062110, -1396033535, 406821966, new byte[]{}),
                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                -1409548796)) > 1 ? 1 : 0])
                .invoke(null,
                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                -1409548796)) > 1 ? 1 : 0])).intValue()
                == (Integer.parseInt(StringDecoder.decodeBytesKeyE(414895484, new byte[]{}, 1844391673, -1898500846)) > 0 ? 1 : 0)) {
            StringBuilder builder = new StringBuilder();
            String pin = this.pinValue;
            Class builderClass = builder.getClass();
            String methodName = StringDecoder.decodeBytesKeyI(-897786017, new byte[]{}, -949793785, -690382364, -338218392);
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(414895484, new byte[]{}, 1844391673,
                    -1898500846)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                    -1409548796)) > 1 ? 1 : 0] = String.class;
            Method method = builderClass.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(414895484, new byte[]{}, 1844391673,
                    -1898500846)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                    -1409548796)) > 1 ? 1 : 0] = pin;
            StringBuilder builder1 = (StringBuilder) method.invoke(builder, args);
            String delimiter = StringDecoder.decodeBytesKeyH(new byte[]{}, -1536718439, -2015872412, -799808142, -352828519);
            Class builderClass1 = builder1.getClass();
            String methodName1 = StringDecoder.decodeBytesKeyI(-897786017, new byte[]{}, -949793785, -690382364, -338218392);
            Class[] paramTypes1 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(414895484, new byte[]{}, 1844391673,
                    -1898500846)) > 0 ? 1 : 0];
            paramTypes1[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                    -1409548796)) > 1 ? 1 : 0] = String.class;
            Method method1 = builderClass1.getMethod(methodName1, paramTypes1);
            Object[] args1 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(414895484, new byte[]{}, 1844391673,
                    -1898500846)) > 0 ? 1 : 0];
            args1[0] = delimiter;
            StringBuilder builder2 = (StringBuilder) method1.invoke(builder1, args1);
            HashMap<String, String> map = this.storage;
            String idKey = PrefKeys.KEY_USER_ID;
            String id = (String) map.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyF(1579240007, -2082050737, new byte[]{}, 1755476551), Object.class)
                    .invoke(map, idKey);
            StringBuilder builder3 = (StringBuilder) builder2.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyI(-897786017, new byte[]{}, -949793785, -690382364, -338218392),
                    String.class).invoke(builder2, id);
            String suffix = StringDecoder.decodeBytesKeyE(945872990, new byte[]{}, 599887941, -1859587271);
            StringBuilder builder4 = (StringBuilder) builder3.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyI(-897786017, new byte[]{}, -949793785, -690382364, -338218392),
                    String.class).invoke(builder3, suffix);
            String separatorText = StringDecoder.decodeBytesKeyG(1119394463, -1301730447, -977531116, new byte[]{});
            StringBuilder builder5 = (StringBuilder) builder4.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyI(-897786017, new byte[]{}, -949793785, -690382364, -338218392),
                    String.class).invoke(builder4, separatorText);
            String tail = StringDecoder.decodeBytesKeyK(901177538, 5619853, -1205497174, new byte[]{}, 324885354);
            StringBuilder builder6 = (StringBuilder) builder5.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyI(-897786017, new byte[]{}, -949793785, -690382364, -338218392),
                    String.class).invoke(builder5, tail);
            userId = builder6.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyF(-2129933262, 954648599, new byte[]{}, 1258420335))
                    .invoke(builder6);
        } else {
            StringBuilder builder = new StringBuilder();
            String pin = this.pinValue;
            StringBuilder builder1 = (StringBuilder) builder.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyI(-897786017, new byte[]{}, -949793785, -690382364, -338218392),
                    String.class).invoke(builder, pin);
            String delimiter = StringDecoder.decodeBytesKeyH(new byte[]{}, -1536718439, -2015872412, -799808142, -352828519);
            StringBuilder builder2 = (StringBuilder) builder1.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyI(-897786017, new byte[]{}, -949793785, -690382364, -338218392),
                    String.class).invoke(builder1, delimiter);
            HashMap<String, String> map = this.storage;
            String idKey = PrefKeys.KEY_USER_ID;
            String id = (String) map.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyF(1579240007, -2082050737, new byte[]{}, 1755476551), Object.class)
                    .invoke(map, idKey);
            StringBuilder builder3 = (StringBuilder) builder2.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyI(-897786017, new byte[]{}, -949793785, -690382364, -338218392),
                    String.class).invoke(builder2, id);
            String suffix = StringDecoder.decodeBytesKeyE(945872990, new byte[]{}, 599887941, -1859587271);
            StringBuilder builder4 = (StringBuilder) builder3.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyI(-897786017, new byte[]{}, -949793785, -690382364, -338218392),
                    String.class).invoke(builder3, suffix);
            String separatorText = StringDecoder.decodeBytesKeyG(1119394463, -1301730447, -977531116, new byte[]{});
            StringBuilder builder5 = (StringBuilder) builder4.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyI(-897786017, new byte[]{}, -949793785, -690382364, -338218392),
                    String.class).invoke(builder4, separatorText);
            userId = builder5.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyF(-2129933262, 954648599, new byte[]{}, 1258420335))
                    .invoke(builder5);
        }
        return (String) userId;
    }

    /**
     * The message is voiceprint_five_fail or voiceprint_fail and the button label is the confirm
     * string or another string resource, each chosen by comparing a decoded number with a fixed
     * constant; ReflectiveClickListener receives this flow.
     */
    public void showVoiceFailDialog() {
        this.activity.showDialog(this.activity.getString(Integer.parseInt(StringDecoder.decodeBytesKeyI(88064986, new byte[]{},
                -604446473, 1368971844, -2099798087)) > 2131756194
                ? R.string.voiceprint_five_fail : R.string.voiceprint_fail),
                this.activity.getString(Integer.parseInt(StringDecoder.decodeBytesKeyE(-692779499, new byte[]{}, -704032911,
                1056568107)) > 2131755314
                ? R.string.confirm : R.string.config_sendbird_calendar), new ReflectiveClickListener(this));
    }

    /**
     * Shows the message as a toast on the activity bound most recently by getInstance.
     */
    public void showError(String message) {
        this.activity.showToast(message);
    }

    /**
     * Reads KEY_VOICE_ENABLED from storage and tests it against a decoded value through a String
     * method; the entry must be present, because getClass is called on it. The boolean returned
     * for either outcome is derived from decoded numbers.
     */
    public boolean isVoiceEnabled() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        HashMap<String, String> map = this.storage;
        String voiceKey = PrefKeys.KEY_VOICE_ENABLED;
        Class mapClass = map.getClass();
        String methodName = StringDecoder.decodeBytesKeyF(1579240007, -2082050737, new byte[]{}, 1755476551);
        boolean enabled = true;
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(414895484, new byte[]{}, 1844391673,
                -1898500846)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                -1409548796)) > 1 ? 1 : 0] = Object.class;
        Method method = mapClass.getMethod(methodName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(414895484, new byte[]{}, 1844391673,
                -1898500846)) > 0 ? 1 : 0];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                -1409548796)) > 1 ? 1 : 0] = voiceKey;
        String state = (String) method.invoke(map, args);
        String expected = StringDecoder.decodeBytesKeyD(new byte[]{}, -810396564, 1706871805, -1495603491);
        Class stateClass = state.getClass();
        String methodName1 = StringDecoder.decodeBytesKeyH(new byte[]{}, -227744147, -2137785003, 549031305, -268967594);
        Class[] paramTypes1 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(414895484, new byte[]{}, 1844391673,
                -1898500846)) > 0 ? 1 : 0];
        paramTypes1[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                -1409548796)) > 1 ? 1 : 0] = String.class;
        Method method1 = stateClass.getMethod(methodName1, paramTypes1);
        Object[] args1 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(414895484, new byte[]{}, 1844391673,
                -1898500846)) > 0 ? 1 : 0];
        args1[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                -1409548796)) > 1 ? 1 : 0] = expected;
        return (((Boolean) method1.invoke(state, args1)).booleanValue()
                ? Integer.parseInt(StringDecoder.decodeBytesKeyE(414895484, new byte[]{}, 1844391673, -1898500846)) <= 0
                : Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                -1409548796)) <= 1)
                ? false : enabled;
    }

    /**
     * Creates fido and fidoUtil, runs the Fido setup call with the activity, a decoded parameter
     * and this flow, and on success calls one more Fido method and stores 1 or 0 in the mode-flag
     * class depending on the state query's KEY_VOICE_ENABLED entry.
     */
    public void initialize() {
        try {
            this.fido = (Fido) Class.forName(StringDecoder.decodeBytesKeyI(878740739, new byte[]{}, 1991783598, 1688956590,
                    1510573473))
                    .getMethod(StringDecoder.decodeBytesKeyB(1253159076, new byte[]{}, -1511748938),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                    -1409548796)) > 1 ? 1 : 0])
                    .invoke(null,
                    new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                    -1409548796)) > 1 ? 1 : 0]);
            this.fidoUtil = new FidoUtil(this.activity);
            // The extra no-argument fidoUtil call is made only when ReflectiveConfig.sdkFlagLow is
            // false.
            if (!ReflectiveConfig.sdkFlagLow) {
                FidoUtil util = this.fidoUtil;
                util.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyC(1068169302, -495851287, new byte[]{}),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                        -1409548796)) > 1 ? 1 : 0])
                        .invoke(util,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                        -1409548796)) > 1 ? 1 : 0]);
            }
            Fido client = this.fido;
            CommonActivity commonActivity = this.activity;
            String initParam = StringDecoder.decodeBytesKeyJ(347214217, -924226218, new byte[]{}, -1967117927, -1437998822);
            Class fidoClass = client.getClass();
            String methodName = StringDecoder.decodeBytesKeyL(-1689566600, 617671780, 2026833028, -874288354, new byte[]{});
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 1933636992, -1870416356,
                    389877949)) <= 4 ? 3 : 4];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                    -1409548796)) > 1 ? 1 : 0] = Context.class;
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(414895484, new byte[]{}, 1844391673, -1898500846)) > 0
                    ? 1 : 0] = String.class;
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1020511955, 1226541131, 419132047, new byte[]{})) > 1
                    ? 2 : 1] = InterfaceAct.class;
            Method method = fidoClass.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 1933636992, -1870416356,
                    389877949)) > 2 ? 3 : 2];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1986520843, 1783974023, 221240474, new byte[]{},
                    -1409548796)) > 1 ? 1 : 0] = commonActivity;
            // Positions 1 and 2 are fixed while position 0 is computed from a decoded number; this
            // flow goes in as the InterfaceAct argument.
            args[1] = initParam;
            args[2] = this;
            FidoResult result = (FidoResult) method.invoke(client, args);
            int errorCode = (Integer) result.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyB(-1755085570, new byte[]{}, 1287337506))
                    .invoke(result);
            // If setup returns any code other than NO_ERROR's, the method ends without the extra
            // Fido call and without touching the mode flag.
            FidoErrorDefine.ErrorCode code = FidoErrorDefine.ErrorCode.NO_ERROR;
            if (errorCode == ((Integer) code.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyJ(-171131713, 662398259, new byte[]{}, 2103915326, 995318231))
                    .invoke(code)).intValue()) {
                Fido client1 = this.fido;
                client1.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 700870327, 1326809802, -2039265783, -1834560061))
                        .invoke(client1);
                // getState is inherited; its query string is parsed into a Bundle and only the
                // KEY_VOICE_ENABLED entry is read.
                Bundle bundle = UrlParamUtil.queryToBundle(getState());
                String stateKey = PrefKeys.KEY_VOICE_ENABLED;
                String state = (String) bundle.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(-256705940, -1473813673, new byte[]{}, -2042647676, 492965031),
                        String.class).invoke(bundle, stateKey);
                String enabledValue = PrefKeys.KEY_ENABLED_VALUE;
                // The test runs on PrefKeys.KEY_ENABLED_VALUE with the state entry as argument; a
                // match passes 1 to the static int method on the mode-flag class, anything else
                // passes 0.
                if ((Boolean) enabledValue.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyB(-1830922655, new byte[]{}, 152206047), Object.class)
                        .invoke(enabledValue, state)) {
                    Class.forName(StringDecoder.decodeBytesKeyD(new byte[]{}, 953991237, -1750351324, 1850289219))
                            .getMethod(StringDecoder.decodeBytesKeyG(764988670, -2026435363, 397718393, new byte[]{}), int.class)
                            .invoke(null, 1);
                } else {
                    Class.forName(StringDecoder.decodeBytesKeyD(new byte[]{}, 953991237, -1750351324, 1850289219))
                            .getMethod(StringDecoder.decodeBytesKeyG(764988670, -2026435363, 397718393, new byte[]{}), int.class)
                            .invoke(null, 0);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Stores the page's callback name; call it before a step starts so the success and error
     * scripts address the right function.
     */
    public void setCallbackName(String callbackName) {
        this.callbackName = callbackName;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is inferred as an unchecked type at each call site and the cast is erased, the
        // original throwable propagates unchanged; the RuntimeException return type exists only so
        // callers can write throw rethrow(thrown).
        throw (T) thrown;
    }
}
