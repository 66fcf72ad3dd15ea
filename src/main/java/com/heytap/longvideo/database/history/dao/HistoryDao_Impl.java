/*
 * Stores watch-history rows in the SQLite table historytb through Room, mapping each
 * HistoryDataEntity to 36 columns. Writes go through three entity adapters (insert-or-replace,
 * delete by keys, update by keys) and five prepared DELETE statements. The constructor builds all
 * eight once around the one RoomDatabase handle, and every later call reuses them. Each write
 * opens its own transaction, so it commits alone or nests inside a transaction the caller already
 * holds. Blocking reads bind parameters, walk a Cursor and copy each row into a new entity; the
 * two Single-returning loads bind at call time but query only when subscribed.
 */
package com.heytap.longvideo.database.history.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.heytap.longvideo.database.history.entity.HistoryDataEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds no mutable state of its own beyond the database handle and the objects built in the
 * constructor, so one instance serves every caller. SharedSQLiteStatement hands out a freshly
 * compiled statement whenever its cached one is still acquired, so concurrent callers do not share
 * a bound statement. Every write follows the same order: acquire, bind, begin, execute, mark
 * successful, end, release.
 */
public final class HistoryDao_Impl extends HistoryDao {
  /**
   * Database that every adapter, shared statement and query in this class runs against.
   * Transactions are begun and ended on this handle, so nesting with a caller's own transaction
   * happens here.
   */
  private final RoomDatabase __db;

  /**
   * Turns an entity into one INSERT OR REPLACE execution; both insertOrReplace overloads use it.
   * They differ only in whether one id or a list of ids comes back.
   */
  private final EntityInsertionAdapter<HistoryDataEntity> __insertionAdapterOfHistoryDataEntity;

  /**
   * Removes rows by the keys column alone. Every other field of the passed entity is ignored, so a
   * stale copy with the right keys still deletes the current row.
   */
  private final EntityDeletionOrUpdateAdapter<HistoryDataEntity> __deletionAdapterOfHistoryDataEntity;

  /**
   * Rewrites all 36 columns of the row whose keys equals the entity's keys. A row that does not
   * exist is not created.
   */
  private final EntityDeletionOrUpdateAdapter<HistoryDataEntity> __updateAdapterOfHistoryDataEntity;

