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
public class FriendListManager$5 extends AsyncTask<Object, Object, Object> {
    final FriendListManager this$0;
    final JSONArray val$entpArray;
    final Context val$context;
    final StringCallback val$callback;

    FriendListManager$5(FriendListManager FriendListManager, JSONArray jSONArray, Context context, StringCallback StringCallback) {
        this.this$0 = FriendListManager;
        this.val$entpArray = jSONArray;
        this.val$context = context;
        this.val$callback = StringCallback;
    }

    protected Object doInBackground(Object... objArr) {
        // A null array skips all work, but the callback still runs.
        if (this.val$entpArray == null) {
            return null;
        }
        try {
            for (int i = 0; i < this.val$entpArray.length(); i++) {
                JSONObject jSONObject = this.val$entpArray.getJSONObject(i);
                // This node is local to the task. It is handed only to addFlatDepartments and
                // addFlatEmployees.
                TreeNode<OrganizationModel> treeNode = new TreeNode<>(new OrganizationModel(jSONObject));
                JSONArray jSONArray = jSONObject.optJSONArray("dpmtList");
                if (jSONArray != null && jSONArray.length() > 0) {
                    this.this$0.addFlatDepartments(this.val$context, treeNode, jSONArray);
                }
                jSONArray = jSONObject.optJSONArray("emplList");
                if (jSONArray != null && jSONArray.length() > 0) {
                    this.this$0.addFlatEmployees(treeNode, jSONArray);
                }
            }
        } catch (JSONException e) {
            DebugLog.logException(e);
        }
        return null;
    }

    protected void onPostExecute(Object obj) {
        if (val$callback != null) {
            val$callback.accept(const_.S1(1486));
        }
    }
}
