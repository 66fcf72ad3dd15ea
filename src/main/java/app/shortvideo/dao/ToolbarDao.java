/*
 * Room-style DAO for the toolbar_total table. Each ToolbarTotalInfo is stored as a toolbar id, a
 * search icon, and two entrance lists that ToolbarEntranceConverter turns into JSON text.
 * insertAll writes a whole list in one transaction and replaces conflicting rows. deleteAll
 * empties the table. getAll returns a Single that runs the select on subscription and converts the
 * JSON back into lists.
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

import app.video.convert.ToolbarEntranceConverter;

import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.ToolbarTotalInfo;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ToolbarDao implements ToolbarTotalDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<ToolbarTotalInfo> insertionAdapter;
    private final SharedSQLiteStatement deleteAllStatement;

    public ToolbarDao(RoomDatabase database) {
        this.database = database;
        // The bind indexes 1 to 4 follow the column order in createQuery. Any null value,
        // including a null JSON result from the converter, is bound as SQL NULL.
        insertionAdapter = new EntityInsertionAdapter<ToolbarTotalInfo>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, ToolbarTotalInfo info) {
                if (info.getToolBarId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, info.getToolBarId());
                }
                String firstRow = ToolbarEntranceConverter.toJson(info.getFirstRowEntrances());
                if (firstRow == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, firstRow);
                }
                String secondRow = ToolbarEntranceConverter.toJson(info.getSecondRowEntrances());
                if (secondRow == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, secondRow);
                }
                if (info.getSearchIcon() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, info.getSearchIcon());
                }
            }

            @Override
            public String createQuery() {
                // Rows that conflict on a unique or primary key replace the stored row instead of
                // failing the insert.
                return "INSERT OR REPLACE INTO `toolbar_total` (`toolBarId`,`firstRowEntrances`,`secondRowEntrances`,`searchIcon`) VALUES (?,?,?,?)";
            }
        };
        deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM toolbar_total";
            }
        };
    }

    @Override
    public Single<List<ToolbarTotalInfo>> getAll() {
        // The query has no arguments. It is acquired once when getAll is called, and every
        // subscription to the Single reuses it.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM toolbar_total", 0);
        return RxRoom.createSingle(new Callable<List<ToolbarTotalInfo>>() {
            @Override
            public List<ToolbarTotalInfo> call() throws Exception {
                // The cursor is opened directly on the database, with no in-memory copy and no
                // cancellation signal.
                Cursor cursor = DBUtil.query(ToolbarDao.this.database, query, false, null);
                List<ToolbarTotalInfo> list;
                try {
                    // Indexes are looked up by name, so table column order does not matter. A
                    // missing column throws before any row is read.
                    int toolBarIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "toolBarId");
                    int firstRowIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firstRowEntrances");
                    int secondRowIndex = CursorUtil.getColumnIndexOrThrow(cursor, "secondRowEntrances");
                    int searchIconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "searchIcon");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        ToolbarTotalInfo info = new ToolbarTotalInfo();
                        info.setToolBarId(cursor.isNull(toolBarIdIndex) ? null
                                : cursor.getString(toolBarIdIndex));
                        // A null column reaches the converter as null, and whatever the converter
                        // returns is stored on the entity.
                        info.setFirstRowEntrances(ToolbarEntranceConverter.fromJson(
                                cursor.isNull(firstRowIndex) ? null : cursor.getString(firstRowIndex)));
                        info.setSecondRowEntrances(ToolbarEntranceConverter.fromJson(
                                cursor.isNull(secondRowIndex) ? null : cursor.getString(secondRowIndex)));
                        info.setSearchIcon(cursor.isNull(searchIconIndex) ? null
                                : cursor.getString(searchIconIndex));
                        list.add(info);
                    }
                } finally {
                    // The cursor is closed even when a conversion throws, and the exception still
                    // reaches the Single's subscriber.
                    cursor.close();
                }
                return list;
            }

            // the acquired query is returned to the pool once the callable is collected
            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public void insertAll(List<ToolbarTotalInfo> toolbarTotalInfoList) {
        // Room check that fails if called while a suspending transaction is active.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The whole list goes in one transaction, so a failure on any row rolls back all of
            // them.
            insertionAdapter.insert(toolbarTotalInfoList);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        // The statement is borrowed from a shared pool and returned in the finally block, even if
        // the delete throws.
        SupportSQLiteStatement statement = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(statement);
        }
    }

    /**
     * Empty, because the JSON conversion is done inline through ToolbarEntranceConverter rather
     * than by registered type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
