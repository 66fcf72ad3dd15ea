/*
 * Hosts an ad template view from an SDK renderer inside a subclass-supplied container, and drives
 * that ad's video through AdPlayController. bindView selects the renderer and rebuilds the ad view
 * when its item view type changes. It registers a stat reporter with CaVideoDataProvider under the
 * ad uid, then fetches and prepares the video controller and attaches a lifecycle listener.
 * unBindView undoes the registration and listener, onDetachedFromWindow calls it, and
 * onAttachedToWindow binds the last ad info again. SDK stat and video events come back through
 * weak-reference listener classes and go to the subclass hooks, outInteractionListener and
 * videoPlayStateListener.
 */
package com.heytap.common.ad.cavideo.view

import android.content.Context
import android.graphics.Color
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import com.heytap.common.ad.api.AdPlayController
import com.heytap.common.ad.bean.CaVideoTransAdInfo
import com.heytap.common.ad.bean.YoliAdImmerseColorCfg
import com.heytap.common.ad.bean.YoliAdStatInfo
import com.heytap.common.ad.cavideo.CaAdInteractionListener
import com.heytap.common.ad.cavideo.ICaVideoAdRender
import com.heytap.common.ad.cavideo.ICaVideoPlayStateListener
import com.heytap.common.ad.data.impl.cavideo.CaVideoDataProvider
import com.heytap.common.ad.stat.YoliAdStatReporter
import com.heytap.common.ad.utils.patchCaAdTextFlag
import com.heytap.common.ad.utils.unPatchCaAdTextFlag
import com.heytap.common.ad.widget.YoliUnifiedAdView
import com.heytap.yoli.component.utils.StViewScaleUtils
import com.heytap.yoli.component.utils.volume.SystemVolumeManager
import com.ixtavio.feed.api.AdViewHelper
import com.ixtavio.feed.api.VideoController
import com.ixtavio.feed.api.ad.UniqueAd
import com.ixtavio.feed.api.params.StatReporter
import com.ixtavio.feed.api.view.TemplateNativeAdView
import app.log4.YoliLog
import java.lang.ref.WeakReference

/**
 *  Desc : 沉浸式广告视图基类
 */
