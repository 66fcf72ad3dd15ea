/*
 * Times the stages of starting playback on a detail page, using the LifecycleListener callbacks as
 * stage markers rather than for their usual meaning. init() records startTime, and each later
 * callback logs a duration measured from it. Callbacks that open a stage store their own start
 * field, and the matching closing callback logs a take measured from that field. The stages pair
 * up as onExit/onProgress, onShow/onReady, onResume/onPrepare, onDestroy/onHide,
 * onPause/onComplete and onStart/onRetry, with init/onSeek covering the whole run. Most steps are
 * also sent to FilmDetailReportManager, and in the auto-test or debug setting some stages are also
 * marked with TraceUtil begin/end calls.
 */
package analytics

import app.film.report.FilmDetailReportManager
import app.log4.YoliLog
import app.player2.LifecycleListener
import app.pref.PrefsHelper
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import com.heytap.yoli.component.utils.TraceUtil

/**
 * Holds per-run state, so reusing one instance for another playback without calling init() again
 * keeps the old startTime and stage starts.
 */
class DetailPlayerAnalytics : LifecycleListener {

    /**
     * Wall-clock milliseconds from System.currentTimeMillis; while it is still 0 because init()
     * has not run, every duration equals the raw current time.
     */
    var startTime: Long = 0
    var initObrilorStartTime: Long = 0
    var loadObrilorStartTime: Long = 0
    /**
     * Set by onShow and read by onReady; for example, init at 1000 ms, onShow at 1200 and onReady
     * at 1500 give an initMgEnd duration of 500 and a take of 300.
     */
    var initMgStartTime: Long = 0
    var loadHistoryStartTime: Long = 0
    var playerPreparedStartTime: Long = 0
    var loadVideoDataStartTime: Long = 0

    /**
     * These names double as log text, as step keys passed to FilmDetailReportManager and as
     * TraceUtil section names, so renaming one changes what the report receives.
     */
    var logTag = "DetailPlayerAnalytics"
    var playerPlayingName = "playerPlaying"

    var loadObrilorStartName = "loadObrilorStart"
    var loadObrilorEndName = "loadObrilorEnd"
    var initMgStartName = "initMgStart"
    var initMgEndName = "initMgEnd"
    var playerPreparedStartName = "playerPreparedStart"
    var playerPreparedEndName = "playerPreparedEnd"

    /**
     * These three names are used only for log text and trace sections, never as report step keys.
     */
    var loadHistoryName = "loadHistory"
    var playerPrepareName = "playerPrepare"
    var loadVideoDataName = "loadVideoData"


    /**
     * Must run before every other callback, since each duration below subtracts startTime.
     */
    override fun init() {
        startTime = System.currentTimeMillis()
        if (PrefsHelper.isUseAutoTestEnvOrDebug()) {
            TraceUtil.begin(playerPlayingName)
        }
    }

    /**
     * Starts the loadObrilor stage; onProgress computes its take from loadObrilorStartTime.
     */
    override fun onExit(sid: String?, data: Any?) {
        loadObrilorStartTime = System.currentTimeMillis()
        val duration = loadObrilorStartTime - startTime
        YoliLog.info(logTag, "$loadObrilorStartName duration: $duration")
        if (PrefsHelper.isUseAutoTestEnvOrDebug()) {
            TraceUtil.begin(loadObrilorStartName)
        }
        // data is cast with as?, so a null payload or one of another type is reported with a null
        // bean instead of throwing.
        FilmDetailReportManager.reportPlayStep(sid, loadObrilorStartName, duration, data as? VideoDetailBean)
    }

    /**
     * Opens the initMg stage that onReady closes, without opening a trace section.
     */
    override fun onShow(sid: String?, data: Any?) {
        initMgStartTime = System.currentTimeMillis()
        val duration = initMgStartTime - startTime
        YoliLog.info(logTag, "$initMgStartName, duration: $duration")
        FilmDetailReportManager.reportPlayStep(sid, initMgStartName, duration, data as? VideoDetailBean)

    }

    /**
     * Ends the loadHistory stage begun in onDestroy; if onDestroy has not run,
     * loadHistoryStartTime is 0 and the take equals the current epoch time.
     */
    override fun onHide(sid: String?) {
        if (PrefsHelper.isUseAutoTestEnvOrDebug()) {
            TraceUtil.end()
        }
        var e = System.currentTimeMillis()
        YoliLog.info(
            logTag,
            "$loadHistoryName end duration: ${e - startTime}, take: ${e - loadHistoryStartTime}"
        )
    }

    /**
     * The take depends on onResume having set initObrilorStartTime; if it has not, the take is
     * measured from zero.
     */
    override fun onPrepare(sid: String?, data: Any?) {
        var e = System.currentTimeMillis()
        var duration = e - startTime
        var take = e - initObrilorStartTime
        var videoDetailBean = data as? VideoDetailBean
        YoliLog.info(logTag, "initObrilorEnd, duration: $duration, take: $take")
        FilmDetailReportManager.reportPlayStep(sid, "initObrilorEnd", duration, videoDetailBean)
    }

