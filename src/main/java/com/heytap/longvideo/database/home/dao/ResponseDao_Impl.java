/*
 * Runs the responsetb statements against the RoomDatabase given to the constructor. The
 * constructor builds three adapters once, and each binds from the entity's fields. The OR ABORT
 * insert serves insertAll, the OR REPLACE insert serves insert, and the delete matches on url
 * alone. Each write wraps its adapter call in a transaction that commits only when the call
 * returns normally. The three reads bind their arguments immediately but query only when the
 * returned Single is subscribed, mapping columns by name and turning NULL columns into null
 * fields.
 */
package com.heytap.longvideo.database.home.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.heytap.longvideo.database.home.entity.ResponseEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ResponseDao_Impl implements ResponseDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ResponseEntity> __insertionAdapterOfResponseEntity;

  /**
   * The _1 adapter holds the OR REPLACE insert used by insert; the unsuffixed one aborts on
   * conflict and serves insertAll.
   */
  private final EntityInsertionAdapter<ResponseEntity> __insertionAdapterOfResponseEntity_1;

  private final EntityDeletionOrUpdateAdapter<ResponseEntity> __deletionAdapterOfResponseEntity;

  public ResponseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfResponseEntity = new EntityInsertionAdapter<ResponseEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a row that violates a table constraint makes insertAll throw. Because the
        // whole varargs batch shares one transaction, rows inserted before it are rolled back too.
        return "INSERT OR ABORT INTO `responsetb` (`url`,`reponse`,`code`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResponseEntity value) {
        if (value.url == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.url);
        }
        if (value.reponse == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.reponse);
        }
        if (value.code == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.code);
        }
      }
    };
    this.__insertionAdapterOfResponseEntity_1 = new EntityInsertionAdapter<ResponseEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any existing row that conflicts on a unique or primary key and then
        // inserts this one, so insert acts as an upsert.
        return "INSERT OR REPLACE INTO `responsetb` (`url`,`reponse`,`code`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResponseEntity value) {
        if (value.url == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.url);
        }
        if (value.reponse == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.reponse);
        }
        if (value.code == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.code);
        }
      }
    };
    this.__deletionAdapterOfResponseEntity = new EntityDeletionOrUpdateAdapter<ResponseEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only by url; the entity's reponse and code are ignored. A null url
        // binds NULL, which url = NULL never matches, so nothing is deleted.
        return "DELETE FROM `responsetb` WHERE `url` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResponseEntity value) {
        if (value.url == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.url);
        }
      }
    };
  }

  @Override
  public void insert(ResponseEntity users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfResponseEntity_1.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(ResponseEntity... users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserting the array binds and runs the statement once per element, all inside this one
      // transaction. An empty array inserts nothing and still commits.
      __insertionAdapterOfResponseEntity.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ResponseEntity user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is discarded here; a url that matches no
      // row is not an error.
      __deletionAdapterOfResponseEntity.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<ResponseEntity>> getAll() {
    final String _sql = "SELECT * FROM responsetb";
    // There are no bound arguments. The query runs at subscription time and gives an empty list
    // when the table is empty.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<ResponseEntity>>() {
      @Override
      public List<ResponseEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfReponse = CursorUtil.getColumnIndexOrThrow(_cursor, "reponse");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final List<ResponseEntity> _result = new ArrayList<ResponseEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ResponseEntity _item;
            _item = new ResponseEntity();
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _item.url = null;
            } else {
              _item.url = _cursor.getString(_cursorIndexOfUrl);
            }
            if (_cursor.isNull(_cursorIndexOfReponse)) {
              _item.reponse = null;
            } else {
              _item.reponse = _cursor.getString(_cursorIndexOfReponse);
            }
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _item.code = null;
            } else {
              _item.code = _cursor.getString(_cursorIndexOfCode);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is garbage collected, because each subscription runs
        // call again with this same statement.
        _statement.release();
      }
    });
  }

  @Override
  public Single<ResponseEntity> findByUrl(String url, String code) {
    // Because url is wrapped in % on both sides, the fragment "video" matches a stored url
    // "list/video/7". A % or _ inside the argument also acts as a wildcard, and SQLite's LIKE
    // ignores ASCII case by default. code must match exactly.
    final String _sql = "SELECT * FROM responsetb WHERE url LIKE '%' || ? || '%' AND code = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null url makes the LIKE pattern NULL and a null code never equals anything, so either case
    // matches no row and the Single fails with EmptyResultSetException.
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    _argIndex = 2;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    return RxRoom.createSingle(new Callable<ResponseEntity>() {
      @Override
      public ResponseEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfReponse = CursorUtil.getColumnIndexOrThrow(_cursor, "reponse");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final ResponseEntity _result;
          // Only the first row is read. With several matches and no ORDER BY, the query does not
          // fix which one comes first.
          if(_cursor.moveToFirst()) {
            _result = new ResponseEntity();
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _result.url = null;
            } else {
              _result.url = _cursor.getString(_cursorIndexOfUrl);
            }
            if (_cursor.isNull(_cursorIndexOfReponse)) {
              _result.reponse = null;
            } else {
              _result.reponse = _cursor.getString(_cursorIndexOfReponse);
            }
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _result.code = null;
            } else {
              _result.code = _cursor.getString(_cursorIndexOfCode);
            }
          } else {
            _result = null;
          }
          // Unlike getAll, an empty result is an error: the Single signals EmptyResultSetException
          // carrying the SQL text instead of emitting null, so subscribers must handle onError for
          // a miss.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<ResponseEntity> findByUrl(String url) {
    // Same lookup as the two-argument overload but without the code filter, so rows with any code,
    // including NULL, can match.
    final String _sql = "SELECT * FROM responsetb WHERE url LIKE '%' || ? || '%' LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    return RxRoom.createSingle(new Callable<ResponseEntity>() {
      @Override
      public ResponseEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfReponse = CursorUtil.getColumnIndexOrThrow(_cursor, "reponse");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final ResponseEntity _result;
          if(_cursor.moveToFirst()) {
            _result = new ResponseEntity();
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _result.url = null;
            } else {
              _result.url = _cursor.getString(_cursorIndexOfUrl);
            }
            if (_cursor.isNull(_cursorIndexOfReponse)) {
              _result.reponse = null;
            } else {
              _result.reponse = _cursor.getString(_cursorIndexOfReponse);
            }
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _result.code = null;
            } else {
              _result.code = _cursor.getString(_cursorIndexOfCode);
            }
          } else {
            _result = null;
          }
          // A miss here also ends in EmptyResultSetException rather than a null value.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list: every column is bound and read as a String, so no type converters are
    // needed.
    return Collections.emptyList();
  }
}
