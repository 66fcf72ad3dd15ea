/*
 * Shows and hides the minors-mode player control overlay (title bar, seek bar, play, next,
 * episode, speed, resolution and lock buttons) and keeps it in step with LiveData from
 * FilmDetailPlayModel and FilmDetailViewModel, forwarding user actions to a ControllerListener.
 * Views are bound in onFinishInflate. setViewModelStoreOwner must run before observeModels or any
 * method that touches the models, and removeObservers detaches the same observer instances. show()
 * and showControls() make the overlay visible and scheduleHide() hides it again after three
 * seconds. The lockScreen value decides whether the title and playback controls are shown, and
 * hide/show report the controller's hidden state back to videoDetailHolder.
 */
package com.heytap.minors.player.ui.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.log4.YoliLog
import com.heytap.browser.player.ui.widget.TimeSeekBar
import com.heytap.common.utils.getDp
import com.heytap.common.utils.getPx
import com.heytap.longvideo.detail.utils.DetailSpecialFixUtils
import com.heytap.longvideo.detail.utils.DurationFormatter
import com.heytap.longvideo.detail.utils.PositionUtil
import com.heytap.longvideo.detail.utils.SelectButtonUtils
import com.heytap.longvideo.detail.viewmodel.FilmDetailPlayModel
import com.heytap.longvideo.detail.viewmodel.FilmDetailViewModel
import com.heytap.longvideo.framework.utils.MinorsModeChecker
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.longvideo.framework.widget.CustomRelativeLayout
import com.heytap.mid_kit.common.listener.IMinorsTitleBarListener
import com.heytap.mid_kit.common.listener.IPlayerTitleBarListener
import com.heytap.mid_kit.common.view.PlayerTitleBarView
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.utils.ActivityUtils
import com.heytap.yoli.component.utils.isInMultiWindow

/**
 * Registered as a network state listener only between observeModels and removeObservers.
 */
open class MinorsPlayerControllerUI @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), NetworkUtils.NetworkStateListener {
    companion object {
        private const val TAG = "FilmPlayerControllerUI"
        /**
         * Delay in milliseconds before a next click is forwarded, used only on movie detail pages.
         */
        private const val SHORT_DELAY_MS = 450L
        /**
         * Auto-hide delay in milliseconds; scheduleHide converts it to Long for postDelayed.
         */
        private const val HIDE_DELAY_MS = 3000
    }

    /**
     * Both models are lateinit, so hide(), isLocked() or any observer running before
     * setViewModelStoreOwner throws UninitializedPropertyAccessException.
     */
    private lateinit var playModel: FilmDetailPlayModel
    private lateinit var detailModel: FilmDetailViewModel
    private var controllerListener: ControllerListener? = null
    private var controllerContainer: CustomRelativeLayout? = null
    private var titleBarView: PlayerTitleBarView? = null
    private var bottomLayout: LinearLayout? = null
    private var timeContainer: ViewGroup? = null
    private var currentTimeView: TextView? = null
    private var seekBar: TimeSeekBar? = null
    private var durationView: TextView? = null
    private var controlsLayout: ConstraintLayout? = null
    private var playButton: ImageView? = null
    private var nextButton: ImageView? = null
    private var episodeSelectButton: TextView? = null
    private var speedButton: TextView? = null
    private var resolutionButton: TextView? = null
    private var shadowView: View? = null
    private var fullScreenButton: ImageView? = null
    private var lockHintView: TextView? = null
    /**
     * Holds the lockScreen value from the previous lockScreen update, because it is assigned after
     * updateControlsVisibility runs. updateControlsVisibility reads it to decide the lock hint.
     */
    private var isFullScreenState = false
    /**
     * Set by a play click and consumed when player state 2 arrives, choosing a delayed hide over
     * an immediate one.
     */
    private var playRequested = false
    private var isPlaybackReady = false
    /**
     * Cached result of isLastVideo, pushed to videoDetailHolder whenever it is recomputed in the
     * observers.
     */
    private var isLastVideoItem = false
    /**
     * Window full-screen flag from the fullScreen LiveData or setFullScreen; it selects paddings
     * in applyLayout and the notch padding.
     */
    private var isFullScreen = false
    /**
     * True only when the playable has metadata whose featureType is not 1.
     */
    private var isFeatureAllowed = false
    /**
     * True while the user is scrubbing, so incoming positions do not move the bar under the user's
     * finger.
     */
    private var progressPaused = false
    private var currentVideo: VideoDetailBean? = null

