package com.heytap.yoli.component.utils

/**
 * A small cache whose entries expire [expireMillis] after they were put, holding at most
 * [maxSize] entries (the oldest one leaves first).
 */
class RegularExpiredCacheHelper<K, V>(
    private val expireMillis: Long,
    private val maxSize: Int
) {

    private class Entry<V>(val value: V, val time: Long)

    private val map = LinkedHashMap<K, Entry<V>>()

    @Synchronized
    fun put(key: K, value: V) {
        map.remove(key)
        map[key] = Entry(value, System.currentTimeMillis())
        while (map.size > maxSize && map.isNotEmpty()) {
            map.remove(map.keys.first())
        }
    }

    /** The value put under [key], or null when there is none or it has expired. */
    @Synchronized
    fun get(key: K): V? {
        val entry = map[key] ?: return null
        if (System.currentTimeMillis() - entry.time > expireMillis) {
            map.remove(key)
            return null
        }
        return entry.value
    }

    @Synchronized
    fun remove(key: K): V? = map.remove(key)?.value

    @Synchronized
    fun clear() {
        map.clear()
    }
}
