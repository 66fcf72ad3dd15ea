/*
 * Fans playback events out to three child recorders while owning one InnerRecordData that it fills
 * and hands to each child before most events. A session opens at startPlay, adds play time on each
 * pause and closes in doReport, which passes the data on and then resets it. A pause that does not
 * end the session schedules a report 30 seconds later on the main looper. A start for the same
 * video inside that window cancels it, so the session continues. isStarted and currentVideoInfo
 * together detect repeated or mismatched start and pause calls and discard stale data.
 */
package com.heytap.mid_kit.common.player.playreport.multiplayer

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import app.log2.ObjectFormatter
import app.log4.YoliLog
import app.service.ServiceRouter
import com.heytap.mid_kit.common.player.playreport.DailyPlayRecorderImpl
import com.heytap.mid_kit.common.player.playreport.H5PlayRecorderImpl
import com.heytap.mid_kit.common.player.playreport.InnerRecordData
import com.heytap.mid_kit.common.player.playreport.PlayModeHelper
import com.heytap.mid_kit.common.player.playreport.PlayRecorderInterface
import com.heytap.mid_kit.common.player.playreport.dailyrecord.DailyVideoRecordModel
import com.heytap.mid_kit.common.taskcenter.task.AwardsPlayRecordImpl
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.axelladapter.playable.constants.StopMode
import com.heytap.yoli.commoninterface.app.provide.connector.IAppService
import player.api.Playable

/**
 * @Desc 统一的播放上报
 **/
open class MultiPlayRecorder : PlayRecorderInterface {
    /**
     * Video of the open session, compared by id against incoming calls; null after reset.
     */
    private var currentVideoInfo: Playable? = null
    private var isStarted = false // 防止双doPlay, 实为一次
    /**
     * Exposes the model held by the daily child recorder, so callers use that same instance.
     */
    val dailyVideoRecordModel: DailyVideoRecordModel
        get() = dailyPlayRecorderImpl.mDailyVideoRecordModel
    /**
     * Child recorders get each forwarded call in insertion order. startPlay, positionUpdatePlay,
     * doReport and pausePlay call setData on each child first; onRenderStart and activityStop do
     * not.
     */
    var recorders: ArrayList<PlayRecorderInterface> = ArrayList()
    /**
     * One record for the whole session. reset() clears it in place rather than replacing it.
     */
    var innerData: InnerRecordData = InnerRecordData()

    /**
     * Property initializers, including dailyPlayRecorderImpl declared below, run before this body.
     * So the daily recorder added here is the same instance behind dailyVideoRecordModel.
     */
    constructor() {
        recorders.add(dailyPlayRecorderImpl)
        recorders.add(H5PlayRecorderImpl())
        recorders.add(AwardsPlayRecordImpl())
    }

    private val TAG = ObjectFormatter.describe(this)
    private var dailyPlayRecorderImpl: DailyPlayRecorderImpl = DailyPlayRecorderImpl()
    /**
     * Main-looper handler, so the delayed reportTask runs on the main thread.
     */
    private val recordHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Ignored: this composite owns innerData and pushes it to the children rather than receiving
     * it.
     */
    override fun setData(innerData: InnerRecordData?) {
        /* nothing */
    }

