package app.task.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import award.task.dao.TaskRecordDao;

import com.heytap.yoli.commoninterface.award.viewmodel.bean.TaskRecord;

import io.reactivex.Single;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of the task_record table: one progress row per event type and user (uid,
 * the "abstract" key the callers pass); count tasks keep current and the comma-joined article ids,
 * time tasks keep the total play time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskRecordDaoImpl implements TaskRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TaskRecord> __insertionAdapterOfTaskRecord;

  public TaskRecordDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTaskRecord = new EntityInsertionAdapter<TaskRecord>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `task_record` (`rowId`,`eventType`,`current`,`articleIds`,`totalPlayTime`,`taskCategory`,`uid`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskRecord value) {
        stmt.bindLong(1, value.getRowId());
        stmt.bindLong(2, value.getEventType());
        stmt.bindLong(3, value.getCurrent());
        bindString(stmt, 4, value.getArticleIds());
        stmt.bindLong(5, value.getTotalPlayTime());
        stmt.bindLong(6, value.getTaskCategory());
        bindString(stmt, 7, value.getUid());
      }
    };
  }

  @Override
  public Single<List<TaskRecord>> getAllRecords() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM task_record", 0);
    return RxRoom.createSingle(new Callable<List<TaskRecord>>() {
      @Override
      public List<TaskRecord> call() throws Exception {
        return read(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public long insertRecord(TaskRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfTaskRecord.insertAndReturnId(record);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int getRecordCount() {
    return count("SELECT COUNT(*) FROM task_record");
  }

  @Override
  public int saveRecord(int taskType, long taskTime, String uid) {
    return update("UPDATE task_record SET totalPlayTime = ? WHERE eventType = ? AND uid = ?", taskTime, taskType, uid);
  }

  @Override
  public int updateRecord(int taskType, String articleId, long taskTime, String uid) {
    return update("UPDATE task_record SET totalPlayTime = ? WHERE eventType = ? AND articleIds = ? AND uid = ?",
        taskTime, taskType, articleId, uid);
  }

  @Override
  public int updateRecordState(int taskType, int current, String articleIds, String uid) {
    return update("UPDATE task_record SET current = ?, articleIds = ? WHERE eventType = ? AND uid = ?",
        current, articleIds, taskType, uid);
  }

  @Override
  public TaskRecord findRecord(int taskType, String uid) {
    return first(select("SELECT * FROM task_record WHERE eventType = ? AND uid = ? LIMIT 1", taskType, uid));
  }

  @Override
  public TaskRecord findRecordByKeys(int taskType, String articleId, String uid) {
    return first(select("SELECT * FROM task_record WHERE eventType = ? AND articleIds = ? AND uid = ? LIMIT 1",
        taskType, articleId, uid));
  }

  @Override
  public int getRecordTotal() {
    return count("SELECT SUM(totalPlayTime) FROM task_record");
  }

  @Override
  public List<TaskRecord> getRecordList(int taskType, String uid) {
    return select("SELECT * FROM task_record WHERE eventType = ? AND uid = ?", taskType, uid);
  }

  @Override
  public List<TaskRecord> getRecordsByKey(String uid) {
    return select("SELECT * FROM task_record WHERE uid = ?", uid);
  }

  @Override
  public int countRecordsByKey(String uid) {
    return count("SELECT COUNT(*) FROM task_record WHERE uid = ?", uid);
  }

  @Override
  public int deleteAll() {
    return update("DELETE FROM task_record");
  }

  private int update(String sql, Object... args) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(sql);
    bindAll(_stmt, args);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      try {
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  private int count(String sql, Object... args) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    bindAll(_statement, args);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private List<TaskRecord> select(String sql, Object... args) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    bindAll(_statement, args);
    __db.assertNotSuspendingTransaction();
    try {
      return read(_statement);
    } finally {
      _statement.release();
    }
  }

  private List<TaskRecord> read(RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _rowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
      final int _eventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
      final int _current = CursorUtil.getColumnIndexOrThrow(_cursor, "current");
      final int _articleIds = CursorUtil.getColumnIndexOrThrow(_cursor, "articleIds");
      final int _totalPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPlayTime");
      final int _taskCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "taskCategory");
      final int _uid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final List<TaskRecord> _result = new ArrayList<TaskRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TaskRecord _item = new TaskRecord(_cursor.getInt(_eventType), _cursor.getInt(_current),
            _cursor.getString(_articleIds), _cursor.getLong(_totalPlayTime), _cursor.getInt(_taskCategory),
            _cursor.getString(_uid));
        _item.setRowId(_cursor.getLong(_rowId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  private static TaskRecord first(List<TaskRecord> list) {
    return list.isEmpty() ? null : list.get(0);
  }

  private static void bindAll(SupportSQLiteProgram stmt, Object[] args) {
    for (int i = 0; i < args.length; i++) {
      final Object arg = args[i];
      if (arg instanceof Number) {
        stmt.bindLong(i + 1, ((Number) arg).longValue());
      } else {
        bindString(stmt, i + 1, (String) arg);
      }
    }
  }

  private static void bindString(SupportSQLiteProgram stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }
}
