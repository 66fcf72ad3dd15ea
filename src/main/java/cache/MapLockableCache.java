/*
 * Same weak-value cache as the long-keyed one, but over a HashMap, so any key type, including
 * null, is accepted. Locked methods wrap each map access in the ReentrantLock, while getSoft and
 * putSoft touch the map without it and belong between lock() and unlock().
 */
package cache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Map-Based Lockable Cache
 *
 * Thread-safe cache backed by HashMap with weak reference values
 * and ReentrantLock protection.
 *
 */
public class MapLockableCache<K, T> implements LockableCache<K, T> {
    private final HashMap<K, Reference<T>> map = new HashMap<>();
    private final ReentrantLock lock = new ReentrantLock();

    @Override
    public void lock() {
        lock.lock();
    }

    @Override
    public void unlock() {
        lock.unlock();
    }

    @Override
    public void removeAll(Iterable<K> keys) {
        lock.lock();
        try {
            for (K key : keys) {
                map.remove(key);
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public boolean removeIfSame(K key, T value) {
        lock.lock();
        try {
            // Re-enters the lock already held here; the identity check below then matches only the
            // very same non-null instance.
            T oldValue = get(key);
            if (oldValue == value && value != null) {
                remove(key);
                return true;
            }
            return false;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void clear() {
        lock.lock();
        try {
            map.clear();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public T getSoft(K key) {
        Reference<T> ref = map.get(key);
        return ref != null ? ref.get() : null;
    }

    @Override
    public T get(K key) {
        lock.lock();
        Reference<T> ref;
        try {
            ref = map.get(key);
        } finally {
            lock.unlock();
        }

        // The referent may have been collected since the put, so a present key can still return
        // null.
        return ref != null ? ref.get() : null;
    }

    @Override
    public void put(K key, T value) {
        lock.lock();
        try {
            // Each put wraps the value in a new WeakReference and replaces any earlier entry for
            // the key.
            map.put(key, new WeakReference<>(value));
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void remove(K key) {
        lock.lock();
        try {
            map.remove(key);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void trimTo(int size) {
    }

    @Override
    public void putSoft(K key, T value) {
        map.put(key, new WeakReference<>(value));
    }
}
