/*
 * Defines the app's Room database: nine entity tables, the DAO accessors, a chain of schema
 * migrations from version 2 up to 27, and a lazily created process-wide singleton. getInstance
 * builds the database once under a double null check plus LOCK; in non-debug builds it then starts
 * a one-time probe through RecoveryDBImpl on the AppExecutors.DISK_IO() scheduler. If that probe
 * fails with an IllegalStateException or SQLiteException, the database file is deleted and a fresh
 * instance is built under the same LOCK, replacing instance. Successful creation is signalled
 * through a LiveData that only ever receives true, and only once the database file exists on disk.
 */
package com.heytap.longvideo.database.repository;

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

import com.heytap.longvideo.database.activity.dao.ActivityDao;
import com.heytap.longvideo.database.activity.entity.ActivityEntity;
import com.heytap.longvideo.database.cast.dao.CastDao;
import com.heytap.longvideo.database.cast.entity.CpAbilityEntity;
import com.heytap.longvideo.database.download.dao.DownloadDao;
import com.heytap.longvideo.database.download.entity.FilmDownloadEntity;
import com.heytap.longvideo.database.history.dao.HistoryDao;
import com.heytap.longvideo.database.history.entity.HistoryDataEntity;
import com.heytap.longvideo.database.home.dao.PageDao;
import com.heytap.longvideo.database.home.dao.ResponseDao;
import com.heytap.longvideo.database.home.entity.ResponseEntity;
import com.heytap.longvideo.database.home.entity.UnifiedLongVideoPageListDbEntity;
import com.heytap.longvideo.database.recovery.RecoveryDBImpl;
import com.heytap.longvideo.database.recovery.dao.RecoveryDao;
import com.heytap.longvideo.database.recovery.entity.RecoveryEntity;
import com.heytap.longvideo.database.tag.dao.TagDao;
import com.heytap.longvideo.database.tag.entity.TagIconEntity;
import com.heytap.longvideo.database.ticketstub.dao.TicketStubDao;
import com.heytap.longvideo.database.ticketstub.entity.TicketStubEntity;
import com.heytap.struct.webservice.executor.AppExecutors;

import logging.AppLog;

import app.valdanix.LaunchTracer;

import app.common3.BuildFlags;

import java.io.File;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The version here must equal the end version of the last migration (26 to 27 below), and every
 * table these entities describe must match what the migrations leave behind, because Room checks
 * the migrated schema against the entities on open and throws IllegalStateException on a mismatch.
 */
@Database(entities = {
        HistoryDataEntity.class,
        ResponseEntity.class,
        TagIconEntity.class,
        RecoveryEntity.class,
        ActivityEntity.class,
        CpAbilityEntity.class,
        FilmDownloadEntity.class,
        UnifiedLongVideoPageListDbEntity.class,
        TicketStubEntity.class}, exportSchema = true, version = 27)
public abstract class AppDatabase extends RoomDatabase {
    // The builder, clearDb and updateDatabaseCreated all locate the file by this name, so changing
    // it orphans the old file instead of migrating it.
    public static final String DB_NAME = "long_xvideo.db";
    private static final String TAG = "AppDatabase";