    override fun startPlay(
        videoInfo: Playable?,
        videoInListPosition: Int,
        playSource: String?,
        playMode: String?,
        pageId: String?
    ) {
        // Calls for a null video or an empty id are dropped.
        if (isVideoInvalid(videoInfo)) {
            return
        }
        // Started on a different video with no pause in between: the earlier session's data is
        // dropped unreported and any pending timeout report is cancelled.
        if (isStarted && isVideoInfoChanged(videoInfo)) { // 短时间内有多次doPlay，而实际没有doPause
            YoliLog.warn(TAG, "startPlay: bad call startPlay, videoId = " + videoInfo?.id)
            reset()
            recordHandler.removeCallbacks(reportTask)
        }
        if (!isStarted) { // 只有第一次才上报
            YoliLog.info(TAG, "startPlay: videoId = " + videoInfo?.id)
            // A different video after a pause: the previous session still held in innerData is
            // reported now instead of waiting for its timeout. Once doReport resets,
            // currentVideoInfo is null, so the start position below is read from the incoming
            // video.
            if (isVideoInfoChanged(videoInfo)) {
                endPlay(videoInfo, null, null)
            } else {
                // The same video resumed inside the 30 s window, or nothing pending: cancel the
                // timeout so the session keeps adding play time toward one report.
                recordHandler.removeCallbacks(reportTask)
            }
            // When resuming the same video, the start position comes from the stored entity;
            // otherwise it comes from the incoming one. Videos that are not DrareVanContentEntity
            // leave it unchanged.
            if (isSameVideo(videoInfo)) {
                val entity =
                    currentVideoInfo as? DrareVanContentEntity
                if (entity != null) {
                    innerData.startPosition = entity.continuePosition
                }
            } else {
                val entity =
                    videoInfo as? DrareVanContentEntity
                if (entity != null) {
                    innerData.startPosition = entity.continuePosition
                }
            }
            currentVideoInfo = videoInfo
            isStarted = true
            innerData.videoInListPosition = videoInListPosition
            innerData.playSource = playSource
            innerData.playMode = playMode
            innerData.startPageId = pageId
            // A pause later overwrites playType with 1 for FINISH or 0 otherwise, which is why
            // startPlayType keeps this original value.
            innerData.playType = PlayModeHelper.matchPlayType(playMode)

            //保存一下开始播放的状态
            innerData.startPlayType = innerData.playType
            innerData.playbackState = 4 // 播放要阻断掉之前的暂停状态
            innerData.info = videoInfo
            for (pri in recorders) {
                pri.setData(innerData)
                pri.startPlay(videoInfo, videoInListPosition, playSource, playMode, pageId)
            }
        }
        // Runs even when already started. A repeated start therefore restarts the clock used when
        // a pause passes totalTime -1, and re-arms calculatePlayTime.
        innerData.playbackState = 4
        innerData.startCurrentMills = System.currentTimeMillis()
    }

    override fun onRenderStart(videoInfo: Playable?) {
        if (isVideoInvalid(videoInfo)) {
            return
        }
        for (pri in recorders) {
            pri.onRenderStart(videoInfo)
        }
    }

    /**
     * No isStarted check: position updates reach the children even outside a session.
     */
    fun positionUpdatePlay(videoInfo: Playable?, playTime: Long) {
        if (isVideoInvalid(videoInfo)) {
            return
        }
        YoliLog.debug(TAG, "videoId = " + videoInfo?.id + ", positionUpdatePlay: playTime = " + playTime)
        for (pri in recorders) {
            pri.setData(innerData)
            pri.updateServerTaskRecordByPosition(playTime)
        }
    }

    override fun doReport(finalPageId: String?, reportPlayTime: String?) {
        // Nothing played, so nothing is reported. A pause with totalTime 0 adds 0 ms,
        // totalPlayTime stays 0, and the data is reset. A second call after a report also ends
        // here, because reset cleared info.
        if (innerData.info == null || innerData.finalPageId == null || innerData.totalPlayTime == 0L) {
            //finalPageId是播放后设置的，防止多次
            reset()
            return
        }
        // When a subclass returns false, the accumulated data is kept (no reset) and nothing is
        // reported.
        if (!isReportOnPlayerPause()) {
            YoliLog.warn(TAG, "doReport: not report on player pause state")
            return
        }
        YoliLog.info(
            TAG, "doReport curPosition: " + innerData.currentPosition + ", duration: " + innerData.duration
                    + ", totalPlayTime: " + innerData.totalPlayTime + ", id: " + currentVideoInfo?.id
                    + ", playType: " + innerData.playType + ", playbackState: " + innerData.playbackState
        )
        // The finalPageId passed to the children is separate from innerData.finalPageId checked
        // above; the timeout path passes null.
        for (pri in recorders) {
            pri.setData(innerData)
            pri.doReport(finalPageId,reportPlayTime)
        }

        // reset does not cancel reportTask; endPlay removes it after this returns.
        reset()
    }

