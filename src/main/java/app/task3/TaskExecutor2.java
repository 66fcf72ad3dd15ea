/*
 * Keeps one lazily created, shared thread pool for background work, and execute4 runs NamedTask
 * instances on it.
 */
package app.task3;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor2 {
    /**
     * The field is volatile so the unlocked first check in ensureExecutor sees a fully built pool
     * published by another thread.
     */
    private static volatile Executor executor;
    private static final Object LOCK = new Object();

    public static Executor getExecutor() {
        ensureExecutor();
        return executor;
    }

    private static void ensureExecutor() {
        if (executor == null) {
            synchronized (LOCK) {
                if (executor == null) {
                    // The pool has a core size of 1 and a maximum of 2. An unbounded
                    // LinkedBlockingQueue never rejects a task, so tasks queue behind the single
                    // core thread instead of starting a second one.
                    ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 2, 10L, TimeUnit.SECONDS, new LinkedBlockingQueue());
                    // An idle core thread ends after 10 seconds, and the next task starts a new
                    // one.
                    threadPoolExecutor.allowCoreThreadTimeOut(true);
                    executor = threadPoolExecutor;
                }
            }
        }
    }

    public static void execute4(NamedTask namedTask) {
        getExecutor().execute(namedTask);
    }
}
