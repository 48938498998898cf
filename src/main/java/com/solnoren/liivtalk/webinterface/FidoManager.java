/*
 * Routes commands from the hybrid web page either to an external authentication app or to local
 * preference reads and writes, choosing the action by the hash code of the command string. execute
 * URL-decodes one JSON parameter and parses it into a Bundle. It then builds an Intent plus a
 * Bundle of extras and either starts the external app for a result or answers the page at once by
 * loading a callback script into the WebView. Static fields keep the host activity, WebView,
 * callback id, page id, the deregistration flag and the auth type so they outlive the call that
 * set them. Two static helpers read a stored user id from a content provider, and failures inside
 * execute become error callbacks or a dialog that offers to open the app.
 */
package com.solnoren.liivtalk.webinterface;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.solnoren.liivtalk.base.view.CustomWebView;
import com.solnoren.liivtalk.base.webinterface.NoServiceFoundException;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceBase;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;
import com.solnoren.liivtalk.messenger.activity.LiivTalkKeypadActivity;
import com.solnoren.liivtalk.view.HandMainActivity;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DeviceInfo;
import unnamed.LogHelper;
import unnamed.MessengerPrefs;
import unnamed.PrefKeys;
import unnamed.BridgeParam;
import unnamed.AppUtil;
import unnamed.SessionFetcher;
import unnamed.JsonHelper;
import unnamed.SelectionListener;
import unnamed.StringDecoder;
import unnamed.UrlParamUtil;

/**
 * FIDO (Fast Identity Online) 인증서비스를 실행한다.
 * 	1. 등록
 * 	2. 해당 인증
 * 	3. 해지
 */
public class FidoManager extends WebinterfaceBase {
	/**
	 * Log tag passed to LogHelper.logError in the generic failure branch of execute.
	 */
	public static final String TAG = FidoManager.class.getSimpleName();

	/**
	 * Decoded once at class load; the same decode call is also parsed as an integer in many
	 * array-size and index expressions below.
	 */
	public static final String SUCCESS = StringDecoder.decodeBytesKeyB(1755724382, new byte[]{}, -267616868);
	public static final String FAIL = StringDecoder.decodeBytesKeyE(1322527366, new byte[]{}, 1385386615, 1322103919);
	/**
	 * Static, so the value set by deregVoice stays visible to every instance and to later calls
	 * until something resets it.
	 */
	public static boolean isDeReg = false;
	/**
	 * Assigned the current host activity by the DE_REG_VOICE and REG_VOICE branches before their
	 * work starts.
	 */
	public static CommonActivity sCommonActivity;

	// webview, callbackId를 static하게 따로 보관
	public static CustomWebView sWebView;
	/**
	 * Set together with sWebView only when deregVoice's static mode check returns true, so the
	 * page can be answered later instead of immediately.
	 */
	public static String sCallbackId;
	/**
	 * Set by deregVoice only when the mode check returns false, in the same call that answers the
	 * page right away.
	 */
	public static String sPageId;

	public static final String FIVE_ERROR = StringDecoder.decodeBytesKeyD(new byte[]{}, 1394031020, 1481396219, 897435526);
	public static String LOGIN = StringDecoder.decodeBytesKeyC(1035638054, -350550832, new byte[]{});
	/**
	 * Filled from the decoded URL parameters by the AUTHENTICATION branch just before the external
	 * app is launched; it is null if that key is missing.
	 */
	public static String AUTH_TYPE;

	// 명령 문자열의 hashCode 값
	public static final class $ActionCode {
		/**
		 * Each value must equal String.hashCode() of a command name, for example "ab".hashCode()
		 * is 97*31+98 = 3105. Two different command strings with the same hash would take the same
		 * branch.
		 */
		public static final int REGISTRATION = -1350309703;
		public static final int DEREGISTRATION = 64502714;
		public static final int AUTHENTICATION = 430432888;
		public static final int TRANS_ACTION_CONFIRM = 341661186;

		/**
		 * The commands from here down are answered without launching the external app; only
		 * PRE_CHECK_VOICE and REG_VOICE also have side effects beyond the reply.
		 */
		public final static int GET_MDN = -1249357183;
		public final static int SET_MDN = -905807371;
		public final static int PRE_CHECK_VOICE = -602615795;
		public final static int REG_VOICE = -707889922;
		public final static int DE_REG_VOICE = -1048678273;
		public final static int GET_REG_VOICE = 1370010228;
		public final static int SET_VOICE = 1407099376;
		public final static int GET_VOICE = 1968211836;

		public final static int GET_USERID = 859984156;
	}

	/**
	 * REGISTRATION picks 1 or 0 and AUTHENTICATION picks 2 or 1 from a parsed comparison.
	 * DEREGISTRATION passes a literal 1, and TRANS_ACTION_CONFIRM picks 3 or 2, so any result
	 * handler matching these constants has to stay in step with those expressions.
	 */
	public static final int REQUEST_TC = 3;
	public static final int REQUEST_AUTH = 2;
	public static final int REQUEST_DE_REG = 1;
	public static final int REQUEST_REG = 0;

	/**
	 * deregVoice passes the same number as a literal to startKeypad, so the two must be changed
	 * together.
	 */
	public static final int REQUEST_PIN_FIDO_VOICE = 888;

