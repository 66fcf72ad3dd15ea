/*
 * Switches the overlays of a live-video player container according to an integer player state:
 * loading, no-network, countdown, lock, VIP purchase and the control bars. Callers push a state
 * through setVideoPlayerState, which stores the state and bean and calls refreshPlayerState. That
 * method reads the orientation into the full-screen flag, cancels pending auto-hide and speed
 * ticks, hides the overlays, and then shows what the current state needs. Shared flags for locked,
 * controller-locked, playing and loading feed the helpers that compute each bar's visibility and
 * padding. Taps are forwarded to a LiveDetailActionListener, and two posted runnables drive a
 * one-second speed readout and a three-second auto-hide.
 */
package com.heytap.yoli.livedetail.view

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.heytap.common.utils.ConvertUtils
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.databinding.LiveDetailPlayContainerBinding
import com.heytap.longvideo.framework.utils.ClickThrottle
import com.heytap.longvideo.framework.utils.IntentUtils
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.ServerClock
import com.heytap.yoli.component.view.CountDownTextView
import com.heytap.yoli.livedetail.bean.LivePlayBean
import com.heytap.yoli.livedetail.util.LiveDetailUtil
import com.heytap.yoli.livedetail.viewmodel.LivePlayerStatusViewModel
import java.text.SimpleDateFormat
import java.util.Date
import listener.LiveDetailActionListener

class LiveUIControllerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    View.OnClickListener {
    private var noNetworkTitle: TextView? = null; private var noNetworkSubtitle: TextView? = null
    private var noNetworkView: View? = null
    private var visibilityListener: UiVisibilityListener? = null
    /**
     * The setter re-evaluates the back button on every assignment, so ivFullBack appears as soon
     * as the flag turns true and disappears when it turns false.
     */
    private var mIsFullScreenMode = false
        set(value) {
            field = value
            updateFullBackVisibility()
        }
    /**
     * Screen lock toggled by btnLock. It is separate from isControllerLocked, which is set from
     * outside and makes toggleControls ignore every call.
     */
    private var isLocked = false
    private var isPlaying = false
    /**
     * Selects the branch in refreshPlayerState and onClinkRetry (values 0 through 8). Outside code
     * can read it but only changes it through setVideoPlayerState.
     */
    var playerState = 0; private set
    private var livePlayBean: LivePlayBean? = null
    private var isLoadingVisible = false
    private var hostContext: Context? = context
    private var liveDetailActionListener: LiveDetailActionListener? = null
    private val tickInterval = 1000L
    /**
     * Despite its name, this holds the cumulative received-KB count from NetworkUtils.getTotalRxKb
     * at the previous tick, not a time.
     */
    private var lastSampleTime = 0L
    // Samples the traffic counter once per tick while loading and shows the difference as speed.
    private val speedUpdater = object : Runnable { override fun run() {
            // It shows the difference first, reschedules only while showLoadingView is true, and
            // then stores the new sample. Example: a counter of 5000 at the start and 6536 one
            // second later displays 1536, rendered as "1.5 MB/s".
            showNetworkSpeed(NetworkUtils.getTotalRxKb() - lastSampleTime); if (showLoadingView) postDelayed(
                this,
                tickInterval
            ); lastSampleTime = NetworkUtils.getTotalRxKb()
        }
    }
    /**
     * Gates rescheduling of speedUpdater. It is set true by showLoading, set false in state 2, and
     * can also be set through setShowLoadingView.
     */
    private var showLoadingView = false
    /**
     * Handles states 3 and 4. It clears the screen lock and hides the cover. A ViewStub can
     * inflate only once, so the stub is inflated on the first call and later calls just make the
     * stored view visible again.
     */
    private fun showNoNetworkView() {
        showNormalControls(true); mLiveDetailPlayContainerBinding.videoCover.visibility = GONE
        isLocked = false
        if (null == noNetworkView) {
            val viewStub: ViewStub =
                mLiveDetailPlayContainerBinding.layoutVideoNoNetwork
            noNetworkView = viewStub.inflate()
            noNetworkTitle = noNetworkView?.findViewById<TextView?>(R.id.tv_video_no_network_refresh)
            noNetworkSubtitle =
                noNetworkView?.findViewById<TextView?>(R.id.tv_video_no_network_subtitle)
        } else {
            noNetworkView?.visibility = VISIBLE
        }
        noNetworkTitle?.setOnClickListener { view: View? ->
            onClinkRetry(
                view
            )
        }
        // The texts follow the same split as onClinkRetry: state 3 points the user at network
        // settings, and state 4 offers a retry.
        when (playerState) {
            3 -> {
                noNetworkTitle?.text = hostContext?.getText(R.string.video_no_network_hint)
                noNetworkSubtitle?.text =
                    hostContext?.getText(R.string.video_check_network)
            }
            4 -> {
                noNetworkTitle?.text = hostContext?.getText(R.string.video_retry)
                noNetworkSubtitle?.text =
                    hostContext?.getText(R.string.video_check_network_and_retry)
            }
        }
    }
    private var isControllerLocked = false
    private var lifecycle: Lifecycle? = null
    /**
     * Converted to pixels once at construction; updatePadding chooses among these values.
     */
    private val dp7 = ConvertUtils.dp2px(7f); private val dp12 = ConvertUtils.dp2px(12f)
    private val dp15 = ConvertUtils.dp2px(15f)
    private val dp22 = ConvertUtils.dp2px(22f)
    private val dp43 = ConvertUtils.dp2px(43f)
    private val dp44 = ConvertUtils.dp2px(44f)
    /**
     * Inflated with attachToRoot true, so the layout becomes this frame's children. It must stay
     * declared before the init block, because bindClickListeners there reads the binding and
     * initializers run in declaration order.
     */
    private val mLiveDetailPlayContainerBinding: LiveDetailPlayContainerBinding =
        LiveDetailPlayContainerBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    /**
     * 48 hours in milliseconds. A start time farther away than this is shown as a date rather than
     * as a ticking countdown.
     */
    private val twoDayThreshold = 48 * 60 * 60 * 1000L
    private val hideDelay = 3000L
    /**
     * Posted by scheduleAutoHide. toggleControls(false) only takes effect in state 2 and when the
     * controller is not locked.
     */
    private val autoHideRunnable = Runnable { toggleControls(false) }
    init {
        bindClickListeners()
    }

