/*
 * Runs pre-roll (patch) ads and pause ads for the film detail player, and works with sibling
 * plugins that it looks up by name. When a video detail arrives, onVideoDetailReady clears the
 * showing flag and runs the canShowAd filter chain. It then either requests a pre-roll through
 * VideoAldaNorManager, whose callback updates adShowing and the shared play holder's plugin state,
 * or writes a state directly so playback can go on. Pause ads are added on a pausing double tap
 * and removed on state changes, errors and close clicks; mgmobile sources use a proxy image view
 * and other sources use the controller. On resume, dealPlayerRelease reads adShowing, the stored
 * playable and the plugin state to choose between resuming the ad, reloading it and replaying the
 * video. setContext has to run first because it creates the controller, the view models and the
 * listeners.
 */
package com.heytap.longvideo.detail.player.plugin

import com.heytap.longvideo.detail.R

import ad.config.PreAldaNorConfig
import longvideo.util.LongVideoAdsUtils.bindAdViewWithVideo
import app.ad4.AdStatParamsBuilder
import app.ad4.LongVideoAldaNorManager
import app.ad4.LongVideoPreAldaNorController
import app.ad4.AldaNorPlaybackListener
import app.ad4.VideoAldaNorManager
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.AppContextHolder
import app.common3.BuildFlags
import com.garberex.responsiveui.config.UIConfig
import com.heytap.browser.player.common.ad.IAdPlayerListener
import com.heytap.common.ad.api.AdDataManager
import com.heytap.common.ad.api.IAldaNorView
import com.heytap.common.ad.api.IYoliAdViewListener
import com.heytap.common.ad.bean.YoliProxyImageAdInfo
import com.heytap.common.ad.scene.patch.bean.AldaNorBean
import com.heytap.common.ad.scene.patch.repo.AldaNorInfo
import com.heytap.common.ad.scene.patch.view.image.LongVideoAbsImageAdView
import com.heytap.common.ad.scene.patch.view.multislice.LongVideoMultiSliceAdView
import com.heytap.common.ad.stat.AdStatUtil
import com.heytap.common.ad.utils.isPlaying
import com.heytap.common.ad.widget.YoliProxyImageAdView
import com.heytap.common.ad.widget.YoliUnifiedAdView
import com.heytap.longvideo.detail.player.core.view.FilmPlayerView
import com.heytap.longvideo.detail.player.plugin.playplugin.PlayPluginImpl
import com.heytap.longvideo.detail.utils.PlayerOrientationUtils
import com.heytap.longvideo.detail.viewmodel.FilmDetailPlayModel
import com.heytap.longvideo.detail.viewmodel.FilmDetailViewModel
import com.heytap.longvideo.detail.viewmodel.bean.SelectEpisodeItemBean
import com.heytap.longvideo.framework.player.plugins.AbsPlayerViewPlugin
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.longvideo.protocols.minors.IMinorsService
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.minors.player.plugin.MinorsPlayPluginImpl
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService
import com.heytap.yoli.component.stat.ListStatBuilder
import com.heytap.yoli.component.stat.VipPurchaseStat
import app.log4.YoliLog
import app.stat.StatisticsPageTracker
import app.pip2.PipModeListener
import player.api.Playable
import app.media3.PlayerError
import pluginapi.PlayerEventCallback
import pluginapi.PlayerPluginFeatures
import pluginapi.PluginOptionListener
import plugin.PluginContext
import playerlistener.PlayerStateListener
import playerlistener.PluginErrorListener
import pluginlistener.PluginLoadListener
import pluginlistener.PluginWindowListener
import app.pref.PrefsHelper
import app.film.report.FilmDetailReportManager
import app.service.ServiceRouter
import app.player2.StateQueryable

/**
 * The event hooks here that return Boolean, all except isPlaying, return false after doing their
 * work.
 */
class PlayerAdPlugin : AbsPlayerViewPlugin(), PipModeListener, PluginOptionListener, PlayerEventCallback, PluginLoadListener, PluginErrorListener, PlayerPluginFeatures, StateQueryable, PluginWindowListener, PlayerStateListener {
    /**
     * Kept so that onFullScreenChange can forward the latest window type to the controller, and so
     * that addPausedAd can pass it to showAldaNor.
     */
    private var windowType: UIConfig.WindowType = UIConfig.WindowType.SMALL
    override fun getPluginName(): String {
            return TAG
        }

    companion object {
        /**
         * Used both as the plugin name and as the log tag.
         */
        const val TAG = "PlayAdPlugin"
    }

    /**
     * Created fresh in setContext and null before that, so every use goes through a safe call.
     */
    var adController: VideoAldaNorManager? = null

    var viewModel: FilmDetailViewModel? = null
    var proxyAdInfo: YoliProxyImageAdInfo? = null

