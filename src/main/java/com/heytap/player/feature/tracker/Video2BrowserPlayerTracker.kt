/*
 * Tracks a remote video's playback for reporting: bundles arriving through the IPlayProcessor
 * callbacks are unpacked, matched against a held clip, and forwarded to a
 * Video2BrowserPlayerDispatcher. A clip is held only after onPlayError receives a state bundle
 * with the PREPARED code. Until then, the seek, position and buffer callbacks return early,
 * because they compare each bundle against that held clip. While the state code is PLAYING, a
 * one-second PeriodicTask advances the held position itself and reports it, and init must run
 * first so a page-close event can report release and reset the timer.
 */
package com.heytap.player.feature.tracker

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import app.log2.LogHelper
import app.log4.YoliLog
import app.service.ServiceRouter
import app.video.util.PeriodicTask
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.browser.iflow_list.remote.RemotePlaybackInfo
import com.heytap.browser.iflow_list.remote.RemotePlaybackSeek
import com.heytap.browser.iflow_list.remote.RemotePlaybackState
import com.heytap.browser.iflow_list.v2b.IV2BServiceProxy
import com.heytap.browser.iflow_list.v2b.processor.IPlayProcessor
import com.heytap.mid_kit.common.taskcenter.awards.AwardsForVideo2BrowserPlayPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** * Description: * 上报视频播放状态 */@Route(path = "/IPlayProcessor/play")
class Video2BrowserPlayerTracker : IPlayProcessor {


    private var lastPosition = 0L
    /**
     * The clip accepted at PREPARED; later bundles are ignored unless both their uniqueId and
     * their docId match it.
     */
    private var playbackInfo: RemotePlaybackInfo? = null
    /**
     * This is the same object as the state bundle received at PREPARED, and it is mutated in place
     * by the timer, by seeks and by position updates.
     */
    private var playbackState: RemotePlaybackState? = null
    /**
     * Last code from any state bundle, stored even when no clip is held; isPlaying reads it to
     * gate each tick.
     */
    private var playState = IPlayProcessor.PlayState.IDLE.code
    private val playStateReporter = Video2BrowserPlayerDispatcher()
    /**
     * A tick runs only with a held clip and the PLAYING code; it adds one interval, clamps to the
     * length and reports. Example: length 2500 and position 2000 become 3000, which is clamped to
     * 2500, and later ticks keep reporting 2500.
     */
    private val positionTimer = PeriodicTask(UPDATE_INTERVAL_MS) {
        val info = playbackInfo ?: return@PeriodicTask
        val state = playbackState ?: return@PeriodicTask
        if (isPlaying()) {
            if (state.currentPosition < info.length) {
                state.currentPosition += UPDATE_INTERVAL_MS
            }
            if (state.currentPosition > info.length) {
                state.currentPosition = info.length
            }
            LogHelper.info(
                "PlayerCore", TAG,
                "playPositionUpdateTimer: uniqueId = ${info.uniqueId}," +
                        " docId = ${info.docId}," +
                        " currentPosition = ${state.currentPosition}"
            )
            playStateReporter.onPause(info, state)
        }
    }

    override fun onPlayStart(bundle: Bundle?) {
        if (bundle == null) {
            LogHelper.warn("PlayerCore", TAG, "playbackSeek: bundle is null, return")
            return
        }
        LogHelper.info("PlayerCore", TAG, "playbackSeek: start")
        // runCatching is inline, so the bare returns inside leave the method itself, and any
        // thrown exception is only logged.
        runCatching {
            val playbackInfo = bundle.getParcelable<RemotePlaybackInfo>("playbackInfo")
            val playbackSeek = bundle.getParcelable<RemotePlaybackSeek>("playbackSeek")
            if (playbackInfo == null || playbackSeek == null) {
                LogHelper.warn("PlayerCore", TAG, "playbackStart: playbackInfo is null, return")
                return
            }
            LogHelper.info(
                "PlayerCore", TAG,
                "playbackSeek: uniqueId = ${playbackInfo.uniqueId}," +
                        " docId = ${playbackInfo.docId}," +
                        " seekState = ${playbackSeek.state}," +
                        " progress = ${playbackSeek.progress}," +
                        " max = ${playbackSeek.max}"
            )
            // Only seek state 2 moves the position; any other seek state is only logged.
            if (playbackSeek.state == 2) {
                val info = this.playbackInfo ?: return
                val state = this.playbackState ?: return
                if (info.uniqueId != playbackInfo.uniqueId || info.docId != playbackInfo.docId) {
                    return
                }
                // The position is the seek fraction of the held length: progress 30 of max 100 on
                // a 60000 ms clip gives 18000. Float division by a max of 0 does not throw, so
                // onFailure never sees that case.
                state.currentPosition = (info.length * (playbackSeek.progress.toFloat() / playbackSeek.max)).toLong()
                val localPlaybackState = this.playbackState ?: return
                // The reporter receives the incoming clip info together with the held,
                // just-updated state.
                playStateReporter.onPrepared(playbackInfo, localPlaybackState)
            }
        }.onFailure {
            LogHelper.error("PlayerCore", TAG, "playbackSeek error: ${it.localizedMessage}")
        }
    }

