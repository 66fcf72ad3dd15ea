/*
 * Adapts a PlayerCore playback engine to the VideoPlayer and ViewBinder interfaces. The
 * constructor creates and initialises PlayerCore, then registers callbacks that turn its events
 * into an integer playerState and into PlayIdListener and IAdPlayerListener calls. setPlayerState
 * drives a main-thread poller that pushes position and buffer updates once a second while the
 * state is 4 or 5. bindContainer must run before setPlayInfo, because preparation looks for an
 * Activity by walking up from the bound container. release detaches the display view, stops
 * polling and releases the engine asynchronously.
 */
package com.heytap.browser.player.core.impl.mgtv

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import com.heytap.browser.player.common.PlayerConfig
import com.heytap.browser.player.common.ad.IAdPlayerListener
import com.heytap.browser.player.common.model.PlayerDefinitionEntity
import com.teltenix.ssp.NativeADDataRef
import com.cyvenor.ssp.play.MediaInfo
import com.cyvenor.ssp.play.PlayerCore
import com.cyvenor.ssp.authbase.MgSspVipCallback
import com.cyvenor.ssp.play.playsdk.PlayListener
import com.cyvenor.ssp.play.playsdk.PlayerVideoInfo
import config6.PlayerConfigKeys
import app.media3.PlayInfo2
import player.api.PlayIdListener
import player.api.TrackerCallback
import player.api.VideoInfo2
import player.api.VideoPlayer
import player.api.ViewBinder
import app.log2.LogHelper
import app.log2.MapUtils

/**
 * playerState values come from the callbacks: 1 when preparing, 3 then 4 when prepared, 4 when an
 * ad starts, 5 when the video starts playing, 7 when paused, 8 when complete, 10 when stopped and
 * 11 on error; 0 is the initial value.
 */