    /**
     * The flag is set and the click forwarded only when a listener is attached.
     */
    private val playClickListener = View.OnClickListener {
        controllerListener?.let {
            playRequested = true
            it.onPlayClick()
        }
    }

    /**
     * The listener is read again inside the delayed block, so clearing it within the 450 ms window
     * drops the click.
     */
    private val nextClickListener = View.OnClickListener {
        controllerListener?.let { _ ->
            val delay = if (detailModel.isMovieDetailPage()) SHORT_DELAY_MS else 0L
            postDelayed({ controllerListener?.onNextClick() }, delay)
        }
    }

    private val speedClickListener = View.OnClickListener {
        controllerListener?.onSpeedClick()
    }

    private val resolutionClickListener = View.OnClickListener {
        controllerListener?.onResolutionClick()
    }

    private val episodeClickListener = View.OnClickListener {
        controllerListener?.onEpisodeClick()
    }

    /**
     * A null lock value counts as unlocked, so the first tap sets the lock to true.
     */
    private val lockClickListener = View.OnClickListener {
        val currentLockState = playModel.videoDetailHolder.lockScreen.value ?: false
        playModel.videoDetailHolder.setLockScreen(!currentLockState)
    }

    private val hideRunnable = Runnable {
        hide()
    }

    /**
     * Positions pass through adjustSeekPosition before reaching both the seek bar and the time
     * label, so the two always agree.
     */
    private val playPositionObserver = Observer<Long> { position ->
        if (progressPaused) {
            return@Observer
        }
        val adjustedPosition = detailModel.adjustSeekPosition(position)
        seekBar?.setPosition(adjustedPosition)
        currentTimeView?.text = DurationFormatter.formatDuration(adjustedPosition)
    }

    private val progressPausedObserver = Observer<Boolean> { paused ->
        progressPaused = paused
    }

    private val bufferedObserver = Observer<Long> { buffered ->
        seekBar?.setBufferedPosition(detailModel.adjustSeekPosition(buffered))
    }

    /**
     * States 0 and 2 show the pause icon and every other state shows the play icon. State 2 after
     * a play click starts the three-second hide, and state 2 without one hides at once. State 3
     * drops a pending play request.
     */
    private val playStateObserver = Observer<Int> { state ->
        val isPlaying = state == 0 || state == 2
        playButton?.setImageResource(if (isPlaying) R.drawable.play_btn_pause else R.drawable.play_btn_play)
        YoliLog.info(TAG, "state:$state")
        if (state == 2) {
            isPlaybackReady = true
            if (playRequested) {
                playRequested = false
                scheduleHide()
            } else {
                hide()
            }
        } else if (state == 3) {
            playRequested = false
        } else if (state == 7) {
            isPlaybackReady = false
        }
    }

    /**
     * Observes lockScreen. true gives the shrink icon, hides the title and controls, and marks the
     * controller hidden in the model. false restores them and clears the hidden flag.
     */
    private val fullScreenStateObserver = Observer<Boolean> { fullScreen ->
        fullScreenButton?.setImageResource(
            if (fullScreen) R.drawable.play_btn_shrink else R.drawable.play_btn_enlarge
        )
        updateControlsVisibility(fullScreen)
        isFullScreenState = fullScreen
        playModel.videoDetailHolder.setControllerHidden(fullScreen)
    }

    /**
     * Ad plugin states 100, 200 and 202 hide the controller immediately. Other values leave it
     * unchanged.
     */
    private val adStateObserver = Observer<Int> { adType ->
        if (adType == 100
            || adType == 200
            || adType == 202
        ) {
            hide()
        }
    }

