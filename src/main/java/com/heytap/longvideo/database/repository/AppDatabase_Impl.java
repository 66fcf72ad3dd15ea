/*
 * Creates, checks and opens the app's SQLite database through Room, and hands out its data access
 * objects. createOpenHelper gives Room a delegate that builds nine tables when the file is new,
 * drops them on a destructive migration, and on each open compares every table's columns with the
 * layout the code expects, failing the open on the first mismatch. createInvalidationTracker
 * watches the same nine tables, and clearAllTables empties them in one transaction. Each DAO
 * accessor builds its DAO once per database instance under a shared lock. A table name changed in
 * one of these places must be changed in all of them.
 */
package com.heytap.longvideo.database.repository;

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

import com.heytap.longvideo.database.activity.dao.ActivityDao;
import com.heytap.longvideo.database.activity.dao.ActivityDao_Impl;
import com.heytap.longvideo.database.cast.dao.CastDao;
import com.heytap.longvideo.database.cast.dao.CastDao_Impl;
import com.heytap.longvideo.database.download.dao.DownloadDao;
import com.heytap.longvideo.database.download.dao.DownloadDao_Impl;
import com.heytap.longvideo.database.history.dao.HistoryDao;
import com.heytap.longvideo.database.history.dao.HistoryDao_Impl;
import com.heytap.longvideo.database.home.dao.PageDao;
import com.heytap.longvideo.database.home.dao.PageDao_Impl;
import com.heytap.longvideo.database.home.dao.ResponseDao;
import com.heytap.longvideo.database.home.dao.ResponseDao_Impl;
import com.heytap.longvideo.database.recovery.dao.RecoveryDao;
import com.heytap.longvideo.database.recovery.dao.RecoveryDao_Impl;
import com.heytap.longvideo.database.tag.dao.TagDao;
import com.heytap.longvideo.database.tag.dao.TagDao_Impl;
import com.heytap.longvideo.database.ticketstub.dao.TicketStubDao;
import com.heytap.longvideo.database.ticketstub.dao.TicketStubDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete Room database. It owns nine lazily created DAOs, one per accessor. Every DAO is
 * constructed with this instance, so the DAOs share its open helper, its transactions and its
 * invalidation tracker.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached page DAO. It stays null until pageDao() first runs. It is volatile so that the unlocked
  // read at the top of pageDao sees a fully built object once another thread has set it inside the
  // lock.
  private volatile PageDao _pageDao;

  // Cached history DAO, set only by historytbDao() and read without a lock on the fast path, which
  // is why it is volatile.
  private volatile HistoryDao _historyDao;

  // Cached response DAO, filled on the first responseDao() call.
  private volatile ResponseDao _responseDao;

  // Cached tag DAO, filled on the first tagDao() call.
  private volatile TagDao _tagDao;

  // Cached recovery DAO, filled on the first recoveryDao() call.
  private volatile RecoveryDao _recoveryDao;

  // Cached activity DAO, filled on the first activityDao() call.
  private volatile ActivityDao _activityDao;

  // Cached cast DAO, filled on the first castDao() call.
  private volatile CastDao _castDao;

  // Cached download DAO, filled on the first downloadDao() call.
  private volatile DownloadDao _downloadDao;

  // Cached ticket stub DAO. Its accessor is named videoStubDao(), not after the field.
  private volatile TicketStubDao _ticketStubDao;

  // Room calls this when the database is built. The returned helper does not open the file yet.
  // The callbacks below run only when a readable or writable database is first requested.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate argument 27 is the schema version. RoomOpenHelper compares it with the version
    // stored in the file to choose between creating the tables, running migrations, or the
    // destructive path through dropAllTables then createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(27) {
      // Runs only for a brand-new file, or after dropAllTables during a destructive migration. IF
      // NOT EXISTS keeps a re-run from failing on a table that is already there.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The primary key is the text column keys, not sid. Two rows may share the same sid as
        // long as their keys differ, and writing an existing keys value hits the key constraint.
        // Every NOT NULL column rejects a null value on insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `historytb` (`sid` TEXT NOT NULL, `keyStart` TEXT NOT NULL, `keys` TEXT NOT NULL, `sourceSidList` TEXT, `payStatus` INTEGER NOT NULL, `supply` TEXT, `eid` TEXT, `vid` TEXT, `cpSource` TEXT, `cpSourceList` TEXT, `second` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `episode` INTEGER NOT NULL, `contentType` TEXT, `chnid` TEXT, `title` TEXT, `picUrl` TEXT, `appVersion` TEXT, `clientIp` TEXT, `deviceId` TEXT, `userId` TEXT, `episodeTitle` TEXT, `historyTime` INTEGER NOT NULL, `programInfo` TEXT, `featureType` INTEGER NOT NULL, `syncState` INTEGER NOT NULL, `markCode` TEXT, `sourceAlbumId` TEXT, `sourceVideoId` TEXT, `sourceSite` TEXT, `deepLink` TEXT, `isUpdate` INTEGER NOT NULL, `verticalIcon` TEXT, `tags` TEXT, `playUrl` TEXT, `vsid` TEXT, PRIMARY KEY(`keys`))");
        // One row per url, because url is the key. The column is spelled reponse, and the
        // validation step expects that exact spelling.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `responsetb` (`url` TEXT NOT NULL, `reponse` TEXT, `code` TEXT, PRIMARY KEY(`url`))");
        // AUTOINCREMENT means SQLite never reuses the id of a deleted row; new ids keep rising.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `film_tag_icon` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` TEXT, `name` TEXT, `type` INTEGER NOT NULL, `imageUrl` TEXT, `items` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `film_recovery` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `film_activity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `activityId` TEXT, `closeCount` INTEGER NOT NULL, `lastDisplayTime` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `userUid` TEXT, `extra` TEXT)");
        // The id here is a plain primary key with no AUTOINCREMENT, so callers choose the id. The
        // column name VideoRelayStatus keeps its capital V, and validation matches it exactly.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `film_cp_ability` (`id` INTEGER NOT NULL, `VideoRelayStatus` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // id is the AUTOINCREMENT key even though it sits late in the column list. taskId is NOT
        // NULL but not unique, so the schema does not prevent duplicate task ids. The four
        // task_info_ columns are plain NOT NULL integers in the same row, and the three time
        // columns after createDownloadTaskTime may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `film_download_info` (`taskId` TEXT NOT NULL, `filmDownloadChannel` INTEGER NOT NULL, `createDownloadTaskTime` INTEGER NOT NULL, `lastStartDownloadTime` INTEGER, `finishedDownloadTime` INTEGER, `filmDownloadTaskStatus` INTEGER NOT NULL, `sid` TEXT NOT NULL, `eid` TEXT NOT NULL, `vid` TEXT NOT NULL, `consumingTime` INTEGER NOT NULL, `payStatus` INTEGER NOT NULL, `sidTitle` TEXT NOT NULL, `title` TEXT NOT NULL, `episodeTitle` TEXT, `episodeStyle` TEXT, `verticalImage` TEXT, `horizontalImage` TEXT, `verticalIcon` TEXT, `horizontalIcon` TEXT, `payType` TEXT NOT NULL, `downloadPayStatus` INTEGER NOT NULL, `virtualSid` TEXT NOT NULL, `supply` TEXT NOT NULL, `classID` TEXT NOT NULL, `source` TEXT, `cpSourceList` TEXT, `second` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `episode` INTEGER NOT NULL, `contentType` TEXT, `redDotStatus` INTEGER NOT NULL, `sourceAlbumId` TEXT NOT NULL, `sourceVideoId` TEXT NOT NULL, `sourceSite` TEXT, `pauseReasonCode` INTEGER, `errorCode` TEXT, `errorMsg` TEXT, `featureType` INTEGER NOT NULL, `programInfo` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `task_info_resolution` INTEGER NOT NULL, `task_info_totalSize` INTEGER NOT NULL, `task_info_doneSize` INTEGER NOT NULL, `task_info_priority` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `unified_long_video_page_list` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `currentPage` INTEGER NOT NULL, `linkType` INTEGER NOT NULL, `linkValue` TEXT NOT NULL, `channelCode` TEXT NOT NULL, `pbDataBytes` BLOB NOT NULL)");
        // One row per sid. The three time columns are nullable, so a record can exist before any
        // of them is known.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ticket_stub_record` (`sid` TEXT NOT NULL, `createTime` INTEGER, `bindTime` INTEGER, `watchedTime` INTEGER, PRIMARY KEY(`sid`))");
        // Room keeps its own bookkeeping table next to the app tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps exactly one row. The stored identity hash must
        // equal the first hash string passed to RoomOpenHelper below, or a later open will treat
        // the schema as mismatched.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cafc1085b1471e323eb238f297d82be3')");
      }

      // Used on the destructive path, when no migration covers the version change. All data in the
      // nine tables is lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The drop order does not matter, since no table declares a foreign key.
        _db.execSQL("DROP TABLE IF EXISTS `historytb`");
        _db.execSQL("DROP TABLE IF EXISTS `responsetb`");
        _db.execSQL("DROP TABLE IF EXISTS `film_tag_icon`");
        _db.execSQL("DROP TABLE IF EXISTS `film_recovery`");
        _db.execSQL("DROP TABLE IF EXISTS `film_activity`");
        _db.execSQL("DROP TABLE IF EXISTS `film_cp_ability`");
        _db.execSQL("DROP TABLE IF EXISTS `film_download_info`");
        _db.execSQL("DROP TABLE IF EXISTS `unified_long_video_page_list`");
        _db.execSQL("DROP TABLE IF EXISTS `ticket_stub_record`");
        // mCallbacks is null when no callback was registered, so the loop is guarded. The indexed
        // loop notifies callbacks in the order they were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Callbacks hear about the destructive migration only after every table has been
            // dropped.
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables for a new database, so registered callbacks can seed data into
      // tables that already exist.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is stored before the tracker and the callbacks run, so anything they call
        // through this instance finds the open database.
        mDatabase = _db;
        // Sets up the change-tracking state the InvalidationTracker needs for the tables listed in
        // createInvalidationTracker. Queries that observe those tables rely on this step.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration, so sync triggers for full-text tables do not fire on tables
        // while they are being rebuilt.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing is needed after migration. onValidateSchema still checks the result.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the tables in a fixed order and returns on the first one that differs, so only one
      // mismatch is reported at a time. A false result makes Room reject the open instead of
      // running DAOs against the wrong layout.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected columns are keyed by name, so comparison is by name and not by position. The
        // capacity 36 equals the number of columns put below. The Column arguments are name,
        // declared type, not-null flag, position in the primary key (0 means not part of it),
        // default value, and origin.
        final HashMap<String, TableInfo.Column> _columnsHistorytb = new HashMap<String, TableInfo.Column>(36);
        // sid is NOT NULL but has key position 0, which matches the CREATE statement where only
        // keys is the key.
        _columnsHistorytb.put("sid", new TableInfo.Column("sid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistorytb.put("keyStart", new TableInfo.Column("keyStart", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Key position 1 marks keys as the first and only primary-key column, which matches
        // PRIMARY KEY(`keys`).
        _columnsHistorytb.put("keys", new TableInfo.Column("keys", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistorytb.put("sourceSidList", new TableInfo.Column("sourceSidList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistorytb.put("payStatus", new TableInfo.Column("payStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistorytb.put("supply", new TableInfo.Column("supply", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistorytb.put("eid", new TableInfo.Column("eid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistorytb.put("vid", new TableInfo.Column("vid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistorytb.put("cpSource", new TableInfo.Column("cpSource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistorytb.put("cpSourceList", new TableInfo.Column("cpSourceList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistorytb.put("second", new TableInfo.Column("second", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistorytb.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistorytb.put("episode", new TableInfo.Column("episode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistorytb.put("contentType", new TableInfo.Column("contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistorytb.put("chnid", new TableInfo.Column("chnid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistorytb.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistorytb.put("picUrl", new TableInfo.Column("picUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistorytb.put("appVersion", new TableInfo.Column("appVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistorytb.put("clientIp", new TableInfo.Column("clientIp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistorytb.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistorytb.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistorytb.put("episodeTitle", new TableInfo.Column("episodeTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistorytb.put("historyTime", new TableInfo.Column("historyTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistorytb.put("programInfo", new TableInfo.Column("programInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistorytb.put("featureType", new TableInfo.Column("featureType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistorytb.put("syncState", new TableInfo.Column("syncState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistorytb.put("markCode", new TableInfo.Column("markCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistorytb.put("sourceAlbumId", new TableInfo.Column("sourceAlbumId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistorytb.put("sourceVideoId", new TableInfo.Column("sourceVideoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistorytb.put("sourceSite", new TableInfo.Column("sourceSite", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistorytb.put("deepLink", new TableInfo.Column("deepLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistorytb.put("isUpdate", new TableInfo.Column("isUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistorytb.put("verticalIcon", new TableInfo.Column("verticalIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistorytb.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistorytb.put("playUrl", new TableInfo.Column("playUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistorytb.put("vsid", new TableInfo.Column("vsid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean the expected table has no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistorytb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistorytb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistorytb = new TableInfo("historytb", _columnsHistorytb, _foreignKeysHistorytb, _indicesHistorytb);
        // TableInfo.read asks SQLite for the table's actual layout. A table missing from the file
        // yields no columns, so it fails the comparison.
        final TableInfo _existingHistorytb = TableInfo.read(_db, "historytb");
        if (!_infoHistorytb.equals(_existingHistorytb)) {
          // The message names the table and its entity class, then prints the expected and found
          // layouts so a schema drift can be read from the log.
          return new RoomOpenHelper.ValidationResult(false, "historytb(com.heytap.longvideo.database.history.entity.HistoryDataEntity).\n"
                  + " Expected:\n" + _infoHistorytb + "\n"
                  + " Found:\n" + _existingHistorytb);
        }
        // Capacity 3 matches the three responsetb columns.
        final HashMap<String, TableInfo.Column> _columnsResponsetb = new HashMap<String, TableInfo.Column>(3);
        _columnsResponsetb.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // This spelling must match the reponse column in the CREATE statement. Correcting it in
        // only one place fails validation.
        _columnsResponsetb.put("reponse", new TableInfo.Column("reponse", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResponsetb.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResponsetb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResponsetb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoResponsetb = new TableInfo("responsetb", _columnsResponsetb, _foreignKeysResponsetb, _indicesResponsetb);
        final TableInfo _existingResponsetb = TableInfo.read(_db, "responsetb");
        if (!_infoResponsetb.equals(_existingResponsetb)) {
          return new RoomOpenHelper.ValidationResult(false, "responsetb(com.heytap.longvideo.database.home.entity.ResponseEntity).\n"
                  + " Expected:\n" + _infoResponsetb + "\n"
                  + " Found:\n" + _existingResponsetb);
        }
        // Six columns, with id as the only key column.
        final HashMap<String, TableInfo.Column> _columnsFilmTagIcon = new HashMap<String, TableInfo.Column>(6);
        // AUTOINCREMENT is not recorded in a Column, so the check covers only type, nullability
        // and key position.
        _columnsFilmTagIcon.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilmTagIcon.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilmTagIcon.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilmTagIcon.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilmTagIcon.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilmTagIcon.put("items", new TableInfo.Column("items", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFilmTagIcon = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFilmTagIcon = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFilmTagIcon = new TableInfo("film_tag_icon", _columnsFilmTagIcon, _foreignKeysFilmTagIcon, _indicesFilmTagIcon);
        final TableInfo _existingFilmTagIcon = TableInfo.read(_db, "film_tag_icon");
        if (!_infoFilmTagIcon.equals(_existingFilmTagIcon)) {
          return new RoomOpenHelper.ValidationResult(false, "film_tag_icon(com.heytap.longvideo.database.tag.entity.TagIconEntity).\n"
                  + " Expected:\n" + _infoFilmTagIcon + "\n"
                  + " Found:\n" + _existingFilmTagIcon);
        }
        // A single-column table still gets a full comparison, so any column added by hand would
        // fail it.
        final HashMap<String, TableInfo.Column> _columnsFilmRecovery = new HashMap<String, TableInfo.Column>(1);
        _columnsFilmRecovery.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFilmRecovery = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFilmRecovery = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFilmRecovery = new TableInfo("film_recovery", _columnsFilmRecovery, _foreignKeysFilmRecovery, _indicesFilmRecovery);
        final TableInfo _existingFilmRecovery = TableInfo.read(_db, "film_recovery");
        if (!_infoFilmRecovery.equals(_existingFilmRecovery)) {
          return new RoomOpenHelper.ValidationResult(false, "film_recovery(com.heytap.longvideo.database.recovery.entity.RecoveryEntity).\n"
                  + " Expected:\n" + _infoFilmRecovery + "\n"
                  + " Found:\n" + _existingFilmRecovery);
        }
        // Eight columns. The four integer columns are marked not null, as in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsFilmActivity = new HashMap<String, TableInfo.Column>(8);
        _columnsFilmActivity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilmActivity.put("activityId", new TableInfo.Column("activityId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilmActivity.put("closeCount", new TableInfo.Column("closeCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilmActivity.put("lastDisplayTime", new TableInfo.Column("lastDisplayTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilmActivity.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilmActivity.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilmActivity.put("userUid", new TableInfo.Column("userUid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilmActivity.put("extra", new TableInfo.Column("extra", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFilmActivity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFilmActivity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFilmActivity = new TableInfo("film_activity", _columnsFilmActivity, _foreignKeysFilmActivity, _indicesFilmActivity);
        final TableInfo _existingFilmActivity = TableInfo.read(_db, "film_activity");
        if (!_infoFilmActivity.equals(_existingFilmActivity)) {
          return new RoomOpenHelper.ValidationResult(false, "film_activity(com.heytap.longvideo.database.activity.entity.ActivityEntity).\n"
                  + " Expected:\n" + _infoFilmActivity + "\n"
                  + " Found:\n" + _existingFilmActivity);
        }
        final HashMap<String, TableInfo.Column> _columnsFilmCpAbility = new HashMap<String, TableInfo.Column>(2);
        _columnsFilmCpAbility.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The name is matched case for case against the file's column.
        _columnsFilmCpAbility.put("VideoRelayStatus", new TableInfo.Column("VideoRelayStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFilmCpAbility = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFilmCpAbility = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFilmCpAbility = new TableInfo("film_cp_ability", _columnsFilmCpAbility, _foreignKeysFilmCpAbility, _indicesFilmCpAbility);
        final TableInfo _existingFilmCpAbility = TableInfo.read(_db, "film_cp_ability");
        if (!_infoFilmCpAbility.equals(_existingFilmCpAbility)) {
          return new RoomOpenHelper.ValidationResult(false, "film_cp_ability(com.heytap.longvideo.database.cast.entity.CpAbilityEntity).\n"
                  + " Expected:\n" + _infoFilmCpAbility + "\n"
                  + " Found:\n" + _existingFilmCpAbility);
        }
        // Capacity 44 matches the number of download columns.
        final HashMap<String, TableInfo.Column> _columnsFilmDownloadInfo = new HashMap<String, TableInfo.Column>(44);
        // taskId is required but has key position 0, so uniqueness is not part of what is checked.
        _columnsFilmDownloadInfo.put("taskId", new TableInfo.Column("taskId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilmDownloadInfo.put("filmDownloadChannel", new TableInfo.Column("filmDownloadChannel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilmDownloadInfo.put("createDownloadTaskTime", new TableInfo.Column("createDownloadTaskTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both finish-related time columns are nullable, as in the CREATE statement.
        _columnsFilmDownloadInfo.put("lastStartDownloadTime", new TableInfo.Column("lastStartDownloadTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilmDownloadInfo.put("finishedDownloadTime", new TableInfo.Column("finishedDownloadTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilmDownloadInfo.put("filmDownloadTaskStatus", new TableInfo.Column("filmDownloadTaskStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilmDownloadInfo.put("sid", new TableInfo.Column("sid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilmDownloadInfo.put("eid", new TableInfo.Column("eid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilmDownloadInfo.put("vid", new TableInfo.Column("vid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilmDownloadInfo.put("consumingTime", new TableInfo.Column("consumingTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilmDownloadInfo.put("payStatus", new TableInfo.Column("payStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilmDownloadInfo.put("sidTitle", new TableInfo.Column("sidTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilmDownloadInfo.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilmDownloadInfo.put("episodeTitle", new TableInfo.Column("episodeTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilmDownloadInfo.put("episodeStyle", new TableInfo.Column("episodeStyle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilmDownloadInfo.put("verticalImage", new TableInfo.Column("verticalImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilmDownloadInfo.put("horizontalImage", new TableInfo.Column("horizontalImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilmDownloadInfo.put("verticalIcon", new TableInfo.Column("verticalIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilmDownloadInfo.put("horizontalIcon", new TableInfo.Column("horizontalIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilmDownloadInfo.put("payType", new TableInfo.Column("payType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilmDownloadInfo.put("downloadPayStatus", new TableInfo.Column("downloadPayStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilmDownloadInfo.put("virtualSid", new TableInfo.Column("virtualSid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilmDownloadInfo.put("supply", new TableInfo.Column("supply", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilmDownloadInfo.put("classID", new TableInfo.Column("classID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilmDownloadInfo.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilmDownloadInfo.put("cpSourceList", new TableInfo.Column("cpSourceList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilmDownloadInfo.put("second", new TableInfo.Column("second", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilmDownloadInfo.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilmDownloadInfo.put("episode", new TableInfo.Column("episode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilmDownloadInfo.put("contentType", new TableInfo.Column("contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilmDownloadInfo.put("redDotStatus", new TableInfo.Column("redDotStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilmDownloadInfo.put("sourceAlbumId", new TableInfo.Column("sourceAlbumId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilmDownloadInfo.put("sourceVideoId", new TableInfo.Column("sourceVideoId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilmDownloadInfo.put("sourceSite", new TableInfo.Column("sourceSite", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // pauseReasonCode is a nullable integer, so a row with no pause reason stores null rather
        // than a number.
        _columnsFilmDownloadInfo.put("pauseReasonCode", new TableInfo.Column("pauseReasonCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilmDownloadInfo.put("errorCode", new TableInfo.Column("errorCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilmDownloadInfo.put("errorMsg", new TableInfo.Column("errorMsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilmDownloadInfo.put("featureType", new TableInfo.Column("featureType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilmDownloadInfo.put("programInfo", new TableInfo.Column("programInfo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is the sole key column even though it comes near the end, and by-name matching makes
        // its place in the list irrelevant.
        _columnsFilmDownloadInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The four task_info_ columns are checked like any other NOT NULL integer column.
        _columnsFilmDownloadInfo.put("task_info_resolution", new TableInfo.Column("task_info_resolution", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilmDownloadInfo.put("task_info_totalSize", new TableInfo.Column("task_info_totalSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilmDownloadInfo.put("task_info_doneSize", new TableInfo.Column("task_info_doneSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilmDownloadInfo.put("task_info_priority", new TableInfo.Column("task_info_priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFilmDownloadInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFilmDownloadInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFilmDownloadInfo = new TableInfo("film_download_info", _columnsFilmDownloadInfo, _foreignKeysFilmDownloadInfo, _indicesFilmDownloadInfo);
        final TableInfo _existingFilmDownloadInfo = TableInfo.read(_db, "film_download_info");
        if (!_infoFilmDownloadInfo.equals(_existingFilmDownloadInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "film_download_info(com.heytap.longvideo.database.download.entity.FilmDownloadEntity).\n"
                  + " Expected:\n" + _infoFilmDownloadInfo + "\n"
                  + " Found:\n" + _existingFilmDownloadInfo);
        }
        // Six columns, all NOT NULL; id is the key.
        final HashMap<String, TableInfo.Column> _columnsUnifiedLongVideoPageList = new HashMap<String, TableInfo.Column>(6);
        _columnsUnifiedLongVideoPageList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnifiedLongVideoPageList.put("currentPage", new TableInfo.Column("currentPage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnifiedLongVideoPageList.put("linkType", new TableInfo.Column("linkType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnifiedLongVideoPageList.put("linkValue", new TableInfo.Column("linkValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnifiedLongVideoPageList.put("channelCode", new TableInfo.Column("channelCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The declared type must be BLOB here; a TEXT column of the same name would fail.
        _columnsUnifiedLongVideoPageList.put("pbDataBytes", new TableInfo.Column("pbDataBytes", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnifiedLongVideoPageList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnifiedLongVideoPageList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnifiedLongVideoPageList = new TableInfo("unified_long_video_page_list", _columnsUnifiedLongVideoPageList, _foreignKeysUnifiedLongVideoPageList, _indicesUnifiedLongVideoPageList);
        final TableInfo _existingUnifiedLongVideoPageList = TableInfo.read(_db, "unified_long_video_page_list");
        if (!_infoUnifiedLongVideoPageList.equals(_existingUnifiedLongVideoPageList)) {
          return new RoomOpenHelper.ValidationResult(false, "unified_long_video_page_list(com.heytap.longvideo.database.home.entity.UnifiedLongVideoPageListDbEntity).\n"
                  + " Expected:\n" + _infoUnifiedLongVideoPageList + "\n"
                  + " Found:\n" + _existingUnifiedLongVideoPageList);
        }
        // sid at key position 1 matches PRIMARY KEY(`sid`).
        final HashMap<String, TableInfo.Column> _columnsTicketStubRecord = new HashMap<String, TableInfo.Column>(4);
        _columnsTicketStubRecord.put("sid", new TableInfo.Column("sid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The three time columns are expected to be nullable; a NOT NULL version in the file would
        // fail.
        _columnsTicketStubRecord.put("createTime", new TableInfo.Column("createTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketStubRecord.put("bindTime", new TableInfo.Column("bindTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketStubRecord.put("watchedTime", new TableInfo.Column("watchedTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTicketStubRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTicketStubRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTicketStubRecord = new TableInfo("ticket_stub_record", _columnsTicketStubRecord, _foreignKeysTicketStubRecord, _indicesTicketStubRecord);
        final TableInfo _existingTicketStubRecord = TableInfo.read(_db, "ticket_stub_record");
        if (!_infoTicketStubRecord.equals(_existingTicketStubRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "ticket_stub_record(com.heytap.longvideo.database.ticketstub.entity.TicketStubEntity).\n"
                  + " Expected:\n" + _infoTicketStubRecord + "\n"
                  + " Found:\n" + _existingTicketStubRecord);
        }
        // Reached only when all nine tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "cafc1085b1471e323eb238f297d82be3", "9a77edbe9a003b2182c9a8345bd515fa");
    // The name and context come from the database configuration, and the callback ties the
    // helper's create and open events to the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the actual SQLite backend is chosen by the code
    // that built the database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The tracker is what tells observers and live queries that a table changed after a write.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because none of the nine tables has a shadow table and no views are
    // defined.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The varargs must list the same table names as createAllTables. A table left out here would
    // never trigger change notifications.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "historytb","responsetb","film_tag_icon","film_recovery","film_activity","film_cp_ability","film_download_info","unified_long_video_page_list","ticket_stub_record");
  }

  // Removes every row from every table but keeps the schema, the version and the master table.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread();
    // Opens the database first if needed, which runs the create, migrate and validate callbacks.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The super transaction methods keep the invalidation tracker informed. All nine deletes
      // commit together, or none of them do.
      super.beginTransaction();
      // The delete order is free, since no foreign keys link the tables.
      _db.execSQL("DELETE FROM `historytb`");
      _db.execSQL("DELETE FROM `responsetb`");
      _db.execSQL("DELETE FROM `film_tag_icon`");
      _db.execSQL("DELETE FROM `film_recovery`");
      _db.execSQL("DELETE FROM `film_activity`");
      _db.execSQL("DELETE FROM `film_cp_ability`");
      _db.execSQL("DELETE FROM `film_download_info`");
      _db.execSQL("DELETE FROM `unified_long_video_page_list`");
      _db.execSQL("DELETE FROM `ticket_stub_record`");
      // Without this mark, endTransaction rolls back all nine deletes.
      super.setTransactionSuccessful();
    } finally {
      // Runs even if a delete throws, so the transaction is always closed, with a commit or a
      // rollback.
      super.endTransaction();
      // Forces the write-ahead log into the main file so the deleted pages can be reclaimed. The
      // cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If this call was nested in an outer transaction
      // that is still open, the file is left at its size.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the space freed by the deletes is returned.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Room uses this map to check, when the database is built, that every type converter each DAO
  // needs was supplied.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each entry maps a DAO interface to the converter classes its implementation reports.
    _typeConvertersMap.put(HistoryDao.class, HistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ResponseDao.class, ResponseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PageDao.class, PageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TagDao.class, TagDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecoveryDao.class, RecoveryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ActivityDao.class, ActivityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CastDao.class, CastDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DownloadDao.class, DownloadDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TicketStubDao.class, TicketStubDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // The set is empty because no auto-migration spec class is declared.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations exist, so the spec map passed in is not used and the list is empty.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  // Double-checked lazy creation. The unlocked read serves every call after the first, and the
  // lock covers only the first creation.
  @Override
  public PageDao pageDao() {
    // Fast path with no lock. The volatile field makes this read safe after publication.
    if (_pageDao != null) {
      return _pageDao;
    } else {
      // The lock is the database object itself, and all nine accessors share it, so two different
      // DAOs being created at the same time wait for each other.
      synchronized(this) {
        // Checked again inside the lock because another thread may have built the DAO between the
        // first check and entering the lock. Without this check two instances could be created.
        if(_pageDao == null) {
          // The DAO is handed this database, which it uses to run its queries and transactions.
          _pageDao = new PageDao_Impl(this);
        }
        return _pageDao;
      }
    }
  }

  // Returns the history DAO under a method name that differs from the field's name. It uses the
  // same double-checked pattern as pageDao.
  @Override
  public HistoryDao historytbDao() {
    if (_historyDao != null) {
      return _historyDao;
    } else {
      synchronized(this) {
        // Second check under the lock, so concurrent first calls end up with one shared
        // HistoryDao_Impl.
        if(_historyDao == null) {
          _historyDao = new HistoryDao_Impl(this);
        }
        return _historyDao;
      }
    }
  }

  // Same lazy, locked creation, yielding a single response DAO per database.
  @Override
  public ResponseDao responseDao() {
    if (_responseDao != null) {
      return _responseDao;
    } else {
      synchronized(this) {
        if(_responseDao == null) {
          _responseDao = new ResponseDao_Impl(this);
        }
        return _responseDao;
      }
    }
  }

  // Same lazy, locked creation for the tag DAO.
  @Override
  public TagDao tagDao() {
    if (_tagDao != null) {
      return _tagDao;
    } else {
      synchronized(this) {
        if(_tagDao == null) {
          _tagDao = new TagDao_Impl(this);
        }
        return _tagDao;
      }
    }
  }

  // Same lazy, locked creation for the recovery DAO.
  @Override
  public RecoveryDao recoveryDao() {
    if (_recoveryDao != null) {
      return _recoveryDao;
    } else {
      synchronized(this) {
        if(_recoveryDao == null) {
          _recoveryDao = new RecoveryDao_Impl(this);
        }
        return _recoveryDao;
      }
    }
  }

  // Same lazy, locked creation for the activity DAO.
  @Override
  public ActivityDao activityDao() {
    if (_activityDao != null) {
      return _activityDao;
    } else {
      synchronized(this) {
        if(_activityDao == null) {
          _activityDao = new ActivityDao_Impl(this);
        }
        return _activityDao;
      }
    }
  }

  // Same lazy, locked creation for the cast DAO.
  @Override
  public CastDao castDao() {
    if (_castDao != null) {
      return _castDao;
    } else {
      synchronized(this) {
        if(_castDao == null) {
          _castDao = new CastDao_Impl(this);
        }
        return _castDao;
      }
    }
  }

  // Same lazy, locked creation for the download DAO.
  @Override
  public DownloadDao downloadDao() {
    if (_downloadDao != null) {
      return _downloadDao;
    } else {
      synchronized(this) {
        if(_downloadDao == null) {
          _downloadDao = new DownloadDao_Impl(this);
        }
        return _downloadDao;
      }
    }
  }

  // The accessor is named videoStubDao but returns the TicketStubDao cached in _ticketStubDao,
  // using the same double-checked creation.
  @Override
  public TicketStubDao videoStubDao() {
    if (_ticketStubDao != null) {
      return _ticketStubDao;
    } else {
      synchronized(this) {
        if(_ticketStubDao == null) {
          // Built at most once per database instance; later calls return this same object from the
          // fast path.
          _ticketStubDao = new TicketStubDao_Impl(this);
        }
        return _ticketStubDao;
      }
    }
  }
}
