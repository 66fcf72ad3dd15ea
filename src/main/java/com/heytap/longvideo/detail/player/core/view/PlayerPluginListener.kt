/*
 * Lists what a player plugin is told about: attaching to a PluginContext, pause and destroy,
 * errors, buffering, controls lock, visibility, picture-in-picture and play-state changes.
 */
package com.heytap.longvideo.detail.player.core.view

import app.media3.PlayerError
import plugin.PluginContext

interface PlayerPluginListener {

    fun onDestroy()

    fun onPause()

    fun attach(callback: PluginContext)

    fun onFullScreenChange(isFullScreen: Boolean)

    fun onControlsLockChanged(isLockMode: Boolean)

    fun onVisibilityChanged(isShowing: Boolean)

    fun onShowError(error: PlayerError?)

    fun onBufferingChange(isBuffering: Boolean)

    fun onPipModeChanged(isInPipMode: Boolean)

    fun onStateChange(playState: Int)

}
