/*
 * Bridges calls from a web page in mWebView to native preference handling: execute maps an action
 * string to one of three handlers, and each handler answers by loading a callback script string
 * into mWebView. Inputs come from a Bundle that is parsed out of URL-encoded parameters. setValue
 * stores a key and value in PreferenceStore after side effects chosen by the key, and an emptied
 * token triggers a broad reset of messenger, chat, friend and cookie state. getValue reads a value
 * back or computes one through getMainAthType, and getTalkBG reports a MessengerPrefs int as JSON.
 * Checked exceptions from reflective calls are funnelled through sneakyThrow.
 */
package com.solnoren.liivtalk.webinterface;

import android.os.Bundle;

import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.solnoren.liivtalk.base.webinterface.NoServiceFoundException;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceBase;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;

import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LogHelper;
import unnamed.MessengerPrefs;
import unnamed.StringDecoder;
import unnamed.ChatMessageCache;
import unnamed.PreferenceStore;
import unnamed.AppPaths;
import unnamed.FriendListManager;
import unnamed.SboxManager;
import unnamed.DebugLog;
import unnamed.CookieHttpClient;
import unnamed.ChannelDatabase;

/**
 * Every handler uses mWebView and mHostActivity from WebinterfaceBase, so both must be set before
 * execute is called.
 */
public class UserPreference extends WebinterfaceBase {

	/**
	 * Tag passed to LogHelper for both the error logs and the debug logs from this class.
	 */
	public static final String TAG = "UserPreference";

	/**
	 * Compared against the int that execute derives from the action string; a new action needs
	 * both a constant here and a matching case in the switch in execute.
	 */
	public static final class $ActionCode {
		public static final int SET_VALUE  = 1406685743;
		public static final int GET_VALUE  = 1967798203;
		public static final int GET_TALK_BG  = 814933223;
	};

