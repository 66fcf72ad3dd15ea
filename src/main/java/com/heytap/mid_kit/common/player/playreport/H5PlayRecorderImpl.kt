/*
 * Sends play-tracking events for H5 video articles, but only on the page whose id is "8007".
 * startPlay sends a start event, pausePlay sends a pause event, and doReport sends an end-of-play
 * event with progress and real play time. Each method returns silently until setData has supplied
 * an InnerRecordData, and acts only when the Playable is a UnifiedVideoArticleEntity. Each event
 * is built with ModelStat, given its own event id and the shared group "10002", optionally
 * extended with H5ContentPageMetaData fields, and then reported.
 */
package com.heytap.mid_kit.common.player.playreport

import android.text.TextUtils
import app.AppContextHolder
import com.heytap.mid_kit.common.player.playreport.multiplayer.MultiPlayRecorderReportEndPlayParam
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.component.statistic_api.stat.ModelStat
import player.api.Playable

class H5PlayRecorderImpl: PlayRecorderInterface {
    /**
     * Playback snapshot supplied by setData. All three events take list position, action id, play
     * source and play mode from it, and doReport also takes position and timing.
     */
    private var innerData: InnerRecordData? = null

    /**
     * The page id checked here comes from the stored data's finalPageId rather than from an
     * argument.
     */
    override fun doReport(arg1: String?, arg2: String?) {
        val data = innerData ?: return
        if ("8007" == data.finalPageId) {
            val response = data.info
            // The title, articleId and h5Category fields exist only on UnifiedVideoArticleEntity,
            // so any other Playable produces no event.
            if (response !is UnifiedVideoArticleEntity){
                return
            }

            // playback progress in percent, 100 means played to the end
            val progress = if (data.currentPosition <= 0 || data.duration <= 0) {
                0
            } else {
                // A position at or past the duration is clamped to 100, so a slight overshoot at
                // the end still counts as completed.
                if (data.currentPosition >= data.duration) {
                    100
                } else {
                    (data.currentPosition * 100 / data.duration).toInt()
                }
            }
            // completed is 1 only at exactly 100, which sets playResult to "1"; any shorter
            // playback reports "-1".
            val completed = if (progress == 100) 1 else 0
            // playTime is the current position and realPlayTime is the accumulated totalPlayTime.
            // Both startPos and startPlayPosition carry the article's continuePosition.
            val statWithSlot = ModelStat
                .createPageWithSlot(AppContextHolder.getInstance().context, data.finalPageId, 0,
                    "-1", data.videoInListPosition, 0)
                .setEventId("20666605")
                .setEventGroup("10002")
                .put("title", response.title)
                .put("docID", response.articleId)
                .put("videoUrl", response.videoUrl)
                .putLong("playTime", data.currentPosition)
                .putLong("realPlayTime", data.totalPlayTime)
                .putLong("totalTime", data.duration)
                .putLong("startPos", response.continuePosition)
                .putInt("data", response.videoSize)
                .put("pageUrl", response.url)
                .put("mediaID", response.publisherInfo.id)
                .put("playMode", data.playMode)
                .put("playResult",
                    if (completed == 1) "1" else "-1"
                )
                .put("videoTag", response.category0)
                .put("category", response.h5Category)
                .put("contentProvider", response.h5ContentProvider)
                .put("actionId", data.actionId)
                .put("speed", data.curSpeed)
                .putInt("listPosition", data.videoInListPosition)
                .put("playSource", data.playSource)
                .putLong("startPlayPosition", response.continuePosition)
            // Guide and landing-page fields are added only when the article's parameter is
            // H5ContentPageMetaData; otherwise the event goes out without them.
            val parameter = response.parameter
            if(parameter is H5ContentPageMetaData){
                statWithSlot.put("positionType", parameter.positionType)
                    .put("guideID", parameter.guideID)
                    .put("guideTitle", parameter.guideTitle)
                    .put("guidePosition", parameter.guidePosition)
                    .put("contentList", parameter.contentList)
                    .put("landingpageID", parameter.landingpageID)
                    .put("source", parameter.source)
            }
            // report() is called last so that the optional metadata fields are already attached.
            statWithSlot.report()
        }
    }

