/*
 * Handles an organization update response on a background thread. When the first enterprise entry
 * carries the update result code, every tree node holding the matching organization is rebuilt
 * from that entry's department and employee arrays. Any other result code is returned unchanged.
 * Null is returned when entpList is empty or cannot be read. The callback then receives that
 * result on the main thread.
 */
package unnamed;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.solnoren.liivtalk.messenger.model.base.TreeNode;
import com.solnoren.liivtalk.messenger.model.messenger.OrganizationModel;
import com.stealien.const_;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FriendListManagerOrganizationUpdateTask extends AsyncTask<Object, Object, Object> {
    final FriendListManager manager;
    final JSONObject resultObject;
    final StringCallback callback;

    FriendListManagerOrganizationUpdateTask(FriendListManager manager, JSONObject resultObject, StringCallback callback) {
        this.manager = manager;
        this.resultObject = resultObject;
        this.callback = callback;
    }

    protected Object doInBackground(Object... params) {
        String secondaryResultCd = const_.S1(1471);
        String updateResultCd = const_.S1(1472);
        try {
            // getJSONArray throws when entpList is missing; the catch below handles it and the
            // method yields null.
            JSONArray entpList = resultObject.getJSONArray("entpList");
            if (entpList.length() > 0) {
                JSONObject entpdata = entpList.getJSONObject(0);
                String resultCd = entpdata.optString("resultCd");
                String modDt = entpdata.optString("modDt");
                if (TextUtils.equals(resultCd, updateResultCd)) {
                    String organization_cnfg_id = new OrganizationModel(entpdata).getCnfgID();
                    // The loop walks a copy of the manager's nodes, so its length is fixed at the
                    // count taken here even if the add calls change the manager's tree.
                    ArrayList<TreeNode> treeNodes = new ArrayList();
                    treeNodes.addAll(this.manager.getTreeNodes());
                    for (int i = 0; i < treeNodes.size(); i++) {
                        TreeNode treeNode = treeNodes.get(i);
                        if (treeNode.getContent() instanceof OrganizationModel) {
                            OrganizationModel organizationModel = (OrganizationModel) treeNode.getContent();
                            // Nodes are matched on configuration id, so several nodes with the
                            // same id are each rebuilt.
                            if (TextUtils.equals(organization_cnfg_id, organizationModel.getCnfgID())) {
                                if (treeNodes.size() > 0) {
                                    // Existing children are dropped first so that the entry's
                                    // departments and employees replace them rather than being
                                    // appended to them.
                                    treeNode.getChildList().clear();
                                }
                                treeNode.expand();
                                try {
                                    JSONArray dpmlist = entpdata.optJSONArray("dpmtList");
                                    if (dpmlist != null && dpmlist.length() > 0) {
                                        this.manager.addDepartments(dpmlist, treeNode);
                                    }
                                    JSONArray emplList = entpdata.optJSONArray("emplList");
                                    if (emplList != null && emplList.length() > 0) {
                                        this.manager.addEmployees(emplList, treeNode);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The comparison is textual: 3 nodes gives "3", which differs from
                                // an entpCnt of "2" and triggers fillDepartmentChildren.
                                if (!TextUtils.equals(String.valueOf(treeNodes.size()), organizationModel.getEntpCnt()) && treeNodes.size() != 0) {
                                    // The snapshot of nodes and the entry's modDt are passed along
                                    // with the whole entpList.
                                    this.manager.fillDepartmentChildren(organization_cnfg_id, entpList, treeNodes, modDt);
                                }
                            }
                        }
                    }
                    // The update code is returned even when no node matched.
                    resultCd = updateResultCd;
                    return resultCd;
                } else if (TextUtils.equals(resultCd, secondaryResultCd)) {
                    resultCd = secondaryResultCd;
                    return resultCd;
                } else {
                    return resultCd;
                }
            }
        } catch (JSONException e) {
            DebugLog.logException(e);
        }
        return null;
    }

    protected void onPostExecute(Object result) {
        if (callback != null) {
            callback.accept((String) result);
        }
    }
}
