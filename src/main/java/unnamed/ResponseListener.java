/*
 * Callback that receives a JSON response together with its request id and endpoint.
 */
package unnamed;

import org.json.JSONObject;

public interface ResponseListener {
    void onResponse(String requestId, ApiConstants.ApiEndpoint name, JSONObject obj);

}
