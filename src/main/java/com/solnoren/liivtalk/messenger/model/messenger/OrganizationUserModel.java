/*
 * Represents one member of an organization, built from one of four sources: a CompanyUser, a
 * Sendbird User, a short JSON record, or a full JSON record with an optional parent node. Each
 * source fills a different set of fields. The CompanyUser and User forms fill gaps with "-", while
 * the JSON forms get "" from optString for missing keys. Display strings for lists and search are
 * put together from the name, rank and titles.
 */
package com.solnoren.liivtalk.messenger.model.messenger;

import android.text.TextUtils;

import com.solnoren.liivtalk.messenger.search.room.CompanyUser;
import com.sendbird.android.User;

import org.json.JSONObject;

public class OrganizationUserModel extends FriendModel {
    /**
     * Parent node: a placeholder from the CompanyUser and User constructors, the passed node in
     * the full JSON constructor when that node is an OrganizationModel, and null otherwise.
     */
    private OrganizationModel organization;

    private String authCd; // 그룹 권한 코드
    private String cnfgID;
    private String content;
    private String dpmtName;
    private String email;
    private String emplID;
    private String entpID;
    private String entpName;
    private String jobclName;
    private String jobtlName1;
    private String jobtlName2;
    private String loginID;
    private String pCnfgID;  // 부서 코드
    private String pCnfgName;    // 부서 이름
    private String prfData;
    private String talkID;
    /**
     * Kept apart from FriendModel's custTelno, so getLabel and getPhoneNumber return a different
     * value unless setPhoneNumber is also called.
     */
    private String telNo;    // 전화번호

    public OrganizationUserModel(CompanyUser searchUser) {
        this.organization = new OrganizationModel();
        // Copies fields directly from the CompanyUser; email, emplID and content are set to "-",
        // and jobContent mirrors content.
        this.name = searchUser.name;
        this.emplID = "-";
        this.jobtlName1 = searchUser.jobtlName1;
        this.jobtlName2 = searchUser.jobtlName2;
        this.email = "-";
        this.jobclName = searchUser.jobclName;
        this.telNo = searchUser.telno;
        this.content = "-";
        this.jobContent = this.content;
        this.entpID = searchUser.entpId;
        this.cnfgID = searchUser.cnfgId;
        this.pCnfgName = searchUser.deptName;
        this.pCnfgID = searchUser.deptCode;
        this.talkID = searchUser.talkId;
        this.loginID = searchUser.loginId;
        this.prfData = searchUser.profile;
        this.authCd = searchUser.authCd;
    }

    public OrganizationUserModel(User user) {
        this.organization = new OrganizationModel();
        // Only the nickname and the user id come from the User; the other filled text fields are
        // "-", while entpID, cnfgID, loginID, prfData and authCd stay null.
        this.name = user.getNickname();
        this.emplID = "-";
        this.jobtlName1 = "-";
        this.jobtlName2 = "-";
        this.email = "-";
        this.jobclName = "-";
        this.telNo = "-";
        this.content = "-";
        this.jobContent = this.content;
        this.pCnfgID = "-";
        this.talkID = user.getUserId();
    }

    public OrganizationUserModel(JSONObject json) {
        // Reads its own set of keys (userName, telNum, jobCtnt and others) and leaves the
        // organization and every id null.
        this.name = json.optString("userName");
        this.telNo = json.optString("telNum");
        this.jobContent = json.optString("jobCtnt");
        this.dpmtName = json.optString("department");
        this.jobtlName2 = json.optString("position2");
        this.jobtlName1 = json.optString("position1");
        this.jobclName = json.optString("rankName");
    }

