/*
 * Declares a cache facade that hands out loaders for memory, preferences, database and HTTP
 * sources; all but memory take a lambda that supplies the list of items.
 */
package com.heytap.common

import java.util.concurrent.ExecutorService

interface HeyUnionCache<T> {

    fun memory(): MemCacheLoader<T>

    fun preferences(queryAction: () -> List<T>): PreferencesDataLoader<T>

    fun database(queryAction: () -> List<T>): DatabaseCacheLoader<T>

    fun http(requestAction: () -> List<T>): RequestDataLoader<T>

    companion object {

        fun <T> instance(): HeyUnionCache<T> {
            return UnionCacheImpl.instance()
        }

        // Same as instance(), but hands the caller's executor to UnionCacheImpl.
        fun <T> instance(executor: ExecutorService): HeyUnionCache<T> {
            return UnionCacheImpl.instance(executor)
        }

    }

}
