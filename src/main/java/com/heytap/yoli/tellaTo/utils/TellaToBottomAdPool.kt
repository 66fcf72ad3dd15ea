/*
 * Runs a once-per-second timer that decides when to fetch and when to display a bottom-bar ad, and
 * hands the resulting view to a BottomAdListener. TellaToBottomAdPool is the TimerTask. Its run()
 * counts ticks and asks the inner BottomAdPool to load LOAD_AHEAD_COUNT ticks early, then posts
 * getAdView() to the main thread on the interval tick. BottomAdPool fetches ads on an IO scope
 * through MixAdService, keeps the first parsed entity as current, and renders it or a placeholder
 * into one reused FrameLayout. Closing an ad feeds back through AdCloseListener to restart
 * counting on the longer wait interval, while StatReportImpl relays show and click reports.
 */
package com.heytap.yoli.tellaTo.utils

import com.heytap.yoli.tellaTo.R
import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.gson.JsonObject
import com.heytap.common.ad.cavideo.CaAdNativeRepo
import com.heytap.common.ad.cavideo.CaAdParser
import com.heytap.common.ad.data.impl.cavideo.CaVideoDataProvider
import com.heytap.common.ad.scene.patch.service.MixAdService
import com.heytap.common.ad.stat.AdStatUtil
import com.heytap.config.business.AdCardOnFeedsConfigManager
import com.heytap.config.business.TellaToBottomAdConfigManager
import com.heytap.config.utils.TellaToLogger
import com.heytap.login.yoli.YoliEnvironment
import com.heytap.mid_kit.common.utils.AdDataTransUtils
import com.heytap.struct.webservice.LazyProvider
import com.heytap.video.pb.ad.PbAdSdk
import com.heytap.video.pb.common.PbVideoAdInfo
import com.heytap.video.unified.biz.entity.UnifiedAdTransparentEntity
import com.ixtavio.feed.api.RecyclerAdHelper
import com.ixtavio.feed.api.ad.UniqueAd
import com.ixtavio.feed.api.params.AdConfigs
import com.ixtavio.feed.api.params.AdInteractionListener
import com.ixtavio.feed.api.params.StatReporter
import app.util10.DisplayUtils.dpToPx
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.log4.YoliLog
import okhttp3.MediaType
import okhttp3.RequestBody
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

/**
 * Extends TimerTask, so one instance can be scheduled on a Timer only once. run() executes on the
 * Timer's background thread, while view work is pushed to scope on the main dispatcher.
 */
