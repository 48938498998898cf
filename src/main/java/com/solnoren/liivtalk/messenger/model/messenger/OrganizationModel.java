/*
 * Represents a company or department node in an organization tree, built either from a server JSON
 * object or as a placeholder whose ids are "-". The JSON constructor decides whether the node is a
 * company, picks its display name, and copies counts, a modification date, tree ids, the dep and
 * seq values and an authorized-employee count. A node can hold member users in a list that must be
 * supplied from outside. The isFirst and isAll flags are read and set by callers.
 */
package com.solnoren.liivtalk.messenger.model.messenger;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class OrganizationModel extends FriendModel {

    private String cnfgID;
    private String entpID;
    private boolean isFirst = true;
    private String entpCnt;
    private String entpRegDt;
    private String entpName;
    private String modDt;
    private boolean isEntp;
    private ArrayList<OrganizationUserModel> organizationUserModelList;
    private String pCnfgID;
    private boolean isAll = false;
    private String dep;
    private String seq;

    private long authEmplCnt = 0;
    public OrganizationModel() {
        // Placeholder whose parent, own and company ids are all "-"; the CompanyUser and User
        // constructors of OrganizationUserModel attach one of these.
        isEntp = false;
        pCnfgID = "-";
        cnfgID = "-";
        entpID = "-";
    }

    public OrganizationModel(JSONObject json) {
        // 부서인경우와 회사인경우
        if (json.optString("entpID").equals(json.optString("cnfgID"))) {
            // A node whose entpID equals its cnfgID is the company itself; two missing ids also
            // match, since optString gives "" for each. Such a node is named from dpmtName.
            this.name = json.optString("dpmtName", "-");
            this.isEntp = true;
        } else if (!json.has("entpName")) {
            if (json.has("dpmtName")) {
                this.name = json.optString("dpmtName", "-");
            } else {
                this.name = json.optString("name", "-");
            }
            this.isEntp = false;
        } else {
            this.name = json.optString("entpName", "-");
            this.isEntp = true;
        }
        if (json.has("entpCnt")) {
            // entpCnt takes precedence over emplCnt; with neither key, entpCnt stays null rather
            // than "0".
            this.entpCnt = json.optString("entpCnt", "0");
        } else if (json.has("emplCnt")) {
            this.entpCnt = json.optString("emplCnt", "0");
        }
        // endModDt takes precedence over modDt; with neither key, modDt stays null.
        if (json.has("endModDt")) {
            this.modDt = json.optString("endModDt");
        } else if (json.has("modDt")) {
            this.modDt = json.optString("modDt", "");
        }

        // Missing ids become "" here, not the "-" the no-argument constructor uses.
        this.entpRegDt = json.optString("entpRegDt", "");
        this.cnfgID = json.optString("cnfgID", "");
        this.entpID = json.optString("entpID", "");
        this.pCnfgID = json.optString("pCnfgID", "");

        this.dep = json.optString("dep", "0");
        this.seq = json.optString("seq", "0");

        // Only the exact string "Y" sets isAll.
        this.isAll = "Y".equals(json.optString("isAll"));

        String authEmplCnt = json.optString("authEmplCnt");
        // Parsed only when non-empty; a non-numeric value throws NumberFormatException out of the
        // constructor.
        if (!TextUtils.isEmpty(authEmplCnt)) {
            this.authEmplCnt = Long.parseLong(authEmplCnt);
        }
    }

    public void addOrganizationUserModel(OrganizationUserModel organizationUserModel) {
        // Call setOrganizationUserModelList first, because neither constructor creates the list.
        this.organizationUserModelList.add(organizationUserModel);
    }

    public OrganizationUserModel createCopy() {
        // Makes the copy by serializing with toJson and reading the result back through fromJSON
        // as an OrganizationUserModel.
        return this.fromJSON(OrganizationUserModel.class, this.toJson());
    }

    public long getAuthEmplCnt() {
        return authEmplCnt;
    }

    public String getCnfgID() {
        return this.cnfgID;
    }

    public String getDep() {
        return dep;
    }

    public String getEntpCnt() {
        return this.entpCnt;
    }

    public String getEntpID() {
        return this.entpID;
    }

    public String getEntpName() {
        // Set only by setEntpName; the JSON constructor puts the entpName key into name instead.
        return this.entpName;
    }

    public String getModDt() {
        return this.modDt;
    }

    public ArrayList<OrganizationUserModel> getOrganizationUserModelList() {
        return this.organizationUserModelList;
    }

    public String getSeq() {
        return seq;
    }

    public String getpCnfgID() {
        return this.pCnfgID;
    }

    public boolean isAll() {
        return isAll;
    }

    public boolean isEntp() {
        return this.isEntp;
    }

    public boolean isFirst() {
        return this.isFirst;
    }

    public void setCnfgId(String cnfgID) {
        this.cnfgID = cnfgID;
    }

    public void setEntpName(String EntpName) {
        this.entpName = EntpName;
    }

    public void setFirst(boolean bool) {
        this.isFirst = bool;
    }

    public void setIsAll(boolean bool) {
        this.isAll = bool;
    }

    public void setModDt(String value) {
        this.modDt = value;
    }

    public void setOrganizationUserModelList(ArrayList<OrganizationUserModel> organizationUserModelList) {
        this.organizationUserModelList = organizationUserModelList;
    }
}
