/*
 * Stores and reads RecycleVideoInfo rows in the sys_recycle_files table through Room. The
 * constructor builds two adapters once: one binds all thirteen fields into an INSERT OR REPLACE,
 * the other binds recyclePath into a DELETE. insert and delete each open their own transaction and
 * commit only when the statement completes, while getAll and getByRecyclePath run a pooled query,
 * map each row to a RecycleVideoInfo by column name, and close the cursor and release the
 * statement in finally. Each of the four DAO methods asserts, before running any statement, that
 * it is not inside a suspending transaction.
 */
package app.recycle;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.heytap.yoli.commoninterface.calnetro.RecycleVideoInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class RecycleVideoDaoImpl implements RecycleVideoDao {
  /**
   * Database every statement and transaction in this class goes through; both adapters are bound
   * to it in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Prepares and binds the thirteen-column INSERT OR REPLACE for one RecycleVideoInfo.
   */
  private final EntityInsertionAdapter<RecycleVideoInfo> __insertionAdapterOfRecycleVideoInfo;

  /**
   * Prepares and binds a DELETE keyed on recyclePath only.
   */
  private final EntityDeletionOrUpdateAdapter<RecycleVideoInfo> __deletionAdapterRecycleVideoInfo;

  public RecycleVideoDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecycleVideoInfo = new EntityInsertionAdapter<RecycleVideoInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE turns a uniqueness conflict into replacing the old row instead of an error;
        // the column order here sets the bind indexes 1 to 13 used below.
        return "INSERT OR REPLACE INTO `sys_recycle_files` (`videoId`,`size`,`dateAdded`,`dateModified`,`dateExpires`,`mimeType`,`displayName`,`duration`,`attrAppName`,`attrAppPkgName`,`originPath`,`recyclePath`,`recycleDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecycleVideoInfo value) {
        // Numeric fields bind directly as longs, including videoId and duration.
        stmt.bindLong(1, value.getVideoId());
        stmt.bindLong(2, value.getSize());
        stmt.bindLong(3, value.getDateAdded());
        stmt.bindLong(4, value.getDateModified());
        stmt.bindLong(5, value.getDateExpires());
        // Each nullable string binds SQL NULL explicitly, because bindString rejects a null value.
        if (value.getMimeType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMimeType());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDisplayName());
        }
        stmt.bindLong(8, value.getDuration());
        if (value.getAttrAppName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAttrAppName());
        }
        if (value.getAttrAppPkgName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAttrAppPkgName());
        }
        if (value.getOriginPath() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOriginPath());
        }
        if (value.getRecyclePath() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRecyclePath());
        }
        stmt.bindLong(13, value.getRecycleDate());
      }
    };
    this.__deletionAdapterRecycleVideoInfo = new EntityDeletionOrUpdateAdapter<RecycleVideoInfo>(__db) {
      @Override
      public String createQuery() {
        // SQL NULL never equals anything, so an entity whose recyclePath is null deletes no rows,
        // while every row sharing a non-null path is deleted.
        return "DELETE FROM `sys_recycle_files` WHERE `recyclePath` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecycleVideoInfo value) {
        if (value.getRecyclePath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRecyclePath());
        }
      }
    };
  }

  @Override
  public long insert(final RecycleVideoInfo video) {
    // Checked before the transaction begins, so a call made while the database reports a
    // suspending transaction fails before any work.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the row written, including when REPLACE removed a conflicting row
      // first.
      long _result = __insertionAdapterOfRecycleVideoInfo.insertAndReturnId(video);
      // Marking success before endTransaction commits; if the insert throws, this line is skipped
      // and endTransaction in finally rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final RecycleVideoInfo video) {
    __db.assertNotSuspendingTransaction();
    // Same transaction pattern as insert: commit only after handle returns, roll back through
    // finally otherwise.
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns how many rows the delete removed, so 0 means no row had this recyclePath.
      _total +=__deletionAdapterRecycleVideoInfo.handle(video);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RecycleVideoInfo> getAll() {
    // Reads every row with no ORDER BY, so row order is whatever SQLite returns.
    final String _sql = "SELECT * FROM sys_recycle_files";
    // Zero bind slots since the query has no placeholders; the pooled statement must be released
    // after use, which finally does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query runs directly on the database, outside any transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name once, before the loop; a missing column throws
      // IllegalArgumentException rather than reading the wrong column.
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdded");
      final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "dateModified");
      final int _cursorIndexOfDateExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "dateExpires");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfAttrAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "attrAppName");
      final int _cursorIndexOfAttrAppPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "attrAppPkgName");
      final int _cursorIndexOfOriginPath = CursorUtil.getColumnIndexOrThrow(_cursor, "originPath");
      final int _cursorIndexOfRecyclePath = CursorUtil.getColumnIndexOrThrow(_cursor, "recyclePath");
      final int _cursorIndexOfRecycleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recycleDate");
      // Presized to the row count; an empty table gives an empty list, not null.
      final List<RecycleVideoInfo> _result = new ArrayList<RecycleVideoInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecycleVideoInfo _item;
        final int _tmpVideoId;
        // videoId and duration are read as int and the other numeric columns as long, matching the
        // constructor's parameter types.
        _tmpVideoId = _cursor.getInt(_cursorIndexOfVideoId);
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        final long _tmpDateAdded;
        _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        final long _tmpDateModified;
        _tmpDateModified = _cursor.getLong(_cursorIndexOfDateModified);
        final long _tmpDateExpires;
        _tmpDateExpires = _cursor.getLong(_cursorIndexOfDateExpires);
        final String _tmpMimeType;
        // String columns test isNull first so a SQL NULL stays null in the entity rather than
        // being read as a string.
        if (_cursor.isNull(_cursorIndexOfMimeType)) {
          _tmpMimeType = null;
        } else {
          _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
        }
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final String _tmpAttrAppName;
        if (_cursor.isNull(_cursorIndexOfAttrAppName)) {
          _tmpAttrAppName = null;
        } else {
          _tmpAttrAppName = _cursor.getString(_cursorIndexOfAttrAppName);
        }
        final String _tmpAttrAppPkgName;
        if (_cursor.isNull(_cursorIndexOfAttrAppPkgName)) {
          _tmpAttrAppPkgName = null;
        } else {
          _tmpAttrAppPkgName = _cursor.getString(_cursorIndexOfAttrAppPkgName);
        }
        final String _tmpOriginPath;
        if (_cursor.isNull(_cursorIndexOfOriginPath)) {
          _tmpOriginPath = null;
        } else {
          _tmpOriginPath = _cursor.getString(_cursorIndexOfOriginPath);
        }
        final String _tmpRecyclePath;
        if (_cursor.isNull(_cursorIndexOfRecyclePath)) {
          _tmpRecyclePath = null;
        } else {
          _tmpRecyclePath = _cursor.getString(_cursorIndexOfRecyclePath);
        }
        final long _tmpRecycleDate;
        _tmpRecycleDate = _cursor.getLong(_cursorIndexOfRecycleDate);
        // Arguments follow the constructor's parameter order, which matches the table's column
        // order; reordering either without the other swaps fields.
        _item = new RecycleVideoInfo(_tmpVideoId,_tmpSize,_tmpDateAdded,_tmpDateModified,_tmpDateExpires,_tmpMimeType,_tmpDisplayName,_tmpDuration,_tmpAttrAppName,_tmpAttrAppPkgName,_tmpOriginPath,_tmpRecyclePath,_tmpRecycleDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws: the cursor is closed first and then the statement goes back
      // to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RecycleVideoInfo getByRecyclePath(final String recyclePath) {
    final String _sql = "SELECT * FROM sys_recycle_files WHERE recyclePath=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null path binds NULL, and recyclePath=NULL matches no row, so the method then returns
    // null.
    if (recyclePath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, recyclePath);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same name-to-index lookup and field mapping as getAll, applied to at most one row.
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdded");
      final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "dateModified");
      final int _cursorIndexOfDateExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "dateExpires");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfAttrAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "attrAppName");
      final int _cursorIndexOfAttrAppPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "attrAppPkgName");
      final int _cursorIndexOfOriginPath = CursorUtil.getColumnIndexOrThrow(_cursor, "originPath");
      final int _cursorIndexOfRecyclePath = CursorUtil.getColumnIndexOrThrow(_cursor, "recyclePath");
      final int _cursorIndexOfRecycleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recycleDate");
      final RecycleVideoInfo _result;
      // Only the first matching row is mapped; any further rows with the same path are ignored,
      // and no row gives null.
      if(_cursor.moveToFirst()) {
        final int _tmpVideoId;
        _tmpVideoId = _cursor.getInt(_cursorIndexOfVideoId);
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        final long _tmpDateAdded;
        _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        final long _tmpDateModified;
        _tmpDateModified = _cursor.getLong(_cursorIndexOfDateModified);
        final long _tmpDateExpires;
        _tmpDateExpires = _cursor.getLong(_cursorIndexOfDateExpires);
        final String _tmpMimeType;
        if (_cursor.isNull(_cursorIndexOfMimeType)) {
          _tmpMimeType = null;
        } else {
          _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
        }
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final String _tmpAttrAppName;
        if (_cursor.isNull(_cursorIndexOfAttrAppName)) {
          _tmpAttrAppName = null;
        } else {
          _tmpAttrAppName = _cursor.getString(_cursorIndexOfAttrAppName);
        }
        final String _tmpAttrAppPkgName;
        if (_cursor.isNull(_cursorIndexOfAttrAppPkgName)) {
          _tmpAttrAppPkgName = null;
        } else {
          _tmpAttrAppPkgName = _cursor.getString(_cursorIndexOfAttrAppPkgName);
        }
        final String _tmpOriginPath;
        if (_cursor.isNull(_cursorIndexOfOriginPath)) {
          _tmpOriginPath = null;
        } else {
          _tmpOriginPath = _cursor.getString(_cursorIndexOfOriginPath);
        }
        final String _tmpRecyclePath;
        if (_cursor.isNull(_cursorIndexOfRecyclePath)) {
          _tmpRecyclePath = null;
        } else {
          _tmpRecyclePath = _cursor.getString(_cursorIndexOfRecyclePath);
        }
        final long _tmpRecycleDate;
        _tmpRecycleDate = _cursor.getLong(_cursorIndexOfRecycleDate);
        _result = new RecycleVideoInfo(_tmpVideoId,_tmpSize,_tmpDateAdded,_tmpDateModified,_tmpDateExpires,_tmpMimeType,_tmpDisplayName,_tmpDuration,_tmpAttrAppName,_tmpAttrAppPkgName,_tmpOriginPath,_tmpRecyclePath,_tmpRecycleDate);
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
   * Returns an immutable empty list, so callers get no entity classes from this DAO.
   */
  public static List<Class<?>> getEntityClasses() {
    return Collections.emptyList();
  }
}
