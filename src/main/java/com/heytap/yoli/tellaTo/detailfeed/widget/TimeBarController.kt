/*
 * Drives the bottom progress bar of a detail-feed player view: it listens to the player of a bound
 * ControlPanel, copies its duration and position into a TimeSeekBar, and switches between the
 * bottom bar and a loading animation. While a session is bound, loading events arrive on a
 * LiveDataBus channel observed with the given lifecycle owner. An inner scrub listener handles
 * drags: it thickens the bar, fades in a time tip, seeks the player on release, reports the start
 * and end positions to the tracker, and forwards each event to listeners registered from outside.
 * The drag listener and position updates share a scrubbing flag, so player progress does not move
 * the thumb during or just after a drag.
 */
package com.heytap.yoli.tellaTo.detailfeed.widget

import com.heytap.yoli.tellaTo.R
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.service.ServiceRouter
import app.video.util.TimeFormat
import adapteritem.TimeSeekBarController
import com.airbnb.lottie.LottieAnimationView
import com.heytap.browser.player.core.impl.mutiplayer.mutilplayercore.MultiPlayer
import com.heytap.browser.player.ui.widget.TimeSeekBar
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.getDp
import com.heytap.player.feature.tracker.PlayerTrackerHelper
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.player.strategynew.controlpanel.ControlPanel
import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService
import com.heytap.yoli.component.utils.ResourceUtils
import constants3.EventKeys
import player.api.MediaPlayer2
import player.api.PlayerListener2
import app.detailfeed.util.colorTextBeforeSlash

/**
 * 进度条/加载状态控制器。
 * 围绕底部进度条及关联 UI 封装控制逻辑，
 * 通过 [ControlPanel] 对外暴露的播放器接口管理进度条。
 */
