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

import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.GalbeLixInfo;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of {@link GalbeLixDao} over the dark_words table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GalbeLixDao2 implements GalbeLixDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GalbeLixInfo> __insertionAdapterOfGalbeLixInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public GalbeLixDao2(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGalbeLixInfo = new EntityInsertionAdapter<GalbeLixInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `dark_words` (`id`,`word`,`maxShowTimes`,`frequency`,`effectiveTime`,`expireTime`,`url`,`transparent`,`type`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GalbeLixInfo value) {
        bindString(stmt, 1, value.getId());
        bindString(stmt, 2, value.getWord());
        stmt.bindLong(3, value.getMaxShowTimes());
        stmt.bindLong(4, value.getFrequency());
        stmt.bindLong(5, value.getEffectiveTime());
        stmt.bindLong(6, value.getExpireTime());
        bindString(stmt, 7, value.getUrl());
        bindString(stmt, 8, value.getTransparent());
        stmt.bindLong(9, value.getType());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM dark_words";
      }
    };
  }

  @Override
  public void insertAll(List<GalbeLixInfo> galbeLixInfoList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGalbeLixInfo.insert(galbeLixInfoList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<GalbeLixInfo>> queryAllAsync() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM dark_words", 0);
    return RxRoom.createSingle(new Callable<List<GalbeLixInfo>>() {
      @Override
      public List<GalbeLixInfo> call() throws Exception {
        return read(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<GalbeLixInfo> queryAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM dark_words", 0);
    __db.assertNotSuspendingTransaction();
    try {
      return read(_statement);
    } finally {
      _statement.release();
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

  private List<GalbeLixInfo> read(RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _word = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _maxShowTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "maxShowTimes");
      final int _frequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
      final int _effectiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "effectiveTime");
      final int _expireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expireTime");
      final int _url = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _transparent = CursorUtil.getColumnIndexOrThrow(_cursor, "transparent");
      final int _type = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final List<GalbeLixInfo> _result = new ArrayList<GalbeLixInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GalbeLixInfo _item = new GalbeLixInfo();
        _item.setId(_cursor.getString(_id));
        _item.setWord(_cursor.getString(_word));
        _item.setMaxShowTimes(_cursor.getInt(_maxShowTimes));
        _item.setFrequency(_cursor.getInt(_frequency));
        _item.setEffectiveTime(_cursor.getLong(_effectiveTime));
        _item.setExpireTime(_cursor.getLong(_expireTime));
        _item.setUrl(_cursor.getString(_url));
        _item.setTransparent(_cursor.getString(_transparent));
        _item.setType(_cursor.getInt(_type));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
