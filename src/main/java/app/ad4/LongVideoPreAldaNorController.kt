/*
 * Drives the pre-roll patch ad shown before a long video: it builds an ad view in the container,
 * either asks the manager for fresh ads or reuses its cached ones, then shows the first ad and
 * preloads the rest. The controller's adView and fullScreen fields carry state between calls, and
 * each new view is configured from them. createAldaNorView is the entry point: it first adds a
 * placeholder view, hides it, then replaces it once ads arrive through the listener.
 * AdActionListener translates view events into AldaNorViewListener calls, and the player listener
 * reports start and end statistics.
 */
package app.ad4

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.heytap.common.ad.api.AdInterface
import com.heytap.common.ad.api.IAldaNorView
import com.heytap.common.ad.api.IVideoAdPlayerViewListener
import com.heytap.common.ad.bean.SpecCode
import com.heytap.common.ad.scene.patch.bean.ExtraInfo
import com.heytap.common.ad.scene.patch.bean.AldaNorBean
import com.heytap.common.ad.scene.patch.bean.AldaNorStatInfo
import com.heytap.common.ad.scene.patch.repo.AldaNorInfo
import com.heytap.common.ad.scene.patch.utils.AldaNorFactory
import com.heytap.common.ad.scene.patch.view.baseadview.BaseAldaNorView
import com.heytap.common.ad.scene.patch.interf.BackAldaNorActionListener
import com.heytap.config.business.PlayerConfigManager
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService
import app.AppContextHolder
import app.common3.BuildFlags
import app.log4.YoliLog
import app.player3.LayoutParamsFactory
import app.playback.SpanConfig
import app.service.ServiceRouter
import app.stat.StatisticsPageTracker

class LongVideoPreAldaNorController : AbstractAldaNorProvider() {

    companion object {
        const val TAG = "LongVideoPrePatchVideoAdController"
    }

    /**
     * The view currently in the container, replaced on every createAdView call and read by the
     * show, release and visibility methods.
     */
    var adView: IAldaNorView<AldaNorBean>? = null
    /**
     * Guards the start report so it fires once per createAldaNorView call; it is cleared at the
     * start of that method.
     */
    var adStarted = false
    /**
     * Kept so that views built later start in the current full-screen state.
     */
    var fullScreen: Boolean = false

    /**
     * Forwards view events to the caller's listener under different names: full-screen click
     * becomes onAdEnd, close click becomes onAdProgress with the countdown value, player complete
     * becomes onAdFinished and player stop becomes onAdSkipped.
     */
    private class AdActionListener(private val onAdAction: AldaNorViewListener) :
        BackAldaNorActionListener {
        override fun onFullScreenClick(view: View?) {
            onAdAction.onAdEnd()
        }

        override fun onAdCloseClick(view: View?, countDownInt: Int, mIsClick: Boolean) {
            onAdAction.onAdProgress(countDownInt)
        }

        override fun onAdPlayerComplete(view: View?) {
            onAdAction.onAdFinished()
        }

        override fun onAdPlayerStop(view: View?) {
            onAdAction.onAdSkipped()
        }

        /**
         * Ad clicks and player detach are ignored.
         */
        override fun onAdClick(view: View?) = Unit
        override fun detachPlayer() = Unit
        override fun onAdStartShow(showRewardAd: Boolean, adLocation: String) {
            onAdAction.onAdStartShow(showRewardAd, adLocation)
        }

        override fun onBackClick(view: View?) {
            onAdAction.onBackClick()
        }
    }