    /**
     * Only this constructor supplies a lifecycle. With the attrs constructor, lifecycle stays null
     * and state 6 does not bind the countdown to a lifecycle.
     */
    constructor(context: Context, lifecycle: Lifecycle) : this(context, null) {
        this.lifecycle = lifecycle
    }

    /**
     * Shows the play and top bars, removes the bottom bar and cancels any pending auto-hide. It
     * reports false to the visibility listener even though the top bar stays visible.
     */
    private fun showNormalControls(show: Boolean) {
        removeCallbacks(autoHideRunnable)
        mLiveDetailPlayContainerBinding.layoutControl.rlPlayController.visibility = VISIBLE
        mLiveDetailPlayContainerBinding.layoutControl.rlTopController.visibility = VISIBLE
        mLiveDetailPlayContainerBinding.layoutControl.rlBottomController.visibility = GONE
        visibilityListener?.onVisibilityChanged(false)
        if (show) {
            updatePadding()
        }
    }

    /**
     * Starts from showControlsVisible and then narrows the set. When locked, the title, timeline,
     * bottom functions and back button are hidden, and updateLockState also hides
     * rlPlayController. When unlocked, the title shows only in full screen and the fullscreen
     * button only outside it. Calling setLoadingVisible(true) again restores the spinner and
     * restarts the speed ticks.
     */
    private fun refreshControlsVisibility() {
        val controller = mLiveDetailPlayContainerBinding.layoutControl
        showControlsVisible()
        if (isLocked) {
            controller.tvVideoTitle.visibility = INVISIBLE
            controller.layoutTimeline.visibility = INVISIBLE
            updateBottomFunctions(false)
            updateFullBackVisibility(false)
        } else {
            controller.tvVideoTitle.visibility = if (mIsFullScreenMode) VISIBLE else INVISIBLE
            controller.layoutTimeline.visibility = VISIBLE
            controller.btnSetFullscreen.visibility = if (mIsFullScreenMode) GONE else VISIBLE
            updateBottomFunctions(mIsFullScreenMode)
            updateFullBackVisibility(true)
        }
        updatePadding()
        updatePlayButtons()
        updateLockState()
        if (isLoadingVisible) setLoadingVisible(true)
    }

    /**
     * Throttled against rapid taps. States other than 3 and 4 do nothing here.
     */
    private fun onClinkRetry(view: View?) {
        if (ClickThrottle.isRapidClick()) return
        when (playerState) {
            3 -> {
                NetworkUtils.openNetworkSettings()
            }
            4 -> {
                liveDetailActionListener?.retryPlay()
            }
        }
    }

