/*
 * Singleton that turns page requests from the screens into form posts to the server, reads the
 * length-prefixed gzip replies, installs their content through CachingUtil and then opens or
 * refreshes the matching screen. goPage, goNativePage, updatePage and updateNativePage record the
 * calling activity and bundle, makeURLAndRequest rewrites the request into a server URL, and
 * sendHttpHandleUrl chooses between serving cached content locally, asking for a login, loading
 * the manifest first, or posting. The post runs on a one-thread executor and the reply is handed
 * to handleResponse, which sends its UI work back through runOnUiThread or mResponseHandler. All
 * paths share the mutable fields mCaller, mBundle, mPageId, strURL and mLoginState plus static
 * CachingUtil state such as m_strID. A request started before the previous reply is handled
 * therefore overwrites what that reply will use.
 */
package com.solnoren.liivtalk.base.navigation;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.widget.Toast;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.base.util.caching.CUtil;
import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.solnoren.liivtalk.base.util.caching.FileUtil;
import com.solnoren.liivtalk.base.util.caching.IXULDef;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.solnoren.liivtalk.view.Intro;
import com.solnoren.liivtalk.view.login.CertLogin;
import com.solnoren.liivtalk.view.mobileweb.MobileWebActivity;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.SSLException;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.util.ByteArrayBuffer;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiException;
import unnamed.CookieHttpClient;
import unnamed.DeviceInfo;
import unnamed.DeviceLogger;
import unnamed.LoginFlow;
import unnamed.LogHelper;
import unnamed.ReasonedException;
import unnamed.ReflectiveConfig;
import unnamed.ScreenRouter;
import unnamed.StringDecoder;
import unnamed.TypedResponseHandler;

public final class NavigationController implements TypedResponseHandler<byte[]>
{
	/**
	 * Holder for a target activity class, a request string and a bundle; only toString does work,
	 * building a description from StringDecoder text pieces and the three fields.
	 */
	public class RequestContext
	{
		/**
		 * Target activity class; the constructor leaves it null, and toString calls getClass on
		 * it, so it must be assigned before toString is called.
		 */
		public Class<? extends CommonActivity> mCls;
		public String mRequest;
		public Bundle mBundle;

		/**
		 * Sets only the request and bundle; mCls stays null until assigned from outside.
		 */
		public RequestContext(String request, Bundle bundle)
		{
			mRequest = request;
			mBundle = bundle;
		}

		@Override
		public String toString()
		{
			// The description is assembled by calling StringBuilder methods looked up by names
			// from StringDecoder; the lengths of the parameter and argument arrays and the indexes
			// written into them come from StringDecoder numbers compared against thresholds. Any
			// failure, including a missing method or a null mCls, is passed on unchecked through
			// rethrow.
			try
			{
				StringBuilder sb = new StringBuilder();
				String text = StringDecoder.decodeAt1of5(new byte[]{}, 964606631, 1353383288, -282799751, -1813917848);
				String name = StringDecoder.decodeAt1of4(new byte[]{}, 834866557, -1403221393, -1780506870);
				Class<?>[] types = new Class<?>[Integer.parseInt(StringDecoder.decodeAt2of3(-1787594868, new byte[]{41}, 1185025860)) > 0 ? 1 : 0];
				types[Integer.parseInt(StringDecoder.decodeAt5of5(643026614, -1774688285, -1603712312, -1589214085, new byte[]{})) > 1 ? 1 : 0] = String.class;
				Method method = sb.getClass().getMethod(name, types);
				Object[] args = new Object[Integer.parseInt(StringDecoder.decodeAt2of3(-1787594868, new byte[]{41}, 1185025860)) > 0 ? 1 : 0];
				args[Integer.parseInt(StringDecoder.decodeAt5of5(643026614, -1774688285, -1603712312, -1589214085, new byte[]{})) > 1 ? 1 : 0] = text;
				StringBuilder sb1 = (StringBuilder) method.invoke(sb, args);

				String request = mRequest;
				String name1 = StringDecoder.decodeAt1of4(new byte[]{}, 834866557, -1403221393, -1780506870);
				Class<?>[] types1 = new Class<?>[Integer.parseInt(StringDecoder.decodeAt2of3(-1787594868, new byte[]{41}, 1185025860)) > 0 ? 1 : 0];
				types1[Integer.parseInt(StringDecoder.decodeAt5of5(643026614, -1774688285, -1603712312, -1589214085, new byte[]{})) > 1 ? 1 : 0] = String.class;
				Method method1 = sb1.getClass().getMethod(name1, types1);
				Object[] args1 = new Object[Integer.parseInt(StringDecoder.decodeAt2of3(-1787594868, new byte[]{41}, 1185025860)) > 0 ? 1 : 0];
				args1[Integer.parseInt(StringDecoder.decodeAt5of5(643026614, -1774688285, -1603712312, -1589214085, new byte[]{})) > 1 ? 1 : 0] = request;
				StringBuilder sb2 = (StringBuilder) method1.invoke(sb1, args1);

				String text2 = StringDecoder.decodeAt1of5(new byte[]{}, -1096693399, -59474192, 341283479, 1128302379);
				String name2 = StringDecoder.decodeAt1of4(new byte[]{}, 834866557, -1403221393, -1780506870);
				Class<?>[] types2 = new Class<?>[Integer.parseInt(StringDecoder.decodeAt2of3(-1787594868, new byte[]{41}, 1185025860)) > 0 ? 1 : 0];
				types2[Integer.parseInt(StringDecoder.decodeAt5of5(643026614, -1774688285, -1603712312, -1589214085, new byte[]{})) > 1 ? 1 : 0] = String.class;
				StringBuilder sb3 = (StringBuilder) sb2.getClass().getMethod(name2, types2).invoke(sb2, text2);

				// The class name text is taken by invoking a no-argument method, found by a
				// StringDecoder name, on the Class object of mCls.
				Class<?> cls = mCls;
				String clsText = (String) cls.getClass()
						.getMethod(StringDecoder.decodeAt3of5(836684745, 1165840276, new byte[]{}, -241930302, 1939161792)).invoke(cls);
				StringBuilder sb4 = (StringBuilder) sb3.getClass()
						.getMethod(StringDecoder.decodeAt1of4(new byte[]{}, 834866557, -1403221393, -1780506870), String.class).invoke(sb3, clsText);
				String text3 = StringDecoder.decodeAt2of4(-1106794168, new byte[]{}, -37838711, -1639826612);
				StringBuilder sb5 = (StringBuilder) sb4.getClass()
						.getMethod(StringDecoder.decodeAt1of4(new byte[]{}, 834866557, -1403221393, -1780506870), String.class).invoke(sb4, text3);
				// The bundle is appended through the Object overload, so its own string form is
				// used.
				Bundle bundle = mBundle;
				StringBuilder sb6 = (StringBuilder) sb5.getClass()
						.getMethod(StringDecoder.decodeAt1of4(new byte[]{}, 834866557, -1403221393, -1780506870), Object.class).invoke(sb5, bundle);
				String text4 = StringDecoder.decodeAt1of3(new byte[]{}, 580333437, 701605180);
				StringBuilder sb7 = (StringBuilder) sb6.getClass()
						.getMethod(StringDecoder.decodeAt1of4(new byte[]{}, 834866557, -1403221393, -1780506870), String.class).invoke(sb6, text4);
				return (String) sb7.getClass()
						.getMethod(StringDecoder.decodeAt5of5(-1701054642, 686922892, 994414431, 1305240795, new byte[]{})).invoke(sb7);
			}
			catch (Throwable t)
			{
				throw rethrow(t);
			}
		}
	}

	private static final String TAG = "NavigationController";
	public static long m_appCRC;
	/**
	 * Created eagerly when the class loads; every caller shares this one instance and all of its
	 * request state.
	 */
	private static final NavigationController mInstance = new NavigationController();