abstract class AbsCaAdView<T>
@JvmOverloads
constructor(
    context: Context,
    style: Int
) : YoliUnifiedAdView<T>(context, style), AdPlayController where T : CaVideoTransAdInfo {


    /**
     * Replaced from adInfo.uniqueAd on each bind; its adUid keys stat registration, and a
     * non-empty tkLiveRoomId makes hasVideoContent return false.
     */
    var uniqueAd: UniqueAd? = null

    /**
     * 视频控制器
     */
    private var videoController: VideoController? = null

    /**
     * Set once per gesture on ACTION_DOWN while needScaleAnim is true, and cleared on UP or CANCEL
     * so it does not carry into the next gesture.
     */
    private var shouldDisallowPressFeedback: Boolean = false

    /**
     * 视图渲染
     */
    private var adRender: ICaVideoAdRender? = null

    /**
     * Last bound ad; onAttachedToWindow binds it again, and bindView compares its uid and render
     * type with the incoming ad.
     */
    private var transAdInfo: T? = null

    var adView: TemplateNativeAdView? = null

    var viewType: Int? = null

    /**
     * True after bindView and false after unBindView; onAttachedToWindow only rebinds when it is
     * false.
     */
    private var isBound: Boolean = false

    /**
     * 统计点位监听器
     */
    private var statReporter: StatReporter? = null

    /**
     * 配置颜色
     */
    private var colorConfig: YoliAdImmerseColorCfg? = null

    /**
     * sdk 静音状态
     */
    private var sdkMuteState = false

    /**
     * bindView calls prepare on the controller only while this is true, then clears it; a bind
     * with a different adUid or setIsNeedPrepare sets it again.
     */
    private var isNeedPrepare = false

    /**
     * 是否 需要播放
     */
    var isNeedPlay = false

    /**
     * Created on first use; it targets adView if one exists at that moment, otherwise this view,
     * and bindView retargets it with updateScaleView whenever it creates a new adView.
     */
    private val scaleAnimateTouchListener: StViewScaleUtils.ScaleAnimateTouchListener by lazy {
        StViewScaleUtils.ScaleAnimateTouchListener(adView ?: this, false)
    }


    /**
     * 点击/曝光监听
     */
    var outInteractionListener: CaAdInteractionListener? = null

    /**
     * Receives events forwarded by VideoLifecycleListenerImpl, plus mute changes predicted from
     * volume keys.
     */
    var videoPlayStateListener: ICaVideoPlayStateListener? = null

    /**
     * Read by initView from the base init block, before subclass property initializers have run;
     * EMPTY_STYLE skips inflation.
     */
    abstract val layoutId: Int

    abstract val containerView: ViewGroup

    /**
     * initView runs first, so inflation and onCreateView happen before the flags; the flags make
     * the first bind prepare the video and allow play.
     */
    init {
        initView()
        sdkMuteState = true
        isNeedPrepare = true
        isNeedPlay = true
    }

    /**
     * Keeps one reporter per binding; unBindView nulls it so the next bind creates a fresh one.
     */
    private fun createStatReporter() {
        if (statReporter != null) return
        statReporter = StatReporterImpl(this)
    }

    /**
     * Predicts the volume one step after the key from the current system volume: at 1, volume down
     * gives 0 and mutes; at 0, volume up gives 1 and unmutes. The listener is told before the
     * controller is muted.
     */
    private fun updateMuteStateByVolume(isAdd: Boolean) {
        val nextVolume: Int = currentVolume + if (isAdd) 1 else -1
        val isMute = nextVolume <= 0
        videoPlayStateListener?.onVideoMute(isMute)
        mute(isMute)
        YoliLog.debug(TAG, "updateMuteStateByVolume: volume = $nextVolume isMute = $isMute")
    }

    abstract fun onSdkStatReport(
        type: Int,
        sdkMap: MutableMap<String, String>,
        extMap: MutableMap<String, String>?
    )

    open val pressBgColor: Int
        get() = 0

    open fun needPressFeedBack(): Boolean {
        return false
    }

    open fun needScaleAnim(): Boolean {
        return false
    }

    /**
     * super runs first and its result is returned unchanged, so the scale and press effects are
     * only visual.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val result = super.dispatchTouchEvent(ev)
        val action = ev.action.toInt()
        if (needScaleAnim()) {
            if (action == MotionEvent.ACTION_DOWN.toInt()) {
                shouldDisallowPressFeedback = AdViewHelper.shouldDisallowPressFeedback(adView)
            }
            if (!shouldDisallowPressFeedback) {
                scaleAnimateTouchListener.onTouch(adView, ev)
            }
            if (action == MotionEvent.ACTION_UP.toInt() || action == MotionEvent.ACTION_CANCEL.toInt()) {
                shouldDisallowPressFeedback = false
            }
        }
        if (needPressFeedBack()) {
            when (action) {
                MotionEvent.ACTION_DOWN.toInt() -> {
                    // Unlike the scale path, this check runs again on every DOWN and needs a
                    // non-null adView.
                    if (adView != null && !AdViewHelper.shouldDisallowPressFeedback(adView)) {
                        this.setBackgroundColor(pressBgColor)
                    }
                }
                MotionEvent.ACTION_CANCEL.toInt(), MotionEvent.ACTION_UP.toInt() -> {
                    this.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        }
        return result
    }

    /**
     * Live-room ads report no video content even when the controller has some.
     */
    override fun hasVideoContent(): Boolean {
        val tkLiveRoomId = uniqueAd?.tkLiveRoomId
        YoliLog.debug(TAG, "tkLiveRoomId is null ? $tkLiveRoomId")
        if (!tkLiveRoomId.isNullOrEmpty()) return false
        return videoController?.hasVideoContent() == true
    }

    fun initView() {
        if (this.layoutId != EMPTY_STYLE) {
            LayoutInflater.from(context).inflate(this.layoutId, this, true)
        }
        this.isFocusable = true
        this.isFocusableInTouchMode = true
        this.isClickable = true
        onCreateView()
    }

    /**
     * Rebinds with a new empty YoliAdStatInfo and the last color config; does nothing if no ad was
     * ever bound.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isBound) {
            val transAdInfo = transAdInfo ?: return
            val statInfo = YoliAdStatInfo()
            bindView(transAdInfo, statInfo, colorConfig)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unBindView()
    }

    abstract fun onCreateView()

    /**
     * Key events only reach this view while it holds focus, which is why play and onVideoPlay
     * request it. The mute update runs before default handling, which still proceeds.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            updateMuteStateByVolume(false)
        } else if (event.keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            updateMuteStateByVolume(true)
        }
        YoliLog.debug(TAG, "onKeyDown: volume = " + currentVolume + " ")
        return super.onKeyDown(keyCode, event)
    }


    /**
     * The play and the focus request are posted to adView's queue, so nothing happens when adView
     * is null.
     */
    override fun play() {
        YoliLog.debug(TAG, "play adview $isNeedPlay,$adView,$videoController")
        if (!isNeedPlay) return
        adView?.post(Runnable {
            videoController?.play()
            requestFocus()
        })
    }

    /**
     * Maps event_sub_key "1" to "3" and "4" to fixed action types; any other or missing key sends
     * an empty action type. A null extMap skips the report.
     */
    open fun reportAdClick(extMap: Map<String, String>?, sdkMap: Map<String, String>) {
        extMap ?: return
        val eventSubKey = sdkMap["event_sub_key"]
        val actionType = when (eventSubKey) {
            "1" -> "packageDraw"
            "2" -> "packageUp"
            "3" -> "packageDeepLink"
            "4" -> "20210117"
            else -> ""
        }
        YoliAdStatReporter.transAdReportClick(extMap.toMutableMap(), sdkMap, actionType)
    }

    /**
     * Removes the lifecycle listener and unregisters the reporter, using an empty uid if uniqueAd
     * is null. adView and videoController stay in place for the next bind.
     */
    override fun unBindView() {
        videoController?.setVideoLifecycleListener(null)
        statReporter?.run {
            val uniqueId = uniqueAd?.adUid ?: ""
            CaVideoDataProvider.unRegisterStatListener(uniqueId, this)
        }
        releaseStatReporter()
        unPatchCaAdTextFlag()
        statReporter = null
        isBound = false
    }

    override fun bindView(
        adInfo: T,
        statInfo: YoliAdStatInfo,
        colorConfig: YoliAdImmerseColorCfg?
    ) {
        // The old type comes from the previous renderer and uid; a different current type removes
        // and drops adView so a matching one is created below.
        val oldRenderType: Int? =
            adRender?.getItemViewType(transAdInfo?.adUid ?: "")
        val currentRenderType = adInfo.adRender?.getItemViewType(adInfo.adUid)
        if (oldRenderType != currentRenderType) {
            containerView.removeView(adView)
            adView = null
        }
        // A new ad uid forces a fresh prepare even if the previous ad was already prepared.
        if (transAdInfo?.adUid != adInfo.adUid && !isNeedPrepare) {
            isNeedPrepare = true
        }
        adRender = adInfo.adRender
        transAdInfo = adInfo
        // The old reporter must be unregistered under the old uid before uniqueAd is overwritten,
        // or its registration would be lost.
        statReporter?.let { reporter ->
            uniqueAd?.adUid?.let { CaVideoDataProvider.unRegisterStatListener(it, reporter) }
        }
        uniqueAd = adInfo.uniqueAd
        this.isFocusable = true
        isBound = true
        if (adView == null) {
            adView = adRender?.createView(containerView, adInfo.adUid)
            adView?.let {
                scaleAnimateTouchListener.updateScaleView(it)
            }
            containerView.addView(adView)
            YoliLog.debug(TAG, "createHolderView  viewType = $viewType   adView = $adView")
        }
        // With no uniqueAd the view stays attached and marked bound, but it gets no reporter,
        // controller or data.
        if (transAdInfo?.uniqueAd == null) {
            YoliLog.error(TAG, "transAdInfo uniqueAd is null ")
            return
        }
        createStatReporter()
        onBindViewBefore(adInfo, colorConfig)
        this.colorConfig = colorConfig
        // Order matters: data is bound to the view, then stats are registered, then the controller
        // is fetched, prepared if needed and given the listener, and only then does the subclass
        // hook run.
        uniqueAd?.let {
            adView?.let { view ->
                adRender?.bindAdData(view, it.adUid)
            }
            statReporter?.let { reporter ->
                CaVideoDataProvider.registerStatListener(it.adUid, reporter)
            }
            videoController = adRender?.getVideoController(it.adUid)?.also { controller ->
                if (isNeedPrepare) {
                    controller.prepare()
                    isNeedPrepare = false
                }
            }
            initVideoListener()
            onBindView(adInfo, this.colorConfig)
        }
        // Syncing this lets VideoLifecycleListenerImpl forward only real mute changes.
        sdkMuteState = videoController?.isMuted() == true
        patchCaAdTextFlag()
    }

    private val currentVolume: Int
        get() = SystemVolumeManager.instance.currentVolume()


    private fun initVideoListener() {
        videoController?.setVideoLifecycleListener(VideoLifecycleListenerImpl(this))
    }

    private fun releaseStatReporter() {
        statReporter = null
    }

    /**
     * sdk 的视频是否可以播放
     */
    override fun canPlay(): Boolean {
        // Only true once a bind has obtained a controller.
        return videoController != null
    }


    override fun getAdPlayController(): AdPlayController {
        return this
    }

    /**
     * Returns -1 when no controller is bound.
     */
    override val currentPosition: Long get() {
        return videoController?.currentPosition ?: -1L
    }

    abstract fun onBindViewBefore(adInfo: T, colorConfig: YoliAdImmerseColorCfg?)

    abstract fun onBindView(adInfo: T, colorConfig: YoliAdImmerseColorCfg?)

    override fun pause() {
        videoController?.pause()
    }

    open fun reportAdExposure(extMap: Map<String, String>?, sdkMap: Map<String, String>) {
        extMap ?: return
        YoliAdStatReporter.transAdReportExpose(extMap, sdkMap)
    }

    override fun seekTo(position: Int) {
        videoController?.seekTo(position)
    }

    /**
     * Takes effect on the next bindView, which reads and clears the flag.
     */
    fun setIsNeedPrepare(isNeedPrepare: Boolean) {
        this.isNeedPrepare = isNeedPrepare
    }

    override fun mute(isMute: Boolean) {
        videoController?.mute(isMute)
    }

    override fun stop() {
        videoController?.stop()
    }


    /**
     * Holds the view weakly so the controller's listener does not keep it alive; events are
     * dropped once it is collected.
     */
    internal class VideoLifecycleListenerImpl(absCaAdView: AbsCaAdView<*>) :
        VideoController.VideoLifecycleListener() {
        private val absCaAdViewWeakReference: WeakReference<AbsCaAdView<*>>

        override fun onVideoEnd() {
            absCaAdViewWeakReference.get()?.videoPlayStateListener?.onVideoEnd()
        }

        override fun onVideoMute(isMute: Boolean) {
            // Repeated mute callbacks with an unchanged state are ignored.
            if (absCaAdViewWeakReference.get()?.sdkMuteState == isMute) {
                return
            }
            absCaAdViewWeakReference.get()?.sdkMuteState = isMute

            absCaAdViewWeakReference.get()?.let { absCaAdView ->
                absCaAdView.videoPlayStateListener?.onVideoMute(isMute)
            }
        }

        override fun onVideoPause() {
            absCaAdViewWeakReference.get()?.videoPlayStateListener?.onVideoPause()
        }

        override fun onVideoPlay() {
            absCaAdViewWeakReference.get()?.requestFocus()
            absCaAdViewWeakReference.get()?.videoPlayStateListener?.onVideoPlay()
        }


        override fun onVideoStop() {
            absCaAdViewWeakReference.get()?.videoPlayStateListener?.onVideoStop()
        }

        override fun onVideoSetUp() {
            absCaAdViewWeakReference.get()?.videoPlayStateListener?.onVideoSetUp()
        }

        init {
            absCaAdViewWeakReference = WeakReference(absCaAdView)
        }
    }

    /**
     * Every stat type goes to onSdkStatReport with mutable copies. Type 1 also reports exposure
     * and calls onAdShow, and type 2 reports the click and calls onAdClick, each only if uniqueAd
     * is set.
     */
    internal class StatReporterImpl(absCaAdView: AbsCaAdView<*>) : StatReporter() {
        private val absCaAdViewWeakReference: WeakReference<AbsCaAdView<*>>
        override fun report(
            type: Int,
            map: Map<String, String>,
            extMap: Map<String, String>?
        ) {
            absCaAdViewWeakReference.get()?.onSdkStatReport(type, map.toMutableMap(), extMap?.toMutableMap())
            when (type) {
                1 -> {
                    val currentAdView = absCaAdViewWeakReference.get()
                    currentAdView?.run {
                        reportAdExposure(extMap, map)
                        uniqueAd?.let {
                            outInteractionListener?.onAdShow(this, it, extMap)
                        }
                    }
                }
                2 -> {
                    val currentAdView = absCaAdViewWeakReference.get()
                    currentAdView?.run {
                        currentAdView.reportAdClick(extMap, map)
                        currentAdView.uniqueAd?.let {
                            outInteractionListener?.onAdClick(this, it, extMap)
                        }
                    }
                }
            }
        }


        init {
            absCaAdViewWeakReference = WeakReference(absCaAdView)
        }
    }

    companion object {
        const val TAG = "AbsCaAdView"
        /**
         * Sentinel layoutId that tells initView not to inflate anything.
         */
        const val EMPTY_STYLE = -1
    }
}
