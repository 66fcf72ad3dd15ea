package log.bridge;

import android.text.TextUtils;
import android.util.Log;

import app.config6.BaseLogger;
import logsink.LogSink;

public final class FilteredLogger extends BaseLogger {
    private final LogSink delegate;

    public FilteredLogger(LogSink delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public final void log(String tag, String msg, boolean isRecord, byte level) {
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg)) {
            return;
        }

        if (getFileLevel() != -1 && level >= getFileLevel()) {
            logRecord(tag, msg, level);
        }
        // Error-level messages are also echoed to logcat when the console level allows it.
        if (isRecord && getLevel2() != -1 && level >= getLevel2() && level == 5) {
            android.util.Log.e(tag, msg);
        }
    }

    private void logRecord(String tag, String msg, byte level) {
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg) || delegate == null) {
            return;
        }
        delegate.write(tag, msg, level, getLevel());
    }
}