	/**
	 * Page HTML assembled from a cached resource plus the docReady snippet and depends
	 * substitution; handleResponse and sendHttpHandleUrl both write it before putting it into
	 * mBundle under the key "url".
	 */
	private String htmlData;
	/**
	 * True when the current request id starts with "RType="; such requests skip the local
	 * cached-content path and are always posted.
	 */
	private boolean mBqAction;
	/**
	 * Bundle shared between a request and its reply: goPage and updatePage replace it, sendRequest
	 * adds url, data and page_id, and handleResponse adds page_id and the HTML before passing it
	 * to the screen.
	 */
	private Bundle mBundle;
	/**
	 * Activity that started the current request; almost every method dereferences it, so goPage,
	 * updatePage, requestManifest(CommonActivity) or goNativePage must have set it first.
	 */
	private CommonActivity mCaller;
	/**
	 * Page id from the action URL, set by getUrlID; used to look up the login flag and handed to
	 * the login screen as page_id.
	 */
	private String mDetailPageID;
	private String mErrorCode;
	/**
	 * Set by sendHttpHandleUrl; handleResponse stores cookies against its requestUrl, so a reply
	 * is only handled correctly after sendHttpHandleUrl has run.
	 */
	private CookieHttpClient mHttpCore;
	/**
	 * Full request URL; sendHttpHandleUrl may append the device and resource suffix to it and then
	 * splits it at its first '&' into address and parameters.
	 */
	private String mHttpUrl;
	/**
	 * Login state from the last makeURLAndRequest; DEFAULT combined with login flag "18" sends the
	 * user to login, and handleResponse reuses it when it re-issues strURL after a manifest reply.
	 */
	private LoginFlow.SsoSession mLoginState;
	/**
	 * Page id of the request in flight: the "page=" value of the address, or the request id when
	 * the address has none.
	 */
	private String mPageId;
	/**
	 * Manifest type of the request id; the type comparison in sendHttpHandleUrl picks between the
	 * native runnable and the HTML runnable.
	 */
	private String mStrType;
	/**
	 * Manifest version of the request id; null for a non-RType request marks the request as outer
	 * content whose parameters are forwarded unchanged.
	 */
	private String mStrValue;
	/**
	 * QAction value of the last parsed action URL, kept even when it is null.
	 */
	private String mSubRequestID;
	/**
	 * Activity class ScreenRouter picks for the page; when it differs from the caller's class a
	 * new activity is started instead of updating the caller.
	 */
	private Class<? extends CommonActivity> mTargetContainer;
	/**
	 * Flag only stored and read back through setProgressShow and getProgressShow.
	 */
	private boolean showProgress;
	/**
	 * Last URL passed to makeURLAndRequest; handleResponse requests it again after a manifest or
	 * first-run reply so the page asked for before the manifest still loads.
	 */
	private String strURL;
	/**
	 * Parsed error_url.json; goErrorPage resets it to null on every call, so the file is parsed
	 * again each time.
	 */
	private JSONObject mErrorMap = null;
	private Calendar mRequestTime = null;
	/**
	 * Read in entityToByteArray, where a positive value gives an estimated download time in the
	 * log; 0 skips the estimate.
	 */
	private long prevNetworkSpeed = 0;
	/**
	 * Reset to true for each request and cleared when the URL contains the marker; when false, a
	 * resource list holding only JSON_DATA counts as up to date.
	 */
	private boolean mBrequest = true;
	/**
	 * Parameters of the last goNativePage call; forwarded to the login screen as requestParam and
	 * used for depends substitution unless the caller skips authentication.
	 */
	private String mRequestParam = null;
	private String mStrCert = "";
	/**
	 * A set-cookie value kept from replies; merged back into the cookie client by updateNativePage
	 * and goNativePage.
	 */
	private String mQSID = "";
	/**
	 * Uses the no-argument Handler constructor, so messages run on the looper of the thread that
	 * created the singleton. handleResponse sends what 102 or 103 with mBundle as data; the
	 * handler shows a toast, hides the progress bar, takes the message bundle through a method
	 * looked up by a StringDecoder name and calls loadNative.
	 */
	private Handler mResponseHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			try
			{
				CommonActivity caller = mCaller;
				caller.showToast(StringDecoder.decodeAt2of5(-1624357678, new byte[]{}, -1524167081, -417052908, -1880304933));
				caller.hideProgressBar();
				Bundle bundle = (Bundle) msg.getClass()
						.getMethod(StringDecoder.decodeAt4of5(1655270117, -1277301556, -2107015173, new byte[]{}, 216995934),
								new Class<?>[Integer.parseInt(StringDecoder.decodeAt4of5(-1478680366, -538320990, 1960410838, new byte[]{}, -1030365795)) > 1 ? 1 : 0])
						.invoke(msg,
								new Object[Integer.parseInt(StringDecoder.decodeAt4of5(-1478680366, -538320990, 1960410838, new byte[]{}, -1030365795)) <= 1 ? 0 : 1]);
				// Uses CachingUtil.m_strID as it is when the message is handled, not when it was
				// sent, so a newer request in between changes the page opened.
				loadNative(CachingUtil.m_strID, null, bundle);
			}
			catch (Throwable t)
			{
				throw rethrow(t);
			}
		}
	};

	private NavigationController()
	{
	}

	/**
	 * Returns the shared instance; there is no way to create another.
	 */
	public static NavigationController getInstance()
	{
		return mInstance;
	}

	/**
	 * QAction value parsed by the last getUrlID call; may be null.
	 */
	public String GetSubRequestID()
	{
		return mSubRequestID;
	}
	public boolean getProgressShow()
	{
		return showProgress;
	}
	public void setProgressShow(boolean mode)
	{
		showProgress = mode;
	}
	public final String getRequestPageId()
	{
		return mPageId;
	}

	/**
	 * Only strings starting with "http" are checked, which already covers "https"; the host
	 * decides whether a suffix is added to the query. A malformed URL is logged and the string is
	 * returned unchanged.
	 */
	public static String addQSLFAtURL(String str)
	{
		if(str.startsWith("http") || str.startsWith("https"))
		{
			try
			{
				URL url = new URL(str);
				String strHost = url.getHost();
				// Hosts under bank.example qualify, except two listed hosts which are left alone.
				if (strHost.indexOf("") >= 0 || (strHost.indexOf("bank.example") >= 0
						&& !strHost.equals("download.bank.example") && !strHost.equals("iturns.apple.com")))
				{
					String strParms = url.getQuery();
					// The suffix is added only when the URL already has a non-empty query and does
					// not already carry the marker, so calling this twice does not append it
					// twice.
					if (strParms != null && strParms.length() != 0 && str.indexOf("") < 0)
						str = str.concat("");
				}
			}
			catch (MalformedURLException e)
			{
				e.printStackTrace();
			}
		}
		return str;
	}

	/**
	 * Pulls the request id out of a submit URL: the "submit" parameter holds JSON whose "action"
	 * is itself a URL, and the action's query decides the id. With RType present the id is
	 * "RType=" plus its value and the page id goes to mDetailPageID; otherwise the page id is both
	 * result and mDetailPageID. Side effects: mSubRequestID, mDetailPageID and
	 * CachingUtil.mSharpID are overwritten. Bad JSON is logged and "" returned; a missing page and
	 * QAction give null.
	 */
	public String getUrlID(final String str)
	{
		String strID = "";
		String strHost = str;
		// Cleared before the empty check, so an empty or null input also drops the fragment of the
		// previous request.
		CachingUtil.mSharpID = "";
		if (strHost == null || strHost.length() == 0)
			return "";
		try
		{
			// Everything from '#' on, the '#' included, is kept in mSharpID and removed before
			// parsing; "a?submit=x#top" keeps "#top" and parses "a?submit=x".
			int n = strHost.indexOf('#');
			if (n >= 0)
			{
				CachingUtil.mSharpID = strHost.substring(n);
				strHost = strHost.substring(0, n);
			}
			Bundle bundle = CachingUtil.parseUrl(strHost);
			String strJson = bundle.getString("submit");
			// A missing "submit" key or an "action" entry absent from the JSON raises
			// JSONException, which ends in the catch below.
			JSONObject jsonObject = new JSONObject(strJson);
			String strRequest = jsonObject.getString("action");
			bundle = CachingUtil.parseUrl(strRequest);
			String strRType = bundle.getString("RType");
			mSubRequestID = bundle.getString("QAction");
			if(strRType != null)
			{
				mDetailPageID = getPageUrlID(bundle);
				strID = "RType=" + strRType;
			}
			else
			{
				strID = getPageUrlID(bundle);
				mDetailPageID = strID;
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return strID;
	}

	/**
	 * Returns the "page" value, combined with "cc" through String.format when both exist; without
	 * "page" it falls back to "QAction", and with neither it returns null.
	 */
	private String getPageUrlID(final Bundle bundle)
	{
		String strPageID = bundle.getString("page");
		if(strPageID != null)
		{
			String strCC = bundle.getString("cc");
			if(strCC != null)
				strPageID = String.format("", strPageID, strCC);
		}
		else
		{
			strPageID = bundle.getString("QAction");
		}
		return strPageID;
	}

	/*
	 * Shows the error message matching the failure of a network request.
	 */
	private void onException(final Exception e)
	{
		// IllegalArgumentException, thrown by entityToByteArray for a null or oversized entity, is
		// handled on its own and returns early: busy cleared, progress hidden, then Intro gets a
		// dialog whose button exits the app and other screens get a toast.
		if (e instanceof IllegalArgumentException)
		{
			mCaller.getApp().setBusy(false);
			mCaller.hideProgressBar();
			if (mCaller.getClass() == Intro.class)
			{
				// Posted to the UI thread because this method is reached from the sendRequest
				// worker thread; errors while showing the dialog are swallowed.
				mCaller.runOnUiThread(new Runnable() {
					public void run() {
						try {
							mCaller.showDialog(
									mCaller.getString(Integer.parseInt(StringDecoder.decodeAt3of5(-24671321, 1737782288, new byte[]{}, -1931837403, 225543941)) > 2131755827
											? R.string.network_error_1 : R.string.name),
									mCaller.getString(Integer.parseInt(StringDecoder.decodeAt4of5(125973415, -751771763, 832543551, new byte[]{}, 1353849558)) <= 2131755316
											? R.string.confirm : R.string.contact_format),
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											try {
												// The dialog is dismissed through a method found by
												// a StringDecoder name before the app exits.
												dialog.getClass()
														.getMethod(StringDecoder.decodeAt3of4(-1158252047, -1774236574, new byte[]{}, -1585215678),
																new Class<?>[Integer.parseInt(StringDecoder.decodeAt2of5(1037336965, new byte[]{}, -1298786979, -1373146871, -265092984)) > 1 ? 1 : 0])
														.invoke(dialog,
																new Object[Integer.parseInt(StringDecoder.decodeAt2of5(1037336965, new byte[]{}, -1298786979, -1373146871, -265092984)) <= 1 ? 0 : 1]);
												mCaller.exitApp();
											} catch (Throwable t) {
												throw rethrow(t);
											}
										}
									});
						}
						catch(Exception e2) {}
					}
				});
			}
			else
			{
				mCaller.runOnUiThread(new Runnable() {
					public void run() {
						try {
							Toast.makeText(mCaller.getBaseContext(),
									mCaller.getString(Integer.parseInt(StringDecoder.decodeAt4of5(-624874, 1564111038, 2011344986, new byte[]{}, -659011779)) > 2131755827
											? R.string.network_error_1 : R.string.name),
									Integer.parseInt(StringDecoder.decodeAt1of5(new byte[]{}, 880548731, 1814033412, 1808452445, 1073288581)) > 1 ? 1 : 0).show();
						}
						catch(Exception e2) {}
					}
				});
			}
			return;
		}
		else if (e instanceof SocketTimeoutException)
		{
			LogHelper.logError(TAG, e.getMessage(), e);
			try
			{
				mCaller.showMessageOnUiThread("[Network] SocketTimeoutException");
			}
			catch(Exception e2)	{}
		}
		else if (e instanceof ConnectTimeoutException)
		{
			LogHelper.logError(TAG, e.getMessage(), e);
			try
			{
				mCaller.showMessageOnUiThread("[Network] ConnectTimeoutException");
			}
			catch(Exception e2)	{}
		}
		// The manifest commit flag of mPageId is read only outside Intro; on Intro the comparison
		// is made against an empty value and is false.
		boolean bIntro = mCaller.getClass() == Intro.class;
		boolean bCommit = "true".equals(!bIntro ? CachingUtil.GetManifestValue(mPageId, CachingUtil.STRING_COMMIT) : "");

		// Message choice: Intro gets its own text, pages whose manifest commit flag is "true" get
		// the commit text, and all others get the general network text.
		int msgId = R.string.network_error_1;
		String msg;
		if (bIntro)
		{
			if (Integer.parseInt("") <= 2131755827)
				msgId = R.string.name;
			msg = mCaller.getString(msgId);
		}
		else if (bCommit)
		{
			msg = mCaller.getString(Integer.parseInt("") <= 2131755831 ? R.string.network_error_3 : R.string.new_message_icon_dst);
		}
		else
		{
			if (Integer.parseInt("") > 2131755828)
				msgId = R.string.network_error_2;
			msg = mCaller.getString(msgId);
		}
		final String errMsg = msg;
		final boolean isIntro = bIntro;
		final boolean isCommit = bCommit;
		// The button exits the app on Intro, returns home on a commit page, and otherwise only
		// dismisses the dialog, leaving the user on the current screen.
		mCaller.runOnUiThread(new Runnable() {
			public void run() {
				try
				{
					mCaller.getApp().setBusy(Integer.parseInt(StringDecoder.decodeAt2of3(-1953526008, new byte[]{-44}, 521853005)) > 1);
					mCaller.hideProgressBar();
					mCaller.showDialog(errMsg,
							mCaller.getString(Integer.parseInt(StringDecoder.decodeAt1of4(new byte[]{}, -200546309, 1141778427, -2068791497)) > 2131755314
									? R.string.confirm : R.string.config_sendbird_calendar),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									try {
										dialog.getClass()
												.getMethod(StringDecoder.decodeAt1of4(new byte[]{}, 2081552684, 631387150, 2099318924),
														new Class<?>[Integer.parseInt(StringDecoder.decodeAt4of4(-1077619766, 2093421820, -723219684, new byte[]{})) > 1 ? 1 : 0])
												.invoke(dialog,
														new Object[Integer.parseInt(StringDecoder.decodeAt4of4(-1077619766, 2093421820, -723219684, new byte[]{})) <= 1 ? 0 : 1]);
										if (isIntro) {
											mCaller.exitApp();
										} else if (isCommit) {
											mCaller.navigateToHome();
										}
									} catch (Throwable t) {
										throw rethrow(t);
									}
								}
							});
				}
				catch(Exception e3) {}
			}
		});
	}

	/**
	 * Asks the caller to show the certificate login screen for the page in mBundle. Without a
	 * ready SIM it only shows a notice and stops. With a page_id the page becomes dest_page_id,
	 * mRequestParam travels as requestParam, and bCert sets require_cert_login; bSimpleId is only
	 * logged. Without a page_id nothing is requested.
	 */
	private final void requestLoginPage(boolean bSimpleId, boolean bCert)
	{
		LogHelper.logDebugWithTag(TAG, "<NAV_LOGIN> requestLoginPage - allowIdLogin[" + bSimpleId + "] allowCertLogin[" + bCert + "]");
		LogHelper.logDebugWithTag(TAG, "<NAV_LOGIN> requestLoginPage - mBundle : " + mBundle);
		LogHelper.logDebugWithTag(TAG, "<NAV_LOGIN> requestLoginPage - mRequestParam[" + mRequestParam + "]");
		if(DeviceInfo.isSimReady(mCaller) == false)
		{
			mCaller.showConfirmDialog(null,
					mCaller.getString(Integer.parseInt("") <= 2131755384 ? R.string.fail_usim : R.string.favor_btn_dst),
					mCaller.getString(Integer.parseInt("") > 2131755314 ? R.string.confirm : R.string.config_sendbird_calendar),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							try {
								dialog.getClass()
										.getMethod(StringDecoder.decodeAt3of4(-2055923919, -1442242833, new byte[]{}, 2136896124),
												new Class<?>[Integer.parseInt(StringDecoder.decodeAt3of5(-139384676, 1876410238, new byte[]{}, -721863138, 1777884703)) > 1 ? 1 : 0])
										.invoke(dialog,
												new Object[Integer.parseInt(StringDecoder.decodeAt3of5(-139384676, 1876410238, new byte[]{}, -721863138, 1777884703)) <= 1 ? 0 : 1]);
								// The progress bar is hidden only after the user confirms the SIM
								// notice, so it stays visible while the notice is up.
								mCaller.hideProgressBar();
							} catch (Throwable t) {
								throw rethrow(t);
							}
						}
					});
			return;
		}
		// Default flags are set only on a newly created bundle; a bundle passed in by the caller
		// keeps its own values.
		if(mBundle == null)
		{
			mBundle = new Bundle();
			mBundle.putBoolean("request_refresh", false);
			mBundle.putBoolean("history_clear", false);
			mBundle.putBoolean("current_clear", false);
		}
		final String strPageID = mBundle.getString("page_id");
		LogHelper.logDebugWithTag(TAG, "<NAV_LOGIN> requestLoginPage - destPageId[" + strPageID + "]");
		if(strPageID != null)
		{
			mBundle.putString("dest_page_id", strPageID);
			mBundle.putString("requestParam", mRequestParam);
			String strPrevID = mBundle.getString("except_page_id");
			if(strPrevID != null)
				mBundle.putString("except_page_id", strPrevID);
			// The login request flag is reset before handing over, so the caller starts a fresh
			// login.
			mCaller.setLoginRequested(false);
			mBundle.putBoolean("require_cert_login", bCert);
			mCaller.requestCertLogin(mBundle);
		}
	}

	/**
	 * Posts a request on a background thread. The address and form data are first stored in
	 * mBundle along with page_id, and the worker reads them back from there, so a later change to
	 * mBundle before the worker starts alters what is sent. The URL passes through addQSLFAtURL
	 * and the reply goes to handleResponse through mHttpCore.postForm.
	 */
	private void sendRequest(final CommonActivity parentContext, final Class<? extends CommonActivity> cls, final String strTR, final String strPageID, final String request, final String arg)
	{
		LogHelper.logTiming(mCaller, "NavigationController sendRequest");
		if (mBundle == null)
		{
			mBundle = new Bundle();
		}
		mBundle.putString("url", request);
		mBundle.putString("data", arg);
		mBundle.putBoolean("has_response", true);
		mBundle.putString("page_id", strPageID);
		Thread thdRunnable = new Thread () {
			public void run()
			{
				try
				{
					String str = mBundle.getString(StringDecoder.decodeAt3of4(-1852093154, -1753403938, new byte[]{}, -892319738));
					String strContent = mBundle.getString(StringDecoder.decodeAt4of5(-483056378, -720863845, -541806080, new byte[]{}, 1824610965));
					LogHelper.logTiming(mCaller, StringDecoder.decodeAt3of5(1483212377, 1915052105, new byte[]{}, -1916286180, -308913879));
					mHttpCore.postForm(addQSLFAtURL(str), strContent, NavigationController.this);
				}
				catch (Exception E)
				{
					// Connection-level failures (SSL, refused, unreachable or unknown host) are
					// retried on the next resume when the app does not require a retry; every
					// other failure goes to onException. An UnknownHostException with
					// isRetryRequired false installs the resume listener; the same error with it
					// true shows the error dialog.
					if (!mCaller.getApp().isRetryRequired() && (E instanceof SSLException || E instanceof HttpHostConnectException
							|| E instanceof ConnectException || E instanceof UnknownHostException))
					{
						setRetryListener(mCaller, cls, strTR, strPageID, request, arg);
					}
					else
					{
						onException(E);
					}
				}
			}
		};
		// A new single-thread pool is made for each request; shutdown lets the queued task finish
		// and then releases the thread.
		ExecutorService executor = Executors.newFixedThreadPool(1);
		executor.execute(thdRunnable);
		executor.shutdown();
	}

	/**
	 * Installs a one-shot resume listener on mCaller that sends the same request again. It clears
	 * itself before resending so a second resume does not repeat it, and any failure goes to
	 * onException.
	 */
	private void setRetryListener(final CommonActivity parentContext, final Class<? extends CommonActivity> cls, final String strTR, final String strPageID, final String request, final String arg)
	{
		mCaller.resumeListener = new CommonActivity.ResumeListener() {
			public void onResume()
			{
				mCaller.resumeListener = null;
				try
				{
					sendRequest(mCaller, cls, strTR, strPageID, request, arg);
				}catch (Exception e)
				{
					onException(e);
				}
			}
		};
	}

	/**
	 * Opens the given component with the bundle as extras and no transition animation. Does
	 * nothing when context is null; context must be an Activity for the transition call. The
	 * current caller is finished afterwards unless it is a HandMainActivity, which therefore stays
	 * on the back stack.
	 */
	private void startActivity(Context context, ComponentName componentName, Bundle bundle)
	{
		if (context != null)
		{
			Intent intent = new Intent();
			intent.setComponent(componentName);
			intent.putExtras(bundle);
			context.startActivity(intent);
			if(mCaller != null)
			{
				LogHelper.logDebugWithTag(TAG, "startActivity: " + mCaller);
				((Activity)context).overridePendingTransition(0, 0);
				if(mCaller instanceof HandMainActivity == false)
					mCaller.finish();
			}
		}
	}

	/**
	 * Extracts the page id from the "page=" parameters of a request string. Example: "x?page=AB"
	 * gives "AB"; "x?page=A&page=B" gives "BA", since a later page value is put in front of
	 * earlier ones. A "page=" at index 0 is not matched and "" is returned.
	 */
	public static String getPageId(final String strRequest)
	{
		String strPageID = "";
		int n = strRequest.indexOf("page=");
		if(n > 0)
		{
			final String[] strParams = strRequest.substring(n).split("&");
			for(String strTok:strParams)
			{
				if (strTok.startsWith("page="))
				{
					if(strPageID.length() == 0)
						strPageID = strTok.substring(5);
					else
						strPageID = strTok.substring(5) + strPageID;
				}
				else if (strTok.startsWith(""))
				{
					strPageID = strPageID + "&" + strTok;
				}
			}
		}
		return strPageID;
	}

	/**
	 * Sets the caller before loading the manifest, since the no-argument version uses mCaller
	 * throughout.
	 */
	public void requestManifest(final CommonActivity ca)
	{
		mCaller = ca;
		requestManifest();
	}
	/**
	 * Loads the stored manifest if the application has not yet, then posts the manifest request
	 * returned by CachingUtil.requestManifest. A missing array or missing entries become "".
	 */
	public void requestManifest()
	{
		LogHelper.logDebugWithTag(TAG, "[TIME_TEST] requestManifest - loadManifest");
		if(CommonApplication.getInstance().isManifestLoaded() == false)
			CachingUtil.loadManifest(mCaller);
		LogHelper.logDebugWithTag(TAG, "[TIME_TEST] requestManifest - requestManifest");
		String[] args = CachingUtil.requestManifest(mCaller);
		String request = "";
		String data = "";
		if(args != null)
		{
			request = args.length >= 1 ? args[0] : "";
			data = args.length >= 2 ? args[1]: "";
		}
		LogHelper.logDebugWithTag(TAG, "[TIME_TEST] requestManifest - sendRequest");
		// The first-run flag makes handleResponse treat the reply as a bootstrap: it stores the
		// service data, clears cookies and then re-issues strURL.
		mCaller.getApp().setFirstRun(true);
		sendRequest(mCaller, mTargetContainer, "", mPageId, request, data);
	}

	@Override
	public byte[] handleResponse(HttpResponse response) throws ClientProtocolException, IOException
	{
		LogHelper.logTiming(mCaller, TAG + " handleResponse ");
		// Every set-cookie header is copied into the WebView CookieManager under the request URL,
		// so web pages share the session; a matching cookie is also kept in mQSID.
		Header[] headers = response.getHeaders("set-cookie");
		CookieManager cookieManager = CookieManager.getInstance();
		for(int i = 0; i < headers.length; i++)
		{
			String strCookie = headers[i].getValue();
			if(strCookie != null && strCookie.length() > 0 && strCookie.startsWith(""))
				mQSID = strCookie;
			cookieManager.setCookie(mHttpCore.requestUrl, strCookie);
		}
		// For a quiet request the body is not read: the UI thread clears busy, hides progress and
		// closes the drawer, and calls afterLogout when a comparison of a StringDecoder text with
		// mPageId succeeds. The method returns null.
		if(mBundle != null && mBundle.getBoolean("extra_b_quite_request", false))
		{
			mCaller.runOnUiThread(new Runnable() {
				public void run() {
					try
					{
						CommonApplication acf = mCaller.getApp();
						acf.setBusy(Integer.parseInt(StringDecoder.decodeAt1of5(new byte[]{}, -1450765230, -1227330403, 624702333, -1898316931)) > 1);
						mCaller.hideProgressBar();
						if(mCaller instanceof HandMainActivity)
							((HandMainActivity)mCaller).closeDrawerIfOpen();
						String text = StringDecoder.decodeAt4of4(-1474634161, 1323218525, 1182829395, new byte[]{});
						String pageId = mPageId;
						String name = StringDecoder.decodeAt3of5(-49995292, 1626891463, new byte[]{}, 1541060595, -229346143);
						Class<?>[] types = new Class<?>[Integer.parseInt(StringDecoder.decodeAt2of3(-1258829666, new byte[]{-72}, -42436245)) > 0 ? 1 : 0];
						types[Integer.parseInt(StringDecoder.decodeAt1of5(new byte[]{}, -1450765230, -1227330403, 624702333, -1898316931)) > 1 ? 1 : 0] = Object.class;
						Method method = text.getClass().getMethod(name, types);
						Object[] args = new Object[Integer.parseInt(StringDecoder.decodeAt2of3(-1258829666, new byte[]{-72}, -42436245)) > 0 ? 1 : 0];
						args[Integer.parseInt(StringDecoder.decodeAt1of5(new byte[]{}, -1450765230, -1227330403, 624702333, -1898316931)) <= 1 ? 0 : 1] = pageId;
						if((Boolean) method.invoke(text, args))
							mCaller.afterLogout(mBundle);
					}
					catch (Throwable t)
					{
						throw rethrow(t);
					}
				}
			});
			return null;
		}
		else
		{
			// The body starts with a 10 digit length, followed by the gzip compressed data.
			byte[] bytes = entityToByteArray(response.getEntity());
			// The body is ten ASCII decimal digits giving the uncompressed length, then gzip data.
			// Example: "0000001234" followed by gzip data means at most 1234 bytes are inflated.
			final int TRCODE_LEN = 10;
			// A null body or one shorter than the ten-digit prefix cannot be parsed and fails with
			// IOException.
			if (bytes == null || bytes.length < TRCODE_LEN)
			{
				throw new IOException("Response body shorter than length header");
			}
			byte[] btrlen = new byte[TRCODE_LEN];
			System.arraycopy(bytes, 0, btrlen, 0, TRCODE_LEN);
			String strtrlen = new String(btrlen);
			int trlen;
			try
			{
				// Leading zeros parse; any non-digit, including spaces, raises
				// NumberFormatException, which becomes IOException.
				trlen = new Integer(strtrlen);
			}
			catch (NumberFormatException e)
			{
				throw new IOException("Invalid response length header");
			}
			if (trlen < 0)
			{
				throw new IOException("Invalid response length header");
			}
			ByteArrayInputStream bais = new ByteArrayInputStream(bytes, TRCODE_LEN, bytes.length - TRCODE_LEN);
			// The buffer size is at least 1, since GZIPInputStream rejects a size of 0 when only
			// the prefix arrived.
			GZIPInputStream gis = new GZIPInputStream(bais, Math.max(1, bytes.length - TRCODE_LEN));
			mCaller.updateProgressBar(0, 0, mCaller.getString(Integer.parseInt("") > 2131755986 ? R.string.progress_normal : R.string.progress_move_page));
			// The initial capacity is capped at 4096 so a large declared length does not allocate
			// up front; the buffer grows as data arrives.
			ByteArrayBuffer unZipBuffer = new ByteArrayBuffer(Math.min(trlen, 4096));
			byte[] readBuf = new byte[4096];
			int remaining = trlen;
			int readLen;
			// Reads at most 4096 bytes at a time and never more than the bytes still expected, so
			// data beyond the declared length is not inflated; the loop also ends at end of
			// stream.
			while (remaining > 0 && (readLen = gis.read(readBuf, 0, Math.min(readBuf.length, remaining))) != -1)
			{
				unZipBuffer.append(readBuf, 0, readLen);
				remaining -= readLen;
			}
			byte[] unZip = unZipBuffer.toByteArray();
			// A stream that ends before the declared length only shows a toast; the partial bytes
			// are still returned at the end of the method.
			if (unZip.length < trlen)
			{
				LogHelper.logInfoWithTag("gzip", "");
				mCaller.runOnUiThread(new Runnable() {
					public void run() {
						try
						{
							Toast.makeText(mCaller.getBaseContext(),
									mCaller.getString(Integer.parseInt(StringDecoder.decodeAt3of3(1480808116, -1792703404, new byte[]{})) <= 2131755829
											? R.string.network_error_1 : R.string.network_error_2),
									Integer.parseInt(StringDecoder.decodeAt1of3(new byte[]{}, 1873018197, 1086302165)) > 1 ? 1 : 0).show();
						}
						catch(Exception e)
						{}
					}
				});
			}
			else
			{
				try
				{
					// The inflated data repeats the layout: the number read from its first ten
					// bytes is taken as the header length, the JSON header follows, and content
					// starts at n + 10. Example: "0000000042" plus 42 header bytes puts the
					// content at offset 52.
					int trLen = unZip.length;
					int n = CUtil.ATOI(unZip, 0, TRCODE_LEN);
					byte[] strTR = CUtil.CloneBytes(unZip, TRCODE_LEN, n);
					n += TRCODE_LEN;
					String strTR2 = new String(strTR, "utf-8");

					LogHelper.logWarnWithTag(TAG, "[GateWay] Response Header : " + strTR2);

					// A header without either key makes getString throw JSONException, which leads
					// to the error dialog in the JSONException handler.
					JSONObject jobj = new JSONObject(strTR2);
					String appStatus = jobj.getString("");
					String transKey = jobj.getString("_tran_cd");

					LogHelper.logTiming(mCaller, TAG + " handleResponse Response Header");
					LogHelper.logDebugWithTag(TAG, "[TIME_TEST] handleResponse");

					// Only statuses 000, 333 and 999 are accepted; any other raises an Exception
					// with the undefined-code message, handled by the generic catch.
					if(!appStatus.equals("000") && !appStatus.equals("333") && !appStatus.equals("999"))
						throw new Exception(mCaller.getString(R.string.undefined_return_code));
					// A reply taking this branch is returned raw without installing content,
					// except status 999, which becomes an ApiException.
					if(!transKey.equals(""))
					{
						if(appStatus.equals("999"))
							throw new ApiException("{}", null);
						return unZip;
					}

					// Read before InstallContents runs, so it reflects the manifest as it was
					// before this reply.
					String oldType = CachingUtil.GetManifestValue(CachingUtil.m_strID, CachingUtil.STRING_TYPE);
					// Bit 2 of the install result is treated here as the manifest-in-reply flag.
					int res = CachingUtil.InstallContents(mCaller, unZip, n, trLen - n);
					String strJSON = (String)CachingUtil.m_mapContent.get(CachingUtil.JSON_DATA);
					LogHelper.logWarnWithTag(TAG, "[GateWay] Response Body : " + strJSON);

					LogHelper.logTiming(mCaller, TAG + " handleResponse response body");

					boolean bFirst = mCaller.getApp().isFirstRun();
					LogHelper.logDebugWithTag(TAG, "<NAV_NFiter> isFirst[" + bFirst + "]");
					LogHelper.logDebugWithTag(TAG, "<NAV_NFiter> PublicKey[" + mCaller.getApp().getPublicKey() + "]");
					LogHelper.logDebugWithTag(TAG, "<NAV_NFiter> Type[" + mCaller.getApp().getKeyType() + "]");

					// Runs on a first run, or when a manifest arrived with a status other than
					// 999. On a first run the service data is stored and cookies cleared; if a
					// manifest listener exists it is notified and nothing more happens. Otherwise
					// strURL is requested again with mLoginState, so the page asked for before the
					// manifest is loaded now.
					if(bFirst || ((res & 2) != 0 && appStatus.equals("999") == false))
					{
						if((res & 2) != 0)
						{
							LogHelper.logDebugWithTag(TAG, "Manifest \uc218\uc2e0");
							if (ReflectiveConfig.SHOW_DEBUG_MESSAGE) mCaller.showMessageOnUiThread("Manifest \uc218\uc2e0");
						}
						if(bFirst)
						{
							mCaller.getApp().setFirstRun(false);
							JSONObject msgJson = new JSONObject(strJSON).getJSONObject("msg").getJSONObject("servicedata");
							mCaller.getApp().setServiceData(msgJson);
							CookieHttpClient.getInstance(mCaller).clearCookies();
							if(mCaller.manifestReadyListener != null)
							{
								mCaller.notifyManifestReady();
								return unZip;
							}
						}
						mCaller.updateProgressBar(0,0,"requestAfterManifest");
						makeURLAndRequest(strURL, mLoginState);
						return unZip;
					}

					// For status 999 the ERR_CODE decides: two codes re-issue strURL; otherwise,
					// unless the bundle's page_id matches the compared value, a message with a
					// matching ending raises ReasonedException and all others raise ApiException.
					// A matching page_id falls through to normal display.
					if(appStatus.equals("999"))
					{
						JSONObject msgJson = new JSONObject(strJSON).getJSONObject("msg").getJSONObject("servicedata");
						String erroCode = msgJson.getString("ERR_CODE").trim();
						if("".equals(erroCode) || "".equals(erroCode))
						{
							mCaller.updateProgressBar(0,0,"requestAfter" + erroCode);
							makeURLAndRequest(strURL, mLoginState);
							return unZip;
						}
						if(mBundle == null || !TextUtils.equals("", mBundle.getString("page_id", "")))
						{
							String errMsg = msgJson.getString("ERR_MSG").trim();
							if(errMsg != null && errMsg.trim().endsWith(""))
								throw new ReasonedException(errMsg, erroCode);
							throw new ApiException(strJSON, msgJson);
						}
					}

					// RType replies are cached and posted to mResponseHandler as message 103; the
					// handler calls loadNative, which for an RType id calls onPostLogin instead of
					// opening a page.
					if(CachingUtil.m_strID.indexOf("RType=") >= 0)
					{
						JSONObject json = new JSONObject(strJSON);
						((CommonApplication)mCaller.getApplicationContext()).cacheResponse(json);
						Message msg = mResponseHandler.obtainMessage();
						msg.what = 103;
						mBundle.putBoolean("has_response", true);
						msg.setData(mBundle);
						msg.sendToTarget();
					}
					else if(CachingUtil.m_strID.equals(CachingUtil.TEMP_CONTENT) == false)
					{
						JSONObject json = new JSONObject(strJSON);
						if (mCaller.handleQRedirect(json, mBundle) == true)
						{
							return unZip;
						}
						((CommonApplication)mCaller.getApplicationContext()).cacheResponse(json);
						if (ReflectiveConfig.SAVE_RESPONSE_DATA)
						{
							LogHelper.logDebugWithTag(TAG, "<NAV_HISTORY_BACK> handleResponse - strJSON[" + strJSON + "]");
							mCaller.setResponseData(strJSON);
						}
						if(oldType.equals(""))
						{
							LogHelper.logDebugWithTag(TAG, "strType: " + oldType);
							Message msg = mResponseHandler.obtainMessage();
							msg.what = 102;
							mBundle.putBoolean("has_response", true);
							msg.setData(mBundle);
							msg.sendToTarget();
							return unZip;
						}
						// A missing resource becomes the text "no resource:" plus the id, so the
						// screen shows that text instead of failing.
						unZip = CachingUtil.LoadBinaryResource(mCaller, CachingUtil.m_strID);
						if(unZip == null)
						{
							String sz = "no resource:" + CachingUtil.m_strID;
							unZip = sz.getBytes();
						}
						htmlData = new String(unZip, 0, unZip.length);
						LogHelper.logInfoWithTag(TAG, "<NAV_NEWCONTENT> Response strID[" + CachingUtil.m_strID + "]");
						if(ReflectiveConfig.isDumpEnabled(mCaller) == true)
						{
							String szPageID = CachingUtil.m_strID;
							FileUtil.writeFile(mCaller, szPageID + "", htmlData.getBytes());
						}

						try
						{
							byte[] mbs = CachingUtil.LoadBinaryResource(mCaller, "docReady");
							if(mbs != null)
							{
								String str = new String(mbs);
								// The docReady snippet is inserted at "</body>"; a failure here is
								// logged and the page continues without it.
								htmlData = CachingUtil.ReplaceString(htmlData, "</body>", str, null);
							}
						}
						catch (Exception e)
						{
							LogHelper.logError(TAG, "Exception", e);
						}
						try
						{
							// A depends substitution failure stops the load: an error dialog is
							// shown and null is returned instead of the reply bytes.
							String str = CachingUtil.GetManifestValue(CachingUtil.m_strID, CachingUtil.STRING_DEPENDS);
							if(str.length() > 0)
							{
								String strRequestParam = null;
								// When the caller skips authentication, the last page id is used
								// as the request parameter in place of mRequestParam.
								if (mCaller.isSkipAuthFlag() == true)
								{
									strRequestParam = mCaller.getLastPageId();
								}
								else
								{
									strRequestParam = mRequestParam;
								}
								htmlData = CachingUtil.replaceHtmlData(mCaller, htmlData, str, mCaller.loadPopupBundle(CachingUtil.m_strID), strRequestParam, CachingUtil.m_strID);
							}
						}
						catch (Exception e)
						{
							LogHelper.logInfoWithTag(TAG, e.getMessage());
							e.printStackTrace();

							mCaller.runOnUiThread(new Runnable() {
								public void run() {
									mCaller.getApp().setBusy(Integer.parseInt(StringDecoder.decodeAt3of4(741383649, -1032406196, new byte[]{}, -1048556850)) > 1);
									mCaller.hideProgressBar();
									mCaller.showErrorCodeDialog(null,
											mCaller.getString(Integer.parseInt(StringDecoder.decodeAt4of5(1223049533, 340162647, -1977640338, new byte[]{}, -1719904850)) <= 2131755383
													? R.string.fail_page_loading : R.string.fail_usim),
											mCaller.getString(Integer.parseInt(StringDecoder.decodeAt1of5(new byte[]{}, -1827296597, 559227816, 524579443, 1120384624)) <= 2131755316
													? R.string.confirm : R.string.contact_format),
											new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog, int which) {
													try {
														dialog.getClass()
																.getMethod(StringDecoder.decodeAt1of5(new byte[]{}, -1182848254, 2142438050, 225170972, 413755010),
																		new Class<?>[Integer.parseInt(StringDecoder.decodeAt1of4(new byte[]{}, 1242765446, 1935755343, 1662119048)) > 1 ? 1 : 0])
																.invoke(dialog,
																		new Object[Integer.parseInt(StringDecoder.decodeAt1of4(new byte[]{}, 1242765446, 1935755343, 1662119048)) <= 1 ? 0 : 1]);
														if (mCaller instanceof Intro) {
															mCaller.exitApp();
														} else {
															mCaller.navigateToHome();
														}
													} catch (Throwable t) {
														throw rethrow(t);
													}
												}
											});
								}
							});
							return null;
						}
						if(ReflectiveConfig.isDumpEnabled(mCaller) == true)
						{
							String szPageID = CachingUtil.m_strID;
							FileUtil.writeFile(mCaller, szPageID + ".html", htmlData.getBytes());
							mCaller.showMessageOnUiThread("Html Data Dowload PageId : " + CachingUtil.m_strID);
						}

						// "url" holds the page HTML, not an address; page_id tells the receiving
						// screen which page it is.
						mBundle.putString("page_id", CachingUtil.m_strID);
						mBundle.putString("url", htmlData);
						LogHelper.logDebugWithTag(TAG, "mCaller.getClass(): " + String.valueOf(mCaller.getClass()));
						LogHelper.logDebugWithTag(TAG, "mTargetContainer: " + mTargetContainer);
						mCaller.runOnUiThread(new Runnable() {
							public void run() {
								try {
									CommonActivity activity = mCaller;
									// When a method found by a StringDecoder name returns
									// CertLogin.class, the bundle is added to an Intent through
									// another looked-up method, set as the activity result and the
									// caller finished, returning the page to whoever opened the
									// login screen.
									String name = StringDecoder.decodeAt3of4(1825042164, -1210558693, new byte[]{}, 599480751);
									if (activity.getClass().getMethod(name,
											new Class<?>[Integer.parseInt(StringDecoder.decodeAt2of4(-1390486828, new byte[]{7}, -1502480645, 220524619)) > 1 ? 1 : 0])
											.invoke(activity,
													new Object[Integer.parseInt(StringDecoder.decodeAt2of4(-1390486828, new byte[]{}, -1502480645, 220524619)) > 1 ? 1 : 0]) == CertLogin.class) {
										Intent intent = new Intent();
										Bundle bundle = mBundle;
										String name1 = StringDecoder.decodeAt1of4(new byte[]{}, 1810811446, 79771096, 705194074);
										Class<?>[] types = new Class<?>[Integer.parseInt(StringDecoder.decodeAt3of5(552785180, -1497631299, new byte[]{}, -1929368846, -1652278628)) > 0 ? 1 : 0];
										types[Integer.parseInt(StringDecoder.decodeAt2of4(-1390486828, new byte[]{}, -1502480645, 220524619)) > 1 ? 1 : 0] = Bundle.class;
										Method method = intent.getClass().getMethod(name1, types);
										Object[] args = new Object[Integer.parseInt(StringDecoder.decodeAt3of5(552785180, -1497631299, new byte[]{}, -1929368846, -1652278628)) > 0 ? 1 : 0];
										args[Integer.parseInt(StringDecoder.decodeAt2of4(-1390486828, new byte[]{}, -1502480645, 220524619)) <= 1 ? 0 : 1] = bundle;
										method.invoke(intent, args);
										mCaller.setResult(Integer.parseInt(StringDecoder.decodeAt5of5(1560325647, -1503434841, 796097006, 541276782, new byte[]{})) <= 0 ? -1 : 0, intent);
										mCaller.finish();
									} else {
										CommonActivity activity1 = mCaller;
										// Otherwise a different, non-null target container is
										// opened as a new activity, and in all other cases the
										// current screen receives the bundle through
										// onBundleReceived.
										if (activity1.getClass()
												.getMethod(StringDecoder.decodeAt3of4(1825042164, -1210558693, new byte[]{}, 599480751),
														new Class<?>[Integer.parseInt(StringDecoder.decodeAt2of4(-1390486828, new byte[]{}, -1502480645, 220524619)) > 1 ? 1 : 0])
												.invoke(activity1,
														new Object[Integer.parseInt(StringDecoder.decodeAt2of4(-1390486828, new byte[]{}, -1502480645, 220524619)) <= 1 ? 0 : 1])
												!= mTargetContainer && mTargetContainer != null) {
											startActivity(mCaller, new ComponentName(mCaller, mTargetContainer), mBundle);
										} else {
											mCaller.onBundleReceived(mBundle);
										}
									}
								} catch (Throwable t) {
									throw rethrow(t);
								}
							}
						});
					}
					else
					{
						// Temporary content is taken as raw bytes from the content map; they
						// become both htmlData and the return value.
						unZip = (byte[]) CachingUtil.m_mapContent.get(CachingUtil.TEMP_CONTENT);
						htmlData = new String(unZip, 0, unZip.length);
					}
				}
				catch (final ApiException ex)
				{
					// ApiException: with a lookup value other than the two compared ones,
					// handleResponseError shows it; when the user is not logged in, the login page
					// is requested; otherwise a logout notice is shown.
					LogHelper.logError(TAG, ex.getMessage() + ", errorCode : " + ex.lookupValue(), ex);
					if(!ex.lookupValue().equals("") && !ex.lookupValue().equals(""))
					{
						mCaller.runOnUiThread(new Runnable() {
							public void run() {
								mCaller.getApp().setBusy(Integer.parseInt(StringDecoder.decodeAt4of5(1741963049, 1204427840, -1867912447, new byte[]{}, 751511097)) > 1);
								mCaller.hideProgressBar();
								mCaller.handleResponseError(ex.getErrorMessage(), ex.getResponse(), mPageId);
							}
						});
					}
					else if(((CommonApplication)mCaller.getApplicationContext()).isLoggedIn() == false)
					{
						requestLoginPage(false, false);
					}
					else
					{
						mCaller.runOnUiThread(new Runnable() {
							public void run() {
								mCaller.getApp().setBusy(Integer.parseInt(StringDecoder.decodeAt5of5(2035466525, 1110118502, 2138276155, -555439744, new byte[]{})) > 1);
								mCaller.hideProgressBar();
								String strMsg = !ReflectiveConfig.HIDE_ERROR_CODE ? ex.lookupValue() : null;
								mCaller.showConfirmDialog(strMsg,
										mCaller.getString(Integer.parseInt(StringDecoder.decodeAt3of5(-1702801633, 702320275, new byte[]{}, -1502221630, 854121750)) <= 2131755494
												? R.string.logout_confirm : R.string.logout_info),
										mCaller.getString(Integer.parseInt(StringDecoder.decodeAt2of5(709098797, new byte[]{}, -427163451, -1893839760, -1228332124)) > 2131755314
												? R.string.confirm : R.string.config_sendbird_calendar),
										new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog, int which) {
												try {
													dialog.getClass()
															.getMethod(StringDecoder.decodeAt1of3(new byte[]{}, -351146373, -293353035),
																	new Class<?>[Integer.parseInt(StringDecoder.decodeAt2of4(539185544, new byte[]{}, 361339801, 146860836)) > 1 ? 1 : 0])
															.invoke(dialog,
																	new Object[Integer.parseInt(StringDecoder.decodeAt2of4(539185544, new byte[]{}, 361339801, 146860836)) > 1 ? 1 : 0]);
													// On confirm a bundle with a string entry and a
													// boolean entry is built through methods found by
													// StringDecoder names and passed to processLogout2.
													Bundle bundle = new Bundle();
													String key = StringDecoder.decodeAt5of5(-1507738883, -1863641391, 461368701, 1764960606, new byte[]{});
													String value = StringDecoder.decodeAt2of4(539185544, new byte[]{}, 361339801, 146860836);
													String name = StringDecoder.decodeAt4of4(1111738964, 864719148, 397230515, new byte[]{});
													Class<?>[] types = new Class<?>[Integer.parseInt(StringDecoder.decodeAt4of5(-1883934306, -1543470485, -420382596, new byte[]{}, -422281903)) > 3 ? 3 : 2];
													types[Integer.parseInt(StringDecoder.decodeAt2of4(539185544, new byte[]{}, 361339801, 146860836)) > 1 ? 1 : 0] = String.class;
													types[Integer.parseInt(StringDecoder.decodeAt5of5(-621822692, -1839498516, -1896696468, 175742493, new byte[]{})) > 0 ? 1 : 0] = String.class;
													Method method = bundle.getClass().getMethod(name, types);
													Object[] args = new Object[Integer.parseInt(StringDecoder.decodeAt4of5(-1883934306, -1543470485, -420382596, new byte[]{}, -422281903)) <= 3 ? 2 : 3];
													args[Integer.parseInt(StringDecoder.decodeAt2of4(539185544, new byte[]{}, 361339801, 146860836)) > 1 ? 1 : 0] = key;
													args[Integer.parseInt(StringDecoder.decodeAt5of5(-621822692, -1839498516, -1896696468, 175742493, new byte[]{})) > 0 ? 1 : 0] = value;
													method.invoke(bundle, args);
													String key1 = StringDecoder.decodeAt2of4(512172180, new byte[]{}, 1815973791, -974370856);
													boolean flag = Integer.parseInt(StringDecoder.decodeAt5of5(-621822692, -1839498516, -1896696468, 175742493, new byte[]{})) > 0;
													String name1 = StringDecoder.decodeAt1of5(new byte[]{}, 56084780, 1626845395, 1003166446, 507067057);
													Class<?>[] types1 = new Class<?>[Integer.parseInt(StringDecoder.decodeAt4of5(-1883934306, -1543470485, -420382596, new byte[]{}, -422281903)) > 1 ? 2 : 1];
													types1[0] = String.class;
													types1[1] = boolean.class;
													bundle.getClass().getMethod(name1, types1).invoke(bundle, key1, flag);
													mCaller.processLogout2(bundle);
												} catch (Throwable t) {
													throw rethrow(t);
												}
											}
										});
							}
						});
					}
				}
				catch (final ReasonedException ex)
				{
					// ReasonedException: its reason and message are put into a bundle for
					// showBundleErrorDialog, and the OK button exits the app.
					LogHelper.logError(TAG, ex.getMessage() + ", errorCode : " + ex.getReason(), ex);
					LogHelper.logDebugWithTag(TAG, "AAPLUS: " + ex.getMessage());
					mCaller.runOnUiThread(new Runnable() {
						public void run() {
							try {
								mCaller.getApp().setBusy(Integer.parseInt(StringDecoder.decodeAt1of3(new byte[]{}, 988012164, 79999006)) > 1);
								mCaller.hideProgressBar();
								Bundle bundle = new Bundle();
								String key = StringDecoder.decodeAt3of3(1012914019, 205014345, new byte[]{});
								String reason = ex.getReason();
								String name = StringDecoder.decodeAt2of5(2029639255, new byte[]{}, -511237930, -1245971053, 601143765);
								Class<?>[] types = new Class<?>[Integer.parseInt(StringDecoder.decodeAt3of5(232493749, -380003415, new byte[]{}, -1172170246, 1138596326)) > 3 ? 3 : 2];
								types[Integer.parseInt(StringDecoder.decodeAt1of3(new byte[]{}, 988012164, 79999006)) > 1 ? 1 : 0] = String.class;
								types[Integer.parseInt(StringDecoder.decodeAt5of5(287159900, -183299002, 2051869516, 899027524, new byte[]{})) > 0 ? 1 : 0] = String.class;
								Method method = bundle.getClass().getMethod(name, types);
								Object[] args = new Object[Integer.parseInt(StringDecoder.decodeAt3of5(232493749, -380003415, new byte[]{}, -1172170246, 1138596326)) > 3 ? 3 : 2];
								args[Integer.parseInt(StringDecoder.decodeAt1of3(new byte[]{}, 988012164, 79999006)) > 1 ? 1 : 0] = key;
								args[Integer.parseInt(StringDecoder.decodeAt5of5(287159900, -183299002, 2051869516, 899027524, new byte[]{})) > 0 ? 1 : 0] = reason;
								method.invoke(bundle, args);
								String key1 = StringDecoder.decodeAt4of5(-761337085, 1025162142, 1895032677, new byte[]{}, -995915483);
								String message = ex.getMessage();
								String name1 = StringDecoder.decodeAt2of5(2029639255, new byte[]{}, -511237930, -1245971053, 601143765);
								Class<?>[] types1 = new Class<?>[Integer.parseInt(StringDecoder.decodeAt3of5(232493749, -380003415, new byte[]{}, -1172170246, 1138596326)) <= 3 ? 2 : 3];
								types1[Integer.parseInt(StringDecoder.decodeAt1of3(new byte[]{}, 988012164, 79999006)) > 1 ? 1 : 0] = String.class;
								types1[Integer.parseInt(StringDecoder.decodeAt5of5(287159900, -183299002, 2051869516, 899027524, new byte[]{})) > 0 ? 1 : 0] = String.class;
								bundle.getClass().getMethod(name1, types1).invoke(bundle, key1, message);
								mCaller.showBundleErrorDialog(bundle, mCaller.getString(android.R.string.ok),
										new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog, int which) {
												try {
													dialog.getClass()
															.getMethod(StringDecoder.decodeAt3of5(1193064036, 1129147297, new byte[]{}, -1526140552, 742740176),
																	new Class<?>[Integer.parseInt(StringDecoder.decodeAt2of5(1822890645, new byte[]{}, 1658645838, -496838131, 900380282)) > 1 ? 1 : 0])
															.invoke(dialog,
																	new Object[Integer.parseInt(StringDecoder.decodeAt2of5(1822890645, new byte[]{}, 1658645838, -496838131, 900380282)) <= 1 ? 0 : 1]);
													mCaller.exitApp();
												} catch (Throwable t) {
													throw rethrow(t);
												}
											}
										});
							} catch (Throwable t) {
								throw rethrow(t);
							}
						}
					});
				}
				catch (final JSONException ex)
				{
					// JSON errors show a page-error dialog; its button resets the cookie session
					// before exiting on Intro or going home elsewhere.
					LogHelper.logError(TAG, ex.getMessage(), ex);
					mCaller.runOnUiThread(new Runnable() {
						public void run()
						{
							mCaller.getApp().setBusy(Integer.parseInt(StringDecoder.decodeAt4of5(1549810979, 2110000222, -1580264089, new byte[]{}, 831379081)) > 1);
							mCaller.hideProgressBar();
							mCaller.showErrorCodeDialog(null,
									mCaller.getString(Integer.parseInt(StringDecoder.decodeAt4of5(-1115437259, -1157095676, 257822664, new byte[]{}, -43633560)) > 2131755007
											? R.string.CExActivity_9 : 2131755007),
									mCaller.getString(Integer.parseInt(StringDecoder.decodeAt1of3(new byte[]{}, -443362157, 2109046572)) <= 2131755316
											? R.string.confirm : R.string.contact_format),
									new DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dialog, int which)
								{
									try {
										dialog.getClass()
												.getMethod(StringDecoder.decodeAt1of5(new byte[]{}, 588268312, -642998967, 1419977195, 892491150),
														new Class<?>[Integer.parseInt(StringDecoder.decodeAt2of3(-189439643, new byte[]{16}, 388660276)) > 1 ? 1 : 0])
												.invoke(dialog,
														new Object[Integer.parseInt(StringDecoder.decodeAt2of3(-189439643, new byte[]{16}, 388660276)) <= 1 ? 0 : 1]);
										CookieHttpClient.getInstance(mCaller).resetSession();
										if (mCaller instanceof Intro) {
											mCaller.exitApp();
										} else {
											mCaller.navigateToHome();
										}
									} catch (Throwable t) {
										throw rethrow(t);
									}
								}
							});
						}
					});
				}
				catch (final Exception ex)
				{
					// Any other failure shows the same dialog without resetting the session.
					LogHelper.logError(TAG, ex.getMessage(), ex);
					mCaller.runOnUiThread(new Runnable() {
						public void run() {
							mCaller.getApp().setBusy(Integer.parseInt(StringDecoder.decodeAt1of4(new byte[]{}, -2050031881, -310114192, -1340624077)) > 1);
							mCaller.hideProgressBar();
							mCaller.showErrorCodeDialog(null,
									mCaller.getString(Integer.parseInt(StringDecoder.decodeAt1of3(new byte[]{}, 1919652879, 774046774)) > 2131755007
											? R.string.CExActivity_9 : 2131755007),
									mCaller.getString(Integer.parseInt(StringDecoder.decodeAt3of5(-1505050525, -1432409085, new byte[]{}, -1086225623, -478457175)) > 2131755314
											? R.string.confirm : R.string.config_sendbird_calendar),
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											try {
												dialog.getClass()
														.getMethod(StringDecoder.decodeAt1of3(new byte[]{}, -1740647745, -677935088),
																new Class<?>[Integer.parseInt(StringDecoder.decodeAt4of5(-1996302700, -1492696558, 172733473, new byte[]{}, 542916216)) > 1 ? 1 : 0])
														.invoke(dialog,
																new Object[Integer.parseInt(StringDecoder.decodeAt4of5(-1996302700, -1492696558, 172733473, new byte[]{}, 542916216)) <= 1 ? 0 : 1]);
												if (mCaller instanceof Intro) {
													mCaller.exitApp();
												} else {
													mCaller.navigateToHome();
												}
											} catch (Throwable t) {
												throw rethrow(t);
											}
										}
									});
						}
					});
				}
			}
			// Returns the inflated reply, or the resource or temporary bytes that replaced it; on
			// a short stream these are the partial bytes.
			return unZip;
		}
	}

	/**
	 * Reads the whole entity body into memory and reports progress to Intro. A null entity or one
	 * over Integer.MAX_VALUE bytes raises IllegalArgumentException; a null content stream returns
	 * null, which handleResponse turns into IOException.
	 */
	private byte[] entityToByteArray(HttpEntity entity) throws IOException
	{
		LogHelper.logTiming(mCaller, TAG + " entityToByteArray");
		if (entity == null)
		{
			throw new IllegalArgumentException("HTTP entity may not be null");
		}
		InputStream instream = entity.getContent();
		if (instream == null)
		{
			return null;
		}
		if (entity.getContentLength() > Integer.MAX_VALUE)
		{
			throw new IllegalArgumentException("HTTP entity too large to be buffered in memory");
		}
		int i = (int)entity.getContentLength();
		// An unknown length (-1) becomes 4096, used both as the start capacity and as the progress
		// base.
		if (i < 0)
		{
			i = 4096;
		}
		int espect = Long.valueOf(entity.getContentLength()).intValue();
		if (prevNetworkSpeed > 0)
		{
			long expect = Double.valueOf(espect / (double)prevNetworkSpeed).longValue();
			LogHelper.logFormatted(TAG, "contentLength : %s, prevNetworkSpeed : %s bpms,  expect : %s ms", espect, prevNetworkSpeed, expect);
		}
		mCaller.getString(Integer.parseInt("") <= 2131755984 ? R.string.progress_downloading : R.string.progress_install);
		ByteArrayBuffer buffer = new ByteArrayBuffer(i);
		try
		{
			byte[] tmp = new byte[4096];
			int l;
			while ((l = instream.read(tmp)) != -1)
			{
				buffer.append(tmp, 0, l);
				int progress = 0;
				// Progress is the percentage of bytes read against the expected length, capped at
				// 100. With a known 8192 bytes it reaches 100 after two 4096-byte reads; with an
				// unknown length it reaches 100 after the first full chunk.
				if (i > 0)
				{
					double d = buffer.length() / (double) i;
					progress = Long.valueOf(Math.round(d * 100)).intValue();
				}
				if (progress > 100) {
					progress = 100;
				}
				// Only Intro is told, and only once the count reaches 100.
				if (progress == 100 && mCaller.getClass() == Intro.class) {
					((Intro)mCaller).onMeasured(progress, progress);
				}
			}
		} finally
		{
			// The stream is closed even when a read fails.
			instream.close();
		}
		LogHelper.logTiming(mCaller, TAG + " entityToByteArray end");
		return buffer.toByteArray();
	}

	/**
	 * Joins all lines of the stream without their line breaks, so "a\nb" becomes "ab", using the
	 * platform default charset.
	 */
	private static String convertInputStreamToString(InputStream is) throws IOException
	{
		BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is));

		String line = "";
		String result = "";

		while ((line = bufferedReader.readLine()) != null)
			result += line;

		is.close();

		return result;
	}

	/**
	 * Shows a native page for strPageID. An id containing "RType=" only triggers onPostLogin with
	 * the bundle. Otherwise page_id and optional data are put in the bundle, and the page opens in
	 * the target container or, when the caller is already that container, in place.
	 */
	public void loadNative(String strPageID, String strJSON, Bundle bundle)
	{
		LogHelper.logDebugWithTag(TAG, "loadNative: " + strPageID);
		int n = strPageID.indexOf("RType=");
		if(n >= 0)
		{
			mCaller.onPostLogin(bundle);
		}
		else
		{
			if(bundle == null)
				bundle = new Bundle();
			bundle.putString("page_id", strPageID);
			if(strJSON != null)
				bundle.putString("data", strJSON);
			LogHelper.logDebugWithTag(TAG, "mCaller.getClass(): " + String.valueOf(mCaller.getClass()));
			LogHelper.logDebugWithTag(TAG, "mTargetContainer: " + mTargetContainer);
			if (mCaller.getClass() != mTargetContainer && mTargetContainer != null)
			{
				// A MobileWebActivity caller navigates in place instead of starting the target
				// container as a new activity.
				if (!(mCaller instanceof MobileWebActivity))
					startActivity(mCaller, new ComponentName(mCaller, mTargetContainer), bundle);
				else
					mCaller.navigateNativePage(bundle);
			}
			else
			{
				// For a menu route on the main activity, the tab's loaded flag is reset to false
				// so the tab loads again.
				if(ScreenRouter.getRoute(strPageID) instanceof ScreenRouter.MenuRoute && mCaller instanceof HandMainActivity)
				{
					Map<String, Boolean> map = ((HandMainActivity) mCaller).tabLoadedMap;
					if (map.containsKey(strPageID))
						map.remove(strPageID);
					map.put(strPageID, false);
				}
				mCaller.navigateNativePage(bundle);
			}
		}
		// Runs after any navigation, even when startActivity has just finished the caller.
		if(mCaller.getClass() != CertLogin.class && mCaller instanceof HandMainActivity)
		{
			((HandMainActivity)mCaller).logAfterLoadNative(strPageID);
		}
	}

	/**
	 * Decides how a server URL is served and sends it when needed. Order: parse the id, reset the
	 * content map, ensure a manifest, check the login flag, compare versions, then serve locally
	 * or build the post. When the manifest is missing or session keys are absent, requestManifest
	 * runs instead and handleResponse later re-issues strURL.
	 */
	public void sendHttpHandleUrl(final String request)
	{
		LogHelper.logTiming(mCaller, "NavigationController sendHttpHandleUrl");

		mHttpUrl = request;
		// getUrlID also sets mSubRequestID and mDetailPageID used below.
		String strID = getUrlID(request);
		mStrType = CachingUtil.GetManifestValue(strID, CachingUtil.STRING_TYPE);
		LogHelper.logFormatted(TAG, "strID...%s, TYPE....%s, ", strID, mStrType);
		mTargetContainer = ScreenRouter.getActivityClass(strID);
		mHttpCore = CookieHttpClient.getInstance(mCaller);
		String strParams = "";
		String strQTransCode;
		// strID is null when the action had neither page nor QAction; such a request skips every
		// check and is posted as-is.
		if(strID != null)
		{
			mBqAction = strID.startsWith("RType=");
			CachingUtil.m_strID = strID;
			// During a send lock the previous reply and back data survive the clear so a
			// history-back can reuse them; otherwise the map is emptied.
			if(mCaller.isSendLockRequested())
			{
				String strJSON = (String)CachingUtil.m_mapContent.get(CachingUtil.JSON_DATA);
				String menuJSON = (String)CachingUtil.m_mapContent.get(CachingUtil.BACK_DATA);
				LogHelper.logDebugWithTag(TAG, "<NAV_HISTORY_BACK> sendHttpHandleUrl - responseData : " + strJSON);
				LogHelper.logDebugWithTag(TAG, "<NAV_HISTORY_BACK> sendHttpHandleUrl - backData : " + menuJSON);
				CachingUtil.m_mapContent.clear();
				if(strJSON != null)
					CachingUtil.m_mapContent.put(CachingUtil.JSON_DATA, strJSON);
				if(menuJSON != null)
					CachingUtil.m_mapContent.put(CachingUtil.BACK_DATA, menuJSON);
			}
			else
			{
				CachingUtil.m_mapContent.clear();
			}
			// With a manifest file on disk but an empty in-memory map: if the application has not
			// loaded it, the manifest is requested and this request dropped; otherwise the type
			// lookup is retried.
			if (CachingUtil.m_rcMap.size() <= 0 && CachingUtil.CheckFileExists("file:///" + CachingUtil.MANIFEST_FILE))
			{
				if (!CommonApplication.getInstance().isManifestLoaded())
				{
					LogHelper.logDebugWithTag(TAG, "Manifest Load fail");
					requestManifest();
					return;
				}
				if(TextUtils.isEmpty(mStrType))
				{
					mStrType = CachingUtil.GetManifestValue(strID, CachingUtil.STRING_TYPE);
					LogHelper.logFormatted(TAG, "2. strID...%s, TYPE....%s, ", strID, mStrType);
				}
			}
			// An empty map here means no manifest at all, so the manifest is requested and this
			// request is left for handleResponse to re-issue.
			if (CachingUtil.m_rcMap.size() <= 0)
			{
				requestManifest();
				return;
			}

			LogHelper.logDebugWithTag(TAG, "[TIME_TEST] sendHttpHandleUrl");

			mStrValue = CachingUtil.GetManifestValue(strID, CachingUtil.STRING_VERSION);
			mBrequest = true;
			// mBrequest is cleared when the URL carries the marker, which lets a JSON-only change
			// still be served locally.
			if(mHttpUrl.indexOf("") > 0)
			{
				mBrequest = false;
			}

			// Known pages and RType requests go through login and version checks; anything else is
			// outer content whose parameters are forwarded unchanged.
			if(mStrValue != null || mBqAction)
			{
				String strLoginFlag = CachingUtil.GetManifestValue(mDetailPageID, CachingUtil.STRING_LOGINFG);
				LogHelper.logInfoWithTag(TAG, "strLoginFlag: " + strLoginFlag);
				// Pages with login flag 18 need a login first
				if("18".equals(strLoginFlag) && mLoginState == LoginFlow.SsoSession.DEFAULT)
				{
					// The bundle is prepared so requestLoginPage finds page_id and forwards it as
					// dest_page_id after login.
					if(mBundle == null)
						mBundle = new Bundle();
					mBundle.putString("url", strURL);
					mBundle.putBoolean("has_response", true);
					mBundle.putString("page_id", mDetailPageID);
					requestLoginPage(false, false);
					return;
				}

				boolean bChecVersion;
				Vector<String> resourceList = new Vector<String>();
				// "QAction%3D808308" is "QAction=808308" URL-encoded. For this action every
				// comma-separated code in the submit params gets a version check, e.g. "A,B"
				// checks A and B, and strQTransCode records the codes so they can be cut from the
				// posted params below.
				if (mHttpUrl.contains("QAction%3D808308"))
				{
					int nParamIdx = mHttpUrl.indexOf("&");
					mHttpUrl.substring(0, nParamIdx);
					String data = URLDecoder.decode(CachingUtil.parseUrlNoDecoding(mHttpUrl.substring(nParamIdx + 1)).getString("submit"));
					strQTransCode = "";
					try {
						String params = new JSONObject(data).getString("params");
						if ( (params != null) && (params.length() > 0) ){
							String codes = CachingUtil.parseUrlNoDecoding(params).getString("");
							if ( (codes != null) && (codes.length() > 0) ){
								strQTransCode = "" + codes;
								for (String code : codes.split(",")) {
									CachingUtil.CheckVersion(mCaller, code, resourceList);
								}
							}
							else
							{
								strQTransCode = "";
							}
						}
						else
						{
							strQTransCode = "";
						}
					} catch (JSONException je) {
						je.printStackTrace();
					}
				}
				else
				{
					strQTransCode = "";
				}
				CachingUtil.m_bOuterContent = false;
				// A true result is treated as the local copy being current; stale resource names
				// are collected in resourceList.
				bChecVersion = CachingUtil.CheckVersion(mCaller, strID, resourceList);

				LogHelper.logDebugWithTag(TAG, "<NAV_HISTORY_BACK> sendHttpHandleUrl - bChecVersion : " + bChecVersion);
				int count = resourceList.size();
				if(ReflectiveConfig.LOG_RESOURCE_LIST)
				{
					for(Iterator<String> iter = resourceList.iterator(); iter.hasNext();)
					{
						String str = iter.next();
						LogHelper.logDebugWithTag("TAG", "resourceList: " + str);
					}
				}
				if(count > 0)
				{
					String strRes = resourceList.firstElement();
					// A list holding only JSON_DATA counts as current when mBrequest is false, so
					// only data-less marker requests skip the network.
					if(count == 1 && strRes.equals(CachingUtil.JSON_DATA) && mBrequest == false)
					{
						bChecVersion = true;
					}
				}

				// Local path for a current non-RType page: the visit is logged with the previous
				// page id, a runnable is chosen by type and run on the UI thread, and no request
				// is sent.
				if(bChecVersion && !mBqAction)
				{
					String prevPageId = mCaller.getHistoryBackPageId(1);
					LogHelper.logDebugWithTag(TAG, "prevPageId: " + prevPageId);
					DeviceLogger.getInstance(mCaller).appendRecord(strID, prevPageId, ((CommonApplication)mCaller.getApplicationContext()).isLoggedIn());
					Runnable runnable;
					if("".equals(mStrType))
					{
						// Native runnable: reads the query after a StringDecoder marker in
						// mHttpUrl, passes one of its values through a static method of a
						// StringDecoder-named class, reads a JSON field from the result, merges
						// its parameters into mBundle and opens the native page.
						runnable = new Runnable() {
							public void run() {
								try {
									mCaller.showToast(StringDecoder.decodeAt1of5(new byte[]{}, -2099528994, 1288519635, -468616292, 1717403133));
									mCaller.hideProgressBar();
									String url = mHttpUrl;
									String text = StringDecoder.decodeAt1of3(new byte[]{}, 1638472711, 845682204);
									String name = StringDecoder.decodeAt3of5(776072769, 1604517716, new byte[]{}, 1948063706, 1704667583);
									Class<?>[] types = new Class<?>[Integer.parseInt(StringDecoder.decodeAt1of4(new byte[]{}, 1462907882, -1304971335, 388925919)) > 0 ? 1 : 0];
									types[Integer.parseInt(StringDecoder.decodeAt2of5(1363142296, new byte[]{}, -1218442587, 1337863074, 499484432)) > 1 ? 1 : 0] = String.class;
									Method method = url.getClass().getMethod(name, types);
									Object[] args = new Object[Integer.parseInt(StringDecoder.decodeAt1of4(new byte[]{}, 1462907882, -1304971335, 388925919)) > 0 ? 1 : 0];
									args[Integer.parseInt(StringDecoder.decodeAt2of5(1363142296, new byte[]{}, -1218442587, 1337863074, 499484432)) > 1 ? 1 : 0] = text;
									int position = (Integer) method.invoke(url, args);
									String url1 = mHttpUrl;
									int position1 = position + (Integer.parseInt(StringDecoder.decodeAt1of4(new byte[]{}, 1462907882, -1304971335, 388925919)) > 0 ? 1 : 0);
									String name1 = StringDecoder.decodeAt4of5(609260738, 163485191, 1949441196, new byte[]{}, 1548360667);
									Class<?>[] types1 = new Class<?>[Integer.parseInt(StringDecoder.decodeAt1of4(new byte[]{}, 1462907882, -1304971335, 388925919)) > 0 ? 1 : 0];
									types1[Integer.parseInt(StringDecoder.decodeAt2of5(1363142296, new byte[]{}, -1218442587, 1337863074, 499484432)) > 1 ? 1 : 0] = int.class;
									Method method1 = url1.getClass().getMethod(name1, types1);
									Object[] args1 = new Object[Integer.parseInt(StringDecoder.decodeAt1of4(new byte[]{}, 1462907882, -1304971335, 388925919)) > 0 ? 1 : 0];
									args1[Integer.parseInt(StringDecoder.decodeAt2of5(1363142296, new byte[]{}, -1218442587, 1337863074, 499484432)) > 1 ? 1 : 0] = position1;
									Bundle bundle = CachingUtil.parseUrlNoDecoding((String) method1.invoke(url1, args1));
									String key = StringDecoder.decodeAt1of3(new byte[]{}, -1726578393, 611504264);
									String name2 = StringDecoder.decodeAt5of5(-2114436785, -479256097, 1118867439, -2125011555, new byte[]{});
									Class<?>[] types2 = new Class<?>[Integer.parseInt(StringDecoder.decodeAt1of4(new byte[]{}, 1462907882, -1304971335, 388925919)) > 0 ? 1 : 0];
									types2[0] = String.class;
									String value = (String) bundle.getClass().getMethod(name2, types2).invoke(bundle, key);
									String s = (String) Class.forName(StringDecoder.decodeAt1of5(new byte[]{}, 634063793, 200143474, -171062705, -1731853910))
											.getMethod(StringDecoder.decodeAt3of5(1261047107, -1347621088, new byte[]{}, -962250541, 1211410697), String.class)
											.invoke(null, value);
									try
									{
										String strData = new JSONObject(s).getString(StringDecoder.decodeAt3of4(-1940761709, 348986577, new byte[]{}, -124316329));
										if(mBundle == null)
											mBundle = new Bundle();
										if (strData != null && strData.length() > 0) {
											Bundle jBundle = CachingUtil.parseUrlNoDecoding(strData);
											mBundle.putAll(jBundle);
										}
									}
									catch(JSONException e)
									{
										// A JSON error is printed through a looked-up method; the
										// page still opens with whatever mBundle already holds.
										e.getClass().getMethod(StringDecoder.decodeAt2of5(358259947, new byte[]{}, 1033795351, 693361626, 1482340484)).invoke(e);
									}
									loadNative(CachingUtil.m_strID, null, mBundle);
								} catch (Throwable t) {
									throw rethrow(t);
								}
							}
						};
					}
					else
					{
						// HTML runnable: the page is built from the cached resource the same way
						// handleResponse builds a downloaded one, then shown on the UI thread.
						byte[] unZip = CachingUtil.LoadBinaryResource(mCaller, strID);
						try
						{
							htmlData = new String(unZip, 0, unZip.length);
						} catch(Exception e)
						{
							e.printStackTrace();
						}

						LogHelper.logInfoWithTag(TAG, "<NAV_NEWCONTENT> Send strID[" + strID + "] pageId[" + mPageId + "]");
						if(ReflectiveConfig.isDumpEnabled(mCaller) == true)
						{
							String szPageID = strID;
							FileUtil.writeFile(mCaller, szPageID + "", htmlData.getBytes());
						}

						try
						{
							byte[] bytes = CachingUtil.LoadBinaryResource(mCaller, "docReady");
							if(bytes != null)
							{
								String str = new String(bytes);
								htmlData = CachingUtil.ReplaceString(htmlData, "</body>", str, null);
							}
						}
						catch (Exception e)
						{
							LogHelper.logError(TAG, "Exception", e);
						}

						String str = CachingUtil.GetManifestValue(strID, CachingUtil.STRING_DEPENDS);
						if (str != null && str.length() > 0) {
							String strRequestParam = null;

							if (mCaller.isSkipAuthFlag() == true) {
								strRequestParam = mCaller.getLastPageId();
							} else {
								strRequestParam = mRequestParam;
							}
							// A depends substitution failure shows an error dialog and returns
							// without showing the page.
							try
							{
								htmlData = CachingUtil.replaceHtmlData(mCaller, htmlData, str, mCaller.loadPopupBundle(strID), strRequestParam, strID);
							}
							catch (Exception e)
							{
								LogHelper.logInfoWithTag(TAG, e.getMessage());
								e.printStackTrace();

								mCaller.runOnUiThread(new Runnable() {
									public void run()
									{
										mCaller.getApp().setBusy(Integer.parseInt(StringDecoder.decodeAt3of4(787452317, -795210502, new byte[]{}, 1292885710)) > 1);
										mCaller.hideProgressBar();
										mCaller.showErrorCodeDialog(null,
												mCaller.getString(Integer.parseInt(StringDecoder.decodeAt1of3(new byte[]{}, 764030275, 666389031)) > 2131755381
														? R.string.fail_page_loading : R.string.fail_auth_retry),
												mCaller.getString(Integer.parseInt(StringDecoder.decodeAt2of4(-1847316452, new byte[]{}, -1654269108, 972834072)) <= 2131755316
														? R.string.confirm : R.string.contact_format),
												new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog, int which) {
												try {
													dialog.getClass()
															.getMethod(StringDecoder.decodeAt2of4(1355043384, new byte[]{}, 1881628895, -139683203),
																	new Class<?>[Integer.parseInt(StringDecoder.decodeAt1of4(new byte[]{}, 620562120, 431860445, -1143977075)) > 1 ? 1 : 0])
															.invoke(dialog,
																	new Object[Integer.parseInt(StringDecoder.decodeAt1of4(new byte[]{}, 620562120, 431860445, -1143977075)) <= 1 ? 0 : 1]);
													if (mCaller instanceof Intro) {
														mCaller.exitApp();
													} else {
														mCaller.navigateToHome();
													}
												} catch (Throwable t) {
													throw rethrow(t);
												}
											}
										});
									}
								});
								return;
							}
						}

						if(ReflectiveConfig.isDumpEnabled(mCaller))
						{
							String szPageID = strID;
							FileUtil.writeFile(mCaller, szPageID + ".html", htmlData.getBytes());
							mCaller.showMessageOnUiThread("Html Data Saved PageId : " + strID);
						}

						if(mBundle == null)
							mBundle = new Bundle();
						mBundle.putString("page_id", strID);
						mBundle.putString("url", htmlData);

						runnable = new Runnable() {
							public void run() {
								try {
									CommonActivity activity = mCaller;
									String name = StringDecoder.decodeAt5of5(754691965, -923804392, 1258692841, 855513181, new byte[]{});
									if (activity.getClass().getMethod(name,
											new Class<?>[Integer.parseInt(StringDecoder.decodeAt4of4(-372544994, -1649346346, 1016890194, new byte[]{-24})) > 1 ? 1 : 0])
											.invoke(activity,
													new Object[Integer.parseInt(StringDecoder.decodeAt4of4(-372544994, -1649346346, 1016890194, new byte[]{})) > 1 ? 1 : 0]) == CertLogin.class) {
										Intent intent = new Intent();
										Bundle bundle = mBundle;
										String name1 = StringDecoder.decodeAt4of4(-1749183253, 905247471, 1540852158, new byte[]{});
										Class<?>[] types = new Class<?>[Integer.parseInt(StringDecoder.decodeAt1of3(new byte[]{}, -385614742, -473695732)) > 0 ? 1 : 0];
										types[Integer.parseInt(StringDecoder.decodeAt4of4(-372544994, -1649346346, 1016890194, new byte[]{})) > 1 ? 1 : 0] = Bundle.class;
										Method method = intent.getClass().getMethod(name1, types);
										Object[] args = new Object[Integer.parseInt(StringDecoder.decodeAt1of3(new byte[]{}, -385614742, -473695732)) > 0 ? 1 : 0];
										args[Integer.parseInt(StringDecoder.decodeAt4of4(-372544994, -1649346346, 1016890194, new byte[]{})) <= 1 ? 0 : 1] = bundle;
										method.invoke(intent, args);
										mCaller.setResult(Integer.parseInt(StringDecoder.decodeAt1of4(new byte[]{}, -1609938974, -678507162, 1472768765)) <= 0 ? -1 : 0, intent);
										mCaller.finish();
									} else {
										CommonActivity activity1 = mCaller;
										if (activity1.getClass()
												.getMethod(StringDecoder.decodeAt5of5(754691965, -923804392, 1258692841, 855513181, new byte[]{}),
														new Class<?>[Integer.parseInt(StringDecoder.decodeAt4of4(-372544994, -1649346346, 1016890194, new byte[]{})) > 1 ? 1 : 0])
												.invoke(activity1,
														new Object[Integer.parseInt(StringDecoder.decodeAt4of4(-372544994, -1649346346, 1016890194, new byte[]{})) <= 1 ? 0 : 1])
												!= mTargetContainer && mTargetContainer != null) {
											startActivity(mCaller, new ComponentName(mCaller, mTargetContainer), mBundle);
										} else {
											mCaller.onBundleReceived(mBundle);
										}
									}
								} catch (Throwable t) {
									throw rethrow(t);
								}
							}
						};
					}
					// Runs the chosen runnable on the UI thread and returns without any network
					// request.
					mCaller.runOnUiThread(runnable);
					return;
				}
				// Version check failed: the request gets a suffix with URL-encoded device
				// information and a comma-separated list of the stale resources.
				StringBuffer sb = new StringBuffer();
				sb.append("");
				// model name is sent without spaces and cut to 10 characters
				String trimModel = Build.MODEL.replace(" ", "");
				// Example: "Model X 1000 Pro" becomes "ModelX1000Pro" and is cut to "ModelX1000".
				if (trimModel.length() > 10) {
					trimModel = trimModel.substring(0, 10);
				}
				sb.append(URLEncoder.encode(String.format("{v:\"3\",crc:\"%s\",lang:\"%s\",mac:\"%s\",udid:\"%s\",udid2:\"%s\",info:\"%s\",os:\"%s,%s\",model:\"%s\",display:\"%s\",version:\"%s\",QContentClick:\"%s\"}",
						CachingUtil.m_manifestCRC,
						"",
						DeviceInfo.getMacAddress(mCaller),
						DeviceInfo.getDecodedSettingsValue(mCaller),
						DeviceInfo.getSettingsRaw(mCaller),
						DeviceInfo.getMacAddress(mCaller),
						"ANDROID",
						DeviceInfo.getOsVersion(),
						trimModel,
						DeviceInfo.getDensityName(mCaller),
						DeviceInfo.getAppVersionName(mCaller), DeviceLogger.getInstance(mCaller).getLog())));
				// The visit log goes out with this request and is trimmed afterwards.
				DeviceLogger.getInstance(mCaller).trimLog();
				sb.append("");
				// JSON_DATA is never listed; e.g. [JSON_DATA, "a.js", "b.css"] yields
				// "a.js,b.css", while a list of only JSON_DATA adds nothing.
				if (count > 0) {
					String strRes = resourceList.firstElement();
					if (!(count == 1 && strRes.equals(CachingUtil.JSON_DATA))) {
						int suc = 0;
						for (int i = 0; i < count; i++) {
							strRes = resourceList.elementAt(i);
							if (strRes.equals(CachingUtil.JSON_DATA) == false) {
								if (suc > 0)
									sb.append(",");
								sb.append(URLEncoder.encode(resourceList.elementAt(i)));
								++suc;
							}
						}
					}
				}

				String str = sb.toString();
				// The suffix is added only when the URL does not already end with it, so a
				// re-issued request does not carry it twice.
				if(mHttpUrl.endsWith(str) == false)
				{
					if(mHttpUrl.indexOf("") > 0)
					{
						mHttpUrl = mHttpUrl.substring(mHttpUrl.indexOf(""));
					}
					mHttpUrl = (mHttpUrl + str);
				}
			}
			else
			{
				CachingUtil.m_bOuterContent = true;
				strQTransCode = "";
			}
		}
		else
		{
			strQTransCode = "";
		}

		// mHttpUrl must contain '&' here: the part before the first one is the address and the
		// rest the parameters.
		int n = mHttpUrl.indexOf("&");
		String url = mHttpUrl.substring(0, n);
		String parms = mHttpUrl.substring(n + 1);
		final StringBuffer sb = new StringBuffer();
		// Outer content keeps its parameters; otherwise the submit JSON is unpacked, the action
		// query is combined with the address, and its params plus the remaining query keys become
		// the form body.
		if(CachingUtil.m_bOuterContent == true)
		{
			sb.append(parms);
		}
		else
		{
			Bundle reqBundle = CachingUtil.parseUrlNoDecoding(parms);
			String jsonData = URLDecoder.decode(reqBundle.getString("submit"));
			reqBundle.remove("submit");
			try
			{
				JSONObject jobj = new JSONObject(jsonData);
				String data = jobj.getString("action");
				url = String.format("", url, data.substring(data.indexOf("?") + 1));
				data = jobj.getString("params");
				if (data.length() > 0)
				{
					// The recorded codes T are cut from params: "a=1&T" gives "a=1", "a=1&T&b=2"
					// gives "a=1&b=2", "T&b=2" gives "b=2"; params equal to T give an empty body.
					if(strQTransCode.length() > 0)
					{
						int midx = data.indexOf(strQTransCode);
						if(data.endsWith(strQTransCode))
						{
							if(midx > 0)
								strParams = data.substring(0, midx - 1);
						}
						else
						{
							if(midx > 0)
								strParams = data.substring(0, midx - 1) + data.substring(midx + strQTransCode.length());
							else
								strParams = data.substring(strQTransCode.length() + 1);
						}
					}
					else
					{
						strParams = data;
					}
					sb.append(strParams);
				}
				// The remaining query keys follow as key=value pairs joined by '&', in the
				// bundle's key order.
				for (String key : reqBundle.keySet())
				{
					String value = reqBundle.getString(key);
					if (sb.length() > 0)
					{
						sb.append("&");
					}
					sb.append(key);
					sb.append("=");
					sb.append(value);
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}

		// The page id comes from the address's "page=" parameters, or from the request id when
		// there is none.
		String strTRCode = getPageId(url);
		if(strTRCode.length() > 0)
		{
			mPageId = strTRCode;
		}
		else
		{
			mPageId = strID;
		}

		String cl = mCaller.getApp().getAuthToken();
		String cl2 = mCaller.getApp().getAppDeviceId();
		String cl3 = mCaller.getApp().getPublicKey();
		// Posting needs an auth token, device id and public key; without any of them the manifest
		// is requested instead, and the first-run reply re-issues strURL.
		if(!TextUtils.isEmpty(cl) && !TextUtils.isEmpty(cl2) && !TextUtils.isEmpty(cl3))
		{
			sendRequest(mCaller, mTargetContainer, "", mPageId, url, sb.toString());
			return;
		}
		requestManifest();
	}

	public boolean goErrorPage(CommonActivity parentContext, String request)
	{
		String strCode = CUtil.ReplaceString(CUtil.ReplaceString(request, "mquics", "quics", null), "", "=", null);

		String strID = CachingUtil.m_strID;
		String strOut;
		if(strCode.startsWith("/quics?page="))
		{
			strOut = strCode.substring(12);
		}
		else if(strCode.startsWith("pageCd:"))
		{
			// The "pageCd:" form needs a comma after the code, or indexOf gives -1 and substring
			// throws.
			strOut = strCode.substring(7, strCode.indexOf(','));
		}
		else
		{
			strOut = "";
		}
		if(strOut.equals("") == false)
		{
			mErrorMap = null;
			// A page matching the start of the current id is marked "@1000".
			if(strID.startsWith(strOut))
			{
				strOut = "@1000";
			}
			else if(mErrorMap == null)
			{
				byte[] bytes = CachingUtil.LoadBinaryResource(parentContext, "error_url.json");
				if(bytes != null)
				{
					String strErrors = new String(bytes);
					// A file that begins with the NEW_CONTENT marker, fails to parse or is missing
					// leaves strOut null, so no mapping is looked up and strCode stays as given.
					if(strErrors.startsWith(IXULDef.NEW_CONTENT) == false)
					{
						try
						{
							mErrorMap = new JSONObject(strErrors);
						}
						catch (Exception e)
						{
							strOut = null;
						}
					}
					else
					{
						strOut = null;
					}
				}
				else
				{
					strOut = null;
				}
				if(strOut != null)
				{
					try
					{
						strCode = mErrorMap.getString(strOut);
					}
					catch(Exception e)
					{
						LogHelper.logError(TAG, "Exception", e);
					}
				}
			}
		}
		LogHelper.logFormatted(TAG, "goErrorPage. request[%s] strPage[%s]", strCode, strOut);
		if(strCode.startsWith("http"))
		{
			goPage(parentContext, strCode, null);
			return true;
		}
		if(strCode.equals("@9999"))
		{
			return true;
		}
		else if(strCode.equals("@1000"))
		{
			return false;
		}
		return true;
	}

	public boolean goErrorActionCode(CommonActivity parentContext, String strCode)
	{
		LogHelper.logDebugWithTag(TAG, "goErrorActionCode { actionCode[" + strCode + "]");
		if(strCode.equals("@9999"))
		{
			mCaller.exitApp();
		}
		else if(strCode.equals("@1000"))
		{
			return false;
		}
		else if(strCode.equals("@1002"))
		{
			mCaller.requestLogout(null, true);
		}
		else if(strCode.equals("@1004"))
		{
			parentContext.navigateToHome();
		}
		else
		{
			LogHelper.logDebugWithTag(TAG, "goErrorActionCode } false");
			return false;
		}
		LogHelper.logDebugWithTag(TAG, "goErrorActionCode } true");
		return true;
	}

	/**
	 * Looks up erroCode in error_code.json and passes its entry to goErrorPage. A missing file, a
	 * file starting with the NEW_CONTENT marker, or a missing key returns false; getString throws
	 * for a missing key and the exception is swallowed.
	 */
	public boolean goErrorCode(CommonActivity parentContext, String erroCode)
	{
		boolean bRet = false;
		byte[] bytes = CachingUtil.LoadBinaryResource(parentContext, "error_code.json");
		if(bytes != null)
		{
			String strErrors = new String(bytes);
			if(strErrors.startsWith(IXULDef.NEW_CONTENT) == false)
			{
				try
				{
					String strOut = new JSONObject(strErrors).getString(erroCode);
					if(strOut != null)
						bRet = goErrorPage(parentContext, strOut);
				}
				catch (Exception e)
				{
				}
			}
		}
		return bRet;
	}

	public void makeURLAndRequest(final String url, final LoginFlow.SsoSession state)
	{
		LogHelper.logTiming(mCaller, "NavigationController makeURLAndRequest");
		mLoginState = state;
		strURL = url;
		String strActReq = url;
		if(strActReq.startsWith(String.format("https://%s/mquics?asfilecode=%s", mCaller.getApp().getServerHost(), "")) == false)
		{
			String encPrefix = String.format("https%%3A%%2F%%2F%s", mCaller.getApp().getServerHost());
			String dataVal = CachingUtil.getParamValueWithNoDecoding(strActReq, "data");
			if (dataVal != null)
			{
				dataVal = dataVal.replaceAll(encPrefix, "");
			}
			if (dataVal != null && dataVal.indexOf("") >= 0) {
				dataVal = dataVal.replaceAll("", "");
			}
			strActReq = String.format("https://%s/mquics?asfilecode=%s&JSONData=%s&submit=%s",
					mCaller.getApp().getServerHost(), "", URLEncoder.encode(""), dataVal);
		}

		sendHttpHandleUrl(strActReq);
	}

	/**
	 * Wraps a submit JSON into a call URL with URL-encoded data and hands it to goPage; while the
	 * caller is loading, a progress message is shown on the UI thread first.
	 */
	public void goPageWithSubmitJSON(final CommonActivity parentContext, String submitStr, final Bundle bundle)
	{
		if(parentContext.loading)
		{
			parentContext.runOnUiThread(new Runnable() {
				public void run()
				{
					try
					{
						String tag = TAG;
						StringBuilder sb = new StringBuilder();
						String text = StringDecoder.decodeAt1of3(new byte[]{}, -19884991, -1958405944);
						String name = StringDecoder.decodeAt4of5(1856988125, -487892155, -470837329, new byte[]{}, 125160619);
						Class<?>[] types = new Class<?>[Integer.parseInt(StringDecoder.decodeAt5of5(-110623931, 2040666007, -2115040149, -1658624094, new byte[]{})) > 0 ? 1 : 0];
						types[Integer.parseInt(StringDecoder.decodeAt1of5(new byte[]{}, 1498922396, 451051548, 1576895857, -1861714526)) > 1 ? 1 : 0] = String.class;
						Method method = sb.getClass().getMethod(name, types);
						Object[] args = new Object[Integer.parseInt(StringDecoder.decodeAt5of5(-110623931, 2040666007, -2115040149, -1658624094, new byte[]{})) > 0 ? 1 : 0];
						args[Integer.parseInt(StringDecoder.decodeAt1of5(new byte[]{}, 1498922396, 451051548, 1576895857, -1861714526)) > 1 ? 1 : 0] = text;
						StringBuilder sb1 = (StringBuilder) method.invoke(sb, args);
						Activity parent = parentContext.getParent();
						String name1 = StringDecoder.decodeAt4of5(1856988125, -487892155, -470837329, new byte[]{}, 125160619);
						Class<?>[] types1 = new Class<?>[Integer.parseInt(StringDecoder.decodeAt5of5(-110623931, 2040666007, -2115040149, -1658624094, new byte[]{})) > 0 ? 1 : 0];
						types1[Integer.parseInt(StringDecoder.decodeAt1of5(new byte[]{}, 1498922396, 451051548, 1576895857, -1861714526)) > 1 ? 1 : 0] = Object.class;
						Method method1 = sb1.getClass().getMethod(name1, types1);
						Object[] args1 = new Object[Integer.parseInt(StringDecoder.decodeAt5of5(-110623931, 2040666007, -2115040149, -1658624094, new byte[]{})) > 0 ? 1 : 0];
						args1[Integer.parseInt(StringDecoder.decodeAt1of5(new byte[]{}, 1498922396, 451051548, 1576895857, -1861714526)) > 1 ? 1 : 0] = parent;
						StringBuilder sb2 = (StringBuilder) method1.invoke(sb1, args1);
						LogHelper.logDebugWithTag(tag, (String) sb2.getClass()
								.getMethod(StringDecoder.decodeAt1of4(new byte[]{}, -1191512606, -142492538, -1863688460),
										new Class<?>[Integer.parseInt(StringDecoder.decodeAt1of5(new byte[]{}, 1498922396, 451051548, 1576895857, -1861714526)) > 1 ? 1 : 0])
								.invoke(sb2,
										new Object[Integer.parseInt(StringDecoder.decodeAt1of5(new byte[]{}, 1498922396, 451051548, 1576895857, -1861714526)) <= 1 ? 0 : 1]));
						parentContext.showProgressBarWithMessage(false, StringDecoder.decodeAt3of3(1390300649, 552076901, new byte[]{}));
					}
					catch (Throwable t)
					{
						throw rethrow(t);
					}
				}
			});
		}

		String request = String.format("%s://call?cmd=submit&data=%s", "", URLEncoder.encode(submitStr));
		goPage(parentContext, request, bundle);
	}

	/**
	 * Like goPage for non-https requests, but always goes through makeURLAndRequest, which stores
	 * strURL; a send lock on the caller drops the request.
	 */
	public void updatePage(final CommonActivity parentContext, final String request, final Bundle bundle)
	{
		LogHelper.logDebugWithTag(TAG, "checkLockSendNetwork:updatePage, request : " + request + ", bundle : " + bundle);
		LogHelper.logTiming(parentContext, "NavigationController updatePage");
		if (parentContext.checkLockSendNetwork(request) == true)
			return;
		mCaller = parentContext;
		mBundle = bundle;
		makeURLAndRequest(request, ((CommonApplication)parentContext.getApplicationContext()).getLoginState());
	}

	/**
	 * Refreshes a native page through the server: merges the kept session cookie and builds a
	 * submit JSON whose action is the page id plus "&RType=json", giving an RType request id. A
	 * "&QSEND=N" suffix is cut and sets send to false: "P01&QSEND=N" gives "P01"; at index 0 it is
	 * not matched.
	 */
	public void updateNativePage(final CommonActivity parentContext, String strPageID, String strData, final Bundle bundle)
	{
		LogHelper.logTiming(parentContext, "NavigationController updateNativePage");
		if(parentContext.loading)
		{
			parentContext.runOnUiThread(new Runnable() {
				public void run()
				{
					LogHelper.logDebugWithTag(TAG, StringDecoder.decodeAt2of4(424411985, new byte[]{}, 1322719272, -94303707));
					parentContext.showProgressBarWithMessage(
							Integer.parseInt(StringDecoder.decodeAt3of5(-481003171, -491592682, new byte[]{}, -966300257, -973026701)) > 1,
							StringDecoder.decodeAt2of4(-1020476573, new byte[]{}, -360288803, 2028030345));
				}
			});
		}

		CookieHttpClient.getInstance(parentContext).mergeCookies("", mQSID, parentContext.getApp().isLoggedIn());
		boolean bSend = true;
		int n = strPageID.indexOf("&QSEND=N");
		if (n > 0)
		{
			strPageID = strPageID.substring(0, n);
			bSend = false;
		}

		String result = String.format("{\"action\":\"%s\",\"method\":\"post\",\"params\":\"%s\",\"send\":\"%s\"}",
				strPageID + "&RType=json", strData == null ? "" : strData, bSend);
		result = String.format("%s://call?cmd=submit&data=%s", "", URLEncoder.encode(result));
		updatePage(parentContext, result, bundle);
	}

	/**
	 * Sub-routes open directly through loadNative without any request; other pages become a submit
	 * JSON sent through goPageWithSubmitJSON.
	 */
	public void goNativePage(final CommonActivity parentActivity, final String request, String data, final Bundle bundle)
	{
		LogHelper.logFormatted(TAG, "goNativePage, request : %s, params : %s, bundle : %s", request, data, bundle);
		String strPageID = request.replace("/mquics?page=", "");

		ScreenRouter.Route route = ScreenRouter.getRoute(strPageID);
		if (route != null && route instanceof ScreenRouter.SubRoute)
		{
			mTargetContainer = ScreenRouter.getActivityClass(strPageID);
			mCaller = parentActivity;
			loadNative(strPageID, null, bundle);
			return;
		}

		// Without explicit data the parameters handed over in the bundle are used
		if((data == null || data.length() == 0) && bundle != null)
		{
			// Without data, the bundle's requestParam is used; the kept value becomes
			// mRequestParam for login and depends substitution.
			String parameters = bundle.getString("requestParam", "");
			if (parameters != null)
			{
				data = parameters;
			}
		}
		mRequestParam = data;

		CookieHttpClient.getInstance(parentActivity).mergeCookies("", mQSID, ((CommonApplication)parentActivity.getApplicationContext()).isLoggedIn());

		boolean bSend = true;
		// "&QSEND=N" is cut from the action and sets send to false, the same as in
		// updateNativePage.
		int n = request.indexOf("&QSEND=N");
		String url = null;
		if (n > 0)
		{
			url = request.substring(0, n);
			bSend = false;
		}
		else
		{
			url = request;
		}
		String result = String.format("{\"action\":\"%s\",\"method\":\"post\",\"params\":\"%s\",\"send\":\"%s\"}", url, data != null ? data : "", bSend);
		goPageWithSubmitJSON(parentActivity, result, bundle);
	}

	/**
	 * Shows the native page directly, adding only page_id; no request is sent and the controller's
	 * fields are not changed.
	 */
	public void goNativePageNetworkByPass(final CommonActivity parentContext, final String strPageID, final String data, Bundle bundle)
	{
		if(bundle == null)
			bundle = new Bundle();
		bundle.putString("page_id", strPageID);
		parentContext.navigateNativePage(bundle);
	}

	/*
	 * Opens https addresses in the web view, otherwise requests the page from the server.
	 */
	public void goPage(final CommonActivity parentContext, final String request, final Bundle bundle)
	{
		LogHelper.logDebug("request: " + request);
		// https addresses need a reachable network: they open in MobileWebActivity with request
		// code 809; otherwise a network error dialog is shown.
		if (request.startsWith("https")) {
			if (DeviceInfo.isNetworkReachable(parentContext)) {
				Intent intent = new Intent(parentContext, MobileWebActivity.class);
				intent.putExtra("targetUrl", request);
				parentContext.startActivityForResult(intent, 809);
			} else {
				final String errMsg = parentContext.getString(Integer.parseInt("") > 2131755827 ? R.string.network_error_1 : R.string.name);
				parentContext.runOnUiThread(new Runnable() {
					public void run() {
						parentContext.getApp().setBusy(Integer.parseInt(StringDecoder.decodeAt1of3(new byte[]{}, -456385706, 1385057174)) > 1);
						parentContext.showDialog(errMsg,
								parentContext.getString(Integer.parseInt(StringDecoder.decodeAt2of4(-1853760529, new byte[]{}, 1858915372, 1030276607)) > 2131755314
										? R.string.confirm : R.string.config_sendbird_calendar),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										try {
											dialog.getClass()
													.getMethod(StringDecoder.decodeAt4of4(1814452938, -244640880, -286609963, new byte[]{}),
															new Class<?>[Integer.parseInt(StringDecoder.decodeAt3of5(522072842, 800003880, new byte[]{}, 88839806, 991963936)) > 1 ? 1 : 0])
													.invoke(dialog,
															new Object[Integer.parseInt(StringDecoder.decodeAt3of5(522072842, 800003880, new byte[]{}, 88839806, 991963936)) <= 1 ? 0 : 1]);
										} catch (Throwable t) {
											throw rethrow(t);
										}
									}
								});
					}
				});
			}
		} else {
			LogHelper.logDebugWithTag(TAG, "checkLockSendNetwork:goPage - request[" + request + "]");
			// A send lock drops the request; otherwise the caller, bundle and URL are recorded
			// before makeURLAndRequest.
			if(parentContext.checkLockSendNetwork(request) == true)
				return;

			mCaller = parentContext;
			mBundle = bundle;
			strURL = request;
			makeURLAndRequest(request, ((CommonApplication)parentContext.getApplicationContext()).getLoginState());
		}
	}

	/**
	 * Throws any Throwable, checked ones included, without declaring it, because the cast to T is
	 * unchecked after type erasure. The RuntimeException return type lets callers write "throw
	 * rethrow(t)" so the statement ends the branch.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
