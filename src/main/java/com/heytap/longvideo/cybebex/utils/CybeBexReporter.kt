/*
 * Sends the statistics events of the task-for-VIP page. List rows report exposure and clicks
 * through StatReporter2; activation, ad and rewarded-ad events go through
 * FilmEventReportUtil.reportCustomEvent with a fixed event ID and a string map; banners go through
 * VipPurchaseStat. Methods take a nullable TaskDialogEntity and fall back to a page entity with
 * pageId "vipTask" when it, its stat entity or its page entity is null. Every method is stateless
 * and sends one event per call.
 */
package com.heytap.longvideo.cybebex.utils

import app.statreport.FilmEventReportUtil
import app.statreport.StatReporter2
import app.task4.TaskDialogEntity
import com.heytap.mid_kit.common.bean.TaskListRecommendationEntity
import com.heytap.taskForBenefits.domain.entities.networkEntities.TaskCenterTaskItemEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.component.stat.VipPurchaseStat
import com.heytap.yoli.component.stat.constants.StatisticsValue

/**
 * 任务兑换权益统计工具类
 * 负责处理任务兑换页面的统计上报逻辑
 */
object CybeBexReporter {

    /**
     * 上报任务项曝光统计
     */
    fun reportTaskItemExposure(
            item: AbsExposedAdapter.ExposureItem<TaskListRecommendationEntity>,
            position: Int,
            moduleType: String
    ) {
        // item2 is the entity shown in the exposed row; its source is sent in the source slot.
        val top = item.item2
        // Exposure is the only list event that sets pageId; the click methods set channelName
        // instead.
        val eventInfo = SourcePageInfoEntity()
        eventInfo.pageId = "vipTask"
        eventInfo.moduleType = moduleType
        eventInfo.modulePos = position.toString()
        StatReporter2.reportExposureEvent(
                eventInfo, top.source, top.title, top.contentType, "15",
                "content_list", position, "longVideo", null, null, null, null,
                null, null, null, null, null, item.startTimeMillis.toString(),
                null, null, null
        )
    }

    /**
     * 上报任务项点击统计
     */
    fun reportTaskItemClick(
            topData: TaskListRecommendationEntity?,
            position: Int,
            moduleType: String
    ) {
        // topData may be null; then source, title and content type are all sent as null, with
        // position still reported.
        val sourcePageInfoEntity = SourcePageInfoEntity()
        sourcePageInfoEntity.moduleType = moduleType
        sourcePageInfoEntity.channelName = "longVideo"
        sourcePageInfoEntity.modulePos = position.toString()
        StatReporter2.reportClickEvent(
                sourcePageInfoEntity, topData?.source, topData?.title, topData?.contentType,
                "15", "content_list", position, "longVideo", null, null,
                topData?.title
        )
    }

    /**
     * 上报任务中心任务项点击统计
     */
    fun reportTaskCenterItemClick(
            item: TaskCenterTaskItemEntity?,
            position: Int,
            moduleType: String
    ) {
        // The task's eid is sent in the source slot and the content type as an empty string.
        val sourcePageInfoEntity = SourcePageInfoEntity()
        sourcePageInfoEntity.moduleType = moduleType
        sourcePageInfoEntity.channelName = "longVideo"
        sourcePageInfoEntity.modulePos = position.toString()
        StatReporter2.reportClickEvent(
                sourcePageInfoEntity, item?.eid, item?.title, "", "15",
                "content_list", position, "longVideo", null, null, item?.title
        )
    }

    /**
     * 上报激活按钮点击（统计ID：23081002）
     */
    fun reportActivationClick(
        taskDialogEntity: TaskDialogEntity?,
        activationMode: StatisticsValue.CybeBex.ActivationMode,
        adTasks: String?,
        deeplink: String
    ) {
        // missionProgress is added only when the entity is non-null, strategyID may be stored as
        // null, and a null adTasks becomes an empty string.
        val statMap = hashMapOf<String, String?>().apply {
            put("strategyID", taskDialogEntity?.activityId)
            put("activationMode", activationMode.value)
            put("deepUrl", deeplink)
            taskDialogEntity?.let { 
                put("missionProgress", CybeBexStatUtils.getTaskDialogStatus(it)) 
            }
            put("adTasks", adTasks ?: "")
        }

        // Uses the page entity set when the dialog's stat info was built, such as page "vipTask"
        // from buildTaskInfo.
        val pageInfo = taskDialogEntity?.taskStatEntity?.sourcePageInfoEntity ?: SourcePageInfoEntity().apply {
            pageId = "vipTask"
        }

        FilmEventReportUtil.reportCustomEvent(
            "10010",
            "23081002",
            statMap,
            pageInfo
        )
    }

