package com.heytap.player.playerview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.heytap.browser.player.ui.PlayerView
import com.heytap.browser.player.ui.SimplePlayerView
import com.heytap.browser.player.ui.widget.AspectRatioFrameLayout
import com.heytap.yoli.R
import player.api.MediaPlayer2
import player.api.Playable

/**
 * Player view of the vertical (swipe) feeds: one item fills the page, the video is centred, a
 * full-screen button is offered for landscape videos, and an ext layer above the video can host
 * content shown after playback (the patch ad of [com.heytap.yoli.plugin.detailfeed.widget]).
 * Besides the [PlayerView.PlayerViewListener] callbacks it reports progress, completion, replay
 * and the end of a playback session to a [DetailPlayerViewListener].
 */
open class VerticalFeedsPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SimplePlayerView(context, attrs, defStyleAttr) {

    /**
     * Playback events of one feed item. The session of an item ends when its playback has
     * completed and nothing (such as a patch ad in the ext layer) is shown after it.
     */
    interface DetailPlayerViewListener : PlayerView.PlayerViewListener {
        fun onComplete() {}

        fun onReplay() {}

        fun onProgressUpdate(position: Long, duration: Long) {}

        fun onPlaybackSessionComplete() {}

        fun onStopPlay() {}
    }

    /** The feeds' name for the listener of this view: the same events as [DetailPlayerViewListener]. */
    interface PlayerViewListener : DetailPlayerViewListener

    companion object {
        private const val FULL_SCREEN_BTN_SIZE_DP = 40
        private const val FULL_SCREEN_BTN_MARGIN_DP = 12
    }

    var detailPlayerViewListener: DetailPlayerViewListener? = null
        private set

    /** True once the first frame of the current playable was rendered. */
    var hasRenderFirstFrame: Boolean = false
        private set

    /** Shown for landscape videos only (see [setNeedShowFullScreenBtn]). */
    val fullScreenBtn: View?

