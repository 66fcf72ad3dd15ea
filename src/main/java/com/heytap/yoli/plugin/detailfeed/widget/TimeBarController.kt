/*
 * Drives the bottom progress bar of a detail feed item for the player currently held by a control
 * panel. setPlayer registers this object as a player listener and subscribes to a loading event,
 * after which playback-state and position callbacks flow into updateProgress. That method only
 * moves the bar while the stored playable id still matches the player's current one. User drags go
 * through the anonymous scrub listener, which thickens the bar, fades a time tip in and out, seeks
 * the player, sends a tracker event and forwards every callback to registered listeners. Showing
 * the bar container hides the loading animation, and showing the loading animation hides the
 * container.
 */
package com.heytap.yoli.plugin.detailfeed.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.service.ServiceRouter
import app.video.util.TimeFormat
import com.airbnb.lottie.LottieAnimationView
import com.heytap.browser.player.ui.widget.TimeSeekBar
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.dp
import com.heytap.player.feature.tracker.PlayerTrackerHelper
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.player.strategynew.controlpanel.ControlPanel
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.plugin.detailfeed.R
import com.heytap.yoli.plugin.detailfeed.common.utils.translateSeekTipSpannable
import constants3.EventKeys
import adapteritem.TimeSeekBarController
import player.api.MediaPlayer2
import player.api.PlayerListener2

/**
 * @Desc 展示底部时间进度条
 */
