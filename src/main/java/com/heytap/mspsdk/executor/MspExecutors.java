package com.heytap.mspsdk.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The MSP SDK's background threads. */
public final class MspExecutors {

    private static final MspExecutors INSTANCE = new MspExecutors();

    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "msp-sdk");
        thread.setDaemon(true);
        return thread;
    });

    private MspExecutors() {
    }

    public static MspExecutors getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
