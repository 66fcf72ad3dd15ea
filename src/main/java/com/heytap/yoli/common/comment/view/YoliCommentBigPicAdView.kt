/*
 * Ad card for the comment list that shows a brand logo, brand name, copy text and the first
 * picture of an image ad. onCreateView inflates the layout and keeps its views, the overridden
 * getters hand the root container and feedback icon to YoliHeytapAdView, and onBindView fills the
 * views from the ad info. A click runs the base handling and, for a WeChat applet ad, then opens
 * the applet. App ads register a lazily created download observer that reports the bound ad's
 * package name.
 */
package com.heytap.yoli.common.comment.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.heytap.common.ad.bean.AdType
import com.heytap.common.ad.bean.YoliAdImmerseColorCfg
import com.heytap.common.ad.bean.YoliAdStatInfo
import com.heytap.common.ad.bean.YoliImageAdInfo
import com.heytap.common.ad.market.MarketDownloadManager
import com.heytap.common.ad.market.interf.IDownloadObserver
import com.heytap.common.ad.market.view.BrowserInstallProgressCustom
import com.heytap.common.ad.utils.wxApplet.JumpToWXAppletTools
import com.heytap.common.ad.widget.AppInfoTextView
import com.heytap.common.ad.widget.SingleLineAppInfoView
import com.heytap.common.ad.widget.YoliHeytapAdView
import com.heytap.common.image.widget.DrawableView
import com.heytap.unified.comment.android.param.RequestCommentListParam

class YoliCommentBigPicAdView<T : YoliImageAdInfo>(context: Context, style: Int) :
    YoliHeytapAdView<T>(
        context, style
    ) {

    private var brandLogoView: DrawableView? = null
    private var brandNameView: TextView? = null
    private var copyWriterView: TextView? = null
    private var picView: DrawableView? = null
    private var feedbackIconView: ImageView? = null
    private var actionTextView: TextView? = null
    private var adContainerView: ViewGroup? = null
    /**
     * Parsed on the first press, without synchronization, since touch callbacks run on the main
     * thread.
     */
    private val pressBgColor by lazy(LazyThreadSafetyMode.NONE) {
        Color.parseColor("#0F000000")
    }
    /**
     * 需要点击跳转的控件
     */
    override fun getAdClickViews(): ArrayList<View>? {
        // Only the root container is clickable as a whole; the result is null until onCreateView
        // has run.
        adContainerView?.let {
            return arrayListOf(it)
        }
        return null
    }

    /**
     * 需要进行关闭后隐藏本卡片的控件
     */
    override fun getAdCloseViews(): ArrayList<View>? = null

    /**
     * 需要显示下载状态的控件
     */
    override fun getDownloadView(): BrowserInstallProgressCustom? = null

    override fun handleAdClick(view: View) {
        super.handleAdClick(view)
        // The as? cast gives null for ad info that is not a YoliImageAdInfo, which skips the
        // applet jump; the base click handling always runs first.
        val adInfo = adInfo as? YoliImageAdInfo
        if (adInfo != null && adInfo.typeCode == AdType.WX_APPLET.type) {
            JumpToWXAppletTools.jumpToApplet(
                adInfo.wechatAppletId,
                adInfo.wechatAppletPath,
                context
            )
        }
    }

    override fun getFeedbackView(): View? {
        return feedbackIconView
    }

    override fun getSingleAppInfoView(): SingleLineAppInfoView? = null


    override fun getAppInfoView(): AppInfoTextView? = null


    override fun getContainerView(): ViewGroup? {
        return adContainerView
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(context: Context, style: Int) {
        LayoutInflater.from(context).inflate(R.layout.common_comment_big_pic_ad_layout, this, true)
        brandLogoView = findViewById(R.id.iv_ad_brand_logo)
        brandNameView = findViewById(R.id.tv_ad_brand_name)
        copyWriterView = findViewById(R.id.tv_ad_copy_writer)
        picView = findViewById(R.id.iv_ad_pic_url)
        feedbackIconView = findViewById(R.id.iv_ad_feedback)
        actionTextView = findViewById(R.id.tv_ad_action)
        val containerView = findViewById<ViewGroup>(R.id.cl_ad_root_view)
        // Tints the container while pressed: down, move and second-pointer down set the press
        // color, and any other action, such as up or cancel, clears it.
        containerView.setOnTouchListener { _, motionEvent ->
            when (motionEvent?.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_POINTER_DOWN -> {
                    containerView.setBackgroundColor(pressBgColor)
                }
                else -> {
                    containerView.setBackgroundColor(Color.TRANSPARENT)
                }
            }
            // Returning false leaves the event unconsumed, so the container's click handling still
            // runs.
            return@setOnTouchListener false
        }
        adContainerView = containerView
        RequestCommentListParam()
    }

    override fun onBindView(adInfo: T, statInfo: YoliAdStatInfo, cfg: YoliAdImmerseColorCfg?) {
        // A null field leaves that view showing what it had before, so a reused card can keep an
        // earlier ad's text or image.
        adInfo.brandLogo?.let {
            brandLogoView?.setImageUrl(it)
        }
        adInfo.brandName?.let {
            brandNameView?.text = it
        }
        adInfo.copyWriter?.let {
            copyWriterView?.text = it
        }
        // Only the first picture is shown; an empty list leaves the picture unset.
        adInfo.picUrls?.firstOrNull()?.let {
            picView?.setImageUrl(it.matUrl)
        }
        // Only app-download ads register, and the observer is a single lazy instance, so every
        // register call passes the same object.
        if (adInfo.typeCode == AdType.APP.type) {
            MarketDownloadManager.registerListener(downloadObserver)
        }


    }

    override fun onUnBindView() {

    }

    private val downloadObserver: IDownloadObserver by lazy {
        object : IDownloadObserver {
            override fun getPkgName(): String? {
                // Null when no ad is bound; an empty string when the bound ad has no app info or
                // package name.
                adInfo?.let {
                    return it.appInfo?.pkgName ?: ""
                }
                return null
            }
        }
    }
}
