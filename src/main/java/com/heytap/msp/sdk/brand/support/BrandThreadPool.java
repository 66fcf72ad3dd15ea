package com.heytap.msp.sdk.brand.support;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BrandThreadPool {
    private static BrandThreadPool instance;
    private Executor executor;
    private static final int poolSize = Runtime.getRuntime().availableProcessors() * 2;
    private static final TimeUnit timeUnit = TimeUnit.SECONDS;
    private static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();

    private BrandThreadPool() {
        this.executor = new ThreadPoolExecutor(poolSize, Integer.MAX_VALUE, 60L, timeUnit, workQueue, runnable -> createThread(runnable));
    }

    public static BrandThreadPool getInstance() {
        if (instance == null) {
            instance = new BrandThreadPool();
        }
        return instance;
    }

    private static Thread createThread(Runnable runnable) {
        return new Thread(runnable, "MSP-BRAND_ENV Thread");
    }

    public void execute(Runnable command) {
        Executor executor = this.executor;
        if (executor != null && command != null) {
            executor.execute(command);
        }
    }
}
