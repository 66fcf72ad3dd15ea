/*
 * Plays a pre-roll ad as a chain of slices in a RecyclerView, with one shared countdown across all
 * of them. setData stores the ad list and reads the video source, and show turns each slice into a
 * number of seconds and gives the list and a wrapped listener to the adapter. When the adapter
 * reports that the first ad is playing, a main-looper Handler ticks once a second. At each
 * cumulative slice boundary the tick scrolls to the next slice, and when the total is reached it
 * reports completion outward. Pause and resume of the hosting lifecycle stop and restart the tick,
 * and setActionListener must run before show or any click.
 */
package com.heytap.common.ad.scene.patch.view.multislice

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.heytap.browser.player.ui.PlayerView
import com.heytap.common.ad.api.AdInterface
import com.heytap.common.ad.bean.SpecCode
import com.heytap.common.ad.playerview.LongVideoAdPlayerView
import com.heytap.common.ad.scene.patch.bean.ExtraInfo
import com.heytap.common.ad.scene.patch.bean.AldaNorBean
import com.heytap.common.ad.scene.patch.bean.AldaNorStatInfo
import com.heytap.common.ad.scene.patch.interf.BackAldaNorActionListener
import com.heytap.common.ad.scene.patch.repo.AldaNorInfo
import com.heytap.common.ad.scene.patch.view.baseadview.BaseAldaNorView
import com.heytap.common.ad.scene.patch.view.multislice.listener.MultiAdListener
import com.heytap.common.ad.scene.patch.view.video.LongVideoAbsAldaNorView
import com.heytap.common.utils.getPx

import com.cyvenor.drm.log.DebugLog

import app.common3.AdSourceChecker

/**
 * Observes the hosting lifecycle only while attached to a window, so pause and resume control the
 * countdown tick.
 */
class LongVideoMultiSliceAdView<T : AldaNorBean> : BaseAldaNorView<T>, DefaultLifecycleObserver {
    companion object {
        const val TAG = "LongVideoMultiSliceAdView"
        const val INVALID_STRING = ""
        const val INVALID_LONG = -1L
        /**
         * Seconds that a large-image slice adds to the countdown; a video slice adds its duration,
         * capped at DEFAULT_VIDEO_MAX_SHOW_TIME seconds.
         */
        const val DEFAULT_IMAGE_SHOW_TIME = 5
        const val DEFAULT_VIDEO_MAX_SHOW_TIME = 15
        /**
         * Given in dp-like units and converted through getPx before it is used as horizontal
         * padding on the top bar.
         */
        const val TOP_BAR_PADDING = 14
        const val VIDEO_SOURCE_TYPE_SOHU = "sohu"
    }

    lateinit var statInfo: AldaNorStatInfo
    lateinit var multiSliceRecyclerView: RecyclerView
    private lateinit var multiSliceAdapter: LongVideoMultiSliceAdapter
    private lateinit var aldaNorActionListener: AdActionListener
    var extraInfo: ExtraInfo? = null
    private var ad: AldaNorBean? = null

    // 所有广告信息
    var ads: List<AldaNorInfo> = ArrayList()
    /**
     * Index of the slice shown now. Only playNextSlice advances it; countDownTask may jump it to
     * the last index.
     */
    var curPlayIndex = 0
    private var totalTime = 0
    /**
     * Cumulative end second of each slice. For an image, a 20 s video and an 8 s video, the times
     * are 5, 15 and 8, so the list is [5, 20, 28] and totalTime is 28.
     */
    private val playSliceTimeList = mutableListOf<Int>()
    /**
     * Seconds elapsed in the countdown, increased once per tick and never reset in this class.
     */
    private var adShowTime = 0
    private lateinit var mCountDownTask: Runnable
    private lateinit var mHandler: Handler
    /**
     * Set only by onPause, so onResume restarts the tick only after a real pause and never before
     * the first ad has played.
     */
    private var pauseAds = false
    private lateinit var countDownTV: TextView
    private lateinit var adCloseContent: TextView
    private lateinit var topBarContainer: View
    private lateinit var adBack: ImageView
    private var vidSource: String? = null

    /**
     * Every constructor builds the same tick Runnable and main-looper Handler, because the
     * countdown code reads both without a null check.
     */
    constructor(context: Context) : super(context){
        mCountDownTask = Runnable { countDownTask() }
        mHandler = Handler(Looper.getMainLooper())
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        mCountDownTask = Runnable { countDownTask() }
        mHandler = Handler(Looper.getMainLooper())
    }

