/*
 * Routes drama statistics. Item exposure goes through a reporter built from the entity's module
 * type and list position. Ad views get a listener whose click and exposure callbacks send an ad
 * report built from SDK rank info and the current drama, then a tracker event for one provider.
 * The listener captures the item context, so each check reads that context at callback time rather
 * than when the listener is created.
 */
package com.heytap.yoli.facade

import android.content.Context
import adapteritem.ItemContext
import app.entity.TellaToEntity
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.common.ad.cavideo.view.CaImmerseAdView
import com.heytap.common.utils.doNotNullOrEmpty
import com.heytap.yoli.commoninterface.ellatia.controller.TellaToReporterController
import com.heytap.yoli.tellaTo.statistics.TellaToEventTracker
import com.heytap.yoli.tellaTo.statistics.TellaToReporter
import com.heytap.yoli.tellaTo.statistics.withEntityPosition
import com.heytap.yoli.tellaTo.utils.getDeepUrl
import com.heytap.yoli.tellaTo.utils.getDetailDramaId
import com.heytap.yoli.tellaTo.utils.getItemContextPresenter
import com.heytap.yoli.tellaTo.utils.getPageProvider
import com.heytap.yoli.tellaTo.utils.isTellaToPage
import com.heytap.yoli.tellaTo.utils.resolveAdSource

/**
 * 短剧上报接口实现
 */
@Route(path = "/ellatia/controller/TellaToReporterController")
class TellaToReporterControllerImpl : TellaToReporterController {

    override fun init(context: Context?) {}

    override fun reportEvent(itemContext: ItemContext, entity: TellaToEntity, position: Int) {
        TellaToReporter.create(itemContext, moduleType = entity.entityModuleType)
            .withEntityPosition(position, entity)
            .reportExpose()
    }

    override fun getReportTime(itemContext: ItemContext): Long {
        // Returns 0 when the context is a drama page and 1000 for any other page.
        return if (itemContext.isTellaToPage()) 0L else 1000L
    }

    override fun createStatReportListener(itemContext: ItemContext): CaImmerseAdView.CaImmerseStatReportListener {
        return object : CaImmerseAdView.CaImmerseStatReportListener {
            override fun reportAdClick(sdkRankInfo: Map<String, String>?, sdkMap: Map<String, String>) {
                // The ad report goes first and the tracker event second; the tracker step still
                // runs when reportAd returns early because no ad source resolves.
                reportAd(true, sdkRankInfo)
                reportByteDanceClick()
            }

            override fun reportAdExposure(sdkRankInfo: Map<String, String>?, sdkMap: Map<String, String>) {
                reportAd(false, sdkRankInfo)
                reportByteDanceExpose()
            }

            /**
             * Raw SDK callbacks are ignored; only reportAdClick and reportAdExposure produce
             * reports.
             */
            override fun onSdkExpose(sdkRankInfo: Map<String, String>?, sdkMap: Map<String, String>) {}

            override fun onSdkClick(sdkRankInfo: Map<String, String>?, sdkMap: Map<String, String>) {}

            private fun reportByteDanceClick() {
                // Tracker events go out only for this one provider value, and then only when the
                // detail drama id is neither null nor empty.
                if (itemContext.getPageProvider() != "zijieduanju") {
                    return
                }
                itemContext.getDetailDramaId().doNotNullOrEmpty {
                    TellaToEventTracker.trackAdClick(it)
                }
            }

            private fun reportByteDanceExpose() {
                if (itemContext.getPageProvider() != "zijieduanju") {
                    return
                }
                itemContext.getDetailDramaId().doNotNullOrEmpty {
                    TellaToEventTracker.trackAdShow(it)
                }
            }

            /**
             * 短剧页面时覆盖默认上报
             */
            override fun overrideReport(): Boolean {
                // Returns true only on drama pages, where this listener's reports take the place
                // of the default ones, as the doc comment states.
                return itemContext.isTellaToPage()
            }

            /**
             * 上报短剧广告数据
             * @param isClick true: 广告点击事件，false: 广告曝光事件
             */
            private fun reportAd(isClick: Boolean, sdkRankInfo: Map<String, String>?) {
                // Without an ad source nothing is sent, not even the ad fields.
                val adSource = itemContext.resolveAdSource() ?: return
                val params = mutableMapOf<String, String>()
                // All three ad keys always appear in params; a missing key or a null rank map
                // gives "-1". For example, a rank map holding only adId=42 yields adId=42,
                // adTitle=-1, adType=-1.
                putAdField(sdkRankInfo, params, "adId")
                putAdField(sdkRankInfo, params, "adTitle")
                putAdField(sdkRankInfo, params, "adType")
                // The drama fields are added only when the presenter, its view model and the
                // current drama are all non-null; otherwise the report carries the ad fields
                // alone.
                itemContext.getItemContextPresenter()?.getViewModel()?.currentDrama?.let {
                    params["sid"] = it.id
                    params["sidName"] = it.title
                    params["contentProvider"] = it.source
                }
                TellaToReporter.reportAd(
                    isClick, adSource, itemContext.getDeepUrl(), params
                )
            }

            private fun putAdField(
                sdkRankInfo: Map<String, String>?,
                params: MutableMap<String, String>,
                key: String
            ) {
                val value = sdkRankInfo?.get(key) ?: "-1"
                params[key] = value
            }
        }
    }

}
