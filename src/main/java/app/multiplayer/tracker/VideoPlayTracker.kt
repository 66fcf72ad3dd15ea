/*
 * Tracks video playback for reporting by turning player callbacks (prepare, play, pause, stop,
 * complete, error, position updates and tracker events) into timing state held in playState. That
 * state is then passed to two play recorders and the shared analytics listener. onPrepare records
 * the new playable and starts load timing, flushing a previous item that never finished loading.
 * onPlay marks load end and reports start. Pause, stop, completion and error all go through
 * recordEndPlay, which reports end-of-play only after onPlay has set a positive loadEndTime.
 * Registered TrackerCallbacks receive every tracker event before this class handles it.
 */
package app.multiplayer.tracker

import android.content.Context
import android.text.TextUtils
import app.AppContextHolder
import app.log2.ObjectFormatter
import app.log4.YoliLog
import com.heytap.mid_kit.common.player.playreport.VideoPlayAnalyticsListener
import com.heytap.mid_kit.common.player.playreport.multiplayer.MultiPlayRecorder
import com.heytap.mid_kit.common.player.playreport.multiplayer.MultiPlayRecorderReportEndPlayParam
import com.heytap.mid_kit.common.player.playreport.multiplayer.MultiTouTiaoLogReportPlayRecorder
import com.heytap.mid_kit.common.utils.VideoPlayTimeHelper
import com.heytap.player.feature.tracker.WatchTimeTracker
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.axelladapter.playable.constants.PlayMode
import com.heytap.yoli.axelladapter.playable.constants.StopMode
import com.heytap.yoli.commoninterface.player.bean.PauseReason
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.utils.TraceUtil
import player.api.Playable
import player.api.PlayerListener2
import player.api.TrackerCallback
import player.progress.ProgressTracker
import player.tracker.MultiPlayerTrackerData

class VideoPlayTracker : TrackerCallback, PlayerListener2 {

    /**
     * Shared mutable state for the current playable; every callback reads or writes it, so the
     * order of player callbacks decides what gets reported.
     */
    val playState = MultiPlayerTrackerData()
    /**
     * Both recorders get the same start, prepare, position, stop-mode and end calls throughout the
     * class.
     */
    private val playRecorder = MultiPlayRecorder()
    private val touTiaoRecorder = MultiTouTiaoLogReportPlayRecorder()
    private val progressTracker = ProgressTracker()
    /**
     * Stays null until the first addListener call; notifyListeners and removeListener treat null
     * as having no listeners.
     */
    private var listeners: ArrayList<TrackerCallback>? = null

    private val logTag = ObjectFormatter.describe(this)

    fun getPlayMode(): PlayMode? {
        val params = playState.businessData
        return params?.playMode
    }

    /**
     * Returns prepareTime, which recordEndPlay sets to milliseconds elapsed since loadEndTime, and
     * which onPrepare zeroes when it flushes an unfinished load.
     */
    fun getPlayedDuration(): Long {
        return playState.prepareTime
    }

    fun getContext(): Context? {
        return AppContextHolder.getInstance().getContext()
    }

    // Forwards every tracker event to the registered callbacks
    private fun notifyListeners(event: Int, data: Map<String, String>?) {
        listeners?.forEach {
            it.onTrackerEvent(event, data)
        }
    }

