/*
 * Turns remote playback callbacks into two kinds of side effects: watch-history records and
 * award-task play-time records. The onPlay, onStop, onBuffering, onError, onComplete and onRelease
 * callbacks route into the private saveHistory. saveHistory does nothing for privacy-mode users;
 * otherwise it converts the playback info into a history model and inserts it. Award time is
 * reported through AwardPlayRecordHelper, using either the accumulated real play time from
 * VideoPlayTimeHelper or, in onPause, a time derived from the current position. The class holds no
 * state of its own beyond its log tag; all shared state lives in those helper objects.
 */
package com.heytap.player.feature.tracker

import app.log2.LogHelper
import app.log4.YoliLog
import app.pref.PrefsHelper
import app.video.util.ViewCountFormatter
import com.heytap.browser.iflow_list.remote.RemotePlaybackInfo
import com.heytap.browser.iflow_list.remote.RemotePlaybackState
import com.heytap.mid_kit.common.network.operator.HistoryModeOperator
import com.heytap.mid_kit.common.taskcenter.awards.AwardsForVideo2BrowserPlayPresenter
import com.heytap.mid_kit.common.taskcenter.awards.bean.ProgressBean
import com.heytap.mid_kit.common.taskcenter.task.AwardPlayRecordHelper
import com.heytap.mid_kit.common.utils.InsertHelperInstance
import com.heytap.mid_kit.common.utils.VideoPlayTimeHelper
import com.heytap.yoli.axelladapter.playable.constants.PlayMode
import remote.playback.RemotePlaybackListener

/*
 * 视频播放监听事件
 */
class Video2BrowserPlayerDispatcher: RemotePlaybackListener {
    companion object {
        private const val TAG = "Video2BrowserPlayerListenerDispatcher"
    }

    /**
     * Builds and stores one history entry. When isFinishPlay is true the entry is marked complete
     * and its position is stored as 0; otherwise the state's current position is kept.
     */
    private fun saveHistory(playbackState: RemotePlaybackState,
                            playbackInfo: RemotePlaybackInfo,
                            isFinishPlay: Boolean) {

        // The check runs before anything is logged or built, so privacy-mode users get no history
        // entry at all.
        if (PrefsHelper.isPrivacyUserBase()) {
            return
        }
        YoliLog.info(TAG, "saveHistory: start, docId = ${playbackInfo.docId}")

        val historyModel = HistoryModeOperator.remotePlaybackInfoToHistoryMode(playbackInfo)
        historyModel.setComplete(isFinishPlay)
        historyModel.currentPosition = if(isFinishPlay) 0 else playbackState.currentPosition
        // Real play time comes from VideoPlayTimeHelper's shared tracking, not from the
        // playbackState passed in.
        historyModel.realPlayTime = VideoPlayTimeHelper.getRealPlayTime()
        // The duration is stored in units a thousand times coarser than length; for example, a
        // length of 90000 becomes 90.
        historyModel.videoDuration = ViewCountFormatter.divideToInt(playbackInfo.length, 1000L, 0)
        // Every entry is inserted under PlayMode.VANGUARD_ALL, whichever callback triggered it.
        InsertHelperInstance.getInstance()
            .insertData(historyModel, PlayMode.VANGUARD_ALL)
    }

    /**
     * Reports the accumulated real play time to both the server and the local award records, then
     * saves a history entry marked finished with position 0.
     */
    override fun onPlay(playbackInfo: RemotePlaybackInfo, playbackState: RemotePlaybackState) {
        LogHelper.info("PlayerCore", TAG,
            "onComplete: uniqueId = ${playbackInfo.uniqueId}, docId = ${playbackInfo.docId}"
        )
        val awardPlayRecordHelper: AwardPlayRecordHelper = AwardPlayRecordHelper
        // A null docId is sent as an empty string rather than skipping the award update.
        awardPlayRecordHelper.updateServerTaskRecord(playbackInfo.docId?: "", VideoPlayTimeHelper.getRealPlayTime(), playbackInfo.isSmallVideo)
        awardPlayRecordHelper.updateLocalTaskRecord(playbackInfo.docId?: "", VideoPlayTimeHelper.getRealPlayTime(), playbackInfo.isSmallVideo)
        saveHistory(playbackState, playbackInfo, true)
    }

    /**
     * Updates only the server record. The time is computed from the current position rather than
     * the accumulated play time, and no history is saved here.
     */
    override fun onPause(playbackInfo: RemotePlaybackInfo, playbackState: RemotePlaybackState) {
        LogHelper.info("PlayerCore", TAG,
            "onPositionUpdate: uniqueId = ${playbackInfo.uniqueId}, docId = ${playbackInfo.docId}" +
                    "currentPosition = ${playbackState.currentPosition}"
        )
        AwardPlayRecordHelper.updateServerTaskRecord(playbackInfo.docId?: "", VideoPlayTimeHelper.calculateTimeByPosition(playbackState.currentPosition), playbackInfo.isSmallVideo)
        // Both fields are set inside apply before the bean is passed on, so the presenter receives
        // a filled-in progress value.
        ProgressBean().apply {
            progress = playbackState.currentPosition
            videoLength = playbackInfo.length
            AwardsForVideo2BrowserPlayPresenter.updatePlayProgress(this)
        }
    }

