/*
 * Implements the user search database with three tables: CompanyUser, CompanyUserFts and
 * CompanyDept. CompanyUserFts is an FTS4 index over CompanyUser's contents, and SQL triggers keep
 * it in sync with CompanyUser. createOpenHelper hooks a RoomOpenHelper delegate into the platform
 * open helper, and Room calls that delegate's hooks when the file is created, opened, migrated or
 * checked against the expected schema. companyUserDao hands out one lazily built DAO, shared by
 * all callers. clearAllTables wipes every row in one transaction and then shrinks the file.
 */
package com.solnoren.liivtalk.messenger.search.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.FtsTableInfo;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class UserRoomDatabase_Impl extends UserRoomDatabase {
  /**
   * Volatile because companyUserDao reads this field without a lock. Without it, another thread
   * could see a reference to a DAO that is not fully constructed.
   */
  private volatile CompanyUserDao _companyUserDao;

  @Override
  public void clearAllTables() {
    // Room's check throws when called on the main thread, unless the database was built to allow
    // main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes are all-or-nothing. If one throws, setTransactionSuccessful is skipped
      // and endTransaction rolls all of them back.
      super.beginTransaction();
      // Each deleted CompanyUser row fires the BEFORE DELETE trigger, which removes its FTS entry.
      // The next statement then clears anything left in the index.
      _db.execSQL("DELETE FROM `CompanyUser`");
      _db.execSQL("DELETE FROM `CompanyUserFts`");
      _db.execSQL("DELETE FROM `CompanyDept`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so it happens even after a failed delete. A full checkpoint copies the
      // write-ahead log back into the main file before VACUUM rebuilds it. The returned cursor is
      // closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside an open transaction, so it is skipped while a caller's outer
      // transaction is still active.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CompanyUserDao companyUserDao() {
    // Fast path: once the DAO exists, callers never take the lock.
    if (_companyUserDao != null) {
      return _companyUserDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads that both passed the first check still
        // create only one instance.
        if(_companyUserDao == null) {
          _companyUserDao = new CompanyUserDao_Impl(this);
        }
        return _companyUserDao;
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(1);
    // Records CompanyUser as the table backing CompanyUserFts, so change tracking for the FTS
    // table follows writes to CompanyUser.
    _shadowTablesMap.put("CompanyUserFts", "CompanyUser");
    // The schema defines no views, so this map stays empty.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CompanyUser","CompanyUserFts","CompanyDept");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 1. RoomOpenHelper compares it with the file's version to
    // decide between create, open and migration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // sortOrder is the only NOT NULL column here, and id is assigned by AUTOINCREMENT when
        // inserted as null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CompanyUser` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `entpId` TEXT, `cnfgId` TEXT, `dpmtName` TEXT, `deptName` TEXT, `deptCode` TEXT, `name` TEXT, `jobclName` TEXT, `jobtlName1` TEXT, `jobtlName2` TEXT, `profile` TEXT, `bzWork` TEXT, `telno` TEXT, `email` TEXT, `talkId` TEXT, `loginId` TEXT, `authCd` TEXT, `sortOrder` INTEGER NOT NULL, `nameSplit` TEXT, `deptSplit` TEXT)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CompanyUser_nameSplit` ON `CompanyUser` (`nameSplit`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CompanyUser_deptSplit` ON `CompanyUser` (`deptSplit`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CompanyUser_entpId` ON `CompanyUser` (`entpId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CompanyUser_talkId` ON `CompanyUser` (`talkId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CompanyUser_sortOrder` ON `CompanyUser` (`sortOrder`)");
        // Only one row may hold a given (cnfgId, deptCode) pair. SQLite treats NULLs as distinct
        // in unique indexes, so rows with a null in either column never collide.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_CompanyUser_cnfgId_deptCode` ON `CompanyUser` (`cnfgId`, `deptCode`)");
        // content=`CompanyUser` makes this an external-content FTS4 table. It stores only the
        // search index and reads column values from CompanyUser by rowid, so each docid equals a
        // CompanyUser rowid and the triggers below must keep the two in step.
        _db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `CompanyUserFts` USING FTS4(`name` TEXT, `nameSplit` TEXT, `deptSplit` TEXT, `dpmtName` TEXT, `deptName` TEXT, content=`CompanyUser`)");
        // Updates are handled as delete-then-insert. The old entry is removed BEFORE the update,
        // while CompanyUser still holds the old values the index needs to remove it.
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_CompanyUserFts_BEFORE_UPDATE BEFORE UPDATE ON `CompanyUser` BEGIN DELETE FROM `CompanyUserFts` WHERE `docid`=OLD.`rowid`; END");
        // BEFORE, for the same reason: the row's content must still exist when its index entry is
        // removed.
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_CompanyUserFts_BEFORE_DELETE BEFORE DELETE ON `CompanyUser` BEGIN DELETE FROM `CompanyUserFts` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_CompanyUserFts_AFTER_UPDATE AFTER UPDATE ON `CompanyUser` BEGIN INSERT INTO `CompanyUserFts`(`docid`, `name`, `nameSplit`, `deptSplit`, `dpmtName`, `deptName`) VALUES (NEW.`rowid`, NEW.`name`, NEW.`nameSplit`, NEW.`deptSplit`, NEW.`dpmtName`, NEW.`deptName`); END");
        // AFTER INSERT, because NEW.rowid is only final once the row is stored.
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_CompanyUserFts_AFTER_INSERT AFTER INSERT ON `CompanyUser` BEGIN INSERT INTO `CompanyUserFts`(`docid`, `name`, `nameSplit`, `deptSplit`, `dpmtName`, `deptName`) VALUES (NEW.`rowid`, NEW.`name`, NEW.`nameSplit`, NEW.`deptSplit`, NEW.`dpmtName`, NEW.`deptName`); END");
        // CompanyDept has no FTS table or triggers. It is searched only through its deptSplit
        // index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CompanyDept` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `entpId` TEXT, `cnfgId` TEXT, `dpmtName` TEXT, `deptName` TEXT, `deptCode` TEXT, `deptSplit` TEXT)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CompanyDept_deptSplit` ON `CompanyDept` (`deptSplit`)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_CompanyDept_cnfgId_deptCode` ON `CompanyDept` (`cnfgId`, `deptCode`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room reads this row on open and compares it with the identity hash passed to
        // RoomOpenHelper. Both must change together whenever the schema changes.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '611a83b2d0999b5933669ccdb92af12e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Dropping CompanyUser also drops the sync triggers attached to it, since SQLite removes a
        // table's triggers along with the table.
        _db.execSQL("DROP TABLE IF EXISTS `CompanyUser`");
        _db.execSQL("DROP TABLE IF EXISTS `CompanyUserFts`");
        _db.execSQL("DROP TABLE IF EXISTS `CompanyDept`");
        // mCallbacks is null when no callbacks were registered on the database builder.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Called after createAllTables on a new file, so callbacks see the full schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored first because the invalidation tracker set up next works through
        // this database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // onPreMigrate drops these triggers so migration statements can change CompanyUser without
        // touching the index. Here they are recreated with the same text as in createAllTables, so
        // an edit to one copy must be made to the other.
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_CompanyUserFts_BEFORE_UPDATE BEFORE UPDATE ON `CompanyUser` BEGIN DELETE FROM `CompanyUserFts` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_CompanyUserFts_BEFORE_DELETE BEFORE DELETE ON `CompanyUser` BEGIN DELETE FROM `CompanyUserFts` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_CompanyUserFts_AFTER_UPDATE AFTER UPDATE ON `CompanyUser` BEGIN INSERT INTO `CompanyUserFts`(`docid`, `name`, `nameSplit`, `deptSplit`, `dpmtName`, `deptName`) VALUES (NEW.`rowid`, NEW.`name`, NEW.`nameSplit`, NEW.`deptSplit`, NEW.`dpmtName`, NEW.`deptName`); END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_CompanyUserFts_AFTER_INSERT AFTER INSERT ON `CompanyUser` BEGIN INSERT INTO `CompanyUserFts`(`docid`, `name`, `nameSplit`, `deptSplit`, `dpmtName`, `deptName`) VALUES (NEW.`rowid`, NEW.`name`, NEW.`nameSplit`, NEW.`deptSplit`, NEW.`dpmtName`, NEW.`deptName`); END");
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops the room_fts_content_sync_ triggers before migration steps run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected shape of each table and compares it with what is actually in the
        // file. The first table that differs yields an invalid result whose message holds both
        // shapes, and Room reports it as an error on open. Column arguments are name, type,
        // not-null flag, primary-key position and default. For example, id has position 1 and
        // every other column 0.
        final HashMap<String, TableInfo.Column> _columnsCompanyUser = new HashMap<String, TableInfo.Column>(20);
        _columnsCompanyUser.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyUser.put("entpId", new TableInfo.Column("entpId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyUser.put("cnfgId", new TableInfo.Column("cnfgId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyUser.put("dpmtName", new TableInfo.Column("dpmtName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyUser.put("deptName", new TableInfo.Column("deptName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyUser.put("deptCode", new TableInfo.Column("deptCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyUser.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyUser.put("jobclName", new TableInfo.Column("jobclName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyUser.put("jobtlName1", new TableInfo.Column("jobtlName1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyUser.put("jobtlName2", new TableInfo.Column("jobtlName2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyUser.put("profile", new TableInfo.Column("profile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyUser.put("bzWork", new TableInfo.Column("bzWork", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyUser.put("telno", new TableInfo.Column("telno", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyUser.put("talkId", new TableInfo.Column("talkId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyUser.put("loginId", new TableInfo.Column("loginId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyUser.put("authCd", new TableInfo.Column("authCd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The true flag matches the NOT NULL on sortOrder in createAllTables. A mismatch here
        // would fail validation on every open.
        _columnsCompanyUser.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyUser.put("nameSplit", new TableInfo.Column("nameSplit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyUser.put("deptSplit", new TableInfo.Column("deptSplit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys are declared, so the file must have none on this table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompanyUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompanyUser = new HashSet<TableInfo.Index>(6);
        _indicesCompanyUser.add(new TableInfo.Index("index_CompanyUser_nameSplit", false, Arrays.asList("nameSplit")));
        _indicesCompanyUser.add(new TableInfo.Index("index_CompanyUser_deptSplit", false, Arrays.asList("deptSplit")));
        _indicesCompanyUser.add(new TableInfo.Index("index_CompanyUser_entpId", false, Arrays.asList("entpId")));
        _indicesCompanyUser.add(new TableInfo.Index("index_CompanyUser_talkId", false, Arrays.asList("talkId")));
        _indicesCompanyUser.add(new TableInfo.Index("index_CompanyUser_sortOrder", false, Arrays.asList("sortOrder")));
        // The unique flag must match CREATE UNIQUE INDEX, or validation fails.
        _indicesCompanyUser.add(new TableInfo.Index("index_CompanyUser_cnfgId_deptCode", true, Arrays.asList("cnfgId","deptCode")));
        final TableInfo _infoCompanyUser = new TableInfo("CompanyUser", _columnsCompanyUser, _foreignKeysCompanyUser, _indicesCompanyUser);
        final TableInfo _existingCompanyUser = TableInfo.read(_db, "CompanyUser");
        // Tables are checked in order, and a mismatch returns at once, so CompanyUserFts and
        // CompanyDept are not inspected once CompanyUser differs.
        if (! _infoCompanyUser.equals(_existingCompanyUser)) {
          return new RoomOpenHelper.ValidationResult(false, "CompanyUser(com.solnoren.liivtalk.messenger.search.room.CompanyUser).\n"
                  + " Expected:\n" + _infoCompanyUser + "\n"
                  + " Found:\n" + _existingCompanyUser);
        }
        // The virtual table is checked by its column names and its CREATE statement, not through
        // TableInfo. The statement below must match the one in createAllTables.
        final HashSet<String> _columnsCompanyUserFts = new HashSet<String>(6);
        _columnsCompanyUserFts.add("name");
        _columnsCompanyUserFts.add("nameSplit");
        _columnsCompanyUserFts.add("deptSplit");
        _columnsCompanyUserFts.add("dpmtName");
        _columnsCompanyUserFts.add("deptName");
        final FtsTableInfo _infoCompanyUserFts = new FtsTableInfo("CompanyUserFts", _columnsCompanyUserFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `CompanyUserFts` USING FTS4(`name` TEXT, `nameSplit` TEXT, `deptSplit` TEXT, `dpmtName` TEXT, `deptName` TEXT, content=`CompanyUser`)");
        final FtsTableInfo _existingCompanyUserFts = FtsTableInfo.read(_db, "CompanyUserFts");
        if (! _infoCompanyUserFts.equals(_existingCompanyUserFts)) {
          return new RoomOpenHelper.ValidationResult(false, "CompanyUserFts(com.solnoren.liivtalk.messenger.search.room.CompanyUserFts).\n"
                  + " Expected:\n" + _infoCompanyUserFts + "\n"
                  + " Found:\n" + _existingCompanyUserFts);
        }
        // Same check for CompanyDept, with its seven columns and two indexes.
        final HashMap<String, TableInfo.Column> _columnsCompanyDept = new HashMap<String, TableInfo.Column>(7);
        _columnsCompanyDept.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDept.put("entpId", new TableInfo.Column("entpId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDept.put("cnfgId", new TableInfo.Column("cnfgId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDept.put("dpmtName", new TableInfo.Column("dpmtName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDept.put("deptName", new TableInfo.Column("deptName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDept.put("deptCode", new TableInfo.Column("deptCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDept.put("deptSplit", new TableInfo.Column("deptSplit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompanyDept = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompanyDept = new HashSet<TableInfo.Index>(2);
        _indicesCompanyDept.add(new TableInfo.Index("index_CompanyDept_deptSplit", false, Arrays.asList("deptSplit")));
        _indicesCompanyDept.add(new TableInfo.Index("index_CompanyDept_cnfgId_deptCode", true, Arrays.asList("cnfgId","deptCode")));
        final TableInfo _infoCompanyDept = new TableInfo("CompanyDept", _columnsCompanyDept, _foreignKeysCompanyDept, _indicesCompanyDept);
        final TableInfo _existingCompanyDept = TableInfo.read(_db, "CompanyDept");
        if (! _infoCompanyDept.equals(_existingCompanyDept)) {
          return new RoomOpenHelper.ValidationResult(false, "CompanyDept(com.solnoren.liivtalk.messenger.search.room.CompanyDept).\n"
                  + " Expected:\n" + _infoCompanyDept + "\n"
                  + " Found:\n" + _existingCompanyDept);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "611a83b2d0999b5933669ccdb92af12e", "27f3bf160b4dceac59a2dad9c0a15644");
    // The platform helper gets the app context and file name from the configuration, and routes
    // its lifecycle events into the RoomOpenHelper above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The file is opened, and the delegate hooks run, only when a database is first requested from
    // this helper, as clearAllTables does.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the type converter classes it needs. Room checks that each listed converter
    // was supplied when the database is built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CompanyUserDao.class, CompanyUserDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
