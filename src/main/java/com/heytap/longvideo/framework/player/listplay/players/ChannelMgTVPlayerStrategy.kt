/*
 * Plays MgTV film playables by running its own setup and then handing startPlayback to the base
 * strategy. Each start stops current playback, consults the interceptor and installs a
 * stateListener that sets definition and volume for the film. The player pool follows the activity
 * lifecycle through onPause and onResume, and release goes through the control panel. attachView
 * plays the film in the pool's existing player view from its play start.
 */
package com.heytap.longvideo.framework.player.listplay.players

import com.heytap.browser.player.ui.PlayerView
import com.heytap.player.strategynew.controlpanel.ControlPanel
import com.heytap.yoli.commoninterface.longvideo.bean.IFilmPlayable
import operation.BusChannelUtils
import player.api.MediaPlayer2
import player.api.Playable
import player.api.PlayerContainer
import settings.ReleaseSwitch

/**
 * 通道页 MgTV 播放策略。
 */
class ChannelMgTVPlayerStrategy(
    businessId: String,
    controlPanel: ControlPanel
) : AbsMgTVPlayerStrategy(businessId, controlPanel) {

    override suspend fun startPlayback(
        playable: Playable,
        playView: PlayerContainer,
        position: Long,
        isPreload: Boolean,
        interceptor: ((Boolean) -> Boolean)?
    ) {
        onStop()
        if (interceptor == null || interceptor(true)) {
            // Assigned before delegating, so the base startPlayback receives this listener; the
            // volume is 0 when isPlayable returns true for the vid, and 50 otherwise.
            stateListener = { playerManager: MediaPlayer2 ->
                val playItem = playable as? IFilmPlayable
                playItem?.let {
                    val isPlayable = isPlayable(it.getFilmVid())
                    val volume = if (isPlayable) 0f else 50f
                    playerManager.setPlayDefinition(businessId, -1)
                    playerManager.setVolumeFor(businessId, volume)
                }
            }
            super.startPlayback(playable, playView, position, isPreload, interceptor)
        }
    }

    override fun bindPlayerView(playable: Playable, playView: PlayerContainer, isPreload: Boolean) {
        // Binding here only sets the playable on the container.
        playView.setPlayable(playable)
    }

    override fun canPlay(playable: Playable, playView: PlayerContainer, isPreload: Boolean): Boolean {
        return playable is IFilmPlayable && super.canPlay(playable, playView, isPreload)
    }

    override fun onInitError(playable: Playable, errorCode: Exception, interceptor: ((Boolean) -> Boolean)?) {
        interceptor?.invoke(false)
    }

    override fun onPause() {
        if (BusChannelUtils.isBusChannel(businessId)) {
            playerPool.pause()
        }
        // onActivityStop runs on every pause, while pause itself is called only for a bus channel.
        playerPool.onActivityStop()
    }

    override fun onResume() {
        playerPool.onActivityStart(true)
    }

    override fun release() {
        if (ReleaseSwitch.isEnabled()) {
            // This strategy releases through the control panel, not the player pool, and only
            // while ReleaseSwitch is enabled.
            controlPanel.release()
        }
    }

    override fun onDestroy() {
        (playerPool.getPlayerView() as? PlayerView)?.setLifecycleOwner(null)
    }

    override fun canDownload(playable: Playable): Boolean {
        // Downloads are refused for every playable.
        return false
    }

    /**
     * Fallback order is a positive startPosition, then the saved position for the vid, then the
     * film's play start.
     */
    override fun getStartPosition(playable: Playable, startPosition: Long): Long {
        if (playable is IFilmPlayable) {
            var position = startPosition
            if (position <= 0L) {
                position = getPosition(playable.getFilmVid())
                if (position <= 0L) {
                    position = playable.getFilmPlayStart()
                }
            }
            return position
        }
        return super.getStartPosition(playable, startPosition)
    }

    override fun attachView(playable: Playable?, playView: PlayerContainer?) {
        // Nothing happens until the pool has a player view.
        val playerView = playerPool.getPlayerView() ?: return
        val playItem = playable as? IFilmPlayable
        if (playItem != null) {
            // Any saved position is ignored here; playback always starts at the film's play start.
            val position = playItem.getFilmPlayStart()
            playerView.setPlayable(playItem)
            controlPanel.play(businessId, playItem, position, playerView)
        }
    }
}
