/*
 * Hands out one RetryLogic per non-blank product id, held weakly. An instance nobody else
 * references can be collected, and the next request for that id then gets a fresh one.
 */
package com.heytap.okhttp.extension.retry

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

object RetryLogicCache {

    private val cacheLazy = lazy { ConcurrentHashMap<String, WeakReference<RetryLogic>>() }

    fun getRetryLogic(productId: String): RetryLogic {
        if (productId.isBlank()) {
            throw IllegalArgumentException("productId can not be blank!")
        }

        val cacheValue = cache[productId]

        val cachedLogic = cacheValue?.get()
        if (cachedLogic != null) {
            return cachedLogic
        }

        val logic = RetryLogic()
        cache[productId] = WeakReference(logic)
        return logic
    }

    /**
     * Declared after the function but built lazily on first access.
     */
    private val cache: ConcurrentHashMap<String, WeakReference<RetryLogic>> by cacheLazy
}
