/*
 * Routes commands from a hybrid web page to native Android screens and sends results back to the
 * page as JavaScript run through the inherited web view. execute picks a handler from the action
 * string's hash code, after it decodes the credential payload into a Bundle. The friend-selection
 * flow runs over several calls: selectTargetFriend opens a dialog, chooseFriendListClickListener
 * stores the chosen friend and callback id in two fields, and realNameCheckListener later reads
 * those fields to build its reply. The other handlers read Bundle values and pass them to the host
 * activity or to CertLoginHelper. Most method calls, keys and script fragments come from
 * StringDecoder and are invoked by reflection.
 */
package com.solnoren.liivtalk.webinterface;

import android.os.Bundle;
import android.text.TextUtils;

import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.solnoren.liivtalk.base.view.CustomWebView;
import com.solnoren.liivtalk.base.webinterface.NoServiceFoundException;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceBase;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;

import java.lang.reflect.Method;
import java.net.URLDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityRoute;
import unnamed.CertLoginHelper;
import unnamed.JsonCallback;
import unnamed.LogHelper;
import unnamed.PreferenceStore;
import unnamed.ResultCallback;
import unnamed.StringDecoder;

public class LiivNavigate extends WebinterfaceBase {
	
	/**
	 * Log tag passed to every LogHelper call in this class.
	 */
	private static final String TAG = "LiivNavigate";
	/**
	 * Friend object from the selection dialog. Only onJsonObject sets it, and both
	 * realNameCheckListener result methods read it. onStringResult also writes into it, so it
	 * holds extra entries until the next selection replaces it.
	 */
	private JSONObject selectLiivSendFriendInfo = null;
	/**
	 * Callback id stored together with the friend object. realNameCheckListener uses it because
	 * its own callbacks receive no id.
	 */
	private String sCallbackId = null;
	
