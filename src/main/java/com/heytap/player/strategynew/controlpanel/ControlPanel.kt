package com.heytap.player.strategynew.controlpanel

import com.heytap.browser.player.common.constant.Const
import com.heytap.browser.player.core.impl.mutiplayer.mutilplayercore.MultiPlayer
import player.api.Playable
import player.api.PlayerContainer

/**
 * 业务面板: 封装业务相关逻辑（含播放流控制）
 */

interface ControlPanel : PlayControlPanel {

    /**
     * Narrowed to MultiPlayer so implementations can use the multi-player operations declared
     * below.
     */
    override val playerManager: MultiPlayer

    override fun getPlayer(): MultiPlayer = playerManager

    /**
     * to prepare if needed
     */
    fun prepare(businessId: String, playable: Playable?, position: Long)

    fun switchPlayerType(@Const.PlayerType type: Int)

    fun releaseAll()

    fun stopAllCache()

    fun releaseByPlayerType(@Const.PlayerType playerType: Int?, flag: Int = 0)

    fun clearCache()

    fun isPlayerCached(businessId: String): Boolean

    /**
     * Members that [com.heytap.player.strategynew.PlayerStrategy] forwards to its panel.
     */
    fun bind(playable: Playable, businessId: String)

    fun playLegacy(businessId: String, playable: Playable, position: Long, view: PlayerContainer,
                   callback: ((Boolean) -> Boolean)?)

    fun attachView(playable: Playable?, view: PlayerContainer?)

    fun recycle()

    fun reset()

    fun preload(businessId: String, playable: Playable?, position: Long)

    fun releasePlayable(playable: Playable?, hideView: Boolean)

    fun getPlayerPool(): MultiPlayer

    fun setPlayerType(@Const.PlayerType playerType: Int?, delay: Int)

    fun hasPlayer(playerId: String): Boolean

    /**
     * Pool operations that the long-video strategy wrapper forwards to its strategy.
     */
    fun setPriority(@Const.PlayerType playerType: Int?, priority: Int)

    fun pauseAll()

    fun isPlaying(playerId: String): Boolean

    fun setCacheSize(size: Int)

    /** Shows [view] as the player's view, as [attachView] does. */
    fun attachPlayer(playable: Playable?, view: PlayerContainer?) = attachView(playable, view)

    /** Plays [playable] for [businessId], as [bind] does. */
    fun addPlayable(playable: Playable, businessId: String) = bind(playable, businessId)

    /** The pool player, as the strategies and their wrappers call it. */
    fun mediaPlayer(): MultiPlayer = getPlayerPool()

    /** Resets the pool's current player, as [reset] does. */
    fun resetAll() = reset()

    /**
     * Prepares [playable] on the pool player with [view]; [callback] hears true once a player is
     * prepared.
     */
    fun preplay(businessId: String, playable: Playable, position: Long, view: PlayerContainer,
                callback: ((Boolean) -> Boolean)?) {
        prePlay(businessId, playable, position, view) { callback?.invoke(true) }
    }

    /**
     * go player to play if necessary.
     * rebind player if necessary.
     */
    fun prePlay(businessId: String, playable: Playable, startPosition: Long,
                playerView: PlayerContainer,
                onPlayerPrepared: ((player: com.heytap.browser.player.core.impl.mutiplayer.playerpool.MultiPlayer) -> Unit)? = null)
}
