/*
 * Holds one process-wide fixed pool of two threads, created when the class first loads and shared
 * by every caller.
 */
package feedback.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class FeedbackExecutors {
    public static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
}