    /**
     * Snapshot of the player's playable, taken on activity pause; dealPlayerRelease hands it to
     * isFocusPlayable to choose between resuming and replaying. onReset clears it.
     */
    var playable: Playable? = null

    var playModel: FilmDetailPlayModel? = null

    /**
     * Replaced on every onVideoDetailReady except scene 3, and cleared by onReset; ad requests,
     * the filters, stats and the replay paths all read it.
     */
    var videoDetail: VideoDetailBean? = null

    /**
     * 广告是否正在显示
     */
    var adShowing = false

    /**
     * 是否横屏
     */
    var fullScreen = false

    /**
     * 页面是否处于前台
     */
    private var active = false
    /**
     * Set when addPreAd gets an ad view back, and cleared at the start of every
     * onVideoDetailReady.
     */
    private var adPending = false
    /**
     * Written only by onPipModeChanged and read by canShowAd; the ad player callbacks ask the PiP
     * helper directly through isInPipMode() instead.
     */
    private var inPipMode = false

    /**
     * Created in setContext; reportVideoStat fills in page and video info, and canShowAd reports a
     * filter reason through it on most refusals.
     */
    private var statInfo: ListStatBuilder? = null
    private val vipService: IFilmVipService by lazy {
        ServiceRouter.getService(IFilmVipService::class.java)
    }
    /**
     * Reused across mgmobile pause ads: bindAdViewWithVideo receives the previous instance and
     * returns the one to keep.
     */
    private var proxyAdView: YoliProxyImageAdView<*>? = null
    private var adViewListener = AdViewCallback()

    /**
     * Listener handed to bindAdViewWithVideo for the proxy image pause ad.
     */
    private inner class AdViewCallback : IYoliAdViewListener {
        override fun onFeedbackClick(view: View?) {}

        override fun onAdViewClose(view: YoliUnifiedAdView<*>?) {
            YoliLog.debug(TAG, "onAdViewClose")
            // Closing goes through the same removal as other pause-ad exits, which hides the proxy
            // view for mgmobile sources.
            removePausedAd()
        }

        override fun onAdViewClick(view: YoliUnifiedAdView<*>?) {
            YoliLog.debug(TAG, "onAdViewClick")
            // The cast relies on this listener only being attached to YoliProxyImageAdView; any
            // other view type would throw ClassCastException.
            val adView = view as YoliProxyImageAdView<*>
            // Undoes the renderer binding that notifyProxyAdShow made when the view was shown.
            adView.adInfo?.let { info ->
                playerInfo?.renderer?.unbindView(info, adView)
            }
        }
    }

