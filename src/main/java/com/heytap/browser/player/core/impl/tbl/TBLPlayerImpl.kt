/*
 * Adapts an IMediaPlayer created through TBLPlayerManager to the VideoPlayer interface, and
 * registers itself in init as every one of that player's listeners. Public commands (setPlayInfo,
 * startPlayback, pause, seekTo, stop) and player callbacks (onPrepared, onIsPlayingChanged,
 * onPlayerStateChanged, onCompletion, onError) move a shared integer state between values, and
 * most commands act only in certain states. Playback events go to the PlayIdListener and report
 * maps to the TrackerCallback. While playing, a PositionUpdater runnable on the main looper pushes
 * positions every 500 ms, sharing position and seekTarget with the seek and report code.
 */
package com.heytap.browser.player.core.impl.tbl

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.SurfaceView
import android.view.TextureView
import logging.AppLog
import com.heytap.browser.player.common.IPlayTracer
import com.heytap.browser.player.common.PlayerConfig
import com.oplus.tblplayer.IMediaPlayer
import com.oplus.tblplayer.TBLPlayerManager
import com.oplus.tblplayer.config.PlayerConfiguration
import com.oplus.tblplayer.monitor.Report
import config6.PlayerConfigKeys
import java.io.PrintWriter
import java.io.StringWriter
import java.util.HashMap
import app.log2.LogHelper
import app.log2.MapUtils
import app.log2.ObjectFormatter
import app.media3.PlayInfo2
import player.api.PlayIdListener
import player.api.TrackerCallback
import player.api.VideoPlayer
import app.media4.MediaSourceUtil

