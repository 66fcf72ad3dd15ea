/*
 * Adds render start, attach, detach and position callbacks to the player view listener. Only
 * onRenderStart has no default.
 */
package com.heytap.common.ad.api

import com.heytap.browser.player.ui.PlayerView

interface IVideoAdPlayerViewListener : PlayerView.PlayerViewListener {
    fun onRenderStart()

    fun attachPlayer() {}

    fun detachPlayer() {}


    fun onPositionUpdate(position: Long) {}
}
