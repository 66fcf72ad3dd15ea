package com.heytap.player

import com.heytap.browser.player.common.PlayerConfig
import config6.PlayerConfigKeys
import app.player.config.PlayerInitConfigManager

/**
 * Fills a PlayerConfig from explicit arguments; the defaults give speed 1.0, render mode 0 and
 * volume 1.0 when the caller passes nothing.
 */
object PlayerConfigFiller {
    fun fillConfig(
        playerConfig: PlayerConfig = PlayerConfig(),
        speed: Float = 1.0f,
        renderMode: Int = 0,
        volume: Float = 1.0f,
        minBufferMs: Int? = null,
        maxBufferMs: Int? = null,
        cacheSizeMb: Int? = null,
        autoPlay: Boolean? = null,
        isLoop: Boolean? = null,
        //链路监控：是否需要主动上报
        isActiveReport: Boolean = PlayerInitConfigManager.isActiveReportMode,
    ): PlayerConfig {
        playerConfig.put(PlayerConfigKeys.speedKey, speed)
        playerConfig.put(PlayerConfigKeys.surfaceTypeKey, renderMode)
        playerConfig.put(PlayerConfigKeys.volumeKey, volume)
        // Nullable options are written only when given, so a null leaves any value already in the
        // passed-in config untouched.
        minBufferMs?.let { playerConfig.put(PlayerConfigKeys.minBufferMs, it) }
        maxBufferMs?.let { playerConfig.put(PlayerConfigKeys.maxBufferMs, it) }
        cacheSizeMb?.let { playerConfig.put(PlayerConfigKeys.cacheSizeMb, it) }
        autoPlay?.let { playerConfig.put(PlayerConfigKeys.autoPlay, it) }
        isLoop?.let { playerConfig.put(PlayerConfigKeys.looping, it) }
        // Always written, so a reused config gets the current report mode rather than keeping an
        // older one.
        playerConfig.put(PlayerConfigKeys.activeReportModeEnabledKey, isActiveReport)
        return playerConfig
    }
}