    /**
     * Starts the initObrilor stage that onPrepare measures.
     */
    override fun onResume(sid: String?, data: Any?) {
        initObrilorStartTime = System.currentTimeMillis()
        var videoDetailBean = data as? VideoDetailBean
        var duration = initObrilorStartTime - startTime
        YoliLog.info(logTag, "initObrilorStart, duration: $duration")
        FilmDetailReportManager.reportPlayStep(sid, "initObrilorStart", duration, videoDetailBean)
    }

    /**
     * Only records the loadHistory start and opens its trace; nothing is logged or reported until
     * onHide.
     */
    override fun onDestroy(sid: String?) {
        loadHistoryStartTime = System.currentTimeMillis()
        if (PrefsHelper.isUseAutoTestEnvOrDebug()) {
            TraceUtil.begin(loadHistoryName)
        }
    }

    /**
     * Opens the loadVideoData stage that onComplete closes; it is logged but not sent to
     * FilmDetailReportManager.
     */
    override fun onPause(sid: String?) {
        if (PrefsHelper.isUseAutoTestEnvOrDebug()) {
            TraceUtil.begin(loadVideoDataName)
        }
        loadVideoDataStartTime = System.currentTimeMillis()
        YoliLog.info(
            logTag,
            "loadVideoDataStart duration: ${loadVideoDataStartTime - startTime}"
        )
    }

    /**
     * Opens the playerPrepare trace and the playerPrepared stage that onRetry closes; the title
     * and source type in the log print as null when data is not a VideoDetailBean.
     */
    override fun onStart(sid: String?, data: Any?) {
        if (PrefsHelper.isUseAutoTestEnvOrDebug()) {
            TraceUtil.begin(playerPrepareName)
        }
        playerPreparedStartTime = System.currentTimeMillis()
        var duration = playerPreparedStartTime - startTime
        var videoDetailBean = data as? VideoDetailBean
        YoliLog.info(
            logTag,
            "$playerPreparedStartName duration: $duration , TITLE: ${videoDetailBean?.metadata?.title}, SOURCE: ${videoDetailBean?.sourceType}"
        )
        FilmDetailReportManager.reportPlayStep(
            sid,
            playerPreparedStartName,
            duration,
            videoDetailBean
        )


    }

    /**
     * Uses reportPlayStepWithTake so the report carries both the total duration and the initMg
     * take; without a prior onShow the take is measured from zero.
     */
    override fun onReady(sid: String?, data: Any?) {
        var endTime = System.currentTimeMillis()
        var duration = endTime - startTime
        var spend: Long = endTime - initMgStartTime
        var videoDetailBean = data as? VideoDetailBean
        YoliLog.info(logTag, "$initMgEndName, duration: $duration, take: $spend ")
        FilmDetailReportManager.reportPlayStepWithTake(sid, initMgEndName, duration, spend, videoDetailBean)
    }

    /**
     * Closes the playerPrepared stage opened in onStart and reports both the total duration and
     * the take since that start.
     */
    override fun onRetry(sid: String?, data: Any?) {
        if (PrefsHelper.isUseAutoTestEnvOrDebug()) {
            TraceUtil.end()
        }
        var endTime = System.currentTimeMillis()
        var duration = endTime - startTime
        var spend = endTime - playerPreparedStartTime
        var videoDetailBean = data as? VideoDetailBean
        YoliLog.info(logTag, "$playerPreparedEndName duration: $duration, take: $spend")
        FilmDetailReportManager.reportPlayStepWithTake(
            sid,
            playerPreparedEndName,
            duration,
            spend,
            videoDetailBean
        )
    }

    override fun onProgress(sid: String?, data: Any?) {
        if (PrefsHelper.isUseAutoTestEnvOrDebug()) {
            TraceUtil.end()
        }
        var endTime = System.currentTimeMillis()
        var duration = endTime - startTime
        // The take is measured from the loadObrilor start set in onExit.
        var spend = endTime - loadObrilorStartTime
        YoliLog.info(logTag, "$loadObrilorEndName duration: $duration, take: $spend ")
        var videoDetailBean = data as? VideoDetailBean
        FilmDetailReportManager.reportPlayStepWithTake(
            sid,
            loadObrilorEndName,
            duration,
            spend,
            videoDetailBean
        )
    }

    /**
     * Marks the point playback is reached, so its duration is the full time from init to playing.
     */
    override fun onSeek(sid: String?, data: Any?) {
        var duration = System.currentTimeMillis() - startTime
        var videoDetailBean = data as? VideoDetailBean
        YoliLog.info(
            logTag,
            "$playerPlayingName duration: $duration,  TITLE: ${videoDetailBean?.metadata?.title}, SOURCE: ${videoDetailBean?.sourceType}"
        )
        if (PrefsHelper.isUseAutoTestEnvOrDebug()) {
            // Closes the playerPlaying trace opened in init() after the log line.
            TraceUtil.end()
        }
        FilmDetailReportManager.reportPlayStep(sid, playerPlayingName, duration, videoDetailBean)
    }

    /**
     * Closes the loadVideoData stage from onPause; the result is logged only, not reported.
     */
    override fun onComplete(sid: String?) {
        if (PrefsHelper.isUseAutoTestEnvOrDebug()) {
            TraceUtil.end()
        }
        var endTime = System.currentTimeMillis()
        YoliLog.info(
            logTag,
            "loadVideoDataEnd duration: ${endTime - startTime}, take: ${endTime - loadVideoDataStartTime}"
        )
    }
}
