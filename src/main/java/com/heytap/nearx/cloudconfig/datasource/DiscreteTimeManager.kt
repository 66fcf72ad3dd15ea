package com.heytap.nearx.cloudconfig.datasource

import com.heytap.nearx.cloudconfig.CloudConfigCtrl
import com.heytap.nearx.cloudconfig.basekit.sp.SPUtils
import kotlin.random.Random

/**
 * Spreads update requests of many devices over time: when random-time requests are on, each
 * update waits a random delay, and requests closer together than the product's interval are
 * refused.
 */
class DiscreteTimeManager(private val cloudConfigCtrl: CloudConfigCtrl) {

    private var enableRandom = false
    private var intervalKey = ""
    private var lastRequestKey = ""

    fun initProductTimeParams(enableRandomTimeRequest: Boolean, intervalParamsKey: String, lastCheckUpdateTimeKey: String) {
        enableRandom = enableRandomTimeRequest
        intervalKey = intervalParamsKey
        lastRequestKey = lastCheckUpdateTimeKey
    }

    fun enableRandomTimeRequest(): Boolean = enableRandom

    /** The product's interval in ms (stored under the interval key; default 2 minutes). */
    fun intervalTime(): Long = SPUtils.getLong(intervalKey, CloudConfigCtrl.MIN_UPDATE_INTERVAL.toLong())

    fun setIntervalTime(intervalMs: Long) {
        SPUtils.putLong(intervalKey, intervalMs)
    }

    @Synchronized
    fun isAllowRequestWithLimit(): Boolean {
        val now = System.currentTimeMillis()
        val last = SPUtils.getLong(lastRequestKey, 0L)
        if (now - last < intervalTime()) {
            cloudConfigCtrl.logger.d("DiscreteTime", "request refused, last one ${(now - last) / 1000}s ago")
            return false
        }
        SPUtils.putLong(lastRequestKey, now)
        return true
    }

    /** A random delay within the interval, in ms. */
    fun getDiscreteTime(): Long = Random.nextLong(0, intervalTime().coerceAtLeast(1))
}
