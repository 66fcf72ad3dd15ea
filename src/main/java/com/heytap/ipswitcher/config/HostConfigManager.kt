/*
 * Supplies IpSwitcher with per-host IP strategies and per-IP scores. loadStrategies fetches host
 * entries through the cloud-config HostApi on the IO scheduler and fills hostStrategies. Until
 * that map has entries, isAvailable reports false and sets pendingSync, and the load callback then
 * uses that flag to run the deferred cloud update check.
 */
package com.heytap.ipswitcher.config

import com.heytap.common.Logger
import com.heytap.common.iinterface.IDevice
import com.heytap.common.util.default
import com.heytap.ipswitcher.IpSwitcher
import com.heytap.nearx.cloudconfig.CloudConfigCtrl
import com.oplus.nearx.cloudconfig.observable.Scheduler
import com.heytap.nearx.taphttp.core.HeyCenter
import java.util.concurrent.ConcurrentHashMap

class HostConfigManager(
    val heyCenter: HeyCenter,
    val cloudConfigCtrl: CloudConfigCtrl
) : IpSwitcher.IpSwitcherConfig {

    @Volatile
    private var loaded = false

    private val tag = HostConfigManager::class.java.simpleName

    private val logger: Logger by lazy {
        heyCenter.logger
    }


    private var hostStrategies = ConcurrentHashMap<String, String>()

    /**
     * Keyed by IP plus carrier name, so the same IP is scored separately on each carrier.
     */
    private val ipScores: MutableMap<Pair<String, String>, Float> = ConcurrentHashMap()

    private val hostService: HostApi by lazy {
        cloudConfigCtrl.create(HostApi::class.java)
    }


    override fun getIpWeight(ip: String): Int {
        val s = ipScores[buildKey(ip)] ?: 0f
        return s.toInt()
    }

    // Set when a sync was requested before any strategies were loaded
    private var pendingSync = false

    override fun reportFailure(ip: String) {
        val key = buildKey(ip)
        synchronized(ipScores) {
            // Each failure lowers the score by 0.3, and getIpWeight truncates toward zero: three
            // failures (-0.9) still give 0, and the fourth (-1.2) first gives -1.
            ipScores[key] = (ipScores[key] ?: 0f) - 0.3f
        }

    }

    /**
     * Returns false until strategies are loaded; after that, every call asks cloud config to check
     * for an update.
     */
    override fun isAvailable(): Boolean {
        if (hostStrategies.isEmpty()) {
            pendingSync = true
            return false
        } else {
            logger.d(tag, "sync local hosts ip strategy..")
            pendingSync = false
            cloudConfigCtrl.checkUpdate()
            return true
        }
    }

    override fun resolveStrategy(host: String, forceRefresh: Boolean): String {
        if (host.isBlank()) {
            return "default"
        }
        if (forceRefresh) {
            isAvailable()
        }
        // Blank hosts and hosts with no loaded strategy both resolve to "default".
        return hostStrategies[host] ?: "default"
    }

    fun loadStrategies() {
        if (loaded) return
        // Double-checked under the lock so that concurrent callers subscribe at most once; loaded
        // is set before the query runs, so an empty result does not start another load.
        synchronized(this) {
            if (loaded) return
            loaded = true
        }
        logger.d(tag, "load ip strategy configs from db..")
        hostService.queryHosts()
            .observeOn(Scheduler.io())
            .subscribe { hostEntities ->
                if (hostEntities.isNotEmpty()) {
                    hostEntities.forEach {
                        hostStrategies[it.host] = it.strategy
                    }
                    logger.i(tag, "list of strategy is $hostStrategies")
                    // Runs the update check that an earlier isAvailable call had to put off.
                    if (pendingSync) {
                        isAvailable()
                    }
                }
            }
    }

    fun release() {
    }

    fun updateProductVersion(version: Int) {
        cloudConfigCtrl.notifyProductUpdated(version)
    }

    fun getProductVersion() = cloudConfigCtrl.productVersion()

    private fun buildKey(ip: String) =
        ip to (heyCenter.getComponent(IDevice::class.java)?.carrierName.default())
}
