/*
 * Runs the newer monitor cache database as one shared SQLiteOpenHelper. Its onCreate builds the
 * monitor_cache table and then, on an IO pool thread, moves recent rows out of the older cache
 * database. The migration reads small batches from CacheOldDbHelper and deletes each old row. It
 * turns each row into a MonitorEntity marked for retry and passes the batch to
 * CacheDbManager.insertAll. getDatabase caches one writable connection and reopens it when it is
 * missing or closed.
 */
package com.ixtavio.cmn.biz.monitor.impl.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.tp.ThreadPoolTool;
import com.ixtavio.cmn.biz.monitor.impl.util.MonitorPrefs;
import com.ixtavio.cmn.biz.monitor.impl.util.MonitorUrlUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * new cache db helper
 */
public class CacheDbHelperV2 extends SQLiteOpenHelper {

    private static final String TAG = "CacheNewDBHelper";
    private static final String DB_NAME = "opos_monitor_cache_v2.db";
    /**
     * Volatile so the double-checked creation in getInstance gives other threads a fully built
     * helper.
     */
    private static volatile CacheDbHelperV2 instance;
    private Context context;
    private SQLiteDatabase database;

    private CacheDbHelperV2(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    /**
     * start migration
     *
     * @param cacheDbHelperV2
     */
    public static void startMigration(final CacheDbHelperV2 cacheDbHelperV2) {
        // Runs on the calling thread; onCreate reaches it from an IO pool thread, so the copying
        // happens off the thread that opened the database.
        cacheDbHelperV2.migrateOldData();
    }

    private void migrateOldData() {
        try {
            if (MonitorPrefs.getBoolean(context, "is_migrate_cache_finish", false)) {
                LogTool.i(TAG, "not need migrateOldMonitorData");
                return;
            }
            // The done flag is written before any row is copied, so a later run sees it set and
            // skips even if this one fails part way.
            MonitorPrefs.putBoolean(context, "is_migrate_cache_finish", true);
            int count = 0;
            while (true) {
                long now = System.currentTimeMillis();
                // Each pass asks for at most 5 rows whose createTime lies in the last 7 days (7 *
                // 86400 * 1000 = 604,800,000 ms, which fits in an int).
                List<CacheOldDbHelper.OldCacheEntry> oldEntries = CacheOldDbHelper.getInstance(context).queryBetween(now - 7 * 86400 * 1000, now, 5);
                List<MonitorEntity> monitorEntities = new ArrayList<MonitorEntity>();
                // Each copied row is deleted from the old table, so repeating the same query moves
                // on through the remaining rows until it comes back empty.
                if (oldEntries == null || oldEntries.size() <= 0) {
                    break;
                }
                for (CacheOldDbHelper.OldCacheEntry oe : oldEntries) {
                    if (oe == null) {
                        continue;
                    }
                    // Deleting first keeps the next query from returning this row again.
                    CacheOldDbHelper.getInstance(context).deleteEntry(oe);
                    MonitorEntity oMonitorEntity = new MonitorEntity();
                    oMonitorEntity.setUrl(MonitorUrlUtil.formatUrl(oe.url, "mix_in"));
                    // The copy keeps a seven-day lifetime counted from the old createTime;
                    // setValidTime also caps it at now plus 7 days.
                    oMonitorEntity.setValidTime(oe.createTime + 7 * 86400 * 1000);
                    oMonitorEntity.setNeedRetry(true);
                    oMonitorEntity.setNeedCheckCode(true);
                    oMonitorEntity.setRetryCount(1);
                    oMonitorEntity.setExtras(MonitorCacheManager.getInstance().buildExtras(1));
                    monitorEntities.add(oMonitorEntity);
                }
                CacheDbManager.getInstance(context).insertAll(monitorEntities);
                count += oldEntries.size();
                // Counts rows fetched and is checked once per batch, so with full batches of 5 the
                // loop stops after ten passes at 50.
                if (count >= 50) {
                    LogTool.i(TAG, "migrate cache achieve " + 50 + ", stop!");
                    break;
                }
            }
            // Whatever is left, including rows outside the seven-day window or past the 50-row
            // cap, is deleted, and the old connection is closed.
            CacheOldDbHelper.getInstance(context).clearTable();
            CacheOldDbHelper.getInstance(context).closeDatabase();
            LogTool.i(TAG, "migrate cache finish migrateNum " + count);
        } catch (Throwable e) {
            LogTool.i(TAG, "migrateOldMonitorData", e);
        }
    }

    /**
     * SQLiteOpenHelper calls this only when the database file is first created, so migration is
     * scheduled once per new file; errors are logged and do not fail the open.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            LogTool.i(TAG, "create table:");
            createTable(db);
            ThreadPoolTool.io().execute(new Runnable() {
                @Override
                public void run() {
                    startMigration(CacheDbHelperV2.this);
                }
            });
        } catch (Throwable e) {
            LogTool.e(TAG, "onCreate", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Replaces the base behaviour, which throws when the stored version is higher, with a log
     * entry.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogTool.i(TAG, "onDowngrade db old version code=" + oldVersion + "\tnew version code=" + newVersion);
    }

    /**
     * bean Factory with singleton pattern
     *
     * @param context
     * @return db instance
     */
    public static CacheDbHelperV2 getInstance(Context context) {
        // Only the first call's context is kept; later calls ignore their argument.
        if (instance == null) {
            synchronized (CacheDbHelperV2.class) {
                if (instance == null) {
                    instance = new CacheDbHelperV2(context);
                }
            }
        }
        return instance;
    }

    /**
     * get database instance
     *
     * @return database
     */
    public synchronized SQLiteDatabase getDatabase() {
        // Synchronized so callers share one connection; if opening fails the error is logged and
        // null is returned.
        if (database == null || !database.isOpen()) {
            try {
                database = getWritableDatabase();
            } catch (Exception t) {
                LogTool.e(TAG, "getSQLiteDatabase: ", t);
            }
        }

        if (database == null) {
            LogTool.w(TAG, "getSQLiteDatabase: mSQLiteDatabase == null");
        }
        return database;
    }

    /* 创建表格*/
    private void createTable(SQLiteDatabase db) {
        if (db != null) {
            // A failed create skips setTransactionSuccessful, so endTransaction rolls it back; the
            // error is only logged.
            db.beginTransaction();
            try {
                String sentence = "create table" + "\t" +
                        "monitor_cache" + "\t" + "(" +
                        "id" + "\t" + "integer primary key autoincrement," +
                        "url" + "\t" + "text," +
                        "validTime" + "\t" + "long," +
                        "nextRetryTime" + "\t" + "long," +
                        "retryCount" + "\t" + "integer," +
                        "needCheckCode" + "\t" + "integer" + ")";
                db.execSQL(sentence);
                db.setTransactionSuccessful();
                LogTool.i(TAG, "createTable success!");
            } catch (Throwable ex) {
                LogTool.e(TAG, "createTable", ex);
            } finally {
                db.endTransaction();
            }
        }
    }
}