    /**
     * Saves an unfinished history entry that keeps the current position; no award record is
     * touched.
     */
    override fun onStop(playbackInfo: RemotePlaybackInfo, playbackState: RemotePlaybackState) {
        LogHelper.info("PlayerCore", TAG,
            "onPause: uniqueId = ${playbackInfo.uniqueId}, docId = ${playbackInfo.docId}" +
                    "currentPosition = ${playbackState.currentPosition}"
        )
        saveHistory(playbackState, playbackInfo, false)
    }

    /**
     * Clears VideoPlayTimeHelper's time entry keyed by this info object's hashCode, so a different
     * RemotePlaybackInfo instance for the same video maps to another key.
     */
    override fun onSeek(playbackInfo: RemotePlaybackInfo, playbackState: RemotePlaybackState) {
        LogHelper.info("PlayerCore", TAG,
            "onPlay: uniqueId = ${playbackInfo.uniqueId}, docId = ${playbackInfo.docId}" +
                    "currentPosition = ${playbackState.currentPosition}"
        )
        VideoPlayTimeHelper.resetTimeMap(playbackInfo.hashCode())
    }

    /**
     * Sends the same award updates as onPlay, but the history entry is saved unfinished with the
     * current position.
     */
    override fun onBuffering(playbackInfo: RemotePlaybackInfo, playbackState: RemotePlaybackState) {
        LogHelper.info("PlayerCore", TAG,
            "onStop: uniqueId = ${playbackInfo.uniqueId}, docId = ${playbackInfo.docId}" +
                    "currentPosition = ${playbackState.currentPosition}"
        )
        val awardPlayRecordHelper: AwardPlayRecordHelper = AwardPlayRecordHelper
        awardPlayRecordHelper.updateServerTaskRecord(playbackInfo.docId?: "", VideoPlayTimeHelper.getRealPlayTime(), playbackInfo.isSmallVideo)
        awardPlayRecordHelper.updateLocalTaskRecord(playbackInfo.docId?: "", VideoPlayTimeHelper.getRealPlayTime(), playbackInfo.isSmallVideo)
        saveHistory(playbackState, playbackInfo, false)
    }

    /**
     * Notifies the award presenter via startPlay, then saves an unfinished history entry.
     */
    override fun onError(playbackInfo: RemotePlaybackInfo, playbackState: RemotePlaybackState) {
        LogHelper.info("PlayerCore", TAG,
            "onPrepare: uniqueId = ${playbackInfo.uniqueId}, docId = ${playbackInfo.docId}"
        )

        AwardsForVideo2BrowserPlayPresenter.startPlay()
        saveHistory(playbackState, playbackInfo, false)
    }

    /**
     * Updates only the local award record and saves the history entry unfinished, keeping the
     * current position.
     */
    override fun onComplete(playbackInfo: RemotePlaybackInfo, playbackState: RemotePlaybackState) {
        LogHelper.info("PlayerCore", TAG,
            "onPrepare: uniqueId = ${playbackInfo.uniqueId}, docId = ${playbackInfo.docId}" +
                    "currentPosition = ${playbackState.currentPosition}"
        )
        AwardPlayRecordHelper.updateLocalTaskRecord(playbackInfo.docId?: "", VideoPlayTimeHelper.getRealPlayTime(), playbackInfo.isSmallVideo);
        saveHistory(playbackState, playbackInfo, false)
    }

    /**
     * onPrepared, onVolumeChanged, onTrackChanged and onProgress only write a log line and change
     * no record.
     */
    override fun onPrepared(playbackInfo: RemotePlaybackInfo, playbackState: RemotePlaybackState) {
        LogHelper.info("PlayerCore", TAG,
            "seekTo: uniqueId = ${playbackInfo.uniqueId}, docId = ${playbackInfo.docId}" +
                    ", currentPosition = ${playbackState.currentPosition}"
        )
    }

    override fun onVolumeChanged(playbackInfo: RemotePlaybackInfo, playbackState: RemotePlaybackState) {
        LogHelper.info("PlayerCore", TAG,
            "preparing: uniqueId = ${playbackInfo.uniqueId}, docId = ${playbackInfo.docId}"
        )
    }

    override fun onTrackChanged(playbackInfo: RemotePlaybackInfo, playbackState: RemotePlaybackState) {
        LogHelper.info("PlayerCore", TAG,
            "onBufferEnd: uniqueId = ${playbackInfo.uniqueId}, docId = ${playbackInfo.docId}" +
                    "currentPosition = ${playbackState.currentPosition}"
        )
    }

    override fun onProgress(playbackInfo: RemotePlaybackInfo, playbackState: RemotePlaybackState) {
        LogHelper.info("PlayerCore", TAG,
            "onBufferStart: uniqueId = ${playbackInfo.uniqueId}, docId = ${playbackInfo.docId}" +
                    "currentPosition = ${playbackState.currentPosition}"
        )
    }

    /**
     * Saves an unfinished history entry at the current position, with no award update.
     */
    override fun onRelease(playbackInfo: RemotePlaybackInfo, playbackState: RemotePlaybackState) {
        LogHelper.info("PlayerCore", TAG,
            "onPageChanged: uniqueId = ${playbackInfo.uniqueId}, docId = ${playbackInfo.docId}" +
                    "currentPosition = ${playbackState.currentPosition}"
        )
        saveHistory(playbackState, playbackInfo, false)
    }
}
