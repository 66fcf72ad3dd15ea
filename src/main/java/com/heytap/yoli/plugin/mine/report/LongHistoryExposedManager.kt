/*
 * Turns watch-history exposures into statistics events. initExpose configures a HistoryAdapter and
 * installs an exposure listener that routes each exposed item by its dataType: history entries go
 * to reportHistoryItemExpose and VIP entrance cards go to reportVipStat. reportHistoryItemExpose
 * then branches on the entry's historyType. Long videos go through
 * StatReporter2.reportContentShow. Short videos and short dramas are converted by
 * HistoryModeOperator and sent through FeedsStatisticsHelper.reportExposure. Short-video groups
 * report one module exposure. The class holds no state.
 */
package com.heytap.yoli.plugin.mine.report

import app.AppContextHolder
import app.stat.StatisticsPageTracker
import statreport.StatReporter2
import com.heytap.longvideo.database.history.entity.HistoryDataEntity
import com.heytap.longvideo.database.history.entity.HistoryType
import com.heytap.mid_kit.common.network.operator.HistoryModeOperator
import com.heytap.video.pb.pojo.history.VipEntranceHistoryBean
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.component.statistic_api.stat.ModelStat
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.ChannelCodeMapper
import com.heytap.yoli.plugin.mine.adapter.HistoryAdapter
import com.heytap.yoli.plugin.mine.entity.HistoryDataWrap
import feeds.stat.FeedsStatisticsHelper

class LongHistoryExposedManager {

    /**
     * Null entries are dropped; the event is built on a default SourcePageInfoEntity, and the
     * positional nulls must stay aligned with reportContentShow's parameter order.
     */
    private fun reportHistoryItem(historyDataEntity: HistoryDataEntity?, timeExpend: Long, position: Int) {
        if (historyDataEntity == null) {
            return
        }
        val sourcePageInfoEntity = SourcePageInfoEntity()
        // The episode id falls back to vid, or "" if that is null, when eid is null or empty.
        // featureType 1 uses the title as episode title; every other type uses episodeTitle.
        StatReporter2.reportContentShow(
            sourcePageInfoEntity,
            historyDataEntity.sid,
            historyDataEntity.title,
            historyDataEntity.contentType,
            ChannelCodeMapper.mapCode(historyDataEntity.featureType),
            "content_list",
            position,
            "longVideo",
            null,
            if (historyDataEntity.eid.isNullOrEmpty()) historyDataEntity.vid ?: "" else historyDataEntity.eid,
            if (historyDataEntity.featureType == 1) historyDataEntity.title else historyDataEntity.episodeTitle,
            historyDataEntity.duration,
            null,
            historyDataEntity.cpSource,
            historyDataEntity.isUpdate.toString(),
            null,
            null,
            timeExpend.toString(),
            historyDataEntity.deepLink,
            historyDataEntity.refreshTime.toString()
        )
    }

    /**
     * Source and cSource are fixed as "content_list" and "-1", timeExpend is sent as playExpose,
     * and a null entity is forwarded as is.
     */
    private fun reportShortItem(videoArticleEntity: DrareVanContentEntity?, timeExpend: Long, position: Int) {
        FeedsStatisticsHelper.reportExposure(
            usl = videoArticleEntity,
            subPos = position,
            source = "content_list",
            cSource = "-1",
            source2 = null,
            source3 = null,
            playExpose = timeExpend
        )
    }

