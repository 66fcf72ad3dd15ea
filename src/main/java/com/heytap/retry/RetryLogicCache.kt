/*
 * Gives out one RetryLogic per product id, held through a weak reference. Once no caller holds an
 * instance, it can be collected, and the next request for that id builds a new one.
 */
package com.heytap.retry

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

@Deprecated(message = "move to okhttp3_extension module", replaceWith = ReplaceWith("com.heytap.okhttp.extension.retry.RetryLogicCache"))
object RetryLogicCache {

    private val cacheLazy = lazy {
        ConcurrentHashMap<String, WeakReference<RetryLogic>>()
    }

    fun getRetryLogic(productId: String): RetryLogic {

        if (productId.isBlank()) {
            throw IllegalArgumentException("productId can not be blank!")
        }

        // This is null both for a new id and when the earlier instance was collected. The new
        // RetryLogic starts with no entities and has not subscribed yet.
        val retryLogic: RetryLogic? = getCacheMap().get(productId)?.get()

        return when {

            null == retryLogic -> {
                RetryLogic().also {
                    getCacheMap().put(productId, WeakReference(it))
                }
            }

            else -> retryLogic
        }
    }

    private fun getCacheMap(): ConcurrentHashMap<String, WeakReference<RetryLogic>> {
        return cacheLazy.value
    }
}
