/*
 * Calls the callback with the value only when it is non-null.
 */
package com.heytap.yoli.plugin.mine.inf;

public interface CheckRunnable {
    default <T> void checkRun(T t, DataRunnable<T> dataRunnable) {
        if (t != null) {
            dataRunnable.run(t);
        }
    }
}
