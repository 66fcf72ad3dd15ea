/*
 * Adapts the imported SH player SDK to the VideoPlayer interface. The init block creates the SDK
 * player, gets its display view and registers the SDK callbacks, and from then on those callbacks
 * drive the integer playerState that the public methods check. Playback starts in one of two ways:
 * setPlayInfo prepares or previews a resource, or it reuses a preload that setDataSource began for
 * the same URL. While prepareUrl is non-null, the status callbacks only log, and setPlayInfo later
 * replays them to promote the preload. Entering state 4 or 5 starts a main-thread ProgressTask
 * that reports position and buffer changes once per interval, and any other state stops it.
 */
package app.dlna2

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.heytap.browser.player.common.PlayerConfig
import com.heytap.browser.player.common.model.PlayerDefinitionEntity
import com.heytap.browser.tools.util.NetworkUtils
import com.sh.playersdk.IPluginContext
import com.sh.playersdk.play.ISHPlayer
import com.sh.playersdk.play.LoadAllDefinitionsListener
import com.sh.playersdk.play.OnPlayStatusChangelistener
import com.sh.playersdk.play.OnVideoPreparedListener
import com.sh.playersdk.play.OnVideoStartPlayingListener
import com.sh.playersdk.play.PlayErrorCode
import com.sh.playersdk.play.PlayerVideoInfo
import com.sh.playersdk.play.ThirdLogger
import com.sohu.valsaro.api.SHPlayer
import com.sohu.sohuvideo.sdk.api.SohuScreenView
import config6.PlayerConfigKeys
import app.media3.PlayInfo2
import player.api.DefinitionListener
import player.api.PlayIdListener
import player.api.PlayerListener2
import player.api.TrackerCallback
import player.api.VideoPlayer
import app.log2.LogHelper
import app.log2.MapUtils
import app.log2.ObjectFormatter

/**
 * 搜狐播放器实现类
 *
 * @param mContext 上下文
 * @param ouid 播放器唯一标识
 */
class SohuPlayerImpl(val mContext: Context, val ouid: String) : VideoPlayer {

    /**
     * Per-instance tag passed to every LogHelper call, so log lines from different player
     * instances can be told apart.
     */
    private val tag = ObjectFormatter.describe(this)

    /** 视频显示容器 */
    private var videoContainer: ViewGroup? = null

    /** 待播放的资源 */
    private var playableRes: PlayInfo2? = null

    /** 播放器状态监听器 */
    private var mPlayerListener: PlayIdListener? = null

    /** 播放器当前状态 */
    private var playerState: Int = 0

    /** 播放事件回调 */
    private var mEventCallback: TrackerCallback? = null

    /** 分辨率索引 */
    private var mResolution: Int = 2

    /**
     * Last position sent to the listener; ProgressTask compares against it so only changed
     * positions are reported, and resetPlayerState returns it to 0.
     */
    private var lastPos: Long = 0

    /**
     * Last buffered position sent through onPositionSeek, compared the same way so unchanged ticks
     * are skipped.
     */
    private var bufferedPosition: Long = 0
    /**
     * Target of the latest clamped seek, used to lift a lagging position report up to it once; -1
     * after reset, and 0 once consumed or when the seek lands on the duration.
     */
    private var seekingTarget: Long = -1

    /**
     * True while the progress task is scheduled; it makes startProgressUpdate and
     * stopProgressUpdate safe to call repeatedly.
     */
    private var isUpdateRunning: Boolean = false
    /**
     * Set by pause() and cleared by startPlayback; if it is still set when the first frame
     * renders, pause is issued again.
     */
    private var mPause: Boolean = false

    /**
     * Set by the first-frame callback and cleared on stop and reset; it is only read in the pause
     * log.
     */
    private var firstFrame: Boolean = false

    /**
     * Last volume given to setVolume or read from config; the SDK only ever receives a mute flag
     * derived from it.
     */
    private var volume : Float = 0f
    /**
     * Size reported by onPreparing, fed back into onPreparing when setPlayInfo promotes a preload.
     */
    override var videoSize : Long = 0
    /**
     * Definition reported by onPreparing and returned by getCurrentDefinition.
     */
    private var definition : Int = 0
    /**
     * URL of a pending preload from setDataSource. While it is non-null, the preparing, prepared,
     * started and start-playing callbacks only log, and setPlayInfo clears it for every valid
     * resource.
     */
    private var prepareUrl: String? = null

    /**
     * Kept as fields rather than only registered, so that setPlayInfo can call them directly to
     * replay a preload's state sequence.
     */
    private var mOnVideoPreparedListener : OnVideoPreparedListener? = null
    private var mOnVideoStartPlayingListener : OnVideoStartPlayingListener? = null
    private var mOnPlayStatusChangelistener : OnPlayStatusChangelistener? = null
    private var mLoadAllDefinitionsListener : DefinitionListener? = null

