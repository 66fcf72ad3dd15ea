package com.heytap.common.livedatabus;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * An event bus over LiveData: one channel per key (optionally under a private key), created on
 * first use. {@code observe} delivers only values posted after registering; {@code observeSticky}
 * also delivers the last value.
 */
public final class LiveDataBus {

    private static final LiveDataBus INSTANCE = new LiveDataBus();

    private final Map<String, Observable<Object>> bus = new HashMap<>();

    private LiveDataBus() {
    }

    public static LiveDataBus get() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Observable<T> with(String key, Class<T> type) {
        Observable<Object> observable = bus.get(key);
        if (observable == null) {
            observable = new Observable<>();
            bus.put(key, observable);
        }
        return (Observable<T>) (Observable<?>) observable;
    }

    public Observable<Object> with(String key) {
        return with(key, Object.class);
    }

    public Observable<Object> with(String privateKey, String key) {
        return with(privateKey + "#" + key, Object.class);
    }

    public synchronized void remove(String key) {
        bus.remove(key);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public synchronized void remove(String key, Object owner, Observer observer) {
        Observable<Object> observable = bus.get(key);
        if (observable == null) {
            return;
        }
        if (observer != null) {
            observable.removeObserver(observer);
        } else if (owner instanceof LifecycleOwner) {
            observable.removeObservers((LifecycleOwner) owner);
        }
        if (!observable.hasObservers()) {
            bus.remove(key);
        }
    }

    /** One channel of the bus. */
    public static class Observable<T> extends MutableLiveData<T> {

        private int version;
        private final Map<Observer<? super T>, Observer<T>> wrappers = new HashMap<>();

        @Override
        public void setValue(T value) {
            version++;
            super.setValue(value);
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            Observer<T> wrapper = new SkipStale<>(this, observer, version);
            wrappers.put(observer, wrapper);
            super.observe(owner, wrapper);
        }

        @Override
        public void observeForever(@NonNull Observer<? super T> observer) {
            Observer<T> wrapper = new SkipStale<>(this, observer, version);
            wrappers.put(observer, wrapper);
            super.observeForever(wrapper);
        }

        public void observeSticky(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            super.observe(owner, observer);
        }

        public void observeStickyForever(@NonNull Observer<? super T> observer) {
            super.observeForever(observer);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void removeObserver(@NonNull Observer<? super T> observer) {
            Observer<T> wrapper = wrappers.remove(observer);
            if (wrapper == null && observer instanceof SkipStale
                    && wrappers.get(((SkipStale<?>) observer).target) == observer) {
                wrappers.remove(((SkipStale<?>) observer).target);
            }
            super.removeObserver(wrapper != null ? wrapper : (Observer<T>) observer);
        }
    }

    private static final class SkipStale<T> implements Observer<T> {
        private final Observable<T> source;
        private final Observer<? super T> target;
        private final int startVersion;

        SkipStale(Observable<T> source, Observer<? super T> target, int startVersion) {
            this.source = source;
            this.target = target;
            this.startVersion = startVersion;
        }

        @Override
        public void onChanged(T value) {
            if (source.version > startVersion) {
                target.onChanged(value);
            }
        }
    }
}
