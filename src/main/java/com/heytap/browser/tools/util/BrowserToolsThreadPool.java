/*
 * One shared executor for background work, reached through getInstance.
 */
package com.heytap.browser.tools.util;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 浏览器工具线程池.
 */
public class BrowserToolsThreadPool {
    private static final BrowserToolsThreadPool INSTANCE = new BrowserToolsThreadPool();
    private final ThreadPoolExecutor executor;

    private BrowserToolsThreadPool() {
        // Two core threads; idle non-core threads are reaped after 10 seconds. Because the
        // LinkedBlockingQueue is unbounded, extra tasks wait in the queue once two threads are
        // busy, rather than starting more threads.
        executor = new ThreadPoolExecutor(2, 5, 10,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
    }

    public void execute(final Runnable command) {
        // Null commands, and commands submitted after shutdown, are dropped silently.
        if (command != null && isAlive()) {
            executor.execute(command);
        }
    }

    public boolean isAlive() {
        return !(executor == null || executor.isShutdown() || executor.isTerminated()
                || executor.isTerminating());
    }

    public static BrowserToolsThreadPool getInstance() {
        return INSTANCE;
    }
}