    // Volatile so a thread on the unlocked fast path in getInstance sees a fully built instance,
    // and sees the replacement assigned by the recovery path.
    private static volatile AppDatabase instance;
    // Shared by first creation in getInstance and the delete-and-rebuild in testRecovery, so the
    // two never build or swap instance at the same time.
    private static final ReentrantLock LOCK = new ReentrantLock();
    // Room picks migrations by their start and end versions, not by field name or registration
    // order; names below are used as they stand.
    private static final Migration MIGRATION_2T3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE videoinfo  ADD COLUMN contentType TEXT ");
        }
    };

    public static final Migration MIGRATION_V3_8 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // The new table is created before the copy and videoinfo is dropped only after it, so
            // the rows exist in both tables until the last statement.
            database.execSQL("CREATE TABLE `historytb` (`keys` TEXT NOT NULL," +
                    "`sid` TEXT NOT NULL, `eid` TEXT, `vid` TEXT, `cpSource` TEXT, `second` INTEGER NOT NULL, " +
                    "`duration` INTEGER NOT NULL, `episode` INTEGER NOT NULL, `contentType` TEXT, " +
                    "`chnid` TEXT, `title` TEXT, `picUrl` TEXT, `appVersion` TEXT, " +
                    "`clientIp` TEXT,`userId` TEXT,`deviceId` TEXT, `episodeTitle` TEXT, "+
                    "`historyTime` INTEGER NOT NULL DEFAULT 0," +
                    "`programInfo` TEXT, PRIMARY KEY(`keys`))");
            // Each row's sid is written into both keys and sid, so a videoinfo row with sid "a"
            // becomes a historytb row keyed "a"; userId and episodeTitle are not in the column
            // list and stay null. Because keys is the primary key, two videoinfo rows sharing a
            // sid make this INSERT fail.
            database.execSQL("INSERT INTO historytb (keys, sid, eid, vid," +
                    "cpSource,second,duration,episode,contentType,chnid,title,picUrl," +
                    "appVersion,clientIp,deviceId,programInfo,historyTime) " +
                    "SELECT sid, sid, eid, vid,cpSource,second,duration,episode,contentType," +
                    "chnid,title,picUrl,appVersion,clientIp,deviceId,programInfo,historyTime " +
                    "FROM videoinfo");
            database.execSQL("DROP TABLE videoinfo");
        }
    };
    public static final Migration MIGRATION_V4_8 = new Migration(4, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Existing history rows receive featureType 1 through the default.
            database.execSQL("ALTER TABLE historytb ADD COLUMN `featureType` INTEGER NOT NULL DEFAULT 1");
        }
    };
    public static final Migration MIGRATION_V4_19 = new Migration(5, 6) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // SQLite only allows ADD COLUMN with NOT NULL when a non-null default is given, which
            // is why keyStart, payStatus and similar columns throughout carry DEFAULT values.
            database.execSQL("ALTER TABLE historytb ADD COLUMN `keyStart` TEXT NOT NULL DEFAULT ''");
            database.execSQL("ALTER TABLE historytb ADD COLUMN `sourceSidList` TEXT");
            database.execSQL("ALTER TABLE historytb ADD COLUMN `cpSourceList` TEXT");
            database.execSQL("ALTER TABLE historytb ADD COLUMN `payStatus` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE historytb ADD COLUMN `supply` TEXT");
        }
    };

    public static final Migration MIGRATION_V4_24 = new Migration(6, 7) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Caches response text and code keyed by url; the column is spelled reponse and the
            // entity must use the same spelling.
            database.execSQL("CREATE TABLE `responsetb` (`url` TEXT NOT NULL, `reponse` TEXT, " +
                    "`code` TEXT, " +
                    " PRIMARY KEY(`url`))");
        }
    };

    public static final Migration MIGRATION_V5_2 = new Migration(7, 8) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
         database.execSQL("CREATE TABLE IF NOT EXISTS `film_page` (`id` INTEGER NOT NULL, `canUserResort` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `isShow` INTEGER NOT NULL, `linkType` INTEGER NOT NULL, `linkValue` TEXT, `pageType` TEXT, `title` TEXT, `immersiveModel` INTEGER NOT NULL, `immersiveBackColor` TEXT, `defaultTabColor` TEXT, `focusTabColor` TEXT, `underlineColor` TEXT, `moduleTitleColor` TEXT, `programTitleColor` TEXT, `programSubTitleColor` TEXT, `textFocusUrl` TEXT, `textDefaultUrl` TEXT, `defaultTabImmersiveUrl` TEXT, `filterFlag` INTEGER NOT NULL DEFAULT 0, `filterLinkValue` TEXT, `position` TEXT, `pageId` TEXT, `code` TEXT,  PRIMARY KEY(`id`))");
         database.execSQL("CREATE TABLE IF NOT EXISTS `film_page_detail` (`id` INTEGER NOT NULL, `count` INTEGER NOT NULL, `currentPage` INTEGER NOT NULL, `currentPageSize` INTEGER NOT NULL, `elements` TEXT, `linkType` INTEGER NOT NULL, `linkValue` TEXT, `pageCount` INTEGER NOT NULL, `channelCode` TEXT,  PRIMARY KEY(`id`))");
        }
    };

    public static final Migration MIGRATION_V5_12 = new Migration(8, 9) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `film_tag_icon` (`id` INTEGER NOT NULL, `code` TEXT, `name` TEXT, `type` INTEGER NOT NULL DEFAULT 0, `imageUrl` TEXT, `items` TEXT,  PRIMARY KEY(`id`))");
            database.execSQL("ALTER TABLE historytb ADD COLUMN `sourceAlbumId` TEXT");
            database.execSQL("ALTER TABLE historytb ADD COLUMN `sourceVideoId` TEXT");
            database.execSQL("ALTER TABLE historytb ADD COLUMN `sourceSite` TEXT");
        }
    };

    public static final Migration MIGRATION_V5_13 = new Migration(9, 10) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // The table holds only an autoincrement id.
            database.execSQL("CREATE TABLE IF NOT EXISTS `film_recovery` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        }
    };

    public static final Migration MIGRATION_V5_14 = new Migration(10, 11) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // The integer columns here are nullable; the 12 to 13 step replaces them with NOT NULL
            // versions.
            database.execSQL("CREATE TABLE IF NOT EXISTS `film_activity` (`id` INTEGER " +
                    "NOT NULL , `activityId` TEXT, `closeCount` INTEGER, `lastDisplayTime` INTEGER, `startTime` INTEGER , `endTime` INTEGER, `userUid` TEXT, `extra` TEXT,  PRIMARY KEY(`id`))");
        }
    };

    public static final Migration MIGRATION_V5_15 = new Migration(11, 12) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `film_cp_ability` (`id` INTEGER NOT NULL, `VideoRelayStatus` INTEGER,  PRIMARY KEY(`id`))");
        }
    };

    public static final Migration MIGRATION_V5_18 = new Migration(12, 13) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // SQLite cannot change a column's nullability in place, so both tables are dropped and
            // recreated; their existing rows are not copied and are lost in this step.
            database.execSQL("DROP TABLE `film_cp_ability`");
            database.execSQL("CREATE TABLE IF NOT EXISTS `film_cp_ability` (`id` INTEGER NOT NULL, `VideoRelayStatus` INTEGER NOT NULL,  PRIMARY KEY(`id`))");
            database.execSQL("DROP TABLE `film_activity`");
            database.execSQL("CREATE TABLE IF NOT EXISTS `film_activity` (`id` INTEGER NOT NULL , `activityId` TEXT, `closeCount` INTEGER NOT NULL, `lastDisplayTime` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `userUid` TEXT, `extra` TEXT,  PRIMARY KEY(`id`))");
        }
    };

    public static final Migration MIGRATION_V5_19 = new Migration(13, 14) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE historytb ADD COLUMN `deepLink` TEXT");
        }
    };

    public static final Migration MIGRATION_V5_25 = new Migration(14, 15) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Existing history rows start with syncState 0.
            database.execSQL("ALTER TABLE historytb ADD COLUMN syncState INTEGER NOT NULL DEFAULT 0");
            // The task_info_ prefixed columns sit beside the other task columns in one row; id is
            // the autoincrement key while taskId is a separate NOT NULL text column.
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `film_download_info` " +
                    "(`taskId` TEXT NOT NULL, " +
                    "`filmDownloadChannel` INTEGER NOT NULL, " +
                    "`createDownloadTaskTime` INTEGER NOT NULL, " +
                    "`lastStartDownloadTime` INTEGER, " +
                    "`finishedDownloadTime` INTEGER, " +
                    "`filmDownloadTaskStatus` INTEGER NOT NULL, " +
                    "`sid` TEXT NOT NULL, " +
                    "`eid` TEXT NOT NULL, " +
                    "`vid` TEXT NOT NULL, " +
                    "`consumingTime` INTEGER NOT NULL, " +
                    "`payStatus` INTEGER NOT NULL, " +
                    "`sidTitle` TEXT NOT NULL, " +
                    "`title` TEXT NOT NULL, " +
                    "`episodeTitle` TEXT, " +
                    "`episodeStyle` TEXT, " +
                    "`verticalImage` TEXT, " +
                    "`horizontalImage` TEXT, " +
                    "`verticalIcon` TEXT, " +
                    "`horizontalIcon` TEXT, " +
                    "`payType` TEXT NOT NULL, " +
                    "`downloadPayStatus` INTEGER NOT NULL, " +
                    "`virtualSid` TEXT NOT NULL, " +
                    "`supply` TEXT NOT NULL, " +
                    "`classID` TEXT NOT NULL, " +
                    "`source` TEXT, " +
                    "`cpSourceList` TEXT, " +
                    "`second` INTEGER NOT NULL, " +
                    "`duration` INTEGER NOT NULL, " +
                    "`episode` INTEGER NOT NULL, " +
                    "`contentType` TEXT, " +
                    "`redDotStatus` INTEGER NOT NULL, " +
                    "`sourceAlbumId` TEXT NOT NULL, " +
                    "`sourceVideoId` TEXT NOT NULL, " +
                    "`sourceSite` TEXT, " +
                    "`pauseReasonCode` INTEGER, " +
                    "`errorCode` TEXT, " +
                    "`errorMsg` TEXT, " +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`task_info_resolution` INTEGER NOT NULL, " +
                    "`task_info_totalSize` INTEGER NOT NULL, " +
                    "`task_info_doneSize` INTEGER NOT NULL, " +
                    "`task_info_priority` INTEGER NOT NULL)");
        }
    };

    public static final Migration MIGRATION_V5_26 = new Migration(15, 16) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE film_page ADD COLUMN `iconColor` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE film_page ADD COLUMN `strategyId` TEXT");

            database.execSQL("ALTER TABLE film_download_info ADD COLUMN `featureType` INTEGER NOT NULL DEFAULT 1");
            // programInfo is NOT NULL, so the empty-string default fills it for download rows that
            // already exist.
            database.execSQL("ALTER TABLE film_download_info ADD COLUMN `programInfo` TEXT NOT NULL DEFAULT ''");
        }
    };

    public static final Migration MIGRATION_V5_28 = new Migration(16, 17) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE film_page ADD COLUMN `blackNavigateImage` TEXT");
            database.execSQL("ALTER TABLE film_page ADD COLUMN `blackNavigateFocusImage` TEXT");
            database.execSQL("ALTER TABLE film_page ADD COLUMN `blackNavigateImmerseImage` TEXT");
        }
    };

    public static final Migration MIGRATION_V5_29 = new Migration(17, 18) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE film_page ADD COLUMN `headFigUrl` TEXT");
            database.execSQL("ALTER TABLE film_page ADD COLUMN `pageListEffectSwitch` INTEGER NOT NULL default 0");
            database.execSQL("ALTER TABLE film_page ADD COLUMN `pageListBackColor` TEXT");
            database.execSQL("ALTER TABLE film_page ADD COLUMN `pageListIconColor` INTEGER");
            database.execSQL("ALTER TABLE film_page ADD COLUMN `pageTabEffectSwitch` INTEGER NOT NULL default 0");
            database.execSQL("ALTER TABLE film_page ADD COLUMN `pageTabBackColor` TEXT");
            database.execSQL("ALTER TABLE film_page ADD COLUMN `pageTabIconColor` INTEGER");
        }
    };

    // Goes straight from 18 to 20; Room finds a path only through matching start and end versions,
    // so a file sitting at version 19 has no path and falls under the destructive fallback in
    // createDB.
    public static final Migration MIGRATION_V6_2 = new Migration(18, 20) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE film_page ADD COLUMN `channelCode` TEXT");
            database.execSQL("ALTER TABLE film_page ADD COLUMN `fromId` TEXT");
            database.execSQL("ALTER TABLE film_page ADD COLUMN `channel` TEXT");
            database.execSQL("ALTER TABLE film_page ADD COLUMN `name` TEXT");
            database.execSQL("ALTER TABLE film_page ADD COLUMN `type` TEXT");
            database.execSQL("ALTER TABLE film_page ADD COLUMN `source` TEXT");
            database.execSQL("ALTER TABLE film_page ADD COLUMN `detailPageStyle` INTEGER NOT NULL default 1");
            database.execSQL("ALTER TABLE film_page ADD COLUMN `shortPageId` TEXT");
            database.execSQL("ALTER TABLE film_page ADD COLUMN `channelPageId` TEXT");
            database.execSQL("ALTER TABLE historytb ADD COLUMN `isUpdate` INTEGER NOT NULL DEFAULT 0");
        }
    };

    public static final Migration MIGRATION_V6_7 = new Migration(20, 21) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Adds a binary column; film_page_detail is dropped again in the 23 to 24 step.
            database.execSQL("ALTER TABLE film_page_detail ADD COLUMN `videoListPage` BLOB");
        }
    };

    public static final Migration MIGRATION_V6_8 = new Migration(21, 22) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE film_page ADD COLUMN `secondFloorPageDeepLink` TEXT");
            database.execSQL("ALTER TABLE film_page ADD COLUMN `secondFloorPageTitle` TEXT");
        }
    };

    public static final Migration MIGRATION_V6_10 = new Migration(22, 23) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // IF EXISTS makes this a no-op when film_page is already absent.
            database.execSQL("DROP TABLE IF EXISTS film_page");
        }
    };

    public static final Migration MIGRATION_V6_11 = new Migration(23, 24) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE historytb ADD COLUMN `verticalIcon` TEXT");
            database.execSQL("ALTER TABLE historytb ADD COLUMN `tags` TEXT");
            database.execSQL("ALTER TABLE historytb ADD COLUMN `playUrl` TEXT");

            // 删除老的表后创建新表
            database.execSQL("DROP TABLE film_page_detail");
            // Replaces the dropped page detail table; rows are not carried over, so this cache
            // starts empty after the upgrade.
            database.execSQL("CREATE TABLE IF NOT EXISTS `unified_long_video_page_list` (`id` INTEGER NOT NULL, `currentPage` INTEGER NOT NULL, `linkType` INTEGER NOT NULL, `linkValue` TEXT NOT NULL, `pbDataBytes` BLOB NOT NULL, `channelCode` TEXT NOT NULL,  PRIMARY KEY(`id`))");
        }
    };

    public static final Migration MIGRATION_V7_0 = new Migration(24, 25) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE historytb ADD COLUMN `vsid` TEXT");
        }
    };

    public static final Migration MIGRATION_V7_16 = new Migration(25, 26){
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE historytb ADD COLUMN 'markCode' TEXT");
        }
    };

    public static final Migration MIGRATION_V8_3 = new Migration(26, 27) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // The three time columns are nullable; only sid is required and it is the key.
            database.execSQL("CREATE TABLE IF NOT EXISTS `ticket_stub_record` (`sid` TEXT PRIMARY KEY NOT NULL, `createTime` BIGINT , `bindTime` BIGINT ,`watchedTime` BIGINT)");
        }
    };

    // Room generates the implementations of these accessors; each returns the DAO for one group of
    // tables.
    public abstract HistoryDao historytbDao();

    public abstract ResponseDao responseDao();

    public abstract TagDao tagDao();

    public abstract RecoveryDao recoveryDao();

    public abstract ActivityDao activityDao();

    public abstract CastDao castDao();

    public abstract DownloadDao downloadDao();

    public abstract PageDao pageDao();

    public abstract TicketStubDao videoStubDao();


    // Starts with no value and is only ever posted true, so observers see nothing until creation
    // has been confirmed.
    private final MutableLiveData<Boolean> mIsDatabaseCreated = new MutableLiveData<>();

    // Closes the current instance first so its connections release the file before deletion.
    // Returns false when no file was removed. instance keeps pointing at the closed object until a
    // caller assigns a new one, as testRecovery does.
    public static boolean clearDb(Context context) {
        instance.close();
        // Builds the same path Room uses for DB_NAME under the app data directory. The journal and
        // WAL side files are removed with it.
        File file = new File(context.getApplicationInfo().dataDir + "/databases");
        return SQLiteDatabase.deleteDatabase(new File(file, DB_NAME));
    }

    private static AppDatabase createDB(Context context) {
        // The application context is used so the database does not hold on to a short-lived
        // Context. build() does not open the file; opening, and with it any migration, happens on
        // first database access.
        AppDatabase appDatabase = Room.databaseBuilder(context.getApplicationContext(),
                AppDatabase.class,
                DB_NAME)//数据库名字
                // 数据库版本升级采用分级升级策略
                .addMigrations(MIGRATION_2T3)
                .addMigrations(MIGRATION_V3_8)
                .addMigrations(MIGRATION_V4_8)
                .addMigrations(MIGRATION_V4_19)
                .addMigrations(MIGRATION_V4_24)
                .addMigrations(MIGRATION_V5_2)
                .addMigrations(MIGRATION_V5_12)
                .addMigrations(MIGRATION_V5_13)
                .addMigrations(MIGRATION_V5_14)
                .addMigrations(MIGRATION_V5_15)
                .addMigrations(MIGRATION_V5_18)
                .addMigrations(MIGRATION_V5_19)
                .addMigrations(MIGRATION_V5_25)
                .addMigrations(MIGRATION_V5_26)
                .addMigrations(MIGRATION_V5_28)
                .addMigrations(MIGRATION_V5_29)
                .addMigrations(MIGRATION_V6_2)
                .addMigrations(MIGRATION_V6_7)
                .addMigrations(MIGRATION_V6_8)
                .addMigrations(MIGRATION_V6_10)
                .addMigrations(MIGRATION_V6_11)
                .addMigrations(MIGRATION_V7_0)
                .addMigrations(MIGRATION_V7_16)
                .addMigrations(MIGRATION_V8_3)
                // 直接删库重建
                .fallbackToDestructiveMigration()
                .build();
        // Any on-disk version that none of the registered migrations can reach, version 1
        // included, is wiped and recreated by the destructive fallback, losing its data.
        return appDatabase;
    }

    // Returns the shared database, creating it on first call. Any exception during creation is
    // logged and swallowed, so if creation fails the method returns null and a later call tries
    // again.
    public static AppDatabase getInstance(Context context) {
        // Fast path without locking once instance is set.
        if (instance == null) {
            synchronized (AppDatabase.class) {
                try {
                    try {
                        // Taking LOCK in addition to the class monitor keeps creation from
                        // overlapping a rebuild in testRecovery, which only holds LOCK.
                        LOCK.lock();
                        // Second check under the locks, so two threads that both saw null build
                        // the database only once.
                        if (instance == null) {
                            // The creation is passed to LaunchTracer as a lambda that assigns
                            // instance.
                            LaunchTracer.INSTANCE.methodStart("LongVideo.createDB", () -> {
                                instance = createDB(context);
                                return null;
                            });

                            // 非调试包才检测数据库是否可用
                            if (!BuildFlags.isDebug) {
                                // Called only while instance was null under the locks, and guarded
                                // again by sHasTestRecovery inside, so the probe starts at most
                                // once per process.
                                testRecovery(context);
                            }
                        }
                    } catch (Exception e) {
                        // Logging here is the only trace of a failed creation; the caller just
                        // receives the current value of instance.
                        AppLog.errorIf(true, TAG, "database error " + e.getMessage());
                    }
                } finally {
                    // Runs on every path through the inner block, including when creation threw.
                    LOCK.unlock();
                }
            }
        }
        return instance;
    }

    /**
     * 数据库损坏时，删除重建
     */
    private static boolean sHasTestRecovery;

    // Issues a probe read and turns its outcome into either the created signal or a
    // delete-and-rebuild; the call returns at once because the work is subscribed on the disk
    // scheduler.
    @SuppressLint("CheckResult")
    private static void testRecovery(final Context context) {
        // Reads and sets the flag without its own lock; getInstance calls this only while holding
        // the class monitor and LOCK.
        if (!sHasTestRecovery) {
            sHasTestRecovery = true;
            RecoveryDBImpl impl = new RecoveryDBImpl();
            // The result object is not kept; only the success and error callbacks matter.
            impl.getId(context)
                    .subscribeOn(AppExecutors.DISK_IO())
                    .subscribe(entity -> instance.updateDatabaseCreated(context), throwable -> {
                        // Only these two exception types trigger a rebuild; any other error is
                        // dropped and no created signal is posted.
                        if (throwable instanceof IllegalStateException
                                || throwable instanceof SQLiteException) {
                            try {
                                // Held across delete, build and open so getInstance cannot create
                                // a second database in the middle of the swap.
                                LOCK.lock();
                                // If deletion removed nothing, the closed instance is left as it
                                // is and no signal is sent.
                                if (clearDb(context)) {
                                    instance = createDB(context);
                                    // Forces the new file to be created and opened now, because
                                    // build() alone creates nothing on disk and
                                    // updateDatabaseCreated would then find no file.
                                    instance.getOpenHelper().getWritableDatabase();
                                    // The signal goes to the new object's own LiveData; observers
                                    // registered on the replaced instance do not receive it.
                                    instance.updateDatabaseCreated(context);
                                }
                            } catch (Exception e) {
                                // 重建失败时忽略
                            } finally {
                                LOCK.unlock();
                            }
                        }
                    });
        }
    }

    // A null context or a database file not yet on disk means no signal; nothing is posted as
    // false.
    private void updateDatabaseCreated(final Context context) {
        if (context != null && context.getDatabasePath(DB_NAME).exists()) {
            setDatabaseCreated();
        }
    }

    private void setDatabaseCreated() {
        // postValue is used because callers run on the background scheduler; LiveData delivers on
        // the main thread, and values posted in quick succession may be collapsed into the last
        // one.
        mIsDatabaseCreated.postValue(true);
    }

    // Exposed read-only so only this class can post the created flag.
    public LiveData<Boolean> getDatabaseCreated() {
        return mIsDatabaseCreated;
    }
}
