/*
 * Implements ActivityDao over a RoomDatabase. The constructor builds the insert adapter and the
 * shared delete statement once, and later calls reuse them. Insert and delete run at once inside a
 * transaction. The query binds its arguments straight away but runs only when its Single is
 * subscribed, turning each cursor row into an ActivityEntity.
 */
package com.heytap.longvideo.database.activity.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.heytap.longvideo.database.activity.entity.ActivityEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ActivityDao_Impl implements ActivityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ActivityEntity> __insertionAdapterOfActivityEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllActivityEntities;

  public ActivityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // nullif(?, 0) turns an id of 0 into NULL, so SQLite picks a new row id: an entity with id 0
    // becomes a new row, while id 5 replaces row 5 through OR REPLACE.
    this.__insertionAdapterOfActivityEntity = new EntityInsertionAdapter<ActivityEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `film_activity` (`id`,`activityId`,`closeCount`,`lastDisplayTime`,`startTime`,`endTime`,`userUid`,`extra`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActivityEntity value) {
        // The bind indexes 1 to 8 must stay in the same order as the columns listed in
        // createQuery.
        stmt.bindLong(1, value.id);
        // Null strings are bound as NULL through their own call instead of going through
        // bindString.
        if (value.activityId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.activityId);
        }
        stmt.bindLong(3, value.closeCount);
        stmt.bindLong(4, value.lastDisplayTime);
        stmt.bindLong(5, value.startTime);
        stmt.bindLong(6, value.endTime);
        if (value.userUid == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.userUid);
        }
        if (value.extra == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.extra);
        }
      }
    };
    // One compiled DELETE statement is shared across calls; each acquire is paired with the
    // release in finally.
    this.__preparedStmtOfDeleteAllActivityEntities = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM film_activity";
        return _query;
      }
    };
  }

  @Override
  public int deleteAllActivityEntities() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllActivityEntities.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      // Must come before the return; without it endTransaction rolls the change back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllActivityEntities.release(_stmt);
    }
  }

  @Override
  public Long insertActivityEntity(ActivityEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted or replacing row, inside the same commit-or-rollback
      // pattern as delete.
      final Long _result = __insertionAdapterOfActivityEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<ActivityEntity>> queryAllActivityEntityById(String id, String userUid) {
    final String _sql = "SELECT * FROM film_activity WHERE activityId = ? and userUid=?";
    // The 2 is the number of placeholders bound below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null id binds NULL, and activityId = NULL is never true in SQL, so that call always emits
    // an empty list; the same holds for userUid.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    if (userUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userUid);
    }
    // Nothing touches the database here; the Callable runs on each subscription, so resubscribing
    // queries again.
    return RxRoom.createSingle(new Callable<List<ActivityEntity>>() {
      @Override
      public List<ActivityEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
          final int _cursorIndexOfCloseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "closeCount");
          final int _cursorIndexOfLastDisplayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDisplayTime");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfUserUid = CursorUtil.getColumnIndexOrThrow(_cursor, "userUid");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          // Sized from the row count; no matches give an empty list rather than an error.
          final List<ActivityEntity> _result = new ArrayList<ActivityEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ActivityEntity _item;
            _item = new ActivityEntity();
            // The column is read with getInt even though inserts bind it as a long.
            _item.id = _cursor.getInt(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfActivityId)) {
              _item.activityId = null;
            } else {
              _item.activityId = _cursor.getString(_cursorIndexOfActivityId);
            }
            _item.closeCount = _cursor.getInt(_cursorIndexOfCloseCount);
            _item.lastDisplayTime = _cursor.getLong(_cursorIndexOfLastDisplayTime);
            _item.startTime = _cursor.getLong(_cursorIndexOfStartTime);
            _item.endTime = _cursor.getLong(_cursorIndexOfEndTime);
            if (_cursor.isNull(_cursorIndexOfUserUid)) {
              _item.userUid = null;
            } else {
              _item.userUid = _cursor.getString(_cursorIndexOfUserUid);
            }
            if (_cursor.isNull(_cursorIndexOfExtra)) {
              _item.extra = null;
            } else {
              _item.extra = _cursor.getString(_cursorIndexOfExtra);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even if mapping a row throws.
          _cursor.close();
        }
      }

      // The pooled query is released only when the Callable is finalized, so it stays bound for as
      // long as the Single can still be subscribed.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // This DAO uses no type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
