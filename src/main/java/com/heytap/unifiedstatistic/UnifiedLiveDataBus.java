package com.heytap.unifiedstatistic;

import com.heytap.common.livedatabus.LiveDataBus;

import java.util.HashMap;
import java.util.Map;

/**
 * The event bus of the comment SDK: public channels by key, and private buses (one per comment
 * page, named by its private bus key) whose channels are dropped together when the page goes.
 * Channels are created on first use and are {@link LiveDataBus.Observable}s.
 */
public final class UnifiedLiveDataBus {

    private static final UnifiedLiveDataBus INSTANCE = new UnifiedLiveDataBus();

    private final Map<String, BusMutableLiveData<Object>> publicBus = new HashMap<>();
    private final Map<String, Map<String, BusMutableLiveData<Object>>> privateBuses = new HashMap<>();

    /** A channel of the bus; every channel handed out is one of these. */
    public static class BusMutableLiveData<T> extends LiveDataBus.Observable<T> {
    }

    private UnifiedLiveDataBus() {
    }

    public static UnifiedLiveDataBus get() {
        return INSTANCE;
    }

    public static UnifiedLiveDataBus getInstance() {
        return INSTANCE;
    }

    public static UnifiedLiveDataBus c() {
        return INSTANCE;
    }

    private static BusMutableLiveData<Object> channelIn(Map<String, BusMutableLiveData<Object>> bus, String key) {
        BusMutableLiveData<Object> observable = bus.get(key);
        if (observable == null) {
            observable = new BusMutableLiveData<>();
            bus.put(key, observable);
        }
        return observable;
    }

    /** The public channel {@code key}. */
    public synchronized LiveDataBus.Observable<Object> with(String key) {
        return channelIn(publicBus, key);
    }

    /** The channel {@code key} of the private bus {@code privateKey}; a null private key means the public bus. */
    public synchronized LiveDataBus.Observable<Object> with(String privateKey, String key) {
        if (privateKey == null) {
            return with(key);
        }
        Map<String, BusMutableLiveData<Object>> bus = privateBuses.get(privateKey);
        if (bus == null) {
            bus = new HashMap<>();
            privateBuses.put(privateKey, bus);
        }
        return channelIn(bus, key);
    }

    /** Typed view of {@link #with(String, String)}. */
    @SuppressWarnings("unchecked")
    public <T> LiveDataBus.Observable<T> withPrivate(String privateKey, String key, Class<T> type) {
        return (LiveDataBus.Observable<T>) (LiveDataBus.Observable<?>) with(privateKey, key);
    }

    public LiveDataBus.Observable<Object> getChannel(String privateKey, String key) {
        return with(privateKey, key);
    }

    public <T> LiveDataBus.Observable<T> getChannel(String privateKey, String key, Class<T> type) {
        return withPrivate(privateKey, key, type);
    }

    public <T> LiveDataBus.Observable<T> getEventLiveData(String privateKey, String key, Class<T> type) {
        return withPrivate(privateKey, key, type);
    }

    /** Typed channel {@code key} of the private bus {@code privateKey}. */
    @SuppressWarnings("unchecked")
    public <T> BusMutableLiveData<T> g(String privateKey, String key, Class<T> type) {
        return (BusMutableLiveData<T>) (BusMutableLiveData<?>) with(privateKey, key);
    }

    /** Short name of {@link #with(String, String)}. */
    public LiveDataBus.Observable<Object> f(String privateKey, String key) {
        return with(privateKey, key);
    }

    /** Drops the public channel {@code key}; a later {@link #with(String)} creates a fresh one. */
    public synchronized void removeEvent(String key) {
        if (key != null) {
            publicBus.remove(key);
        }
    }

    /** Drops the private bus {@code privateKey} with all its channels. */
    public synchronized void removeBus(String privateKey) {
        if (privateKey != null) {
            privateBuses.remove(privateKey);
        }
    }

    public void removePrivateKey(String privateKey) {
        removeBus(privateKey);
    }

    /** Short name of {@link #removeBus(String)}. */
    public void b(String privateKey) {
        removeBus(privateKey);
    }
}