    override fun createAldaNorView(
        reset: Boolean,
        context: Context,
        adType: Int,
        videoDetailBean: VideoDetailBean,
        containerView: ViewGroup,
        onAdAction: AldaNorViewListener,
        extraInfo: ExtraInfo,
        fullScreenMode: Boolean
    ): IAldaNorView<AldaNorBean>? {

        fullScreen = fullScreenMode
        adStarted = false
        // -1 is kept when there is no earlier view or reset is true; otherwise the earlier view's
        // playback time is carried into show so it can resume there.
        var currPos: Long = -1
        adView?.let {
            if (!reset) {
                // A non-reset call after the earlier view was removed creates nothing and returns
                // null.
                if (it.getHasRemove()) return null
                currPos = it.getCurrentTime()
            }
        }

        // With no ad list this builds the type-5 placeholder, which is hidden right away until ads
        // are ready.
        adView = createAdView(context, adType, containerView, onAdAction)

        hideAdContent()

        if (BuildFlags.isDebug) {
            YoliLog.debug(
                TAG,
                "showVideoAd ,count=" + videoDetailBean.adControl?.adCount
            )
        }

        val listener: AldaNorListener = object : AldaNorListener {
            override fun onPatchAdsLoaded(list: List<AldaNorBean>?) {
                if (BuildFlags.isDebug) {
                    YoliLog.debug(TAG, "count=${list?.size}, onAdBack: $list")
                }

                // 空判断，提前返回
                list?.takeIf { it.isNotEmpty() }?.let { ads ->
                    // 针对单个 AldaNorInfo 做额外校验
                    if (ads.size == 1 && ads[0] is AldaNorInfo) {
                        // Only a single AldaNorInfo is validated here; lists with more ads, or
                        // other bean types, go straight to creation.
                        val ad = ads[0] as AldaNorInfo
                        val config = AdInterface.mYoliPreAldaNorConfigInter
                        val totalTime = config?.getDisplayTime()

                        // 图片类型且 totalTime = 0
                        if (ad.specCode == SpecCode.LARGE_IMAGE.code && totalTime == 0) {
                            abortAdShow(
                                containerView,
                                onAdAction,
                                "specCode = LARGE_IMAGE, totalTime = 0 "
                            )
                            return
                        }

                        // 没有播放地址且没有图片
                        val imageUrl = ad.picUrls.firstOrNull { it.matUrl.isNotBlank() }?.matUrl
                        if (ad.playUrl.isNullOrEmpty() && imageUrl.isNullOrEmpty()) {
                            abortAdShow(
                                containerView,
                                onAdAction,
                                "playUrl is null && imageUrl is null"
                            )
                            return
                        }
                    }

                    // 创建 AdView
                    adView = createAdView(context, adType, containerView, onAdAction, ads)

                    // 播放广告
                    showAd(reset, extraInfo, currPos)

                    // 主线程回调
                    containerView.post {
                        onAdAction.onPatchAdsLoaded(ads)
                    }

                    // 预加载剩余广告
                    preloadAds(ads.drop(1))

                } ?: run {
                    // 列表为空，中止显示
                    abortAdShow(
                        containerView,
                        onAdAction,
                        "preloadAds is exception  ads is null "
                    )
                }
            }
        }

        extraInfo.jumpText = videoDetailBean.jumpText

        // The returned view is the placeholder unless the listener has already run and replaced
        // adView.
        loadOrShowAd(videoDetailBean, reset, listener, extraInfo, currPos)
        return adView
    }

    override fun attachContainer(containerView: ViewGroup) {
        adView?.removeViewFrom(containerView)
    }

    override fun hideAldaNor() {
        adView?.clickPipAdLink()
    }

    override fun release() {
        // Only fires when the view holds an ad.
        adView?.takeIf { it.getAd() != null }?.statAdCloseClick()
    }

    override fun onPictureInPictureModeChanged(inPip: Boolean) {
        adView?.onPictureInPictureModeChanged(inPip)
    }

    override fun reimbursePlay(): Boolean {
        return adView?.reimbursePlay() ?: false
    }

    /**
     * Hiding also pauses the shared control panel, but only when it is playing this view's ad.
     */
    private fun setAdContentVisible(isVisible: Boolean) {
        adView?.hideOrShowContent(isVisible)
        if (!isVisible) {
            val controlPanel = PlayControlPanel.getControlPanel()
            if (PlayerStrategyUtils.isAdPlaying(controlPanel, adView?.getAd())) {
                PlayControlPanel.getControlPanel().pause()
            }
        }
    }

    private fun createAdView(
        context: Context,
        adType: Int,
        containerView: ViewGroup,
        onAdAction: AldaNorViewListener,
        ads: List<AldaNorBean?>? = null
    ): BaseAldaNorView<AldaNorBean> {
        // View type is 10 for more than one ad, 8 for a single large-image AldaNorInfo, and 5 in
        // every other case, including no list at all.
        val type = ads?.let {
            if (it.size > 1) 10
            else if (it.isNotEmpty() && it[0] is AldaNorInfo) {
                if ((it[0] as AldaNorInfo).specCode == SpecCode.LARGE_IMAGE.code) {
                    8
                } else {
                    5
                }
            } else 5
        } ?: 5

        YoliLog.debug(TAG, "initAdView  type = $type isFullScreenMode:$fullScreen")

        // Removes the earlier view of this ad type so the container holds only the new one.
        adView?.findAldaNorView(adType)?.removeViewFrom(containerView)

        // The unchecked cast assumes the factory returns a BaseAldaNorView for every type passed
        // in.
        return (AldaNorFactory.getBackAldaNorViewByType(context, type, adType) as BaseAldaNorView<AldaNorBean>).apply {
            setActionListener(AdActionListener(onAdAction))
            setOutIAdPlayerListener(object : IVideoAdPlayerViewListener {
                override fun onRenderStart() {
                    // Reads the controller's current adView rather than the view being configured,
                    // and reports only for AldaNorInfo ads.
                    if (this@LongVideoPreAldaNorController.adView?.getAd() is AldaNorInfo) {
                        // adStarted is reset in createAldaNorView, so this report fires at most
                        // once per createAldaNorView call even if rendering restarts.
                        if (!adStarted) {
                            adStarted = true
                            AldaNorStats.reportAldaNorStart(this@LongVideoPreAldaNorController.adView)
                        }

                    }
                }

                override fun onCompleted() {
                    if (this@LongVideoPreAldaNorController.adView?.getAd() is AldaNorInfo) {
                        // Completion and stop both send the same end report.
                        AldaNorStats.reportAldaNorEnd(this@LongVideoPreAldaNorController.adView)
                    }
                }

                override fun onStopped() {
                    if (this@LongVideoPreAldaNorController.adView?.getAd() is AldaNorInfo) {
                        AldaNorStats.reportAldaNorEnd(this@LongVideoPreAldaNorController.adView)
                    }

                }
            })
            // Applies state stored on the controller so a rebuilt view matches the current screen
            // mode and picture-in-picture mode.
            onFullScreenChanged(fullScreen)
            statAdCloseClick()
            clickPipAdLink()
            setIsInPipMode(ServiceRouter.getService(IPipManagerService::class.java).isInPipMode())
            isClickable = true

            YoliLog.info(
                TAG,
                "containerView addView containerView = $containerView, view = $this"
            )
            // Added with match-parent layout params, so the ad covers the whole container.
            containerView.addView(this, LayoutParamsFactory.createMatchParams())
        }
    }

