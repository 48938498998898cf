/*
 * Callback with separate hooks for JSON, string and bare success outcomes.
 */
package unnamed;

import org.json.JSONObject;

public interface ResultCallback {
    void onJsonResult(boolean isSuccess, JSONObject json);

    void onStringResult(boolean isSuccess, String str);

    void onComplete(boolean isSuccess);
}
