/*
 * Plays a channel ad video and adds a loading spinner, a mute icon, a blurred thumbnail and a
 * centre slot for the completion view. An internal PlayerListener2 is added and removed along with
 * the base player listeners. It passes most playback events on to an optional IAdPlayerListener
 * and drives the spinner through showLoading, which waits before showing it. Volume key events
 * update the mute icon from the system volume and tell an optional ICaVideoPlayStateListener.
 * Child views are looked up in onFinishInflate, so the layout must provide those ids.
 */
package com.heytap.common.ad.playerview

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.request.RequestOptions
import com.heytap.browser.player.ui.PlayerView
import com.heytap.common.ad.cavideo.ICaVideoPlayStateListener
import com.heytap.common.ad.widget.YoliLongVideoAdCompleteView
import com.heytap.common.image.transformation.BlurTransformation
import com.heytap.common.image.widget.DrawableView
import com.heytap.yoli.component.utils.volume.SystemVolumeManager
import player.api.Playable
import player.api.PlayerListener2

class YoliVideoChannelAdPlayerView : PlayerView {
    private val enableMuteUpdate = true
    /**
     * Starts as true, so a first showLoading(true) returns early until some event has called
     * showLoading(false).
     */
    private var mIsShowLoading = true
    private var mutedView: ImageView? = null
    private var mNearCircleProgressBar: View? = null
    private var playerThumb: DrawableView? = null
    private var adCompleteView: YoliLongVideoAdCompleteView? = null
    private var mIAdPlayerListener: IAdPlayerListener? = null
    /**
     * Every event settles the spinner. Prepare and buffering-start request it, and all other
     * events hide it. Complete and error also clear keepScreenOn.
     */
    private var mAdIPlayerListener: PlayerListener2 = object : PlayerListener2 {
        override fun onPlay() {
            mIAdPlayerListener?.onPlay()
            showLoading(false)
        }

        override fun onPause() {
            mIAdPlayerListener?.onPause()
            showLoading(false)
        }

        override fun onComplete() {
            showLoading(false)
            keepScreenOn = false
            mIAdPlayerListener?.onComplete()
        }

        override fun onStop() {
            showLoading(false)
            mIAdPlayerListener?.onStop()
        }

        override fun onError(code: Int, message: String?, extra: Any?) {
            super.onError(code, message, extra)
            showLoading(false)
            keepScreenOn = false
        }

        override fun onPositionUpdate(position: Long) {
            mIAdPlayerListener?.onPositionUpdate(position)
        }

        override fun onRenderStart() {
            mIAdPlayerListener?.onRenderStart()
            showLoading(false)
        }

        override fun onBufferingStart() {
            showLoading(true)
        }

        override fun onBufferingStop() {
            showLoading(false)
        }

        override fun onPrepare(playable: Playable?, message: String?) {
            mIAdPlayerListener?.onPrepare(playable, message)
            showLoading(true)
        }
    }
    private var videoPlayStateListener: ICaVideoPlayStateListener? = null

    /**
     * This runnable is posted with a delay by showLoading and removed again if loading ends first.
     */
    private val mShowLoadingRunnable = Runnable {
        mNearCircleProgressBar?.let {
            it.visibility = View.VISIBLE
        }
    }
    /**
     * The delay flag is true for volume-up and false for volume-down, as dispatchKeyEvent passes
     * them.
     */
    private fun updateMuteStateByVolume(delay: Boolean) {
        val player = player
        if (player == null) {
            return
        }

        // On volume-down, when the player volume is already at most 0 and the mute icon is
        // showing, the icon and listener are left as they are.
        if (player.volume <= 0 && !delay) {
            if (mutedView != null && mutedView!!.visibility == View.VISIBLE) {
                return
            }
        }
        // Mute is worked out from the system volume, not the player's own volume. A system volume
        // of 0 gives the sound-off icon and onVideoMute(true).
        val systemVolume: Int = SystemVolumeManager.getCurrentVolume()
        val muteState = systemVolume <= 0
        videoPlayStateListener?.onVideoMute(muteState)
        setMuteViewIcon(muteState)
    }

    fun setVideoPlayStateListener(videoPlayStateListener: ICaVideoPlayStateListener?) {
        this.videoPlayStateListener = videoPlayStateListener
    }

    /**
     * Each constructor makes the view focusable, including in touch mode, so it can take focus and
     * see key events through dispatchKeyEvent.
     */
    constructor(context: Context) : super(context) {
        isFocusable = true
        isFocusableInTouchMode = true
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        isFocusable = true
        isFocusableInTouchMode = true
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
        attrs, defStyleAttr) {
        isFocusable = true
        isFocusableInTouchMode = true
    }

