/*
 * Turns download requests into at most one DownloadTask per URL. start first creates or reads the
 * URL's record and skips work when a completed file already exists; otherwise the request is
 * dispatched, a new task is registered and run through the manager's runTask, and an existing task
 * is restarted if not running or rejected with error 7 if it is. DownloadManager2 removes tasks
 * again on success, error and delete.
 */
package com.renvivel.cache.manager;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.renvivel.cache.DownloadManager2;
import com.renvivel.cache.callback.RecordStore;
import com.renvivel.cache.db.DownloadDao2;
import com.renvivel.download.task.DownloadTask;
import com.renvivel.util.StringUtils2;
import com.renvivel.mgutil.SourceKitLogger;
import com.teltenix.db.dao3.DownloadInfo2;

import java.io.File;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 下载任务管理
 */

public class DownloadTaskManager {
    private final String TAG = DownloadTaskManager.class.getSimpleName();
    //根据url保存下载任务用于控制重复下载
    private Map<String, DownloadTask> tasks;

    private DownloadDao2 dao;

    private DownloadManager2 manager;

    /**
     * Guards check-then-put and removal on the task map; single reads outside it rely on
     * ConcurrentHashMap's own atomicity.
     */
    private Object lock = new Object();

    private RecordStore recordStore;
    public DownloadTaskManager(@NonNull DownloadDao2 dao, @NonNull RecordStore store,
                               DownloadManager2 manager) {
        tasks = new ConcurrentHashMap<String, DownloadTask>();
        this.dao = dao;
        this.recordStore = store;
        this.manager = manager;
        init();
    }

    private void init() {
    }


    /**
     * Returns false only for an empty URL, after reporting error 6; the manager then also deletes
     * any record for that URL before calling onError. Every non-empty URL returns true, whether a
     * task was started, restarted or rejected.
     */
    private boolean dispatchRequest(DownloadManager2.DownloadRequest build) {

        if (!StringUtils2.isNotEmpty(build.getUrl())) {
            SourceKitLogger.d(TAG, "startInter but url invalid");
            if (manager != null) {
                manager.notifyError(build, 6);
            }
        } else {
            DownloadTask existDownloadTask;
            synchronized (lock) {
                existDownloadTask = tasks.get(build.getUrl());
            }

            // The lookup and the register are separate lock sections, so registerTask checks the
            // map again.
            if (existDownloadTask == null) {
                DownloadTask downloadTask = new DownloadTask(build, recordStore, manager, this);
                downloadTask.setBuild(build);
                registerTask(downloadTask);
            } else {
                startOrReject(existDownloadTask);
            }
            return true;
        }
        return false;
    }

    /**
     * Error 7 goes to the manager, which returns early on it, so a duplicate request for a running
     * URL gets no callback.
     */
    private void startOrReject(DownloadTask task) {
        if (task.isRunning()) {
            if (manager != null) {
                manager.notifyError(task.getBuild(), 7);
            }
        } else {
            if (manager != null) {
                manager.runTask(task);
            }
        }
    }

    /**
     * Returns true without dispatching when the record is completed and its file exists, e.g. a
     * second start after success; a completed record whose file is gone is dispatched again.
     */
    public boolean start(DownloadManager2.DownloadRequest build) {
        SourceKitLogger.d(TAG, "start DownloadTaskManager url = " + build.getUrl());
        DownloadInfo2 downloadInfo = recordStore.getRecord(build.getUrl());
        if (downloadInfo == null) {
            SourceKitLogger.d(TAG, "start info null");
            // A new record starts with zero sizes, the current time and a random UUID, and is
            // stored before any task exists, so getRecord finds it while the download is pending.
            downloadInfo = new DownloadInfo2();
            downloadInfo.setCompleteSize(0);
            downloadInfo.setFileUrl(build.getUrl());
            downloadInfo.setTotalSize(0);
            downloadInfo.setOperateTime(System.currentTimeMillis());
            downloadInfo.setUuid(UUID.randomUUID().toString());
            downloadInfo.setFilePath(downloadInfo.buildFilePath(build.getPath()));
            recordStore.insertRecord(downloadInfo);
        } else {
            if (downloadInfo.isCompleted()) {
                String path = downloadInfo.getFilePath();
                if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                    return true;
                }
            }

        }
        return dispatchRequest(build);
    }

    private void registerTask(DownloadTask task) {
        if (task == null) return;

        DownloadTask entry;
        // Put only if absent; a task registered by another thread meanwhile wins, and this call
        // then restarts or rejects that one instead.
        synchronized (lock) {
            entry = tasks.get(task.getBuild().getUrl());

            if (entry == null) {
                tasks.put(task.getBuild().getUrl(), task);
            }
        }

        if (entry == null && manager != null) {
            manager.runTask(task);
        } else {
            if (entry != null && manager != null)
                startOrReject(entry);
        }

    }

    /**
     * Returns null for a null URL or an unknown one.
     */
    public DownloadTask getTask(String url) {
        if (url == null) return null;
        DownloadTask entry = tasks.get(url);
        return entry != null ? entry : null;
    }

    /**
     * Used by deleteFile: stops the task if running, then removes its URL mapping.
     */
    public void removeTask(DownloadTask task) {
        SourceKitLogger.d(TAG, "removeTask----");
        if (task.isRunning()) {
            task.stop();
        }
        if (task.getBuild() == null || task.getBuild().getUrl() == null || TextUtils.isEmpty(task.getBuild().getUrl())) {
            SourceKitLogger.d(TAG, "remove task fail");
            return;
        }
        synchronized (lock) {
            if (tasks.containsKey(task.getBuild().getUrl())) {
                tasks.remove(task.getBuild().getUrl());
            }
        }

    }

    /**
     * Without force a running task stays mapped and untouched; with force it is stopped and
     * unmapped. notifySuccess passes force true.
     */
    public void removeTask(DownloadManager2.DownloadRequest build, boolean force) {
        if (build == null || build.getUrl() == null || TextUtils.isEmpty(build.getUrl())) {
            SourceKitLogger.d(TAG, "remove task fail");
            return;
        }
        DownloadTask task = tasks.get(build.getUrl());
        if (task == null || (task.isRunning() && !force)) {
            SourceKitLogger.d(TAG, "remove task fail because it is run");
            return;
        }
        if (force && task.isRunning()) {
            task.stop();
        }
        synchronized (lock) {
            if (tasks.containsKey(task.getBuild().getUrl())) {
                tasks.remove(task.getBuild().getUrl());
            }
        }
    }
}
