package com.ixtavio.cmn.func.dl.base.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Supplies the executors used by the download code.
 */
public interface ExecutorProvider {
    /**
     * task execute pool
     */
    ThreadPoolExecutor getTaskPool();

    /**
     * cached thread pool
     */
    ThreadPoolExecutor getCachePool();

    /**
     * for the Computation tasks,CPU-consuming tasks
     */
    ThreadPoolExecutor getComputationPool();

    /**
     * main thread handler
     */
    Executor getMainExecutor();
}
