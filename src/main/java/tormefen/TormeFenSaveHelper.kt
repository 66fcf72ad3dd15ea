/*
 * Saves playback progress through a PlaybackCallback in response to integer player states. States
 * 0, 1 and 2 re-arm saving, 5 re-arms and saves at once, and 3 calls onPause only when the
 * callback says playback is not running. onPause saves at most once until a later state re-arms
 * it. setCallback must come first, since every save goes through the callback.
 */
package tormefen

import app.log4.YoliLog
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean

class TormeFenSaveHelper {
    companion object {
        private const val TAG = "TormeFenSaveHelper"
    }

    /**
     * Once-per-pause guard: cleared by onPause, set again by states 0, 1, 2 and 5.
     */
    private var saveEnabled: Boolean = true
    private var videoDetail: VideoDetailBean? = null
    private var callback: PlaybackCallback? = null

    fun onPlayerStateChanged(state: Int) {
        when (state) {
            1 -> {
                YoliLog.debug(TAG, "PREPARED")
                saveEnabled = true
            }
            4 -> {
                YoliLog.debug(TAG, "STOPPED")
            }

            3 -> {
                YoliLog.debug(TAG, "PAUSED")
                // Save only when the callback reports that playback is not running
                if (callback?.isPlaying() == false) {
                    onPause()
                }
            }
            2 -> {
                YoliLog.debug(TAG, "PLAYING")
                saveEnabled = true
            }
            5 -> {
                YoliLog.debug(TAG, "COMPLETED")
                saveEnabled = true
                callback?.save()
            }
            0 -> {
                YoliLog.debug(TAG, "START")
                saveEnabled = true
            }
            else -> {
            }
        }
    }

    fun onPause() {
        YoliLog.debug(TAG, "onPause $saveEnabled")
        // Example: two pauses with no PLAYING between them save only once, because the first pause
        // clears the flag.
        if (!saveEnabled) return
        saveEnabled = false
        callback?.save()
    }

    fun setCallback(callback: PlaybackCallback) {
        this.callback = callback
    }

    fun setVideoDetail(videoDetail: VideoDetailBean?) {
        this.videoDetail = videoDetail
    }

    interface PlaybackCallback {
        fun isPlaying(): Boolean
        fun save()
    }
}
