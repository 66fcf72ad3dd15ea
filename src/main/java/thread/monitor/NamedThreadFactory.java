/*
 * Creates pool threads named with the given tag plus a counter that starts at 1, such as
 * VendorAliveThead--1 and then VendorAliveThead--2.
 */
package thread.monitor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    public static String THREAD_NAME_TAG = "MontorThreadFactory";
    public final ThreadGroup group;
    public final AtomicInteger threadCounter = new AtomicInteger(1);

    public String namePrefix;

    public NamedThreadFactory(String tag) {
        final SecurityManager s = System.getSecurityManager();
        // With a security manager present, that manager's thread group is used; otherwise the
        // creating thread's group is used.
        group = (s != null) ? s.getThreadGroup() : Thread.currentThread().getThreadGroup();
        namePrefix = tag;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread =
                new Thread(group, runnable, namePrefix + "--" + threadCounter.getAndIncrement(), 0);
        // New threads inherit daemon status and priority from their creator, so both are reset
        // here, which leaves every thread non-daemon at normal priority.
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }
        if (thread.getPriority() != Thread.NORM_PRIORITY) {
            thread.setPriority(Thread.NORM_PRIORITY);
        }
        return thread;
    }
}
