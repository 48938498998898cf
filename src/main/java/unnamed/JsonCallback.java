/*
 * Receives a parsed JSON object or array, each paired with an error message, or a failure.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

public interface JsonCallback {
    void onJsonObject(JSONObject jsonObject, String errorMessage);

    void onJsonArray(JSONArray jsonArray, String errorMessage);

    void onFailure();
}
