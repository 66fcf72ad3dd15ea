/*
 * Holds the shared multi-player, ad player and ad player manager as lateinit fields on a
 * singleton; bind sets all three together.
 */
package com.heytap.player

import com.heytap.browser.player.core.impl.mutiplayer.mutilplayercore.MultiPlayer
import player.api.MediaPlayer2
import adplayer.AdPlayerManager

object PlayerHolder {
    lateinit var adPlayerManager: AdPlayerManager

    lateinit var adPlayer: MediaPlayer2

    lateinit var player: MultiPlayer

    fun bind(
        player: MultiPlayer,
        adPlayer: MediaPlayer2,
        adPlayerManager: AdPlayerManager
    ) {
        this.player = player
        this.adPlayer = adPlayer
        this.adPlayerManager = adPlayerManager
    }

    /**
     * True only after all three fields are assigned; reading any of them before bind throws
     * UninitializedPropertyAccessException.
     */
    fun isInitialized(): Boolean {
        return ::player.isInitialized &&
            ::adPlayer.isInitialized &&
            ::adPlayerManager.isInitialized
    }
}
