/*
 * Stores push messages as rows of the SQLite table push_message through the Room library and turns
 * rows back into VideoPushMessage objects. Writes bind all 33 columns by position, through one
 * adapter that replaces a conflicting row and one that fails on it; deletes run precompiled shared
 * statements that are acquired, bound, run inside their own transaction and then released. Reads
 * look up every column by name and copy it onto a new VideoPushMessage. Some reads run at once on
 * the calling thread, others return an RxJava Single that queries when subscribed, and one returns
 * a paging factory that reloads when the table changes. All of them share the single RoomDatabase
 * handed to the constructor.
 */
package app.push.data;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.heytap.yoli.commoninterface.push.viewmodel.bean.VideoPushMessage;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/*****************************************************************
 * android room 数据库对应 接口类的实现类
 * 包含数据库表格的 插入、查询、删除操作
 *****************************************************************/
public final class PushMessageDaoImpl extends VideoPushMessageDao {
    /**
     * The one database handle behind every adapter, shared statement and query in this class. Each
     * transaction below is begun and ended on it, and the paging source watches push_message
     * through it.
     */
    private final RoomDatabase database;

    /**
     * Writes a message with INSERT OR REPLACE and is used only by upsert. If a row with the same
     * key or another unique value already exists, SQLite removes that row and inserts the new one,
     * so a duplicate never raises an error here.
     */
    private final EntityInsertionAdapter<VideoPushMessage> insertAdapter;

    /**
     * Binds exactly like insertAdapter but uses INSERT OR FAIL, and is used only by insertMessage.
     * A conflicting row is left untouched and the statement fails with a constraint error, which
     * propagates out of insertMessage.
     */
    private final EntityInsertionAdapter<VideoPushMessage> insertOrFailAdapter;

    /**
     * Deletes by rowId alone and is used by deleteMessages. Only the rowId of each message is
     * read, so a message whose rowId matches no row deletes nothing and adds 0 to the total.
     */
    private final EntityDeletionOrUpdateAdapter<VideoPushMessage> deleteOrUpdateAdapter;

    /**
     * Shared statements compile their SQL on first use and keep one compiled copy for reuse. A
     * caller must acquire the statement before binding and release it afterwards; if it is not
     * released, the cached copy stays marked busy and later calls compile a fresh statement each
     * time.
     */
    private final SharedSQLiteStatement deleteByGlobalIdStatement;

    /**
     * Holds a single-bound delete of every row whose expiredTime is strictly below the given time,
     * used by deleteExpired.
     */
    private final SharedSQLiteStatement deleteExpiredStatement;

    /**
     * Holds the two-branch expiry rule used by deleteExpiredByRule. Its four placeholders must be
     * bound in the order they appear in the SQL text, not in the order of the method's parameters.
     */
    private final SharedSQLiteStatement deleteStaleStatement;

