/*
 * Implements RecoveryDao against a RoomDatabase by running the film_recovery query lazily inside
 * an RxJava Single. On each subscription the callable opens a cursor, maps each row's id column
 * into a new RecoveryEntity, collects them in cursor order and closes the cursor, so an empty
 * table yields an empty list.
 */
package com.heytap.longvideo.database.recovery.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.heytap.longvideo.database.recovery.entity.RecoveryEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class RecoveryDao_Impl implements RecoveryDao {
  private final RoomDatabase __db;

  public RecoveryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Single<List<RecoveryEntity>> testRecovery() {
    final String _sql = "SELECT * FROM film_recovery";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<RecoveryEntity>>() {
      @Override
      public List<RecoveryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Throws if the result has no id column, instead of reading from a wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<RecoveryEntity> _result = new ArrayList<RecoveryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecoveryEntity _item;
            _item = new RecoveryEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.id = _tmpId;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled statement is released only when this callable is finalized, so one Single can
        // be subscribed repeatedly with the same query.
        _statement.release();
      }
    });
  }
}
