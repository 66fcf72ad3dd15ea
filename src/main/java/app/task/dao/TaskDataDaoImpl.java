package app.task.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import award.task.dao.TaskDataDao;

import com.heytap.yoli.commoninterface.award.viewmodel.bean.TaskData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of the task_data table: a task is keyed by its taskId and belongs to one
 * user (uid, the "abstract" key the callers pass) and one event type.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskDataDaoImpl implements TaskDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TaskData> __insertionAdapterOfTaskData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTaskData;

  public TaskDataDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTaskData = new EntityInsertionAdapter<TaskData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `task_data` (`taskId`,`eventType`,`title`,`condition`,`doneToast`,`uid`,`articleId`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskData value) {
        bindString(stmt, 1, value.getTaskId());
        stmt.bindLong(2, value.getEventType());
        bindString(stmt, 3, value.getTitle());
        stmt.bindLong(4, value.getCondition());
        bindString(stmt, 5, value.getDoneToast());
        bindString(stmt, 6, value.getUid());
        bindString(stmt, 7, value.getArticleId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM task_data";
      }
    };
    this.__preparedStmtOfDeleteTaskData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM task_data WHERE taskId = ?";
      }
    };
  }

  @Override
  public long[] insertTaskData(List<? extends TaskData> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfTaskData.insertAndReturnIdsArray((List<TaskData>) list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TaskData> getAllTaskData() {
    return query(RoomSQLiteQuery.acquire("SELECT * FROM task_data", 0));
  }

  @Override
  public void deleteAll() {
    execute(__preparedStmtOfDeleteAll, null);
  }

  @Override
  public TaskData getTaskData(int taskType, String uid) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM task_data WHERE eventType = ? AND uid = ? LIMIT 1", 2);
    _statement.bindLong(1, taskType);
    bindString(_statement, 2, uid);
    return first(query(_statement));
  }

  @Override
  public TaskData getTaskDataById(int id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM task_data WHERE taskId = ? LIMIT 1", 1);
    _statement.bindString(1, String.valueOf(id));
    return first(query(_statement));
  }

  @Override
  public List<TaskData> getTaskDataListByKey(String uid) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM task_data WHERE uid = ?", 1);
    bindString(_statement, 1, uid);
    return query(_statement);
  }

  @Override
  public void deleteTaskData(String id) {
    execute(__preparedStmtOfDeleteTaskData, id);
  }

  private void execute(SharedSQLiteStatement shared, String arg) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = shared.acquire();
    if (arg != null) {
      _stmt.bindString(1, arg);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      shared.release(_stmt);
    }
  }

  private List<TaskData> query(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _taskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _eventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
      final int _title = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _condition = CursorUtil.getColumnIndexOrThrow(_cursor, "condition");
      final int _doneToast = CursorUtil.getColumnIndexOrThrow(_cursor, "doneToast");
      final int _uid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _articleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
      final List<TaskData> _result = new ArrayList<TaskData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new TaskData(_cursor.getString(_taskId), _cursor.getInt(_eventType), _cursor.getString(_title),
            _cursor.getInt(_condition), _cursor.getString(_doneToast), _cursor.getString(_uid),
            _cursor.getString(_articleId)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private static TaskData first(List<TaskData> list) {
    return list.isEmpty() ? null : list.get(0);
  }

  private static void bindString(androidx.sqlite.db.SupportSQLiteProgram stmt, int index, String value) {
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
