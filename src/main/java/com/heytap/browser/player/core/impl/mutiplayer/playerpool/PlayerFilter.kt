/*
 * Declares one predicate deciding whether a given MediaPlayer2 is accepted.
 */
package com.heytap.browser.player.core.impl.mutiplayer.playerpool

import player.api.MediaPlayer2

/**
 * 多播放器交互接口
 */
interface PlayerFilter {
    fun accept(player: MediaPlayer2): Boolean
}
