package app.collection.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.heytap.yoli.component.db.collection.CollectionRecord;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/** Room's implementation of {@link CollectionRecordDao}, in the form Room generates. */
public final class CollectionRecordDao_Impl implements CollectionRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CollectionRecord> __insertionAdapterOfCollectionRecord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CollectionRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCollectionRecord = new EntityInsertionAdapter<CollectionRecord>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `collection_record` (`id`,`dataType`,`data`,`time`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CollectionRecord value) {
        stmt.bindLong(1, value.getRecordId());
        stmt.bindLong(2, value.getType());
        stmt.bindString(3, value.getData());
        stmt.bindLong(4, value.getTime());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM collection_record";
      }
    };
  }

  @Override
  public void insertRecord(final CollectionRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCollectionRecord.insert(record);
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

  @Override
  public Single<List<CollectionRecord>> queryRecordsByTypeAndTime(final int dataType, final long startTime, final long endTime) {
    final String _sql = "SELECT id, dataType, data, time FROM collection_record WHERE dataType = ? AND time > ? AND time < ? ORDER BY time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindLong(1, dataType);
    _statement.bindLong(2, startTime);
    _statement.bindLong(3, endTime);
    return RxRoom.createSingle(new Callable<List<CollectionRecord>>() {
      @Override
      public List<CollectionRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final List<CollectionRecord> _result = new ArrayList<CollectionRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CollectionRecord _item = new CollectionRecord(_cursor.getInt(_cursorIndexOfDataType),
                _cursor.getString(_cursorIndexOfData), _cursor.getLong(_cursorIndexOfTime));
            _item.setRecordId(_cursor.getInt(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
