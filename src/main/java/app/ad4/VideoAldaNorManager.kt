/*
 * Coordinates two ad view paths for a video. One is the controller from
 * AldaNorControllerFactory.create(1), used for requested patch ads; the other is an
 * AldaNorViewManager created on first use to load and show an ad view. requestAd stores the bean,
 * start position and listener, then gives the controller a VideoAdActionAdapter that maps ad view
 * events to AldaNorPlaybackListener calls. The companion's lastShownAd is shared by every instance
 * and backs the five-second repeat check in isRecentlyShown.
 */
package app.ad4

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ad.patch.AldaNorControllerFactory
import com.garberex.responsiveui.config.UIConfig
import com.heytap.common.ad.api.IAldaNorView
import com.heytap.common.ad.scene.patch.bean.ExtraInfo
import com.heytap.common.ad.scene.patch.bean.AldaNorBean
import com.heytap.longvideo.advertisement.AldaNorViewManager
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean

/**
 * @description 贴片广告处理类
 */
class VideoAldaNorManager {

    /**
     * Because lastShownAd lives in the companion, a value recorded through one manager affects
     * isRecentlyShown on every other instance.
     */
    companion object {
        //上次展示的广告位Id及其时间戳，未展示时为null
        var lastShownAd : Pair<String, Long> ? = null
    }


    /**
     * This controller is type 1 and is separate from the type 3 controller held by
     * AldaNorDelegate, so views and state are not shared between the two.
     */
    val adManager = AldaNorControllerFactory.create(1)

    private var aldaNorView: AldaNorViewManager? = null
    private var videoDetailBean: VideoDetailBean? = null
    private var adAction: AldaNorPlaybackListener? = null
    //记录开始播放的位置
    private var startPosition: Long = -1

    /**
     * Returns false without touching any view when bean is null; otherwise the result comes from
     * AldaNorViewManager.
     */
    fun showAldaNor(
        isPortrait: Boolean,
        isLandscape: Boolean,
        bean: VideoDetailBean?,
        containerView: ViewGroup,
        windowType: UIConfig.WindowType
    ): Boolean {
        bean ?: return false
        // aldaNorView is created once and then reused; showAldaNor and createAdView share it, so
        // whichever runs first creates it.
        if(aldaNorView == null) aldaNorView = AldaNorViewManager()
        // Only isLandscape picks the layout (true gives the full-screen control layout);
        // isPortrait is passed through unchanged.
        return aldaNorView!!.showAldaNor(
            isPortrait,
            isLandscape,
            containerView.context,
            if (isLandscape) R.layout.video_player_top_controllayout_full else R.layout.video_player_top_controllayout,
            bean,
            containerView,
            windowType
        )
    }

    /**
     * 请求广告
     */
    fun requestAd(
        isAutoPlay: Boolean,
        bean: VideoDetailBean?,
        startPos: Long,
        isReplay: Boolean,
        container: ViewGroup,
        iVideoAdAction: AldaNorPlaybackListener,
        adLocation : String?
    ): IAldaNorView<AldaNorBean>? {
        // A null bean returns null before any field is written, leaving the previous request's
        // bean, position and listener in place.
        bean ?: return null
        videoDetailBean = bean
        startPosition = startPos
        adAction = iVideoAdAction
        // Always uses the portrait control layout regardless of orientation, unlike showAldaNor.
        return adManager.createAldaNorView(
            isAutoPlay,
            container.context,
            R.layout.video_player_top_controllayout,
            bean,
            container,
            VideoAdActionAdapter(iVideoAdAction, startPos),
            ExtraInfo(adLocation, bean.adControl?.playType, bean.metadata?.featureType),
            isReplay
        )
    }

    /**
     * No effect until showAldaNor or createAdView has created aldaNorView.
     */
    fun onWindowTypeChanged(windowType: UIConfig.WindowType) {
        aldaNorView?.updateAdViewSize(windowType)
    }

    /**
     * Returns true only when decorView holds video_player_controllayout_full_screen and no view
     * with the first id. A null decorView makes both lookups null, so the result is false.
     */
    fun hasPortraitView(decorView: ViewGroup?): Boolean {
        return hasOnlySecondView(
            2131361989,
            R.id.video_player_controllayout_full_screen,
            decorView
        )
    }

