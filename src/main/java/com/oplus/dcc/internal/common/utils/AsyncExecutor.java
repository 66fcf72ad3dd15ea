/*
 * Runs tasks on a shared pool of 16 threads and can arm a timeout callback on a lazily started
 * handler thread. The callback is cancelled as soon as the wrapped command begins on a pool
 * thread. It therefore fires only when the command has waited in the queue longer than the
 * timeout, not when it runs long.
 */
package com.oplus.dcc.internal.common.utils;

import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AsyncExecutor {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(16);

    private static final HandlerThread TIMEOUT_THREAD = new HandlerThread("dcc timeout check");

    private static Handler timeoutHandler = null;

    public static void executeWithTimeout(@NonNull final Runnable command,
                                          final long timeout,
                                          @NonNull final Runnable timeoutCallback) {
        // A timeout of zero or less skips the timeout handler entirely.
        if (timeout > 0) {
            getTimeoutHandler().postDelayed(timeoutCallback, timeout);
            execute(() -> runAndCancelTimeout(timeoutCallback, command));
        } else {
            execute(command);
        }
    }

    private static Handler getTimeoutHandler() {
        if (timeoutHandler == null) {
            synchronized (TIMEOUT_THREAD) {
                if (timeoutHandler == null) {
                    // The thread must be started before getLooper() is called; the lock ensures
                    // start() runs once.
                    TIMEOUT_THREAD.start();
                    timeoutHandler = new Handler(TIMEOUT_THREAD.getLooper());
                }
            }
        }
        return timeoutHandler;
    }

    private static void runAndCancelTimeout(final Runnable timeoutCallback, final Runnable command) {
        getTimeoutHandler().removeCallbacks(timeoutCallback);
        command.run();
    }

    public static void execute(@NonNull final Runnable command) {
        EXECUTOR.execute(command);
    }
}