    /**
     * playbackState 8 marks completion; callers pass 7 (pause), 8 (complete), 10 (stop) and 11
     * (error). pauseIsUser defaults to false and is forwarded unchanged in the end-play
     * parameters.
     */
    private fun recordEndPlay(playbackState: Int, pauseIsUser: Boolean = false) {

        // loadEndTime is set by markLoadEnd in onPlay, so an end event with no play started, or
        // one already cut short below, reports nothing.
        if (playState.loadEndTime <= 0) {
            YoliLog.warn(logTag, "recordEndPlay: startPlayTimeStamp <= 0, return")
            return
        }
        YoliLog.info(logTag, "recordEndPlay: playbackState = $playbackState, pauseIsUser = $pauseIsUser")
        val params = playState.businessData
        // Pre-play sessions are not reported
        if (params?.isPrePlay == true) {
            // Zeroing loadEndTime makes later end events for this pre-play session stop at the
            // guard above until onPlay runs again.
            playState.loadEndTime = 0
            YoliLog.warn(logTag, "recordEndPlay: isPlayingForPrePlay, return")
            return
        }
        val isCompletion = playbackState == 8
        val playTime = DurationHelper.currentPlayPosition(playState.playerInfo)
        // On completion the stored player duration from onPlay is used; otherwise the current play
        // position is used.
        playState.firstPlayDelay =
            if (isCompletion) {
                playState.preparedTime
            } else {
                playTime
            }
        playState.accumulateStallTime(playTime, WatchTimeTracker.eventPlayPosition)

        // Example: loadEndTime 10_000 and now 25_000 give prepareTime 15_000 ms. This value is
        // also sent in endParam below.
        playState.prepareTime = System.currentTimeMillis() - playState.loadEndTime
        DurationHelper.recordPlayDuration(playState, isCompletion)
        // Loading times are cleared after recordPlayDuration has consumed them, so the next
        // session starts from zero.
        playState.resetLoadingTimes()
        val playControlPanel = PlayControlPanel.getInstance().getPlayer()
        // Retry recording is flagged as 1 only while the item has not yet been marked reported,
        // otherwise 0.
        val enableRetryRecord = !DurationHelper.isReported(playState.playerInfo)
        // Current position fills two consecutive arguments; stopMode falls back to an empty string
        // when no stop mode is set, so onComplete sets FINISH before calling in.
        val endParam = MultiPlayRecorderReportEndPlayParam(
            playState.playerInfo,
            playState.businessData?.sourcePageInfo?.rootGid ?: "",
            playState.businessData?.stopMode?.value ?: "",
            playControlPanel.currentPosition,
            playControlPanel.currentPosition,
            playState.prepareTime,
            playState.preparedTime,
            playState.trackPageId,
            playControlPanel.playSpeed.toString(),
            if (enableRetryRecord) 1 else 0,
            playState.businessData?.rPageId,
            playbackState,
            pauseIsUser
        )
        playRecorder.reportEndPlay(endParam)
        touTiaoRecorder.reportEndPlay(endParam)
    }


    /**
     * Records whether the player paused for pre-play (false when tracker params are missing) and
     * stamps the pre-play start time logged by onPlay.
     */
    override fun onReady() {
        val tag = logTag
        val info = "onTriggerPlayWhenPause: id:" + playState.playerInfo?.playerId +
                " pausingForPrePlay: " + playState.playerInfo?.multiPlayerTrackerParams?.pausingForPrePlay
        YoliLog.info(tag, info)
        playState.isPrePlayReady =
            playState.playerInfo?.multiPlayerTrackerParams?.pausingForPrePlay
                ?: false
        playState.markPrePlayStart()
    }

    override fun onVideoSize(width: Int, height: Int, mIsView: Int, mPixels: Float) {
        playState.errorCount = height
        playState.retryCount = width
    }

    /**
     * Listeners are notified first, for every event id, including ids this method ignores and
     * events that return early.
     */
    override fun onTrackerEvent(eventId: Int, data: MutableMap<String, String>?) {

        notifyListeners(eventId, data)
        YoliLog.debug(logTag, "track: eventID = $eventId")

        when (eventId) {
            5 -> {
                // Without data, or unless redirect_first_play equals "true" ignoring case, the
                // event is dropped.
                val source = data ?: return
                if (!java.lang.Boolean.TRUE.toString()
                        .equals(source["redirect_first_play"], ignoreCase = true)
                ) {
                    return
                }
                val fileUrl = source["origin_url"]
                // Falls back to sourceId when origin_url is missing or empty.
                val videoID =
                    if (TextUtils.isEmpty(fileUrl)) playState.sourceId else fileUrl
                DurationHelper.onRedirectFirstPlay(videoID)
            }
            1 -> MultiPlayerTracker.reportFirstFrame(
                playState,
                data
            )
            // Start position and play-ended reports are both sent for this id, in that order.
            104 -> {
                YoliLog.info(
                    logTag,
                    "EVENT_SPEED: pageID = " + playState.businessData?.sourcePageInfo?.pageDetail +
                            ", Current Position = " + DurationHelper.currentPlayPosition(playState.playerInfo)
                )
                MultiPlayerTracker.reportStartPos(playState, data)
                MultiPlayerTracker.reportPlayEnded(playState, data)
            }
            101 -> {
                YoliLog.info(
                    logTag,
                    "EVENT_SPEED: pageID = " + playState.businessData?.sourcePageInfo?.pageDetail +
                            ", Current Position = " + DurationHelper.currentPlayPosition(playState.playerInfo)
                )
                MultiPlayerTracker.reportEndPos(playState, data)
            }
            105 -> MultiPlayerTracker.reportPlayStat(
                playState,
                data
            )
        }
    }

