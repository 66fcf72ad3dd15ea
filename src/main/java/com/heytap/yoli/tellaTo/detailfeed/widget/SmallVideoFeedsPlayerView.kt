/*
 * Vertical feed player view that shows a cached patch ad over the video when playback completes
 * and hides it again when playback restarts. While the video plays, updateProgress asks
 * AldaNorManager to preload an ad once progress passes five seconds. onComplete then calls
 * showAldaNor, whose result is kept in showAds. hideAds, collectPlayInfo and the countdown methods
 * read that flag, and the ad view and its action listener are each created lazily and only once.
 * collectPlayInfo turns the player and ad state into a reused PlaybackState2, which
 * transitionStageInfo exposes as a retry-count and position pair.
 */
package com.heytap.yoli.tellaTo.detailfeed.widget

import com.heytap.yoli.tellaTo.R
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.heytap.common.ad.bean.YoliImageAdInfo
import com.heytap.common.ad.constants.AdPatchBackShortSite
import com.heytap.common.ad.scene.patch.bean.AldaNorBean
import com.heytap.common.ad.scene.patch.bean.AldaNorStatInfo
import com.heytap.common.ad.scene.patch.interf.BackAldaNorActionListener
import com.heytap.common.ad.scene.patch.utils.AldaNorFactory
import com.heytap.common.ad.scene.patch.view.baseadview.BaseAldaNorView
import com.heytap.common.ad.widget.YoliHeytapAdView
import com.heytap.common.ad.widget.YoliImageAdView
import com.heytap.common.util.default
import com.heytap.common.utils.NetworkObserver
import com.heytap.player.feature.dramatracer.DramaPlayTracer
import com.heytap.player.playerview.VerticalFeedsPlayerView
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.utils.ScreenUtils3
import app.detail.action.AdActionListener
import app.detail.action.CommentDialogStatusProvider
import kotlin.math.min
import app.log4.YoliLog
import app.aldanor.AldaNorManager
import com.oplus.media.MediaPlayer
import player.api.MediaPlayer2
import player.api.PlayerContainer
import media.playback.PlaybackState2
import app.common3.isAdOrTransparent
import app.ad2.TransitionablePlayerView

class SmallVideoFeedsPlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : VerticalFeedsPlayerView(context, attrs, defStyle), TransitionablePlayerView {

    companion object {
        const val TAG = "SmallVideoFeedsPlayerView"
    }

    /**
     * Invoked through handleDefaultError; nothing happens when no callback is set.
     */
    interface PlayerViewErrorCallback {
        fun onPlayerDefaultError()

    }

    /**
     * Only its position is read, as the AldaNorStatInfo position for shown ads, falling back to 0
     * when this is null.
     */
    private var sourcePageInfo: SourcePageInfo? = null

    /**
     * A single instance is reused and reset on every collectPlayInfo call, so an earlier returned
     * snapshot is overwritten by the next call.
     */
    private var playInfo: PlaybackState2? = null

    private val videoInfo: UnifiedVideoArticleEntity?
        get() = playable as? UnifiedVideoArticleEntity

    /**
     * Result of the last showAldaNor attempt, cleared only by hideAds.
     */
    private var showAds = false

    /**
     * Set when updateProgress requests a preload and cleared in onPlaying, so each new playback
     * can trigger at most one progress-based preload.
     */
    private var adsPreloaded = false

    private var adsView: BaseAldaNorView<AldaNorBean>? = null

    private var actionListener: BackAldaNorActionListener? = null

    private var imageAdView: YoliHeytapAdView<*>? = null

    var mEnableAds = false
        private set

    /**
     * Set by onActivityPause only while an ad is showing and consumed by onActivityResume to
     * restart the ad countdown.
     */
    private var pausedWhileShowingAds = false

    /**
     * Vertical position the ad's bottom edge is aligned to in updateAdViewGravityCenter; values of
     * 0 or below mean no anchor.
     */
    private var adViewAnchor = 0

    /**
     * 16:9 height from the app screen width, using integer division first, e.g. width 1080 gives
     * 1080 / 16 = 67, times 9 = 603.
     */
    private val adHeight: Int
    private val adWidth: Int

    private var patchCallback: AdActionListener? = null

    private var commentStateListener: CommentDialogStatusProvider? = null

    var playerViewErrorCallback: PlayerViewErrorCallback? = null

    /**
     * Stays -1 until onVideoSizeChange computes a height, so getToppedContentHeight falls back to
     * a 16:9 estimate.
     */
    private var toppedHeight: Int = -1

