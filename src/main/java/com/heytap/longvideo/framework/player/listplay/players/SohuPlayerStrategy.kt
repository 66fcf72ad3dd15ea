/*
 * Sohu base strategy whose prePlay only logs, because prePlayBlocked is fixed at true. Its SDK
 * init, playback start, init callbacks and view binding do nothing, and tryInitSdk reports
 * success. Subclasses such as the channel strategy override startPlayback and canPlay to perform
 * the actual playback.
 */
package com.heytap.longvideo.framework.player.listplay.players

import com.heytap.player.strategynew.controlpanel.ControlPanel
import logging.AppLog
import player.api.Playable
import player.api.PlayerContainer

/**
 * 搜狐播放器策略
 *
 * 用于 [PlayControlPanel] 处理播放控制
 */
open class SohuPlayerStrategy(
    businessId: String,
    controlPanel: ControlPanel
) : AbsBrandPlayerStrategy(businessId, controlPanel) {

    /**
     * Always true, so prePlay never reaches the parent, and subclasses also pass this value on to
     * the player pool.
     */
    val prePlayBlocked = true

    override fun prePlay(
        playable: Playable,
        position: Long,
        view: PlayerContainer,
        callback: ((Boolean) -> Boolean)?
    ) {
        if (prePlayBlocked) {
            AppLog.info("PlayerStrategy", "prePlay is not support for sohu, playId:${playable.playerId}")
        } else super.prePlay(playable, position, view, callback)
    }

    /**
     * Returns success without initialising anything, so every item reports a ready SDK.
     */
    override suspend fun tryInitSdk(playable: Playable, callback: ((Boolean) -> Boolean)?): Boolean {
        return true
    }

    override suspend fun startPlayback(
        playable: Playable,
        playView: PlayerContainer,
        position: Long,
        preparing: Boolean,
        callback: ((Boolean) -> Boolean)?
    ) {
        // do nothing
    }

    override fun onInitStart(playable: Playable) {
        // do nothing
    }

    override fun onInitResult(playable: Playable, result: Boolean) {
        // do nothing
    }

    override fun onInitError(playable: Playable, e: Exception, callback: ((Boolean) -> Boolean)?) {
        // do nothing
    }

    override fun bindPlayerView(playable: Playable, view: PlayerContainer, preparing: Boolean) {
        // do nothing
    }
}
