/*
 * Decides on each playback progress tick whether to show a mid-roll ad over the film, then runs
 * that ad until it closes. setContext must run first: it creates the AldaNorDelegate, fetches both
 * view models and the ad panel's player, and sets initialized, which onProgressUpdate, onResume
 * and onActivityPause check before doing work. checkMidAd asks the delegate whether the current
 * second allows showing a cached ad, in which case addMidAd pops one from NorsaTixAdPool and
 * passes it to requestAldaNor, or only allows prefetching one. adShowing and the play holder's
 * plugin state are set when the ad starts and cleared by listener callbacks, view detach and
 * resetAdState, while fullScreen and inPipMode mirror notifications and are passed on to the
 * delegate.
 */
package com.heytap.longvideo.detail.player.plugin

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.common3.BuildFlags
import com.heytap.common.ad.api.AdInterface
import com.heytap.common.ad.api.IAldaNorView
import com.heytap.common.ad.bean.SpecCode
import com.heytap.common.ad.scene.patch.bean.AldaNorBean
import com.heytap.common.ad.scene.patch.repo.AldaNorInfo
import com.heytap.longvideo.advertisement.norsatixAd.NorsaTixAdPool
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.player.plugin.playplugin.PlayPluginImpl
import com.heytap.longvideo.detail.utils.PlayerOrientationUtils
import com.heytap.longvideo.detail.viewmodel.FilmDetailPlayModel
import com.heytap.longvideo.detail.viewmodel.FilmDetailViewModel
import com.heytap.longvideo.detail.viewmodel.bean.SelectEpisodeItemBean
import com.heytap.longvideo.framework.player.plugins.AbsPlayerViewPlugin
import com.heytap.longvideo.protocols.minors.IMinorsService
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.minors.player.plugin.MinorsPlayPluginImpl
import com.heytap.player.feature.appstate.AppStateListenerForPlayer
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService
import com.heytap.yoli.component.stat.ListStatBuilder
import app.film.report.FilmDetailReportManager
import app.log4.YoliLog
import app.ad4.AdStatParamsBuilder
import app.ad4.AldaNorDelegate
import app.ad4.AldaNorPlaybackListener
import app.pip2.PipModeListener
import player.api.MediaPlayer2
import app.media3.PlayerError
import hook.ApplyStateListener
import playerlistener.PlayerGestureListener
import playerlistener.PlayerStateListener
import playerlistener.PluginErrorListener
import app.player2.StateQueryable
import pluginapi.PlayerEventCallback
import pluginapi.PlayerPluginFeatures
import pluginapi.PluginOptionListener
import plugin.PluginContext
import app.service.ServiceRouter
import app.stat.StatisticsPageTracker

/**
 * Registers with AppStateListenerForPlayer in setContext and with the PiP helper in initObserve,
 * and removes both registrations in onDestroy.
 */
