/*
 * Persists tab entries through twenty-seven columns of a Room table and reads them back. Inserting
 * binds every field of each entry into one reused INSERT OR REPLACE statement. In that step
 * nullable strings are written as SQL NULL and the boolean as 1 or 0. Reading maps each row back,
 * building the entry from five columns through its constructor and filling the rest through
 * setters. Deletion reuses one shared DELETE statement. Inserts and deletes run synchronously,
 * each in its own transaction, while the read is deferred into a Single and runs on subscription
 * against the same database handle.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.heytap.yoli.commoninterface.maintab.viewmodel.bean.TabInfo;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class TabInfoDaoImpl implements TabInfoDao {
  private final RoomDatabase __db;

  /**
   * Holds the compiled INSERT OR REPLACE statement, and insert(List) hands it the whole list so
   * one statement is bound and run once per entry.
   */
  private final EntityInsertionAdapter<TabInfo> __insertionAdapterOfTabInfo;

  /**
   * A single compiled DELETE shared across calls, which deleteAll must release after each use so
   * the next call can take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Creates both reusable statements up front, though neither is compiled until its first use.
   */
  public TabInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTabInfo = new EntityInsertionAdapter<TabInfo>(__db) {
      @Override
      public String createQuery() {
        // Placeholder positions follow this column list exactly, so bind must use the same
        // numbers: entryId is 1, order 4, backgroundColorScheme 24 and darkUnfocusPicUrl 27. The
        // order column is quoted because ORDER is an SQL keyword. Adding a column means changing
        // this list, the placeholder count, bind and the read in getAll together.
        return "INSERT OR REPLACE INTO `tab_infos` (`entryId`,`entryName`,`entryPicUrl`,`order`,`entryType`,`entryValue`,`startTime`,`endTime`,`unfocusPicUrl`,`transparnetPicUrl`,`showBubble`,`bubbleCopywriting`,`entryDplValue`,`brightDynamicPic`,`brightDynamicPicHash`,`darkDynamicPic`,`darkDynamicPicHash`,`linkage`,`pageID`,`ext`,`tabStrategyID`,`bubblePicUrl`,`bubbleShowMax`,`backgroundColorScheme`,`placingStyle`,`darkEntryPicUrl`,`darkUnfocusPicUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each string field is checked for null first because bindString does not accept null, while
      // numeric fields go straight to bindLong.
      @Override
      public void bind(SupportSQLiteStatement stmt, TabInfo value) {
        // A missing id is written as SQL NULL, not as an empty string.
        if (value.getEntryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEntryId());
        }
        if (value.getEntryName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEntryName());
        }
        if (value.getEntryPicUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEntryPicUrl());
        }
        stmt.bindLong(4, value.getOrder());
        if (value.getEntryType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEntryType());
        }
        if (value.getEntryValue() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEntryValue());
        }
        // Times are bound as raw longs with no conversion, so they read back exactly as stored.
        stmt.bindLong(7, value.getStartTime());
        stmt.bindLong(8, value.getEndTime());
        if (value.getUnfocusPicUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUnfocusPicUrl());
        }
        if (value.getTransparnetPicUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTransparnetPicUrl());
        }
        stmt.bindLong(11, value.getShowBubble());
        if (value.getBubbleCopywriting() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBubbleCopywriting());
        }
        if (value.getEntryDplValue() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEntryDplValue());
        }
        if (value.getBrightDynamicPic() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBrightDynamicPic());
        }
        if (value.getBrightDynamicPicHash() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBrightDynamicPicHash());
        }
        if (value.getDarkDynamicPic() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDarkDynamicPic());
        }
        if (value.getDarkDynamicPicHash() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDarkDynamicPicHash());
        }
        stmt.bindLong(18, value.getLinkage());
        if (value.getPageID() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPageID());
        }
        if (value.getExt() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getExt());
        }
        if (value.getTabStrategyID() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTabStrategyID());
        }
        if (value.getBubblePicUrl() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getBubblePicUrl());
        }
        stmt.bindLong(23, value.getBubbleShowMax());
        // The boolean is stored as an integer: true binds 1 and false binds 0 at position 24.
        final int _tmp = value.isBackgroundColorScheme() ? 1 : 0;
        stmt.bindLong(24, _tmp);
        stmt.bindLong(25, value.getPlacingStyle());
        if (value.getDarkEntryPicUrl() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getDarkEntryPicUrl());
        }
        if (value.getDarkUnfocusPicUrl() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getDarkUnfocusPicUrl());
        }
      }
    };
    // Built once with a fixed query, so deleteAll does not recompile the DELETE on each call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tab_infos";
        return _query;
      }
    };
  }

  /**
   * Writes the whole list in one transaction. If any row fails, the exception skips
   * setTransactionSuccessful and endTransaction rolls back the rows already written, so the table
   * never keeps part of the list. An empty list leaves the table unchanged.
   */
  @Override
  public void insert(final List<TabInfo> tabInfos) {
    // Throws if the current thread is inside a suspending transaction, where this blocking call
    // may not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entry that conflicts with a stored row replaces it rather than failing the batch.
      __insertionAdapterOfTabInfo.insert(tabInfos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every row in whatever order SQLite yields them, since the query has no ORDER BY; the
   * order column is loaded into each entry but not used for sorting here.
   */
  @Override
  public Single<List<TabInfo>> getAll() {
    final String _sql = "SELECT * FROM tab_infos";
    // A pooled query with no arguments, returned to the pool in finalize rather than after a run
    // so that each subscription can run it again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query is deferred until the Single is subscribed, and any exception thrown inside the
    // callable reaches the subscriber as an error.
    return RxRoom.createSingle(new Callable<List<TabInfo>>() {
      @Override
      public List<TabInfo> call() throws Exception {
        // The cursor is not copied and has no cancellation signal, and the finally block closes it
        // even when mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once per query, before the row loop, and a
          // missing column throws here instead of mapping the wrong field.
          final int _cursorIndexOfEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "entryId");
          final int _cursorIndexOfEntryName = CursorUtil.getColumnIndexOrThrow(_cursor, "entryName");
          final int _cursorIndexOfEntryPicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "entryPicUrl");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfEntryType = CursorUtil.getColumnIndexOrThrow(_cursor, "entryType");
          final int _cursorIndexOfEntryValue = CursorUtil.getColumnIndexOrThrow(_cursor, "entryValue");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfUnfocusPicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "unfocusPicUrl");
          final int _cursorIndexOfTransparnetPicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "transparnetPicUrl");
          final int _cursorIndexOfShowBubble = CursorUtil.getColumnIndexOrThrow(_cursor, "showBubble");
          final int _cursorIndexOfBubbleCopywriting = CursorUtil.getColumnIndexOrThrow(_cursor, "bubbleCopywriting");
          final int _cursorIndexOfEntryDplValue = CursorUtil.getColumnIndexOrThrow(_cursor, "entryDplValue");
          final int _cursorIndexOfBrightDynamicPic = CursorUtil.getColumnIndexOrThrow(_cursor, "brightDynamicPic");
          final int _cursorIndexOfBrightDynamicPicHash = CursorUtil.getColumnIndexOrThrow(_cursor, "brightDynamicPicHash");
          final int _cursorIndexOfDarkDynamicPic = CursorUtil.getColumnIndexOrThrow(_cursor, "darkDynamicPic");
          final int _cursorIndexOfDarkDynamicPicHash = CursorUtil.getColumnIndexOrThrow(_cursor, "darkDynamicPicHash");
          final int _cursorIndexOfLinkage = CursorUtil.getColumnIndexOrThrow(_cursor, "linkage");
          final int _cursorIndexOfPageID = CursorUtil.getColumnIndexOrThrow(_cursor, "pageID");
          final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
          final int _cursorIndexOfTabStrategyID = CursorUtil.getColumnIndexOrThrow(_cursor, "tabStrategyID");
          final int _cursorIndexOfBubblePicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bubblePicUrl");
          final int _cursorIndexOfBubbleShowMax = CursorUtil.getColumnIndexOrThrow(_cursor, "bubbleShowMax");
          final int _cursorIndexOfBackgroundColorScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColorScheme");
          final int _cursorIndexOfPlacingStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "placingStyle");
          final int _cursorIndexOfDarkEntryPicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "darkEntryPicUrl");
          final int _cursorIndexOfDarkUnfocusPicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "darkUnfocusPicUrl");
          // Presizes the list to the row count, so an empty table yields an empty list rather than
          // an error.
          final List<TabInfo> _result = new ArrayList<TabInfo>(_cursor.getCount());
          // The cursor starts before the first row, so this loop visits every row exactly once.
          while(_cursor.moveToNext()) {
            final TabInfo _item;
            final String _tmpEntryId;
            // Each text column turns a stored NULL into null before it is used.
            if (_cursor.isNull(_cursorIndexOfEntryId)) {
              _tmpEntryId = null;
            } else {
              _tmpEntryId = _cursor.getString(_cursorIndexOfEntryId);
            }
            final String _tmpEntryName;
            if (_cursor.isNull(_cursorIndexOfEntryName)) {
              _tmpEntryName = null;
            } else {
              _tmpEntryName = _cursor.getString(_cursorIndexOfEntryName);
            }
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final String _tmpEntryType;
            if (_cursor.isNull(_cursorIndexOfEntryType)) {
              _tmpEntryType = null;
            } else {
              _tmpEntryType = _cursor.getString(_cursorIndexOfEntryType);
            }
            final String _tmpEntryValue;
            if (_cursor.isNull(_cursorIndexOfEntryValue)) {
              _tmpEntryValue = null;
            } else {
              _tmpEntryValue = _cursor.getString(_cursorIndexOfEntryValue);
            }
            // These five values go through the TabInfo constructor, so they must all be read
            // before this line. Every other field is filled afterwards by a setter.
            _item = new TabInfo(_tmpEntryId,_tmpEntryName,_tmpOrder,_tmpEntryType,_tmpEntryValue);
            final String _tmpEntryPicUrl;
            if (_cursor.isNull(_cursorIndexOfEntryPicUrl)) {
              _tmpEntryPicUrl = null;
            } else {
              _tmpEntryPicUrl = _cursor.getString(_cursorIndexOfEntryPicUrl);
            }
            _item.setEntryPicUrl(_tmpEntryPicUrl);
            _item.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
            _item.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
            final String _tmpUnfocusPicUrl;
            if (_cursor.isNull(_cursorIndexOfUnfocusPicUrl)) {
              _tmpUnfocusPicUrl = null;
            } else {
              _tmpUnfocusPicUrl = _cursor.getString(_cursorIndexOfUnfocusPicUrl);
            }
            _item.setUnfocusPicUrl(_tmpUnfocusPicUrl);
            final String _tmpTransparnetPicUrl;
            if (_cursor.isNull(_cursorIndexOfTransparnetPicUrl)) {
              _tmpTransparnetPicUrl = null;
            } else {
              _tmpTransparnetPicUrl = _cursor.getString(_cursorIndexOfTransparnetPicUrl);
            }
            _item.setTransparnetPicUrl(_tmpTransparnetPicUrl);
            // Integer fields are read with getInt even though bind wrote them with bindLong, so
            // their values stay intact only while they fit in an int.
            _item.setShowBubble(_cursor.getInt(_cursorIndexOfShowBubble));
            final String _tmpBubbleCopywriting;
            if (_cursor.isNull(_cursorIndexOfBubbleCopywriting)) {
              _tmpBubbleCopywriting = null;
            } else {
              _tmpBubbleCopywriting = _cursor.getString(_cursorIndexOfBubbleCopywriting);
            }
            _item.setBubbleCopywriting(_tmpBubbleCopywriting);
            final String _tmpEntryDplValue;
            if (_cursor.isNull(_cursorIndexOfEntryDplValue)) {
              _tmpEntryDplValue = null;
            } else {
              _tmpEntryDplValue = _cursor.getString(_cursorIndexOfEntryDplValue);
            }
            _item.setEntryDplValue(_tmpEntryDplValue);
            final String _tmpBrightDynamicPic;
            if (_cursor.isNull(_cursorIndexOfBrightDynamicPic)) {
              _tmpBrightDynamicPic = null;
            } else {
              _tmpBrightDynamicPic = _cursor.getString(_cursorIndexOfBrightDynamicPic);
            }
            _item.setBrightDynamicPic(_tmpBrightDynamicPic);
            final String _tmpBrightDynamicPicHash;
            if (_cursor.isNull(_cursorIndexOfBrightDynamicPicHash)) {
              _tmpBrightDynamicPicHash = null;
            } else {
              _tmpBrightDynamicPicHash = _cursor.getString(_cursorIndexOfBrightDynamicPicHash);
            }
            _item.setBrightDynamicPicHash(_tmpBrightDynamicPicHash);
            final String _tmpDarkDynamicPic;
            if (_cursor.isNull(_cursorIndexOfDarkDynamicPic)) {
              _tmpDarkDynamicPic = null;
            } else {
              _tmpDarkDynamicPic = _cursor.getString(_cursorIndexOfDarkDynamicPic);
            }
            _item.setDarkDynamicPic(_tmpDarkDynamicPic);
            final String _tmpDarkDynamicPicHash;
            if (_cursor.isNull(_cursorIndexOfDarkDynamicPicHash)) {
              _tmpDarkDynamicPicHash = null;
            } else {
              _tmpDarkDynamicPicHash = _cursor.getString(_cursorIndexOfDarkDynamicPicHash);
            }
            _item.setDarkDynamicPicHash(_tmpDarkDynamicPicHash);
            _item.setLinkage(_cursor.getInt(_cursorIndexOfLinkage));
            final String _tmpPageID;
            if (_cursor.isNull(_cursorIndexOfPageID)) {
              _tmpPageID = null;
            } else {
              _tmpPageID = _cursor.getString(_cursorIndexOfPageID);
            }
            _item.setPageID(_tmpPageID);
            final String _tmpExt;
            if (_cursor.isNull(_cursorIndexOfExt)) {
              _tmpExt = null;
            } else {
              _tmpExt = _cursor.getString(_cursorIndexOfExt);
            }
            _item.setExt(_tmpExt);
            final String _tmpTabStrategyID;
            if (_cursor.isNull(_cursorIndexOfTabStrategyID)) {
              _tmpTabStrategyID = null;
            } else {
              _tmpTabStrategyID = _cursor.getString(_cursorIndexOfTabStrategyID);
            }
            _item.setTabStrategyID(_tmpTabStrategyID);
            final String _tmpBubblePicUrl;
            if (_cursor.isNull(_cursorIndexOfBubblePicUrl)) {
              _tmpBubblePicUrl = null;
            } else {
              _tmpBubblePicUrl = _cursor.getString(_cursorIndexOfBubblePicUrl);
            }
            _item.setBubblePicUrl(_tmpBubblePicUrl);
            _item.setBubbleShowMax(_cursor.getInt(_cursorIndexOfBubbleShowMax));
            final boolean _tmpBackgroundColorScheme;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfBackgroundColorScheme);
            // Any nonzero stored value reads as true, so the 1 written by bind gives true and 0
            // gives false.
            _tmpBackgroundColorScheme = _tmp != 0;
            _item.setBackgroundColorScheme(_tmpBackgroundColorScheme);
            _item.setPlacingStyle(_cursor.getInt(_cursorIndexOfPlacingStyle));
            final String _tmpDarkEntryPicUrl;
            if (_cursor.isNull(_cursorIndexOfDarkEntryPicUrl)) {
              _tmpDarkEntryPicUrl = null;
            } else {
              _tmpDarkEntryPicUrl = _cursor.getString(_cursorIndexOfDarkEntryPicUrl);
            }
            _item.setDarkEntryPicUrl(_tmpDarkEntryPicUrl);
            final String _tmpDarkUnfocusPicUrl;
            if (_cursor.isNull(_cursorIndexOfDarkUnfocusPicUrl)) {
              _tmpDarkUnfocusPicUrl = null;
            } else {
              _tmpDarkUnfocusPicUrl = _cursor.getString(_cursorIndexOfDarkUnfocusPicUrl);
            }
            _item.setDarkUnfocusPicUrl(_tmpDarkUnfocusPicUrl);
            // Each row becomes exactly one entry, so the list length equals the row count.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query only when the callable is garbage-collected, keeping it usable
      // for every subscription until then.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Removes all rows synchronously in its own transaction, and on an empty table it succeeds with
   * nothing deleted.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts. If another caller already holds the shared
    // statement, acquire hands out a freshly compiled one instead of waiting.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The affected-row count returned here is discarded, so callers cannot tell how many tabs
      // were removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released inside finally and after endTransaction, so the shared statement is freed even
      // when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns an immutable empty list, and adding to it throws UnsupportedOperationException.
   */
  public static List<Class<?>> getEmptyClassList() {
    return Collections.emptyList();
  }
}
