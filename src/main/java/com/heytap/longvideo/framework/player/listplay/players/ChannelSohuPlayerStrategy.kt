/*
 * Plays film items from the channel list on top of the Sohu strategy, whose playback and init
 * hooks are empty. getStartPosition picks a resume point, and canPlay accepts only film items.
 * startPlayback stops current playback and lets the callback and canPlay stop the start. It then
 * either plays directly through the player pool or pre-plays through the control panel, applying
 * the same definition and volume setup in both paths. attachView restarts the film on the pool's
 * current player view from the film's own play start.
 */
package com.heytap.longvideo.framework.player.listplay.players

import com.heytap.browser.player.core.impl.mutiplayer.playerpool.MultiPlayer
import com.heytap.player.strategynew.controlpanel.ControlPanel
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.yoli.commoninterface.longvideo.bean.IFilmPlayable
import player.api.MediaPlayer2
import player.api.Playable
import player.api.PlayerContainer

/**
 * 新横版播放器策略
 *
 * 用于 [PlayControlPanel] 处理播放控制
 */
class ChannelSohuPlayerStrategy(
    businessId: String,
    controlPanel: ControlPanel
) : SohuPlayerStrategy(businessId, controlPanel) {

    companion object {
        private const val TAG = "NewChannelSohuPlayerStrategy"
    }

    /**
     * Falls back in order: a positive passed position wins, then a positive getPosition(videoId),
     * then the film's play start. For example, position 0 with getPosition returning 0 and a play
     * start of 12000 gives 12000. Items that are not films use the parent rule.
     */
    override fun getStartPosition(playable: Playable, position: Long): Long =
        if (playable is IFilmPlayable) {
            var startPosition = position
            val videoId = playable.getFilmVid()
            if (startPosition <= 0) {
                startPosition = getPosition(videoId)
                if (startPosition <= 0) {
                    startPosition = playable.getFilmPlayStart()
                }
            }
            startPosition
        } else super.getStartPosition(playable, position)

    override suspend fun startPlayback(
        playable: Playable,
        playView: PlayerContainer,
        position: Long,
        preparing: Boolean,
        callback: ((Boolean) -> Boolean)?
    ) {

        if (playable !is IFilmPlayable) {
            return
        }

        // Stopping comes first, so previous playback has ended before the callback and canPlay are
        // checked, even when those checks then abort this start.
        onStop()

        if (callback != null && !callback.invoke(true)) return //返回true才能继续

        if (!canPlay(playable, playView, preparing)) return

        playView.setPlayable(playable)

        // Shared setup for both paths: volume is 0 when isPlayable(vid) is true, otherwise 50, and
        // the definition is set to -1 for this businessId.
        val playerInitAction = fun(playerManager: MediaPlayer2) = (playable as? IFilmPlayable)?.let {
            val volume = if (isPlayable(it.getFilmVid())) 0f else 50f
            playerManager.setPlayDefinition(businessId, -1)
            playerManager.setVolumeFor(businessId, volume) //设置横屏音量
        }

        if (!preparing) {
            playerInitAction(controlPanel.playerManager)
            // prePlayBlocked is passed through as is, and in SohuPlayerStrategy it is always true.
            playerPool.playWithView(
                businessId,
                playable,
                position,
                prePlayBlocked,
                playView
            )
        } else {
            controlPanel.prePlay(businessId, playable, position, playView) { multiPlayerItem: MultiPlayer ->
                playerInitAction(multiPlayerItem)
            }
        }
    }

    override fun attachView(playable: Playable?, playView: PlayerContainer?) {
        // Returns silently when the pool has no player view or the item is not a film, and the
        // passed playView is not used.
        val playerView = playerPool.getPlayerView() ?: return
        val filmPlayable = playable as? IFilmPlayable ?: return
        val playerStart = filmPlayable.getFilmPlayStart()
        playerView.setPlayable(filmPlayable)
        controlPanel.play(
            businessId,
            filmPlayable, playerStart, playerView
        )
    }

    override fun canPlay(playable: Playable, playView: PlayerContainer, preparing: Boolean) =
        playable is IFilmPlayable && super.canPlay(playable, playView, preparing)
}
