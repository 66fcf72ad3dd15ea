/*
 * Sends ad statistics for clicks, exposures, video playback, negative feedback and pass-through
 * SDK data to up to three sinks: a business log payload, an app-level ModelStat event, and
 * third-party tracking calls. Each public companion function gathers the data and branches on
 * page, module and ad location to pick an event ID and event group before it reports. The one
 * shared instance keeps a map of per-location stat info keyed by adStatId. saveAdLocationStat
 * carries exposure state forward into that map, and the remove and reset methods prune it. Video
 * start, end and progress tracks are deduplicated by flags on the ad info object: each report
 * clears its flag, so repeated callbacks send nothing until something sets the flag back to true.
 */
package com.heytap.common.ad.stat

import android.content.Context
import android.text.TextUtils
import android.view.View
import app.AppContextHolder
import app.log4.YoliLog
import com.heytap.common.ad.bean.AdEntity
import com.heytap.common.ad.bean.AdOwnerVideoInfo
import com.heytap.common.ad.bean.AdVideoStatistic
import com.heytap.common.ad.bean.YoliAdStatInfo
import com.heytap.common.ad.bean.YoliHeytapAdInfo
import com.heytap.common.ad.bean.YoliUnifiedAdInfo
import com.heytap.common.ad.bean.YoliVideoAdInfo
import com.heytap.common.ad.log.LogBusiness
import com.heytap.common.ad.scene.patch.bean.AldaNorStatInfo
import com.heytap.common.ad.scene.patch.repo.AldaNorInfo
import com.heytap.common.ad.tracking.AdTrackingExposeHandler
import com.heytap.common.ad.tracking.reportAdClickTrack
import com.heytap.common.ad.tracking.reportAdExposeTrack
import com.heytap.common.ad.tracking.reportAdTrack
import com.heytap.common.ad.tracking.reportAdVideoPlayTrack
import com.heytap.common.utils.StringUtils
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.statistic_api.stat.ModelStat
import com.heytap.yoli.component.statistic_api.stat.Track
import org.json.JSONStringer

/**
 * The map is the only instance state; every reporting function lives on the companion and is
 * called without an instance.
 */
class YoliAdStatReporter {
    /**
     * Holds at most one entry per adStatId. A save replaces the whole object, so the new object
     * must inherit the state it needs from the old one.
     */
    private val adLocationStatInfoMap = mutableMapOf<String, YoliAdStatInfo>()

    /**
     * 保存广告位统计信息。
     *
     * @param statInfo 广告统计信息
     */
    fun saveAdLocationStat(statInfo: YoliAdStatInfo) {
        // A repeat save for the same adStatId keeps the exposure already seen. For example, if the
        // stored entry was exposed with firstShowTime 1200, the new object gets exposed=true and
        // firstShowTime=1200 instead of starting over.
        val oldStatInfo = adLocationStatInfoMap[statInfo.adStatId]
        if (oldStatInfo != null) {
            statInfo.markAdExposed(oldStatInfo.hasAdExposed())
            statInfo.firstShowTime = oldStatInfo.firstShowTime
        } else {
            statInfo.markAdExposed(false)
            // A brand-new entry starts unexposed, with firstShowTime at Long.MAX_VALUE rather than
            // 0.
            statInfo.firstShowTime = Long.MAX_VALUE
        }
        adLocationStatInfoMap[statInfo.adStatId] = statInfo
    }

    /**
     * 移除广告位统计信息。
     *
     * @param statInfo 广告统计信息
     */
    fun removeAdLocationStat(statInfo: YoliAdStatInfo) {
        // Only the key is used, so any object with the same adStatId removes the stored entry; a
        // missing key is ignored.
        adLocationStatInfoMap.remove(statInfo.adStatId)
    }

