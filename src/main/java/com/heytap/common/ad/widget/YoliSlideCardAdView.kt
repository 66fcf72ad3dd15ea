/*
 * Shows the carousel-style or single detail card image ad and turns download-button clicks into
 * listener events. On a click, getEventByClick chooses an event from the task-ignored flag and the
 * app's market download state. The listener is then asked to pop up the task panel or open the
 * app. Base download handling always runs afterwards. Binding applies the theme's background
 * colour to the root layout.
 */
package com.heytap.common.ad.widget

import android.content.Context
import android.view.View
import com.heytap.common.ad.api.IYoliPrivaRiaAdViewListener
import com.heytap.common.ad.bean.YoliAdImmerseColorCfg
import com.heytap.common.ad.bean.YoliAdStatInfo
import com.heytap.common.ad.bean.YoliPrivaRiaImageAdInfo
import com.heytap.common.ad.market.MarketDownloadManager
import com.heytap.common.ad.market.bean.DownStatus

/**
 *  详情页---轮播模式卡片
 */
class YoliSlideCardAdView(context: Context, style: Int) :
    YoliImageAdView<YoliPrivaRiaImageAdInfo>(context, style) {

    //整个广告布局
    private var adRoot: View? = null

    /**
     * Event codes returned by getEventByClick and consumed only in handleAppDownloadClick.
     */
    companion object {
        private const val CLICK_ON_NOTING = 0
        private const val CLICK_ON_POPUP_TASK_PANEL = 1
        private const val CLICK_ON_OPEN_APP = 2
    }

    override fun onCreateView(context: Context, style: Int) {
        super.onCreateView(context, style)
        adRoot = findViewById(R.id.ad_container_layout)
    }

    /**
     * Returns no event when there is no ad, the task is ignored or there is no app info. A null
     * download query counts as UNINITIALIZED. Example: a cancelled download gives the popup event,
     * an installed app gives the open event, and downloading gives no event.
     */
    private fun getEventByClick(): Int {
        val adInfo = adInfo ?: return CLICK_ON_NOTING
        if (adInfo.isTaskIgnored) {
            return CLICK_ON_NOTING
        }
        val appInfo = adInfo.appInfo ?: return CLICK_ON_NOTING
        val downStatus =
            MarketDownloadManager.queryState(appInfo.pkgName)?.status ?: DownStatus.UNINITIALIZED
        return when (downStatus) {
            DownStatus.UNINITIALIZED, DownStatus.CANCEL -> CLICK_ON_POPUP_TASK_PANEL
            DownStatus.INSTALLED -> CLICK_ON_OPEN_APP
            else -> CLICK_ON_NOTING
        }
    }

    override fun handleAppDownloadClick(view: View) {
        // The listener must implement IYoliPrivaRiaAdViewListener or the cast throws; with no
        // listener the event step is skipped.
        adViewListener?.also { listener ->
            listener as IYoliPrivaRiaAdViewListener
            when (getEventByClick()) {
                CLICK_ON_NOTING -> {
                    //do nothing
                }
                CLICK_ON_POPUP_TASK_PANEL -> {
                    (listener as IYoliPrivaRiaAdViewListener).onPopupTaskPanel(adInfo)
                }
                CLICK_ON_OPEN_APP -> {
                    (listener as IYoliPrivaRiaAdViewListener).onOpenAdApp(adInfo)
                }
            }
        }
        // Runs after the listener event, including when no event was chosen.
        super.handleAppDownloadClick(view)
    }

    override fun onBindView(
        adInfo: YoliPrivaRiaImageAdInfo,
        statInfo: YoliAdStatInfo,
        cfg: YoliAdImmerseColorCfg?
    ) {

        super.onBindView(adInfo, statInfo, cfg)
        // The background is only changed when the ad has design theme resources; otherwise it
        // keeps its current colour.
        adInfo.designThemeRes?.also { res ->
            adRoot?.setBackgroundColor(res.backgroundColor)
        }
    }

    object Style {
        /**
         * 详情页---单卡
         */
        const val STYLE_DETAIL_CARD = 2

        /**
         * 详情页---轮播模式卡片
         */
        const val STYLE_DETAIL_SLIDE_CARD = 10
    }

    /**
     * The single-card style has its own layout; the slide-card style and any other value share the
     * second one.
     */
    override fun getStyleLayout(): Int {
        return when (style) {
            Style.STYLE_DETAIL_CARD -> {
                2131558496
            }
            Style.STYLE_DETAIL_SLIDE_CARD -> {
                2131558497
            }
            else -> {
                2131558497
            }
        }

    }

    /**
     * Uses the style unchanged as the base style.
     */
    override fun getBaseStyle(style: Int): Int {
        return style
    }

}
