/*
 * Keeps one GslbLogic per non-blank productId in a process-wide map of weak references, and
 * creates a fresh one when none is stored or the old one was collected.
 */
package com.heytap.okhttp.extension.gslbconfig

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

class GslbLogicCache private constructor() {
    companion object {
        val instance: GslbLogicCache = GslbLogicCache()
        private val cache by lazy {
            ConcurrentHashMap<String, WeakReference<GslbLogic>>()
        }
    }

    private fun cacheMap() = cache

    fun getLogic(productId: String): GslbLogic {
        if (productId.isBlank()) throw IllegalArgumentException("productId can not be blank!")

        // A replacement instance starts with started set to false, so it can subscribe again.
        val cache = cacheMap()[productId]?.get()
        return if (cache != null) {
            cache
        } else {
            val newCache = GslbLogic()
            cacheMap()[productId] = WeakReference(newCache)
            newCache
        }
    }


}
