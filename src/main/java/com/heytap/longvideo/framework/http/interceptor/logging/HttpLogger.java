package com.heytap.longvideo.framework.http.interceptor.logging;

import android.util.Log;

/**
 * Sends the lines of {@link HttpLoggingInterceptor} to the debug log, long lines in pieces.
 */
public class HttpLogger implements HttpLoggingInterceptor.Logger {

    private static final String TAG = "FilmHttp";
    private static final int MAX_LINE = 3000;

    @Override
    public void log(String message) {
        if (message == null) {
            return;
        }
        for (int start = 0; start < message.length(); start += MAX_LINE) {
            Log.d(TAG, message.substring(start, Math.min(message.length(), start + MAX_LINE)));
        }
    }
}
