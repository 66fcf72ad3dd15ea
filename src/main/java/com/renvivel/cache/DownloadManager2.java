/*
 * Serves as the process-wide entry point for cached downloads. It holds a cached thread pool and
 * the DAO singleton, and lazily builds one record store, one task manager and one cleaner that
 * share them. startDownload hands a request to the task manager, which submits tasks back through
 * runTask onto the pool. Tasks report through notifySuccess, notifyError and notifyProgress, which
 * forward to the request's ProgressCallback. deleteFile and freeSpace hand file removal to the
 * cleaner on the same pool.
 */
package com.renvivel.cache;

import android.content.Context;
import android.text.TextUtils;

import com.renvivel.cache.callback.ProgressCallback;
import com.renvivel.cache.callback.RecordStore;
import com.renvivel.cache.db.DownloadDao2;
import com.renvivel.cache.manager.CacheCleaner;
import com.renvivel.cache.manager.DownloadTaskManager;
import com.renvivel.cache.manager.MemoryRecordStore;
import com.renvivel.download.task.DownloadTask;
import com.renvivel.mgutil.SourceKitLogger;
import com.teltenix.db.dao3.DownloadInfo2;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 下载管理器
 */

@SuppressWarnings("MissingPermission")
public class DownloadManager2 {
    private static final String TAG = "a";

    /**
     * Created lazily by getInstance with double-checked locking; the field is volatile.
     */
    private static volatile DownloadManager2 instance;

    /**
     * Set from the first non-null context passed to getInstance and not replaced afterwards.
     */
    private static Context appContext;

    private DownloadDao2 dao;

    //下载队列
    private ExecutorService executor;

    //记录
    private RecordStore recordStore;

    private DownloadTaskManager taskManager;
    /**
     * Built on demand by deleteFile or freeSpace with the shared pool and the current record
     * store.
     */
    public CacheCleaner cleaner;

    //单例
    private DownloadManager2(Context context) {
        // The same pool later runs the cleaner's delete and free-space tasks as well as downloads.
        executor = Executors.newCachedThreadPool();
        dao = DownloadDao2.getInstance(context);
    }


    /**
     * Lazily built and synchronized, so only one store loads the database.
     */
    private synchronized RecordStore getRecordStore() {
        if (recordStore == null)
            recordStore = new MemoryRecordStore(dao, this);

        return recordStore;
    }

    /**
     * Synchronized on this instance like getRecordStore, so concurrent first requests build a
     * single task manager bound to the current record store.
     */
    private synchronized void startTask(DownloadRequest build) {
        if (taskManager == null)
            taskManager = new DownloadTaskManager(dao, getRecordStore(), this);
        taskManager.start(build);
    }


    /**
     * Builds a fresh store that reloads from the database; a task manager or cleaner already built
     * keeps the store it was given.
     */
    public void resetRecordStore() {
        recordStore = new MemoryRecordStore(dao, this);
    }

    public static DownloadManager2 getInstance(Context context) {
        if (context == null)
            return null;
        if (appContext == null)
            appContext = context.getApplicationContext();
        if (instance == null)
            synchronized (DownloadManager2.class) {
                if (instance == null) {
                    instance = new DownloadManager2(context);
                }
            }
        return instance;
    }

    /**
     * Returns the path only when a record exists, is completed, has a non-empty path and that file
     * is still on disk; every other case yields null.
     */
    public String getDownloadedPath(String url) {
        DownloadInfo2 info = getRecord(url);
        if (info != null) {
            if (info.isCompleted()) {
                String path = info.getFilePath();
                if (!TextUtils.isEmpty(path)) {
                    if (new File(path).exists()) {
                        SourceKitLogger.d("download1", "获取到了数据中的记录：" + path);
                        return path;
                    } else {
                        SourceKitLogger.d("download1", "文件不存在");
                    }
                }
            }
        }
        return null;
    }

    public DownloadInfo2 getRecord(String url) {
        return getRecordStore().getRecord(url);
    }

