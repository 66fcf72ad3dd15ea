/*
 * Shows an image ad with an optional task tag and a themed background, and chooses what a
 * download-button click does from the app's download state. onCreateView looks up the root and tag
 * views, and onBindView fills them after the base class binds. On a click, getEventByClick checks
 * the ad and asks MarketDownloadManager for the package's state. handleAppDownloadClick passes the
 * result to the listener, then always runs the base click handling.
 */
package com.heytap.common.ad.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.heytap.common.ad.api.IYoliPrivaRiaAdViewListener
import com.heytap.common.ad.bean.YoliAdImmerseColorCfg
import com.heytap.common.ad.bean.YoliAdStatInfo
import com.heytap.common.ad.bean.YoliPrivaRiaImageAdInfo
import com.heytap.common.ad.market.MarketDownloadManager
import com.heytap.common.ad.market.bean.DownStatus
import app.log4.YoliLog

@SuppressLint("ViewConstructor")
class YoliPrivaRiaImageAdView(mContext: Context, style: Int) : YoliImageAdView<YoliPrivaRiaImageAdInfo>(mContext, style) {

    private var privaRiaTagView: TextView? = null
    private var adRoot: View? = null

    override fun getBaseStyle(style: Int): Int {
        return 2
    }

    override fun getStyleLayout(): Int {
        // Whatever style is passed in, the same layout id is returned.
        YoliLog.debug(TAG, "PrivaRia current style is $style ")
        // Every style uses the same layout
        return 2131558496
    }

    override fun onCreateView(context: Context, style: Int) {
        super.onCreateView(context, style)
        // Both lookups may yield null, and every later use goes through safe calls or null checks.
        adRoot = findViewById(R.id.ad_content_layout)
        privaRiaTagView = findViewById(R.id.fl_vip_gift_tag)
    }

    override fun onBindView(
        adInfo: YoliPrivaRiaImageAdInfo,
        statInfo: YoliAdStatInfo,
        cfg: YoliAdImmerseColorCfg?
    ) {
        super.onBindView(adInfo, statInfo, cfg)
        // Reads the adInfo property rather than the parameter, so it runs after the base bind.
        bindPrivaRiaView()
        val designThemeRes = adInfo.designThemeRes
        // Without a theme, the root keeps its current background.
        if (designThemeRes != null) {
            adRoot?.setBackgroundColor(designThemeRes.backgroundColor)
        }
    }

    private fun bindPrivaRiaView() {
        if (privaRiaTagView == null) {
            return
        }
        if (adInfo == null) {
            return
        }
        // TextUtils.isEmpty is also true for null, so a missing tag hides the view the same way an
        // ignored task does.
        if (adInfo?.isTaskIgnored == true || TextUtils.isEmpty(adInfo?.taskTag)) {
            privaRiaTagView?.visibility = View.GONE
            return
        }
        privaRiaTagView?.text = adInfo?.taskTag
        privaRiaTagView?.visibility = View.VISIBLE
    }

    override fun handleAppDownloadClick(view: View) {
        if (adViewListener != null) {
            // The listener must implement IYoliPrivaRiaAdViewListener, or this cast throws
            // ClassCastException.
            val listener = adViewListener as IYoliPrivaRiaAdViewListener
            when (getEventByClick()) {
                CLICK_ON_POPUP_TASK_PANEL -> listener.onPopupTaskPanel(adInfo)
                CLICK_ON_OPEN_APP -> listener.onOpenAdApp(adInfo)
            }
        }
        // The listener is notified before the base handling, and the base handling runs even when
        // no event matched.
        super.handleAppDownloadClick(view)
    }

    private fun getEventByClick(): Int {
        if (adInfo == null) {
            return CLICK_ON_NOTING
        }
        if (adInfo?.isTaskIgnored == true) {
            return CLICK_ON_NOTING
        }
        val appInfo = adInfo?.appInfo ?: return CLICK_ON_NOTING
        // A package with no recorded state counts as UNINITIALIZED. For example, a CANCEL status
        // returns 1, which calls onPopupTaskPanel.
        when (MarketDownloadManager.queryState(appInfo.pkgName)?.status ?: DownStatus.UNINITIALIZED) {
            DownStatus.UNINITIALIZED, DownStatus.CANCEL -> return CLICK_ON_POPUP_TASK_PANEL
            DownStatus.INSTALLED -> return CLICK_ON_OPEN_APP
            else -> return CLICK_ON_NOTING
        }
    }

    object Style {
        const val STYLE_DETAIL_CARD = 301
    }

    companion object {
        /**
         * Getting this value means no listener method is called.
         */
        private const val CLICK_ON_NOTING = 0
        private const val CLICK_ON_POPUP_TASK_PANEL = 1
        private const val CLICK_ON_OPEN_APP = 2
    }
}
