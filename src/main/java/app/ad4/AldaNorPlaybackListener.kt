/*
 * Callbacks for ad playback: loaded ads, progress as position and percent, seeks, mute and
 * duration changes, start of showing, finish, and a full-screen query.
 */
package app.ad4

import com.heytap.common.ad.scene.patch.bean.AldaNorBean

/**
 * 片中广告播放回调。
 */
interface AldaNorPlaybackListener {
    fun onPatchAdsLoaded(ads: List<AldaNorBean>?)

    fun onAdProgress(position: Long, percent: Int)

    fun onAdSeek(position: Long)

    fun onAdMuteChanged(muted: Boolean)

    fun onAdDurationChanged(durationMs: Long)

    fun finish()

    /**
     * 是否全屏
     */
    fun isFullScreen(): Boolean

    fun onAdStartShow(fromCache: Boolean, adId: String)
}
