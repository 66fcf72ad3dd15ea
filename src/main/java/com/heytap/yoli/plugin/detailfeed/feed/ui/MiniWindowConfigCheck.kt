/*
 * Reads the immerseMixAutoMiniWindow config value, logs it, and treats the feature as on only when
 * the value equals 1.
 */
package com.heytap.yoli.plugin.detailfeed.feed.ui

import com.heytap.config.utils.ConfigFacade

import app.log4.YoliLog

object MiniWindowConfigCheck : () -> Boolean {
    override fun invoke(): Boolean {
        val enable = ConfigFacade.getConfigValue2("immerseMixAutoMiniWindow")
        YoliLog.debug("DetailFeedFragment", "enableImmerseMixAutoMiniWindow enable:" + enable)
        // A null value, or any text other than 1, means off.
        return enable == "1"
    }
}
