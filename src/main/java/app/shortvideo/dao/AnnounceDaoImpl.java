/*
 * Implements the announcement contract directly on a Room database. Writes go through a reusable
 * insert-or-replace adapter, deletes borrow a shared prepared statement, and the channel lookup is
 * wrapped in an RxJava Single that runs only when subscribed. Each write runs in its own
 * transaction, which commits only if the statement returns without throwing. The insert binds
 * columns by position 1 to 11 in the order of its SQL, while the read finds columns by name, so a
 * schema change has to keep both sides in step.
 */
package app.shortvideo.dao;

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

import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.AnnounceInfo;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AnnounceDaoImpl implements AnnounceDao {
  // Shared by all three operations, both for transactions and for opening the read cursor.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert call; it owns the SQL text and the
  // mapping from fields to placeholders.
  private final EntityInsertionAdapter<AnnounceInfo> __insertionAdapterOfAnnounceInfo;

  // One delete statement shared across calls; each acquire must be matched by a release so the
  // next caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByChannel;

  public AnnounceDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAnnounceInfo = new EntityInsertionAdapter<AnnounceInfo>(__db) {
      @Override
      public String createQuery() {
        // The eleven placeholders line up with bind indices 1 to 11 below, so adding a column
        // means changing both. OR REPLACE means a row that collides with an existing key is
        // replaced rather than making the insert fail.
        return "INSERT OR REPLACE INTO `announce_info` (`channelId`,`id`,`title`,`subTitle`,`url`,`image`,`isClear`,`jumptype`,`showrule`,`refreshtype`,`jumpvalue`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnnounceInfo value) {
        // Each nullable string becomes SQL NULL instead of being passed to bindString, so a null
        // channelId is stored as NULL.
        if (value.getChannelId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChannelId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getSubTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubTitle());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUrl());
        }
        if (value.getImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage());
        }
        final int _tmp;
        // isClear is stored as the integer 1 or 0; queryByChannel reads any non-zero value back as
        // true.
        _tmp = value.isClear() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getJumptype() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getJumptype());
        }
        if (value.getShowrule() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getShowrule());
        }
        if (value.getRefreshtype() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRefreshtype());
        }
        if (value.getJumpvalue() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getJumpvalue());
        }
      }
    };
    this.__preparedStmtOfDeleteByChannel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same filter as the lookup, with its one placeholder bound on each call in
        // deleteByChannel.
        final String _query = "DELETE FROM announce_info WHERE channelId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(AnnounceInfo announceInfo) {
    // Room's guard for blocking calls, run before the transaction starts.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAnnounceInfo.insert(announceInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByChannel(String channelId) {
    __db.assertNotSuspendingTransaction();
    // Borrowed before binding; the finally block returns it even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByChannel.acquire();
    // A null channel binds NULL. Because channelId = NULL is never true in SQL, such a call
    // deletes no rows.
    if (channelId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, channelId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after endTransaction, so the statement is not handed to another caller while
      // this delete is still open.
      __preparedStmtOfDeleteByChannel.release(_stmt);
    }
  }

  @Override
  public Single<AnnounceInfo> queryByChannel(String channelId) {
    final String _sql = "SELECT * FROM announce_info WHERE channelId = ?";
    // Pooled query sized for one argument; it is bound here on the calling thread and returned to
    // the pool only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    // The Callable is deferred until subscription, so building the Single does not touch the
    // database. Exceptions thrown inside it reach subscribers as an error.
    return RxRoom.createSingle(new Callable<AnnounceInfo>() {
      @Override
      public AnnounceInfo call() throws Exception {
        // The cursor is closed in the finally block whether mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name, so a missing column throws here instead of filling the
          // wrong field.
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfIsClear = CursorUtil.getColumnIndexOrThrow(_cursor, "isClear");
          final int _cursorIndexOfJumptype = CursorUtil.getColumnIndexOrThrow(_cursor, "jumptype");
          final int _cursorIndexOfShowrule = CursorUtil.getColumnIndexOrThrow(_cursor, "showrule");
          final int _cursorIndexOfRefreshtype = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshtype");
          final int _cursorIndexOfJumpvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpvalue");
          final AnnounceInfo _result;
          // Only the first row is mapped. If several rows share one channel, the rest are ignored,
          // and with no ORDER BY the row that comes first is not fixed.
          if(_cursor.moveToFirst()) {
            _result = new AnnounceInfo();
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            _result.setChannelId(_tmpChannelId);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _result.setTitle(_tmpTitle);
            final String _tmpSubTitle;
            if (_cursor.isNull(_cursorIndexOfSubTitle)) {
              _tmpSubTitle = null;
            } else {
              _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
            }
            _result.setSubTitle(_tmpSubTitle);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            _result.setUrl(_tmpUrl);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            _result.setImage(_tmpImage);
            final boolean _tmpIsClear;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsClear);
            // Any non-zero value maps to true; for example, 1 gives true and 0 gives false.
            _tmpIsClear = _tmp != 0;
            _result.setClear(_tmpIsClear);
            final String _tmpJumptype;
            if (_cursor.isNull(_cursorIndexOfJumptype)) {
              _tmpJumptype = null;
            } else {
              _tmpJumptype = _cursor.getString(_cursorIndexOfJumptype);
            }
            _result.setJumptype(_tmpJumptype);
            final String _tmpShowrule;
            if (_cursor.isNull(_cursorIndexOfShowrule)) {
              _tmpShowrule = null;
            } else {
              _tmpShowrule = _cursor.getString(_cursorIndexOfShowrule);
            }
            _result.setShowrule(_tmpShowrule);
            final String _tmpRefreshtype;
            if (_cursor.isNull(_cursorIndexOfRefreshtype)) {
              _tmpRefreshtype = null;
            } else {
              _tmpRefreshtype = _cursor.getString(_cursorIndexOfRefreshtype);
            }
            _result.setRefreshtype(_tmpRefreshtype);
            final String _tmpJumpvalue;
            if (_cursor.isNull(_cursorIndexOfJumpvalue)) {
              _tmpJumpvalue = null;
            } else {
              _tmpJumpvalue = _cursor.getString(_cursorIndexOfJumpvalue);
            }
            _result.setJumpvalue(_tmpJumpvalue);
          } else {
            _result = null;
          }
          // A Single cannot emit null. So no matching row, which includes every call with a null
          // channel, surfaces as an EmptyResultSetException error on the Single.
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

  // Empty because every column is either a string or the 0/1 integer handled inline, so no type
  // converter is required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