    constructor(context: Context, skipTime: Int) : super(context, skipTime){
        mCountDownTask = Runnable { countDownTask() }
        mHandler = Handler(Looper.getMainLooper())
        // initListener needs the views from init and a listener from setActionListener. Clicks
        // read aldaNorActionListener lazily, so it must be set before the first click, or a
        // lateinit error is thrown.
        initListener()
    }

    /**
     * Inflates into this view, hides the single-player containers, shows patchContainer2 and sets
     * up the RecyclerView that holds one item per slice. initView runs last because it looks up
     * views that exist only after inflation.
     */
    override fun init(context: Context?, layoutId: Int) {
        context ?: return
        val inflate = LayoutInflater.from(context).inflate(layoutId, this, true)
        //初始化倒计时
        val vsCountdown = inflate.findViewById<ViewStub>(R.id.vs_countdown)
        // An inflated ViewStub is removed from its parent, so the parent check keeps a second call
        // from inflating it again.
        if (vsCountdown != null && vsCountdown.parent != null) {
            vsCountdown.inflate()
        }
        multiSliceAdapter = LongVideoMultiSliceAdapter(context, mutableListOf())
        val aldaNorPlayerView = inflate.findViewById<LongVideoAdPlayerView>(R.id.aldaNorPlayerView)
        aldaNorPlayerView?.isVisible = false
        val patchContainer = inflate.findViewById<LinearLayout>(R.id.patchContainer)
        patchContainer.isVisible = false

        val patchContainer2 = inflate.findViewById<LinearLayout>(R.id.patchContainer2)
        patchContainer2.isVisible = true
        // init RecyclerView
        multiSliceRecyclerView = inflate.findViewById(R.id.rv_long_video_mix_ad)
        multiSliceRecyclerView.isVisible = true
        multiSliceRecyclerView.layoutManager = LinearLayoutManager(context)
        multiSliceRecyclerView.adapter = multiSliceAdapter
        initView()
    }

    /**
     * The top bar sends a close with type 1 and fromAnimation true. setData may later remove this
     * click for the sohu source.
     */
    fun initListener() {
        multiSliceAdapter.multiAdListener = multiAdListener
        adBack.setOnClickListener {
            aldaNorActionListener.onBackClick(this@LongVideoMultiSliceAdView)
        }
        topBarContainer.setOnClickListener {
            aldaNorActionListener.onAdCloseClick(
                this@LongVideoMultiSliceAdView,
                1,
                true
            )
        }
    }

    fun initView() {
        adBack = findViewById(R.id.ad_back)
        countDownTV = findViewById(R.id.total_duration)
        adCloseContent = findViewById(R.id.ad_close_content)
        topBarContainer = findViewById(R.id.ad_top_bar)
    }

    /**
     * Registering here and removing in onDetachedFromWindow keeps lifecycle callbacks limited to
     * the time the view is on screen.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (context is LifecycleOwner) {
            (context as LifecycleOwner).lifecycle.addObserver(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (context is LifecycleOwner) {
            (context as LifecycleOwner).lifecycle.removeObserver(this)
        }
    }

    /**
     * Forwards the change only to the ad view inside the first attached RecyclerView child, which
     * is taken to be the slice on screen.
     */
    override fun onFullScreenChanged(isFullScreen: Boolean) {
        DebugLog.d(TAG, "onFullScreenChanged isFullScreen = $isFullScreen")
        val recyclerViewLayoutManager = multiSliceRecyclerView.layoutManager
        val firstChildView = recyclerViewLayoutManager?.getChildAt(0)
        firstChildView?.let {
            if (it is ViewGroup && it.childCount >= 1) {
                val aldaNorView = it[0]
                if (aldaNorView is BaseAldaNorView<*>) {
                    DebugLog.d(TAG, "aldaNorView = $aldaNorView")
                    aldaNorView.onFullScreenChanged(isFullScreen)
                }
            }
        }

    }

