/*
 * Queues file deletions and space-freeing jobs on the executor it is given and reports refusals
 * through the caller's callback or listener. It keeps the last FreeSizeTask so a new one is
 * refused while that one still runs.
 */
package com.renvivel.cache.manager;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.renvivel.cache.DownloadManager2;
import com.renvivel.cache.callback.DeleteCallback;
import com.renvivel.cache.callback.RecordStore;
import com.renvivel.download.task.FileDeleteTask;
import com.renvivel.download.task.FreeSizeTask;
import com.renvivel.mgutil.SourceKitLogger;

import java.util.concurrent.ExecutorService;

public class CacheCleaner {
    private ExecutorService executor;
    private RecordStore recordStore;

    /**
     * 空间不足时删除指定大小的缓存
     */
    private FreeSizeTask freeSizeTask;

    public CacheCleaner(@NonNull ExecutorService executor, RecordStore recordStore) {
        this.executor = executor;
        this.recordStore = recordStore;
    }

    /**
     * 指定路径删除
     */
    public void scheduleDelete(final String path, final DeleteCallback callback) {
        // An empty path reports error 3 and returns without submitting a FileDeleteTask.
        if (path == null || TextUtils.isEmpty(path)) {
            if (callback != null)
                callback.onError(3, path);
            return;
        }
        // Without an executor the delete cannot be queued, which is reported as error 2.
        if (executor != null) {
            FileDeleteTask task = new FileDeleteTask(path, callback);
            executor.execute(task);
        } else {
            if (callback != null)
                callback.onError(2, path);
        }
    }

    /**
     * 删除指定长度字节
     */
    public boolean scheduleFreeSpace(long size, DownloadManager2.FreeSpaceListener freeSpaceListener) {
        SourceKitLogger.d("DeleteFileManager", "freeSize");
        // Both refusals call onSpaceFailed synchronously and return false, so the listener must be
        // non-null on these paths.
        if (recordStore == null) {
            SourceKitLogger.d("DeleteFileManager", "no mDownloadRecord");
            freeSpaceListener.onSpaceFailed();
            return false;
        }
        if (freeSizeTask != null && freeSizeTask.isRunning()) {
            SourceKitLogger.d("DeleteFileManager", "");
            freeSpaceListener.onSpaceFailed();
            return false;
        }
        // Replaces any finished previous task, which becomes the one the running check above looks
        // at next time.
        freeSizeTask = new FreeSizeTask(recordStore, 1, size, freeSpaceListener);
        execute(freeSizeTask);
        return true;
    }

    private void execute(FreeSizeTask task) {
        // The task is marked ready even when no executor exists; then it never runs, yet
        // scheduleFreeSpace still returns true.
        task.setReady();
        if (executor != null) {
            executor.execute(task);
        }
    }
}
