package com.heytap.yoli.component.lifecycle;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * supply one kind of live data that disable viewer who register later receive message sent before them,
 * which always suitable for EVENT SIGNAL
 *
 * for a live data, viewer who register later will always receive the recent (not connected)  message sent by
 * post or new value, for the message is kept by live data in sdk.
 */
public class UnStickyLiveData<T> extends MutableLiveData<T> {

    private int version = 0;
    // version at the latest observe() call, shared by all observers
    private int observedVersion = 0;

    public UnStickyLiveData() {
        super();
    }

    public UnStickyLiveData(T value) {
        super(value);
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        // Records the write count at registration, so the wrapper below skips the value that was
        // already held when this observer was added.
        observedVersion = version;

        // The wrapper only delivers once a write has happened after the latest observe() call.
        // observedVersion is shared, so a new registration also resets the gate for observers
        // added earlier.
        super.observe(owner, t -> {
            if (version != observedVersion) {
                observer.onChanged(t);
            }
        });
    }

    @Override
    public void postValue(T value) {
        // Counted at the call, before the posted value reaches the main thread.
        version++;
        super.postValue(value);
    }

    @Override
    @MainThread
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }

}
