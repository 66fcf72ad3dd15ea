package com.heytap.common

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Receives the list that a loader's async() produced. */
interface CacheAsyncCallback<T> {
    fun call(data: List<T>)
}

/** The in-memory level of a union cache: lists kept by key. */
class MemCacheLoader<T> {
    private val store = ConcurrentHashMap<String, List<T>>()

    fun get(key: String): List<T> = store[key] ?: emptyList()

    fun put(key: String, data: List<T>) {
        store[key] = data
    }

    fun remove(key: String) {
        store.remove(key)
    }
}

/**
 * A source (preferences, database or network) read through the cache's memory: once saveInMem
 * names a key, a non-empty list kept there is answered until expireIf says it is stale; else
 * the source is queried and a non-empty answer is kept under the key.
 */
abstract class CacheLoader<T>(
    private val memory: MemCacheLoader<T>,
    private val executor: ExecutorService,
    private val action: () -> List<T>
) {
    @Volatile
    private var memKey: String? = null

    @Volatile
    private var expired: () -> Boolean = { false }

    fun saveInMem(key: String): CacheLoader<T> {
        memKey = key
        return this
    }

    fun expireIf(condition: () -> Boolean): CacheLoader<T> {
        expired = condition
        return this
    }

    fun get(key: String? = null): List<T> {
        val k = key ?: memKey
        if (k != null) {
            val kept = memory.get(k)
            if (kept.isNotEmpty() && !expired()) {
                return kept
            }
        }
        val data = action()
        if (k != null && data.isNotEmpty()) {
            memory.put(k, data)
        }
        return data
    }

    fun async(callback: CacheAsyncCallback<T>? = null) {
        executor.execute {
            val data = get()
            callback?.call(data)
        }
    }
}

class PreferencesDataLoader<T>(memory: MemCacheLoader<T>, executor: ExecutorService, action: () -> List<T>) :
    CacheLoader<T>(memory, executor, action)

class DatabaseCacheLoader<T>(memory: MemCacheLoader<T>, executor: ExecutorService, action: () -> List<T>) :
    CacheLoader<T>(memory, executor, action)

class RequestDataLoader<T>(memory: MemCacheLoader<T>, executor: ExecutorService, action: () -> List<T>) :
    CacheLoader<T>(memory, executor, action)

/** One memory level shared by the loaders that this instance hands out. */
class UnionCacheImpl<T> private constructor(private val executor: ExecutorService) : HeyUnionCache<T> {

    private val memory = MemCacheLoader<T>()

    override fun memory(): MemCacheLoader<T> = memory

    override fun preferences(queryAction: () -> List<T>): PreferencesDataLoader<T> =
        PreferencesDataLoader(memory, executor, queryAction)

    override fun database(queryAction: () -> List<T>): DatabaseCacheLoader<T> =
        DatabaseCacheLoader(memory, executor, queryAction)

    override fun http(requestAction: () -> List<T>): RequestDataLoader<T> =
        RequestDataLoader(memory, executor, requestAction)

    companion object {
        private val defaultExecutor: ExecutorService by lazy { Executors.newSingleThreadExecutor() }

        fun <T> instance(): HeyUnionCache<T> = UnionCacheImpl(defaultExecutor)

        fun <T> instance(executor: ExecutorService): HeyUnionCache<T> = UnionCacheImpl(executor)
    }
}
