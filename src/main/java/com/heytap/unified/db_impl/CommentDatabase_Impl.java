package com.heytap.unified.db_impl;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.comment.db.CommentDao;
import app.comment.db.CommentDao_Impl;
import app.comment.db.RecoveryDao2;
import app.comment.db.RecoveryDao2_Impl;
import app.comment.db.ThumbStatusDao;
import app.comment.db.ThumbStatusDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of {@link CommentDatabase} (version 5; tables comment_info, recovery and
 * thumb_status), in the form Room generates. The columns follow the entities CommentInfo,
 * RecoveryBean and ThumbStatus, as the DAOs' queries read them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CommentDatabase_Impl extends CommentDatabase {
  private volatile CommentDao _commentDao;

  private volatile RecoveryDao2 _recoveryDao2;

  private volatile ThumbStatusDao _thumbStatusDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `comment_info` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `docId` TEXT NOT NULL, `id` TEXT NOT NULL, `type` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `verifiedType` TEXT NOT NULL, `json` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recovery` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `thumb_status` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `commentId` TEXT NOT NULL, `uid` TEXT NOT NULL, `replyId` TEXT NOT NULL, `status` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f058272182647318667a6f8d47ab60e4')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `comment_info`");
        _db.execSQL("DROP TABLE IF EXISTS `recovery`");
        _db.execSQL("DROP TABLE IF EXISTS `thumb_status`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsCommentInfo = new HashMap<String, TableInfo.Column>(7);
        _columnsCommentInfo.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentInfo.put("docId", new TableInfo.Column("docId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentInfo.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentInfo.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentInfo.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentInfo.put("verifiedType", new TableInfo.Column("verifiedType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentInfo.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommentInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommentInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommentInfo = new TableInfo("comment_info", _columnsCommentInfo, _foreignKeysCommentInfo, _indicesCommentInfo);
        final TableInfo _existingCommentInfo = TableInfo.read(_db, "comment_info");
        if (!_infoCommentInfo.equals(_existingCommentInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "comment_info(app.db.entity2.CommentInfo).\n"
                  + " Expected:\n" + _infoCommentInfo + "\n"
                  + " Found:\n" + _existingCommentInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsRecovery = new HashMap<String, TableInfo.Column>(1);
        _columnsRecovery.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecovery = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecovery = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecovery = new TableInfo("recovery", _columnsRecovery, _foreignKeysRecovery, _indicesRecovery);
        final TableInfo _existingRecovery = TableInfo.read(_db, "recovery");
        if (!_infoRecovery.equals(_existingRecovery)) {
          return new RoomOpenHelper.ValidationResult(false, "recovery(app.db.entity2.RecoveryBean).\n"
                  + " Expected:\n" + _infoRecovery + "\n"
                  + " Found:\n" + _existingRecovery);
        }
        final HashMap<String, TableInfo.Column> _columnsThumbStatus = new HashMap<String, TableInfo.Column>(5);
        _columnsThumbStatus.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThumbStatus.put("commentId", new TableInfo.Column("commentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThumbStatus.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThumbStatus.put("replyId", new TableInfo.Column("replyId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThumbStatus.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThumbStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThumbStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThumbStatus = new TableInfo("thumb_status", _columnsThumbStatus, _foreignKeysThumbStatus, _indicesThumbStatus);
        final TableInfo _existingThumbStatus = TableInfo.read(_db, "thumb_status");
        if (!_infoThumbStatus.equals(_existingThumbStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "thumb_status(app.db.entity2.ThumbStatus).\n"
                  + " Expected:\n" + _infoThumbStatus + "\n"
                  + " Found:\n" + _existingThumbStatus);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f058272182647318667a6f8d47ab60e4", "f058272182647318667a6f8d47ab60e4");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "comment_info", "recovery", "thumb_status");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `comment_info`");
      _db.execSQL("DELETE FROM `recovery`");
      _db.execSQL("DELETE FROM `thumb_status`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CommentDao.class, CommentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecoveryDao2.class, RecoveryDao2_Impl.getRequiredConverters());
    _typeConvertersMap.put(ThumbStatusDao.class, ThumbStatusDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public CommentDao getCommentInfoDao() {
    if (_commentDao != null) {
      return _commentDao;
    } else {
      synchronized(this) {
        if(_commentDao == null) {
          _commentDao = new CommentDao_Impl(this);
        }
        return _commentDao;
      }
    }
  }

  @Override
  public RecoveryDao2 getRecoveryDao() {
    if (_recoveryDao2 != null) {
      return _recoveryDao2;
    } else {
      synchronized(this) {
        if(_recoveryDao2 == null) {
          _recoveryDao2 = new RecoveryDao2_Impl(this);
        }
        return _recoveryDao2;
      }
    }
  }

  @Override
  public ThumbStatusDao getThumbStatusDao() {
    if (_thumbStatusDao != null) {
      return _thumbStatusDao;
    } else {
      synchronized(this) {
        if(_thumbStatusDao == null) {
          _thumbStatusDao = new ThumbStatusDao_Impl(this);
        }
        return _thumbStatusDao;
      }
    }
  }
}
