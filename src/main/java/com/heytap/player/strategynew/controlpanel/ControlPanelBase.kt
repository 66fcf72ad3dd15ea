package com.heytap.player.strategynew.controlpanel

import com.heytap.browser.player.common.constant.Const
import com.heytap.browser.player.core.impl.mutiplayer.mutilplayercore.MultiPlayer
import com.heytap.browser.player.core.impl.mutiplayer.playerpool.PooledPlayer
import player.api.Playable
import player.api.PlayerContainer

/**
 * The business panel over the multi-player core: the plain play/pause/stop flow comes from
 * [DefaultPlayControlPanel], the pool operations of [ControlPanel] go to the [MultiPlayer].
 * Subclasses narrow [playerManager] to the multi-player they were built with.
 */
abstract class ControlPanelBase(player: MultiPlayer) : DefaultPlayControlPanel(player), ControlPanel {

    abstract override val playerManager: MultiPlayer

    override fun getPlayer(): MultiPlayer = playerManager

    /**
     * Loads the playable into a pool player without showing it.
     */
    override fun preload(businessId: String, playable: Playable?, position: Long) {
        if (playable != null) {
            playerManager.preplay(businessId, playable, position, null)
        }
    }

    override fun play(
        businessId: String,
        playable: Playable,
        startPosition: Long,
        playerView: PlayerContainer,
        onPlayerPrepared: ((PooledPlayer) -> Unit)?
    ) {
        playerView.playable = playable
        playerManager.preplay(businessId, playable, startPosition, playerView, onPlayerPrepared)
    }

    /**
     * Keeps at most [priority] players of the given type in the pool.
     */
    override fun setPriority(@Const.PlayerType playerType: Int?, priority: Int) {
        playerManager.releaseByPlayerType(playerType, priority)
    }

    override fun pauseAll() {
        playerManager.pauseAll()
    }

    /**
     * True when a pool player holds [playerId].
     */
    override fun isPlaying(playerId: String): Boolean {
        return playerManager.isCached(playerId)
    }

    /**
     * Stops the pool players of the given type.
     */
    override fun setCacheSize(size: Int) {
        playerManager.stopByPlayerType(size)
    }

    override fun prepare(businessId: String, playable: Playable?, position: Long) {
        preload(businessId, playable, position)
    }

    override fun switchPlayerType(@Const.PlayerType type: Int) {
        playerManager.stopByPlayerType(type)
    }

    override fun releaseAll() {
        playerManager.pauseAll()
    }

    override fun stopAllCache() {
        playerManager.stopAllCache()
    }

    override fun releaseByPlayerType(@Const.PlayerType playerType: Int?, flag: Int) {
        playerManager.releaseByPlayerType(playerType, flag)
    }

    override fun clearCache() {
        playerManager.stopAllCache()
    }

    override fun isPlayerCached(businessId: String): Boolean {
        return playerManager.isCached(businessId)
    }

    override fun prePlay(
        businessId: String,
        playable: Playable,
        startPosition: Long,
        playerView: PlayerContainer,
        onPlayerPrepared: ((player: com.heytap.browser.player.core.impl.mutiplayer.playerpool.MultiPlayer) -> Unit)?
    ) {
        play(businessId, playable, startPosition, playerView, onPlayerPrepared)
    }

    /**
     * Plays [playable] for [businessId] on the pool player.
     */
    override fun bind(playable: Playable, businessId: String) {
        playForBusiness(playable, businessId)
    }

    /**
     * The older play form: plays on the pool and reports the outcome (true when a player was
     * prepared) to [callback].
     */
    override fun playLegacy(
        businessId: String,
        playable: Playable,
        position: Long,
        view: PlayerContainer,
        callback: ((Boolean) -> Boolean)?
    ) {
        play(businessId, playable, position, view) { callback?.invoke(true) }
    }

    /**
     * Shows [view] as the player's view; the view takes [playable] when one is given.
     */
    override fun attachView(playable: Playable?, view: PlayerContainer?) {
        if (playable != null) {
            view?.playable = playable
        }
        playerManager.setPlayerView(view)
    }

    /**
     * Stops the cached pool players, keeping the current one.
     */
    override fun recycle() {
        playerManager.stopAllCache()
    }

    override fun reset() {
        playerManager.resetPlayer()
    }

    /**
     * Stops [playable] when it is the current one; with [hideView] the player's view is detached.
     */
    override fun releasePlayable(playable: Playable?, hideView: Boolean) {
        stop(playable, hideView)
        if (hideView) {
            playerManager.setPlayerView(null)
        }
    }

    override fun getPlayerPool(): MultiPlayer = playerManager

    /**
     * Releases the pool players of [playerType] ([delay] goes on as the release flag).
     */
    override fun setPlayerType(@Const.PlayerType playerType: Int?, delay: Int) {
        playerManager.releaseByPlayerType(playerType, delay)
    }

    override fun hasPlayer(playerId: String): Boolean {
        return playerManager.isCached(playerId)
    }
}
