/*
 * Records playback statistics for videos in a multi-player and sends them out, reading and
 * updating the MultiPlayerTrackerData passed into each call. reportStartPos and reportEndPos feed
 * play positions to WatchTimeTracker and to the stall time kept on the data. reportPlayStat and
 * reportPlayEnded fill the caller's parameter map with video and page fields through
 * fillTrackParams, then send it through TrackReporter. reportFirstFrame builds a StatisticsPlay
 * event for the entity matched by origin_url, then clears data.pageInfo so later first-frame
 * reports fall back to StatisticsPageTracker.
 */
package app.multiplayer.tracker

import android.text.TextUtils
import app.AppContextHolder
import app.feed.entity.asVideoArticle
import app.feed.entity.getPublisherInfo2
import app.feed.entity.getSource3
import app.stat.StatisticsPageTracker
import com.heytap.common.json.JsonUnified
import com.heytap.config.business.AbTestConfigManager
import com.heytap.player.feature.tracker.TrackReporter
import com.heytap.player.feature.tracker.WatchTimeTracker
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedLongVideoEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.video.unified.biz.entity.hasRelation
import com.heytap.yoli.component.stat.StatisticsPlay
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.stat.constants.StatisticsValue
import player.api.Playable
import player.tracker.MultiPlayerTrackerData
import track.JsonUtils

object MultiPlayerTracker {

    /**
     * Only isWhitelistedPage reads this list, and it matches sPageID exactly.
     */
    private val sPageIdWhitelist = listOf(
        "video",
        "1000",
        "7005",
        "7004"
    )

    /**
     * Does nothing when params is null. A missing startPos or endPos counts as 0, and a
     * non-numeric value makes toLong throw. Watch time is recorded up to startPos before the
     * position moves to endPos. accumulateStallTime runs after setPlayPosition, so it sees
     * whatever position that call leaves in eventPlayPosition.
     */
    fun reportStartPos(data: MultiPlayerTrackerData, params:MutableMap<String,String>?) {
        if(params==null){
            return
        }
        val startPos = params["startPos"]?.toLong() ?: 0L
        val endPos = params["endPos"]?.toLong() ?: 0L
        val pageId = data.pageIdOrDefault
        WatchTimeTracker.recordPageWatchTime(
            pageId,
            data.sourcePageId,
            startPos,
            WatchTimeTracker.eventPlayPosition,
            data.playbackSpeed
        )

        WatchTimeTracker.setPlayPosition(endPos, false)

        data.accumulateStallTime(startPos, WatchTimeTracker.eventPlayPosition)
    }

    /**
     * The end position comes from DurationHelper.getCurrentPosition on the player, not from
     * params. Params only supply an optional endSpeed. It is applied after recording, so the
     * segment just closed is recorded at the old speed.
     */
    fun reportEndPos(data: MultiPlayerTrackerData, params: MutableMap<String, String>?) {
        if (params == null) {
            return
        }
        val last = DurationHelper.getCurrentPosition(data.playerInfo)
        data.let { data ->
            val endPos = last
            val pageId = data.pageIdOrDefault
            WatchTimeTracker.recordPageWatchTime(
                pageId,
                data.sourcePageId,
                endPos,
                WatchTimeTracker.eventPlayPosition,
                data.playbackSpeed
            )

            WatchTimeTracker.setPlayPosition(endPos, false)

            data.accumulateStallTime(endPos, WatchTimeTracker.eventPlayPosition)
            params["endSpeed"]?.let {
                data.playbackSpeed = it.toFloat()
            }
        }
    }