    /**
     * Removing the pending callback first keeps repeated calls from stacking several tick chains.
     * Taking the baseline now makes the first reading cover one interval.
     */
    private fun startSpeedUpdates() {
        removeCallbacks(speedUpdater)
        lastSampleTime = NetworkUtils.getTotalRxKb()
        postDelayed(speedUpdater, tickInterval)
    }

    /**
     * The default of true lets the mIsFullScreenMode setter show the back button whenever full
     * screen is on.
     */
    private fun updateFullBackVisibility(show: Boolean = true) {
        mLiveDetailPlayContainerBinding.layoutControl.ivFullBack.visibility =
            if (mIsFullScreenMode && show) VISIBLE else GONE
    }

    /**
     * In full screen, the play, select and quality buttons are shown only when the controller is
     * not locked; otherwise the whole function row is removed.
     */
    private fun updateBottomFunctions(show: Boolean) {
        if (show) {
            mLiveDetailPlayContainerBinding.layoutControl.rlBottomControllerFun.visibility = VISIBLE
            mLiveDetailPlayContainerBinding.layoutControl.cbVideoPlay.visibility =
                if (isControllerLocked) GONE else VISIBLE
            mLiveDetailPlayContainerBinding.layoutControl.tvVideoSelect.visibility =
                if (isControllerLocked) GONE else VISIBLE
            mLiveDetailPlayContainerBinding.layoutControl.tvVideoMultiple.visibility =
                if (isControllerLocked) GONE else VISIBLE
        } else {
            mLiveDetailPlayContainerBinding.layoutControl.rlBottomControllerFun.visibility = GONE
        }
    }

    /**
     * The flag is recorded so that refreshControlsVisibility and toggleControls can restore the
     * spinner after hiding the overlays. Passing false hides the spinner but leaves speedUpdater
     * posted; only refreshPlayerState cancels it.
     */
    fun setLoadingVisible(show: Boolean) {
        isLoadingVisible = show
        mLiveDetailPlayContainerBinding.layoutVideoLoading.playVideoLoading.visibility = if (show) VISIBLE else GONE
        if (show) startSpeedUpdates()
    }

    /**
     * Above 1024 KB the value is shown in MB with one decimal, so 1024 prints "1024 KB/s" and 2048
     * prints "2.0 MB/s". String.format uses the default locale for the decimal separator.
     */
    private fun showNetworkSpeed(speed: Long) {
        val loading = mLiveDetailPlayContainerBinding.layoutVideoLoading; loading.tvNetworkInLowTip.visibility = VISIBLE
        if (speed > 1024) loading.tvNetworkInLowTip.text =
            String.format("%.1f MB/s", speed / 1024.0)
        else loading.tvNetworkInLowTip.text = "$speed KB/s"
    }

    /**
     * When locked, the play controller is hidden and the listener receives false. The lock button
     * itself shows only in full screen and only while the controller is not locked.
     */
    private fun updateLockState() {
        mLiveDetailPlayContainerBinding.layoutVideoLock.btnLock.setImageResource(if (isLocked) R.mipmap.live_detail_icon_player_lock else R.mipmap.live_detail_icon_player_unlock)
        mLiveDetailPlayContainerBinding.layoutControl.rlPlayController.visibility = if (isLocked) GONE else VISIBLE
        visibilityListener?.onVisibilityChanged(!isLocked)
        mLiveDetailPlayContainerBinding.layoutVideoLock.playVideoLock.visibility = if (mIsFullScreenMode && !isControllerLocked) VISIBLE else GONE
    }

    /**
     * The timeline play button is hidden in full screen or when the controller is locked.
     * cbVideoPlay only gets its icon here; its visibility is decided by updateBottomFunctions and
     * resetControls.
     */
    private fun updatePlayButtons() {
        val controller = mLiveDetailPlayContainerBinding.layoutControl
        controller.btnTimelinePlay.setImageResource(if (isPlaying) R.mipmap.live_detail_icon_player_pause else R.mipmap.live_detail_icon_player_play)
        controller.btnTimelinePlay.visibility = if (mIsFullScreenMode || isControllerLocked) GONE else VISIBLE
        controller.cbVideoPlay.setImageResource(if (!isPlaying) R.mipmap.live_detail_icon_player_play else R.mipmap.live_detail_icon_player_pause)
    }

