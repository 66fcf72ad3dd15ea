/*
 * ThreadFactory that names threads with the prefix, an underscore and a counter starting at 1 (for
 * example "cache" gives cache_1, then cache_2), at normal priority.
 */
package com.ixtavio.cmn.biz.web.cache.thread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    private AtomicInteger threadNumber;
    private String namePrefix;

    public NamedThreadFactory(String name) {
        this.namePrefix = name + "_";
        this.threadNumber = new AtomicInteger(0);
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = new Thread(r, namePrefix + threadNumber.incrementAndGet());
        // A crash on any of these threads is logged through the shared ThreadCrashHandler.
        thread.setUncaughtExceptionHandler(ThreadCrashHandler.getInstance());
        thread.setPriority(Thread.NORM_PRIORITY);
        return thread;
    }
}
