package com.heytap.longvideo.framework.utils;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

/**
 * Sorts request failures: a network error (no connection, no DNS, time-out, broken socket) lets
 * a page show its "no network" state; a data error (the answer could not be read) its "load
 * failed" state. Causes are followed, so a wrapped failure is sorted by what lies under it.
 */
public final class NetworkErrorUtils {

    private NetworkErrorUtils() {
    }

    public static boolean isNetworkError(Throwable throwable) {
        Throwable t = throwable;
        int depth = 0;
        while (t != null && depth++ < 10) {
            if (t instanceof UnknownHostException
                    || t instanceof ConnectException
                    || t instanceof NoRouteToHostException
                    || t instanceof SocketException
                    || t instanceof InterruptedIOException
                    || t instanceof SSLException) {
                return true;
            }
            if (t.getCause() == t) {
                break;
            }
            t = t.getCause();
        }
        return false;
    }

    public static boolean isDataError(Throwable throwable) {
        Throwable t = throwable;
        int depth = 0;
        while (t != null && depth++ < 10) {
            if (t instanceof JsonParseException
                    || t instanceof JSONException
                    || t instanceof IllegalStateException
                    || t instanceof NullPointerException
                    || t instanceof ClassCastException) {
                return true;
            }
            if (t.getCause() == t) {
                break;
            }
            t = t.getCause();
        }
        return throwable != null && !isNetworkError(throwable) && !(throwable instanceof IOException);
    }
}