	/**
	 * Answers the page with an OK success callback for callbackId without consulting a page id. It
	 * calls a one-String method on StringBuilder, looked up by a decoded name, twice: first with
	 * the script prefix and then with the callback text. A no-argument method then turns the
	 * builder into the String passed to loadUrl.
	 */
	public static void deregVoice_noPageId(CustomWebView webView, String callbackId) {
		try {
			StringBuilder builder = new StringBuilder();
			String prefix = StringDecoder.decodeBytesKeyB(655009768, new byte[]{}, 488299616);
			Class builderClass = builder.getClass();
			String methodName = StringDecoder.decodeBytesKeyU(new byte[]{}, -773628065, 799984045, -607212702, 1740571220);
			// getMethod only finds the one-parameter method if this length expression gives one
			// slot and the index below names that slot.
			Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(1755724382, new byte[]{}, -267616868)) > 0 ? 1 : 0];
			paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(1322527366, new byte[]{}, 1385386615, 1322103919)) > 1 ? 1 : 0] = String.class;
			Method method = builderClass.getMethod(methodName, paramTypes);
			Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(1755724382, new byte[]{}, -267616868)) > 0 ? 1 : 0];
			args[Integer.parseInt(StringDecoder.decodeBytesKeyE(1322527366, new byte[]{}, 1385386615, 1322103919)) > 1 ? 1 : 0] = prefix;
			StringBuilder prefixed = (StringBuilder) method.invoke(builder, args);
			// The callback text is built before the second lookup so it can be passed as that
			// call's single argument.
			String callback = new WebinterfaceResult(WebinterfaceResult.$Status.OK,
					StringDecoder.decodeBytesKeyM(1317514044, -614124173, 1767078509, new byte[0])).toSuccessCallbackString(callbackId);
			Class prefixedClass = prefixed.getClass();
			String nextMethodName = StringDecoder.decodeBytesKeyU(new byte[]{}, -773628065, 799984045, -607212702, 1740571220);
			Class[] nextParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(1755724382, new byte[]{}, -267616868)) > 0 ? 1 : 0];
			nextParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(1322527366, new byte[]{}, 1385386615, 1322103919)) > 1 ? 1 : 0] = String.class;
			Method nextMethod = prefixedClass.getMethod(nextMethodName, nextParamTypes);
			Object[] nextArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(1755724382, new byte[]{}, -267616868)) > 0 ? 1 : 0];
			nextArgs[Integer.parseInt(StringDecoder.decodeBytesKeyE(1322527366, new byte[]{}, 1385386615, 1322103919)) > 1 ? 1 : 0] = callback;
			StringBuilder completed = (StringBuilder) nextMethod.invoke(prefixed, nextArgs);
			// The parameter and argument arrays here must come out empty for the no-argument
			// lookup to match.
			webView.loadUrl((String) completed.getClass()
					.getMethod(StringDecoder.decodeBytesKeyK(854306384, -2020702802, 1045836671, new byte[]{}, 182364873),
							new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(1322527366, new byte[]{}, 1385386615, 1322103919)) > 1 ? 1 : 0])
					.invoke(completed,
							new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(1322527366, new byte[]{}, 1385386615, 1322103919)) <= 1 ? 0 : 1]));
		} catch (Throwable undeclared) {
			// Checked exceptions from reflection leave this method unwrapped and undeclared.
			throw rethrowUnchecked(undeclared);
		}
	}

	@Override
	public boolean isRemainHashMap() {
		return Integer.parseInt(StringDecoder.decodeBytesKeyE(1322527366, new byte[]{}, 1385386615, 1322103919)) > 1;
	}

	@Override
	public void execute(String command, JSONObject params, String callbackId) throws NoServiceFoundException {
		try {
			try {
				// 명령 문자열의 hashCode로 분기한다.
				int hashCode = command.hashCode();
				// A missing key makes getString throw JSONException, and an unknown charset name
				// makes decode throw UnsupportedEncodingException; both end in the error-callback
				// branch.
				String decodeParam = URLDecoder.decode(params.getString(StringDecoder.decodeBytesKeyM(-1498308462, -1957842821, -836979495, new byte[]{})),
						StringDecoder.decodeBytesKeyE(-1070368405, new byte[]{}, -80031505, -1112342433));

				// urlParam is read by the DE_REG_VOICE, AUTHENTICATION, GET_USERID and SET_VOICE
				// branches; the other branches use only decodeParam or nothing.
				Bundle urlParam = CachingUtil.decodeUrl(decodeParam);

				// Set before any branch runs, so even the immediate replies below follow a
				// registered callback id.
				mHybridFragment.setCallbackId(callbackId);

				// Built up front and shared by every launching branch; the branches that reply
				// directly never use it.
				Intent intent = new Intent(StringDecoder.decodeBytesKeyB(-91506531, new byte[]{}, 1256054060));
				intent.setType(PrefKeys.INTENT_TYPE);

				// Common extras, including the top fragment's page id. Each branch adds its own
				// type before the Bundle is serialised by bundleToQuery, so the type must be put
				// before that call.
				Bundle fidoBundle = new Bundle();
				fidoBundle.putString(PrefKeys.EXTRA_NAME, StringDecoder.decodeBytesKeyK(-682414019, 296985623, -1444345853, new byte[]{}, -618066010));
				fidoBundle.putString(PrefKeys.EXTRA_SESSION, StringDecoder.decodeBytesKeyU(new byte[]{}, 84097893, 247727838, 421803853, 6642824));
				fidoBundle.putString(PrefKeys.EXTRA_PAGE_ID, mHostActivity.getTopFragmentPageId());

				// Only REGISTRATION and AUTHENTICATION assign these and break out of the switch;
				// every other case returns, which is what makes them definitely assigned at the
				// launch below.
				CommonActivity hostActivity;
				int requestCode;
				switch (hashCode) {
					case $ActionCode.REGISTRATION: {
						fidoBundle.putString(PrefKeys.EXTRA_TYPE, StringDecoder.decodeBytesKeyL(1994725287, -1236454330, -619208422, 1206717056, new byte[]{}));
						String format = StringDecoder.decodeBytesKeyD(new byte[]{}, 382693474, 1698323833, 1740972064);
						// The three values must land in the slots the format string expects. Each
						// slot index comes from a comparison on a parsed decoded number, so the
						// array length and all three indices have to agree.
						Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-826790571, new byte[]{}, -772163713)) > 4 ? 4 : 3];
						formatArgs[Integer.parseInt(StringDecoder.decodeBytesKeyE(1322527366, new byte[]{}, 1385386615, 1322103919)) > 1 ? 1 : 0] = PrefKeys.EXTRA_MODE;
						formatArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(1755724382, new byte[]{}, -267616868)) > 0 ? 1 : 0] = decodeParam;
						formatArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-559132661, 1745389203, new byte[]{}, 1593794091, 1166860313)) > 3 ? 3 : 2] = UrlParamUtil.bundleToQuery(fidoBundle);
						String url = String.format(format, formatArgs);
						// The full launch URL, including the decoded web parameter, goes to the
						// debug log.
						LogHelper.logDebug(StringDecoder.decodeBytesKeyL(-353366226, 1751801031, 645280526, -1406733229, new byte[]{}) + url);

						intent.putExtra(PrefKeys.EXTRA_URL, url);

						hostActivity = mHostActivity;
						// Picks between the REQUEST_DE_REG and REQUEST_REG values by a parsed
						// comparison.
						requestCode = Integer.parseInt(StringDecoder.decodeBytesKeyE(1322527366, new byte[]{}, 1385386615, 1322103919)) > 1 ? 1 : 0;
						break;
					}

					case $ActionCode.GET_MDN: {
						final JSONObject response = new JSONObject();
						// Replies with the device line number from DeviceInfo and returns without
						// starting any activity.
						response.put(StringDecoder.decodeBytesKeyA(new byte[]{}, -1681076776, 1159898342), DeviceInfo.getLine1Number(mHostActivity));
						mWebView.loadUrl(StringDecoder.decodeBytesKeyB(655009768, new byte[]{}, 488299616) + new WebinterfaceResult(WebinterfaceResult.$Status.OK, response)
								.toSuccessCallbackString(callbackId));
						return;
					}

					case $ActionCode.DE_REG_VOICE: {
						// The static copy lets code outside this instance reach the activity that
						// started voice deregistration.
						sCommonActivity = mHostActivity;
						deregVoice(urlParam, mWebView, callbackId);
						return;
					}

					// Acknowledges with an OK callback; this branch reads and stores nothing.
					case $ActionCode.SET_MDN: {
						mWebView.loadUrl(StringDecoder.decodeBytesKeyB(655009768, new byte[]{}, 488299616) + new WebinterfaceResult(
								WebinterfaceResult.$Status.OK, StringDecoder.decodeBytesKeyM(1317514044, -614124173, 1767078509, new byte[0])).toSuccessCallbackString(callbackId));
						return;
					}

					case $ActionCode.REG_VOICE: {
						// The page gets its OK reply before deleteVoice asks for permissions, so
						// the reply does not wait on the user's answer.
						sCommonActivity = mHostActivity;
						mWebView.loadUrl(StringDecoder.decodeBytesKeyB(655009768, new byte[]{}, 488299616) + new WebinterfaceResult(
								WebinterfaceResult.$Status.OK, StringDecoder.decodeBytesKeyM(1317514044, -614124173, 1767078509, new byte[0])).toSuccessCallbackString(callbackId));
						deleteVoice();
						return;
					}

					case $ActionCode.PRE_CHECK_VOICE: {
						final JSONObject resp = new JSONObject();
						// preCheckVoice_installed can write a preference on its first use, so this
						// query is not free of side effects.
						resp.put(StringDecoder.decodeBytesKeyC(496137804, -1000405523, new byte[]{}), String.valueOf(preCheckVoice_installed(mHostActivity)));
						resp.put(StringDecoder.decodeBytesKeyF(-1120125476, 1914383053, new byte[]{}, 723204807), String.valueOf(preCheckVoice_deletedCookie(mHostActivity)));
						mWebView.loadUrl(StringDecoder.decodeBytesKeyB(655009768, new byte[]{}, 488299616) + new WebinterfaceResult(WebinterfaceResult.$Status.OK, resp).toSuccessCallbackString(callbackId));
						return;
					}

					case $ActionCode.DEREGISTRATION: {
						// Same URL layout as REGISTRATION but passed straight to String.format,
						// with the literal request code 1.
						fidoBundle.putString(PrefKeys.EXTRA_TYPE, StringDecoder.decodeBytesKeyU(new byte[]{}, -123896216, -552657616, 1134720754, -377024326));

						String url = String.format(StringDecoder.decodeBytesKeyD(new byte[]{}, 382693474, 1698323833, 1740972064), PrefKeys.EXTRA_MODE, decodeParam, UrlParamUtil.bundleToQuery(fidoBundle));
						LogHelper.logDebug(StringDecoder.decodeBytesKeyL(-353366226, 1751801031, 645280526, -1406733229, new byte[]{}) + url);

						intent.putExtra(PrefKeys.EXTRA_URL, url);
						mHostActivity.startActivityForResult(intent, 1);
						return;
					}

					case $ActionCode.TRANS_ACTION_CONFIRM: {
						fidoBundle.putString(PrefKeys.EXTRA_TYPE, StringDecoder.decodeBytesKeyE(-1880130957, new byte[]{}, -1524986460, -634833058));
						// 값을 받아온 뒤 파라미터에 덧붙여 인증 앱을 호출한다.
						SessionFetcher.getInstance(mHostActivity).execute(new SessionFetcher.ResultCallback() {
							@Override
							public void onResult(BridgeParam result) {
								try {
									// When the result is not enabled, nothing is launched and no
									// callback is loaded for the page.
									if (result.getEnabled()) {
										String value = result.getValue();
										try {
											// The fetched value is URL-encoded and wrapped between
											// two decoded fragments before it is encoded again by
											// PrefKeys.encodeParam.
											String query = StringDecoder.decodeBytesKeyK(852305695, 721316458, 26204478, new byte[]{10, -37, -94, -7, 1, -119}, 1646957895)
													+ URLEncoder.encode(value, StringDecoder.decodeBytesKeyD(new byte[]{}, -370165718, 612462558, -1791119856))
													+ StringDecoder.decodeBytesKeyD(new byte[]{}, -1768335654, -1152192766, 1505432289);
											// String.replace inserts the encoded query after every
											// occurrence of the marker; for example, replacing "X"
											// with "X"+"q" in "aXbX" gives "aXqbXq".
											String replacedParam = decodeParam.replace(StringDecoder.decodeBytesKeyE(-2050034930, new byte[]{}, -738393585, 1995820067),
													StringDecoder.decodeBytesKeyE(-2050034930, new byte[]{}, -738393585, 1995820067)
															+ PrefKeys.encodeParam(FidoManager.this.mHostActivity, query));
											String confirmFormat = StringDecoder.decodeBytesKeyD(new byte[]{}, -1188916520, 683393817, 109744111);
											Object[] confirmArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(-1767938435, -1341436026, new byte[]{})) > 2 ? 3 : 2];
											confirmArgs[Integer.parseInt(StringDecoder.decodeBytesKeyM(504421299, -90935190, -1345944848, new byte[]{})) > 1 ? 1 : 0] = PrefKeys.EXTRA_MODE;
											confirmArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(-818789540, -464701336, -2068054960, new byte[]{}, 203587610)) > 0 ? 1 : 0] = replacedParam;
											confirmArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(1908801038, new byte[]{}, -827600552)) > 3 ? 3 : 2] = UrlParamUtil.bundleToQuery(fidoBundle);
											String url = String.format(confirmFormat, confirmArgs);
											LogHelper.logDebug(StringDecoder.decodeBytesKeyL(1074382276, 223092343, -756902881, -1779162022, new byte[]{}) + url);

											intent.putExtra(PrefKeys.EXTRA_URL, url);
											// Chooses between the REQUEST_TC and REQUEST_AUTH
											// values by a parsed comparison.
											FidoManager.this.mHostActivity.startActivityForResult(intent,
													Integer.parseInt(StringDecoder.decodeBytesKeyC(-1767938435, -1341436026, new byte[]{})) > 2 ? 3 : 2);
										} catch (UnsupportedEncodingException e) {
											// An encoding failure is handled by calling a
											// no-argument method on the exception; no activity is
											// started and the page gets no reply.
											e.getClass()
													.getMethod(StringDecoder.decodeBytesKeyJ(567451957, -1010004221, new byte[]{}, -552642019, -1854803091),
															new Class[Integer.parseInt(StringDecoder.decodeBytesKeyM(504421299, -90935190, -1345944848, new byte[]{})) > 1 ? 1 : 0])
													.invoke(e,
															new Object[Integer.parseInt(StringDecoder.decodeBytesKeyM(504421299, -90935190, -1345944848, new byte[]{})) > 1 ? 1 : 0]);
										} catch (ActivityNotFoundException e) {
											// If no activity handles the intent, the user is
											// offered the install or market dialog.
											FidoManager.this.dialogConfim();
										}
									}
								} catch (Throwable undeclared) {
									// Callback failures are rethrown unchecked on whatever thread
									// SessionFetcher uses to deliver the result.
									throw rethrowUnchecked(undeclared);
								}
							}
						});
						return;
					}

					case $ActionCode.AUTHENTICATION: {
						// Bundle.getString returns null for a missing key, so AUTH_TYPE can become
						// null here.
						AUTH_TYPE = urlParam.getString(StringDecoder.decodeBytesKeyI(670683029, new byte[]{}, 295180341, -1856784583, -875711231));

						fidoBundle.putString(PrefKeys.EXTRA_TYPE, StringDecoder.decodeBytesKeyC(-1427998396, -1206034343, new byte[]{}));
						String format = StringDecoder.decodeBytesKeyD(new byte[]{}, 382693474, 1698323833, 1740972064);
						Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-826790571, new byte[]{}, -772163713)) > 4 ? 4 : 3];
						formatArgs[Integer.parseInt(StringDecoder.decodeBytesKeyE(1322527366, new byte[]{}, 1385386615, 1322103919)) > 1 ? 1 : 0] = PrefKeys.EXTRA_MODE;
						formatArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(1755724382, new byte[]{}, -267616868)) > 0 ? 1 : 0] = decodeParam;
						formatArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-559132661, 1745389203, new byte[]{}, 1593794091, 1166860313)) > 3 ? 3 : 2] = UrlParamUtil.bundleToQuery(fidoBundle);
						String url = String.format(format, formatArgs);
						LogHelper.logDebug(StringDecoder.decodeBytesKeyL(-353366226, 1751801031, 645280526, -1406733229, new byte[]{}) + url);

						intent.putExtra(PrefKeys.EXTRA_URL, url);

						hostActivity = mHostActivity;
						// Picks between the REQUEST_AUTH and REQUEST_DE_REG values by a parsed
						// comparison.
						requestCode = Integer.parseInt(StringDecoder.decodeBytesKeyJ(-559132661, 1745389203, new byte[]{}, 1593794091, 1166860313)) > 1 ? 2 : 1;
						break;
					}

					case $ActionCode.GET_USERID: {
						String type = urlParam.getString(StringDecoder.decodeBytesKeyK(-476153563, -338740286, -1735470175, new byte[]{}, 143574451));
						// The constant is on the left, so a null type falls through to
						// getKbPinFido instead of throwing.
						String userId = PrefKeys.KFIDO_TYPE.equals(type) ? getKbPinKFido(mHostActivity) : getKbPinFido(mHostActivity);

						mWebView.loadUrl(StringDecoder.decodeBytesKeyB(655009768, new byte[]{}, 488299616) + new WebinterfaceResult(WebinterfaceResult.$Status.OK, userId).toSuccessCallbackString(callbackId));
						return;
					}

					case $ActionCode.GET_REG_VOICE: {
						final JSONObject resp = new JSONObject();
						// The value stored under getIntB is reported as a string; nothing in this
						// class writes that preference.
						resp.put(StringDecoder.decodeBytesKeyF(698296327, 747088754, new byte[]{}, 1194737527), String.valueOf(getRegVoice(mHostActivity)));
						mWebView.loadUrl(StringDecoder.decodeBytesKeyB(655009768, new byte[]{}, 488299616) + new WebinterfaceResult(WebinterfaceResult.$Status.OK, resp).toSuccessCallbackString(callbackId));
						return;
					}

					case $ActionCode.SET_VOICE: {
						final String type = urlParam.getString(StringDecoder.decodeBytesKeyJ(1623652219, -1446496940, new byte[]{}, 57990699, 368755326));
						// Integer.valueOf throws NumberFormatException for a null or non-numeric
						// type, which reaches the error-callback branch.
						MessengerPrefs.getInstance().setIntD(mHostActivity, Integer.valueOf(type));
						mWebView.loadUrl(StringDecoder.decodeBytesKeyB(655009768, new byte[]{}, 488299616) + new WebinterfaceResult(WebinterfaceResult.$Status.OK, StringDecoder.decodeBytesKeyM(1317514044, -614124173, 1767078509, new byte[0])).toSuccessCallbackString(callbackId));
						return;
					}

					case $ActionCode.GET_VOICE: {
						final JSONObject resp = new JSONObject();
						// Reads back through getIntD what SET_VOICE stored with setIntD.
						resp.put(StringDecoder.decodeBytesKeyJ(1623652219, -1446496940, new byte[]{}, 57990699, 368755326), String.valueOf(getVoice(mHostActivity)));
						mWebView.loadUrl(StringDecoder.decodeBytesKeyB(655009768, new byte[]{}, 488299616) + new WebinterfaceResult(WebinterfaceResult.$Status.OK, resp).toSuccessCallbackString(callbackId));
						return;
					}

					// Unknown commands return silently, with no callback and no
					// NoServiceFoundException.
					default:
						return;
				}
				// Reached only from REGISTRATION and AUTHENTICATION.
				hostActivity.startActivityForResult(intent, requestCode);
			} catch (ActivityNotFoundException anfe) {
				// Runs a no-argument method on the exception, then shows the install or market
				// dialog instead of sending a callback.
				anfe.getClass()
						.getMethod(StringDecoder.decodeBytesKeyL(143365344, -1242858749, 2133191508, -1746297072, new byte[]{})).invoke(anfe);
				dialogConfim();
			} catch (Exception e) {
				// Passed on as-is so the caller handles it, not the page.
				if (e instanceof NoServiceFoundException) {
					throw (NoServiceFoundException) e;
				}
				// The log message comes from a no-argument method on the exception, looked up by a
				// decoded name.
				LogHelper.logError(TAG,
						(String) e.getClass()
								.getMethod(StringDecoder.decodeBytesKeyF(1575992316, 171072648, new byte[]{}, 1786404063)).invoke(e), e);
				CustomWebView webView = mWebView;
				StringBuilder builder = new StringBuilder();
				String prefix = StringDecoder.decodeBytesKeyB(655009768, new byte[]{}, 488299616);
				StringBuilder prefixed = (StringBuilder) builder.getClass()
						.getMethod(StringDecoder.decodeBytesKeyU(new byte[]{}, -773628065, 799984045, -607212702, 1740571220), String.class)
						.invoke(builder, prefix);
				// The error payload comes from the exception through the same decoded method name
				// that turns the builder into the final URL.
				String callback = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR,
						(String) e.getClass()
								.getMethod(StringDecoder.decodeBytesKeyK(854306384, -2020702802, 1045836671, new byte[]{}, 182364873)).invoke(e))
						.toErrorCallbackString(callbackId);
				StringBuilder completed = (StringBuilder) prefixed.getClass()
						.getMethod(StringDecoder.decodeBytesKeyU(new byte[]{}, -773628065, 799984045, -607212702, 1740571220), String.class)
						.invoke(prefixed, callback);
				webView.loadUrl((String) completed.getClass()
						.getMethod(StringDecoder.decodeBytesKeyK(854306384, -2020702802, 1045836671, new byte[]{}, 182364873)).invoke(completed));
			}
		} catch (Throwable undeclared) {
			// Reflection and JSON checked exceptions leave execute unwrapped, alongside the
			// declared NoServiceFoundException.
			throw rethrowUnchecked(undeclared);
		}
	}

	/**
	 * The message depends first on whether APP_PACKAGE is installed, then on a parsed comparison
	 * that picks one of two string resources. The button labels are chosen the same way, and the
	 * first listener closes the dialog and opens the app or store page while the second only
	 * closes it.
	 */
	private void dialogConfim(){
		mHostActivity.showDialog(DeviceInfo.isPackageInstalled(mHostActivity, PrefKeys.APP_PACKAGE) ?
						Integer.parseInt(StringDecoder.decodeBytesKeyK(-1160910891, -546499403, 143207866, new byte[]{}, -930452438)) > 2131755079 ? mHostActivity.getString(R.string.auth_app_market_move) : mHostActivity.getString(R.string.appsuit_detected) :
						Integer.parseInt(StringDecoder.decodeBytesKeyK(-1258957615, 1946074286, -1917817609, new byte[]{}, -557991059)) > 2131755082 ? mHostActivity.getString(R.string.auth_login_msg1) : mHostActivity.getString(R.string.auth_app_uninstall_msg),
				mHostActivity.getString(Integer.parseInt(StringDecoder.decodeBytesKeyL(-244390847, -1640477929, 1447633317, 1969071476, new byte[]{})) <= 2131755316 ? R.string.confirm : R.string.contact_format),
				mHostActivity.getString(Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 1558191753, -1955963058, 972158857)) <= 2131755136 ? R.string.cancel : R.string.carrier_btn_dst),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						try {
							// Invokes a no-argument method on the dialog, looked up by a decoded
							// name, before leaving for the app page.
							dialog.getClass()
									.getMethod(StringDecoder.decodeBytesKeyE(-872100294, new byte[]{}, -1245928787, 1113192273),
											new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(1348781104, 1367829554, -1448459333, new byte[]{}, 310083654)) > 1 ? 1 : 0])
									.invoke(dialog,
											new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(1348781104, 1367829554, -1448459333, new byte[]{}, 310083654)) <= 1 ? 0 : 1]);
							// Sends the user to APP_PACKAGE through AppUtil.openUrl.
							AppUtil.openUrl(FidoManager.this.mHostActivity, PrefKeys.APP_PACKAGE);
						} catch (Throwable undeclared) {
							throw rethrowUnchecked(undeclared);
						}
					}
				},
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						try {
							// The second button only invokes a no-argument method on the dialog
							// and does nothing else.
							dialog.getClass()
									.getMethod(StringDecoder.decodeBytesKeyC(2074973532, -81040014, new byte[]{}),
											new Class[Integer.parseInt(StringDecoder.decodeBytesKeyU(new byte[]{}, -1793138579, 347008626, 1575103762, -1076585464)) > 1 ? 1 : 0])
									.invoke(dialog,
											new Object[Integer.parseInt(StringDecoder.decodeBytesKeyU(new byte[]{}, -1793138579, 347008626, 1575103762, -1076585464)) <= 1 ? 0 : 1]);
						} catch (Throwable undeclared) {
							throw rethrowUnchecked(undeclared);
						}
					}
				});
	}

	/**
	 * Builds a content URI from FIDO_BASE_URI, a decoded middle part and FIDO_PATH, then reads
	 * column 0 of the first row as JSON and returns one field of it. Any failure returns the same
	 * decoded fallback string that other replies use as their OK payload.
	 */
	public static String getKbPinFido(Context context) {
		try {
			StringBuilder builder = new StringBuilder();
			String baseUri = PrefKeys.FIDO_BASE_URI;
			Class builderClass = builder.getClass();
			String methodName = StringDecoder.decodeBytesKeyU(new byte[]{}, -773628065, 799984045, -607212702, 1740571220);
			Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(1755724382, new byte[]{}, -267616868)) > 0 ? 1 : 0];
			paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(1322527366, new byte[]{}, 1385386615, 1322103919)) > 1 ? 1 : 0] = String.class;
			Method method = builderClass.getMethod(methodName, paramTypes);
			Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(1755724382, new byte[]{}, -267616868)) > 0 ? 1 : 0];
			args[Integer.parseInt(StringDecoder.decodeBytesKeyE(1322527366, new byte[]{}, 1385386615, 1322103919)) > 1 ? 1 : 0] = baseUri;
			StringBuilder withBase = (StringBuilder) method.invoke(builder, args);
			String uriPart = StringDecoder.decodeBytesKeyD(new byte[]{}, 1614291852, 634791736, -274138240);
			Class withBaseClass = withBase.getClass();
			String secondMethodName = StringDecoder.decodeBytesKeyU(new byte[]{}, -773628065, 799984045, -607212702, 1740571220);
			Class[] secondParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(1755724382, new byte[]{}, -267616868)) > 0 ? 1 : 0];
			secondParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(1322527366, new byte[]{}, 1385386615, 1322103919)) > 1 ? 1 : 0] = String.class;
			Method secondMethod = withBaseClass.getMethod(secondMethodName, secondParamTypes);
			Object[] secondArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(1755724382, new byte[]{}, -267616868)) > 0 ? 1 : 0];
			secondArgs[Integer.parseInt(StringDecoder.decodeBytesKeyE(1322527366, new byte[]{}, 1385386615, 1322103919)) > 1 ? 1 : 0] = uriPart;
			StringBuilder withPart = (StringBuilder) secondMethod.invoke(withBase, secondArgs);
			String path = PrefKeys.FIDO_PATH;
			Class withPartClass = withPart.getClass();
			String thirdMethodName = StringDecoder.decodeBytesKeyU(new byte[]{}, -773628065, 799984045, -607212702, 1740571220);
			Class[] thirdParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(1755724382, new byte[]{}, -267616868)) > 0 ? 1 : 0];
			thirdParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(1322527366, new byte[]{}, 1385386615, 1322103919)) > 1 ? 1 : 0] = String.class;
			StringBuilder withPath = (StringBuilder) withPartClass.getMethod(thirdMethodName, thirdParamTypes).invoke(withPart, path);
			String fidoUri = (String) withPath.getClass()
					.getMethod(StringDecoder.decodeBytesKeyK(854306384, -2020702802, 1045836671, new byte[]{}, 182364873)).invoke(withPath);

			// try-with-resources closes the cursor. A null cursor throws NullPointerException,
			// which the Exception catch turns into the fallback.
			try (Cursor cursor = context.getContentResolver().query(Uri.parse(fidoUri), null, null, null, null)) {
				// The result of moveToFirst is not checked; on an empty cursor getString throws,
				// which also ends in the fallback.
				cursor.moveToFirst();

				String res = cursor.getString(0);
				// JsonHelper.getStringOrNull allows a null return when the field is absent, which
				// is different from the fallback string returned on errors.
				return JsonHelper.getStringOrNull(new JSONObject(res), StringDecoder.decodeBytesKeyB(215447377, new byte[]{}, 1174961988));
			} catch (JSONException e) {
				e.getClass()
						.getMethod(StringDecoder.decodeBytesKeyL(143365344, -1242858749, 2133191508, -1746297072, new byte[]{})).invoke(e);
				return StringDecoder.decodeBytesKeyM(1317514044, -614124173, 1767078509, new byte[0]);
			} catch (Exception e) {
				e.getClass()
						.getMethod(StringDecoder.decodeBytesKeyL(143365344, -1242858749, 2133191508, -1746297072, new byte[]{})).invoke(e);
				return StringDecoder.decodeBytesKeyM(1317514044, -614124173, 1767078509, new byte[0]);
			}
		} catch (Throwable undeclared) {
			throw rethrowUnchecked(undeclared);
		}
	}

	/**
	 * Same lookup as getKbPinFido except that the path is FIDO_K_PATH; execute picks this one when
	 * the type equals PrefKeys.KFIDO_TYPE.
	 */
	public static String getKbPinKFido(Context context) {
		try {
			StringBuilder builder = new StringBuilder();
			String baseUri = PrefKeys.FIDO_BASE_URI;
			Class builderClass = builder.getClass();
			String methodName = StringDecoder.decodeBytesKeyU(new byte[]{}, -773628065, 799984045, -607212702, 1740571220);
			Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(1755724382, new byte[]{}, -267616868)) > 0 ? 1 : 0];
			paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(1322527366, new byte[]{}, 1385386615, 1322103919)) > 1 ? 1 : 0] = String.class;
			Method method = builderClass.getMethod(methodName, paramTypes);
			Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(1755724382, new byte[]{}, -267616868)) > 0 ? 1 : 0];
			args[Integer.parseInt(StringDecoder.decodeBytesKeyE(1322527366, new byte[]{}, 1385386615, 1322103919)) > 1 ? 1 : 0] = baseUri;
			StringBuilder withBase = (StringBuilder) method.invoke(builder, args);
			String uriPart = StringDecoder.decodeBytesKeyD(new byte[]{}, 1614291852, 634791736, -274138240);
			Class withBaseClass = withBase.getClass();
			String secondMethodName = StringDecoder.decodeBytesKeyU(new byte[]{}, -773628065, 799984045, -607212702, 1740571220);
			Class[] secondParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(1755724382, new byte[]{}, -267616868)) > 0 ? 1 : 0];
			secondParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(1322527366, new byte[]{}, 1385386615, 1322103919)) > 1 ? 1 : 0] = String.class;
			Method secondMethod = withBaseClass.getMethod(secondMethodName, secondParamTypes);
			Object[] secondArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(1755724382, new byte[]{}, -267616868)) > 0 ? 1 : 0];
			secondArgs[Integer.parseInt(StringDecoder.decodeBytesKeyE(1322527366, new byte[]{}, 1385386615, 1322103919)) > 1 ? 1 : 0] = uriPart;
			StringBuilder withPart = (StringBuilder) secondMethod.invoke(withBase, secondArgs);
			String path = PrefKeys.FIDO_K_PATH;
			Class withPartClass = withPart.getClass();
			String thirdMethodName = StringDecoder.decodeBytesKeyU(new byte[]{}, -773628065, 799984045, -607212702, 1740571220);
			Class[] thirdParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(1755724382, new byte[]{}, -267616868)) > 0 ? 1 : 0];
			thirdParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(1322527366, new byte[]{}, 1385386615, 1322103919)) > 1 ? 1 : 0] = String.class;
			StringBuilder withPath = (StringBuilder) withPartClass.getMethod(thirdMethodName, thirdParamTypes).invoke(withPart, path);
			String fidoKUri = (String) withPath.getClass()
					.getMethod(StringDecoder.decodeBytesKeyK(854306384, -2020702802, 1045836671, new byte[]{}, 182364873)).invoke(withPath);

			try (Cursor cursor = context.getContentResolver().query(Uri.parse(fidoKUri), null, null, null, null)) {
				cursor.moveToFirst();
				String res = cursor.getString(0);

				return JsonHelper.getStringOrNull(new JSONObject(res), StringDecoder.decodeBytesKeyB(215447377, new byte[]{}, 1174961988));
			} catch (JSONException e) {
				e.getClass()
						.getMethod(StringDecoder.decodeBytesKeyL(143365344, -1242858749, 2133191508, -1746297072, new byte[]{})).invoke(e);
				return StringDecoder.decodeBytesKeyM(1317514044, -614124173, 1767078509, new byte[0]);
			} catch (Exception e) {
				e.getClass()
						.getMethod(StringDecoder.decodeBytesKeyL(143365344, -1242858749, 2133191508, -1746297072, new byte[]{})).invoke(e);
				return StringDecoder.decodeBytesKeyM(1317514044, -614124173, 1767078509, new byte[0]);
			}
		} catch (Throwable undeclared) {
			throw rethrowUnchecked(undeclared);
		}
	}

	/**
	 * When the stored value is 0, it writes a computed flag and returns one computed value. Any
	 * non-zero stored value skips the write and returns the other, so the first call can answer
	 * differently from later ones.
	 */
	public int preCheckVoice_installed(Context context) {
		final MessengerPrefs messengerPrefs = MessengerPrefs.getInstance();
		int result = messengerPrefs.getIntE(context);
		if (result == 0) {
			messengerPrefs.setIntE(context, Integer.parseInt(StringDecoder.decodeBytesKeyB(1755724382, new byte[]{}, -267616868)) > 0 ? 1 : 0);
			return Integer.parseInt(StringDecoder.decodeBytesKeyE(1322527366, new byte[]{}, 1385386615, 1322103919)) > 1 ? 1 : 0;
		}
		return Integer.parseInt(StringDecoder.decodeBytesKeyB(1755724382, new byte[]{}, -267616868)) > 0 ? 1 : 0;
	}

	/**
	 * Ignores context; the result depends only on a parsed decoded number compared with 1.
	 */
	public static int preCheckVoice_deletedCookie(Context context) {
		return Integer.parseInt(StringDecoder.decodeBytesKeyE(1322527366, new byte[]{}, 1385386615, 1322103919)) <= 1 ? 0 : 1;
	}

	public void regVoice() {
	}

	// 필요한 권한을 요청하고, 거부되면 안내 메시지를 띄운다.
	public void deleteVoice() {
		// Does nothing unless the host is a HandMainActivity, because requestPermission and
		// showAlert come from that type.
		if (mHostActivity != null && mHostActivity instanceof HandMainActivity) {
			HandMainActivity handMainActivity = (HandMainActivity) mHostActivity;
			// The array length and both indices are parsed comparisons and must give distinct
			// slots, or one permission name overwrites the other.
			String[] permissions = new String[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-559132661, 1745389203, new byte[]{}, 1593794091, 1166860313)) > 1 ? 2 : 1];
			permissions[Integer.parseInt(StringDecoder.decodeBytesKeyE(1322527366, new byte[]{}, 1385386615, 1322103919)) > 1 ? 1 : 0] =
					StringDecoder.decodeBytesKeyU(new byte[]{}, -266280424, -36807840, -1472463578, -2032918624);
			permissions[Integer.parseInt(StringDecoder.decodeBytesKeyB(1755724382, new byte[]{}, -267616868)) <= 0 ? 0 : 1] =
					StringDecoder.decodeBytesKeyC(230992888, -1541565788, new byte[]{});
			// Request code 262 identifies this permission request to HandMainActivity; onCancel
			// takes no action.
			handMainActivity.requestPermission(262, new SelectionListener() {
				@Override
				public void onCancel() {
				}

				@Override
				public void onSelected(String message) {
					// The alert text is one of two string resources, picked by a parsed
					// comparison.
					handMainActivity.showAlert(handMainActivity.getString(Integer.parseInt(StringDecoder.decodeBytesKeyM(411347076, -1011026392, -475130289, new byte[]{})) > 2131755914
							? R.string.permission_request_denied : R.string.permission_need_phone_access_setting));
				}
			}, permissions);
		}
	}

	/**
	 * Marks deregistration in the static flag, reads the page id from params and asks a static
	 * method on a class loaded by name whether that page id needs a later reply. If true, the
	 * WebView and callback id are kept for later; if false, the page id is kept and the page gets
	 * an OK reply now. Both paths then open the keypad.
	 */
	public void deregVoice(Bundle params, CustomWebView webView, String callbackId) {
		try {
			isDeReg = Integer.parseInt(StringDecoder.decodeBytesKeyB(1755724382, new byte[]{}, -267616868)) > 0;
			String pageIdKey = StringDecoder.decodeBytesKeyD(new byte[]{}, 1605093010, 2144562161, -1938770102);
			Class bundleClass = params.getClass();
			String getterName = StringDecoder.decodeBytesKeyD(new byte[]{}, 811115070, 1120118688, 1328245308);
			Class[] getterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(1755724382, new byte[]{}, -267616868)) > 0 ? 1 : 0];
			getterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(1322527366, new byte[]{}, 1385386615, 1322103919)) > 1 ? 1 : 0] = String.class;
			// A one-String getter on the Bundle, looked up by a decoded name, supplies the page
			// id; a missing key gives null, which is then passed to the check.
			Method getter = bundleClass.getMethod(getterName, getterTypes);
			Object[] getterArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(1755724382, new byte[]{}, -267616868)) > 0 ? 1 : 0];
			getterArgs[Integer.parseInt(StringDecoder.decodeBytesKeyE(1322527366, new byte[]{}, 1385386615, 1322103919)) > 1 ? 1 : 0] = pageIdKey;
			String pageId = (String) getter.invoke(params, getterArgs);

			// Class.forName throws ClassNotFoundException if the decoded name does not resolve,
			// and that exception is rethrown unchecked below.
			Class<?> clazz = Class.forName(StringDecoder.decodeBytesKeyI(1709963886, new byte[]{}, 1351385891, 536407435, 97301514));
			String checkName = StringDecoder.decodeBytesKeyB(-1479779457, new byte[]{}, -970927415);
			Class[] checkTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(1755724382, new byte[]{}, -267616868)) > 0 ? 1 : 0];
			checkTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(1322527366, new byte[]{}, 1385386615, 1322103919)) > 1 ? 1 : 0] = CharSequence.class;
			Method isWithOutAppMode = clazz.getMethod(checkName, checkTypes);
			Object[] checkArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(1755724382, new byte[]{}, -267616868)) > 0 ? 1 : 0];
			checkArgs[Integer.parseInt(StringDecoder.decodeBytesKeyE(1322527366, new byte[]{}, 1385386615, 1322103919)) > 1 ? 1 : 0] = pageId;

			// invoke with a null receiver works because the method is static; unboxing a null
			// result would throw NullPointerException.
			if ((Boolean) isWithOutAppMode.invoke(null, checkArgs)) {
				sWebView = webView;
				sCallbackId = callbackId;
			} else {
				sPageId = pageId;
				StringBuilder builder = new StringBuilder();
				String prefix = StringDecoder.decodeBytesKeyB(655009768, new byte[]{}, 488299616);
				Class builderClass = builder.getClass();
				String appendName = StringDecoder.decodeBytesKeyU(new byte[]{}, -773628065, 799984045, -607212702, 1740571220);
				Class[] appendTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(1755724382, new byte[]{}, -267616868)) > 0 ? 1 : 0];
				appendTypes[0] = String.class;
				// The prefix goes in first, then the success callback text, the same layout
				// execute uses for its direct replies.
				StringBuilder prefixed = (StringBuilder) builderClass.getMethod(appendName, appendTypes).invoke(builder, prefix);
				String callback = new WebinterfaceResult(WebinterfaceResult.$Status.OK,
						StringDecoder.decodeBytesKeyM(1317514044, -614124173, 1767078509, new byte[0])).toSuccessCallbackString(callbackId);
				StringBuilder completed = (StringBuilder) prefixed.getClass()
						.getMethod(StringDecoder.decodeBytesKeyU(new byte[]{}, -773628065, 799984045, -607212702, 1740571220), String.class)
						.invoke(prefixed, callback);
				webView.loadUrl((String) completed.getClass()
						.getMethod(StringDecoder.decodeBytesKeyK(854306384, -2020702802, 1045836671, new byte[]{}, 182364873)).invoke(completed));
			}

			// Uses the same number as REQUEST_PIN_FIDO_VOICE, so the keypad result can be matched
			// to that constant.
			LiivTalkKeypadActivity.startKeypad(mHostActivity, 888, StringDecoder.decodeBytesKeyB(1294654698, new byte[]{}, 1281346290));
		} catch (Throwable undeclared) {
			throw rethrowUnchecked(undeclared);
		}
	}

	public int getVoice(Context context) {
		// Returns the stored voice setting written by execute's SET_VOICE branch through setIntD.
		int voice = MessengerPrefs.getInstance().getIntD(context);
		return voice;
	}

	public int getRegVoice(Context context) {
		// Only reads the value; no method here writes it.
		int regVoice = MessengerPrefs.getInstance().getIntB(context);
		return regVoice;
	}

	// 검사 예외를 감싸지 않고 그대로 다시 던진다.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// Generic casts are erased, so nothing is checked at runtime and the original throwable is
		// thrown unchanged. The RuntimeException return type lets callers write "throw
		// rethrowUnchecked(e)" so the compiler treats the path as ending.
		throw (T) thrown;
	}

}
