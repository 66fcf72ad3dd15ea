/*
 * Abstract RecyclerView holder for ad entries in a rank list; subclasses bind an ItemBean and call
 * initExposure with the view that tracks exposure. That view calls back onExposeStatReport, which
 * pairs the stored item with rank.mixAd and sends an expose event. Subclasses call
 * reportRankAdClick for clicks and jumpDpWithBackUrl to open the item's deeplink. The
 * rankWordExposure field links binding to reporting, so initExposure must run before any exposure
 * is reported.
 */
package com.heytap.yoli.plugin.searchvideo.holder

import android.util.ArrayMap
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.heytap.common.ad.stat.YoliAdStatReporter
import com.heytap.common.ad.widget.ExposeStatView
import com.heytap.common.ad.widget.ExposeStatViewProxy
import com.heytap.video.pb.pojo.ad.ItemBean
import com.heytap.video.pb.pojo.ad.MixAdBean
import com.heytap.yoli.commoninterface.search.viewmodel.bean.Rank
import com.heytap.yoli.component.app.BaseFragment
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.jump.deeplink.DeeplinkJumper
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.plugin.searchvideo.bean.RankData
import com.heytap.yoli.plugin.searchvideo.bean.RankWordExposure
import longvideo.deeplink.DeeplinkParams
import java.net.URLEncoder

abstract class RankAdViewHolder(
    open val fragment: BaseFragment,
    private val parentPosition: Int,
    itemView: View,
    val rank: Rank
) : RecyclerView.ViewHolder(itemView), ExposeStatViewProxy.ExposeStatCallback {

    /**
     * Stays null until initExposure runs; while null, onExposeStatReport reports nothing.
     */
    private var rankWordExposure: RankWordExposure? = null

    abstract fun onBindView(adMixItem: ItemBean, position: Int)

    /**
     * Replaces the exposure object on every bind so later reports use the latest item, registers
     * this holder as the callback, then lets the view start tracking.
     */
    fun initExposure(adMixItem: ItemBean, exposureView: ExposeStatView) {
        rankWordExposure = RankWordExposure(adMixItem = adMixItem)
        exposureView.setExposeCallback(rankWordExposure, this)
        exposureView.onBindView()
    }

    /**
     * Extras hold the position, the URL-encoded title and the page id "search"; for position 3 and
     * title "a b" they become "3" and "a+b".
     */
    private fun reportRankAdExpose(mMixAd: MixAdBean, adItem: ItemBean, absAdapterPos: Int) {
        val adContext = RankData.convertToAdEntity(mMixAd, adItem, absAdapterPos)
        adContext.let { adEntity ->
            val match = mutableMapOf<String, String>()
            match["__PMP_SHOW_INDEX__"] = absAdapterPos.toString()
            match["__CONTENT__"] =
                URLEncoder.encode(adItem.title, "utf-8")
            match["spageID"] = "search"
            com.heytap.common.ad.stat.YoliAdStatReporter.reportExposeEvent(
                adEntity,
                "searchPrepareHotAd",
                6,
                extMap = match
            )
        }
    }

    /**
     * Sends the same extras as the expose report but as a click event with click type "deepLink";
     * subclasses call it from their click handling.
     */
    fun reportRankAdClick(mMixAd: MixAdBean, adItem: ItemBean, absAdapterPos: Int) {
        val adContext = RankData.convertToAdEntity(mMixAd, adItem, absAdapterPos)
        adContext.let { adEntity ->
            val match = mutableMapOf<String, String>()
            match["__PMP_SHOW_INDEX__"] = absAdapterPos.toString()
            match["__CONTENT__"] =
                URLEncoder.encode(adItem.title, "utf-8")
            match["spageID"] = "search"
            com.heytap.common.ad.stat.YoliAdStatReporter.reportClickEvent(
                adEntity,
                "searchPrepareHotAd",
                6,
                clickType = "deepLink",
                extMap = match
            )
        }
    }

    /**
     * Reports only when both the bound item and rank.mixAd are non-null, using the adapter
     * position at report time.
     */
    override fun onExposeStatReport() {
        rankWordExposure?.adMixItem?.let {
            val mixAd = rank.mixAd
            mixAd?.let { it1 ->
                reportRankAdExpose(it1, it, absoluteAdapterPosition)
            }
        }
    }

    /**
     * The back-URL parameter is added only when targetUrl has text; otherwise a null map goes to
     * buildDeeplink.
     */
    fun jumpDpWithBackUrl(adItem: ItemBean) {
        var match: MutableMap<String, String?>? = null
        if (adItem.targetUrl.hasText()) {
            match = ArrayMap()
            match[DeeplinkJumper.backUrlParam] = adItem.targetUrl
        }
        JumpHelper.jump(
            adItem.dplUrl,
            fragment.context,
            DeeplinkParams.buildDeeplink(match as Map<String, Any>?, null)
        )
    }
}