    /** Layer above the video for content shown over it; null until first asked for. */
    val extLayer: FrameLayout?
        get() {
            var layer = mExtLayer
            if (layer == null) {
                layer = FrameLayout(context)
                addView(layer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
                mExtLayer = layer
            }
            return layer
        }

    private var mExtLayer: FrameLayout? = null
    private var mExtLayerBackgroundShown = false
    private var mNeedShowFullScreenBtn = false
    private var mFullScreenClickListener: OnClickListener? = null
    private var mCompleted = false

    init {
        val size = (FULL_SCREEN_BTN_SIZE_DP * resources.displayMetrics.density).toInt()
        val margin = (FULL_SCREEN_BTN_MARGIN_DP * resources.displayMetrics.density).toInt()
        fullScreenBtn = ImageView(context).apply {
            id = R.id.full_screen
            visibility = View.GONE
            setOnClickListener { v -> mFullScreenClickListener?.onClick(v) }
        }
        addView(fullScreenBtn, LayoutParams(size, size, Gravity.BOTTOM or Gravity.END).apply {
            setMargins(margin, margin, margin, margin)
        })
    }

    /** Sets the listener both for the base events and for the feed events of this view. */
    fun setPlayerViewListener(listener: DetailPlayerViewListener?) {
        detailPlayerViewListener = listener
        super.setPlayerViewListener(listener)
    }

    override fun setPlayerViewListener(listener: PlayerView.PlayerViewListener?) {
        detailPlayerViewListener = listener as? DetailPlayerViewListener
        super.setPlayerViewListener(listener)
    }

    /** Taps on the player (outside its buttons) go to [listener]. */
    fun setControllerOnClickListener(listener: OnClickListener?) {
        setOnClickListener(listener)
    }

    fun setFullScreenClickListener(listener: OnClickListener?) {
        mFullScreenClickListener = listener
    }

    /**
     * Lays the content out for the item: a horizontal video spans the width at its own aspect
     * ratio (the page offers a full-screen button for it), a vertical one fits the page. The volume
     * icon shows only when [showVolume].
     */
    @JvmOverloads
    fun setContentConfig(isHorizontal: Boolean = false, showVolume: Boolean = true) {
        setResizeMode(
            if (isHorizontal) AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH else AspectRatioFrameLayout.RESIZE_MODE_FIT
        )
        mVolumeIconEnabled = showVolume
        mVolumeIcon?.visibility = if (showVolume) View.VISIBLE else View.GONE
    }

    fun setNeedShowFullScreenBtn(need: Boolean) {
        mNeedShowFullScreenBtn = need
        fullScreenBtn?.visibility = if (need && hasRenderFirstFrame) View.VISIBLE else View.GONE
    }

    /** Hides the full-screen button until the next item asks for it. */
    fun resetFullscreenBtn() {
        fullScreenBtn?.visibility = View.GONE
    }

    /** Whether the full-screen button may show now: the item asked for it and its video is up. */
    fun enableShowFullScreenBtn(): Boolean = mNeedShowFullScreenBtn && hasRenderFirstFrame

    /** Shows the full-screen button (when the item asks for it) or hides it for a while. */
    fun showFullScreenButton(show: Boolean) {
        fullScreenBtn?.visibility = if (show && enableShowFullScreenBtn()) View.VISIBLE else View.GONE
    }

    /** Current height of the cover in px (0 before layout). */
    val videoCoverHeight: Int
        get() = contentCover?.height ?: 0

    /** Fixes the cover's height to [height] px. */
    fun setVideoCoverHeight(height: Int) {
        val cover = contentCover ?: return
        val lp = cover.layoutParams ?: return
        lp.height = height
        cover.layoutParams = lp
    }

    /** The cover fills the player again (its height as the layout gives it). */
    fun resetVideoCoverHeight() {
        setVideoCoverHeight(LayoutParams.MATCH_PARENT)
    }

    /**
     * The cover takes the full screen width and the height the image needs at that width, so the
     * whole picture shows from the top of the player.
     */
    fun setVideoCoverFitInFullScreenWidth() {
        val cover = contentCover ?: return
        val lp = cover.layoutParams ?: return
        cover.adjustViewBounds = true
        lp.width = resources.displayMetrics.widthPixels
        lp.height = LayoutParams.WRAP_CONTENT
        cover.layoutParams = lp
    }

    fun setVideoCoverScaleType(scaleType: ImageView.ScaleType) {
        contentCover?.scaleType = scaleType
    }

    /** Rounds the cover's corners by [radius] px; 0 gives square corners again. */
    fun setVideoCoverRadius(radius: Float) {
        val cover = contentCover ?: return
        if (radius <= 0f) {
            cover.clipToOutline = false
            cover.outlineProvider = android.view.ViewOutlineProvider.BACKGROUND
        } else {
            cover.outlineProvider = object : android.view.ViewOutlineProvider() {
                override fun getOutline(view: View, outline: android.graphics.Outline) {
                    outline.setRoundRect(0, 0, view.width, view.height, radius)
                }
            }
            cover.clipToOutline = true
        }
        cover.invalidateOutline()
    }

    /**
     * Height of the frame the video is centred in. Both horizontal and vertical videos are centred
     * in the whole player here (see [clearContentMarginInternalGravity]), so it is the player's
     * own height for either.
     */
    fun getPlayerViewFrameHeight(isHorizontal: Boolean): Int {
        return height
    }

    /** Moves the play button [margin] px up from the centre. */
    fun updatePlayButtonMargin(margin: Int) {
        val button = findViewById<View>(R.id.play_button) ?: return
        (button.layoutParams as? LayoutParams)?.let {
            it.bottomMargin = margin
            button.layoutParams = it
        }
    }

    /** Gravity of the content once its top margin is cleared: the feeds centre it. */
    override fun clearContentMarginInternalGravity(): Int {
        return Gravity.CENTER
    }

    /** Height of the content when moved to the top (comment panel open): its own height here. */
    open fun getToppedContentHeight(): Int {
        return contentHeight
    }

    /** Dims the video under the ext layer while something is shown there. */
    fun setExtLayerBackground(show: Boolean) {
        mExtLayerBackgroundShown = show
        extLayer?.setBackgroundColor(if (show) Color.BLACK else Color.TRANSPARENT)
    }

    fun removeExtLayerBackground() {
        setExtLayerBackground(false)
    }

    /** Called with each position tick of the current playback, in ms. */
    open fun updateProgress(progress: Long) {
        val player = player ?: return
        detailPlayerViewListener?.onProgressUpdate(progress, player.duration)
    }

    override fun setPlayable(playable: Playable?) {
        if (playable !== getPlayable()) {
            hasRenderFirstFrame = false
            mCompleted = false
        }
        super.setPlayable(playable)
    }

    override fun attachPlayer(player: MediaPlayer2?) {
        super.attachPlayer(player)
    }

    override fun onPositionUpdateInternal(position: Long) {
        super.onPositionUpdateInternal(position)
        updateProgress(position)
    }

    override fun onPlay() {
        super.onPlay()
        if (mCompleted) {
            mCompleted = false
            detailPlayerViewListener?.onReplay()
        }
    }

    override fun onRenderFirstFrame(success: Boolean) {
        super.onRenderFirstFrame(success)
        hasRenderFirstFrame = true
        fullScreenBtn?.visibility = if (mNeedShowFullScreenBtn) View.VISIBLE else View.GONE
    }

    override fun onStop() {
        super.onStop()
        detailPlayerViewListener?.onStopPlay()
    }

    /**
     * Completion: the listener hears onComplete at once; the session ends after subclasses had
     * their turn, unless they put something on the ext layer (an ad shown after the video).
     */
    override fun onComplete() {
        super.onComplete()
        mCompleted = true
        val listener = detailPlayerViewListener
        listener?.onComplete()
        post {
            if (!mExtLayerBackgroundShown && listener === detailPlayerViewListener) {
                listener?.onPlaybackSessionComplete()
            }
        }
    }
}
