/*
 * Hosts a web page inside MobileWebActivity and turns what the page asks for into native actions.
 * onCreateView inflates the layout, configures the WebView through initWebSetting, attaches
 * MobileWebViewClient and KBWebChromeClient, and loads the URL from the fragment arguments. The
 * view client filters every navigation, and custom URLs go through parseUrl and decodeUrl into a
 * Bundle that the scheme handler dispatches by one of its values. Answers go back to the page as
 * strings built around successCallback, from onServerResponse and from presentLogin, which
 * restoreState and onActivityResult reach after an external step. Checked reflective exceptions
 * leave overridden callbacks through rethrow.
 */
package com.solnoren.liivtalk.view.mobileweb;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.CookieSyncManager;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.solnoren.liivtalk.webinterface.FidoManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;

import org.json.JSONObject;

import unnamed.ReflectiveConfig;
import unnamed.LogHelper;
import unnamed.StringDecoder;
import unnamed.StringFormatUtils;
import unnamed.PreferenceStore;
import unnamed.PrefKeys;
import unnamed.AppUtil;
import unnamed.DeviceInfo;
import unnamed.UrlParamUtil;
import unnamed.JsonHelper;
import unnamed.BaseFragment;
import unnamed.HexCodec;

/**
 * MobileWebViewClient and KBWebChromeClient are non-static inner classes, so they read this
 * fragment's fields and call getActivity() on it directly. mContext and mWebView must both be
 * assigned before either client gets a callback, and onCreateView sets them before it attaches the
 * clients.
 */
public class MobileWebFragment extends BaseFragment {

	public static final String TAG = "MobileWebFragment";
	
	/**
	 * Reassigned on each onCreateView from getActivity() cast to MobileWebActivity. The clients
	 * use it for the network check, dialogs, the timer reset, the header title and runOnUiThread,
	 * and unlike getActivity() it is not re-checked for null before use.
	 */
	private MobileWebActivity mContext;
	/**
	 * Assigned from the inflated layout and then from what initWebSetting returns, which is the
	 * same instance it was given. onServerResponse, presentLogin and the redirect branch of the
	 * scheme handler all push strings into it through one-String WebView methods.
	 */
	public WebView mWebView;
	private View mView;
	/**
	 * Refreshed from a no-argument WebView method in onPageStarted and again in onPageFinished;
	 * only the value read in onPageFinished decides whether the activity's back button is shown.
	 */
	private boolean canGoBack;
	/**
	 * Written in onPageFinished before the detached-activity check, so it holds the last finished
	 * URL even when the fragment no longer has an activity.
	 */
	public String mCurrentUrl;
	public String mTargetUrl;

	public String mCookies;
	
	/**
	 * Set from the command parameters in liivtalkCallCmdExternal and overwritten in
	 * onServerResponse. onServerResponse and presentLogin both splice it into the string given to
	 * the WebView, so a null value there appears as the text null.
	 */
	public String successCallback = null;
	public String failCallback = null;
	
	/**
	 * Indexes into the array that liivtalkCallCmdExternal gets by splitting the command URL: slot
	 * 0 is tested as the service and slot 1 as the action, so that URL has to split into at least
	 * two pieces.
	 */
	public static final int SERVICE_NAME = 0;
	static final int ACTION_NAME = 1;
	
