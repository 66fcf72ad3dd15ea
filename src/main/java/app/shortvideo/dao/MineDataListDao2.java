package app.shortvideo.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.MineDataListDBEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of {@link MineDataListDao} over the mine_data_list table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MineDataListDao2 implements MineDataListDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MineDataListDBEntity> __insertionAdapterOfMineDataListDBEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MineDataListDao2(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMineDataListDBEntity = new EntityInsertionAdapter<MineDataListDBEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `mine_data_list` (`id`,`requestId`,`pbDataBytes`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MineDataListDBEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getRequestId());
        stmt.bindBlob(3, value.getPbDataBytes());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM mine_data_list";
      }
    };
  }

  @Override
  public void insertAll(List<MineDataListDBEntity> mineDataListDBEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMineDataListDBEntity.insert(mineDataListDBEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<MineDataListDBEntity>> queryAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM mine_data_list", 0);
    return RxRoom.createSingle(new Callable<List<MineDataListDBEntity>>() {
      @Override
      public List<MineDataListDBEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _requestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
          final int _pbDataBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "pbDataBytes");
          final List<MineDataListDBEntity> _result = new ArrayList<MineDataListDBEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MineDataListDBEntity _item = new MineDataListDBEntity();
            _item.setId(_cursor.getInt(_id));
            _item.setRequestId(_cursor.getString(_requestId));
            _item.setPbDataBytes(_cursor.getBlob(_pbDataBytes));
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
