package app.upload;

import android.os.Handler;
import android.os.HandlerThread;

/** The upload thread: the handler that upload tasks are posted on. */
public final class DccLog {
    private static volatile DccLog instance;

    private final Handler handler;

    private DccLog() {
        HandlerThread thread = new HandlerThread("dcc-upload");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static DccLog getInstance() {
        if (instance == null) {
            synchronized (DccLog.class) {
                if (instance == null) {
                    instance = new DccLog();
                }
            }
        }
        return instance;
    }

    public Handler getHandler() {
        return handler;
    }

    public boolean post(Runnable task) {
        return handler.post(task);
    }

    public boolean postDelayed(Runnable task, long delayMs) {
        return handler.postDelayed(task, delayMs);
    }
}
