/*
 * Stores company users in SQLite through Room and reads them back. Writes bind a CompanyUser's
 * twenty fields into an INSERT OR IGNORE, and the deletes and department rebuild use statements
 * compiled once and then reused; reads turn cursor rows back into CompanyUser objects column by
 * column. Every write, and four of the reads, run inside a transaction on the single RoomDatabase
 * given to the constructor. The talk-id lookups, the name list and the full-text search return
 * RxJava Maybe values that run their query only on subscription, while the other three searches
 * run at once on the calling thread. Department search joins CompanyUser to CompanyDept, so users
 * must be inserted and then deleteDeptAll and insertDept called before searchDeptLike can find
 * them.
 */
package com.solnoren.liivtalk.messenger.search.room;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Unchecked and deprecation warnings are suppressed for the whole class, so code added here will
 * not warn about raw types or deprecated Room calls either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CompanyUserDao_Impl implements CompanyUserDao {
    // The database that every statement, query and transaction in this class runs against; each
    // shared statement below is tied to it at construction.
    private final RoomDatabase __db;

    // Holds one compiled INSERT OR IGNORE statement, which it binds and runs once per entity; both
    // insert overloads go through it, so the column order in its query is the single place that
    // insert layout is defined.
    private final EntityInsertionAdapter<CompanyUser> __insertionAdapterOfCompanyUser;

    // Reusable delete-by-name statement; acquire returns the cached compiled statement when no
    // other caller holds it, so the SQL is compiled once rather than on every call.
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    // Reusable statement that empties CompanyUser only; CompanyDept is cleared separately.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    // Reusable statement that empties CompanyDept, kept apart from the user delete so departments
    // can be rebuilt without touching users.
    private final SharedSQLiteStatement __preparedStmtOfDeleteDeptAll;

    // Reusable statement that refills CompanyDept from whatever is currently in CompanyUser.
    private final SharedSQLiteStatement __preparedStmtOfInsertDept;

    public CompanyUserDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The adapter is built against __db and compiles its statement lazily from createQuery;
        // bind below must fill exactly the placeholders that query declares.
        this.__insertionAdapterOfCompanyUser = new EntityInsertionAdapter<CompanyUser>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE makes SQLite skip, without raising an error, any row that would break
                // a UNIQUE, PRIMARY KEY or NOT NULL constraint. An existing row is then left as it
                // was, not updated, and a batch keeps going past the skipped row. The twenty
                // placeholders are numbered 1 to 20 in the order of this column list, and bind
                // depends on that order.
                return "INSERT OR IGNORE INTO `CompanyUser` (`id`,`entpId`,`cnfgId`,`dpmtName`,`deptName`,`deptCode`,`name`,`jobclName`,`jobtlName1`,`jobtlName2`,`profile`,`bzWork`,`telno`,`email`,`talkId`,`loginId`,`authCd`,`sortOrder`,`nameSplit`,`deptSplit`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CompanyUser value) {
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    // id is a Long, so the null check above is needed before it is unboxed to a
                    // long for binding.
                    stmt.bindLong(1, value.id);
                }
                if (value.entpId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.entpId);
                }
                if (value.cnfgId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.cnfgId);
                }
                if (value.dpmtName == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.dpmtName);
                }
                if (value.deptName == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.deptName);
                }
                if (value.deptCode == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.deptCode);
                }
                if (value.name == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.name);
                }
                if (value.jobclName == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.jobclName);
                }
                if (value.jobtlName1 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.jobtlName1);
                }
                if (value.jobtlName2 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.jobtlName2);
                }
                if (value.profile == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.profile);
                }
                if (value.bzWork == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.bzWork);
                }
                if (value.telno == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.telno);
                }
                if (value.email == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.email);
                }
                if (value.talkId == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.talkId);
                }
                if (value.loginId == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.loginId);
                }
                if (value.authCd == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.authCd);
                }
                // sortOrder is bound without a null check, so it always stores a number; the read
                // methods take it back with getInt.
                stmt.bindLong(18, value.sortOrder);
                if (value.nameSplit == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.nameSplit);
                }
                if (value.deptSplit == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.deptSplit);
                }
            }
        };
        // Compares name with =, so only an exact match is deleted, and a NULL argument matches no
        // row because NULL = NULL is not true in SQL.
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM CompanyUser WHERE name = ?";
                return _query;
            }
        };
        // Clears CompanyUser only; rows already copied into CompanyDept stay until deleteDeptAll
        // runs.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM CompanyUser";
                return _query;
            }
        };
        // Empties CompanyDept so that insertDept rebuilds it instead of adding to it.
        this.__preparedStmtOfDeleteDeptAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM CompanyDept";
                return _query;
            }
        };
        this.__preparedStmtOfInsertDept = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // GROUP BY deptCode gives one inserted row per distinct deptCode, with all users
                // whose deptCode is NULL folded into a single group. The other five columns come
                // from one user in each group, and which user is not fixed. For example, users
                // with codes D1, D1 and D2 produce two CompanyDept rows, D1 and D2.
                final String _query = "INSERT INTO CompanyDept(entpId,cnfgId,dpmtName,deptName,deptCode,deptSplit) SELECT entpId,cnfgId,dpmtName,deptName,deptCode,deptSplit FROM CompanyUser Group By deptCode";
                return _query;
            }
        };
    }

    // Returns an empty list to show that this DAO needs no type converters; every field maps to a
    // plain SQLite type.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Wraps the single insert in its own transaction; if the adapter throws, endTransaction runs
    // without setTransactionSuccessful, the insert is rolled back, and the exception reaches the
    // caller.
    @Override
    public void insert(final CompanyUser data) {
        // Throws if the caller is already inside a suspending, coroutine-style Room transaction,
        // because this method opens a blocking transaction of its own on the current thread.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfCompanyUser.insert(data);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Inserts the whole list in one transaction: the adapter binds and runs its statement once per
    // element. An exception on any element rolls back every row of the list, while rows skipped by
    // OR IGNORE do not count as failures. An empty list commits an empty transaction.
    @Override
    public void insert(final List<CompanyUser> data) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfCompanyUser.insert(data);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Removes every CompanyUser whose name equals the argument, which may be several rows;
    // CompanyDept is left unchanged.
    @Override
    public void delete(final String name) {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the transaction starts; while it is held,
        // another caller's acquire receives a separate new statement rather than this one.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // A null name is bound as NULL and so deletes nothing, instead of failing in bindString.
        if (name == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, name);
        }
        __db.beginTransaction();
        try {
            // The affected-row count returned here is discarded, so a caller cannot tell whether
            // any row matched.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released only after the transaction has ended, in finally, so the cached statement
            // becomes free for the next caller even when the delete throws.
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    // Deletes every CompanyUser row in one transaction; the statement takes no arguments, so
    // nothing is bound.
    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Releasing in finally returns the cached statement even on failure; without it, every
            // later call would compile a fresh statement.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    // Empties CompanyDept in one transaction; this is the first half of a department rebuild, with
    // insertDept the second.
    @Override
    public void deleteDeptAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDeptAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteDeptAll.release(_stmt);
        }
    }

    // Copies one row per deptCode from CompanyUser into CompanyDept. It does not clear CompanyDept
    // first, so calling it again without deleteDeptAll adds the groups once more or fails on the
    // table's constraints, depending on how CompanyDept is defined. Run it after users are
    // inserted, or departments for new codes will be missing.
    @Override
    public void insertDept() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfInsertDept.acquire();
        __db.beginTransaction();
        try {
            // executeInsert returns the row id of the last inserted row; it is discarded, and the
            // number of departments created is not reported.
            _stmt.executeInsert();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfInsertDept.release(_stmt);
        }
    }

    // Looks up the name of the user with the given talkId. The argument is bound now, but the
    // query runs only when the returned Maybe is subscribed, on the subscriber's thread and
    // without a transaction.
    @Override
    public Maybe<String> searchNameByTalkId(final String talkId) {
        final String _sql = "SELECT name FROM CompanyUser WHERE talkId = ?";
        // Takes a query object from Room's shared pool sized for one argument; it is returned to
        // the pool by finalize below, not at the end of call.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null talkId binds NULL, and talkId = NULL matches no row, so the Maybe completes
        // empty.
        if (talkId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, talkId);
        }
        // RxJava's Maybe.fromCallable completes empty when the callable returns null and signals
        // an error when it throws. Each subscription calls it again and re-runs the same bound
        // query, so results reflect the table at subscription time.
        return Maybe.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                // The false flag keeps the cursor as SQLite returns it instead of copying it into
                // memory first; null means no cancellation signal is passed.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final String _result;
                    // Only the first row is read. If several users share a talkId, the name
                    // returned is from whichever row SQLite yields first, since the query has no
                    // ORDER BY.
                    if(_cursor.moveToFirst()) {
                        // A stored NULL name returns null, which makes the Maybe complete empty
                        // exactly as when no user matches, so the two cases look the same to a
                        // subscriber.
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getString(0);
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled query goes back to the pool only when this callable is garbage-collected.
            // It cannot be released after call, because any later subscription runs it again with
            // the same binding.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Emits a list holding the name of every CompanyUser, in no fixed order; NULL names appear as
    // null entries. Because the list is never null, the Maybe emits a value even for an empty
    // table, and in that case the list is empty.
    @Override
    public Maybe<List<String>> all() {
        final String _sql = "SELECT name FROM CompanyUser";
        // Zero arguments, so nothing is bound before the query runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return Maybe.fromCallable(new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                // The query, the row count and the loop run inside one transaction started on the
                // subscriber's thread, so they all read the same state of the table.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        // getCount is called before the loop to size the list, which makes the
                        // cursor count every row up front.
                        final List<String> _result = new ArrayList<String>(_cursor.getCount());
                        while(_cursor.moveToNext()) {
                            final String _item;
                            if (_cursor.isNull(0)) {
                                _item = null;
                            } else {
                                _item = _cursor.getString(0);
                            }
                            _result.add(_item);
                        }
                        // Marking a read-only transaction successful only lets endTransaction
                        // commit it normally; on an exception it rolls back, which undoes nothing.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Emits the full CompanyUser whose talkId matches, or completes empty when none does. As with
    // the name lookup, the query runs on each subscription, without a transaction.
    @Override
    public Maybe<CompanyUser> getUserByTalkId(final String talkId) {
        // length(talkId) > 0 excludes rows whose talkId is stored empty, so only a non-empty
        // talkId can match.
        final String _sql = "SELECT * FROM CompanyUser WHERE talkId = ? and length(talkId) > 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (talkId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, talkId);
        }
        return Maybe.fromCallable(new Callable<CompanyUser>() {
            @Override
            public CompanyUser call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Each column's position is looked up by name once before rows are read, so
                    // the mapping does not depend on the column order of SELECT *. A missing
                    // column, for example after the schema changes, throws here before any row is
                    // read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfEntpId = CursorUtil.getColumnIndexOrThrow(_cursor, "entpId");
                    final int _cursorIndexOfCnfgId = CursorUtil.getColumnIndexOrThrow(_cursor, "cnfgId");
                    final int _cursorIndexOfDpmtName = CursorUtil.getColumnIndexOrThrow(_cursor, "dpmtName");
                    final int _cursorIndexOfDeptName = CursorUtil.getColumnIndexOrThrow(_cursor, "deptName");
                    final int _cursorIndexOfDeptCode = CursorUtil.getColumnIndexOrThrow(_cursor, "deptCode");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfJobclName = CursorUtil.getColumnIndexOrThrow(_cursor, "jobclName");
                    final int _cursorIndexOfJobtlName1 = CursorUtil.getColumnIndexOrThrow(_cursor, "jobtlName1");
                    final int _cursorIndexOfJobtlName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "jobtlName2");
                    final int _cursorIndexOfProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "profile");
                    final int _cursorIndexOfBzWork = CursorUtil.getColumnIndexOrThrow(_cursor, "bzWork");
                    final int _cursorIndexOfTelno = CursorUtil.getColumnIndexOrThrow(_cursor, "telno");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    final int _cursorIndexOfTalkId = CursorUtil.getColumnIndexOrThrow(_cursor, "talkId");
                    final int _cursorIndexOfLoginId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginId");
                    final int _cursorIndexOfAuthCd = CursorUtil.getColumnIndexOrThrow(_cursor, "authCd");
                    final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
                    final int _cursorIndexOfNameSplit = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSplit");
                    final int _cursorIndexOfDeptSplit = CursorUtil.getColumnIndexOrThrow(_cursor, "deptSplit");
                    final CompanyUser _result;
                    // Only the first matching row becomes the result; any further rows with the
                    // same talkId are ignored, and which row is first is not fixed.
                    if(_cursor.moveToFirst()) {
                        // Every field is then set from the row, so no constructor default survives
                        // into the result.
                        _result = new CompanyUser();
                        // Each nullable column is checked with isNull first, because getString or
                        // getLong on a NULL cell would not give null.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _result.id = null;
                        } else {
                            _result.id = _cursor.getLong(_cursorIndexOfId);
                        }
                        if (_cursor.isNull(_cursorIndexOfEntpId)) {
                            _result.entpId = null;
                        } else {
                            _result.entpId = _cursor.getString(_cursorIndexOfEntpId);
                        }
                        if (_cursor.isNull(_cursorIndexOfCnfgId)) {
                            _result.cnfgId = null;
                        } else {
                            _result.cnfgId = _cursor.getString(_cursorIndexOfCnfgId);
                        }
                        if (_cursor.isNull(_cursorIndexOfDpmtName)) {
                            _result.dpmtName = null;
                        } else {
                            _result.dpmtName = _cursor.getString(_cursorIndexOfDpmtName);
                        }
                        if (_cursor.isNull(_cursorIndexOfDeptName)) {
                            _result.deptName = null;
                        } else {
                            _result.deptName = _cursor.getString(_cursorIndexOfDeptName);
                        }
                        if (_cursor.isNull(_cursorIndexOfDeptCode)) {
                            _result.deptCode = null;
                        } else {
                            _result.deptCode = _cursor.getString(_cursorIndexOfDeptCode);
                        }
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _result.name = null;
                        } else {
                            _result.name = _cursor.getString(_cursorIndexOfName);
                        }
                        if (_cursor.isNull(_cursorIndexOfJobclName)) {
                            _result.jobclName = null;
                        } else {
                            _result.jobclName = _cursor.getString(_cursorIndexOfJobclName);
                        }
                        if (_cursor.isNull(_cursorIndexOfJobtlName1)) {
                            _result.jobtlName1 = null;
                        } else {
                            _result.jobtlName1 = _cursor.getString(_cursorIndexOfJobtlName1);
                        }
                        if (_cursor.isNull(_cursorIndexOfJobtlName2)) {
                            _result.jobtlName2 = null;
                        } else {
                            _result.jobtlName2 = _cursor.getString(_cursorIndexOfJobtlName2);
                        }
                        if (_cursor.isNull(_cursorIndexOfProfile)) {
                            _result.profile = null;
                        } else {
                            _result.profile = _cursor.getString(_cursorIndexOfProfile);
                        }
                        if (_cursor.isNull(_cursorIndexOfBzWork)) {
                            _result.bzWork = null;
                        } else {
                            _result.bzWork = _cursor.getString(_cursorIndexOfBzWork);
                        }
                        if (_cursor.isNull(_cursorIndexOfTelno)) {
                            _result.telno = null;
                        } else {
                            _result.telno = _cursor.getString(_cursorIndexOfTelno);
                        }
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _result.email = null;
                        } else {
                            _result.email = _cursor.getString(_cursorIndexOfEmail);
                        }
                        if (_cursor.isNull(_cursorIndexOfTalkId)) {
                            _result.talkId = null;
                        } else {
                            _result.talkId = _cursor.getString(_cursorIndexOfTalkId);
                        }
                        if (_cursor.isNull(_cursorIndexOfLoginId)) {
                            _result.loginId = null;
                        } else {
                            _result.loginId = _cursor.getString(_cursorIndexOfLoginId);
                        }
                        if (_cursor.isNull(_cursorIndexOfAuthCd)) {
                            _result.authCd = null;
                        } else {
                            _result.authCd = _cursor.getString(_cursorIndexOfAuthCd);
                        }
                        // sortOrder is read with no null check; Android's cursor returns 0 for a
                        // NULL cell, so a missing order reads as 0.
                        _result.sortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                        if (_cursor.isNull(_cursorIndexOfNameSplit)) {
                            _result.nameSplit = null;
                        } else {
                            _result.nameSplit = _cursor.getString(_cursorIndexOfNameSplit);
                        }
                        if (_cursor.isNull(_cursorIndexOfDeptSplit)) {
                            _result.deptSplit = null;
                        } else {
                            _result.deptSplit = _cursor.getString(_cursorIndexOfDeptSplit);
                        }
                    } else {
                        // With no row, the callable returns null and the Maybe completes empty
                        // instead of emitting.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Full-text search over every indexed column of CompanyUserFts, returning the matching users.
    // The text is used as an FTS query, so "kim*" matches words that start with kim, and a
    // malformed query makes SQLite throw, which the Maybe reports as an error.
    @Override
    public Maybe<List<CompanyUser>> searchFts(final String text) {
        // The join keeps a match only if a CompanyUser has an id equal to the FTS row's docid, so
        // the FTS table must be kept in step with CompanyUser by id. SELECT CompanyUser.* returns
        // only the user's columns, so every column name below resolves to exactly one column.
        final String _sql = "SELECT CompanyUser.* FROM CompanyUserFts JOIN CompanyUser ON id = docid WHERE CompanyUserFts MATCH ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (text == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, text);
        }
        return Maybe.fromCallable(new Callable<List<CompanyUser>>() {
            @Override
            public List<CompanyUser> call() throws Exception {
                // No transaction here, unlike all(); the query reads whatever state the table is
                // in when call runs.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfEntpId = CursorUtil.getColumnIndexOrThrow(_cursor, "entpId");
                    final int _cursorIndexOfCnfgId = CursorUtil.getColumnIndexOrThrow(_cursor, "cnfgId");
                    final int _cursorIndexOfDpmtName = CursorUtil.getColumnIndexOrThrow(_cursor, "dpmtName");
                    final int _cursorIndexOfDeptName = CursorUtil.getColumnIndexOrThrow(_cursor, "deptName");
                    final int _cursorIndexOfDeptCode = CursorUtil.getColumnIndexOrThrow(_cursor, "deptCode");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfJobclName = CursorUtil.getColumnIndexOrThrow(_cursor, "jobclName");
                    final int _cursorIndexOfJobtlName1 = CursorUtil.getColumnIndexOrThrow(_cursor, "jobtlName1");
                    final int _cursorIndexOfJobtlName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "jobtlName2");
                    final int _cursorIndexOfProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "profile");
                    final int _cursorIndexOfBzWork = CursorUtil.getColumnIndexOrThrow(_cursor, "bzWork");
                    final int _cursorIndexOfTelno = CursorUtil.getColumnIndexOrThrow(_cursor, "telno");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    final int _cursorIndexOfTalkId = CursorUtil.getColumnIndexOrThrow(_cursor, "talkId");
                    final int _cursorIndexOfLoginId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginId");
                    final int _cursorIndexOfAuthCd = CursorUtil.getColumnIndexOrThrow(_cursor, "authCd");
                    final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
                    final int _cursorIndexOfNameSplit = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSplit");
                    final int _cursorIndexOfDeptSplit = CursorUtil.getColumnIndexOrThrow(_cursor, "deptSplit");
                    // Sized from getCount; with no match the list is empty and is still emitted as
                    // a value rather than an empty Maybe.
                    final List<CompanyUser> _result = new ArrayList<CompanyUser>(_cursor.getCount());
                    // Each row becomes its own CompanyUser. The result has no ORDER BY, so callers
                    // that need an order must sort it themselves.
                    while(_cursor.moveToNext()) {
                        final CompanyUser _item;
                        _item = new CompanyUser();
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _item.id = null;
                        } else {
                            _item.id = _cursor.getLong(_cursorIndexOfId);
                        }
                        if (_cursor.isNull(_cursorIndexOfEntpId)) {
                            _item.entpId = null;
                        } else {
                            _item.entpId = _cursor.getString(_cursorIndexOfEntpId);
                        }
                        if (_cursor.isNull(_cursorIndexOfCnfgId)) {
                            _item.cnfgId = null;
                        } else {
                            _item.cnfgId = _cursor.getString(_cursorIndexOfCnfgId);
                        }
                        if (_cursor.isNull(_cursorIndexOfDpmtName)) {
                            _item.dpmtName = null;
                        } else {
                            _item.dpmtName = _cursor.getString(_cursorIndexOfDpmtName);
                        }
                        if (_cursor.isNull(_cursorIndexOfDeptName)) {
                            _item.deptName = null;
                        } else {
                            _item.deptName = _cursor.getString(_cursorIndexOfDeptName);
                        }
                        if (_cursor.isNull(_cursorIndexOfDeptCode)) {
                            _item.deptCode = null;
                        } else {
                            _item.deptCode = _cursor.getString(_cursorIndexOfDeptCode);
                        }
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _item.name = null;
                        } else {
                            _item.name = _cursor.getString(_cursorIndexOfName);
                        }
                        if (_cursor.isNull(_cursorIndexOfJobclName)) {
                            _item.jobclName = null;
                        } else {
                            _item.jobclName = _cursor.getString(_cursorIndexOfJobclName);
                        }
                        if (_cursor.isNull(_cursorIndexOfJobtlName1)) {
                            _item.jobtlName1 = null;
                        } else {
                            _item.jobtlName1 = _cursor.getString(_cursorIndexOfJobtlName1);
                        }
                        if (_cursor.isNull(_cursorIndexOfJobtlName2)) {
                            _item.jobtlName2 = null;
                        } else {
                            _item.jobtlName2 = _cursor.getString(_cursorIndexOfJobtlName2);
                        }
                        if (_cursor.isNull(_cursorIndexOfProfile)) {
                            _item.profile = null;
                        } else {
                            _item.profile = _cursor.getString(_cursorIndexOfProfile);
                        }
                        if (_cursor.isNull(_cursorIndexOfBzWork)) {
                            _item.bzWork = null;
                        } else {
                            _item.bzWork = _cursor.getString(_cursorIndexOfBzWork);
                        }
                        if (_cursor.isNull(_cursorIndexOfTelno)) {
                            _item.telno = null;
                        } else {
                            _item.telno = _cursor.getString(_cursorIndexOfTelno);
                        }
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _item.email = null;
                        } else {
                            _item.email = _cursor.getString(_cursorIndexOfEmail);
                        }
                        if (_cursor.isNull(_cursorIndexOfTalkId)) {
                            _item.talkId = null;
                        } else {
                            _item.talkId = _cursor.getString(_cursorIndexOfTalkId);
                        }
                        if (_cursor.isNull(_cursorIndexOfLoginId)) {
                            _item.loginId = null;
                        } else {
                            _item.loginId = _cursor.getString(_cursorIndexOfLoginId);
                        }
                        if (_cursor.isNull(_cursorIndexOfAuthCd)) {
                            _item.authCd = null;
                        } else {
                            _item.authCd = _cursor.getString(_cursorIndexOfAuthCd);
                        }
                        _item.sortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                        if (_cursor.isNull(_cursorIndexOfNameSplit)) {
                            _item.nameSplit = null;
                        } else {
                            _item.nameSplit = _cursor.getString(_cursorIndexOfNameSplit);
                        }
                        if (_cursor.isNull(_cursorIndexOfDeptSplit)) {
                            _item.deptSplit = null;
                        } else {
                            _item.deptSplit = _cursor.getString(_cursorIndexOfDeptSplit);
                        }
                        _result.add(_item);
                    }
                    // Returning a list that is never null means this Maybe always emits a value on
                    // success.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Runs at once on the calling thread and returns users whose nameSplit matches the LIKE
    // pattern, ordered by sortOrder. The text is used as the pattern exactly as given: "%ab%"
    // matches any nameSplit containing ab, while "ab" alone matches only a value equal to ab.
    @Override
    public List<CompanyUser> searchNameLike(final String text) {
        // SQLite's default LIKE ignores case only for ASCII letters; rows with equal sortOrder
        // come back in no fixed order, and a NULL pattern matches nothing.
        final String _sql = "SELECT * FROM CompanyUser WHERE nameSplit LIKE ? order by sortOrder";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (text == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, text);
        }
        // The argument is bound first, then this check runs before the blocking transaction opens
        // on the caller's thread.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The query, the row count used to size the list, and the row loop all run inside this
            // one transaction.
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                // The index lookups run before the first row is read; a column missing from
                // CompanyUser throws here, and the finally blocks still close the cursor, release
                // the query and end the transaction.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfEntpId = CursorUtil.getColumnIndexOrThrow(_cursor, "entpId");
                final int _cursorIndexOfCnfgId = CursorUtil.getColumnIndexOrThrow(_cursor, "cnfgId");
                final int _cursorIndexOfDpmtName = CursorUtil.getColumnIndexOrThrow(_cursor, "dpmtName");
                final int _cursorIndexOfDeptName = CursorUtil.getColumnIndexOrThrow(_cursor, "deptName");
                final int _cursorIndexOfDeptCode = CursorUtil.getColumnIndexOrThrow(_cursor, "deptCode");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                final int _cursorIndexOfJobclName = CursorUtil.getColumnIndexOrThrow(_cursor, "jobclName");
                final int _cursorIndexOfJobtlName1 = CursorUtil.getColumnIndexOrThrow(_cursor, "jobtlName1");
                final int _cursorIndexOfJobtlName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "jobtlName2");
                final int _cursorIndexOfProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "profile");
                final int _cursorIndexOfBzWork = CursorUtil.getColumnIndexOrThrow(_cursor, "bzWork");
                final int _cursorIndexOfTelno = CursorUtil.getColumnIndexOrThrow(_cursor, "telno");
                final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                final int _cursorIndexOfTalkId = CursorUtil.getColumnIndexOrThrow(_cursor, "talkId");
                final int _cursorIndexOfLoginId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginId");
                final int _cursorIndexOfAuthCd = CursorUtil.getColumnIndexOrThrow(_cursor, "authCd");
                final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
                final int _cursorIndexOfNameSplit = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSplit");
                final int _cursorIndexOfDeptSplit = CursorUtil.getColumnIndexOrThrow(_cursor, "deptSplit");
                final List<CompanyUser> _result = new ArrayList<CompanyUser>(_cursor.getCount());
                while(_cursor.moveToNext()) {
                    final CompanyUser _item;
                    _item = new CompanyUser();
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _item.id = null;
                    } else {
                        _item.id = _cursor.getLong(_cursorIndexOfId);
                    }
                    if (_cursor.isNull(_cursorIndexOfEntpId)) {
                        _item.entpId = null;
                    } else {
                        _item.entpId = _cursor.getString(_cursorIndexOfEntpId);
                    }
                    if (_cursor.isNull(_cursorIndexOfCnfgId)) {
                        _item.cnfgId = null;
                    } else {
                        _item.cnfgId = _cursor.getString(_cursorIndexOfCnfgId);
                    }
                    if (_cursor.isNull(_cursorIndexOfDpmtName)) {
                        _item.dpmtName = null;
                    } else {
                        _item.dpmtName = _cursor.getString(_cursorIndexOfDpmtName);
                    }
                    if (_cursor.isNull(_cursorIndexOfDeptName)) {
                        _item.deptName = null;
                    } else {
                        _item.deptName = _cursor.getString(_cursorIndexOfDeptName);
                    }
                    if (_cursor.isNull(_cursorIndexOfDeptCode)) {
                        _item.deptCode = null;
                    } else {
                        _item.deptCode = _cursor.getString(_cursorIndexOfDeptCode);
                    }
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _item.name = null;
                    } else {
                        _item.name = _cursor.getString(_cursorIndexOfName);
                    }
                    if (_cursor.isNull(_cursorIndexOfJobclName)) {
                        _item.jobclName = null;
                    } else {
                        _item.jobclName = _cursor.getString(_cursorIndexOfJobclName);
                    }
                    if (_cursor.isNull(_cursorIndexOfJobtlName1)) {
                        _item.jobtlName1 = null;
                    } else {
                        _item.jobtlName1 = _cursor.getString(_cursorIndexOfJobtlName1);
                    }
                    if (_cursor.isNull(_cursorIndexOfJobtlName2)) {
                        _item.jobtlName2 = null;
                    } else {
                        _item.jobtlName2 = _cursor.getString(_cursorIndexOfJobtlName2);
                    }
                    if (_cursor.isNull(_cursorIndexOfProfile)) {
                        _item.profile = null;
                    } else {
                        _item.profile = _cursor.getString(_cursorIndexOfProfile);
                    }
                    if (_cursor.isNull(_cursorIndexOfBzWork)) {
                        _item.bzWork = null;
                    } else {
                        _item.bzWork = _cursor.getString(_cursorIndexOfBzWork);
                    }
                    if (_cursor.isNull(_cursorIndexOfTelno)) {
                        _item.telno = null;
                    } else {
                        _item.telno = _cursor.getString(_cursorIndexOfTelno);
                    }
                    if (_cursor.isNull(_cursorIndexOfEmail)) {
                        _item.email = null;
                    } else {
                        _item.email = _cursor.getString(_cursorIndexOfEmail);
                    }
                    if (_cursor.isNull(_cursorIndexOfTalkId)) {
                        _item.talkId = null;
                    } else {
                        _item.talkId = _cursor.getString(_cursorIndexOfTalkId);
                    }
                    if (_cursor.isNull(_cursorIndexOfLoginId)) {
                        _item.loginId = null;
                    } else {
                        _item.loginId = _cursor.getString(_cursorIndexOfLoginId);
                    }
                    if (_cursor.isNull(_cursorIndexOfAuthCd)) {
                        _item.authCd = null;
                    } else {
                        _item.authCd = _cursor.getString(_cursorIndexOfAuthCd);
                    }
                    // sortOrder is copied even though the rows are already ordered by it, so
                    // callers can re-sort or merge results from different searches.
                    _item.sortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                    if (_cursor.isNull(_cursorIndexOfNameSplit)) {
                        _item.nameSplit = null;
                    } else {
                        _item.nameSplit = _cursor.getString(_cursorIndexOfNameSplit);
                    }
                    if (_cursor.isNull(_cursorIndexOfDeptSplit)) {
                        _item.deptSplit = null;
                    } else {
                        _item.deptSplit = _cursor.getString(_cursorIndexOfDeptSplit);
                    }
                    _result.add(_item);
                }
                // Marked successful only after every row is mapped, so a failure during mapping
                // ends the transaction without success.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                // This method is synchronous, so the pooled query can go back to the pool as soon
                // as the cursor is closed, unlike the Maybe methods that keep theirs until
                // finalize.
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    // Runs at once on the calling thread and full-text searches only the nameSplit column of
    // CompanyUserFts, whereas searchFts searches all of its columns. It opens no transaction, and
    // results have no ORDER BY.
    @Override
    public List<CompanyUser> searchNameFts(final String text) {
        // Naming the column before MATCH limits the FTS query to that column; the same id = docid
        // join brings back the full CompanyUser row.
        final String _sql = "SELECT CompanyUser.* FROM CompanyUserFts JOIN CompanyUser ON id = docid WHERE CompanyUserFts.nameSplit MATCH ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (text == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, text);
        }
        // The assertion still runs even though no transaction is opened here, so this method also
        // refuses to run inside a suspending Room transaction.
        __db.assertNotSuspendingTransaction();
        // The query runs directly, with no transaction around the count and the loop.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfEntpId = CursorUtil.getColumnIndexOrThrow(_cursor, "entpId");
            final int _cursorIndexOfCnfgId = CursorUtil.getColumnIndexOrThrow(_cursor, "cnfgId");
            final int _cursorIndexOfDpmtName = CursorUtil.getColumnIndexOrThrow(_cursor, "dpmtName");
            final int _cursorIndexOfDeptName = CursorUtil.getColumnIndexOrThrow(_cursor, "deptName");
            final int _cursorIndexOfDeptCode = CursorUtil.getColumnIndexOrThrow(_cursor, "deptCode");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfJobclName = CursorUtil.getColumnIndexOrThrow(_cursor, "jobclName");
            final int _cursorIndexOfJobtlName1 = CursorUtil.getColumnIndexOrThrow(_cursor, "jobtlName1");
            final int _cursorIndexOfJobtlName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "jobtlName2");
            final int _cursorIndexOfProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "profile");
            final int _cursorIndexOfBzWork = CursorUtil.getColumnIndexOrThrow(_cursor, "bzWork");
            final int _cursorIndexOfTelno = CursorUtil.getColumnIndexOrThrow(_cursor, "telno");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfTalkId = CursorUtil.getColumnIndexOrThrow(_cursor, "talkId");
            final int _cursorIndexOfLoginId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginId");
            final int _cursorIndexOfAuthCd = CursorUtil.getColumnIndexOrThrow(_cursor, "authCd");
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
            final int _cursorIndexOfNameSplit = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSplit");
            final int _cursorIndexOfDeptSplit = CursorUtil.getColumnIndexOrThrow(_cursor, "deptSplit");
            final List<CompanyUser> _result = new ArrayList<CompanyUser>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CompanyUser _item;
                _item = new CompanyUser();
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _item.id = null;
                } else {
                    _item.id = _cursor.getLong(_cursorIndexOfId);
                }
                if (_cursor.isNull(_cursorIndexOfEntpId)) {
                    _item.entpId = null;
                } else {
                    _item.entpId = _cursor.getString(_cursorIndexOfEntpId);
                }
                if (_cursor.isNull(_cursorIndexOfCnfgId)) {
                    _item.cnfgId = null;
                } else {
                    _item.cnfgId = _cursor.getString(_cursorIndexOfCnfgId);
                }
                if (_cursor.isNull(_cursorIndexOfDpmtName)) {
                    _item.dpmtName = null;
                } else {
                    _item.dpmtName = _cursor.getString(_cursorIndexOfDpmtName);
                }
                if (_cursor.isNull(_cursorIndexOfDeptName)) {
                    _item.deptName = null;
                } else {
                    _item.deptName = _cursor.getString(_cursorIndexOfDeptName);
                }
                if (_cursor.isNull(_cursorIndexOfDeptCode)) {
                    _item.deptCode = null;
                } else {
                    _item.deptCode = _cursor.getString(_cursorIndexOfDeptCode);
                }
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _item.name = null;
                } else {
                    _item.name = _cursor.getString(_cursorIndexOfName);
                }
                if (_cursor.isNull(_cursorIndexOfJobclName)) {
                    _item.jobclName = null;
                } else {
                    _item.jobclName = _cursor.getString(_cursorIndexOfJobclName);
                }
                if (_cursor.isNull(_cursorIndexOfJobtlName1)) {
                    _item.jobtlName1 = null;
                } else {
                    _item.jobtlName1 = _cursor.getString(_cursorIndexOfJobtlName1);
                }
                if (_cursor.isNull(_cursorIndexOfJobtlName2)) {
                    _item.jobtlName2 = null;
                } else {
                    _item.jobtlName2 = _cursor.getString(_cursorIndexOfJobtlName2);
                }
                if (_cursor.isNull(_cursorIndexOfProfile)) {
                    _item.profile = null;
                } else {
                    _item.profile = _cursor.getString(_cursorIndexOfProfile);
                }
                if (_cursor.isNull(_cursorIndexOfBzWork)) {
                    _item.bzWork = null;
                } else {
                    _item.bzWork = _cursor.getString(_cursorIndexOfBzWork);
                }
                if (_cursor.isNull(_cursorIndexOfTelno)) {
                    _item.telno = null;
                } else {
                    _item.telno = _cursor.getString(_cursorIndexOfTelno);
                }
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _item.email = null;
                } else {
                    _item.email = _cursor.getString(_cursorIndexOfEmail);
                }
                if (_cursor.isNull(_cursorIndexOfTalkId)) {
                    _item.talkId = null;
                } else {
                    _item.talkId = _cursor.getString(_cursorIndexOfTalkId);
                }
                if (_cursor.isNull(_cursorIndexOfLoginId)) {
                    _item.loginId = null;
                } else {
                    _item.loginId = _cursor.getString(_cursorIndexOfLoginId);
                }
                if (_cursor.isNull(_cursorIndexOfAuthCd)) {
                    _item.authCd = null;
                } else {
                    _item.authCd = _cursor.getString(_cursorIndexOfAuthCd);
                }
                _item.sortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                if (_cursor.isNull(_cursorIndexOfNameSplit)) {
                    _item.nameSplit = null;
                } else {
                    _item.nameSplit = _cursor.getString(_cursorIndexOfNameSplit);
                }
                if (_cursor.isNull(_cursorIndexOfDeptSplit)) {
                    _item.deptSplit = null;
                } else {
                    _item.deptSplit = _cursor.getString(_cursorIndexOfDeptSplit);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // The cursor is closed before the query goes back to the pool, so the pooled object is
            // never re-bound by another caller while rows are still being read from it.
            _statement.release();
        }
    }

    // Returns users whose department's deptSplit matches the LIKE pattern, ordered by sortOrder.
    // The match is tested against CompanyDept.deptSplit, not the user's own copy, so results
    // depend on CompanyDept having been rebuilt by insertDept.
    @Override
    public List<CompanyUser> searchDeptLike(final String text) {
        // The join gives one result row per user and matching CompanyDept row. After a clean
        // rebuild there is one CompanyDept row per deptCode, so each user appears once, and a user
        // with a NULL deptCode never joins because NULL = NULL is not true. If CompanyDept holds
        // the same code twice, the same user is returned twice.
        final String _sql = "SELECT * FROM CompanyUser JOIN CompanyDept ON CompanyDept.deptCode = CompanyUser.deptCode WHERE CompanyDept.deptSplit LIKE ? order by sortOrder";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (text == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, text);
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfEntpId = CursorUtil.getColumnIndexOrThrow(_cursor, "entpId");
                final int _cursorIndexOfCnfgId = CursorUtil.getColumnIndexOrThrow(_cursor, "cnfgId");
                final int _cursorIndexOfDpmtName = CursorUtil.getColumnIndexOrThrow(_cursor, "dpmtName");
                final int _cursorIndexOfDeptName = CursorUtil.getColumnIndexOrThrow(_cursor, "deptName");
                final int _cursorIndexOfDeptCode = CursorUtil.getColumnIndexOrThrow(_cursor, "deptCode");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                final int _cursorIndexOfJobclName = CursorUtil.getColumnIndexOrThrow(_cursor, "jobclName");
                final int _cursorIndexOfJobtlName1 = CursorUtil.getColumnIndexOrThrow(_cursor, "jobtlName1");
                final int _cursorIndexOfJobtlName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "jobtlName2");
                final int _cursorIndexOfProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "profile");
                final int _cursorIndexOfBzWork = CursorUtil.getColumnIndexOrThrow(_cursor, "bzWork");
                final int _cursorIndexOfTelno = CursorUtil.getColumnIndexOrThrow(_cursor, "telno");
                final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                final int _cursorIndexOfTalkId = CursorUtil.getColumnIndexOrThrow(_cursor, "talkId");
                final int _cursorIndexOfLoginId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginId");
                final int _cursorIndexOfAuthCd = CursorUtil.getColumnIndexOrThrow(_cursor, "authCd");
                final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
                final int _cursorIndexOfNameSplit = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSplit");
                final int _cursorIndexOfDeptSplit = CursorUtil.getColumnIndexOrThrow(_cursor, "deptSplit");
                // These seven lookups use the same names as seven of the lookups above, because
                // SELECT * over the join also returns CompanyDept's columns of the same names.
                final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfEntpId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "entpId");
                final int _cursorIndexOfCnfgId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "cnfgId");
                final int _cursorIndexOfDpmtName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "dpmtName");
                final int _cursorIndexOfDeptName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "deptName");
                final int _cursorIndexOfDeptCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "deptCode");
                final int _cursorIndexOfDeptSplit_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "deptSplit");
                // The list is sized from the joined row count, which can be larger than the number
                // of distinct users.
                final List<CompanyUser> _result = new ArrayList<CompanyUser>(_cursor.getCount());
                while(_cursor.moveToNext()) {
                    final CompanyUser _item;
                    _item = new CompanyUser();
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _item.id = null;
                    } else {
                        _item.id = _cursor.getLong(_cursorIndexOfId);
                    }
                    if (_cursor.isNull(_cursorIndexOfEntpId)) {
                        _item.entpId = null;
                    } else {
                        _item.entpId = _cursor.getString(_cursorIndexOfEntpId);
                    }
                    if (_cursor.isNull(_cursorIndexOfCnfgId)) {
                        _item.cnfgId = null;
                    } else {
                        _item.cnfgId = _cursor.getString(_cursorIndexOfCnfgId);
                    }
                    if (_cursor.isNull(_cursorIndexOfDpmtName)) {
                        _item.dpmtName = null;
                    } else {
                        _item.dpmtName = _cursor.getString(_cursorIndexOfDpmtName);
                    }
                    if (_cursor.isNull(_cursorIndexOfDeptName)) {
                        _item.deptName = null;
                    } else {
                        _item.deptName = _cursor.getString(_cursorIndexOfDeptName);
                    }
                    if (_cursor.isNull(_cursorIndexOfDeptCode)) {
                        _item.deptCode = null;
                    } else {
                        _item.deptCode = _cursor.getString(_cursorIndexOfDeptCode);
                    }
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _item.name = null;
                    } else {
                        _item.name = _cursor.getString(_cursorIndexOfName);
                    }
                    if (_cursor.isNull(_cursorIndexOfJobclName)) {
                        _item.jobclName = null;
                    } else {
                        _item.jobclName = _cursor.getString(_cursorIndexOfJobclName);
                    }
                    if (_cursor.isNull(_cursorIndexOfJobtlName1)) {
                        _item.jobtlName1 = null;
                    } else {
                        _item.jobtlName1 = _cursor.getString(_cursorIndexOfJobtlName1);
                    }
                    if (_cursor.isNull(_cursorIndexOfJobtlName2)) {
                        _item.jobtlName2 = null;
                    } else {
                        _item.jobtlName2 = _cursor.getString(_cursorIndexOfJobtlName2);
                    }
                    if (_cursor.isNull(_cursorIndexOfProfile)) {
                        _item.profile = null;
                    } else {
                        _item.profile = _cursor.getString(_cursorIndexOfProfile);
                    }
                    if (_cursor.isNull(_cursorIndexOfBzWork)) {
                        _item.bzWork = null;
                    } else {
                        _item.bzWork = _cursor.getString(_cursorIndexOfBzWork);
                    }
                    if (_cursor.isNull(_cursorIndexOfTelno)) {
                        _item.telno = null;
                    } else {
                        _item.telno = _cursor.getString(_cursorIndexOfTelno);
                    }
                    if (_cursor.isNull(_cursorIndexOfEmail)) {
                        _item.email = null;
                    } else {
                        _item.email = _cursor.getString(_cursorIndexOfEmail);
                    }
                    if (_cursor.isNull(_cursorIndexOfTalkId)) {
                        _item.talkId = null;
                    } else {
                        _item.talkId = _cursor.getString(_cursorIndexOfTalkId);
                    }
                    if (_cursor.isNull(_cursorIndexOfLoginId)) {
                        _item.loginId = null;
                    } else {
                        _item.loginId = _cursor.getString(_cursorIndexOfLoginId);
                    }
                    if (_cursor.isNull(_cursorIndexOfAuthCd)) {
                        _item.authCd = null;
                    } else {
                        _item.authCd = _cursor.getString(_cursorIndexOfAuthCd);
                    }
                    // sortOrder exists only in CompanyUser, so ORDER BY sortOrder in the query and
                    // this read both refer to the user's column.
                    _item.sortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                    if (_cursor.isNull(_cursorIndexOfNameSplit)) {
                        _item.nameSplit = null;
                    } else {
                        _item.nameSplit = _cursor.getString(_cursorIndexOfNameSplit);
                    }
                    if (_cursor.isNull(_cursorIndexOfDeptSplit)) {
                        _item.deptSplit = null;
                    } else {
                        _item.deptSplit = _cursor.getString(_cursorIndexOfDeptSplit);
                    }
                    // This second block assigns id, entpId, cnfgId, dpmtName, deptName, deptCode
                    // and deptSplit again through the _1 indices after the first pass has set
                    // them. For those seven fields, the value kept is whatever the _1 index
                    // resolves to; name, talkId, telno and the other fields come only from the
                    // first pass.
                    if (_cursor.isNull(_cursorIndexOfId_1)) {
                        _item.id = null;
                    } else {
                        _item.id = _cursor.getLong(_cursorIndexOfId_1);
                    }
                    if (_cursor.isNull(_cursorIndexOfEntpId_1)) {
                        _item.entpId = null;
                    } else {
                        _item.entpId = _cursor.getString(_cursorIndexOfEntpId_1);
                    }
                    if (_cursor.isNull(_cursorIndexOfCnfgId_1)) {
                        _item.cnfgId = null;
                    } else {
                        _item.cnfgId = _cursor.getString(_cursorIndexOfCnfgId_1);
                    }
                    if (_cursor.isNull(_cursorIndexOfDpmtName_1)) {
                        _item.dpmtName = null;
                    } else {
                        _item.dpmtName = _cursor.getString(_cursorIndexOfDpmtName_1);
                    }
                    if (_cursor.isNull(_cursorIndexOfDeptName_1)) {
                        _item.deptName = null;
                    } else {
                        _item.deptName = _cursor.getString(_cursorIndexOfDeptName_1);
                    }
                    if (_cursor.isNull(_cursorIndexOfDeptCode_1)) {
                        _item.deptCode = null;
                    } else {
                        _item.deptCode = _cursor.getString(_cursorIndexOfDeptCode_1);
                    }
                    if (_cursor.isNull(_cursorIndexOfDeptSplit_1)) {
                        _item.deptSplit = null;
                    } else {
                        _item.deptSplit = _cursor.getString(_cursorIndexOfDeptSplit_1);
                    }
                    // The item is added only after both passes, so each entry holds the values of
                    // the second pass for the shared column names.
                    _result.add(_item);
                }
                // Committed only after every joined row is mapped; if mapping throws, the read
                // transaction ends without success.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    // Runs at once on the calling thread and returns users whose telno matches the LIKE pattern,
    // ordered by sortOrder. The pattern is used as given: "%1234" matches numbers that end in
    // 1234, and a pattern with no wildcard needs an exact match on the stored text, including any
    // separators.
    @Override
    public List<CompanyUser> searchTelLike(final String text) {
        // Rows whose telno is NULL never match, because NULL LIKE anything is not true.
        final String _sql = "SELECT * FROM CompanyUser WHERE telno LIKE ? order by sortOrder";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (text == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, text);
        }
        // The bound query is checked and then run inside a blocking transaction on the caller's
        // thread, as in searchNameLike.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfEntpId = CursorUtil.getColumnIndexOrThrow(_cursor, "entpId");
                final int _cursorIndexOfCnfgId = CursorUtil.getColumnIndexOrThrow(_cursor, "cnfgId");
                final int _cursorIndexOfDpmtName = CursorUtil.getColumnIndexOrThrow(_cursor, "dpmtName");
                final int _cursorIndexOfDeptName = CursorUtil.getColumnIndexOrThrow(_cursor, "deptName");
                final int _cursorIndexOfDeptCode = CursorUtil.getColumnIndexOrThrow(_cursor, "deptCode");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                final int _cursorIndexOfJobclName = CursorUtil.getColumnIndexOrThrow(_cursor, "jobclName");
                final int _cursorIndexOfJobtlName1 = CursorUtil.getColumnIndexOrThrow(_cursor, "jobtlName1");
                final int _cursorIndexOfJobtlName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "jobtlName2");
                final int _cursorIndexOfProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "profile");
                final int _cursorIndexOfBzWork = CursorUtil.getColumnIndexOrThrow(_cursor, "bzWork");
                final int _cursorIndexOfTelno = CursorUtil.getColumnIndexOrThrow(_cursor, "telno");
                final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                final int _cursorIndexOfTalkId = CursorUtil.getColumnIndexOrThrow(_cursor, "talkId");
                final int _cursorIndexOfLoginId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginId");
                final int _cursorIndexOfAuthCd = CursorUtil.getColumnIndexOrThrow(_cursor, "authCd");
                final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
                final int _cursorIndexOfNameSplit = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSplit");
                final int _cursorIndexOfDeptSplit = CursorUtil.getColumnIndexOrThrow(_cursor, "deptSplit");
                // getCount is read inside the transaction, so the size used for the list and the
                // rows read in the loop come from the same state of the table.
                final List<CompanyUser> _result = new ArrayList<CompanyUser>(_cursor.getCount());
                while(_cursor.moveToNext()) {
                    final CompanyUser _item;
                    _item = new CompanyUser();
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _item.id = null;
                    } else {
                        _item.id = _cursor.getLong(_cursorIndexOfId);
                    }
                    if (_cursor.isNull(_cursorIndexOfEntpId)) {
                        _item.entpId = null;
                    } else {
                        _item.entpId = _cursor.getString(_cursorIndexOfEntpId);
                    }
                    if (_cursor.isNull(_cursorIndexOfCnfgId)) {
                        _item.cnfgId = null;
                    } else {
                        _item.cnfgId = _cursor.getString(_cursorIndexOfCnfgId);
                    }
                    if (_cursor.isNull(_cursorIndexOfDpmtName)) {
                        _item.dpmtName = null;
                    } else {
                        _item.dpmtName = _cursor.getString(_cursorIndexOfDpmtName);
                    }
                    if (_cursor.isNull(_cursorIndexOfDeptName)) {
                        _item.deptName = null;
                    } else {
                        _item.deptName = _cursor.getString(_cursorIndexOfDeptName);
                    }
                    if (_cursor.isNull(_cursorIndexOfDeptCode)) {
                        _item.deptCode = null;
                    } else {
                        _item.deptCode = _cursor.getString(_cursorIndexOfDeptCode);
                    }
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _item.name = null;
                    } else {
                        _item.name = _cursor.getString(_cursorIndexOfName);
                    }
                    if (_cursor.isNull(_cursorIndexOfJobclName)) {
                        _item.jobclName = null;
                    } else {
                        _item.jobclName = _cursor.getString(_cursorIndexOfJobclName);
                    }
                    if (_cursor.isNull(_cursorIndexOfJobtlName1)) {
                        _item.jobtlName1 = null;
                    } else {
                        _item.jobtlName1 = _cursor.getString(_cursorIndexOfJobtlName1);
                    }
                    if (_cursor.isNull(_cursorIndexOfJobtlName2)) {
                        _item.jobtlName2 = null;
                    } else {
                        _item.jobtlName2 = _cursor.getString(_cursorIndexOfJobtlName2);
                    }
                    if (_cursor.isNull(_cursorIndexOfProfile)) {
                        _item.profile = null;
                    } else {
                        _item.profile = _cursor.getString(_cursorIndexOfProfile);
                    }
                    if (_cursor.isNull(_cursorIndexOfBzWork)) {
                        _item.bzWork = null;
                    } else {
                        _item.bzWork = _cursor.getString(_cursorIndexOfBzWork);
                    }
                    if (_cursor.isNull(_cursorIndexOfTelno)) {
                        _item.telno = null;
                    } else {
                        _item.telno = _cursor.getString(_cursorIndexOfTelno);
                    }
                    if (_cursor.isNull(_cursorIndexOfEmail)) {
                        _item.email = null;
                    } else {
                        _item.email = _cursor.getString(_cursorIndexOfEmail);
                    }
                    if (_cursor.isNull(_cursorIndexOfTalkId)) {
                        _item.talkId = null;
                    } else {
                        _item.talkId = _cursor.getString(_cursorIndexOfTalkId);
                    }
                    if (_cursor.isNull(_cursorIndexOfLoginId)) {
                        _item.loginId = null;
                    } else {
                        _item.loginId = _cursor.getString(_cursorIndexOfLoginId);
                    }
                    if (_cursor.isNull(_cursorIndexOfAuthCd)) {
                        _item.authCd = null;
                    } else {
                        _item.authCd = _cursor.getString(_cursorIndexOfAuthCd);
                    }
                    _item.sortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                    if (_cursor.isNull(_cursorIndexOfNameSplit)) {
                        _item.nameSplit = null;
                    } else {
                        _item.nameSplit = _cursor.getString(_cursorIndexOfNameSplit);
                    }
                    if (_cursor.isNull(_cursorIndexOfDeptSplit)) {
                        _item.deptSplit = null;
                    } else {
                        _item.deptSplit = _cursor.getString(_cursorIndexOfDeptSplit);
                    }
                    _result.add(_item);
                }
                // Marked successful after the loop; the transaction has written nothing, so
                // committing it only ends it.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                // The pooled query goes back as soon as the cursor is closed, because nothing in
                // this synchronous method reuses it.
                _statement.release();
            }
        } finally {
            // Ends the transaction last, after the cursor and query are released, whether the
            // method returns or throws.
            __db.endTransaction();
        }
    }
}
