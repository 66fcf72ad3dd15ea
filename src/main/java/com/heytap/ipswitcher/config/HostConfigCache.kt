/*
 * Keeps one HostConfigManager per product id, held only weakly so that managers nobody references
 * can be collected and rebuilt on the next request.
 */
package com.heytap.ipswitcher.config

import com.heytap.nearx.cloudconfig.CloudConfigCtrl
import com.heytap.nearx.taphttp.core.HeyCenter
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

object HostConfigCache {

    private val cache: ConcurrentHashMap<String, WeakReference<HostConfigManager>> by lazy {
        ConcurrentHashMap<String, WeakReference<HostConfigManager>>()
    }

    fun getOrCreate(
        productId: String,
        heyCenter: HeyCenter,
        cloudConfigCtrl: CloudConfigCtrl
    ): HostConfigManager {
        if (productId.isBlank()) {
            throw IllegalArgumentException("productId can not be blank!")
        }
        val weakRef = cache[productId]
        var instance = weakRef?.get()

        // A missing entry or an already collected referent both build a new manager; while one is
        // alive, the heyCenter and cloudConfigCtrl passed by later calls are ignored.
        if (instance == null) {
            instance = HostConfigManager(heyCenter, cloudConfigCtrl)
            cache[productId] = WeakReference(instance)
        }
        return instance
    }
}
