/*
 * Requests and shows a back-patch ad that plays when the feature video finishes. Playback progress
 * drives a request: tryRequestAd checks the position, the control info, picture-in-picture and
 * cast state, and then preloads through adPlayer. Completion drives the show: onStateChange state
 * 5 calls tryShowAd, which needs a loaded ad and more than adShowDelayMillis of playing since
 * state 2. setContext must run first, because it wires the view models and adPlayer and sets
 * isInitialized, which the progress, pause and resume callbacks check. Pause and resume share
 * isPausedByActivity, and hideAds clears, stops and releases the ad on play, close, detach and
 * similar events.
 */
package com.heytap.longvideo.detail.player.plugin

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.media3.AdBundle
import app.media3.PlayerError
import adplayer.AdPlayer
import app.common3.BuildFlags
import app.video.util.ChannelSwitchManager
import com.heytap.browser.player.common.ad.IAdPlayerListener
import com.heytap.common.ad.bean.AdPatchBackShortSiteBean
import com.heytap.common.ad.bean.BackAldaNorRequestBean
import com.heytap.common.ad.constants.AdPatchBackShortSite
import com.heytap.common.ad.scene.patch.bean.AldaNorBean
import com.heytap.common.ad.scene.patch.bean.AldaNorStatInfo
import com.heytap.common.ad.scene.patch.view.baseadview.BaseAldaNorView
import com.heytap.common.ad.utils.isPlaying
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.player.plugin.playplugin.PlayNextVideoPlugin
import com.heytap.longvideo.detail.player.plugin.playplugin.PlayPluginImpl
import com.heytap.longvideo.detail.utils.PlayerOrientationUtils
import com.heytap.longvideo.detail.viewmodel.FilmDetailPlayModel
import com.heytap.longvideo.detail.viewmodel.FilmDetailViewModel
import com.heytap.longvideo.detail.viewmodel.bean.SelectEpisodeItemBean
import com.heytap.longvideo.framework.player.plugins.AbsPlayerViewPlugin
import com.heytap.longvideo.protocols.cast.ICastService
import com.heytap.player.PlayerHolder
import com.heytap.player.feature.appstate.AppStateListenerForPlayer
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService
import com.heytap.yoli.component.stat.ListStatBuilder
import com.heytap.yoli.component.utils.isSpecialShapedDevice
import pluginapi.PlayerEventCallback
import pluginapi.PlayerPluginFeatures
import listener.AdActionCallback
import playerlistener.CollapsingToolbarListener
import playerlistener.PlayerStateListener
import playerlistener.PluginErrorListener
import listener.PluginLifecycleListener
import app.log4.YoliLog
import app.pip2.PipModeListener
import player.api.MediaPlayer2
import plugin.PluginContext
import app.service.ServiceRouter
import app.stat.StatisticsPageTracker
import app.player2.StateQueryable
import java.lang.ref.WeakReference

