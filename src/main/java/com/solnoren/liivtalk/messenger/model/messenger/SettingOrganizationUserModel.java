/*
 * Friend entry for an organization member, filled once from a JSON object in the constructor and
 * then read through getters.
 */
package com.solnoren.liivtalk.messenger.model.messenger;

import org.json.JSONObject;

public class SettingOrganizationUserModel extends FriendModel {

    private String userName;
    private String telNum;
    private String jobCtnt;
    private String instanceid;
    private String department;
    private String position2;
    private String position1;
    private String rankName;

    /**
     * json must be non-null; no other validation is done.
     */
    public SettingOrganizationUserModel(JSONObject json){
        super();

        // optString yields "" for any missing key, so every field is non-null after construction;
        // the user name also fills the inherited name.
        name = json.optString("userName");
        userName = name;
        telNum = json.optString("telNum");
        jobCtnt = json.optString("jobCtnt");
        instanceid = json.optString("instanceid");
        department = json.optString("department");
        position2 = json.optString("position2");
        position1 = json.optString("position1");
        rankName = json.optString("rankName");
        // jobCtnt is mirrored into the inherited jobContent; setJobCtnt later updates only
        // jobCtnt, so the two can differ.
        jobContent = jobCtnt;
    }

    public String getDepartment() {
        return department;
    }

    public String getInstanceid() {
        return instanceid;
    }

    public String getJobCtnt() {
        return jobCtnt;
    }

    public String getPosition1() {
        return position1;
    }

    public String getPosition2() {
        return position2;
    }

    public String getRankName() {
        return rankName;
    }

    public String getTelNum() {
        return telNum;
    }

    public String getUserName() {
        return userName;
    }
    public void setJobCtnt(String jobCtnt) {
        this.jobCtnt = jobCtnt;
    }
}