	@Override
	public void execute(String action, JSONObject parameters, String callbackId) throws NoServiceFoundException {
		try {
			// The int that selects the handler comes from a method looked up by name on the action
			// string's class and invoked reflectively. A failure in this lookup or call happens
			// outside the inner try, so it goes straight to sneakyThrow and the page gets no error
			// callback.
			int asd = (Integer) action.getClass().getMethod(StringDecoder.decodeBytesKeyI(1907573340, new byte[]{}, -1811862725, 252899921, -1545295828), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1185274225, 1444949825, new byte[]{}, -1764720896, -885074396)) > 1 ? 1 : 0]).invoke(action, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1185274225, 1444949825, new byte[]{}, -1764720896, -885074396)) > 1 ? 1 : 0]);
			try {
				// The parameters object must hold a string under a StringDecoder key. That string
				// is URL-decoded with a StringDecoder charset name and turned into a Bundle by
				// CachingUtil.decodeUrl. A missing key makes getString throw JSONException, which
				// the catch below reports to the page as an error callback.
				Bundle params = CachingUtil.decodeUrl(URLDecoder.decode(parameters.getString(StringDecoder.decodeBytesKeyA(new byte[]{}, 588555969, 430638806)),StringDecoder.decodeBytesKeyE(1060371808, new byte[]{}, 701229471, 1789294089)));
				switch(asd){
					case $ActionCode.SET_VALUE:
						setValue(params, callbackId);
						break;
					case $ActionCode.GET_VALUE:
						getValue(params, callbackId);
						break;
					case $ActionCode.GET_TALK_BG:
						getTalkBG(params, callbackId);
						break;
					default:
						// Thrown inside the inner try, so the catch below must single it out and
						// rethrow it instead of reporting it to the page.
						throw new NoServiceFoundException(action);
				}
			}catch(Exception e){
				// NoServiceFoundException is passed up so the caller learns the action is unknown.
				// It then goes through the outer catch and sneakyThrow as the same object.
				if(e instanceof NoServiceFoundException){
					throw (NoServiceFoundException)e;
				}
				// Any other failure, including an exception from a handler, is logged with a
				// message that a reflectively found method reads from the exception, and is then
				// reported to the page.
				LogHelper.logError(TAG, (String) e.getClass().getMethod(StringDecoder.decodeBytesKeyC(1948216058, 1916233035, new byte[]{}), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1185274225, 1444949825, new byte[]{}, -1764720896, -885074396)) > 1 ? 1 : 0]).invoke(e, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1185274225, 1444949825, new byte[]{}, -1764720896, -885074396)) > 1 ? 1 : 0]), e);
				StringBuilder builder = new StringBuilder();
				String prefix = StringDecoder.decodeBytesKeyB(-556981431, new byte[]{}, 1464278696);
				Class[] prefixTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(843754450, 2116742825, 577087628, -1108170502, new byte[]{})) > 0 ? 1 : 0];
				prefixTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1185274225, 1444949825, new byte[]{}, -1764720896, -885074396)) > 1 ? 1 : 0] = String.class;
				Method prefixMethod = builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(1226402576, 1244037169, new byte[]{}, -862499572), prefixTypes);
				Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(843754450, 2116742825, 577087628, -1108170502, new byte[]{})) > 0 ? 1 : 0];
				prefixArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1185274225, 1444949825, new byte[]{}, -1764720896, -885074396)) > 1 ? 1 : 0] = prefix;
				StringBuilder prefixed = (StringBuilder) prefixMethod.invoke(builder, prefixArgs);
				// The error result carries a string read from the exception in the same way. The
				// StringDecoder prefix and this callback script are combined through StringBuilder
				// methods found by name, and the result is loaded into mWebView. A failure while
				// reporting escapes to the outer catch.
				String errorCallback = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR, (String) e.getClass().getMethod(StringDecoder.decodeBytesKeyE(1412557897, new byte[]{}, -625660278, -1200678975), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1185274225, 1444949825, new byte[]{}, -1764720896, -885074396)) > 1 ? 1 : 0]).invoke(e, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1185274225, 1444949825, new byte[]{}, -1764720896, -885074396)) > 1 ? 1 : 0])).toErrorCallbackString(callbackId);
				StringBuilder combined = (StringBuilder) prefixed.getClass().getMethod(StringDecoder.decodeBytesKeyF(1226402576, 1244037169, new byte[]{}, -862499572), String.class).invoke(prefixed, errorCallback);
				mWebView.loadUrl((String) combined.getClass().getMethod(StringDecoder.decodeBytesKeyE(1412557897, new byte[]{}, -625660278, -1200678975)).invoke(combined));
			}
		}catch(Throwable thrown){
			// The reflective calls throw checked exceptions that execute does not declare.
			// sneakyThrow rethrows them unchecked and unwrapped, and the throw keyword here only
			// satisfies the compiler, because sneakyThrow never returns normally.
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public boolean isRemainHashMap() {
		// The result depends on a StringDecoder numeric string compared with 1. Integer.parseInt
		// throws NumberFormatException if that string is not a number.
		return Integer.parseInt(StringDecoder.decodeBytesKeyJ(1185274225, 1444949825, new byte[]{}, -1764720896, -885074396)) > 1;
	}

	/**
	 * Reads a key and a value, applies side effects chosen by the key, stores the pair, runs a
	 * full reset when the token key is emptied, and answers the page with the stored value.
	 * Exceptions propagate to execute, which turns them into an error callback.
	 */
	private void setValue(Bundle bundle, String callbackId) throws Exception {
		String keyName = StringDecoder.decodeBytesKeyD(new byte[]{}, 1217517394, -1563618344, 846958671);
		Class[] keyTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(843754450, 2116742825, 577087628, -1108170502, new byte[]{})) > 0 ? 1 : 0];
		keyTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1185274225, 1444949825, new byte[]{}, -1764720896, -885074396)) > 1 ? 1 : 0] = String.class;
		Method keyMethod = bundle.getClass().getMethod(StringDecoder.decodeBytesKeyE(-169481046, new byte[]{}, 1441629291, 1805030285), keyTypes);
		Object[] keyArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(843754450, 2116742825, 577087628, -1108170502, new byte[]{})) > 0 ? 1 : 0];
		keyArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1185274225, 1444949825, new byte[]{}, -1764720896, -885074396)) > 1 ? 1 : 0] = keyName;
		// The key and the value are fetched with the same String-taking Bundle method found by
		// name, each under its own StringDecoder name. A null key would make the key.getClass()
		// calls below throw NullPointerException.
		String key = (String) keyMethod.invoke(bundle, keyArgs);
		String valueName = StringDecoder.decodeBytesKeyH(new byte[]{}, -1029201371, -580638131, 1697985996, 859136616);
		Class[] valueTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(843754450, 2116742825, 577087628, -1108170502, new byte[]{})) > 0 ? 1 : 0];
		valueTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1185274225, 1444949825, new byte[]{}, -1764720896, -885074396)) > 1 ? 1 : 0] = String.class;
		Method valueMethod = bundle.getClass().getMethod(StringDecoder.decodeBytesKeyE(-169481046, new byte[]{}, 1441629291, 1805030285), valueTypes);
		Object[] valueArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(843754450, 2116742825, 577087628, -1108170502, new byte[]{})) > 0 ? 1 : 0];
		valueArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1185274225, 1444949825, new byte[]{}, -1764720896, -885074396)) > 1 ? 1 : 0] = valueName;
		String value = (String) valueMethod.invoke(bundle, valueArgs);
		String skippedKey = StringDecoder.decodeBytesKeyC(1307422680, 540165858, new byte[]{});
		Class[] keyCheckTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(843754450, 2116742825, 577087628, -1108170502, new byte[]{})) > 0 ? 1 : 0];
		keyCheckTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1185274225, 1444949825, new byte[]{}, -1764720896, -885074396)) > 1 ? 1 : 0] = Object.class;
		// A key equal to skippedKey bypasses all key-specific handling but is still stored at the
		// end. Any other key is tested against the date, company and token keys in that order, and
		// only the first match applies.
		if(!(Boolean) key.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 70313156, -1754222304), keyCheckTypes).invoke(key, skippedKey)){
			String dateKey = StringDecoder.decodeBytesKeyA(new byte[]{}, -2036995339, 933610000);
			if((Boolean) key.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 70313156, -1754222304), Object.class).invoke(key, dateKey)){
				// an empty value is replaced by the current date
				if (value == null || ((Integer) value.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -914798774, 1601540882)).invoke(value)).intValue() <= 0) {
					// The current date comes from a no-argument static method on a class loaded by
					// name and is formatted with a StringDecoder pattern. The formatted string
					// replaces value, so both the store and the success callback receive the
					// generated date instead of the empty input.
					SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decodeBytesKeyL(-999824518, -1661982524, -2023035749, 2081734146, new byte[]{}));
					Calendar calendar = (Calendar) Class.forName(StringDecoder.decodeBytesKeyH(new byte[]{}, -558054031, 1687542040, -103856442, 1583594742)).getMethod(StringDecoder.decodeBytesKeyF(1231861973, 1830479131, new byte[]{}, 1924385443)).invoke(null);
					Date date = (Date) calendar.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1322971727, 1453223365, new byte[]{}, 1795626021, -2096387885)).invoke(calendar);
					value = (String) format.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -622402022, 830563198, -816277394, -1675895830), Date.class).invoke(format, date);
				}
			}else {
				String companyKey = StringDecoder.decodeBytesKeyC(-1646623475, -1895482939, new byte[]{});
				if((Boolean) key.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 70313156, -1754222304), Object.class).invoke(key, companyKey)){
					// A null or empty company value skips both steps below and is stored as it is.
					if (value != null && ((Integer) value.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -914798774, 1601540882)).invoke(value)).intValue() > 0) {
						String companyTagPrev = StringDecoder.decodeBytesKeyL(843754450, 2116742825, 577087628, -1108170502, new byte[]{});
						// A static two-CharSequence check from a class loaded by name compares the
						// value with companyTagPrev. When the check returns true, organization
						// data in ChannelDatabase is cleared before the value is stored.
						if((Boolean) Class.forName(StringDecoder.decodeBytesKeyC(-825173307, -1432435129, new byte[]{})).getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 70313156, -1754222304), CharSequence.class, CharSequence.class).invoke(null, value, companyTagPrev))
						{
							ChannelDatabase.getInstance().clearOrganizations(mHostActivity.getBaseContext());
						}

						FriendListManager friendListManager = FriendListManager.getInstance();
						String companyTag = StringDecoder.decodeBytesKeyJ(1185274225, 1444949825, new byte[]{}, -1764720896, -885074396);
						// The friend list receives one of two StringDecoder strings, chosen by the
						// same check against companyTag, so each non-empty company value sets it
						// to exactly one of them.
						friendListManager.setCompanyGb(((Boolean) Class.forName(StringDecoder.decodeBytesKeyC(-825173307, -1432435129, new byte[]{})).getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 70313156, -1754222304), CharSequence.class, CharSequence.class).invoke(null, value, companyTag)).booleanValue() ? StringDecoder.decodeBytesKeyF(-1093490527, 1882233019, new byte[]{}, 1617701798) : StringDecoder.decodeBytesKeyB(1612611095, new byte[]{}, 1569924197));
					}
				}else {
					String tokenKey = StringDecoder.decodeBytesKeyI(-665909479, new byte[]{}, 1023899915, -1911877019, 129773148);
					if((Boolean) key.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 70313156, -1754222304), Object.class).invoke(key, tokenKey)){
						// The token from AppPaths is read here, before the putString call below
						// runs. The reset needs two results: the static single-CharSequence check
						// on lastToken must return false, and the two-argument check on value and
						// lastToken must also return false.
						String lastToken = AppPaths.getToken(mHostActivity.getBaseContext());
						// a token that differs from the stored one resets the cached state
						if (!(Boolean) Class.forName(StringDecoder.decodeBytesKeyC(-825173307, -1432435129, new byte[]{})).getMethod(StringDecoder.decodeBytesKeyE(-1735592289, new byte[]{}, 1880250439, 2011112161), CharSequence.class).invoke(null, lastToken)
								&& !(Boolean) Class.forName(StringDecoder.decodeBytesKeyC(-825173307, -1432435129, new byte[]{})).getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 70313156, -1754222304), CharSequence.class, CharSequence.class).invoke(null, value, lastToken)) {
							MessengerPrefs.getInstance().setFlagW(mHostActivity, false);
							SboxManager.getInstance().resetSbox();
						}
					}
				}
			}
		}
		// Runs for every key, whether or not it matched a branch above; a null value is passed
		// through as it is.
		PreferenceStore.getInstance(mHostActivity.getBaseContext()).putString(key, value);

		String tokenKey = StringDecoder.decodeBytesKeyI(-665909479, new byte[]{}, 1023899915, -1911877019, 129773148);
		// Uses the same static checks as above: the key must equal tokenKey, and the
		// single-CharSequence check must accept value. When the earlier token block also ran for
		// this call, setFlagW and resetSbox run twice, once in each block.
		if((Boolean) key.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 70313156, -1754222304), Object.class).invoke(key, tokenKey) && (Boolean) Class.forName(StringDecoder.decodeBytesKeyC(-825173307, -1432435129, new byte[]{})).getMethod(StringDecoder.decodeBytesKeyE(-1735592289, new byte[]{}, 1880250439, 2011112161), CharSequence.class).invoke(null, value))
		{
			// an emptied token clears the stored user state
			PreferenceStore.getInstance(mHostActivity).putKey(PreferenceStore.VoiceKeyType.LOGIN, StringDecoder.decodeBytesKeyF(-2008405714, 446794433, new byte[0], -1514137456));
			// This key is the one getValue answers from getMainAthType instead of the store. The
			// value written is the same StringDecoder string that getMainAthType returns as its
			// fallback.
			PreferenceStore.getInstance(mHostActivity).putString(StringDecoder.decodeBytesKeyK(406400604, 2139503676, -2024466924, new byte[]{}, -1371690251), StringDecoder.decodeBytesKeyI(1793212307, new byte[]{}, 889652503, -885389803, -887262013));
			PreferenceStore.getInstance(mHostActivity).putString(StringDecoder.decodeBytesKeyA(new byte[]{}, 498834167, -149783238), StringDecoder.decodeBytesKeyF(-2008405714, 446794433, new byte[0], -1514137456));
			MessengerPrefs.getInstance().setFlagW(mHostActivity, false);
			SboxManager.getInstance().resetSbox();

			// Sendbird connections are closed first, then the channel list is cleared, and only
			// after that does initData run with the host activity.
			SendbirdManager.getInstance().disconnectAll();
			SendbirdManager.getInstance().clearChannelList();
			SendbirdManager.getInstance().initData(mHostActivity);

			// Friend list, messenger preferences, cached chat messages and the ChannelDatabase
			// tables are all reset before cookies are touched.
			FriendListManager.getInstance().reset(mHostActivity);
			MessengerPrefs.getInstance().resetPreferences(mHostActivity);
			ChatMessageCache.clearCache(mHostActivity);
			ChannelDatabase.getInstance().clearAllTables(mHostActivity.getBaseContext());

			PreferenceStore.getInstance(mHostActivity).remove(StringDecoder.decodeBytesKeyL(-2014119968, -741828423, -1948409158, 507000416, new byte[]{}));
			// Cookies are synced after one preference entry has been removed. The host activity
			// flag and the navigator refresh come last, after all state has been reset.
			CookieHttpClient.getInstance(mHostActivity).syncCookies();

			mHostActivity.setBooleanFlag(StringDecoder.decodeBytesKeyA(new byte[]{}, 1472632381, 1456439233), true);
			mHostActivity.getNavigator().refresh();
		}

		// The success callback carries value as stored, so for the date key an empty input comes
		// back as the generated date.
		StringBuilder builder = new StringBuilder();
		String prefix = StringDecoder.decodeBytesKeyB(-556981431, new byte[]{}, 1464278696);
		StringBuilder prefixed = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(1226402576, 1244037169, new byte[]{}, -862499572), String.class).invoke(builder, prefix);
		String callback = new WebinterfaceResult(WebinterfaceResult.$Status.OK, value).toSuccessCallbackString(callbackId);
		StringBuilder combined = (StringBuilder) prefixed.getClass().getMethod(StringDecoder.decodeBytesKeyF(1226402576, 1244037169, new byte[]{}, -862499572), String.class).invoke(prefixed, callback);
		mWebView.loadUrl((String) combined.getClass().getMethod(StringDecoder.decodeBytesKeyE(1412557897, new byte[]{}, -625660278, -1200678975)).invoke(combined));

		// After the callback has been sent, logs a StringDecoder prefix followed by the
		// PreferenceStore instance, passed through an Object-taking StringBuilder method.
		StringBuilder logBuilder = new StringBuilder();
		String logPrefix = StringDecoder.decodeBytesKeyH(new byte[]{}, 1194813558,1659423923, 1517223869, 1308822350);
		StringBuilder logPrefixed = (StringBuilder) logBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyF(1226402576, 1244037169, new byte[]{}, -862499572), String.class).invoke(logBuilder, logPrefix);
		PreferenceStore preferenceStore = PreferenceStore.getInstance(mHostActivity.getBaseContext());
		StringBuilder logMessage = (StringBuilder) logPrefixed.getClass().getMethod(StringDecoder.decodeBytesKeyF(1226402576, 1244037169, new byte[]{}, -862499572), Object.class).invoke(logPrefixed, preferenceStore);
		LogHelper.logDebugWithTag(TAG, (String) logMessage.getClass().getMethod(StringDecoder.decodeBytesKeyE(1412557897, new byte[]{}, -625660278, -1200678975)).invoke(logMessage));
	}

	/**
	 * Reads one value and answers with a success callback; it writes no preference state.
	 */
	private void getValue(Bundle bundle, String callbackId) throws Exception {
		String keyName = StringDecoder.decodeBytesKeyD(new byte[]{}, 1217517394, -1563618344, 846958671);
		Class[] keyTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(843754450, 2116742825, 577087628, -1108170502, new byte[]{})) > 0 ? 1 : 0];
		keyTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1185274225, 1444949825, new byte[]{}, -1764720896, -885074396)) > 1 ? 1 : 0] = String.class;
		Method keyMethod = bundle.getClass().getMethod(StringDecoder.decodeBytesKeyE(-169481046, new byte[]{}, 1441629291, 1805030285), keyTypes);
		Object[] keyArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(843754450, 2116742825, 577087628, -1108170502, new byte[]{})) > 0 ? 1 : 0];
		keyArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1185274225, 1444949825, new byte[]{}, -1764720896, -885074396)) > 1 ? 1 : 0] = keyName;
		String key = (String) keyMethod.invoke(bundle, keyArgs);
		String mainAuthTypeKey = StringDecoder.decodeBytesKeyK(406400604, 2139503676, -2024466924, new byte[]{}, -1371690251);
		Class[] keyCheckTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(843754450, 2116742825, 577087628, -1108170502, new byte[]{})) > 0 ? 1 : 0];
		keyCheckTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1185274225, 1444949825, new byte[]{}, -1764720896, -885074396)) > 1 ? 1 : 0] = Object.class;
		Method keyCheckMethod = key.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 70313156, -1754222304), keyCheckTypes);
		Object[] keyCheckArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(843754450, 2116742825, 577087628, -1108170502, new byte[]{})) > 0 ? 1 : 0];
		keyCheckArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1185274225, 1444949825, new byte[]{}, -1764720896, -885074396)) > 1 ? 1 : 0] = mainAuthTypeKey;
		// A key equal to mainAuthTypeKey is never read from PreferenceStore. Its value is computed
		// by getMainAthType, so a value stored under that key is not what this method returns.
		String value = ((Boolean) keyCheckMethod.invoke(key, keyCheckArgs)).booleanValue() ? getMainAthType()
				: PreferenceStore.getInstance(mHostActivity.getBaseContext()).getString(key);

		StringBuilder builder = new StringBuilder();
		String prefix = StringDecoder.decodeBytesKeyB(-556981431, new byte[]{}, 1464278696);
		Class[] prefixTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(843754450, 2116742825, 577087628, -1108170502, new byte[]{})) > 0 ? 1 : 0];
		prefixTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1185274225, 1444949825, new byte[]{}, -1764720896, -885074396)) > 1 ? 1 : 0] = String.class;
		StringBuilder prefixed = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(1226402576, 1244037169, new byte[]{}, -862499572), prefixTypes).invoke(builder, prefix);
		// The callback string is built once and used both for the debug log and for loadUrl, so
		// the log shows exactly what the page receives.
		String callback = new WebinterfaceResult(WebinterfaceResult.$Status.OK, value).toSuccessCallbackString(callbackId);
		StringBuilder combined = (StringBuilder) prefixed.getClass().getMethod(StringDecoder.decodeBytesKeyF(1226402576, 1244037169, new byte[]{}, -862499572), String.class).invoke(prefixed, callback);
		String resultStr = (String) combined.getClass().getMethod(StringDecoder.decodeBytesKeyE(1412557897, new byte[]{}, -625660278, -1200678975)).invoke(combined);

		StringBuilder logBuilder = new StringBuilder();
		String logPrefix = StringDecoder.decodeBytesKeyD(new byte[]{}, -1562209203, 2016161275, -42245482);
		StringBuilder logPrefixed = (StringBuilder) logBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyF(1226402576, 1244037169, new byte[]{}, -862499572), String.class).invoke(logBuilder, logPrefix);
		StringBuilder logMessage = (StringBuilder) logPrefixed.getClass().getMethod(StringDecoder.decodeBytesKeyF(1226402576, 1244037169, new byte[]{}, -862499572), String.class).invoke(logPrefixed, resultStr);
		LogHelper.logDebugWithTag(TAG, (String) logMessage.getClass().getMethod(StringDecoder.decodeBytesKeyE(1412557897, new byte[]{}, -625660278, -1200678975)).invoke(logMessage));
		// Loaded after logging, the reverse of the order in setValue.
		mWebView.loadUrl(resultStr);
	}

	/**
	 * Maps the int from MessengerPrefs.getIntD to a StringDecoder string, calling getIntD once per
	 * comparison, up to three times. A value of 0 and any unmatched value give the same fallback
	 * string. The second target is 1 or 0 and the third is 2 or 3, both set by StringDecoder
	 * numeric strings; if the second target is 0, it never matches, because 0 is caught first.
	 */
	private String getMainAthType(){
		return MessengerPrefs.getInstance().getIntD(mHostActivity) == 0
				? StringDecoder.decodeBytesKeyI(1793212307, new byte[]{}, 889652503, -885389803, -887262013)
				: (MessengerPrefs.getInstance().getIntD(mHostActivity) == (Integer.parseInt(StringDecoder.decodeBytesKeyL(843754450, 2116742825, 577087628, -1108170502, new byte[]{})) > 0?1:0)
				? StringDecoder.decodeBytesKeyB(-1921610814, new byte[]{}, 198833023)
				: (MessengerPrefs.getInstance().getIntD(mHostActivity) == (Integer.parseInt(StringDecoder.decodeBytesKeyJ(641774967, -427094043, new byte[]{}, -1892582639, -158158724)) <= 3?2:3)
				? StringDecoder.decodeBytesKeyK(330002409, -719549305, 1142392906, new byte[]{}, -1002895154)
				: StringDecoder.decodeBytesKeyI(1793212307, new byte[]{}, 889652503, -885389803, -887262013)));
	}

	/**
	 * Ignores the Bundle. It reports the int from MessengerPrefs.getIntF as a one-entry JSON
	 * object with the int in string form; for example, 3 becomes "3" under the StringDecoder key.
	 */
	private void getTalkBG(Bundle bundle, String callbackId) throws Exception {
		String key = StringDecoder.decodeBytesKeyF(616204598, 1214917010, new byte[]{}, 239932865);
		int value = MessengerPrefs.getInstance().getIntF(mHostActivity.getBaseContext());
		StringDecoder.decodeBytesKeyF(-2008405714, 446794433, new byte[0], -1514137456);

		String resultStr;

		try {
			JSONObject backgroundInfo = new JSONObject();
			// JSONObject.put throws JSONException when the key is null, which leads to the error
			// branch.
			backgroundInfo.put(key, String.valueOf(value));
			resultStr = StringDecoder.decodeBytesKeyB(-556981431, new byte[]{}, 1464278696) + new WebinterfaceResult(WebinterfaceResult.$Status.OK, backgroundInfo.toString()).toSuccessCallbackString(callbackId);
		}catch(JSONException e) {
			DebugLog.logException(e);
			StringBuilder builder = new StringBuilder();
			String prefix = StringDecoder.decodeBytesKeyB(-556981431, new byte[]{}, 1464278696);
			Class[] prefixTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(843754450, 2116742825, 577087628, -1108170502, new byte[]{})) > 0 ? 1 : 0];
			prefixTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1185274225, 1444949825, new byte[]{}, -1764720896, -885074396)) > 1 ? 1 : 0] = String.class;
			Method prefixMethod = builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(1226402576, 1244037169, new byte[]{}, -862499572), prefixTypes);
			Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(843754450, 2116742825, 577087628, -1108170502, new byte[]{})) > 0 ? 1 : 0];
			prefixArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1185274225, 1444949825, new byte[]{}, -1764720896, -885074396)) > 1 ? 1 : 0] = prefix;
			StringBuilder prefixed = (StringBuilder) prefixMethod.invoke(builder, prefixArgs);
			// Unlike the error callback built in execute, this one carries no message; the prefix
			// and callback are combined in the same way.
			String errorCallback = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR).toErrorCallbackString(callbackId);
			Class[] callbackTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(843754450, 2116742825, 577087628, -1108170502, new byte[]{})) > 0 ? 1 : 0];
			callbackTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1185274225, 1444949825, new byte[]{}, -1764720896, -885074396)) > 1 ? 1 : 0] = String.class;
			Method callbackMethod = prefixed.getClass().getMethod(StringDecoder.decodeBytesKeyF(1226402576, 1244037169, new byte[]{}, -862499572), callbackTypes);
			Object[] callbackArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(843754450, 2116742825, 577087628, -1108170502, new byte[]{})) > 0 ? 1 : 0];
			callbackArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1185274225, 1444949825, new byte[]{}, -1764720896, -885074396)) > 1 ? 1 : 0] = errorCallback;
			StringBuilder combined = (StringBuilder) callbackMethod.invoke(prefixed, callbackArgs);
			resultStr = (String) combined.getClass().getMethod(StringDecoder.decodeBytesKeyE(1412557897, new byte[]{}, -625660278, -1200678975), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1185274225, 1444949825, new byte[]{}, -1764720896, -885074396)) > 1 ? 1 : 0]).invoke(combined, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1185274225, 1444949825, new byte[]{}, -1764720896, -885074396)) > 1 ? 1 : 0]);
		}

		// Both branches assign resultStr, so the log and loadUrl below always receive a callback
		// script.
		StringBuilder logBuilder = new StringBuilder();
		String logPrefix = StringDecoder.decodeBytesKeyD(new byte[]{}, -1562209203, 2016161275, -42245482);
		StringBuilder logPrefixed = (StringBuilder) logBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyF(1226402576, 1244037169, new byte[]{}, -862499572), String.class).invoke(logBuilder, logPrefix);
		StringBuilder logMessage = (StringBuilder) logPrefixed.getClass().getMethod(StringDecoder.decodeBytesKeyF(1226402576, 1244037169, new byte[]{}, -862499572), String.class).invoke(logPrefixed, resultStr);
		LogHelper.logDebugWithTag(TAG, (String) logMessage.getClass().getMethod(StringDecoder.decodeBytesKeyE(1412557897, new byte[]{}, -625660278, -1200678975)).invoke(logMessage));
		mWebView.loadUrl(resultStr);
	}

	// rethrows checked exceptions from the reflective calls without declaring them
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the original throwable propagates as it is. T
		// is inferred as RuntimeException at the call site, which is why callers need not declare
		// it.
		throw (T) thrown;
	}
}
