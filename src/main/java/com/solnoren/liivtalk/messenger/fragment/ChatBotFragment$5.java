package com.solnoren.liivtalk.messenger.fragment;

import com.solnoren.liivtalk.messenger.model.messenger.OrganizationUserModel;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.MessengerNavigator;
import unnamed.PreferenceStore;

public class ChatBotFragment$5 implements Runnable {
    final JSONObject val$json;
    final ChatBotFragment this$0;

    ChatBotFragment$5(ChatBotFragment fragment, JSONObject json) {
        this.this$0 = fragment;
        this.val$json = json;
    }

    public void run() {

        try {
            // The selected ID stays empty unless lastSelUserModel is a UserModel or
            // OrganizationUserModel. Each type exposes it through a different getter.
            String userId = PreferenceStore.getInstance(this.this$0.getActivity2()).getString("USER_ID");
            String selectedUserId = "";
            if ((this.this$0.lastSelUserModel instanceof UserModel)) {
                selectedUserId = ((UserModel) this.this$0.lastSelUserModel).getMberID();
            } else if ((this.this$0.lastSelUserModel instanceof OrganizationUserModel)) {
                selectedUserId = ((OrganizationUserModel) this.this$0.lastSelUserModel).getLoginID();
            }
            // If any of the three keys is missing, getString throws and no URL is opened.
            String exeRuleToBe = val$json.getString("exeRuleToBe");
            // Joins topMenu and exeRuleAsIs with a pipe; for example, "A" and "B" give "A|B".
            String param= String.format("%s|%s", val$json.getString("topMenu"), val$json.getString("exeRuleAsIs"));
            MessengerNavigator.openUrlWithParams(this.this$0.getActivity2(),userId,this.this$0.currentBotId,false,  exeRuleToBe,selectedUserId,"","",param,this.this$0.dapData);
        } catch (JSONException e) {
        }
    }
}
