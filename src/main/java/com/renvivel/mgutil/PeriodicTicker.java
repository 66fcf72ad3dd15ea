/*
 * Repeats a tick on the main thread every interval milliseconds and calls the listeners returned
 * by getAliveItems. start posts an immediate TICK; each handled TICK notifies listeners and then
 * posts the next one delayed by interval, so the period runs from the end of listener work. pause
 * and destroy remove pending ticks, and notifyListeners checks both flags so a handled tick
 * schedules nothing once stopped. The handler reaches the ticker only through a WeakReference, so
 * a collected ticker ends the chain.
 */
package com.renvivel.mgutil;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 周期性的向 UI 线程发送一个 tick.<br/>
 * Sends a tick to the UI thread periodically.
 */
public class PeriodicTicker {
    /**
     * Read each time a tick is rescheduled, so a change takes effect from the next tick.
     */
    public long interval;
    private boolean paused;
    private boolean destroyed;
    @NonNull
    private final WeakRefList<TickListener> listeners;
    private Handler handler;

    public interface TickListener {
        /**
         * Called on UI Thread.
         */
        void onTick();
    }

    public PeriodicTicker(long interval) {
        this.interval = interval;
        // A new ticker is paused; nothing runs until start is called.
        this.paused = true;
        this.destroyed = false;
        this.listeners = new WeakRefList<>();
        // Binding to the main looper makes handleMessage and every onTick run on the main thread
        // whichever thread builds the ticker.
        this.handler = new TickHandler(ensureMainLooper(), this);
    }

    /**
     * Message code that removeMessages uses to cancel pending ticks.
     */
    public final static int TICK = 0xB303;

    public static class TickHandler extends Handler {
        public WeakReference<PeriodicTicker> owner;

        public TickHandler(Looper looper, PeriodicTicker owner) {
            super(looper);
            this.owner = new WeakReference<>(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A collected ticker ends here, so no further tick is posted.
            if (owner == null || owner.get() == null) return;
            if (msg.what == TICK) {
                PeriodicTicker ticker = owner.get();
                if (ticker != null) {
                    tickFromHandler(ticker);
                }
            }
        }
    }

    public static void tickFromHandler(PeriodicTicker tracker) {
        tracker.notifyListeners();
    }

    /**
     * The list is read under its own lock, the one addListener takes, but listeners are called
     * outside it.
     */
    private void notifyListeners() {
        if (destroyed) return;
        if (paused) return;
        List<TickListener> listeners;
        synchronized (this.listeners) {
            listeners = this.listeners.getAliveItems();
        }
        if (listeners != null && !listeners.isEmpty()) {
            for (TickListener listener : listeners) {
                listener.onTick();
            }
        }
        // Posting after the callbacks keeps one pending TICK; if a listener pauses the ticker in
        // onTick, this post still happens and the paused check ends it.
        handler.sendMessageDelayed(handler.obtainMessage(TICK), interval);
    }

    @Nullable
    private static Looper ensureMainLooper() {
        Looper looper = Looper.getMainLooper();
        if (looper != null) {
            return looper;
        }
        try {
            Looper.prepareMainLooper();
            return Looper.getMainLooper();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * 执行 Ticker.
     */
    public final synchronized PeriodicTicker start() {
        if (destroyed) return this;
        if (!paused) return this;
        paused = false;
        handler.sendMessage(handler.obtainMessage(TICK));
        return this;
    }

    /**
     * 销毁 Ticker.
     */
    public synchronized void destroy() {
        // After this, start and addListener do nothing, and all listeners are dropped.
        destroyed = true;
        paused = true;
        handler.removeMessages(TICK);
        listeners.clear();
    }

    /**
     * 暂停 Ticker. 暂停后通知给 Listeners 不会继续递归。<br/>
     * Pause ticker.
     */
    public final synchronized void pause() {
        // Unlike destroy, a paused ticker can be started again, and it then ticks at once.
        paused = true;
        handler.removeMessages(TICK);
    }

    public void addListener(TickListener listener) {
        if (destroyed) return;
        synchronized (listeners) {
            listeners.purgeClearedReferences();
            listeners.addIfAbsent(listener);
        }
    }
}
