package cache;

/**
 * Lockable Cache Interface
 *
 * Thread-safe caching interface with explicit lock/unlock capability.
 *
 */
public interface LockableCache<K, T> {
    void removeAll(Iterable<K> keys);
    void trimTo(int size);
    boolean removeIfSame(K key, T value);
    void clear();
    void putSoft(K key, T value);
    T getSoft(K key);
    T get(K key);
    /**
     * Each lock() must be matched by an unlock() on the same thread.
     */
    void lock();
    void put(K key, T value);
    void remove(K key);
    void unlock();
}
