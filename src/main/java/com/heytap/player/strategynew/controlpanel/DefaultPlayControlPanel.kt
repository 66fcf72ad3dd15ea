/*
 * A PlayControlPanel driven directly by a MediaPlayer2. play binds the playable to the view and
 * plays with it, resume and stop go through the top-level playWithId and stopIfCurrent with their
 * state checks, and playForBusiness chooses between a new item at its saved position and acting on
 * the current state.
 */
package com.heytap.player.strategynew.controlpanel

import app.log4.YoliLog
import com.heytap.browser.player.core.impl.mutiplayer.playerpool.PooledPlayer
import com.heytap.player.strategynew.isPlaying
import com.heytap.player.strategynew.playWithId
import com.heytap.player.strategynew.stopIfCurrent
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import player.api.MediaPlayer2
import player.api.Playable
import player.api.PlayerContainer

@Suppress("MemberVisibilityCanBePrivate")
open class DefaultPlayControlPanel(override val playerManager: MediaPlayer2) : PlayControlPanel {

    override fun playForBusiness(playable: Playable, businessId: String) {
        // another playable starts at its saved position; the current one acts on the player state
        if (playable != playerManager.playable && playable is DrareVanContentEntity) {
            // continuePosition is the value the stop and pause helpers save, so a playable starts
            // again where it left off.
            playerManager.playItem(businessId, playable, playable.continuePosition)
        } else {
            when (playerManager.state) {
                // State 0 does nothing for the current playable.
                0 -> {
                }
                // States 1 and 3 play by playerId; 2 returns; 5 replays; any other state restarts
                // from the saved position, only for DrareVanContentEntity.
                1, 3 -> playerManager.play(playable.playerId)
                2 -> return
                5 -> playerManager.replay()
                else -> if (playable is DrareVanContentEntity) {
                    playerManager.playItem(businessId, playable, playable.continuePosition)
                }
            }
        }
    }

    override fun release() {
        playerManager.release()
    }


    companion object {
        const val TAG = "DefaultPlayControlPanel"
    }

    override fun resume() {
        // Resumes only while isPaused holds (see canResume), so calling this from any other state
        // has no effect.
        playWithId(this)
    }

    override fun pause(fromUsr: Boolean) {
        playerManager.pause(fromUsr)
    }

    override fun replay(playable: Playable?, playerView: PlayerContainer?) {
        // Both arguments are unused; the manager replays what it already holds.
        playerManager.replay()
    }

    private fun hasPlayableView(): Boolean {
        // All three must hold together: a bound view, a current playable and the playing state.
        return playerManager.getPlayerView() != null
                && playerManager.playable != null && isPlaying(this)
    }

    override fun stop(playable: Playable?, clearInfoView: Boolean) {
        YoliLog.info("PlayerStrategy", "stop(), businessId: ${playerManager.getPlayerId2()}")
        // A non-current playable stops nothing. clearInfoView clears the view after the stop.
        stopIfCurrent(this, playable, clearInfoView)
    }

    override fun play(
        businessId: String,
        playable: Playable,
        startPosition: Long,
        playerView: PlayerContainer,
        onPlayerPrepared: ((PooledPlayer) -> Unit)?
    ) {
        // The view gets the playable before playWithView runs. onPlayerPrepared is not invoked
        // here.
        playerView.playable = playable
        playerManager.playWithView(playerId = businessId, playable = playable, bookmark = startPosition, container = playerView)
    }
}