    /**
     * 重置广告曝光统计。
     *
     * @param moduleID 广告模块
     * @param adLocation 广告位
     * @param channel 渠道ID
     * @param adStatId 模块ID，为空时不按模块ID过滤
     */
    fun resetAdExposeStat(moduleID: Int, adLocation: String, channel: String?, adStatId: String?) {
        YoliLog.info(
            TAG,
            "resetAdExposeStat adModule: $moduleID, adLocation: $adLocation, channel: $channel"
        )
        // Ids are collected first and removed after the loop, because removing from the map while
        // forEach walks it would throw ConcurrentModificationException for the LinkedHashMap that
        // mutableMapOf creates.
        val needRemoveStatList = mutableListOf<String>()
        adLocationStatInfoMap.forEach {
            val adStatInfo = it.value
            // An entry must match both the location and the module number; the moduleID parameter
            // is compared with the entry's module field.
            if (adLocation == adStatInfo.adLocation && moduleID == adStatInfo.module) {
                val statId = adStatId
                // A null adStatId turns this filter off. Otherwise the value is compared with the
                // entry's moduleID field, not with its adStatId key.
                if (statId == null || statId == adStatInfo.moduleID) {
                    // A null or empty channel matches every channel; otherwise channelId must
                    // equal it exactly. For example, channel null removes all matching entries,
                    // while channel "x" removes only those with channelId "x".
                    if (TextUtils.isEmpty(channel)) {
                        needRemoveStatList.add(adStatInfo.adStatId)
                    } else {
                        if (TextUtils.equals(channel, adStatInfo.channelId)) {
                            needRemoveStatList.add(adStatInfo.adStatId)
                        }
                    }
                }
            }
        }
        needRemoveStatList.forEach { statId ->
            adLocationStatInfoMap.remove(statId)
        }
        needRemoveStatList.clear()
    }

