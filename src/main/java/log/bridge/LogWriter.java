package log.bridge;

/**
 * Public-facing API for log consumers.
 */

public interface LogWriter {

    void logVerbose(String tag, String msg, boolean isRecord);

    void logDebug(String tag, String msg, boolean isRecord);

    void logInfo(String tag, String msg, boolean isRecord);

    void d(String tag, String msg);

    void d(String tag, String msg, boolean isRecord);

    void e(String tag, String msg);

    void e(String tag, String msg, boolean isRecord);

    void i(String tag, String msg);

    void v(String tag, String msg);

    void w(String tag, String msg);
}
