/*
 * Routes actions sent from a web page to native handlers. execute hashes the action string,
 * matches the hash against the $ActionCode constants, and calls one private handler. Before that
 * it builds a Bundle, pageInfo, by URL-decoding one JSON field and passing it through
 * CachingUtil.decodeUrl. The handlers use mHostActivity for navigation, session data, dialogs and
 * the with-close state, and use mHybridFragment for page ids and the title. Answers go back to the
 * page as scripts loaded into mWebView: a shared prefix followed by a WebinterfaceResult success
 * or error callback string for callbackId. Handler failures other than NoServiceFoundException are
 * logged and reported to the page as error callbacks.
 */
package com.solnoren.liivtalk.webinterface;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.base.navigation.NavigationController;
import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.solnoren.liivtalk.base.view.CustomWebView;
import com.solnoren.liivtalk.base.webinterface.NoServiceFoundException;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceBase;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AccountInfo;
import unnamed.CookieHttpClient;
import unnamed.FileUtils;
import unnamed.HybridWebFragment2;
import unnamed.LogHelper;
import unnamed.LoginFlow;
import unnamed.StringDecoder;
import unnamed.StringFormatUtils;

// 키와 메서드 이름은 StringDecoder로 복호화한 뒤 리플렉션으로 호출한다
public class AppManager extends WebinterfaceBase {
	/**
	 * Tag passed to every LogHelper call that takes one, including the calls made later from the
	 * dialog listener in showErrDialog.
	 */
	public static final String TAG = AppManager.class.getSimpleName();

	/**
	 * Each constant is compared with action.hashCode() in execute, so a case matches any action
	 * string with that int hash. The constant names show which handler runs, not the text of the
	 * action.
	 */
	public static final class $ActionCode {
		public static final int GET_PAGE_INFO = -1357932205;
		public static final int SHOW_ERR_DIALOG = -1550752624;
		public static final int OPEN_URL = -1263204667;
		/**
		 * OPEN_WEB_VIEW has no handler of its own. Its case falls through to openWebViewWithClose,
		 * so both codes open a page and set the with-close state.
		 */
		public static final int OPEN_WEB_VIEW = 1026644591;
		public static final int OPEN_WEB_VIEW_WITH_CLOSE = 1943460643;
		public static final int CLOSE_WEB_VIEW = -121617663;
		public static final int CLOSE_WEB_VIEW_WITH_DATA = -2116921423;
		/**
		 * The cookie and cache codes never read pageInfo; their handlers take only callbackId.
		 */
		public static final int REQ_DLETE_ALL_COOKIE = -2032715160;
		public static final int REQ_DELETE_ALL_CHCHE = 810863003;
	}

