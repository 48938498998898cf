/*
 * Reads the result code of the first department entry in a server response on a background thread
 * and passes it to the callback on the main thread.
 */
package unnamed;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.stealien.const_;

import org.json.JSONArray;
import org.json.JSONObject;

public class FriendListManagerDepartmentResultTask extends AsyncTask<Object, Object, Object> {
    final FriendListManager manager;
    final JSONObject resultObject;
    final StringCallback callback;

    FriendListManagerDepartmentResultTask(FriendListManager manager, JSONObject resultObject, StringCallback callback) {
        this.manager = manager;
        this.resultObject = resultObject;
        this.callback = callback;
    }

    protected Object doInBackground(Object... params) {
        String secondaryResultCd = const_.S1(1473);
        String primaryResultCd = const_.S1(1474);
        try {
            JSONArray dpmtList = resultObject.optJSONArray("dpmtList");
            // A missing or empty dpmtList falls through to return null, so the callback then
            // receives null.
            if (!(dpmtList == null || dpmtList.length() <= 0 || dpmtList.length() <= 0)) {
                // optString yields an empty string when the key is absent; whichever branch
                // follows, the returned value is text-equal to this code.
                String resultCd = dpmtList.getJSONObject(0).optString("resultCd");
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

    protected void onPostExecute(Object result) {
        if (callback != null) {
            callback.accept((String) result);
        }
    }
}
