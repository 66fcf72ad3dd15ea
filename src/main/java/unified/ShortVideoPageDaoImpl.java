package unified;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.heytap.video.unified.biz.viewmodel.db.UnifiedShortVideoPageListDbEntity;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import shortvideo.dao.ShortVideoPageDao;

/**
 * Room implementation of {@link ShortVideoPageDao} over the unified_short_video_page_list table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShortVideoPageDaoImpl implements ShortVideoPageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UnifiedShortVideoPageListDbEntity> __insertionAdapterOfPage;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByFromId;

  public ShortVideoPageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPage = new EntityInsertionAdapter<UnifiedShortVideoPageListDbEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `unified_short_video_page_list` (`id`,`fromId`,`requestId`,`pbDataBytes`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnifiedShortVideoPageListDbEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getFromId());
        stmt.bindString(3, value.getRequestId());
        stmt.bindBlob(4, value.getPbDataBytes());
      }
    };
    this.__preparedStmtOfDeleteByFromId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM unified_short_video_page_list WHERE fromId = ?";
      }
    };
  }

  @Override
  public void insert(UnifiedShortVideoPageListDbEntity pageListDbEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPage.insert(pageListDbEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<UnifiedShortVideoPageListDbEntity> queryByFromId(String fromId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM unified_short_video_page_list WHERE fromId = ?", 1);
    if (fromId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, fromId);
    }
    return RxRoom.createSingle(new Callable<UnifiedShortVideoPageListDbEntity>() {
      @Override
      public UnifiedShortVideoPageListDbEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          if (!_cursor.moveToFirst()) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          final UnifiedShortVideoPageListDbEntity _result = new UnifiedShortVideoPageListDbEntity();
          _result.setId(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
          _result.setFromId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "fromId")));
          _result.setRequestId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "requestId")));
          _result.setPbDataBytes(_cursor.getBlob(CursorUtil.getColumnIndexOrThrow(_cursor, "pbDataBytes")));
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
  public void deleteByFromId(String fromId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFromId.acquire();
    if (fromId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, fromId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByFromId.release(_stmt);
    }
  }

  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }
}