    override fun onPlayPause(bundle: Bundle?) {
        if (bundle == null) {
            LogHelper.warn("PlayerCore", TAG, "positionUpdatePerMinute: bundle is null, return")
            return
        }
        runCatching {
            val playbackInfo = bundle.getParcelable<RemotePlaybackInfo>("playbackInfo")
            // getLong yields 0 when the key is absent, so a missing position passes the check and
            // sets the held position to 0.
            val currentPosition = bundle.getLong("currentPosition")
            if (playbackInfo == null || currentPosition < 0) {
                LogHelper.warn("PlayerCore", TAG, "positionUpdatePerMinute: playbackInfo is null, return")
                return
            }
            LogHelper.info(
                "PlayerCore", TAG,
                "positionUpdatePerMinute: uniqueId = ${playbackInfo.uniqueId}," +
                        " docId = ${playbackInfo.docId}," +
                        " currentPosition = $currentPosition"
            )

            val info = this.playbackInfo ?: return
            if (info.uniqueId != playbackInfo.uniqueId || info.docId != playbackInfo.docId) {
                return
            }

            // The position is only stored here, not reported; the next playing tick reports from
            // it.
            playbackState?.also { state ->
                state.currentPosition = currentPosition
            }
        }.onFailure {
            LogHelper.error("PlayerCore", TAG, "positionUpdatePerMinute error: ${it.localizedMessage}")
        }
    }

    override fun onPlayStop(bundle: Bundle?) {
        if (bundle == null) {
            LogHelper.warn("PlayerCore", TAG, "playbackBuffer: bundle is null, return")
            return
        }
        runCatching {
            val playbackInfo = bundle.getParcelable<RemotePlaybackInfo>("playbackInfo")
            // getInt yields 0 when the key is absent, so a bundle without it takes the 0 branch
            // and pauses the timer.
            val bufferState = bundle.getInt("bufferState")
            if (playbackInfo == null) {
                LogHelper.warn("PlayerCore", TAG, "playbackBuffer: playbackInfo is null, return")
                return
            }
            LogHelper.info(
                "PlayerCore", TAG,
                "playbackBuffer: uniqueId = ${playbackInfo.uniqueId}," +
                        " docId = ${playbackInfo.docId}," +
                        " bufferState = $bufferState"
            )

            val info = this.playbackInfo ?: return
            if (info.uniqueId != playbackInfo.uniqueId || info.docId != playbackInfo.docId) {
                return
            }

            // Code 0 pauses the timer and code 1 resumes it, each reporting the held state; any
            // other code does nothing after logging.
            when (bufferState) {
                0 -> {
                    positionTimer.pause()
                    playbackState?.also { state ->
                        playStateReporter.onProgress(info, state)
                    }
                }
                1 -> {
                    positionTimer.resume()
                    playbackState?.also { state ->
                        playStateReporter.onTrackChanged(info, state)
                    }
                }
            }
        }.onFailure {
            LogHelper.error("PlayerCore", TAG, "playbackBuffer error: ${it.localizedMessage}")
        }
    }

