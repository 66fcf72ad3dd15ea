/*
 * Implements DailyVideoRecordDao on a RoomDatabase. Each query binds its arguments into a pooled
 * RoomSQLiteQuery and wraps the cursor read in an RxRoom Single, so the SQL runs when the Single
 * is subscribed, not when the method returns. Every query fails its Single with
 * EmptyResultSetException when it finds no row or a null value. Inserts run synchronously inside a
 * transaction and reuse one insertion adapter.
 */
package app.task.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.heytap.yoli.commoninterface.award.viewmodel.bean.DailyVideoRecord;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DailyVideoRecordDaoImpl implements DailyVideoRecordDao {
  private final RoomDatabase __db;

  // Created once per DAO instance and reused by every insertRecord call. Its INSERT OR REPLACE
  // statement replaces an existing row whose key conflicts with the new record.
  private final EntityInsertionAdapter<DailyVideoRecord> __insertionAdapterOfDailyVideoRecord;

  public DailyVideoRecordDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDailyVideoRecord = new EntityInsertionAdapter<DailyVideoRecord>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes: docId is 1, date is 2 and videoType is 3.
        return "INSERT OR REPLACE INTO `daily_video_record` (`docId`,`date`,`videoType`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DailyVideoRecord value) {
        // docId and videoType bind SQL NULL when null. date is a primitive long, so it always
        // binds a value.
        if (value.docId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.docId);
        }
        stmt.bindLong(2, value.date);
        if (value.videoType == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.videoType);
        }
      }
    };
  }

  @Override
  public Single<Integer> countByDate(long date) {
    final String _sql = "SELECT count(*) FROM daily_video_record where date=?";
    // Takes a statement with one argument slot from Room's shared pool. The statement goes back to
    // the pool only in finalize, so every subscription to the returned Single reuses the same
    // bound date.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, date);
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // count(*) always returns exactly one non-null row, so a date with no records yields 0
          // rather than an EmptyResultSetException.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled statement only when this callable is garbage-collected, which keeps the
      // bound arguments valid for every subscription before then.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Integer> countByDateAndType(long date, String videoType) {
    final String _sql = "SELECT count(*) FROM daily_video_record where date=? and videoType =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, date);
    _argIndex = 2;
    // A null videoType binds NULL. Because date = x AND videoType = NULL is never true in SQL,
    // such a count always yields 0.
    if (videoType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, videoType);
    }
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insertRecord(final DailyVideoRecord record) {
    // Room first checks that no suspending transaction is active. The begin, mark-successful, end
    // sequence commits the row only if insert returns normally; if it throws, endTransaction runs
    // without the success mark and the write is rolled back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDailyVideoRecord.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<DailyVideoRecord> findByDocId(String docId) {
    final String _sql = "SELECT * FROM daily_video_record where docId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null docId binds NULL, which matches no row, so the Single fails with
    // EmptyResultSetException.
    if (docId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, docId);
    }
    return RxRoom.createSingle(new Callable<DailyVideoRecord>() {
      @Override
      public DailyVideoRecord call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name, so the mapping does not depend on the column
          // order of SELECT *. A missing column throws before any row is read.
          final int _cursorIndexOfDocId = CursorUtil.getColumnIndexOrThrow(_cursor, "docId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "videoType");
          final DailyVideoRecord _result;
          // Only the first matching row is mapped; any later rows are ignored. A cursor with no
          // rows leaves the result null, which fails the Single.
          if(_cursor.moveToFirst()) {
            _result = new DailyVideoRecord();
            if (_cursor.isNull(_cursorIndexOfDocId)) {
              _result.docId = null;
            } else {
              _result.docId = _cursor.getString(_cursorIndexOfDocId);
            }
            _result.date = _cursor.getLong(_cursorIndexOfDate);
            if (_cursor.isNull(_cursorIndexOfVideoType)) {
              _result.videoType = null;
            } else {
              _result.videoType = _cursor.getString(_cursorIndexOfVideoType);
            }
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Reports that this DAO uses no type converters.
  public static List<Class<?>> getConverterClasses() {
    return Collections.emptyList();
  }
}
