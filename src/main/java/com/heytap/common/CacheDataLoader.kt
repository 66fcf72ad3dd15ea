package com.heytap.common

import java.util.concurrent.ExecutorService

/**
 * One source of a [HeyUnionCache] (preferences, database or a request): [get] runs the source's
 * action. After [saveInMem] the list is kept in the cache's memory under that key and read from
 * there while it is not empty, so the action runs again only when memory holds nothing for the key.
 */
abstract class CacheDataLoader<T> internal constructor(
    private val memory: MemCacheLoader<T>,
    private val executor: ExecutorService,
    private val action: () -> List<T>
) {

    @Volatile
    private var memKey: String? = null

    /** Whether the list in memory must be read again from the source. */
    @Volatile
    protected var expired: (() -> Boolean)? = null

    open fun saveInMem(key: String): CacheDataLoader<T> {
        memKey = key
        return this
    }

    /** Reads under [key], or under the [saveInMem] key when none is given. */
    @JvmOverloads
    fun get(key: String? = memKey): List<T> {
        if (key != null && expired?.invoke() != true) {
            val inMemory = memory.get(key)
            if (inMemory.isNotEmpty()) {
                return inMemory
            }
        }
        val data = action()
        if (key != null && data.isNotEmpty()) {
            memory.put(key, data)
        }
        return data
    }

    /** Reads on the cache's executor, for the side effects of the source and of [saveInMem]. */
    fun async() {
        executor.execute { get() }
    }

    fun async(callback: CacheAsyncCallback<T>) {
        executor.execute { callback.call(get()) }
    }
}

class PreferencesDataLoader<T> internal constructor(
    memory: MemCacheLoader<T>,
    executor: ExecutorService,
    queryAction: () -> List<T>
) : CacheDataLoader<T>(memory, executor, queryAction) {

    override fun saveInMem(key: String): PreferencesDataLoader<T> {
        super.saveInMem(key)
        return this
    }
}

class DatabaseCacheLoader<T> internal constructor(
    memory: MemCacheLoader<T>,
    executor: ExecutorService,
    queryAction: () -> List<T>
) : CacheDataLoader<T>(memory, executor, queryAction) {

    override fun saveInMem(key: String): DatabaseCacheLoader<T> {
        super.saveInMem(key)
        return this
    }
}

class RequestDataLoader<T> internal constructor(
    memory: MemCacheLoader<T>,
    executor: ExecutorService,
    requestAction: () -> List<T>
) : CacheDataLoader<T>(memory, executor, requestAction) {

    /** While [condition] holds, [get] asks the source again instead of reading memory. */
    fun expireIf(condition: () -> Boolean): RequestDataLoader<T> {
        expired = condition
        return this
    }

    override fun saveInMem(key: String): RequestDataLoader<T> {
        super.saveInMem(key)
        return this
    }
}
