/*
 * Base activity for the playback detail screens, holding the shared player views, playback flags
 * and the current video. onCreate first lets the subclass handle the intent through dealIntent. If
 * the subclass does not stop there, it applies full-screen orientation and hands the rest of
 * creation to dispatchOnCreate. The videoInfo setter keeps a chain of previous videos and carries
 * the resume position across updates to the same article. onSaveInstanceState stores the current
 * video so a subclass can restore it.
 */
package com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import com.heytap.common.ad.stat.AdStatUtil
import com.heytap.mid_kit.common.base.DetailBaseActivity
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.commoninterface.playback.constants.PlaybackMode
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.ttad.ad.playerview.HeytapPlayerView
import app.AppContextHolder
import app.common3.BuildFlags
import app.log4.YoliLog

abstract class BasePlaybackDetailActivity : DetailBaseActivity() {

    companion object {
        private const val TAG = "BasePlaybackDetailActivity"
        const val SAVED_VIDEO_INFO = "saved_video_info"
    }

    /**
     * 播放器
     */
    var playerView: HeytapPlayerView? = null

    /**
     * 播放器容器
     */
    var playContainerView: View? = null

    /**
     * 是否反向重力
     */
    var isReverse: Boolean = false

    /**
     * 当前是否自播控制
     */
    var isCurrentAutoPlay: Boolean = false

    var lastDocId: String? = null

    /**
     * 第一个视频
     */
    var firstInVideo: DrareVanContentEntity? = null

    /**
     * 播放状态
     */
    var isPlaying: Boolean = false

    /**
     * 视频播放起点时间
     */
    var startTime: Long = 0

    /**
     * 沉浸式视频数据,其中「prevVideoInfo」,「continuePosition」,为同一视频记录播放状态
     */
    var videoInfo: DrareVanContentEntity? = null
        set(videoInfo) {
            // Assigning the same object again is ignored, so the chain and the log are not
            // touched.
            if (videoInfo !== field) {
                val oldInfo = field
                // Same article again, e.g. old articleId "A" at continuePosition 5000 and new "A":
                // the new entity takes position 5000 and the old entity's prevVideoInfo, so the
                // chain does not grow.
                if (videoInfo != null && videoInfo.articleId != null && videoInfo.articleId == oldInfo?.articleId) {
                    // Only a positive saved position is carried over; 0 or -1 keeps the new
                    // entity's own value.
                    if ((oldInfo?.continuePosition ?: -1) > 0) {
                        videoInfo?.continuePosition = oldInfo?.continuePosition ?: 0
                    }
                    videoInfo.prevVideoInfo = oldInfo?.prevVideoInfo
                    field = videoInfo
                } else {
                    // A different article links the old entity as prevVideoInfo, e.g. "A" then "B"
                    // gives B.prevVideoInfo = A. Assigning null simply clears the field.
                    if (oldInfo != null && videoInfo != null) {
                        videoInfo.prevVideoInfo = oldInfo
                    }
                    field = videoInfo
                }

                if (BuildFlags.isDebug) {
                    YoliLog.debug(
                        TAG,
                        "currentDocId=%s, lastDocId=%s\n title:%s\n preTitle:%s",
                        videoInfo?.itemID,
                        videoInfo?.prevVideoInfo?.itemID,
                        videoInfo?.title,
                        videoInfo?.prevVideoInfo?.title
                    )
                }
            }
        }

    /**
     * 播放模式
     */
    var mode: PlaybackMode = PlaybackMode.PLAYBACK_MODE_NORMAL

    /**
     * 是否从外部push进来的
     */
    var fullScreenPush: Boolean = false

    /**
     * 是否从全屏的状态发生切换
     */
    var isFullScreen: Boolean = false

    var sourcePageInfo: SourcePageInfo? = null

    /**
     * 外部启动扩展信息
     */
    var extention: String? = null

    /**
     * 外部启动的页面
     */
    var url: String? = null

    @SuppressLint("ClickableViewAccessibility")
    final override fun onCreate(savedInstanceState: Bundle?) {
        // When dealIntent returns true, the orientation setup and dispatchOnCreate are skipped.
        // super.onCreate is still called because Activity requires it.
        if (dealIntent(intent, savedInstanceState)) {
            super.onCreate(savedInstanceState)
            return
        }
        super.onCreate(savedInstanceState)
        // Full-screen mode locks landscape, or reverse landscape when isReverse is set. This
        // happens before dispatchOnCreate builds the page.
        if (PlaybackMode.PLAYBACK_MODE_FULLSCEEN == mode) {
            requestedOrientation =
                if (isReverse) ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            initPort = true
        }
        if (null != savedInstanceState) {
            YoliLog.info(TAG, "XXX ${savedInstanceState.getBoolean("isFullScreen")}")
        }

        // A page that does not support right-to-left locales keeps its left-to-right layout.
        if (!supportRtl()) window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        dispatchOnCreate(intent, savedInstanceState)
    }

    /** Whether the page mirrors its layout for right-to-left locales. */
    open fun supportRtl(): Boolean = true

    abstract fun dealIntent(intent: Intent?, savedInstanceState: Bundle?): Boolean

    abstract fun dispatchOnCreate(intent: Intent?, savedInstanceState: Bundle?)

    /**
     * Initialized in the constructor, before the activity has a base context, so the dimension is
     * read through the application context.
     */
    val videoPortHeight =
        AppContextHolder.getInstance().context.resources.getDimensionPixelOffset(R.dimen.playback_detail_video_port_height)

    override fun onResume() {
        super.onResume()
        // Sets a global ad code every time any of these screens comes to the front.
        AdStatUtil.CURRENT_AD_CODE = "2"
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isFullScreen", isFullScreen)
        // Saves the current video under SAVED_VIDEO_INFO, so DrareVanContentEntity must be
        // Serializable.
        outState.putSerializable(SAVED_VIDEO_INFO, videoInfo)
    }
}
