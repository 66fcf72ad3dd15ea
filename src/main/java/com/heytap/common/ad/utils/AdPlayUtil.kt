package com.heytap.common.ad.utils

import com.heytap.browser.player.ui.PlayerView
import com.heytap.common.ad.api.AdInterface
import player.api.MediaPlayer2
import player.api.Playable
import player.api.PlayerContainer

object AdPlayUtil {
    fun play(
        adId: Int, businessId: String, playable: Playable, position: Long,
        view: PlayerContainer
    ) {
        // The playable is set on the container even when no model or player exists for this id, in
        // which case nothing plays.
        view.playable = playable
        AdInterface.getModelBiz(adId)?.player?.playWithView(businessId, playable, position, view = view)
    }
    
    fun attachPlayerView(modelId: Int, playerView: PlayerView) {
        // Does nothing when the id has no model or player.
        AdInterface.getModelBiz(modelId)?.player?.playerView = playerView
    }
}
