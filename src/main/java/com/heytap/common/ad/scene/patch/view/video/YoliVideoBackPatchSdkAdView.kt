/*
 * Shows one post-roll SDK video ad inside this view and reports its events to a
 * BackAldaNorActionListener. setData resets the view and keeps the first bean. It then builds a
 * CaAdViewRender and calls preloadAd, which registers the ad with the parser and prepares a
 * VideoController. show stores a start position, and showInternal creates and binds the template
 * view, then plays and seeks. Window attach resumes the player; detach stops it, drops the
 * controller and frees the ad through reset. Nested callbacks reach the view through weak
 * references, and every close path empties the container before reporting a close.
 */
package com.heytap.common.ad.scene.patch.view.video

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.core.view.isVisible
import app.common3.BuildFlags
import app.log4.YoliLog
import com.heytap.browser.player.ui.PlayerView
import com.heytap.common.ad.bean.transFromSdkAd
import com.heytap.common.ad.cavideo.CaAdInteractionListener
import com.heytap.common.ad.cavideo.CaAdViewRender
import com.heytap.common.ad.scene.patch.bean.ExtraInfo
import com.heytap.common.ad.scene.patch.bean.AldaNorBean
import com.heytap.common.ad.scene.patch.bean.AldaNorStatInfo
import com.heytap.common.ad.scene.patch.interf.BackAldaNorActionListener
import com.heytap.common.ad.scene.patch.repo.PatchSdkAdInfo
import com.heytap.common.ad.scene.patch.view.baseadview.BaseAldaNorView
import com.heytap.common.ad.scene.patch.view.baseadview.backpatch.IVideoAdMuteController
import com.heytap.common.ad.utils.patchCaAdTextFlag
import com.heytap.yoli.component.utils.ActivityUtils
import com.ixtavio.ca.video.ui.api.factory.VideoAldaNorViewFactory
import com.ixtavio.feed.api.VideoController
import com.ixtavio.feed.api.ad.UniqueAd
import com.ixtavio.feed.api.view.TemplateNativeAdView
import java.lang.ref.WeakReference

/**
 * Post-roll ad view for PatchSdkAdInfo that holds at most one ad at a time; setData sets it and
 * reset clears it.
 */