    /**
     * PRE_PLAY is checked first, so a playable with both flags set counts as PRE_PLAY. A null
     * playable counts as NORMAL.
     */
    fun getPlayType(playable: Playable?): StatisticsValue.MultiPlayerPlayType {
        return when {
            playable == null -> StatisticsValue.MultiPlayerPlayType.NORMAL
            playable.getMultiPlayerTrackerParams().isPrePlay -> StatisticsValue.MultiPlayerPlayType.PRE_PLAY
            playable.getMultiPlayerTrackerParams().isPlayBeforePre -> StatisticsValue.MultiPlayerPlayType.PLAY_BEFORE_PRE
            else -> StatisticsValue.MultiPlayerPlayType.NORMAL
        }
    }

    /**
     * Skipped when the data has no player info. If trackParams is null, fillTrackParams returns
     * null and the event is still sent with null params.
     */
    fun reportPlayStat(data: MultiPlayerTrackerData, trackParams: MutableMap<String, String>?) {
        if (!data.hasPlayerInfo) {
            return
        }

        val finalParams = fillTrackParams(data, trackParams)
        TrackReporter.reportEvent(
            AppContextHolder.getInstance().getContext(),
            "20220010",
            "10001",
            data.businessData?.sourcePageInfo,
            finalParams
        )
    }

    /**
     * Nothing is reported and pageInfo is kept when origin_url is missing or the entity found for
     * that URL is not a DrareVanContentEntity. Clearing pageInfo after a report makes the next
     * first-frame report use StatisticsPageTracker's page ids.
     */
    fun reportFirstFrame(data: MultiPlayerTrackerData, trackParams: MutableMap<String, String>?) {
        if (!data.hasPlayerInfoWithExtras(trackParams)) {
            return
        }
        trackParams?.let { params ->
            val originUrl = params["origin_url"] ?: return
            val playable = data.getPlayerInfoBySource(originUrl)
            val feedsContentEntity = playable as? DrareVanContentEntity ?: return
            val loadingTime = data.getLoadingTimeFor(feedsContentEntity)
            reportPlayEvent(feedsContentEntity, loadingTime, data.pageInfo, data.businessData?.sourcePageInfo, params)
            data.pageInfo = null
        }
    }

    fun reportPlayEnded(data: MultiPlayerTrackerData, trackParams: MutableMap<String, String>?) {
        if (!data.hasPlayerInfo) {
            return
        }
        trackParams?.let { params ->
            val startPos = params["startPos"]?.toLong() ?: 0L
            val endPos = params["endPos"]?.toLong() ?: 0L
            // The longer of the two positions is used. For example, startPos 3000 and endPos 12000
            // give 12000.
            val left = maxOf(startPos,endPos)

            data.playerInfo.let {
                if (it is DrareVanContentEntity) {
                    val reportInfo = it.reportInfo
                    // longestPlayDuration only grows across calls. This step uses data.playerInfo
                    // rather than an origin_url lookup.
                    if (reportInfo.longestPlayDuration < left) {
                        reportInfo.longestPlayDuration = left
                    }
                }
            }
        }

        val finalParams = fillTrackParams(data, trackParams)
        TrackReporter.reportEvent(
            AppContextHolder.getInstance().getContext(),
            "20180154",
            "10002",
            data.businessData?.sourcePageInfo,
            finalParams
        )
    }

    /**
     * Works on the caller's map rather than a copy. fillVideoParams runs first and fillPageParams
     * second, both on the map passed in.
     */
    private fun fillTrackParams(
        data: MultiPlayerTrackerData,
        trackParams: MutableMap<String, String>?
    ): MutableMap<String, String>? {
        var params = trackParams
        if (params == null) {
            return null
        }
        fillVideoParams(data, params)
        fillPageParams(data, params)

        return params
    }

