/*
 * Maps HistoryMode objects to and from rows of the history_mode SQLite table through the Room
 * runtime, giving concrete SQL to each abstract query of HistoryModeDao. Writes take one of three
 * routes: the insertion adapter binds all 49 columns of one entity, the deletion adapter removes
 * rows by id, and five shared statements run fixed DELETE or UPDATE text with bound arguments;
 * each such write runs in its own transaction that commits only when the statement completes. Of
 * the readers, five list-returning ones and getRealPlayTimeByVideoId wrap their query in an RxJava
 * Single that runs on subscription, while loadByVideoId queries at once on the calling thread. The
 * list readers rebuild each entity the same way: column indexes are looked up by name, five values
 * go to the constructor, and the rest are set afterwards. Every adapter and statement is bound to
 * the single RoomDatabase handed to the constructor.
 */
package history.dao;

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

import com.heytap.yoli.commoninterface.minetab.viewmodel.bean.HistoryMode;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.convert.RelationInfoBeanConvert;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Extends the abstract HistoryModeDao so that its abstract queries get concrete SQL here, while
 * clearHistory and replace keep the superclass behaviour and are only wrapped in a transaction.
 * Declared final, so no subclass can change how statements are bound or when transactions are
 * opened and closed.
 */
public final class HistoryModeDaoImpl extends HistoryModeDao {
    /**
     * The one database that every adapter, shared statement and query in this class runs against;
     * it also supplies the beginTransaction and endTransaction calls, so all writes here nest
     * under whatever transaction is already open on that database.
     */
    private final RoomDatabase database;

    /**
     * Binds one HistoryMode to the 49-placeholder INSERT. The adapter keeps the compiled statement
     * and hands it out again for later inserts, so the SQL text is compiled once per DAO instance
     * rather than once per call.
     */
    private final EntityInsertionAdapter<HistoryMode> insertionAdapter;

    /**
     * Deletes entities by primary key alone: every field of the passed object except its id is
     * ignored, so a partly filled or out-of-date HistoryMode still removes the row whose id it
     * carries.
     */
    private final EntityDeletionOrUpdateAdapter<HistoryMode> deletionAdapter;

    /**
     * Compiled once and reused. A caller acquires it, binds the cutoff date to its only
     * placeholder, executes it, and gives it back with release in a finally block so the next
     * caller can take the same compiled statement.
     */
    private final SharedSQLiteStatement deleteBeforeDateStatement;

    /**
     * Takes no arguments, so deleteAll can execute it straight after acquiring it without any
     * binding step.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Compares the source column by plain equality; the single placeholder takes the string passed
     * to deleteBySource.
     */
    private final SharedSQLiteStatement deleteBySourceStatement;

    /**
     * Rewrites the play time on every row whose video_id matches, not on one row picked by primary
     * key, so duplicate history entries for the same video all receive the same value.
     */
    private final SharedSQLiteStatement updatePlayTimeStatement;

    /**
     * Like the play-time statement, this targets rows by video_id, so a favourite flag set through
     * it lands on every history row for that video.
     */
    private final SharedSQLiteStatement updateFavoriteStatement;