    /**
     * The floatingVisible value is passed as the multiWindow argument of applyLayout.
     */
    private val screenModeObserver = Observer<Boolean> {
        applyLayout(isFullScreen, it)
    }

    /**
     * Only true calls ActivityUtils.setFullScreen; false is not undone here. Layout is then
     * reapplied with the real multi-window flag. Any player state other than 2, including null,
     * hides the overlay. State 2 shows the title and controls, respecting the lock.
     */
    private val windowFullScreenObserver = Observer<Boolean> { fullScreen ->
        YoliLog.info(TAG, "fullScreen:$fullScreen")
        isFullScreen = fullScreen
        if (fullScreen) {
            ActivityUtils.setFullScreen(getActivity())
        }

        applyLayout(isFullScreen, isInMultiWindow(getActivity()))
        val playState = playModel.detailInfoHolder.playerState.value
        if (playState != 2) {
            hide()
        } else {
            titleBarView?.visibility = View.VISIBLE
            updateControlsVisibility(playModel.videoDetailHolder.lockScreen.value == true)
            showControls()
        }
    }

    /**
     * When the episode list loads, the current video is checked again against it, which also
     * updates the next button.
     */
    private val episodeListObserver = Observer<Boolean> {
        isLastVideoItem = isLastVideo(currentVideo)
        playModel.videoDetailHolder.setLastVideoItem(isLastVideoItem)
    }

    /**
     * totalTime is in seconds and is converted to milliseconds for the bar and label. For example,
     * totalTime 90 becomes 90000 ms, shown by DurationFormatter.
     */
    private val playableObserver = Observer<VideoDetailBean> { playable ->
        YoliLog.info(TAG, "playableChange! $playable")
        currentVideo = playable
        val durationMs = playable.totalTime * 1000L
        seekBar?.setDuration(durationMs)
        durationView?.text = DurationFormatter.formatDuration(durationMs)
        isFeatureAllowed = playable.metadata != null
                && playable.metadata?.featureType != 1
        isLastVideoItem = isLastVideo(playable)
        YoliLog.info(TAG, "playableChange isLastVideoItem:$isLastVideoItem")

        playModel.videoDetailHolder.setLastVideoItem(isLastVideoItem)
    }

    /**
     * Child views exist only after inflation, which is why every view field is nullable and
     * accessed with ?.
     */
    public override fun onFinishInflate() {
        super.onFinishInflate()
        bindViews()
    }

    /**
     * Both models come from the same owner, so they are the same instances that other views of
     * that owner receive.
     */
    fun setViewModelStoreOwner(owner: ViewModelStoreOwner) {
        playModel = ViewModelProvider(owner).get(FilmDetailPlayModel::class.java)
        detailModel = ViewModelProvider(owner).get(FilmDetailViewModel::class.java)
    }

    /**
     * Requires setViewModelStoreOwner first. Each observer is a field so that removeObservers can
     * pass the identical instance.
     */
    fun observeModels(owner: LifecycleOwner) {
        playModel.videoDetailHolder.videoDetail.observe(owner, playableObserver)
        playModel.detailInfoHolder.currentPosition.observe(owner, playPositionObserver)
        playModel.videoDetailHolder.bufferedPosition.observe(owner, bufferedObserver)
        playModel.videoDetailHolder.scrubbing.observe(owner, progressPausedObserver)
        playModel.videoDetailHolder.fullScreen.observe(owner, windowFullScreenObserver)
        playModel.videoDetailHolder.lockScreen.observe(owner, fullScreenStateObserver)
        playModel.detailInfoHolder.playerState.observe(owner, playStateObserver)
        playModel.playHolder.pluginState.observe(owner, adStateObserver)
        detailModel.floatingVisible.observe(owner, screenModeObserver)
        detailModel.positiveLoaded.observe(owner, episodeListObserver)
        NetworkUtils.registerNetworkStatusChangedListener(this)
    }

