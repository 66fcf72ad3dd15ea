package vk

import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import playerevent.PlayVideoListener

/**
 * The steps of a detail page's play lifecycle that a play plug-in takes part in. The Boolean
 * callbacks answer whether the plug-in handled the step; playing and preparing a video come
 * through [PlayVideoListener].
 */
interface PlayerLifecycleCallback : PlayVideoListener {
    fun getName(): String
    fun onStart()
    fun onVideoResolutionChanged(isSwitching: Boolean)
    fun onStartPositionSet(startPosition: Long): Boolean
    fun onResumePlay(videoDetail: VideoDetailBean?): Boolean
    fun onPlayerReset()
    fun onTouchStateChange(isDragging: Boolean): Boolean
}
