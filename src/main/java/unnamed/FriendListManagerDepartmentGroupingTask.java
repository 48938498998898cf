/*
 * Builds a department list from a JSON result on a background thread. User entries and department
 * entries become models, and each user is attached to the department whose configuration id
 * matches. The resulting list is stored in the manager's organizations field. Departments named
 * only by users are appended as new entries. When the background work ends, the callback receives
 * a fixed string whether or not a list was stored.
 */
package unnamed;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.solnoren.liivtalk.messenger.model.messenger.OrganizationModel;
import com.solnoren.liivtalk.messenger.model.messenger.OrganizationUserModel;
import com.stealien.const_;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FriendListManagerDepartmentGroupingTask extends AsyncTask<Object, Object, Object> {
    final FriendListManager manager;
    final JSONArray resultArray;
    final StringCallback callback;

    FriendListManagerDepartmentGroupingTask(FriendListManager manager, JSONArray resultArray, StringCallback callback) {
        this.manager = manager;
        this.resultArray = resultArray;
        this.callback = callback;
    }

    protected Object doInBackground(Object... params) {
        JSONArray dpmtListArray = null;
        JSONArray userListArray = null;
        ArrayList<OrganizationUserModel> userList = null;
        ArrayList<OrganizationModel> dpmtList = null;
        int i = 0;
        // Each pass overwrites both arrays, so only the last element of resultArray supplies
        // departments and users; an empty resultArray leaves both null and nothing is grouped.
        while (i < this.resultArray.length()) {
            JSONObject json = this.resultArray.optJSONObject(i);
            dpmtListArray = json.optJSONArray(const_.S1(1475));
            userListArray = json.optJSONArray(const_.S1(1476));
            i++;
        }
        if (userListArray != null) {
            DebugLog.logDebugTagged(FriendListManager.TAG, const_.S1(1477) + userListArray.length() + const_.S1(1478) + userListArray);
            userList = new ArrayList();
            for (int j = 0; j < userListArray.length(); j++) {
                userList.add(new OrganizationUserModel(userListArray.optJSONObject(j), null));
            }
        }
        if (dpmtListArray != null) {
            DebugLog.logDebugTagged(FriendListManager.TAG, const_.S1(1479) + dpmtListArray.length() + const_.S1(1480) + dpmtListArray);
            dpmtList = new ArrayList();
            // Each department gets its own fresh user list, so a user added later goes only into
            // the list of the department it matched.
            for (i = 0; i < dpmtListArray.length(); i++) {
                ArrayList uList = new ArrayList();
                OrganizationModel orgModel = new OrganizationModel();
                orgModel.setName(dpmtListArray.optJSONObject(i).optString(const_.S1(1481)));
                orgModel.setCnfgId(dpmtListArray.optJSONObject(i).optString(const_.S1(1482)));
                orgModel.setOrganizationUserModelList(uList);
                dpmtList.add(orgModel);
            }
        }
        // Attach each user to its department, creating the department when it is missing
        if (!(dpmtList == null || userList == null)) {
            for (i = 0; i < userList.size(); i++) {
                boolean isHave = false;
                String sCnfdID = userList.get(i).getpCnfgID();
                OrganizationUserModel userModel = userList.get(i);
                DebugLog.logDebugTagged(FriendListManager.TAG, const_.S1(1483) + i + const_.S1(1484) + userModel.getEntpName());
                for (int j2 = 0; j2 < dpmtList.size(); j2++) {
                    // TextUtils.equals treats two nulls as equal, so a user and a department that
                    // both lack an id still match. A user is added to every department with the
                    // same id, and each match overwrites that department's entpName with the
                    // user's.
                    if (TextUtils.equals(sCnfdID, dpmtList.get(j2).getCnfgID())) {
                        dpmtList.get(j2).getOrganizationUserModelList().add(userModel);
                        dpmtList.get(j2).setEntpName(userModel.getEntpName());
                        isHave = true;
                    }
                }
                // The new department is appended to dpmtList itself, so a later user with the same
                // id matches it in the inner loop instead of creating a duplicate; e.g. two users
                // with id A, where no department has A, give one new department holding both
                // users.
                if (!isHave) {
                    OrganizationModel model = new OrganizationModel();
                    model.setEntpName(userModel.getEntpName());
                    model.setCnfgId(userModel.getpCnfgID());
                    model.setName(userModel.getDpmtName());
                    dpmtList.add(model);
                    dpmtList.get(dpmtList.size() - 1).setOrganizationUserModelList(new ArrayList());
                    dpmtList.get(dpmtList.size() - 1).addOrganizationUserModel(userModel);
                }
            }
            // This is reached only when both arrays were present; otherwise manager.organizations
            // keeps its previous value.
            this.manager.organizations = dpmtList;
        }
        return null;
    }

    protected void onPostExecute(Object result) {
        if (callback != null) {
            callback.accept(const_.S1(1485));
        }
    }
}
