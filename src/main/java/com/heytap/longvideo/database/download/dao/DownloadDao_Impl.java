/*
 * Stores and reads FilmDownloadEntity objects in the film_download_info table through Room,
 * implementing DownloadDao. Writes use statement holders built once in the constructor: an INSERT
 * OR REPLACE adapter that binds 44 parameters in column order, a delete-by-id adapter, and two
 * shared DELETE statements. Each write runs in its own begin, mark-successful, end transaction, so
 * a thrown exception rolls it back. Reads take a pooled RoomSQLiteQuery, bind the caller's
 * arguments, look up every column index once and turn each cursor row into an entity, rebuilding
 * the nested FilmDownloadTaskInfo from the four task_info_ columns. One Converts instance serves
 * both directions, turning channel and status into numbers on write and back into objects on read.
 */
package com.heytap.longvideo.database.download.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.heytap.longvideo.database.download.convert.Converts;
import com.heytap.longvideo.database.download.entity.FilmDownloadChannel;
import com.heytap.longvideo.database.download.entity.FilmDownloadEntity;
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskInfo;
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds no per-call state beyond the statement holders and the converter, so one instance serves
 * every DAO call on the given database, and the public methods can be called in any order.
 * Object-typed entity fields are stored as SQL NULL when null and read back as null. Primitive
 * fields always get a value, so their columns never receive NULL from this class. A column added
 * to the table must be added to the insert column list, the bind indexes, the index lookups, the
 * constructor call and the setters of every query method here.
 */
