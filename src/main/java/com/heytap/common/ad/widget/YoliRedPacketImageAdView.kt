/*
 * Adds red-packet behaviour to an image ad in the short-video channel list. Each bind removes the
 * previous scroll listener, then shows the red-packet label only when the ad carries a red packet
 * with a non-empty order id. In that case it registers a scroll listener that plays a light-sweep
 * Lottie sequence once per bind. Clicks on the ad or its download button record the red packet
 * through AdRedPacketHelper. A download click skips the base download handling once the packet is
 * already received or has failed.
 */
package com.heytap.common.ad.widget

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import app.log4.YoliLog
import com.airbnb.lottie.LottieAnimationView
import com.heytap.common.ad.bean.AdRedPacketInfo
import com.heytap.common.ad.bean.AdRedPacketStatus
import com.heytap.common.ad.bean.YoliAdImmerseColorCfg
import com.heytap.common.ad.bean.YoliAdStatInfo
import com.heytap.common.ad.bean.YoliHeytapAdInfo
import com.heytap.common.ad.bean.YoliRedPacketImageAdInfo
import com.heytap.common.ad.log.utils.AdStatCountObject
import com.heytap.common.ad.utils.AdRedPacketHelper
import com.heytap.yoli.component.utils.ScreenUtils3

/**
 * 短视频频道的红包逻辑在这里处理
 **/
