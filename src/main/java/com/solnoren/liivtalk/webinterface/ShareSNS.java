/*
 * Handles share and notification requests that arrive through execute as an action name, a JSON
 * argument object and a callback id, and routes each one by the action's hash code to a single
 * handler. execute turns one field of the arguments into a Bundle. Each handler reads its inputs
 * from that Bundle and checks whether the target app or the host activity can take the request. It
 * then launches an Intent, passes the data to HandMainActivity, sends through the bundled Kakao
 * link helpers, or reports an error. Results go back by loading a string into mWebView; the string
 * is built from a decoded prefix and a WebinterfaceResult callback string. Most method names and
 * Bundle keys come from StringDecoder at run time and are called through reflection, so a name
 * that doesn't resolve fails at run time rather than at compile time.
 */
package com.solnoren.liivtalk.webinterface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.kakao.kakaolink.v2.KakaoLinkResponse;
import com.kakao.kakaolink.v2.KakaoLinkService;
import com.kakao.network.ErrorResult;
import com.kakao.network.callback.ResponseCallback;
import com.kakao.util.exception.KakaoException;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.solnoren.liivtalk.base.webinterface.NoServiceFoundException;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceBase;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;
import com.solnoren.liivtalk.messenger.dialog.MenuItemListDialogBuilder;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.solnoren.liivtalk.messenger.model.messenger.MenuItemModel;
import com.solnoren.liivtalk.util.sns.kakao.AppActionBuilder;
import com.solnoren.liivtalk.util.sns.kakao.AppActionInfoBuilder;
import com.solnoren.liivtalk.util.sns.kakao.KakaoLink;
import com.solnoren.liivtalk.util.sns.kakao.KakaoParameterException;
import com.solnoren.liivtalk.util.sns.kakao.KakaoTalkLinkMessageBuilder;
import com.solnoren.liivtalk.view.HandMainActivity;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ChatScreenContext;
import unnamed.CommonUtil;
import unnamed.DialogController;
import unnamed.ItemCallback;
import unnamed.LogHelper;
import unnamed.StateListener;
import unnamed.StringDecoder;
import unnamed.StringFormatUtils;

/**
 * mHostActivity and mWebView come from WebinterfaceBase, and the handlers here dereference both
 * without null tests, so both must be set before execute is called.
 */
public class ShareSNS extends WebinterfaceBase
{
	/**
	 * Log tag used by execute's error log and by openKakaoTalk's debug log.
	 */
	public static final String TAG = "ShareSNS";

	/**
	 * These values are the String.hashCode results that execute switches on. The switch repeats
	 * them as literals rather than referring to these constants, so editing a constant here does
	 * not change routing.
	 */
	public static final class $ActionCode {
		public static final int EXPORT_TO_KAKAO = -89976652;
		public static final int EXPORT_TO_SMS = -2105111158;
		public static final int EXPORT_TO_BAND = -834454492;
		public static final int SEND_TO_KAKAO_V2 = 1896419580;
		public static final int EXPORT_TO_SEND_LIIV_CHANNEL_NOTIFICATION = -1951893220;
		public static final int EXPORT_TO_SEND_NOTIFICATION = 769171603;
		public static final int EXPORT_TO_SEND_LIIV_NOTIFICATION = -1092304611;
		public static final int EXPORT_LIIVTALK_TALK = 1796589238;
		public static final int RECEIVE_LIIV_MONEY_NOTI = 1239755148;
	}

	private Object lock = new Object();
	/**
	 * Starts as the same decoded constant that several methods here use as a default value or as
	 * the argument of their gating test.
	 */
	private String mCallbackId = StringDecoder.decodeDataLastOfFive(760800265, -697917616, 334210766, 731261262, new byte[0]);
	private String mTwitterMsg = null;
	private String mFaceBookMsg = null;

