/*
 * Static logging switches and helpers for the physics world. debug, info and log all route to log,
 * whose body is empty, and only error writes output, to Android's Log.e under the given tag. The
 * two debug flags are public static fields shared by the whole process.
 */
package physics;

import android.util.Log;

/**
 * Logging helpers for the physics world.
 */
public class PhysicsLog {

    public static final String TAG = "PhysicsWorld";

    public static final String FRAME_TAG = TAG + "-Frame";

    public static boolean frameDebugEnabled;

    public static boolean debugEnabled;

    public static void setDebug(boolean debug) {
        // Sets both flags in one assignment, so isDebugEnabled and isFrameDebugEnabled agree until
        // either field is assigned directly.
        PhysicsLog.debugEnabled = PhysicsLog.frameDebugEnabled = debug;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static boolean isFrameDebugEnabled() {
        return frameDebugEnabled;
    }

    public static void trace(String msg) {
        new Throwable();
    }

    /**
     * Forwards to {@link #log} with the default tag.
     */
    public static void debug(String msg) {
        PhysicsLog.log(TAG, msg);
    }

    // No-op.
    public static void log(String tag, String msg) {
    }

    public static void info(String msg) {
        PhysicsLog.log(TAG, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void logException(Throwable e) {
        e.getMessage();
    }
}
