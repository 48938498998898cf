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
public class FriendListManagerEnterpriseTreeTask extends AsyncTask<Object, Object, Object> {
    final FriendListManager manager;
    final JSONArray entpArray;
    final Context context;
    final DialogController progress;
    final StringCallback callback;

    FriendListManagerEnterpriseTreeTask(FriendListManager manager, JSONArray entpArray, Context context, DialogController progress, StringCallback callback) {
        this.manager = manager;
        this.entpArray = entpArray;
        this.context = context;
        this.progress = progress;
        this.callback = callback;
    }

    protected Object doInBackground(Object... params) {
        String key_users = const_.S1(1466);
        String key_departments = const_.S1(1467);
        // All five lists are reset before any parsing, created when null and otherwise cleared in
        // place, and treeByTalkId always gets a fresh map. A rerun therefore never keeps nodes
        // from an earlier load.
        if (this.manager.treeRoots == null) {
            this.manager.treeRoots = new ArrayList<>();
        } else {
            this.manager.treeRoots.clear();
        }
        if (this.manager.treeNodes == null) {
            this.manager.treeNodes = new ArrayList<>();
        } else {
            this.manager.treeNodes.clear();
        }
        if (this.manager.talkNodes == null) {
            this.manager.talkNodes = new ArrayList<>();
        } else {
            this.manager.talkNodes.clear();
        }
        if (this.manager.treeUserNodes == null) {
            this.manager.treeUserNodes = new ArrayList<>();
        } else {
            this.manager.treeUserNodes.clear();
        }
        if (this.manager.talkIds == null) {
            this.manager.talkIds = new ArrayList<>();
        } else {
            this.manager.talkIds.clear();
        }
        this.manager.treeByTalkId = new HashMap<>();
        // A null array leaves every collection empty, skips the favorites load and still reaches
        // onPostExecute.
        if (entpArray == null) {
            return null;
        }
        try {
            for (int i = 0; i < entpArray.length(); i++) {
                JSONObject entry = entpArray.getJSONObject(i);
                // myInfoList holds a JSON array as a string. Its first element builds
                // selectedUser, so with several entries the last one wins. A missing or empty list
                // throws JSONException, which ends the whole loop and skips
                // loadFavoritesFromServer.
                JSONArray myInfoList = new JSONArray(entry.optString("myInfoList"));
                OrganizationModel myInfoModel = new OrganizationModel(myInfoList.optJSONObject(0));
                this.manager.selectedUser = new OrganizationUserModel(myInfoList.getJSONObject(0), myInfoModel);
                DebugLog.logDebugTagged(FriendListManager.TAG, "myInfoList : " + this.manager.selectedUser.getListLabel());
                String ID = entry.optString("entpID");
                this.manager.setCurrentKey(ID);
                // The cached organization is replaced only when resultCd is "S001", clearing
                // before saving. Any other code builds the tree from what the database already
                // holds.
                if ("S001".equals(entry.optString("resultCd"))) {
                    ChannelDatabase.getInstance().clearOrganizationsFor(context, ID);
                    ChannelDatabase.getInstance().saveOrganizationGroup(context, ID, entry);
                }
                JSONObject organization = ChannelDatabase.getInstance().loadOrganizationInfo(context, ID);
                // Nothing stored for this ID means this entry adds no root.
                if (organization != null) {
                    String cnfgID = organization.optString("cnfgID");
                    JSONArray mDpmtList = ChannelDatabase.getInstance().queryDepartments(context, ID, cnfgID);
                    JSONArray mEmplList = ChannelDatabase.getInstance().queryEmployees(context, ID, cnfgID);
                    organization.put(key_departments, mDpmtList);
                    organization.put(key_users, mEmplList);
                    // Both trees share the same organization model
                    OrganizationModel organizationModel = new OrganizationModel(organization);
                    // These are two separate nodes over one model, and both receive the same users
                    // and departments. Only treeNode is expanded. It goes to treeRoots, while
                    // memberNode goes to treeNodes.
                    TreeNode<OrganizationModel> treeNode = new TreeNode<>(organizationModel);
                    TreeNode<OrganizationModel> memberNode = new TreeNode<>(organizationModel);
                    DebugLog.logDebugTagged(FriendListManager.TAG, "memberNode : " + memberNode.getContent());
                    DebugLog.logDebugTagged(FriendListManager.TAG, "initCompanyList() - mDpmtList : " + mDpmtList + "");
                    DebugLog.logDebugTagged(FriendListManager.TAG, "initCompanyList() - mEmplList : " + mEmplList + "");
                    // Users are added before departments.
                    JSONArray childArray = organization.optJSONArray(key_users);
                    if (childArray != null && childArray.length() > 0) {
                        this.manager.addCompanyEmployees(context, treeNode, memberNode, childArray, false);
                    }
                    childArray = organization.optJSONArray(key_departments);
                    if (childArray != null && childArray.length() > 0) {
                        this.manager.addCompanyDepartments(context, treeNode, memberNode, childArray, false);
                    }
                    treeNode.expand();
                    this.manager.treeRoots.add(treeNode);
                    this.manager.treeNodes.add(memberNode);
                }
            }
            // Favorites load only after every entry parsed without a JSONException.
            this.manager.loadFavoritesFromServer(context);
            return null;
        } catch (JSONException e) {
            DebugLog.logException(e);
            return null;
        }
    }

    protected void onPostExecute(Object result) {
        DebugLog.logDebugTagged(const_.S1(1468), const_.S1(1469));
        if (progress.isProgressShowing()) {
            progress.hideProgressBar();
        }
        if (callback != null) {
            callback.accept(const_.S1(1470));
        }
    }
}
