package com.heytap.yoli.plugin.detailfeed.widget

import android.content.Context
import android.util.AttributeSet
import com.heytap.browser.player.common.ad.IAdPlayerListener
import com.heytap.player.PlayerManager
import com.heytap.player.playerview.VerticalFeedsPlayerView
import player.api.MediaPlayer2

/**
 * Player view of the film card in the detail feed: a vertical feeds player that also passes the
 * film's patch-ad events to the one listener its view holder sets. The listener follows the player:
 * it is registered on the player attached to this view and removed when that player detaches.
 */
class DetailFeedFilmPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VerticalFeedsPlayerView(context, attrs, defStyleAttr) {

    private var adPlayerListener: IAdPlayerListener? = null

    /**
     * Replaces the ad listener; null removes it. Setting the same listener again does nothing.
     */
    fun setIAdPlayerListener(listener: IAdPlayerListener?) {
        if (adPlayerListener === listener) return
        val current = player
        adPlayerListener?.let { current?.removeAdPlayerListener(it) }
        adPlayerListener = listener
        listener?.let { current?.addAdPlayerListener(it) }
    }

    override fun attachPlayer(player: MediaPlayer2?) {
        super.attachPlayer(player)
        adPlayerListener?.let { player?.addAdPlayerListener(it) }
    }

    override fun detachPlayer(player: MediaPlayer2?) {
        adPlayerListener?.let { player?.removeAdPlayerListener(it) }
        super.detachPlayer(player)
    }

    /**
     * Called just before playback starts: switches the shared player to this view's business and
     * applies the mute state recorded for it.
     */
    fun startPlaySetMute() {
        val manager = PlayerManager.getInstance()
        manager.switchBusiness(mBusinessId, manager.isMute(mBusinessId))
    }

    /** Drops the ad listener when the holder is destroyed. */
    fun onDestroy() {
        setIAdPlayerListener(null)
    }
}
