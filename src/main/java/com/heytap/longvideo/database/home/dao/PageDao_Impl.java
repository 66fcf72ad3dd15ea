/*
 * Runs the page-list statements against the RoomDatabase given to the constructor. Inserts go
 * through an insertion adapter that binds the entity's six columns. The delete reuses one shared
 * prepared statement. The read binds its arguments at once but touches the database only when the
 * returned Single is subscribed. Each write runs in its own transaction, which commits only if the
 * statement returns without an exception; otherwise endTransaction rolls it back.
 */
package com.heytap.longvideo.database.home.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.heytap.longvideo.database.home.entity.UnifiedLongVideoPageListDbEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class PageDao_Impl implements PageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UnifiedLongVideoPageListDbEntity> __insertionAdapterOfUnifiedLongVideoPageListDbEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPageDetail2;

  public PageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUnifiedLongVideoPageListDbEntity = new EntityInsertionAdapter<UnifiedLongVideoPageListDbEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity whose id was never set does not insert a
        // literal 0 as its id. OR ABORT makes a constraint clash throw instead of replacing the
        // existing row.
        return "INSERT OR ABORT INTO `unified_long_video_page_list` (`id`,`currentPage`,`linkType`,`linkValue`,`channelCode`,`pbDataBytes`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnifiedLongVideoPageListDbEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCurrentPage());
        stmt.bindLong(3, value.getLinkType());
        // Object columns that are null are bound as SQL NULL explicitly; the three number columns
        // are always bound from primitives.
        if (value.getLinkValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLinkValue());
        }
        if (value.getChannelCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getChannelCode());
        }
        if (value.getPbDataBytes() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindBlob(6, value.getPbDataBytes());
        }
      }
    };
    // One DELETE statement is shared by every call; acquire and release in deleteAllPageDetail2
    // hand it out so two concurrent callers do not bind into the same statement.
    this.__preparedStmtOfDeleteAllPageDetail2 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM unified_long_video_page_list WHERE channelCode = ?";
        return _query;
      }
    };
  }

  @Override
  public Long insertUnifiedLongVideoPageList(UnifiedLongVideoPageListDbEntity entity) {
    // Rejects the call when a suspending Room transaction is active on this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id. If the insert throws, setTransactionSuccessful is skipped and
      // endTransaction rolls the insert back.
      long _result = __insertionAdapterOfUnifiedLongVideoPageListDbEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<UnifiedLongVideoPageListDbEntity>> queryAllPageDetail2(String channelCode,
      int pageIndex) {
    final String _sql = "SELECT * FROM unified_long_video_page_list WHERE channelCode = ? and currentPage = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null channelCode binds NULL, and channelCode = NULL is never true in SQL, so the Single
    // then emits an empty list.
    if (channelCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelCode);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, pageIndex);
    // The query runs only on subscribe, and again on each later subscription, reusing the same
    // bound statement; no matching rows yields an empty list, not an error.
    return RxRoom.createSingle(new Callable<List<UnifiedLongVideoPageListDbEntity>>() {
      @Override
      public List<UnifiedLongVideoPageListDbEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the mapping does not depend on the column order of
          // SELECT *; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCurrentPage = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPage");
          final int _cursorIndexOfLinkType = CursorUtil.getColumnIndexOrThrow(_cursor, "linkType");
          final int _cursorIndexOfLinkValue = CursorUtil.getColumnIndexOrThrow(_cursor, "linkValue");
          final int _cursorIndexOfChannelCode = CursorUtil.getColumnIndexOrThrow(_cursor, "channelCode");
          final int _cursorIndexOfPbDataBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "pbDataBytes");
          final List<UnifiedLongVideoPageListDbEntity> _result = new ArrayList<UnifiedLongVideoPageListDbEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UnifiedLongVideoPageListDbEntity _item;
            _item = new UnifiedLongVideoPageListDbEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpCurrentPage;
            _tmpCurrentPage = _cursor.getInt(_cursorIndexOfCurrentPage);
            _item.setCurrentPage(_tmpCurrentPage);
            final int _tmpLinkType;
            _tmpLinkType = _cursor.getInt(_cursorIndexOfLinkType);
            _item.setLinkType(_tmpLinkType);
            final String _tmpLinkValue;
            if (_cursor.isNull(_cursorIndexOfLinkValue)) {
              _tmpLinkValue = null;
            } else {
              _tmpLinkValue = _cursor.getString(_cursorIndexOfLinkValue);
            }
            _item.setLinkValue(_tmpLinkValue);
            final String _tmpChannelCode;
            if (_cursor.isNull(_cursorIndexOfChannelCode)) {
              _tmpChannelCode = null;
            } else {
              _tmpChannelCode = _cursor.getString(_cursorIndexOfChannelCode);
            }
            _item.setChannelCode(_tmpChannelCode);
            final byte[] _tmpPbDataBytes;
            if (_cursor.isNull(_cursorIndexOfPbDataBytes)) {
              _tmpPbDataBytes = null;
            } else {
              _tmpPbDataBytes = _cursor.getBlob(_cursorIndexOfPbDataBytes);
            }
            _item.setPbDataBytes(_tmpPbDataBytes);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query object is returned only when this callable is garbage collected,
        // because the Single may be subscribed many times.
        _statement.release();
      }
    });
  }

  @Override
  public int deleteAllPageDetail2(String channelCode) {
    __db.assertNotSuspendingTransaction();
    // Binding happens before the transaction starts. For example, channelCode "home" with three
    // matching rows returns 3, while a null channelCode matches nothing and returns 0.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPageDetail2.acquire();
    int _argIndex = 1;
    if (channelCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, channelCode);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction inside finally, so the shared statement is handed back even
      // when the delete throws.
      __preparedStmtOfDeleteAllPageDetail2.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list: every column maps to a primitive, a String or a byte array, so no
    // type converters are needed.
    return Collections.emptyList();
  }
}
