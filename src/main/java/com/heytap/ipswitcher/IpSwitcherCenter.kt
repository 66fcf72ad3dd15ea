/*
 * Default IpSwitcher. attach registers it for network events, loads a per-product host config and
 * builds a StatHandler. Strategy, weight, readiness and version calls then delegate to that
 * config. Before attach every query falls back: strategy "default", weight 0, not ready, null
 * primary address. Connection failures send the failing IP back to the config. Both fields are
 * volatile, so values set in attach are visible to other threads.
 */
package com.heytap.ipswitcher

import com.heytap.common.Event
import com.heytap.common.iinterface.ICall
import com.heytap.common.iinterface.INetworkEvent
import com.heytap.ipswitcher.config.HostConfigCache
import com.heytap.ipswitcher.config.HostConfigManager
import com.heytap.nearx.cloudconfig.CloudConfigCtrl
import com.heytap.nearx.taphttp.core.HeyCenter
import com.heytap.nearx.taphttp.statitics.HttpStatHelper
import com.heytap.nearx.taphttp.statitics.StatisticCallback
import java.net.InetSocketAddress

class IpSwitcherCenter: IpSwitcher, INetworkEvent {

    @Volatile
    private var config: IpSwitcher.IpSwitcherConfig? = null

    @Volatile
    override var statHandler: StatHandler? = null
        private set

    override fun attach(
        cloudConfigCtrl: CloudConfigCtrl,
        heytapCenter: HeyCenter,
        productId: String
    ) {
        // Registration comes before config is set, so an event arriving in between meets null
        // config and statHandler and is skipped by the safe calls.
        heytapCenter.registerEvent(this)
            val instance =
                HostConfigCache.getOrCreate(
                    productId,
                    heytapCenter,
                    cloudConfigCtrl
                )
            instance.loadStrategies()
            this.config = instance

        // build stat handler
        val statisticCallback = heytapCenter.getComponent(StatisticCallback::class.java)
        statHandler = StatHandler(
            context = heytapCenter.context,
            appCode = HttpStatHelper.APP_CODE,
            statisticCallback = statisticCallback,
            logger = heytapCenter.logger
        )
    }

    override fun getHostStrategy(hostName: String): String {
        // Only a null config yields "default"; an empty string from the config passes through, and
        // StrategyInterceptor counts it as a miss.
        return config?.resolveStrategy(hostName, false) ?: "default"
    }

    fun setConfig(config: IpSwitcher.IpSwitcherConfig) {
        // The given config is not applied.
    }

    /**
     * An empty address returns 0 without asking the config.
     */
    fun getAddressWeight(address: String): Int {
        if (address.isEmpty()) return 0
        return config?.getIpWeight(address) ?: 0
    }

    override fun onEvent(event: Event, call: ICall, vararg obj: Any) {
        when(event){
            Event.CONNECTION_FAILED -> {
                // Only a first argument of type InetSocketAddress is handled; an unresolved
                // address gives an empty IP string, which still reaches reportFailure.
                if(obj.isNotEmpty() && obj[0] is InetSocketAddress) {
                    val value = obj[0] as InetSocketAddress
                    val address = value.address?.hostAddress ?: ""
                    config?.reportFailure(address)
                    statHandler?.reportEvent("10002",
                        "host" to (value.address?.hostName ?: ""), "address" to address)
                }
            }
            else -> {}
        }
    }

    override fun getPrimaryAddress(): Pair<String, Int>? {
        // Only a HostConfigManager config supplies this, and any other implementation yields null.
        return (config as? HostConfigManager)?.getProductVersion()
    }

    override fun setVersion(version: Int) {
        (config as? HostConfigManager)?.updateProductVersion(version)
    }

    override fun isReady(): Boolean {
        return config?.isAvailable() ?: false
    }

    override fun addInterceptors(heytapCenter: HeyCenter) {
        heytapCenter.addLookupInterceptors(StrategyInterceptor(this, heytapCenter.logger))
    }

    override fun isDomainHandled(domain: String): Boolean {
        // Forces a refresh for the domain and discards the strategy; the answer is true whenever a
        // config exists.
        return config?.let { it.resolveStrategy(domain, true);true } ?: false
    }

}
