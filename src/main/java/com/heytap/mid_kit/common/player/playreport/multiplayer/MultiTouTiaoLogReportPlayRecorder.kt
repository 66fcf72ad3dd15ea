/*
 * Sends play reports through a single log recorder and, for toutiao-sourced items, moves the
 * report from a user pause to the activity stop. isReportOnPlayerPause skips the report in
 * playback state 7, and activityStop then sends the log recorder's pending data in that state and
 * resets.
 */
package com.heytap.mid_kit.common.player.playreport.multiplayer

import com.heytap.mid_kit.common.player.playreport.LogPlayRecorderImpl
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import app.log4.YoliLog

/**
*@description: toutiao 资源的播放上报：用户暂停时不上报，页面停止时补报
*/
class MultiTouTiaoLogReportPlayRecorder : MultiPlayRecorder() {
    val logPlayRecorderImpl = LogPlayRecorderImpl()
    init {
        // Clearing the list first leaves the log recorder as the only report target.
        recorders.clear()
        recorders.add(logPlayRecorderImpl)
    }

    override fun isReportOnPlayerPause(): Boolean {
        if (innerData.playbackState != 7) return true
        val info = innerData.info
        if (info is UnifiedVideoArticleEntity &&
                "toutiao" == info.source &&
                innerData.playPauseIsUser) {
            return false
        }
        return true
    }

    override fun activityStop() {
        val innerRecordData = logPlayRecorderImpl.innerData ?: return
        val appId = (innerRecordData.info as? UnifiedVideoArticleEntity)?.source
        if (innerRecordData.playbackState == 7 &&
                appId == "toutiao") {
            YoliLog.info(TAG, "activityStop: doReport")
            // The state is set to 10 before doReport so that the report carries it instead of 7.
            logPlayRecorderImpl.innerData?.playbackState = 10
            logPlayRecorderImpl.doReport("", "")
            reset()
        }
    }

    companion object {
        private const val TAG = "MultiTouTiaoLogReportPlayRecorder"
    }
}
