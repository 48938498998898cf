/*
 * Room DAO for the company directory: users are inserted first, and insertDept then derives the
 * department table from them. Lookups return either blocking lists or an RxJava Maybe, which
 * completes empty when no row matches.
 */
package com.solnoren.liivtalk.messenger.search.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import io.reactivex.Maybe;

import java.util.List;

@Dao
public interface CompanyUserDao {

    /**
     * Rows that clash with the unique cnfgId and deptCode index are skipped, not replaced.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(CompanyUser data);

    @Transaction
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(List<CompanyUser> data);

    /**
     * Takes one row per deptCode from CompanyUser, and SQLite picks the other columns from any row
     * in that group. The insert does not ignore conflicts, so CompanyDept must be emptied with
     * deleteDeptAll before a rebuild.
     */
    @Transaction
    @Query("INSERT INTO CompanyDept(entpId,cnfgId,dpmtName,deptName,deptCode,deptSplit) SELECT entpId,cnfgId,dpmtName,deptName,deptCode,deptSplit FROM CompanyUser Group By deptCode")
    void insertDept();

    @Query("DELETE FROM CompanyUser WHERE name = :name")
    void delete(String name);

    @Query("DELETE FROM CompanyUser")
    void deleteAll();


    @Query("DELETE FROM CompanyDept")
    void deleteDeptAll();

    @Transaction
    @Query("SELECT name FROM CompanyUser")
    Maybe<List<String>> all();

    @Query("SELECT CompanyUser.* FROM CompanyUserFts JOIN CompanyUser ON id = docid WHERE CompanyUserFts MATCH :searchFor")
    Maybe<List<CompanyUser>> searchFts(String searchFor);

    @Query("SELECT name FROM CompanyUser WHERE talkId = :talkId")
    Maybe<String> searchNameByTalkId(String talkId);

    @Query("SELECT * FROM CompanyUser WHERE talkId = :talkId and length(talkId) > 0")
    Maybe<CompanyUser> getUserByTalkId(String talkId);

    /**
     * The caller supplies the wildcards; for example, "%ab%" matches a nameSplit containing ab
     * anywhere.
     */
    @Transaction
    @Query("SELECT * FROM CompanyUser WHERE nameSplit LIKE :name order by sortOrder")
    List<CompanyUser> searchNameLike(String name);

    @Transaction
    @Query("SELECT * FROM CompanyUser JOIN CompanyDept ON CompanyDept.deptCode = CompanyUser.deptCode WHERE CompanyDept.deptSplit LIKE :name order by sortOrder")
    List<CompanyUser> searchDeptLike(String name);

    @Transaction
    @Query("SELECT * FROM CompanyUser WHERE telno LIKE :telno order by sortOrder")
    List<CompanyUser> searchTelLike(String telno);

    @Query("SELECT CompanyUser.* FROM CompanyUserFts JOIN CompanyUser ON id = docid WHERE CompanyUserFts.nameSplit MATCH :name")
    List<CompanyUser> searchNameFts(String name);
}