	/**
	 * Turns a query-style string into a Bundle of string pairs. A null query yields an empty
	 * Bundle. Each piece between separators is split again; the selected sub-piece, passed through
	 * a static String-to-String method of a decoded class, becomes the key, and the second
	 * sub-piece, passed the same way, becomes the value. A piece with no second part gets a
	 * decoded default value. Each pair is stored through a two-String Bundle method named at run
	 * time.
	 */
	public static Bundle decodeUrl(String query) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
	    Bundle params = new Bundle();
	    if (query != null) {
	        // The outer separator is decoded here and the inner one at the top of the loop; the
	        // method name used for both splits is decoded separately each time.
	        String separator = StringDecoder.decodeBytesKeyE(1670413768, new byte[]{}, 711743075, 919754535);
	        String splitName = StringDecoder.decodeBytesKeyJ(-1541500967, -130321660, new byte[]{}, -1647586669, 1074046301);
	        // The array length and the slot written both come from comparing parsed decoded
	        // numbers with 0 or 1, so the reflective lookup only matches a one-argument method
	        // when the array ends up with exactly one slot holding String.
	        Class<?>[] splitTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1363826447, new byte[]{}, -388784110, 1104998942)) > 0 ? 1 : 0];
	        splitTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1667979316, -1639078411)) > 1 ? 1 : 0] = String.class;
	        // String.split(String) is the only String method that takes one String and returns
	        // String[], so the cast below holds whenever the decoded name resolves; otherwise
	        // NoSuchMethodException leaves the method.
	        Method split = query.getClass().getMethod(splitName, splitTypes);
	        Object[] splitArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1363826447, new byte[]{}, -388784110, 1104998942)) > 0 ? 1 : 0];
	        splitArgs[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1667979316, -1639078411)) > 1 ? 1 : 0] = separator;
	        String[] array = (String[]) split.invoke(query, splitArgs);
	        int length = array.length;
	        int i;
	        // The loop's starting index uses the same parsed comparison that picks array slots, so
	        // whether the first piece is read or skipped depends on that decoded number.
	        if (Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1667979316, -1639078411)) > 1) {
	            i = 1;
	        } else {
	            i = 0;
	        }
	        for (; i < length; i++) {
	            String parameter = array[i];
	            // The inner split lookup is repeated for every piece, because it is made on each
	            // piece's own class object.
	            String pairSeparator = StringDecoder.decodeBytesKeyF(-1006470646, -1873522574, new byte[]{}, -1695981171);
	            String pairSplitName = StringDecoder.decodeBytesKeyJ(-1541500967, -130321660, new byte[]{}, -1647586669, 1074046301);
	            Class<?>[] pairTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1363826447, new byte[]{}, -388784110, 1104998942)) > 0 ? 1 : 0];
	            pairTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1667979316, -1639078411)) > 1 ? 1 : 0] = String.class;
	            Method pairSplit = parameter.getClass().getMethod(pairSplitName, pairTypes);
	            Object[] pairArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1363826447, new byte[]{}, -388784110, 1104998942)) > 0 ? 1 : 0];
	            pairArgs[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1667979316, -1639078411)) > 1 ? 1 : 0] = pairSeparator;
	            String v[] = (String[]) pairSplit.invoke(parameter, pairArgs);
	            // The key is taken from the slot picked by the same parsed comparison as the loop
	            // start, not from a fixed index.
	            String rawKey = v[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1667979316, -1639078411)) > 1 ? 1 : 0];
	            // Both the class and the method are named at run time; the method is static, which
	            // is why null is the receiver, and it maps one String to another before the key is
	            // stored.
	            String key = (String) Class.forName(StringDecoder.decodeBytesKeyJ(-403627823, -1230744441, new byte[]{}, -91715474, -1141055117)).getMethod(StringDecoder.decodeBytesKeyL(-1301093225, -1943821792, -1266083925, 22828304, new byte[]{}), String.class).invoke(null, rawKey);
	            String value;
	            // A piece with no inner separator keeps the decoded default instead of failing on
	            // v[1]; a piece holding more than one inner separator keeps only its first two
	            // parts.
	            if (v.length > 1) {
	                String rawValue = v[1];
	                value = (String) Class.forName(StringDecoder.decodeBytesKeyJ(-403627823, -1230744441, new byte[]{}, -91715474, -1141055117)).getMethod(StringDecoder.decodeBytesKeyL(-1301093225, -1943821792, -1266083925, 22828304, new byte[]{}), String.class).invoke(null, rawValue);
	            } else {
	                value = StringDecoder.decodeBytesKeyE(366437470, new byte[0], 463241724, -822013281);
	            }
	            // The two-String lookup is repeated for every pair on the Bundle's class before
	            // key and value are written.
	            params.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1941987844, 1088245042, new byte[]{}, -229748182, -1339008616), String.class, String.class).invoke(params, key, value);
	        }
	    }
	    return params;
	}
	
    /**
     * Rewrites the URL by swapping one decoded substring for another, then collects parameters
     * from its query and its fragment into one Bundle. Fragment entries are merged in last with
     * putAll, so a key found in both ends with the fragment's value. If java.net.URL rejects the
     * rewritten string, an empty Bundle comes back instead of an exception, so callers get a
     * Bundle with no keys.
     */
    public static Bundle parseUrl(String url) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        String target = StringDecoder.decodeBytesKeyE(1674921368, new byte[]{}, -408139213, -1442356738);
        String replacement = StringDecoder.decodeBytesKeyG(-1876752142, 1585479348, 650078444, new byte[]{});
        // The types array gets two or three slots from a parsed comparison while only two slots
        // are filled, so the lookup matches a two-CharSequence method only when the array has
        // exactly two entries.
        Class<?>[] types = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-182149050, new byte[]{}, 1641541526)) <= 3 ? 2 : 3];
        types[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1667979316, -1639078411)) > 1 ? 1 : 0] = CharSequence.class;
        types[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1363826447, new byte[]{}, -388784110, 1104998942)) > 0 ? 1 : 0] = CharSequence.class;
        // String.replace(CharSequence, CharSequence) is the only String method with two
        // CharSequence parameters, so whenever the decoded name resolves, every occurrence of the
        // decoded target is swapped for the decoded replacement.
        Method replace = url.getClass().getMethod(StringDecoder.decodeBytesKeyB(421317738, new byte[]{}, -1783472890), types);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-182149050, new byte[]{}, 1641541526)) > 1 ? 2 : 1];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1667979316, -1639078411)) > 1 ? 1 : 0] = target;
        args[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1363826447, new byte[]{}, -388784110, 1104998942)) > 0 ? 1 : 0] = replacement;
        String fixedUrl = (String) replace.invoke(url, args);
        try {
            // The URL object is built only to check the rewritten string and to read its fragment
            // later. java.net.URL throws MalformedURLException for a protocol it has no handler
            // for, which leads to the empty-Bundle return.
            URL u = new URL(fixedUrl);
            int queryIndex = fixedUrl.indexOf('?');
            String empty = StringDecoder.decodeBytesKeyE(366437470, new byte[0], 463241724, -822013281);
            Bundle b = decodeUrl(queryIndex >= 0 && queryIndex < fixedUrl.length() - (Integer.parseInt(StringDecoder.decodeBytesKeyE(-1363826447, new byte[]{}, -388784110, 1104998942)) > 0 ? 1 : 0)
                    ? fixedUrl.substring(queryIndex + (Integer.parseInt(StringDecoder.decodeBytesKeyE(-1363826447, new byte[]{}, -388784110, 1104998942)) <= 0 ? 0 : 1))
                    : empty);
            // getRef returns null when the URL has no '#', and decodeUrl turns null into an empty
            // Bundle, so for such URLs this merge adds nothing.
            b.putAll(decodeUrl(u.getRef()));
            return b;
        } catch (MalformedURLException e) {
            return new Bundle();
        }
    }
	
	/**
	 * Sends page console output to the debug log and answers JavaScript alert and confirm requests
	 * with native dialogs of the hosting activity. Each button handler invokes a no-argument
	 * method on the page's JsResult first and on the dialog second, both named at run time.
	 */
	public class KBWebChromeClient extends WebChromeClient {

		@Override
		public void onConsoleMessage(String message, int lineNumber, String sourceID) {
			try {
				if (ReflectiveConfig.sdkFlagHigh) {
					StringBuilder builder = new StringBuilder();
					Class<?>[] types = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(878257851, -1679585328, new byte[]{})) > 0 ? 1 : 0];
					types[Integer.parseInt(StringDecoder.decodeBytesKeyJ(523876262, -2013180023, new byte[]{}, 403679529, 957364795)) > 1 ? 1 : 0] = String.class;
					Method append = builder.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 1653413860, 857095337), types);
					Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(878257851, -1679585328, new byte[]{})) > 0 ? 1 : 0];
					args[Integer.parseInt(StringDecoder.decodeBytesKeyJ(523876262, -2013180023, new byte[]{}, 403679529, 957364795)) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyI(-510960535, new byte[]{}, -1402876031, -1601303118, -1444128562);
					// StringBuilder.append(String) is the only StringBuilder method taking one
					// String and returning StringBuilder, so each reflective step appends to the
					// builder returned by the step before.
					StringBuilder builder1 = (StringBuilder) append.invoke(builder, args);
					Class<?>[] types1 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(878257851, -1679585328, new byte[]{})) > 0 ? 1 : 0];
					types1[Integer.parseInt(StringDecoder.decodeBytesKeyJ(523876262, -2013180023, new byte[]{}, 403679529, 957364795)) > 1 ? 1 : 0] = String.class;
					Method append1 = builder1.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 1653413860, 857095337), types1);
					Object[] args1 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(878257851, -1679585328, new byte[]{})) > 0 ? 1 : 0];
					args1[Integer.parseInt(StringDecoder.decodeBytesKeyJ(523876262, -2013180023, new byte[]{}, 403679529, 957364795)) > 1 ? 1 : 0] = sourceID;
					StringBuilder builder2 = (StringBuilder) append1.invoke(builder1, args1);
					Class<?>[] types2 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(878257851, -1679585328, new byte[]{})) > 0 ? 1 : 0];
					types2[Integer.parseInt(StringDecoder.decodeBytesKeyJ(523876262, -2013180023, new byte[]{}, 403679529, 957364795)) > 1 ? 1 : 0] = String.class;
					StringBuilder builder3 = (StringBuilder) builder2.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 1653413860, 857095337), types2)
							.invoke(builder2, StringDecoder.decodeBytesKeyL(-705929024, -2118371575, -813376873, -965291861, new byte[]{}));
					String line = (String) Class.forName(StringDecoder.decodeBytesKeyF(2022982611, 360291919, new byte[]{}, 162794746))
							.getMethod(StringDecoder.decodeBytesKeyC(1126282376, 8962560, new byte[]{}), int.class).invoke(null, lineNumber);
					StringBuilder builder4 = (StringBuilder) builder3.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 1653413860, 857095337), String.class).invoke(builder3, line);
					StringBuilder builder5 = (StringBuilder) builder4.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 1653413860, 857095337), String.class)
							.invoke(builder4, StringDecoder.decodeBytesKeyK(-835172371, 1537363288, -615528004, new byte[]{}, -336936969));
					StringBuilder builder6 = (StringBuilder) builder5.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 1653413860, 857095337), String.class).invoke(builder5, message);
					// The no-argument String method on the final builder produces the logged text;
					// with the flag off nothing is built or logged.
					LogHelper.logDebugWithTag(TAG, (String) builder6.getClass().getMethod(StringDecoder.decodeBytesKeyC(1126282376, 8962560, new byte[]{})).invoke(builder6));
				}
			} catch (Throwable thrown) {
				// Any reflective failure, such as a decoded name that does not resolve, leaves the
				// callback unwrapped through rethrow.
				throw rethrow(thrown);
			}
		}

		@Override
		public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
			try {
				if (ReflectiveConfig.sdkFlagHigh) {
				    
				    // The same decoded method name is used below to fetch the text for the full
				    // line, so the short form covers messages for which it returns null.
				    if ((String) consoleMessage.getClass().getMethod(StringDecoder.decodeBytesKeyL(1817176956, -1147889579, 478838407, -1294499674, new byte[]{}),
				            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(523876262, -2013180023, new byte[]{}, 403679529, 957364795)) > 1 ? 1 : 0])
				            .invoke(consoleMessage, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(523876262, -2013180023, new byte[]{}, 403679529, 957364795)) > 1 ? 1 : 0]) == null) {

				        StringBuilder builder = new StringBuilder();
				        Class<?>[] types = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(878257851, -1679585328, new byte[]{})) > 0 ? 1 : 0];
				        types[Integer.parseInt(StringDecoder.decodeBytesKeyJ(523876262, -2013180023, new byte[]{}, 403679529, 957364795)) > 1 ? 1 : 0] = String.class;
				        Method append = builder.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 1653413860, 857095337), types);
				        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(878257851, -1679585328, new byte[]{})) > 0 ? 1 : 0];
				        args[Integer.parseInt(StringDecoder.decodeBytesKeyJ(523876262, -2013180023, new byte[]{}, 403679529, 957364795)) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyB(-1173473573, new byte[]{}, -1197669626);
				        StringBuilder builder1 = (StringBuilder) append.invoke(builder, args);
				        // The line number and the source id come from further no-argument
				        // ConsoleMessage methods named at run time; invoke boxes the int and the
				        // cast unboxes it.
				        int lineNumber = (Integer) consoleMessage.getClass().getMethod(StringDecoder.decodeBytesKeyE(-1386489495, new byte[]{}, -814477214, -41140893),
				                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(523876262, -2013180023, new byte[]{}, 403679529, 957364795)) > 1 ? 1 : 0])
				                .invoke(consoleMessage, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(523876262, -2013180023, new byte[]{}, 403679529, 957364795)) > 1 ? 1 : 0]);
				        Class<?>[] types1 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(878257851, -1679585328, new byte[]{})) > 0 ? 1 : 0];
				        types1[Integer.parseInt(StringDecoder.decodeBytesKeyJ(523876262, -2013180023, new byte[]{}, 403679529, 957364795)) > 1 ? 1 : 0] = int.class;
				        String line = (String) Class.forName(StringDecoder.decodeBytesKeyF(2022982611, 360291919, new byte[]{}, 162794746))
				                .getMethod(StringDecoder.decodeBytesKeyC(1126282376, 8962560, new byte[]{}), types1).invoke(null, lineNumber);
				        StringBuilder builder2 = (StringBuilder) builder1.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 1653413860, 857095337), String.class).invoke(builder1, line);
				        StringBuilder builder3 = (StringBuilder) builder2.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 1653413860, 857095337), String.class)
				                .invoke(builder2, StringDecoder.decodeBytesKeyK(-835172371, 1537363288, -615528004, new byte[]{}, -336936969));
				        String sourceId = (String) consoleMessage.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1856265554, -1956731385, 1467934864, new byte[]{}, -1391557401)).invoke(consoleMessage);
				        StringBuilder builder4 = (StringBuilder) builder3.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 1653413860, 857095337), String.class).invoke(builder3, sourceId);
				        LogHelper.logDebugWithTag(TAG, (String) builder4.getClass().getMethod(StringDecoder.decodeBytesKeyC(1126282376, 8962560, new byte[]{})).invoke(builder4));
				        return true;
				    }

				    StringBuilder builder = new StringBuilder();
				    StringBuilder builder1 = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 1653413860, 857095337), String.class)
				            .invoke(builder, StringDecoder.decodeBytesKeyD(new byte[]{}, 1756430133, -2083885193, 654674549));
				    String text = (String) consoleMessage.getClass().getMethod(StringDecoder.decodeBytesKeyL(1817176956, -1147889579, 478838407, -1294499674, new byte[]{})).invoke(consoleMessage);
				    StringBuilder builder2 = (StringBuilder) builder1.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 1653413860, 857095337), String.class).invoke(builder1, text);
				    StringBuilder builder3 = (StringBuilder) builder2.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 1653413860, 857095337), String.class)
				            .invoke(builder2, StringDecoder.decodeBytesKeyL(-705929024, -2118371575, -813376873, -965291861, new byte[]{}));
				    int lineNumber = (Integer) consoleMessage.getClass().getMethod(StringDecoder.decodeBytesKeyE(-1386489495, new byte[]{}, -814477214, -41140893)).invoke(consoleMessage);
				    String line = (String) Class.forName(StringDecoder.decodeBytesKeyF(2022982611, 360291919, new byte[]{}, 162794746))
				            .getMethod(StringDecoder.decodeBytesKeyC(1126282376, 8962560, new byte[]{}), int.class).invoke(null, lineNumber);
				    StringBuilder builder4 = (StringBuilder) builder3.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 1653413860, 857095337), String.class).invoke(builder3, line);
				    StringBuilder builder5 = (StringBuilder) builder4.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 1653413860, 857095337), String.class)
				            .invoke(builder4, StringDecoder.decodeBytesKeyK(-835172371, 1537363288, -615528004, new byte[]{}, -336936969));
				    String sourceId = (String) consoleMessage.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1856265554, -1956731385, 1467934864, new byte[]{}, -1391557401)).invoke(consoleMessage);
				    StringBuilder builder6 = (StringBuilder) builder5.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 1653413860, 857095337), String.class).invoke(builder5, sourceId);
				    LogHelper.logDebugWithTag(TAG, (String) builder6.getClass().getMethod(StringDecoder.decodeBytesKeyC(1126282376, 8962560, new byte[]{})).invoke(builder6));
				}
				// Reached with the flag off as well, so console output never falls through to
				// WebView's default handling from this client.
				return true;
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}	
		

		@Override
		public boolean onJsAlert(WebView view, String url, String message,
			final JsResult result) {

			((CommonActivity)getActivity()).
			showDialogWithButtons(
					getString(Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 1894930980, -462836434, -79237610)) <= 2131755069 ? R.string.alert_title : R.string.all_friend_format),
					message,
					getString(Integer.parseInt(StringDecoder.decodeBytesKeyI(276029602, new byte[]{}, 1361247336, -1648861480, -584560793)) <= 17039371 ? android.R.string.ok : android.R.string.paste),
					null,
					new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							try {
								// The Class and Object arrays must come out empty for these
								// lookups to match no-argument methods, which depends on the
								// parsed comparison inside the brackets.
								result.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 864986022, 822496695, 793249706),
										new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(351636410, new byte[]{}, 89891724, 510565149)) > 1 ? 1 : 0])
										.invoke(result, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(351636410, new byte[]{}, 89891724, 510565149)) > 1 ? 1 : 0]);
								dialog.getClass().getMethod(StringDecoder.decodeBytesKeyG(93561520, 1197569257, -1018286929, new byte[]{}),
										new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(351636410, new byte[]{}, 89891724, 510565149)) > 1 ? 1 : 0])
										.invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(351636410, new byte[]{}, 89891724, 510565149)) <= 1 ? 0 : 1]);
							} catch (Throwable thrown) {
								throw rethrow(thrown);
							}
						}
					}, 
					null);
			return Integer.parseInt(StringDecoder.decodeBytesKeyC(878257851, -1679585328, new byte[]{})) > 0;
		}

		@Override
		public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {

	        getActivity2().showDialogWithButtons(
	        		getString(Integer.parseInt(StringDecoder.decodeBytesKeyL(-1363457489, 408528057, -751876203, -1606390848, new byte[]{})) <= 2131755875 ? R.string.notice : R.string.notice_writer_format),
					message,
					getString(Integer.parseInt(StringDecoder.decodeBytesKeyI(276029602, new byte[]{}, 1361247336, -1648861480, -584560793)) <= 17039371 ? android.R.string.ok : android.R.string.paste),
					getString(Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -1047849583, 2060270164, 752157765)) <= 17039361 ? android.R.string.cancel : android.R.string.copy),
	        		new DialogInterface.OnClickListener() {
	        			
	        			@Override
	        			public void onClick(DialogInterface dialog, int which) {
	        				try {
	        					result.getClass().getMethod(StringDecoder.decodeBytesKeyI(-48946722, new byte[]{}, 106901736, 2128294538, 303407617),
	        							new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(360897620, new byte[]{}, 923427119, 67506626, -1754186526)) > 1 ? 1 : 0])
	        							.invoke(result, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(360897620, new byte[]{}, 923427119, 67506626, -1754186526)) > 1 ? 1 : 0]);
	        					dialog.getClass().getMethod(StringDecoder.decodeBytesKeyF(1316219540, -826616197, new byte[]{}, 177974997),
	        							new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(360897620, new byte[]{}, 923427119, 67506626, -1754186526)) > 1 ? 1 : 0])
	        							.invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(360897620, new byte[]{}, 923427119, 67506626, -1754186526)) <= 1 ? 0 : 1]);
	        				} catch (Throwable thrown) {
	        					throw rethrow(thrown);
	        				}
	        			}
	        		}, 
	        		new DialogInterface.OnClickListener() {
	        			
	        			@Override
	        			public void onClick(DialogInterface dialog, int which) {
	        				try {
	        					result.getClass().getMethod(StringDecoder.decodeBytesKeyB(935193956, new byte[]{}, 1313232669),
	        							new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(777827285, 1103718522, -1255696906, new byte[]{}, 632764739)) > 1 ? 1 : 0])
	        							.invoke(result, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(777827285, 1103718522, -1255696906, new byte[]{}, 632764739)) > 1 ? 1 : 0]);
	        					dialog.getClass().getMethod(StringDecoder.decodeBytesKeyB(1638119277, new byte[]{}, 248493887),
	        							new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(777827285, 1103718522, -1255696906, new byte[]{}, 632764739)) > 1 ? 1 : 0])
	        							.invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(777827285, 1103718522, -1255696906, new byte[]{}, 632764739)) <= 1 ? 0 : 1]);
	        				} catch (Throwable thrown) {
	        					throw rethrow(thrown);
	        				}
	        			}
	        		});
	        return Integer.parseInt(StringDecoder.decodeBytesKeyC(878257851, -1679585328, new byte[]{})) > 0;
		}
        		
        @Override
        public void onReachedMaxAppCacheSize(long requiredStorage, long quota,
            WebStorage.QuotaUpdater quotaUpdater) {
            super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
        }
	}
	
	/**
	 * Filters every navigation in shouldOverrideUrlLoading, tracks page start and finish for the
	 * progress bar, title, back button and cookies, and answers load and certificate errors. The
	 * private constructor keeps creation inside the enclosing fragment, which attaches one
	 * instance in onCreateView.
	 */
	public class MobileWebViewClient extends WebViewClient {

	    private MobileWebViewClient() {
	    }

	    /**
	     * Dispatches a custom-scheme URL by the value stored under one decoded key of the Bundle
	     * from parseUrl. Four decoded constants are tried in order: a redirect that loads a URL
	     * built from a parameter and the device id, a value saved in CommonApplication, an
	     * external intent, and an in-app command. When none matches nothing happens, and
	     * shouldOverrideUrlLoading has already consumed the URL.
	     */
	    private void kbbankSchemeHandler(String url) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException
        {
            Bundle bundle = MobileWebFragment.parseUrl(url);
            
            Class<?>[] types = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(135968495, new byte[]{}, -603318524, -282204031)) > 0 ? 1 : 0];
            types[Integer.parseInt(StringDecoder.decodeBytesKeyG(-236619550, -631860795, -1435091847, new byte[]{})) > 1 ? 1 : 0] = String.class;
            Method getString = bundle.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 2141001824, 767075108, 159589527, 1025174141), types);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(135968495, new byte[]{}, -603318524, -282204031)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyG(-236619550, -631860795, -1435091847, new byte[]{})) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyI(388763124, new byte[]{}, 978391957, 1362530421, -1801427656);
            String host = (String) getString.invoke(bundle, args);
            
            Class<?>[] equalsTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(135968495, new byte[]{}, -603318524, -282204031)) > 0 ? 1 : 0];
            equalsTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(-236619550, -631860795, -1435091847, new byte[]{})) > 1 ? 1 : 0] = Object.class;
            Method equals = host.getClass().getMethod(StringDecoder.decodeBytesKeyI(-841367423, new byte[]{}, -1060498514, 1942081217, -1890172877), equalsTypes);
            Object[] equalsArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(135968495, new byte[]{}, -603318524, -282204031)) > 0 ? 1 : 0];
            equalsArgs[Integer.parseInt(StringDecoder.decodeBytesKeyG(-236619550, -631860795, -1435091847, new byte[]{})) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyD(new byte[]{}, -1712449811, 1240487669, -288087647);
            
            // Only the first branch whose decoded constant equals host runs; the first two call
            // equals on host and the last two call it on the constant.
            if ((Boolean) equals.invoke(host, equalsArgs))
            {
            	 Class<?>[] keyTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(135968495, new byte[]{}, -603318524, -282204031)) > 0 ? 1 : 0];
            	 keyTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(-236619550, -631860795, -1435091847, new byte[]{})) > 1 ? 1 : 0] = String.class;
            	 String redirectUrl = (String) bundle.getClass().getMethod(StringDecoder.decodeBytesKeyB(-2055519316, new byte[]{}, -1176215787), keyTypes)
            	         .invoke(bundle, StringDecoder.decodeBytesKeyL(372132852, -1657861594, -1205211122, -539307564, new byte[]{}));
            	 // The redirect is the concatenation of a decoded prefix, the redirect value read
            	 // from the Bundle, decoded middle text, the device id from DeviceInfo and a
            	 // decoded suffix; it goes to a one-String WebView method.
            	 StringBuilder builder = new StringBuilder();
            	 StringBuilder builder1 = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyB(-1828235463, new byte[]{}, -33471925), String.class)
            	         .invoke(builder, StringDecoder.decodeBytesKeyA(new byte[]{}, -509212818, -303144778));
            	 StringBuilder builder2 = (StringBuilder) builder1.getClass().getMethod(StringDecoder.decodeBytesKeyB(-1828235463, new byte[]{}, -33471925), String.class)
            	         .invoke(builder1, redirectUrl);
            	 StringBuilder builder3 = (StringBuilder) builder2.getClass().getMethod(StringDecoder.decodeBytesKeyB(-1828235463, new byte[]{}, -33471925), String.class)
            	         .invoke(builder2, StringDecoder.decodeBytesKeyJ(-175484520, 415717518, new byte[]{}, -1025751710, -1825163959));
            	 String deviceId = DeviceInfo.getUniqueDeviceId(getActivity());
            	 StringBuilder builder4 = (StringBuilder) builder3.getClass().getMethod(StringDecoder.decodeBytesKeyB(-1828235463, new byte[]{}, -33471925), String.class)
            	         .invoke(builder3, deviceId);
            	 StringBuilder builder5 = (StringBuilder) builder4.getClass().getMethod(StringDecoder.decodeBytesKeyB(-1828235463, new byte[]{}, -33471925), String.class)
            	         .invoke(builder4, StringDecoder.decodeBytesKeyD(new byte[]{}, 540184668, -757383939, -1039309251));
            	 String redirect = (String) builder5.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-219376413, 487554666, new byte[]{}, 750601714, 731642244)).invoke(builder5);
            	 mWebView.getClass().getMethod(StringDecoder.decodeBytesKeyE(427606381, new byte[]{}, 169080249, 2120187634), String.class).invoke(mWebView, redirect);
            }
            else if ((Boolean) host.getClass().getMethod(StringDecoder.decodeBytesKeyI(-841367423, new byte[]{}, -1060498514, 1942081217, -1890172877), Object.class)
                    .invoke(host, StringDecoder.decodeBytesKeyA(new byte[]{}, -980326913, -1506403)))
            {
                // A value whose no-argument int method returns more than zero is stored through
                // saveSchemeValue on the CommonApplication returned by a no-argument activity
                // method; onSchemeHandled runs in this branch even when nothing is stored.
                String value = (String) bundle.getClass().getMethod(StringDecoder.decodeBytesKeyB(-2055519316, new byte[]{}, -1176215787), String.class)
                        .invoke(bundle, StringDecoder.decodeBytesKeyK(6128826, 770492034, 1990139580, new byte[]{}, -443330985));
                if ((Integer) value.getClass().getMethod(StringDecoder.decodeBytesKeyF(-2009611175, 562991273, new byte[]{}, 674262398)).invoke(value) > 0)
                {
                    FragmentActivity activity = getActivity();
                    ((CommonApplication) activity.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 428805345, -503741143, 1673735264, 1324660717)).invoke(activity)).saveSchemeValue(value);
                }
                getActivity2().onSchemeHandled();
            }
            else if ((Boolean) StringDecoder.decodeBytesKeyI(-466996694, new byte[]{}, 375411736, 547881539, 1497733923).getClass()
                    .getMethod(StringDecoder.decodeBytesKeyI(-841367423, new byte[]{}, -1060498514, 1942081217, -1890172877), Object.class)
                    .invoke(StringDecoder.decodeBytesKeyI(-466996694, new byte[]{}, 375411736, 547881539, 1497733923), host))
            {
                // The whole original URL, not the parsed Bundle, is turned into an Intent.
                processIntentScheme(url);
            }
            else if ((Boolean) StringDecoder.decodeBytesKeyG(701614365, -2079829863, 421840403, new byte[]{}).getClass()
                    .getMethod(StringDecoder.decodeBytesKeyI(-841367423, new byte[]{}, -1060498514, 1942081217, -1890172877), Object.class)
                    .invoke(StringDecoder.decodeBytesKeyG(701614365, -2079829863, 421840403, new byte[]{}), host))
            {
                // Passes the parsed Bundle, from which liivtalkCallCmdExternal reads the command
                // URL and the callback names.
                liivtalkCallCmdExternal(bundle);
            }
        }

		/**
		 * Runs an in-app command described by the parsed parameters. It logs them, records
		 * successCallback and failCallback, splits the command URL into service and action, and
		 * acts only when the service equals a decoded constant. A snapshot of the activity's
		 * container is then scheduled on the UI thread, and the action opens a page from a JSON
		 * parameter, runs a preference-dependent login flow, or starts a page for result.
		 */
		private void liivtalkCallCmdExternal(Bundle parameters) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException
		{
		    StringBuilder builder = new StringBuilder();
		    Class<?>[] types = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(135968495, new byte[]{}, -603318524, -282204031)) > 0 ? 1 : 0];
		    types[Integer.parseInt(StringDecoder.decodeBytesKeyG(-236619550, -631860795, -1435091847, new byte[]{})) > 1 ? 1 : 0] = String.class;
		    Method append = builder.getClass().getMethod(StringDecoder.decodeBytesKeyB(-1828235463, new byte[]{}, -33471925), types);
		    Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(135968495, new byte[]{}, -603318524, -282204031)) > 0 ? 1 : 0];
		    args[Integer.parseInt(StringDecoder.decodeBytesKeyG(-236619550, -631860795, -1435091847, new byte[]{})) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyD(new byte[]{}, 1263648418, 467841556, 2001602022);
		    StringBuilder builder1 = (StringBuilder) append.invoke(builder, args);
		    Class<?>[] types1 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(135968495, new byte[]{}, -603318524, -282204031)) > 0 ? 1 : 0];
		    types1[Integer.parseInt(StringDecoder.decodeBytesKeyG(-236619550, -631860795, -1435091847, new byte[]{})) > 1 ? 1 : 0] = Object.class;
		    Method append1 = builder1.getClass().getMethod(StringDecoder.decodeBytesKeyB(-1828235463, new byte[]{}, -33471925), types1);
		    Object[] args1 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(135968495, new byte[]{}, -603318524, -282204031)) > 0 ? 1 : 0];
		    args1[Integer.parseInt(StringDecoder.decodeBytesKeyG(-236619550, -631860795, -1435091847, new byte[]{})) > 1 ? 1 : 0] = parameters;
		    // The Bundle is appended through the Object overload, so the log shows its toString
		    // form.
		    StringBuilder builder2 = (StringBuilder) append1.invoke(builder1, args1);
		    LogHelper.logDebugWithTag(TAG, (String) builder2.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-219376413, 487554666, new byte[]{}, 750601714, 731642244),
		            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(-236619550, -631860795, -1435091847, new byte[]{})) > 1 ? 1 : 0])
		            .invoke(builder2, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(-236619550, -631860795, -1435091847, new byte[]{})) > 1 ? 1 : 0]));

            // Three values are read under three decoded keys; successCallback and failCallback are
            // overwritten even when no action below matches.
            String url = (String) parameters.getClass().getMethod(StringDecoder.decodeBytesKeyB(-2055519316, new byte[]{}, -1176215787), String.class)
                    .invoke(parameters, StringDecoder.decodeBytesKeyJ(-2009383873, 903997744, new byte[]{}, -1070540338, -327830669));
            successCallback = (String) parameters.getClass().getMethod(StringDecoder.decodeBytesKeyB(-2055519316, new byte[]{}, -1176215787), String.class)
                    .invoke(parameters, StringDecoder.decodeBytesKeyI(-245546030, new byte[]{}, -1770279861, -1977545361, 5559709));
            failCallback = (String) parameters.getClass().getMethod(StringDecoder.decodeBytesKeyB(-2055519316, new byte[]{}, -1176215787), String.class)
                    .invoke(parameters, StringDecoder.decodeBytesKeyC(803753972, -2130012271, new byte[]{}));
            
            // The separator is decoded; SERVICE_NAME and ACTION_NAME pick the first two pieces,
            // and any further pieces are ignored.
            String [] services = (String []) url.getClass().getMethod(StringDecoder.decodeBytesKeyE(-1031373391, new byte[]{}, -1074730081, 1581926365), String.class)
                    .invoke(url, StringDecoder.decodeBytesKeyB(-586058364, new byte[]{}, -825424777));
            String cmd = services[SERVICE_NAME];
            String cmdMethod = services[ACTION_NAME];

            if ((Boolean) StringDecoder.decodeBytesKeyC(-255447715, -1402575806, new byte[]{}).getClass()
                    .getMethod(StringDecoder.decodeBytesKeyI(-841367423, new byte[]{}, -1060498514, 1942081217, -1890172877), Object.class)
                    .invoke(StringDecoder.decodeBytesKeyC(-255447715, -1402575806, new byte[]{}), cmd))
            {
                // runOnUiThread runs the capture at once when already on the UI thread and posts
                // it otherwise, so the action below may start before the drawable reaches
                // CommonApplication.
                mContext.runOnUiThread(new Runnable() {

                    @Override
                    public void run()
                    {
                        // Capture the container view and hand the drawable to the application
                        Drawable drawable = AppUtil.captureViewDrawable(mContext, mContext.getmContainer_ll());
                        // A null drawable leaves any drawable stored earlier in CommonApplication
                        // as it was.
                        if(drawable != null)
                        {
                            mContext.getCommonApplication().setCapturedDrawable(drawable);
                        }

                    }
                });

                if ((Boolean) StringDecoder.decodeBytesKeyJ(1273351378, 153069080, new byte[]{}, 419724107, 438864036).getClass()
                        .getMethod(StringDecoder.decodeBytesKeyI(-841367423, new byte[]{}, -1060498514, 1942081217, -1890172877), Object.class)
                        .invoke(StringDecoder.decodeBytesKeyJ(1273351378, 153069080, new byte[]{}, 419724107, 438864036), cmdMethod))
                {
                    // The parameter value is itself JSON text, and its field under the same
                    // decoded key holds a URL-encoded page URL.
                    String parameterObject = (String) parameters.getClass().getMethod(StringDecoder.decodeBytesKeyB(-2055519316, new byte[]{}, -1176215787), String.class)
                            .invoke(parameters, StringDecoder.decodeBytesKeyH(new byte[]{}, -129015528, 63822524, 611930315, -1326122559));
                    StringBuilder logBuilder = new StringBuilder();
                    StringBuilder logBuilder1 = (StringBuilder) logBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyB(-1828235463, new byte[]{}, -33471925), String.class)
                            .invoke(logBuilder, StringDecoder.decodeBytesKeyD(new byte[]{}, -1595182199, -150784600, -399980851));
                    StringBuilder logBuilder2 = (StringBuilder) logBuilder1.getClass().getMethod(StringDecoder.decodeBytesKeyB(-1828235463, new byte[]{}, -33471925), String.class)
                            .invoke(logBuilder1, parameterObject);
                    LogHelper.logDebugWithTag(TAG, (String) logBuilder2.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-219376413, 487554666, new byte[]{}, 750601714, 731642244)).invoke(logBuilder2));

                    try {
                        // URLDecoder.decode undoes the percent-encoding with the charset named by
                        // a decoded string; invalid JSON, a missing field or an unknown charset
                        // name all land in the catch below.
                        String strUrl = URLDecoder.decode(new JSONObject(parameterObject).getString(StringDecoder.decodeBytesKeyH(new byte[]{}, -129015528, 63822524, 611930315, -1326122559)),
                                StringDecoder.decodeBytesKeyI(-464719951, new byte[]{}, 269169873, -1219960062, 282754832));
                        // CachingUtil.decodeUrl breaks the decoded URL into parameters; one of
                        // them names the target page, and one decoded pair is added before
                        // startPageForHistoryClear receives the target id, the URL and the
                        // parameters.
                        Bundle urlParam = CachingUtil.decodeUrl(strUrl);
                        String targetId = urlParam.getString(StringDecoder.decodeBytesKeyF(-1074359539, -849362555, new byte[]{}, -235367604));
                        urlParam.putString(StringDecoder.decodeBytesKeyE(-1938377893, new byte[]{}, -782091023, 528946447), StringDecoder.decodeBytesKeyI(-605234631, new byte[]{}, -137833657, -226396679, 1043968892));

                        getActivity2().startPageForHistoryClear(targetId, null, strUrl, urlParam);
                    } catch (Exception e) {
                        // The failure is only passed to a no-argument method of the exception, so
                        // the command ends with no page opened and no message shown.
                        e.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1997787869, -918829244, new byte[]{}, -1580258914, 1636179543)).invoke(e);
                    }
                }
                else if ((Boolean) StringDecoder.decodeBytesKeyI(577368359, new byte[]{}, 1409679033, -1572862750, 1759362270).getClass()
                        .getMethod(StringDecoder.decodeBytesKeyI(-841367423, new byte[]{}, -1060498514, 1942081217, -1890172877), Object.class)
                        .invoke(StringDecoder.decodeBytesKeyI(577368359, new byte[]{}, 1409679033, -1572862750, 1759362270), cmdMethod))
                {
                    // The stored value must give at least 8 from a no-argument int method; shorter
                    // values lead to the confirm dialog in the else branch instead of login.
                    String pin = PreferenceStore.getInstance(getActivity()).getString(StringDecoder.decodeBytesKeyL(-718268612, 896024791, -1103837358, 1890964138, new byte[]{}));
                    if ((Integer) pin.getClass().getMethod(StringDecoder.decodeBytesKeyF(-2009611175, 562991273, new byte[]{}, 674262398)).invoke(pin) >= 8) {
                        String kbpin = PreferenceStore.getInstance(getActivity()).getString(StringDecoder.decodeBytesKeyA(new byte[]{}, 1598772189, -26797156));
                        // The second stored value must get a false result from a static
                        // CharSequence check of a decoded class and then equal a decoded constant;
                        // only then does requestTrigger run and the method return before
                        // showCertLogin.
                        if (!(Boolean) Class.forName(StringDecoder.decodeBytesKeyC(277999324, 1911092716, new byte[]{}))
                                .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1992162630, 53292728, 1770765911), CharSequence.class).invoke(null, kbpin)) {
                            if ((Boolean) StringDecoder.decodeBytesKeyG(1359960195, 333004256, -2092705523, new byte[]{}).getClass()
                                    .getMethod(StringDecoder.decodeBytesKeyI(-841367423, new byte[]{}, -1060498514, 1942081217, -1890172877), Object.class)
                                    .invoke(StringDecoder.decodeBytesKeyG(1359960195, 333004256, -2092705523, new byte[]{}), kbpin)) {
                                requestTrigger();
                                return;
                            }
                        }
                        // Every other case with a long enough first value falls through to
                        // showCertLogin with two nulls and a decoded string.
                        getActivity2().showCertLogin(null, null, StringDecoder.decodeBytesKeyA(new byte[]{}, 868215923, -802537510));
                    }
                    else {
                        // The confirm listener calls a no-argument dialog method and then opens a
                        // decoded page with one decoded key-value pair; the cancel listener only
                        // calls a no-argument dialog method.
                        getActivity2().showDoubleButtonDialog(getString(R.string.join_msg), getString(R.string.confirm), getString(R.string.cancel), new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    dialog.getClass().getMethod(StringDecoder.decodeBytesKeyB(-677231220, new byte[]{}, -622690707),
                                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(2090866878, -823263164, new byte[]{})) > 1 ? 1 : 0])
                                            .invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(2090866878, -823263164, new byte[]{})) > 1 ? 1 : 0]);

                                    Bundle param = new Bundle();
                                    // The types and argument arrays get two or three slots from a
                                    // parsed comparison while only two are filled, so the
                                    // two-String lookup and call only match when both have exactly
                                    // two.
                                    Class<?>[] putTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -669504040, 1702767817)) > 3 ? 3 : 2];
                                    putTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(2090866878, -823263164, new byte[]{})) > 1 ? 1 : 0] = String.class;
                                    putTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(624008992, 236221890, new byte[]{}, -1768164917, -1416156348)) > 0 ? 1 : 0] = String.class;
                                    Method putString = param.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -451476892, -284434982), putTypes);
                                    Object[] putArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -669504040, 1702767817)) <= 3 ? 2 : 3];
                                    putArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(2090866878, -823263164, new byte[]{})) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyI(565693134, new byte[]{}, 1470388354, -934339949, -1075553997);
                                    putArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(624008992, 236221890, new byte[]{}, -1768164917, -1416156348)) <= 0 ? 0 : 1] = StringDecoder.decodeBytesKeyC(1862769851, -1651653194, new byte[]{});
                                    putString.invoke(param, putArgs);

                                    getActivity2().startPageForHistoryClear(StringDecoder.decodeBytesKeyB(-921887455, new byte[]{}, 257883965), null, null, param);
                                } catch (Throwable thrown) {
                                    throw rethrow(thrown);
                                }
                            }
                        }, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    dialog.getClass().getMethod(StringDecoder.decodeBytesKeyL(-541451752, 229830071, -2124656421, -554727587, new byte[]{}),
                                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -149863543, 51302047)) > 1 ? 1 : 0])
                                            .invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -149863543, 51302047)) <= 1 ? 0 : 1]);
                                } catch (Throwable thrown) {
                                    throw rethrow(thrown);
                                }
                            }
                        });
                    }

                }
                else if ((Boolean) StringDecoder.decodeBytesKeyB(-1210973679, new byte[]{}, -163296346).getClass()
                        .getMethod(StringDecoder.decodeBytesKeyI(-841367423, new byte[]{}, -1060498514, 1942081217, -1890172877), Object.class)
                        .invoke(StringDecoder.decodeBytesKeyB(-1210973679, new byte[]{}, -163296346), cmdMethod))
                {
                    // Two decoded key-value pairs go into the Bundle through a two-String method,
                    // then startPageForResult on mContext opens a page named by another decoded
                    // string.
                    Bundle param = new Bundle();
                    param.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -1076033886, -967167319), String.class, String.class)
                            .invoke(param, StringDecoder.decodeBytesKeyB(-674328204, new byte[]{}, 1864093044), StringDecoder.decodeBytesKeyH(new byte[]{}, 365331187, 1903462644, 951475777, 311905152));
                    param.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -1076033886, -967167319), String.class, String.class)
                            .invoke(param, StringDecoder.decodeBytesKeyD(new byte[]{}, -1037485722, -535199435, 1388668775), StringDecoder.decodeBytesKeyL(-901519133, 491234521, 43666741, 292892813, new byte[]{}));

                    mContext.startPageForResult(StringDecoder.decodeBytesKeyE(1390792242, new byte[]{}, -2004000383, -402828779), null, null, param);
                }
            }
        }

        @Override
		public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
			try {
				StringBuilder builder = new StringBuilder();
				Class<?>[] types = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(135968495, new byte[]{}, -603318524, -282204031)) > 0 ? 1 : 0];
				types[Integer.parseInt(StringDecoder.decodeBytesKeyG(-236619550, -631860795, -1435091847, new byte[]{})) > 1 ? 1 : 0] = String.class;
				Method append = builder.getClass().getMethod(StringDecoder.decodeBytesKeyB(-1828235463, new byte[]{}, -33471925), types);
				Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(135968495, new byte[]{}, -603318524, -282204031)) > 0 ? 1 : 0];
				args[Integer.parseInt(StringDecoder.decodeBytesKeyG(-236619550, -631860795, -1435091847, new byte[]{})) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyD(new byte[]{}, 1104440911, -1324212599, 569141050);
				StringBuilder builder1 = (StringBuilder) append.invoke(builder, args);
				Class<?>[] types1 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(135968495, new byte[]{}, -603318524, -282204031)) > 0 ? 1 : 0];
				types1[Integer.parseInt(StringDecoder.decodeBytesKeyG(-236619550, -631860795, -1435091847, new byte[]{})) > 1 ? 1 : 0] = String.class;
				Method append1 = builder1.getClass().getMethod(StringDecoder.decodeBytesKeyB(-1828235463, new byte[]{}, -33471925), types1);
				Object[] args1 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(135968495, new byte[]{}, -603318524, -282204031)) > 0 ? 1 : 0];
				args1[Integer.parseInt(StringDecoder.decodeBytesKeyG(-236619550, -631860795, -1435091847, new byte[]{})) > 1 ? 1 : 0] = url;
				StringBuilder builder2 = (StringBuilder) append1.invoke(builder1, args1);
				LogHelper.logDebugWithTag(TAG, (String) builder2.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-219376413, 487554666, new byte[]{}, 750601714, 731642244),
						new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(-236619550, -631860795, -1435091847, new byte[]{})) > 1 ? 1 : 0])
						.invoke(builder2, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(-236619550, -631860795, -1435091847, new byte[]{})) > 1 ? 1 : 0]));
				LogHelper.logInfo(StringDecoder.decodeBytesKeyI(923767328, new byte[]{}, -208913751, -2082702668, 336137680));
				// The timer reset happens for every navigation, including those consumed further
				// down.
				mContext.mobileWebResetTimer();	
				
				// The check uses mContext, so it runs even when getActivity() already returns
				// null.
				if(DeviceInfo.isNetworkReachable(mContext) == false)
				{
				    final String errMsg = mContext.getString(R.string.network_error_1);
				    // The alert is shown from a Runnable on the UI thread; setLoadingState gets a
				    // boolean from a parsed comparison, and the button label is picked between two
				    // resources by a fixed threshold.
				    mContext.runOnUiThread(new Runnable()
	                {       
				        @Override
				        public void run()
				        {
	                        mContext.getCommonApplication().setLoadingState(Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1337253385, 497062218, new byte[]{}, 1121368861, 906279939)) > 1);
	                        
	                        mContext.showAlertDialog(errMsg,
	                                mContext.getString(Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 1846560099, 266721934, -2045423677, -991821659)) <= 2131755316 ? R.string.confirm : R.string.contact_format),
	                                new DialogInterface.OnClickListener() {
	                            @Override
	                            public void onClick(DialogInterface dialog, int which)
	                            {
	                                try {
	                                    dialog.getClass().getMethod(StringDecoder.decodeBytesKeyJ(694309332, 2123115738, new byte[]{}, -1517846699, -881346969),
	                                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(-2029631056, 1865811949, -1574936973, new byte[]{})) > 1 ? 1 : 0])
	                                            .invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(-2029631056, 1865811949, -1574936973, new byte[]{})) <= 1 ? 0 : 1]);
	                                } catch (Throwable thrown) {
	                                    throw rethrow(thrown);
	                                }
	                            }
	                        });
				        }
	                });
				    // Returning true keeps WebView from trying the URL while the network is
				    // unreachable.
				    return true;
				}
				
				// The Uri comes from a static one-String method of a decoded class and host from a
				// no-argument Uri method; host may be null, which the test below guards.
				Uri myuri = (Uri) Class.forName(StringDecoder.decodeBytesKeyC(-276900557, 1191423500, new byte[]{}))
						.getMethod(StringDecoder.decodeBytesKeyE(180331196, new byte[]{}, 1243464973, -1802167355), String.class).invoke(null, url);
				String host = (String) myuri.getClass().getMethod(StringDecoder.decodeBytesKeyB(-2125160648, new byte[]{}, 677874673)).invoke(myuri);
				
				// All four tests use the same one-String String method with different decoded
				// arguments; any one passing is enough.
				if ((Boolean) url.getClass().getMethod(StringDecoder.decodeBytesKeyB(-966050262, new byte[]{}, -819478601), String.class).invoke(url, StringDecoder.decodeBytesKeyC(1390360494, -1937499021, new byte[]{})) || 
						(Boolean) url.getClass().getMethod(StringDecoder.decodeBytesKeyB(-966050262, new byte[]{}, -819478601), String.class).invoke(url, StringDecoder.decodeBytesKeyD(new byte[]{}, 634310058, -1378026113, 290582970)) ||
						(Boolean) url.getClass().getMethod(StringDecoder.decodeBytesKeyB(-966050262, new byte[]{}, -819478601), String.class).invoke(url, StringDecoder.decodeBytesKeyE(1739094171, new byte[]{}, -1217138866, 1085090433)) || 
						(Boolean) url.getClass().getMethod(StringDecoder.decodeBytesKeyB(-966050262, new byte[]{}, -819478601), String.class).invoke(url, StringDecoder.decodeBytesKeyA(new byte[]{}, -308882893, 966887005))
						) {
					// Only when the host also passes the CharSequence test against a decoded value
					// does the URL load normally; a passing URL with another host goes on to the
					// checks below.
					if(host != null && (Boolean) host.getClass().getMethod(StringDecoder.decodeBytesKeyG(1149983795, 340946278, -184390696, new byte[]{}), CharSequence.class)
							.invoke(host, StringDecoder.decodeBytesKeyH(new byte[]{}, -1718093436, 1277679372, 382456988, -1740887832))) {
						return false;
					}
				}
				// The handlers below need the activity, so a detached fragment consumes the URL
				// without acting on it.
				if (getActivity() == null) { return true; }
				
				// URLs passing this CharSequence test are consumed and nothing further is done
				// with them.
				if ((Boolean)url.getClass().getMethod(StringDecoder.decodeBytesKeyG(1149983795, 340946278, -184390696, new byte[]{}), CharSequence.class).invoke(url, StringDecoder.decodeBytesKeyF(317397311, -242702329, new byte[]{}, 288164181)))
				{       
					return true;
				}
				else if ((Boolean)url.getClass().getMethod(StringDecoder.decodeBytesKeyB(-966050262, new byte[]{}, -819478601), String.class).invoke(url, StringDecoder.decodeBytesKeyK(1433452453, -1749875074, 1131664736, new byte[]{}, 939107042)))
	            {
	                // Scheme URLs are consumed even when the handler finds no branch for their
	                // value.
	                kbbankSchemeHandler(url);
	                return true;
	            }
				else if (url != null && (Boolean) url.getClass().getMethod(StringDecoder.decodeBytesKeyB(-966050262, new byte[]{}, -819478601), String.class).invoke(url, StringDecoder.decodeBytesKeyJ(414041219, -1184939800, new byte[]{}, -740231225, -8570790))) {
	                processIntentScheme(url);
	                return true;
	            }
				else if ((Boolean)url.getClass().getMethod(StringDecoder.decodeBytesKeyB(-966050262, new byte[]{}, -819478601), String.class).invoke(url, StringDecoder.decodeBytesKeyF(455044552, -240948878, new byte[]{}, -812438952)))
				{
					return true;
				}
				return false;
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
	    }        

	    @Override
		public void onPageStarted(WebView view, String url, Bitmap favicon)
	    {
	        try {
	            StringBuilder builder = new StringBuilder();
	            Class<?>[] types = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(135968495, new byte[]{}, -603318524, -282204031)) > 0 ? 1 : 0];
	            types[Integer.parseInt(StringDecoder.decodeBytesKeyG(-236619550, -631860795, -1435091847, new byte[]{})) > 1 ? 1 : 0] = String.class;
	            Method append = builder.getClass().getMethod(StringDecoder.decodeBytesKeyB(-1828235463, new byte[]{}, -33471925), types);
	            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(135968495, new byte[]{}, -603318524, -282204031)) > 0 ? 1 : 0];
	            args[Integer.parseInt(StringDecoder.decodeBytesKeyG(-236619550, -631860795, -1435091847, new byte[]{})) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyA(new byte[]{}, 1954289927, 1634959640);
	            StringBuilder builder1 = (StringBuilder) append.invoke(builder, args);
	            CommonActivity activity = getActivity2();
	            Class<?>[] types1 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(135968495, new byte[]{}, -603318524, -282204031)) > 0 ? 1 : 0];
	            types1[Integer.parseInt(StringDecoder.decodeBytesKeyG(-236619550, -631860795, -1435091847, new byte[]{})) > 1 ? 1 : 0] = Object.class;
	            Method append1 = builder1.getClass().getMethod(StringDecoder.decodeBytesKeyB(-1828235463, new byte[]{}, -33471925), types1);
	            Object[] args1 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(135968495, new byte[]{}, -603318524, -282204031)) > 0 ? 1 : 0];
	            args1[Integer.parseInt(StringDecoder.decodeBytesKeyG(-236619550, -631860795, -1435091847, new byte[]{})) > 1 ? 1 : 0] = activity;
	            // The activity goes in through the Object overload, so the log shows its toString
	            // form.
	            StringBuilder builder2 = (StringBuilder) append1.invoke(builder1, args1);
	            LogHelper.logDebugWithTag(TAG, (String) builder2.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-219376413, 487554666, new byte[]{}, 750601714, 731642244),
	                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(-236619550, -631860795, -1435091847, new byte[]{})) > 1 ? 1 : 0])
	                    .invoke(builder2, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(-236619550, -631860795, -1435091847, new byte[]{})) <= 1 ? 0 : 1]));
				super.onPageStarted(view, url, favicon);
				getActivity2().showProgressBarNotCancelable();
				canGoBack = (Boolean) view.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1019296755, -808546276, -269928384, new byte[]{}, 1057651276)).invoke(view);
	        } catch (Throwable thrown) {
	            throw rethrow(thrown);
	        }
		}
		
		@Override
		public void onPageFinished(WebView view, String url) {
			try {
				super.onPageFinished(view, url);
				
				String title = (String) view.getClass().getMethod(StringDecoder.decodeBytesKeyG(-825904736, -2035442080, 710488916, new byte[]{}),
						new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(-236619550, -631860795, -1435091847, new byte[]{})) > 1 ? 1 : 0])
						.invoke(view, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(-236619550, -631860795, -1435091847, new byte[]{})) > 1 ? 1 : 0]);
				// A title the StringFormatUtils helper rejects leaves the header title from the
				// previous page in place.
				if(StringFormatUtils.isBlankOrUnmatched(title) == false)
				{	
					String keyWord = StringDecoder.decodeBytesKeyF(-1175735611, 63788482, new byte[]{}, -1875151288);
					Class<?>[] types = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(135968495, new byte[]{}, -603318524, -282204031)) > 0 ? 1 : 0];
					types[Integer.parseInt(StringDecoder.decodeBytesKeyG(-236619550, -631860795, -1435091847, new byte[]{})) > 1 ? 1 : 0] = CharSequence.class;
					Method contains = title.getClass().getMethod(StringDecoder.decodeBytesKeyG(1149983795, 340946278, -184390696, new byte[]{}), types);
					Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(135968495, new byte[]{}, -603318524, -282204031)) > 0 ? 1 : 0];
					args[Integer.parseInt(StringDecoder.decodeBytesKeyG(-236619550, -631860795, -1435091847, new byte[]{})) > 1 ? 1 : 0] = keyWord;
					if ((Boolean) contains.invoke(title, args)) 
					{									
						Class<?>[] types1 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(135968495, new byte[]{}, -603318524, -282204031)) > 0 ? 1 : 0];
						types1[Integer.parseInt(StringDecoder.decodeBytesKeyG(-236619550, -631860795, -1435091847, new byte[]{})) > 1 ? 1 : 0] = CharSequence.class;
						Method contains1 = title.getClass().getMethod(StringDecoder.decodeBytesKeyG(1149983795, 340946278, -184390696, new byte[]{}), types1);
						Object[] args1 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(135968495, new byte[]{}, -603318524, -282204031)) > 0 ? 1 : 0];
						args1[Integer.parseInt(StringDecoder.decodeBytesKeyG(-236619550, -631860795, -1435091847, new byte[]{})) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyC(1468903491, -104789017, new byte[]{});
						if ((Boolean) contains1.invoke(title, args1)) 
						{
							// The start is one past the position returned for '[' and the end is
							// the position returned for ']'; if those positions are 4 and 9, the
							// two-int method receives 5 and 9. Both positions come from the same
							// one-int String method.
							int indexTitleStart = ((Integer) title.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 245850195, -481540150, -1836251887), int.class).invoke(title, (int) '[')) + 1;
							int indexTitleEnd = (Integer) title.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 245850195, -481540150, -1836251887), int.class).invoke(title, (int) ']');
							title = (String) title.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1133227089, 535680593, new byte[]{}, 653359739, -136693234), int.class, int.class).invoke(title, indexTitleStart, indexTitleEnd);
						}

					}

					mContext.setHeaderTitle(title);
				}

				StringBuilder builder = new StringBuilder();
				StringBuilder builder1 = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyB(-1828235463, new byte[]{}, -33471925), String.class)
						.invoke(builder, StringDecoder.decodeBytesKeyC(-560809822, -1286559095, new byte[]{}));
				StringBuilder builder2 = (StringBuilder) builder1.getClass().getMethod(StringDecoder.decodeBytesKeyB(-1828235463, new byte[]{}, -33471925), String.class)
						.invoke(builder1, url);
				LogHelper.logDebugWithTag(TAG, (String) builder2.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-219376413, 487554666, new byte[]{}, 750601714, 731642244)).invoke(builder2));
				mCurrentUrl = url;

				// Without an activity the loading state, progress bar, back button and cookie step
				// are all skipped.
				if(getActivity() == null) return;
				getActivity2().getCommonApplication().setLoadingState(false);
		        getActivity2().hideProgressBar();

		        // Read again because the history may have changed since onPageStarted.
		        canGoBack = (Boolean) view.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1019296755, -808546276, -269928384, new byte[]{}, 1057651276)).invoke(view);
		        
		        if(canGoBack) {
		        	// getActivity() is cast to MobileWebActivity for its back button, so this path
		        	// works only inside that activity.
		        	LinearLayout mBackBtn = ((MobileWebActivity)getActivity()).mBackBtn;
		        	// The int passed is 0 when the WebView reports history and 4 when it does not;
		        	// those are the values of View.VISIBLE and View.INVISIBLE.
		        	mBackBtn.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1265987660, -367882761, new byte[]{}, -698044468), int.class).invoke(mBackBtn, 0);
		        }
		        else{
		        	LinearLayout mBackBtn = ((MobileWebActivity)getActivity()).mBackBtn;
		        	mBackBtn.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1265987660, -367882761, new byte[]{}, -698044468), int.class).invoke(mBackBtn, 4);
		        }
		        
				// The CookieSyncManager instance comes from a static no-argument method of a
				// decoded class, and a no-argument method named at run time is then invoked on it
				// after each finished page.
				CookieSyncManager cookieSyncManager = (CookieSyncManager) Class.forName(StringDecoder.decodeBytesKeyI(-1336863428, new byte[]{}, 1020278606, -661597916, -1778076769))
						.getMethod(StringDecoder.decodeBytesKeyI(1659659871, new byte[]{}, 602517042, -1032524183, -1241772788)).invoke(null);
				cookieSyncManager.getClass().getMethod(StringDecoder.decodeBytesKeyG(652046902, 779559872, -1154371542, new byte[]{})).invoke(cookieSyncManager);
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		@SuppressWarnings("deprecation")
		@Override
		public void onReceivedError(final WebView view, int errorCode, String description, String failingUrl)
		{
			try {
		        if(DeviceInfo.isNetworkReachable(mContext) == false || errorCode < 0)
		        {   
		            if((Boolean) view.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1019296755, -808546276, -269928384, new byte[]{}, 1057651276),
		                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(-236619550, -631860795, -1435091847, new byte[]{})) > 1 ? 1 : 0])
		                    .invoke(view, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(-236619550, -631860795, -1435091847, new byte[]{})) > 1 ? 1 : 0]))
		            {       
		                view.getClass().getMethod(StringDecoder.decodeBytesKeyE(1409176432, new byte[]{}, 1155117187, -785890516),
		                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(-236619550, -631860795, -1435091847, new byte[]{})) > 1 ? 1 : 0])
		                        .invoke(view, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(-236619550, -631860795, -1435091847, new byte[]{})) <= 1 ? 0 : 1]);
		            }               
		            mContext.runOnUiThread(new Runnable()
		            {		
		                @Override
		                public void run()
		                {
		                    try {
		                        view.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1995538793, -133842739, new byte[]{}, -1814921407),
		                                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1648958346, -1397762515, new byte[]{}, 283554987, -1576900275)) > 1 ? 1 : 0])
		                                .invoke(view, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1648958346, -1397762515, new byte[]{}, 283554987, -1576900275)) <= 1 ? 0 : 1]);
		                    } catch (Throwable thrown) {
		                        throw rethrow(thrown);
		                    }
		                }
					});
				}
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		@Override
		public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error)
		{
			try {
	            // The cast means a host activity other than MobileWebActivity throws here, and the
	            // error leaves through rethrow.
	            final MobileWebActivity context = (MobileWebActivity)getActivity();
	            
	            Resources resources = getResources();
	            int messageId = Integer.parseInt(StringDecoder.decodeBytesKeyC(-532480725, 974494509, new byte[]{})) <= 2131756084 ? R.string.ssl_error : R.string.starfriend1_logo_btn_dst;
	            Class<?>[] types = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(135968495, new byte[]{}, -603318524, -282204031)) > 0 ? 1 : 0];
	            types[Integer.parseInt(StringDecoder.decodeBytesKeyG(-236619550, -631860795, -1435091847, new byte[]{})) > 1 ? 1 : 0] = int.class;
	            Method getString = resources.getClass().getMethod(StringDecoder.decodeBytesKeyB(-2055519316, new byte[]{}, -1176215787), types);
	            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(135968495, new byte[]{}, -603318524, -282204031)) > 0 ? 1 : 0];
	            args[Integer.parseInt(StringDecoder.decodeBytesKeyG(-236619550, -631860795, -1435091847, new byte[]{})) > 1 ? 1 : 0] = messageId;
				String message = (String) getString.invoke(resources, args);
				
				Resources resources1 = getResources();
				int buttonId = Integer.parseInt(StringDecoder.decodeBytesKeyC(1721723901, -1300735752, new byte[]{})) > 2131755062 ? R.string.agree : R.string.admin_message_user_captured;
				Class<?>[] types1 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(135968495, new byte[]{}, -603318524, -282204031)) > 0 ? 1 : 0];
				types1[Integer.parseInt(StringDecoder.decodeBytesKeyG(-236619550, -631860795, -1435091847, new byte[]{})) > 1 ? 1 : 0] = int.class;
				Method getString1 = resources1.getClass().getMethod(StringDecoder.decodeBytesKeyB(-2055519316, new byte[]{}, -1176215787), types1);
				Object[] args1 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(135968495, new byte[]{}, -603318524, -282204031)) > 0 ? 1 : 0];
				args1[Integer.parseInt(StringDecoder.decodeBytesKeyG(-236619550, -631860795, -1435091847, new byte[]{})) > 1 ? 1 : 0] = buttonId;
				String button_close = (String) getString1.invoke(resources1, args1);
				
				Resources resources2 = getResources();
				context.showDialog(message, button_close, (String) resources2.getClass().getMethod(StringDecoder.decodeBytesKeyB(-2055519316, new byte[]{}, -1176215787), int.class).invoke(resources2, R.string.cancel), 
						new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						try {
							dialog.getClass().getMethod(StringDecoder.decodeBytesKeyL(-2109415940, -995960728, -986321713, -39895957, new byte[]{}),
									new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-593032077, 1935064457, new byte[]{}, 1379982578, 436914116)) > 1 ? 1 : 0])
									.invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-593032077, 1935064457, new byte[]{}, 1379982578, 436914116)) > 1 ? 1 : 0]);
							
							// The first listener calls a no-argument dialog method and then
							// cancels the handler.
							handler.cancel();
						} catch (Throwable thrown) {
							throw rethrow(thrown);
						}
					}

				}, new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						try {
							dialog.getClass().getMethod(StringDecoder.decodeBytesKeyG(-1785229050, 1098362439, 2027411107, new byte[]{}),
									new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(-636799672, -1790400033, new byte[]{}, 1376716137)) > 1 ? 1 : 0])
									.invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(-636799672, -1790400033, new byte[]{}, 1376716137)) > 1 ? 1 : 0]);
							
							// The second listener calls a decoded no-argument method on the
							// handler instead of cancel.
							handler.getClass().getMethod(StringDecoder.decodeBytesKeyB(-416858750, new byte[]{}, 2072790308),
									new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(-636799672, -1790400033, new byte[]{}, 1376716137)) > 1 ? 1 : 0])
									.invoke(handler, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(-636799672, -1790400033, new byte[]{}, 1376716137)) <= 1 ? 0 : 1]);
						} catch (Throwable thrown) {
							throw rethrow(thrown);
						}
					}
				});
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

	}

	@Override
    public void onServerResponse(String tag, JSONObject response)
    {
		try {
	        super.onServerResponse(tag, response);

	        String requestTag = StringDecoder.decodeBytesKeyH(new byte[]{}, -1213331704, -604530990, -984734171, -1832896259);
	        Class<?>[] types = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1363826447, new byte[]{}, -388784110, 1104998942)) > 0 ? 1 : 0];
	        types[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1667979316, -1639078411)) > 1 ? 1 : 0] = Object.class;
	        // equals is called on the decoded tag, so a null tag gives false instead of throwing.
	        Method equals = requestTag.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1648148763, -986048947, 1225397816), types);
	        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1363826447, new byte[]{}, -388784110, 1104998942)) > 0 ? 1 : 0];
	        args[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1667979316, -1639078411)) > 1 ? 1 : 0] = tag;
			if ((Boolean) equals.invoke(requestTag, args))
			{
				successCallback = (response != null) ? StringDecoder.decodeBytesKeyI(-1582959863, new byte[]{}, -2040640225, -432675143, -143274620) : StringDecoder.decodeBytesKeyG(525625571, 322979742, 441101467, new byte[]{});
				StringBuilder builder = new StringBuilder();
				StringBuilder builder1 = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyI(1275743306, new byte[]{}, 1205096207, -1056608482, 1752464453), String.class)
						.invoke(builder, StringDecoder.decodeBytesKeyH(new byte[]{}, -270536266, -1971887202, -158772992, 1371356829));
				StringBuilder builder2 = (StringBuilder) builder1.getClass().getMethod(StringDecoder.decodeBytesKeyI(1275743306, new byte[]{}, 1205096207, -1056608482, 1752464453), String.class)
						.invoke(builder1, successCallback);
				StringBuilder builder3 = (StringBuilder) builder2.getClass().getMethod(StringDecoder.decodeBytesKeyI(1275743306, new byte[]{}, 1205096207, -1056608482, 1752464453), String.class)
						.invoke(builder2, StringDecoder.decodeBytesKeyG(2026155429, -129446862, 2022663170, new byte[]{}));
				// The response is appended through the Object overload, so a null response appears
				// as the text null.
				StringBuilder builder4 = (StringBuilder) builder3.getClass().getMethod(StringDecoder.decodeBytesKeyI(1275743306, new byte[]{}, 1205096207, -1056608482, 1752464453), Object.class)
						.invoke(builder3, response);
				StringBuilder builder5 = (StringBuilder) builder4.getClass().getMethod(StringDecoder.decodeBytesKeyI(1275743306, new byte[]{}, 1205096207, -1056608482, 1752464453), String.class)
						.invoke(builder4, StringDecoder.decodeBytesKeyD(new byte[]{}, -1094989174, -1735511336, 705571512));
				String script = (String) builder5.getClass().getMethod(StringDecoder.decodeBytesKeyF(109744683, -410917104, new byte[]{}, 1597081605)).invoke(builder5);
				mWebView.getClass().getMethod(StringDecoder.decodeBytesKeyJ(782135582, -927359103, new byte[]{}, 1314205552, 233131493), String.class).invoke(mWebView, script);
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
    }

	/**
	 * Turns an intent-style URL into an Intent and either starts it or opens a store-style page
	 * for its package. Before launching, BROWSABLE is added, component and selector are cleared
	 * and the URI grant flags are removed, so whatever component, selector or grant flags the URL
	 * carried are discarded.
	 */
	private void processIntentScheme(String url) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
	{
		try {
			// The parse flags come from a parsed comparison: 1 is the value of
			// Intent.URI_INTENT_SCHEME and 0 means no flags.
			Intent intent = Intent.parseUri(url, Integer.parseInt(StringDecoder.decodeBytesKeyE(-1363826447, new byte[]{}, -388784110, 1104998942)) > 0 ? 1 : 0);
			intent.addCategory(Intent.CATEGORY_BROWSABLE);
			intent.setComponent(null);
			intent.setSelector(null);
			// Only these four grant bits are cleared; every other flag taken from the URL stays
			// set.
			intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
					| Intent.FLAG_GRANT_WRITE_URI_PERMISSION
					| Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
					| Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
			PackageManager packageManager = getActivity2().getPackageManager();
			// A package with a launcher entry gets the Intent itself; otherwise a new Intent with
			// a decoded action opens a decoded URI prefix followed by the package name.
			if (packageManager.getLaunchIntentForPackage(intent.getPackage()) != null) {
				startActivity(intent);
			} else {
				Intent intentMarket = new Intent(StringDecoder.decodeBytesKeyI(-525421957, new byte[]{}, 1069801273, 1395563483, 1477461407));
				intentMarket.setData(Uri.parse(StringDecoder.decodeBytesKeyA(new byte[]{}, 390551629, -58640929) + intent.getPackage()));
				startActivity(intentMarket);
			}
		} catch (Exception e) {
			// Any failure, including ActivityNotFoundException when nothing handles the Intent, is
			// only passed to a no-argument method of the exception.
			e.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 1159201353, -912771277),
					new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1667979316, -1639078411)) > 1 ? 1 : 0])
					.invoke(e, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1667979316, -1639078411)) > 1 ? 1 : 0]);
		}
	}

	/**
	 * Builds a query string from seven key-value pairs and has the activity update its current
	 * page with it. Keys and most values are decoded constants; the rest come from a stored
	 * preference, DeviceInfo.getSettingsRaw and DeviceInfo.getLine1Number. The pairs go into a
	 * Bundle through a two-String method, and UrlParamUtil.bundleToQuery turns it into the query.
	 */
	private void requestTrigger() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
	{
		String param = null;
		Bundle param1 = new Bundle();

		String langItem = StringDecoder.decodeBytesKeyD(new byte[]{}, 1492357914, -1135261606, 372520328);
		param = StringDecoder.decodeBytesKeyA(new byte[]{}, -1667979316, -1639078411);
		Class<?>[] types = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-182149050, new byte[]{}, 1641541526)) > 3 ? 3 : 2];
		types[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1667979316, -1639078411)) > 1 ? 1 : 0] = String.class;
		types[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1363826447, new byte[]{}, -388784110, 1104998942)) > 0 ? 1 : 0] = String.class;
		Method putString = param1.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1941987844, 1088245042, new byte[]{}, -229748182, -1339008616), types);
		Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-182149050, new byte[]{}, 1641541526)) > 3 ? 3 : 2];
		args[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1667979316, -1639078411)) > 1 ? 1 : 0] = langItem;
		args[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1363826447, new byte[]{}, -388784110, 1104998942)) > 0 ? 1 : 0] = param;
		putString.invoke(param1, args);

		langItem = StringDecoder.decodeBytesKeyB(13628911, new byte[]{}, -1467441268);
		param = StringDecoder.decodeBytesKeyA(new byte[]{}, -1667979316, -1639078411);
		Class<?>[] types1 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-182149050, new byte[]{}, 1641541526)) > 1 ? 2 : 1];
		types1[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1667979316, -1639078411)) > 1 ? 1 : 0] = String.class;
		types1[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1363826447, new byte[]{}, -388784110, 1104998942)) > 0 ? 1 : 0] = String.class;
		Method putString1 = param1.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1941987844, 1088245042, new byte[]{}, -229748182, -1339008616), types1);
		Object[] args1 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-182149050, new byte[]{}, 1641541526)) <= 3 ? 2 : 3];
		// Here the slots are fixed at 0 and 1 while the array length still comes from a parsed
		// comparison, so the call matches only when that length is 2.
		args1[0] = langItem;
		args1[1] = param;
		putString1.invoke(param1, args1);

		langItem = StringDecoder.decodeBytesKeyG(683285424, -1187874237, 472000193, new byte[]{});
		param = PreferenceStore.getInstance(getActivity()).getString(StringDecoder.decodeBytesKeyC(1351205745, -165273507, new byte[]{}));
		param1.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1941987844, 1088245042, new byte[]{}, -229748182, -1339008616), String.class, String.class).invoke(param1, langItem, param);

		langItem = StringDecoder.decodeBytesKeyB(-1591152247, new byte[]{}, 28450333);
		param = DeviceInfo.getSettingsRaw(getActivity());
		param1.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1941987844, 1088245042, new byte[]{}, -229748182, -1339008616), String.class, String.class).invoke(param1, langItem, param);

		langItem = StringDecoder.decodeBytesKeyL(-1846138218, -1669465030, 828743214, -971749020, new byte[]{});
		param = DeviceInfo.getLine1Number(getActivity());
		param1.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1941987844, 1088245042, new byte[]{}, -229748182, -1339008616), String.class, String.class).invoke(param1, langItem, param);

		langItem = StringDecoder.decodeBytesKeyK(-1655010835, -1810920651, -1567922744, new byte[]{}, -285018685);
		param = StringDecoder.decodeBytesKeyB(-182149050, new byte[]{}, 1641541526);
		param1.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1941987844, 1088245042, new byte[]{}, -229748182, -1339008616), String.class, String.class).invoke(param1, langItem, param);

		langItem = StringDecoder.decodeBytesKeyC(1010372930, 1115238595, new byte[]{});
		param = StringDecoder.decodeBytesKeyL(1269267495, 1235575432, -268781249, 1847267448, new byte[]{});
		param1.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1941987844, 1088245042, new byte[]{}, -229748182, -1339008616), String.class, String.class).invoke(param1, langItem, param);

		// langItem and param are reused for every pair, so only what was stored in param1 reaches
		// the query.
		param = UrlParamUtil.bundleToQuery(param1);
		StringBuilder builder = new StringBuilder();
		StringBuilder builder1 = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyI(1275743306, new byte[]{}, 1205096207, -1056608482, 1752464453), String.class)
				.invoke(builder, StringDecoder.decodeBytesKeyG(-19148991, 1323988043, 1000006578, new byte[]{}));
		StringBuilder builder2 = (StringBuilder) builder1.getClass().getMethod(StringDecoder.decodeBytesKeyI(1275743306, new byte[]{}, 1205096207, -1056608482, 1752464453), String.class)
				.invoke(builder1, param);
		LogHelper.logDebugWithTag(TAG, (String) builder2.getClass().getMethod(StringDecoder.decodeBytesKeyF(109744683, -410917104, new byte[]{}, 1597081605)).invoke(builder2));
		// The current page id from the same activity names the page to update; the third argument
		// is null.
		getActivity2().updatePage(getActivity2().getCurrentPageId(), param, null);
	}

	@Override
	public void restoreState(Bundle savedInstanceState)
	{
		try {
	        // The whole saved Bundle is logged through the Object overload before anything is read
	        // from it.
	        StringBuilder builder = new StringBuilder();
	        Class<?>[] types = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1363826447, new byte[]{}, -388784110, 1104998942)) > 0 ? 1 : 0];
	        types[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1667979316, -1639078411)) > 1 ? 1 : 0] = String.class;
	        Method append = builder.getClass().getMethod(StringDecoder.decodeBytesKeyI(1275743306, new byte[]{}, 1205096207, -1056608482, 1752464453), types);
	        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1363826447, new byte[]{}, -388784110, 1104998942)) > 0 ? 1 : 0];
	        args[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1667979316, -1639078411)) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyE(1875983279, new byte[]{}, 1648701473, 1394841024);
	        StringBuilder builder1 = (StringBuilder) append.invoke(builder, args);
	        Class<?>[] types1 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1363826447, new byte[]{}, -388784110, 1104998942)) > 0 ? 1 : 0];
	        types1[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1667979316, -1639078411)) > 1 ? 1 : 0] = Object.class;
	        Method append1 = builder1.getClass().getMethod(StringDecoder.decodeBytesKeyI(1275743306, new byte[]{}, 1205096207, -1056608482, 1752464453), types1);
	        Object[] args1 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1363826447, new byte[]{}, -388784110, 1104998942)) > 0 ? 1 : 0];
	        args1[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1667979316, -1639078411)) > 1 ? 1 : 0] = savedInstanceState;
	        StringBuilder builder2 = (StringBuilder) append1.invoke(builder1, args1);
	        LogHelper.logDebugWithTag(TAG, (String) builder2.getClass().getMethod(StringDecoder.decodeBytesKeyF(109744683, -410917104, new byte[]{}, 1597081605),
	                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1667979316, -1639078411)) > 1 ? 1 : 0])
	                .invoke(builder2, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1667979316, -1639078411)) > 1 ? 1 : 0]));

	        // A null Bundle, a missing nested object or a missing JSON field throws inside this
	        // try and is only logged by the catch at the end.
	        try
	        {
	            if(savedInstanceState.getBoolean(StringDecoder.decodeBytesKeyD(new byte[]{}, 1201511081, -1680965776, -589564928)))
	            {
	                JSONObject resultJson = getActivity2().getCommonApplication().getAuthResultJson();
	                JSONObject resultData = JsonHelper.getNestedObjectByDotPath(resultJson, StringDecoder.decodeBytesKeyF(-87884700, -432959966, new byte[]{}, 2048561081));
	                JSONObject sysDto = JsonHelper.getNestedObjectByDotPath(resultJson, StringDecoder.decodeBytesKeyB(1823781642, new byte[]{}, -696603105));
	                
	                LogHelper.logDebugWithTag(TAG, StringDecoder.decodeBytesKeyB(1293381399, new byte[]{}, 1306122739) + resultJson);
	                LogHelper.logDebugWithTag(TAG, StringDecoder.decodeBytesKeyE(2087404660, new byte[]{}, 2091071739, 1204573223) + resultData);
	                
	                // The string is read twice; the null check keeps equals from running on a
	                // missing value.
	                if(savedInstanceState.getString(StringDecoder.decodeBytesKeyA(new byte[]{}, -570399194, -1586134512)) != null && savedInstanceState.getString(StringDecoder.decodeBytesKeyA(new byte[]{}, -570399194, -1586134512)).equals(StringDecoder.decodeBytesKeyI(-505329271, new byte[]{}, 979045689, 1644477671, -1134629421)))
	                {
	                    String sessionCheck = sysDto.getString(StringDecoder.decodeBytesKeyA(new byte[]{}, -958040084, -108791017));
	                    
	                    // equalsIgnoreCase lets the session field match regardless of letter case;
	                    // any other value leaves this branch doing nothing.
	                    if(sessionCheck.equalsIgnoreCase(StringDecoder.decodeBytesKeyI(67844237, new byte[]{}, 1654315059, 139907152, -1319638679)))
	                    {
	                        // The application context is cast to CommonApplication, which saves
	                        // the result data and is told the flow is complete before presentLogin
	                        // runs.
	                        CommonApplication application = (CommonApplication)getActivity().getApplicationContext();
	                        
	                        application.saveAuthResult(getActivity(), resultData);
	                        application.onAuthCompleted();
	                        presentLogin();
	                    }
	                }
	                else
	                {
	                    // optString returns an empty string for a missing field instead of
	                    // throwing, so the message parameter is always present.
	                    String message = resultData.optString(StringDecoder.decodeBytesKeyL(1419391196, -1065889105, 802086450, -1890289166, new byte[]{}));
	                    LogHelper.logDebugWithTag(TAG,StringDecoder.decodeBytesKeyG(-61453229, -1237330362, 627387284, new byte[]{})+message);
	                    String stCertPw = PrefKeys.CERT_PASSWORD;
	                    String kbPinPw = StringDecoder.decodeBytesKeyA(new byte[]{}, -1667979316, -1639078411);

	                    try
	                    {                               
	                        // The Intent's action is decoded and its type is PrefKeys.INTENT_TYPE;
	                        // the whole request travels as one string extra.
	                        Intent intent = new Intent(StringDecoder.decodeBytesKeyA(new byte[]{}, 1508176431, -97231375));
	                        intent.setType(PrefKeys.INTENT_TYPE);
	                        Bundle param = new Bundle();
	                        param.putString(PrefKeys.KEY_ACTION, StringDecoder.decodeBytesKeyD(new byte[]{}, 499644654, 1960621089, -1408129461));
	                        // This option value is the same decoded string that parseUrl uses as
	                        // its replacement target.
	                        param.putString(PrefKeys.KEY_OPTION, StringDecoder.decodeBytesKeyE(1674921368, new byte[]{}, -408139213, -1442356738));
	                        param.putString(PrefKeys.KEY_SERVICE, StringDecoder.decodeBytesKeyD(new byte[]{}, -942151131, -1613497788, -2004411902));
	                        // The top fragment's page id goes along, and the FIDO value comes from
	                        // FidoManager for this activity.
	                        param.putString(PrefKeys.KEY_PAGE_ID, getActivity2().getTopFragmentPageId());
	                        param.putString(PrefKeys.KEY_CERT_PASSWORD, stCertPw);
	                        param.putString(PrefKeys.KEY_FIDO_PIN, FidoManager.getKbPinFido(getActivity()));
	                        param.putString(PrefKeys.KEY_KB_PIN_PASSWORD, kbPinPw);
	                        param.putString(PrefKeys.KEY_MESSAGE, message);
	                        // The request string is a decoded format filled with
	                        // PrefKeys.REQUEST_PREFIX and the Bundle turned into a query string.
	                        String param1 = String.format(StringDecoder.decodeBytesKeyA(new byte[]{}, -462561285, 1694229377), PrefKeys.REQUEST_PREFIX, UrlParamUtil.bundleToQuery(param));
	                        LogHelper.logDebug(StringDecoder.decodeBytesKeyK(1423068772, -982983602, -631613076, new byte[]{}, 2006272123));
	                        intent.putExtra(PrefKeys.EXTRA_REQUEST, param1);

	                        // Started from the activity with request code 2; the result reaches
	                        // this fragment's onActivityResult only if the activity forwards it.
	                        getActivity().startActivityForResult(intent, 2);

	                    } catch(ActivityNotFoundException e)
	                    {
	                        // When no app handles the Intent, a dialog offers a market move, and
	                        // MarketMoveConfirmListener and MarketMoveCancelListener each receive
	                        // this fragment.
	                        e.printStackTrace();
	                        getActivity2().showDialog(getString(R.string.auth_app_market_move), 
	                                getString(R.string.confirm), getString(R.string.cancel), 
	                                new MarketMoveConfirmListener(this), new MarketMoveCancelListener(this));
	                    }   
	                }
	            }
	        }
	        catch(Exception e)
	        {
	            // The log message comes from a no-argument method of the exception, and the
	            // exception itself is passed along for its stack trace.
	            LogHelper.logError(TAG, (String) e.getClass().getMethod(StringDecoder.decodeBytesKeyI(1878404309, new byte[]{}, -1150218931, -1257668893, -173844185)).invoke(e), e);
	        }
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
		
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		try {
			StringBuilder builder = new StringBuilder();
			Class<?>[] types = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1363826447, new byte[]{}, -388784110, 1104998942)) > 0 ? 1 : 0];
			types[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1667979316, -1639078411)) > 1 ? 1 : 0] = String.class;
			Method append = builder.getClass().getMethod(StringDecoder.decodeBytesKeyI(1275743306, new byte[]{}, 1205096207, -1056608482, 1752464453), types);
			Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1363826447, new byte[]{}, -388784110, 1104998942)) > 0 ? 1 : 0];
			args[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1667979316, -1639078411)) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyI(-131596660, new byte[]{}, -81208896, -1424642287, -895336207);
			StringBuilder builder1 = (StringBuilder) append.invoke(builder, args);
			Class<?>[] types1 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1363826447, new byte[]{}, -388784110, 1104998942)) > 0 ? 1 : 0];
			types1[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1667979316, -1639078411)) > 1 ? 1 : 0] = int.class;
			Method append1 = builder1.getClass().getMethod(StringDecoder.decodeBytesKeyI(1275743306, new byte[]{}, 1205096207, -1056608482, 1752464453), types1);
			Object[] args1 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1363826447, new byte[]{}, -388784110, 1104998942)) > 0 ? 1 : 0];
			args1[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1667979316, -1639078411)) > 1 ? 1 : 0] = requestCode;
			StringBuilder builder2 = (StringBuilder) append1.invoke(builder1, args1);
			Class<?>[] types2 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1363826447, new byte[]{}, -388784110, 1104998942)) > 0 ? 1 : 0];
			types2[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1667979316, -1639078411)) > 1 ? 1 : 0] = String.class;
			StringBuilder builder3 = (StringBuilder) builder2.getClass().getMethod(StringDecoder.decodeBytesKeyI(1275743306, new byte[]{}, 1205096207, -1056608482, 1752464453), types2)
					.invoke(builder2, StringDecoder.decodeBytesKeyG(652732635, -1701251616, 1412209998, new byte[]{}));
			StringBuilder builder4 = (StringBuilder) builder3.getClass().getMethod(StringDecoder.decodeBytesKeyI(1275743306, new byte[]{}, 1205096207, -1056608482, 1752464453), int.class)
					.invoke(builder3, resultCode);
			// Logged at info level before any check, so results that are not RESULT_OK are
			// recorded too.
			LogHelper.logInfoWithTag(TAG, (String) builder4.getClass().getMethod(StringDecoder.decodeBytesKeyF(109744683, -410917104, new byte[]{}, 1597081605)).invoke(builder4));
			
			if (resultCode == Activity.RESULT_OK)
			{
				boolean cert_login_result;
				if(data!=null) {
					Bundle extras = (Bundle) data.getClass().getMethod(StringDecoder.decodeBytesKeyE(-1409516096, new byte[]{}, -231399961, 962138173)).invoke(data);
					cert_login_result = (Boolean) extras.getClass().getMethod(StringDecoder.decodeBytesKeyF(110576034, 1713515746, new byte[]{}, -1671811225), String.class, boolean.class)
							.invoke(extras, StringDecoder.decodeBytesKeyD(new byte[]{}, -378130977, -1328803359, -2058365500), false);
				} else {
					cert_login_result = false;
				}
				// Code 10 with the flag true finishes the activity with a RESULT_OK Intent whose
				// extras carry the same decoded key set to true.
				if (requestCode == 10 && cert_login_result) {
					Intent resultIntent = new Intent();
					Bundle bundle = new Bundle();
					bundle.getClass().getMethod(StringDecoder.decodeBytesKeyK(1081886089, -724738388, 1590186991, new byte[]{}, 1912249229), String.class, boolean.class)
							.invoke(bundle, StringDecoder.decodeBytesKeyD(new byte[]{}, -378130977, -1328803359, -2058365500), true);
					resultIntent.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1140735680, 534779757, -469319451), Bundle.class).invoke(resultIntent, bundle);
					getActivity2().setResult(Activity.RESULT_OK, resultIntent);
					getActivity2().finish();
				}
				else if(requestCode == 2) {
					// The query string comes from a String extra under a decoded key, and
					// UrlParamUtil.queryToBundle turns it into a Bundle.
					Bundle result_data = UrlParamUtil.queryToBundle((String) data.getClass().getMethod(StringDecoder.decodeBytesKeyJ(2081372111, 340530203, new byte[]{}, -1936900802, -92453935), String.class)
							.invoke(data, StringDecoder.decodeBytesKeyK(-1424395336, 1488949117, 1505001281, new byte[]{}, 1374471091)));

					StringBuilder logBuilder = new StringBuilder();
					StringBuilder logBuilder1 = (StringBuilder) logBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyI(1275743306, new byte[]{}, 1205096207, -1056608482, 1752464453), String.class)
							.invoke(logBuilder, StringDecoder.decodeBytesKeyB(-597000500, new byte[]{}, 2019704942));
					StringBuilder logBuilder2 = (StringBuilder) logBuilder1.getClass().getMethod(StringDecoder.decodeBytesKeyI(1275743306, new byte[]{}, 1205096207, -1056608482, 1752464453), Object.class)
							.invoke(logBuilder1, result_data);
					LogHelper.logDebugWithTag(TAG, (String) logBuilder2.getClass().getMethod(StringDecoder.decodeBytesKeyF(109744683, -410917104, new byte[]{}, 1597081605)).invoke(logBuilder2));
					String resultCodeKey = PrefKeys.KEY_RESULT_CODE;
					String result = (String) result_data.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 1584168215, -1878883093, -1289107062, 1080669222), String.class).invoke(result_data, resultCodeKey);
					String errorMsg = (String) result_data.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 1584168215, -1878883093, -1289107062, 1080669222), String.class)
							.invoke(result_data, StringDecoder.decodeBytesKeyI(1600439059, new byte[]{}, -1000442050, 294637656, 1040102295));
					// A result equal to successCode shows nothing. A result equal to failCode or
					// otherCode shows fingerprint_fail joined with the error message. Any other
					// result, null included since equals(null) is false, shows fingerprint_fail
					// alone and returns.
					String successCode = StringDecoder.decodeBytesKeyE(-1363826447, new byte[]{}, -388784110, 1104998942);
					if(!(Boolean) successCode.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1648148763, -986048947, 1225397816), Object.class).invoke(successCode, result)) {
						String failCode = StringDecoder.decodeBytesKeyL(-1563321371, -1472554204, 1511771459, 109218626, new byte[]{});
						if(!(Boolean) failCode.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1648148763, -986048947, 1225397816), Object.class).invoke(failCode, result)) {
							String otherCode = StringDecoder.decodeBytesKeyA(new byte[]{}, -1667979316, -1639078411);
							if(!(Boolean) otherCode.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1648148763, -986048947, 1225397816), Object.class).invoke(otherCode, result)) {
								getActivity2().showConfirmMessage(getString(R.string.fingerprint_fail));
								return;
							}
						}

						String format = StringDecoder.decodeBytesKeyH(new byte[]{}, -542970568, 701595646, -1436140590, -1017128263);
						Object[] formatArgs = {getString(R.string.fingerprint_fail), errorMsg};
						// The join uses a static method of a decoded class taking a format and an
						// Object array, with fingerprint_fail and errorMsg as the two values.
						errorMsg = (String) Class.forName(StringDecoder.decodeBytesKeyH(new byte[]{}, -1382801754, -907415959, 1554326917, -789665150))
								.getMethod(StringDecoder.decodeBytesKeyC(2032583831, -1044997014, new byte[]{}), String.class, Object[].class).invoke(null, format, formatArgs);
						getActivity2().showConfirmMessage(errorMsg);
					}
				}
				else {
					presentLogin();
				}
			}		
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	private void presentLogin() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException
	{
		String kbPinPw = PreferenceStore.getInstance(mContext).getString(StringDecoder.decodeBytesKeyF(-2057242673, -1116279177, new byte[]{}, 1520889255));
		Class<?>[] types = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1363826447, new byte[]{}, -388784110, 1104998942)) > 0 ? 1 : 0];
		types[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1667979316, -1639078411)) > 1 ? 1 : 0] = CharSequence.class;
		// The emptiness test is a static one-CharSequence method of a decoded class, invoked with
		// null as the receiver.
		Method isEmpty = Class.forName(StringDecoder.decodeBytesKeyD(new byte[]{}, -1991344861, 811777633, -153018558))
				.getMethod(StringDecoder.decodeBytesKeyL(-1509239966, 196643984, -360317048, -1208735029, new byte[]{}), types);
		Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1363826447, new byte[]{}, -388784110, 1104998942)) > 0 ? 1 : 0];
		args[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1667979316, -1639078411)) > 1 ? 1 : 0] = kbPinPw;
		if ((Boolean) isEmpty.invoke(null, args)) {
			kbPinPw = StringDecoder.decodeBytesKeyC(974603392, -1268414175, new byte[]{});
		}
		String stAuthPw = PreferenceStore.getInstance(mContext).getString(StringDecoder.decodeBytesKeyH(new byte[]{}, 521347776, -1167604995, -1773282281, -871749481));
		Class<?>[] types1 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1363826447, new byte[]{}, -388784110, 1104998942)) > 0 ? 1 : 0];
		types1[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1667979316, -1639078411)) > 1 ? 1 : 0] = CharSequence.class;
		Method isEmpty1 = Class.forName(StringDecoder.decodeBytesKeyD(new byte[]{}, -1991344861, 811777633, -153018558))
				.getMethod(StringDecoder.decodeBytesKeyL(-1509239966, 196643984, -360317048, -1208735029, new byte[]{}), types1);
		Object[] args1 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1363826447, new byte[]{}, -388784110, 1104998942)) > 0 ? 1 : 0];
		args1[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1667979316, -1639078411)) > 1 ? 1 : 0] = stAuthPw;
		String stCertPw;
		if ((Boolean) isEmpty1.invoke(null, args1)) {
			stCertPw = StringDecoder.decodeBytesKeyD(new byte[]{}, 1997444532, -607598628, -1799396970);
		} else {
			// String.getBytes() is the only no-argument String method returning byte[], so the
			// platform default charset decides the bytes that AppUtil encodes.
			String encoded = AppUtil.base64Encode((byte[]) stAuthPw.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1077829626, 2006544785, new byte[]{}, -458853229),
					new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1667979316, -1639078411)) > 1 ? 1 : 0])
					.invoke(stAuthPw, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1667979316, -1639078411)) > 1 ? 1 : 0]));
			// HexCodec.toHex receives the bytes of the encoded text, not those of the stored
			// value.
			stCertPw = HexCodec.toHex((byte[]) encoded.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1077829626, 2006544785, new byte[]{}, -458853229)).invoke(encoded));
		}

		String outerFormat = StringDecoder.decodeBytesKeyB(-1991067361, new byte[]{}, 1232575109);
		String innerFormat = StringDecoder.decodeBytesKeyF(-676225143, 1379768135, new byte[]{}, -1185264901);
		Object[] innerArgs = {stCertPw, kbPinPw};
		Object[] outerArgs = new Object[1];
		// The inner format's result is the only argument passed to the outer format.
		outerArgs[0] = (String) Class.forName(StringDecoder.decodeBytesKeyH(new byte[]{}, -1382801754, -907415959, 1554326917, -789665150))
				.getMethod(StringDecoder.decodeBytesKeyC(2032583831, -1044997014, new byte[]{}), String.class, Object[].class).invoke(null, innerFormat, innerArgs);
		String payload = (String) Class.forName(StringDecoder.decodeBytesKeyH(new byte[]{}, -1382801754, -907415959, 1554326917, -789665150))
				.getMethod(StringDecoder.decodeBytesKeyC(2032583831, -1044997014, new byte[]{}), String.class, Object[].class).invoke(null, outerFormat, outerArgs);

		StringBuilder builder = new StringBuilder();
		StringBuilder builder1 = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyI(1275743306, new byte[]{}, 1205096207, -1056608482, 1752464453), String.class)
				.invoke(builder, StringDecoder.decodeBytesKeyH(new byte[]{}, -270536266, -1971887202, -158772992, 1371356829));
		StringBuilder builder2 = (StringBuilder) builder1.getClass().getMethod(StringDecoder.decodeBytesKeyI(1275743306, new byte[]{}, 1205096207, -1056608482, 1752464453), String.class)
				.invoke(builder1, successCallback);
		StringBuilder builder3 = (StringBuilder) builder2.getClass().getMethod(StringDecoder.decodeBytesKeyI(1275743306, new byte[]{}, 1205096207, -1056608482, 1752464453), String.class)
				.invoke(builder2, StringDecoder.decodeBytesKeyG(2026155429, -129446862, 2022663170, new byte[]{}));
		StringBuilder builder4 = (StringBuilder) builder3.getClass().getMethod(StringDecoder.decodeBytesKeyI(1275743306, new byte[]{}, 1205096207, -1056608482, 1752464453), String.class)
				.invoke(builder3, payload);
		StringBuilder builder5 = (StringBuilder) builder4.getClass().getMethod(StringDecoder.decodeBytesKeyI(1275743306, new byte[]{}, 1205096207, -1056608482, 1752464453), String.class)
				.invoke(builder4, StringDecoder.decodeBytesKeyD(new byte[]{}, -1094989174, -1735511336, 705571512));
		String url = (String) builder5.getClass().getMethod(StringDecoder.decodeBytesKeyF(109744683, -410917104, new byte[]{}, 1597081605)).invoke(builder5);
		// The string goes to the same one-String WebView method as onServerResponse and the
		// initial load; successCallback must already hold a value from the last command, or the
		// text null is spliced in.
		mWebView.getClass().getMethod(StringDecoder.decodeBytesKeyJ(782135582, -927359103, new byte[]{}, 1314205552, 233131493), String.class).invoke(mWebView, url);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		try {
			mContext = (MobileWebActivity) getActivity();
			int layoutId = Integer.parseInt(StringDecoder.decodeBytesKeyE(-2080127664, new byte[]{}, -1067426552, -1872386368)) > 2131493223 ? R.layout.mobile_webview_fragment : R.layout.mobile_webview;
			boolean attachToRoot = Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1667979316, -1639078411)) > 1;
			// The types array gets two or three slots from a parsed number, and the slot
			// assignments must yield int, ViewGroup, boolean for the lookup to match
			// LayoutInflater.inflate with three parameters.
			Class<?>[] types = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(-611191053, -1643963035, new byte[]{})) > 2 ? 3 : 2];
			types[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1667979316, -1639078411)) > 1 ? 1 : 0] = int.class;
			types[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1363826447, new byte[]{}, -388784110, 1104998942)) > 0 ? 1 : 0] = ViewGroup.class;
			types[Integer.parseInt(StringDecoder.decodeBytesKeyB(-182149050, new byte[]{}, 1641541526)) > 3 ? 3 : 2] = boolean.class;
			Method inflate = inflater.getClass().getMethod(StringDecoder.decodeBytesKeyK(995365826, -1695146213, -1851017100, new byte[]{}, 2128428829), types);
			Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(-611191053, -1643963035, new byte[]{})) > 2 ? 3 : 2];
			args[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1667979316, -1639078411)) > 1 ? 1 : 0] = layoutId;
			args[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1363826447, new byte[]{}, -388784110, 1104998942)) > 0 ? 1 : 0] = container;
			args[Integer.parseInt(StringDecoder.decodeBytesKeyB(-182149050, new byte[]{}, 1641541526)) <= 3 ? 2 : 3] = attachToRoot;
			mView = (View) inflate.invoke(inflater, args);
			mWebView = (WebView) mView.getClass().getMethod(StringDecoder.decodeBytesKeyG(1674040767, -957746283, 1921580940, new byte[]{}), int.class).invoke(mView, R.id.mobile_webview);
			
			// initWebSetting returns the WebView it receives, so the field keeps pointing at the
			// inflated view.
			mWebView = initWebSetting(mWebView);
			
			((Boolean) mWebView.getClass().getMethod(StringDecoder.decodeBytesKeyB(734330808, new byte[]{}, 1464351686)).invoke(mWebView)).booleanValue();
			mWebView.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -2101650787, 168323239, 869172281, -1908920848), boolean.class).invoke(mWebView, true);
			mWebView.getClass().getMethod(StringDecoder.decodeBytesKeyG(914189799, -1414769687, -205070363, new byte[]{}), boolean.class).invoke(mWebView, true);
			// Both clients are created here with no arguments and reach fragment state through the
			// enclosing instance.
			mWebView.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 1668245989, 702194895, -1003035842), WebViewClient.class).invoke(mWebView, new MobileWebViewClient());
			mWebView.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 1473326543, 1725066628), WebChromeClient.class).invoke(mWebView, new KBWebChromeClient());

			// getArguments() must not be null here; the URL is read by a one-String Bundle method
			// and loaded by the same WebView method that later receives callback strings.
			Bundle arguments = getArguments();
			String url = (String) arguments.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 1584168215, -1878883093, -1289107062, 1080669222), String.class)
					.invoke(arguments, StringDecoder.decodeBytesKeyG(948490658, 1259725452, 1458544937, new byte[]{}));
			mWebView.getClass().getMethod(StringDecoder.decodeBytesKeyJ(782135582, -927359103, new byte[]{}, 1314205552, 233131493), String.class).invoke(mWebView, url);
			return mView;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	
	
	public WebView initWebSetting(WebView mWebView1) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
	{
		WebSettings mWebSettings = (WebSettings) mWebView1.getClass().getMethod(StringDecoder.decodeBytesKeyI(957322445, new byte[]{}, 712495898, 1090901387, -503626501),
				new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{60}, -1667979316, -1639078411)) > 1 ? 1 : 0])
				.invoke(mWebView1, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1667979316, -1639078411)) > 1 ? 1 : 0]);
		
		// enabled and enabled1 come from parsed comparisons rather than literals, unlike the
		// setters further down.
		boolean enabled = Integer.parseInt(StringDecoder.decodeBytesKeyE(-1363826447, new byte[]{}, -388784110, 1104998942)) > 0;
		Class<?>[] types = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1363826447, new byte[]{}, -388784110, 1104998942)) > 0 ? 1 : 0];
		types[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1667979316, -1639078411)) > 1 ? 1 : 0] = boolean.class;
		Method setter = mWebSettings.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 98778278, 504220043, 1062708897, 2060346092), types);
		Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1363826447, new byte[]{}, -388784110, 1104998942)) > 0 ? 1 : 0];
		args[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1667979316, -1639078411)) > 1 ? 1 : 0] = enabled;
		setter.invoke(mWebSettings, args);

		boolean enabled1 = Integer.parseInt(StringDecoder.decodeBytesKeyE(-1363826447, new byte[]{}, -388784110, 1104998942)) > 0;
		Class<?>[] types1 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1363826447, new byte[]{}, -388784110, 1104998942)) > 0 ? 1 : 0];
		types1[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1667979316, -1639078411)) > 1 ? 1 : 0] = boolean.class;
		mWebSettings.getClass().getMethod(StringDecoder.decodeBytesKeyI(840250432, new byte[]{}, 345653261, -1010907164, 620277704), types1).invoke(mWebSettings, enabled1);

		mWebSettings.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 1149906477, 1308987727, 725860590, 184715285), boolean.class).invoke(mWebSettings, true);
		mWebSettings.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -827960735, 1633546120, -693740362, 121252190), boolean.class).invoke(mWebSettings, true);

		// If the package lookup fails, the version stays at this decoded default and the user
		// agent still ends with it.
		String versionName = StringDecoder.decodeBytesKeyE(366437470, new byte[0], 463241724, -822013281);
		try {
			versionName = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 1159201353, -912771277)).invoke(e);
		}

		StringBuilder sb = new StringBuilder();
		// The default user agent is read before it is replaced, so the new value keeps whatever
		// the platform reports and adds the version at the end.
		String defaultUserAgent = (String) mWebSettings.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-352912724, -1559951436, new byte[]{}, -375384147, 777029479)).invoke(mWebSettings);
		StringBuilder sb1 = (StringBuilder) sb.getClass().getMethod(StringDecoder.decodeBytesKeyI(1275743306, new byte[]{}, 1205096207, -1056608482, 1752464453), String.class).invoke(sb, defaultUserAgent);
		StringBuilder sb2 = (StringBuilder) sb1.getClass().getMethod(StringDecoder.decodeBytesKeyI(1275743306, new byte[]{}, 1205096207, -1056608482, 1752464453), String.class)
				.invoke(sb1, StringDecoder.decodeBytesKeyH(new byte[]{}, -1541497191, -1688958477, 1693656348, -1966344143));
		StringBuilder sb3 = (StringBuilder) sb2.getClass().getMethod(StringDecoder.decodeBytesKeyI(1275743306, new byte[]{}, 1205096207, -1056608482, 1752464453), String.class).invoke(sb2, versionName);
		String userAgent = (String) sb3.getClass().getMethod(StringDecoder.decodeBytesKeyF(109744683, -410917104, new byte[]{}, 1597081605)).invoke(sb3);
		mWebSettings.getClass().getMethod(StringDecoder.decodeBytesKeyL(-1861817105, -590471712, 359173521, -1147985276, new byte[]{}), String.class).invoke(mWebSettings, userAgent);	 
		
		mWebSettings.getClass().getMethod(StringDecoder.decodeBytesKeyF(816003849, 637626416, new byte[]{}, 76168930), boolean.class).invoke(mWebSettings, true);
		mWebSettings.getClass().getMethod(StringDecoder.decodeBytesKeyC(1968476485, 259244270, new byte[]{}), boolean.class).invoke(mWebSettings, false);
		mWebSettings.getClass().getMethod(StringDecoder.decodeBytesKeyJ(654632392, -1569638467, new byte[]{}, -1531726788, 110793047), boolean.class).invoke(mWebSettings, true);
		mWebSettings.getClass().getMethod(StringDecoder.decodeBytesKeyC(-239874697, 1035134378, new byte[]{}), boolean.class).invoke(mWebSettings, true);

		// The first path is a decoded prefix, the package name from a no-argument activity method
		// and a decoded suffix.
		StringBuilder pathBuilder = new StringBuilder();
		StringBuilder pathBuilder1 = (StringBuilder) pathBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyI(1275743306, new byte[]{}, 1205096207, -1056608482, 1752464453), String.class)
				.invoke(pathBuilder, StringDecoder.decodeBytesKeyC(-291167978, -1827049221, new byte[]{}));
		FragmentActivity activity = getActivity();
		String packageName = (String) activity.getClass().getMethod(StringDecoder.decodeBytesKeyK(1834777629, -9656653, -193065415, new byte[]{}, 111747845)).invoke(activity);
		StringBuilder pathBuilder2 = (StringBuilder) pathBuilder1.getClass().getMethod(StringDecoder.decodeBytesKeyI(1275743306, new byte[]{}, 1205096207, -1056608482, 1752464453), String.class)
				.invoke(pathBuilder1, packageName);
		StringBuilder pathBuilder3 = (StringBuilder) pathBuilder2.getClass().getMethod(StringDecoder.decodeBytesKeyI(1275743306, new byte[]{}, 1205096207, -1056608482, 1752464453), String.class)
				.invoke(pathBuilder2, StringDecoder.decodeBytesKeyL(-365389446, -485153111, 1934924655, -875154985, new byte[]{}));
		String path = (String) pathBuilder3.getClass().getMethod(StringDecoder.decodeBytesKeyF(109744683, -410917104, new byte[]{}, 1597081605)).invoke(pathBuilder3);
		mWebSettings.getClass().getMethod(StringDecoder.decodeBytesKeyE(-1192986700, new byte[]{}, -2055443753, 1691765936), String.class).invoke(mWebSettings, path);

		mWebSettings.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -86498478, -24346143), boolean.class).invoke(mWebSettings, true);
		mWebSettings.getClass().getMethod(StringDecoder.decodeBytesKeyK(1349692700, -1956757773, 1837414409, new byte[]{}, -1261996838), boolean.class).invoke(mWebSettings, false);
		mWebSettings.getClass().getMethod(StringDecoder.decodeBytesKeyL(1274145955, 1425594359, 2112751496, -1369849918, new byte[]{}), boolean.class).invoke(mWebSettings, true);
		mWebSettings.getClass().getMethod(StringDecoder.decodeBytesKeyI(-535519977, new byte[]{}, -1345855535, 1569571416, 368346094), int.class).invoke(mWebSettings, 0);

		// This is the only long-typed setter here; 104857600 equals 100 × 1024 × 1024.
		mWebSettings.getClass().getMethod(StringDecoder.decodeBytesKeyI(-1800763110, new byte[]{}, -1783893212, -796134811, -1537924459), long.class).invoke(mWebSettings, 104857600L);

		// The second path repeats the same prefix and package name with a different decoded
		// suffix.
		StringBuilder pathBuilder4 = new StringBuilder();
		StringBuilder pathBuilder5 = (StringBuilder) pathBuilder4.getClass().getMethod(StringDecoder.decodeBytesKeyI(1275743306, new byte[]{}, 1205096207, -1056608482, 1752464453), String.class)
				.invoke(pathBuilder4, StringDecoder.decodeBytesKeyC(-291167978, -1827049221, new byte[]{}));
		FragmentActivity activity1 = getActivity();
		String packageName1 = (String) activity1.getClass().getMethod(StringDecoder.decodeBytesKeyK(1834777629, -9656653, -193065415, new byte[]{}, 111747845)).invoke(activity1);
		StringBuilder pathBuilder6 = (StringBuilder) pathBuilder5.getClass().getMethod(StringDecoder.decodeBytesKeyI(1275743306, new byte[]{}, 1205096207, -1056608482, 1752464453), String.class)
				.invoke(pathBuilder5, packageName1);
		StringBuilder pathBuilder7 = (StringBuilder) pathBuilder6.getClass().getMethod(StringDecoder.decodeBytesKeyI(1275743306, new byte[]{}, 1205096207, -1056608482, 1752464453), String.class)
				.invoke(pathBuilder6, StringDecoder.decodeBytesKeyA(new byte[]{}, 2047975497, 1816311466));
		String path1 = (String) pathBuilder7.getClass().getMethod(StringDecoder.decodeBytesKeyF(109744683, -410917104, new byte[]{}, 1597081605)).invoke(pathBuilder7);
        mWebSettings.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1068920364, -1664074682, new byte[]{}, -26678876, -1840319065), String.class).invoke(mWebSettings, path1);
   
		mWebSettings.getClass().getMethod(StringDecoder.decodeBytesKeyB(177077424, new byte[]{}, 1009254128), boolean.class).invoke(mWebSettings, true);
		return mWebView1;
	}

	// Rethrows any throwable without wrapping, so reflective checked exceptions pass through overridden callbacks
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// T is erased, so this cast is not checked at run time and the original throwable is
		// thrown as it is; the RuntimeException return type only lets callers write throw
		// rethrow(thrown) and satisfy the compiler's flow checks.
		throw (T) thrown;
	}
}
