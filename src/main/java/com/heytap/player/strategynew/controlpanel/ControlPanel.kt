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
     * go player to play if necessary.
     * rebind player if necessary.
     */
    fun prePlay(businessId: String, playable: Playable, startPosition: Long,
                playerView: PlayerContainer,
                onPlayerPrepared: ((player: com.heytap.browser.player.core.impl.mutiplayer.playerpool.MultiPlayer) -> Unit)? = null)
}
