/*
 * Sends URL-encoded form POSTs through one shared Apache HttpClient and keeps the WebView
 * CookieManager and the client's CookieStore in step. getInstance builds the single instance once
 * and rebinds its Context on every call. The postForm and postBundle overloads all funnel into
 * executePost, which checks connectivity, records requestUrl, adds device and session pairs to the
 * form, runs login and v3Ctl checks that can finish the activity and return null, and only then
 * sends the request. syncCookies, mergeCookies and logCookies read WebView cookies for requestUrl,
 * so before the first executePost they change only the client store, and logCookies logs nothing.
 * Many library calls are looked up by name at run time, and each catch rethrows what it caught
 * without wrapping it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.widget.Toast;

import com.ahnlab.v3mobileplus.interfaces.V3MobilePlusCtl;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.base.application.CommonApplication;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.ConnectException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CookieStore;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

// Singleton client for form posts; also keeps the WebView cookies and the client's cookie store in step.
public final class CookieHttpClient {
	/**
	 * Builds userAgent once by filling a StringDecoder format string with the app version, a
	 * StringDecoder value (the same arguments appId uses), the Android release, the device model
	 * and the MAC address. It then creates the client. The constructor does not keep ctx;
	 * getInstance stores the context through setContext right after construction.
	 */
	private CookieHttpClient(Context ctx) {
		userAgent = String
				.format(StringDecoder
						.decodeBytesKeyD(
								new byte[]{},
								-1853565768,
								1361114756,
								1502649636),
						new Object[] {
								DeviceInfo.getAppVersionName(ctx),
								StringDecoder
										.decodeBytesKeyA(
												new byte[]{},
												-20065102,
												-1757606052),
								android.os.Build.VERSION.RELEASE,
								android.os.Build.MODEL,
								DeviceInfo.getMacAddress(ctx) });
		httpClient = createHttpClient();
	}

	/**
	 * Only the first call creates the instance. Every call, including the first, replaces the
	 * stored context with ctx. The most recent caller's activity is therefore the one that
	 * executePost later casts, checks login against and may finish.
	 */
	public static CookieHttpClient getInstance(CommonActivity ctx) {
		if (instance == null)
			instance = new CookieHttpClient(ctx);
		instance.setContext(ctx);
		return instance;
	}

	/**
	 * Configures a client whose only registered scheme uses SslSocketFactoryImpl on port 443, with
	 * fixed timeouts, HTTP/1.1 and a charset taken from StringDecoder. Any failure during setup
	 * falls back to a default client.
	 */
	private DefaultHttpClient createHttpClient() {
		try {
			// The key store has to be loaded before use, or KeyStore operations throw
			// KeyStoreException. Loading it with a null stream and a null password gives an
			// initialised empty store.
			KeyStore trustStore = KeyStore.getInstance(KeyStore
					.getDefaultType());
			trustStore.load(null, null);
			final SSLSocketFactory sslFactory = new SslSocketFactoryImpl(
					trustStore);
			// Under the strict verifier, the host name must match the certificate, and a wildcard
			// covers only one level of subdomain.
			sslFactory
					.setHostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);
			final HttpParams params = new BasicHttpParams();
			// Stale checking is on only when the parsed StringDecoder value is greater than 1.
			// Redirects are driven by the same expression below. A non-numeric value makes
			// parseInt throw NumberFormatException, which lands in the fallback catch.
			HttpConnectionParams.setStaleCheckingEnabled(params,
					Integer.parseInt(StringDecoder.decodeBytesKeyG(148644351,
							-2101819145, 287124111, new byte[]{})) > 1);
			// 10 seconds times 1000 gives a 10000 ms connect timeout.
			HttpConnectionParams.setConnectionTimeout(params,
					CONNECT_TIMEOUT_SEC * 1000);
			// Picks the read timeout. A parsed value above 59999 gives 60 * 1000 = 60000 ms; any
			// other value gives 59999 ms. For example, 60000 yields 60000 ms and 30000 yields
			// 59999 ms, so it is about one minute either way.
			HttpConnectionParams.setSoTimeout(params,
					Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{},
							49123056, 1637454591, 614219524, 2083899014)) > 59999
							? SOCKET_TIMEOUT_SEC * 1000 : 59999);
			// Socket buffers are 8192 bytes.
			HttpConnectionParams.setSocketBufferSize(params, 8192);
			HttpClientParams.setRedirecting(params,
					Integer.parseInt(StringDecoder.decodeBytesKeyG(148644351,
							-2101819145, 287124111, new byte[]{})) > 1);
			// This content charset uses the same StringDecoder arguments as the form entity's
			// encoding in executePost, so the protocol charset and the body encoding agree.
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams
					.setContentCharset(
							params,
							StringDecoder
									.decodeBytesKeyB(
											935367879,
											new byte[]{},
											-218509965));
			// Only this one scheme is registered. A request whose scheme is not registered cannot
			// be routed, because SchemeRegistry throws IllegalStateException for unknown scheme
			// names.
			final SchemeRegistry schemeRegistry = new SchemeRegistry();
			schemeRegistry
					.register(new Scheme(
							StringDecoder
									.decodeBytesKeyI(
											59575220,
											new byte[]{},
											2104413396,
											614819351,
											1871634085),
							sslFactory, 443));
			// The thread-safe manager pools connections, so the one shared client can run requests
			// from several threads.
			final ClientConnectionManager cm = new ThreadSafeClientConnManager(
					params, schemeRegistry);
			return new DefaultHttpClient(cm, params);
		} catch (Exception ex) {
			// Reached on any exception in the setup above. The plain client uses library defaults:
			// none of the timeouts, the stale check, the redirect flag, the charset or the custom
			// socket factory apply.
			return new DefaultHttpClient();
		}
	}

	/**
	 * The executePost path casts this field to CommonActivity and to Activity. A context that is
	 * not a CommonActivity leads to ClassCastException on the next post, at the latest at the
	 * v3Ctl check.
	 */
	public void setContext(Context ctx) {
		context = ctx;
	}

	/**
	 * Splits the query string into pairs with UrlParamUtil. BasicResponseHandler returns the body
	 * as a String and throws HttpResponseException for status codes of 300 and above. The result
	 * is null when executePost stops early at the login or v3Ctl checks.
	 */
	public String postForm(String url, String query)
			throws ClientProtocolException, IOException {
		return executePost(url, UrlParamUtil.parseQueryToPairs(query),
				new BasicResponseHandler());
	}

	/**
	 * Same as postForm, except the pairs come from the Bundle through UrlParamUtil.bundleToPairs.
	 */
	public String postBundle(String url, Bundle params)
			throws ClientProtocolException, IOException {
		return executePost(url,
				UrlParamUtil.bundleToPairs(params),
				new BasicResponseHandler());
	}

	/**
	 * The caller's handler turns the response into T. A null handler is allowed, because the
	 * wrapper inside executePost then returns null.
	 */
	public <T> T postForm(String url, String query,
			ResponseHandler<T> handler) throws ClientProtocolException,
			IOException {
		return executePost(url, UrlParamUtil.parseQueryToPairs(query),
				handler);
	}

	/**
	 * The Bundle variant of the generic post; it has the same null-handler and early-return
	 * behaviour as postForm.
	 */
	public <T> T postBundle(String url, Bundle params,
			ResponseHandler<T> handler) throws ClientProtocolException,
			IOException {
		return executePost(url,
				UrlParamUtil.bundleToPairs(params), handler);
	}

	/**
	 * Builds and sends one POST. The steps are: network check, recording the URL, building the
	 * form pairs, the optional key and tracker pairs, the entity and headers, debug logs, the
	 * login and v3Ctl gates, and finally execution through a wrapping handler. The list passed in
	 * is edited in place when it is not null.
	 */
	public <T> T executePost(String url, List<BasicNameValuePair> params,
			final ResponseHandler<T> handler) throws ClientProtocolException,
			IOException {
		try {
			// Connectivity is tested before any state changes. When offline, requestUrl keeps its
			// previous value. ConnectException is an IOException, which every post method
			// declares.
			if (!DeviceInfo.isNetworkConnected(context)) {
				throw new ConnectException();
			}
			// requestUrl is set before the request is built. Even if a later step throws,
			// syncCookies, mergeCookies and logCookies still work on this URL.
			requestUrl = url;
			HttpPost post = new HttpPost(url);
			List formParams;
			// A null list is replaced by a fresh ArrayList so the additions below have somewhere
			// to go. A non-null caller list is used as it is and ends up changed.
			if (params == null) {
				formParams = new ArrayList<>();
			} else {
				formParams = params;
			}
			// The device UUID pair is created for every request and appended before the scan. The
			// scan loop below therefore also walks over it.
			BasicNameValuePair uuidPair = new BasicNameValuePair(
					StringDecoder.decodeBytesKeyI(-1927205256, new byte[]{},
							-1622125150, 1721038751, -633774707),
					DeviceUuid.getInstance().getUuid());
			Class listClass = formParams.getClass();
			String listMethodName = StringDecoder.decodeBytesKeyJ(1379446129,
					1983555655, new byte[]{}, 22731365, 1128864540);
			// The Class and Object arrays get their length from one parsed expression and their
			// index from another, each yielding 0 or 1. Storing into an array works only when the
			// length is 1 and the index is 0. Otherwise an ArrayIndexOutOfBoundsException is
			// thrown and reaches the caller through the catch.
			Class[] listParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(
					new byte[]{}, -802713902, -2074574974)) > 0 ? 1 : 0];
			listParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(148644351,
					-2101819145, 287124111, new byte[]{})) > 1 ? 1 : 0] = Object.class;
			// A one-Object method is looked up on the list's runtime class and then called with
			// uuidPair. getMethod finds only public methods.
			Method listMethod = listClass.getMethod(listMethodName, listParamTypes);
			Object[] listArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(
					new byte[]{}, -802713902, -2074574974)) > 0 ? 1 : 0];
			listArgs[Integer.parseInt(StringDecoder.decodeBytesKeyG(148644351,
					-2101819145, 287124111, new byte[]{})) > 1 ? 1 : 0] = uuidPair;
			((Boolean) listMethod.invoke(formParams, listArgs)).booleanValue();
			// keyPresent and valueMatched both start at 0 or 1 from the same parsed expression.
			// The scan can only raise them to 1, never lower them.
			int keyPresent = Integer.parseInt(StringDecoder.decodeBytesKeyG(148644351,
					-2101819145, 287124111, new byte[]{})) > 1 ? 1 : 0;
			int valueMatched;
			if (Integer.parseInt(StringDecoder.decodeBytesKeyG(148644351,
					-2101819145, 287124111, new byte[]{})) > 1) {
				valueMatched = 1;
			} else {
				valueMatched = 0;
			}
			// Walks the form pairs through a no-argument method of the list class, looked up by
			// name. The result is cast to Iterator.
			Iterator paramIterator = (Iterator) formParams.getClass()
					.getMethod(StringDecoder.decodeBytesKeyE(-1366015328, new byte[]{},
							-1025757977, 1596542623),
							new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(148644351,
									-2101819145, 287124111, new byte[]{})) > 1 ? 1 : 0])
					.invoke(formParams,
							new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(148644351,
									-2101819145, 287124111, new byte[]{})) > 1 ? 1 : 0]);
			// The loop runs while the iterator's no-argument boolean method returns true. The
			// unboxing throws NullPointerException if that call returns null.
			while ((Boolean) paramIterator.getClass()
					.getMethod(StringDecoder.decodeBytesKeyC(-631926425, -150305659, new byte[]{}),
							new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(148644351,
									-2101819145, 287124111, new byte[]{})) > 1 ? 1 : 0])
					.invoke(paramIterator,
							new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(148644351,
									-2101819145, 287124111, new byte[]{})) > 1 ? 1 : 0])) {
				BasicNameValuePair pair = (BasicNameValuePair) paramIterator.getClass()
						.getMethod(StringDecoder.decodeBytesKeyC(931397735, 738507367, new byte[]{}))
						.invoke(paramIterator);
				// Each pair's name is compared with keyName through a one-Object boolean method of
				// String. On a match, keyPresent becomes 1 and continue skips the value test for
				// that pair.
				String keyName = StringDecoder.decodeBytesKeyB(1386315562, new byte[]{},
						-229616031);
				String pairName = (String) pair.getClass()
						.getMethod(StringDecoder.decodeBytesKeyE(1306321688, new byte[]{},
								-435131975, 1964400209))
						.invoke(pair);
				if ((Boolean) keyName.getClass()
						.getMethod(StringDecoder.decodeBytesKeyB(-1374135491, new byte[]{}, 711990510),
								Object.class).invoke(keyName, pairName)) {
					keyPresent = 1;
					continue;
				}
				// For pairs whose name differs, the value is tested against valuePattern with a
				// one-String boolean method. The |= keeps valueMatched at 1 once any pair matches.
				// For example, for pairs [uuid, a, b] where only b's value matches, valueMatched
				// ends at 1.
				String pairValue = (String) pair.getClass()
						.getMethod(StringDecoder.decodeBytesKeyB(-698090639, new byte[]{}, -1772792624))
						.invoke(pair);
				String valuePattern = StringDecoder.decodeBytesKeyB(1250780050, new byte[]{},
						-700471351);
				if ((Boolean) pairValue.getClass()
						.getMethod(StringDecoder.decodeBytesKeyJ(-1164840409, -134925954,
								new byte[]{}, -121122550, 679001172), String.class)
						.invoke(pairValue, valuePattern)) {
					valueMatched |= 1;
				}
			}
			// Adds the key parameter when neither the form nor the URL carries it.
			if (keyPresent == 0 && context != null) {
				String keyName = StringDecoder.decodeBytesKeyB(1386315562, new byte[]{},
						-229616031);
				// The key pair is added only when this int-returning one-String method of url,
				// given keyName, returns a negative number.
				if (((Integer) url.getClass()
						.getMethod(StringDecoder.decodeBytesKeyG(944805983, -1190911634,
								-1593514681, new byte[]{}), String.class)
						.invoke(url, keyName)).intValue() < 0) {
					// The cast assumes context is a CommonActivity. The user id from its
					// CommonApplication is the default value.
					String keyValue = ((CommonActivity) context).getCommonApplication().getAppUserId();
					// If no pair value matched during the scan, the user id is replaced by a fixed
					// StringDecoder string. For example, a form whose values all fail the pattern
					// test sends that fixed string instead of the user id.
					if (valueMatched == 0) {
						keyValue = StringDecoder.decodeBytesKeyC(109324496, 1798914198, new byte[]{});
					}
					// Logs a prefix followed by the chosen key value. The appends and the final
					// conversion are StringBuilder methods looked up by name.
					String tag = CookieHttpClient.TAG;
					StringBuilder builder = new StringBuilder();
					String prefix = StringDecoder.decodeBytesKeyB(1346721827, new byte[]{},
							-941675921);
					StringBuilder prefixed = (StringBuilder) builder.getClass()
							.getMethod(StringDecoder.decodeBytesKeyG(248389743, -668647030,
									-562355299, new byte[]{}), String.class)
							.invoke(builder, prefix);
					StringBuilder messageBuilder = (StringBuilder) prefixed.getClass()
							.getMethod(StringDecoder.decodeBytesKeyG(248389743, -668647030,
									-562355299, new byte[]{}), String.class)
							.invoke(prefixed, keyValue);
					LogHelper.logDebugWithTag(tag,
							(String) messageBuilder.getClass()
									.getMethod(StringDecoder.decodeBytesKeyI(1001296984, new byte[]{},
											708818323, 1185257858, -1090125315))
									.invoke(messageBuilder));
					// The new pair reuses keyName's StringDecoder arguments and is appended at the
					// end of the list. The body therefore carries it after the caller's pairs and
					// the UUID pair.
					BasicNameValuePair keyPair = new BasicNameValuePair(
							StringDecoder.decodeBytesKeyB(1386315562, new byte[]{}, -229616031),
							keyValue);
					((Boolean) formParams.getClass()
							.getMethod(StringDecoder.decodeBytesKeyJ(1379446129, 1983555655,
									new byte[]{}, 22731365, 1128864540), Object.class)
							.invoke(formParams, keyPair)).booleanValue();
				}
			}
			// A second pass over the list, run after the key pair may have been added and before
			// the tracker pair below, which uses the same name. Any pair already carrying that
			// name is handled here first.
			Iterator cleanupIterator = (Iterator) formParams.getClass()
					.getMethod(StringDecoder.decodeBytesKeyE(-1366015328, new byte[]{},
							-1025757977, 1596542623))
					.invoke(formParams);
			while ((Boolean) cleanupIterator.getClass()
					.getMethod(StringDecoder.decodeBytesKeyC(-631926425, -150305659, new byte[]{}))
					.invoke(cleanupIterator)) {
				BasicNameValuePair pair = (BasicNameValuePair) cleanupIterator.getClass()
						.getMethod(StringDecoder.decodeBytesKeyC(931397735, 738507367, new byte[]{}))
						.invoke(cleanupIterator);
				String pairName = (String) pair.getClass()
						.getMethod(StringDecoder.decodeBytesKeyE(1306321688, new byte[]{},
								-435131975, 1964400209))
						.invoke(pair);
				// excludedName has the same StringDecoder arguments as the tracker pair's name
				// further down.
				String excludedName = StringDecoder.decodeBytesKeyL(-555390641, 634866771,
						198962410, 614277275, new byte[]{});
				if ((Boolean) pairName.getClass()
						.getMethod(StringDecoder.decodeBytesKeyB(-1374135491, new byte[]{}, 711990510),
								Object.class).invoke(pairName, excludedName)) {
					// For a pair whose name equals excludedName, a no-argument method of the
					// iterator itself is invoked. The call goes through the iterator, not through
					// the list.
					cleanupIterator.getClass()
							.getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 2913239,
									-821048407, -1826637151))
							.invoke(cleanupIterator);
				}
			}
			// When url lacks urlMarker, according to a one-CharSequence boolean method, the
			// tracker pair is appended with the AppTracker session id, and a debug line is logged
			// before and after.
			String urlMarker = StringDecoder.decodeBytesKeyD(new byte[]{}, -1501183962,
					1513910089, 1236794163);
			if (!(Boolean) url.getClass()
					.getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -2085477708,
							-1661025042), CharSequence.class)
					.invoke(url, urlMarker)) {
				LogHelper.logDebugWithTag(
						StringDecoder.decodeBytesKeyG(1170915897, -1501715571, 1402059716,
								new byte[]{}),
						StringDecoder.decodeBytesKeyG(-267393986, 830588641, -345106896,
								new byte[]{}));
				BasicNameValuePair trackerPair = new BasicNameValuePair(
						StringDecoder.decodeBytesKeyL(-555390641, 634866771, 198962410,
								614277275, new byte[]{}),
						AppTracker.getInstance().fetchSessionId());
				((Boolean) formParams.getClass()
						.getMethod(StringDecoder.decodeBytesKeyJ(1379446129, 1983555655,
								new byte[]{}, 22731365, 1128864540), Object.class)
						.invoke(formParams, trackerPair)).booleanValue();
				LogHelper.logDebugWithTag(
						StringDecoder.decodeBytesKeyG(1170915897, -1501715571, 1402059716,
								new byte[]{}),
						StringDecoder.decodeBytesKeyB(967833714, new byte[]{}, -329759037));
			}
			// UrlEncodedFormEntity encodes the pairs when it is constructed. List edits after this
			// point would not reach the body. The charset arguments match the client's content
			// charset.
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(formParams,
					StringDecoder.decodeBytesKeyB(935367879, new byte[]{}, -218509965));
			// Attaches the entity to the post through a method that takes an HttpEntity, looked up
			// by name on HttpPost.
			post.getClass()
					.getMethod(StringDecoder.decodeBytesKeyE(-1106860232, new byte[]{},
							1950454827, -996596435), HttpEntity.class)
					.invoke(post, entity);
			// A fixed header name and value from StringDecoder are sent only on SDK level 7 and
			// above. They go through a two-String method of the post.
			if (Build.VERSION.SDK_INT >= 7) {
				String headerName = StringDecoder.decodeBytesKeyC(1861375913, -1014729487,
						new byte[]{});
				String headerValue = StringDecoder.decodeBytesKeyH(new byte[]{}, -49682505,
						-1535177848, -272185703, -848321816);
				post.getClass()
						.getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 1132601956,
								1259353746), String.class, String.class)
						.invoke(post, headerName, headerValue);
			}
			// The extra header is sent only when extraHeader is non-null. It uses the same
			// two-String method as the header above.
			if (extraHeader != null) {
				String headerName = StringDecoder.decodeBytesKeyC(1176158308, -1063615241,
						new byte[]{});
				String headerValue = extraHeader;
				post.getClass()
						.getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 1132601956,
								1259353746), String.class, String.class)
						.invoke(post, headerName, headerValue);
			}
			// The user agent is read from the field on every request, so a value given to
			// setUserAgent applies from the next post onward. It is passed to a different
			// two-String method than the headers above.
			String agentHeaderName = StringDecoder.decodeBytesKeyL(451957351, 1040317000,
					-1167826482, -1501323260, new byte[]{});
			String agent = userAgent;
			post.getClass()
					.getMethod(StringDecoder.decodeBytesKeyJ(951810712, 303665199,
							new byte[]{}, 388084708, -554102908), String.class, String.class)
					.invoke(post, agentHeaderName, agent);
			// Logs a prefix followed by the user agent that was just sent.
			String tag = CookieHttpClient.TAG;
			StringBuilder builder = new StringBuilder();
			String agentPrefix = StringDecoder.decodeBytesKeyL(236633398, -685203893,
					2115620379, -1386450671, new byte[]{});
			StringBuilder agentBuilder = (StringBuilder) builder.getClass()
					.getMethod(StringDecoder.decodeBytesKeyG(248389743, -668647030,
							-562355299, new byte[]{}), String.class)
					.invoke(builder, agentPrefix);
			String currentAgent = userAgent;
			StringBuilder agentMessage = (StringBuilder) agentBuilder.getClass()
					.getMethod(StringDecoder.decodeBytesKeyG(248389743, -668647030,
							-562355299, new byte[]{}), String.class)
					.invoke(agentBuilder, currentAgent);
			LogHelper.logDebugWithTag(tag,
					(String) agentMessage.getClass()
							.getMethod(StringDecoder.decodeBytesKeyI(1001296984, new byte[]{},
									708818323, 1185257858, -1090125315))
							.invoke(agentMessage));
			// Reads a stored string from PreferenceStore under a StringDecoder key. It feeds the
			// second half of the login test below.
			String storedValue = PreferenceStore
					.getPreferences(context)
					.getString(StringDecoder.decodeBytesKeyE(993607271, new byte[]{},
							-202331108, 1109763323));
			Context ctx = context;
			// Both tests must pass: the application object, fetched by a no-argument method of the
			// context, reports a login, and a static one-CharSequence boolean method of a class
			// loaded by name returns true for storedValue.
			if (((CommonApplication) ctx.getClass()
					.getMethod(StringDecoder.decodeBytesKeyC(1940004670, 3390111,
							new byte[]{})).invoke(ctx)).isLoggedIn()
					&& (Boolean) Class.forName(StringDecoder.decodeBytesKeyL(1712892449,
							593844155, 155593871, 1762296991, new byte[]{}))
							.getMethod(StringDecoder.decodeBytesKeyB(1697896457, new byte[]{},
									606190440), CharSequence.class)
							.invoke(null, storedValue)) {
				CommonActivity activity = (CommonActivity) context;
				// When the app is not locked, a blocked application aborts the post. When it is
				// locked, setLogoutInProgress(false) is called and the request goes ahead.
				if (!CommonActivity.isAppLocked()) {
					Context current = context;
					if (((CommonApplication) current.getClass()
							.getMethod(StringDecoder.decodeBytesKeyC(1940004670, 3390111,
									new byte[]{})).invoke(current)).isBlocked(context)) {
						Activity host = (Activity) context;
						// The Runnable reads the context field when it runs, not the value cast
						// here. If getInstance has rebound the context by then, that newer
						// activity is the one finished.
						Runnable finishTask = new Runnable() {
							@Override
							public void run() {
								((Activity) context).finish();
							}
						};
						// Hands finishTask to a one-Runnable method of the activity, looked up by
						// name. Returning null means nothing is sent, and callers of postForm and
						// postBundle receive null.
						host.getClass()
								.getMethod(StringDecoder.decodeBytesKeyC(802748199, -1203783644,
										new byte[]{}), Runnable.class)
								.invoke(host, finishTask);
						return null;
					}
				} else {
					((CommonActivity) context).setLogoutInProgress(false);
				}
			}
			// The cast to CommonActivity runs on every path that gets this far. The v3Ctl object
			// is checked with V3MobilePlusManager.pendingArgument through a one-String boolean
			// method.
			V3MobilePlusCtl v3Ctl = ((CommonActivity) context).v3Ctl;
			String argument = V3MobilePlusManager.pendingArgument;
			if (!(Boolean) v3Ctl.getClass()
					.getMethod(StringDecoder.decodeBytesKeyB(-1870576989, new byte[]{},
							1165319686), String.class)
					.invoke(v3Ctl, argument)) {
				Activity host = (Activity) context;
				// As with finishTask, finish applies to whatever context the field holds when the
				// Runnable runs. The post is abandoned with a null result.
				Runnable abortTask = new Runnable() {
					@Override
					public void run() {
						((Activity) context).finish();
					}
				};
				host.getClass()
						.getMethod(StringDecoder.decodeBytesKeyC(802748199, -1203783644,
								new byte[]{}), Runnable.class)
						.invoke(host, abortTask);
				return null;
			}
			LogHelper.logDebugWithTag(CookieHttpClient.TAG,
					StringDecoder.decodeBytesKeyK(1710330127, -30414660, 1318228879,
							new byte[]{}, 1333559037));
			// Builds a debug line: a prefix, the part of url before separator, and the rest of url
			// passed through a static two-String method with tailOption.
			String urlTag = CookieHttpClient.TAG;
			StringBuilder urlBuilder = new StringBuilder();
			String urlPrefix = StringDecoder.decodeBytesKeyA(new byte[]{}, -1363133688,
					884835009);
			StringBuilder urlPrefixed = (StringBuilder) urlBuilder.getClass()
					.getMethod(StringDecoder.decodeBytesKeyG(248389743, -668647030,
							-562355299, new byte[]{}), String.class)
					.invoke(urlBuilder, urlPrefix);
			String separator = StringDecoder.decodeBytesKeyB(12487661, new byte[]{}, 1331029042);
			// Both index lookups use the same separator, so the head and tail split url at the
			// same position. separatorIndex and tailIndex are always equal.
			int separatorIndex = (Integer) url.getClass()
					.getMethod(StringDecoder.decodeBytesKeyG(944805983, -1190911634,
							-1593514681, new byte[]{}), String.class)
					.invoke(url, separator);
			String urlHead = (String) url.getClass()
					.getMethod(StringDecoder.decodeBytesKeyJ(119570738, 1040243989,
							new byte[]{}, 833620870, 1370860699), int.class, int.class)
					.invoke(url, 0, separatorIndex);
			StringBuilder urlWithHead = (StringBuilder) urlPrefixed.getClass()
					.getMethod(StringDecoder.decodeBytesKeyG(248389743, -668647030,
							-562355299, new byte[]{}), String.class)
					.invoke(urlPrefixed, urlHead);
			String tailSeparator = StringDecoder.decodeBytesKeyB(12487661, new byte[]{},
					1331029042);
			int tailIndex = (Integer) url.getClass()
					.getMethod(StringDecoder.decodeBytesKeyG(944805983, -1190911634,
							-1593514681, new byte[]{}), String.class)
					.invoke(url, tailSeparator);
			String urlTail = (String) url.getClass()
					.getMethod(StringDecoder.decodeBytesKeyJ(119570738, 1040243989,
							new byte[]{}, 833620870, 1370860699), int.class)
					.invoke(url, tailIndex);
			String tailOption = StringDecoder.decodeBytesKeyC(-1073594205, 1475392488,
					new byte[]{});
			// The class is loaded by name and its static method is called with a null receiver.
			// urlTail and tailOption are its two arguments.
			String convertedTail = (String) Class.forName(StringDecoder.decodeBytesKeyJ(
					448980933, 1527828626, new byte[]{}, -150563322, 1188255803))
					.getMethod(StringDecoder.decodeBytesKeyG(-1315484525, 345893329,
							699487051, new byte[]{}), String.class, String.class)
					.invoke(null, urlTail, tailOption);
			StringBuilder urlMessage = (StringBuilder) urlWithHead.getClass()
					.getMethod(StringDecoder.decodeBytesKeyG(248389743, -668647030,
							-562355299, new byte[]{}), String.class)
					.invoke(urlWithHead, convertedTail);
			LogHelper.logDebugWithTag(urlTag,
					(String) urlMessage.getClass()
							.getMethod(StringDecoder.decodeBytesKeyI(1001296984, new byte[]{},
									708818323, 1185257858, -1090125315))
							.invoke(urlMessage));
			// Repeats the same head and tail split for a timing entry that starts with TAG and a
			// label. It goes to LogHelper.logTiming together with the context.
			Context timingContext = context;
			StringBuilder timingBuilder = new StringBuilder();
			String timingTag = CookieHttpClient.TAG;
			StringBuilder timingTagged = (StringBuilder) timingBuilder.getClass()
					.getMethod(StringDecoder.decodeBytesKeyG(248389743, -668647030,
							-562355299, new byte[]{}), String.class)
					.invoke(timingBuilder, timingTag);
			String timingLabel = StringDecoder.decodeBytesKeyG(-1138730740, -355478744,
					931751148, new byte[]{});
			StringBuilder timingLabeled = (StringBuilder) timingTagged.getClass()
					.getMethod(StringDecoder.decodeBytesKeyG(248389743, -668647030,
							-562355299, new byte[]{}), String.class)
					.invoke(timingTagged, timingLabel);
			String timingSeparator = StringDecoder.decodeBytesKeyB(12487661, new byte[]{},
					1331029042);
			int timingSeparatorIndex = (Integer) url.getClass()
					.getMethod(StringDecoder.decodeBytesKeyG(944805983, -1190911634,
							-1593514681, new byte[]{}), String.class)
					.invoke(url, timingSeparator);
			String timingHead = (String) url.getClass()
					.getMethod(StringDecoder.decodeBytesKeyJ(119570738, 1040243989,
							new byte[]{}, 833620870, 1370860699), int.class, int.class)
					.invoke(url, 0, timingSeparatorIndex);
			StringBuilder timingWithHead = (StringBuilder) timingLabeled.getClass()
					.getMethod(StringDecoder.decodeBytesKeyG(248389743, -668647030,
							-562355299, new byte[]{}), String.class)
					.invoke(timingLabeled, timingHead);
			String timingTailSeparator = StringDecoder.decodeBytesKeyB(12487661, new byte[]{},
					1331029042);
			int timingTailIndex = (Integer) url.getClass()
					.getMethod(StringDecoder.decodeBytesKeyG(944805983, -1190911634,
							-1593514681, new byte[]{}), String.class)
					.invoke(url, timingTailSeparator);
			String timingTail = (String) url.getClass()
					.getMethod(StringDecoder.decodeBytesKeyJ(119570738, 1040243989,
							new byte[]{}, 833620870, 1370860699), int.class)
					.invoke(url, timingTailIndex);
			String timingTailOption = StringDecoder.decodeBytesKeyC(-1073594205, 1475392488,
					new byte[]{});
			String timingConvertedTail = (String) Class.forName(StringDecoder.decodeBytesKeyJ(
					448980933, 1527828626, new byte[]{}, -150563322, 1188255803))
					.getMethod(StringDecoder.decodeBytesKeyG(-1315484525, 345893329,
							699487051, new byte[]{}), String.class, String.class)
					.invoke(null, timingTail, timingTailOption);
			StringBuilder timingMessage = (StringBuilder) timingWithHead.getClass()
					.getMethod(StringDecoder.decodeBytesKeyG(248389743, -668647030,
							-562355299, new byte[]{}), String.class)
					.invoke(timingWithHead, timingConvertedTail);
			LogHelper.logTiming(timingContext,
					(String) timingMessage.getClass()
							.getMethod(StringDecoder.decodeBytesKeyI(1001296984, new byte[]{},
									708818323, 1185257858, -1090125315))
							.invoke(timingMessage));
			// Logs each pair's name and value, after every edit above. The lines show the final
			// set the entity encoded.
			Iterator logIterator = (Iterator) formParams.getClass()
					.getMethod(StringDecoder.decodeBytesKeyE(-1366015328, new byte[]{},
							-1025757977, 1596542623))
					.invoke(formParams);
			while ((Boolean) logIterator.getClass()
					.getMethod(StringDecoder.decodeBytesKeyC(-631926425, -150305659, new byte[]{}))
					.invoke(logIterator)) {
				BasicNameValuePair pair = (BasicNameValuePair) logIterator.getClass()
						.getMethod(StringDecoder.decodeBytesKeyC(931397735, 738507367, new byte[]{}))
						.invoke(logIterator);
				String pairTag = CookieHttpClient.TAG;
				String pairFormat = StringDecoder.decodeBytesKeyC(-1231017372, -82876970,
						new byte[]{});
				Object[] pairParts = {
						(String) pair.getClass()
								.getMethod(StringDecoder.decodeBytesKeyE(1306321688, new byte[]{},
										-435131975, 1964400209))
								.invoke(pair),
						(String) pair.getClass()
								.getMethod(StringDecoder.decodeBytesKeyB(-698090639, new byte[]{},
										-1772792624))
								.invoke(pair) };
				// The format string and the name and value pair go to a static method of a class
				// loaded by name, taking a String and an Object[].
				LogHelper.logDebugWithTag(pairTag,
						(String) Class.forName(StringDecoder.decodeBytesKeyH(new byte[]{},
								-1742466703, 1150754941, 1582199998, 1575765275))
								.getMethod(StringDecoder.decodeBytesKeyK(-977004927, -1992056748,
										-1085288212, new byte[]{}, -1549681295),
										String.class, Object[].class)
								.invoke(null, pairFormat, pairParts));
			}
			DefaultHttpClient client = httpClient;
			// The wrapper returns null for a null handler and otherwise delegates. The caller's
			// handler may itself throw ClientProtocolException or IOException.
			ResponseHandler<T> responseHandler = new ResponseHandler<T>() {
				@Override
				public T handleResponse(HttpResponse response)
						throws ClientProtocolException, IOException {
					return handler == null ? null : handler.handleResponse(response);
				}
			};
			// Runs the request through a method taking HttpUriRequest and ResponseHandler. The
			// Object result is cast to T without a check.
			return (T) client.getClass()
					.getMethod(StringDecoder.decodeBytesKeyB(-1134667697, new byte[]{},
							-646201637), HttpUriRequest.class, ResponseHandler.class)
					.invoke(client, post, responseHandler);
		} catch (Throwable t) {
			// Exceptions thrown inside a method called through Method.invoke arrive wrapped in
			// InvocationTargetException. Unwrapping the cause lets callers catch the original
			// IOException or ClientProtocolException. Other throwables, such as the
			// ConnectException from the network check, pass through unchanged.
			throw rethrow(t instanceof InvocationTargetException && t.getCause() != null ? t.getCause() : t);
		}
	}

	// Drops the session's cookies (NavigationController, after a session error).
	public void resetSession() {
		// Clears only the client's store. WebView cookies stay, unlike in clearCookies.
		httpClient.getCookieStore().clear();
	}

	public void shutdown() {
		try {
			DefaultHttpClient client = httpClient;
			// Calls a method of the client looked up by name. The parameter-count expression
			// (greater than 1 gives 1) and the argument-count expression (at most 1 gives 0)
			// always yield the same number, so the two arrays agree.
			client.getClass()
					.getMethod(StringDecoder.decodeBytesKeyL(-848034917, -158546788,
							481020016, 42863774, new byte[]{}),
							new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(148644351,
									-2101819145, 287124111, new byte[]{})) > 1 ? 1 : 0])
					.invoke(client,
							new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(148644351,
									-2101819145, 287124111, new byte[]{})) <= 1 ? 0 : 1]);
		} catch (Throwable t) {
			// rethrow passes the caught throwable on unchanged. Unlike executePost,
			// InvocationTargetException is not unwrapped here.
			throw rethrow(t);
		}
	}

	// Re-applies the filtered WebView cookies for the last URL and clears the client's store.
	public void syncCookies() {
		try {
			// Without a recorded URL, the WebView part is skipped and only the client store is
			// cleared below.
			if (requestUrl != null) {
				// The CookieManager comes from a static no-argument method of a class loaded by
				// name. The result is cast to CookieManager.
				CookieManager manager = (CookieManager) Class.forName(StringDecoder.decodeBytesKeyF(
						-71120491, -130794399, new byte[]{}, -381832314))
						.getMethod(StringDecoder.decodeBytesKeyB(-1016030350, new byte[]{},
								-228000020),
								new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(148644351,
										-2101819145, 287124111, new byte[]{})) > 1 ? 1 : 0])
						.invoke(null,
								new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(148644351,
										-2101819145, 287124111, new byte[]{})) > 1 ? 1 : 0]);
				String url = requestUrl;
				Class managerClass = manager.getClass();
				String lookupName = StringDecoder.decodeBytesKeyG(-906095219, 319460607,
						-2058769273, new byte[]{});
				// Same array pattern as in executePost: a length and an index that are each 0 or
				// 1. Only length 1 with index 0 lets the String type and url be stored.
				Class[] lookupTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(
						new byte[]{}, -802713902, -2074574974)) > 0 ? 1 : 0];
				lookupTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(148644351,
						-2101819145, 287124111, new byte[]{})) > 1 ? 1 : 0] = String.class;
				Method lookup = managerClass.getMethod(lookupName, lookupTypes);
				Object[] lookupArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(
						new byte[]{}, -802713902, -2074574974)) > 0 ? 1 : 0];
				lookupArgs[Integer.parseInt(StringDecoder.decodeBytesKeyG(148644351,
						-2101819145, 287124111, new byte[]{})) > 1 ? 1 : 0] = url;
				// Fetches the WebView cookie string for requestUrl. A null result skips straight
				// to clearing the store.
				String cookieString = (String) lookup.invoke(manager, lookupArgs);
				if (cookieString != null) {
					// Splits the cookie string into single cookies at cookieSeparator with a
					// one-String method that returns String[].
					String cookieSeparator = StringDecoder.decodeBytesKeyJ(1221748177,
							-1129626225, new byte[]{}, -688209220, -1816638679);
					Class stringClass = cookieString.getClass();
					String splitName = StringDecoder.decodeBytesKeyB(-1124865488, new byte[]{},
							-215092403);
					Class[] splitTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(
							new byte[]{}, -802713902, -2074574974)) > 0 ? 1 : 0];
					splitTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(148644351,
							-2101819145, 287124111, new byte[]{})) > 1 ? 1 : 0] = String.class;
					Method splitMethod = stringClass.getMethod(splitName, splitTypes);
					Object[] splitArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(
							new byte[]{}, -802713902, -2074574974)) > 0 ? 1 : 0];
					splitArgs[Integer.parseInt(StringDecoder.decodeBytesKeyG(148644351,
							-2101819145, 287124111, new byte[]{})) > 1 ? 1 : 0] = cookieSeparator;
					String[] cookies = (String[]) splitMethod.invoke(cookieString, splitArgs);
					CookieManager clearingManager = (CookieManager) Class.forName(
							StringDecoder.decodeBytesKeyF(-71120491, -130794399, new byte[]{},
									-381832314))
							.getMethod(StringDecoder.decodeBytesKeyB(-1016030350, new byte[]{},
									-228000020)).invoke(null);
					// Wipes all of the manager's cookies before adding any back. Cookies that are
					// not re-set in the loop below are therefore gone afterwards.
					clearingManager.getClass()
							.getMethod(StringDecoder.decodeBytesKeyL(-1646737376, -2065775073,
									1478100382, -940447730, new byte[]{}))
							.invoke(clearingManager);
					for (int i = 0; i < cookies.length; i++) {
						String cookie = cookies[i];
						String firstMarker = StringDecoder.decodeBytesKeyA(new byte[]{}, 259657342,
								-2000360876);
						// A cookie is kept when it contains firstMarker or secondMarker; one that
						// contains neither is skipped. For example, with three cookies where only
						// the first holds firstMarker and the third holds secondMarker, the first
						// and third are set back and the second is dropped.
						if (((Integer) cookie.getClass()
								.getMethod(StringDecoder.decodeBytesKeyG(944805983, -1190911634,
										-1593514681, new byte[]{}), String.class)
								.invoke(cookie, firstMarker)).intValue() == -1) {
							String secondMarker = StringDecoder.decodeBytesKeyJ(494755535,
									-541500092, new byte[]{}, -580328136, -633442258);
							if (((Integer) cookie.getClass()
									.getMethod(StringDecoder.decodeBytesKeyG(944805983, -1190911634,
											-1593514681, new byte[]{}), String.class)
									.invoke(cookie, secondMarker)).intValue() == -1) {
								continue;
							}
						}
						CookieManager settingManager = (CookieManager) Class.forName(
								StringDecoder.decodeBytesKeyF(-71120491, -130794399, new byte[]{},
										-381832314))
								.getMethod(StringDecoder.decodeBytesKeyB(-1016030350, new byte[]{},
										-228000020)).invoke(null);
						String targetUrl = requestUrl;
						// Sets each kept cookie back for requestUrl through a two-String method.
						// The manager is fetched again for every cookie.
						settingManager.getClass()
								.getMethod(StringDecoder.decodeBytesKeyI(-1024008332, new byte[]{},
										333967713, 454842970, -328061087), String.class, String.class)
								.invoke(settingManager, targetUrl, cookie);
					}
				}
			}
			// Runs whether requestUrl was set or not, and empties the client store with a
			// no-argument method. After a sync, only the WebView holds cookies.
			DefaultHttpClient client = httpClient;
			CookieStore store = (CookieStore) client.getClass()
					.getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -1412512878,
							242445760)).invoke(client);
			store.getClass()
					.getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -1979570864, 94047968,
							-925266962, -1813380962)).invoke(store);
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * Needs no requestUrl. Empties all WebView cookies and then the client store, each with a
	 * no-argument method looked up by name.
	 */
	public void clearCookies() {
		try {
			CookieManager manager = (CookieManager) Class.forName(StringDecoder.decodeBytesKeyF(
					-71120491, -130794399, new byte[]{}, -381832314))
					.getMethod(StringDecoder.decodeBytesKeyB(-1016030350, new byte[]{},
							-228000020),
							new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(148644351,
									-2101819145, 287124111, new byte[]{})) > 1 ? 1 : 0])
					.invoke(null,
							new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(148644351,
									-2101819145, 287124111, new byte[]{})) > 1 ? 1 : 0]);
			manager.getClass()
					.getMethod(StringDecoder.decodeBytesKeyL(-1646737376, -2065775073,
							1478100382, -940447730, new byte[]{}),
							new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(148644351,
									-2101819145, 287124111, new byte[]{})) > 1 ? 1 : 0])
					.invoke(manager,
							new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(148644351,
									-2101819145, 287124111, new byte[]{})) > 1 ? 1 : 0]);
			DefaultHttpClient client = httpClient;
			// The client's store is fetched with a no-argument method. The next call empties it;
			// its argument-count expression matches its parameter count.
			CookieStore store = (CookieStore) client.getClass()
					.getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -1412512878,
							242445760),
							new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(148644351,
									-2101819145, 287124111, new byte[]{})) > 1 ? 1 : 0])
					.invoke(client,
							new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(148644351,
									-2101819145, 287124111, new byte[]{})) > 1 ? 1 : 0]);
			store.getClass()
					.getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -1979570864, 94047968,
							-925266962, -1813380962),
							new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(148644351,
									-2101819145, 287124111, new byte[]{})) > 1 ? 1 : 0])
					.invoke(store,
							new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(148644351,
									-2101819145, 287124111, new byte[]{})) <= 1 ? 0 : 1]);
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	// Drops cookies matching cookieKey from the WebView and the client's store; when secure is set,
	// marked cookies are rewritten with the given value instead.
	public void mergeCookies(String cookieKey, String domain, boolean secure) {
		// First edits the WebView cookies for requestUrl, then removes matching cookies from the
		// client store. The second part runs even when the first is skipped.
		try {
			// Breaking out of this label skips only the WebView part. The store part below still
			// runs.
			webViewCookies: {
				if (requestUrl != null) {
					CookieManager manager = (CookieManager) Class.forName(StringDecoder.decodeBytesKeyF(
							-71120491, -130794399, new byte[]{}, -381832314))
							.getMethod(StringDecoder.decodeBytesKeyB(-1016030350, new byte[]{},
									-228000020),
									new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(148644351,
											-2101819145, 287124111, new byte[]{})) > 1 ? 1 : 0])
							.invoke(null,
									new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(148644351,
											-2101819145, 287124111, new byte[]{})) > 1 ? 1 : 0]);
					String url = requestUrl;
					Class managerClass = manager.getClass();
					String lookupName = StringDecoder.decodeBytesKeyG(-906095219, 319460607,
							-2058769273, new byte[]{});
					Class[] lookupTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(
							new byte[]{}, -802713902, -2074574974)) > 0 ? 1 : 0];
					lookupTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(148644351,
							-2101819145, 287124111, new byte[]{})) > 1 ? 1 : 0] = String.class;
					Method lookup = managerClass.getMethod(lookupName, lookupTypes);
					Object[] lookupArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(
							new byte[]{}, -802713902, -2074574974)) > 0 ? 1 : 0];
					lookupArgs[Integer.parseInt(StringDecoder.decodeBytesKeyG(148644351,
							-2101819145, 287124111, new byte[]{})) > 1 ? 1 : 0] = url;
					String cookieString = (String) lookup.invoke(manager, lookupArgs);
					if (cookieString != null) {
						Class stringClass = cookieString.getClass();
						String searchName = StringDecoder.decodeBytesKeyG(944805983, -1190911634,
								-1593514681, new byte[]{});
						Class[] searchTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(
								new byte[]{}, -802713902, -2074574974)) > 0 ? 1 : 0];
						searchTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(148644351,
								-2101819145, 287124111, new byte[]{})) > 1 ? 1 : 0] = String.class;
						Method search = stringClass.getMethod(searchName, searchTypes);
						Object[] searchArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(
								new byte[]{}, -802713902, -2074574974)) > 0 ? 1 : 0];
						searchArgs[Integer.parseInt(StringDecoder.decodeBytesKeyG(148644351,
								-2101819145, 287124111, new byte[]{})) > 1 ? 1 : 0] = cookieKey;
						// A quick check on the whole cookie string: if cookieKey is absent, it
						// continues only when secure is set and marker is present somewhere.
						// Otherwise there is nothing to drop or rewrite.
						if (((Integer) search.invoke(cookieString, searchArgs)).intValue() == -1) {
							if (!secure) {
								break webViewCookies;
							}
							String marker = StringDecoder.decodeBytesKeyH(new byte[]{}, -1844514920,
									202317836, 470907802, -2047298170);
							if (((Integer) cookieString.getClass()
									.getMethod(StringDecoder.decodeBytesKeyG(944805983, -1190911634,
											-1593514681, new byte[]{}), String.class)
									.invoke(cookieString, marker)).intValue() == -1) {
								break webViewCookies;
							}
						}
						String cookieSeparator = StringDecoder.decodeBytesKeyJ(1221748177,
								-1129626225, new byte[]{}, -688209220, -1816638679);
						String[] cookies = (String[]) cookieString.getClass()
								.getMethod(StringDecoder.decodeBytesKeyB(-1124865488, new byte[]{},
										-215092403), String.class)
								.invoke(cookieString, cookieSeparator);
						// -1: keep as is, 0: drop, 1: rewrite
						int[] states = new int[cookies.length];
						// Every cookie starts as keep (-1), so the re-set pass restores any cookie
						// the loop leaves alone.
						for (int i = 0; i < cookies.length; i++) {
							states[i] = -1;
						}
						int changed = 0;
						for (int index = 0; index < cookies.length; index++) {
							String cookie = cookies[index];
							// A cookie containing cookieKey is marked drop (0), whatever the value
							// of secure.
							if (((Integer) cookie.getClass()
									.getMethod(StringDecoder.decodeBytesKeyG(944805983, -1190911634,
											-1593514681, new byte[]{}), String.class)
									.invoke(cookie, cookieKey)).intValue() != -1) {
								states[index] = 0;
							} else {
								// With secure off, cookies without the key stay keep. The continue
								// also skips setting changed.
								if (!secure) {
									continue;
								}
								String candidate = cookies[index];
								String marker = StringDecoder.decodeBytesKeyH(new byte[]{},
										-1844514920, 202317836, 470907802, -2047298170);
								if (((Integer) candidate.getClass()
										.getMethod(StringDecoder.decodeBytesKeyG(944805983,
												-1190911634, -1593514681, new byte[]{}), String.class)
										.invoke(candidate, marker)).intValue() == -1) {
									continue;
								}
								// A cookie without the key but with marker is marked rewrite (1).
								// For each such cookie a toast is shown with the marker text.
								states[index] = 1;
								Context ctx = context;
								Context appContext = (Context) ctx.getClass()
										.getMethod(StringDecoder.decodeBytesKeyC(1940004670, 3390111,
												new byte[]{})).invoke(ctx);
								String toastText = StringDecoder.decodeBytesKeyH(new byte[]{},
										-1844514920, 202317836, 470907802, -2047298170);
								// The toast comes from a static method taking a Context, a
								// CharSequence and an int. The duration 1 is the value of
								// Toast.LENGTH_LONG. It is shown through a no-argument method.
								Toast toast = (Toast) Class.forName(StringDecoder.decodeBytesKeyH(
										new byte[]{}, -2050058448, -1265778928, -1970935237,
										-1789141607))
										.getMethod(StringDecoder.decodeBytesKeyA(new byte[]{},
												-1391887340, -1219140293),
												Context.class, CharSequence.class, int.class)
										.invoke(null, appContext, toastText, 1);
								toast.getClass()
										.getMethod(StringDecoder.decodeBytesKeyH(new byte[]{},
												1739352888, -2012614265, -96206970, 1256779723))
										.invoke(toast);
							}
							// Reached only for cookies marked drop or rewrite, because both
							// continue paths skip it.
							changed = 1;
						}
						// Clears every WebView cookie before the re-set pass.
						CookieManager clearingManager = (CookieManager) Class.forName(
								StringDecoder.decodeBytesKeyF(-71120491, -130794399, new byte[]{},
										-381832314))
								.getMethod(StringDecoder.decodeBytesKeyB(-1016030350, new byte[]{},
										-228000020)).invoke(null);
						clearingManager.getClass()
								.getMethod(StringDecoder.decodeBytesKeyL(-1646737376, -2065775073,
										1478100382, -940447730, new byte[]{}))
								.invoke(clearingManager);
						if (changed != 0) {
							// Re-sets keep cookies unchanged and rewrite cookies with placeholder
							// replaced by domain; drop cookies are left out. For example, with c0
							// plain, c1 holding cookieKey and c2 holding marker, and secure set,
							// the states are {-1, 0, 1}: c0 returns as it was, c1 is gone and c2
							// returns with domain in place of placeholder.
							for (int index = 0; index < cookies.length; index++) {
								int state = states[index];
								if (state != -1) {
									if (state == 1) {
										String cookie = cookies[index];
										String placeholder = StringDecoder.decodeBytesKeyD(new byte[]{},
												1410438299, 1145424842, 915168326);
										// The rewrite calls a two-String method of the cookie text
										// with placeholder and domain as arguments.
										String rewritten = (String) cookie.getClass()
												.getMethod(StringDecoder.decodeBytesKeyF(-970572394,
														-1653654060, new byte[]{}, 1773981380),
														String.class, String.class)
												.invoke(cookie, placeholder, domain);
										CookieManager settingManager = (CookieManager) Class.forName(
												StringDecoder.decodeBytesKeyF(-71120491, -130794399,
														new byte[]{}, -381832314))
												.getMethod(StringDecoder.decodeBytesKeyB(-1016030350,
														new byte[]{}, -228000020)).invoke(null);
										String targetUrl = requestUrl;
										settingManager.getClass()
												.getMethod(StringDecoder.decodeBytesKeyI(-1024008332,
														new byte[]{}, 333967713, 454842970,
														-328061087), String.class, String.class)
												.invoke(settingManager, targetUrl, rewritten);
									}
								} else {
									CookieManager settingManager = (CookieManager) Class.forName(
											StringDecoder.decodeBytesKeyF(-71120491, -130794399,
													new byte[]{}, -381832314))
											.getMethod(StringDecoder.decodeBytesKeyB(-1016030350,
													new byte[]{}, -228000020)).invoke(null);
									String targetUrl = requestUrl;
									String cookie = cookies[index];
									settingManager.getClass()
											.getMethod(StringDecoder.decodeBytesKeyI(-1024008332,
													new byte[]{}, 333967713, 454842970, -328061087),
													String.class, String.class)
											.invoke(settingManager, targetUrl, cookie);
								}
							}
						}
					}
				}
			}
			DefaultHttpClient client = httpClient;
			CookieStore store = (CookieStore) client.getClass()
					.getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -1412512878,
							242445760)).invoke(client);
			// The store's cookie list is copied. Removals act on this copy, and the store itself
			// changes only when it is cleared and refilled below.
			List storedCookies = new ArrayList((List) store.getClass()
					.getMethod(StringDecoder.decodeBytesKeyB(-1794712363, new byte[]{}, -1826302653))
					.invoke(store));
			// The iterator runs over a second copy of storedCookies. Removing entries from
			// storedCookies during the loop therefore does not disturb the iteration.
			Iterator cookieIterator = (Iterator) storedCookies.getClass()
					.getMethod(StringDecoder.decodeBytesKeyE(-1366015328, new byte[]{},
							-1025757977, 1596542623)).invoke(new ArrayList(storedCookies));
			int removedAny = 0;
			while ((Boolean) cookieIterator.getClass()
					.getMethod(StringDecoder.decodeBytesKeyC(-631926425, -150305659, new byte[]{}))
					.invoke(cookieIterator)) {
				Cookie cookie = (Cookie) cookieIterator.getClass()
						.getMethod(StringDecoder.decodeBytesKeyC(931397735, 738507367, new byte[]{}))
						.invoke(cookieIterator);
				String cookieName = (String) cookie.getClass()
						.getMethod(StringDecoder.decodeBytesKeyE(1306321688, new byte[]{},
								-435131975, 1964400209))
						.invoke(cookie);
				Object removed;
				// A cookie whose name equals cookieKey is removed outright. Any other cookie is
				// removed only when its name equals expectedName and its value equals
				// expectedValue, which has the same StringDecoder arguments as placeholder above.
				if ((Boolean) cookieKey.getClass()
						.getMethod(StringDecoder.decodeBytesKeyB(-1374135491, new byte[]{}, 711990510),
								Object.class).invoke(cookieKey, cookieName)) {
					removed = storedCookies.getClass()
							.getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 2913239,
									-821048407, -1826637151), Object.class)
							.invoke(storedCookies, cookie);
				} else {
					String expectedName = StringDecoder.decodeBytesKeyD(new byte[]{}, -1309954784,
							1855519763, 1015955326);
					String currentName = (String) cookie.getClass()
							.getMethod(StringDecoder.decodeBytesKeyE(1306321688, new byte[]{},
									-435131975, 1964400209)).invoke(cookie);
					if (!(Boolean) expectedName.getClass()
							.getMethod(StringDecoder.decodeBytesKeyB(-1374135491, new byte[]{},
									711990510), Object.class)
							.invoke(expectedName, currentName)) {
						continue;
					}
					String expectedValue = StringDecoder.decodeBytesKeyD(new byte[]{}, 1410438299,
							1145424842, 915168326);
					String currentValue = (String) cookie.getClass()
							.getMethod(StringDecoder.decodeBytesKeyB(-698090639, new byte[]{},
									-1772792624))
							.invoke(cookie);
					if (!(Boolean) expectedValue.getClass()
							.getMethod(StringDecoder.decodeBytesKeyB(-1374135491, new byte[]{},
									711990510), Object.class)
							.invoke(expectedValue, currentValue)) {
						continue;
					}
					removed = storedCookies.getClass()
							.getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 2913239,
									-821048407, -1826637151), Object.class)
							.invoke(storedCookies, cookie);
				}
				((Boolean) removed).booleanValue();
				// Set only after a removal, because both continue paths skip it. The store is
				// rebuilt only when at least one cookie was removed.
				removedAny = 1;
			}
			// Clears the store, adds back each remaining cookie with a one-Cookie method, and
			// installs the store on the client with a one-CookieStore method. For example, a store
			// holding [A, B, C] where A's name is cookieKey ends up holding [B, C].
			if (removedAny != 0) {
				store.getClass()
						.getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -1979570864, 94047968,
								-925266962, -1813380962)).invoke(store);
				Iterator restoreIterator = (Iterator) storedCookies.getClass()
						.getMethod(StringDecoder.decodeBytesKeyE(-1366015328, new byte[]{},
								-1025757977, 1596542623)).invoke(storedCookies);
				while ((Boolean) restoreIterator.getClass()
						.getMethod(StringDecoder.decodeBytesKeyC(-631926425, -150305659, new byte[]{}))
						.invoke(restoreIterator)) {
					Cookie cookie = (Cookie) restoreIterator.getClass()
							.getMethod(StringDecoder.decodeBytesKeyC(931397735, 738507367, new byte[]{}))
							.invoke(restoreIterator);
					store.getClass()
							.getMethod(StringDecoder.decodeBytesKeyJ(1255053314, -1160343573,
									new byte[]{}, -2117786393, 530875224), Cookie.class)
							.invoke(store, cookie);
				}
				DefaultHttpClient storeOwner = httpClient;
				storeOwner.getClass()
						.getMethod(StringDecoder.decodeBytesKeyJ(755555738, -1526262448,
								new byte[]{}, -680134555, 1084473343), CookieStore.class)
						.invoke(storeOwner, store);
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public void logCookies() {
		try {
			// Logs nothing when no URL has been recorded.
			if (requestUrl != null) {
				String tag = CookieHttpClient.TAG;
				StringBuilder builder = new StringBuilder();
				// Builds an opening text, the URL, a closing text and the WebView cookie string
				// for that URL into one debug line. Each append is a StringBuilder method looked
				// up by name.
				String opening = StringDecoder.decodeBytesKeyF(1974814637, -1288904430,
						new byte[]{}, -370654735);
				Class builderClass = builder.getClass();
				String appendName = StringDecoder.decodeBytesKeyG(248389743, -668647030,
						-562355299, new byte[]{});
				Class[] appendTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(
						new byte[]{}, -802713902, -2074574974)) > 0 ? 1 : 0];
				appendTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(148644351,
						-2101819145, 287124111, new byte[]{})) > 1 ? 1 : 0] = String.class;
				Method appendMethod = builderClass.getMethod(appendName, appendTypes);
				Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(
						new byte[]{}, -802713902, -2074574974)) > 0 ? 1 : 0];
				appendArgs[Integer.parseInt(StringDecoder.decodeBytesKeyG(148644351,
						-2101819145, 287124111, new byte[]{})) > 1 ? 1 : 0] = opening;
				StringBuilder opened = (StringBuilder) appendMethod.invoke(builder, appendArgs);
				String url = requestUrl;
				Class openedClass = opened.getClass();
				String urlAppendName = StringDecoder.decodeBytesKeyG(248389743, -668647030,
						-562355299, new byte[]{});
				Class[] urlAppendTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(
						new byte[]{}, -802713902, -2074574974)) > 0 ? 1 : 0];
				urlAppendTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(148644351,
						-2101819145, 287124111, new byte[]{})) > 1 ? 1 : 0] = String.class;
				Method urlAppendMethod = openedClass.getMethod(urlAppendName, urlAppendTypes);
				Object[] urlAppendArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(
						new byte[]{}, -802713902, -2074574974)) > 0 ? 1 : 0];
				urlAppendArgs[Integer.parseInt(StringDecoder.decodeBytesKeyG(148644351,
						-2101819145, 287124111, new byte[]{})) > 1 ? 1 : 0] = url;
				StringBuilder withUrl = (StringBuilder) urlAppendMethod.invoke(opened, urlAppendArgs);
				String closing = StringDecoder.decodeBytesKeyJ(979640587, 1532883120,
						new byte[]{}, 1052180245, 1489530851);
				Class withUrlClass = withUrl.getClass();
				String closingAppendName = StringDecoder.decodeBytesKeyG(248389743, -668647030,
						-562355299, new byte[]{});
				Class[] closingAppendTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(
						new byte[]{}, -802713902, -2074574974)) > 0 ? 1 : 0];
				closingAppendTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(148644351,
						-2101819145, 287124111, new byte[]{})) > 1 ? 1 : 0] = String.class;
				StringBuilder closed = (StringBuilder) withUrlClass
						.getMethod(closingAppendName, closingAppendTypes).invoke(withUrl, closing);
				CookieManager manager = (CookieManager) Class.forName(StringDecoder.decodeBytesKeyF(
						-71120491, -130794399, new byte[]{}, -381832314))
						.getMethod(StringDecoder.decodeBytesKeyB(-1016030350, new byte[]{},
								-228000020)).invoke(null);
				String lookupUrl = requestUrl;
				// The cookie string is read fresh from the manager. A null result is appended as
				// well.
				String webViewCookies = (String) manager.getClass()
						.getMethod(StringDecoder.decodeBytesKeyG(-906095219, 319460607,
								-2058769273, new byte[]{}), String.class)
						.invoke(manager, lookupUrl);
				StringBuilder message = (StringBuilder) closed.getClass()
						.getMethod(StringDecoder.decodeBytesKeyG(248389743, -668647030,
								-562355299, new byte[]{}), String.class)
						.invoke(closed, webViewCookies);
				LogHelper.logDebugWithTag(tag,
						(String) message.getClass()
								.getMethod(StringDecoder.decodeBytesKeyI(1001296984, new byte[]{},
										708818323, 1185257858, -1090125315))
								.invoke(message));
				// getCookies supplies the client store's cookies, each logged on its own line
				// after a prefix.
				List<Cookie> cookies = getCookies();
				Iterator iterator = (Iterator) cookies.getClass()
						.getMethod(StringDecoder.decodeBytesKeyE(-1366015328, new byte[]{},
								-1025757977, 1596542623)).invoke(cookies);
				while ((Boolean) iterator.getClass()
						.getMethod(StringDecoder.decodeBytesKeyC(-631926425, -150305659, new byte[]{}))
						.invoke(iterator)) {
					Cookie cookie = (Cookie) iterator.getClass()
							.getMethod(StringDecoder.decodeBytesKeyC(931397735, 738507367, new byte[]{}))
							.invoke(iterator);
					String cookieTag = CookieHttpClient.TAG;
					StringBuilder cookieBuilder = new StringBuilder();
					String cookiePrefix = StringDecoder.decodeBytesKeyE(-100760043, new byte[]{},
							19243064, -683094520);
					StringBuilder cookiePrefixed = (StringBuilder) cookieBuilder.getClass()
							.getMethod(StringDecoder.decodeBytesKeyG(248389743, -668647030,
									-562355299, new byte[]{}), String.class)
							.invoke(cookieBuilder, cookiePrefix);
					// Each cookie is appended through the one-Object append, so the line shows the
					// cookie object's own string form.
					StringBuilder cookieMessage = (StringBuilder) cookiePrefixed.getClass()
							.getMethod(StringDecoder.decodeBytesKeyG(248389743, -668647030,
									-562355299, new byte[]{}), Object.class)
							.invoke(cookiePrefixed, cookie);
					LogHelper.logDebugWithTag(cookieTag,
							(String) cookieMessage.getClass()
									.getMethod(StringDecoder.decodeBytesKeyI(1001296984, new byte[]{},
											708818323, 1185257858, -1090125315))
									.invoke(cookieMessage));
				}
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * Returns the list produced by the store's no-argument method, looked up by name. Any failure
	 * is rethrown unchanged.
	 */
	public List<Cookie> getCookies() {
		try {
			DefaultHttpClient client = httpClient;
			CookieStore store = (CookieStore) client.getClass()
					.getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -1412512878,
							242445760),
							new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(148644351,
									-2101819145, 287124111, new byte[]{})) > 1 ? 1 : 0])
					.invoke(client,
							new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(148644351,
									-2101819145, 287124111, new byte[]{})) > 1 ? 1 : 0]);
			return (List<Cookie>) store.getClass()
					.getMethod(StringDecoder.decodeBytesKeyB(-1794712363, new byte[]{}, -1826302653),
							new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(148644351,
									-2101819145, 287124111, new byte[]{})) > 1 ? 1 : 0])
					.invoke(store,
							new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(148644351,
									-2101819145, 287124111, new byte[]{})) <= 1 ? 0 : 1]);
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * Returns the user agent that the next executePost will send.
	 */
	public String getUserAgent() {
		return userAgent;
	}

	/**
	 * Replaces the value built in the constructor. executePost reads the field on every request,
	 * so the change takes effect from the next post.
	 */
	public void setUserAgent(String userAgent) {
		this.userAgent = userAgent;
	}

	// Throws any throwable, checked or not, without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Connect timeout in seconds, multiplied by 1000 in createHttpClient.
	 */
	private static final int CONNECT_TIMEOUT_SEC = 10;
	private static final int MILLIS_PER_SECOND = 1000;
	/**
	 * Socket timeout in seconds. createHttpClient uses it only when the parsed StringDecoder value
	 * exceeds 59999.
	 */
	private static final int SOCKET_TIMEOUT_SEC = 60;
	/**
	 * Log tag used by every debug line this class writes.
	 */
	static final String TAG = CookieHttpClient.class.getSimpleName();
	/**
	 * Set once by getInstance and never replaced.
	 */
	private static CookieHttpClient instance;
	/**
	 * Built from the same StringDecoder arguments as the second value placed into the user agent.
	 */
	private static final String appId = StringDecoder.decodeBytesKeyA(new byte[]{}, -20065102, -1757606052);
	public static CookieManager cookieManager = null;
	/**
	 * Shared context that getInstance and setContext replace. The Runnables in executePost read it
	 * when they run.
	 */
	Context context = null;
	/**
	 * Assigned once in the constructor. mergeCookies may install a rebuilt cookie store on it.
	 */
	private DefaultHttpClient httpClient;
	private String userAgent;

	/**
	 * executePost sends this as an extra header only when it is non-null.
	 */
	private String extraHeader;

	/**
	 * The last URL passed to executePost, set even if the request later fails. It is public, so
	 * code outside this class can also change which URL the cookie methods act on.
	 */
	public String requestUrl;
}
