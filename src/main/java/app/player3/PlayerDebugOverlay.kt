/*
 * Debug label laid over a PlayerView that shows how the current video was started and, when known,
 * its source. Show and hide requests are posted to the view, so the companion's update runs on the
 * UI thread after pending view work. The update reads the player's Playable and its tracker each
 * time, so the label reflects the state at the moment it runs.
 */
package app.player3

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.heytap.browser.player.ui.PlayerView
import com.heytap.common.utils.getDp
import player.api.Playable

class PlayerDebugOverlay private constructor(private val playerView: PlayerView) {

    private var debugText = TextView(playerView.context)

    private fun postUpdate(show: Boolean) {
        playerView.post {
            updateDebugText(this, show)
        }
    }

    fun hideDebugText() {
        postUpdate(false)
    }

    fun showDebugText() {
        postUpdate(true)
    }

    companion object {

        // The overlay is disabled; no instance is created.
        @JvmStatic
        fun create(playView: PlayerView): PlayerDebugOverlay? {
            return null
        }

        private fun updateDebugText(
            playerDebugOverlay: PlayerDebugOverlay,
            show: Boolean
        ) {
            val player = playerDebugOverlay.playerView.player
            val playable: Playable? = player?.playable
            if (show && null != playable) {
                // The flags are checked in order, so the first true one picks the label; if none
                // is true the text starts empty, and a non-empty source then yields ", source: …"
                // with a leading comma.
                val tracker = playable.multiPlayerTrackerParams

                playerDebugOverlay.debugText.apply {
                    visibility = View.VISIBLE
                    bringToFront()
                }

                var debugText = if (tracker.isPrePlay) {
                    "预加载：type=1"
                } else if (tracker.isPlayNormal) {
                    "正常播放起播：type=0"
                } else if (tracker.isPlayBeforePre) {
                    "预播放起播：type=2, " +
                            "cost:${tracker.loadingTimeForPrePlay}"
                } else "" // ignore

                if (playable.videoSourceForDebug.isNotEmpty()) {
                    debugText += ", source: ${playable.videoSourceForDebug}"
                }
                playerDebugOverlay.debugText.text = debugText
            } else {
                // Reached when hiding, or when showing without a player or playable, so a missing
                // playable always leaves the label invisible.
                playerDebugOverlay.debugText.visibility = View.INVISIBLE
            }
        }
    }

    init {
        // Fixed 25dp-high label placed at 150dp, 100dp inside the player view; it starts invisible
        // and is added once, in the constructor.
        debugText.apply {
            layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 25.getDp())
            left = 150.getDp()
            top = 100.getDp()
            visibility = View.INVISIBLE
        }
        playerView.addView(debugText)
        debugText.setTextColor(Color.RED)
    }
}