    /**
     * Same rule with video_player_controllayout_larger as the view that must be present; a null
     * decorView gives false.
     */
    fun hasLandscapeView(decorView: ViewGroup?): Boolean {
        return hasOnlySecondView(
            2131361985,
            R.id.video_player_controllayout_larger,
            decorView
        )
    }

    /**
     * 检查 view2 是否已经存在，而 view1 不存在
     */
    private fun hasOnlySecondView(v1Id: Int, v2Id: Int, decorView: ViewGroup?): Boolean {
        val view1 = decorView?.findViewById<View>(v1Id)
        val view2 = decorView?.findViewById<View>(v2Id)
        return view1 == null && view2 != null
    }

    /**
     * 检查广告是否在短时间内被展示过
     * @param adPosId 广告位ID
     * @return true表示该广告位在5秒内已展示过
     **/
    fun isRecentlyShown(adPosId: String?): Boolean {
        // Example: if lastShownAd is ("a", t), then "a" at t+4000 gives true, "a" at t+5001 gives
        // false, and "b" gives false. A null id or a null lastShownAd always gives false, and
        // exactly 5000 ms still counts as recent.
        return lastShownAd != null && adPosId != null && lastShownAd!!.first == adPosId &&
                System.currentTimeMillis() - lastShownAd!!.second <= 5000L
    }

    /**
     * Does nothing for a null bean; loading depends on network state inside AldaNorViewManager.
     */
    fun createAdView(context: Context, videoDetailBean: VideoDetailBean?) {
        // A null bean leaves aldaNorView uncreated, so a later onWindowTypeChanged or removeAdView
        // still does nothing.
        videoDetailBean ?: return
        if(aldaNorView == null) aldaNorView = AldaNorViewManager()
        aldaNorView!!.loadAdIfNetworkConnected(context, videoDetailBean)
    }

    fun attachAdView(containerView: ViewGroup) {
        adManager.attachContainer(containerView)
    }

    /**
     * detachAdView releases the controller, while releaseAd only calls hideAldaNor on it.
     */
    fun detachAdView() {
        adManager.release()
    }

    fun removeAdView(containerView: ViewGroup) {
        // Removes only the view from AldaNorViewManager, not the one created by adManager.
        if (aldaNorView != null) containerView.removeView(aldaNorView!!.adView)
    }

    fun notifyFullScreenChanged(full: Boolean) {
        adManager.onFullScreenChanged(full)
    }


    fun notifyPipModeChanged(isInPipMode: Boolean) {
        adManager.onPictureInPictureModeChanged(isInPipMode)
    }

    fun releaseAd() {
        adManager.hideAldaNor()
    }

    /**
     * The result comes straight from the controller's reimbursePlay; this class keeps no state for
     * it.
     */
    fun shouldReimbursePlay(): Boolean {
        return adManager.reimbursePlay()
    }

    /**
     * startPosition is fixed when the adapter is built in requestAd, so every seek, progress and
     * duration callback reports the start position of that request.
     */
    class VideoAdActionAdapter(
        val adAction: AldaNorPlaybackListener,
        val startPosition: Long
    ): AldaNorViewListener {

        override fun onAdFinished() {
            adAction.onAdSeek(startPosition)
        }

        override fun onAdProgress(progress: Int) {
            adAction.onAdProgress(startPosition, progress)
        }

        /**
         * A skip is reported as a duration change carrying the request's start position.
         */
        override fun onAdSkipped() {
            adAction.onAdDurationChanged(startPosition)
        }

        override fun onAdStartShow(isSplashAd: Boolean, adLocation: String) {
            adAction.onAdStartShow(isSplashAd, adLocation)
        }

        override fun onAdEnd() {
            adAction.onAdMuteChanged(true)
        }

        /**
         * In full screen, back only unmutes through onAdMuteChanged(false); otherwise the
         * listener's finish is called.
         */
        override fun onBackClick() {
            if (adAction.isFullScreen()) {
                adAction.onAdMuteChanged(false)
            } else {
                adAction.finish()
            }
        }

        override fun onPatchAdsLoaded(items: List<AldaNorBean>?) {
            adAction.onPatchAdsLoaded(items)
        }

    }

}
