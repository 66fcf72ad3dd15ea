package com.platform.usercenter.tools.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread Handler that holds its owner (usually an activity) weakly and hands each message
 * to a WeakHandlerHelper.IHandler together with the owner, or null once the owner is collected.
 */
public class WeakHandler<T> extends Handler {

    private final WeakReference<T> ownerRef;
    private final WeakHandlerHelper.IHandler handler;

    public WeakHandler(T owner, WeakHandlerHelper.IHandler handler) {
        super(Looper.getMainLooper());
        this.ownerRef = new WeakReference<>(owner);
        this.handler = handler;
    }

    public T getOwner() {
        return ownerRef.get();
    }

    @Override
    public void handleMessage(Message msg) {
        if (handler != null) {
            handler.handleMessage(msg, ownerRef.get());
        }
    }
}
