/*
 * Shows a cached back-patch ad in a container supplied by an AdBundle and acts as the ad player
 * around it. Ads are preloaded through checkAdValid and cached in AldaNorManager by video article
 * id. canShowAd then takes the cached bean, builds a view with AldaNorFactory and adds it hidden
 * to the container. The view becomes visible only if it agrees to show. View callbacks go to the
 * IAdPlayerListener and set adState, while playback controls go to the view's controller when it
 * is a YoliVideoBackPatchSdkAdView. Call setAdState and setAdPlayerListener before canShowAd so
 * the config and listener are in place; release clears the cache and all held state.
 */
package player.backpatch

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.browser.player.common.PlayerConfig
import com.heytap.browser.player.common.ad.IAdPlayerInterface
import com.heytap.browser.player.common.ad.IAdPlayerListener
import com.heytap.common.ad.api.IPatchPlayCountdown
import com.heytap.common.ad.bean.BackAldaNorRequestBean
import com.heytap.common.ad.constants.AdPatchBackShortSite
import com.heytap.common.ad.scene.patch.bean.AldaNorBean
import com.heytap.common.ad.scene.patch.bean.AldaNorStatInfo
import com.heytap.common.ad.scene.patch.interf.BackAldaNorActionListener
import com.heytap.common.ad.scene.patch.repo.AldaNorInfo
import com.heytap.common.ad.scene.patch.utils.AldaNorFactory
import com.heytap.common.ad.scene.patch.utils.isShortVideoBackAldaNor
import com.heytap.common.ad.scene.patch.view.baseadview.BaseAldaNorView
import com.heytap.common.ad.scene.patch.view.baseadview.backpatch.BaseVideoBackAldaNorView
import com.heytap.common.ad.scene.patch.view.baseadview.backpatch.IVideoAdMuteController
import com.heytap.common.ad.scene.patch.view.video.YoliVideoBackPatchSdkAdView
import com.heytap.common.ad.widget.SingleLineAppInfoView
import com.heytap.common.utils.NetworkObserver
import com.heytap.config.business.PlayerConfigManager
import com.heytap.video.pb.pojo.common.AppInfoBean
import com.heytap.yoli.commoninterface.config.connector.IConfigService
import com.ixtavio.ca.video.ui.api.factory.VideoAldaNorViewFactory

import app.aldanor.AldaNorManager

import app.player3.LayoutParamsFactory

import app.service.ServiceRouter

import app.log2.LogHelper

import app.log4.YoliLog

import app.common3.BuildFlags

import app.media3.AdBundle
import app.media3.PlayInfo2

import adinfo.AdInfo
import adinfo.AdRequestInfo
import adinfo.AdView

import player.api.AdUnit
import player.api.MediaPlayer2
import player.api.PlayIdListener
import player.api.TrackerCallback

/**
 * 短视频返回补播广告 播放器
 */
