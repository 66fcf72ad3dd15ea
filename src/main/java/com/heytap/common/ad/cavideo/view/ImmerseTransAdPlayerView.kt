/*
 * Hosts an ad player as a FrameLayout that serves as its own player view. It stores the current
 * MediaPlayer2 and Playable and takes its lifecycle owner from the view tree. setPlayer swaps
 * players by detaching the old one and attaching the new one, and the remaining container
 * callbacks are accepted without effect.
 */
package com.heytap.common.ad.cavideo.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import player.api.MediaPlayer2
import player.api.Playable
import player.api.PlayerContainer

class ImmerseTransAdPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), PlayerContainer,
    DefaultLifecycleObserver {

    private var transAdPlayer: MediaPlayer2? = null

    override fun getPlayer(): MediaPlayer2? = transAdPlayer

    override fun setPlayer(value: MediaPlayer2?) {
        // Setting the player that is already held is a no-op, so the same player is never detached
        // and attached again.
        if (transAdPlayer == value) {
            return
        }
        val oldPlayer = transAdPlayer
        // The field is updated before the old player is detached, so a getPlayer() call made while
        // the old player unbinds already sees the new value.
        transAdPlayer = value
        // Inside apply, `this` is the old player, so it is that player that loses its observer and
        // is unbound with a null container.
        oldPlayer?.apply {
            removePlayerObserver(this)
            unbindContainer(null)
        }
        value?.apply {
            addPlayerObserver(this)
        }
    }

    override fun getPlayerView(): View = this

    private var playable: Playable? = null

    override fun getPlayable(): Playable? = playable

    override fun setPlayable(playable: Playable?) {
        this.playable = playable
    }

    /**
     * Returns null when no lifecycle owner is set anywhere up this view's hierarchy.
     */
    override fun getLifecycleOwner(): LifecycleOwner? = findViewTreeLifecycleOwner()

    override fun setSurfaceType(type: Int) {
    }

    private fun addPlayerObserver(player: MediaPlayer2) {
    }

    private fun removePlayerObserver(player: MediaPlayer2) {
    }

    override fun showError(code: Int, message: String?, throwable: Any?) {
    }

    override fun setVideoCover(cover: String?) {
    }

    override fun setVideoCover(bitmap: Bitmap?) {
    }

    override fun setRequestFocusOnPlay(requestOnPlay: Boolean) {
    }

}