    /**
     * Callers invoke this after a rotation. It re-reads the orientation before resetting, so the
     * reset uses the new mode.
     */
    fun onConfigurationChanged() { refreshFullScreenState(); resetControls() }

    /**
     * In full screen, the top bar gets 44dp sides and a 15dp top, and the bottom bar gets a 43dp
     * start, 44dp end and 7dp bottom. Otherwise both bars get 12dp sides, the top bar a 22dp top,
     * and the bottom bar no bottom padding.
     */
    private fun updatePadding() {
        val controller = mLiveDetailPlayContainerBinding.layoutControl
        val topBottom = if (mIsFullScreenMode) dp44 else dp12
        val bottomStartMargin = if (mIsFullScreenMode) dp43 else dp12; val topMargin = if (mIsFullScreenMode) dp15 else dp22
        val layoutMargin = if (mIsFullScreenMode) dp7 else 0
        controller.rlTopController.setPadding(topBottom, topMargin, topBottom, 0)
        controller.rlBottomController.setPadding(bottomStartMargin, 0, topBottom, layoutMargin)
    }

    /**
     * startTime is the current server time and endTime the live start. Example: a start 50 hours
     * away is printed as a formatted date, while one 2 hours away starts a countdown of 7,200,000
     * ms.
     */
    private fun showCountDown(startTime: Long, endTime: Long, view: CountDownTextView) {
        val downTime = endTime - startTime
        if (downTime > twoDayThreshold) {
            val sdf = SimpleDateFormat(context.getString(R.string.video_live_open_time))
            val dateStr = sdf.format(Date(endTime)); view.text = dateStr
        } else {
            view.setPatternFormat(context.getString(R.string.film_detail_live_tick))
            view.startCountDown(downTime)
        }
    }

    /**
     * Used for states 0 and 1. It hides the countdown, shows the spinner and the control bars, and
     * starts the speed ticks, which keep going while showLoadingView stays true.
     */
    private fun showLoading() {
        showLoadingView = true
        mLiveDetailPlayContainerBinding.layoutTvCountTime.visibility = GONE
        mLiveDetailPlayContainerBinding.layoutVideoLoading.playVideoLoading.visibility = VISIBLE
        showControlsVisible(); startSpeedUpdates(); updatePadding()
    }

    /**
     * Shows all three bars. The timeline is hidden in full screen, and the bottom function row
     * appears only in full screen.
     */
    private fun showControlsVisible() {
        val controller = mLiveDetailPlayContainerBinding.layoutControl
        controller.rlPlayController.visibility = VISIBLE; controller.rlTopController.visibility = VISIBLE; controller.rlBottomController.visibility = VISIBLE
        controller.layoutTimeline.visibility = if (mIsFullScreenMode) GONE else VISIBLE
        updateBottomFunctions(mIsFullScreenMode); visibilityListener?.onVisibilityChanged(true)
    }

    /**
     * In full screen it shows every bar but hides cbVideoPlay; otherwise it falls back to the
     * portrait set from showNormalControls.
     */
    private fun resetControls() {
        removeCallbacks(autoHideRunnable)
        if (mIsFullScreenMode) { showControlsVisible(); mLiveDetailPlayContainerBinding.layoutControl.cbVideoPlay.visibility = GONE; updatePadding() }
        else showNormalControls(true)
    }

    fun setVideoPlayStateUI(play: Boolean) { isPlaying = play; updatePlayButtons() }
    /**
     * Replaces both the state and the bean, then redraws everything for the new state.
     */
    fun setVideoPlayerState(playerStatusAndSeatType: LivePlayerStatusViewModel.PlayerStatus) {
        playerState = playerStatusAndSeatType.state; livePlayBean = playerStatusAndSeatType.playBean
        refreshPlayerState()
    }

    /**
     * Each call resets the text to the default hint, so showVipAboveText has to be called after
     * this to keep its text.
     */
    fun setVipBuyContainerVisibility(visible: Int) {
        mLiveDetailPlayContainerBinding.layoutVipBuyContainter.vipBuyContainter.visibility = visible
        mLiveDetailPlayContainerBinding.layoutVipBuyContainter.tvVipAbove.text = ResourceUtils.getString4(R.string.vip_player_above_hint)
    }

    /**
     * Acts only when the screen is locked, and then reports false to the listener through
     * onMuteChanged.
     */
    fun unlockControls() {
        if (isLocked) {
            isLocked = false; updateLockState(); liveDetailActionListener?.onMuteChanged(isLocked)
        }
    }

