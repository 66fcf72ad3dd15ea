/*
 * Opens the app's Room database file yoli_video at schema version 91 and hands out one shared
 * instance, whose abstract getters give Room-generated DAOs for the entities listed in the
 * annotation. getInstance builds that instance once under double-checked locking. Outside debug
 * builds it then starts a background load of recovery ids, and the outcome decides what happens
 * next. On success, true is posted to the databaseCreated LiveData if the file exists on disk. On
 * an IllegalStateException or SQLiteException, the instance is closed, the file is deleted and a
 * fresh instance is built under the same lock. Each upgrade step is a VersionMigration that logs
 * its version pair and then runs its SQL, and buildDatabase registers all of them as one chain
 * from version 5 upward.
 */
package com.heytap.yoli.commoninterface.app.database;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import abt.data.AbtInfoDao;
import abt.data.RecoveryDao2;
import abt.data.RecoveryRepository;

import app.AppContextHolder;

import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.video.unified.biz.viewmodel.db.UnifiedShortVideoPageListDbEntity;
import com.heytap.yoli.commoninterface.redhot.ChannelRedHotDao;
import com.heytap.yoli.commoninterface.app.viewmodel.bean.ABTInfo;
import com.heytap.yoli.commoninterface.app.viewmodel.bean.RecoveryBean;
import com.heytap.yoli.commoninterface.award.viewmodel.bean.DailyVideoRecord;
import com.heytap.yoli.commoninterface.award.viewmodel.bean.TaskData;
import com.heytap.yoli.commoninterface.award.viewmodel.bean.TaskInfo;
import com.heytap.yoli.commoninterface.award.viewmodel.bean.TaskRecord;
import com.heytap.yoli.commoninterface.dialogconfig.bean.ShownDialogInfo;
import com.heytap.yoli.commoninterface.maintab.viewmodel.bean.ClientPushInfo;
import com.heytap.yoli.commoninterface.maintab.viewmodel.bean.TabInfo;
import com.heytap.yoli.commoninterface.minetab.viewmodel.bean.HistoryMode;
import com.heytap.yoli.commoninterface.push.viewmodel.bean.VideoPushMessage;
import com.heytap.yoli.commoninterface.redhot.ChannelRedHot;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.AnnounceInfo;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.ChannelsV2DbEntity;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.GalbeLixInfo;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.MineDataListDBEntity;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SearchEntranceInfo;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.ToolbarTotalInfo;
import com.heytap.yoli.commoninterface.calnetro.RecycleVideoInfo;

import app.dialog.data.ShownDialogDao;

import app.common3.BuildFlags;

import history.dao.HistoryModeDao;

import java.io.File;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;

import app.valdanix.LaunchTracer;

import app.log4.YoliLog;

import app.db.dao.ClientPushInfoDao;
import app.db.dao.TabInfoDao;

import app.push.data.VideoPushMessageDao;

import app.recycle.RecycleVideoDao;

import app.shortvideo.dao.AnnounceDao;
import app.shortvideo.dao.ChannelV2Dao;
import app.shortvideo.dao.GalbeLixDao;
import app.shortvideo.dao.MineDataListDao;
import app.shortvideo.dao.SearchEntranceDao;
import app.shortvideo.dao.ToolbarTotalDao;

import app.task.dao.DailyVideoRecordDao;
import app.task.dao.TaskDao;
import award.task.dao.TaskDataDao;
import award.task.dao.TaskRecordDao;

import shortvideo.dao.ShortVideoPageDao;

/**
 * 1,添加新的实体类entity
 * 2再添加到Database注解实体注解中@Database(entities = {Task.class,……})对应的实体类中
 * 3,更新 database的version
 * 4,更新migration
 */
@Database(entities = {ToolbarTotalInfo.class, HistoryMode.class, GalbeLixInfo.class, AnnounceInfo.class
        , TabInfo.class, ABTInfo.class, SearchEntranceInfo.class, ChannelsV2DbEntity.class
        , TaskInfo.class, MineDataListDBEntity.class, DailyVideoRecord.class, VideoPushMessage.class
        , TaskData.class, TaskRecord.class, ClientPushInfo.class, RecoveryBean.class, ShownDialogInfo.class, ChannelRedHot.class, UnifiedShortVideoPageListDbEntity.class, RecycleVideoInfo.class}, exportSchema = false, version = 91)
public abstract class AppDatabase extends RoomDatabase {

    // Tag for the YoliLog calls in this class, including the upgrade log line written by
    // VersionMigration.migrate.
    private static final String logTag = "AppDatabase";
    // File name used in three places: the Room builder opens it, updateDatabaseCreated checks it
    // on disk, and deleteDatabaseFile removes it.
    private static final String DATABASE_NAME = "yoli_video";
    // Shared instance. It is volatile so the unsynchronized null check in getInstance sees a fully
    // built object written by another thread. createDatabase assigns it, and handleOpenError
    // assigns it again after a delete and rebuild.
    private static volatile AppDatabase instance;
    // Held around the first build in getInstance and around the delete-and-rebuild in
    // handleOpenError, so those two writers of instance never run at the same time.
    // handleOpenError runs on a disk I/O thread and does not take the class monitor, so the
    // monitor alone would not cover it.
    private static final ReentrantLock lock = new ReentrantLock();
    /**
     * 已预加载过数据标志
     */
    private static boolean initialized = false;
    // Room generates the body of each abstract getter from here down to getChannelRedHotDao,
    // returning a DAO that runs its queries on this instance. A new DAO needs a getter here, and
    // its entity must also appear in the entities list of the annotation.
    public abstract HistoryModeDao getHistoryDao();
    public abstract SearchEntranceDao getSearchEntranceDao();
    public abstract ToolbarTotalDao getToolbarTotalDao();
    public abstract TabInfoDao getTabInfoDao();
    public abstract ChannelV2Dao getChannelDao();
    public abstract GalbeLixDao getGalbeLixDao();
    public abstract AnnounceDao getAnnounceDao();
    public abstract ShortVideoPageDao getUnifiedVideoDao();
    public abstract AbtInfoDao getAbtInfoDao();
    public abstract TaskDao getTaskDao();
    public abstract DailyVideoRecordDao getDailyRecordDao();
    public abstract ClientPushInfoDao getClientPushDao();
    public abstract ShownDialogDao getDialogDao();
    public abstract VideoPushMessageDao getPushDao();
    public abstract TaskDataDao getTaskDataDao();
    public abstract TaskRecordDao getTaskRecordDao();
    public abstract MineDataListDao getMineDataListDao();
    public abstract RecoveryDao2 getRecoveryDao();
    public abstract RecycleVideoDao getRecycleVideoDao();
    public abstract ChannelRedHotDao getChannelRedHotDao();
    // Per-instance flag that stays empty until the file is seen on disk. It only ever receives
    // true, through onPreloaded or after a rebuild. Each instance owns its own LiveData, so a
    // rebuild posts to the new object and not to one obtained earlier from the replaced instance.
    private final MutableLiveData<Boolean> databaseCreated = new MutableLiveData<>();

