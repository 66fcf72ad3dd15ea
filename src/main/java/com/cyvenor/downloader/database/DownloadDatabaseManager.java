/*
 * Opens the download database file and exposes its DownloadInfoDao. The first getInstance call
 * creates the open helper with write-ahead logging, opens the writable database and starts one DAO
 * session. Later calls return that same instance.
 */
package com.cyvenor.downloader.database;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.greendao.database.Database;

public class DownloadDatabaseManager {

    private static DownloadDatabaseManager instance;

    private DownloadOpenHelper openHelper;
    private DownloadDaoSession daoSession;
    private Database database;

    /**
     * Each instance has its own counter starting at 0, so the constructor's initDatabase call
     * always sees 1 and opens the database.
     */
    private AtomicInteger openCount = new AtomicInteger();

    public DownloadDatabaseManager(Context context) {
        initDatabase(context);
    }

    /**
     * The method is synchronized, so racing first calls still create one instance; the Context
     * passed by any later call is ignored.
     */
    public static synchronized DownloadDatabaseManager getInstance(Context context) {
        if (null == instance) {
            synchronized (DownloadDatabaseManager.class) {
                if (null == instance) {
                    instance = new DownloadDatabaseManager(context);
                }
            }
        }
        return instance;
    }

    private void initDatabase(Context context) {
        openHelper = new DownloadOpenHelper(context, "MGTV_DOWNLOAD.db", null);
        // Enabled before the database is opened below, so that handle already runs in write-ahead
        // logging mode.
        openHelper.setWriteAheadLoggingEnabled(true);

        if (openCount.incrementAndGet() == 1) {
            // The writable handle is the one stored and used for the session and all DAO work.
            database = openHelper.getWritableDb();
            daoSession = new DownloadDaoMaster(database).newSession();
        }
    }

    public DownloadInfoDao getDownloadInfoDao() {
        // daoSession is assigned during construction, so any instance from getInstance can serve
        // this call.
        return daoSession.getDownloadInfoDao();
    }
}
