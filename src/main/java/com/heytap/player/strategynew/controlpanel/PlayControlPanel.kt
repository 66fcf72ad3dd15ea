package com.heytap.player.strategynew.controlpanel

import com.heytap.player.ControlPanelHolder
import com.heytap.player.PlayerHolder
import com.heytap.browser.player.core.impl.mutiplayer.playerpool.PooledPlayer
import player.api.MediaPlayer2
import player.api.Playable
import player.api.PlayerContainer

/**
 * Integrate the control of player onto the panel for exposing friendly interfaces.
 */
interface PlayControlPanel {

    /**
     * The player that every helper in PlayerStrategyUtils reads and drives.
     */
    val playerManager: MediaPlayer2

    companion object {

        @JvmStatic
        val globalAdPlayControlPanel: PlayControlPanel by lazy {
            DefaultPlayControlPanel(PlayerHolder.adPlayer)
        }

        @JvmStatic
        val globalSysPlayControlPanel: PlayControlPanel? by lazy {
            ControlPanelHolder.getControlPanel()?.let {
                DefaultPlayControlPanel(it)
            }
        }

        @JvmStatic
        val globalBizPlayControlPanel: ControlPanel2 by lazy {
            com.heytap.player.strategynew.controlpanel.ControlPanel2(PlayerHolder.player)
        }

        /**
         * The shared business panel that the strategies delegate to.
         */
        @JvmStatic
        fun getInstance(): ControlPanel2 = globalBizPlayControlPanel

        /** The business panel that plays the current content (the same shared panel). */
        @JvmStatic
        fun getCurrentPanel(): ControlPanel2 = globalBizPlayControlPanel

        @JvmStatic
        fun getPanel(): ControlPanel2 = globalBizPlayControlPanel

        /** The shared business panel, as the detail-feed play controllers name it. */
        @JvmStatic
        fun getControlPanel(): ControlPanel2 = globalBizPlayControlPanel

        /** The shared business panel, under the short name the list and detail pages call. */
        @JvmStatic
        fun current(): ControlPanel2 = globalBizPlayControlPanel

        /** The panel of the long-video (film) player: the shared business panel. */
        @JvmStatic
        fun getFilmPanel(): ControlPanel2 = globalBizPlayControlPanel

        /** The business panel over the multi-player that the film strategies share. */
        @JvmStatic
        fun getMultiPlayerControlPanel(): ControlPanel2 = globalBizPlayControlPanel

        /** The panel of the ad player. */
        @JvmStatic
        fun getAdPanel(): PlayControlPanel = globalAdPlayControlPanel

        /** The panel that plays the current content now: the shared business panel. */
        @JvmStatic
        fun getActivePanel(): ControlPanel2 = globalBizPlayControlPanel

        /** The same business panel, as the Java callers name it. */
        @JvmStatic
        fun getBizPanel(): ControlPanel2 = globalBizPlayControlPanel

        /** The type of the panel playing now, the key of its mute scene: the business it plays. */
        @JvmStatic
        val currentPanelType: String
            get() = com.heytap.player.strategynew.getBusinessId(globalBizPlayControlPanel)
    }

    /** The player this panel drives, as the Java-style callers name [playerManager]. */
    fun getPlayer(): MediaPlayer2 = playerManager


    fun playForBusiness(playable: Playable, businessId: String)

    fun play(
        businessId: String,
        playable: Playable,
        startPosition: Long,
        playerView: PlayerContainer,
        onPlayerPrepared: ((PooledPlayer) -> Unit)? = null
    )

    fun release()

    /**
     * 尝试继续播放
     */
    fun resume()

    fun replay(playable: Playable?, playerView: PlayerContainer? = null)

    /**
     * Stop to play the current playable.
     */
    fun stop(playable: Playable? = null, clearInfoView: Boolean = false)

    fun pause(fromUsr: Boolean = false)
}
