package com.heytap.common

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * A [HeyUnionCache]: one memory layer, shared by every loader it hands out, and the executor on
 * which the loaders' async reads run. Each instance call makes a new cache.
 */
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

        /** Runs the async reads of caches made without an executor of their own. */
        private val defaultExecutor: ExecutorService by lazy { Executors.newCachedThreadPool() }

        fun <T> instance(): HeyUnionCache<T> = UnionCacheImpl(defaultExecutor)

        fun <T> instance(executor: ExecutorService): HeyUnionCache<T> = UnionCacheImpl(executor)
    }
}
