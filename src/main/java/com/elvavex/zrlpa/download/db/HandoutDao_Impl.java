/*
 * Persists HandoutBean records in the Handout table through a RoomDatabase and reads them back,
 * either as lists, as a single match or as count-and-size totals. The constructor builds three
 * adapters (insert-or-replace, delete-by-id and update-by-id), and each write method runs its
 * adapter inside a transaction that commits only when the adapter returns without throwing. Each
 * read method binds its int filters to a pooled RoomSQLiteQuery, runs it and copies every row
 * field by field into a new bean. It then closes the cursor and returns the query to the pool in a
 * finally block.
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

@SuppressWarnings("unchecked")
public final class HandoutDao_Impl implements HandoutDao {
  /**
   * Shared by every method: it supplies the transactions, runs the pooled queries and backs all
   * three adapters built in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Holds one prepared INSERT OR REPLACE statement that insertOne and both insertAll overloads
   * reuse. Each bean is bound into it in turn.
   */
  private final EntityInsertionAdapter<HandoutBean> __insertionAdapterOfHandoutBean;

  /**
   * Deletes by id alone, so only the id of a passed bean matters and its other fields are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<HandoutBean> __deletionAdapterOfHandoutBean;

  /**
   * Rewrites all fifteen columns of the row whose id matches the bean's id, and reports how many
   * rows changed.
   */
  private final EntityDeletionOrUpdateAdapter<HandoutBean> __updateAdapterOfHandoutBean;

  /**
   * Builds every adapter up front against the same database. Their SQL text and parameter order
   * must stay in step with the Handout columns that the read methods look up by name.
   */
  public HandoutDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHandoutBean = new EntityInsertionAdapter<HandoutBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a fresh bean whose id is still 0 gets a key
        // chosen by the database. A bean with id 7 binds 7, and if a row with that id already
        // exists, OR REPLACE replaces it instead of failing.
        return "INSERT OR REPLACE INTO `Handout` (`id`,`user_id`,`course_id`,`video_id`,`resource_file_id`,`super_parent_type`,`super_parent_id`,`file_format`,`file_name`,`file_size`,`file_url`,`resource_handout_path`,`file_total_size`,`download_status`,`download_progress`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HandoutBean value) {
        // The parameter order must match the column list above. resourceId fills video_id, and
        // fileLocalPath fills resource_handout_path at position 12.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.userId);
        stmt.bindLong(3, value.courseId);
        stmt.bindLong(4, value.resourceId);
        stmt.bindLong(5, value.resourceFileId);
        stmt.bindLong(6, value.superParentType);
        stmt.bindLong(7, value.superParentId);
        // String fields can be null, so they need an explicit bindNull. Primitive fields such as
        // the ids are always bound as numbers, so an unset one is stored as 0, not NULL.
        if (value.fileFormat == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.fileFormat);
        }
        if (value.fileName == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.fileName);
        }
        // fileSize is bound as a REAL, while fileTotalSize at position 13 is bound as an integer.
        // The read methods read them back as double and long to match.
        stmt.bindDouble(10, value.fileSize);
        if (value.fileUrl == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.fileUrl);
        }
        if (value.fileLocalPath == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.fileLocalPath);
        }
        stmt.bindLong(13, value.fileTotalSize);
        stmt.bindLong(14, value.downloadStatus);
        stmt.bindLong(15, value.downloadProgress);
      }
    };
    this.__deletionAdapterOfHandoutBean = new EntityDeletionOrUpdateAdapter<HandoutBean>(__db) {
      @Override
      public String createQuery() {
        // Returns the number of rows removed. No row matches a bean whose id is absent from the
        // table, and that is not an error.
        return "DELETE FROM `Handout` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HandoutBean value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfHandoutBean = new EntityDeletionOrUpdateAdapter<HandoutBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw, and the surrounding transaction then rolls
        // back. A bean whose id has no row matches nothing, changes no rows and is counted as 0.
        return "UPDATE OR ABORT `Handout` SET `id` = ?,`user_id` = ?,`course_id` = ?,`video_id` = ?,`resource_file_id` = ?,`super_parent_type` = ?,`super_parent_id` = ?,`file_format` = ?,`file_name` = ?,`file_size` = ?,`file_url` = ?,`resource_handout_path` = ?,`file_total_size` = ?,`download_status` = ?,`download_progress` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HandoutBean value) {
        // Positions 1 to 15 repeat the insert binding. Because the same value.id fills both SET id
        // and the WHERE clause at 16, an update never moves a row to a new key.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.userId);
        stmt.bindLong(3, value.courseId);
        stmt.bindLong(4, value.resourceId);
        stmt.bindLong(5, value.resourceFileId);
        stmt.bindLong(6, value.superParentType);
        stmt.bindLong(7, value.superParentId);
        if (value.fileFormat == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.fileFormat);
        }
        if (value.fileName == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.fileName);
        }
        stmt.bindDouble(10, value.fileSize);
        if (value.fileUrl == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.fileUrl);
        }
        if (value.fileLocalPath == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.fileLocalPath);
        }
        stmt.bindLong(13, value.fileTotalSize);
        stmt.bindLong(14, value.downloadStatus);
        stmt.bindLong(15, value.downloadProgress);
        stmt.bindLong(16, value.id);
      }
    };
  }

  /**
   * Writes one bean in its own transaction. If the insert throws, setTransactionSuccessful is
   * skipped and endTransaction rolls back.
   */
  @Override
  public void insertOne(final HandoutBean bean) {
    // Throws if the caller is already inside one of Room's coroutine-based transactions, where
    // this blocking call is not allowed. It runs before the transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHandoutBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether or not the insert threw. The transaction commits only if
      // setTransactionSuccessful was reached; otherwise it rolls back.
      __db.endTransaction();
    }
  }

  /**
   * All beans are inserted in one transaction, so a failure on the third of five leaves none of
   * them written. An empty varargs commits an empty transaction.
   */
  @Override
  public void insertAll(final HandoutBean... beans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHandoutBean.insert(beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same all-or-nothing behaviour as the varargs form. The adapter walks the list in order, so a
   * later bean with the same nonzero id replaces an earlier one.
   */
  @Override
  public void insertAll(final List<HandoutBean> beans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHandoutBean.insert(beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The count of removed rows that the adapter reports is discarded. The caller cannot tell
   * whether a row with that id existed.
   */
  @Override
  public void delete(final HandoutBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfHandoutBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Each bean's delete runs in one shared transaction, so either all of them apply or, if one
   * throws, none do.
   */
  @Override
  public void deleteAll(final HandoutBean... beans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfHandoutBean.handleMultiple(beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of the batch delete, with the same single-transaction rule and the row count
   * discarded.
   */
  @Override
  public void deleteAll(final List<HandoutBean> beans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfHandoutBean.handleMultiple(beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows changed: 1 when a row with bean.id exists and 0 when none does. The
   * return inside try still passes through finally, so the commit happens before the caller sees
   * the count.
   */
  @Override
  public int update(final HandoutBean bean) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfHandoutBean.handle(bean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handleMultiple adds up the changed-row counts of each bean. With three beans of which two ids
   * exist, for example, it returns 2.
   */
  @Override
  public int updateAll(final HandoutBean... beans) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfHandoutBean.handleMultiple(beans);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of updateAll. An empty list returns 0 after committing an empty transaction.
   */
  @Override
  public int updateAll(final List<HandoutBean> beans) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfHandoutBean.handleMultiple(beans);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reads every row without a filter or an ORDER BY, so the order of the list is whatever the
   * database yields.
   */
  @Override
  public List<HandoutBean> getAll() {
    final String _sql = "SELECT * FROM Handout";
    // acquire borrows a statement object from a shared pool sized for zero arguments. The release
    // in finally returns it, and without that release the pool would not get it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false leaves the cursor as it is instead of copying it into memory, and null means the query
    // cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name rather than by position, so the layout of SELECT * does not
      // matter. If any of these fifteen names is missing, the call throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
      final int _cursorIndexOfResourceFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_file_id");
      final int _cursorIndexOfSuperParentType = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_type");
      final int _cursorIndexOfSuperParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_id");
      final int _cursorIndexOfFileFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "file_format");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_url");
      final int _cursorIndexOfFileLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_handout_path");
      final int _cursorIndexOfFileTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_total_size");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      // The list is presized to the row count. When no rows match it stays empty, so the method
      // never returns null.
      final List<HandoutBean> _result = new ArrayList<HandoutBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HandoutBean _item;
        _item = new HandoutBean();
        // A NULL in an integer column reads back as 0 here, the same value an unset primitive
        // field is written as.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getInt(_cursorIndexOfUserId);
        _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        _item.resourceId = _cursor.getInt(_cursorIndexOfResourceId);
        _item.resourceFileId = _cursor.getInt(_cursorIndexOfResourceFileId);
        _item.superParentType = _cursor.getInt(_cursorIndexOfSuperParentType);
        _item.superParentId = _cursor.getInt(_cursorIndexOfSuperParentId);
        // getString returns null for a NULL column, which reproduces the bindNull cases of the
        // write adapters.
        _item.fileFormat = _cursor.getString(_cursorIndexOfFileFormat);
        _item.fileName = _cursor.getString(_cursorIndexOfFileName);
        _item.fileSize = _cursor.getDouble(_cursorIndexOfFileSize);
        _item.fileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        _item.fileLocalPath = _cursor.getString(_cursorIndexOfFileLocalPath);
        // file_total_size is read as a long, whereas file_size above is read as a double, matching
        // how each is bound when written.
        _item.fileTotalSize = _cursor.getLong(_cursorIndexOfFileTotalSize);
        _item.downloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
        _item.downloadProgress = _cursor.getInt(_cursorIndexOfDownloadProgress);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor closes before the statement returns to the pool, and this happens on both the
      // normal path and the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row of one user, or an empty list if the user has none.
   */
  @Override
  public List<HandoutBean> queryHandoutsByUserId(final int userId) {
    final String _sql = "SELECT * FROM Handout WHERE user_id = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is widened to a long for binding. The SQL's (?) behaves exactly like a bare ?
    // placeholder.
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
      final int _cursorIndexOfResourceFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_file_id");
      final int _cursorIndexOfSuperParentType = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_type");
      final int _cursorIndexOfSuperParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_id");
      final int _cursorIndexOfFileFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "file_format");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_url");
      final int _cursorIndexOfFileLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_handout_path");
      final int _cursorIndexOfFileTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_total_size");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final List<HandoutBean> _result = new ArrayList<HandoutBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HandoutBean _item;
        _item = new HandoutBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getInt(_cursorIndexOfUserId);
        _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        _item.resourceId = _cursor.getInt(_cursorIndexOfResourceId);
        _item.resourceFileId = _cursor.getInt(_cursorIndexOfResourceFileId);
        _item.superParentType = _cursor.getInt(_cursorIndexOfSuperParentType);
        _item.superParentId = _cursor.getInt(_cursorIndexOfSuperParentId);
        _item.fileFormat = _cursor.getString(_cursorIndexOfFileFormat);
        _item.fileName = _cursor.getString(_cursorIndexOfFileName);
        _item.fileSize = _cursor.getDouble(_cursorIndexOfFileSize);
        _item.fileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        _item.fileLocalPath = _cursor.getString(_cursorIndexOfFileLocalPath);
        _item.fileTotalSize = _cursor.getLong(_cursorIndexOfFileTotalSize);
        _item.downloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
        _item.downloadProgress = _cursor.getInt(_cursorIndexOfDownloadProgress);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Narrows by user_id and super_parent_id together. A row with the right parent but another user
   * is left out.
   */
  @Override
  public List<HandoutBean> queryHandoutsByParentId(final int userId, final int parentId) {
    final String _sql = "SELECT * FROM Handout WHERE user_id = (?) AND super_parent_id = (?)";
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
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
      final int _cursorIndexOfResourceFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_file_id");
      final int _cursorIndexOfSuperParentType = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_type");
      final int _cursorIndexOfSuperParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_id");
      final int _cursorIndexOfFileFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "file_format");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_url");
      final int _cursorIndexOfFileLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_handout_path");
      final int _cursorIndexOfFileTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_total_size");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final List<HandoutBean> _result = new ArrayList<HandoutBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HandoutBean _item;
        _item = new HandoutBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getInt(_cursorIndexOfUserId);
        _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        _item.resourceId = _cursor.getInt(_cursorIndexOfResourceId);
        _item.resourceFileId = _cursor.getInt(_cursorIndexOfResourceFileId);
        _item.superParentType = _cursor.getInt(_cursorIndexOfSuperParentType);
        _item.superParentId = _cursor.getInt(_cursorIndexOfSuperParentId);
        _item.fileFormat = _cursor.getString(_cursorIndexOfFileFormat);
        _item.fileName = _cursor.getString(_cursorIndexOfFileName);
        _item.fileSize = _cursor.getDouble(_cursorIndexOfFileSize);
        _item.fileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        _item.fileLocalPath = _cursor.getString(_cursorIndexOfFileLocalPath);
        _item.fileTotalSize = _cursor.getLong(_cursorIndexOfFileTotalSize);
        _item.downloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
        _item.downloadProgress = _cursor.getInt(_cursorIndexOfDownloadProgress);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HandoutBean> queryHandoutsByCourseId(final int userId, final int parentId,
      final int courseId) {
    // Adds course_id to the user and parent filters. Arguments 1 to 3 must be bound in the order
    // of the placeholders.
    final String _sql = "SELECT * FROM Handout WHERE user_id = (?) AND super_parent_id = (?) AND course_id = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, parentId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, courseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
      final int _cursorIndexOfResourceFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_file_id");
      final int _cursorIndexOfSuperParentType = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_type");
      final int _cursorIndexOfSuperParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_id");
      final int _cursorIndexOfFileFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "file_format");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_url");
      final int _cursorIndexOfFileLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_handout_path");
      final int _cursorIndexOfFileTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_total_size");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final List<HandoutBean> _result = new ArrayList<HandoutBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HandoutBean _item;
        _item = new HandoutBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getInt(_cursorIndexOfUserId);
        _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        _item.resourceId = _cursor.getInt(_cursorIndexOfResourceId);
        _item.resourceFileId = _cursor.getInt(_cursorIndexOfResourceFileId);
        _item.superParentType = _cursor.getInt(_cursorIndexOfSuperParentType);
        _item.superParentId = _cursor.getInt(_cursorIndexOfSuperParentId);
        _item.fileFormat = _cursor.getString(_cursorIndexOfFileFormat);
        _item.fileName = _cursor.getString(_cursorIndexOfFileName);
        _item.fileSize = _cursor.getDouble(_cursorIndexOfFileSize);
        _item.fileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        _item.fileLocalPath = _cursor.getString(_cursorIndexOfFileLocalPath);
        _item.fileTotalSize = _cursor.getLong(_cursorIndexOfFileTotalSize);
        _item.downloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
        _item.downloadProgress = _cursor.getInt(_cursorIndexOfDownloadProgress);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The resourceId argument filters the video_id column, the same column the resourceId field is
   * stored in.
   */
  @Override
  public List<HandoutBean> queryHandoutsByVideoId(final int userId, final int parentId,
      final int courseId, final int resourceId) {
    // Four equality filters joined by AND, and only rows that satisfy all four are returned.
    final String _sql = "SELECT * FROM Handout WHERE user_id = (?) AND super_parent_id = (?) AND course_id = (?) AND video_id = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, parentId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, courseId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, resourceId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
      final int _cursorIndexOfResourceFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_file_id");
      final int _cursorIndexOfSuperParentType = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_type");
      final int _cursorIndexOfSuperParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_id");
      final int _cursorIndexOfFileFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "file_format");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_url");
      final int _cursorIndexOfFileLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_handout_path");
      final int _cursorIndexOfFileTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_total_size");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final List<HandoutBean> _result = new ArrayList<HandoutBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HandoutBean _item;
        _item = new HandoutBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getInt(_cursorIndexOfUserId);
        _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        _item.resourceId = _cursor.getInt(_cursorIndexOfResourceId);
        _item.resourceFileId = _cursor.getInt(_cursorIndexOfResourceFileId);
        _item.superParentType = _cursor.getInt(_cursorIndexOfSuperParentType);
        _item.superParentId = _cursor.getInt(_cursorIndexOfSuperParentId);
        _item.fileFormat = _cursor.getString(_cursorIndexOfFileFormat);
        _item.fileName = _cursor.getString(_cursorIndexOfFileName);
        _item.fileSize = _cursor.getDouble(_cursorIndexOfFileSize);
        _item.fileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        _item.fileLocalPath = _cursor.getString(_cursorIndexOfFileLocalPath);
        _item.fileTotalSize = _cursor.getLong(_cursorIndexOfFileTotalSize);
        _item.downloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
        _item.downloadProgress = _cursor.getInt(_cursorIndexOfDownloadProgress);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row matching all five keys, or null when none does.
   */
  @Override
  public HandoutBean findHandout(final int userId, final int parentId, final int courseId,
      final int resourceId, final int resourceFileId) {
    // LIMIT 1 without ORDER BY means that when several rows share these five values, which one
    // comes back is not fixed.
    final String _sql = "SELECT * FROM Handout WHERE user_id = (?) AND super_parent_id = (?) AND course_id = (?) AND video_id = (?) AND resource_file_id = (?) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, parentId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, courseId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, resourceId);
    _argIndex = 5;
    _statement.bindLong(_argIndex, resourceFileId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
      final int _cursorIndexOfResourceFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_file_id");
      final int _cursorIndexOfSuperParentType = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_type");
      final int _cursorIndexOfSuperParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_id");
      final int _cursorIndexOfFileFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "file_format");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_url");
      final int _cursorIndexOfFileLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_handout_path");
      final int _cursorIndexOfFileTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_total_size");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final HandoutBean _result;
      // moveToFirst is false on an empty result, and that is the only path that yields null.
      if(_cursor.moveToFirst()) {
        _result = new HandoutBean();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.userId = _cursor.getInt(_cursorIndexOfUserId);
        _result.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        _result.resourceId = _cursor.getInt(_cursorIndexOfResourceId);
        _result.resourceFileId = _cursor.getInt(_cursorIndexOfResourceFileId);
        _result.superParentType = _cursor.getInt(_cursorIndexOfSuperParentType);
        _result.superParentId = _cursor.getInt(_cursorIndexOfSuperParentId);
        _result.fileFormat = _cursor.getString(_cursorIndexOfFileFormat);
        _result.fileName = _cursor.getString(_cursorIndexOfFileName);
        _result.fileSize = _cursor.getDouble(_cursorIndexOfFileSize);
        _result.fileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        _result.fileLocalPath = _cursor.getString(_cursorIndexOfFileLocalPath);
        _result.fileTotalSize = _cursor.getLong(_cursorIndexOfFileTotalSize);
        _result.downloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
        _result.downloadProgress = _cursor.getInt(_cursorIndexOfDownloadProgress);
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
   * Matches on resource_file_id rather than on the id key, so several rows of one user can come
   * back when they share a resource file.
   */
  @Override
  public List<HandoutBean> queryHandoutsById(final int userId, final int resourceFileId) {
    // Two filters: the first argument goes to user_id and the second to resource_file_id.
    final String _sql = "SELECT * FROM Handout WHERE user_id = (?) AND resource_file_id = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, resourceFileId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
      final int _cursorIndexOfResourceFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_file_id");
      final int _cursorIndexOfSuperParentType = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_type");
      final int _cursorIndexOfSuperParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_parent_id");
      final int _cursorIndexOfFileFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "file_format");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_url");
      final int _cursorIndexOfFileLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_handout_path");
      final int _cursorIndexOfFileTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_total_size");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final List<HandoutBean> _result = new ArrayList<HandoutBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HandoutBean _item;
        _item = new HandoutBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.userId = _cursor.getInt(_cursorIndexOfUserId);
        _item.courseId = _cursor.getInt(_cursorIndexOfCourseId);
        _item.resourceId = _cursor.getInt(_cursorIndexOfResourceId);
        _item.resourceFileId = _cursor.getInt(_cursorIndexOfResourceFileId);
        _item.superParentType = _cursor.getInt(_cursorIndexOfSuperParentType);
        _item.superParentId = _cursor.getInt(_cursorIndexOfSuperParentId);
        _item.fileFormat = _cursor.getString(_cursorIndexOfFileFormat);
        _item.fileName = _cursor.getString(_cursorIndexOfFileName);
        _item.fileSize = _cursor.getDouble(_cursorIndexOfFileSize);
        _item.fileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        _item.fileLocalPath = _cursor.getString(_cursorIndexOfFileLocalPath);
        _item.fileTotalSize = _cursor.getLong(_cursorIndexOfFileTotalSize);
        _item.downloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
        _item.downloadProgress = _cursor.getInt(_cursorIndexOfDownloadProgress);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The second argument, though named courseId, is bound to super_parent_id, so the totals cover
   * one user's rows under one parent value.
   */
  @Override
  public CalculateResultBean calculateAll(final int userId, final int courseId) {
    // An aggregate without GROUP BY always yields exactly one row. With rows of file_total_size
    // 100 and 250 that row is count 2 and size 350. With no match it is count 0 and a NULL sum.
    final String _sql = "SELECT COUNT(1) AS count, SUM(file_total_size) AS size FROM Handout WHERE user_id = (?) AND super_parent_id = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, courseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final CalculateResultBean _result;
      // This is true even when nothing matched, because the aggregate row always exists, so the
      // else branch that returns null does not run for this query.
      if(_cursor.moveToFirst()) {
        _result = new CalculateResultBean();
        _result.count = _cursor.getInt(_cursorIndexOfCount);
        // A NULL sum over zero rows reads back as 0.0, so an empty match gives count 0 and size
        // 0.0 rather than null.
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
   * Same totals as calculateAll, with the same binding of the second argument to super_parent_id,
   * but only over rows whose download_status equals 3.
   */
  @Override
  public CalculateResultBean calculateAllDownloadSuccess(final int userId, final int courseId) {
    // The status value 3 is fixed in the SQL text, not bound. Rows in any other status add nothing
    // to count or size.
    final String _sql = "SELECT COUNT(1) AS count, SUM(file_total_size) AS size FROM Handout WHERE user_id = (?) AND super_parent_id = (?) AND download_status = 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, courseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final CalculateResultBean _result;
      // As in calculateAll, the single aggregate row is always present, so the result is non-null
      // with count 0 and size 0.0 when no row has status 3.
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
}
