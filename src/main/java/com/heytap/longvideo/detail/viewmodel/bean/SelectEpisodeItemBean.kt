/*
 * Describes the episode a user has picked: the episode itself, the second where playback starts,
 * the show's metadata, optional series detail and a report context. The companion object works out
 * the start second from a strategy context before such a bean is built. An instance fills report
 * parameter maps and a source page entity, choosing fields by whether the episode is an
 * operator-inserted resource. Instances are mutable, and changeSelectEpisodeItemBean overwrites
 * one in place from another.
 */
package com.heytap.longvideo.detail.viewmodel.bean

import android.text.TextUtils
import app.service.ServiceRouter
import com.heytap.longvideo.detail.viewmodel.selector.entitystrategy.EntityStrategyManager.StrategyType
import com.heytap.longvideo.detail.viewmodel.selector.StrategyManagerContext
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean.EpisodesBean
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean.MetadataBean
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean.SeriesDetail
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext
import com.heytap.yoli.component.utils.ChannelCodeMapper

data class SelectEpisodeItemBean(
    var selectItem: EpisodesBean,
    var startPlaySecond: Long,
    var metadataBean: MetadataBean,
    var seriesDetail: SeriesDetail?,
    var reportContent: FilmChannelReportContext?
) {
    companion object {
        /** 普通选集面板点击 */
        const val NORMAL_SELECT = 0

        /** 全屏点击 */
        const val FULL_SCREEN_SELECT = 1

        /** 自动播放 */
        const val AUTO_PLAY_SELECT = 2

        fun getStartPlaySecond(
            select: EpisodesBean,
            strategyManagerContext: StrategyManagerContext
        ): Long {
            // The range is inclusive at both ends, so a negative target or one past the episode
            // duration starts playback at 0.
            return if (strategyManagerContext.targetPosSec in 0..select.getDuration()) {
                // The window watch time is only added when a highlight video is set and the target
                // eid matches this episode; otherwise the raw target second is returned.
                if (!strategyManagerContext.filmDetailDpBean.highLightVideoId.isNullOrEmpty() &&
                    strategyManagerContext.filmDetailDpBean.getTargetEid() != null &&
                    strategyManagerContext.filmDetailDpBean.getTargetEid()
                    == select.getEid()
                ) {
                    // The VIP service is looked up only on this path, because only here does
                    // preview state change the result.
                    val vipService = ServiceRouter.getService(IFilmVipService::class.java)
                    // vipType 1 without preview: start from the window watch time only
                    if (select.getVipType() == 1 && !vipService.isFilmPreviewing) {
                        strategyManagerContext.windowWatchTimeSec.toLong()
                    } else if (select.getVipType() == 0 ||
                        (select.getVipType() == 1 && vipService.isFilmPreviewing)
                    ) {
                        // Example: targetPosSec 30 and windowWatchTimeSec 15 with vipType 0 give
                        // 45, while vipType 1 without preview gives 15.
                        strategyManagerContext.targetPosSec.toLong() + strategyManagerContext.windowWatchTimeSec
                    } else {
                        // Any vipType other than 0 or 1 restarts from second 0.
                        0
                    }
                } else {
                    strategyManagerContext.targetPosSec.toLong()
                }
            } else {
                0
            }
        }
    }

    /**
     * Holds one of the companion selection constants, starting as NORMAL_SELECT.
     */
    var selectSence = NORMAL_SELECT
    var focusStrategyType = StrategyType.NONE_STRATEGY

    /**
     * Only the first album of each series entry is compared, and the first title whose sid matches
     * is returned. A null seriesDetail, a null sid, an empty list or no match gives null.
     */
    private fun getSidNameBySid4SeriesDetail(sid: String?): String? {
        seriesDetail?.let { seriesDetail ->
            if (seriesDetail.seriesList.isNotEmpty() && sid != null) {
                seriesDetail.seriesList.forEach {
                    val seriesListBean = it.albums.firstOrNull()
                    if (seriesListBean != null && sid == seriesListBean.sid) {
                        // The labelled return leaves the whole function from inside forEach, so
                        // scanning stops at the first match.
                        return@getSidNameBySid4SeriesDetail seriesListBean.title
                    }
                }
            }
        }
        return null
    }

    /**
     * Only the five constructor fields are copied; selectSence and focusStrategyType keep their
     * current values, and this same instance is returned.
     */
    fun changeSelectEpisodeItemBean(selectEpisodeItemBean: SelectEpisodeItemBean) = apply {
        selectItem = selectEpisodeItemBean.selectItem
        startPlaySecond = selectEpisodeItemBean.startPlaySecond
        metadataBean = selectEpisodeItemBean.metadataBean
        seriesDetail = selectEpisodeItemBean.seriesDetail
        reportContent = selectEpisodeItemBean.reportContent
    }

    fun getReportCommonData(): HashMap<String?, String?> {
        return HashMap<String?, String?>().apply {
            seriesDetail?.let {
                // seriesCode is added only when series detail exists, so callers must not rely on
                // the key.
                put("seriesCode", it.seriesId)
            }
            put("category", "longVideo")
            put("issuedReason", "operator_insert")
            // Operator-inserted episodes report their own sid and title, while normal episodes
            // fall back to the show's metadata for sid, name and provider.
            if (selectItem.isEpisodeOperate()) {
                put("positionType", "episode_resource")
                put("sid", selectItem.getSid())
                put("strategyID", selectItem.getStrategyId())
                put("sidName", selectItem.title)
                put("docID", selectItem.getSid())
                // contentProvider, classID and clipFrom are left out entirely when the episode
                // gives null for them.
                selectItem.getCopyrightCode()?.let {
                    put("contentProvider", it)
                }
                selectItem.getContentType()?.let {
                    put("classID", it)
                }
                selectItem.getWatchType()?.let {
                    // A watch type of 2 maps to "12"; every other value maps to "10".
                    put("clipFrom", if (it.toInt() == 2) "12" else "10")
                }
            } else {
                put(
                    "partVideoID",
                    if (selectItem.getFeatureType() == 1) {
                        // Feature type 1 reports the eid; any other type reports the link value.
                        selectItem.getEid()
                    } else {
                        selectItem.getLinkValue()
                    }
                )
                put(
                    "sid",
                    selectItem.getParentSid() ?: metadataBean.getSid()
                )
                // Resolves the name through the series list by parent sid, falling back to the
                // show title when there is no match.
                put(
                    "sidName",
                    getSidNameBySid4SeriesDetail(selectItem.getParentSid())
                        ?: metadataBean.getTitle()
                )
                // TextUtils.isEmpty is true for both null and an empty vid, so either case falls
                // back to the eid.
                put("docID", if (TextUtils.isEmpty(selectItem.getVid())) selectItem.getEid() else selectItem.getVid())
                put("title", selectItem.title)
                put("contentProvider", metadataBean.getSource())
                put("positionType", "change_series")
                // The position is zero-based, so episode index 1 is reported as "0".
                put("position", (selectItem.getEpisodeIndex() - 1).toString())
                put("classID", metadataBean.getContentType())
                put("clipFrom", ChannelCodeMapper.mapCode(selectItem.getFeatureType()))
                put("totalTime", selectItem.getDuration().toString() + "")
            }
        }
    }

    /**
     * Starts from the entity returned by copySourcePageInfo, and only operator-inserted episodes
     * overwrite the module type, id and title; other episodes return it as obtained.
     */
    fun getSourcePageEntity(): SourcePageInfoEntity {
        val sourcePageInfo: SourcePageInfoEntity =
            FilmChannelReportContext.copySourcePageInfo(reportContent)
        if (selectItem.isEpisodeOperate()) {
            sourcePageInfo.setModuleType("episode_resource")
            sourcePageInfo.setModuleID(selectItem.getSelectionOperationCode())
            sourcePageInfo.setModuleTitle(selectItem.getSelectionOperationTitle())
        }
        return sourcePageInfo
    }
}
