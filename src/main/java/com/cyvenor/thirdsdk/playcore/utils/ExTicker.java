package com.cyvenor.thirdsdk.playcore.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Ticks on the main thread every interval while running (resume), holding still while paused;
 * each tick reports the time ticked so far in ms. stop ends it for good.
 */
public class ExTicker {

    public interface TickCallback {
        void onTick(int elapsed);
    }

    private final int intervalMs;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TickCallback callback;
    private boolean running;
    private boolean stopped;
    private int elapsed;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running || stopped) {
                return;
            }
            elapsed += intervalMs;
            if (callback != null) {
                callback.onTick(elapsed);
            }
            handler.postDelayed(this, intervalMs);
        }
    };

    public ExTicker(int intervalMs) {
        this.intervalMs = intervalMs > 0 ? intervalMs : 1000;
    }

    public void setCallback(TickCallback callback) {
        this.callback = callback;
    }

    /** Starts ticking from 0. */
    public void start() {
        if (stopped) {
            return;
        }
        handler.removeCallbacks(tick);
        running = false;
        elapsed = 0;
        resume();
    }

    public void resume() {
        if (running || stopped) {
            return;
        }
        running = true;
        handler.postDelayed(tick, intervalMs);
    }

    public void pause() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public void stop() {
        stopped = true;
        running = false;
        handler.removeCallbacks(tick);
    }

    /** The time ticked so far, in ms. */
    public int getElapsed() {
        return elapsed;
    }
}
