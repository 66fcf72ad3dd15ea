/*
 * Gives every video lifecycle callback an empty body, so subclasses override only the events they
 * need.
 */
package com.heytap.common.ad.cavideo

import com.ixtavio.feed.api.VideoController

/**
 * Being abstract, it must be subclassed even though no member is left abstract.
 */
abstract class ICaVideoPlayStateListener : VideoController.VideoLifecycleListener() {
    /**
     * 视频准备完毕
     */
    override fun onVideoSetUp() {}

    /**
     * 视频开始播放
     */
    override fun onVideoPlay() {}

    /**
     * 视频播放暂停
     */
    override fun onVideoPause() {}

    /**
     * 视频播放停止
     */
    override fun onVideoStop() {}

    /**
     * 视频播放结束
     */
    override fun onVideoEnd() {}

    /**
     * 视频静音
     *
     * @param muted 是否静音 true 静音
     */
    override fun onVideoMute(muted: Boolean) {}
}