class TimeBarController(
    private val lifecycleOwner: LifecycleOwner,
    private val parent: View
) : PlayerListener2, TimeSeekBarController {

    /**
     * Views are looked up once from parent at construction, so parent must already contain every
     * one of these ids.
     */
    private var bottomBar: LinearLayout = parent.findViewById(R.id.detail_feed_bottom_bar_container)
    private var seekContainer: ViewGroup = parent.findViewById(R.id.container_seek_and_anim)
    private var seekBar: TimeSeekBar = parent.findViewById(R.id.player_ui_progress)
    private val scrubListeners = mutableListOf<TimeSeekBar.OnScrubListener>()
    private var loadingView: LottieAnimationView = parent.findViewById(R.id.detail_feed_bottom_loading)

    private var playerSession: ControlPanel? = null
    private var playableId: String? = null
    private var controlsShown: Boolean = false // 记录主控制栏最后一次显示状态，供加载态恢复时使用

    /**
     * 绑定播放控制面板，传 null 时解绑
     */
    fun setPlayerSession(session: ControlPanel?) {
        // Rebinding the same session is skipped, so the listener and observer are not registered
        // twice.
        if (playerSession == session) {
            return
        }

        // Switching from one session to another unbinds the old player before binding the new
        // one. A null session only unbinds.
        if (session != null) {
            playerSession?.let { unbindPlayer(it.getPlayer()) }
            playerSession = session
            bindPlayer(session.getPlayer())
            // The playable id captured here is what isCurrentPlayable later compares against; a
            // null session keeps the old id.
            playableId = playerSession?.getPlayer()?.playable?.id
        } else if (playerSession != null) {
            unbindPlayer(playerSession?.getPlayer())
            playerSession = null
        }
    }

    /**
     * 注册播放器及loading监听
     */
    private fun bindPlayer(player: MediaPlayer2?) {
        player?.addPlayerListener(this)
        // The observer is tied to lifecycleOwner, so LiveData also stops delivering once that
        // owner is destroyed.
        LiveDataBus.get().with("event_start_loading", EventKeys.BooleanPair::class.java)
            .observe(lifecycleOwner, loadingObserver)
        // 绑定时同步一次状态
        refreshSeekState()
    }

    /**
     * 反注册监听
     */
    private fun unbindPlayer(player: MediaPlayer2?) {
        player?.removePlayerListener(this)
        LiveDataBus.get().with("event_start_loading", EventKeys.BooleanPair::class.java)
            .removeObserver(loadingObserver)
    }

    /**
     * first and second are both read as flags; the loading animation follows second alone, while
     * the bar may show only when both are false and PiP is off.
     */
    private val loadingObserver = Observer<EventKeys.BooleanPair> { pair ->
        val first = pair.first
        val isAlwaysShow = pair.second

        val isLoadingVisible = isAlwaysShow
        setLoadingVisible(isLoadingVisible)

        val isInPip = isInPipMode3()
        // cacheState is false so this event never changes controlsShown; the bar reappears only if
        // the controls were last shown, e.g. controlsShown=true with both flags false and no PiP
        // gives VISIBLE.
        updateBarVisibility(isAlwaysShow.not() && first.not() && isInPip.not(), false)
    }

    /**
     * 监听播放状态
     */
    override fun onPlaybackStateChanged(state: Int) {
        // State 2 re-reads the playable id and re-evaluates whether seeking is allowed, state 4
        // disables the bar, and state 0 only refreshes the id.
        when (state) {
            2 -> {
                playableId = playerSession?.getPlayer()?.playable?.id
                refreshSeekState()
            }

            4 -> setSeekBarEnabled(false)
            0 -> playableId = playerSession?.getPlayer()?.playable?.id
        }
    }

    /**
     * 监听播放进度, 完成进度条的显示
     */
    override fun onPositionUpdate(position: Long) {
        val session = playerSession
        if (session != null) {
            // Position updates in any other player state are dropped, leaving the bar where it
            // was.
            if (PlayerStrategyUtils.isPlaying(session) || PlayerStrategyUtils.isPaused(session)) {
                updatePosition(position, false)
            }
        }
    }

    /**
     * A non-forced update is dropped while the user drags or while the duration is not yet known;
     * force skips both checks but still requires the same playable.
     */
    fun updatePosition(position: Long, force: Boolean) {
        if (!force) {
            if (refreshDuration().not()) {
                return
            }
        }

        if (isCurrentPlayable().not()) {
            return
        }

        val mp = getPlayerCore()
        // In state 5 the bar is pinned to the full duration instead of the reported position.
        if (mp?.state == 5) {
            seekBar.setPosition(mp.duration)
        } else {
            seekBar.setPosition(position)
        }
    }

    /**
     * When there is no session and no cached id, both sides are null and this returns true.
     */
    private fun isCurrentPlayable(): Boolean = playableId == playerSession?.getPlayer()?.playable?.id

    private fun isInPipMode3(): Boolean {
        val service = ServiceRouter.getService(
            IPipManagerService::class.java
        )
        return service.isInPipMode()
    }

    fun isBarVisible(): Boolean = bottomBar.visibility == View.VISIBLE

    /**
     * force defaults to true, so an explicit enable or disable also pushes the current position
     * even before the duration is known; without a player the position pushed is 0.
     */
    fun setSeekBarEnabled(enabled: Boolean, force: Boolean = true) {
        seekBar.isEnabled = enabled
        updatePosition(playerSession?.getPlayer()?.currentPosition ?: 0, force)
    }

    fun setLoadingVisible(visible: Boolean) {
        loadingView.visibility = if (visible) View.VISIBLE else View.GONE
        // Showing the loading animation hides the bar, but hiding it does not bring the bar back;
        // updateBarVisibility does that.
        if (visible) {
            bottomBar.visibility = View.GONE
        }
    }

    /**
     * visible is combined with the cached state, e.g. controlsShown=false and visible=true with
     * cacheState=false leaves the bar GONE.
     */
    fun updateBarVisibility(visible: Boolean, cacheState: Boolean = true) {
        if (cacheState) {
            controlsShown = visible
        }
        val shouldShow = visible && controlsShown
        bottomBar.visibility = if (shouldShow) View.VISIBLE else View.GONE
        if (shouldShow) {
            loadingView.visibility = View.GONE
        }
    }

    fun resetSeekBar() {
        // Returns to the thin style and forces the thumb to 0 regardless of duration or scrubbing.
        applyBarStyle(SEEK_BAR_THIN)
        updatePosition(0, true)
    }

    fun setSeekContainerVisible(visible: Boolean) {
        seekContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun getPlayerCore(): MultiPlayer? = playerSession?.getPlayer()

    private fun refreshSeekState() {
        // Seeking is enabled only when the session reports prepared or playing; a null session is
        // passed straight to the helper.
        val enabled = PlayerStrategyUtils.isPrepared(playerSession)
            || PlayerStrategyUtils.isPlaying(playerSession)
        setSeekBarEnabled(enabled, force = false)
    }

    private fun refreshDuration(): Boolean {
        // Returning false here makes non-forced updatePosition calls bail out, so the thumb under
        // the finger is not pulled back to the player position.
        if (isScrubbing()) return false // 避免滚动时，更新被重置
        val duration = getPlayerDuration()
        if (duration <= 0L) return false
        // setDuration is called only when the value changes.
        if (seekBar.getDuration() != duration) {
            seekBar.setDuration(duration)
        }
        return true
    }

    private fun getPlayerDuration(): Long {
        val duration = getPlayerCore()?.duration ?: 0L
        // Negative durations are clamped to 0 so callers only need a <= 0 check.
        return if (duration > 0L) duration else 0L
    }

    override fun showTimeSeekBar(show: Boolean) {
        seekBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun applyBarStyle(style: Int) {
        // Any pending delayed thin reset is cancelled first so it cannot undo a style applied now;
        // an unknown style only cancels it.
        seekBar.removeCallbacks(resetBarRunnable)
        when (style) {
            SEEK_BAR_THICK -> {
                // Thick style uses 4 dp bar heights and the 4/2 pair of the last two arguments,
                // thin uses 2 dp and 2/1.
                seekBar.setPlayerControllerBarDefaultHeight(getDp(4))
                seekBar.setPlayerControllerBarProgressHeight(getDp(4))
                seekBar.setPlayerControllerBarColors(
                    ResourceUtils.getColor(R.color.global_white10),
                    ResourceUtils.getColor(R.color.global_white90),
                    ResourceUtils.getColor(R.color.global_white90),
                    4.0F,
                    2.0F
                )
            }

            SEEK_BAR_THIN -> {
                seekBar.setPlayerControllerBarDefaultHeight(getDp(2))
                seekBar.setPlayerControllerBarProgressHeight(getDp(2))
                seekBar.setPlayerControllerBarColors(
                    ResourceUtils.getColor(R.color.global_white10),
                    ResourceUtils.getColor(R.color.global_white90),
                    ResourceUtils.getColor(R.color.global_white90),
                    2.0F,
                    1.0F
                )
            }
        }
    }

    private val scrubListener = object : TimeSeekBar.OnScrubListener {
        // Set on drag start or user move, cleared right away on cancel or 1000 ms after a
        // committed seek.
        private var scrubbing = false
        private var seekTipView: TextView? = null
        private var progressMaskView: View? = null
        private var fadeInAnimator: ValueAnimator? = null
        private var fadeOutAnimator: ValueAnimator? = null
        private var scrubStartPosition = 0L // 记录拖动条开始拖动时的position

        // Registered once when the listener is created; on resume a tip left visible is hidden
        // together with the mask, and the first resume inflates the tip stub.
        init {
            lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onResume(owner: LifecycleOwner) {
                    super.onResume(owner)
                    // 恢复时，需要重置提示view的显示状态
                    if (getSeekTipView().visibility == View.VISIBLE) {
                        getSeekTipView().visibility = View.GONE
                        getProgressMaskView().visibility = View.GONE
                    }
                }
            })
        }

        // A ViewStub can be inflated only once, so callers go through the cached getters below.
        private fun inflateProgressMask(): View {
            val viewStub: ViewStub = parent.findViewById(R.id.progress_mask)
            return viewStub.inflate()
        }

        private fun inflateSeekTip(): TextView {
            val viewStub: ViewStub = parent.findViewById(R.id.detail_feed_seek_tip)
            return viewStub.inflate() as TextView
        }

        private fun getProgressMaskView(): View {
            if (progressMaskView == null) {
                progressMaskView = inflateProgressMask()
            }
            return progressMaskView!!
        }

        private fun getSeekTipView(): TextView {
            if (seekTipView == null) {
                seekTipView = inflateSeekTip()
            }
            return seekTipView!!
        }

        // The tip is skipped while it is already fading in or while the duration is unknown; a
        // running fade-out is cancelled so the two alphas do not fight.
        private fun showTip(thumbX: Long) {
            // 如果 show 动画正在执行，直接返回，避免重复显示
            if (fadeInAnimator?.isRunning == true) return

            val duration = getPlayerDuration()
            if (duration <= 0L) return

            // 取消 hide 动画，避免冲突
            fadeOutAnimator?.cancel()
            fadeOutAnimator = null

            val tv = getSeekTipView()
            tv.text = TimeTextFormatter.formatTimePair(
                thumbX,
                duration
            ).colorTextBeforeSlash(ResourceUtils.getColor(R.color.detail_feed_seek_tip_highlight))

            tv.visibility = View.VISIBLE
            fadeInAnimator = ValueAnimator.ofFloat(0f, 1f)
            fadeInAnimator?.apply {
                // Fade-in lasts 200 ms; the mask only becomes visible when it ends or is
                // cancelled.
                this.duration = 200
                addUpdateListener { getSeekTipView().alpha = it.animatedValue as Float }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {
                        // Cancel is routed to the end handler so the tip and mask reach their
                        // final state either way and the animator reference is cleared.
                        onAnimationEnd(animation)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        getSeekTipView().visibility = View.VISIBLE
                        getProgressMaskView().visibility = View.VISIBLE
                        fadeInAnimator = null
                    }
                })
                start()
            }
        }

        private fun updateTipText(thumbX: Long) {
            // Text is not updated during either fade, so a fast drag shows the value set when the
            // fade began.
            if (fadeInAnimator?.isRunning == true) { return }
            if (fadeOutAnimator?.isRunning == true) { return }
            val playerCore = getPlayerCore() ?: return
            val tv = getSeekTipView()
            tv.text = TimeTextFormatter.formatTimePair(
                thumbX,
                playerCore.duration
            ).colorTextBeforeSlash(ResourceUtils.getColor(R.color.detail_feed_seek_tip_highlight))
        }

        // A release during the fade-in cancels it; the cancel handler makes the tip and mask
        // visible, then the fade-out runs from alpha 1 to 0 over 200 ms.
        private fun hideTip() {
            // 要考虑在 showAnimator 已经开始，但是还未结束的时候就放开拖动条的情况
            // 如果 hide 动画正在执行，直接返回，避免重复执行
            if (fadeOutAnimator?.isRunning == true) { return }

            // 如果 show 动画正在执行，直接取消
            fadeInAnimator?.cancel()

            fadeOutAnimator = ObjectAnimator.ofFloat(1f, 0f).apply {
                this.duration = 200
                addUpdateListener { getSeekTipView().alpha = it.animatedValue as Float }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {
                        onAnimationEnd(animation)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // The tip and mask end up GONE whether the fade-out finishes or is
                        // cancelled.
                        getSeekTipView().visibility = View.GONE
                        getProgressMaskView().visibility = View.GONE
                        fadeOutAnimator = null
                    }
                })
                start()
            }
        }

        override fun onScrubStart(bar: TimeSeekBar?, position: Long) {
            // Drags on a bar whose cached playable differs from the player's current one are
            // ignored entirely and not forwarded.
            if (!isCurrentPlayable()) {
                return
            }
            applyBarStyle(SEEK_BAR_THICK)
            scrubbing = true
            // Kept until stop so the reported start matches where the drag began.
            scrubStartPosition = position
            showTip(position)
            scrubListeners.forEach { it.onScrubStart(bar, position) }
        }

        override fun onScrubMove(bar: TimeSeekBar?, position: Long, fromUser: Boolean) {
            if (!isCurrentPlayable()) {
                return
            }
            // Moves that are not from the user keep the current scrubbing flag.
            if (fromUser) {
                scrubbing = true
            }
            if (getSeekTipView().visibility == View.VISIBLE) {
                // 更新time显示
                updateTipText(position)
            }
            scrubListeners.forEach { it.onScrubMove(bar, position, fromUser) }
        }

        override fun onScrubStop(bar: TimeSeekBar?, position: Long, canceled: Boolean) {
            if (!isCurrentPlayable()) {
                return
            }
            // 拖动结束后延迟恢复为细进度条
            seekBar.postDelayed(resetBarRunnable, 2000)
            hideTip()
            if (!canceled) {
                // 设置对应的进度
                getPlayerCore()?.seekTo(position)
                // Scrubbing stays true for 1000 ms after the seek so position updates sent before
                // the seek lands do not snap the thumb back.
                bar?.postDelayed(Runnable { setScrubbing(false) }, 1000)
            } else { // 取消后关闭拖拽状态
                scrubbing = false
            }
            // External listeners are notified in registration order after the player has been told
            // to seek.
            scrubListeners.forEach { it.onScrubStop(bar, position, canceled) }
            if (canceled) {
                scrubStartPosition = 0
                return
            }

            // 拖拽播放结束后，上报拖拽事件
            val reportStartPosition = scrubStartPosition
            val reportEndPosition = position
            val videoParam = HashMap<String, String>()
            videoParam["startPos"] = reportStartPosition.toString()
            videoParam["endPos"] = reportEndPosition.toString()
            PlayerTrackerHelper.getPlayerTracker()
                ?.onTrackerEvent(104, videoParam)
            scrubStartPosition = 0
        }

        fun isScrubbing(): Boolean = scrubbing

        fun setScrubbing(scrubbing: Boolean) {
            this.scrubbing = scrubbing
        }
    }

    init {
        // Starts thin at position 0 and disabled until the player reports a state that allows
        // seeking.
        resetSeekBar()
        seekBar.addListener(scrubListener)
        seekBar.isEnabled = false
    }

    private val resetBarRunnable = Runnable { applyBarStyle(SEEK_BAR_THIN) }

    private object TimeTextFormatter {
        /**
         * Produces "current / total" using TimeFormat for both values; callers then apply the
         * highlight color with colorTextBeforeSlash.
         */
        fun formatTimePair(current: Long, total: Long): String {
            val currentText = TimeFormat.formatDuration(current)
            val totalText = TimeFormat.formatDuration(total)
            return String.format("%s / %s", currentText, totalText)
        }
    }

    /**
     * Null and already registered listeners are ignored, so each listener gets each event at most
     * once.
     */
    fun registerScrubListener(listener: TimeSeekBar.OnScrubListener?) {
        if (listener == null) return
        if (!scrubListeners.contains(listener)) {
            scrubListeners.add(listener)
        }
    }

    fun unregisterScrubListener(listener: TimeSeekBar.OnScrubListener?) {
        if (listener == null) return
        scrubListeners.remove(listener)
    }

    /**
     * Delegates to the drag listener's flag, which includes the 1000 ms hold after a committed
     * seek.
     */
    fun isScrubbing(): Boolean = scrubListener.isScrubbing()

    companion object {
        private const val TAG = "TimeBarController"
        private const val AUTO_HIDE_DELAY_MS = 2000L
        // Keys for applyBarStyle; only their being distinct matters.
        private const val SEEK_BAR_THICK = 32
        private const val SEEK_BAR_THIN = 16
    }
}
