package com.solnoren.liivtalk.view;

import java.io.IOException;
import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;
import org.apache.http.impl.client.BasicResponseHandler;

/**
 * Response handler for CookieHttpClient.executePost: tells the caller the HTTP status code and
 * hands back the body as text (a non-2xx status throws, as with BasicResponseHandler).
 */
abstract class UrlResponseListener implements ResponseHandler<String> {

    public abstract void onResponse(int responseCode);

    @Override
    public String handleResponse(HttpResponse response) throws IOException {
        onResponse(response.getStatusLine().getStatusCode());
        return new BasicResponseHandler().handleResponse(response);
    }
}
