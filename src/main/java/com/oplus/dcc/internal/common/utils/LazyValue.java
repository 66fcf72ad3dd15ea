/*
 * Computes the value once via create() under double-checked locking; a null result is retried on
 * every get(), and reset() forces recreation.
 */
package com.oplus.dcc.internal.common.utils;

public abstract class LazyValue<T> {

    private volatile T value;

    public T get() {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = create();
                }
            }
        }
        return value;
    }

    public final void reset() {
        value = null;
    }

    public abstract T create();
}
