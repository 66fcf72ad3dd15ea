package com.cyvenor.data.aphone.core.trace;

import com.cyvenor.data.aphone.core.util.Logger2;

/**
 * Receiving end of the trace channel: trace lines that the trace server decodes are handed here.
 * The trace feature is off unless {@link #enabled} is set; while off, TraceDispatcher drops lines
 * before they are sent and send ignores any that still arrive.
 */
public class TraceSender {
    private static final String TAG = "big_data_sdk";

    /** Whether the trace feature is switched on. */
    public static volatile boolean enabled = false;

    private static volatile TraceSender instance;

    public static TraceSender getInstance() {
        if (instance == null) {
            synchronized (TraceSender.class) {
                if (instance == null) {
                    instance = new TraceSender();
                }
            }
        }
        return instance;
    }

    private TraceSender() {
    }

    public void send(String tag, String message) {
        if (!enabled) {
            return;
        }
        Logger2.info(TAG, "trace [" + tag + "] " + message);
    }
}
