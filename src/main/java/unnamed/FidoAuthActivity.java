package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import com.crosscert.fidota.Fido;
import com.crosscert.fidota.auth.FidoUtil;
import com.crosscert.fidota.common.Constants;
import com.crosscert.fidota.common.InterfaceAct;
import com.crosscert.fidota.error.FidoErrorDefine;
import com.crosscert.fidota.error.FidoResult;
import android.content.DialogInterface;
import android.os.Bundle;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;
import com.solnoren.liivtalk.webinterface.FidoManagerInApp;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import org.json.JSONException;
import org.json.JSONObject;
import android.content.Context;
import com.google.gson.Gson;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.fido.model.PinData;
import com.samsung.android.sdk.pass.SpassFingerprint;
import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.List;
import android.os.Build;
import com.crosscert.fidota.common.CCFido;
import com.solnoren.liivtalk.fido.activity.FingerActivity;
import com.melvivio.nfilter.util.NFilterUtils;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.HashMap;
import com.solnoren.liivtalk.base.application.CommonApplication;
import java.util.Set;
import android.util.SparseArray;

/**
 * Keeps one shared flow object, handed out by getInstance. It implements InterfaceAct because
 * initialize passes this object to the Fido init call as that argument, so the library can call
 * back into it.
 */
public class FidoAuthActivity extends FidoAuthFlow implements InterfaceAct {


    public static final String TAG = FidoAuthActivity.class.getSimpleName();

	/**
	 * Created lazily by getInstance and never reset in this class. State such as operationType,
	 * callback2 and authRequest therefore carries over from one flow to the next until a step
	 * method overwrites it.
	 */
	private static FidoAuthActivity instance;

	/**
	 * Created in initialize. The readiness checks, the fingerprint state refresh, the identify
	 * counters and the certificate install all call through it, so initialize must have run
	 * (through checkFingerprintSetup) before any of them.
	 */
	private FidoUtil fidoUtil;
	/**
	 * Library entry point fetched in initialize from a static method of an encoded class. The
	 * request methods and onBundleReceived call it; it stays null until initialize has run at
	 * least once.
	 */
	private Fido fido;
	/**
	 * Set by onStepOne, onStepTwo and onStepThree only after their readiness checks pass, so an
	 * early return keeps the previous value. The handlers read it to choose a branch, and
	 * resultHandler uses it to pick the request code for FingerActivity.
	 */
	private Constants.OperationType operationType;
	/**
	 * Filled by onStepTwo from storage under AUTH_KEY, URL-decoded. requestRegistration passes it
	 * as the third argument of its library call, while requestAuthentication passes fitValue there
	 * instead.
	 */
	private String authRequest;
	/**
	 * Refreshed by updateFingerprintState each time isFingerprintReady runs.
	 * startFingerprintIdentify starts an identify session only while this is true and otherwise
	 * shows a toast.
	 */
	public boolean fingerprintEnabled = false;
	/**
	 * Decoded from the same arguments as the second suffix that composeMessage appends, so both
	 * hold the same text.
	 */
	public final String defaultValue = StringDecoder.decodeBytesKeyD(new byte[]{}, 2104477551, -33931292, -521969451);
	/**
	 * Reset in onActivityResult on every result and then overwritten from the returned extras when
	 * an Intent is present.
	 */
	public boolean hasResult = false;
	/**
	 * Name of the page callback, set by setUserCode. Every WebinterfaceResult callback string in
	 * the handlers and in onStepOne is built with it, so it should be set before a step that
	 * answers the page.
	 */
	String callbackName = null;
	/**
	 * Callback stored by each onStep method. The handlers, verifyPinAuth, executeOperation and
	 * onActivityResult report through it. It is separate from the inherited callback field, which
	 * here only receives setMode calls.
	 */
	private OperationCallback callback2 = null;
	// The status the FIDO client returns with its result (kept like retryCount).
	int statusCode;
	// Whether Samsung Pass fingerprints can be registered here; nothing in the tree detects it, so the
	// no-fingerprint dialog ($12) opens the system settings.
	boolean spassSupported;

