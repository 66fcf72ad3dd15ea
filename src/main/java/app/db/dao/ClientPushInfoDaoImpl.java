/*
 * Stores push records in a Room database and reads them back. Writes go through an insertion
 * adapter whose statement lists seven columns. Its bind step fills those columns from the entity,
 * turning the page list into a string and each boolean into 1 or 0. Reads build a one-argument
 * query and defer it into a Single, so the database is touched only when that Single is
 * subscribed. The matching row is then mapped back, reversing the same conversions. Both paths
 * share the database handle passed to the constructor.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.heytap.yoli.commoninterface.maintab.viewmodel.bean.ClientPushInfo;
import com.heytap.yoli.commoninterface.search.viewmodel.bean.PageConvert;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ClientPushInfoDaoImpl implements ClientPushInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ClientPushInfo> __insertionAdapterOfClientPushInfo;

  public ClientPushInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClientPushInfo = new EntityInsertionAdapter<ClientPushInfo>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the bind positions below: pushId is 1, pages 2, and so on up to
        // isShown at 7. Adding or moving a column means changing this list, bind and the read in
        // getByPushId together.
        return "INSERT OR REPLACE INTO `client_push_info` (`pushId`,`pages`,`effectTime`,`expireTime`,`createTime`,`isClose`,`isShown`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClientPushInfo value) {
        stmt.bindLong(1, value.getPushId());
        // The page list is stored as one string, and a null result from the converter is written
        // as SQL NULL, because bindString does not accept null.
        final String _tmp = PageConvert.convertFilterWords(value.getPages());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getEffectTime());
        stmt.bindLong(4, value.getExpireTime());
        stmt.bindLong(5, value.getCreateTime());
        // Booleans are stored as integers, so isClose true binds 1 at position 6 and false binds
        // 0.
        final int _tmp_1 = value.isClose() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2 = value.isShown() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
      }
    };
  }

  @Override
  public void insert(final ClientPushInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only setTransactionSuccessful marks the write for commit, so an exception from the insert
      // skips it and endTransaction rolls the write back.
      __insertionAdapterOfClientPushInfo.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<ClientPushInfo> getByPushId(final int pushId) {
    final String _sql = "SELECT * FROM client_push_info WHERE pushId = ?";
    // The pooled query is returned in finalize below rather than after a run, because each
    // subscription to the Single runs the same bound query again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pushId);
    // Nothing runs yet: the callable executes on subscription, and any exception it throws,
    // including the empty-result one below, reaches the subscriber as an error.
    return RxRoom.createSingle(new Callable<ClientPushInfo>() {
      @Override
      public ClientPushInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPushId = CursorUtil.getColumnIndexOrThrow(_cursor, "pushId");
          final int _cursorIndexOfPages = CursorUtil.getColumnIndexOrThrow(_cursor, "pages");
          final int _cursorIndexOfEffectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "effectTime");
          final int _cursorIndexOfExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expireTime");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfIsClose = CursorUtil.getColumnIndexOrThrow(_cursor, "isClose");
          final int _cursorIndexOfIsShown = CursorUtil.getColumnIndexOrThrow(_cursor, "isShown");
          final ClientPushInfo _result;
          // Only the first row is mapped, and any further rows with the same pushId are ignored.
          if(_cursor.moveToFirst()) {
            _result = new ClientPushInfo();
            _result.setPushId(_cursor.getInt(_cursorIndexOfPushId));
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPages)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPages);
            }
            _result.setPages(PageConvert.revertFilterWords(_tmp));
            _result.setEffectTime(_cursor.getLong(_cursorIndexOfEffectTime));
            _result.setExpireTime(_cursor.getLong(_cursorIndexOfExpireTime));
            _result.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsClose);
            _result.setClose(_tmp_1 != 0);
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsShown);
            _result.setShown(_tmp_2 != 0);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so a missing row becomes an EmptyResultSetException that
          // carries the SQL text.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Hands the pooled query back only when the callable is garbage-collected, which keeps it
      // valid for every subscription until then.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getEmptyClassList() {
    return Collections.emptyList();
  }
}
