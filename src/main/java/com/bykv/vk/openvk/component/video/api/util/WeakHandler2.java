/*
 * Handler that passes messages arriving on the given looper to a listener held only through a weak
 * reference, so the handler does not keep the listener reachable. Once the listener has been
 * collected, messages are dropped without notice.
 */
package com.bykv.vk.openvk.component.video.api.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 弱引用持有监听者，避免内存泄漏
 */

public class WeakHandler2 extends Handler {


    private final WeakReference<MessageListener> listener;

    public WeakHandler2(Looper looper, MessageListener listener) {
        super(looper);
        this.listener = new WeakReference<MessageListener>(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageListener l = listener.get();
        if (l != null && msg != null) {
            l.onMessage(msg);
        }
    }

    public interface MessageListener {

        void onMessage(Message msg);
    }
}
