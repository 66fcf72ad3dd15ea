/*
 * Stores and loads ABTInfo rows in the abt_info table of a Room database. The constructor prepares
 * an insert statement and a delete-by-id statement once, for reuse. Each write runs inside an
 * explicit transaction, and each read maps cursor rows back into new ABTInfo objects.
 * getAllAbtInfos waits to run its query until the returned Single is subscribed, while getByKey
 * queries at once on the calling thread. A row holds an integer id, nullable key, value and maxAge
 * strings, and a nullable expires number.
 */
package abt.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.heytap.yoli.commoninterface.app.viewmodel.bean.ABTInfo;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class AbtInfoDaoImpl extends AbtInfoDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<ABTInfo> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<ABTInfo> deletionAdapter;

    public AbtInfoDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ABTInfo>(database) {
            @Override
            public void bind(final SupportSQLiteStatement statement, final ABTInfo entity) {
                // Positions 1 to 5 follow the column list in createQuery (id, key, value, expires,
                // maxAge); reordering either side would write values into the wrong columns.
                statement.bindLong(1, entity.getId());
                // Each nullable field binds SQL NULL explicitly instead of passing null to
                // bindString or bindLong; for expires, a boxed Long, the check also keeps a null
                // from being unboxed.
                if (entity.getKey() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getKey());
                }
                if (entity.getValue() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getValue());
                }
                if (entity.getExpires() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getExpires());
                }
                if (entity.getMaxAge() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getMaxAge());
                }
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict fail this statement with an exception;
                // nullif(?, 0) writes NULL for an id of 0, so an entity with id 0 inserts NULL
                // there while one with id 7 inserts 7.
                return "INSERT OR ABORT INTO `abt_info` (`id`,`key`,`value`,`expires`,`maxAge`) VALUES (nullif(?, 0),?,?,?,?)";
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ABTInfo>(database) {
            @Override
            public void bind(final SupportSQLiteStatement statement, final ABTInfo entity) {
                // Only the id is bound, so a row is deleted when its id matches, whatever the
                // entity's other fields hold.
                statement.bindLong(1, entity.getId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `abt_info` WHERE `id` = ?";
            }
        };
    }

    @Override
    public void insertAbtInfo(final ABTInfo abtInfo) {
        // endTransaction in the finally block commits only when setTransactionSuccessful was
        // reached; if the insert throws, for example on an ABORT conflict, the transaction rolls
        // back and the exception still reaches the caller.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(abtInfo);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteRows(final List<ABTInfo> abtInfo) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handleMultiple runs the delete once per list entry inside this single transaction,
            // so an exception part way through rolls back the earlier deletes too; an id with no
            // matching row simply affects nothing.
            this.deletionAdapter.handleMultiple(abtInfo);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Single<List<ABTInfo>> getAllAbtInfos() {
        final String _sql = "Select * FROM abt_info";
        // The statement is acquired here but executed only when the Single is subscribed, and
        // every subscription reuses it; it is released in finalize when the Callable is collected,
        // not after each run, while the cursor is closed in finally on every run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<ABTInfo>>() {
            @Override
            public List<ABTInfo> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are looked up by name once per query, so the row loop reads
                    // by index and does not depend on the column order that SELECT * returns.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                    final int _cursorIndexOfExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "expires");
                    final int _cursorIndexOfMaxAge = CursorUtil.getColumnIndexOrThrow(_cursor, "maxAge");
                    final List<ABTInfo> _result = new ArrayList<ABTInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ABTInfo _item;
                        _item = new ABTInfo();
                        final int _tmpId;
                        // The id goes into an int with no null check, while each nullable column
                        // tests isNull first so that a SQL NULL becomes a Java null; an empty
                        // table gives an empty list, never null.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpKey;
                        if (_cursor.isNull(_cursorIndexOfKey)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        }
                        _item.setKey(_tmpKey);
                        final String _tmpValue;
                        if (_cursor.isNull(_cursorIndexOfValue)) {
                            _tmpValue = null;
                        } else {
                            _tmpValue = _cursor.getString(_cursorIndexOfValue);
                        }
                        _item.setValue(_tmpValue);
                        final Long _tmpExpires;
                        if (_cursor.isNull(_cursorIndexOfExpires)) {
                            _tmpExpires = null;
                        } else {
                            _tmpExpires = _cursor.getLong(_cursorIndexOfExpires);
                        }
                        _item.setExpires(_tmpExpires);
                        final String _tmpMaxAge;
                        if (_cursor.isNull(_cursorIndexOfMaxAge)) {
                            _tmpMaxAge = null;
                        } else {
                            _tmpMaxAge = _cursor.getString(_cursorIndexOfMaxAge);
                        }
                        _item.setMaxAge(_tmpMaxAge);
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

    @Override
    public void delete(final List<ABTInfo> abtInfos) {
        // Runs the inherited delete inside one transaction, so all the statements it issues commit
        // together or, if it throws, roll back together.
        this.database.beginTransaction();
        try {
            super.delete(abtInfos);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void update(final ABTInfo abtInfo) {
        // Same transaction wrapping as delete, here around the inherited update.
        this.database.beginTransaction();
        try {
            super.update(abtInfo);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<ABTInfo> getByKey(final String key) {
        final String _sql = "Select * FROM abt_info WHERE key = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null key binds NULL, and key = NULL is never true in SQL, so getByKey(null) returns an
        // empty list rather than the rows whose key is NULL.
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        this.database.assertNotSuspendingTransaction();
        // Unlike getAllAbtInfos, the query runs immediately and blocks the calling thread until
        // every row is mapped.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "expires");
            final int _cursorIndexOfMaxAge = CursorUtil.getColumnIndexOrThrow(_cursor, "maxAge");
            final List<ABTInfo> _result = new ArrayList<ABTInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ABTInfo _item;
                _item = new ABTInfo();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpKey;
                if (_cursor.isNull(_cursorIndexOfKey)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfKey);
                }
                _item.setKey(_tmpKey);
                final String _tmpValue;
                if (_cursor.isNull(_cursorIndexOfValue)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _cursor.getString(_cursorIndexOfValue);
                }
                _item.setValue(_tmpValue);
                final Long _tmpExpires;
                if (_cursor.isNull(_cursorIndexOfExpires)) {
                    _tmpExpires = null;
                } else {
                    _tmpExpires = _cursor.getLong(_cursorIndexOfExpires);
                }
                _item.setExpires(_tmpExpires);
                final String _tmpMaxAge;
                if (_cursor.isNull(_cursorIndexOfMaxAge)) {
                    _tmpMaxAge = null;
                } else {
                    _tmpMaxAge = _cursor.getString(_cursorIndexOfMaxAge);
                }
                _item.setMaxAge(_tmpMaxAge);
                _result.add(_item);
            }
            return _result;
        } finally {
            // This statement serves a single call, so the cursor and the statement are both
            // released here on every exit, including an exception while reading rows.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the shared immutable empty list from Collections; adding to it throws
     * UnsupportedOperationException.
     */
    public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }
}
