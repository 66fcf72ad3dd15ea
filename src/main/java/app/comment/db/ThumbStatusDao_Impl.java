package app.comment.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.entity2.ThumbStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.ExecutorsKt;

/** Room's implementation of {@link ThumbStatusDao}, in the form Room generates. */
public final class ThumbStatusDao_Impl implements ThumbStatusDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ThumbStatus> __insertionAdapterOfThumbStatus;

  private final EntityDeletionOrUpdateAdapter<ThumbStatus> __updateAdapterOfThumbStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFirst;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLast;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByUidCommentIdAndReplyId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByUidAndReply;

  public ThumbStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfThumbStatus = new EntityInsertionAdapter<ThumbStatus>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `thumb_status` (`_id`,`commentId`,`uid`,`replyId`,`status`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThumbStatus value) {
        stmt.bindLong(1, value.get_id());
        stmt.bindString(2, value.getCommentId());
        stmt.bindString(3, value.getUid());
        stmt.bindString(4, value.getReplyId());
        stmt.bindLong(5, value.getStatus());
      }
    };
    this.__updateAdapterOfThumbStatus = new EntityDeletionOrUpdateAdapter<ThumbStatus>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `thumb_status` SET `_id` = ?,`commentId` = ?,`uid` = ?,`replyId` = ?,`status` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThumbStatus value) {
        stmt.bindLong(1, value.get_id());
        stmt.bindString(2, value.getCommentId());
        stmt.bindString(3, value.getUid());
        stmt.bindString(4, value.getReplyId());
        stmt.bindLong(5, value.getStatus());
        stmt.bindLong(6, value.get_id());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM thumb_status";
      }
    };
    this.__preparedStmtOfDeleteFirst = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM thumb_status WHERE _id = (SELECT MIN(_id) FROM thumb_status)";
      }
    };
    this.__preparedStmtOfDeleteLast = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM thumb_status WHERE _id = (SELECT MAX(_id) FROM thumb_status)";
      }
    };
    this.__preparedStmtOfDeleteByUidCommentIdAndReplyId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM thumb_status WHERE uid = ? AND commentId = ? AND replyId = ?";
      }
    };
    this.__preparedStmtOfDeleteByUidAndReply = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM thumb_status WHERE uid = ? AND replyId = ?";
      }
    };
  }

  @Override
  public Object insert(final ThumbStatus info, final Continuation<? super Unit> $completion) {
    return execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfThumbStatus.insert(info);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final ThumbStatus info, final Continuation<? super Unit> $completion) {
    return execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfThumbStatus.handle(info);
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
    executeUpdateDelete(__preparedStmtOfDeleteAll);
  }

  @Override
  public void deleteFirst() {
    executeUpdateDelete(__preparedStmtOfDeleteFirst);
  }

  @Override
  public void deleteLast() {
    executeUpdateDelete(__preparedStmtOfDeleteLast);
  }

  private void executeUpdateDelete(final SharedSQLiteStatement _shared) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = _shared.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      _shared.release(_stmt);
    }
  }

  @Override
  public Object deleteByUidCommentIdAndReplyId(final String uid, final String commentId,
      final String replyId, final Continuation<? super Unit> $completion) {
    return execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUidCommentIdAndReplyId.acquire();
        _stmt.bindString(1, uid);
        _stmt.bindString(2, commentId);
        _stmt.bindString(3, replyId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByUidCommentIdAndReplyId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByUidAndReply(final String uid, final String replyId,
      final Continuation<? super Unit> $completion) {
    return execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUidAndReply.acquire();
        _stmt.bindString(1, uid);
        _stmt.bindString(2, replyId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByUidAndReply.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object findByUidCommentIdAndReplyId(final String uid, final String commentId,
      final String replyId, final Continuation<? super ThumbStatus> $completion) {
    final String _sql = "SELECT * FROM thumb_status WHERE uid = ? AND commentId = ? AND replyId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindString(1, uid);
    _statement.bindString(2, commentId);
    _statement.bindString(3, replyId);
    return execute(__db, false, new Callable<ThumbStatus>() {
      @Override
      public ThumbStatus call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ThumbStatus> _rows = readRows(_cursor);
          return _rows.isEmpty() ? null : _rows.get(0);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public List<ThumbStatus> getAll() {
    final String _sql = "SELECT * FROM thumb_status";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readRows(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCount() {
    final String _sql = "SELECT COUNT(_id) FROM thumb_status";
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

  private static List<ThumbStatus> readRows(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
    final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
    final int _cursorIndexOfReplyId = CursorUtil.getColumnIndexOrThrow(_cursor, "replyId");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
    final List<ThumbStatus> _result = new ArrayList<ThumbStatus>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final ThumbStatus _item = new ThumbStatus(_cursor.getInt(_cursorIndexOfId),
          _cursor.getString(_cursorIndexOfCommentId), _cursor.getString(_cursorIndexOfUid),
          _cursor.getString(_cursorIndexOfReplyId), _cursor.getInt(_cursorIndexOfStatus));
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
