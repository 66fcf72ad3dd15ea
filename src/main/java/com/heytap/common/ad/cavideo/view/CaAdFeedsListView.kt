/*
 * Binds a feed ad into its view and adds red-packet, stat and countdown behaviour on top of
 * CaAdView. Before binding, onBindViewBefore gives the red-packet copy and a grant callback to the
 * ad view, and pushes the enableAnim and enhanceShowTime settings to the SDK. A grant request
 * posts rpBatchNo and orderId as JSON and reports the result to the SDK listener. Its subscription
 * is held in redPacDisposable until the view detaches. For style 6 ads without video content, play
 * runs a local seconds countdown instead of the base playback and fires the play-state listener
 * when it starts and ends; pause and stop cancel it.
 */
package com.heytap.common.ad.cavideo.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.AppContextHolder
import app.common3.BuildFlags
import app.log4.YoliLog
import com.heytap.common.ad.R
import com.heytap.common.ad.bean.CaVideoTransAdInfo
import com.heytap.common.ad.bean.YoliAdImmerseColorCfg
import com.heytap.common.ad.data.impl.cavideo.YoliRedPacketRepo
import com.heytap.common.ad.stat.YoliAdStatReporter
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.component.utils.CountdownManager
import com.ixtavio.ca.core.api.AdDataHelper
import com.ixtavio.ca.video.ui.api.AdColorPickerHelper
import com.ixtavio.ca.video.ui.api.params.IGetRedPacket
import com.ixtavio.ca.video.ui.api.params.IRedPacketsDataBind
import com.ixtavio.ca.video.ui.api.params.RedPacketsInfo
import com.ixtavio.feed.api.ad.FeedAd
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * 信息流广告视图
 * */
@SuppressLint("ViewConstructor")
class CaAdFeedsListView(context: Context, viewType: Int) : CaAdView<CaVideoTransAdInfo>(context, viewType) {

    /**
     * Only when this is true, style is 6 and there is no video content does play run the local
     * countdown instead of the base playback.
     */
    var needCountTime = false
    /**
     * A live, non-disposed handle makes startAdCountDown return early, so a repeated play does not
     * start a second timer alongside it.
     */
    private var countDisposable: Disposable? = null
    /**
     * Read only in onBindViewBefore, so a change made after binding takes effect at the next bind.
     */
    var enableAnim = false
    /**
     * Cleared on detach, which disposes pending grant requests so their callbacks stop after the
     * view leaves the window.
     */
    private val redPacDisposable = CompositeDisposable()
    /**
     * Seconds left, updated on each tick. Pause keeps the value, so a countdown paused at 3
     * restarts from 3 on the next play; completion and stop reset it to 5.
     */
    private var localCountTime = 5L
    /**
     * Passed unchanged to AdColorPickerHelper.animDelayTime at bind time.
     */
    var enhanceShowTime = 3000L

    /**
     * A null uniqueAd counts as not a red-packet ad.
     */
    private fun isRedPacketAd(): Boolean = uniqueAd?.isRedPacket() ?: false

