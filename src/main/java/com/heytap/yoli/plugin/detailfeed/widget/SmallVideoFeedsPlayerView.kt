/*
 * Runs a vertical feed player that can also show a post-roll AldaNor ad view inside extLayer and
 * report a playback snapshot for view transitions. Once progress reaches Constants2.FIVE_SECONDS
 * with no cached ad, updateProgress calls preloadAds. onComplete then calls showAldaNor, which
 * takes the cached ad, builds the ad view on first use through initAdView and shows it, and onPlay
 * or a close click calls hideAds. mShowAds, mAdsView and mIsRequestedAd carry this state between
 * the callbacks. Because mEnableAds is false, these ad paths exit early, and collectPlayInfo and
 * the content height override do the work that is visible.
 */
package com.heytap.yoli.plugin.detailfeed.widget

import app.config2.Constants2
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.heytap.common.ad.bean.YoliImageAdInfo
import com.heytap.common.ad.constants.AdPatchBackShortSite
import com.heytap.common.ad.scene.patch.bean.AldaNorBean
import com.heytap.common.ad.scene.patch.bean.AldaNorStatInfo
import com.heytap.common.ad.scene.patch.interf.BackAldaNorActionListener
import com.heytap.common.ad.scene.patch.utils.AldaNorFactory
import com.heytap.common.ad.scene.patch.view.baseadview.BaseAldaNorView
import com.heytap.common.ad.widget.YoliHeytapAdView
import com.heytap.common.ad.widget.YoliImageAdView
import com.heytap.common.utils.NetworkObserver
import com.heytap.player.playerview.VerticalFeedsPlayerView
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.utils.ScreenUtils
import com.heytap.yoli.plugin.detailfeed.R
import com.heytap.yoli.plugin.detailfeed.common.listener.IDetailDialogStateListener
import com.heytap.yoli.plugin.detailfeed.common.listener.OnAldaNorCallback
import app.common3.isAdOrTransparent
import kotlin.Pair
import kotlin.jvm.JvmOverloads
import app.log4.YoliLog
import app.aldanor.AldaNorManager
import media.playback.PlaybackState2
import player.api.MediaPlayer2
import player.api.Playable
import player.api.PlayerContainer
import app.ad2.TransitionablePlayerView

class SmallVideoFeedsPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VerticalFeedsPlayerView(context, attrs, defStyleAttr), TransitionablePlayerView {

    companion object {
        const val TAG = "SmallVideoFeedsPlayerView"
    }

    /**
     * Always false here, so preloadAds, initAdView and showAldaNorInternal all return early and no
     * ad view is ever created.
     */
    val mEnableAds: Boolean = false
    /**
     * True only after showAldaNorInternal reports a shown ad; hideAds clears it, and
     * collectPlayInfo reads it to report the ad's time instead of the video's.
     */
    private var mShowAds = false
    private var mAdsView: BaseAldaNorView<AldaNorBean>? = null

    /**
     * Set on activity pause only while an ad shows, so onActivityResume continues the countdown
     * only when this pause stopped it.
     */
    private var mPauseAds = false

    private var mPlayInfo: PlaybackState2? = null

    /**
     * Keeps updateProgress from calling preloadAds more than once; onPlaying clears it.
     */
    private var mIsRequestedAd = false
    /**
     * The division runs before the multiplication, so a 1080 px wide screen gives 1080 / 16 = 67,
     * times 9 = 603.
     */
    private val mAdHeight: Int
    private val mAdWidth: Int
    private var mAdViewAnchor = 0 // 广告兜底的 view 布局位置
    private var mDetailDialogStateListener: IDetailDialogStateListener? = null

    private var mOnAldaNorCallback: OnAldaNorCallback? = null

    /**
     * Stays -1 until the first onVideoSizeChange; until then getToppedContentHeight falls back to
     * a 16:9 height.
     */
    private var playerViewWindowHeight = -1

    private val deskPlayerView: PlayerContainer = this

    private var mAldaNorActionListener: BackAldaNorActionListener? = null

    private var mImageAdView: YoliHeytapAdView<*>? = null

    override var isTransitioning = false

    private var mPageInfo: SourcePageInfo? = null

    init {
        // 视频保持宽屏16:9
        this.mAdHeight = ScreenUtils.getAppScreenWidth(context as? Activity) / 16 * 9
        this.mAdWidth = ScreenUtils.getAppScreenWidth(context as? Activity)
    }

    fun isShowAds(): Boolean {
        return mShowAds
    }

    override fun clearContentMarginInternalGravity(): Int {
        return Gravity.CENTER
    }