    /**
     * Hook for subclasses: false keeps isStarted set after a pause and makes doReport keep data
     * instead of reporting it.
     */
    open fun isReportOnPlayerPause(): Boolean {
        return true
    }

    fun reportEndPlay(multiPlayRecorderReportEndPlayParam: MultiPlayRecorderReportEndPlayParam) {
        //属性结束播放数据
        val videoInfo = multiPlayRecorderReportEndPlayParam.info
        if (isVideoInvalid(videoInfo) ) {
            return
        }
        // Only a pause for the video of the open session counts. A pause with no session open is
        // ignored unless another video is tracked.
        if (isStarted && isSameVideo(videoInfo) ) {
            YoliLog.info(
                TAG, "reportEndPlay totalTime: " + multiPlayRecorderReportEndPlayParam.totalTime + ", duration: " + multiPlayRecorderReportEndPlayParam.duration +  ", time: " + (System.currentTimeMillis() - innerData.startCurrentMills) + ", id: " + videoInfo?.id)
            reportEndPlayUpdate(multiPlayRecorderReportEndPlayParam)
            if (isReportOnPlayerPause()) {
                isStarted = false
            }
            for (pri in recorders) {
                pri.setData(innerData)
                pri.pausePlay(multiPlayRecorderReportEndPlayParam)
            }
            // Example: in the foreground at position 20000 of 60000 with totalTime -1, needEndPlay
            // is false, so the report waits 30 s. A startPlay of the same video before then
            // cancels it.
            if (needEndPlay(multiPlayRecorderReportEndPlayParam.totalTime)) {
                endPlay(videoInfo, null, null)
            } else {
                recordHandler.removeCallbacks(reportTask)
                recordHandler.postDelayed(reportTask, OVER_TIME)
            }
        } else if (isVideoInfoChanged(videoInfo)) { // 短时间内有多次pause调用,但是实际没有doPlay
            YoliLog.warn(TAG, "bad call pausePlay: videoId = " + videoInfo?.id)
            reset() // 执行reset, 防止播放数据脏
            recordHandler.removeCallbacks(reportTask)
        }
    }

    override fun pausePlay(multiPlayRecorderReportEndPlayParam: MultiPlayRecorderReportEndPlayParam) {
        reportEndPlay(multiPlayRecorderReportEndPlayParam)
    }

    /**
     * The next pause overwrites this value with the stopMode from its parameter.
     */
    fun setStopMode(stopMode: String) {
        innerData.stopMode = stopMode
    }

    override fun activityStop() {
        for (pri in recorders) {
            pri.activityStop()
        }
    }

    /**
     * calculatePlayTime must run before playbackState is overwritten, because it only counts time
     * while the state is still 4 from startPlay.
     */
    private fun reportEndPlayUpdate(multiPlayRecorderReportEndPlayParam: MultiPlayRecorderReportEndPlayParam) {
        innerData.finalPageId = multiPlayRecorderReportEndPlayParam.pageId
        innerData.duration = multiPlayRecorderReportEndPlayParam.duration
        innerData.curSpeed = multiPlayRecorderReportEndPlayParam.speed
        innerData.userAction = multiPlayRecorderReportEndPlayParam.userAction
        innerData.rPageId = multiPlayRecorderReportEndPlayParam.rPageId
        innerData.rootGid = multiPlayRecorderReportEndPlayParam.rootGid
        innerData.stopMode = multiPlayRecorderReportEndPlayParam.stopMode
        innerData.currentPosition= multiPlayRecorderReportEndPlayParam.curPosition
        innerData.playType = if (StopMode.FINISH.value == multiPlayRecorderReportEndPlayParam.stopMode) 1 else 0
        // h5 fields are copied only when both the stored and the incoming video are
        // UnifiedVideoArticleEntity.
        if (innerData.info is UnifiedVideoArticleEntity && multiPlayRecorderReportEndPlayParam.info is UnifiedVideoArticleEntity) {
            (innerData.info as UnifiedVideoArticleEntity).h5ContentProvider = (multiPlayRecorderReportEndPlayParam.info as UnifiedVideoArticleEntity?)!!.h5ContentProvider
            (innerData.info as UnifiedVideoArticleEntity).h5Category = (multiPlayRecorderReportEndPlayParam.info as UnifiedVideoArticleEntity?)!!.h5Category
        }
        calculatePlayTime(multiPlayRecorderReportEndPlayParam.totalTime)
        innerData.continuePosition = multiPlayRecorderReportEndPlayParam.continuePosition
        innerData.playbackState = multiPlayRecorderReportEndPlayParam.playbackState
        innerData.playPauseIsUser = multiPlayRecorderReportEndPlayParam.playPauseIsUser
    }

