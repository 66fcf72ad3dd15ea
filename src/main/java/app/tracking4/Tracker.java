package app.tracking4;

import android.content.Context;

/**
 * The partner video app's keep-alive tracker, which the sohu player wakes when its switch asks for
 * it (start with an alive type, then stop with a reason). The partner app and its keep-alive
 * service are not part of this build, so no process is woken: the tracker keeps whether it runs,
 * with the type and reason it was given.
 */
public final class Tracker {
    private static volatile boolean running;
    private static volatile int aliveType;
    private static volatile String extra;
    private static volatile int stopReason;

    public static synchronized void start(Context context, int type, String extraInfo) {
        running = true;
        aliveType = type;
        extra = extraInfo;
    }

    public static synchronized void stop(int reason) {
        running = false;
        stopReason = reason;
    }

    private Tracker() {
    }
}
