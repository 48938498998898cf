/*
 * Callback for the friend-list fetch after a profile-edit result. It refreshes the children of the
 * tree node currently open in the fragment's company adapter. A result of "S001" first replaces
 * that node's stored organization data; a non-empty result then reloads the node's departments and
 * employees from ChannelDatabase and rebuilds its children.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.text.TextUtils;

import com.solnoren.liivtalk.messenger.model.base.TreeNode;
import com.solnoren.liivtalk.messenger.model.messenger.OrganizationModel;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ChannelDatabase;
import unnamed.FriendListManager;
import unnamed.StringCallback;

public class NodeRefreshCallback implements StringCallback {
    final ChooseCompanyFragment fragment;
    final JSONObject servicedata;

    NodeRefreshCallback ( ChooseCompanyFragment fragment,final JSONObject servicedata){
        this.fragment = fragment;
        this.servicedata = servicedata;
    }

    @Override
    public void accept(String s) {
        // An empty result returns at once, so the progress bar stays shown.
        if(TextUtils.isEmpty(s)){
            return;
        }
        TreeNode selectNode = fragment.companyListAdapter.getCurrTreeNode();

        // With no open node, only the child rows are redrawn.
        if (selectNode == null) {
            fragment.companyListAdapter.notifyChildNode();
            return;
        }
        OrganizationModel model = (OrganizationModel) selectNode.getContent();

        // The flag passed to saveOrgData is false here, while restoreState passes true for its
        // department response.
        if (TextUtils.equals(s, "S001")) {
            // 자식이 존재 할 경우
            // 자식 초기화
            if(selectNode!=null){
                ChannelDatabase.getInstance().removeOrgConfigRecursive(fragment.getContext(), model.getEntpID(), model.getCnfgID());
                ChannelDatabase.getInstance().saveOrgData(fragment.getContext(), model.getEntpID(), servicedata, false);

            }
        }

        // Children are always read back from the database, so they reflect what was just saved.
        JSONArray childList = ChannelDatabase.getInstance().queryDepartments(fragment.getContext(), model.getEntpID(), model.getCnfgID());
        JSONArray childEmpnList = ChannelDatabase.getInstance().queryEmployees(fragment.getContext(), model.getEntpID(), model.getCnfgID());
        FriendListManager.getInstance().rebuildNodeChildren(childList, childEmpnList, selectNode);

        // 화면 즉각 처리
        fragment.companyListAdapter.notifyChildNode();

        if(fragment.dialogController.isProgressShowing()){
            fragment.dialogController.hideProgressBar();
        }
    }
}