    fun showVipAboveText() {
        mLiveDetailPlayContainerBinding.layoutVipBuyContainter.tvVipAbove.text = ResourceUtils.getString4(R.string.live_detail_vip_above)
    }

    /**
     * Order matters: the orientation is read first so each branch sees the current mode, and the
     * earlier state's overlays, callbacks and speed ticks are cleared before the new state's are
     * shown.
     */
    fun refreshPlayerState() {
        refreshFullScreenState(); removeCallbacks(autoHideRunnable); stopSpeedUpdates(); hideAllOverlays()
        when (playerState) {
            0, 1 -> showLoading()
            2 -> {
                mLiveDetailPlayContainerBinding.videoCover.visibility = GONE
                showLoadingView = false
                refreshControlsVisibility()
                scheduleAutoHide()
            }
            3, 4 -> showNoNetworkView()
            // States 5 and 8 only delegate to the listener after the overlays have been hidden; no
            // view is shown for them here.
            5 -> liveDetailActionListener?.resetPlayer()
            // State 6 counts down to the live start. When the timer expires, the listener is asked
            // to post the current seat type.
            6 -> {
                mLiveDetailPlayContainerBinding.layoutTvCountTime.visibility = VISIBLE
                mLiveDetailPlayContainerBinding.tvCountTime.setBackgroundResource(R.drawable.live_detail_gradient_bg_count_down)
                mLiveDetailPlayContainerBinding.tvCountTime.setTimeOutListener(object : CountDownTextView.TimeOutListener {
                    override fun onTimeOut() {
                        liveDetailActionListener?.postCurrentSeatType()
                    }
                })
                lifecycle?.let {
                    mLiveDetailPlayContainerBinding.tvCountTime.setLifecycle(it)
                }
                // If the bean or its start time is null, no countdown is shown, but the countdown
                // layout and normal controls still appear.
                val startTime = livePlayBean?.mLiveDetailBean?.startTime?.toLong()
                startTime?.let {
                    val serviceTime = ServerClock.getServerTime()
                    showCountDown(serviceTime, startTime, mLiveDetailPlayContainerBinding.tvCountTime)
                }
                showNormalControls(true)
            }
            // State 7 stops any running timer and replaces the gradient countdown with a plain
            // start message.
            7 -> {
                mLiveDetailPlayContainerBinding.tvCountTime.stopTimer()
                mLiveDetailPlayContainerBinding.layoutTvCountTime.visibility = VISIBLE
                mLiveDetailPlayContainerBinding.tvCountTime.background = null
                mLiveDetailPlayContainerBinding.tvCountTime.text = context.getString(R.string.video_live_start)
                showNormalControls(true)
            }
            8 -> liveDetailActionListener?.onPlaybackReset()
        }
    }

    private fun stopSpeedUpdates() { removeCallbacks(speedUpdater) }

    private fun scheduleAutoHide() {
        removeCallbacks(autoHideRunnable); postDelayed(autoHideRunnable, hideDelay)
    }

    /**
     * The video cover is left untouched here, and the listener is told the controls are hidden.
     */
    private fun hideAllOverlays() {
        mLiveDetailPlayContainerBinding.layoutTvCountTime.visibility = GONE; mLiveDetailPlayContainerBinding.layoutVideoLock.playVideoLock.visibility = GONE
        mLiveDetailPlayContainerBinding.layoutVideoLoading.playVideoLoading.visibility = GONE; mLiveDetailPlayContainerBinding.layoutControl.rlPlayController.visibility = GONE
        mLiveDetailPlayContainerBinding.layoutVipBuyContainter.vipBuyContainter.visibility = GONE
        noNetworkView?.visibility = GONE
        visibilityListener?.onVisibilityChanged(false)
    }

    private fun bindClickListeners() {
        mLiveDetailPlayContainerBinding.layoutControl.btnTimelinePlay.setOnClickListener(this)
        mLiveDetailPlayContainerBinding.layoutControl.cbVideoPlay.setOnClickListener(this)
        mLiveDetailPlayContainerBinding.layoutControl.btnSetFullscreen.setOnClickListener(this)
        mLiveDetailPlayContainerBinding.layoutControl.ivFullBack.setOnClickListener(this)
        mLiveDetailPlayContainerBinding.layoutControl.tvVideoMultiple.setOnClickListener(this)
        mLiveDetailPlayContainerBinding.layoutControl.tvVideoSelect.setOnClickListener(this)
        mLiveDetailPlayContainerBinding.layoutVideoLock.btnLock.setOnClickListener(this)
        mLiveDetailPlayContainerBinding.layoutVipBuyContainter.btnVipPlayer.setOnClickListener(this)
    }

