/*
 * Room entity for one department row, filled by CompanyUserDao.insertDept copying department
 * columns out of CompanyUser, while Gson maps the server field names onto the fields. The unique
 * index keeps one row per cnfgId and deptCode pair, and deptSplit is indexed for the LIKE match in
 * searchDeptLike.
 */
package com.solnoren.liivtalk.messenger.search.room;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.google.common.base.Objects;
import com.google.gson.annotations.SerializedName;

@Entity(tableName = "CompanyDept",
        indices = {
                @Index(value = "deptSplit"),
                @Index(value = {"cnfgId", "deptCode"}, unique = true)
        })
public class CompanyDept {
    // Row key assigned by SQLite on insert. It is left out of equals and hashCode, as is
    // deptSplit.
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
    public String deptSplit;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CompanyDept)) return false;
        CompanyDept that = (CompanyDept) o;
        return Objects.equal(entpId, that.entpId) &&
                Objects.equal(cnfgId, that.cnfgId) &&
                Objects.equal(dpmtName, that.dpmtName) &&
                Objects.equal(deptName, that.deptName) &&
                Objects.equal(deptCode, that.deptCode);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(entpId, cnfgId, dpmtName, deptName, deptCode);
    }
}