    override fun getDeskPlayerView(): PlayerContainer {
        return deskPlayerView
    }

    /**
     * 预加载广告
     */
    private fun preloadAds() {
        if (mEnableAds) {
            val videoInfo = playable
            // 广告或透明样式的视频无需预加载
            if (videoInfo is UnifiedVideoArticleEntity && !videoInfo.styleType.isAdOrTransparent()) {
                AldaNorManager.getInstance()
                    .preloadAdForEntity(
                        videoInfo,
                        mAdWidth,
                        mAdHeight,
                        AdPatchBackShortSite.LIST
                    )
            }
        }
    }

    override fun attachPlayer(mediaPlayer: MediaPlayer2?) {
        super.attachPlayer(mediaPlayer)
        getVideoInfo()
    }

    /**
     * 设置对应的广告自定义 view 布局
     */
    private fun getAdsLayoutId(): Int {
        return R.layout.plugin_detailfeed_layout_ad
    }

    private fun getAdsView(): BaseAldaNorView<AldaNorBean>? {
        return mAdsView
    }

    /**
     * Reuses one PlaybackState2 and resets it on each call, so an earlier result held by a caller
     * is overwritten. retryCount becomes 1 for player states 2 and 3, 2 while an ad shows, 1 or 4
     * for state 6 depending on the network, and 0 otherwise.
     */
    fun collectPlayInfo(): PlaybackState2 {
        var playInfo = mPlayInfo
        if (playInfo == null) {
            playInfo = PlaybackState2()
            mPlayInfo = playInfo
        } else {
            playInfo.reset()
        }
        playInfo.track = this
        playInfo.source = playable
        playInfo.loading = false
        val player = player

        // With no player, only a showing ad fills in retryCount and position; otherwise both keep
        // the values reset left them.
        if (player == null) {
            if (mShowAds) {
                playInfo.retryCount = 2
                playInfo.position = mAdsView?.currentTime ?: 0L
            }
            return playInfo
        } else {
            val state = player.state
            YoliLog.debug(TAG, "collectPlayInfo state = %d, mShowAds = %b", state, mShowAds)
            when (state) {
                // The cast needs the playable to be a UnifiedVideoArticleEntity, because the
                // position is also written back as its continuePosition.
                2, 3 -> {
                    playInfo.retryCount = 1
                    playInfo.position = player.currentPosition
                    (playInfo.source as UnifiedVideoArticleEntity).continuePosition = playInfo.position
                }
                else -> {
                    if (mShowAds) {
                        playInfo.retryCount = 2
                        playInfo.position = mAdsView?.currentTime ?: 0L
                    } else if (state == 6) {
                        playInfo.position = player.currentPosition

                        (playInfo.source as UnifiedVideoArticleEntity).continuePosition = playInfo.position
                        // For example, state 6 while connected gives 1, and state 6 while offline
                        // gives 4.
                        playInfo.retryCount = if (NetworkObserver.NetworkCacheUtils.isNetworkConnected()) 1 else 4
                    } else {
                        playInfo.retryCount = 0
                    }
                }
            }
        }

        return playInfo
    }

    private fun getVideoInfo(): UnifiedVideoArticleEntity? {
        val playable: Playable? = playable;
        return if (playable is UnifiedVideoArticleEntity) playable as UnifiedVideoArticleEntity else null
    }

    /**
     * Does nothing unless an ad is shown, so repeated calls from onPlay, detachPlayer and a close
     * click are harmless.
     */
    fun hideAds() {
        if (!mShowAds) {
            return
        }
        // The ext layer background and the ad view are cleared together, matching what
        // showAldaNorInternal sets when an ad shows.
        removeExtLayerBackground()
        mShowAds = false
        mAdsView?.apply {
            reset()
            if (visibility != View.GONE) {
                visibility = View.GONE
            }
        }
    }

    /**
     * Builds the ad view at most once; it starts GONE and clickable and is sized mAdWidth by
     * mAdHeight. When extLayer is null nothing is built, so a later call tries again.
     */
    private fun initAdView(aldaNorBean: AldaNorBean, adsLayoutId: Int) {
        if (!mEnableAds) {
            return
        }

        if (mAdsView != null) {
            return // 已初始化
        }

        var extLayer = extLayer
        if (extLayer != null) {
            // The listener is created first so that setActionListener receives a non-null
            // instance.
            initAdsListener()

            mAdsView = (AldaNorFactory.getBackAldaNorViewByModel(
                0,
                context,
                aldaNorBean,
                adsLayoutId
            ) as BaseAldaNorView<AldaNorBean>?)?.apply {
                setActionListener(mAldaNorActionListener)
                visibility = View.GONE
                isClickable = true
            }

            val layoutParams = FrameLayout.LayoutParams(mAdWidth, mAdHeight)
            extLayer.addView(mAdsView, layoutParams)
        }
    }