    /**
     * Set by stop() so that onStopped is accepted even without network; onStopped clears it once
     * it handles the stop.
     */
    private var isStop: Boolean = false

    /**
     * Progress task is posted on the main looper, so position and buffer updates reach the
     * listener on the main thread.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    private val mPlayer: SHPlayer = SHPlayer()
    private val mUpdateProgressTask: ProgressTask = ProgressTask(this)
    /**
     * SDK display view that containers add and remove; release nulls it.
     */
    private var shSurfaceView: SohuScreenView? = null

    companion object {
        /**
         * Delay in milliseconds between ProgressTask runs.
         */
        private const val PROGRESS_UPDATE_INTERVAL = 1000L
    }


    /**
     * Order matters: the SDK is initialised before its view is requested, and initListeners must
     * run before initPlayerListeners, because initPlayerCallbacks registers the listener fields
     * that initListeners creates. Reversing them would register nulls.
     */
    init {
        mPlayer.init(PluginContextImpl(), ouid)
        mPlayer.setAspectRatio(0)
        mPlayer.setBufferStatus(true)
        // The cast throws ClassCastException at construction if the SDK returns another view type.
        shSurfaceView = mPlayer.getDisplayView(
            mContext.applicationContext
        ) as SohuScreenView
        initListeners()
        initPlayerListeners()
    }

    /** 开始进度更新 */
    private fun startProgressUpdate() {
        // Already scheduled: returning keeps a single ProgressTask chain, so positions are not
        // reported twice per interval.
        if (isUpdateRunning) {
            return
        }
        isUpdateRunning = true
        // Drops any queued run before posting, so only one self-rescheduling chain continues.
        mainHandler.removeCallbacks(mUpdateProgressTask)
        mainHandler.post(mUpdateProgressTask)
    }

    /** 停止进度更新 */
    private fun stopProgressUpdate() {
        if (!isUpdateRunning) {
            return
        }
        isUpdateRunning = false
        // ProgressTask only reposts itself when it runs, so removing the queued run ends the
        // chain.
        mainHandler.removeCallbacks(mUpdateProgressTask)
    }

    /**
     * 描述视频信息
     *
     * @param videoInfo 视频信息
     * @return 格式化后的视频信息描述
     */
    private fun describeVideoInfo(videoInfo: PlayerVideoInfo?): String {
        // A null info gives an empty string, so callers can concatenate it into log messages
        // unchecked.
        if (videoInfo == null) {
            return ""
        }
        val builder = StringBuilder()
        builder.append("video url-").append(videoInfo.playUrl)
        builder.append("\n duration-").append(videoInfo.videoDuration)
        builder.append("\n video width-").append(videoInfo.videoWidth)
        builder.append("\n video height-").append(videoInfo.videoHeight)
        // A null definition list is counted as 0.
        builder.append("\n resolution size -").append(videoInfo.allDefinitions?.size ?: 0)
        val resolutionSizeMap = videoInfo.definitionSizMap
        if (resolutionSizeMap != null) {
            builder.append("\n each resolution size")
            // Each entry is appended as "- key - value" on the same line.
            for (entry in resolutionSizeMap.entries) {
                builder.append("- ").append(entry.key).append(" - ").append(entry.value)
            }
        }
        return builder.toString()
    }

    /** 限制 Seek 位置在有效范围内 */
    private fun clampSeekPosition(pos: Long): Long {
        // With an unknown duration (0 or less), the position passes through unclamped and
        // seekingTarget is left unchanged.
        val duration = getDuration()
        if (duration <= 0) {
            return pos
        }

        var position = pos
        // Example with duration 60000: -500 becomes 0 and is stored as the target; 70000 becomes
        // 60000 and the target becomes 0; 30000 passes and is stored as 30000.
        if (position < 0) {
            position = 0
        } else if (position > duration) {
            position = duration
        }
        // 定位到结尾时不保留目标位置
        this.seekingTarget = if (position != duration) position else 0L
        return position
    }