    /**
     * Requests the pre-roll once canShowAd has passed, wires its lifecycle callbacks to adShowing
     * and the plugin state, and falls back to state 201 when no ad view comes back.
     */
    private fun addPreAd() {
        YoliLog.info(TAG, "addPreAd.")
        // onVideoDetailReady makes the same refresh call before it reaches here.
        AdDataManager.refreshComeInPreAd()

        // When cached ads exist, no new ad view is created here; instead each cached AldaNorInfo
        // gets its report params rebuilt for the current videoDetail so its stats match this
        // video.
        var list = LongVideoAldaNorManager.getCachedAds()
        if (list == null || list.isEmpty()) {
            adController?.createAdView(context.activity, videoDetail)
        } else {
            for (aldaNor in list) {
                if (aldaNor is AldaNorInfo) {
                    aldaNor.extraInfo = AdStatParamsBuilder.buildReportParams(videoDetail)
                }
            }
        }
        // Skip-ad tip text passed as the last argument of requestAd. It stays empty for sohu
        // sources; otherwise it is the VIP copywriting tip, or the film_core_vip_no_ad string when
        // that tip is empty.
        var count: String = ""
        // Only the first video's metadata source is checked.
        if ("sohu" != videoDetail?.videos?.get(0)?.metadata?.source) {
            var copywriting = vipService.copywriting
            if (!TextUtils.isEmpty(copywriting?.skipAdTips)) {
                count = copywriting!!.skipAdTips!!
            }
            if (count.isEmpty()) {
                count = context.activity.resources.getString(R.string.film_core_vip_no_ad)
            }
        }
        val parent = overlayView
        val controller = adController
        // The request is made only when both the overlay and the controller exist; otherwise the
        // result is null and the no-ad branch below runs.
        val iAldaNorView: IAldaNorView<AldaNorBean>? = if (parent != null && controller != null) {
            // Arguments are a true flag, the detail, 0, and whether the player controls are
            // currently shown.
            controller.requestAd(true, videoDetail, 0, playModel?.getVideoDetailHolder()?.controlsShown?.value!!, parent, object : AldaNorPlaybackListener {
                override fun onPatchAdsLoaded(list: List<AldaNorBean>?) {
                    YoliLog.info(TAG, "onAdBack : $list")
                    // An empty or null list returns without touching adShowing or the plugin
                    // state, so the outcome is left to the other callbacks.
                    if (list == null || list.isEmpty()) {
                        return
                    }
                    adShowing = true
                    val playControlPanel = PlayControlPanel.getInstance().getPlayer()
                    val playCall = playControlPanel.playable
                    // The main player is paused only when its current playable is a
                    // VideoDetailBean with featureType 1 and it is actually playing.
                    if (playCall is VideoDetailBean) {
                        if (playCall.metadata?.featureType == 1 && PlayControlPanel.getInstance().getPlayer().isPlaying()) {
                            PlayControlPanel.getInstance().getPlayer().pause()
                        }
                    }
                    // State 200 is one of the two values addPausedAd treats as an ad on screen, so
                    // pause ads stay suppressed while the pre-roll runs.
                    playModel?.getPlayHolder()?.setPluginState(200)
                    playModel?.getVideoDetailHolder()?.setSoundEnabled(false)
                }

                override fun onAdSeek(countDown: Long) {
                    adShowing = false
                    // The guard makes repeated callbacks move to 201 and call removeVideoAd only
                    // once.
                    if (playModel?.getPlayHolder()?.pluginState?.value != 201) {
                        playModel?.getPlayHolder()?.setPluginState(201)
                        removeVideoAd()
                        YoliLog.info(TAG, "startPlayPositive")
                    }
                }

                override fun onAdStartShow(show: Boolean, adLocation: String) {
                    // Show time is reported only when the ad is being hidden and its location is
                    // not "braviVio".
                    if (!show && !"braviVio".equals(adLocation)) {
                        buildStat(false).reportShowTime()
                    }
                }

                override fun onAdProgress(progress: Long, closeAdType: Int) {
                    YoliLog.info(TAG, "onAdClose closeAdType=$closeAdType")
                    // closeAdType 0 pauses the player, moves to state 201 and removes the ad; 1
                    // detaches the ad view and opens the VIP business tips with type 0; any other
                    // value is only logged.
                    if (closeAdType == 0) {
                        adShowing = false
                        playerInfo.pause()
                        playModel?.getPlayHolder()?.setPluginState(201)
                        removeVideoAd()
                    } else if (closeAdType == 1) {
                        adController?.detachAdView()
                        showVipBusiness(0)
                    }
                }

                override fun onAdMuteChanged(mute: Boolean) {
                    // This callback runs the full-screen-click orientation resolution with the
                    // playback info, both view models and the activity.
                    val orientationUtils = context.playbackInfo
                    val viewModel = viewModel
                    val model = playModel
                    val activity = context.activity
                    PlayerOrientationUtils.resolveByFullScreenClickAlt(
                        orientationUtils, viewModel, model, activity as FragmentActivity)
                    YoliLog.info(TAG, "ad full click")

                }

                // On finish the showing flag is cleared and the back-click orientation handling
                // runs.
                override fun finish() {
                    adShowing = false
                    val orientationUtils = context.playbackInfo
                    val viewModel = viewModel
                    val model = playModel
                    val activity = context.activity
                    PlayerOrientationUtils.resolveByBackClick(
                        orientationUtils, viewModel, model, activity as FragmentActivity)
                    YoliLog.info(TAG, "ad finish")
                }

                override fun onAdDurationChanged(duration: Long) {
                    YoliLog.info(TAG, "onAdStop")
                    adShowing = false
                    // The guard makes the reset to state 0 and the removeVideoAd call happen once
                    // per transition.
                    if (playModel?.getPlayHolder()?.pluginState?.value != 0) {
                        playModel?.getPlayHolder()?.setPluginState(0)
                        removeVideoAd()
                    }
                }

                override fun isFullScreen(): Boolean {
                    // Reports the fullScreen value most recently set by onFullScreenChange.
                    return this@PlayerAdPlugin.fullScreen
                }

            }, count)
        } else {
            null
        }
        // With no view, the plugin moves to 201 straight away, the same state that the skip and
        // close-type-0 paths write.
        if (iAldaNorView == null) {
            playModel?.getPlayHolder()?.setPluginState(201)
            removeVideoAd()
        } else {
            adPending = true
        }

        // 广告View脱离窗口时，重置广告展示标记
        var adView = iAldaNorView?.adView
        adView?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // 添加到窗口时的回调
            }

