/*
 * Caches the single value produced by a Creator, calling it at most once under double-checked
 * locking on this object; later get calls return the stored value without taking the lock.
 */
package com.heytap.struct.webservice;

public class LazyProvider<T> {

    /**
     * Private sentinel marks "not yet created", so a null returned by create is cached like any
     * other value.
     */
    private static final Object UNINITIALIZED = new Object();

    private volatile Object instance = UNINITIALIZED;
    private volatile Creator<T> mCreator;

    public LazyProvider(Creator<T> creator) {
        this.mCreator = creator;
    }

    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = mCreator.create();
                    // a recursive call from create() may already have stored a value
                    Object currentValue = instance;
                    if (currentValue != UNINITIALIZED && currentValue != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning "
                            + "different results: " + currentValue + " & " + result + ". This is likely due " +
                            "to a circular dependency.");
                    }
                    instance = result;
                    // Drops the creator so it can be collected; it is never read again once
                    // instance has been set.
                    mCreator = null;
                }
            }
        }
        //noinspection unchecked
        return (T) result;
    }

    public interface Creator<T> {
        T create();
    }
}
