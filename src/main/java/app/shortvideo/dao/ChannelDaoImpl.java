/*
 * Implements the channel contract on a Room database, storing channel groups as rows tagged with a
 * tab type and a group type, with the channel list held as a binary blob. Inserts go in batches
 * through a reusable insert-or-replace adapter. Deletes borrow a shared prepared statement, and
 * the read is a deferred RxJava Single. Both the delete and the read filter on the same pair of
 * strings, so they address the rows that insertAll wrote with those values.
 */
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

import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.ChannelsV2DbEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChannelDaoImpl implements ChannelV2Dao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChannelsV2DbEntity> __insertionAdapterOfChannelsV2DbEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByTab;

  public ChannelDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChannelsV2DbEntity = new EntityInsertionAdapter<ChannelsV2DbEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so 0 is written as NULL while 7 stays 7, and an
        // id of 0 is never stored as the literal 0. OR REPLACE replaces any row whose key
        // collides.
        return "INSERT OR REPLACE INTO `channel_v2` (`id`,`tabType`,`groupType`,`pbChannelList`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChannelsV2DbEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getTabType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTabType());
        }
        if (value.getGroupType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupType());
        }
        if (value.getPbChannelList() == null) {
          stmt.bindNull(4);
        } else {
          // The bytes are stored as a raw blob and read back unchanged through getBlob in
          // queryByTab; null stays NULL.
          stmt.bindBlob(4, value.getPbChannelList());
        }
      }
    };
    this.__preparedStmtOfDeleteByTab = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM channel_v2 where tabType = ? and groupType = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<ChannelsV2DbEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted inside one transaction, so if any row throws, none of the list
      // is kept. An empty list inserts nothing and still commits.
      __insertionAdapterOfChannelsV2DbEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByTab(String tabType, String groupType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTab.acquire();
    int _argIndex = 1;
    // If either argument is null it binds NULL. Because tabType = NULL or groupType = NULL never
    // matches, such a call deletes nothing.
    if (tabType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tabType);
    }
    _argIndex = 2;
    if (groupType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupType);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned to the shared statement after the transaction closes, even when the delete fails.
      __preparedStmtOfDeleteByTab.release(_stmt);
    }
  }

  @Override
  public Single<List<ChannelsV2DbEntity>> queryByTab(String tabType, String groupType) {
    final String _sql = "SELECT * FROM channel_v2 where tabType = ? and groupType = ?";
    // Pooled query for two arguments, bound now and released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (tabType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tabType);
    }
    _argIndex = 2;
    if (groupType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupType);
    }
    return RxRoom.createSingle(new Callable<List<ChannelsV2DbEntity>>() {
      @Override
      public List<ChannelsV2DbEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTabType = CursorUtil.getColumnIndexOrThrow(_cursor, "tabType");
          final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "groupType");
          final int _cursorIndexOfPbChannelList = CursorUtil.getColumnIndexOrThrow(_cursor, "pbChannelList");
          // Pre-sized to the row count. No matching rows gives an empty list rather than an error,
          // unlike the announcement lookup.
          final List<ChannelsV2DbEntity> _result = new ArrayList<ChannelsV2DbEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChannelsV2DbEntity _item;
            _item = new ChannelsV2DbEntity();
            final int _tmpId;
            // id is read with getInt, so unlike the other columns it has no null branch.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpTabType;
            if (_cursor.isNull(_cursorIndexOfTabType)) {
              _tmpTabType = null;
            } else {
              _tmpTabType = _cursor.getString(_cursorIndexOfTabType);
            }
            _item.setTabType(_tmpTabType);
            final String _tmpGroupType;
            if (_cursor.isNull(_cursorIndexOfGroupType)) {
              _tmpGroupType = null;
            } else {
              _tmpGroupType = _cursor.getString(_cursorIndexOfGroupType);
            }
            _item.setGroupType(_tmpGroupType);
            final byte[] _tmpPbChannelList;
            if (_cursor.isNull(_cursorIndexOfPbChannelList)) {
              _tmpPbChannelList = null;
            } else {
              _tmpPbChannelList = _cursor.getBlob(_cursorIndexOfPbChannelList);
            }
            _item.setPbChannelList(_tmpPbChannelList);
            _result.add(_item);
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

  // Empty because the columns are strings, an integer id and a byte array, all bound directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
