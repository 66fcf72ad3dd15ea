/*
 * Sohu player strategy for the film detail page that leaves resolution state to
 * FilmSohuPlayerStrategyWrapper and starts playback only for VideoDetailBean items.
 */
package com.heytap.longvideo.detail.player.strategy.impl

import android.text.TextUtils
import com.heytap.longvideo.framework.player.listplay.players.SohuPlayerStrategy
import com.heytap.player.strategynew.controlpanel.ControlPanel
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import player.api.Playable
import player.api.PlayerContainer

class FilmSohuPlayerStrategy(    businessId: String,
                                 controlPanel: ControlPanel
) : SohuPlayerStrategy(businessId,controlPanel) {

    private var wrapper: FilmSohuPlayerStrategyWrapper? = null

    override fun bindPlayerView(playable: Playable, playerContainer: PlayerContainer, isOnline: Boolean) {
        // Order matters here. refreshResolution reloads the cached value from the model before
        // getResolution reads it, and re-enabling changes lets the next state-1 event apply the
        // stored choice. Without a wrapper, nothing happens.
        wrapper?.apply {
            refreshResolution()
            setResolutionChangeEnabled(true)
            mediaPlayer().setRepeatModeFor(this@FilmSohuPlayerStrategy.businessId, getResolution())
        }
    }

    override suspend fun startPlayback(playable: Playable, playView: PlayerContainer, isOnline: Long, progress: Boolean, startPlayback: ((Boolean) -> Boolean)?) {
        if (playable !is VideoDetailBean) return
        // Playback starts from the bean's own startPosition; items that are not beans are dropped
        // without playing.
        playerPool.playWithView(businessId, playable, playable.startPosition, prePlayBlocked, playView)
    }

    override fun supportsSourceType(sourceType: String): Boolean {
        return TextUtils.equals(sourceType, "sohu")
    }

    fun setWrapper(wrapper: FilmSohuPlayerStrategyWrapper) {
        this.wrapper = wrapper
    }

    override fun canPlay(playable: Playable, playerContainer: PlayerContainer, isOnline: Boolean): Boolean {
        // Any VideoDetailBean with a non-null videos list passes, and no base checks run.
        return playable is VideoDetailBean && playable.videos != null
    }
}