    /**
     * Check whether the database already exists and expose it via {@link #getDatabaseCreated()}
     */
    private void updateDatabaseCreated(final Context context) {
        // Checks only that the file exists, not that its tables are valid. When the file is absent
        // nothing is posted and observers keep whatever they had.
        if (context.getDatabasePath(DATABASE_NAME).exists()) {
            setDatabaseCreated();
        }
    }

    private void setDatabaseCreated() {
        // postValue hands the value over to the main thread, which lets this run on the DISK_IO
        // thread used by the preload callbacks and by the rebuild.
        databaseCreated.postValue(true);
    }

    public LiveData<Boolean> getDatabaseCreated() {
        // Returned as read-only LiveData so only this class can post to it.
        return databaseCreated;
    }

    private static AppDatabase buildDatabase(Context appContext) {
        /**
         * build and open db
         * 1,任何一个migration 有问题 则删除数据库新建
         */
        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(appContext, AppDatabase.class, DATABASE_NAME);
        // Room links the registered migrations into a path from the installed version to 91. For
        // example, a file at 60 runs 60_61 through 84_85, then 85_87, then 87_88 through 90_91:
        // thirty steps. When no path exists, fallbackToDestructiveMigration makes Room drop and
        // recreate every table, losing their rows. This happens for a file at 4, 47 or 86, because
        // no registered migration starts there. Room opens the file lazily, so none of this runs
        // inside build().
        return builder.addMigrations(MIGRATION_5_6, MIGRATION_6_16, MIGRATION_16_17, MIGRATION_17_19,
                MIGRATION_19_24, MIGRATION_24_27, MIGRATION_27_32, MIGRATION_32_35, MIGRATION_35_36
                , MIGRATION_36_37, MIGRATION_37_38, MIGRATION_38_39, MIGRATION_39_40, MIGRATION_40_41
                , MIGRATION_41_42, MIGRATION_42_43, MIGRATION_43_44, MIGRATION_44_45, MIGRATION_45_46
                , MIGRATION_46_48, MIGRATION_48_49, MIGRATION_49_50, MIGRATION_50_51, MIGRATION_51_52
                , MIGRATION_52_53, MIGRATION_53_54, MIGRATION_54_55, MIGRATION_55_56, MIGRATION_56_57
                , MIGRATION_57_58, MIGRATION_58_59, MIGRATION_59_60, MIGRATION_60_61, MIGRATION_61_62
                , MIGRATION_62_63, MIGRATION_63_64, MIGRATION_64_65, MIGRATION_65_66, MIGRATION_66_67
                , MIGRATION_67_68, MIGRATION_68_69, MIGRATION_69_70, MIGRATION_70_71, MIGRATION_71_72
                , MIGRATION_72_73, MIGRATION_73_74, MIGRATION_74_75, MIGRATION_75_76, MIGRATION_76_77
                , MIGRATION_77_78, MIGRATION_78_79, MIGRATION_79_80, MIGRATION_80_81, MIGRATION_81_82
                , MIGRATION_82_83, MIGRATION_83_84, MIGRATION_84_85, MIGRATION_85_87, MIGRATION_87_88, MIGRATION_88_89
                , MIGRATION_89_90, MIGRATION_90_91)
                .fallbackToDestructiveMigration().build();
    }

    // Runs at most once per process, because initialized is static and is never reset. Success
    // goes to onPreloaded. Any error goes to handleOpenError, which decides whether the database
    // file must be rebuilt.
    @SuppressLint("CheckResult")
    private static void preloadData() {
        if (initialized) {
            return;
        }
        // Set before the asynchronous work starts, so a call made while the load is still running
        // also returns early. A later call after a rebuild returns early as well.
        initialized = true;
        // The returned Disposable is not kept, which is why the CheckResult lint is suppressed and
        // why the load cannot be cancelled. There is no observeOn, so both callbacks run on the
        // DISK_IO executor.
        new RecoveryRepository().loadRecoveryIds()
                .subscribeOn(AppExecutors.DISK_IO())
                .subscribe(list -> onPreloaded(list)
                        , AppDatabase::handleOpenError);
    }

    // Closes the current instance first so no open connection holds the file, then deletes it.
    // SQLiteDatabase.deleteDatabase also removes the journal, -wal and -shm companion files, and
    // returns true only if it removed something. instance must be non-null when this is called. A
    // false result makes handleOpenError skip its rebuild.
    public static boolean deleteDatabaseFile() {
        instance.close();
        // Builds the path from the app data directory plus databases, the directory
        // Context.getDatabasePath resolves into by default, so it names the file Room opened.
        File file = new File(AppContextHolder.getInstance().getContext().getApplicationInfo().dataDir + "/databases");
        File f = new File(file, DATABASE_NAME);
        return SQLiteDatabase.deleteDatabase(f);
    }

