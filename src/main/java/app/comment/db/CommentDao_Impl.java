package app.comment.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.entity2.CommentInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.ExecutorsKt;

/** Room's implementation of {@link CommentDao}, in the form Room generates. */
public final class CommentDao_Impl implements CommentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CommentInfo> __insertionAdapterOfCommentInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public CommentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommentInfo = new EntityInsertionAdapter<CommentInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `comment_info` (`_id`,`docId`,`id`,`type`,`createTime`,`verifiedType`,`json`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommentInfo value) {
        stmt.bindLong(1, value.get_id());
        stmt.bindString(2, value.getDocId());
        stmt.bindString(3, value.getId());
        stmt.bindString(4, value.getType());
        stmt.bindLong(5, value.getCreateTime());
        stmt.bindString(6, value.getVerifiedType());
        stmt.bindString(7, value.getJson());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM comment_info";
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM comment_info WHERE id = ?";
      }
    };
  }

  @Override
  public Object insert(final CommentInfo info, final Continuation<? super Unit> $completion) {
    return execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCommentInfo.insert(info);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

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
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Object deleteById(final String deleteId, final Continuation<? super Unit> $completion) {
    return execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        if (deleteId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, deleteId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object findById(final String id, final Continuation<? super CommentInfo> $completion) {
    final String _sql = "SELECT * FROM comment_info WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return execute(__db, false, new Callable<CommentInfo>() {
      @Override
      public CommentInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CommentInfo> _rows = readRows(_cursor);
          return _rows.isEmpty() ? null : _rows.get(0);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object findByTypeAndDocId(final String type, final String docId,
      final Continuation<? super List<CommentInfo>> $completion) {
    final String _sql = "SELECT * FROM comment_info WHERE type = ? AND docId = ? ORDER BY createTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, type);
    _statement.bindString(2, docId);
    return execute(__db, false, new Callable<List<CommentInfo>>() {
      @Override
      public List<CommentInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readRows(_cursor);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object findByDocId(final String docId, final Continuation<? super List<CommentInfo>> $completion) {
    final String _sql = "SELECT * FROM comment_info WHERE docId = ? ORDER BY createTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, docId);
    return execute(__db, false, new Callable<List<CommentInfo>>() {
      @Override
      public List<CommentInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readRows(_cursor);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public int getCount() {
    final String _sql = "SELECT COUNT(_id) FROM comment_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private static List<CommentInfo> readRows(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
    final int _cursorIndexOfDocId = CursorUtil.getColumnIndexOrThrow(_cursor, "docId");
    final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
    final int _cursorIndexOfVerifiedType = CursorUtil.getColumnIndexOrThrow(_cursor, "verifiedType");
    final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
    final List<CommentInfo> _result = new ArrayList<CommentInfo>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final CommentInfo _item = new CommentInfo(_cursor.getInt(_cursorIndexOfId),
          _cursor.getString(_cursorIndexOfDocId), _cursor.getString(_cursorIndexOfId_1),
          _cursor.getString(_cursorIndexOfType), _cursor.getLong(_cursorIndexOfCreateTime),
          _cursor.getString(_cursorIndexOfVerifiedType), _cursor.getString(_cursorIndexOfJson));
      _result.add(_item);
    }
    return _result;
  }

  /**
   * Runs a suspending call's work as room-ktx's CoroutinesRoom.execute does (room-ktx is not on the
   * class path): at once inside a transaction that this thread already holds, else on the
   * database's transaction executor (writes) or query executor (reads), resuming the caller with
   * the result.
   */
  private static <R> Object execute(final RoomDatabase db, final boolean inTransaction,
      final Callable<R> callable, final Continuation<? super R> $completion) {
    if (db.isOpenInternal() && db.inTransaction()) {
      return call(callable);
    }
    final Executor _executor = inTransaction ? db.getTransactionExecutor() : db.getQueryExecutor();
    return BuildersKt.withContext(ExecutorsKt.from(_executor), (_scope, _continuation) -> call(callable), $completion);
  }

  private static <R> R call(final Callable<R> callable) {
    try {
      return callable.call();
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
