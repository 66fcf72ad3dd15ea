package vk

import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean

/**
 * The steps of a detail page's play lifecycle that a play plug-in takes part in. The Boolean
 * callbacks answer whether the plug-in handled the step.
 */
interface PlayerLifecycleCallback {
    fun getName(): String
    fun onStart()
    fun onVideoResolutionChanged(isSwitching: Boolean)
    fun onStartPositionSet(startPosition: Long): Boolean
    fun onPrepareVideo(videoDetail: VideoDetailBean?): Boolean
    fun onResumePlay(videoDetail: VideoDetailBean?): Boolean
    fun playVideo(videoDetail: VideoDetailBean?): Boolean
    fun onPlayerReset()
    fun onTouchStateChange(isDragging: Boolean): Boolean
}
