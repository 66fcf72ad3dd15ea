/*
 * Forwards asynchronous trace begin and end calls, with their arguments unchanged, to
 * TraceWrapper, and checks no OS version first.
 */
package app.compat.os;

import com.color.inner.os.TraceWrapper;

/**
 * Trace helpers backed by the ColorOS {@code TraceWrapper}.
 */
public class ColorTraceCompat {

    public static void asyncTraceBegin(long traceTag, String traceName, int cookie) {
        TraceWrapper.asyncTraceBegin(traceTag, traceName, cookie);
    }

    public static void asyncTraceEnd(long traceTag, String traceName, int cookie) {
        TraceWrapper.asyncTraceEnd(traceTag, traceName, cookie);
    }
}
