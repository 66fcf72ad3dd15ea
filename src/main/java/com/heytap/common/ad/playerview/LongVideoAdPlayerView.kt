/*
 * Player view for long-video ad playback that mirrors the attached MediaPlayer2 into a play
 * button, a time seek bar, a delayed loading spinner and error views, and relays player events to
 * an IVideoAdPlayerViewListener. Base PlayerView callbacks and an extra PlayerListener2 drive the
 * UI, and visibility changes toggle the seek bar. While isTransitioning is set, the next detach
 * keeps the surface, shows the last frame as cover and skips the listener's detach, then clears
 * the flag. Errors hide the view and hand off to PlayerErrorView or report completion.
 */
package com.heytap.common.ad.playerview

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.ad2.Transitionable
import app.log2.PlaybackUtils
import app.log4.YoliLog
import com.heytap.browser.player.ui.PlayerView
import com.heytap.browser.player.ui.widget.TimeSeekBar
import com.heytap.common.ad.api.IVideoAdPlayerViewListener
import com.heytap.common.ad.widget.MultiClickView
import com.heytap.common.utils.NetworkObserver
import com.heytap.yoli.component.view.near_circle_progress.YoliCircleProgressBar
import player.api.MediaPlayer2
import player.api.PlayerListener2
import java.util.Formatter
import java.util.Locale

