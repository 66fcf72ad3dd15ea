/*
 * Strategy for ad playback: it claims only the exact source type "ad" and inherits all other
 * behaviour from PlayerStrategy.
 */
package com.heytap.longvideo.detail.player.strategy.impl

import android.text.TextUtils
import com.heytap.player.strategynew.PlayerStrategy
import com.heytap.player.strategynew.controlpanel.ControlPanel

/**
 * 广告播放策略
 */
class AdPlayStrategy(businessId: String, controlPanel: ControlPanel) : PlayerStrategy(businessId, controlPanel) {


    override fun supportsSourceType(sourceType: String): Boolean {
        return TextUtils.equals(sourceType, "ad")
    }

}