    /**
     * Holds the unconditional delete of every row, used by deleteAll.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Creates the adapters and statements but runs no SQL. Each anonymous class only supplies its
     * SQL text and, for the adapters, how a message fills the placeholders; compilation waits
     * until a statement is first acquired.
     */
    public PushMessageDaoImpl(RoomDatabase __db) {
        this.database = __db;
        // createQuery and bind together define one insert: the SQL fixes the column order, and
        // bind must fill placeholders 1 to 33 in that same order.
        this.insertAdapter = new EntityInsertionAdapter<VideoPushMessage>(__db) {
            @Override
            public String createQuery() {
                // Columns and placeholders pair up by position, so a column added or moved here
                // needs the same index change in bind. nullif(?, 0) stores a rowId of 0 as NULL,
                // which makes SQLite assign the next free key for this integer key column. For
                // example, a new message with rowId 0 gets a fresh key, while rowId 42 replaces
                // the existing row 42.
                return "INSERT OR REPLACE INTO `push_message` (`rowId`,`requestCode`,`globalId`,`rule`,`title`,`largeIcon`,`bigPicture`,`showSmallIcon`,`content`,`url`,`targetUrl`,`backUrl`,`label`,`taskID`,`style`,`level`,`pushType`,`type`,`timeoutHour`,`expiredTime`,`receiveTime`,`appPushStyle`,`autoDismissTime`,`appPushImageUrl`,`showInBar`,`showBadge`,`force`,`forceCommand`,`isolated`,`occasion`,`weightValue`,`highestPriority`,`pushMsgExtend`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, VideoPushMessage value) {
                // rowId is a primitive long, so it is never NULL here. A value of 0 still reaches
                // SQL as 0, and the nullif in the query turns it into NULL.
                stmt.bindLong(1, value.getRowId());
                // requestCode is a primitive int, so placeholder 2 always gets a number.
                stmt.bindLong(2, value.getRequestCode());
                // Each nullable String column binds SQL NULL when its getter returns null, because
                // bindString does not accept a null value. The same pattern repeats for every
                // String column down to placeholder 33.
                if (value.getGlobalId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getGlobalId());
                }
                if (value.getRule() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getRule());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTitle());
                }
                if (value.getLargeIcon() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLargeIcon());
                }
                if (value.getBigPicture() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getBigPicture());
                }
                // showSmallIcon is a nullable Boolean and keeps three states in its column: null
                // is stored as NULL, true as 1 and false as 0. The readers below turn these values
                // back the same way.
                final Integer _tmp;
                if (value.getShowSmallIcon() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.getShowSmallIcon() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, _tmp);
                }
                if (value.getContent() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getContent());
                }
                if (value.getUrl() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getUrl());
                }
                if (value.getTargetUrl() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getTargetUrl());
                }
                if (value.getBackUrl() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getBackUrl());
                }
                if (value.getLabel() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getLabel());
                }
                if (value.getTaskID() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getTaskID());
                }
                // style and level are primitive ints bound as they are, at positions 15 and 16.
                stmt.bindLong(15, value.getStyle());
                stmt.bindLong(16, value.getLevel());
                // pushType is one of the nullable strings and binds at 17, between the two
                // primitive blocks.
                if (value.getPushType() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getPushType());
                }
                // Positions 18 to 23 are primitives bound as integers. expiredTime at 20 and
                // receiveTime at 21 are the values the delete and select queries below compare
                // with the time passed in, so they must be in that same unit.
                stmt.bindLong(18, value.getType());
                stmt.bindLong(19, value.getTimeoutHour());
                stmt.bindLong(20, value.getExpiredTime());
                stmt.bindLong(21, value.getReceiveTime());
                stmt.bindLong(22, value.getAppPushStyle());
                stmt.bindLong(23, value.getAutoDismissTime());
                if (value.getAppPushImageUrl() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getAppPushImageUrl());
                }
                // showInBar and showBadge are ints rather than booleans, so any int value is
                // stored as given.
                stmt.bindLong(25, value.getShowInBar());
                stmt.bindLong(26, value.getShowBadge());
                // force is a primitive boolean, so unlike showSmallIcon it is always stored as 1
                // or 0 and never as NULL.
                final int _tmp_1;
                _tmp_1 = value.getForce() ? 1 : 0;
                stmt.bindLong(27, _tmp_1);
                // Positions 28 to 32 are the remaining primitive ints, bound without conversion.
                stmt.bindLong(28, value.getForceCommand());
                stmt.bindLong(29, value.getIsolated());
                stmt.bindLong(30, value.getOccasion());
                stmt.bindLong(31, value.getWeightValue());
                stmt.bindLong(32, value.getHighestPriority());
                // pushMsgExtend fills the last placeholder, 33, which matches the last column in
                // the list above.
                if (value.getPushMsgExtend() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.getPushMsgExtend());
                }
            }
        };
        // The bind of this adapter copies insertAdapter.bind line for line. A change to columns or
        // their order must be made in both adapters, or one of the two insert paths will write
        // values into the wrong columns.
        this.insertOrFailAdapter = new EntityInsertionAdapter<VideoPushMessage>(__db) {
            @Override
            public String createQuery() {
                // The column list and nullif are the same as in the replace query; only the
                // conflict clause differs. With FAIL, a message whose non-zero rowId already
                // exists, or that breaks another uniqueness rule of the table, raises an error,
                // and the row already stored stays as it was.
                return "INSERT OR FAIL INTO `push_message` (`rowId`,`requestCode`,`globalId`,`rule`,`title`,`largeIcon`,`bigPicture`,`showSmallIcon`,`content`,`url`,`targetUrl`,`backUrl`,`label`,`taskID`,`style`,`level`,`pushType`,`type`,`timeoutHour`,`expiredTime`,`receiveTime`,`appPushStyle`,`autoDismissTime`,`appPushImageUrl`,`showInBar`,`showBadge`,`force`,`forceCommand`,`isolated`,`occasion`,`weightValue`,`highestPriority`,`pushMsgExtend`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, VideoPushMessage value) {
                // Index 1 is rowId and index 2 is requestCode, the same positions as in
                // insertAdapter.
                stmt.bindLong(1, value.getRowId());
                stmt.bindLong(2, value.getRequestCode());
                // A null globalId binds NULL at position 3; the other nullable strings below
                // follow the same rule.
                if (value.getGlobalId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getGlobalId());
                }
                if (value.getRule() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getRule());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTitle());
                }
                if (value.getLargeIcon() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLargeIcon());
                }
                if (value.getBigPicture() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getBigPicture());
                }
                // The three-state showSmallIcon conversion matches insertAdapter, so both insert
                // paths store the same values for the same message.
                final Integer _tmp;
                if (value.getShowSmallIcon() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.getShowSmallIcon() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, _tmp);
                }
                if (value.getContent() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getContent());
                }
                if (value.getUrl() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getUrl());
                }
                if (value.getTargetUrl() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getTargetUrl());
                }
                if (value.getBackUrl() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getBackUrl());
                }
                if (value.getLabel() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getLabel());
                }
                if (value.getTaskID() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getTaskID());
                }
                // style and level are primitives, bound at 15 and 16 just as in the replace
                // adapter.
                stmt.bindLong(15, value.getStyle());
                stmt.bindLong(16, value.getLevel());
                if (value.getPushType() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getPushType());
                }
                stmt.bindLong(18, value.getType());
                stmt.bindLong(19, value.getTimeoutHour());
                // expiredTime at 20 and receiveTime at 21 sit in the same places as in the other
                // adapter.
                stmt.bindLong(20, value.getExpiredTime());
                stmt.bindLong(21, value.getReceiveTime());
                stmt.bindLong(22, value.getAppPushStyle());
                stmt.bindLong(23, value.getAutoDismissTime());
                if (value.getAppPushImageUrl() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getAppPushImageUrl());
                }
                stmt.bindLong(25, value.getShowInBar());
                stmt.bindLong(26, value.getShowBadge());
                // force is stored as 1 or 0, never as NULL.
                final int _tmp_1;
                _tmp_1 = value.getForce() ? 1 : 0;
                stmt.bindLong(27, _tmp_1);
                stmt.bindLong(28, value.getForceCommand());
                stmt.bindLong(29, value.getIsolated());
                stmt.bindLong(30, value.getOccasion());
                stmt.bindLong(31, value.getWeightValue());
                stmt.bindLong(32, value.getHighestPriority());
                // The last placeholder, 33, takes pushMsgExtend, as in insertAdapter.
                if (value.getPushMsgExtend() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.getPushMsgExtend());
                }
            }
        };
        // Room's deletion adapter runs this statement once for each entity it is given and adds up
        // the rows each run removes.
        this.deleteOrUpdateAdapter = new EntityDeletionOrUpdateAdapter<VideoPushMessage>(__db) {
            @Override
            public String createQuery() {
                // rowId is the key, so each run removes at most one row.
                return "DELETE FROM `push_message` WHERE `rowId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, VideoPushMessage value) {
                // Only the key is bound. A message whose other fields differ from the stored row
                // still deletes it, as long as the rowId matches.
                stmt.bindLong(1, value.getRowId());
            }
        };
        // Statement for deleteByGlobalId, with one placeholder for the id.
        this.deleteByGlobalIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // If NULL is bound, globalId = NULL evaluates to NULL rather than true, so no row
                // is removed, not even a row whose globalId is NULL.
                final String _query = "DELETE FROM push_message WHERE globalId = ?";
                return _query;
            }
        };
        this.deleteExpiredStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The comparison is strict. With 1000 bound, a row expiring at 999 is removed and
                // one at 1000 stays. A row with expiredTime 0 is removed whenever the bound time
                // is positive.
                final String _query = "DELETE FROM push_message WHERE expiredTime < ?";
                return _query;
            }
        };
        this.deleteStaleStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // CASE chooses the test by whether expiredTime is 0. For a row with expiredTime 0,
                // its age since receiveTime (?1 - receiveTime) must be strictly greater than ?2.
                // For any other row, the time since expiry (?3 - expiredTime) must be at least ?4.
                // A row that expires in the future gives a negative difference and stays unless ?4
                // is zero or below.
                final String _query = "DELETE FROM push_message WHERE CASE expiredTime"
                        + " WHEN 0 THEN ?-receiveTime > ?"
                        + " ELSE ?-expiredTime >= ?"
                        + " END";
                return _query;
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With no WHERE clause, every row is removed; the table itself stays.
                final String _query = "DELETE FROM push_message";
                return _query;
            }
        };
    }

    /**
     * Removes every message in one transaction. The count of removed rows is dropped, since the
     * method returns nothing.
     */
    @Override
    public void deleteAll() {
        // Fails at once if this runs inside a suspending Room transaction on a thread that does
        // not own it.
        database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in the finally block only
        // after the transaction has ended, so it goes back to the cache even when the delete
        // throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        // The delete runs inside an explicit transaction so that it commits as one unit.
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // This line is reached only if the delete returned normally. If it threw,
            // endTransaction rolls the delete back instead of committing it.
            database.setTransactionSuccessful();
        } finally {
            // endTransaction commits or rolls back, depending on whether setTransactionSuccessful
            // ran. It must come before release so the statement is not handed to another caller
            // while its transaction is still open.
            database.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    /**
     * Runs the inherited implementation inside one transaction on this database. Every read and
     * write it issues commits together, or none does if it throws.
     */
    @Override
    public VideoPushMessage getAndDeleteByGlobalId(final String globalId) {
        database.beginTransaction();
        try {
            // The result is held while the transaction is marked successful; the commit itself
            // happens in endTransaction before the value reaches the caller.
            VideoPushMessage _result = super.getAndDeleteByGlobalId(globalId);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            // If the inherited call threw, setTransactionSuccessful was skipped, so ending here
            // rolls back any changes it made.
            database.endTransaction();
        }
    }

    /**
     * Removes rows whose expiredTime is strictly below currentTime and returns how many rows went,
     * or 0 if none matched.
     */
    @Override
    public int deleteExpired(final long currentTime) {
        database.assertNotSuspendingTransaction();
        // Acquire, bind and release follow the same order as in deleteAll; only the bound value
        // differs.
        final SupportSQLiteStatement _stmt = deleteExpiredStatement.acquire();
        int _argIndex = 1;
        // Binding touches only the statement, so it can happen before the transaction starts.
        _stmt.bindLong(_argIndex, currentTime);
        database.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows the DELETE removed, and that number
            // is passed straight back to the caller.
            final int _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
            // The statement is released whether the delete succeeded or threw.
            deleteExpiredStatement.release(_stmt);
        }
    }

    /**
     * Applies the two-branch rule in deleteStaleStatement and returns the number of rows removed.
     * The second argument is compared as it is passed, so it must be in the same unit as the
     * stored times. Example: currentTime 10000, timeoutMs 500, expiredHour 3000. A row with
     * expiredTime 0 and receiveTime 6000 has age 4000 > 3000 and is removed; receiveTime 8000
     * gives 2000 and stays. A row with expiredTime 9500 gives 500 >= 500 and is removed; one with
     * 9600 gives 400 and stays.
     */
    @Override
    public int deleteExpiredByRule(final long currentTime, final long timeoutMs,
                                   final long expiredHour) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteStaleStatement.acquire();
        int _argIndex = 1;
        // Placeholder 1 is the first currentTime, the minuend of the expiredTime = 0 branch.
        _stmt.bindLong(_argIndex, currentTime);
        _argIndex = 2;
        // Placeholder 2 is the strict limit in the expiredTime = 0 branch, and expiredHour is
        // bound here.
        _stmt.bindLong(_argIndex, expiredHour);
        _argIndex = 3;
        // Placeholder 3 needs currentTime again, because each positional ? takes its own value
        // even when the same argument repeats.
        _stmt.bindLong(_argIndex, currentTime);
        _argIndex = 4;
        // Placeholder 4 is the inclusive limit for rows that have an expiredTime, and timeoutMs is
        // bound here.
        _stmt.bindLong(_argIndex, timeoutMs);
        database.beginTransaction();
        try {
            // Every row the CASE marks true is removed in this one statement, and the count is
            // returned.
            final int _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
            // The statement goes back to the cache after the transaction ends, on success or
            // failure.
            deleteStaleStatement.release(_stmt);
        }
    }

    /**
     * Removes every row with the given globalId and returns the count. If several rows share the
     * id, all of them go; a null id binds NULL and removes nothing.
     */
    @Override
    public int deleteByGlobalId(final String globalId) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteByGlobalIdStatement.acquire();
        int _argIndex = 1;
        // bindString does not accept null, so a null argument is bound as SQL NULL, which the
        // WHERE clause never matches.
        if (globalId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, globalId);
        }
        database.beginTransaction();
        try {
            // The count is taken inside the transaction and returned only after the commit is
            // scheduled.
            final int _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
            // Release must follow endTransaction so the next caller gets a statement with no open
            // work.
            deleteByGlobalIdStatement.release(_stmt);
        }
    }

    /**
     * Deletes each listed message by its rowId in one transaction and returns the total rows
     * removed. Example: three messages, two with rowIds still in the table, return 2. An empty
     * list returns 0. If one delete throws, the deletes already run are rolled back with it.
     */
    @Override
    public int deleteMessages(final List<VideoPushMessage> messages) {
        // Unlike the shared-statement deletes, this method has no statement to acquire; the
        // adapter handles acquire and release itself for each call.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            int _total = 0;
            // handleMultiple binds and runs the rowId delete once for each element, in list order,
            // and returns the sum of affected rows.
            _total +=deleteOrUpdateAdapter.handleMultiple(messages);
            database.setTransactionSuccessful();
            return _total;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns every stored message, newest receiveTime first, as a Single. No SQL runs here; the
     * query runs each time the Single is subscribed, on whichever thread or scheduler the
     * subscriber uses. Rows with equal receiveTime come back in no fixed order.
     */
    @Override
    public Single<List<VideoPushMessage>> getAllByReceiveTime() {
        final String _sql = "SELECT * FROM push_message ORDER BY receiveTime DESC";
        // The query has no placeholders, so it is acquired with zero arguments from Room's query
        // pool and kept by the callable below for every run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The callable is the whole body of the Single. What it returns becomes the success value,
        // and anything it throws reaches the subscriber as an error.
        return RxRoom.createSingle(new Callable<List<VideoPushMessage>>() {
            @Override
            public List<VideoPushMessage> call() throws Exception {
                // The query runs without copying the cursor and without a cancellation signal, so
                // the cursor must be closed in the finally block below.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are looked up by name once per run and reused for every
                    // row; each lookup throws if the column is missing from the result.
                    final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
                    final int _cursorIndexOfRequestCode = CursorUtil.getColumnIndexOrThrow(_cursor, "requestCode");
                    final int _cursorIndexOfGlobalId = CursorUtil.getColumnIndexOrThrow(_cursor, "globalId");
                    final int _cursorIndexOfRule = CursorUtil.getColumnIndexOrThrow(_cursor, "rule");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfLargeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "largeIcon");
                    final int _cursorIndexOfBigPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "bigPicture");
                    final int _cursorIndexOfShowSmallIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "showSmallIcon");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfTargetUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "targetUrl");
                    final int _cursorIndexOfBackUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "backUrl");
                    final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
                    final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "taskID");
                    final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
                    final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
                    final int _cursorIndexOfPushType = CursorUtil.getColumnIndexOrThrow(_cursor, "pushType");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfTimeoutHour = CursorUtil.getColumnIndexOrThrow(_cursor, "timeoutHour");
                    final int _cursorIndexOfExpiredTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiredTime");
                    final int _cursorIndexOfReceiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveTime");
                    final int _cursorIndexOfAppPushStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "appPushStyle");
                    final int _cursorIndexOfAutoDismissTime = CursorUtil.getColumnIndexOrThrow(_cursor, "autoDismissTime");
                    final int _cursorIndexOfAppPushImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "appPushImageUrl");
                    final int _cursorIndexOfShowInBar = CursorUtil.getColumnIndexOrThrow(_cursor, "showInBar");
                    final int _cursorIndexOfShowBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "showBadge");
                    final int _cursorIndexOfForce = CursorUtil.getColumnIndexOrThrow(_cursor, "force");
                    final int _cursorIndexOfForceCommand = CursorUtil.getColumnIndexOrThrow(_cursor, "forceCommand");
                    final int _cursorIndexOfIsolated = CursorUtil.getColumnIndexOrThrow(_cursor, "isolated");
                    final int _cursorIndexOfOccasion = CursorUtil.getColumnIndexOrThrow(_cursor, "occasion");
                    final int _cursorIndexOfWeightValue = CursorUtil.getColumnIndexOrThrow(_cursor, "weightValue");
                    final int _cursorIndexOfHighestPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "highestPriority");
                    final int _cursorIndexOfPushMsgExtend = CursorUtil.getColumnIndexOrThrow(_cursor, "pushMsgExtend");
                    // getCount gives the number of rows in the result, so the list starts with
                    // room for exactly that many messages.
                    final List<VideoPushMessage> _result = new ArrayList<VideoPushMessage>(_cursor.getCount());
                    // moveToNext starts before the first row, so every row is visited once, and an
                    // empty result skips the loop.
                    while (_cursor.moveToNext()) {
                        final VideoPushMessage _item;
                        // Each row gets a new object, so messages in the returned list never share
                        // state.
                        _item = new VideoPushMessage();
                        final long _tmpRowId;
                        // rowId and requestCode are primitives and are read without a NULL check.
                        _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
                        _item.setRowId(_tmpRowId);
                        final int _tmpRequestCode;
                        _tmpRequestCode = _cursor.getInt(_cursorIndexOfRequestCode);
                        _item.setRequestCode(_tmpRequestCode);
                        final String _tmpGlobalId;
                        // Each nullable String column is checked with isNull first, so a stored
                        // NULL comes back as a Java null and not through getString.
                        if (_cursor.isNull(_cursorIndexOfGlobalId)) {
                            _tmpGlobalId = null;
                        } else {
                            _tmpGlobalId = _cursor.getString(_cursorIndexOfGlobalId);
                        }
                        _item.setGlobalId(_tmpGlobalId);
                        final String _tmpRule;
                        if (_cursor.isNull(_cursorIndexOfRule)) {
                            _tmpRule = null;
                        } else {
                            _tmpRule = _cursor.getString(_cursorIndexOfRule);
                        }
                        _item.setRule(_tmpRule);
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        _item.setTitle(_tmpTitle);
                        final String _tmpLargeIcon;
                        if (_cursor.isNull(_cursorIndexOfLargeIcon)) {
                            _tmpLargeIcon = null;
                        } else {
                            _tmpLargeIcon = _cursor.getString(_cursorIndexOfLargeIcon);
                        }
                        _item.setLargeIcon(_tmpLargeIcon);
                        final String _tmpBigPicture;
                        if (_cursor.isNull(_cursorIndexOfBigPicture)) {
                            _tmpBigPicture = null;
                        } else {
                            _tmpBigPicture = _cursor.getString(_cursorIndexOfBigPicture);
                        }
                        _item.setBigPicture(_tmpBigPicture);
                        // The three-state read mirrors the writers: NULL gives null, 0 gives
                        // false, and any other number gives true. For example, a stored 2 reads as
                        // true.
                        final Boolean _tmpShowSmallIcon;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfShowSmallIcon)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfShowSmallIcon);
                        }
                        if (_tmp == null) {
                            _tmpShowSmallIcon = null;
                        } else {
                            _tmpShowSmallIcon = _tmp != 0;
                        }
                        _item.setShowSmallIcon(_tmpShowSmallIcon);
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        _item.setContent(_tmpContent);
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        _item.setUrl(_tmpUrl);
                        final String _tmpTargetUrl;
                        if (_cursor.isNull(_cursorIndexOfTargetUrl)) {
                            _tmpTargetUrl = null;
                        } else {
                            _tmpTargetUrl = _cursor.getString(_cursorIndexOfTargetUrl);
                        }
                        _item.setTargetUrl(_tmpTargetUrl);
                        final String _tmpBackUrl;
                        if (_cursor.isNull(_cursorIndexOfBackUrl)) {
                            _tmpBackUrl = null;
                        } else {
                            _tmpBackUrl = _cursor.getString(_cursorIndexOfBackUrl);
                        }
                        _item.setBackUrl(_tmpBackUrl);
                        final String _tmpLabel;
                        if (_cursor.isNull(_cursorIndexOfLabel)) {
                            _tmpLabel = null;
                        } else {
                            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                        }
                        _item.setLabel(_tmpLabel);
                        final String _tmpTaskID;
                        if (_cursor.isNull(_cursorIndexOfTaskID)) {
                            _tmpTaskID = null;
                        } else {
                            _tmpTaskID = _cursor.getString(_cursorIndexOfTaskID);
                        }
                        _item.setTaskID(_tmpTaskID);
                        // style and level are read as ints without a NULL check.
                        final int _tmpStyle;
                        _tmpStyle = _cursor.getInt(_cursorIndexOfStyle);
                        _item.setStyle(_tmpStyle);
                        final int _tmpLevel;
                        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                        _item.setLevel(_tmpLevel);
                        final String _tmpPushType;
                        if (_cursor.isNull(_cursorIndexOfPushType)) {
                            _tmpPushType = null;
                        } else {
                            _tmpPushType = _cursor.getString(_cursorIndexOfPushType);
                        }
                        _item.setPushType(_tmpPushType);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        _item.setType(_tmpType);
                        final int _tmpTimeoutHour;
                        _tmpTimeoutHour = _cursor.getInt(_cursorIndexOfTimeoutHour);
                        _item.setTimeoutHour(_tmpTimeoutHour);
                        final long _tmpExpiredTime;
                        // expiredTime and receiveTime are read as longs, matching how the writers
                        // bind them.
                        _tmpExpiredTime = _cursor.getLong(_cursorIndexOfExpiredTime);
                        _item.setExpiredTime(_tmpExpiredTime);
                        final long _tmpReceiveTime;
                        _tmpReceiveTime = _cursor.getLong(_cursorIndexOfReceiveTime);
                        _item.setReceiveTime(_tmpReceiveTime);
                        final int _tmpAppPushStyle;
                        _tmpAppPushStyle = _cursor.getInt(_cursorIndexOfAppPushStyle);
                        _item.setAppPushStyle(_tmpAppPushStyle);
                        final int _tmpAutoDismissTime;
                        _tmpAutoDismissTime = _cursor.getInt(_cursorIndexOfAutoDismissTime);
                        _item.setAutoDismissTime(_tmpAutoDismissTime);
                        final String _tmpAppPushImageUrl;
                        if (_cursor.isNull(_cursorIndexOfAppPushImageUrl)) {
                            _tmpAppPushImageUrl = null;
                        } else {
                            _tmpAppPushImageUrl = _cursor.getString(_cursorIndexOfAppPushImageUrl);
                        }
                        _item.setAppPushImageUrl(_tmpAppPushImageUrl);
                        // showInBar and showBadge come back as ints, exactly as stored.
                        final int _tmpShowInBar;
                        _tmpShowInBar = _cursor.getInt(_cursorIndexOfShowInBar);
                        _item.setShowInBar(_tmpShowInBar);
                        final int _tmpShowBadge;
                        _tmpShowBadge = _cursor.getInt(_cursorIndexOfShowBadge);
                        _item.setShowBadge(_tmpShowBadge);
                        final boolean _tmpForce;
                        final int _tmp_1;
                        // force uses a two-state read: 0 gives false and any non-zero value gives
                        // true.
                        _tmp_1 = _cursor.getInt(_cursorIndexOfForce);
                        _tmpForce = _tmp_1 != 0;
                        _item.setForce(_tmpForce);
                        final int _tmpForceCommand;
                        _tmpForceCommand = _cursor.getInt(_cursorIndexOfForceCommand);
                        _item.setForceCommand(_tmpForceCommand);
                        final int _tmpIsolated;
                        _tmpIsolated = _cursor.getInt(_cursorIndexOfIsolated);
                        _item.setIsolated(_tmpIsolated);
                        final int _tmpOccasion;
                        _tmpOccasion = _cursor.getInt(_cursorIndexOfOccasion);
                        _item.setOccasion(_tmpOccasion);
                        final int _tmpWeightValue;
                        _tmpWeightValue = _cursor.getInt(_cursorIndexOfWeightValue);
                        _item.setWeightValue(_tmpWeightValue);
                        final int _tmpHighestPriority;
                        _tmpHighestPriority = _cursor.getInt(_cursorIndexOfHighestPriority);
                        _item.setHighestPriority(_tmpHighestPriority);
                        final String _tmpPushMsgExtend;
                        // pushMsgExtend is the last column and follows the same nullable String
                        // rule as the others.
                        if (_cursor.isNull(_cursorIndexOfPushMsgExtend)) {
                            _tmpPushMsgExtend = null;
                        } else {
                            _tmpPushMsgExtend = _cursor.getString(_cursorIndexOfPushMsgExtend);
                        }
                        _item.setPushMsgExtend(_tmpPushMsgExtend);
                        // Rows are added in cursor order, so the list keeps the ORDER BY
                        // receiveTime DESC order.
                        _result.add(_item);
                    }
                    // An empty table gives an empty list, not null, so the Single succeeds even
                    // when no rows exist.
                    return _result;
                } finally {
                    // The cursor is closed even if mapping a row throws, and that exception then
                    // goes to the subscriber.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query goes back to Room's pool only when the callable is
                // garbage-collected. Until then, the same Single can be subscribed again and runs
                // the same query.
                _statement.release();
            }
        });
    }

    /**
     * Looks up one message by globalId at once on the calling thread. It returns null when no row
     * matches or when globalId is null.
     */
    @Override
    public VideoPushMessage getByGlobalId(final String globalId) {
        // With no ORDER BY, if several rows share the globalId, the first one the cursor returns
        // is used, and which row that is is not fixed.
        final String _sql = "SELECT * FROM push_message where globalId=?";
        // The query takes one argument. Unlike the Single readers, it is released in this method's
        // finally block because nothing outlives the call.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id binds NULL, and globalId=NULL never matches, so the cursor is empty and the
        // method returns null.
        if (globalId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, globalId);
        }
        // The check comes after binding but before any SQL runs.
        database.assertNotSuspendingTransaction();
        // The query runs on the calling thread, so calling this from a thread that must not block
        // will block it for the lookup.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
            final int _cursorIndexOfRequestCode = CursorUtil.getColumnIndexOrThrow(_cursor, "requestCode");
            final int _cursorIndexOfGlobalId = CursorUtil.getColumnIndexOrThrow(_cursor, "globalId");
            final int _cursorIndexOfRule = CursorUtil.getColumnIndexOrThrow(_cursor, "rule");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfLargeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "largeIcon");
            final int _cursorIndexOfBigPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "bigPicture");
            final int _cursorIndexOfShowSmallIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "showSmallIcon");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfTargetUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "targetUrl");
            final int _cursorIndexOfBackUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "backUrl");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "taskID");
            final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfPushType = CursorUtil.getColumnIndexOrThrow(_cursor, "pushType");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTimeoutHour = CursorUtil.getColumnIndexOrThrow(_cursor, "timeoutHour");
            final int _cursorIndexOfExpiredTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiredTime");
            final int _cursorIndexOfReceiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveTime");
            final int _cursorIndexOfAppPushStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "appPushStyle");
            final int _cursorIndexOfAutoDismissTime = CursorUtil.getColumnIndexOrThrow(_cursor, "autoDismissTime");
            final int _cursorIndexOfAppPushImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "appPushImageUrl");
            final int _cursorIndexOfShowInBar = CursorUtil.getColumnIndexOrThrow(_cursor, "showInBar");
            final int _cursorIndexOfShowBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "showBadge");
            final int _cursorIndexOfForce = CursorUtil.getColumnIndexOrThrow(_cursor, "force");
            final int _cursorIndexOfForceCommand = CursorUtil.getColumnIndexOrThrow(_cursor, "forceCommand");
            final int _cursorIndexOfIsolated = CursorUtil.getColumnIndexOrThrow(_cursor, "isolated");
            final int _cursorIndexOfOccasion = CursorUtil.getColumnIndexOrThrow(_cursor, "occasion");
            final int _cursorIndexOfWeightValue = CursorUtil.getColumnIndexOrThrow(_cursor, "weightValue");
            final int _cursorIndexOfHighestPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "highestPriority");
            final int _cursorIndexOfPushMsgExtend = CursorUtil.getColumnIndexOrThrow(_cursor, "pushMsgExtend");
            final VideoPushMessage _result;
            // moveToFirst returns false on an empty result, which leads to the null branch below.
            // Only the first row is ever read.
            if (_cursor.moveToFirst()) {
                _result = new VideoPushMessage();
                final long _tmpRowId;
                // rowId read back here is the key the inserts assigned, which deleteMessages needs
                // later to remove this message.
                _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
                _result.setRowId(_tmpRowId);
                final int _tmpRequestCode;
                _tmpRequestCode = _cursor.getInt(_cursorIndexOfRequestCode);
                _result.setRequestCode(_tmpRequestCode);
                final String _tmpGlobalId;
                // The nullable String columns are read with the same isNull-first rule as in
                // getAllByReceiveTime.
                if (_cursor.isNull(_cursorIndexOfGlobalId)) {
                    _tmpGlobalId = null;
                } else {
                    _tmpGlobalId = _cursor.getString(_cursorIndexOfGlobalId);
                }
                _result.setGlobalId(_tmpGlobalId);
                final String _tmpRule;
                if (_cursor.isNull(_cursorIndexOfRule)) {
                    _tmpRule = null;
                } else {
                    _tmpRule = _cursor.getString(_cursorIndexOfRule);
                }
                _result.setRule(_tmpRule);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _result.setTitle(_tmpTitle);
                final String _tmpLargeIcon;
                if (_cursor.isNull(_cursorIndexOfLargeIcon)) {
                    _tmpLargeIcon = null;
                } else {
                    _tmpLargeIcon = _cursor.getString(_cursorIndexOfLargeIcon);
                }
                _result.setLargeIcon(_tmpLargeIcon);
                final String _tmpBigPicture;
                if (_cursor.isNull(_cursorIndexOfBigPicture)) {
                    _tmpBigPicture = null;
                } else {
                    _tmpBigPicture = _cursor.getString(_cursorIndexOfBigPicture);
                }
                _result.setBigPicture(_tmpBigPicture);
                // showSmallIcon keeps its three states on the way back: NULL becomes null, 0
                // becomes false, and anything else becomes true.
                final Boolean _tmpShowSmallIcon;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfShowSmallIcon)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfShowSmallIcon);
                }
                if (_tmp == null) {
                    _tmpShowSmallIcon = null;
                } else {
                    _tmpShowSmallIcon = _tmp != 0;
                }
                _result.setShowSmallIcon(_tmpShowSmallIcon);
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                _result.setContent(_tmpContent);
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                _result.setUrl(_tmpUrl);
                final String _tmpTargetUrl;
                if (_cursor.isNull(_cursorIndexOfTargetUrl)) {
                    _tmpTargetUrl = null;
                } else {
                    _tmpTargetUrl = _cursor.getString(_cursorIndexOfTargetUrl);
                }
                _result.setTargetUrl(_tmpTargetUrl);
                final String _tmpBackUrl;
                if (_cursor.isNull(_cursorIndexOfBackUrl)) {
                    _tmpBackUrl = null;
                } else {
                    _tmpBackUrl = _cursor.getString(_cursorIndexOfBackUrl);
                }
                _result.setBackUrl(_tmpBackUrl);
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                _result.setLabel(_tmpLabel);
                final String _tmpTaskID;
                if (_cursor.isNull(_cursorIndexOfTaskID)) {
                    _tmpTaskID = null;
                } else {
                    _tmpTaskID = _cursor.getString(_cursorIndexOfTaskID);
                }
                _result.setTaskID(_tmpTaskID);
                final int _tmpStyle;
                _tmpStyle = _cursor.getInt(_cursorIndexOfStyle);
                _result.setStyle(_tmpStyle);
                final int _tmpLevel;
                _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                _result.setLevel(_tmpLevel);
                final String _tmpPushType;
                if (_cursor.isNull(_cursorIndexOfPushType)) {
                    _tmpPushType = null;
                } else {
                    _tmpPushType = _cursor.getString(_cursorIndexOfPushType);
                }
                _result.setPushType(_tmpPushType);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _result.setType(_tmpType);
                final int _tmpTimeoutHour;
                _tmpTimeoutHour = _cursor.getInt(_cursorIndexOfTimeoutHour);
                _result.setTimeoutHour(_tmpTimeoutHour);
                final long _tmpExpiredTime;
                // The timestamps are read as longs and copied unchanged.
                _tmpExpiredTime = _cursor.getLong(_cursorIndexOfExpiredTime);
                _result.setExpiredTime(_tmpExpiredTime);
                final long _tmpReceiveTime;
                _tmpReceiveTime = _cursor.getLong(_cursorIndexOfReceiveTime);
                _result.setReceiveTime(_tmpReceiveTime);
                final int _tmpAppPushStyle;
                _tmpAppPushStyle = _cursor.getInt(_cursorIndexOfAppPushStyle);
                _result.setAppPushStyle(_tmpAppPushStyle);
                final int _tmpAutoDismissTime;
                _tmpAutoDismissTime = _cursor.getInt(_cursorIndexOfAutoDismissTime);
                _result.setAutoDismissTime(_tmpAutoDismissTime);
                final String _tmpAppPushImageUrl;
                if (_cursor.isNull(_cursorIndexOfAppPushImageUrl)) {
                    _tmpAppPushImageUrl = null;
                } else {
                    _tmpAppPushImageUrl = _cursor.getString(_cursorIndexOfAppPushImageUrl);
                }
                _result.setAppPushImageUrl(_tmpAppPushImageUrl);
                final int _tmpShowInBar;
                _tmpShowInBar = _cursor.getInt(_cursorIndexOfShowInBar);
                _result.setShowInBar(_tmpShowInBar);
                final int _tmpShowBadge;
                _tmpShowBadge = _cursor.getInt(_cursorIndexOfShowBadge);
                _result.setShowBadge(_tmpShowBadge);
                final boolean _tmpForce;
                final int _tmp_1;
                // A stored force of 0 reads as false and any other number as true.
                _tmp_1 = _cursor.getInt(_cursorIndexOfForce);
                _tmpForce = _tmp_1 != 0;
                _result.setForce(_tmpForce);
                final int _tmpForceCommand;
                _tmpForceCommand = _cursor.getInt(_cursorIndexOfForceCommand);
                _result.setForceCommand(_tmpForceCommand);
                final int _tmpIsolated;
                _tmpIsolated = _cursor.getInt(_cursorIndexOfIsolated);
                _result.setIsolated(_tmpIsolated);
                final int _tmpOccasion;
                _tmpOccasion = _cursor.getInt(_cursorIndexOfOccasion);
                _result.setOccasion(_tmpOccasion);
                final int _tmpWeightValue;
                _tmpWeightValue = _cursor.getInt(_cursorIndexOfWeightValue);
                _result.setWeightValue(_tmpWeightValue);
                final int _tmpHighestPriority;
                _tmpHighestPriority = _cursor.getInt(_cursorIndexOfHighestPriority);
                _result.setHighestPriority(_tmpHighestPriority);
                final String _tmpPushMsgExtend;
                if (_cursor.isNull(_cursorIndexOfPushMsgExtend)) {
                    _tmpPushMsgExtend = null;
                } else {
                    _tmpPushMsgExtend = _cursor.getString(_cursorIndexOfPushMsgExtend);
                }
                _result.setPushMsgExtend(_tmpPushMsgExtend);
            } else {
                // No matching row gives a null return rather than an exception.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed first, then the query goes back to Room's pool; after release
            // the query must not be used again.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns, as a Single, messages that are not yet expired at now, whose appPushStyle is 4 or 5
     * and that arrived at or after sinceTime. They come newest first, at most messageCount of
     * them. Example: now 5000, sinceTime 1000, messageCount 2. Rows A (expires 6000, style 4,
     * received 3000), B (6000, 5, 4000) and F (7000, 5, 2000) qualify, while a row expiring at
     * 4000 or received at 500 does not; the result is B then A.
     */
    @Override
    public Single<List<VideoPushMessage>> getActiveStyleMessages(final long now,
                                                                 final int messageCount, final long sinceTime) {
        final String _sql = "SELECT * FROM push_message WHERE expiredTime > ? AND (appPushStyle = 4"
                + " OR appPushStyle = 5) AND receiveTime >= ? ORDER BY receiveTime DESC LIMIT ?";
        // The three placeholders are, in order, the expiry bound, the receive bound and the LIMIT.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // now goes to expiredTime > ?, so a message expiring exactly at now is left out.
        _statement.bindLong(_argIndex, now);
        _argIndex = 2;
        // sinceTime goes to receiveTime >= ?, so a message received exactly at sinceTime is
        // included.
        _statement.bindLong(_argIndex, sinceTime);
        _argIndex = 3;
        // messageCount goes into LIMIT. A count of 0 returns an empty list, and a negative count
        // means no limit in SQLite.
        _statement.bindLong(_argIndex, messageCount);
        // The arguments are bound at call time, so every subscription to this Single uses the now,
        // sinceTime and count given here, not the time of subscription.
        return RxRoom.createSingle(new Callable<List<VideoPushMessage>>() {
            @Override
            public List<VideoPushMessage> call() throws Exception {
                // The query runs only when the Single is subscribed, and again for each new
                // subscription.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are found by name for each run, so the mapping does not
                    // rely on the column order of SELECT *.
                    final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
                    final int _cursorIndexOfRequestCode = CursorUtil.getColumnIndexOrThrow(_cursor, "requestCode");
                    final int _cursorIndexOfGlobalId = CursorUtil.getColumnIndexOrThrow(_cursor, "globalId");
                    final int _cursorIndexOfRule = CursorUtil.getColumnIndexOrThrow(_cursor, "rule");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfLargeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "largeIcon");
                    final int _cursorIndexOfBigPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "bigPicture");
                    final int _cursorIndexOfShowSmallIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "showSmallIcon");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfTargetUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "targetUrl");
                    final int _cursorIndexOfBackUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "backUrl");
                    final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
                    final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "taskID");
                    final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
                    final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
                    final int _cursorIndexOfPushType = CursorUtil.getColumnIndexOrThrow(_cursor, "pushType");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfTimeoutHour = CursorUtil.getColumnIndexOrThrow(_cursor, "timeoutHour");
                    final int _cursorIndexOfExpiredTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiredTime");
                    final int _cursorIndexOfReceiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveTime");
                    final int _cursorIndexOfAppPushStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "appPushStyle");
                    final int _cursorIndexOfAutoDismissTime = CursorUtil.getColumnIndexOrThrow(_cursor, "autoDismissTime");
                    final int _cursorIndexOfAppPushImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "appPushImageUrl");
                    final int _cursorIndexOfShowInBar = CursorUtil.getColumnIndexOrThrow(_cursor, "showInBar");
                    final int _cursorIndexOfShowBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "showBadge");
                    final int _cursorIndexOfForce = CursorUtil.getColumnIndexOrThrow(_cursor, "force");
                    final int _cursorIndexOfForceCommand = CursorUtil.getColumnIndexOrThrow(_cursor, "forceCommand");
                    final int _cursorIndexOfIsolated = CursorUtil.getColumnIndexOrThrow(_cursor, "isolated");
                    final int _cursorIndexOfOccasion = CursorUtil.getColumnIndexOrThrow(_cursor, "occasion");
                    final int _cursorIndexOfWeightValue = CursorUtil.getColumnIndexOrThrow(_cursor, "weightValue");
                    final int _cursorIndexOfHighestPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "highestPriority");
                    final int _cursorIndexOfPushMsgExtend = CursorUtil.getColumnIndexOrThrow(_cursor, "pushMsgExtend");
                    // The list is sized from the cursor count, which the LIMIT already caps at
                    // messageCount when that count is positive.
                    final List<VideoPushMessage> _result = new ArrayList<VideoPushMessage>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final VideoPushMessage _item;
                        // Each qualifying row becomes its own new message object.
                        _item = new VideoPushMessage();
                        final long _tmpRowId;
                        _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
                        _item.setRowId(_tmpRowId);
                        final int _tmpRequestCode;
                        _tmpRequestCode = _cursor.getInt(_cursorIndexOfRequestCode);
                        _item.setRequestCode(_tmpRequestCode);
                        final String _tmpGlobalId;
                        // Nullable text columns read as Java null when the stored value is NULL.
                        if (_cursor.isNull(_cursorIndexOfGlobalId)) {
                            _tmpGlobalId = null;
                        } else {
                            _tmpGlobalId = _cursor.getString(_cursorIndexOfGlobalId);
                        }
                        _item.setGlobalId(_tmpGlobalId);
                        final String _tmpRule;
                        if (_cursor.isNull(_cursorIndexOfRule)) {
                            _tmpRule = null;
                        } else {
                            _tmpRule = _cursor.getString(_cursorIndexOfRule);
                        }
                        _item.setRule(_tmpRule);
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        _item.setTitle(_tmpTitle);
                        final String _tmpLargeIcon;
                        if (_cursor.isNull(_cursorIndexOfLargeIcon)) {
                            _tmpLargeIcon = null;
                        } else {
                            _tmpLargeIcon = _cursor.getString(_cursorIndexOfLargeIcon);
                        }
                        _item.setLargeIcon(_tmpLargeIcon);
                        final String _tmpBigPicture;
                        if (_cursor.isNull(_cursorIndexOfBigPicture)) {
                            _tmpBigPicture = null;
                        } else {
                            _tmpBigPicture = _cursor.getString(_cursorIndexOfBigPicture);
                        }
                        _item.setBigPicture(_tmpBigPicture);
                        // showSmallIcon goes through an Integer so that NULL can be told apart
                        // from 0 before it becomes a Boolean.
                        final Boolean _tmpShowSmallIcon;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfShowSmallIcon)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfShowSmallIcon);
                        }
                        if (_tmp == null) {
                            _tmpShowSmallIcon = null;
                        } else {
                            _tmpShowSmallIcon = _tmp != 0;
                        }
                        _item.setShowSmallIcon(_tmpShowSmallIcon);
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        _item.setContent(_tmpContent);
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        _item.setUrl(_tmpUrl);
                        final String _tmpTargetUrl;
                        if (_cursor.isNull(_cursorIndexOfTargetUrl)) {
                            _tmpTargetUrl = null;
                        } else {
                            _tmpTargetUrl = _cursor.getString(_cursorIndexOfTargetUrl);
                        }
                        _item.setTargetUrl(_tmpTargetUrl);
                        final String _tmpBackUrl;
                        if (_cursor.isNull(_cursorIndexOfBackUrl)) {
                            _tmpBackUrl = null;
                        } else {
                            _tmpBackUrl = _cursor.getString(_cursorIndexOfBackUrl);
                        }
                        _item.setBackUrl(_tmpBackUrl);
                        final String _tmpLabel;
                        if (_cursor.isNull(_cursorIndexOfLabel)) {
                            _tmpLabel = null;
                        } else {
                            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                        }
                        _item.setLabel(_tmpLabel);
                        final String _tmpTaskID;
                        if (_cursor.isNull(_cursorIndexOfTaskID)) {
                            _tmpTaskID = null;
                        } else {
                            _tmpTaskID = _cursor.getString(_cursorIndexOfTaskID);
                        }
                        _item.setTaskID(_tmpTaskID);
                        final int _tmpStyle;
                        _tmpStyle = _cursor.getInt(_cursorIndexOfStyle);
                        _item.setStyle(_tmpStyle);
                        final int _tmpLevel;
                        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                        _item.setLevel(_tmpLevel);
                        final String _tmpPushType;
                        if (_cursor.isNull(_cursorIndexOfPushType)) {
                            _tmpPushType = null;
                        } else {
                            _tmpPushType = _cursor.getString(_cursorIndexOfPushType);
                        }
                        _item.setPushType(_tmpPushType);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        _item.setType(_tmpType);
                        final int _tmpTimeoutHour;
                        _tmpTimeoutHour = _cursor.getInt(_cursorIndexOfTimeoutHour);
                        _item.setTimeoutHour(_tmpTimeoutHour);
                        final long _tmpExpiredTime;
                        // expiredTime and receiveTime come back unchanged, so a caller can check
                        // the filter against them.
                        _tmpExpiredTime = _cursor.getLong(_cursorIndexOfExpiredTime);
                        _item.setExpiredTime(_tmpExpiredTime);
                        final long _tmpReceiveTime;
                        _tmpReceiveTime = _cursor.getLong(_cursorIndexOfReceiveTime);
                        _item.setReceiveTime(_tmpReceiveTime);
                        final int _tmpAppPushStyle;
                        // appPushStyle is read back, and here it is always 4 or 5 because of the
                        // WHERE clause.
                        _tmpAppPushStyle = _cursor.getInt(_cursorIndexOfAppPushStyle);
                        _item.setAppPushStyle(_tmpAppPushStyle);
                        final int _tmpAutoDismissTime;
                        _tmpAutoDismissTime = _cursor.getInt(_cursorIndexOfAutoDismissTime);
                        _item.setAutoDismissTime(_tmpAutoDismissTime);
                        final String _tmpAppPushImageUrl;
                        if (_cursor.isNull(_cursorIndexOfAppPushImageUrl)) {
                            _tmpAppPushImageUrl = null;
                        } else {
                            _tmpAppPushImageUrl = _cursor.getString(_cursorIndexOfAppPushImageUrl);
                        }
                        _item.setAppPushImageUrl(_tmpAppPushImageUrl);
                        final int _tmpShowInBar;
                        _tmpShowInBar = _cursor.getInt(_cursorIndexOfShowInBar);
                        _item.setShowInBar(_tmpShowInBar);
                        final int _tmpShowBadge;
                        _tmpShowBadge = _cursor.getInt(_cursorIndexOfShowBadge);
                        _item.setShowBadge(_tmpShowBadge);
                        final boolean _tmpForce;
                        final int _tmp_1;
                        // force is rebuilt from its 0 or 1 column.
                        _tmp_1 = _cursor.getInt(_cursorIndexOfForce);
                        _tmpForce = _tmp_1 != 0;
                        _item.setForce(_tmpForce);
                        final int _tmpForceCommand;
                        _tmpForceCommand = _cursor.getInt(_cursorIndexOfForceCommand);
                        _item.setForceCommand(_tmpForceCommand);
                        final int _tmpIsolated;
                        _tmpIsolated = _cursor.getInt(_cursorIndexOfIsolated);
                        _item.setIsolated(_tmpIsolated);
                        final int _tmpOccasion;
                        _tmpOccasion = _cursor.getInt(_cursorIndexOfOccasion);
                        _item.setOccasion(_tmpOccasion);
                        final int _tmpWeightValue;
                        _tmpWeightValue = _cursor.getInt(_cursorIndexOfWeightValue);
                        _item.setWeightValue(_tmpWeightValue);
                        final int _tmpHighestPriority;
                        _tmpHighestPriority = _cursor.getInt(_cursorIndexOfHighestPriority);
                        _item.setHighestPriority(_tmpHighestPriority);
                        final String _tmpPushMsgExtend;
                        if (_cursor.isNull(_cursorIndexOfPushMsgExtend)) {
                            _tmpPushMsgExtend = null;
                        } else {
                            _tmpPushMsgExtend = _cursor.getString(_cursorIndexOfPushMsgExtend);
                        }
                        _item.setPushMsgExtend(_tmpPushMsgExtend);
                        // Rows are appended in cursor order, which is newest receiveTime first.
                        _result.add(_item);
                    }
                    // No qualifying rows gives an empty list, which the Single still emits as a
                    // success.
                    return _result;
                } finally {
                    // Closing in the finally block frees the cursor even when a row fails to map.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The bound query is returned to the pool only when this callable is
                // garbage-collected.
                _statement.release();
            }
        });
    }

    /**
     * Returns, as a Single, at most num messages whose expiredTime is strictly after time, newest
     * receiveTime first. Example: time 1000 and num 3, with rows expiring at 900, 1000, 1500,
     * 2000, 2500 and 3000, leaves out the first two and returns the three most recently received
     * of the other four.
     */
    @Override
    public Single<List<VideoPushMessage>> getUnexpiredLimited(final long time,
                                                              final int num) {
        final String _sql = "SELECT * FROM push_message WHERE expiredTime > ? ORDER BY receiveTime"
                + " DESC LIMIT ?";
        // The query takes two arguments, the expiry bound and the LIMIT.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // time is bound to expiredTime > ?, so a row expiring exactly at time is left out. A row
        // with expiredTime 0 is left out for any time of 0 or more.
        _statement.bindLong(_argIndex, time);
        _argIndex = 2;
        // num becomes the LIMIT. A value of 0 yields an empty list, and a negative value removes
        // the cap in SQLite.
        _statement.bindLong(_argIndex, num);
        return RxRoom.createSingle(new Callable<List<VideoPushMessage>>() {
            @Override
            public List<VideoPushMessage> call() throws Exception {
                // As with the other Single readers, this runs once per subscription with the
                // arguments bound when the method was called.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // The name lookups throw if the table is missing any of these columns, which
                    // surfaces as an error on the Single.
                    final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
                    final int _cursorIndexOfRequestCode = CursorUtil.getColumnIndexOrThrow(_cursor, "requestCode");
                    final int _cursorIndexOfGlobalId = CursorUtil.getColumnIndexOrThrow(_cursor, "globalId");
                    final int _cursorIndexOfRule = CursorUtil.getColumnIndexOrThrow(_cursor, "rule");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfLargeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "largeIcon");
                    final int _cursorIndexOfBigPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "bigPicture");
                    final int _cursorIndexOfShowSmallIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "showSmallIcon");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfTargetUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "targetUrl");
                    final int _cursorIndexOfBackUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "backUrl");
                    final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
                    final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "taskID");
                    final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
                    final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
                    final int _cursorIndexOfPushType = CursorUtil.getColumnIndexOrThrow(_cursor, "pushType");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfTimeoutHour = CursorUtil.getColumnIndexOrThrow(_cursor, "timeoutHour");
                    final int _cursorIndexOfExpiredTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiredTime");
                    final int _cursorIndexOfReceiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveTime");
                    final int _cursorIndexOfAppPushStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "appPushStyle");
                    final int _cursorIndexOfAutoDismissTime = CursorUtil.getColumnIndexOrThrow(_cursor, "autoDismissTime");
                    final int _cursorIndexOfAppPushImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "appPushImageUrl");
                    final int _cursorIndexOfShowInBar = CursorUtil.getColumnIndexOrThrow(_cursor, "showInBar");
                    final int _cursorIndexOfShowBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "showBadge");
                    final int _cursorIndexOfForce = CursorUtil.getColumnIndexOrThrow(_cursor, "force");
                    final int _cursorIndexOfForceCommand = CursorUtil.getColumnIndexOrThrow(_cursor, "forceCommand");
                    final int _cursorIndexOfIsolated = CursorUtil.getColumnIndexOrThrow(_cursor, "isolated");
                    final int _cursorIndexOfOccasion = CursorUtil.getColumnIndexOrThrow(_cursor, "occasion");
                    final int _cursorIndexOfWeightValue = CursorUtil.getColumnIndexOrThrow(_cursor, "weightValue");
                    final int _cursorIndexOfHighestPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "highestPriority");
                    final int _cursorIndexOfPushMsgExtend = CursorUtil.getColumnIndexOrThrow(_cursor, "pushMsgExtend");
                    // The capacity comes from the limited row count, so it is at most num when num
                    // is positive.
                    final List<VideoPushMessage> _result = new ArrayList<VideoPushMessage>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final VideoPushMessage _item;
                        _item = new VideoPushMessage();
                        final long _tmpRowId;
                        _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
                        // rowId is copied back so the caller can delete these exact rows later
                        // through deleteMessages.
                        _item.setRowId(_tmpRowId);
                        final int _tmpRequestCode;
                        _tmpRequestCode = _cursor.getInt(_cursorIndexOfRequestCode);
                        _item.setRequestCode(_tmpRequestCode);
                        final String _tmpGlobalId;
                        // Each nullable String is read only if the stored value is not NULL.
                        if (_cursor.isNull(_cursorIndexOfGlobalId)) {
                            _tmpGlobalId = null;
                        } else {
                            _tmpGlobalId = _cursor.getString(_cursorIndexOfGlobalId);
                        }
                        _item.setGlobalId(_tmpGlobalId);
                        final String _tmpRule;
                        if (_cursor.isNull(_cursorIndexOfRule)) {
                            _tmpRule = null;
                        } else {
                            _tmpRule = _cursor.getString(_cursorIndexOfRule);
                        }
                        _item.setRule(_tmpRule);
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        _item.setTitle(_tmpTitle);
                        final String _tmpLargeIcon;
                        if (_cursor.isNull(_cursorIndexOfLargeIcon)) {
                            _tmpLargeIcon = null;
                        } else {
                            _tmpLargeIcon = _cursor.getString(_cursorIndexOfLargeIcon);
                        }
                        _item.setLargeIcon(_tmpLargeIcon);
                        final String _tmpBigPicture;
                        if (_cursor.isNull(_cursorIndexOfBigPicture)) {
                            _tmpBigPicture = null;
                        } else {
                            _tmpBigPicture = _cursor.getString(_cursorIndexOfBigPicture);
                        }
                        _item.setBigPicture(_tmpBigPicture);
                        // showSmallIcon is rebuilt from an Integer: NULL gives null, 0 gives
                        // false, anything else gives true.
                        final Boolean _tmpShowSmallIcon;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfShowSmallIcon)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfShowSmallIcon);
                        }
                        if (_tmp == null) {
                            _tmpShowSmallIcon = null;
                        } else {
                            _tmpShowSmallIcon = _tmp != 0;
                        }
                        _item.setShowSmallIcon(_tmpShowSmallIcon);
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        _item.setContent(_tmpContent);
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        _item.setUrl(_tmpUrl);
                        final String _tmpTargetUrl;
                        if (_cursor.isNull(_cursorIndexOfTargetUrl)) {
                            _tmpTargetUrl = null;
                        } else {
                            _tmpTargetUrl = _cursor.getString(_cursorIndexOfTargetUrl);
                        }
                        _item.setTargetUrl(_tmpTargetUrl);
                        final String _tmpBackUrl;
                        if (_cursor.isNull(_cursorIndexOfBackUrl)) {
                            _tmpBackUrl = null;
                        } else {
                            _tmpBackUrl = _cursor.getString(_cursorIndexOfBackUrl);
                        }
                        _item.setBackUrl(_tmpBackUrl);
                        final String _tmpLabel;
                        if (_cursor.isNull(_cursorIndexOfLabel)) {
                            _tmpLabel = null;
                        } else {
                            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                        }
                        _item.setLabel(_tmpLabel);
                        final String _tmpTaskID;
                        if (_cursor.isNull(_cursorIndexOfTaskID)) {
                            _tmpTaskID = null;
                        } else {
                            _tmpTaskID = _cursor.getString(_cursorIndexOfTaskID);
                        }
                        _item.setTaskID(_tmpTaskID);
                        final int _tmpStyle;
                        _tmpStyle = _cursor.getInt(_cursorIndexOfStyle);
                        _item.setStyle(_tmpStyle);
                        final int _tmpLevel;
                        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                        _item.setLevel(_tmpLevel);
                        final String _tmpPushType;
                        if (_cursor.isNull(_cursorIndexOfPushType)) {
                            _tmpPushType = null;
                        } else {
                            _tmpPushType = _cursor.getString(_cursorIndexOfPushType);
                        }
                        _item.setPushType(_tmpPushType);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        _item.setType(_tmpType);
                        final int _tmpTimeoutHour;
                        _tmpTimeoutHour = _cursor.getInt(_cursorIndexOfTimeoutHour);
                        _item.setTimeoutHour(_tmpTimeoutHour);
                        final long _tmpExpiredTime;
                        // The expiredTime copied here is always greater than the bound time,
                        // because of the WHERE clause.
                        _tmpExpiredTime = _cursor.getLong(_cursorIndexOfExpiredTime);
                        _item.setExpiredTime(_tmpExpiredTime);
                        final long _tmpReceiveTime;
                        _tmpReceiveTime = _cursor.getLong(_cursorIndexOfReceiveTime);
                        _item.setReceiveTime(_tmpReceiveTime);
                        final int _tmpAppPushStyle;
                        _tmpAppPushStyle = _cursor.getInt(_cursorIndexOfAppPushStyle);
                        _item.setAppPushStyle(_tmpAppPushStyle);
                        final int _tmpAutoDismissTime;
                        _tmpAutoDismissTime = _cursor.getInt(_cursorIndexOfAutoDismissTime);
                        _item.setAutoDismissTime(_tmpAutoDismissTime);
                        final String _tmpAppPushImageUrl;
                        if (_cursor.isNull(_cursorIndexOfAppPushImageUrl)) {
                            _tmpAppPushImageUrl = null;
                        } else {
                            _tmpAppPushImageUrl = _cursor.getString(_cursorIndexOfAppPushImageUrl);
                        }
                        _item.setAppPushImageUrl(_tmpAppPushImageUrl);
                        final int _tmpShowInBar;
                        _tmpShowInBar = _cursor.getInt(_cursorIndexOfShowInBar);
                        _item.setShowInBar(_tmpShowInBar);
                        final int _tmpShowBadge;
                        _tmpShowBadge = _cursor.getInt(_cursorIndexOfShowBadge);
                        _item.setShowBadge(_tmpShowBadge);
                        final boolean _tmpForce;
                        final int _tmp_1;
                        // force comes back as true for any non-zero stored value.
                        _tmp_1 = _cursor.getInt(_cursorIndexOfForce);
                        _tmpForce = _tmp_1 != 0;
                        _item.setForce(_tmpForce);
                        final int _tmpForceCommand;
                        _tmpForceCommand = _cursor.getInt(_cursorIndexOfForceCommand);
                        _item.setForceCommand(_tmpForceCommand);
                        final int _tmpIsolated;
                        _tmpIsolated = _cursor.getInt(_cursorIndexOfIsolated);
                        _item.setIsolated(_tmpIsolated);
                        final int _tmpOccasion;
                        _tmpOccasion = _cursor.getInt(_cursorIndexOfOccasion);
                        _item.setOccasion(_tmpOccasion);
                        final int _tmpWeightValue;
                        _tmpWeightValue = _cursor.getInt(_cursorIndexOfWeightValue);
                        _item.setWeightValue(_tmpWeightValue);
                        final int _tmpHighestPriority;
                        _tmpHighestPriority = _cursor.getInt(_cursorIndexOfHighestPriority);
                        _item.setHighestPriority(_tmpHighestPriority);
                        final String _tmpPushMsgExtend;
                        if (_cursor.isNull(_cursorIndexOfPushMsgExtend)) {
                            _tmpPushMsgExtend = null;
                        } else {
                            _tmpPushMsgExtend = _cursor.getString(_cursorIndexOfPushMsgExtend);
                        }
                        _item.setPushMsgExtend(_tmpPushMsgExtend);
                        // The list keeps the cursor's newest-first order.
                        _result.add(_item);
                    }
                    // When every row is expired, this returns an empty list rather than null.
                    return _result;
                } finally {
                    // The cursor is closed before the Single delivers the list or the error.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query stays bound until garbage collection releases it here.
                _statement.release();
            }
        });
    }

    /**
     * Returns a paging factory over unexpired messages, newest first. The query is bound once with
     * time, so every page and every data source this factory creates uses that same cutoff. A
     * message that expires later still shows until a new factory is requested with a newer time.
     */
    @Override
    public DataSource.Factory<Integer, VideoPushMessage> getUnexpiredFactory(final long time) {
        final String _sql = "SELECT * FROM push_message WHERE expiredTime > ? ORDER BY receiveTime"
                + " DESC";
        // There is one query object for the whole factory; each data source created from it reads
        // through this same bound statement.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // time fills expiredTime > ?, so a row expiring exactly at time is left out of every page.
        _statement.bindLong(_argIndex, time);
        // The paging library calls create each time it needs a new source, for example after the
        // previous one is invalidated by a change to push_message.
        return new DataSource.Factory<Integer, VideoPushMessage>() {
            @Override
            public LimitOffsetDataSource<VideoPushMessage> create() {
                // The data source loads pages by wrapping the query with LIMIT and OFFSET and gets
                // the total from a count over the same query. It watches push_message, so any
                // write to that table invalidates it. The false argument runs page loads outside a
                // transaction, and true registers the table observer at construction.
                return new LimitOffsetDataSource<VideoPushMessage>(database, _statement, false, true, "push_message") {
                    @Override
                    protected List<VideoPushMessage> convertRows(Cursor cursor) {
                        // Column positions are looked up again for every page, since each page
                        // comes from a separate cursor.
                        final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(cursor, "rowId");
                        final int _cursorIndexOfRequestCode = CursorUtil.getColumnIndexOrThrow(cursor, "requestCode");
                        final int _cursorIndexOfGlobalId = CursorUtil.getColumnIndexOrThrow(cursor, "globalId");
                        final int _cursorIndexOfRule = CursorUtil.getColumnIndexOrThrow(cursor, "rule");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        final int _cursorIndexOfLargeIcon = CursorUtil.getColumnIndexOrThrow(cursor, "largeIcon");
                        final int _cursorIndexOfBigPicture = CursorUtil.getColumnIndexOrThrow(cursor, "bigPicture");
                        final int _cursorIndexOfShowSmallIcon = CursorUtil.getColumnIndexOrThrow(cursor, "showSmallIcon");
                        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                        final int _cursorIndexOfTargetUrl = CursorUtil.getColumnIndexOrThrow(cursor, "targetUrl");
                        final int _cursorIndexOfBackUrl = CursorUtil.getColumnIndexOrThrow(cursor, "backUrl");
                        final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(cursor, "label");
                        final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(cursor, "taskID");
                        final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(cursor, "style");
                        final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(cursor, "level");
                        final int _cursorIndexOfPushType = CursorUtil.getColumnIndexOrThrow(cursor, "pushType");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                        final int _cursorIndexOfTimeoutHour = CursorUtil.getColumnIndexOrThrow(cursor, "timeoutHour");
                        final int _cursorIndexOfExpiredTime = CursorUtil.getColumnIndexOrThrow(cursor, "expiredTime");
                        final int _cursorIndexOfReceiveTime = CursorUtil.getColumnIndexOrThrow(cursor, "receiveTime");
                        final int _cursorIndexOfAppPushStyle = CursorUtil.getColumnIndexOrThrow(cursor, "appPushStyle");
                        final int _cursorIndexOfAutoDismissTime = CursorUtil.getColumnIndexOrThrow(cursor, "autoDismissTime");
                        final int _cursorIndexOfAppPushImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "appPushImageUrl");
                        final int _cursorIndexOfShowInBar = CursorUtil.getColumnIndexOrThrow(cursor, "showInBar");
                        final int _cursorIndexOfShowBadge = CursorUtil.getColumnIndexOrThrow(cursor, "showBadge");
                        final int _cursorIndexOfForce = CursorUtil.getColumnIndexOrThrow(cursor, "force");
                        final int _cursorIndexOfForceCommand = CursorUtil.getColumnIndexOrThrow(cursor, "forceCommand");
                        final int _cursorIndexOfIsolated = CursorUtil.getColumnIndexOrThrow(cursor, "isolated");
                        final int _cursorIndexOfOccasion = CursorUtil.getColumnIndexOrThrow(cursor, "occasion");
                        final int _cursorIndexOfWeightValue = CursorUtil.getColumnIndexOrThrow(cursor, "weightValue");
                        final int _cursorIndexOfHighestPriority = CursorUtil.getColumnIndexOrThrow(cursor, "highestPriority");
                        final int _cursorIndexOfPushMsgExtend = CursorUtil.getColumnIndexOrThrow(cursor, "pushMsgExtend");
                        // The list is sized to the page's row count, not to the whole table.
                        final List<VideoPushMessage> _result = new ArrayList<VideoPushMessage>(cursor.getCount());
                        // Only the rows of the current page are visited, in the order of the
                        // underlying ORDER BY receiveTime DESC.
                        while (cursor.moveToNext()) {
                            final VideoPushMessage _item;
                            _item = new VideoPushMessage();
                            final long _tmpRowId;
                            _tmpRowId = cursor.getLong(_cursorIndexOfRowId);
                            // The rowId set on each paged message is the same key the deletes use.
                            _item.setRowId(_tmpRowId);
                            final int _tmpRequestCode;
                            _tmpRequestCode = cursor.getInt(_cursorIndexOfRequestCode);
                            _item.setRequestCode(_tmpRequestCode);
                            final String _tmpGlobalId;
                            // Text columns that hold NULL come back as null on the paged message.
                            if (cursor.isNull(_cursorIndexOfGlobalId)) {
                                _tmpGlobalId = null;
                            } else {
                                _tmpGlobalId = cursor.getString(_cursorIndexOfGlobalId);
                            }
                            _item.setGlobalId(_tmpGlobalId);
                            final String _tmpRule;
                            if (cursor.isNull(_cursorIndexOfRule)) {
                                _tmpRule = null;
                            } else {
                                _tmpRule = cursor.getString(_cursorIndexOfRule);
                            }
                            _item.setRule(_tmpRule);
                            final String _tmpTitle;
                            if (cursor.isNull(_cursorIndexOfTitle)) {
                                _tmpTitle = null;
                            } else {
                                _tmpTitle = cursor.getString(_cursorIndexOfTitle);
                            }
                            _item.setTitle(_tmpTitle);
                            final String _tmpLargeIcon;
                            if (cursor.isNull(_cursorIndexOfLargeIcon)) {
                                _tmpLargeIcon = null;
                            } else {
                                _tmpLargeIcon = cursor.getString(_cursorIndexOfLargeIcon);
                            }
                            _item.setLargeIcon(_tmpLargeIcon);
                            final String _tmpBigPicture;
                            if (cursor.isNull(_cursorIndexOfBigPicture)) {
                                _tmpBigPicture = null;
                            } else {
                                _tmpBigPicture = cursor.getString(_cursorIndexOfBigPicture);
                            }
                            _item.setBigPicture(_tmpBigPicture);
                            // The three-state showSmallIcon rule applies to paged rows too.
                            final Boolean _tmpShowSmallIcon;
                            final Integer _tmp;
                            if (cursor.isNull(_cursorIndexOfShowSmallIcon)) {
                                _tmp = null;
                            } else {
                                _tmp = cursor.getInt(_cursorIndexOfShowSmallIcon);
                            }
                            if (_tmp == null) {
                                _tmpShowSmallIcon = null;
                            } else {
                                _tmpShowSmallIcon = _tmp != 0;
                            }
                            _item.setShowSmallIcon(_tmpShowSmallIcon);
                            final String _tmpContent;
                            if (cursor.isNull(_cursorIndexOfContent)) {
                                _tmpContent = null;
                            } else {
                                _tmpContent = cursor.getString(_cursorIndexOfContent);
                            }
                            _item.setContent(_tmpContent);
                            final String _tmpUrl;
                            if (cursor.isNull(_cursorIndexOfUrl)) {
                                _tmpUrl = null;
                            } else {
                                _tmpUrl = cursor.getString(_cursorIndexOfUrl);
                            }
                            _item.setUrl(_tmpUrl);
                            final String _tmpTargetUrl;
                            if (cursor.isNull(_cursorIndexOfTargetUrl)) {
                                _tmpTargetUrl = null;
                            } else {
                                _tmpTargetUrl = cursor.getString(_cursorIndexOfTargetUrl);
                            }
                            _item.setTargetUrl(_tmpTargetUrl);
                            final String _tmpBackUrl;
                            if (cursor.isNull(_cursorIndexOfBackUrl)) {
                                _tmpBackUrl = null;
                            } else {
                                _tmpBackUrl = cursor.getString(_cursorIndexOfBackUrl);
                            }
                            _item.setBackUrl(_tmpBackUrl);
                            final String _tmpLabel;
                            if (cursor.isNull(_cursorIndexOfLabel)) {
                                _tmpLabel = null;
                            } else {
                                _tmpLabel = cursor.getString(_cursorIndexOfLabel);
                            }
                            _item.setLabel(_tmpLabel);
                            final String _tmpTaskID;
                            if (cursor.isNull(_cursorIndexOfTaskID)) {
                                _tmpTaskID = null;
                            } else {
                                _tmpTaskID = cursor.getString(_cursorIndexOfTaskID);
                            }
                            _item.setTaskID(_tmpTaskID);
                            final int _tmpStyle;
                            _tmpStyle = cursor.getInt(_cursorIndexOfStyle);
                            _item.setStyle(_tmpStyle);
                            final int _tmpLevel;
                            _tmpLevel = cursor.getInt(_cursorIndexOfLevel);
                            _item.setLevel(_tmpLevel);
                            final String _tmpPushType;
                            if (cursor.isNull(_cursorIndexOfPushType)) {
                                _tmpPushType = null;
                            } else {
                                _tmpPushType = cursor.getString(_cursorIndexOfPushType);
                            }
                            _item.setPushType(_tmpPushType);
                            final int _tmpType;
                            _tmpType = cursor.getInt(_cursorIndexOfType);
                            _item.setType(_tmpType);
                            final int _tmpTimeoutHour;
                            _tmpTimeoutHour = cursor.getInt(_cursorIndexOfTimeoutHour);
                            _item.setTimeoutHour(_tmpTimeoutHour);
                            final long _tmpExpiredTime;
                            _tmpExpiredTime = cursor.getLong(_cursorIndexOfExpiredTime);
                            // The expiredTime copied to each paged message is always after the
                            // factory's bound time.
                            _item.setExpiredTime(_tmpExpiredTime);
                            final long _tmpReceiveTime;
                            _tmpReceiveTime = cursor.getLong(_cursorIndexOfReceiveTime);
                            _item.setReceiveTime(_tmpReceiveTime);
                            final int _tmpAppPushStyle;
                            _tmpAppPushStyle = cursor.getInt(_cursorIndexOfAppPushStyle);
                            _item.setAppPushStyle(_tmpAppPushStyle);
                            final int _tmpAutoDismissTime;
                            _tmpAutoDismissTime = cursor.getInt(_cursorIndexOfAutoDismissTime);
                            _item.setAutoDismissTime(_tmpAutoDismissTime);
                            final String _tmpAppPushImageUrl;
                            if (cursor.isNull(_cursorIndexOfAppPushImageUrl)) {
                                _tmpAppPushImageUrl = null;
                            } else {
                                _tmpAppPushImageUrl = cursor.getString(_cursorIndexOfAppPushImageUrl);
                            }
                            _item.setAppPushImageUrl(_tmpAppPushImageUrl);
                            final int _tmpShowInBar;
                            _tmpShowInBar = cursor.getInt(_cursorIndexOfShowInBar);
                            _item.setShowInBar(_tmpShowInBar);
                            final int _tmpShowBadge;
                            _tmpShowBadge = cursor.getInt(_cursorIndexOfShowBadge);
                            _item.setShowBadge(_tmpShowBadge);
                            final boolean _tmpForce;
                            final int _tmp_1;
                            // force comes back as false only for a stored 0.
                            _tmp_1 = cursor.getInt(_cursorIndexOfForce);
                            _tmpForce = _tmp_1 != 0;
                            _item.setForce(_tmpForce);
                            final int _tmpForceCommand;
                            _tmpForceCommand = cursor.getInt(_cursorIndexOfForceCommand);
                            _item.setForceCommand(_tmpForceCommand);
                            final int _tmpIsolated;
                            _tmpIsolated = cursor.getInt(_cursorIndexOfIsolated);
                            _item.setIsolated(_tmpIsolated);
                            final int _tmpOccasion;
                            _tmpOccasion = cursor.getInt(_cursorIndexOfOccasion);
                            _item.setOccasion(_tmpOccasion);
                            final int _tmpWeightValue;
                            _tmpWeightValue = cursor.getInt(_cursorIndexOfWeightValue);
                            _item.setWeightValue(_tmpWeightValue);
                            final int _tmpHighestPriority;
                            _tmpHighestPriority = cursor.getInt(_cursorIndexOfHighestPriority);
                            _item.setHighestPriority(_tmpHighestPriority);
                            final String _tmpPushMsgExtend;
                            if (cursor.isNull(_cursorIndexOfPushMsgExtend)) {
                                _tmpPushMsgExtend = null;
                            } else {
                                _tmpPushMsgExtend = cursor.getString(_cursorIndexOfPushMsgExtend);
                            }
                            _item.setPushMsgExtend(_tmpPushMsgExtend);
                            // Rows are appended in page order, which keeps positions stable across
                            // pages.
                            _result.add(_item);
                        }
                        // The page's messages are returned to the base class, which hands them to
                        // the paging library at their offset.
                        return _result;
                    }
                };
            }
        };
    }

    /**
     * Counts rows that match the given identifiers, at once on the calling thread. With enable
     * true, only globalId counts; with enable false, a row counts if any of globalId, title or url
     * matches. Example: enable false, globalID "a", title "t" and url null counts rows whose
     * globalId is "a" or whose title is "t"; the url test never matches.
     */
    @Override
    public int countMatching(final boolean enable, final String globalID, final String title,
                             final String url) {
        // CASE WHEN ? chooses the branch per query. The placeholders are positional, so globalID
        // needs two slots, one for each branch, even though only one branch is evaluated.
        final String _sql = "SELECT count(*) FROM push_message WHERE CASE WHEN ? THEN globalId=?"
                + " ELSE globalId=? or title=? or url=? END";
        // Five arguments: the flag, globalID twice, title and url.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        // SQLite has no boolean type, so the flag is bound as 1 or 0; CASE WHEN treats 1 as true
        // and 0 as false.
        _statement.bindLong(_argIndex, enable ? 1 : 0);
        _argIndex = 2;
        // The first globalID slot belongs to the enable-true branch; null binds NULL and matches
        // no row.
        if (globalID == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, globalID);
        }
        _argIndex = 3;
        // The second globalID slot is the same value, for the enable-false branch.
        if (globalID == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, globalID);
        }
        _argIndex = 4;
        // A null title binds NULL. Since NULL OR true is true in SQL, a null field does not stop
        // the other comparisons from counting a row.
        if (title == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, title);
        }
        _argIndex = 5;
        // A null url likewise matches nothing by itself but leaves the title and globalId tests
        // working.
        if (url == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, url);
        }
        // The check comes after binding and before the query runs on this thread.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            // count(*) with no GROUP BY always returns exactly one row, so the else branch is only
            // a fallback.
            if (_cursor.moveToFirst()) {
                // Column 0 is the count; if every argument is null, that count is 0.
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // The cursor is closed before the query goes back to the pool, and both happen even if
            // reading the count throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Inserts the message, or replaces any row it conflicts with, in one transaction. The key
     * SQLite assigns for a rowId of 0 is not reported back; use insertMessage when the new key is
     * needed.
     */
    @Override
    public void upsert(final VideoPushMessage msg) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The replace adapter acquires, binds, runs and releases its statement within this
            // call.
            insertAdapter.insert(msg);
            // This line is reached only if the insert succeeded; otherwise endTransaction rolls
            // the insert back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Runs the inherited implementation inside one transaction and returns its value unchanged.
     * Everything it writes commits together, or is rolled back if it throws.
     */
    @Override
    public long insertUnlessDuplicate(final VideoPushMessage msg) {
        database.beginTransaction();
        try {
            long _result = super.insertUnlessDuplicate(msg);
            database.setTransactionSuccessful();
            // The inherited result is returned after the transaction is marked successful; the
            // commit happens in the finally block.
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts a new row that must not conflict, and returns the row id SQLite reports. For a
     * message with rowId 0, that is the key SQLite just assigned, which callers can store back on
     * the message. A conflict throws a constraint error, and the transaction is rolled back.
     */
    @Override
    public long insertMessage(final VideoPushMessage msg) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // insertAndReturnId runs the FAIL insert and returns the id of the inserted row; it
            // returns a value only on success, since a conflict throws out of this line.
            long _result = insertOrFailAdapter.insertAndReturnId(msg);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            // If the insert threw, setTransactionSuccessful was skipped, so nothing is committed
            // here.
            database.endTransaction();
        }
    }

    // This DAO needs no type converters.
    public static List<Class<?>> requiredConverters() {
        // The empty list from Collections is immutable, so callers cannot add converters to it.
        return Collections.emptyList();
    }
}
