package com.heytap.nearx.taphttp.statitics

import android.content.SharedPreferences
import com.heytap.common.iinterface.IDevice
import com.heytap.nearx.taphttp.core.HeyCenter
import java.util.Random

/**
 * Reports the network statistics of one HeyCenter (HTTP DNS requests for now) when statConfig
 * enables them, for the sampled share of the events. A StatisticCallback in the config takes the
 * events; without one they go to the app's tracker (StatisticV3).
 */
class HttpStatHelper(
    val heyCenter: HeyCenter,
    val statConfig: HttpStatConfig,
    val spConfig: SharedPreferences,
    val deviceInfo: IDevice
) {

    companion object {
        /** The app code the network statistics are reported under. */
        const val APP_CODE = 20214

        private const val TAG = "HttpStatHelper"
        private const val CATEGORY = "10000"
        private const val EVENT_HTTP_DNS = "10007"
    }

    private val random = Random()

    private val logger get() = heyCenter.logger

    /** True for the sampled share of the events while statistics are enabled. */
    private fun isSampled(): Boolean {
        if (!statConfig.enable) {
            return false
        }
        val ratio = statConfig.sampleRatio.coerceIn(0, 100)
        return ratio > 0 && random.nextInt(100) < ratio
    }

    /**
     * One HTTP DNS request: whether it succeeded, the server path, the domain asked for, the
     * region, the device id (adg), the signature and the error or result message.
     */
    fun reportHttpDns(
        ret: Boolean,
        path: String,
        dn: String,
        region: String,
        adg: String,
        sign: String,
        msg: String?
    ) {
        if (!isSampled()) {
            return
        }
        val map = mutableMapOf(
            "ret" to ret.toString(),
            "path" to path,
            "dn" to dn,
            "region" to region,
            "adg" to adg,
            "sign" to sign,
            "msg" to msg.orEmpty(),
            "package_name" to heyCenter.context.packageName,
            "carrier" to deviceInfo.carrierName.orEmpty(),
            "model" to deviceInfo.model(),
            "brand" to deviceInfo.brand()
        )
        report(EVENT_HTTP_DNS, map)
    }

    private fun report(eventId: String, map: Map<String, String>) {
        val callback = statConfig.statisticCallback
        if (callback != null) {
            try {
                callback.recordCustomEvent(heyCenter.context, APP_CODE, CATEGORY, eventId, map)
            } catch (e: Throwable) {
                logger.w(TAG, "report $eventId failed", e)
            }
        } else {
            StatisticV3.statistic(logger, CATEGORY, map, eventId)
        }
    }
}
