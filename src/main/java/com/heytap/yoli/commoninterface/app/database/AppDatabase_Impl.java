/*
 * Runs the application's Room database: it creates, drops, validates and clears twenty SQLite
 * tables and hands out twenty lazily built data-access objects. When Room initializes the database
 * it calls createOpenHelper, whose RoomOpenHelper delegate builds the schema for a new file,
 * checks each table against its expected layout when validation is requested, and sets up change
 * tracking every time the file opens. createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables each name the same tables, so adding or renaming a
 * table means editing all five lists together. Each DAO getter builds its implementation at most
 * once per database object and passes this object in, so all DAOs share one open helper and one
 * invalidation tracker.
 */
package com.heytap.yoli.commoninterface.app.database;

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

import abt.data.AbtInfoDao;
import abt.data.AbtInfoDaoImpl;
import abt.data.RecoveryDao2;
import abt.data.RecoveryDaoImpl;

import app.db.dao.ClientPushInfoDao;
import app.db.dao.ClientPushInfoDaoImpl;
import app.db.dao.TabInfoDao;
import app.db.dao.TabInfoDaoImpl;

import app.dialog.data.ShownDialogDao;
import app.dialog.data.ShownDialogInfoDao;

import app.push.data.PushMessageDaoImpl;
import app.push.data.VideoPushMessageDao;

import app.recycle.RecycleVideoDao;
import app.recycle.RecycleVideoDaoImpl;

import app.task.dao.DailyVideoRecordDao;
import app.task.dao.DailyVideoRecordDaoImpl;
import app.task.dao.TaskDao;
import award.task.dao.TaskDataDao;
import app.task.dao.TaskDataDaoImpl;
import app.task.dao.TaskListDaoImpl;
import award.task.dao.TaskRecordDao;
import app.task.dao.TaskRecordDaoImpl;

import app.shortvideo.dao.AnnounceDao;
import app.shortvideo.dao.AnnounceDaoImpl;
import app.shortvideo.dao.ChannelDaoImpl;
import app.shortvideo.dao.ChannelV2Dao;
import app.shortvideo.dao.GalbeLixDao;
import app.shortvideo.dao.GalbeLixDao2;
import app.shortvideo.dao.MineDataListDao;
import app.shortvideo.dao.MineDataListDao2;
import app.shortvideo.dao.SearchEntranceDao;
import app.shortvideo.dao.SearchEntranceDaoImpl;
import app.shortvideo.dao.ToolbarDao;
import app.shortvideo.dao.ToolbarTotalDao;

import shortvideo.dao.ShortVideoPageDao;
import unified.ShortVideoPageDaoImpl;

import history.dao.HistoryModeDao;
import history.dao.HistoryModeDaoImpl;

import com.heytap.yoli.commoninterface.redhot.ChannelRedHotDao;
import com.heytap.yoli.commoninterface.redhot.ChannelRedHotDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's builder finds this class from AppDatabase's name plus the _Impl suffix and creates it
 * through its implicit no-argument constructor, so renaming it or adding a required constructor
 * breaks database creation. It fills in every abstract hook Room needs: the open helper, the
 * invalidation tracker, table clearing, converter and auto-migration metadata, and one getter per
 * DAO.
 */
