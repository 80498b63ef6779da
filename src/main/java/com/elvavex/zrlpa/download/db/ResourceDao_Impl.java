/*
 * Maps ResourceBean objects to and from rows of the Resource table in a Room database and
 * implements ResourceDao with SQL bound by hand. Writes go through three entity adapters and two
 * reusable partial UPDATE statements. The adapters insert or replace a row, delete by id, or
 * rewrite a whole row by id. Each write runs in its own database transaction, which commits only
 * when the statement finishes without throwing. Reads bind their arguments to a pooled query, run
 * it on the calling thread, and copy each cursor row into a new ResourceBean by column name, or
 * into a CalculateResultBean for the two aggregate queries. The only shared state is the database
 * handle plus the adapters and statements built once in the constructor and reused by every call.
 */
package com.elvavex.zrlpa.download.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Every write method follows one pattern: run the suspending-transaction guard, begin a
 * transaction, run the statement, mark success, and end the transaction in finally, so an
 * exception rolls the work back. Every read method acquires a pooled RoomSQLiteQuery, binds
 * positional arguments, runs the query, maps the rows, then closes the cursor and releases the
 * query in finally. Calls block the calling thread, and Room rejects main-thread access unless the
 * database was built to allow it.
 */
@SuppressWarnings("unchecked")
public final class ResourceDao_Impl implements ResourceDao {
  /**
   * Database handle shared by every adapter and statement below. Transactions are begun and ended
   * on it, so they nest inside any transaction the caller already has open on the same database.
   */
  private final RoomDatabase __db;

  /**
   * Binds all 18 columns of a ResourceBean into the INSERT OR REPLACE statement. It is used by
   * insertOne and by both insertAll overloads.
   */
  private final EntityInsertionAdapter<ResourceBean> __insertionAdapterOfResourceBean;

  /**
   * Deletes by id only: of each bean passed in, only the id is read, so its other fields may hold
   * anything.
   */
  private final EntityDeletionOrUpdateAdapter<ResourceBean> __deletionAdapterOfResourceBean;

  /**
   * Rewrites every column of the rows whose id equals the bean's id. The id is bound twice, once
   * as a SET value and once in the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<ResourceBean> __updateAdapterOfResourceBean;

  /**
   * Reusable partial UPDATE that changes size, local path and status of the rows matching one
   * video id and one user id. It backs update(String, int, double, String, int).
   */
  private final SharedSQLiteStatement __updateStatement;

  /**
   * Reusable UPDATE that changes only download_status, matching on video id, user, super_parent_id
   * and course. It backs update(String, int, int, int, int).
   */
  private final SharedSQLiteStatement __updateStatement1;