    /**
     * Must mirror the observe list in observeModels; an observer left out would keep firing on a
     * detached view.
     */
    fun removeObservers() {
        playModel.videoDetailHolder.videoDetail.removeObserver(playableObserver)
        playModel.detailInfoHolder.currentPosition.removeObserver(playPositionObserver)
        playModel.videoDetailHolder.bufferedPosition.removeObserver(bufferedObserver)
        playModel.videoDetailHolder.scrubbing.removeObserver(progressPausedObserver)
        playModel.videoDetailHolder.fullScreen.removeObserver(windowFullScreenObserver)
        playModel.videoDetailHolder.lockScreen.removeObserver(fullScreenStateObserver)
        playModel.detailInfoHolder.playerState.removeObserver(playStateObserver)
        playModel.playHolder.pluginState.removeObserver(adStateObserver)
        detailModel.floatingVisible.removeObserver(screenModeObserver)
        detailModel.positiveLoaded.removeObserver(episodeListObserver)
        NetworkUtils.unregisterNetworkStatusChangedListener(this)
    }

    fun isFullScreen(): Boolean = isFullScreen

    fun setControllerListener(listener: ControllerListener?) {
        controllerListener = listener
    }

    /**
     * Sets the flag only. Paddings change on the next applyLayout call.
     */
    fun setFullScreen(fullScreen: Boolean) {
        isFullScreen = fullScreen
    }

    fun setResolution(resolution: String?) {
        resolutionButton?.text = resolution
    }

    fun setSpeed(speed: String?) {
        speedButton?.text = speed
    }

    fun setTitle(title: String?) {
        titleBarView?.getTitleView()?.text = title
    }

    /**
     * show() and scheduleHide() run first. If an ad is playing, hide() then removes the overlay
     * and cancels the hide that was just scheduled.
     */
    fun showControls() {
        show()
        scheduleHide()
        if (isAdPlaying()) {
            hide()
        }
    }

    /**
     * Cancels any pending hideRunnable, hides the container, shadow and this view, and tells the
     * model the controller is hidden.
     */
    fun hide() {
        YoliLog.debug(TAG, "hide: ")
        removeCallbacks(hideRunnable)
        controllerContainer?.visibility = View.GONE
        shadowView?.visibility = View.GONE
        visibility = View.GONE
        playModel.videoDetailHolder.setControllerHidden(true)
    }

    /**
     * Recomputes the last-video state, which also shows or hides the next button. The model is
     * told the controller is visible only when unlocked, so a locked screen keeps its hidden flag.
     */
    fun show() {
        YoliLog.debug(TAG, "show:  Lock:  ${isLocked()}")
        removeCallbacks(hideRunnable)
        visibility = View.VISIBLE
        controllerContainer?.visibility = View.VISIBLE
        titleBarView?.visibility = View.VISIBLE
        isLastVideoItem = isLastVideo(currentVideo)
        updateControlsVisibility(isLocked())
        if (!isLocked()) {
            playModel.videoDetailHolder.setControllerHidden(false)
        }
    }

    /**
     * Returns true only for an explicit true lock value; null counts as unlocked.
     */
    open fun isLocked(): Boolean =
        playModel.videoDetailHolder.takeIf { it != null }?.lockScreen?.value == true

    /**
     * Unlike playPositionObserver, this sets the position as given, without adjustSeekPosition.
     */
    fun updateProgress(position: Long) {
        seekBar?.setPosition(position)
        currentTimeView?.text = DurationFormatter.formatDuration(position)
    }

    /**
     * Extends OnScrubListener so the seek bar's scrub events can be forwarded through the same
     * listener.
     */
    interface ControllerListener : TimeSeekBar.OnScrubListener {
        fun onPlayClick()
        fun onNextClick()
        fun onEpisodeClick()
        fun onSpeedClick()
        fun onSettingClick()
        fun onReportMovies()
        fun onFindMovies()
        fun onJumpToSysSetting()
        fun onResolutionClick()
    }

