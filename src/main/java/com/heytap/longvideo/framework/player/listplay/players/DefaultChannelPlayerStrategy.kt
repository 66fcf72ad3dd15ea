package com.heytap.longvideo.framework.player.listplay.players

import com.heytap.browser.player.core.impl.mutiplayer.playerpool.MultiPlayer
import com.heytap.browser.player.ui.PlayerView
import com.heytap.player.strategynew.PlayerStrategy
import com.heytap.player.strategynew.controlpanel.ControlPanel
import com.heytap.yoli.commoninterface.longvideo.bean.IFilmPlayable
import config.PlayerReleaseSwitch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLog
import operation.BusChannelUtils
import player.api.MediaPlayer2
import player.api.Playable
import player.api.PlayerContainer

class DefaultChannelPlayerStrategy(businessId: String, controlPanel: ControlPanel) :
    PlayerStrategy(businessId, controlPanel) {

    private fun playInternal(
        playable: Playable,
        startPosition: Long,
        view: PlayerContainer,
        preparing: Boolean,
        callback: ((Boolean) -> Boolean)?
    ) {
        // Unlike ChannelSohuPlayerStrategy, a non-film playable throws here instead of being
        // ignored. It is thrown inside the launched coroutine.
        if (playable !is IFilmPlayable) {
            throw IllegalArgumentException("Type of playable is not film!")
        }
        // Stops first; a callback that returns false still leaves the player stopped.
        onStop()
        if (callback != null && !callback.invoke(true)) return //返回true才能继续

        if (!canPlay(playable, view, preparing)) return

        // Same fallback as resolvePosition: caller value, then saved position, then filmPlayStart,
        // where any value of 0 or less counts as unset.
        var position = startPosition
        val videoId = playable.getFilmVid()
        if (position <= 0) {
            position = getPosition(videoId)
            if (position <= 0) {
                position = playable.getFilmPlayStart()
            }
        }

        // The volume is 0 when isPlayable(filmVid) is true and 50 otherwise.
        val playerInitAction = fun(playerManager: MediaPlayer2) = (playable as? IFilmPlayable)?.let {
            val volume = if (isPlayable(it.getFilmVid())) 0f else 50f
            playerManager.setPlayDefinition(businessId, -1)
            playerManager.setVolumeFor(businessId, volume) //设置横屏音量
        }

        view.setPlayable(playable)

        // When preparing, the init settings go to the prepared MultiPlayer item through the
        // callback; otherwise they go to the shared playerPool.
        if (preparing) {
            controlPanel.prePlay(businessId, playable, position, view) { multiPlayerItem: MultiPlayer ->
                playerInitAction(multiPlayerItem)
            }
        } else {
            playerInitAction(playerPool)
            controlPanel.play(
                businessId,
                playable,
                position,
                view
            )
        }
        AppLog.info("PlayerStrategy", "playerView:$view, video:$playable, startPosition:$position")
    }

    override fun play(
        playable: Playable,
        position: Long,
        view: PlayerContainer,
        callback: ((Boolean) -> Boolean)?
    ) {
        // If the view has no lifecycle scope, nothing plays and the callback is never invoked.
        lifecycleScopeOf(view)?.launch(Dispatchers.Main) {
            playInternal(playable, position, view, false, callback)
        }
    }

    override fun prePlay(
        playable: Playable,
        position: Long,
        view: PlayerContainer,
        onPrepared: ((Boolean) -> Boolean)?
    ) {
        lifecycleScopeOf(view)?.launch(Dispatchers.Main) {
            playInternal(playable, position, view, true, onPrepared)
        }
    }

    override fun release() {
        // The control panel is released only while the release switch is enabled; otherwise this
        // call does nothing.
        if (PlayerReleaseSwitch.isEnabled()) {
            controlPanel.release()
        }
    }

    open override fun onPause() {
        // Pauses only for bus channels; other business IDs keep playing.
        if (BusChannelUtils.isBusChannel(businessId)) {
            controlPanel.pause()
        }
    }

    /**
     * Detaches the lifecycle owner only when the pool view is a PlayerView.
     */
    override fun onDestroy() {
        (playerPool.getPlayerView() as? PlayerView)?.setLifecycleOwner(null)
    }
}