    /**
     * Creates the shared action listener only once; the full-screen and close callbacks pass on to
     * mOnAldaNorCallback.
     */
    private fun initAdsListener() {
        if (mAldaNorActionListener != null) {
            return
        }

        mAldaNorActionListener = object : BackAldaNorActionListener {
            override fun onAdStartShow(isShown: Boolean, adLocation: String) {
            }

            override fun onAdClick(view: View?) {
            }

            override fun onBackClick(v: View?) {
            }

            override fun onFullScreenClick(v: View?) {
                YoliLog.debug(TAG, "onFullScreenClick")

                mOnAldaNorCallback?.onFullscreenClick(collectPlayInfo())
            }

            // Hides the ad, notifies the callback, and then reports the playback session as
            // complete to the playable's detailPlayerViewListener.
            override fun onAdCloseClick(view: View?, type: Int, closeFromPlayer: Boolean) {
                YoliLog.debug(TAG, "onAdCloseClick")
                hideAds()
                mOnAldaNorCallback?.onAdCloseClick()
                playable?.apply { detailPlayerViewListener?.onPlaybackSessionComplete() }
            }

            override fun attachPlayer() {
                getVideoInfo()?.let { mAdsView?.ad }
            }

            override fun detachPlayer() {
                hideAds()
            }
        }

    }

    /**
     * Passes -1L as the delay and returns the mShowAds value that the call just stored.
     */
    private fun showAldaNor(): Boolean {
        showAldaNor(-1L)
        return mShowAds
    }

    fun showAldaNor(delayMillis: Long) {
        mShowAds = showAldaNorInternal(delayMillis)
    }

    /**
     * Returns false early when ads are off, no playable exists, the manager is disabled or the ad
     * view is already visible; with mEnableAds false it therefore always returns false.
     */
    private fun showAldaNorInternal(delayMillis: Long): Boolean {
        if (!mEnableAds || playable == null || !AldaNorManager.getInstance().isEnabled ||
            mAdsView?.isVisible == true
        ) {
            return false
        }

        // The ad view is read again after initAdView, which creates it on the first cached ad.
        var adsView = getAdsView()
        // The cast needs the playable to be a UnifiedVideoArticleEntity.
        val video = this.playable as UnifiedVideoArticleEntity

        var hasAd = false
        val ad = AldaNorManager.getInstance().getCachedAd(video)

        if (ad != null) {
            initAdView(ad, getAdsLayoutId())
            adsView = getAdsView()
            adsView?.let {
                it.setData(
                mutableListOf(ad), AldaNorStatInfo(
                    mPageInfo?.position ?: 0,
                    false,
                    video.fromId))
            }
            // hasAd is true only when a cached ad exists, the view could be built, and show
            // reports success.
            hasAd = adsView?.show(delayMillis) ?: false
        } else {
            // 无缓存广告时，联网状态下重新预加载
            if (NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                AldaNorManager.getInstance()
                    .preloadAdForEntity(
                        video, mAdWidth, mAdHeight,
                        AdPatchBackShortSite.DETAIL
                    )
            }
        }

        // The hidden play button and the ext layer background go together with a shown ad; hideAds
        // removes the background again.
        if (hasAd) {
            showPlayButton(false)
            setExtLayerBackground(true)
        }

        adsView?.apply {
            if (hasAd) {
                if (visibility != View.VISIBLE) {
                    visibility = View.VISIBLE
                }
            } else {
                if (visibility != View.GONE) {
                    visibility = View.GONE
                }
            }
        }
        if (hasAd) {
            val isCommentDialogOpened = mDetailDialogStateListener?.isCommentDialogOpened()
            YoliLog.debug(TAG, "showAldaNorInternal. isCommentDialogOpened :" +
                    isCommentDialogOpened)
            // The !! needs setOnCommentStateListener to have been called before an ad shows. An
            // open comment dialog sends the ad to the top, and a closed one centers it.
            updateAdViewGravityCenter(!isCommentDialogOpened!!)
        }

        return hasAd
    }

    override fun onActivityPause() {
        super.onActivityPause()
        if (isShowAds()) {
            mPauseAds = true
        }
    }

    override fun onActivityResume() {
        super.onActivityResume()
        if (isShowAds() && mPauseAds) {
            mPauseAds = false
            getAdsView()?.continueCountDown()
        }
    }

    fun pauseAdCountDown(){
        if (isShowAds()) {
            getAdsView()?.pauseCountDown()
        }
    }

