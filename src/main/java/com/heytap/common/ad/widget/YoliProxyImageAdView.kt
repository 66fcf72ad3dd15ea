/*
 * Renders a proxy image ad with a large picture, a title taken from the brand name and a download
 * button, on top of YoliHeytapAdView. onCreateView inflates the layout and caches the views, and
 * onBindView later fills the picture and title from adInfo. The getViewAdPosId and
 * getViewAdClickPosition overrides map a clicked view to its click type and track position, and
 * any other view falls back to the base class. handleAdClick, which download clicks also use,
 * notifies the view listener, stores the clicked view's id on the ad info and reports the click.
 */
package com.heytap.common.ad.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.heytap.common.ad.bean.YoliAdImmerseColorCfg
import com.heytap.common.ad.bean.YoliAdStatInfo
import com.heytap.common.ad.bean.YoliProxyImageAdInfo
import com.heytap.common.ad.constants.AdClickType
import com.heytap.common.ad.constants.EnterId
import com.heytap.common.ad.constants.TrackClickPosition
import com.heytap.common.ad.constants.TrackClickResult
import com.heytap.common.ad.log.utils.AdStatCountObject
import com.heytap.common.ad.market.view.BrowserInstallProgressCustom
import com.heytap.common.ad.stat.AdStatUtil
import com.heytap.common.ad.stat.YoliAdStatReporter
import com.heytap.common.image.widget.DrawableView

@SuppressLint("ViewConstructor")
class YoliProxyImageAdView<T : YoliProxyImageAdInfo> : YoliHeytapAdView<T> {

    object Style {
        const val STYLE_DEFAULT = 0
    }

    private var contentView: View? = null
    private var picView: DrawableView? = null
    private var titleView: TextView? = null
    private var adContainerView: ViewGroup? = null
    private var btnDownload: BrowserInstallProgressCustom? = null

    public constructor(context: Context, type: Int) : super(context, type)

    /**
     * Only the first entry of picUrls is loaded; nothing is loaded when picView is missing or the
     * list is null or empty.
     */
    private fun bindPicView() {
        // Throws if adInfo is still null, so this must run only after the ad info has been set.
        val adInfo = this.adInfo!! as YoliProxyImageAdInfo
        if (picView != null && adInfo.picUrls != null && adInfo.picUrls!!.isNotEmpty()) {
            val picInfo = adInfo.picUrls!![0]
            picView!!.setImageUrl(picInfo.matUrl)
        }
    }

    private fun bindTitleView() {
        val adInfo = this.adInfo!! as YoliProxyImageAdInfo
        titleView?.text = adInfo.brandName
    }

    /**
     * Views not matched here, contentView among them, get the base class mapping.
     */
    public override fun getViewAdPosId(view: View): String {
            return if (view == titleView) {
                AdClickType.AD_TITLE.posId
            } else if (view == picView) {
                AdClickType.AD_IMAGE.posId
            } else if (view == btnDownload) {
                AdClickType.AD_VIEW_BTN.posId
            } else {
                super.getViewAdPosId(view)
            }
        }

    public override fun getViewAdClickPosition(view: View): Int {
        return if (view == titleView) {
            TrackClickPosition.TITLE.pos
        } else if (view == picView) {
            TrackClickPosition.PICTURE.pos
        } else if (view == btnDownload) {
            TrackClickPosition.BUTTON.pos
        } else {
            super.getViewAdClickPosition(view)
        }
    }

    /**
     * The download button is not in this list.
     */
    public override fun getAdClickViews(): ArrayList<View> {
        val views = ArrayList<View>()
        contentView?.let { views.add(it) }
        picView?.let { views.add(it) }
        titleView?.let { views.add(it) }
        return views
    }

    /**
     * Download clicks take the same path as any other ad click.
     */
    override fun handleAppDownloadClick(view: View) {
        handleAdClick(view)
    }

    public override fun handleAdClick(view: View) {
        val adInfo = this.adInfo!! as YoliProxyImageAdInfo
        val statInfo = this.statInfo!!
        val viewListener = adViewListener
        viewListener?.onAdViewClick(this)
        // Overwrites posId on the ad info with the clicked view's id before adInfo is passed to
        // the report.
        adInfo.posId = getViewClickId(view)

        val enterId: Int
        // Locations that use track reporting get the TARGET_URL result as the enter id; all others
        // get IFLOW_LIST.
        enterId = if (AdStatUtil.isUseTrackReport(statInfo.adLocation, statInfo.module)) {
            TrackClickResult.TARGET_URL.result
        } else {
            EnterId.IFLOW_LIST.enterId
        }
        // The click counter is incremented once per click, and the value increment() returns is
        // sent with the report.
        YoliAdStatReporter.reportClickEvent(adInfo, statInfo, enterId, AdStatCountObject.getAdClickCounter().increment(), "h5", null)
    }

    override fun getAdCloseViews(): ArrayList<View> {
        val views = ArrayList<View>()
        // Collects the views matching the feedback icon id in CLOSE_VIEW_IDS.
        findViewsByIds(CLOSE_VIEW_IDS, views)
        return views
    }

    override fun onUnBindView() {
    }

    /**
     * This ad has no feedback, app info or single-line app info view, so these getters return
     * null.
     */
    override fun getFeedbackView(): View? {
        return null
    }

    override fun getDownloadView(): BrowserInstallProgressCustom? {
        return btnDownload
    }

    override fun getAppInfoView(): AppInfoTextView? {
        return null
    }

    override fun getSingleAppInfoView(): SingleLineAppInfoView? {
        return null
    }

    public override fun onCreateView(context: Context, type: Int) {
        LayoutInflater.from(context).inflate(R.layout.yoli_view_proxy_ad_common, this, true)
        // Guards getChildAt(0) in case inflation added no child; the first child must be a
        // ViewGroup or the cast throws, and it is what getContainerView returns.
        if (childCount != 0) {
            adContainerView = getChildAt(0) as ViewGroup
        }
        contentView = findViewById(R.id.common_ad_layout)
        picView = findViewById(R.id.image_big_iv)
        titleView = findViewById(R.id.tv_image_text)
        btnDownload = findViewById(R.id.layout_app_down)
    }

    /**
     * The parameters are not used; both bind steps read this.adInfo instead of the adInfo
     * argument.
     */
    override fun onBindView(adInfo: T, internalInfo: YoliAdStatInfo, avatarCfg: YoliAdImmerseColorCfg?) {
        bindPicView()
        bindTitleView()
    }

    /**
     * Returns null when adInfo is null, whereas the bind steps throw in that case.
     */
    fun getProxyAdInfo(): Any? {
        val adInfo = this.adInfo as YoliProxyImageAdInfo?
        return adInfo?.proxyAdInfo
    }

    override fun getContainerView(): ViewGroup? {
        return adContainerView
    }

    companion object {
        private val CLOSE_VIEW_IDS = intArrayOf(R.id.yoli_common_ad_feedback_icon)
    }
}