@SuppressLint("ViewConstructor")
class YoliRedPacketImageAdView<T : YoliRedPacketImageAdInfo>(context: Context, style: Int) :
    YoliImageAdView<T>(context, style) {
    /**
     * Empty animator listener so the anonymous listeners below override only the callback they
     * need.
     */
    open class SimpleAnimatorListener : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * Style codes passed to the constructor; getStyleLayout turns each one into a layout.
     */
    object Style {
        const val STYLE_SHORT_CHANNEL_LIST_B = 201

        const val STYLE_SHORT_CHANNEL_LIST_C = 202

        const val STYLE_SHORT_CHANNEL_LIST_D = 203

        const val STYLE_SHORT_CHANNEL_LIST_E = 204
    }

    /**
     * Example: style 202 gives the gif layout, while any value outside 201–204 falls back to the
     * image layout, the same as 201.
     */
    override fun getStyleLayout(): Int {
        YoliLog.debug(TAG, "current style is $style ")
        return when (style) {
            Style.STYLE_SHORT_CHANNEL_LIST_B -> R.layout.ad_container_feed_red_packet_image
            Style.STYLE_SHORT_CHANNEL_LIST_C -> R.layout.ad_container_feed_red_packet_gif
            Style.STYLE_SHORT_CHANNEL_LIST_D -> R.layout.ad_container_feed_red_packet_video
            Style.STYLE_SHORT_CHANNEL_LIST_E -> R.layout.ad_container_feed_red_packet
            else -> R.layout.ad_container_feed_red_packet_image
        }
    }

    /**
     * Ignores its argument and returns the same base style for every instance.
     */
    override fun getBaseStyle(style: Int): Int {
        return 7
    }

    override fun getDefaultIcon(): Int {
        return R.drawable.yolicommon_ic_net_error
    }

    /**
     * Each lazy view is resolved by findViewById on first access, so the first use has to come
     * after the style layout is in this view.
     */
    private val redPacketLabel: TextView by lazy {
        findViewById(R.id.ad_red_packet_label)
    }
    private val redPacketLabelAnim: LottieAnimationView by lazy {
        findViewById(R.id.ad_red_packet_label_anim)
    }

    private val downloadButtonAnim: LottieAnimationView by lazy {
        findViewById(R.id.ad_feed_download_anim_bg)
    }

    /**
     * The scroll listener registered on adContainerView's tree observer, kept so the next bind can
     * remove it; null when no red packet is armed.
     */
    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null

    /**
     * Runs on every bind: unregistering first keeps a reused view from piling up listeners or
     * sweeping for an old ad. A null info, a null red packet or an empty order id all hide the
     * label.
     */
    private fun initRedPacket(info: YoliRedPacketImageAdInfo?) {
        scrollListener?.let { adContainerView?.viewTreeObserver?.removeOnScrollChangedListener(it) }
        scrollListener = null
        if (info != null && info.redPacketInfo != null && !TextUtils.isEmpty(info.redPacketInfo!!.orderId)) {
            redPacketLabel.visibility = View.VISIBLE
            initRedPacketAnim(info)
            val pkgName = if (info.appInfo == null) null else info.appInfo!!.pkgName
            // Posted, so the button text is set on a later pass of the view's message queue, after
            // the current bind returns.
            btnDownload?.post { AdRedPacketHelper.updateButtonText(btnDownload, pkgName) }
        } else {
            redPacketLabel.visibility = View.GONE
        }
    }

    private fun initRedPacketAnim(info: YoliRedPacketImageAdInfo) {
        val listener = object :
            ViewTreeObserver.OnScrollChangedListener {
            // Per-listener flag, so the sweep plays at most once per bind even though scroll
            // callbacks keep arriving.
            private var isArrive = false
            override fun onScrollChanged() {
                if (info.redPacketInfo != null && !TextUtils.isEmpty(info.redPacketInfo!!.orderId)) {
                    val global = Rect()
                    adContainerView?.getGlobalVisibleRect(global)
                    val screenHeight = ScreenUtils3.getAppScreenHeight(context as? Activity)
                    // Example: screen height 2400 gives a threshold of 1200, so a container top at
                    // 1300 does nothing and 1150 fires. With no adContainerView the rect stays all
                    // zero, and top 0 passes.
                    if (!isArrive && global.top <= screenHeight / 2) {
                        isArrive = true
                        lightSweepAnim()
                    }
                }
            }
        }
        scrollListener = listener
        adContainerView?.viewTreeObserver?.addOnScrollChangedListener(listener)
    }


    /**
     * Sequence: the label animation is shown and played; when it ends the download-button
     * animation plays and the label hides; the button animation then hides itself.
     */
    internal fun lightSweepAnim() {
        // Each call replaces the listeners on the same views, so repeated calls do not stack end
        // callbacks.
        redPacketLabelAnim.removeAllAnimatorListeners()
        downloadButtonAnim.removeAllAnimatorListeners()
        redPacketLabelAnim.addAnimatorListener(object : SimpleAnimatorListener() {
            override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                downloadButtonAnim.playAnimation()
                downloadButtonAnim.visibility = View.VISIBLE
                redPacketLabelAnim.visibility = View.GONE
            }
        })
        downloadButtonAnim.addAnimatorListener(object : SimpleAnimatorListener() {
            override fun onAnimationEnd(animation: Animator) {
                downloadButtonAnim.visibility = View.GONE
            }
        })
        redPacketLabelAnim.visibility = View.VISIBLE
        redPacketLabelAnim.playAnimation()
    }

    /**
     * Does nothing unless the order id is non-empty. statInfo is forced non-null before that test,
     * so every click needs it set. The click counter is only incremented on the saving path.
     */
    private fun saveAdRedPacketInfo(view: View) {
        val redPacketInfo = adInfo?.redPacketInfo
        val statInfo = statInfo!!
        if (!TextUtils.isEmpty(redPacketInfo?.orderId)) {
            AdRedPacketHelper.saveAdRedPacketInfo(
                AdRedPacketInfo(
                    btnDownload, adInfo?.let {
                        YoliHeytapAdInfo.convertToAdEntity(
                            it,
                            statInfo,
                            AdStatCountObject.getAdClickCounter().increment(),
                            true,
                            getViewClickId(view)
                        )
                    }, adInfo?.channelId
                )
            )
            // Marks the package's packet as RECEIVE, and a later download click reads this status.
            AdRedPacketHelper.setRedPacketStatus(
                if (adInfo?.appInfo == null) null else adInfo?.appInfo?.pkgName,
                AdRedPacketStatus.RECEIVE
            )
        }
    }

    /**
     * Base click handling runs first, then the red packet is recorded.
     */
    override fun handleAdClick(view: View) {
        super.handleAdClick(view)
        saveAdRedPacketInfo(view)
    }

    /**
     * Status is read before saveAdRedPacketInfo, so the check sees the prior state. Saving and
     * clickRedPacket still run in every case, including when the base download is skipped.
     */
    override fun handleAppDownloadClick(view: View) {
        val pkgName = if (adInfo?.appInfo == null) null else adInfo?.appInfo?.pkgName
        val adRedPacketStatus = AdRedPacketHelper.getRedPacketStatus(pkgName)
        if (adRedPacketStatus == AdRedPacketStatus.RECEIVED || adRedPacketStatus == AdRedPacketStatus.RECEIVE_FAILED) {
        } else {
            super.handleAppDownloadClick(view)
        }
        saveAdRedPacketInfo(view)
        AdRedPacketHelper.clickRedPacket(pkgName)
    }

    /**
     * The base bind runs first so the views are populated before the red-packet label and listener
     * are set up.
     */
    override fun onBindView(adInfo: T, statInfo: YoliAdStatInfo, cfg: YoliAdImmerseColorCfg?) {
        super.onBindView(adInfo, statInfo, cfg)
        initRedPacket(adInfo)
    }
}