    init {
        val activity = if (context is Activity) context else null
        adHeight = ScreenUtils3.getAppScreenWidth(activity) / 16 * 9
        adWidth = ScreenUtils3.getAppScreenWidth(activity)
    }

    /**
     * Does nothing unless ads are enabled, no ad view exists yet and extLayer is non-null. The
     * view starts GONE and is added at adWidth by adHeight, and showAldaNorInternal makes it
     * visible on success.
     */
    private fun initAdView(bean: AldaNorBean, layoutId: Int) {
        if (!mEnableAds) return
        if (adsView != null) return
        val extLayer = extLayer
        extLayer?.let {
            initAdsListener()
            adsView = (AldaNorFactory.getBackAldaNorViewByModel(0, context, bean, layoutId) as BaseAldaNorView<AldaNorBean>?)?.apply {
                setActionListener(this@SmallVideoFeedsPlayerView.actionListener)
                this.visibility = View.GONE
                this.isClickable = true
            }
            val layoutParams = FrameLayout.LayoutParams(adWidth, adHeight)
            extLayer.addView(adsView, layoutParams)
        }
    }

    /**
     * Builds one listener shared by every ad view. Detaching hides the ad, and closing hides it,
     * forwards the close to patchCallback and reports the playback session complete when something
     * is loaded.
     */
    private fun initAdsListener() {
        if (actionListener != null) return
        actionListener = object : BackAldaNorActionListener {
            override fun attachPlayer() {
                videoInfo?.let {
                    adsView?.ad
                }
            }

            override fun detachPlayer() {
                hideAds()
            }

            override fun onFullScreenClick(view: View?) {
                YoliLog.debug(TAG, "onFullScreenClick")
                patchCallback?.onFullscreenClick(collectPlayInfo())
            }

            override fun onAdCloseClick(view: View?, closeType: Int, isManual: Boolean) {
                YoliLog.debug(TAG, "onAdCloseClick")
                hideAds()
                patchCallback?.onAdCloseClick()
                //关闭贴片广告后通知播放会话结束
                playable?.let {
                    detailPlayerViewListener?.onPlaybackSessionComplete()
                }
            }

            override fun onAdStartShow(show: Boolean, adLocation: String) {

            }

            override fun onAdClick(view: View?) {

            }

            override fun onBackClick(view: View?) {
            }

        }
    }

    /**
     * Skips entities whose style is ad or transparent, and requests an ad sized to this view's ad
     * dimensions for the LIST site.
     */
    private fun preloadAds() {
        if (mEnableAds && mPlayable is UnifiedVideoArticleEntity && !((mPlayable as UnifiedVideoArticleEntity).styleType.isAdOrTransparent())) {
            AldaNorManager.getInstance().preloadAdForEntity(
                mPlayable as UnifiedVideoArticleEntity,
                adWidth,
                adHeight,
                AdPatchBackShortSite.LIST
            )
        }
    }

    /**
     * Stores the result in showAds through showAldaNor(time), so isShowAds reflects whether the
     * last attempt succeeded.
     */
    private fun showAldaNor(): Boolean {
        showAldaNor(-1L)
        return showAds
    }

    /**
     * A show is attempted only when ads are enabled both here and in AldaNorManager, something is
     * playing, and the ad view is not already visible.
     */
    private fun showAldaNorInternal(time: Long): Boolean {
        if (mEnableAds && mPlayable != null && AldaNorManager.getInstance().isEnabled &&
            !adsView?.let { it.visibility == View.VISIBLE }.default()
        ) {
            var adsView = getAdsView()
            // The cast assumes the loaded playable is a UnifiedVideoArticleEntity, and will throw
            // otherwise.
            val entity = (mPlayable as UnifiedVideoArticleEntity)
            val aldaNorBean = AldaNorManager.getInstance().getCachedAd(entity)
            // With a cached ad the view is created if needed, fed the ad and told to show. Without
            // one, a DETAIL-site preload is requested when the network is up, so a later attempt
            // can succeed, and this attempt fails.
            val success = if (aldaNorBean != null) {
                initAdView(aldaNorBean, adsLayoutId)
                adsView = getAdsView()
                adsView?.setData(
                    mutableListOf(aldaNorBean),
                    AldaNorStatInfo(sourcePageInfo?.position ?: 0, false, entity.fromId)
                )
                adsView?.show(time) ?: false
            } else {
                if (NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                    AldaNorManager.getInstance().preloadAdForEntity(
                        entity, adWidth, adHeight, AdPatchBackShortSite.DETAIL
                    )
                }
                false
            }
            // On success the play button is hidden and the extension layer gets its background;
            // hideAds removes that background again.
            if (success) {
                showPlayButton(false)
                setExtLayerBackground(true)
            }
            adsView?.let { view ->
                if (success) {
                    if (view.visibility != View.VISIBLE) {
                        view.visibility = View.VISIBLE
                    }
                } else {
                    if (view.visibility != View.GONE) {
                        view.visibility = View.GONE
                    }
                }
            }
            // The ad is centred or anchored when the comment dialog is closed and pinned to the
            // top when it is open.
            if (success) {
                val isCommentDialogOpened = commentStateListener?.isCommentDialogOpened()
                YoliLog.debug(
                    TAG, "showAldaNorInternal. isCommentDialogOpened() :$isCommentDialogOpened()"
                )
                updateAdViewGravityCenter(!isCommentDialogOpened!!)
            }
            return success
        }
        return false
    }

