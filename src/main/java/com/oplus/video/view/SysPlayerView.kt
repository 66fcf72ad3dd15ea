/*
 * Wraps a PlayerView for local video playback: player events (prepared, playing, paused, stopped,
 * complete, error) are mirrored into a ControllerViewModel taken from the hosting FragmentActivity
 * and forwarded to a PlayerControlListener. Taps, double taps, long presses and drags arrive from
 * SimpleGestureDetector and become play/pause, temporary speed-up, seeking, brightness and volume
 * changes drawn by CalneTroGesturesUI. Seeks from a controller's TimeSeekBar and from horizontal
 * swipes share scrubStartPosition and the gesture UI's seekPosition, are applied by commitSeek and
 * are reported to LocalVideoStatistics. A DecodeUnsupportDialogHelper is created on the first
 * status event or error, and while it shows a dialog most control clicks and gestures are ignored.
 * setPlayable3 saves the player state and pauses, and restorePlayback later replays or resumes
 * from it.
 */
package com.oplus.video.view

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.common3.BuildFlags
import com.garberex.appcompat.progressbar.COUILoadingView
import com.heytap.browser.player.ui.PlayerView
import com.heytap.browser.player.ui.widget.TimeSeekBar
import com.heytap.common.image.widget.DrawableView
import com.heytap.player.feature.tracker.PlaybackConfigState
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.struct.webservice.LazyProvider
import com.heytap.yoli.axelladapter.playable.constants.PlayMode
import com.heytap.yoli.component.utils.ComponentUtils
import com.oplus.anim.EffectiveAnimationView
import com.oplus.localvideo.bean.LocalVideoInfoBean
import tbl.ReflectUtil2
import com.oplus.video.ControllerViewModel
import com.oplus.video.LocalVideoStatistics
import com.oplus.video.PlayerControlListener
import com.oplus.video.R
import com.oplus.video.ui.SysSpeedDialog
import com.oplus.video.ui.CalneTroGesturesUI
import com.oplus.video.utils.PlayerStateUtils
import com.oplus.video.utils.SafeIntentUtils
import ui.gesture.GestureCallback
import ui.gesture.SimpleGestureDetector
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import logging.AppLog
import player.api.Playable
import player.api.PlayerListener2

/**
 * 播放器
 */
class SysPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : PlayerView(context, attrs, defStyleAttr, defStyleRes), TimeSeekBar.ScrubListener,
    SysPlayerControllerView.PlayerControlListener, GestureCallback {
    /**
     * Set only through setControllerView; this view registers itself there as both scrub listener
     * and control listener.
     */
    private var controllerView: SysPlayerControllerView? = null

    /**
     * True between onScrubStart and onScrubStop; while set, onPositionUpdateInternal stops pushing
     * player positions so the dragged bar is not overwritten.
     */
    private var scrubbing = false
    /**
     * Stored by setPlayable3 and replayed by restorePlayback, which does nothing while this is
     * null.
     */
    private var localVideoInfo: LocalVideoInfoBean? = null
    /**
     * Player state captured by setPlayable3; restorePlayback resumes for 2, pauses for 3, then
     * clears it once it has been pushed to the view model.
     */
    private var playState: Int? = null

    // 长按倍速缓存
    private var playSpeedBeforeLongPress: Float? = null
    /**
     * Written by the IO worker in getLastFrame and read by updateCoverImage; replacement and
     * detach recycle the old bitmap under this view's monitor.
     */
    private var lastFrame: Bitmap? = null
    /**
     * The worker stores its frame only while this handle exists and is not disposed; otherwise it
     * recycles the frame itself.
     */
    private var frameDisposable: Disposable? = null

    // 恢复播放时是否需要重新起播
    private var skipWindowCheck: Boolean = false

    /**
     * Inflated once by getLoadingView; later calls return the same view.
     */
    private var loadingView: View? = null

    /**
     * Animated indicator, shown only on devices that ComponentUtils reports as high performance.
     */
    private var loadingAnimView: EffectiveAnimationView? = null

    /**
     * Player position when a scrub or horizontal swipe began; starting at 10,000 ms and ending at
     * 25,000 ms reports a seek of 15,000.
     */
    private var scrubStartPosition: Long = 0

    /**
     * Wall-clock start of a long press; onLongClickEnd reports the elapsed milliseconds as the
     * hold duration.
     */
    private var longPressStartTime: Long = 0

    // SimpleGestureDetector 实例
    private val touchListener = SimpleGestureDetector(this, this)

    // 边缘区域比例
    private val edgeRatio = 0.3f

    /**
     * Set by onPlaying and showError; the fullscreen and next clicks clear it when they act, after
     * which they go through only while the view model's tips or lock flag is not true.
     */
    private var rendering: Boolean = true

    // 本地视频统计使用
    private val tracker = LocalVideoStatistics()

    /**
     * Created on demand by handleEvent or showError; until then every hasVisibleDialog check
     * evaluates to false, so nothing is blocked.
     */
    private var windowHelper: DecodeUnsupportDialogHelper? = null

    /**
     * Outward callback, set by setSysPlayerViewListener and cleared on detach so later player
     * events reach no listener.
     */
    private var playerCallback: PlayerControlListener? = null

    /**
     * Resolved on first get() through createViewModel, which casts the context, so the view must
     * live in a FragmentActivity by then.
     */
    private val viewModelProvider = LazyProvider<ControllerViewModel> {
        createViewModel(this)
    }

    //播放状态监听
    private val playerListener: PlayerListener2 = PlayerEventListener()

    /**
     * Added full size in init; most gesture handlers return early if it is null.
     */
    private var gesturesUI: CalneTroGesturesUI? = null

    /**
     * Pushes the player's raw state into the view model, but only while this view is visible and
     * has a player.
     */
    private fun syncPlayState() {
        val player = getPlayer()
        val visible = getVisibility() == View.VISIBLE
        if (visible && player != null) {
            viewModelProvider.get().setPlayState(player.state)
        }
    }

    /**
     * Sends 3 to the callback when the player is buffering and 2 otherwise; onDoubleTap calls it
     * before togglePlayPause, so it reflects the state before the toggle.
     */
    private fun notifyPlaybackState() {
        val player = getPlayer()
        if (getVisibility() == View.VISIBLE && player != null) {
            var status = 2
            if (PlayerStateUtils.isBuffering(player)) {
                status = 3
            }
            playerCallback?.onPlayStateChanged(status)
        }
    }

    /**
     * 获取播放最后一帧
     */
    private fun getLastFrame() {
        // The assignment happens inside this monitor, so the worker's synchronized check cannot
        // run before frameDisposable holds the new handle and wrongly recycle a fresh frame.
        synchronized(this) {
        // subscribeOn moves the whole map onto an IO thread; the result is discarded and failures
        // inside are caught and logged.
        frameDisposable = Single.just(true)
            .map {
                // Released in the finally block whether the decode succeeds or throws.
                val retriever = MediaMetadataRetriever()
                val playable = getPlayable()
                // A playable without playUrl skips the work and leaves lastFrame as it was.
                playable?.playUrl?.let { url ->
                    try {
                        val duration =
                            (getPlayable() as? LocalVideoInfoBean)?.duration?.toLong() ?: 0L
                        retriever.setDataSource(context, Uri.parse(url))
                        // The previous frame is recycled before it is replaced so that repeated
                        // prepares do not keep several full-size bitmaps alive.
                        // Duration is in milliseconds and getFrameAtTime takes microseconds, so a
                        // 5000 ms video asks for the frame at 5,000,000 us. A missing duration
                        // falls back to 0, which asks for the first frame.
                        val frame = retriever.getFrameAtTime(duration * 1000)
                        // Same monitor as onDetachedFromWindow, so storing a frame and clearing it
                        // on detach cannot interleave.
                        synchronized(this@SysPlayerView) {
                            if (frameDisposable?.isDisposed == false) {
                                lastFrame?.recycle()
                                lastFrame = frame
                            } else {
                                frame?.recycle()
                            }
                        }
                    } catch (e: Exception) {
                        AppLog.error(TAG, "Failed to obtain the last frame of the video. $e")
                    } finally {
                        retriever.release()
                    }
                }
                // RxJava 2 map may not return null, so Unit is returned.
                Unit
            }
            .subscribeOn(Schedulers.io()).subscribe()
        }
    }

    /**
     * Inflating with this as root attaches the layout and returns this view, so the lookups search
     * the whole player; the indicator is chosen by device performance once, at first inflation.
     */
    private fun getLoadingView(): View? {
        if (loadingView == null) {
            val layout = LayoutInflater.from(context)
                .inflate(R.layout.video_detail_loading_layout, this)
            loadingView = layout.findViewById(R.id.video_detail_loading)

            loadingAnimView = layout.findViewById(com.support.appcompat.R.id.progress)
            val lowView = layout.findViewById<COUILoadingView>(R.id.progress_low)
            if (ComponentUtils.isHighPerformanceDevice()) {
                loadingAnimView?.visibility = VISIBLE
                lowView.visibility = GONE
                playLoadingAnimation()
            } else {
                loadingAnimView?.visibility = GONE
                lowView.visibility = VISIBLE
            }
        }
        return loadingView
    }

    /**
     * 播放自定义loading动效
     */
    private fun playLoadingAnimation() {
        // Does nothing when the animated view is hidden, as on low-performance devices; otherwise
        // it restarts from the asset LOADING_ANIMATION_FILE.
        loadingAnimView?.apply {
            if (this.visibility == VISIBLE) {
                clearAnimation()
                setAnimation(LOADING_ANIMATION_FILE)
                playAnimation()
            }
        }
    }

    /**
     * Ignored while invisible, so nothing is saved; otherwise the bean and state are saved for
     * restorePlayback and the player is paused with false when its state is 2.
     */
    fun setPlayable3(playable: LocalVideoInfoBean?) {
        if (getVisibility() != View.VISIBLE) {
            return
        }
        localVideoInfo = playable
        val player = getPlayer() ?: return
        playState = player.state
        if (playState == 2) {
            player.pause(false)
        }
    }

    fun getSurfaceView(): SurfaceView? {
        // The surface is read by reflection from the "mSurfaceView" field, looked up on
        // PlayerView::class.java; the result is null if the field is absent or is not a SurfaceView.
        val value =
            ReflectUtil2.getFieldValue(PlayerView::class.java, this, "mSurfaceView") as? SurfaceView
        return value
    }

    /**
     * Arguments of other types, null included, are ignored and the earlier controller stays
     * attached.
     */
    fun setControllerView(controllerView: View?) {
        if (controllerView is SysPlayerControllerView) {
            this.controllerView = controllerView
            controllerView.addScrubListener(this)
            controllerView.addControlListener(this)
        }
    }

    /**
     * Reports the distance from scrubStartPosition to the player's position after the seek,
     * labelled swipeSeek or progressBar; nothing is reported for non-LocalVideoInfoBean playables.
     */
    private fun reportSeekProgress(isSwipe: Boolean) {
        val player = this.mPlayer ?: return
        val source: String =
            if (isSwipe) "swipeSeek" else "progressBar"
        val diff = player.currentPosition - scrubStartPosition
        val playable = getPlayable()
        if (playable is LocalVideoInfoBean) {
            tracker.getStat(LocalVideoStatistics::class.java)
                .setLocalVideoInfo(playable).reportSeek(source, diff)
        }
    }

    /**
     * 上报播放倍速变化
     */
    private fun reportSpeedChange(
        oldSpeed: Float?,
        newSpeed: Float?,
        inputMode: String,
        duration: Long = -1
    ) {
        // Indices, not raw speeds, are reported, so the result depends on the order of
        // getSpeedOptions.
        val defaultSpeed = SysSpeedDialog.getSpeedOptions()

        // indexOf returns -1 when a speed is not in SysSpeedDialog.getSpeedOptions(), so an off-list speed
        // is reported as "-1"; a null speed is looked up as 1.0f.
        val oldIndex = defaultSpeed.indexOf(oldSpeed ?: 1.0f).toString()
        val newIndex = defaultSpeed.indexOf(newSpeed ?: 1.0f).toString()
        val playable = getPlayable()
        val localVideoInfo =
            if (playable is LocalVideoInfoBean) playable else null
        // For hold the indices are swapped: onLongClickEnd passes the fast speed as oldSpeed and
        // the pre-press speed as newSpeed, so the report lists the pre-press index first and the
        // fast one second.
        if (inputMode == "hold") {
            tracker.getStat(LocalVideoStatistics::class.java)
                .setLocalVideoInfo(localVideoInfo).reportSpeedChange(newIndex, oldIndex, inputMode, duration)
        } else {
            tracker.getStat(LocalVideoStatistics::class.java)
                .setLocalVideoInfo(localVideoInfo).reportSpeedChange(oldIndex, newIndex, inputMode, duration)
        }
    }

    /**
     * Only these four event codes are handled, and only when the context is a FragmentActivity;
     * anything else returns before the dialog helper is created.
     */
    fun handleEvent(event: Int, vararg obj: Any?) {
        val ctx = context as? FragmentActivity ?: return
        if (event != 20010 &&
            event != 30001 &&
            event != 30002 &&
            event != 20001
        ) {
            return
        }
        // Created on first use.
        if (windowHelper == null) {
            windowHelper = DecodeUnsupportDialogHelper()
        }
        when (event) {
            20010 -> {
                getPlayer()?.pause()
                windowHelper?.showOversizeDialog(ctx)
            }

            30001,
            30002,
            -> windowHelper?.showInfoDecodeDialog(ctx)

            // Makes the next restorePlayback replay through the global control panel even when a
            // player is still attached.
            20001 -> skipWindowCheck = true
        }
    }

    /**
     * Content stays hidden and the surface transparent until onVideoSizeChange shows the content
     * and onRenderStart calls showSurface.
     */
    fun hideContentForPrepare() {
        mContentLayout?.visibility = View.INVISIBLE
        transparentSurface(true)
    }

    /**
     * takeIf runs after get(), so the view model is still created while invisible; only the write
     * is skipped.
     */
    override fun onBufferingUpdateInternal(position: Long) {
        viewModelProvider.get().takeIf { getVisibility() == View.VISIBLE }
            ?.setBufferedPosition(position)
    }

    /**
     * Steps run in order: screen-on off, state sync, leave fullscreen, close dialogs, notify,
     * report, and finally add the cover from the frame grabbed in onPrepared.
     */
    override fun onComplete() {
        super.onComplete()
        keepScreenOn = false
        syncPlayState()
        viewModelProvider.get().takeIf { getVisibility() == View.VISIBLE }
            ?.setFullscreen(false)
        (context as? FragmentActivity)?.let { ctx ->
            windowHelper?.cancelDialogsForActivity(ctx)
        }

        playerCallback?.onPlayCompleted()
        val playable = getPlayable()
        tracker.getStat(LocalVideoStatistics::class.java)
            .setLocalVideoInfo(playable as? LocalVideoInfoBean)
            .reportSeekStart()
        updateCoverImage(true)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Passes the activity to the dialog helper after a configuration change; nothing happens
        // before the helper exists.
        windowHelper?.refreshDialogsForActivity(context as FragmentActivity)
    }

    /**
     * Animation and dialogs are cleared and the callback dropped before the frame job and bitmap
     * are cleaned up and super detaches.
     */
    override fun onDetachedFromWindow() {
        // 取消动画
        cancelLoadingAnimation()

        (context as? FragmentActivity)?.let { ctx ->
            windowHelper?.cancelDialogsForActivity(ctx)
        }
        playerCallback = null
        synchronized(this) {
            // The pending frame job is disposed before the bitmap is recycled, so no further result
            // is kept by this view once it is detached.
            frameDisposable?.dispose()
            frameDisposable = null
            lastFrame?.recycle()
            lastFrame = null
        }
        super.onDetachedFromWindow()
        keepScreenOn = false
    }

    /**
     * Reports the current state, then toggles playback.
     */
    override fun onDoubleTap() {
        notifyPlaybackState()
        togglePlayPause()
    }

    /**
     * Only feeds the offset and duration to the gesture UI; the target is read back from
     * seekPosition when onMoveEnd commits.
     */
    override fun onHorizontalMove(startX: Float, startY: Float, x: Float, y: Float, offset: Float) {
        val gesturesUI = gesturesUI ?: return
        val player = this.mPlayer ?: return
        gesturesUI.adjustSeek(true, offset, player.duration)
    }

    /**
     * Works only in player state 2: saves the current speed, hides the controller and switches to
     * the last key of getSpeedLabels; no inputMode is passed, so the speed-up itself is not
     * reported.
     */
    override fun onLongClick() {
        val player = getPlayer() ?: return
        if (player.state != 2) {
            return
        }
        playSpeedBeforeLongPress = player.playSpeed
        controllerView?.hide()
        gesturesUI?.showFastForward(player.playSpeed, true)
        longPressStartTime = System.currentTimeMillis()
        setPlaySpeed(SysSpeedDialog.getSpeedLabels().keys.last())
    }

    /**
     * Without a saved speed, e.g. when the press began in another state, the end does nothing;
     * otherwise the old speed is restored and reported as hold.
     */
    override fun onLongClickEnd() {
        val playSpeedBeforeLongPress = playSpeedBeforeLongPress ?: return
        gesturesUI?.dismissAll()
        setPlaySpeed(
            playSpeedBeforeLongPress,
            "hold", System.currentTimeMillis() - longPressStartTime
        )
        this.playSpeedBeforeLongPress = null
    }

    /**
     * Commits the seek only when the detector flags the gesture with isOnlyMove; the overlay is
     * dismissed either way.
     */
    override fun onMoveEnd(isOnlyMove: Boolean) {
        if (isOnlyMove) {
            commitSeek(true)
        }
        gesturesUI?.dismissAll()
    }

    /**
     * Horizontal starts record the seek origin; vertical starts capture the brightness or volume
     * baseline by edge, and the middle band captures nothing.
     */
    override fun onMoveStart(isHorizontal: Boolean, x: Float, y: Float) {
        if (isHorizontal) {
            getPlayer()?.run {
                scrubStartPosition = currentPosition
                gesturesUI?.resetSeek(currentPosition)
            }
        } else {
            if (isInLeftEdge(x, y)) {
                gesturesUI?.saveInitialBrightness()
            } else if (isInRightEdge(x, y)) {
                gesturesUI?.saveInitialVolume()
            }
        }
    }

    override fun onPaused() {
        super.onPaused()
        keepScreenOn = false
        syncPlayState()
        playerCallback?.onPlayPaused()
    }

    /**
     * State 0 shows the loading view, inflating it on first use; state 2 hides it; other states
     * leave it as it is.
     */
    override fun onPlayerStateChange(playerState: Int) {
        super.onPlayerStateChange(playerState)
        if (playerState == 0) {
            getLoadingView()?.visibility = VISIBLE
        } else if (playerState == 2) {
            getLoadingView()?.visibility = GONE
        }
    }

    /**
     * Removes any end-of-play cover and re-arms the fullscreen and next click guards.
     */
    override fun onPlaying() {
        super.onPlaying()
        keepScreenOn = true
        rendering = true
        syncPlayState()
        playerCallback?.onPlayStart()
        updateCoverImage(false)
    }

    override fun onPositionUpdateInternal(position: Long) {
        // Positions are dropped while the user drags the bar.
        if (scrubbing) return
        viewModelProvider.get().takeIf { getVisibility() == View.VISIBLE }
            ?.setPosition(position)
    }

    /**
     * Hides the loading view, publishes duration, starts the background frame grab and removes a
     * leftover cover.
     */
    override fun onPrepared() {
        super.onPrepared()
        keepScreenOn = true
        syncPlayState()
        getLoadingView()?.visibility = GONE
        viewModelProvider.get().takeIf { getVisibility() == View.VISIBLE }
            ?.setDuration(mPlayer?.duration)
        playerCallback?.onPlayStart()
        getLastFrame()
        updateCoverImage(false)
    }

    /**
     * Shows progress only between onScrubStart and onScrubStop; the value committed later comes
     * from gesturesUI.seekPosition, not from this position.
     */
    override fun onScrubMove(
        timeBar: TimeSeekBar?,
        position: Long,
        fromUser: Boolean,
    ) {
        val gestures = gesturesUI ?: return
        val player = this.mPlayer
        if (player != null && scrubbing) {
            gestures.showSeekProgress(true, position, player.duration)
        }
    }

    override fun onScrubStart(
        timeBar: TimeSeekBar?,
        position: Long,
    ) {
        scrubbing = true
        val player = this.mPlayer
        // Falls back to 0 without a player, so the reported seek distance becomes the full landing
        // position.
        scrubStartPosition = player?.currentPosition ?: 0L
    }

    /**
     * A seek is committed only if onScrubStart was seen and the drag was not canceled; scrubbing is
     * reset either way.
     */
    override fun onScrubStop(timeBar: TimeSeekBar?, position: Long, canceled: Boolean) {
        if (scrubbing && !canceled) {
            commitSeek(fromSwipe = false)
        }
        scrubbing = false
        gesturesUI?.dismissAll()
    }

    /**
     * Toggles the controller when one is attached, then calls onNextVideo on the callback in every
     * case.
     */
    override fun onSingleTap() {
        if (controllerView != null) {
            val cv = controllerView!!
            if (cv.isVisible()) {
                cv.hide()
            } else {
                cv.show()
            }
        }
        playerCallback?.onNextVideo()
    }

    /**
     * Like onPaused, clears screen-on and syncs state, but notifies onPlayReady.
     */
    override fun onStop() {
        super.onStop()
        keepScreenOn = false
        syncPlayState()
        playerCallback?.onPlayReady()
    }

    /**
     * Both the start point and the current point must lie in the same edge strip; with width 1000
     * the left strip is x < 300 and the right x > 700, and the other strip's dialog is dismissed.
     */
    override fun onVerticalMove(startX: Float, startY: Float, x: Float, y: Float, offset: Float) {
        val gesturesUI = this.gesturesUI ?: return
        if (isInLeftEdge(startX, startY) && isInLeftEdge(x, y)) {
            gesturesUI.adjustBrightness(startY, y, true)
            gesturesUI.dismissVolumeDialog()
        } else if (isInRightEdge(startX, startY) && isInRightEdge(x, y)) {
            gesturesUI.adjustVolume(startY, y, true)
            gesturesUI.dismissBrightnessDialog()
        }
    }

    override fun onVideoSizeChange(width: Int, height: Int, rotation: Int, ratio: Float) {
        super.onVideoSizeChange(width, height, rotation, ratio)
        // Shows the content hidden by hideContentForPrepare once a video size is known.
        mContentLayout?.visibility = View.VISIBLE
    }

    /**
     * Adds this view's own listener after the parent's; unregisterPlayerListener removes it in the
     * same way.
     */
    override fun registerPlayerListener() {
        super.registerPlayerListener()
        getPlayer()?.addPlayerListener(playerListener)
    }

    /**
     * Replays the saved bean at the view model position when no player is attached, the intent
     * sets isFlagSecurity, or skipWindowCheck is set; under isFlagSecurity it returns right after
     * replay without applying the saved state.
     */
    fun restorePlayback() {
        val info = localVideoInfo
        if (info == null) {
            return
        }
        // Missing positions fall back to 0, so playback then starts from the beginning.
        val position = viewModelProvider.get().position.value ?: 0L
        val intent = (context as FragmentActivity).intent
        val isFlagSecurity = SafeIntentUtils.getBooleanExtra(intent, "isFlagSecurity", false)
        if (getPlayer() == null || isFlagSecurity || skipWindowCheck) {
            PlayControlPanel.globalSysPlayControlPanel?.getPlayer()?.playWithView(SOURCE_KEY, info, position, false, this)
            if (isFlagSecurity) {
                return
            }
        }

        val state = playState
        when (state) {
            2 -> {
                getPlayer()?.resume()
            }

            3 -> {
                getPlayer()?.pause()
            }
        }

        // playState is cleared only when it differs from the view model's value; if both are 2, it
        // is kept for the next call.
        playState?.let {
            val viewModelPlayState = viewModelProvider.get().playState.value
            if (viewModelPlayState == null || viewModelPlayState != it) {
                viewModelProvider.get().setPlayState(it)
                playState = null
            }
        }
    }

    /**
     * Re-arms the click guards, shows the decode error dialog when the context is a
     * FragmentActivity, then syncs state and forwards the error.
     */
    override fun showError(code: Int, message: String?, extra: Any?) {
        super.showError(code, message, extra)
        if (BuildFlags.isDebug) {
            AppLog.debug(TAG, "showError message: $code")
        }
        rendering = true
        if (context is FragmentActivity) {
            if (windowHelper == null) {
                windowHelper = DecodeUnsupportDialogHelper()
            }
            windowHelper?.showErrorDecodeDialog(context as FragmentActivity)
        }
        syncPlayState()
        playerCallback?.onPlayError(code, message, extra)
    }

    /**
     * 设置播放器回调
     */
    fun setSysPlayerViewListener(b: PlayerControlListener?) {
        playerCallback = b
    }

    /**
     * 设置当前播放的倍速
     * @param speed 需要改变的播放速度
     * @param inputMode 改变播放速度的方式
     * @param duration 长按持续的时间
     */
    fun setPlaySpeed(speed: Float, inputMode: String? = null, duration: Long = -1) {
        val player = getPlayer() ?: return
        val playSpeed = player.playSpeed
        if (speed == playSpeed) {
            return
        }
        player.setPlaySpeedFor(SOURCE_KEY, speed)
        viewModelProvider.get().setSpeed(speed)
        inputMode?.let {
            reportSpeedChange(playSpeed, speed, it, duration)
        }
    }

    private fun cancelLoadingAnimation() {
        loadingAnimView?.cancelAnimation()
    }

    /**
     * 播放结束后用最后一帧作为封面显示，再次播放时移除封面
     */
    private fun updateCoverImage(flag: Boolean) {
        val coverId = R.id.cover_img
        val coverView = mContentLayout.findViewById<View?>(coverId)
        if (flag) {
            val videoInfoBean = getPlayable() as? LocalVideoInfoBean
            if (videoInfoBean?.localPath != null && coverView == null) {
                val drawableView = DrawableView(context)
                drawableView.id = coverId
                if (lastFrame != null) {
                    drawableView.setImageBitmap(lastFrame)
                } else getPlayable()?.playUrl?.let {
                    drawableView.setImageUrl(it)
                }
                mContentLayout.addView(drawableView)
            }
        } else {
            (coverView as DrawableView?)?.let {
                mContentLayout.removeView(it)
            }
        }
    }

    override fun onSettingClick(view: View?) {
        runUnlessLocked { playerCallback?.onSettingClick(view) }
    }

    override fun onFullscreenClick(view: View?) {
        // Acts when rendering is set or the view model's tips flag is not true, closes dialogs and
        // sets click-to-play mode before forwarding.
        runUnlessLocked {
            if (rendering || viewModelProvider.get().tipsVisible.value != true) {
                rendering = false
                (context as? FragmentActivity)?.let { ctx ->
                    windowHelper?.cancelDialogsForActivity(ctx)
                }
                PlaybackConfigState.playMode = PlayMode.CLICK_TO_PLAY
                playerCallback?.onFullscreenClick(view)
            }
        }
    }

    override fun onCastScreenClick(view: View?) {
        runUnlessLocked { playerCallback?.onCastScreenClick(view) }
    }

    override fun onCastOffClick(view: View?) {
        playerCallback?.onCastOffClick(view)
    }

    override fun onPlayEndRecommendClick(view: View?) {
        playerCallback?.onPlayEndRecommendClick(view)
    }

    override fun onPlayEndItemClick(view: View?) {
        playerCallback?.onPlayEndItemClick(view)
    }

    override fun onSpeedClick(view: View?) {
        runUnlessLocked { playerCallback?.onSpeedClick(view) }
    }

    override fun onBackClick2(view: View?) {
        runUnlessLocked { playerCallback?.onBackClick2(view) }
    }

    override fun onPlayPauseClick(view: View?) {
        runUnlessLocked { playerCallback?.onPlayPauseClick(view) }
    }

    /**
     * Unlike most clicks this is not blocked by a visible dialog; it resets speed to 1.0 and sets
     * replay mode first.
     */
    override fun onPlayEndMoreClick(view: View?) {
        setPlaySpeed(1.0F)
        PlaybackConfigState.playMode = PlayMode.REPLAY
        playerCallback?.onPlayEndMoreClick(view)
    }

    override fun onForwardClick(view: View?) {
        runUnlessLocked { playerCallback?.onForwardClick(view) }
    }

    override fun onNextClick(view: View?) {
        runUnlessLocked {
            // Same guard as fullscreen, but keyed on the view model's lock flag.
            if (rendering || viewModelProvider.get().lockVisible.value != true) {
                rendering = false
                (context as? FragmentActivity)?.let { ctx ->
                    windowHelper?.cancelDialogsForActivity(ctx)
                }
                PlaybackConfigState.playMode = PlayMode.CLICK_TO_PLAY
                playerCallback?.onNextClick(view)
            }
        }
    }

    override fun onPlayEndLayoutClick(view: View?) {
        runUnlessLocked {
            togglePlayPause()
            playerCallback?.onPlayEndLayoutClick(view)
        }
    }

    override fun unregisterPlayerListener() {
        super.unregisterPlayerListener()
        getPlayer()?.removePlayerListener(playerListener)
    }

    /**
     * A point counts as edge by x only, against edgeRatio times the current width.
     */
    private fun isInLeftEdge(x: Float, y: Float): Boolean {
        return x < width * edgeRatio
    }

    private fun isInRightEdge(x: Float, y: Float): Boolean {
        return x > width * (1 - edgeRatio)
    }

    /**
     * Disables the gesture detector while the player is in state 5 or a helper dialog is visible.
     */
    override fun enable(): Boolean {
        val player = getPlayer()
        return if (player?.state == 5 || windowHelper?.hasVisibleDialog() == true) {
            false
        } else {
            true
        }
    }

    /**
     * Move, vertical, horizontal and double-tap gestures share one rule in isGestureAllowed.
     */
    override fun enableMove(): Boolean = isGestureAllowed()

    override fun enableVerticalMove(): Boolean = isGestureAllowed()

    override fun enableHorizontalMove(): Boolean = isGestureAllowed()

    override fun enableDoubleClick(): Boolean = isGestureAllowed()

    override fun onDown(startX: Float, startY: Float) {
    }

    /**
     * Long presses are always listened for; onLongClick itself checks the player state.
     */
    override fun openLongClickListener(): Boolean = true

    /**
     * Seeks to the gesture UI's seekPosition, publishes it while visible, then reports using the
     * player's position after the seek.
     */
    private fun commitSeek(fromSwipe: Boolean) {
        val gestures = gesturesUI ?: return
        val seek = gestures.seekPosition
        val player = mPlayer ?: return
        player.seekTo(seek)
        viewModelProvider.get().takeIf { getVisibility() == View.VISIBLE }
            ?.setPosition(seek)
        reportSeekProgress(fromSwipe)
    }

    /**
     * loading must be exactly false, so a never-set loading value blocks gestures, as does
     * fullscreen being true.
     */
    private fun isGestureAllowed(): Boolean {
        val vm = viewModelProvider.get()
        return vm.fullscreen.value != true && vm.loading.value == false
    }

    private fun runUnlessLocked(block: () -> Unit){
        if (windowHelper?.hasVisibleDialog() == true) {
            return
        }
        block()
    }

    /**
     * Pauses when PlayerStateUtils reports buffering and starts playback otherwise, then writes 3
     * or 2 into the view model.
     */
    private fun togglePlayPause(){
        val player = getPlayer() ?: return
        if (getVisibility() != VISIBLE) {
            return
        }
        var status = 2
        if (PlayerStateUtils.isBuffering(player)) {
            player.pause(true)
            status = 3
        } else {
            player.startPlayback(true)
        }
        viewModelProvider.get().setPlayState(status)
    }

    fun resumePlayback() {
        restorePlayback()
    }

    fun showSurface() {
        transparentSurface(false)
    }

    /**
     * Kept in playerListener and registered alongside the parent's listener.
     */
    private inner class PlayerEventListener : PlayerListener2 {
        override fun onComplete() {
            // Resets speed on the global panel's player directly, bypassing setPlaySpeed, so the
            // view model speed and statistics are not updated here.
            PlayControlPanel.globalSysPlayControlPanel?.getPlayer()?.setPlaySpeedFor(
                SOURCE_KEY,
                1.0f
            )
            gesturesUI?.dismissAll()
        }

        /**
         * Hides loading and shows the surface made transparent in hideContentForPrepare.
         */
        override fun onRenderStart() {
            this@SysPlayerView.getLoadingView()?.visibility = GONE
            showSurface()
        }

        override fun onPrepare(playable: Playable?, url: String?) {
            hideContentForPrepare()
        }

        /**
         * Status events go to handleEvent, which filters the codes.
         */
        override fun onStatus(event: Int, vararg args: Any?) {
            this@SysPlayerView.handleEvent(event, args)
        }
    }

    companion object {
        private const val TAG: String = "SysPlayerView"

        private const val LOADING_ANIMATION_FILE = "loading_night.json"

        // report统计source
        const val SOURCE_KEY: String = "bus_local_video_detail"

        /**
         * Casts the view's context, so this fails outside a FragmentActivity.
         */
        private fun createViewModel(view: SysPlayerView): ControllerViewModel {
            return HeytapViewModelProviders.of(view.context as FragmentActivity)
                .get(ControllerViewModel::class.java)
        }
    }

    /**
     * The gesture overlay fills the view (-1 is MATCH_PARENT), and touches go to
     * SimpleGestureDetector, which calls back into this view.
     */
    init {
        gesturesUI = CalneTroGesturesUI(context)
        addView(gesturesUI, ViewGroup.LayoutParams(-1, -1))
        //给播放器视图添加触摸监听
        setOnTouchListener(touchListener)
    }
}
