/*
 * Finishes HeyCenter setup on the executor that initHeyCenter queues it on. It first builds the
 * CloudConfigCtrl through HeyCenterHelper.createCloudConfig, which also registers the version
 * header handlers. It then passes that same instance to each enabled feature: the IPv6 switcher,
 * the trace settings store, the network detector, the retry logic and the GSLB logic, so all of
 * them share one config source.
 */
package com.heytap.okhttp.extension

import com.heytap.common.Logger
import com.heytap.common.iinterface.DetectListener
import com.heytap.nearx.http.detector.NetworkDetectorManager
import com.heytap.nearx.taphttp.core.HeyCenter
import com.heytap.nearx.taphttp.statitics.HttpStatHelper
import com.heytap.nearx.taphttp.statitics.TrackException
import com.heytap.okhttp.TraceSettingCache
import com.heytap.okhttp.extension.gslbconfig.GslbLogicCache
import com.heytap.okhttp.extension.retry.RetryLogic
import com.heytap.okhttp.extension.retry.RetryLogicCache
import com.heytap.okhttp.extension.util.HttpDetector
import com.heytap.ipswitcher.IpSwitcher

class ServiceInitTask(
        private val config: HeyConfig,
        private val center: HeyCenter,
        private val ipSwitcher: IpSwitcher,
        private val logger: Logger
) : Runnable {

    override fun run() {
        val cloudConfig = HeyCenterHelper.createCloudConfig(center, config)
        // config Ipv6Config
        if (config.iPv6Config.isUseIpv6Switcher()) {
            // The non-null assertion expects a non-blank product id whenever the IPv6 switcher is
            // on, since createCloudConfig returns null for a blank id; the trace binding below has
            // the same need.
            ipSwitcher.attach(cloudConfig!!, center, config.cloudProductId)
        }

        // config AppTraceConfig
        if (config.appTraceConfig.isTraceEnabled()) {
            val store = TraceSettingCache.getSettingStore(config.cloudProductId, logger)
            store.bindCloudConfig(cloudConfig!!)
        }

        // config enableNetDetect
        if (config.enableNetDetect) {
            // Detector failures are logged, and network detection is left unregistered when
            // setup fails.
            try {
                val manager = HttpDetector.createDetectorManager(config.context, config.cloudProductId, cloudConfig!!)
                center.regComponent(NetworkDetectorManager::class.java, manager)
                val listener = config.detectListener
                if (null != listener) {
                    center.regComponent(DetectListener::class.java, listener)
                }
            } catch (th: Throwable) {
                logger.e("ServiceInitTask", "create network detector failed", th)
            }
        }

        // config RetryConfig
        if (config.cloudProductId.isNotBlank()) {
            // The retry and GSLB hookups sit behind the same non-blank check under which
            // createCloudConfig builds a config. Retry logic is registered as a component before
            // it subscribes to the cloud config.
            val logic = RetryLogicCache.getRetryLogic(config.cloudProductId)
            center.regComponent(RetryLogic::class.java, logic)
            logic.subscribeCloudConfig(cloudConfig!!)
        }
        // config GslbConfig
        if (config.cloudProductId.isNotBlank()) {
            val logic = GslbLogicCache.getLogic(config.cloudProductId)
            logic.subscribeGslbConfig(cloudConfig!!, center)
        }

        // Exception tracking starts only when collection is on, and it uses the stat helper's app
        // code.
        if (config.enableCollector) {
            // init trackException
            TrackException.initExceptionProcess(config.context, HttpStatHelper.APP_CODE)
        }
    }
}