	/**
	 * Entry point for every bridge call. Exactly one handler runs per known action, and unknown
	 * actions leave as NoServiceFoundException.
	 */
	@Override
	public void execute(String action, JSONObject jsonObject, String callbackId) throws NoServiceFoundException {
		// The outer try catches every Throwable, including the checked exceptions raised by
		// reflective lookups and invokes, and rethrows it unchanged through sneakyThrow. Because
		// of this, execute needs to declare only NoServiceFoundException.
		try {
			try {
				// The action is hashed before anything else. A null action throws
				// NullPointerException here, and the inner catch turns it into a logged error and
				// an error callback rather than NoServiceFoundException.
				int hashCode = action.hashCode();
				// pageInfo is built for every action before dispatch, even for actions that never
				// read it. The field is read by a decoded key, URL-decoded with a decoded charset
				// name, then parsed by CachingUtil.decodeUrl. If the field is absent, getString
				// throws JSONException, so even an unknown action then gets an error callback
				// instead of NoServiceFoundException.
				Bundle pageInfo = CachingUtil.decodeUrl(URLDecoder.decode(jsonObject.getString(StringDecoder.decode(new byte[]{}, -1026966300, 1376179286)),
						StringDecoder.decode(-1666312927, -1117374835, 1496226591, new byte[]{}, 1043391772)));

				// Dispatch is on the int hash alone. Each case calls one handler and breaks, so
				// handlers never chain into one another.
				switch (hashCode) {
					case $ActionCode.CLOSE_WEB_VIEW: {
						closeWebView(pageInfo, callbackId);
						break;
					}
					case $ActionCode.CLOSE_WEB_VIEW_WITH_DATA: {
						closeWebViewWithData(pageInfo, callbackId);
						break;
					}

					case $ActionCode.OPEN_WEB_VIEW:
					case $ActionCode.OPEN_WEB_VIEW_WITH_CLOSE: {
						openWebViewWithClose(pageInfo, callbackId);
						break;
					}

					// GET_PAGE_INFO answers from fragment state only; the pageInfo built above
					// plays no part in it.
					case $ActionCode.GET_PAGE_INFO: {
						getPageInfo(callbackId);
						break;
					}

					case $ActionCode.SHOW_ERR_DIALOG: {
						showErrDialog(pageInfo, callbackId);
						break;
					}

					case $ActionCode.OPEN_URL: {
						openURL(pageInfo, callbackId);
						break;
					}

					case $ActionCode.REQ_DLETE_ALL_COOKIE: {
						requestDeleteAllCookies(callbackId);
						break;
					}

					case $ActionCode.REQ_DELETE_ALL_CHCHE: {
						requestDeleteAllCache(callbackId);
						break;
					}

					// This exception is caught just below and rethrown as it is, so callers learn
					// of unknown actions while handler failures are handled inside.
					default: {
						throw new NoServiceFoundException(action);
					}
				}
			}
			catch (Exception ex) {
				// Only NoServiceFoundException leaves execute as a declared exception. Every other
				// exception falls to the else branch, including NoSuchMethodException from a
				// reflective lookup and InvocationTargetException wrapping a failure inside a
				// reflectively invoked method.
				if (ex instanceof NoServiceFoundException) {
					throw (NoServiceFoundException) ex;
				}
				else {
					// A String is fetched from the exception by a reflective call and logged with
					// the exception itself. The call's parameter and argument arrays are sized
					// from a parsed decoded number.
					LogHelper.logError(TAG,
							(String) ex.getClass()
							.getMethod(StringDecoder.decode(new byte[]{}, 1560204782, 1448576123, 2018734773),
							new Class[Integer.parseInt(StringDecoder.decode(1759486507, 1837938217, new byte[]{}, 1026766772)) > 1 ? 1 : 0])
							.invoke(ex,
							new Object[Integer.parseInt(StringDecoder.decode(1759486507, 1837938217, new byte[]{}, 1026766772)) > 1 ? 1 : 0]), ex);
					// The error report goes through the same WebView that receives success
					// callbacks, so the page sees a failure as a script callback, not as an
					// exception.
					CustomWebView mWebView = this.mWebView;
					StringBuilder builder = new StringBuilder();
					// The same prefix is used by getPageInfo and requestDeleteAllCookies, which
					// build their answers the same way: prefix first, then the WebinterfaceResult
					// callback string.
					String scriptPrefix = StringDecoder.decode(-686758059, 1596241203, -1461809361, -750520937, new byte[]{});
					Class builderClass = builder.getClass();
					String appendName = StringDecoder.decode(-213544304, 1870096654, -475604781, new byte[]{});
					// Here and throughout the file, parameter and argument arrays take their
					// length and slot index from parsed decoded numbers. Decoded text that is not
					// a valid int makes Integer.parseInt throw NumberFormatException. A length
					// that does not fit the index throws ArrayIndexOutOfBoundsException.
					Class[] appendTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, 41516885, -742769118)) > 0 ? 1 : 0];
					appendTypes[Integer.parseInt(StringDecoder.decode(1759486507, 1837938217, new byte[]{}, 1026766772)) > 1 ? 1 : 0] = String.class;
					Method append = builderClass.getMethod(appendName, appendTypes);
					Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 41516885, -742769118)) > 0 ? 1 : 0];
					appendArgs[Integer.parseInt(StringDecoder.decode(1759486507, 1837938217, new byte[]{}, 1026766772)) > 1 ? 1 : 0] = scriptPrefix;
					StringBuilder withPrefix = (StringBuilder) append.invoke(builder, appendArgs);
					// The error result carries a String taken reflectively from the exception.
					// toErrorCallbackString ties it to callbackId so the page can match the
					// failure to its own request.
					String errorScript = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR,
							(String) ex.getClass()
							.getMethod(StringDecoder.decode(-1652384902, new byte[]{}, -1679952913, 2066309535, -1324872151),
							new Class[Integer.parseInt(StringDecoder.decode(1759486507, 1837938217, new byte[]{}, 1026766772)) > 1 ? 1 : 0])
							.invoke(ex,
							new Object[Integer.parseInt(StringDecoder.decode(1759486507, 1837938217, new byte[]{}, 1026766772)) > 1 ? 1 : 0]))
							.toErrorCallbackString(callbackId);
					Class prefixClass = withPrefix.getClass();
					String appendScriptName = StringDecoder.decode(-213544304, 1870096654, -475604781, new byte[]{});
					Class[] appendScriptTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, 41516885, -742769118)) > 0 ? 1 : 0];
					appendScriptTypes[Integer.parseInt(StringDecoder.decode(1759486507, 1837938217, new byte[]{}, 1026766772)) > 1 ? 1 : 0] = String.class;
					StringBuilder withScript = (StringBuilder) prefixClass.getMethod(appendScriptName, appendScriptTypes).invoke(withPrefix, errorScript);
					// The builder's String form is obtained reflectively and loaded as a URL,
					// which runs the callback script in the page.
					mWebView.loadUrl((String) withScript.getClass()
							.getMethod(StringDecoder.decode(-1652384902, new byte[]{}, -1679952913, 2066309535, -1324872151))
							.invoke(withScript));
				}
			}
		} catch (Throwable undeclared) {
			// sneakyThrow never returns. The throw in front of it only tells the compiler that
			// control ends here.
			throw sneakyThrow(undeclared);
		}
	}

	/**
	 * The answer is a comparison of a parsed decoded number against 1, worked out again on every
	 * call. Decoded text that is not numeric throws NumberFormatException.
	 */
	@Override
	public boolean isRemainHashMap() {
		return Integer.parseInt(StringDecoder.decode(1759486507, 1837938217, new byte[]{}, 1026766772)) > 1;
	}

	/*--------------------------------------------------------------------------------------------------------------
	 *  최상위 페이지 삭제하기
	 *--------------------------------------------------------------------------------------------------------------*/
	private void closeWebView(Bundle pageInfo, String callbackId) throws Exception {
		// The host's with-close state is reset first. The flag comes from the same parsed-number
		// comparison that isRemainHashMap uses. The stored close URL is cleared, so a later close
		// does not reuse a URL stored by openWebViewWithClose.
		mHostActivity.setWithClose(Integer.parseInt(StringDecoder.decode(1759486507, 1837938217, new byte[]{}, 1026766772)) > 1);
		mHostActivity.setWithCloseUrl(null);
		// The data value is read from pageInfo through a reflective one-String getter looked up on
		// the Bundle class. The cast to String throws ClassCastException if the stored value has
		// another type.
		String dataKey = StringDecoder.decode(-1195500256, 2110478036, 602168353, new byte[]{}, -404424991);
		Class bundleClass = pageInfo.getClass();
		String getterName = StringDecoder.decode(new byte[]{}, -331243623, 699820235);
		Class[] getterTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, 41516885, -742769118)) > 0 ? 1 : 0];
		getterTypes[Integer.parseInt(StringDecoder.decode(1759486507, 1837938217, new byte[]{}, 1026766772)) > 1 ? 1 : 0] = String.class;
		Method getter = bundleClass.getMethod(getterName, getterTypes);
		Object[] getterArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 41516885, -742769118)) > 0 ? 1 : 0];
		getterArgs[Integer.parseInt(StringDecoder.decode(1759486507, 1837938217, new byte[]{}, 1026766772)) > 1 ? 1 : 0] = dataKey;
		String resultData = (String) getter.invoke(pageInfo, getterArgs);
		// A missing data value is replaced by a decoded fallback, so the comparisons below never
		// run on null.
		if (resultData == null) {
			resultData = StringDecoder.decode(1269149932, new byte[0], -1395907315, 545335831, 191790723);
		}

		// Two reflective one-String comparisons choose the format. If resultData matches either
		// the first or the second decoded value, control reaches defaultFormat; dataFormat applies
		// only when both return false. For example, first false and second true skips the inner
		// block and uses defaultFormat.
		String firstValue = StringDecoder.decode(100510653, 2005783357, -1052761223, new byte[]{}, 950168698);
		Class dataClass = resultData.getClass();
		String compareName = StringDecoder.decode(1651256493, 883440834, 2019273556, new byte[]{});
		Class[] compareTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, 41516885, -742769118)) > 0 ? 1 : 0];
		compareTypes[Integer.parseInt(StringDecoder.decode(1759486507, 1837938217, new byte[]{}, 1026766772)) > 1 ? 1 : 0] = String.class;
		Method compare = dataClass.getMethod(compareName, compareTypes);
		Object[] compareArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 41516885, -742769118)) > 0 ? 1 : 0];
		compareArgs[Integer.parseInt(StringDecoder.decode(1759486507, 1837938217, new byte[]{}, 1026766772)) > 1 ? 1 : 0] = firstValue;
		Object formatted;
		// The labelled block lets the inner branch break out after assigning formatted. That way
		// exactly one of the two formats is applied, and formatted is definitely assigned at the
		// end of the block.
		formatData: {
			if (!(Boolean) compare.invoke(resultData, compareArgs)) {
				String secondValue = StringDecoder.decode(-634992813, new byte[]{}, -1105103857, -707174957);
				Class secondClass = resultData.getClass();
				String secondCompareName = StringDecoder.decode(1651256493, 883440834, 2019273556, new byte[]{});
				Class[] secondCompareTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, 41516885, -742769118)) > 0 ? 1 : 0];
				secondCompareTypes[0] = String.class;
				if (!(Boolean) secondClass.getMethod(secondCompareName, secondCompareTypes).invoke(resultData, secondValue)) {
					String dataFormat = StringDecoder.decode(-1597490654, 200192250, new byte[]{}, -1193833761);
					Object[] dataFormatArgs = {resultData};
					// Formatting is done by a static method taking a String and an Object array.
					// It is found on a class loaded by name, invoked with a null receiver, and
					// given resultData as its only argument.
					formatted = Class.forName(StringDecoder.decode(new byte[]{}, 527885817, -781484950, 1821322279, -1001758048))
							.getMethod(StringDecoder.decode(-518850444, 936232058, -1701948071, -1901697594, new byte[]{}),
							String.class, Object[].class).invoke(null, dataFormat, dataFormatArgs);
					break formatData;
				}
			}
			String defaultFormat = StringDecoder.decode(2087755804, 715106478, new byte[]{}, -1561854429, 351297247);
			Object[] defaultFormatArgs = {resultData};
			formatted = Class.forName(StringDecoder.decode(new byte[]{}, 527885817, -781484950, 1821322279, -1001758048))
					.getMethod(StringDecoder.decode(-518850444, 936232058, -1701948071, -1901697594, new byte[]{}),
					String.class, Object[].class).invoke(null, defaultFormat, defaultFormatArgs);
		}
		String pageData = (String) formatted;

		// The formatted text becomes the only entry, under a decoded key, of the JSON handed to
		// closePage.
		JSONObject jsonObject = new JSONObject();
		String dataName = StringDecoder.decode(new byte[]{}, 1459638884, -409529364, 872965499, -1077481213);
		JSONObject jobj = (JSONObject) jsonObject.getClass()
				.getMethod(StringDecoder.decode(-2079622124, -1427419141, new byte[]{}), String.class, Object.class)
				.invoke(jsonObject, dataName, pageData);
		// The current URL and path are read once and used for both the debug line and the close
		// decision, so both see the same values.
		String currUrl = mHostActivity.getCurrentUrl();
		String currPath = mHostActivity.getCurrentPath();
		String tag = TAG;
		// Four reflective one-String calls on the builder chain produce the log line: URL label,
		// URL, path label, path. closeWebViewWithData repeats this chain with a different URL
		// label.
		StringBuilder builder = new StringBuilder();
		String urlLabel = StringDecoder.decode(1870656241, new byte[]{}, 1178381262, -847279589);
		StringBuilder withUrlLabel = (StringBuilder) builder.getClass()
				.getMethod(StringDecoder.decode(-213544304, 1870096654, -475604781, new byte[]{}), String.class)
				.invoke(builder, urlLabel);
		StringBuilder withUrl = (StringBuilder) withUrlLabel.getClass()
				.getMethod(StringDecoder.decode(-213544304, 1870096654, -475604781, new byte[]{}), String.class)
				.invoke(withUrlLabel, currUrl);
		String pathLabel = StringDecoder.decode(632405606, -1948281070, 904601945, new byte[]{}, 1216627526);
		StringBuilder withPathLabel = (StringBuilder) withUrl.getClass()
				.getMethod(StringDecoder.decode(-213544304, 1870096654, -475604781, new byte[]{}), String.class)
				.invoke(withUrl, pathLabel);
		StringBuilder withPath = (StringBuilder) withPathLabel.getClass()
				.getMethod(StringDecoder.decode(-213544304, 1870096654, -475604781, new byte[]{}), String.class)
				.invoke(withPathLabel, currPath);
		LogHelper.logDebugWithTag(tag,
				(String) withPath.getClass()
				.getMethod(StringDecoder.decode(-1652384902, new byte[]{}, -1679952913, 2066309535, -1324872151))
				.invoke(withPath));

		// With no current URL nothing further happens. This handler never uses callbackId, so the
		// page gets no callback on either path.
		if(currUrl != null) {
			// The manifest value read for the current URL decides between reloading and closing.
			String webPackageName = CachingUtil.GetManifestValue(currUrl, CachingUtil.STRING_TYPE);
			String emptyValue = StringDecoder.decode(1809499325, 1544152265, -370183432, new byte[]{}, -35431548);

			// The decoded value is the receiver of a reflective one-Object call with
			// webPackageName as the argument, so a null manifest value is passed in, not
			// dereferenced. When the call returns true, the current URL is reloaded with flag
			// true. Otherwise the current path is closed and the JSON result is handed over.
			if ((Boolean) emptyValue.getClass()
					.getMethod(StringDecoder.decode(2127008917, -1615447433, new byte[]{}), Object.class)
					.invoke(emptyValue, webPackageName)) {
				mHostActivity.reloadPage(currUrl, true);
			} else {
				mHostActivity.closePage(currPath, jsonObject, currUrl);
			}
		}
	}

	/**
	 * Hands a URL from pageInfo to another activity instead of loading it in the WebView. A
	 * failure, such as no activity for the intent, reaches execute and becomes an error callback.
	 * Success sends no callback.
	 */
	private void openURL(Bundle pageInfo, String callbackId) throws Exception {
		String urlKey = StringDecoder.decode(867757300, 759615168, new byte[]{}, -198818520);
		Class bundleClass = pageInfo.getClass();
		String getterName = StringDecoder.decode(new byte[]{}, -331243623, 699820235);
		Class[] getterTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, 41516885, -742769118)) > 0 ? 1 : 0];
		getterTypes[Integer.parseInt(StringDecoder.decode(1759486507, 1837938217, new byte[]{}, 1026766772)) > 1 ? 1 : 0] = String.class;
		Method getter = bundleClass.getMethod(getterName, getterTypes);
		Object[] getterArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 41516885, -742769118)) > 0 ? 1 : 0];
		getterArgs[Integer.parseInt(StringDecoder.decode(1759486507, 1837938217, new byte[]{}, 1026766772)) > 1 ? 1 : 0] = urlKey;
		// The URL is parsed into a Uri by a static one-String method on a class loaded by name,
		// invoked with null as the receiver.
		String url = (String) getter.invoke(pageInfo, getterArgs);
		String intentAction = StringDecoder.decode(new byte[]{}, -582123092, -446563921);
		Class<?> uriClass = Class.forName(StringDecoder.decode(new byte[]{}, 2091302493, 1363956801, -1693368886, -1796186548));
		String parseName = StringDecoder.decode(new byte[]{}, -1807147022, 1430598923);
		Class[] parseTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, 41516885, -742769118)) > 0 ? 1 : 0];
		parseTypes[Integer.parseInt(StringDecoder.decode(1759486507, 1837938217, new byte[]{}, 1026766772)) > 1 ? 1 : 0] = String.class;
		Method parse = uriClass.getMethod(parseName, parseTypes);
		Object[] parseArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 41516885, -742769118)) > 0 ? 1 : 0];
		parseArgs[Integer.parseInt(StringDecoder.decode(1759486507, 1837938217, new byte[]{}, 1026766772)) > 1 ? 1 : 0] = url;
		Uri uri = (Uri) parse.invoke(null, parseArgs);
		Intent intent;

		// The Intent is built from a decoded action and the parsed Uri.
		intent = new Intent(intentAction, uri);
		String intentArg = StringDecoder.decode(577790003, new byte[]{}, 849013216, 795608293);
		Class intentClass = intent.getClass();
		String intentMethodName = StringDecoder.decode(-319834927, 509511067, 2059846974, new byte[]{});
		Class[] intentMethodTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, 41516885, -742769118)) > 0 ? 1 : 0];
		intentMethodTypes[Integer.parseInt(StringDecoder.decode(1759486507, 1837938217, new byte[]{}, 1026766772)) > 1 ? 1 : 0] = String.class;
		// One more decoded one-String method is invoked on the intent with a decoded argument.
		// startActivity is then given the intent object itself.
		Intent updatedIntent = (Intent) intentClass.getMethod(intentMethodName, intentMethodTypes).invoke(intent, intentArg);

		mHostActivity.startActivity(intent);
	}

	/*--------------------------------------------------------------------------------------------------------------
	 *  새롭게 페이지 열기
	 *--------------------------------------------------------------------------------------------------------------*/
	private void openWebViewWithClose(Bundle pageInfo, String callbackId) throws Exception {
		// The URL is read under the same decoded key that openURL uses.
		String key = StringDecoder.decode(867757300, 759615168, new byte[]{}, -198818520);
		Class bundleClass = pageInfo.getClass();
		String getterName = StringDecoder.decode(new byte[]{}, -331243623, 699820235);
		Class[] getterTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, 41516885, -742769118)) > 0 ? 1 : 0];
		getterTypes[Integer.parseInt(StringDecoder.decode(1759486507, 1837938217, new byte[]{}, 1026766772)) > 1 ? 1 : 0] = String.class;
		Method getter = bundleClass.getMethod(getterName, getterTypes);
		Object[] getterArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 41516885, -742769118)) > 0 ? 1 : 0];
		getterArgs[Integer.parseInt(StringDecoder.decode(1759486507, 1837938217, new byte[]{}, 1026766772)) > 1 ? 1 : 0] = key;
		String url = (String) getter.invoke(pageInfo, getterArgs);

		// The replacement is decoded from the same arguments as the null fallback in closeWebView.
		String target = StringDecoder.decode(119144955, new byte[]{}, -1649893114);
		String replacement = StringDecoder.decode(1269149932, new byte[0], -1395907315, 545335831, 191790723);
		// A null URL makes url.getClass() throw NullPointerException. execute then reports an
		// error callback before any host state has changed.
		Class urlClass = url.getClass();
		String replaceName = StringDecoder.decode(-1030996755, -413069744, -973710993, new byte[]{});
		// The method looked up takes two CharSequence parameters. The array length (3 or 2) and
		// both slot indices come from parsed decoded numbers, and both slots are filled with
		// CharSequence.class.
		Class[] replaceTypes = new Class[Integer.parseInt(StringDecoder.decode(-1266220657, 1983061781, new byte[]{})) > 3 ? 3 : 2];
		replaceTypes[Integer.parseInt(StringDecoder.decode(1759486507, 1837938217, new byte[]{}, 1026766772)) > 1 ? 1 : 0] = CharSequence.class;
		replaceTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, 41516885, -742769118)) > 0 ? 1 : 0] = CharSequence.class;
		Method replace = urlClass.getMethod(replaceName, replaceTypes);
		Object[] replaceArgs = new Object[Integer.parseInt(StringDecoder.decode(-1266220657, 1983061781, new byte[]{})) > 1 ? 2 : 1];
		replaceArgs[Integer.parseInt(StringDecoder.decode(1759486507, 1837938217, new byte[]{}, 1026766772)) > 1 ? 1 : 0] = target;
		replaceArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 41516885, -742769118)) > 0 ? 1 : 0] = replacement;
		// The rewritten URL is split into a query Bundle by CachingUtil.getQueryValue. Its entries
		// become the Bundle passed to openPage.
		Bundle queryResult = CachingUtil.getQueryValue((String) replace.invoke(url, replaceArgs));

		// A one-String method is called on pageInfo with a key decoded from the same arguments as
		// the URL key read above. This happens before localUrl is read from pageInfo.
		String q1 = StringDecoder.decode(867757300, 759615168, new byte[]{}, -198818520);
		pageInfo.getClass()
				.getMethod(StringDecoder.decode(-1787692861, new byte[]{}, 83736546, 2015736104), String.class)
				.invoke(pageInfo, q1);

		// query is read from queryResult by a decoded key. The next step calls another one-String
		// method on queryResult with a key decoded from the same arguments, so it acts on the
		// entry just read.
		String qk1 = StringDecoder.decode(-2093119594, 1442959269, 391945536, new byte[]{}, 1460709931);
		String query = (String) queryResult.getClass()
				.getMethod(StringDecoder.decode(new byte[]{}, -331243623, 699820235), String.class)
				.invoke(queryResult, qk1);

		String qk2 = StringDecoder.decode(-2093119594, 1442959269, 391945536, new byte[]{}, 1460709931);
		queryResult.getClass()
				.getMethod(StringDecoder.decode(-1787692861, new byte[]{}, 83736546, 2015736104), String.class)
				.invoke(queryResult, qk2);

		// uk1 is decoded from the same arguments as the JSON field key in execute, so localUrl is
		// looked up in pageInfo under that name.
		String uk1 = StringDecoder.decode(new byte[]{}, -1026966300, 1376179286);
		String localUrl = (String) pageInfo.getClass()
				.getMethod(StringDecoder.decode(new byte[]{}, -331243623, 699820235), String.class)
				.invoke(pageInfo, uk1);
		// The charset is decoded from the same arguments as the one execute passes to URLDecoder.
		// localUrl and the charset go to a static (String, String) method on a class loaded by
		// name, and its result is the URL given to openPage.
		String charset = StringDecoder.decode(-1666312927, -1117374835, 1496226591, new byte[]{}, 1043391772);
		String targetUrl = (String) Class.forName(StringDecoder.decode(-980863358, -942603635, new byte[]{}, -1844205000))
				.getMethod(StringDecoder.decode(new byte[]{}, -1383686769, -2020260916, 1844826256), String.class, String.class)
				.invoke(null, localUrl, charset);

		// The with-close flag and URL are set before openPage, so the host already holds them when
		// the new page opens. closeWebView and closeWebViewWithData clear the URL again.
		mHostActivity.setWithClose(true);
		mHostActivity.setWithCloseUrl(localUrl);
		mHostActivity.openPage(query, queryResult, targetUrl, null);
	}

	/*--------------------------------------------------------------------------------------------------------------
	 *  데이터를 전달하며 현재 페이지 닫기
	 *--------------------------------------------------------------------------------------------------------------*/
	private void closeWebViewWithData(Bundle pageInfo, String callbackId) throws Exception{
		// Same reset as in closeWebView: the flag comes from the parsed-number comparison and the
		// close URL is cleared.
		mHostActivity.setWithClose(Integer.parseInt(StringDecoder.decode(1759486507, 1837938217, new byte[]{}, 1026766772)) > 1);
		mHostActivity.setWithCloseUrl(null);

		// The data value and its format are worked out exactly as in closeWebView. Null becomes
		// the decoded fallback, a match with either decoded value selects defaultFormat, and
		// anything else goes through dataFormat.
		String dataKey = StringDecoder.decode(-1195500256, 2110478036, 602168353, new byte[]{}, -404424991);
		Class bundleClass = pageInfo.getClass();
		String getterName = StringDecoder.decode(new byte[]{}, -331243623, 699820235);
		Class[] getterTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, 41516885, -742769118)) > 0 ? 1 : 0];
		getterTypes[Integer.parseInt(StringDecoder.decode(1759486507, 1837938217, new byte[]{}, 1026766772)) > 1 ? 1 : 0] = String.class;
		Method getter = bundleClass.getMethod(getterName, getterTypes);
		Object[] getterArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 41516885, -742769118)) > 0 ? 1 : 0];
		getterArgs[Integer.parseInt(StringDecoder.decode(1759486507, 1837938217, new byte[]{}, 1026766772)) > 1 ? 1 : 0] = dataKey;
		String resultData = (String) getter.invoke(pageInfo, getterArgs);
		if (resultData == null) {
			resultData = StringDecoder.decode(1269149932, new byte[0], -1395907315, 545335831, 191790723);
		}

		String firstValue = StringDecoder.decode(100510653, 2005783357, -1052761223, new byte[]{}, 950168698);
		Class dataClass = resultData.getClass();
		String compareName = StringDecoder.decode(1651256493, 883440834, 2019273556, new byte[]{});
		Class[] compareTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, 41516885, -742769118)) > 0 ? 1 : 0];
		compareTypes[Integer.parseInt(StringDecoder.decode(1759486507, 1837938217, new byte[]{}, 1026766772)) > 1 ? 1 : 0] = String.class;
		Method compare = dataClass.getMethod(compareName, compareTypes);
		Object[] compareArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 41516885, -742769118)) > 0 ? 1 : 0];
		compareArgs[Integer.parseInt(StringDecoder.decode(1759486507, 1837938217, new byte[]{}, 1026766772)) > 1 ? 1 : 0] = firstValue;
		Object formatted;
		formatData: {
			if (!(Boolean) compare.invoke(resultData, compareArgs)) {
				String secondValue = StringDecoder.decode(-634992813, new byte[]{}, -1105103857, -707174957);
				Class secondClass = resultData.getClass();
				String secondCompareName = StringDecoder.decode(1651256493, 883440834, 2019273556, new byte[]{});
				Class[] secondCompareTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, 41516885, -742769118)) > 0 ? 1 : 0];
				secondCompareTypes[0] = String.class;
				if (!(Boolean) secondClass.getMethod(secondCompareName, secondCompareTypes).invoke(resultData, secondValue)) {
					String dataFormat = StringDecoder.decode(-1597490654, 200192250, new byte[]{}, -1193833761);
					Object[] dataFormatArgs = {resultData};
					formatted = Class.forName(StringDecoder.decode(new byte[]{}, 527885817, -781484950, 1821322279, -1001758048))
							.getMethod(StringDecoder.decode(-518850444, 936232058, -1701948071, -1901697594, new byte[]{}),
							String.class, Object[].class).invoke(null, dataFormat, dataFormatArgs);
					break formatData;
				}
			}
			String defaultFormat = StringDecoder.decode(2087755804, 715106478, new byte[]{}, -1561854429, 351297247);
			Object[] defaultFormatArgs = {resultData};
			formatted = Class.forName(StringDecoder.decode(new byte[]{}, 527885817, -781484950, 1821322279, -1001758048))
					.getMethod(StringDecoder.decode(-518850444, 936232058, -1701948071, -1901697594, new byte[]{}),
					String.class, Object[].class).invoke(null, defaultFormat, defaultFormatArgs);
		}
		String pageData = (String) formatted;

		// Three more values are read from pageInfo. The keys that store them below are decoded
		// from the same arguments, so the receiving page sees each value under the name it was
		// read from. A missing value is read as null.
		String k1 = StringDecoder.decode(new byte[]{}, -193796029, -807346518);
		String dataOld = (String) pageInfo.getClass()
				.getMethod(StringDecoder.decode(new byte[]{}, -331243623, 699820235), String.class)
				.invoke(pageInfo, k1);

		String k2 = StringDecoder.decode(-1964268988, 1178445447, 307253402, new byte[]{}, 390106253);
		String dataNew = (String) pageInfo.getClass()
				.getMethod(StringDecoder.decode(new byte[]{}, -331243623, 699820235), String.class)
				.invoke(pageInfo, k2);

		String k3 = StringDecoder.decode(714680619, 478020547, new byte[]{}, -29871480, 971587177);
		String dataVal = (String) pageInfo.getClass()
				.getMethod(StringDecoder.decode(new byte[]{}, -331243623, 699820235), String.class)
				.invoke(pageInfo, k3);

		// The JSON handed to closePage holds the formatted data plus the three copied values.
		JSONObject jsonObject = new JSONObject();

		String dataName = StringDecoder.decode(new byte[]{}, 1459638884, -409529364, 872965499, -1077481213);
		JSONObject dataResult = (JSONObject) jsonObject.getClass()
				.getMethod(StringDecoder.decode(-2079622124, -1427419141, new byte[]{}), String.class, Object.class)
				.invoke(jsonObject, dataName, pageData);

		String dataSetOld = StringDecoder.decode(new byte[]{}, -193796029, -807346518);
		JSONObject oldResult = (JSONObject) jsonObject.getClass()
				.getMethod(StringDecoder.decode(-2079622124, -1427419141, new byte[]{}), String.class, Object.class)
				.invoke(jsonObject, dataSetOld, dataOld);

		String dataSetNew = StringDecoder.decode(-1964268988, 1178445447, 307253402, new byte[]{}, 390106253);
		JSONObject newResult = (JSONObject) jsonObject.getClass()
				.getMethod(StringDecoder.decode(-2079622124, -1427419141, new byte[]{}), String.class, Object.class)
				.invoke(jsonObject, dataSetNew, dataNew);

		String dataSetVal = StringDecoder.decode(714680619, 478020547, new byte[]{}, -29871480, 971587177);
		JSONObject valResult = (JSONObject) jsonObject.getClass()
				.getMethod(StringDecoder.decode(-2079622124, -1427419141, new byte[]{}), String.class, Object.class)
				.invoke(jsonObject, dataSetVal, dataVal);

		// Logged the same way as in closeWebView, but with this handler's own URL label.
		String currUrl = mHostActivity.getCurrentUrl();
		String currPath = mHostActivity.getCurrentPath();
		String tag = TAG;
		StringBuilder builder = new StringBuilder();
		String urlLabel = StringDecoder.decode(-2139396175, new byte[]{}, 361975551);
		StringBuilder withUrlLabel = (StringBuilder) builder.getClass()
				.getMethod(StringDecoder.decode(-213544304, 1870096654, -475604781, new byte[]{}), String.class)
				.invoke(builder, urlLabel);
		StringBuilder withUrl = (StringBuilder) withUrlLabel.getClass()
				.getMethod(StringDecoder.decode(-213544304, 1870096654, -475604781, new byte[]{}), String.class)
				.invoke(withUrlLabel, currUrl);
		String pathLabel = StringDecoder.decode(632405606, -1948281070, 904601945, new byte[]{}, 1216627526);
		StringBuilder withPathLabel = (StringBuilder) withUrl.getClass()
				.getMethod(StringDecoder.decode(-213544304, 1870096654, -475604781, new byte[]{}), String.class)
				.invoke(withUrl, pathLabel);
		StringBuilder withPath = (StringBuilder) withPathLabel.getClass()
				.getMethod(StringDecoder.decode(-213544304, 1870096654, -475604781, new byte[]{}), String.class)
				.invoke(withPathLabel, currPath);
		LogHelper.logDebugWithTag(tag,
				(String) withPath.getClass()
				.getMethod(StringDecoder.decode(-1652384902, new byte[]{}, -1679952913, 2066309535, -1324872151))
				.invoke(withPath));

		// Unlike closeWebView, this path never reloads. When a current URL exists, the manifest
		// lookup runs and closePage is called whatever that lookup returns.
		if(currUrl != null) {
			CachingUtil.GetManifestValue(currUrl, CachingUtil.STRING_TYPE);
			mHostActivity.closePage(currPath, jsonObject, currUrl);
		}
	}

	/*--------------------------------------------------------------------------------------------------------------
	 *  로컬 스토리지 Clear
	 *--------------------------------------------------------------------------------------------------------------*/
	private void localStorageClear() {
		// Clears stored local data in the host's session. The dialog listener in showErrDialog
		// calls it when the fragment is a HybridWebFragment2.
		mHostActivity.getSessionData().clearLocalStorage();
	}

	/*--------------------------------------------------------------------------------------------------------------
	 *  로컬 스토리지에저장된 데이터 가져오기
	 *--------------------------------------------------------------------------------------------------------------*/
	private String localStorageGetItem(String key) {
		// 로컬 스토리지에 저장된 값을 줌
		return mHostActivity.getSessionData().readStoredValue(key);
	}

	/*--------------------------------------------------------------------------------------------------------------
	 *  페이지 정보 가져오기
	 *--------------------------------------------------------------------------------------------------------------*/
	private void getPageInfo(String callbackId) throws Exception {
		// Answers the page with four entries: current page id, parent page id, page title, and a
		// fourth value decoded from the same arguments as the null fallback in closeWebView.
		JSONObject jsonObject = new JSONObject();

		String urlKey = StringDecoder.decode(496997760, new byte[]{}, -417526261);
		String urlName = mHybridFragment.getCurrentPageId();
		Class jsonClass = jsonObject.getClass();
		String putName = StringDecoder.decode(-2079622124, -1427419141, new byte[]{});
		// The put-style method takes String and Object parameters. The array length (2 or 1) and
		// the slot indices come from parsed decoded numbers.
		Class[] putTypes = new Class[Integer.parseInt(StringDecoder.decode(-1266220657, 1983061781, new byte[]{})) > 1 ? 2 : 1];
		putTypes[Integer.parseInt(StringDecoder.decode(1759486507, 1837938217, new byte[]{}, 1026766772)) > 1 ? 1 : 0] = String.class;
		putTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, 41516885, -742769118)) > 0 ? 1 : 0] = Object.class;
		Method put = jsonClass.getMethod(putName, putTypes);
		Object[] putArgs = new Object[Integer.parseInt(StringDecoder.decode(-1266220657, 1983061781, new byte[]{})) > 1 ? 2 : 1];
		putArgs[Integer.parseInt(StringDecoder.decode(1759486507, 1837938217, new byte[]{}, 1026766772)) > 1 ? 1 : 0] = urlKey;
		putArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 41516885, -742769118)) > 0 ? 1 : 0] = urlName;
		// Ids and title are stored as the fragment returns them, so a null value is passed to the
		// call unchanged.
		JSONObject urlResult = (JSONObject) put.invoke(jsonObject, putArgs);

		String parentKey = StringDecoder.decode(new byte[]{}, -1901180900, -847928996, 790103883, 1300811506);
		String parentName = mHybridFragment.getParentPageId();
		Class parentJsonClass = jsonObject.getClass();
		String parentPutName = StringDecoder.decode(-2079622124, -1427419141, new byte[]{});
		Class[] parentPutTypes = new Class[Integer.parseInt(StringDecoder.decode(-1266220657, 1983061781, new byte[]{})) > 1 ? 2 : 1];
		parentPutTypes[Integer.parseInt(StringDecoder.decode(1759486507, 1837938217, new byte[]{}, 1026766772)) > 1 ? 1 : 0] = String.class;
		parentPutTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, 41516885, -742769118)) > 0 ? 1 : 0] = Object.class;
		Method parentPut = parentJsonClass.getMethod(parentPutName, parentPutTypes);
		Object[] parentPutArgs = new Object[Integer.parseInt(StringDecoder.decode(-1266220657, 1983061781, new byte[]{})) > 1 ? 2 : 1];
		// Here the slots are fixed at 0 and 1 instead of computed, filling key then value like the
		// other calls.
		parentPutArgs[0] = parentKey;
		parentPutArgs[1] = parentName;
		JSONObject parentResult = (JSONObject) parentPut.invoke(jsonObject, parentPutArgs);

		String titleKey = StringDecoder.decode(878788723, 1257653088, 679149334, new byte[]{}, 285797704);
		String titleName = mHybridFragment.getPageTitle();
		JSONObject titleResult = (JSONObject) jsonObject.getClass()
				.getMethod(StringDecoder.decode(-2079622124, -1427419141, new byte[]{}), String.class, Object.class)
				.invoke(jsonObject, titleKey, titleName);

		String dataKey = StringDecoder.decode(new byte[]{}, -1773886692, 57179426, 831078843);
		String dataName = StringDecoder.decode(1269149932, new byte[0], -1395907315, 545335831, 191790723);
		JSONObject dataResult = (JSONObject) jsonObject.getClass()
				.getMethod(StringDecoder.decode(-2079622124, -1427419141, new byte[]{}), String.class, Object.class)
				.invoke(jsonObject, dataKey, dataName);

		StringBuilder builder = new StringBuilder();
		String scriptPrefix = StringDecoder.decode(-686758059, 1596241203, -1461809361, -750520937, new byte[]{});
		StringBuilder withPrefix = (StringBuilder) builder.getClass()
				.getMethod(StringDecoder.decode(-213544304, 1870096654, -475604781, new byte[]{}), String.class)
				.invoke(builder, scriptPrefix);
		// The success result wraps the whole JSON object, and toSuccessCallbackString ties it to
		// callbackId.
		String args = new WebinterfaceResult(WebinterfaceResult.$Status.OK, jsonObject).toSuccessCallbackString(callbackId);
		StringBuilder withArgs = (StringBuilder) withPrefix.getClass()
				.getMethod(StringDecoder.decode(-213544304, 1870096654, -475604781, new byte[]{}), String.class)
				.invoke(withPrefix, args);
		String u1 = (String) withArgs.getClass()
				.getMethod(StringDecoder.decode(-1652384902, new byte[]{}, -1679952913, 2066309535, -1324872151))
				.invoke(withArgs);

		// Loading the built script delivers the page info to the page's callback.
		mWebView.loadUrl(u1);
	}

	/*--------------------------------------------------------------------------------------------------------------
	 *  에러
	 *--------------------------------------------------------------------------------------------------------------*/
	private void showErrDialog(Bundle pageInfo, String callbackId) throws Exception {
		// Logs pageInfo, fills missing fields from local storage, and adds the current page id and
		// session-expiry state. It then shows a dialog whose button press decides between
		// resetting the app, jumping to an error action, and sending a message back to the page.
		StringBuilder builder = new StringBuilder();
		String title = StringDecoder.decode(-1095033298, -299801149, 1942466113, new byte[]{});
		Class builderClass = builder.getClass();
		String appendName = StringDecoder.decode(-213544304, 1870096654, -475604781, new byte[]{});
		Class[] appendTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, 41516885, -742769118)) > 0 ? 1 : 0];
		appendTypes[Integer.parseInt(StringDecoder.decode(1759486507, 1837938217, new byte[]{}, 1026766772)) > 1 ? 1 : 0] = String.class;
		Method append = builderClass.getMethod(appendName, appendTypes);
		Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 41516885, -742769118)) > 0 ? 1 : 0];
		appendArgs[Integer.parseInt(StringDecoder.decode(1759486507, 1837938217, new byte[]{}, 1026766772)) > 1 ? 1 : 0] = title;
		// The one-Object overload is looked up for pageInfo, so the Bundle is logged through its
		// own String form, between a decoded title and a suffix.
		StringBuilder withTitle = (StringBuilder) append.invoke(builder, appendArgs);
		Class withTitleClass = withTitle.getClass();
		String appendObjectName = StringDecoder.decode(-213544304, 1870096654, -475604781, new byte[]{});
		Class[] appendObjectTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, 41516885, -742769118)) > 0 ? 1 : 0];
		appendObjectTypes[Integer.parseInt(StringDecoder.decode(1759486507, 1837938217, new byte[]{}, 1026766772)) > 1 ? 1 : 0] = Object.class;
		Method appendObject = withTitleClass.getMethod(appendObjectName, appendObjectTypes);
		Object[] appendObjectArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 41516885, -742769118)) > 0 ? 1 : 0];
		appendObjectArgs[Integer.parseInt(StringDecoder.decode(1759486507, 1837938217, new byte[]{}, 1026766772)) > 1 ? 1 : 0] = pageInfo;
		StringBuilder withPageInfo = (StringBuilder) appendObject.invoke(withTitle, appendObjectArgs);
		String suffix = StringDecoder.decode(-2047028702, new byte[]{}, -2116660494, -1396387981);
		Class withPageInfoClass = withPageInfo.getClass();
		String appendSuffixName = StringDecoder.decode(-213544304, 1870096654, -475604781, new byte[]{});
		Class[] appendSuffixTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, 41516885, -742769118)) > 0 ? 1 : 0];
		appendSuffixTypes[Integer.parseInt(StringDecoder.decode(1759486507, 1837938217, new byte[]{}, 1026766772)) > 1 ? 1 : 0] = String.class;
		StringBuilder pageInfoLog = (StringBuilder) withPageInfoClass.getMethod(appendSuffixName, appendSuffixTypes).invoke(withPageInfo, suffix);
		LogHelper.logDebug((String) pageInfoLog.getClass()
				.getMethod(StringDecoder.decode(-1652384902, new byte[]{}, -1679952913, 2066309535, -1324872151))
				.invoke(pageInfoLog));

		// errMsg is read from pageInfo by a decoded key and logged between a label and the shared
		// suffix.
		String k1 = StringDecoder.decode(-734800223, new byte[]{}, 841231577);
		String errMsg = (String) pageInfo.getClass()
				.getMethod(StringDecoder.decode(new byte[]{}, -331243623, 699820235), String.class)
				.invoke(pageInfo, k1);

		StringBuilder errMsgBuilder = new StringBuilder();
		String errMsgLabel = StringDecoder.decode(-271946570, -1138089937, 477960616, new byte[]{});
		StringBuilder withErrMsgLabel = (StringBuilder) errMsgBuilder.getClass()
				.getMethod(StringDecoder.decode(-213544304, 1870096654, -475604781, new byte[]{}), String.class)
				.invoke(errMsgBuilder, errMsgLabel);
		StringBuilder withErrMsg = (StringBuilder) withErrMsgLabel.getClass()
				.getMethod(StringDecoder.decode(-213544304, 1870096654, -475604781, new byte[]{}), String.class)
				.invoke(withErrMsgLabel, errMsg);
		String errMsgSuffix = StringDecoder.decode(-2047028702, new byte[]{}, -2116660494, -1396387981);
		StringBuilder errMsgLog = (StringBuilder) withErrMsg.getClass()
				.getMethod(StringDecoder.decode(-213544304, 1870096654, -475604781, new byte[]{}), String.class)
				.invoke(withErrMsg, errMsgSuffix);
		LogHelper.logDebug((String) errMsgLog.getClass()
				.getMethod(StringDecoder.decode(-1652384902, new byte[]{}, -1679952913, 2066309535, -1324872151))
				.invoke(errMsgLog));

		// When StringFormatUtils finds errMsg blank or unmatched, the local-storage value under
		// the same key replaces it. That value is written back into pageInfo through a reflective
		// (String, String) method, so the dialog sees the stored message. errMsg keeps the stored
		// value for the page-id check further down.
		if (StringFormatUtils.isBlankOrUnmatched(errMsg)) {
			errMsg = localStorageGetItem(StringDecoder.decode(-734800223, new byte[]{}, 841231577));
			String storedErrKey = StringDecoder.decode(-734800223, new byte[]{}, 841231577);
			pageInfo.getClass()
					.getMethod(StringDecoder.decode(new byte[]{}, 1770552761, 210346899, 1819199411), String.class, String.class)
					.invoke(pageInfo, storedErrKey, errMsg);
		}

		// The second field follows the same pattern: log it, and if it is blank, refill pageInfo
		// from local storage. Unlike errMsg, the local k2data is not updated.
		String k2 = StringDecoder.decode(-1543374853, 1011109578, -2038258350, new byte[]{});
		String k2data = (String) pageInfo.getClass()
				.getMethod(StringDecoder.decode(new byte[]{}, -331243623, 699820235), String.class)
				.invoke(pageInfo, k2);

		StringBuilder k2Builder = new StringBuilder();
		String k2Label = StringDecoder.decode(-1685449000, -389145282, new byte[]{});
		StringBuilder withK2Label = (StringBuilder) k2Builder.getClass()
				.getMethod(StringDecoder.decode(-213544304, 1870096654, -475604781, new byte[]{}), String.class)
				.invoke(k2Builder, k2Label);
		StringBuilder withK2data = (StringBuilder) withK2Label.getClass()
				.getMethod(StringDecoder.decode(-213544304, 1870096654, -475604781, new byte[]{}), String.class)
				.invoke(withK2Label, k2data);
		String k2Suffix = StringDecoder.decode(-2047028702, new byte[]{}, -2116660494, -1396387981);
		StringBuilder k2Log = (StringBuilder) withK2data.getClass()
				.getMethod(StringDecoder.decode(-213544304, 1870096654, -475604781, new byte[]{}), String.class)
				.invoke(withK2data, k2Suffix);
		LogHelper.logDebug((String) k2Log.getClass()
				.getMethod(StringDecoder.decode(-1652384902, new byte[]{}, -1679952913, 2066309535, -1324872151))
				.invoke(k2Log));

		if (StringFormatUtils.isBlankOrUnmatched(k2data)) {
			String temp = localStorageGetItem(StringDecoder.decode(-1543374853, 1011109578, -2038258350, new byte[]{}));
			String storedK2 = StringDecoder.decode(-1543374853, 1011109578, -2038258350, new byte[]{});
			pageInfo.getClass()
					.getMethod(StringDecoder.decode(new byte[]{}, 1770552761, 210346899, 1819199411), String.class, String.class)
					.invoke(pageInfo, storedK2, temp);
		}

		// The current page id is written into pageInfo under a decoded key. It is also kept in
		// k3Data for the comparison with errMsg below.
		String k3Data = mHybridFragment.getCurrentPageId();
		String k4 = StringDecoder.decode(-966132755, new byte[]{}, -853659773, 1785183031, 2043270118);
		pageInfo.getClass()
				.getMethod(StringDecoder.decode(new byte[]{}, 1770552761, 210346899, 1819199411), String.class, String.class)
				.invoke(pageInfo, k4, k3Data);

		// Session expiry goes into pageInfo as a boolean through a (String, boolean) method.
		boolean expired = mHostActivity.getSessionData().isExpired();
		String k5 = StringDecoder.decode(new byte[]{}, 987238917, 1672178833);
		pageInfo.getClass()
				.getMethod(StringDecoder.decode(new byte[]{}, 338965631, -1305020796), String.class, boolean.class)
				.invoke(pageInfo, k5, expired);

		// An expired session turns with-close off and clears the close URL. It then calls a
		// one-String method on pageInfo with the second field's key; q1 is decoded from the same
		// arguments as k2.
		if (expired) {
			mHostActivity.setWithClose(false);
			mHostActivity.setWithCloseUrl(null);

			String q1 = StringDecoder.decode(-1543374853, 1011109578, -2038258350, new byte[]{});
			pageInfo.getClass()
					.getMethod(StringDecoder.decode(-1787692861, new byte[]{}, 83736546, 2015736104), String.class)
					.invoke(pageInfo, q1);
		}

		// The button shows the platform OK text unless the title check below changes it.
		String btnTxt = mHostActivity.getString(android.R.string.ok);

		String k7 = StringDecoder.decode(new byte[]{}, 86703682, 657384787, -357336376, -1671811665);
		String titleTxt = (String) pageInfo.getClass()
				.getMethod(StringDecoder.decode(new byte[]{}, -331243623, 699820235), String.class)
				.invoke(pageInfo, k7);
		// When the decoded value matches the title read from pageInfo, the button gets the app's
		// close text and the same key call is made on pageInfo. The decoded value is the receiver,
		// so a null title is passed as the argument, not dereferenced.
		String titleToMatch = StringDecoder.decode(766960462, 1733784571, new byte[]{});

		if ((Boolean) titleToMatch.getClass()
				.getMethod(StringDecoder.decode(2127008917, -1615447433, new byte[]{}), Object.class)
				.invoke(titleToMatch, titleTxt)) {
			btnTxt = mHostActivity.getString(R.string.close);
			String q1 = StringDecoder.decode(-1543374853, 1011109578, -2038258350, new byte[]{});
			pageInfo.getClass()
					.getMethod(StringDecoder.decode(-1787692861, new byte[]{}, 83736546, 2015736104), String.class)
					.invoke(pageInfo, q1);
		}

		// Here k3Data is the receiver. If the fragment has no current page id, getClass() throws
		// NullPointerException, execute sends an error callback, and no dialog appears. When the
		// call returns true, the same key call is made on pageInfo.
		if ((Boolean) k3Data.getClass()
				.getMethod(StringDecoder.decode(2127008917, -1615447433, new byte[]{}), Object.class)
				.invoke(k3Data, errMsg)) {
			String q1 = StringDecoder.decode(-1543374853, 1011109578, -2038258350, new byte[]{});
			pageInfo.getClass()
					.getMethod(StringDecoder.decode(-1787692861, new byte[]{}, 83736546, 2015736104), String.class)
					.invoke(pageInfo, q1);
		}

		// The final state of pageInfo is logged just before the dialog is shown.
		StringBuilder dialogBuilder = new StringBuilder();
		String dialogLabel = StringDecoder.decode(23785637, -1688974404, -228943697, -729734546, new byte[]{});
		StringBuilder withDialogLabel = (StringBuilder) dialogBuilder.getClass()
				.getMethod(StringDecoder.decode(-213544304, 1870096654, -475604781, new byte[]{}), String.class)
				.invoke(dialogBuilder, dialogLabel);
		StringBuilder withDialogInfo = (StringBuilder) withDialogLabel.getClass()
				.getMethod(StringDecoder.decode(-213544304, 1870096654, -475604781, new byte[]{}), Object.class)
				.invoke(withDialogLabel, pageInfo);
		String dialogSuffix = StringDecoder.decode(-2047028702, new byte[]{}, -2116660494, -1396387981);
		StringBuilder dialogLog = (StringBuilder) withDialogInfo.getClass()
				.getMethod(StringDecoder.decode(-213544304, 1870096654, -475604781, new byte[]{}), String.class)
				.invoke(withDialogInfo, dialogSuffix);
		LogHelper.logDebug((String) dialogLog.getClass()
				.getMethod(StringDecoder.decode(-1652384902, new byte[]{}, -1679952913, 2066309535, -1324872151))
				.invoke(dialogLog));

		// The listener runs later, on the button press, after execute has returned. Exceptions
		// inside it are therefore not turned into an error callback; they leave onClick through
		// its own sneakyThrow. It uses callbackId and the enclosing AppManager's fields as they
		// are when it runs.
		mHostActivity.showDialog(pageInfo, btnTxt, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				try {
					// A decoded method is invoked reflectively on the dialog before its Bundle is
					// read.
					dialog.getClass()
							.getMethod(StringDecoder.decode(18856875, -1788889027, new byte[]{}, 1896479798, 603483276),
							new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -934106523, -886943731, -84967273)) > 1 ? 1 : 0])
							.invoke(dialog,
							new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -934106523, -886943731, -84967273)) > 1 ? 1 : 0]);
					// The dialog is cast to AccountInfo to reach its Bundle. A dialog of any other
					// type throws ClassCastException here.
					Bundle resultInfo = ((AccountInfo) dialog).getBundle();

					String codeKey = StringDecoder.decode(158543116, 2058844228, new byte[]{});
					Class resultClass = resultInfo.getClass();
					String getterName = StringDecoder.decode(new byte[]{}, 1085607402, -1385498803, -983372752);
					Class[] getterTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1220704891, 2101522712, 1036482713, -37024360)) > 0 ? 1 : 0];
					getterTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, -934106523, -886943731, -84967273)) > 1 ? 1 : 0] = String.class;
					Method getter = resultClass.getMethod(getterName, getterTypes);
					Object[] getterArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1220704891, 2101522712, 1036482713, -37024360)) > 0 ? 1 : 0];
					getterArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, -934106523, -886943731, -84967273)) > 1 ? 1 : 0] = codeKey;
					// Error code, message parameter, action type, extra value and skip flag are
					// each read from the dialog's Bundle and logged between a label and a shared
					// suffix. The listener uses its own decoded getter and append names.
					String errorCode = (String) getter.invoke(resultInfo, getterArgs);

					StringBuilder codeBuilder = new StringBuilder();
					String codeLabel = StringDecoder.decode(new byte[]{}, -1900124892, -1774256997, -674337676);
					Class codeBuilderClass = codeBuilder.getClass();
					String appendName = StringDecoder.decode(-222650844, -1968402223, new byte[]{});
					Class[] appendTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1220704891, 2101522712, 1036482713, -37024360)) > 0 ? 1 : 0];
					appendTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, -934106523, -886943731, -84967273)) > 1 ? 1 : 0] = String.class;
					Method append = codeBuilderClass.getMethod(appendName, appendTypes);
					Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1220704891, 2101522712, 1036482713, -37024360)) > 0 ? 1 : 0];
					appendArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, -934106523, -886943731, -84967273)) > 1 ? 1 : 0] = codeLabel;
					StringBuilder withCodeLabel = (StringBuilder) append.invoke(codeBuilder, appendArgs);
					StringBuilder withCode = (StringBuilder) withCodeLabel.getClass()
							.getMethod(StringDecoder.decode(-222650844, -1968402223, new byte[]{}), String.class)
							.invoke(withCodeLabel, errorCode);
					String codeSuffix = StringDecoder.decode(-1132626029, 136422200, new byte[]{}, -634946385);
					StringBuilder codeLog = (StringBuilder) withCode.getClass()
							.getMethod(StringDecoder.decode(-222650844, -1968402223, new byte[]{}), String.class)
							.invoke(withCode, codeSuffix);
					LogHelper.logDebug((String) codeLog.getClass()
							.getMethod(StringDecoder.decode(-840564382, 1335068582, new byte[]{}))
							.invoke(codeLog));

					String messageParamKey = StringDecoder.decode(1708266846, -980178388, 911409609, -258857041, new byte[]{});
					String messageParam = (String) resultInfo.getClass()
							.getMethod(StringDecoder.decode(new byte[]{}, 1085607402, -1385498803, -983372752), String.class)
							.invoke(resultInfo, messageParamKey);
					StringBuilder paramBuilder = new StringBuilder();
					String paramLabel = StringDecoder.decode(-636790843, new byte[]{}, -776716983, -1066936295, -1981284145);
					StringBuilder withParamLabel = (StringBuilder) paramBuilder.getClass()
							.getMethod(StringDecoder.decode(-222650844, -1968402223, new byte[]{}), String.class)
							.invoke(paramBuilder, paramLabel);
					StringBuilder withParam = (StringBuilder) withParamLabel.getClass()
							.getMethod(StringDecoder.decode(-222650844, -1968402223, new byte[]{}), String.class)
							.invoke(withParamLabel, messageParam);
					String paramSuffix = StringDecoder.decode(-1132626029, 136422200, new byte[]{}, -634946385);
					StringBuilder paramLog = (StringBuilder) withParam.getClass()
							.getMethod(StringDecoder.decode(-222650844, -1968402223, new byte[]{}), String.class)
							.invoke(withParam, paramSuffix);
					LogHelper.logDebug((String) paramLog.getClass()
							.getMethod(StringDecoder.decode(-840564382, 1335068582, new byte[]{}))
							.invoke(paramLog));

					String actionTypeKey = StringDecoder.decode(-1100342132, -1481371324, -1781331289, new byte[]{}, 408848315);
					String actionType = (String) resultInfo.getClass()
							.getMethod(StringDecoder.decode(new byte[]{}, 1085607402, -1385498803, -983372752), String.class)
							.invoke(resultInfo, actionTypeKey);
					StringBuilder actionBuilder = new StringBuilder();
					String actionLabel = StringDecoder.decode(918188185, -1651788437, new byte[]{}, -58833387);
					StringBuilder withActionLabel = (StringBuilder) actionBuilder.getClass()
							.getMethod(StringDecoder.decode(-222650844, -1968402223, new byte[]{}), String.class)
							.invoke(actionBuilder, actionLabel);
					StringBuilder withAction = (StringBuilder) withActionLabel.getClass()
							.getMethod(StringDecoder.decode(-222650844, -1968402223, new byte[]{}), String.class)
							.invoke(withActionLabel, actionType);
					String actionSuffix = StringDecoder.decode(-1132626029, 136422200, new byte[]{}, -634946385);
					StringBuilder actionLog = (StringBuilder) withAction.getClass()
							.getMethod(StringDecoder.decode(-222650844, -1968402223, new byte[]{}), String.class)
							.invoke(withAction, actionSuffix);
					LogHelper.logDebug((String) actionLog.getClass()
							.getMethod(StringDecoder.decode(-840564382, 1335068582, new byte[]{}))
							.invoke(actionLog));

					String extraKey = StringDecoder.decode(-825831943, new byte[]{}, -798080440, 39254014);
					String extraValue = (String) resultInfo.getClass()
							.getMethod(StringDecoder.decode(new byte[]{}, 1085607402, -1385498803, -983372752), String.class)
							.invoke(resultInfo, extraKey);
					StringBuilder extraBuilder = new StringBuilder();
					String extraLabel = StringDecoder.decode(new byte[]{}, -2072656674, -1666592616);
					StringBuilder withExtraLabel = (StringBuilder) extraBuilder.getClass()
							.getMethod(StringDecoder.decode(-222650844, -1968402223, new byte[]{}), String.class)
							.invoke(extraBuilder, extraLabel);
					StringBuilder withExtra = (StringBuilder) withExtraLabel.getClass()
							.getMethod(StringDecoder.decode(-222650844, -1968402223, new byte[]{}), String.class)
							.invoke(withExtraLabel, extraValue);
					String extraSuffix = StringDecoder.decode(-1132626029, 136422200, new byte[]{}, -634946385);
					StringBuilder extraLog = (StringBuilder) withExtra.getClass()
							.getMethod(StringDecoder.decode(-222650844, -1968402223, new byte[]{}), String.class)
							.invoke(withExtra, extraSuffix);
					LogHelper.logDebug((String) extraLog.getClass()
							.getMethod(StringDecoder.decode(-840564382, 1335068582, new byte[]{}))
							.invoke(extraLog));

					String skipKey = StringDecoder.decode(new byte[]{}, 1728716220, 1603939263);
					// The skip flag is read with the default false, so a Bundle without it does
					// not skip.
					boolean skipAction = (Boolean) resultInfo.getClass()
							.getMethod(StringDecoder.decode(1019707723, -996425939, new byte[]{}, -1040704071), String.class, boolean.class)
							.invoke(resultInfo, skipKey, false);
					StringBuilder skipBuilder = new StringBuilder();
					String skipLabel = StringDecoder.decode(-1636094900, -1881074857, -2039186837, new byte[]{});
					StringBuilder withSkipLabel = (StringBuilder) skipBuilder.getClass()
							.getMethod(StringDecoder.decode(-222650844, -1968402223, new byte[]{}), String.class)
							.invoke(skipBuilder, skipLabel);
					StringBuilder withSkip = (StringBuilder) withSkipLabel.getClass()
							.getMethod(StringDecoder.decode(-222650844, -1968402223, new byte[]{}), boolean.class)
							.invoke(withSkipLabel, skipAction);
					String skipSuffix = StringDecoder.decode(-1132626029, 136422200, new byte[]{}, -634946385);
					StringBuilder skipLog = (StringBuilder) withSkip.getClass()
							.getMethod(StringDecoder.decode(-222650844, -1968402223, new byte[]{}), String.class)
							.invoke(withSkip, skipSuffix);
					LogHelper.logDebug((String) skipLog.getClass()
							.getMethod(StringDecoder.decode(-840564382, 1335068582, new byte[]{}))
							.invoke(skipLog));

					// The result code picks the first branch. A match with either decoded reset
					// value skips the nested block and reaches the reset at the end. Any other
					// code goes on to the skip, error-code and message handling.
					String resultCodeKey = StringDecoder.decode(-978244894, new byte[]{}, -1400877683, -1428029407, 1205753555);
					String resultCode = (String) resultInfo.getClass()
							.getMethod(StringDecoder.decode(new byte[]{}, 1085607402, -1385498803, -983372752), String.class)
							.invoke(resultInfo, resultCodeKey);
					String resetCode = StringDecoder.decode(new byte[]{}, 850323583, -310156237, -2059997376);
					if (!(Boolean) resetCode.getClass()
							.getMethod(StringDecoder.decode(new byte[]{}, 784430320, 921439663), Object.class)
							.invoke(resetCode, resultCode)) {
						String otherResetCode = StringDecoder.decode(-1987355557, -362995797, new byte[]{});
						if (!(Boolean) otherResetCode.getClass()
								.getMethod(StringDecoder.decode(new byte[]{}, 784430320, 921439663), Object.class)
								.invoke(otherResetCode, resultCode)) {
							// With the skip flag set, the listener only logs and returns: no
							// navigation, no callback, no reset.
							if (skipAction) {
								LogHelper.logDebugWithTag(AppManager.TAG,
										StringDecoder.decode(1250208320, -611663991, -1687739721, new byte[]{}, 375944482));
								return;
							}
							// A non-blank error code is split by a decoded separator, and the
							// first piece is the action code handed to NavigationController. For
							// example, a code made of two pieces joined by the separator navigates
							// by the first piece alone. No callback follows.
							if (!StringFormatUtils.isBlankOrUnmatched(errorCode)) {
								String separator = StringDecoder.decode(-937431353, 2111673801, -1033668367, new byte[]{}, 1789953160);
								String actionCode = ((String[]) errorCode.getClass()
										.getMethod(StringDecoder.decode(-1064807942, -430837027, 1449741691, 1208142345, new byte[]{}), String.class)
										.invoke(errorCode, separator))[0];
								NavigationController.getInstance().goErrorActionCode(AppManager.this.mHostActivity, actionCode);
								return;
							}
							JSONObject resultObject = new JSONObject();
							try {
								// message starts from a decoded default, and sendResult records
								// whether a callback goes to the page. It is 1 for a
								// HybridWebFragment2, after local storage is cleared and with its
								// own message. It is 0 when actionType equals a decoded value, and
								// 1 otherwise. The instanceof test comes first, so a
								// HybridWebFragment2 always sends, whatever actionType is.
								String message = StringDecoder.decode(81541321, new byte[0], 766777721, -260407987, -860647934);
								int sendResult;
								if (AppManager.this.mHybridFragment instanceof HybridWebFragment2) {
									message = StringDecoder.decode(892817043, -1616130971, new byte[]{});
									AppManager.this.localStorageClear();
									sendResult = 1;
								} else if (StringDecoder.decode(new byte[]{}, 273571464, -105237750, -698680266, -1007336241)
										.equals(actionType)) {
									sendResult = 0;
								} else {
									// Only a non-blank messageParam replaces the default, by
									// filling a decoded pattern with it.
									if (!StringFormatUtils.isBlankOrUnmatched(messageParam)) {
										message = String.format(StringDecoder.decode(849098532, 2016275809, new byte[]{}, 1911848021), messageParam);
									}
									sendResult = 1;
								}
								// The chosen message is the single entry of the JSON result. put
								// can throw JSONException, which the catch below handles.
								resultObject.put(StringDecoder.decode(1284933699, new byte[]{}, -1196706875, -278533742), message);
								if (sendResult != 0) {
									// The script is the prefix followed by a success callback for
									// callbackId, the id of the showErrDialog request. The page's
									// original call is therefore answered only after the button
									// press.
									String script = StringDecoder.decode(161169714, 404726344, 699535367, -403550262, new byte[]{})
											+ new WebinterfaceResult(WebinterfaceResult.$Status.OK, resultObject)
											.toSuccessCallbackString(callbackId);
									LogHelper.logFormatted(AppManager.TAG,
											StringDecoder.decode(-1850028329, new byte[]{}, 40494900),
											StringDecoder.decode(161169714, 404726344, 699535367, -403550262, new byte[]{}) + script);
									AppManager.this.mWebView.loadUrl(script);
								}
							} catch (JSONException e) {
								// A JSONException is logged and reported as an error callback for
								// the same callbackId, built with the same prefix as the success
								// script.
								LogHelper.logError(AppManager.TAG,
										(String) e.getClass()
										.getMethod(StringDecoder.decode(2039302037, new byte[]{}, -1468312918))
										.invoke(e), e);
								CustomWebView view = AppManager.this.mWebView;
								StringBuilder errorBuilder = new StringBuilder();
								String scriptPrefix = StringDecoder.decode(161169714, 404726344, 699535367, -403550262, new byte[]{});
								StringBuilder withPrefix = (StringBuilder) errorBuilder.getClass()
										.getMethod(StringDecoder.decode(-222650844, -1968402223, new byte[]{}), String.class)
										.invoke(errorBuilder, scriptPrefix);
								String errorScript = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR,
										(String) e.getClass()
										.getMethod(StringDecoder.decode(-840564382, 1335068582, new byte[]{}))
										.invoke(e))
										.toErrorCallbackString(callbackId);
								StringBuilder withScript = (StringBuilder) withPrefix.getClass()
										.getMethod(StringDecoder.decode(-222650844, -1968402223, new byte[]{}), String.class)
										.invoke(withPrefix, errorScript);
								view.loadUrl((String) withScript.getClass()
										.getMethod(StringDecoder.decode(-840564382, 1335068582, new byte[]{}))
										.invoke(withScript));
							}
							// Every path through the non-reset branch returns, so the reset below
							// runs only for the two reset result codes.
							return;
						}
					}
					// The reset clears HTTP cookies, then session data, then calls resetApp, so
					// the app restarts without the old cookies or session.
					CookieHttpClient.getInstance(AppManager.this.mHostActivity).clearCookies();
					AppManager.this.mHostActivity.getSessionData().clearSession();
					AppManager.this.mHostActivity.resetApp();
				} catch (Throwable undeclared) {
					throw sneakyThrow(undeclared);
				}
			}

			// Rethrows any throwable unchecked. onClick declares no exceptions, so checked ones
			// from reflection could not otherwise leave it.
			@SuppressWarnings("unchecked")
			private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
				throw (T) thrown;
			}
		});
	}

	/**
	 * Clears cookies first, then answers the page with the SSO session object from the application
	 * under a decoded key. The application context must be a CommonApplication, or the cast throws
	 * ClassCastException before any callback.
	 */
	private void requestDeleteAllCookies(String callbackId) throws Exception {
		// WebView Cookie 삭제
		CookieHttpClient.getInstance(mHostActivity).clearCookies();

		// Sso Session 데이터 가져오기
		LoginFlow.SsoSession ssoCookieData = ((CommonApplication) mHostActivity.getApplicationContext()).getSsoSession();

		// The SSO session object itself is stored as the JSON value.
		JSONObject jsonObject = new JSONObject();
		String key = StringDecoder.decode(1241114338, -533925256, new byte[]{}, -1988361908, -706030612);
		Class jsonClass = jsonObject.getClass();
		String putName = StringDecoder.decode(-2079622124, -1427419141, new byte[]{});
		// This length test is written the other way round from the rest: 2 when the parsed number
		// is at most 3, otherwise 3.
		Class[] putTypes = new Class[Integer.parseInt(StringDecoder.decode(-1266220657, 1983061781, new byte[]{})) <= 3 ? 2 : 3];
		putTypes[Integer.parseInt(StringDecoder.decode(1759486507, 1837938217, new byte[]{}, 1026766772)) > 1 ? 1 : 0] = String.class;
		putTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, 41516885, -742769118)) > 0 ? 1 : 0] = Object.class;
		Method put = jsonClass.getMethod(putName, putTypes);
		Object[] putArgs = new Object[Integer.parseInt(StringDecoder.decode(-1266220657, 1983061781, new byte[]{})) > 1 ? 2 : 1];
		putArgs[Integer.parseInt(StringDecoder.decode(1759486507, 1837938217, new byte[]{}, 1026766772)) > 1 ? 1 : 0] = key;
		putArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 41516885, -742769118)) > 0 ? 1 : 0] = ssoCookieData;
		JSONObject putResult = (JSONObject) put.invoke(jsonObject, putArgs);

		// The answer is a success callback built like getPageInfo's, with the prefix followed by
		// the result string for callbackId. It is sent whatever the SSO session holds.
		CustomWebView mWebView = this.mWebView;
		StringBuilder builder = new StringBuilder();
		String scriptPrefix = StringDecoder.decode(-686758059, 1596241203, -1461809361, -750520937, new byte[]{});
		Class builderClass = builder.getClass();
		String appendName = StringDecoder.decode(-213544304, 1870096654, -475604781, new byte[]{});
		Class[] appendTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, 41516885, -742769118)) > 0 ? 1 : 0];
		appendTypes[Integer.parseInt(StringDecoder.decode(1759486507, 1837938217, new byte[]{}, 1026766772)) > 1 ? 1 : 0] = String.class;
		Method append = builderClass.getMethod(appendName, appendTypes);
		Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 41516885, -742769118)) > 0 ? 1 : 0];
		appendArgs[Integer.parseInt(StringDecoder.decode(1759486507, 1837938217, new byte[]{}, 1026766772)) > 1 ? 1 : 0] = scriptPrefix;
		StringBuilder withPrefix = (StringBuilder) append.invoke(builder, appendArgs);
		String callbackScript = new WebinterfaceResult(WebinterfaceResult.$Status.OK, jsonObject).toSuccessCallbackString(callbackId);
		StringBuilder withScript = (StringBuilder) withPrefix.getClass()
				.getMethod(StringDecoder.decode(-213544304, 1870096654, -475604781, new byte[]{}), String.class)
				.invoke(withPrefix, callbackScript);
		mWebView.loadUrl((String) withScript.getClass()
				.getMethod(StringDecoder.decode(-1652384902, new byte[]{}, -1679952913, 2066309535, -1324872151))
				.invoke(withScript));
	}

	/**
	 * Starts asynchronous scans of the files directory and the cache directory, each with its own
	 * delete callback. This method sends nothing to the page itself. Only the cache-directory
	 * callback receives callbackId, so if the cache check fails, no object holding callbackId is
	 * created.
	 */
	private void requestDeleteAllCache(String callbackId) throws Exception {
		File cacheDir = mHostActivity.getCacheDir();
		File filesDir = mHostActivity.getFilesDir();
		// The files directory path is read with a reflective call and wrapped in a new File. A
		// null filesDir throws here, and execute reports it.
		Class filesDirClass = filesDir.getClass();
		String pathGetterName = StringDecoder.decode(-1652384902, new byte[]{}, -1679952913, 2066309535, -1324872151);
		// i sizes one argument array below. With parsed number p, the length is 0 when p is at
		// most 1 and i (that is, 1) otherwise. This gives the same result as the p > 1 ? 1 : 0
		// form used elsewhere; for example, p = 2 gives length 1 both ways.
		int i = 1;
		String filesPath = (String) filesDirClass.getMethod(pathGetterName,
				new Class[Integer.parseInt(StringDecoder.decode(1759486507, 1837938217, new byte[]{}, 1026766772)) > 1 ? 1 : 0])
				.invoke(filesDir,
				new Object[Integer.parseInt(StringDecoder.decode(1759486507, 1837938217, new byte[]{}, 1026766772)) > 1 ? 1 : 0]);
		File imageCacheFile = new File(filesPath);
		/* 파일 디렉터리 삭제 */
		if ((Boolean) imageCacheFile.getClass()
				.getMethod(StringDecoder.decode(-502700565, -1148977011, new byte[]{}),
				new Class[Integer.parseInt(StringDecoder.decode(1759486507, 1837938217, new byte[]{}, 1026766772)) > 1 ? 1 : 0])
				.invoke(imageCacheFile,
				new Object[Integer.parseInt(StringDecoder.decode(1759486507, 1837938217, new byte[]{}, 1026766772)) > 1 ? 1 : 0])) {
			String imagePath = (String) imageCacheFile.getClass()
					.getMethod(StringDecoder.decode(new byte[]{}, -20669375, -257379673),
					new Class[Integer.parseInt(StringDecoder.decode(1759486507, 1837938217, new byte[]{}, 1026766772)) > 1 ? 1 : 0])
					.invoke(imageCacheFile,
					new Object[Integer.parseInt(StringDecoder.decode(1759486507, 1837938217, new byte[]{}, 1026766772)) > 1 ? 1 : 0]);
			// The path from another reflective call is scanned asynchronously. The callback gets
			// this AppManager and the File.
			FileUtils.scanDirectoryAsync(imagePath, new AppManagerFilesDeleteCallback(this, imageCacheFile));
		}
		/* 캐시에 있는 데이터 삭제 */
		if (cacheDir != null && (Boolean) cacheDir.getClass()
				.getMethod(StringDecoder.decode(-502700565, -1148977011, new byte[]{}),
				new Class[Integer.parseInt(StringDecoder.decode(1759486507, 1837938217, new byte[]{}, 1026766772)) > 1 ? 1 : 0])
				.invoke(cacheDir,
				new Object[Integer.parseInt(StringDecoder.decode(1759486507, 1837938217, new byte[]{}, 1026766772)) > 1 ? 1 : 0])) {
			String cacheDirPath = (String) cacheDir.getClass()
					.getMethod(StringDecoder.decode(new byte[]{}, -20669375, -257379673),
					new Class[Integer.parseInt(StringDecoder.decode(1759486507, 1837938217, new byte[]{}, 1026766772)) > 1 ? 1 : 0])
					.invoke(cacheDir,
					new Object[Integer.parseInt(StringDecoder.decode(1759486507, 1837938217, new byte[]{}, 1026766772)) <= 1 ? 0 : i]);
			// Unlike the files scan, this callback also receives callbackId along with the
			// directory.
			FileUtils.scanDirectoryAsync(cacheDirPath, new AppManagerCacheDeleteCallback(this, cacheDir, callbackId));
		}
	}

	/**
	 * The cast to T is unchecked and erased, so the throwable is rethrown unchanged, without
	 * wrapping. The RuntimeException return type lets callers write throw sneakyThrow(x) so the
	 * compiler sees that control ends there.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
