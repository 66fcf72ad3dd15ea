/*
 * Hosts a video player view that connects player callbacks, touch gestures and a controller
 * overlay to LiveData holders in FilmDetailPlayModel and FilmDetailViewModel. The view is set up
 * in stages: onFinishInflate finds the child views, wires the gesture and controller listeners and
 * starts a one-second traffic timer. setViewModelStoreOwner must then run before any callback
 * touches the lateinit models; observeData and registerPlayerListener subscribe the Observer
 * fields. Player events are written into the holders, and the observers turn holder changes back
 * into view visibility, text and icons. Seeks from the seek bar or a swipe pass through the same
 * range check and offset adjustment before they reach the player.
 */
package com.heytap.minors.player.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.heytap.browser.player.ui.PlayerView
import com.heytap.browser.player.ui.widget.AspectRatioFrameLayout
import com.heytap.browser.player.ui.widget.TimeSeekBar
import com.heytap.common.utils.getDp
import com.heytap.longvideo.detail.player.core.view.FilmPlayerGesturesUI
import com.heytap.longvideo.detail.player.strategynew.PlayerStrategyWrapperRegisters
import com.heytap.longvideo.detail.video.progresstimebar.ProgressTimeBar
import com.heytap.longvideo.detail.viewmodel.FilmDetailPlayModel
import com.heytap.longvideo.detail.viewmodel.FilmDetailViewModel
import com.heytap.longvideo.detail.viewmodel.bean.FilmDetailDpBean
import com.heytap.longvideo.framework.player.sources.obrilor.ObrilorPlayerManager
import com.heytap.longvideo.framework.utils.DeviceUtil
import com.heytap.longvideo.framework.utils.DefinitionTextUtils
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.player.PlayerStatisticsImpl
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.minors.player.statistic.LongVideoStatistic
import app.AppContextHolder
import app.common3.BuildFlags
import app.common3.containsKnownErrorCode
import app.film.report.FilmDetailReportManager
import app.log2.PlaybackUtils
import app.log4.YoliLog
import app.media3.PlayerError
import app.media3.PlayerEvent
import player.api.Playable
import operation.BusChannelUtils
import operation.BusSourceMapper
import ui.gesture.GestureCallback
import ui.gesture.SimpleGestureDetector
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class MinorsPlayerView : PlayerView {
    /**
     * Lateinit, so setViewModelStoreOwner must run before any observer, timer tick or callback
     * reads it; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mPlayModel: FilmDetailPlayModel
    private lateinit var mDetailViewModel: FilmDetailViewModel

    private var statistics: PlayerStatisticsImpl? = null

    private var mControllerUI: MinorsPlayerControllerUI? = null
    private var mControllerListener: MinorsPlayerControllerUI.ControllerListener? = null

    private var mGesturesUI: FilmPlayerGesturesUI? = null
    private var mPlayerViewUIListener: PlayerViewUIListener? = null
    private var mTouchListener: SimpleGestureDetector? = null
    private var mTouchGesturesListener: GestureCallback? = null
    private var mProgressTimeBar: ProgressTimeBar? = null
    private var mAdView: View? = null
    private var mBufferingBox: View? = null
    private var mPlayerSpeedBoxView: View? = null
    private var mPlayerSpeedTxtView: TextView? = null
    private var mImgModeView: ImageView? = null
    private var mPlayerAdCloseView: ImageView? = null

    /**
     * Duration in milliseconds used for seek dialogs and seek percentages; mVideoDetailObserver
     * sets it from totalTime, and onPlaying fills it from the player only while it is still 0.
     */
    private var mMaxDuration = 0L
    /**
     * Traffic counter reading from the previous timer tick; updateTraffic reports the difference
     * from it and then replaces it.
     */
    private var mLastBytes = 0L
    /**
     * Restarted when a scrub or horizontal swipe begins, and read by reportSeekEvent so each seek
     * report carries the time the gesture took.
     */
    private val mElapsedTimer = ElapsedTimer()
    private var mIsOffline: Boolean = false
    /**
     * Mirrors the autoPlay LiveData through mPircuresObserver; onScrubStop uses it to choose
     * between the released progress and the gesture dialog's position.
     */
    private var mIsGestureSeek = false

    /**
     * Copied from playbackStarted by mSidObserver; state 5 clears the playing flag in the holder
     * only after this is true.
     */
    private var mIsVideoLoaded = false
    /**
     * Set on player state 2 and never cleared here; the progress bar observers show the bar only
     * while it is true.
     */
    private var mIsPlaying = false
    /**
     * Handle of the single running traffic timer; null when no timer runs, so disposeBytesTimer
     * can be called any number of times.
     */
    private var mBytesDisposable: Disposable? = null

    /**
     * Display labels for non-normal speeds; 1.0 has no entry because mLikeCountObserver shows the
     * normal-speed string for it, and any other rate maps to null.
     */
    private val speedMapping = object : HashMap<Float, String>(8) {
        init {
            put(0.5f, "0.5 x")
            put(0.75f, "0.75 x")
            put(1.25f, "1.25 x")
            put(1.5f, "1.5 x")
            put(2.0f, "2 x")
        }
    }

    /**
     * Exposes the content layout inherited from PlayerView so callers can adjust the aspect-ratio
     * container.
     */
    val videoRatioLayout : AspectRatioFrameLayout?
        get() = mContentLayout

    /**
     * Clears the counters of the statistics object that the constructor registered for player
     * state notifications.
     */
    fun releaseStatistics() {
        statistics?.resetStatistics()
    }

    /**
     * Also called directly with true after a new video detail, on states 0 and 1, and from
     * onNextClick, and with false on state 2. When true and playback is not offline, it shows the
     * speed box, hides the mode icon and starts the traffic timer; when false it stops the timer.
     */
    private val mControllerVisibilityObserver = Observer<Boolean> { visible ->
        mPlayModel.detailInfoHolder.setCompleted(visible)
        mPlayerSpeedBoxView?.visibility = if (visible && !isOfflinePlayback) View.VISIBLE else View.GONE
        if (visible) {
            mImgModeView?.visibility = View.GONE
            startBytesTimer()
        } else {
            stopBytesTimer()
        }
    }
    /**
     * Driven by onBufferingStart/Stop. The timer starts only when buffering and mIsOffline is
     * false; the box visibility uses isOfflinePlayback instead, which prefers the playable's own
     * local flag.
     */
    private val bufferingChange = Observer<Boolean> { buffering ->
        mPlayModel.detailInfoHolder.setPlaying(buffering)
        mPlayerSpeedBoxView?.visibility = if (buffering && !isOfflinePlayback) View.VISIBLE else View.GONE
        if (buffering && !mIsOffline) {
            startBytesTimer()
        } else {
            stopBytesTimer()
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)

    /**
     * All shorter constructors delegate here, so every instance gets a black background and a
     * registered statistics listener.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        setBackgroundColor(Color.BLACK)
        statistics = PlayerStatisticsImpl()
        registerPlayerStateNotify(statistics)
    }

    /**
     * Returns false for a null detail; otherwise the detail's sourceType must be registered with
     * the strategy registry, and the result decides whether the speed box may stay visible.
     */
    private fun isStrategySupported(detail: VideoDetailBean?): Boolean {
        detail ?: return false
        val sourceType = detail.sourceType
        return PlayerStrategyWrapperRegisters.instance.isSourceRegistered(sourceType)
    }

    private fun initControllerListener() {
        mControllerListener = object : MinorsPlayerControllerUI.ControllerListener {

            // With no player it re-posts the current video detail to the holder instead of
            // toggling. Player state 2 or 5 pauses and marks loading; any other state starts
            // playback and clears loading.
            override fun onPlayClick() {
                mPlayModel.apply {
                    val player = mPlayer
                    if (player == null) {
                        videoDetailHolder.setVideoDetail(videoDetailHolder.videoDetail.value)
                        return
                    }
                    val state = player.state
                    if (state == 2 || state == 5) {
                        detailInfoHolder.setSource("button_click");
                        mPlayer.pause(true)
                        videoDetailHolder.setLoading(true)
                    } else {
                        detailInfoHolder.setSource("else");
                        detailInfoHolder.setTrigger("continue");
                        mPlayer.startPlayback(true)
                        videoDetailHolder.setLoading(false)
                    }
                }
            }

            // Runs for every scrub step. User-driven steps also show the seek dialog and the ad
            // layer, while all steps push the progress into the holder, the controller and the
            // bottom time bar.
            override fun onScrubMove(seekBar: TimeSeekBar?, progress: Long, fromUser: Boolean) {
                YoliLog.debug(TAG, "[Position]onScrubMove $progress")
                if (fromUser) {
                    mGesturesUI?.showSeekDialog(isLoading(), progress, mMaxDuration)
                    mAdView?.visibility = VISIBLE
                }
                mPlayModel.videoDetailHolder.setBufferedPosition(progress)
                mControllerUI?.updateProgress(progress)
                mProgressTimeBar?.setCurrentDuration(progress)
            }

            // Setting autoPlay to true reaches mIsGestureSeek through mPircuresObserver;
            // restarting the timer measures the scrub for the seek report.
            override fun onScrubStart(seekBar: TimeSeekBar?, progress: Long) {
                mPlayModel.videoDetailHolder.setAutoPlay(true)
                mElapsedTimer.restart()
            }

            override fun onScrubStop(seekBar: TimeSeekBar?, progress: Long, fromUser: Boolean) {
                val player = this@MinorsPlayerView.player
                if (player == null) {
                    YoliLog.info(TAG, "onSeekBarStop , but player is null")
                    return
                }
                // Without network, a stream that is not played locally cannot jump past buffered
                // data, so the target is clamped; for example, progress 60000 with 45000 buffered
                // becomes 45000.
                var p = progress
                if (!NetworkUtils.isNetworkAvailable()) {
                    val playable = player.playable
                    // Precondition: the player must hold a playable here, because the non-null
                    // assertion throws on null.
                    if (!playable!!.localPlay()) {
                        p = progress.coerceAtMost(player.bufferedPosition)
                    }
                }
                if (mIsGestureSeek) {
                    mControllerUI?.updateProgress(p)
                } else {
                    mControllerUI?.updateProgress(mGesturesUI?.showPosition ?: 0L)
                }
                // A target at or before the configured position stops playback and publishes
                // PlayerError 10133 instead of seeking; otherwise the seek goes ahead with the
                // offset removed.
                if (isInTargetRange(p)) {
                    mPlayModel.detailInfoHolder.setPlayEvent(PlayerError(10133, null, null))
                    player.stop()
                } else {
                    player.seekTo(subtractIntroOffset(p))
                    // Percentage of the whole duration, for example 30000 of 120000 gives 25; with
                    // mMaxDuration 0 the double division gives Infinity or NaN, which toInt turns
                    // into Int.MAX_VALUE or 0.
                    val position = (p.toDouble() / mMaxDuration * 100).toInt()
                    reportSeekEvent(position, "progressBar")
                }
                // Resets autoPlay so mIsGestureSeek returns to false once the scrub is over.
                mPlayModel.videoDetailHolder.setAutoPlay(false)
                mGesturesUI?.dismissProcessDialog()
                mAdView?.visibility = GONE
            }

            override fun onResolutionClick() {
                mControllerUI?.hide()
                mPlayerViewUIListener?.onPrevClick()
            }

            override fun onSpeedClick() {
                mControllerUI?.hide()
                mPlayerViewUIListener?.onReplayClick()
            }

            override fun onEpisodeClick() {
                mControllerUI?.hide()
                mPlayerViewUIListener?.onFullScreenClick()
            }

            override fun onNextClick() {
                mControllerVisibilityObserver.onChanged(true)
                mPlayerViewUIListener?.onMenuShown()
            }

            override fun onReportMovies() {
                mControllerUI?.hide()
                mPlayerViewUIListener?.onNextClick()
            }

            override fun onSettingClick() {
                mControllerUI?.hide()
                mPlayerViewUIListener?.onSettingClick()
            }

            override fun onJumpToSysSetting() {
                mPlayerViewUIListener?.onJumpToSysSetting()
            }

            override fun onFindMovies() {
                mPlayerViewUIListener?.onOfflineClick()
            }
        }

        // The controller receives the listener only if onFinishInflate already found it; a missing
        // controller leaves the listener unused.
        mControllerUI?.setControllerListener(mControllerListener)
    }

    /**
     * The same PlayerGestureListener object is both the detector's callback and
     * mTouchGesturesListener, so enabling it through setOnTouchListener affects the detector that
     * gets installed later.
     */
    private fun initTouchListener() {
        val playerGestureListener = PlayerGestureListener()
        mTouchListener = SimpleGestureDetector(this, playerGestureListener)
        mTouchGesturesListener = playerGestureListener

        // Starts with touch disabled; mAdStateObserver installs mTouchListener only for certain
        // plugin states.
        setOnTouchListener(null)
    }

    /**
     * True only when the firstFrame LiveData holds true; while it is, the gesture listener refuses
     * moves and double taps.
     */
    fun isVipLocked(): Boolean {
        return mPlayModel.videoDetailHolder.firstFrame.value == true
    }

    /**
     * Applies only on an Fs bus player with an active ObrilorPlayerManager, a dp bean and a
     * VideoDetailBean playable. For example, targetPosSec 90 makes any progress up to 90000 ms
     * count as in range.
     */
    private fun isInTargetRange(progress: Long): Boolean {
        if (BusChannelUtils.isFsBus(player.getPlayerId2())) {
            val dpObj: FilmDetailDpBean? = mDetailViewModel.dpBean
            val playable: Playable? = player.playable
            return (dpObj != null
                    && playable is VideoDetailBean
                    && ObrilorPlayerManager.instance.isActive()
                    && progress - dpObj.targetPosSec * 1000L <= 0)
        }
        return false
    }

    /**
     * The child lookups must come before initControllerListener, because that method hands the
     * listener to the controller found here.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        mGesturesUI = findViewById(R.id.gestures_layout)
        mAdView = findViewById(R.id.ad_layout)
        mControllerUI = findViewById(R.id.controller_layout)
        mProgressTimeBar = findViewById(R.id.progress_layout)
        mBufferingBox = findViewById(R.id.buffering_box);

        val mSpeedLayout = findViewById<View>(R.id.player_speed_layout)
        mPlayerSpeedBoxView = mSpeedLayout
        // Precondition: the layout must contain player_speed_layout, because the non-null
        // assertion throws without it.
        mPlayerSpeedTxtView = mSpeedLayout!!.findViewById(R.id.minors_player_speed)
        mImgModeView = findViewById(R.id.mode_switch)
        mPlayerAdCloseView = findViewById(R.id.ad_close)

        initTouchListener()
        initControllerListener()
        // The first tick after one second calls updateTraffic, which reads mPlayModel, so
        // setViewModelStoreOwner has to run before then.
        startBytesTimer()
    }

    /**
     * Both models come from the same owner, so the gesture UI and the controller share this view's
     * holders; the speed views are hidden here when playback is offline.
     */
    fun setViewModelStoreOwner(owner: ViewModelStoreOwner) {
        mPlayModel = ViewModelProvider(owner).get(FilmDetailPlayModel::class.java)
        mDetailViewModel = ViewModelProvider(owner).get(FilmDetailViewModel::class.java)

        mGesturesUI?.run {
            bindPlayer(mPlayModel, mDetailViewModel, mLifecycleOwner)
        }
        mControllerUI?.setViewModelStoreOwner(owner)
        updateViewVisibility()
    }

    /**
     * Reads controlsShown; the gesture dialogs receive it as their loading flag, and
     * mBufferObserver uses the same value to pick the text size.
     */
    fun isLoading(): Boolean {
        return mPlayModel.videoDetailHolder.controlsShown.value == true
    }

    /**
     * Reads the completed flag of detailInfoHolder, which mControllerVisibilityObserver writes; a
     * true value blocks single-tap showing and double taps.
     */
    fun isAdPlaying(): Boolean {
        return mPlayModel.detailInfoHolder.isCompleted().value == true
    }

    /**
     * The current playable's localPlay result wins whenever a playable exists; mIsOffline applies
     * only when there is no player or no playable.
     */
    val isOfflinePlayback: Boolean
        get() {
            val playable = player?.playable
            return playable?.let {
                it.localPlay()
            } ?: mIsOffline
        }

    fun setOffline(localPlay: Boolean) {
        mIsOffline = localPlay
    }

    fun setPlayerViewUIListener(mPlayerViewUIListener: PlayerViewUIListener) {
        this.mPlayerViewUIListener = mPlayerViewUIListener
    }

    /**
     * 绑定数据
     */
    fun observeData() {
        // Does nothing without a lifecycle owner; mBufferObserver receives traffic deltas through
        // seekPosition, and mVideoDetailObserver receives each new detail.
        val playModel = mPlayModel
        val lifecycleOwner = lifecycleOwner
        lifecycleOwner?.run {
            playModel.videoDetailHolder.seekPosition.observe(this, mBufferObserver)
            playModel.videoDetailHolder.videoDetail.observe(this, mVideoDetailObserver)
        }
    }

    /**
     * Only the two data observers from observeData are removed here; the player-listener observers
     * are removed in unregisterPlayerListener.
     */
    private fun removeDataObservers() {
        mPlayModel.videoDetailHolder.seekPosition.removeObserver(mBufferObserver)
        mPlayModel.videoDetailHolder.videoDetail.removeObserver(mVideoDetailObserver)
    }

    /**
     * Shows the skip image and hides the controller; mHideAdRunnable hides the image again after
     * HIDE_AD_DELAY, which is 3000 ms.
     */
    fun showAdSkip() {
        mPlayerAdCloseView?.apply {
            setImageResource(R.drawable.ic_ad_skip_bg)
            visibility = VISIBLE
            mControllerUI?.hide()
            postDelayed(mHideAdRunnable, HIDE_AD_DELAY.toLong())
        }
    }

    override fun onPlayerStateChange(state: Int) {
        super.onPlayerStateChange(state)
        YoliLog.info(TAG, "onPlayerStateChange: $state")
        val playModel = mPlayModel
        when (state) {
            // States 0 and 1 act like a visible controller, which starts the traffic timer when
            // playback is not offline.
            0, 1 -> mControllerVisibilityObserver.onChanged(true)
            2 -> {
                mIsPlaying = true
                mPlayerAdCloseView?.visibility = GONE
                mControllerUI?.hide()
                mControllerVisibilityObserver.onChanged(false)
                playModel.detailInfoHolder.setPlaying(true)
            }
            // States 3 to 6 all end a long press by clearing the completed flag; state 4 also
            // resets the time bar to zero.
            3 -> onLongClickEnd()
            4 -> {
                onLongClickEnd()
                mProgressTimeBar?.setCurrentDuration(0L)
            }
            5 -> {
                onLongClickEnd()
                if (mIsVideoLoaded) {
                    playModel.detailInfoHolder.setPlaying(false)
                }
            }
            6 -> onLongClickEnd()
        }
        // Every state, including states with no branch above, is published to detailInfoHolder
        // after the view-side handling.
        playModel.detailInfoHolder.setPlayerState(state)
    }

    override fun onPlaying() {
        super.onPlaying()
        // Keeps a duration already taken from the video detail and falls back to the player's
        // duration only when none is known.
        if (mMaxDuration == 0L) {
            mMaxDuration = player.duration
        }
        updateSourceIcon()
        YoliLog.info(TAG, "onPlaying")
    }

    override fun onPositionUpdateInternal(position: Long) {
        mPlayModel.detailInfoHolder.setCurrentPosition(position)
        // The holder receives the raw position, while the time bar shows the position after the
        // detail view model's adjustment.
        mProgressTimeBar?.setCurrentDuration(mDetailViewModel.adjustSeekPosition(position))
        YoliLog.debug(TAG, "[Position]currentPosition $position")
    }

    override fun onSeekStartInternal(currentPosition: Long?, targetPosition: Long?) {
        mPlayModel.detailInfoHolder.setSeeking(true)
    }

    override fun onSeekCompleteInternal(currentPosition: Long?) {
        mPlayModel.detailInfoHolder.setSeeking(false)
    }

    override fun onBufferingStartInternal() {
        bufferingChange.onChanged(true)
    }

    override fun onBufferingUpdateInternal(buffer: Long) {
        // The buffered amount is stored through setDuration, not as a position.
        mPlayModel.detailInfoHolder.setDuration(buffer)
    }

    override fun onBufferingStopInternal() {
        bufferingChange.onChanged(false)
    }

    override fun onContentAspectRatioChanged(aspectRatio: Float, mContentLayout: AspectRatioFrameLayout?, shutter: View?) {
        super.onContentAspectRatioChanged(aspectRatio, mContentLayout, shutter)
        mPlayModel.videoDetailHolder.setAspectRatio(aspectRatio)
    }

    override fun onRenderFirstFrame(renderIn: Boolean) {
        super.onRenderFirstFrame(renderIn)
        YoliLog.info(TAG, "onRenderFirstFrame: $renderIn")
        mPlayModel.detailInfoHolder.setBuffering(renderIn)
    }

    override fun onVideoSizeChange(width: Int, height: Int, rotationDegrees: Int, pixelWidthHeightRatio: Float) {
        super.onVideoSizeChange(width, height, rotationDegrees, pixelWidthHeightRatio)
        mPlayModel.detailInfoHolder.setPlayerInfo(PlayerEvent(width, height, rotationDegrees, pixelWidthHeightRatio))
    }

    /**
     * Each observer subscribes only when a lifecycle owner exists; unregisterPlayerListener
     * removes the same set, so any observer added here must be removed there too.
     */
    override fun registerPlayerListener() {
        super.registerPlayerListener()
        val owner = lifecycleOwner
        owner?.let {
            mPlayModel.videoDetailHolder.controlsShown.observe(owner, mControllerLayoutObserver)
            mPlayModel.detailInfoHolder.volume.observe(owner, mLikeCountObserver)
            mPlayModel.detailInfoHolder.retryCount.observe(owner, mResolObserver)
            mPlayModel.videoDetailHolder.buffering.observe(owner, mClickStateObserver)
            mPlayModel.videoDetailHolder.autoPlay.observe(owner, mPircuresObserver)
            mPlayModel.videoDetailHolder.playbackStarted.observe(owner, mSidObserver)
            mPlayModel.playHolder.pluginState.observe(owner, mAdStateObserver)
            mControllerUI?.observeModels(owner)
        }
    }

    override fun unregisterPlayerListener() {
        super.unregisterPlayerListener()
        mPlayModel.videoDetailHolder.controlsShown.removeObserver(mControllerLayoutObserver)
        mPlayModel.detailInfoHolder.volume.removeObserver(mLikeCountObserver)
        mPlayModel.detailInfoHolder.retryCount.removeObserver(mResolObserver)
        mPlayModel.videoDetailHolder.buffering.removeObserver(mClickStateObserver)
        mPlayModel.videoDetailHolder.autoPlay.removeObserver(mPircuresObserver)
        mPlayModel.videoDetailHolder.playbackStarted.removeObserver(mSidObserver)
        mPlayModel.playHolder.pluginState.removeObserver(mAdStateObserver)

        mControllerUI?.removeObservers()
        setOnTouchListener(null)
    }

    /**
     * Doubles as the on/off switch for gestures: a non-null listener enables the gesture callback
     * and null disables it. The cast requires initTouchListener to have set
     * mTouchGesturesListener, and it throws otherwise.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun setOnTouchListener(l: OnTouchListener?) {
        super.setOnTouchListener(l)
        (mTouchGesturesListener as PlayerGestureListener).setEnabled(l != null)
        YoliLog.info(TAG, "setOnTouchListener enableTouchEvent:" + mTouchGesturesListener?.enable())
    }

    override fun showError(what: Int, message: String?, extra: Any?) {
        super.showError(what, message, extra)
        YoliLog.info(TAG, "showError what: $what ,message: $message")
        // The skip image is hidden unless the message contains "110102" or a code that
        // containsKnownErrorCode accepts; a null message always hides it.
        if (message == null || !message.contains("110102") && !containsKnownErrorCode(message)) {
            mPlayerAdCloseView?.visibility = GONE
        }
        mPlayModel.detailInfoHolder.setPlayEvent(PlayerError(what, message, extra?.toString()))
    }

    /**
     * Drops the lifecycle owner, the data observers and the traffic timer, then resets and
     * releases the player so later callbacks see a null mPlayer.
     */
    fun onDestroy() {
        mLifecycleOwner = null
        removeDataObservers()
        disposeBytesTimer()
        mPlayer?.let {
            it.resetPlayer()
            mPlayer = null
        }
    }

    /**
     * A rate of 0 falls back to the player's speed, or 1 when there is no player, for the
     * normal-speed check. The label lookup still uses the observed rate, so only the five mapped
     * rates produce text.
     */
    private val mLikeCountObserver = Observer<Float> { rate ->
        val speed = if (rate != 0f) rate else mPlayer?.playSpeed ?: 1f
        val speedText = if (speed != 1.0f) {
            speedMapping[rate]
        } else {
            AppContextHolder.getInstance().context.getString(R.string.str_normal)
        }
        mControllerUI?.setSpeed(speedText)
    }

    /**
     * The display text comes from DefinitionTextUtils; an empty result clears the label. Otherwise
     * the text must have at least two characters, because substring(0, 2) throws on shorter input.
     */
    private val mResolObserver = Observer<Int> { retryCount ->
        val definition = DefinitionTextUtils.toDisplayText(retryCount)
        if (TextUtils.isEmpty(definition)) {
            YoliLog.info(TAG, "resolutionObserver is null")
            mControllerUI?.setResolution("")
        } else {
            mControllerUI?.setResolution(definition.substring(0, 2))
        }
    }

    /**
     * The bottom progress bar appears only when buffering is true and state 2 has been seen.
     */
    private val mClickStateObserver = Observer<Boolean> { buffering -> mProgressTimeBar?.visibility = if (buffering && mIsPlaying) VISIBLE else GONE }

    private val mPircuresObserver = Observer<Boolean> { cancel -> mIsGestureSeek = cancel }

    /**
     * Once playback has started, loads the next page of episodes for the detail's sid; a detail
     * without metadata loads nothing.
     */
    private val mSidObserver = Observer<Boolean> { loaded ->
        mIsVideoLoaded = loaded
        if (loaded) {
            mPlayModel.videoDetailHolder.videoDetail.value?.let {
                if (null != it.metadata) {
                    mDetailViewModel.viewModelHelper.loadNextPageEpisodes(it.metadata?.sid)
                }
            }
        }
    }

    /**
     * States 200 and 102 turn touch off and close the ad layer and dialogs. States 0, 100, 101,
     * 201 and 203 turn touch on, and any other state leaves the current touch setting as it is.
     */
    private val mAdStateObserver = Observer<Int> { adState ->
        YoliLog.info(TAG, "adState $adState")
        if (adState == 200 || adState == 102) {
            mAdView?.visibility = GONE
            mGesturesUI?.dismissAllDialogs()
            setOnTouchListener(null)
        } else {
            if (BuildFlags.DEBUG) {
                YoliLog.debug("AdPluginExtends", "ad state $adState")
            }
            val enableTouch = (adState == 0
                    || adState == 100
                    || adState == 201
                    || adState == 203
                    || adState == 101)
            if (enableTouch) {
                setOnTouchListener(mTouchListener)
            }
        }
    }

    /**
     * 根据控制栏显示状态调整进度条、网速文字和切换图标
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private val mControllerLayoutObserver = Observer<Boolean> { visible ->
        mProgressTimeBar?.visibility =
            if (!visible && mIsPlaying) VISIBLE else GONE

        mPlayerSpeedTxtView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        // The cast assumes the mode icon sits in a FrameLayout; a null icon or another parent type
        // makes the cast throw.
        val modeIconParams = mImgModeView?.layoutParams as FrameLayout.LayoutParams
        modeIconParams.rightMargin = getDp(51)
        mImgModeView?.layoutParams = modeIconParams

        // Icon priority: a letv source comes first, then the third-brand device check, then the
        // second-brand check, then the default set; a visible controller picks the land variant.
        val source = mPlayModel.videoDetailHolder.videoDetail.value?.sourceType
        mImgModeView?.let {
            if (TextUtils.equals("letv", source)) {
                it.setImageDrawable(
                    if (visible) ResourceUtils.getDrawableById(R.drawable.ic_switch_letv_land)
                    else ResourceUtils.getDrawableById(R.drawable.ic_switch_letv_port)
                )
            } else if (DeviceUtil.isThirdBrand()) {
                it.setImageDrawable(
                    if (visible) ResourceUtils.getDrawableById(R.drawable.ic_switch_mode_land)
                    else ResourceUtils.getDrawableById(R.drawable.ic_switch_mode_port_new)
                )
            } else if (DeviceUtil.isSecondBrand()) {
                it.setImageDrawable(
                    if (visible) ResourceUtils.getDrawableById(R.drawable.ic_switch_mode_land_second)
                    else ResourceUtils.getDrawableById(R.drawable.ic_switch_mode_port_second)
                )
            } else {
                it.setImageDrawable(
                    if (visible) ResourceUtils.getDrawableById(R.drawable.ic_switch_mode_land_1)
                    else ResourceUtils.getDrawableById(R.drawable.ic_switch_mode_port_1)
                )
            }
        }
    }

    /**
     * 显示当前网速
     */
    @SuppressLint("DefaultLocale")
    private val mBufferObserver = Observer<Long> { bytes ->
        val isLandscape = mPlayModel.videoDetailHolder.controlsShown.value
        // A null controlsShown value leaves the text size unchanged; true gives 16dp and false
        // gives 14dp.
        isLandscape?.apply {
            mPlayerSpeedTxtView?.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP, if (this) 16f else 14f
            )
        }
        // The label is hidden for non-positive deltas or when mIsOffline is set.
        mPlayerSpeedTxtView?.apply { visibility = if (bytes <= 0 || mIsOffline) GONE else VISIBLE }
        // Values above 1024 are divided by 1024 and shown with one decimal and an MB/s suffix:
        // 2048 becomes "2.0 MB/s", while 512 stays "512 KB/s".
        val speed = if (bytes > 1024) {
            String.format("%.1f MB/s", bytes / 1024.0)
        } else {
            "$bytes KB/s"
        }
        mPlayerSpeedTxtView?.text = context.getString(R.string.player_bytes, speed)
    }

    /**
     * Does nothing without a detail. The source of the first video decides the mode icon, which is
     * visible for the Huashi group, letv and yst sources; videos must be non-null and non-empty.
     */
    private fun updateSourceIcon() {
        val detail = mPlayModel.videoDetailHolder.videoDetail.value ?: return
        val source = detail.videos!![0].getMetadata().source
        val visibleSwitchModel = (BusSourceMapper.isHuashiGroup(source)
                || BusSourceMapper.isLetv(source)
                || BusSourceMapper.isYst(source)
            )
        mImgModeView?.visibility = if (visibleSwitchModel) VISIBLE else GONE
    }

    /**
     * Every move and double-tap check reads the view's current state on each call, so lock, ad and
     * skip-image changes take effect without re-registering.
     */
    inner class PlayerGestureListener : GestureCallback {

        /**
         * Written only through setEnabled from setOnTouchListener; the detector reads it through
         * enable().
         */
        @JvmField
        var longClickEnable: Boolean = false

        fun setEnabled(enable: Boolean) {
            longClickEnable = enable
        }

        override fun enable(): Boolean {
            return longClickEnable
        }

        override fun enableMove(): Boolean {
            return !isVipLocked()
        }

        override fun enableHorizontalMove(): Boolean {
            return !isVipLocked()
        }

        override fun enableVerticalMove(): Boolean {
            return !isVipLocked()
        }

        override fun openLongClickListener(): Boolean {
            return true
        }

        override fun enableDoubleClick(): Boolean {
            // A double tap also requires the skip image to be absent or not visible.
            return !isVipLocked() && !isAdPlaying() && (mPlayerAdCloseView?.let { it.visibility != VISIBLE } ?: true)
        }

        override fun onDown(x: Float, y: Float) {
            YoliLog.info(TAG, "onDown")
        }

        override fun onMoveStart(isHorizontal: Boolean, x: Float, y: Float) {
            YoliLog.info(TAG, "onMoveStart %b" , isHorizontal)
            // Without a player, the seek gesture starts from position 0.
            val position = player?.let { it.currentPosition  } ?: 0L

            if (isHorizontal) {
                mElapsedTimer.restart()
                mGesturesUI?.beginSeekGesture(position)
            } else {
                mGesturesUI?.beginBrightnessGesture(x, y)
                mGesturesUI?.beginVolumeGesture(x, y)
            }
        }

        override fun onHorizontalMove(downX: Float, downY: Float, x: Float, y: Float, dx: Float) {
            YoliLog.debug(TAG, "onHorizontalMove downX:%.2f  ;x:%.2f ;dx:%.2f" , downX, x, dx)
            // When x equals dx, the move counts as a zero delta, so the dialog does not jump on
            // that event.
            val delta = if (x == dx) 0f else dx
            mGesturesUI?.let { gesturesUI ->
                gesturesUI.updateSeekProgress(isLoading(), delta, mMaxDuration)
                mAdView?.visibility = VISIBLE
                // The controller follows the gesture position only when the player state is not 2.
                if (mPlayer != null && mPlayer.state != 2) {
                    mControllerUI?.updateProgress(gesturesUI.showPosition)
                }
            }
        }

        override fun onVerticalMove(downX: Float, downY: Float, x: Float, y: Float, dy: Float) {
            YoliLog.debug(TAG, "onVerticalMove downX:%.2f downY:%.2f  ;y:%.2f ;dy:%.2f" , downX, downY, y, dy)
            mPlayModel.videoDetailHolder.controlsShown.value?.let {
                mGesturesUI?.updateVolumeGesture(downX, downY, x, y, dy, it)
                mGesturesUI?.updateBrightnessGesture(downX, downY, x, y, dy, it)
            }
        }

        /**
         * Returns early without a player, so resetGesture is skipped and the ad layer keeps its
         * visibility.
         */
        override fun onMoveEnd(isHorizontal: Boolean) {
            if (player == null) {
                return
            }
            YoliLog.debug(TAG, "onMoveEnd horizontal: %s", isHorizontal)
            mGesturesUI?.run {
                if (isHorizontal) {
                    val currentPos = showPosition
                    if (isInTargetRange(currentPos)) {
                        mPlayModel.detailInfoHolder.setPlayEvent(PlayerError(10133, null, null))
                        mPlayer.stop()
                    } else {
                        // A negative dialog position performs no seek or report but still resets
                        // the gesture below.
                        if (mPlayer != null && currentPos >= 0) {
                            mPlayer.seekTo(subtractIntroOffset(currentPos))
                            mControllerUI?.updateProgress(currentPos)
                            val percent = (currentPos.toDouble() / mMaxDuration * 100).toInt()
                            reportSeekEvent(percent, "swipeSeek")
                        }
                    }
                } else if (isBrightnessGesture()) {
                    reportBrightnessStat(touchDownBrightnessPercent, currentBrightnessPercent)
                } else if (isVolumeGesture()) {
                    reportVolumeStat(gestureDownVolumePercent, currentVolumePercent)
                }
                // Runs after every branch, so the next gesture starts with cleared brightness,
                // volume and seek state.
                resetGesture()
                mAdView?.visibility = GONE
            }
        }

        override fun onSingleTap() {
            YoliLog.info(TAG, "onSingleTap")
            mControllerUI?.run {
                // Shows the controls only when they are GONE and no ad is playing; in every other
                // case it hides them, so a tap during an ad never opens the controls.
                if (visibility == GONE && !isAdPlaying()) {
                    showControls()
                } else {
                    hide()
                }
            }
        }

        override fun onDoubleTap() {
            YoliLog.info(TAG, "onDoubleTap")
            mPlayModel.apply {
                val player = this@MinorsPlayerView.player
                if (player == null) {
                    YoliLog.info(TAG, "onDoubleTap(), but player is null")
                    videoDetailHolder.setVideoDetail(videoDetailHolder.videoDetail.value)
                    return
                }
                // Uses PlaybackUtils.isPreparing to choose between pause and resume, while the
                // controller's play button compares raw states 2 and 5.
                if (PlaybackUtils.isPreparing(player)) {
                    detailInfoHolder.setSource("two_click")
                    player.pause(true)
                    videoDetailHolder.setLoading(true)
                } else {
                    detailInfoHolder.setSource("else")
                    detailInfoHolder.setTrigger("continue");
                    player.startPlayback(true)
                    videoDetailHolder.setLoading(false)
                }
            }
        }

        override fun onLongClick() {
            this@MinorsPlayerView.onLongClick()
        }

        override fun onLongClickEnd() {
            this@MinorsPlayerView.onLongClickEnd()
        }
    }

    /**
     * 上报亮度调整前后的百分比
     */
    private fun reportBrightnessStat(downPercent: Float, currentPercent: Float) {
        // Sends the brightness before and after the gesture, both as percentages, with the current
        // video detail.
        LongVideoStatistic()
            .setVideoDetail(mPlayModel.videoDetailHolder.videoDetail.value)
            .reportBrightness("0", downPercent, currentPercent)
    }

    /**
     * 上报音量调整前后的百分比
     */
    private fun reportVolumeStat(downPercent: Float, currentPercent: Float) {
        // Sends the volume before and after the gesture, both as percentages, with the current
        // video detail.
        LongVideoStatistic()
            .setVideoDetail(mPlayModel.videoDetailHolder.videoDetail.value)
            .reportVolume("0", downPercent, currentPercent)
    }

    private fun reportSeekEvent(value: Int, type: String) {
        // Reports nothing when the detail view model has no source page info.
        val filmDetailInfoBridge = mDetailViewModel.sourcePageInfo ?: return
        FilmDetailReportManager.reportSeekProgress(AppContextHolder.getInstance().context, value, filmDetailInfoBridge.sourcePageInfo, type
        ,mElapsedTimer.elapsedTime())
    }

    /**
     * 对数据偏移量进行处理
     */
    private fun subtractIntroOffset(currentPosition: Long): Long {
        // Uses the same conditions as isInTargetRange; when they hold, it shifts the position back
        // by targetPosSec seconds, so 120000 with targetPosSec 90 becomes 30000.
        if (BusChannelUtils.isFsBus(player.getPlayerId2())) {
            val dpObj: FilmDetailDpBean? = mDetailViewModel.dpBean
            val playable: Playable? = player.playable
            if (dpObj != null
                && playable is VideoDetailBean
                && ObrilorPlayerManager.instance.isActive()
            ) {
                return currentPosition - dpObj.targetPosSec * 1000L
            }
        }
        return currentPosition
    }

    fun startBytesTimer() {
        // Disposing any running timer first keeps only one interval active, because the observers
        // call this again on every visible or buffering change.
        disposeBytesTimer()
        var observable =
            Observable.interval(INTERVAL_MS.toLong(), TimeUnit.MILLISECONDS)
        // The baseline is read at subscription, so the first tick reports only the traffic of its
        // first interval.
        observable.doOnSubscribe { mLastBytes = NetworkUtils.getTrafficBytes() }
            .subscribeOn(Schedulers.io())
            .subscribe(object : io.reactivex.Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                    mBytesDisposable = d
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {
                    disposeBytesTimer()
                }

                override fun onNext(o: Any) {
                    // The interval emits Long tick counts; updateTraffic ignores the count and
                    // uses it only as a trigger.
                    updateTraffic((o as Number).toLong())
                }
            })
    }

    private fun updateTraffic(position: Long) {
        val curBytes = NetworkUtils.getTrafficBytes()
        val traffic = curBytes - mLastBytes
        mLastBytes = curBytes
        // The byte delta goes into seekPosition, which mBufferObserver reads as the speed to
        // display.
        mPlayModel.videoDetailHolder.setSeekPosition(traffic)
    }

    private fun stopBytesTimer() {
        disposeBytesTimer()
    }

    private fun disposeBytesTimer() {
        // Disposes only a live subscription, then always clears the handle so the next start
        // begins fresh.
        if (mBytesDisposable != null && !mBytesDisposable!!.isDisposed) {
            mBytesDisposable!!.dispose()
        }
        mBytesDisposable = null
    }

    private fun updateViewVisibility() {
        mPlayerSpeedBoxView?.visibility = if (isOfflinePlayback) GONE else VISIBLE
        mPlayerSpeedTxtView?.visibility = if (!isOfflinePlayback) VISIBLE else GONE
    }

    val playerStatisticsImpl : PlayerStatisticsImpl?
        get() = statistics

    private val mVideoDetailObserver = Observer<VideoDetailBean> { detail ->
        YoliLog.info(TAG, "playableChange!");
        detail?.apply {
            // totalTime is multiplied by 1000 into milliseconds, so 5400 gives 5400000 for both
            // mMaxDuration and the time bar.
            mMaxDuration = (this.totalTime * 1000)
            if (mPlayerSpeedBoxView != null) {
                // The speed box is only hidden here, never shown, so a supported source keeps
                // whatever visibility earlier calls set.
                if (!isStrategySupported(detail)) {
                    mPlayerSpeedBoxView?.visibility = View.GONE
                }
            }
            mProgressTimeBar?.setMaxDuration((this.totalTime * 1000))
            // The metadata title is used first; otherwise the first video's title is used when any
            // video exists.
            if (!TextUtils.isEmpty(this.metadata?.title)) {
                mControllerUI?.setTitle(this.metadata?.title);
            } else if (this.videos != null && this.videos!!.size > 0) {
                mControllerUI?.setTitle(this.videos!![0].metadata.title)
            }

            // Start positions of -1 and 0 both count as starting from the beginning, which shows
            // the skip image.
            if (this.startPosition == -1L || this.startPosition == 0L) {
                showAdSkip()
            }

            // Each new detail acts like a visible controller, which restarts the traffic timer
            // unless playback is offline.
            mControllerVisibilityObserver.onChanged(true)
        }
    }

    private val mHideAdRunnable = Runnable {
        mPlayerAdCloseView?.visibility = View.GONE
    }

    /**
     * Marks the long press in the holder and hides the controller if it is showing; onLongClickEnd
     * clears the same flag.
     */
    private fun onLongClick() {
        mPlayModel.videoDetailHolder.setCompleted(true)
        mControllerUI?.run {
            if (visibility == VISIBLE) {
                hide()
            }
        }
    }

    private fun onLongClickEnd() {
        mPlayModel.videoDetailHolder.setCompleted(false)
    }

    interface PlayerViewUIListener {
        fun onFullScreenClick()

        fun onMenuShown()

        fun onReplayClick()

        fun onNextClick()

        fun onPrevClick()

        fun onJumpToSysSetting()

        fun onSettingClick()

        fun onOfflineClick()
    }

    /**
     * Measures wall-clock milliseconds since construction or the last restart, so a change to the
     * system clock also shifts the result.
     */
    class ElapsedTimer {
        @JvmField
        var startTime: Long = System.currentTimeMillis()

        fun elapsedTime(): Long {
            return System.currentTimeMillis() - startTime
        }
        fun restart() {
            startTime = System.currentTimeMillis()
        }
    }

    companion object {
        private const val TAG = "MinorsPlayerView"
        /**
         * Period of the traffic timer in milliseconds, which sets the interval each displayed
         * speed covers.
         */
        private const val INTERVAL_MS = 1000
        private const val HIDE_AD_DELAY = 3 * 1000
    }
}
