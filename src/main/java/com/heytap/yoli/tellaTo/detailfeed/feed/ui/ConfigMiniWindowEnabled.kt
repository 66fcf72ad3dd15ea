/*
 * Reads the immerseMixAutoMiniWindow config value on each call, logs it, and reports whether it is
 * enabled.
 */
package com.heytap.yoli.tellaTo.detailfeed.feed.ui

import com.heytap.config.utils.ConfigFacade
import com.heytap.config.utils.TellaToLogger

internal object ConfigMiniWindowEnabled : () -> Boolean {
    override fun invoke(): Boolean {
        val enable = ConfigFacade.getConfigValue("immerseMixAutoMiniWindow")
        TellaToLogger.debug("ShortDramDetailFeedFragment", "enableImmerseMixAutoMiniWindow enable:${enable}")
        // Only the exact string 1 enables it; null or any other text yields false.
        return enable == "1"
    }
}
