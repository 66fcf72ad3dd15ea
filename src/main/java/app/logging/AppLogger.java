package app.logging;

import android.util.Log;

import java.util.List;

/**
 * Logger of the analytics code: an error goes to the Android log under the first of its tags,
 * each "{}" of the message replaced by the next argument, with the throwable's stack trace.
 */
public final class AppLogger {
    private static final AppLogger INSTANCE = new AppLogger();

    private AppLogger() {
    }

    public static AppLogger getInstance() {
        return INSTANCE;
    }

    public void error(List<String> tags, String format, Throwable throwable, Object... args) {
        StringBuilder message = new StringBuilder();
        int from = 0;
        for (Object arg : args) {
            int at = format.indexOf("{}", from);
            if (at < 0) {
                break;
            }
            message.append(format, from, at).append(arg);
            from = at + 2;
        }
        message.append(format, from, format.length());
        Log.e(tags.get(0), message.toString(), throwable);
    }
}
