/*
 * Every panel operation is forwarded to one shared MultiPlayer, with two steps of its own: preload
 * catches and logs any throwable, and play binds the playable to the container before handing off.
 * Several methods call a MultiPlayer method under a different name, so their effect is that call's
 * effect.
 */
package com.heytap.player.strategynew.controlpanel

import logging.AppLog
import com.heytap.browser.player.core.impl.mutiplayer.mutilplayercore.MultiPlayer
import com.heytap.browser.player.core.impl.mutiplayer.playerpool.PooledPlayer
import player.api.Playable
import player.api.PlayerContainer

class ControlPanel2(
    override val playerManager: MultiPlayer
) : ControlPanelBase(playerManager), ControlPanel {

    /** The shared player, as the Java-style callers name it. */
    override fun getPlayer(): MultiPlayer = playerManager

    override fun preload(businessId: String, playable: Playable?, position: Long) {
        try {
            // The third argument is fixed at 0L, and the caller's position goes in the fourth.
            playerManager.play2(businessId, playable, 0L, position)
        } catch (throwable: Throwable) {
            // Errors are only logged, so a failed preload never reaches the caller.
            AppLog.error("PlayUtil_preload", throwable.toString())
        }
    }

    override fun play(
        businessId: String,
        playable: Playable,
        position: Long,
        view: PlayerContainer,
        callback: ((PooledPlayer) -> Unit)?
    ) {
        // The container gets the playable before preplay runs.
        view.setPlayable(playable)
        playerManager.preplay(businessId, playable, position, view, callback)
    }

    override fun setPriority(playerType: Int?, priority: Int) {
        playerManager.releaseByPlayerType(playerType, priority)
    }

    override fun pauseAll() {
        playerManager.pauseAll()
    }

    override fun isPlaying(playerId: String): Boolean {
        // The answer comes from isCached, not from playback state.
        return playerManager.isCached(playerId)
    }

    override fun setCacheSize(size: Int) {
        playerManager.stopByPlayerType(size)
    }

    override fun releaseAll() {
        // This calls resumeAll.
        playerManager.resumeAll()
    }

    override fun stopAllCache() {
        playerManager.stopAllCache()
    }
}
