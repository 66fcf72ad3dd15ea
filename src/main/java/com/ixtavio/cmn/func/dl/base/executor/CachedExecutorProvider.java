/*
 * Wraps another executor provider and memoizes each pool it hands out, creating the pool from the
 * delegate on its first request. Every getter and the shutdown are synchronized on the instance,
 * so concurrent callers get the same pool. After shutdownPools, the task and cache pools are
 * rebuilt from the delegate on their next request.
 */
package com.ixtavio.cmn.func.dl.base.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

public class CachedExecutorProvider implements ExecutorProvider {
    private ExecutorProvider delegate;
    private ThreadPoolExecutor taskPool;
    private ThreadPoolExecutor cachePool;
    private ThreadPoolExecutor computationPool;
    private Executor mainExecutor;

    public CachedExecutorProvider(ExecutorProvider delegate) {
        this.delegate = delegate;
        // The main executor is fetched once here, not lazily, and it is never reset.
        mainExecutor = delegate.getMainExecutor();
    }

    @Override
    public synchronized ThreadPoolExecutor getComputationPool() {
        if (computationPool == null) {
            computationPool = delegate.getComputationPool();
        }
        return computationPool;
    }

    @Override
    public synchronized ThreadPoolExecutor getTaskPool() {
        if (taskPool == null) {
            taskPool = delegate.getTaskPool();
        }
        return taskPool;
    }

    @Override
    public synchronized ThreadPoolExecutor getCachePool() {
        if (cachePool == null) {
            cachePool = delegate.getCachePool();
        }
        return cachePool;
    }

    /**
     * The computation pool is left running and kept. Only the task and cache pools are stopped,
     * which interrupts running work and drops queued tasks.
     */
    public synchronized void shutdownPools() {
        if (taskPool != null) {
            taskPool.shutdownNow();
            taskPool = null;
        }
        if (cachePool != null) {
            cachePool.shutdownNow();
            cachePool = null;
        }
    }

    @Override
    public synchronized Executor getMainExecutor() {
        return mainExecutor;
    }
}