    /**
     * One tick. Check for the end first, then advance at a slice boundary, then show the remaining
     * seconds and queue the next tick. With boundaries [5, 20, 28], adShowTime 5 moves to slice 1,
     * 20 moves to slice 2, and 28 completes.
     */
    private fun countDownTask(){
        // Returns without queuing another tick, so a detached view stops counting until onAdPlay
        // or onResume schedules it again.
        if(!isAttachedToWindow){
            return
        }
        if(adShowTime >= totalTime){
            DebugLog.i(TAG, "executeCountDown complete")
            // This goes through AdActionListener.onAdPlayerComplete, which calls playNextSlice.
            // That only forwards completion to the outer listener once curPlayIndex is on the last
            // ad, so the index is moved there first.
            curPlayIndex = ads.size - 1
            aldaNorActionListener.onAdPlayerComplete(null)
            return
        }
        // The size check keeps the lookup in range once curPlayIndex has passed the recorded
        // boundaries.
        if(curPlayIndex < playSliceTimeList.size && adShowTime == playSliceTimeList[curPlayIndex] ){
            DebugLog.i(TAG, "executeCountDown play next slice")
            // Stops the shared player when its current owner is a video ad, before the next slice
            // is shown.
            val player = AdInterface.getModelBiz(1).player
            val ownerId = player.getPlayerId2()
            if(AdSourceChecker.isVideoAds(ownerId)){
                AdInterface.getModelBiz(1).player.stop()
            }
            aldaNorActionListener.playNextSlice()
        }
        // 刷新UI
        refreshCountDownUI(totalTime - adShowTime)
        // The value is shown before the increment, so with totalTime 28 the display reads 28 down
        // to 1, and the tick at 28 completes without refreshing.
        adShowTime++
        scheduleCountDown(1 * 1000L)
    }

    private fun refreshCountDownUI(remain:Int){
        DebugLog.d(TAG, "refreshCountDownUI remain = ${remain}")
        setCountDownInfo("$remain")
    }

    /**
     * Removing the pending callback first keeps at most one tick queued. Scheduling is skipped
     * while detached.
     */
    private fun scheduleCountDown(delay: Long) {
        if(!isAttachedToWindow) return
        mHandler.removeCallbacks(mCountDownTask)
        mHandler.postDelayed(mCountDownTask, delay)
    }

    private fun setCountDownInfo(countDownInfo: String) {
        // Only the sohu source gets a trailing " s" unit. Other sources show the bare number.
        if (vidSource == VIDEO_SOURCE_TYPE_SOHU) {
            countDownTV.text = "$countDownInfo s"
        } else {
            countDownTV.text = countDownInfo
        }
    }



    /**
     * Adds to totalTime and playSliceTimeList without clearing them, so each call extends the
     * current boundaries.
     */
    private fun setInitCountDownTime(adInfos: List<AldaNorInfo>) {
        DebugLog.i(TAG, "setCountDownTime")
        adInfos.forEach { item ->
            var itemTime = INVALID_LONG.toInt()
            if (item.specCode == SpecCode.LARGE_IMAGE.code) {
                itemTime = DEFAULT_IMAGE_SHOW_TIME
            } else {
                DebugLog.i(TAG, "item url = ${item.videoUrl}, videoDuration = ${item.videoDuration}")
                // Any spec other than LARGE_IMAGE is timed by videoDuration. For example, 40
                // becomes 15 and 8 stays 8.
                itemTime = item.videoDuration.coerceAtMost(DEFAULT_VIDEO_MAX_SHOW_TIME)
            }
            DebugLog.i(TAG, "item time = $itemTime")
            totalTime += itemTime
            playSliceTimeList.add(totalTime)
        }
        DebugLog.i(TAG, "totalTime = $totalTime")
        setCountDownInfo("$totalTime")
    }

    private val multiAdListener = object : MultiAdListener {
        override fun onAdPlay() {
            DebugLog.i(TAG, "onAdPlay nexPlayIndex = $curPlayIndex")
            // Only the first slice starts the countdown. Later slices start playing under the same
            // tick, so their onAdPlay does not restart it.
            if (curPlayIndex == 0) {
                scheduleCountDown(0)
            }
        }
    }

    override val adLocation: String get() = "pre-roll"

    override fun getPlayerView(): PlayerView? = null

    /***
     * 继续播放当前广告：图片广告直接返回 true，视频广告重新展示当前的广告视图
     */
    fun continuePlayCurAd(): Boolean {
        // Returns true for a non-video slice without doing anything. For a video slice, returns
        // true only if it can re-show the ad view in the first attached child. An out-of-range
        // index returns false.
        if (curPlayIndex < ads.size) {
            if (ads[curPlayIndex].specCode == SpecCode.VIDEO_LARGE.code) {
                DebugLog.i(TAG, "replayCurAd")
                val recyclerViewLayoutManager = multiSliceRecyclerView.layoutManager
                val firstChildView = recyclerViewLayoutManager?.getChildAt(0)
                firstChildView?.let {
                    if (it is ViewGroup && it.childCount >= 1) {
                        val aldaNorView = it[0]
                        if (aldaNorView is LongVideoAbsAldaNorView) {
                            DebugLog.i(TAG, "continuePlayCurAd: aldaNorView = $aldaNorView")
                            aldaNorView.setVisibleToUser(true)
                            aldaNorView.showInternal(true)
                            return true
                        }
                    }
                }
            } else {
                DebugLog.i(TAG, "continuePlayCurAd: imageAd")
                return true
            }
        }
        return false
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        pauseAds = true
        mHandler.removeCallbacks(mCountDownTask)
    }

