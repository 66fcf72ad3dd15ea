/*
 * Fans out the playback callbacks of one MediaPlayer2 to a list of PlayerListener2 objects,
 * logging each event and, for some events, passing the current PlaySessionProvider session to an
 * optional IPlayTracer. For each listener, most callbacks invoke two methods: the plain form, then
 * an extended form that also receives playerId and isPlaying. Many callbacks first call
 * onPlaybackStateChanged with a fixed code, so listeners see the state change before the event
 * itself. Exceptions are caught per listener, so one failing listener does not stop delivery to
 * the others, but it does skip its own second method.
 */
package com.heytap.browser.player.core.impl

import com.heytap.browser.player.common.IPlayTracer
import com.heytap.browser.player.core.impl.mutiplayer.playerpool.MultiPlayer
import app.log2.ObjectFormatter
import logging.PlayerLog
import player.api.MediaPlayer2
import player.api.PlayIdListener
import player.api.PlayerListener2
import player.api.PlaySessionProvider
import util.AppException
import app.media4.ExceptionLogger
import java.util.concurrent.CopyOnWriteArrayList

class PlayerListenerDispatcher(
    private val iPlayerManager: MediaPlayer2
) : PlayIdListener {

    /**
     * Built from ObjectFormatter.describe(this), so each dispatcher instance logs under its own
     * tag.
     */
    private val tag = "PlayerCore_${ObjectFormatter.describe(this)}"

    /**
     * Iteration runs over a snapshot, so registering or removing a listener inside a callback
     * neither throws ConcurrentModificationException nor changes the loop already running.
     */
    private val listeners = CopyOnWriteArrayList<PlayerListener2>()

    /**
     * Called only from onError, before the listeners and outside any try block, so an exception
     * thrown here leaves onError, and the listeners and state code 7 are skipped.
     */
    var errorHandler: ErrorHandler? = null

    /**
     * Optional; tracing is skipped when it is null or when the current playable is not a
     * PlaySessionProvider.
     */
    var tracer: IPlayTracer? = null

    /**
     * Set to true in onBufferingStart and to false in onBufferingStop, each time before the
     * listeners are notified, so listeners that read it see the new value.
     */
    var buffering = false

    /**
     * Starts true and is set to true again on buffering start, stop, completion and error;
     * onPositionSeek logs only while it is true and then clears it, so only the first seek after
     * each of these is logged.
     */
    private var logPending = true

    /**
     * Read again on every listener call. It is an empty string unless the manager is a
     * MultiPlayer; a blank MultiPlayer id is reported through AppException but still returned.
     */
    private val playerId: String
        get() {
            val vp = iPlayerManager
            var streamId = ""
            if (vp is MultiPlayer) {
                streamId = vp.playerId
                if (streamId.isBlank()) {
                    AppException.report("PlayerListenerDispatcher中playerId不能为空")
                }
            }
            return streamId
        }

    /**
     * Reads iPlayerManager.isBackground() on every access; this is the value passed as the
     * isPlaying argument to every extended listener method.
     */
    private val isPlaying: Boolean
        get() = iPlayerManager.isBackground()

    override fun onPrepared() {
        PlayerLog.info(
            tag, "onPrepared videoId:%s",
            ObjectFormatter.playableId(iPlayerManager.playable)
        )
        // Code 1 reaches listeners before their onPrepared.
        onPlaybackStateChanged(1)
        var provider: PlaySessionProvider? = null
        if (iPlayerManager.playable is PlaySessionProvider) {
            provider = iPlayerManager.playable as PlaySessionProvider
        }
        // traceResume runs only when a session provider and a tracer are both present.
        if (provider != null && tracer != null) {
            tracer!!.traceResume(provider.getPlaySession())
        }
        for (listener in listeners) {
            try {
                listener.onPrepared()
                // This call is in the same try block as onPrepared, so it is skipped for a
                // listener whose onPrepared throws.
                listener.onVolumeChanged(playerId, isPlaying)
            } catch (e: Exception) {
                ExceptionLogger.logStackTrace(e, tag)
            }
        }
    }

    override fun onPlay() {
        PlayerLog.info(
            tag, "onPlay videoId:%s",
            ObjectFormatter.playableId(iPlayerManager.playable)
        )
        // Code 2 is sent before onPlay.
        onPlaybackStateChanged(2)
        for (listener in listeners) {
            try {
                listener.onPlay()
                val streamId = playerId
                val isPlaying = isPlaying
                val playable = iPlayerManager.playable
                val params = playable?.multiPlayerTrackerParams
                // isPrePlay is false unless the playable and its tracker params are both non-null;
                // for example, with no playable it is false.
                val isPrePlay = playable != null && params != null && params.isPrePlay
                listener.onPlay(streamId, isPlaying, isPrePlay)
            } catch (e: Exception) {
                ExceptionLogger.logStackTrace(e, tag)
            }
        }
    }

    override fun onPause() {
        PlayerLog.info(
            tag, "onPause videoId:%s",
            ObjectFormatter.playableId(iPlayerManager.playable)
        )
        // Code 3 is sent before onPause.
        onPlaybackStateChanged(3)
        for (listener in listeners) {
            try {
                listener.onPause()
                listener.onPause(playerId, isPlaying)
                // Receives isPaused() as read at the moment of this listener's call.
                listener.onLoading(iPlayerManager.isPaused())
            } catch (e: Exception) {
                ExceptionLogger.logStackTrace(e, tag)
            }
        }
    }

    override fun onBufferingStart() {
        PlayerLog.info(
            tag, "onBufferingStart videoId:%s",
            ObjectFormatter.playableId(iPlayerManager.playable)
        )
        logPending = true
        buffering = true
        if (iPlayerManager.playable is PlaySessionProvider && tracer != null) {
            val provider = iPlayerManager.playable as PlaySessionProvider
            // Buffering start is traced as a stop of the session.
            tracer!!.traceStop(provider.getPlaySession())
        }
        for (listener in listeners) {
            try {
                listener.onBufferingStart()
                listener.onSwitch(playerId, isPlaying)
            } catch (e: Exception) {
                ExceptionLogger.logStackTrace(e, tag)
            }
        }
    }

    override fun onBufferingStop() {
        PlayerLog.info(
            tag,
            "onBufferingStop videoId:LogUtil.getId(iPlayerManager.playable), play:" + iPlayerManager + " View:" + iPlayerManager.getPlayerView()
        )
        buffering = false
        if (iPlayerManager.playable is PlaySessionProvider && tracer != null) {
            val provider = iPlayerManager.playable as PlaySessionProvider
            // Buffering stop is traced as a retry of the session.
            tracer!!.traceRetry(provider.getPlaySession())
        }
        for (listener in listeners) {
            try {
                listener.onBufferingStop()
                listener.onReport(playerId, isPlaying)
            } catch (e: Exception) {
                ExceptionLogger.logStackTrace(e, tag)
            }
        }
    }

    override fun onStop() {
        PlayerLog.info(
            tag, "onStop videoId:%s",
            ObjectFormatter.playableId(iPlayerManager.playable)
        )
        logPending = true
        // Code 4 is sent before onStop.
        onPlaybackStateChanged(4)
        for (listener in listeners) {
            try {
                listener.onStop()
                listener.onStop(playerId, isPlaying)
            } catch (e: Exception) {
                ExceptionLogger.logStackTrace(e, tag)
            }
        }
    }

    override fun onComplete() {
        PlayerLog.info(
            tag, "onComplete videoId:%s",
            ObjectFormatter.playableId(iPlayerManager.playable)
        )
        logPending = true
        onPlaybackStateChanged(5)
        for (listener in listeners) {
            try {
                listener.onComplete()
                listener.onComplete(playerId, isPlaying)
            } catch (e: Exception) {
                ExceptionLogger.logStackTrace(e, tag)
            }
        }
        // Sent only after every listener has had onComplete, so listeners see code 5, then
        // onComplete, then code 7.
        onPlaybackStateChanged(7)
    }

    override fun onError(what: Int, msg: String?, extra: Any?) {
        PlayerLog.info(
            tag, "onError videoId:%s, liveId:%s, what:%d, msg:%s, extra:%s",
            ObjectFormatter.playableId(iPlayerManager.playable),
            ObjectFormatter.playableLiveId(iPlayerManager.playable), what, msg,
            ObjectFormatter.describe(extra)
        )
        logPending = true
        // Code 6 is sent before the tracer, the error handler and the listeners are called.
        onPlaybackStateChanged(6)
        if (iPlayerManager.playable is PlaySessionProvider && tracer != null) {
            val provider = iPlayerManager.playable as PlaySessionProvider
            tracer!!.traceEvent(provider.getPlaySession(), what, msg, extra)
        }
        if (errorHandler != null) {
            errorHandler!!.onError(what, msg, extra)
        }
        for (listener in listeners) {
            try {
                listener.onError(what, msg, extra)
                listener.onError(what, msg, extra, playerId, isPlaying)
            } catch (e: Exception) {
                ExceptionLogger.logStackTrace(e, tag)
            }
        }
        // Code 7 follows, just as it does in onComplete.
        onPlaybackStateChanged(7)
    }

    override fun onPositionSeek(position: Long) {
        if (logPending) {
            PlayerLog.info(
                tag, "onBufferingUpdate videoId:%s, buffer:%d",
                ObjectFormatter.playableId(iPlayerManager.playable),
                position
            )
            logPending = false
        }
        for (listener in listeners) {
            try {
                listener.onPositionSeek(position)
                listener.onProgress(position, playerId, isPlaying)
            } catch (e: Exception) {
                ExceptionLogger.logStackTrace(e, tag)
            }
        }
    }

    /**
     * Not logged; each update goes straight to the listeners.
     */
    override fun onPositionUpdate(position: Long) {
        for (listener in listeners) {
            try {
                listener.onPositionUpdate(position)
                listener.onDuration(position, playerId, isPlaying)
            } catch (e: Exception) {
                ExceptionLogger.logStackTrace(e, tag)
            }
        }
    }

    override fun onSuspend(enabled: Boolean) {
        PlayerLog.info(
            tag, "onVideoResolutionChanged videoId:%s , success:%s",
            ObjectFormatter.playableId(iPlayerManager.playable),
            enabled
        )
        for (listener in listeners) {
            try {
                listener.onSuspend(enabled)
                listener.onToggle(enabled, playerId, isPlaying)
            } catch (e: Exception) {
                ExceptionLogger.logStackTrace(e, tag)
            }
        }
    }

    override fun onSeekStart(from: Long, to: Long) {
        // The PlayIdListener default implementation runs before logging and notifying.
        super.onSeekStart(from, to)
        PlayerLog.info(
            tag, "onSeekStart videoId:%s",
            ObjectFormatter.playableId(iPlayerManager.playable)
        )
        for (listener in listeners) {
            try {
                listener.onSeekStart(from, to)
                listener.onRangeChanged(from, to, playerId, isPlaying)
            } catch (e: Exception) {
                ExceptionLogger.logStackTrace(e, tag)
            }
        }
    }

    override fun onSeekComplete(position: Long) {
        PlayerLog.info(
            tag, "onSeekComplete videoId:%s",
            ObjectFormatter.playableId(iPlayerManager.playable)
        )
        for (listener in listeners) {
            try {
                listener.onSeekComplete(position)
                listener.onTimeUpdate(position, playerId, isPlaying)
            } catch (e: Exception) {
                ExceptionLogger.logStackTrace(e, tag)
            }
        }
    }

    override fun onReady() {
        PlayerLog.info(
            tag, "onTriggerPlayWhenPause videoId:%s",
            ObjectFormatter.playableId(iPlayerManager.playable)
        )
        for (listener in listeners) {
            try {
                // Only the plain form is called here; there is no extended variant.
                listener.onReady()
            } catch (e: Exception) {
                ExceptionLogger.logStackTrace(e, tag)
            }
        }
    }

    override fun onRenderStart() {
        PlayerLog.info(
            tag, "onRenderStart videoId:%s",
            ObjectFormatter.playableId(iPlayerManager.playable)
        )
        if (iPlayerManager.playable is PlaySessionProvider && tracer != null) {
            val provider = iPlayerManager.playable as PlaySessionProvider
            // Render start is traced as a label on the session.
            tracer!!.traceLabel(provider.getPlaySession())
        }
        for (listener in listeners) {
            try {
                listener.onRenderStart()
                listener.onRequest(playerId, isPlaying)
            } catch (e: Exception) {
                ExceptionLogger.logStackTrace(e, tag)
            }
        }
    }

    override fun onVideoResolutionChanging() {
        PlayerLog.info(
            tag, "onVideoResolutionChanging videoId:%s",
            ObjectFormatter.playableId(iPlayerManager.playable)
        )
        for (listener in listeners) {
            try {
                listener.onVideoResolutionChanging()
                listener.onDismiss(playerId, isPlaying)
            } catch (e: Exception) {
                ExceptionLogger.logStackTrace(e, tag)
            }
        }
    }

    override fun onVideoSize(width: Int, height: Int, degree: Int, ratio: Float) {
        PlayerLog.info(
            tag, "onVideoSizeChange videoId:%s, w:%d, h:%d, degree:%d, ratio:%.2f",
            ObjectFormatter.playableId(iPlayerManager.playable), width, height, degree, ratio
        )
        for (listener in listeners) {
            try {
                listener.onVideoSize(width, height, degree, ratio)
                // Receives playerId but no isPlaying flag.
                listener.onFrameInfo(width, height, degree, ratio, playerId)
            } catch (e: Exception) {
                ExceptionLogger.logStackTrace(e, tag)
            }
        }
    }

    /**
     * Also called from the other callbacks with fixed codes: 0 on a play id change, 1 prepared, 2
     * play, 3 pause, 4 stop, 5 complete, 6 error, and 7 after the complete and error listeners.
     */
    override fun onPlaybackStateChanged(state: Int) {
        PlayerLog.info(
            tag, "onPlaybackStateChanged videoId:%s , state:%s",
            ObjectFormatter.playableId(iPlayerManager.playable),
            state
        )
        for (listener in listeners) {
            try {
                listener.onPlaybackStateChanged(state)
                listener.onMessage(state, playerId, isPlaying)
            } catch (e: Exception) {
                ExceptionLogger.logStackTrace(e, tag)
            }
        }
    }

    override fun onPlayIdChanged(playId: String?) {
        PlayerLog.info(
            tag, "onPrepare videoId:%s url:%s ",
            ObjectFormatter.playableId(iPlayerManager.playable), playId
        )
        // Code 0 is sent before traceStart and before listeners learn of the new play id.
        onPlaybackStateChanged(0)
        var provider: PlaySessionProvider? = null
        if (iPlayerManager.playable is PlaySessionProvider) {
            provider = iPlayerManager.playable as PlaySessionProvider
        }
        if (provider != null && tracer != null) {
            tracer!!.traceStart(provider.getPlaySession())
        }
        for (listener in listeners) {
            try {
                listener.onPrepare(iPlayerManager.playable, playId)
                // Both calls read iPlayerManager.playable again, so they get the playable as it is
                // at the time of each call.
                listener.onSourceChanged(iPlayerManager.playable, playId, playerId, isPlaying)
            } catch (e: Exception) {
                ExceptionLogger.logStackTrace(e, tag)
            }
        }
    }

    fun registerListener(listener: PlayerListener2) {
        val contains = listeners.contains(listener)
        PlayerLog.info(
            tag, "registerListener lis:%s, contains:%b",
            ObjectFormatter.describe(listener), contains
        )
        // A listener equal to one already registered is not added, so it receives each event only
        // once.
        if (!contains) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: PlayerListener2) {
        // Returns false when the listener was not registered; the result is only logged.
        val ret = listeners.remove(listener)
        PlayerLog.info(
            tag, "removeListener lis:%s, ret:%b",
            ObjectFormatter.describe(listener), ret
        )
    }

    override fun onStatus(what: Int, vararg extra: Any) {
        for (listener in listeners) {
            try {
                // the extra values are spread so the listener receives them as separate arguments
                listener.onStatus(what, *extra)
                // Receives playerId but no isPlaying flag.
                listener.onEvent(what, playerId, *extra)
            } catch (e: Exception) {
                ExceptionLogger.logStackTrace(e, tag)
            }
        }
    }

    override fun toString(): String = ObjectFormatter.describe(this)

    /**
     * A single hook that onError calls ahead of the listeners.
     */
    interface ErrorHandler {
        fun onError(what: Int, msg: String?, extra: Any?)
    }
}