class TellaToBottomAdPool(
    val context: Context,
    val params: PoolParam,
    val listener: BottomAdListener
) : TimerTask() {
    companion object {
        const val TAG = "TellaToBottomAdPool"
        const val INITIAL_DELAY = 0L
        const val PERIOD = 1000L
        const val MAX_RETRY_COUNT = 3
        const val LOAD_AHEAD_COUNT = 5
        const val EVENT_AD_CLICK = "onAdClick"
        const val EVENT_VIDEO_PLAY_CLOSE = "onVideoPlayClose"
    }

    /**
     * Set by pause() and resume(); while true, run() neither counts nor loads unless a closed ad
     * is counting down.
     */
    private var paused: Boolean = false
    /**
     * Ticks elapsed in the current cycle; shared between the timer thread and onAdClosed, which
     * resets it under the same monitor run() holds.
     */
    private var counter: Int = 0
    /**
     * Refresh interval in ticks, floored at 10 so the load tick (minInterval - 5) is at least 5;
     * e.g. a config of 30 loads at tick 25 and shows at tick 30.
     */
    private var minInterval = maxOf(TellaToBottomAdConfigManager.getAdjustedRequestInterval(), 10)
    /**
     * Longer wait used after the user closes an ad, floored at 10 in the same way.
     */
    private var maxInterval = maxOf(TellaToBottomAdConfigManager.getWaitInterval(), 10)
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Written by the close callback and the timer thread, and read by resume() on its caller's
     * thread, hence volatile.
     */
    @Volatile
    private var adClosed = false
    /**
     * Nulled by release(); every later call reaches it through ?. and becomes a no-op.
     */
    private var bottomAdPool: BottomAdPool? = BottomAdPool(context, params, listener, object :
        AdCloseListener {
        override fun onAdClosed() {
            TellaToLogger.debugLazy(TAG) { "ad closed, reset counter" }
            // Locks on the outer instance, the same monitor that @Synchronized run() holds, so
            // counter and adClosed change together between ticks.
            synchronized(this@TellaToBottomAdPool) {
                counter = 0
                adClosed = true
            }
        }
    })
    private var timer: Timer? = Timer()

    /**
     * Stops counting and replaces the ad with the placeholder. Because showPlaceholder sets
     * placeholderShown, the next resume() sees needsReload() as true and rebuilds the ad view.
     */
    fun pause() {
        paused = true
        scope.launch {
            val view = bottomAdPool?.showPlaceholder()
            if (view != null) {
                listener.onAdViewUpdated(view)
            }
        }
    }

    /**
     * Does nothing while a closed ad is waiting out maxInterval, since run() delivers the next
     * view itself when that wait ends. Otherwise the view is rebuilt only when needsReload()
     * reports the placeholder or a changed ad.
     */
    fun resume() {
        paused = false
        if (adClosed) {
            return
        }
        scope.launch {
            bottomAdPool?.apply {
                if (needsReload()) {
                    val view = getAdView()
                    listener.onAdViewUpdated(view)
                }
            }
        }
    }

    /**
     * Initial fetch; passing true makes a successful load report through onAdViewLoaded instead of
     * waiting for the timer.
     */
    fun loadAd() {
        bottomAdPool?.loadAd(true)
    }

    /**
     * Schedules this task with no delay and a 1000 ms period. Timer.schedule throws
     * IllegalStateException if the task was already scheduled or cancelled, so this must be called
     * once, before any cancel.
     */
    fun scheduleTimer() {
        timer?.schedule(this, INITIAL_DELAY, PERIOD)
    }

    /**
     * Tears down in order: the inner pool's scopes and listeners, this task, the timer thread, and
     * finally the main scope so pending view updates are dropped.
     */
    fun release() {
        bottomAdPool?.destroy()
        bottomAdPool = null
        cancel()
        timer?.cancel()
        timer = null
        TellaToLogger.debugLazy(TAG) { "Timer and TimerTask are both cancelled" }
        scope.cancel()
    }

    // Ticks once per second: the ad is requested LOAD_AHEAD_COUNT ticks before it is shown
    @Synchronized
    override fun run() {
        // After a close, the counter runs against maxInterval; e.g. with maxInterval 20 the fetch
        // starts at tick 15 and the view arrives at tick 20, then normal counting restarts from 0.
        // Pausing does not stop this branch.
        if (adClosed) {
            counter += 1
            if (counter == maxInterval - LOAD_AHEAD_COUNT) {
                TellaToLogger.debugLazy(TAG) { "Will load ad after ad closed" }
                bottomAdPool?.loadAd(false)
            }
            if (counter == maxInterval) {
                scope.launch {
                    bottomAdPool?.apply {
                        val view = getAdView()
                        listener.onAdViewUpdated(view)
                    }
                }
                adClosed = false
                counter = 0
            }
            return
        }
        // Paused ticks leave counter unchanged, so counting continues from the same value after
        // resume.
        if (paused) {
            TellaToLogger.debugLazy(TAG) { "Counter is $counter, timer is paused" }
            return
        }
        // Once retryCount reaches MAX_RETRY_COUNT, cancel() here resolves to TimerTask.cancel,
        // since BottomAdPool declares none, and no further ticks run.
        bottomAdPool?.apply {
            if (isRetryExhausted()) {
                TellaToLogger.debugLazy(TAG) { "Retry time has exceeded MAX, stop the counter" }
                cancel()
                return
            }
        }
        counter += 1
        // The load fires early so the IO request can finish before the display tick. If it has not
        // finished, getAdView() falls back to the previous current entity, or to the placeholder.
        if (counter == (minInterval - LOAD_AHEAD_COUNT)) {
            TellaToLogger.debugLazy(TAG) { "Will load ad" }
            bottomAdPool?.loadAd(false)
        }
        if (counter == minInterval) {
            scope.launch {
                TellaToLogger.debugLazy(TAG) { "Will provide ad view" }
                bottomAdPool?.apply {
                    val view = getAdView()
                    listener.onAdViewUpdated(view)
                    TellaToLogger.debugLazy(TAG) { "Report bottom ad exposure on counter" }
                }
            }
            // Reset on the timer thread, while the view update itself runs later on the main
            // thread.
            counter = 0
        }
    }

    /**
     * Owns the network fetch, the parsed ad entities and the single container view. Its methods
     * are called from the timer thread, the main thread and its own IO scope.
     */
    class BottomAdPool(
        val context: Context,
        val params: PoolParam,
        val listener: BottomAdListener,
        val closeListener: AdCloseListener?
    ) {
        /**
         * The tag keys the parser, the native ad repository entries and the view factory to this
         * drama and source, and destroy() removes the repository entry under it.
         */
        private val poolTag = "tellaToBottomInner_${params.dramaId}_${params.source}"
        private val adParser = CaAdParser(poolTag, false, AdCardOnFeedsConfigManager.buildImmersiveAdViewConfigHolder())
        private val mixAdServiceProvider = LazyProvider { getMixAdService() }
        private val ioScope = CoroutineScope(Dispatchers.IO)
        private val mainScope = CoroutineScope(Dispatchers.Main)
        /**
         * Replaced wholesale on each successful fetch; only its first element becomes
         * currentEntity.
         */
        private var entities = mutableListOf<UnifiedAdTransparentEntity>()
        private var currentEntity: UnifiedAdTransparentEntity? = null
        private var adContainer: FrameLayout? = null
        private var retryCount = 0
        private var placeholderShown = false
        /**
         * Uid of the ad last rendered by getAdView(), compared in needsReload().
         */
        private var currentAdUid: String? = null

        private val adNative by lazy { CaAdNativeRepo.getAdNativeByTag(poolTag) }
        private val adViewFactory by lazy { CaAdNativeRepo.getAdViewFactoryByTag(poolTag) }
        /**
         * Reporters keyed by ad uid, so each uid is registered once and destroy() can unregister
         * them all.
         */
        private val statReporters = mutableMapOf<String, StatReporter>()

        private val adInteractionListener by lazy {
            object : AdInteractionListener() {
                override fun onAdShow(
                    container: View,
                    ad: UniqueAd,
                    params: MutableMap<String, String>?
                ) {

                }

                override fun onAdClose(
                    container: View,
                    ad: UniqueAd,
                    closeType: Int,
                    cite: String?,
                    params: MutableMap<String, String>?
                ) {
                    // Order matters: the close listener switches the timer to the wait interval
                    // before the placeholder replaces the ad, and retryCount is cleared so later
                    // fetches get the full retry budget.
                    closeListener?.onAdClosed()
                    retryCount = 0
                    TellaToLogger.debugLazy(TAG) { "onAdClose clicked" }
                    currentEntity?.let {
                        listener.onBottomAdEvent(it, params, EVENT_VIDEO_PLAY_CLOSE)
                    }
                    listener.onAdViewUpdated(showPlaceholder())
                }

                override fun openAdvertorialH5(
                    container: View,
                    ad: UniqueAd,
                    text: String?,
                    params: MutableMap<String, String>?
                ): Int {
                    return 3
                }

                override fun onAdClick(
                    container: View,
                    ad: UniqueAd,
                    params: MutableMap<String, String>?
                ) {
                }
            }
        }

        private val adConfig by lazy {
            AdConfigs.Builder()
                .setAutoPlayType(0x01)
                .setKeepScreenOnWhenPlaying(0x02)
                .setShowBlockingDialog(0x02)
                .build()
        }

        private val recyclerAdHelper by lazy {
            RecyclerAdHelper(
                adNative,
                adViewFactory,
                adInteractionListener,
                adConfig
            )
        }

        init {
            TellaToLogger.debugLazy(TAG) { "on BottomBarAdPool init" }
        }

        /**
         * Falls back to the placeholder when nothing has been fetched. Otherwise it fills the
         * current ad's transparent stat map with request ids, inflates a view of the type the
         * helper picks for its uid, and swaps that view into the shared container.
         */
        fun getAdView(): View {
            if (currentEntity == null) {
                return showPlaceholder()
            }
            if (adContainer == null) {
                adContainer = FrameLayout(context)
            }
            adContainer?.apply {
                val entity = currentEntity
                val uniqueAd = entity?.uniqueAd
                if (entity != null && uniqueAd != null) {
                    currentAdUid = uniqueAd.adUid
                    val transparentToBuild = AdStatUtil.buildBottomAdStatTransparentMap(
                        entity.articleId,
                        uniqueAd,
                        "feedsAdUnderInnerTellaTo",
                        -1,
                        "-1","-1","",0
                    )
                    // Missing ids become empty strings rather than null.
                    transparentToBuild["parevtid"] = entity.adReqId ?: ""
                    transparentToBuild["requestId"] = entity.reportInfo?.requestId ?: ""
                    transparentToBuild["adMode"] = entity.adModeValue.orEmpty()
                    uniqueAd.setTransparent(transparentToBuild)
                }
                // 注册上报监听
                val uid = currentEntity?.getAdUid()

                // Registered only once per uid, so rebuilding the same ad on resume adds no
                // duplicate reporters.
                if (uid != null && !statReporters.containsKey(uid)) {
                    val statReporter = StatReportImpl(listener)
                    statReporters[uid] = statReporter
                    CaVideoDataProvider.registerStatListener(uid, statReporter)
                }
                val viewType = recyclerAdHelper.getItemViewType(uid)
                val view = recyclerAdHelper.createHolderView(this, viewType)
                // The container holds one child at a time, so the previous ad or placeholder is
                // dropped first.
                removeAllViews()
                setPadding(dpToPx(context, 16f),0, dpToPx(context, 16f),0)
                val layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    gravity = Gravity.CENTER
                }
                addView(view,layoutParams)
                recyclerAdHelper.bindHolderView(view,uid)
            }
            // Clearing the flag keeps needsReload() false until the ad changes or the placeholder
            // returns.
            placeholderShown = false
            return adContainer!!
        }

        /**
         * Creates the container on first use and swaps its content for centered text with a
         * refresh icon. The container is the same one getAdView() fills, so listeners receive the
         * same View object for ads and placeholders.
         */
        fun showPlaceholder(): View {
            if (adContainer == null) {
                adContainer = FrameLayout(context)
            }
            adContainer?.apply {
                val placeholder = TextView(context).apply {
                    text = context.getString(R.string.short_drama_finish_playing)
                    setTextColor(ContextCompat.getColor(context, R.color.white_color_w600))
                    textSize = 18f
                    typeface = Typeface.create(
                        context.getString(R.string.font_family_medium),
                        Typeface.NORMAL
                    )
                    setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.drawable.ic_short_drama_refresh),
                        null,
                        null,
                        null
                    )
                    compoundDrawablePadding = dpToPx(context, 8f)
                }

                removeAllViews()
                val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply { gravity = Gravity.CENTER }
                addView(placeholder, params)
            }
            placeholderShown = true
            return adContainer!!
        }

        /**
         * Cancelling both scopes drops in-flight fetches and pending view posts; every stat
         * reporter that was registered is then unregistered.
         */
        fun destroy() {
            ioScope.cancel()
            mainScope.cancel()
            entities.clear()
            currentEntity = null
            adContainer = null
            CaAdNativeRepo.removeAdNativeByTag(poolTag)
            statReporters.forEach { (k, v) ->
                CaVideoDataProvider.unRegisterStatListener(k, v)
            }
            statReporters.clear()
        }

        /**
         * Each SdkAd becomes an entity, and registering it with adParser yields the UniqueAd that
         * getAdView() later binds. A null ad list yields an empty result.
         */
        private fun parseAds(info: PbVideoAdInfo.VideoAdInfo): List<UnifiedAdTransparentEntity> {
            val adsList: List<PbAdSdk.SdkAd> = info.sdkAdsList ?: return emptyList()
            val transparentEntities = adsList.map {
                var entity = UnifiedAdTransparentEntity(
                    AdDataTransUtils.pbAdSdk2SdkAdBean(it)
                )
                entity.uniqueAd = adParser.addFeedAd(
                    AdDataTransUtils.pbAdSdk2CaAdInfo(it),
                    it.adTransparent.toByteArray()
                )
                entity
            }
            return transparentEntities
        }

        /**
         * The request carries the parser's transparent request string in a JSON body and the
         * source as a text parameter. The first part of the returned pair is the status, and the
         * second is the ad payload.
         */
        fun loadAd(isFirst: Boolean = false) {
            ioScope.launch {
                try {
                    val json = JsonObject()
                    json.addProperty(
                        "adSdkTrans",
                        adParser.getTransAdRequest()
                    )
                    val jsonBody = RequestBody.create(
                        MediaType.parse("application/json"),
                        json.toString()
                    )
                    val textParams: HashMap<String, String> = HashMap<String, String>()
                    textParams.put("source",params.source)

                    mixAdServiceProvider.get().getMixAds(
                        "inflowBottomAd",
                        "", 1,
                        textParams,
                        jsonBody
                    ).apply {
                        if (first.isSuccessful()) {
                            entities = parseAds(second).toMutableList()
                            // An empty successful response changes neither currentEntity nor
                            // retryCount and starts no retry, so any previous ad stays in place.
                            if (entities.isNotEmpty()) {
                                retryCount = 0
                                currentEntity = entities.first()
                                // Only the initial fetch pushes a view immediately; later fetches
                                // wait for the timer's display tick.
                                if (isFirst) {
                                    mainScope.launch { listener.onAdViewLoaded(getAdView()) }
                                }
                            }
                        } else {
                            YoliLog.info(TAG, "getBottomBarAd fail:${first.msg}")
                            retry()
                        }
                    }
                } catch (e: Exception) {
                    // Network or parsing exceptions take the same retry path as an unsuccessful
                    // status.
                    YoliLog.info(
                        TAG,
                        "getBottomBarAd fail:${e.message}"
                    )
                    retry()
                }
            }
        }

        /**
         * While retryCount is below MAX_RETRY_COUNT, another fetch is started. Once the limit is
         * reached, the listener receives whatever getAdView() can show, which is the placeholder
         * if no ad was ever fetched.
         */
        private fun retry() {
            ioScope.launch {
                if (!isRetryExhausted()) {
                    loadAd(false)
                    retryCount++
                    YoliLog.info(TAG, "getBottomBarAd fail retry: $retryCount")
                } else {
                    YoliLog.info(
                        TAG,
                        "getBottomBarAd fail retry max, will stop loading ad"
                    )

                    mainScope.launch { listener.onAdViewLoaded(getAdView()) }
                }
            }
        }

        fun needsReload(): Boolean {
            // True when the placeholder is showing, nothing has been rendered yet, or the current
            // entity's uid differs from the rendered one.
            return placeholderShown || currentAdUid == null || currentEntity?.uniqueAd?.adUid != currentAdUid
        }

        fun isRetryExhausted(): Boolean {
            return retryCount >= MAX_RETRY_COUNT
        }

        companion object {
            private fun getMixAdService(): MixAdService {
                return YoliEnvironment.getIvideoPbService().service(MixAdService::class.java)
            }
        }
    }

    /**
     * Holds the listener through a WeakReference, so this reporter does not keep it strongly
     * reachable.
     */
    class StatReportImpl(listener: BottomAdListener) : StatReporter() {
        private val listenerRef: WeakReference<BottomAdListener> = WeakReference(listener)

        override fun report(
            type: Int,
            map: MutableMap<String, String>,
            params: MutableMap<String, String>?
        ) {
            // When params are present, the report map gains location, source and ad fields, each
            // defaulting to "-1" when absent.
            if (params != null) {
                map["adLocation"] = "feedsAdUnderInnerTellaTo"
                map["adSource"] = "feedsSdk"
                map["adId"] = params["adId"] ?: "-1"
                map["adTitle"] = params["adTitle"] ?: "-1"
                map["adUrl"] = params["adLinkH5"] ?: "-1"
                map["adType"] = params["adType"] ?: "-1"
            }
            // Type 1 is relayed as a show and type 2 as a click; other types are ignored, and no
            // entity is passed.
            when (type) {
                1 -> {
                    TellaToLogger.debugLazy(TAG) { "onAdShow" }
                    listenerRef.get()?.onBottomAdShow(null,map)
                }

                2 -> {
                    TellaToLogger.debugLazy(TAG) { "onAdClick" }
                    listenerRef.get()?.onBottomAdEvent(null,map, EVENT_AD_CLICK)
                }
            }
        }
    }

    /**
     * onAdViewUpdated is called on timer ticks, pause, resume and ad close, while onAdViewLoaded
     * comes from the first fetch or from exhausted retries.
     */
    interface BottomAdListener {
        fun onAdViewUpdated(view: View)
        fun onAdViewLoaded(view: View)
        fun onBottomAdEvent(entity: UnifiedAdTransparentEntity?, params: MutableMap<String, String>?, event: String)
        fun onBottomAdShow(entity: UnifiedAdTransparentEntity?, params: MutableMap<String, String>?)
    }

    interface AdCloseListener {
        fun onAdClosed()
    }
}
