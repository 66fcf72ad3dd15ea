package com.heytap.common.ad.scene.patch.view.baseadview.backpatch

import player.api.MediaPlayer2

/**
 * 视频广告的静音相关操作
 */
interface IVideoAdMuteController {
    /**
     * 设置静音状态
     */
    fun setVideoAdMuteStatus(status: Boolean?) {}

    /**
     * 静音视频广告
     */
    fun setVideoAdMuteStatus(player: MediaPlayer2)

}