    public OrganizationUserModel(JSONObject json, FriendModel organizationModel) {
        if (organizationModel != null && (organizationModel instanceof OrganizationModel)) {
            this.organization = (OrganizationModel) organizationModel;
            // The parent's name is the default department name; a pCnfgName key below overrides
            // it.
            this.pCnfgName = this.organization.getName();
        }
        if (json.has("pCnfgName")) {
            this.pCnfgName = json.optString("pCnfgName");
        }
        // name takes precedence over emplName when present; when neither key exists the result is
        // "".
        this.name = json.optString("emplName");
        if (json.has("name")) {
            this.name = json.optString("name");
        }
        if (json.has("dpmtName")) {
            this.dpmtName = json.optString("dpmtName");
        }

        // Unlike the guarded keys above, these read as "" when absent.
        this.emplID = json.optString("emplID");
        this.jobtlName1 = json.optString("jobtlName1");
        this.jobtlName2 = json.optString("jobtlName2");
        this.email = json.optString("email");
        this.jobclName = json.optString("jobclName");
        this.telNo = json.optString("telno");
        this.content = json.optString("content");
        this.jobContent = this.content;
        this.pCnfgID = json.optString("pCnfgID");
        this.talkID = json.optString("talkID");
        this.cnfgID = json.optString("cnfgID");
        this.entpID = json.optString("entpID");
        this.prfData = json.optString("prfData");
        this.loginID = json.optString("loginID");
        this.authCd = json.optString("authCd");
        this.entpName = json.optString("entpName");
    }

    public OrganizationUserModel createCopy() {
        // Copies by round-tripping this object through toJson and fromJSON.
        return this.fromJSON(OrganizationUserModel.class, this.toJson());
    }

    public String getAuthCd() {
        return this.authCd;
    }

    public String getCnfgID() {
        return this.cnfgID;
    }

    public String getContent() {
        return this.content;
    }

    public String getDpmtName() {
        return dpmtName;
    }

    public String getEmail() {
        return this.email;
    }

    public String getEmplID() {
        return this.emplID;
    }

    public String getEntpID() {
        return this.entpID;
    }

    public String getEntpName() {
        return this.entpName;
    }

    public String getJobclName() {
        return this.jobclName;
    }

    public String getJobtlName1() {
        return this.jobtlName1;
    }

    public String getJobtlName2() {
        return this.jobtlName2;
    }

    public String getListLabel() {
        // Builds the name plus an optional parenthesised suffix from jobclName and jobtlName2:
        // rank Manager and title Lead give "N(Manager, Lead)", rank only gives "N(Manager)", title
        // only gives "N(Lead)", and neither gives "N".
        String name = getName();
        String jobClug = TextUtils.isEmpty(this.jobclName) ? "" : "(" + this.jobclName;
        if (TextUtils.isEmpty(this.jobtlName2)) {
            StringBuilder sb = new StringBuilder();
            sb.append(jobClug);
            sb.append(!TextUtils.isEmpty(jobClug) ? ")" : "");
            jobClug = sb.toString();
        } else {
            jobClug = jobClug + (TextUtils.isEmpty(jobClug) ? "(" : ", ") + this.jobtlName2 + ")";
        }
        return name + jobClug;
    }

    public String getLoginID() {
        return this.loginID;
    }

    public OrganizationModel getOrganization() {
        return this.organization;
    }

    public String getPrfData() {
        return this.prfData;
    }

    public String getSearchLabel() {
        // Always prints all three slots; a null title prints as the text null, so jobtlName1 Lead,
        // jobtlName2 null and jobclName Manager give "N(Lead, null, Manager)".
        return String.format("%s(%s, %s, %s)", getName(), getJobtlName1(), getJobtlName2(), getJobclName());
    }

    public String getTalkID() {
        return this.talkID;
    }

    public String getTelNo() {
        return telNo;
    }

    public String getpCnfgID() {
        return pCnfgID;
    }

    public String getpCnfgName() {
        return pCnfgName;
    }

    public void setContent(String str) {
        // Updates content only; jobContent keeps the value copied during construction.
        this.content = str;
    }

    public void setDpmtName(String dpmtName) {
        this.dpmtName = dpmtName;
    }

    public void setEntpName(String entpName) {
        this.entpName = entpName;
    }

    public void setPrfData(String data) {
        this.prfData = data;
    }

    public void setpCnfgName(String pCnfgName) {
        this.pCnfgName = pCnfgName;
    }
}