    private fun getAdsView(): BaseAldaNorView<AldaNorBean>? {
        return adsView
    }

    private val adsLayoutId: Int
        get() = R.layout.lay_feeds_ads_layout

    override fun clearContentMarginInternalGravity(): Int {
        return Gravity.CENTER
    }

    override fun attachPlayer(player: MediaPlayer2?) {
        super.attachPlayer(player)
        videoInfo
    }

    /**
     * Case trace: player state 2 or 3 gives retryCount 1 and the player position, also stored as
     * continuePosition. Otherwise, a showing ad gives retryCount 2 and the ad's current time.
     * State 6 gives the player position with retryCount 1 when connected, else 4, and any other
     * state gives 0. With no player, only the showing-ad case fills values.
     */
    fun collectPlayInfo(): PlaybackState2 {
        if (playInfo == null) {
            playInfo = PlaybackState2()
        } else {
            playInfo?.reset()
        }
        playInfo?.run {
            this.track = this@SmallVideoFeedsPlayerView
            this.source = playable
            loading = false
            player?.let { p ->
                val playerState = p.state
                YoliLog.debug(
                    TAG, "collectPlayInfo state = %d, mShowAds = %b", playerState, showAds
                )
                if (2 == playerState || 3 == playerState) {
                    retryCount = 1
                    position = p.currentPosition
                    (source as UnifiedVideoArticleEntity).continuePosition = position
                } else {
                    if (showAds) {
                        retryCount = 2
                        position = adsView?.getCurrentTime() ?: 0L
                    } else if (6 == playerState) {
                        position = p.currentPosition
                        (source as UnifiedVideoArticleEntity).continuePosition = position
                        retryCount =
                            if (NetworkObserver.NetworkCacheUtils.isNetworkConnected()) 1 else 4
                    } else {
                        retryCount = 0
                    }
                }
            } ?: run {
                if (showAds) {
                    retryCount = 2
                    position = adsView?.getCurrentTime() ?: 0L
                }
            }
        }
        return playInfo!!
    }

    /**
     * Exposes the retryCount and position from a fresh collectPlayInfo call.
     */
    override val transitionStageInfo: Pair<Int, Long>
        get() {
        with(collectPlayInfo()) {
            return Pair(retryCount, position)
        }
    }

    override fun getDeskPlayerView(): PlayerContainer {
        return this
    }

    val isShowAds: Boolean
        get() = showAds

    /**
     * No-op unless showAds is set; it resets the ad view and hides it.
     */
    fun hideAds() {
        if (!showAds) return
        removeExtLayerBackground()
        showAds = false
        adsView?.run {
            this.reset()
            if (this.visibility != View.GONE) {
                this.visibility = View.GONE
            }
        }
    }

    /**
     * Only records the pause; the ad countdown is resumed in onActivityResume.
     */
    override fun onActivityPause() {
        super.onActivityPause()
        if (isShowAds) {
            pausedWhileShowingAds = true
        }
    }

    override fun onActivityResume() {
        super.onActivityResume()
        if (isShowAds && pausedWhileShowingAds) {
            pausedWhileShowingAds = false
            getAdsView()?.continueCountDown()
        }
    }

    /**
     * Passes -1 as the show time through the no-argument overload.
     */
    override fun onComplete() {
        super.onComplete()
        showAldaNor()
    }

    /**
     * A restarted video removes any visible ad and starts the image ad's download button
     * animation.
     */
    override fun onPlay() {
        super.onPlay()
        hideAds()
        imageAdView?.startDownloadBtnAnim()
    }

