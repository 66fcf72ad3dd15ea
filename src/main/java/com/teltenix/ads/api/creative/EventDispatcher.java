/*
 * Queues ad events onto the Looper of the thread that built the dispatcher and passes them to two
 * listener lists. DispatchListener receives errors, shows and bind requests, and ViewListener
 * receives view shows and changes. Each post method wraps an EventMessage in an android Message
 * with an event code and sends it to DispatchHandler. DispatchHandler holds the dispatcher only
 * weakly and calls the matching private notify method on the Looper thread. Listener lists are
 * changed under the instance lock, while every notification runs on the handler thread.
 */
package com.teltenix.ads.api.creative;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class EventDispatcher {
    /**
     * Event codes carried in Message.what; they are only compared against each other in
     * DispatchHandler.handleMessage, so each must stay distinct.
     */
    private static final int EVENT_ACTIVATED = 45840;
    private static final int EVENT_AD_ERROR = 45825;
    private static final int EVENT_HIDE = 45833;
    private static final int EVENT_SHOW = 45831;
    private static final int EVENT_SHOW_IMP = 45832;
    private List<DispatchListener> listeners;
    private DispatchHandler handler;
    private List<ViewListener> viewListeners;
    public EventDispatcher() {
        this.listeners = new ArrayList<>();
        this.viewListeners = new ArrayList<>();
        // Binds the handler to the calling thread's Looper, so the dispatcher must be built on a
        // thread that has one, and every notification later runs on that thread.
        this.handler = new DispatchHandler(Looper.myLooper(), this);
    }

    private void notifyError(EventMessage msg) {
        // Listeners are called in registration order; an exception from one skips the rest of the
        // loop and is caught and printed by DispatchHandler.
        for (int i = 0, size = listeners.size(); i < size; i++) {
            DispatchListener l = listeners.get(i);
            l.onError(msg);
        }
    }

    private void notifyChange(EventMessage msg) {
        int viewSize = viewListeners.size();
        if (viewSize == 0) {
            // no view listener registered: hand the message to the dispatch listeners as inactive
            for (int i = 0, size = listeners.size(); i < size; i++) {
                DispatchListener l = listeners.get(i);
                // The flag is written on the one shared message object, so every dispatch listener
                // sees active false; when view listeners exist, active keeps whatever the poster
                // set.
                msg.active = false;
                l.bindRequest(msg);
            }
            return;
        }
        for (int i = 0; i < viewSize; i++) {
            viewListeners.get(i).onChange(msg);
        }

    }

    private void notifyShow(EventMessage msg) {
        for (int i = 0, size = listeners.size(); i < size; i++) {
            DispatchListener l = listeners.get(i);
            l.onShow(msg);
        }
    }

    private void notifyHide(EventMessage msg) {
        for (int i = 0, size = listeners.size(); i < size; i++) {
            DispatchListener l = listeners.get(i);
            l.bindRequest(msg);
        }

    }
    private void notifyViewShow(EventMessage msg) {
        for (int i = 0, size =viewListeners.size(); i < size; i++) {
            ViewListener l = viewListeners.get(i);
            l.onViewShow(msg);
        }
    }
    public interface DispatchListener {
        void onError(EventMessage msg);

        void onShow(EventMessage mag);

        void bindRequest(EventMessage msg);


    }

    public interface ViewListener {
        void onViewShow(EventMessage mag);

        void onChange(EventMessage mag);


    }

    /**
     * Synchronized on this dispatcher; a listener already in the list by equals is not added
     * again, so it is called once per event.
     */
    public synchronized void addListener(DispatchListener listener) {
        if (listeners != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }

    }

    /**
     * Removing a listener that was never added leaves the list unchanged.
     */
    public synchronized void removeListener(DispatchListener listener) {
        if (listeners != null && listeners.size() > 0) {
            if (listeners.contains(listener)) {
                listeners.remove(listener);
            }
        }
    }

    public synchronized void addViewListener(ViewListener listener) {
        if (viewListeners != null && !viewListeners.contains(listener)) {
            viewListeners.add(listener);
        }
    }

    public synchronized void removeViewListener(ViewListener listener) {
        if (viewListeners != null) {
            viewListeners.remove(listener);
        }
    }

    public static class EventMessage {
        public String label;
        public ArrayList<String> tags;
        public int code;
        /**
         * Set to false before bindRequest when no view listener is registered.
         */
        public boolean active;
    }

    /**
     * Posts only when at least one DispatchListener is registered at call time, although delivery
     * goes to the view listeners through notifyViewShow. Example: with two view listeners and no
     * dispatch listener, nothing is sent.
     */
    public void postViewShow(EventMessage message) {
        if (listeners != null && listeners.size() > 0) {
            Message msg = new Message();
            msg.what = EVENT_SHOW;
            msg.obj = message;
            handler.sendMessage(msg);
        }
    }


    /**
     * Same guard as postViewShow. Whether the change reaches view listeners or falls back to
     * bindRequest is decided when the handler runs, not when posting.
     */
    public void postChange(EventMessage message) {
        if (listeners != null && listeners.size() > 0) {
            Message msg = new Message();
            msg.what = EVENT_ACTIVATED;
            msg.obj = message;
            handler.sendMessage(msg);
        }
    }

    /**
     * Delivered to every DispatchListener as bindRequest with the message as posted.
     */
    public void postHide(EventMessage message) {
        if (listeners != null && listeners.size() > 0) {
            Message msg = new Message();
            msg.what = EVENT_HIDE;
            msg.obj = message;
            handler.sendMessage(msg);
        }
    }


    /**
     * Static and holding only a weak owner, so queued messages do not keep the dispatcher alive;
     * once it is collected, pending messages are dropped.
     */
    public static class DispatchHandler extends Handler {
        public DispatchHandler(Looper looper, EventDispatcher mainRef) {
            super(looper);
            owner = new WeakReference<>(mainRef);
        }

        public WeakReference<EventDispatcher> owner;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each case below reads owner.get() again because the referent can be cleared between
            // reads.
            if (owner == null || owner.get() == null) {
                return;
            }
            switch (msg.what) {
                case EVENT_ACTIVATED:
                    EventDispatcher adDispatcher = owner.get();
                    if (adDispatcher != null) {
                        try {
                            adDispatcher.notifyChange((EventMessage) msg.obj);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // Show and hide run in separate try blocks, so the bindRequest calls still happen
                // if an onShow throws.
                case EVENT_SHOW_IMP:
                    adDispatcher = owner.get();
                    if (adDispatcher != null) {
                        try {
                            adDispatcher.notifyShow((EventMessage) msg.obj);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // followed by the same notification as EVENT_HIDE
                    adDispatcher = owner.get();
                    if (adDispatcher != null) {
                        try {
                            adDispatcher.notifyHide((EventMessage) msg.obj);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case EVENT_SHOW:
                    adDispatcher = owner.get();
                    if (adDispatcher != null) {
                        try {
                            adDispatcher.notifyViewShow((EventMessage) msg.obj);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case EVENT_HIDE:
                    adDispatcher = owner.get();
                    if (adDispatcher != null) {
                        try {
                            adDispatcher.notifyHide((EventMessage) msg.obj);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case EVENT_AD_ERROR:
                    adDispatcher = owner.get();
                    if (adDispatcher != null) {
                        try {
                            adDispatcher.notifyError((EventMessage) msg.obj);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                default:
                    // do nothing...
                    break;

            }
        }
    }
}
