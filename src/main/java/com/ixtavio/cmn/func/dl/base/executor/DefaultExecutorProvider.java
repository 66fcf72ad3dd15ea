/*
 * Builds fresh executors for downloads. Each pool getter constructs a new pool on every call, so
 * reuse depends on the caller holding on to the pool, as a memoizing wrapper can.
 */
package com.ixtavio.cmn.func.dl.base.executor;

import com.ixtavio.cmn.an.tp.ThreadPool;
import com.ixtavio.cmn.an.tp.ThreadPoolTool;
import com.ixtavio.cmn.biz.web.cache.thread.NamedThreadFactory;

import java.util.concurrent.Executor;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DefaultExecutorProvider implements ExecutorProvider {

    private int poolSize = 1;

    public void setPoolSize(int poolSize) {
        this.poolSize = poolSize;
    }

    @Override
    public ThreadPoolExecutor getTaskPool() {
        // Non-positive sizes are replaced by 1, and the field itself is updated.
        if (this.poolSize <= 0) {
            this.poolSize = 1;
        }
        // Core and max sizes are equal, so the pool never grows past poolSize. Tasks that find
        // every thread busy wait in the priority queue in their natural ordering, so they must be
        // Comparable. Tasks handed straight to a new thread skip that ordering.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                poolSize,
                poolSize,
                30000,
                TimeUnit.MILLISECONDS,
                new PriorityBlockingQueue(),
                new NamedThreadFactory("task_tp_thread")
        );
        // Lets even core threads exit after 30 seconds idle, so an unused pool holds no threads.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    @Override
    public ThreadPoolExecutor getCachePool() {
        // With no core threads and a SynchronousQueue that holds nothing, each task is given to an
        // idle thread or to a newly started one.
        return new ThreadPool.Builder()
                .setMaxSize(Integer.MAX_VALUE)
                .setCoreSize(0)
                .setThreadTag("cache_tp_thread")
                .setAliveTime(30 * 1000)
                .setWorkQueue(new SynchronousQueue<Runnable>())
                .build();
    }

    @Override
    public ThreadPoolExecutor getComputationPool() {
        return ThreadPoolTool.computation();
    }

    @Override
    public Executor getMainExecutor() {
        // Returns a new instance per call, each with its own main-thread Handler.
        return new MainThreadExecutor();
    }
}