	// Receives the FidoResult posted by the FIDO client and forwards it to the callback.
	private Handler messageHandler = new Handler() {

		// Handles the results that onBundleReceived asks responseMessageResultParsing to post;
		// msg.obj must be a FidoResult. When the result matches NO_ERROR, a message string is
		// placed in an Intent and passed to callback2.onOperation with the current operationType.
		// Any other code goes to callback2.onResult as a decoded prefix followed by the number,
		// plus a string read from the result. callback2 is dereferenced without a check, so a step
		// method must have set it.
		@Override
		public void handleMessage(Message msg) {
			try {
				super.handleMessage(msg);
				DebugLog.logDebugTagged(FidoAuthActivity.TAG,
						StringDecoder.decodeBytesKeyD(new byte[]{}, 1822959573, 2002867177,
						-1252895125));
				StringDecoder.decodeBytesMid(-1056396205, new byte[0], 141716442);
				FidoResult result = (FidoResult) msg.obj;
				// Reads an int from the result through a method found by name. The parameter-type
				// and argument arrays are both sized by the same decoded comparison, giving length
				// 1 or 0, so the lookup and the call always agree on the number of arguments.
				int resultCode = (Integer) result.getClass()
						.getMethod(StringDecoder.decodeBytesAfterFirst(1488264716, new byte[]{},
						-251605014, -236563571, -1673980893),
						new Class[Integer.parseInt(StringDecoder.decodeBytesLast(936965649, 1271269961, -1632047653, new byte[]{117})) > 1 ? 1
						: 0])
						.invoke(result,
						new Object[Integer.parseInt(StringDecoder.decodeBytesLast(936965649, 1271269961, -1632047653, new byte[]{117})) > 1
						? 1 : 0]);
				FidoErrorDefine.ErrorCode code = FidoErrorDefine.ErrorCode.NO_ERROR;
				// The int read from the result is compared with the int read the same way from the
				// NO_ERROR constant; equality selects the success branch, anything else the
				// onResult branch below.
				if (resultCode == ((Integer) code.getClass()
						.getMethod(StringDecoder.decodeBytesAfterFirst(249000416, new byte[]{}, -1230276996, -1223297514,
						1305706914),
						new Class[Integer.parseInt(StringDecoder.decodeBytesLast(936965649, 1271269961, -1632047653, new byte[]{117})) > 1 ? 1
						: 0])
						.invoke(code,
						new Object[Integer.parseInt(StringDecoder.decodeBytesLast(936965649, 1271269961, -1632047653, new byte[]{117})) > 1
						? 1 : 0])).intValue()) {
					String message;
					// Only transaction confirmation and authentication build the message from the
					// two FidoUtil strings. Registration, deregistration and any other type ask
					// getMessage for variant 1 alone.
					if (FidoAuthActivity.this.operationType != Constants.OperationType.REQ_TRANSACTION_CONFIRMATION
							&& FidoAuthActivity.this.operationType != Constants.OperationType.REQ_AUTHENTICATION) {
						message = FidoAuthActivity.this.getMessage(1);
					} else {
						StringDecoder.decodeBytesMid(-1056396205, new byte[0], 141716442);
						StringDecoder.decodeBytesMid(-1056396205, new byte[0], 141716442);
						FidoUtil firstUtil = FidoAuthActivity.this.fidoUtil;
						// Two strings are read from FidoUtil through no-argument methods with
						// different encoded names. getMessage combines them, and its first
						// argument is 1 or 0 from a decoded comparison.
						String firstPart = (String) firstUtil.getClass()
								.getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -616380413, 12205129, -1605722848),
								new Class[Integer.parseInt(StringDecoder.decodeBytesLast(936965649, 1271269961, -1632047653, new byte[]{117}))
								> 1 ? 1 : 0])
								.invoke(firstUtil,
								new Object[Integer.parseInt(StringDecoder.decodeBytesLast(936965649, 1271269961, -1632047653, new byte[]{117}))
								> 1 ? 1 : 0]);
						FidoUtil secondUtil = FidoAuthActivity.this.fidoUtil;
						String secondPart = (String) secondUtil.getClass()
								.getMethod(StringDecoder.decodeBytesPair(new byte[]{}, 1695103656, 868662961),
								new Class[Integer.parseInt(StringDecoder.decodeBytesLast(936965649, 1271269961, -1632047653, new byte[]{117}))
								> 1 ? 1 : 0])
								.invoke(secondUtil,
								new Object[Integer.parseInt(StringDecoder.decodeBytesLast(936965649, 1271269961, -1632047653, new byte[]{117}))
								> 1 ? 1 : 0]);
						message = FidoAuthActivity.this.getMessage(Integer.parseInt(StringDecoder.decodeBytesCentered(-66013491, 1037499627, new byte[]{105}, -1731279922,
								1579483065)) > 0 ? 1 : 0, firstPart, secondPart);
						// Logs a decoded prefix followed by the message. The StringBuilder calls
						// are made by name, and the parameter array built here must come out with
						// length 1 for the String.class store into slot 0 to succeed.
						String tag = FidoAuthActivity.TAG;
						StringBuilder builder = new StringBuilder();
						String prefix = StringDecoder.decodeBytesPair(new byte[]{},
								1952071429, 174774033);
						Class builderClass = builder.getClass();
						String appendName = StringDecoder.decodeBytesKeyD(new byte[]{}, -1770363497, -1517965783,
								-1229824813);
						Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesCentered(-66013491, 1037499627, new byte[]{105},
								-1731279922, 1579483065)) > 0 ? 1 : 0];
						paramTypes[0] = String.class;
						StringBuilder withPrefix = (StringBuilder) builderClass.getMethod(appendName, paramTypes).invoke(builder, prefix);
						StringBuilder withMessage = (StringBuilder) withPrefix.getClass()
								.getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1770363497, -1517965783,
								-1229824813), String.class).invoke(withPrefix, message);
						DebugLog.logDebugTagged(tag,
								(String) withMessage.getClass()
								.getMethod(StringDecoder.decodeBytesThird(-662919813, -933961716,
								new byte[]{}, -265948791)).invoke(withMessage));
					}
					// The message is stored in the Intent under a decoded key through a two-String
					// Intent method found by name. That same Intent object is what onOperation
					// receives together with the operation type.
					Intent intent = new Intent();
					String extraKey = StringDecoder.decodeBytesFourth(-1529364121, 1886220967, -1887172554,
							new byte[]{}, 1271462153);
					Intent resultIntent = (Intent) intent.getClass()
							.getMethod(StringDecoder.decodeBytesFourth(-1756634053, -2119926752, -1309153448,
							new byte[]{}, 287976756), String.class,
							String.class).invoke(intent, extraKey, message);
					FidoAuthActivity.this.callback2.onOperation(FidoAuthActivity.this.operationType, intent);
				} else {
					// Error path: the first onResult argument is the error code appended to a
					// decoded prefix, so a code of 12 becomes that prefix followed by "12"; the
					// second argument is a string read from the result by another no-argument
					// method.
					OperationCallback resultCallback = FidoAuthActivity.this.callback2;
					StringBuilder builder = new StringBuilder();
					String prefix = StringDecoder.decodeBytesMid(-1056396205, new byte[0], 141716442);
					StringBuilder withPrefix = (StringBuilder) builder.getClass()
							.getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1770363497, -1517965783,
							-1229824813), String.class).invoke(builder, prefix);
					// The code is read again here with the plain no-argument lookup rather than
					// the sized arrays used above; it holds the same value because the result
					// object has not changed in between.
					int errorCode = (Integer) result.getClass()
							.getMethod(StringDecoder.decodeBytesAfterFirst(1488264716, new byte[]{},
							-251605014, -236563571, -1673980893)).invoke(result);
					StringBuilder withCode = (StringBuilder) withPrefix.getClass()
							.getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1770363497, -1517965783,
							-1229824813), int.class).invoke(withPrefix, errorCode);
					// onResult receives the final StringBuilder text, turned into a String through
					// a no-argument method found by name.
					resultCallback.onResult((String) withCode.getClass()
							.getMethod(StringDecoder.decodeBytesThird(-662919813, -933961716,
							new byte[]{}, -265948791)).invoke(withCode),
							(String) result.getClass()
							.getMethod(StringDecoder.decodeBytesTail(1695484358, 1681683715,
							new byte[]{})).invoke(result));
				}
			} catch (Throwable undeclared$) {
				// Every throwable, including the checked reflective exceptions, leaves
				// handleMessage unchanged through rethrow$.
				throw rethrow$(undeclared$);
			}
		}

		// Throws the given throwable as if unchecked; T is inferred as RuntimeException at the
		// call site, so checked exceptions from the reflective calls escape a method that cannot
		// declare them.
		private <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
			throw (T) thrown;
		}

	};

    // Receives the FIDO result and reports it to the web view or the user.
    private Handler handler = new Handler() {
        // Reports a FidoResult to the page or to the user according to operationType. A code other
        // than NO_ERROR ends handling without any report. Registration and deregistration parse
        // getMessage's query string and send a success script to the web view when its result
        // field matches a decoded value, or show an error text otherwise. Transaction confirmation
        // and authentication take the longer path below through several query fields; every other
        // type does nothing.
        @Override
        public void handleMessage(Message message) {
            try {
                super.handleMessage(message);
                DebugLog.logDebugTagged(TAG,
                        StringCipher.decodeQuadThirdBytes(1347913860, -1052116350,
                        new byte[]{}, -33143097, -924104626));
                StringCipher.decodeFromBytesTriple(new byte[0], 374946512, 697411164, -1445557092);
                FidoResult res = (FidoResult) message.obj;
                // The error code is read and compared with NO_ERROR twice in a row with identical
                // calls; a mismatch at either point returns without telling the page or callback2.
                int errorCode = (Integer) res.getClass()
                        .getMethod(StringCipher.decodeFromBytesTriple(new byte[]{}, 418479315,
                        1298719650, -1322734289),
                        new Class[Integer.parseInt(StringCipher.decodeFromBytesQuad(new byte[]{}, -1894602487, -910025356, -1961462662,
                        582940295)) > 1 ? 1 : 0])
                        .invoke(res,
                        new Object[Integer.parseInt(StringCipher.decodeFromBytesQuad(new byte[]{}, -1894602487, -910025356, -1961462662,
                        582940295)) > 1 ? 1 : 0]);
                FidoErrorDefine.ErrorCode noError = FidoErrorDefine.ErrorCode.NO_ERROR;
                if (errorCode != ((Integer) noError.getClass()
                        .getMethod(StringCipher.decodeFromBytesPair(new byte[]{}, 683053287, 1188087721),
                        new Class[Integer.parseInt(StringCipher.decodeFromBytesQuad(new byte[]{}, -1894602487, -910025356, -1961462662,
                        582940295)) > 1 ? 1 : 0])
                        .invoke(noError,
                        new Object[Integer.parseInt(StringCipher.decodeFromBytesQuad(new byte[]{}, -1894602487, -910025356, -1961462662,
                        582940295)) > 1 ? 1 : 0])).intValue()) {
                    return;
                }
                int errorCodeAgain = (Integer) res.getClass()
                        .getMethod(StringCipher.decodeFromBytesTriple(new byte[]{}, 418479315,
                        1298719650, -1322734289),
                        new Class[Integer.parseInt(StringCipher.decodeFromBytesQuad(new byte[]{}, -1894602487, -910025356, -1961462662,
                        582940295)) > 1 ? 1 : 0])
                        .invoke(res,
                        new Object[Integer.parseInt(StringCipher.decodeFromBytesQuad(new byte[]{}, -1894602487, -910025356, -1961462662,
                        582940295)) > 1 ? 1 : 0]);
                FidoErrorDefine.ErrorCode noErrorAgain = FidoErrorDefine.ErrorCode.NO_ERROR;
                if (errorCodeAgain != ((Integer) noErrorAgain.getClass()
                        .getMethod(StringCipher.decodeFromBytesPair(new byte[]{}, 683053287, 1188087721),
                        new Class[Integer.parseInt(StringCipher.decodeFromBytesQuad(new byte[]{}, -1894602487, -910025356, -1961462662,
                        582940295)) > 1 ? 1 : 0])
                        .invoke(noErrorAgain,
                        new Object[Integer.parseInt(StringCipher.decodeFromBytesQuad(new byte[]{}, -1894602487, -910025356, -1961462662,
                        582940295)) > 1 ? 1 : 0])).intValue()) {
                    return;
                }

                // Registration: getMessage gets 1 or 0 from a decoded comparison, and its string
                // is parsed as a query into a Bundle. The KEY_MESSAGE and KEY_RESULT entries are
                // read through a one-String Bundle method found by name.
                if (operationType == Constants.OperationType.REQ_REGISTRATION) {
                    Bundle msgParams = UrlParamUtil.queryToBundle(getMessage(Integer.parseInt(StringCipher.decodeWithSecondBytes(93186925, new byte[]{-107},
                            -2120517183, -757754)) > 0 ? 1 : 0));
                    String messageKey = PrefKeys.KEY_MESSAGE;
                    Class<?> bundleClass = msgParams.getClass();
                    String getterName = StringCipher.decodeWrappedBytes(1630024072, new byte[]{},
                            -1927018966);
                    Class<?>[] getterParams = new Class[Integer.parseInt(StringCipher.decodeWithSecondBytes(93186925, new byte[]{-107}, -2120517183, -757754))
                            > 0 ? 1 : 0];
                    // The getter arrays are sized by a decoded comparison; slot 0 is written
                    // directly, so the chosen length must be 1 for the store to succeed.
                    getterParams[0] = String.class;
                    String msg = (String) bundleClass.getMethod(getterName, getterParams).invoke(msgParams, messageKey);
                    String resultKey = PrefKeys.KEY_RESULT;
                    String bContinue = (String) msgParams.getClass()
                            .getMethod(StringCipher.decodeWrappedBytes(1630024072, new byte[]{},
                            -1927018966), String.class).invoke(msgParams, resultKey);
                    String successValue = StringCipher.decodeWithSecondBytes(93186925, new byte[]{-107}, -2120517183, -757754);
                    // The decoded success value is the receiver of the comparison and the result
                    // field its argument, so a missing result field is passed in rather than
                    // dereferenced here.
                    if ((Boolean) successValue.getClass()
                            .getMethod(StringCipher.decodeFromBytesQuad(new byte[]{}, 1174830174, 1017274874, 604131747,
                            -1095576028), Object.class).invoke(successValue, bContinue)) {
                        StringBuilder builder = new StringBuilder();
                        String scriptPrefix = StringCipher.decodeWithFourthBytes(-1793364725, -223831240, 186255124,
                                new byte[]{});
                        // The script is a decoded prefix followed by the OK WebinterfaceResult's
                        // success-callback string for callbackName, carrying the result field as
                        // payload, and it is passed to webView.loadUrl.
                        StringBuilder withPrefix = (StringBuilder) builder.getClass()
                                .getMethod(StringCipher.decodeFromBytesPair(new byte[]{}, 1802666358, -1725224207),
                                String.class).invoke(builder, scriptPrefix);
                        String callbackScript = new WebinterfaceResult(WebinterfaceResult.$Status.OK, bContinue)
                                .toSuccessCallbackString(callbackName);
                        StringBuilder withCallback = (StringBuilder) withPrefix.getClass()
                                .getMethod(StringCipher.decodeFromBytesPair(new byte[]{}, 1802666358, -1725224207),
                                String.class).invoke(withPrefix, callbackScript);
                        Object scriptString = withCallback.getClass()
                                .getMethod(StringCipher.decodeWithThirdBytes(-1678655303, -583854226,
                                new byte[]{}, -111764851)).invoke(withCallback);
                        webView.loadUrl((String) scriptString);
                        return;
                    }
                    // Any other result field shows the activity's default FIDO error text, built
                    // by fidoDefaultErrMsg from the KEY_MESSAGE entry.
                    activity.showConfirmMessage(FidoManagerInApp.fidoDefaultErrMsg(activity, msg));
                } else if (operationType != Constants.OperationType.REQ_DEREGISTRATION) {
                    // Deregistration is handled by the last else branch. Of the types that reach
                    // this point, only transaction confirmation and authentication continue past
                    // this check.
                    if (operationType != Constants.OperationType.REQ_TRANSACTION_CONFIRMATION
                            && operationType != Constants.OperationType.REQ_AUTHENTICATION) {
                        return;
                    }
                    StringCipher.decodeFromBytesTriple(new byte[0], 374946512, 697411164, -1445557092);
                    StringCipher.decodeFromBytesTriple(new byte[0], 374946512, 697411164, -1445557092);
                    // Two strings are read from FidoUtil through no-argument methods and passed
                    // with 1 to getMessage. The combined string is logged and then parsed as a
                    // query for the fields read below.
                    FidoUtil util = fidoUtil;
                    String authResult = (String) util.getClass()
                            .getMethod(StringCipher.decodeWithTrailingBytes(1844459487, 621291493,
                            new byte[]{})).invoke(util);
                    FidoUtil utilAgain = fidoUtil;
                    String otp = (String) utilAgain.getClass()
                            .getMethod(StringCipher.decodeWithThirdBytes(-456276968, -1754515662, new byte[]{},
                            2140476427)).invoke(utilAgain);
                    String result = getMessage(1, authResult, otp);
                    StringBuilder logBuilder = new StringBuilder();
                    String logPrefix = StringCipher.decodeFromBytesTriple(new byte[]{},
                            988445264, 195805967, 41353492);
                    StringBuilder logWithPrefix = (StringBuilder) logBuilder.getClass()
                            .getMethod(StringCipher.decodeFromBytesPair(new byte[]{}, 1802666358, -1725224207),
                            String.class).invoke(logBuilder, logPrefix);
                    StringBuilder logWithResult = (StringBuilder) logWithPrefix.getClass()
                            .getMethod(StringCipher.decodeFromBytesPair(new byte[]{}, 1802666358, -1725224207),
                            String.class).invoke(logWithPrefix, result);
                    DebugLog.logDebugTagged(TAG,
                            (String) logWithResult.getClass()
                            .getMethod(StringCipher.decodeWithThirdBytes(-1678655303, -583854226,
                            new byte[]{}, -111764851)).invoke(logWithResult));
                    Intent intent = new Intent();
                    String extraKey = StringCipher.decodeWithThirdBytes(260180394, 738867157, new byte[]{},
                            1176087614);
                    intent.getClass()
                            .getMethod(StringCipher.decodeQuadSecondBytes(2044392022, new byte[]{},
                            166543544, -197723374, -100647436), String.class, String.class).invoke(intent, extraKey, result);
                    Bundle bundle = UrlParamUtil.queryToBundle(result);
                    String name = StringCipher.decodeFromBytesTriple(new byte[0], 374946512, 697411164, -1445557092);
                    String value = StringCipher.decodeFromBytesTriple(new byte[0], 374946512, 697411164, -1445557092);
                    // name and value are read from the query only when the static int of the
                    // encoded class is 1; otherwise they keep the decoded defaults set just above.
                    // The JSON branch further down checks the same static int, so it sees the
                    // values read here.
                    if (((Integer) Class.forName(StringCipher.decodeFromBytesTriple(new byte[]{}, -1475221548, -58143767, -917652416))
                            .getMethod(StringCipher.decodeFromBytesQuad(new byte[]{}, -116255867,
                            1135135409, -1062708277, 739095494)).invoke(null)).intValue() == 1) {
                        String nameKey = PrefKeys.KEY_NAME;
                        name = (String) bundle.getClass()
                                .getMethod(StringCipher.decodeWrappedBytes(1630024072,
                                new byte[]{}, -1927018966), String.class)
                                .invoke(bundle, nameKey);
                        String valueKey = PrefKeys.KEY_VALUE;
                        value = (String) bundle.getClass()
                                .getMethod(StringCipher.decodeWrappedBytes(1630024072,
                                new byte[]{}, -1927018966), String.class)
                                .invoke(bundle, valueKey);
                    }
                    // Four fields come from the parsed query: result, error code, auth type and
                    // message. The later comparisons put decoded strings on the receiver side, so
                    // missing fields are passed as arguments rather than dereferenced.
                    String resultKey = PrefKeys.KEY_RESULT;
                    String return_result = (String) bundle.getClass()
                            .getMethod(StringCipher.decodeWrappedBytes(1630024072, new byte[]{},
                            -1927018966), String.class).invoke(bundle, resultKey);
                    String errorCodeKey = StringCipher.decodeQuadFourthBytes(-40743439, -522974406, 709719201,
                            new byte[]{}, 1352313846);
                    String return_errorcode = (String) bundle.getClass()
                            .getMethod(StringCipher.decodeWrappedBytes(1630024072, new byte[]{},
                            -1927018966), String.class).invoke(bundle, errorCodeKey);
                    String authTypeKey = PrefKeys.KEY_AUTH_TYPE;
                    String return_auth_type = (String) bundle.getClass()
                            .getMethod(StringCipher.decodeWrappedBytes(1630024072, new byte[]{},
                            -1927018966), String.class).invoke(bundle, authTypeKey);
                    String messageKey = PrefKeys.KEY_MESSAGE;
                    String return_message = (String) bundle.getClass()
                            .getMethod(StringCipher.decodeWrappedBytes(1630024072, new byte[]{},
                            -1927018966), String.class).invoke(bundle, messageKey);
                    String successValue = StringCipher.decodeWithSecondBytes(93186925, new byte[]{-107}, -2120517183, -757754);
                    // Success branch. What follows depends on the same static int checked above:
                    // when it is not 1 the page is answered directly or SessionFetcher runs; when
                    // it is 1, name and value go back to the page as JSON.
                    if ((Boolean) successValue.getClass()
                            .getMethod(StringCipher.decodeFromBytesQuad(new byte[]{}, 1174830174, 1017274874, 604131747,
                            -1095576028), Object.class).invoke(successValue, return_result)) {
                        if (((Integer) Class.forName(StringCipher.decodeFromBytesTriple(new byte[]{}, -1475221548, -58143767, -917652416))
                                .getMethod(StringCipher.decodeFromBytesQuad(new byte[]{},
                                -116255867, 1135135409, -1062708277, 739095494)).invoke(null)).intValue() != 1) {
                            String authType = FidoManagerInApp.AUTH_TYPE;
                            // A static one-CharSequence check of an encoded class is applied to
                            // AUTH_TYPE. Only when it returns false and LOGIN is not equal to
                            // AUTH_TYPE does the page get the result field in an OK callback right
                            // away; in every other case SessionFetcher runs.
                            if (!(Boolean) Class.forName(StringCipher.decodeWrappedBytes(53037969,
                                    new byte[]{}, -331543770))
                                    .getMethod(StringCipher.decodeWrappedBytes(-527109854, new byte[]{},
                                    -858862895), CharSequence.class).invoke(null, authType)) {
                                String login = FidoManagerInApp.LOGIN;
                                String currentAuthType = FidoManagerInApp.AUTH_TYPE;
                                if (!(Boolean) login.getClass()
                                        .getMethod(StringCipher.decodeFromBytesQuad(new byte[]{}, 1174830174, 1017274874,
                                        604131747, -1095576028), Object.class).invoke(login, currentAuthType)) {
                                    StringBuilder builder = new StringBuilder();
                                    String scriptPrefix = StringCipher.decodeWithFourthBytes(-1793364725, -223831240, 186255124,
                                            new byte[]{});
                                    StringBuilder withPrefix = (StringBuilder) builder.getClass()
                                            .getMethod(StringCipher.decodeFromBytesPair(new byte[]{}, 1802666358,
                                            -1725224207), String.class).invoke(builder, scriptPrefix);
                                    // The OK callback carries return_result as payload and is
                                    // loaded after the decoded script prefix, the same way the
                                    // registration branch answers.
                                    String callbackScript = new WebinterfaceResult(WebinterfaceResult.$Status.OK, return_result)
                                            .toSuccessCallbackString(callbackName);
                                    StringBuilder withCallback = (StringBuilder) withPrefix.getClass()
                                            .getMethod(StringCipher.decodeFromBytesPair(new byte[]{}, 1802666358,
                                            -1725224207), String.class).invoke(withPrefix, callbackScript);
                                    webView.loadUrl((String) withCallback.getClass()
                                            .getMethod(StringCipher.decodeWithThirdBytes(-1678655303, -583854226,
                                            new byte[]{}, -111764851))
                                            .invoke(withCallback));
                                    return;
                                }
                            }
                            // SessionFetcher delivers a BridgeParam to the callback. When it is
                            // enabled its value is passed to AuthRequestHelper with a decoded
                            // second argument; otherwise its key and built string are shown in a
                            // confirm dialog with null for both remaining arguments.
                            SessionFetcher repository = SessionFetcher.getInstance(activity);
                            repository.execute(new SessionFetcher.ResultCallback() {
                                @Override
                                public void onResult(BridgeParam bridgeParam) {
                                    if (bridgeParam.getEnabled()) {
                                        String bridgeParamString = bridgeParam.getValue();
                                        AuthRequestHelper.getInstance(activity)
                                                .requestAuthWith(bridgeParamString, StringCipher.decodeWithThirdBytes(-1072225638, 582092747, new byte[]{}, 1155818642));
                                    } else {
                                        activity.showConfirmDialog(bridgeParam.getKey(), bridgeParam.buildString(), null, null);
                                    }
                                }
                            });
                            return;
                        }
                        // Both values are URL-encoded with a decoded charset name. An unsupported
                        // charset or a JSON error skips the callback entirely, and the method
                        // returns without telling the page.
                        JSONObject postData = new JSONObject();
                        JSONObject postDataAccessToken = null;
                        try {
                            postData.put(StringCipher.decodeFromBytesPair(new byte[]{}, 568512383, -1319566620),
                                    URLEncoder.encode(name,
                                    StringCipher.decodeQuadSecondBytes(617830590, new byte[]{}, -1789290238, 1707742846,
                                    -993595682)));
                            postData.put(StringCipher.decodeFromBytesQuad(new byte[]{}, 649115678,
                                    -1961217089, 1383251861, 880462527),
                                    URLEncoder.encode(value,
                                    StringCipher.decodeQuadSecondBytes(617830590, new byte[]{}, -1789290238, 1707742846,
                                    -993595682)));
                            // When the auth type equals the decoded wrapper value, the JSON is
                            // nested under a decoded key in a second object. The same comparison
                            // is repeated when choosing what to serialise, so postDataAccessToken
                            // is non-null whenever it is used.
                            if (StringCipher.decodeFromBytesTriple(new byte[]{}, -1368823049, -1008145435,
                                    -179007595).equals(return_auth_type)) {
                                postDataAccessToken = new JSONObject();
                                postDataAccessToken.putOpt(StringCipher.decodeFromBytesTriple(new byte[]{}, -352391587, 99177988,
                                        1029617380), postData);
                            }
                            // The page gets status OK with code 200; the script is the decoded
                            // prefix followed by a success-callback string whose payload is the
                            // JSON text of postData or of its wrapper, and it is logged before it
                            // is loaded.
                            String scriptString = new StringBuilder()
                                    .append(StringCipher.decodeWithFourthBytes(-1793364725, -223831240, 186255124,
                                    new byte[]{}))
                                    .append(new WebinterfaceResult(WebinterfaceResult.$Status.OK, 200,
                                    StringCipher.decodeFromBytesTriple(new byte[]{}, -1368823049, -1008145435,
                                    -179007595).equals(return_auth_type) ? postDataAccessToken.toString() : postData.toString())
                                    .toSuccessCallbackString(callbackName)).toString();
                            DebugLog.logDebugTagged(TAG,
                                    StringCipher.decodeFromBytesPair(new byte[]{}, -308108749, -572005370)
                                    + scriptString);
                            webView.loadUrl(scriptString);
                            return;
                        } catch (JSONException | UnsupportedEncodingException ex) {
                            // Failures while building the callback are ignored; no callback is sent.
                        }
                        return;
                    }
                    // Failure branch: the result field is compared with a second decoded value.
                    String failValue = StringCipher.decodeWithThirdBytes(-307388398, -1617246530, new byte[]{}, 1781197635);
                    if ((Boolean) failValue.getClass()
                            .getMethod(StringCipher.decodeFromBytesQuad(new byte[]{}, 1174830174, 1017274874, 604131747,
                            -1095576028), Object.class).invoke(failValue, return_result)) {
                        String wrappedAuthType = StringCipher.decodeFromBytesTriple(new byte[]{}, -1368823049, -1008145435,
                                -179007595);
                        // When the auth type differs from the wrapper value, the user sees a
                        // confirm dialog built by fidoFiveErrMsg. Confirming it calls a
                        // no-argument method of the dialog and then hands the activity a Bundle
                        // with one string entry and two boolean entries through applyExtras.
                        if (!(Boolean) wrappedAuthType.getClass()
                                .getMethod(StringCipher.decodeFromBytesQuad(new byte[]{}, 1174830174, 1017274874,
                                604131747, -1095576028), Object.class).invoke(wrappedAuthType, return_auth_type)) {
                            activity.showConfirmDialog(FidoManagerInApp.fidoFiveErrMsg(activity, return_message),
                                    activity.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        dialog.getClass()
                                                .getMethod(StringCipher.decodeWithTrailingBytes(310387235, -690241679,
                                                new byte[]{}),
                                                new Class[Integer.parseInt(StringCipher.decodeQuadThirdBytes(-1185018139, -1566268506,
                                                new byte[]{}, 342569293, -1006959674)) > 1 ? 1 : 0])
                                                .invoke(dialog,
                                                new Object[Integer.parseInt(StringCipher.decodeQuadThirdBytes(-1185018139, -1566268506,
                                                new byte[]{}, 342569293, -1006959674)) > 1 ? 1 : 0]);
                                        // Sizes and slots of the setter arrays all come from
                                        // decoded comparisons; the string entry itself is a
                                        // decoded key with a decoded value.
                                        Bundle extras = new Bundle();
                                        String stringKey = StringCipher.decodeWrappedBytes(1424154753,
                                                new byte[]{}, -499774611);
                                        String stringValue = StringCipher.decodeQuadThirdBytes(-1185018139, -1566268506, new byte[]{}, 342569293,
                                                -1006959674);
                                        Class<?> extrasClass = extras.getClass();
                                        String setterName = StringCipher.decodeWithTrailingBytes(595053430, 59106948,
                                                new byte[]{});
                                        Class<?>[] setterParams = new Class[Integer.parseInt(StringCipher.decodeQuadTrailingBytes(663845307, -937078411,
                                                -1420268306, 1472531326, new byte[]{7})) > 3 ? 3 : 2];
                                        setterParams[Integer.parseInt(StringCipher.decodeQuadThirdBytes(-1185018139, -1566268506, new byte[]{}, 342569293,
                                                -1006959674)) > 1 ? 1 : 0] = String.class;
                                        setterParams[Integer.parseInt(StringCipher.decodeWithThirdBytes(1542982601, 305288465, new byte[]{},
                                                -2038836130)) > 0 ? 1 : 0] = String.class;
                                        Method setter = extrasClass.getMethod(setterName, setterParams);
                                        Object[] setterArgs = new Object[Integer.parseInt(StringCipher.decodeQuadTrailingBytes(663845307, -937078411,
                                                -1420268306, 1472531326, new byte[]{7})) > 1 ? 2 : 1];
                                        setterArgs[Integer.parseInt(StringCipher.decodeQuadThirdBytes(-1185018139, -1566268506, new byte[]{}, 342569293,
                                                -1006959674)) > 1 ? 1 : 0] = stringKey;
                                        setterArgs[Integer.parseInt(StringCipher.decodeWithThirdBytes(1542982601, 305288465, new byte[]{},
                                                -2038836130)) > 0 ? 1 : 0] = stringValue;
                                        setter.invoke(extras, setterArgs);
                                        String firstFlagKey = StringCipher.decodeFromBytesPair(new byte[]{},
                                                2086220475, -1320480458);
                                        // The first boolean flag's value is itself a decoded
                                        // comparison, while the second flag written below is
                                        // always false.
                                        boolean firstFlagValue = Integer.parseInt(StringCipher.decodeQuadThirdBytes(-1185018139, -1566268506, new byte[]{},
                                                342569293, -1006959674)) > 1;
                                        Class<?> flagClass = extras.getClass();
                                        String flagSetterName = StringCipher.decodeQuadFourthBytes(901863865, 991856048, -2079255107,
                                                new byte[]{}, -760239768);
                                        Class<?>[] flagSetterParams = new Class[Integer.parseInt(StringCipher.decodeQuadTrailingBytes(663845307, -937078411,
                                                -1420268306, 1472531326, new byte[]{7})) <= 3 ? 2 : 3];
                                        flagSetterParams[0] = String.class;
                                        flagSetterParams[1] = boolean.class;
                                        flagClass.getMethod(flagSetterName, flagSetterParams).invoke(extras, firstFlagKey, firstFlagValue);
                                        String secondFlagKey = StringCipher.decodeQuadFourthBytes(1323620763, -442189688, -470156779,
                                                new byte[]{}, -33322830);
                                        extras.getClass()
                                                .getMethod(StringCipher.decodeQuadFourthBytes(901863865, 991856048, -2079255107,
                                                new byte[]{}, -760239768),
                                                String.class, boolean.class).invoke(extras, secondFlagKey, false);
                                        // applyExtras receives the three entries built above; any
                                        // reflective failure inside the click listener is rethrown
                                        // unchanged through sneakyThrow.
                                        activity.applyExtras(extras);
                                    } catch (Throwable thrown) {
                                        throw sneakyThrow(thrown);
                                    }
                                }

                                // Rethrows any throwable unchanged without declaring it.
                                private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                                    throw (T) thrown;
                                }
                            });
                            return;
                        }
                        // When the auth type equals the wrapper value, the page instead gets an
                        // ERROR callback whose JSON holds the failure value under KEY_RESULT; a
                        // JSONException drops the callback without any other report.
                        try {
                            JSONObject object = new JSONObject();
                            object.put(PrefKeys.KEY_RESULT, StringCipher.decodeWithThirdBytes(-307388398, -1617246530, new byte[]{}, 1781197635));
                            String scriptString = StringCipher.decodeWithFourthBytes(-1793364725, -223831240, 186255124,
                                    new byte[]{})
                                    + new WebinterfaceResult(WebinterfaceResult.$Status.ERROR, object)
                                    .toErrorCallbackString(callbackName);
                            webView.loadUrl(scriptString);
                            return;
                        } catch (JSONException ex) {
                            // Failures while building the callback are ignored; no callback is sent.
                        }
                        return;
                    }
                    // Neither success nor failure: a third decoded value selects fidoErrCodeMsg,
                    // whose text also includes return_errorcode; any other result falls back to
                    // the default error text.
                    String errCodeResult = StringCipher.decodeFromBytesQuad(new byte[]{}, -1894602487, -910025356, -1961462662, 582940295);
                    if ((Boolean) errCodeResult.getClass()
                            .getMethod(StringCipher.decodeFromBytesQuad(new byte[]{}, 1174830174, 1017274874, 604131747,
                            -1095576028), Object.class).invoke(errCodeResult, return_result)) {
                        activity.showConfirmMessage(FidoManagerInApp.fidoErrCodeMsg(activity, return_message, return_errorcode));
                    } else {
                        activity.showConfirmMessage(FidoManagerInApp.fidoDefaultErrMsg(activity, return_message));
                    }
                } else {
                    // Deregistration mirrors the registration branch above, except that getMessage
                    // is always asked for variant 1.
                    Bundle msgParams = UrlParamUtil.queryToBundle(getMessage(1));
                    String messageKey = PrefKeys.KEY_MESSAGE;
                    String msg = (String) msgParams.getClass()
                            .getMethod(StringCipher.decodeWrappedBytes(1630024072, new byte[]{},
                            -1927018966), String.class).invoke(msgParams, messageKey);
                    String resultKey = PrefKeys.KEY_RESULT;
                    String bContinue = (String) msgParams.getClass()
                            .getMethod(StringCipher.decodeWrappedBytes(1630024072, new byte[]{},
                            -1927018966), String.class).invoke(msgParams, resultKey);
                    String successValue = StringCipher.decodeWithSecondBytes(93186925, new byte[]{-107}, -2120517183, -757754);
                    if ((Boolean) successValue.getClass()
                            .getMethod(StringCipher.decodeFromBytesQuad(new byte[]{}, 1174830174, 1017274874, 604131747,
                            -1095576028), Object.class).invoke(successValue, bContinue)) {
                        StringBuilder builder = new StringBuilder();
                        String scriptPrefix = StringCipher.decodeWithFourthBytes(-1793364725, -223831240, 186255124,
                                new byte[]{});
                        StringBuilder withPrefix = (StringBuilder) builder.getClass()
                                .getMethod(StringCipher.decodeFromBytesPair(new byte[]{}, 1802666358, -1725224207),
                                String.class).invoke(builder, scriptPrefix);
                        String callbackScript = new WebinterfaceResult(WebinterfaceResult.$Status.OK, bContinue)
                                .toSuccessCallbackString(callbackName);
                        StringBuilder withCallback = (StringBuilder) withPrefix.getClass()
                                .getMethod(StringCipher.decodeFromBytesPair(new byte[]{}, 1802666358, -1725224207),
                                String.class).invoke(withPrefix, callbackScript);
                        Object scriptString = withCallback.getClass()
                                .getMethod(StringCipher.decodeWithThirdBytes(-1678655303, -583854226,
                                new byte[]{}, -111764851)).invoke(withCallback);
                        webView.loadUrl((String) scriptString);
                        return;
                    }
                    activity.showConfirmMessage(FidoManagerInApp.fidoDefaultErrMsg(activity, msg));
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable unchanged without declaring it.
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    };

    // Receives the results delivered by FidoUtil
    private Handler resultHandler = new Handler() {
        // Handles the results that onBundleReceived asks requestMessageResultParsing to post. It
        // logs the code and message, treats code -1023 as terminal, and otherwise asks FidoUtil
        // for an int about the composed message; only 2 opens FingerActivity for the current
        // operation, and any other value ends handling with nothing reported.
        @Override
        public void handleMessage(Message msg) {
            try {
                super.handleMessage(msg);

                DebugLog.logDebugTagged(TAG,
                        StringDecoder.decode(new byte[]{}, 56240395, 1373678323, -1453505926));
                FidoResult result = (FidoResult) msg.obj;

                // The code and the message are read through two no-argument result methods; both
                // lookups use arrays sized by the same decoded comparison.
                int errorCode = (Integer) result.getClass()
                        .getMethod(StringDecoder.decode(1501042476, 74375001, 1218817689,
                        new byte[]{}, 891503053),
                        new Class[Integer.parseInt(StringDecoder.decode(-628678701, -1028323319, new byte[]{}, -960953206,
                        -1538693812)) > 1 ? 1 : 0])
                        .invoke(result,
                        new Object[Integer.parseInt(StringDecoder.decode(-628678701, -1028323319, new byte[]{}, -960953206,
                        -1538693812)) > 1 ? 1 : 0]);
                String errorMessage = (String) result.getClass()
                        .getMethod(StringDecoder.decode(149600870, 1393179374,
                        new byte[]{}),
                        new Class[Integer.parseInt(StringDecoder.decode(-628678701, -1028323319, new byte[]{}, -960953206,
                        -1538693812)) > 1 ? 1 : 0])
                        .invoke(result,
                        new Object[Integer.parseInt(StringDecoder.decode(-628678701, -1028323319, new byte[]{}, -960953206,
                        -1538693812)) > 1 ? 1 : 0]);

                // The log line is a decoded prefix, the int code, a decoded separator and the
                // message, appended through StringBuilder methods found by name, one String
                // overload and one int overload.
                String tag = TAG;
                StringBuilder builder = new StringBuilder();
                String firstPart = StringDecoder.decode(1012748740, 1931376825,
                        new byte[]{}, 391926939);
                Class builderClass = builder.getClass();
                String builderMethodName = StringDecoder.decode(446396939, -1428913940, -75532861, new byte[]{});
                Class[] stringParamTypes = new Class[Integer.parseInt(StringDecoder.decode(-1121921589, new byte[]{}, 850272890, -1683125815,
                        73508254)) > 0 ? 1 : 0];
                stringParamTypes[Integer.parseInt(StringDecoder.decode(-628678701, -1028323319, new byte[]{}, -960953206, -1538693812)) > 1 ? 1
                        : 0] = String.class;
                Method builderMethod = builderClass.getMethod(builderMethodName, stringParamTypes);
                Object[] firstArgs = new Object[Integer.parseInt(StringDecoder.decode(-1121921589, new byte[]{}, 850272890, -1683125815,
                        73508254)) > 0 ? 1 : 0];
                firstArgs[Integer.parseInt(StringDecoder.decode(-628678701, -1028323319, new byte[]{}, -960953206, -1538693812)) > 1 ? 1
                        : 0] = firstPart;
                StringBuilder afterFirst = (StringBuilder) builderMethod.invoke(builder, firstArgs);
                Class afterFirstClass = afterFirst.getClass();
                String intMethodName = StringDecoder.decode(446396939, -1428913940, -75532861, new byte[]{});
                Class[] intParamTypes = new Class[Integer.parseInt(StringDecoder.decode(-1121921589, new byte[]{}, 850272890, -1683125815,
                        73508254)) > 0 ? 1 : 0];
                intParamTypes[Integer.parseInt(StringDecoder.decode(-628678701, -1028323319, new byte[]{}, -960953206, -1538693812)) > 1 ? 1
                        : 0] = int.class;
                // The int overload is selected by writing int.class into the slot chosen by the
                // decoded comparison, so the code is appended as digits.
                StringBuilder afterCode = (StringBuilder) afterFirstClass.getMethod(intMethodName, intParamTypes).invoke(afterFirst, errorCode);
                String secondPart = StringDecoder.decode(-103842715, new byte[]{},
                        678779943);
                StringBuilder afterSecond = (StringBuilder) afterCode.getClass()
                        .getMethod(StringDecoder.decode(446396939, -1428913940, -75532861, new byte[]{}),
                        String.class).invoke(afterCode, secondPart);
                StringBuilder afterMessage = (StringBuilder) afterSecond.getClass()
                        .getMethod(StringDecoder.decode(446396939, -1428913940, -75532861, new byte[]{}),
                        String.class).invoke(afterSecond, errorMessage);
                DebugLog.logDebugTagged(tag,
                        (String) afterMessage.getClass()
                        .getMethod(StringDecoder.decode(new byte[]{}, -764563344, -116480403))
                        .invoke(afterMessage));

                // For code -1023, setIntD is called with 0, callback2 gets the code converted by a
                // static int-to-String method of an encoded class plus the library message, and
                // the no-authenticator dialog is shown. It is the only code given its own branch
                // in this handler.
                if (errorCode == -1023) {
                    MessengerPrefs.getInstance().setIntD(activity, 0);
                    callback2.onResult((String) Class.forName(StringDecoder.decode(new byte[]{}, 778146403, 1495095431))
                            .getMethod(StringDecoder.decode(-1499731109, -391017828, 1591951938, 2025089897,
                            new byte[]{}), int.class).invoke(null, errorCode), errorMessage);
                    showConfirmDialog(activity.getString(R.string.fido_no_authenticator_error));
                    return;
                }

                FidoUtil util = fidoUtil;
                String status = composeMessage();
                // The int comes from a FidoUtil method given composeMessage(). The request code
                // passed on is the operation's own value, which onActivityResult later compares
                // against.
                if (((Integer) util.getClass()
                        .getMethod(StringDecoder.decode(new byte[]{}, -1934727083, -86782976, 1199387095), String.class).invoke(util, status))
                        .intValue() == 2) {
                    switch (operationType) {
                        case REQ_REGISTRATION:
                            startFingerprintActivity(Constants.OperationType.REQ_REGISTRATION.value);
                            break;
                        case REQ_TRANSACTION_CONFIRMATION:
                            startFingerprintActivity(Constants.OperationType.REQ_TRANSACTION_CONFIRMATION.value);
                            break;
                        case REQ_AUTHENTICATION:
                            startFingerprintActivity(Constants.OperationType.REQ_AUTHENTICATION.value);
                            break;
                        // Deregistration and any other operation type return without opening
                        // FingerActivity.
                        default:
                            return;
                    }
                }
            } catch (Throwable throwable) {
                // Any throwable, including reflective failures, leaves the handler unchanged
                // through rethrow$.
                throw rethrow$(throwable);
            }
        }

        private <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }
    };

    /**
     * Returns the single shared instance, creating it on first use. Every call rebinds it to the
     * given activity, so the most recent caller's activity receives all dialogs and page updates,
     * including those from results still pending for an earlier caller.
     */
    public static FidoAuthActivity getInstance(CommonActivity activity) {
        if (instance == null) {
            instance = new FidoAuthActivity();
        }

        instance.setActivity(activity);

        return instance;
    }

    /**
     * Checks that authStatus matches pinKey or fallbackKey, then compares pinValue with the PIN
     * saved as JSON in PreferenceStore. A match returns true. Otherwise it shows a dialog, calls
     * setIntD with 0, reports an error code and message to callback2 when set, and returns false.
     * If authStatus matches neither key it returns early, without any dialog, a value taken from a
     * decoded comparison.
     */
    private boolean verifyPinAuth() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        String status = this.authStatus;
        String pinKey = PrefKeys.pinKey;
        Class statusClass = status.getClass();
        String methodName = StringDecoder.decode(new byte[]{},
                -1892553138, -1990051599, -2117007755, 1146958181);
        boolean passed = true;
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decode(289009313, -170623917, -725434031, new byte[]{}, 1305505408))
                > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decode(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = String.class;
        Method method = statusClass.getMethod(methodName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decode(289009313, -170623917, -725434031, new byte[]{},
                1305505408)) > 0 ? 1 : 0];
        args[Integer.parseInt(StringDecoder.decode(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = pinKey;
        // The comparison is a one-String method of authStatus found by name, so authStatus must be
        // set; the parameter and argument arrays share the same decoded sizes and slot.
        if (!(Boolean) method.invoke(status, args)) {
            String currentStatus = this.authStatus;
            String fallbackKey = PrefKeys.fallbackKey;
            Class currentStatusClass = currentStatus.getClass();
            String fallbackMethodName = StringDecoder.decode(new byte[]{},
                    -1892553138, -1990051599, -2117007755, 1146958181);
            Class[] fallbackParamTypes = new Class[Integer.parseInt(StringDecoder.decode(289009313, -170623917, -725434031, new byte[]{},
                    1305505408)) > 0 ? 1 : 0];
            fallbackParamTypes[Integer.parseInt(StringDecoder.decode(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = String.class;
            Method fallbackMethod = currentStatusClass.getMethod(fallbackMethodName, fallbackParamTypes);
            Object[] fallbackArgs = new Object[Integer.parseInt(StringDecoder.decode(289009313, -170623917, -725434031, new byte[]{},
                    1305505408)) > 0 ? 1 : 0];
            fallbackArgs[Integer.parseInt(StringDecoder.decode(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = fallbackKey;
            if (!(Boolean) fallbackMethod.invoke(currentStatus, fallbackArgs)) {
                return Integer.parseInt(StringDecoder.decode(289009313, -170623917, -725434031, new byte[]{}, 1305505408)) <= 0
                        ? false : passed;
            }
        }
        new PinData();
        StringDecoder.decode(new byte[0], 614558570, 887879889, 1525608688, 492148113);
        PreferenceStore store;
        PreferenceStore.VoiceKeyType keyType;
        // The static int of the encoded class selects which PreferenceStore key holds the saved
        // PIN JSON: 1 reads ALTERNATE, any other value reads DEFAULT.
        if (((Integer) Class.forName(StringDecoder.decode(522670311, 2100368771,
                new byte[]{},
                1720288644))
                .getMethod(StringDecoder.decode(227099150, new byte[]{}, -10114064,
                1290435592, -1235414703),
                new Class[Integer.parseInt(StringDecoder.decode(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1
                ? 1 : 0]).invoke(null)).intValue() == 1) {
            store = PreferenceStore.forContext(this.activity);
            keyType = PreferenceStore.VoiceKeyType.ALTERNATE;
        } else {
            store = PreferenceStore.forContext(this.activity);
            keyType = PreferenceStore.VoiceKeyType.DEFAULT;
        }
        String json = store.readValue(keyType);
        Gson gson = new Gson();
        // The stored JSON is turned into PinData through a (String, Class) method of Gson found by
        // name; a null PinData leads to the not-registered messages below.
        PinData userPinData = (PinData) gson.getClass()
                .getMethod(StringDecoder.decode(1012909766, -1892478368, -1364969824,
                new byte[]{}, 651577804), String.class, Class.class)
                .invoke(gson, json, PinData.class);
        if (userPinData != null) {
            String pin = this.pinValue;
            String value = userPinData.getValue();
            // pinValue is the receiver of the comparison, so it must be set before this check;
            // only a true result from that method returns true.
            if ((Boolean) pin.getClass()
                    .getMethod(StringDecoder.decode(new byte[]{}, -1892553138, -1990051599, -2117007755, 1146958181), String.class).invoke(pin, value)) {
                return true;
            }
        }
        StringDecoder.decode(new byte[0], 614558570, 887879889, 1525608688, 492148113);
        FidoErrorDefine.ErrorCode defaultCode = FidoErrorDefine.ErrorCode.NO_SUITABLE_AUTHENTICATOR;
        ((Integer) defaultCode.getClass().getMethod(StringDecoder.decode(656011121, new byte[]{}, 814260657))
                .invoke(defaultCode)).intValue();
        int errorCode;
        CommonActivity host;
        int messageId;
        // Three outcomes: no saved PIN with hasStoredKey true gives IS_NOT_REGISTERED_FINGERPRINT
        // and fido_not_registered2; no saved PIN otherwise gives the same code with
        // fido_not_registered; a saved PIN that does not match gives NO_SUITABLE_AUTHENTICATOR and
        // fido_no_authenticator_error.
        if (userPinData == null) {
            if (hasStoredKey()) {
                FidoErrorDefine.ErrorCode code = FidoErrorDefine.ErrorCode.IS_NOT_REGISTERED_FINGERPRINT;
                errorCode = (Integer) code.getClass()
                        .getMethod(StringDecoder.decode(656011121, new byte[]{}, 814260657)).invoke(code);
                host = this.activity;
                messageId = R.string.fido_not_registered2;
            } else {
                FidoErrorDefine.ErrorCode code = FidoErrorDefine.ErrorCode.IS_NOT_REGISTERED_FINGERPRINT;
                errorCode = (Integer) code.getClass()
                        .getMethod(StringDecoder.decode(656011121, new byte[]{}, 814260657)).invoke(code);
                host = this.activity;
                messageId = R.string.fido_not_registered;
            }
        } else {
            FidoErrorDefine.ErrorCode code = FidoErrorDefine.ErrorCode.NO_SUITABLE_AUTHENTICATOR;
            errorCode = (Integer) code.getClass()
                    .getMethod(StringDecoder.decode(656011121, new byte[]{}, 814260657)).invoke(code);
            host = this.activity;
            messageId = R.string.fido_no_authenticator_error;
        }
        // The dialog and the callback carry the same text. The error code is turned into a String
        // by a static int method of an encoded class before onResult is called.
        String message = host.getString(messageId);
        showConfirmDialog(message);
        // setIntD with 0 runs whether or not callback2 is set, so this reset happens even when
        // nobody is told.
        MessengerPrefs.getInstance().setIntD(this.activity, 0);
        OperationCallback callback = this.callback2;
        if (callback != null) {
            callback.onResult((String) Class.forName(StringDecoder.decode(new byte[]{}, 2093323911, 689134430))
                    .getMethod(StringDecoder.decode(-1369365302, -1430520437, 304474482, 587592109,
                    new byte[]{}), int.class).invoke(null, errorCode), message);
        }
        return false;
    }

    /**
     * Asks FidoUtil through a no-argument boolean method. When it returns true the method returns
     * one decoded comparison; otherwise it first shows the no-fingerprint dialog and returns
     * another decoded comparison. onStepThree sends its request only when this returns true.
     */
    private boolean ensureFingerprintReady() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        FidoUtil util = this.fidoUtil;
        Class utilClass = util.getClass();
        String methodName = StringDecoder.decode(-97325488, 222649411, -1680601558, 1994183819,
                new byte[]{});
        boolean ready = true;
        if ((Boolean) utilClass.getMethod(methodName,
                new Class[Integer.parseInt(StringDecoder.decode(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1
                ? 1 : 0])
                .invoke(util,
                new Object[Integer.parseInt(StringDecoder.decode(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1
                ? 1 : 0])) {
            return Integer.parseInt(StringDecoder.decode(289009313, -170623917, -725434031, new byte[]{}, 1305505408)) <= 0
                    ? false : ready;
        }

        showNoFingerprintDialog();

        return Integer.parseInt(StringDecoder.decode(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) <= 1 ? false
                : ready;
    }

    /**
     * Opens a dialog whose button is handled by FidoAuthActivityNoFingerprintClickListener. The
     * message and button text resources are each picked by comparing a decoded number with a fixed
     * integer limit.
     */
    private void showNoFingerprintDialog() {
        activity.showDialog(activity.getString(Integer.parseInt(StringDecoder.decode(993339411, 1900853113,
                new byte[]{}, 584942883, -1233411489)) <= 2131755837
                ? R.string.no_finger_error_pop : R.string.no_message),
                activity.getString(Integer.parseInt(StringDecoder.decode(new byte[]{},
                1966174377, -2145346601)) > 2131755314 ? R.string.confirm : R.string.config_sendbird_calendar),
                new FidoAuthActivityNoFingerprintClickListener(this));
    }

    /**
     * Builds a separate FidoUtil for the context and walks a list it returns, each element a
     * Short. It returns true at the first element whose Short from a no-argument method equals 2,
     * and false for a null list, an empty list or no match. Reflective failures are rethrown
     * unchanged.
     */
    public static boolean hasFingerprintEnrolled(Context context) {
        try {
            FidoUtil fidoUtil = new FidoUtil(context);
            List list = (List) fidoUtil.getClass()
                    .getMethod(StringDecoder.decode(-1287351268, 2122036899, 1223974184,
                    new byte[]{}, 1560731016),
                    new Class[Integer.parseInt(StringDecoder.decode(-328152793, -1448853513, 598487823, new byte[]{}, -508570669))
                    > 1 ? 1 : 0])
                    .invoke(fidoUtil,
                    new Object[Integer.parseInt(StringDecoder.decode(-328152793, -1448853513, 598487823, new byte[]{}, -508570669))
                    > 1 ? 1 : 0]);
            if (list != null) {
                // Iteration is done by name as well: an iterator is obtained, and its has-next and
                // next methods are looked up with zero-length arrays chosen by the decoded
                // comparison.
                Iterator iter = (Iterator) list.getClass()
                        .getMethod(StringDecoder.decode(-940255949, 1454353060, -1327278999, -820474310,
                        new byte[]{}),
                        new Class[Integer.parseInt(StringDecoder.decode(-328152793, -1448853513, 598487823, new byte[]{},
                        -508570669)) > 1 ? 1 : 0])
                        .invoke(list,
                        new Object[Integer.parseInt(StringDecoder.decode(-328152793, -1448853513, 598487823, new byte[]{},
                        -508570669)) > 1 ? 1 : 0]);
                while ((Boolean) iter.getClass()
                        .getMethod(StringDecoder.decode(new byte[]{}, -1566246448, -2143624038,
                        495999934, -601060723),
                        new Class[Integer.parseInt(StringDecoder.decode(-328152793, -1448853513, 598487823, new byte[]{},
                        -508570669)) > 1 ? 1 : 0])
                        .invoke(iter,
                        new Object[Integer.parseInt(StringDecoder.decode(-328152793, -1448853513, 598487823, new byte[]{},
                        -508570669)) > 1 ? 1 : 0])) {
                    Short elem = (Short) iter.getClass()
                            .getMethod(StringDecoder.decode(-2009503986, 391896451, new byte[]{}, 698757621),
                            new Class[Integer.parseInt(StringDecoder.decode(-328152793, -1448853513, 598487823, new byte[]{},
                            -508570669)) > 1 ? 1 : 0])
                            .invoke(iter,
                            new Object[Integer.parseInt(StringDecoder.decode(-328152793, -1448853513, 598487823, new byte[]{},
                            -508570669)) > 1 ? 1 : 0]);
                    if (((Short) elem.getClass()
                            .getMethod(StringDecoder.decode(-103830174, 848310864,
                            new byte[]{}, 461165741),
                            new Class[Integer.parseInt(StringDecoder.decode(-328152793, -1448853513, 598487823, new byte[]{},
                            -508570669)) > 1 ? 1 : 0])
                            .invoke(elem,
                            new Object[Integer.parseInt(StringDecoder.decode(-328152793, -1448853513, 598487823, new byte[]{},
                            -508570669)) > 1 ? 1 : 0])).shortValue() == 2) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Starts a SpassFingerprint identify session with the activity, a
     * FidoAuthActivityFingerprintIdentifyListener and a decoded boolean through a three-parameter
     * method of Context, IdentifyListener and boolean. onActivityResult calls it when the
     * activity's fingerprint state asks for a retry. With fingerprintEnabled false it only shows a
     * toast whose text resource is picked by a decoded comparison.
     */
    private void startFingerprintIdentify() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        if (fingerprintEnabled) {
            SpassFingerprint spassFingerprint = new SpassFingerprint(this.activity);
            CommonActivity host = this.activity;
            FidoAuthActivityFingerprintIdentifyListener listener = new FidoAuthActivityFingerprintIdentifyListener(this, spassFingerprint);
            boolean flag = Integer.parseInt(StringDecoder.decode(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1;
            Class fingerprintClass = spassFingerprint.getClass();
            String methodName = StringDecoder.decode(-1945591057,
                    new byte[]{}, 448165374, -516003030, 659560687);
            // The array lengths (4 or 3 types, 3 or 2 arguments) and each slot come from decoded
            // comparisons; the lookup signature is Context, IdentifyListener, boolean in that
            // order.
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decode(-1470546282, 1974564478, new byte[]{}, -326867448,
                    555293575)) > 4 ? 4 : 3];
            paramTypes[Integer.parseInt(StringDecoder.decode(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = Context.class;
            paramTypes[Integer.parseInt(StringDecoder.decode(289009313, -170623917, -725434031, new byte[]{}, 1305505408)) > 0 ? 1 : 0] = SpassFingerprint.IdentifyListener.class;
            paramTypes[Integer.parseInt(StringDecoder.decode(979448486, 937546977, 528756038, 1511058358, new byte[]{})) > 1 ? 2 : 1] = boolean.class;
            Method method = fingerprintClass.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decode(-1470546282, 1974564478, new byte[]{}, -326867448,
                    555293575)) > 2 ? 3 : 2];
            args[Integer.parseInt(StringDecoder.decode(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = host;
            args[Integer.parseInt(StringDecoder.decode(289009313, -170623917, -725434031, new byte[]{}, 1305505408)) > 0 ? 1 : 0] = listener;
            args[Integer.parseInt(StringDecoder.decode(979448486, 937546977, 528756038, 1511058358, new byte[]{})) <= 3 ? 2 : 3] = flag;
            method.invoke(spassFingerprint, args);
        } else {
            showToast(this.activity.getString(Integer.parseInt(StringDecoder.decode(-1489405177, -1199740684, -1060125648,
                    new byte[]{})) > 2131755390
                    ? R.string.fido_finger_fail_too_much : R.string.fido_finger_fail_max));
        }
    }

    /**
     * Starts registration. Order matters: checkFingerprintSetup may create fido and fidoUtil,
     * isFingerprintReady refreshes fingerprintEnabled and checks the PIN, and only then is
     * operationType set, so an early return keeps the previous operationType. After a FidoUtil
     * call whose boolean result is ignored, it may install a certificate, then checks readiness
     * again and sends the registration request.
     */
    @Override
    public void onStepOne(OperationCallback ila) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        DebugLog.logDebugTagged(TAG, StringDecoder.decodeBytesKeyC(123328064, 1813438048, new byte[]{}));
        callback2 = ila;
        checkFingerprintSetup();
        if(!isFingerprintReady()) return;
        operationType = Constants.OperationType.REQ_REGISTRATION;

        // hands the composed message to the FIDO library; method and flag are chosen at runtime
        Object result;
        // The static int of the encoded class is compared with 1 or 0 from a decoded comparison. A
        // match calls one FidoUtil method with the composed message and a decoded int flag;
        // otherwise a method with another encoded name gets the message and 0.
        if (((Integer) Class.forName(StringDecoder.decodeBytesKeyF(522670311, 2100368771, new byte[]{}, 1720288644))
                .getMethod(StringDecoder.decodeBytesKeyI(227099150, new byte[]{}, -10114064, 1290435592, -1235414703),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0])
                .invoke(null,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0]))
                .intValue() == (Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{}, 1305505408)) > 0 ? 1 : 0)) {
            FidoUtil util = this.fidoUtil;
            String message = composeMessage();
            int flag = Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0;
            Class utilClass = util.getClass();
            String methodName = StringDecoder.decodeBytesKeyH(new byte[]{}, 288232488, 1028515470, 1462091574, -888315080);
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(979448486, 937546977, 528756038, 1511058358, new byte[]{})) > 3 ? 3 : 2];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = String.class;
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{}, 1305505408)) > 0 ? 1 : 0] = int.class;
            Method method = utilClass.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(979448486, 937546977, 528756038, 1511058358, new byte[]{})) > 3 ? 3 : 2];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = message;
            args[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{}, 1305505408)) > 0 ? 1 : 0] = flag;
            result = method.invoke(util, args);
        } else {
            FidoUtil util = this.fidoUtil;
            String message = composeMessage();
            result = util.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyJ(-1567308728, -1333619392, new byte[]{}, -631246968, 287057104),
                            String.class, int.class)
                    .invoke(util, message, 0);
        }
        ((Boolean) result).booleanValue();

        // Certificate step, only when the static int is 1: the certificate type and the stored
        // password come from storage, the password is URL-decoded and decrypted by NFilterUtils,
        // and a simple signature is tried with it.
        if (((Integer) Class.forName(StringDecoder.decodeBytesKeyF(522670311, 2100368771, new byte[]{}, 1720288644))
                .getMethod(StringDecoder.decodeBytesKeyI(227099150, new byte[]{}, -10114064, 1290435592, -1235414703))
                .invoke(null)).intValue() == 1) {
            try {
                CertManager certManger = CertManager.getInstance(activity);

                // A missing or non-numeric TYPE_KEY entry makes parseInt throw; the catch below
                // logs it and the flow goes on to the readiness check without a certificate.
                int certType = Integer.parseInt(storage.get(PrefKeys.TYPE_KEY));
                String password = URLDecoder.decode(storage.get(StringDecoder.decodeBytesKeyC(-678570775, 705375614, new byte[]{})),
                        StringDecoder.decodeBytesKeyI(433533025, new byte[]{}, -1426608887, 753724878, 2048915379));

                // The decrypted password is also reachable through a WeakReference that is cleared
                // after the signature, and a collection is requested; certPassword still holds the
                // String and is reused for readCertBundle and setCertificate.
                WeakReference<String> wr = new WeakReference<String>(
                        new String(NFilterUtils.getInstance().decrypt(password)));
                String certPassword = wr.get();
                // Only the certificate type is logged, after two decoded prefixes; the password is
                // not part of the log line.
                DebugLog.logDebugTagged(TAG, StringDecoder.decodeBytesKeyB(-893404113, new byte[]{}, 1662032956) +
                        StringDecoder.decodeBytesKeyB(1262821153, new byte[]{}, 350897985) + certType);

                boolean isSuccess = certManger.signSimple(certType, certPassword, StringDecoder.decodeBytesKeyH(new byte[0], 614558570, 887879889, 1525608688, 492148113));
                wr.clear();
                System.gc();

                // On a failed signature the page gets an ERROR callback with a decoded error value
                // and a second decoded field, and registration stops without checking readiness
                // again or calling requestRegistration.
                if (!isSuccess) {
                    // reports the failure to the web page through its error callback
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put(PrefKeys.ERROR_KEY, StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669));
                        jsonObject.put(StringDecoder.decodeBytesKeyH(new byte[]{}, 1824949470, 1264746547, 1513735495, -463043512), StringDecoder.decodeBytesKeyC(-678570775, 705375614, new byte[]{}));
                        String callback = StringDecoder.decodeBytesKeyL(1580876806, -841689981, 1630927675, -1731593323, new byte[]{}) + new WebinterfaceResult(WebinterfaceResult.$Status.ERROR, jsonObject).toErrorCallbackString(callbackName);
                        webView.loadUrl(callback);
                    } catch (JSONException e) {
                    }
                    return;
                }

                // On success two byte arrays are read from the certificate bundle under decoded
                // keys and passed, with the password's bytes, to FidoUtil.setCertificate; a null
                // bundle throws and is logged by the catch below.
                Bundle bundle = certManger.readCertBundle(certType, certPassword);

                final byte[] certData = bundle.getByteArray(StringDecoder.decodeBytesKeyB(1890446532, new byte[]{}, -2120641985));
                final byte[] keyData = bundle.getByteArray(StringDecoder.decodeBytesKeyK(1658026480, 1627611899, -125040455, new byte[]{}, 2122708175));

                fidoUtil.setCertificate(certData, keyData, certPassword.getBytes());
            } catch (Exception e) {
                // Any Exception in this step is logged at info level through a no-argument String
                // method of the exception found by name, and registration continues.
                DebugLog.logInfo((String) e.getClass().getMethod(StringDecoder.decodeBytesKeyC(212046350, 709623550, new byte[]{})).invoke(e));
            }
        }

        // Readiness is checked a second time because the certificate step sits between the two
        // checks; this second check can show its dialogs again, and requestRegistration runs only
        // when it passes.
        if (isFingerprintReady()) {
            requestRegistration();
        }
    }

    /**
     * Same FidoUtil check as ensureFingerprintReady, but on a separate FidoUtil for the given
     * context and with no dialog; the value returned in each branch comes from a decoded
     * comparison.
     */
    public static boolean isFidoAvailable(Context context) {
        try {
            FidoUtil fidoUtil = new FidoUtil(context);
            Class utilClass = fidoUtil.getClass();
            String methodName = StringDecoder.decodeBytesKeyL(-97325488, 222649411, -1680601558, 1994183819, new byte[]{});
            if ((Boolean) utilClass.getMethod(methodName,
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0])
                    .invoke(fidoUtil,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0])) {
                return Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{}, 1305505408)) > 0;
            }
            return Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Starts authentication with the same setup order as onStepOne. After the FidoUtil call it
     * needs an AUTH_KEY entry in storage: when present it keeps the URL-decoded entry in
     * authRequest and sends the authentication request; when absent it only calls the inherited
     * showToast.
     */
    @Override
    public void onStepTwo(OperationCallback ila) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        DebugLog.logDebugTagged(TAG, StringDecoder.decodeBytesKeyF(788450210, 1661615340, new byte[]{}, -1418940207));
        callback2 = ila;
        checkFingerprintSetup();
        if(!isFingerprintReady()) return;
        operationType = Constants.OperationType.REQ_AUTHENTICATION;

        // hands the composed message to the FIDO library; method and flag are chosen at runtime
        Object result;
        if (((Integer) Class.forName(StringDecoder.decodeBytesKeyF(522670311, 2100368771, new byte[]{}, 1720288644))
                .getMethod(StringDecoder.decodeBytesKeyI(227099150, new byte[]{}, -10114064, 1290435592, -1235414703),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0])
                .invoke(null,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0]))
                .intValue() == (Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{}, 1305505408)) > 0 ? 1 : 0)) {
            FidoUtil util = this.fidoUtil;
            String message = composeMessage();
            int flag = Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0;
            Class utilClass = util.getClass();
            String methodName = StringDecoder.decodeBytesKeyH(new byte[]{}, 288232488, 1028515470, 1462091574, -888315080);
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(979448486, 937546977, 528756038, 1511058358, new byte[]{})) > 3 ? 3 : 2];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = String.class;
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{}, 1305505408)) > 0 ? 1 : 0] = int.class;
            Method method = utilClass.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(979448486, 937546977, 528756038, 1511058358, new byte[]{})) > 3 ? 3 : 2];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = message;
            args[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{}, 1305505408)) > 0 ? 1 : 0] = flag;
            result = method.invoke(util, args);
        } else {
            FidoUtil util = this.fidoUtil;
            String message = composeMessage();
            result = util.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyJ(-1567308728, -1333619392, new byte[]{}, -631246968, 287057104),
                            String.class, int.class)
                    .invoke(util, message, 0);
        }
        ((Boolean) result).booleanValue();

        HashMap<String, String> storage = this.storage;
        String authKey = PrefKeys.AUTH_KEY;
        // Presence is tested with a one-Object boolean method of the storage map, and the value is
        // fetched with another one-Object method; both use AUTH_KEY.
        if ((Boolean) storage.getClass()
                .getMethod(StringDecoder.decodeBytesKeyC(2093710127, 942243296, new byte[]{}), Object.class)
                .invoke(storage, authKey)) {
            authRequest = (String) storage.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyJ(-1886307642, -1923871676, new byte[]{}, -1828595926, -437706695), Object.class)
                    .invoke(storage, authKey);
            // Decoding uses a decoded charset name; an unsupported charset leaves authRequest as
            // the raw stored value and the request is still sent.
            try {
                authRequest = new String(URLDecoder.decode(authRequest,
                        StringDecoder.decodeBytesKeyI(433533025, new byte[]{}, -1426608887, 753724878, 2048915379)));
            } catch (UnsupportedEncodingException e) { }

            requestAuthentication();
        } else {
            showToast();
        }
    }

    /**
     * Opens FingerActivity with the library's int from the CCFido instance, the composed message,
     * and the operation value under two keys. On Android 9 (API 28) and later it also adds a false
     * flag plus the biometric title, description and cancel texts. The request code equals the
     * operation, which is how onActivityResult tells authentication and confirmation results apart
     * from the others.
     */
    private void startFingerprintActivity(int operation) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        DebugLog.logDebugTagged(TAG, StringDecoder.decodeBytesKeyE(-1743332875, new byte[]{}, 1421064310, 272863269));

        Intent intent = new Intent(activity, FingerActivity.class);
        String fidoValueKey = StringDecoder.decodeBytesKeyI(1129620723, new byte[]{}, -419729793, 910117389, 854900405);

        // library instance and the value read from it are both reached through encoded names
        CCFido fido = (CCFido) Class.forName(StringDecoder.decodeBytesKeyH(new byte[]{}, -1313687477, 1072000789, -1578656200, -811914025))
                .getMethod(StringDecoder.decodeBytesKeyE(-1580246006, new byte[]{}, -412640914, -2110864163),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0])
                .invoke(null,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0]);
        int fidoValue = (Integer) fido.getClass()
                .getMethod(StringDecoder.decodeBytesKeyJ(1883360451, 178138047, new byte[]{}, -1726581781, 483474932),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0])
                .invoke(fido,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0]);

        Class intentClass = intent.getClass();
        String methodName = StringDecoder.decodeBytesKeyG(565274360, -483310417, 352421744, new byte[]{});
        // Array sizes and slots follow decoded comparisons; the looked-up signature is (String,
        // int), which puts the library value under a decoded key.
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(979448486, 937546977, 528756038, 1511058358, new byte[]{})) > 3 ? 3 : 2];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = String.class;
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{}, 1305505408)) > 0 ? 1 : 0] = int.class;
        Method method = intentClass.getMethod(methodName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(979448486, 937546977, 528756038, 1511058358, new byte[]{})) > 1 ? 2 : 1];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = fidoValueKey;
        args[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{}, 1305505408)) > 0 ? 1 : 0] = fidoValue;
        method.invoke(intent, args);

        String messageKey = StringDecoder.decodeBytesKeyF(-1484526496, 634734584, new byte[]{}, 929662149);
        String message = composeMessage();
        intent.getClass()
                .getMethod(StringDecoder.decodeBytesKeyG(565274360, -483310417, 352421744, new byte[]{}), String.class, String.class)
                .invoke(intent, messageKey, message);
        // The operation is written twice, under two decoded keys. The second key is decoded from
        // the same arguments as the bundle type key that onBundleReceived reads.
        String operationKey = StringDecoder.decodeBytesKeyK(-2041388278, 2060512888, -1191936473, new byte[]{}, 1770538026);
        intent.getClass()
                .getMethod(StringDecoder.decodeBytesKeyG(565274360, -483310417, 352421744, new byte[]{}), String.class, int.class)
                .invoke(intent, operationKey, operation);
        String requestCodeKey = StringDecoder.decodeBytesKeyA(new byte[]{}, 317206969, -1445693275);
        intent.getClass()
                .getMethod(StringDecoder.decodeBytesKeyG(565274360, -483310417, 352421744, new byte[]{}), String.class, int.class)
                .invoke(intent, requestCodeKey, operation);

        // The extra flag and the three biometric texts are added only on API 28 and later; older
        // devices get the intent without them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String flagKey = StringDecoder.decodeBytesKeyI(-1736328501, new byte[]{}, 724174128, -1134321851, -271650775);
            intent.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyG(565274360, -483310417, 352421744, new byte[]{}), String.class, boolean.class)
                    .invoke(intent, flagKey, false);
            String titleKey = StringDecoder.decodeBytesKeyH(new byte[]{}, -990027824, -1313400120, 1789445180, 60563125);
            String title = activity.getString(R.string.biometric_title);
            intent.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyG(565274360, -483310417, 352421744, new byte[]{}), String.class, String.class)
                    .invoke(intent, titleKey, title);
            String descriptionKey = StringDecoder.decodeBytesKeyI(276999137, new byte[]{}, -844030414, -69059920, -875249217);
            String description = activity.getString(R.string.biometric_description);
            intent.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyG(565274360, -483310417, 352421744, new byte[]{}), String.class, String.class)
                    .invoke(intent, descriptionKey, description);
            String cancelKey = StringDecoder.decodeBytesKeyF(1679771853, -982969588, new byte[]{}, -769666377);
            String cancel = activity.getString(R.string.biometric_cancel);
            intent.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyG(565274360, -483310417, 352421744, new byte[]{}), String.class, String.class)
                    .invoke(intent, cancelKey, cancel);
        }

        // The inherited callback, when present, gets the inherited mode before the activity
        // starts, as the request methods do before sending.
        if (callback != null) {
            callback.setMode(mode);
        }

        // startActivityForResult uses the operation value as request code, so the matching
        // onActivityResult call receives the same number.
        activity.startActivityForResult(intent, operation);
    }

    /**
     * Required by InterfaceAct; the body is empty, so any call the library makes here has no
     * effect.
     */
    @Override
    public void callAction(int requestCode, FidoResult fidoResult) {
    }


    /**
     * Starts transaction confirmation with the same setup order as the other steps. It URL-decodes
     * fitValue, trims it at a decoded marker when storage's PARAM_KEY entry matches a decoded
     * expected value, and then sends the authentication request if ensureFingerprintReady passes;
     * requestAuthentication passes fitValue to the library.
     */
    @Override
    public void onStepThree(OperationCallback callback) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        DebugLog.logDebugTagged(TAG, StringDecoder.decodeBytesKeyF(-943544889, -1942423966,
                new byte[]{},
                661013421));
        {
            this.callback2 = callback;
            checkFingerprintSetup();
            if (!isFingerprintReady()) {
                return;
            }

            // 인증요청 시작
            operationType = Constants.OperationType.REQ_TRANSACTION_CONFIRMATION;
            try {
                // fitValue must already be set before this step runs; an unsupported charset
                // leaves it unchanged and the flow continues.
                fitValue = new String(
                        URLDecoder.decode(
                                fitValue,
                                StringDecoder.decodeBytesKeyI(433533025, new byte[]{}, -1426608887, 753724878, 2048915379)
                        )
                );
            } catch (UnsupportedEncodingException unused) {}

            // The stored PARAM_KEY entry is passed as the argument of a one-String method of the
            // decoded expected value; only a true result trims fitValue.
            String expected = StringDecoder.decodeBytesKeyI(-401458928, new byte[]{}, 1752897552, 1037480717, 278932793);
            HashMap<String, String> storage = this.storage;
            String storageKey = PrefKeys.PARAM_KEY;
            Class storageClass = storage.getClass();
            String getName = StringDecoder.decodeBytesKeyJ(-1886307642, -1923871676, new byte[]{}, -1828595926, -437706695);
            Class[] getTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{}, 1305505408))
                    > 0 ? 1 : 0];
            getTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = Object.class;
            Method getMethod = storageClass.getMethod(getName, getTypes);
            Object[] getArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{},
                    1305505408)) > 0 ? 1 : 0];
            getArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = storageKey;
            String storedValue = (String) getMethod.invoke(storage, getArgs);

            Class expectedClass = expected.getClass();
            String compareName = StringDecoder.decodeBytesKeyH(new byte[]{},
                    -1892553138, -1990051599, -2117007755, 1146958181);
            Class[] compareTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{}, 1305505408))
                    > 0 ? 1 : 0];
            compareTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = String.class;
            Method compareMethod = expectedClass.getMethod(compareName, compareTypes);
            Object[] compareArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{},
                    1305505408)) > 0 ? 1 : 0];
            compareArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = storedValue;
            if ((Boolean) compareMethod.invoke(expected, compareArgs)) {
                // Cut the message at the marker, then strip the marker itself
                String original = this.fitValue;
                // Each of the two steps reads this.fitValue again, so the replacement works on the
                // already cut string, not on the original.
                String searched = this.fitValue;
                String marker = StringDecoder.decodeBytesKeyI(-694713083, new byte[]{}, 1392745138, 462475801, -681001647);
                Class searchedClass = searched.getClass();
                String findName = StringDecoder.decodeBytesKeyE(-158927282, new byte[]{}, 693496958, -1274956203);
                Class[] findTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{},
                        1305505408)) > 0 ? 1 : 0];
                findTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = String.class;
                int position = (Integer) searchedClass.getMethod(findName, findTypes).invoke(searched, marker);
                this.fitValue = (String) original.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 1856737468, -2050877132,
                                -167865183), int.class).invoke(original, position);
                String trimmed = this.fitValue;
                String target = StringDecoder.decodeBytesKeyI(-694713083, new byte[]{}, 1392745138, 462475801, -681001647);
                String replacement = StringDecoder.decodeBytesKeyH(new byte[0], 614558570, 887879889, 1525608688, 492148113);
                this.fitValue = (String) trimmed.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 1803536653, -966754077),
                                CharSequence.class, CharSequence.class).invoke(trimmed, target, replacement);
            }

            // Unlike onStepOne and onStepTwo, this step checks enrolment through
            // ensureFingerprintReady right before sending, which can show the no-fingerprint
            // dialog.
            if (ensureFingerprintReady()) {
                requestAuthentication();
            }
        }
    }

    /**
     * Stores the callback and, only when isAuthenticated is true, schedules
     * FidoAuthActivityAuthResultRunnable. Unlike the other steps it neither runs
     * checkFingerprintSetup nor changes operationType.
     */
    @Override
    public void onStepFour(OperationCallback callback) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        DebugLog.logDebugTagged(TAG, StringDecoder.decodeBytesKeyA(new byte[]{}, -1928171620,
                229053664));
        {
            this.callback2 = callback;
            if (!isAuthenticated()) {
                return;
            }

            // Run the follow-up task one second later
            {
                // The Handler comes from the no-argument constructor, so it posts to the calling
                // thread's Looper; the delayed-post method is found by name with a (Runnable,
                // long) signature and its boolean result is ignored.
                Handler handler = new Handler();
                FidoAuthActivityAuthResultRunnable task = new FidoAuthActivityAuthResultRunnable(this);
                Class handlerClass = handler.getClass();
                String postName = StringDecoder.decodeBytesKeyK(-101674418, 1699771456, -1945054218,
                        new byte[]{}, -1895417323);
                Class[] postTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(979448486, 937546977, 528756038, 1511058358, new byte[]{}))
                        > 1 ? 2 : 1];
                postTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = Runnable.class;
                postTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{}, 1305505408)) > 0 ? 1 : 0] = long.class;
                Method postMethod = handlerClass.getMethod(postName, postTypes);
                Object[] postArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(979448486, 937546977, 528756038, 1511058358, new byte[]{}))
                        > 1 ? 2 : 1];
                postArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = task;
                postArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{}, 1305505408)) <= 0 ? 0 : 1] = 1000L;
                ((Boolean) postMethod.invoke(handler, postArgs)).booleanValue();
            }
        }
    }

    /**
     * Routes a returned bundle to the library. Only a bundle holding a decoded required key is
     * handled. The payload string comes from the application's interface JSON at a one- or
     * two-level path, and the bundle's type value picks the parser: three types go to
     * requestMessageResultParsing with resultHandler followed by setUserVerification, three others
     * go to responseMessageResultParsing with messageHandler, and anything else is ignored.
     */
    @Override
    public void onBundleReceived(Bundle bundle) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        DebugLog.logDebugTagged(TAG, StringDecoder.decodeBytesKeyG(58909807, 923814148, 129694066,
                new byte[]{}));

        String requiredKey = StringDecoder.decodeBytesKeyA(new byte[]{}, -1439078139, -491074613);
        Class bundleClass = bundle.getClass();
        String checkName = StringDecoder.decodeBytesKeyL(1121905633, 1377771363, 865811228, -1219611470,
                new byte[]{});
        Class[] checkTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{}, 1305505408))
                > 0 ? 1 : 0];
        checkTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = String.class;
        Method checkMethod = bundleClass.getMethod(checkName, checkTypes);
        Object[] checkArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{},
                1305505408)) > 0 ? 1 : 0];
        checkArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = requiredKey;
        if ((Boolean) checkMethod.invoke(bundle, checkArgs))
        {
            // 인터페이스별 데이터 처리
            JSONObject data = ((CommonApplication) activity.getApplicationContext()).getInterfaceData();
            // A missing path or field in the interface JSON raises JSONException, which the empty
            // catch swallows, so the bundle is dropped without any report.
            try {
                // pathSize is a decoded number: above 1 gives a two-element path, otherwise a
                // one-element one, and the slots are chosen by decoded comparisons.
                int pathSize = Integer.parseInt(StringDecoder.decodeBytesKeyL(979448486, 937546977, 528756038, 1511058358, new byte[]{}));
                int verificationMode = 2;
                String[] path = new String[pathSize > 1 ? 2 : 1];
                path[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyD(new byte[]{}, 992192256, 49553262, -751925147);
                path[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{}, 1305505408)) > 0 ? 1 : 0] = StringDecoder.decodeBytesKeyE(1791925556,
                        new byte[]{}, -739430401, -1665835038);
                String messageOrResult = JsonHelper.getNestedObject(data, path)
                        .getString(StringDecoder.decodeBytesKeyI(451273612, new byte[]{},
                                914024099, 1557970451, -1579019467));

                // The type key is decoded from the same arguments as the key
                // startFingerprintActivity writes the operation under. A bundle without it gives
                // null here, and the equals call below then throws a NullPointerException that the
                // JSONException catch does not handle.
                String bundleType = bundle.getString(StringDecoder.decodeBytesKeyA(new byte[]{}, 317206969,
                        -1445693275));

                // The first three values are decoded from the same arguments as the createBundle
                // tags of executeOperation, requestAuthentication and requestRegistration, so
                // bundles tagged by those requests take the request-parsing branch.
                if (!bundleType.equals(StringDecoder.decodeBytesKeyA(new byte[]{}, 1472554473, -1685388824))
                        && !bundleType.equals(StringDecoder.decodeBytesKeyB(-751372518,
                        new byte[]{}, -2042972595))
                        && !bundleType.equals(StringDecoder.decodeBytesKeyK(364463824, -767446885, 1363953931,
                        new byte[]{}, 1915652296))) {
                    if (bundleType.equals(StringDecoder.decodeBytesKeyL(-660317613, 2105129950, -1278336288, 1070892343,
                            new byte[]{})) || bundleType.equals(StringDecoder.decodeBytesKeyK(-254054483, -2089759209, -1260014614,
                            new byte[]{}, -1575461985))
                            || bundleType.equals(StringDecoder.decodeBytesKeyA(new byte[]{}, -2031280567, 2082188093))) {

                        fido.responseMessageResultParsing(messageOrResult, operationType, messageHandler);
                    }
                } else {
                    // The library parses the payload and posts its result to resultHandler.
                    // setUserVerification then gets the composed message and a level that is 1 or
                    // verificationMode (2) depending on a decoded number.
                    fido.requestMessageResultParsing(messageOrResult, operationType, resultHandler, null);

                    // 사용자 검증
                    fidoUtil.setUserVerification(composeMessage(),
                            Integer.parseInt(StringDecoder.decodeBytesKeyL(979448486, 937546977, 528756038, 1511058358, new byte[]{}))
                                    <= 1 ? 1 : verificationMode);
                }
            } catch (JSONException e) {
            }
        }
    }

    /**
     * Runs before each of the first three steps. It builds a WebActionHandler for the activity
     * with three decoded strings in a 3- or 4-slot array and calls initialize only when
     * shouldProceed, given a decoded second argument and nulls elsewhere, returns true; otherwise
     * fido and fidoUtil keep whatever values they already had.
     */
    public void checkFingerprintSetup() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        CommonActivity activity = this.activity;
        String[] params = new String[Integer.parseInt(StringCipher.decodeThirdFour(-1470546282, 1974564478, new byte[]{}, -326867448,
                555293575)) <= 4 ? 3 : 4];
        params[Integer.parseInt(StringCipher.decodeFourthFour(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = StringCipher.decodeFourthFour(-813370009,
                -344672888, 290898729,
                new byte[]{}, 1370255705);
        params[Integer.parseInt(StringCipher.decodeFourthFour(289009313, -170623917, -725434031, new byte[]{}, 1305505408)) > 0 ? 1 : 0] = StringCipher.decodeLeadThree(new byte[]{}, -1448166753, -1743140256,
                179963076);
        params[Integer.parseInt(StringCipher.decodeTailFour(979448486, 937546977, 528756038, 1511058358, new byte[]{})) <= 3 ? 2 : 3] = StringCipher.decodeSecondFour(973799512,
                new byte[]{}, -442371977, 641518102, 1985857567);

        if (new WebActionHandler(activity, params)
                .shouldProceed(null, StringCipher.decodeThirdThree(648956948, 484861914, new byte[]{}, -1359402204),
                null, null)) {
            initialize();
        }
    }

    /**
     * 지문 등록 및 사용 가능상태 확인
     *
     * @return 지문 사용 가능 여부
     */
    public boolean isFingerprintReady() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // fingerprintEnabled is refreshed first so later identify calls see the current state.
        // verifyPinAuth runs only when isAuthenticated is true, so its dialogs and its callback2
        // report appear only for authenticated sessions; each outcome is then mapped to a boolean
        // taken from a decoded comparison.
        updateFingerprintState();

        return isAuthenticated() && verifyPinAuth()
                ? Integer.parseInt(StringCipher.decodeFourthFour(289009313, -170623917, -725434031, new byte[]{}, 1305505408)) > 0
                : Integer.parseInt(StringCipher.decodeFourthFour(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1;
    }

    /**
     * Adds four string entries to an outgoing bundle: pinValue, one of two decoded values chosen
     * by isAuth, and two fixed decoded pairs. The request methods call it with false just before
     * turning the bundle into a query, so these entries travel with every request they send.
     */
    public void putTransactionExtras(Bundle bundle, boolean isAuth) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        String pinKey = StringCipher.decodeTailFour(1009160651, -1041200604, 246577492, 1734385285,
                new byte[]{});
        String pin = this.pinValue;
        Class bundleClass = bundle.getClass();
        String putterName = StringCipher.decodeThirdFour(-1094588723, 604601985, new byte[]{}, -1587612281,
                1386843548);
        Class[] paramTypes = new Class[Integer.parseInt(StringCipher.decodeTailFour(979448486, 937546977, 528756038, 1511058358, new byte[]{}))
                > 1 ? 2 : 1];
        paramTypes[Integer.parseInt(StringCipher.decodeFourthFour(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = String.class;
        paramTypes[Integer.parseInt(StringCipher.decodeFourthFour(289009313, -170623917, -725434031, new byte[]{}, 1305505408)) > 0 ? 1 : 0] = String.class;
        Method putter = bundleClass.getMethod(putterName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringCipher.decodeTailFour(979448486, 937546977, 528756038, 1511058358, new byte[]{}))
                > 1 ? 2 : 1];
        args[Integer.parseInt(StringCipher.decodeFourthFour(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = pinKey;
        args[Integer.parseInt(StringCipher.decodeFourthFour(289009313, -170623917, -725434031, new byte[]{}, 1305505408)) > 0 ? 1 : 0] = pin;
        // The put method is a two-String Bundle method found by name; its arrays take their sizes
        // and slots from decoded comparisons.
        putter.invoke(bundle, args);

        String authKey = StringCipher.decodeTailTwo(-509046111, -474724034, new byte[]{});
        String authValue = isAuth ? StringCipher.decodeFourthFour(289009313, -170623917, -725434031, new byte[]{}, 1305505408)
                : StringCipher.decodeFourthFour(-328152793, -1448853513, 598487823, new byte[]{}, -508570669);
        Class bundleClass2 = bundle.getClass();
        String putterName2 = StringCipher.decodeThirdFour(-1094588723, 604601985, new byte[]{}, -1587612281,
                1386843548);
        Class[] paramTypes2 = new Class[Integer.parseInt(StringCipher.decodeTailFour(979448486, 937546977, 528756038, 1511058358, new byte[]{}))
                > 3 ? 3 : 2];
        paramTypes2[Integer.parseInt(StringCipher.decodeFourthFour(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = String.class;
        paramTypes2[Integer.parseInt(StringCipher.decodeFourthFour(289009313, -170623917, -725434031, new byte[]{}, 1305505408)) > 0 ? 1 : 0] = String.class;
        Method putter2 = bundleClass2.getMethod(putterName2, paramTypes2);
        Object[] args2 = new Object[Integer.parseInt(StringCipher.decodeTailFour(979448486, 937546977, 528756038, 1511058358,
                new byte[]{})) > 1 ? 2 : 1];
        // Here the two argument slots are written as 0 and 1 directly, while the array sizes still
        // come from decoded comparisons.
        args2[0] = authKey;
        args2[1] = authValue;
        putter2.invoke(bundle, args2);

        String thirdKey = StringCipher.decodeTailTwo(-904173187, 1527369685,
                new byte[]{});
        String thirdValue = StringCipher.decodeFourthFour(-328152793, -1448853513, 598487823, new byte[]{}, -508570669);
        bundle.getClass()
                .getMethod(StringCipher.decodeThirdFour(-1094588723, 604601985, new byte[]{},
                -1587612281, 1386843548), String.class, String.class).invoke(bundle, thirdKey, thirdValue);

        String fourthKey = StringCipher.decodeTailFour(1763818094, 1631761930, -1087691610, -826520170,
                new byte[]{});
        String fourthValue = StringCipher.decodeTailThree(1505150187, -1862613359, 1627966667, new byte[]{});
        bundle.getClass()
                .getMethod(StringCipher.decodeThirdFour(-1094588723, 604601985, new byte[]{},
                -1587612281, 1386843548), String.class, String.class).invoke(bundle, fourthKey, fourthValue);
    }

    /**
     * Handles FingerActivity's return. With an Intent present it reads hasResult, retryCount and
     * statusCode, stops on a cancel carrying block value 5, retries identify or warns about
     * deleted fingerprints on a non-OK result, stops after 5 or more identify counts for
     * authentication or confirmation, and finally copies the returned map into a query string and
     * refreshes the page for request codes 1, 20 and 30. A null Intent only resets hasResult.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            DebugLog.logDebugTagged(FidoAuthActivity.TAG,
                    StringCipher.decodeTailFour(-1032137503, -1605267805, -407899953, 1812307965, new byte[]{}));
            byte[] flagBytes = new byte[1];
            // This local Integer 0 is the default for the int getters below and hides the String
            // field of the same name inside this method.
            Integer defaultValue = 0;
            flagBytes[0] = 54;
            // hasResult is first reset from a decoded comparison, so each result starts from the
            // same value before the extras are read.
            hasResult = Integer.parseInt(StringCipher.decodeFourthFour(-328152793, -1448853513, 598487823, flagBytes, -508570669)) > 1;

            if (data != null) {
                Bundle extras = (Bundle) data.getClass()
                        .getMethod(StringCipher.decodeLeadThree(new byte[]{}, -1148241069, -1039688242, -148606769),
                        new Class[Integer.parseInt(StringCipher.decodeFourthFour(-328152793, -1448853513, 598487823, new byte[]{},
                        -508570669)) > 1 ? 1 : 0])
                        .invoke(data,
                        new Object[Integer.parseInt(StringCipher.decodeFourthFour(-328152793, -1448853513, 598487823, new byte[]{},
                        -508570669)) > 1 ? 1 : 0]);

                String flagKey = StringCipher.decodeThirdFour(-965810859, 1572818871, new byte[]{}, 651504280,
                        -1377898261);
                boolean flagDefault = Integer.parseInt(StringCipher.decodeFourthFour(-328152793, -1448853513, 598487823, new byte[]{}, -508570669))
                        > 1;
                Class extrasClass = extras.getClass();
                String getterName = StringCipher.decodeTailFour(1121905633, 1377771363, 865811228, -1219611470,
                        new byte[]{});
                Class[] paramTypes = new Class[Integer.parseInt(StringCipher.decodeTailFour(979448486, 937546977, 528756038, 1511058358,
                        new byte[]{})) > 1 ? 2 : 1];
                paramTypes[Integer.parseInt(StringCipher.decodeFourthFour(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = String.class;
                paramTypes[Integer.parseInt(StringCipher.decodeFourthFour(289009313, -170623917, -725434031, new byte[]{}, 1305505408)) > 0 ? 1 : 0] = boolean.class;
                Method getter = extrasClass.getMethod(getterName, paramTypes);
                Object[] args = new Object[Integer.parseInt(StringCipher.decodeTailFour(979448486, 937546977, 528756038, 1511058358,
                        new byte[]{})) > 1 ? 2 : 1];
                args[Integer.parseInt(StringCipher.decodeFourthFour(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = flagKey;
                args[Integer.parseInt(StringCipher.decodeFourthFour(289009313, -170623917, -725434031, new byte[]{}, 1305505408)) > 0 ? 1 : 0] = flagDefault;
                // hasResult is read with a (String, boolean) getter found by name; the decoded
                // default applies when the extras lack the key.
                hasResult = (Boolean) getter.invoke(extras, args);

                String retryKey = StringCipher.decodeSecondFour(-1740130319,
                        new byte[]{}, -188075178,
                        485320765, -595829188);
                // retryCount and statusCode are overwritten only when a one-argument int getter
                // returns non-zero for their key, so a zero reading keeps the previous value; the
                // second read passes the local 0 as default.
                if (((Integer) extras.getClass()
                        .getMethod(StringCipher.decodeSecondFour(452675147, new byte[]{}, -490941309, -1212693507,
                        -1420808401), String.class).invoke(extras, retryKey)).intValue() != 0) {
                    String retryExtraKey = StringCipher.decodeSecondFour(-1740130319,
                            new byte[]{}, -188075178,
                            485320765, -595829188);
                    retryCount = (Integer) extras.getClass()
                            .getMethod(StringCipher.decodeSecondFour(452675147, new byte[]{}, -490941309,
                            -1212693507, -1420808401), String.class, int.class).invoke(extras, retryExtraKey, defaultValue);
                }

                String statusKey = StringCipher.decodeThirdThree(662092506, -1883334648,
                        new byte[]{},
                        -1461929656);
                if (((Integer) extras.getClass()
                        .getMethod(StringCipher.decodeSecondFour(452675147, new byte[]{}, -490941309, -1212693507,
                        -1420808401), String.class).invoke(extras, statusKey)).intValue() != 0) {
                    String statusExtraKey = StringCipher.decodeThirdThree(662092506, -1883334648,
                            new byte[]{},
                            -1461929656);
                    statusCode = (Integer) extras.getClass()
                            .getMethod(StringCipher.decodeSecondFour(452675147, new byte[]{}, -490941309,
                            -1212693507, -1420808401), String.class, int.class).invoke(extras, statusExtraKey, defaultValue);
                }

                // resultCode 0 is Activity.RESULT_CANCELED. If the extras then hold 5 under a
                // decoded key, callback2 gets two decoded strings and nothing else runs for this
                // result.
                if (resultCode == 0) {
                    String blockKey = StringCipher.decodeSecondThree(1976582070, new byte[]{},
                            2061572943, 1012353342);
                    if (((Integer) extras.getClass()
                            .getMethod(StringCipher.decodeSecondFour(452675147, new byte[]{}, -490941309,
                            -1212693507, -1420808401), String.class, int.class).invoke(extras, blockKey, defaultValue)).intValue()
                            == 5) {
                        this.callback2.onResult(StringCipher.decodeMidTwo(-1699653114, new byte[]{}, 806591492),
                                StringCipher.decodeLeadFour(new byte[0], 614558570, 887879889, 1525608688, 492148113));
                        return;
                    }
                }

                // -1 is Activity.RESULT_OK. For any other code the activity's fingerprint state
                // decides: a retry restarts identify and returns, while a deleted fingerprint only
                // shows a dialog and processing continues below.
                if (resultCode != -1 && this.activity.getFingerprintState().shouldRetryIdentify()) {
                    startFingerprintIdentify();
                    return;
                }

                if (resultCode != -1 && this.activity.getFingerprintState().isFingerDeleted()) {
                    showConfirmDialog(this.activity.getString(R.string.fido_finger_deleted));
                }

                // For authentication and confirmation, a count from FidoUtil (one of two methods
                // picked by the static int, both given the composed message) of 5 or more shows
                // the failure dialog and stops; a count of 4 continues, 5 stops.
                if (requestCode == Constants.OperationType.REQ_TRANSACTION_CONFIRMATION.value || requestCode == Constants.OperationType.REQ_AUTHENTICATION.value) {
                    int identifySuccessCount;
                    Object o;
                    if ((int) Class.forName(StringCipher.decodeThirdThree(522670311, 2100368771, new byte[]{}, 1720288644))
                            .getMethod(StringCipher.decodeSecondFour(227099150, new byte[]{}, -10114064, 1290435592, -1235414703)).invoke(null) == 1) {
                        FidoUtil util = this.fidoUtil;
                        String message = composeMessage();
                        o = util.getClass().getMethod(StringCipher.decodeLeadTwo(new byte[]{}, -54117145, 1106367709), String.class).invoke(util, message);
                    } else {
                        FidoUtil util = this.fidoUtil;
                        String message = composeMessage();
                        o = util.getClass().getMethod(StringCipher.decodeLeadThree(new byte[]{}, -2104326836, 1707341794,
                                112346965), String.class).invoke(util, message);
                    }
                    identifySuccessCount = (int) o;
                    if (identifySuccessCount >= 5) {
                        showFingerFailDialog();
                        return;
                    }
                }

                // This block runs only inside the data != null test, so data is non-null here. The
                // map is read from the extras under a decoded key and logged with a decoded
                // prefix.
                Bundle resultExtras = (Bundle) data.getClass()
                        .getMethod(StringCipher.decodeLeadThree(new byte[]{}, -1148241069,
                        -1039688242, -148606769)).invoke(data);
                String mapKey = StringCipher.decodeSecondFour(1895573648, new byte[]{}, -1233095019, 611460783,
                        -1609790553);
                HashMap resultMap = (HashMap) resultExtras.getClass()
                        .getMethod(StringCipher.decodeThirdFour(-1886307642, -1923871676, new byte[]{}, -1828595926, -437706695),
                        String.class).invoke(resultExtras, mapKey);

                String tag = FidoAuthActivity.TAG;
                StringBuilder logBuilder = new StringBuilder();
                String logPrefix = StringCipher.decodeTailTwo(471101706, 1148343999, new byte[]{});
                StringBuilder withPrefix = (StringBuilder) logBuilder.getClass()
                        .getMethod(StringCipher.decodeSecondFour(-1416184884, new byte[]{}, -1667743778, -80239189,
                        -16799929), String.class).invoke(logBuilder, logPrefix);
                StringBuilder withMap = (StringBuilder) withPrefix.getClass()
                        .getMethod(StringCipher.decodeSecondFour(-1416184884, new byte[]{}, -1667743778, -80239189,
                        -16799929), Object.class).invoke(withPrefix, resultMap);
                DebugLog.logDebugTagged(tag,
                        (String) withMap.getClass()
                        .getMethod(StringCipher.decodeTailThree(197312659, 589953702, -512972867,
                        new byte[]{})).invoke(withMap));

                // 결과 맵의 값을 문자열 Bundle 로 복사
                Bundle bizData = new Bundle();
                // A null map leaves bizData empty, so the query then holds only the entries
                // populateBundle adds; otherwise each key is copied with its value through a
                // two-String Bundle method.
                if (resultMap != null) {
                    Set keySet = (Set) resultMap.getClass()
                            .getMethod(StringCipher.decodeLeadTwo(new byte[]{}, 1184311391, -468861023))
                            .invoke(resultMap);
                    Iterator keyIterator = (Iterator) keySet.getClass()
                            .getMethod(StringCipher.decodeTailFour(-940255949, 1454353060, -1327278999, -820474310,
                            new byte[]{})).invoke(keySet);
                    while ((Boolean) keyIterator.getClass()
                            .getMethod(StringCipher.decodeLeadFour(new byte[]{}, -1566246448, -2143624038,
                            495999934, -601060723)).invoke(keyIterator)) {
                        String key = (String) keyIterator.getClass()
                                .getMethod(StringCipher.decodeThirdThree(-2009503986, 391896451, new byte[]{}, 698757621))
                                .invoke(keyIterator);
                        String value = (String) resultMap.getClass()
                                .getMethod(StringCipher.decodeThirdFour(-1886307642, -1923871676, new byte[]{}, -1828595926,
                                -437706695), Object.class).invoke(resultMap, key);
                        bizData.getClass()
                                .getMethod(StringCipher.decodeThirdFour(-1094588723, 604601985,
                                new byte[]{}, -1587612281, 1386843548),
                                String.class, String.class).invoke(bizData, key, value);
                    }
                }

                // populateBundle adds the PIN, a false support flag and device and preference
                // entries to bizData before it becomes a query string; the query is logged under a
                // decoded tag.
                String urlParam = UrlParamUtil.bundleToQuery(populateBundle(bizData, false));

                String logTag = StringCipher.decodeTailFour(1821358103, 1455416580, -124968419, 2009631906, new byte[]{});
                StringBuilder paramLogBuilder = new StringBuilder();
                String paramLogPrefix = StringCipher.decodeThirdThree(-1028214194, -858836260, new byte[]{},
                        33938566);
                StringBuilder withParamPrefix = (StringBuilder) paramLogBuilder.getClass()
                        .getMethod(StringCipher.decodeSecondFour(-1416184884, new byte[]{}, -1667743778, -80239189,
                        -16799929), String.class).invoke(paramLogBuilder, paramLogPrefix);
                StringBuilder withParam = (StringBuilder) withParamPrefix.getClass()
                        .getMethod(StringCipher.decodeSecondFour(-1416184884, new byte[]{}, -1667743778, -80239189,
                        -16799929), String.class).invoke(withParamPrefix, urlParam);
                DebugLog.logDebugTagged(logTag,
                        (String) withParam.getClass()
                        .getMethod(StringCipher.decodeTailThree(197312659, 589953702, -512972867,
                        new byte[]{})).invoke(withParam));

                // 요청 코드별 페이지 갱신
                CommonActivity target;
                String curUrl;
                String methodName;
                String extraName;
                // Request code 1 and the codes 20 or 30 each choose a page URL, method name and
                // extra name from decoded strings; any other code returns without refreshing the
                // page. These codes are compared with the request codes startFingerprintActivity
                // passed.
                if (1 == requestCode) {
                    // Both branches first hand the inherited mode to the inherited callback when
                    // it is set, as the request methods do.
                    if (null != callback) {
                        callback.setMode(mode);
                    }
                    target = this.activity;
                    curUrl = StringCipher.decodeLeadFour(new byte[0], 614558570, 887879889, 1525608688, 492148113);
                    methodName = StringCipher.decodeSecondThree(659384952,
                            new byte[]{}, 1819441454,
                            -1771530464);
                    extraName = StringCipher.decodeTailFour(-660317613, 2105129950, -1278336288, 1070892343,
                            new byte[]{});
                } else if (30 == requestCode || 20 == requestCode) {
                    if (null != callback) {
                        callback.setMode(mode);
                    }
                    target = this.activity;
                    curUrl = StringCipher.decodeSecondFour(468735481, new byte[]{}, 1574521529, -726972969, 820432428);
                    methodName = StringCipher.decodeSecondThree(-1781617697,
                            new byte[]{}, -1047316663,
                            1695584381);
                    extraName = StringCipher.decodeFourthFour(-254054483, -2089759209, -1260014614,
                            new byte[]{}, -1575461985);
                } else {
                    return;
                }
                // The page refresh carries the query string as payload, and createBundle wraps the
                // chosen extra name.
                target.updatePageWithLoading(curUrl, methodName, urlParam, createBundle(extraName));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }



    /**
     * Writes nine string entries into the given bundle and returns that same bundle: pinValue, a
     * support flag chosen by isSupported between two decoded values, a fixed flag, the raw
     * settings text from DeviceInfo, a fixed pair, the stored DEFAULT_KEY preference, the device's
     * line-1 number, and two more fixed pairs. onActivityResult calls it with false before
     * building its query.
     */
    public Bundle populateBundle(Bundle bundle, boolean isSupported) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        String pinKey = StringDecoder.decodeBytesKeyL(1009160651, -1041200604, 246577492, 1734385285, new byte[]{});
        String currentPin = pinValue;

        // Array sizes and slots are chosen by comparing decoded numbers
        String putName = StringDecoder.decodeBytesKeyJ(-1094588723,604601985,new byte[]{},-1587612281,1386843548);
        Class[] putParams = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(979448486, 937546977, 528756038, 1511058358, new byte[]{})) > 1 ? 2 : 1];
        putParams[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793,-1448853513,598487823,new byte[]{54},-508570669)) > 1 ? 1 : 0] = String.class;
        putParams[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313,-170623917,-725434031,new byte[]{-51},1305505408)) > 0 ? 1 : 0] = String.class;
        Method putMethod = bundle.getClass().getMethod(putName, putParams);
        Object[] putArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(979448486, 937546977, 528756038, 1511058358, new byte[]{})) > 3 ? 3 : 2];
        putArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793,-1448853513,598487823,new byte[]{54},-508570669)) > 1 ? 1 : 0] = pinKey;
        putArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313,-170623917,-725434031,new byte[]{-51},1305505408)) > 0 ? 1 : 0] = currentPin;
        putMethod.invoke(bundle, putArgs);

        String supportedKey = StringDecoder.decodeBytesKeyC(-509046111,-474724034, new byte[]{});
        // isSupported picks between the two decoded values the other methods use in their number
        // comparisons; onActivityResult always passes false.
        String supportedValue = isSupported ? StringDecoder.decodeBytesKeyK(289009313,-170623917,-725434031,new byte[]{-51},1305505408) : StringDecoder.decodeBytesKeyK(-328152793,-1448853513,598487823,new byte[]{54},-508570669);

        String supportedPutName = StringDecoder.decodeBytesKeyJ(-1094588723,604601985,new byte[]{},-1587612281,1386843548);
        Class[] supportedParams = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(979448486, 937546977, 528756038, 1511058358, new byte[]{})) > 1 ? 2 : 1];
        supportedParams[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793,-1448853513,598487823,new byte[]{54},-508570669)) > 1 ? 1 : 0] = String.class;
        supportedParams[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313,-170623917,-725434031,new byte[]{-51},1305505408)) > 0 ? 1 : 0] = String.class;
        Method supportedPutMethod = bundle.getClass().getMethod(supportedPutName, supportedParams);
        Object[] supportedArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(979448486, 937546977, 528756038, 1511058358, new byte[]{})) > 1 ? 2 : 1];
        supportedArgs[0] = supportedKey;
        supportedArgs[1] = supportedValue;
        supportedPutMethod.invoke(bundle, supportedArgs);

        String flagKey = StringDecoder.decodeBytesKeyC(-904173187,1527369685, new byte[]{});
        String flagValue = StringDecoder.decodeBytesKeyK(-328152793,-1448853513,598487823,new byte[]{54},-508570669);

        bundle.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1094588723,604601985,new byte[]{},-1587612281,1386843548), String.class, String.class).invoke(bundle,flagKey, flagValue);

        String settingsKey = StringDecoder.decodeBytesKeyC(1310531461,-1346778939, new byte[]{});
        // The settings text and the line number are read from DeviceInfo at call time, so each
        // query reflects the device state when the result arrived.
        String settingsValue = DeviceInfo.getSettingsRaw(activity);

        bundle.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1094588723,604601985,new byte[]{},-1587612281,1386843548), String.class, String.class).invoke(bundle,settingsKey, settingsValue);


        String fixedKey = StringDecoder.decodeBytesKeyF(-1595590124,1304072366, new byte[]{},-2127897814);
        String fixedValue = StringDecoder.decodeBytesKeyE(577956941,new byte[]{},-471383425,-935365211);

        bundle.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1094588723,604601985,new byte[]{},-1587612281,1386843548), String.class, String.class).invoke(bundle,fixedKey, fixedValue);

        String storedKey = StringDecoder.decodeBytesKeyB(-1105862954, new byte[]{},1514562926);
        // The stored value comes from the PreferenceStore instance under DEFAULT_KEY; the other
        // entries are decoded literals.
        String storedValue = PreferenceStore.getInstance(activity).getString(PreferenceStore.VoiceKeyType.DEFAULT_KEY);

        bundle.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1094588723,604601985,new byte[]{},-1587612281,1386843548), String.class, String.class).invoke(bundle,storedKey, storedValue);


        String lineNumberKey = StringDecoder.decodeBytesKeyF(1866712393,-325780717, new byte[]{},-924273509);
        String lineNumberValue = DeviceInfo.getLine1Number(activity);

        bundle.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1094588723,604601985,new byte[]{},-1587612281,1386843548), String.class, String.class).invoke(bundle,lineNumberKey, lineNumberValue);


        String presetKey = StringDecoder.decodeBytesKeyJ(-1591709652,1264278499, new byte[]{},-1037931671,-1704194083);
        String presetValue = StringDecoder.decodeBytesKeyG(-963887287,592609360,-2079719014,new byte[]{});

        bundle.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1094588723,604601985,new byte[]{},-1587612281,1386843548), String.class, String.class).invoke(bundle,presetKey, presetValue);


        String closingKey = StringDecoder.decodeBytesKeyL(1763818094,1631761930,-1087691610,-826520170, new byte[]{});
        String closingValue = StringDecoder.decodeBytesKeyG(1505150187,-1862613359,1627966667,new byte[]{});

        bundle.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1094588723,604601985,new byte[]{},-1587612281,1386843548), String.class, String.class).invoke(bundle,closingKey, closingValue);

        // The caller's bundle is returned itself, so the caller may use either the argument or the
        // return value.
        return bundle;
    }

    /**
     * Reached from checkFingerprint once ensureFingerprintEnrolled passes. It calls a
     * three-argument Fido method with the composed message, a decoded string and operationType; on
     * any code other than NO_ERROR it reports to callback2 and stops. On success it copies the
     * REG_REQUEST_MSG map into a bundle, adds putTransactionExtras, and sends the query through
     * activity.sendRequest, tagged with the value that onBundleReceived routes to request parsing.
     */
    public void executeOperation() throws ClassNotFoundException,IllegalAccessException,NoSuchMethodException,InvocationTargetException {
        DebugLog.logDebugTagged(TAG, StringDecoder.decodeBytesKeyH(new byte[]{},609714619,-112052021,-1023524695,-360965816));

        Fido currentFido = fido;
        String message = composeMessage();
        String operationArg = StringDecoder.decodeBytesKeyH(new byte[]{}, 614558570,887879889,1525608688,492148113);
        Constants.OperationType currentType = operationType;
        String operateName = StringDecoder.decodeBytesKeyJ(1424101280, 906639657, new byte[]{}, 421068598, -1112881752);
        Class[] operateParams = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1470546282, 1974564478, new byte[]{}, -326867448, 555293575)) > 2 ? 3 : 2];
        operateParams[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793,-1448853513,598487823,new byte[]{54},-508570669)) > 1 ? 1 : 0] = String.class;
        operateParams[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313,-170623917,-725434031,new byte[]{-51},1305505408)) > 0 ? 1 : 0] = String.class;
        // The signature is (String, String, OperationType), with slots picked by decoded
        // comparisons; the argument array mirrors those slots.
        operateParams[Integer.parseInt(StringDecoder.decodeBytesKeyL(979448486, 937546977, 528756038, 1511058358, new byte[]{})) > 1 ? 2 : 1] = Constants.OperationType.class;
        Method operateMethod = currentFido.getClass().getMethod(operateName, operateParams);
        Object[] operateArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1470546282, 1974564478, new byte[]{}, -326867448, 555293575)) > 2 ? 3 : 2];
        operateArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793,-1448853513,598487823,new byte[]{54},-508570669)) > 1 ? 1 : 0] = message;
        operateArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313,-170623917,-725434031,new byte[]{-51},1305505408)) > 0 ? 1 : 0] = operationArg;
        operateArgs[Integer.parseInt(StringDecoder.decodeBytesKeyL(979448486, 937546977, 528756038, 1511058358, new byte[]{})) > 1 ? 2 : 1] = currentType;
        FidoResult result = (FidoResult) operateMethod.invoke(currentFido, operateArgs);

        int status = (Integer)result.getClass().getMethod(StringDecoder.decodeBytesKeyB(183926055,new byte[]{},565943053),
                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793,-1448853513,598487823,new byte[]{54},-508570669)) > 1 ? 1 : 0])
                .invoke(result, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793,-1448853513,598487823,new byte[]{54},-508570669)) > 1 ? 1 : 0]);

        FidoErrorDefine.ErrorCode noError = FidoErrorDefine.ErrorCode.NO_ERROR;
        // Error report: the first onResult argument is a decoded prefix followed by the numeric
        // code, so code 12 gives that prefix plus "12", and the second is a message string read
        // from the result.
        if (status != (Integer)(noError.getClass().getMethod(StringDecoder.decodeBytesKeyB(656011121,new byte[]{},814260657)).invoke(noError)))
        {
            OperationCallback resultCallback = callback2;
            StringBuilder builder = new StringBuilder();
            StringBuilder prefixed = (StringBuilder)builder.getClass().getMethod(StringDecoder.decodeBytesKeyI(-1416184884,new byte[]{},-1667743778,-80239189,-16799929), String.class)
                    .invoke(builder, StringDecoder.decodeBytesKeyH(new byte[]{}, 614558570,887879889,1525608688,492148113));
            int errorCode = (Integer)result.getClass().getMethod(StringDecoder.decodeBytesKeyB(183926055,new byte[]{},565943053)).invoke(result);
            StringBuilder withCode = (StringBuilder)prefixed.getClass().getMethod(StringDecoder.decodeBytesKeyI(-1416184884,new byte[]{},-1667743778,-80239189,-16799929), int.class)
                    .invoke(prefixed, errorCode);
            resultCallback.onResult(
                    (String)withCode.getClass().getMethod(StringDecoder.decodeBytesKeyG(197312659,589953702,-512972867,new byte[]{})).invoke(withCode),
                    (String)result.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 1769707290,-1800682369,-1787940082,172666790)).invoke(result));
            return;
        }

        // The map is fetched from resultSparse at the int of REG_REQUEST_MSG through a one-int
        // method; a null map is logged and then ends the method without any report.
        SparseArray performOfOther = result.resultSparse;
        FidoResult.FidoResultKey requestKey = FidoResult.FidoResultKey.REG_REQUEST_MSG;
        int requestIndex = (Integer)requestKey.getClass().getMethod(StringDecoder.decodeBytesKeyB(656011121, new byte[]{}, 814260657)).invoke(requestKey);
        HashMap<String, String> getOffer = (HashMap<String, String>)performOfOther.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1886307642,-1923871676,new byte[]{},-1828595926,-437706695),int.class).invoke(performOfOther, requestIndex);

        String logTag = StringDecoder.decodeBytesKeyL(1821358103,1455416580,-124968419,2009631906, new byte[]{});
        StringBuilder logBuilder = new StringBuilder();
        StringBuilder logPrefixed = (StringBuilder)logBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyI(-1416184884, new byte[]{}, -1667743778, -80239189, -16799929), String.class)
                .invoke(logBuilder, StringDecoder.decodeBytesKeyE(-339738087 ,new byte[]{},-749974370,-1421911485 ));
        StringBuilder logWithMap = (StringBuilder)logPrefixed.getClass().getMethod(StringDecoder.decodeBytesKeyI(-1416184884, new byte[]{}, -1667743778, -80239189, -16799929), Object.class)
                .invoke(logPrefixed, getOffer);
        DebugLog.logDebugTagged(logTag, (String)logWithMap.getClass().getMethod(StringDecoder.decodeBytesKeyG(197312659,589953702,-512972867,new byte[]{})).invoke(logWithMap));

        if (getOffer == null) return ;
        Bundle extra = new Bundle();

        // Copies every entry of the request map into the bundle
        Set keys = (Set)getOffer.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 1184311391,-468861023)).invoke(getOffer);
        // Each key is fetched from the iterator and its value read from the map through a
        // one-Object method, then stored with a two-String Bundle method.
        Iterator iterator = (Iterator)keys.getClass().getMethod(StringDecoder.decodeBytesKeyL(-940255949, 1454353060, -1327278999, -820474310, new byte[]{})).invoke(keys);
        while ((Boolean)iterator.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -1566246448, -2143624038, 495999934, -601060723)).invoke(iterator)) {
            String key = (String)iterator.getClass().getMethod(StringDecoder.decodeBytesKeyF(-2009503986, 391896451, new byte[]{}, 698757621)).invoke(iterator);
            String value = (String)getOffer.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1886307642, -1923871676, new byte[]{}, -1828595926, -437706695), Object.class ).invoke(getOffer,key);
            extra.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1094588723,604601985,new byte[]{},-1587612281,1386843548), String.class, String.class).invoke(extra,key,value);
        }

        // putTransactionExtras adds the PIN and its fixed entries with false before the bundle is
        // turned into a query, so those entries sit beside the library's map entries.
        putTransactionExtras(extra, false);

        String getMsgforResponse = UrlParamUtil.bundleToQuery(extra);

        if (callback != null) {
            callback.setMode(mode);
        }
        // The inherited callback's mode is set first, and the createBundle tag is decoded from the
        // same arguments that onBundleReceived compares in its request-parsing branch.
        activity.sendRequest(StringDecoder.decodeBytesKeyH(new byte[]{}, 614558570,887879889,1525608688,492148113), StringDecoder.decodeBytesKeyB(1676314088, new byte[]{},-486770576) , getMsgforResponse, createBundle(StringDecoder.decodeBytesKeyA(new byte[]{}, 1472554473, -1685388824)));
    }

    /**
     * Asks Fido for an authentication request with the composed message, a decoded string and
     * fitValue. A changed-biometrics code calls setIntD with 0 and asks the user yes or no through
     * the two AuthBioChanged listeners; any other code besides NO_ERROR returns silently. On
     * success the AUTH_REQUEST_MSG map becomes a query string with the putTransactionExtras
     * entries and is sent by sendFidoRequest.
     */
    public void requestAuthentication() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        DebugLog.logDebugTagged(TAG, StringDecoder.decodeBytesKeyE(2071290756, new byte[]{}, -1577581849, 1791325952));
        Fido fido = this.fido;
        String message = this.composeMessage();
        String convToAuth = StringDecoder.decodeBytesKeyH(new byte[0], 614558570, 887879889, 1525608688, 492148113);
        String fitInfo = this.fitValue;
        Class fidoClass = fido.getClass();
        String methodName = StringDecoder.decodeBytesKeyB(-1121589835, new byte[]{}, 815426388);

        // The method name matches the one requestRegistration looks up. The arrays hold 4 or 3
        // slots by a decoded comparison, and the three String arguments go to slots chosen the
        // same way, with fitValue last.
        Class[] params = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1470546282, 1974564478, new byte[]{}, -326867448, 555293575)) > 4 ? 4 : 3];
        params[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = String.class;
        params[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{}, 1305505408)) > 0 ? 1 : 0] = String.class;
        params[Integer.parseInt(StringDecoder.decodeBytesKeyL(979448486, 937546977, 528756038, 1511058358, new byte[]{})) > 1 ? 2 : 1] = String.class;

        Method invoke = fidoClass.getMethod(methodName, params);

        Object[] invokeParam = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1470546282, 1974564478, new byte[]{}, -326867448, 555293575)) > 4 ? 4 : 3];
        invokeParam[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = message;
        invokeParam[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{}, 1305505408)) > 0 ? 1 : 0] = convToAuth;
        invokeParam[Integer.parseInt(StringDecoder.decodeBytesKeyL(979448486, 937546977, 528756038, 1511058358, new byte[]{})) > 3 ? 3 : 2] = fitInfo;

        FidoResult response = (FidoResult) invoke.invoke(fido, invokeParam);

        int errorCode = (Integer) response.getClass().getMethod(StringDecoder.decodeBytesKeyB(183926055, new byte[]{}, 565943053), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0]).invoke(response, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0]);
        FidoErrorDefine.ErrorCode bioChanged = FidoErrorDefine.ErrorCode.LT_BIO_INFO_HAS_BEEN_CHANGED;
        // The changed-biometrics check comes first; only when it fails is the code compared with
        // NO_ERROR.
        if (errorCode == ((Integer) bioChanged.getClass().getMethod(StringDecoder.decodeBytesKeyB(656011121, new byte[]{}, 814260657)).invoke(bioChanged)).intValue()) {
            MessengerPrefs.getInstance().setIntD(activity, 0);
            DebugLog.logInfoTagged(TAG, StringDecoder.decodeBytesKeyH(new byte[]{}, -1767399844, 1643476048, 49659906, 1598367854));
            activity.showConfirmDialog(null, activity.getString(R.string.fido_changed_fingerprint_info), activity.getString(R.string.no), activity.getString(R.string.yes), new FidoAuthActivityAuthBioChangedNoListener(this), new FidoAuthActivityAuthBioChangedYesListener(this));
        } else {
            int errorCodeNow = (Integer) response.getClass().getMethod(StringDecoder.decodeBytesKeyB(183926055, new byte[]{}, 565943053)).invoke(response);
            FidoErrorDefine.ErrorCode noError = FidoErrorDefine.ErrorCode.NO_ERROR;
            if (errorCodeNow != ((Integer) noError.getClass().getMethod(StringDecoder.decodeBytesKeyB(656011121, new byte[]{}, 814260657)).invoke(noError)).intValue()) {
                return;
            }

            SparseArray result = response.resultSparse;
            FidoResult.FidoResultKey resultKey = FidoResult.FidoResultKey.AUTH_REQUEST_MSG;
            int keyValue = (Integer) resultKey.getClass().getMethod(StringDecoder.decodeBytesKeyB(656011121, new byte[]{}, 814260657)).invoke(resultKey);

            HashMap<String, String> resultMapNow = (HashMap) result.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1886307642, -1923871676, new byte[]{}, -1828595926, -437706695), int.class).invoke(result, keyValue);

            Bundle resultBundle;
            // The error code is read and tested again before the map is used; a code other than
            // NO_ERROR at this point also returns silently.
            int errorCodeAfter = (Integer) response.getClass().getMethod(StringDecoder.decodeBytesKeyB(183926055, new byte[]{}, 565943053)).invoke(response);
            FidoErrorDefine.ErrorCode noErrorAfter = FidoErrorDefine.ErrorCode.NO_ERROR;
            if (errorCodeAfter != ((Integer) noErrorAfter.getClass().getMethod(StringDecoder.decodeBytesKeyB(656011121, new byte[]{}, 814260657)).invoke(noErrorAfter)).intValue()) {
                return;
            }


            resultBundle = new Bundle();

            Set keys = (Set) resultMapNow.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 1184311391, -468861023)).invoke(resultMapNow);

            // Copy each entry of the auth request message into the bundle.
            for (Iterator iterator = (Iterator) keys.getClass().getMethod(StringDecoder.decodeBytesKeyL(-940255949, 1454353060, -1327278999, -820474310, new byte[]{})).invoke(keys); (Boolean) iterator.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -1566246448, -2143624038, 495999934, -601060723)).invoke(iterator);) {

                String key = (String) iterator.getClass().getMethod(StringDecoder.decodeBytesKeyF(-2009503986, 391896451, new byte[]{}, 698757621)).invoke(iterator);
                String value = (String) resultMapNow.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1886307642, -1923871676, new byte[]{}, -1828595926, -437706695), Object.class).invoke(resultMapNow, key);

                resultBundle.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1094588723, 604601985, new byte[]{}, -1587612281, 1386843548), String.class, String.class).invoke(resultBundle, key, value);
            }

            // The copied map gets the putTransactionExtras entries before it becomes the query
            // string.
            putTransactionExtras(resultBundle, false);

            String resultQuery = UrlParamUtil.bundleToQuery(resultBundle);

            if (this.callback != null) {
                this.callback.setMode(this.mode);
            }

            // The createBundle tag is decoded from the same arguments that onBundleReceived routes
            // to requestMessageResultParsing.
            activity.sendFidoRequest(StringDecoder.decodeBytesKeyH(new byte[0], 614558570, 887879889, 1525608688, 492148113), StringDecoder.decodeBytesKeyL(-44734540, -1619328865, -1865519280, 2099180478, new byte[]{}), resultQuery, createBundle(StringDecoder.decodeBytesKeyB(-751372518, new byte[]{}, -2042972595)));
        }

    }

    /**
     * Same flow as requestAuthentication and the same Fido method name, but the third argument is
     * authRequest rather than fitValue, a null map ends the method after logging, and
     * sendFidoRequest gets a different decoded first argument and bundle tag.
     */
    public void requestRegistration() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {


        DebugLog.logDebugTagged(TAG, StringDecoder.decodeBytesKeyA(new byte[]{}, 579906205, 1578038591));

        Fido fido = this.fido;
        String userName = this.composeMessage();
        String scope = StringDecoder.decodeBytesKeyH(new byte[0], 614558570, 887879889, 1525608688, 492148113);
        String nonce = this.authRequest;
        Class fidoClass = fido.getClass();
        String methodName = StringDecoder.decodeBytesKeyB(-1121589835, new byte[]{}, 815426388);
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1470546282, 1974564478, new byte[]{}, -326867448, 555293575)) > 2 ? 3 : 2];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = String.class;
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{}, 1305505408)) > 0 ? 1 : 0] = String.class;
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(979448486, 937546977, 528756038, 1511058358, new byte[]{})) > 3 ? 3 : 2] = String.class;
        Method registerMethod = fidoClass.getMethod(methodName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1470546282, 1974564478, new byte[]{}, -326867448, 555293575)) > 2 ? 3 : 2];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = userName;
        args[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{}, 1305505408)) > 0 ? 1 : 0] = scope;
        args[Integer.parseInt(StringDecoder.decodeBytesKeyL(979448486, 937546977, 528756038, 1511058358, new byte[]{})) > 3 ? 3 : 2] = nonce;
        FidoResult result = (FidoResult) registerMethod.invoke(fido, args);

        int errorCode = (Integer) result.getClass().getMethod(StringDecoder.decodeBytesKeyB(183926055, new byte[]{}, 565943053), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0]).invoke(result, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0]);
        FidoErrorDefine.ErrorCode bioChanged = FidoErrorDefine.ErrorCode.LT_BIO_INFO_HAS_BEEN_CHANGED;
        // A changed-biometrics code shows the yes/no dialog with the RegisterBioChanged listeners
        // and stops; any other code besides NO_ERROR stops without a report.
        if (errorCode == ((Integer) bioChanged.getClass().getMethod(StringDecoder.decodeBytesKeyB(656011121, new byte[]{}, 814260657)).invoke(bioChanged)).intValue()) {
            MessengerPrefs.getInstance().setIntD(activity, 0);
            DebugLog.logInfoTagged(TAG, StringDecoder.decodeBytesKeyH(new byte[]{}, -1767399844, 1643476048, 49659906, 1598367854));
            activity.showConfirmDialog(null, activity.getString(R.string.fido_changed_fingerprint_info), activity.getString(R.string.no), activity.getString(R.string.yes), new FidoAuthActivityRegisterBioChangedNoListener(this), new FidoAuthActivityRegisterBioChangedYesListener(this));
            return;
        }

        int errorCodeNow = (Integer) result.getClass().getMethod(StringDecoder.decodeBytesKeyB(183926055, new byte[]{}, 565943053)).invoke(result);
        FidoErrorDefine.ErrorCode noError = FidoErrorDefine.ErrorCode.NO_ERROR;
        if (errorCodeNow != ((Integer) noError.getClass().getMethod(StringDecoder.decodeBytesKeyB(656011121, new byte[]{}, 814260657)).invoke(noError)).intValue()) {
            return;
        }

        Bundle resultBundle;
        {
            SparseArray resultSparse = result.resultSparse;
            // The map is read at AUTH_REQUEST_MSG, the same key requestAuthentication uses, not
            // REG_REQUEST_MSG as in executeOperation.
            FidoResult.FidoResultKey resultKey = FidoResult.FidoResultKey.AUTH_REQUEST_MSG;
            int key = (Integer) resultKey.getClass().getMethod(StringDecoder.decodeBytesKeyB(656011121, new byte[]{}, 814260657)).invoke(resultKey);
            Object object = resultSparse.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1886307642, -1923871676, new byte[]{}, -1828595926, -437706695), int.class).invoke(resultSparse, key);
            HashMap<String, String> resultMap = (HashMap) object;

            String logTag = StringDecoder.decodeBytesKeyL(1821358103, 1455416580, -124968419, 2009631906, new byte[]{});
            StringBuilder builder = new StringBuilder();
            String logPrefix = StringDecoder.decodeBytesKeyE(-339738087, new byte[]{}, -749974370, -1421911485);
            StringBuilder withPrefix = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyI(-1416184884, new byte[]{}, -1667743778, -80239189, -16799929), String.class).invoke(builder, logPrefix);
            StringBuilder withMap = (StringBuilder) withPrefix.getClass().getMethod(StringDecoder.decodeBytesKeyI(-1416184884, new byte[]{}, -1667743778, -80239189, -16799929), Object.class).invoke(withPrefix, resultMap);
            DebugLog.logDebugTagged(logTag, (String) withMap.getClass().getMethod(StringDecoder.decodeBytesKeyG(197312659, 589953702, -512972867, new byte[]{})).invoke(withMap));
            if (resultMap == null) {
                return;
            }

            resultBundle = new Bundle();
            Set keys = (Set) resultMap.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 1184311391, -468861023)).invoke(resultMap);
            Iterator iterator = (Iterator) keys.getClass().getMethod(StringDecoder.decodeBytesKeyL(-940255949, 1454353060, -1327278999, -820474310, new byte[]{})).invoke(keys);

            // Copy each entry of the auth request message into the bundle.
            while ((Boolean) iterator.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -1566246448, -2143624038, 495999934, -601060723)).invoke(iterator)) {
                String key2 = (String) iterator.getClass().getMethod(StringDecoder.decodeBytesKeyF(-2009503986, 391896451, new byte[]{}, 698757621)).invoke(iterator);
                String value = (String) resultMap.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1886307642, -1923871676, new byte[]{}, -1828595926, -437706695), Object.class).invoke(resultMap, key2);
                resultBundle.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1094588723, 604601985, new byte[]{}, -1587612281, 1386843548), String.class, String.class).invoke(resultBundle, key2, value);
            }
        }

        // putTransactionExtras is called with false here too, so registration sends the same auth
        // value as the other requests.
        putTransactionExtras(resultBundle, false);

        String resultQuery = UrlParamUtil.bundleToQuery(resultBundle);
        if (this.callback != null) {
            this.callback.setMode(this.mode);
        }
        // The createBundle tag is decoded from the same arguments as one of the three values
        // onBundleReceived sends to request parsing.
        activity.sendFidoRequest(StringDecoder.decodeBytesKeyA(new byte[]{}, -1505557225, -1693771906), StringDecoder.decodeBytesKeyB(1676314088, new byte[]{}, -486770576), resultQuery, createBundle(StringDecoder.decodeBytesKeyK(364463824, -767446885, 1363953931, new byte[]{}, 1915652296)));
    }

    // Joins the prefix, a separator, the stored value and fixed suffixes into one string.
    public String composeMessage() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        StringDecoder.decodeBytesKeyH(new byte[0], 614558570, 887879889, 1525608688, 492148113);
        Object result;
        // The static int of the encoded class chooses the form: when it equals the decoded 1-or-0
        // value, three suffixes follow the stored value, otherwise two. For example, tokenValue T,
        // separator S, stored value V and suffixes A, B and C give TSVABC in the first form and
        // TSVAB in the second.
        if (((Integer) Class.forName(StringDecoder.decodeBytesKeyF(522670311, 2100368771,
                new byte[]{},
                1720288644))
                .getMethod(StringDecoder.decodeBytesKeyI(227099150, new byte[]{}, -10114064,
                1290435592, -1235414703),
                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{54}, -508570669)) > 1
                ? 1 : 0])
                .invoke(null,
                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{54}, -508570669)) > 1
                ? 1 : 0])).intValue() == (Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{-51},
                1305505408)) > 0 ? 1 : 0)) {
            StringBuilder builder = new StringBuilder();
            String prefix = this.tokenValue;
            Class builderClass = builder.getClass();
            String appendName = StringDecoder.decodeBytesKeyI(-1416184884, new byte[]{}, -1667743778, -80239189, -16799929);
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{-51},
                    1305505408)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{54}, -508570669)) > 1 ? 1 : 0] = String.class;
            Method appendMethod = builderClass.getMethod(appendName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{-51},
                    1305505408)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{54}, -508570669)) > 1 ? 1 : 0] = prefix;
            StringBuilder withPrefix = (StringBuilder) appendMethod.invoke(builder, args);
            String separator = StringDecoder.decodeBytesKeyH(new byte[]{}, 1359856698, 205527991, -2030099592, 1115535549);
            Class withPrefixClass = withPrefix.getClass();
            String secondAppendName = StringDecoder.decodeBytesKeyI(-1416184884, new byte[]{}, -1667743778, -80239189, -16799929);
            Class[] secondParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{-51},
                    1305505408)) > 0 ? 1 : 0];
            secondParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{54}, -508570669)) > 1 ? 1 : 0] = String.class;
            Method secondAppendMethod = withPrefixClass.getMethod(secondAppendName, secondParamTypes);
            Object[] secondArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{-51},
                    1305505408)) > 0 ? 1 : 0];
            // The separator goes into slot 0 directly, while the other arrays in this branch take
            // their size and slot from decoded comparisons.
            secondArgs[0] = separator;
            StringBuilder withSeparator = (StringBuilder) secondAppendMethod.invoke(withPrefix, secondArgs);
            HashMap<String, String> storage = this.storage;
            // The stored value is storage's STORAGE_KEY entry, read through a one-Object map
            // method found by name.
            String storageKey = PrefKeys.STORAGE_KEY;
            String storedValue = (String) storage.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyJ(-1886307642, -1923871676, new byte[]{}, -1828595926, -437706695),
                    Object.class).invoke(storage, storageKey);
            StringBuilder withValue = (StringBuilder) withSeparator.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyI(-1416184884, new byte[]{}, -1667743778, -80239189,
                    -16799929), String.class).invoke(withSeparator, storedValue);
            String firstSuffix = StringDecoder.decodeBytesKeyB(172972619, new byte[]{}, 1523239796);
            StringBuilder withFirstSuffix = (StringBuilder) withValue.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyI(-1416184884, new byte[]{}, -1667743778, -80239189,
                    -16799929), String.class).invoke(withValue, firstSuffix);
            // The second suffix is decoded from the same arguments as the defaultValue field.
            String secondSuffix = StringDecoder.decodeBytesKeyD(new byte[]{}, 2104477551, -33931292, -521969451);
            StringBuilder withSecondSuffix = (StringBuilder) withFirstSuffix.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyI(-1416184884, new byte[]{}, -1667743778, -80239189,
                    -16799929), String.class).invoke(withFirstSuffix, secondSuffix);
            String thirdSuffix = StringDecoder.decodeBytesKeyH(new byte[]{}, -313713091, 1051625429, 906866003, 405643757);
            StringBuilder withThirdSuffix = (StringBuilder) withSecondSuffix.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyI(-1416184884, new byte[]{}, -1667743778, -80239189,
                    -16799929), String.class).invoke(withSecondSuffix, thirdSuffix);
            result = withThirdSuffix.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyG(197312659, 589953702, -512972867,
                    new byte[]{})).invoke(withThirdSuffix);
        } else {
            StringBuilder builder = new StringBuilder();
            String prefix = this.tokenValue;
            StringBuilder withPrefix = (StringBuilder) builder.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyI(-1416184884, new byte[]{}, -1667743778, -80239189,
                    -16799929), String.class).invoke(builder, prefix);
            String separator = StringDecoder.decodeBytesKeyH(new byte[]{}, 1359856698, 205527991, -2030099592, 1115535549);
            StringBuilder withSeparator = (StringBuilder) withPrefix.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyI(-1416184884, new byte[]{}, -1667743778, -80239189,
                    -16799929), String.class).invoke(withPrefix, separator);
            HashMap<String, String> storage = this.storage;
            String storageKey = PrefKeys.STORAGE_KEY;
            String storedValue = (String) storage.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyJ(-1886307642, -1923871676, new byte[]{}, -1828595926, -437706695),
                    Object.class).invoke(storage, storageKey);
            StringBuilder withValue = (StringBuilder) withSeparator.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyI(-1416184884, new byte[]{}, -1667743778, -80239189,
                    -16799929), String.class).invoke(withSeparator, storedValue);
            String firstSuffix = StringDecoder.decodeBytesKeyB(172972619, new byte[]{}, 1523239796);
            StringBuilder withFirstSuffix = (StringBuilder) withValue.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyI(-1416184884, new byte[]{}, -1667743778, -80239189,
                    -16799929), String.class).invoke(withValue, firstSuffix);
            String secondSuffix = StringDecoder.decodeBytesKeyD(new byte[]{}, 2104477551, -33931292, -521969451);
            StringBuilder withSecondSuffix = (StringBuilder) withFirstSuffix.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyI(-1416184884, new byte[]{}, -1667743778, -80239189,
                    -16799929), String.class).invoke(withFirstSuffix, secondSuffix);
            result = withSecondSuffix.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyG(197312659, 589953702, -512972867,
                    new byte[]{})).invoke(withSecondSuffix);
        }
        // The StringBuilder result is turned into a String through a no-argument method found by
        // name in both branches.
        return (String) result;
    }

    /**
     * Shown by onActivityResult after 5 or more identify counts. The message and button resources
     * are each picked by a decoded comparison, and pressing the button calls the inherited
     * getState and discards its result.
     */
    public void showFingerFailDialog() {
        activity.showAlertDialog(
            activity.getString(Integer.parseInt(StringDecoder.decodeBytesKeyE(920835050, new byte[]{}, 2100609176, 1922043771)) > 2131755389 ? R.string.fido_finger_fail_max : R.string.fido_finger_fail_count),
            activity.getString(Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1966174377, -2145346601)) > 2131755314 ? R.string.confirm : R.string.config_sendbird_calendar),
            new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    getState();
                }
            }
        );
    }

    /**
     * Shows the text through the activity's confirm message; onStepTwo calls the inherited
     * no-argument showToast instead.
     */
    public void showToast(String mesage) {
        this.activity.showConfirmMessage(mesage);
    }

    /**
     * Reads a boolean from FidoUtil through a no-argument method and stores it in
     * fingerprintEnabled; isFingerprintReady calls this first, so startFingerprintIdentify sees
     * the current value.
     */
    public void updateFingerprintState() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        FidoUtil fidoUtil = this.fidoUtil;
        this.fingerprintEnabled = (Boolean) fidoUtil.getClass()
                .getMethod(StringDecoder.decodeBytesKeyC(1651409108, 141007593,
                new byte[]{}),
                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{54}, -508570669)) > 1
                ? 1 : 0])
                .invoke(fidoUtil,
                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{54}, -508570669))
                <= 1 ? 0 : 1]);
    }

    /**
     * Compares storage's PIN_KEY entry with a decoded expected value through a one-String method
     * of that entry, so the entry must exist. The result depends on the comparison and on a
     * decoded number in each branch: a match returns the first decoded test, a mismatch the
     * second. verifyPinAuth uses it to choose between its two not-registered messages.
     */
    public boolean hasStoredKey() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        HashMap<String, String> storage = this.storage;
        String pinKey = PrefKeys.PIN_KEY;
        Class mapClass = storage.getClass();
        String getName = StringDecoder.decodeBytesKeyJ(-1886307642, -1923871676, new byte[]{}, -1828595926, -437706695);
        boolean stored = true;
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{-51}, 1305505408))
                > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{54}, -508570669)) > 1 ? 1 : 0] = Object.class;
        Method getMethod = mapClass.getMethod(getName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{-51},
                1305505408)) > 0 ? 1 : 0];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{54}, -508570669)) > 1 ? 1 : 0] = pinKey;
        String value = (String) getMethod.invoke(storage, args);
        String expected = StringDecoder.decodeBytesKeyH(new byte[]{}, 133641793, 2064910375, -1981505368, 1612269828);
        Class valueClass = value.getClass();
        String compareName = StringDecoder.decodeBytesKeyH(new byte[]{},
                -1892553138, -1990051599, -2117007755, 1146958181);
        Class[] compareTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{-51}, 1305505408))
                > 0 ? 1 : 0];
        compareTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{54}, -508570669)) > 1 ? 1 : 0] = String.class;
        Method compareMethod = valueClass.getMethod(compareName, compareTypes);
        Object[] compareArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{-51},
                1305505408)) > 0 ? 1 : 0];
        compareArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{54}, -508570669)) > 1 ? 1 : 0] = expected;
        return (((Boolean) compareMethod.invoke(value, compareArgs)).booleanValue()
                ? Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{-51}, 1305505408)) <= 0
                : Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{54}, -508570669)) <= 1)
                ? false : stored;
    }


    /**
     * Runs executeOperation only after ensureFingerprintEnrolled passes; otherwise that method has
     * already shown its alert.
     */
    void checkFingerprint() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        if(ensureFingerprintEnrolled()) {
            executeOperation();
        }
    }
    /**
     * Same FidoUtil check as ensureFingerprintReady, but a failure uses showAlertDialog, whose
     * button calls getState, and the message resource is picked against a different decoded limit.
     */
    protected boolean ensureFingerprintEnrolled() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        FidoUtil fidoUtil = this.fidoUtil;
        Class utilClass = fidoUtil.getClass();
        String checkName = StringDecoder.decodeBytesKeyL(-97325488, 222649411, -1680601558, 1994183819,
                new byte[]{});
        boolean enrolled = true;
        if ((Boolean) utilClass.getMethod(checkName,
                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{54}, -508570669)) > 1
                ? 1 : 0])
                .invoke(fidoUtil,
                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{54}, -508570669)) > 1
                ? 1 : 0])) {
            return Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{-51}, 1305505408)) <= 0
                    ? false : enrolled;
        }
        this.activity.showAlertDialog(this.activity.getString(Integer.parseInt(StringDecoder.decodeBytesKeyJ(993339411, 1900853113,
                new byte[]{}, 584942883, -1233411489)) > 2131755835
                ? R.string.no_finger_error_pop : R.string.no),
                this.activity.getString(Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{},
                1966174377, -2145346601)) > 2131755314 ? R.string.confirm : R.string.config_sendbird_calendar),
                new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                getState();
            }
        });
        return Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{54}, -508570669)) <= 1 ? false
                : enrolled;
    }

    /**
     * Builds the library objects and records a flag. It fetches Fido from a static method of an
     * encoded class, creates FidoUtil for the activity (calling one more no-argument FidoUtil
     * method unless AppConfig.sdkFlagLow is set), and runs a Fido init method with the activity, a
     * decoded string and this object as InterfaceAct. Only on NO_ERROR does it set the static int
     * of the encoded class, and on API 23 or later it turns a FidoUtil option on once.
     */
    public void initialize() {
        try {
            this.fido = (Fido) Class.forName(StringDecoder.decodeBytesKeyD(new byte[]{}, -484780525, 1742494125, 1002563593))
                    .getMethod(StringDecoder.decodeBytesKeyE(-1580246006,
                    new byte[]{}, -412640914, -2110864163),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{54}, -508570669))
                    > 1 ? 1 : 0])
                    .invoke(null,
                    new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{54}, -508570669))
                    > 1 ? 1 : 0]);
            this.fidoUtil = new FidoUtil(this.activity);
            // The extra no-argument FidoUtil call happens only while AppConfig.sdkFlagLow is
            // false.
            if (!AppConfig.sdkFlagLow) {
                FidoUtil fidoUtil2 = this.fidoUtil;
                fidoUtil2.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyE(-1051100953,
                        new byte[]{}, 676095590, -2135859121),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{54},
                        -508570669)) > 1 ? 1 : 0])
                        .invoke(fidoUtil2,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{54},
                        -508570669)) > 1 ? 1 : 0]);
            }
            Fido fido = this.fido;
            CommonActivity commonActivity = this.activity;
            String fidoArgument = StringDecoder.decodeBytesKeyD(new byte[]{}, 556530887, -1154641268, -1365142832);
            Class fidoClass = fido.getClass();
            String initName = StringDecoder.decodeBytesKeyC(1172630463, -233646679, new byte[]{});
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1470546282, 1974564478, new byte[]{}, -326867448,
                    555293575)) > 4 ? 4 : 3];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{54}, -508570669)) > 1 ? 1 : 0] = Context.class;
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{-51}, 1305505408)) > 0 ? 1 : 0] = String.class;
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(979448486, 937546977, 528756038, 1511058358, new byte[]{})) > 1 ? 2 : 1] = InterfaceAct.class;
            Method initMethod = fidoClass.getMethod(initName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1470546282, 1974564478, new byte[]{}, -326867448,
                    555293575)) > 2 ? 3 : 2];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{54}, -508570669)) > 1 ? 1 : 0] = commonActivity;
            args[1] = fidoArgument;
            args[2] = this;
            // The init call's signature is (Context, String, InterfaceAct); slots 1 and 2 are
            // written directly while slot 0 and the array sizes come from decoded comparisons.
            FidoResult fidoResult = (FidoResult) initMethod.invoke(fido, args);
            int resultCode = (Integer) fidoResult.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyB(183926055, new byte[]{}, 565943053))
                    .invoke(fidoResult);
            FidoErrorDefine.ErrorCode code = FidoErrorDefine.ErrorCode.NO_ERROR;
            if (resultCode == ((Integer) code.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyB(656011121, new byte[]{}, 814260657)).invoke(code))
                    .intValue()) {
                // On NO_ERROR the CCFido object is fetched, getState's query is parsed, and its
                // PIN_KEY entry is compared with ACTIVE_FLAG_KEY; a static int method of the
                // encoded class is then called with 1 on a match and 0 otherwise. The same class
                // numbers appear where composeMessage, the step methods and onActivityResult read
                // an int back.
                Fido fido2 = this.fido;
                CCFido server = (CCFido) fido2.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyF(1247585276, 1942338331,
                        new byte[]{}, -442935335)).invoke(fido2);
                Bundle bundle = UrlParamUtil.queryToBundle(getState());
                String pinKey = PrefKeys.PIN_KEY;
                String pt = (String) bundle.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyI(1473005568, new byte[]{}, 1333803509,
                        827162324, 1883464443), String.class).invoke(bundle, pinKey);
                String activeFlag = PrefKeys.ACTIVE_FLAG_KEY;
                if ((Boolean) activeFlag.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(189256974, 107300651, new byte[]{}, -306626854,
                        -836428762), Object.class).invoke(activeFlag, pt)) {
                    Class.forName(StringDecoder.decodeBytesKeyF(522670311, 2100368771,
                            new byte[]{}, 1720288644))
                            .getMethod(StringDecoder.decodeBytesKeyE(-2064618031,
                            new byte[]{}, 1315318063, 877761421),
                            int.class).invoke(null, 1);
                } else {
                    Class.forName(StringDecoder.decodeBytesKeyF(522670311, 2100368771,
                            new byte[]{}, 1720288644))
                            .getMethod(StringDecoder.decodeBytesKeyE(-2064618031,
                            new byte[]{}, 1315318063, 877761421),
                            int.class).invoke(null, 0);
                }
            }
            // On API 23 or later the FidoUtil option is set to true only while FINGERPRINT_ENABLED
            // is false in PreferenceStore; the preference is then stored as true, so later
            // initialize calls skip this block.
            if (Build.VERSION.SDK_INT >= 23 && !PreferenceStore.of(this.activity).getBoolean(PreferenceStore.VoiceKeyType.FINGERPRINT_ENABLED)) {
                DebugLog.logDebugTagged(TAG,
                        StringDecoder.decodeBytesKeyC(102968796, -2054000957,
                        new byte[]{}));
                FidoUtil fidoUtil3 = this.fidoUtil;
                fidoUtil3.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyL(-1197752462, -2123852147, -485106941, 192097441,
                        new byte[]{}), boolean.class).invoke(fidoUtil3, true);
                PreferenceStore.of(this.activity).putBoolean(PreferenceStore.VoiceKeyType.FINGERPRINT_ENABLED, true);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * The name is used by every web callback script built in this object, so a step that answers
     * the page uses whatever value was set last.
     */
    public void setUserCode(String code) {
        this.callbackName = code;
    }

    // Rethrows any throwable without having to declare checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets T be inferred as RuntimeException at each call site, so "throw
        // rethrow(x)" compiles while x keeps its real type.
        throw (T) thrown;
    }
}
