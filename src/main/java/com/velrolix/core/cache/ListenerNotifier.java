/*
 * Calls onTick on weakly held listeners on the main looper every interval milliseconds after
 * resume is called. register and unregister change the listener list under a lock on that list.
 * TickHandler takes the same lock to copy the live listeners, calls them outside the lock, and
 * then posts the next tick message. The notifier starts paused, so no callbacks run until resume
 * sends the first message. If a tick sees the notifier released or paused, the chain stops.
 */
package com.velrolix.core.cache;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 监听器通知器：以弱引用持有Listener，在主线程按interval间隔周期回调onTick
 */
public final class ListenerNotifier {
    /**
     * Message code for a tick; handleMessage ignores every other what value.
     */
    private final static int _MSG_INT_MEMBER_PROCESSOR = 10086;
    @NonNull
    public final ReferenceList<Listener> listeners;
    public       Handler                 handler;
    public       boolean                 released;
    /**
     * Delay in milliseconds between ticks. It is read each time the next tick is posted, so a
     * change takes effect from the following tick.
     */
    public       long                    interval = 1000;
    /**
     * Starts true so nothing runs before resume. While it is true a tick returns without posting a
     * new message, which ends the chain until resume starts it again.
     */
    public       boolean                 paused   = true;

    public ListenerNotifier() {
        super();
        this.released = false;
        this.listeners = new ReferenceList<Listener>();
        this.handler = new TickHandler(ensureMainLooper(), this);
    }

    @Nullable
    private static Looper ensureMainLooper() {
        Looper mainLooper = Looper.getMainLooper();
        if (mainLooper != null) {
            return mainLooper;
        }
        try {
            Looper.prepareMainLooper();
            return Looper.getMainLooper();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Only the change from paused to running sends a message, so repeated calls do not start
     * parallel tick chains.
     */
    public final synchronized ListenerNotifier resume() {
        if (this.released) return this;
        if (!paused) {
            return this;
        }
        this.paused = false;
        this.handler.sendMessage(this.handler.obtainMessage(_MSG_INT_MEMBER_PROCESSOR));
        return this;
    }

    /**
     * Drops references the collector has cleared, skips a listener already present by identity,
     * and otherwise adds a weak reference tied to the list's queue.
     */
    public final void register(Listener listener) {
        if (this.released) return;

        synchronized (this.listeners) {
            // 清除已被回收的引用
            Reference<? extends Listener> garbage = null;
            // The collector enqueues cleared weak references here. Removing them keeps dead
            // entries from piling up in the list.
            while ((garbage = this.listeners.queue.poll()) != null) {
                this.listeners.references.remove(garbage);
            }

            for (Reference<Listener> _listener : this.listeners.references) {
                // 如果已经存在于列表中则直接返回，不用再重新添加
                // 因为主动调用unregister之后引用应该是已经不在这个列表中了
                if (listener == _listener.get()) {
                    return;
                }
            }

            WeakReference<Listener> _L = new WeakReference<Listener>(listener, this.listeners.queue);
            this.listeners.references.add(_L);
        }
    }

    /**
     * Removes the first entry whose referent is the same object. The break right after remove
     * stops the iteration before the changed list could throw ConcurrentModificationException.
     */
    public final void unregister(Listener listener) {
        if (this.released) return;

        synchronized (this.listeners) {
            for (Reference<Listener> _listener : this.listeners.references) {
                if (listener == _listener.get()) {
                    this.listeners.references.remove(_listener);
                    break;
                }
            }
        }
    }

    /**
     * 周期回调接口；通知器只以弱引用持有Listener，调用方需自行保持强引用，否则可能收不到回调
     */
    public interface Listener {

        void onTick();
    }

    public static final class TickHandler extends Handler {
        /**
         * Soft reference to the notifier, so pending messages do not hold it strongly.
         */
        public SoftReference<ListenerNotifier> ownerRef  = null;

        public TickHandler(Looper looper,ListenerNotifier owner) {
            super(looper);
            this.ownerRef = new SoftReference<ListenerNotifier>(owner);
        }

        @Override
        public final void handleMessage(final Message msg) {
            super.handleMessage(msg);
            if (this.ownerRef == null || this.ownerRef.get() == null) return;
            if (msg.what != _MSG_INT_MEMBER_PROCESSOR) return;
            ListenerNotifier owner = this.ownerRef.get();
            if (owner != null) {
                if (owner.released || owner.paused) return;

                // The live listeners are copied under the lock and called outside it. An onTick
                // that calls register or unregister then changes the list without breaking this
                // iteration.
                List<Listener> temp = null;
                synchronized (owner.listeners) {
                    temp = new ArrayList<Listener>();

                    for (Reference<Listener> gpkListenerRef : owner.listeners.references) {
                        Listener copy = gpkListenerRef.get();
                        if (copy != null) {
                            temp.add(copy);
                        }
                    }
                }

                if (!temp.isEmpty()) {
                    for (Listener gpkListener : temp) {
                        gpkListener.onTick();
                    }
                }
                // The next tick is posted only after every callback returns, so the real period is
                // interval plus the time the callbacks take.
                owner.handler.sendMessageDelayed(owner.handler.obtainMessage(_MSG_INT_MEMBER_PROCESSOR), owner.interval);
            }
        }
    }
}
