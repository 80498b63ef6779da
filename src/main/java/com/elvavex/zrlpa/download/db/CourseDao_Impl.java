/*
 * Stores and reads CourseBean rows in the Course table of a Room database, mapping ten bean fields
 * to ten columns in both directions. The constructor builds three statement adapters once:
 * insert-or-replace, delete by id and update by id. Every write method wraps one call on one of
 * them in a transaction that commits only if the call returns normally. Read methods bind their
 * int filters into a pooled query and copy each cursor row into a new CourseBean column by column.
 * They return either a list, which is empty when nothing matches, or the first matching row or
 * null. The database handle and the three adapters are the only state, and no method keeps
 * per-call data in them.
 */
package com.elvavex.zrlpa.download.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements CourseDao over the Course table, in the form of HandoutDao_Impl: each write runs in
 * its own transaction, each read frees its cursor and pooled statement. parent_id may be NULL.
 */
@SuppressWarnings("unchecked")
public final class CourseDao_Impl implements CourseDao {
  /**
   * Database that the adapters were built against and that every method here queries or opens
   * transactions on.
   */
  private final RoomDatabase __db;

  /**
   * Shared by insertOne and both insertAll overloads, so one bean or many are written through the
   * same SQL and binding code.
   */
  private final EntityInsertionAdapter<CourseBean> __insertionAdapterOfCourseBean;

  /**
   * Shared by delete and both deleteAll overloads; it matches rows by id alone.
   */
  private final EntityDeletionOrUpdateAdapter<CourseBean> __deletionAdapterOfCourseBean;

  /**
   * Shared by update and both updateAll overloads; it rewrites all ten columns of the row whose id
   * equals the bean's id.
   */
  private final EntityDeletionOrUpdateAdapter<CourseBean> __updateAdapterOfCourseBean;

