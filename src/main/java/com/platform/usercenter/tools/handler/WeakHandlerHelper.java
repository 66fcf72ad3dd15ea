package com.platform.usercenter.tools.handler;

import android.os.Message;

/**
 * Builds WeakHandlers: the message handling lives in a static IHandler, so no handler keeps its
 * owner alive.
 */
public final class WeakHandlerHelper {

    private WeakHandlerHelper() {
    }

    public interface IHandler {
        /** owner is the handler's owner, or null when it has been collected. */
        void handleMessage(Message msg, Object owner);
    }

    public static <T> WeakHandler<T> getWeakHandler(T owner, IHandler handler) {
        return new WeakHandler<>(owner, handler);
    }
}