	/**
	 * Handed to showChooseLiivFriendDialog in selectTargetFriend. Only onJsonObject reacts;
	 * failure and array results send nothing back to the page.
	 */
	private JsonCallback chooseFriendListClickListener = new JsonCallback() {

		@Override
		public void onFailure() {
			//none
		}
		
		@Override
		public void onJsonArray(JSONArray jArr, String callbackId) {
			//none
		}
		
		// Takes the chosen friend and either answers the page at once or starts a real-name check,
		// depending on one value in the friend object. If jObj is null nothing happens, and the
		// page gets no callback.
		@Override
		public void onJsonObject(JSONObject jObj, String callbackId) {
			try {
				//액티비티에서 전달 받은 object를 멤버변수에 저장
				if (jObj != null) {
					// Both fields are stored before any check, so realNameCheckListener can still
					// find them if the real-name path is taken further down.
					LiivNavigate.this.selectLiivSendFriendInfo = jObj;
					LiivNavigate.this.sCallbackId = callbackId;
					String firstKey = StringDecoder.decode(-752953530, -1750048963, new byte[]{}, 383706672);
					Class firstClass = jObj.getClass();
					String firstMethodName = StringDecoder.decode(new byte[]{}, 549576818, 359968125, -1869756921, -1488384220);
					// The array length and the write index each come from a number parsed from a
					// decoded string. The write works only when they give a one-element array
					// written at index 0. A length of 0, or index 1 in a length-1 array, throws
					// ArrayIndexOutOfBoundsException.
					Class[] firstTypes = new Class[Integer.parseInt(StringDecoder.decode(-576920523, -2000243385, new byte[]{}, 1363660314, -799532637)) > 0 ? 1 : 0];
					firstTypes[Integer.parseInt(StringDecoder.decode(-2108637513, 575649004, new byte[]{}, -911881264)) > 1 ? 1 : 0] = String.class;
					// Looks up a public method of the JSON object's class by its decoded name,
					// taking one String. It is invoked with the decoded key, and the result is
					// cast to String, so any other result type throws ClassCastException.
					Method firstMethod = firstClass.getMethod(firstMethodName, firstTypes);
					Object[] firstArgs = new Object[Integer.parseInt(StringDecoder.decode(-576920523, -2000243385, new byte[]{}, 1363660314, -799532637)) > 0 ? 1 : 0];
					firstArgs[Integer.parseInt(StringDecoder.decode(-2108637513, 575649004, new byte[]{}, -911881264)) > 1 ? 1 : 0] = firstKey;
					String firstValue = (String) firstMethod.invoke(jObj, firstArgs);
					String secondKey = StringDecoder.decode(new byte[]{}, 1596245936, 1313088541, -2114288185);
					Class secondClass = jObj.getClass();
					String secondMethodName = StringDecoder.decode(new byte[]{}, 549576818, 359968125, -1869756921, -1488384220);
					Class[] secondTypes = new Class[Integer.parseInt(StringDecoder.decode(-576920523, -2000243385, new byte[]{}, 1363660314, -799532637)) > 0 ? 1 : 0];
					secondTypes[Integer.parseInt(StringDecoder.decode(-2108637513, 575649004, new byte[]{}, -911881264)) > 1 ? 1 : 0] = String.class;
					Method secondMethod = secondClass.getMethod(secondMethodName, secondTypes);
					Object[] secondArgs = new Object[Integer.parseInt(StringDecoder.decode(-576920523, -2000243385, new byte[]{}, 1363660314, -799532637)) > 0 ? 1 : 0];
					secondArgs[Integer.parseInt(StringDecoder.decode(-2108637513, 575649004, new byte[]{}, -911881264)) > 1 ? 1 : 0] = secondKey;
					String secondValue = (String) secondMethod.invoke(jObj, secondArgs);
					String thirdKey = StringDecoder.decode(545947395, -1424522997, new byte[]{});
					Class thirdClass = jObj.getClass();
					String thirdMethodName = StringDecoder.decode(new byte[]{}, 549576818, 359968125, -1869756921, -1488384220);
					Class[] thirdTypes = new Class[Integer.parseInt(StringDecoder.decode(-576920523, -2000243385, new byte[]{}, 1363660314, -799532637)) > 0 ? 1 : 0];
					thirdTypes[Integer.parseInt(StringDecoder.decode(-2108637513, 575649004, new byte[]{}, -911881264)) > 1 ? 1 : 0] = String.class;
					// The same one-String lookup written in one expression, with the key passed
					// straight as the varargs argument.
					String thirdValue = (String) thirdClass.getMethod(thirdMethodName, thirdTypes).invoke(jObj, thirdKey);
					JSONObject friendInfo = LiivNavigate.this.selectLiivSendFriendInfo;
					String checkKey = StringDecoder.decode(-83514056, 1893389850, -157343171, new byte[]{});
					String checkFallback = StringDecoder.decode(1263284835, new byte[0], -2104596388);
					// A two-String overload of the decoded method name, called with a key and a
					// decoded fallback. It is invoked on the stored field, which at this point is
					// the same object as jObj.
					String checkValue = (String) friendInfo.getClass().getMethod(StringDecoder.decode(new byte[]{}, 549576818, 359968125, -1869756921, -1488384220), String.class, String.class).invoke(friendInfo, checkKey, checkFallback);

					// Calls a static method taking a CharSequence on a class loaded by decoded
					// name, and casts the result to Boolean. The short path is considered only
					// when that call returns false for checkValue.
					if (LiivNavigate.this.selectLiivSendFriendInfo != null && !(Boolean) Class.forName(StringDecoder.decode(new byte[]{}, 272113407, -1673062626, 2042655958)).getMethod(StringDecoder.decode(-1431459878, new byte[]{}, 50101117, 750079511, 140626010), CharSequence.class).invoke(null, checkValue)) {
						String expectedValue = StringDecoder.decode(new byte[]{}, -554789245, 125658202);
						// Invokes a Boolean method of checkValue that takes one Object, passing
						// the decoded expected string. A true result sends the friend object back
						// without a real-name check.
						if ((Boolean) checkValue.getClass().getMethod(StringDecoder.decode(-664799637, -1718783601, new byte[]{}, 616320490), Object.class).invoke(checkValue, expectedValue)) {
							// 선택된 친구 정보를 그대로 callback으로 전달
							CustomWebView view = LiivNavigate.this.mWebView;
							// The script is a decoded prefix followed by the success callback
							// string. Each step calls a decoded one-String method on the builder
							// and keeps the StringBuilder it returns. A decoded no-arg method then
							// turns the builder into the String passed to loadUrl.
							StringBuilder builder = new StringBuilder();
							String scriptPrefix = StringDecoder.decode(1426560461, -1253808362, new byte[]{}, -1137872446);
							StringBuilder prefixedBuilder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decode(1041089076, 1112823954, new byte[]{}), String.class).invoke(builder, scriptPrefix);
							// The friend object goes back unchanged with OK status, addressed to
							// this call's callbackId.
							String callbackScript = new WebinterfaceResult(WebinterfaceResult.$Status.OK, jObj).toSuccessCallbackString(callbackId);
							StringBuilder scriptBuilder = (StringBuilder) prefixedBuilder.getClass().getMethod(StringDecoder.decode(1041089076, 1112823954, new byte[]{}), String.class).invoke(prefixedBuilder, callbackScript);
							view.loadUrl((String) scriptBuilder.getClass().getMethod(StringDecoder.decode(-1060626192, 853906015, new byte[]{}, 1296486329)).invoke(scriptBuilder));
							// The early return skips showRealNameCheck, so the page gets exactly
							// one callback on this path.
							return;
						}
					}
					// The arguments are passed in the order first, third, second value, not in the
					// order they were read. The result comes back through realNameCheckListener.
					LiivNavigate.this.mHybridFragment.showRealNameCheck(LiivNavigate.this.realNameCheckListener, firstValue, thirdValue, secondValue);
				}
			}
			catch (Throwable throwable) {
				// Any failure here, including reflection and cast errors, is rethrown unchecked
				// through sneakyThrow. No error callback reaches the page.
				throw sneakyThrow(throwable);
			}
		}
	};
	
	/**
	 * Result handler for the real-name check started in onJsonObject. Both active methods reply
	 * with the stored sCallbackId, so onJsonObject must have run first.
	 */
	private ResultCallback realNameCheckListener = new ResultCallback() {

		// Adds two entries to the stored friend object and sends it to the page. The second
		// entry's value is resultMessage. When resultState is false, nothing is sent.
		@Override
		public void onStringResult(boolean resultState, String resultMessage) {
			try {
				if (resultState) {
					// Used only as an argument-array length in the final no-arg call, when the
					// decoded number makes the index expression pick it.
					int index = 0;
					try {
						// Precondition: selectLiivSendFriendInfo is non-null. If it is null, put
						// throws NullPointerException, which the JSONException handler does not
						// catch, so it reaches the outer catch. A JSONException is ignored, and
						// the send below still happens.
						LiivNavigate.this.selectLiivSendFriendInfo.put(StringDecoder.decode(-1896261566, new byte[]{}, 583023303, -1621905151, 1220148841), StringDecoder.decode(-2142897437, -1294579741, -1959413303, new byte[]{}, -436338306));
						LiivNavigate.this.selectLiivSendFriendInfo.put(StringDecoder.decode(370156598, 1480297129, -1496327988, new byte[]{}), resultMessage);
					}
					catch (JSONException e) {
					}
					// Builds the reply script the same way as onJsonObject: decoded prefix, then
					// callback string, joined with a decoded one-String builder method.
					CustomWebView view = LiivNavigate.this.mWebView;
					StringBuilder builder = new StringBuilder();
					String scriptPrefix = StringDecoder.decode(-1714883061, -949994168, 937255391, -1099113572, new byte[]{});
					Class builderClass = builder.getClass();
					String prefixMethodName = StringDecoder.decode(1504491978, new byte[]{}, -1805232893, 2029430308);
					// The same one-element-array rule applies: the parsed length must give 1 and
					// the index expression must give 0, or the write throws.
					Class[] prefixTypes = new Class[Integer.parseInt(StringDecoder.decode(1794589854, 988256272, 2104816009, 2123724776, new byte[]{})) > 0 ? 1 : 0];
					prefixTypes[Integer.parseInt(StringDecoder.decode(1525464001, -1403504535, new byte[]{}, -2147309975)) > 1 ? 1 : 0] = String.class;
					Method prefixMethod = builderClass.getMethod(prefixMethodName, prefixTypes);
					Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(1794589854, 988256272, 2104816009, 2123724776, new byte[]{})) > 0 ? 1 : 0];
					prefixArgs[Integer.parseInt(StringDecoder.decode(1525464001, -1403504535, new byte[]{}, -2147309975)) > 1 ? 1 : 0] = scriptPrefix;
					StringBuilder prefixedBuilder = (StringBuilder) prefixMethod.invoke(builder, prefixArgs);
					// Sends the stored friend object, now including the two new entries, under the
					// stored callback id, not under an id from this call.
					String callbackScript = new WebinterfaceResult(WebinterfaceResult.$Status.OK, LiivNavigate.this.selectLiivSendFriendInfo).toSuccessCallbackString(LiivNavigate.this.sCallbackId);
					Class prefixedClass = prefixedBuilder.getClass();
					String scriptMethodName = StringDecoder.decode(1504491978, new byte[]{}, -1805232893, 2029430308);
					Class[] scriptTypes = new Class[Integer.parseInt(StringDecoder.decode(1794589854, 988256272, 2104816009, 2123724776, new byte[]{})) > 0 ? 1 : 0];
					scriptTypes[Integer.parseInt(StringDecoder.decode(1525464001, -1403504535, new byte[]{}, -2147309975)) > 1 ? 1 : 0] = String.class;
					Method scriptMethod = prefixedClass.getMethod(scriptMethodName, scriptTypes);
					Object[] scriptArgs = new Object[Integer.parseInt(StringDecoder.decode(1794589854, 988256272, 2104816009, 2123724776, new byte[]{})) > 0 ? 1 : 0];
					scriptArgs[Integer.parseInt(StringDecoder.decode(1525464001, -1403504535, new byte[]{}, -2147309975)) > 1 ? 1 : 0] = callbackScript;
					StringBuilder scriptBuilder = (StringBuilder) scriptMethod.invoke(prefixedBuilder, scriptArgs);
					// A no-arg lookup. Both the parameter-type array and the argument array get
					// length 0 only when the parsed number is at most 1; a length of 1 would not
					// match a no-arg method.
					view.loadUrl((String) scriptBuilder.getClass().getMethod(StringDecoder.decode(1162476792, -781385622, new byte[]{}, -1818657040), new Class[Integer.parseInt(StringDecoder.decode(1525464001, -1403504535, new byte[]{}, -2147309975)) > 1 ? 1 : 0]).invoke(scriptBuilder, new Object[Integer.parseInt(StringDecoder.decode(1525464001, -1403504535, new byte[]{}, -2147309975)) > 1 ? 1 : index]));
				}
			}
			catch (Throwable throwable) {
				throw sneakyThrow(throwable);
			}
		}
		
		// Merges values from the stored friend into the response object and sends that response to
		// the page. When resultState is false, nothing is sent. A null jObj with a true
		// resultState fails at its first use.
		@Override
		public void onJsonResult(boolean resultState, JSONObject jObj) {
			try {
				if (resultState) {
					// If no friend is stored, the merge is skipped and jObj is forwarded
					// unchanged.
					if (LiivNavigate.this.selectLiivSendFriendInfo != null) {
						String numberKey = StringDecoder.decode(-1776857320, 599714800, new byte[]{}, -824869134, 1074891185);
						Class resultClass = jObj.getClass();
						String lookupMethodName = StringDecoder.decode(-686480013, new byte[]{}, -2098932476, 281316565);
						Class[] lookupTypes = new Class[Integer.parseInt(StringDecoder.decode(1794589854, 988256272, 2104816009, 2123724776, new byte[]{})) > 0 ? 1 : 0];
						lookupTypes[Integer.parseInt(StringDecoder.decode(1525464001, -1403504535, new byte[]{}, -2147309975)) > 1 ? 1 : 0] = String.class;
						Method lookupMethod = resultClass.getMethod(lookupMethodName, lookupTypes);
						Object[] lookupArgs = new Object[Integer.parseInt(StringDecoder.decode(1794589854, 988256272, 2104816009, 2123724776, new byte[]{})) > 0 ? 1 : 0];
						lookupArgs[Integer.parseInt(StringDecoder.decode(1525464001, -1403504535, new byte[]{}, -2147309975)) > 1 ? 1 : 0] = numberKey;
						// Reads the value for a decoded key from the response, through a decoded
						// one-String method on the response's class.
						String liivNumber = (String) lookupMethod.invoke(jObj, lookupArgs);
						
						try {
							// Only when the response already has a non-empty value for that key is
							// it replaced by the stored friend's value for the same key. The
							// decoded fallback is used when the friend lacks the key. Example:
							// response holds a value and the friend has none, so the response ends
							// up holding the fallback.
							if (!TextUtils.isEmpty(liivNumber)) {
								jObj.put(StringDecoder.decode(-1776857320, 599714800, new byte[]{}, -824869134, 1074891185), LiivNavigate.this.selectLiivSendFriendInfo.optString(StringDecoder.decode(-1776857320, 599714800, new byte[]{}, -824869134, 1074891185), StringDecoder.decode(1190651585, new byte[0], 880045122)));
							}

							// callback에 전달해야 할 변수 세팅(응답 Object에 set해서 전송)
							jObj.put(StringDecoder.decode(358450025, new byte[]{}, 1532517230), LiivNavigate.this.selectLiivSendFriendInfo.optString(StringDecoder.decode(358450025, new byte[]{}, 1532517230), StringDecoder.decode(1190651585, new byte[0], 880045122)));
							// Like the line above, each following put copies one key from the
							// friend into the response, sixteen keys in all. Keys the friend lacks
							// still appear in the response with the fallback value. A
							// JSONException stops the remaining copies, but the response is still
							// sent.
							jObj.put(StringDecoder.decode(new byte[]{}, -95103295, -682220767), LiivNavigate.this.selectLiivSendFriendInfo.optString(StringDecoder.decode(new byte[]{}, -95103295, -682220767), StringDecoder.decode(1190651585, new byte[0], 880045122)));
							jObj.put(StringDecoder.decode(-220140791, 1708014496, new byte[]{}), LiivNavigate.this.selectLiivSendFriendInfo.optString(StringDecoder.decode(-220140791, 1708014496, new byte[]{}), StringDecoder.decode(1190651585, new byte[0], 880045122)));
							jObj.put(StringDecoder.decode(-1058979650, -8809606, new byte[]{}, 2146424355), LiivNavigate.this.selectLiivSendFriendInfo.optString(StringDecoder.decode(-1058979650, -8809606, new byte[]{}, 2146424355), StringDecoder.decode(1190651585, new byte[0], 880045122)));
							jObj.put(StringDecoder.decode(1640475761, new byte[]{}, 162827374, -375899575), LiivNavigate.this.selectLiivSendFriendInfo.optString(StringDecoder.decode(1640475761, new byte[]{}, 162827374, -375899575), StringDecoder.decode(1190651585, new byte[0], 880045122)));
							jObj.put(StringDecoder.decode(-452550632, -747296202, new byte[]{}, -1928846107), LiivNavigate.this.selectLiivSendFriendInfo.optString(StringDecoder.decode(-452550632, -747296202, new byte[]{}, -1928846107), StringDecoder.decode(1190651585, new byte[0], 880045122)));
							jObj.put(StringDecoder.decode(655054045, 819815653, -2037175371, 2068502553, new byte[]{}), LiivNavigate.this.selectLiivSendFriendInfo.optString(StringDecoder.decode(655054045, 819815653, -2037175371, 2068502553, new byte[]{}), StringDecoder.decode(1190651585, new byte[0], 880045122)));
							jObj.put(StringDecoder.decode(new byte[]{}, 2027005564, -1188898125, 952958126), LiivNavigate.this.selectLiivSendFriendInfo.optString(StringDecoder.decode(new byte[]{}, 2027005564, -1188898125, 952958126), StringDecoder.decode(1190651585, new byte[0], 880045122)));
							jObj.put(StringDecoder.decode(new byte[]{}, 292083527, 1765659307, 1952686445, 751846408), LiivNavigate.this.selectLiivSendFriendInfo.optString(StringDecoder.decode(new byte[]{}, 292083527, 1765659307, 1952686445, 751846408), StringDecoder.decode(1190651585, new byte[0], 880045122)));
							jObj.put(StringDecoder.decode(977911053, 1181661655, -446334057, new byte[]{}, 1267825998), LiivNavigate.this.selectLiivSendFriendInfo.optString(StringDecoder.decode(977911053, 1181661655, -446334057, new byte[]{}, 1267825998), StringDecoder.decode(1190651585, new byte[0], 880045122)));
							jObj.put(StringDecoder.decode(-1129678641, -1899618705, -359030351, new byte[]{}), LiivNavigate.this.selectLiivSendFriendInfo.optString(StringDecoder.decode(-1129678641, -1899618705, -359030351, new byte[]{}), StringDecoder.decode(1190651585, new byte[0], 880045122)));
							jObj.put(StringDecoder.decode(-842858917, 221680521, -59662308, -73159123, new byte[]{}), LiivNavigate.this.selectLiivSendFriendInfo.optString(StringDecoder.decode(-842858917, 221680521, -59662308, -73159123, new byte[]{}), StringDecoder.decode(1190651585, new byte[0], 880045122)));
							jObj.put(StringDecoder.decode(256127874, -378344192, new byte[]{}), LiivNavigate.this.selectLiivSendFriendInfo.optString(StringDecoder.decode(256127874, -378344192, new byte[]{}), StringDecoder.decode(1190651585, new byte[0], 880045122)));
							jObj.put(StringDecoder.decode(-468189349, -288426098, -1118027595, -1854995031, new byte[]{}), LiivNavigate.this.selectLiivSendFriendInfo.optString(StringDecoder.decode(-468189349, -288426098, -1118027595, -1854995031, new byte[]{}), StringDecoder.decode(1190651585, new byte[0], 880045122)));
							jObj.put(StringDecoder.decode(-1198873684, 1697335194, -669127094, new byte[]{}), LiivNavigate.this.selectLiivSendFriendInfo.optString(StringDecoder.decode(-1198873684, 1697335194, -669127094, new byte[]{}), StringDecoder.decode(1190651585, new byte[0], 880045122)));
							jObj.put(StringDecoder.decode(120315931, new byte[]{}, -1793150848, 59172237), LiivNavigate.this.selectLiivSendFriendInfo.optString(StringDecoder.decode(120315931, new byte[]{}, -1793150848, 59172237), StringDecoder.decode(1190651585, new byte[0], 880045122)));
						}
						catch (JSONException e) {
						}
					}

					// The reply carries jObj, the response object with the merged fields, not the
					// stored friend object.
					CustomWebView view = LiivNavigate.this.mWebView;
					StringBuilder builder = new StringBuilder();
					String scriptPrefix = StringDecoder.decode(-1714883061, -949994168, 937255391, -1099113572, new byte[]{});
					Class builderClass = builder.getClass();
					String prefixMethodName = StringDecoder.decode(1504491978, new byte[]{}, -1805232893, 2029430308);
					Class[] prefixTypes = new Class[Integer.parseInt(StringDecoder.decode(1794589854, 988256272, 2104816009, 2123724776, new byte[]{})) > 0 ? 1 : 0];
					prefixTypes[Integer.parseInt(StringDecoder.decode(1525464001, -1403504535, new byte[]{}, -2147309975)) > 1 ? 1 : 0] = String.class;
					Method prefixMethod = builderClass.getMethod(prefixMethodName, prefixTypes);
					Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(1794589854, 988256272, 2104816009, 2123724776, new byte[]{})) > 0 ? 1 : 0];
					prefixArgs[Integer.parseInt(StringDecoder.decode(1525464001, -1403504535, new byte[]{}, -2147309975)) > 1 ? 1 : 0] = scriptPrefix;
					StringBuilder prefixedBuilder = (StringBuilder) prefixMethod.invoke(builder, prefixArgs);
					String callbackScript = new WebinterfaceResult(WebinterfaceResult.$Status.OK, jObj).toSuccessCallbackString(LiivNavigate.this.sCallbackId);
					Class prefixedClass = prefixedBuilder.getClass();
					String scriptMethodName = StringDecoder.decode(1504491978, new byte[]{}, -1805232893, 2029430308);
					Class[] scriptTypes = new Class[Integer.parseInt(StringDecoder.decode(1794589854, 988256272, 2104816009, 2123724776, new byte[]{})) > 0 ? 1 : 0];
					scriptTypes[Integer.parseInt(StringDecoder.decode(1525464001, -1403504535, new byte[]{}, -2147309975)) > 1 ? 1 : 0] = String.class;
					// The callback string is passed directly as the single varargs argument, so no
					// argument array is built for this call.
					StringBuilder scriptBuilder = (StringBuilder) prefixedClass.getMethod(scriptMethodName, scriptTypes).invoke(prefixedBuilder, callbackScript);
					// A no-arg decoded method turns the builder into the script string given to
					// loadUrl.
					view.loadUrl((String) scriptBuilder.getClass().getMethod(StringDecoder.decode(1162476792, -781385622, new byte[]{}, -1818657040)).invoke(scriptBuilder));
				}
			}
			catch (Throwable throwable) {
				throw sneakyThrow(throwable);
			}
		}

		// No action on completion; all replies come from the two result methods above.
		@Override
		public void onComplete(boolean resultState) {
			//none
		}
	};
	
	/**
	 * Decodes the request payload, then dispatches on the hash code of action. Unknown actions
	 * escape as NoServiceFoundException. Any other Exception is logged and answered with an error
	 * callback to callbackId.
	 */
	@Override
	public void execute(String action, JSONObject creedential, String callbackId) throws NoServiceFoundException {

		try {
			try {
				// The credential must hold a string under a decoded key. It is URL-decoded with a
				// decoded charset name, and CachingUtil.decodeUrl then turns it into a Bundle. If
				// the key is missing, getString throws JSONException, which goes to the catch
				// below and produces an error callback.
				Bundle bundle = CachingUtil.decodeUrl(URLDecoder.decode(creedential.getString(StringDecoder.decode(new byte[]{}, -2159768, -1421268518)), StringDecoder.decode(937790849, 1498608379, new byte[]{}, 2002010080, -1365415183)));

				// Dispatch compares only the String.hashCode of action against the $ActionCode
				// constants, so each case matches any string with that hash.
				switch (action.hashCode()) {
					case $ActionCode.GO_MEMBER_PAGE:
						goMemberPage(bundle, callbackId);
						break;
	
					case $ActionCode.KB_APP_LINK:
						kbAppLink(bundle);
						break;
	
					case $ActionCode.SELECT_TARGET_FRIEND:
						selectTargetFriend(bundle, callbackId);
						break;
	
					case $ActionCode.AUTO_LOGIN:
						requestAutoLogin(bundle);
						break;

					// This handler's method name is spelled reuqestLogin.
					case $ActionCode.REQUEST_LOGIN:
						reuqestLogin(bundle);
						break;
	
					default:
						// Thrown inside the try block but rethrown by the catch below, so the
						// caller sees it instead of an error callback.
						throw new NoServiceFoundException(action);
				}
			}
			catch (Exception e) {
				// Keeps NoServiceFoundException separate from handler failures. Only the other
				// exceptions are turned into page callbacks.
				if (e instanceof NoServiceFoundException) {
					throw (NoServiceFoundException) e;
				}
				// The log text comes from a decoded no-arg method of the exception's class, and
				// the exception itself is passed along for the log.
				LogHelper.logError(TAG, (String) e.getClass().getMethod(StringDecoder.decode(new byte[]{}, -2121135875, -1356719594), new Class[Integer.parseInt(StringDecoder.decode(-149207844, new byte[]{}, -298472160, 1077420264, -1027238345)) > 1 ? 1 : 0]).invoke(e, new Object[Integer.parseInt(StringDecoder.decode(-149207844, new byte[]{}, -298472160, 1077420264, -1027238345)) > 1 ? 1 : 0]), e);
	
				CustomWebView webView = this.mWebView;
				StringBuilder builder = new StringBuilder();
				// Builds the error script: decoded prefix followed by the error callback string,
				// joined with a decoded one-String builder method.
				String scriptPrefix = StringDecoder.decode(-266784041, 1960372407, -1627409161, 1601311990, new byte[]{});
				Class builderClass = builder.getClass();
				String prefixMethodName = StringDecoder.decode(-1747035989, -1873091619, 128729127, new byte[]{});
				Class[] prefixTypes = new Class[Integer.parseInt(StringDecoder.decode(1612135656, -1210583352, 228586260, -1857843292, new byte[]{})) > 0 ? 1 : 0];
				prefixTypes[Integer.parseInt(StringDecoder.decode(-149207844, new byte[]{}, -298472160, 1077420264, -1027238345)) > 1 ? 1 : 0] = String.class;
				Method prefixMethod = builderClass.getMethod(prefixMethodName, prefixTypes);
				Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(1612135656, -1210583352, 228586260, -1857843292, new byte[]{})) > 0 ? 1 : 0];
				prefixArgs[Integer.parseInt(StringDecoder.decode(-149207844, new byte[]{}, -298472160, 1077420264, -1027238345)) > 1 ? 1 : 0] = scriptPrefix;
				StringBuilder prefixedBuilder = (StringBuilder) prefixMethod.invoke(builder, prefixArgs);
				// The ERROR result's text comes from the same decoded no-arg method name that
				// later turns the builder into the loaded string, here invoked on the exception.
				String callbackScript = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR, (String) e.getClass().getMethod(StringDecoder.decode(-1493862307, -802163599, -1503764042, -1921564425, new byte[]{}), new Class[Integer.parseInt(StringDecoder.decode(-149207844, new byte[]{}, -298472160, 1077420264, -1027238345)) > 1 ? 1 : 0]).invoke(e, new Object[Integer.parseInt(StringDecoder.decode(-149207844, new byte[]{}, -298472160, 1077420264, -1027238345)) > 1 ? 1 : 0])).toErrorCallbackString(callbackId);
				Class prefixedClass = prefixedBuilder.getClass();
				String scriptMethodName = StringDecoder.decode(-1747035989, -1873091619, 128729127, new byte[]{});
				Class[] scriptTypes = new Class[Integer.parseInt(StringDecoder.decode(1612135656, -1210583352, 228586260, -1857843292, new byte[]{})) > 0 ? 1 : 0];
				scriptTypes[Integer.parseInt(StringDecoder.decode(-149207844, new byte[]{}, -298472160, 1077420264, -1027238345)) > 1 ? 1 : 0] = String.class;
				StringBuilder scriptBuilder = (StringBuilder) prefixedClass.getMethod(scriptMethodName, scriptTypes).invoke(prefixedBuilder, callbackScript);
				webView.loadUrl((String) scriptBuilder.getClass().getMethod(StringDecoder.decode(-1493862307, -802163599, -1503764042, -1921564425, new byte[]{})).invoke(scriptBuilder));
			}
		}
		catch (Throwable throwable) {
			// Catches failures raised while building the error reply, plus rethrown
			// NoServiceFoundException, and passes them on unchecked.
			throw sneakyThrow(throwable);
		}
	}
	
	@Override
	public boolean isRemainHashMap() {
		// The result is true only when the parsed number is above 1. The same parse picks the
		// write index in the array lookups of execute's error path and of the Bundle handlers.
		// Those writes work only at index 0, meaning a number of at most 1, and this method then
		// returns false.
		return Integer.parseInt(StringDecoder.decode(-149207844, new byte[]{}, -298472160, 1077420264, -1027238345)) > 1;
	}
	
	/**
	 * Writes a debug log line and opens the friend-selection dialog. The reply to the page is sent
	 * later by chooseFriendListClickListener and realNameCheckListener, not here.
	 */
	private void selectTargetFriend(Bundle bundle, String callbackId) {
		try {
			StringBuilder builder = new StringBuilder();
			String logPrefix = StringDecoder.decode(652440842, new byte[]{}, 1683969092);
			Class builderClass = builder.getClass();
			String prefixMethodName = StringDecoder.decode(-1747035989, -1873091619, 128729127, new byte[]{});
			Class[] prefixTypes = new Class[Integer.parseInt(StringDecoder.decode(1612135656, -1210583352, 228586260, -1857843292, new byte[]{})) > 0 ? 1 : 0];
			prefixTypes[Integer.parseInt(StringDecoder.decode(-149207844, new byte[]{}, -298472160, 1077420264, -1027238345)) > 1 ? 1 : 0] = String.class;
			Method prefixMethod = builderClass.getMethod(prefixMethodName, prefixTypes);
			Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(1612135656, -1210583352, 228586260, -1857843292, new byte[]{})) > 0 ? 1 : 0];
			prefixArgs[Integer.parseInt(StringDecoder.decode(-149207844, new byte[]{}, -298472160, 1077420264, -1027238345)) > 1 ? 1 : 0] = logPrefix;
			StringBuilder prefixedBuilder = (StringBuilder) prefixMethod.invoke(builder, prefixArgs);
			Class prefixedClass = prefixedBuilder.getClass();
			String bundleMethodName = StringDecoder.decode(-1747035989, -1873091619, 128729127, new byte[]{});
			Class[] bundleTypes = new Class[Integer.parseInt(StringDecoder.decode(1612135656, -1210583352, 228586260, -1857843292, new byte[]{})) > 0 ? 1 : 0];
			// The parameter type is Object, so the Bundle is appended in its string form.
			bundleTypes[Integer.parseInt(StringDecoder.decode(-149207844, new byte[]{}, -298472160, 1077420264, -1027238345)) > 1 ? 1 : 0] = Object.class;
			Method bundleMethod = prefixedClass.getMethod(bundleMethodName, bundleTypes);
			Object[] bundleArgs = new Object[Integer.parseInt(StringDecoder.decode(1612135656, -1210583352, 228586260, -1857843292, new byte[]{})) > 0 ? 1 : 0];
			bundleArgs[Integer.parseInt(StringDecoder.decode(-149207844, new byte[]{}, -298472160, 1077420264, -1027238345)) > 1 ? 1 : 0] = bundle;
			StringBuilder bundleBuilder = (StringBuilder) bundleMethod.invoke(prefixedBuilder, bundleArgs);
			// The log line is decoded prefix, Bundle, decoded separator and callbackId, in that
			// order.
			String separator = StringDecoder.decode(1650627912, -1169534472, -978955545, new byte[]{}, 1182134174);
			Class bundleBuilderClass = bundleBuilder.getClass();
			String separatorMethodName = StringDecoder.decode(-1747035989, -1873091619, 128729127, new byte[]{});
			Class[] separatorTypes = new Class[Integer.parseInt(StringDecoder.decode(1612135656, -1210583352, 228586260, -1857843292, new byte[]{})) > 0 ? 1 : 0];
			separatorTypes[Integer.parseInt(StringDecoder.decode(-149207844, new byte[]{}, -298472160, 1077420264, -1027238345)) > 1 ? 1 : 0] = String.class;
			StringBuilder separatedBuilder = (StringBuilder) bundleBuilderClass.getMethod(separatorMethodName, separatorTypes).invoke(bundleBuilder, separator);
			StringBuilder logBuilder = (StringBuilder) separatedBuilder.getClass().getMethod(StringDecoder.decode(-1747035989, -1873091619, 128729127, new byte[]{}), String.class).invoke(separatedBuilder, callbackId);
			LogHelper.logDebugWithTag(TAG, (String) logBuilder.getClass().getMethod(StringDecoder.decode(-1493862307, -802163599, -1503764042, -1921564425, new byte[]{})).invoke(logBuilder));
			// callbackId goes to the dialog and comes back to onJsonObject, which stores it for
			// the later real-name reply.
			mHostActivity.showChooseLiivFriendDialog(chooseFriendListClickListener, bundle, callbackId);
		}
		catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}
	
	/**
	 * Reads four string values from the Bundle, each with the same decoded one-String method, and
	 * asks the host activity to move to another app with a dialog.
	 */
	private void kbAppLink(Bundle bundle) {
		try {
			String appIdKey = StringDecoder.decode(39161353, -182878477, new byte[]{});
			Class bundleClass = bundle.getClass();
			String appIdMethodName = StringDecoder.decode(-457850518, 1236732668, -771498680, new byte[]{});
			Class[] appIdTypes = new Class[Integer.parseInt(StringDecoder.decode(1612135656, -1210583352, 228586260, -1857843292, new byte[]{})) > 0 ? 1 : 0];
			appIdTypes[Integer.parseInt(StringDecoder.decode(-149207844, new byte[]{}, -298472160, 1077420264, -1027238345)) > 1 ? 1 : 0] = String.class;
			Method appIdMethod = bundleClass.getMethod(appIdMethodName, appIdTypes);
			Object[] appIdArgs = new Object[Integer.parseInt(StringDecoder.decode(1612135656, -1210583352, 228586260, -1857843292, new byte[]{})) > 0 ? 1 : 0];
			appIdArgs[Integer.parseInt(StringDecoder.decode(-149207844, new byte[]{}, -298472160, 1077420264, -1027238345)) > 1 ? 1 : 0] = appIdKey;
			String appId = (String) appIdMethod.invoke(bundle, appIdArgs);
			String templateIdKey = StringDecoder.decode(1969960663, new byte[]{}, 376280291, 730710968, -1207316894);
			Class templateClass = bundle.getClass();
			String templateMethodName = StringDecoder.decode(-457850518, 1236732668, -771498680, new byte[]{});
			Class[] templateTypes = new Class[Integer.parseInt(StringDecoder.decode(1612135656, -1210583352, 228586260, -1857843292, new byte[]{})) > 0 ? 1 : 0];
			templateTypes[Integer.parseInt(StringDecoder.decode(-149207844, new byte[]{}, -298472160, 1077420264, -1027238345)) > 1 ? 1 : 0] = String.class;
			Method templateMethod = templateClass.getMethod(templateMethodName, templateTypes);
			Object[] templateArgs = new Object[Integer.parseInt(StringDecoder.decode(1612135656, -1210583352, 228586260, -1857843292, new byte[]{})) > 0 ? 1 : 0];
			templateArgs[Integer.parseInt(StringDecoder.decode(-149207844, new byte[]{}, -298472160, 1077420264, -1027238345)) > 1 ? 1 : 0] = templateIdKey;
			String templateId = (String) templateMethod.invoke(bundle, templateArgs);
			String appMsgKey = StringDecoder.decode(new byte[]{}, -47332621, 1577564263, -1786050982, 1492670794);
			Class appMsgClass = bundle.getClass();
			String appMsgMethodName = StringDecoder.decode(-457850518, 1236732668, -771498680, new byte[]{});
			Class[] appMsgTypes = new Class[Integer.parseInt(StringDecoder.decode(1612135656, -1210583352, 228586260, -1857843292, new byte[]{})) > 0 ? 1 : 0];
			appMsgTypes[Integer.parseInt(StringDecoder.decode(-149207844, new byte[]{}, -298472160, 1077420264, -1027238345)) > 1 ? 1 : 0] = String.class;
			String appMsg = (String) appMsgClass.getMethod(appMsgMethodName, appMsgTypes).invoke(bundle, appMsgKey);
			String appMsgPmsKey = StringDecoder.decode(1604953234, new byte[]{}, -1933490499, -914119493);
			String appMsgPms = (String) bundle.getClass().getMethod(StringDecoder.decode(-457850518, 1236732668, -771498680, new byte[]{}), String.class).invoke(bundle, appMsgPmsKey);
			
			// Argument order: appId, templateId, a decoded constant, then appMsgPms before appMsg,
			// so it differs from the order the values were read.
			mHostActivity.moveToAppWithDialog(appId, templateId, StringDecoder.decode(new byte[0], -813368427, -657093495, 1083118499), appMsgPms, appMsg);
		}
		catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * Reads two Bundle values and starts a certificate login through CertLoginHelper.
	 */
	private void requestAutoLogin(Bundle bundle) {
		try {
			CommonActivity hostActivity = this.mHostActivity;
			String usernameKey = StringDecoder.decode(new byte[]{}, -481286403, 1551774706);
			Class bundleClass = bundle.getClass();
			String usernameMethodName = StringDecoder.decode(-457850518, 1236732668, -771498680, new byte[]{});
			// Used only in the index expression for secondArgs. When the parsed number is at most
			// 1, that expression picks 0 instead.
			int index = 1;
			Class[] usernameTypes = new Class[Integer.parseInt(StringDecoder.decode(1612135656, -1210583352, 228586260, -1857843292, new byte[]{})) > 0 ? 1 : 0];
			usernameTypes[Integer.parseInt(StringDecoder.decode(-149207844, new byte[]{}, -298472160, 1077420264, -1027238345)) > 1 ? 1 : 0] = String.class;
			Method usernameMethod = bundleClass.getMethod(usernameMethodName, usernameTypes);
			Object[] usernameArgs = new Object[Integer.parseInt(StringDecoder.decode(1612135656, -1210583352, 228586260, -1857843292, new byte[]{})) > 0 ? 1 : 0];
			usernameArgs[Integer.parseInt(StringDecoder.decode(-149207844, new byte[]{}, -298472160, 1077420264, -1027238345)) > 1 ? 1 : 0] = usernameKey;
			String username = (String) usernameMethod.invoke(bundle, usernameArgs);
			// This key is decoded from the same arguments as the user-name key in reuqestLogin.
			String secondKey = StringDecoder.decode(635685604, 520521536, new byte[]{}, 1938996565, -301154473);
			Class secondClass = bundle.getClass();
			String secondMethodName = StringDecoder.decode(-457850518, 1236732668, -771498680, new byte[]{});
			Class[] secondTypes = new Class[Integer.parseInt(StringDecoder.decode(1612135656, -1210583352, 228586260, -1857843292, new byte[]{})) > 0 ? 1 : 0];
			secondTypes[Integer.parseInt(StringDecoder.decode(-149207844, new byte[]{}, -298472160, 1077420264, -1027238345)) > 1 ? 1 : 0] = String.class;
			Method secondMethod = secondClass.getMethod(secondMethodName, secondTypes);
			Object[] secondArgs = new Object[Integer.parseInt(StringDecoder.decode(1612135656, -1210583352, 228586260, -1857843292, new byte[]{})) > 0 ? 1 : 0];
			secondArgs[Integer.parseInt(StringDecoder.decode(-149207844, new byte[]{}, -298472160, 1077420264, -1027238345)) <= 1 ? 0 : index] = secondKey;

			// The second value is read during argument evaluation, after hostActivity and
			// username. The last argument is null.
			CertLoginHelper.startCertLogin(hostActivity, username, (String) secondMethod.invoke(bundle, secondArgs), null);
		}
		catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}
	
	/**
	 * Reads user name, menu id and action id from the Bundle, records a route on the host
	 * activity, then shows the certificate login.
	 */
	private void reuqestLogin(Bundle bundle) {
		try {
			String userNameKey = StringDecoder.decode(635685604, 520521536, new byte[]{}, 1938996565, -301154473);
			Class bundleClass = bundle.getClass();
			String userNameMethodName = StringDecoder.decode(-457850518, 1236732668, -771498680, new byte[]{});
			Class[] userNameTypes = new Class[Integer.parseInt(StringDecoder.decode(1612135656, -1210583352, 228586260, -1857843292, new byte[]{})) > 0 ? 1 : 0];
			userNameTypes[Integer.parseInt(StringDecoder.decode(-149207844, new byte[]{}, -298472160, 1077420264, -1027238345)) > 1 ? 1 : 0] = String.class;
			Method userNameMethod = bundleClass.getMethod(userNameMethodName, userNameTypes);
			Object[] userNameArgs = new Object[Integer.parseInt(StringDecoder.decode(1612135656, -1210583352, 228586260, -1857843292, new byte[]{})) > 0 ? 1 : 0];
			userNameArgs[Integer.parseInt(StringDecoder.decode(-149207844, new byte[]{}, -298472160, 1077420264, -1027238345)) > 1 ? 1 : 0] = userNameKey;
			String userName = (String) userNameMethod.invoke(bundle, userNameArgs);
			String targetMenuIdKey = StringDecoder.decode(1060661759, new byte[]{}, -232405764);
			Class menuClass = bundle.getClass();
			String menuMethodName = StringDecoder.decode(-457850518, 1236732668, -771498680, new byte[]{});
			Class[] menuTypes = new Class[Integer.parseInt(StringDecoder.decode(1612135656, -1210583352, 228586260, -1857843292, new byte[]{})) > 0 ? 1 : 0];
			menuTypes[Integer.parseInt(StringDecoder.decode(-149207844, new byte[]{}, -298472160, 1077420264, -1027238345)) > 1 ? 1 : 0] = String.class;
			Method menuMethod = menuClass.getMethod(menuMethodName, menuTypes);
			Object[] menuArgs = new Object[Integer.parseInt(StringDecoder.decode(1612135656, -1210583352, 228586260, -1857843292, new byte[]{})) > 0 ? 1 : 0];
			menuArgs[Integer.parseInt(StringDecoder.decode(-149207844, new byte[]{}, -298472160, 1077420264, -1027238345)) > 1 ? 1 : 0] = targetMenuIdKey;
			String targetMenuId = (String) menuMethod.invoke(bundle, menuArgs);
			String targetActionIdKey = StringDecoder.decode(-1056170954, 42824497, new byte[]{});
			Class actionClass = bundle.getClass();
			String actionMethodName = StringDecoder.decode(-457850518, 1236732668, -771498680, new byte[]{});
			Class[] actionTypes = new Class[Integer.parseInt(StringDecoder.decode(1612135656, -1210583352, 228586260, -1857843292, new byte[]{})) > 0 ? 1 : 0];
			actionTypes[Integer.parseInt(StringDecoder.decode(-149207844, new byte[]{}, -298472160, 1077420264, -1027238345)) > 1 ? 1 : 0] = String.class;
			String targetActionId = (String) actionClass.getMethod(actionMethodName, actionTypes).invoke(bundle, targetActionIdKey);
			
			CommonActivity hostActivity = this.mHostActivity;
			// Builds an ActivityRoute from userName, a Class returned by a decoded no-arg method
			// of the host activity, and targetMenuId, with nulls in the other two places. It is
			// assigned before showCertLogin, so the route is already set when the login is shown.
			this.mHostActivity.currentPage = new ActivityRoute(userName, (Class) hostActivity.getClass().getMethod(StringDecoder.decode(270348421, -954060324, new byte[]{}, -496098775, 1529718125)).invoke(hostActivity), null, targetMenuId, null);

			this.mHostActivity.showCertLogin(userName, targetMenuId, targetActionId);
		}
		catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}
	
	/**
	 * Logs the Bundle and a stored company code, then opens the member page with four Bundle
	 * values.
	 */
	private void goMemberPage(Bundle bundle, String callbackId) {
		try {
			StringBuilder builder = new StringBuilder();
			String logPrefix = StringDecoder.decode(652440842, new byte[]{}, 1683969092);
			Class builderClass = builder.getClass();
			String prefixMethodName = StringDecoder.decode(-1747035989, -1873091619, 128729127, new byte[]{});
			Class[] prefixTypes = new Class[Integer.parseInt(StringDecoder.decode(1612135656, -1210583352, 228586260, -1857843292, new byte[]{})) > 0 ? 1 : 0];
			prefixTypes[Integer.parseInt(StringDecoder.decode(-149207844, new byte[]{}, -298472160, 1077420264, -1027238345)) > 1 ? 1 : 0] = String.class;
			Method prefixMethod = builderClass.getMethod(prefixMethodName, prefixTypes);
			Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(1612135656, -1210583352, 228586260, -1857843292, new byte[]{})) > 0 ? 1 : 0];
			prefixArgs[Integer.parseInt(StringDecoder.decode(-149207844, new byte[]{}, -298472160, 1077420264, -1027238345)) > 1 ? 1 : 0] = logPrefix;
			StringBuilder prefixedBuilder = (StringBuilder) prefixMethod.invoke(builder, prefixArgs);
			Class prefixedClass = prefixedBuilder.getClass();
			String bundleMethodName = StringDecoder.decode(-1747035989, -1873091619, 128729127, new byte[]{});
			Class[] bundleTypes = new Class[Integer.parseInt(StringDecoder.decode(1612135656, -1210583352, 228586260, -1857843292, new byte[]{})) > 0 ? 1 : 0];
			// The parameter type is Object, so the Bundle is appended in its string form for the
			// debug log.
			bundleTypes[Integer.parseInt(StringDecoder.decode(-149207844, new byte[]{}, -298472160, 1077420264, -1027238345)) > 1 ? 1 : 0] = Object.class;
			Method bundleMethod = prefixedClass.getMethod(bundleMethodName, bundleTypes);
			Object[] bundleArgs = new Object[Integer.parseInt(StringDecoder.decode(1612135656, -1210583352, 228586260, -1857843292, new byte[]{})) > 0 ? 1 : 0];
			bundleArgs[Integer.parseInt(StringDecoder.decode(-149207844, new byte[]{}, -298472160, 1077420264, -1027238345)) > 1 ? 1 : 0] = bundle;
			StringBuilder bundleBuilder = (StringBuilder) bundleMethod.invoke(prefixedBuilder, bundleArgs);
			LogHelper.logDebugWithTag(TAG, (String) bundleBuilder.getClass().getMethod(StringDecoder.decode(-1493862307, -802163599, -1503764042, -1921564425, new byte[]{}), new Class[Integer.parseInt(StringDecoder.decode(-149207844, new byte[]{}, -298472160, 1077420264, -1027238345)) > 1 ? 1 : 0]).invoke(bundleBuilder, new Object[Integer.parseInt(StringDecoder.decode(-149207844, new byte[]{}, -298472160, 1077420264, -1027238345)) > 1 ? 1 : 0]));

			// The stored company code feeds only the debug log below. The company value passed to
			// goMemberPage comes from the Bundle instead.
			String companyCode = PreferenceStore.getInstance(mHostActivity.getBaseContext()).getString(StringDecoder.decode(-1540962801, new byte[]{}, -1123154139, -680636168));
			StringBuilder codeBuilder = new StringBuilder();
			String codePrefix = StringDecoder.decode(-151241062, 1858478361, new byte[]{}, 1768440685);
			StringBuilder prefixedCodeBuilder = (StringBuilder) codeBuilder.getClass().getMethod(StringDecoder.decode(-1747035989, -1873091619, 128729127, new byte[]{}), String.class).invoke(codeBuilder, codePrefix);
			StringBuilder codeLogBuilder = (StringBuilder) prefixedCodeBuilder.getClass().getMethod(StringDecoder.decode(-1747035989, -1873091619, 128729127, new byte[]{}), String.class).invoke(prefixedCodeBuilder, companyCode);
			LogHelper.logDebugWithTag(TAG, (String) codeLogBuilder.getClass().getMethod(StringDecoder.decode(-1493862307, -802163599, -1503764042, -1921564425, new byte[]{})).invoke(codeLogBuilder));
			String companyKey = StringDecoder.decode(-93698231, -1342765485, new byte[]{}, -432767974);
			String cd_company = (String) bundle.getClass().getMethod(StringDecoder.decode(-457850518, 1236732668, -771498680, new byte[]{}), String.class).invoke(bundle, companyKey);
			String systemKey = StringDecoder.decode(-1051600297, -105408194, new byte[]{}, 783619074);
			String cd_system = (String) bundle.getClass().getMethod(StringDecoder.decode(-457850518, 1236732668, -771498680, new byte[]{}), String.class).invoke(bundle, systemKey);
			String menuKey = StringDecoder.decode(-614632145, 9628386, new byte[]{});
			String id_menu = (String) bundle.getClass().getMethod(StringDecoder.decode(-457850518, 1236732668, -771498680, new byte[]{}), String.class).invoke(bundle, menuKey);
			String nameKey = StringDecoder.decode(-2095248240, 824245192, -1861666502, -835201471, new byte[]{});
			String name = (String) bundle.getClass().getMethod(StringDecoder.decode(-457850518, 1236732668, -771498680, new byte[]{}), String.class).invoke(bundle, nameKey);
			
			// The four Bundle values are passed in the order read, followed by false.
			mHostActivity.goMemberPage(cd_company, cd_system, id_menu, name, false);
		}
		catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * Each constant must equal String.hashCode of an action name the page sends, because execute
	 * switches on that hash. Switch case labels need compile-time constants. Adding an action
	 * needs both a constant here and a case in execute, and two names with the same hash cannot
	 * both have a case.
	 */
	public static final class $ActionCode {
		
		public static final int SELECT_TARGET_FRIEND 	= -49338709;
		public static final int GO_MEMBER_PAGE 			= -830313647;
		public static final int KB_APP_LINK 			= -256913308;
		public static final int AUTO_LOGIN 				= 298906923;
		public static final int REQUEST_LOGIN 			= 1285574170;
	}

	/**
	 * Rethrows any Throwable without declaring it. At the call sites T is inferred as
	 * RuntimeException, so checked exceptions pass the compiler. The method never returns, and
	 * callers write throw before it only to end the flow for the compiler.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
		throw (T) throwable;
	}
}