class TBLPlayerImpl(
    ctx: Context,
    rendererMode: Int,
    config: PlayerConfig?
) : VideoPlayer, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener,
    IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnSeekCompleteListener,
    IMediaPlayer.OnVideoSizeChangedListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnPlaybackResultListener,
    IMediaPlayer.OnPlayerEventListener, IMediaPlayer.OnInfoListener {

    private val mediaPlayer: IMediaPlayer
    private val tag: String
    /**
     * Read from config in init, defaulting to true; it goes into the player configuration and also
     * gates the focus-lost report in refresh and the suppression in onPlaybackResult.
     */
    private val activeReportModeEnabled: Boolean
    private val mainHandler: Handler
    /**
     * A single runnable instance, so removeCallbacks can find and cancel the chain it posts to
     * itself.
     */
    private val positionUpdater: PositionUpdater = PositionUpdater()

    private var playerListener: PlayIdListener? = null
    private var reportListener: TrackerCallback? = null
    private var playableRes: PlayInfo2? = null
    /**
     * Starts at 0, which PositionUpdater treats as a stop state; every transition in this class is
     * keyed on these integers.
     */
    private var state: Int = 0
    /**
     * Set when refresh has already sent a report, so onPlaybackResult skips the next one; prepare
     * clears it.
     */
    private var reportedFocusLost: Boolean = false
    /**
     * -1 means no error is recorded; onError stores its extra code here and most commands reset
     * it.
     */
    private var lastErrorCode: Int = -1
    /**
     * The last position pushed by PositionUpdater or cancelPositionUpdate, not read live from the
     * player; addErrorPosition reports this value.
     */
    private var position: Long = 0L

    private var tracer: IPlayTracer? = null


    /**
     * 记录播放进度更新状态的变量
     */
    private var positionUpdateScheduled = false

    /**
     * 记录到seek的时间
     */
    private var seekTarget = -1L

    companion object {
        /**
         * Interval between PositionUpdater runs after the first one, which is posted without
         * delay.
         */
        private const val POSITION_UPDATE_DELAY_MS = 500L
    }

    override fun setPlayerListener(listener: TrackerCallback?) {
        this.reportListener = listener
    }

    override fun setPlayTracer(tracer: IPlayTracer?) {
        this.tracer = tracer
    }

    override fun setPlayStateListener(listener: PlayIdListener?) {
        this.playerListener = listener
    }

    override fun setRepeatMode(repeatMode: Int) {
        // Only repeat mode 2 turns looping on and any other value turns it off, so
        // setRepeatMode(1) followed by getRepeatMode returns 0.
        mediaPlayer.isLooping = repeatMode == 2
    }

    override fun getRepeatMode(): Int {
        return if (mediaPlayer.isLooping) 2 else 0
    }

    /**
     * Writes into the given map when there is one, so the caller's map is changed and returned; a
     * null input gets a new HashMap. Example: a position of 42000 adds errorPos = "42000".
     */
    private fun addErrorPosition(extras: MutableMap<String, String>?): MutableMap<String, String> {
        val context = extras ?: HashMap()
        context["errorPos"] = position.toString()
        return context
    }

    /**
     * With an unknown duration (zero or less), the position passes through unchanged and
     * seekTarget is left alone. Otherwise, with a duration of 60000, -500 becomes 0, 70000 becomes
     * 60000 and 30000 stays. seekTarget takes the result, except at the end, where it is 0 so
     * notifyPosition never overrides a reading.
     */
    private fun clampSeekPosition(positionMs: Long): Long {
        val duration = mediaPlayer.duration
        if (duration <= 0) {
            return positionMs
        }

        val result = when {
            positionMs < 0 -> 0L
            positionMs > duration -> duration
            else -> positionMs
        }

        seekTarget = if (result == duration) {
            0
        } else {
            result
        }

        return result
    }

    private fun canSeek(): Boolean {
        // Seeking is allowed unless the state is 11 with one of these two error codes.
        if (state != 11) return true
        return !(lastErrorCode == 20000 || lastErrorCode == 17000)
    }

    /**
     * 定时更新进度UI
     */
    private fun schedulePositionUpdate() {
        // The flag stops a second chain of updates from starting while one is already running.
        if (positionUpdateScheduled) {
            return
        }
        positionUpdateScheduled = true
        // Removing first drops any callback still queued from an earlier chain before posting a
        // new immediate run.
        mainHandler.removeCallbacks(positionUpdater)
        mainHandler.post(positionUpdater)
    }

    private fun cancelPositionUpdate() {
        positionUpdateScheduled = false

        mainHandler.removeCallbacks(positionUpdater)

        // onCompletion sets state 8 before calling here, so the final update snaps to the duration
        // (or to 0 when the duration is unknown) even if the last tick lagged behind.
        if (state == 8 && position != mediaPlayer.duration) {
            // 在播放结束时，确保 UI 上的位置是播放的总时间长度
            position = if (mediaPlayer.duration > 0L) {
                mediaPlayer.duration
            } else {
                0
            }
            playerListener?.onPositionUpdate(position)
        }
    }

    override fun prepare() {
        // Only logs and clears reportedFocusLost, which lets onPlaybackResult send reports again
        // after refresh sent one.
        LogHelper.info("PlayerCore", tag, "onPlayFocusGet state:%s  tracker: %s", state, ObjectFormatter.describe(reportListener))
        reportedFocusLost = false
    }

    override fun setPlayInfo(playableRes: PlayInfo2?, params: PlayerConfig?) {
        // A null or sourceless resource leaves all state and the player untouched.
        if (playableRes == null || !playableRes.hasSources()) {
            logInfo("play PlayableRes invalid PlayableRes:%s", ObjectFormatter.describe(playableRes))
            return
        }
        logInfo("play PlayableRes:%s", playableRes.toString())
        playPending = false
        positionUpdateScheduled = false
        seekTarget = 0L
        position = 0L
        this.playableRes = playableRes

        // Evaluated before state and lastErrorCode are overwritten, so it reflects the error from
        // the previous item.
        val canSeek = canSeek()
        // With autoPlay the state is 2, which onPrepared starts right away; otherwise it is 1,
        // which waits in 3 for startPlayback.
        state = if (playableRes.autoPlay) 2 else 1

        playerListener?.onPlayIdChanged(playableRes.getFirstUrl())

        // The reset comes before the seek and the data source, so the new item starts on a cleared
        // player.
        mediaPlayer.reset()

        val startPosition = playableRes.startPosition

        if (startPosition > 0) {
            if (canSeek) {
                mediaPlayer.seekTo(startPosition)
            } else {
                AppLog.warn(tag, "play PlayableRes: no enableSeekTo, mLastPlayErrorCode = $lastErrorCode")
            }
        }
        mediaPlayer.setDataSource(MediaSourceUtil.buildFromSource(playableRes))
        mediaPlayer.prepareAsync()
        // Cleared only after the new source is handed over, so canSeek above still saw the old
        // code.
        lastErrorCode = -1
    }

    override fun clearVideoTextureView(vt: TextureView?) {
        try {
            mediaPlayer.clearVideoTextureView(vt)
        } catch (e: Exception) {
            val sw = StringWriter()
            // The whole stack trace goes to the log instead of the exception escaping to the
            // caller.
            e.printStackTrace(PrintWriter(sw, true))
            LogHelper.warn("PlayerCore", tag, sw.toString())
        }
    }

    override fun getDuration(): Long {
        // Any exception from the player yields 0, the same value clampSeekPosition treats as an
        // unknown duration.
        return runCatching { mediaPlayer.duration }
            .getOrElse {
                LogHelper.error("PlayerCore", tag, "get duration error: " + it.localizedMessage)
                0L
            }
    }

    override fun startPlayback(autoPlay: Boolean) {
        logInfo("play state:%d", state)
        lastErrorCode = -1
        // States 3 and 7 start the player, and 7 also fires onReady first. State 8 restarts after
        // completion. State 6 goes back to 2 so the pending prepare will start playback. Other
        // states are ignored.
        when (state) {
            3, 7 -> {
                if (state == 7) {
                    playerListener?.onReady()
                }
                state = 4
                mediaPlayer.start()
                mediaPlayer.enableDropFramePolicy(true)
            }
            6 -> {
                state = 2
            }
            8 -> {
                state = 4
                mediaPlayer.start()
                mediaPlayer.enableDropFramePolicy(true)
            }
        }
    }

    private var playPending = false


    override fun refresh() {
        LogHelper.info("PlayerCore", tag, "onPlayFocusLost activeReportModeEnabled:%s state:%s ,isPause:%s, tracker: %s", activeReportModeEnabled.toString(), state, mediaPlayer.isPause, ObjectFormatter.describe(reportListener))
        // With active report mode off, nothing is sent and reportedFocusLost stays as it was.
        if (!activeReportModeEnabled) {
            return
        }
        reportedFocusLost =  false
        // A paused player outside state 11 sends its current report as tracker event 1, tagged
        // reportScene PlayFocusLost, and sets reportedFocusLost so onPlaybackResult drops the
        // later report.
        if (mediaPlayer.isPause && state != 11) {
            val report = mediaPlayer.currentReport
            report?.let {
                reportedFocusLost = true
                reportListener?.onTrackerEvent(1, addErrorPosition(ReportConverter.toMap(it)).toMutableMap().apply { put("reportScene","PlayFocusLost") })
            } ?: logInfo("onPlayFocusLost has no report")
        }
    }

    override fun onCompletion(mp: IMediaPlayer?) {
        // The state must be 8 before cancelPositionUpdate runs, so that it snaps the position to
        // the duration.
        state = 8
        cancelPositionUpdate()
        playerListener?.onComplete()
    }

    override fun onError(mp: IMediaPlayer?, what: Int, extra: Int, message: String?): Boolean {
        AppLog.info(tag, "onError: what = $extra, message = $message")
        state = 11
        // The extra code, not what, is stored; canSeek checks it on the next setPlayInfo.
        lastErrorCode = extra
        playerListener?.onError(extra, message, null)
        return true
    }

    override fun onInfo(mp: IMediaPlayer?, what: Int, extras: Array<out Any?>?): Boolean {
        logInfo("onInfo what: %d, curr state: %d", what, state)
        // Every info code reaches onStatus with its extras (empty if null) before the specific
        // mappings below.
        playerListener?.onStatus(what, *extras.orEmpty())
        when (what) {
            701 -> {
                playerListener?.onBufferingStart()
            }
            702 -> {
                playerListener?.onBufferingStop()
            }
            20003 -> {
                playerListener?.onRenderStart()
            }
            // Missing or mistyped extras become empty strings, and the third field is "false"
            // unless it is exactly true.
            20004 -> {
                // origin_url,redirect-url,redirect-first-play
                reportListener?.onTrackerEvent(
                    5,
                    mutableMapOf(
                        "origin_url" to (extras?.getOrNull(0) as? String).orEmpty(),
                        "redirect_url" to (extras?.getOrNull(1) as? String).orEmpty(),
                        "redirect_first_play" to ((extras?.getOrNull(2) as? Boolean) == true).toString()
                    )
                )
            }
            20005 -> {
                reportListener?.onTrackerEvent(
                    4,
                    mutableMapOf("origin_url" to (extras?.getOrNull(0) as? String).orEmpty()),
                )
            }
            20006 -> {
                reportListener?.onTrackerEvent(
                    3,
                    mutableMapOf(
                        "origin_url" to (extras?.getOrNull(0) as? String).orEmpty(),
                        "redirect_url" to (extras?.getOrNull(1) as? String).orEmpty()
                    )
                )
            }
        }
        return true
    }

    override fun onIsPlayingChanged(mediaPlayer: IMediaPlayer?, isPlaying: Boolean) {
        logInfo("onIsPlayingChanged playWhenReady:%b, mState:%d", isPlaying, state)
        if (isPlaying) {
            // Only states 3, 4, 7 and 8 become 5; a false isPlaying is ignored here, since pausing
            // is handled in onPlayerStateChanged.
            if (state == 3 || state == 4 || state == 7 || state == 8) {
                state = 5
                playerListener?.onPlay()
                schedulePositionUpdate()
            }
        }
    }

    override fun onPlaybackResult(mediaPlayer: IMediaPlayer?, report: Report?): Boolean {
        // A null report returns false; every other path returns true.
        if (report == null) return false
        // Returns without sending when refresh has already sent this playback's report.
        if (activeReportModeEnabled && reportedFocusLost) {
            logInfo("onPlaybackResult has report on onPlayFocusLost")
            return true
        }
        logInfo("onPlaybackResult activeReportModeEnabled:%s tracker: %s, report: %s", activeReportModeEnabled.toString(), ObjectFormatter.describe(reportListener), report.toString())
        reportListener?.onTrackerEvent(1, addErrorPosition(ReportConverter.toMap(report)))
        return true
    }

    override fun onPlayerStateChanged(player: IMediaPlayer?, playbackState: Int) {
        logInfo("onPlayerStateChanged playbackState:%d, mState:%d, isPause: %s", playbackState, state, mediaPlayer.isPause)
        // Any paused callback stops the updates, but only states 4, 5 and 6 move to 7 and fire
        // onPause, so a pause requested in 4 or 5 is reported here.
        if (mediaPlayer.isPause) {
            if (state == 4 || state == 5 || state == 6) {
                state = 7
                playerListener?.onPause()
            }
            cancelPositionUpdate()
        }
    }

    override fun onPrepared(player: IMediaPlayer?) {
        logInfo("onPrepared state: %d, auto play: %b", state, playableRes?.autoPlay)
        // Requests recorded before preparation finished are carried out here: 1 waits in 3, 2
        // starts, 6 pauses into 7, and 9 stops into 10; onPrepared fires in all four.
        when (state) {
            1 -> {
                state = 3
                playerListener?.onPrepared()
            }
            2 -> {
                playerListener?.onPrepared()
                state = 4
                mediaPlayer.start()
                mediaPlayer.enableDropFramePolicy(true)
            }
            6 -> {
                playerListener?.onPrepared()
                state = 7
                playerListener?.onPause()
            }
            9 -> {
                playerListener?.onPrepared()
                mediaPlayer.stop()
                state = 10
                playerListener?.onStop()
            }
        }
    }

    override fun pause(force: Boolean) {
        logInfo("pause, state: %d", state)
        lastErrorCode = -1
        // In state 2 the player is not prepared yet, so only the request is recorded and
        // onPrepared later moves 6 to 7. In 4 or 5 the player is paused, and onPlayerStateChanged
        // then moves 6 to 7.
        if (state == 2) {
            state = 6
        } else if (state == 4 || state == 5) {
            state = 6
            mediaPlayer.pause()
        }
    }

    override fun release() {
        // stop runs while playerListener is still set, so its onStop can be delivered before the
        // listener is dropped.
        stop()
        playerListener = null
        mediaPlayer.release()
        lastErrorCode = -1
    }

    override fun seekTo(positionMs: Long) {
        logInfo("seekTo pos: %d, curr state: %d", positionMs, state)
        when (state) {
            // Other states ignore the seek; the clamped value is also what PositionUpdater holds
            // as seekTarget.
            3, 5, 7, 8 -> {
                mediaPlayer.seekTo(clampSeekPosition(positionMs))
            }
        }
    }

    override fun stop() {
        logInfo("stop state:%d", state)
        lastErrorCode = -1
        cancelPositionUpdate()
        // States 1, 2 and 6 are still preparing, so 9 defers the stop to onPrepared. States 3, 4,
        // 5 and 7 stop now and fire onStop. State 8 stops without firing onStop.
        when (state) {
            1, 2, 6 -> {
                state = 9
            }
            3, 4, 5, 7 -> {
                state = 10
                mediaPlayer.stop()
                playerListener?.onStop()
            }
            8 -> {
                state = 10
                mediaPlayer.stop()
            }
        }
    }

    override fun onBufferedUpdate(player: IMediaPlayer?, percent: Int) {
        // Converts the buffered percentage into milliseconds of the duration and sends it through
        // onPositionSeek; for example, 120000 ms at 25 percent gives 30000.
        playerListener?.onPositionSeek(mediaPlayer.duration * percent / 100)
    }

    override fun onSeekComplete(mediaPlayer: IMediaPlayer?) {
        // Reports the position read from the callback's player argument; a null argument sends
        // nothing.
        mediaPlayer?.let {
            playerListener?.onSeekComplete(it.currentPosition)
        }
    }

    override fun onVideoSizeChanged(mediaPlayer: IMediaPlayer?, width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
        playerListener?.onVideoSize(width, height, unappliedRotationDegrees, pixelWidthHeightRatio)
    }

    private fun logInfo(format: String, vararg args: Any?) {
        LogHelper.info("PlayerCore", tag, format, *args)
    }

    init {
        // A missing config or key gives true.
        activeReportModeEnabled = config?.let {
            MapUtils.getTyped(it, PlayerConfigKeys.activeReportModeEnabledKey, Boolean::class.java, true)
        } ?: true
        // The hash in hex keeps the log lines of separate instances apart.
        tag = "TBLPlayerImpl@0x" + Integer.toHexString(hashCode())

        //配置播放器
        mediaPlayer = TBLPlayerManager.createPlayer(ctx, 0, PlayerConfiguration.Builder()
            .setRendererMode(rendererMode)
            .setExtractorMode(0)
            .setHighPerformanceEnabled(false)
            .setRetryWithHttpUrl(true)
            .setActiveReportModeEnabled(activeReportModeEnabled)
            .build())

        // Position updates are posted to the main looper, so the listener calls from
        // PositionUpdater run there.
        mainHandler = Handler(Looper.getMainLooper())

        //监听器
        mediaPlayer.setOnPreparedListener(this)
        mediaPlayer.setOnCompletionListener(this)
        mediaPlayer.setOnBufferingUpdateListener(this)
        mediaPlayer.setOnSeekCompleteListener(this)
        mediaPlayer.setOnVideoSizeChangedListener(this)
        mediaPlayer.setOnErrorListener(this)
        mediaPlayer.setOnPlaybackResultListener(this)
        mediaPlayer.setOnPlayerEventListener(this)
        mediaPlayer.setOnInfoListener(this)
    }

    override fun getState(): Int = this.state

    // One source and no definition list (the interface's default), so the selection is always the first.
    override fun getCurrentDefinition(): Int = 0

    override fun clearVideoSurface() {
        mediaPlayer.clearVideoSurface()
    }

    override fun clearVideoSurfaceView(sv: SurfaceView?) {
        mediaPlayer.clearVideoSurfaceView(sv)
    }

    override fun getBufferedPosition(): Long {
        return mediaPlayer.contentBufferedPosition
    }

    override fun getCurrentPosition(): Long {
        return mediaPlayer.currentPosition
    }

    override fun getPlaySpeed(): Float {
        return mediaPlayer.speed
    }

    override fun getVolume(): Float {
         return mediaPlayer.volume
    }

    override fun setPlaySpeed(speed: Float) {
        mediaPlayer.setPlaybackRate(speed)
    }

    override fun setVideoSurface(surface: Surface?) {
        mediaPlayer.setSurface(surface)
    }

    override fun setVideoSurfaceView(sv: SurfaceView?) {
        mediaPlayer.setVideoSurfaceView(sv)
    }

    override fun setVideoTextureView(tv: TextureView?) {
        mediaPlayer.setVideoTextureView(tv)
    }

    override fun setVolume(volume: Float) {
        mediaPlayer.setVolume(volume)
    }

    override fun onDownstreamSizeChanged(
        player: IMediaPlayer?,
        outputWidth: Int,
        outputHeight: Int,
        maxDecoderWidth: Int,
        maxDecoderHeight: Float
    ) {
    }

    override fun onBufferingUpdate(mp: IMediaPlayer?, percent: Int) {

    }

    inner class PositionUpdater: Runnable {
        private fun shouldStop(): Boolean {
            // States 0, 10 and 11 end the chain: run returns at once and does not repost itself.
            return state == 0 || 11 == state || 10 == state
        }

        /**
         * With a duration of 60000, 61000 becomes 60000, -20 becomes 0, and values in range pass
         * through.
         */
        private fun clampToDuration(target: Long): Long {
            val safeTarget = target.coerceAtLeast(0)
            return if (target > mediaPlayer.duration) mediaPlayer.duration else safeTarget
        }

        private fun notifyPosition(target: Long) {
            // 如果进度更新的大小小于 SeekTo 的进度，则用这个进度
            val targetPosition = if (target < seekTarget) seekTarget else target

            seekTarget = 0L
            playerListener?.onPositionUpdate(targetPosition)
        }

        override fun run() {
            if (shouldStop()) {
                return
            }

            // State 5 reports on every tick, 7 and 8 report only when the position moved, and any
            // other running state resets the position to 0 once.
            when (state) {
                5 -> {
                    position = clampToDuration(mediaPlayer.currentPosition)
                    notifyPosition(position)
                }

                7,
                8 -> {
                    val newPosition = clampToDuration(mediaPlayer.currentPosition)
                    if (position != newPosition) {
                        position = newPosition
                        notifyPosition(position)
                    }
                }

                else -> {
                    if (position != 0L) {
                        position = 0L
                        notifyPosition(0L)
                    }
                }
            }

            // Reposts after 500 ms unless the state turned to a stop state during this run.
            if (shouldContinue()) {
                mainHandler.postDelayed(this, POSITION_UPDATE_DELAY_MS)
            }
        }

        private fun shouldContinue(): Boolean {
            return !shouldStop()
        }
    }
}
