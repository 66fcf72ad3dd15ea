/*
 * Builds and sends the statistics events for long-video cards in a feed. The click and exposure
 * functions each put their card-specific keys into a new map and pass it to reportFilmCardCommon.
 * That function adds the keys both events share, takes the category code out as the event group
 * and reports through ModelStat. Only the click path also sends a pool click through
 * FeedsStatisticsHelper. As a side effect, the page info passed in may have its consume level and
 * root id changed.
 */
package com.heytap.mid_kit.common.stat_impl

import app.AppContextHolder
import com.heytap.config.business.AbTestConfigManager
import com.heytap.video.unified.biz.entity.UnifiedLongVideoEntity
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.statistic_api.stat.ModelStat
import feeds.stat.FeedsStatisticsHelper

/**
 * 长视频卡片点击事件统计上报
 */
internal fun reportFilmCardClick(
    info: UnifiedLongVideoEntity,
    buttonOn: Boolean = false,
    isEpisodeListCard: Boolean = false,//是否展现状态选集卡片
    episodeListCardStatus: String?,//选集卡片状态，isEpisodeListCard
    listPosition: Int,//卡片所在列表位置
    reportPageInfo: SourcePageInfo?
) {
    // Values may be null here; they become empty strings just before reporting.
    val statParams = mutableMapOf<String, String?>()
    val embedLongVideo = info.longVideo
    // An episode-list card reports only its status; any other card reports the recommend text and
    // the button text instead, using empty text for null.
    if (isEpisodeListCard) statParams["longVideoCardStatus"] =
        episodeListCardStatus else {
        statParams["longVideoCardvTitle"] =
            embedLongVideo.recommendInfo ?: ""
        statParams["buttonText"] = embedLongVideo.btnText ?: ""
    }
    statParams["longVideoCardButton"] = if (buttonOn) "1" else "0"
    statParams["longVideoCardvCover"] =
        if (isEpisodeListCard) embedLongVideo.verticalIcon else embedLongVideo.coverImage
    // For example, sourceVideoType 1 with jumpType 1 gives longVideoCard, and 2 with 2 gives
    // longVideoShortVideoCard; a mixed pair such as 1 with 2 falls through to
    // longVideoShortEpisodeCard.
    statParams["longVideoCardStyle"] =
        when {
            (embedLongVideo.videos.sourceVideoType
                    == 1 && embedLongVideo.jumpType == 1) -> "longVideoCard"
            (embedLongVideo.videos.sourceVideoType
                    == 2 && embedLongVideo.jumpType == 2) -> "longVideoShortVideoCard"
            else -> "longVideoShortEpisodeCard"
        }
    // true marks this as a click, which picks the click event id and also triggers the pool click.
    reportFilmCardCommon(statParams, info, listPosition, reportPageInfo, true)
}

/**
 * 视频曝光事件统计上报
 */
internal fun reportFilmCardExpose(
    info: UnifiedLongVideoEntity,
    listPosition: Int,//卡片所在列表位置
    episodeListCardStatus: String?,//选集卡片状态，isEpisodeListCard
    reportPageInfo: SourcePageInfo?
) {

    val statParams = mutableMapOf<String, String?>()
    val embedLongVideo = info.longVideo

    statParams["longVideoCardStatus"] = episodeListCardStatus
    statParams["longVideoCardvCover"] = embedLongVideo.verticalIcon
    //曝光上报时，只有一种情况
    statParams["longVideoCardStyle"] = "longVideoShortEpisodeCard"
    // false selects the exposure event id and skips the pool click.
    reportFilmCardCommon(statParams, info, listPosition, reportPageInfo, false)
}

/**
 * Fills the shared keys into the caller's map, overwriting existing keys with the same name, and
 * reports the map.
 */
private fun reportFilmCardCommon(
    statParams: MutableMap<String, String?>,
    entity: UnifiedLongVideoEntity,
    listPosition: Int,//卡片所在列表位置
    reportPageInfo: SourcePageInfo?,
    isReportClick: Boolean
) {
    statParams["docID"] = entity.getFilmVid()
    statParams["category"] = "longVideo"
    statParams["videoTag"] = entity.category
    statParams["colorfulTheme"] = "0"
    statParams["channelDoodle"] = "0"
    statParams["timestamp"] = System.currentTimeMillis().toString()
    statParams["mediaID"] = entity.publisherInfo.id
    statParams["refreshTime"] = entity.reportInfo.refreshCount.toString()
    statParams["listPosition"] = listPosition.toString()
    statParams["issuedReason"] = entity.issuedReason.orEmpty()
    val embedLongVideo = entity.longVideo
    // Source type 1 gives 11; every other value, including 2, gives 12.
    statParams["clipFrom"] =
        if (embedLongVideo.videos.sourceVideoType == 1) "11" else "12"
    statParams["contentProvider"] =
        embedLongVideo.videos.source.orEmpty()
    statParams["title"] = embedLongVideo.videoTitle.orEmpty()
    statParams["longVideoTitle"] = embedLongVideo.title.orEmpty()
    // A page id of 7004 gives 10009; any other id, or a null page info, gives 10001.
    statParams["categoryCode"] =
        if ("7004" == reportPageInfo?.sPageID) "10009" else "10001"
    // With a null page info a throwaway instance is used, so the level update below only persists
    // on an object the caller supplied.
    val reportPageInfo_ = reportPageInfo ?: SourcePageInfo()
    // A positive level is advanced by one: level 1 records the entity's articleId as rootGid and
    // becomes 2, while level 2 clears rootGid and becomes 3.
    if (reportPageInfo_.consumeLevel > 0) {
        val rootGid = if (reportPageInfo_.consumeLevel == 1) entity.articleId else ""
        reportPageInfo_.consumeLevel += 1
        reportPageInfo_.rootGid = rootGid
    }
    // The category code is the event group, as in NewMainModelStatUtils; a click is sent as the
    // content click, an exposure as the content exposure. A click also sends the pool click, with
    // a clone of the entity.
    ModelStat.create(AppContextHolder.getInstance().getContext())
        .setEventGroup(statParams.remove("categoryCode"))
        .setEventId(if (isReportClick) "20180006" else "20180007")
        .putAll(statParams.mapValues { it.value.orEmpty() })
        .report()
    if (isReportClick)
        FeedsStatisticsHelper.reportPoolClick(
            entity.clone(),
            listPosition,
            "content_list",
            "short_carry_long",
            null,
            null,
            AbTestConfigManager.getFeedStyle()
        )
}
