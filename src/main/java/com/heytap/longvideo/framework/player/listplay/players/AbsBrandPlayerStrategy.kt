/*
 * Runs one play pipeline for both normal play and pre-play. Each entry point launches a
 * main-thread coroutine in the container's lifecycle scope, and that coroutine runs playInternal.
 * The steps go in a fixed order: the canPlay gate, SDK init through tryInitSdk, binding the view,
 * choosing a start position, then startPlayback. Subclasses supply the init, binding and playback
 * steps, while getStartPosition passes the requested position through unchanged unless it is
 * overridden.
 */
package com.heytap.longvideo.framework.player.listplay.players

import com.heytap.player.strategynew.PlayerStrategy
import com.heytap.player.strategynew.controlpanel.ControlPanel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.log4.YoliLog
import player.api.Playable
import player.api.PlayerContainer

abstract class AbsBrandPlayerStrategy(businessId: String, controlPanel: ControlPanel) : PlayerStrategy(businessId, controlPanel) {
    companion object {
        private const val TAG = "AbsBrandPlayerStrategy"
    }

    override fun play(
        playable: Playable,
        position: Long,
        view: PlayerContainer,
        callback: ((Boolean) -> Boolean)?
    ) {
        // When lifecycleScopeOf(view) yields null, no coroutine starts and the request is silently
        // dropped; otherwise the work runs on the main dispatcher within that scope.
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
        // Same path as play, but isPrePlay is true and onPrepared fills the autoStart slot that
        // later hooks receive.
        lifecycleScopeOf(view)?.launch(Dispatchers.Main) {
            playInternal(playable, position, view, true, onPrepared)
        }
    }

    private suspend fun playInternal(
        playable: Playable,
        position: Long,
        view: PlayerContainer,
        isPrePlay: Boolean,
        autoStart: ((Boolean) -> Boolean)?
    ) {
        // A refused gate or a failed init returns early, so no view is bound and playback never
        // starts.
        if (!canPlay(playable, view, isPrePlay)) {
            return
        }
        val isInitSuccess = tryInitSdk(playable, autoStart)
        YoliLog.error(
            TAG,
            "playInternal businessId:$businessId, playId:${playable.playerId}, " +
                    "isPrePlay:$isPrePlay, PlayerView: $view, isInitSuccess:$isInitSuccess"
        )
        if (!isInitSuccess) {
            return
        }

        // The view is bound before the start position is computed and before playback begins.
        bindPlayerView(playable, view, isPrePlay)

        // The default keeps the caller's value, so 5000 stays 5000; subclasses may swap in their
        // own position.
        val startPosition = getStartPosition(playable, position)
        startPlayback(playable, view, startPosition, isPrePlay, autoStart)
        YoliLog.error(
            TAG,
            "playInternal playId:${playable.playerId}, startPlayPosition:$startPosition"
        )
    }

    abstract suspend fun tryInitSdk(playable: Playable, autoStart: ((Boolean) -> Boolean)?): Boolean

    abstract fun onInitStart(playable: Playable)

    abstract fun onInitResult(playable: Playable, success: Boolean)

    abstract fun onInitError(playable: Playable, e: Exception, autoStart: ((Boolean) -> Boolean)?)

    abstract suspend fun startPlayback(
        playable: Playable,
        playView: PlayerContainer,
        startPosition: Long,
        isPrePlay: Boolean,
        autoStart: ((Boolean) -> Boolean)?
    )

    abstract fun bindPlayerView(playable: Playable, playView: PlayerContainer, isPrePlay: Boolean)

    open fun getStartPosition(playable: Playable, defaultPngPosition: Long): Long {
        return defaultPngPosition
    }
}
