package com.heytap.common

import java.util.concurrent.ConcurrentHashMap

/**
 * The memory layer of a [HeyUnionCache]: lists kept by key for as long as the cache lives. A key
 * with nothing stored reads as an empty list.
 */
class MemCacheLoader<T> internal constructor() {

    private val lists = ConcurrentHashMap<String, List<T>>()

    fun get(key: String): List<T> = lists[key] ?: emptyList()

    fun put(key: String, value: List<T>) {
        lists[key] = value
    }

    fun remove(key: String) {
        lists.remove(key)
    }
}
