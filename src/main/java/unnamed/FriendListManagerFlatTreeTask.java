package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.solnoren.liivtalk.messenger.model.base.TreeNode;
import com.solnoren.liivtalk.messenger.model.messenger.OrganizationModel;
import com.stealien.const_;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds one tree per enterprise entry from its department and employee lists.
 */
public class FriendListManagerFlatTreeTask extends AsyncTask<Object, Object, Object> {
    final FriendListManager manager;
    final JSONArray entpArray;
    final Context context;
    final StringCallback callback;

    FriendListManagerFlatTreeTask(FriendListManager manager, JSONArray entpArray, Context context, StringCallback callback) {
        this.manager = manager;
        this.entpArray = entpArray;
        this.context = context;
        this.callback = callback;
    }

    protected Object doInBackground(Object... params) {
        // A null array skips all work, but the callback still runs.
        if (this.entpArray == null) {
            return null;
        }
        try {
            for (int i = 0; i < this.entpArray.length(); i++) {
                JSONObject entry = this.entpArray.getJSONObject(i);
                // This node is local to the task. It is handed only to addFlatDepartments and
                // addFlatEmployees.
                TreeNode<OrganizationModel> treeNode = new TreeNode<>(new OrganizationModel(entry));
                JSONArray childArray = entry.optJSONArray("dpmtList");
                if (childArray != null && childArray.length() > 0) {
                    this.manager.addFlatDepartments(this.context, treeNode, childArray);
                }
                childArray = entry.optJSONArray("emplList");
                if (childArray != null && childArray.length() > 0) {
                    this.manager.addFlatEmployees(treeNode, childArray);
                }
            }
        } catch (JSONException e) {
            DebugLog.logException(e);
        }
        return null;
    }

    protected void onPostExecute(Object result) {
        if (callback != null) {
            callback.accept(const_.S1(1486));
        }
    }
}
