// Stand-in for com.color.inner.os.TraceWrapper, a wrapper of the phone maker's OS framework
// (ColorOS inner API, served by no registry); it wraps Android's own Trace calls, which the
// stand-in makes.
package com.color.inner.os;

import android.os.Trace;

public final class TraceWrapper {
    private TraceWrapper() {
    }

    public static void asyncTraceBegin(long traceTag, String traceName, int cookie) {
        Trace.asyncTraceBegin(traceTag, traceName, cookie);
    }

    public static void asyncTraceEnd(long traceTag, String traceName, int cookie) {
        Trace.asyncTraceEnd(traceTag, traceName, cookie);
    }
}
