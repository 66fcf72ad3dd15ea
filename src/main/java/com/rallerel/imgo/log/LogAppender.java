package com.rallerel.imgo.log;

/**
 * Where {@link Logger2} sends its lines when one is set; debug says whether the line is a debug
 * build's extra output.
 */
public interface LogAppender {
    void verbose(String tag, Object msg, boolean debug);

    void debug(String tag, Object msg, boolean debug);

    void info(String tag, Object msg, boolean debug);
    void warn(String tag, Object msg, boolean debug);

    void error(String tag, Object msg, boolean debug);

    void logThrowable(String tag, Object msg, Throwable tr, boolean debug);
}
