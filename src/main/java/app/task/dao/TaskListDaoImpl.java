package app.task.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.heytap.yoli.commoninterface.award.viewmodel.bean.TaskInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of {@link TaskDao} over the taskList table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskListDaoImpl implements TaskDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TaskInfo> __insertionAdapterOfTaskInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TaskListDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTaskInfo = new EntityInsertionAdapter<TaskInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `taskList` (`id`,`title`,`description`,`icon`,`credits`,`type`,`condition`,`priority`,`status`,`effectAt`,`expireAt`,`version`,`url`,`deepLink`,`instantLink`,`taskGroupType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskInfo value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getTitle());
        stmt.bindString(3, value.getDescription());
        stmt.bindString(4, value.getIcon());
        stmt.bindLong(5, value.getCredits());
        stmt.bindLong(6, value.getType());
        stmt.bindLong(7, value.getCondition());
        stmt.bindLong(8, value.getPriority());
        stmt.bindLong(9, value.getStatus());
        stmt.bindLong(10, value.getEffectAt());
        stmt.bindLong(11, value.getExpireAt());
        stmt.bindLong(12, value.getVersion());
        stmt.bindString(13, value.getUrl());
        stmt.bindString(14, value.getDeepLink());
        stmt.bindString(15, value.getInstantLink());
        stmt.bindLong(16, value.getTaskGroupType());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM taskList";
      }
    };
  }

  @Override
  public List<TaskInfo> getAll() {
    return query(RoomSQLiteQuery.acquire("SELECT * FROM taskList", 0));
  }

  @Override
  public List<TaskInfo> getByGroupType(int groupType) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM taskList WHERE taskGroupType = ? ORDER BY priority desc ", 1);
    _statement.bindLong(1, groupType);
    return query(_statement);
  }

  @Override
  public void insertAll(List<TaskInfo> taskInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTaskInfo.insert(taskInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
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

  private List<TaskInfo> query(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _title = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _description = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _icon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _credits = CursorUtil.getColumnIndexOrThrow(_cursor, "credits");
      final int _type = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _condition = CursorUtil.getColumnIndexOrThrow(_cursor, "condition");
      final int _priority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _status = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _effectAt = CursorUtil.getColumnIndexOrThrow(_cursor, "effectAt");
      final int _expireAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expireAt");
      final int _version = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _url = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _deepLink = CursorUtil.getColumnIndexOrThrow(_cursor, "deepLink");
      final int _instantLink = CursorUtil.getColumnIndexOrThrow(_cursor, "instantLink");
      final int _taskGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "taskGroupType");
      final List<TaskInfo> _result = new ArrayList<TaskInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new TaskInfo(_cursor.getInt(_id), _cursor.getString(_title), _cursor.getString(_description),
            _cursor.getString(_icon), _cursor.getInt(_credits), _cursor.getInt(_type), _cursor.getInt(_condition),
            _cursor.getInt(_priority), _cursor.getInt(_status), _cursor.getLong(_effectAt), _cursor.getLong(_expireAt),
            _cursor.getInt(_version), _cursor.getString(_url), _cursor.getString(_deepLink),
            _cursor.getString(_instantLink), _cursor.getInt(_taskGroupType)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }
}
