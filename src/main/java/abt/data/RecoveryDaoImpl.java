/*
 * Reads the recovery table through Room and returns the first column of every row as a list of
 * Long values, wrapped in an RxJava Single. The query runs only when the Single is subscribed. The
 * statement is acquired once, reused by each subscription, and released when the Callable is
 * finalized.
 */
package abt.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class RecoveryDaoImpl implements RecoveryDao2 {
    private final RoomDatabase database;

    public RecoveryDaoImpl(final RoomDatabase database) {
        this.database = database;
    }

    @Override
    public Single<List<Long>> testRecovery() {
        final String _sql = "SELECT * FROM recovery";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.<List<Long>>createSingle(new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Long _item;
                        // Only column 0 is read, whatever SELECT * places there; a NULL cell
                        // becomes a null entry, so the list keeps one element per row, e.g. rows
                        // 5, NULL, 9 give [5, null, 9].
                        if (_cursor.isNull(0)) {
                            _item = null;
                        } else {
                            _item = _cursor.getLong(0);
                        }
                        _result.add(_item);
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

    public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }
}
