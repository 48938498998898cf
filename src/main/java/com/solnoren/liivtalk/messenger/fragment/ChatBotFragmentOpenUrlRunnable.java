package com.solnoren.liivtalk.messenger.fragment;

import com.solnoren.liivtalk.messenger.model.messenger.OrganizationUserModel;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.MessengerNavigator;
import unnamed.PreferenceStore;

public class ChatBotFragmentOpenUrlRunnable implements Runnable {
    final JSONObject json;
    final ChatBotFragment fragment;

    ChatBotFragmentOpenUrlRunnable(ChatBotFragment fragment, JSONObject json) {
        this.fragment = fragment;
        this.json = json;
    }

    public void run() {

        try {
            // The selected ID stays empty unless lastSelUserModel is a UserModel or
            // OrganizationUserModel. Each type exposes it through a different getter.
            String userId = PreferenceStore.getInstance(this.fragment.getActivity2()).getString("USER_ID");
            String selectedUserId = "";
            if ((this.fragment.lastSelUserModel instanceof UserModel)) {
                selectedUserId = ((UserModel) this.fragment.lastSelUserModel).getMberID();
            } else if ((this.fragment.lastSelUserModel instanceof OrganizationUserModel)) {
                selectedUserId = ((OrganizationUserModel) this.fragment.lastSelUserModel).getLoginID();
            }
            // If any of the three keys is missing, getString throws and no URL is opened.
            String exeRuleToBe = json.getString("exeRuleToBe");
            // Joins topMenu and exeRuleAsIs with a pipe; for example, "A" and "B" give "A|B".
            String param= String.format("%s|%s", json.getString("topMenu"), json.getString("exeRuleAsIs"));
            MessengerNavigator.openUrlWithParams(this.fragment.getActivity2(),userId,this.fragment.currentBotId,false,  exeRuleToBe,selectedUserId,"","",param,this.fragment.dapData);
        } catch (JSONException e) {
        }
    }
}
