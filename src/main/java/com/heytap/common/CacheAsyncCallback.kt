package com.heytap.common

/** Receives, on the cache's executor, the list that a loader's [CacheDataLoader.async] read. */
interface CacheAsyncCallback<T> {
    fun call(data: List<T>)
}
