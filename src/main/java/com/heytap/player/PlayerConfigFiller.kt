/*
 * Writes playback settings into a PlayerConfig under PlayerConfigKeys and returns that same
 * instance, so a caller can fill a fresh config or extend an existing one in one call. Speed,
 * surface type, volume and the active-report flag are written on every call. Each nullable
 * argument is written only when it is non-null, which leaves any earlier value for that key in a
 * passed-in config untouched.
 */
package com.heytap.player

import com.heytap.browser.player.common.PlayerConfig
import config6.PlayerConfigKeys
import app.player.config.PlayerInitConfigManager

object PlayerConfigFiller {
    fun fillConfig(
        playerConfig: PlayerConfig = PlayerConfig(),
        speed: Float = 1.0f,
        renderType: Int = 0,
        volume: Float = 1.0f,
        // The business's player type (PlayerConfigReader reads it under playerTypeKey).
        liveType: Int? = null,
        playScene: Int? = null,
        backgroundMode: Int? = null,
        muteByDefault: Boolean = false,
        minBufferMs: Int? = null,
        maxBufferMs: Int? = null,
        cacheSizeMb: Int? = null,
        autoPlay: Boolean? = null,
        loop: Boolean? = null,
        //链路监控：是否需要主动上报
        isActiveReport: Boolean = PlayerInitConfigManager.isActiveReportMode,
    ): PlayerConfig {
        playerConfig.put(PlayerConfigKeys.speedKey, speed)
        playerConfig.put(PlayerConfigKeys.surfaceTypeKey, renderType)
        // Muting takes priority over volume: muteByDefault = true with volume 0.8f stores 0f.
        playerConfig.put(PlayerConfigKeys.volumeKey, if (muteByDefault) 0f else volume)
        minBufferMs?.let { playerConfig.put(PlayerConfigKeys.minBufferMs, it) }
        maxBufferMs?.let { playerConfig.put(PlayerConfigKeys.maxBufferMs, it) }
        cacheSizeMb?.let { playerConfig.put(PlayerConfigKeys.cacheSizeMb, it) }
        autoPlay?.let { playerConfig.put(PlayerConfigKeys.autoPlay, it) }
        loop?.let { playerConfig.put(PlayerConfigKeys.looping, it) }
        liveType?.let { playerConfig.put(PlayerConfigKeys.playerTypeKey, it) }
        playScene?.let { playerConfig.put(PlayerConfigKeys.playSceneKey, it) }
        backgroundMode?.let { playerConfig.put(PlayerConfigKeys.backgroundModeKey, it) }
        // When the caller omits isActiveReport, its default is read from
        // PlayerInitConfigManager.isActiveReportMode at each call.
        playerConfig.put(PlayerConfigKeys.activeReportModeEnabledKey, isActiveReport)
        return playerConfig
    }
}