class YoliVideoBackPatchSdkAdView : BaseAldaNorView<PatchSdkAdInfo> {
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, defStyle: Int) : super(context, defStyle)

    companion object {
        private const val TAG = "YoliVideoBackPatchSdkAdView"
    }

    /**
     * Created on first use in setData and passed to each renderer built there. An SDK close
     * reports a close with 0 and true, then empties the container; it does not stop the
     * controller.
     */
    private val adListener by lazy {
        object : CaAdInteractionListener() {
            override fun onAdClick(view: View, uniqueAd: UniqueAd, extraInfo: Map<String, String>?) {
                if (BuildFlags.isDebug) {
                    YoliLog.d(TAG, "the patch ad is onAdClick")
                }
                actionListener?.onAdClick(view)
            }

            override fun onAdClose(view: View, uniqueAd: UniqueAd, action: Int, msg: String?, extraInfo: Map<String, String>?) {
                if (BuildFlags.isDebug) {
                    YoliLog.d(TAG, "the patch ad is onAdClose")
                }
                actionListener?.onAdCloseClick(view, 0, true)
                resetAdViewsContainer()
            }
        }
    }

    /**
     * Fires when the controller time derived from countdownLimit runs out. The weak reference
     * keeps this callback from holding the view alive; if the view has been collected, nothing
     * happens.
     */
    class ControllerAdTimeCallback(adView: YoliVideoBackPatchSdkAdView) :
            VideoAldaNorViewFactory.IControllerAdTimeCallback() {

        private val adViewWeakReference = WeakReference(adView)

        override fun controllerAdTimeEnd(uniqueAd: UniqueAd?) {
            if (BuildFlags.isDebug) {
                YoliLog.d(TAG, "controllerAdTimeEnd: ")
            }
            adViewWeakReference.get()?.run {
                controller?.stop()
                resetAdViewsContainer()
                actionListener?.onAdCloseClick(
                    this,
                    0,
                    true,
                )
            }
        }
    }

    /**
     * Forwards player events from the controller to actionListener through a weak reference, so an
     * event is dropped once the view has been collected.
     */
    class VideoLifecycleListenerImpl(adView: YoliVideoBackPatchSdkAdView) :
           VideoController.VideoLifecycleListener() {
        private val adViewWeakReference = WeakReference(adView)

        override fun onVideoSetUp() {
            if (BuildFlags.isDebug) {
                YoliLog.d(TAG, "onVideoSetUp: ")
            }
            adViewWeakReference.get()?.run {
                actionListener?.onVideoSetUp(this)
            }
        }

        override fun onVideoPlay() {
            if (BuildFlags.isDebug) {
                YoliLog.d(TAG, "onVideoPlay: ")
            }
            adViewWeakReference.get()?.run {
                // Playback start is reported as the ad starting to show, with adLocation as the
                // slot.
                actionListener?.onAdStartShow(true, adLocation)
            }
        }

        override fun onVideoPause() {
            if (BuildFlags.isDebug) {
                YoliLog.d(TAG, "onVideoPause: ")
            }
            adViewWeakReference.get()?.run {
                actionListener?.onVideoPause(this)
            }
        }

        override fun onVideoEnd() {
            if (BuildFlags.isDebug) {
                YoliLog.d(TAG, "onVideoEnd: ")
            }
            adViewWeakReference.get()?.run {
                // A natural end of the video takes the same close path as an SDK close: the
                // container is emptied first, then a close is reported.
                resetAdViewsContainer()
                actionListener?.onAdCloseClick(
                    this,
                    0,
                    true,
                )
            }
        }

        override fun onVideoError(what: Int, extra: Int, args: Bundle?, cause: Throwable?) {
            if (BuildFlags.isDebug) {
                YoliLog.d(TAG, "onVideoError: ")
            }
            adViewWeakReference.get()?.run {
                actionListener?.onVideoError()
            }
        }

        override fun onVideoStop() {
            adViewWeakReference.get()?.run {
                actionListener?.onAdPlayerStop(this)
            }
            if (BuildFlags.isDebug) {
                YoliLog.d(TAG, "onVideoStop: ")
            }
        }

        override fun onVideoMute(mute: Boolean) {
            if (BuildFlags.isDebug) {
                YoliLog.d(TAG, "onVideoMute: ")
            }
            // Only an unmute is forwarded to the mute controller; a mute event is logged and
            // otherwise ignored.
            if (!mute) {
                adViewWeakReference.get()?.run {
                    videoAdMuteController?.setVideoAdMuteStatus(mute)
                }
            }
        }
    }

    private var actionListener: BackAldaNorActionListener? = null
    private var ad: PatchSdkAdInfo? = null
    private var adViewStub: ViewStub? = null
    private lateinit var adContainer: ViewGroup
    private var templateAdView: TemplateNativeAdView? = null
    private var fullScreenBtn: View? = null
    /**
     * Posted in showInternal after the template view is added, so the new view lays out again on a
     * later frame; it is cancelled on detach.
     */
    private val mRunnableRequestLayout = Runnable { this@YoliVideoBackPatchSdkAdView.templateAdView?.requestLayout() }

    private var adRender: CaAdViewRender? = null
    var controller: VideoController? = null
    /**
     * Start position passed to show, used for the seek and as getCurrentTime's fallback when there
     * is no controller; it stays -1 until show is called.
     */
    private var playCurrentTime: Long = -1

    private var statInfo: AldaNorStatInfo? = null
    private var extraInfo: ExtraInfo? = null
    var videoAdMuteController: IVideoAdMuteController? = null
    private var adConfig: VideoAldaNorViewFactory.VideoAldaNorViewConfigs? = null

    /**
     * Converts the SDK ad and registers it with the parser together with its adTransparent bytes.
     * It stores the returned UniqueAd on the ad info, then looks up the controller for that adUid,
     * attaches a lifecycle listener and prepares it. Without an ad or parser, or when the parser
     * returns null, nothing is registered and the controller is left as it was.
     */
    private fun preloadAd() {
        val sdkAdInfo = getAd()?: return
        val caTransAd = transFromSdkAd(sdkAdInfo.sdkAd)
        val parser = sdkAdInfo.caPAdParser
        parser?.addFeedAd(caTransAd, sdkAdInfo.sdkAd.adTransparent.toByteArray())?.also { uniqueAd ->
            getAd()?.uniqueAd = uniqueAd
            controller = adRender?.getVideoController(uniqueAd.adUid)?.apply {
                setVideoLifecycleListener(VideoLifecycleListenerImpl(this@YoliVideoBackPatchSdkAdView))
            }
            controller?.prepare()
        }
    }

    /**
     * Inflates the stub only while it still has a parent, because an inflated stub leaves the
     * hierarchy and inflating it a second time throws.
     */
    override fun init(context: Context, layoutId: Int) {
        YoliLog.d(TAG, "init.")
        LayoutInflater.from(context).inflate(layoutId, this, true)
        adViewStub = this.findViewById(R.id.ad_view_srub)
        if (adViewStub?.parent != null) {
            adViewStub!!.inflate()
        }

        adContainer = findViewById(R.id.sdk_container)

        fullScreenBtn = this.findViewById<View>(R.id.ad_full_screen).also { fullScreenBtnView ->
            fullScreenBtnView?.setOnClickListener {
                // Full screen pauses the ad unless the stat type is longVideoPlayAfterAd; the
                // listener is told in either case.
                if (statInfo?.adType != "longVideoPlayAfterAd") {
                    controller?.pause()
                }
                actionListener?.onFullScreenClick(it)
                if (BuildFlags.isDebug) {
                    YoliLog.d(TAG, "ad_full_screen.statInfo?.adType:${statInfo?.adType})")
                }
            }
        }
        // The button starts visible only in portrait.
        switchFScreenBtnVisibility(ActivityUtils.isPortraitOrientation())
    }

    /**
     * Attaching hooks up the player through the listener and resumes playback if a controller
     * exists.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (BuildFlags.isDebug) {
            YoliLog.d(TAG, "onAttachedToWindow")
        }
        actionListener?.attachPlayer()
        controller?.play()
    }

    /**
     * Detach tears everything down: it stops, unhooks and drops the controller, then reset frees
     * the ad and hides the view, so a later show returns false until setData runs again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (BuildFlags.isDebug) {
            YoliLog.d(TAG, "onDetachedFromWindow")
        }
        actionListener?.detachPlayer()
        controller?.stop()
        controller?.setVideoLifecycleListener(null)
        controller = null
        reset()
        templateAdView?.removeCallbacks(mRunnableRequestLayout)
    }

    /**
     * Passes the current uniqueAd to the parser's freeFeedAdExclude, then hides the view and
     * clears the ad and stat info; adRender and extraInfo are kept.
     */
    override fun reset() {
        getAd()?.let {
            val uniqueAd = it.uniqueAd
            if (uniqueAd != null) {
                it.caPAdParser?.freeFeedAdExclude(arrayListOf(uniqueAd))
            }
        }
        this.visibility = View.GONE
        setAd(null)
        statInfo = null
    }

    override fun setActionListener(actionListener: BackAldaNorActionListener?) {
        this.actionListener = actionListener
    }

    /**
     * Clears the container and the previous ad, then uses only the first bean, cast to
     * PatchSdkAdInfo, so a bean of another type throws ClassCastException. An empty list leaves
     * the view reset with no ad. Each call builds a new renderer, using adConfig from setAdConfigs
     * if one was set and defaultAdConfig otherwise.
     */
    override fun setData(ads: List<AldaNorBean>, statInfo: AldaNorStatInfo, extraInfo: ExtraInfo?) {
        resetAdViewsContainer()
        reset()
        val pendingAdInfo: List<AldaNorBean>? = ads.takeIf { it.isNotEmpty() }
        pendingAdInfo?.first()?.let {
            setAd(it as PatchSdkAdInfo)
            YoliLog.d(TAG, "setData.countdownLimit:${getAd()?.countdownLimit?.takeIf { limit -> limit >= 0 }}")
            this.statInfo = statInfo
            this.extraInfo = extraInfo
            val render = CaAdViewRender(adListener, "shortPatchBackKey", 10000, adConfig ?: defaultAdConfig)
            render.needToast = false
            adRender = render
            preloadAd()
        }
    }

    /**
     * The middle-roll variant never shows this ad.
     */
    override fun show(currentTime: Long,isMiddleRoll: Boolean): Boolean {
        return false
    }

    /**
     * Returns the live player position while a controller exists, else the position last passed to
     * show.
     */
    override fun getCurrentTime(): Long {
        return controller?.currentPosition ?: playCurrentTime
    }

    /**
     * Returns false without an ad; otherwise remembers the start time and defers to showInternal.
     */
    override fun show(currentTime: Long): Boolean {
        if (BuildFlags.isDebug) {
            YoliLog.d(TAG, "initTime: $currentTime; show: ad = ${getAd()}")
        }
        if (getAd() == null) {
            return false
        }
        playCurrentTime = currentTime
        return showInternal()
    }

    /**
     * Needs the uniqueAd set by preloadAd. If the renderer creates no view, playback still starts
     * and true is still returned. Example: show(15000) binds the view, plays the controller and
     * seeks to 15000.
     */
    private fun showInternal(): Boolean {
        getAd()?.let {
            val uniqueAd = it.uniqueAd
            if (uniqueAd != null) {
                templateAdView = adRender?.createView(adContainer, uniqueAd.adUid)?.also { view ->
                    // 创建成功，则将创建出来的view添加到容器中
                    adContainer.addView(view)
                    // 绑定广告item数据
                    adRender?.bindAdData(view, uniqueAd.adUid)
                    // 下一帧重新布局广告view
                    view.post(mRunnableRequestLayout)
                }
                controller?.play()
                controller?.seekTo(playCurrentTime.toInt())
                patchCaAdTextFlag(adContainer)
                return true
            }
        }
        return false
    }

    /**
     * Null is treated as hide.
     */
    override fun switchFScreenBtnVisibility(show: Boolean?) {
        YoliLog.d(TAG, "switchFScreenBtnVisibility.show:$show fullScreenBtn:${fullScreenBtn?.visibility}")
        fullScreenBtn?.isVisible = show == true
    }

    override fun getAd(): PatchSdkAdInfo? {
        return ad
    }

    /**
     * adContainer is lateinit, so this throws if init has not run.
     */
    fun resetAdViewsContainer() {
        adContainer.removeAllViews()
    }

    override fun getLayoutId(): Int {
        return R.layout.backpatch_yoli_video_sdk_ad_view
    }

    override val adCode: String get() {
        return "3"
    }

    override val adLocation: String get() {
        return "post-roll"
    }

    override fun getPlayerView(): PlayerView? {
        return null
    }

    override fun getSourceModule(): Int {
        return 0
    }

    override fun getBackPatchMode(): Int {
        return 7
    }

    fun setAd(ad: PatchSdkAdInfo?) {
        this.ad = ad
    }

    /**
     * Built once on first use, so countdownLimit is read from whichever ad is present at that
     * moment. A limit of 5 becomes a controller time of 5000, and a negative or missing limit sets
     * none.
     */
    private val defaultAdConfig by lazy {
        VideoAldaNorViewFactory.VideoAldaNorViewConfigs.Builder()
            .setImageDuration(10000)
            .setAutoPlayType(3)
            .setPlayWithMute(0)
            .apply {
                getAd()?.countdownLimit?.takeIf { it >= 0 }?.let {
                    setControllerAdTime(it * 1000L)
                }
            }
            .setControllerAdTimeCallback(ControllerAdTimeCallback(this))
            .build()

    }

    /**
     * A null builder is ignored. Otherwise this applies the same countdown rule as defaultAdConfig
     * to the ad present at call time, attaches the end callback and stores the built config for
     * the next setData.
     */
    fun setAdConfigs(builder: VideoAldaNorViewFactory.VideoAldaNorViewConfigs.Builder?) {
        if (builder == null) {
            return
        }
        YoliLog.d(TAG,"setAdConfigscountdownLimit:${getAd()?.countdownLimit?.takeIf { it >= 0 }}")

        getAd()?.countdownLimit?.takeIf { it >= 0 }?.let {
            builder.setControllerAdTime(it * 1000L)
        }
        builder.setControllerAdTimeCallback(ControllerAdTimeCallback(this))
        adConfig = builder.build()
    }
}
