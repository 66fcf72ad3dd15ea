/*
 * Builds stat reports for long-video items in the detail feed. Each function reads the item's
 * longVideo, copies its fields into a string map with null fields replaced by empty strings, and
 * passes it to a reporting utility with the application context.
 */
package com.heytap.yoli.plugin.detailfeed.common.utils

import com.heytap.mid_kit.common.stat_impl.NewMainModelStatUtils
import com.heytap.video.unified.biz.entity.UnifiedLongVideoEntity
import com.heytap.yoli.component.stat.bean.SourcePageInfo

import app.statreport.FilmEventReportUtil

import app.AppContextHolder

import java.util.HashMap

/**
 * 上报“不感兴趣”上报。
 */
fun reportFilmNoInterest(info: UnifiedLongVideoEntity, position: Int) {
    // The source page info uses fixed page ids and the caller's list position.
    val entity = info.longVideo
    val sourcePageInfo = SourcePageInfo().apply {
        pageID = "2004"
        pageDetail = "2004"
        this.position = position
    }
    val map = HashMap<String, String>().apply {
        put("title", entity.videos.title ?: "")
        put("docID", entity.videos.vid ?: "")
        put("sid", entity.sid ?: "")
        put("sidName", entity.title ?: "")
        put("classID", entity.contentType ?: "")
        // clipFrom is "11" when sourceVideoType is 1 and "12" for any other value.
        put("clipFrom", if (entity.videos.sourceVideoType == 1) "11" else "12")
        put("issuedReason", info.issuedReason ?: "")
        put("category", "longVideo")
        put("itemTypes", "")
        put("categoryCode", "10001")
        put("contentProvider", entity.videos.source ?: "")
    }
    NewMainModelStatUtils.noInterestClickReport(
        AppContextHolder.getInstance().getContext(),
        sourcePageInfo,
        map
    )
}

/**
 * Reports a subscription (chase) event for a long-video item. The page id is fixed and the
 * position is sent as text.
 */
fun reportSubscribeVideo(info: UnifiedLongVideoEntity, position: Int) {
    val entity = info.longVideo
    // True only when chaseAlbumStatus is exactly 0; any other value reports false.
    val isSubscribe = entity.chaseAlbumStatus == 0
    val map = HashMap<String, String>().apply {
        put("videoID", entity.sid ?: "")
        put("name", entity.title ?: "")
        put("classID", entity.contentType ?: "")
        put("pageID", "2004")
        put("position", "$position")
    }
    FilmEventReportUtil.reportSubscription(
        AppContextHolder.getInstance().getContext(),
        isSubscribe,
        map,
        null
    )
}