    companion object {
        private const val TAG = "YoliAdStatReporter"

        /**
         * Lazy singleton that owns the shared map; the default lazy mode is synchronized, so
         * concurrent first access still creates one instance.
         */
        val instance: YoliAdStatReporter by lazy {
            YoliAdStatReporter()
        }

        /** transMap 中用于构建页面信息的 key，不再作为普通字段上报 **/
        private val excludeKey: List<String> by lazy {
            mutableListOf<String>().apply {
                add("pageID")
                add("modulePos")
                add("moduleID")
                add("position")
                add("module")
            }
        }

        const val EXPOSE_STAT_TIME = 1000L

        /**
         * 上报广告点击事件。
         *
         * @param adInfo 广告信息，不能为空
         * @param statInfo 广告统计信息，不能为空
         * @param enterId 入口ID
         * @param dayNums 天数统计
         * @param clickType 广告点击类型
         * @param dpl 深度链接结果
         */
        fun reportClickEvent(
            adInfo: YoliHeytapAdInfo,
            statInfo: YoliAdStatInfo,
            enterId: Int,
            dayNums: Int,
            clickType: String,
            dpl: String?
        ) {
            // The business log runs first and is skipped unless needReportLogBusiness allows it,
            // then the app event, then the third-party click track; none of them checks the
            // others' result.
            logReportClick(adInfo, statInfo, enterId, dayNums, dpl)
            appReportClick(adInfo, statInfo, clickType)
            reportAdClickTrack(adInfo, statInfo, enterId)
        }

        /**
         * 上报广告曝光事件。
         *
         * @param adInfo 广告信息，不能为空
         * @param statInfo 广告统计信息，不能为空
         * @param enterId 入口ID
         * @param dayNums 天数统计
         * @param adView 广告视图
         */
        fun reportExposeEvent(
            adInfo: YoliHeytapAdInfo,
            statInfo: YoliAdStatInfo,
            enterId: Int,
            dayNums: Int,
            adView: View
        ) {
            // Same order as the click path; adView goes only to the tracking call, which needs the
            // view for exposure tracking.
            logReportExpose(adInfo, statInfo, enterId, dayNums)
            appReportExpose(adInfo, statInfo)
            reportAdExposeTrack(adInfo, statInfo, enterId, adView)
        }

        /**
         * 上报广告开始播放事件。
         *
         * @param entity 广告视频统计
         * @param adInfo 广告补丁信息
         * @param statInfo 广告补丁统计信息
         */
        @JvmStatic
        fun statAdVideoStartPlay(
            entity: AdVideoStatistic, adInfo: AldaNorInfo,
            statInfo: AldaNorStatInfo
        ) {
            // Converts the patch-ad types into the common video ad and stat types, so patch ads
            // share the start path used by feed ads.
            val yoliAdInfo = AdStatUtil.convertToYoliVideoAdInfo(adInfo)
            val yoliStatInfo = AdStatUtil.convertToYoliAdStatInfo(entity, adInfo, statInfo)

            adVideoStartPlay(yoliAdInfo, yoliStatInfo)
        }

        /**
         * 上报广告停止播放事件。
         *
         * @param entity 广告视频统计
         * @param adInfo 广告补丁信息
         * @param statInfo 广告补丁统计信息
         */
        @JvmStatic
        fun statAdVideoStop(
            entity: AdVideoStatistic, adInfo: AldaNorInfo,
            statInfo: AldaNorStatInfo
        ) {
            val yoliAdInfo = AdStatUtil.convertToYoliVideoAdInfo(adInfo)
            // The play state is copied only on the stop path, because adVideoStopPlay reads it to
            // decide whether the end track fires.
            yoliAdInfo.currentPlayState = entity.currentPlayState
            val yoliStatInfo = AdStatUtil.convertToYoliAdStatInfo(entity, adInfo, statInfo)

            adVideoStopPlay(yoliAdInfo, yoliStatInfo)
        }

        /**
         * 上报广告暂停播放事件。
         *
         * @param adInfo 视频广告信息，不能为空
         * @param enterId 入口ID
         */
        fun adVideoPausePlay(adInfo: YoliVideoAdInfo, enterId: Int) {
            // Pause goes to tracking only, with no app event and no dedup flag, so every call
            // reports.
            reportAdVideoPlayTrack(109, adInfo, enterId)
        }

        /**
         * 上报广告开始播放事件。
         *
         * @param adInfo 视频广告信息，不能为空
         * @param statInfo 广告统计信息，可为空
         */
        fun adVideoStartPlay(adInfo: YoliVideoAdInfo, statInfo: YoliAdStatInfo? = null) {
            // Without stat info, the tracking position falls back to -1 and the app event is
            // skipped; the start track can still fire.
            val adPosition = statInfo?.adIndex ?: -1
            statInfo?.let {
                val model = buildCommonStat(adInfo, it)
                model.setEventId("20210118")
                model.report()
            }
            // The flag is cleared before reporting, so later start callbacks for the same ad
            // object send no second start track.
            if (adInfo.isReportFeedPlayStart) {
                adInfo.isReportFeedPlayStart = false
                reportAdVideoPlayTrack(
                    101, adInfo,
                    adPosition, "start"
                )
            }
        }

        /**
         * 上报广告停止播放事件。
         *
         * @param adInfo 视频广告信息，不能为空
         * @param statInfo 广告统计信息，可为空
         */
        fun adVideoStopPlay(adInfo: YoliVideoAdInfo, statInfo: YoliAdStatInfo? = null) {
            val adPosition = statInfo?.adIndex ?: -1
            statInfo?.let {
                val model = buildCommonStat(adInfo, it)
                model.setEventId("20210119")
                model.report()
            }
            // The end track fires only when the state is 5 and the end flag is still set. Any
            // other state, or a null state, sends only the app event.
            if (adInfo.currentPlayState != null) {
                // 5 为播放结束状态
                val isEndPlay = adInfo.currentPlayState?.let { state ->
                    state == 5
                } ?: false
                if (isEndPlay) {
                    if (adInfo.isReportFeedPlayEnd) {
                        adInfo.isReportFeedPlayEnd = false
                        reportAdVideoPlayTrack(
                            105, adInfo,
                            adPosition, "end"
                        )
                    }
                }
            }
        }

        /**
         * 上报视频广告播放进度。
         *
         * @param process 进度类型
         * @param adInfo 视频广告信息，不能为空
         * @param enterId 入口ID
         */
        fun adVideoPlayProgress(process: Int, adInfo: YoliVideoAdInfo, enterId: Int) {
            // 102/103/104 分别对应 25%/50%/75% 播放进度
            val isReportProgress = when (process) {
                102 -> adInfo.isReportProgress25
                103 -> adInfo.isReportProgress50
                104 -> adInfo.isReportProgress75
                else -> false
            }
            // Each stage reports once: its flag is cleared, then the track is sent. A second 103
            // for the same ad finds isReportProgress50 false and does nothing, and codes other
            // than 102, 103 and 104 evaluate to false and are dropped.
            if (isReportProgress) {
                when (process) {
                    102 -> {
                        adInfo.isReportProgress25 = false
                    }
                    103 -> {
                        adInfo.isReportProgress50 = false
                    }
                    104 -> {
                        adInfo.isReportProgress75 = false
                    }
                    else -> {}
                }
                reportAdVideoPlayTrack(process, adInfo, enterId)
            }
        }

        /**
         * 上报YOLI点击事件。
         *
         * @param adInfo 广告信息，不能为空
         * @param statInfo 广告统计信息，不能为空
         * @param adClickType 广告点击类型
         */
        private fun appReportClick(
            adInfo: YoliHeytapAdInfo,
            statInfo: YoliAdStatInfo,
            adClickType: String
        ) {
            val model = buildCommonStat(adInfo, statInfo)
            // Placements that isShortReport accepts for this module and location use the first
            // event ID; all others use the second.
            if (AdStatUtil.isShortReport(statInfo.module, statInfo.adLocation)) {
                model.setEventId("20180006")
            } else {
                model.setEventId("2706005")
            }
            // The click type is added as an extra field on top of the common fields from
            // buildCommonStat.
            model.put("adClickType", adClickType)
            model.report()
        }

        /**
         * 上报YOLI曝光事件。
         *
         * @param adInfo 广告信息，不能为空
         * @param statInfo 广告统计信息，不能为空
         */
        private fun appReportExpose(adInfo: YoliHeytapAdInfo, statInfo: YoliAdStatInfo) {
            val model = buildCommonStat(adInfo, statInfo)
            if (AdStatUtil.isShortReport(statInfo.module, statInfo.adLocation)) {
                model.setEventId("20180007")
            } else {
                model.setEventId("2706001")
            }
            model.report()
        }

        private fun logReportClick(
            yoliAdInfo: YoliHeytapAdInfo,
            yoliAdStatInfo: YoliAdStatInfo,
            enterId: Int,
            dayNums: Int,
            dpl: String?
        ) {
            // The business log is gated per stat info; when it is skipped, the JSON payload is
            // never built.
            if (!AdStatUtil.needReportLogBusiness(yoliAdStatInfo)) {
                return
            }
            val data = createClickLogData(yoliAdInfo, yoliAdStatInfo, enterId, dayNums, dpl)
            val module = yoliAdStatInfo.module
            // A null adSource is sent as an empty string, because the log constructor receives a
            // non-null value here.
            val businessLog = LogBusiness(
                data, yoliAdStatInfo.fromId, "click",
                yoliAdStatInfo.statName, yoliAdStatInfo.isDetailPage, yoliAdInfo.adSource ?: "",
                yoliAdStatInfo.adCode, module
            )
            businessLog.send()
        }

        private fun logReportExpose(
            yoliAdInfo: YoliHeytapAdInfo,
            yoliAdStatInfo: YoliAdStatInfo,
            enterId: Int,
            dayNums: Int
        ) {
            if (!AdStatUtil.needReportLogBusiness(yoliAdStatInfo)) {
                return
            }
            val data = createExposeLogData(yoliAdInfo, yoliAdStatInfo, enterId, dayNums)
            val module = yoliAdStatInfo.module
            val businessLog = LogBusiness(
                data, yoliAdStatInfo.fromId, "expose",
                yoliAdStatInfo.statName, yoliAdStatInfo.isDetailPage, yoliAdInfo.adSource ?: "",
                yoliAdStatInfo.adCode, module
            )
            businessLog.send()
        }

        private fun createClickLogData(
            yoliAdInfo: YoliHeytapAdInfo,
            yoliAdStatInfo: YoliAdStatInfo,
            enterId: Int,
            dayNums: Int,
            dpl: String?
        ): String {
            // Any exception while building the payload is logged, and the function returns an
            // empty string, which the caller still passes to LogBusiness.
            return try {
                // Builds a one-element JSON array holding one object; count is always 1 because
                // each call describes a single click.
                val stringer =
                    JSONStringer().array().`object`()
                        .key("fromId").value(yoliAdStatInfo.fromId)
                        .key("time")
                        .value(System.currentTimeMillis())
                        .key("adId")
                        .value(yoliAdInfo.adId)
                        .key("transparent")
                        .value(yoliAdInfo.transparent)
                        .key("enterId").value(enterId)
                        .key("adPosId")
                        .value(yoliAdStatInfo.itemPosition)
                        .key("parFromId")
                        .value(yoliAdStatInfo.parFromId)
                        .key("posId")
                        .value(yoliAdInfo.posId)
                        .key("count").value(1L)
                        .key("dayNums").value(dayNums)
                // dplResult is written only for a non-empty dpl, so an absent deep-link result and
                // an empty one produce the same payload.
                if (!TextUtils.isEmpty(dpl)) {
                    stringer.key("dplResult").value(dpl)
                }
                // The object must be closed before the array; JSONStringer's toString output is
                // undefined while either is still open.
                stringer.endObject()
                    .endArray().toString()
            } catch (e: Exception) {
                YoliLog.error(TAG, "error: ", e)
                ""
            }
        }

        private fun createExposeLogData(
            yoliAdInfo: YoliHeytapAdInfo,
            yoliAdStatInfo: YoliAdStatInfo,
            enterId: Int,
            dayNums: Int
        ): String {
            return try {
                // Same layout as the click payload, without posId and dplResult.
                JSONStringer().array().`object`()
                    .key("fromId").value(yoliAdStatInfo.fromId)
                    .key("time").value(System.currentTimeMillis())
                    .key("adId").value(yoliAdInfo.adId)
                    .key("transparent").value(yoliAdInfo.transparent)
                    .key("enterId").value(enterId)
                    .key("adPosId")
                    .value(yoliAdStatInfo.itemPosition)
                    .key("parFromId")
                    .value(yoliAdStatInfo.parFromId)
                    .key("count").value(1L)
                    .key("dayNums").value(dayNums)
                    .endObject()
                    .endArray().toString()
            } catch (e: Exception) {
                YoliLog.error(TAG, "error: ", e)
                ""
            }
        }

        /**
         * 上报广告负反馈事件。
         *
         * @param adInfo 广告信息，不能为空
         * @param statInfo 广告统计信息，不能为空
         * @param dislikeReason 不喜欢原因
         */
        fun adReportFeedback(
            adInfo: YoliHeytapAdInfo,
            statInfo: YoliAdStatInfo,
            dislikeReason: String
        ) {
            val model = buildCommonStat(adInfo, statInfo)
            // Event ID choice mirrors click and expose: short-report placements get the first ID,
            // the rest the second.
            if (AdStatUtil.isShortReport(statInfo.module, statInfo.adLocation)) {
                model.setEventId("20210110")
            } else {
                model.setEventId("2706009")
            }
            model.put("dislikeReason", dislikeReason)
            model.report()
        }

        /**
         * Produces the shared ModelStat that the click, expose, feedback and video events start
         * from. Callers only set the event ID, add their own field, and report.
         */
        private fun buildCommonStat(adInfo: YoliUnifiedAdInfo, statInfo: YoliAdStatInfo): ModelStat {
            // 详情页使用固定页面ID
            var pageId = if (statInfo.pageId != null) statInfo.pageId ?: "" else if (statInfo.isDetailPage) "6001" else statInfo.fromId ?: ""
            // Detail pages pass 3 as the module position instead of itemPosition, and a null
            // moduleID falls back to "1002".
            val model = ModelStat.createPage(
                AppContextHolder.getInstance().getContext(),
                pageId,
                if (statInfo.isDetailPage) 3 else statInfo.itemPosition,
                statInfo.moduleID ?: "1002",
                statInfo.itemPosition
            )
                .put("adId", adInfo.adId)
                .put("adType", statInfo.adType)
                .put("adLocation", statInfo.adLocation)
                .putLong("timestamp", System.currentTimeMillis())
                .put("requestId", adInfo.requestId ?: "")
            // Only this ad info subtype carries creative and link fields; other ad infos report
            // just the common fields above.
            if (adInfo is YoliHeytapAdInfo) {
                val yoliHeytapAdInfo = adInfo
                model.put("adSource", yoliHeytapAdInfo.adSource)
                    .put("adTitle", yoliHeytapAdInfo.copyWriter)
                    .put("advertiser", yoliHeytapAdInfo.brandName)
                    .put("adLinkH5", yoliHeytapAdInfo.targetUrl)
                    .put("adLinkDeepLink", yoliHeytapAdInfo.dpUrl)
                    .put(
                        "adLinkPackage", yoliHeytapAdInfo.appInfo?.pkgName ?: ""
                    )
            }
            // For pageId "100001", module fields are added as well, with position taken from
            // adIndex rather than itemPosition.
            if (TextUtils.equals("100001", statInfo.pageId)) {
                model.putInt("modulePos", statInfo.itemPosition)
                model.put("moduleID", statInfo.moduleID)
                model.put("moduleTitle", statInfo.moduleTitle)
                model.putInt("position", statInfo.adIndex)
                model.put("pageConfigureID", statInfo.fromId)
            }

            // Short-video stats always use group "10008" and the vid-prefixed keys. All other
            // stats use the long-form video keys and take their group from isShortReport.
            if (statInfo.isShortVideo()) {
                model.setEventGroup("10008")
                    .put("vidDocID", statInfo.videoId)
                    .put("vidSource", statInfo.videoSource)
                    .put("vidDevID", statInfo.videoSupply)
            } else {
                if (AdStatUtil.isShortReport(statInfo.module, statInfo.adLocation)) {
                    model.setEventGroup("10008")
                } else {
                    model.setEventGroup("1006")
                }
                model.put("videoID", statInfo.videoId)
                    .put("source", statInfo.videoSource)
                    .put("supply", statInfo.videoSupply)
                    .put("name", statInfo.videoName)
                    .put("classID", statInfo.videoClassId)
                    .put("videoType", statInfo.videoType)
                    .put("payType", statInfo.videoPayType)
                    .put("playType", statInfo.videoPlayType)
                // vipName is sent only when the pay type is "vip" or "1".
                if (TextUtils.equals("vip", statInfo.videoPayType) || TextUtils.equals(statInfo.videoPayType, "1")) {
                    model.put("vipName", statInfo.vipName)
                }
            }
            // hasText keeps a null or blank parent module id out of the event.
            if (statInfo.parModuleID.hasText()) {
                model.put("parModuleId", statInfo.parModuleID)
            }
            return model
        }

        private fun buildCommonTransAdStat(
            pageID: String?, modulePos: String?, moduleID: String?, position: String?,
            adModule: String?, adLocation: String?
        ): ModelStat {
            // A null or unparsable modulePos or position becomes -1 through parseInt's default.
            val model =
                ModelStat.createPage(
                    AppContextHolder.getInstance().getContext(),
                    pageID,
                    StringUtils.parseInt(modulePos, -1),
                    moduleID,
                    StringUtils.parseInt(
                        position,
                        -1
                    )
                )
            // The module string is parsed with the same -1 default, so a missing module is judged
            // as module -1.
            if (AdStatUtil.isShortReport(
                    StringUtils.parseInt(
                        adModule,
                        -1
                    ), adLocation
                )
            ) {
                model.setEventGroup("10008")
            } else {
                model.setEventGroup("1006")
            }
            // Both pass-through events carry these two constant fields in addition to the copied
            // map entries.
            model.put("adShowSource", "sdk")
            model.put("orientation", "1")
            return model
        }

        fun transAdReportClick(transMap: MutableMap<String, String>, sdkData: Map<String, String>, clickType: String) {
            val module = transMap["module"]
            // adClickType is written into the caller's map only for this report and removed
            // afterwards, so the map comes back without that key.
            transMap["adClickType"] = clickType
            // Click picks its event ID only from module == "0", while expose runs isShortReport on
            // both module and location.
            transAdStatReport(
                transMap, sdkData, module,
                if (TextUtils.equals("0", module)) {
                    "20180006"
                } else {
                    "2706005"
                }
            )
            transMap.remove("adClickType")
        }

        fun transAdReportExpose(transMap: Map<String, String>, sdkData: Map<String, String>) {
            val module = transMap["module"]
            val adLocation = transMap["adLocation"]
            transAdStatReport(
                transMap, sdkData, module,
                if (AdStatUtil.isShortReport(StringUtils.parseInt(module, -1), adLocation)) {
                    "20180007"
                } else {
                    "2706001"
                }
            )
        }

        fun transAdStatReport(transMap: Map<String, String>, sdkData: Map<String, String>, adModule: String?, eventId: String?) {
            val model = buildCommonTransAdStat(
                transMap["pageID"], transMap["modulePos"],
                transMap["moduleID"], transMap["position"],
                adModule, transMap["adLocation"]
            )
            model.setEventId(eventId)
            // transMap fields are copied except the page-info keys; sdkData is written after them,
            // so its keys are put last.
            for (key in transMap.keys) {
                if (!excludeKey.contains(key)) {
                    model.put(key, transMap[key])
                }
            }
            for (key in sdkData.keys) {
                model.put(key, sdkData[key])
            }
            model.report()
        }

        /**
         * 上报广告点击事件（基于广告实体）。
         *
         * @param adEntity 广告实体
         * @param adLocation 广告位
         * @param enterId 入口ID
         * @param clickType 广告点击类型
         * @param adOwnerVideoInfo 广告拥有者视频信息
         * @param extMap 额外数据Map
         * @param shouldReportDefault 是否上报广告监测，默认true
         */
        fun reportClickEvent(
            adEntity: AdEntity?,
            adLocation: String,
            enterId: Int,
            clickType: String,
            adOwnerVideoInfo: AdOwnerVideoInfo? = null,
            extMap: Map<String, String>? = null,
            shouldReportDefault: Boolean = true
        ) {
            // A null entity does nothing at all, not even the app-level stat.
            adEntity?.let { adEntity ->
                val advert = adEntity.advert
                // Monitoring is skipped when the advert is null, its enterId is -1, or
                // shouldReportDefault is false; the app-level stat below still runs for any
                // non-null entity.
                if (advert != null && advert.enterId != -1) {
                    if (shouldReportDefault) {
                        // When isUseTrackReport holds, the track report replaces both the business
                        // log and the third-party click URLs.
                        if (AdStatUtil.isUseTrackReport(adLocation, enterId)) {
                            // 2 为点击事件
                            reportAdTrack(advert, 2, extMap)
                        } else {
                            LogBusinessAdReport.reportClick(advert, enterId)
                            // Third-party click URLs are fired only on this non-track path.
                            AdTrackingExposeHandler.getInstance().doStat(advert.adMultiThirdpartyclickUrl)
                        }
                    }
                }
                AdStatUtil.statAdvertClickByAdEntity(enterId, adEntity, clickType, adLocation, adOwnerVideoInfo, extMap)
            }
        }

        fun reportExposeEvent(
            adEntity: AdEntity?,
            adLocation: String,
            enterId: Int,
            adView: View? = null,
            adOwnerVideoInfo: AdOwnerVideoInfo? = null,
            extMap: Map<String, String>? = null
        ) {
            adEntity?.let {
                val advert = it.advert
                // Unlike the click path, exposure has no enterId -1 check and no opt-out flag: any
                // non-null advert is reported.
                if (advert != null) {
                    if (AdStatUtil.isUseTrackReport(adLocation, enterId)) {
                        // 1 为曝光事件
                        reportAdTrack(advert, 1, extMap)
                    } else {
                        LogBusinessAdReport.reportExpose(advert, enterId, adView)
                    }
                }
                AdStatUtil.statAdvertExposeByAdEntity(enterId, it, adLocation, adOwnerVideoInfo, extMap)
            }
        }
        /**
         * Builds a feedback event from source page info instead of ad and stat objects.
         */
        fun adReportFeedback(context: Context, sourcePageInfo: SourcePageInfo, extras: MutableMap<String, String>) {
            val modelStat = ModelStat.createPageWithSlot(
                context,
                sourcePageInfo.pageID,
                sourcePageInfo.modulePos,
                sourcePageInfo.moduleID,
                sourcePageInfo.position,
                sourcePageInfo.slot
            )
            // sPageID "100001" selects one event ID here and, below, sends to the LONG_VEDIO
            // business instead of calling report().
            if (TextUtils.equals("100001", sourcePageInfo.sPageID)) {
                modelStat.setEventId("2706009")
            } else {
                modelStat.setEventId("20210110")
            }
            // remove both reads categoryCode as the event group and deletes it from extras before
            // putAll, so it is not also sent as a field; the caller's map is changed.
            modelStat.setEventGroup(extras.remove("categoryCode"))
                .put("pageDetail", sourcePageInfo.pageDetail)
                .put("spageID", sourcePageInfo.sPageID)
                .put("spageDetail", sourcePageInfo.sPageDetail)
                .putAll(extras)
            if (TextUtils.equals("100001", sourcePageInfo.sPageID)) {
                modelStat.sendToBusiness(Track.BusinessID.LONG_VEDIO)
            } else {
                modelStat.report()
            }
        }

    }
}