class TimeBarController(
    private val lifecycleOwner: LifecycleOwner,
    private val parent: View
) : PlayerListener2,
    TimeSeekBarController {

    companion object {
        /**
         * The two values only act as selectors in updateSeekBarColor; any other value there just
         * clears a pending revert to the thin style.
         */
        private const val RESET_SEEKBAR_NORMAL = 0x20
        private const val RESET_SEEKBAR_DEFAULT = 0x10
        private const val TAG = "TimeBarController"
        /**
         * Milliseconds between the end of a scrub and the bar returning to its thin default style.
         */
        private const val DELAY_TIME: Long = 2000

        /**
         * Builds the tip text as "position / duration", formatting both values with
         * TimeFormat.formatDuration.
         */
        private fun convertSeekTip(
            pos: Long, duration: Long
        ): String {
            return String.format(
                "%s / %s",
                TimeFormat.formatDuration(pos),
                TimeFormat.formatDuration(duration)
            )
        }
    }

    private var bizPlayer: PlayControlPanel? = null
    /**
     * Playable id recorded on attach and on states 0 and 2; isCurrentPlay compares it with the
     * player's present playable, so callbacks arriving after the playable changes are dropped
     * until the id is refreshed.
     */
    private var currentPlayerId: String? = null
    /**
     * Remembered permission from showTimeBar; calls with remember set to false can hide the bar
     * but can only show it while this is true.
     */
    private var allowShowTimeBar: Boolean = false
    private var mTimeBarContainer: LinearLayout = parent.findViewById(R.id.detail_feed_bottom_bar_container)
    private var mTimeBar: TimeSeekBar = parent.findViewById(R.id.player_ui_progress)

    /**
     * Payload first means the bottom bar is shown and second means loading is shown, as consumed
     * by onBottomLoadingShow.
     */
    private val mBottomLoadingObserver: Observer<EventKeys.BooleanPair> = Observer {
        onBottomLoadingShow(it.first, it.second)
    }

    /**
     * 进度条拖动监听器
     */
    private val mScrubListeners: MutableList<TimeSeekBar.OnScrubListener> = ArrayList()
    private val timeBarOnScrubListener =
        object : TimeSeekBar.ScrubListener {
            // Read by isSeeking; while true, checkAndUpdateDuration fails, so player position
            // updates cannot move the bar under the user's finger.
            var mInSeek: Boolean = false
            private var mSeekTipHideAnimator: ValueAnimator? = null
            private var mSeekTipShowAnimator: ValueAnimator? = null
            // Position where the current drag began, reported with the end position to the tracker
            // and reset to 0 after every stop.
            private var mStartSeekPosition: Long = 0
            private var mSeekMask: View? = null
            private var mSeekTip: TextView? = null

            // On resume, a tip left visible from an interrupted drag is hidden at once, without
            // animation; mInSeek is not touched here.
            init {
                lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {

                    override fun onResume(owner: LifecycleOwner) {
                        super.onResume(owner)
                        if (seekTipView.visibility == View.VISIBLE) {
                            seekTipView.visibility = View.GONE
                            seekTipMaskView.visibility = View.GONE
                        }
                    }
                })
            }

            override fun onScrubMove(
                timeBar: TimeSeekBar?, position: Long, fromUser: Boolean
            ) {
                // Drags are ignored entirely, including forwarding to listeners, when the panel's
                // playable no longer matches the recorded id.
                if (!isCurrentPlay()) {
                    return
                }
                if (fromUser) {
                    mInSeek = true
                }
                // The text only follows the finger once the tip is visible, which happens after
                // showSeekTip succeeds with a known duration.
                if (seekTipView.visibility == View.VISIBLE) {
                    updateSeekTip(position)
                }
                for (listener in mScrubListeners) {
                    listener.onScrubMove(timeBar, position, fromUser)
                }
            }

            override fun onScrubStart(
                timeBar: TimeSeekBar?, position: Long
            ) {
                if (!isCurrentPlay()) {
                    return
                }
                // Also cancels any pending revert to the thin style, so a new drag within two
                // seconds of the last keeps the thick bar.
                updateSeekBarColor(RESET_SEEKBAR_NORMAL)
                mInSeek = true
                mStartSeekPosition = position
                showSeekTip(position)
                for (listener in mScrubListeners) {
                    listener.onScrubStart(timeBar, position)
                }
            }

            override fun onScrubStop(
                timeBar: TimeSeekBar?, position: Long, canceled: Boolean
            ) {
                if (!isCurrentPlay()) {
                    return
                }
                // The bar stays thick for DELAY_TIME after release, and a later scrub start
                // cancels this runnable.
                mTimeBar.postDelayed(changeToDefault, DELAY_TIME)
                hideSeekTip()
                if (!canceled) {
                    mPlayer?.seekTo(position)
                    // mInSeek is cleared one second after a real seek rather than at once, so
                    // position updates still carrying the old position do not pull the bar back
                    // before the seek takes effect.
                    timeBar?.postDelayed({ mInSeek = false }, 1000L)
                } else {
                    // 如果取消seek 则标识也直接取消
                    mInSeek = false
                }
                for (listener in mScrubListeners) {
                    listener.onScrubStop(timeBar, position, canceled)
                }
                if (!canceled) {
                    // Only completed drags are tracked, as event 104 with startPos and endPos
                    // strings; for example a drag from 10000 to 25000 sends those two values.
                    val params = hashMapOf<String, String>().apply {
                        put("startPos", mStartSeekPosition.toString())
                        put("endPos", position.toString())
                    }
                    PlayerTrackerHelper.getPlayerTracker()
                        ?.onTrackerEvent(104, params)
                    mStartSeekPosition = 0
                } else {
                    mStartSeekPosition = 0
                }
            }

            private fun showSeekTip(pos: Long) {
                // A fade-in already in progress is left alone, so repeated starts do not restart
                // the animation.
                if (mSeekTipShowAnimator?.isRunning == true) {
                    return
                }
                // checkDuration maps an unknown or non-positive duration to 0, and in that case no
                // tip is shown at all.
                val duration: Long = checkDuration()
                if (duration <= 0) {
                    return
                }
                // The pending fade-out must be cancelled before the view is made visible, because
                // its cancel path runs the end handler that sets the tip and mask to GONE.
                if (mSeekTipHideAnimator != null) {
                    mSeekTipHideAnimator!!.cancel()
                    mSeekTipHideAnimator = null
                }
                val seekTipStr = convertSeekTip(pos, duration)

                seekTipView.text =
                    translateSeekTipSpannable(
                        seekTipStr,
                        ResourceUtils.getColor(R.color.color_ffffff)
                    )

                // The tip fades from alpha 0 to 1 over 200 ms, while the mask only becomes visible
                // when the fade ends or is cancelled.
                seekTipView.visibility = View.VISIBLE
                mSeekTipShowAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                    this.duration = 200
                    addUpdateListener {
                        seekTipView.alpha = it.animatedValue as Float
                    }
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            seekTipView.visibility = View.VISIBLE
                            seekTipMaskView.visibility = View.VISIBLE
                            mSeekTipShowAnimator = null
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            onAnimationEnd(animation)
                        }

                        override fun onAnimationStart(animation: Animator) {
                        }
                    })
                    start()
                }
            }

            private fun hideSeekTip() {
                // A fade-out already running is kept, so a second stop does not restart it.
                mSeekTipHideAnimator?.let {
                    if (it.isRunning) {
                        return
                    }
                }
                // Cancelling the fade-in runs its end handler, which makes tip and mask fully
                // visible before this fade-out takes alpha from 1 to 0.
                mSeekTipShowAnimator?.cancel()
                mSeekTipHideAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
                    duration = 200
                    addUpdateListener {
                        seekTipView.alpha = it.animatedValue as Float
                    }
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {
                        }

                        // Both views end up GONE whether the fade finishes or is cancelled, since
                        // cancel routes here.
                        override fun onAnimationEnd(animation: Animator) {
                            seekTipView.visibility = View.GONE
                            seekTipMaskView.visibility = View.GONE
                            mSeekTipHideAnimator = null
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            onAnimationEnd(animation)
                        }

                        override fun onAnimationStart(animation: Animator) {
                        }
                    })
                    start()
                }
            }

            private fun updateSeekTip(pos: Long) {
                // Text updates are skipped while either fade is running, so the tip can lag by one
                // move during the 200 ms transitions.
                if (mSeekTipShowAnimator?.isRunning == true) {
                    return
                }
                if (mSeekTipHideAnimator?.isRunning == true) {
                    return
                }
                // Unlike showSeekTip, this uses the raw player duration, so a non-positive
                // duration is formatted as it is.
                mPlayer?.let { p ->
                    val seekTipStr = convertSeekTip(pos, p.duration)
                    seekTipView.text =
                        translateSeekTipSpannable(
                            seekTipStr,
                            ResourceUtils.getColor(R.color.color_ffffff)
                        )
                }
            }

            // A ViewStub can be inflated only once, which is why the result is cached by the
            // getters below instead of calling this again.
            private fun initSeekTipMaskView(): View {
                return parent.findViewById<ViewStub>(R.id.progress_mask).inflate()
            }

            private fun initSeekTipView(): TextView {
                return parent.findViewById<ViewStub>(R.id.detail_feed_seek_tip).inflate() as TextView
            }

            // Inflates the stub on first access and then returns the cached view, so the getter is
            // safe to call repeatedly from animator callbacks.
            private val seekTipMaskView: View
                get() {
                    return mSeekMask ?: run {
                        val seekMask = initSeekTipMaskView()
                        mSeekMask = seekMask
                        seekMask
                    }
                }

            private val seekTipView: TextView
                get() {
                    return mSeekTip ?: run {
                        val seekTip = initSeekTipView()
                        mSeekTip = seekTip
                        seekTip
                    }
                }
        }

    private var mBottomLoading: LottieAnimationView =
        parent.findViewById(R.id.detail_feed_bottom_loading)

    /**
     * The bar starts reset to position 0 in the thin style and disabled until an attached player
     * reports ready or playing.
     */
    init {
        resetProgress()
        mTimeBar.addListener(timeBarOnScrubListener)
        mTimeBar.isEnabled = false
    }

    /**
     * NORMAL gives 4 dp heights with float arguments 4.0f and 2.0f, and DEFAULT gives 2 dp with
     * 2.0f and 1.0f; both use the same three color resources.
     */
    private fun updateSeekBarColor(reset: Int) {
        // Any pending delayed revert is dropped first, so the style set here is not overwritten
        // two seconds later.
        mTimeBar.removeCallbacks(changeToDefault)
        when (reset) {
            RESET_SEEKBAR_NORMAL -> {
                mTimeBar.setPlayerControllerBarDefaultHeight(4.dp)
                mTimeBar.setPlayerControllerBarProgressHeight(4.dp)
                mTimeBar.setPlayerControllerBarColors(
                    ResourceUtils.getColor(R.color.color_4cffffff),
                    ResourceUtils.getColor(R.color.color_ffd27a),
                    ResourceUtils.getColor(R.color.color_ffd27a),
                    4.0f, 2.0f
                )
            }
            RESET_SEEKBAR_DEFAULT -> {
                mTimeBar.setPlayerControllerBarDefaultHeight(2.dp)
                mTimeBar.setPlayerControllerBarProgressHeight(2.dp)
                mTimeBar.setPlayerControllerBarColors(
                    ResourceUtils.getColor(R.color.color_4cffffff),
                    ResourceUtils.getColor(R.color.color_ffd27a),
                    ResourceUtils.getColor(R.color.color_ffd27a),
                    2.0f, 1.0f
                )
            }
        }
    }

    /**
     * Returns false while the user is seeking or the duration is unknown, which makes
     * updateProgress skip the position; the bar's duration is only set when it differs.
     */
    private fun checkAndUpdateDuration(): Boolean {
        if (isSeeking()) {
            return false
        }
        val duration: Long = checkDuration()
        if (duration <= 0) {
            return false
        }
        if (mTimeBar.getDuration() != duration) {
            mTimeBar.setDuration(duration)
        }
        return true
    }

    /**
     * The bus observer is bound to lifecycleOwner, and the bar is enabled right away when the new
     * player is already ready or playing.
     */
    private fun onAttachPlayer(player: MediaPlayer2?) {
        player?.addPlayerListener(this)
        LiveDataBus.get()
            .with("event_start_loading", EventKeys.BooleanPair::class.java)
            .observe(lifecycleOwner, mBottomLoadingObserver)

        enableTimeBarByPlayerState()
    }

    /**
     * The bar is allowed only when neither the bottom bar nor loading is shown and the app is not
     * in picture-in-picture; remember is false, so allowShowTimeBar is unchanged and still gates
     * showing.
     */
    private fun onBottomLoadingShow(isShowBottomBar: Boolean, show: Boolean) {
        showBottomLoading(show)
        showTimeBar(!isShowBottomBar && !show && !isInPipMode(), false)
    }

    private fun onDetachPlayer(player: MediaPlayer2?) {
        player?.removePlayerListener(this)
        LiveDataBus.get()
            .with("event_start_loading", EventKeys.BooleanPair::class.java)
            .removeObserver(mBottomLoadingObserver)
    }

    /**
     * States other than 0, 2 and 4 are ignored; only 2 re-enables the bar from the player's state.
     */
    private fun onPlayerStateChange(state: Int) {
        when (state) {
            0 -> {
                currentPlayerId = bizPlayer?.getPlayer()?.playable?.id
            }
            2 -> {
                currentPlayerId = bizPlayer?.getPlayer()?.playable?.id
                enableTimeBarByPlayerState()
            }
            // Disables the bar and updates the position with the duration refresh skipped.
            4 -> {
                enableTimeBarAndUpdateProgress(false)
            }
        }
    }

    /**
     * Posted after a scrub stops and removed by every updateSeekBarColor call, so it only fires if
     * no drag starts in between.
     */
    private val changeToDefault = Runnable {
        updateSeekBarColor(RESET_SEEKBAR_DEFAULT)
    }

    /**
     * Passing false runs the duration refresh, so the position is applied only when the duration
     * is known and no seek is in progress.
     */
    private fun enableTimeBarByPlayerState() {
        enableTimeBarAndUpdateProgress(
            PlayerStrategyUtils.isReady(bizPlayer) || PlayerStrategyUtils.isPlaying(bizPlayer),
            false
        )
    }

    /**
     * Resolved on every access through the panel, so it follows whatever player the panel holds at
     * that moment.
     */
    private val mPlayer: MediaPlayer2?
        get() = bizPlayer?.getPlayer()

    /**
     * A missing player updates the position to 0.
     */
    fun enableTimeBarAndUpdateProgress(enable: Boolean, checkDuration: Boolean = true) {
        mTimeBar.isEnabled = enable
        updateProgress(mPlayer?.currentPosition ?: 0L, checkDuration)
    }

    fun isShowTimeBar(): Boolean {
        return mTimeBarContainer.visibility == View.VISIBLE
    }

    /**
     * Two null ids compare equal, so with no playable on either side the check passes.
     */
    private fun isCurrentPlay(): Boolean {
        return currentPlayerId == bizPlayer?.getPlayer()?.playable?.id
    }

    private fun isInPipMode(): Boolean {
        return (ServiceRouter.getService(IPipManagerService::class.java)).isInPipMode()
    }

    fun isSeeking(): Boolean {
        return timeBarOnScrubListener.mInSeek
    }

    /**
     * Null and duplicate listeners are ignored; registered listeners are called in registration
     * order after the controller's own handling.
     */
    fun registerScrubListener(listener: TimeSeekBar.OnScrubListener?) {
        if (listener == null) {
            return
        }
        if (!mScrubListeners.contains(listener)) {
            mScrubListeners.add(listener)
        }
    }

    /**
     * Passes true so the duration refresh is skipped and the position is set to 0 even while
     * seeking or with no known duration, provided the playable check passes.
     */
    fun resetProgress() {
        updateSeekBarColor(RESET_SEEKBAR_DEFAULT)
        updateProgress(0, true)
    }

    /**
     * Passing the same panel again is a no-op; passing null detaches the old one, and attaching
     * detaches a previous panel first.
     */
    fun setPlayer(player: ControlPanel?) {
        if (bizPlayer == player) {
            return
        }

        if (player != null) {
            bizPlayer?.let { onDetachPlayer(it.getPlayer()) }
            bizPlayer = player
            onAttachPlayer(player.getPlayer())
            // The id is recorded after attaching, from the newly stored panel.
            currentPlayerId = bizPlayer?.getPlayer()?.playable?.id
        } else {
            bizPlayer?.let {
                onDetachPlayer(it.getPlayer())
                bizPlayer = null
            }
        }
    }

    /**
     * Showing loading hides the bar container, but hiding loading does not bring the container
     * back; showTimeBar has to do that.
     */
    fun showBottomLoading(show: Boolean) {
        mBottomLoading.isVisible = show
        if (show) {
            mTimeBarContainer.isVisible = false
        }
    }

    /**
     * With remember true the request is stored; show false always hides, and show true only shows
     * when the stored permission is true, so showTimeBar(true, false) after showTimeBar(false)
     * keeps the bar hidden.
     */
    fun showTimeBar(show: Boolean, remember: Boolean = true) {
        if (remember) {
            allowShowTimeBar = show
        }
        val targetVisibility = if (!show) {
            false
        } else {
            allowShowTimeBar
        }
        mTimeBarContainer.isVisible = targetVisibility
        if (targetVisibility) {
            mBottomLoading.isVisible = false
        }
    }

    /**
     * Toggles only the seek bar view; the container and the loading view are left as they are.
     */
    override fun showTimeSeekBar(show: Boolean) {
        mTimeBar.isVisible = show
    }

    /**
     * When checkDuration is false, the duration refresh runs first and can abort the update; when
     * it is true, that refresh is skipped entirely.
     */
    fun updateProgress(pos: Long, checkDuration: Boolean) {
        if (!checkDuration) {
            if (!checkAndUpdateDuration()) {
                return
            }
        }
        if (!isCurrentPlay()) {
            return
        }
        // In state 5 the bar is pinned to the player's duration, falling back to pos only if the
        // player is gone between the two reads.
        if (mPlayer?.state == 5) {
            mTimeBar.setPosition(mPlayer?.duration ?: pos)
        } else {
            mTimeBar.setPosition(pos)
        }
    }

    /**
     * Maps a missing player or any non-positive duration to 0, so callers test for 0 rather than
     * negatives.
     */
    private fun checkDuration(): Long {
        val duration: Long = mPlayer?.duration ?: -1
        return if (duration <= 0) 0L else duration
    }

    /**
     * Null is ignored, and removing a listener that was never registered has no effect.
     */
    fun unregisterScrubListener(listener: TimeSeekBar.OnScrubListener?) {
        if (listener == null) {
            return
        }
        mScrubListeners.remove(listener)
    }

    /**
     * Positions are applied only while the panel reports playing or paused, and then only if no
     * seek is in progress and the duration is known.
     */
    override fun onPositionUpdate(
        position: Long
    ) {
        bizPlayer?.let {
            if (PlayerStrategyUtils.isPlaying(it) || PlayerStrategyUtils.isPaused(it)) {
                updateProgress(position, false)
            }
        }
    }

    override fun onPlaybackStateChanged(state: Int) {
        onPlayerStateChange(state)
    }
}