public final class DownloadDao_Impl implements DownloadDao {
    /**
     * Every method calls assertNotSuspendingTransaction on this database before touching it. The
     * write methods also wrap their statement in its beginTransaction and endTransaction pair, so
     * the database owns the commit or rollback of each write.
     */
    private final RoomDatabase db;
    /**
     * Deletes by the id column only. The entity's other fields are never read, so a stale copy
     * that still has the right id removes the current row.
     */
    private final EntityDeletionOrUpdateAdapter<FilmDownloadEntity> __deletionAdapterOfFilmDownloadEntity;
    /**
     * Writes a whole entity with one statement. Because the SQL is INSERT OR REPLACE, a new row
     * that clashes with an existing one on a unique or key column makes SQLite delete the old row
     * and insert the new values, instead of failing with a constraint error.
     */
    private final EntityInsertionAdapter<FilmDownloadEntity> __insertionAdapterOfFilmDownloadEntity;
    /**
     * Shared by the insert binding and by every read path. It turns the channel and status objects
     * into the numbers bound at positions 2 and 6, and turns the stored numbers back into objects.
     * Both directions have to keep the same encoding, or rows written earlier will read back
     * differently.
     */
    private final Converts __converts = new Converts();
    /**
     * Reusable compiled statement that empties the table. deleteAll acquires it for the length of
     * one call and releases it in its finally block.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    /**
     * Reusable compiled DELETE with one placeholder. deleteByTaskID binds the task id into it on
     * every call before executing, so values from an earlier call are replaced each time.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByTaskID;

    /**
     * Only builds the four statement holders and stores the database; no SQL runs here. Each
     * holder supplies its SQL text through createQuery when it needs a compiled statement.
     */
    public DownloadDao_Impl(RoomDatabase database) {
        this.db = database;
        // Binds one entity into the insert statement. Parameter positions 1 to 44 must follow the
        // column list in createQuery exactly: position 1 is taskId and position 44 is
        // task_info_priority. Moving or adding a column means changing both the list and every
        // bind index after it.
        this.__insertionAdapterOfFilmDownloadEntity = new EntityInsertionAdapter<FilmDownloadEntity>(database) {
            @Override
            public String createQuery() {
                // The id column receives nullif(?, 0). An entity whose id is still 0 writes NULL
                // there. A nonzero id, say 17, is written as 17, and under OR REPLACE it replaces
                // any existing row holding 17 in a unique or key column. The last four columns
                // carry the fields of the embedded FilmDownloadTaskInfo.
                return "INSERT OR REPLACE INTO `film_download_info` (`taskId`,`filmDownloadChannel`,`createDownloadTaskTime`,`lastStartDownloadTime`,`finishedDownloadTime`,`filmDownloadTaskStatus`,`sid`,`eid`,`vid`,`consumingTime`,`payStatus`,`sidTitle`,`title`,`episodeTitle`,`episodeStyle`,`verticalImage`,`horizontalImage`,`verticalIcon`,`horizontalIcon`,`payType`,`downloadPayStatus`,`virtualSid`,`supply`,`classID`,`source`,`cpSourceList`,`second`,`duration`,`episode`,`contentType`,`redDotStatus`,`sourceAlbumId`,`sourceVideoId`,`sourceSite`,`pauseReasonCode`,`errorCode`,`errorMsg`,`featureType`,`programInfo`,`id`,`task_info_resolution`,`task_info_totalSize`,`task_info_doneSize`,`task_info_priority`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FilmDownloadEntity value) {
                // Every object-typed field follows the same rule: a null from the getter binds SQL
                // NULL, anything else binds its value. taskId is the first field handled this way.
                // A null taskId is stored as NULL, and the equality lookups on taskId can never
                // find that row again.
                if (value.getTaskId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getTaskId());
                }
                // The converter's result goes to bindLong, so despite the method's name it
                // produces a number. The read side passes getInt of the same column to
                // fromStringToDownloadChannel. Values that don't fit an int would therefore not
                // survive the round trip unchanged.
                statement.bindLong(2, DownloadDao_Impl.this.__converts.fromDownloadChannelToString(value.getFilmDownloadChannel()));
                // createDownloadTaskTime is a primitive long and is always bound.
                // getAllDownloadEntity and the reverse status query sort by this column, so every
                // row has a value to sort on.
                statement.bindLong(3, value.getCreateDownloadTaskTime());
                // The two timestamps at positions 4 and 5 are boxed Longs and are unboxed only
                // after the null check, so a null never reaches longValue. A null here is stored
                // as NULL and comes back as null on read, not as 0.
                if (value.getLastStartDownloadTime() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, value.getLastStartDownloadTime().longValue());
                }
                if (value.getFinishedDownloadTime() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, value.getFinishedDownloadTime().longValue());
                }
                // Status is converted to a number and bound like the channel. Every status filter
                // in this class compares that stored number with the int a caller passes, so
                // callers must pass values in the same encoding the converter writes. Any other
                // number simply matches no row.
                statement.bindLong(6, DownloadDao_Impl.this.__converts.fromFilmDownloadTaskStatusToString(value.getFilmDownloadTaskStatus()));
                if (value.getSid() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getSid());
                }
                if (value.getEid() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getEid());
                }
                if (value.getVid() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getVid());
                }
                // consumingTime and payStatus are primitives bound directly at positions 10 and
                // 11, with no null branch. Their columns always hold the entity's value.
                statement.bindLong(10, value.getConsumingTime());
                statement.bindLong(11, value.getPayStatus());
                if (value.getSidTitle() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getSidTitle());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getTitle());
                }
                if (value.getEpisodeTitle() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getEpisodeTitle());
                }
                if (value.getEpisodeStyle() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getEpisodeStyle());
                }
                if (value.getVerticalImage() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.getVerticalImage());
                }
                if (value.getHorizontalImage() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.getHorizontalImage());
                }
                if (value.getVerticalIcon() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, value.getVerticalIcon());
                }
                if (value.getHorizontalIcon() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.getHorizontalIcon());
                }
                // payType is a nullable String and goes through the null check. The payStatus and
                // downloadPayStatus fields around it are primitives that are always bound.
                if (value.getPayType() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, value.getPayType());
                }
                // downloadPayStatus, at position 21, is a primitive int and always bound. A caller
                // can't store NULL in this column through this adapter.
                statement.bindLong(21, value.getDownloadPayStatus());
                if (value.getVirtualSid() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, value.getVirtualSid());
                }
                if (value.getSupply() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, value.getSupply());
                }
                if (value.getClassID() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, value.getClassID());
                }
                if (value.getSource() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, value.getSource());
                }
                // cpSourceList is bound as one String at position 26 and read back with getString.
                // Its inner structure is neither built nor parsed in this class.
                if (value.getCpSourceList() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, value.getCpSourceList());
                }
                // second, duration and episode, at positions 27 to 29, are primitive ints and
                // always bound. episode is the sort key of the equal-status query and both sid
                // queries, so it is never NULL for rows written here.
                statement.bindLong(27, value.getSecond());
                statement.bindLong(28, value.getDuration());
                statement.bindLong(29, value.getEpisode());
                if (value.getContentType() == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, value.getContentType());
                }
                // The boolean is stored as exactly 1 or 0. The read side treats any nonzero value
                // as true, and checkHasRedDot binds the same 1/0 encoding so its equality test can
                // match rows written here.
                statement.bindLong(31, value.getRedDotStatus() ? 1L : 0L);
                if (value.getSourceAlbumId() == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, value.getSourceAlbumId());
                }
                if (value.getSourceVideoId() == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindString(33, value.getSourceVideoId());
                }
                if (value.getSourceSite() == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, value.getSourceSite());
                }
                // pauseReasonCode is a nullable Integer. It is bound as a long through intValue
                // only when present, so a null stays NULL and a 0 is stored as 0. The reader keeps
                // these two cases apart.
                if (value.getPauseReasonCode() == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindLong(35, value.getPauseReasonCode().intValue());
                }
                if (value.getErrorCode() == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindString(36, value.getErrorCode());
                }
                if (value.getErrorMsg() == null) {
                    statement.bindNull(37);
                } else {
                    statement.bindString(37, value.getErrorMsg());
                }
                // featureType is a primitive int and always bound at position 38.
                statement.bindLong(38, value.getFeatureType());
                if (value.getProgramInfo() == null) {
                    statement.bindNull(39);
                } else {
                    statement.bindString(39, value.getProgramInfo());
                }
                // id is a primitive long and always bound. It reaches the nullif in the SQL, which
                // turns the value 0 into NULL before it is stored.
                statement.bindLong(40, value.getId());
                // The embedded task info is optional. When present, all four task_info_ columns
                // get values and the method returns early. When absent, the NULL bindings after
                // this block run. Reading the getter once into a local keeps all four bindings
                // from the same object.
                FilmDownloadTaskInfo _filmDownloadTaskInfo = value.getFilmDownloadTaskInfo();
                if (_filmDownloadTaskInfo != null) {
                    statement.bindLong(41, _filmDownloadTaskInfo.getResolution());
                    statement.bindLong(42, _filmDownloadTaskInfo.getTotalSize());
                    statement.bindLong(43, _filmDownloadTaskInfo.getDoneSize());
                    statement.bindLong(44, _filmDownloadTaskInfo.getPriority());
                    // This early return skips the NULL bindings below. Without it, the four values
                    // just bound would be overwritten with NULL and the task info would be lost on
                    // every insert.
                    return;
                }
                // The read path checks for these four NULLs: only a row whose four task_info_
                // columns are all NULL reads back with a null FilmDownloadTaskInfo. Binding a
                // value to any one of them here would make an empty task info object appear on
                // read.
                statement.bindNull(41);
                statement.bindNull(42);
                statement.bindNull(43);
                statement.bindNull(44);
            }
        };
        // Delete adapter keyed on id alone. handle binds the entity through bind below, runs the
        // DELETE and reports how many rows it affected.
        this.__deletionAdapterOfFilmDownloadEntity = new EntityDeletionOrUpdateAdapter<FilmDownloadEntity>(database) {
            @Override
            public String createQuery() {
                // An entity still holding id 0 matches no row written by the insert adapter,
                // because that adapter writes NULL in place of 0, and `id` = ? compares with
                // equality. Entities returned by this DAO have their id set from the row, so they
                // find it.
                return "DELETE FROM `film_download_info` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FilmDownloadEntity value) {
                // getId is a primitive long, so there is no NULL branch. Example: an entity with
                // id 5 removes only the row whose id is 5; all other rows are untouched.
                statement.bindLong(1, value.getId());
            }
        };
        // Unfiltered DELETE: it removes every row of film_download_info in one statement. No rows
        // are read or converted first.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM film_download_info";
            }
        };
        // Matches on taskId with equality, so every row sharing that task id is removed, not just
        // the first one found.
        this.__preparedStmtOfDeleteByTaskID = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM film_download_info WHERE taskId=?";
            }
        };
    }

    /**
     * Inserts or replaces one entity inside its own transaction and returns the row id that
     * insertAndReturnId reports for the statement.
     */
    @Override
    public long addOrReplaceDownloadEntity(FilmDownloadEntity filmDownloadEntity) {
        // A Room check run before any database work. It throws if this blocking call is made where
        // Room has a suspending transaction in progress that the call would not join, so the write
        // fails early instead of going to the database outside that transaction.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // insertAndReturnId binds the entity through the bind method above, executes the
            // INSERT OR REPLACE and returns the row id of the written row. If binding or executing
            // throws, control skips setTransactionSuccessful and goes straight to the finally
            // block.
            long _result = this.__insertionAdapterOfFilmDownloadEntity.insertAndReturnId(filmDownloadEntity);
            // Marking success before endTransaction is what makes the write commit. Any path that
            // skips this line leaves endTransaction to roll the transaction back.
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs whether the insert succeeded or threw, so the transaction is never left open on
            // this thread after the method returns.
            this.db.endTransaction();
        }
    }

    /**
     * Removes the row whose id equals the entity's id, inside its own transaction. The
     * affected-row count that handle returns is discarded, so a caller can't tell from this method
     * whether a row existed.
     */
    @Override
    public void deleteFilmDownloadEntity(FilmDownloadEntity filmDownloadEntity) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // If no row has that id, handle affects zero rows and the transaction still commits
            // with nothing changed. No exception signals the miss.
            this.__deletionAdapterOfFilmDownloadEntity.handle(filmDownloadEntity);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Empties film_download_info inside a transaction and returns nothing. The number of rows
     * removed is not passed back.
     */
    @Override
    public void deleteAll() {
        this.db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction starts and released only after
        // endTransaction in the finally block. That way it goes back to its holder on both the
        // success and the failure path.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.db.beginTransaction();
        try {
            // executeUpdateDelete returns how many rows were removed; this method ignores the
            // number, so emptying an already empty table behaves the same as a successful delete.
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Deletes every row with the given task id and returns how many rows were removed. A null
     * taskId binds NULL, and since taskId=NULL is never true in SQL, that call deletes nothing and
     * returns 0.
     */
    @Override
    public int deleteByTaskID(String taskId) {
        this.db.assertNotSuspendingTransaction();
        // The order is acquire, bind, then begin the transaction. This call owns the statement
        // object from acquire until the release in the finally block, which runs even if executing
        // throws.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByTaskID.acquire();
        if (taskId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, taskId);
        }
        this.db.beginTransaction();
        try {
            // Example: with two rows holding taskId "t1", deleteByTaskID("t1") returns 2 and an
            // immediate second call returns 0. The count comes straight from executeUpdateDelete.
            int _result = _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
            // Release happens after endTransaction, so the statement is returned only once the
            // transaction that used it has finished.
            this.__preparedStmtOfDeleteByTaskID.release(_stmt);
        }
    }

    /**
     * Returns every row whose stored status number equals taskStatus, sorted by episode ascending.
     * When no row matches it returns an empty list, never null.
     */
    @Override
    public List<FilmDownloadEntity> getDownloadEntityByFilmDownloadTaskStatus(int taskStatus) {
        // Declared outside the loop but assigned on every row, so each entity gets its own
        // FilmDownloadTaskInfo or null. A value from the previous row is never carried over.
        FilmDownloadTaskInfo _tmpFilmDownloadTaskInfo;
        boolean _tmpRedDotStatus;
        Integer _tmpPauseReasonCode;
        // acquire takes a pooled query object sized for one argument. It must be handed back with
        // release, which the finally block does after the cursor is closed.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM film_download_info WHERE filmDownloadTaskStatus = ? ORDER BY episode", 1);
        // taskStatus is compared with the number the converter wrote at insert time. A value
        // outside that encoding matches nothing and gives an empty list rather than an error.
        _statement.bindLong(1, taskStatus);
        this.db.assertNotSuspendingTransaction();
        // query runs on the calling thread and returns the live cursor without copying it (the
        // false argument) and with no cancellation signal (the null argument). The method reads
        // the cursor to the end before closing it.
        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // Each index is looked up by column name once, before the loop, so the loop uses plain
            // integer positions. getColumnIndexOrThrow throws if a name is missing from the
            // result, so a schema that no longer matches fails at once instead of filling entities
            // with wrong values.
            int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
            int _cursorIndexOfFilmDownloadChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "filmDownloadChannel");
            int _cursorIndexOfCreateDownloadTaskTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createDownloadTaskTime");
            int _cursorIndexOfLastStartDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastStartDownloadTime");
            int _cursorIndexOfFinishedDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishedDownloadTime");
            int _cursorIndexOfFilmDownloadTaskStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "filmDownloadTaskStatus");
            int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
            int _cursorIndexOfEid = CursorUtil.getColumnIndexOrThrow(_cursor, "eid");
            int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
            int _cursorIndexOfConsumingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "consumingTime");
            int _cursorIndexOfPayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "payStatus");
            int _cursorIndexOfSidTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sidTitle");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeTitle");
            int _cursorIndexOfEpisodeStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeStyle");
            int _cursorIndexOfVerticalImage = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalImage");
            int _cursorIndexOfHorizontalImage = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalImage");
            int _cursorIndexOfVerticalIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalIcon");
            int _cursorIndexOfHorizontalIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalIcon");
            int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "payType");
            int _cursorIndexOfDownloadPayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadPayStatus");
            int _cursorIndexOfVirtualSid = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualSid");
            int _cursorIndexOfSupply = CursorUtil.getColumnIndexOrThrow(_cursor, "supply");
            int _cursorIndexOfClassID = CursorUtil.getColumnIndexOrThrow(_cursor, "classID");
            int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            int _cursorIndexOfCpSourceList = CursorUtil.getColumnIndexOrThrow(_cursor, "cpSourceList");
            int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "second");
            int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
            int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
            int _cursorIndexOfRedDotStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "redDotStatus");
            int _cursorIndexOfSourceAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceAlbumId");
            int _cursorIndexOfSourceVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceVideoId");
            int _cursorIndexOfSourceSite = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSite");
            int _cursorIndexOfPauseReasonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseReasonCode");
            int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
            int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
            int _cursorIndexOfFeatureType = CursorUtil.getColumnIndexOrThrow(_cursor, "featureType");
            int _cursorIndexOfProgramInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "programInfo");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "task_info_resolution");
            int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "task_info_totalSize");
            int _cursorIndexOfDoneSize = CursorUtil.getColumnIndexOrThrow(_cursor, "task_info_doneSize");
            int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "task_info_priority");
            // The list is pre-sized to getCount, the number of rows the cursor holds, and gets
            // exactly one entity per row.
            List<FilmDownloadEntity> _result = new ArrayList<>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once. An empty
            // result skips the loop and returns the empty list.
            while (_cursor.moveToNext()) {
                // Each nullable text column is checked with isNull before getString, so a stored
                // NULL reaches the entity as null rather than through whatever getString does with
                // NULL.
                String _tmpTaskId = _cursor.isNull(_cursorIndexOfTaskId) ? null : _cursor.getString(_cursorIndexOfTaskId);
                // getInt of the stored number is passed to the converter, which mirrors the
                // bindLong at position 2 of the insert.
                FilmDownloadChannel _tmpFilmDownloadChannel = this.__converts.fromStringToDownloadChannel(_cursor.getInt(_cursorIndexOfFilmDownloadChannel));
                long _tmpCreateDownloadTaskTime = _cursor.getLong(_cursorIndexOfCreateDownloadTaskTime);
                // A NULL timestamp stays null. Otherwise Long.valueOf boxes the stored value, so a
                // stored 0 becomes Long 0, not null.
                Long _tmpLastStartDownloadTime = _cursor.isNull(_cursorIndexOfLastStartDownloadTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfLastStartDownloadTime));
                Long _tmpFinishedDownloadTime = _cursor.isNull(_cursorIndexOfFinishedDownloadTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfFinishedDownloadTime));
                // Status is rebuilt through the same shared converter the insert used. In this
                // query every row read holds the taskStatus number passed in, so all entities in
                // the list carry the same converted status.
                FilmDownloadTaskStatus _tmpFilmDownloadTaskStatus = this.__converts.fromStringToFilmDownloadTaskStatus(_cursor.getInt(_cursorIndexOfFilmDownloadTaskStatus));
                String _tmpSid = _cursor.isNull(_cursorIndexOfSid) ? null : _cursor.getString(_cursorIndexOfSid);
                String _tmpEid = _cursor.isNull(_cursorIndexOfEid) ? null : _cursor.getString(_cursorIndexOfEid);
                String _tmpVid = _cursor.isNull(_cursorIndexOfVid) ? null : _cursor.getString(_cursorIndexOfVid);
                // Primitive columns such as consumingTime and payStatus are read without a null
                // check, because the insert always binds them.
                long _tmpConsumingTime = _cursor.getLong(_cursorIndexOfConsumingTime);
                int _tmpPayStatus = _cursor.getInt(_cursorIndexOfPayStatus);
                String _tmpSidTitle = _cursor.isNull(_cursorIndexOfSidTitle) ? null : _cursor.getString(_cursorIndexOfSidTitle);
                String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                String _tmpEpisodeTitle = _cursor.isNull(_cursorIndexOfEpisodeTitle) ? null : _cursor.getString(_cursorIndexOfEpisodeTitle);
                String _tmpEpisodeStyle = _cursor.isNull(_cursorIndexOfEpisodeStyle) ? null : _cursor.getString(_cursorIndexOfEpisodeStyle);
                String _tmpVerticalImage = _cursor.isNull(_cursorIndexOfVerticalImage) ? null : _cursor.getString(_cursorIndexOfVerticalImage);
                String _tmpHorizontalImage = _cursor.isNull(_cursorIndexOfHorizontalImage) ? null : _cursor.getString(_cursorIndexOfHorizontalImage);
                String _tmpVerticalIcon = _cursor.isNull(_cursorIndexOfVerticalIcon) ? null : _cursor.getString(_cursorIndexOfVerticalIcon);
                String _tmpHorizontalIcon = _cursor.isNull(_cursorIndexOfHorizontalIcon) ? null : _cursor.getString(_cursorIndexOfHorizontalIcon);
                String _tmpPayType = _cursor.isNull(_cursorIndexOfPayType) ? null : _cursor.getString(_cursorIndexOfPayType);
                int _tmpDownloadPayStatus = _cursor.getInt(_cursorIndexOfDownloadPayStatus);
                String _tmpVirtualSid = _cursor.isNull(_cursorIndexOfVirtualSid) ? null : _cursor.getString(_cursorIndexOfVirtualSid);
                String _tmpSupply = _cursor.isNull(_cursorIndexOfSupply) ? null : _cursor.getString(_cursorIndexOfSupply);
                String _tmpClassID = _cursor.isNull(_cursorIndexOfClassID) ? null : _cursor.getString(_cursorIndexOfClassID);
                String _tmpSource = _cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getString(_cursorIndexOfSource);
                String _tmpCpSourceList = _cursor.isNull(_cursorIndexOfCpSourceList) ? null : _cursor.getString(_cursorIndexOfCpSourceList);
                int _tmpSecond = _cursor.getInt(_cursorIndexOfSecond);
                int _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                int _tmpEpisode = _cursor.getInt(_cursorIndexOfEpisode);
                String _tmpContentType = _cursor.isNull(_cursorIndexOfContentType) ? null : _cursor.getString(_cursorIndexOfContentType);
                // Any nonzero stored value counts as true: 1 reads true, 0 reads false, and a
                // value such as 2, if one were stored by other means, would also read true.
                if (_cursor.getInt(_cursorIndexOfRedDotStatus) != 0) {
                    _tmpRedDotStatus = true;
                } else {
                    _tmpRedDotStatus = false;
                }
                String _tmpSourceAlbumId = _cursor.isNull(_cursorIndexOfSourceAlbumId) ? null : _cursor.getString(_cursorIndexOfSourceAlbumId);
                String _tmpSourceVideoId = _cursor.isNull(_cursorIndexOfSourceVideoId) ? null : _cursor.getString(_cursorIndexOfSourceVideoId);
                String _tmpSourceSite = _cursor.isNull(_cursorIndexOfSourceSite) ? null : _cursor.getString(_cursorIndexOfSourceSite);
                // pauseReasonCode keeps its null state. A stored 0 reads back as Integer 0,
                // distinct from null, matching how the insert wrote it.
                if (_cursor.isNull(_cursorIndexOfPauseReasonCode)) {
                    _tmpPauseReasonCode = null;
                } else {
                    _tmpPauseReasonCode = Integer.valueOf(_cursor.getInt(_cursorIndexOfPauseReasonCode));
                }
                String _tmpErrorCode = _cursor.isNull(_cursorIndexOfErrorCode) ? null : _cursor.getString(_cursorIndexOfErrorCode);
                String _tmpErrorMsg = _cursor.isNull(_cursorIndexOfErrorMsg) ? null : _cursor.getString(_cursorIndexOfErrorMsg);
                int _tmpFeatureType = _cursor.getInt(_cursorIndexOfFeatureType);
                String _tmpProgramInfo = _cursor.isNull(_cursorIndexOfProgramInfo) ? null : _cursor.getString(_cursorIndexOfProgramInfo);
                // The task info counts as absent only when all four columns are NULL. If even one
                // holds a value, say resolution 720 with the other three NULL, an object is built
                // and all four setters get whatever the cursor getters return for those columns.
                if (_cursor.isNull(_cursorIndexOfResolution) && _cursor.isNull(_cursorIndexOfTotalSize) && _cursor.isNull(_cursorIndexOfDoneSize) && _cursor.isNull(_cursorIndexOfPriority)) {
                    _tmpFilmDownloadTaskInfo = null;
                } else {
                    _tmpFilmDownloadTaskInfo = new FilmDownloadTaskInfo();
                    _tmpFilmDownloadTaskInfo.setResolution(_cursor.getInt(_cursorIndexOfResolution));
                    // totalSize and doneSize are read with getLong, while resolution and priority
                    // use getInt, matching the long and int values the insert bound for them.
                    _tmpFilmDownloadTaskInfo.setTotalSize(_cursor.getLong(_cursorIndexOfTotalSize));
                    _tmpFilmDownloadTaskInfo.setDoneSize(_cursor.getLong(_cursorIndexOfDoneSize));
                    _tmpFilmDownloadTaskInfo.setPriority(_cursor.getInt(_cursorIndexOfPriority));
                }
                // The constructor takes 39 values in the column order from taskId up to
                // programInfo. id and the task info are not constructor arguments and are set on
                // the new object afterwards.
                FilmDownloadEntity _item = new FilmDownloadEntity(_tmpTaskId, _tmpFilmDownloadChannel, _tmpCreateDownloadTaskTime, _tmpLastStartDownloadTime, _tmpFinishedDownloadTime, _tmpFilmDownloadTaskStatus, _tmpSid, _tmpEid, _tmpVid, _tmpConsumingTime, _tmpPayStatus, _tmpSidTitle, _tmpTitle, _tmpEpisodeTitle, _tmpEpisodeStyle, _tmpVerticalImage, _tmpHorizontalImage, _tmpVerticalIcon, _tmpHorizontalIcon, _tmpPayType, _tmpDownloadPayStatus, _tmpVirtualSid, _tmpSupply, _tmpClassID, _tmpSource, _tmpCpSourceList, _tmpSecond, _tmpDuration, _tmpEpisode, _tmpContentType, _tmpRedDotStatus, _tmpSourceAlbumId, _tmpSourceVideoId, _tmpSourceSite, _tmpPauseReasonCode, _tmpErrorCode, _tmpErrorMsg, _tmpFeatureType, _tmpProgramInfo);
                // id comes from the row, so the returned entity can later be passed to
                // deleteFilmDownloadEntity, or written back by addOrReplaceDownloadEntity with the
                // same id so that OR REPLACE overwrites this row.
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _item.setFilmDownloadTaskInfo(_tmpFilmDownloadTaskInfo);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released. Both happen even if reading a
            // row threw, so neither the cursor nor the pooled query object stays held.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Inverse filter of the equal-status query: returns rows whose status differs from taskStatus,
     * ordered by createDownloadTaskTime ascending so the earliest-created row comes first.
     */
    @Override
    public List<FilmDownloadEntity> getDownloadEntityByFilmDownloadTaskStatusReverse(int taskStatus) {
        FilmDownloadTaskInfo _tmpFilmDownloadTaskInfo;
        boolean _tmpRedDotStatus;
        Integer _tmpPauseReasonCode;
        // Example: with rows of status 1, 2 and 3 and taskStatus 2, the rows with 1 and 3 come
        // back. The insert always binds a number for status, so no row written here is dropped by
        // a NULL comparison in the <> test.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM film_download_info WHERE filmDownloadTaskStatus <> ? ORDER BY createDownloadTaskTime", 1);
        _statement.bindLong(1, taskStatus);
        this.db.assertNotSuspendingTransaction();
        // The same uncopied cursor as in the equal-status query. It stays open only until the
        // finally block below.
        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // The same 44 column names as the insert list are looked up here. Renaming a table
            // column means changing it in this list and in every other query method of this class.
            int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
            int _cursorIndexOfFilmDownloadChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "filmDownloadChannel");
            int _cursorIndexOfCreateDownloadTaskTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createDownloadTaskTime");
            int _cursorIndexOfLastStartDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastStartDownloadTime");
            int _cursorIndexOfFinishedDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishedDownloadTime");
            int _cursorIndexOfFilmDownloadTaskStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "filmDownloadTaskStatus");
            int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
            int _cursorIndexOfEid = CursorUtil.getColumnIndexOrThrow(_cursor, "eid");
            int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
            int _cursorIndexOfConsumingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "consumingTime");
            int _cursorIndexOfPayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "payStatus");
            int _cursorIndexOfSidTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sidTitle");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeTitle");
            int _cursorIndexOfEpisodeStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeStyle");
            int _cursorIndexOfVerticalImage = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalImage");
            int _cursorIndexOfHorizontalImage = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalImage");
            int _cursorIndexOfVerticalIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalIcon");
            int _cursorIndexOfHorizontalIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalIcon");
            int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "payType");
            int _cursorIndexOfDownloadPayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadPayStatus");
            int _cursorIndexOfVirtualSid = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualSid");
            int _cursorIndexOfSupply = CursorUtil.getColumnIndexOrThrow(_cursor, "supply");
            int _cursorIndexOfClassID = CursorUtil.getColumnIndexOrThrow(_cursor, "classID");
            int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            int _cursorIndexOfCpSourceList = CursorUtil.getColumnIndexOrThrow(_cursor, "cpSourceList");
            int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "second");
            int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
            int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
            int _cursorIndexOfRedDotStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "redDotStatus");
            int _cursorIndexOfSourceAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceAlbumId");
            int _cursorIndexOfSourceVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceVideoId");
            int _cursorIndexOfSourceSite = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSite");
            int _cursorIndexOfPauseReasonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseReasonCode");
            int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
            int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
            int _cursorIndexOfFeatureType = CursorUtil.getColumnIndexOrThrow(_cursor, "featureType");
            int _cursorIndexOfProgramInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "programInfo");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "task_info_resolution");
            int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "task_info_totalSize");
            int _cursorIndexOfDoneSize = CursorUtil.getColumnIndexOrThrow(_cursor, "task_info_doneSize");
            int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "task_info_priority");
            // The list keeps cursor order, which the ORDER BY createDownloadTaskTime gives. Rows
            // with equal creation times come out in an order SQLite does not promise.
            List<FilmDownloadEntity> _result = new ArrayList<>(_cursor.getCount());
            // Every row read here is mapped field by field exactly as in the equal-status query.
            // Only the filter and the sort key differ between the two methods.
            while (_cursor.moveToNext()) {
                String _tmpTaskId = _cursor.isNull(_cursorIndexOfTaskId) ? null : _cursor.getString(_cursorIndexOfTaskId);
                FilmDownloadChannel _tmpFilmDownloadChannel = this.__converts.fromStringToDownloadChannel(_cursor.getInt(_cursorIndexOfFilmDownloadChannel));
                long _tmpCreateDownloadTaskTime = _cursor.getLong(_cursorIndexOfCreateDownloadTaskTime);
                Long _tmpLastStartDownloadTime = _cursor.isNull(_cursorIndexOfLastStartDownloadTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfLastStartDownloadTime));
                Long _tmpFinishedDownloadTime = _cursor.isNull(_cursorIndexOfFinishedDownloadTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfFinishedDownloadTime));
                FilmDownloadTaskStatus _tmpFilmDownloadTaskStatus = this.__converts.fromStringToFilmDownloadTaskStatus(_cursor.getInt(_cursorIndexOfFilmDownloadTaskStatus));
                String _tmpSid = _cursor.isNull(_cursorIndexOfSid) ? null : _cursor.getString(_cursorIndexOfSid);
                String _tmpEid = _cursor.isNull(_cursorIndexOfEid) ? null : _cursor.getString(_cursorIndexOfEid);
                String _tmpVid = _cursor.isNull(_cursorIndexOfVid) ? null : _cursor.getString(_cursorIndexOfVid);
                long _tmpConsumingTime = _cursor.getLong(_cursorIndexOfConsumingTime);
                int _tmpPayStatus = _cursor.getInt(_cursorIndexOfPayStatus);
                String _tmpSidTitle = _cursor.isNull(_cursorIndexOfSidTitle) ? null : _cursor.getString(_cursorIndexOfSidTitle);
                String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                String _tmpEpisodeTitle = _cursor.isNull(_cursorIndexOfEpisodeTitle) ? null : _cursor.getString(_cursorIndexOfEpisodeTitle);
                String _tmpEpisodeStyle = _cursor.isNull(_cursorIndexOfEpisodeStyle) ? null : _cursor.getString(_cursorIndexOfEpisodeStyle);
                String _tmpVerticalImage = _cursor.isNull(_cursorIndexOfVerticalImage) ? null : _cursor.getString(_cursorIndexOfVerticalImage);
                String _tmpHorizontalImage = _cursor.isNull(_cursorIndexOfHorizontalImage) ? null : _cursor.getString(_cursorIndexOfHorizontalImage);
                String _tmpVerticalIcon = _cursor.isNull(_cursorIndexOfVerticalIcon) ? null : _cursor.getString(_cursorIndexOfVerticalIcon);
                String _tmpHorizontalIcon = _cursor.isNull(_cursorIndexOfHorizontalIcon) ? null : _cursor.getString(_cursorIndexOfHorizontalIcon);
                String _tmpPayType = _cursor.isNull(_cursorIndexOfPayType) ? null : _cursor.getString(_cursorIndexOfPayType);
                int _tmpDownloadPayStatus = _cursor.getInt(_cursorIndexOfDownloadPayStatus);
                String _tmpVirtualSid = _cursor.isNull(_cursorIndexOfVirtualSid) ? null : _cursor.getString(_cursorIndexOfVirtualSid);
                String _tmpSupply = _cursor.isNull(_cursorIndexOfSupply) ? null : _cursor.getString(_cursorIndexOfSupply);
                String _tmpClassID = _cursor.isNull(_cursorIndexOfClassID) ? null : _cursor.getString(_cursorIndexOfClassID);
                String _tmpSource = _cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getString(_cursorIndexOfSource);
                String _tmpCpSourceList = _cursor.isNull(_cursorIndexOfCpSourceList) ? null : _cursor.getString(_cursorIndexOfCpSourceList);
                int _tmpSecond = _cursor.getInt(_cursorIndexOfSecond);
                int _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                int _tmpEpisode = _cursor.getInt(_cursorIndexOfEpisode);
                String _tmpContentType = _cursor.isNull(_cursorIndexOfContentType) ? null : _cursor.getString(_cursorIndexOfContentType);
                if (_cursor.getInt(_cursorIndexOfRedDotStatus) != 0) {
                    _tmpRedDotStatus = true;
                } else {
                    _tmpRedDotStatus = false;
                }
                String _tmpSourceAlbumId = _cursor.isNull(_cursorIndexOfSourceAlbumId) ? null : _cursor.getString(_cursorIndexOfSourceAlbumId);
                String _tmpSourceVideoId = _cursor.isNull(_cursorIndexOfSourceVideoId) ? null : _cursor.getString(_cursorIndexOfSourceVideoId);
                String _tmpSourceSite = _cursor.isNull(_cursorIndexOfSourceSite) ? null : _cursor.getString(_cursorIndexOfSourceSite);
                if (_cursor.isNull(_cursorIndexOfPauseReasonCode)) {
                    _tmpPauseReasonCode = null;
                } else {
                    _tmpPauseReasonCode = Integer.valueOf(_cursor.getInt(_cursorIndexOfPauseReasonCode));
                }
                String _tmpErrorCode = _cursor.isNull(_cursorIndexOfErrorCode) ? null : _cursor.getString(_cursorIndexOfErrorCode);
                String _tmpErrorMsg = _cursor.isNull(_cursorIndexOfErrorMsg) ? null : _cursor.getString(_cursorIndexOfErrorMsg);
                int _tmpFeatureType = _cursor.getInt(_cursorIndexOfFeatureType);
                String _tmpProgramInfo = _cursor.isNull(_cursorIndexOfProgramInfo) ? null : _cursor.getString(_cursorIndexOfProgramInfo);
                // Each row is checked on its own. A row that has task info followed by one that
                // has none yields an object for the first and null for the second.
                if (_cursor.isNull(_cursorIndexOfResolution) && _cursor.isNull(_cursorIndexOfTotalSize) && _cursor.isNull(_cursorIndexOfDoneSize) && _cursor.isNull(_cursorIndexOfPriority)) {
                    _tmpFilmDownloadTaskInfo = null;
                } else {
                    _tmpFilmDownloadTaskInfo = new FilmDownloadTaskInfo();
                    _tmpFilmDownloadTaskInfo.setResolution(_cursor.getInt(_cursorIndexOfResolution));
                    _tmpFilmDownloadTaskInfo.setTotalSize(_cursor.getLong(_cursorIndexOfTotalSize));
                    _tmpFilmDownloadTaskInfo.setDoneSize(_cursor.getLong(_cursorIndexOfDoneSize));
                    _tmpFilmDownloadTaskInfo.setPriority(_cursor.getInt(_cursorIndexOfPriority));
                }
                FilmDownloadEntity _item = new FilmDownloadEntity(_tmpTaskId, _tmpFilmDownloadChannel, _tmpCreateDownloadTaskTime, _tmpLastStartDownloadTime, _tmpFinishedDownloadTime, _tmpFilmDownloadTaskStatus, _tmpSid, _tmpEid, _tmpVid, _tmpConsumingTime, _tmpPayStatus, _tmpSidTitle, _tmpTitle, _tmpEpisodeTitle, _tmpEpisodeStyle, _tmpVerticalImage, _tmpHorizontalImage, _tmpVerticalIcon, _tmpHorizontalIcon, _tmpPayType, _tmpDownloadPayStatus, _tmpVirtualSid, _tmpSupply, _tmpClassID, _tmpSource, _tmpCpSourceList, _tmpSecond, _tmpDuration, _tmpEpisode, _tmpContentType, _tmpRedDotStatus, _tmpSourceAlbumId, _tmpSourceVideoId, _tmpSourceSite, _tmpPauseReasonCode, _tmpErrorCode, _tmpErrorMsg, _tmpFeatureType, _tmpProgramInfo);
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                // setFilmDownloadTaskInfo is called even with null, so the entity's task info
                // always reflects this row and never a default set by the constructor.
                _item.setFilmDownloadTaskInfo(_tmpFilmDownloadTaskInfo);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up one entity by task id and returns the first matching row. It returns null when no
     * row matches or when taskId is null.
     */
    @Override
    public FilmDownloadEntity getDownloadEntityByTaskID(String taskId) {
        FilmDownloadEntity _result;
        boolean _tmpRedDotStatus;
        Integer _tmpPauseReasonCode;
        FilmDownloadTaskInfo _tmpFilmDownloadTaskInfo;
        // There is no ORDER BY. If several rows share the task id, which one moveToFirst lands on
        // is up to SQLite.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM film_download_info WHERE taskId =?", 1);
        // A null argument is bound as NULL rather than rejected. taskId =NULL matches no row, so
        // the method then returns null without throwing.
        if (taskId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, taskId);
        }
        this.db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
            int _cursorIndexOfFilmDownloadChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "filmDownloadChannel");
            int _cursorIndexOfCreateDownloadTaskTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createDownloadTaskTime");
            int _cursorIndexOfLastStartDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastStartDownloadTime");
            int _cursorIndexOfFinishedDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishedDownloadTime");
            int _cursorIndexOfFilmDownloadTaskStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "filmDownloadTaskStatus");
            int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
            int _cursorIndexOfEid = CursorUtil.getColumnIndexOrThrow(_cursor, "eid");
            int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
            int _cursorIndexOfConsumingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "consumingTime");
            int _cursorIndexOfPayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "payStatus");
            int _cursorIndexOfSidTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sidTitle");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeTitle");
            int _cursorIndexOfEpisodeStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeStyle");
            int _cursorIndexOfVerticalImage = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalImage");
            int _cursorIndexOfHorizontalImage = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalImage");
            int _cursorIndexOfVerticalIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalIcon");
            int _cursorIndexOfHorizontalIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalIcon");
            int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "payType");
            int _cursorIndexOfDownloadPayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadPayStatus");
            int _cursorIndexOfVirtualSid = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualSid");
            int _cursorIndexOfSupply = CursorUtil.getColumnIndexOrThrow(_cursor, "supply");
            int _cursorIndexOfClassID = CursorUtil.getColumnIndexOrThrow(_cursor, "classID");
            int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            int _cursorIndexOfCpSourceList = CursorUtil.getColumnIndexOrThrow(_cursor, "cpSourceList");
            int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "second");
            int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
            int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
            int _cursorIndexOfRedDotStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "redDotStatus");
            int _cursorIndexOfSourceAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceAlbumId");
            int _cursorIndexOfSourceVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceVideoId");
            int _cursorIndexOfSourceSite = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSite");
            int _cursorIndexOfPauseReasonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseReasonCode");
            int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
            int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
            int _cursorIndexOfFeatureType = CursorUtil.getColumnIndexOrThrow(_cursor, "featureType");
            int _cursorIndexOfProgramInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "programInfo");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "task_info_resolution");
            int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "task_info_totalSize");
            int _cursorIndexOfDoneSize = CursorUtil.getColumnIndexOrThrow(_cursor, "task_info_doneSize");
            int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "task_info_priority");
            // moveToFirst is false on an empty result, which leads to the null return below. Only
            // the first row is ever read; any further matching rows are left unread when the
            // cursor closes.
            if (_cursor.moveToFirst()) {
                String _tmpTaskId = _cursor.isNull(_cursorIndexOfTaskId) ? null : _cursor.getString(_cursorIndexOfTaskId);
                FilmDownloadChannel _tmpFilmDownloadChannel = this.__converts.fromStringToDownloadChannel(_cursor.getInt(_cursorIndexOfFilmDownloadChannel));
                long _tmpCreateDownloadTaskTime = _cursor.getLong(_cursorIndexOfCreateDownloadTaskTime);
                Long _tmpLastStartDownloadTime = _cursor.isNull(_cursorIndexOfLastStartDownloadTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfLastStartDownloadTime));
                Long _tmpFinishedDownloadTime = _cursor.isNull(_cursorIndexOfFinishedDownloadTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfFinishedDownloadTime));
                FilmDownloadTaskStatus _tmpFilmDownloadTaskStatus = this.__converts.fromStringToFilmDownloadTaskStatus(_cursor.getInt(_cursorIndexOfFilmDownloadTaskStatus));
                String _tmpSid = _cursor.isNull(_cursorIndexOfSid) ? null : _cursor.getString(_cursorIndexOfSid);
                String _tmpEid = _cursor.isNull(_cursorIndexOfEid) ? null : _cursor.getString(_cursorIndexOfEid);
                String _tmpVid = _cursor.isNull(_cursorIndexOfVid) ? null : _cursor.getString(_cursorIndexOfVid);
                long _tmpConsumingTime = _cursor.getLong(_cursorIndexOfConsumingTime);
                int _tmpPayStatus = _cursor.getInt(_cursorIndexOfPayStatus);
                String _tmpSidTitle = _cursor.isNull(_cursorIndexOfSidTitle) ? null : _cursor.getString(_cursorIndexOfSidTitle);
                String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                String _tmpEpisodeTitle = _cursor.isNull(_cursorIndexOfEpisodeTitle) ? null : _cursor.getString(_cursorIndexOfEpisodeTitle);
                String _tmpEpisodeStyle = _cursor.isNull(_cursorIndexOfEpisodeStyle) ? null : _cursor.getString(_cursorIndexOfEpisodeStyle);
                String _tmpVerticalImage = _cursor.isNull(_cursorIndexOfVerticalImage) ? null : _cursor.getString(_cursorIndexOfVerticalImage);
                String _tmpHorizontalImage = _cursor.isNull(_cursorIndexOfHorizontalImage) ? null : _cursor.getString(_cursorIndexOfHorizontalImage);
                String _tmpVerticalIcon = _cursor.isNull(_cursorIndexOfVerticalIcon) ? null : _cursor.getString(_cursorIndexOfVerticalIcon);
                String _tmpHorizontalIcon = _cursor.isNull(_cursorIndexOfHorizontalIcon) ? null : _cursor.getString(_cursorIndexOfHorizontalIcon);
                String _tmpPayType = _cursor.isNull(_cursorIndexOfPayType) ? null : _cursor.getString(_cursorIndexOfPayType);
                int _tmpDownloadPayStatus = _cursor.getInt(_cursorIndexOfDownloadPayStatus);
                String _tmpVirtualSid = _cursor.isNull(_cursorIndexOfVirtualSid) ? null : _cursor.getString(_cursorIndexOfVirtualSid);
                String _tmpSupply = _cursor.isNull(_cursorIndexOfSupply) ? null : _cursor.getString(_cursorIndexOfSupply);
                String _tmpClassID = _cursor.isNull(_cursorIndexOfClassID) ? null : _cursor.getString(_cursorIndexOfClassID);
                String _tmpSource = _cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getString(_cursorIndexOfSource);
                String _tmpCpSourceList = _cursor.isNull(_cursorIndexOfCpSourceList) ? null : _cursor.getString(_cursorIndexOfCpSourceList);
                int _tmpSecond = _cursor.getInt(_cursorIndexOfSecond);
                int _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                int _tmpEpisode = _cursor.getInt(_cursorIndexOfEpisode);
                String _tmpContentType = _cursor.isNull(_cursorIndexOfContentType) ? null : _cursor.getString(_cursorIndexOfContentType);
                if (_cursor.getInt(_cursorIndexOfRedDotStatus) != 0) {
                    _tmpRedDotStatus = true;
                } else {
                    _tmpRedDotStatus = false;
                }
                String _tmpSourceAlbumId = _cursor.isNull(_cursorIndexOfSourceAlbumId) ? null : _cursor.getString(_cursorIndexOfSourceAlbumId);
                String _tmpSourceVideoId = _cursor.isNull(_cursorIndexOfSourceVideoId) ? null : _cursor.getString(_cursorIndexOfSourceVideoId);
                String _tmpSourceSite = _cursor.isNull(_cursorIndexOfSourceSite) ? null : _cursor.getString(_cursorIndexOfSourceSite);
                if (_cursor.isNull(_cursorIndexOfPauseReasonCode)) {
                    _tmpPauseReasonCode = null;
                } else {
                    _tmpPauseReasonCode = Integer.valueOf(_cursor.getInt(_cursorIndexOfPauseReasonCode));
                }
                String _tmpErrorCode = _cursor.isNull(_cursorIndexOfErrorCode) ? null : _cursor.getString(_cursorIndexOfErrorCode);
                String _tmpErrorMsg = _cursor.isNull(_cursorIndexOfErrorMsg) ? null : _cursor.getString(_cursorIndexOfErrorMsg);
                int _tmpFeatureType = _cursor.getInt(_cursorIndexOfFeatureType);
                String _tmpProgramInfo = _cursor.isNull(_cursorIndexOfProgramInfo) ? null : _cursor.getString(_cursorIndexOfProgramInfo);
                if (_cursor.isNull(_cursorIndexOfResolution) && _cursor.isNull(_cursorIndexOfTotalSize) && _cursor.isNull(_cursorIndexOfDoneSize) && _cursor.isNull(_cursorIndexOfPriority)) {
                    _tmpFilmDownloadTaskInfo = null;
                } else {
                    _tmpFilmDownloadTaskInfo = new FilmDownloadTaskInfo();
                    _tmpFilmDownloadTaskInfo.setResolution(_cursor.getInt(_cursorIndexOfResolution));
                    _tmpFilmDownloadTaskInfo.setTotalSize(_cursor.getLong(_cursorIndexOfTotalSize));
                    _tmpFilmDownloadTaskInfo.setDoneSize(_cursor.getLong(_cursorIndexOfDoneSize));
                    _tmpFilmDownloadTaskInfo.setPriority(_cursor.getInt(_cursorIndexOfPriority));
                }
                // The entity is built into _result2 and assigned to _result only after its id and
                // task info are set. The single-row methods all fill their entity this way before
                // returning it.
                FilmDownloadEntity _result2 = new FilmDownloadEntity(_tmpTaskId, _tmpFilmDownloadChannel, _tmpCreateDownloadTaskTime, _tmpLastStartDownloadTime, _tmpFinishedDownloadTime, _tmpFilmDownloadTaskStatus, _tmpSid, _tmpEid, _tmpVid, _tmpConsumingTime, _tmpPayStatus, _tmpSidTitle, _tmpTitle, _tmpEpisodeTitle, _tmpEpisodeStyle, _tmpVerticalImage, _tmpHorizontalImage, _tmpVerticalIcon, _tmpHorizontalIcon, _tmpPayType, _tmpDownloadPayStatus, _tmpVirtualSid, _tmpSupply, _tmpClassID, _tmpSource, _tmpCpSourceList, _tmpSecond, _tmpDuration, _tmpEpisode, _tmpContentType, _tmpRedDotStatus, _tmpSourceAlbumId, _tmpSourceVideoId, _tmpSourceSite, _tmpPauseReasonCode, _tmpErrorCode, _tmpErrorMsg, _tmpFeatureType, _tmpProgramInfo);
                _result2.setId(_cursor.getLong(_cursorIndexOfId));
                _result2.setFilmDownloadTaskInfo(_tmpFilmDownloadTaskInfo);
                _result = _result2;
            } else {
                // No match is reported only through this null, never through an exception, so
                // callers must check for null before using the result.
                _result = null;
            }
            return _result;
        } finally {
            // Runs on both the found and not-found paths, and also when a column lookup threw, so
            // the cursor is always closed.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Single-entity lookup on sourceVideoId alone; the album id is not part of the filter. Two
     * rows from different albums with the same video id can't be told apart here, and whichever
     * one SQLite returns first comes back.
     */
    @Override
    public FilmDownloadEntity getDownloadEntityBySourceVideoId(String sourceVideoId) {
        FilmDownloadEntity _result;
        boolean _tmpRedDotStatus;
        Integer _tmpPauseReasonCode;
        FilmDownloadTaskInfo _tmpFilmDownloadTaskInfo;
        // One placeholder. Passing null binds NULL, and the method returns null for the same SQL
        // reason as the task id lookup.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM film_download_info WHERE sourceVideoId =?", 1);
        if (sourceVideoId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, sourceVideoId);
        }
        this.db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
            int _cursorIndexOfFilmDownloadChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "filmDownloadChannel");
            int _cursorIndexOfCreateDownloadTaskTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createDownloadTaskTime");
            int _cursorIndexOfLastStartDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastStartDownloadTime");
            int _cursorIndexOfFinishedDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishedDownloadTime");
            int _cursorIndexOfFilmDownloadTaskStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "filmDownloadTaskStatus");
            int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
            int _cursorIndexOfEid = CursorUtil.getColumnIndexOrThrow(_cursor, "eid");
            int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
            int _cursorIndexOfConsumingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "consumingTime");
            int _cursorIndexOfPayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "payStatus");
            int _cursorIndexOfSidTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sidTitle");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeTitle");
            int _cursorIndexOfEpisodeStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeStyle");
            int _cursorIndexOfVerticalImage = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalImage");
            int _cursorIndexOfHorizontalImage = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalImage");
            int _cursorIndexOfVerticalIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalIcon");
            int _cursorIndexOfHorizontalIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalIcon");
            int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "payType");
            int _cursorIndexOfDownloadPayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadPayStatus");
            int _cursorIndexOfVirtualSid = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualSid");
            int _cursorIndexOfSupply = CursorUtil.getColumnIndexOrThrow(_cursor, "supply");
            int _cursorIndexOfClassID = CursorUtil.getColumnIndexOrThrow(_cursor, "classID");
            int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            int _cursorIndexOfCpSourceList = CursorUtil.getColumnIndexOrThrow(_cursor, "cpSourceList");
            int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "second");
            int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
            int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
            int _cursorIndexOfRedDotStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "redDotStatus");
            int _cursorIndexOfSourceAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceAlbumId");
            int _cursorIndexOfSourceVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceVideoId");
            int _cursorIndexOfSourceSite = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSite");
            int _cursorIndexOfPauseReasonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseReasonCode");
            int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
            int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
            int _cursorIndexOfFeatureType = CursorUtil.getColumnIndexOrThrow(_cursor, "featureType");
            int _cursorIndexOfProgramInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "programInfo");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "task_info_resolution");
            int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "task_info_totalSize");
            int _cursorIndexOfDoneSize = CursorUtil.getColumnIndexOrThrow(_cursor, "task_info_doneSize");
            int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "task_info_priority");
            // Rows are read exactly as in the other single-row lookups, and the result is built
            // from the first row only.
            if (_cursor.moveToFirst()) {
                String _tmpTaskId = _cursor.isNull(_cursorIndexOfTaskId) ? null : _cursor.getString(_cursorIndexOfTaskId);
                FilmDownloadChannel _tmpFilmDownloadChannel = this.__converts.fromStringToDownloadChannel(_cursor.getInt(_cursorIndexOfFilmDownloadChannel));
                long _tmpCreateDownloadTaskTime = _cursor.getLong(_cursorIndexOfCreateDownloadTaskTime);
                // Example: a row whose lastStartDownloadTime holds 1000 yields Long 1000, while a
                // row written with a null timestamp yields null, because isNull is checked first.
                Long _tmpLastStartDownloadTime = _cursor.isNull(_cursorIndexOfLastStartDownloadTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfLastStartDownloadTime));
                Long _tmpFinishedDownloadTime = _cursor.isNull(_cursorIndexOfFinishedDownloadTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfFinishedDownloadTime));
                FilmDownloadTaskStatus _tmpFilmDownloadTaskStatus = this.__converts.fromStringToFilmDownloadTaskStatus(_cursor.getInt(_cursorIndexOfFilmDownloadTaskStatus));
                String _tmpSid = _cursor.isNull(_cursorIndexOfSid) ? null : _cursor.getString(_cursorIndexOfSid);
                String _tmpEid = _cursor.isNull(_cursorIndexOfEid) ? null : _cursor.getString(_cursorIndexOfEid);
                String _tmpVid = _cursor.isNull(_cursorIndexOfVid) ? null : _cursor.getString(_cursorIndexOfVid);
                long _tmpConsumingTime = _cursor.getLong(_cursorIndexOfConsumingTime);
                int _tmpPayStatus = _cursor.getInt(_cursorIndexOfPayStatus);
                String _tmpSidTitle = _cursor.isNull(_cursorIndexOfSidTitle) ? null : _cursor.getString(_cursorIndexOfSidTitle);
                String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                String _tmpEpisodeTitle = _cursor.isNull(_cursorIndexOfEpisodeTitle) ? null : _cursor.getString(_cursorIndexOfEpisodeTitle);
                String _tmpEpisodeStyle = _cursor.isNull(_cursorIndexOfEpisodeStyle) ? null : _cursor.getString(_cursorIndexOfEpisodeStyle);
                String _tmpVerticalImage = _cursor.isNull(_cursorIndexOfVerticalImage) ? null : _cursor.getString(_cursorIndexOfVerticalImage);
                String _tmpHorizontalImage = _cursor.isNull(_cursorIndexOfHorizontalImage) ? null : _cursor.getString(_cursorIndexOfHorizontalImage);
                String _tmpVerticalIcon = _cursor.isNull(_cursorIndexOfVerticalIcon) ? null : _cursor.getString(_cursorIndexOfVerticalIcon);
                String _tmpHorizontalIcon = _cursor.isNull(_cursorIndexOfHorizontalIcon) ? null : _cursor.getString(_cursorIndexOfHorizontalIcon);
                String _tmpPayType = _cursor.isNull(_cursorIndexOfPayType) ? null : _cursor.getString(_cursorIndexOfPayType);
                int _tmpDownloadPayStatus = _cursor.getInt(_cursorIndexOfDownloadPayStatus);
                String _tmpVirtualSid = _cursor.isNull(_cursorIndexOfVirtualSid) ? null : _cursor.getString(_cursorIndexOfVirtualSid);
                String _tmpSupply = _cursor.isNull(_cursorIndexOfSupply) ? null : _cursor.getString(_cursorIndexOfSupply);
                String _tmpClassID = _cursor.isNull(_cursorIndexOfClassID) ? null : _cursor.getString(_cursorIndexOfClassID);
                String _tmpSource = _cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getString(_cursorIndexOfSource);
                String _tmpCpSourceList = _cursor.isNull(_cursorIndexOfCpSourceList) ? null : _cursor.getString(_cursorIndexOfCpSourceList);
                int _tmpSecond = _cursor.getInt(_cursorIndexOfSecond);
                int _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                int _tmpEpisode = _cursor.getInt(_cursorIndexOfEpisode);
                String _tmpContentType = _cursor.isNull(_cursorIndexOfContentType) ? null : _cursor.getString(_cursorIndexOfContentType);
                if (_cursor.getInt(_cursorIndexOfRedDotStatus) != 0) {
                    _tmpRedDotStatus = true;
                } else {
                    _tmpRedDotStatus = false;
                }
                String _tmpSourceAlbumId = _cursor.isNull(_cursorIndexOfSourceAlbumId) ? null : _cursor.getString(_cursorIndexOfSourceAlbumId);
                String _tmpSourceVideoId = _cursor.isNull(_cursorIndexOfSourceVideoId) ? null : _cursor.getString(_cursorIndexOfSourceVideoId);
                String _tmpSourceSite = _cursor.isNull(_cursorIndexOfSourceSite) ? null : _cursor.getString(_cursorIndexOfSourceSite);
                if (_cursor.isNull(_cursorIndexOfPauseReasonCode)) {
                    _tmpPauseReasonCode = null;
                } else {
                    _tmpPauseReasonCode = Integer.valueOf(_cursor.getInt(_cursorIndexOfPauseReasonCode));
                }
                String _tmpErrorCode = _cursor.isNull(_cursorIndexOfErrorCode) ? null : _cursor.getString(_cursorIndexOfErrorCode);
                String _tmpErrorMsg = _cursor.isNull(_cursorIndexOfErrorMsg) ? null : _cursor.getString(_cursorIndexOfErrorMsg);
                int _tmpFeatureType = _cursor.getInt(_cursorIndexOfFeatureType);
                String _tmpProgramInfo = _cursor.isNull(_cursorIndexOfProgramInfo) ? null : _cursor.getString(_cursorIndexOfProgramInfo);
                if (_cursor.isNull(_cursorIndexOfResolution) && _cursor.isNull(_cursorIndexOfTotalSize) && _cursor.isNull(_cursorIndexOfDoneSize) && _cursor.isNull(_cursorIndexOfPriority)) {
                    // A null task info here means all four task_info_ columns of the row were
                    // NULL, which is exactly what the insert writes for an entity without task
                    // info.
                    _tmpFilmDownloadTaskInfo = null;
                } else {
                    _tmpFilmDownloadTaskInfo = new FilmDownloadTaskInfo();
                    _tmpFilmDownloadTaskInfo.setResolution(_cursor.getInt(_cursorIndexOfResolution));
                    _tmpFilmDownloadTaskInfo.setTotalSize(_cursor.getLong(_cursorIndexOfTotalSize));
                    _tmpFilmDownloadTaskInfo.setDoneSize(_cursor.getLong(_cursorIndexOfDoneSize));
                    _tmpFilmDownloadTaskInfo.setPriority(_cursor.getInt(_cursorIndexOfPriority));
                }
                FilmDownloadEntity _result2 = new FilmDownloadEntity(_tmpTaskId, _tmpFilmDownloadChannel, _tmpCreateDownloadTaskTime, _tmpLastStartDownloadTime, _tmpFinishedDownloadTime, _tmpFilmDownloadTaskStatus, _tmpSid, _tmpEid, _tmpVid, _tmpConsumingTime, _tmpPayStatus, _tmpSidTitle, _tmpTitle, _tmpEpisodeTitle, _tmpEpisodeStyle, _tmpVerticalImage, _tmpHorizontalImage, _tmpVerticalIcon, _tmpHorizontalIcon, _tmpPayType, _tmpDownloadPayStatus, _tmpVirtualSid, _tmpSupply, _tmpClassID, _tmpSource, _tmpCpSourceList, _tmpSecond, _tmpDuration, _tmpEpisode, _tmpContentType, _tmpRedDotStatus, _tmpSourceAlbumId, _tmpSourceVideoId, _tmpSourceSite, _tmpPauseReasonCode, _tmpErrorCode, _tmpErrorMsg, _tmpFeatureType, _tmpProgramInfo);
                _result2.setId(_cursor.getLong(_cursorIndexOfId));
                _result2.setFilmDownloadTaskInfo(_tmpFilmDownloadTaskInfo);
                _result = _result2;
            } else {
                // Returned when no row has this sourceVideoId, including when the argument was
                // null.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * A narrower lookup than the sourceVideoId one: sourceAlbumId and sourceVideoId must both
     * equal the arguments. A null for either argument makes the AND false for every row, so null
     * is returned.
     */
    @Override
    public FilmDownloadEntity getDownloadEntityBySourceAlbumIdAndSourceVideoId(String albumId, String videoId) {
        FilmDownloadEntity _result;
        boolean _tmpRedDotStatus;
        Integer _tmpPauseReasonCode;
        FilmDownloadTaskInfo _tmpFilmDownloadTaskInfo;
        // Two placeholders: position 1 takes the album id and position 2 the video id. The bind
        // calls below must keep that order, or the two values would be compared with the wrong
        // columns.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM film_download_info WHERE sourceAlbumId=? AND sourceVideoId =?", 2);
        // Each argument gets its own null check, so one can be null while the other is not. In
        // both mixed cases no row matches and the method returns null.
        if (albumId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, albumId);
        }
        if (videoId == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, videoId);
        }
        this.db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
            int _cursorIndexOfFilmDownloadChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "filmDownloadChannel");
            int _cursorIndexOfCreateDownloadTaskTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createDownloadTaskTime");
            int _cursorIndexOfLastStartDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastStartDownloadTime");
            int _cursorIndexOfFinishedDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishedDownloadTime");
            int _cursorIndexOfFilmDownloadTaskStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "filmDownloadTaskStatus");
            int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
            int _cursorIndexOfEid = CursorUtil.getColumnIndexOrThrow(_cursor, "eid");
            int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
            int _cursorIndexOfConsumingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "consumingTime");
            int _cursorIndexOfPayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "payStatus");
            int _cursorIndexOfSidTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sidTitle");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeTitle");
            int _cursorIndexOfEpisodeStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeStyle");
            int _cursorIndexOfVerticalImage = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalImage");
            int _cursorIndexOfHorizontalImage = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalImage");
            int _cursorIndexOfVerticalIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalIcon");
            int _cursorIndexOfHorizontalIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalIcon");
            int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "payType");
            int _cursorIndexOfDownloadPayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadPayStatus");
            int _cursorIndexOfVirtualSid = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualSid");
            int _cursorIndexOfSupply = CursorUtil.getColumnIndexOrThrow(_cursor, "supply");
            int _cursorIndexOfClassID = CursorUtil.getColumnIndexOrThrow(_cursor, "classID");
            int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            int _cursorIndexOfCpSourceList = CursorUtil.getColumnIndexOrThrow(_cursor, "cpSourceList");
            int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "second");
            int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
            int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
            int _cursorIndexOfRedDotStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "redDotStatus");
            int _cursorIndexOfSourceAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceAlbumId");
            int _cursorIndexOfSourceVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceVideoId");
            int _cursorIndexOfSourceSite = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSite");
            int _cursorIndexOfPauseReasonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseReasonCode");
            int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
            int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
            int _cursorIndexOfFeatureType = CursorUtil.getColumnIndexOrThrow(_cursor, "featureType");
            int _cursorIndexOfProgramInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "programInfo");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "task_info_resolution");
            int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "task_info_totalSize");
            int _cursorIndexOfDoneSize = CursorUtil.getColumnIndexOrThrow(_cursor, "task_info_doneSize");
            int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "task_info_priority");
            // Only the first row is used. With no ORDER BY, duplicate album and video pairs give
            // back an unspecified one of them.
            if (_cursor.moveToFirst()) {
                String _tmpTaskId = _cursor.isNull(_cursorIndexOfTaskId) ? null : _cursor.getString(_cursorIndexOfTaskId);
                FilmDownloadChannel _tmpFilmDownloadChannel = this.__converts.fromStringToDownloadChannel(_cursor.getInt(_cursorIndexOfFilmDownloadChannel));
                long _tmpCreateDownloadTaskTime = _cursor.getLong(_cursorIndexOfCreateDownloadTaskTime);
                Long _tmpLastStartDownloadTime = _cursor.isNull(_cursorIndexOfLastStartDownloadTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfLastStartDownloadTime));
                Long _tmpFinishedDownloadTime = _cursor.isNull(_cursorIndexOfFinishedDownloadTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfFinishedDownloadTime));
                FilmDownloadTaskStatus _tmpFilmDownloadTaskStatus = this.__converts.fromStringToFilmDownloadTaskStatus(_cursor.getInt(_cursorIndexOfFilmDownloadTaskStatus));
                String _tmpSid = _cursor.isNull(_cursorIndexOfSid) ? null : _cursor.getString(_cursorIndexOfSid);
                String _tmpEid = _cursor.isNull(_cursorIndexOfEid) ? null : _cursor.getString(_cursorIndexOfEid);
                String _tmpVid = _cursor.isNull(_cursorIndexOfVid) ? null : _cursor.getString(_cursorIndexOfVid);
                long _tmpConsumingTime = _cursor.getLong(_cursorIndexOfConsumingTime);
                int _tmpPayStatus = _cursor.getInt(_cursorIndexOfPayStatus);
                String _tmpSidTitle = _cursor.isNull(_cursorIndexOfSidTitle) ? null : _cursor.getString(_cursorIndexOfSidTitle);
                String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                String _tmpEpisodeTitle = _cursor.isNull(_cursorIndexOfEpisodeTitle) ? null : _cursor.getString(_cursorIndexOfEpisodeTitle);
                String _tmpEpisodeStyle = _cursor.isNull(_cursorIndexOfEpisodeStyle) ? null : _cursor.getString(_cursorIndexOfEpisodeStyle);
                String _tmpVerticalImage = _cursor.isNull(_cursorIndexOfVerticalImage) ? null : _cursor.getString(_cursorIndexOfVerticalImage);
                String _tmpHorizontalImage = _cursor.isNull(_cursorIndexOfHorizontalImage) ? null : _cursor.getString(_cursorIndexOfHorizontalImage);
                String _tmpVerticalIcon = _cursor.isNull(_cursorIndexOfVerticalIcon) ? null : _cursor.getString(_cursorIndexOfVerticalIcon);
                String _tmpHorizontalIcon = _cursor.isNull(_cursorIndexOfHorizontalIcon) ? null : _cursor.getString(_cursorIndexOfHorizontalIcon);
                String _tmpPayType = _cursor.isNull(_cursorIndexOfPayType) ? null : _cursor.getString(_cursorIndexOfPayType);
                int _tmpDownloadPayStatus = _cursor.getInt(_cursorIndexOfDownloadPayStatus);
                String _tmpVirtualSid = _cursor.isNull(_cursorIndexOfVirtualSid) ? null : _cursor.getString(_cursorIndexOfVirtualSid);
                String _tmpSupply = _cursor.isNull(_cursorIndexOfSupply) ? null : _cursor.getString(_cursorIndexOfSupply);
                String _tmpClassID = _cursor.isNull(_cursorIndexOfClassID) ? null : _cursor.getString(_cursorIndexOfClassID);
                String _tmpSource = _cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getString(_cursorIndexOfSource);
                String _tmpCpSourceList = _cursor.isNull(_cursorIndexOfCpSourceList) ? null : _cursor.getString(_cursorIndexOfCpSourceList);
                int _tmpSecond = _cursor.getInt(_cursorIndexOfSecond);
                int _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                int _tmpEpisode = _cursor.getInt(_cursorIndexOfEpisode);
                String _tmpContentType = _cursor.isNull(_cursorIndexOfContentType) ? null : _cursor.getString(_cursorIndexOfContentType);
                if (_cursor.getInt(_cursorIndexOfRedDotStatus) != 0) {
                    _tmpRedDotStatus = true;
                } else {
                    _tmpRedDotStatus = false;
                }
                String _tmpSourceAlbumId = _cursor.isNull(_cursorIndexOfSourceAlbumId) ? null : _cursor.getString(_cursorIndexOfSourceAlbumId);
                String _tmpSourceVideoId = _cursor.isNull(_cursorIndexOfSourceVideoId) ? null : _cursor.getString(_cursorIndexOfSourceVideoId);
                String _tmpSourceSite = _cursor.isNull(_cursorIndexOfSourceSite) ? null : _cursor.getString(_cursorIndexOfSourceSite);
                if (_cursor.isNull(_cursorIndexOfPauseReasonCode)) {
                    _tmpPauseReasonCode = null;
                } else {
                    _tmpPauseReasonCode = Integer.valueOf(_cursor.getInt(_cursorIndexOfPauseReasonCode));
                }
                String _tmpErrorCode = _cursor.isNull(_cursorIndexOfErrorCode) ? null : _cursor.getString(_cursorIndexOfErrorCode);
                String _tmpErrorMsg = _cursor.isNull(_cursorIndexOfErrorMsg) ? null : _cursor.getString(_cursorIndexOfErrorMsg);
                int _tmpFeatureType = _cursor.getInt(_cursorIndexOfFeatureType);
                String _tmpProgramInfo = _cursor.isNull(_cursorIndexOfProgramInfo) ? null : _cursor.getString(_cursorIndexOfProgramInfo);
                // Example: a row written with a null task info has NULL in all four columns and
                // reads back with null. A row written with resolution 0, totalSize 0, doneSize 0
                // and priority 0 holds four zeros, not NULLs, so it reads back as an object
                // holding zeros.
                if (_cursor.isNull(_cursorIndexOfResolution) && _cursor.isNull(_cursorIndexOfTotalSize) && _cursor.isNull(_cursorIndexOfDoneSize) && _cursor.isNull(_cursorIndexOfPriority)) {
                    _tmpFilmDownloadTaskInfo = null;
                } else {
                    _tmpFilmDownloadTaskInfo = new FilmDownloadTaskInfo();
                    _tmpFilmDownloadTaskInfo.setResolution(_cursor.getInt(_cursorIndexOfResolution));
                    _tmpFilmDownloadTaskInfo.setTotalSize(_cursor.getLong(_cursorIndexOfTotalSize));
                    _tmpFilmDownloadTaskInfo.setDoneSize(_cursor.getLong(_cursorIndexOfDoneSize));
                    _tmpFilmDownloadTaskInfo.setPriority(_cursor.getInt(_cursorIndexOfPriority));
                }
                FilmDownloadEntity _result2 = new FilmDownloadEntity(_tmpTaskId, _tmpFilmDownloadChannel, _tmpCreateDownloadTaskTime, _tmpLastStartDownloadTime, _tmpFinishedDownloadTime, _tmpFilmDownloadTaskStatus, _tmpSid, _tmpEid, _tmpVid, _tmpConsumingTime, _tmpPayStatus, _tmpSidTitle, _tmpTitle, _tmpEpisodeTitle, _tmpEpisodeStyle, _tmpVerticalImage, _tmpHorizontalImage, _tmpVerticalIcon, _tmpHorizontalIcon, _tmpPayType, _tmpDownloadPayStatus, _tmpVirtualSid, _tmpSupply, _tmpClassID, _tmpSource, _tmpCpSourceList, _tmpSecond, _tmpDuration, _tmpEpisode, _tmpContentType, _tmpRedDotStatus, _tmpSourceAlbumId, _tmpSourceVideoId, _tmpSourceSite, _tmpPauseReasonCode, _tmpErrorCode, _tmpErrorMsg, _tmpFeatureType, _tmpProgramInfo);
                _result2.setId(_cursor.getLong(_cursorIndexOfId));
                _result2.setFilmDownloadTaskInfo(_tmpFilmDownloadTaskInfo);
                _result = _result2;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists every row with the given sid, whatever its status, sorted by the episode column
     * ascending. An unknown or null sid gives an empty list.
     */
    @Override
    public List<FilmDownloadEntity> getDownloadEntityBySid(String sid) {
        FilmDownloadTaskInfo _tmpFilmDownloadTaskInfo;
        boolean _tmpRedDotStatus;
        Integer _tmpPauseReasonCode;
        // Same sid filter as the two-argument overload further down, but without the status
        // condition, so finished and unfinished rows come back together.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM film_download_info WHERE sid=? ORDER BY episode", 1);
        if (sid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, sid);
        }
        this.db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
            int _cursorIndexOfFilmDownloadChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "filmDownloadChannel");
            int _cursorIndexOfCreateDownloadTaskTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createDownloadTaskTime");
            int _cursorIndexOfLastStartDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastStartDownloadTime");
            int _cursorIndexOfFinishedDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishedDownloadTime");
            int _cursorIndexOfFilmDownloadTaskStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "filmDownloadTaskStatus");
            int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
            int _cursorIndexOfEid = CursorUtil.getColumnIndexOrThrow(_cursor, "eid");
            int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
            int _cursorIndexOfConsumingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "consumingTime");
            int _cursorIndexOfPayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "payStatus");
            int _cursorIndexOfSidTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sidTitle");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeTitle");
            int _cursorIndexOfEpisodeStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeStyle");
            int _cursorIndexOfVerticalImage = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalImage");
            int _cursorIndexOfHorizontalImage = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalImage");
            int _cursorIndexOfVerticalIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalIcon");
            int _cursorIndexOfHorizontalIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalIcon");
            int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "payType");
            int _cursorIndexOfDownloadPayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadPayStatus");
            int _cursorIndexOfVirtualSid = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualSid");
            int _cursorIndexOfSupply = CursorUtil.getColumnIndexOrThrow(_cursor, "supply");
            int _cursorIndexOfClassID = CursorUtil.getColumnIndexOrThrow(_cursor, "classID");
            int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            int _cursorIndexOfCpSourceList = CursorUtil.getColumnIndexOrThrow(_cursor, "cpSourceList");
            int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "second");
            int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
            int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
            int _cursorIndexOfRedDotStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "redDotStatus");
            int _cursorIndexOfSourceAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceAlbumId");
            int _cursorIndexOfSourceVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceVideoId");
            int _cursorIndexOfSourceSite = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSite");
            int _cursorIndexOfPauseReasonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseReasonCode");
            int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
            int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
            int _cursorIndexOfFeatureType = CursorUtil.getColumnIndexOrThrow(_cursor, "featureType");
            int _cursorIndexOfProgramInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "programInfo");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "task_info_resolution");
            int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "task_info_totalSize");
            int _cursorIndexOfDoneSize = CursorUtil.getColumnIndexOrThrow(_cursor, "task_info_doneSize");
            int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "task_info_priority");
            // Sized from getCount. For a sid with 12 stored rows the list starts with capacity 12
            // and holds 12 entities on return.
            List<FilmDownloadEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _tmpTaskId = _cursor.isNull(_cursorIndexOfTaskId) ? null : _cursor.getString(_cursorIndexOfTaskId);
                FilmDownloadChannel _tmpFilmDownloadChannel = this.__converts.fromStringToDownloadChannel(_cursor.getInt(_cursorIndexOfFilmDownloadChannel));
                long _tmpCreateDownloadTaskTime = _cursor.getLong(_cursorIndexOfCreateDownloadTaskTime);
                Long _tmpLastStartDownloadTime = _cursor.isNull(_cursorIndexOfLastStartDownloadTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfLastStartDownloadTime));
                Long _tmpFinishedDownloadTime = _cursor.isNull(_cursorIndexOfFinishedDownloadTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfFinishedDownloadTime));
                FilmDownloadTaskStatus _tmpFilmDownloadTaskStatus = this.__converts.fromStringToFilmDownloadTaskStatus(_cursor.getInt(_cursorIndexOfFilmDownloadTaskStatus));
                String _tmpSid = _cursor.isNull(_cursorIndexOfSid) ? null : _cursor.getString(_cursorIndexOfSid);
                String _tmpEid = _cursor.isNull(_cursorIndexOfEid) ? null : _cursor.getString(_cursorIndexOfEid);
                String _tmpVid = _cursor.isNull(_cursorIndexOfVid) ? null : _cursor.getString(_cursorIndexOfVid);
                long _tmpConsumingTime = _cursor.getLong(_cursorIndexOfConsumingTime);
                int _tmpPayStatus = _cursor.getInt(_cursorIndexOfPayStatus);
                String _tmpSidTitle = _cursor.isNull(_cursorIndexOfSidTitle) ? null : _cursor.getString(_cursorIndexOfSidTitle);
                String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                String _tmpEpisodeTitle = _cursor.isNull(_cursorIndexOfEpisodeTitle) ? null : _cursor.getString(_cursorIndexOfEpisodeTitle);
                String _tmpEpisodeStyle = _cursor.isNull(_cursorIndexOfEpisodeStyle) ? null : _cursor.getString(_cursorIndexOfEpisodeStyle);
                String _tmpVerticalImage = _cursor.isNull(_cursorIndexOfVerticalImage) ? null : _cursor.getString(_cursorIndexOfVerticalImage);
                String _tmpHorizontalImage = _cursor.isNull(_cursorIndexOfHorizontalImage) ? null : _cursor.getString(_cursorIndexOfHorizontalImage);
                String _tmpVerticalIcon = _cursor.isNull(_cursorIndexOfVerticalIcon) ? null : _cursor.getString(_cursorIndexOfVerticalIcon);
                String _tmpHorizontalIcon = _cursor.isNull(_cursorIndexOfHorizontalIcon) ? null : _cursor.getString(_cursorIndexOfHorizontalIcon);
                String _tmpPayType = _cursor.isNull(_cursorIndexOfPayType) ? null : _cursor.getString(_cursorIndexOfPayType);
                int _tmpDownloadPayStatus = _cursor.getInt(_cursorIndexOfDownloadPayStatus);
                String _tmpVirtualSid = _cursor.isNull(_cursorIndexOfVirtualSid) ? null : _cursor.getString(_cursorIndexOfVirtualSid);
                String _tmpSupply = _cursor.isNull(_cursorIndexOfSupply) ? null : _cursor.getString(_cursorIndexOfSupply);
                String _tmpClassID = _cursor.isNull(_cursorIndexOfClassID) ? null : _cursor.getString(_cursorIndexOfClassID);
                String _tmpSource = _cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getString(_cursorIndexOfSource);
                String _tmpCpSourceList = _cursor.isNull(_cursorIndexOfCpSourceList) ? null : _cursor.getString(_cursorIndexOfCpSourceList);
                int _tmpSecond = _cursor.getInt(_cursorIndexOfSecond);
                int _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                int _tmpEpisode = _cursor.getInt(_cursorIndexOfEpisode);
                String _tmpContentType = _cursor.isNull(_cursorIndexOfContentType) ? null : _cursor.getString(_cursorIndexOfContentType);
                if (_cursor.getInt(_cursorIndexOfRedDotStatus) != 0) {
                    _tmpRedDotStatus = true;
                } else {
                    _tmpRedDotStatus = false;
                }
                String _tmpSourceAlbumId = _cursor.isNull(_cursorIndexOfSourceAlbumId) ? null : _cursor.getString(_cursorIndexOfSourceAlbumId);
                String _tmpSourceVideoId = _cursor.isNull(_cursorIndexOfSourceVideoId) ? null : _cursor.getString(_cursorIndexOfSourceVideoId);
                String _tmpSourceSite = _cursor.isNull(_cursorIndexOfSourceSite) ? null : _cursor.getString(_cursorIndexOfSourceSite);
                if (_cursor.isNull(_cursorIndexOfPauseReasonCode)) {
                    _tmpPauseReasonCode = null;
                } else {
                    _tmpPauseReasonCode = Integer.valueOf(_cursor.getInt(_cursorIndexOfPauseReasonCode));
                }
                String _tmpErrorCode = _cursor.isNull(_cursorIndexOfErrorCode) ? null : _cursor.getString(_cursorIndexOfErrorCode);
                String _tmpErrorMsg = _cursor.isNull(_cursorIndexOfErrorMsg) ? null : _cursor.getString(_cursorIndexOfErrorMsg);
                int _tmpFeatureType = _cursor.getInt(_cursorIndexOfFeatureType);
                String _tmpProgramInfo = _cursor.isNull(_cursorIndexOfProgramInfo) ? null : _cursor.getString(_cursorIndexOfProgramInfo);
                if (_cursor.isNull(_cursorIndexOfResolution) && _cursor.isNull(_cursorIndexOfTotalSize) && _cursor.isNull(_cursorIndexOfDoneSize) && _cursor.isNull(_cursorIndexOfPriority)) {
                    _tmpFilmDownloadTaskInfo = null;
                } else {
                    _tmpFilmDownloadTaskInfo = new FilmDownloadTaskInfo();
                    _tmpFilmDownloadTaskInfo.setResolution(_cursor.getInt(_cursorIndexOfResolution));
                    _tmpFilmDownloadTaskInfo.setTotalSize(_cursor.getLong(_cursorIndexOfTotalSize));
                    _tmpFilmDownloadTaskInfo.setDoneSize(_cursor.getLong(_cursorIndexOfDoneSize));
                    _tmpFilmDownloadTaskInfo.setPriority(_cursor.getInt(_cursorIndexOfPriority));
                }
                FilmDownloadEntity _item = new FilmDownloadEntity(_tmpTaskId, _tmpFilmDownloadChannel, _tmpCreateDownloadTaskTime, _tmpLastStartDownloadTime, _tmpFinishedDownloadTime, _tmpFilmDownloadTaskStatus, _tmpSid, _tmpEid, _tmpVid, _tmpConsumingTime, _tmpPayStatus, _tmpSidTitle, _tmpTitle, _tmpEpisodeTitle, _tmpEpisodeStyle, _tmpVerticalImage, _tmpHorizontalImage, _tmpVerticalIcon, _tmpHorizontalIcon, _tmpPayType, _tmpDownloadPayStatus, _tmpVirtualSid, _tmpSupply, _tmpClassID, _tmpSource, _tmpCpSourceList, _tmpSecond, _tmpDuration, _tmpEpisode, _tmpContentType, _tmpRedDotStatus, _tmpSourceAlbumId, _tmpSourceVideoId, _tmpSourceSite, _tmpPauseReasonCode, _tmpErrorCode, _tmpErrorMsg, _tmpFeatureType, _tmpProgramInfo);
                // Each entity carries its row's id, which deleteFilmDownloadEntity needs to remove
                // that row later.
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _item.setFilmDownloadTaskInfo(_tmpFilmDownloadTaskInfo);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reads the whole table ordered by createDownloadTaskTime ascending. An empty table gives an
     * empty list.
     */
    @Override
    public List<FilmDownloadEntity> getAllDownloadEntity() {
        FilmDownloadTaskInfo _tmpFilmDownloadTaskInfo;
        boolean _tmpRedDotStatus;
        Integer _tmpPauseReasonCode;
        // Zero arguments: the pooled query is acquired with a count of 0 and nothing is bound
        // before running it.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM film_download_info ORDER BY createDownloadTaskTime", 0);
        this.db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
            int _cursorIndexOfFilmDownloadChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "filmDownloadChannel");
            int _cursorIndexOfCreateDownloadTaskTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createDownloadTaskTime");
            int _cursorIndexOfLastStartDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastStartDownloadTime");
            int _cursorIndexOfFinishedDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishedDownloadTime");
            int _cursorIndexOfFilmDownloadTaskStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "filmDownloadTaskStatus");
            int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
            int _cursorIndexOfEid = CursorUtil.getColumnIndexOrThrow(_cursor, "eid");
            int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
            int _cursorIndexOfConsumingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "consumingTime");
            int _cursorIndexOfPayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "payStatus");
            int _cursorIndexOfSidTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sidTitle");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeTitle");
            int _cursorIndexOfEpisodeStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeStyle");
            int _cursorIndexOfVerticalImage = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalImage");
            int _cursorIndexOfHorizontalImage = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalImage");
            int _cursorIndexOfVerticalIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalIcon");
            int _cursorIndexOfHorizontalIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalIcon");
            int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "payType");
            int _cursorIndexOfDownloadPayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadPayStatus");
            int _cursorIndexOfVirtualSid = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualSid");
            int _cursorIndexOfSupply = CursorUtil.getColumnIndexOrThrow(_cursor, "supply");
            int _cursorIndexOfClassID = CursorUtil.getColumnIndexOrThrow(_cursor, "classID");
            int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            int _cursorIndexOfCpSourceList = CursorUtil.getColumnIndexOrThrow(_cursor, "cpSourceList");
            int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "second");
            int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
            int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
            int _cursorIndexOfRedDotStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "redDotStatus");
            int _cursorIndexOfSourceAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceAlbumId");
            int _cursorIndexOfSourceVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceVideoId");
            int _cursorIndexOfSourceSite = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSite");
            int _cursorIndexOfPauseReasonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseReasonCode");
            int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
            int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
            int _cursorIndexOfFeatureType = CursorUtil.getColumnIndexOrThrow(_cursor, "featureType");
            int _cursorIndexOfProgramInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "programInfo");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "task_info_resolution");
            int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "task_info_totalSize");
            int _cursorIndexOfDoneSize = CursorUtil.getColumnIndexOrThrow(_cursor, "task_info_doneSize");
            int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "task_info_priority");
            // The whole table is turned into entities at once, one per row, so memory use grows
            // with the number of stored rows.
            List<FilmDownloadEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _tmpTaskId = _cursor.isNull(_cursorIndexOfTaskId) ? null : _cursor.getString(_cursorIndexOfTaskId);
                FilmDownloadChannel _tmpFilmDownloadChannel = this.__converts.fromStringToDownloadChannel(_cursor.getInt(_cursorIndexOfFilmDownloadChannel));
                long _tmpCreateDownloadTaskTime = _cursor.getLong(_cursorIndexOfCreateDownloadTaskTime);
                Long _tmpLastStartDownloadTime = _cursor.isNull(_cursorIndexOfLastStartDownloadTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfLastStartDownloadTime));
                Long _tmpFinishedDownloadTime = _cursor.isNull(_cursorIndexOfFinishedDownloadTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfFinishedDownloadTime));
                FilmDownloadTaskStatus _tmpFilmDownloadTaskStatus = this.__converts.fromStringToFilmDownloadTaskStatus(_cursor.getInt(_cursorIndexOfFilmDownloadTaskStatus));
                String _tmpSid = _cursor.isNull(_cursorIndexOfSid) ? null : _cursor.getString(_cursorIndexOfSid);
                String _tmpEid = _cursor.isNull(_cursorIndexOfEid) ? null : _cursor.getString(_cursorIndexOfEid);
                String _tmpVid = _cursor.isNull(_cursorIndexOfVid) ? null : _cursor.getString(_cursorIndexOfVid);
                long _tmpConsumingTime = _cursor.getLong(_cursorIndexOfConsumingTime);
                int _tmpPayStatus = _cursor.getInt(_cursorIndexOfPayStatus);
                String _tmpSidTitle = _cursor.isNull(_cursorIndexOfSidTitle) ? null : _cursor.getString(_cursorIndexOfSidTitle);
                String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                String _tmpEpisodeTitle = _cursor.isNull(_cursorIndexOfEpisodeTitle) ? null : _cursor.getString(_cursorIndexOfEpisodeTitle);
                String _tmpEpisodeStyle = _cursor.isNull(_cursorIndexOfEpisodeStyle) ? null : _cursor.getString(_cursorIndexOfEpisodeStyle);
                String _tmpVerticalImage = _cursor.isNull(_cursorIndexOfVerticalImage) ? null : _cursor.getString(_cursorIndexOfVerticalImage);
                String _tmpHorizontalImage = _cursor.isNull(_cursorIndexOfHorizontalImage) ? null : _cursor.getString(_cursorIndexOfHorizontalImage);
                String _tmpVerticalIcon = _cursor.isNull(_cursorIndexOfVerticalIcon) ? null : _cursor.getString(_cursorIndexOfVerticalIcon);
                String _tmpHorizontalIcon = _cursor.isNull(_cursorIndexOfHorizontalIcon) ? null : _cursor.getString(_cursorIndexOfHorizontalIcon);
                String _tmpPayType = _cursor.isNull(_cursorIndexOfPayType) ? null : _cursor.getString(_cursorIndexOfPayType);
                int _tmpDownloadPayStatus = _cursor.getInt(_cursorIndexOfDownloadPayStatus);
                String _tmpVirtualSid = _cursor.isNull(_cursorIndexOfVirtualSid) ? null : _cursor.getString(_cursorIndexOfVirtualSid);
                String _tmpSupply = _cursor.isNull(_cursorIndexOfSupply) ? null : _cursor.getString(_cursorIndexOfSupply);
                String _tmpClassID = _cursor.isNull(_cursorIndexOfClassID) ? null : _cursor.getString(_cursorIndexOfClassID);
                String _tmpSource = _cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getString(_cursorIndexOfSource);
                String _tmpCpSourceList = _cursor.isNull(_cursorIndexOfCpSourceList) ? null : _cursor.getString(_cursorIndexOfCpSourceList);
                int _tmpSecond = _cursor.getInt(_cursorIndexOfSecond);
                int _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                int _tmpEpisode = _cursor.getInt(_cursorIndexOfEpisode);
                String _tmpContentType = _cursor.isNull(_cursorIndexOfContentType) ? null : _cursor.getString(_cursorIndexOfContentType);
                if (_cursor.getInt(_cursorIndexOfRedDotStatus) != 0) {
                    _tmpRedDotStatus = true;
                } else {
                    _tmpRedDotStatus = false;
                }
                String _tmpSourceAlbumId = _cursor.isNull(_cursorIndexOfSourceAlbumId) ? null : _cursor.getString(_cursorIndexOfSourceAlbumId);
                String _tmpSourceVideoId = _cursor.isNull(_cursorIndexOfSourceVideoId) ? null : _cursor.getString(_cursorIndexOfSourceVideoId);
                String _tmpSourceSite = _cursor.isNull(_cursorIndexOfSourceSite) ? null : _cursor.getString(_cursorIndexOfSourceSite);
                if (_cursor.isNull(_cursorIndexOfPauseReasonCode)) {
                    _tmpPauseReasonCode = null;
                } else {
                    _tmpPauseReasonCode = Integer.valueOf(_cursor.getInt(_cursorIndexOfPauseReasonCode));
                }
                String _tmpErrorCode = _cursor.isNull(_cursorIndexOfErrorCode) ? null : _cursor.getString(_cursorIndexOfErrorCode);
                String _tmpErrorMsg = _cursor.isNull(_cursorIndexOfErrorMsg) ? null : _cursor.getString(_cursorIndexOfErrorMsg);
                int _tmpFeatureType = _cursor.getInt(_cursorIndexOfFeatureType);
                String _tmpProgramInfo = _cursor.isNull(_cursorIndexOfProgramInfo) ? null : _cursor.getString(_cursorIndexOfProgramInfo);
                if (_cursor.isNull(_cursorIndexOfResolution) && _cursor.isNull(_cursorIndexOfTotalSize) && _cursor.isNull(_cursorIndexOfDoneSize) && _cursor.isNull(_cursorIndexOfPriority)) {
                    _tmpFilmDownloadTaskInfo = null;
                } else {
                    // The object is built in a separate local and then assigned. The effect is the
                    // same as in the other query methods: it is non-null only when at least one of
                    // the four columns holds a value.
                    FilmDownloadTaskInfo _tmpFilmDownloadTaskInfo2 = new FilmDownloadTaskInfo();
                    _tmpFilmDownloadTaskInfo2.setResolution(_cursor.getInt(_cursorIndexOfResolution));
                    _tmpFilmDownloadTaskInfo2.setTotalSize(_cursor.getLong(_cursorIndexOfTotalSize));
                    _tmpFilmDownloadTaskInfo2.setDoneSize(_cursor.getLong(_cursorIndexOfDoneSize));
                    _tmpFilmDownloadTaskInfo2.setPriority(_cursor.getInt(_cursorIndexOfPriority));
                    _tmpFilmDownloadTaskInfo = _tmpFilmDownloadTaskInfo2;
                }
                FilmDownloadEntity _item = new FilmDownloadEntity(_tmpTaskId, _tmpFilmDownloadChannel, _tmpCreateDownloadTaskTime, _tmpLastStartDownloadTime, _tmpFinishedDownloadTime, _tmpFilmDownloadTaskStatus, _tmpSid, _tmpEid, _tmpVid, _tmpConsumingTime, _tmpPayStatus, _tmpSidTitle, _tmpTitle, _tmpEpisodeTitle, _tmpEpisodeStyle, _tmpVerticalImage, _tmpHorizontalImage, _tmpVerticalIcon, _tmpHorizontalIcon, _tmpPayType, _tmpDownloadPayStatus, _tmpVirtualSid, _tmpSupply, _tmpClassID, _tmpSource, _tmpCpSourceList, _tmpSecond, _tmpDuration, _tmpEpisode, _tmpContentType, _tmpRedDotStatus, _tmpSourceAlbumId, _tmpSourceVideoId, _tmpSourceSite, _tmpPauseReasonCode, _tmpErrorCode, _tmpErrorMsg, _tmpFeatureType, _tmpProgramInfo);
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _item.setFilmDownloadTaskInfo(_tmpFilmDownloadTaskInfo);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns 1 if at least one row's redDotStatus equals the argument, else 0. The boolean is
     * bound as 1 or 0 to match how the insert stores it.
     */
    @Override
    public int checkHasRedDot(boolean redDotStatus) {
        // SELECT 1 with LIMIT 1 returns at most one row holding the constant 1. No columns of the
        // table are fetched and no entity is built.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT 1 FROM film_download_info WHERE redDotStatus =?  LIMIT 1", 1);
        _statement.bindLong(1, redDotStatus ? 1L : 0L);
        this.db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // Example: checkHasRedDot(true) binds 1; if any row stores 1, moveToFirst succeeds,
            // getInt(0) reads the constant and the method returns 1. With no such row moveToFirst
            // is false and the method returns 0.
            int _result = _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first row whose sid and vid both equal the arguments, or null. Unlike
     * getDownloadEntityWithStatus it ignores the status column.
     */
    @Override
    public FilmDownloadEntity getDownloadEntity(String sid, String vid) {
        FilmDownloadEntity _result;
        FilmDownloadTaskInfo _tmpFilmDownloadTaskInfo;
        boolean _tmpRedDotStatus;
        Integer _tmpPauseReasonCode;
        // Two placeholders in sid, vid order. A null for either binds NULL, which makes the
        // equality false for every row.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM film_download_info WHERE  sid =? AND vid =?", 2);
        if (sid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, sid);
        }
        if (vid == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, vid);
        }
        this.db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
            int _cursorIndexOfFilmDownloadChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "filmDownloadChannel");
            int _cursorIndexOfCreateDownloadTaskTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createDownloadTaskTime");
            int _cursorIndexOfLastStartDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastStartDownloadTime");
            int _cursorIndexOfFinishedDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishedDownloadTime");
            int _cursorIndexOfFilmDownloadTaskStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "filmDownloadTaskStatus");
            int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
            int _cursorIndexOfEid = CursorUtil.getColumnIndexOrThrow(_cursor, "eid");
            int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
            int _cursorIndexOfConsumingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "consumingTime");
            int _cursorIndexOfPayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "payStatus");
            int _cursorIndexOfSidTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sidTitle");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeTitle");
            int _cursorIndexOfEpisodeStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeStyle");
            int _cursorIndexOfVerticalImage = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalImage");
            int _cursorIndexOfHorizontalImage = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalImage");
            int _cursorIndexOfVerticalIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalIcon");
            int _cursorIndexOfHorizontalIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalIcon");
            int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "payType");
            int _cursorIndexOfDownloadPayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadPayStatus");
            int _cursorIndexOfVirtualSid = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualSid");
            int _cursorIndexOfSupply = CursorUtil.getColumnIndexOrThrow(_cursor, "supply");
            int _cursorIndexOfClassID = CursorUtil.getColumnIndexOrThrow(_cursor, "classID");
            int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            int _cursorIndexOfCpSourceList = CursorUtil.getColumnIndexOrThrow(_cursor, "cpSourceList");
            int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "second");
            int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
            int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
            int _cursorIndexOfRedDotStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "redDotStatus");
            int _cursorIndexOfSourceAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceAlbumId");
            int _cursorIndexOfSourceVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceVideoId");
            int _cursorIndexOfSourceSite = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSite");
            int _cursorIndexOfPauseReasonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseReasonCode");
            int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
            int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
            int _cursorIndexOfFeatureType = CursorUtil.getColumnIndexOrThrow(_cursor, "featureType");
            int _cursorIndexOfProgramInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "programInfo");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "task_info_resolution");
            int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "task_info_totalSize");
            int _cursorIndexOfDoneSize = CursorUtil.getColumnIndexOrThrow(_cursor, "task_info_doneSize");
            int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "task_info_priority");
            // Only the first matching row becomes an entity. Any further rows with the same sid
            // and vid are ignored.
            if (_cursor.moveToFirst()) {
                String _tmpTaskId = _cursor.isNull(_cursorIndexOfTaskId) ? null : _cursor.getString(_cursorIndexOfTaskId);
                FilmDownloadChannel _tmpFilmDownloadChannel = this.__converts.fromStringToDownloadChannel(_cursor.getInt(_cursorIndexOfFilmDownloadChannel));
                long _tmpCreateDownloadTaskTime = _cursor.getLong(_cursorIndexOfCreateDownloadTaskTime);
                Long _tmpLastStartDownloadTime = _cursor.isNull(_cursorIndexOfLastStartDownloadTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfLastStartDownloadTime));
                Long _tmpFinishedDownloadTime = _cursor.isNull(_cursorIndexOfFinishedDownloadTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfFinishedDownloadTime));
                FilmDownloadTaskStatus _tmpFilmDownloadTaskStatus = this.__converts.fromStringToFilmDownloadTaskStatus(_cursor.getInt(_cursorIndexOfFilmDownloadTaskStatus));
                String _tmpSid = _cursor.isNull(_cursorIndexOfSid) ? null : _cursor.getString(_cursorIndexOfSid);
                String _tmpEid = _cursor.isNull(_cursorIndexOfEid) ? null : _cursor.getString(_cursorIndexOfEid);
                String _tmpVid = _cursor.isNull(_cursorIndexOfVid) ? null : _cursor.getString(_cursorIndexOfVid);
                long _tmpConsumingTime = _cursor.getLong(_cursorIndexOfConsumingTime);
                int _tmpPayStatus = _cursor.getInt(_cursorIndexOfPayStatus);
                String _tmpSidTitle = _cursor.isNull(_cursorIndexOfSidTitle) ? null : _cursor.getString(_cursorIndexOfSidTitle);
                String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                String _tmpEpisodeTitle = _cursor.isNull(_cursorIndexOfEpisodeTitle) ? null : _cursor.getString(_cursorIndexOfEpisodeTitle);
                String _tmpEpisodeStyle = _cursor.isNull(_cursorIndexOfEpisodeStyle) ? null : _cursor.getString(_cursorIndexOfEpisodeStyle);
                String _tmpVerticalImage = _cursor.isNull(_cursorIndexOfVerticalImage) ? null : _cursor.getString(_cursorIndexOfVerticalImage);
                String _tmpHorizontalImage = _cursor.isNull(_cursorIndexOfHorizontalImage) ? null : _cursor.getString(_cursorIndexOfHorizontalImage);
                String _tmpVerticalIcon = _cursor.isNull(_cursorIndexOfVerticalIcon) ? null : _cursor.getString(_cursorIndexOfVerticalIcon);
                String _tmpHorizontalIcon = _cursor.isNull(_cursorIndexOfHorizontalIcon) ? null : _cursor.getString(_cursorIndexOfHorizontalIcon);
                String _tmpPayType = _cursor.isNull(_cursorIndexOfPayType) ? null : _cursor.getString(_cursorIndexOfPayType);
                int _tmpDownloadPayStatus = _cursor.getInt(_cursorIndexOfDownloadPayStatus);
                String _tmpVirtualSid = _cursor.isNull(_cursorIndexOfVirtualSid) ? null : _cursor.getString(_cursorIndexOfVirtualSid);
                String _tmpSupply = _cursor.isNull(_cursorIndexOfSupply) ? null : _cursor.getString(_cursorIndexOfSupply);
                String _tmpClassID = _cursor.isNull(_cursorIndexOfClassID) ? null : _cursor.getString(_cursorIndexOfClassID);
                String _tmpSource = _cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getString(_cursorIndexOfSource);
                String _tmpCpSourceList = _cursor.isNull(_cursorIndexOfCpSourceList) ? null : _cursor.getString(_cursorIndexOfCpSourceList);
                int _tmpSecond = _cursor.getInt(_cursorIndexOfSecond);
                int _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                int _tmpEpisode = _cursor.getInt(_cursorIndexOfEpisode);
                String _tmpContentType = _cursor.isNull(_cursorIndexOfContentType) ? null : _cursor.getString(_cursorIndexOfContentType);
                if (_cursor.getInt(_cursorIndexOfRedDotStatus) != 0) {
                    _tmpRedDotStatus = true;
                } else {
                    _tmpRedDotStatus = false;
                }
                String _tmpSourceAlbumId = _cursor.isNull(_cursorIndexOfSourceAlbumId) ? null : _cursor.getString(_cursorIndexOfSourceAlbumId);
                String _tmpSourceVideoId = _cursor.isNull(_cursorIndexOfSourceVideoId) ? null : _cursor.getString(_cursorIndexOfSourceVideoId);
                String _tmpSourceSite = _cursor.isNull(_cursorIndexOfSourceSite) ? null : _cursor.getString(_cursorIndexOfSourceSite);
                if (_cursor.isNull(_cursorIndexOfPauseReasonCode)) {
                    _tmpPauseReasonCode = null;
                } else {
                    _tmpPauseReasonCode = Integer.valueOf(_cursor.getInt(_cursorIndexOfPauseReasonCode));
                }
                String _tmpErrorCode = _cursor.isNull(_cursorIndexOfErrorCode) ? null : _cursor.getString(_cursorIndexOfErrorCode);
                String _tmpErrorMsg = _cursor.isNull(_cursorIndexOfErrorMsg) ? null : _cursor.getString(_cursorIndexOfErrorMsg);
                int _tmpFeatureType = _cursor.getInt(_cursorIndexOfFeatureType);
                String _tmpProgramInfo = _cursor.isNull(_cursorIndexOfProgramInfo) ? null : _cursor.getString(_cursorIndexOfProgramInfo);
                // This four-way null test decides between an object and null. A new task_info_
                // column would have to be added to this condition, to the insert's NULL branch and
                // to the setters, in every query method.
                if (_cursor.isNull(_cursorIndexOfResolution) && _cursor.isNull(_cursorIndexOfTotalSize) && _cursor.isNull(_cursorIndexOfDoneSize) && _cursor.isNull(_cursorIndexOfPriority)) {
                    _tmpFilmDownloadTaskInfo = null;
                } else {
                    _tmpFilmDownloadTaskInfo = new FilmDownloadTaskInfo();
                    _tmpFilmDownloadTaskInfo.setResolution(_cursor.getInt(_cursorIndexOfResolution));
                    _tmpFilmDownloadTaskInfo.setTotalSize(_cursor.getLong(_cursorIndexOfTotalSize));
                    _tmpFilmDownloadTaskInfo.setDoneSize(_cursor.getLong(_cursorIndexOfDoneSize));
                    _tmpFilmDownloadTaskInfo.setPriority(_cursor.getInt(_cursorIndexOfPriority));
                }
                FilmDownloadEntity _result2 = new FilmDownloadEntity(_tmpTaskId, _tmpFilmDownloadChannel, _tmpCreateDownloadTaskTime, _tmpLastStartDownloadTime, _tmpFinishedDownloadTime, _tmpFilmDownloadTaskStatus, _tmpSid, _tmpEid, _tmpVid, _tmpConsumingTime, _tmpPayStatus, _tmpSidTitle, _tmpTitle, _tmpEpisodeTitle, _tmpEpisodeStyle, _tmpVerticalImage, _tmpHorizontalImage, _tmpVerticalIcon, _tmpHorizontalIcon, _tmpPayType, _tmpDownloadPayStatus, _tmpVirtualSid, _tmpSupply, _tmpClassID, _tmpSource, _tmpCpSourceList, _tmpSecond, _tmpDuration, _tmpEpisode, _tmpContentType, _tmpRedDotStatus, _tmpSourceAlbumId, _tmpSourceVideoId, _tmpSourceSite, _tmpPauseReasonCode, _tmpErrorCode, _tmpErrorMsg, _tmpFeatureType, _tmpProgramInfo);
                _result2.setId(_cursor.getLong(_cursorIndexOfId));
                _result2.setFilmDownloadTaskInfo(_tmpFilmDownloadTaskInfo);
                _result = _result2;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Overload that adds a status filter to the sid query: rows must match both sid and status,
     * and they are sorted by episode ascending.
     */
    @Override
    public List<FilmDownloadEntity> getDownloadEntityBySid(String sid, int filmDownloadTaskStatus) {
        FilmDownloadTaskInfo _tmpFilmDownloadTaskInfo;
        boolean _tmpRedDotStatus;
        Integer _tmpPauseReasonCode;
        // Example: with sid "s1" holding episodes 1, 2 and 3, of which only episode 2 has status
        // 4, passing ("s1", 4) returns a one-element list holding episode 2.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM film_download_info WHERE sid=? AND filmDownloadTaskStatus = ? ORDER BY episode", 2);
        if (sid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, sid);
        }
        // Status is bound at position 2, after the sid at position 1. It has no null branch
        // because the parameter is a primitive int.
        _statement.bindLong(2, filmDownloadTaskStatus);
        this.db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
            int _cursorIndexOfFilmDownloadChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "filmDownloadChannel");
            int _cursorIndexOfCreateDownloadTaskTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createDownloadTaskTime");
            int _cursorIndexOfLastStartDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastStartDownloadTime");
            int _cursorIndexOfFinishedDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishedDownloadTime");
            int _cursorIndexOfFilmDownloadTaskStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "filmDownloadTaskStatus");
            int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
            int _cursorIndexOfEid = CursorUtil.getColumnIndexOrThrow(_cursor, "eid");
            int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
            int _cursorIndexOfConsumingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "consumingTime");
            int _cursorIndexOfPayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "payStatus");
            int _cursorIndexOfSidTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sidTitle");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeTitle");
            int _cursorIndexOfEpisodeStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeStyle");
            int _cursorIndexOfVerticalImage = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalImage");
            int _cursorIndexOfHorizontalImage = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalImage");
            int _cursorIndexOfVerticalIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalIcon");
            int _cursorIndexOfHorizontalIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalIcon");
            int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "payType");
            int _cursorIndexOfDownloadPayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadPayStatus");
            int _cursorIndexOfVirtualSid = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualSid");
            int _cursorIndexOfSupply = CursorUtil.getColumnIndexOrThrow(_cursor, "supply");
            int _cursorIndexOfClassID = CursorUtil.getColumnIndexOrThrow(_cursor, "classID");
            int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            int _cursorIndexOfCpSourceList = CursorUtil.getColumnIndexOrThrow(_cursor, "cpSourceList");
            int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "second");
            int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
            int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
            int _cursorIndexOfRedDotStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "redDotStatus");
            int _cursorIndexOfSourceAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceAlbumId");
            int _cursorIndexOfSourceVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceVideoId");
            int _cursorIndexOfSourceSite = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSite");
            int _cursorIndexOfPauseReasonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseReasonCode");
            int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
            int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
            int _cursorIndexOfFeatureType = CursorUtil.getColumnIndexOrThrow(_cursor, "featureType");
            int _cursorIndexOfProgramInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "programInfo");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "task_info_resolution");
            int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "task_info_totalSize");
            int _cursorIndexOfDoneSize = CursorUtil.getColumnIndexOrThrow(_cursor, "task_info_doneSize");
            int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "task_info_priority");
            // An empty list, not null, comes back when the sid has no row in that status or when
            // sid was null.
            List<FilmDownloadEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _tmpTaskId = _cursor.isNull(_cursorIndexOfTaskId) ? null : _cursor.getString(_cursorIndexOfTaskId);
                FilmDownloadChannel _tmpFilmDownloadChannel = this.__converts.fromStringToDownloadChannel(_cursor.getInt(_cursorIndexOfFilmDownloadChannel));
                long _tmpCreateDownloadTaskTime = _cursor.getLong(_cursorIndexOfCreateDownloadTaskTime);
                Long _tmpLastStartDownloadTime = _cursor.isNull(_cursorIndexOfLastStartDownloadTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfLastStartDownloadTime));
                Long _tmpFinishedDownloadTime = _cursor.isNull(_cursorIndexOfFinishedDownloadTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfFinishedDownloadTime));
                FilmDownloadTaskStatus _tmpFilmDownloadTaskStatus = this.__converts.fromStringToFilmDownloadTaskStatus(_cursor.getInt(_cursorIndexOfFilmDownloadTaskStatus));
                String _tmpSid = _cursor.isNull(_cursorIndexOfSid) ? null : _cursor.getString(_cursorIndexOfSid);
                String _tmpEid = _cursor.isNull(_cursorIndexOfEid) ? null : _cursor.getString(_cursorIndexOfEid);
                String _tmpVid = _cursor.isNull(_cursorIndexOfVid) ? null : _cursor.getString(_cursorIndexOfVid);
                long _tmpConsumingTime = _cursor.getLong(_cursorIndexOfConsumingTime);
                int _tmpPayStatus = _cursor.getInt(_cursorIndexOfPayStatus);
                String _tmpSidTitle = _cursor.isNull(_cursorIndexOfSidTitle) ? null : _cursor.getString(_cursorIndexOfSidTitle);
                String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                String _tmpEpisodeTitle = _cursor.isNull(_cursorIndexOfEpisodeTitle) ? null : _cursor.getString(_cursorIndexOfEpisodeTitle);
                String _tmpEpisodeStyle = _cursor.isNull(_cursorIndexOfEpisodeStyle) ? null : _cursor.getString(_cursorIndexOfEpisodeStyle);
                String _tmpVerticalImage = _cursor.isNull(_cursorIndexOfVerticalImage) ? null : _cursor.getString(_cursorIndexOfVerticalImage);
                String _tmpHorizontalImage = _cursor.isNull(_cursorIndexOfHorizontalImage) ? null : _cursor.getString(_cursorIndexOfHorizontalImage);
                String _tmpVerticalIcon = _cursor.isNull(_cursorIndexOfVerticalIcon) ? null : _cursor.getString(_cursorIndexOfVerticalIcon);
                String _tmpHorizontalIcon = _cursor.isNull(_cursorIndexOfHorizontalIcon) ? null : _cursor.getString(_cursorIndexOfHorizontalIcon);
                String _tmpPayType = _cursor.isNull(_cursorIndexOfPayType) ? null : _cursor.getString(_cursorIndexOfPayType);
                int _tmpDownloadPayStatus = _cursor.getInt(_cursorIndexOfDownloadPayStatus);
                String _tmpVirtualSid = _cursor.isNull(_cursorIndexOfVirtualSid) ? null : _cursor.getString(_cursorIndexOfVirtualSid);
                String _tmpSupply = _cursor.isNull(_cursorIndexOfSupply) ? null : _cursor.getString(_cursorIndexOfSupply);
                String _tmpClassID = _cursor.isNull(_cursorIndexOfClassID) ? null : _cursor.getString(_cursorIndexOfClassID);
                String _tmpSource = _cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getString(_cursorIndexOfSource);
                String _tmpCpSourceList = _cursor.isNull(_cursorIndexOfCpSourceList) ? null : _cursor.getString(_cursorIndexOfCpSourceList);
                int _tmpSecond = _cursor.getInt(_cursorIndexOfSecond);
                int _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                int _tmpEpisode = _cursor.getInt(_cursorIndexOfEpisode);
                String _tmpContentType = _cursor.isNull(_cursorIndexOfContentType) ? null : _cursor.getString(_cursorIndexOfContentType);
                if (_cursor.getInt(_cursorIndexOfRedDotStatus) != 0) {
                    _tmpRedDotStatus = true;
                } else {
                    _tmpRedDotStatus = false;
                }
                String _tmpSourceAlbumId = _cursor.isNull(_cursorIndexOfSourceAlbumId) ? null : _cursor.getString(_cursorIndexOfSourceAlbumId);
                String _tmpSourceVideoId = _cursor.isNull(_cursorIndexOfSourceVideoId) ? null : _cursor.getString(_cursorIndexOfSourceVideoId);
                String _tmpSourceSite = _cursor.isNull(_cursorIndexOfSourceSite) ? null : _cursor.getString(_cursorIndexOfSourceSite);
                if (_cursor.isNull(_cursorIndexOfPauseReasonCode)) {
                    _tmpPauseReasonCode = null;
                } else {
                    _tmpPauseReasonCode = Integer.valueOf(_cursor.getInt(_cursorIndexOfPauseReasonCode));
                }
                String _tmpErrorCode = _cursor.isNull(_cursorIndexOfErrorCode) ? null : _cursor.getString(_cursorIndexOfErrorCode);
                String _tmpErrorMsg = _cursor.isNull(_cursorIndexOfErrorMsg) ? null : _cursor.getString(_cursorIndexOfErrorMsg);
                int _tmpFeatureType = _cursor.getInt(_cursorIndexOfFeatureType);
                String _tmpProgramInfo = _cursor.isNull(_cursorIndexOfProgramInfo) ? null : _cursor.getString(_cursorIndexOfProgramInfo);
                if (_cursor.isNull(_cursorIndexOfResolution) && _cursor.isNull(_cursorIndexOfTotalSize) && _cursor.isNull(_cursorIndexOfDoneSize) && _cursor.isNull(_cursorIndexOfPriority)) {
                    _tmpFilmDownloadTaskInfo = null;
                } else {
                    _tmpFilmDownloadTaskInfo = new FilmDownloadTaskInfo();
                    _tmpFilmDownloadTaskInfo.setResolution(_cursor.getInt(_cursorIndexOfResolution));
                    _tmpFilmDownloadTaskInfo.setTotalSize(_cursor.getLong(_cursorIndexOfTotalSize));
                    _tmpFilmDownloadTaskInfo.setDoneSize(_cursor.getLong(_cursorIndexOfDoneSize));
                    _tmpFilmDownloadTaskInfo.setPriority(_cursor.getInt(_cursorIndexOfPriority));
                }
                FilmDownloadEntity _item = new FilmDownloadEntity(_tmpTaskId, _tmpFilmDownloadChannel, _tmpCreateDownloadTaskTime, _tmpLastStartDownloadTime, _tmpFinishedDownloadTime, _tmpFilmDownloadTaskStatus, _tmpSid, _tmpEid, _tmpVid, _tmpConsumingTime, _tmpPayStatus, _tmpSidTitle, _tmpTitle, _tmpEpisodeTitle, _tmpEpisodeStyle, _tmpVerticalImage, _tmpHorizontalImage, _tmpVerticalIcon, _tmpHorizontalIcon, _tmpPayType, _tmpDownloadPayStatus, _tmpVirtualSid, _tmpSupply, _tmpClassID, _tmpSource, _tmpCpSourceList, _tmpSecond, _tmpDuration, _tmpEpisode, _tmpContentType, _tmpRedDotStatus, _tmpSourceAlbumId, _tmpSourceVideoId, _tmpSourceSite, _tmpPauseReasonCode, _tmpErrorCode, _tmpErrorMsg, _tmpFeatureType, _tmpProgramInfo);
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _item.setFilmDownloadTaskInfo(_tmpFilmDownloadTaskInfo);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Single-row lookup by sid, vid and status together. It returns null when any of the three
     * doesn't match, including when sid or vid is null.
     */
    @Override
    public FilmDownloadEntity getDownloadEntityWithStatus(String sid, String vid, int filmDownloadTaskStatus) {
        FilmDownloadEntity _result;
        FilmDownloadTaskInfo _tmpFilmDownloadTaskInfo;
        boolean _tmpRedDotStatus;
        Integer _tmpPauseReasonCode;
        // Three placeholders, bound in the order sid, vid, status. The first two get NULL
        // handling; the third is a primitive and always bound as a long.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM film_download_info WHERE  sid =? AND vid =? AND filmDownloadTaskStatus=?", 3);
        if (sid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, sid);
        }
        if (vid == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, vid);
        }
        _statement.bindLong(3, filmDownloadTaskStatus);
        this.db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
            int _cursorIndexOfFilmDownloadChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "filmDownloadChannel");
            int _cursorIndexOfCreateDownloadTaskTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createDownloadTaskTime");
            int _cursorIndexOfLastStartDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastStartDownloadTime");
            int _cursorIndexOfFinishedDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishedDownloadTime");
            int _cursorIndexOfFilmDownloadTaskStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "filmDownloadTaskStatus");
            int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
            int _cursorIndexOfEid = CursorUtil.getColumnIndexOrThrow(_cursor, "eid");
            int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
            int _cursorIndexOfConsumingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "consumingTime");
            int _cursorIndexOfPayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "payStatus");
            int _cursorIndexOfSidTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sidTitle");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeTitle");
            int _cursorIndexOfEpisodeStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeStyle");
            int _cursorIndexOfVerticalImage = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalImage");
            int _cursorIndexOfHorizontalImage = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalImage");
            int _cursorIndexOfVerticalIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalIcon");
            int _cursorIndexOfHorizontalIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalIcon");
            int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "payType");
            int _cursorIndexOfDownloadPayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadPayStatus");
            int _cursorIndexOfVirtualSid = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualSid");
            int _cursorIndexOfSupply = CursorUtil.getColumnIndexOrThrow(_cursor, "supply");
            int _cursorIndexOfClassID = CursorUtil.getColumnIndexOrThrow(_cursor, "classID");
            int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            int _cursorIndexOfCpSourceList = CursorUtil.getColumnIndexOrThrow(_cursor, "cpSourceList");
            int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "second");
            int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
            int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
            int _cursorIndexOfRedDotStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "redDotStatus");
            int _cursorIndexOfSourceAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceAlbumId");
            int _cursorIndexOfSourceVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceVideoId");
            int _cursorIndexOfSourceSite = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSite");
            int _cursorIndexOfPauseReasonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseReasonCode");
            int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
            int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
            int _cursorIndexOfFeatureType = CursorUtil.getColumnIndexOrThrow(_cursor, "featureType");
            int _cursorIndexOfProgramInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "programInfo");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "task_info_resolution");
            int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "task_info_totalSize");
            int _cursorIndexOfDoneSize = CursorUtil.getColumnIndexOrThrow(_cursor, "task_info_doneSize");
            int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "task_info_priority");
            // If a row exists for this sid and vid but with a different status, the cursor is
            // empty and null is returned, whereas getDownloadEntity would have returned that row.
            if (_cursor.moveToFirst()) {
                String _tmpTaskId = _cursor.isNull(_cursorIndexOfTaskId) ? null : _cursor.getString(_cursorIndexOfTaskId);
                FilmDownloadChannel _tmpFilmDownloadChannel = this.__converts.fromStringToDownloadChannel(_cursor.getInt(_cursorIndexOfFilmDownloadChannel));
                long _tmpCreateDownloadTaskTime = _cursor.getLong(_cursorIndexOfCreateDownloadTaskTime);
                Long _tmpLastStartDownloadTime = _cursor.isNull(_cursorIndexOfLastStartDownloadTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfLastStartDownloadTime));
                Long _tmpFinishedDownloadTime = _cursor.isNull(_cursorIndexOfFinishedDownloadTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfFinishedDownloadTime));
                FilmDownloadTaskStatus _tmpFilmDownloadTaskStatus = this.__converts.fromStringToFilmDownloadTaskStatus(_cursor.getInt(_cursorIndexOfFilmDownloadTaskStatus));
                String _tmpSid = _cursor.isNull(_cursorIndexOfSid) ? null : _cursor.getString(_cursorIndexOfSid);
                String _tmpEid = _cursor.isNull(_cursorIndexOfEid) ? null : _cursor.getString(_cursorIndexOfEid);
                String _tmpVid = _cursor.isNull(_cursorIndexOfVid) ? null : _cursor.getString(_cursorIndexOfVid);
                long _tmpConsumingTime = _cursor.getLong(_cursorIndexOfConsumingTime);
                int _tmpPayStatus = _cursor.getInt(_cursorIndexOfPayStatus);
                String _tmpSidTitle = _cursor.isNull(_cursorIndexOfSidTitle) ? null : _cursor.getString(_cursorIndexOfSidTitle);
                String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                String _tmpEpisodeTitle = _cursor.isNull(_cursorIndexOfEpisodeTitle) ? null : _cursor.getString(_cursorIndexOfEpisodeTitle);
                String _tmpEpisodeStyle = _cursor.isNull(_cursorIndexOfEpisodeStyle) ? null : _cursor.getString(_cursorIndexOfEpisodeStyle);
                String _tmpVerticalImage = _cursor.isNull(_cursorIndexOfVerticalImage) ? null : _cursor.getString(_cursorIndexOfVerticalImage);
                String _tmpHorizontalImage = _cursor.isNull(_cursorIndexOfHorizontalImage) ? null : _cursor.getString(_cursorIndexOfHorizontalImage);
                String _tmpVerticalIcon = _cursor.isNull(_cursorIndexOfVerticalIcon) ? null : _cursor.getString(_cursorIndexOfVerticalIcon);
                String _tmpHorizontalIcon = _cursor.isNull(_cursorIndexOfHorizontalIcon) ? null : _cursor.getString(_cursorIndexOfHorizontalIcon);
                String _tmpPayType = _cursor.isNull(_cursorIndexOfPayType) ? null : _cursor.getString(_cursorIndexOfPayType);
                int _tmpDownloadPayStatus = _cursor.getInt(_cursorIndexOfDownloadPayStatus);
                String _tmpVirtualSid = _cursor.isNull(_cursorIndexOfVirtualSid) ? null : _cursor.getString(_cursorIndexOfVirtualSid);
                String _tmpSupply = _cursor.isNull(_cursorIndexOfSupply) ? null : _cursor.getString(_cursorIndexOfSupply);
                String _tmpClassID = _cursor.isNull(_cursorIndexOfClassID) ? null : _cursor.getString(_cursorIndexOfClassID);
                String _tmpSource = _cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getString(_cursorIndexOfSource);
                String _tmpCpSourceList = _cursor.isNull(_cursorIndexOfCpSourceList) ? null : _cursor.getString(_cursorIndexOfCpSourceList);
                int _tmpSecond = _cursor.getInt(_cursorIndexOfSecond);
                int _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                int _tmpEpisode = _cursor.getInt(_cursorIndexOfEpisode);
                String _tmpContentType = _cursor.isNull(_cursorIndexOfContentType) ? null : _cursor.getString(_cursorIndexOfContentType);
                if (_cursor.getInt(_cursorIndexOfRedDotStatus) != 0) {
                    _tmpRedDotStatus = true;
                } else {
                    _tmpRedDotStatus = false;
                }
                String _tmpSourceAlbumId = _cursor.isNull(_cursorIndexOfSourceAlbumId) ? null : _cursor.getString(_cursorIndexOfSourceAlbumId);
                String _tmpSourceVideoId = _cursor.isNull(_cursorIndexOfSourceVideoId) ? null : _cursor.getString(_cursorIndexOfSourceVideoId);
                String _tmpSourceSite = _cursor.isNull(_cursorIndexOfSourceSite) ? null : _cursor.getString(_cursorIndexOfSourceSite);
                if (_cursor.isNull(_cursorIndexOfPauseReasonCode)) {
                    _tmpPauseReasonCode = null;
                } else {
                    _tmpPauseReasonCode = Integer.valueOf(_cursor.getInt(_cursorIndexOfPauseReasonCode));
                }
                String _tmpErrorCode = _cursor.isNull(_cursorIndexOfErrorCode) ? null : _cursor.getString(_cursorIndexOfErrorCode);
                String _tmpErrorMsg = _cursor.isNull(_cursorIndexOfErrorMsg) ? null : _cursor.getString(_cursorIndexOfErrorMsg);
                int _tmpFeatureType = _cursor.getInt(_cursorIndexOfFeatureType);
                String _tmpProgramInfo = _cursor.isNull(_cursorIndexOfProgramInfo) ? null : _cursor.getString(_cursorIndexOfProgramInfo);
                if (_cursor.isNull(_cursorIndexOfResolution) && _cursor.isNull(_cursorIndexOfTotalSize) && _cursor.isNull(_cursorIndexOfDoneSize) && _cursor.isNull(_cursorIndexOfPriority)) {
                    _tmpFilmDownloadTaskInfo = null;
                } else {
                    _tmpFilmDownloadTaskInfo = new FilmDownloadTaskInfo();
                    _tmpFilmDownloadTaskInfo.setResolution(_cursor.getInt(_cursorIndexOfResolution));
                    _tmpFilmDownloadTaskInfo.setTotalSize(_cursor.getLong(_cursorIndexOfTotalSize));
                    _tmpFilmDownloadTaskInfo.setDoneSize(_cursor.getLong(_cursorIndexOfDoneSize));
                    _tmpFilmDownloadTaskInfo.setPriority(_cursor.getInt(_cursorIndexOfPriority));
                }
                FilmDownloadEntity _result2 = new FilmDownloadEntity(_tmpTaskId, _tmpFilmDownloadChannel, _tmpCreateDownloadTaskTime, _tmpLastStartDownloadTime, _tmpFinishedDownloadTime, _tmpFilmDownloadTaskStatus, _tmpSid, _tmpEid, _tmpVid, _tmpConsumingTime, _tmpPayStatus, _tmpSidTitle, _tmpTitle, _tmpEpisodeTitle, _tmpEpisodeStyle, _tmpVerticalImage, _tmpHorizontalImage, _tmpVerticalIcon, _tmpHorizontalIcon, _tmpPayType, _tmpDownloadPayStatus, _tmpVirtualSid, _tmpSupply, _tmpClassID, _tmpSource, _tmpCpSourceList, _tmpSecond, _tmpDuration, _tmpEpisode, _tmpContentType, _tmpRedDotStatus, _tmpSourceAlbumId, _tmpSourceVideoId, _tmpSourceSite, _tmpPauseReasonCode, _tmpErrorCode, _tmpErrorMsg, _tmpFeatureType, _tmpProgramInfo);
                _result2.setId(_cursor.getLong(_cursorIndexOfId));
                _result2.setFilmDownloadTaskInfo(_tmpFilmDownloadTaskInfo);
                _result = _result2;
            } else {
                // Null here means no row matched all three conditions; the method does not say
                // which one failed.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists type converters that must be supplied to the database builder at run time. It is empty
     * because Converts is created directly in this class with new.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
