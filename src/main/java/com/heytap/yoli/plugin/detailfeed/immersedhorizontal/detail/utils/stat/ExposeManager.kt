/*
 * Records which feed items have been exposed and reports exposure statistics for ad items.
 * exposeItem, which must run on the main thread, adds the id of a non-ad item to a process-wide
 * list the first time it sees it. Whether the item is new or repeated, it then always delegates to
 * exposeAdItem. That function returns at once for non-ad styles; for ads it maps the entity to an
 * advert object and reports it to the business ad log, third-party tracking URLs and ad show
 * statistics. Ad ids are never stored, so each call for an ad reports again. clearExpose empties
 * the list.
 */
package com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.utils.stat

import android.content.Context
import drarivio.AdvertMappers
import app.common3.isAdOrTransparent
import com.heytap.video.unified.biz.utils.getDeeplink2
import com.heytap.video.unified.biz.utils.getInstantAppLink2
import com.heytap.video.unified.biz.utils.getPackageName
import com.heytap.video.unified.biz.utils.getSource3
import com.heytap.video.unified.biz.utils.getSourceName2
import com.heytap.video.unified.biz.utils.getTargetUrl2
import app.log4.YoliLog
import com.heytap.common.ad.bean.AdOwnerVideoInfo
import com.heytap.common.ad.log.utils.AdStatCountObject
import com.heytap.common.ad.stat.AdStatUtil
import com.heytap.common.ad.stat.LogBusinessAdReport
import com.heytap.common.ad.tracking.AdTrackingExposeHandler
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.video.unified.biz.entity.DrareVanContentEntity

object ExposeManager {

    private const val TAG = "ExposeManager"
    /**
     * Always false, so the verbose and debug log calls below never run.
     */
    @JvmStatic
    private val debug = false
    /**
     * Ids of non-ad items already seen. It is a plain unsynchronized list, touched only after a
     * main-thread check.
     */
    private val exposedItems = mutableListOf<String>()

    fun exposeItem(
        context: Context,
        exposeInfo: ExposeInfo,
        pageId: String,
        lastPageVideoInfo: AdOwnerVideoInfo?,
        sPageId: String
    ) {
        // require throws IllegalArgumentException when called off the main thread.
        require(AppExecutors.isMainThread())

        // A null entity ends the call, so no ad reporting happens either.
        val videoInfo = exposeInfo.videoInfo ?: return
        // Linear scan for the id. A repeat is only logged, never added twice.
        if (exposedItems.indexOf(exposeInfo.id) == -1) {
            //广告子类型以后再曝光
            if (!videoInfo.styleType.isAdOrTransparent()) {
                exposedItems.add(exposeInfo.id)
            }
        } else {
            if (debug) {
                YoliLog.verbose(TAG, "exposeItem item{title:${exposeInfo.videoInfo?.title}} has exposed")
            }
        }

        val position = exposeInfo.position
        val channel = exposeInfo.channel ?: ""
        // Reached for both first-time and repeated items; ad reporting is not gated by the list.
        exposeAdItem(context, videoInfo, position, channel, lastPageVideoInfo)
    }

    private fun exposeAdItem(
        context: Context,
        videoInfo: DrareVanContentEntity,
        position: Int,
        channel: String,
        lastPageVideoInfo: AdOwnerVideoInfo?
    ) {
        // Non-ad items stop here; only ad or transparent styles are reported.
        if (!videoInfo.styleType.isAdOrTransparent()) return
        if (debug) {
            YoliLog.debug(TAG, "exposeAdItem:title:${videoInfo.title}")
        }

        // Each call increments the shared ad-shown counter, and that counter value is stored in
        // the advert object.
        val advertDto = AdvertMappers.toAdvert(videoInfo, position, AdStatCountObject.getAdShownCounter().increment(),
                "", "", videoInfo.getTargetUrl2().orEmpty())
        LogBusinessAdReport.reportExpose(advertDto, 0)
        // 用于通知第三方监测的曝光
        AdTrackingExposeHandler.getInstance().doStat(advertDto.adMultiThirdpartyExposeUrl)

        // The ad type passed to the show statistic is derived from the style type.
        val img = AdStatUtil.toAdType(videoInfo.styleType)
        // The page id "6001" and the page name "detailPage" are fixed, and the target URL is
        // passed twice.
        AdStatUtil.statAdvertShow(0, "6001", position, videoInfo.id,
                videoInfo.getTargetUrl2(), videoInfo.title, videoInfo.getSourceName2(), true, null,
                img, videoInfo.getSource3(), "detailPage", videoInfo.getTargetUrl2(), videoInfo.getDeeplink2(),
                videoInfo.getPackageName(), videoInfo.getInstantAppLink2(), lastPageVideoInfo)
    }

    fun clearExpose() {
        require(AppExecutors.isMainThread())
        // After clearing, previously seen ids can be recorded again.
        exposedItems.clear()
    }

}
