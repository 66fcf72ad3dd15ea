/*
 * Frees storage by asking the RecordStore for download records matching a requested size, then
 * deleting each record and its file. The outcome is reported once through a FreeSpaceListener,
 * either freed or failed. An integer state tracks whether the task is ready, working or done, so
 * isRunning() can tell a caller whether it is busy.
 */
package com.renvivel.download.task;

import com.renvivel.cache.DownloadManager2;
import com.renvivel.cache.callback.RecordStore;
import com.renvivel.util.FileUtils2;
import com.renvivel.mgutil.SourceKitLogger;
import com.teltenix.db.dao3.DownloadInfo2;

import java.util.List;

public class FreeSizeTask implements Runnable {
    private RecordStore dbManager;
    private int type;
    private long freeSize;
    private DownloadManager2.FreeSpaceListener callback;

    private static final String TAG = FreeSizeTask.class.getSimpleName();
    /**
     * 0 before setReady(), 1 once ready, 2 while freeing, 4 after doFree() ends on any path.
     */
    private int state = 0;

    public FreeSizeTask(RecordStore dbManager,
                        int type, long freeSize,
                        DownloadManager2.FreeSpaceListener callback) {
        this.dbManager = dbManager;
        this.type = type;
        this.freeSize = freeSize;
        this.callback = callback;
    }

    private void doFree() {
        state = 2;

        SourceKitLogger.d(TAG, "start free");

        try {
            // A missing store or a size of zero or less fails at once, before any query is made.
            if (dbManager != null && freeSize > 0) {

                List<DownloadInfo2> infos = dbManager.queryByFreeSize(freeSize);

                // An empty or null result counts as a failure.
                if (infos != null && infos.size() > 0) {
                    for (DownloadInfo2 info : infos) {
                        // The record is deleted before its file, so an exception while deleting
                        // the file leaves that record already gone.
                        dbManager.deleteRecord(info);

                        // A record whose file no longer exists is still removed from the store.
                        if (FileUtils2.isFileExists(info.getFilePath())) {
                            FileUtils2.deleteFile(info.getFilePath());
                        }
                    }
                    if (callback != null) {
                        SourceKitLogger.d(TAG, "onFreeSizeComplete");
                        callback.onSpaceFreed();
                    }
                } else if (callback != null) {
                    callback.onSpaceFailed();
                }
            } else {
                SourceKitLogger.d(TAG, "free error freeSize=" + freeSize);
                if (callback != null) {
                    callback.onSpaceFailed();
                }
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onSpaceFailed();
            }
        } finally {
            SourceKitLogger.d(TAG, "onFree finnaly");
            // Set in finally so isRunning() returns false even after an exception.
            state = 4;
        }
    }

    /**
     * Logs each time it reports the task as busy, in states 1 and 2.
     */
    public boolean isRunning() {
        if (state == 0 || state == 4) {
            return false;
        } else {
            SourceKitLogger.d(TAG, "FreeSizeTask is running");
            return true;
        }
    }

    /**
     * Marks the task as queued so isRunning() reports it as busy before run() begins.
     */
    public void setReady() {
        state = 1;
    }

    @Override
    public void run() {
        doFree();
    }
}
