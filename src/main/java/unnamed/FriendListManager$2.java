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

/**
 * Applies an organization update to the matching existing nodes and passes the first entry's
 * result code to the callback.
 */
public class FriendListManager$2 extends AsyncTask<Object, Object, Object> {
    final FriendListManager this$0;
    final JSONObject val$resultObject;
    final StringCallback val$callback;

    FriendListManager$2(FriendListManager FriendListManager, JSONObject jSONObject, StringCallback StringCallback) {
        this.this$0 = FriendListManager;
        this.val$resultObject = jSONObject;
        this.val$callback = StringCallback;
    }

    protected Object doInBackground(Object... objArr) {
        String secondaryResultCd = const_.S1(1471);
        String updateResultCd = const_.S1(1472);
        try {
            // getJSONArray throws when entpList is missing, and an empty list falls through; both
            // give the callback null. Only the first entry is read.
            JSONArray entpList = val$resultObject.getJSONArray("entpList");
            if (entpList.length() > 0) {
                JSONObject entpdata = entpList.getJSONObject(0);
                String resultCd = entpdata.optString("resultCd");
                String modDt = entpdata.optString("modDt");
                if (TextUtils.equals(resultCd, updateResultCd)) {
                    String organization_cnfg_id = new OrganizationModel(entpdata).getCnfgID();
                    // The loop walks a new list holding the manager's nodes. The nodes themselves
                    // are shared, so clearing children below changes the manager's tree.
                    ArrayList<TreeNode> treeNodes = new ArrayList();
                    treeNodes.addAll(this.this$0.getTreeNodes());
                    for (int i = 0; i < treeNodes.size(); i++) {
                        TreeNode treeNode = treeNodes.get(i);
                        if (treeNode.getContent() instanceof OrganizationModel) {
                            OrganizationModel OrganizationModel = (OrganizationModel) treeNode.getContent();
                            if (TextUtils.equals(organization_cnfg_id, OrganizationModel.getCnfgID())) {
                                if (treeNodes.size() > 0) {
                                    treeNode.getChildList().clear();
                                }
                                treeNode.expand();
                                // A failure while adding departments or employees is only printed.
                                // The loop then moves on to the next node.
                                try {
                                    JSONArray dpmlist = entpdata.optJSONArray("dpmtList");
                                    if (dpmlist != null && dpmlist.length() > 0) {
                                        this.this$0.addDepartments(dpmlist, treeNode);
                                    }
                                    JSONArray emplList = entpdata.optJSONArray("emplList");
                                    if (emplList != null && emplList.length() > 0) {
                                        this.this$0.addEmployees(emplList, treeNode);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The comparison is textual: 3 nodes gives "3", which differs from
                                // an entpCnt of "2" and triggers fillDepartmentChildren.
                                if (!TextUtils.equals(String.valueOf(treeNodes.size()), OrganizationModel.getEntpCnt()) && treeNodes.size() != 0) {
                                    this.this$0.fillDepartmentChildren(organization_cnfg_id, entpList, treeNodes, modDt);
                                }
                            }
                        }
                    }
                    // The update code is returned after applying changes. The secondary code and
                    // any other code are returned unchanged without touching the tree.
                    resultCd = updateResultCd;
                    return resultCd;
                } else if (TextUtils.equals(resultCd, secondaryResultCd)) {
                    resultCd = secondaryResultCd;
                    return resultCd;
                } else {
                    return resultCd;
                }
            }
        } catch (JSONException e2) {
            DebugLog.logException(e2);
        }
        return null;
    }

    /**
     * The callback gets the code, or null when entpList is missing, empty or fails to parse.
     */
    protected void onPostExecute(Object obj) {
        if (val$callback != null) {
            val$callback.accept((String) obj);
        }
    }
}