    fun resumeAdCountDown(){
        if(isShowAds()){
            getAdsView()?.continueCountDown()
        }
    }

    /**
     * 更新广告兜底的 view 显示位置
     */
    fun setAdViewAnchor(adViewAnchor: Int?) {
        // A null anchor leaves the previous value unchanged.
        adViewAnchor?.let {
            mAdViewAnchor = it
            YoliLog.debug(TAG, "setAdViewAnchor. mAdViewAnchor = %d", mAdViewAnchor)
        }
    }

    /**
     * 更新广告布局显示一直到评论面板打开之前保证都是居中。
     */
    fun updateAdViewGravityCenter(center: Boolean) {
        // Acts only on a visible ad view. With center set, an anchor of 1500 and an ad height of
        // 603, the ad is top-aligned with a topMargin of 897, so its bottom edge sits at the
        // anchor. An anchor of 500 gives 500 - 603 < 0, so the ad is centered instead. The CENTER
        // branches keep any earlier topMargin.
        if (mAdsView != null && mAdsView?.visibility == View.VISIBLE) {
            val adsViewReLayout = mAdsView?.layoutParams as FrameLayout.LayoutParams
            if (center) {
                YoliLog.debug(TAG, "center. mAdViewAnchor = $mAdViewAnchor")
                adsViewReLayout.gravity = Gravity.TOP
                if (mAdViewAnchor > 0) {
                    if (mAdViewAnchor - mAdHeight > 0) {
                        adsViewReLayout.topMargin = mAdViewAnchor - mAdHeight
                    } else {
                        adsViewReLayout.gravity = Gravity.CENTER
                    }
                } else {
                    adsViewReLayout.gravity = Gravity.CENTER
                }
            } else {
                adsViewReLayout.gravity = Gravity.TOP
                adsViewReLayout.topMargin = 0
            }
            mAdsView?.apply { layoutParams = adsViewReLayout }
        }
    }

    override fun onVideoSizeChange(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
        super.onVideoSizeChange(width, height, unappliedRotationDegrees, pixelWidthHeightRatio)
        val windowWidth = ScreenUtils.getAppScreenWidth(getContext() as? Activity)
        val windowHeight = ScreenUtils.getAppScreenHeight(getContext() as? Activity)
        val windowMin = windowWidth.coerceAtMost(windowHeight)
        // Scales the video's aspect ratio to the screen's shorter side; for example, a 1080x2400
        // screen and a 1920x1080 video give 1080 * 0.5625 = 607.5, which becomes 607.
        playerViewWindowHeight = (windowMin * (height * 1f / width)).toInt()
    }

    /**
     * Before any video size is known, a view 1080 px wide reports 1080 * 9 / 16 = 607.
     */
    override fun getToppedContentHeight(): Int {
        return if (playerViewWindowHeight <= 0) {
            (width * 9f / 16).toInt()
        } else {
            playerViewWindowHeight
        }
    }


    override fun onPlaying() {
        super.onPlaying()
        mIsRequestedAd = false
    }

    /**
     * A new play removes any post-roll ad and restarts the image ad's download button animation.
     */
    override fun onPlay() {
        super.onPlay()
        hideAds()
        mImageAdView?.startDownloadBtnAnim()
    }

    override fun onComplete() {
        super.onComplete()
        showAldaNor()
    }

    /**
     * 监听当前播放视频进度
     */
    override fun updateProgress(progress: Long) {
        super.updateProgress(progress)
        // The flag is set before preloadAds, so even when preloadAds does nothing, no new request
        // is made until onPlaying clears the flag.
        if (!mIsRequestedAd && !AldaNorManager.getInstance().hasCachedAd(getVideoInfo())) {
            if (progress >= Constants2.FIVE_SECONDS) {
                mIsRequestedAd = true
                preloadAds()
            }
        }
    }

    /**
     * Each read calls collectPlayInfo, which resets and refills the shared PlaybackState2, and
     * returns its retryCount and position.
     */
    override val transitionStageInfo: Pair<Int, Long>
        get() {
            collectPlayInfo().let {
                return Pair(it.retryCount, it.position)
            }
        }

    fun setImageAdView(imageAdView: YoliImageAdView<YoliImageAdInfo>?) {
        mImageAdView = imageAdView
    }

    fun setOnCommentStateListener(detailDialogStateListener: IDetailDialogStateListener) {
        mDetailDialogStateListener = detailDialogStateListener
    }

    fun setOnAldaNorCb(patchCallback: OnAldaNorCallback) {
        mOnAldaNorCallback = patchCallback
    }
}
