package com.cyvenor.drm.utils;

import java.io.Closeable;
import java.io.IOException;

public class SafeUtil {

    /** Closes a stream, if there is one, ignoring a failure to close. */
    public static void safeClose(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