    // Double-checked locking: the outer check skips all locking once instance is set. The inner
    // check stops a thread that waited on the monitor from building a second instance. If the
    // build throws, the error is logged and the final return gives whatever instance holds. That
    // value is null if it was never assigned, and the next call then tries again.
    public static AppDatabase getInstance() {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    try {
                        // Also takes the ReentrantLock, so a rebuild in handleOpenError cannot
                        // replace instance while this thread is creating it.
                        lock.lock();
                        // The build runs inside the tracer's lambda under the ShortVideo.createDB
                        // label. createDatabase returns a Unit-typed value only to fit the Kotlin
                        // function type the tracer takes.
                        LaunchTracer.INSTANCE.trace(getLogTag(), "ShortVideo.createDB", true, () ->
                                createDatabase());
                        // Debug builds skip the preload. In them, nothing here triggers the
                        // recovery-id load, the open-error recovery or a databaseCreated post.
                        if (!BuildFlags.isDebug) {
                            preloadData();
                        }
                        // Returns from inside the try; the finally block still releases the lock
                        // before the value leaves the method.
                        return instance;
                    } catch (Exception e) {
                        // Only logs: the exception is not rethrown, so a caller receives null when
                        // the first build fails.
                        YoliLog.errorIf(true, getLogTag(), "database error " + e.getMessage());
                    } finally {
                        lock.unlock();
                    }
                }
            }
        }
        return instance;
    }

    // Assigns instance as a side effect. The returned value is always null and only satisfies the
    // Kotlin lambda type.
    private static Unit createDatabase() {
        instance = AppDatabase.buildDatabase(AppContextHolder.getInstance().getContext());
        return null;
    }

    // Recovers only from IllegalStateException and SQLiteException. These cover Room's
    // post-migration schema check and SQLite errors on open; any other throwable is logged and
    // left alone. Under the shared lock it deletes the file, then rebuilds only if deletion
    // removed something. The rebuild opens the new instance for writing, which makes Room create
    // every table at version 91 from the entity definitions. Failures during recovery are logged
    // and never rethrown. The throws clause matches the RxJava Consumer that the method reference
    // implements.
    private static void handleOpenError(Throwable t) throws Exception {
        YoliLog.errorIf(true, getLogTag(), "database has error " + t.getMessage());
        if (t instanceof IllegalStateException
                || t instanceof SQLiteException) {
            //加锁 删除数据库，并重新创建
            try {
                lock.lock();
                // A false result skips the rebuild, leaving instance as the object
                // deleteDatabaseFile just closed, and posts nothing.
                if (deleteDatabaseFile()) {
                    // Assigned directly rather than through getInstance. instance is already
                    // non-null at this point, so getInstance would just return the closed object.
                    instance = buildDatabase(AppContextHolder.getInstance().getContext());
                    // Opens the fresh build so the file exists, then posts true.
                    instance.getOpenHelper().getWritableDatabase();
                    // Posts through the new instance, so only observers that took
                    // getDatabaseCreated from that instance receive the value.
                    instance.updateDatabaseCreated(AppContextHolder.getInstance().getContext());
                }
            } catch (Exception e) {
                YoliLog.errorIf(true, getLogTag(), "database deal fail " + e.getMessage());
            } finally {
                lock.unlock();
            }
        }
    }

    // The loaded list is ignored. Success only triggers the file check, which posts true when
    // yoli_video is on disk. The throws clause matches the RxJava Consumer signature.
    private static void onPreloaded(List list) throws Exception {
        instance.updateDatabaseCreated(AppContextHolder.getInstance().getContext());
    }

    // One accessor for the tag, shared by the static methods, the tracer call and the nested
    // VersionMigration.
    public static String getLogTag() {
        return logTag;
    }

    /**
     * 升级db时数据迁移
     */
    private static final Migration MIGRATION_5_6 = new VersionMigration(5, 6) {
        // Rebuilds feeds_video_interest_info and announce_info instead of altering them, so every
        // row in both tables is lost. DROP TABLE without IF EXISTS throws when a table is absent,
        // which aborts this step.
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            //1,删除原表
            database.execSQL("DROP TABLE feeds_video_interest_info");
            //2,重新create table info
            database.execSQL("CREATE TABLE `feeds_video_interest_info` (`articleId` TEXT NOT NULL, `channel_id` TEXT, `formId` TEXT, `leftLabelsName` TEXT, `leftLabelsColor` TEXT, `title` TEXT, `videoUrl` TEXT, `videoLength` INTEGER NOT NULL, `videoImageUrl` TEXT, `videoViewCnt` INTEGER NOT NULL, `likeCnt` INTEGER NOT NULL, `commentCnt` INTEGER NOT NULL, `commentUrl` TEXT, `statisticsid` TEXT, `statisticsName` TEXT, `shareUrl` TEXT, `sourceName` TEXT, `transparent` TEXT, `publishTime` INTEGER NOT NULL, `isLike` INTEGER NOT NULL, `styleType` INTEGER NOT NULL, `videoSize` INTEGER NOT NULL, `words` TEXT, `summary` TEXT, `source` TEXT, `category` TEXT, `imageUrl` TEXT, `url` TEXT, `tracking` TEXT, `imageObjs` TEXT, `adTypeCode` INTEGER NOT NULL, `thirdpartyExposeUrl` TEXT, `adThirdpartyExposeUrl` TEXT, `adThirdpartyclickUrl` TEXT, `adMultiThirdpartyExposeUrl` TEXT, `adMultiThirdpartyclickUrl` TEXT, `pkgName` TEXT, `pkgSize` INTEGER NOT NULL, `exposeType` INTEGER NOT NULL, `openAppDetail` INTEGER NOT NULL, `instantAppLink` TEXT, `deeplink` TEXT, PRIMARY KEY(`articleId`))");
            database.execSQL("DROP TABLE announce_info");
            database.execSQL("CREATE TABLE `announce_info` (`channelId` TEXT NOT NULL, `id` TEXT, `title` TEXT, `subTitle` TEXT, `url` TEXT, `image` TEXT, `isClear` INTEGER NOT NULL, PRIMARY KEY(`channelId`))");
        }
    };

    // Covers versions 6 through 16 in one step, so Room needs no intermediate numbers. The feeds
    // table is recreated with four more columns than in MIGRATION_5_6: beHotTime, publisherInfo,
    // isFavorite and sowingItems. tab_infos and dynamic_entrys are created without IF NOT EXISTS,
    // so this step throws if either already exists.
    private static final Migration MIGRATION_6_16 = new VersionMigration(6, 16) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            //1,删除原表
            database.execSQL("DROP TABLE feeds_video_interest_info");
            //2,重新create table info
            database.execSQL("CREATE TABLE `feeds_video_interest_info` (`articleId` TEXT NOT NULL, `channel_id` TEXT, `formId` TEXT, `leftLabelsName` TEXT, `leftLabelsColor` TEXT, `title` TEXT, `videoUrl` TEXT, `videoLength` INTEGER NOT NULL, `videoImageUrl` TEXT, `videoViewCnt` INTEGER NOT NULL, `likeCnt` INTEGER NOT NULL, `commentCnt` INTEGER NOT NULL, `commentUrl` TEXT, `statisticsid` TEXT, `statisticsName` TEXT, `shareUrl` TEXT, `sourceName` TEXT, `transparent` TEXT, `publishTime` INTEGER NOT NULL, `isLike` INTEGER NOT NULL, `styleType` INTEGER NOT NULL, `videoSize` INTEGER NOT NULL, `words` TEXT, `summary` TEXT, `source` TEXT, `category` TEXT, `imageUrl` TEXT, `url` TEXT, `tracking` TEXT, `imageObjs` TEXT, `adTypeCode` INTEGER NOT NULL, `thirdpartyExposeUrl` TEXT, `adThirdpartyExposeUrl` TEXT, `adThirdpartyclickUrl` TEXT, `adMultiThirdpartyExposeUrl` TEXT, `adMultiThirdpartyclickUrl` TEXT, `pkgName` TEXT, `pkgSize` INTEGER NOT NULL, `exposeType` INTEGER NOT NULL, `openAppDetail` INTEGER NOT NULL, `instantAppLink` TEXT, `deeplink` TEXT, `beHotTime` INTEGER NOT NULL, `publisherInfo` TEXT, `isFavorite` INTEGER NOT NULL, `sowingItems` TEXT, PRIMARY KEY(`articleId`))");
            // history_mode and likes are altered in place, so their rows survive. A nullable TEXT
            // column needs no default value.
            database.execSQL("ALTER TABLE history_mode ADD COLUMN publisher_info TEXT");
            database.execSQL("ALTER TABLE likes ADD COLUMN publisherInfo TEXT");
            database.execSQL("CREATE TABLE `tab_infos` (`entryId` TEXT NOT NULL, `entryName` TEXT, `entryPicUrl` TEXT, `order` INTEGER NOT NULL, `entryType` TEXT, `entryValue` TEXT, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, PRIMARY KEY(`entryId`))");
            //6,村动态配置信息新表
            database.execSQL("CREATE TABLE `dynamic_entrys` (`id` TEXT NOT NULL, `url` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `iconUrl` TEXT NOT NULL, `order` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `clicked` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        }
    };

    // Adds unfocusPicUrl and transparnetPicUrl by recreating tab_infos, so stored tab entries go
    // with the old table. The new primary key is still entryId.
    private static final Migration MIGRATION_16_17 = new VersionMigration(16, 17) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            //1,删除原表
            database.execSQL("DROP TABLE tab_infos");
            //2,重新create table info
            database.execSQL("CREATE TABLE `tab_infos` (`entryId` TEXT NOT NULL, `entryName` TEXT, `entryPicUrl` TEXT, `order` INTEGER NOT NULL, `entryType` TEXT, `entryValue` TEXT, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `unfocusPicUrl` TEXT, `transparnetPicUrl` TEXT, PRIMARY KEY(`entryId`))");
        }
    };

    // Uses IF NOT EXISTS, so a file that already has abt_info keeps it untouched. With
    // AUTOINCREMENT, SQLite never reuses the id of a deleted row.
    private static final Migration MIGRATION_17_19 = new VersionMigration(17, 19) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            //新增abt实验
            database.execSQL("CREATE TABLE IF NOT EXISTS `abt_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT, `value` TEXT, `expires` INTEGER, `maxAge` TEXT)");
        }
    };

    // SQLite's ALTER TABLE adds a single column per statement, hence one call per column. Columns
    // declared NOT NULL carry DEFAULT 0, because SQLite rejects adding a NOT NULL column without a
    // non-null default; existing rows then read 0. The same rule holds in every later step.
    private static final Migration MIGRATION_19_24 = new VersionMigration(19, 24) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            // feeds表
            database.execSQL("ALTER TABLE feeds_video_interest_info ADD COLUMN videoType TEXT");
            database.execSQL("ALTER TABLE feeds_video_interest_info ADD COLUMN realPlayUrls TEXT");
            database.execSQL("ALTER TABLE feeds_video_interest_info ADD COLUMN urlInvalideTime INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE feeds_video_interest_info ADD COLUMN subTitle TEXT");
            database.execSQL("ALTER TABLE feeds_video_interest_info ADD COLUMN `isClear` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE feeds_video_interest_info ADD COLUMN jumptype TEXT");
            database.execSQL("ALTER TABLE feeds_video_interest_info ADD COLUMN showrule TEXT");
            database.execSQL("ALTER TABLE feeds_video_interest_info ADD COLUMN refreshtype TEXT");
            database.execSQL("ALTER TABLE feeds_video_interest_info ADD COLUMN jumpvalue TEXT");

            database.execSQL("ALTER TABLE announce_info ADD COLUMN jumptype TEXT");
            database.execSQL("ALTER TABLE announce_info ADD COLUMN showrule TEXT");
            database.execSQL("ALTER TABLE announce_info ADD COLUMN refreshtype TEXT");
            database.execSQL("ALTER TABLE announce_info ADD COLUMN jumpvalue TEXT");
            database.execSQL("ALTER TABLE history_mode ADD COLUMN video_type TEXT");
            database.execSQL("ALTER TABLE history_mode ADD COLUMN category TEXT");
            database.execSQL("ALTER TABLE history_mode ADD COLUMN is_favorite INTEGER NOT NULL DEFAULT 0");

            database.execSQL("ALTER TABLE feeds_video_interest_info ADD COLUMN videoSizeByte INTEGER  NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE likes ADD COLUMN videoSizeByte INTEGER NOT NULL DEFAULT 0");
        }
    };

    // updateTime is NOT NULL, so it needs DEFAULT 0 for the dynamic_entrys rows already present.
    // The feed and dark_words columns are nullable TEXT.
    private static final Migration MIGRATION_24_27 = new VersionMigration(24, 27) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE dark_words ADD COLUMN transparent TEXT");
            database.execSQL("ALTER TABLE feeds_video_interest_info ADD COLUMN videoSizes TEXT");
            database.execSQL("ALTER TABLE feeds_video_interest_info ADD COLUMN videoPlayUrls TEXT");

            database.execSQL("ALTER TABLE dynamic_entrys ADD COLUMN updateTime INTEGER NOT NULL DEFAULT 0");
        }
    };

    // Both new tables use IF NOT EXISTS. Every taskList column is NOT NULL, so an insert must
    // supply each value or SQLite rejects the row.
    private static final Migration MIGRATION_27_32 = new VersionMigration(27, 32) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `search_entrance_info` (`activityId` INTEGER NOT NULL, `iconUrl` TEXT, `version` TEXT, `name` TEXT, `jumpType` INTEGER NOT NULL, `jumpValue` TEXT, `returnTabType` TEXT, `returnTabValue` TEXT, PRIMARY KEY(`activityId`))");

            database.execSQL("ALTER TABLE feeds_video_interest_info ADD COLUMN issuedReason TEXT");
            database.execSQL("ALTER TABLE feeds_video_interest_info ADD COLUMN realTimeData TEXT");

            database.execSQL("CREATE TABLE IF NOT EXISTS `taskList` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `icon` TEXT NOT NULL, `credits` INTEGER NOT NULL, `type` INTEGER NOT NULL, `condition` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `status` INTEGER NOT NULL, `effectAt` INTEGER NOT NULL, `expireAt` INTEGER NOT NULL, `version` INTEGER NOT NULL, `url` TEXT NOT NULL, `deepLink` TEXT NOT NULL, `instantLink` TEXT NOT NULL, `taskGroupType` INTEGER NOT NULL, PRIMARY KEY(`id`))");

            database.execSQL("ALTER TABLE history_mode ADD COLUMN transparent TEXT");
        }
    };

    // Adds bubble fields to search_entrance_info and tab_infos, plus three feed columns. It also
    // creates banner_sowing_item, which MIGRATION_83_84 drops again.
    private static final Migration MIGRATION_32_35 = new VersionMigration(32, 35) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE search_entrance_info ADD COLUMN bubbleFrequency INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE search_entrance_info ADD COLUMN bubbleCopywriting TEXT");
            database.execSQL("ALTER TABLE search_entrance_info ADD COLUMN lastShowTime INTEGER NOT NULL DEFAULT 0");

            database.execSQL("CREATE TABLE IF NOT EXISTS `banner_sowing_item` (`sowingId` TEXT NOT NULL, `picUrl` TEXT NOT NULL, `picType` TEXT NOT NULL, `picValue` TEXT NOT NULL, `picOrder` INTEGER NOT NULL, `status` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `sowingName` TEXT, `source` TEXT, PRIMARY KEY(`sowingId`))");

            // feeds表
            database.execSQL("ALTER TABLE feeds_video_interest_info ADD COLUMN contentType INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE feeds_video_interest_info ADD COLUMN viewLabel TEXT");
            database.execSQL("ALTER TABLE feeds_video_interest_info ADD COLUMN downloadLabel TEXT");

            database.execSQL("ALTER TABLE tab_infos ADD COLUMN showBubble INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE tab_infos ADD COLUMN bubbleCopywriting TEXT");

        }
    };

    // Has no SQL, but registering it still matters. Without a step from 35, Room finds no path for
    // a file at that version and falls back to dropping every table.
    private static final Migration MIGRATION_35_36 = new VersionMigration(35, 36) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {

        }
    };

    // Both time-window columns default to 0, so existing search entrance rows satisfy NOT NULL.
    private static final Migration MIGRATION_36_37 = new VersionMigration(36, 37) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE search_entrance_info ADD COLUMN startTime INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE search_entrance_info ADD COLUMN endTime INTEGER NOT NULL DEFAULT 0");
        }
    };

    // Adds mediaNo to history_mode and to the feeds table, and creates daily_video_record.
    private static final Migration MIGRATION_37_38 = new VersionMigration(37, 38) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {

            database.execSQL("ALTER TABLE history_mode ADD COLUMN mediaNo TEXT");

            database.execSQL("ALTER TABLE search_entrance_info ADD COLUMN jumpTypeStr TEXT");
            database.execSQL("ALTER TABLE dynamic_entrys ADD COLUMN directType TEXT DEFAULT ''");

            // docId alone is the primary key, so the table holds at most one row per document,
            // whatever its date value.
            database.execSQL("CREATE TABLE  IF NOT EXISTS `daily_video_record`(`date` INTEGER NOT NULL, `docId` TEXT NOT NULL, `videoType` TEXT, PRIMARY KEY(`docId`))");
            // feeds表
            database.execSQL("ALTER TABLE feeds_video_interest_info ADD COLUMN mediaNo TEXT");
        }
    };

    // is_pocket defaults to 0 for existing history rows; the two name and type columns start as
    // NULL.
    private static final Migration MIGRATION_38_39 = new VersionMigration(38, 39) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE history_mode ADD COLUMN pocketboy_senior_name TEXT");
            database.execSQL("ALTER TABLE history_mode ADD COLUMN pocketboy_video_type TEXT");
            database.execSQL("ALTER TABLE history_mode ADD COLUMN is_pocket INTEGER NOT NULL DEFAULT 0");

            database.execSQL("ALTER TABLE feeds_video_interest_info ADD COLUMN sourceMedia TEXT");
        }
    };

    private static final Migration MIGRATION_39_40 = new VersionMigration(39, 40) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE feeds_video_interest_info ADD COLUMN track_param TEXT");
        }
    };

    // This push_message layout is keyed by globalId. It lasts only until MIGRATION_42_43, which
    // drops it. showSmallIcon lacks NOT NULL, unlike the other integer flags, so it may hold NULL.
    private static final Migration MIGRATION_40_41 = new VersionMigration(40, 41) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE channels ADD COLUMN colorfulTheme INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE channels ADD COLUMN backgroundColor TEXT");
            database.execSQL("ALTER TABLE channels ADD COLUMN primaryTextColor TEXT");
            database.execSQL("ALTER TABLE channels ADD COLUMN secondaryTextColor TEXT");
            // Created with IF NOT EXISTS. The new table's NOT NULL integers have no defaults, so
            // each insert must give them values.
            database.execSQL("CREATE TABLE  IF NOT EXISTS `push_message`(`requestCode` INTEGER NOT NULL , `globalId` TEXT NOT NULL , `rule` TEXT ,`title` TEXT, `largeIcon`TEXT , `bigPicture` TEXT,`showSmallIcon` INTEGER, `content` TEXT ,`url` TEXT ,`targetUrl` TEXT ,`backUrl` TEXT, `label` TEXT , `taskID` TEXT , `style` INTEGER NOT NULL ,`level` INTEGER NOT NULL,`pushType` TEXT , `type` INTEGER NOT NULL,`timeoutHour` INTEGER NOT NULL, `expiredTime` INTEGER NOT NULL, `receiveTime` INTEGER NOT NULL ,`appPushStyle` INTEGER NOT NULL,`autoDismissTime` INTEGER NOT NULL,`appPushImageUrl` Text,`showInBar` INTEGER NOT NULL, `showBadge` INTEGER NOT NULL,`force` INTEGER NOT NULL, `isolated` INTEGER NOT NULL,`occasion` INTEGER NOT NULL, `highestPriority` INTEGER NOT NULL, PRIMARY KEY(`globalId`))");
            database.execSQL("ALTER TABLE banner_sowing_item ADD COLUMN isImmersion INTEGER NOT NULL DEFAULT 0");
        }
    };

    private static final Migration MIGRATION_41_42 = new VersionMigration(41, 42) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE feeds_video_interest_info ADD COLUMN traceId TEXT");
            database.execSQL("ALTER TABLE feeds_video_interest_info ADD COLUMN videosVideoId TEXT");
            database.execSQL("ALTER TABLE feeds_video_interest_info ADD COLUMN iconGroup TEXT");
            database.execSQL("ALTER TABLE search_entrance_info ADD COLUMN direction TEXT");
        }
    };

    // SQLite cannot change a primary key with ALTER TABLE, so push_message is dropped, losing
    // stored messages, and recreated with an auto-increment rowId key. The unique index on
    // globalId keeps the old rule of one row per globalId, so inserting a duplicate globalId still
    // conflicts.
    private static final Migration MIGRATION_42_43 = new VersionMigration(42, 43) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("DROP TABLE `push_message`");
            database.execSQL("CREATE TABLE IF NOT EXISTS `push_message` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `requestCode` INTEGER NOT NULL, `globalId` TEXT NOT NULL, `rule` TEXT, `title` TEXT, `largeIcon` TEXT, `bigPicture` TEXT, `showSmallIcon` INTEGER, `content` TEXT, `url` TEXT, `targetUrl` TEXT, `backUrl` TEXT, `label` TEXT, `taskID` TEXT, `style` INTEGER NOT NULL, `level` INTEGER NOT NULL, `pushType` TEXT, `type` INTEGER NOT NULL, `timeoutHour` INTEGER NOT NULL, `expiredTime` INTEGER NOT NULL, `receiveTime` INTEGER NOT NULL, `appPushStyle` INTEGER NOT NULL, `autoDismissTime` INTEGER NOT NULL, `appPushImageUrl` TEXT, `showInBar` INTEGER NOT NULL, `showBadge` INTEGER NOT NULL, `force` INTEGER NOT NULL, `isolated` INTEGER NOT NULL, `occasion` INTEGER NOT NULL, `highestPriority` INTEGER NOT NULL)");
            database.execSQL("CREATE UNIQUE INDEX `index_push_message_globalId` ON `push_message` (`globalId`)");

            database.execSQL("ALTER TABLE channels ADD COLUMN themeStartTime INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE channels ADD COLUMN themeEndTime INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE tab_infos ADD COLUMN entryDplValue TEXT");
        }
    };

    private static final Migration MIGRATION_43_44 = new VersionMigration(43, 44) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE history_mode ADD COLUMN track_param TEXT");
        }
    };

    // channels gains nullable value and autoPlay columns; viewCnt in the feeds table starts at 0.
    private static final Migration MIGRATION_44_45 = new VersionMigration(44, 45) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE channels ADD COLUMN value TEXT");
            database.execSQL("ALTER TABLE channels ADD COLUMN autoPlay TEXT");
            database.execSQL("ALTER TABLE feeds_video_interest_info ADD COLUMN viewCnt INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE feeds_video_interest_info ADD COLUMN label TEXT");
        }
    };

    private static final Migration MIGRATION_45_46 = new VersionMigration(45, 46) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE history_mode ADD COLUMN dash_type INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE feeds_video_interest_info ADD COLUMN dash_type INTEGER NOT NULL DEFAULT 0");
        }
    };

    // Jumps from 46 straight to 48. A file at 47 therefore has no path and is rebuilt
    // destructively.
    private static final Migration MIGRATION_46_48 = new VersionMigration(46, 48) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE feeds_video_interest_info ADD COLUMN relationInfo TEXT");
            database.execSQL("ALTER TABLE history_mode ADD COLUMN relationInfo TEXT");

            database.execSQL("ALTER TABLE channels ADD COLUMN channelDoodle INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE channels ADD COLUMN doodleRegularImg TEXT");
            database.execSQL("ALTER TABLE channels ADD COLUMN doodleSelectedImg TEXT");
            database.execSQL("ALTER TABLE channels ADD COLUMN doodleStartTime INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE channels ADD COLUMN doodleEndTime INTEGER NOT NULL DEFAULT 0");
        }
    };

    private static final Migration MIGRATION_48_49 = new VersionMigration(48, 49) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE tab_infos ADD COLUMN bubbleShowMax INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE tab_infos ADD COLUMN bubblePicUrl TEXT");

            database.execSQL("ALTER TABLE feeds_video_interest_info ADD COLUMN posterGroup TEXT");

            database.execSQL("ALTER TABLE feeds_video_interest_info ADD COLUMN tkCon TEXT");
            database.execSQL("ALTER TABLE feeds_video_interest_info ADD COLUMN tkRef TEXT");
        }
    };

    // task_data is keyed by taskId. task_record is keyed by eventType here, which allows only one
    // row per event type across all uid values; MIGRATION_53_54 replaces that layout.
    private static final Migration MIGRATION_49_50 = new VersionMigration(49, 50) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE dark_words ADD COLUMN type INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE feeds_video_interest_info ADD COLUMN codec_type TEXT");
            database.execSQL("ALTER TABLE history_mode ADD COLUMN codec_type TEXT");

            database.execSQL("CREATE TABLE IF NOT EXISTS `task_data`(`taskId` TEXT PRIMARY KEY NOT NULL,`eventType` INTEGER NOT NULL DEFAULT 0,`title` TEXT,`condition` INTEGER NOT NULL DEFAULT 0,`doneToast` TEXT,`uid` TEXT)");
            database.execSQL("CREATE TABLE IF NOT EXISTS `task_record`(`eventType` INTEGER PRIMARY KEY NOT NULL,`uid` TEXT,`current` INTEGER NOT NULL DEFAULT 0,`articleIds` TEXT,`totalPlayTime` INTEGER NOT NULL DEFAULT 0,`taskCategory` INTEGER NOT NULL DEFAULT 0)");
        }
    };

    private static final Migration MIGRATION_50_51 = new VersionMigration(50, 51) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE feeds_video_interest_info ADD COLUMN slideTopicStyle TEXT");
        }
    };

    // pushId is declared INTEGER PRIMARY KEY, so SQLite uses it as the table's rowid. The new
    // pushMsgExtend column on push_message is nullable.
    private static final Migration MIGRATION_51_52 = new VersionMigration(51, 52) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `client_push_info`(`pushId` INTEGER PRIMARY KEY NOT NULL, `effectTime` INTEGER NOT NULL DEFAULT 0,`expireTime` INTEGER NOT NULL DEFAULT 0,`createTime` INTEGER NOT NULL DEFAULT 0)");
            database.execSQL("ALTER TABLE push_message ADD COLUMN `pushMsgExtend` TEXT");
        }
    };

    private static final Migration MIGRATION_52_53 = new VersionMigration(52, 53) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE push_message ADD COLUMN `weightValue` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE feeds_video_interest_info ADD COLUMN `categoryListStr` TEXT");
        }
    };

    // Rebuilds task_record with a rowId key, so several rows may share an eventType, and keeps
    // existing data by copying it. The order is create, copy, drop, rename. Dropping first would
    // lose the rows, and renaming before the drop would clash with the name still in use.
    private static final Migration MIGRATION_53_54 = new VersionMigration(53, 54) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS task_record_new(`rowId` INTEGER PRIMARY KEY NOT NULL,`eventType` INTEGER NOT NULL,`uid` TEXT,`current` INTEGER NOT NULL DEFAULT 0,`articleIds` TEXT,`totalPlayTime` INTEGER NOT NULL DEFAULT 0,`taskCategory` INTEGER NOT NULL DEFAULT 0)");
            //从旧列表迁移整理后的数据
            database.execSQL("INSERT INTO task_record_new(eventType, uid, current, articleIds, totalPlayTime, taskCategory) SELECT eventType, uid, current, articleIds, totalPlayTime, taskCategory FROM task_record");
            database.execSQL("DROP TABLE task_record");
            //新表重命名
            database.execSQL("ALTER TABLE task_record_new RENAME TO task_record");
        }
    };

    private static final Migration MIGRATION_54_55 = new VersionMigration(54, 55) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE history_mode ADD COLUMN `content_type` INTEGER NOT NULL DEFAULT 0");
        }
    };

    // dynamic_logo_config keys rows by primaryId and carries a separate id column. MIGRATION_78_79
    // drops the table again.
    private static final Migration MIGRATION_55_56 = new VersionMigration(55, 56) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS dynamic_logo_config(`primaryId` INTEGER PRIMARY KEY NOT NULL,`id` INTEGER NOT NULL,`picUrl` TEXT,`alignment` INTEGER NOT NULL,`startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `status` INTEGER NOT NULL, `picSize` INTEGER NOT NULL,`updateTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL)");
        }
    };

    private static final Migration MIGRATION_56_57 = new VersionMigration(56, 57) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE feeds_video_interest_info ADD COLUMN `smallVideoGroupInfoList` TEXT");
        }
    };

    // relationType defaults to 1, not 0, for existing feed rows. recovery holds only an
    // auto-increment id column.
    private static final Migration MIGRATION_57_58 = new VersionMigration(57, 58) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE feeds_video_interest_info ADD COLUMN `followStatus` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE feeds_video_interest_info ADD COLUMN `relationType` INTEGER NOT NULL  DEFAULT 1");
            database.execSQL("CREATE TABLE IF NOT EXISTS `recovery` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        }
    };

    // Both playback columns start at 0 for existing history rows.
    private static final Migration MIGRATION_58_59 = new VersionMigration(58, 59) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE history_mode ADD COLUMN `current_position` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE history_mode ADD COLUMN `is_complete` INTEGER NOT NULL DEFAULT 0");
        }
    };

    private static final Migration MIGRATION_59_60 = new VersionMigration(59, 60) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE history_mode ADD COLUMN `relation_type` INTEGER NOT NULL DEFAULT 0");
        }
    };

    private static final Migration MIGRATION_60_61 = new VersionMigration(60, 61) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE history_mode ADD COLUMN `vWidth` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE history_mode ADD COLUMN `vHeight` INTEGER NOT NULL DEFAULT 0");
        }
    };

    private static final Migration MIGRATION_61_62 = new VersionMigration(61, 62) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE history_mode ADD COLUMN `real_play_time` INTEGER NOT NULL DEFAULT 0");
        }
    };

    private static final Migration MIGRATION_62_63 = new VersionMigration(62, 63) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE feeds_video_interest_info ADD COLUMN `mCommentShowType` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE history_mode ADD COLUMN `comment_show_type` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE history_mode ADD COLUMN `publish_time` INTEGER NOT NULL DEFAULT 0");
        }
    };

    // indepent_channel is created without IF NOT EXISTS, so this step throws if it exists;
    // MIGRATION_84_85 drops it. toolbar_total keeps one row per toolBarId.
    private static final Migration MIGRATION_63_64 = new VersionMigration(63, 64) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE feeds_video_interest_info ADD COLUMN channel TEXT");
            database.execSQL("CREATE TABLE `indepent_channel` (`id` TEXT PRIMARY KEY NOT NULL,`fromId` TEXT, `type` TEXT, `source` TEXT, `independentName` TEXT, `independentHeadImage` TEXT)");
            database.execSQL("CREATE TABLE IF NOT EXISTS `toolbar_total` (`toolBarId` TEXT PRIMARY KEY NOT NULL, `firstRowEntrances` TEXT, `secondRowEntrances` TEXT, `searchIcon` TEXT)");
        }
    };

    private static final Migration MIGRATION_64_65 = new VersionMigration(64, 65) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE feeds_video_interest_info ADD COLUMN appInfo TEXT");
        }
    };

    private static final Migration MIGRATION_65_66 = new VersionMigration(65, 66) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE channels ADD COLUMN ext TEXT");
            database.execSQL("ALTER TABLE channels ADD COLUMN pangleSupport INTEGER NOT NULL DEFAULT 0");
        }
    };

    private static final Migration MIGRATION_66_67 = new VersionMigration(66, 67) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE push_message ADD COLUMN forceCommand INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE feeds_video_interest_info ADD COLUMN outReqId TEXT");
        }
    };

    // The isClose and isShown flags start at 0 for pushes stored before this step; pages is
    // nullable.
    private static final Migration MIGRATION_67_68 = new VersionMigration(67, 68) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE feeds_video_interest_info ADD COLUMN interests TEXT");
            database.execSQL("ALTER TABLE client_push_info ADD COLUMN pages TEXT");
            database.execSQL("ALTER TABLE client_push_info ADD COLUMN isClose INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE client_push_info ADD COLUMN isShown INTEGER NOT NULL DEFAULT 0");
        }
    };

    // tab_infos gains bright and dark dynamic picture columns, each with a hash column, plus
    // linkage, which defaults to 0.
    private static final Migration MIGRATION_68_69 = new VersionMigration(68, 69) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE tab_infos ADD COLUMN brightDynamicPic TEXT");
            database.execSQL("ALTER TABLE tab_infos ADD COLUMN brightDynamicPicHash TEXT");
            database.execSQL("ALTER TABLE tab_infos ADD COLUMN darkDynamicPic TEXT");
            database.execSQL("ALTER TABLE tab_infos ADD COLUMN darkDynamicPicHash TEXT");
            database.execSQL("ALTER TABLE tab_infos ADD COLUMN linkage INTEGER NOT NULL DEFAULT 0");
        }
    };

    // showButton is a nullable INTEGER without a default, so existing banner rows read NULL rather
    // than 0.
    private static final Migration MIGRATION_69_70 = new VersionMigration(69, 70) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE banner_sowing_item ADD COLUMN appInfo TEXT");
            database.execSQL("ALTER TABLE banner_sowing_item ADD COLUMN showButton INTEGER");
            database.execSQL("ALTER TABLE banner_sowing_item ADD COLUMN buttonTextColor TEXT");
            database.execSQL("ALTER TABLE banner_sowing_item ADD COLUMN buttonBgColor TEXT");
        }
    };

    private static final Migration MIGRATION_70_71 = new VersionMigration(70, 71) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE feeds_video_interest_info ADD COLUMN pageId TEXT");
        }
    };

    private static final Migration MIGRATION_71_72 = new VersionMigration(71, 72) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE feeds_video_interest_info ADD COLUMN adTracks TEXT");
        }
    };

    private static final Migration MIGRATION_72_73 = new VersionMigration(72, 73) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE tab_infos ADD COLUMN ext TEXT");
        }
    };

    private static final Migration MIGRATION_73_74 = new VersionMigration(73, 74) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE feeds_video_interest_info ADD COLUMN longVideo TEXT");

            database.execSQL("ALTER TABLE task_data ADD COLUMN articleId TEXT");
        }
    };

    // backgroundColorScheme defaults to 0 in both channels and tab_infos; the two dark doodle
    // image columns are nullable.
    private static final Migration MIGRATION_74_75 = new VersionMigration(74, 75) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE feeds_video_interest_info ADD COLUMN firstFramePoster TEXT");

            database.execSQL("ALTER TABLE channels ADD COLUMN darkDoodleRegularImg TEXT");
            database.execSQL("ALTER TABLE channels ADD COLUMN darkDoodleSelectedImg TEXT");
            database.execSQL("ALTER TABLE channels ADD COLUMN backgroundColorScheme INTEGER NOT NULL DEFAULT 0");

            database.execSQL("ALTER TABLE tab_infos ADD COLUMN backgroundColorScheme INTEGER NOT NULL DEFAULT 0");
        }
    };

    // placingStyle defaults to 2, so tab rows that existed before this step hold 2 rather than 0.
    private static final Migration MIGRATION_75_76 = new VersionMigration(75, 76) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE tab_infos ADD COLUMN placingStyle INTEGER NOT NULL DEFAULT 2");
            database.execSQL("ALTER TABLE tab_infos ADD COLUMN darkEntryPicUrl TEXT");
            database.execSQL("ALTER TABLE tab_infos ADD COLUMN darkUnfocusPicUrl TEXT");
        }
    };

    // Adds strategy and page id columns across five tables. styleType in history_mode defaults to
    // -1, so history rows present before this step hold -1.
    private static final Migration MIGRATION_76_77 = new VersionMigration(76, 77) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE tab_infos ADD COLUMN pageID TEXT");
            database.execSQL("ALTER TABLE feeds_video_interest_info ADD COLUMN strategyID TEXT");
            database.execSQL("ALTER TABLE tab_infos ADD COLUMN tabStrategyID TEXT");
            database.execSQL("ALTER TABLE dynamic_entrys ADD COLUMN bannerStrategyID TEXT");
            database.execSQL("ALTER TABLE banner_sowing_item ADD COLUMN bannerStrategyID TEXT");
            database.execSQL("ALTER TABLE channels ADD COLUMN pageId TEXT");
            database.execSQL("ALTER TABLE channels ADD COLUMN strategyID TEXT");
            database.execSQL("ALTER TABLE history_mode ADD COLUMN styleType INTEGER NOT NULL DEFAULT -1");
        }
    };

    // Existing channels rows get detailPageStyle 1.
    private static final Migration MIGRATION_77_78 = new VersionMigration(77, 78) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE channels ADD COLUMN detailPageStyle INTEGER NOT NULL DEFAULT 1");
        }
    };

    // show_dialog_info keeps one row per activityId with its counters at 0. dynamic_logo_config is
    // dropped without IF EXISTS, so the table from MIGRATION_55_56 must be present or this step
    // throws.
    private static final Migration MIGRATION_78_79 = new VersionMigration(78, 79) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS show_dialog_info(`activityId` INTEGER PRIMARY KEY NOT NULL," +
                    "`showTimes` INTEGER NOT NULL DEFAULT 0,`nextShowTime` INTEGER NOT NULL DEFAULT 0)");
            database.execSQL("DROP TABLE dynamic_logo_config");
        }
    };

    // pageStyle, like detailPageStyle, defaults to 1 for existing channels rows.
    private static final Migration MIGRATION_79_80 = new VersionMigration(79, 80) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE channels ADD COLUMN pageStyle INTEGER NOT NULL DEFAULT 1");
        }
    };

    /**
     * 增加requestId
     */
    private static final Migration MIGRATION_80_81 = new VersionMigration(80, 81) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE feeds_video_interest_info ADD COLUMN requestId TEXT");
        }
    };

    // channel_red_hots is keyed by channelUkId. lastDismissTime and the two TEXT columns are
    // nullable, while remove, redStyle and isLongVideo are required.
    private static final Migration MIGRATION_81_82 = new VersionMigration(81, 82) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS channel_red_hots (`channelUkId` TEXT NOT NULL, `lastRedHotShowTime` TEXT, `remove` INTEGER NOT NULL, `redStyle` INTEGER NOT NULL, `redTag` TEXT, `lastDismissTime` INTEGER, `isLongVideo` INTEGER NOT NULL, PRIMARY KEY(`channelUkId`))");
        }
    };

    // mix_ads is created here and dropped by MIGRATION_83_84, so a file passing through both steps
    // ends without it.
    private static final Migration MIGRATION_82_83 = new VersionMigration(82, 83) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE feeds_video_interest_info ADD COLUMN transparentAdInfo TEXT");
            database.execSQL("CREATE TABLE IF NOT EXISTS mix_ads (`id` TEXT NOT NULL, `typeCode` TEXT, `styleCode` TEXT" +
                    ", `title` TEXT, `subTitle` TEXT, `targetUrl` TEXT, `mats` TEXT, `btnText` TEXT" +
                    ", `dplUrl` TEXT, `instantUrl` TEXT, `pkg` TEXT, `appSize` INTEGER NOT NULL, `tracks` TEXT" +
                    ", `traceId` TEXT, `channel` TEXT, `bizType` INTEGER NOT NULL, `appId` INTEGER NOT NULL" +
                    ", `downloadToken` TEXT, `privacyJump` TEXT, `versionName` TEXT, `permissionJump` TEXT" +
                    ", `developer` TEXT, `oneWordDesc` TEXT, `appName` TEXT, `adLogo` TEXT" +
                    ", `adText` TEXT, `ext` TEXT, `requestId` TEXT, PRIMARY KEY(`id`))");
        }
    };

    /**
     * 新增我的页面预兜底功能
     */
    private static final Migration MIGRATION_83_84 = new VersionMigration(83, 84) {
        // Every drop uses IF EXISTS, so this step succeeds whether or not mix_ads, dynamic_entrys
        // and banner_sowing_item are present. mine_data_list stores each payload as a BLOB under
        // an auto-increment id.
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `mine_data_list` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `requestId` TEXT NOT NULL, `pbDataBytes` BLOB NOT NULL)");
            database.execSQL("DROP TABLE IF EXISTS mix_ads");
            //直接删掉
            database.execSQL("DROP TABLE IF EXISTS dynamic_entrys");
            database.execSQL("DROP TABLE IF EXISTS banner_sowing_item");

        }
    };

    // Replaces the column-per-field channels and indepent_channel tables with channel_v2, which
    // holds channel lists as a BLOB next to tabType and groupType. Old rows are not copied over.
    private static final Migration MIGRATION_84_85 = new VersionMigration(84, 85) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `channel_v2` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`tabType` TEXT NOT NULL,`groupType` TEXT NOT NULL, `pbChannelList` BLOB NOT NULL)");
            //直接删掉
            database.execSQL("DROP TABLE IF EXISTS channels");
            database.execSQL("DROP TABLE IF EXISTS indepent_channel");
        }
    };

    // Skips 86, so a file at 86 has no path and is rebuilt destructively. Dropping
    // feeds_video_interest_info discards every column earlier steps added to it. The new table's
    // id is a plain INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite may reuse ids of deleted
    // rows.
    private static final Migration MIGRATION_85_87 = new VersionMigration(85, 87) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("DROP TABLE IF EXISTS feeds_video_interest_info");
            database.execSQL("CREATE TABLE IF NOT EXISTS `unified_short_video_page_list` (`id` INTEGER NOT NULL, `fromId` TEXT NOT NULL, `requestId` TEXT NOT NULL, `pbDataBytes` BLOB NOT NULL,  PRIMARY KEY(`id`))");
        }
    };

    // sys_recycle_files is keyed by the TEXT column recyclePath, so two rows may share a videoId
    // as long as their recycle paths differ.
    private static final Migration MIGRATION_87_88 = new VersionMigration(87, 88) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS sys_recycle_files (`videoId` INTEGER NOT NULL,  `size` INTEGER NOT NULL,  `dateAdded` INTEGER NOT NULL,  `dateModified` INTEGER NOT NULL,  `dateExpires` INTEGER NOT NULL,  `mimeType` TEXT,  `displayName` TEXT NOT NULL,  `duration` INTEGER NOT NULL,  `attrAppName` TEXT,  `attrAppPkgName` TEXT,  `originPath` TEXT NOT NULL,  `recyclePath` TEXT PRIMARY KEY NOT NULL,  `recycleDate` INTEGER NOT NULL)");
        }
    };

    /**
     * 历史记录添加收藏计数
     */
    private static final Migration MIGRATION_88_89 = new VersionMigration(88, 89) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE history_mode ADD COLUMN `favoriteCount` INTEGER NOT NULL DEFAULT 0");
        }
    };

    // ai_rid is nullable; client_request_time starts at 0 for existing history rows.
    private static final Migration MIGRATION_89_90 = new VersionMigration(89, 90) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE history_mode ADD COLUMN `ai_rid` TEXT");
            database.execSQL("ALTER TABLE history_mode ADD COLUMN `client_request_time` INTEGER NOT NULL DEFAULT 0");
        }
    };

    // Last step: its end version must match the version in the @Database annotation. A new step
    // must extend this chain and be added to addMigrations in buildDatabase, otherwise Room finds
    // no path and wipes the tables.
    private static final Migration MIGRATION_90_91 = new VersionMigration(90, 91) {
        @Override
        public void migrateSchema(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE history_mode ADD COLUMN `episodeIndex` INTEGER NOT NULL DEFAULT 0");
        }
    };

    /**
     * abs class 抽象
     * 执行数据迁移 与 日志
     */
    public static abstract class VersionMigration extends Migration {

        /**
         * The pair is handed to Room's Migration, which uses it to chain steps and exposes it as
         * startVersion and endVersion for the log line in migrate.
         */
        public VersionMigration(int startVersion, int endVersion) {
            super(startVersion, endVersion);
        }

        /**
         * Subclasses put their SQL here. It receives the same database handle Room passes to
         * migrate.
         */
        public abstract void migrateSchema(@NonNull SupportSQLiteDatabase database);

        /**
         * Room calls this during an upgrade. It logs the version pair before running any SQL, so a
         * failing step is preceded by a line naming it, such as 53 to 54 for MIGRATION_53_54.
         */
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            /**
             * 数据迁移 log记录
             */
            YoliLog.info(getLogTag(),
                    "db: " + DATABASE_NAME + "update from: " + startVersion + " to " + endVersion);
            // Any exception thrown by the SQL leaves migrate unchanged, so the upgrade stops at
            // this step.
            migrateSchema(database);
        }

    }

}
