/*
 * Callbacks for entering or leaving picture-in-picture mode, and for that window's play/pause,
 * previous and next buttons.
 */
package com.heytap.yoli.plugin.detailfeed.common.listener

interface IDetailFeedPipListener {

    /**
     * 视频切入窗口化或者切出窗口化
     */
    fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean)

    /**
     * 窗口化暂停/播放按钮
     */
    fun onClickPipPlayBtn()

    /**
     * 窗口化上一个视频按钮
     */
    fun onClickPipPreVideoBtn()

    /**
     * 窗口化下一个视频按钮
     */
    fun onClickPipNextVideoBtn()
}
