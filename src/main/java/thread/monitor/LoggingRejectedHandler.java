/*
 * Handles tasks that a thread pool refuses by writing a trace line naming the task and the
 * executor; the task is dropped, and no exception reaches the submitter.
 */
package thread.monitor;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

import app.util6.AliveLog;

public class LoggingRejectedHandler implements RejectedExecutionHandler {

    @Override
    public void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
        AliveLog.trace("Thread pool is full or has been shutdown, runnable[" +
                runnable + "] is rejected by " + executor);
    }
}