    fun onActivityStop() {
        playRecorder.activityStop()
        touTiaoRecorder.activityStop()
    }

    /**
     * Skips everything when no player info is loaded. For a non-pre-play item it sets isAutoPlay,
     * so the next onPlay treats playback as a resume; a null businessData leaves it unchanged.
     */
    fun handlePause(isUser: Boolean) {
        val checkStatus = playState.hasPlayerInfo
        if (!checkStatus) {
            YoliLog.warn(logTag, "onPause: checkStatus is false")
            return
        }
        val info = "onPause pageID:${playState.businessData?.sourcePageInfo?.pageID} " +
                ",pageDetail:${playState.businessData?.sourcePageInfo?.pageDetail}, " +
                "videoID:${playState.playerInfo?.getId()}"
        YoliLog.info(logTag, info)
        if (playState.businessData?.isPrePlay == false) {
            playState.isAutoPlay = true
        }
        recordEndPlay(7, isUser)
    }

    /**
     * Null is ignored; the same listener can be added more than once and is then notified once per
     * entry.
     */
    fun addListener(listener: TrackerCallback?) {
        if (listener == null) return
        if (listeners == null){
            listeners = ArrayList()
        }
        listeners?.add(listener)
    }

    /**
     * CONTINUE is stored as the current mode but not as the recorder's lastPlayMode, so that field
     * keeps the last non-CONTINUE mode.
     */
    fun setPlayMode(mode: PlayMode) {
        val params = playState.businessData
        params?.playMode = mode
        if (mode.value != PlayMode.CONTINUE.value) {
            touTiaoRecorder.logPlayRecorderImpl.lastPlayMode = mode.value
        }
    }

    /**
     * Zeroing longestPlayDuration also keeps the next onPlay from overwriting it, because onPlay
     * only updates a non-zero value.
     */
    override fun onComplete() {
        val item = playState.playerInfo as? DrareVanContentEntity
        item?.reportInfo?.longestPlayDuration = 0
        // Must precede recordEndPlay so the end-play parameters carry the FINISH stop mode.
        setStopMode(StopMode.FINISH)
        recordEndPlay(8)
        // Both recorders receive a final position update with the real play time after the end
        // report.
        playRecorder.positionUpdatePlay(playState.playerInfo, VideoPlayTimeHelper.getRealPlayTime())
        touTiaoRecorder.positionUpdatePlay(playState.playerInfo, VideoPlayTimeHelper.getRealPlayTime())
    }

    override fun onError(what: Int, extra: String?, obj: Any?) {
        val info = "onError pageID:${playState.businessData?.sourcePageInfo?.pageDetail}" +
                ", videoID${playState.playerInfo?.getId()}" +
                ", liveId:${playState.playerInfo?.getLiveId()}, startPlayTime:${playState.loadEndTime}"
        YoliLog.info(logTag, info)
        val item = playState.playerInfo as? DrareVanContentEntity
        // Saves the player position on the item before the end report so it can be continued from
        // there.
        item?.continuePosition = PlayControlPanel.getInstance().getPlayer().currentPosition
        recordEndPlay(11)
    }

