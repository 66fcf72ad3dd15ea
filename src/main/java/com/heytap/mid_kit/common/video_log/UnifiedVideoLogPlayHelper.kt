/*
 * Logs play-start and play-complete events for a DrareVanContentEntity by delegating to
 * UnifiedShortVideoLogReport, while also building a JSON copy of the key fields. That copy is only
 * used inside the trailing lambda, which receives an error e, logs it, and forwards the string,
 * the error text, the subtype, fromId ("unknown" when null) and getSource3() to
 * VideoLogStatUtils.reportVideoLogError. Both functions read the abt version from ICookieService
 * through ServiceRouter at call time.
 */
package com.heytap.mid_kit.common.video_log

import android.text.format.DateFormat

import app.AppContextHolder
import app.feed.entity.getSource3
import app.log4.YoliLog
import app.service.ServiceRouter
import com.heytap.mid_kit.common.video_log.common.VideoLogStatUtils
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.commoninterface.cookie.provide.connector.ICookieService
import com.heytap.yoli.commoninterface.shortvideo.constants.RecTypeValue

import org.json.JSONException
import org.json.JSONObject

object UnifiedVideoLogPlayHelper {

    private const val TAG = "VideoLogPlayHelper"

    /**
     * play click log
     */
    fun logPlayClick(
        info: DrareVanContentEntity,
        pageId: String?,
        playType: Int,
        logPosition: String,
        secondSourceID: String?,
        isAutoPlay: Boolean,
    ) {
        // The START_PLAY subtype is used for the info log, the JSON copy and the error report
        // alike.
        val type = LogSubType.START_PLAY

        YoliLog.info(
            TAG,
            "Code:%s, DocID:%s, Title:%s, Pos:%s",
            type.subType,
            info.articleId?.toString(),
            info.title?.toString(),
            logPosition
        )
        // A JSONException yields an empty string, so an error report can still go out, only with
        // empty content.
        var json = try {
            val jsonObject = JSONObject().apply {
                put(
                    LogReportKey.TRANSPARENT.key,
                    info.reportInfo.transparent ?: ""
                )
                put(LogReportKey.DOC_ID.key, info.articleId)
                put(LogReportKey.SUBTYPE.key, type.subType)
                put(LogReportKey.DATE.key, getCurrentTimeFormat())
                put(LogReportKey.LOG_POSITION.key, logPosition)
                // playType wins unless it is -1; then auto play maps to 1 and manual play to 0,
                // e.g. (-1, true) gives 1 and (3, false) gives 3.
                put(
                    LogReportKey.PLAY_TYPE.key,
                    if (playType != -1) playType else (if (isAutoPlay) 1 else 0)
                )
                // recType is present only for auto-follow plays.
                if (info.reportInfo.isAutoFollowPlay) {
                    put("recType", RecTypeValue.AUTO_FOLLOW_PLAY.type)
                }
            }
            jsonObject.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
            ""
        }
        UnifiedShortVideoLogReport.logPlayClick(
            info,
            pageId,
            playType,
            secondSourceID,
            isAutoPlay,
            ServiceRouter.getService(ICookieService::class.java).getAbtVersion(),
            logPosition
        ) { e ->
            YoliLog.debug(TAG, "log error: $e")
            VideoLogStatUtils.reportVideoLogError(
                AppContextHolder.getInstance().appContext,
                json, e.toString(),
                LogSubType.START_PLAY.subType,
                info.fromId ?: "unknown", info.getSource3()
            )
        }
        // Runs once the report call returns, and only when getSource3() is non-null.
        info.getSource3()?.let { SearchRealTimeDataHelper.savePlayVideoInfo(it, info.articleId) }
    }


    /**
     * play complete click log
     */
    fun logPlayCompleteClick(
        info: DrareVanContentEntity,
        pageId: String?,
        playType: Int,
        elapsedTime: Long,
        percent: Int,
        secondSourceID: String?,
        logPosition: String,
        isAutoPlay: Boolean,
        abtVersion: String?
    ) {
        // Same JSON copy as in logPlayClick, but with PLAY as subtype plus elapsed time, percent
        // and action source; the date is written last here.
        var json = try {
            val jsonObject = JSONObject().apply {
                put(
                    LogReportKey.TRANSPARENT.key,
                    info.reportInfo.transparent ?: ""
                )
                put(LogReportKey.DOC_ID.key, info.articleId)
                put(LogReportKey.SUBTYPE.key, LogSubType.PLAY.subType)
                put(LogReportKey.TIME_ELAPSED.key, elapsedTime)
                // org.json removes a key whose value is null, so actionSrc appears only when
                // secondSourceID is non-null.
                put(LogReportKey.ACTION_SRC.key, secondSourceID)
                put(LogReportKey.PERCENT.key, percent)
                put(LogReportKey.LOG_POSITION.key, logPosition)
                put(
                    LogReportKey.PLAY_TYPE.key,
                    if (playType != -1) playType else (if (isAutoPlay) 1 else 0)
                )
                if (info.reportInfo.isAutoFollowPlay) {
                    put("recType", RecTypeValue.AUTO_FOLLOW_PLAY.type)
                }
                // The abtVersion parameter goes only into this error copy, under the SPEED key and
                // only when non-empty; the reporter call below gets the version from
                // ICookieService instead.
                if (!abtVersion.isNullOrEmpty()) {
                    put(LogReportKey.SPEED.key, abtVersion)
                }
                put(LogReportKey.DATE.key, getCurrentTimeFormat())
            }
            jsonObject.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
            ""
        }
        UnifiedShortVideoLogReport.logPlayCompleteClick(
            info, pageId, playType, elapsedTime, percent,
            secondSourceID, logPosition,
            isAutoPlay,
            ServiceRouter.getService(ICookieService::class.java).getAbtVersion()
        ) { e ->
            YoliLog.debug(TAG, "log error: $e")
            // Here the action sent with the error is the PLAY subtype.
            VideoLogStatUtils.reportVideoLogError(
                AppContextHolder.getInstance().appContext,
                json,
                e.toString(),
                LogSubType.PLAY.subType,
                info.fromId ?: "unknown",
                info.getSource3()
            )
        }
    }

    /**
     * Uses the same pattern as the date fields in SmallVideoLogReport.
     */
    private fun getCurrentTimeFormat() =
        DateFormat.format(
            "yyyy-MM-dd kk:mm:ss",
            System.currentTimeMillis()
        ).toString()
}
