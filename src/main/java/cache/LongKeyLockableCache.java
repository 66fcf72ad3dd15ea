/*
 * Caches values by long key in a greenDAO LongHashMap, each held through a WeakReference so the
 * garbage collector may drop it; a null result means the key is absent or its value was collected.
 * Methods that take the ReentrantLock are safe to call alone, but getSoft, putSoft and trimTo do
 * not lock, so callers bracket them with lock() and unlock().
 */
package cache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.locks.ReentrantLock;

import org.greenrobot.greendao.internal.LongHashMap;

/**
 * Long-Keyed Lockable Cache Implementation
 *
 * Thread-safe cache with ReentrantLock protection, holding values
 * through weak references.
 *
 */
public class LongKeyLockableCache<T> implements LockableCache<Long, T> {
    private final LongHashMap<Reference<T>> refs = new LongHashMap<>();
    private final ReentrantLock lock = new ReentrantLock();

    @Override
    public void removeAll(Iterable<Long> keys) {
        lock.lock();
        try {
            for (Long key : keys) {
                refs.remove(key);
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void clear() {
        lock.lock();
        try {
           refs.clear();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public boolean removeIfSame(Long key, T value) {
        lock.lock();
        try {
            // get takes the same lock again; ReentrantLock lets the owning thread re-enter, so the
            // read and the remove form one locked step.
            T oldValue = get(key);
            // Compares by identity, not equals: true only if the cached object is this exact
            // non-null instance, so a collected entry or a null argument never matches.
            if (oldValue == value && value != null) {
                remove(key);
                return true;
            }
            return false;
        } finally {
            lock.unlock();
        }
    }

    public T get2(long key) {
        lock.lock();
        Reference<T> ref;
        try {
            ref = refs.get(key);
        } finally {
            lock.unlock();
        }
        // The reference is read outside the lock and may already be cleared, which yields null.
        return ref != null ? ref.get() : null;
    }

    public T getSoft(long key) {
        Reference<T> ref = refs.get(key);
        return ref != null ? ref.get() : null;
    }

    public void put2(long key, T value) {
        lock.lock();
        try {
            refs.put(key, new WeakReference<>(value));
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void remove(Long key) {
        lock.lock();
        try {
            refs.remove(key);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void trimTo(int size) {
        // Passes size to the map's reserveRoom without taking the lock.
        refs.reserveRoom(size);
    }

    @Override
    public T get(Long key) {
        // Unboxes the key, so a null Long throws NullPointerException.
        return get2(key);
    }

    @Override
    public T getSoft(Long key) {
        return getSoft(key.longValue());
    }

    @Override
    public void put(Long key, T value) {
        put2(key, value);
    }

    @Override
    public void lock() {
        lock.lock();
    }

    /**
     * Replaces any earlier entry for the key; a null value is stored as a reference that reads
     * back as null.
     */
    public void putSoft(long key, T value) {
        refs.put(key, new WeakReference<>(value));
    }

    @Override
    public void putSoft(Long key, T value) {
        putSoft(key.longValue(), value);
    }

    @Override
    public void unlock() {
        lock.unlock();
    }
}
