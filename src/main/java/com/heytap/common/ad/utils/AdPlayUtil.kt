/*
 * Routes ad video playback to the player that AdInterface returns for an id, adds and removes
 * debug-only text badges on ad view groups, and reads a MediaPlayer2's numeric state. The badge
 * functions do nothing outside debug builds. Each state check treats a null player as not being in
 * that state, and the member-style forms on MediaPlayer2 forward to the top-level checks.
 */
package com.heytap.common.ad.utils

import com.heytap.browser.player.ui.PlayerView
import com.heytap.common.ad.api.AdInterface
import player.api.MediaPlayer2
import player.api.Playable
import player.api.PlayerContainer
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.allViews
import app.common3.BuildFlags
import app.log4.YoliLog

object AdPlayUtil {
    fun play(
        adId: Int, businessId: String, playable: Playable, position: Long,
        view: PlayerContainer
    ) {
        // The container takes the playable first, so it is set even when no model or player exists
        // for adId and nothing plays.
        view.playable = playable
        AdInterface.getModelBiz(adId)?.player?.playWithView(businessId, playable, position, container = view)
    }
    
    fun attachPlayerView(modelId: Int, playerView: PlayerView) {
        AdInterface.getModelBiz(modelId)?.player?.setPlayerView(playerView)
    }
}

fun patchCaAdTextFlag(view: ViewGroup) = view.patchCaAdTextFlag()

fun unPatchCaAdTextFlag(view: ViewGroup) = view.unPatchCaAdTextFlag()

fun ViewGroup.patchCaAdTextFlag(tag: String = "~~CaAd~~") {
    if (BuildFlags.isDebug) {
        val tv = AppCompatTextView(this.context)
        tv.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        tv.text = tag
        tv.setTextColor(Color.BLUE)
        tv.setBackgroundColor(Color.parseColor("#80000000"))
        this.addView(tv)
    }
}

fun ViewGroup.patchMobAdTextFlag(extra: String = "") {
    if (BuildFlags.isDebug) {
        val tag = "~~联盟广告~~$extra"
        // allViews covers this group and every descendant, so an existing view with id 10086 is
        // reused: its text is replaced and it is brought to the front instead of a second badge
        // being added.
        val existedView = this.allViews.firstOrNull { it.id == 10086 }
        if (existedView != null) {
            (existedView as? TextView)?.run {
                text = tag
            }
            existedView.bringToFront()
        } else {
            val tv = AppCompatTextView(this.context)
            tv.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            tv.id = 10086
            tv.text = tag
            tv.setTextColor(Color.WHITE)
            tv.setBackgroundColor(Color.parseColor("#80000000"))
            this.addView(tv)
        }
    }
}

fun ViewGroup.unPatchCaAdTextFlag(tag: String = "~~CaAd~~") {
    if (BuildFlags.isDebug) {
        try {
            val totalCount = this.childCount
            // Only direct children are searched, and the loop stops at the first match, so each
            // call removes at most one badge.
            for (index in 0 until totalCount) {
                val childView = this.getChildAt(index)
                if (childView is AppCompatTextView && childView.text == tag) {
                    this.removeViewAt(index)
                    break
                }
            }
        } catch (tr: Throwable) {
            YoliLog.error("unPatchCaAdTextFlag", "error: ${tr.localizedMessage}")
        }
    }
}

fun isCompleted(playA: MediaPlayer2?) = playA != null && playA.state == 5

fun isFocusPlayable(player: MediaPlayer2?, playable: Playable?) =
    (player != null && player.playable == playable)

fun isFocusPlayablePlaying(player: MediaPlayer2?, playable: Playable?) =
    isFocusPlayable(player, playable) && isPlaying(player)

fun isPause(playA: MediaPlayer2?) = playA != null && playA.state == 3

fun isPlaying(playA: MediaPlayer2?) = playA != null && playA.state == 2

/**
 * True for states 1, 5 and 3; a null player gives a null state and so false.
 */
fun isStateReady(player: MediaPlayer2?): Boolean {
    return when (player?.state) {
        1, 5, 3 -> true
        else -> false
    }
}

fun isStopped(playA: MediaPlayer2?) = playA != null && playA.state == 4

/** The checks above on a player itself, as the patch-ad views read them. */
val MediaPlayer2.isPlaying: Boolean
    /**
     * JvmName gives this getter and the isPlaying() function their own JVM names, so neither
     * clashes with the top-level isPlaying.
     */
    @JvmName("isPlayingState") get() = isPlaying(this)

@JvmName("isPlayingNow")
fun MediaPlayer2.isPlaying(): Boolean = isPlaying(this)

val MediaPlayer2.isPause: Boolean
    @JvmName("isPauseState") get() = isPause(this)

@JvmName("isFocusPlayableOn")
fun MediaPlayer2.isFocusPlayable(playable: Playable?): Boolean = isFocusPlayable(this, playable)