    /**
     * The blurred background thumbnail gets a Glide blur transformation here, so images loaded
     * into it later are blurred.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        mutedView = findViewById(R.id.view_muted)
        centerPlaceView = findViewById(R.id.fl_center_place)
        mNearCircleProgressBar= findViewById(R.id.loading_progress_bar)
        playerThumb = findViewById(R.id.player_thumb)
        val blurThumb = findViewById<DrawableView>(R.id.player_thumb_bg)
        blurThumb.setRequestOptions(RequestOptions.bitmapTransform(BlurTransformation()))
    }

    /**
     * This override and unregisterPlayerListener add and remove the same listener instance.
     * Leaving out the removal would keep forwarding events from the old player.
     */
    override fun registerPlayerListener() {
        super.registerPlayerListener()
        player.addPlayerListener(mAdIPlayerListener)

    }

    override fun unregisterPlayerListener() {
        super.unregisterPlayerListener()
        player.removePlayerListener(mAdIPlayerListener)
    }

    fun showLoading(show: Boolean) {
        // Repeated calls with the same value return early, so buffering-start followed by prepare
        // posts only one runnable.
        if (show == mIsShowLoading) {
            return
        }
        removeCallbacks(mShowLoadingRunnable)
        mIsShowLoading = show
        if (!show) {
            mNearCircleProgressBar?.visibility = View.GONE
        } else {
            // The spinner appears only if loading lasts 1024 ms. A showLoading(false) at 500 ms
            // removes the runnable, so nothing flashes.
            postDelayed(mShowLoadingRunnable, 1024)
        }
    }

    fun setMuteViewIcon(isMute: Boolean) {
        mutedView?.setImageResource(
            if (isMute) R.drawable.video_big_btn_sound_off else {
                R.drawable.video_big_btn_sound_on
            }
        )
    }

    fun setPlayerListener(adPlayerListener: IAdPlayerListener) {
        mIAdPlayerListener = adPlayerListener
    }

    fun getCenterViews(): FrameLayout? {
        return centerPlaceView
    }

    fun getCompleteView(): YoliLongVideoAdCompleteView? {
        return adCompleteView
    }

    /**
     * The completion view is created once and reused. It is added to the centre slot and the slot
     * is made visible on every call, and the countdown starts only when complete is true.
     */
    fun showCompleteView(complete: Boolean) {
        if (adCompleteView == null) {
            adCompleteView = YoliLongVideoAdCompleteView(context)
        }
        centerPlaceView?.addView(adCompleteView)
        centerPlaceView?.visibility = VISIBLE
        if (complete) {
            adCompleteView?.initTimeCountDown()
            adCompleteView?.startCountDown()
        }
    }

    private var centerPlaceView: FrameLayout? = null

    fun getPlayerThumb(): DrawableView? {
        return playerThumb
    }

    /**
     * removeCenterViews 移除CenterViews中的子View，但是不执行隐藏
     */
    fun removeCenterViews() {
        centerPlaceView?.removeAllViews()
    }

    fun hideCenterPlaceView() {
        // Unlike removeCenterViews, this also hides the slot.
        centerPlaceView?.removeAllViews()
        centerPlaceView?.visibility = View.GONE
    }

    fun showMutedView() {
        mutedView?.visibility = View.VISIBLE
    }

    fun hideMutedView() {
        mutedView?.visibility = View.GONE
    }

    fun onMuteClick(onClickListener: OnClickListener) {
        mutedView?.setOnClickListener(onClickListener)
    }
    /**
     * The callback gets true when the player volume is not 0, and also when there is no player,
     * since null != 0f.
     */
    fun onMuteClick(block: (Boolean) -> Unit) {
        mutedView?.setOnClickListener {
            block(player?.volume != 0f)
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Key codes 25 and 24 are the Android volume-down and volume-up key codes. The event is
        // still passed to super, so normal volume handling goes on.
        if(enableMuteUpdate){
            if (event != null && event.keyCode == 25) {
                updateMuteStateByVolume(false)
            } else if (event != null && event.keyCode == 24) {
                updateMuteStateByVolume(true)
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun showError(what: Int, extra: String?, obj: Any?) {
        super.showError(what, extra, obj)
    }

    interface IAdPlayerListener {
        fun onPlay()
        fun onStop()
        fun onPause()
        fun onComplete()
        fun onPositionUpdate(position: Long)
        fun onRenderStart()
        fun onError(what: Int, extra: String?, obj: Any?)
        fun onPrepare(playable: Playable?, message: String?)
        fun detachPlayer()
    }
}