@SuppressWarnings("deprecation")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field starts null and is written at most once by its getter while holding this
   * object's monitor; volatile lets the getter's unlocked first read see a fully built instance
   * published by another thread. This one is filled by getAbtInfoDao with an AbtInfoDaoImpl.
   */
  private volatile AbtInfoDao _AbtInfoDao;

  /**
   * Filled by getMineDataListDao with a MineDataListDao2, the same class whose converter list
   * getRequiredTypeConverters registers for this interface.
   */
  private volatile MineDataListDao _MineDataListDao;

  /**
   * Filled by getDailyRecordDao with a DailyVideoRecordDaoImpl on first use.
   */
  private volatile DailyVideoRecordDao _DailyVideoRecordDao;

  /**
   * Filled by getPushDao with a PushMessageDaoImpl; the interface and implementation names differ,
   * so search by type, not by name, when tracing push storage.
   */
  private volatile VideoPushMessageDao _VideoPushMessageDao;

  /**
   * Filled by getTaskDataDao with a TaskDataDaoImpl, whose import comes from a different package
   * than the interface's.
   */
  private volatile TaskDataDao _TaskDataDao;

  /**
   * Filled by getTaskRecordDao with a TaskRecordDaoImpl on first use.
   */
  private volatile TaskRecordDao _TaskRecordDao;

  /**
   * Filled by getClientPushDao with a ClientPushInfoDaoImpl on first use.
   */
  private volatile ClientPushInfoDao _ClientPushInfoDao;

  /**
   * Filled by getDialogDao with a ShownDialogInfoDao, which is the implementation here even though
   * its name reads like an interface.
   */
  private volatile ShownDialogDao _ShownDialogDao;

  /**
   * Filled by getUnifiedVideoDao with the ShortVideoPageDaoImpl imported from the unified package.
   */
  private volatile ShortVideoPageDao _ShortVideoPageDao;

  /**
   * Filled by getRecycleVideoDao with a RecycleVideoDaoImpl on first use.
   */
  private volatile RecycleVideoDao _RecycleVideoDao;

  /**
   * Filled by getRecoveryDao with a RecoveryDaoImpl; the field type is the RecoveryDao2 interface.
   */
  private volatile RecoveryDao2 _RecoveryDao2;

  /**
   * Filled by getChannelDao with a ChannelDaoImpl that implements ChannelV2Dao.
   */
  private volatile ChannelV2Dao _ChannelV2Dao;

  /**
   * Filled by getChannelRedHotDao with a ChannelRedHotDaoImpl on first use.
   */
  private volatile ChannelRedHotDao _ChannelRedHotDao;

  /**
   * Filled by getToolbarTotalDao with a ToolbarDao, which serves as the implementation of
   * ToolbarTotalDao.
   */
  private volatile ToolbarTotalDao _ToolbarTotalDao;

  /**
   * Filled by getHistoryDao with a HistoryModeDaoImpl on first use.
   */
  private volatile HistoryModeDao _HistoryModeDao;

  /**
   * Filled by getGalbeLixDao with a GalbeLixDao2 on first use.
   */
  private volatile GalbeLixDao _GalbeLixDao;

  /**
   * Filled by getAnnounceDao with an AnnounceDaoImpl on first use.
   */
  private volatile AnnounceDao _AnnounceDao;

  /**
   * Filled by getTabInfoDao with a TabInfoDaoImpl on first use.
   */
  private volatile TabInfoDao _TabInfoDao;

  /**
   * Filled by getSearchEntranceDao with a SearchEntranceDaoImpl on first use.
   */
  private volatile SearchEntranceDao _SearchEntranceDao;

  /**
   * Filled by getTaskDao with a TaskListDaoImpl; note the getter and interface say Task while the
   * implementation says TaskList.
   */
  private volatile TaskDao _TaskDao;

  /**
   * Room calls this once while initializing the database; the helper it returns is what
   * getOpenHelper yields later, so clearAllTables and every DAO reach SQLite through it. Nothing
   * is opened here: the schema work runs inside the RoomOpenHelper callback when a connection is
   * first requested.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper gets the schema version 91 through the delegate and the two hash strings
    // passed after it; on open it compares the hash stored in room_master_table with them, so the
    // first literal must stay identical to the one createAllTables writes, or opening fails Room's
    // integrity check.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(91) {
      // Runs for a brand-new database file and again right after dropAllTables during a
      // destructive migration; IF NOT EXISTS on every statement lets it run against a file that
      // already holds some of these tables without failing. Column names, types, NOT NULL flags
      // and keys here must match the TableInfo expectations in onValidateSchema exactly.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // toolbar_total is keyed by the text toolBarId, so a second row with the same toolBarId
        // hits the primary-key constraint; the other three columns may hold null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `toolbar_total` (`toolBarId` TEXT NOT NULL, `firstRowEntrances` TEXT, `secondRowEntrances` TEXT, `searchIcon` TEXT, PRIMARY KEY(`toolBarId`))");
        // In history_mode every INTEGER column is NOT NULL and every TEXT column may hold null;
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row, and nothing here makes
        // video_id unique, so the table itself allows several rows for one video_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `history_mode` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `video_id` TEXT, `uid` INTEGER NOT NULL, `title` TEXT, `source` TEXT, `source_name` TEXT, `url` TEXT, `video_duration` INTEGER NOT NULL, `date` INTEGER NOT NULL, `video_play_url` TEXT, `likes` INTEGER NOT NULL, `played_cnt` INTEGER NOT NULL, `video_desc` TEXT, `comment_url` TEXT, `statistic_id` TEXT, `comment_cnt` INTEGER NOT NULL, `article_id` TEXT, `video_type` TEXT, `is_favorite` INTEGER NOT NULL, `transparent` TEXT, `mediaNo` TEXT, `pocketboy_senior_name` TEXT, `pocketboy_video_type` TEXT, `is_pocket` INTEGER NOT NULL, `relationInfo` TEXT, `styleType` INTEGER NOT NULL, `track_param` TEXT, `dash_type` INTEGER NOT NULL, `codec_type` TEXT, `content_type` INTEGER NOT NULL, `current_position` INTEGER NOT NULL, `real_play_time` INTEGER NOT NULL, `is_complete` INTEGER NOT NULL, `relation_type` INTEGER NOT NULL, `vWidth` INTEGER NOT NULL, `vHeight` INTEGER NOT NULL, `comment_show_type` INTEGER NOT NULL, `publish_time` INTEGER NOT NULL, `is_like` INTEGER NOT NULL, `statistic_name` TEXT, `share_url` TEXT, `publisher_info` TEXT, `video_size` INTEGER NOT NULL, `channel_id` TEXT, `category` TEXT, `favoriteCount` INTEGER NOT NULL, `ai_rid` TEXT, `client_request_time` INTEGER NOT NULL, `episodeIndex` INTEGER NOT NULL)");
        // dark_words is keyed by its text id and is the table checked under the _GalbeLix
        // variables in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dark_words` (`id` TEXT NOT NULL, `word` TEXT, `maxShowTimes` INTEGER NOT NULL, `frequency` INTEGER NOT NULL, `effectiveTime` INTEGER NOT NULL, `expireTime` INTEGER NOT NULL, `url` TEXT, `transparent` TEXT, `type` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // announce_info uses channelId as its primary key, so it holds at most one row per channel
        // id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `announce_info` (`channelId` TEXT NOT NULL, `id` TEXT, `title` TEXT, `subTitle` TEXT, `url` TEXT, `image` TEXT, `isClear` INTEGER NOT NULL, `jumptype` TEXT, `showrule` TEXT, `refreshtype` TEXT, `jumpvalue` TEXT, PRIMARY KEY(`channelId`))");
        // order is an SQL keyword and only works as a column name because it is backtick-quoted,
        // so any hand-written SQL that touches it must quote it the same way; entryId is the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tab_infos` (`entryId` TEXT NOT NULL, `entryName` TEXT, `entryPicUrl` TEXT, `order` INTEGER NOT NULL, `entryType` TEXT, `entryValue` TEXT, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `unfocusPicUrl` TEXT, `transparnetPicUrl` TEXT, `showBubble` INTEGER NOT NULL, `bubbleCopywriting` TEXT, `entryDplValue` TEXT, `brightDynamicPic` TEXT, `brightDynamicPicHash` TEXT, `darkDynamicPic` TEXT, `darkDynamicPicHash` TEXT, `linkage` INTEGER NOT NULL, `pageID` TEXT, `ext` TEXT, `tabStrategyID` TEXT, `bubblePicUrl` TEXT, `bubbleShowMax` INTEGER NOT NULL, `backgroundColorScheme` INTEGER NOT NULL, `placingStyle` INTEGER NOT NULL, `darkEntryPicUrl` TEXT, `darkUnfocusPicUrl` TEXT, PRIMARY KEY(`entryId`))");
        // abt_info rows get an AUTOINCREMENT id and key carries no unique constraint, so several
        // rows can share one key; expires is the only INTEGER column that may hold null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `abt_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT, `value` TEXT, `expires` INTEGER, `maxAge` TEXT)");
        // search_entrance_info is keyed by the integer activityId without AUTOINCREMENT, so the id
        // supplied by the inserted row is the row's key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_entrance_info` (`activityId` INTEGER NOT NULL, `iconUrl` TEXT, `version` TEXT, `name` TEXT, `jumpType` INTEGER NOT NULL, `jumpValue` TEXT, `returnTabType` TEXT, `returnTabValue` TEXT, `bubbleFrequency` INTEGER NOT NULL, `bubbleCopywriting` TEXT, `lastShowTime` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `jumpTypeStr` TEXT, `direction` TEXT, PRIMARY KEY(`activityId`))");
        // pbChannelList is BLOB NOT NULL, so inserting a channel_v2 row with null bytes fails the
        // constraint; tabType and groupType are required text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `channel_v2` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tabType` TEXT NOT NULL, `groupType` TEXT NOT NULL, `pbChannelList` BLOB NOT NULL)");
        // Every taskList column is NOT NULL, text ones included, and id is supplied by the caller
        // rather than generated.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `taskList` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `icon` TEXT NOT NULL, `credits` INTEGER NOT NULL, `type` INTEGER NOT NULL, `condition` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `status` INTEGER NOT NULL, `effectAt` INTEGER NOT NULL, `expireAt` INTEGER NOT NULL, `version` INTEGER NOT NULL, `url` TEXT NOT NULL, `deepLink` TEXT NOT NULL, `instantLink` TEXT NOT NULL, `taskGroupType` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // mine_data_list stores raw bytes per requestId; requestId is not unique, so repeated
        // requests add rows under new generated ids.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mine_data_list` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `requestId` TEXT NOT NULL, `pbDataBytes` BLOB NOT NULL)");
        // daily_video_record is keyed by docId, so it keeps at most one row per document id;
        // videoType is its only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `daily_video_record` (`docId` TEXT NOT NULL, `date` INTEGER NOT NULL, `videoType` TEXT, PRIMARY KEY(`docId`))");
        // push_message gets a generated rowId; globalId is required text and is made unique by the
        // index created next.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `push_message` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `requestCode` INTEGER NOT NULL, `globalId` TEXT NOT NULL, `rule` TEXT, `title` TEXT, `largeIcon` TEXT, `bigPicture` TEXT, `showSmallIcon` INTEGER, `content` TEXT, `url` TEXT, `targetUrl` TEXT, `backUrl` TEXT, `label` TEXT, `taskID` TEXT, `style` INTEGER NOT NULL, `level` INTEGER NOT NULL, `pushType` TEXT, `type` INTEGER NOT NULL, `timeoutHour` INTEGER NOT NULL, `expiredTime` INTEGER NOT NULL, `receiveTime` INTEGER NOT NULL, `appPushStyle` INTEGER NOT NULL, `autoDismissTime` INTEGER NOT NULL, `appPushImageUrl` TEXT, `showInBar` INTEGER NOT NULL, `showBadge` INTEGER NOT NULL, `force` INTEGER NOT NULL, `forceCommand` INTEGER NOT NULL, `isolated` INTEGER NOT NULL, `occasion` INTEGER NOT NULL, `weightValue` INTEGER NOT NULL, `highestPriority` INTEGER NOT NULL, `pushMsgExtend` TEXT)");
        // This unique index is what rejects a second row with the same globalId; onValidateSchema
        // expects it with exactly this name, uniqueness and ascending order, so changing it here
        // alone makes validation fail.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_push_message_globalId` ON `push_message` (`globalId`)");
        // task_data is keyed by the text taskId; title, doneToast, uid and articleId may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `task_data` (`taskId` TEXT NOT NULL, `eventType` INTEGER NOT NULL, `title` TEXT, `condition` INTEGER NOT NULL, `doneToast` TEXT, `uid` TEXT, `articleId` TEXT, PRIMARY KEY(`taskId`))");
        // task_record has a generated rowId and no key on eventType or uid, so several records for
        // one event type or user can coexist.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `task_record` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventType` INTEGER NOT NULL, `current` INTEGER NOT NULL, `articleIds` TEXT, `totalPlayTime` INTEGER NOT NULL, `taskCategory` INTEGER NOT NULL, `uid` TEXT)");
        // client_push_info is keyed by the integer pushId; pages is its only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `client_push_info` (`pushId` INTEGER NOT NULL, `pages` TEXT, `effectTime` INTEGER NOT NULL, `expireTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `isClose` INTEGER NOT NULL, `isShown` INTEGER NOT NULL, PRIMARY KEY(`pushId`))");
        // recovery holds nothing but its generated id column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recovery` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // activityId is both the key and AUTOINCREMENT, so a row inserted without an id gets one
        // higher than any SQLite has handed out for this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `show_dialog_info` (`activityId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `showTimes` INTEGER NOT NULL, `nextShowTime` INTEGER NOT NULL)");
        // channel_red_hots is keyed by channelUkId; lastRedHotShowTime is stored as TEXT while
        // lastDismissTime is a nullable INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `channel_red_hots` (`channelUkId` TEXT NOT NULL, `lastRedHotShowTime` TEXT, `remove` INTEGER NOT NULL, `redStyle` INTEGER NOT NULL, `redTag` TEXT, `lastDismissTime` INTEGER, `isLongVideo` INTEGER NOT NULL, PRIMARY KEY(`channelUkId`))");
        // unified_short_video_page_list requires fromId, requestId and the byte payload; id is
        // generated.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `unified_short_video_page_list` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fromId` TEXT NOT NULL, `requestId` TEXT NOT NULL, `pbDataBytes` BLOB NOT NULL)");
        // The key of sys_recycle_files is recyclePath, not videoId, so the same videoId may appear
        // under several recycle paths; originPath, recyclePath and displayName are required text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sys_recycle_files` (`videoId` INTEGER NOT NULL, `size` INTEGER NOT NULL, `dateAdded` INTEGER NOT NULL, `dateModified` INTEGER NOT NULL, `dateExpires` INTEGER NOT NULL, `mimeType` TEXT, `displayName` TEXT NOT NULL, `duration` INTEGER NOT NULL, `attrAppName` TEXT, `attrAppPkgName` TEXT, `originPath` TEXT NOT NULL, `recyclePath` TEXT NOT NULL, `recycleDate` INTEGER NOT NULL, PRIMARY KEY(`recyclePath`))");
        // room_master_table is Room's own bookkeeping table; dropAllTables leaves it in place, so
        // it survives a destructive migration and is reused by the next createAllTables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the single row with this fixed id, so re-running after a
        // destructive migration updates the stored hash instead of adding a second row; the hash
        // must equal the first literal given to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '29d52e18847f008cdd7d0fe6a52adc46')");
      }

      // RoomOpenHelper uses this when the version changes without a migration path and destructive
      // fallback is allowed; it removes all twenty entity tables and createAllTables then rebuilds
      // them empty. IF EXISTS keeps it from failing on an older file that never had one of the
      // tables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `toolbar_total`");
        _db.execSQL("DROP TABLE IF EXISTS `history_mode`");
        _db.execSQL("DROP TABLE IF EXISTS `dark_words`");
        _db.execSQL("DROP TABLE IF EXISTS `announce_info`");
        _db.execSQL("DROP TABLE IF EXISTS `tab_infos`");
        _db.execSQL("DROP TABLE IF EXISTS `abt_info`");
        _db.execSQL("DROP TABLE IF EXISTS `search_entrance_info`");
        _db.execSQL("DROP TABLE IF EXISTS `channel_v2`");
        _db.execSQL("DROP TABLE IF EXISTS `taskList`");
        _db.execSQL("DROP TABLE IF EXISTS `mine_data_list`");
        _db.execSQL("DROP TABLE IF EXISTS `daily_video_record`");
        _db.execSQL("DROP TABLE IF EXISTS `push_message`");
        _db.execSQL("DROP TABLE IF EXISTS `task_data`");
        _db.execSQL("DROP TABLE IF EXISTS `task_record`");
        _db.execSQL("DROP TABLE IF EXISTS `client_push_info`");
        _db.execSQL("DROP TABLE IF EXISTS `recovery`");
        _db.execSQL("DROP TABLE IF EXISTS `show_dialog_info`");
        _db.execSQL("DROP TABLE IF EXISTS `channel_red_hots`");
        _db.execSQL("DROP TABLE IF EXISTS `unified_short_video_page_list`");
        _db.execSQL("DROP TABLE IF EXISTS `sys_recycle_files`");
        // mCallbacks holds the callbacks registered on the builder and is null-checked because
        // none may have been registered; the indexed loop informs them in registration order that
        // all data was discarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after the tables of a new database exist and only forwards the event to registered
      // callbacks in order, so any first-run seeding belongs in such a callback.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs every time a connection is opened, after any creation or migration step has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection in RoomDatabase's field so later work through this object
        // uses it.
        mDatabase = _db;
        // Prepares the invalidation tracker on this connection before any callback runs, so
        // observers registered on the tables listed in createInvalidationTracker are wired to the
        // live database.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before migrations run; DBUtil removes Room's full-text sync triggers so they cannot
      // fire against tables a migration alters. None of the tables created above is a full-text
      // table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing runs after migration here; the check that the migrated schema is right happens in
      // onValidateSchema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected description of each of the twenty tables and compares it with what the
      // file actually holds, returning at the first mismatch, so later tables go unchecked and the
      // message reports only that first table. When the result is invalid, RoomOpenHelper raises
      // an error carrying the returned text, which stops the database from opening.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each column map is sized to its table's column count, here 4; equality compares whole
        // maps, so a missing or extra column in the file fails as surely as a changed one.
        final HashMap<String, TableInfo.Column> _columnsToolbarTotal = new HashMap<String, TableInfo.Column>(4);
        // Column arguments are name, declared type, NOT NULL flag, position in the primary key (0
        // for none, 1 for the first key column), default value (none in this class) and where the
        // definition came from; toolBarId is therefore non-null TEXT and the sole key, matching
        // PRIMARY KEY(`toolBarId`) above.
        _columnsToolbarTotal.put("toolBarId", new TableInfo.Column("toolBarId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToolbarTotal.put("firstRowEntrances", new TableInfo.Column("firstRowEntrances", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToolbarTotal.put("secondRowEntrances", new TableInfo.Column("secondRowEntrances", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToolbarTotal.put("searchIcon", new TableInfo.Column("searchIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mean the file must report none for this table either,
        // so an index added to toolbar_total by hand would make validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysToolbarTotal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesToolbarTotal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoToolbarTotal = new TableInfo("toolbar_total", _columnsToolbarTotal, _foreignKeysToolbarTotal, _indicesToolbarTotal);
        // TableInfo.read asks SQLite for the named table's columns, foreign keys and indices; a
        // table missing from the file yields a description with no columns, which cannot equal the
        // expected one.
        final TableInfo _existingToolbarTotal = TableInfo.read(_db, "toolbar_total");
        // A mismatch in the table name, any column, foreign key or index lands here.
        if (!_infoToolbarTotal.equals(_existingToolbarTotal)) {
          // The message names the table and its entity class and prints the expected and found
          // descriptions, which shows which column differs.
          return new RoomOpenHelper.ValidationResult(false, "toolbar_total(com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.ToolbarTotalInfo).\n"
                  + " Expected:\n" + _infoToolbarTotal + "\n"
                  + " Found:\n" + _existingToolbarTotal);
        }
        // The 49 entries follow the CREATE statement column for column: id alone has key position
        // 1, every INTEGER column is expected non-null and every TEXT column nullable.
        final HashMap<String, TableInfo.Column> _columnsHistoryMode = new HashMap<String, TableInfo.Column>(49);
        _columnsHistoryMode.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMode.put("video_id", new TableInfo.Column("video_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMode.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMode.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMode.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMode.put("source_name", new TableInfo.Column("source_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMode.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMode.put("video_duration", new TableInfo.Column("video_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMode.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMode.put("video_play_url", new TableInfo.Column("video_play_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMode.put("likes", new TableInfo.Column("likes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMode.put("played_cnt", new TableInfo.Column("played_cnt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMode.put("video_desc", new TableInfo.Column("video_desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMode.put("comment_url", new TableInfo.Column("comment_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMode.put("statistic_id", new TableInfo.Column("statistic_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMode.put("comment_cnt", new TableInfo.Column("comment_cnt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMode.put("article_id", new TableInfo.Column("article_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMode.put("video_type", new TableInfo.Column("video_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMode.put("is_favorite", new TableInfo.Column("is_favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMode.put("transparent", new TableInfo.Column("transparent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMode.put("mediaNo", new TableInfo.Column("mediaNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMode.put("pocketboy_senior_name", new TableInfo.Column("pocketboy_senior_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMode.put("pocketboy_video_type", new TableInfo.Column("pocketboy_video_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMode.put("is_pocket", new TableInfo.Column("is_pocket", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMode.put("relationInfo", new TableInfo.Column("relationInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMode.put("styleType", new TableInfo.Column("styleType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMode.put("track_param", new TableInfo.Column("track_param", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMode.put("dash_type", new TableInfo.Column("dash_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMode.put("codec_type", new TableInfo.Column("codec_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMode.put("content_type", new TableInfo.Column("content_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMode.put("current_position", new TableInfo.Column("current_position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMode.put("real_play_time", new TableInfo.Column("real_play_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMode.put("is_complete", new TableInfo.Column("is_complete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMode.put("relation_type", new TableInfo.Column("relation_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMode.put("vWidth", new TableInfo.Column("vWidth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMode.put("vHeight", new TableInfo.Column("vHeight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMode.put("comment_show_type", new TableInfo.Column("comment_show_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMode.put("publish_time", new TableInfo.Column("publish_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMode.put("is_like", new TableInfo.Column("is_like", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMode.put("statistic_name", new TableInfo.Column("statistic_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMode.put("share_url", new TableInfo.Column("share_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMode.put("publisher_info", new TableInfo.Column("publisher_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMode.put("video_size", new TableInfo.Column("video_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMode.put("channel_id", new TableInfo.Column("channel_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMode.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMode.put("favoriteCount", new TableInfo.Column("favoriteCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMode.put("ai_rid", new TableInfo.Column("ai_rid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMode.put("client_request_time", new TableInfo.Column("client_request_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMode.put("episodeIndex", new TableInfo.Column("episodeIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryMode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistoryMode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistoryMode = new TableInfo("history_mode", _columnsHistoryMode, _foreignKeysHistoryMode, _indicesHistoryMode);
        final TableInfo _existingHistoryMode = TableInfo.read(_db, "history_mode");
        if (!_infoHistoryMode.equals(_existingHistoryMode)) {
          return new RoomOpenHelper.ValidationResult(false, "history_mode(com.heytap.yoli.commoninterface.minetab.viewmodel.bean.HistoryMode).\n"
                  + " Expected:\n" + _infoHistoryMode + "\n"
                  + " Found:\n" + _existingHistoryMode);
        }
        // The table name given to TableInfo is dark_words; the _GalbeLix variable names have no
        // effect on the check, but changing that string would make it compare a different table.
        final HashMap<String, TableInfo.Column> _columnsGalbeLix = new HashMap<String, TableInfo.Column>(9);
        _columnsGalbeLix.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalbeLix.put("word", new TableInfo.Column("word", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalbeLix.put("maxShowTimes", new TableInfo.Column("maxShowTimes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalbeLix.put("frequency", new TableInfo.Column("frequency", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalbeLix.put("effectiveTime", new TableInfo.Column("effectiveTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalbeLix.put("expireTime", new TableInfo.Column("expireTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalbeLix.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalbeLix.put("transparent", new TableInfo.Column("transparent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGalbeLix.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGalbeLix = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGalbeLix = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGalbeLix = new TableInfo("dark_words", _columnsGalbeLix, _foreignKeysGalbeLix, _indicesGalbeLix);
        final TableInfo _existingGalbeLix = TableInfo.read(_db, "dark_words");
        if (!_infoGalbeLix.equals(_existingGalbeLix)) {
          return new RoomOpenHelper.ValidationResult(false, "dark_words(com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.GalbeLixInfo).\n"
                  + " Expected:\n" + _infoGalbeLix + "\n"
                  + " Found:\n" + _existingGalbeLix);
        }
        // channelId has key position 1 and is the only required text column; isClear is the only
        // required integer.
        final HashMap<String, TableInfo.Column> _columnsAnnounceInfo = new HashMap<String, TableInfo.Column>(11);
        _columnsAnnounceInfo.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnounceInfo.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnounceInfo.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnounceInfo.put("subTitle", new TableInfo.Column("subTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnounceInfo.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnounceInfo.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnounceInfo.put("isClear", new TableInfo.Column("isClear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnounceInfo.put("jumptype", new TableInfo.Column("jumptype", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnounceInfo.put("showrule", new TableInfo.Column("showrule", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnounceInfo.put("refreshtype", new TableInfo.Column("refreshtype", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnounceInfo.put("jumpvalue", new TableInfo.Column("jumpvalue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnnounceInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnnounceInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnnounceInfo = new TableInfo("announce_info", _columnsAnnounceInfo, _foreignKeysAnnounceInfo, _indicesAnnounceInfo);
        final TableInfo _existingAnnounceInfo = TableInfo.read(_db, "announce_info");
        if (!_infoAnnounceInfo.equals(_existingAnnounceInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "announce_info(com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.AnnounceInfo).\n"
                  + " Expected:\n" + _infoAnnounceInfo + "\n"
                  + " Found:\n" + _existingAnnounceInfo);
        }
        // order appears as a plain map key because TableInfo works with unquoted names; the 27
        // entries must track the 27 columns of tab_infos.
        final HashMap<String, TableInfo.Column> _columnsTabInfos = new HashMap<String, TableInfo.Column>(27);
        _columnsTabInfos.put("entryId", new TableInfo.Column("entryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabInfos.put("entryName", new TableInfo.Column("entryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabInfos.put("entryPicUrl", new TableInfo.Column("entryPicUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabInfos.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabInfos.put("entryType", new TableInfo.Column("entryType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabInfos.put("entryValue", new TableInfo.Column("entryValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabInfos.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabInfos.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabInfos.put("unfocusPicUrl", new TableInfo.Column("unfocusPicUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabInfos.put("transparnetPicUrl", new TableInfo.Column("transparnetPicUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabInfos.put("showBubble", new TableInfo.Column("showBubble", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabInfos.put("bubbleCopywriting", new TableInfo.Column("bubbleCopywriting", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabInfos.put("entryDplValue", new TableInfo.Column("entryDplValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabInfos.put("brightDynamicPic", new TableInfo.Column("brightDynamicPic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabInfos.put("brightDynamicPicHash", new TableInfo.Column("brightDynamicPicHash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabInfos.put("darkDynamicPic", new TableInfo.Column("darkDynamicPic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabInfos.put("darkDynamicPicHash", new TableInfo.Column("darkDynamicPicHash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabInfos.put("linkage", new TableInfo.Column("linkage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabInfos.put("pageID", new TableInfo.Column("pageID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabInfos.put("ext", new TableInfo.Column("ext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabInfos.put("tabStrategyID", new TableInfo.Column("tabStrategyID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabInfos.put("bubblePicUrl", new TableInfo.Column("bubblePicUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabInfos.put("bubbleShowMax", new TableInfo.Column("bubbleShowMax", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabInfos.put("backgroundColorScheme", new TableInfo.Column("backgroundColorScheme", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabInfos.put("placingStyle", new TableInfo.Column("placingStyle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabInfos.put("darkEntryPicUrl", new TableInfo.Column("darkEntryPicUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabInfos.put("darkUnfocusPicUrl", new TableInfo.Column("darkUnfocusPicUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTabInfos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTabInfos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTabInfos = new TableInfo("tab_infos", _columnsTabInfos, _foreignKeysTabInfos, _indicesTabInfos);
        final TableInfo _existingTabInfos = TableInfo.read(_db, "tab_infos");
        if (!_infoTabInfos.equals(_existingTabInfos)) {
          return new RoomOpenHelper.ValidationResult(false, "tab_infos(com.heytap.yoli.commoninterface.maintab.viewmodel.bean.TabInfo).\n"
                  + " Expected:\n" + _infoTabInfos + "\n"
                  + " Found:\n" + _existingTabInfos);
        }
        // expires is expected nullable, matching its INTEGER column declared without NOT NULL; a
        // migration that made it NOT NULL would fail here.
        final HashMap<String, TableInfo.Column> _columnsAbtInfo = new HashMap<String, TableInfo.Column>(5);
        _columnsAbtInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbtInfo.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbtInfo.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbtInfo.put("expires", new TableInfo.Column("expires", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbtInfo.put("maxAge", new TableInfo.Column("maxAge", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAbtInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAbtInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAbtInfo = new TableInfo("abt_info", _columnsAbtInfo, _foreignKeysAbtInfo, _indicesAbtInfo);
        final TableInfo _existingAbtInfo = TableInfo.read(_db, "abt_info");
        if (!_infoAbtInfo.equals(_existingAbtInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "abt_info(com.heytap.yoli.commoninterface.app.viewmodel.bean.ABTInfo).\n"
                  + " Expected:\n" + _infoAbtInfo + "\n"
                  + " Found:\n" + _existingAbtInfo);
        }
        // activityId has key position 1; TableInfo records no AUTOINCREMENT flag, so the check
        // cannot tell an AUTOINCREMENT key from a plain one.
        final HashMap<String, TableInfo.Column> _columnsSearchEntranceInfo = new HashMap<String, TableInfo.Column>(15);
        _columnsSearchEntranceInfo.put("activityId", new TableInfo.Column("activityId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchEntranceInfo.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchEntranceInfo.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchEntranceInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchEntranceInfo.put("jumpType", new TableInfo.Column("jumpType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchEntranceInfo.put("jumpValue", new TableInfo.Column("jumpValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchEntranceInfo.put("returnTabType", new TableInfo.Column("returnTabType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchEntranceInfo.put("returnTabValue", new TableInfo.Column("returnTabValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchEntranceInfo.put("bubbleFrequency", new TableInfo.Column("bubbleFrequency", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchEntranceInfo.put("bubbleCopywriting", new TableInfo.Column("bubbleCopywriting", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchEntranceInfo.put("lastShowTime", new TableInfo.Column("lastShowTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchEntranceInfo.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchEntranceInfo.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchEntranceInfo.put("jumpTypeStr", new TableInfo.Column("jumpTypeStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchEntranceInfo.put("direction", new TableInfo.Column("direction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchEntranceInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchEntranceInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchEntranceInfo = new TableInfo("search_entrance_info", _columnsSearchEntranceInfo, _foreignKeysSearchEntranceInfo, _indicesSearchEntranceInfo);
        final TableInfo _existingSearchEntranceInfo = TableInfo.read(_db, "search_entrance_info");
        if (!_infoSearchEntranceInfo.equals(_existingSearchEntranceInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "search_entrance_info(com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SearchEntranceInfo).\n"
                  + " Expected:\n" + _infoSearchEntranceInfo + "\n"
                  + " Found:\n" + _existingSearchEntranceInfo);
        }
        // Types are compared by SQLite affinity, so pbChannelList passes as long as its declared
        // type keeps BLOB affinity and it stays NOT NULL, like the two required text columns.
        final HashMap<String, TableInfo.Column> _columnsChannelV2 = new HashMap<String, TableInfo.Column>(4);
        _columnsChannelV2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelV2.put("tabType", new TableInfo.Column("tabType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelV2.put("groupType", new TableInfo.Column("groupType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelV2.put("pbChannelList", new TableInfo.Column("pbChannelList", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChannelV2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChannelV2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChannelV2 = new TableInfo("channel_v2", _columnsChannelV2, _foreignKeysChannelV2, _indicesChannelV2);
        final TableInfo _existingChannelV2 = TableInfo.read(_db, "channel_v2");
        if (!_infoChannelV2.equals(_existingChannelV2)) {
          return new RoomOpenHelper.ValidationResult(false, "channel_v2(com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.ChannelsV2DbEntity).\n"
                  + " Expected:\n" + _infoChannelV2 + "\n"
                  + " Found:\n" + _existingChannelV2);
        }
        // Every taskList column is expected non-null, text included, matching the all-NOT NULL
        // definition above; id is the only key column.
        final HashMap<String, TableInfo.Column> _columnsTaskList = new HashMap<String, TableInfo.Column>(16);
        _columnsTaskList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("credits", new TableInfo.Column("credits", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("condition", new TableInfo.Column("condition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("effectAt", new TableInfo.Column("effectAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("expireAt", new TableInfo.Column("expireAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("deepLink", new TableInfo.Column("deepLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("instantLink", new TableInfo.Column("instantLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("taskGroupType", new TableInfo.Column("taskGroupType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaskList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskList = new TableInfo("taskList", _columnsTaskList, _foreignKeysTaskList, _indicesTaskList);
        final TableInfo _existingTaskList = TableInfo.read(_db, "taskList");
        if (!_infoTaskList.equals(_existingTaskList)) {
          return new RoomOpenHelper.ValidationResult(false, "taskList(com.heytap.yoli.commoninterface.award.viewmodel.bean.TaskInfo).\n"
                  + " Expected:\n" + _infoTaskList + "\n"
                  + " Found:\n" + _existingTaskList);
        }
        // requestId is required text and pbDataBytes required BLOB; id is the generated key.
        final HashMap<String, TableInfo.Column> _columnsMineDataList = new HashMap<String, TableInfo.Column>(3);
        _columnsMineDataList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMineDataList.put("requestId", new TableInfo.Column("requestId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMineDataList.put("pbDataBytes", new TableInfo.Column("pbDataBytes", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMineDataList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMineDataList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMineDataList = new TableInfo("mine_data_list", _columnsMineDataList, _foreignKeysMineDataList, _indicesMineDataList);
        final TableInfo _existingMineDataList = TableInfo.read(_db, "mine_data_list");
        if (!_infoMineDataList.equals(_existingMineDataList)) {
          return new RoomOpenHelper.ValidationResult(false, "mine_data_list(com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.MineDataListDBEntity).\n"
                  + " Expected:\n" + _infoMineDataList + "\n"
                  + " Found:\n" + _existingMineDataList);
        }
        // docId is the key, date is required, and videoType is the one column expected nullable.
        final HashMap<String, TableInfo.Column> _columnsDailyVideoRecord = new HashMap<String, TableInfo.Column>(3);
        _columnsDailyVideoRecord.put("docId", new TableInfo.Column("docId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyVideoRecord.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyVideoRecord.put("videoType", new TableInfo.Column("videoType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDailyVideoRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDailyVideoRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDailyVideoRecord = new TableInfo("daily_video_record", _columnsDailyVideoRecord, _foreignKeysDailyVideoRecord, _indicesDailyVideoRecord);
        final TableInfo _existingDailyVideoRecord = TableInfo.read(_db, "daily_video_record");
        if (!_infoDailyVideoRecord.equals(_existingDailyVideoRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "daily_video_record(com.heytap.yoli.commoninterface.award.viewmodel.bean.DailyVideoRecord).\n"
                  + " Expected:\n" + _infoDailyVideoRecord + "\n"
                  + " Found:\n" + _existingDailyVideoRecord);
        }
        // showSmallIcon is the only INTEGER column here expected nullable, matching its definition
        // without NOT NULL, and globalId is the only required TEXT column.
        final HashMap<String, TableInfo.Column> _columnsPushMessage = new HashMap<String, TableInfo.Column>(33);
        _columnsPushMessage.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushMessage.put("requestCode", new TableInfo.Column("requestCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushMessage.put("globalId", new TableInfo.Column("globalId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushMessage.put("rule", new TableInfo.Column("rule", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushMessage.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushMessage.put("largeIcon", new TableInfo.Column("largeIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushMessage.put("bigPicture", new TableInfo.Column("bigPicture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushMessage.put("showSmallIcon", new TableInfo.Column("showSmallIcon", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushMessage.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushMessage.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushMessage.put("targetUrl", new TableInfo.Column("targetUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushMessage.put("backUrl", new TableInfo.Column("backUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushMessage.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushMessage.put("taskID", new TableInfo.Column("taskID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushMessage.put("style", new TableInfo.Column("style", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushMessage.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushMessage.put("pushType", new TableInfo.Column("pushType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushMessage.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushMessage.put("timeoutHour", new TableInfo.Column("timeoutHour", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushMessage.put("expiredTime", new TableInfo.Column("expiredTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushMessage.put("receiveTime", new TableInfo.Column("receiveTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushMessage.put("appPushStyle", new TableInfo.Column("appPushStyle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushMessage.put("autoDismissTime", new TableInfo.Column("autoDismissTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushMessage.put("appPushImageUrl", new TableInfo.Column("appPushImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushMessage.put("showInBar", new TableInfo.Column("showInBar", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushMessage.put("showBadge", new TableInfo.Column("showBadge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushMessage.put("force", new TableInfo.Column("force", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushMessage.put("forceCommand", new TableInfo.Column("forceCommand", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushMessage.put("isolated", new TableInfo.Column("isolated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushMessage.put("occasion", new TableInfo.Column("occasion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushMessage.put("weightValue", new TableInfo.Column("weightValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushMessage.put("highestPriority", new TableInfo.Column("highestPriority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushMessage.put("pushMsgExtend", new TableInfo.Column("pushMsgExtend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPushMessage = new HashSet<TableInfo.ForeignKey>(0);
        // push_message is the only table whose expected index set is not empty; it is sized for
        // its single index.
        final HashSet<TableInfo.Index> _indicesPushMessage = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique flag, column list and per-column order; all four must
        // match what SQLite reports for index_push_message_globalId.
        _indicesPushMessage.add(new TableInfo.Index("index_push_message_globalId", true, Arrays.asList("globalId"), Arrays.asList("ASC")));
        final TableInfo _infoPushMessage = new TableInfo("push_message", _columnsPushMessage, _foreignKeysPushMessage, _indicesPushMessage);
        final TableInfo _existingPushMessage = TableInfo.read(_db, "push_message");
        if (!_infoPushMessage.equals(_existingPushMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "push_message(com.heytap.yoli.commoninterface.push.viewmodel.bean.VideoPushMessage).\n"
                  + " Expected:\n" + _infoPushMessage + "\n"
                  + " Found:\n" + _existingPushMessage);
        }
        // taskId is the text key; eventType and condition are required integers, and the four text
        // columns are nullable.
        final HashMap<String, TableInfo.Column> _columnsTaskData = new HashMap<String, TableInfo.Column>(7);
        _columnsTaskData.put("taskId", new TableInfo.Column("taskId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskData.put("eventType", new TableInfo.Column("eventType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskData.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskData.put("condition", new TableInfo.Column("condition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskData.put("doneToast", new TableInfo.Column("doneToast", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskData.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskData.put("articleId", new TableInfo.Column("articleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaskData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskData = new TableInfo("task_data", _columnsTaskData, _foreignKeysTaskData, _indicesTaskData);
        final TableInfo _existingTaskData = TableInfo.read(_db, "task_data");
        if (!_infoTaskData.equals(_existingTaskData)) {
          return new RoomOpenHelper.ValidationResult(false, "task_data(com.heytap.yoli.commoninterface.award.viewmodel.bean.TaskData).\n"
                  + " Expected:\n" + _infoTaskData + "\n"
                  + " Found:\n" + _existingTaskData);
        }
        // rowId is the key; uid is TEXT here while history_mode stores its uid as INTEGER, so
        // values moved between the two tables need conversion.
        final HashMap<String, TableInfo.Column> _columnsTaskRecord = new HashMap<String, TableInfo.Column>(7);
        _columnsTaskRecord.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskRecord.put("eventType", new TableInfo.Column("eventType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskRecord.put("current", new TableInfo.Column("current", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskRecord.put("articleIds", new TableInfo.Column("articleIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskRecord.put("totalPlayTime", new TableInfo.Column("totalPlayTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskRecord.put("taskCategory", new TableInfo.Column("taskCategory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskRecord.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaskRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskRecord = new TableInfo("task_record", _columnsTaskRecord, _foreignKeysTaskRecord, _indicesTaskRecord);
        final TableInfo _existingTaskRecord = TableInfo.read(_db, "task_record");
        if (!_infoTaskRecord.equals(_existingTaskRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "task_record(com.heytap.yoli.commoninterface.award.viewmodel.bean.TaskRecord).\n"
                  + " Expected:\n" + _infoTaskRecord + "\n"
                  + " Found:\n" + _existingTaskRecord);
        }
        // pushId is the integer key and pages the only nullable column.
        final HashMap<String, TableInfo.Column> _columnsClientPushInfo = new HashMap<String, TableInfo.Column>(7);
        _columnsClientPushInfo.put("pushId", new TableInfo.Column("pushId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientPushInfo.put("pages", new TableInfo.Column("pages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientPushInfo.put("effectTime", new TableInfo.Column("effectTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientPushInfo.put("expireTime", new TableInfo.Column("expireTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientPushInfo.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientPushInfo.put("isClose", new TableInfo.Column("isClose", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientPushInfo.put("isShown", new TableInfo.Column("isShown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClientPushInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClientPushInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClientPushInfo = new TableInfo("client_push_info", _columnsClientPushInfo, _foreignKeysClientPushInfo, _indicesClientPushInfo);
        final TableInfo _existingClientPushInfo = TableInfo.read(_db, "client_push_info");
        if (!_infoClientPushInfo.equals(_existingClientPushInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "client_push_info(com.heytap.yoli.commoninterface.maintab.viewmodel.bean.ClientPushInfo).\n"
                  + " Expected:\n" + _infoClientPushInfo + "\n"
                  + " Found:\n" + _existingClientPushInfo);
        }
        // With a single entry, the recovery table passes only if it has exactly its id key and no
        // other column.
        final HashMap<String, TableInfo.Column> _columnsRecovery = new HashMap<String, TableInfo.Column>(1);
        _columnsRecovery.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecovery = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecovery = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecovery = new TableInfo("recovery", _columnsRecovery, _foreignKeysRecovery, _indicesRecovery);
        final TableInfo _existingRecovery = TableInfo.read(_db, "recovery");
        if (!_infoRecovery.equals(_existingRecovery)) {
          return new RoomOpenHelper.ValidationResult(false, "recovery(com.heytap.yoli.commoninterface.app.viewmodel.bean.RecoveryBean).\n"
                  + " Expected:\n" + _infoRecovery + "\n"
                  + " Found:\n" + _existingRecovery);
        }
        // All three columns are required integers, with activityId as the key.
        final HashMap<String, TableInfo.Column> _columnsShowDialogInfo = new HashMap<String, TableInfo.Column>(3);
        _columnsShowDialogInfo.put("activityId", new TableInfo.Column("activityId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowDialogInfo.put("showTimes", new TableInfo.Column("showTimes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowDialogInfo.put("nextShowTime", new TableInfo.Column("nextShowTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShowDialogInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShowDialogInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShowDialogInfo = new TableInfo("show_dialog_info", _columnsShowDialogInfo, _foreignKeysShowDialogInfo, _indicesShowDialogInfo);
        final TableInfo _existingShowDialogInfo = TableInfo.read(_db, "show_dialog_info");
        if (!_infoShowDialogInfo.equals(_existingShowDialogInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "show_dialog_info(com.heytap.yoli.commoninterface.dialogconfig.bean.ShownDialogInfo).\n"
                  + " Expected:\n" + _infoShowDialogInfo + "\n"
                  + " Found:\n" + _existingShowDialogInfo);
        }
        // lastRedHotShowTime must stay nullable TEXT and lastDismissTime nullable INTEGER; remove,
        // redStyle and isLongVideo are required.
        final HashMap<String, TableInfo.Column> _columnsChannelRedHots = new HashMap<String, TableInfo.Column>(7);
        _columnsChannelRedHots.put("channelUkId", new TableInfo.Column("channelUkId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelRedHots.put("lastRedHotShowTime", new TableInfo.Column("lastRedHotShowTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelRedHots.put("remove", new TableInfo.Column("remove", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelRedHots.put("redStyle", new TableInfo.Column("redStyle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelRedHots.put("redTag", new TableInfo.Column("redTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelRedHots.put("lastDismissTime", new TableInfo.Column("lastDismissTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelRedHots.put("isLongVideo", new TableInfo.Column("isLongVideo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChannelRedHots = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChannelRedHots = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChannelRedHots = new TableInfo("channel_red_hots", _columnsChannelRedHots, _foreignKeysChannelRedHots, _indicesChannelRedHots);
        final TableInfo _existingChannelRedHots = TableInfo.read(_db, "channel_red_hots");
        if (!_infoChannelRedHots.equals(_existingChannelRedHots)) {
          return new RoomOpenHelper.ValidationResult(false, "channel_red_hots(com.heytap.yoli.commoninterface.redhot.ChannelRedHot).\n"
                  + " Expected:\n" + _infoChannelRedHots + "\n"
                  + " Found:\n" + _existingChannelRedHots);
        }
        // fromId and requestId are both required text next to the required BLOB payload and the
        // generated id.
        final HashMap<String, TableInfo.Column> _columnsUnifiedShortVideoPageList = new HashMap<String, TableInfo.Column>(4);
        _columnsUnifiedShortVideoPageList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnifiedShortVideoPageList.put("fromId", new TableInfo.Column("fromId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnifiedShortVideoPageList.put("requestId", new TableInfo.Column("requestId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnifiedShortVideoPageList.put("pbDataBytes", new TableInfo.Column("pbDataBytes", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnifiedShortVideoPageList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnifiedShortVideoPageList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnifiedShortVideoPageList = new TableInfo("unified_short_video_page_list", _columnsUnifiedShortVideoPageList, _foreignKeysUnifiedShortVideoPageList, _indicesUnifiedShortVideoPageList);
        final TableInfo _existingUnifiedShortVideoPageList = TableInfo.read(_db, "unified_short_video_page_list");
        if (!_infoUnifiedShortVideoPageList.equals(_existingUnifiedShortVideoPageList)) {
          return new RoomOpenHelper.ValidationResult(false, "unified_short_video_page_list(com.heytap.video.unified.biz.viewmodel.db.UnifiedShortVideoPageListDbEntity).\n"
                  + " Expected:\n" + _infoUnifiedShortVideoPageList + "\n"
                  + " Found:\n" + _existingUnifiedShortVideoPageList);
        }
        // videoId carries key position 0 and recyclePath position 1, matching PRIMARY
        // KEY(`recyclePath`); moving the key to videoId needs changes here and in createAllTables
        // together.
        final HashMap<String, TableInfo.Column> _columnsSysRecycleFiles = new HashMap<String, TableInfo.Column>(13);
        _columnsSysRecycleFiles.put("videoId", new TableInfo.Column("videoId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysRecycleFiles.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysRecycleFiles.put("dateAdded", new TableInfo.Column("dateAdded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysRecycleFiles.put("dateModified", new TableInfo.Column("dateModified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysRecycleFiles.put("dateExpires", new TableInfo.Column("dateExpires", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysRecycleFiles.put("mimeType", new TableInfo.Column("mimeType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysRecycleFiles.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysRecycleFiles.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysRecycleFiles.put("attrAppName", new TableInfo.Column("attrAppName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysRecycleFiles.put("attrAppPkgName", new TableInfo.Column("attrAppPkgName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysRecycleFiles.put("originPath", new TableInfo.Column("originPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysRecycleFiles.put("recyclePath", new TableInfo.Column("recyclePath", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysRecycleFiles.put("recycleDate", new TableInfo.Column("recycleDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSysRecycleFiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSysRecycleFiles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSysRecycleFiles = new TableInfo("sys_recycle_files", _columnsSysRecycleFiles, _foreignKeysSysRecycleFiles, _indicesSysRecycleFiles);
        final TableInfo _existingSysRecycleFiles = TableInfo.read(_db, "sys_recycle_files");
        if (!_infoSysRecycleFiles.equals(_existingSysRecycleFiles)) {
          return new RoomOpenHelper.ValidationResult(false, "sys_recycle_files(com.heytap.yoli.commoninterface.calnetro.RecycleVideoInfo).\n"
                  + " Expected:\n" + _infoSysRecycleFiles + "\n"
                  + " Found:\n" + _existingSysRecycleFiles);
        }
        // Reached only when every table matched; no message is needed because nothing failed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "29d52e18847f008cdd7d0fe6a52adc46", "3aaaf2c854964afe6e69917c5540ede9");
    // The SQLite configuration carries the context, the file name from Room's configuration and
    // the RoomOpenHelper callback; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from Room's configuration, so the builder decides which SQLite
    // implementation opens the file; this code only attaches the callback to it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the tables whose changes observers can watch; a table left out would still answer
   * queries but never notify observers of writes. No table here has full-text shadow tables and no
   * views are defined, so both maps stay empty.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Same twenty tables, same order, as createAllTables; keep the lists in step.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "toolbar_total","history_mode","dark_words","announce_info","tab_infos","abt_info","search_entrance_info","channel_v2","taskList","mine_data_list","daily_video_record","push_message","task_data","task_record","client_push_info","recovery","show_dialog_info","channel_red_hots","unified_short_video_page_list","sys_recycle_files");
  }

  /**
   * Deletes every row of every entity table in one transaction while keeping the schema and
   * room_master_table. assertNotMainThread throws on the main thread unless the builder allowed
   * main-thread queries.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // Takes the writable connection from the helper createOpenHelper returned, opening the
    // database if it is not open yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Goes through RoomDatabase rather than the connection directly so the invalidation tracker
      // syncs its triggers first and can notify observers once the transaction ends.
      super.beginTransaction();
      // No table declares a foreign key, so the order of these deletes does not matter; DELETE
      // does not reset SQLite's AUTOINCREMENT counters, so generated ids keep rising after a
      // clear.
      _db.execSQL("DELETE FROM `toolbar_total`");
      _db.execSQL("DELETE FROM `history_mode`");
      _db.execSQL("DELETE FROM `dark_words`");
      _db.execSQL("DELETE FROM `announce_info`");
      _db.execSQL("DELETE FROM `tab_infos`");
      _db.execSQL("DELETE FROM `abt_info`");
      _db.execSQL("DELETE FROM `search_entrance_info`");
      _db.execSQL("DELETE FROM `channel_v2`");
      _db.execSQL("DELETE FROM `taskList`");
      _db.execSQL("DELETE FROM `mine_data_list`");
      _db.execSQL("DELETE FROM `daily_video_record`");
      _db.execSQL("DELETE FROM `push_message`");
      _db.execSQL("DELETE FROM `task_data`");
      _db.execSQL("DELETE FROM `task_record`");
      _db.execSQL("DELETE FROM `client_push_info`");
      _db.execSQL("DELETE FROM `recovery`");
      _db.execSQL("DELETE FROM `show_dialog_info`");
      _db.execSQL("DELETE FROM `channel_red_hots`");
      _db.execSQL("DELETE FROM `unified_short_video_page_list`");
      _db.execSQL("DELETE FROM `sys_recycle_files`");
      // Marking success as the last step means any failing DELETE leaves the transaction unmarked,
      // and endTransaction then rolls back every delete done so far.
      super.setTransactionSuccessful();
    } finally {
      // Runs in every case, committing only when the transaction was marked successful.
      super.endTransaction();
      // A full WAL checkpoint copies pending log pages into the main file so the VACUUM below
      // works on current content; the cursor is closed at once because only the side effect
      // matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so when the caller already had an outer
      // transaction open the vacuum is skipped and the space of the deleted rows stays in the
      // file.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Tells Room which type-converter classes each DAO interface needs so it can check the builder
   * supplied them at initialization; each list comes from a static method on the same
   * implementation class the matching getter builds, and a new map is returned on each call.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The static method names differ from class to class; whatever list each returns is what Room
    // checks, so a DAO that starts using a converter needs its list to name it.
    _typeConvertersMap.put(RecoveryDao2.class, RecoveryDaoImpl.emptyClassList());
    _typeConvertersMap.put(ChannelV2Dao.class, ChannelDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ChannelRedHotDao.class, ChannelRedHotDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ToolbarTotalDao.class, ToolbarDao.getRequiredConverters());
    _typeConvertersMap.put(HistoryModeDao.class, HistoryModeDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(GalbeLixDao.class, GalbeLixDao2.getRequiredConverters());
    _typeConvertersMap.put(AnnounceDao.class, AnnounceDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TabInfoDao.class, TabInfoDaoImpl.getEmptyClassList());
    _typeConvertersMap.put(SearchEntranceDao.class, SearchEntranceDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TaskDao.class, TaskListDaoImpl.emptyClassList());
    _typeConvertersMap.put(AbtInfoDao.class, AbtInfoDaoImpl.emptyClassList());
    _typeConvertersMap.put(MineDataListDao.class, MineDataListDao2.getRequiredConverters());
    _typeConvertersMap.put(DailyVideoRecordDao.class, DailyVideoRecordDaoImpl.getConverterClasses());
    _typeConvertersMap.put(VideoPushMessageDao.class, PushMessageDaoImpl.requiredConverters());
    _typeConvertersMap.put(TaskDataDao.class, TaskDataDaoImpl.emptyClassList());
    _typeConvertersMap.put(TaskRecordDao.class, TaskRecordDaoImpl.emptyClassList());
    _typeConvertersMap.put(ClientPushInfoDao.class, ClientPushInfoDaoImpl.getEmptyClassList());
    _typeConvertersMap.put(ShownDialogDao.class, ShownDialogInfoDao.getRequiredConverters());
    _typeConvertersMap.put(ShortVideoPageDao.class, ShortVideoPageDaoImpl.emptyClassList());
    // This is the twentieth entry, one per DAO field of the class; a new DAO needs its own line
    // here as well as a field and a getter.
    _typeConvertersMap.put(RecycleVideoDao.class, RecycleVideoDaoImpl.getEntityClasses());
    return _typeConvertersMap;
  }

  /**
   * No auto-migration needs a spec class, so Room receives an empty set.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Room gets no automatic migrations, so moving an older file to this schema depends on
   * migrations added through the builder or on destructive fallback; the spec map passed in is not
   * read.
   */
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Arrays.asList with no arguments returns a fixed-size empty list, so callers cannot add to
    // it.
    return Arrays.asList();
  }

  /**
   * Double-checked lazy creation: the unlocked read returns the cached DAO on the fast path, and
   * only early callers take the lock, where the second null check keeps two racing threads from
   * each building an instance. Every getter below repeats this pattern on the same lock, so each
   * returns one instance per database object.
   */
  @Override
  public AbtInfoDao getAbtInfoDao() {
    if (_AbtInfoDao != null) {
      return _AbtInfoDao;
    } else {
      // All getters lock this database object, so first-time creation of different DAOs is
      // serialized as well.
      synchronized(this) {
        // A thread that waited on the lock finds the field already set here and skips
        // construction.
        if(_AbtInfoDao == null) {
          // The implementation receives this database so its queries run through the shared open
          // helper, transactions and invalidation tracker.
          _AbtInfoDao = new AbtInfoDaoImpl(this);
        }
        return _AbtInfoDao;
      }
    }
  }

  /**
   * Creates a SearchEntranceDaoImpl on the first call and returns that same instance afterwards.
   */
  @Override
  public SearchEntranceDao getSearchEntranceDao() {
    if (_SearchEntranceDao != null) {
      return _SearchEntranceDao;
    } else {
      synchronized(this) {
        if(_SearchEntranceDao == null) {
          _SearchEntranceDao = new SearchEntranceDaoImpl(this);
        }
        return _SearchEntranceDao;
      }
    }
  }

  /**
   * The getter name, the ShownDialogDao interface and the ShownDialogInfoDao implementation all
   * differ; the implementation is also the class getRequiredTypeConverters asks for this
   * interface's converters.
   */
  @Override
  public ShownDialogDao getDialogDao() {
    if (_ShownDialogDao != null) {
      return _ShownDialogDao;
    } else {
      synchronized(this) {
        if(_ShownDialogDao == null) {
          _ShownDialogDao = new ShownDialogInfoDao(this);
        }
        return _ShownDialogDao;
      }
    }
  }

  /**
   * Creates an AnnounceDaoImpl once and hands the cached instance to every later caller.
   */
  @Override
  public AnnounceDao getAnnounceDao() {
    if (_AnnounceDao != null) {
      return _AnnounceDao;
    } else {
      synchronized(this) {
        if(_AnnounceDao == null) {
          _AnnounceDao = new AnnounceDaoImpl(this);
        }
        return _AnnounceDao;
      }
    }
  }

  /**
   * Backed by TaskListDaoImpl; the converter entry for TaskDao in getRequiredTypeConverters comes
   * from the same class.
   */
  @Override
  public TaskDao getTaskDao() {
    if (_TaskDao != null) {
      return _TaskDao;
    } else {
      synchronized(this) {
        if(_TaskDao == null) {
          _TaskDao = new TaskListDaoImpl(this);
        }
        return _TaskDao;
      }
    }
  }

  /**
   * Builds TaskDataDaoImpl once; the interface and implementation come from different packages,
   * but the implementation still works through this database object.
   */
  @Override
  public TaskDataDao getTaskDataDao() {
    if (_TaskDataDao != null) {
      return _TaskDataDao;
    } else {
      synchronized(this) {
        if(_TaskDataDao == null) {
          _TaskDataDao = new TaskDataDaoImpl(this);
        }
        return _TaskDataDao;
      }
    }
  }

  /**
   * The getter is named getChannelDao, returns the ChannelV2Dao interface and builds a
   * ChannelDaoImpl on first use.
   */
  @Override
  public ChannelV2Dao getChannelDao() {
    if (_ChannelV2Dao != null) {
      return _ChannelV2Dao;
    } else {
      synchronized(this) {
        if(_ChannelV2Dao == null) {
          _ChannelV2Dao = new ChannelDaoImpl(this);
        }
        return _ChannelV2Dao;
      }
    }
  }

  /**
   * Builds a PushMessageDaoImpl once and returns it as the VideoPushMessageDao interface.
   */
  @Override
  public VideoPushMessageDao getPushDao() {
    if (_VideoPushMessageDao != null) {
      return _VideoPushMessageDao;
    } else {
      synchronized(this) {
        if(_VideoPushMessageDao == null) {
          _VideoPushMessageDao = new PushMessageDaoImpl(this);
        }
        return _VideoPushMessageDao;
      }
    }
  }

  /**
   * Builds a TaskRecordDaoImpl once and returns the cached instance afterwards.
   */
  @Override
  public TaskRecordDao getTaskRecordDao() {
    if (_TaskRecordDao != null) {
      return _TaskRecordDao;
    } else {
      synchronized(this) {
        if(_TaskRecordDao == null) {
          _TaskRecordDao = new TaskRecordDaoImpl(this);
        }
        return _TaskRecordDao;
      }
    }
  }

  /**
   * Returns the GalbeLixDao, backed by GalbeLixDao2.
   */
  @Override
  public GalbeLixDao getGalbeLixDao() {
    if (_GalbeLixDao != null) {
      return _GalbeLixDao;
    } else {
      synchronized(this) {
        if(_GalbeLixDao == null) {
          // GalbeLixDao2 is also the class whose converter list getRequiredTypeConverters
          // registers for GalbeLixDao.
          _GalbeLixDao = new GalbeLixDao2(this);
        }
        return _GalbeLixDao;
      }
    }
  }

  /**
   * Builds a RecoveryDaoImpl once and returns it as the RecoveryDao2 interface.
   */
  @Override
  public RecoveryDao2 getRecoveryDao() {
    if (_RecoveryDao2 != null) {
      return _RecoveryDao2;
    } else {
      synchronized(this) {
        if(_RecoveryDao2 == null) {
          _RecoveryDao2 = new RecoveryDaoImpl(this);
        }
        return _RecoveryDao2;
      }
    }
  }

  /**
   * Named getHistoryDao but returns the HistoryModeDao interface, building a HistoryModeDaoImpl on
   * first use.
   */
  @Override
  public HistoryModeDao getHistoryDao() {
    if (_HistoryModeDao != null) {
      return _HistoryModeDao;
    } else {
      synchronized(this) {
        if(_HistoryModeDao == null) {
          _HistoryModeDao = new HistoryModeDaoImpl(this);
        }
        return _HistoryModeDao;
      }
    }
  }

  /**
   * ToolbarDao is the implementation of ToolbarTotalDao here and also supplies its converter list.
   */
  @Override
  public ToolbarTotalDao getToolbarTotalDao() {
    if (_ToolbarTotalDao != null) {
      return _ToolbarTotalDao;
    } else {
      synchronized(this) {
        if(_ToolbarTotalDao == null) {
          _ToolbarTotalDao = new ToolbarDao(this);
        }
        return _ToolbarTotalDao;
      }
    }
  }

  /**
   * Builds a TabInfoDaoImpl once and returns the cached instance afterwards.
   */
  @Override
  public TabInfoDao getTabInfoDao() {
    if (_TabInfoDao != null) {
      return _TabInfoDao;
    } else {
      synchronized(this) {
        if(_TabInfoDao == null) {
          _TabInfoDao = new TabInfoDaoImpl(this);
        }
        return _TabInfoDao;
      }
    }
  }

  /**
   * Builds a MineDataListDao2 once and returns it as the MineDataListDao interface.
   */
  @Override
  public MineDataListDao getMineDataListDao() {
    if (_MineDataListDao != null) {
      return _MineDataListDao;
    } else {
      synchronized(this) {
        if(_MineDataListDao == null) {
          _MineDataListDao = new MineDataListDao2(this);
        }
        return _MineDataListDao;
      }
    }
  }

  /**
   * Named getDailyRecordDao; it builds a DailyVideoRecordDaoImpl on first use.
   */
  @Override
  public DailyVideoRecordDao getDailyRecordDao() {
    if (_DailyVideoRecordDao != null) {
      return _DailyVideoRecordDao;
    } else {
      synchronized(this) {
        if(_DailyVideoRecordDao == null) {
          _DailyVideoRecordDao = new DailyVideoRecordDaoImpl(this);
        }
        return _DailyVideoRecordDao;
      }
    }
  }

  /**
   * Builds a ChannelRedHotDaoImpl once and returns the cached instance afterwards.
   */
  @Override
  public ChannelRedHotDao getChannelRedHotDao() {
    if (_ChannelRedHotDao != null) {
      return _ChannelRedHotDao;
    } else {
      synchronized(this) {
        if(_ChannelRedHotDao == null) {
          _ChannelRedHotDao = new ChannelRedHotDaoImpl(this);
        }
        return _ChannelRedHotDao;
      }
    }
  }

  /**
   * Named getUnifiedVideoDao; it builds the ShortVideoPageDaoImpl from the unified package and
   * returns it as ShortVideoPageDao.
   */
  @Override
  public ShortVideoPageDao getUnifiedVideoDao() {
    if (_ShortVideoPageDao != null) {
      return _ShortVideoPageDao;
    } else {
      synchronized(this) {
        if(_ShortVideoPageDao == null) {
          _ShortVideoPageDao = new ShortVideoPageDaoImpl(this);
        }
        return _ShortVideoPageDao;
      }
    }
  }

  /**
   * Named getClientPushDao; it builds a ClientPushInfoDaoImpl on first use.
   */
  @Override
  public ClientPushInfoDao getClientPushDao() {
    if (_ClientPushInfoDao != null) {
      return _ClientPushInfoDao;
    } else {
      synchronized(this) {
        if(_ClientPushInfoDao == null) {
          _ClientPushInfoDao = new ClientPushInfoDaoImpl(this);
        }
        return _ClientPushInfoDao;
      }
    }
  }

  /**
   * Builds a RecycleVideoDaoImpl once and returns the cached instance afterwards, like every other
   * getter of this class.
   */
  @Override
  public RecycleVideoDao getRecycleVideoDao() {
    if (_RecycleVideoDao != null) {
      return _RecycleVideoDao;
    } else {
      synchronized(this) {
        if(_RecycleVideoDao == null) {
          _RecycleVideoDao = new RecycleVideoDaoImpl(this);
        }
        return _RecycleVideoDao;
      }
    }
  }
}
