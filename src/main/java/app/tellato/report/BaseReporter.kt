/*
 * Builds and sends analytics events for short-drama content through ModelStat. buildReportStat
 * creates a stat for an event group and id, then adds page fields (partly read from
 * StatisticsPageTracker), module type, category, deepUrl and episode fields, and finally the
 * caller's extra map. Each report method picks fixed event codes, adds its own fields and calls
 * report. Many absent values are written as "-1" instead of being left out.
 */
package app.tellato.report

import app.AppContextHolder
import app.tellato.TellaToInfoWrapper
import app.stat.StatisticsPageTracker
import com.heytap.config.utils.TellaToLogger
import com.heytap.yoli.component.statistic_api.stat.ModelStat
import com.heytap.yoli.tellaTo.utils.getTypeCode

open class BaseReporter {

    companion object {
        private const val TAG = "BaseReporter"
        /**
         * Fallback for docID and title when the params carry no episode.
         */
        private const val DEFAULT_VALUE = "-1"
    }


    // 添加通用参数：category, deepUrl，以及剧集参数
    fun addCommonParams(stat: ModelStat, reportParams: ReportParams2): ModelStat {
        // deepUrl comes from the extra map and reads "-1" when unset; episode fields are then
        // added to the same stat, so this call also covers addEpisodeParams.
        stat
            .put("category", reportParams.category)
            .put("deepUrl", reportParams.getExtra("deepUrl"))
        addEpisodeParams(stat, reportParams)
        return stat
    }

    // 添加页面参数：pageID, pageProvider, pageName
    fun addPageParams(stat: ModelStat, reportParams: ReportParams2): ModelStat {
        // Parent page, module and position fields are read from StatisticsPageTracker at call
        // time, so they reflect whatever it tracks when the event is built; pageProvider and
        // pageName fall back to "-1".
        stat
            .put("pageID", reportParams.pageID)
            .put("spageID", StatisticsPageTracker.getParentPageId())
            .put("spageConfigureID", StatisticsPageTracker.getParentPageConfigureId())
            .put("spageValue", StatisticsPageTracker.getParentPageValue())
            .put("smoduleType", StatisticsPageTracker.getParentModuleType())
            .put("smodulePos", StatisticsPageTracker.getParentModulePos())
            .put("smoduleID", StatisticsPageTracker.getModuleId())
            .put("smoduleTitle", StatisticsPageTracker.getModuleTitle())
            .put("sposition", StatisticsPageTracker.getParentPagePosition())
            .put("pageConfigureID", StatisticsPageTracker.getPageConfigureId())
            .put("pageProvider", reportParams.getExtra("pageProvider"))
            .put("pageName", reportParams.getExtra("pageName"))
        return stat
    }

    // 添加短剧容器相关参数
    fun addTellaToContainer(
        stat: ModelStat, wrapper: TellaToInfoWrapper? = null
    ): ModelStat {
        // Only runs with a wrapper carrying dramaInfo: clipFrom is "51" for material-type dramas
        // and "50" otherwise, and a blank material id is sent as "-1".
        wrapper?.dramaInfo?.let { info ->
            stat.putInt(
                "tellaToContainer",
                info.getTypeCode()
            ).put(
                "clipFrom",
                if (info.isMaterialType()) "51"
                else "50"
            ).put(
                "mid", info.currentMaterial.materialId.ifBlank { "-1" })
        }
        return stat
    }

    // 添加剧集参数：contentProvider, sid, sidName, docID, title, totalTime
    fun addEpisodeParams(stat: ModelStat, reportParams: ReportParams2): ModelStat {
        // Without tellaToInfo no episode fields are added at all, not even defaults.
        reportParams.tellaToInfo?.let { info ->
            val episode = reportParams.episode
            // Material-type dramas take the current material's duration, others the episode's
            // duration; for example, with no episode totalTime is -1 and docID and title are "-1".
            stat.putLong(
                "totalTime",
                if (info.isMaterialType()) info.currentMaterial.getVideoDurationMs()
                else episode?.getVideoDurationMs() ?: -1
            ).put("contentProvider", info.source)
                .put("sid", info.id)
                .put("sidName", info.title)
                .put("docID", episode?.getTrackDocId() ?: DEFAULT_VALUE)
                .put("title", episode?.getTrackTitle() ?: DEFAULT_VALUE)
                .put("contentRankID", info.contentRankID)
                .put("contentRankPos", info.contentRankPos)
                .put("categoryID", reportParams.getExtra("categoryID"))
        }
        return stat
    }

    fun buildReportStat(
        eventGroup: String, eventId: String, reportParams: ReportParams2
    ): ModelStat {
        // Fields go in this order: page, module type, then category, deepUrl and episode; the
        // extra map is added last.
        val stat = newBaseStat(eventGroup, eventId)
        addPageParams(stat, reportParams)
        addModuleParams(stat, reportParams)
        addCommonParams(stat, reportParams)

        // 添加额外参数
        return stat.putAll(reportParams.extraMap)
    }

    /**
     * 根据eventGroup、eventId 创建打点对象
     */
    fun newBaseStat(
        eventGroup: String, eventId: String
    ): ModelStat {
        // The stat is bound to the application context held by AppContextHolder.
        return ModelStat.create(AppContextHolder.getInstance().getContext()).setEventGroup(eventGroup)
            .setEventId(eventId)
    }

    // 点击入口
    fun reportContentClick(reportParams: ReportParams2, positionType: String) {
        // Click events use group 10001 and id 20180006; positionType is added after the shared
        // fields and extras.
        TellaToLogger.i(TAG, "reportContentClick,positionType=$positionType")
        val stat = buildReportStat(
            "10001",
            "20180006",
            reportParams
        ).put("positionType", positionType)

        addTellaToContainer(stat)
        stat.report()
    }

    // 短剧曝光
    fun reportExpose(reportParams: ReportParams2) {
        TellaToLogger.i(TAG, "reportExpose")
        val stat = buildReportStat(
            "10001",
            "20180007",
            reportParams
        )

        addTellaToContainer(stat)
        stat.report()
    }

    // 短剧Toast曝光打点
    fun reportToastExpose(reportParams: ReportParams2) {
        TellaToLogger.i(TAG, "reportToastExpose")
        val eventId = "23111101"
        // Unlike buildReportStat, no tracker page fields or deepUrl are added; the toast event
        // uses group 10011 with fixed clipFrom, uitype and scene values, then episode fields and
        // extras.
        val stat = newBaseStat("10011", eventId)
        stat.put("pageID", reportParams.pageID)
            .put("category", reportParams.category)
            .put("moduleType", reportParams.moduleType)
            .put("clipFrom", "50")
            .put("uitype", "toast")
            .put(
                "scene", "tellatoShortcut"
            )
        addEpisodeParams(stat, reportParams)
        stat.putAll(reportParams.extraMap).report()
    }

    fun addModuleParams(stat: ModelStat, reportParams: ReportParams2): ModelStat {
        stat.put("moduleType", reportParams.moduleType)
        return stat
    }

}