    private fun calculatePlayTime(totalTime: Long) {
        //设置播放时长
        if (innerData.playbackState == 4) { // 4 为开始播放时设置的播放状态
            // Example: started at 10000 ms and paused at 15000 ms with totalTime -1 adds 5000;
            // totalTime 3000 adds 3000. A second pause without a new start adds nothing unless its
            // playbackState was 4.
            if (totalTime == -1L) { // -1 时按开始播放的时间计算
                innerData.totalPlayTime += System.currentTimeMillis() - innerData.startCurrentMills
            } else {
                innerData.totalPlayTime += totalTime
            }
        }
    }

    /**
     * 是否需要上报东西
     */
    private fun needEndPlay(totalTime: Long): Boolean {
        // Report at once when the position reached the duration (both positive), the app is in the
        // background, or the caller gave a positive totalTime. So 60000 of 60000 counts as
        // completed, while 0 of 0 does not.
        val curPositionExit = innerData.currentPosition > 0
        val completeDurationExit = innerData.duration > 0
        val isPlayCompleted = curPositionExit && completeDurationExit && innerData.currentPosition >= innerData.duration
        val isBackground = !ServiceRouter.getService(IAppService::class.java).isForeground()
        YoliLog.info(
            TAG, "needEndPlay: isPlayComplete = " + isPlayCompleted
                    + ", isBackground = " + isBackground + ", totalTime = " + totalTime
        )
        return isPlayCompleted || isBackground || totalTime > 0
    }

    /**
     * Does not cancel reportTask; callers that need that remove it themselves.
     */
    fun reset() {
        YoliLog.info(TAG, "reset: videoId = " + currentVideoInfo?.id + ", playerId = " + currentVideoInfo?.playerId)
        currentVideoInfo = null
        isStarted = false
        innerData.reset()
    }

    override fun endPlay(videoInfo: Playable?, finalPageId: String?, reportPlayTime: String?) {
        // A session ended without a pause has no finalPageId. Falling back to startPageId lets
        // doReport's guard pass.
        if (innerData.finalPageId == null) {
            innerData.finalPageId = innerData.startPageId
        }
        doReport(finalPageId, reportPlayTime)
        recordHandler.removeCallbacks(reportTask)
    }

    /**
     * Deferred report after a non-final pause; marks the stop as timed out before reporting.
     */
    private var reportTask = Runnable {
        innerData.stopMode = StopMode.OVER_TIME.value
        YoliLog.debug(TAG, "reportTask: doReport for over time")
        doReport(null,null)
    }

    // 是否是相同的播放事件
    private fun isSameVideo(videoInfo: Playable?): Boolean {
        // Both this and isVideoInfoChanged are false when nothing is tracked or the incoming id is
        // null, so they are not opposites.
        return currentVideoInfo != null && videoInfo?.id != null && videoInfo.id == currentVideoInfo?.id
    }

    // 是否不同的播放事件
    private fun isVideoInfoChanged(videoInfo: Playable?): Boolean {
        return currentVideoInfo != null && videoInfo?.id != null && videoInfo.id != currentVideoInfo?.id
    }

    private fun isVideoInvalid(videoInfo: Playable?): Boolean {
        return videoInfo == null || TextUtils.isEmpty(videoInfo.id)
    }

    companion object {
        /**
         * 30 seconds in milliseconds: the delay before a deferred pause report.
         */
        private const val OVER_TIME = 30 * 1000L
    }
}