	/**
	 * Gates on one Bundle value. If the gate trips, or if no activity answers the Kakao link
	 * intent, it loads an error callback. Otherwise it delegates to openKakaoTalk, which loads its
	 * own result. Checked exceptions, including reflective lookup failures, leave through the
	 * throws clause and are turned into an error callback by execute.
	 */
	private void exportToKakao(Bundle params, String callbackId) throws Exception
	{
		// Sizes the parameter-type array from a decoded number: length 1 when the parsed value is
		// above 0, else 0. Integer.parseInt throws NumberFormatException if the decoded text is
		// not a base-10 int. The same sizing, slot choice and lookup sequence recurs wherever this
		// class finds a one-argument method by name.
		Class[] valueTypes = new Class[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
		// The slot comes from a second decoded comparison: index 1 when its value exceeds 1, index
		// 0 otherwise. The store works only when that index is below the length chosen on the line
		// above; otherwise it throws ArrayIndexOutOfBoundsException.
		valueTypes[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = String.class;
		// Class.getMethod matches only public methods, inherited ones included, by the decoded
		// name and the exact parameter types. It throws NoSuchMethodException when none matches.
		Method valueMethod = params.getClass().getMethod(StringDecoder.decodeDataSecondOfFour(781672937, new byte[] {}, 1399844861, 315970895), valueTypes);
		Object[] valueArgs = new Object[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
		valueArgs[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = StringDecoder.decodeDataThirdOfFour(605145999, 1983642937, new byte[] {}, 1366323258);
		// The result is cast to String. An exception raised inside the invoked method arrives
		// wrapped in InvocationTargetException. openKakaoTalk reads this same key as its title,
		// and exportToSendLiivTalk reads it as its text.
		String networkPackage = (String) valueMethod.invoke(params, valueArgs);

		Class[] checkTypes = new Class[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
		checkTypes[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = Object.class;
		// networkPackage.getClass() is String, so this finds a public String method that takes one
		// Object under a decoded name. A null networkPackage throws NullPointerException here,
		// before any callback; execute then answers with its generic error.
		Method checkMethod = networkPackage.getClass().getMethod(StringDecoder.decodeDataFirstOfFour(new byte[] {}, -723116747, 1220121828, 542643051), checkTypes);
		Object[] checkArgs = new Object[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
		// The argument is the shared default constant, the same one that initializes mCallbackId.
		checkArgs[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = StringDecoder.decodeDataLastOfFive(760800265, -697917616, 334210766, 731261262, new byte[0]);

		String script;
		// A true result goes straight to an error callback carrying the no_message string, without
		// probing for the app. A false result moves on to the installation check. The Boolean cast
		// unboxes, so a null return would throw NullPointerException.
		if((Boolean) checkMethod.invoke(networkPackage, checkArgs))
		{
			StringBuilder builder = new StringBuilder();
			Class[] appendTypes = new Class[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
			appendTypes[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = String.class;
			// Builds the callback script through three reflective StringBuilder calls. The first
			// passes a decoded prefix, the second passes the error callback text, and a final
			// no-argument call yields the String that becomes the script. The prefix is the same
			// decoded constant that openKakaoTalk's success path passes to StringBuilder.append.
			StringBuilder prefixed = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeDataFirstOfFive(new byte[] {}, 1398028018, -96654456, -19460658, -325241183), appendTypes)
				.invoke(builder, StringDecoder.decodeDataSecondOfFive(-298422896, new byte[] {}, 1328556400, -945845537, 2103956483));
			// The error result is rendered against callbackId, the id execute received with this
			// request.
			String result = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR, mHostActivity.getString(R.string.no_message)).toErrorCallbackString(callbackId);
			StringBuilder completed = (StringBuilder) prefixed.getClass().getMethod(StringDecoder.decodeDataFirstOfFive(new byte[] {}, 1398028018, -96654456, -19460658, -325241183), String.class).invoke(prefixed, result);
			script = (String) completed.getClass().getMethod(StringDecoder.decodeDataLastOfThree(-723585480, -1249519811, new byte[] {})).invoke(completed);
		}
		else
		{
			// When an activity answers the link intent, openKakaoTalk builds and sends the message
			// and loads its own success or error script, so this method returns without loading
			// one.
			if(isAvailableKaKao())
			{
				openKakaoTalk(mHostActivity, params, callbackId);
				return;
			}
			// Reached only when isAvailableKaKao finds no activity for the link intent; the error
			// carries the kakao_app_down string.
			String message = mHostActivity.getString(R.string.kakao_app_down);
			StringBuilder builder = new StringBuilder();
			StringBuilder prefixed = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeDataFirstOfFive(new byte[] {}, 1398028018, -96654456, -19460658, -325241183), String.class)
				.invoke(builder, StringDecoder.decodeDataSecondOfFive(-298422896, new byte[] {}, 1328556400, -945845537, 2103956483));
			String result = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR, message).toErrorCallbackString(callbackId);
			StringBuilder completed = (StringBuilder) prefixed.getClass().getMethod(StringDecoder.decodeDataFirstOfFive(new byte[] {}, 1398028018, -96654456, -19460658, -325241183), String.class).invoke(prefixed, result);
			script = (String) completed.getClass().getMethod(StringDecoder.decodeDataLastOfThree(-723585480, -1249519811, new byte[] {})).invoke(completed);
		}
		// One load covers both error branches; the success branch has already returned.
		mWebView.loadUrl(script);
	}

	/**
	 * Uses the same gate on the same Bundle key as exportToKakao, then either opens a messaging
	 * Intent or reports no_message or no_sms through the callback. Every Throwable is caught and
	 * rethrown unchanged through rethrowUnchecked, so checked exceptions such as
	 * NoSuchMethodException still reach execute's catch, which answers with an error callback.
	 */
	private void exportToSMS(Bundle params, String callbackId)
	{
		try
		{
			Class[] valueTypes = new Class[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
			valueTypes[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = String.class;
			Method valueMethod = params.getClass().getMethod(StringDecoder.decodeDataSecondOfFour(781672937, new byte[] {}, 1399844861, 315970895), valueTypes);
			Object[] valueArgs = new Object[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
			valueArgs[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = StringDecoder.decodeDataThirdOfFour(605145999, 1983642937, new byte[] {}, 1366323258);
			String networkPackage = (String) valueMethod.invoke(params, valueArgs);

			Class[] checkTypes = new Class[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
			checkTypes[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = Object.class;
			Method checkMethod = networkPackage.getClass().getMethod(StringDecoder.decodeDataFirstOfFour(new byte[] {}, -723116747, 1220121828, 542643051), checkTypes);
			Object[] checkArgs = new Object[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
			checkArgs[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = StringDecoder.decodeDataLastOfFive(760800265, -697917616, 334210766, 731261262, new byte[0]);

			String script;
			if((Boolean) checkMethod.invoke(networkPackage, checkArgs))
			{
				StringBuilder builder = new StringBuilder();
				Class[] appendTypes = new Class[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
				appendTypes[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = String.class;
				StringBuilder prefixed = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeDataFirstOfFive(new byte[] {}, 1398028018, -96654456, -19460658, -325241183), appendTypes)
					.invoke(builder, StringDecoder.decodeDataSecondOfFive(-298422896, new byte[] {}, 1328556400, -945845537, 2103956483));
				String result = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR, mHostActivity.getString(R.string.no_message)).toErrorCallbackString(callbackId);
				StringBuilder completed = (StringBuilder) prefixed.getClass().getMethod(StringDecoder.decodeDataFirstOfFive(new byte[] {}, 1398028018, -96654456, -19460658, -325241183), String.class).invoke(prefixed, result);
				script = (String) completed.getClass().getMethod(StringDecoder.decodeDataLastOfThree(-723585480, -1249519811, new byte[] {})).invoke(completed);
			}
			else
			{
				if(isAvailableSMS())
				{
					// This URI text and the Intent action below are the ones isAvailableSMS
					// queries the PackageManager with. The launched Intent therefore matches the
					// probed one, apart from the value added by the two-String call.
					String uriText = StringDecoder.decodeDataLastOfThree(-749918993, -1204350373, new byte[] {});
					// Resolves a class by a decoded name and calls one of its public static
					// one-String methods, hence the null receiver passed to invoke. The result is
					// cast to Uri.
					Uri uri = (Uri) Class.forName(StringDecoder.decodeDataThirdOfFive(-1347232455, -1640746984, new byte[] {}, -390026619, 2139196468))
						.getMethod(StringDecoder.decodeDataThirdOfFive(-900175926, -1269002177, new byte[] {}, 411453082, 1967623014), String.class).invoke(null, uriText);
					Intent intent = new Intent(StringDecoder.decodeDataLastOfFour(1975360029, 921487113, 542827362, new byte[] {}), uri);
					String entryName = StringDecoder.decodeDataLastOfFour(-1696753616, 882780565, 1009858441, new byte[] {});
					// Calls a two-String method on the Intent with a decoded key and the Bundle
					// value read at the top of the method.
					Intent extended = (Intent) intent.getClass().getMethod(StringDecoder.decodeDataLastOfFour(-123591489, 777104804, 1873872761, new byte[] {}), String.class, String.class)
						.invoke(intent, entryName, networkPackage);

					// startActivity throws ActivityNotFoundException if nothing resolves at launch
					// time. That exception goes through the catch below and rethrowUnchecked to
					// execute.
					mHostActivity.startActivity(intent);
					// Success loads no script, so this path returns no success result for
					// callbackId.
					return;
				}
				// Reached when isAvailableSMS returns false; the error carries the no_sms string.
				String message = mHostActivity.getString(R.string.no_sms);
				StringBuilder builder = new StringBuilder();
				StringBuilder prefixed = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeDataFirstOfFive(new byte[] {}, 1398028018, -96654456, -19460658, -325241183), String.class)
					.invoke(builder, StringDecoder.decodeDataSecondOfFive(-298422896, new byte[] {}, 1328556400, -945845537, 2103956483));
				String result = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR, message).toErrorCallbackString(callbackId);
				StringBuilder completed = (StringBuilder) prefixed.getClass().getMethod(StringDecoder.decodeDataFirstOfFive(new byte[] {}, 1398028018, -96654456, -19460658, -325241183), String.class).invoke(prefixed, result);
				script = (String) completed.getClass().getMethod(StringDecoder.decodeDataLastOfThree(-723585480, -1249519811, new byte[] {})).invoke(completed);
			}
			// Loads whichever of the two error scripts was built; the launch path returned before
			// this.
			mWebView.loadUrl(script);
		}
		catch(Throwable t)
		{
			// rethrowUnchecked never returns normally; the throw keyword only lets the compiler
			// see that the branch ends.
			throw rethrowUnchecked(t);
		}
	}

	/**
	 * Same gate and error-script shape as exportToKakao. When isAvailableBand finds the target
	 * package, it starts an Intent set up by three reflective calls and returns without a
	 * callback. If the app is missing, it loads an error carrying band_app_down. Checked
	 * exceptions propagate to execute through the throws clause.
	 */
	private void exportToBand(Bundle params, String callbackId) throws Exception
	{
		Class[] valueTypes = new Class[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
		valueTypes[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = String.class;
		Method valueMethod = params.getClass().getMethod(StringDecoder.decodeDataSecondOfFour(781672937, new byte[] {}, 1399844861, 315970895), valueTypes);
		Object[] valueArgs = new Object[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
		valueArgs[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = StringDecoder.decodeDataThirdOfFour(605145999, 1983642937, new byte[] {}, 1366323258);
		String networkPackage = (String) valueMethod.invoke(params, valueArgs);

		Class[] checkTypes = new Class[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
		checkTypes[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = Object.class;
		Method checkMethod = networkPackage.getClass().getMethod(StringDecoder.decodeDataFirstOfFour(new byte[] {}, -723116747, 1220121828, 542643051), checkTypes);
		Object[] checkArgs = new Object[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
		checkArgs[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = StringDecoder.decodeDataLastOfFive(760800265, -697917616, 334210766, 731261262, new byte[0]);

		String script;
		if((Boolean) checkMethod.invoke(networkPackage, checkArgs))
		{
			StringBuilder builder = new StringBuilder();
			Class[] appendTypes = new Class[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
			appendTypes[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = String.class;
			StringBuilder prefixed = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeDataFirstOfFive(new byte[] {}, 1398028018, -96654456, -19460658, -325241183), appendTypes)
				.invoke(builder, StringDecoder.decodeDataSecondOfFive(-298422896, new byte[] {}, 1328556400, -945845537, 2103956483));
			String result = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR, mHostActivity.getString(R.string.no_message)).toErrorCallbackString(callbackId);
			StringBuilder completed = (StringBuilder) prefixed.getClass().getMethod(StringDecoder.decodeDataFirstOfFive(new byte[] {}, 1398028018, -96654456, -19460658, -325241183), String.class).invoke(prefixed, result);
			script = (String) completed.getClass().getMethod(StringDecoder.decodeDataLastOfThree(-723585480, -1249519811, new byte[] {})).invoke(completed);
		}
		else
		{
			// isAvailableBand runs a full PackageManager query on each call; nothing is cached
			// between requests.
			if(isAvailableBand())
			{
				// The action is the same decoded constant that isAvailableKaKao builds its probe
				// Intent with.
				Intent intent = new Intent(StringDecoder.decodeDataFirstOfFive(new byte[] {}, 221334583, -1116901167, -1185075862, -1199532663));
				// Each of the three calls is looked up on the Intent's class and invoked on
				// intent, which is the object later passed to startActivity.
				Intent firstResult = (Intent) intent.getClass().getMethod(StringDecoder.decodeDataLastOfThree(-805794713, -544078731, new byte[] {}), String.class)
					.invoke(intent, StringDecoder.decodeDataLastOfFive(-797084654, 2110809730, 1655075913, 544574159, new byte[] {}));
				// Passes a decoded key together with the Bundle value read at the top of the
				// method.
				Intent secondResult = (Intent) intent.getClass().getMethod(StringDecoder.decodeDataLastOfFour(-123591489, 777104804, 1873872761, new byte[] {}), String.class, String.class)
					.invoke(intent, StringDecoder.decodeDataThirdOfFour(-1591527931, -388803562, new byte[] {}, -1042086467), networkPackage);
				// The argument is the same decoded constant that isAvailableBand compares
				// installed package names with.
				Intent thirdResult = (Intent) intent.getClass().getMethod(StringDecoder.decodeDataFourthOfFive(-1387011296, 548247484, 249511660, new byte[] {}, 1583294998), String.class)
					.invoke(intent, StringDecoder.decodeDataThirdOfFive(-1634126549, 2117576179, new byte[] {}, -747918557, -1712876700));
				// As in exportToSMS, a successful launch loads no callback script.
				mHostActivity.startActivity(intent);
				return;
			}
			// Reached only when no queried activity's package matched; the error carries the
			// band_app_down string.
			String message = mHostActivity.getString(R.string.band_app_down);
			StringBuilder builder = new StringBuilder();
			StringBuilder prefixed = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeDataFirstOfFive(new byte[] {}, 1398028018, -96654456, -19460658, -325241183), String.class)
				.invoke(builder, StringDecoder.decodeDataSecondOfFive(-298422896, new byte[] {}, 1328556400, -945845537, 2103956483));
			String result = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR, message).toErrorCallbackString(callbackId);
			StringBuilder completed = (StringBuilder) prefixed.getClass().getMethod(StringDecoder.decodeDataFirstOfFive(new byte[] {}, 1398028018, -96654456, -19460658, -325241183), String.class).invoke(prefixed, result);
			script = (String) completed.getClass().getMethod(StringDecoder.decodeDataLastOfThree(-723585480, -1249519811, new byte[] {})).invoke(completed);
		}
		mWebView.loadUrl(script);
	}

	/**
	 * Reads two Bundle values and logs them. When both pass a static CharSequence check and the
	 * host is a HandMainActivity, it forwards the first value to
	 * HandMainActivity.sendNotification, with a flag chosen by matching the second against two
	 * decoded constants. callbackId is handed to the activity; this method never loads a script
	 * itself, so no early exit produces a result here.
	 */
	private void exportToSendNotification(Bundle params, String callbackId)
	{
		try
		{
			// A null Bundle returns at once, with no callback and no log.
			if(params == null) return;
			Class[] titleTypes = new Class[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
			titleTypes[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = String.class;
			Method titleMethod = params.getClass().getMethod(StringDecoder.decodeDataSecondOfFour(781672937, new byte[] {}, 1399844861, 315970895), titleTypes);
			Object[] titleArgs = new Object[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
			titleArgs[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = StringDecoder.decodeDataFirstOfThree(new byte[] {}, -1913078370, 1714158446);
			// title is read under the same decoded key as the other notification handler, and that
			// key is the same constant sendToKakaoV2 uses as a template map key.
			String title = (String) titleMethod.invoke(params, titleArgs);

			Class[] textTypes = new Class[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
			textTypes[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = String.class;
			Method textMethod = params.getClass().getMethod(StringDecoder.decodeDataSecondOfFour(781672937, new byte[] {}, 1399844861, 315970895), textTypes);
			Object[] textArgs = new Object[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
			textArgs[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = StringDecoder.decodeDataThirdOfFour(647040298, 1923810754, new byte[] {}, -734257783);
			// The text key is shared with exportToSendLiivNotification but differs from the one
			// exportToSendLiivChannelNotification reads.
			String text = (String) textMethod.invoke(params, textArgs);

			StringBuilder builder = new StringBuilder();
			Class[] appendTypes = new Class[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
			appendTypes[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = String.class;
			StringBuilder titlePrefixed = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeDataFirstOfFive(new byte[] {}, 1398028018, -96654456, -19460658, -325241183), appendTypes)
				.invoke(builder, StringDecoder.decodeDataFourthOfFive(112117171, 998836832, -1703464534, new byte[] {}, 133303113));
			StringBuilder titleLine = (StringBuilder) titlePrefixed.getClass().getMethod(StringDecoder.decodeDataFirstOfFive(new byte[] {}, 1398028018, -96654456, -19460658, -325241183), String.class).invoke(titlePrefixed, title);
			// Logging only; the built string is not kept.
			LogHelper.logDebug((String) titleLine.getClass().getMethod(StringDecoder.decodeDataLastOfThree(-723585480, -1249519811, new byte[] {})).invoke(titleLine));

			StringBuilder textBuilder = new StringBuilder();
			StringBuilder textPrefixed = (StringBuilder) textBuilder.getClass().getMethod(StringDecoder.decodeDataFirstOfFive(new byte[] {}, 1398028018, -96654456, -19460658, -325241183), String.class)
				.invoke(textBuilder, StringDecoder.decodeDataThirdOfFour(1182548288, -1039964409, new byte[] {}, -79858338));
			StringBuilder textLine = (StringBuilder) textPrefixed.getClass().getMethod(StringDecoder.decodeDataFirstOfFive(new byte[] {}, 1398028018, -96654456, -19460658, -325241183), String.class).invoke(textPrefixed, text);
			LogHelper.logDebug((String) textLine.getClass().getMethod(StringDecoder.decodeDataLastOfThree(-723585480, -1249519811, new byte[] {})).invoke(textLine));

			// The decoded class and static method take a CharSequence and return Boolean. Each
			// negated result must hold for both title and text, and the host must be a
			// HandMainActivity, or the method ends with no action. The && order skips the text
			// check once the title check fails.
			if(!(Boolean) Class.forName(StringDecoder.decodeDataFourthOfFive(-322869769, 786995422, -1310388316, new byte[] {}, -2102017819)).getMethod(StringDecoder.decodeDataThirdOfFour(77526206, -837716184, new byte[] {}, 549184987), CharSequence.class).invoke(null, title)
				&& !(Boolean) Class.forName(StringDecoder.decodeDataFourthOfFive(-322869769, 786995422, -1310388316, new byte[] {}, -2102017819)).getMethod(StringDecoder.decodeDataThirdOfFour(77526206, -837716184, new byte[] {}, 549184987), CharSequence.class).invoke(null, text)
				&& mHostActivity instanceof HandMainActivity)
			{
				// text is matched against two decoded constants through a one-String String
				// method. The first match sends with the third argument false, the second with
				// true, and any other text sends nothing.
				if((Boolean) text.getClass().getMethod(StringDecoder.decodeDataThirdOfFour(-1865000340, 329317989, new byte[] {}, -1795434105), String.class).invoke(text, StringDecoder.decodeDataSecondOfFour(-1865275097, new byte[] {}, 1652938138, 1426195120)))
				{
					((HandMainActivity) mHostActivity).sendNotification(true, title, false, callbackId);
				}
				else if((Boolean) text.getClass().getMethod(StringDecoder.decodeDataThirdOfFour(-1865000340, 329317989, new byte[] {}, -1795434105), String.class).invoke(text, StringDecoder.decodeDataSecondOfFive(1216152032, new byte[] {}, -39139072, 934202791, 1186843260)))
				{
					((HandMainActivity) mHostActivity).sendNotification(true, title, true, callbackId);
				}
			}
		}
		catch(Throwable t)
		{
			// Rethrows the original throwable so execute's catch can turn an Exception into an
			// error callback.
			throw rethrowUnchecked(t);
		}
	}

	/**
	 * Works like exportToSendNotification but with different log labels, and it forwards to
	 * sendLiivNotification(title, flag, callbackId). The same two decoded constants select flag
	 * false or true. A null Bundle, a failed check or a host of another type all end without a
	 * call or a callback.
	 */
	private void exportToSendLiivNotification(Bundle params, String callbackId)
	{
		try
		{
			// Same silent return on a null Bundle as the other notification handlers.
			if(params == null) return;
			Class[] titleTypes = new Class[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
			titleTypes[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = String.class;
			Method titleMethod = params.getClass().getMethod(StringDecoder.decodeDataSecondOfFour(781672937, new byte[] {}, 1399844861, 315970895), titleTypes);
			Object[] titleArgs = new Object[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
			titleArgs[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = StringDecoder.decodeDataFirstOfThree(new byte[] {}, -1913078370, 1714158446);
			String title = (String) titleMethod.invoke(params, titleArgs);

			Class[] textTypes = new Class[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
			textTypes[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = String.class;
			Method textMethod = params.getClass().getMethod(StringDecoder.decodeDataSecondOfFour(781672937, new byte[] {}, 1399844861, 315970895), textTypes);
			Object[] textArgs = new Object[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
			textArgs[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = StringDecoder.decodeDataThirdOfFour(647040298, 1923810754, new byte[] {}, -734257783);
			String text = (String) textMethod.invoke(params, textArgs);

			StringBuilder builder = new StringBuilder();
			Class[] appendTypes = new Class[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
			appendTypes[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = String.class;
			// Only the log label constants differ from the plain notification handler; the Bundle
			// keys are the same.
			StringBuilder titlePrefixed = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeDataFirstOfFive(new byte[] {}, 1398028018, -96654456, -19460658, -325241183), appendTypes)
				.invoke(builder, StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1189887108, -443324033));
			StringBuilder titleLine = (StringBuilder) titlePrefixed.getClass().getMethod(StringDecoder.decodeDataFirstOfFive(new byte[] {}, 1398028018, -96654456, -19460658, -325241183), String.class).invoke(titlePrefixed, title);
			LogHelper.logDebug((String) titleLine.getClass().getMethod(StringDecoder.decodeDataLastOfThree(-723585480, -1249519811, new byte[] {})).invoke(titleLine));

			StringBuilder textBuilder = new StringBuilder();
			StringBuilder textPrefixed = (StringBuilder) textBuilder.getClass().getMethod(StringDecoder.decodeDataFirstOfFive(new byte[] {}, 1398028018, -96654456, -19460658, -325241183), String.class)
				.invoke(textBuilder, StringDecoder.decodeDataLastOfThree(1347175438, 350642301, new byte[] {}));
			StringBuilder textLine = (StringBuilder) textPrefixed.getClass().getMethod(StringDecoder.decodeDataFirstOfFive(new byte[] {}, 1398028018, -96654456, -19460658, -325241183), String.class).invoke(textPrefixed, text);
			LogHelper.logDebug((String) textLine.getClass().getMethod(StringDecoder.decodeDataLastOfThree(-723585480, -1249519811, new byte[] {})).invoke(textLine));

			// Same three-part gate: title and text must both pass the static check, and the host
			// must be a HandMainActivity.
			if(!(Boolean) Class.forName(StringDecoder.decodeDataFourthOfFive(-322869769, 786995422, -1310388316, new byte[] {}, -2102017819)).getMethod(StringDecoder.decodeDataThirdOfFour(77526206, -837716184, new byte[] {}, 549184987), CharSequence.class).invoke(null, title)
				&& !(Boolean) Class.forName(StringDecoder.decodeDataFourthOfFive(-322869769, 786995422, -1310388316, new byte[] {}, -2102017819)).getMethod(StringDecoder.decodeDataThirdOfFour(77526206, -837716184, new byte[] {}, 549184987), CharSequence.class).invoke(null, text)
				&& mHostActivity instanceof HandMainActivity)
			{
				// Same two decoded constants as in exportToSendNotification; a match on the second
				// passes true as the flag.
				if((Boolean) text.getClass().getMethod(StringDecoder.decodeDataThirdOfFour(-1865000340, 329317989, new byte[] {}, -1795434105), String.class).invoke(text, StringDecoder.decodeDataSecondOfFour(-1865275097, new byte[] {}, 1652938138, 1426195120)))
				{
					((HandMainActivity) mHostActivity).sendLiivNotification(title, false, callbackId);
				}
				else if((Boolean) text.getClass().getMethod(StringDecoder.decodeDataThirdOfFour(-1865000340, 329317989, new byte[] {}, -1795434105), String.class).invoke(text, StringDecoder.decodeDataSecondOfFive(1216152032, new byte[] {}, -39139072, 934202791, 1186843260)))
				{
					((HandMainActivity) mHostActivity).sendLiivNotification(title, true, callbackId);
				}
			}
		}
		catch(Throwable t)
		{
			throw rethrowUnchecked(t);
		}
	}

	/**
	 * Reads a title, a text and an info value, logs all three, and picks one of three
	 * HandMainActivity calls. If the text matches a decoded constant, it records a send-money
	 * entry and then sends with the info. If the text is usable but does not match, it sends a
	 * plain channel notification. If the text is unusable but the info is usable, it sends the
	 * info alone. Nothing happens when the title fails its check or the host is of another type,
	 * and no script is loaded on any path.
	 */
	private void exportToSendLiivChannelNotification(Bundle params, String callbackId)
	{
		try
		{
			if(params == null) return;
			Class[] titleTypes = new Class[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
			titleTypes[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = String.class;
			Method titleMethod = params.getClass().getMethod(StringDecoder.decodeDataSecondOfFour(781672937, new byte[] {}, 1399844861, 315970895), titleTypes);
			Object[] titleArgs = new Object[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
			titleArgs[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = StringDecoder.decodeDataFirstOfThree(new byte[] {}, -1913078370, 1714158446);
			String title = (String) titleMethod.invoke(params, titleArgs);

			Class[] textTypes = new Class[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
			textTypes[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = String.class;
			Method textMethod = params.getClass().getMethod(StringDecoder.decodeDataSecondOfFour(781672937, new byte[] {}, 1399844861, 315970895), textTypes);
			Object[] textArgs = new Object[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
			textArgs[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = StringDecoder.decodeDataSecondOfFive(-1200548910, new byte[] {}, 382775824, -1662728444, 99693490);
			// This text key differs from the one the other two notification handlers read.
			String text = (String) textMethod.invoke(params, textArgs);

			Class[] infoTypes = new Class[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
			infoTypes[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = String.class;
			// The info key is the same one exportToSendLiivTalk reads its user id list from.
			String jsonInfo = (String) params.getClass().getMethod(StringDecoder.decodeDataSecondOfFour(781672937, new byte[] {}, 1399844861, 315970895), infoTypes)
				.invoke(params, StringDecoder.decodeDataLastOfFive(-1749671210, -1503255539, 1412191322, 1020595007, new byte[] {}));

			StringBuilder titleBuilder = new StringBuilder();
			StringBuilder titlePrefixed = (StringBuilder) titleBuilder.getClass().getMethod(StringDecoder.decodeDataFirstOfFive(new byte[] {}, 1398028018, -96654456, -19460658, -325241183), String.class)
				.invoke(titleBuilder, StringDecoder.decodeDataThirdOfFour(312903164, -1574308073, new byte[] {}, -275801002));
			StringBuilder titleLine = (StringBuilder) titlePrefixed.getClass().getMethod(StringDecoder.decodeDataFirstOfFive(new byte[] {}, 1398028018, -96654456, -19460658, -325241183), String.class).invoke(titlePrefixed, title);
			LogHelper.logDebug((String) titleLine.getClass().getMethod(StringDecoder.decodeDataLastOfThree(-723585480, -1249519811, new byte[] {})).invoke(titleLine));

			StringBuilder textBuilder = new StringBuilder();
			StringBuilder textPrefixed = (StringBuilder) textBuilder.getClass().getMethod(StringDecoder.decodeDataFirstOfFive(new byte[] {}, 1398028018, -96654456, -19460658, -325241183), String.class)
				.invoke(textBuilder, StringDecoder.decodeDataThirdOfFive(-1388575874, -1534939873, new byte[] {}, 1811884333, 1040337058));
			StringBuilder textLine = (StringBuilder) textPrefixed.getClass().getMethod(StringDecoder.decodeDataFirstOfFive(new byte[] {}, 1398028018, -96654456, -19460658, -325241183), String.class).invoke(textPrefixed, text);
			LogHelper.logDebug((String) textLine.getClass().getMethod(StringDecoder.decodeDataLastOfThree(-723585480, -1249519811, new byte[] {})).invoke(textLine));

			StringBuilder infoBuilder = new StringBuilder();
			StringBuilder infoPrefixed = (StringBuilder) infoBuilder.getClass().getMethod(StringDecoder.decodeDataFirstOfFive(new byte[] {}, 1398028018, -96654456, -19460658, -325241183), String.class)
				.invoke(infoBuilder, StringDecoder.decodeDataFirstOfFour(new byte[] {}, -1546506201, -701783498, 1731539073));
			StringBuilder infoLine = (StringBuilder) infoPrefixed.getClass().getMethod(StringDecoder.decodeDataFirstOfFive(new byte[] {}, 1398028018, -96654456, -19460658, -325241183), String.class).invoke(infoPrefixed, jsonInfo);
			LogHelper.logDebug((String) infoLine.getClass().getMethod(StringDecoder.decodeDataLastOfThree(-723585480, -1249519811, new byte[] {})).invoke(infoLine));

			// Only the title and the host type gate the whole block; text and info are tested
			// separately inside it.
			if(!(Boolean) Class.forName(StringDecoder.decodeDataFourthOfFive(-322869769, 786995422, -1310388316, new byte[] {}, -2102017819)).getMethod(StringDecoder.decodeDataThirdOfFour(77526206, -837716184, new byte[] {}, 549184987), CharSequence.class).invoke(null, title)
				&& mHostActivity instanceof HandMainActivity)
			{
				HandMainActivity activity = (HandMainActivity) mHostActivity;
				// A usable text always takes precedence, so the info-only call is reached only
				// when the text fails this check.
				if(!(Boolean) Class.forName(StringDecoder.decodeDataFourthOfFive(-322869769, 786995422, -1310388316, new byte[] {}, -2102017819)).getMethod(StringDecoder.decodeDataThirdOfFour(77526206, -837716184, new byte[] {}, 549184987), CharSequence.class).invoke(null, text))
				{
					String expected = StringDecoder.decodeDataFirstOfFive(new byte[] {}, 1018987046, -1728311689, -1020706223, 754165136);
					// The test is invoked on the decoded constant with text as the argument. It
					// uses the same decoded one-Object String method that the export handlers use
					// for their gate.
					if((Boolean) expected.getClass().getMethod(StringDecoder.decodeDataFirstOfFour(new byte[] {}, -723116747, 1220121828, 542643051), Object.class).invoke(expected, text))
					{
						// senderName starts at the shared default constant and changes only when
						// title parses as a JSON array with at least one element.
						String senderName = StringDecoder.decodeDataLastOfFive(760800265, -697917616, 334210766, 731261262, new byte[0]);
						try
						{
							// Cases: a title that is not a JSON array throws JSONException and
							// keeps the default; an empty array has length 0 and keeps it; a
							// non-empty array gives the first object's value under a decoded key.
							// optString returns the library's default instead of throwing when
							// that key is absent.
							JSONArray json = new JSONArray(title);
							if(json.length() > 0) senderName = json.optJSONObject(0).optString(StringDecoder.decodeDataLastOfFour(-1751605521, 207292180, -774031942, new byte[] {}));
						}
						catch (JSONException e)
						{
						}

						// The send-money entry is appended first, with the parsed sender and the
						// raw title, and only then is the notification with info sent.
						activity.appendSendMoneyNotification(senderName, title);
						activity.sendChannelNotificationWithInfo(title, text, jsonInfo, callbackId);
					}
					else
					{
						// Non-matching usable text takes this path, and jsonInfo is not passed on.
						activity.sendChannelNotification(title, text, callbackId);
					}
				}
				else if(!(Boolean) Class.forName(StringDecoder.decodeDataFourthOfFive(-322869769, 786995422, -1310388316, new byte[] {}, -2102017819)).getMethod(StringDecoder.decodeDataThirdOfFour(77526206, -837716184, new byte[] {}, 549184987), CharSequence.class).invoke(null, jsonInfo))
				{
					// Sends title with the info value only; callbackId goes to the activity here
					// as in the other branches.
					activity.sendChannelNotificationInfo(title, jsonInfo, callbackId);
				}
			}
		}
		catch(Throwable t)
		{
			throw rethrowUnchecked(t);
		}
	}

	/**
	 * Reads a user id list, a message text and a talk id, splits the ids into a receiver list and
	 * passes them to HandMainActivity.sendLiivTalk. A null Bundle, or a user id value that fails
	 * the static check, loads an error callback with no message. A host of another type returns
	 * with no callback, and so does a successful send.
	 */
	private void exportToSendLiivTalk(Bundle params, String callbackId)
	{
		try
		{
			String script;
			if(params != null)
			{
				Class[] userTypes = new Class[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
				userTypes[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = String.class;
				Method userMethod = params.getClass().getMethod(StringDecoder.decodeDataSecondOfFour(781672937, new byte[] {}, 1399844861, 315970895), userTypes);
				Object[] userArgs = new Object[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
				userArgs[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = StringDecoder.decodeDataLastOfFive(-1749671210, -1503255539, 1412191322, 1020595007, new byte[] {});
				// Read under the same key exportToSendLiivChannelNotification uses for its info
				// value.
				String userIds = (String) userMethod.invoke(params, userArgs);

				Class[] textTypes = new Class[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
				textTypes[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = String.class;
				Method textMethod = params.getClass().getMethod(StringDecoder.decodeDataSecondOfFour(781672937, new byte[] {}, 1399844861, 315970895), textTypes);
				Object[] textArgs = new Object[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
				textArgs[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = StringDecoder.decodeDataThirdOfFour(605145999, 1983642937, new byte[] {}, 1366323258);
				// Same key that exportToKakao and its siblings read their gate value from.
				String text = (String) textMethod.invoke(params, textArgs);

				Class[] talkTypes = new Class[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
				talkTypes[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = String.class;
				// The talk id key is the one sendAutoNotification reads its JSON payload from.
				String talkId = (String) params.getClass().getMethod(StringDecoder.decodeDataSecondOfFour(781672937, new byte[] {}, 1399844861, 315970895), talkTypes)
					.invoke(params, StringDecoder.decodeDataLastOfThree(119544206, 868618722, new byte[] {}));

				StringBuilder userBuilder = new StringBuilder();
				StringBuilder userPrefixed = (StringBuilder) userBuilder.getClass().getMethod(StringDecoder.decodeDataFirstOfFive(new byte[] {}, 1398028018, -96654456, -19460658, -325241183), String.class)
					.invoke(userBuilder, StringDecoder.decodeDataFirstOfFour(new byte[] {}, -1546506201, -701783498, 1731539073));
				StringBuilder userLine = (StringBuilder) userPrefixed.getClass().getMethod(StringDecoder.decodeDataFirstOfFive(new byte[] {}, 1398028018, -96654456, -19460658, -325241183), String.class).invoke(userPrefixed, userIds);
				// The three log lines use label constants shared with the channel notification
				// handler; they are logging only.
				LogHelper.logDebug((String) userLine.getClass().getMethod(StringDecoder.decodeDataLastOfThree(-723585480, -1249519811, new byte[] {})).invoke(userLine));

				StringBuilder textBuilder = new StringBuilder();
				StringBuilder textPrefixed = (StringBuilder) textBuilder.getClass().getMethod(StringDecoder.decodeDataFirstOfFive(new byte[] {}, 1398028018, -96654456, -19460658, -325241183), String.class)
					.invoke(textBuilder, StringDecoder.decodeDataThirdOfFour(312903164, -1574308073, new byte[] {}, -275801002));
				StringBuilder textLine = (StringBuilder) textPrefixed.getClass().getMethod(StringDecoder.decodeDataFirstOfFive(new byte[] {}, 1398028018, -96654456, -19460658, -325241183), String.class).invoke(textPrefixed, text);
				LogHelper.logDebug((String) textLine.getClass().getMethod(StringDecoder.decodeDataLastOfThree(-723585480, -1249519811, new byte[] {})).invoke(textLine));

				StringBuilder talkBuilder = new StringBuilder();
				StringBuilder talkPrefixed = (StringBuilder) talkBuilder.getClass().getMethod(StringDecoder.decodeDataFirstOfFive(new byte[] {}, 1398028018, -96654456, -19460658, -325241183), String.class)
					.invoke(talkBuilder, StringDecoder.decodeDataThirdOfFive(-845081173, 842119972, new byte[] {}, -1852298939, 1075426960));
				StringBuilder talkLine = (StringBuilder) talkPrefixed.getClass().getMethod(StringDecoder.decodeDataFirstOfFive(new byte[] {}, 1398028018, -96654456, -19460658, -325241183), String.class).invoke(talkPrefixed, talkId);
				LogHelper.logDebug((String) talkLine.getClass().getMethod(StringDecoder.decodeDataLastOfThree(-723585480, -1249519811, new byte[] {})).invoke(talkLine));

				// The split happens before the host and id checks below, so it runs even for
				// requests that are later rejected.
				List chatUserIdList = CommonUtil.splitToList(userIds);
				ArrayList receiverList = new ArrayList<>();
				// Copies the split list into receiverList element by element through a decoded
				// iterator, a decoded has-next test, a decoded next call and a decoded one-Object
				// method on the ArrayList.
				Iterator iterator = (Iterator) chatUserIdList.getClass().getMethod(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1198185517, 1489104828)).invoke(chatUserIdList);
				while((Boolean) iterator.getClass().getMethod(StringDecoder.decodeDataSecondOfThree(-2055664019, new byte[] {}, -303005745)).invoke(iterator))
				{
					// Each element is cast to String, so the split list must hold only Strings or
					// a ClassCastException reaches execute.
					String userId = (String) iterator.getClass().getMethod(StringDecoder.decodeDataThirdOfFive(1941853750, -2068217219, new byte[] {}, -1515233096, 1608941060)).invoke(iterator);
					((Boolean) receiverList.getClass().getMethod(StringDecoder.decodeDataSecondOfFour(1125002995, new byte[] {}, 973702008, -528550546), Object.class).invoke(receiverList, userId)).booleanValue();
				}

				// Returns without any callback when the host is not a HandMainActivity.
				if(!(mHostActivity instanceof HandMainActivity))
				{
					return;
				}
				HandMainActivity activity = (HandMainActivity) mHostActivity;
				// A user id value that passes the check goes to sendLiivTalk with the receivers,
				// the text and the talk id. The false, null and true arguments are fixed for this
				// path, and no success script is loaded.
				if(!(Boolean) Class.forName(StringDecoder.decodeDataFourthOfFive(-322869769, 786995422, -1310388316, new byte[] {}, -2102017819)).getMethod(StringDecoder.decodeDataThirdOfFour(77526206, -837716184, new byte[] {}, 549184987), CharSequence.class).invoke(null, userIds))
				{
					activity.sendLiivTalk(receiverList, text, talkId, false, null, true);
					return;
				}
				// Reached when the id value fails the check: an error callback with no message
				// string.
				StringBuilder builder = new StringBuilder();
				StringBuilder prefixed = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeDataFirstOfFive(new byte[] {}, 1398028018, -96654456, -19460658, -325241183), String.class)
					.invoke(builder, StringDecoder.decodeDataSecondOfFive(-298422896, new byte[] {}, 1328556400, -945845537, 2103956483));
				String result = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR).toErrorCallbackString(callbackId);
				StringBuilder completed = (StringBuilder) prefixed.getClass().getMethod(StringDecoder.decodeDataFirstOfFive(new byte[] {}, 1398028018, -96654456, -19460658, -325241183), String.class).invoke(prefixed, result);
				script = (String) completed.getClass().getMethod(StringDecoder.decodeDataLastOfThree(-723585480, -1249519811, new byte[] {})).invoke(completed);
			}
			else
			{
				// A null Bundle also produces the no-message error callback. The notification
				// handlers, by contrast, return silently on a null Bundle.
				StringBuilder builder = new StringBuilder();
				StringBuilder prefixed = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeDataFirstOfFive(new byte[] {}, 1398028018, -96654456, -19460658, -325241183), String.class)
					.invoke(builder, StringDecoder.decodeDataSecondOfFive(-298422896, new byte[] {}, 1328556400, -945845537, 2103956483));
				String result = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR).toErrorCallbackString(callbackId);
				StringBuilder completed = (StringBuilder) prefixed.getClass().getMethod(StringDecoder.decodeDataFirstOfFive(new byte[] {}, 1398028018, -96654456, -19460658, -325241183), String.class).invoke(prefixed, result);
				script = (String) completed.getClass().getMethod(StringDecoder.decodeDataLastOfThree(-723585480, -1249519811, new byte[] {})).invoke(completed);
			}
			// Loads the error script that one of the two branches built; the send and
			// host-mismatch paths returned before this.
			mWebView.loadUrl(script);
		}
		catch(Throwable t)
		{
			throw rethrowUnchecked(t);
		}
	}

	/**
	 * Asks the PackageManager which activities answer an Intent built from a decoded action. It
	 * walks the results and returns true at the first one whose package name, after a decoded
	 * no-argument String call, matches the decoded constant that exportToBand also uses. No match,
	 * including an empty result, gives false.
	 */
	private boolean isAvailableBand()
	{
		try
		{
			// Intent(String, Uri) with a null Uri carries only the action.
			Intent intent = new Intent(StringDecoder.decodeDataSecondOfFive(-760065884, new byte[] {}, 924026250, 1039891341, 1710093567), null);
			Class[] targetTypes = new Class[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
			targetTypes[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = String.class;
			// Calls a one-String method on intent with a decoded value; the object queried below
			// is intent itself.
			Method targetMethod = intent.getClass().getMethod(StringDecoder.decodeDataThirdOfFive(2093361878, 741194103, new byte[] {}, 332801161, -950252028), targetTypes);
			Object[] targetArgs = new Object[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
			targetArgs[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = StringDecoder.decodeDataSecondOfFour(-941136631, new byte[] {}, -19836863, 972314030);
			Intent targeted = (Intent) targetMethod.invoke(intent, targetArgs);

			PackageManager packageManager = mHostActivity.getPackageManager();
			// flags becomes 1 or 0 from the same decoded comparison that picks array slots
			// throughout this class.
			int flags = Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0;
			// The parameter array has two slots when the decoded value exceeds 1, else one. The
			// two stores that follow put Intent.class and int.class into slots chosen by their own
			// decoded comparisons, and these must fall at 0 and 1 for a lookup of a method taking
			// an Intent and an int.
			Class[] queryTypes = new Class[Integer.parseInt(StringDecoder.decodeDataFourthOfFive(384420920, 1947349671, 2061185279, new byte[] {}, -1456252778)) > 1 ? 2 : 1];
			queryTypes[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = Intent.class;
			queryTypes[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0] = int.class;
			Method queryMethod = packageManager.getClass().getMethod(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 1641501001, -1967596424, -500258211), queryTypes);
			// The argument array is sized from the same decoded value compared with 3, and index 1
			// is written with flags directly. Its length must match the method's two parameters or
			// invoke throws IllegalArgumentException.
			Object[] queryArgs = new Object[Integer.parseInt(StringDecoder.decodeDataFourthOfFive(384420920, 1947349671, 2061185279, new byte[] {}, -1456252778)) > 3 ? 3 : 2];
			queryArgs[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = intent;
			queryArgs[1] = flags;
			// The entries are cast to ResolveInfo as each one is read in the loop.
			List list = (List) queryMethod.invoke(packageManager, queryArgs);

			Iterator iterator = (Iterator) list.getClass().getMethod(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1198185517, 1489104828)).invoke(list);
			while((Boolean) iterator.getClass().getMethod(StringDecoder.decodeDataSecondOfThree(-2055664019, new byte[] {}, -303005745)).invoke(iterator))
			{
				// Reads activityInfo.packageName of the current entry; each loop pass reads
				// exactly one entry.
				String packageName = ((ResolveInfo) iterator.getClass().getMethod(StringDecoder.decodeDataThirdOfFive(1941853750, -2068217219, new byte[] {}, -1515233096, 1608941060)).invoke(iterator)).activityInfo.packageName;
				String converted = (String) packageName.getClass().getMethod(StringDecoder.decodeDataLastOfFive(-656979252, -1079990535, -901495433, 852601646, new byte[] {})).invoke(packageName);
				// The comparison is a decoded one-String method on the transformed name, with the
				// band constant as its argument.
				if((Boolean) converted.getClass().getMethod(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 889161050, 1605765157, 510907405), String.class)
					.invoke(converted, StringDecoder.decodeDataThirdOfFive(-1634126549, 2117576179, new byte[] {}, -747918557, -1712876700)))
				{
					// The first match ends the scan; entries after it are not read.
					return true;
				}
			}
			// Reached for an empty result or when no entry matched.
			return false;
		}
		catch(Throwable t)
		{
			throw rethrowUnchecked(t);
		}
	}

	/**
	 * Reports whether any activity on the device answers an Intent whose data is the decoded Kakao
	 * link base URI. Unlike isAvailableBand, it does not look at package names: any non-empty
	 * query result counts as available, and a null result counts as not.
	 */
	private boolean isAvailableKaKao()
	{
		try
		{
			// The PackageManager is taken from the base context rather than from the activity
			// directly, through a decoded no-argument method.
			Context baseContext = mHostActivity.getBaseContext();
			// KakaoLinkURLBaseString is set once in the static initializer further down.
			String linkBase = KakaoLinkURLBaseString;
			Class<?> uriClass = Class.forName(StringDecoder.decodeDataThirdOfFive(-1347232455, -1640746984, new byte[] {}, -390026619, 2139196468));
			Class[] factoryTypes = new Class[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
			factoryTypes[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = String.class;
			Method factoryMethod = uriClass.getMethod(StringDecoder.decodeDataThirdOfFive(-900175926, -1269002177, new byte[] {}, 411453082, 1967623014), factoryTypes);
			Object[] factoryArgs = new Object[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
			factoryArgs[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = linkBase;
			// Parsed with the same decoded factory class and method as the SMS URI.
			Uri uri = (Uri) factoryMethod.invoke(null, factoryArgs);
			// The action is the same decoded constant exportToBand starts its Intent with.
			Intent intent = new Intent(StringDecoder.decodeDataFirstOfFive(new byte[] {}, 221334583, -1116901167, -1185075862, -1199532663), uri);

			// The parameter and argument arrays are sized 1 or 0 by the shared decoded comparison.
			// Only length 0 describes a no-argument call, so the lookup depends on that comparison
			// being false.
			PackageManager manager = (PackageManager) baseContext.getClass()
				.getMethod(StringDecoder.decodeDataSecondOfFour(-1242351364, new byte[] {}, -349210062, 1136207005),
					new Class[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0])
				.invoke(baseContext, new Object[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0]);
			// Flags resolve to 65536 when the decoded number exceeds 65535, and to 65535
			// otherwise.
			int flags = Integer.parseInt(StringDecoder.decodeDataFirstOfFive(new byte[] {}, 261522784, 1535801950, 2048151635, -1936208120)) > 65535 ? 65536 : 65535;
			Class[] queryTypes = new Class[Integer.parseInt(StringDecoder.decodeDataFourthOfFive(384420920, 1947349671, 2061185279, new byte[] {}, -1456252778)) > 1 ? 2 : 1];
			queryTypes[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = Intent.class;
			queryTypes[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0] = int.class;
			// Invoked with intent and the autoboxed flags directly rather than through a prepared
			// argument array.
			List list = (List) manager.getClass().getMethod(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 1641501001, -1967596424, -500258211), queryTypes).invoke(manager, intent, flags);
			// A null list is read as not installed rather than left to throw on the size call.
			if(list == null)
			{
				return false;
			}
			// The count comes from a decoded no-argument method on the list; any value above zero
			// means available.
			return ((Integer) list.getClass().getMethod(StringDecoder.decodeDataSecondOfFour(-1090160740, new byte[] {}, -239490013, 580698927)).invoke(list)).intValue() > 0;
		}
		catch(Throwable t)
		{
			throw rethrowUnchecked(t);
		}
	}

	/**
	 * Queries the PackageManager for activities that answer the same Intent exportToSMS launches
	 * (before its added value), walks every result, and decides from the package name of the last
	 * one. It returns true when that name is non-null and the decoded one-Object test against the
	 * shared default constant returns false.
	 */
	private boolean isAvailableSMS()
	{
		try
		{
			PackageManager packageManager = mHostActivity.getPackageManager();
			// Same decoded URI text as exportToSMS uses for the launched Intent.
			String uriText = StringDecoder.decodeDataLastOfThree(-749918993, -1204350373, new byte[] {});
			Class<?> uriClass = Class.forName(StringDecoder.decodeDataThirdOfFive(-1347232455, -1640746984, new byte[] {}, -390026619, 2139196468));
			Class[] factoryTypes = new Class[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
			factoryTypes[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = String.class;
			Method factoryMethod = uriClass.getMethod(StringDecoder.decodeDataThirdOfFive(-900175926, -1269002177, new byte[] {}, 411453082, 1967623014), factoryTypes);
			Object[] factoryArgs = new Object[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
			factoryArgs[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = uriText;
			Uri uri = (Uri) factoryMethod.invoke(null, factoryArgs);
			// Same decoded action as the Intent exportToSMS starts.
			Intent intent = new Intent(StringDecoder.decodeDataLastOfFour(1975360029, 921487113, 542827362, new byte[] {}), uri);

			// flags is 1 or 0 from the shared decoded comparison, as in isAvailableBand.
			int flags = Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0;
			// Here the type array is sized against 3 and the argument array against 1, the reverse
			// of isAvailableBand. Both must come out at length 2 for the (Intent, int) call to
			// resolve and accept its arguments.
			Class[] queryTypes = new Class[Integer.parseInt(StringDecoder.decodeDataFourthOfFive(384420920, 1947349671, 2061185279, new byte[] {}, -1456252778)) > 3 ? 3 : 2];
			queryTypes[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = Intent.class;
			queryTypes[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0] = int.class;
			Method queryMethod = packageManager.getClass().getMethod(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 1641501001, -1967596424, -500258211), queryTypes);
			Object[] queryArgs = new Object[Integer.parseInt(StringDecoder.decodeDataFourthOfFive(384420920, 1947349671, 2061185279, new byte[] {}, -1456252778)) > 1 ? 2 : 1];
			queryArgs[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = intent;
			queryArgs[1] = flags;
			// The list is indexed below, not iterated, through a decoded one-int method.
			List list = (List) queryMethod.invoke(packageManager, queryArgs);

			ArrayList activities = new ArrayList<>();
			// The count is read once; the loop does not re-read the size.
			int count = (Integer) list.getClass().getMethod(StringDecoder.decodeDataSecondOfFour(-1090160740, new byte[] {}, -239490013, 580698927)).invoke(list);
			// With zero results the loop never runs, so this starting constant is the value tested
			// after the loop, against that same constant.
			String packageName = StringDecoder.decodeDataLastOfFive(760800265, -697917616, 334210766, 731261262, new byte[0]);
			for(int index = 0; index < count; index++)
			{
				// packageName is overwritten on every pass, so after the loop it holds the last
				// entry's applicationInfo.packageName. With entries A then B, only B is tested
				// below.
				packageName = ((ResolveInfo) list.getClass().getMethod(StringDecoder.decodeDataSecondOfFive(-355515235, new byte[] {}, 837338808, 2099033530, -1682775371), int.class)
					.invoke(list, index)).activityInfo.applicationInfo.packageName;
				ActivityInfo activityInfo = ((ResolveInfo) list.getClass().getMethod(StringDecoder.decodeDataSecondOfFive(-355515235, new byte[] {}, 837338808, 2099033530, -1682775371), int.class)
					.invoke(list, index)).activityInfo;
				((Boolean) activities.getClass().getMethod(StringDecoder.decodeDataSecondOfFour(1125002995, new byte[] {}, 973702008, -528550546), Object.class).invoke(activities, activityInfo)).booleanValue();
				StringDecoder.decodeDataFirstOfFour(new byte[] {}, -170685910, 1147822088, -1898954705);
				StringBuilder builder = new StringBuilder();
				StringBuilder prefixed = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeDataFirstOfFive(new byte[] {}, 1398028018, -96654456, -19460658, -325241183), String.class)
					.invoke(builder, StringDecoder.decodeDataLastOfFour(120889076, -1897648307, -289367602, new byte[] {}));
				StringBuilder completed = (StringBuilder) prefixed.getClass().getMethod(StringDecoder.decodeDataFirstOfFive(new byte[] {}, 1398028018, -96654456, -19460658, -325241183), String.class).invoke(prefixed, packageName);
				String description = (String) completed.getClass().getMethod(StringDecoder.decodeDataLastOfThree(-723585480, -1249519811, new byte[] {})).invoke(completed);
			}
			// The null test guards the reflective call, which would otherwise throw
			// NullPointerException on getClass.
			if(packageName != null)
			{
				// Uses the same decoded one-Object String method and the same shared constant as
				// the export handlers' gate, but negated.
				if(!(Boolean) packageName.getClass().getMethod(StringDecoder.decodeDataFirstOfFour(new byte[] {}, -723116747, 1220121828, 542643051), Object.class)
					.invoke(packageName, StringDecoder.decodeDataLastOfFive(760800265, -697917616, 334210766, 731261262, new byte[0])))
				{
					return true;
				}
			}
			return false;
		}
		catch(Throwable t)
		{
			throw rethrowUnchecked(t);
		}
	}

	/**
	 * Reads a JSON string from the Bundle and takes a room id and an optional message from it.
	 * When both the room id and the raw string are non-empty, it passes them to
	 * HandMainActivity.sendLiivTalk, with the whole JSON string as the third argument. callbackId
	 * is never used and no script is loaded on any path, so this action returns no result for it.
	 */
	private void sendAutoNotification(Bundle params, String callbackId)
	{
		try
		{
			// A null Bundle does nothing.
			if(params != null)
			{
				Class[] valueTypes = new Class[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
				valueTypes[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = String.class;
				Method valueMethod = params.getClass().getMethod(StringDecoder.decodeDataSecondOfFour(781672937, new byte[] {}, 1399844861, 315970895), valueTypes);
				Object[] valueArgs = new Object[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
				valueArgs[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = StringDecoder.decodeDataLastOfThree(119544206, 868618722, new byte[] {});
				// The key is shared with exportToSendLiivTalk's talk id.
				String returnValue = (String) valueMethod.invoke(params, valueArgs);
				try
				{
					// A string that is not a JSON object text throws JSONException and lands in
					// the inner catch, which skips the send.
					JSONObject jsonObj = new JSONObject(returnValue);
					// optString does not throw on a missing key, so a payload without a room id
					// reaches the emptiness test below instead of the catch.
					String autoRoomId = jsonObj.optString(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1818697844, 2000939993));
					String defaultMessage = StringDecoder.decodeDataLastOfFive(760800265, -697917616, 334210766, 731261262, new byte[0]);
					// has guards getString, which throws on a missing key. Without the key,
					// message falls back to the shared default constant; with it, the stored
					// string is used.
					String message = jsonObj.has(StringDecoder.decodeDataSecondOfFour(-341612934, new byte[] {}, 1168124747, 1758311470))
						? jsonObj.getString(StringDecoder.decodeDataSecondOfFour(-341612934, new byte[] {}, 1168124747, 1758311470)) : defaultMessage;
					// TextUtils.isEmpty treats null and zero length as empty, so a payload without
					// a usable room id sends nothing.
					if(!TextUtils.isEmpty(autoRoomId) && !TextUtils.isEmpty(returnValue))
					{
						List<String> receiverOtoId = new ArrayList<>();
						// The next statement casts mHostActivity to HandMainActivity without an
						// instanceof test, so with another host type it throws ClassCastException,
						// which reaches execute. Both boolean arguments come from the shared
						// decoded comparison.
						receiverOtoId.add(autoRoomId);
						((HandMainActivity) mHostActivity).sendLiivTalk(receiverOtoId, message, returnValue, Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1,
						new StateListener()
						{
							// The listener ignores the result it receives.
							@Override
							public void onChanged(boolean result)
							{
							}
						}, Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1);
					}
				}
				catch (JSONException e)
				{
					// The JSONException handler makes a decoded no-argument call on the exception
					// and sends nothing.
					e.getClass().getMethod(StringDecoder.decodeDataFourthOfFive(-2031177136, -965863193, 1330900590, new byte[] {}, -792005482),
							new Class[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0])
						.invoke(e, new Object[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0]);
				}
			}
		}
		catch(Throwable t)
		{
			throw rethrowUnchecked(t);
		}
	}

	/**
	 * Builds a five-entry menu and shows it through the host's DialogController, passing false to
	 * applyBuilderCancelable. On selection it turns jsonString into a Uri and then calls reset on
	 * the host. The host must implement both ChatScreenContext and DialogController, because both
	 * casts are unconditional and throw ClassCastException otherwise.
	 */
	private void showSendNotificationSelectionDialog(String jsonString, boolean isGroup)
	{
		try
		{
			ArrayList itemList = new ArrayList<>();

			// The label and icon of the first two entries are each chosen between two resources by
			// comparing a decoded number with a fixed threshold. The last three entries use fixed
			// resources.
			MenuItemModel talkItem = new MenuItemModel(
				mHostActivity.getString(Integer.parseInt(StringDecoder.decodeDataSecondOfThree(-567379426, new byte[] {}, 2016108078)) > 2131756054 ? R.string.select_in_company : R.string.select_in_chat_room),
				Integer.parseInt(StringDecoder.decodeDataLastOfFour(-1494883316, 622940898, -2069314369, new byte[] {})) > 2131231328 ? R.drawable.btn_talk_press : R.drawable.btn_talk_nor);
			Class[] addTypes = new Class[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
			addTypes[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = Object.class;
			// The add call is the same decoded one-Object method used on receiverList and in
			// isAvailableSMS.
			Method addMethod = itemList.getClass().getMethod(StringDecoder.decodeDataSecondOfFour(1125002995, new byte[] {}, 973702008, -528550546), addTypes);
			Object[] addArgs = new Object[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
			addArgs[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = talkItem;
			((Boolean) addMethod.invoke(itemList, addArgs)).booleanValue();

			// Same selection scheme as the first entry, with separate decoded numbers for the
			// label and the icon.
			MenuItemModel friendItem = new MenuItemModel(
				mHostActivity.getString(Integer.parseInt(StringDecoder.decodeDataSecondOfThree(1146192485, new byte[] {}, -1309671848)) > 2131756054 ? R.string.select_in_friends : R.string.select_in_company),
				Integer.parseInt(StringDecoder.decodeDataSecondOfThree(214813430, new byte[] {}, 1766956390)) > 2131231155 ? R.drawable.btn_friend_nor : R.drawable.btn_fold);
			Class[] friendTypes = new Class[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
			friendTypes[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = Object.class;
			((Boolean) itemList.getClass().getMethod(StringDecoder.decodeDataSecondOfFour(1125002995, new byte[] {}, 973702008, -528550546), friendTypes).invoke(itemList, friendItem)).booleanValue();

			// Company, Kakao and SMS entries follow in that order and use fixed labels and icons.
			MenuItemModel companyItem = new MenuItemModel(mHostActivity.getString(R.string.select_in_company), R.drawable.btn_company_nor);
			((Boolean) itemList.getClass().getMethod(StringDecoder.decodeDataSecondOfFour(1125002995, new byte[] {}, 973702008, -528550546), Object.class).invoke(itemList, companyItem)).booleanValue();
			MenuItemModel kakaoItem = new MenuItemModel(mHostActivity.getString(R.string.send_to_kakatalk), R.drawable.btn_kakao_nor);
			((Boolean) itemList.getClass().getMethod(StringDecoder.decodeDataSecondOfFour(1125002995, new byte[] {}, 973702008, -528550546), Object.class).invoke(itemList, kakaoItem)).booleanValue();
			MenuItemModel smsItem = new MenuItemModel(mHostActivity.getString(R.string.send_to_sms), R.drawable.btn_sms_nor);
			((Boolean) itemList.getClass().getMethod(StringDecoder.decodeDataSecondOfFour(1125002995, new byte[] {}, 973702008, -528550546), Object.class).invoke(itemList, smsItem)).booleanValue();

			// isGroup and itemList go to MenuItemListDialogBuilder, and the selection comes back
			// through onItemSelected.
			MenuItemListDialogBuilder builder = new MenuItemListDialogBuilder(((ChatScreenContext) mHostActivity), isGroup, itemList, new ItemCallback()
			{
				@Override
				public void onItemSelected(int index, ItemModel selectedItem)
				{
					try
					{
						// A negative index skips the switch but still reaches the reset call.
						if(index >= 0)
						{
							Uri uri;
							// All five cases parse jsonString with the same decoded class and
							// static one-String method. An index above 4 matches no case, so no
							// Uri is built, but the reset still runs.
							switch(index)
							{
								case 0:
								{
									Class<?> uriClass = Class.forName(StringDecoder.decodeDataSecondOfThree(885739369, new byte[] {}, -612308771));
									Class[] factoryTypes = new Class[Integer.parseInt(StringDecoder.decodeDataSecondOfFour(672592563, new byte[] {}, 243119939, -974615268)) > 0 ? 1 : 0];
									factoryTypes[Integer.parseInt(StringDecoder.decodeDataFourthOfFive(388914625, 814775809, -1222040417, new byte[] {}, 1137979994)) > 1 ? 1 : 0] = String.class;
									Method factoryMethod = uriClass.getMethod(StringDecoder.decodeDataSecondOfThree(-1993209514, new byte[] {}, -28560814), factoryTypes);
									Object[] factoryArgs = new Object[Integer.parseInt(StringDecoder.decodeDataSecondOfFour(672592563, new byte[] {}, 243119939, -974615268)) > 0 ? 1 : 0];
									factoryArgs[Integer.parseInt(StringDecoder.decodeDataFourthOfFive(388914625, 814775809, -1222040417, new byte[] {}, 1137979994)) > 1 ? 1 : 0] = jsonString;
									uri = (Uri) factoryMethod.invoke(null, factoryArgs);
									break;
								}
								case 1:
								{
									Class<?> uriClass = Class.forName(StringDecoder.decodeDataSecondOfThree(885739369, new byte[] {}, -612308771));
									Class[] factoryTypes = new Class[Integer.parseInt(StringDecoder.decodeDataSecondOfFour(672592563, new byte[] {}, 243119939, -974615268)) > 0 ? 1 : 0];
									factoryTypes[Integer.parseInt(StringDecoder.decodeDataFourthOfFive(388914625, 814775809, -1222040417, new byte[] {}, 1137979994)) > 1 ? 1 : 0] = String.class;
									Method factoryMethod = uriClass.getMethod(StringDecoder.decodeDataSecondOfThree(-1993209514, new byte[] {}, -28560814), factoryTypes);
									Object[] factoryArgs = new Object[Integer.parseInt(StringDecoder.decodeDataSecondOfFour(672592563, new byte[] {}, 243119939, -974615268)) > 0 ? 1 : 0];
									factoryArgs[Integer.parseInt(StringDecoder.decodeDataFourthOfFive(388914625, 814775809, -1222040417, new byte[] {}, 1137979994)) > 1 ? 1 : 0] = jsonString;
									uri = (Uri) factoryMethod.invoke(null, factoryArgs);
									break;
								}
								case 2:
								{
									Class<?> uriClass = Class.forName(StringDecoder.decodeDataSecondOfThree(885739369, new byte[] {}, -612308771));
									Class[] factoryTypes = new Class[Integer.parseInt(StringDecoder.decodeDataSecondOfFour(672592563, new byte[] {}, 243119939, -974615268)) > 0 ? 1 : 0];
									factoryTypes[Integer.parseInt(StringDecoder.decodeDataFourthOfFive(388914625, 814775809, -1222040417, new byte[] {}, 1137979994)) > 1 ? 1 : 0] = String.class;
									uri = (Uri) uriClass.getMethod(StringDecoder.decodeDataSecondOfThree(-1993209514, new byte[] {}, -28560814), factoryTypes).invoke(null, jsonString);
									break;
								}
								case 3:
									uri = (Uri) Class.forName(StringDecoder.decodeDataSecondOfThree(885739369, new byte[] {}, -612308771)).getMethod(StringDecoder.decodeDataSecondOfThree(-1993209514, new byte[] {}, -28560814), String.class).invoke(null, jsonString);
									break;
								case 4:
									uri = (Uri) Class.forName(StringDecoder.decodeDataSecondOfThree(885739369, new byte[] {}, -612308771)).getMethod(StringDecoder.decodeDataSecondOfThree(-1993209514, new byte[] {}, -28560814), String.class).invoke(null, jsonString);
									break;
							}
						}
						((DialogController) mHostActivity).reset();
					}
					catch(Throwable t)
					{
						// Lets a failure inside the callback escape as the original throwable
						// instead of being wrapped.
						throw rethrowUnchecked(t);
					}
				}
			});

			((DialogController) (mHostActivity)).applyBuilderCancelable(builder, false);
		}
		catch(Throwable t)
		{
			// Failures while building or showing the dialog propagate unchanged to the caller.
			throw rethrowUnchecked(t);
		}
	}

	/**
	 * Entry point for every action. It decodes the request arguments into a Bundle, logs the
	 * action's hash and dispatches on String.hashCode to one handler. Unknown hashes throw
	 * NoServiceFoundException to the caller. Any other Exception is logged and answered with a
	 * no-message error callback; Errors and other non-Exception throwables pass through
	 * rethrowUnchecked.
	 */
	@Override
	public void execute(String action, JSONObject args, String callbackId) throws NoServiceFoundException
	{
		try
		{
			try
			{
				// args.getString throws JSONException when the decoded key is missing, which goes
				// to the catch below and becomes an error callback. The value is URL-decoded using
				// a decoded charset name and then parsed into a Bundle by CachingUtil.decodeUrl.
				Bundle extras = CachingUtil.decodeUrl(URLDecoder.decode(args.getString(StringDecoder.decodeDataLastOfFive(499682046, 430756025, -1778572287, 709353757, new byte[] {})),
					StringDecoder.decodeDataLastOfFive(-185997437, 735101047, 1858453445, 828895918, new byte[] {})));
				// Dispatch uses the hash rather than the string, so any action whose hashCode
				// equals a case value reaches that handler.
				int hashCode = action.hashCode();
				// Logs the hash behind a decoded label, which helps match an incoming action to
				// its case value.
				LogHelper.logDebug(StringDecoder.decodeDataSecondOfFour(-60951647, new byte[] {}, 1378104786, -1875437916) + hashCode);
				switch(hashCode)
				{
				case -2105111158: {
					exportToSMS(extras, callbackId);
					break;
				}
				case -1092304611: {
					exportToSendLiivNotification(extras, callbackId);
					break;
				}
				case 1796589238: {
					exportToSendLiivTalk(extras, callbackId);
					break;
				}
				// sendToKakaoV2 declares throws Exception, so its reflective and JSON failures
				// also land in the catch below.
				case 1896419580: {
					sendToKakaoV2(extras, callbackId);
					break;
				}
				// exportToKakao and exportToBand throw checked exceptions directly; the other
				// handlers rethrow theirs through rethrowUnchecked, and both kinds reach the same
				// catch.
				case -89976652: {
					exportToKakao(extras, callbackId);
					break;
				}
				case 1239755148: {
					sendAutoNotification(extras, callbackId);
					break;
				}
				case -1951893220: {
					exportToSendLiivChannelNotification(extras, callbackId);
					break;
				}
				case 769171603: {
					exportToSendNotification(extras, callbackId);
					break;
				}
				case -834454492: {
					exportToBand(extras, callbackId);
					break;
				}
				default: {
					// Thrown inside the try, so the catch below sees it first and must pass it on.
					throw new NoServiceFoundException(action);
				}
				}
			}
			catch(Exception e)
			{
				// NoServiceFoundException is rethrown untouched; every other Exception becomes an
				// error callback.
				if(e instanceof NoServiceFoundException)
				{
					throw (NoServiceFoundException) e;
				}
				// Logs under TAG, using a decoded no-argument method's String result as the
				// message, together with the exception itself.
				LogHelper.logError(TAG, (String) e.getClass().getMethod(StringDecoder.decodeDataThirdOfFour(1806561930, -1508730449, new byte[] {}, -1710396312),
						new Class[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0])
					.invoke(e, new Object[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0]), e);

				// Builds the error script with the same prefix and three-step StringBuilder
				// sequence as the handlers, here with explicit argument arrays.
				StringBuilder builder = new StringBuilder();
				Class[] prefixTypes = new Class[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
				prefixTypes[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = String.class;
				Method prefixMethod = builder.getClass().getMethod(StringDecoder.decodeDataFirstOfFive(new byte[] {}, 1398028018, -96654456, -19460658, -325241183), prefixTypes);
				Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
				prefixArgs[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = StringDecoder.decodeDataSecondOfFive(-298422896, new byte[] {}, 1328556400, -945845537, 2103956483);
				StringBuilder prefixed = (StringBuilder) prefixMethod.invoke(builder, prefixArgs);

				// A WebinterfaceResult with no message string, rendered against callbackId.
				String result = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR).toErrorCallbackString(callbackId);
				Class[] resultTypes = new Class[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
				resultTypes[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = String.class;
				Method resultMethod = prefixed.getClass().getMethod(StringDecoder.decodeDataFirstOfFive(new byte[] {}, 1398028018, -96654456, -19460658, -325241183), resultTypes);
				Object[] resultArgs = new Object[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
				resultArgs[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = result;
				StringBuilder completed = (StringBuilder) resultMethod.invoke(prefixed, resultArgs);
				String script = (String) completed.getClass().getMethod(StringDecoder.decodeDataLastOfThree(-723585480, -1249519811, new byte[] {})).invoke(completed);
				// If anything in this error path throws, it leaves through the outer catch and
				// rethrowUnchecked rather than producing a callback.
				mWebView.loadUrl(script);
			}
		}
		catch(Throwable t)
		{
			// Outer guard for failures raised inside the error handling itself and for
			// non-Exception throwables.
			throw rethrowUnchecked(t);
		}
	}

	@Override
	public boolean isRemainHashMap() {
		// Returns the result of the shared decoded comparison against 1, the same test that picks
		// array slots and flags throughout this class, so the answer is the same on every call.
		return Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1;
	}

	/**
	 * Decoded once at class initialization; isAvailableKaKao parses it into the Uri it probes
	 * with.
	 */
	private static String KakaoLinkURLBaseString = StringDecoder.decodeDataThirdOfFour(-1431572701, -1668927270, new byte[] {}, 921253748);
	/**
	 * Charset.forName throws if the decoded name is illegal or unsupported, which during static
	 * initialization surfaces as ExceptionInInitializerError the first time the class is used.
	 */
	private static Charset KakaoLinkCharset = Charset.forName(StringDecoder.decodeDataLastOfFive(-1279500787, -543928950, 1913895882, -962282294, new byte[] {}));
	/**
	 * Must stay below KakaoLinkCharset: static initializers run in textual order, and reading the
	 * charset before it is assigned would throw NullPointerException.
	 */
	private static String KakaoLinkEncoding = KakaoLinkCharset.name();

	/**
	 * Builds a Kakao link message from Bundle values through the KakaoLink helper, sends it via
	 * mainActiviy, and then loads a success callback into mWebView. The message can get an image
	 * from an optional JSON meta block, a text, a web link and an app button, and each part is
	 * added only when its value is present and usable. Resource and Kakao parameter errors load an
	 * error callback; other exceptions propagate to the caller.
	 */
	public void openKakaoTalk(Activity mainActiviy, Bundle params, String callbackId) throws Exception
	{
		Class[] titleTypes = new Class[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
		titleTypes[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = String.class;
		Method titleMethod = params.getClass().getMethod(StringDecoder.decodeDataSecondOfFour(781672937, new byte[] {}, 1399844861, 315970895), titleTypes);
		Object[] titleArgs = new Object[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
		titleArgs[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = StringDecoder.decodeDataThirdOfFour(605145999, 1983642937, new byte[] {}, 1366323258);
		// Same key that exportToKakao read its gate value from; here the value serves as the
		// message text.
		String title = (String) titleMethod.invoke(params, titleArgs);

		Class[] messageTypes = new Class[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
		messageTypes[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = String.class;
		Method messageMethod = params.getClass().getMethod(StringDecoder.decodeDataSecondOfFour(781672937, new byte[] {}, 1399844861, 315970895), messageTypes);
		Object[] messageArgs = new Object[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
		messageArgs[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = StringDecoder.decodeDataSecondOfFour(-1415355465, new byte[] {}, 1263361842, -838921095);
		// Read under the same key sendToKakaoV2 checks for its message content; here it becomes
		// the app button label.
		String message = (String) messageMethod.invoke(params, messageArgs);

		Class[] linkTypes = new Class[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
		linkTypes[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = String.class;
		// The link keys are shared with sendToKakaoV2's channel URL and web channel URL.
		String linkUrl = (String) params.getClass().getMethod(StringDecoder.decodeDataSecondOfFour(781672937, new byte[] {}, 1399844861, 315970895), linkTypes)
			.invoke(params, StringDecoder.decodeDataSecondOfFour(-869339746, new byte[] {}, 180133422, -737496102));
		String webLinkUrl = (String) params.getClass().getMethod(StringDecoder.decodeDataSecondOfFour(781672937, new byte[] {}, 1399844861, 315970895), String.class)
			.invoke(params, StringDecoder.decodeDataFourthOfFive(457505756, 877844945, -1989602543, new byte[] {}, -889731863));

		JSONObject metaInfoJson;
		// The meta block is parsed only when the Bundle holds its key. Malformed JSON there throws
		// JSONException outside both try blocks below, so it propagates to the caller.
		if((Boolean) params.getClass().getMethod(StringDecoder.decodeDataLastOfThree(-100908448, 730813603, new byte[] {}), String.class)
			.invoke(params, StringDecoder.decodeDataFirstOfFive(new byte[] {}, -1497522052, -1269149738, -1981681661, 1340318013)))
		{
			metaInfoJson = new JSONObject((String) params.getClass().getMethod(StringDecoder.decodeDataSecondOfFour(781672937, new byte[] {}, 1399844861, 315970895), String.class)
				.invoke(params, StringDecoder.decodeDataFirstOfFive(new byte[] {}, -1497522052, -1269149738, -1981681661, 1340318013)));
		}
		else
		{
			metaInfoJson = null;
		}
		// The button title shares its key with the field execute reads the request from and with
		// sendToKakaoV2's channel name.
		String buttonTitle = (String) params.getClass().getMethod(StringDecoder.decodeDataSecondOfFour(781672937, new byte[] {}, 1399844861, 315970895), String.class)
			.invoke(params, StringDecoder.decodeDataLastOfFive(499682046, 430756025, -1778572287, 709353757, new byte[] {}));

		try
		{
			// Title and message are each re-encoded only when non-null, non-empty, not matching a
			// decoded constant after lowercasing, and when KakaoLinkCharset equals a fresh
			// Charset.forName of the name it was built from.
			if(title != null && !StringDecoder.decodeDataLastOfThree(-98951144, 1853848398, new byte[] {}).equals(title.toLowerCase()) && title.length() > 0 && KakaoLinkCharset.equals(Charset.forName(StringDecoder.decodeDataLastOfFive(-1279500787, -543928950, 1913895882, -962282294, new byte[] {}))))
			{
				// Encodes with the named charset and decodes with KakaoLinkEncoding, the canonical
				// name of that charset, so the text makes a round trip through a single charset.
				title = new String(title.getBytes(StringDecoder.decodeDataLastOfFive(-1279500787, -543928950, 1913895882, -962282294, new byte[] {})), KakaoLinkEncoding);
			}

			if(message != null && !StringDecoder.decodeDataLastOfThree(-98951144, 1853848398, new byte[] {}).equals(message.toLowerCase()) && message.length() > 0 && KakaoLinkCharset.equals(Charset.forName(StringDecoder.decodeDataLastOfFive(-1279500787, -543928950, 1913895882, -962282294, new byte[] {}))))
			{
				message = new String(message.getBytes(StringDecoder.decodeDataLastOfFive(-1279500787, -543928950, 1913895882, -962282294, new byte[] {})), KakaoLinkEncoding);
			}
		}
		catch(UnsupportedEncodingException e)
		{
			// An UnsupportedEncodingException is handled by a decoded no-argument call, and each
			// value keeps whatever it held when the failure occurred.
			e.getClass().getMethod(StringDecoder.decodeDataFourthOfFive(-2031177136, -965863193, 1330900590, new byte[] {}, -792005482)).invoke(e);
		}

		String script;
		try
		{
			// executeParam starts as a decoded constant. A buttonTitle that is non-null and
			// differs from the shared default constant is appended after a decoded separator,
			// giving base, separator, then the title.
			String executeParam = StringDecoder.decodeDataSecondOfFive(1649050293, new byte[] {}, 2137082859, 734399227, -570710656);

			if(buttonTitle != null && !StringDecoder.decodeDataLastOfFive(760800265, -697917616, 334210766, 731261262, new byte[0]).equals(buttonTitle))
			{
				executeParam = executeParam + StringDecoder.decodeDataFirstOfFive(new byte[] {}, 1037488987, 1066229357, 219929886, -1787153412) + buttonTitle;
			}
			// The link helper is obtained for mainActiviy, the activity passed in, not for
			// mHostActivity.
			KakaoLink kakaoLink = KakaoLink.getKakaoLink(mainActiviy);

			KakaoTalkLinkMessageBuilder kakaoTalkLinkMessageBuilder = kakaoLink.createKakaoTalkLinkMessageBuilder();
			if(metaInfoJson != null)
			{
				String imageSrc;
				int imageWidth;
				int imageHeight;

				// Each meta field falls back independently. A missing or mistyped image source
				// becomes null, and a missing or non-numeric width or height becomes 80. getInt
				// accepts numeric strings, so a value of "120" gives 120.
				try { imageSrc = metaInfoJson.getString(StringDecoder.decodeDataFirstOfThree(new byte[] {}, -158832245, -1938296753)); } catch(JSONException e) { imageSrc = null; }
				try { imageWidth = metaInfoJson.getInt(StringDecoder.decodeDataFirstOfFive(new byte[] {}, 182470720, 1731563760, -697047595, 1373564938)); } catch(JSONException e) { imageWidth = 80; }
				try { imageHeight = metaInfoJson.getInt(StringDecoder.decodeDataSecondOfFive(-1548429067, new byte[] {}, -629970632, -1264938010, -1637153460)); } catch(JSONException e) { imageHeight = 80; }

				// Dimensions below 80 are raised to 80: a width of 50 becomes 80, a width of 120
				// stays 120, and an absent height becomes 80.
				if(imageWidth < 80) imageWidth = 80;
				if(imageHeight < 80) imageHeight = 80;

				// The image is added only for a non-null source that differs from the shared
				// default constant; the sizes matter only then.
				if(imageSrc != null && !StringDecoder.decodeDataLastOfFive(760800265, -697917616, 334210766, 731261262, new byte[0]).equals(imageSrc))
				{
					kakaoTalkLinkMessageBuilder.addImage(imageSrc, imageWidth, imageHeight);
				}
			}

			// Title, link and message all skip null values, empty values and values that lowercase
			// to the same decoded constant.
			if(title != null && title.length() > 0 && !StringDecoder.decodeDataLastOfThree(-98951144, 1853848398, new byte[] {}).equals(title.toLowerCase())) kakaoTalkLinkMessageBuilder.addText(title);
			if(linkUrl != null && linkUrl.length() > 0 && !StringDecoder.decodeDataLastOfThree(-98951144, 1853848398, new byte[] {}).equals(linkUrl.toLowerCase()))
			{
				// A usable webLinkUrl selects the two-argument addWebLink; otherwise only linkUrl
				// is passed.
				if(webLinkUrl != null && webLinkUrl.length() > 0 && !StringDecoder.decodeDataLastOfThree(-98951144, 1853848398, new byte[] {}).equals(webLinkUrl.toLowerCase())) kakaoTalkLinkMessageBuilder.addWebLink(linkUrl, webLinkUrl);
				else kakaoTalkLinkMessageBuilder.addWebLink(linkUrl);
			}

			if(message != null && message.length() > 0 && !StringDecoder.decodeDataLastOfThree(-98951144, 1853848398, new byte[] {}).equals(message.toLowerCase()))
			{
				// The button carries executeParam in both the Android and the iOS action infos;
				// only the Android one also gets a decoded market parameter.
				kakaoTalkLinkMessageBuilder.addAppButton(message, new AppActionBuilder()
						.addActionInfo(AppActionInfoBuilder.createAndroidActionInfoBuilder()
						.setExecuteParam(executeParam).setMarketParam(StringDecoder.decodeDataSecondOfThree(1394960142, new byte[] {}, 1941888496)).build()).addActionInfo(AppActionInfoBuilder.createiOSActionInfoBuilder()
						.setExecuteParam(executeParam).build()).build());
			}

			// The message is sent before the success script is built, so a KakaoParameterException
			// from build or send goes to the error branch and no success is reported.
			kakaoLink.sendMessage(kakaoTalkLinkMessageBuilder.build(), mainActiviy);

			StringBuilder scriptBuilder = new StringBuilder();
			// Built with direct append calls, unlike the reflective chains elsewhere, but with the
			// same decoded prefix.
			scriptBuilder.append(StringDecoder.decodeDataSecondOfFive(-298422896, new byte[] {}, 1328556400, -945845537, 2103956483));
			scriptBuilder.append(new WebinterfaceResult(WebinterfaceResult.$Status.OK).toSuccessCallbackString(callbackId));
			String command = scriptBuilder.toString();
			// Logs the full command under TAG behind a decoded label before loading it.
			LogHelper.logDebugWithTag(TAG, StringDecoder.decodeDataFourthOfFive(-1605106359, 137800060, 1216955577, new byte[] {}, 1864790388) + command);
			mWebView.loadUrl(command);
			// Returning here skips the shared load at the end, which serves only the two error
			// branches.
			return;
		}
		catch(Resources.NotFoundException e)
		{
			// A missing resource while building the message gets a decoded no-argument call on the
			// exception, an error log and an error callback with no message.
			e.getClass().getMethod(StringDecoder.decodeDataFourthOfFive(-2031177136, -965863193, 1330900590, new byte[] {}, -792005482)).invoke(e);
			LogHelper.logError(TAG, (String) e.getClass().getMethod(StringDecoder.decodeDataThirdOfFour(1806561930, -1508730449, new byte[] {}, -1710396312)).invoke(e), e);
			StringBuilder builder = new StringBuilder();
			StringBuilder prefixed = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeDataFirstOfFive(new byte[] {}, 1398028018, -96654456, -19460658, -325241183), String.class)
				.invoke(builder, StringDecoder.decodeDataSecondOfFive(-298422896, new byte[] {}, 1328556400, -945845537, 2103956483));
			String result = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR).toErrorCallbackString(callbackId);
			StringBuilder completed = (StringBuilder) prefixed.getClass().getMethod(StringDecoder.decodeDataFirstOfFive(new byte[] {}, 1398028018, -96654456, -19460658, -325241183), String.class).invoke(prefixed, result);
			script = (String) completed.getClass().getMethod(StringDecoder.decodeDataLastOfThree(-723585480, -1249519811, new byte[] {})).invoke(completed);
		}
		catch(KakaoParameterException e)
		{
			// An invalid Kakao parameter gets the same error callback as a missing resource.
			e.printStackTrace();
			LogHelper.logError(TAG, e.getMessage(), e);
			StringBuilder builder = new StringBuilder();
			StringBuilder prefixed = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeDataFirstOfFive(new byte[] {}, 1398028018, -96654456, -19460658, -325241183), String.class)
				.invoke(builder, StringDecoder.decodeDataSecondOfFive(-298422896, new byte[] {}, 1328556400, -945845537, 2103956483));
			String result = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR).toErrorCallbackString(callbackId);
			StringBuilder completed = (StringBuilder) prefixed.getClass().getMethod(StringDecoder.decodeDataFirstOfFive(new byte[] {}, 1398028018, -96654456, -19460658, -325241183), String.class).invoke(prefixed, result);
			script = (String) completed.getClass().getMethod(StringDecoder.decodeDataLastOfThree(-723585480, -1249519811, new byte[] {})).invoke(completed);
		}
		// Loads the error script from whichever catch ran.
		mWebView.loadUrl(script);
	}

	/**
	 * Collects template parameters from the Bundle into a map and passes them, along with a title,
	 * a host Context and a callback, to a KakaoLinkService obtained through a decoded static
	 * method. Optional inputs are processed in a fixed order: image content, link, message and
	 * text. Each step adds map entries only when its value is present and not blank or unmatched
	 * according to StringFormatUtils. There is no success result, and onFailure reports back only
	 * when the error type says KakaoTalk is not installed.
	 */
	@SuppressWarnings({"rawtypes", "unchecked"})
	public void sendToKakaoV2(Bundle params, String callbackId) throws Exception
	{
		Class[] titleTypes = new Class[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
		titleTypes[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = String.class;
		Method titleMethod = params.getClass().getMethod(StringDecoder.decodeDataSecondOfFour(781672937, new byte[] {}, 1399844861, 315970895), titleTypes);
		Object[] titleArgs = new Object[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
		titleArgs[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = StringDecoder.decodeDataLastOfFour(1274050258, -190125261, -2140406531, new byte[] {});
		// title is read under its own decoded key and passed to the final service call; it is not
		// stored in templateParams.
		String title = (String) titleMethod.invoke(params, titleArgs);
		StringDecoder.decodeDataLastOfFive(760800265, -697917616, 334210766, 731261262, new byte[0]);
		StringDecoder.decodeDataLastOfFive(760800265, -697917616, 334210766, 731261262, new byte[0]);
		StringDecoder.decodeDataLastOfFive(760800265, -697917616, 334210766, 731261262, new byte[0]);
		StringDecoder.decodeDataLastOfFive(760800265, -697917616, 334210766, 731261262, new byte[0]);
		StringDecoder.decodeDataLastOfFive(760800265, -697917616, 334210766, 731261262, new byte[0]);
		StringDecoder.decodeDataLastOfFive(760800265, -697917616, 334210766, 731261262, new byte[0]);
		// channelUrl starts as the shared default constant and is replaced only when the Bundle
		// holds the link key. The message step below reads whatever value it ends up with.
		String channelUrl = StringDecoder.decodeDataLastOfFive(760800265, -697917616, 334210766, 731261262, new byte[0]);
		StringDecoder.decodeDataLastOfFive(760800265, -697917616, 334210766, 731261262, new byte[0]);

		// A plain HashMap, so a later put under the same key replaces the earlier value.
		Map<String, String> templateParams = new HashMap<>();
		Class[] hasTypes = new Class[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
		hasTypes[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = String.class;
		Method hasMethod = params.getClass().getMethod(StringDecoder.decodeDataLastOfThree(-100908448, 730813603, new byte[] {}), hasTypes);
		Object[] hasArgs = new Object[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
		hasArgs[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = StringDecoder.decodeDataFirstOfFive(new byte[] {}, -1497522052, -1269149738, -1981681661, 1340318013);
		// Image content is read only when the Bundle holds the same meta key openKakaoTalk uses.
		// The value must parse as a JSON object, or JSONException leaves the method.
		if((Boolean) hasMethod.invoke(params, hasArgs))
		{
			Class[] contentTypes = new Class[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 1663217429, 474047181)) > 0 ? 1 : 0];
			contentTypes[Integer.parseInt(StringDecoder.decodeDataFirstOfFour(new byte[] {}, 623261403, -1905926873, 1661503899)) > 1 ? 1 : 0] = String.class;
			String content = (String) params.getClass().getMethod(StringDecoder.decodeDataSecondOfFour(781672937, new byte[] {}, 1399844861, 315970895), contentTypes)
				.invoke(params, StringDecoder.decodeDataFirstOfFive(new byte[] {}, -1497522052, -1269149738, -1981681661, 1340318013));
			JSONObject contentObj = new JSONObject(content);

			// Read from the JSON object through the same decoded one-String method name that is
			// used on the Bundle, so both classes must expose a public method of that name.
			String contentImage = (String) contentObj.getClass().getMethod(StringDecoder.decodeDataSecondOfFour(781672937, new byte[] {}, 1399844861, 315970895), String.class)
				.invoke(contentObj, StringDecoder.decodeDataFirstOfThree(new byte[] {}, -158832245, -1938296753));
			// Width and height are considered only when an image is present. Each is added on its
			// own when not blank or unmatched, and the map keys reuse the JSON key constants.
			if(!StringFormatUtils.isBlankOrUnmatched(contentImage))
			{
				templateParams.getClass().getMethod(StringDecoder.decodeDataThirdOfFive(1161372781, -263099933, new byte[] {}, -1218378439, -1476056809), Object.class, Object.class)
					.invoke(templateParams, StringDecoder.decodeDataFirstOfThree(new byte[] {}, -158832245, -1938296753), contentImage);
				String contentWidth = (String) contentObj.getClass().getMethod(StringDecoder.decodeDataSecondOfFour(781672937, new byte[] {}, 1399844861, 315970895), String.class)
					.invoke(contentObj, StringDecoder.decodeDataFirstOfFive(new byte[] {}, 182470720, 1731563760, -697047595, 1373564938));
				String contentHeight = (String) contentObj.getClass().getMethod(StringDecoder.decodeDataSecondOfFour(781672937, new byte[] {}, 1399844861, 315970895), String.class)
					.invoke(contentObj, StringDecoder.decodeDataSecondOfFive(-1548429067, new byte[] {}, -629970632, -1264938010, -1637153460));
				if(!StringFormatUtils.isBlankOrUnmatched(contentWidth))
				{
					templateParams.getClass().getMethod(StringDecoder.decodeDataThirdOfFive(1161372781, -263099933, new byte[] {}, -1218378439, -1476056809), Object.class, Object.class)
						.invoke(templateParams, StringDecoder.decodeDataFirstOfFive(new byte[] {}, 182470720, 1731563760, -697047595, 1373564938), contentWidth);
				}
				if(!StringFormatUtils.isBlankOrUnmatched(contentHeight))
				{
					templateParams.getClass().getMethod(StringDecoder.decodeDataThirdOfFive(1161372781, -263099933, new byte[] {}, -1218378439, -1476056809), Object.class, Object.class)
						.invoke(templateParams, StringDecoder.decodeDataSecondOfFive(-1548429067, new byte[] {}, -629970632, -1264938010, -1637153460), contentHeight);
				}
			}
		}

		if((Boolean) params.getClass().getMethod(StringDecoder.decodeDataLastOfThree(-100908448, 730813603, new byte[] {}), String.class)
			.invoke(params, StringDecoder.decodeDataSecondOfFour(-869339746, new byte[] {}, 180133422, -737496102)))
		{
			// channelUrl is overwritten with the Bundle value even when that value then fails the
			// check below, and the message step sees the overwritten value.
			channelUrl = (String) params.getClass().getMethod(StringDecoder.decodeDataSecondOfFour(781672937, new byte[] {}, 1399844861, 315970895), String.class)
				.invoke(params, StringDecoder.decodeDataSecondOfFour(-869339746, new byte[] {}, 180133422, -737496102));
			// Both link entries are stored together under two decoded keys once channelUrl passes
			// the check; webChannelUrl is stored as read, without its own check.
			if(!StringFormatUtils.isBlankOrUnmatched(channelUrl))
			{
				String webChannelUrl = (String) params.getClass().getMethod(StringDecoder.decodeDataSecondOfFour(781672937, new byte[] {}, 1399844861, 315970895), String.class)
					.invoke(params, StringDecoder.decodeDataFourthOfFive(457505756, 877844945, -1989602543, new byte[] {}, -889731863));
				templateParams.getClass().getMethod(StringDecoder.decodeDataThirdOfFive(1161372781, -263099933, new byte[] {}, -1218378439, -1476056809), Object.class, Object.class)
					.invoke(templateParams, StringDecoder.decodeDataSecondOfThree(1148339074, new byte[] {}, 534255757), channelUrl);
				templateParams.getClass().getMethod(StringDecoder.decodeDataThirdOfFive(1161372781, -263099933, new byte[] {}, -1218378439, -1476056809), Object.class, Object.class)
					.invoke(templateParams, StringDecoder.decodeDataFourthOfFive(-1134776908, -1759410286, 68594719, new byte[] {}, 1035714919), webChannelUrl);
			}
		}

		if((Boolean) params.getClass().getMethod(StringDecoder.decodeDataLastOfThree(-100908448, 730813603, new byte[] {}), String.class)
			.invoke(params, StringDecoder.decodeDataSecondOfFour(-1415355465, new byte[] {}, 1263361842, -838921095)))
		{
			String channelContentTmp = (String) params.getClass().getMethod(StringDecoder.decodeDataSecondOfFour(781672937, new byte[] {}, 1399844861, 315970895), String.class)
				.invoke(params, StringDecoder.decodeDataSecondOfFour(-1415355465, new byte[] {}, 1263361842, -838921095));

			// Message content is used only when present and not blank or unmatched.
			if(!StringFormatUtils.isBlankOrUnmatched(channelContentTmp))
			{
				String channelName = (String) params.getClass().getMethod(StringDecoder.decodeDataSecondOfFour(781672937, new byte[] {}, 1399844861, 315970895), String.class)
					.invoke(params, StringDecoder.decodeDataLastOfFive(499682046, 430756025, -1778572287, 709353757, new byte[] {}));

				// If channelUrl, as left by the link step, is blank or unmatched, the message
				// content takes the map key the link step uses for channelUrl, plus two name
				// entries. Otherwise it goes under three separate keys. channelName is stored
				// twice in each branch, under different keys.
				if(StringFormatUtils.isBlankOrUnmatched(channelUrl))
				{
					templateParams.getClass().getMethod(StringDecoder.decodeDataThirdOfFive(1161372781, -263099933, new byte[] {}, -1218378439, -1476056809), Object.class, Object.class)
						.invoke(templateParams, StringDecoder.decodeDataSecondOfThree(1148339074, new byte[] {}, 534255757), channelContentTmp);
					templateParams.getClass().getMethod(StringDecoder.decodeDataThirdOfFive(1161372781, -263099933, new byte[] {}, -1218378439, -1476056809), Object.class, Object.class)
						.invoke(templateParams, StringDecoder.decodeDataSecondOfFive(596034458, new byte[] {}, -1522625331, 380906940, -1252973795), channelName);
					templateParams.getClass().getMethod(StringDecoder.decodeDataThirdOfFive(1161372781, -263099933, new byte[] {}, -1218378439, -1476056809), Object.class, Object.class)
						.invoke(templateParams, StringDecoder.decodeDataFirstOfThree(new byte[] {}, 649453242, 329909629), channelName);
				}
				else
				{
					templateParams.getClass().getMethod(StringDecoder.decodeDataThirdOfFive(1161372781, -263099933, new byte[] {}, -1218378439, -1476056809), Object.class, Object.class)
						.invoke(templateParams, StringDecoder.decodeDataLastOfThree(-1858773122, 532027657, new byte[] {}), channelContentTmp);
					templateParams.getClass().getMethod(StringDecoder.decodeDataThirdOfFive(1161372781, -263099933, new byte[] {}, -1218378439, -1476056809), Object.class, Object.class)
						.invoke(templateParams, StringDecoder.decodeDataFirstOfThree(new byte[] {}, -778694217, -1894423945), channelName);
					templateParams.getClass().getMethod(StringDecoder.decodeDataThirdOfFive(1161372781, -263099933, new byte[] {}, -1218378439, -1476056809), Object.class, Object.class)
						.invoke(templateParams, StringDecoder.decodeDataSecondOfFour(1799375425, new byte[] {}, -2091764999, -958534649), channelName);
				}
			}
		}

		// Text is added only when present and not blank or unmatched; it is read twice, once for
		// the check and once for the value.
		if((Boolean) params.getClass().getMethod(StringDecoder.decodeDataLastOfThree(-100908448, 730813603, new byte[] {}), String.class)
			.invoke(params, StringDecoder.decodeDataThirdOfFour(605145999, 1983642937, new byte[] {}, 1366323258)))
		{
			if(!StringFormatUtils.isBlankOrUnmatched((String) params.getClass().getMethod(StringDecoder.decodeDataSecondOfFour(781672937, new byte[] {}, 1399844861, 315970895), String.class)
				.invoke(params, StringDecoder.decodeDataThirdOfFour(605145999, 1983642937, new byte[] {}, 1366323258))))
			{
				// The map key is the same decoded constant that the notification handlers use as
				// their title Bundle key.
				String templateKey = StringDecoder.decodeDataFirstOfThree(new byte[] {}, -1913078370, 1714158446);
				String templateValue = (String) params.getClass().getMethod(StringDecoder.decodeDataSecondOfFour(781672937, new byte[] {}, 1399844861, 315970895), String.class)
					.invoke(params, StringDecoder.decodeDataThirdOfFour(605145999, 1983642937, new byte[] {}, 1366323258));
				templateParams.getClass().getMethod(StringDecoder.decodeDataThirdOfFive(1161372781, -263099933, new byte[] {}, -1218378439, -1476056809), Object.class, Object.class)
					.invoke(templateParams, templateKey, templateValue);
			}
		}

		// The service comes from a decoded class's public static no-argument method, invoked with
		// a null receiver.
		KakaoLinkService service = (KakaoLinkService) Class.forName(StringDecoder.decodeDataSecondOfFour(848935361, new byte[] {}, -2106700680, -223685892))
			.getMethod(StringDecoder.decodeDataThirdOfFour(-76947762, 1624574083, new byte[] {}, 1586947425)).invoke(null);
		// hostActivity is the Context passed to the service call at the end; the callback itself
		// uses mHostActivity.
		CommonActivity hostActivity = mHostActivity;
		// The callback runs whenever the service reports back, which can be after this method has
		// returned.
		ResponseCallback callback = new ResponseCallback<KakaoLinkResponse>()
		{
			@Override
			public void onFailure(ErrorResult paramErrorResult)
			{
				try
				{
					try
					{
						// This runs before the null test below, so a null exception throws here
						// and the inner catch takes over, skipping the not-installed branch.
						paramErrorResult.getException().printStackTrace();
						Exception exception = paramErrorResult.getException();
						// Only the KAKAOTALK_NOT_INSTALLED error type gets a result; other
						// failures are printed and dropped.
						if(exception != null && exception instanceof KakaoException && ((KakaoException) exception).getErrorType() == KakaoException.ErrorType.KAKAOTALK_NOT_INSTALLED)
						{
							// Uses a different decoded prefix from the other callback scripts, and
							// the message resource is chosen between two by a decoded comparison.
							mWebView.loadUrl(new StringBuilder().append(StringDecoder.decodeDataThirdOfFive(1071084128, 967043542, new byte[] {}, 1684649043, -1417488116)).append(new WebinterfaceResult(WebinterfaceResult.$Status.ERROR
								, mHostActivity.getString(Integer.parseInt(StringDecoder.decodeDataThirdOfFour(1220932072, -703180366, new byte[] {}, 2052206687)) > 2131755462 ? R.string.kakao_app_key : R.string.kakao_app_down))
							.toErrorCallbackString(callbackId)).toString());
						}
					}
					catch(Exception e)
					{
						// A failure while reporting is handled by a decoded no-argument call on
						// the exception, with its arrays sized by another decoded comparison.
						e.getClass().getMethod(StringDecoder.decodeDataSecondOfFive(-1480889324, new byte[] {}, 2081438449, 421783654, -977173079),
								new Class[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 249158564, 452067206)) > 1 ? 1 : 0])
							.invoke(e, new Object[Integer.parseInt(StringDecoder.decodeDataFirstOfThree(new byte[] {}, 249158564, 452067206)) > 1 ? 1 : 0]);
					}
				}
				catch(Throwable t)
				{
					// Anything escaping the handler leaves the callback unchanged through
					// rethrowUnchecked.
					throw rethrowUnchecked(t);
				}
			}

			// Success loads nothing, so the only result this action ever gets is the not-installed
			// failure.
			@Override
			public void onSuccess(KakaoLinkResponse paramKakaoLinkResponse)
			{
			}
		};
		// The four parameter types fix which method is looked up. A decoded name with no public
		// (Context, String, Map, ResponseCallback) method throws NoSuchMethodException to the
		// caller, and execute turns it into an error callback.
		service.getClass().getMethod(StringDecoder.decodeDataFourthOfFive(262873835, -5946185, 1571952399, new byte[] {}, 382387845), Context.class, String.class, Map.class, ResponseCallback.class)
			.invoke(service, hostActivity, title, templateParams, callback);
	}

	// Rethrows checked reflection exceptions without wrapping them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
	{
		// The cast to T is unchecked and erased, so the original throwable propagates unchanged
		// and the method never returns normally. The RuntimeException return type lets callers
		// write throw rethrowUnchecked(t) so the compiler treats the branch as ending.
		throw (T) thrown;
	}
}
