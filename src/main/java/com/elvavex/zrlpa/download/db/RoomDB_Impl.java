/*
 * Builds the SQLite open helper that Room's base class opens for this database. A RoomOpenHelper
 * delegate supplies the steps for creating, dropping, opening, migrating and checking the schema,
 * and the helper factory from the DatabaseConfiguration wraps it. The three table names appear in
 * several places: the CREATE and DROP statements, the validation maps, the invalidation tracker
 * and clearAllTables. A table or column change must therefore be made in each of them, together
 * with the identity hash string. The DAO getters each build one instance lazily, bound to this
 * database, and every caller on any thread gets that same instance.
 */
package com.elvavex.zrlpa.download.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Implements RoomDB (Room 2.2 form, like the given DAO implementations): creates the Course,
 * Resource and Handout tables of version 2, checks after opening or migrating that
 * the tables match the entities (Room refuses to open otherwise), and hands out one DAO of each kind.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomDB_Impl extends RoomDB {
  // Cached DAO. It is volatile so that the unlocked read in getCourseDao sees an instance that
  // another thread fully built under the lock.
  private volatile CourseDao _courseDao;

  // Same lazy, volatile cache as _courseDao, filled only by getResourceDao.
  private volatile ResourceDao _resourceDao;

  // Same lazy, volatile cache, filled only by getHandoutDao.
  private volatile HandoutDao _handoutDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 2. The same string is passed twice, as the identity hash
    // and the legacy hash. RoomOpenHelper compares it with the hash stored in room_master_table to
    // tell whether the file on disk matches this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and NOT NULL flags here must agree with the TableInfo maps in
        // onValidateSchema, or a freshly created file would fail its own check. IF NOT EXISTS
        // leaves an existing table untouched, even if its columns differ.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Course` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `parent_id` INTEGER, `course_id` INTEGER NOT NULL, `course_type` INTEGER NOT NULL, `cover` TEXT, `course_name` TEXT, `major_name` TEXT, `sort` INTEGER NOT NULL, `create_time` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Resource` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `course_id` INTEGER NOT NULL, `resource_id` INTEGER NOT NULL, `ali_vid` TEXT, `lecturer_name` TEXT, `resource_title` TEXT, `resource_total_size` REAL NOT NULL, `resource_duration` INTEGER NOT NULL, `resource_video_path` TEXT, `resource_type` INTEGER NOT NULL, `download_status` INTEGER NOT NULL, `super_parent_type` INTEGER NOT NULL, `super_parent_id` INTEGER NOT NULL, `download_progress` INTEGER NOT NULL, `resource_track_index` INTEGER NOT NULL, `create_time` TEXT, `sort` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Handout` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `course_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `video_id` INTEGER NOT NULL, `resource_file_id` INTEGER NOT NULL, `super_parent_type` INTEGER NOT NULL, `super_parent_id` INTEGER NOT NULL, `file_format` TEXT, `file_name` TEXT, `file_size` REAL NOT NULL, `file_url` TEXT, `resource_handout_path` TEXT, `download_status` INTEGER NOT NULL, `file_total_size` INTEGER NOT NULL, `download_progress` INTEGER NOT NULL)");
        // room_master_table keeps a single row with id 42 that holds the identity hash. INSERT OR
        // REPLACE overwrites that row instead of adding a second one if this runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '207accc8ccdf6a7a3fdd15ec97fa9475')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the three entity tables are dropped; room_master_table is kept. Registered
        // callbacks hear of the destructive migration only after all drops, in registration order.
        _db.execSQL("DROP TABLE IF EXISTS `Course`");
        _db.execSQL("DROP TABLE IF EXISTS `Resource`");
        _db.execSQL("DROP TABLE IF EXISTS `Handout`");
        // mCallbacks is null when no callbacks were registered, so it is checked before the
        // indexed loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs only when the file is first created, after createAllTables. Each registered
        // callback receives the new database.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open database for the base class first. Then it sets up the invalidation
        // tracker on it, which adds its tracking table and triggers. Callbacks are notified last,
        // so they see a database ready for queries.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS sync triggers before migrations alter tables. This schema has no FTS
        // tables, which is also why the shadow table map in createInvalidationTracker is empty.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing to restore after migration, since no FTS triggers or views are defined.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks Course, then Resource, then Handout, and returns at the first mismatch, so one
      // failure hides any later ones. A valid result comes back only when all three tables match.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column holds, in order: the name, the type, NOT NULL, the position in the primary
        // key (1 for id, 0 for the rest) and the expected default (null). For example, parent_id
        // is INTEGER, not NOT NULL, with position 0. That matches `parent_id INTEGER` in
        // createAllTables.
        final HashMap<String, TableInfo.Column> _columnsCourse = new HashMap<String, TableInfo.Column>(10);
        _columnsCourse.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("course_id", new TableInfo.Column("course_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("course_type", new TableInfo.Column("course_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("course_name", new TableInfo.Column("course_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("major_name", new TableInfo.Column("major_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The sets are empty because these tables declare no foreign keys or indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCourse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCourse = new TableInfo("Course", _columnsCourse, _foreignKeysCourse, _indicesCourse);
        final TableInfo _existingCourse = TableInfo.read(_db, "Course");
        if (! _infoCourse.equals(_existingCourse)) {
          // The message names the entity class and prints both the expected and the found table,
          // so the differing column can be spotted.
          return new RoomOpenHelper.ValidationResult(false, "Course(com.elvavex.zrlpa.download.db.CourseBean).\n"
                  + " Expected:\n" + _infoCourse + "\n"
                  + " Found:\n" + _existingCourse);
        }
        // Same check for Resource's 18 columns. resource_total_size is the only REAL column and
        // must stay REAL NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsResource = new HashMap<String, TableInfo.Column>(18);
        _columnsResource.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("course_id", new TableInfo.Column("course_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("resource_id", new TableInfo.Column("resource_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("ali_vid", new TableInfo.Column("ali_vid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("lecturer_name", new TableInfo.Column("lecturer_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("resource_title", new TableInfo.Column("resource_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("resource_total_size", new TableInfo.Column("resource_total_size", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("resource_duration", new TableInfo.Column("resource_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("resource_video_path", new TableInfo.Column("resource_video_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("resource_type", new TableInfo.Column("resource_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("download_status", new TableInfo.Column("download_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("super_parent_type", new TableInfo.Column("super_parent_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("super_parent_id", new TableInfo.Column("super_parent_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("download_progress", new TableInfo.Column("download_progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("resource_track_index", new TableInfo.Column("resource_track_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResource = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResource = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoResource = new TableInfo("Resource", _columnsResource, _foreignKeysResource, _indicesResource);
        final TableInfo _existingResource = TableInfo.read(_db, "Resource");
        if (! _infoResource.equals(_existingResource)) {
          return new RoomOpenHelper.ValidationResult(false, "Resource(com.elvavex.zrlpa.download.db.ResourceBean).\n"
                  + " Expected:\n" + _infoResource + "\n"
                  + " Found:\n" + _existingResource);
        }
        // Handout has 15 columns. file_size is REAL while file_total_size is INTEGER; both types
        // must match the CREATE statement exactly.
        final HashMap<String, TableInfo.Column> _columnsHandout = new HashMap<String, TableInfo.Column>(15);
        _columnsHandout.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHandout.put("course_id", new TableInfo.Column("course_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHandout.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHandout.put("video_id", new TableInfo.Column("video_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHandout.put("resource_file_id", new TableInfo.Column("resource_file_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHandout.put("super_parent_type", new TableInfo.Column("super_parent_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHandout.put("super_parent_id", new TableInfo.Column("super_parent_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHandout.put("file_format", new TableInfo.Column("file_format", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHandout.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHandout.put("file_size", new TableInfo.Column("file_size", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHandout.put("file_url", new TableInfo.Column("file_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHandout.put("resource_handout_path", new TableInfo.Column("resource_handout_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHandout.put("download_status", new TableInfo.Column("download_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHandout.put("file_total_size", new TableInfo.Column("file_total_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHandout.put("download_progress", new TableInfo.Column("download_progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHandout = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHandout = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHandout = new TableInfo("Handout", _columnsHandout, _foreignKeysHandout, _indicesHandout);
        final TableInfo _existingHandout = TableInfo.read(_db, "Handout");
        if (! _infoHandout.equals(_existingHandout)) {
          return new RoomOpenHelper.ValidationResult(false, "Handout(com.elvavex.zrlpa.download.db.HandoutBean).\n"
                  + " Expected:\n" + _infoHandout + "\n"
                  + " Found:\n" + _existingHandout);
        }
        // Reached only when all three tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "207accc8ccdf6a7a3fdd15ec97fa9475", "207accc8ccdf6a7a3fdd15ec97fa9475");
    // The file name comes from the builder configuration. Attaching the open callback here makes
    // the helper run the delegate's create, migrate and open steps.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configuration's factory picks the concrete SQLite helper; this method only supplies its
    // settings.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables or views. The tracker watches the
    // three named tables, and these names must equal the real table names for observers to hear of
    // writes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Course","Resource","Handout");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since this deletes every row and may vacuum the file.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so either all tables are emptied or none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Course`");
      _db.execSQL("DELETE FROM `Resource`");
      _db.execSQL("DELETE FROM `Handout`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. It is skipped when an outer transaction is still
      // open on this connection, for example when clearAllTables is called from within
      // runInTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked locking: the first read skips the lock once the DAO exists. The repeated null
  // check inside the lock ensures that threads racing here create only one CourseDao_Impl.
  @Override
  public CourseDao getCourseDao() {
    if (_courseDao != null) {
      return _courseDao;
    } else {
      synchronized(this) {
        if(_courseDao == null) {
          _courseDao = new CourseDao_Impl(this);
        }
        return _courseDao;
      }
    }
  }

  // Same double-checked lazy creation as getCourseDao, locking on this database instance.
  @Override
  public ResourceDao getResourceDao() {
    if (_resourceDao != null) {
      return _resourceDao;
    } else {
      synchronized(this) {
        if(_resourceDao == null) {
          _resourceDao = new ResourceDao_Impl(this);
        }
        return _resourceDao;
      }
    }
  }

  // Same double-checked lazy creation, sharing the lock on this instance with the other getters.
  @Override
  public HandoutDao getHandoutDao() {
    if (_handoutDao != null) {
      return _handoutDao;
    } else {
      synchronized(this) {
        if(_handoutDao == null) {
          _handoutDao = new HandoutDao_Impl(this);
        }
        return _handoutDao;
      }
    }
  }
}
