package app.award.watch

import android.os.SystemClock
import app.log4.YoliLog
import app.service.ServiceRouter
import com.heytap.yoli.commoninterface.award.provide.connector.IAwardTaskService
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean

/**
 * Tracks how long a long video is watched, for the award (credits) watch task, and reports the
 * time to the award task service when playback stops or completes; the total is then cleared so
 * the same time is never reported twice.
 *
 * Time counts between start and pause/stop (wall time on the elapsed clock). When the player's own
 * real play time is handed in (setPlayTime and its aliases) it wins over the wall time. The
 * players call it under several names (startTracking/onStarted, pauseTracking/onPaused,
 * stopTracking/endTracking/onStopped, completeTracking/onCompleted ...); the aliases do the same.
 *
 * @param isDetailPage true for the detail page player, false for a channel's window player.
 */
class PlayTimeTracker(private val isDetailPage: Boolean) {

    private var sid: String? = null
    private var parentSid: String? = null
    private var vid: String? = null
    private var videoDetail: VideoDetailBean? = null
    private var sourcePageInfo: SourcePageInfoEntity? = null

    private var duration = 0L
    private var playedPosition = 0L
    private var realPlayTime = 0L

    // 单位：毫秒
    private var startTime = 0L
    private var accumulated = 0L

    private var awardTaskService: IAwardTaskService? = null

    fun setSid(sid: String?) {
        this.sid = sid
    }

    fun setContentId(contentId: String?) = setSid(contentId)

    fun setParentSid(parentSid: String?) {
        this.parentSid = parentSid
    }

    fun setFilmVid(vid: String?) {
        this.vid = vid
    }

    fun setVideoDetail(videoDetail: VideoDetailBean?) {
        this.videoDetail = videoDetail
        videoDetail?.vid?.let { vid = it }
    }

    fun setSourcePageInfo(sourcePageInfo: SourcePageInfoEntity?) {
        this.sourcePageInfo = sourcePageInfo
    }

    fun setDuration(duration: Long) {
        this.duration = duration
    }

    fun setVideoDuration(duration: Long) = setDuration(duration)

    /** The player's real play time (ms) for the current session. */
    fun setPlayTime(playTime: Long) {
        realPlayTime = playTime
    }

    fun setRealPlayTime(playTime: Long) = setPlayTime(playTime)

    fun recordPlayTime(playTime: Long) = setPlayTime(playTime)

    /** The latest played position (ms). */
    fun updateProgress(position: Long) {
        playedPosition = position
    }

    fun updatePlayedTime(position: Long) = updateProgress(position)

    fun recordPosition(position: Long) = updateProgress(position)

    fun startTracking() {
        // A span still running is folded into the total first, so a repeated start loses nothing.
        accumulate()
        startTime = SystemClock.elapsedRealtime()
        YoliLog.info(TAG, "start sid:${contentId()} detail:$isDetailPage")
    }

    fun onStarted() = startTracking()

    fun pauseTracking() {
        accumulate()
        YoliLog.info(TAG, "pause sid:${contentId()} total:${total()}")
    }

    fun onPaused() = pauseTracking()

    fun stopTracking() {
        accumulate()
        report("stop")
    }

    fun endTracking() = stopTracking()

    fun onStopped() = stopTracking()

    fun completeTracking() {
        accumulate()
        if (duration > 0) {
            playedPosition = duration
        }
        report("complete")
    }

    fun onCompleted() = completeTracking()

    private fun accumulate() {
        if (startTime > 0L) {
            accumulated += (SystemClock.elapsedRealtime() - startTime).coerceAtLeast(0L)
            startTime = 0L
        }
    }

    private fun total(): Long = if (realPlayTime > 0L) realPlayTime else accumulated

    private fun contentId(): String? = sid ?: parentSid

    /** Nothing is reported unless time was watched; the counters are cleared either way. */
    private fun report(reason: String) {
        val total = total()
        if (total > 0L) {
            getAwardTaskService()?.reportTaskEvent(contentId(), vid, total)
        }
        YoliLog.info(
            TAG,
            "$reason sid:${contentId()} vid:$vid total:$total position:$playedPosition/$duration detail:$isDetailPage"
        )
        accumulated = 0L
        realPlayTime = 0L
        startTime = 0L
    }

    private fun getAwardTaskService(): IAwardTaskService? {
        if (awardTaskService == null) {
            awardTaskService = try {
                ServiceRouter.getService(IAwardTaskService::class.java)
            } catch (e: Exception) {
                YoliLog.error(TAG, "award task service unavailable: ${e.message}")
                null
            }
        }
        return awardTaskService
    }

    companion object {
        private const val TAG = "PlayTimeTracker"
    }
}
