package com.rallerel.media.utils;

import android.os.SystemClock;

/**
 * Counts the frames the renderer draws while counting is on; getFps gives the frames per second
 * over the last full second.
 */
public class FpsStatistic {
    private boolean counting;
    private long windowStart;
    private int framesInWindow;
    private volatile int fps;

    public synchronized void startFps() {
        counting = true;
        windowStart = SystemClock.elapsedRealtime();
        framesInWindow = 0;
    }

    public synchronized void stopFps() {
        counting = false;
        framesInWindow = 0;
        fps = 0;
    }

    public synchronized void resetFps() {
        windowStart = SystemClock.elapsedRealtime();
        framesInWindow = 0;
        fps = 0;
    }

    public synchronized void onFrame() {
        if (!counting) {
            return;
        }
        framesInWindow++;
        long now = SystemClock.elapsedRealtime();
        long elapsed = now - windowStart;
        if (elapsed >= 1000) {
            fps = (int) (framesInWindow * 1000L / elapsed);
            framesInWindow = 0;
            windowStart = now;
        }
    }

    public int getFps() {
        return fps;
    }
}
