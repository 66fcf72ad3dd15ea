/*
 * Tracks which list position is playing, driven by PlayerCallback events, and remembers the
 * position held when the fragment paused. Progress, seek, size and play-mode callbacks write
 * playingPosition. Resume, stop, stop-play and getPlayState clear it to -1. Pause copies it into
 * lastPlayingPosition, which in this class only onSeekTo clears. Both setters turn bad values into
 * -1, the shared "no position" value, and a size change also schedules a delayed prePlay2 on the
 * coordinator.
 */
package com.heytap.yoli.datalist.videolist.adapter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.listener.PlayerCallback
import app.log4.FormattedLog
import app.player.config.PlayerInitConfigManager
import com.heytap.yoli.axelladapter.basic.preplay.PrePlayCoordinator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * @Tags  视频播放item焦点管理类
 */
class VideoListPlayingItemFocusManager(
    private val coordinator: PrePlayCoordinator?,
    private val lifecycleOwner: LifecycleOwner
): PlayerCallback {
    /**
     * 正在播放的item位置
     */
    var playingPosition: Int = -1
        /**
         * Any negative value other than -1 is logged and stored as -1, so for example -3 leaves no
         * playing position rather than a bogus index.
         */
        private set(value) {
            field = if (isValidPosition(value)) {
                value
            } else {
                FormattedLog.info(
                    "DataListFrame", TAG, "Illegally playing item position=${value}"
                )
                -1
            }
        }

    /**
     * 上一个正在播放item位置
     */
    var lastPlayingPosition: Int = -1
        private set(value) {
            field = if (isValidPosition(value)) {
                value
            } else {
                FormattedLog.info(
                    "DataListFrame", TAG, "Illegally last playing item position=${value}"
                )
                -1
            }
        }

    /**
     * -1 counts as valid because it is the value every reset writes.
     */
    private fun isValidPosition(position: Int) = position >= 0 || position == -1

    /**
     * 更新playing position
     */
    override fun onProgressChanged(position: Int) {
        if (position != -1) {
            playingPosition = position
        } else {
            resetPlayingPosition()
        }
    }

    /**
     * Clearing lastPlayingPosition here makes isAutoScroll false once the user seeks.
     */
    override fun onSeekTo(position: Int) {
        playingPosition = if (playingPosition != position) {
            position
        } else {
            playingPosition
        }
        resetLastPlayingPosition()
    }

    /**
     * 更新playing position，并延迟触发预播放
     */
    override fun onVideoSizeChanged(position: Int) {
        playingPosition = if (playingPosition != position) {
            position
        } else {
            playingPosition
        }
        // Runs in the owner's lifecycleScope, so it is cancelled with that lifecycle; each size
        // change launches its own delayed call, and earlier ones are not cancelled.
        lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            delay(PlayerInitConfigManager.prePlayDelay)
            coordinator?.let {
                it.prePlay2()
            }
        }
    }

    /**
     * 重置playing position
     */
    override fun onFragmentResume() {
        resetPlayingPosition()
    }

    override fun onFragmentPause(isToGone: Boolean) {
        // Resume and stop leave this value alone, so isAutoScroll stays true after the page
        // returns until a seek clears it.
        lastPlayingPosition = playingPosition
    }

    /**
     * 返回当前playing position，同时重置playing position
     */
    override fun getPlayState(): Int {
        // The value can be read only once: if a call returns 4, the next call returns -1 unless a
        // callback sets a position again.
        val position = playingPosition
        resetPlayingPosition()
        return position
    }

    override fun onPlayModeChanged(position: Int) {
        playingPosition = if (playingPosition != position) {
            position
        } else {
            playingPosition
        }
    }

    private fun resetLastPlayingPosition() {
        if (hasLastPlayingPosition()) {
            lastPlayingPosition = -1
        }
    }

    private fun resetPlayingPosition() {
        if (hasPlayingPosition()) {
            playingPosition = -1
        }
    }

    fun hasLastPlayingPosition() = lastPlayingPosition != -1

    fun hasPlayingPosition() = playingPosition != -1

    /**
     * True while a row that was playing when the page paused is remembered: coming back, the list
     * scrolls to the row it left from.
     */
    fun isAutoScroll() = hasLastPlayingPosition()

    override fun onStop() {
        resetPlayingPosition()
    }

    override fun onStopPlay() {
        resetPlayingPosition()
    }

    companion object {
        const val TAG = "VideoListPlayingItemFocusManager"
    }
}
