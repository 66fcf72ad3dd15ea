/*
 * Connects a PlayerStatisticsImpl collector to a PlayerView so the collector gets that view's
 * player state notifications. The collector is built on the first successful bind and then reused.
 * At creation it gets the PlayControlPanel's player if there is one, an empty ReportSwitch, and
 * business and content callbacks. The content callbacks read the videoInfo field each time they
 * are called, so setVideoInfo changes what is reported even after binding. bindPlayerView
 * unregisters from the previously stored view before registering on the new one.
 */
package com.oplus.video

import android.content.res.Configuration
import com.heytap.browser.player.ui.PlayerView
import com.heytap.player.PlayerStatisticsImpl
import com.heytap.player.feature.tracker.PlaybackConfigState
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.oplus.localvideo.bean.LocalVideoInfoBean

/**
 * 播放器统计绑定打点
 */
class PlayerStatsBinder {

    /**
     * May be set before any bind; the first bind then hands it to the new collector.
     */
    private var videoInfo: LocalVideoInfoBean? = null
    /**
     * Null until the first bind with a non-null view; never cleared afterwards.
     */
    private var statistics: PlayerStatisticsImpl? = null
    /**
     * Last view bound; detachPlayerView leaves it set, so a later bind still unregisters from it.
     */
    private var playerView: PlayerView? = null

    fun bindPlayerView(player: PlayerView?) {
        if (player == null) {
            return
        }
        // Unregistering from the view bound before keeps a second bind, of the same view or
        // another, from leaving the collector registered twice.
        statistics?.let {
            playerView?.unRegisterPlayerStateNotify(it)
        }
        playerView = player
        // Only the first bind builds the collector; later binds re-register the same instance.
        if (statistics == null) {
            val impl = PlayerStatisticsImpl()
            PlayControlPanel.getInstance()?.let {
                // This local player is the control panel's player and shadows the PlayerView
                // parameter inside this block.
                val player = it.getPlayer()
                if (player != null) {
                    impl.setPlayer(player)
                }
            }
            impl.setReportSwitch(EmptyPlayerStateListener())
            addPageInfoListener(impl)
            addVideoInfoListener(impl)
            statistics = impl
            // Applies any info set before the collector existed.
            videoInfo?.let { impl.setPlayable(it) }
        }
        player.registerPlayerStateNotify(statistics)
    }

    private fun addPageInfoListener(impl: PlayerStatisticsImpl) {
        impl.setBusinessInfo(object : PlayerStatisticsImpl.BusinessInfo {
            override fun getErrorCode(): String? {
                return null
            }

            override fun getRequestId(): String? {
                // Returns the current PlaybackConfigState.playMode value at each call.
                return PlaybackConfigState.playMode.value
            }

            override fun getBackLink(): String? {
                return null
            }

            override fun getRecallSource(): String? {
                // Maps the bound view's orientation: portrait gives "1", landscape gives "2", and
                // anything else or no view gives "0".
                return when (playerView?.resources?.configuration?.orientation) {
                    Configuration.ORIENTATION_PORTRAIT -> "1"
                    Configuration.ORIENTATION_LANDSCAPE -> "2"
                    else -> "0"
                }
            }
        })
    }

    private fun addVideoInfoListener(impl: PlayerStatisticsImpl) {
        impl.setContentInfo(object :PlayerStatisticsImpl.ContentInfo{
            override fun getCoverUrl(): String? {
                // Returns PlaybackConfigState.rendererSupport at each call.
                return PlaybackConfigState.rendererSupport
            }

            override fun getTitle(): String? {
                return videoInfo?.displayName
            }

            override fun getVideoDuration(): Long? {
                return videoInfo?.duration?.toLong()
            }

            override fun getFilePath(): String? {
                return videoInfo?.localPath
            }

            override fun getFileSize(): Long? {
                return videoInfo?.size
            }

            // Returns the bean's dateAdded value.
            override fun getPlayLength(): Long? {
                return videoInfo?.dateAdded
            }
        })
    }

    fun setVideoInfo(info: LocalVideoInfoBean?): PlayerStatsBinder {
        videoInfo = info
        // A null info clears the field, so the content callbacks return null, but the collector's
        // playable is left as it was.
        if (info != null) {
            statistics?.setPlayable(info)
        }
        return this
    }

    /**
     * Declares no members; an instance is passed to setReportSwitch.
     */
    class EmptyPlayerStateListener() : PlayerStatisticsImpl.ReportSwitch {

    }

    /**
     * Unregisters the collector from the given view only; it does nothing before the first bind,
     * and the stored playerView is kept.
     */
    fun detachPlayerView(player: PlayerView?) {
        if (player == null) {
            return
        }
        statistics?.let {
            player.unRegisterPlayerStateNotify(it)
        }
    }
}
