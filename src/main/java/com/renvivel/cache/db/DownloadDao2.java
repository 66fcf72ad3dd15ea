/*
 * Wraps the database's FileDownloadInfoDao in a process-wide singleton. Insert, update and delete
 * do nothing when the DAO is unavailable and swallow any exception, so callers get no sign of
 * failure; loadAllRecords returns null in the unavailable case.
 */
package com.renvivel.cache.db;

import android.content.Context;

import com.renvivel.mgutil.SourceKitLogger;
import com.teltenix.db.dao3.DownloadInfo2;
import com.teltenix.db.dao3.OfflineAdDatabase;
import com.teltenix.db.dao3.FileDownloadInfoDao;

import java.util.List;

/**
 * 数据库操作类
 */

public class DownloadDao2 {
    private static DownloadDao2 instance;
    private OfflineAdDatabase database;

    private DownloadDao2(Context context) {
        database = OfflineAdDatabase.getInstance(context.getApplicationContext());
    }

    /**
     * Returns null only when no instance exists yet and the context is null; once created, any
     * context, null included, gets the same instance.
     */
    public static DownloadDao2 getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadDao2.class) {
                if (context == null)
                    return null;
                if (instance == null) {
                    instance = new DownloadDao2(context);
                }
            }
        }
        return instance;
    }

    public void insertRecord(DownloadInfo2 info) {
        FileDownloadInfoDao downloadInfoDao = database.getFileDownloadInfoDao();
        if (downloadInfoDao != null && info != null)
            try {
                downloadInfoDao.insert(info);
            } catch (Exception e) {
            }
    }

    public void updateRecord(DownloadInfo2 info) {
        FileDownloadInfoDao downloadInfoDao = database.getFileDownloadInfoDao();
        // Unlike insert and delete, a null info is passed straight to the DAO; any exception it
        // raises is swallowed.
        if (downloadInfoDao != null) {
            try {
                downloadInfoDao.update(info);
            } catch (Exception e) {
            }
        }
    }

    public void deleteRecord(DownloadInfo2 info) {
        FileDownloadInfoDao downloadInfoDao = database.getFileDownloadInfoDao();
        if (downloadInfoDao != null && info != null) {
            try {
                downloadInfoDao.delete(info);
                SourceKitLogger.d("download1", "删除下载记录：" + info.toString());
            } catch (Exception e) {
            }
        }
    }

    public List<DownloadInfo2> loadAllRecords() {
        FileDownloadInfoDao downloadInfoDao = database.getFileDownloadInfoDao();

        if (downloadInfoDao != null) {
            SourceKitLogger.d("download1", "loadall");
            // No try here, so an exception from loadAll reaches the caller, which is the
            // MemoryRecordStore constructor.
            return downloadInfoDao.loadAll();
        }
        SourceKitLogger.d("download1", "loadall null");
        return null;
    }
}