    /**
     * For the pause event, the article and page id come from the param, but list position, action
     * id, play source and play mode still come from innerData, so setData must have been called.
     */
    override fun pausePlay(param: MultiPlayRecorderReportEndPlayParam) {
        val response = param.info
        if(null == response){
            return
        }
        if (response !is UnifiedVideoArticleEntity){
            return
        }
        val data = innerData ?: return
        // Unlike doReport, speed here comes from param.speed and contentProvider comes from
        // response.source.
        if ("8007" == param.pageId) {
            val statWithSlot = ModelStat.createPageWithSlot(AppContextHolder.getInstance().context,
                param.pageId, 0, "-1", data.videoInListPosition, 0)
                .setEventId("20666602")
                .setEventGroup("10002")
                .put("title", response.title)
                .put("docID", response.articleId)
                .put("videoUrl", response.videoUrl)
                .put("mediaID", response.publisherInfo.id)
                .put("pageUrl", response.url)
                .putInt("data", response.videoSize)
                .put("contentProvider", response.source)
                .put("actionId", data.actionId)
                .put("speed", param.speed)
                .putInt("listPosition", data.videoInListPosition)
                .put("playSource", data.playSource)
                .put("playMode", data.playMode)
                .putLong("startPlayPosition", response.continuePosition)
            val parameter = response.parameter
            if (parameter is H5ContentPageMetaData) {
                statWithSlot.put("positionType", parameter.positionType)
                    .put("guideID", parameter.guideID)
                    .put("guideTitle", parameter.guideTitle)
                    .put("guidePosition", parameter.guidePosition)
                    .put("contentList", parameter.contentList)
                    .put("landingpageID", parameter.landingpageID)
                    .put("source", parameter.source)
            }
            statWithSlot.report()
        }
    }

    /**
     * Start event, keyed on the pageId argument. TextUtils.equals treats a null pageId as no
     * match, so nothing is reported.
     */
    override fun startPlay(info: Playable?, playIndex: Int, arg3: String?, arg4: String?, pageId: String?) {
        val response = info
        if (null == response || response !is UnifiedVideoArticleEntity){
            return
        }
        // Returns before building any event if setData has not supplied data or was given null.
        val data = innerData ?: return
        if (TextUtils.equals(pageId, "8007")) {
            // Carries no position or timing fields, only the article's identity, placement and
            // category.
            val statWithSlot = ModelStat.createPageWithSlot(AppContextHolder.getInstance().context,
                pageId, 0, "-1", data.videoInListPosition, 0)
                .setEventId("20666601")
                .setEventGroup("10002")
                .put("title", response.title)
                .put("docID", response.articleId)
                .put("videoUrl", response.videoUrl)
                .put("mediaID", response.publisherInfo.id)
                .put("pageUrl", response.url)
                .put("actionId", data.actionId)
                .putInt("listPosition", data.videoInListPosition)
                .put("playSource", data.playSource)
                .put("playMode", data.playMode)
                .put("category", response.h5Category)
                .put("contentProvider", response.h5ContentProvider)
                .putLong("startPlayPosition", response.continuePosition)
            val parameter = response.parameter
            if(parameter is H5ContentPageMetaData){
                statWithSlot.put("positionType", parameter.positionType)
                    .put("guideID", parameter.guideID)
                    .put("guideTitle", parameter.guideTitle)
                    .put("guidePosition", parameter.guidePosition)
                    .put("contentList", parameter.contentList)
                    .put("landingpageID", parameter.landingpageID)
                    .put("source", parameter.source)
            }
            statWithSlot.report()
        }
    }

    override fun setData(info: InnerRecordData?) {
        innerData = info
    }

}
