/*
 * Wraps the controller from AldaNorControllerFactory.create(3) and forwards calls to it. These
 * calls cover ad eligibility checks, building an ad view from a given AldaNorInfo, attaching a
 * container, release, and full-screen and picture-in-picture changes. requestAldaNor stores the
 * bean and listener first. It then gives the controller an AldaNorActionAdapter, which turns ad
 * view events into AldaNorPlaybackListener calls.
 */
package app.ad4

import android.view.View
import android.view.ViewGroup
import app.ad.patch.AldaNorControllerFactory
import com.heytap.common.ad.api.IAldaNorView
import com.heytap.common.ad.scene.patch.bean.ExtraInfo
import com.heytap.common.ad.scene.patch.bean.AldaNorBean
import com.heytap.common.ad.scene.patch.repo.AldaNorInfo
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean

/**
 * @description 根据PatchAdInfo请求贴片广告
 */
class AldaNorDelegate {

    /**
     * Controller type 3, separate from the one used by VideoAldaNorManager.
     */
    private val adManager = AldaNorControllerFactory.create(3)

    private var videoDetailBean: VideoDetailBean ? = null

    private var adAction: AldaNorPlaybackListener ? = null


    /**
     * canShowAd goes to the controller's canShowAldaNor, while canShowAdAtPosition goes to
     * shouldShowAldaNor; they are two separate checks on the same bean and positions.
     */
    fun canShowAd(videoDetailBean: VideoDetailBean, startPos: Long, endPos: Long): Boolean =
        adManager.canShowAldaNor(videoDetailBean, startPos, endPos)

    fun canShowAdAtPosition(videoDetailBean: VideoDetailBean, startPos: Long, endPos: Long): Boolean =
        adManager.shouldShowAldaNor(videoDetailBean, startPos, endPos)

    /**
     * 请求广告
     */
    fun requestAldaNor(
        aldaNorInfo: AldaNorInfo,
        bean: VideoDetailBean?,
        startPos: Long,
        isAutoPlay: Boolean,
        container: ViewGroup,
        iVideoAdAction: AldaNorPlaybackListener,
        adLocation : String?
    ): IAldaNorView<AldaNorBean>? {
        // A null bean returns null before anything is stored, so the bean and listener from an
        // earlier request stay in place.
        bean ?: return null
        videoDetailBean = bean
        adAction = iVideoAdAction
        // Builds the view from a given AldaNorInfo instead of requesting one, with no replay or
        // autoplay flag passed on.
        return adManager.createAldaNorViewFromInfo(
            aldaNorInfo,
            container.context,
            R.layout.video_player_top_controllayout,
            bean,
            container,
            AldaNorActionAdapter(iVideoAdAction, startPos),
            ExtraInfo(adLocation, bean.adControl?.playType, bean.metadata?.featureType)
        )
    }

    fun attachAdView(container: ViewGroup) {
        adManager.attachContainer(container)
    }

    /**
     * Same rule as in VideoAldaNorManager: true only when v2 exists and v1 does not; not called
     * within this class.
     */
    private fun hasOnlySecondView(v1Id: Int, v2Id: Int, decorView: ViewGroup?): Boolean {
        val view1 = decorView?.findViewById<View>(v1Id)
        val view2 = decorView?.findViewById<View>(v2Id)
        return view1 == null && view2 != null
    }

    fun releaseAd() {
        adManager.release()
    }

    fun notifyFullScreenChanged(full: Boolean) {
        adManager.onFullScreenChanged(full)
    }

    fun notifyPipModeChanged(isInPipMode: Boolean) {
        adManager.onPictureInPictureModeChanged(isInPipMode)
    }

    /**
     * startPosition is fixed when the adapter is built. For a request made at startPos 30000, a
     * finished ad calls onAdSeek(30000), and a progress of 5 calls onAdProgress(30000, 5).
     */
    class AldaNorActionAdapter(
        val adAction: AldaNorPlaybackListener,
        val startPosition: Long
    ): AldaNorViewListener {

        override fun onAdFinished() {
            adAction.onAdSeek(startPosition)
        }

        override fun onAdProgress(progress: Int) {
            adAction.onAdProgress(startPosition, progress)
        }

        override fun onAdStartShow(isSplashAd: Boolean, adLocation: String) {
            adAction.onAdStartShow(isSplashAd, adLocation)
        }

        /**
         * The end of the ad is passed on as a mute change with true, not as a separate end
         * callback.
         */
        override fun onAdEnd() {
            adAction.onAdMuteChanged(true)
        }

        /**
         * Skips are not passed on here, unlike VideoAdActionAdapter, which reports them through
         * onAdDurationChanged.
         */
        override fun onAdSkipped() {}

        /**
         * In full screen, back only sends onAdMuteChanged(false); outside full screen, it finishes
         * through the listener.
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
