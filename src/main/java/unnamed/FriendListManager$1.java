package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.solnoren.liivtalk.messenger.model.base.TreeNode;
import com.solnoren.liivtalk.messenger.model.messenger.OrganizationModel;
import com.solnoren.liivtalk.messenger.model.messenger.OrganizationUserModel;
import com.stealien.const_;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Background task that rebuilds the manager's organization trees from enterprise entries, then
 * hides the progress dialog and notifies the callback on the main thread.
 */
public class FriendListManager$1 extends AsyncTask<Object, Object, Object> {
    final FriendListManager this$0;
    final JSONArray val$entpArray;
    final Context val$context;
    final DialogController val$progress;
    final StringCallback val$callback;

    FriendListManager$1(FriendListManager FriendListManager, JSONArray jSONArray, Context context, DialogController dialogController, StringCallback StringCallback) {
        this.this$0 = FriendListManager;
        this.val$entpArray = jSONArray;
        this.val$context = context;
        this.val$progress = dialogController;
        this.val$callback = StringCallback;
    }

    protected Object doInBackground(Object... objArr) {
        String key_users = const_.S1(1466);
        String key_departments = const_.S1(1467);
        JSONArray entpArray = val$entpArray;
        // All five lists are reset before any parsing, created when null and otherwise cleared in
        // place, and treeByTalkId always gets a fresh map. A rerun therefore never keeps nodes
        // from an earlier load.
        if (this.this$0.treeRoots == null) {
            this.this$0.treeRoots = new ArrayList<>();
        } else {
            this.this$0.treeRoots.clear();
        }
        if (this.this$0.treeNodes == null) {
            this.this$0.treeNodes = new ArrayList<>();
        } else {
            this.this$0.treeNodes.clear();
        }
        if (this.this$0.talkNodes == null) {
            this.this$0.talkNodes = new ArrayList<>();
        } else {
            this.this$0.talkNodes.clear();
        }
        if (this.this$0.treeUserNodes == null) {
            this.this$0.treeUserNodes = new ArrayList<>();
        } else {
            this.this$0.treeUserNodes.clear();
        }
        if (this.this$0.talkIds == null) {
            this.this$0.talkIds = new ArrayList<>();
        } else {
            this.this$0.talkIds.clear();
        }
        this.this$0.treeByTalkId = new HashMap<>();
        // A null array leaves every collection empty, skips the favorites load and still reaches
        // onPostExecute.
        if (entpArray == null) {
            return null;
        }
        try {
            for (int i = 0; i < entpArray.length(); i++) {
                JSONObject jSONObject = entpArray.getJSONObject(i);
                // myInfoList holds a JSON array as a string. Its first element builds
                // selectedUser, so with several entries the last one wins. A missing or empty list
                // throws JSONException, which ends the whole loop and skips
                // loadFavoritesFromServer.
                JSONArray jSONArray = new JSONArray(jSONObject.optString("myInfoList"));
                OrganizationModel OrganizationModel = new OrganizationModel(jSONArray.optJSONObject(0));
                this.this$0.selectedUser = new OrganizationUserModel(jSONArray.getJSONObject(0), OrganizationModel);
                DebugLog.logDebugTagged(FriendListManager.TAG, "myInfoList : " + this.this$0.selectedUser.getListLabel());
                String ID = jSONObject.optString("entpID");
                this.this$0.setCurrentKey(ID);
                // The cached organization is replaced only when resultCd is "S001", clearing
                // before saving. Any other code builds the tree from what the database already
                // holds.
                if ("S001".equals(jSONObject.optString("resultCd"))) {
                    ChannelDatabase.getInstance().clearOrganizationsFor(val$context, ID);
                    ChannelDatabase.getInstance().saveOrganizationGroup(val$context, ID, jSONObject);
                }
                JSONObject obj = ChannelDatabase.getInstance().loadOrganizationInfo(val$context, ID);
                // Nothing stored for this ID means this entry adds no root.
                if (obj != null) {
                    String cnfgID = obj.optString("cnfgID");
                    JSONArray mDpmtList = ChannelDatabase.getInstance().queryDepartments(val$context, ID, cnfgID);
                    JSONArray mEmplList = ChannelDatabase.getInstance().queryEmployees(val$context, ID, cnfgID);
                    obj.put(key_departments, (Object) mDpmtList);
                    obj.put(key_users, (Object) mEmplList);
                    // Both trees share the same organization model
                    OrganizationModel organizationModel = new OrganizationModel(obj);
                    // These are two separate nodes over one model, and both receive the same users
                    // and departments. Only treeNode is expanded. It goes to treeRoots, while
                    // memberNode goes to treeNodes.
                    TreeNode<OrganizationModel> treeNode = new TreeNode<>(organizationModel);
                    TreeNode<OrganizationModel> memberNode = new TreeNode<>(organizationModel);
                    DebugLog.logDebugTagged(FriendListManager.TAG, "memberNode : " + memberNode.getContent());
                    DebugLog.logDebugTagged(FriendListManager.TAG, "initCompanyList() - mDpmtList : " + mDpmtList + "");
                    DebugLog.logDebugTagged(FriendListManager.TAG, "initCompanyList() - mEmplList : " + mEmplList + "");
                    // Users are added before departments.
                    JSONArray jSONArray2 = obj.optJSONArray(key_users);
                    if (jSONArray2 != null && jSONArray2.length() > 0) {
                        this.this$0.addCompanyEmployees(val$context, treeNode, memberNode, jSONArray2, false);
                    }
                    jSONArray2 = obj.optJSONArray(key_departments);
                    if (jSONArray2 != null && jSONArray2.length() > 0) {
                        this.this$0.addCompanyDepartments(val$context, treeNode, memberNode, jSONArray2, false);
                    }
                    treeNode.expand();
                    this.this$0.treeRoots.add(treeNode);
                    this.this$0.treeNodes.add(memberNode);
                }
            }
            // Favorites load only after every entry parsed without a JSONException.
            this.this$0.loadFavoritesFromServer(val$context);
            return null;
        } catch (JSONException e) {
            DebugLog.logException(e);
            return null;
        }
    }

    protected void onPostExecute(Object obj) {
        DebugLog.logDebugTagged(const_.S1(1468), const_.S1(1469));
        if (val$progress.isProgressShowing()) {
            val$progress.hideProgressBar();
        }
        if (val$callback != null) {
            val$callback.accept(const_.S1(1470));
        }
    }
}