class LongVideoAdPlayerView constructor(
    context: Context, attrs: AttributeSet
) : PlayerView(context, attrs), Transitionable {

    /**
     * When true, buffering never brings up the loading spinner.
     */
    var isMultiSlice = false

    override var isTransitioning: Boolean = false

    private var mTimeSeekBar: TimeSeekBar? = null
    private var mPlayerErrorView: PlayerErrorView? = null

    /**
     * Passed to PlayerErrorView on errors; stays -1 until setSourceModule is called.
     */
    private var mAdSourceModule: Int = -1

    private var mMultiClick: MultiClickView? = null
    private var mPlayMultiClick: MultiClickView? = null

    override fun attachPlayer(player: MediaPlayer2?) {
        super.attachPlayer(player)
        getPlayerViewListener()?.attachPlayer()
    }

    override fun detachPlayer(player: MediaPlayer2?) {
        super.detachPlayer(player)
        // A transition detach clears the flag and returns early, so the listener is not told and
        // the loading state is kept. The flag is cleared only after super.detachPlayer, so
        // base-class work during the detach still sees it set.
        if (isTransitioning) {
            isTransitioning = false
            return
        }

        getPlayerViewListener()?.detachPlayer()
        showLoading(false)
    }

    override fun onComplete() {
        super.onComplete()
        updatePlayPauseButton()
        // Going GONE also fires onVisibilityChanged, which hides the time bar.
        visibility = View.GONE
        keepScreenOn = false
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        mTimeSeekBar = findViewById(R.id.flm_seek)
        mNearCircleProgressBar = findViewById(R.id.cpb_att_icon)
        mPlayMultiClick = findViewById(R.id.fl_play)
        mMultiClick = findViewById(R.id.click_item_link)
        // Wired only after the views are found, since initListener reads mPlayMultiClick.
        initListener()
    }

    public override fun onBufferingUpdateInternal(bufferedPosition: Long) {
        onBufferingUpdate(bufferedPosition)
    }

    public override fun onPositionUpdateInternal(position: Long) {
        onPositionUpdate(position)
    }

    public override fun onPaused() {
        super.onPaused()
        updatePlayPauseButton()
        showLoading(false)
    }

    public override fun onPlaying() {
        super.onPlaying()
        keepScreenOn = true
        updatePlayPauseButton()
        // Evaluated before visibility becomes VISIBLE. If the view was hidden, the bar is shown
        // instead through onVisibilityChanged when the last line changes visibility.
        showBottomTimeBar(visibility == View.VISIBLE)
        showLoading(false)
        hideError()
        visibility = View.VISIBLE
    }

    public override fun onPrepared() {
        super.onPrepared()
        updateDuration()
    }

    public override fun onStop() {
        super.onStop()
        updatePlayPauseButton()
        showLoading(false)
        visibility = View.GONE
    }

    /**
     * A single tap on the play button toggles playback; double taps are ignored.
     */
    fun initListener() {
        mPlayMultiClick?.setOnMultiClickListener(object : MultiClickView.OnMultiClickListener {
            override fun onOneClickListener() {
                playerStateSwitch()
            }

            override fun onDoubleClickListener() {
            }
        })
    }

    /**
     * Hides the play button while the player state equals 2 or a transition is running, and shows
     * it otherwise. Does nothing without a player.
     */
    private fun updatePlayPauseButton() {
        val player: MediaPlayer2? = mPlayer ?: return
        if (mPlayMultiClick != null) {
            mPlayMultiClick!!.visibility =
                if ((player!!.state == 2 || isTransitioning)) View.GONE else View.VISIBLE
        }
    }

    /**
     * Adds the ad listener on top of the base listeners; unregisterPlayerListener removes the same
     * instance, so the two stay paired.
     */
    override fun registerPlayerListener() {
        super.registerPlayerListener()
        player?.addPlayerListener(mAdIPlayerListener)
    }

    override fun unregisterPlayerListener() {
        super.unregisterPlayerListener()
        player?.removePlayerListener(mAdIPlayerListener)
    }

    private val mAdIPlayerListener: PlayerListener2 = object : PlayerListener2 {

        override fun onRenderStart() {
            getPlayerViewListener()?.onRenderStart()
        }

        override fun onBufferingStart() {
            updatePlayPauseButton()
            showLoading(if (isMultiSlice) false else true)
        }

        override fun onBufferingStop() {
            updatePlayPauseButton()
            showLoading(false)
        }

        override fun onPositionUpdate(position: Long) {
            getPlayerViewListener()?.onPositionUpdate(position)
        }
    }

    /**
     * During a transition the surface is kept rather than made transparent on detach.
     */
    override fun transparentSurfaceWhenDetach(): Boolean {
        return !isTransitioning
    }

    /**
     * Pauses when PlaybackUtils reports the player as preparing. Otherwise it calls play and hides
     * the play button at once.
     */
    fun playerStateSwitch() {
        val player: MediaPlayer2? = this.player
        if (player != null) {
            if (PlaybackUtils.isPreparing(player)) {
                player.pause()
            } else {
                player.play()
                if (mPlayMultiClick != null) {
                    mPlayMultiClick!!.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Wraps the caller's listener: single taps are forwarded unchanged, while double taps first
     * toggle playback and then are forwarded. Does nothing if mMultiClick was not found.
     */
    fun setOnMultiClickListener(onMultiClickListener: MultiClickView.OnMultiClickListener) {
        onMultiClickListener.let {
            mMultiClick?.apply {
                setOnMultiClickListener(object : MultiClickView.OnMultiClickListener {
                    override fun onOneClickListener() {
                        it.onOneClickListener()
                    }

                    override fun onDoubleClickListener() {
                        playerStateSwitch()
                        it.onDoubleClickListener()
                    }
                })
            }
        }
    }

    private var mNearCircleProgressBar: YoliCircleProgressBar? = null
    /**
     * Starts true, so a showLoading(true) before any showLoading(false) is ignored.
     */
    private var mIsShowLoading = true
    private val mShowLoadingRunnable = Runnable {
        setCircleProgressBarVisible(View.VISIBLE)
    }

    private val mFormatBuilder = StringBuilder()
    private var mFormatter: Formatter? = Formatter(mFormatBuilder, Locale.getDefault())

    fun setSourceModule(module: Int) {
        this.mAdSourceModule = module
    }

    /**
     * Showing is delayed by 1024 ms through a posted runnable, while hiding is immediate and
     * cancels any pending show. Repeated calls with the same value return early. Example:
     * buffering starts at t=0 and stops at t=500 ms, so the runnable is removed and the spinner
     * never appears.
     */
    fun showLoading(isLoading: Boolean) {
        if (isLoading == mIsShowLoading) {
            return
        }

        removeCallbacks(mShowLoadingRunnable)
        mIsShowLoading = isLoading
        if (isLoading) {
            postDelayed(mShowLoadingRunnable, 1024)
        } else {
            setCircleProgressBarVisible(View.GONE)
        }
    }

    /**
     * Updates are dropped while the seek bar is hidden; showBottomTimeBar resyncs every value when
     * it is shown again.
     */
    private fun onBufferingUpdate(bufferedPosition: Long) {
        val player: MediaPlayer2? = mPlayer ?: return
        mTimeSeekBar?.apply {
            if (visibility == View.VISIBLE) {
                setBufferedPosition(bufferedPosition)
            }
        }
    }

    private fun onPositionUpdate(position: Long) {
        mTimeSeekBar?.apply {
            if (visibility == View.VISIBLE) {
                setPosition(position);
            }
        }
    }

    private fun setCircleProgressBarVisible(visibility: Int) {
        YoliLog.debug(TAG, "mNearCircleProgressBar = " + mNearCircleProgressBar + ", setLoadingVisible visibility = " + visibility)
        mNearCircleProgressBar?.visibility = visibility
    }

    private fun hideError() {
        if (mPlayerErrorView != null) {
            mPlayerErrorView!!.hideError()
        }
    }

    /**
     * Returns null when the base listener is not an IVideoAdPlayerViewListener, in which case
     * every relayed callback is skipped.
     */
    private fun getPlayerViewListener(): IVideoAdPlayerViewListener? {
        return mPlayerViewListener as? IVideoAdPlayerViewListener
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility);
        showBottomTimeBar(visibility == View.VISIBLE)
    }

    /**
     * Outside a transition the base cover logic runs. During one, the current frame becomes the
     * cover image and showCover(false) is called; nothing happens if no frame is available.
     */
    override fun showCoverWhenDetachPlayer(player: MediaPlayer2?) {
        if (!isTransitioning) {
            super.showCoverWhenDetachPlayer(player)
            return
        }

        val frame: Bitmap = currentFrame ?: return
        setFrameImage(frame)
        showCover(false)
    }

    /**
     * When showing, duration, position and buffered position are copied from the player first,
     * because the update callbacks skip a hidden bar.
     */
    private fun showBottomTimeBar(isShownTimeBar: Boolean) {
        val player: MediaPlayer2? = mPlayer ?: return
        if (mTimeSeekBar != null) {
            if (isShownTimeBar) {
                mTimeSeekBar!!.setDuration(player!!.duration)
                mTimeSeekBar!!.setPosition(player.currentPosition)
                mTimeSeekBar!!.setBufferedPosition(player.bufferedPosition)
            }
            mTimeSeekBar!!.visibility = if (isShownTimeBar) View.VISIBLE else View.GONE
        }
    }

    private fun updateDuration() {
        val player: MediaPlayer2? = mPlayer ?: return
        if (mTimeSeekBar != null) {
            mTimeSeekBar!!.setDuration(player!!.duration)
        }
    }

    override fun showError(errorCode: Int, message: String?, extra: Any?) {
        super.showError(errorCode, message, extra)

        // Error views are added to the parent cast to ViewGroup. Without a parent, the method
        // returns right after super, leaving the loading, visibility and keepScreenOn state below
        // unchanged.
        if (parent == null) {
            return
        }

        // Created on the first error and reused afterwards.
        if (mPlayerErrorView == null) {
            mPlayerErrorView = PlayerErrorView()
        }

        val playError: PlayerErrorView.IPlayError = object : PlayerErrorView.IPlayError {
            // If the error view finds nothing to play, the listener is told playback completed.
            override fun playableIsNull() {
                getPlayerViewListener()?.onCompleted()
            }
        }
        // Codes 900000001 and 900000002, or no connection per NetworkCacheUtils, go to the
        // no-network handler. Code 8488 is reported straight as completion, and every other code
        // goes to the default handler.
        if ((900000001 == errorCode || 900000002 == errorCode) || !NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            mPlayerErrorView?.handleNoNet(
                mAdSourceModule,
                mBusinessId ?: "",
                context,
                this,
                parent as ViewGroup,
                playError
            )
        } else if (8488 == errorCode) {
            getPlayerViewListener()?.onCompleted()
        } else {
            mPlayerErrorView?.handleDefaultError(
                mAdSourceModule,
                mBusinessId ?: "",
                context,
                this,
                parent as ViewGroup,
                errorCode,
                playError
            )
        }
        // Every error that reaches here ends with the spinner off, the view hidden and the screen
        // allowed to sleep.
        showLoading(false)
        visibility = View.GONE
        keepScreenOn = false
    }

    companion object {
        const val TAG = "LongVideoAdPlayerView"
    }
}
