/*
 * Keys records by file URL, one per URL, and applies each insert, update and delete to the map and
 * then the database inside one lock so writers do not interleave. Loading at construction drops
 * records whose files are gone. Reads go straight to the concurrent map without the lock.
 */
package com.renvivel.cache.manager;

import androidx.annotation.NonNull;

import com.renvivel.cache.DownloadManager2;
import com.renvivel.cache.callback.RecordStore;
import com.renvivel.cache.db.DownloadDao2;
import com.renvivel.util.FileUtils2;
import com.renvivel.mgutil.SourceKitLogger;
import com.teltenix.db.dao3.DownloadInfo2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 下载记录的内存缓存，以数据库持久化，创建时从数据库加载
 */

public class MemoryRecordStore implements RecordStore {
    private static final String TAG = "b";
    private Map<String, DownloadInfo2> records;

    private DownloadDao2 dao;

    private DownloadManager2 manager;

    private Object lock = new Object();

    public MemoryRecordStore(@NonNull DownloadDao2 dao, DownloadManager2 manager) {
        records = new ConcurrentHashMap<String, DownloadInfo2>();
        this.dao = dao;
        this.manager = manager;
        initCacheFromDb();
    }

    /**
     * Prunes as it loads: a record whose file path no longer exists is deleted from the database
     * and left out of the map; only records with files on disk are cached.
     */
    private void initCacheFromDb() {
        if (dao != null) {
            SourceKitLogger.d(TAG, "initCachFromdb 01");
            List<DownloadInfo2> downloadInfos = dao.loadAllRecords();
            if (downloadInfos != null && downloadInfos.size() > 0) {
                for (DownloadInfo2 downloadInfo : downloadInfos) {
                    synchronized (lock) {
                        if (downloadInfo != null) {

                            if (!FileUtils2.isFileExists(downloadInfo.getFilePath())) {
                                SourceKitLogger.d(TAG, "initCachFromdb delete");
                                if (dao != null) {
                                    dao.deleteRecord(downloadInfo);
                                    SourceKitLogger.d("download1", "初始化删除下载记录：" + downloadInfo.toString());
                                }
                            } else {
                                SourceKitLogger.d(TAG, "initCachFromdb put");
                                // Two rows with the same URL collapse to one entry; the later one
                                // in load order wins.
                                records.put(downloadInfo.getFileUrl(), downloadInfo);
                                SourceKitLogger.d("download1", "初始化查询到了数据");
                            }
                        }

                    }

                }
            } else {
                SourceKitLogger.d(TAG, "initCachFromdb 02");
            }
        }


    }

    @Override
    public void insertRecord(DownloadInfo2 record) {
        synchronized (lock) {
            // Replaces any record already held for the URL in memory; the database insert follows.
            records.put(record.getFileUrl(), record);
            if (dao != null) {
                dao.insertRecord(record);
            }
        }
    }

    @Override
    public void deleteRecord(DownloadInfo2 record) {
        if (record == null) return;
        synchronized (lock) {
            if (records.containsKey(record.getFileUrl()))
                records.remove(record.getFileUrl());
            if (dao != null) {
                dao.deleteRecord(record);
            }
        }
    }

    @Override
    public DownloadInfo2 getRecord(String url) {

        // An empty map returns null for any URL, the same answer as an unknown URL.
        if (records == null || records.size() == 0) {
            SourceKitLogger.d("download1", "mDownloadTaskMap == null || mDownloadTaskMap.size() == 0");
            return null;
        } else {
            return records.get(url);
        }
    }

    @Override
    public void updateRecord(DownloadInfo2 record) {
        synchronized (lock) {
            records.remove(record.getFileUrl());
            records.put(record.getFileUrl(), record);
            if (dao != null)
                dao.updateRecord(record);
        }
    }

    /**
     * Collects records in the map's iteration order, which ConcurrentHashMap leaves undefined,
     * until their total sizes exceed size. With size 100 and totals 60, 50, 30 it adds 60 (sum
     * 60), then 50 (sum 110 > 100) and stops, returning two records.
     */
    @Override
    public List<DownloadInfo2> queryByFreeSize(long size) {
        SourceKitLogger.d(TAG, "quenByFreeSize");
        List<DownloadInfo2> reaults = new ArrayList<>();
        long sumSize = 0;
        if (records != null) {
            for (Map.Entry<String, DownloadInfo2> entry : records.entrySet()) {
                DownloadInfo2 value = entry.getValue();
                // Records with no positive total size are skipped and add nothing, but the stop
                // check still runs after them.
                if (value != null && value.getTotalSize() > 0) {
                    sumSize += value.getTotalSize();
                    reaults.add(entry.getValue());
                }
                // The test is strictly greater, so a sum exactly equal to size keeps going; if all
                // totals together never exceed size, every counted record is returned.
                if (sumSize > size)
                    break;

            }
        }
        SourceKitLogger.d(TAG, "quenByFreeSize size=" + reaults.size());
        return reaults;
    }


}
