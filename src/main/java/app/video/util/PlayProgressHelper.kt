/*
 * Reads the shared player's position and duration to give playback progress as a whole percentage.
 */
package app.video.util

import androidx.annotation.UiThread
import com.heytap.player.strategynew.controlpanel.PlayControlPanel

/**
 * 播放进度访问辅助类
 *
 */
object PlayProgressHelper {

    /**
     * 播放进度百分比, 取值 [0, 100]
     */
    @UiThread
    fun getProgressPercent(): Long {
        val player = PlayControlPanel.getInstance().getPlayer()
        val duration = player.duration
        val currentPosition = player.currentPosition
        // The fraction is truncated, so 30000 of 120000 ms gives 25; a zero duration gives 0.
        return if (duration != 0L) (currentPosition * 100f / duration).toLong() else 0
    }


}
