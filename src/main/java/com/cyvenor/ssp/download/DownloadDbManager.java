/*
 * Keeps one process-wide greenDAO session over the download database and hands out the DAO for
 * download rows. The constructor builds the session from the helper's readable database, so
 * callers use getInstance and then getFileDownloadInfoDao.
 */
package com.cyvenor.ssp.download;

import android.content.Context;

import com.cyvenor.ssp.download.dao3.DaoMaster;
import com.cyvenor.ssp.download.dao3.DaoSession;
import com.cyvenor.ssp.download.dao3.FileDownloadInfoDao;

import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.greendao.database.Database;

public class DownloadDbManager {

    private DaoSession daoSession;

    private DownloadDbHelper dbHelper;
    private Database database;

    private AtomicInteger openCount = new AtomicInteger();
    private static DownloadDbManager instance;

    /**
     * Both the method lock and the class lock guard creation, so concurrent first calls build one
     * manager. The first caller's Context is the one kept, and later Contexts are ignored.
     */
    public static synchronized DownloadDbManager getInstance(Context c) {
        if (instance == null) {
            synchronized (DownloadDbManager.class) {
                if (instance == null) {
                    instance = new DownloadDbManager(c);
                }
            }
        }

        return instance;
    }

    public DownloadDbManager(Context c) {
        initDatabase(c);
    }

    private void initDatabase(Context c) {
        dbHelper = new DownloadDbHelper(c, "MgSspFileDownload", null);

        // The counter starts at 0 and is raised once per manager, so the first call sees 1 and
        // opens the database and session here.
        if (openCount.incrementAndGet() == 1) {
            database = dbHelper.getReadableDb();
            daoSession = new DaoMaster(database).newSession();
        }
    }

    public FileDownloadInfoDao getFileDownloadInfoDao() {
        return daoSession.getFileDownloadInfoDao();
    }

}