    override fun onBindViewBefore(transAdInfo: CaVideoTransAdInfo, cfg: YoliAdImmerseColorCfg?) {
        if (BuildFlags.IS_DEBUG) {
            YoliLog.debug(TAG,
                "onBindViewBefore, isRedPacketAd: ${uniqueAd?.isRedPacket()},rpBatchNo: ${transAdInfo.redPacketInfo?.rpBatchNo} title: ${uniqueAd?.toString()}, isRedPacketView: ${adView is IRedPacketsDataBind},pkgName: ${uniqueAd?.packageName},viewType: $viewType,adView: $adView  ")
        }
        transAdInfo.uniqueAd?.let {
            val redPacketInfo = transAdInfo.redPacketInfo
            // Red-packet info is bound only if the ad is a red packet, both copywriter and
            // rpBatchNo are non-empty, and adView implements IRedPacketsDataBind; otherwise the
            // view gets no red-packet data.
            with(it) {
                // 设置红包样式数据
                if (isRedPacket() && !redPacketInfo?.copywriter.isNullOrEmpty() && !redPacketInfo?.rpBatchNo.isNullOrEmpty()
                    && adView is IRedPacketsDataBind
                ) {
                    val rs = RedPacketsInfo.Builder()
                        .setTitle(redPacketInfo?.copywriter ?: "")
                        .setGetRedPacket { _, listener ->
                            YoliLog.debug(TAG, "获取红包跳转钱包URL   ")
                            // Read when the user triggers the grant, from the redPacketInfo
                            // captured at bind; a null field is sent as an empty string.
                            val rpBatchNo: String = redPacketInfo?.rpBatchNo ?: ""
                            val orderId: String = redPacketInfo?.orderId ?: ""
                            getRedPacket(rpBatchNo, orderId, listener)
                        }
                        .build()
                    YoliLog.debug(TAG, "bind redPacketInfo: $rs")
                    (adView as IRedPacketsDataBind).setRedPacketsInfo(rs)
                }
                if (isContentAd()) {
                    AdDataHelper.setDisplayWithContentAd(it, true)
                }
                // 控制插入广告动画
                AdColorPickerHelper.enableAnim(it, enableAnim)
                AdColorPickerHelper.animDelayTime(it, enhanceShowTime)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        redPacDisposable.clear()
    }

    /** 获取红包URL链接 跳转*/
    private fun getRedPacket(rpBatchNo: String, orderId: String, listener: IGetRedPacket.IGetListener) {
        // Produces a body like {"rpBatchNo":"…","orderId":"…"}.
        val rawParam = JSONObject().apply {
            put("rpBatchNo", rpBatchNo)
            put("orderId", orderId)
        }.toString()
        val body = RequestBody.create(MediaType.parse("application/json"), rawParam)
        val context = AppContextHolder.get().appContext
        redPacDisposable.add(
            YoliRedPacketRepo.grantRedPacket(body).subscribe(
                {
                    // Success needs both ret 0 and a non-null walletDeeplink. A failure of either
                    // check reports code 1 with the generic grant-error text.
                    if (it.first.ret == 0) {
                        if (it.second?.walletDeeplink !== null) {
                            listener.onSuccess(
                                it.second?.walletDeeplink,
                                it.second?.toastCopywriter
                            )
                            YoliLog.debug(TAG,
                                "getRedPacket Url success walletDeeplink is ${it.second?.walletDeeplink}")
                        } else {
                            YoliLog.debug(TAG, "getRedPacket url failed URL empty ")
                            listener.onFail(1, context.getString(R.string.ca_toast_grant_result_error))
                        }
                    } else {
                        YoliLog.debug(TAG, "getRedPacket url failed   result failed ")
                        listener.onFail(1, context.getString(R.string.ca_toast_grant_result_error))
                    }
                },
                {
                    // YoliRedPacketRepo.parse picks the message: 10001 gives the network-error
                    // text, 1403 the not-logged-in text, and any other value the generic text. The
                    // listener gets code 1 in every case.
                    val errorMsg = when (YoliRedPacketRepo.parse(it)) {
                        10001 -> {
                            YoliLog.debug(TAG, "getRedPacket url failed net error ")
                            context.getString(R.string.ca_toast_internet_error)
                        }
                        1403 -> {
                            YoliLog.debug(TAG, "getRedPacket url failed not login ")
                            context.getString(R.string.ca_toast_not_login)
                        }
                        else -> {
                            YoliLog.debug(TAG, "getRedPacket url failed message is  ${it.message}")
                            context.getString(R.string.ca_toast_grant_result_error)
                        }
                    }
                    listener.onFail(1, errorMsg)
                }
            )
        )
    }

    fun isShakeAd(): Boolean {
        // A FeedAd whose interactive type is 1 counts as shake; a null interactive or any other ad
        // class gives false.
        return uniqueAd.let {
            return@let if (it is FeedAd) {
                it.nativeAd.interactive?.type == 1
            } else {
                false
            }
        }
    }

    override fun onSdkStatReport(
        eventType: Int,
        extraMap: MutableMap<String, String>,
        statParamMap: MutableMap<String, String>?,
    ) {
        // Nothing is reported without a stat map, and ads that are not red packets report nothing
        // here.
        statParamMap ?: return
        if (isRedPacketAd()) {
            if (eventType == 2) {
                // For event type 2, sub keys 1 to 4 map to click names; any other key gives an
                // empty name and no report.
                val clickName = when (extraMap["event_sub_key"]) {
                    "1" -> "packageDraw"
                    "2" -> "packageUp"
                    "3" -> "packageDeepLink"
                    "4" -> "20210117"
                    else -> ""
                }
                if (clickName.isNotEmpty()) {
                    YoliAdStatReporter.transAdReportClick(statParamMap, extraMap, clickName)
                }
            } else if (eventType == 1) {
                // For event type 1, only sub key 5 is reported. type is "open" when the toast
                // scene key is "1" and "draw" for anything else, including a missing key.
                if (extraMap["event_sub_key"] == "5") {
                    val toastType = extraMap["event_toast_scene_key"]
                    val moduleValue = statParamMap["module"]
                    statParamMap["type"] =
                        if (TextUtils.equals(toastType, "1")) "open" else "draw"
                    YoliAdStatReporter.transAdStatReport(statParamMap,
                        extraMap,
                        moduleValue,
                        "20210116")
                    // type is added only for this report, so later reports that use the same map
                    // do not carry it.
                    statParamMap.remove("type")
                }
            }
        }
    }

    /**
     * Looked up on every access; null when the inflated layout has no view with that id.
     */
    private val adCountdownBar: LinearLayout? get() = findViewById(R.id.countdown_bar)
    private val adCountdownDuration: TextView? get() = findViewById(R.id.countdown_duration)

    private fun startAdCountDown(): Boolean {
        // Returns true when the countdown takes over playback, whether it is already running or
        // has just started; play then skips the base play.
        if (!hasVideoContent() && style == 6 && needCountTime) {
            if (countDisposable?.isDisposed == false) {
                return true
            }
            countDisposable = CountdownManager.Builder().apply {
                count(localCountTime)
                onSubscribe {
                    // Callbacks are posted to the main thread because they change views and
                    // listener state.
                    AppExecutors.runOnMainThread {
                        videoPlayStateListener?.onVideoPlay()
                        adCountdownBar?.let { bar ->
                            if (bar.visibility != View.VISIBLE) {
                                bar.visibility = View.VISIBLE
                            }
                        }
                        adCountdownDuration?.text = localCountTime.toString()
                    }
                }
                onTick {
                    AppExecutors.runOnMainThread {
                        localCountTime = it
                        adCountdownDuration?.text = it.toString()
                    }
                }
                onComplete {
                    AppExecutors.runOnMainThread {
                        // Resetting here makes the next play start a full five-second run.
                        localCountTime = 5L
                        adCountdownBar?.let { bar ->
                            if (bar.visibility != View.GONE) {
                                bar.visibility = View.GONE
                            }
                        }
                        videoPlayStateListener?.onVideoEnd()
                    }
                }
            }.build().startCountDown()
            return true
        }
        return false
    }

    /**
     * Disposing cancels pending ticks and completion, so onVideoEnd is not fired for a cancelled
     * run; nulling the handle lets startAdCountDown create a new one.
     */
    private fun stopAdCountDown() {
        countDisposable?.dispose()
        countDisposable = null
        adCountdownBar?.let { bar ->
            if (bar.visibility != View.GONE) {
                bar.visibility = View.GONE
            }
        }
    }

    override fun pause() {
        stopAdCountDown()
        super.pause()
    }

    override fun stop() {
        // Unlike pause, stop resets the remaining time before cancelling, so the next play counts
        // from 5 again.
        localCountTime = 5L
        stopAdCountDown()
        super.stop()
    }

    override fun play() {
        // Deferred with post on adView. If adView is null, neither the countdown nor the base play
        // runs.
        adView?.post {
            if (!startAdCountDown()) {
                super.play()
            }
        }
    }
}
