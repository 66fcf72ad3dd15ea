/*
 * Thread factory that names each thread from a prefix, a pool number and a thread number, and
 * makes it a non-daemon thread at normal priority. The pool number comes from a static counter
 * shared by all instances. The thread number comes from a counter in each instance. Both counters
 * start at 1.
 */
package com.renvivel.mgutil;

import android.text.TextUtils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    private static final AtomicInteger poolCounter = new AtomicInteger(1);
    private final AtomicInteger threadCounter = new AtomicInteger(1);
    private final ThreadGroup group;
    private final String namePrefix;

    public NamedThreadFactory(String threadPoolName) {
        SecurityManager sm = System.getSecurityManager();
        group = (sm != null) ?
                sm.getThreadGroup() :
                Thread.currentThread().getThreadGroup();
        // An empty pool name falls back to the fixed prefix. For example, if the second factory
        // built is named "io", its threads are io-2-thread-1, io-2-thread-2 and so on.
        if (TextUtils.isEmpty(threadPoolName)) {
            namePrefix = "mgmi_a-" +
                    poolCounter.getAndIncrement() +
                    "-thread-";
        } else {
            namePrefix = threadPoolName + "-" +
                    poolCounter.getAndIncrement() +
                    "-thread-";
        }

    }

    @Override
    public Thread newThread(Runnable r) {
        // A stack size of 0 leaves the choice to the VM. A new Thread inherits the daemon flag and
        // priority of the creating thread, which is why both are reset below.
        Thread t = new Thread(group, r,
                namePrefix + threadCounter.getAndIncrement(),
                0);
        if (t.isDaemon())
            t.setDaemon(false);
        if (t.getPriority() != Thread.NORM_PRIORITY)
            t.setPriority(Thread.NORM_PRIORITY);
        return t;
    }
}