@Route(path = "/ad/player/YoliBackAldaNorPlayerImpl")
class YoliBackAldaNorPlayer :
    IAdPlayerInterface,
    IVideoAdMuteController,
    IProvider {

    /**
     * Parent that the current ad view was added to. release removes every child of it, not only
     * the ad view.
     */
    private var adContainer: ViewGroup? = null

    /**
     * Current ad view, or null before canShowAd and after release. Most playback calls cast it and
     * do nothing when it is not the expected type.
     */
    private var backAldaNorView: BaseAldaNorView<out AldaNorBean>? = null

    /**
     * Receives every forwarded view callback. It stays null until setAdPlayerListener is called
     * and is cleared by release, so callbacks arriving then are dropped.
     */
    private var adPlayerListener: IAdPlayerListener? = null

    /**
     * Bean last taken from the cache by canShowAd. releaseAd uses it to decide whether the view is
     * reset.
     */
    private var adInfo: AldaNorBean? = null

    /**
     * Starts at 0 and returns to 0 in release. View callbacks set 1 on setup, 5 on start, 7 on
     * pause, 8 on close, 10 on stop and 11 on error; getState returns the current code.
     */
    private var adState: Int = 0//广告状态

    /**
     * Built by setAdState and read only when createAdView makes a YoliVideoBackPatchSdkAdView, so
     * setAdState must run before canShowAd to affect that view.
     */
    private var adConfigsBuilder: VideoAldaNorViewFactory.VideoAldaNorViewConfigs.Builder? = null //广告播放配置添加

    companion object {
        private const val TAG = "YoliBackAldaNorPlayerImpl"
        /**
         * Used when setAdState gets a null imageDuration: 10 * 1000 = 10000.
         */
        private const val DEFAULT_IMAGE_DURATION: Long = 10 * 1000L
    }

    /**
     * Copies only selected fields into a new AppInfoBean for the info view. The developer name is
     * not copied; it goes straight to developerView, which is made visible.
     */
    private fun bindAppInfo(
        appInfoView: SingleLineAppInfoView?,
        developerView: TextView?,
        appInfo: AppInfoBean
    ) {
        val appInfoBean = AppInfoBean()
        appInfoBean.appName = appInfo.appName
        appInfoBean.versionName = appInfo.versionName
        appInfoBean.pkgPermiss = appInfo.pkgPermiss
        appInfoBean.privacyJump = appInfo.privacyJump
        appInfoBean.permissionJump = appInfo.permissionJump
        appInfoBean.appDescUrl = appInfo.appDescUrl
        appInfoBean.desc = appInfo.desc
        developerView?.visibility = View.VISIBLE
        developerView?.text = appInfo.developer
        appInfoView?.show(appInfoBean)
    }

    /**
     * 创建广告视图
     * @param context Context
     * @param adInfo AldaNorBean
     * @param timestamp Long
     * @param adType Int
     * @param parentView ViewGroup
     * @param aldaNorStatInfo AldaNorStatInfo
     * @return IAldaNorView?
     */
    private fun createAdView(
        context: Context,
        adInfo: AldaNorBean,
        timestamp: Long,
        adType: Int,
        parentView: ViewGroup,
        aldaNorStatInfo: AldaNorStatInfo
    ): BaseAldaNorView<out AldaNorBean>? {
        // initAdView drops the previous view and attaches a new hidden one. If the factory has no
        // view for this bean, it returns null and nothing is set up.
        val backAldaNorView = this.initAdView(context, adInfo, adType, parentView) ?: return null
        // The two type checks are independent, so a view matching both gets the mute controller
        // through both paths.
        if (backAldaNorView is BaseVideoBackAldaNorView<*>) {
            backAldaNorView.setVideoAdMuteController(this)
        }
        if (backAldaNorView is YoliVideoBackPatchSdkAdView) {
            // 设置广告播放配置
            backAldaNorView.setAdConfigs(adConfigsBuilder)
            backAldaNorView.videoAdMuteController = this
        }
        // setData takes a list, so the single ad is wrapped in a one-element list.
        val adInfoList = ArrayList<AldaNorBean>()
        adInfoList.add(adInfo)
        backAldaNorView.setData(adInfoList, aldaNorStatInfo)
        // show decides whether the ad appears at this timestamp. The resulting visibility is what
        // canShowAd and isReady later read as success.
        val isShowAd = backAldaNorView.show(timestamp)
        backAldaNorView.visibility = if (isShowAd) View.VISIBLE else View.GONE
        // App and developer details are bound only for a shown AldaNorInfo whose view has both
        // info views and whose app info is non-null.
        if (isShowAd && adInfo is AldaNorInfo) {
            val appInfoView = backAldaNorView.getAppInfoView()
            val developerView = backAldaNorView.getDeveloperInfo()
            if (appInfoView != null && developerView != null) {
                val appInfo = adInfo.appInfo
                if (appInfo != null) {
                    bindAppInfo(appInfoView, developerView, appInfo)
                }
            }
        }
        return backAldaNorView
    }

    /**
     * Both the player config's need-ad flag and the manager's enabled flag must be true.
     */
    private fun canShowAdByConfig(): Boolean {
        val isEnableBackAldaNor =
            PlayerConfigManager.getInstance().isNeedAd() && AldaNorManager.getInstance().isEnabled()
        YoliLog.info(TAG, "canShowAdByConfig.isEnableBackAldaNor:${isEnableBackAldaNor}")
        return isEnableBackAldaNor
    }

    /**
     * Maps the unit's raw site value to one of five enum entries. An unmatched value gives null,
     * which checkAdValid still passes to preloadAd.
     */
    private fun parseAdSite(adUnit: AdUnit): AdPatchBackShortSite? {
        var adSite: AdPatchBackShortSite? = null
        when (adUnit.getAdSite()) {
            AdPatchBackShortSite.LIST.value -> {
                adSite = AdPatchBackShortSite.LIST
            }
            AdPatchBackShortSite.DETAIL.value -> {
                adSite = AdPatchBackShortSite.DETAIL
            }
            AdPatchBackShortSite.HORIZONTAL.value -> {
                adSite = AdPatchBackShortSite.HORIZONTAL
            }
            AdPatchBackShortSite.AUTHOR.value -> {
                adSite = AdPatchBackShortSite.AUTHOR
            }
            AdPatchBackShortSite.FILM_BACK_DETAIL.value -> {
                adSite = AdPatchBackShortSite.FILM_BACK_DETAIL
            }
            else -> {
            }
        }
        return adSite
    }

    /**
     * Before building, every child of the old view's parent is removed and the field is cleared,
     * so only one ad view is attached at a time.
     */
    private fun initAdView(
        context: Context,
        adInfo: AldaNorBean,
        adType: Int,
        parentView: ViewGroup
    ): BaseAldaNorView<out AldaNorBean>? {
        (backAldaNorView?.parent as? ViewGroup)?.removeAllViews()
        backAldaNorView = null

        // A null result means the factory has no view for this bean and adType, so the caller
        // shows nothing.
        val backAldaNorView = AldaNorFactory.getBackAldaNorViewByModel(0,context, adInfo, adType)
        if (backAldaNorView == null) {
            YoliLog.warn(TAG, "initAdView: getBackAldaNorViewByModel is null, return null")
            return null
        }

        // Each callback logs in debug builds and forwards to adPlayerListener if one is set. Where
        // adState changes, it changes before forwarding, so getState already returns the new code
        // inside the listener.
        backAldaNorView.setActionListener(object :BackAldaNorActionListener{
            override fun attachPlayer() {
                if (BuildFlags.isDebug) {
                    LogHelper.debug("PlayerCore", TAG, "attachPlayer")
                }
                adPlayerListener?.attachPlayer()
            }

            override fun detachPlayer() {
                if (BuildFlags.isDebug) {
                    LogHelper.debug("PlayerCore", TAG, "detachPlayer")
                }
                adPlayerListener?.detachPlayer()
            }

            override fun onAdClick(view: View) {
                if (BuildFlags.isDebug) {
                    LogHelper.debug("PlayerCore", TAG, "onAdClick")
                }
                adPlayerListener?.onAdClick(view)
            }

            override fun onAdCloseClick(view: View, type: Int, isClick: Boolean) {
                if (BuildFlags.isDebug) {
                    LogHelper.debug("PlayerCore", TAG, "onAdCloseClick")
                }
                adState = 8
                adPlayerListener?.onAdCloseClick(view, type, isClick)
            }

            override fun onAdPlayerStop(view: View) {
                if (BuildFlags.isDebug) {
                    LogHelper.debug("PlayerCore", TAG, "onAdPlayerStop")
                }
                adState = 10
                adPlayerListener?.onAdVideoStop()
            }

            override fun onAdStartShow(isAutoPlay: Boolean, adLocation: String) {
                if (BuildFlags.isDebug) {
                    LogHelper.debug("PlayerCore", TAG, "onAdStartShow")
                }
                adState = 5
                adPlayerListener?.onAdStartShow(isAutoPlay, adLocation)
            }

            override fun onBackClick(view: View) {
                if (BuildFlags.isDebug) {
                    LogHelper.debug("PlayerCore", TAG, "onBackClick")
                }
                adPlayerListener?.onBackClick(view)
            }

            override fun onFullScreenClick(view: View) {
                if (BuildFlags.isDebug) {
                    LogHelper.debug("PlayerCore", TAG, "onFullScreenClick")
                }
                adPlayerListener?.onFullScreenClick(view)
            }

            override fun onVideoError() {
                if (BuildFlags.isDebug) {
                    LogHelper.debug("PlayerCore", TAG, "onAdCloseClick")
                }
                adState = 11
                adPlayerListener?.onAdVideoError()
            }

            override fun onVideoPause(view: View?) {
                if (BuildFlags.isDebug) {
                    LogHelper.debug("PlayerCore", TAG, "onVideoPause")
                }
                adState = 7
                adPlayerListener?.onAdVideoPause()
            }

            override fun onVideoSetUp(view: View?) {
                if (BuildFlags.isDebug) {
                    LogHelper.debug("PlayerCore", TAG, "onVideoSetUp")
                }
                adState = 1
                adPlayerListener?.onAdPrepare()
            }
        })
        // Starts hidden; createAdView makes it visible only when show returns true.
        backAldaNorView.visibility = View.GONE
        backAldaNorView.isClickable = true
        // The parent is remembered so release can empty it later.
        parentView.addView(backAldaNorView, LayoutParamsFactory.createLayoutParams())
        this.adContainer = parentView
        return backAldaNorView
    }

    /** 是否允许展示广告
     * @param adBean AdBundle
     * @return Boolean
     */
    override fun canPlayAd(adBean: AdBundle?): Boolean {
        // A cached ad for the article and the config check must both be true.
        val request = adBean?.requestInfo as? BackAldaNorRequestBean
        // A null bundle, or a request that is not a BackAldaNorRequestBean, counts as having no
        // cached ad, so the result is false.
        val existAdsInfo = request?.let { AldaNorManager.getInstance().hasCachedAdByArticleId(it.videoArticleId) } ?: false
        YoliLog.debug(TAG, "allowShowAd.existAdsInfo:${existAdsInfo}")
        return canShowAdByConfig() && existAdsInfo
    }

    /**
     * Needs the request, ad unit, stat info, context and container, with the last two read through
     * get() and cast. Any of them null or of the wrong type returns false before config or cache
     * are checked.
     */
    override fun canShowAd(adBean: AdBundle?): Boolean {
        adBean ?: return false
        val adRequestBean = adBean.requestInfo as? BackAldaNorRequestBean
        val aldaNorStatInfo = adBean.statInfo as? AldaNorStatInfo
        val adUnit = adBean.adUnit
        val context = adBean.context.get() as? Context
        val adContainer = adBean.container.get() as? ViewGroup
        if (adRequestBean == null || adUnit == null || aldaNorStatInfo == null || context == null || adContainer == null) {
            LogHelper.warn(
                "PlayerCore",
                TAG,
                "showAd: playable or adSite or aldaNorStatInfo or adContainer not support, return"
            )
            return false
        }

        if (!canShowAdByConfig()) {
            if (BuildFlags.isDebug) {
                LogHelper.debug("PlayerCore", TAG, "showAd: not canShowAd, return false")
            }
            return false
        }

        // On a cache miss with network, checkAdValid may start a preload. This call still returns
        // false; a later call can find the preloaded ad.
        val adInfo = AldaNorManager.getInstance().getCachedAdByArticleId(adRequestBean.videoArticleId)
        if (adInfo == null) {
            if(NetworkObserver.NetworkCacheUtils.isNetworkConnected()){
                checkAdValid(adBean)
            }
            LogHelper.warn("PlayerCore", TAG, "showAd: adInfo is null, return false")
            return false
        }

        // Stored before the view is built, so it stays set even if the factory returns no view.
        this.adInfo = adInfo

        LogHelper.debug("PlayerCore", TAG, "showAd")

        backAldaNorView = createAdView(
            context,
            adInfo,
            adBean.timestamp,
            adBean.adType,
            adContainer,
            aldaNorStatInfo
        )

        // True only when a view was built and its show call returned true.
        return backAldaNorView?.visibility == View.VISIBLE
    }

    /**
     * Answers whether a new request is allowed. A cached ad for the article means no request is
     * needed. An intervalMillis of -1 skips the period check; any other value is judged by
     * IConfigService.isWithinPeriod with the bundle's timestamp.
     */
    override fun isAdAllowed(adBean: AdBundle?): Boolean {
        adBean ?: return false
        val adRequestBean = adBean.requestInfo as? BackAldaNorRequestBean
        if (adRequestBean == null) {
            LogHelper.warn("PlayerCore", TAG, "allowRequestAd: adRequestBean no support, return false")
            return false
        }

        val existAdsInfo = AldaNorManager.getInstance().hasCachedAdByArticleId(adRequestBean.videoArticleId)
        if (existAdsInfo) {
            if (BuildFlags.isDebug) {
                LogHelper.debug("PlayerCore", TAG, "allowRequestAd: existAdsInfo, return false")
            }
            return false
        }

        return if (adBean.intervalMillis != -1L) {
            val serviceProvider =
                ServiceRouter.getService(IConfigService::class.java)
            serviceProvider.isWithinPeriod(adBean.timestamp, adBean.intervalMillis)
        } else true
    }

    /**
     * isAdPlaying here always returns true, so play is reached whenever the view is a
     * YoliVideoBackPatchSdkAdView with a controller; otherwise nothing happens.
     */
    override  fun startPlayback(isFromUser: Boolean) {
        LogHelper.info("PlayerCore", TAG, "play")
        if (!isAdPlaying()) {
            LogHelper.warn("PlayerCore", TAG, "play, canPlayAd not support, return")
            return
        }

        (backAldaNorView as? YoliVideoBackPatchSdkAdView)?.controller?.play()
    }

    /**
     * Validates the bundle, then runs isAdAllowed, then starts a preload for the article and site.
     * It returns preloadAd's result, or false if any check fails.
     */
    override fun checkAdValid(adBean: AdBundle?): Boolean {
        adBean ?: return false
        val adRequestBean = adBean.requestInfo as? BackAldaNorRequestBean
        val adUnit = adBean.adUnit
        if (adRequestBean == null || adUnit == null) {
            LogHelper.warn(
                "PlayerCore",
                TAG,
                "allowRequestAd: playable or adSite not support, return false"
            )
            return false
        }
        if (!isAdAllowed(adBean)) {
            LogHelper.warn(
                "PlayerCore",
                TAG,
                "allowRequestAd: allowRequestAd not support, return false"
            )
            return false
        }

        if (BuildFlags.isDebug) {
            LogHelper.debug(
                "PlayerCore",
                TAG,
                "preloadAds, id = ${adRequestBean.videoArticleId}, patchSite = ${adUnit.getAdSite()}"
            )
        }
        return AldaNorManager.getInstance()
            .preloadAd(adRequestBean, parseAdSite(adUnit))
    }

    /**
     * Only a YoliVideoBackPatchSdkAdView with a controller is paused; any other view is left as
     * is.
     */
    override fun pause(isFromUser: Boolean){
        LogHelper.info("PlayerCore", TAG, "pause")
        (backAldaNorView as? YoliVideoBackPatchSdkAdView)?.controller?.pause()
    }

    /**
     * Builds the play config only and does not change adState. For example, autoPlayType 0 becomes
     * 3, playWithMute false becomes 2, and a null imageDuration becomes 10000. A view that already
     * exists keeps its old config.
     */
    override  fun setAdState(autoPlayType: Int, playWithMute: Boolean, imageDuration: Long?) {
        LogHelper.info(
            "PlayerCore",
            TAG,
            "setAdConfig: autoPlayType = $autoPlayType, playWithMute = $playWithMute, imageDuration = $imageDuration"
        )
        // 设置广告播放配置
        adConfigsBuilder = VideoAldaNorViewFactory.VideoAldaNorViewConfigs.Builder()
            .setAutoPlayType(toAutoPlayType(autoPlayType))
            .setPlayWithMute(if (playWithMute) 1 else 2)
            .setImageDuration(imageDuration ?: DEFAULT_IMAGE_DURATION)

    }

    /**
     * Clears the shared ad cache first, then detaches the mute controller and empties the
     * container. It then nulls every field and sets the state to 0, so a listener and config must
     * be set again before reuse.
     */
    override fun release(){
        if (BuildFlags.isDebug) {
            LogHelper.debug("PlayerCore", TAG, "release")
        }
        // Releasing clears the whole ad cache in AldaNorManager, not only this article's entry.
        // After this, canPlayAd returns false until the next preload.
        AldaNorManager.getInstance().clearAdCache()
        (backAldaNorView as? YoliVideoBackPatchSdkAdView)?.videoAdMuteController = null
        adContainer?.apply {
            removeAllViews()
        }
        backAldaNorView = null
        adContainer = null
        this.adInfo = null
        this.adPlayerListener = null
        adConfigsBuilder = null
        adState = 0

    }

    /**
     * Ready means a view exists and is visible, which is the same test canShowAd uses for its
     * result.
     */
    override  fun isReady(): Boolean {
        return backAldaNorView?.visibility == View.VISIBLE
    }

    /**
     * The position goes to the controller through toInt, which keeps the low 32 bits, so positions
     * above Int.MAX_VALUE wrap.
     */
    override fun seekTo(position: Long){
        LogHelper.info("PlayerCore", TAG, "seekTo")
        (backAldaNorView as? YoliVideoBackPatchSdkAdView)?.controller?.seekTo(position.toInt())
    }

    /**
     * Forwarded to the listener only; no state is kept here.
     */
    override fun setVideoAdMuteStatus(player: MediaPlayer2) {
        if (BuildFlags.isDebug) {
            LogHelper.debug("PlayerCore", TAG, "setVideoAdMuteStatus: player")
        }
        adPlayerListener?.onVideoAdMuteStatusChange(player)
    }

    /**
     * Like pause, this acts only when the view is a YoliVideoBackPatchSdkAdView with a controller.
     */
    override fun stop() {
        LogHelper.info("PlayerCore", TAG, "stop")
        (backAldaNorView as? YoliVideoBackPatchSdkAdView)?.controller?.stop()
    }

    /**
     * Does nothing unless the view is visible. Beans that isShortVideoBackAldaNor accepts are
     * hidden without reset. Unlike release, the view stays attached and the cache is kept.
     */
    override fun releaseAd() {
        if (!isReady()) {
            return
        }

        if (!isShortVideoBackAldaNor(adInfo)) {
            backAldaNorView?.reset()
        }
        backAldaNorView?.visibility = View.GONE
    }

    /**
     * Reads the cache without removing the entry; a request of another type returns null.
     */
    override fun getAdController(adRequestInfo: AdRequestInfo?): AdInfo? {
        val adRequestBean = adRequestInfo as? BackAldaNorRequestBean
        if (adRequestBean == null) {
            LogHelper.warn("PlayerCore", TAG, "getAdInfo: adRequestInfo no support, return null")
            return null
        }

        return AldaNorManager.getInstance().getCachedAdByArticleId(adRequestBean.videoArticleId)
    }

    /**
     * Forwarded to the listener, including a null value.
     */
    override fun setVideoAdMuteStatus(isMute: Boolean?) {
        if (BuildFlags.isDebug) {
            LogHelper.debug("PlayerCore", TAG, "setVideoAdMuteStatus: isMute = $isMute")
        }
        adPlayerListener?.onVideoAdMuteStatusChange(isMute)
    }

    /**
     * 1 and 2 pass through unchanged; every other value, such as 0 or -1, becomes 3.
     */
    private fun toAutoPlayType(autoPlayType: Int): Int {
        return when (autoPlayType) {
            1 -> 1
            2 -> 2
            else -> 3
        }
    }

    override fun setRepeatMode(mode: Int) {
        //No---support
    }

    /**
     * Always returns true, whatever the view's state.
     */
    override fun isAdPlaying(): Boolean {
        return true
    }

    /**
     * Returns the countdown's current time, or 0 when the view does not implement
     * IPatchPlayCountdown.
     */
    override fun getAdDuration(): Long {
        return (backAldaNorView as? IPatchPlayCountdown)?.getCurrentTime() ?: 0L
    }

    /**
     * The listener is ignored and not stored.
     */
    override fun setPlayStateListener(listener: PlayIdListener?) {
    }

    /**
     * Both arguments are ignored; it only starts playback as a non-user action.
     */
    override fun setPlayInfo(info: PlayInfo2?, config: PlayerConfig?) {
        startPlayback(isFromUser = false)
    }

    /**
     * Returns the last code set by a view callback, or 0.
     */
    override fun getState(): Int {
        return adState
    }

    /**
     * Resumes the view's countdown only if the view implements IPatchPlayCountdown.
     */
    override fun continueCountDown() {
        (backAldaNorView as? IPatchPlayCountdown)?.continueCountDown()
    }

    /**
     * Returns the current ad view, or null when none exists.
     */
    override val adView: AdView?
        get() = backAldaNorView

    /**
     * A fixed 0 is returned, whatever the view.
     */
    override fun getBufferedPosition(): Long = 0

    /**
     * Falls back to 0 when there is no controller.
     */
    override fun getCurrentPosition(): Long =
        (backAldaNorView as? YoliVideoBackPatchSdkAdView)?.controller?.currentPosition
            ?: 0

    /**
     * Falls back to 0 when there is no controller.
     */
    override fun getDuration(): Long {
        return (backAldaNorView as? YoliVideoBackPatchSdkAdView)?.controller?.duration
            ?: 0
    }

    /**
     * Speed, repeat mode and volume all report fixed zeros.
     */
    override fun getPlaySpeed(): Float = 0.0f

    override fun getRepeatMode(): Int = 0

    override fun getVolume(): Float = 0.0f

    // The ad plays one source and has no definition list, so its definition is the first.
    override fun getCurrentDefinition(): Int = 0

    /**
     * Only logs; views are set up later by canShowAd.
     */
    override fun init(context: Context?) {
        LogHelper.debug("PlayerCore", TAG, "new YoliBackAldaNorPlayerImpl object")
    }

    /**
     * Pauses the view's countdown only if the view implements IPatchPlayCountdown.
     */
    override fun pauseCountDown() {
        (backAldaNorView as? IPatchPlayCountdown)?.pauseCountDown()
    }

    /**
     * Replaces any earlier listener, and null stops forwarding.
     */
    override fun setAdPlayerListener(listener: IAdPlayerListener?) {
        adPlayerListener = listener
    }

    /**
     * The tracker callback is ignored.
     */
    override fun setPlayerListener(listener: TrackerCallback?) {
    }

    /**
     * Speed changes are ignored, and getPlaySpeed keeps returning 0.
     */
    override fun setPlaySpeed(speed: Float) {
    }

    override fun setVolume(volume: Float) {
        //No---support
    }
}