    /**
     * The immediate tick resumes from the saved adShowTime, so the seconds already shown are not
     * counted again.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if(pauseAds){
            pauseAds = false
            scheduleCountDown(0)
        }
    }

    /**
     * A null listener leaves aldaNorActionListener unset, so later clicks, show or ticks would
     * fail on the lateinit field.
     */
    override fun setActionListener(actionListener: BackAldaNorActionListener?) {
        if (actionListener != null) {
            this.aldaNorActionListener = AdActionListener(actionListener)
        } else {
            DebugLog.e(TAG, "actionListener is null, 存在回调功能异常")
        }
    }

    override fun setData(
        ads: List<AldaNorBean>,
        statInfo: AldaNorStatInfo,
        extraInfo: ExtraInfo?
    ) {
        // An empty list returns early and keeps all previous state, so show would still use the
        // previous ads.
        if (ads.isEmpty()){
            return
        }
        // This unchecked cast assumes every element is a AldaNorInfo. The list reference is kept,
        // not copied, so later changes made by the caller are visible here.
        this.ads = ads as MutableList<AldaNorInfo>
        this.statInfo = statInfo
        this.extraInfo = extraInfo
        // The source is read from the first ad's extraInfo map under the key "source" and applies
        // to every slice.
        val extraInfo = (ads[0] as AldaNorInfo).extraInfo
        vidSource = extraInfo?.get("source")
        DebugLog.i(TAG, "setData vidSource = $vidSource")
        if (vidSource == VIDEO_SOURCE_TYPE_SOHU) {
            adCloseContent.visibility = View.GONE
            // For sohu the close text is hidden and the top bar stops taking close clicks, and its
            // padding is set to the same value on left and right.
            topBarContainer.setOnClickListener(null)
            val padding = getPx(TOP_BAR_PADDING)
            topBarContainer.setPadding(padding, 0, padding, 0)
        }
    }

    override fun getAd(): AldaNorBean? = ad

    override fun getSourceModule(): Int = 1

    override fun getBackPatchMode(): Int = 10

    override val adCode: String get() = INVALID_STRING

    override fun getCurrentTime(): Long = INVALID_LONG

    /**
     * Needs setData and setActionListener first, because statInfo and aldaNorActionListener are
     * lateinit. Always returns false.
     */
    override fun show(contentDuration: Long, isRestart: Boolean): Boolean {
        setInitCountDownTime(ads)
        multiSliceAdapter.setData(ads, statInfo, extraInfo, aldaNorActionListener)
        return false
    }

    override fun reset() {

    }

    /**
     * Passes every callback straight to the outer listener except onAdPlayerComplete, which this
     * class takes over so that completion advances through the slices.
     */
    inner class AdActionListener(private val backAldaNorActionListener: BackAldaNorActionListener) : BackAldaNorActionListener {
        override fun onFullScreenClick(adView: View?) {
            backAldaNorActionListener.onFullScreenClick(adView)
        }

        override fun onAdClick(adView: View?) {
            backAldaNorActionListener.onAdClick(adView)
        }

        override fun onAdPlayerComplete(adView: View?) {
            playNextSlice()
        }

        override fun onAdStartShow(success: Boolean, errorMsg: String?) {
            backAldaNorActionListener.onAdStartShow(success, errorMsg)
        }

        override fun onAdCloseClick(view: View?, closeType: Int, fromAnimation: Boolean) {
            backAldaNorActionListener.onAdCloseClick(view, closeType, fromAnimation)
        }

        override fun detachPlayer() {
            backAldaNorActionListener.detachPlayer()
        }

        override fun onBackClick(view: View?) {
            backAldaNorActionListener.onBackClick(view)
        }

        fun playNextSlice() {
            val nexPlayIndex = curPlayIndex + 1
            // With three ads, index 0 scrolls to 1 and index 1 scrolls to 2. At index 2 the next
            // index, 3, is not less than 3, so completion goes to the outer listener.
            if (nexPlayIndex >= ads.size) {
                backAldaNorActionListener.onAdPlayerComplete(null)
                return
            }
            DebugLog.i(TAG, "playNextSlice nexPlayIndex = $nexPlayIndex")
            multiSliceRecyclerView.scrollToPosition(nexPlayIndex)
            curPlayIndex += 1
        }
    }

}