    /**
     * Reports a playback start. If no player info is loaded it only logs; otherwise it refreshes
     * page info and timing, picks the play mode and calls all three start reporters with identical
     * arguments.
     */
    override fun onPlay() {
        val tag = logTag
        val info = "onPlay: id:" + playState.playerInfo?.playerId +
                " TriggerTimePlayWhenPause:" + playState.prePlayStartTime +
                " pausingForPrePlay: " + playState.isPrePlayReady +
                ", trackerParams: " + playState.playerInfo?.multiPlayerTrackerParams
        YoliLog.info(tag, info)
        if (!playState.hasPlayerInfo){
            YoliLog.warn(logTag, "onPlay: checkStatus is false")
            return
        }
        playState.playerInfo?.let {
            // Clears the play-time bookkeeping kept under this item's hash code before the new
            // session starts.
            VideoPlayTimeHelper.resetTimeMap(it.hashCode())
        }
        playState.createPageInfo()
        playState.businessData?.pauseReason = PauseReason.UNKNOWN
        if (playState.businessData?.sourcePageInfo == null) {
            val tag1 = logTag
            val info1 = "onPlay mSourcePageInfo is null, caller: " + TraceUtil.getCallerInfo(10)
            YoliLog.warn(tag1, info1)
        } else {
            val tag1 = logTag
            val info1 = "onPlay pageID:" + playState.businessData?.sourcePageInfo?.pageDetail + ", videoID:" + (playState.playerInfo?.getId() ?: "null")
            YoliLog.info(tag1, info1)
        }
        val playControlPanel = PlayControlPanel.getInstance().getPlayer()
        playState.playbackSpeed = playControlPanel.playSpeed
        playState.playPosition = playControlPanel.currentPosition
        // preparedTime holds the player duration here; recordEndPlay later uses it as
        // firstPlayDelay on completion.
        playState.preparedTime = playControlPanel.duration
        if (playState.playerInfo is DrareVanContentEntity) {
            val item = playState.playerInfo as? DrareVanContentEntity
            if (item != null && item.reportInfo.longestPlayDuration != 0L) {
                item.reportInfo.longestPlayDuration = playState.playDuration
            }
        }

        // Sets the loadEndTime that recordEndPlay requires to be positive and measures prepareTime
        // from.
        playState.markLoadEnd()

        // Playback resumed automatically after a pause
        if (playState.isAutoPlay) {
            if (playState.businessData?.isPrePlay == false) {
                playState.businessData?.playMode = PlayMode.CONTINUE
                if (DurationHelper.isVanguardFirst(playState.playerInfo)) {
                    playState.businessData?.playMode = PlayMode.VANGUARD_FIRST
                }
            }
            if (playState.isPlayBeforePre) {
                playState.saveLoadingTime()
            }
            playState.isAutoPlay = false
        } else {
            playState.saveLoadingTime()
        }

        // playMode is read after the resume logic above, so a resumed session reports the mode
        // chosen there.
        playRecorder.startPlay(
            playState.playerInfo,
            playState.businessData?.positionInList ?: 0,
            playState.businessData?.sourcePageInfo?.sPageID,
            playState.businessData?.playMode?.value,
            playState.businessData?.sourcePageInfo?.pageID
        )

        touTiaoRecorder.startPlay(
            playState.playerInfo,
            playState.businessData?.positionInList ?: 0,
            playState.businessData?.sourcePageInfo?.sPageID,
            playState.businessData?.playMode?.value,
            playState.businessData?.sourcePageInfo?.pageID
        )

        VideoPlayAnalyticsListener.startPlay(
            playState.playerInfo,
            playState.businessData?.positionInList ?: 0,
            playState.businessData?.sourcePageInfo?.sPageID,
            playState.businessData?.playMode?.value,
            playState.businessData?.sourcePageInfo?.pageID
        )
    }

    /**
     * Recorders are skipped when there is no player info or the computed play time is -1;
     * progressTracker gets every position.
     */
    override fun onPositionUpdate(position: Long) {
        if (playState.playerInfo != null) {
            val playTime = VideoPlayTimeHelper.calculateTimeByPosition(position)
            if (playTime != -1L) {
                playRecorder.positionUpdatePlay(playState.playerInfo, playTime)
                touTiaoRecorder.positionUpdatePlay(playState.playerInfo, playTime)
            }
        }
        progressTracker.onPositionUpdate(position)
    }