    /**
     * Data comes from the manager's cache, not from the list handed to the listener; when the
     * cache is null, setData is skipped but show still runs and the content is made visible.
     */
    fun showAd(reset: Boolean, extraInfo: ExtraInfo, currPos: Long) {
        val ads = LongVideoPreAldaNorManager.getCachedAds()
        ads?.let {
            // The last page id fills both page fields of the stat info, and the ad location is
            // taken from the view.
            adView?.setData(it, AldaNorStatInfo(
                0,
                false,
                StatisticsPageTracker.getLastPageId(),
                StatisticsPageTracker.getLastPageId(),
                null,
                adView?.adLocation,
            ), extraInfo)

        }

        adView?.show(currPos, reset)
        showAdContent()
    }

    override fun onFullScreenChanged(isFullScreen: Boolean) {
        // Stored first so any view created later starts in the same mode.
        this.fullScreen = isFullScreen
        adView?.onFullScreenChanged(isFullScreen)
    }

    private fun loadOrShowAd(
        videoDetailBean: VideoDetailBean,
        useCache: Boolean,
        listener: AldaNorListener,
        extraInfo: ExtraInfo,
        currPos: Long
    ) {
        // Clearing the cache before the request means showAd cannot pick up stale ads while the
        // request is in flight.
        if (shouldLoadAd(useCache)) {
            LongVideoPreAldaNorManager.setCachedAds(null)
            LongVideoPreAldaNorManager.requestPrePatchAds(videoDetailBean, listener)
        } else {
            // Reached only when reset is false and the cache is non-empty, for example after a
            // rotation that rebuilds the view, which then shows the cached ads at currPos.
            showAd(useCache, extraInfo, currPos)
        }
    }

    private fun showAdContent() {
        setAdContentVisible(true)
    }

    private fun hideAdContent() {
        setAdContentVisible(false)
    }

    private fun shouldLoadAd(useCache: Boolean): Boolean {
        // Returns true for any reset call and for an empty or null cache; with reset false and two
        // cached ads it returns false.
        return useCache || LongVideoPreAldaNorManager.getCachedAds()
            .isNullOrEmpty()
    }

    fun abortAdShow(
        containerView: ViewGroup,
        onAdAction: AldaNorViewListener,
        logStr: String
    ) {
        // The listener always hears onAdFinished, so the caller moves on as if the ad had ended.
        adView?.removeViewFrom(containerView)
        onAdAction.onAdFinished()
        YoliLog.info(TAG, logStr)
    }

    fun preloadAds(ads: List<AldaNorBean>) {
        for (aldaNorBean in ads) {
            if (aldaNorBean is AldaNorInfo) {
                // Large images are warmed in Glide with the application context, from the first
                // non-blank material URL.
                if (aldaNorBean.specCode == SpecCode.LARGE_IMAGE.code) {
                    val url = aldaNorBean.picUrls.firstOrNull { it.matUrl.isNotBlank() }?.matUrl

                    Glide.with(AppContextHolder.getInstance().getContext())
                        .load(url)
                        .preload()
                }
                if (aldaNorBean.specCode == SpecCode.VIDEO_LARGE.code) {
                    // Video ads are preloaded through the shared control panel with a size taken
                    // from player config for the current span count.
                    val preloadSize = PlayerConfigManager.getInstance().getPreloadSize(
                        "",
                        SpanConfig.getSpanCount()
                    )
                    PlayControlPanel.getControlPanel().preload("VideoAds", aldaNorBean, preloadSize)
                }

            }


        }
    }

}
