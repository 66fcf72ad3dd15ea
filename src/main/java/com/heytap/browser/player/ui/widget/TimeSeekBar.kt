/*
 * Wraps one of three player time bars in a frame layout and forwards playback position, buffered
 * position and duration to it. Construction reads styled attributes first, then builds one of
 * three bars: a plain horizontal progress bar when useHorizontalBar is false, otherwise a particle
 * seek bar or an intent seek bar, chosen by seekBarStyle. Both seek bars report drag start,
 * movement and stop to the registered OnScrubListener set. The scrubbing flag they set keeps
 * setPosition from moving the intent bar under the user's finger. Position, buffer and duration
 * are cached so setSeekBarStyle can rebuild the other seek bar in the same state, and styling
 * setters act only on the bar they target, doing nothing when it is absent.
 */
package com.heytap.browser.player.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.garberex.appcompat.progressbar.COUIHorizontalProgressBar
import com.garberex.appcompat.seekbar.COUIIntentSeekBar
import com.garberex.appcompat.seekbar.COUISeekBar
import com.garberex.appcompat.statelistutil.COUIStateListUtil
import com.heytap.browser.player.ui.widget.particle.seekbar.BaseSeekBar
import com.heytap.browser.player.ui.widget.particle.seekbar.ParticlesSeekBar
import com.heytap.yoli.R
import he.PlayerTimeBar
import java.util.concurrent.CopyOnWriteArraySet

class TimeSeekBar : FrameLayout, PlayerTimeBar {

    companion object {
        private const val TAG = "TimeSeekBar"
        private const val DEBUG = false
    }

    /**
     * initView creates exactly one of these three views, and setSeekBarStyle nulls the seek bar it
     * replaces.
     */
    private var seekBar: COUIIntentSeekBar? = null
    private var particlesSeekBar: ParticlesSeekBar? = null
    private var progressBar: COUIHorizontalProgressBar? = null

    /**
     * Last values passed to the setters, in the same units as the bars' int progress, kept so a
     * newly built bar starts from them.
     */
    private var position: Long = 0
    private var bufferedPosition: Long = 0
    private var duration: Long = 0

    /**
     * Read from attributes and possibly overridden by the four-argument constructor; false selects
     * the plain progress bar instead of a seek bar.
     */
    private var useHorizontalBar = true

    @ColorInt
    private var controllerBackgroundColor = 0

    @ColorInt
    private var controllerBufferedColor = 0

    @ColorInt
    private var controllerPositionColor = 0

    /**
     * -1 means no explicit thumb color, so the thumb follows the position color; Color.WHITE is
     * also the int -1, so the white default loaded from attributes counts as unset.
     */
    @ColorInt
    private var thumbColor = -1
    /**
     * -1 is the not-set value for these four fields, and the matching setters skip -1, leaving the
     * seek bar's own sizes untouched.
     */
    private var backgroundRadius = -1f
    private var progressRadius = -1f
    private var defaultHeight = -1
    private var progressHeight = -1

    @ColorInt
    private var timeBarBackgroundColor = 0

    @ColorInt
    private var timeBarProgressColor = 0

    /**
     * True between onStartTrackingTouch and onStopTrackingTouch of whichever seek bar is shown.
     */
    private var scrubbing = false
    /**
     * Created in initView before any listener can be added; the copy-on-write set ignores
     * duplicate listeners and tolerates removal from inside a callback.
     */
    private var listeners: CopyOnWriteArraySet<OnScrubListener>? = null