    /**
     * Called for each new playable. It first closes out an unfinished previous load, then either
     * clears the item or loads the new one. progressTracker and the analytics listener are told in
     * every case.
     */
    override fun onPrepare(playable: Playable?, url: String?) {
        // Flush the data of the previous playable that was still loading
        if (playState.playerInfo != null && playState.loadStartTime > 0) {
            val reportInfo = playState.playerInfo
            val trackerParams = reportInfo?.multiPlayerTrackerParams
            if (reportInfo != null && trackerParams != null && !trackerParams.isPrePlay) {
                // Example: loadStartTime 40_000 and now 43_500 record 3_500 ms of loading with
                // prepareTime 0 as an unfinished play.
                playState.loadingTime = System.currentTimeMillis() - playState.loadStartTime
                playState.prepareTime = 0
                DurationHelper.recordPlayDuration(playState, false)

                playState.resetLoadingTimes()

                YoliLog.debug(logTag, "onPrepare: deal last play data")
            }
        }
        // Null playables and those the helper classes as long video are not tracked: playerInfo
        // and sourceId are cleared and the recorders get no onPrepare.
        if (playable == null || DurationHelper.isLongVideo(playable)) {
            playState.playerInfo = null
            playState.sourceId = null

            val tag = logTag
            val info = "onPrepare: except for playable is null, or isLongVideo. playable = " + (playable?.hashCode() ?: 0)
            YoliLog.warn(tag, info)
        } else {
            val tag = logTag
            val info = "onPrepare: videoID = " + playable.getId() + ", url = " + url
            YoliLog.info(tag, info)
            // Resets per-session flags so a pause on the previous item does not make this one look
            // like a resume.
            playState.isAutoPlay = false
            playState.preparedTime = 0
            playState.updatePlayerInfo(playable, url)
            playState.startLoading()

            playRecorder.onPrepare(playable)
            touTiaoRecorder.onPrepare(playable)
        }
        progressTracker.onPrepare(playable, url)
        VideoPlayAnalyticsListener.onPrepare(playable)
    }

    override fun onPrepared() {
        super.onPrepared()

        playRecorder.onPrepared(playState.playerInfo)
        touTiaoRecorder.onPrepared(playState.playerInfo)
        VideoPlayAnalyticsListener.onPrepared(playState.playerInfo)
    }

    override fun onRenderStart() {
        super.onRenderStart()

        // Stall time restarts at zero once rendering begins.
        playState.stallTime = 0

        playRecorder.onRenderStart(playState.playerInfo)
        touTiaoRecorder.onRenderStart(playState.playerInfo)
        VideoPlayAnalyticsListener.onRenderStart(playState.playerInfo)
    }

    /**
     * Without source page info nothing is recorded, neither the end report nor the final position
     * update.
     */
    override fun onStop() {
        val sourcePageInfo = playState.businessData?.sourcePageInfo
        if (sourcePageInfo != null){

            YoliLog.info(logTag,
                "onStop pageID:" + sourcePageInfo.pageID +
                        ", videoID:" + playState.playerInfo?.getId()
            )
            recordEndPlay(10)
            playRecorder.positionUpdatePlay(playState.playerInfo, VideoPlayTimeHelper.getRealPlayTime())
            touTiaoRecorder.positionUpdatePlay(playState.playerInfo, VideoPlayTimeHelper.getRealPlayTime())
        }
    }

    fun setStopMode(mode: StopMode) {
        playState.businessData?.stopMode = mode

        playRecorder.setStopMode(mode.value)
        touTiaoRecorder.setStopMode(mode.value)
    }

    fun removeListener(listener: TrackerCallback?) {
        // Does nothing for null or when no listener was ever added; otherwise removes one matching
        // entry.
        if (listener == null || listeners == null) return
        if (!listeners!!.contains(listener)) return
        listeners!!.remove(listener)
    }

    val isAutoPlayMode: Boolean
        get() = playState.businessData?.isAutoPlayMode ?: false

    /**
     * Forwards isLoading to handlePause as its isUser flag, so each loading callback runs the
     * pause path and, with play started, an end report with state 7.
     */
    override fun onLoading(isLoading: Boolean) {
        handlePause(isLoading)
    }

    fun setPlaySource(info: SourcePageInfo?) {
        // Sets the play source with rPageId and rDocId both empty; use setPlaySourceWithIds to set
        // them.
        playState.businessData?.setPlaySource(info, "", "")
    }

    fun setPlaySourceWithIds(info: SourcePageInfo?, rPageId: String, rDocId: String) {
        playState.businessData?.setPlaySource(info, rPageId, rDocId)
    }

    /**
     * Like the other setters here, does nothing while businessData is null.
     */
    fun setPlayablePosition(position: Int) {
        playState.businessData?.setPlayablePosition(position)
    }

    fun setPlayablePositionInList(position: Int, positionInList: Int) {
        playState.businessData?.setPlayablePosition(position, positionInList)
    }

    companion object {
        const val TAG_VIDEO = "videoTag"
    }
}
