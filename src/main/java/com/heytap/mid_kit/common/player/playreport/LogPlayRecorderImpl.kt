/*
 * Turns one play session's data into a play-complete log event. The caller passes an
 * InnerRecordData to setData, and doReport reads it later. doReport checks that the content is a
 * DrareVanContentEntity, that there is a final page, no playId, and a positive position and
 * duration. It then works out the start type, progress percentage, list/detail position and finish
 * flag, and sends them to UnifiedVideoLogPlayHelper.logPlayCompleteClick. After a report the
 * stored data is cleared, so each setData leads to at most one report.
 */
package com.heytap.mid_kit.common.player.playreport

import android.annotation.SuppressLint
import android.text.TextUtils

import com.heytap.mid_kit.common.video_log.LogPosition
import com.heytap.mid_kit.common.video_log.UnifiedShortVideoLogReport
import com.heytap.mid_kit.common.video_log.UnifiedVideoLogPlayHelper
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.axelladapter.playable.constants.PlayMode
import com.heytap.yoli.axelladapter.playable.constants.StopMode

import app.log4.YoliLog

class LogPlayRecorderImpl : PlayRecorderInterface {
    /**
     * Null when nothing is pending; set by setData and cleared after a report is sent.
     */
    var innerData: InnerRecordData? = null
    /**
     * Used in place of a CONTINUE play mode in doReport; starts as the CLICK_TO_PLAY value.
     */
    var lastPlayMode: String = PlayMode.CLICK_TO_PLAY.value

    override fun setData(innerData: InnerRecordData?) {
        // A null argument drops any pending data.
        this.innerData = innerData?.copy()
    }

    @SuppressLint("YoliDebugDetector")
    override fun doReport(playId: String?, extra: String?) {
        // Returns without logging if nothing is pending or the info is not a
        // DrareVanContentEntity; in that second case the data stays stored.
        val targetData = innerData ?: return
        val info = targetData.info
        if (info !is DrareVanContentEntity) return
        val entity = info
        YoliLog.debugIf(
            false,
            TAG,
            "doReport title:" + entity.title + ", page:" + targetData.startPageId + ", finalPage:" + targetData.finalPageId +
                    " , playType: " + targetData.playType + ", playbackState: " + targetData.playbackState
        )
        // All four conditions must hold. A non-empty playId or a zero position skips the report
        // and keeps innerData for a later call. The duration check also keeps the division below
        // from dividing by zero.
        if (targetData.finalPageId != null && TextUtils.isEmpty(playId) && targetData.currentPosition > 0L
            && targetData.duration > 0L
        ) {
            // The CONTINUE mode is overwritten on the stored data before startPlayType is read, so
            // the reported type comes from lastPlayMode.
            if (PlayMode.CONTINUE.value == targetData.playMode) {
                targetData.playMode = lastPlayMode
                targetData.startPlayType = PlayModeHelper.matchPlayType(lastPlayMode)
            }
            val startPlayType = targetData.startPlayType
            val finalStayTotalTime = targetData.totalPlayTime
            // Progress is measured from the farther of longestPlayDuration and currentPosition,
            // using integer division. For example, duration 200000, position 50000 and longest
            // 80000 give 80000*100/200000 = 40. A position at or past the duration gives 100.
            val playProgress = if (targetData.currentPosition >= targetData.duration) 100 else
                (if (entity.reportInfo.longestPlayDuration > targetData.currentPosition)
                    entity.reportInfo.longestPlayDuration * 100 / targetData.duration else
                    targetData.currentPosition * 100 / targetData.duration).toInt()
            val isPlayFinish = StopMode.FINISH.value == targetData.stopMode
            val playRate = targetData.curSpeed
            val playPosition = getPlayPosition(targetData.videoInListPosition, targetData.finalPageId)
            val playActionSrc = UnifiedShortVideoLogReport.getPlayActionSrcByPageId(targetData.finalPageId)
            UnifiedVideoLogPlayHelper.logPlayCompleteClick(
                entity,
                targetData.rootGid,
                startPlayType,
                finalStayTotalTime,
                playProgress,
                playActionSrc,
                playPosition,
                isPlayFinish,
                playRate
            )
            // Clearing here makes a second doReport without a new setData return at the first
            // check.
            innerData = null
        }
    }

    companion object {
        private const val TAG = "LogPlayRecorderImpl"

        private fun getPlayPosition(videoInListPosition: Int, finalPageId: String?): String {
            val pageList: MutableList<String> = mutableListOf()
            pageList.add("6001")
            pageList.add("8003")
            pageList.add("2004")
            pageList.add("2008")
            pageList.add("6006")
            // A null finalPageId or a position of -1 falls through to LIST.
            return if (videoInListPosition != -1 && pageList.contains(finalPageId)) {
                LogPosition.DETAIL.value
            } else {
                LogPosition.LIST.value
            }
        }
    }


}