  /**
   * Builds each adapter and statement once against the given database. Their SQL is compiled only
   * when a statement is first acquired, so constructing the DAO runs no query.
   */
  public ResourceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // createQuery supplies the SQL text, and bind fills its 18 placeholders from one bean each
    // time a row is inserted.
    this.__insertionAdapterOfResourceBean = new EntityInsertionAdapter<ResourceBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bean id of 0 into NULL, which for an integer primary key lets
        // SQLite pick the key; any other id is stored as given. With OR REPLACE, a new row that
        // clashes on a unique constraint, such as an existing id, deletes the old row and takes
        // its place instead of failing. Placeholder order must match the bind calls below,
        // positions 1 to 18.
        return "INSERT OR REPLACE INTO `Resource` (`id`,`user_id`,`course_id`,`resource_id`,`ali_vid`,`lecturer_name`,`resource_title`,`resource_total_size`,`resource_duration`,`resource_video_path`,`download_status`,`super_parent_type`,`resource_type`,`super_parent_id`,`download_progress`,`resource_track_index`,`create_time`,`sort`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResourceBean value) {
        // Example: a new bean with id 0 binds 0 here, the nullif above turns it into NULL, and the
        // row gets a fresh key. A bean read back from the table carries its stored id, so
        // inserting it again replaces that row.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.userId);
        stmt.bindLong(3, value.courseId);
        stmt.bindLong(4, value.resourceId);
        // Nullable String fields need an explicit bindNull because Android's bindString does not
        // accept null. The same pattern covers positions 6, 7, 10 and 17.
        if (value.videoId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.videoId);
        }
        if (value.lecturerName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.lecturerName);
        }
        if (value.resourceName == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.resourceName);
        }
        // resourceSize is bound as a double into resource_total_size, the column that calculateAll
        // and calculateAllDownloadSuccess sum.
        stmt.bindDouble(8, value.resourceSize);
        stmt.bindLong(9, value.resourceDuration);
        if (value.resourceLocalPath == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.resourceLocalPath);
        }
        // Field names and column names differ from here on. status goes to download_status,
        // resourceType to super_parent_type, resourceSelfType to resource_type, currentTopId to
        // super_parent_id, downProgress to download_progress and resourceTrack to
        // resource_track_index. Queries filter on the column names, so keep this mapping in step
        // with the read code.
        stmt.bindLong(11, value.status);
        stmt.bindLong(12, value.resourceType);
        stmt.bindLong(13, value.resourceSelfType);
        stmt.bindLong(14, value.currentTopId);
        stmt.bindLong(15, value.downProgress);
        stmt.bindLong(16, value.resourceTrack);
        if (value.createTime == null) {
          stmt.bindNull(17);
        } else {
          // createTime is stored as text exactly as the bean holds it; nothing here checks its
          // format.
          stmt.bindString(17, value.createTime);
        }
        // sort is bound last. The ordered queries sort on this column, so its value sets a row's
        // place in their lists.
        stmt.bindLong(18, value.sort);
      }
    };
    // The deletion adapter reuses one compiled DELETE and rebinds only the id for each bean.
    this.__deletionAdapterOfResourceBean = new EntityDeletionOrUpdateAdapter<ResourceBean>(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose id equals the bean's id. A bean whose id matches no row deletes
        // nothing and raises no error.
        return "DELETE FROM `Resource` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResourceBean value) {
        // This is the only placeholder, so this bind alone decides which rows go.
        stmt.bindLong(1, value.id);
      }
    };
    // The update adapter binds 19 values: the 18 columns in insert order, then the id again for
    // the WHERE clause.
    this.__updateAdapterOfResourceBean = new EntityDeletionOrUpdateAdapter<ResourceBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and throw, and the surrounding
        // transaction then rolls back the whole call. Setting id to the bean's own id while
        // filtering on that same value leaves the key unchanged.
        return "UPDATE OR ABORT `Resource` SET `id` = ?,`user_id` = ?,`course_id` = ?,`resource_id` = ?,`ali_vid` = ?,`lecturer_name` = ?,`resource_title` = ?,`resource_total_size` = ?,`resource_duration` = ?,`resource_video_path` = ?,`download_status` = ?,`super_parent_type` = ?,`resource_type` = ?,`super_parent_id` = ?,`download_progress` = ?,`resource_track_index` = ?,`create_time` = ?,`sort` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResourceBean value) {
        // Positions 1 to 18 follow the same field-to-column order as the insert adapter. A change
        // to one bind method must be mirrored in the other and in the read mapping of every query.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.userId);
        stmt.bindLong(3, value.courseId);
        stmt.bindLong(4, value.resourceId);
        if (value.videoId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.videoId);
        }
        if (value.lecturerName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.lecturerName);
        }
        if (value.resourceName == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.resourceName);
        }
        stmt.bindDouble(8, value.resourceSize);
        stmt.bindLong(9, value.resourceDuration);
        if (value.resourceLocalPath == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.resourceLocalPath);
        }
        stmt.bindLong(11, value.status);
        stmt.bindLong(12, value.resourceType);
        stmt.bindLong(13, value.resourceSelfType);
        stmt.bindLong(14, value.currentTopId);
        stmt.bindLong(15, value.downProgress);
        stmt.bindLong(16, value.resourceTrack);
        if (value.createTime == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.createTime);
        }
        stmt.bindLong(18, value.sort);
        // Position 19 feeds the WHERE clause and reuses the bean's id, so this update never moves
        // a row to another key.
        stmt.bindLong(19, value.id);
      }
    };
    // Partial update keyed by video and user: only size, path and status change, and every other
    // column keeps its stored value.
    this.__updateStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Values are bound in placeholder order: size, path, status, video id, user id. A NULL
        // video id makes ali_vid = NULL unknown in SQL, so no row matches and nothing changes.
        final String _query = "UPDATE Resource SET resource_total_size = (?) , resource_video_path = (?) , download_status = (?) WHERE ali_vid = (?) AND user_id = (?)";
        return _query;
      }
    };
    this.__updateStatement1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders in order are new status, video id, user id, super_parent_id and course_id.
        // All four conditions must hold, so a row from another course or parent with the same
        // video keeps its status.
        final String _query = "UPDATE Resource SET download_status = (?) WHERE ali_vid = (?) AND user_id = (?) AND super_parent_id = (?) AND course_id = (?)";
        return _query;
      }
    };
  }

  /**
   * Inserts one bean in its own transaction. If the caller already holds a transaction, this one
   * nests inside it, and only the outer commit makes the row durable.
   */
  @Override
  public void insertOne(final ResourceBean bean) {
    // Room check that throws if this blocking call is made from inside a suspending (coroutine)
    // transaction, which Room does not allow for blocking DAO methods.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its shared statement, binds the bean, executes the insert and
      // releases the statement. This void method returns nothing, so the caller does not learn the
      // key SQLite assigned.
      __insertionAdapterOfResourceBean.insert(bean);
      // Marking success before endTransaction is what commits. If insert throws, this line is
      // skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path, including exceptions, so a failed insert never leaves the database
      // inside an open transaction.
      __db.endTransaction();
    }
  }

  /**
   * Inserts the beans in array order inside one transaction, so either all rows land or, after the
   * first exception, none do. An empty array commits an empty transaction and writes nothing.
   */
  @Override
  public void insertAll(final ResourceBean... beans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter rebinds one compiled statement for each bean instead of compiling a new
      // statement per row.
      __insertionAdapterOfResourceBean.insert(beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List overload of the same all-or-nothing batch insert; rows are inserted in the list's
   * iteration order.
   */
  @Override
  public void insertAll(final List<ResourceBean> beans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Beans that share an id replace one another in turn, so the last one in the list wins for
      // that key.
      __insertionAdapterOfResourceBean.insert(beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes by the bean's id inside a transaction and does not report how many rows were removed.
   */
  @Override
  public void delete(final ResourceBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id and executes the DELETE. Its count of affected rows is dropped here.
      __deletionAdapterOfResourceBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each bean by id in one transaction. Unknown or repeated ids are harmless: a second
   * delete of the same id simply matches nothing.
   */
  @Override
  public void deleteAll(final ResourceBean... beans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per element and sums the counts, which this void
      // method ignores.
      __deletionAdapterOfResourceBean.handleMultiple(beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List version of the batch delete: if any single delete throws, the earlier deletes in the list
   * are rolled back too.
   */
  @Override
  public void deleteAll(final List<ResourceBean> beans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfResourceBean.handleMultiple(beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns how many rows took the bean's values: 1 for a matching id, or 0 when no row has that
   * id. In that case no row is inserted, unlike insertOne.
   */
  @Override
  public int update(final ResourceBean bean) {
    // _total starts at 0 and receives the adapter's count of affected rows.
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all 19 values from the bean, runs the UPDATE and returns the number of rows
      // it changed.
      _total +=__updateAdapterOfResourceBean.handle(bean);
      __db.setTransactionSuccessful();
      // The count is returned from inside try, but finally still runs endTransaction, so the
      // caller gets the value only after the commit.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sums affected rows over all beans. Example: three beans, two matching one row each and one
   * matching none, return 1 + 1 + 0 = 2. An exception from any bean rolls back the updates made
   * for the others as well.
   */
  @Override
  public int updateAll(final ResourceBean... beans) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple updates the beans one after another with the same compiled statement and
      // adds up each row count.
      _total +=__updateAdapterOfResourceBean.handleMultiple(beans);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of updateAll: the beans are applied in iteration order, and an empty list returns 0.
   */
  @Override
  public int updateAll(final List<ResourceBean> beans) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfResourceBean.handleMultiple(beans);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Partial update of size, local path and status for one user's rows with the given video id;
   * other columns stay as stored. It returns the number of rows changed, which exceeds 1 when that
   * user has the same video stored under several courses or parents.
   */
  @Override
  public int update(final String videoId, final int userId, final double resourceSize,
      final String resourceLocalPath, final int status) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a new one if another caller is still
    // using it. Every acquire must be matched by the release in finally.
    final SupportSQLiteStatement _stmt = __updateStatement.acquire();
    int _argIndex = 1;
    // Arguments are bound in placeholder order, not in parameter order. resourceSize goes to
    // position 1 even though it is the third parameter.
    _stmt.bindDouble(_argIndex, resourceSize);
    _argIndex = 2;
    // A null path is stored as NULL in resource_video_path, and later reads return null for
    // resourceLocalPath.
    if (resourceLocalPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, resourceLocalPath);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 4;
    // A null videoId binds NULL, and ali_vid = NULL is never true, so the call changes 0 rows and
    // returns 0.
    if (videoId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, videoId);
    }
    _argIndex = 5;
    _stmt.bindLong(_argIndex, userId);
    // Binding happens before the transaction starts; only the execution has to run inside it.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the UPDATE changed, which becomes the
      // method's result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release runs after endTransaction and hands the statement back for reuse. If release were
      // skipped, later calls would keep compiling new statements instead of reusing this one.
      __updateStatement.release(_stmt);
    }
  }

  /**
   * Sets download_status on the rows that match video, user, super_parent_id and course, and
   * returns how many changed. With all four keys the count is usually 0 or 1, but every duplicate
   * row is updated too.
   */
  @Override
  public int update(final String videoId, final int userId, final int currentTopId,
      final int courseId, final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateStatement1.acquire();
    int _argIndex = 1;
    // Example: update("v1", 7, 40, 12, 2) binds 2, "v1", 7, 40, 12 to the five placeholders.
    // status comes first even though it is the last parameter.
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    if (videoId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, videoId);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 4;
    // currentTopId is matched against super_parent_id, the column that the currentTopId field maps
    // to.
    _stmt.bindLong(_argIndex, currentTopId);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, courseId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __updateStatement1.release(_stmt);
    }
  }

  /**
   * Returns every row of the table for all users, in the order SQLite yields them, since the query
   * has no ORDER BY. An empty table gives an empty list, never null.
   */
  @Override
  public List<ResourceBean> getAll() {
    final String _sql = "SELECT * FROM Resource";
    // Pooled query object with no arguments; release in finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory first, and null passes no cancellation signal.
    // The cursor stays open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop. Each lookup throws
      // IllegalArgumentException if the result lacks that column, so a renamed column fails here
      // rather than filling beans with wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ali_vid");
      final int _cursorIndexOfLecturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "lecturer_name");
      final int _cursorIndexOfResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_title");
      final int _cursorIndexOfResourceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_total_size");
      final int _cursorIndexOfResourceDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_duration");
      final int _cursorIndexOfResourceLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_video_path");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_type");
      final int _cursorIndexOfResourceSelfType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_type");
      final int _cursorIndexOfCurrentTopId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_id");
      final int _cursorIndexOfDownProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final int _cursorIndexOfResourceTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_track_index");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      // Pre-sized from getCount, which makes the cursor count its rows before iteration begins.
      final List<ResourceBean> _result = new ArrayList<ResourceBean>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once and skips
      // entirely on an empty cursor.
      while(_cursor.moveToNext()) {
        final ResourceBean _item;
        _item = new ResourceBean();
        // With Android's SQLite cursor, getInt on a NULL column yields 0, so NULL and 0 read the
        // same for the integer fields.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getInt(_cursorIndexOfUserId);
        _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        _item.resourceId = _cursor.getInt(_cursorIndexOfResourceId);
        // getString returns null for a NULL column, which pairs with the bindNull calls in the
        // write adapters so nullable Strings round-trip.
        _item.videoId = _cursor.getString(_cursorIndexOfVideoId);
        _item.lecturerName = _cursor.getString(_cursorIndexOfLecturerName);
        _item.resourceName = _cursor.getString(_cursorIndexOfResourceName);
        // resourceSize comes back as a double, and a NULL size reads as 0.0.
        _item.resourceSize = _cursor.getDouble(_cursorIndexOfResourceSize);
        _item.resourceDuration = _cursor.getInt(_cursorIndexOfResourceDuration);
        _item.resourceLocalPath = _cursor.getString(_cursorIndexOfResourceLocalPath);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        // super_parent_type fills resourceType and resource_type fills resourceSelfType, the same
        // crossed naming used when binding. Swapping these two lines would silently exchange the
        // values.
        _item.resourceType = _cursor.getInt(_cursorIndexOfResourceType);
        _item.resourceSelfType = _cursor.getInt(_cursorIndexOfResourceSelfType);
        _item.currentTopId = _cursor.getInt(_cursorIndexOfCurrentTopId);
        _item.downProgress = _cursor.getInt(_cursorIndexOfDownProgress);
        _item.resourceTrack = _cursor.getInt(_cursorIndexOfResourceTrack);
        _item.createTime = _cursor.getString(_cursorIndexOfCreateTime);
        _item.sort = _cursor.getInt(_cursorIndexOfSort);
        // Beans are appended in cursor order, so the list order is exactly the order the query
        // produced.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor frees its window, and releasing the statement returns it to the pool.
      // Both run even if the mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all of a user's rows for one video id across every course and parent, with no
   * ordering. A null videoId gives an empty list, because ali_vid = NULL matches nothing.
   */
  @Override
  public List<ResourceBean> queryResByVid(final String videoId, final int userId) {
    final String _sql = "SELECT * FROM Resource WHERE user_id = (?) AND ali_vid = (?)";
    // 2 is the number of arguments the pooled query reserves, one for each placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // user_id is bound first because it comes first in the WHERE clause, even though userId is the
    // second parameter.
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (videoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, videoId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ali_vid");
      final int _cursorIndexOfLecturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "lecturer_name");
      final int _cursorIndexOfResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_title");
      final int _cursorIndexOfResourceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_total_size");
      final int _cursorIndexOfResourceDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_duration");
      final int _cursorIndexOfResourceLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_video_path");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_type");
      final int _cursorIndexOfResourceSelfType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_type");
      final int _cursorIndexOfCurrentTopId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_id");
      final int _cursorIndexOfDownProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final int _cursorIndexOfResourceTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_track_index");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      // The list holds a new ResourceBean for each row. Callers may change them freely; the table
      // is untouched until a bean is passed back to an update or insert method.
      final List<ResourceBean> _result = new ArrayList<ResourceBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ResourceBean _item;
        _item = new ResourceBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getInt(_cursorIndexOfUserId);
        _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        _item.resourceId = _cursor.getInt(_cursorIndexOfResourceId);
        _item.videoId = _cursor.getString(_cursorIndexOfVideoId);
        _item.lecturerName = _cursor.getString(_cursorIndexOfLecturerName);
        _item.resourceName = _cursor.getString(_cursorIndexOfResourceName);
        _item.resourceSize = _cursor.getDouble(_cursorIndexOfResourceSize);
        _item.resourceDuration = _cursor.getInt(_cursorIndexOfResourceDuration);
        _item.resourceLocalPath = _cursor.getString(_cursorIndexOfResourceLocalPath);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.resourceType = _cursor.getInt(_cursorIndexOfResourceType);
        _item.resourceSelfType = _cursor.getInt(_cursorIndexOfResourceSelfType);
        _item.currentTopId = _cursor.getInt(_cursorIndexOfCurrentTopId);
        _item.downProgress = _cursor.getInt(_cursorIndexOfDownProgress);
        _item.resourceTrack = _cursor.getInt(_cursorIndexOfResourceTrack);
        _item.createTime = _cursor.getString(_cursorIndexOfCreateTime);
        _item.sort = _cursor.getInt(_cursorIndexOfSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one course's rows for every user, unordered. Unlike most queries here, it has no
   * user_id filter.
   */
  @Override
  public List<ResourceBean> queryResourceList(final int courseId) {
    final String _sql = "SELECT * FROM Resource WHERE course_id = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // courseId is the only argument, bound to the single placeholder.
    _statement.bindLong(_argIndex, courseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ali_vid");
      final int _cursorIndexOfLecturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "lecturer_name");
      final int _cursorIndexOfResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_title");
      final int _cursorIndexOfResourceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_total_size");
      final int _cursorIndexOfResourceDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_duration");
      final int _cursorIndexOfResourceLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_video_path");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_type");
      final int _cursorIndexOfResourceSelfType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_type");
      final int _cursorIndexOfCurrentTopId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_id");
      final int _cursorIndexOfDownProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final int _cursorIndexOfResourceTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_track_index");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final List<ResourceBean> _result = new ArrayList<ResourceBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ResourceBean _item;
        _item = new ResourceBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getInt(_cursorIndexOfUserId);
        _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        _item.resourceId = _cursor.getInt(_cursorIndexOfResourceId);
        _item.videoId = _cursor.getString(_cursorIndexOfVideoId);
        _item.lecturerName = _cursor.getString(_cursorIndexOfLecturerName);
        _item.resourceName = _cursor.getString(_cursorIndexOfResourceName);
        _item.resourceSize = _cursor.getDouble(_cursorIndexOfResourceSize);
        _item.resourceDuration = _cursor.getInt(_cursorIndexOfResourceDuration);
        _item.resourceLocalPath = _cursor.getString(_cursorIndexOfResourceLocalPath);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.resourceType = _cursor.getInt(_cursorIndexOfResourceType);
        _item.resourceSelfType = _cursor.getInt(_cursorIndexOfResourceSelfType);
        _item.currentTopId = _cursor.getInt(_cursorIndexOfCurrentTopId);
        _item.downProgress = _cursor.getInt(_cursorIndexOfDownProgress);
        _item.resourceTrack = _cursor.getInt(_cursorIndexOfResourceTrack);
        _item.createTime = _cursor.getString(_cursorIndexOfCreateTime);
        _item.sort = _cursor.getInt(_cursorIndexOfSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all rows that belong to one user, in whatever order SQLite yields them.
   */
  @Override
  public List<ResourceBean> queryResByUserId(final int userId) {
    final String _sql = "SELECT * FROM Resource WHERE user_id = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the user id as a long, widening the int parameter.
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ali_vid");
      final int _cursorIndexOfLecturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "lecturer_name");
      final int _cursorIndexOfResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_title");
      final int _cursorIndexOfResourceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_total_size");
      final int _cursorIndexOfResourceDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_duration");
      final int _cursorIndexOfResourceLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_video_path");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_type");
      final int _cursorIndexOfResourceSelfType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_type");
      final int _cursorIndexOfCurrentTopId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_id");
      final int _cursorIndexOfDownProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final int _cursorIndexOfResourceTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_track_index");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final List<ResourceBean> _result = new ArrayList<ResourceBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ResourceBean _item;
        _item = new ResourceBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getInt(_cursorIndexOfUserId);
        _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        _item.resourceId = _cursor.getInt(_cursorIndexOfResourceId);
        _item.videoId = _cursor.getString(_cursorIndexOfVideoId);
        _item.lecturerName = _cursor.getString(_cursorIndexOfLecturerName);
        _item.resourceName = _cursor.getString(_cursorIndexOfResourceName);
        _item.resourceSize = _cursor.getDouble(_cursorIndexOfResourceSize);
        _item.resourceDuration = _cursor.getInt(_cursorIndexOfResourceDuration);
        _item.resourceLocalPath = _cursor.getString(_cursorIndexOfResourceLocalPath);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.resourceType = _cursor.getInt(_cursorIndexOfResourceType);
        _item.resourceSelfType = _cursor.getInt(_cursorIndexOfResourceSelfType);
        _item.currentTopId = _cursor.getInt(_cursorIndexOfCurrentTopId);
        _item.downProgress = _cursor.getInt(_cursorIndexOfDownProgress);
        _item.resourceTrack = _cursor.getInt(_cursorIndexOfResourceTrack);
        _item.createTime = _cursor.getString(_cursorIndexOfCreateTime);
        _item.sort = _cursor.getInt(_cursorIndexOfSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Takes only a user id, with no video id, and returns that user's rows whose download_status is
   * anything other than 3.
   */
  @Override
  public List<ResourceBean> queryResByVidWithNotSuccess(final int userId) {
    // The literal 3 is written into the SQL. Rows with status 3 are left out here and are the only
    // rows kept by queryResByVidWithSuccess, queryResByResourceIdWithSuccess and
    // calculateAllDownloadSuccess, so changing the value means editing all four queries.
    final String _sql = "SELECT * FROM Resource WHERE user_id = (?) AND download_status != 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ali_vid");
      final int _cursorIndexOfLecturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "lecturer_name");
      final int _cursorIndexOfResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_title");
      final int _cursorIndexOfResourceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_total_size");
      final int _cursorIndexOfResourceDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_duration");
      final int _cursorIndexOfResourceLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_video_path");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_type");
      final int _cursorIndexOfResourceSelfType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_type");
      final int _cursorIndexOfCurrentTopId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_id");
      final int _cursorIndexOfDownProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final int _cursorIndexOfResourceTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_track_index");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final List<ResourceBean> _result = new ArrayList<ResourceBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ResourceBean _item;
        _item = new ResourceBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getInt(_cursorIndexOfUserId);
        _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        _item.resourceId = _cursor.getInt(_cursorIndexOfResourceId);
        _item.videoId = _cursor.getString(_cursorIndexOfVideoId);
        _item.lecturerName = _cursor.getString(_cursorIndexOfLecturerName);
        _item.resourceName = _cursor.getString(_cursorIndexOfResourceName);
        _item.resourceSize = _cursor.getDouble(_cursorIndexOfResourceSize);
        _item.resourceDuration = _cursor.getInt(_cursorIndexOfResourceDuration);
        _item.resourceLocalPath = _cursor.getString(_cursorIndexOfResourceLocalPath);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.resourceType = _cursor.getInt(_cursorIndexOfResourceType);
        _item.resourceSelfType = _cursor.getInt(_cursorIndexOfResourceSelfType);
        _item.currentTopId = _cursor.getInt(_cursorIndexOfCurrentTopId);
        _item.downProgress = _cursor.getInt(_cursorIndexOfDownProgress);
        _item.resourceTrack = _cursor.getInt(_cursorIndexOfResourceTrack);
        _item.createTime = _cursor.getString(_cursorIndexOfCreateTime);
        _item.sort = _cursor.getInt(_cursorIndexOfSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the user's rows for one video id whose download_status is 3. An empty list means no
   * such row exists.
   */
  @Override
  public List<ResourceBean> queryResByVidWithSuccess(final String videoId, final int userId) {
    final String _sql = "SELECT * FROM Resource WHERE user_id = (?) AND ali_vid = (?) AND download_status = 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (videoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, videoId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ali_vid");
      final int _cursorIndexOfLecturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "lecturer_name");
      final int _cursorIndexOfResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_title");
      final int _cursorIndexOfResourceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_total_size");
      final int _cursorIndexOfResourceDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_duration");
      final int _cursorIndexOfResourceLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_video_path");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_type");
      final int _cursorIndexOfResourceSelfType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_type");
      final int _cursorIndexOfCurrentTopId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_id");
      final int _cursorIndexOfDownProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final int _cursorIndexOfResourceTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_track_index");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final List<ResourceBean> _result = new ArrayList<ResourceBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ResourceBean _item;
        _item = new ResourceBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getInt(_cursorIndexOfUserId);
        _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        _item.resourceId = _cursor.getInt(_cursorIndexOfResourceId);
        _item.videoId = _cursor.getString(_cursorIndexOfVideoId);
        _item.lecturerName = _cursor.getString(_cursorIndexOfLecturerName);
        _item.resourceName = _cursor.getString(_cursorIndexOfResourceName);
        _item.resourceSize = _cursor.getDouble(_cursorIndexOfResourceSize);
        _item.resourceDuration = _cursor.getInt(_cursorIndexOfResourceDuration);
        _item.resourceLocalPath = _cursor.getString(_cursorIndexOfResourceLocalPath);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.resourceType = _cursor.getInt(_cursorIndexOfResourceType);
        _item.resourceSelfType = _cursor.getInt(_cursorIndexOfResourceSelfType);
        _item.currentTopId = _cursor.getInt(_cursorIndexOfCurrentTopId);
        _item.downProgress = _cursor.getInt(_cursorIndexOfDownProgress);
        _item.resourceTrack = _cursor.getInt(_cursorIndexOfResourceTrack);
        _item.createTime = _cursor.getString(_cursorIndexOfCreateTime);
        _item.sort = _cursor.getInt(_cursorIndexOfSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same SQL, bindings and mapping as queryResByVid(String, int), so both return the same
   * rows for the same arguments.
   */
  @Override
  public List<ResourceBean> queryResourceListByVid(final String videoId, final int userId) {
    final String _sql = "SELECT * FROM Resource WHERE user_id = (?) AND ali_vid = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (videoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, videoId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ali_vid");
      final int _cursorIndexOfLecturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "lecturer_name");
      final int _cursorIndexOfResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_title");
      final int _cursorIndexOfResourceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_total_size");
      final int _cursorIndexOfResourceDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_duration");
      final int _cursorIndexOfResourceLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_video_path");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_type");
      final int _cursorIndexOfResourceSelfType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_type");
      final int _cursorIndexOfCurrentTopId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_id");
      final int _cursorIndexOfDownProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final int _cursorIndexOfResourceTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_track_index");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final List<ResourceBean> _result = new ArrayList<ResourceBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ResourceBean _item;
        _item = new ResourceBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getInt(_cursorIndexOfUserId);
        _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        _item.resourceId = _cursor.getInt(_cursorIndexOfResourceId);
        _item.videoId = _cursor.getString(_cursorIndexOfVideoId);
        _item.lecturerName = _cursor.getString(_cursorIndexOfLecturerName);
        _item.resourceName = _cursor.getString(_cursorIndexOfResourceName);
        _item.resourceSize = _cursor.getDouble(_cursorIndexOfResourceSize);
        _item.resourceDuration = _cursor.getInt(_cursorIndexOfResourceDuration);
        _item.resourceLocalPath = _cursor.getString(_cursorIndexOfResourceLocalPath);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.resourceType = _cursor.getInt(_cursorIndexOfResourceType);
        _item.resourceSelfType = _cursor.getInt(_cursorIndexOfResourceSelfType);
        _item.currentTopId = _cursor.getInt(_cursorIndexOfCurrentTopId);
        _item.downProgress = _cursor.getInt(_cursorIndexOfDownProgress);
        _item.resourceTrack = _cursor.getInt(_cursorIndexOfResourceTrack);
        _item.createTime = _cursor.getString(_cursorIndexOfCreateTime);
        _item.sort = _cursor.getInt(_cursorIndexOfSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Filters by user, resource_id and download_status 3, across all courses and parents; the result
   * is unordered.
   */
  @Override
  public List<ResourceBean> queryResByResourceIdWithSuccess(final int resourceId,
      final int userId) {
    final String _sql = "SELECT * FROM Resource WHERE user_id = (?) AND resource_id = (?) AND download_status = 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // resourceId is the first parameter but binds to position 2, after userId.
    _statement.bindLong(_argIndex, resourceId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ali_vid");
      final int _cursorIndexOfLecturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "lecturer_name");
      final int _cursorIndexOfResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_title");
      final int _cursorIndexOfResourceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_total_size");
      final int _cursorIndexOfResourceDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_duration");
      final int _cursorIndexOfResourceLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_video_path");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_type");
      final int _cursorIndexOfResourceSelfType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_type");
      final int _cursorIndexOfCurrentTopId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_id");
      final int _cursorIndexOfDownProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final int _cursorIndexOfResourceTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_track_index");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final List<ResourceBean> _result = new ArrayList<ResourceBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ResourceBean _item;
        _item = new ResourceBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getInt(_cursorIndexOfUserId);
        _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        _item.resourceId = _cursor.getInt(_cursorIndexOfResourceId);
        _item.videoId = _cursor.getString(_cursorIndexOfVideoId);
        _item.lecturerName = _cursor.getString(_cursorIndexOfLecturerName);
        _item.resourceName = _cursor.getString(_cursorIndexOfResourceName);
        _item.resourceSize = _cursor.getDouble(_cursorIndexOfResourceSize);
        _item.resourceDuration = _cursor.getInt(_cursorIndexOfResourceDuration);
        _item.resourceLocalPath = _cursor.getString(_cursorIndexOfResourceLocalPath);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.resourceType = _cursor.getInt(_cursorIndexOfResourceType);
        _item.resourceSelfType = _cursor.getInt(_cursorIndexOfResourceSelfType);
        _item.currentTopId = _cursor.getInt(_cursorIndexOfCurrentTopId);
        _item.downProgress = _cursor.getInt(_cursorIndexOfDownProgress);
        _item.resourceTrack = _cursor.getInt(_cursorIndexOfResourceTrack);
        _item.createTime = _cursor.getString(_cursorIndexOfCreateTime);
        _item.sort = _cursor.getInt(_cursorIndexOfSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a user's rows for one resource_id, sorted by sort ascending. Rows with equal sort
   * values have no fixed order among themselves.
   */
  @Override
  public List<ResourceBean> queryResourceListByResourceId(final int resourceId, final int userId) {
    final String _sql = "SELECT * FROM Resource WHERE user_id = (?) AND resource_id = (?) ORDER BY sort ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, resourceId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ali_vid");
      final int _cursorIndexOfLecturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "lecturer_name");
      final int _cursorIndexOfResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_title");
      final int _cursorIndexOfResourceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_total_size");
      final int _cursorIndexOfResourceDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_duration");
      final int _cursorIndexOfResourceLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_video_path");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_type");
      final int _cursorIndexOfResourceSelfType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_type");
      final int _cursorIndexOfCurrentTopId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_id");
      final int _cursorIndexOfDownProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final int _cursorIndexOfResourceTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_track_index");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final List<ResourceBean> _result = new ArrayList<ResourceBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ResourceBean _item;
        _item = new ResourceBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getInt(_cursorIndexOfUserId);
        _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        _item.resourceId = _cursor.getInt(_cursorIndexOfResourceId);
        _item.videoId = _cursor.getString(_cursorIndexOfVideoId);
        _item.lecturerName = _cursor.getString(_cursorIndexOfLecturerName);
        _item.resourceName = _cursor.getString(_cursorIndexOfResourceName);
        _item.resourceSize = _cursor.getDouble(_cursorIndexOfResourceSize);
        _item.resourceDuration = _cursor.getInt(_cursorIndexOfResourceDuration);
        _item.resourceLocalPath = _cursor.getString(_cursorIndexOfResourceLocalPath);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.resourceType = _cursor.getInt(_cursorIndexOfResourceType);
        _item.resourceSelfType = _cursor.getInt(_cursorIndexOfResourceSelfType);
        _item.currentTopId = _cursor.getInt(_cursorIndexOfCurrentTopId);
        _item.downProgress = _cursor.getInt(_cursorIndexOfDownProgress);
        _item.resourceTrack = _cursor.getInt(_cursorIndexOfResourceTrack);
        _item.createTime = _cursor.getString(_cursorIndexOfCreateTime);
        _item.sort = _cursor.getInt(_cursorIndexOfSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one row by four keys (user, course, super_parent_id, resource_id) and returns null
   * when none matches. Its SQL and bindings are identical to find(int, int, int, int).
   */
  @Override
  public ResourceBean queryResByResId(final int userId, final int courseId,
      final int currentTopId, final int resourceId) {
    // The query has LIMIT 1 but no ORDER BY, so if several rows share all four keys, the query
    // does not fix which one comes back.
    final String _sql = "SELECT * FROM Resource WHERE user_id = (?) AND resource_id = (?) AND course_id = (?) AND super_parent_id = (?) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // Placeholders run user, resource, course, parent, so the values are bound in that order
    // rather than in the parameter order userId, courseId, currentTopId, resourceId.
    _statement.bindLong(_argIndex, resourceId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, courseId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, currentTopId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ali_vid");
      final int _cursorIndexOfLecturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "lecturer_name");
      final int _cursorIndexOfResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_title");
      final int _cursorIndexOfResourceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_total_size");
      final int _cursorIndexOfResourceDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_duration");
      final int _cursorIndexOfResourceLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_video_path");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_type");
      final int _cursorIndexOfResourceSelfType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_type");
      final int _cursorIndexOfCurrentTopId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_id");
      final int _cursorIndexOfDownProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final int _cursorIndexOfResourceTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_track_index");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final ResourceBean _result;
      // moveToFirst is false on an empty cursor, which selects the null branch instead of building
      // a bean.
      if(_cursor.moveToFirst()) {
        _result = new ResourceBean();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.userId = _cursor.getInt(_cursorIndexOfUserId);
        _result.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        _result.resourceId = _cursor.getInt(_cursorIndexOfResourceId);
        _result.videoId = _cursor.getString(_cursorIndexOfVideoId);
        _result.lecturerName = _cursor.getString(_cursorIndexOfLecturerName);
        _result.resourceName = _cursor.getString(_cursorIndexOfResourceName);
        _result.resourceSize = _cursor.getDouble(_cursorIndexOfResourceSize);
        _result.resourceDuration = _cursor.getInt(_cursorIndexOfResourceDuration);
        _result.resourceLocalPath = _cursor.getString(_cursorIndexOfResourceLocalPath);
        _result.status = _cursor.getInt(_cursorIndexOfStatus);
        _result.resourceType = _cursor.getInt(_cursorIndexOfResourceType);
        _result.resourceSelfType = _cursor.getInt(_cursorIndexOfResourceSelfType);
        _result.currentTopId = _cursor.getInt(_cursorIndexOfCurrentTopId);
        _result.downProgress = _cursor.getInt(_cursorIndexOfDownProgress);
        _result.resourceTrack = _cursor.getInt(_cursorIndexOfResourceTrack);
        _result.createTime = _cursor.getString(_cursorIndexOfCreateTime);
        _result.sort = _cursor.getInt(_cursorIndexOfSort);
      } else {
        // Callers must check for null; a miss produces no empty bean.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a user's rows within one course and one super_parent_id, ordered by sort. Example:
   * queryResList(12, 40, 7) binds 7, 12, 40 to user_id, course_id and super_parent_id.
   */
  @Override
  public List<ResourceBean> queryResList(final int courseId, final int currentTopId,
      final int userId) {
    final String _sql = "SELECT * FROM Resource WHERE user_id = (?) AND course_id = (?) AND super_parent_id = (?) ORDER BY sort ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, courseId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, currentTopId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ali_vid");
      final int _cursorIndexOfLecturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "lecturer_name");
      final int _cursorIndexOfResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_title");
      final int _cursorIndexOfResourceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_total_size");
      final int _cursorIndexOfResourceDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_duration");
      final int _cursorIndexOfResourceLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_video_path");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_type");
      final int _cursorIndexOfResourceSelfType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_type");
      final int _cursorIndexOfCurrentTopId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_id");
      final int _cursorIndexOfDownProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final int _cursorIndexOfResourceTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_track_index");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final List<ResourceBean> _result = new ArrayList<ResourceBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ResourceBean _item;
        _item = new ResourceBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getInt(_cursorIndexOfUserId);
        _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        _item.resourceId = _cursor.getInt(_cursorIndexOfResourceId);
        _item.videoId = _cursor.getString(_cursorIndexOfVideoId);
        _item.lecturerName = _cursor.getString(_cursorIndexOfLecturerName);
        _item.resourceName = _cursor.getString(_cursorIndexOfResourceName);
        _item.resourceSize = _cursor.getDouble(_cursorIndexOfResourceSize);
        _item.resourceDuration = _cursor.getInt(_cursorIndexOfResourceDuration);
        _item.resourceLocalPath = _cursor.getString(_cursorIndexOfResourceLocalPath);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.resourceType = _cursor.getInt(_cursorIndexOfResourceType);
        _item.resourceSelfType = _cursor.getInt(_cursorIndexOfResourceSelfType);
        _item.currentTopId = _cursor.getInt(_cursorIndexOfCurrentTopId);
        _item.downProgress = _cursor.getInt(_cursorIndexOfDownProgress);
        _item.resourceTrack = _cursor.getInt(_cursorIndexOfResourceTrack);
        _item.createTime = _cursor.getString(_cursorIndexOfCreateTime);
        _item.sort = _cursor.getInt(_cursorIndexOfSort);
        _result.add(_item);
      }
      // Returns an empty list, not null, when the user has no rows under that course and parent.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Two-argument overload: like the three-argument one but without a course_id condition, so it
   * returns rows from every course under that super_parent_id, sorted by sort.
   */
  @Override
  public List<ResourceBean> queryResList(final int currentTopId, final int userId) {
    final String _sql = "SELECT * FROM Resource WHERE user_id = (?) AND super_parent_id = (?) ORDER BY sort ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, currentTopId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ali_vid");
      final int _cursorIndexOfLecturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "lecturer_name");
      final int _cursorIndexOfResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_title");
      final int _cursorIndexOfResourceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_total_size");
      final int _cursorIndexOfResourceDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_duration");
      final int _cursorIndexOfResourceLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_video_path");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_type");
      final int _cursorIndexOfResourceSelfType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_type");
      final int _cursorIndexOfCurrentTopId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_id");
      final int _cursorIndexOfDownProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final int _cursorIndexOfResourceTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_track_index");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final List<ResourceBean> _result = new ArrayList<ResourceBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ResourceBean _item;
        _item = new ResourceBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getInt(_cursorIndexOfUserId);
        _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        _item.resourceId = _cursor.getInt(_cursorIndexOfResourceId);
        _item.videoId = _cursor.getString(_cursorIndexOfVideoId);
        _item.lecturerName = _cursor.getString(_cursorIndexOfLecturerName);
        _item.resourceName = _cursor.getString(_cursorIndexOfResourceName);
        _item.resourceSize = _cursor.getDouble(_cursorIndexOfResourceSize);
        _item.resourceDuration = _cursor.getInt(_cursorIndexOfResourceDuration);
        _item.resourceLocalPath = _cursor.getString(_cursorIndexOfResourceLocalPath);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.resourceType = _cursor.getInt(_cursorIndexOfResourceType);
        _item.resourceSelfType = _cursor.getInt(_cursorIndexOfResourceSelfType);
        _item.currentTopId = _cursor.getInt(_cursorIndexOfCurrentTopId);
        _item.downProgress = _cursor.getInt(_cursorIndexOfDownProgress);
        _item.resourceTrack = _cursor.getInt(_cursorIndexOfResourceTrack);
        _item.createTime = _cursor.getString(_cursorIndexOfCreateTime);
        _item.sort = _cursor.getInt(_cursorIndexOfSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a user's rows for one video id inside one course and super_parent_id, sorted by sort.
   * The parameter order (courseId, currentTopId, userId, videoId) differs from the other
   * queryResByVid, and swapping two of the int arguments still compiles.
   */
  @Override
  public List<ResourceBean> queryResByVid(final int courseId, final int currentTopId,
      final int userId, final String videoId) {
    final String _sql = "SELECT * FROM Resource WHERE user_id = (?) AND ali_vid = (?) AND course_id = (?) AND super_parent_id = (?) ORDER BY sort ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // A null videoId yields an empty list, because ali_vid = NULL matches no row.
    if (videoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, videoId);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, courseId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, currentTopId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ali_vid");
      final int _cursorIndexOfLecturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "lecturer_name");
      final int _cursorIndexOfResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_title");
      final int _cursorIndexOfResourceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_total_size");
      final int _cursorIndexOfResourceDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_duration");
      final int _cursorIndexOfResourceLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_video_path");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_type");
      final int _cursorIndexOfResourceSelfType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_type");
      final int _cursorIndexOfCurrentTopId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_id");
      final int _cursorIndexOfDownProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final int _cursorIndexOfResourceTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_track_index");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final List<ResourceBean> _result = new ArrayList<ResourceBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ResourceBean _item;
        _item = new ResourceBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getInt(_cursorIndexOfUserId);
        _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        _item.resourceId = _cursor.getInt(_cursorIndexOfResourceId);
        _item.videoId = _cursor.getString(_cursorIndexOfVideoId);
        _item.lecturerName = _cursor.getString(_cursorIndexOfLecturerName);
        _item.resourceName = _cursor.getString(_cursorIndexOfResourceName);
        _item.resourceSize = _cursor.getDouble(_cursorIndexOfResourceSize);
        _item.resourceDuration = _cursor.getInt(_cursorIndexOfResourceDuration);
        _item.resourceLocalPath = _cursor.getString(_cursorIndexOfResourceLocalPath);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.resourceType = _cursor.getInt(_cursorIndexOfResourceType);
        _item.resourceSelfType = _cursor.getInt(_cursorIndexOfResourceSelfType);
        _item.currentTopId = _cursor.getInt(_cursorIndexOfCurrentTopId);
        _item.downProgress = _cursor.getInt(_cursorIndexOfDownProgress);
        _item.resourceTrack = _cursor.getInt(_cursorIndexOfResourceTrack);
        _item.createTime = _cursor.getString(_cursorIndexOfCreateTime);
        _item.sort = _cursor.getInt(_cursorIndexOfSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * List form of queryResByResId: the same four keys, but it returns every matching row ordered by
   * sort, so duplicate rows show up here instead of being cut to one.
   */
  @Override
  public List<ResourceBean> queryResListByResId(final int userId, final int courseId,
      final int currentTopId, final int resourceId) {
    final String _sql = "SELECT * FROM Resource WHERE user_id = (?) AND resource_id = (?) AND course_id = (?) AND super_parent_id = (?) ORDER BY sort ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, resourceId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, courseId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, currentTopId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ali_vid");
      final int _cursorIndexOfLecturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "lecturer_name");
      final int _cursorIndexOfResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_title");
      final int _cursorIndexOfResourceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_total_size");
      final int _cursorIndexOfResourceDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_duration");
      final int _cursorIndexOfResourceLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_video_path");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_type");
      final int _cursorIndexOfResourceSelfType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_type");
      final int _cursorIndexOfCurrentTopId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_id");
      final int _cursorIndexOfDownProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final int _cursorIndexOfResourceTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_track_index");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final List<ResourceBean> _result = new ArrayList<ResourceBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ResourceBean _item;
        _item = new ResourceBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getInt(_cursorIndexOfUserId);
        _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        _item.resourceId = _cursor.getInt(_cursorIndexOfResourceId);
        _item.videoId = _cursor.getString(_cursorIndexOfVideoId);
        _item.lecturerName = _cursor.getString(_cursorIndexOfLecturerName);
        _item.resourceName = _cursor.getString(_cursorIndexOfResourceName);
        _item.resourceSize = _cursor.getDouble(_cursorIndexOfResourceSize);
        _item.resourceDuration = _cursor.getInt(_cursorIndexOfResourceDuration);
        _item.resourceLocalPath = _cursor.getString(_cursorIndexOfResourceLocalPath);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.resourceType = _cursor.getInt(_cursorIndexOfResourceType);
        _item.resourceSelfType = _cursor.getInt(_cursorIndexOfResourceSelfType);
        _item.currentTopId = _cursor.getInt(_cursorIndexOfCurrentTopId);
        _item.downProgress = _cursor.getInt(_cursorIndexOfDownProgress);
        _item.resourceTrack = _cursor.getInt(_cursorIndexOfResourceTrack);
        _item.createTime = _cursor.getString(_cursorIndexOfCreateTime);
        _item.sort = _cursor.getInt(_cursorIndexOfSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Single-row lookup by user, course, super_parent_id and resource_id that returns null on a
   * miss. It runs the same query as queryResByResId.
   */
  @Override
  public ResourceBean find(final int userId, final int courseId, final int currentTopId,
      final int resourceId) {
    final String _sql = "SELECT * FROM Resource WHERE user_id = (?) AND resource_id = (?) AND course_id = (?) AND super_parent_id = (?) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, resourceId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, courseId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, currentTopId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ali_vid");
      final int _cursorIndexOfLecturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "lecturer_name");
      final int _cursorIndexOfResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_title");
      final int _cursorIndexOfResourceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_total_size");
      final int _cursorIndexOfResourceDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_duration");
      final int _cursorIndexOfResourceLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_video_path");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_type");
      final int _cursorIndexOfResourceSelfType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_type");
      final int _cursorIndexOfCurrentTopId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_id");
      final int _cursorIndexOfDownProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final int _cursorIndexOfResourceTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_track_index");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final ResourceBean _result;
      if(_cursor.moveToFirst()) {
        _result = new ResourceBean();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.userId = _cursor.getInt(_cursorIndexOfUserId);
        _result.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        _result.resourceId = _cursor.getInt(_cursorIndexOfResourceId);
        _result.videoId = _cursor.getString(_cursorIndexOfVideoId);
        _result.lecturerName = _cursor.getString(_cursorIndexOfLecturerName);
        _result.resourceName = _cursor.getString(_cursorIndexOfResourceName);
        _result.resourceSize = _cursor.getDouble(_cursorIndexOfResourceSize);
        _result.resourceDuration = _cursor.getInt(_cursorIndexOfResourceDuration);
        _result.resourceLocalPath = _cursor.getString(_cursorIndexOfResourceLocalPath);
        _result.status = _cursor.getInt(_cursorIndexOfStatus);
        _result.resourceType = _cursor.getInt(_cursorIndexOfResourceType);
        _result.resourceSelfType = _cursor.getInt(_cursorIndexOfResourceSelfType);
        _result.currentTopId = _cursor.getInt(_cursorIndexOfCurrentTopId);
        _result.downProgress = _cursor.getInt(_cursorIndexOfDownProgress);
        _result.resourceTrack = _cursor.getInt(_cursorIndexOfResourceTrack);
        _result.createTime = _cursor.getString(_cursorIndexOfCreateTime);
        _result.sort = _cursor.getInt(_cursorIndexOfSort);
      } else {
        _result = null;
      }
      // The bean, or null, is returned before finally closes the cursor, because all its fields
      // were already copied out of the cursor.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Overload keyed by video id instead of resource id. The same LIMIT 1 rule applies, and a null
   * videoId returns null because no row can match ali_vid = NULL.
   */
  @Override
  public ResourceBean find(final int userId, final int courseId, final int currentTopId,
      final String videoId) {
    final String _sql = "SELECT * FROM Resource WHERE user_id = (?) AND ali_vid = (?) AND course_id = (?) AND super_parent_id = (?) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (videoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, videoId);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, courseId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, currentTopId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ali_vid");
      final int _cursorIndexOfLecturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "lecturer_name");
      final int _cursorIndexOfResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_title");
      final int _cursorIndexOfResourceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_total_size");
      final int _cursorIndexOfResourceDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_duration");
      final int _cursorIndexOfResourceLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_video_path");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_type");
      final int _cursorIndexOfResourceSelfType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_type");
      final int _cursorIndexOfCurrentTopId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_id");
      final int _cursorIndexOfDownProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final int _cursorIndexOfResourceTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_track_index");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final ResourceBean _result;
      if(_cursor.moveToFirst()) {
        _result = new ResourceBean();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.userId = _cursor.getInt(_cursorIndexOfUserId);
        _result.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        _result.resourceId = _cursor.getInt(_cursorIndexOfResourceId);
        _result.videoId = _cursor.getString(_cursorIndexOfVideoId);
        _result.lecturerName = _cursor.getString(_cursorIndexOfLecturerName);
        _result.resourceName = _cursor.getString(_cursorIndexOfResourceName);
        _result.resourceSize = _cursor.getDouble(_cursorIndexOfResourceSize);
        _result.resourceDuration = _cursor.getInt(_cursorIndexOfResourceDuration);
        _result.resourceLocalPath = _cursor.getString(_cursorIndexOfResourceLocalPath);
        _result.status = _cursor.getInt(_cursorIndexOfStatus);
        _result.resourceType = _cursor.getInt(_cursorIndexOfResourceType);
        _result.resourceSelfType = _cursor.getInt(_cursorIndexOfResourceSelfType);
        _result.currentTopId = _cursor.getInt(_cursorIndexOfCurrentTopId);
        _result.downProgress = _cursor.getInt(_cursorIndexOfDownProgress);
        _result.resourceTrack = _cursor.getInt(_cursorIndexOfResourceTrack);
        _result.createTime = _cursor.getString(_cursorIndexOfCreateTime);
        _result.sort = _cursor.getInt(_cursorIndexOfSort);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the user's rows whose download_status is not 0 and sums their sizes. In practice the
   * result is not null: an aggregate with no GROUP BY produces exactly one row even when nothing
   * matches.
   */
  @Override
  public CalculateResultBean calculateAll(final int userId, final int courseId) {
    // COUNT(1) counts the matching rows. SUM(resource_total_size) adds their sizes and is NULL
    // when no row matches. The aliases count and size must match the column lookups below.
    final String _sql = "SELECT COUNT(1) AS count, SUM(resource_total_size) AS size FROM Resource WHERE user_id = (?) AND super_parent_id = (?)AND download_status != 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // The courseId argument is compared with super_parent_id, not course_id, so callers must pass
    // the value stored in that column.
    _statement.bindLong(_argIndex, courseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final CalculateResultBean _result;
      // With a single aggregate row this branch is taken; the else branch applies only if the
      // cursor is empty.
      if(_cursor.moveToFirst()) {
        _result = new CalculateResultBean();
        _result.count = _cursor.getInt(_cursorIndexOfCount);
        // Example: two matching rows of sizes 1.5 and 2.0 give count 2 and size 3.5. No matching
        // rows give count 0 and a NULL sum, which getDouble reads as 0.0.
        _result.size = _cursor.getDouble(_cursorIndexOfSize);
      } else {
        _result = null;
      }
      // A new bean is built on each call; no result is cached between calls.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same aggregate as calculateAll, but restricted to rows whose download_status is 3, giving
   * their count and summed size.
   */
  @Override
  public CalculateResultBean calculateAllDownloadSuccess(final int userId, final int courseId) {
    final String _sql = "SELECT COUNT(1) AS count, SUM(resource_total_size) AS size FROM Resource WHERE user_id = (?) AND super_parent_id = (?) AND download_status = 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // As in calculateAll, courseId is matched against super_parent_id.
    _statement.bindLong(_argIndex, courseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final CalculateResultBean _result;
      if(_cursor.moveToFirst()) {
        _result = new CalculateResultBean();
        _result.count = _cursor.getInt(_cursorIndexOfCount);
        _result.size = _cursor.getDouble(_cursorIndexOfSize);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows of every user with the given super_parent_id and super_parent_type, sorted by
   * sort; there is no user filter. The resourceType argument is compared with super_parent_type,
   * the column that the resourceType field maps to.
   */
  @Override
  public List<ResourceBean> queryResByTopid(final int currentTopId, final int resourceType) {
    final String _sql = "SELECT * FROM Resource WHERE super_parent_id = (?) AND super_parent_type = (?) ORDER BY sort ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, currentTopId);
    _argIndex = 2;
    // resourceType binds to position 2, matching super_parent_type in the WHERE clause.
    _statement.bindLong(_argIndex, resourceType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ali_vid");
      final int _cursorIndexOfLecturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "lecturer_name");
      final int _cursorIndexOfResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_title");
      final int _cursorIndexOfResourceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_total_size");
      final int _cursorIndexOfResourceDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_duration");
      final int _cursorIndexOfResourceLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_video_path");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_type");
      final int _cursorIndexOfResourceSelfType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_type");
      final int _cursorIndexOfCurrentTopId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_id");
      final int _cursorIndexOfDownProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final int _cursorIndexOfResourceTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_track_index");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final List<ResourceBean> _result = new ArrayList<ResourceBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ResourceBean _item;
        _item = new ResourceBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getInt(_cursorIndexOfUserId);
        _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        _item.resourceId = _cursor.getInt(_cursorIndexOfResourceId);
        _item.videoId = _cursor.getString(_cursorIndexOfVideoId);
        _item.lecturerName = _cursor.getString(_cursorIndexOfLecturerName);
        _item.resourceName = _cursor.getString(_cursorIndexOfResourceName);
        _item.resourceSize = _cursor.getDouble(_cursorIndexOfResourceSize);
        _item.resourceDuration = _cursor.getInt(_cursorIndexOfResourceDuration);
        _item.resourceLocalPath = _cursor.getString(_cursorIndexOfResourceLocalPath);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.resourceType = _cursor.getInt(_cursorIndexOfResourceType);
        _item.resourceSelfType = _cursor.getInt(_cursorIndexOfResourceSelfType);
        _item.currentTopId = _cursor.getInt(_cursorIndexOfCurrentTopId);
        _item.downProgress = _cursor.getInt(_cursorIndexOfDownProgress);
        _item.resourceTrack = _cursor.getInt(_cursorIndexOfResourceTrack);
        _item.createTime = _cursor.getString(_cursorIndexOfCreateTime);
        _item.sort = _cursor.getInt(_cursorIndexOfSort);
        _result.add(_item);
      }
      // An empty list, not null, comes back when no row matches both values.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