    private fun fillVideoParams(data: MultiPlayerTrackerData, params: MutableMap<String, String>) {
        var params = params
        // The entity is looked up by origin_url. When origin_url is empty, videoUrl falls back to
        // data.sourceId.
        val videoUrl = params.getOrDefault("origin_url","")
        val playerInfo = data.getPlayerInfoBySource(videoUrl)
        var url = videoUrl
        when {
            url.isNullOrEmpty() -> url = data.sourceId.orEmpty()
        }
        // If the entity is not a DrareVanContentEntity, no video fields are added, not even
        // videoUrl.
        val entity = playerInfo as? DrareVanContentEntity ?: return
        when (entity) {
            is UnifiedVideoArticleEntity -> {
                // Without a trackParam, the fields are built from the entity. With one, the
                // trackParam JSON is merged through JsonUtils.toMap.
                if (TextUtils.isEmpty(entity.videoArticle.trackParam)) {
                    params["docID"] = entity.articleId
                    params["contentProvider"] = entity.videoArticle.sourceName ?: ""
                    params["category"] = entity.reportInfo.category
                    params["title"] = entity.title ?: ""
                    params["totalTime"] = entity.videoArticle.video.length.toString()
                    params["videoTag"] = entity.category0 ?: ""
                    val publisherInfo = entity.publisherInfo
                    // An empty publisher id is written as an empty string.
                    params["mediaID"] = if (!TextUtils.isEmpty(publisherInfo.id)) publisherInfo.id else ""
                    params["mediaName"] = publisherInfo.name
                    params["issuedReason"] = entity.issuedReason ?: ""
                } else {
                    params = JsonUtils.toMap(
                        entity.videoArticle.trackParam,
                        params
                    )
                    // Strips quote characters from videoTag, so "\"funny\"" becomes funny.
                    params["videoTag"]?.replace("\"", "")?.let {
                        params["videoTag"] = it
                    }
                }
            }
        }
        entity.asVideoArticle()?.let {
            // AlgStrategyID is written only when outSids is non-null: an empty list gives an empty
            // string, otherwise its JSON text.
            it.videoArticle.outSids?.run {
                params["AlgStrategyID"] = when {
                    isEmpty() -> ""
                    else -> JsonUnified.toJson(this)
                }
            }
            params["codec_type"] = it.videoCodecType ?: ""
            params["mediaFollowing"] = when {
                it.hasRelation() -> "1"
                else -> "0"
            }
            params["publishTime"] = it.videoArticle.publishTime.toString()
        }
        params["videoUrl"] = url
        params["videoTrackFormat"] = entity.type
        params["verticalResolution"] = data.errorCount.toString()
        params["horizontalResolution"] = data.retryCount.toString()
        params["videoFormat"] = entity.type
        // recType is written only when non-empty, so any value already in the map stays.
        if (!TextUtils.isEmpty(entity.recType)) {
            params["recType"] = entity.recType
        }
        // feedStyle is added only for shortVideo entities whose source page id is "video".
        when (entity.reportInfo.category) {
            "shortVideo" ->
                when (data.businessData?.sourcePageInfo?.pageID) {
                    "video" ->
                        params["feedStyle"] = AbTestConfigManager.getFeedStyle()
                }
        }
        // Long-video entities add their own play parameters last.
        when (entity) {
            is UnifiedLongVideoEntity -> {
                entity.addFilmPassagePlayParams(params)
            }
        }
    }

    /**
     * On detail pages, position is "-1". Otherwise it is positionInList as text, which becomes
     * "null" when businessData is missing. rpageID and rDocID are written only when non-empty.
     */
    private fun fillPageParams(data: MultiPlayerTrackerData, params: MutableMap<String, String>) {
        params.apply {
            val isDetailPage = data.businessData?.isDetailPage ?: false
            put("position", if (isDetailPage) "-1" else data.businessData?.positionInList.toString())
            put("playMode", data.businessData?.playMode?.value ?: "")
            put("pageID", data.businessData?.sourcePageInfo?.pageID ?: "")
            put(
                "pageDetail",
                data.businessData?.sourcePageInfo?.pageDetail ?: ""
            )
            put("spageID", data.businessData?.sourcePageInfo?.sPageID ?: "")
            put(
                "spageDetail",
                data.businessData?.sourcePageInfo?.sPageDetail ?: ""
            )
            if (!TextUtils.isEmpty(
                    data.businessData?.rPageId
                )
            ) {
                put("rpageID", data.businessData?.rPageId ?: "")
            }
            if (!TextUtils.isEmpty(
                    data.businessData?.rDocId
                )
            ) {
                put("rDocID", data.businessData?.rDocId ?: "")
            }
        }
    }