    /**
     * Each action first runs its own navigation, if any, and then notifies the controller listener
     * when one is set.
     */
    private class MinorsTitleBarListener(
        private val titleBar: PlayerTitleBarView,
        private val ui: MinorsPlayerControllerUI
    ) : IMinorsTitleBarListener {
        override fun onFindMovies() {
            JumpHelper.jump("/minors/filter", titleBar.context)
            ui.controllerListener?.onFindMovies()
        }

        override fun onJumpToSysSetting() {
            MinorsModeChecker.navigateToMinorsPage(ui.getActivity())
            ui.controllerListener?.onJumpToSysSetting()
        }

        override fun onReportMovies() {
            ui.controllerListener?.onReportMovies()
        }
    }

    /**
     * Looks up every control by id and attaches its click listener. initTitleBar runs last because
     * it needs titleBarView.
     */
    private fun bindViews() {
        controllerContainer = findViewById(R.id.controllerContainer)
        titleBarView = findViewById(R.id.controllerTitleBar)
        bottomLayout = findViewById(R.id.bottomLayout)
        timeContainer = findViewById(R.id.timeContainer)
        currentTimeView = findViewById(R.id.currentTimeView)
        durationView = findViewById(R.id.durationView)
        controlsLayout = findViewById(R.id.controlsLayout)

        playButton = findViewById<ImageView>(R.id.playButton).apply {
            setOnClickListener(playClickListener)
        }
        nextButton = findViewById<ImageView>(R.id.nextButton).apply {
            setOnClickListener(nextClickListener)
        }
        episodeSelectButton = findViewById<TextView>(R.id.videoSelectButton).apply {
            setOnClickListener(episodeClickListener)
        }
        speedButton = findViewById<TextView>(R.id.playerSpeedButton).apply {
            setOnClickListener(speedClickListener)
        }
        resolutionButton = findViewById<TextView>(R.id.resolutionSelectButton).apply {
            setOnClickListener(resolutionClickListener)
        }
        seekBar = findViewById<TimeSeekBar>(R.id.controllerSeekBar).apply {
            // Starting a scrub shows the controls and restarts the hide timer before forwarding.
            // Stopping reschedules the hide only when a listener is attached.
            addListener(object : TimeSeekBar.OnScrubListener {
                override fun onScrubStart(bar: TimeSeekBar?, position: Long) {
                    showControls()
                    controllerListener?.onScrubStart(bar, position)
                }

                override fun onScrubMove(bar: TimeSeekBar?, position: Long, fromUser: Boolean) {
                    controllerListener?.onScrubMove(bar, position, fromUser)
                }

                override fun onScrubStop(bar: TimeSeekBar?, position: Long, canceled: Boolean) {
                    controllerListener?.let {
                        it.onScrubStop(bar, position, canceled)
                        scheduleHide()
                    }
                }
            })
        }
        // This button toggles the lock state; its icon is managed by the lock observer.
        fullScreenButton = findViewById<ImageView>(R.id.fullScreenButton).apply {
            setOnClickListener(lockClickListener)
        }
        shadowView = findViewById(R.id.shodowBg)
        lockHintView = findViewById(R.id.lockHintView)

        initTitleBar()
    }

    /**
     * Routes the title bar's setting click to the controller listener and sets the initial title
     * padding in pixels.
     */
    private fun initTitleBar() {
        titleBarView?.run {
            initTitleBarListener(object : IPlayerTitleBarListener {
                override fun onSettingClick() {
                    dispatchSettingClick()
                }
            })
            initMinorsBarListener(MinorsTitleBarListener(this, this@MinorsPlayerControllerUI))
            titleContainer.setPadding(0, getPx(6), 0, getPx(4))
        }
    }