    override fun onPlayError(bundle: Bundle?) {
        if (bundle == null) {
            LogHelper.warn("PlayerCore", TAG, "playbackStateChange: bundle is null, return")
            return
        }
        LogHelper.info("PlayerCore", TAG, "playbackStateChange: start")
        runCatching {
            val playbackInfo = bundle.getParcelable<RemotePlaybackInfo>("playbackInfo")
            val playbackState = bundle.getParcelable<RemotePlaybackState>("playbackState")
            if (playbackInfo == null || playbackState == null) {
                LogHelper.warn("PlayerCore", TAG, "playbackStateChange: playbackInfo is null, return")
                return
            }
            LogHelper.info(
                "PlayerCore", TAG,
                "playbackStateChange: state = ${playbackState.state}," +
                        " uniqueId = ${playbackInfo.uniqueId}," +
                        " docId = ${playbackInfo.docId}," +
                        " state = ${playbackState.state}," +
                        " progress = ${playbackState.progress}," +
                        " max = ${playbackState.max}" +
                        "currentPosition = ${playbackState.currentPosition}," +
                        " length = ${playbackInfo.length}"
            )
            // Every state code, IDLE included, goes to dispatchPlayState.
            dispatchPlayState(playbackState, playbackInfo)
        }.onFailure {
            LogHelper.error("PlayerCore", TAG, "playbackStateChange error: ${it.localizedMessage}")
        }
    }

    /**
     * Subscribes to the service proxy's close stream, which is delivered on the main thread; the
     * subscription result is not kept, and the lint suppression covers that.
     */
    @SuppressLint("CheckResult")
    override fun init(context: Context?) {
        lastPosition = 0L
        ServiceRouter.getService(IV2BServiceProxy::class.java).getCloseObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe{ dispatchClose({it ->
                YoliLog.info(TAG, "init: getCloseObservable, page closed, reason = ${it}")
                val info = playbackInfo
                val state = playbackState
                // Release is reported only when a clip is held, while the timer and the awards
                // presenter are reset either way.
                if (info != null && state != null) {
                    playStateReporter.onRelease(info, state)
                }
                positionTimer.reset()
                AwardsForVideo2BrowserPlayPresenter.release()
            },it )}
    }
    /**
     * Calls the handler with the close event unchanged.
     */
    private fun dispatchClose(pageCloseEvent: (Any?) -> Unit, it: Any?) {
        pageCloseEvent(it)
    }
    private fun isPlaying(): Boolean {
        return playState == IPlayProcessor.PlayState.PLAYING.code
    }

    private fun dispatchPlayState(playbackState: RemotePlaybackState, playbackInfo: RemotePlaybackInfo) {
        LogHelper.info("PlayerCore", TAG, "doPlayState: state = ${playbackState.state}")
        // The code is stored and copied into the held state before the branch. Because of this,
        // IDLE still changes what isPlaying returns, even though it sends no report.
        playState = playbackState.state
        this.playbackState?.state = playbackState.state
        // Outside PREPARED, the reporter receives the incoming state object, not the held one.
        when (playbackState.state) {
            IPlayProcessor.PlayState.IDLE.code -> {
                return
            }
            IPlayProcessor.PlayState.PREPARING.code -> {
                playStateReporter.onVolumeChanged(playbackInfo, playbackState)
            }
            IPlayProcessor.PlayState.PREPARED.code -> {
                // PREPARED replaces the held clip and state with the incoming objects and resets
                // the timer.
                this.playbackInfo = playbackInfo
                this.playbackState = playbackState
                playStateReporter.onError(playbackInfo, playbackState)
                positionTimer.reset()
            }
            IPlayProcessor.PlayState.PLAYING.code -> {
                // The reported position replaces the locally advanced one; the timer then resumes
                // if paused, otherwise start is called.
                this.playbackState?.currentPosition = playbackState.currentPosition
                when {
                    positionTimer.isPaused -> {
                        positionTimer.resume()
                    }
                    else -> {
                        positionTimer.start()
                    }
                }
                playStateReporter.onSeek(playbackInfo, playbackState)
            }
            IPlayProcessor.PlayState.PAUSED.code -> {
                positionTimer.pause()
                playStateReporter.onStop(playbackInfo, playbackState)
            }
            IPlayProcessor.PlayState.STOPPED.code -> {
                positionTimer.pause()
                playStateReporter.onBuffering(playbackInfo, playbackState)
            }
            IPlayProcessor.PlayState.COMPLETED.code -> {
                positionTimer.pause()
                playStateReporter.onPlay(playbackInfo, playbackState)
            }
            // END only pauses the timer and sends no report.
            IPlayProcessor.PlayState.END.code -> {
                positionTimer.pause()
            }
            IPlayProcessor.PlayState.ERROR.code -> {
                positionTimer.pause()
                playStateReporter.onComplete(playbackInfo, playbackState)
            }
        }
    }
    companion object {
        private const val TAG = "Video2BrowserPlayerTracker"
        /**
         * Serves as both the tick period and the amount added to the position per tick, so the
         * local position advances at real-time speed.
         */
        private const val UPDATE_INTERVAL_MS = 1000L
    }
}