class MgtvPlayerImpl(
    mContext: Context,
    private val config: PlayerConfig?
) : VideoPlayer, ViewBinder {

    private val appContext: Context = mContext

    /**
     * Sent to PlayerCore through setProperties(1, resolution) on each setPlayInfo, and copied into
     * currentDefinition when preparing begins.
     */
    private var resolution = 2
    override var videoSize: Long = 0
    //默认宽
    private var defaultWidth = 1024
    //默认高
    private var defaultHeight = 576

    private var videoInfoListener: TrackerCallback? = null

    //播放UI相关操作
    private var playerListener: PlayIdListener? = null
    private var playerState = 0
    /**
     * Last clamped seek target, or -1 when there is none. notifyProgress never reports a position
     * below it, and it is cleared only on completion or by resetPlaybackState.
     */
    private var seekCatch = -1L
    /**
     * Set by the engine's seek-complete callback and consumed by the 100% loading callback, so
     * onSeekComplete is reported only after buffering ends.
     */
    private var seekComplete = false
    /**
     * Holds the last position the poller reported, with -1 meaning nothing has been reported yet;
     * stopPositionPolling also writes the final position here.
     */
    private var cacheDuration : Long = -1
    private var lastBufferPosition = 0L

    //广告播放回调
    private var adListener: IAdPlayerListener? = null
    /**
     * True from ad start until the main video is prepared; isPlaying reports true for this whole
     * span.
     */
    private var adPlaying = false

    /**
     * Only the muted/unmuted choice reaches the engine; the level itself is kept just for
     * getVolume.
     */
    private var volume = 0F
    /**
     * First URL of the current PlayInfo2, compared by isCurrentSource.
     */
    private var currentResId : String? = null
    private var currentDefinition = 0
    private var playableRes: PlayInfo2? = null

    /**
     * Long.MIN_VALUE never equals a real duration, so the first getDuration call always logs.
     */
    private var lastDuration : Long = Long.MIN_VALUE

    /**
     * Set while the host activity is stopped, so a preparation that completes in the background
     * does not start playback.
     */
    private var activityStopped = false

    /**
     * Filled in the prepared callback and exposed through videoInfo; lazy, so nothing is built
     * until first use.
     */
    private val mVideoInfo: Lazy<MgtvVideoInfo> = lazy { MgtvVideoInfo() }

    /**
     * All polling is posted here, so PositionUpdater and its listener calls run on the main
     * thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val mInnerPlayer: PlayerCore
    private var mScreenView: View? = null
    private var mVideoContainer: ViewGroup? = null

    private val mUpdateProgress = PositionUpdater()
    /**
     * Guards startPositionPolling and stopPositionPolling so repeated state changes do not post
     * the poller twice.
     */
    private var mPollingStarted : Boolean = false
    private var firstFrame: Boolean = false

    /**
     * Built before registration because registerPlayerListeners passes these fields to PlayerCore.
     */
    private var videoPreparedListener: PlayListener.OnVideoPreparedListener? = null
    private var videoPlayListener: PlayListener.OnVideoStartPlayingListener? = null

    /**
     * initVideoListeners must run before setupListeners; in the other order the two listener
     * fields would still be null when they are registered.
     */
    init {
      mInnerPlayer = PlayerCore()
      mInnerPlayer.init(mContext.applicationContext)
        initVideoListeners()
        setupListeners()
    }

    /**
     * Clamps into 0..duration and records the result in seekCatch. For example, with a duration of
     * 120000, 150000 becomes 120000 and -500 becomes 0. When the duration is 0 or less, the
     * position is returned unchanged and seekCatch is not updated.
     */
    private fun clampSeekPosition(position: Long): Long {
        val duration = getDuration()
        if (duration <= 0) return position
        val newPosition = when {
            position < 0 -> 0L
            position > duration -> duration
            else -> position
        }
        seekCatch = newPosition
        return newPosition
    }

    private fun initVideoListeners() {
        // Copies the engine's video info into MgtvVideoInfo, reports onPrepared and the video
        // size, moves through states 3 and 4 (state 4 starts polling), then starts playback unless
        // the activity is stopped.
        videoPreparedListener = PlayListener.OnVideoPreparedListener {
            adPlaying = false
            LogHelper.info("PlayerCore", TAG, "onVideoPrepared() ," + describeVideoInfo(mInnerPlayer.getCurrentVideoInfo()) + " ")
            mInnerPlayer.getCurrentVideoInfo()?.run {
                getVideoInfoImpl().definitionList = allDefinitions
                getVideoInfoImpl().vipRequired = isOffLine
                getVideoInfoImpl().preview = isPreview
                getVideoInfoImpl().definitionSizes = mDefinitionSizeMap
                getVideoInfoImpl().currentDefinition = previewDuration
                getVideoInfoImpl().duration = videoDuration
                getVideoInfoImpl().height = videoHeight
                getVideoInfoImpl().width = videoWidth
            }

            setPlayerState(3)
            playerListener?.onPrepared()

            // A 0x720 video, for example, is reported as 1024x576 rather than with a zero
            // dimension.
            if (mInnerPlayer.getCurrentVideoInfo()?.videoWidth == 0 || mInnerPlayer.getCurrentVideoInfo()?.videoHeight == 0) {
                playerListener?.onVideoSize(defaultWidth, defaultHeight, 0, 1f)
            } else {
                playerListener?.onVideoSize(mInnerPlayer.getCurrentVideoInfo()?.videoWidth ?: 0, mInnerPlayer.getCurrentVideoInfo()?.videoHeight ?: 0, 0, 1f)
            }

            // The state is already 4 when the stopped check returns early, so polling starts even
            // though start() is skipped.
            setPlayerState(4)
            if (activityStopped) {
                LogHelper.error("PlayerCore", TAG, "onVideoPrepared() , activityStopped, return")
                return@OnVideoPreparedListener
            }
            mInnerPlayer.start()
        }

        // The lambda parameter hides the field of the same name, so the field must be set through
        // this.firstFrame.
        videoPlayListener = PlayListener.OnVideoStartPlayingListener {firstFrame ->
            if (firstFrame) {
                LogHelper.info("PlayerCore", TAG, "onFirstFrame() mPlayerListener == null is %b", playerListener == null)
                playerListener?.onRenderStart()
                // Only a callback flagged as the first frame triggers onRenderStart; later start
                // callbacks only move to state 5 and report onPlay.
                this.firstFrame = true
            }
            LogHelper.info("PlayerCore", TAG, "onVideoStartPlaying() isFirstFrame: %b", firstFrame)
            setPlayerState(5)
            setKeepScreenOn(true)
            playerListener?.onPlay()
        }
    }

    /**
     * Ad events go to adListener, and ad start also drives playerListener so the UI shows playback
     * and size during the ad.
     */
    private fun registerAdListeners() {
        mInnerPlayer.setOnAdPreparedListener(PlayListener.OnAdPreparedListener {
            LogHelper.info("PlayerCore", TAG, "onAdPrepared()")
            adListener?.onAdPrepared()
        })

        mInnerPlayer.setOnAdStartPlayingListener {
            adPlaying = true
            LogHelper.info("PlayerCore", TAG, "onAdStartPlaying()")
            setKeepScreenOn(true)
            adListener?.onAdStartPlaying()
            playerListener?.onPlay()
            if (mInnerPlayer.getCurrentAdInfo()?.adVideoWidth == 0 || mInnerPlayer.getCurrentAdInfo()?.adVideoHeight == 0){
                playerListener?.onVideoSize(defaultWidth, defaultHeight, 0, 1f)
            } else {
                playerListener?.onVideoSize(mInnerPlayer.getCurrentAdInfo()?.adVideoWidth ?: 0, mInnerPlayer.getCurrentAdInfo()?.adVideoHeight ?: 0, 0, 1f)
            }
            // State 4 starts position polling while the ad plays.
            setPlayerState(4)
        }

        mInnerPlayer.setOnAdCompleteListener(PlayListener.OnAdCompleteListener {
            LogHelper.info("PlayerCore", TAG, "onAdComplete()")
            setKeepScreenOn(false)
            adListener?.onAdComplete()
        })

        // Any VIP callback from the engine is reported to the ad listener as onAdVipRequired(1).
        mInnerPlayer.setSspVipCallback(MgSspVipCallback {
            LogHelper.info("PlayerCore", TAG, "sspVip Callback")
            adListener?.onAdVipRequired(1)
        })
    }

    private fun setupListeners() {
        registerAdListeners()
        registerPlayerListeners()
    }

    private fun registerPlayerListeners() {
        // Any result other than the string "010100" is reported as an error, with the raw result
        // and error code passed along with the mapped code.
        mInnerPlayer.setOnAuthorizeResultListener { result, errorCode ->
            LogHelper.info("PlayerCore", TAG, "onAuthorizeResult(), result: %s", result)
            if ("010100" != result) {
               playerListener?.onError(mapErrorCode(result), result, errorCode)
            }
        }

        mInnerPlayer.setOnVideoPreparedListener(videoPreparedListener)

        mInnerPlayer.setOnVideoPausedListener(PlayListener.OnVideoPausedListener {
            // State 7 means a pause was already handled, so a duplicate callback neither repeats
            // onPause nor touches polling again.
            if (playerState == 7) {
                // 已处于暂停状态时忽略重复的暂停回调
                LogHelper.info("PlayerCore", TAG, "onPaused() state is onPaused return")
                return@OnVideoPausedListener
            }
            LogHelper.info("PlayerCore", TAG, "onPaused()")
            setPlayerState(7)
            setKeepScreenOn(false)
            playerListener?.onPause()
        })

        mInnerPlayer.setOnVideoStoppedListener(PlayListener.OnVideoStoppedListener {
            // firstFrame is cleared before the duplicate check, so even a repeated stop callback
            // resets it.
            firstFrame = false
            if (playerState == 10) {
                LogHelper.info("PlayerCore", TAG, "onStopped() state is onStopped return")
                return@OnVideoStoppedListener
            }
            LogHelper.info("PlayerCore", TAG, "onStopped()")
            setPlayerState(10)
            setKeepScreenOn(false)
            playerListener?.onStop()
        })

        // Entering state 1 stops polling, and the chosen resolution becomes the reported current
        // definition.
        mInnerPlayer.setOnVideoPreparingListener(PlayListener.OnVideoPreparingListener {
            LogHelper.info("PlayerCore", TAG, "onPreparing()")
            videoSize = this.videoSize
            currentDefinition = resolution
            setPlayerState(1)

        })

        mInnerPlayer.setOnVideoStartPlayingListener(videoPlayListener)

        mInnerPlayer.setOnErrorListener { errorCode ->
            LogHelper.warn("PlayerCore", TAG, "onError(), error code:" + errorCode + " ,currentPosition:" + mInnerPlayer.getCurrentPosition() + ", playerState=" + playerState)
            // Errors arriving after a stop are dropped, so a teardown error never reaches the
            // listener.
            if (playerState == 10) {
                return@setOnErrorListener
            }
            setKeepScreenOn(false)
            setPlayerState(11)
            playerListener?.onError(mapErrorCode(errorCode), errorCode, null)
        }

        // Only 0% and 100% are acted on; intermediate percentages are just logged.
        mInnerPlayer.setOnVideoLoadingListener(PlayListener.OnVideoLoadingListener { percent ->
            LogHelper.warn("PlayerCore", TAG, "onVideoLoading(), percent:" + percent + " ,speed:" + mInnerPlayer.getLoadingSpeed())
            playerListener?.let { listener ->
                when (percent) {
                    0 -> listener.onBufferingStart()
                    100 -> {
                        listener.onBufferingStop()
                        if (seekComplete) {
                            seekComplete = false
                            playerListener?.onSeekComplete(getCurrentPosition())
                        }
                    }
                }
            }
        })

        mInnerPlayer.setOnVideoResolutionChangedListener(PlayListener.OnVideoResolutionChangedListener { result ->
            LogHelper.info("PlayerCore", TAG, "onVideoResolutionChanged(),success:%s", result)
            // onSuspend(true) is sent only when the result equals "0000"; any other result,
            // including null, sends false.
            playerListener?.onSuspend("0000" == result)
        })

        mInnerPlayer.setOnVideoCompleteListener(PlayListener.OnVideoCompleteListener {
            LogHelper.info("PlayerCore", TAG, "onVideoCompleted()")
            // State 8 must be set before stopPositionPolling, which checks it to push the final
            // position.
            setPlayerState(8)
            stopPositionPolling()
            setKeepScreenOn(false)
            playerListener?.onComplete()
            seekCatch = -1L
        })

        mInnerPlayer.setOnSeekCompleteListener {
            LogHelper.info("PlayerCore", TAG, "onSeekComplete()")
            seekComplete = true
        }
    }

    /**
     * Reports the larger of the polled position and seekCatch. For example, after a seek to 60000,
     * a poll that reads 59500 is reported as 60000.
     */
    private fun notifyProgress(position: Long) {
        val catchPosition = seekCatch
        val newPosition = if (position >= catchPosition) {
            position
        } else {
            catchPosition
        }
        LogHelper.info("PlayerCore", TAG, "maybeNotifyProgress() position : %d, duration : %d", position, getDuration())
        playerListener?.onPositionUpdate(newPosition)
    }

    /**
     * Each run reports position and buffer only when they changed, then reposts itself after
     * POSITION_INTERVAL_MS. In states 0, 8, 10 and 11 it returns without reposting, which ends the
     * loop. With no listener set it still reposts.
     */
    private inner class PositionUpdater : Runnable {
        override fun run() {
            if (isIdleState()) {
                return
            }
            playerListener?.let {
                val currentPosition = getCurrentPosition()
                if (cacheDuration != currentPosition) {
                    cacheDuration = currentPosition
                    notifyProgress(cacheDuration)
                }

                val bufferedPosition = getBufferedPosition()
                if (lastBufferPosition != bufferedPosition) {
                    lastBufferPosition = bufferedPosition
                    it.onPositionSeek(lastBufferPosition)
                }

            }
            mainHandler.postDelayed(this, POSITION_INTERVAL_MS)
        }
    }


    /**
     * Position polling runs only in states 4 and 5; every other state stops it.
     */
    private fun setPlayerState(state: Int) {
        playerState = state
        // 状态 4、5 时轮询播放进度，其余状态停止轮询
        when (state) {
            4, 5 -> startPositionPolling()
            else -> stopPositionPolling()
        }
    }

    /**
     * The polling flag is cleared without removing the queued runnable, but startPositionPolling
     * removes any queued run before posting, so this does not lead to two loops.
     */
    private fun resetPlaybackState() {
        cacheDuration = -1L
        lastBufferPosition = 0L
        seekCatch = -1L
        mPollingStarted = false
        firstFrame = false
    }

    /**
     * post rather than postDelayed, so the first update goes out without waiting a full interval.
     */
    private fun startPositionPolling() {
        if (mPollingStarted) {
            return
        }
        mPollingStarted = true
        mainHandler.removeCallbacks(mUpdateProgress)
        mainHandler.post(mUpdateProgress)
    }

    /**
     * On completion (state 8), sends the video duration as the final position unless it was
     * already reported. For example, a duration of 90000 after a last poll of 89000 sends 90000; a
     * duration of 0 or less sends -1.
     */
    private fun stopPositionPolling() {
        if (!mPollingStarted) {
            return
        }
        mPollingStarted = false
        mainHandler.removeCallbacks(mUpdateProgress)
        val currentVideoInfo = mInnerPlayer.getCurrentVideoInfo()
        currentVideoInfo?.let {
            val videoDuration = it.videoDuration.toLong()
            if (8 == playerState) {
                if (cacheDuration != mInnerPlayer.getCurrentVideoInfo()?.videoDuration?.toLong()) {
                    val finalPosition = if (videoDuration > 0) videoDuration else -1L
                    cacheDuration = finalPosition
                    playerListener?.onPositionUpdate(finalPosition)
                }
            }
        }
    }


    /**
     * The listener is cleared after releaseAsync, so callbacks that arrive afterwards reach no
     * one; polling is cancelled before the engine is released.
     */
    override fun release() {
        LogHelper.info("PlayerCore", TAG, "release(), state:%d", playerState)
        mScreenView?.let { mVideoContainer?.removeView(it) }
        mainHandler.removeCallbacks(mUpdateProgress)
        mInnerPlayer.releaseAsync()
        mVideoContainer = null
        mScreenView = null
        playerListener = null
        resetPlaybackState()
    }

    /**
     * Only logs; the engine's background and foreground calls happen in onActivityStop and
     * onActivityStart.
     */
    override fun setBackground(background: Boolean) {
        LogHelper.info("PlayerCore", TAG, "setBackground :%s", background)
    }

    override fun setRepeatMode(repeatMode : Int) {}

    /**
     * States in which PositionUpdater stops rescheduling itself.
     */
    private fun isIdleState() : Boolean {
        return when (playerState) {
            0,
            11,
            10,
            8 -> true
            else -> false
        }
    }

    private fun getVideoInfoImpl(): MgtvVideoInfo {
        return mVideoInfo.value
    }

    private fun isToggleEnabled(): Boolean {
        // True unless the config explicitly holds false; a null config or a missing key counts as
        // enabled.
        return config?.get(PlayerConfigKeys.TOGGLE_ENABLED) != false
    }

    /**
     * Does nothing while no display view is bound.
     */
    private fun setKeepScreenOn(keepOn: Boolean) {
        mScreenView?.keepScreenOn = keepOn
    }

    /**
     * Only "040100" maps to a nonzero code; every other value, including null, maps to 0.
     */
    private fun mapErrorCode(code: String?): Int = when (code) {
        "040100" -> 900000001
        else -> 0
    }

    /**
     * Ignores a null input and any PlayInfo2 that has no sources, unless it is a local play with a
     * contentId. It resets session state, applies the resolution from the config (falling back to
     * the current one), sets a bookmark only for a start position above 0, then prepares through
     * the first ancestor whose context is an Activity.
     */
    override fun setPlayInfo(playInfo: PlayInfo2?, config: PlayerConfig?) {
        playInfo ?: return
        if (!playInfo.hasSources() &&
            !(playInfo.localPlay && playInfo.contentId != null)
        ) {
            LogHelper.info("PlayerCore", TAG, "play(res), PlayableRes invalid PlayableRes")
            return
        }
        resetPlaybackState()
        if (config != null) {
            resolution = MapUtils.getTyped(config, PlayerConfigKeys.resolutionKey, Int::class.javaObjectType, resolution)
        }
        mInnerPlayer.setProperties(1, resolution)
        playableRes = playInfo
        currentResId = playInfo.getFirstUrl()
        val setStartPosition = playInfo.startPosition
        if (setStartPosition > 0) {
            mInnerPlayer.setBookmark(setStartPosition.toInt())
        }
        LogHelper.info("PlayerCore", TAG, "play(res), PlayableRes PlayableRes:%s , start position:%d, config:%s", playInfo.toString(), setStartPosition, config?.toString() ?: "")
        playerListener?.onPlayIdChanged(playInfo.getFirstUrl())
        // The walk starts at the container's parent, not the container itself. If no container is
        // bound or no ancestor has an Activity context, nothing is prepared and no error is
        // reported.
        mVideoContainer?.let {
            var viewParent: ViewParent? = it.getParent()
            while (viewParent != null && viewParent is ViewGroup) {
                val viewGroup = viewParent as ViewGroup
                if (viewGroup.getContext() is Activity) {
                    // Volume comes from the config with the current volume as fallback, and is
                    // applied only once an Activity is found.
                    setVolume(MapUtils.getTyped(config, PlayerConfigKeys.volumeKey, Float::class.javaObjectType, volume))
                    if (playInfo.localPlay) {
                        mInnerPlayer.startLocalPlayer(viewGroup.getContext() as Activity, playInfo.contentId)
                    } else {
                        val mediaInfo = MediaInfo()
                        mediaInfo.videoId = playInfo.videoId
                        mediaInfo.liveId = playInfo.liveId
                        mediaInfo.contentId = playInfo.contentId
                        LogHelper.info("PlayerCore", TAG, "player prepare, videoId: " + mediaInfo.videoId + ", liveId: " + mediaInfo.liveId)
                        mInnerPlayer.prepare(viewGroup.getContext() as Activity, mediaInfo, "")
                    }
                    return
                }
                viewParent = viewGroup.getParent()
            }
        }
    }

    /**
     * Casts adData to NativeADDataRef and reports an exposure on it; any other type throws
     * ClassCastException.
     */
    override fun bindView(adData: Any, adView: View) {
        LogHelper.debug("PlayerCore", TAG, "MgtvPlayerImpl onProxyAdShow: %s", adData.toString())
        (adData as NativeADDataRef).onExposured(adView)
    }

    /**
     * Reports a click on the ad through onClicked, with the same cast requirement as bindView.
     */
    override fun unbindView(adData: Any, adView: View) {
        LogHelper.debug("PlayerCore", TAG, "MgtvPlayerImpl onProxyAdClick: %s", adData.toString())
        (adData as NativeADDataRef).onClicked(adView)
    }

    override fun onActivityStart(isFullscreen: Boolean) {
        LogHelper.debug("PlayerCore", TAG, "MgtvPlayerImpl onActivityStart: %s", isFullscreen.toString())
        // Cleared before the engine resumes, so a prepare that completes right after this call
        // will start playback.
        activityStopped = false
        mInnerPlayer.backToFront()
        mInnerPlayer.onActivityStart(isFullscreen)
    }

    override fun onActivityStop() {
        LogHelper.debug("PlayerCore", TAG, "MgtvPlayerImpl onActivityStop")
        // Set before the engine goes to background, so the prepared callback can see it and skip
        // start().
        activityStopped = true
        mInnerPlayer.gotoBackground()
        mInnerPlayer.onActivityStop()
    }

    override fun onContainerSizeChange() {
        LogHelper.debug("PlayerCore", TAG, "MgtvPlayerImpl onContainerSizeChange")
        mInnerPlayer.onContainerSizeChange()
    }

    override fun setPlayerListener(listener: TrackerCallback?) {
        videoInfoListener = listener
    }

    override fun setPlayStateListener(listener: PlayIdListener?) {
        playerListener = listener
    }

    override fun setAdPlayerListener(listener: IAdPlayerListener?) {
        adListener = listener
    }

    /**
     * Adds the engine's display view to the container; this must precede setPlayInfo. Android's
     * addView throws if the view already has a parent, so a second bind needs an unbind first.
     */
    override fun bindContainer(videoContainer: ViewGroup?) {
        LogHelper.info("PlayerCore", TAG, "setVideoContainer")
        mVideoContainer = videoContainer
        mScreenView = mInnerPlayer.getDisplayView()
        val screenView = mScreenView
        if (screenView != null) {
            videoContainer?.addView(screenView)
        } else {
            LogHelper.warn("PlayerCore", TAG, "setVideoContainer exception, mScreenView is null")
        }
    }

    /**
     * Only removes the view from the given container; mScreenView stays referenced.
     */
    override fun unbindContainer(videoContainer: ViewGroup?) {
        LogHelper.info("PlayerCore", TAG, "clearVideoContainer")
        mVideoContainer = null
        videoContainer?.removeView(mScreenView)
    }

    /**
     * In state 8 the full duration is returned, so a finished video reports its end and not the
     * engine's last position.
     */
    override fun getCurrentPosition(): Long {
        return if (8 == playerState) {
            (mInnerPlayer.getCurrentVideoInfo()?.videoDuration ?: 0) .toLong()
        } else {
            mInnerPlayer.getCurrentPosition().toLong()
        }
    }

    override fun getCurrentDefinition(): Int = currentDefinition

    /**
     * Returns 0 while no video info exists, and logs each change, such as a switch to another
     * video.
     */
    override fun getDuration(): Long {
        val duration = mInnerPlayer.getCurrentVideoInfo()?.videoDuration?.toLong() ?: 0L
        if (lastDuration != duration) {
            LogHelper.info("PlayerCore", TAG, "getDuration(), duration is change, new:" + duration + ", old:" + lastDuration + ", maybe is video changed")
            lastDuration = duration
        }
        return duration
    }

    override val playingIndex: Int get() {
        return  mInnerPlayer.getCurrentVideoInfo().livePreviewDuration
    }

    override fun getPlaySpeed(): Float = mInnerPlayer.getCurrentPlaySpeed()

    override fun getRepeatMode(): Int = -1

    override val playSpeedList: FloatArray get() {
        val playSpeeds: FloatArray = mInnerPlayer.getPlaySpeedList()
        LogHelper.info("PlayerCore", TAG, "getPlaySpeedList(), size:%d", playSpeeds.size)
        return playSpeeds
    }

    /**
     * needPay equal to 1 marks an entry as paid. Returns an empty list when no video info is
     * available.
     */
    override fun getDefinitionList(): List<PlayerDefinitionEntity> {
        val result: MutableList<PlayerDefinitionEntity>  = ArrayList()
        mInnerPlayer.getCurrentVideoInfo()?.listDefinitionInfo?.let {
            for (item in it) {
                result.add(PlayerDefinitionEntity(item.definition, item.needPay==1, item.size))
            }
        }
        return result
    }

    override fun getBufferedPosition(): Long = mInnerPlayer.getBufferPosition().toLong()

    override fun getBufferPercent(): Int = mInnerPlayer.getBufferedPercentage()

    override val videoInfo: VideoInfo2 get() {
        return getVideoInfoImpl()
    }

    override fun getVolume(): Float {
        return volume
    }

    override fun getState(): Int = playerState

    override val renderer: ViewBinder get() {
        return this
    }

    /**
     * Also true while an ad plays, even if the main video is not playing.
     */
    override fun isPlaying(): Boolean = adPlaying || mInnerPlayer.isPlaying()

    /**
     * Case-sensitive comparison; a null playableRes matches only when currentResId is also null.
     */
    override fun isCurrentSource(playableRes: PlayInfo2?): Boolean = playableRes?.getFirstUrl().equals(currentResId, false)

    /**
     * From state 7, onReady is sent first. When the engine status is 4, the ad is forced to play.
     * A user request toggles only when not already playing, so it can never pause; other requests
     * call play().
     */
    override fun startPlayback(isUser: Boolean) {
        LogHelper.info("PlayerCore", TAG, "play(), state:%d , firstFrame:%b, isUser:%b", playerState, firstFrame, isUser)
        if (playerState == 7) {
            playerListener?.onReady()
        }
        if (mInnerPlayer.getPlayerStatus() == 4) {
            mInnerPlayer.forcePlayAd()
        } else {
            if (isUser) {
                if (!mInnerPlayer.isPlaying()) {
                    mInnerPlayer.togglePlay()
                }
            } else {
                mInnerPlayer.play()
            }
        }
    }

    /**
     * Seeks only in states 3, 5, 7 and 8; in every other state the call is ignored. Repeating a
     * seek to exactly the duration reports onSeekComplete at once instead of seeking again.
     */
    override fun seekTo(position: Long) {
        LogHelper.info("PlayerCore", TAG, "seekTo(pos), state:%d , pos:%d, mSeekTo:%d", playerState, position, seekCatch)
        when (playerState) {
            5,
            3,
            7,
            8 -> {
                if (seekCatch == position && position == mInnerPlayer.getCurrentVideoInfo().videoDuration.toLong()) {
                    playerListener?.onSeekComplete(getCurrentPosition())
                }else {
                    mInnerPlayer.seekTo(clampSeekPosition(position).toInt())
                }
            }
            else -> {}
        }
    }

    /**
     * Engine status 3 forces the ad to pause, then the main video is handled as well. A user pause
     * with toggling enabled toggles only while playing; any other pause calls pause().
     */
    override fun pause(isUser: Boolean) {
        LogHelper.info("PlayerCore", TAG, "pause(), state:%d , firstFrame:%b, isUser:%b", playerState, firstFrame, isUser)
        if (mInnerPlayer.getPlayerStatus() == 3) {
            mInnerPlayer.forcePauseAd()
        }
        if (isUser && isToggleEnabled()) {
            if (mInnerPlayer.isPlaying()) {
                mInnerPlayer.togglePlay()
            }
        } else {
            mInnerPlayer.pause()
        }
    }

    override fun setPlaySpeed(speed: Float) {
        LogHelper.info("PlayerCore", TAG, "setPlaySpeed(), state:%d", playerState)
        mInnerPlayer.setPlaySpeed(speed)
    }

    /**
     * Any volume of 0 or below mutes; anything above unmutes.
     */
    override fun setVolume(volume: Float) {
        LogHelper.info("PlayerCore", TAG, "setVolume(), volume:%f", volume)
        this.volume = volume
        mInnerPlayer.setMute(volume <= 0f)
    }

    /**
     * Unlike switchResolution, this applies in every state, but it reaches the engine only when
     * the resolution differs from the current one.
     */
    override fun setDefinitionIndex(definition: Int) {
        LogHelper.info("PlayerCore", TAG, "setResolution(), resolution:%d , state:%d ,mInnerPlayer.currentResolution %d", definition, playerState, mInnerPlayer.getCurrentResolution())
        resolution = definition
        if (definition != mInnerPlayer.getCurrentResolution()) {
            mInnerPlayer.setProperties(1, resolution)
        }
    }

    /**
     * Only NumberFormatException is caught and logged; other exceptions propagate. The state
     * change arrives later through the stopped callback.
     */
    override fun stop() {
        LogHelper.info("PlayerCore", TAG, "stop(), state:%d", playerState)
        try {
            mInnerPlayer.stop()
        } catch (e: NumberFormatException) {
            LogHelper.info("PlayerCore", TAG, e.message)
        }
    }

    /**
     * The resolution is stored even when the switch is skipped, so the next setPlayInfo uses it.
     * Switching is skipped in states 0, 8, 10 and 11 and when the resolution is already current.
     */
    override fun switchResolution(definition: Int) {
        LogHelper.info("PlayerCore", TAG, "switchResolution(), resolution:%d ,state:%d ", definition, playerState)
        resolution = definition
        if (playerState != 0
                && playerState != 10
                && playerState != 8
                && playerState != 11
                && definition != mInnerPlayer.getCurrentResolution()) {
            mInnerPlayer.switchResolution(definition)
        }
    }

    companion object {
        private const val TAG = "MgtvPlayerImpl"

        /**
         * Delay between PositionUpdater runs, in milliseconds.
         */
        private const val POSITION_INTERVAL_MS = 1000L
    }

    /**
     * Builds a multi-line string for logging only; returns an empty string for null info.
     */
    private fun describeVideoInfo(playerVideoInfo: PlayerVideoInfo?): String {
        var sb = ""
        playerVideoInfo?.let {
            sb = ("video url-" + it.toString()
                    + "\n duration-" + it.videoDuration
                    + "\n video width-" + it.videoWidth
                    + "\n video height-" + it.videoHeight
                    + "\n video isPreview-" + it.isPreview
                    + "\n video previewDuration-" + it.previewDuration
                    + "\n resolution size -" + (if (it.allDefinitions != null) it.allDefinitions!!.size else 0)
                    + "\n livePreviewDuration -" + it.livePreviewDuration
                    + "\n livePreviewBeginTime -" + it.livePreviewBeginTime)

        }
        return sb
    }

}
