/*
 * Contract for the object that drives playback of the focused item in a RecyclerView playlist. It
 * is set up with initialPlaylist, follows the host lifecycle through the handleOn methods, and
 * tracks both the current and previous focus positions.
 */
package com.heytap.player.playerview

import androidx.recyclerview.widget.RecyclerView
import com.heytap.yoli.axelladapter.basic.preplay.PrePlayCoordinator

/**
 * 播放列表焦点视频的播放控制接口
 */
interface PlaylistFocusController {
    /**
     * The pre-play coordinator is optional and may be passed as null.
     */
    fun initialPlaylist(recyclerView: RecyclerView, prePlayCoordinator: PrePlayCoordinator?)

    fun handleOnResume()

    fun handleOnPause()

    fun handleOnDestroy()

    fun handleOnFocusContent(): Boolean

    fun stopFocusVideo()

    fun pausePlayVideo()

    fun replayFocusVideo()

    fun stopPlayVideo()

    fun startFocusVideo()

    var lastFocusPosition: Int

    var prevLastFocusPosition: Int

    fun startPlayNextVideo(): Boolean

    fun setParentScrolling(parentScroll:Boolean)
}