  /**
   * Deletes by sid rather than by keys. If several rows share one sid, every one of them is
   * removed by a single call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Deletes every row that has a non-NULL userId. Together with the statement below, it splits the
   * table into two groups with no overlap.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserIdNotNull;

  /**
   * Deletes only rows with a NULL userId, which is the exact complement of the statement above.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserIdIsNull;

  /**
   * Has no WHERE clause, so it empties historytb and reports how many rows were removed.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Trims one user's history by rank of historyTime. It takes four placeholders: the userId twice,
   * then the offset and the count.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOutMax;

  /**
   * Only stores the handle and creates the statement holders. SharedSQLiteStatement compiles its
   * SQL on the first acquire, so building this object runs no SQL against the database.
   */
  public HistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryDataEntity = new EntityInsertionAdapter<HistoryDataEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder numbers that bind uses: column n takes
        // placeholder n. Adding, removing or moving a column therefore means renumbering every
        // bind call below and in the update adapter. Under OR REPLACE, a new row that collides
        // with an existing one on a unique or primary key makes SQLite delete the old row and
        // write the new one, so the insert does not fail.
        return "INSERT OR REPLACE INTO `historytb` (`sid`,`keyStart`,`keys`,`sourceSidList`,`payStatus`,`supply`,`eid`,`vid`,`cpSource`,`cpSourceList`,`second`,`duration`,`episode`,`contentType`,`chnid`,`title`,`picUrl`,`appVersion`,`clientIp`,`deviceId`,`userId`,`episodeTitle`,`historyTime`,`programInfo`,`featureType`,`syncState`,`markCode`,`sourceAlbumId`,`sourceVideoId`,`sourceSite`,`deepLink`,`isUpdate`,`verticalIcon`,`tags`,`playUrl`,`vsid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds each field in column order. Nullable strings take an explicit bindNull branch
      // because the Android statement's bindString rejects a null value. Primitive fields take
      // bindLong with no null check.
      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryDataEntity value) {
        // sid is placeholder 1. It is also the value that delete(String) and deleteOutMax match
        // on, so a row written with a null sid can never be reached by those two methods.
        if (value.sid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.sid);
        }
        // keyStart, keys, sourceSidList and cpSourceList are read through getters, while the other
        // fields are read directly. Whatever those getters return is exactly what gets stored.
        if (value.getKeyStart() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKeyStart());
        }
        // keys is placeholder 3. The delete and update adapters use this same getter as their
        // WHERE value, so this column decides which stored row an entity refers to.
        if (value.getKeys() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKeys());
        }
        if (value.getSourceSidList() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSourceSidList());
        }
        // payStatus is a primitive int, so it is always bound as an integer and never as NULL. The
        // same holds for second, duration, episode, historyTime, featureType, syncState and
        // isUpdate further down.
        stmt.bindLong(5, value.payStatus);
        if (value.supply == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.supply);
        }
        if (value.eid == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.eid);
        }
        if (value.vid == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.vid);
        }
        if (value.cpSource == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.cpSource);
        }
        // cpSourceList goes through its getter like the other three list-style columns. It is
        // stored as one string, so any structure inside it is whatever the getter produces.
        if (value.getCpSourceList() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCpSourceList());
        }
        stmt.bindLong(11, value.second);
        stmt.bindLong(12, value.duration);
        stmt.bindLong(13, value.episode);
        if (value.contentType == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.contentType);
        }
        if (value.chnid == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.chnid);
        }
        if (value.title == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.title);
        }
        // The field horizontalIcon is stored in the column picUrl at position 17. Every reader
        // below maps picUrl back to horizontalIcon, so renaming either side means changing the
        // SQL, this bind and all six readers together.
        if (value.horizontalIcon == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.horizontalIcon);
        }
        if (value.appVersion == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.appVersion);
        }
        if (value.clientIp == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.clientIp);
        }
        if (value.deviceId == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.deviceId);
        }
        // userId is placeholder 21. A null here stores SQL NULL, which puts the row in the group
        // that deleteUserIdIsNull, loadHistoryByNullUserId and the other IS NULL queries select.
        if (value.userId == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.userId);
        }
        if (value.episodeTitle == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.episodeTitle);
        }
        // historyTime is bound as a full 64-bit long. Every read below and deleteOutMax order rows
        // by this column, so its value decides which rows come first and which get trimmed.
        stmt.bindLong(23, value.historyTime);
        if (value.programInfo == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.programInfo);
        }
        stmt.bindLong(25, value.featureType);
        // syncState is the integer that getHistoryListBySyncState and its null-user variant filter
        // on.
        stmt.bindLong(26, value.syncState);
        if (value.markCode == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.markCode);
        }
        if (value.sourceAlbumId == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.sourceAlbumId);
        }
        if (value.sourceVideoId == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.sourceVideoId);
        }
        if (value.sourceSite == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.sourceSite);
        }
        if (value.deepLink == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.deepLink);
        }
        stmt.bindLong(32, value.isUpdate);
        if (value.verticalIcon == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.verticalIcon);
        }
        if (value.tags == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.tags);
        }
        if (value.playUrl == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.playUrl);
        }
        // vsid is placeholder 36, the last one. The number of bind calls must match the 36
        // question marks in createQuery, or the statement runs with placeholders left unbound.
        if (value.vsid == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.vsid);
        }
      }
    };
    this.__deletionAdapterOfHistoryDataEntity = new EntityDeletionOrUpdateAdapter<HistoryDataEntity>(__db) {
      @Override
      public String createQuery() {
        // Only keys is bound. Two entities with equal keys but different content therefore delete
        // the same row, and an entity whose keys matches nothing deletes nothing.
        return "DELETE FROM `historytb` WHERE `keys` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryDataEntity value) {
        // A null keys binds NULL. Since `keys` = NULL is never true in SQL, that entity removes no
        // row and adds 0 to the total.
        if (value.getKeys() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKeys());
        }
      }
    };
    this.__updateAdapterOfHistoryDataEntity = new EntityDeletionOrUpdateAdapter<HistoryDataEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 36 are the new values, and placeholder 37 is the WHERE key. OR ABORT
        // means a constraint violation stops this statement, reverts its changes and raises an
        // exception. That exception leaves update() before setTransactionSuccessful is reached.
        return "UPDATE OR ABORT `historytb` SET `sid` = ?,`keyStart` = ?,`keys` = ?,`sourceSidList` = ?,`payStatus` = ?,`supply` = ?,`eid` = ?,`vid` = ?,`cpSource` = ?,`cpSourceList` = ?,`second` = ?,`duration` = ?,`episode` = ?,`contentType` = ?,`chnid` = ?,`title` = ?,`picUrl` = ?,`appVersion` = ?,`clientIp` = ?,`deviceId` = ?,`userId` = ?,`episodeTitle` = ?,`historyTime` = ?,`programInfo` = ?,`featureType` = ?,`syncState` = ?,`markCode` = ?,`sourceAlbumId` = ?,`sourceVideoId` = ?,`sourceSite` = ?,`deepLink` = ?,`isUpdate` = ?,`verticalIcon` = ?,`tags` = ?,`playUrl` = ?,`vsid` = ? WHERE `keys` = ?";
      }

      // Binds 37 values. The first 36 mirror the insert adapter's bind exactly, so the two methods
      // must be kept in step whenever a column changes.
      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryDataEntity value) {
        // From here to vsid, the placeholder numbers equal the positions of the SET list, and that
        // list has the same order as the insert column list.
        if (value.sid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.sid);
        }
        if (value.getKeyStart() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKeyStart());
        }
        if (value.getKeys() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKeys());
        }
        if (value.getSourceSidList() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSourceSidList());
        }
        stmt.bindLong(5, value.payStatus);
        if (value.supply == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.supply);
        }
        if (value.eid == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.eid);
        }
        if (value.vid == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.vid);
        }
        if (value.cpSource == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.cpSource);
        }
        if (value.getCpSourceList() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCpSourceList());
        }
        stmt.bindLong(11, value.second);
        stmt.bindLong(12, value.duration);
        stmt.bindLong(13, value.episode);
        if (value.contentType == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.contentType);
        }
        if (value.chnid == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.chnid);
        }
        if (value.title == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.title);
        }
        // horizontalIcon is again written to picUrl, placeholder 17, matching the insert adapter.
        if (value.horizontalIcon == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.horizontalIcon);
        }
        if (value.appVersion == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.appVersion);
        }
        if (value.clientIp == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.clientIp);
        }
        if (value.deviceId == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.deviceId);
        }
        if (value.userId == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.userId);
        }
        if (value.episodeTitle == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.episodeTitle);
        }
        // historyTime is rewritten on every update. Changing it moves the row within the
        // newest-first order used by the loaders and by deleteOutMax.
        stmt.bindLong(23, value.historyTime);
        if (value.programInfo == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.programInfo);
        }
        stmt.bindLong(25, value.featureType);
        stmt.bindLong(26, value.syncState);
        if (value.markCode == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.markCode);
        }
        if (value.sourceAlbumId == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.sourceAlbumId);
        }
        if (value.sourceVideoId == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.sourceVideoId);
        }
        if (value.sourceSite == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.sourceSite);
        }
        if (value.deepLink == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.deepLink);
        }
        stmt.bindLong(32, value.isUpdate);
        if (value.verticalIcon == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.verticalIcon);
        }
        if (value.tags == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.tags);
        }
        if (value.playUrl == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.playUrl);
        }
        if (value.vsid == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.vsid);
        }
        // Placeholder 37 feeds the WHERE clause. It comes from the same getKeys() call pattern as
        // placeholder 3, so as long as that getter returns the same value both times, the keys
        // column is set to its own value and an update never moves a row to a different key.
        if (value.getKeys() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getKeys());
        }
      }
    };
    // Used only by delete(String). It holds one placeholder, for the sid.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row whose sid equals the argument is removed, whatever its keys or userId.
        final String _query = "DELETE FROM historytb WHERE sid=?";
        return _query;
      }
    };
    // Takes no parameters, so acquire returns a statement ready to execute without binding.
    this.__preparedStmtOfDeleteUserIdNotNull = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows tied to any user are removed. Rows with a NULL userId stay.
        final String _query = "DELETE FROM historytb WHERE userId is NOT NULL";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUserIdIsNull = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Complement of the previous statement. Running both removes the same rows as deleteAll,
        // but as two separate transactions.
        final String _query = "DELETE FROM historytb WHERE userId is NULL";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row. executeUpdateDelete then reports how many were removed.
        final String _query = "DELETE FROM historytb";
        return _query;
      }
    };
    // userId=? appears twice, once in the outer filter and once in the subquery, so deleteOutMax
    // binds the same value to placeholders 1 and 2. The outer userId check keeps rows of other
    // users safe even when they share a selected sid. Rows are matched by sid: every row of this
    // user whose sid equals a selected one is deleted. This includes a row ranked inside the first
    // num if it shares that sid with a row further down.
    this.__preparedStmtOfDeleteOutMax = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // LIMIT ?,? means "offset, count": the third parameter (num) is the number of rows
        // skipped and the fourth (size) is how many are taken. For example, num=100 and size=1
        // picks the user's 101st newest row.
        final String _query = "DELETE FROM historytb where userId=? and sid IN (select sid from historytb where userId=? ORDER BY  historyTime DESC Limit ? ,?)";
        return _query;
      }
    };
  }

  /**
   * Returns the SQLite rowid of the row just written, boxed as a Long. Under OR REPLACE a
   * collision deletes the old row and inserts a fresh one, so the rowid can differ from the one
   * the replaced row had.
   */
  @Override
  public Long insertOrReplace(final HistoryDataEntity data) {
    // Room's check that fails at once if this blocking call is made while a suspending transaction
    // is active. That pairing could otherwise deadlock on the database connection.
    __db.assertNotSuspendingTransaction();
    // If the caller already holds a transaction, this one nests inside it, and nothing is
    // committed until the outermost transaction ends successfully.
    __db.beginTransaction();
    try {
      // The insert runs before setTransactionSuccessful. If it throws, the success mark is skipped
      // and the endTransaction in finally rolls the work back.
      final Long _result = __insertionAdapterOfHistoryDataEntity.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes every entity in one transaction, so if any insert throws, the rows already written from
   * this list are rolled back too. The ids come back in list order, and an empty list returns an
   * empty list. If two entries collide on a unique key, the later one in the list replaces the
   * earlier.
   */
  @Override
  public List<Long> insertOrReplace(final List<HistoryDataEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnIdsList executes the same compiled statement once per entity, rebinding it
      // each time, instead of compiling one statement per row.
      final List<Long> _result = __insertionAdapterOfHistoryDataEntity.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows changed. This is 0 when no row has the entity's keys, and in that
   * case nothing is inserted; only insertOrReplace creates rows.
   */
  @Override
  public int update(final HistoryDataEntity data) {
    __db.assertNotSuspendingTransaction();
    // _total starts at 0, and handle() adds the affected-row count for the single entity. With one
    // entity the sum is either 0 or the number of rows matching that keys.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfHistoryDataEntity.handle(data);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the total number of rows removed across the list. Entities whose keys match nothing,
   * or whose keys is null, add 0, so the total can be smaller than the list size. All deletions
   * share one transaction.
   */
  @Override
  public int delete(final List<HistoryDataEntity> list) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple binds and executes the delete once per entity and adds up the counts. An
      // empty list executes nothing and returns 0, although the transaction is still opened and
      // committed.
      _total +=__deletionAdapterOfHistoryDataEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every row with the given sid and returns how many went. Binding happens before the
   * transaction begins, and the statement is released only after the transaction ends.
   */
  @Override
  public int delete(final String sid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // A null sid binds NULL. Because sid = NULL is never true in SQL, the call deletes nothing and
    // returns 0.
    if (sid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sid);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the DELETE affected. For example, if three
      // rows share the sid, it returns 3.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Returning the statement in finally frees the cached copy even after an exception. Without
      // the release, every later acquire would compile a new statement instead of reusing this
      // one.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Removes all rows that have a userId and returns the count. Rows with a NULL userId are
   * untouched.
   */
  @Override
  public int deleteUserIdNotNull() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserIdNotNull.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction runs before release, so the statement is handed back only after the delete
      // has been committed or rolled back.
      __db.endTransaction();
      __preparedStmtOfDeleteUserIdNotNull.release(_stmt);
    }
  }

  /**
   * Removes only rows with a NULL userId and returns the count. Calling this and
   * deleteUserIdNotNull inside one outer transaction makes the pair behave like deleteAll.
   */
  @Override
  public int deleteUserIdIsNull() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserIdIsNull.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUserIdIsNull.release(_stmt);
    }
  }

  /**
   * Empties the table inside a transaction and returns the number of rows that were removed. On an
   * empty table it returns 0.
   */
  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Keeps a user's newest num rows by historyTime and deletes up to size rows after them. For
   * example, a user with 260 rows and num=200, size=50 loses the rows ranked 201 to 250, or more
   * if sids repeat. With only 150 rows, the offset passes the end and nothing is deleted. SQLite
   * treats a negative LIMIT as no limit, so size=-1 removes everything past rank num. A null
   * userId matches no rows, since userId = NULL is never true.
   */
  @Override
  public int deleteOutMax(final int num, final int size, final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOutMax.acquire();
    // Placeholder 1 is the outer userId filter.
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    // Placeholder 2 is the subquery's userId. It takes the same value, so the ranking and the
    // deletion both cover the same user.
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    // Placeholder 3 is the offset num, the number of newest rows that are kept. Zero makes the
    // ranking start at the newest row.
    _stmt.bindLong(_argIndex, num);
    _argIndex = 4;
    // Placeholder 4 is the count size. Zero selects no sids and deletes nothing.
    _stmt.bindLong(_argIndex, size);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOutMax.release(_stmt);
    }
  }

  /**
   * Runs HistoryDao's own implementation of this method inside one transaction. Any DAO writes it
   * makes nest into this transaction, so they all commit together or none do.
   */
  @Override
  public void replaceHistoryThenUserIdNotNull(final List<HistoryDataEntity> historyEntityList) {
    __db.beginTransaction();
    try {
      // If the inherited logic throws, setTransactionSuccessful is skipped, and endTransaction
      // rolls back every change it made.
      super.replaceHistoryThenUserIdNotNull(historyEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns up to size rows for one user, newest historyTime first. A size of 0 gives an empty
   * list, and a negative size returns all of that user's rows. A null userId matches nothing, so
   * rows without a user are read through loadHistoryByNullUserId instead.
   */
  @Override
  public List<HistoryDataEntity> loadHistoryByUserId(final String userId, final int size) {
    final String _sql = "SELECT * FROM historytb WHERE userId=? ORDER BY historyTime DESC limit ?";
    // Takes a pooled query object with room for two arguments. It must go back to the pool through
    // release, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, size);
    // The check runs after binding and before the query, so an ill-timed call fails without
    // touching the database.
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal. The Cursor it returns stays open until the
    // finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All column indexes are resolved once, before the loop, and reused for every row.
      // getColumnIndexOrThrow throws if a column is missing from the result, so a schema without
      // one of these columns fails here instead of returning partial entities.
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfKeyStart = CursorUtil.getColumnIndexOrThrow(_cursor, "keyStart");
      final int _cursorIndexOfKeys = CursorUtil.getColumnIndexOrThrow(_cursor, "keys");
      final int _cursorIndexOfSourceSidList = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSidList");
      final int _cursorIndexOfPayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "payStatus");
      final int _cursorIndexOfSupply = CursorUtil.getColumnIndexOrThrow(_cursor, "supply");
      final int _cursorIndexOfEid = CursorUtil.getColumnIndexOrThrow(_cursor, "eid");
      final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
      final int _cursorIndexOfCpSource = CursorUtil.getColumnIndexOrThrow(_cursor, "cpSource");
      final int _cursorIndexOfCpSourceList = CursorUtil.getColumnIndexOrThrow(_cursor, "cpSourceList");
      final int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "second");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfChnid = CursorUtil.getColumnIndexOrThrow(_cursor, "chnid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      // The picUrl column fills horizontalIcon, mirroring the write side.
      final int _cursorIndexOfHorizontalIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "picUrl");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfClientIp = CursorUtil.getColumnIndexOrThrow(_cursor, "clientIp");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeTitle");
      final int _cursorIndexOfHistoryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "historyTime");
      final int _cursorIndexOfProgramInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "programInfo");
      final int _cursorIndexOfFeatureType = CursorUtil.getColumnIndexOrThrow(_cursor, "featureType");
      final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
      final int _cursorIndexOfMarkCode = CursorUtil.getColumnIndexOrThrow(_cursor, "markCode");
      final int _cursorIndexOfSourceAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceAlbumId");
      final int _cursorIndexOfSourceVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceVideoId");
      final int _cursorIndexOfSourceSite = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSite");
      final int _cursorIndexOfDeepLink = CursorUtil.getColumnIndexOrThrow(_cursor, "deepLink");
      final int _cursorIndexOfIsUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpdate");
      final int _cursorIndexOfVerticalIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalIcon");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfPlayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "playUrl");
      final int _cursorIndexOfVsid = CursorUtil.getColumnIndexOrThrow(_cursor, "vsid");
      // getCount sizes the list up front. It also makes the cursor count every matching row before
      // the loop starts.
      final List<HistoryDataEntity> _result = new ArrayList<HistoryDataEntity>(_cursor.getCount());
      // Each moveToNext steps to the next row. If no row matched, the loop never runs and an empty
      // list is returned rather than null.
      while(_cursor.moveToNext()) {
        final HistoryDataEntity _item;
        _item = new HistoryDataEntity();
        if (_cursor.isNull(_cursorIndexOfSid)) {
          _item.sid = null;
        } else {
          _item.sid = _cursor.getString(_cursorIndexOfSid);
        }
        // These four columns go through setters, matching the getters used when binding. Any logic
        // in those setters applies to values read back from the table.
        _item.setKeyStart(_cursor.isNull(_cursorIndexOfKeyStart) ? null : _cursor.getString(_cursorIndexOfKeyStart));
        _item.setKeys(_cursor.isNull(_cursorIndexOfKeys) ? null : _cursor.getString(_cursorIndexOfKeys));
        _item.setSourceSidList(_cursor.isNull(_cursorIndexOfSourceSidList) ? null : _cursor.getString(_cursorIndexOfSourceSidList));
        // Primitive columns are read with getInt and have no null branch, because the fields
        // cannot hold null.
        _item.payStatus = _cursor.getInt(_cursorIndexOfPayStatus);
        if (_cursor.isNull(_cursorIndexOfSupply)) {
          _item.supply = null;
        } else {
          _item.supply = _cursor.getString(_cursorIndexOfSupply);
        }
        if (_cursor.isNull(_cursorIndexOfEid)) {
          _item.eid = null;
        } else {
          _item.eid = _cursor.getString(_cursorIndexOfEid);
        }
        if (_cursor.isNull(_cursorIndexOfVid)) {
          _item.vid = null;
        } else {
          _item.vid = _cursor.getString(_cursorIndexOfVid);
        }
        if (_cursor.isNull(_cursorIndexOfCpSource)) {
          _item.cpSource = null;
        } else {
          _item.cpSource = _cursor.getString(_cursorIndexOfCpSource);
        }
        _item.setCpSourceList(_cursor.isNull(_cursorIndexOfCpSourceList) ? null : _cursor.getString(_cursorIndexOfCpSourceList));
        _item.second = _cursor.getInt(_cursorIndexOfSecond);
        _item.duration = _cursor.getInt(_cursorIndexOfDuration);
        _item.episode = _cursor.getInt(_cursorIndexOfEpisode);
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _item.contentType = null;
        } else {
          _item.contentType = _cursor.getString(_cursorIndexOfContentType);
        }
        if (_cursor.isNull(_cursorIndexOfChnid)) {
          _item.chnid = null;
        } else {
          _item.chnid = _cursor.getString(_cursorIndexOfChnid);
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfHorizontalIcon)) {
          _item.horizontalIcon = null;
        } else {
          _item.horizontalIcon = _cursor.getString(_cursorIndexOfHorizontalIcon);
        }
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _item.appVersion = null;
        } else {
          _item.appVersion = _cursor.getString(_cursorIndexOfAppVersion);
        }
        if (_cursor.isNull(_cursorIndexOfClientIp)) {
          _item.clientIp = null;
        } else {
          _item.clientIp = _cursor.getString(_cursorIndexOfClientIp);
        }
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _item.deviceId = null;
        } else {
          _item.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        if (_cursor.isNull(_cursorIndexOfEpisodeTitle)) {
          _item.episodeTitle = null;
        } else {
          _item.episodeTitle = _cursor.getString(_cursorIndexOfEpisodeTitle);
        }
        // historyTime is the only numeric column read with getLong. This keeps the full 64-bit
        // value that was bound on write.
        _item.historyTime = _cursor.getLong(_cursorIndexOfHistoryTime);
        if (_cursor.isNull(_cursorIndexOfProgramInfo)) {
          _item.programInfo = null;
        } else {
          _item.programInfo = _cursor.getString(_cursorIndexOfProgramInfo);
        }
        _item.featureType = _cursor.getInt(_cursorIndexOfFeatureType);
        _item.syncState = _cursor.getInt(_cursorIndexOfSyncState);
        if (_cursor.isNull(_cursorIndexOfMarkCode)) {
          _item.markCode = null;
        } else {
          _item.markCode = _cursor.getString(_cursorIndexOfMarkCode);
        }
        if (_cursor.isNull(_cursorIndexOfSourceAlbumId)) {
          _item.sourceAlbumId = null;
        } else {
          _item.sourceAlbumId = _cursor.getString(_cursorIndexOfSourceAlbumId);
        }
        if (_cursor.isNull(_cursorIndexOfSourceVideoId)) {
          _item.sourceVideoId = null;
        } else {
          _item.sourceVideoId = _cursor.getString(_cursorIndexOfSourceVideoId);
        }
        if (_cursor.isNull(_cursorIndexOfSourceSite)) {
          _item.sourceSite = null;
        } else {
          _item.sourceSite = _cursor.getString(_cursorIndexOfSourceSite);
        }
        if (_cursor.isNull(_cursorIndexOfDeepLink)) {
          _item.deepLink = null;
        } else {
          _item.deepLink = _cursor.getString(_cursorIndexOfDeepLink);
        }
        _item.isUpdate = _cursor.getInt(_cursorIndexOfIsUpdate);
        if (_cursor.isNull(_cursorIndexOfVerticalIcon)) {
          _item.verticalIcon = null;
        } else {
          _item.verticalIcon = _cursor.getString(_cursorIndexOfVerticalIcon);
        }
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _item.tags = null;
        } else {
          _item.tags = _cursor.getString(_cursorIndexOfTags);
        }
        if (_cursor.isNull(_cursorIndexOfPlayUrl)) {
          _item.playUrl = null;
        } else {
          _item.playUrl = _cursor.getString(_cursorIndexOfPlayUrl);
        }
        if (_cursor.isNull(_cursorIndexOfVsid)) {
          _item.vsid = null;
        } else {
          _item.vsid = _cursor.getString(_cursorIndexOfVsid);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first, then the query object is returned to the pool. After release,
      // the object can be handed to another query and must not be touched here again.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same as loadHistoryByUserId but for rows whose userId is NULL. The SQL uses IS NULL, because
   * binding null to userId=? would match no rows.
   */
  @Override
  public List<HistoryDataEntity> loadHistoryByNullUserId(final int size) {
    final String _sql = "SELECT * FROM historytb WHERE userId is NULL ORDER BY historyTime DESC limit ?";
    // Only one argument, the limit, since the NULL test needs no parameter.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // size is placeholder 1. Zero returns nothing, and a negative value lifts the limit.
    _statement.bindLong(_argIndex, size);
    __db.assertNotSuspendingTransaction();
    // Like the user-specific loader, this runs on the calling thread and blocks until every row
    // has been copied.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfKeyStart = CursorUtil.getColumnIndexOrThrow(_cursor, "keyStart");
      final int _cursorIndexOfKeys = CursorUtil.getColumnIndexOrThrow(_cursor, "keys");
      final int _cursorIndexOfSourceSidList = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSidList");
      final int _cursorIndexOfPayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "payStatus");
      final int _cursorIndexOfSupply = CursorUtil.getColumnIndexOrThrow(_cursor, "supply");
      final int _cursorIndexOfEid = CursorUtil.getColumnIndexOrThrow(_cursor, "eid");
      final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
      final int _cursorIndexOfCpSource = CursorUtil.getColumnIndexOrThrow(_cursor, "cpSource");
      final int _cursorIndexOfCpSourceList = CursorUtil.getColumnIndexOrThrow(_cursor, "cpSourceList");
      final int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "second");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfChnid = CursorUtil.getColumnIndexOrThrow(_cursor, "chnid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfHorizontalIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "picUrl");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfClientIp = CursorUtil.getColumnIndexOrThrow(_cursor, "clientIp");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeTitle");
      final int _cursorIndexOfHistoryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "historyTime");
      final int _cursorIndexOfProgramInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "programInfo");
      final int _cursorIndexOfFeatureType = CursorUtil.getColumnIndexOrThrow(_cursor, "featureType");
      final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
      final int _cursorIndexOfMarkCode = CursorUtil.getColumnIndexOrThrow(_cursor, "markCode");
      final int _cursorIndexOfSourceAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceAlbumId");
      final int _cursorIndexOfSourceVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceVideoId");
      final int _cursorIndexOfSourceSite = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSite");
      final int _cursorIndexOfDeepLink = CursorUtil.getColumnIndexOrThrow(_cursor, "deepLink");
      final int _cursorIndexOfIsUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpdate");
      final int _cursorIndexOfVerticalIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalIcon");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfPlayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "playUrl");
      final int _cursorIndexOfVsid = CursorUtil.getColumnIndexOrThrow(_cursor, "vsid");
      // Pre-sizing with getCount costs one full pass of the cursor before the rows are copied.
      final List<HistoryDataEntity> _result = new ArrayList<HistoryDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HistoryDataEntity _item;
        _item = new HistoryDataEntity();
        if (_cursor.isNull(_cursorIndexOfSid)) {
          _item.sid = null;
        } else {
          _item.sid = _cursor.getString(_cursorIndexOfSid);
        }
        _item.setKeyStart(_cursor.isNull(_cursorIndexOfKeyStart) ? null : _cursor.getString(_cursorIndexOfKeyStart));
        _item.setKeys(_cursor.isNull(_cursorIndexOfKeys) ? null : _cursor.getString(_cursorIndexOfKeys));
        _item.setSourceSidList(_cursor.isNull(_cursorIndexOfSourceSidList) ? null : _cursor.getString(_cursorIndexOfSourceSidList));
        _item.payStatus = _cursor.getInt(_cursorIndexOfPayStatus);
        if (_cursor.isNull(_cursorIndexOfSupply)) {
          _item.supply = null;
        } else {
          _item.supply = _cursor.getString(_cursorIndexOfSupply);
        }
        if (_cursor.isNull(_cursorIndexOfEid)) {
          _item.eid = null;
        } else {
          _item.eid = _cursor.getString(_cursorIndexOfEid);
        }
        if (_cursor.isNull(_cursorIndexOfVid)) {
          _item.vid = null;
        } else {
          _item.vid = _cursor.getString(_cursorIndexOfVid);
        }
        if (_cursor.isNull(_cursorIndexOfCpSource)) {
          _item.cpSource = null;
        } else {
          _item.cpSource = _cursor.getString(_cursorIndexOfCpSource);
        }
        _item.setCpSourceList(_cursor.isNull(_cursorIndexOfCpSourceList) ? null : _cursor.getString(_cursorIndexOfCpSourceList));
        _item.second = _cursor.getInt(_cursorIndexOfSecond);
        _item.duration = _cursor.getInt(_cursorIndexOfDuration);
        _item.episode = _cursor.getInt(_cursorIndexOfEpisode);
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _item.contentType = null;
        } else {
          _item.contentType = _cursor.getString(_cursorIndexOfContentType);
        }
        if (_cursor.isNull(_cursorIndexOfChnid)) {
          _item.chnid = null;
        } else {
          _item.chnid = _cursor.getString(_cursorIndexOfChnid);
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfHorizontalIcon)) {
          _item.horizontalIcon = null;
        } else {
          _item.horizontalIcon = _cursor.getString(_cursorIndexOfHorizontalIcon);
        }
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _item.appVersion = null;
        } else {
          _item.appVersion = _cursor.getString(_cursorIndexOfAppVersion);
        }
        if (_cursor.isNull(_cursorIndexOfClientIp)) {
          _item.clientIp = null;
        } else {
          _item.clientIp = _cursor.getString(_cursorIndexOfClientIp);
        }
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _item.deviceId = null;
        } else {
          _item.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        // userId is read back as-is. In this method every row comes back with a null userId,
        // because of the WHERE clause.
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        if (_cursor.isNull(_cursorIndexOfEpisodeTitle)) {
          _item.episodeTitle = null;
        } else {
          _item.episodeTitle = _cursor.getString(_cursorIndexOfEpisodeTitle);
        }
        _item.historyTime = _cursor.getLong(_cursorIndexOfHistoryTime);
        if (_cursor.isNull(_cursorIndexOfProgramInfo)) {
          _item.programInfo = null;
        } else {
          _item.programInfo = _cursor.getString(_cursorIndexOfProgramInfo);
        }
        _item.featureType = _cursor.getInt(_cursorIndexOfFeatureType);
        _item.syncState = _cursor.getInt(_cursorIndexOfSyncState);
        if (_cursor.isNull(_cursorIndexOfMarkCode)) {
          _item.markCode = null;
        } else {
          _item.markCode = _cursor.getString(_cursorIndexOfMarkCode);
        }
        if (_cursor.isNull(_cursorIndexOfSourceAlbumId)) {
          _item.sourceAlbumId = null;
        } else {
          _item.sourceAlbumId = _cursor.getString(_cursorIndexOfSourceAlbumId);
        }
        if (_cursor.isNull(_cursorIndexOfSourceVideoId)) {
          _item.sourceVideoId = null;
        } else {
          _item.sourceVideoId = _cursor.getString(_cursorIndexOfSourceVideoId);
        }
        if (_cursor.isNull(_cursorIndexOfSourceSite)) {
          _item.sourceSite = null;
        } else {
          _item.sourceSite = _cursor.getString(_cursorIndexOfSourceSite);
        }
        if (_cursor.isNull(_cursorIndexOfDeepLink)) {
          _item.deepLink = null;
        } else {
          _item.deepLink = _cursor.getString(_cursorIndexOfDeepLink);
        }
        _item.isUpdate = _cursor.getInt(_cursorIndexOfIsUpdate);
        if (_cursor.isNull(_cursorIndexOfVerticalIcon)) {
          _item.verticalIcon = null;
        } else {
          _item.verticalIcon = _cursor.getString(_cursorIndexOfVerticalIcon);
        }
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _item.tags = null;
        } else {
          _item.tags = _cursor.getString(_cursorIndexOfTags);
        }
        if (_cursor.isNull(_cursorIndexOfPlayUrl)) {
          _item.playUrl = null;
        } else {
          _item.playUrl = _cursor.getString(_cursorIndexOfPlayUrl);
        }
        if (_cursor.isNull(_cursorIndexOfVsid)) {
          _item.vsid = null;
        } else {
          _item.vsid = _cursor.getString(_cursorIndexOfVsid);
        }
        _result.add(_item);
      }
      // Rows come back newest first, so index 0 holds the largest historyTime.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row of one user whose syncState equals state, oldest historyTime first. There is
   * no limit, so the list can hold the user's whole history. A null userId matches nothing.
   */
  @Override
  public List<HistoryDataEntity> getHistoryListBySyncState(final String userId, final int state) {
    final String _sql = "SELECT * FROM historytb WHERE userId=? AND syncState=? ORDER BY historyTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    // state is bound as an integer and compared with the syncState column for an exact match.
    _statement.bindLong(_argIndex, state);
    __db.assertNotSuspendingTransaction();
    // The query runs on the calling thread, and the result is fully materialised before the method
    // returns.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfKeyStart = CursorUtil.getColumnIndexOrThrow(_cursor, "keyStart");
      final int _cursorIndexOfKeys = CursorUtil.getColumnIndexOrThrow(_cursor, "keys");
      final int _cursorIndexOfSourceSidList = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSidList");
      final int _cursorIndexOfPayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "payStatus");
      final int _cursorIndexOfSupply = CursorUtil.getColumnIndexOrThrow(_cursor, "supply");
      final int _cursorIndexOfEid = CursorUtil.getColumnIndexOrThrow(_cursor, "eid");
      final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
      final int _cursorIndexOfCpSource = CursorUtil.getColumnIndexOrThrow(_cursor, "cpSource");
      final int _cursorIndexOfCpSourceList = CursorUtil.getColumnIndexOrThrow(_cursor, "cpSourceList");
      final int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "second");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfChnid = CursorUtil.getColumnIndexOrThrow(_cursor, "chnid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfHorizontalIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "picUrl");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfClientIp = CursorUtil.getColumnIndexOrThrow(_cursor, "clientIp");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeTitle");
      final int _cursorIndexOfHistoryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "historyTime");
      final int _cursorIndexOfProgramInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "programInfo");
      final int _cursorIndexOfFeatureType = CursorUtil.getColumnIndexOrThrow(_cursor, "featureType");
      final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
      final int _cursorIndexOfMarkCode = CursorUtil.getColumnIndexOrThrow(_cursor, "markCode");
      final int _cursorIndexOfSourceAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceAlbumId");
      final int _cursorIndexOfSourceVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceVideoId");
      final int _cursorIndexOfSourceSite = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSite");
      final int _cursorIndexOfDeepLink = CursorUtil.getColumnIndexOrThrow(_cursor, "deepLink");
      final int _cursorIndexOfIsUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpdate");
      final int _cursorIndexOfVerticalIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalIcon");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfPlayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "playUrl");
      final int _cursorIndexOfVsid = CursorUtil.getColumnIndexOrThrow(_cursor, "vsid");
      final List<HistoryDataEntity> _result = new ArrayList<HistoryDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HistoryDataEntity _item;
        _item = new HistoryDataEntity();
        if (_cursor.isNull(_cursorIndexOfSid)) {
          _item.sid = null;
        } else {
          _item.sid = _cursor.getString(_cursorIndexOfSid);
        }
        _item.setKeyStart(_cursor.isNull(_cursorIndexOfKeyStart) ? null : _cursor.getString(_cursorIndexOfKeyStart));
        _item.setKeys(_cursor.isNull(_cursorIndexOfKeys) ? null : _cursor.getString(_cursorIndexOfKeys));
        _item.setSourceSidList(_cursor.isNull(_cursorIndexOfSourceSidList) ? null : _cursor.getString(_cursorIndexOfSourceSidList));
        _item.payStatus = _cursor.getInt(_cursorIndexOfPayStatus);
        if (_cursor.isNull(_cursorIndexOfSupply)) {
          _item.supply = null;
        } else {
          _item.supply = _cursor.getString(_cursorIndexOfSupply);
        }
        if (_cursor.isNull(_cursorIndexOfEid)) {
          _item.eid = null;
        } else {
          _item.eid = _cursor.getString(_cursorIndexOfEid);
        }
        if (_cursor.isNull(_cursorIndexOfVid)) {
          _item.vid = null;
        } else {
          _item.vid = _cursor.getString(_cursorIndexOfVid);
        }
        if (_cursor.isNull(_cursorIndexOfCpSource)) {
          _item.cpSource = null;
        } else {
          _item.cpSource = _cursor.getString(_cursorIndexOfCpSource);
        }
        _item.setCpSourceList(_cursor.isNull(_cursorIndexOfCpSourceList) ? null : _cursor.getString(_cursorIndexOfCpSourceList));
        _item.second = _cursor.getInt(_cursorIndexOfSecond);
        _item.duration = _cursor.getInt(_cursorIndexOfDuration);
        _item.episode = _cursor.getInt(_cursorIndexOfEpisode);
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _item.contentType = null;
        } else {
          _item.contentType = _cursor.getString(_cursorIndexOfContentType);
        }
        if (_cursor.isNull(_cursorIndexOfChnid)) {
          _item.chnid = null;
        } else {
          _item.chnid = _cursor.getString(_cursorIndexOfChnid);
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfHorizontalIcon)) {
          _item.horizontalIcon = null;
        } else {
          _item.horizontalIcon = _cursor.getString(_cursorIndexOfHorizontalIcon);
        }
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _item.appVersion = null;
        } else {
          _item.appVersion = _cursor.getString(_cursorIndexOfAppVersion);
        }
        if (_cursor.isNull(_cursorIndexOfClientIp)) {
          _item.clientIp = null;
        } else {
          _item.clientIp = _cursor.getString(_cursorIndexOfClientIp);
        }
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _item.deviceId = null;
        } else {
          _item.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        if (_cursor.isNull(_cursorIndexOfEpisodeTitle)) {
          _item.episodeTitle = null;
        } else {
          _item.episodeTitle = _cursor.getString(_cursorIndexOfEpisodeTitle);
        }
        _item.historyTime = _cursor.getLong(_cursorIndexOfHistoryTime);
        if (_cursor.isNull(_cursorIndexOfProgramInfo)) {
          _item.programInfo = null;
        } else {
          _item.programInfo = _cursor.getString(_cursorIndexOfProgramInfo);
        }
        _item.featureType = _cursor.getInt(_cursorIndexOfFeatureType);
        // Every returned item has syncState equal to the requested state, because of the WHERE
        // clause.
        _item.syncState = _cursor.getInt(_cursorIndexOfSyncState);
        if (_cursor.isNull(_cursorIndexOfMarkCode)) {
          _item.markCode = null;
        } else {
          _item.markCode = _cursor.getString(_cursorIndexOfMarkCode);
        }
        if (_cursor.isNull(_cursorIndexOfSourceAlbumId)) {
          _item.sourceAlbumId = null;
        } else {
          _item.sourceAlbumId = _cursor.getString(_cursorIndexOfSourceAlbumId);
        }
        if (_cursor.isNull(_cursorIndexOfSourceVideoId)) {
          _item.sourceVideoId = null;
        } else {
          _item.sourceVideoId = _cursor.getString(_cursorIndexOfSourceVideoId);
        }
        if (_cursor.isNull(_cursorIndexOfSourceSite)) {
          _item.sourceSite = null;
        } else {
          _item.sourceSite = _cursor.getString(_cursorIndexOfSourceSite);
        }
        if (_cursor.isNull(_cursorIndexOfDeepLink)) {
          _item.deepLink = null;
        } else {
          _item.deepLink = _cursor.getString(_cursorIndexOfDeepLink);
        }
        _item.isUpdate = _cursor.getInt(_cursorIndexOfIsUpdate);
        if (_cursor.isNull(_cursorIndexOfVerticalIcon)) {
          _item.verticalIcon = null;
        } else {
          _item.verticalIcon = _cursor.getString(_cursorIndexOfVerticalIcon);
        }
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _item.tags = null;
        } else {
          _item.tags = _cursor.getString(_cursorIndexOfTags);
        }
        if (_cursor.isNull(_cursorIndexOfPlayUrl)) {
          _item.playUrl = null;
        } else {
          _item.playUrl = _cursor.getString(_cursorIndexOfPlayUrl);
        }
        if (_cursor.isNull(_cursorIndexOfVsid)) {
          _item.vsid = null;
        } else {
          _item.vsid = _cursor.getString(_cursorIndexOfVsid);
        }
        // Ascending order means the first item added is the oldest matching row.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Rows with a NULL userId and the given syncState, oldest first, with no limit. This is the
   * counterpart of getHistoryListBySyncState for rows without a user.
   */
  @Override
  public List<HistoryDataEntity> getHistoryListBySyncStateAndNullUserId(final int state) {
    final String _sql = "SELECT * FROM historytb WHERE userId is NULL AND syncState=? ORDER BY historyTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // state is the only placeholder, since userId is tested with IS NULL.
    _statement.bindLong(_argIndex, state);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfKeyStart = CursorUtil.getColumnIndexOrThrow(_cursor, "keyStart");
      final int _cursorIndexOfKeys = CursorUtil.getColumnIndexOrThrow(_cursor, "keys");
      final int _cursorIndexOfSourceSidList = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSidList");
      final int _cursorIndexOfPayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "payStatus");
      final int _cursorIndexOfSupply = CursorUtil.getColumnIndexOrThrow(_cursor, "supply");
      final int _cursorIndexOfEid = CursorUtil.getColumnIndexOrThrow(_cursor, "eid");
      final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
      final int _cursorIndexOfCpSource = CursorUtil.getColumnIndexOrThrow(_cursor, "cpSource");
      final int _cursorIndexOfCpSourceList = CursorUtil.getColumnIndexOrThrow(_cursor, "cpSourceList");
      final int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "second");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfChnid = CursorUtil.getColumnIndexOrThrow(_cursor, "chnid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfHorizontalIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "picUrl");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfClientIp = CursorUtil.getColumnIndexOrThrow(_cursor, "clientIp");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeTitle");
      final int _cursorIndexOfHistoryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "historyTime");
      final int _cursorIndexOfProgramInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "programInfo");
      final int _cursorIndexOfFeatureType = CursorUtil.getColumnIndexOrThrow(_cursor, "featureType");
      final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
      final int _cursorIndexOfMarkCode = CursorUtil.getColumnIndexOrThrow(_cursor, "markCode");
      final int _cursorIndexOfSourceAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceAlbumId");
      final int _cursorIndexOfSourceVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceVideoId");
      final int _cursorIndexOfSourceSite = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSite");
      final int _cursorIndexOfDeepLink = CursorUtil.getColumnIndexOrThrow(_cursor, "deepLink");
      final int _cursorIndexOfIsUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpdate");
      final int _cursorIndexOfVerticalIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalIcon");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfPlayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "playUrl");
      final int _cursorIndexOfVsid = CursorUtil.getColumnIndexOrThrow(_cursor, "vsid");
      final List<HistoryDataEntity> _result = new ArrayList<HistoryDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HistoryDataEntity _item;
        _item = new HistoryDataEntity();
        if (_cursor.isNull(_cursorIndexOfSid)) {
          _item.sid = null;
        } else {
          _item.sid = _cursor.getString(_cursorIndexOfSid);
        }
        _item.setKeyStart(_cursor.isNull(_cursorIndexOfKeyStart) ? null : _cursor.getString(_cursorIndexOfKeyStart));
        _item.setKeys(_cursor.isNull(_cursorIndexOfKeys) ? null : _cursor.getString(_cursorIndexOfKeys));
        _item.setSourceSidList(_cursor.isNull(_cursorIndexOfSourceSidList) ? null : _cursor.getString(_cursorIndexOfSourceSidList));
        _item.payStatus = _cursor.getInt(_cursorIndexOfPayStatus);
        if (_cursor.isNull(_cursorIndexOfSupply)) {
          _item.supply = null;
        } else {
          _item.supply = _cursor.getString(_cursorIndexOfSupply);
        }
        if (_cursor.isNull(_cursorIndexOfEid)) {
          _item.eid = null;
        } else {
          _item.eid = _cursor.getString(_cursorIndexOfEid);
        }
        if (_cursor.isNull(_cursorIndexOfVid)) {
          _item.vid = null;
        } else {
          _item.vid = _cursor.getString(_cursorIndexOfVid);
        }
        if (_cursor.isNull(_cursorIndexOfCpSource)) {
          _item.cpSource = null;
        } else {
          _item.cpSource = _cursor.getString(_cursorIndexOfCpSource);
        }
        _item.setCpSourceList(_cursor.isNull(_cursorIndexOfCpSourceList) ? null : _cursor.getString(_cursorIndexOfCpSourceList));
        _item.second = _cursor.getInt(_cursorIndexOfSecond);
        _item.duration = _cursor.getInt(_cursorIndexOfDuration);
        _item.episode = _cursor.getInt(_cursorIndexOfEpisode);
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _item.contentType = null;
        } else {
          _item.contentType = _cursor.getString(_cursorIndexOfContentType);
        }
        if (_cursor.isNull(_cursorIndexOfChnid)) {
          _item.chnid = null;
        } else {
          _item.chnid = _cursor.getString(_cursorIndexOfChnid);
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfHorizontalIcon)) {
          _item.horizontalIcon = null;
        } else {
          _item.horizontalIcon = _cursor.getString(_cursorIndexOfHorizontalIcon);
        }
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _item.appVersion = null;
        } else {
          _item.appVersion = _cursor.getString(_cursorIndexOfAppVersion);
        }
        if (_cursor.isNull(_cursorIndexOfClientIp)) {
          _item.clientIp = null;
        } else {
          _item.clientIp = _cursor.getString(_cursorIndexOfClientIp);
        }
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _item.deviceId = null;
        } else {
          _item.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        if (_cursor.isNull(_cursorIndexOfEpisodeTitle)) {
          _item.episodeTitle = null;
        } else {
          _item.episodeTitle = _cursor.getString(_cursorIndexOfEpisodeTitle);
        }
        // historyTime keeps its full long value. The list is ascending by this field.
        _item.historyTime = _cursor.getLong(_cursorIndexOfHistoryTime);
        if (_cursor.isNull(_cursorIndexOfProgramInfo)) {
          _item.programInfo = null;
        } else {
          _item.programInfo = _cursor.getString(_cursorIndexOfProgramInfo);
        }
        _item.featureType = _cursor.getInt(_cursorIndexOfFeatureType);
        _item.syncState = _cursor.getInt(_cursorIndexOfSyncState);
        if (_cursor.isNull(_cursorIndexOfMarkCode)) {
          _item.markCode = null;
        } else {
          _item.markCode = _cursor.getString(_cursorIndexOfMarkCode);
        }
        if (_cursor.isNull(_cursorIndexOfSourceAlbumId)) {
          _item.sourceAlbumId = null;
        } else {
          _item.sourceAlbumId = _cursor.getString(_cursorIndexOfSourceAlbumId);
        }
        if (_cursor.isNull(_cursorIndexOfSourceVideoId)) {
          _item.sourceVideoId = null;
        } else {
          _item.sourceVideoId = _cursor.getString(_cursorIndexOfSourceVideoId);
        }
        if (_cursor.isNull(_cursorIndexOfSourceSite)) {
          _item.sourceSite = null;
        } else {
          _item.sourceSite = _cursor.getString(_cursorIndexOfSourceSite);
        }
        if (_cursor.isNull(_cursorIndexOfDeepLink)) {
          _item.deepLink = null;
        } else {
          _item.deepLink = _cursor.getString(_cursorIndexOfDeepLink);
        }
        _item.isUpdate = _cursor.getInt(_cursorIndexOfIsUpdate);
        if (_cursor.isNull(_cursorIndexOfVerticalIcon)) {
          _item.verticalIcon = null;
        } else {
          _item.verticalIcon = _cursor.getString(_cursorIndexOfVerticalIcon);
        }
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _item.tags = null;
        } else {
          _item.tags = _cursor.getString(_cursorIndexOfTags);
        }
        if (_cursor.isNull(_cursorIndexOfPlayUrl)) {
          _item.playUrl = null;
        } else {
          _item.playUrl = _cursor.getString(_cursorIndexOfPlayUrl);
        }
        if (_cursor.isNull(_cursorIndexOfVsid)) {
          _item.vsid = null;
        } else {
          _item.vsid = _cursor.getString(_cursorIndexOfVsid);
        }
        _result.add(_item);
      }
      // An empty list comes back when no row without a user has that state.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a Single that emits up to size rows for the user, newest first. Parameters are bound
   * now, but the query runs only when the Single is subscribed, and it runs again on each
   * subscription. A null userId yields an empty list.
   */
  @Override
  public Single<List<HistoryDataEntity>> loadAllByUserId(final String userId, final int size) {
    final String _sql = "SELECT * FROM historytb where userId=? ORDER BY historyTime DESC limit ?";
    // Acquired and bound at call time. The statement then lives as long as the Callable below,
    // because every subscription reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, size);
    // RxRoom.createSingle runs the Callable on the subscribing thread. The caller picks the
    // scheduler, for example through subscribeOn. An exception thrown by the query reaches the
    // subscriber as onError.
    return RxRoom.createSingle(new Callable<List<HistoryDataEntity>>() {
      @Override
      public List<HistoryDataEntity> call() throws Exception {
        // This deferred query skips the suspending-transaction check that the blocking loaders
        // run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfKeyStart = CursorUtil.getColumnIndexOrThrow(_cursor, "keyStart");
          final int _cursorIndexOfKeys = CursorUtil.getColumnIndexOrThrow(_cursor, "keys");
          final int _cursorIndexOfSourceSidList = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSidList");
          final int _cursorIndexOfPayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "payStatus");
          final int _cursorIndexOfSupply = CursorUtil.getColumnIndexOrThrow(_cursor, "supply");
          final int _cursorIndexOfEid = CursorUtil.getColumnIndexOrThrow(_cursor, "eid");
          final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
          final int _cursorIndexOfCpSource = CursorUtil.getColumnIndexOrThrow(_cursor, "cpSource");
          final int _cursorIndexOfCpSourceList = CursorUtil.getColumnIndexOrThrow(_cursor, "cpSourceList");
          final int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "second");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfChnid = CursorUtil.getColumnIndexOrThrow(_cursor, "chnid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfHorizontalIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "picUrl");
          final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
          final int _cursorIndexOfClientIp = CursorUtil.getColumnIndexOrThrow(_cursor, "clientIp");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeTitle");
          final int _cursorIndexOfHistoryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "historyTime");
          final int _cursorIndexOfProgramInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "programInfo");
          final int _cursorIndexOfFeatureType = CursorUtil.getColumnIndexOrThrow(_cursor, "featureType");
          final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
          final int _cursorIndexOfMarkCode = CursorUtil.getColumnIndexOrThrow(_cursor, "markCode");
          final int _cursorIndexOfSourceAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceAlbumId");
          final int _cursorIndexOfSourceVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceVideoId");
          final int _cursorIndexOfSourceSite = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSite");
          final int _cursorIndexOfDeepLink = CursorUtil.getColumnIndexOrThrow(_cursor, "deepLink");
          final int _cursorIndexOfIsUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpdate");
          final int _cursorIndexOfVerticalIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalIcon");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfPlayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "playUrl");
          final int _cursorIndexOfVsid = CursorUtil.getColumnIndexOrThrow(_cursor, "vsid");
          // An empty result still emits a list, so the Single succeeds with an empty list instead
          // of failing.
          final List<HistoryDataEntity> _result = new ArrayList<HistoryDataEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HistoryDataEntity _item;
            _item = new HistoryDataEntity();
            if (_cursor.isNull(_cursorIndexOfSid)) {
              _item.sid = null;
            } else {
              _item.sid = _cursor.getString(_cursorIndexOfSid);
            }
            _item.setKeyStart(_cursor.isNull(_cursorIndexOfKeyStart) ? null : _cursor.getString(_cursorIndexOfKeyStart));
            _item.setKeys(_cursor.isNull(_cursorIndexOfKeys) ? null : _cursor.getString(_cursorIndexOfKeys));
            _item.setSourceSidList(_cursor.isNull(_cursorIndexOfSourceSidList) ? null : _cursor.getString(_cursorIndexOfSourceSidList));
            _item.payStatus = _cursor.getInt(_cursorIndexOfPayStatus);
            if (_cursor.isNull(_cursorIndexOfSupply)) {
              _item.supply = null;
            } else {
              _item.supply = _cursor.getString(_cursorIndexOfSupply);
            }
            if (_cursor.isNull(_cursorIndexOfEid)) {
              _item.eid = null;
            } else {
              _item.eid = _cursor.getString(_cursorIndexOfEid);
            }
            if (_cursor.isNull(_cursorIndexOfVid)) {
              _item.vid = null;
            } else {
              _item.vid = _cursor.getString(_cursorIndexOfVid);
            }
            if (_cursor.isNull(_cursorIndexOfCpSource)) {
              _item.cpSource = null;
            } else {
              _item.cpSource = _cursor.getString(_cursorIndexOfCpSource);
            }
            _item.setCpSourceList(_cursor.isNull(_cursorIndexOfCpSourceList) ? null : _cursor.getString(_cursorIndexOfCpSourceList));
            _item.second = _cursor.getInt(_cursorIndexOfSecond);
            _item.duration = _cursor.getInt(_cursorIndexOfDuration);
            _item.episode = _cursor.getInt(_cursorIndexOfEpisode);
            if (_cursor.isNull(_cursorIndexOfContentType)) {
              _item.contentType = null;
            } else {
              _item.contentType = _cursor.getString(_cursorIndexOfContentType);
            }
            if (_cursor.isNull(_cursorIndexOfChnid)) {
              _item.chnid = null;
            } else {
              _item.chnid = _cursor.getString(_cursorIndexOfChnid);
            }
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _item.title = null;
            } else {
              _item.title = _cursor.getString(_cursorIndexOfTitle);
            }
            if (_cursor.isNull(_cursorIndexOfHorizontalIcon)) {
              _item.horizontalIcon = null;
            } else {
              _item.horizontalIcon = _cursor.getString(_cursorIndexOfHorizontalIcon);
            }
            if (_cursor.isNull(_cursorIndexOfAppVersion)) {
              _item.appVersion = null;
            } else {
              _item.appVersion = _cursor.getString(_cursorIndexOfAppVersion);
            }
            if (_cursor.isNull(_cursorIndexOfClientIp)) {
              _item.clientIp = null;
            } else {
              _item.clientIp = _cursor.getString(_cursorIndexOfClientIp);
            }
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _item.deviceId = null;
            } else {
              _item.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _item.userId = null;
            } else {
              _item.userId = _cursor.getString(_cursorIndexOfUserId);
            }
            if (_cursor.isNull(_cursorIndexOfEpisodeTitle)) {
              _item.episodeTitle = null;
            } else {
              _item.episodeTitle = _cursor.getString(_cursorIndexOfEpisodeTitle);
            }
            _item.historyTime = _cursor.getLong(_cursorIndexOfHistoryTime);
            if (_cursor.isNull(_cursorIndexOfProgramInfo)) {
              _item.programInfo = null;
            } else {
              _item.programInfo = _cursor.getString(_cursorIndexOfProgramInfo);
            }
            _item.featureType = _cursor.getInt(_cursorIndexOfFeatureType);
            _item.syncState = _cursor.getInt(_cursorIndexOfSyncState);
            if (_cursor.isNull(_cursorIndexOfMarkCode)) {
              _item.markCode = null;
            } else {
              _item.markCode = _cursor.getString(_cursorIndexOfMarkCode);
            }
            if (_cursor.isNull(_cursorIndexOfSourceAlbumId)) {
              _item.sourceAlbumId = null;
            } else {
              _item.sourceAlbumId = _cursor.getString(_cursorIndexOfSourceAlbumId);
            }
            if (_cursor.isNull(_cursorIndexOfSourceVideoId)) {
              _item.sourceVideoId = null;
            } else {
              _item.sourceVideoId = _cursor.getString(_cursorIndexOfSourceVideoId);
            }
            if (_cursor.isNull(_cursorIndexOfSourceSite)) {
              _item.sourceSite = null;
            } else {
              _item.sourceSite = _cursor.getString(_cursorIndexOfSourceSite);
            }
            if (_cursor.isNull(_cursorIndexOfDeepLink)) {
              _item.deepLink = null;
            } else {
              _item.deepLink = _cursor.getString(_cursorIndexOfDeepLink);
            }
            _item.isUpdate = _cursor.getInt(_cursorIndexOfIsUpdate);
            if (_cursor.isNull(_cursorIndexOfVerticalIcon)) {
              _item.verticalIcon = null;
            } else {
              _item.verticalIcon = _cursor.getString(_cursorIndexOfVerticalIcon);
            }
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _item.tags = null;
            } else {
              _item.tags = _cursor.getString(_cursorIndexOfTags);
            }
            if (_cursor.isNull(_cursorIndexOfPlayUrl)) {
              _item.playUrl = null;
            } else {
              _item.playUrl = _cursor.getString(_cursorIndexOfPlayUrl);
            }
            if (_cursor.isNull(_cursorIndexOfVsid)) {
              _item.vsid = null;
            } else {
              _item.vsid = _cursor.getString(_cursorIndexOfVsid);
            }
            // Each subscription builds a fresh list of new entities. Two subscribers never share
            // item objects.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The bound statement is kept so a later subscription
          // can run the same query again.
          _cursor.close();
        }
      }

      // The pooled query object is released only when this Callable is garbage-collected, since
      // the Single may be subscribed any number of times. Until then, that pool slot stays taken.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Single-returning version of loadHistoryByNullUserId. It binds the limit at call time, and on
   * each subscription it queries rows with a NULL userId, newest first.
   */
  @Override
  public Single<List<HistoryDataEntity>> loadAllUserIdIsNull(final int size) {
    final String _sql = "SELECT * FROM historytb where userId is NULL ORDER BY historyTime DESC limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // size is the only placeholder. A negative value makes the emitted list hold every row without
    // a user.
    _statement.bindLong(_argIndex, size);
    return RxRoom.createSingle(new Callable<List<HistoryDataEntity>>() {
      @Override
      public List<HistoryDataEntity> call() throws Exception {
        // Runs on whatever thread subscribes, and reads a fresh snapshot of the table each time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfKeyStart = CursorUtil.getColumnIndexOrThrow(_cursor, "keyStart");
          final int _cursorIndexOfKeys = CursorUtil.getColumnIndexOrThrow(_cursor, "keys");
          final int _cursorIndexOfSourceSidList = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSidList");
          final int _cursorIndexOfPayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "payStatus");
          final int _cursorIndexOfSupply = CursorUtil.getColumnIndexOrThrow(_cursor, "supply");
          final int _cursorIndexOfEid = CursorUtil.getColumnIndexOrThrow(_cursor, "eid");
          final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
          final int _cursorIndexOfCpSource = CursorUtil.getColumnIndexOrThrow(_cursor, "cpSource");
          final int _cursorIndexOfCpSourceList = CursorUtil.getColumnIndexOrThrow(_cursor, "cpSourceList");
          final int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "second");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfChnid = CursorUtil.getColumnIndexOrThrow(_cursor, "chnid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfHorizontalIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "picUrl");
          final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
          final int _cursorIndexOfClientIp = CursorUtil.getColumnIndexOrThrow(_cursor, "clientIp");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeTitle");
          final int _cursorIndexOfHistoryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "historyTime");
          final int _cursorIndexOfProgramInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "programInfo");
          final int _cursorIndexOfFeatureType = CursorUtil.getColumnIndexOrThrow(_cursor, "featureType");
          final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
          final int _cursorIndexOfMarkCode = CursorUtil.getColumnIndexOrThrow(_cursor, "markCode");
          final int _cursorIndexOfSourceAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceAlbumId");
          final int _cursorIndexOfSourceVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceVideoId");
          final int _cursorIndexOfSourceSite = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSite");
          final int _cursorIndexOfDeepLink = CursorUtil.getColumnIndexOrThrow(_cursor, "deepLink");
          final int _cursorIndexOfIsUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpdate");
          final int _cursorIndexOfVerticalIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalIcon");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfPlayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "playUrl");
          final int _cursorIndexOfVsid = CursorUtil.getColumnIndexOrThrow(_cursor, "vsid");
          final List<HistoryDataEntity> _result = new ArrayList<HistoryDataEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HistoryDataEntity _item;
            _item = new HistoryDataEntity();
            if (_cursor.isNull(_cursorIndexOfSid)) {
              _item.sid = null;
            } else {
              _item.sid = _cursor.getString(_cursorIndexOfSid);
            }
            _item.setKeyStart(_cursor.isNull(_cursorIndexOfKeyStart) ? null : _cursor.getString(_cursorIndexOfKeyStart));
            _item.setKeys(_cursor.isNull(_cursorIndexOfKeys) ? null : _cursor.getString(_cursorIndexOfKeys));
            _item.setSourceSidList(_cursor.isNull(_cursorIndexOfSourceSidList) ? null : _cursor.getString(_cursorIndexOfSourceSidList));
            _item.payStatus = _cursor.getInt(_cursorIndexOfPayStatus);
            if (_cursor.isNull(_cursorIndexOfSupply)) {
              _item.supply = null;
            } else {
              _item.supply = _cursor.getString(_cursorIndexOfSupply);
            }
            if (_cursor.isNull(_cursorIndexOfEid)) {
              _item.eid = null;
            } else {
              _item.eid = _cursor.getString(_cursorIndexOfEid);
            }
            if (_cursor.isNull(_cursorIndexOfVid)) {
              _item.vid = null;
            } else {
              _item.vid = _cursor.getString(_cursorIndexOfVid);
            }
            if (_cursor.isNull(_cursorIndexOfCpSource)) {
              _item.cpSource = null;
            } else {
              _item.cpSource = _cursor.getString(_cursorIndexOfCpSource);
            }
            _item.setCpSourceList(_cursor.isNull(_cursorIndexOfCpSourceList) ? null : _cursor.getString(_cursorIndexOfCpSourceList));
            _item.second = _cursor.getInt(_cursorIndexOfSecond);
            _item.duration = _cursor.getInt(_cursorIndexOfDuration);
            _item.episode = _cursor.getInt(_cursorIndexOfEpisode);
            if (_cursor.isNull(_cursorIndexOfContentType)) {
              _item.contentType = null;
            } else {
              _item.contentType = _cursor.getString(_cursorIndexOfContentType);
            }
            if (_cursor.isNull(_cursorIndexOfChnid)) {
              _item.chnid = null;
            } else {
              _item.chnid = _cursor.getString(_cursorIndexOfChnid);
            }
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _item.title = null;
            } else {
              _item.title = _cursor.getString(_cursorIndexOfTitle);
            }
            if (_cursor.isNull(_cursorIndexOfHorizontalIcon)) {
              _item.horizontalIcon = null;
            } else {
              _item.horizontalIcon = _cursor.getString(_cursorIndexOfHorizontalIcon);
            }
            if (_cursor.isNull(_cursorIndexOfAppVersion)) {
              _item.appVersion = null;
            } else {
              _item.appVersion = _cursor.getString(_cursorIndexOfAppVersion);
            }
            if (_cursor.isNull(_cursorIndexOfClientIp)) {
              _item.clientIp = null;
            } else {
              _item.clientIp = _cursor.getString(_cursorIndexOfClientIp);
            }
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _item.deviceId = null;
            } else {
              _item.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _item.userId = null;
            } else {
              _item.userId = _cursor.getString(_cursorIndexOfUserId);
            }
            if (_cursor.isNull(_cursorIndexOfEpisodeTitle)) {
              _item.episodeTitle = null;
            } else {
              _item.episodeTitle = _cursor.getString(_cursorIndexOfEpisodeTitle);
            }
            _item.historyTime = _cursor.getLong(_cursorIndexOfHistoryTime);
            if (_cursor.isNull(_cursorIndexOfProgramInfo)) {
              _item.programInfo = null;
            } else {
              _item.programInfo = _cursor.getString(_cursorIndexOfProgramInfo);
            }
            _item.featureType = _cursor.getInt(_cursorIndexOfFeatureType);
            _item.syncState = _cursor.getInt(_cursorIndexOfSyncState);
            if (_cursor.isNull(_cursorIndexOfMarkCode)) {
              _item.markCode = null;
            } else {
              _item.markCode = _cursor.getString(_cursorIndexOfMarkCode);
            }
            if (_cursor.isNull(_cursorIndexOfSourceAlbumId)) {
              _item.sourceAlbumId = null;
            } else {
              _item.sourceAlbumId = _cursor.getString(_cursorIndexOfSourceAlbumId);
            }
            if (_cursor.isNull(_cursorIndexOfSourceVideoId)) {
              _item.sourceVideoId = null;
            } else {
              _item.sourceVideoId = _cursor.getString(_cursorIndexOfSourceVideoId);
            }
            if (_cursor.isNull(_cursorIndexOfSourceSite)) {
              _item.sourceSite = null;
            } else {
              _item.sourceSite = _cursor.getString(_cursorIndexOfSourceSite);
            }
            if (_cursor.isNull(_cursorIndexOfDeepLink)) {
              _item.deepLink = null;
            } else {
              _item.deepLink = _cursor.getString(_cursorIndexOfDeepLink);
            }
            _item.isUpdate = _cursor.getInt(_cursorIndexOfIsUpdate);
            if (_cursor.isNull(_cursorIndexOfVerticalIcon)) {
              _item.verticalIcon = null;
            } else {
              _item.verticalIcon = _cursor.getString(_cursorIndexOfVerticalIcon);
            }
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _item.tags = null;
            } else {
              _item.tags = _cursor.getString(_cursorIndexOfTags);
            }
            if (_cursor.isNull(_cursorIndexOfPlayUrl)) {
              _item.playUrl = null;
            } else {
              _item.playUrl = _cursor.getString(_cursorIndexOfPlayUrl);
            }
            if (_cursor.isNull(_cursorIndexOfVsid)) {
              _item.vsid = null;
            } else {
              _item.vsid = _cursor.getString(_cursorIndexOfVsid);
            }
            _result.add(_item);
          }
          // The emitted list is ordered by historyTime descending.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the query object to the pool when the Callable is collected, because repeated
      // subscriptions reuse it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list because every column is bound and read directly as a string, int or
   * long, so no TypeConverter class is involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
