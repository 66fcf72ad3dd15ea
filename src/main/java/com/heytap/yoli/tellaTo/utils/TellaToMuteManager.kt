/*
 * Reads and writes the short-drama mute flag through the PlayerManager singleton, always passing
 * the fixed short_drama scene key, and logs each value read or set.
 */
package com.heytap.yoli.tellaTo.utils

import com.heytap.player.PlayerManager
import app.log4.YoliLog

/**
 * 短剧静音管理
 *
 */
object TellaToMuteManager {

    /**
     * 短剧场景的静音 key
     */
    private const val SHORT_DRAMA_KEY = "short_drama"

    /**
     * 获取是否静音
     */
    fun isMute(): Boolean {
        val isMute = PlayerManager.getInstance().isMute(SHORT_DRAMA_KEY)
        YoliLog.info("TellaToUtils", "isMute:$isMute")
        return isMute
    }

    /**
     * 设置是否静音
     */
    fun setMute(isMute: Boolean) {
        YoliLog.info("TellaToUtils", "setMute:$isMute")
        PlayerManager.getInstance().setMute(SHORT_DRAMA_KEY, isMute)
    }
}