class PlayerBackAdPlugin : AbsPlayerViewPlugin(),
        PipModeListener, PlayerStateListener,
        PlayerPluginFeatures,
        StateQueryable, PluginErrorListener,
        PlayerEventCallback, AdActionCallback,
        PluginLifecycleListener, CollapsingToolbarListener,
        AppStateListenerForPlayer.BackgroundReleaseListener {

    /**
     * Set from the view-model store in setContext; read by tryRequestAd for the current detail
     * bean and by resetPlayProgress for the play holder.
     */
    var filmPlayModel: FilmDetailPlayModel? = null
    /**
     * Filled on each eligible progress tick in tryRequestAd and cleared by onReset, so tryShowAd
     * only sees a detail after at least one progress callback.
     */
    var videoDetail: VideoDetailBean? = null
    var filmViewModel: FilmDetailViewModel? = null
    /**
     * Cleared by resetPlayProgress and exposed through hasFilmPlayStarted.
     */
    var filmPlayStarted: Boolean = false
    var isFullScreen = false
    /**
     * Set only in onActivityPause when the ad player was playing; onResume acts only while it is
     * true.
     */
    private var isPausedByActivity = false
    /**
     * Last bean used to build adBackPatchBundle, compared with equals so a different video
     * rebuilds the bundle.
     */
    private var lastVideoDetail: VideoDetailBean? = null
    private var isInPipMode: Boolean = false
    private var statCollector: ListStatBuilder? = null
    private var isInitialized: Boolean = false

    private var adPlayer: AdPlayer? = null
    private var adBackPatchBundle: AdBundle? = null
    /**
     * Starts at 0, so the first interval check passes for any real clock value.
     */
    private var lastRequestTime: Long = 0L
    private var aldaNorView: BaseAldaNorView<out AldaNorBean>? = null
    /**
     * -1 means playback has not reached state 2 since the last completion or destroy; otherwise
     * the wall-clock time playing began.
     */
    private var playingStartTime: Long = -1

    companion object {
        // 片尾卡点的最小前移秒数
        const val minRetryIntervalSec = 2L

        // 开始播放后展示回片广告的最短时长
        const val adShowDelayMillis = 5000L

        /**
         * Only decides which threshold branch isPlayPositionValid takes; videos of 100 s or more
         * reach 2.0 and use the tail ratio.
         */
        const val headSkipRatio = 0.02

        /**
         * Fraction of the duration, in seconds, that the position must pass on longer videos.
         */
        const val tailSkipRatio = 0.98

        // 两次请求广告的最小间隔
        const val requestIntervalMillis = 2000L
        const val TAG11 = "PlayerBackAdPlugin"
    }
    /**
     * 判断当前时间是否时间间隔，大于上一次调
     */
    private fun canRequestByInterval(): Boolean {
        // The timestamp is only advanced when the call passes, so a rejected call does not push
        // the next allowed time further out.
        val currentTimeMillis = System.currentTimeMillis()
        val canRequest = currentTimeMillis - lastRequestTime >= requestIntervalMillis
        // 如果大于 2秒，那么就更新上次回片到时间为当前时间
        if (canRequest) {
            lastRequestTime = currentTimeMillis
        }
        YoliLog.debug(TAG11, "canRequestByInterval:$canRequest.")
        return canRequest
    }

    /**
     * 判断当前播放位置是否已越过片尾广告卡点
     */
    private fun isPlayPositionValid(playPositionSeconds: Long): Boolean {
        val millisInSecond = 1000L
        // Example: duration 60,000 ms gives 60 s, 60 × 0.02 = 1.2 < 2, so the position must pass
        // 58 s. Duration 600,000 ms gives 600 × 0.02 = 12, so the threshold is (600 ×
        // 0.98).toLong() = 588. Both comparisons are strict.
        return playPositionSeconds > if (playerInfo.duration / millisInSecond * headSkipRatio < minRetryIntervalSec) {
            (playerInfo.duration / millisInSecond - minRetryIntervalSec)
        } else {
            (playerInfo.duration / millisInSecond * tailSkipRatio).toLong()
        }


    }


    /**
     * True only when the ad for adBackPatchBundle is loaded and playback began more than 5 s ago,
     * for example not if state 5 arrives 4 s after state 2.
     */
    private fun canShowAldaNor(): Boolean {
        // 正片播放超过 5 秒后才展示回片广告
        val showByPlayingTime =
            playingStartTime != -1L && System.currentTimeMillis() - playingStartTime > adShowDelayMillis
        YoliLog.debug(
            TAG11,
            "canShowAldaNor.showByPlayingTime:$showByPlayingTime"
        )

        return adPlayer?.isAdLoaded(adBackPatchBundle) == true && showByPlayingTime
    }

    /**
     * Called from onResume only after an activity pause; the flag is cleared at the end, but only
     * when adPlayer is non-null, since the reset sits inside run.
     */
    private fun resumeOrPlayFilm() {
        adPlayer?.run {
            when {
                // Resumes in place when the pause came from the activity, the player is in state 3
                // and both a playable and a view are present.
                isPausedByActivity && playable != null && playerView != null && state == 3 ->{
                    YoliLog.debug(TAG11, "resume play")
                    this.resume()
                }

                (playerView == null || playable == null) && videoDetail != null -> {
                    YoliLog.debug(TAG11, "play film")
                    resetPlayProgress()
                    (getPlugin("PlayPluginImpl") as? PlayPluginImpl)?.playVideo(videoDetail)
                }
                else -> {
                    if (BuildFlags.isDebug) {
                        YoliLog.debug(
                            TAG11, "mPaused: " + isPausedByActivity
                                    + ", adPlayer: playable: " + playable + ",playerView " + playerView + ", playerState: " + state
                                    + ",videoDetailBean: " + videoDetail
                        )
                    }
                }
            }
            isPausedByActivity = false
        }
    }
    /**
     * 创建回片广告的请求参数
     */
    private fun createAdBackPatchBundle(): AdBundle {
        YoliLog.debug(TAG11, "getNewAdBackPatchBundle.")
        val aldaNorStatInfo = AldaNorStatInfo(
            1,
            true,
            StatisticsPageTracker.getLastPageId(),
            StatisticsPageTracker.getParentPageId(),
            "",
            "longvideo_patch_back",
            "longVideoPlayAfterAd"
        )
        // Weak references let the bundle outlive the activity and overlay without keeping them in
        // memory.
        val activityRef = WeakReference(context.activity)
        val rootView = WeakReference(overlayView)
        val adPatchBackShortSiteBean = AdPatchBackShortSiteBean(
            AdPatchBackShortSite.FILM_BACK_DETAIL.value
        )
        // Missing detail fields fall back to empty strings, so a null videoDetail still produces a
        // bundle.
        val backAldaNorRequestBean = BackAldaNorRequestBean(
            videoArticleId = videoDetail?.sourceVideoId ?: "",
            videoArticleSource = videoDetail?.sourceType ?: "",
            videoFromId = "",
            videoTitle = videoDetail?.metadata?.title ?: "",
            videoViewType = 0,
            videoPublisherInfoId = "",
            videoCategoryListStr = ""
        )
        return AdBundle(
            context = activityRef,
            rootView = rootView,
            adPatchShortSite = adPatchBackShortSiteBean,
            videoDetailBean = videoDetail,
            adPatchLevel = 0L,
            playTime = -1L,
            containerLayoutId = R.layout.layout_ad_patch_outside_container,
            aldaNorStatInfo = aldaNorStatInfo,
            backAldaNorRequestBean = backAldaNorRequestBean
        )
    }


    /**
     * Called from setContext after filmViewModel is assigned, so the observer has a model to bind
     * to; the PIP callback added here is removed in onDestroy.
     */
    private fun initObserve(context: PluginContext?) {
        context?.let {
            // The observer follows the comment-panel (full-screen) state and passes its
            // visibility as the full-screen flag.
            filmViewModel?.commentPanelVisible?.observe(context.viewLifecycleOwner) {
                // The emitted value is ignored and the LiveData is read again; a null value counts
                // as not full screen.
                onFullScreenChange(filmViewModel?.commentPanelVisible?.value == true)
            }
        }
        val manager = ServiceRouter.getService(IPipManagerService::class.java)
        val pipHelper = manager.getPipHelper(this.context.activity)
        pipHelper?.addPipCallback(this)
    }

    /**
     * Setting the play holder's plugin state to 0 together with the flag returns playback to its
     * not-started state before a replay or background release.
     */
    private fun resetPlayProgress() {
        filmPlayStarted = false
        filmPlayModel?.getPlayHolder()?.setPluginState(0)
    }

    /**
     * Reached only through tryShowAd after its checks pass; if showAd reports failure, no view is
     * kept and no listener is attached.
     */
    private fun showAd() {
        adPlayer?.run {
            // 展示回片广告前移除角标广告
            (getPlugin("PlayerGarroTiaPlugin") as? PlayerGarroTiaPlugin)?.removeGarroTiaView()
            val showRes = showAd("adBackPatch", adBackPatchBundle)
            YoliLog.debug(TAG11, "showAd.showRes:$showRes")
            if (showRes) {
                // This unchecked cast throws if getAdView returns something that is not a
                // BaseAldaNorView, including null.
                aldaNorView = getAdView(adBackPatchBundle) as BaseAldaNorView<AldaNorBean>
                startAd(adBackPatchBundle, object : IAdPlayerListener {
                    override fun onAdStartShow(isAutoPlay: Boolean, source: String?) {
                        YoliLog.debug(TAG11, "onAdStartShow.")
                    }

                    override fun onAdComplete() {
                        YoliLog.debug(TAG11, "onAdComplete.")
                    }

                    override fun onAdStartPlaying() {
                        YoliLog.debug(TAG11, "onAdStartPlaying.")
                    }

                    override fun onAdClick(view: View?) {
                        YoliLog.debug(TAG11, "onAdClick.")
                    }

                    override fun onAdCloseClick(
                        view: View?,
                        closeAdType: Int,
                        isFullScreen: Boolean
                    ) {
                        YoliLog.debug(TAG11, "onAdCloseClick.closeAdType:$closeAdType isNormalClose:$isFullScreen")
                        // Closing ends the ad and hands the current detail to the next-video
                        // plugin so playback can move on.
                        hideAds()
                        (getPlugin("playNextVideoPlugin") as? PlayNextVideoPlugin)?.onBackAdComplete(videoDetail)
                    }

                    override fun onVideoAdMuteStatusChange(isMute: Boolean?) {
                        if (isMute != null) {
                            // The ad's mute choice is stored on the channel, so it carries to
                            // later back-patch ads.
                            ChannelSwitchManager.getInstance().setChannelMuted("VideoBackPatchAds", isMute)
                        }
                    }

                    override fun onVideoAdMuteStatusChange(player: MediaPlayer2?) {
                        // Here the channel's mute state is taken from the manager's enabled flag,
                        // not from the player passed in.
                        val isEnabled = ChannelSwitchManager.getInstance().isEnabled()
                        ChannelSwitchManager.getInstance().setChannelMuted("VideoBackPatchAds", isEnabled)
                    }

                    override fun detachPlayer() {
                        YoliLog.debug(TAG11, "detachPlayer.")
                        hideAds()
                    }

                    override fun attachPlayer() {
                        YoliLog.debug(TAG11, "attachPlayer.")
                        // Shows the view stored after a successful showAd again; a null
                        // aldaNorView makes this do nothing.
                        aldaNorView?.visibility = View.VISIBLE
                    }

                    override fun onFullScreenClick(view: View?) {
                        YoliLog.debug(TAG11, "onFullScreenClick.")
                        PlayerOrientationUtils.resolveByFullScreenClickAlt(
                            context.playbackInfo,
                            filmViewModel,
                            filmPlayModel,
                            context.activity as FragmentActivity
                        )
                    }
                })
            }
        }

    }

    /**
     * 尝试请求广告
     */
    private fun tryRequestAd(playPositionMilliSeconds: Long): Boolean {
        filmPlayModel?.videoDetailHolder?.getVideoDetail()?.value?.let { videoDetailBean ->
            if (videoDetailBean.afterAdControlInfo == null) {
                // When the bean has no control info, it is copied from the selected episode in the
                // view model's positive data.
                val positionData =
                        filmViewModel?.positiveData?.first as SelectEpisodeItemBean?
                videoDetailBean.afterAdControlInfo = positionData?.selectItem?.afterAdControlInfo
            }
            videoDetail = videoDetailBean
            // Positions are passed in milliseconds and truncated to whole seconds before the
            // threshold test.
            val inValidPosition =
                !isPlayPositionValid(playPositionMilliSeconds / 1000)
            if (inValidPosition) {
                return false
            }

            // 视频切换时重新创建 adBackPatchBundle
            var needResetInfo = false
            // Because the position check comes first, a new video's bundle is only built once
            // playback reaches the tail threshold.
            if (lastVideoDetail != videoDetailBean) {
                lastVideoDetail = videoDetailBean
                adBackPatchBundle = createAdBackPatchBundle()
                needResetInfo = true
            }

            YoliLog.debug(
                TAG11, "tryRequestAd.needResetInfo:$needResetInfo" +
                        " showAd:${videoDetailBean.afterAdControlInfo?.showAd}" +
                        " isInPipMode:$isInPipMode isShowCastView:${ServiceRouter.getService(
                    ICastService::class.java
                ).isShowCastView()
                        }" +
                        " isSpecialShapedDevice:${isSpecialShapedDevice()}" +
                        " adBackPatchBundle:${adBackPatchBundle != null}"
            )
            // 不满足广告播放条件不请求广告
            if (videoDetailBean.afterAdControlInfo?.showAd != true) {
                return false
            }
            // 画中画模式不请求广告
            if (isInPipMode) {
                return false
            }
            // 投屏时候刘海屏不请求广告
            if (ServiceRouter.getService(ICastService::class.java)
                            .isShowCastView() && isSpecialShapedDevice()
            ) {
                return false
            }
            // The interval check sits after isAdReady, so with && short-circuiting, a not-ready
            // player does not use up the 2 s window.
            if (adPlayer?.isAdReady(adBackPatchBundle) == true && canRequestByInterval()) {
                // 所有前置参数完成包括控制参数后才进行请求广告数据
                adPlayer?.preloadAds("adBackPatch", adBackPatchBundle)
            }
        }
        return false
    }

    /**
     * Repeats the control-info and PIP checks at completion time, because both can change between
     * the preload and the end of the video.
     */
    private fun tryShowAd() {
        YoliLog.debug(TAG11, "tryShowAd.it.backRollControlInfo.showAd:${videoDetail?.afterAdControlInfo?.showAd} isInPipMode:${isInPipMode}")
        // 不满足广告播放条件不请求广告
        if (videoDetail?.afterAdControlInfo?.showAd != true) {
            return
        }
        // 画中画模式不展示广告
        if (isInPipMode) {
            return
        }
        if (canShowAldaNor()) {
            showAd()
        }
    }

    /**
     * Any ad left over from the previous video is torn down before a new one plays.
     */
    override fun onPlay(videoDetailBean: VideoDetailBean?): Boolean {
        YoliLog.debug(TAG11, "onPlay.")
        hideAds()
        return false
    }

    /**
     * Clear, stop, then release on the same bundle; a null adPlayer makes this a no-op, and it
     * does not reset aldaNorView.
     */
    fun hideAds() {
        YoliLog.debug(TAG11, "hideAds")
        adPlayer?.let {
            it.clearAd(adBackPatchBundle)
            it.stopAd(adBackPatchBundle)
            it.release()
        }
    }


    /**
     * 播放进度回调，尝试请求回片广告
     */
    override fun onPlayProgress(playPositionMilliSeconds: Long): Boolean {
        // Ad-free users and calls before setContext never reach the request logic.
        if (filmViewModel?.isAdFree == true) {
            return false
        }
        if (!isInitialized) {
            return false
        }
        return tryRequestAd(playPositionMilliSeconds)
    }

    /**
     * 播放器即将释放时重置播放状态
     */
    override fun onBackgroundRelease() {
        // The ad player is released and detached from its view before PlayPluginImpl is told, so
        // the reset finds no ad attached.
        YoliLog.info(TAG11, "onPlayerIsGoingRelease.")
        isPausedByActivity = false
        resetPlayProgress()
        adPlayer?.release()
        adPlayer?.setPlayerView(null)
        (getPlugin("PlayPluginImpl") as? PlayPluginImpl)?.onPlayerReset()

    }

    /**
     * 在插件添加时 ，需要初始化一些值和操作
     */
    override fun setContext(context: PluginContext?) {
        // The superclass must store the context first, because the view-model lookups below read
        // this.context.
        super.setContext(context)
        YoliLog.info(TAG11, "onCreate.")
        filmPlayModel = ViewModelProvider(
            this.context.viewModelStoreOwner
        ).get(
            FilmDetailPlayModel::class.java
        )

        filmViewModel = ViewModelProvider(
            this.context.viewModelStoreOwner
        ).get(
            FilmDetailViewModel::class.java
        )
        initObserve(context)
        statCollector = ListStatBuilder()
        adPlayer = PlayerHolder.adPlayerManager
        // Set last, so the gated callbacks only run once adPlayer and both view models are in
        // place.
        isInitialized = true
        // 添加应用前后台监听回调
        AppStateListenerForPlayer.getInstance().addListener(this)
    }

    /**
     * Activity 暂停时，暂停广告
     */
    override fun onActivityPause() {
        super.onActivityPause()
        if (!isInitialized) {
            return
        }
        // Only a playing ad is paused and flagged, so resuming does not start anything that was
        // already stopped.
        if (adPlayer?.isPlaying() == true) {
            isPausedByActivity = true
            adPlayer?.run {
                pause(false)
            }
            YoliLog.info(TAG11, "pause play")
        }
    }

    /**
     * 移除应用前后台监听，重置播放开始时间
     */
    override fun onDestroy() {
        YoliLog.info(TAG11, "onDestroy.")
        super.onDestroy()
        AppStateListenerForPlayer.getInstance().removeListener(this)
        ServiceRouter.getService(IPipManagerService::class.java).getPipHelper(this.context.activity)?.removePipCallback(this)
        // Resetting the start time stops a later canShowAldaNor call from counting time from
        // before the destroy.
        playingStartTime = -1L
    }

    override fun onFullScreenChange(isFullScreen: Boolean): Boolean {
        YoliLog.info(TAG11, "onFullScreenChange.isFullScreen:$isFullScreen")
        this.isFullScreen = isFullScreen
        // The ad's full-screen button is shown only when the player is not already full screen.
        aldaNorView?.switchFScreenBtnVisibility(!isFullScreen)
        return false
    }


    override fun onResume() {
        super.onResume()
        if (!isInitialized) {
            return
        }
        YoliLog.debug(TAG11, "onResume.")
        // Nothing is resumed unless this plugin paused the ad in onActivityPause.
        if (isPausedByActivity) {
            resumeOrPlayFilm()
        }
    }

    /**
     * 播放媒体状态的监听变化
     */
    override fun onStateChange(playerState: Int): Boolean {
        YoliLog.info(TAG11, "onStateChange.state:$playerState")
        when(playerState) {
            1 -> {
                YoliLog.info(TAG11, "-----------PREPARED-----------")
            }

            2 -> {
                YoliLog.info(TAG11, "-----------PLAYING-----------")
                // Starts the 5 s clock that canShowAldaNor checks.
                playingStartTime = System.currentTimeMillis()
            }

            5 -> {
                YoliLog.info(TAG11, "-----------COMPLETED-----------")
                // 尝试展示回片角标
                tryShowAd()
                playingStartTime = -1L
            }
        }

        return false
    }

    override fun onReset() {
        // With videoDetail null, tryShowAd fails its control-info check until a progress tick
        // fills it again.
        videoDetail = null
    }

    override fun onPipModeChanged(inPipMode: Boolean) {
        // Read by both tryRequestAd and tryShowAd, so entering PIP blocks both the preload and the
        // show.
        isInPipMode = inPipMode
    }

    override fun onDoubleTap(isDoubleTap: Boolean): Boolean {
        YoliLog.info(TAG11, "onDoubleTap:${isDoubleTap}")
        return false
    }

    fun hasFilmPlayStarted(): Boolean {
        return filmPlayStarted
    }

    /**
     * True either under the full show conditions or as soon as the ad player reports the bundle
     * prepared, whatever the playing time.
     */
    fun canShowAdOrPatch(): Boolean {
        return canShowAldaNor() || adPlayer?.isAdPrepared(adBackPatchBundle) == true
    }

    override fun isPlaying(): Boolean {
        return  isFullScreen
    }

    override fun getPluginTag(): String {
        return TAG11
    }
    /**
     * Only logs the error code and message; the return value is false.
     */
    override fun onAdShowError(playerError: PlayerError?): Boolean{
        YoliLog.info(TAG11, "onShowError：${playerError?.code}  msg:${playerError?.message}")
        return false
    }
}