    /**
     * Builds the adapters and statements without running any SQL; each statement is compiled from
     * its createQuery text only when it is first acquired, so the constructor does no database
     * work.
     */
    public HistoryModeDaoImpl(RoomDatabase database) {
        this.database = database;
        // Anonymous subclass whose two methods must agree: createQuery fixes the column order, and
        // bind must fill exactly those columns at the matching 1-based indexes.
        this.insertionAdapter = new EntityInsertionAdapter<HistoryMode>(database) {

            @Override

            public String createQuery() {
                // The column order here fixes the bind indexes used below: the n-th name takes the
                // n-th question mark, so adding or moving a column means changing this list, the
                // VALUES list and every index in bind together. nullif(?, 0) turns an id of 0 into
                // NULL, which for an integer primary key lets SQLite assign a new row id; any
                // other id is inserted as given. OR ABORT makes a duplicate id fail the statement
                // with an exception instead of overwriting the existing row.
                return "INSERT OR ABORT INTO `history_mode` (`id`,`video_id`,`uid`,`title`,`source`,`source_name`,`url`,`video_duration`,`date`,`video_play_url`,`likes`,`played_cnt`,`video_desc`,`comment_url`,`statistic_id`,`comment_cnt`,`article_id`,`video_type`,`is_favorite`,`transparent`,`mediaNo`,`pocketboy_senior_name`,`pocketboy_video_type`,`is_pocket`,`relationInfo`,`styleType`,`track_param`,`dash_type`,`codec_type`,`content_type`,`current_position`,`real_play_time`,`is_complete`,`relation_type`,`vWidth`,`vHeight`,`comment_show_type`,`publish_time`,`is_like`,`statistic_name`,`share_url`,`publisher_info`,`video_size`,`channel_id`,`category`,`favoriteCount`,`ai_rid`,`client_request_time`,`episodeIndex`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override

            public void bind(SupportSQLiteStatement statement, HistoryMode value) {
                // Index 1 feeds the nullif above: an object whose id is 0 gets a new key, while an
                // object read back from the table keeps its stored id and, if that row still
                // exists, collides under OR ABORT.
                statement.bindLong(1, value.getId());
                // Each reference-typed field is tested for null and bound with bindNull when it
                // is, because the SQLite statement rejects a null string in bindString; primitive
                // fields have no such branch and go straight to bindLong.
                if (value.getVideoId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getVideoId());
                }
                // uid is bound as a 64-bit value, matching the readers, which take it back with
                // getLong; loadByUid filters on this column.
                statement.bindLong(3, value.getUid());
                if (value.getTitle() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getTitle());
                }
                if (value.getSource() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getSource());
                }
                if (value.getSourcename() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getSourcename());
                }
                if (value.getUrl() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getUrl());
                }
                // Duration and date are bound with bindLong and have no null branch, so this
                // adapter cannot store NULL in either column; date is the sort key of every list
                // query and the bound of the date filters.
                statement.bindLong(8, value.getVideoDuration());
                statement.bindLong(9, value.getDate());
                // The play URL follows the same null-or-string pattern as the other text columns;
                // an empty string is stored as an empty string, not as NULL, since only null
                // triggers bindNull.
                if (value.getVideoPlayUrl() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getVideoPlayUrl());
                }
                // likes goes in as a plain number; the readers take it back with getInt, so it
                // round-trips as an int.
                statement.bindLong(11, value.getLikes());
                statement.bindLong(12, (long) value.getPlayedCnt());
                if (value.getVideoDesc() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getVideoDesc());
                }
                if (value.getCommentUrl() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getCommentUrl());
                }
                if (value.getStatisticid() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getStatisticid());
                }
                statement.bindLong(16, (long) value.getCommentCnt());
                if (value.getArticleId() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.getArticleId());
                }
                if (value.getVideoType() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, value.getVideoType());
                }
                // Booleans are stored as integers, true as 1 and false as 0. The readers turn them
                // back with a non-zero test, so a flag written here reads back unchanged, and
                // updateFavorite writes the same 1 or 0 encoding into this column.
                statement.bindLong(19, (long) ((value.isFavorite() ? 1 : 0)));
                if (value.getTransparent() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, value.getTransparent());
                }
                if (value.getMediaNo() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, value.getMediaNo());
                }
                if (value.getPocketBoySeniorName() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, value.getPocketBoySeniorName());
                }
                if (value.getPocketBoyVideoType() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, value.getPocketBoyVideoType());
                }
                // is_pocket uses the same 1-or-0 encoding as is_favorite and is decoded the same
                // way by every reader.
                statement.bindLong(24, (long) ((value.getIsPocket() ? 1 : 0)));
                // The relation info object is turned into a string by RelationInfoBeanConvert
                // before binding, and the readers apply revertRelationInfoBean to the same column.
                // The two conversions must stay inverse for a row to read back what was written; a
                // null string from the converter is stored as NULL.
                final String _tmp = RelationInfoBeanConvert.convertRelationInfoBean(value.getRelationInfo());
                if (_tmp == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, _tmp);
                }
                // styleType is bound as a number; readers restore it with getInt into
                // setStyleType.
                statement.bindLong(26, (long) value.getStyleType());
                if (value.getTrackParam() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, value.getTrackParam());
                }
                // The dash_type column receives getTypeCode, and the readers read dash_type back
                // into setTypeCode, so the Java name and the column name differ but pair up the
                // same way in both directions.
                statement.bindLong(28, (long) (value.getTypeCode()));
                if (value.getCodecType() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, value.getCodecType());
                }
                statement.bindLong(30, (long) value.getContentType());
                // Playback position and real play time go in as longs. real_play_time is also the
                // column that updatePlayTime rewrites, getRealPlayTimeByVideoId reads, and
                // loadRecentPlayed filters on.
                statement.bindLong(31, value.getCurrentPosition());
                statement.bindLong(32, value.getRealPlayTime());
                statement.bindLong(33, (long) ((value.isComplete() ? 1 : 0)));
                statement.bindLong(34, value.getRelationType());
                // vWidth, vHeight, mCommentShowType and publishTime are read straight from public
                // fields of HistoryMode instead of through getters; the readers assign the same
                // fields directly, so both sides touch the fields themselves.
                statement.bindLong(35, (long) value.vWidth);
                statement.bindLong(36, (long) value.vHeight);
                statement.bindLong(37, (long) value.mCommentShowType);
                statement.bindLong(38, (long) value.publishTime);
                // is_like uses the 1-or-0 boolean encoding; readers restore it through setLike.
                statement.bindLong(39, (long) ((value.isLike() ? 1 : 0)));
                if (value.getStatisticName() == null) {
                    statement.bindNull(40);
                } else {
                    statement.bindString(40, value.getStatisticName());
                }
                if (value.getShareUrl() == null) {
                    statement.bindNull(41);
                } else {
                    statement.bindString(41, value.getShareUrl());
                }
                if (value.getPublisherInfo() == null) {
                    statement.bindNull(42);
                } else {
                    statement.bindString(42, value.getPublisherInfo());
                }
                // video_size is bound as a long and read back with getLong, so large file sizes
                // keep their full 64-bit range on the round trip.
                statement.bindLong(43, value.getVideoSize());
                if (value.getChannelId() == null) {
                    statement.bindNull(44);
                } else {
                    statement.bindString(44, value.getChannelId());
                }
                if (value.getCategory() == null) {
                    statement.bindNull(45);
                } else {
                    statement.bindString(45, value.getCategory());
                }
                statement.bindLong(46, value.getFavoriteCount());
                if (value.getAiRid() == null) {
                    statement.bindNull(47);
                } else {
                    statement.bindString(47, value.getAiRid());
                }
                // Indexes 48 and 49 close the list; a column added after episodeIndex would need
                // index 50 here and a fiftieth question mark in the VALUES list of createQuery.
                statement.bindLong(48, value.getClientRequestTime());
                statement.bindLong(49, value.getEpisodeIndex());
            }
        };
        // Used only by deleteModes. The adapter can total the rows it affected, but deleteModes
        // does not use that total.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<HistoryMode>(database) {

            @Override

            public String createQuery() {
                // Only the primary key identifies the row; two objects with the same id delete the
                // same row, and the second deletion simply affects nothing.
                return "DELETE FROM `history_mode` WHERE `id` = ?";
            }

            @Override

            public void bind(SupportSQLiteStatement statement, HistoryMode value) {
                // Binds the id as given, without the nullif used on insert, so an object whose id
                // is 0 matches only a row stored with id 0.
                statement.bindLong(1, value.getId());
            }
        };
        // Strict less-than: a row whose date equals the argument is kept. loadBeforeDate uses the
        // same predicate, so it lists exactly the rows this statement would remove if nothing is
        // written between the two calls.
        this.deleteBeforeDateStatement = new SharedSQLiteStatement(database) {
            @Override

            public String createQuery() {
                // The single placeholder is index 1, the index deleteBeforeDate binds.
                final String _query = "Delete FROM history_mode WHERE date < ?";
                return _query;
            }
        };
        // No WHERE clause, so every row goes regardless of uid, source or date.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override

            public String createQuery() {
                final String _query = "Delete FROM history_mode";
                return _query;
            }
        };
        // Equality on source; the argument is bound at index 1 by deleteBySource.
        this.deleteBySourceStatement = new SharedSQLiteStatement(database) {
            @Override

            public String createQuery() {
                final String _query = "Delete FROM history_mode WHERE source = ?";
                return _query;
            }
        };
        // Placeholder order in this text, value first and video id second, is why updatePlayTime
        // binds index 1 to the play time and index 2 to the id.
        this.updatePlayTimeStatement = new SharedSQLiteStatement(database) {
            @Override

            public String createQuery() {
                final String _query = "UPDATE history_mode SET real_play_time = ? WHERE video_id= ?";
                return _query;
            }
        };
        // Same layout as the play-time update: index 1 is the new is_favorite value and index 2
        // the video id.
        this.updateFavoriteStatement = new SharedSQLiteStatement(database) {
            @Override

            public String createQuery() {
                final String _query = "UPDATE history_mode SET is_favorite = ? WHERE video_id= ?";
                return _query;
            }
        };
    }

    /**
     * Removes every row dated before the argument in one statement. The order of steps is shared
     * by all shared-statement writers in this class: check the calling context, acquire and bind,
     * run inside a transaction, then in finally end the transaction before releasing the
     * statement.
     */
    @Override
    public void deleteBeforeDate(final long date) {
        // Room's guard against a blocking call made from a coroutine context that belongs to a
        // suspending transaction running elsewhere; it throws rather than letting this delete run
        // outside that transaction.
        database.assertNotSuspendingTransaction();
        // acquire hands back the shared compiled statement; it stays reserved for this call until
        // release below, so it must be released on every path, which the finally block ensures.
        SupportSQLiteStatement _stmt = deleteBeforeDateStatement.acquire();
        // Example: with date 1700, rows dated 1699 or earlier are deleted and rows dated 1700 or
        // later stay, because the SQL compares with a strict less-than.
        _stmt.bindLong(1, date);
        // Room's beginTransaction also refuses the main thread unless the database was built to
        // allow main-thread queries, so this method has to be called from a background thread.
        database.beginTransaction();
        try {
            // executeUpdateDelete returns the number of deleted rows; it is discarded, so callers
            // cannot learn how many rows were old enough to remove.
            _stmt.executeUpdateDelete();
            // Reached only when the delete returned normally. If it threw, the transaction is
            // never marked successful and endTransaction rolls it back, so no partial deletion is
            // kept.
            database.setTransactionSuccessful();
        } finally {
            // endTransaction commits or rolls back depending on whether setTransactionSuccessful
            // ran; if this call is nested inside an outer transaction, the commit waits for that
            // outer transaction to finish.
            database.endTransaction();
            // Released after the transaction ends, so the statement is handed to the next caller
            // only once this one has finished with it.
            deleteBeforeDateStatement.release(_stmt);
        }
    }

    /**
     * Clears the whole table in one statement, with the same guard, transaction and release order
     * as deleteBeforeDate; unlike clearHistory, nothing here is decided by the superclass.
     */
    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        // No binding follows the acquire, since the DELETE has no placeholders.
        SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            // The row count returned here is dropped, so an already empty table and a full one
            // look the same to the caller.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    /**
     * Removes all rows whose source equals the argument, inside one transaction.
     */
    @Override
    public void deleteBySource(final String source) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = deleteBySourceStatement.acquire();
        // A null source is bound as NULL, and source = NULL is never true in SQL, so
        // deleteBySource(null) deletes nothing, not the rows whose source column is NULL.
        if (source == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, source);
        }
        database.beginTransaction();
        try {
            // One statement removes every matching row, so either all rows with this source go or,
            // if it fails, none do.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The release sits in finally so the shared statement is returned even when the delete
            // throws.
            deleteBySourceStatement.release(_stmt);
        }
    }

    /**
     * Deletes each given entity by its id within a single transaction, so the whole batch is
     * applied together.
     */
    @Override
    public void deleteModes(final List<HistoryMode> historyModes) {
        // Same coroutine-context guard as the shared-statement writers; it runs before the
        // transaction so a misuse fails without touching the table.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handleMultiple runs the DELETE once per element in list order, binding each id in
            // turn. All runs share the transaction opened above, so if any one throws, the
            // deletions before it are rolled back too. An empty list runs nothing and commits with
            // no change.
            deletionAdapter.handleMultiple(historyModes);
            // Marks the batch for commit only after every element has been handled.
            database.setTransactionSuccessful();
        } finally {
            // No statement release is needed here because the deletion adapter acquires and
            // releases its own statement inside handleMultiple.
            database.endTransaction();
        }
    }

    /**
     * Unlike the other writers, this method does not call assertNotSuspendingTransaction before
     * opening its transaction.
     */
    @Override
    public void clearHistory() {
        // Runs the superclass implementation inside a single transaction.
        database.beginTransaction();
        try {
            // Writes the superclass makes on this database join the transaction opened above. On
            // Android a nested transaction that ends without being marked successful makes the
            // outer one roll back, so a failure at any step undoes all of clearHistory.
            HistoryModeDaoImpl.super.clearHistory();
            // Reached only if super.clearHistory returns normally; an exception skips it,
            // endTransaction then rolls the work back, and the exception still reaches the caller.
            database.setTransactionSuccessful();
        } finally {
            // In finally so the transaction is closed on every path; leaving it open would keep
            // the database locked for other callers.
            database.endTransaction();
        }
    }

    /**
     * Returns every history row as a Single; the query text is fixed and takes no arguments.
     */
    @Override
    public Single<List<HistoryMode>> loadAllHistory_rx() {
        // Newest first by date; rows with equal dates come back in no guaranteed order, since date
        // is the only sort key.
        final String _sql = "Select * FROM history_mode ORDER BY date DESC";
        // Takes a pooled query object sized for zero arguments; it stays held until finalize below
        // gives it back, because any later subscription runs the same object again.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // createSingle defers the work: nothing reads the table until the Single is subscribed,
        // and each new subscription runs the query again and sees the table as it is at that
        // moment. The callable runs on whichever thread subscribes, so the caller picks the
        // scheduler.
        return RxRoom.createSingle(new Callable<List<HistoryMode>>() {
            @Override

            public List<HistoryMode> call() throws Exception {
                // The false argument asks for the live cursor rather than a copied one, and null
                // passes no cancellation signal, so once started the query runs to the end.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Columns are found by name rather than by position because the query is
                    // SELECT *; if the table's column order changes, mapping still finds each one,
                    // and getColumnIndexOrThrow raises an exception if a name is absent.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    final int _cursorIndexOfSourcename = CursorUtil.getColumnIndexOrThrow(_cursor, "source_name");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfVideoPlayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_play_url");
                    final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
                    final int _cursorIndexOfPlayedCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "played_cnt");
                    final int _cursorIndexOfVideoDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "video_desc");
                    final int _cursorIndexOfCommentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_url");
                    final int _cursorIndexOfStatisticid = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_id");
                    final int _cursorIndexOfCommentCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_cnt");
                    final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "article_id");
                    final int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "video_type");
                    final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
                    final int _cursorIndexOfTransparent = CursorUtil.getColumnIndexOrThrow(_cursor, "transparent");
                    final int _cursorIndexOfMediaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaNo");
                    final int _cursorIndexOfPocketBoySeniorName = CursorUtil.getColumnIndexOrThrow(_cursor, "pocketboy_senior_name");
                    final int _cursorIndexOfPocketBoyVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "pocketboy_video_type");
                    final int _cursorIndexOfIsPocket = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pocket");
                    final int _cursorIndexOfRelationInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "relationInfo");
                    final int _cursorIndexOfStyleType = CursorUtil.getColumnIndexOrThrow(_cursor, "styleType");
                    final int _cursorIndexOfTrackParam = CursorUtil.getColumnIndexOrThrow(_cursor, "track_param");
                    // The index for the dash_type column is kept under the TypeCode name, because
                    // its value ends up in setTypeCode.
                    final int _cursorIndexOfTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dash_type");
                    final int _cursorIndexOfCodecType = CursorUtil.getColumnIndexOrThrow(_cursor, "codec_type");
                    final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
                    final int _cursorIndexOfCurrentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "current_position");
                    final int _cursorIndexOfRealPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_play_time");
                    final int _cursorIndexOfComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
                    final int _cursorIndexOfRelationType = CursorUtil.getColumnIndexOrThrow(_cursor, "relation_type");
                    final int _cursorIndexOfVWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "vWidth");
                    final int _cursorIndexOfVHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "vHeight");
                    final int _cursorIndexOfCommentShowType = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_show_type");
                    final int _cursorIndexOfPublishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publish_time");
                    final int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(_cursor, "is_like");
                    final int _cursorIndexOfStatisticName = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_name");
                    final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "share_url");
                    final int _cursorIndexOfPublisherInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher_info");
                    final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "video_size");
                    final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfFavoriteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteCount");
                    final int _cursorIndexOfAiRid = CursorUtil.getColumnIndexOrThrow(_cursor, "ai_rid");
                    final int _cursorIndexOfClientRequestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "client_request_time");
                    final int _cursorIndexOfEpisodeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeIndex");
                    // Presized to the row count so the list never grows while filling; an empty
                    // table gives an empty list, not an error, so subscribers see success with
                    // zero items.
                    final List<HistoryMode> _result = new ArrayList<HistoryMode>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row once
                    // and returns false after the last.
                    while (_cursor.moveToNext()) {
                        final HistoryMode _item;
                        // Title, source, url, duration and date are read first because the
                        // five-argument constructor needs them; every other field is set on the
                        // built object afterwards.
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpSource;
                        if (_cursor.isNull(_cursorIndexOfSource)) {
                            _tmpSource = null;
                        } else {
                            _tmpSource = _cursor.getString(_cursorIndexOfSource);
                        }
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        // Primitive reads have no null branch: getInt on a NULL column yields 0,
                        // so a NULL duration arrives as 0 instead of failing.
                        final int _tmpVideoDuration;
                        _tmpVideoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
                        final long _tmpDate;
                        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        // The constructor receives the date read with getLong, matching the
                        // bindLong used when the row was written.
                        _item = new HistoryMode(_tmpTitle, _tmpSource, _tmpUrl, _tmpVideoDuration, _tmpDate);
                        // The id is read after construction and set explicitly, so each returned
                        // object carries its stored key; this is what lets deleteModes remove
                        // exactly these rows later.
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpVideoId;
                        if (_cursor.isNull(_cursorIndexOfVideoId)) {
                            _tmpVideoId = null;
                        } else {
                            _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
                        }
                        _item.setVideoId(_tmpVideoId);
                        final long _tmpUid;
                        // uid is read as a long, the width the insertion adapter wrote it with.
                        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                        _item.setUid(_tmpUid);
                        final String _tmpSourcename;
                        if (_cursor.isNull(_cursorIndexOfSourcename)) {
                            _tmpSourcename = null;
                        } else {
                            _tmpSourcename = _cursor.getString(_cursorIndexOfSourcename);
                        }
                        _item.setSourcename(_tmpSourcename);
                        final String _tmpVideoPlayUrl;
                        if (_cursor.isNull(_cursorIndexOfVideoPlayUrl)) {
                            _tmpVideoPlayUrl = null;
                        } else {
                            _tmpVideoPlayUrl = _cursor.getString(_cursorIndexOfVideoPlayUrl);
                        }
                        _item.setVideoPlayUrl(_tmpVideoPlayUrl);
                        final int _tmpLikes;
                        _tmpLikes = _cursor.getInt(_cursorIndexOfLikes);
                        _item.setLikes(_tmpLikes);
                        final int _tmpPlayedCnt;
                        _tmpPlayedCnt = _cursor.getInt(_cursorIndexOfPlayedCnt);
                        _item.setPlayedCnt(_tmpPlayedCnt);
                        final String _tmpVideoDesc;
                        if (_cursor.isNull(_cursorIndexOfVideoDesc)) {
                            _tmpVideoDesc = null;
                        } else {
                            _tmpVideoDesc = _cursor.getString(_cursorIndexOfVideoDesc);
                        }
                        _item.setVideoDesc(_tmpVideoDesc);
                        final String _tmpCommentUrl;
                        if (_cursor.isNull(_cursorIndexOfCommentUrl)) {
                            _tmpCommentUrl = null;
                        } else {
                            _tmpCommentUrl = _cursor.getString(_cursorIndexOfCommentUrl);
                        }
                        _item.setCommentUrl(_tmpCommentUrl);
                        final String _tmpStatisticid;
                        if (_cursor.isNull(_cursorIndexOfStatisticid)) {
                            _tmpStatisticid = null;
                        } else {
                            _tmpStatisticid = _cursor.getString(_cursorIndexOfStatisticid);
                        }
                        _item.setStatisticid(_tmpStatisticid);
                        final int _tmpCommentCnt;
                        _tmpCommentCnt = _cursor.getInt(_cursorIndexOfCommentCnt);
                        _item.setCommentCnt(_tmpCommentCnt);
                        final String _tmpArticleId;
                        if (_cursor.isNull(_cursorIndexOfArticleId)) {
                            _tmpArticleId = null;
                        } else {
                            _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
                        }
                        _item.setArticleId(_tmpArticleId);
                        final String _tmpVideoType;
                        if (_cursor.isNull(_cursorIndexOfVideoType)) {
                            _tmpVideoType = null;
                        } else {
                            _tmpVideoType = _cursor.getString(_cursorIndexOfVideoType);
                        }
                        _item.setVideoType(_tmpVideoType);
                        // Booleans come back through a non-zero test: a stored 1 reads as true,
                        // and so would any other non-zero value such as 2; 0, and NULL via getInt,
                        // read as false.
                        final boolean _tmpFavorite;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
                        // The comparison gives the boolean that setFavorite takes; is_pocket,
                        // is_complete and is_like below use the same test.
                        _tmpFavorite = _tmp != 0;
                        _item.setFavorite(_tmpFavorite);
                        final String _tmpTransparent;
                        if (_cursor.isNull(_cursorIndexOfTransparent)) {
                            _tmpTransparent = null;
                        } else {
                            _tmpTransparent = _cursor.getString(_cursorIndexOfTransparent);
                        }
                        _item.setTransparent(_tmpTransparent);
                        final String _tmpMediaNo;
                        if (_cursor.isNull(_cursorIndexOfMediaNo)) {
                            _tmpMediaNo = null;
                        } else {
                            _tmpMediaNo = _cursor.getString(_cursorIndexOfMediaNo);
                        }
                        _item.setMediaNo(_tmpMediaNo);
                        final String _tmpPocketBoySeniorName;
                        if (_cursor.isNull(_cursorIndexOfPocketBoySeniorName)) {
                            _tmpPocketBoySeniorName = null;
                        } else {
                            _tmpPocketBoySeniorName = _cursor.getString(_cursorIndexOfPocketBoySeniorName);
                        }
                        _item.setPocketBoySeniorName(_tmpPocketBoySeniorName);
                        final String _tmpPocketBoyVideoType;
                        if (_cursor.isNull(_cursorIndexOfPocketBoyVideoType)) {
                            _tmpPocketBoyVideoType = null;
                        } else {
                            _tmpPocketBoyVideoType = _cursor.getString(_cursorIndexOfPocketBoyVideoType);
                        }
                        _item.setPocketBoyVideoType(_tmpPocketBoyVideoType);
                        final boolean _tmpIsPocket;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPocket);
                        _tmpIsPocket = _tmp_1 != 0;
                        _item.setIsPocket(_tmpIsPocket);
                        // The raw relation info text is passed on as null when the column is NULL,
                        // so the converter gets a null rather than an empty string.
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfRelationInfo)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfRelationInfo);
                        }
                        // revertRelationInfoBean is the counterpart of the convertRelationInfoBean
                        // call in the insertion adapter; what it returns for a null input is up to
                        // that converter.
                        _item.setRelationInfo(RelationInfoBeanConvert.revertRelationInfoBean(_tmp_2));
                        final int _tmpStyleType;
                        _tmpStyleType = _cursor.getInt(_cursorIndexOfStyleType);
                        _item.setStyleType(_tmpStyleType);
                        final String _tmpTrackParam;
                        if (_cursor.isNull(_cursorIndexOfTrackParam)) {
                            _tmpTrackParam = null;
                        } else {
                            _tmpTrackParam = _cursor.getString(_cursorIndexOfTrackParam);
                        }
                        _item.setTrackParam(_tmpTrackParam);
                        // The dash_type value is restored through setTypeCode, the mirror of the
                        // getTypeCode binding on insert.
                        final int _tmpTypeCode;
                        _tmpTypeCode = _cursor.getInt(_cursorIndexOfTypeCode);
                        _item.setTypeCode(_tmpTypeCode);
                        final String _tmpCodecType;
                        if (_cursor.isNull(_cursorIndexOfCodecType)) {
                            _tmpCodecType = null;
                        } else {
                            _tmpCodecType = _cursor.getString(_cursorIndexOfCodecType);
                        }
                        _item.setCodecType(_tmpCodecType);
                        final int _tmpContentType;
                        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
                        _item.setContentType(_tmpContentType);
                        final long _tmpCurrentPosition;
                        _tmpCurrentPosition = _cursor.getLong(_cursorIndexOfCurrentPosition);
                        _item.setCurrentPosition(_tmpCurrentPosition);
                        final long _tmpRealPlayTime;
                        _tmpRealPlayTime = _cursor.getLong(_cursorIndexOfRealPlayTime);
                        _item.setRealPlayTime(_tmpRealPlayTime);
                        final boolean _tmpComplete;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfComplete);
                        _tmpComplete = _tmp_3 != 0;
                        _item.setComplete(_tmpComplete);
                        final int _tmpRelationType;
                        _tmpRelationType = _cursor.getInt(_cursorIndexOfRelationType);
                        _item.setRelationType(_tmpRelationType);
                        final int _tmpVWidth;
                        _tmpVWidth = _cursor.getInt(_cursorIndexOfVWidth);
                        // Written straight to the public field, as the insertion adapter reads it,
                        // with no setter in between.
                        _item.vWidth = _tmpVWidth;
                        final int _tmpVHeight;
                        _tmpVHeight = _cursor.getInt(_cursorIndexOfVHeight);
                        _item.vHeight = _tmpVHeight;
                        final int _tmpCommentShowType;
                        _tmpCommentShowType = _cursor.getInt(_cursorIndexOfCommentShowType);
                        _item.mCommentShowType = _tmpCommentShowType;
                        // publish_time is read with getInt here, while the insertion adapter binds
                        // the field through a long cast.
                        final int _tmpPublishTime;
                        _tmpPublishTime = _cursor.getInt(_cursorIndexOfPublishTime);
                        _item.publishTime = _tmpPublishTime;
                        final boolean _tmpIsLike;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsLike);
                        _tmpIsLike = _tmp_4 != 0;
                        _item.setLike(_tmpIsLike);
                        final String _tmpStatisticName;
                        if (_cursor.isNull(_cursorIndexOfStatisticName)) {
                            _tmpStatisticName = null;
                        } else {
                            _tmpStatisticName = _cursor.getString(_cursorIndexOfStatisticName);
                        }
                        _item.setStatisticName(_tmpStatisticName);
                        final String _tmpShareUrl;
                        if (_cursor.isNull(_cursorIndexOfShareUrl)) {
                            _tmpShareUrl = null;
                        } else {
                            _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
                        }
                        _item.setShareUrl(_tmpShareUrl);
                        final String _tmpPublisherInfo;
                        if (_cursor.isNull(_cursorIndexOfPublisherInfo)) {
                            _tmpPublisherInfo = null;
                        } else {
                            _tmpPublisherInfo = _cursor.getString(_cursorIndexOfPublisherInfo);
                        }
                        _item.setPublisherInfo(_tmpPublisherInfo);
                        final long _tmpVideoSize;
                        _tmpVideoSize = _cursor.getLong(_cursorIndexOfVideoSize);
                        _item.setVideoSize(_tmpVideoSize);
                        final String _tmpChannelId;
                        if (_cursor.isNull(_cursorIndexOfChannelId)) {
                            _tmpChannelId = null;
                        } else {
                            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
                        }
                        _item.setChannelId(_tmpChannelId);
                        final String _tmpCategory;
                        if (_cursor.isNull(_cursorIndexOfCategory)) {
                            _tmpCategory = null;
                        } else {
                            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                        }
                        _item.setCategory(_tmpCategory);
                        final int _tmpFavoriteCount;
                        _tmpFavoriteCount = _cursor.getInt(_cursorIndexOfFavoriteCount);
                        _item.setFavoriteCount(_tmpFavoriteCount);
                        final String _tmpAiRid;
                        if (_cursor.isNull(_cursorIndexOfAiRid)) {
                            _tmpAiRid = null;
                        } else {
                            _tmpAiRid = _cursor.getString(_cursorIndexOfAiRid);
                        }
                        _item.setAiRid(_tmpAiRid);
                        final long _tmpClientRequestTime;
                        _tmpClientRequestTime = _cursor.getLong(_cursorIndexOfClientRequestTime);
                        _item.setClientRequestTime(_tmpClientRequestTime);
                        final int _tmpEpisodeIndex;
                        _tmpEpisodeIndex = _cursor.getInt(_cursorIndexOfEpisodeIndex);
                        _item.setEpisodeIndex(_tmpEpisodeIndex);
                        // Rows are appended in cursor order, so the list keeps the date-descending
                        // order the SQL asked for.
                        _result.add(_item);
                    }
                    // The list is returned from the callable and becomes the Single's success
                    // value.
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or a converter
                    // throws; the pooled query is not released here because a later subscription
                    // may still need it.
                    _cursor.close();
                }
            }

            // finalize runs when the garbage collector reclaims this callable, so the query object
            // returns to the shared pool only once no subscription can reach it any more.
            @Override

            public void finalize() {
                // Releasing puts the query object back into Room's pool for reuse by other
                // queries.
                _statement.release();
            }
        });
    }

    /**
     * Same mapping as loadAllHistory_rx, restricted to one uid.
     */
    @Override
    public Single<List<HistoryMode>> loadByUid(final int uid) {
        // Filters on the owner uid, then sorts the matching rows newest first.
        final String _sql = "Select * FROM history_mode WHERE uid = ? ORDER BY date DESC";
        // Sized for one bound argument, the uid.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int argument is widened to long for binding; the stored uid values are read back as
        // longs.
        _statement.bindLong(_argIndex, uid);
        // The uid is bound before the Single is built, so every subscription to this Single
        // queries the same uid.
        return RxRoom.createSingle(new Callable<List<HistoryMode>>() {
            @Override

            public List<HistoryMode> call() throws Exception {
                // The query runs only now, at subscription, on the subscribing thread.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    final int _cursorIndexOfSourcename = CursorUtil.getColumnIndexOrThrow(_cursor, "source_name");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfVideoPlayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_play_url");
                    final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
                    final int _cursorIndexOfPlayedCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "played_cnt");
                    final int _cursorIndexOfVideoDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "video_desc");
                    final int _cursorIndexOfCommentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_url");
                    final int _cursorIndexOfStatisticid = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_id");
                    final int _cursorIndexOfCommentCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_cnt");
                    final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "article_id");
                    final int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "video_type");
                    final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
                    final int _cursorIndexOfTransparent = CursorUtil.getColumnIndexOrThrow(_cursor, "transparent");
                    final int _cursorIndexOfMediaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaNo");
                    final int _cursorIndexOfPocketBoySeniorName = CursorUtil.getColumnIndexOrThrow(_cursor, "pocketboy_senior_name");
                    final int _cursorIndexOfPocketBoyVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "pocketboy_video_type");
                    final int _cursorIndexOfIsPocket = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pocket");
                    final int _cursorIndexOfRelationInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "relationInfo");
                    final int _cursorIndexOfStyleType = CursorUtil.getColumnIndexOrThrow(_cursor, "styleType");
                    final int _cursorIndexOfTrackParam = CursorUtil.getColumnIndexOrThrow(_cursor, "track_param");
                    final int _cursorIndexOfTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dash_type");
                    final int _cursorIndexOfCodecType = CursorUtil.getColumnIndexOrThrow(_cursor, "codec_type");
                    final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
                    final int _cursorIndexOfCurrentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "current_position");
                    final int _cursorIndexOfRealPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_play_time");
                    final int _cursorIndexOfComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
                    final int _cursorIndexOfRelationType = CursorUtil.getColumnIndexOrThrow(_cursor, "relation_type");
                    final int _cursorIndexOfVWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "vWidth");
                    final int _cursorIndexOfVHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "vHeight");
                    final int _cursorIndexOfCommentShowType = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_show_type");
                    final int _cursorIndexOfPublishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publish_time");
                    final int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(_cursor, "is_like");
                    final int _cursorIndexOfStatisticName = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_name");
                    final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "share_url");
                    final int _cursorIndexOfPublisherInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher_info");
                    final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "video_size");
                    final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfFavoriteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteCount");
                    final int _cursorIndexOfAiRid = CursorUtil.getColumnIndexOrThrow(_cursor, "ai_rid");
                    final int _cursorIndexOfClientRequestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "client_request_time");
                    final int _cursorIndexOfEpisodeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeIndex");
                    // A uid with no rows yields an empty list, not an error.
                    final List<HistoryMode> _result = new ArrayList<HistoryMode>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final HistoryMode _item;
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpSource;
                        if (_cursor.isNull(_cursorIndexOfSource)) {
                            _tmpSource = null;
                        } else {
                            _tmpSource = _cursor.getString(_cursorIndexOfSource);
                        }
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        final int _tmpVideoDuration;
                        _tmpVideoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
                        final long _tmpDate;
                        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        // The built object gets its remaining fields one setter or field
                        // assignment at a time, in the column order of the lookups above.
                        _item = new HistoryMode(_tmpTitle, _tmpSource, _tmpUrl, _tmpVideoDuration, _tmpDate);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpVideoId;
                        if (_cursor.isNull(_cursorIndexOfVideoId)) {
                            _tmpVideoId = null;
                        } else {
                            _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
                        }
                        _item.setVideoId(_tmpVideoId);
                        final long _tmpUid;
                        // The uid read here equals the bound argument for every row, since the
                        // WHERE clause selects only that uid.
                        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                        _item.setUid(_tmpUid);
                        final String _tmpSourcename;
                        if (_cursor.isNull(_cursorIndexOfSourcename)) {
                            _tmpSourcename = null;
                        } else {
                            _tmpSourcename = _cursor.getString(_cursorIndexOfSourcename);
                        }
                        _item.setSourcename(_tmpSourcename);
                        final String _tmpVideoPlayUrl;
                        if (_cursor.isNull(_cursorIndexOfVideoPlayUrl)) {
                            _tmpVideoPlayUrl = null;
                        } else {
                            _tmpVideoPlayUrl = _cursor.getString(_cursorIndexOfVideoPlayUrl);
                        }
                        _item.setVideoPlayUrl(_tmpVideoPlayUrl);
                        final int _tmpLikes;
                        _tmpLikes = _cursor.getInt(_cursorIndexOfLikes);
                        _item.setLikes(_tmpLikes);
                        final int _tmpPlayedCnt;
                        _tmpPlayedCnt = _cursor.getInt(_cursorIndexOfPlayedCnt);
                        _item.setPlayedCnt(_tmpPlayedCnt);
                        final String _tmpVideoDesc;
                        if (_cursor.isNull(_cursorIndexOfVideoDesc)) {
                            _tmpVideoDesc = null;
                        } else {
                            _tmpVideoDesc = _cursor.getString(_cursorIndexOfVideoDesc);
                        }
                        _item.setVideoDesc(_tmpVideoDesc);
                        final String _tmpCommentUrl;
                        if (_cursor.isNull(_cursorIndexOfCommentUrl)) {
                            _tmpCommentUrl = null;
                        } else {
                            _tmpCommentUrl = _cursor.getString(_cursorIndexOfCommentUrl);
                        }
                        _item.setCommentUrl(_tmpCommentUrl);
                        final String _tmpStatisticid;
                        if (_cursor.isNull(_cursorIndexOfStatisticid)) {
                            _tmpStatisticid = null;
                        } else {
                            _tmpStatisticid = _cursor.getString(_cursorIndexOfStatisticid);
                        }
                        _item.setStatisticid(_tmpStatisticid);
                        final int _tmpCommentCnt;
                        _tmpCommentCnt = _cursor.getInt(_cursorIndexOfCommentCnt);
                        _item.setCommentCnt(_tmpCommentCnt);
                        final String _tmpArticleId;
                        if (_cursor.isNull(_cursorIndexOfArticleId)) {
                            _tmpArticleId = null;
                        } else {
                            _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
                        }
                        _item.setArticleId(_tmpArticleId);
                        final String _tmpVideoType;
                        if (_cursor.isNull(_cursorIndexOfVideoType)) {
                            _tmpVideoType = null;
                        } else {
                            _tmpVideoType = _cursor.getString(_cursorIndexOfVideoType);
                        }
                        _item.setVideoType(_tmpVideoType);
                        final boolean _tmpFavorite;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
                        _tmpFavorite = _tmp != 0;
                        _item.setFavorite(_tmpFavorite);
                        final String _tmpTransparent;
                        if (_cursor.isNull(_cursorIndexOfTransparent)) {
                            _tmpTransparent = null;
                        } else {
                            _tmpTransparent = _cursor.getString(_cursorIndexOfTransparent);
                        }
                        _item.setTransparent(_tmpTransparent);
                        final String _tmpMediaNo;
                        if (_cursor.isNull(_cursorIndexOfMediaNo)) {
                            _tmpMediaNo = null;
                        } else {
                            _tmpMediaNo = _cursor.getString(_cursorIndexOfMediaNo);
                        }
                        _item.setMediaNo(_tmpMediaNo);
                        final String _tmpPocketBoySeniorName;
                        if (_cursor.isNull(_cursorIndexOfPocketBoySeniorName)) {
                            _tmpPocketBoySeniorName = null;
                        } else {
                            _tmpPocketBoySeniorName = _cursor.getString(_cursorIndexOfPocketBoySeniorName);
                        }
                        _item.setPocketBoySeniorName(_tmpPocketBoySeniorName);
                        final String _tmpPocketBoyVideoType;
                        if (_cursor.isNull(_cursorIndexOfPocketBoyVideoType)) {
                            _tmpPocketBoyVideoType = null;
                        } else {
                            _tmpPocketBoyVideoType = _cursor.getString(_cursorIndexOfPocketBoyVideoType);
                        }
                        _item.setPocketBoyVideoType(_tmpPocketBoyVideoType);
                        final boolean _tmpIsPocket;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPocket);
                        _tmpIsPocket = _tmp_1 != 0;
                        _item.setIsPocket(_tmpIsPocket);
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfRelationInfo)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfRelationInfo);
                        }
                        // The relation info column goes back through the same converter as in
                        // every other reader, so all readers give identical objects for the same
                        // row.
                        _item.setRelationInfo(RelationInfoBeanConvert.revertRelationInfoBean(_tmp_2));
                        final int _tmpStyleType;
                        _tmpStyleType = _cursor.getInt(_cursorIndexOfStyleType);
                        _item.setStyleType(_tmpStyleType);
                        final String _tmpTrackParam;
                        if (_cursor.isNull(_cursorIndexOfTrackParam)) {
                            _tmpTrackParam = null;
                        } else {
                            _tmpTrackParam = _cursor.getString(_cursorIndexOfTrackParam);
                        }
                        _item.setTrackParam(_tmpTrackParam);
                        final int _tmpTypeCode;
                        _tmpTypeCode = _cursor.getInt(_cursorIndexOfTypeCode);
                        _item.setTypeCode(_tmpTypeCode);
                        final String _tmpCodecType;
                        if (_cursor.isNull(_cursorIndexOfCodecType)) {
                            _tmpCodecType = null;
                        } else {
                            _tmpCodecType = _cursor.getString(_cursorIndexOfCodecType);
                        }
                        _item.setCodecType(_tmpCodecType);
                        final int _tmpContentType;
                        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
                        _item.setContentType(_tmpContentType);
                        final long _tmpCurrentPosition;
                        _tmpCurrentPosition = _cursor.getLong(_cursorIndexOfCurrentPosition);
                        _item.setCurrentPosition(_tmpCurrentPosition);
                        final long _tmpRealPlayTime;
                        _tmpRealPlayTime = _cursor.getLong(_cursorIndexOfRealPlayTime);
                        _item.setRealPlayTime(_tmpRealPlayTime);
                        final boolean _tmpComplete;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfComplete);
                        _tmpComplete = _tmp_3 != 0;
                        _item.setComplete(_tmpComplete);
                        final int _tmpRelationType;
                        _tmpRelationType = _cursor.getInt(_cursorIndexOfRelationType);
                        _item.setRelationType(_tmpRelationType);
                        final int _tmpVWidth;
                        _tmpVWidth = _cursor.getInt(_cursorIndexOfVWidth);
                        _item.vWidth = _tmpVWidth;
                        final int _tmpVHeight;
                        _tmpVHeight = _cursor.getInt(_cursorIndexOfVHeight);
                        _item.vHeight = _tmpVHeight;
                        final int _tmpCommentShowType;
                        _tmpCommentShowType = _cursor.getInt(_cursorIndexOfCommentShowType);
                        _item.mCommentShowType = _tmpCommentShowType;
                        final int _tmpPublishTime;
                        _tmpPublishTime = _cursor.getInt(_cursorIndexOfPublishTime);
                        _item.publishTime = _tmpPublishTime;
                        final boolean _tmpIsLike;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsLike);
                        _tmpIsLike = _tmp_4 != 0;
                        _item.setLike(_tmpIsLike);
                        final String _tmpStatisticName;
                        if (_cursor.isNull(_cursorIndexOfStatisticName)) {
                            _tmpStatisticName = null;
                        } else {
                            _tmpStatisticName = _cursor.getString(_cursorIndexOfStatisticName);
                        }
                        _item.setStatisticName(_tmpStatisticName);
                        final String _tmpShareUrl;
                        if (_cursor.isNull(_cursorIndexOfShareUrl)) {
                            _tmpShareUrl = null;
                        } else {
                            _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
                        }
                        _item.setShareUrl(_tmpShareUrl);
                        final String _tmpPublisherInfo;
                        if (_cursor.isNull(_cursorIndexOfPublisherInfo)) {
                            _tmpPublisherInfo = null;
                        } else {
                            _tmpPublisherInfo = _cursor.getString(_cursorIndexOfPublisherInfo);
                        }
                        _item.setPublisherInfo(_tmpPublisherInfo);
                        final long _tmpVideoSize;
                        _tmpVideoSize = _cursor.getLong(_cursorIndexOfVideoSize);
                        _item.setVideoSize(_tmpVideoSize);
                        final String _tmpChannelId;
                        if (_cursor.isNull(_cursorIndexOfChannelId)) {
                            _tmpChannelId = null;
                        } else {
                            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
                        }
                        _item.setChannelId(_tmpChannelId);
                        final String _tmpCategory;
                        if (_cursor.isNull(_cursorIndexOfCategory)) {
                            _tmpCategory = null;
                        } else {
                            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                        }
                        _item.setCategory(_tmpCategory);
                        final int _tmpFavoriteCount;
                        _tmpFavoriteCount = _cursor.getInt(_cursorIndexOfFavoriteCount);
                        _item.setFavoriteCount(_tmpFavoriteCount);
                        final String _tmpAiRid;
                        if (_cursor.isNull(_cursorIndexOfAiRid)) {
                            _tmpAiRid = null;
                        } else {
                            _tmpAiRid = _cursor.getString(_cursorIndexOfAiRid);
                        }
                        _item.setAiRid(_tmpAiRid);
                        final long _tmpClientRequestTime;
                        _tmpClientRequestTime = _cursor.getLong(_cursorIndexOfClientRequestTime);
                        _item.setClientRequestTime(_tmpClientRequestTime);
                        final int _tmpEpisodeIndex;
                        _tmpEpisodeIndex = _cursor.getInt(_cursorIndexOfEpisodeIndex);
                        _item.setEpisodeIndex(_tmpEpisodeIndex);
                        // Each row becomes one new HistoryMode; the list holds no shared instances
                        // between rows.
                        _result.add(_item);
                    }
                    // Emitted as the Single's value once the whole cursor has been read.
                    return _result;
                } finally {
                    // The cursor is closed whether mapping succeeds or throws, so a failed
                    // subscription leaves no open cursor behind.
                    _cursor.close();
                }
            }

            @Override

            public void finalize() {
                // Gives the pooled query back only when the callable itself is collected, since
                // the Single may be subscribed again before then.
                _statement.release();
            }
        });
    }

    /**
     * Returns rows watched recently enough and for long enough; the play-time bound is a boxed
     * Long and so may be null.
     */
    @Override
    public Single<List<HistoryMode>> loadRecentPlayed(final long timeStamp,
                                                      final Long realPlayTime) {
        // Both bounds are inclusive. Example: with timeStamp 1000 and realPlayTime 5, a row with
        // date 1000 and play time 5 is kept, while rows with date 999 or play time 4 are dropped.
        final String _sql = "Select * FROM history_mode WHERE date >= ? AND real_play_time >=? ORDER BY date DESC";
        // Two placeholders: index 1 for the date bound and index 2 for the play-time bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, timeStamp);
        _argIndex = 2;
        // A null realPlayTime is bound as NULL; real_play_time >= NULL is never true, so the
        // Single emits an empty list rather than ignoring the second filter.
        if (realPlayTime == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, realPlayTime);
        }
        // Both arguments are already bound, so subscribing later uses the values given at call
        // time.
        return RxRoom.createSingle(new Callable<List<HistoryMode>>() {
            @Override

            public List<HistoryMode> call() throws Exception {
                // Runs the two-condition query against the shared database when subscribed.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    final int _cursorIndexOfSourcename = CursorUtil.getColumnIndexOrThrow(_cursor, "source_name");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfVideoPlayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_play_url");
                    final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
                    final int _cursorIndexOfPlayedCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "played_cnt");
                    final int _cursorIndexOfVideoDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "video_desc");
                    final int _cursorIndexOfCommentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_url");
                    final int _cursorIndexOfStatisticid = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_id");
                    final int _cursorIndexOfCommentCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_cnt");
                    final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "article_id");
                    final int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "video_type");
                    final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
                    final int _cursorIndexOfTransparent = CursorUtil.getColumnIndexOrThrow(_cursor, "transparent");
                    final int _cursorIndexOfMediaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaNo");
                    final int _cursorIndexOfPocketBoySeniorName = CursorUtil.getColumnIndexOrThrow(_cursor, "pocketboy_senior_name");
                    final int _cursorIndexOfPocketBoyVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "pocketboy_video_type");
                    final int _cursorIndexOfIsPocket = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pocket");
                    final int _cursorIndexOfRelationInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "relationInfo");
                    final int _cursorIndexOfStyleType = CursorUtil.getColumnIndexOrThrow(_cursor, "styleType");
                    final int _cursorIndexOfTrackParam = CursorUtil.getColumnIndexOrThrow(_cursor, "track_param");
                    final int _cursorIndexOfTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dash_type");
                    final int _cursorIndexOfCodecType = CursorUtil.getColumnIndexOrThrow(_cursor, "codec_type");
                    final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
                    final int _cursorIndexOfCurrentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "current_position");
                    final int _cursorIndexOfRealPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_play_time");
                    final int _cursorIndexOfComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
                    final int _cursorIndexOfRelationType = CursorUtil.getColumnIndexOrThrow(_cursor, "relation_type");
                    final int _cursorIndexOfVWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "vWidth");
                    final int _cursorIndexOfVHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "vHeight");
                    final int _cursorIndexOfCommentShowType = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_show_type");
                    final int _cursorIndexOfPublishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publish_time");
                    final int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(_cursor, "is_like");
                    final int _cursorIndexOfStatisticName = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_name");
                    final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "share_url");
                    final int _cursorIndexOfPublisherInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher_info");
                    final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "video_size");
                    final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfFavoriteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteCount");
                    final int _cursorIndexOfAiRid = CursorUtil.getColumnIndexOrThrow(_cursor, "ai_rid");
                    final int _cursorIndexOfClientRequestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "client_request_time");
                    final int _cursorIndexOfEpisodeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeIndex");
                    // Presized from the cursor's row count, which already reflects both filters.
                    final List<HistoryMode> _result = new ArrayList<HistoryMode>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final HistoryMode _item;
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpSource;
                        if (_cursor.isNull(_cursorIndexOfSource)) {
                            _tmpSource = null;
                        } else {
                            _tmpSource = _cursor.getString(_cursorIndexOfSource);
                        }
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        final int _tmpVideoDuration;
                        _tmpVideoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
                        final long _tmpDate;
                        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        // Construction uses the same five leading columns as every other reader,
                        // so a change to the HistoryMode constructor must be made in all five list
                        // readers and loadByVideoId.
                        _item = new HistoryMode(_tmpTitle, _tmpSource, _tmpUrl, _tmpVideoDuration, _tmpDate);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpVideoId;
                        if (_cursor.isNull(_cursorIndexOfVideoId)) {
                            _tmpVideoId = null;
                        } else {
                            _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
                        }
                        _item.setVideoId(_tmpVideoId);
                        final long _tmpUid;
                        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                        _item.setUid(_tmpUid);
                        final String _tmpSourcename;
                        if (_cursor.isNull(_cursorIndexOfSourcename)) {
                            _tmpSourcename = null;
                        } else {
                            _tmpSourcename = _cursor.getString(_cursorIndexOfSourcename);
                        }
                        _item.setSourcename(_tmpSourcename);
                        final String _tmpVideoPlayUrl;
                        if (_cursor.isNull(_cursorIndexOfVideoPlayUrl)) {
                            _tmpVideoPlayUrl = null;
                        } else {
                            _tmpVideoPlayUrl = _cursor.getString(_cursorIndexOfVideoPlayUrl);
                        }
                        _item.setVideoPlayUrl(_tmpVideoPlayUrl);
                        final int _tmpLikes;
                        _tmpLikes = _cursor.getInt(_cursorIndexOfLikes);
                        _item.setLikes(_tmpLikes);
                        final int _tmpPlayedCnt;
                        _tmpPlayedCnt = _cursor.getInt(_cursorIndexOfPlayedCnt);
                        _item.setPlayedCnt(_tmpPlayedCnt);
                        final String _tmpVideoDesc;
                        if (_cursor.isNull(_cursorIndexOfVideoDesc)) {
                            _tmpVideoDesc = null;
                        } else {
                            _tmpVideoDesc = _cursor.getString(_cursorIndexOfVideoDesc);
                        }
                        _item.setVideoDesc(_tmpVideoDesc);
                        final String _tmpCommentUrl;
                        if (_cursor.isNull(_cursorIndexOfCommentUrl)) {
                            _tmpCommentUrl = null;
                        } else {
                            _tmpCommentUrl = _cursor.getString(_cursorIndexOfCommentUrl);
                        }
                        _item.setCommentUrl(_tmpCommentUrl);
                        final String _tmpStatisticid;
                        if (_cursor.isNull(_cursorIndexOfStatisticid)) {
                            _tmpStatisticid = null;
                        } else {
                            _tmpStatisticid = _cursor.getString(_cursorIndexOfStatisticid);
                        }
                        _item.setStatisticid(_tmpStatisticid);
                        final int _tmpCommentCnt;
                        _tmpCommentCnt = _cursor.getInt(_cursorIndexOfCommentCnt);
                        _item.setCommentCnt(_tmpCommentCnt);
                        final String _tmpArticleId;
                        if (_cursor.isNull(_cursorIndexOfArticleId)) {
                            _tmpArticleId = null;
                        } else {
                            _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
                        }
                        _item.setArticleId(_tmpArticleId);
                        final String _tmpVideoType;
                        if (_cursor.isNull(_cursorIndexOfVideoType)) {
                            _tmpVideoType = null;
                        } else {
                            _tmpVideoType = _cursor.getString(_cursorIndexOfVideoType);
                        }
                        _item.setVideoType(_tmpVideoType);
                        final boolean _tmpFavorite;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
                        _tmpFavorite = _tmp != 0;
                        _item.setFavorite(_tmpFavorite);
                        final String _tmpTransparent;
                        if (_cursor.isNull(_cursorIndexOfTransparent)) {
                            _tmpTransparent = null;
                        } else {
                            _tmpTransparent = _cursor.getString(_cursorIndexOfTransparent);
                        }
                        _item.setTransparent(_tmpTransparent);
                        final String _tmpMediaNo;
                        if (_cursor.isNull(_cursorIndexOfMediaNo)) {
                            _tmpMediaNo = null;
                        } else {
                            _tmpMediaNo = _cursor.getString(_cursorIndexOfMediaNo);
                        }
                        _item.setMediaNo(_tmpMediaNo);
                        final String _tmpPocketBoySeniorName;
                        if (_cursor.isNull(_cursorIndexOfPocketBoySeniorName)) {
                            _tmpPocketBoySeniorName = null;
                        } else {
                            _tmpPocketBoySeniorName = _cursor.getString(_cursorIndexOfPocketBoySeniorName);
                        }
                        _item.setPocketBoySeniorName(_tmpPocketBoySeniorName);
                        final String _tmpPocketBoyVideoType;
                        if (_cursor.isNull(_cursorIndexOfPocketBoyVideoType)) {
                            _tmpPocketBoyVideoType = null;
                        } else {
                            _tmpPocketBoyVideoType = _cursor.getString(_cursorIndexOfPocketBoyVideoType);
                        }
                        _item.setPocketBoyVideoType(_tmpPocketBoyVideoType);
                        final boolean _tmpIsPocket;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPocket);
                        _tmpIsPocket = _tmp_1 != 0;
                        _item.setIsPocket(_tmpIsPocket);
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfRelationInfo)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfRelationInfo);
                        }
                        _item.setRelationInfo(RelationInfoBeanConvert.revertRelationInfoBean(_tmp_2));
                        final int _tmpStyleType;
                        _tmpStyleType = _cursor.getInt(_cursorIndexOfStyleType);
                        _item.setStyleType(_tmpStyleType);
                        final String _tmpTrackParam;
                        if (_cursor.isNull(_cursorIndexOfTrackParam)) {
                            _tmpTrackParam = null;
                        } else {
                            _tmpTrackParam = _cursor.getString(_cursorIndexOfTrackParam);
                        }
                        _item.setTrackParam(_tmpTrackParam);
                        final int _tmpTypeCode;
                        _tmpTypeCode = _cursor.getInt(_cursorIndexOfTypeCode);
                        _item.setTypeCode(_tmpTypeCode);
                        final String _tmpCodecType;
                        if (_cursor.isNull(_cursorIndexOfCodecType)) {
                            _tmpCodecType = null;
                        } else {
                            _tmpCodecType = _cursor.getString(_cursorIndexOfCodecType);
                        }
                        _item.setCodecType(_tmpCodecType);
                        final int _tmpContentType;
                        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
                        _item.setContentType(_tmpContentType);
                        final long _tmpCurrentPosition;
                        _tmpCurrentPosition = _cursor.getLong(_cursorIndexOfCurrentPosition);
                        _item.setCurrentPosition(_tmpCurrentPosition);
                        final long _tmpRealPlayTime;
                        // The play time read here is at least the bound argument for every
                        // returned row, because of the WHERE clause.
                        _tmpRealPlayTime = _cursor.getLong(_cursorIndexOfRealPlayTime);
                        _item.setRealPlayTime(_tmpRealPlayTime);
                        final boolean _tmpComplete;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfComplete);
                        _tmpComplete = _tmp_3 != 0;
                        _item.setComplete(_tmpComplete);
                        final int _tmpRelationType;
                        _tmpRelationType = _cursor.getInt(_cursorIndexOfRelationType);
                        _item.setRelationType(_tmpRelationType);
                        final int _tmpVWidth;
                        _tmpVWidth = _cursor.getInt(_cursorIndexOfVWidth);
                        _item.vWidth = _tmpVWidth;
                        final int _tmpVHeight;
                        _tmpVHeight = _cursor.getInt(_cursorIndexOfVHeight);
                        _item.vHeight = _tmpVHeight;
                        final int _tmpCommentShowType;
                        _tmpCommentShowType = _cursor.getInt(_cursorIndexOfCommentShowType);
                        _item.mCommentShowType = _tmpCommentShowType;
                        final int _tmpPublishTime;
                        _tmpPublishTime = _cursor.getInt(_cursorIndexOfPublishTime);
                        _item.publishTime = _tmpPublishTime;
                        final boolean _tmpIsLike;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsLike);
                        _tmpIsLike = _tmp_4 != 0;
                        _item.setLike(_tmpIsLike);
                        final String _tmpStatisticName;
                        if (_cursor.isNull(_cursorIndexOfStatisticName)) {
                            _tmpStatisticName = null;
                        } else {
                            _tmpStatisticName = _cursor.getString(_cursorIndexOfStatisticName);
                        }
                        _item.setStatisticName(_tmpStatisticName);
                        final String _tmpShareUrl;
                        if (_cursor.isNull(_cursorIndexOfShareUrl)) {
                            _tmpShareUrl = null;
                        } else {
                            _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
                        }
                        _item.setShareUrl(_tmpShareUrl);
                        final String _tmpPublisherInfo;
                        if (_cursor.isNull(_cursorIndexOfPublisherInfo)) {
                            _tmpPublisherInfo = null;
                        } else {
                            _tmpPublisherInfo = _cursor.getString(_cursorIndexOfPublisherInfo);
                        }
                        _item.setPublisherInfo(_tmpPublisherInfo);
                        final long _tmpVideoSize;
                        _tmpVideoSize = _cursor.getLong(_cursorIndexOfVideoSize);
                        _item.setVideoSize(_tmpVideoSize);
                        final String _tmpChannelId;
                        if (_cursor.isNull(_cursorIndexOfChannelId)) {
                            _tmpChannelId = null;
                        } else {
                            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
                        }
                        _item.setChannelId(_tmpChannelId);
                        final String _tmpCategory;
                        if (_cursor.isNull(_cursorIndexOfCategory)) {
                            _tmpCategory = null;
                        } else {
                            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                        }
                        _item.setCategory(_tmpCategory);
                        final int _tmpFavoriteCount;
                        _tmpFavoriteCount = _cursor.getInt(_cursorIndexOfFavoriteCount);
                        _item.setFavoriteCount(_tmpFavoriteCount);
                        final String _tmpAiRid;
                        if (_cursor.isNull(_cursorIndexOfAiRid)) {
                            _tmpAiRid = null;
                        } else {
                            _tmpAiRid = _cursor.getString(_cursorIndexOfAiRid);
                        }
                        _item.setAiRid(_tmpAiRid);
                        final long _tmpClientRequestTime;
                        _tmpClientRequestTime = _cursor.getLong(_cursorIndexOfClientRequestTime);
                        _item.setClientRequestTime(_tmpClientRequestTime);
                        final int _tmpEpisodeIndex;
                        _tmpEpisodeIndex = _cursor.getInt(_cursorIndexOfEpisodeIndex);
                        _item.setEpisodeIndex(_tmpEpisodeIndex);
                        _result.add(_item);
                    }
                    // The returned list is newest first by date among the rows that passed both
                    // filters.
                    return _result;
                } finally {
                    // The cursor is closed in finally even if a converter throws partway through.
                    _cursor.close();
                }
            }

            @Override

            public void finalize() {
                // The query object with its two bound values is released only when this callable
                // is collected.
                _statement.release();
            }
        });
    }

    /**
     * Lists the rows older than a cutoff without deleting them.
     */
    @Override
    public Single<List<HistoryMode>> loadBeforeDate(final long timeStamp) {
        // Newest first among the old rows: the first element is the row dated closest to, but
        // before, timeStamp.
        final String _sql = "Select * FROM history_mode WHERE date < ? ORDER BY date DESC";
        // Sized for the single cutoff argument.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Example: with timeStamp 1700, a row dated 1699 is returned and a row dated 1700 is not.
        _statement.bindLong(_argIndex, timeStamp);
        // Deferred like the other readers; the table is read at subscription, not when this method
        // returns.
        return RxRoom.createSingle(new Callable<List<HistoryMode>>() {
            @Override

            public List<HistoryMode> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    final int _cursorIndexOfSourcename = CursorUtil.getColumnIndexOrThrow(_cursor, "source_name");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfVideoPlayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_play_url");
                    final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
                    final int _cursorIndexOfPlayedCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "played_cnt");
                    final int _cursorIndexOfVideoDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "video_desc");
                    final int _cursorIndexOfCommentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_url");
                    final int _cursorIndexOfStatisticid = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_id");
                    final int _cursorIndexOfCommentCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_cnt");
                    final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "article_id");
                    final int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "video_type");
                    final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
                    final int _cursorIndexOfTransparent = CursorUtil.getColumnIndexOrThrow(_cursor, "transparent");
                    final int _cursorIndexOfMediaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaNo");
                    final int _cursorIndexOfPocketBoySeniorName = CursorUtil.getColumnIndexOrThrow(_cursor, "pocketboy_senior_name");
                    final int _cursorIndexOfPocketBoyVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "pocketboy_video_type");
                    final int _cursorIndexOfIsPocket = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pocket");
                    final int _cursorIndexOfRelationInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "relationInfo");
                    final int _cursorIndexOfStyleType = CursorUtil.getColumnIndexOrThrow(_cursor, "styleType");
                    final int _cursorIndexOfTrackParam = CursorUtil.getColumnIndexOrThrow(_cursor, "track_param");
                    final int _cursorIndexOfTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dash_type");
                    final int _cursorIndexOfCodecType = CursorUtil.getColumnIndexOrThrow(_cursor, "codec_type");
                    final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
                    final int _cursorIndexOfCurrentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "current_position");
                    final int _cursorIndexOfRealPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_play_time");
                    final int _cursorIndexOfComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
                    final int _cursorIndexOfRelationType = CursorUtil.getColumnIndexOrThrow(_cursor, "relation_type");
                    final int _cursorIndexOfVWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "vWidth");
                    final int _cursorIndexOfVHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "vHeight");
                    final int _cursorIndexOfCommentShowType = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_show_type");
                    final int _cursorIndexOfPublishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publish_time");
                    final int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(_cursor, "is_like");
                    final int _cursorIndexOfStatisticName = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_name");
                    final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "share_url");
                    final int _cursorIndexOfPublisherInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher_info");
                    final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "video_size");
                    final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfFavoriteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteCount");
                    final int _cursorIndexOfAiRid = CursorUtil.getColumnIndexOrThrow(_cursor, "ai_rid");
                    final int _cursorIndexOfClientRequestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "client_request_time");
                    final int _cursorIndexOfEpisodeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeIndex");
                    final List<HistoryMode> _result = new ArrayList<HistoryMode>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final HistoryMode _item;
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpSource;
                        if (_cursor.isNull(_cursorIndexOfSource)) {
                            _tmpSource = null;
                        } else {
                            _tmpSource = _cursor.getString(_cursorIndexOfSource);
                        }
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        final int _tmpVideoDuration;
                        _tmpVideoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
                        final long _tmpDate;
                        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        // Each old row is rebuilt with the same constructor and setters as in the
                        // other readers.
                        _item = new HistoryMode(_tmpTitle, _tmpSource, _tmpUrl, _tmpVideoDuration, _tmpDate);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpVideoId;
                        if (_cursor.isNull(_cursorIndexOfVideoId)) {
                            _tmpVideoId = null;
                        } else {
                            _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
                        }
                        _item.setVideoId(_tmpVideoId);
                        final long _tmpUid;
                        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                        _item.setUid(_tmpUid);
                        final String _tmpSourcename;
                        if (_cursor.isNull(_cursorIndexOfSourcename)) {
                            _tmpSourcename = null;
                        } else {
                            _tmpSourcename = _cursor.getString(_cursorIndexOfSourcename);
                        }
                        _item.setSourcename(_tmpSourcename);
                        final String _tmpVideoPlayUrl;
                        if (_cursor.isNull(_cursorIndexOfVideoPlayUrl)) {
                            _tmpVideoPlayUrl = null;
                        } else {
                            _tmpVideoPlayUrl = _cursor.getString(_cursorIndexOfVideoPlayUrl);
                        }
                        _item.setVideoPlayUrl(_tmpVideoPlayUrl);
                        final int _tmpLikes;
                        _tmpLikes = _cursor.getInt(_cursorIndexOfLikes);
                        _item.setLikes(_tmpLikes);
                        final int _tmpPlayedCnt;
                        _tmpPlayedCnt = _cursor.getInt(_cursorIndexOfPlayedCnt);
                        _item.setPlayedCnt(_tmpPlayedCnt);
                        final String _tmpVideoDesc;
                        if (_cursor.isNull(_cursorIndexOfVideoDesc)) {
                            _tmpVideoDesc = null;
                        } else {
                            _tmpVideoDesc = _cursor.getString(_cursorIndexOfVideoDesc);
                        }
                        _item.setVideoDesc(_tmpVideoDesc);
                        final String _tmpCommentUrl;
                        if (_cursor.isNull(_cursorIndexOfCommentUrl)) {
                            _tmpCommentUrl = null;
                        } else {
                            _tmpCommentUrl = _cursor.getString(_cursorIndexOfCommentUrl);
                        }
                        _item.setCommentUrl(_tmpCommentUrl);
                        final String _tmpStatisticid;
                        if (_cursor.isNull(_cursorIndexOfStatisticid)) {
                            _tmpStatisticid = null;
                        } else {
                            _tmpStatisticid = _cursor.getString(_cursorIndexOfStatisticid);
                        }
                        _item.setStatisticid(_tmpStatisticid);
                        final int _tmpCommentCnt;
                        _tmpCommentCnt = _cursor.getInt(_cursorIndexOfCommentCnt);
                        _item.setCommentCnt(_tmpCommentCnt);
                        final String _tmpArticleId;
                        if (_cursor.isNull(_cursorIndexOfArticleId)) {
                            _tmpArticleId = null;
                        } else {
                            _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
                        }
                        _item.setArticleId(_tmpArticleId);
                        final String _tmpVideoType;
                        if (_cursor.isNull(_cursorIndexOfVideoType)) {
                            _tmpVideoType = null;
                        } else {
                            _tmpVideoType = _cursor.getString(_cursorIndexOfVideoType);
                        }
                        _item.setVideoType(_tmpVideoType);
                        final boolean _tmpFavorite;
                        final int _tmp;
                        // is_favorite is decoded with the non-zero test, matching the 1 or 0
                        // written by insert and updateFavorite.
                        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
                        _tmpFavorite = _tmp != 0;
                        _item.setFavorite(_tmpFavorite);
                        final String _tmpTransparent;
                        if (_cursor.isNull(_cursorIndexOfTransparent)) {
                            _tmpTransparent = null;
                        } else {
                            _tmpTransparent = _cursor.getString(_cursorIndexOfTransparent);
                        }
                        _item.setTransparent(_tmpTransparent);
                        final String _tmpMediaNo;
                        if (_cursor.isNull(_cursorIndexOfMediaNo)) {
                            _tmpMediaNo = null;
                        } else {
                            _tmpMediaNo = _cursor.getString(_cursorIndexOfMediaNo);
                        }
                        _item.setMediaNo(_tmpMediaNo);
                        final String _tmpPocketBoySeniorName;
                        if (_cursor.isNull(_cursorIndexOfPocketBoySeniorName)) {
                            _tmpPocketBoySeniorName = null;
                        } else {
                            _tmpPocketBoySeniorName = _cursor.getString(_cursorIndexOfPocketBoySeniorName);
                        }
                        _item.setPocketBoySeniorName(_tmpPocketBoySeniorName);
                        final String _tmpPocketBoyVideoType;
                        if (_cursor.isNull(_cursorIndexOfPocketBoyVideoType)) {
                            _tmpPocketBoyVideoType = null;
                        } else {
                            _tmpPocketBoyVideoType = _cursor.getString(_cursorIndexOfPocketBoyVideoType);
                        }
                        _item.setPocketBoyVideoType(_tmpPocketBoyVideoType);
                        final boolean _tmpIsPocket;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPocket);
                        _tmpIsPocket = _tmp_1 != 0;
                        _item.setIsPocket(_tmpIsPocket);
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfRelationInfo)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfRelationInfo);
                        }
                        _item.setRelationInfo(RelationInfoBeanConvert.revertRelationInfoBean(_tmp_2));
                        final int _tmpStyleType;
                        _tmpStyleType = _cursor.getInt(_cursorIndexOfStyleType);
                        _item.setStyleType(_tmpStyleType);
                        final String _tmpTrackParam;
                        if (_cursor.isNull(_cursorIndexOfTrackParam)) {
                            _tmpTrackParam = null;
                        } else {
                            _tmpTrackParam = _cursor.getString(_cursorIndexOfTrackParam);
                        }
                        _item.setTrackParam(_tmpTrackParam);
                        final int _tmpTypeCode;
                        _tmpTypeCode = _cursor.getInt(_cursorIndexOfTypeCode);
                        _item.setTypeCode(_tmpTypeCode);
                        final String _tmpCodecType;
                        if (_cursor.isNull(_cursorIndexOfCodecType)) {
                            _tmpCodecType = null;
                        } else {
                            _tmpCodecType = _cursor.getString(_cursorIndexOfCodecType);
                        }
                        _item.setCodecType(_tmpCodecType);
                        final int _tmpContentType;
                        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
                        _item.setContentType(_tmpContentType);
                        final long _tmpCurrentPosition;
                        _tmpCurrentPosition = _cursor.getLong(_cursorIndexOfCurrentPosition);
                        _item.setCurrentPosition(_tmpCurrentPosition);
                        final long _tmpRealPlayTime;
                        _tmpRealPlayTime = _cursor.getLong(_cursorIndexOfRealPlayTime);
                        _item.setRealPlayTime(_tmpRealPlayTime);
                        final boolean _tmpComplete;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfComplete);
                        _tmpComplete = _tmp_3 != 0;
                        _item.setComplete(_tmpComplete);
                        final int _tmpRelationType;
                        _tmpRelationType = _cursor.getInt(_cursorIndexOfRelationType);
                        _item.setRelationType(_tmpRelationType);
                        final int _tmpVWidth;
                        _tmpVWidth = _cursor.getInt(_cursorIndexOfVWidth);
                        _item.vWidth = _tmpVWidth;
                        final int _tmpVHeight;
                        _tmpVHeight = _cursor.getInt(_cursorIndexOfVHeight);
                        _item.vHeight = _tmpVHeight;
                        final int _tmpCommentShowType;
                        _tmpCommentShowType = _cursor.getInt(_cursorIndexOfCommentShowType);
                        _item.mCommentShowType = _tmpCommentShowType;
                        final int _tmpPublishTime;
                        _tmpPublishTime = _cursor.getInt(_cursorIndexOfPublishTime);
                        _item.publishTime = _tmpPublishTime;
                        final boolean _tmpIsLike;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsLike);
                        _tmpIsLike = _tmp_4 != 0;
                        _item.setLike(_tmpIsLike);
                        final String _tmpStatisticName;
                        if (_cursor.isNull(_cursorIndexOfStatisticName)) {
                            _tmpStatisticName = null;
                        } else {
                            _tmpStatisticName = _cursor.getString(_cursorIndexOfStatisticName);
                        }
                        _item.setStatisticName(_tmpStatisticName);
                        final String _tmpShareUrl;
                        if (_cursor.isNull(_cursorIndexOfShareUrl)) {
                            _tmpShareUrl = null;
                        } else {
                            _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
                        }
                        _item.setShareUrl(_tmpShareUrl);
                        final String _tmpPublisherInfo;
                        if (_cursor.isNull(_cursorIndexOfPublisherInfo)) {
                            _tmpPublisherInfo = null;
                        } else {
                            _tmpPublisherInfo = _cursor.getString(_cursorIndexOfPublisherInfo);
                        }
                        _item.setPublisherInfo(_tmpPublisherInfo);
                        final long _tmpVideoSize;
                        _tmpVideoSize = _cursor.getLong(_cursorIndexOfVideoSize);
                        _item.setVideoSize(_tmpVideoSize);
                        final String _tmpChannelId;
                        if (_cursor.isNull(_cursorIndexOfChannelId)) {
                            _tmpChannelId = null;
                        } else {
                            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
                        }
                        _item.setChannelId(_tmpChannelId);
                        final String _tmpCategory;
                        if (_cursor.isNull(_cursorIndexOfCategory)) {
                            _tmpCategory = null;
                        } else {
                            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                        }
                        _item.setCategory(_tmpCategory);
                        final int _tmpFavoriteCount;
                        _tmpFavoriteCount = _cursor.getInt(_cursorIndexOfFavoriteCount);
                        _item.setFavoriteCount(_tmpFavoriteCount);
                        final String _tmpAiRid;
                        if (_cursor.isNull(_cursorIndexOfAiRid)) {
                            _tmpAiRid = null;
                        } else {
                            _tmpAiRid = _cursor.getString(_cursorIndexOfAiRid);
                        }
                        _item.setAiRid(_tmpAiRid);
                        final long _tmpClientRequestTime;
                        _tmpClientRequestTime = _cursor.getLong(_cursorIndexOfClientRequestTime);
                        _item.setClientRequestTime(_tmpClientRequestTime);
                        final int _tmpEpisodeIndex;
                        _tmpEpisodeIndex = _cursor.getInt(_cursorIndexOfEpisodeIndex);
                        _item.setEpisodeIndex(_tmpEpisodeIndex);
                        _result.add(_item);
                    }
                    // An empty list means no row is older than the cutoff, which is also when
                    // deleteBeforeDate with the same value would delete nothing.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override

            public void finalize() {
                // Released once this callable is garbage collected, as in the other Single
                // readers.
                _statement.release();
            }
        });
    }

    /**
     * Lists rows on or after a date that also match one content type.
     */
    @Override
    public Single<List<HistoryMode>> loadByDateAndContentType(final long minDate,
                                                              final int contentType) {
        // The two string parts join into a WHERE clause with a doubled space, which SQLite
        // ignores; the date test is inclusive and the content type must match exactly.
        final String _sql = "Select * FROM history_mode WHERE "
                + " date >= ? AND (content_type = ?) ORDER BY date DESC";
        // Sized for two arguments, the date bound and the content type.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Index 1 is the date bound, in the order the placeholders appear in the SQL.
        _statement.bindLong(_argIndex, minDate);
        _argIndex = 2;
        // The int content type is widened to long; the column is compared numerically, so only
        // rows with exactly this value match.
        _statement.bindLong(_argIndex, contentType);
        return RxRoom.createSingle(new Callable<List<HistoryMode>>() {
            @Override

            public List<HistoryMode> call() throws Exception {
                // Read at subscription time on the subscribing thread.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    final int _cursorIndexOfSourcename = CursorUtil.getColumnIndexOrThrow(_cursor, "source_name");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfVideoPlayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_play_url");
                    final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
                    final int _cursorIndexOfPlayedCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "played_cnt");
                    final int _cursorIndexOfVideoDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "video_desc");
                    final int _cursorIndexOfCommentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_url");
                    final int _cursorIndexOfStatisticid = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_id");
                    final int _cursorIndexOfCommentCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_cnt");
                    final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "article_id");
                    final int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "video_type");
                    final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
                    final int _cursorIndexOfTransparent = CursorUtil.getColumnIndexOrThrow(_cursor, "transparent");
                    final int _cursorIndexOfMediaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaNo");
                    final int _cursorIndexOfPocketBoySeniorName = CursorUtil.getColumnIndexOrThrow(_cursor, "pocketboy_senior_name");
                    final int _cursorIndexOfPocketBoyVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "pocketboy_video_type");
                    final int _cursorIndexOfIsPocket = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pocket");
                    final int _cursorIndexOfRelationInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "relationInfo");
                    final int _cursorIndexOfStyleType = CursorUtil.getColumnIndexOrThrow(_cursor, "styleType");
                    final int _cursorIndexOfTrackParam = CursorUtil.getColumnIndexOrThrow(_cursor, "track_param");
                    final int _cursorIndexOfTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dash_type");
                    final int _cursorIndexOfCodecType = CursorUtil.getColumnIndexOrThrow(_cursor, "codec_type");
                    final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
                    final int _cursorIndexOfCurrentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "current_position");
                    final int _cursorIndexOfRealPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_play_time");
                    final int _cursorIndexOfComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
                    final int _cursorIndexOfRelationType = CursorUtil.getColumnIndexOrThrow(_cursor, "relation_type");
                    final int _cursorIndexOfVWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "vWidth");
                    final int _cursorIndexOfVHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "vHeight");
                    final int _cursorIndexOfCommentShowType = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_show_type");
                    final int _cursorIndexOfPublishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publish_time");
                    final int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(_cursor, "is_like");
                    final int _cursorIndexOfStatisticName = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_name");
                    final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "share_url");
                    final int _cursorIndexOfPublisherInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher_info");
                    final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "video_size");
                    final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfFavoriteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteCount");
                    final int _cursorIndexOfAiRid = CursorUtil.getColumnIndexOrThrow(_cursor, "ai_rid");
                    final int _cursorIndexOfClientRequestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "client_request_time");
                    final int _cursorIndexOfEpisodeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeIndex");
                    final List<HistoryMode> _result = new ArrayList<HistoryMode>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final HistoryMode _item;
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpSource;
                        if (_cursor.isNull(_cursorIndexOfSource)) {
                            _tmpSource = null;
                        } else {
                            _tmpSource = _cursor.getString(_cursorIndexOfSource);
                        }
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        final int _tmpVideoDuration;
                        _tmpVideoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
                        final long _tmpDate;
                        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        // Rows that pass both filters are rebuilt exactly as in the other readers.
                        _item = new HistoryMode(_tmpTitle, _tmpSource, _tmpUrl, _tmpVideoDuration, _tmpDate);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpVideoId;
                        if (_cursor.isNull(_cursorIndexOfVideoId)) {
                            _tmpVideoId = null;
                        } else {
                            _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
                        }
                        _item.setVideoId(_tmpVideoId);
                        final long _tmpUid;
                        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                        _item.setUid(_tmpUid);
                        final String _tmpSourcename;
                        if (_cursor.isNull(_cursorIndexOfSourcename)) {
                            _tmpSourcename = null;
                        } else {
                            _tmpSourcename = _cursor.getString(_cursorIndexOfSourcename);
                        }
                        _item.setSourcename(_tmpSourcename);
                        final String _tmpVideoPlayUrl;
                        if (_cursor.isNull(_cursorIndexOfVideoPlayUrl)) {
                            _tmpVideoPlayUrl = null;
                        } else {
                            _tmpVideoPlayUrl = _cursor.getString(_cursorIndexOfVideoPlayUrl);
                        }
                        _item.setVideoPlayUrl(_tmpVideoPlayUrl);
                        final int _tmpLikes;
                        _tmpLikes = _cursor.getInt(_cursorIndexOfLikes);
                        _item.setLikes(_tmpLikes);
                        final int _tmpPlayedCnt;
                        _tmpPlayedCnt = _cursor.getInt(_cursorIndexOfPlayedCnt);
                        _item.setPlayedCnt(_tmpPlayedCnt);
                        final String _tmpVideoDesc;
                        if (_cursor.isNull(_cursorIndexOfVideoDesc)) {
                            _tmpVideoDesc = null;
                        } else {
                            _tmpVideoDesc = _cursor.getString(_cursorIndexOfVideoDesc);
                        }
                        _item.setVideoDesc(_tmpVideoDesc);
                        final String _tmpCommentUrl;
                        if (_cursor.isNull(_cursorIndexOfCommentUrl)) {
                            _tmpCommentUrl = null;
                        } else {
                            _tmpCommentUrl = _cursor.getString(_cursorIndexOfCommentUrl);
                        }
                        _item.setCommentUrl(_tmpCommentUrl);
                        final String _tmpStatisticid;
                        if (_cursor.isNull(_cursorIndexOfStatisticid)) {
                            _tmpStatisticid = null;
                        } else {
                            _tmpStatisticid = _cursor.getString(_cursorIndexOfStatisticid);
                        }
                        _item.setStatisticid(_tmpStatisticid);
                        final int _tmpCommentCnt;
                        _tmpCommentCnt = _cursor.getInt(_cursorIndexOfCommentCnt);
                        _item.setCommentCnt(_tmpCommentCnt);
                        final String _tmpArticleId;
                        if (_cursor.isNull(_cursorIndexOfArticleId)) {
                            _tmpArticleId = null;
                        } else {
                            _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
                        }
                        _item.setArticleId(_tmpArticleId);
                        final String _tmpVideoType;
                        if (_cursor.isNull(_cursorIndexOfVideoType)) {
                            _tmpVideoType = null;
                        } else {
                            _tmpVideoType = _cursor.getString(_cursorIndexOfVideoType);
                        }
                        _item.setVideoType(_tmpVideoType);
                        final boolean _tmpFavorite;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
                        _tmpFavorite = _tmp != 0;
                        _item.setFavorite(_tmpFavorite);
                        final String _tmpTransparent;
                        if (_cursor.isNull(_cursorIndexOfTransparent)) {
                            _tmpTransparent = null;
                        } else {
                            _tmpTransparent = _cursor.getString(_cursorIndexOfTransparent);
                        }
                        _item.setTransparent(_tmpTransparent);
                        final String _tmpMediaNo;
                        if (_cursor.isNull(_cursorIndexOfMediaNo)) {
                            _tmpMediaNo = null;
                        } else {
                            _tmpMediaNo = _cursor.getString(_cursorIndexOfMediaNo);
                        }
                        _item.setMediaNo(_tmpMediaNo);
                        final String _tmpPocketBoySeniorName;
                        if (_cursor.isNull(_cursorIndexOfPocketBoySeniorName)) {
                            _tmpPocketBoySeniorName = null;
                        } else {
                            _tmpPocketBoySeniorName = _cursor.getString(_cursorIndexOfPocketBoySeniorName);
                        }
                        _item.setPocketBoySeniorName(_tmpPocketBoySeniorName);
                        final String _tmpPocketBoyVideoType;
                        if (_cursor.isNull(_cursorIndexOfPocketBoyVideoType)) {
                            _tmpPocketBoyVideoType = null;
                        } else {
                            _tmpPocketBoyVideoType = _cursor.getString(_cursorIndexOfPocketBoyVideoType);
                        }
                        _item.setPocketBoyVideoType(_tmpPocketBoyVideoType);
                        final boolean _tmpIsPocket;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPocket);
                        _tmpIsPocket = _tmp_1 != 0;
                        _item.setIsPocket(_tmpIsPocket);
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfRelationInfo)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfRelationInfo);
                        }
                        _item.setRelationInfo(RelationInfoBeanConvert.revertRelationInfoBean(_tmp_2));
                        final int _tmpStyleType;
                        _tmpStyleType = _cursor.getInt(_cursorIndexOfStyleType);
                        _item.setStyleType(_tmpStyleType);
                        final String _tmpTrackParam;
                        if (_cursor.isNull(_cursorIndexOfTrackParam)) {
                            _tmpTrackParam = null;
                        } else {
                            _tmpTrackParam = _cursor.getString(_cursorIndexOfTrackParam);
                        }
                        _item.setTrackParam(_tmpTrackParam);
                        final int _tmpTypeCode;
                        _tmpTypeCode = _cursor.getInt(_cursorIndexOfTypeCode);
                        _item.setTypeCode(_tmpTypeCode);
                        final String _tmpCodecType;
                        if (_cursor.isNull(_cursorIndexOfCodecType)) {
                            _tmpCodecType = null;
                        } else {
                            _tmpCodecType = _cursor.getString(_cursorIndexOfCodecType);
                        }
                        _item.setCodecType(_tmpCodecType);
                        final int _tmpContentType;
                        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
                        // The content type read back equals the bound argument for every returned
                        // row.
                        _item.setContentType(_tmpContentType);
                        final long _tmpCurrentPosition;
                        _tmpCurrentPosition = _cursor.getLong(_cursorIndexOfCurrentPosition);
                        _item.setCurrentPosition(_tmpCurrentPosition);
                        final long _tmpRealPlayTime;
                        _tmpRealPlayTime = _cursor.getLong(_cursorIndexOfRealPlayTime);
                        _item.setRealPlayTime(_tmpRealPlayTime);
                        final boolean _tmpComplete;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfComplete);
                        _tmpComplete = _tmp_3 != 0;
                        _item.setComplete(_tmpComplete);
                        final int _tmpRelationType;
                        _tmpRelationType = _cursor.getInt(_cursorIndexOfRelationType);
                        _item.setRelationType(_tmpRelationType);
                        final int _tmpVWidth;
                        _tmpVWidth = _cursor.getInt(_cursorIndexOfVWidth);
                        _item.vWidth = _tmpVWidth;
                        final int _tmpVHeight;
                        _tmpVHeight = _cursor.getInt(_cursorIndexOfVHeight);
                        _item.vHeight = _tmpVHeight;
                        final int _tmpCommentShowType;
                        _tmpCommentShowType = _cursor.getInt(_cursorIndexOfCommentShowType);
                        _item.mCommentShowType = _tmpCommentShowType;
                        final int _tmpPublishTime;
                        _tmpPublishTime = _cursor.getInt(_cursorIndexOfPublishTime);
                        _item.publishTime = _tmpPublishTime;
                        final boolean _tmpIsLike;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsLike);
                        _tmpIsLike = _tmp_4 != 0;
                        _item.setLike(_tmpIsLike);
                        final String _tmpStatisticName;
                        if (_cursor.isNull(_cursorIndexOfStatisticName)) {
                            _tmpStatisticName = null;
                        } else {
                            _tmpStatisticName = _cursor.getString(_cursorIndexOfStatisticName);
                        }
                        _item.setStatisticName(_tmpStatisticName);
                        final String _tmpShareUrl;
                        if (_cursor.isNull(_cursorIndexOfShareUrl)) {
                            _tmpShareUrl = null;
                        } else {
                            _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
                        }
                        _item.setShareUrl(_tmpShareUrl);
                        final String _tmpPublisherInfo;
                        if (_cursor.isNull(_cursorIndexOfPublisherInfo)) {
                            _tmpPublisherInfo = null;
                        } else {
                            _tmpPublisherInfo = _cursor.getString(_cursorIndexOfPublisherInfo);
                        }
                        _item.setPublisherInfo(_tmpPublisherInfo);
                        final long _tmpVideoSize;
                        _tmpVideoSize = _cursor.getLong(_cursorIndexOfVideoSize);
                        _item.setVideoSize(_tmpVideoSize);
                        final String _tmpChannelId;
                        if (_cursor.isNull(_cursorIndexOfChannelId)) {
                            _tmpChannelId = null;
                        } else {
                            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
                        }
                        _item.setChannelId(_tmpChannelId);
                        final String _tmpCategory;
                        if (_cursor.isNull(_cursorIndexOfCategory)) {
                            _tmpCategory = null;
                        } else {
                            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                        }
                        _item.setCategory(_tmpCategory);
                        final int _tmpFavoriteCount;
                        _tmpFavoriteCount = _cursor.getInt(_cursorIndexOfFavoriteCount);
                        _item.setFavoriteCount(_tmpFavoriteCount);
                        final String _tmpAiRid;
                        if (_cursor.isNull(_cursorIndexOfAiRid)) {
                            _tmpAiRid = null;
                        } else {
                            _tmpAiRid = _cursor.getString(_cursorIndexOfAiRid);
                        }
                        _item.setAiRid(_tmpAiRid);
                        final long _tmpClientRequestTime;
                        _tmpClientRequestTime = _cursor.getLong(_cursorIndexOfClientRequestTime);
                        _item.setClientRequestTime(_tmpClientRequestTime);
                        final int _tmpEpisodeIndex;
                        _tmpEpisodeIndex = _cursor.getInt(_cursorIndexOfEpisodeIndex);
                        _item.setEpisodeIndex(_tmpEpisodeIndex);
                        _result.add(_item);
                    }
                    // Newest first by date among rows of this content type.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override

            public void finalize() {
                // Returns the pooled query with both bound arguments to Room's pool when this
                // callable is collected.
                _statement.release();
            }
        });
    }

    /**
     * Unlike the list readers above, this query returns a plain List and runs immediately on the
     * calling thread.
     */
    @Override
    public List<HistoryMode> loadByVideoId(final String videoId) {
        // No ORDER BY, so when several rows share a video id they come back in whatever order
        // SQLite produces.
        final String _sql = "Select * FROM history_mode WHERE video_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null videoId is bound as NULL; video_id = NULL matches no row, so the result is an
        // empty list.
        if (videoId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, videoId);
        }
        // The guard runs after binding but before the query, and the query then blocks the calling
        // thread until the cursor is read.
        database.assertNotSuspendingTransaction();
        // Runs outside any transaction of its own; if the caller has one open, the read sees that
        // transaction's uncommitted writes.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfSourcename = CursorUtil.getColumnIndexOrThrow(_cursor, "source_name");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfVideoPlayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_play_url");
            final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
            final int _cursorIndexOfPlayedCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "played_cnt");
            final int _cursorIndexOfVideoDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "video_desc");
            final int _cursorIndexOfCommentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_url");
            final int _cursorIndexOfStatisticid = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_id");
            final int _cursorIndexOfCommentCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_cnt");
            final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "article_id");
            final int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "video_type");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
            final int _cursorIndexOfTransparent = CursorUtil.getColumnIndexOrThrow(_cursor, "transparent");
            final int _cursorIndexOfMediaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaNo");
            final int _cursorIndexOfPocketBoySeniorName = CursorUtil.getColumnIndexOrThrow(_cursor, "pocketboy_senior_name");
            final int _cursorIndexOfPocketBoyVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "pocketboy_video_type");
            final int _cursorIndexOfIsPocket = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pocket");
            final int _cursorIndexOfRelationInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "relationInfo");
            final int _cursorIndexOfStyleType = CursorUtil.getColumnIndexOrThrow(_cursor, "styleType");
            final int _cursorIndexOfTrackParam = CursorUtil.getColumnIndexOrThrow(_cursor, "track_param");
            final int _cursorIndexOfTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dash_type");
            final int _cursorIndexOfCodecType = CursorUtil.getColumnIndexOrThrow(_cursor, "codec_type");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
            final int _cursorIndexOfCurrentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "current_position");
            final int _cursorIndexOfRealPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "real_play_time");
            final int _cursorIndexOfComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
            final int _cursorIndexOfRelationType = CursorUtil.getColumnIndexOrThrow(_cursor, "relation_type");
            final int _cursorIndexOfVWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "vWidth");
            final int _cursorIndexOfVHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "vHeight");
            final int _cursorIndexOfCommentShowType = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_show_type");
            final int _cursorIndexOfPublishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publish_time");
            final int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(_cursor, "is_like");
            final int _cursorIndexOfStatisticName = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_name");
            final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "share_url");
            final int _cursorIndexOfPublisherInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher_info");
            final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "video_size");
            final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfFavoriteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteCount");
            final int _cursorIndexOfAiRid = CursorUtil.getColumnIndexOrThrow(_cursor, "ai_rid");
            final int _cursorIndexOfClientRequestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "client_request_time");
            final int _cursorIndexOfEpisodeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeIndex");
            // An id with no history yields an empty list, not null.
            final List<HistoryMode> _result = new ArrayList<HistoryMode>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final HistoryMode _item;
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpSource;
                if (_cursor.isNull(_cursorIndexOfSource)) {
                    _tmpSource = null;
                } else {
                    _tmpSource = _cursor.getString(_cursorIndexOfSource);
                }
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                final int _tmpVideoDuration;
                _tmpVideoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
                final long _tmpDate;
                _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                // Same construction as in the Single readers, so all readers produce objects with
                // identical field values for the same row.
                _item = new HistoryMode(_tmpTitle, _tmpSource, _tmpUrl, _tmpVideoDuration, _tmpDate);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpVideoId;
                if (_cursor.isNull(_cursorIndexOfVideoId)) {
                    _tmpVideoId = null;
                } else {
                    _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
                }
                _item.setVideoId(_tmpVideoId);
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final String _tmpSourcename;
                if (_cursor.isNull(_cursorIndexOfSourcename)) {
                    _tmpSourcename = null;
                } else {
                    _tmpSourcename = _cursor.getString(_cursorIndexOfSourcename);
                }
                _item.setSourcename(_tmpSourcename);
                final String _tmpVideoPlayUrl;
                if (_cursor.isNull(_cursorIndexOfVideoPlayUrl)) {
                    _tmpVideoPlayUrl = null;
                } else {
                    _tmpVideoPlayUrl = _cursor.getString(_cursorIndexOfVideoPlayUrl);
                }
                _item.setVideoPlayUrl(_tmpVideoPlayUrl);
                final int _tmpLikes;
                _tmpLikes = _cursor.getInt(_cursorIndexOfLikes);
                _item.setLikes(_tmpLikes);
                final int _tmpPlayedCnt;
                _tmpPlayedCnt = _cursor.getInt(_cursorIndexOfPlayedCnt);
                _item.setPlayedCnt(_tmpPlayedCnt);
                final String _tmpVideoDesc;
                if (_cursor.isNull(_cursorIndexOfVideoDesc)) {
                    _tmpVideoDesc = null;
                } else {
                    _tmpVideoDesc = _cursor.getString(_cursorIndexOfVideoDesc);
                }
                _item.setVideoDesc(_tmpVideoDesc);
                final String _tmpCommentUrl;
                if (_cursor.isNull(_cursorIndexOfCommentUrl)) {
                    _tmpCommentUrl = null;
                } else {
                    _tmpCommentUrl = _cursor.getString(_cursorIndexOfCommentUrl);
                }
                _item.setCommentUrl(_tmpCommentUrl);
                final String _tmpStatisticid;
                if (_cursor.isNull(_cursorIndexOfStatisticid)) {
                    _tmpStatisticid = null;
                } else {
                    _tmpStatisticid = _cursor.getString(_cursorIndexOfStatisticid);
                }
                _item.setStatisticid(_tmpStatisticid);
                final int _tmpCommentCnt;
                _tmpCommentCnt = _cursor.getInt(_cursorIndexOfCommentCnt);
                _item.setCommentCnt(_tmpCommentCnt);
                final String _tmpArticleId;
                if (_cursor.isNull(_cursorIndexOfArticleId)) {
                    _tmpArticleId = null;
                } else {
                    _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
                }
                _item.setArticleId(_tmpArticleId);
                final String _tmpVideoType;
                if (_cursor.isNull(_cursorIndexOfVideoType)) {
                    _tmpVideoType = null;
                } else {
                    _tmpVideoType = _cursor.getString(_cursorIndexOfVideoType);
                }
                _item.setVideoType(_tmpVideoType);
                final boolean _tmpFavorite;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
                _tmpFavorite = _tmp != 0;
                _item.setFavorite(_tmpFavorite);
                final String _tmpTransparent;
                if (_cursor.isNull(_cursorIndexOfTransparent)) {
                    _tmpTransparent = null;
                } else {
                    _tmpTransparent = _cursor.getString(_cursorIndexOfTransparent);
                }
                _item.setTransparent(_tmpTransparent);
                final String _tmpMediaNo;
                if (_cursor.isNull(_cursorIndexOfMediaNo)) {
                    _tmpMediaNo = null;
                } else {
                    _tmpMediaNo = _cursor.getString(_cursorIndexOfMediaNo);
                }
                _item.setMediaNo(_tmpMediaNo);
                final String _tmpPocketBoySeniorName;
                if (_cursor.isNull(_cursorIndexOfPocketBoySeniorName)) {
                    _tmpPocketBoySeniorName = null;
                } else {
                    _tmpPocketBoySeniorName = _cursor.getString(_cursorIndexOfPocketBoySeniorName);
                }
                _item.setPocketBoySeniorName(_tmpPocketBoySeniorName);
                final String _tmpPocketBoyVideoType;
                if (_cursor.isNull(_cursorIndexOfPocketBoyVideoType)) {
                    _tmpPocketBoyVideoType = null;
                } else {
                    _tmpPocketBoyVideoType = _cursor.getString(_cursorIndexOfPocketBoyVideoType);
                }
                _item.setPocketBoyVideoType(_tmpPocketBoyVideoType);
                final boolean _tmpIsPocket;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsPocket);
                _tmpIsPocket = _tmp_1 != 0;
                _item.setIsPocket(_tmpIsPocket);
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfRelationInfo)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfRelationInfo);
                }
                _item.setRelationInfo(RelationInfoBeanConvert.revertRelationInfoBean(_tmp_2));
                final int _tmpStyleType;
                _tmpStyleType = _cursor.getInt(_cursorIndexOfStyleType);
                _item.setStyleType(_tmpStyleType);
                final String _tmpTrackParam;
                if (_cursor.isNull(_cursorIndexOfTrackParam)) {
                    _tmpTrackParam = null;
                } else {
                    _tmpTrackParam = _cursor.getString(_cursorIndexOfTrackParam);
                }
                _item.setTrackParam(_tmpTrackParam);
                final int _tmpTypeCode;
                _tmpTypeCode = _cursor.getInt(_cursorIndexOfTypeCode);
                _item.setTypeCode(_tmpTypeCode);
                final String _tmpCodecType;
                if (_cursor.isNull(_cursorIndexOfCodecType)) {
                    _tmpCodecType = null;
                } else {
                    _tmpCodecType = _cursor.getString(_cursorIndexOfCodecType);
                }
                _item.setCodecType(_tmpCodecType);
                final int _tmpContentType;
                _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
                _item.setContentType(_tmpContentType);
                final long _tmpCurrentPosition;
                _tmpCurrentPosition = _cursor.getLong(_cursorIndexOfCurrentPosition);
                _item.setCurrentPosition(_tmpCurrentPosition);
                final long _tmpRealPlayTime;
                _tmpRealPlayTime = _cursor.getLong(_cursorIndexOfRealPlayTime);
                _item.setRealPlayTime(_tmpRealPlayTime);
                final boolean _tmpComplete;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfComplete);
                _tmpComplete = _tmp_3 != 0;
                _item.setComplete(_tmpComplete);
                final int _tmpRelationType;
                _tmpRelationType = _cursor.getInt(_cursorIndexOfRelationType);
                _item.setRelationType(_tmpRelationType);
                final int _tmpVWidth;
                _tmpVWidth = _cursor.getInt(_cursorIndexOfVWidth);
                _item.vWidth = _tmpVWidth;
                final int _tmpVHeight;
                _tmpVHeight = _cursor.getInt(_cursorIndexOfVHeight);
                _item.vHeight = _tmpVHeight;
                final int _tmpCommentShowType;
                _tmpCommentShowType = _cursor.getInt(_cursorIndexOfCommentShowType);
                _item.mCommentShowType = _tmpCommentShowType;
                final int _tmpPublishTime;
                _tmpPublishTime = _cursor.getInt(_cursorIndexOfPublishTime);
                _item.publishTime = _tmpPublishTime;
                final boolean _tmpIsLike;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsLike);
                _tmpIsLike = _tmp_4 != 0;
                _item.setLike(_tmpIsLike);
                final String _tmpStatisticName;
                if (_cursor.isNull(_cursorIndexOfStatisticName)) {
                    _tmpStatisticName = null;
                } else {
                    _tmpStatisticName = _cursor.getString(_cursorIndexOfStatisticName);
                }
                _item.setStatisticName(_tmpStatisticName);
                final String _tmpShareUrl;
                if (_cursor.isNull(_cursorIndexOfShareUrl)) {
                    _tmpShareUrl = null;
                } else {
                    _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
                }
                _item.setShareUrl(_tmpShareUrl);
                final String _tmpPublisherInfo;
                if (_cursor.isNull(_cursorIndexOfPublisherInfo)) {
                    _tmpPublisherInfo = null;
                } else {
                    _tmpPublisherInfo = _cursor.getString(_cursorIndexOfPublisherInfo);
                }
                _item.setPublisherInfo(_tmpPublisherInfo);
                final long _tmpVideoSize;
                _tmpVideoSize = _cursor.getLong(_cursorIndexOfVideoSize);
                _item.setVideoSize(_tmpVideoSize);
                final String _tmpChannelId;
                if (_cursor.isNull(_cursorIndexOfChannelId)) {
                    _tmpChannelId = null;
                } else {
                    _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
                }
                _item.setChannelId(_tmpChannelId);
                final String _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _tmpCategory = null;
                } else {
                    _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                }
                _item.setCategory(_tmpCategory);
                final int _tmpFavoriteCount;
                _tmpFavoriteCount = _cursor.getInt(_cursorIndexOfFavoriteCount);
                _item.setFavoriteCount(_tmpFavoriteCount);
                final String _tmpAiRid;
                if (_cursor.isNull(_cursorIndexOfAiRid)) {
                    _tmpAiRid = null;
                } else {
                    _tmpAiRid = _cursor.getString(_cursorIndexOfAiRid);
                }
                _item.setAiRid(_tmpAiRid);
                final long _tmpClientRequestTime;
                _tmpClientRequestTime = _cursor.getLong(_cursorIndexOfClientRequestTime);
                _item.setClientRequestTime(_tmpClientRequestTime);
                final int _tmpEpisodeIndex;
                _tmpEpisodeIndex = _cursor.getInt(_cursorIndexOfEpisodeIndex);
                _item.setEpisodeIndex(_tmpEpisodeIndex);
                _result.add(_item);
            }
            // The list is built fully before the cursor closes, so it stays valid after return.
            return _result;
        } finally {
            // Closed first so the cursor is freed before the query object goes back to the pool.
            _cursor.close();
            // Released at once because this query runs only once; the Single-based readers must
            // keep theirs until finalize.
            _statement.release();
        }
    }

    /**
     * Reads one stored play time for a video, wrapped in a Single that fails when there is no
     * value.
     */
    @Override
    public Single<Long> getRealPlayTimeByVideoId(final String videoId) {
        // Selects a single column, so index 0 in the cursor below is real_play_time.
        final String _sql = "Select real_play_time FROM history_mode WHERE video_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null videoId matches no row, which makes the Single fail with EmptyResultSetException.
        if (videoId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, videoId);
        }
        // The callable is typed Long so the value can be checked for null before it is emitted.
        return RxRoom.createSingle(new Callable<Long>() {
            @Override

            public Long call() throws Exception {
                // Runs when the Single is subscribed, on the subscribing thread.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final Long _result;
                    // Only the first row is read; with several rows for the same video id, which
                    // one comes first is not fixed because the query has no ORDER BY.
                    if (_cursor.moveToFirst()) {
                        // A NULL column value is kept as a null Long instead of the 0 that getLong
                        // would give, so it can be told apart from a real zero.
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getLong(0);
                        }
                        // A Single cannot deliver null, so a NULL play time becomes the same
                        // EmptyResultSetException as a missing row; subscribers see an error in
                        // both cases and must handle it to treat no play time as a normal outcome.
                        if (_result == null) {
                            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                        }
                    } else {
                        // No matching row at all; the message carries the SQL text of the query.
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    // Only reached with a non-null value, which becomes the Single's success
                    // value.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override

            public void finalize() {
                // Released when the callable is collected, since resubscribing reruns the same
                // bound query.
                _statement.release();
            }
        });
    }

    /**
     * Inserts one history row under OR ABORT, inside its own transaction.
     */
    @Override
    public void insert(final HistoryMode history) {
        // Guard against a blocking write from a coroutine context tied to a suspending transaction
        // elsewhere.
        database.assertNotSuspendingTransaction();
        // Opened before the insert so a failure leaves no partial row and so the insert joins any
        // outer transaction already open on this thread.
        database.beginTransaction();
        try {
            // The adapter acquires the compiled INSERT, binds this object through bind above, runs
            // it and releases it. On a duplicate id OR ABORT throws, setTransactionSuccessful is
            // skipped, and nothing is kept.
            insertionAdapter.insert(history);
            // Marks the insert for commit only when no constraint failure occurred.
            database.setTransactionSuccessful();
        } finally {
            // Commits the row, or rolls it back if the insert threw; the exception then propagates
            // to the caller.
            database.endTransaction();
        }
    }

    /**
     * Wraps the superclass replace in a transaction; like clearHistory it does not call
     * assertNotSuspendingTransaction first.
     */
    @Override
    public void replace(final HistoryMode history) {
        // Runs the superclass implementation inside a single transaction.
        database.beginTransaction();
        try {
            // Every write the superclass makes through this DAO joins the transaction opened
            // above, so a failure part way through leaves the table as it was before the call.
            HistoryModeDaoImpl.super.replace(history);
            // Reached only when the superclass returns normally; otherwise endTransaction rolls
            // everything back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Sets the favourite flag on all history rows of one video in one transaction.
     */
    @Override
    public void updateFavorite(final boolean isFavorite, final String videoId) {
        database.assertNotSuspendingTransaction();
        // Takes the shared compiled UPDATE; it is returned in the finally block below.
        SupportSQLiteStatement _stmt = updateFavoriteStatement.acquire();
        int _argIndex = 1;
        // true is stored as 1 and false as 0, the same encoding the insertion adapter uses for
        // is_favorite, so readers see the new flag through their non-zero test.
        _stmt.bindLong(_argIndex, isFavorite ? 1 : 0);
        _argIndex = 2;
        // A null videoId is bound as NULL, and since video_id = NULL is never true the update
        // changes no row.
        if (videoId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, videoId);
        }
        database.beginTransaction();
        try {
            // Every row with this video id is updated, so a video that appears in several history
            // rows changes in all of them; a video id with no row changes nothing and raises no
            // error.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Released only after the transaction has ended, so the shared statement is never
            // handed out while this update is still running.
            updateFavoriteStatement.release(_stmt);
        }
    }

    /**
     * Rewrites real_play_time for every row of one video, in one transaction.
     */
    @Override
    public void updatePlayTime(final long realPlayTime, final String videoId) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = updatePlayTimeStatement.acquire();
        int _argIndex = 1;
        // Example: updatePlayTime(120, "v1") sets real_play_time to 120 on each v1 row; a later
        // loadRecentPlayed(t, 100L) can then return those rows when their date is at least t.
        _stmt.bindLong(_argIndex, realPlayTime);
        _argIndex = 2;
        // As in updateFavorite, a null videoId updates no row.
        if (videoId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, videoId);
        }
        database.beginTransaction();
        try {
            // The count of updated rows is discarded, so the caller cannot tell whether any row
            // had this video id.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // In finally so the statement is returned even when the update throws.
            updatePlayTimeStatement.release(_stmt);
        }
    }

    // This DAO needs no type converter classes.
    public static List<Class<?>> getRequiredConverters() {
        // Collections.emptyList returns a shared immutable list, so a caller cannot add entries to
        // the result.
        return Collections.emptyList();
    }
}
