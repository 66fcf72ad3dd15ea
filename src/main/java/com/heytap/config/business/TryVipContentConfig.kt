/*
 * Gives the VIP trial length in milliseconds from the tryVIPContent value, read in seconds with a
 * default of 300, so 300 becomes 300000.
 */
package com.heytap.config.business

object TryVipContentConfig {

    private const val defaultTryVipSeconds: Long = 5 * 60
    private const val tryVipContentKey = "tryVIPContent"

    fun getTryVipDurationMillis(): Long {
        return ConfigGetHelper.getLong(tryVipContentKey, defaultTryVipSeconds) * 1000
    }
}