class PlayerMidAdPlugin : AbsPlayerViewPlugin(), PluginOptionListener, PipModeListener, PlayerStateListener,
    PlayerPluginFeatures, StateQueryable, PluginErrorListener, PlayerEventCallback, PlayerGestureListener,
    ApplyStateListener, AppStateListenerForPlayer.BackgroundReleaseListener {

    /**
     * Assigned from the ad panel in setContext, so it must not be read before that call.
     */
    lateinit var adPlayer: MediaPlayer2
    var midAdController: AldaNorDelegate? = null
    var playModel: FilmDetailPlayModel? = null
    var viewModel: FilmDetailViewModel? = null

    /**
     * The detail seen on the previous check; when a different one arrives, lastBraviVioTime is
     * captured again.
     */
    private var lastVideoDetail: VideoDetailBean? = null
    var videoDetail: VideoDetailBean? = null

    /**
     * Film player position in whole seconds when the current detail was first seen; for example,
     * 125400 ms gives 125. It is passed to the delegate as the baseline for both ad checks.
     */
    private var lastBraviVioTime: Long = 0
    private var inPipMode: Boolean = false
    var fullScreen: Boolean = false

    /**
     * Set only when onActivityPause actually paused a playing ad, so resumeOrPlayFilm can resume
     * instead of restarting; cleared after every resume attempt and on background release.
     */
    private var paused: Boolean = false

    private var statReporter: ListStatBuilder? = null

    private var initialized = false
    /**
     * True from addMidAd until a close, seek, finish or view-detach callback or resetAdState
     * clears it.
     */
    var adShowing = false

    override fun onShowError(error: PlayerError?): Boolean {
        YoliLog.info(TAG, "onShowError：${error?.code}  msg:${error?.msg}")
        return false
    }

    /**
     * Ad-free views and calls before setContext return false without any check; otherwise the
     * result is checkMidAd's.
     */
    override fun onProgressUpdate(position: Long): Boolean {
        val detailPlayModel = viewModel
        if (detailPlayModel != null && detailPlayModel.isAdFree()) {
            return false
        }
        if (!initialized) {
            return false
        }
        return checkMidAd(position)
    }

    override fun getPluginName(): String {
        return TAG
    }

    private fun checkMidAd(position: Long): Boolean {
        // 检查是否需要播放中插广告
        val videoDetail: VideoDetailBean = playModel?.videoDetailHolder?.videoDetail?.value ?: return false
        var braviVioControl: EpisodeBean.BraviVioControlInfo?
        if (lastVideoDetail != videoDetail) {
            lastVideoDetail = videoDetail
            lastBraviVioTime = (PlayControlPanel.getFilmPanel().getPlayer().currentPosition / 1000)
        }
        braviVioControl = videoDetail.getBraviVioControlInfo()
        // Without timing data, control info is taken from the selected episode item and written
        // back to the detail, so later ticks can skip the lookup while it stays non-null.
        if (braviVioControl?.getTiming() == null) {
            // 该bean是从分集数据中寻找到的，就是为了拿到中插广告管控相关数据
            braviVioControl = (viewModel?.getPositiveData()?.first as SelectEpisodeItemBean?)?.selectItem
                ?.getBraviVioAdControlInfo()
            videoDetail.setBraviVioControlInfo(braviVioControl)
        }
        // Comes after the control info is cached, so ticks in PiP still refresh it but never show
        // or prefetch an ad.
        if (inPipMode) {
            return false
        }
        // Milliseconds are truncated to seconds; for example, 90999 gives 90.
        val timeSec: Long = position / 1000
        // A position where an ad can be displayed takes priority; only otherwise can canShowAd
        // trigger requestNorsaTixAd. True is returned once canShowAdAtPosition agrees, even if
        // addMidAd then returns early.
        if (midAdController?.canShowAdAtPosition(videoDetail, lastBraviVioTime, timeSec) == true) {
            addMidAd(videoDetail)
            return true
        } else if (midAdController?.canShowAd(videoDetail, lastBraviVioTime, timeSec) == true) {
            NorsaTixAdPool.requestNorsaTixAd(videoDetail)
        }
        return false
    }

    private fun addMidAd(videoDetail: VideoDetailBean) {
        YoliLog.info(TAG, "addMidAd start")
        // popCachedAd takes the ad out of the pool; an empty pool ends the call here with no state
        // changed.
        val ad: AldaNorInfo = NorsaTixAdPool.popCachedAd() ?: run {
            YoliLog.info(TAG, "addMidAd ad = null")
            return
        }
        val midAldaNorConf = AdInterface.mYoliMidAldaNorConfigInter
        val duration: Int? = midAldaNorConf?.getDisplayTime()
        //  如果是大图片并且配置了展示时长为0，则不展示
        if (ad.specCode == SpecCode.LARGE_IMAGE.code && duration == 0) {
            YoliLog.info(TAG, "addMidAd specCode = LARGE_IMAGE, totalTime = 0")
            return
        }

        val params = AdStatParamsBuilder.buildReportParams(videoDetail)
        ad.extraInfo = params
        this.videoDetail = videoDetail

        // Expects a PlayerGarroTiaPlugin registered under this name, and clears its view before
        // the ad takes the overlay.
        val buoyPlugin = getPlugin("PlayerGarroTiaPlugin") as PlayerGarroTiaPlugin
        buoyPlugin.removeGarroTiaView()

        val overlayView = getOverlayView()
        overlayView?.let {
            midAdController?.attachAdView(it)
        };
        // Clears any earlier flag and sets plugin state 0 before this ad sets adShowing true and
        // plugin state 200.
        resetAdState()
        reportPlayStat(videoDetail)
        adShowing = true
        playModel?.getPlayHolder()?.setPluginState(200)

        // 跳过广告
        var skipAdTips: String = ""
        // A tip is built only when the first video's source is not "sohu", null included: VIP
        // copywriting first, then the string resource. Otherwise the tip stays empty.
        val sohu: String? = this.videoDetail?.getVideos()?.get(0)?.getMetadata()?.getSource()
        if (sohu != "sohu") {
            val copywriting = mIFilmVipService.getCopywriting()
            if (copywriting != null) {
                skipAdTips = copywriting.skipAdTips ?: ""
            }
            if (TextUtils.isEmpty(skipAdTips)) {
                skipAdTips = context.getActivity().getResources().getString(R.string.film_core_vip_no_ad)
            }
        }

        // 播放广告
        val aldaNorView: IAldaNorView<AldaNorBean>? = getOverlayView()?.let {
            midAdController?.requestAldaNor(ad, this.videoDetail, 0, playModel?.videoDetailHolder?.controlsShown?.value!!, it, object : AldaNorPlaybackListener {
                // adType 0 sets plugin state 203 and re-attaches the overlay; adType 1 releases
                // the ad, reports the exit and stops the ad player; any other type only clears
                // adShowing.
                override fun onAdProgress(progress: Long, adType: Int) {
                    adShowing = false
                    YoliLog.info(TAG, "onAdClose closeAdType=$adType")
                    if (adType == 0) {
                        playModel?.playHolder?.setPluginState(203)
                        midAdController?.attachAdView(it)
                    } else if (adType == 1) {
                        midAdController?.releaseAd()
                        onAdExit(0)
                        adPlayer.stop()
                    }
                }

                override fun onAdStartShow(isSkip: Boolean, adLocation: String) {
                }

                override fun onAdMuteChanged(isMuted: Boolean) {
                    // Runs the full-screen click handling of PlayerOrientationUtils; the cast
                    // requires the host activity to be a FragmentActivity.
                    PlayerOrientationUtils.resolveByFullScreenClickAlt(
                        context.playbackInfo,
                        viewModel,
                        playModel,
                        context.getActivity() as FragmentActivity
                    )
                    YoliLog.info(TAG, "ad full click")
                }

                // Ignores position; onAdDurationChanged forwards here, so both paths end the ad
                // the same way.
                override fun onAdSeek(position: Long) {
                    adShowing = false
                    midAdController?.attachAdView(it)
                    playModel?.playHolder?.setPluginState(203)
                    YoliLog.info(TAG, "startPlayPositive");
                }

                override fun onAdDurationChanged(duration: Long) {
                    onAdSeek(duration)
                }

                override fun onPatchAdsLoaded(show: List<AldaNorBean>?) {

                }

                // Clears adShowing and runs back-click orientation handling, but leaves plugin
                // state and the ad player untouched.
                override fun finish() {
                    adShowing = false
                    PlayerOrientationUtils.resolveByBackClick(
                        context.playbackInfo,
                        viewModel,
                        playModel,
                        context.getActivity() as FragmentActivity
                    )
                    YoliLog.info(TAG, "ad finish")
                }

                // Reads the live field, so the delegate sees later onFullScreenChange updates.
                override fun isFullScreen(): Boolean {
                    return this@PlayerMidAdPlugin.fullScreen
                }

            }, skipAdTips)
        }
        aldaNorView?.adView?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
            }

            // Runs only once, because the listener removes itself first; detaching the ad view
            // ends the ad with plugin state 203 and stops the ad player.
            override fun onViewDetachedFromWindow(v: View) {
                aldaNorView.adView.removeOnAttachStateChangeListener(this)
                adShowing = false
                playModel?.playHolder?.setPluginState(203)
                adPlayer.stop()
            }
        })
    }

    /**
     * Forwards exitType to VipBusinessPlugin's tip handling and reports a page click with the
     * source page info.
     */
    fun onAdExit(exitType: Int) {
        val plugin = getPlugin("VipBusinessPlugin") as VipBusinessPlugin
        plugin.onTipsTypeChanged(exitType)
        FilmDetailReportManager.reportPageClick(context.getActivity(), viewModel?.sourcePageInfo?.sourcePageInfo)
    }


    /**
     * Releases the ad player and unbinds its view; a later onResume then takes the film-replay
     * branch of resumeOrPlayFilm if videoDetail is still set. The play plugin that is reset
     * depends on whether minors restriction applies to the activity.
     */
    override fun onBackgroundRelease() {
        paused = false
        val overlayView = getOverlayView()
        overlayView?.let {
            midAdController?.attachAdView(it)
        }
        resetAdState()
        adPlayer.release()
        adPlayer.setPlayerView(null)
        if (ServiceRouter.getService(IMinorsService::class.java).isMinorsRestricted(mContext.activity)) {
            val playMinorsPlayPluginImpl = getPlugin("MinorsPlayPluginImpl") as MinorsPlayPluginImpl
            playMinorsPlayPluginImpl.onPlayerReset()
        } else {
            (getPlugin("PlayPluginImpl") as PlayPluginImpl).onPlayerReset()
        }
        YoliLog.info(TAG, "release adPlay")
    }

    override fun onStateChange(state: Int): Boolean {
        return false
    }

    /**
     * View models must exist before initObserve uses viewModel; initialized is set only after
     * adPlayer is assigned.
     */
    override fun setContext(context: PluginContext?) {
        super.setContext(context)
        midAdController = AldaNorDelegate()
        playModel = ViewModelProvider(getContext().viewModelStoreOwner).get(FilmDetailPlayModel::class.java)
        viewModel = ViewModelProvider(getContext().viewModelStoreOwner).get(FilmDetailViewModel::class.java)
        initObserve(context)
        statReporter = ListStatBuilder()
        adPlayer = PlayControlPanel.getAdPanel().getPlayer()
        initialized = true
        AppStateListenerForPlayer.getInstance().addListener(this)
    }

    private fun initObserve(context: PluginContext?) {
        if (context != null) {
            // 全屏切换
            viewModel?.errorCode?.observe(context.getViewLifecycleOwner()) {
                onFullScreenChange(viewModel?.getCommentPanelVisible()?.getValue() == true)
            }
        }
        // Registered even when context is null, because only the observer depends on it.
        ServiceRouter.getService(IPipManagerService::class.java).getPipHelper(mContext.activity)?.addPipCallback(this)
    }

    /**
     * Only re-attaches the overlay to the delegate; no ad is loaded here and the bean is unused.
     */
    override fun onVideoDetailReady(bean: VideoDetailBean?, type: Int): Boolean {
        YoliLog.info(TAG, "loadAd type=$type")
        val overlayView: ViewGroup? = getOverlayView()
        overlayView?.let {
            midAdController?.attachAdView(it)
        }
        return false
    }

    override fun onDoubleTap(positive: Boolean): Boolean {
        YoliLog.info(TAG, "onDoubleTap:$positive")
        return false
    }

    override fun onFullScreenChange(full: Boolean): Boolean {
        fullScreen = full
        midAdController?.notifyFullScreenChanged(full)
        return false
    }

    override fun onPipModeChanged(isInPip: Boolean) {
        inPipMode = isInPip
        midAdController?.notifyPipModeChanged(isInPip)
    }

    override fun onResume() {
        super.onResume()
        if (!initialized) {
            return
        }
        resumeOrPlayFilm()
    }

    /**
     * Example: after onActivityPause the view and playable remain and the state is 3, so the ad
     * resumes; after onBackgroundRelease the view is null, so with videoDetail set the film is
     * replayed through PlayPluginImpl.
     */
    private fun resumeOrPlayFilm() {
        if (paused && adPlayer.playable != null && adPlayer.getPlayerView() != null && adPlayer.state == 3) {
            YoliLog.debug(TAG, "resume play")
            adPlayer.resume()
        } else if ((adPlayer.getPlayerView() == null || adPlayer.playable == null) && videoDetail != null) {
            YoliLog.debug(TAG, "play film")
            val overlayView = getOverlayView()
            overlayView?.let {
                midAdController?.attachAdView(it)
            }
            resetAdState()
            (getPlugin("PlayPluginImpl") as PlayPluginImpl).playVideo(videoDetail)
        } else {
            if (BuildFlags.DEBUG) {
                YoliLog.debug(
                    TAG, "mPaused: " + paused + ", adPlayer: playable: " + adPlayer.playable + ",playerView "
                            + adPlayer.getPlayerView() + ", playerState: " + adPlayer.state + ",videoDetailBean: " + videoDetail
                )
            }
        }
        // Cleared on every branch, so a second onResume without a new pause never resumes the ad.
        paused = false
    }

    override fun onActivityPause() {
        super.onActivityPause()
        if (!initialized) {
            return
        }
        // Marks paused only if the ad panel is really playing, so resumeOrPlayFilm does not resume
        // an ad that was already stopped.
        if (PlayerStrategyUtils.isPlaying(PlayControlPanel.getAdPanel())) {
            paused = true
            PlayControlPanel.getAdPanel().pause(false)
            YoliLog.info(TAG, "pause play")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AppStateListenerForPlayer.getInstance().removeListener(this)
        ServiceRouter.getService(IPipManagerService::class.java).getPipHelper(mContext.activity)?.removePipCallback(this)
    }

    /**
     * Clearing videoDetail keeps resumeOrPlayFilm from replaying an old film.
     */
    override fun onReset() {
        videoDetail = null
    }

    override fun isPlaying(): Boolean {
        return fullScreen
    }

    /**
     * Returns the same flag as isAdShowing.
     */
    fun isMidAdPlaying(): Boolean {
        return adShowing
    }

    // 广告是否正在展示（AdPluginUtils、播放插件按此名查询）
    fun isAdShowing(): Boolean {
        return adShowing
    }


    /**
     * Sets plugin state 0; callers re-attach the overlay before this.
     */
    private fun resetAdState() {
        adShowing = false;
        playModel?.getPlayHolder()?.setPluginState(0);
    }

    /**
     * Returns without reporting until setContext has created statReporter; the source is read from
     * the first video's metadata.
     */
    private fun reportPlayStat(detailBean: VideoDetailBean?) {
        if (detailBean == null || statReporter == null) {
            return
        }
        val vid = detailBean.getVid()
        val title = detailBean.getMetadata()?.getTitle()
        var source: String? = null
        val videosBean = detailBean.getVideos().get(0)
        if (videosBean != null && videosBean.getMetadata() != null) {
            source = videosBean.getMetadata()?.getSource()
        }
        statReporter?.setPageVideoInfo(vid, title, source, StatisticsPageTracker.getLastPageId())
    }

    /**
     * The service is looked up on first use of mIFilmVipService, which happens in addMidAd, and
     * reused afterwards.
     */
    private val vipServiceLazy = lazy {
        ServiceRouter.getService(IFilmVipService::class.java)
    }
    private val mIFilmVipService: IFilmVipService
        get() = vipServiceLazy.value

    companion object {
        const val TAG = "PlayerMidAdPlugin"
    }

}
