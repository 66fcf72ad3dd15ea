/*
 * Decides whether an inserted ad may be requested at a playback position, using an integer switch
 * read from group config under the newRequestTime key. With the switch on, the position must reach
 * 80% of the duration, or the duration minus two seconds when 20% of the duration is two seconds
 * or less. With the switch off, a fixed five-second minimum applies instead.
 */
package com.heytap.config.business

import app.common3.BuildFlags
import app.log4.YoliLog
import com.heytap.config.GroupConfigManager

/**
 * 插播广告
 */
object AldaNorConfigManager : GroupConfigManager() {

    private const val newRequestTimeKey = "newRequestTime"
    private const val newConfigSwitchOn = 1
    private const val newConfigSwitchOff = 0
    private const val edgeMarginMs = 2000L
    private const val minPositionMs = 5000L
    private const val logTag = "AldaNorConfigManager"

    private var newConfigSwitch = newConfigSwitchOff

    override fun initDefaultValue() {
    }

    override fun onDataLoad() {
        newConfigSwitch = getIntGroupByKey(newRequestTimeKey, newConfigSwitchOff)
    }

    fun allowRequestAldaNor(position: Long, duration: Long): Boolean {
        if (position > duration) {
            if (BuildFlags.isDebug) {
                YoliLog.debug(logTag, "invalid params, position is bigger than duration")
            }
            return false
        }
        val allowRequest: Boolean
        if (newConfigSwitch == newConfigSwitchOn) {
            val leftEdge = duration * 0.2
            val rightEdge = duration * 0.8
            // Example: duration 20000 gives leftEdge 4000, which is above 2000, so the position
            // must reach 16000; duration 8000 gives leftEdge 1600, so the position must reach
            // 6000.
            allowRequest = if (leftEdge > edgeMarginMs) {
                position >= rightEdge
            } else {
                position >= (duration - edgeMarginMs)
            }
        } else {
            allowRequest = position >= minPositionMs
        }
        if (BuildFlags.isDebug) {
            YoliLog.debug(logTag, "allowRequestAldaNor, position: $position, duration: $duration," +
                    " newConfigSwitch: $newConfigSwitch, allowRequest: $allowRequest")
        }
        return allowRequest
    }
}
