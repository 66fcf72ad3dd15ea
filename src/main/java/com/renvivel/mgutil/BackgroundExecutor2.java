/*
 * Process-wide holder of two thread pools for background work. One is an elastic pool with no core
 * threads and no upper bound, used by execute. The other has exactly three threads and an
 * unbounded queue, and callers obtain it through getFixedExecutor. Both pools are built once, when
 * the lazily created singleton is first requested.
 */
package com.renvivel.mgutil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * @Description: 后台执行器
 */
public class BackgroundExecutor2 {
    /**
     * Volatile so that double-checked locking in getInstance never publishes a partly constructed
     * instance.
     */
    private static volatile BackgroundExecutor2 instance;

    // 无上限的缓存线程池
    private ExecutorService cachedExecutor = null;


    // 固定3个线程的线程池
    private ExecutorService fixedExecutor = null;

    public static BackgroundExecutor2 getInstance() {
        if (instance == null) {
            synchronized (BackgroundExecutor2.class) {
                if (instance == null) {
                    instance = new BackgroundExecutor2();
                }
            }
        }
        return instance;
    }

    private BackgroundExecutor2() {

        // A SynchronousQueue holds no tasks, so each submission runs on an idle thread or a new
        // one, and threads idle for 60 seconds exit.
        cachedExecutor = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                60L, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(), new NamedThreadFactory("mgmi_i"));


        // Three threads stay alive; further tasks wait in an unbounded FIFO queue rather than
        // being rejected.
        fixedExecutor = new ThreadPoolExecutor(3, 3,
                0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory("mgmi_d"));

    }

    /**
     * Always goes to the cached pool, so tasks start immediately instead of waiting behind
     * fixed-pool work.
     */
    public void execute(Runnable command) {
        if (cachedExecutor != null) {
            cachedExecutor.execute(command);
        }
    }

    public ExecutorService getCachedExecutor() {
        return cachedExecutor;
    }

    public ExecutorService getFixedExecutor() {
        return fixedExecutor;
    }


}
