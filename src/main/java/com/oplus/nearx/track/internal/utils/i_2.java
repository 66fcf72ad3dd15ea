package com.oplus.nearx.track.internal.utils;

/**
 * A log hook of the tracking SDK: the app hands one to the SDK config
 * ({@code TrackApi.c_2.a_2.t}) and the SDK sends its log lines through it. Each method returns
 * true when the line was handled, so the SDK does not print it itself.
 */
public interface i_2 {
    boolean v(String tag, String msg, Throwable throwable, Object... args);

    boolean d(String tag, String msg, Throwable throwable, Object... args);

    boolean i(String tag, String msg, Throwable throwable, Object... args);

    boolean w(String tag, String msg, Throwable throwable, Object... args);

    boolean e(String tag, String msg, Throwable throwable, Object... args);
}