    /**
     * Side padding in dp is 35 for full screen, 11 for full screen in multi-window and 7
     * otherwise. For example, full screen outside multi-window gives 35 dp sides, 6 dp title top,
     * and a bottom padding of 8 dp plus the notch padding.
     */
    private fun applyLayout(fullScreen: Boolean, multiWindow: Boolean) {
        val extraScreenPadding = if (fullScreen) if (multiWindow) 11 else 35 else 7
        val titlePaddingTop = when {
            fullScreen -> getDp(if (multiWindow) 38 else 6)
            else -> getDp(4)
        }
        titleBarView?.titleContainer?.setPadding(
            getDp(extraScreenPadding),
            titlePaddingTop,
            getDp(extraScreenPadding),
            getDp(4)
        )
        val bottomPadding = getDp(if (fullScreen) 8 else 4) + getNotchPadding()
        bottomLayout?.setPadding(getDp(extraScreenPadding), 0, getDp(extraScreenPadding), bottomPadding)
        timeContainer?.setPadding(
            0,
            0,
            0,
            if (fullScreen) {
                getDp(0)
            } else {
                getDp(2)
            }
        )
        (nextButton?.layoutParams as ConstraintLayout.LayoutParams).setMarginStart(
            if (multiWindow) getDp(0) else getDp(10)
        )
        // Assigning the layout params again makes the view request layout, so the changed start
        // margin takes effect.
        nextButton?.layoutParams = nextButton?.layoutParams
    }

    /**
     * Returns true when there is no next episode, and toggles the next button's visibility as a
     * side effect. A null playable or missing positive data returns true without touching the
     * button.
     */
    private fun isLastVideo(playable: VideoDetailBean?): Boolean {
        if (playable == null) {
            YoliLog.info(TAG, "isLastVideoItem  playable == null ")
            return true
        }

        if (detailModel.positiveData?.second == null) {
            YoliLog.info(TAG, "isLastVideoItem  isLastVideoItem positiveData is null")
            return true
        }

        var nextEpisode: EpisodeBean.EpisodesBean? = null
        val vid = playable.vid
        val sid = playable.metadata?.sid ?: ""
        val eid = if (playable.metadata != null) playable.metadata?.eid else ""
        // Online, the next episode is looked up in the full positive list. Offline, it is looked
        // up in the current list only.
        if (NetworkUtils.isNetworkConnected()) {
            nextEpisode = PositionUtil.getNextEpisode(
                sid,
                vid,
                eid,
                detailModel,
                detailModel.positiveData!!.second
            )
        } else {
            nextEpisode = PositionUtil.getNextEpisodeInCurrentList(sid, vid, eid, detailModel)
            if (detailModel.positiveData != null && detailModel.isOnlinePositiveData() && nextEpisode != null) {
                val series = PositionUtil.findSeriesByVid(nextEpisode.vid, detailModel.positiveData?.second)
                // Offline with online positive data, a next episode missing from that series
                // counts as last, and the early return leaves the next button's visibility
                // unchanged.
                if (series == null) {
                    return true
                }
            }
        }
        var isNextBtnShow = false
        nextButton?.let {
            isNextBtnShow = nextEpisode != null
            if (isNextBtnShow) {
                if (it.visibility != View.VISIBLE) {
                    it.visibility = View.VISIBLE
                }
            } else {
                if (it.visibility != View.GONE) {
                    it.visibility = View.GONE
                }
            }
        }
        return nextEpisode == null
    }

    /**
     * Used in multi-window mode. All title bar extras and the resolution, speed and episode
     * buttons are hidden, and only the lock button stays visible.
     */
    @SuppressLint("WrongConstant")
    private fun hideNonEssentialControls() {
        titleBarView?.run {
            downloadView.visibility = View.GONE
            smallWindowView.visibility = View.GONE
            castScreenView.visibility = View.GONE
            settingView.visibility = View.GONE
            batteryClockView.visibility = View.GONE
            jumpSysSetting.visibility = View.GONE
            findMovies.visibility = View.GONE
            reportMovies.visibility = View.GONE
        }
        resolutionButton?.visibility = View.GONE
        speedButton?.visibility = View.GONE
        episodeSelectButton?.visibility = View.GONE
        fullScreenButton?.visibility = View.VISIBLE
    }

