package com.sohu.valsaro.sdk.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The player SDK's thread pools: play tasks, preload tasks, downloads, ordinary and unimportant
 * background work, and posting to the UI thread.
 */
public final class TaskExecutor {

    private static volatile TaskExecutor sInstance;

    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService playPool = Executors.newSingleThreadExecutor(factory("sohu-play"));
    private final ExecutorService importantPool = Executors.newFixedThreadPool(2, factory("sohu-important"));
    private final ExecutorService taskPool = Executors.newCachedThreadPool(factory("sohu-task"));
    private final ExecutorService unimportantPool = Executors.newSingleThreadExecutor(factory("sohu-idle"));
    private final ExecutorService preloadPool = Executors.newSingleThreadExecutor(factory("sohu-preload"));
    private final ThreadPoolExecutor downloadPool = (ThreadPoolExecutor) Executors.newFixedThreadPool(2, factory("sohu-download"));

    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        if (sInstance == null) {
            synchronized (TaskExecutor.class) {
                if (sInstance == null) {
                    sInstance = new TaskExecutor();
                }
            }
        }
        return sInstance;
    }

    private static java.util.concurrent.ThreadFactory factory(String name) {
        AtomicInteger count = new AtomicInteger();
        return r -> {
            Thread t = new Thread(r, name + "-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        };
    }

    public void executeOnUIThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            uiHandler.post(runnable);
        }
    }

    public void executeOnUIThread(Runnable runnable, long delayMillis) {
        uiHandler.postDelayed(runnable, delayMillis);
    }

    public void executePlayTask(Runnable runnable) {
        playPool.execute(runnable);
    }

    public void executeImportantTask(Runnable runnable) {
        importantPool.execute(runnable);
    }

    public void executeTask(Runnable runnable) {
        taskPool.execute(runnable);
    }

    public void executeUnimportantTask(Runnable runnable) {
        unimportantPool.execute(runnable);
    }

    public void executePreloadTask(Runnable runnable) {
        preloadPool.execute(runnable);
    }

    public void executeDownloadTask(Runnable runnable) {
        downloadPool.execute(runnable);
    }

    /** Number of downloads that run at once. */
    public void setDownloadPoolSize(int size) {
        int n = Math.max(1, size);
        if (n < downloadPool.getCorePoolSize()) {
            downloadPool.setCorePoolSize(n);
            downloadPool.setMaximumPoolSize(n);
        } else {
            downloadPool.setMaximumPoolSize(n);
            downloadPool.setCorePoolSize(n);
        }
    }
}
