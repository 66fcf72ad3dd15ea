/*
 * Holds shared playback settings: callers set playMode freely, while only tracker events write
 * rendererSupport.
 */
package com.heytap.player.feature.tracker

import com.heytap.yoli.axelladapter.playable.constants.PlayMode
import player.api.TrackerCallback

/**
 * 播放配置状态，包括播放模式、渲染支持等
 */
object PlaybackConfigState : TrackerCallback {
    private const val rendererSupportKey = "rendererSupport"

    var playMode: PlayMode = PlayMode.CLICK_TO_PLAY

    var rendererSupport: String? = null
        private set

    override fun onTrackerEvent(
        eventId: Int,
        map: Map<String, String>?
    ) {
        // Any event overwrites this, whatever its eventId, so a null map or a missing key resets
        // it to null.
        rendererSupport = map?.get(rendererSupportKey)
    }
}