    /**
     * 启动下载
     *
     * @param build 下载配置
     */
    public void startDownload(DownloadRequest build) {
        if (dao == null || executor == null) {
            SourceKitLogger.d("mgmi", "MgmiDownloadManager entry null");
            return;
        }
        submitRequest(build);
    }


    private void submitRequest(DownloadRequest build) {
        startTask(build);
    }

    /**
     * Calls pause on the task before handing it to the pool; the task manager uses this both for
     * new tasks and for existing tasks that are not running.
     */
    public void runTask(DownloadTask task) {
        SourceKitLogger.d(TAG, "runTask task");
        task.pause();
        executor.execute(task);
    }

    /**
     * 删除文件
     */
    public void deleteFile(String url, boolean rightNow) {
        // taskManager is null before the first startDownload; then there is no task to remove.
        SourceKitLogger.d(TAG, "deleteFile");
        DownloadTask task = taskManager == null ? null : taskManager.getTask(url);
        // With rightNow false a running task blocks the whole call, so neither record nor file is
        // touched; with rightNow true removeTask stops it first.
        if (task != null && !rightNow && task.isRunning()) {
            SourceKitLogger.d(TAG, "task is running !!!!!");
            return;
        }
        if (task != null)
            taskManager.removeTask(task);
        DownloadInfo2 record = getRecordStore().getRecord(url);
        if (record != null) {
            // The record leaves memory and database before the file delete is queued, and that
            // delete runs later on the pool with no callback.
            recordStore.deleteRecord(record);
            if (cleaner == null)
                cleaner = new CacheCleaner(executor, getRecordStore());
            cleaner.scheduleDelete(record.getFilePath(), null);
        }
    }

    public void freeSpace(long size, FreeSpaceListener freeSpaceListener, String url, int mediaMax) {
        if (cleaner == null) {
            cleaner = new CacheCleaner(executor, getRecordStore());
        }
        cleaner.scheduleFreeSpace(size, freeSpaceListener);
    }

    /**
     * 下载成功回调
     */
    public void notifySuccess(final DownloadRequest build) {
        // Force-removes the task so the URL no longer maps to it; a later start for that URL finds
        // the completed record first.
        if (taskManager != null) {
            taskManager.removeTask(build, true);
        }
        if (build != null && build.getListener() != null) {
            build.getListener().onSuccess(build.getUrl());
        }
    }

    /**
     * 下载错误回调
     */
    public void notifyError(DownloadRequest build, int code) {
        SourceKitLogger.d(TAG, "notifyError reason = " + code);
        // 7 表示任务已在下载中
        if (code == 7) {
            return;
        }
        // Passes rightNow true, so a running task for the URL is stopped, its record dropped and
        // file deletion queued before the listener hears of the error.
        if (build != null)
            deleteFile(build.getUrl(), true);
        if (build != null && build.getListener() != null)
            build.getListener().onError(code, build.getUrl());
    }

    /**
     * 进度回调
     */
    public void notifyProgress(DownloadRequest build, long completed, long total) {
        if (build != null && build.getListener() != null)
            build.getListener().onProgress(completed, total, build.getUrl());
    }

    public interface FreeSpaceListener {
        void onSpaceFreed();

        void onSpaceFailed();
    }

    /**
     * Builder-style request; the URL keys both tasks and records, and the path goes to
     * buildFilePath when a new record is created.
     */
    public static class DownloadRequest {
        public ProgressCallback getListener() {
            return listener;
        }

        private ProgressCallback listener;

        private String path;
        private String url;

        public DownloadRequest setUrl(String url) {
            this.url = url;
            return this;
        }


        public DownloadRequest setPath(String path) {
            this.path = path;
            return this;
        }

        public DownloadRequest setListener(ProgressCallback listener) {
            this.listener = listener;
            return this;
        }

        public String getPath() {
            return path;
        }

        public String getUrl() {
            return url;
        }


        public DownloadRequest() {

        }
    }

}
