/*
 * Implements ChannelRedHotDao over a Room database with the channel_red_hots table, where every
 * row is split by an isLongVideo flag. Writes go through an insertion adapter and two shared
 * delete statements, and each write runs in its own transaction. Reads acquire a RoomSQLiteQuery,
 * bind the arguments, map cursor rows into ChannelRedHot column by column, and release the query
 * when done. Booleans are stored as 0/1 integers, and lastDismissTime passes through DateConverter
 * in both directions. findAllRedHots defers its query into an RxJava Single, while the other
 * methods block on the calling thread.
 */
package com.heytap.yoli.commoninterface.redhot;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ChannelRedHotDaoImpl implements ChannelRedHotDao {
    /**
     * Database that every statement and query runs against; it also supplies the transaction calls
     * that each write wraps itself in.
     */
    private final RoomDatabase __db;

    /**
     * Compiles and binds the INSERT OR REPLACE statement that insert delegates to.
     */
    private final EntityInsertionAdapter<ChannelRedHot> __insertionAdapterOfChannelRedHot;

    /**
     * Shared compiled delete, borrowed with acquire and handed back with release on each call so
     * it is reused rather than recompiled.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByLongVideo;

    private final SharedSQLiteStatement __preparedStmtOfDeleteOtherChannels;

    public ChannelRedHotDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // OR REPLACE means a row that conflicts with an existing one on a unique key overwrites it
        // instead of failing the insert.
        this.__insertionAdapterOfChannelRedHot = new EntityInsertionAdapter<ChannelRedHot>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `channel_red_hots` (`channelUkId`,`lastRedHotShowTime`,`remove`,`redStyle`,`redTag`,`lastDismissTime`,`isLongVideo`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ChannelRedHot entity) {
                // Each nullable string column is bound as SQL NULL when absent rather than being
                // passed to bindString.
                if (entity.getChannelUkId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getChannelUkId());
                }
                if (entity.getLastRedHotShowTime() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getLastRedHotShowTime());
                }
                // remove and redStyle are primitive ints, so they need no null check.
                statement.bindLong(3, entity.getRemove());
                statement.bindLong(4, entity.getRedStyle());
                if (entity.getRedTag() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getRedTag());
                }
                // DateConverter turns the date into a nullable Long, and a null result leaves the
                // sixth placeholder NULL.
                final Long _tmp = DateConverter.INSTANCE.fromDate(entity.getLastDismissTime());
                if (_tmp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmp);
                }
                // Stored as 1 or 0, and the read methods turn any nonzero value back into true.
                final int _tmp_1 = entity.isLongVideo() ? 1 : 0;
                statement.bindLong(7, _tmp_1);
            }
        };
        this.__preparedStmtOfDeleteByLongVideo = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from channel_red_hots where isLongVideo = ?";
                return _query;
            }
        };
        // Keeps one channel and deletes the other rows with the same long-video flag.
        this.__preparedStmtOfDeleteOtherChannels = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from channel_red_hots where channelUkId <> ? and isLongVideo = ?";
                return _query;
            }
        };
    }

    @Override
    public long insert(final ChannelRedHot channelRedHot) {
        // Commits only if insertAndReturnId returns normally; an exception skips
        // setTransactionSuccessful, and endTransaction in finally then rolls back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Row id SQLite reports for the written row, which the caller receives unchanged.
            final long _result = __insertionAdapterOfChannelRedHot.insertAndReturnId(channelRedHot);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteByLongVideo(final boolean isLongVideo) {
        __db.assertNotSuspendingTransaction();
        // Arguments are bound before the transaction begins, and the statement goes back in
        // finally even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByLongVideo.acquire();
        int _argIndex = 1;
        // Example: passing true binds 1 and removes every long-video row, while rows written with
        // false stay.
        final int _tmp = isLongVideo ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        __db.beginTransaction();
        try {
            // The affected row count is discarded here, unlike in deleteOtherChannels.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByLongVideo.release(_stmt);
        }
    }

    @Override
    public int deleteOtherChannels(final String currentChannelUkId, final boolean isLongVideo) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOtherChannels.acquire();
        int _argIndex = 1;
        // With a null id the condition becomes channelUkId <> NULL, which SQL never treats as
        // true, so nothing is deleted. Rows whose own channelUkId is NULL are likewise never
        // removed by this statement.
        if (currentChannelUkId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, currentChannelUkId);
        }
        _argIndex = 2;
        final int _tmp = isLongVideo ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        __db.beginTransaction();
        try {
            // Number of rows deleted, so 0 means no other channel had a row for this flag.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteOtherChannels.release(_stmt);
        }
    }

    @Override
    public ChannelRedHot findByChannel(final String channelUkId, final boolean isLongVideo) {
        final String _sql = "select * from channel_red_hots where channelUkId = ? and isLongVideo = ?";
        // The argument count, 2, must match the placeholders in the SQL above.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (channelUkId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, channelUkId);
        }
        _argIndex = 2;
        final int _tmp = isLongVideo ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        __db.assertNotSuspendingTransaction();
        // false asks for no cursor copy, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are looked up once by name before reading rows. getColumnIndexOrThrow fails
            // if select * lacks a column, so these names must track the table.
            final int _cursorIndexOfChannelUkId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelUkId");
            final int _cursorIndexOfLastRedHotShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRedHotShowTime");
            final int _cursorIndexOfRemove = CursorUtil.getColumnIndexOrThrow(_cursor, "remove");
            final int _cursorIndexOfRedStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "redStyle");
            final int _cursorIndexOfRedTag = CursorUtil.getColumnIndexOrThrow(_cursor, "redTag");
            final int _cursorIndexOfLastDismissTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDismissTime");
            final int _cursorIndexOfIsLongVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "isLongVideo");
            final ChannelRedHot _result;
            // Only the first row is mapped, so extra rows with the same channel and flag are
            // ignored, and an empty result yields null.
            if (_cursor.moveToFirst()) {
                final String _tmpChannelUkId;
                if (_cursor.isNull(_cursorIndexOfChannelUkId)) {
                    _tmpChannelUkId = null;
                } else {
                    _tmpChannelUkId = _cursor.getString(_cursorIndexOfChannelUkId);
                }
                final String _tmpLastRedHotShowTime;
                if (_cursor.isNull(_cursorIndexOfLastRedHotShowTime)) {
                    _tmpLastRedHotShowTime = null;
                } else {
                    _tmpLastRedHotShowTime = _cursor.getString(_cursorIndexOfLastRedHotShowTime);
                }
                final int _tmpRemove;
                _tmpRemove = _cursor.getInt(_cursorIndexOfRemove);
                final int _tmpRedStyle;
                _tmpRedStyle = _cursor.getInt(_cursorIndexOfRedStyle);
                final String _tmpRedTag;
                if (_cursor.isNull(_cursorIndexOfRedTag)) {
                    _tmpRedTag = null;
                } else {
                    _tmpRedTag = _cursor.getString(_cursorIndexOfRedTag);
                }
                // The constructor takes five fields; lastDismissTime and isLongVideo are set
                // afterwards through setters.
                _result = new ChannelRedHot(_tmpChannelUkId,_tmpLastRedHotShowTime,_tmpRemove,_tmpRedStyle,_tmpRedTag);
                final Long _tmpLastDismissTime;
                if (_cursor.isNull(_cursorIndexOfLastDismissTime)) {
                    _tmpLastDismissTime = null;
                } else {
                    _tmpLastDismissTime = _cursor.getLong(_cursorIndexOfLastDismissTime);
                }
                // toDate gets the possibly null Long, mirroring fromDate in the insert binding.
                _result.setLastDismissTime(DateConverter.INSTANCE.toDate(_tmpLastDismissTime));
                final int _tmpIsLongVideo;
                _tmpIsLongVideo = _cursor.getInt(_cursorIndexOfIsLongVideo);
                // Any nonzero stored value reads as true, matching the 1/0 written by insert.
                _result.setLongVideo(_tmpIsLongVideo != 0);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Runs even if mapping throws; the cursor is closed first, then the query is released
            // so it can be reused.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ChannelRedHot findFirstRedHot(final boolean isLongVideo) {
        // limit 1 with no order by leaves the choice of row to SQLite, and the method returns null
        // when no row has the flag.
        final String _sql = "select * from channel_red_hots where isLongVideo = ? limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final int _tmp = isLongVideo ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        // Mapping below is the same as in findByChannel; only the filter differs.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfChannelUkId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelUkId");
            final int _cursorIndexOfLastRedHotShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRedHotShowTime");
            final int _cursorIndexOfRemove = CursorUtil.getColumnIndexOrThrow(_cursor, "remove");
            final int _cursorIndexOfRedStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "redStyle");
            final int _cursorIndexOfRedTag = CursorUtil.getColumnIndexOrThrow(_cursor, "redTag");
            final int _cursorIndexOfLastDismissTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDismissTime");
            final int _cursorIndexOfIsLongVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "isLongVideo");
            final ChannelRedHot _result;
            if (_cursor.moveToFirst()) {
                final String _tmpChannelUkId;
                if (_cursor.isNull(_cursorIndexOfChannelUkId)) {
                    _tmpChannelUkId = null;
                } else {
                    _tmpChannelUkId = _cursor.getString(_cursorIndexOfChannelUkId);
                }
                final String _tmpLastRedHotShowTime;
                if (_cursor.isNull(_cursorIndexOfLastRedHotShowTime)) {
                    _tmpLastRedHotShowTime = null;
                } else {
                    _tmpLastRedHotShowTime = _cursor.getString(_cursorIndexOfLastRedHotShowTime);
                }
                final int _tmpRemove;
                _tmpRemove = _cursor.getInt(_cursorIndexOfRemove);
                final int _tmpRedStyle;
                _tmpRedStyle = _cursor.getInt(_cursorIndexOfRedStyle);
                final String _tmpRedTag;
                if (_cursor.isNull(_cursorIndexOfRedTag)) {
                    _tmpRedTag = null;
                } else {
                    _tmpRedTag = _cursor.getString(_cursorIndexOfRedTag);
                }
                _result = new ChannelRedHot(_tmpChannelUkId,_tmpLastRedHotShowTime,_tmpRemove,_tmpRedStyle,_tmpRedTag);
                final Long _tmpLastDismissTime;
                if (_cursor.isNull(_cursorIndexOfLastDismissTime)) {
                    _tmpLastDismissTime = null;
                } else {
                    _tmpLastDismissTime = _cursor.getLong(_cursorIndexOfLastDismissTime);
                }
                _result.setLastDismissTime(DateConverter.INSTANCE.toDate(_tmpLastDismissTime));
                final int _tmpIsLongVideo;
                _tmpIsLongVideo = _cursor.getInt(_cursorIndexOfIsLongVideo);
                _result.setLongVideo(_tmpIsLongVideo != 0);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Single<List<ChannelRedHot>> findAllRedHots(final boolean isLongVideo) {
        final String _sql = "select * from channel_red_hots where isLongVideo = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final int _tmp = isLongVideo ? 1 : 0;
        // The flag is bound now, but the query runs only when the Single is subscribed.
        _statement.bindLong(_argIndex, _tmp);
        // createSingle runs this callable on each subscription and emits its result.
        return RxRoom.createSingle(new Callable<List<ChannelRedHot>>() {
            @Override
            public List<ChannelRedHot> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfChannelUkId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelUkId");
                    final int _cursorIndexOfLastRedHotShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRedHotShowTime");
                    final int _cursorIndexOfRemove = CursorUtil.getColumnIndexOrThrow(_cursor, "remove");
                    final int _cursorIndexOfRedStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "redStyle");
                    final int _cursorIndexOfRedTag = CursorUtil.getColumnIndexOrThrow(_cursor, "redTag");
                    final int _cursorIndexOfLastDismissTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDismissTime");
                    final int _cursorIndexOfIsLongVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "isLongVideo");
                    // Sized from the row count. An empty result gives an empty list rather than
                    // null, so the Single still succeeds.
                    final List<ChannelRedHot> _result = new ArrayList<ChannelRedHot>(_cursor.getCount());
                    // moveToNext starts before the first row, so the loop visits every row in
                    // cursor order.
                    while (_cursor.moveToNext()) {
                        final ChannelRedHot _item;
                        final String _tmpChannelUkId;
                        if (_cursor.isNull(_cursorIndexOfChannelUkId)) {
                            _tmpChannelUkId = null;
                        } else {
                            _tmpChannelUkId = _cursor.getString(_cursorIndexOfChannelUkId);
                        }
                        final String _tmpLastRedHotShowTime;
                        if (_cursor.isNull(_cursorIndexOfLastRedHotShowTime)) {
                            _tmpLastRedHotShowTime = null;
                        } else {
                            _tmpLastRedHotShowTime = _cursor.getString(_cursorIndexOfLastRedHotShowTime);
                        }
                        final int _tmpRemove;
                        _tmpRemove = _cursor.getInt(_cursorIndexOfRemove);
                        final int _tmpRedStyle;
                        _tmpRedStyle = _cursor.getInt(_cursorIndexOfRedStyle);
                        final String _tmpRedTag;
                        if (_cursor.isNull(_cursorIndexOfRedTag)) {
                            _tmpRedTag = null;
                        } else {
                            _tmpRedTag = _cursor.getString(_cursorIndexOfRedTag);
                        }
                        _item = new ChannelRedHot(_tmpChannelUkId,_tmpLastRedHotShowTime,_tmpRemove,_tmpRedStyle,_tmpRedTag);
                        final Long _tmpLastDismissTime;
                        if (_cursor.isNull(_cursorIndexOfLastDismissTime)) {
                            _tmpLastDismissTime = null;
                        } else {
                            _tmpLastDismissTime = _cursor.getLong(_cursorIndexOfLastDismissTime);
                        }
                        _item.setLastDismissTime(DateConverter.INSTANCE.toDate(_tmpLastDismissTime));
                        final int _tmpIsLongVideo;
                        _tmpIsLongVideo = _cursor.getInt(_cursorIndexOfIsLongVideo);
                        _item.setLongVideo(_tmpIsLongVideo != 0);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here; the query stays bound, so subscribing again
                    // reruns it with the same flag.
                    _cursor.close();
                }
            }

            // The query is released only when this callable is finalized, because the Single may
            // be subscribed any number of times before then.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns an empty list; DateConverter is reached directly through its INSTANCE and is not
     * listed here.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
