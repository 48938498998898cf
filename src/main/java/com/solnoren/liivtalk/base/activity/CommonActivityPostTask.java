/*
 * Posts form parameters to a URL on a background thread and passes the body to an optional
 * callback. The parameter map is turned into name–value pairs. The request goes through the
 * cookie-keeping HTTP client singleton, and the response handler reads and logs the body. The
 * callback runs on the same background thread, and timing is logged after it returns.
 */
package com.solnoren.liivtalk.base.activity;

import android.os.AsyncTask;

import java.util.HashMap;
import java.util.List;

import unnamed.CookieHttpClient;
import unnamed.LogHelper;
import unnamed.StringDecoder;
import unnamed.UrlParamUtil;

public class CommonActivityPostTask extends AsyncTask<Void, Void, Void> {

    final CommonActivity activity;
    final HashMap params;
    final String url;
    final boolean useGzip;
    final CommonActivity.ResponseCallback callback;

    CommonActivityPostTask(final CommonActivity activity, final HashMap params, final String url, final boolean useGzip, final CommonActivity.ResponseCallback callback) {
        super();
        this.activity = activity;
        this.params = params;
        this.url = url;
        this.useGzip = useGzip;
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(Void params1[]) {
        try {
            // This conversion is delegated to the helper, so the order and encoding of the pairs
            // depend on it.
            List pairs = UrlParamUtil.mapToPairs(params);
            // The activity's context field is cast to CommonActivity, which throws
            // ClassCastException if it holds another context type. That exception is swallowed
            // below.
            String response =
                    CookieHttpClient.getInstance((CommonActivity) (activity.context))
                            .executePost(url, pairs, new CommonActivityPostResponseHandler(this));
            // A null callback is allowed, and the response is then only logged. A null body is
            // still passed to a non-null callback.
            if (callback != null) {
                callback.onResponse(response);
            }
            // This runs only if the post and the callback both finish without an exception.
            LogHelper.logTiming(activity, activity.tag + StringDecoder.decode(1317580435, -1678417030, new byte[]{}));
        } catch (Exception exception) {
        }
        // Every exception is swallowed, so the caller gets no sign that the request failed.
        return null;
    }
}
