/*
 * Guards the hidden Trace section methods with a runtime check for Android Q or later, throwing
 * UnSupportedApiVersionException on older releases instead of calling Trace. traceBegin opens a
 * section on the calling thread that traceEnd closes; async sections are matched by name and
 * cookie, so sections that overlap need distinct cookies.
 */
package app.compat.os;

import android.os.Build;
import android.os.Trace;

import androidx.annotation.RequiresApi;

import com.oplus.compat.utils.util.UnSupportedApiVersionException;

import app.compat.OsVersion;

/**
 * Version-checked wrappers around the hidden {@link Trace} methods.
 */
public class TraceCompat {

    /**
     * Never instantiated; only the static methods are used.
     */
    private TraceCompat() {
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static void traceBegin(long traceTag, String traceName) throws UnSupportedApiVersionException {
        if (OsVersion.isAtLeastQ()) {
            Trace.traceBegin(traceTag, traceName);
        } else {
            throw new UnSupportedApiVersionException("not supported before Q");
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static void traceEnd(long traceTag) throws UnSupportedApiVersionException {
        // Same Q check written as an early exit; the synchronous methods throw with a message,
        // while the async ones throw without one.
        if (!OsVersion.isAtLeastQ()) {
            throw new UnSupportedApiVersionException("not supported before Q");
        }
        Trace.traceEnd(traceTag);
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static void asyncTraceBegin(long traceTag, String traceName, int cookie) throws UnSupportedApiVersionException {
        if (OsVersion.isAtLeastQ()) {
            Trace.asyncTraceBegin(traceTag, traceName, cookie);
        } else {
            throw new UnSupportedApiVersionException();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static void asyncTraceEnd(long traceTag, String traceName, int cookie) throws UnSupportedApiVersionException {
        if (OsVersion.isAtLeastQ()) {
            Trace.asyncTraceEnd(traceTag, traceName, cookie);
        } else {
            throw new UnSupportedApiVersionException();
        }
    }
}