    /**
     * Full-screen mode is defined purely as landscape orientation.
     */
    private fun refreshFullScreenState() { mIsFullScreenMode = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE }

    /**
     * A hide request is ignored unless the state is 2, and every request is ignored while the
     * controller is locked. A show request does not schedule auto-hide.
     */
    fun toggleControls(show: Boolean) {
        if ((playerState != 2 && !show) || isControllerLocked) return
        hideAllOverlays(); if (show) { if (isLocked) refreshControlsVisibility() else resetControls() }; if (isLoadingVisible) setLoadingVisible(true)
    }

    override fun onClick(view: View) {
        val controller = mLiveDetailPlayContainerBinding.layoutControl
        when {
            // Flips the local flag and tells the listener. Only the tapped button gets a new icon;
            // the other play button catches up on the next updatePlayButtons.
            view == controller.btnTimelinePlay || view == controller.cbVideoPlay -> {
                isPlaying = !isPlaying
                liveDetailActionListener?.setPlayingState(isPlaying)
                (view as ImageView).setImageResource(if (isPlaying) R.mipmap.live_detail_icon_player_pause else R.mipmap.live_detail_icon_player_play)
            }
            // The flag is set before the orientation request, so the back button shows at once.
            // The configuration change later re-reads the orientation.
            view == controller.btnSetFullscreen -> { mIsFullScreenMode = true; LiveDetailUtil.setLandscape((context as Activity), mIsFullScreenMode) }
            view == controller.tvVideoMultiple -> { if (ClickThrottle.isRapidClick()) return; liveDetailActionListener?.showDefinitionDialog() }
            view == controller.tvVideoSelect -> { if (ClickThrottle.isRapidClick()) return; liveDetailActionListener?.showSeatDialog() }
            // Toggling the lock reruns refreshPlayerState for the current state, so states 5 and 8
            // call their listener methods again.
            view == mLiveDetailPlayContainerBinding.layoutVideoLock.btnLock -> { isLocked = !isLocked; refreshPlayerState(); liveDetailActionListener?.onMuteChanged(isLocked) }
            view == mLiveDetailPlayContainerBinding.layoutVipBuyContainter.btnVipPlayer -> { if (ClickThrottle.isRapidClick()) return; liveDetailActionListener?.onVipEntranceClick() }
            view == controller.ivFullBack -> onBackPressed()
        }
    }

    /**
     * Shows only the first two characters of the quality name; an empty or null name is set
     * unchanged.
     */
    fun setVideoQuality(quality: Int) {
        var legibilityStr = IntentUtils.getLegibilityName(quality)
        if (!TextUtils.isEmpty(legibilityStr)) legibilityStr = legibilityStr?.substring(0, 2)
        mLiveDetailPlayContainerBinding.layoutControl.tvVideoMultiple.text = legibilityStr
    }

    /**
     * Counts the controls as shown when either the play controller or the lock button is visible.
     */
    fun getVideoPlayControllerVisible() = mLiveDetailPlayContainerBinding.layoutControl.rlPlayController.visibility == VISIBLE || mLiveDetailPlayContainerBinding.layoutVideoLock.playVideoLock.visibility == VISIBLE
    fun setTitle(title: String?) { mLiveDetailPlayContainerBinding.layoutControl.tvVideoTitle.text = title }

    fun setVideoCoverVisible(visible: Boolean) {
        mLiveDetailPlayContainerBinding.videoCover.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * Both branches cast the context to Activity. In full screen, back returns to portrait;
     * otherwise it finishes the activity.
     */
    fun onBackPressed() {
        if (mIsFullScreenMode) { mIsFullScreenMode = false; LiveDetailUtil.setLandscape((context as Activity), mIsFullScreenMode) }
        else (context as Activity).finish()
    }

    fun clearControllerLock() { isControllerLocked = false }
    fun setControllerLock() {
        isControllerLocked = true
    }

    fun setLiveDetailBtnListener(listener: LiveDetailActionListener) { liveDetailActionListener = listener }

    fun setOnShowUIControllerView(listener: UiVisibilityListener?) { visibilityListener = listener }

    fun setShowLoadingView(show: Boolean) { showLoadingView = show }

    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface UiVisibilityListener { fun onVisibilityChanged(isVisible: Boolean) }
}
