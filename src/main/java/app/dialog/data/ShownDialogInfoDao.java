/*
 * Persists and reads ShownDialogInfo rows in the show_dialog_info table through Room. The
 * constructor builds one insertion adapter that holds the INSERT OR REPLACE statement and its
 * bindings, and insert runs that adapter inside its own transaction. queryByActivityIds builds an
 * IN query sized to the given list and wraps its execution in an RxJava Single. Both methods use
 * the RoomDatabase passed to the constructor, and the query does no database work until the Single
 * is subscribed.
 */
package app.dialog.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.heytap.yoli.commoninterface.dialogconfig.bean.ShownDialogInfo;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class ShownDialogInfoDao implements ShownDialogDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<ShownDialogInfo> __insertionAdapterOfShownDialogInfo;

    public ShownDialogInfoDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfShownDialogInfo = new EntityInsertionAdapter<ShownDialogInfo>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores NULL in place of an activityId of 0. OR REPLACE makes a row
                // that clashes on a unique key replace the old row instead of failing the insert.
                return "INSERT OR REPLACE INTO `show_dialog_info` (`activityId`,`showTimes`,`nextShowTime`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ShownDialogInfo value) {
                // Bind indexes 1 to 3 follow the column order in createQuery, so reordering one
                // side without the other writes values into the wrong columns.
                stmt.bindLong(1, value.getActivityId());
                stmt.bindLong(2, value.getShowTimes());
                stmt.bindLong(3, value.getNextShowTime());
            }
        };
    }

    @Override
    public void insert(ShownDialogInfo value) {
        this.__db.assertNotSuspendingTransaction();
        // The steps run in the order begin, mark successful, end, so the row is committed only if
        // the adapter's insert returns normally. If it throws, endTransaction in the finally block
        // ends the transaction without it being marked successful, and the write is rolled back.
        this.__db.beginTransaction();

        try {
            this.__insertionAdapterOfShownDialogInfo.insert(value);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    @Override
    public Single<List<ShownDialogInfo>> queryByActivityIds(List<Integer> activityIds) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM show_dialog_info where activityId in (");
        int _inputSize = activityIds.size();
        // Writes one ? per id, separated by commas, so ids [3, 7] give "... in (?,?)" with
        // _argCount 2.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        int _argCount = 0 + _inputSize;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        Iterator<Integer> _iterator = activityIds.iterator();

        while(_iterator.hasNext()) {
            Integer _item = _iterator.next();
            // A null id is bound as SQL NULL, and activityId IN (NULL) is never true, so such an
            // entry matches no row.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }

            ++_argIndex;
        }

        // The statement is bound once, before this point, and the same bound statement is reused
        // by every subscription; each subscription runs the query again.
        return RxRoom.createSingle(new Callable<List<ShownDialogInfo>>() {
            @Override
            public List<ShownDialogInfo> call() throws Exception {
                Cursor _cursor = DBUtil.query(ShownDialogInfoDao.this.__db, _statement, false, null);

                List<ShownDialogInfo> _list;
                try {
                    int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
                    int _cursorIndexOfShowTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "showTimes");
                    int _cursorIndexOfNextShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "nextShowTime");
                    // The list is presized to the cursor's row count. Columns are looked up by
                    // name, so their order in the table does not matter.
                    List<ShownDialogInfo> _result = new ArrayList<>(_cursor.getCount());

                    while(_cursor.moveToNext()) {
                        int _tmpActivityId = _cursor.getInt(_cursorIndexOfActivityId);
                        int _tmpShowTimes = _cursor.getInt(_cursorIndexOfShowTimes);
                        int _tmpNextShowTime = _cursor.getInt(_cursorIndexOfNextShowTime);
                        ShownDialogInfo _item = new ShownDialogInfo(_tmpActivityId, _tmpShowTimes, _tmpNextShowTime);
                        _result.add(_item);
                    }

                    _list = _result;
                } finally {
                    // Closes the cursor even when a column lookup or a read throws.
                    _cursor.close();
                }

                return _list;
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * The entity needs no type converters, so this list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
