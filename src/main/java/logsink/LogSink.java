package logsink;

/**
 * Where FilteredLogger hands the records it keeps: tag, message, byte level (1 to 5) and the
 * writing logger's source id.
 */
public interface LogSink {
    void write(String tag, String msg, byte level, int mode);
}