    /**
     * fromMine reaches reportVipStat as isOwner, and pageId is passed both as the history report's
     * from and as the VIP page id.
     */
    fun initExpose(
        adapter: HistoryAdapter,
        fromMine: Boolean?,
        pageId: String
    ) {
        // Default out-percent 0.01 and exposure time 0 are set on the adapter before the listener
        // is attached.
        adapter.setDefaultOutPercent(0.01f)
        adapter.setDefaultExposureTime(0L)
        adapter.setExposureFunc(object : AbsExposedAdapter.ExposureListener<HistoryDataWrap> {
            override fun exposureItems(items: List<AbsExposedAdapter.ExposureItem<HistoryDataWrap>>) {
                for (item in items) {
                    // dataType 1 carries a history entry in longData and 4 a VIP card in vipInfo;
                    // any other type is not reported. The item's startTimeMillis is what arrives
                    // as timeExpend.
                    when (val dataType = item.item.dataType) {
                        1 -> {
                            reportHistoryItemExpose(
                                item.item.longData,
                                item.startTimeMillis,
                                item.item.staticPosition,
                                pageId
                            )
                        }
                        4 -> {
                            // A null vipInfo skips the report; the entrance text is looked up on
                            // the adapter by the card's isMgVip result.
                            item.item.vipInfo?.run {
                                reportVipStat(
                                    true, this, fromMine,
                                    adapter.getVipEntrance(this.isMgVip()), pageId
                                )
                            }
                        }
                        else -> {}
                    }
                }
            }
        }, object : AbsExposedAdapter.ExposureFilter<HistoryDataWrap> {
            // Accepts every item, so the listener receives all exposures the adapter emits.
            override fun predicate(item: AbsExposedAdapter.ExposureItem<HistoryDataWrap>): Boolean {
                return true
            }

        })
    }

    /**
     * Null entries report nothing; from is used only by the SHORT_DRAMA branch, which substitutes
     * "-1" when it is null.
     */
    fun reportHistoryItemExpose(
        historyDataEntity: HistoryDataEntity?,
        timeExpend: Long,
        position: Int,
        from: String?
    ) {
        if (historyDataEntity == null) {
            return
        }
        when (historyDataEntity.historyType) {
            HistoryType.LONG_VIDEO -> {
                reportHistoryItem(historyDataEntity, timeExpend, position)
            }
            HistoryType.SHORT_VIDEO -> {
                val videoHistoryMode = historyDataEntity.shortSmallHistoryMode
                reportShortItem(
                    HistoryModeOperator.historyModeToVideoArticleEntity(
                        videoHistoryMode
                    ), timeExpend, position
                )
            }
            // A group reports a single module exposure, without position or time.
            HistoryType.SHORT_VIDEO_GROUP -> {
                reportItemGroupExpose()
            }
            HistoryType.SHORT_DRAMA_FEED -> {
                val videoHistoryMode = historyDataEntity.shortSmallHistoryMode
                reportShortItem(
                    HistoryModeOperator.historyModeToTellaToFeedEntity(
                        videoHistoryMode
                    ), timeExpend, position
                )
            }
            // Unlike the other short types, this converts tellaToHistoryInfo.tellaToInfo rather
            // than shortSmallHistoryMode.
            HistoryType.SHORT_DRAMA -> {
                reportShortItem(
                    HistoryModeOperator.historyModeToTellaToDetailEntity(
                        historyDataEntity.tellaToHistoryInfo.tellaToInfo,
                        from ?: "-1"
                    ), timeExpend, position
                )
            }
        }
    }

    /**
     * The module name is fixed and its title is read from a string resource.
     */
    fun reportItemGroupExpose() {
        FeedsStatisticsHelper.reportModuleExposure("short_video_history", null, null,
            ResourceUtils.getString(com.heytap.yoli.R.string.tip_history_short_video_group)
        )
    }

    /**
     * A null vip does nothing. expose picks between two event ids, and the shown code only ever
     * passes true.
     */
    fun reportVipStat(
        expose: Boolean, vip: VipEntranceHistoryBean?, isOwner: Boolean?,
        vipEntrance: String,
        pageId: String
    ) {
        vip?.also {
            val isMgVip = it.isMgVip()
            val validLink = it.validLink
            ModelStat.create(AppContextHolder.getInstance().context)
                .setEventGroup("10010")
                .setEventId(if (expose) "22121010" else "22121011")
                .put("pageID", pageId)
                .put("spageID", StatisticsPageTracker.getParentPageId())
                .put("vipEntrance", vipEntrance)
                .put("smoduleType", if (isOwner == true) "center_history" else "brand_buoy")
                .put("moduleType", "history_card")
                .put("moduleID", "-1")
                .put("strategyID", (if (it.id.isNullOrEmpty()) "-1" else it.id))
                .put("vipType", if (isMgVip) "mongo_video_vip" else "video_vip")
                .put("url", (if (validLink.isNullOrEmpty()) "-1" else validLink))
                .report()
        }
    }
}
