/*
 * Builds play-log records for a unified video entity: each of the three functions chains
 * ReportBuilder.with calls, one VideoLogConstants key per field, and ends with report(event,
 * info), so the event string and the entity reach the builder along with the collected pairs. All
 * three stamp the current local time as year-month-day hour:minute:second. All three also replace
 * a null outReqId or transparent value with an empty string. Only reportStartPlay does anything
 * after the report.
 */
package com.heytap.mid_kit.common.video_log

import android.text.format.DateFormat

import com.heytap.mid_kit.common.video_log.common.VideoLogConstants
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity

object SmallVideoLogReport {

    /**
     * Client-show record: unlike the play reports it carries duration and maxDuration, and it has
     * no subType, rootGid or position.
     */
    fun reportClientShow(
        event: String,
        info: UnifiedVideoArticleEntity,
        duration: Long,
        maxDuration: Long
    ) {
        ReportBuilder()
            .with(VideoLogConstants.DOCID, info.articleId)
            .with(VideoLogConstants.DURATION, duration)
            .with(VideoLogConstants.MAX_DURATION, maxDuration)
            .with(
                VideoLogConstants.DATE,
                DateFormat.format(
                        "yyyy-MM-dd kk:mm:ss",
                        System.currentTimeMillis()
                ).toString()
            )
            .with(VideoLogConstants.OUT_REQ_ID, info.videoArticle.outReqId ?: "")
            .with(
                VideoLogConstants.TRANSPARENT,
                info.reportInfo.transparent ?: ""
            )
            .report(event, info)
    }

    /**
     * Start-of-play record; the event string is sent twice, as the subType field and as the report
     * event.
     */
    fun reportStartPlay(
        event: String,
        info: UnifiedVideoArticleEntity,
        rootGid: String,
        playPosition: String
    ) {
        ReportBuilder()
            .with(
                VideoLogConstants.TRANSPARENT,
                info.reportInfo.transparent ?: ""
            )
            .with(VideoLogConstants.SUB_TYPE, event)
            .with(VideoLogConstants.DOCID, info.articleId)
            .with(
                VideoLogConstants.DATE,
                DateFormat.format(
                        "yyyy-MM-dd kk:mm:ss",
                        System.currentTimeMillis()
                ).toString()
            )
            .with(VideoLogConstants.ROOT_GID, rootGid)
            .with(VideoLogConstants.POSITION, playPosition)
            .with(
                VideoLogConstants.OUT_REQ_ID,
                info.videoArticle.outReqId ?: ""
            )
            .report(event, info)
        // Runs after the report, and only when the entity has a source; with a null source no play
        // info is saved for search.
        info.source?.let {
            SearchRealTimeDataHelper.savePlayVideoInfo(it, info.articleId)
        }
    }

    /**
     * Stop-of-play record: the start fields plus timeElapsed and percent, but unlike
     * reportStartPlay it saves nothing for search.
     */
    fun reportStopPlay(
        event: String,
        info: UnifiedVideoArticleEntity,
        rootGid: String,
        timeElapsed: Long,
        percent: Int,
        playPosition: String
    ) {
        ReportBuilder()
            .with(
                VideoLogConstants.TRANSPARENT,
                info.reportInfo.transparent ?: ""
            )
            .with(VideoLogConstants.SUB_TYPE, event)
            .with(VideoLogConstants.TIME_ELAPSED, timeElapsed)
            .with(VideoLogConstants.PERCENT, percent)
            .with(VideoLogConstants.DOCID, info.articleId)
            .with(
                VideoLogConstants.DATE,
                DateFormat.format(
                        "yyyy-MM-dd kk:mm:ss",
                        System.currentTimeMillis()
                ).toString()
            )
            .with(VideoLogConstants.ROOT_GID, rootGid)
            .with(VideoLogConstants.POSITION, playPosition)
            .with(VideoLogConstants.OUT_REQ_ID, info.videoArticle.outReqId ?: "")
            .report(event, info)
    }
}
