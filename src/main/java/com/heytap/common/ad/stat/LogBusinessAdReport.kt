/*
 * Turns ad events (expose, click, download, install) into business log records. Each report method
 * builds a JSON array of ad fields with createAppAdvertLog and hands it to LogBusiness.send,
 * together with the log type, source and ad code. Single-ad events go through adLogReport, where
 * the event value tells apart cases such as download start, success or failure. The list expose
 * path splits ads into batches and sends one record per batch. The View-taking reportExpose also
 * forwards third-party expose URLs either to AdMonitorManager or to AdTrackingExposeHandler.
 */
package com.heytap.common.ad.stat

import android.text.TextUtils
import android.view.View

import app.log4.YoliLog
import com.heytap.common.ad.bean.Advert
import com.heytap.common.ad.log.LogBusiness
import com.heytap.common.ad.scene.patch.repo.AldaNorInfo
import com.heytap.common.ad.tracking.AdTrackingExposeHandler
import com.ixtavio.monitor.api.AdMonitorManager

import org.json.JSONException
import org.json.JSONStringer

/**
 * Every member is in the companion object, and the class keeps no instance state.
 */
class LogBusinessAdReport {

    companion object {

        /**
         * Log type strings passed to LogBusiness. adLogReport maps the private AD_EVENT_* codes to
         * these.
         */
        const val AD_LOG_TYPE_EXPOSE = "expose"
        const val AD_LOG_TYPE_CLICK = "click"
        const val AD_LOG_TYPE_DOWN = "down"
        const val AD_LOG_TYPE_INSTALL = "install"

        private const val DEBUG = true
        private const val TAG = "LogBusinessAdReport"

        //达标曝光
        private const val AD_EVENT_EXPOSE = 1

        //点击
        private const val AD_EVENT_CLICK = 2

        //下载
        private const val AD_EVENT_DOWNLOAD = 3

        //安装
        private const val AD_EVENT_INSTALL = 4

        /**
         * Largest number of ads per record in the batched expose path.
         */
        private const val AD_STAT_COUNT_MAX = 50

        //达标曝光，仅曝光
        private const val EVENT_VALUE_EXPOSE = 0

        //点击，仅点击
        private const val EVENT_VALUE_CLICK = 1

        //下载开始
        const val EVENT_VALUE_DOWNLOAD_START = 0

        //下载成功
        const val EVENT_VALUE_DOWNLOAD_SUCCESS = 1

        //下载失败
        const val EVENT_VALUE_DOWNLOAD_FAILED = 2

        //下载取消
        const val EVENT_VALUE_DOWNLOAD_CANCEL = 3

        //安装成功
        const val EVENT_VALUE_INSTALL_SUCCESS = 1

        @JvmStatic
        fun reportClick(ad: Advert, requestId: Int) {
            // Click records always carry EVENT_VALUE_CLICK as their event value.
            adLogReport(ad, EVENT_VALUE_CLICK, requestId, AD_EVENT_CLICK)
        }

        @JvmStatic
        fun reportDownload(ad: Advert, requestId: Int, download: Int) {
            // Callers pass one of the EVENT_VALUE_DOWNLOAD_* values (0 start through 3 cancel). It
            // is written to eventValue unchanged.
            adLogReport(ad, download, requestId, AD_EVENT_DOWNLOAD)
        }

        @JvmStatic
        fun reportInstall(ad: Advert, requestId: Int, install: Int) {
            // The install value, such as EVENT_VALUE_INSTALL_SUCCESS, is written to eventValue
            // unchanged.
            adLogReport(ad, install, requestId, AD_EVENT_INSTALL)
        }

        /**
         * 不透传的广告，除了走业务体系统计，
         */
        @JvmStatic
        fun reportExpose(ad: Advert, requestId: Int, view: View?) {
            // The business record is sent first. Third-party tracking runs only when
            // adMultiThirdpartyExposeUrl is non-null.
            adLogReport(ad, EVENT_VALUE_EXPOSE, requestId, AD_EVENT_EXPOSE)
            //全链路上报 - 三方曝光监测
            ad.adMultiThirdpartyExposeUrl
                ?.let {
                    // A visibleTrack of 1 or more sends the URLs to viewability monitoring, which
                    // needs the view. With a null view, nothing goes to third parties. Otherwise
                    // the URLs are fired directly.
                    if (ad.visibleTrack >= 1) {
                        view?.let { viewNotNull ->
                            AdMonitorManager.getInstance().onViewabilityExpose(viewNotNull.context, it, viewNotNull)
                        }
                    } else {
                        AdTrackingExposeHandler.getInstance().doStat(it)
                    }
                }
        }

        /**
         * Wraps the single ad in a one-element list so it shares createAppAdvertLog with the batch
         * path. The elapsed time is logged even when sending fails.
         */
        private fun adLogReport(ad: Advert, event: Int, requestId: Int, adEvent: Int) {
            YoliLog.debug(TAG, "adLogReport ads: ${ad.toDebugString()}")
            val startTime = System.currentTimeMillis()
            val items = ArrayList<Advert>()
            items.add(ad)
            // An unknown adEvent falls back to the click type. For example, adEvent 7 is logged as
            // "click".
            val type = when (adEvent) {
                AD_EVENT_EXPOSE -> AD_LOG_TYPE_EXPOSE
                AD_EVENT_CLICK -> AD_LOG_TYPE_CLICK
                AD_EVENT_DOWNLOAD -> AD_LOG_TYPE_DOWN
                AD_EVENT_INSTALL -> AD_LOG_TYPE_INSTALL
                else -> AD_LOG_TYPE_CLICK
            }
            try {
                // An empty adCode on the ad is replaced by AdStatUtil.CURRENT_AD_CODE, and a null
                // source becomes an empty string.
                LogBusiness(
                    ads = createAppAdvertLog(items, event),
                    fromId = ad.fromId,
                    type = type,
                    statName = ad.statName,
                    detailPage = ad.isDetailPage,
                    adSource = ad.source ?: "",
                    adCode = ad.adCode.takeIf { code -> code.isNotEmpty() }
                        ?: AdStatUtil.CURRENT_AD_CODE,
                    requestId = requestId
                ).send()
            } catch (e: IllegalArgumentException) {
                // An IllegalArgumentException, such as the one createAppAdvertLog throws for JSON
                // errors, is only logged, and no record is sent.
                val what = String.format("statAdvertClick %s", e.toString())
                YoliLog.warn(TAG, what)
            }
            YoliLog.debug(TAG, "statAdvertClick cost time: %d ms", System.currentTimeMillis() - startTime)
        }

        private fun createAppAdvertLog(items: List<Advert>): String {
            // Event value 0 here matches EVENT_VALUE_EXPOSE, which is why the batch expose path
            // uses this overload.
            return createAppAdvertLog(items, 0)
        }

        /**
         * Builds a JSON array with one object per ad, each with its own current timestamp. A
         * JSONException is rethrown as IllegalArgumentException, so callers catch one type.
         */
        @Throws(IllegalArgumentException::class)
        private fun createAppAdvertLog(items: List<Advert>, eventValue: Int): String {
            val stringer = JSONStringer()
            try {
                stringer.array()
                for (ad in items) {
                    stringer.`object`()
                    // The ?. calls pass null through for a missing fromId, adId or parFromId
                    // instead of failing.
                    stringer.key("fromId").value(ad.fromId?.toLong())
                    stringer.key("time").value(System.currentTimeMillis())
                    stringer.key("adId").value(ad.adId?.toLong())
                    stringer.key("transparent").value(ad.transparent)
                    stringer.key("enterId").value(ad.enterId.toLong())
                    stringer.key("adPosId").value(ad.adPos.toLong())
                    stringer.key("parFromId").value(ad.parFromId?.toLong())
                    stringer.key("count").value(ad.count.toLong()) // 一次展示一个，ad.count
                    stringer.key("dayNums").value(ad.dayNums.toLong()) // 第N天广告
                    stringer.key("source").value(ad.source)
                    // posId is written only when non-empty.
                    if (!TextUtils.isEmpty(ad.posId)) stringer.key("posId").value(ad.posId)
                    // posId is then cleared on the ad itself, so a later report of the same Advert
                    // object omits it.
                    ad.posId = null
                    if (!TextUtils.isEmpty(ad.statValue)) stringer.key("statValue").value(ad.statValue)
                    stringer.key("eventValue").value(eventValue.toLong())
                    // dplResult is written only when it is non-null.
                    ad.dplResult?.let {
                        stringer.key("dplResult").value(ad.dplResult)
                    }
                    stringer.endObject()
                }
                stringer.endArray()
            } catch (e: JSONException) {
                throw IllegalArgumentException(e.message)
            }
            return stringer.toString()
        }

        /**
         * Fixes count at 1 and isDetailPage at true. requestId is stored in dayNums, and adJson
         * becomes statValue, which createAppAdvertLog copies into the log.
         */
        fun convertToAdvert(
            info: AldaNorInfo,
            adIndex: Int,
            requestId: Int,
            posId: String?,
            adJson: String?,
            adCode: String
        ): Advert {
            return Advert().apply {
                adId = info.id
                adPos = adIndex
                adMultiThirdpartyExposeUrl = info.exposeUrlsJson
                adMultiThirdpartyclickUrl = info.clickUrlsJson
                trackInfos = info.tracking
                count = 1
                transparent = info.transparent
                fromId = info.fromId
                statName = info.satCode
                source = info.adSource
                isDetailPage = true
                dayNums = requestId
                this.posId = posId
                statValue = adJson
                this.adCode = adCode
                visibleTrack = info.visibleTrack
            }
        }

        /**
         * 曝光日志
         */
        fun reportExpose(ad: Advert?, requestId: Int) {
            // A null ad logs a warning and sends nothing.
            if (ad == null) {
                YoliLog.warn(TAG, "statAdvertExpose ads is null or empty!!!")
                return
            }
            val items = ArrayList<Advert>()
            items.add(ad)
            items.trimToSize()
            reportExpose(items, ad.isDetailPage, requestId)
        }

        /**
         * Unlike adLogReport, this path sends records with a null statName. fromId, source and
         * adCode come from each batch's first ad.
         */
        private fun reportExpose(items: List<Advert>?, detailPage: Boolean, requestId: Int) {
            if (items == null || items.isEmpty()) {
                YoliLog.warn(TAG, "statAdvertExpose ads is null or empty!!!")
                return
            }
            // DEBUG is a compile-time true, so the dump of every ad is always built.
            if (DEBUG) {
                val sb = StringBuilder()
                val appTag = "statAdvertExpose ads: "
                sb.append(appTag)
                for (ad in items) {
                    sb.append("\n")
                    sb.append(ad.toDebugString())
                }
                YoliLog.debug(TAG, sb.toString())
            }
            val start = System.currentTimeMillis()
            try {
                var startIndex: Int
                var endIndex: Int
                val size = items.size
                // This is a ceiling division. For example, 120 ads give 2 + 1 = 3 batches, and 50
                // ads give 1.
                val splitSize = size / AD_STAT_COUNT_MAX + if (size % AD_STAT_COUNT_MAX > 0) 1 else 0
                val splitAds = ArrayList<Advert>()
                for (i in 0 until splitSize) {
                    startIndex = i * AD_STAT_COUNT_MAX
                    // endIndex is inclusive and capped at the last valid index, size - 1.
                    endIndex = (startIndex + AD_STAT_COUNT_MAX).coerceAtMost(size - 1)
                    // One list is reused for every batch and cleared before refilling. Each batch
                    // is turned into a string before the next clear.
                    splitAds.clear()
                    for (j in startIndex..endIndex) {
                        splitAds.add(items[j])
                    }
                    if (!splitAds.isEmpty()) {
                        // An empty adCode on the first ad falls back to
                        // AdStatUtil.CURRENT_AD_CODE.
                        val adCode = if (splitAds[0].adCode.isNotEmpty()) splitAds[0].adCode else AdStatUtil.CURRENT_AD_CODE
                        LogBusiness(
                            ads = createAppAdvertLog(splitAds),
                            fromId = splitAds[0].fromId,
                            type = AD_LOG_TYPE_EXPOSE,
                            statName = null,
                            detailPage = detailPage,
                            adSource = splitAds[0].source ?: "",
                            adCode = adCode,
                            requestId = requestId
                        ).send()
                    }
                }
            } catch (e: IllegalArgumentException) {
                // A failure ends the loop, so later batches are not sent, while earlier ones
                // already were.
                val what = String.format("statAdvertExpose %s", e.toString())
                YoliLog.warn(TAG, what)
            }
            YoliLog.debug(TAG, "statAdvertExpose cost time: %d ms", System.currentTimeMillis() - start)
        }
    }
}
