/*
 * Short JSON key names that JsonLogFormatter uses for each field of a log entry.
 */
package app.jsonlog;

public final class LogKeys {
    public static final String KEY_MSG = "m";
    public static final String KEY_TAG = "t";
    public static final String KEY_LEVEL = "l";
    public static final String KEY_PROCESS = "p";
    public static final String KEY_PID = "pid";
}
