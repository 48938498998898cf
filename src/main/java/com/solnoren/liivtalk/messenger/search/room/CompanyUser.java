/*
 * Room entity for one organization member, parsed from server JSON through the SerializedName
 * mappings and stored in the CompanyUser table, which CompanyUserFts indexes for full-text search.
 * nameSplit and deptSplit have no JSON name, so they hold only what the building code sets, and
 * the DAO's LIKE queries run on them.
 */
package com.solnoren.liivtalk.messenger.search.room;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.google.common.base.Objects;
import com.google.gson.annotations.SerializedName;

/**
 * The unique index on cnfgId plus deptCode, together with the IGNORE insert strategy in
 * CompanyUserDao, means a second user with the same pair is silently not stored.
 */
@Entity(tableName = "CompanyUser",
        indices = {
                @Index(value = "nameSplit"),
                @Index(value = "deptSplit"),
                @Index(value = "entpId"),
                @Index(value = "talkId"),
                @Index(value = "sortOrder"),
                @Index(value = {"cnfgId", "deptCode"}, unique = true)
        })
public class CompanyUser {
    @PrimaryKey(autoGenerate = true)
    Long id;

    @SerializedName("entpID")
    public String entpId;
    @SerializedName("cnfgID")
    public String cnfgId;
    @SerializedName("afltName")
    public String dpmtName;
    @SerializedName("dvsnName")
    public String deptName;
    @SerializedName("dvsnCd")
    public String deptCode;
    @SerializedName("fname")
    public String name;
    public String nameSplit;
    @SerializedName("jobclName")
    public String jobclName;
    @SerializedName("jobtlName1")
    public String jobtlName1;
    @SerializedName("jobtlName2")
    public String jobtlName2;
    @SerializedName("prflDataCtnt")
    public String profile;
    @SerializedName("bzwkCtnt")
    public String bzWork;
    @SerializedName("telno")
    public String telno;
    @SerializedName("email")
    public String email;
    @SerializedName("tlkID")
    public String talkId;
    @SerializedName("lginID")
    public String loginId;
    @SerializedName("entpStusDstcd")
    public String authCd;
    // Ordering key that every list query in CompanyUserDao sorts by. It stays 0 when the JSON
    // lacks it.
    @SerializedName("lnpSeq")
    public int sortOrder;
    public String deptSplit;

    // Compares all mapped fields plus sortOrder, but not id, nameSplit or deptSplit, so a stored
    // row and a freshly parsed one with the same data are equal. Unlike CompanyDept, an instance
    // of a subclass never counts as equal.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CompanyUser that = (CompanyUser) o;

        if (sortOrder != that.sortOrder) return false;
        return Objects.equal(entpId, that.entpId) &&
                Objects.equal(cnfgId, that.cnfgId) &&
                Objects.equal(dpmtName, that.dpmtName) &&
                Objects.equal(deptName, that.deptName) &&
                Objects.equal(deptCode, that.deptCode) &&
                Objects.equal(name, that.name) &&
                Objects.equal(jobclName, that.jobclName) &&
                Objects.equal(jobtlName1, that.jobtlName1) &&
                Objects.equal(jobtlName2, that.jobtlName2) &&
                Objects.equal(profile, that.profile) &&
                Objects.equal(bzWork, that.bzWork) &&
                Objects.equal(telno, that.telno) &&
                Objects.equal(email, that.email) &&
                Objects.equal(talkId, that.talkId) &&
                Objects.equal(loginId, that.loginId) &&
                Objects.equal(authCd, that.authCd);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(entpId, cnfgId, dpmtName, deptName, deptCode, name, jobclName, jobtlName1, jobtlName2, profile, bzWork, telno, email, talkId, loginId, authCd, sortOrder);
    }
}
