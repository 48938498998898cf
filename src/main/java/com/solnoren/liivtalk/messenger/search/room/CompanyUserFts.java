/*
 * FTS4 index over the name and department columns of CompanyUser, declared as an external-content
 * table so that the text stays in CompanyUser and Room keeps the index in step with it.
 */
package com.solnoren.liivtalk.messenger.search.room;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Fts4;
import androidx.room.PrimaryKey;

@Entity(tableName = "CompanyUserFts")
@Fts4(contentEntity = CompanyUser.class)
public class CompanyUserFts {
    @PrimaryKey
    Long rowid;

    @ColumnInfo(name = "dpmtName")
    public String dpmtName;
    @ColumnInfo(name = "deptName")
    public String deptName;
    @ColumnInfo(name = "name")
    public String name;
    @ColumnInfo(name = "nameSplit")
    public String nameSplit;
    @ColumnInfo(name = "deptSplit")
    public String deptSplit;
}
