/*
 * Holds an optional HandlerThread; quit stops it with quitSafely, swallows any throwable, and
 * clears the reference only on success.
 */
package com.renvivel.media;

import android.os.HandlerThread;

public class HandlerThreadHolder {

    private HandlerThread thread;

    public void quit() {
        if (thread != null) {
            try {
                thread.quitSafely();
                thread = null;
            } catch (Throwable t) {
            }
        }
    }
}
