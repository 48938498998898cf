/*
 * Bridges page requests from a web view to native handling: execute turns the request payload into
 * a Bundle and dispatches on the action string's hash code to sendRequestTo or requestQueue.
 * sendRequestTo either answers from a locally cached resource or asks the host activity to load a
 * page, and requestQueue runs a JSON array of queries through the hybrid fragment in order. Direct
 * replies reach the page by passing a decoded prefix joined to a WebinterfaceResult callback
 * string to the web view's loadUrl. Checked exceptions, including those from the many reflective
 * calls, leave through rethrow unchecked.
 */
package com.solnoren.liivtalk.base.webinterface;

import android.os.Bundle;

import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.solnoren.liivtalk.base.view.CustomWebView;

import java.lang.reflect.Method;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LogHelper;
import unnamed.StringDecoder;
import unnamed.StringFormatUtils;
import unnamed.UrlParamUtil;

public class HTTP extends WebinterfaceBase {
	private static final String TAG = HTTP.class.getSimpleName();

    /**
     * Holds the hashCode values of the two accepted action names; execute compares only these
     * numbers, never the strings.
     */
    public static final class $ActionCode {
    	  private static final int ACTION_SEND_REQUEST_TO = 901111490;
    	  private static final int ACTION_REQUEST_QUEUE = 1290368962;
    }

	
	@Override
	public void execute(String action, JSONObject params, String callbackId) throws NoServiceFoundException {
		try {
			try {
				// An action whose hash equals neither constant falls through the switch, and no
				// callback is sent to the page.
				int hashCode = action.hashCode();
				// The payload is read under a decoded key, URL-decoded with a decoded charset name
				// and turned into a Bundle before the switch; a missing key makes getString throw
				// JSONException, which lands in the catch below.
				Bundle data = CachingUtil.decodeUrl(URLDecoder.decode(params.getString(StringDecoder.decode(-590289385, -74143600,
						new byte[]{})),
						StringDecoder.decode(-1973726026, 1094432664, 1237822413, new byte[]{})));
				switch (hashCode) {
					case $ActionCode.ACTION_SEND_REQUEST_TO: {
						sendRequestTo(data, callbackId);
						break;
					}
					case $ActionCode.ACTION_REQUEST_QUEUE: {
						requestQueue(data, callbackId);
						break;
					}
				}
			} catch(Exception e) {
				// NoServiceFoundException goes back to the caller unchanged instead of becoming an
				// error callback.
				if ( e instanceof NoServiceFoundException)
					throw (NoServiceFoundException) e;

				// Logs text obtained by reflectively calling a method on the exception whose name
				// comes from a decoded string.
				LogHelper.logError(TAG,
						(String) e.getClass()
						.getMethod(StringDecoder.decode(-631509944, -1563167741, -1997427462, new byte[]{}, -329105586),
						new Class<?>[Integer.parseInt(StringDecoder.decode(new byte[]{}, 351308761, 1327124846)) > 1 ? 1 : 0])
						.invoke(e,
						new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 351308761, 1327124846)) > 1 ? 1 : 0]), e);
				// The script is built reflectively: a StringBuilder method named by a decoded
				// string, taking one String and returning a StringBuilder, is applied first with
				// the decoded prefix and then with the error callback string, and a decoded
				// no-parameter method turns the result into the text given to loadUrl.
				CustomWebView webView = this.mWebView;
				StringBuilder builder = new StringBuilder();
				String scheme = StringDecoder.decode(new byte[]{}, 714210033, 583233982);
				Class<?> builderClass = builder.getClass();
				String appendName = StringDecoder.decode(1923763049, -629222750, new byte[]{}, 329503087, -1186750988);
				Class<?>[] paramTypes = new Class<?>[Integer.parseInt(StringDecoder.decode(1071788457, 237511020, -1724036404,
						new byte[]{}, 1644517005)) > 0 ? 1 : 0];
				paramTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, 351308761, 1327124846)) > 1 ? 1 : 0] = String.class;
				Method method = builderClass.getMethod(appendName, paramTypes);
				Object[] args = new Object[Integer.parseInt(StringDecoder.decode(1071788457, 237511020, -1724036404,
						new byte[]{}, 1644517005)) > 0 ? 1 : 0];
				args[Integer.parseInt(StringDecoder.decode(new byte[]{}, 351308761, 1327124846)) > 1 ? 1 : 0] = scheme;
				StringBuilder withScheme = (StringBuilder) method.invoke(builder, args);
				// The error text comes from another reflectively invoked exception method and is
				// formatted with callbackId by WebinterfaceResult.
				String errorCallback = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR,
						(String) e.getClass()
						.getMethod(StringDecoder.decode(new byte[]{}, -1621177680, -598720014, 270297357),
						new Class<?>[Integer.parseInt(StringDecoder.decode(new byte[]{}, 351308761, 1327124846)) > 1 ? 1 : 0])
						.invoke(e,
						new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 351308761, 1327124846)) > 1 ? 1 : 0]))
						.toErrorCallbackString(callbackId);
				Class<?> withSchemeClass = withScheme.getClass();
				String secondAppendName = StringDecoder.decode(1923763049, -629222750, new byte[]{}, 329503087, -1186750988);
				Class<?>[] secondParamTypes = new Class<?>[Integer.parseInt(StringDecoder.decode(1071788457, 237511020, -1724036404,
						new byte[]{}, 1644517005)) > 0 ? 1 : 0];
				secondParamTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, 351308761, 1327124846)) > 1 ? 1 : 0] = String.class;
				StringBuilder withCallback = (StringBuilder) withSchemeClass.getMethod(secondAppendName, secondParamTypes)
						.invoke(withScheme, errorCallback);
				webView.loadUrl((String) withCallback.getClass()
						.getMethod(StringDecoder.decode(new byte[]{}, -1621177680, -598720014, 270297357)).invoke(withCallback));
			}
		} catch (Throwable t) {
			// Any Throwable, including reflection failures raised while reporting an error, leaves
			// execute unchecked, so only NoServiceFoundException needs declaring.
			throw rethrow(t);
		}
	}
	
	@Override
	public boolean isRemainHashMap() {
		// The result depends only on a decoded constant, so every call returns the same value.
		return Integer.parseInt(StringDecoder.decode(1071788457, 237511020, -1724036404, new byte[]{}, 1644517005)) > 0;
	}
	
	private void sendRequestTo(Bundle params, String callbackId) {
		try {
			LogHelper.logDebug(StringDecoder.decode(new byte[]{}, -2025834749, -2115672306));
			try {
				// A null url throws NullPointerException at startsWith, which the generic
				// Exception handler below turns into an error callback.
				String url = params.getString(StringDecoder.decode(new byte[]{4, 79, 36}, -375000712, -433366086, -568805891));
				LogHelper.logDebugWithTag(TAG, StringDecoder.decode(new byte[]{}, -1481196981, -1521397645) + url);
				String pageName;

				// URLs with the decoded prefix are served locally: the prefix is stripped and the
				// rest is the resource path passed to CachingUtil.
				if(url.startsWith(StringDecoder.decode(new byte[]{}, -852035791, -1565320260))) {
					String localUrl = url.substring(StringDecoder.decode(new byte[]{}, -852035791, -1565320260).length());
					LogHelper.logDebugWithTag(TAG,
							StringDecoder.decode(-417582990, new byte[]{}, -1667853186, -257337466, -527084771) + localUrl);

					byte[] cacheBytes = CachingUtil.LoadBinaryResource(mHostActivity, localUrl);

					// A missing resource answers with an ERROR callback carrying a decoded message
					// and returns without any page load.
					if(cacheBytes == null) {
						mWebView.loadUrl(StringDecoder.decode(new byte[]{}, 714210033, 583233982)
								+ new WebinterfaceResult(WebinterfaceResult.$Status.ERROR,
								StringDecoder.decode(1026626662, new byte[]{}, -522845918, -802772327, -2062510184))
								.toErrorCallbackString(callbackId));
						return;
					}

					// The bytes become text with the platform default charset and are encoded by
					// StringFormatUtils before going into the OK callback.
					String cacheString = new String(cacheBytes);
					LogHelper.logDebugWithTag(TAG, StringDecoder.decode(1624690849, new byte[]{}, -774348430) + cacheString);

					String enc = StringFormatUtils.encode(cacheString);
					mWebView.loadUrl(StringDecoder.decode(new byte[]{}, 714210033, 583233982)
							+ new WebinterfaceResult(WebinterfaceResult.$Status.OK, enc).toSuccessCallbackString(callbackId));
				} else {
					// Read under the same decoded key that execute uses for the raw payload, here
					// from the decoded Bundle.
					String loadingDialog = params.getString(StringDecoder.decode(-590289385, -74143600, new byte[]{}));
					// new URI can throw URISyntaxException, handled by the first catch; the
					// page-name entry is taken out of the query and removed, so only the other
					// parameters are forwarded.
					Bundle requestParams = UrlParamUtil.queryToBundle(new URI(url).getQuery());
					pageName = requestParams.getString(StringDecoder.decode(new byte[]{}, 235666039, 1505185467));
					requestParams.remove(StringDecoder.decode(new byte[]{}, 235666039, 1505185467));

					// An absent or empty page name falls back to the fragment's current page name.
					if (pageName == null || pageName.length() == 0) pageName = mHybridFragment.getPageName();

					// The callbackId goes both into this Bundle and onto the fragment, and the
					// intent flag is set, before the activity is asked to update the page.
					Bundle bundle = new Bundle();
					bundle.putString(StringDecoder.decode(469997545, 884084812, new byte[]{}), callbackId);
					// The flag is 3 or 2, chosen by comparing a decoded constant with 2.
					mHybridFragment.setIntentFlag(Integer.parseInt(StringDecoder.decode(new byte[]{-80}, -205680477, -1406713628,
							-785687907, 830432812)) > 2 ? 3 : 2);
					mHybridFragment.setCallbackId(callbackId);
					mHostActivity.updatePageWithLoading(pageName, UrlParamUtil.bundleToQuery(requestParams), loadingDialog, bundle);
				}
			} catch (URISyntaxException e) {
				// A malformed url is reported by invoking a decoded method on the exception,
				// logging its text at info level and loading an ERROR callback built the same
				// reflective way as in execute.
				e.getClass()
						.getMethod(StringDecoder.decode(new byte[]{}, 653375125, 639485013, 706896503),
						new Class<?>[Integer.parseInt(StringDecoder.decode(new byte[]{}, 351308761, 1327124846)) > 1 ? 1 : 0])
						.invoke(e,
						new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 351308761, 1327124846)) > 1 ? 1 : 0]);
				LogHelper.logInfoWithTag(TAG,
						(String) e.getClass()
						.getMethod(StringDecoder.decode(-631509944, -1563167741, -1997427462, new byte[]{}, -329105586),
						new Class<?>[Integer.parseInt(StringDecoder.decode(new byte[]{}, 351308761, 1327124846)) > 1 ? 1 : 0])
						.invoke(e,
						new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 351308761, 1327124846)) > 1 ? 1 : 0]));
				CustomWebView webView = this.mWebView;
				StringBuilder builder = new StringBuilder();
				String scheme = StringDecoder.decode(new byte[]{}, 714210033, 583233982);
				Class<?> builderClass = builder.getClass();
				String appendName = StringDecoder.decode(1923763049, -629222750, new byte[]{}, 329503087, -1186750988);
				Class<?>[] paramTypes = new Class<?>[Integer.parseInt(StringDecoder.decode(1071788457, 237511020, -1724036404,
						new byte[]{}, 1644517005)) > 0 ? 1 : 0];
				paramTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, 351308761, 1327124846)) > 1 ? 1 : 0] = String.class;
				Method method = builderClass.getMethod(appendName, paramTypes);
				Object[] args = new Object[Integer.parseInt(StringDecoder.decode(1071788457, 237511020, -1724036404,
						new byte[]{}, 1644517005)) > 0 ? 1 : 0];
				args[Integer.parseInt(StringDecoder.decode(new byte[]{}, 351308761, 1327124846)) > 1 ? 1 : 0] = scheme;
				StringBuilder withScheme = (StringBuilder) method.invoke(builder, args);
				String errorCallback = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR,
						(String) e.getClass()
						.getMethod(StringDecoder.decode(new byte[]{}, -1621177680, -598720014, 270297357),
						new Class<?>[Integer.parseInt(StringDecoder.decode(new byte[]{}, 351308761, 1327124846)) > 1 ? 1 : 0])
						.invoke(e)).toErrorCallbackString(callbackId);
				StringBuilder withCallback = (StringBuilder) withScheme.getClass()
						.getMethod(StringDecoder.decode(1923763049, -629222750, new byte[]{}, 329503087, -1186750988), String.class)
						.invoke(withScheme, errorCallback);
				Object script = withCallback.getClass()
						.getMethod(StringDecoder.decode(new byte[]{}, -1621177680, -598720014, 270297357)).invoke(withCallback);
				webView.loadUrl((String) script);
			} catch (Exception e) {
				// Any other failure here, such as a null url, goes through the same
				// log-and-error-callback sequence.
				e.getClass()
						.getMethod(StringDecoder.decode(new byte[]{}, 653375125, 639485013, 706896503)).invoke(e);
				LogHelper.logInfoWithTag(TAG,
						(String) e.getClass()
						.getMethod(StringDecoder.decode(-631509944, -1563167741, -1997427462, new byte[]{}, -329105586)).invoke(e));
				CustomWebView webView = this.mWebView;
				StringBuilder builder = new StringBuilder();
				String scheme = StringDecoder.decode(new byte[]{}, 714210033, 583233982);
				StringBuilder withScheme = (StringBuilder) builder.getClass()
						.getMethod(StringDecoder.decode(1923763049, -629222750, new byte[]{}, 329503087, -1186750988), String.class)
						.invoke(builder, scheme);
				String errorCallback = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR,
						(String) e.getClass()
						.getMethod(StringDecoder.decode(new byte[]{}, -1621177680, -598720014, 270297357)).invoke(e))
						.toErrorCallbackString(callbackId);
				StringBuilder withCallback = (StringBuilder) withScheme.getClass()
						.getMethod(StringDecoder.decode(1923763049, -629222750, new byte[]{}, 329503087, -1186750988), String.class)
						.invoke(withScheme, errorCallback);
				Object script = withCallback.getClass()
						.getMethod(StringDecoder.decode(new byte[]{}, -1621177680, -598720014, 270297357)).invoke(withCallback);
				webView.loadUrl((String) script);
			}
		} catch (Throwable t) {
			// Failures inside the handlers themselves, including reflective ones, escape
			// unchecked.
			throw rethrow(t);
		}
	}

    private void requestQueue(Bundle data, String callbackId) {
        try {
            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, 953606949, -1468561163));
            try {
                // The queries are a JSON array under the same decoded key; an element that is not
                // a String fails the cast below with ClassCastException, which is not caught here
                // and escapes through rethrow.
                JSONArray array = new JSONArray(data.getString(StringDecoder.decode(-590289385, -74143600, new byte[]{})));
                // Queries run one at a time in array order, starting at an index fixed by a
                // decoded constant, each against the same web view.
                for (int i = Integer.parseInt(StringDecoder.decode(new byte[]{}, 351308761, 1327124846)) > 1 ? 1 : 0,
                        max = array.length(); i < max; i++) {
                    String query = (String) array.get(i);
                    mHybridFragment.executeQuery(mWebView, query);
                }

                // One OK callback, with a decoded constant as payload, is sent only after the loop
                // finishes.
                mWebView.loadUrl(StringDecoder.decode(new byte[]{}, 714210033, 583233982)
                        + new WebinterfaceResult(WebinterfaceResult.$Status.OK,
                        StringDecoder.decode(new byte[0], 1716406707, -1942146051, 1802436538)).toSuccessCallbackString(callbackId));
            } catch (JSONException e) {
                // A malformed array only triggers a decoded method on the exception; no callback
                // is loaded, so the page gets no reply for this request.
                e.getClass()
                        .getMethod(StringDecoder.decode(new byte[]{}, 653375125, 639485013, 706896503),
                        new Class<?>[Integer.parseInt(StringDecoder.decode(new byte[]{}, 351308761, 1327124846)) > 1 ? 1 : 0])
                        .invoke(e,
                        new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 351308761, 1327124846)) > 1 ? 1 : 0]);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows checked exceptions from the reflective calls without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable propagates as is; T is inferred as
        // RuntimeException at call sites, and the return type lets callers write throw rethrow(t)
        // so the compiler sees the path end.
        throw (T) thrown;
    }
}
