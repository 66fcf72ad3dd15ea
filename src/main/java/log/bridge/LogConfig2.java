package log.bridge;

import android.content.Context;

import app.config6.AndroidLogger;
import usertrace.UserTraceApi;
import usertrace.UserTraceListeners;

/**
 * Process-wide switches of the trace log: debug mode (set through setDebugMode, e.g. by the
 * trace log manager) and whether logs are printed outside debug mode. The formatters and loggers
 * read them to decide how much to print.
 */
public class LogConfig2 {
    private static volatile boolean debugEnabled;
    private static volatile boolean logEnabled;

    /**
     * As the HLog trace manager (built with {@link #builder()}): its settings, its log writer and
     * the listener of uploads. The trace server is outside: no trace is requested or uploaded.
     */
    private final LogConfig config = new LogConfig();
    private String logPath;
    private String cachePath;
    private String processName;
    private final AndroidLogger logger = new AndroidLogger();
    private UserTraceListeners.UploaderListener uploaderListener;

    public static Builder builder() {
        return new Builder();
    }

    public LogWriter getLogger() {
        return logger;
    }

    public void setUploaderListener(UserTraceListeners.UploaderListener listener) {
        uploaderListener = listener;
    }

    /** Asks whether a trace is wanted: with no trace server, never. */
    public void requestTraces(String type, String extra, UserTraceListeners.UploadListener listener) {
        listener.onDontNeedUpload("no trace server");
    }

    /** Uploads the trace of traceId between the two times: with no trace server, it fails. */
    public void uploadTrace(String type, String traceId, long beginTime, long endTime, boolean force, String extra) {
        if (uploaderListener != null) {
            uploaderListener.onUploaderFailed("no trace server");
        }
    }

    /** The trace manager's settings, set before {@link #build}. */
    public static final class Builder {
        private final LogConfig2 manager = new LogConfig2();
        private final LogConfig config = manager.config;

        public Builder setUploader(UserTraceApi uploader) {
            config.setCallback(uploader);
            return this;
        }

        public Builder setLogPath(String path) {
            manager.logPath = path;
            return this;
        }

        public Builder setCachePath(String path) {
            manager.cachePath = path;
            return this;
        }

        public Builder setLevel(int level) {
            config.setLevel(level);
            return this;
        }

        public Builder setFlushInterval(int interval) {
            config.setFlushInterval(interval);
            return this;
        }

        public Builder setMaxFileCount(int count) {
            config.setMaxFileCount(count);
            return this;
        }

        public Builder setAppId(String appId) {
            config.setAppId(appId);
            return this;
        }

        public Builder setImeiProvider(LogConfig.ImeiProvider provider) {
            config.setWriter(provider);
            return this;
        }

        public Builder setDeviceIdProvider(LogConfig.DeviceIdProvider provider) {
            config.setDeviceIdProvider(provider);
            return this;
        }

        public Builder setProcessName(String name) {
            manager.processName = name;
            return this;
        }

        public LogConfig2 build(Context context) {
            manager.logger.setLevel(config.getLevel());
            return manager;
        }
    }

    public static boolean isDebug() {
        return debugEnabled;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public void setDebugMode(boolean debug) {
        debugEnabled = debug;
    }
}
