/*
 * Feeds award task progress from the player. setData stores the current play record, and both
 * PlayRecorderInterface callbacks read it and return silently if none is set. doReport ignores its
 * parameters and routes the record's page id to the small or short video path of
 * AwardPlayRecordHelper. updateServerTaskRecordByPosition chooses count and time reports by entity
 * kind, using the film vid for long videos.
 */
package com.heytap.mid_kit.common.taskcenter.task

import app.common3.isSmallVideo
import app.common3.isVideo
import app.log4.YoliLog
import com.heytap.mid_kit.common.player.playreport.InnerRecordData
import com.heytap.mid_kit.common.player.playreport.PlayRecorderInterface
import com.heytap.mid_kit.common.utils.VideoPlayTimeHelper
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedLongVideoEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.video.unified.biz.entity.isContentType5

class AwardsPlayRecordImpl: PlayRecorderInterface  {
    companion object {
        private const val TAG = "AwardsPlayRecordImpl"
    }
    private var innerData: InnerRecordData? = null

    override fun doReport(
        videoType: String?,
        id: String?
    ) {
        val data = innerData?:return
        // A record needs both a page id and a positive duration; one with duration 0 only logs an
        // error.
        if (data.finalPageId != null && data.duration > 0) {
            when {
                // Plays from source 100001 never update local task records.
                data.playSource == "100001" -> {
                    return
                }

                else -> {
                    // Play time comes from the stored record, not from doReport's arguments.
                    val totalPlayTime = data.totalPlayTime
                    YoliLog.debug(
                        TAG,
                        "data.playSource: ${data.playSource},data.finalPage: ${data.finalPageId},totalPlayTime: $totalPlayTime,data.duration: ${data.duration}"
                    )
                    // Page ids 2001, 2002 and 2006 count as small video, and the ids listed in the
                    // next branch count as short video. Any other page falls back to the entity's
                    // style type. A missing id becomes an empty string, and the time updates still
                    // run for it.
                    when (data.finalPageId) {
                        "2001", "2002", "2006"
                        -> AwardPlayRecordHelper.updateLocalTaskRecord(
                            data.info?.id.orEmpty(), totalPlayTime, true
                        )

                        "1000",
                        "1001",
                        "2004",
                        "6001",
                        "6006",
                        "7005",
                        "8001",
                        "video" ->
                            AwardPlayRecordHelper.updateLocalTaskRecord(
                                data.info?.id.orEmpty(),
                                totalPlayTime,
                                false
                            )
                        else -> {
                            // Unknown pages are recorded only when the info is a
                            // UnifiedVideoArticleEntity; any other entity is dropped without a
                            // log.
                            val info = data.info
                            if (info is UnifiedVideoArticleEntity) {
                                AwardPlayRecordHelper.updateLocalTaskRecord(
                                    data.info?.id.orEmpty(),
                                    totalPlayTime,
                                    isSmallVideo(info.styleType)
                                )
                            }
                        }
                    }
                }
            }
        } else {
            YoliLog.error(
                TAG,
                "data.finalPage = ${data.finalPageId} ,data.duration = ${data.duration}"
            )
        }
    }

    override fun updateServerTaskRecordByPosition(totalPlayTime: Long) {
        val data = innerData?:return
        val info = data.info
        // Only DrareVanContentEntity subtypes go on. The log says null, but any other type also
        // lands here.
        if (info !is DrareVanContentEntity) {
            YoliLog.error(TAG, "updateServerTaskRecordByPosition info is null")
            return
        }
        YoliLog.debug(
            TAG,
            "updateServerTaskRecordByPosition, id: ${info.id} , totalPlayTime: $totalPlayTime"
        )
        // Long videos are checked first, then content type 5 articles as small video, then
        // video-style articles as short video. An entity that matches none of these sends no
        // report.
        if (info is UnifiedLongVideoEntity) {
            val vid = info.longVideo.sid
            // Long videos report under the film vid, with the long flag true and time type 30.
            val filmVid = info.getFilmVid()
            if (VideoPlayTimeHelper.reportVideoCountStatus(filmVid, totalPlayTime, true)) {
                YoliLog.debug(
                    TAG,
                    "updateServerTaskRecordByPosition isLongVideoStyleType count, id: $filmVid , success"
                )
            }
            if (VideoPlayTimeHelper.reportVideoTimeStatus(30, totalPlayTime, filmVid)) {
                YoliLog.debug(
                    TAG,
                    "updateServerTaskRecordByPosition isLongVideoStyleType time, id: $filmVid , success"
                )
            }
        } else if (info is UnifiedVideoArticleEntity && info.isContentType5()) {
            // Content type 5 is tested before the style check below, so such an article always
            // reports as small video with time type 23.
            if (VideoPlayTimeHelper.reportVideoCountStatus(info.id, totalPlayTime, false)) {
                YoliLog.debug(
                    TAG,
                    "updateServerTaskRecordByPosition isSmallVideo count, id: ${info.id} , success"
                )
            }
            if (VideoPlayTimeHelper.reportVideoTimeStatus(23, totalPlayTime, info.id)) {
                YoliLog.debug(
                    TAG,
                    "updateServerTaskRecordByPosition isSmallVideo time, id: ${info.id} , success"
                )
            }
        } else if(info is UnifiedVideoArticleEntity && isVideo(info.styleType)) {
            // Sends the same reports as AwardPlayRecordHelper.updateServerTaskRecord for a short
            // video, but without its empty-id check.
            if (VideoPlayTimeHelper.reportVideoCountStatus(info.id, totalPlayTime, false)) {
                YoliLog.debug(
                    TAG,
                    "updateServerTaskRecordByPosition isShortVideo count, id: %s , success",
                    info.id
                )
            }
            if (VideoPlayTimeHelper.reportVideoTimeStatus(22, totalPlayTime, info.id)) {
                YoliLog.debug(
                    TAG,
                    "updateServerTaskRecordByPosition isShortVideo time, id: %s , success",
                    info.id
                )
            }
        }
    }

    /**
     * Null clears the record, after which doReport and updateServerTaskRecordByPosition return at
     * once.
     */
    override fun setData(data: InnerRecordData?) {
        innerData = data
    }

}