    @YoliSeekBarStyle
    private var seekBarStyle = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Attributes must load first, because initView branches on useHorizontalBar and
        // seekBarStyle and seeds the bars with the loaded colors and sizes.
        loadAttributes(context, attrs)
        initView(context, attrs, defStyleAttr)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, useHorizontalBar: Boolean) : super(context, attrs, defStyleAttr) {
        loadAttributes(context, attrs)
        // Set after loadAttributes so the argument overrides the XML value.
        this.useHorizontalBar = useHorizontalBar
        initView(context, attrs, defStyleAttr)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        if (listeners == null) {
            listeners = CopyOnWriteArraySet()
        }
        // The progress bar gets only the time bar colors; the controller colors and sizes reach
        // the intent seek bar alone.
        if (!useHorizontalBar) {
            progressBar = COUIHorizontalProgressBar(context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            setPlayerTimeBarBackgroundColor(timeBarBackgroundColor)
            setPlayerTimeBarProgressColor(timeBarProgressColor)
            addView(progressBar)
        } else {
            if (seekBarStyle == YoliSeekBarStyle.STYLE_PARTICLE) {
                initParticlesSeekBar(context, attrs, defStyleAttr)
            } else {
                initCouiSeekBar(context, attrs, defStyleAttr)
            }
        }
    }

    // Indices refer to the attributes of R.styleable.BottomTimeSeekBar
    private fun loadAttributes(context: Context, attrs: AttributeSet?) {
        // Every read has a default, so attrs may be null; the four dimensions are read only when
        // present, so an absent one keeps its -1 value.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BottomTimeSeekBar)
        typedArray.run {
            useHorizontalBar = getBoolean(
                9,
                true
            )
            seekBarStyle = getInt(
                    10,
                    YoliSeekBarStyle.STYLE_NORMAL
            )
            controllerBackgroundColor = getColor(
                    3,
                    Color.parseColor("#33FFFFFF")
            )
            controllerBufferedColor = getColor(
                    2,
                    Color.parseColor("#66FFFFFF")
            )
            controllerPositionColor = getColor(
                    6,
                    Color.parseColor("#FFFFFF")
            )
            thumbColor = getColor(
                    11,
                    Color.WHITE
            )
            timeBarBackgroundColor = getColor(
                    0,
                    Color.parseColor("#33FFFFFF")
            )
            timeBarProgressColor = getColor(
                    1,
                    Color.parseColor("#FF0000")
            )
            if (hasValue(5)) {
                backgroundRadius = getDimension(
                        5,
                        -1f
                )
            }
            if (hasValue(8)) {
                progressRadius = getDimension(
                        8,
                        -1f
                )
            }
            if (hasValue(4)) {
                defaultHeight = getDimensionPixelOffset(
                        4,
                        -1
                )
            }
            if (hasValue(7)) {
                progressHeight = getDimensionPixelOffset(
                        7,
                        -1
                )
            }
            recycle()
        }
    }

    private fun initCouiSeekBar(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Inflated without a parent, so layout params are built here and the view is attached by
        // addView below.
        seekBar = LayoutInflater.from(context)
                .inflate(2131559483, null, false)
                        as COUIIntentSeekBar
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        layoutParams.gravity = Gravity.CENTER_VERTICAL
        seekBar?.apply {
            this.layoutParams = layoutParams
            // Adding 0.5 turns the Long into a Double and toInt truncates it back: 90500 becomes
            // 90500.5 and then 90500, and -1 becomes 0; values past Int range clamp to
            // Int.MAX_VALUE. Seeding from the cached fields lets a rebuilt bar show the current
            // state.
            max = (duration + 0.5).toInt()
            progress = (position + 0.5).toInt()
            secondaryProgress = (bufferedPosition + 0.5).toInt()
        }
        // These setters skip -1 sizes and radii, and a -1 thumb color leaves the thumb painted
        // with the position color.
        setPlayerControllerBarBackgroundColor(controllerBackgroundColor)
        setPlayerControllerBarBufferedPositionColor(controllerBufferedColor)
        setPlayerControllerBarPositionColor(controllerPositionColor)
        setPlayerControllerBarThumbColor(thumbColor)
        setPlayerControllerBarDefaultRadius(backgroundRadius)
        setPlayerControllerBarProgressRadius(progressRadius)
        setPlayerControllerBarDefaultHeight(defaultHeight)
        setPlayerControllerBarProgressHeight(progressHeight)
        addView(seekBar)
        // scrubbing is passed to onScrubMove so listeners can tell moves during a drag from other
        // progress changes; the empty-set checks only skip iteration, and onScrubStop always
        // reports canceled as false.
        seekBar?.setOnSeekBarChangeListener(object : COUISeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: COUISeekBar, value: Int, fromUser: Boolean) {
                if (listeners?.size == 0) {
                    return
                }
                listeners?.forEach {
                    it.onScrubMove(this@TimeSeekBar, value.toLong(), scrubbing)
                }
            }

            override fun onStartTrackingTouch(seekBar: COUISeekBar) {
                // Set before the early return so the flag tracks the drag even with no listeners
                // registered.
                scrubbing = true
                if (listeners?.size == 0) {
                    return
                }
                listeners?.forEach {
                    it.onScrubStart(this@TimeSeekBar, seekBar.progress.toLong())
                }
            }

            override fun onStopTrackingTouch(seekBar: COUISeekBar) {
                scrubbing = false
                if (listeners?.size == 0) {
                    return
                }
                listeners?.forEach {
                    it.onScrubStop(this@TimeSeekBar, seekBar.progress.toLong(), false)
                }
            }
        })
    }

    private fun initParticlesSeekBar(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Receives the constructor's attrs and style, so its own XML attributes apply here; the
        // rebuild in setSeekBarStyle passes none.
        particlesSeekBar = ParticlesSeekBar(context, attrs, defStyleAttr)
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        layoutParams.gravity = Gravity.CENTER_VERTICAL
        particlesSeekBar?.apply {
            this.layoutParams = layoutParams
            seekbarMinHeight =
                    resources.getDimensionPixelOffset(2131167846)
            max = ((duration + 0.5).toInt())
            progress = ((position + 0.5).toInt())
            secondaryProgress = ((bufferedPosition + 0.5).toInt())
        }
        addView(particlesSeekBar)
        // Turning off clipping on this frame lets the particle bar draw beyond its own bounds.
        clipChildren = false
        clipToPadding = false
        particlesSeekBar?.setOnSeekBarChangeListener(object :
                BaseSeekBar.OnSeekBarChangeListener {
            // Same dispatch as the intent seek bar's listener, written against the particle bar's
            // base listener type.
            override fun onProgressChanged(seekBar: BaseSeekBar, value: Int, fromUser: Boolean) {
                if (listeners?.size == 0) {
                    return
                }
                listeners?.forEach {
                    it.onScrubMove(this@TimeSeekBar, value.toLong(), scrubbing)
                }
            }

            override fun onStartTrackingTouch(seekBar: BaseSeekBar) {
                scrubbing = true
                if (listeners?.size == 0) {
                    return
                }
                listeners?.forEach {
                    it.onScrubStart(this@TimeSeekBar, seekBar.progress.toLong())
                }
            }

            override fun onStopTrackingTouch(seekBar: BaseSeekBar) {
                scrubbing = false
                if (listeners?.size == 0) {
                    return
                }
                listeners?.forEach {
                    it.onScrubStop(this@TimeSeekBar, seekBar.progress.toLong(), false)
                }
            }
        })
    }

    override fun setPlayerControllerBarColors(
            @ColorInt backgroundColor: Int,
            @ColorInt progressColor: Int,
            @ColorInt thumbColor: Int,
            backgroundRadius: Float,
            progressRadius: Float
    ) {
        // Only the intent seek bar takes these values; with the particle bar or progress bar the
        // call returns without updating the cached fields.
        if (seekBar == null) {
            return
        }
        seekBar?.apply {
            // Each value is applied and cached only when it differs from the cached one, so
            // repeating the same arguments changes nothing.
            if (controllerBackgroundColor != backgroundColor) {
                setSeekBarBackgroundColor(backgroundColor.toColorStateList())
                controllerBackgroundColor = backgroundColor
            }
            if (controllerPositionColor != progressColor) {
                setProgressColor(progressColor.toColorStateList())
                controllerPositionColor = progressColor
            }
            if (this@TimeSeekBar.thumbColor != thumbColor) {
                setThumbColor(thumbColor.toColorStateList())
                this@TimeSeekBar.thumbColor = thumbColor
            }
            if (this@TimeSeekBar.backgroundRadius != backgroundRadius) {
                setBackgroundEnlargeScale(backgroundRadius)
                this@TimeSeekBar.backgroundRadius = backgroundRadius
            }
            if (this@TimeSeekBar.progressRadius != progressRadius) {
                setProgressEnlargeScale(progressRadius)
                this@TimeSeekBar.progressRadius = progressRadius
            }
        }
    }

    override fun setPlayerControllerBarBackgroundColor(@ColorInt color: Int) {
        seekBar?.setSeekBarBackgroundColor(color.toColorStateList())
    }

    override fun setPlayerControllerBarPositionColor(@ColorInt color: Int) {
        seekBar?.apply {
            setProgressColor(color.toColorStateList())
            // With no explicit thumb color, the thumb is painted with the position color.
            if (thumbColor == -1) {
                setThumbColor(color.toColorStateList())
            }
        }
    }

    override fun setPlayerControllerBarBufferedPositionColor(@ColorInt color: Int) {
        seekBar?.setSecondaryProgressColor(color.toColorStateList())
    }

    override fun setPlayerControllerBarThumbColor(@ColorInt color: Int) {
        seekBar?.apply {
            // Checks the stored thumbColor, not the argument: while it is -1 (white included), the
            // call is ignored and the thumb keeps the position color.
            if (thumbColor != -1) {
                setThumbColor(color.toColorStateList())
            }
        }
    }

    override fun setPlayerControllerBarDefaultHeight(defaultHeight: Int) {
        seekBar?.apply {
            if (defaultHeight != -1) {
                setBackgroundHeight(defaultHeight)
            }
        }
    }

    override fun setPlayerControllerBarDefaultRadius(defaultRadius: Float) {
        seekBar?.apply {
            if (defaultRadius != -1f) {
                setBackgroundEnlargeScale(defaultRadius)
            }
        }
    }

    override fun setPlayerControllerBarProgressHeight(progressHeight: Int) {
        seekBar?.apply {
            if (progressHeight != -1) {
                setProgressHeight(progressHeight)
            }
        }
    }

    override fun setPlayerControllerBarProgressRadius(progressRadius: Float) {
        seekBar?.apply {
            if (progressRadius != -1f) {
                setProgressEnlargeScale(progressRadius)
            }
        }
    }

    override fun setPlayerTimeBarBackgroundColor(@ColorInt color: Int) {
        // Affects only the plain progress bar, which is null whenever a seek bar is used.
        progressBar?.setBackgroundColor(color.toColorStateList())
    }

    override fun setPlayerTimeBarProgressColor(@ColorInt color: Int) {
        // Uses a plain ColorStateList.valueOf here rather than the toColorStateList helper used
        // for the seek bars.
        progressBar?.progressColor = ColorStateList.valueOf(color)
    }

    override fun setPlayerTimberVibrate(enable: Boolean) {
        seekBar?.setEnableVibrator(enable)
    }

    override fun setEnabled(enabled: Boolean) {
        // The children change state first, then the cached controller colors are reapplied, and
        // only then is the frame itself enabled.
        seekBar?.isEnabled = enabled
        progressBar?.isEnabled = enabled
        setPlayerControllerBarBackgroundColor(controllerBackgroundColor)
        setPlayerControllerBarBufferedPositionColor(controllerBufferedColor)
        setPlayerControllerBarPositionColor(controllerPositionColor)
        setPlayerControllerBarThumbColor(thumbColor)
        super.setEnabled(enabled)
    }

    override fun setPosition(position: Long) {
        this.position = position
        // While the user drags, playback updates leave the intent bar's progress alone so the
        // thumb stays under the finger; the cached position and the other two bars still update.
        if (!scrubbing) {
            seekBar?.progress = ((position + 0.5).toInt())
        }
        progressBar?.progress = ((position + 0.5).toInt())
        particlesSeekBar?.progress = ((position + 0.5).toInt())
    }

    override fun setBufferedPosition(bufferedPosition: Long) {
        this.bufferedPosition = bufferedPosition
        // The plain progress bar has no buffered value, so only the seek bars get it.
        seekBar?.secondaryProgress = ((bufferedPosition + 0.5).toInt())
        particlesSeekBar?.secondaryProgress = ((bufferedPosition + 0.5).toInt())
    }

    override fun setDuration(duration: Long) {
        this.duration = duration
        // Rounded as in initCouiSeekBar; every bar present gets the same max.
        seekBar?.max = ((duration + 0.5).toInt())
        progressBar?.max = ((duration + 0.5).toInt())
        particlesSeekBar?.max = ((duration + 0.5).toInt())
    }

    fun setSeekBarStyle(style: Int) {
        if (DEBUG) {
            Log.d(TAG, "setSeekBarStyle.mSeekBarStyle:$seekBarStyle style:$style")
        }
        // Both seek bars are removed and the outgoing one's listener detached, so only the new bar
        // reports scrubs to the same listener set. The new bar starts from the cached position,
        // buffer and duration; the particle bar is built without attrs, and the intent bar gets
        // the cached colors and sizes again. Passing the current style still rebuilds the bar.
        seekBarStyle = style
        if (style == YoliSeekBarStyle.STYLE_PARTICLE) {
            seekBar?.setOnSeekBarChangeListener(null as COUISeekBar.OnSeekBarChangeListener?)
            removeView(seekBar)
            removeView(particlesSeekBar)
            seekBar = null
            initParticlesSeekBar(context, null, 0)
            particlesSeekBar?.forceLayout()
        } else {
            particlesSeekBar?.setOnSeekBarChangeListener(null)
            removeView(seekBar)
            removeView(particlesSeekBar)
            particlesSeekBar = null
            initCouiSeekBar(context, null, 0)
            seekBar?.forceLayout()
        }
    }

    /**
     * Builds a state list from this color passed as both arguments.
     */
    private fun Int.toColorStateList(): ColorStateList =
            COUIStateListUtil.createColorStateList(this, this)

    /**
     * Reports the max of whichever bars exist, the last non-null one in this order winning, so the
     * result is the rounded Int value rather than the Long field; 0 when no bar exists.
     */
    override fun getDuration(): Long {
        var d: Long = 0
        if (seekBar != null) d = seekBar!!.max.toLong()
        if (progressBar != null) d = progressBar!!.max.toLong()
        if (particlesSeekBar != null) d = particlesSeekBar!!.max.toLong()
        return d
    }

    fun addListener(listener: OnScrubListener) {
        listeners?.add(listener)
    }

    fun removeListener(listener: OnScrubListener) {
        listeners?.remove(listener)
    }

    fun handleTouchEvent(ev: MotionEvent?): Boolean {
        // Requires the intent seek bar: with the particle bar or the progress bar, seekBar is null
        // and the !! throws.
        return seekBar!!.onTouchEvent(ev)
    }

    fun configureSeekBarMovement() {
        // Acts on the intent seek bar only; nothing happens when it is absent.
        seekBar?.setMoveType(2)
        seekBar?.setMoveDamping(1f)
        seekBar?.setPhysicalEnabled(false)
    }

    /**
     * Positions are the bar's int progress widened to Long; this class always passes canceled as
     * false.
     */
    interface OnScrubListener {
        fun onScrubStart(bar: TimeSeekBar?, position: Long)

        fun onScrubMove(bar: TimeSeekBar?, position: Long, scrubbing: Boolean)

        fun onScrubStop(bar: TimeSeekBar?, position: Long, canceled: Boolean)
    }

    /** The name most players and overlays implement; the same three callbacks. */
    interface ScrubListener : OnScrubListener
}
