/*
 * Implements the OfflineRecordDao queries by hand against a RoomDatabase, mapping H5OfflineRecord
 * fields to and from nine table columns. Writes go through statements built once in the
 * constructor and reused through acquire and release. Reads build a pooled RoomSQLiteQuery per
 * call, bind the arguments, walk a Cursor and copy each column into a new record. Every write and
 * both composite operations run between beginTransaction and endTransaction and mark success only
 * after the work returns, so a thrown exception rolls the change back. The composite methods
 * delegate their logic to the superclass and only add the transaction around it.
 */
package offline.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.heytap.webpro.preload.res.db.entity.H5OfflineRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Constructed with the database it reads from and writes to; every statement and adapter below is
 * bound to that instance.
 */
public final class OfflineRecordDaoImpl extends OfflineRecordDao {
    private final RoomDatabase database;

    /**
     * Reusable INSERT OR REPLACE statement, plus the per-entity binding that fills its nine
     * placeholders.
     */
    private final EntityInsertionAdapter<H5OfflineRecord> insertionAdapter;

    /**
     * Shared compiled DELETE statements. Each use must acquire and later release them, because
     * they are reused across calls.
     */
    private final SharedSQLiteStatement deleteByProductAndAppStatement;

    private final SharedSQLiteStatement deleteByProductStatement;