    /** 初始化播放器监听器 */
    private fun initListeners() {
        // For a normal prepare, this starts the SDK immediately, so setPlayInfo leads to automatic
        // playback; for a preload it only logs and leaves the source prepared.
        mOnVideoPreparedListener = object : OnVideoPreparedListener{
            override fun onVideoPrepared(ishShPlayer: ISHPlayer?) {
                // Copies the field into a local so the null check applies to the value that is
                // read.
                val prepareUrl = this@SohuPlayerImpl.prepareUrl
                if (prepareUrl != null) {
                    LogHelper.info(
                        "PlayerCore", tag,
                        "onVideoPrepared() ,${describeVideoInfo(
                            ishShPlayer?.getCurrentVideoInfo()
                        )}" + " preload callback"
                    )
                } else {
                    LogHelper.info(
                        "PlayerCore", tag,
                        "onVideoPrepared() " + "," +
                                "${describeVideoInfo(
                                    ishShPlayer?.getCurrentVideoInfo()
                                )} "
                    )
                    mPlayer.start()
                }
            }

        }

        // When setPlayInfo replays this after promoting a preload, the player argument is null and
        // prepareUrl has already been cleared.
        mOnVideoStartPlayingListener = object : OnVideoStartPlayingListener{
            override fun onVideoStartPlaying(ishShPlayer: ISHPlayer?, isReplay: Boolean) {
                if (prepareUrl != null) {
                    LogHelper.info("PlayerCore", tag, "onVideoStartPlaying()  "+"preload callback")
                } else {
                    LogHelper.info("PlayerCore", tag, "onVideoStartPlaying()")
                    // State 5, like state 4, keeps the progress task running.
                    setState(5)
                    setKeepScreenOn(true)
                    mPlayerListener?.onPlay()
                }
            }

        }

        mOnPlayStatusChangelistener = object : OnPlayStatusChangelistener {

            // State 8 stops progress updates, and getCurrentPosition then returns the duration.
            override fun onCompleted() {
                LogHelper.info("PlayerCore", tag, "onCompleted()")
                setState(8)
                setKeepScreenOn(false)
                mPlayerListener?.onComplete()
            }

            override fun onIdle() {
                LogHelper.info("PlayerCore", tag, "onIdle()")
                setState(0)
            }

            override fun onPaused() {
                // A repeated pause callback in state 7 is dropped, so the listener gets onPause
                // once per pause.
                if (playerState == 7) {
                    LogHelper.info("PlayerCore", tag, "onPaused() " + "state is onPaused return")
                    return
                }
                LogHelper.info("PlayerCore", tag, "onPaused()")
                setState(7)
                setKeepScreenOn(false)
                mPlayerListener?.onPause()
            }

            override fun onPrepared() {
                if (prepareUrl != null) {
                    LogHelper.info("PlayerCore", tag, "onPrepared()  " + "preload callback")
                } else {
                    LogHelper.info("PlayerCore", tag, "onPrepared()")
                    // Reapplies the stored volume's mute flag each time a non-preload source is
                    // prepared.
                    setVolume(volume)
                    setState(3)
                    mPlayerListener?.onPrepared()
                }
            }

            // The size and definition stored here are fed back into this callback when setPlayInfo
            // promotes a preload.
            override fun onPreparing(initVideoSize: Long, definition: Int) {
                if (prepareUrl != null) {
                    LogHelper.info("PlayerCore", tag, "onPreparing()  " + "preload callback")
                } else {
                    LogHelper.info("PlayerCore", tag, "onPreparing()")
                    videoSize = initVideoSize
                    this@SohuPlayerImpl.definition = definition
                    setState(1)
                }
            }

            override fun onReleased() {
                LogHelper.info("PlayerCore", tag, "onReleased()")
                setKeepScreenOn(false)
                setState(0)
            }

            // Sends the current video width and height to the listener before moving to state 4.
            override fun onStarted() {
                if (prepareUrl != null) {
                    LogHelper.info(
                        "PlayerCore", tag,
                        "onStarted()，video width-height: ${mPlayer.getCurrentVideoInfo().videoWidth}-${mPlayer.getCurrentVideoInfo().videoHeight}" + "  preload callback"
                    )
                } else {
                    LogHelper.info(
                        "PlayerCore",
                        tag,
                        "onStarted()，video width-height: ${mPlayer.getCurrentVideoInfo().videoWidth}-${mPlayer.getCurrentVideoInfo().videoHeight}")
                    mPlayerListener?.onVideoSize(mPlayer.getCurrentVideoInfo().videoWidth,mPlayer.getCurrentVideoInfo().videoHeight, 0,1f)
                    setState(4)
                    setKeepScreenOn(true)
                }
            }

            // The checks run in order: an already stopped state is ignored, a completed state is
            // not turned into a stop, and a stop without network is ignored unless stop()
            // requested it. Example: network drops and isStop is false, so the state is kept;
            // after stop() the callback is accepted.
            override fun onStopped() {
                if (playerState == 10) {
                    LogHelper.info("PlayerCore", tag, "onStopped() " + "state is onStopped return")
                    return
                }
                if (playerState == 8) {
                    LogHelper.error(
                        "PlayerCore",
                        tag,
                        "onStopped() " + "completed can not transition to stop"
                    )
                    return
                }
                if (!NetworkUtils.isNetworkAvailable(mContext) && !isStop) {
                    LogHelper.error(
                        "PlayerCore",
                        tag,
                        "onStopped() " + "network is not available"
                    )
                    return
                }
                LogHelper.info(
                    "PlayerCore",
                    tag,
                    "onStopped(), state=$playerState, playerStatus=${mPlayer.getPlayerStatus()}"
                )
                // firstFrame is cleared so the next source starts fresh.
                firstFrame = false
                isStop = false
                setState(10)
                setKeepScreenOn(false)
                mPlayerListener?.onStop()
            }
        }
    }

    /** 初始化广告相关监听器 */
    private fun initAdListeners() {
        // A prepared ad is started at once, the same way the main video is.
        mPlayer.setOnAdPreparedListener { ishShPlayer ->
            LogHelper.info("PlayerCore", tag, "onAdPrepared()")
            mPlayer.start()
        }
        mPlayer.setOnAdStartPlayingListener { ishShPlayer ->
            LogHelper.info("PlayerCore", tag, "onAdStartPlaying()")
            setKeepScreenOn(true)
        }
        // The remaining ad callbacks only log or toggle screen-on and never change playerState.
        mPlayer.setOnAdCountdownListener { ishShPlayer, count ->
            LogHelper.info("PlayerCore", tag, "onAdCountdown(), count:%d", count)
        }
        mPlayer.setOnAdClickListener { ishShPlayer, adId, clickUrl ->
            LogHelper.info(
                "PlayerCore",
                tag,
                "mOnAdClickListener(),  i:%d, s:%s",
                adId,
                clickUrl
            )
        }
        mPlayer.setOnAdCompleteListener { ishShPlayer ->
            LogHelper.info("PlayerCore", tag, "onAdComplete()")
            setKeepScreenOn(false)
        }
        mPlayer.setOnAdLoadingListener { ishShPlayer, percent ->
            LogHelper.info(
                "PlayerCore",
                tag,
                "onAdLoading(), percent:%d , speed:%d",
                percent,
                ishShPlayer.getLoadingSpeed()
            )
        }
        mPlayer.setOnAdEmptyListener { ishShPlayer ->
            LogHelper.info("PlayerCore", tag, "onAdEmpty()")
        }
    }

    /** 初始化所有播放器监听器 */
    private fun initPlayerListeners() {
        // Ad listeners are registered before the playback callbacks.
        initAdListeners()
        initPlayerCallbacks()
    }

    /** 初始化播放器回调监听器 */
    private fun initPlayerCallbacks() {
        // Any result other than SUCESS is sent as an error, with a code from mapSdkAuthError and
        // the raw result string.
        mPlayer.setOnAuthorizeResultListener { ishShPlayer, result ->
            LogHelper.info("PlayerCore", tag, "onAuthorizeResult(),$result")
            if (PlayErrorCode.SUCESS != result) {
                mPlayerListener?.onError(mapSdkAuthError(result), result, null)
            }
        }
        mPlayer.setOnVideoPreparedListener(mOnVideoPreparedListener)
        mPlayer.setOnVideoStartPlayingListener(mOnVideoStartPlayingListener)
        // On the first frame, onRenderStart is sent and then any pause requested before rendering
        // is retried.
        mPlayer.setOnFirstFrameListener {
            LogHelper.info("PlayerCore", tag, "onFirstFrame()")
            mPlayerListener?.onRenderStart()
            firstFrame = true
            // mPause still being true means pause() came before rendering and startPlayback has
            // not cleared it since; the pause() call below sets it to true again.
            if (mPause) {
                mPause = false
                LogHelper.info(
                    "PlayerCore",
                    tag,
                    "call pause before playing state invalid, so when first frame call pause again"
                )
                pause()
            }
        }
        mPlayer.setOnPlayStatusChangelistener(mOnPlayStatusChangelistener)
        mPlayer.setOnErrorListener { ishShPlayer, code ->
            LogHelper.warn(
                "PlayerCore",
                tag,
                "onError(), error code:$code ,currentPosition:${mPlayer.getCurrentPosition()}"
            )
            setKeepScreenOn(false)
            // State 11 stops progress updates and makes switchResolution return without switching.
            setState(11)
            mPlayerListener?.onError(mapSdkAuthError(code), code, null)
        }
        mPlayer.setOnVideoLoadingListener { ishShPlayer, bufPercent ->
            LogHelper.info(
                "PlayerCore", tag,
                "onVideoLoading(), percent:${bufPercent} ,speed:${ishShPlayer.getLoadingSpeed()}"
            )
            if (mPlayerListener != null) {
                // Only 0 and 100 become buffering start and stop; other percentages are only
                // logged.
                when (bufPercent) {
                    0 -> mPlayerListener?.onBufferingStart()
                    100 -> mPlayerListener?.onBufferingStop()
                }
            }
        }
        mPlayer.setOnVideoResolutionChangingListener {
            LogHelper.info("PlayerCore", tag, "onVideoResolutionChanging()")
            mPlayerListener?.onVideoResolutionChanging()
        }
        mPlayer.setOnVideoResolutionChangedListener { ishShPlayer, success ->
            LogHelper.info("PlayerCore", tag, "onVideoResolutionChanged(),success:%b", success)
            // The success flag of a resolution change is forwarded as onSuspend.
            mPlayerListener?.onSuspend(success)
        }
        mPlayer.setOnSeekRealCompleteListener {
            // Reads the position through getCurrentPosition, so in state 8 it reports the
            // duration.
            mPlayerListener?.onSeekComplete(getCurrentPosition())
        }
    }

    /** 加载所有分辨率 */
    private fun loadAllResolution(res: PlayInfo2?) {
        LogHelper.info("PlayerCore", tag, "loadAllDefinition")
        // Each failed check logs and returns without calling the DefinitionListener, so it gets no
        // callback at all.
        if (res == null) {
            LogHelper.info("PlayerCore", tag, "loadAllDefinition res == null")
            return
        }
        if (res.videoId.isNullOrEmpty()) {
            LogHelper.info("PlayerCore", tag, "loadAllDefinition videoId isNullOrEmpty")
            return
        }
        if (res.sourceSite.isNullOrEmpty()) {
            LogHelper.info("PlayerCore", tag, "loadAllDefinition sourceSite isNullOrEmpty")
            return
        }
        LogHelper.info(
            "PlayerCore",
            tag,
            "loadAllDefinition videoId:" + res.videoId + " site:" + res.sourceSite
        )
        // videoId and sourceSite are parsed with toLong and toInt; a non-numeric string throws
        // NumberFormatException here, before the SDK is called.
        mPlayer.loadAllDefinitions(
            res.videoId!!.toLong(), res.sourceSite!!.toInt(),
            object : LoadAllDefinitionsListener {
                override fun onLoadFail(code: String?, errorMsg: String?) {
                    LogHelper.info(
                        "PlayerCore",
                        tag,
                        "onLoadFail code:" + code + " errorMsg:" + errorMsg
                    )
                    mLoadAllDefinitionsListener?.onDefinitionsUnavailable()
                }

                override fun onLoadSuccess(allDefinitions: List<Int>?, videoSize: Map<Int, Long>?) {
                    // A null or empty list is reported as a successful load with an empty list,
                    // not as unavailable.
                    if (allDefinitions == null || allDefinitions.isEmpty()) {
                        LogHelper.info(
                            "PlayerCore", tag,
                            "onLoadSuccess allDefinitions isNullOrEmpty"
                        )
                        mLoadAllDefinitionsListener?.onDefinitionsLoaded(mutableListOf())
                        return
                    }
                    // Each SDK definition is wrapped in a PlayerDefinitionEntity, keeping the
                    // SDK's order.
                    val defList = ArrayList<PlayerDefinitionEntity>(allDefinitions.size)
                    for (definition in allDefinitions) {
                        val defEntity =
                            PlayerDefinitionEntity(definition)
                        defList.add(defEntity)
                    }
                    mLoadAllDefinitionsListener?.onDefinitionsLoaded(defList)
                }
            })
    }

    /** 更新播放位置 */
    private fun updateCurrentPosition(position: Long) {
        // Example: with seekingTarget 30000 and a reported 28000, 30000 is sent and the target
        // resets to 0, so the next report of 29000 passes unchanged. With a target of -1 or 0, any
        // non-negative position passes as is.
        var position1 = position
        if (position1 < seekingTarget) {
            position1 = seekingTarget
            seekingTarget = 0L
        }
        mPlayerListener?.onPositionUpdate(position1)
    }

    /** 设置播放器状态 */
    private fun setState(state: Int) {
        // The state is stored before the progress task is started or stopped, so a ProgressTask
        // run sees the new value.
        playerState = state
        when (state) {
            4, 5 -> {
                startProgressUpdate()
            }

            else -> stopProgressUpdate()
        }
    }

    /** 重置播放器状态 */
    private fun resetPlayerState() {
        // Runs for every valid setPlayInfo and on release; the seekingTarget of -1 means no
        // position is lifted.
        this.lastPos = 0
        this.bufferedPosition = 0
        this.seekingTarget = -1
        this.isUpdateRunning = false
        this.mPause = false
        this.firstFrame = false
    }

    /**
     * Returns an empty list when the SDK has no current video info or no definitions; otherwise it
     * returns one entity per definition.
     */
    override fun getDefinitionList(): List<PlayerDefinitionEntity> {
        if (mPlayer.getCurrentVideoInfo() == null) {
            return emptyList()
        }
        val allDefinition = mPlayer.getCurrentVideoInfo()?.allDefinitions ?: return emptyList()
        val defList = ArrayList<PlayerDefinitionEntity>(allDefinition.size)
        for (definition in allDefinition) {
            val defEntity =
                PlayerDefinitionEntity(definition)
            defList.add(defEntity)
        }
        return defList
    }

    /**
     * The bookmark is set before preload, so the preload begins at startPosition. prepareUrl is
     * recorded so the callbacks take their preload branches and setPlayInfo can match the URL.
     */
    override fun setDataSource(res: PlayInfo2, bitrate: String?) {
        val startPosition = res.startPosition
        if (startPosition > 0) {
            mPlayer.setBookmark(startPosition.toInt())
        }
        LogHelper.info(
            "PlayerCore",
            tag,
            "preload(), " + "state:%d, startPosition:%d",
            playerState,
            startPosition
        )
        this.prepareUrl = res.getFirstUrl()
        mPlayer.preload(res.getFirstUrl(), bitrate)
    }

    /**
     * An invalid resource returns early, without resetting state or discarding a pending preload.
     */
    override fun setPlayInfo(res: PlayInfo2?, config: PlayerConfig?) {
        if (res == null || !res.hasSources()) {
            LogHelper.info("PlayerCore", tag, "play(res), invalid PlayableRes")
            return
        }

        resetPlayerState()

        // Resolution comes from config under resolutionKey and falls back to the current
        // mResolution, which starts at 2.
        if (config != null) {
            mResolution = MapUtils.getTyped(
                config, PlayerConfigKeys.resolutionKey,
                Int::class.javaObjectType,
                mResolution
            )
        }

        mPlayer.setProperties(1, mResolution)
        playableRes = res

        // Promotes a preload with the same first URL. Clearing prepareUrl first makes the replayed
        // callbacks take their normal branches: state 1, then 3, then 4, then 5, and finally
        // onVideoPrepared calls mPlayer.start(). The config volume is not read on this path.
        if (prepareUrl != null && prepareUrl == res.getFirstUrl()) {
            LogHelper.info(
                "PlayerCore", tag,
                "play preload start, " +
                        "PlayableRes PlayableRes:%s , start position:%d, config:%s, " +
                        "currentPreloadUrl:%s, bufferPosition:%d",
                res.toString(),
                res.startPosition,
                config?.toString().orEmpty(),
                prepareUrl,
                mPlayer.getBufferPosition()
            )
            prepareUrl = null
            mPlayerListener?.onPlayIdChanged(res.getFirstUrl())
            mOnPlayStatusChangelistener?.onPreparing(videoSize, definition)
            mOnPlayStatusChangelistener?.onPrepared()
            mOnPlayStatusChangelistener?.onStarted()
            mOnVideoStartPlayingListener?.onVideoStartPlaying(null, false)
            mOnVideoPreparedListener?.onVideoPrepared(null)
            val startPosition = res.startPosition
            // Seeks through the SDK directly, bypassing seekTo's state check and clamping.
            if (startPosition > 0) {
                mPlayer.seekTo(startPosition.toInt())
            }
            return
        }

        // A different URL discards any pending preload, so later callbacks are treated as normal
        // playback.
        prepareUrl = null
        // Volume comes from config under volumeKey and falls back to the stored volume.
        volume = MapUtils.getTyped(config, PlayerConfigKeys.volumeKey, Float::class.javaObjectType, volume)
        setVolume(volume)
        val startPosition = res.startPosition
        if (startPosition > 0) {
            mPlayer.setBookmark(startPosition.toInt())
        }
        LogHelper.info(
            "PlayerCore", tag,
            "play(res), PlayableRes:%s , start position:%d, " +
                    "config:%s, isPreview:%b",
            res.toString(),
            startPosition,
            config?.toString() ?: "",
            res.preview
        )
        mPlayerListener?.onPlayIdChanged(res.getFirstUrl())
        // The preview path needs videoId and sourceSite. A null value throws NullPointerException
        // and a non-numeric one throws NumberFormatException. Otherwise the first URL is prepared.
        if (res.preview) {
            LogHelper.debug(
                "PlayerCore", tag,
                "preview(res), PlayableRes vid:" + res.videoId + ", site " + res.sourceSite
            )
            mPlayer.preview(res.videoId!!.toLong(), res.sourceSite!!.toInt())
        } else {
            mPlayer.prepare(res.getFirstUrl(), "")
        }
    }

    /**
     * Android's addView throws if the view already has a parent, so unbindContainer must run
     * before binding another container. Only the last container is remembered for release.
     */
    override fun bindContainer(container: ViewGroup?) {
        LogHelper.info("PlayerCore", tag, "setVideoContainer")
        videoContainer = container
        container?.addView(shSurfaceView)
    }

    /**
     * In state 8 the duration is returned instead of the SDK position, so the playback position
     * reads as the end after completion.
     */
    override fun getCurrentPosition(): Long {
        return if (playerState == 8) {
            mPlayer.getCurrentVideoInfo().videoDuration.toLong()
        } else {
            mPlayer.getCurrentPosition().toLong()
        }
    }

    /**
     * Returns 0 when there is no video info; it logs on every call, including calls from
     * clampSeekPosition and getBufferPercent.
     */
    override fun getDuration(): Long {
        var duration: Long = mPlayer.getCurrentVideoInfo()?.videoDuration?.toLong() ?: 0
        LogHelper.info("PlayerCore", tag, "getDuration(), duration:%d", duration)
        return duration
    }

    override val playSpeedList: FloatArray get() {
        val speedList = mPlayer.getPlaySpeedList()
        LogHelper.info("PlayerCore", tag, "getPlaySpeedList(), size:%d", speedList.size)
        return speedList
    }

    /**
     * Stores the listener and loads definitions for the current resource. Before any setPlayInfo,
     * playableRes is null and the listener is never called.
     */
    override fun setDefinitionListener(listener: DefinitionListener) {
        LogHelper.info("PlayerCore", tag, "loadAllResolution")
        this.mLoadAllDefinitionsListener = listener
        loadAllResolution(playableRes)
    }

    /**
     * From state 7, onReady is sent before resuming. Clearing mPause stops the first-frame
     * callback from pausing again.
     */
    override fun startPlayback(deleteStartData: Boolean) {
        LogHelper.info(
            "PlayerCore", tag,
            "play(), state:%d , pause call:%b", playerState, mPause
        )
        if (playerState == 7) {
            mPlayerListener?.onReady()
        }
        mPause = false
        mPlayer.play()
    }

    override fun unbindContainer(container: ViewGroup?) {
        LogHelper.info("PlayerCore", tag, "clearVideoContainer")
        container?.removeView(shSurfaceView)
    }

    /**
     * 暂停播放。
     */
    override fun pause(delayPause: Boolean) {
        // mPause is set even if the SDK cannot pause yet, so the first-frame callback can repeat
        // the pause.
        LogHelper.info(
            "PlayerCore",
            tag,
            "pause(), state:%d , firstFrame:%b",
            playerState,
            firstFrame
        )
        mPause = true
        mPlayer.pause()
    }

    /**
     * Example: 15000 buffered of 60000 gives 15000 * 100 / 60000 = 25; multiplying first keeps
     * integer division from truncating to 0.
     */
    override fun getBufferPercent(): Int {
        val duration = getDuration()
        // With an unknown or zero duration no buffering percentage can be given.
        if (duration <= 0) {
            return 0
        }
        return (getBufferedPosition() * 100 / duration).toInt()
    }

    /** 释放播放器资源 */
    override fun release() {
        // The SDK is released first, then the view is detached and the listeners are cleared, so
        // later SDK callbacks reach no listener.
        LogHelper.info("PlayerCore", tag, "release(), state:%d", playerState)
        mPlayer.release()
        if (shSurfaceView != null && videoContainer != null) {
            videoContainer?.removeView(shSurfaceView)
        }
        videoContainer = null
        shSurfaceView = null
        mPlayerListener = null
        mLoadAllDefinitionsListener = null
        resetPlayerState()
    }

    /** 跳转到指定位置 */
    override fun seekTo(pos: Long) {
        // Seeks only in states 3, 5, 7 and 8 and ignores the rest; clamping also records
        // seekingTarget.
        LogHelper.info("PlayerCore", tag, "seekTo(pos), state:%d , pos:%d", playerState, pos)
        when (playerState) {
            3,
            5,
            7,
            8 -> {
                mPlayer.seekTo(this@SohuPlayerImpl.clampSeekPosition(pos).toInt())
            }
            else -> {}
        }
    }

    override fun setPlaySpeed(speed: Float) {
        LogHelper.info("PlayerCore", tag, "setPlaySpeed(), state:%d", playerState)
        mPlayer.setPlaySpeed(speed)
    }

    /**
     * Any value of 0 or less mutes and any positive value unmutes; the level itself is not sent.
     * For example, 0.5 simply unmutes.
     */
    override fun setVolume(volume: Float) {
        LogHelper.info("PlayerCore", tag, "setVolume(), volume:%f", volume)
        this.volume = volume
        mPlayer.setMute(volume <= 0f)
    }

    /** 停止播放 */
    override fun stop() {
        // Only asks the SDK to stop and marks isStop; the state changes when onStopped arrives.
        LogHelper.info("PlayerCore", tag, "stop(), state:%d", playerState)
        mPlayer.onActivityStop()
        isStop = true
    }

    /**
     * mResolution is always stored, so the next setPlayInfo uses it. In states 0, 8, 10 and 11, or
     * when the resolution already matches the SDK's current one, no switch is made.
     */
    override fun switchResolution(resolution: Int) {
        LogHelper.info(
            "PlayerCore", tag,
            "switchResolution(), resolution:%d ,state:%d ", resolution, playerState
        )
        mResolution = resolution
        when (playerState) {
            0,
            10,
            8,
            11 -> return

            else -> {
                if (resolution == mPlayer.getCurrentResolution()) {
                    return
                }
                mPlayer.switchResolution(resolution)
            }
        }
    }

    private fun setKeepScreenOn(keepScreenOn: Boolean) {
        shSurfaceView?.setKeepScreenOn(keepScreenOn)
    }

    /**
     * Only NETWORK_URL_ERROR maps to a non-zero code; every other value, including null, gives 0.
     */
    private fun mapSdkAuthError(errorMsg: String?): Int {
        if (errorMsg != null && errorMsg == PlayErrorCode.NETWORK_URL_ERROR) {
            return 900000001
        }
        return 0
    }

    /**
     * Given to the SDK in init; it supplies the application context, an empty library path and the
     * PlayerLogger instance.
     */
    inner class PluginContextImpl : IPluginContext {

        override fun getAppContext(): Context {
            return mContext.applicationContext
        }

        override fun getSoLibPath(): String {
            return ""
        }

        override fun getThirdLogger(): ThirdLogger {
            return PlayerLogger.getInstance()
        }
    }

    /**
     * Runs on mainHandler. In states 0, 8, 10 and 11 it returns without reposting, which ends the
     * chain.
     */
    inner class ProgressTask(sohuPlayerImpl: SohuPlayerImpl) : Runnable {
        override fun run() {
            if (playerState == 0
                || 11 == playerState
                || 10 == playerState
                || 8 == playerState
            ) {
                return
            }

            // With no listener nothing is reported, but the task still reposts itself.
            mPlayerListener?.let { listener ->
                val currentPosition = getCurrentPosition()
                if (lastPos != currentPosition) {
                    lastPos = currentPosition
                    updateCurrentPosition(this@SohuPlayerImpl.lastPos)
                }
                val bufferPosition = getBufferedPosition()
                if (this@SohuPlayerImpl.bufferedPosition != bufferPosition) {
                    this@SohuPlayerImpl.bufferedPosition = bufferPosition
                    listener.onPositionSeek(this@SohuPlayerImpl.bufferedPosition)
                }
            }
            LogHelper.info("PlayerCore", tag, "UpdateProgressTask()")
            mainHandler.postDelayed(this, PROGRESS_UPDATE_INTERVAL)
        }
    }

    override fun setRepeatMode(repeatMode: Int) {
    }

    /**
     * Always -1; setRepeatMode ignores its argument.
     */
    override fun getRepeatMode(): Int {
        return -1
    }

    override fun getVolume(): Float {
        return volume
    }

    override fun getCurrentDefinition(): Int {
        return definition
    }

    override fun getState(): Int {
        return playerState
    }

    /**
     * Matches the first URL against the pending preload URL if there is one, otherwise against the
     * current resource's first URL.
     */
    override fun isCurrentSource(res: PlayInfo2?): Boolean {
        return res != null && res.getFirstUrl() == (prepareUrl ?: playableRes?.getFirstUrl())
    }

    override fun getBufferedPosition(): Long {
        return mPlayer.getBufferPosition().toLong()
    }

    override fun setPlayStateListener(listener: PlayIdListener?) {
        this.mPlayerListener = listener
    }

    fun isAvailable(): Boolean {
        return true
    }

    override fun setPlayerListener(callback: TrackerCallback?) {
        this.mEventCallback = callback
    }

    override fun getPlaySpeed(): Float {
        return mPlayer.getCurrentPlaySpeed()
    }
}
