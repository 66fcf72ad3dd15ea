/*
 * Declares the IP-switcher contract: attach it to cloud config and HeyCenter, check readiness,
 * resolve a strategy string per host and add lookup interceptors. IpSwitcherConfig is the backing
 * store it queries, and the factory returns an IpSwitcherCenter.
 */
package com.heytap.ipswitcher

import com.heytap.nearx.cloudconfig.CloudConfigCtrl
import com.heytap.nearx.taphttp.core.HeyCenter

interface IpSwitcher {

    fun isDomainHandled(domain: String): Boolean

    fun attach(
        cloudConfigCtrl: CloudConfigCtrl,
        heytapCenter: HeyCenter,
        productId: String = ""
    )

    fun getPrimaryAddress(): Pair<String, Int>?

    fun setVersion(version: Int)

    fun isReady(): Boolean

    fun getHostStrategy(hostName: String): String

    val statHandler: StatHandler?

    fun addInterceptors(heytapCenter: HeyCenter)

    /**
     * The host config cache that IpSwitcherCenter.attach installs implements this, and its weight
     * and failure calls feed address ordering.
     */
    interface IpSwitcherConfig {
        fun isAvailable(): Boolean
        fun resolveStrategy(host: String, forceRefresh: Boolean): String
        fun getIpWeight(ip: String): Int
        fun reportFailure(ip: String)
    }

    companion object IpSwitcherFactory {
        fun createSwitcher(): IpSwitcher {
            return IpSwitcherCenter()
        }
    }

}