    public OfflineRecordDaoImpl(RoomDatabase database) {
        super();
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<H5OfflineRecord>(database) {
            @Override
            public String createQuery() {
                // Column order here fixes the placeholder indices used in bind: 1 is id, 2 is
                // productCode, 3 is appId, and so on through 9 for headers.
                return "INSERT OR REPLACE INTO `h5_offline_record` (`id`,`productCode`,`appId`,`groupVersion`,`md5`,`url`,`name`,`type`,`headers`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, H5OfflineRecord entity) {
                // id is always bound as a long and appId as a double, so neither can be null. Each
                // String field is bound as SQL NULL when its getter returns null.
                statement.bindLong(1, entity.getId());
                if (entity.getProductCode() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getProductCode());
                }
                statement.bindDouble(3, entity.getAppId());
                if (entity.getGroupVersion() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getGroupVersion());
                }
                if (entity.getMd5() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getMd5());
                }
                if (entity.getUrl() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getUrl());
                }
                if (entity.getName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getName());
                }
                if (entity.getType() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getType());
                }
                if (entity.getHeaders() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getHeaders());
                }
            }
        };
        // The two DELETE statements mirror the @Query strings on the abstract class, using
        // positional placeholders.
        this.deleteByProductAndAppStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM h5_offline_record WHERE productCode = ? and appId = ?";
            }
        };
        this.deleteByProductStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM h5_offline_record WHERE productCode = ?";
            }
        };
    }

    @Override
    public void applyUpdate(final String productCode, final int appId) {
        // The transaction wraps the superclass logic, so refreshRecords (with its cache removal
        // and deletes) and the later steps share one commit. The inner write methods open nested
        // transactions of their own.
        database.beginTransaction();
        try {
            super.applyUpdate(productCode, appId);
            // Reached only if super.applyUpdate returns normally. If it throws, endTransaction
            // runs without success and the database work is rolled back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteByProduct(String productCode) {
        // Throws if the current thread is inside a suspending coroutine transaction, where this
        // blocking access is not allowed.
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = deleteByProductStatement.acquire();
        // Binding NULL makes the clause productCode = NULL, which SQL never treats as true, so a
        // null productCode deletes no rows.
        if (productCode == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, productCode);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Release runs in finally, so the shared statement is returned even when the delete
            // throws.
            deleteByProductStatement.release(_stmt);
        }
    }

    @Override
    public void deleteByProductAndApp(String productCode, double appId) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = deleteByProductAndAppStatement.acquire();
        if (productCode == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, productCode);
        }
        // appId is compared as a REAL value. An int appId from the composite methods arrives
        // widened, e.g. 3 as 3.0.
        _stmt.bindDouble(2, appId);
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteByProductAndAppStatement.release(_stmt);
        }
    }

    @Override
    public void insertRecords(final List<H5OfflineRecord> records) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The adapter binds and executes the insert once per list element. An empty list
            // inserts nothing but still commits an empty transaction.
            insertionAdapter.insert(records);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void replaceRecords(final String productCode, final int appId,
                               final List<H5OfflineRecord> records) {
        // Same wrapping as applyUpdate: the delete of old rows and the insert of new ones commit
        // together or not at all.
        database.beginTransaction();
        try {
            super.replaceRecords(productCode, appId, records);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public H5OfflineRecord findRecord(String productCode, double appId) {
        final String _sql = "SELECT * FROM h5_offline_record WHERE productCode = ? and appId = ? limit 1";
        // Acquires a pooled query sized for two arguments. It is released in finally so it always
        // goes back to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null productCode binds NULL, which matches no row, so the method then returns null.
        if (productCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, productCode);
        }
        _argIndex = 2;
        _statement.bindDouble(_argIndex, appId);
        database.assertNotSuspendingTransaction();
        // false requests no copied cursor and null passes no cancellation signal, so the live
        // cursor is read directly and must be closed below.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column indexes are resolved by name once, before any row is read; a missing column
            // throws instead of reading the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "productCode");
            final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
            final int _cursorIndexOfGroupVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "groupVersion");
            final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfHeaders = CursorUtil.getColumnIndexOrThrow(_cursor, "headers");
            final H5OfflineRecord _result;
            // Only the first row is read; the SQL limit 1 already caps the result, and an empty
            // cursor yields null.
            if (_cursor.moveToFirst()) {
                _result = new H5OfflineRecord();
                _result.setId(_cursor.getLong(_cursorIndexOfId));
                _result.setProductCode(_cursor.getString(_cursorIndexOfProductCode));
                _result.setAppId(_cursor.getDouble(_cursorIndexOfAppId));
                _result.setGroupVersion(_cursor.getString(_cursorIndexOfGroupVersion));
                _result.setMd5(_cursor.getString(_cursorIndexOfMd5));
                _result.setUrl(_cursor.getString(_cursorIndexOfUrl));
                _result.setName(_cursor.getString(_cursorIndexOfName));
                _result.setType(_cursor.getString(_cursorIndexOfType));
                _result.setHeaders(_cursor.getString(_cursorIndexOfHeaders));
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
    public List<H5OfflineRecord> findByProduct(String productCode) {
        final String _sql = "SELECT * FROM h5_offline_record WHERE productCode = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (productCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, productCode);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "productCode");
            final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
            final int _cursorIndexOfGroupVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "groupVersion");
            final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfHeaders = CursorUtil.getColumnIndexOrThrow(_cursor, "headers");
            // The list is presized to the row count, and an empty result returns an empty list
            // rather than null.
            final List<H5OfflineRecord> _result = new ArrayList<H5OfflineRecord>(_cursor.getCount());
            // The cursor starts before the first row, so each moveToNext call reads exactly one
            // row into a fresh record.
            while (_cursor.moveToNext()) {
                final H5OfflineRecord _item;
                _item = new H5OfflineRecord();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _item.setProductCode(_cursor.getString(_cursorIndexOfProductCode));
                _item.setAppId(_cursor.getDouble(_cursorIndexOfAppId));
                _item.setGroupVersion(_cursor.getString(_cursorIndexOfGroupVersion));
                _item.setMd5(_cursor.getString(_cursorIndexOfMd5));
                _item.setUrl(_cursor.getString(_cursorIndexOfUrl));
                _item.setName(_cursor.getString(_cursorIndexOfName));
                _item.setType(_cursor.getString(_cursorIndexOfType));
                _item.setHeaders(_cursor.getString(_cursorIndexOfHeaders));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<H5OfflineRecord> findAllByProductAndApp(String productCode, double appId) {
        // Unlike findRecord, this returns every matching row; refreshRecords relies on that to
        // pass all of them to the cache manager before deleting.
        final String _sql = "SELECT * FROM h5_offline_record WHERE productCode = ? and appId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (productCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, productCode);
        }
        _argIndex = 2;
        _statement.bindDouble(_argIndex, appId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "productCode");
            final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
            final int _cursorIndexOfGroupVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "groupVersion");
            final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfHeaders = CursorUtil.getColumnIndexOrThrow(_cursor, "headers");
            // Same mapping as findByProduct. With no rows the list stays empty, which
            // refreshRecords treats as nothing to remove.
            final List<H5OfflineRecord> _result = new ArrayList<H5OfflineRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final H5OfflineRecord _item;
                _item = new H5OfflineRecord();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _item.setProductCode(_cursor.getString(_cursorIndexOfProductCode));
                _item.setAppId(_cursor.getDouble(_cursorIndexOfAppId));
                _item.setGroupVersion(_cursor.getString(_cursorIndexOfGroupVersion));
                _item.setMd5(_cursor.getString(_cursorIndexOfMd5));
                _item.setUrl(_cursor.getString(_cursorIndexOfUrl));
                _item.setName(_cursor.getString(_cursorIndexOfName));
                _item.setType(_cursor.getString(_cursorIndexOfType));
                _item.setHeaders(_cursor.getString(_cursorIndexOfHeaders));
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released back to the pool, on both normal
            // return and exception.
            _cursor.close();
            _statement.release();
        }
    }
}
