package unnamed;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.stealien.const_;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Only reads the result code of the first department entry for the callback; it changes no state.
 */
public class FriendListManager$3 extends AsyncTask<Object, Object, Object> {
    final FriendListManager this$0;
    final JSONObject val$resultObject;
    final StringCallback val$callback;

    FriendListManager$3(FriendListManager FriendListManager, JSONObject jSONObject, StringCallback StringCallback) {
        this.this$0 = FriendListManager;
        this.val$resultObject = jSONObject;
        this.val$callback = StringCallback;
    }

    protected Object doInBackground(Object... objArr) {
        String secondaryResultCd = const_.S1(1473);
        String primaryResultCd = const_.S1(1474);
        try {
            JSONArray jSONArray = val$resultObject.optJSONArray("dpmtList");
            // A missing or empty dpmtList, or any exception, gives the callback null.
            if (!(jSONArray == null || jSONArray.length() <= 0 || jSONArray.length() <= 0)) {
                String resultCd = jSONArray.getJSONObject(0).optString("resultCd");
                // Both known codes and any other code reach the callback as they are.
                if (TextUtils.equals(resultCd, primaryResultCd)) {
                    resultCd = primaryResultCd;
                    return resultCd;
                } else if (TextUtils.equals(resultCd, secondaryResultCd)) {
                    resultCd = secondaryResultCd;
                    return resultCd;
                } else {
                    return resultCd;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    protected void onPostExecute(Object obj) {
        if (val$callback != null) {
            val$callback.accept((String) obj);
        }
    }
}
