package task;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The background thread that delayed record writes run on, and how long a write waits so that
 * records arriving meanwhile join the same batch.
 */
public final class TaskScheduler {
    private static final long DELAY_MS = 1000L;
    private static volatile Handler handler;

    private TaskScheduler() {
    }

    public static Handler getHandler() {
        if (handler == null) {
            synchronized (TaskScheduler.class) {
                if (handler == null) {
                    HandlerThread thread = new HandlerThread("record-store");
                    thread.start();
                    handler = new Handler(thread.getLooper());
                }
            }
        }
        return handler;
    }

    public static long getDelay() {
        return DELAY_MS;
    }
}