  /**
   * Builds the three adapters once so that every later write reuses them instead of creating its
   * own SQL and binder per call.
   */
  public CourseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCourseBean = new EntityInsertionAdapter<CourseBean>(__db) {
      @Override
      public String createQuery() {
        // Ten columns and ten placeholders, in the same order. nullif(?, 0) turns an id of 0 into
        // NULL, so a bean whose id is still 0 is not stored under key 0 and the database picks its
        // key instead. OR REPLACE means a bean whose id already exists, say 12, removes the old
        // row 12 and writes the new values in its place instead of failing. The bean's own id
        // field is not changed by inserting it.
        return "INSERT OR REPLACE INTO `Course` (`id`,`user_id`,`parent_id`,`course_id`,`course_type`,`cover`,`course_name`,`major_name`,`sort`,`create_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      // Binding is by position, slot 1 for id through slot 10 for create_time. These indexes must
      // stay in step with the column list above, or values silently land in the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, CourseBean value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.userId);
        // parentId is an object and may be null. A null is written as SQL NULL; binding it through
        // bindLong would unbox it and throw a NullPointerException.
        if (value.parentId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.parentId);
        }
        stmt.bindLong(4, value.courseId);
        stmt.bindLong(5, value.courseType);
        // cover, course_name, major_name and create_time follow the same rule: null becomes SQL
        // NULL, and anything else is bound as text unchanged.
        if (value.cover == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.cover);
        }
        if (value.courseName == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.courseName);
        }
        if (value.majorName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.majorName);
        }
        // sort, like userId, courseId and courseType, is bound with no null check, so rows written
        // here always carry a number in those columns.
        stmt.bindLong(9, value.sort);
        if (value.createTime == null) {
          stmt.bindNull(10);
        } else {
          // create_time is stored as the bean's text exactly; no date parsing or formatting
          // happens on the way in or out.
          stmt.bindString(10, value.createTime);
        }
      }
    };
    // Only id is bound, so the bean's other fields are ignored. A bean with id 5 deletes row 5
    // whatever user, course or name it holds.
    this.__deletionAdapterOfCourseBean = new EntityDeletionOrUpdateAdapter<CourseBean>(__db) {
      @Override
      public String createQuery() {
        // When no row has that id, the statement changes nothing and handle reports 0 for that
        // bean.
        return "DELETE FROM `Course` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseBean value) {
        stmt.bindLong(1, value.id);
      }
    };
    // Update adapter: the bean's id picks the row, and every other field overwrites the stored
    // value, including nulls.
    this.__updateAdapterOfCourseBean = new EntityDeletionOrUpdateAdapter<CourseBean>(__db) {
      @Override
      public String createQuery() {
        // Eleven placeholders: ten SET values and then the WHERE key. With OR REPLACE, if the new
        // values clash with a uniqueness constraint, the clashing row is removed first and the
        // update goes ahead instead of aborting.
        return "UPDATE OR REPLACE `Course` SET `id` = ?,`user_id` = ?,`parent_id` = ?,`course_id` = ?,`course_type` = ?,`cover` = ?,`course_name` = ?,`major_name` = ?,`sort` = ?,`create_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseBean value) {
        // Slot 1 and slot 11 both take value.id, so SET id writes back the same key the WHERE
        // clause matched. For id 8, row 8 is found and keeps id 8.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.userId);
        if (value.parentId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.parentId);
        }
        stmt.bindLong(4, value.courseId);
        stmt.bindLong(5, value.courseType);
        if (value.cover == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.cover);
        }
        if (value.courseName == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.courseName);
        }
        if (value.majorName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.majorName);
        }
        stmt.bindLong(9, value.sort);
        if (value.createTime == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.createTime);
        }
        // WHERE key. A bean whose id matches no stored row updates nothing and counts as 0 in the
        // returned total.
        stmt.bindLong(11, value.id);
      }
    };
  }

  /**
   * Writes one bean through the insert adapter in its own transaction; no count or generated key
   * is returned.
   */
  @Override
  public void insertOne(final CourseBean courseModel) {
    // Room refuses this blocking call while the thread is inside a suspending transaction, and
    // checks before any transaction is opened here.
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
    // the write back before the exception reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCourseBean.insert(courseModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All beans in the array go into one transaction. If the third of five fails, the first two are
   * rolled back as well, and nothing is stored.
   */
  @Override
  public void insertAll(final CourseBean... courseBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each bean passes through the same nullif and OR REPLACE rules, so duplicates within one
      // call leave only the last bean with a given id.
      __insertionAdapterOfCourseBean.insert(courseBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same as the array form. An empty list still opens and commits a transaction, with no rows
   * written.
   */
  @Override
  public void insertAll(final List<CourseBean> courseBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCourseBean.insert(courseBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every bean's id in one transaction. The row count is not returned, and ids that match
   * nothing are passed over without error.
   */
  @Override
  public void deleteAll(final CourseBean... courseBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the delete once per bean. A failure part way rolls back the
      // deletions already made in this call.
      __deletionAdapterOfCourseBean.handleMultiple(courseBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of the array deleteAll, with the same single transaction and no returned count.
   */
  @Override
  public void deleteAll(final List<CourseBean> courseBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCourseBean.handleMultiple(courseBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes by the bean's id and returns how many rows that removed, 0 when no row had the id.
   */
  @Override
  public int delete(final CourseBean courseModel) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // _total starts at 0 and takes the adapter's count for this one bean.
      _total += __deletionAdapterOfCourseBean.handle(courseModel);
      __db.setTransactionSuccessful();
      // The return value is computed here, but the commit takes effect in endTransaction, which
      // runs in finally after this line.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the row with the bean's id and returns the number of rows changed, 0 when no such
   * row exists.
   */
  @Override
  public int update(final CourseBean courseModel) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfCourseBean.handle(courseModel);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the update once per bean in one transaction and returns the summed count. For three beans
   * where only two ids are stored, the result is 2.
   */
  @Override
  public int updateAll(final CourseBean... courseModels) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // If any single update throws, all earlier updates in this call are rolled back and no total
      // is returned.
      _total += __updateAdapterOfCourseBean.handleMultiple(courseModels);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of the array updateAll, with the same summed count and single transaction.
   */
  @Override
  public int updateAll(final List<CourseBean> courseModels) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfCourseBean.handleMultiple(courseModels);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every stored course for every user. The SQL has no ORDER BY, so row order is whatever
   * SQLite yields.
   */
  @Override
  public List<CourseBean> getAll() {
    // Table names are case-insensitive in SQLite, so the lowercase course here reaches the Course
    // table used by the writes.
    final String _sql = "SELECT * FROM course";
    // Takes a pooled statement with zero argument slots. It must be released in finally and not
    // touched after release, since the pool may hand it to another query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument keeps the cursor as returned without copying it, and null passes no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. If the table lacks any of
      // these columns, this throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfCourseType = CursorUtil.getColumnIndexOrThrow(_cursor, "course_type");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "course_name");
      final int _cursorIndexOfMajorName = CursorUtil.getColumnIndexOrThrow(_cursor, "major_name");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      // getCount sizes the list up front. An empty table gives an empty list, never null.
      final List<CourseBean> _result = new ArrayList<CourseBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CourseBean _item;
        _item = new CourseBean();
        // Each row becomes a new bean, so callers may change returned beans without affecting each
        // other or the database until they write one back.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getInt(_cursorIndexOfUserId);
        // getInt on a NULL column yields 0, so this check is what keeps a missing parent apart
        // from a parent id of 0.
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _item.parentId = null;
        } else {
          _item.parentId = _cursor.getInt(_cursorIndexOfParentId);
        }
        _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        _item.courseType = _cursor.getInt(_cursorIndexOfCourseType);
        // getString returns null for a NULL column, so the text columns need no separate null
        // check.
        _item.cover = _cursor.getString(_cursorIndexOfCover);
        _item.courseName = _cursor.getString(_cursorIndexOfCourseName);
        _item.majorName = _cursor.getString(_cursorIndexOfMajorName);
        _item.sort = _cursor.getInt(_cursorIndexOfSort);
        _item.createTime = _cursor.getString(_cursorIndexOfCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement both sit in finally, so they run even when
      // a column lookup or row read throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all courses whose user_id equals the argument, with every parent and type included. A
   * user with no rows gets an empty list.
   */
  @Override
  public List<CourseBean> getAllByUserId(final int userId) {
    final String _sql = "Select * from course where user_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is widened to long for binding. Argument slots count from 1, matching the single ?
    // in the SQL.
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfCourseType = CursorUtil.getColumnIndexOrThrow(_cursor, "course_type");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "course_name");
      final int _cursorIndexOfMajorName = CursorUtil.getColumnIndexOrThrow(_cursor, "major_name");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final List<CourseBean> _result = new ArrayList<CourseBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CourseBean _item;
        _item = new CourseBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getInt(_cursorIndexOfUserId);
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _item.parentId = null;
        } else {
          _item.parentId = _cursor.getInt(_cursorIndexOfParentId);
        }
        _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        _item.courseType = _cursor.getInt(_cursorIndexOfCourseType);
        _item.cover = _cursor.getString(_cursorIndexOfCover);
        _item.courseName = _cursor.getString(_cursorIndexOfCourseName);
        _item.majorName = _cursor.getString(_cursorIndexOfMajorName);
        _item.sort = _cursor.getInt(_cursorIndexOfSort);
        _item.createTime = _cursor.getString(_cursorIndexOfCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one course by its row id and returns null when no row has it.
   */
  @Override
  public CourseBean find(final int id) {
    final String _sql = "select  * from  course where id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfCourseType = CursorUtil.getColumnIndexOrThrow(_cursor, "course_type");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "course_name");
      final int _cursorIndexOfMajorName = CursorUtil.getColumnIndexOrThrow(_cursor, "major_name");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final CourseBean _result;
      // moveToFirst is false on an empty result, which takes the else branch, so callers must
      // check for null.
      if(_cursor.moveToFirst()) {
        _result = new CourseBean();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.userId = _cursor.getInt(_cursorIndexOfUserId);
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _result.parentId = null;
        } else {
          _result.parentId = _cursor.getInt(_cursorIndexOfParentId);
        }
        _result.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        _result.courseType = _cursor.getInt(_cursorIndexOfCourseType);
        _result.cover = _cursor.getString(_cursorIndexOfCover);
        _result.courseName = _cursor.getString(_cursorIndexOfCourseName);
        _result.majorName = _cursor.getString(_cursorIndexOfMajorName);
        _result.sort = _cursor.getInt(_cursorIndexOfSort);
        _result.createTime = _cursor.getString(_cursorIndexOfCreateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /** Parameters arrive in DownloadDBHelper's order, parentId then userId, as in ResourceDao_Impl. */
  @Override
  public List<CourseBean> queryCourseDetailList(final int parentId, final int userId) {
    // Binding follows the placeholders, not the parameter list: userId fills slot 1 and parentId
    // slot 2. Swapping them would compare each value against the other column. Rows whose
    // parent_id is NULL never match, because comparing NULL with a number is not true in SQL.
    final String _sql = "select  * from  course where user_id=? and parent_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, parentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfCourseType = CursorUtil.getColumnIndexOrThrow(_cursor, "course_type");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "course_name");
      final int _cursorIndexOfMajorName = CursorUtil.getColumnIndexOrThrow(_cursor, "major_name");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      // Every course of this user directly under the given parent is returned, in no fixed order.
      final List<CourseBean> _result = new ArrayList<CourseBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CourseBean _item;
        _item = new CourseBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getInt(_cursorIndexOfUserId);
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _item.parentId = null;
        } else {
          _item.parentId = _cursor.getInt(_cursorIndexOfParentId);
        }
        _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        _item.courseType = _cursor.getInt(_cursorIndexOfCourseType);
        _item.cover = _cursor.getString(_cursorIndexOfCover);
        _item.courseName = _cursor.getString(_cursorIndexOfCourseName);
        _item.majorName = _cursor.getString(_cursorIndexOfMajorName);
        _item.sort = _cursor.getInt(_cursorIndexOfSort);
        _item.createTime = _cursor.getString(_cursorIndexOfCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /** Parameters arrive in DownloadDBHelper's order: parent course id, course id, user id. */
  @Override
  public CourseBean queryCourseDetail(final int parentId, final int courseId, final int userId) {
    // Runs the same SQL as the three-argument find, but takes its arguments in parent, course,
    // user order. Each is bound here into the user, course, parent placeholder order.
    final String _sql = "SELECT * FROM course WHERE user_id=? And course_id=? And parent_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, courseId);
    _argIndex = 3;
    // parentId goes last because parent_id is the third placeholder, even though it is the first
    // parameter.
    _statement.bindLong(_argIndex, parentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfCourseType = CursorUtil.getColumnIndexOrThrow(_cursor, "course_type");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "course_name");
      final int _cursorIndexOfMajorName = CursorUtil.getColumnIndexOrThrow(_cursor, "major_name");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final CourseBean _result;
      // Only the first matching row is read. If several rows share user, course and parent, the
      // SQL has no ORDER BY, so which one comes back is not fixed.
      if(_cursor.moveToFirst()) {
        _result = new CourseBean();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.userId = _cursor.getInt(_cursorIndexOfUserId);
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _result.parentId = null;
        } else {
          _result.parentId = _cursor.getInt(_cursorIndexOfParentId);
        }
        _result.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        _result.courseType = _cursor.getInt(_cursorIndexOfCourseType);
        _result.cover = _cursor.getString(_cursorIndexOfCover);
        _result.courseName = _cursor.getString(_cursorIndexOfCourseName);
        _result.majorName = _cursor.getString(_cursorIndexOfMajorName);
        _result.sort = _cursor.getInt(_cursorIndexOfSort);
        _result.createTime = _cursor.getString(_cursorIndexOfCreateTime);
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
   * Filters on course_id alone, so rows for every user and every parent with that course id are
   * returned.
   */
  @Override
  public List<CourseBean> queryCourseListByCourseId(final int courseId) {
    final String _sql = "SELECT * FROM course WHERE course_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfCourseType = CursorUtil.getColumnIndexOrThrow(_cursor, "course_type");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "course_name");
      final int _cursorIndexOfMajorName = CursorUtil.getColumnIndexOrThrow(_cursor, "major_name");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final List<CourseBean> _result = new ArrayList<CourseBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CourseBean _item;
        _item = new CourseBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getInt(_cursorIndexOfUserId);
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _item.parentId = null;
        } else {
          _item.parentId = _cursor.getInt(_cursorIndexOfParentId);
        }
        _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        _item.courseType = _cursor.getInt(_cursorIndexOfCourseType);
        _item.cover = _cursor.getString(_cursorIndexOfCover);
        _item.courseName = _cursor.getString(_cursorIndexOfCourseName);
        _item.majorName = _cursor.getString(_cursorIndexOfMajorName);
        _item.sort = _cursor.getInt(_cursorIndexOfSort);
        _item.createTime = _cursor.getString(_cursorIndexOfCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Narrows the single-argument form to one user. For courseId 7 and userId 3, only user 3's rows
   * with course_id 7 come back, under any parent.
   */
  @Override
  public List<CourseBean> queryCourseListByCourseId(final int courseId, final int userId) {
    final String _sql = "SELECT * FROM course WHERE course_id=? And user_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courseId);
    _argIndex = 2;
    // userId takes slot 2 here because course_id comes first in this SQL, unlike the queries that
    // start with user_id.
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfCourseType = CursorUtil.getColumnIndexOrThrow(_cursor, "course_type");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "course_name");
      final int _cursorIndexOfMajorName = CursorUtil.getColumnIndexOrThrow(_cursor, "major_name");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final List<CourseBean> _result = new ArrayList<CourseBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CourseBean _item;
        _item = new CourseBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getInt(_cursorIndexOfUserId);
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _item.parentId = null;
        } else {
          _item.parentId = _cursor.getInt(_cursorIndexOfParentId);
        }
        _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        _item.courseType = _cursor.getInt(_cursorIndexOfCourseType);
        _item.cover = _cursor.getString(_cursorIndexOfCover);
        _item.courseName = _cursor.getString(_cursorIndexOfCourseName);
        _item.majorName = _cursor.getString(_cursorIndexOfMajorName);
        _item.sort = _cursor.getInt(_cursorIndexOfSort);
        _item.createTime = _cursor.getString(_cursorIndexOfCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Narrows the two-argument form further by course_type, so courseId 7, userId 3 and type 2
   * return only rows that match all three.
   */
  @Override
  public List<CourseBean> queryCourseListByCourseId(final int courseId, final int userId, final int courseType) {
    final String _sql = "SELECT * FROM course WHERE course_id=? And user_id=? And course_type=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courseId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 3;
    // course_type is compared as a number; rows written by this DAO always carry one, since the
    // insert binds it with no null check.
    _statement.bindLong(_argIndex, courseType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfCourseType = CursorUtil.getColumnIndexOrThrow(_cursor, "course_type");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "course_name");
      final int _cursorIndexOfMajorName = CursorUtil.getColumnIndexOrThrow(_cursor, "major_name");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final List<CourseBean> _result = new ArrayList<CourseBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CourseBean _item;
        _item = new CourseBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getInt(_cursorIndexOfUserId);
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _item.parentId = null;
        } else {
          _item.parentId = _cursor.getInt(_cursorIndexOfParentId);
        }
        _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        _item.courseType = _cursor.getInt(_cursorIndexOfCourseType);
        _item.cover = _cursor.getString(_cursorIndexOfCover);
        _item.courseName = _cursor.getString(_cursorIndexOfCourseName);
        _item.majorName = _cursor.getString(_cursorIndexOfMajorName);
        _item.sort = _cursor.getInt(_cursorIndexOfSort);
        _item.createTime = _cursor.getString(_cursorIndexOfCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Applies the same user and parent filter as queryCourseDetailList, but the SQL puts parent_id
   * first, so parentId fills slot 1 and userId slot 2.
   */
  @Override
  public List<CourseBean> queryCourseListByParentId(final int parentId, final int userId) {
    final String _sql = "SELECT * FROM course WHERE parent_id =? And user_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfCourseType = CursorUtil.getColumnIndexOrThrow(_cursor, "course_type");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "course_name");
      final int _cursorIndexOfMajorName = CursorUtil.getColumnIndexOrThrow(_cursor, "major_name");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final List<CourseBean> _result = new ArrayList<CourseBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CourseBean _item;
        _item = new CourseBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getInt(_cursorIndexOfUserId);
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _item.parentId = null;
        } else {
          _item.parentId = _cursor.getInt(_cursorIndexOfParentId);
        }
        _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        _item.courseType = _cursor.getInt(_cursorIndexOfCourseType);
        _item.cover = _cursor.getString(_cursorIndexOfCover);
        _item.courseName = _cursor.getString(_cursorIndexOfCourseName);
        _item.majorName = _cursor.getString(_cursorIndexOfMajorName);
        _item.sort = _cursor.getInt(_cursorIndexOfSort);
        _item.createTime = _cursor.getString(_cursorIndexOfCreateTime);
        _result.add(_item);
      }
      // The list holds every course under that parent for that user. As in the other parent
      // queries, rows with a NULL parent_id are never included.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /** DownloadDBHelper.findCourse passes user id, course id, parent id: a course already stored. */
  @Override
  public CourseBean find(final int userId, final int courseId, final int parentId) {
    // Identical SQL and binding order to queryCourseDetail; here the parameter order already
    // matches the placeholders, so each value fills the slot of its own position.
    final String _sql = "SELECT * FROM course WHERE user_id=? And course_id=? And parent_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, courseId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, parentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfCourseType = CursorUtil.getColumnIndexOrThrow(_cursor, "course_type");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "course_name");
      final int _cursorIndexOfMajorName = CursorUtil.getColumnIndexOrThrow(_cursor, "major_name");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final CourseBean _result;
      // A null result means no stored row has this user, course and parent together. When several
      // do, only the first one read is returned.
      if(_cursor.moveToFirst()) {
        _result = new CourseBean();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.userId = _cursor.getInt(_cursorIndexOfUserId);
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _result.parentId = null;
        } else {
          _result.parentId = _cursor.getInt(_cursorIndexOfParentId);
        }
        _result.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        _result.courseType = _cursor.getInt(_cursorIndexOfCourseType);
        _result.cover = _cursor.getString(_cursorIndexOfCover);
        _result.courseName = _cursor.getString(_cursorIndexOfCourseName);
        _result.majorName = _cursor.getString(_cursorIndexOfMajorName);
        _result.sort = _cursor.getInt(_cursorIndexOfSort);
        _result.createTime = _cursor.getString(_cursorIndexOfCreateTime);
      } else {
        _result = null;
      }
      // The bean is fully filled before the finally block releases the cursor, so it stays usable
      // after the cursor is closed.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
