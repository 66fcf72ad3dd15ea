/*
 * Starts a playable in a full-screen item after a delay. A main-dispatcher coroutine waits
 * `PlayerInitConfigManager.prePlayDelay` milliseconds, then asks the item's player strategy to
 * play from position 0.
 */
package com.heytap.yoli.plugin.detailfeed.immersedhorizontal.item

import androidx.lifecycle.lifecycleScope
import app.player.config.PlayerInitConfigManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import player.api.Playable
import player.api.PlayerContainer

object VideoViewFullScreenItemUtils {

    fun prePlay(
        videoViewFullscreenItem: VideoViewFullscreenItem,
        playable: Playable,
        playerView: PlayerContainer
    ) {
        val itemContext = videoViewFullscreenItem.itemContext
        // `lifecycleScope` cancels the wait if the owner is destroyed first.
        itemContext.lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            val delayMillis = PlayerInitConfigManager.prePlayDelay
            delay(delayMillis)
            videoViewFullscreenItem.playerStrategy.play(playable, 0L, playerView)
        }
    }
}
