package log3;

import android.util.Log;

// Only errors are written to the log; the other levels build the tag and drop the message.
public class RadarLog {
    private static final String TAG_PREFIX = "Radar.";

    /**
     * Every tag gets the "Radar." prefix, e.g. "Net" becomes "Radar.Net".
     */
    private static String buildTag(String classTag) {
        return TAG_PREFIX + classTag;
    }

    public static void logVerbose(String classTag, String msg) {
        buildTag(classTag);
    }

    public static void logError(String classTag, String msg) {
        Log.e(buildTag(classTag), msg);
    }

    public static void logDebug(String classTag, String msg) {
        buildTag(classTag);
    }

    public static void logInfo(String classTag, String msg) {
        buildTag(classTag);
    }

    public static void logWarning(String classTag, String msg) {
        buildTag(classTag);
    }
}