    override fun onPlaying() {
        super.onPlaying()
        adsPreloaded = false
    }

    /**
     * Content height for the video at the narrower screen side, e.g. screen 1080x2400 and video
     * 1920x1080 give 1080 * 0.5625 = 607.
     */
    override fun onVideoSizeChange(w: Int, h: Int, angle: Int, ratio: Float) {
        super.onVideoSizeChange(w, h, angle, ratio)
        val activity = if (context is Activity) context as Activity else null
        toppedHeight = (min(
            ScreenUtils3.getAppScreenWidth(activity), ScreenUtils3.getAppScreenHeight(activity)
        ) * (1.0f * h / w)).toInt()
    }

    override fun getToppedContentHeight(): Int {
        // Fallback is 9/16 of the view width, e.g. width 1080 gives 607.
        return if (toppedHeight > 0) toppedHeight else (9 * width / 16f).toInt()
    }

    fun handleDefaultError() {
        playerViewErrorCallback?.onPlayerDefaultError()
    }

    fun pauseAdCountDown() {
        if (isShowAds) {
            getAdsView()?.pauseCountDown()
        }
    }

    fun resumeAdCountDown() {
        if (isShowAds) {
            getAdsView()?.continueCountDown()
        }
    }

    fun setAdViewAnchor(adViewAnchor: Int?) {
        adViewAnchor?.let {
            this.adViewAnchor = it
            YoliLog.debug(TAG, "setAdViewAnchor. mAdViewAnchor = %d", this.adViewAnchor)
        }
    }

    override fun setPlayer(player: MediaPlayer2?) {
        // The tracer is set on the player before the base class receives it.
        player?.setPlayTracer(DramaPlayTracer.getInstance())
        super.setPlayer(player)
    }

    /**
     * Acts only on a visible ad view. When centering, a positive anchor larger than adHeight puts
     * the ad at the top with topMargin anchor minus adHeight, e.g. anchor 1000 and height 603 give
     * 397. Otherwise the ad is centred, and non-centering pins it to the top with margin 0.
     */
    fun updateAdViewGravityCenter(center: Boolean) {
        adsView?.run {
            if (this.visibility == View.VISIBLE) {
                val layoutParams = this.layoutParams as FrameLayout.LayoutParams
                if (center) {
                    YoliLog.debug(
                        TAG, "center. mAdViewAnchor = " + this@SmallVideoFeedsPlayerView.adViewAnchor
                    )
                    layoutParams.gravity = Gravity.TOP
                    if (adViewAnchor > 0) {
                        if (adViewAnchor - adHeight > 0) {
                            layoutParams.topMargin = adViewAnchor - adHeight
                        } else {
                            layoutParams.gravity = Gravity.CENTER
                        }
                    } else {
                        layoutParams.gravity = Gravity.CENTER
                    }
                } else {
                    layoutParams.gravity = Gravity.TOP
                    layoutParams.topMargin = 0
                }
                this@SmallVideoFeedsPlayerView.adsView?.layoutParams = layoutParams
            }
        }
    }

    /**
     * The time is passed through to the ad view's show call.
     */
    fun showAldaNor(time: Long) {
        showAds = showAldaNorInternal(time)
    }

    override fun updateProgress(newProgress: Long) {
        super.updateProgress(newProgress)
        // A preload is requested at most once per playback, only when no ad is cached for the
        // current video and progress has reached the five-second constant.
        if (!adsPreloaded && !AldaNorManager.getInstance().hasCachedAd(videoInfo)) {
            // 播放满五秒后预加载贴片广告
            if (newProgress >= app.config2.Constants2.FIVE_SECONDS) {
                adsPreloaded = true
                preloadAds()
            }
        }
    }

    /**
     * Receives the fullscreen and close events raised by the ad action listener.
     */
    fun setOnAldaNorCb(patchCallback: AdActionListener) {
        this.patchCallback = patchCallback
    }

    /**
     * Consulted when an ad is shown to decide whether it is centred or pinned to the top.
     */
    fun setOnCommentStateListener(detailDialogStateListener: CommentDialogStatusProvider) {
        this.commentStateListener = detailDialogStateListener
    }

    fun setImageAdView(adView: YoliImageAdView<YoliImageAdInfo>?) {
        this.imageAdView = adView
    }

    private var transitioning = false

    /**
     * Backed by the transitioning field; this class only stores the value.
     */
    override var isTransitioning: Boolean
        get() = transitioning
        set(transitioning) {
        this.transitioning = transitioning
    }
}