    /**
     * Leaves the episode button alone, because updateVideoSelectButton runs afterwards and decides
     * its visibility.
     */
    private fun showNonEssentialControls() {
        fullScreenButton?.visibility = View.VISIBLE
        resolutionButton?.visibility = View.VISIBLE
        speedButton?.visibility = View.VISIBLE
    }

    /**
     * The notch padding depends on isFullScreen, so it follows the latest window full-screen flag.
     */
    private fun getNotchPadding(): Int =
        DetailSpecialFixUtils.getSpecialTopPadding(getActivity(), isFullScreen)

    /**
     * With showFull true (locked), the title, its actions, the playback controls and the time row
     * are hidden. The lock hint shows only when showFull is true and isFullScreenState is still
     * false, so right after locking it appears, and a later call while locked hides it.
     */
    private fun updateControlsVisibility(showFull: Boolean) {
        controllerContainer?.visibility = View.VISIBLE
        val fullVisibility = if (showFull) View.GONE else View.VISIBLE

        titleBarView?.run {
            updateChildViewVisibility(
                PlayerTitleBarView.PlayScene.MINORS_FULLSCREEN
            )
            backView.visibility = View.GONE
            getTitleView().visibility = fullVisibility
            findMovies.visibility = fullVisibility
            settingView.visibility = fullVisibility
            jumpSysSetting.visibility = fullVisibility
            batteryClockView.visibility = fullVisibility
            reportMovies.visibility = fullVisibility
            castScreenView.visibility = View.GONE
            smallWindowView.visibility = View.GONE
        }
        controlsLayout?.visibility = fullVisibility
        timeContainer?.visibility = fullVisibility
        fullScreenButton?.setImageResource(
            if (showFull) R.drawable.play_btn_shrink else R.drawable.play_btn_enlarge
        )
        shadowView?.visibility = View.VISIBLE
        lockHintView?.apply {
            visibility = if (isFullScreenState) {
                View.GONE
            } else if (showFull) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        // Runs after the lock-based visibility, so the multi-window state overrides it for the
        // optional buttons.
        if (isInMultiWindow(getActivity())) {
            hideNonEssentialControls()
        } else {
            showNonEssentialControls()
        }
        updateVideoSelectButton()
    }

    /**
     * The callback sets the episode button's visibility and chooses the Chinese or English label.
     */
    private fun updateVideoSelectButton() {
        SelectButtonUtils.updateSelectButtonForMinors(
            this,
            detailModel
        ) { isUpdateController, isChinese ->
            if (isUpdateController) {
                episodeSelectButton!!.visibility = View.VISIBLE
            } else {
                episodeSelectButton!!.visibility = View.GONE
            }
            if (isChinese) {
                episodeSelectButton!!.setText(R.string.detail_chineses_select)
            } else {
                episodeSelectButton!!.setText(R.string.detail_english_select)
            }
        }
    }

    /**
     * Returns the context itself if it is an Activity. For a ContextWrapper it returns the
     * wrapper's base context cast to Activity; otherwise it returns null.
     */
    private fun getActivity(): Activity? {
        return when {
            context is Activity -> context as Activity
            context is ContextWrapper -> (context as ContextWrapper).baseContext as Activity
            else -> null
        }
    }

    /**
     * Removing the callback before posting leaves only one pending hide, so each call restarts the
     * full three-second countdown.
     */
    private fun scheduleHide() {
        removeCallbacks(hideRunnable)
        postDelayed(hideRunnable, HIDE_DELAY_MS.toLong())
    }

    // The controller stays hidden while the ad state is 200 or 102.
    private fun isAdPlaying(): Boolean {
        // A null ad state is treated as 0, which does not count as an ad.
        val adType = playModel.playHolder.pluginState.value ?: 0
        YoliLog.info(TAG, "adstate:$adType")
        return adType == 200 || adType == 102
    }

    /**
     * Called by the title bar's setting click; it does nothing when no listener is attached.
     */
    private fun dispatchSettingClick() {
        controllerListener?.onSettingClick()
    }
}
