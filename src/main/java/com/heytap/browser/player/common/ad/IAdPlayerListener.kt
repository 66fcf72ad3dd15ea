package com.heytap.browser.player.common.ad

import android.view.View
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import player.api.MediaPlayer2
import player.api.PlayerListener2

interface IAdPlayerListener: PlayerListener2 {
    @Retention(AnnotationRetention.SOURCE)
    annotation class CloseAdType

    fun attachPlayer() {}

    fun detachPlayer() {}

    fun onFullScreenClick(adPlayer: View?) {}

    /**
     * 视频返回按钮点击
     */
    fun onBackClick(adPlayer: View?) {}

    fun onAdCloseClick(adPlayer: View?, closeType: Int, special: Boolean) {}

    fun onAdClick(adPlayer: View?) {}

    fun onAdPrepare() {}

    /**
     * The ad is prepared; a listener that does not follow it keeps the empty default.
     */
    fun onAdPrepared() {}

    /**
     * 视频广告开始播放
     */
    fun onAdStartPlaying()

    fun onAdComplete() {}

    fun onAdVideoPause() {}
    fun onAdVideoStop() {}
    fun onAdVideoError() {}

    fun onAdVipRequired(status: Int) {}

    fun onAdStartShow(isShow: Boolean, extra: String?) {}

    fun onVideoAdMuteStatusChange(isMute: Boolean?) {}

    /**
     * This overload takes the player itself, while the Boolean overload passes only the mute flag,
     * which may be null.
     */
    fun onVideoAdMuteStatusChange(player: MediaPlayer2?) {}

    /** A status with a message text; what: the status code, extra: its arguments. */
    fun onStatusMessage(what: Int, msg: String?, vararg extra: Any) {}

    /** The ad player became active (true) or inactive (false). */
    fun onActiveChanged(active: Boolean) {}

    /** Position of the player with [id] changed; prepared: whether it is prepared. */
    fun onPositionChanged(position: Long?, id: String?, prepared: Boolean?) {}

    companion object AdPlayerListenerCompanion {
        /**
         * 未知的关闭广告类型
         */
        const val CLOSE_TYPE_UNKNOWN = -0x01

        /**
         * 自动关闭广告
         */
        const val CLOSE_TYPE_AUTO = 0

        /**
         * 手动关闭广告
         */
        const val CLOSE_TYPE_MANUAL = 0x01
    }
}