            override fun onViewDetachedFromWindow(v: View) {
                // 从窗口分离时的回调
                YoliLog.info(TAG, "addOnAttachStateChangeListener onViewDetachedFromWindow")
                // The listener removes itself on the first detach, so it clears adShowing at most
                // once per request.
                iAldaNorView?.adView?.removeOnAttachStateChangeListener(this)
                adShowing = false
            }
        })

        // Passes the comment panel's visibility as the fullScreen value, the same thing the
        // error-code observer does.
        onFullScreenChange(viewModel?.getCommentPanelVisible()?.value == true)
        YoliLog.info(TAG, "addPreAd.iAldaNorView:$iAldaNorView fullScreen:${viewModel?.getCommentPanelVisible()?.value}")
    }

    /**
     * Setup hook; the controller, view models, observers and listeners created here are what every
     * later hook depends on.
     */
    override fun setContext(pluginContext: PluginContext?) {
        super.setContext(pluginContext)
        adController = VideoAldaNorManager()

        // ViewModelProvider returns the same instance for the same owner and class, so these
        // models are shared with anything else that uses this store owner.
        playModel = ViewModelProvider(context.viewModelStoreOwner).get(FilmDetailPlayModel::class.java)
        viewModel = ViewModelProvider(context.viewModelStoreOwner).get(FilmDetailViewModel::class.java)
        initObserve(pluginContext)
        // Paired with the removal in onDestroy.
        playerInfo?.addAdPlayerListener(adPlayerListener)
        statInfo = ListStatBuilder()
    }

    /**
     * Entry point for each new video: scene 3 is ignored, and dealPlayerRelease calls back in with
     * scene 1 to reload an ad.
     */
    override fun onVideoDetailReady(video: VideoDetailBean?, scene: Int): Boolean {
        if (scene == 3) {
            return false
        }
        YoliLog.debug(TAG, "loadAd: ")
        resetAdShowingMark()
        reportVideoStat(video)
        adPending = false
        AdDataManager.refreshComeInPreAd()
        videoDetail = video

        // Uses the application context here, while addPreAd uses the activity when it creates a
        // view with no cached ads.
        adController?.createAdView(AppContextHolder.getInstance().appContext, videoDetail)
        // The ad state is reset before deciding, so a previous video's ad view does not carry
        // over.
        removeVideoAd()
        if (canShowAd()) {
            addPreAd()
        } else {
            // A refused mgmobile source gets state 100 and skips removeVideoAd; any other refused
            // source gets 201.
            if ("mgmobile" == videoDetail?.videos?.get(0)?.metadata?.source) {
                playModel?.getPlayHolder()?.setPluginState(100)
                YoliLog.info(TAG, "MG_START")
            } else {
                playModel?.getPlayHolder()?.setPluginState(201)
                removeVideoAd()
            }
        }
        return false
    }

    override fun onActivityPause() {
        super.onActivityPause()
        active = false
        // Taken on pause so that the resume path can tell whether the player still holds the same
        // playable.
        playable = playerInfo?.playable

    }

    override fun onResume() {
        super.onResume()
        YoliLog.debug(TAG, "onResume.")
        // active is set before dealPlayerRelease, so ad player callbacks arriving from here on
        // pass their active check.
        active = true
        dealPlayerRelease()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Records the last-shown pair unless an ad is still showing.
        reportAdPlayed()
        playerInfo?.removeAdPlayerListener(adPlayerListener)
        // Matches the PiP callback registered in initObserve.
        ServiceRouter.getService(IPipManagerService::class.java).getPipHelper(mContext.activity)?.removePipCallback(this)
    }

    fun destroyAdController() {
        adController?.apply {
            releaseAd()
        }
    }

    /**
     * Forwards the flag to the proxy view and the controller, and re-sends the window type only
     * when the controller reports a landscape view on the overlay.
     */
    override fun onFullScreenChange(fullScreen: Boolean): Boolean {
        this.fullScreen = fullScreen
        proxyAdView?.screenConfigChange(fullScreen)
        adController?.notifyFullScreenChanged(fullScreen)
        if (adController?.hasLandscapeView(overlayView) == true) {
            adController?.onWindowTypeChanged(windowType)
        }
        return false
    }

    override fun onWindowTypeChange(windowType: UIConfig.WindowType): Boolean {
        this.windowType = windowType
        if (adController?.hasLandscapeView(overlayView) == true) {
            adController?.onWindowTypeChanged(windowType)
        }
        return false
    }

    /**
     * Returns the same flag as isAdShowing.
     */
    fun isAdActive(): Boolean {
        return adShowing
    }

    // 广告是否正在展示（AdPluginUtils、播放插件按此名查询）
    fun isAdShowing(): Boolean {
        return adShowing
    }

    /**
     * Decision chain run on resume; the first matching case wins: a portrait pre-roll image or
     * multi-slice ad, then reimbursed play, then PiP, then reloading the ad, then replaying the
     * video, then resuming an ad that is showing.
     */
    fun dealPlayerRelease() {
        YoliLog.debug(TAG, "dealPlayerRelease")
        // The portrait pre-roll checks apply only when the controller's manager is the pre-roll
        // controller.
        if (adController?.adManager is LongVideoPreAldaNorController) {
            val adView = (adController?.adManager as LongVideoPreAldaNorController).adView
            val portraitShowing = adController?.hasPortraitView(overlayView) == true
            // 图片广告展示中，直接跳过
            if (adView is LongVideoAbsImageAdView && portraitShowing) {
                YoliLog.debug(TAG, "ImageAd showing, directly skip")
                return
            }
            // 多段广告展示中，尝试继续播放广告
            if (adView is LongVideoMultiSliceAdView<*> && portraitShowing) {
                // Example: player view present and adShowing true keeps adHolderExist true; if
                // isFocusPlayable passes, the player resumes and the state becomes 200. With no
                // player view, only continuePlayCurAd is tried.
                var adHolderExist = true
                var isPlayable = false
                if ((playerInfo?.getPlayerView() == null || playerInfo?.playable == null) && videoDetail != null) {
                    adHolderExist = false
                    YoliLog.debug(TAG, "LongVideoMultiSliceAdView player?.playable == null")
                    if (adView.continuePlayCurAd()) {
                        isPlayable = true
                    }
                }
                if (adHolderExist) {
                    if (adShowing) {
                        YoliLog.debug(TAG, "LongVideoMultiSliceAdView isAdPlaying")
                        if (PlayerStrategyUtils.isFocusPlayable(player, playable)) {
                            YoliLog.debug(TAG, "LongVideoMultiSliceAdView isFocusPlayable")
                            player.resume()
                            isPlayable = true
                        } else if (adView.continuePlayCurAd()) {
                            isPlayable = true
                        }
                    }
                }
                if (isPlayable) {
                    YoliLog.info(TAG, "LongVideoMultiSliceAdView: continue playing ad successfully")
                    playModel?.getPlayHolder()?.setPluginState(200)
                }
                // The multi-slice portrait case always ends here, whether or not playback
                // continued.
                return
            }
        }
        // When the controller reports reimbursed play, nothing else runs.
        if (adController?.shouldReimbursePlay() == true) {
            return
        }
        // 如果当前在小窗中，重置播放状态后返回
        if (ServiceRouter.getService(IPipManagerService::class.java).isActivityInPip(context.activity)) {
            if (context.playerView is FilmPlayerView) {
                (context.playerView as FilmPlayerView).resetSpeedDisplay()
            }
            // In PiP the state is reset to 0 only if it is not already 0.
            if (playModel?.getPlayHolder()?.pluginState?.value != 0) {
                playModel?.getPlayHolder()?.setPluginState(0)
                removeVideoAd()
            }
            return
        }
        // This check and the next one use the same condition: with a portrait ad view present the
        // ad is reloaded through onVideoDetailReady(scene 1); otherwise the video itself is
        // replayed.
        if ((playerInfo?.getPlayerView() == null || playerInfo?.playable == null) &&
                videoDetail != null
        ) {
            if (adController?.hasPortraitView(overlayView) == true) {
                YoliLog.debug(TAG, "dealPlayerRelease loadAd")
                onVideoDetailReady(videoDetail, 1)
                return
            }
        }
        if ((playerInfo?.getPlayerView() == null || playerInfo?.playable == null) &&
                videoDetail != null
        ) {
            YoliLog.debug(TAG, "dealPlayerRelease onPlay")
            resetAdShowingMark()
            val minorsService = ServiceRouter.getService(IMinorsService::class.java)
            // Minors-restricted sessions replay through the minors plugin instead of the normal
            // play plugin.
            if (minorsService.isMinorsRestricted(mContext.activity)) {
                val minorsPlugin = getPlugin("MinorsPlayPluginImpl") as MinorsPlayPluginImpl
                minorsPlugin.playVideo(videoDetail)
            } else {
                val playPlugin =
                    getPlugin("PlayPluginImpl") as PlayPluginImpl
                playPlugin.playVideo(videoDetail)
            }
        } else {
            // With a live player, action is taken only while an ad is showing: resume it if the
            // stored playable is still in focus, otherwise replay, but only for mgmobile.
            if (adShowing) {
                YoliLog.debug(TAG, "dealPlayerRelease isAdPlaying")
                if (PlayerStrategyUtils.isFocusPlayable(player, playable)) {
                    YoliLog.debug(TAG, "dealPlayerRelease resumePlayer")
                    player.resume()
                } else {
                    YoliLog.debug(TAG, "dealPlayerRelease rePlay")
                    // This branch reads the detail's sourceType, while the rest of the plugin
                    // reads the first video's metadata source.
                    if (videoDetail?.sourceType == "mgmobile") {
                        YoliLog.debug(TAG, "dealPlayerRelease mongo rePlay")
                        resetAdShowingMark()
                        val playPlugin =
                            getPlugin("PlayPluginImpl") as PlayPluginImpl
                        playPlugin.playVideo(videoDetail)
                    }
                }
            }
        }
    }

    /**
     * Filters in a fixed order and the first failure decides. The debug switch, minors mode, PiP
     * and ad-free refuse without reporting; every later refusal reports its own filter reason
     * through statInfo.
     */
    private fun canShowAd(): Boolean {
        if (BuildFlags.isDebug && PrefsHelper.isSkipPreAdVideo) {
            // debug版并且打开了开关时，不展示广告
            return false
        }
        // 青少年模式下，直接返回
        val minorsService = ServiceRouter.getService(IMinorsService::class.java)
        if (minorsService.isMinorsRestricted(mContext.activity)) {
            return false
        }
        // 如果已在小窗中，不予展示广告
        if (inPipMode) {
            return false
        }
        if (viewModel?.isAdFree() == true) {
            // 无广告状态，不予展示
            return false
        }
        videoDetail?.videos?.get(0)?.metadata?.apply {
            // payStatus 2 is also the value isVipEpisodeLocked treats as purchased.
            if (payStatus == 2) {
                statInfo?.setFilterReason(31)?.reportSubscribeExposure()
                return false
            }
        }

        // 如果当前处于电影预览期，则不展示广告
        if (vipService.isFilmPreviewing) {
            // During film preview only sohu sources still pass.
            if ("sohu" != videoDetail?.videos?.get(0)?.metadata?.source) {
                statInfo?.setFilterReason(80)?.reportSubscribeExposure()
                return false
            }
        }

        val pluginStrategy = getPlugin("ScreenCastPlugin") as ScreenCastPlugin
        if (!pluginStrategy.isNeedAd) {
            statInfo?.setFilterReason(10)?.reportSubscribeExposure()
            return false
        }

        var videoId = videoDetail?.videos?.get(0)?.metadata?.vid
        // Keyed by the first video's vid; reportAdPlayed writes the shared last-shown pair.
        if (adController?.isRecentlyShown(videoId) == true) {
            // 近期已展示过广告，不再展示
            statInfo?.setFilterReason(20)?.reportSubscribeExposure()
            return false
        }
        if (PreAldaNorConfig.isAdOnHotOff() && isVipEpisodeLocked(videoDetail)) {
            statInfo?.setFilterReason(30)?.reportSubscribeExposure()
            return false
        }
        // true is reached only when videos is non-empty, adControl is absent or allows ads, and
        // the free-and-ready offline case does not apply. Example: offline, payStatus 0 and player
        // ready gives reason 90; offline with payStatus 1 returns true. A missing or empty videos
        // list ends with reason 0.
        videoDetail?.apply {
            if (!videos.isNullOrEmpty()) {
                adControl?.apply {
                    if (!showAd) {
                        // Reports the filter reason carried by the detail's own adControl.
                        statInfo?.setFilterReason(videoDetail?.adControl?.filterReason)?.reportSubscribeExposure()
                        return false
                    }
                }
                if (!NetworkUtils.isConnected()) {
                    // 未连接
                    if (videoDetail?.videos?.get(0)?.metadata?.payStatus == 0 && playModel?.getVideoDetailHolder()?.isPlayerReady() == true) {
                        // 免费内容, 播放器已准备好，不再播放预览广告
                        statInfo?.setFilterReason(90)?.reportSubscribeExposure()
                        return false
                    }
                }
                return true
            }
        }
        statInfo?.setFilterReason(0)?.reportSubscribeExposure()
        return false

    }

    /**
     * 当前是否为VIP锁定选集
     *
     * @return true: 当前选集为VIP选集且未开通VIP; false: 不满足以上条件
     */
    private fun isVipEpisodeLocked(videoDetail: VideoDetailBean?): Boolean {
        if (videoDetail == null) return false
        // A detail without an eid is never treated as locked.
        val mediaId: String? = videoDetail.metadata?.eid ?: return false
        val selectEpisodeItemInPair: SelectEpisodeItemBean? =
            viewModel?.getPositiveData()?.first as SelectEpisodeItemBean?
        val selectEpisodeItem = selectEpisodeItemInPair?.selectItem
        // Only the bus_fs source with a highlight video id counts as a located-viewing case.
        val isBusFs = getBusName(videoDetail.sourceType) == "bus_fs"
        // 需要定位观看的场景才生效
        if (isBusFs && !TextUtils.isEmpty(videoDetail.getHighLightVideoId())) {
            // 本次播放eid与targetEid一致时才生效
            if (mediaId == viewModel?.getDpBean()?.targetEid) {
                // Unpurchased means the first video's payStatus is not 2.
                val videos = videoDetail.videos[0]
                val vipPurchased = videos != null &&
                    videos.metadata != null &&
                    2 == videos.metadata?.payStatus
                // Example: payStatus 1, the selected episode's vipType 1 and no preview gives
                // true; the same case while previewing gives false.
                if (!vipPurchased && selectEpisodeItem != null && 1 == selectEpisodeItem.vipType && !vipService.isFilmPreviewing) {
                    return true
                }
            }
        }
        return false
    }

    private fun isInPipMode(): Boolean {
        // Returns false when there is no PiP helper for the activity.
        return ServiceRouter.getService(IPipManagerService::class.java).getPipHelper(mContext.activity)?.isInPipMode()
            ?: false
    }

    override fun onStateChange(marsState: Int): Boolean {
        // Any state other than 3 takes the pause ad down.
        if (marsState != 3) {
            removePausedAd()
        }
        return false
    }

    override fun onPipModeChanged(isInPipMode: Boolean) {
        this.inPipMode = isInPipMode
        // The cached flag feeds canShowAd, and the controller is told as well.
        adController?.notifyPipModeChanged(isInPipMode)
    }

    override fun onDoubleTap(isPause: Boolean): Boolean {
        YoliLog.info(TAG, "onDoubleTap:$isPause")
        // 无广告状态，不予展示
        if (viewModel?.isAdFree() == true) {
            return false
        }
        if (isPause) {
            addPausedAd()
        } else {
            removePausedAd()
        }
        return false
    }

    override fun isPlaying(): Boolean {
        return fullScreen
    }

    override fun onShowError(error: PlayerError?): Boolean {
        YoliLog.info(TAG, "onShowError：${error?.code}  msg:${error?.msg}")
        // The pause ad is removed only when a non-null error arrives.
        error?.let {
            removePausedAd()
        }
        return false
    }

    /**
     * Shows a pause ad only after a chain of gates: foreground, not minors-restricted, no error
     * view, activity not finishing, not casting, no ad in state 200 or 102, and not local play
     * while offline.
     */
    fun addPausedAd() {
        if (!active) {
            return
        }
        val minorsService = ServiceRouter.getService(IMinorsService::class.java)
        if (minorsService.isMinorsRestricted(mContext.activity)) {
            return
        }

        val errorPlugin = getPlugin("DefaultPlayErrorPlugin")
        if ((errorPlugin as DefaultPlayErrorPlugin).isErrorShowing) {
            return
        }
        // 如果当前Activity已finish，不展示暂停广告
        if (context?.activity?.isFinishing == true) {
            return
        }
        // 如果在投屏状态下，不展示暂停广告
        val screencastPlugin = getPlugin("ScreenCastPlugin")
        if ((screencastPlugin as ScreenCastPlugin).isCastViewShowing) {
            return
        }

        // 广告展示状态下，不展示暂停广告
        val pluginState =
            playModel?.getPlayHolder()?.pluginState?.value
        // 200 is written when the pre-roll loads and 102 when the ad player starts.
        if (pluginState == 200 || pluginState == 102) {
            return
        }
        if (playModel?.isLocalPlay() == true && !NetworkUtils.isConnected()) {
            return
        }
        YoliLog.debug(TAG, "addPausedAd")
        // mgmobile片源走非标广告流程
        if ("mgmobile" == videoDetail?.videos?.get(0)?.metadata?.source && proxyAdInfo != null) {
            val adStatInfo = AdStatUtil.covertToAdStatInfo("", "bigPicture", "2", "pause", 0, true, false, 1)
            proxyAdView = bindAdViewWithVideo(
                overlayView,
                proxyAdView,
                YoliProxyImageAdView::class.java,
                0,
                null,
                proxyAdInfo!!,
                adStatInfo,
                videoDetail,
                adViewListener
            ) as YoliProxyImageAdView<*>
            proxyAdInfo = null
            proxyAdView?.visibility = View.VISIBLE
            // 通知普通广告展示接口
            proxyAdView?.let { notifyProxyAdShow(it) }
        } else if ("mgmobile" != videoDetail?.videos?.get(0)?.metadata?.source) {
            // 先展示暂停广告布局, 如果展示成功，隐藏buoyAdView, 如果失败，不需要处理
            var containerView = overlayView
            if (containerView == null) {
                return
            }
            // The container's null check above lets the controller attempt the paused-ad layout;
            // the controls-shown flag and windowType are passed through.
            var show = adController?.showAldaNor(true, playModel?.getVideoDetailHolder()?.controlsShown?.value!!, videoDetail, containerView, windowType)
            if (show == true) {
                // then remove garroTiaView
                val garroTiaPlugin = getPlugin("PlayerGarroTiaPlugin") as PlayerGarroTiaPlugin
                garroTiaPlugin.removeGarroTiaView()
            }
        }
    }

    /**
     * Binds the view's ad info to the player renderer, and does nothing when the info is null.
     */
    private fun notifyProxyAdShow(adView: YoliProxyImageAdView<*>) {
        val info = adView.adInfo
        if (info != null) {
            playerInfo?.renderer?.bindView(info, adView)
        }
    }

    private fun initObserve(pluginContext: PluginContext?) {
        pluginContext?.apply {
            // Each error-code change re-applies onFullScreenChange using the comment panel's
            // visibility.
            viewModel?.getErrorCode()?.observe(viewLifecycleOwner) {
                onFullScreenChange(viewModel?.getCommentPanelVisible()?.value == true)
            }
        }
        // Registers this plugin for PiP mode changes; onDestroy removes it.
        ServiceRouter.getService(IPipManagerService::class.java).getPipHelper(mContext.activity)?.addPipCallback(this)
    }

    /**
     * Example: buildStat(true) gives tab "mongo_video_vip" and button "ad_skip_2"; false gives
     * "video_vip" and "ad_skip_1". The sid comes from the detail's metadata.
     */
    private fun buildStat(forMongo: Boolean): VipPurchaseStat {
        val stat = VipPurchaseStat()
        val tab = if (forMongo) "mongo_video_vip" else "video_vip"
        val buttonName = if (forMongo) "ad_skip_2" else "ad_skip_1"
        val sid = videoDetail?.metadata?.sid
        return stat.setVipEntrance("purchase_entrance", null, tab, buttonName, sid)
    }

    private val adPlayerListener = AdPlayerCallback()

    /**
     * Player-side ad events; each handler acts only while the page is active or in PiP.
     */
    private inner class AdPlayerCallback : IAdPlayerListener {

        override fun onAdStartPlaying() {
            YoliLog.debug(TAG, "onAdStartPlaying")
            if (active || isInPipMode()) {
                // Show time is reported only on the change from not showing to showing, so
                // repeated start callbacks are not double-counted.
                if (!isAdActive()) {
                    buildStat(true).reportShowTime(System.currentTimeMillis().toString())
                }
                adShowing = true
                playModel?.getPlayHolder()?.setPluginState(102)
            }
        }

        override fun onAdComplete() {
            YoliLog.debug(TAG, "onAdComplete")
            if (active || isInPipMode()) {
                // Completion moves to state 101, which is not one of the values addPausedAd blocks
                // on.
                playModel?.getPlayHolder()?.setPluginState(101)
                adShowing = false
            }
        }

        override fun onAdVipRequired(type: Int) {
            if (active || isInPipMode()) {
                // Offline VIP-required events are dropped before any tips appear.
                if (!NetworkUtils.isConnected()) {
                    return
                }
                showVipBusiness(33)
            }
        }

    }

    /**
     * Type 33 comes from the ad player's VIP prompt and 0 from pre-roll close type 1; only 33
     * builds the mongo variant of the click stat.
     */
    fun showVipBusiness(type: Int) {
        val vipPlugin = getPlugin("VipBusinessPlugin") as VipBusinessPlugin
        vipPlugin.onTipsTypeChanged(type)
        FilmDetailReportManager.reportPageClick(context.activity, viewModel?.sourcePageInfo?.sourcePageInfo)
        buildStat(type == 33).reportClick()
    }

    private fun reportVideoStat(video: VideoDetailBean?) {
        // A null detail leaves statInfo untouched.
        if (video == null) return

        statInfo?.setPageVideoInfo(
            video.vid, video.metadata?.title, video.videos[0]?.metadata?.source,
            StatisticsPageTracker.getLastPageId()
        )
    }

    /**
     * 记录当前视频id与当前时间
     */
    fun reportAdPlayed() {
        // Records the first video's vid with the current time only when no ad is showing; a
        // missing vid records nothing.
        if (!adShowing) {
            val videoId = videoDetail?.videos?.get(0)?.metadata?.vid
            videoId?.let {
                VideoAldaNorManager.lastShownAd = Pair(it, System.currentTimeMillis())
            }
        }
    }

    /**
     * 移除暂停广告
     */
    fun removePausedAd() {
        YoliLog.debug(TAG, "removePausedAd")
        // mgmobile pause ads are only hidden, so the proxy view stays bound for reuse; the
        // controller removal below runs for every source.
        if ("mgmobile" == videoDetail?.videos?.get(0)?.metadata?.source) {
            // 设置非标广告View不可见
            proxyAdView?.visibility = View.GONE
        }
        val containerView = overlayView
        containerView?.apply {
            adController?.removeAdView(this)
        }
    }

    fun removeVideoAd() {
        var containerView = overlayView
        // Nothing happens when there is no overlay; otherwise the overlay is handed to the
        // controller's attachAdView.
        containerView?.apply {
            YoliLog.error(TAG, "containerView safelyRemoveVideoAd pluginView = $overlayView")
            adController?.attachAdView(this)
        }
    }

    override fun onReset() {
        // With videoDetail null, the dealPlayerRelease branches that need a detail are skipped
        // until the next onVideoDetailReady.
        videoDetail = null
        playable = null
    }

    private fun resetAdShowingMark() {
        YoliLog.info(TAG, "resetAdShowingMark")
        adShowing = false
        // Resets the plugin state to 0 together with the flag, so checks on 200 or 102 in
        // addPausedAd no longer block.
        playModel?.getPlayHolder()?.setPluginState(0)
    }
}
