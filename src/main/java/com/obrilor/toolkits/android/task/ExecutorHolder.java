/*
 * Keeps one lazily created cached thread pool behind a singleton guarded by the class lock, so
 * every caller of getInstance shares the same ExecutorService.
 */
package com.obrilor.toolkits.android.task;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorHolder {
    @NonNull
    public final ExecutorService executor = Executors.newCachedThreadPool();

    @NonNull
    public static ExecutorHolder getInstance() {
        synchronized (ExecutorHolder.class) {
            if (instance == null) {
                instance = new ExecutorHolder();
            }
            return instance;
        }
    }

    private static ExecutorHolder instance = null;
}