    /**
     * 上报激活结果回调（统计ID：23081005）
     */
    fun reportActivationResult(
        taskDialogEntity: TaskDialogEntity?,
        activationMode: StatisticsValue.CybeBex.ActivationMode,
        adTasks: String?,
        deeplink: String
    ) {
        // Builds the same map and page info as reportActivationClick; only the event ID differs.
        val statMap = hashMapOf<String, String?>().apply {
            put("strategyID", taskDialogEntity?.activityId)
            put("activationMode", activationMode.value)
            put("deepUrl", deeplink)
            taskDialogEntity?.let { 
                put("missionProgress", CybeBexStatUtils.getTaskDialogStatus(it)) 
            }
            put("adTasks", adTasks ?: "")
        }

        val pageInfo = taskDialogEntity?.taskStatEntity?.sourcePageInfoEntity ?: SourcePageInfoEntity().apply {
            pageId = "vipTask"
        }

        FilmEventReportUtil.reportCustomEvent(
            "10010",
            "23081005",
            statMap,
            pageInfo
        )
    }

    /**
     * 上报广告观看时长（统计ID：23081003）
     */
    fun reportAdViewTime(
        taskDialogEntity: TaskDialogEntity?,
        playTimes: Long,
        adTasks: String,
        activationMode: StatisticsValue.CybeBex.ActivationMode,
        deeplink: String
    ) {
        // playTimes is sent as its decimal string, e.g. 15000 becomes "15000"; adTasks is non-null
        // here and sent as given.
        val statMap = hashMapOf<String, String?>().apply {
            put("strategyID", taskDialogEntity?.activityId)
            put("viewTime", playTimes.toString())
            put("deepUrl", deeplink)
            taskDialogEntity?.let { 
                put("missionProgress", CybeBexStatUtils.getTaskDialogStatus(it)) 
            }
            put("activationMode", activationMode.value)
            put("adTasks", adTasks)
        }

        val pageInfo = taskDialogEntity?.taskStatEntity?.sourcePageInfoEntity ?: SourcePageInfoEntity().apply {
            pageId = "vipTask"
        }

        FilmEventReportUtil.reportCustomEvent(
            "10010",
            "23081003",
            statMap,
            pageInfo
        )
    }

    /**
     * 上报激励广告点击（20180006）
     */
    fun reportRewardedAdClick(clickType: String) {
        // Fixed ad fields plus clickType, reported with an empty page entity.
        val statMap = HashMap<String, String>().apply {
            put("adLocation", "rewardedAdUnionTask")
            put("adType", "video")
            put("adSource", "unionSdk")
            put("spageID", "vipTask")
            put("clickType", clickType)
        }
        FilmEventReportUtil.reportCustomEvent(
            "10010",
            "20180006",
            statMap,
            SourcePageInfoEntity()
        )
    }

    /**
     * 上报激励广告曝光（20180007）
     */
    fun reportRewardedAdExposure() {
        // Same fixed ad fields as the click event, without clickType.
        val statMap = HashMap<String, String>().apply {
            put("adLocation", "rewardedAdUnionTask")
            put("adType", "video")
            put("adSource", "unionSdk")
            put("spageID", "vipTask")
        }
        FilmEventReportUtil.reportCustomEvent(
            "10010",
            "20180007",
            statMap,
            SourcePageInfoEntity()
        )
    }

    // ========== Banner 统计 ==========

    /**
     * 创建 Banner 统计构建器
     */
    private fun buildBannerBuilder(bundleString: String): VipPurchaseStat {
        // Every banner event shares the "task_for_vip_banner" entrance, with the link string
        // passed as its bundle.
        return VipPurchaseStat().setVipEntrance("task_for_vip_banner", bundleString)
    }

    /**
     * Banner 点击
     */
    fun reportBannerClick(linkString: String) {
        buildBannerBuilder(linkString).reportClick()
    }

    /**
     * Banner 曝光
     */
    fun reportBannerExposure(linkString: String) {
        // The show time sent is the wall-clock time of this call in milliseconds, as a string.
        buildBannerBuilder(linkString).reportShowTime(System.currentTimeMillis().toString())
    }
}