    /**
     * Returns silently for playables that are not DrareVanContentEntity. sourceType is "0" for
     * smallVideo and shortVideo. For longVideo it is "11" when the long-video sourceType is 1,
     * "12" for any other value, and "-1" if the entity is not a UnifiedLongVideoEntity. Every
     * other category gives "-1".
     */
    private fun reportPlayEvent(
        playable: Playable,
        loadTime: Long,
        pageInfo: SourcePageInfo?,
        moduleInfo: SourcePageInfo?,
        params: MutableMap<String, String>
    ) {
        val entity = playable as? DrareVanContentEntity ?: return

        val pageId: String?
        val pageConfigureId: String?
        val sPageId: String?

        val sourceType = when (entity.reportInfo.category) {
            "smallVideo" -> {
                "0"
            }
            "longVideo" -> {
                when (entity) {
                    is UnifiedLongVideoEntity -> when (entity.longVideo.sourceType) {
                        1 -> "11"
                        else -> "12"
                    }
                    else -> "-1"
                }
            }
            "shortVideo" -> {
                "0"
            }
            else -> {
                "-1"
            }
        }

        // A non-null pageInfo supplies all three page ids. Otherwise all three come from
        // StatisticsPageTracker together, so the two sources are never mixed.
        if (pageInfo != null) {
            pageId = pageInfo.pageID
            pageConfigureId = pageInfo.pageConfigureID
            sPageId = pageInfo.sPageID
        } else {
            pageId = StatisticsPageTracker.getLastPageId()
            pageConfigureId = StatisticsPageTracker.getPageConfigureId()
            sPageId = StatisticsPageTracker.getParentPageId()
        }

        val type = getPlayType(playable)
        // Copying keeps firstRenderTime out of the caller's map. It is added only for
        // PLAY_BEFORE_PRE plays.
        val finalParams = params.toMutableMap()
        if (type == StatisticsValue.MultiPlayerPlayType.PLAY_BEFORE_PRE) {
            finalParams["firstRenderTime"] = loadTime.toString()
        }

        // When moduleInfo is null, modulePos.toString() passes the text "null" rather than null.
        val publisherInfo = entity.getPublisherInfo2()

        (StatisticsPlay().setPlayInfo(
            pageId,
            pageConfigureId,
            moduleInfo?.moduleID,
            moduleInfo?.moduleType,
            moduleInfo?.modulePos.toString(),
            moduleInfo?.moduleTitle,
            moduleInfo?.templateId,
            sPageId,
            entity.reportInfo.category,
            publisherInfo?.id,
            publisherInfo?.name,
            entity.id,
            entity.title,
            entity.getSource3(),
            sourceType,
            loadTime,
            aiRid = (entity as? UnifiedVideoArticleEntity)?.aiRid,
            clientRequestTime = (entity as? UnifiedVideoArticleEntity)?.clientRequestTime
        )
            .setMultiPlayerType(type, entity.playerId)
            .addParams(finalParams) as StatisticsPlay)
            .reportPlay()
    }

    /**
     * True only when both the item types match and sPageID is listed. For example, (5, 5, "1000")
     * gives true, while (5, 6, "1000") gives false.
     */
    fun isWhitelistedPage(itemType: Int, type: Int, sPageID: String): Boolean {
        val itemListWhitelist = itemType == type
        val pageWhitelist = sPageIdWhitelist.contains(sPageID)
        return itemListWhitelist && pageWhitelist
    }

}
