/*
 * A LiveData that hands each setValue to an observer at most once. setValue raises the shared
 * pending flag, and each observer passed to observe is wrapped so that only the first wrapper to
 * clear the flag forwards the value; observers that subscribe later miss values that were already
 * consumed.
 */
package com.heytap.longvideo.framework.bus.event;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.log4.YoliLog;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private static final String TAG = "SingleLiveEvent";
    private final AtomicBoolean pending = new AtomicBoolean(false);


    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {

        if (hasActiveObservers()) {
            YoliLog.warn(TAG, "Multiple observers registered but only one will be notified of changes.");
        }
        // Forward a change only once per setValue
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(@Nullable T t) {
                // compareAndSet clears the flag atomically, so when two observers are registered
                // only the first one notified sees the value.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @MainThread
    @Override
    public void setValue(@Nullable T t) {
        // The flag is raised before super.setValue, which dispatches on the main thread; raising
        // it afterwards would let the wrappers see false and drop the value.
        pending.set(true);
        super.setValue(t);
    }


    /**
     * Used for cases where T is Void, to make calls cleaner.
     */
    @MainThread
    public void call() {
        setValue(null);
    }
}
