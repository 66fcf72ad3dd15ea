/*
 * Maps SearchEntranceInfo objects to and from rows of the search_entrance_info table, using the
 * RoomDatabase passed to the constructor. The constructor builds four reusable statement holders:
 * an insert-or-replace adapter, an update adapter matched on activityId, and two delete
 * statements, one unfiltered and one filtered by direction. Each write runs inside its own
 * transaction, opened and closed on __db. Each read binds one argument, reads at most the first
 * matching row and copies its fifteen columns into a new object by column name. The blocking
 * finders return null when nothing matches, while findByDirectionAsync signals an
 * EmptyResultSetException instead.
 */
package app.shortvideo.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SearchEntranceInfo;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchEntranceDaoImpl implements SearchEntranceDao {
  // Every adapter, shared statement and query in this class runs against this database, and every
  // transaction begins and ends on it.
  private final RoomDatabase __db;

  // Holds the insert text and its binding logic, reused across insert calls instead of being
  // rebuilt each time.
  private final EntityInsertionAdapter<SearchEntranceInfo> __insertionAdapterOfSearchEntranceInfo;

  // Update holder whose WHERE clause matches on activityId, so rows are located by that column
  // alone.
  private final EntityDeletionOrUpdateAdapter<SearchEntranceInfo> __updateAdapterOfSearchEntranceInfo;

  // Acquired and released around each deleteAll call; releasing it lets the next call reuse the
  // same statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Its one placeholder is bound anew on every deleteByDirection call before the statement runs.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByDirection;

  public SearchEntranceDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchEntranceInfo = new EntityInsertionAdapter<SearchEntranceInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts on a primary key or unique constraint is deleted
        // and the new one written in its place, so inserting an existing key overwrites that row
        // instead of failing.
        return "INSERT OR REPLACE INTO `search_entrance_info` (`activityId`,`iconUrl`,`version`,`name`,`jumpType`,`jumpValue`,`returnTabType`,`returnTabValue`,`bubbleFrequency`,`bubbleCopywriting`,`lastShowTime`,`startTime`,`endTime`,`jumpTypeStr`,`direction`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchEntranceInfo value) {
        stmt.bindLong(1, value.getActivityId());
        // String fields bind SQL NULL explicitly when absent, while numeric fields such as
        // activityId are bound directly with no null check.
        if (value.getIconUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIconUrl());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVersion());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        // jumpType and bubbleFrequency are bound as longs here and read back with getInt in the
        // finders.
        stmt.bindLong(5, value.getJumpType());
        if (value.getJumpValue() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getJumpValue());
        }
        if (value.getReturnTabType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getReturnTabType());
        }
        if (value.getReturnTabValue() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getReturnTabValue());
        }
        stmt.bindLong(9, value.getBubbleFrequency());
        if (value.getBubbleCopywriting() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBubbleCopywriting());
        }
        // lastShowTime, startTime and endTime fill positions 11 to 13 and are read back with
        // getLong.
        stmt.bindLong(11, value.getLastShowTime());
        stmt.bindLong(12, value.getStartTime());
        stmt.bindLong(13, value.getEndTime());
        if (value.getJumpTypeStr() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getJumpTypeStr());
        }
        if (value.getDirection() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDirection());
        }
      }
    };
    this.__updateAdapterOfSearchEntranceInfo = new EntityDeletionOrUpdateAdapter<SearchEntranceInfo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation undo this statement's changes and surface as an
        // exception from update.
        return "UPDATE OR ABORT `search_entrance_info` SET `activityId` = ?,`iconUrl` = ?,`version` = ?,`name` = ?,`jumpType` = ?,`jumpValue` = ?,`returnTabType` = ?,`returnTabValue` = ?,`bubbleFrequency` = ?,`bubbleCopywriting` = ?,`lastShowTime` = ?,`startTime` = ?,`endTime` = ?,`jumpTypeStr` = ?,`direction` = ? WHERE `activityId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchEntranceInfo value) {
        // Positions 1 to 15 repeat the insert adapter's bindings, in the same order as the SET
        // list.
        stmt.bindLong(1, value.getActivityId());
        if (value.getIconUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIconUrl());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVersion());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindLong(5, value.getJumpType());
        if (value.getJumpValue() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getJumpValue());
        }
        if (value.getReturnTabType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getReturnTabType());
        }
        if (value.getReturnTabValue() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getReturnTabValue());
        }
        stmt.bindLong(9, value.getBubbleFrequency());
        if (value.getBubbleCopywriting() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBubbleCopywriting());
        }
        stmt.bindLong(11, value.getLastShowTime());
        stmt.bindLong(12, value.getStartTime());
        stmt.bindLong(13, value.getEndTime());
        if (value.getJumpTypeStr() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getJumpTypeStr());
        }
        if (value.getDirection() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDirection());
        }
        // Position 16 fills the WHERE clause with the same activityId bound at position 1, so an
        // update never moves a row to a new activityId, and an object whose id matches no row
        // changes nothing.
        stmt.bindLong(16, value.getActivityId());
      }
    };
    // Deletes every row and takes no arguments, so the statement needs no binding before it runs.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search_entrance_info";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByDirection = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows whose direction column is NULL are never matched, because SQL equality with NULL is
        // never true.
        final String _query = "DELETE FROM search_entrance_info WHERE direction = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SearchEntranceInfo t) {
    // Throws if the calling thread is inside a suspending transaction, so this blocking write
    // cannot join that transaction.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if insert returns normally; endTransaction in
    // finally then commits, or rolls back when an exception skipped that call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchEntranceInfo.insert(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SearchEntranceInfo t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the object and runs the update; it affects zero rows when no row has that
      // activityId.
      __updateAdapterOfSearchEntranceInfo.handle(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the shared holder
    // gets the statement back even when the delete throws.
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
  public void deleteByDirection(final String direction) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDirection.acquire();
    int _argIndex = 1;
    // A null direction binds NULL, and direction = NULL is never true in SQL, so
    // deleteByDirection(null) deletes no rows.
    if (direction == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, direction);
    }
    // Binding is done before beginTransaction, so the transaction covers only the delete itself.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByDirection.release(_stmt);
    }
  }

  @Override
  public Single<SearchEntranceInfo> findByDirectionAsync(final String direction) {
    // The query and its argument are prepared when the Single is built, not when it is subscribed.
    final String _sql = "SELECT * FROM search_entrance_info WHERE direction = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (direction == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, direction);
    }
    // createSingle runs this callable on each subscription and emits its return value, or its
    // exception as an error.
    return RxRoom.createSingle(new Callable<SearchEntranceInfo>() {
      @Override
      public SearchEntranceInfo call() throws Exception {
        // Passing false skips copying the cursor, and null means no cancellation signal is used.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the order SELECT * returns them in does not matter;
          // a missing column throws before any row is read.
          final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfJumpType = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpType");
          final int _cursorIndexOfJumpValue = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpValue");
          final int _cursorIndexOfReturnTabType = CursorUtil.getColumnIndexOrThrow(_cursor, "returnTabType");
          final int _cursorIndexOfReturnTabValue = CursorUtil.getColumnIndexOrThrow(_cursor, "returnTabValue");
          final int _cursorIndexOfBubbleFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "bubbleFrequency");
          final int _cursorIndexOfBubbleCopywriting = CursorUtil.getColumnIndexOrThrow(_cursor, "bubbleCopywriting");
          final int _cursorIndexOfLastShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastShowTime");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfJumpTypeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpTypeStr");
          final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
          final SearchEntranceInfo _result;
          // Only the first row is read; the query has no ORDER BY, so when several rows share a
          // direction, which one comes first is not fixed by the query.
          if(_cursor.moveToFirst()) {
            _result = new SearchEntranceInfo();
            _result.setActivityId(_cursor.getInt(_cursorIndexOfActivityId));
            // Each isNull check keeps a NULL column as a null field, and only non-null values are
            // read with getString.
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _result.setIconUrl(null);
            } else {
              _result.setIconUrl(_cursor.getString(_cursorIndexOfIconUrl));
            }
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _result.setVersion(null);
            } else {
              _result.setVersion(_cursor.getString(_cursorIndexOfVersion));
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _result.setName(null);
            } else {
              _result.setName(_cursor.getString(_cursorIndexOfName));
            }
            _result.setJumpType(_cursor.getInt(_cursorIndexOfJumpType));
            if (_cursor.isNull(_cursorIndexOfJumpValue)) {
              _result.setJumpValue(null);
            } else {
              _result.setJumpValue(_cursor.getString(_cursorIndexOfJumpValue));
            }
            if (_cursor.isNull(_cursorIndexOfReturnTabType)) {
              _result.setReturnTabType(null);
            } else {
              _result.setReturnTabType(_cursor.getString(_cursorIndexOfReturnTabType));
            }
            if (_cursor.isNull(_cursorIndexOfReturnTabValue)) {
              _result.setReturnTabValue(null);
            } else {
              _result.setReturnTabValue(_cursor.getString(_cursorIndexOfReturnTabValue));
            }
            _result.setBubbleFrequency(_cursor.getInt(_cursorIndexOfBubbleFrequency));
            if (_cursor.isNull(_cursorIndexOfBubbleCopywriting)) {
              _result.setBubbleCopywriting(null);
            } else {
              _result.setBubbleCopywriting(_cursor.getString(_cursorIndexOfBubbleCopywriting));
            }
            _result.setLastShowTime(_cursor.getLong(_cursorIndexOfLastShowTime));
            _result.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
            _result.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
            if (_cursor.isNull(_cursorIndexOfJumpTypeStr)) {
              _result.setJumpTypeStr(null);
            } else {
              _result.setJumpTypeStr(_cursor.getString(_cursorIndexOfJumpTypeStr));
            }
            if (_cursor.isNull(_cursorIndexOfDirection)) {
              _result.setDirection(null);
            } else {
              _result.setDirection(_cursor.getString(_cursorIndexOfDirection));
            }
          } else {
            _result = null;
          }
          // An empty result becomes an EmptyResultSetException, so the Single errors instead of
          // emitting null, which an RxJava Single cannot emit.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor closes on every path, but the statement is kept so a later subscription can
          // run it again.
          _cursor.close();
        }
      }

      // Releasing the pooled statement waits until this callable is garbage collected, which keeps
      // the bound query valid for however many subscriptions occur.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking version of findByDirectionAsync: it uses the same query and row mapping, but a
  // missing row yields null and the statement is released as soon as the read ends.
  @Override
  public SearchEntranceInfo findByDirection(final String direction) {
    final String _sql = "SELECT * FROM search_entrance_info WHERE direction = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (direction == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, direction);
    }
    // This check runs after binding and before the query, so it throws before any cursor is
    // opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfJumpType = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpType");
      final int _cursorIndexOfJumpValue = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpValue");
      final int _cursorIndexOfReturnTabType = CursorUtil.getColumnIndexOrThrow(_cursor, "returnTabType");
      final int _cursorIndexOfReturnTabValue = CursorUtil.getColumnIndexOrThrow(_cursor, "returnTabValue");
      final int _cursorIndexOfBubbleFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "bubbleFrequency");
      final int _cursorIndexOfBubbleCopywriting = CursorUtil.getColumnIndexOrThrow(_cursor, "bubbleCopywriting");
      final int _cursorIndexOfLastShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastShowTime");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfJumpTypeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpTypeStr");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final SearchEntranceInfo _result;
      if(_cursor.moveToFirst()) {
        _result = new SearchEntranceInfo();
        _result.setActivityId(_cursor.getInt(_cursorIndexOfActivityId));
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _result.setIconUrl(null);
        } else {
          _result.setIconUrl(_cursor.getString(_cursorIndexOfIconUrl));
        }
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _result.setVersion(null);
        } else {
          _result.setVersion(_cursor.getString(_cursorIndexOfVersion));
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.setName(null);
        } else {
          _result.setName(_cursor.getString(_cursorIndexOfName));
        }
        _result.setJumpType(_cursor.getInt(_cursorIndexOfJumpType));
        if (_cursor.isNull(_cursorIndexOfJumpValue)) {
          _result.setJumpValue(null);
        } else {
          _result.setJumpValue(_cursor.getString(_cursorIndexOfJumpValue));
        }
        if (_cursor.isNull(_cursorIndexOfReturnTabType)) {
          _result.setReturnTabType(null);
        } else {
          _result.setReturnTabType(_cursor.getString(_cursorIndexOfReturnTabType));
        }
        if (_cursor.isNull(_cursorIndexOfReturnTabValue)) {
          _result.setReturnTabValue(null);
        } else {
          _result.setReturnTabValue(_cursor.getString(_cursorIndexOfReturnTabValue));
        }
        _result.setBubbleFrequency(_cursor.getInt(_cursorIndexOfBubbleFrequency));
        if (_cursor.isNull(_cursorIndexOfBubbleCopywriting)) {
          _result.setBubbleCopywriting(null);
        } else {
          _result.setBubbleCopywriting(_cursor.getString(_cursorIndexOfBubbleCopywriting));
        }
        _result.setLastShowTime(_cursor.getLong(_cursorIndexOfLastShowTime));
        _result.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
        _result.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
        if (_cursor.isNull(_cursorIndexOfJumpTypeStr)) {
          _result.setJumpTypeStr(null);
        } else {
          _result.setJumpTypeStr(_cursor.getString(_cursorIndexOfJumpTypeStr));
        }
        if (_cursor.isNull(_cursorIndexOfDirection)) {
          _result.setDirection(null);
        } else {
          _result.setDirection(_cursor.getString(_cursorIndexOfDirection));
        }
      } else {
        _result = null;
      }
      // Null here means no row matched, which is always the case when the direction argument was
      // null.
      return _result;
    } finally {
      // The cursor and the pooled statement are both given back on every path, including when a
      // column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a row by activityId, the same column the update adapter matches on, and returns null
  // when there is no such row.
  @Override
  public SearchEntranceInfo findByActivityId(final int activityId) {
    final String _sql = "SELECT * FROM search_entrance_info WHERE activityId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument widens to long for bindLong, just as the adapters bind activityId.
    _statement.bindLong(_argIndex, activityId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfJumpType = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpType");
      final int _cursorIndexOfJumpValue = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpValue");
      final int _cursorIndexOfReturnTabType = CursorUtil.getColumnIndexOrThrow(_cursor, "returnTabType");
      final int _cursorIndexOfReturnTabValue = CursorUtil.getColumnIndexOrThrow(_cursor, "returnTabValue");
      final int _cursorIndexOfBubbleFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "bubbleFrequency");
      final int _cursorIndexOfBubbleCopywriting = CursorUtil.getColumnIndexOrThrow(_cursor, "bubbleCopywriting");
      final int _cursorIndexOfLastShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastShowTime");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfJumpTypeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpTypeStr");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final SearchEntranceInfo _result;
      if(_cursor.moveToFirst()) {
        _result = new SearchEntranceInfo();
        _result.setActivityId(_cursor.getInt(_cursorIndexOfActivityId));
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _result.setIconUrl(null);
        } else {
          _result.setIconUrl(_cursor.getString(_cursorIndexOfIconUrl));
        }
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _result.setVersion(null);
        } else {
          _result.setVersion(_cursor.getString(_cursorIndexOfVersion));
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.setName(null);
        } else {
          _result.setName(_cursor.getString(_cursorIndexOfName));
        }
        _result.setJumpType(_cursor.getInt(_cursorIndexOfJumpType));
        if (_cursor.isNull(_cursorIndexOfJumpValue)) {
          _result.setJumpValue(null);
        } else {
          _result.setJumpValue(_cursor.getString(_cursorIndexOfJumpValue));
        }
        if (_cursor.isNull(_cursorIndexOfReturnTabType)) {
          _result.setReturnTabType(null);
        } else {
          _result.setReturnTabType(_cursor.getString(_cursorIndexOfReturnTabType));
        }
        if (_cursor.isNull(_cursorIndexOfReturnTabValue)) {
          _result.setReturnTabValue(null);
        } else {
          _result.setReturnTabValue(_cursor.getString(_cursorIndexOfReturnTabValue));
        }
        _result.setBubbleFrequency(_cursor.getInt(_cursorIndexOfBubbleFrequency));
        if (_cursor.isNull(_cursorIndexOfBubbleCopywriting)) {
          _result.setBubbleCopywriting(null);
        } else {
          _result.setBubbleCopywriting(_cursor.getString(_cursorIndexOfBubbleCopywriting));
        }
        _result.setLastShowTime(_cursor.getLong(_cursorIndexOfLastShowTime));
        _result.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
        _result.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
        if (_cursor.isNull(_cursorIndexOfJumpTypeStr)) {
          _result.setJumpTypeStr(null);
        } else {
          _result.setJumpTypeStr(_cursor.getString(_cursorIndexOfJumpTypeStr));
        }
        if (_cursor.isNull(_cursorIndexOfDirection)) {
          _result.setDirection(null);
        } else {
          _result.setDirection(_cursor.getString(_cursorIndexOfDirection));
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The empty list means no column in this table needs a type converter; every field binds as a
  // string or a number.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
