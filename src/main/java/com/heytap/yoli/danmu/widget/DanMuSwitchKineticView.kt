/*
 * Draws a rounded panel behind a text label and slides its left edge with time-based redraws: idle
 * fills the whole view, opening moves the edge right to targetX, disabled holds it there, and
 * closing moves it back to 0. animateOpen and animateClose set startOffset, targetX, endOffset,
 * duration and animStartTime, then onDraw picks a draw routine by state. Each frame reads
 * animRatio from the clock and calls invalidate until the ratio reaches 1, then switches state. A
 * thin vertical divider and the text are drawn after the panel.
 */
package com.heytap.yoli.danmu.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.heytap.common.utils.getPx
import com.heytap.yoli.R
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes
import com.heytap.yoli.component.utils.DarkModeUtils
import com.heytap.yoli.component.utils.ResourceUtils

class DanMuSwitchKineticView : AppCompatTextView {
    private var fillColor = 0
    private var strokePaint: Paint? = null
    /**
     * Eight values as x/y radius pairs in the order top-left, top-right, bottom-right,
     * bottom-left, as Path.addRoundRect expects.
     */
    private val cornerRadii = floatArrayOf(
        0f, 0f, // top left
        0f, 0f, // top right
        0f, 0f, // bottom right
        0f, 0f // bottom left
    )
    private var clipPath: Path? = null
    private var bounds: RectF? = null
    /**
     * Holds one of the STATE_ constants in the companion; onDraw dispatches on it.
     */
    private var state = 0
    private var startOffset = 0
    private var endOffset = 0
    /**
     * Panel left edge when fully open; normally viewWidth minus endOffset, e.g. 300 - 120 = 180
     * for a 300px view with a 120px offset.
     */
    private var targetX = 0
    /**
     * Left edge drawn in the last animation frame, used as the starting point when an animation is
     * reversed midway.
     */
    private var currentX = 0
    private var viewWidth = 0
    private var viewHeight = 0
    private var tickTop = 0f
    private var tickBottom = 0f
    private var animStartTime: Long = 0
    /**
     * Animation length in ms; DURATION normally, or the elapsed time of the interrupted animation
     * when reversing.
     */
    private var duration = 0f

    private var designTheme: DesignThemeRes? = null

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context, attrs)
    }

    fun setCurrentText(text: String?) {
        setText(text)
    }

    fun setDesignThemeRes(designThemeRes: DesignThemeRes?) {
        designTheme = designThemeRes
    }

    /**
     * The divider alpha scales with how far the panel edge has moved: left 0 gives 255*0.2 = 51,
     * left 90 with targetX 180 gives 25, left at targetX gives 0. The clip stays on the canvas for
     * the later drawing in onDraw, so the divider and text are confined to the rounded area.
     */
    private fun drawBackground(canvas: Canvas) {
        clipPath?.reset()
        bounds?.let { b ->
            clipPath?.addRoundRect(b, cornerRadii, Path.Direction.CW)
            strokePaint?.let { paint ->
                paint.alpha = ((targetX - b.left) / targetX * 255 * 0.2).toInt()
            }
        }
        clipPath?.close()
        canvas.save()
        clipPath?.let { canvas.clipPath(it) }
        canvas.drawColor(fillColor)
    }

    private fun drawFull(canvas: Canvas) {
        bounds?.run {
            set(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat())
        }
        drawBackground(canvas)
    }

    /**
     * The divider sits 35.67dp from the right edge and is inset tickTop and tickBottom from the
     * top and bottom.
     */
    public override fun onDraw(canvas: Canvas) {
        when (state) {
            STATE_IDLE -> drawIdle(canvas)
            STATE_DISABLED -> drawOpened(canvas)
            STATE_OPENING -> drawOpening(canvas)
            STATE_CLOSING -> drawClosing(canvas)
        }
        strokePaint?.run {
            val offsetFromEdge = getPx(35.67f)
            val line = width - offsetFromEdge
            val lineStart = tickTop
            val lineEnd = height - tickBottom
            canvas.drawLine(line.toFloat(), lineStart, line.toFloat(), lineEnd, this)
        }

        // Called last so the text is painted over the panel.
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Sizes and targetX are refreshed only when the bounds change, using the endOffset in
        // effect at that moment.
        if (changed) {
            viewWidth = width
            viewHeight = height
            targetX = viewWidth - endOffset
            bounds?.run {
                set(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat())
            }
        }
    }

    @SuppressLint("CustomViewStyleable")
    private fun init(context: Context, attrs: AttributeSet?) {
        val radius = getPx(CORNER_DP).toFloat()
        setCornerRadii(radius, radius, radius, radius)
        endOffset = getPx(PADDING_DP)
        duration = DURATION.toFloat()
        state = STATE_IDLE
        bounds = RectF()
        clipPath = Path()
        strokePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = getPx(1).toFloat()
        }


        tickTop = getPx(8).toFloat()
        tickBottom = getPx(8).toFloat()
        // At this point designTheme is still null, so the dark or light colours are applied.
        updateColors()
    }

    private fun setCornerRadii(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        cornerRadii[0] = topLeft
        cornerRadii[1] = topLeft
        cornerRadii[2] = topRight
        cornerRadii[3] = topRight
        cornerRadii[4] = bottomRight
        cornerRadii[5] = bottomRight
        cornerRadii[6] = bottomLeft
        cornerRadii[7] = bottomLeft
    }

    /**
     * Used for the disabled state: the panel covers only the strip from targetX to the right edge.
     */
    private fun drawOpened(canvas: Canvas) {
        bounds?.run {
            set(targetX.toFloat(), top, right, bottom)
        }
        drawBackground(canvas)
    }

    /**
     * endX = viewWidth - targetX*progress - endOffset. From a full open, it runs from targetX at
     * progress 0 to 0 at progress 1. After reversing an opening, targetX is currentX and endOffset
     * is viewWidth - currentX, so endX becomes currentX*(1 - progress). For example, 120 at
     * progress 0 and 60 at progress 0.5.
     */
    private fun drawClosing(canvas: Canvas) {
        val progress = animRatio
        val disableOffset = (targetX * progress)
        val endX = (viewWidth - disableOffset - endOffset).toInt()
        currentX = endX
        bounds?.run {
            set(endX.toFloat(), top, right, bottom)
        }
        drawBackground(canvas)
        if (progress == 1f) {
            state = STATE_IDLE
        } else {
            invalidate()
        }
    }

    /**
     * Elapsed time divided by duration, capped at 1 so the draw routines can test for exactly 1f
     * to finish.
     */
    private val animRatio: Float
        private get() = ((System.currentTimeMillis() - animStartTime) / duration).let {
            if (it >= 1f) 1f else it
        }

    /**
     * The edge moves from startOffset by targetX*progress and is clamped at targetX. From a
     * reversed close with startOffset 60 and targetX 180, the clamp is reached at progress 2/3. On
     * completion the state becomes disabled.
     */
    private fun drawOpening(canvas: Canvas) {
        val progress = animRatio
        var endX = targetX * progress + startOffset

        if (endX >= targetX) {
            endX = targetX.toFloat()
        }
        currentX = endX.toInt()
        bounds?.run {
            set(endX, top, right, bottom)
        }
        drawBackground(canvas)
        if (progress == 1f) {
            state = STATE_DISABLED
        } else {
            invalidate()
        }
    }

    private fun drawIdle(canvas: Canvas) {
        drawFull(canvas)
    }

    /**
     * 根据主题和系统深色模式更新颜色
     */
    fun updateColors() {
        if (DarkModeUtils.isDarkMode(context)) {
            //深色模式
            fillColor = ResourceUtils.getColorFromContext(context, R.color.color_80_252530)
            strokePaint?.color = ResourceUtils.getColorFromContext(context, R.color.white_20)
            setTextColor(ResourceUtils.getColorFromContext(context, R.color.color_FF_FFFFFF))
        } else {
            //浅色模式
            fillColor = ResourceUtils.getColorFromContext(context, R.color.white_70)
            strokePaint?.color = ResourceUtils.getColorFromContext(context, R.color.color_15_000000)
            setTextColor(ResourceUtils.getColorFromContext(context, R.color.color_FF_020000))
        }
        designTheme?.apply {
            fillColor = color3
            strokePaint?.color = ResourceUtils.getColorFromContext(context, R.color.white_20)
            setTextColor(ResourceUtils.getColorFromContext(context, R.color.color_FF_FFFFFF))
        }
        postInvalidate()
    }

    val isDisabled: Boolean
        get() = state == STATE_DISABLED

    /**
     * Jumps straight to the disabled look without animating.
     */
    fun disable() {
        state = STATE_DISABLED
        postInvalidate()
    }

    val isOpening: Boolean
        get() = state == STATE_OPENING

    /**
     * Ignored while already disabled or opening. When interrupting a close, the open starts from
     * the last drawn edge and lasts as long as the close had run.
     */
    fun animateOpen() {
        if (!isDisabled && !isOpening) {
            if (isClosing) {
                startOffset = currentX
                duration = (System.currentTimeMillis() - animStartTime).toFloat()
            } else {
                startOffset = 0
                duration = DURATION.toFloat()
            }
            endOffset = getPx(PADDING_DP)
            targetX = viewWidth - endOffset
            state = STATE_OPENING
            animStartTime = System.currentTimeMillis()
            postInvalidate()
        }
    }

    val isIdle: Boolean
        get() = state == STATE_IDLE
    val isClosing: Boolean
        get() = state == STATE_CLOSING

    /**
     * Jumps straight to the full panel without animating.
     */
    fun reset() {
        state = STATE_IDLE
        postInvalidate()
    }

    /**
     * Ignored while idle or closing. When interrupting an open, targetX and endOffset are set
     * around the current edge so the closing formula starts exactly at currentX.
     */
    fun animateClose() {
        if (!isIdle && !isClosing) {
            if (isOpening) {
                startOffset = currentX
                duration = (System.currentTimeMillis() - animStartTime).toFloat()
                endOffset = viewWidth - currentX
                targetX = currentX
            } else {
                startOffset = 0
                duration = DURATION.toFloat()
                endOffset = getPx(PADDING_DP)
                targetX = viewWidth - endOffset
            }
            state = STATE_CLOSING
            animStartTime = System.currentTimeMillis()
            postInvalidate()
        }
    }

    companion object {
        private const val CORNER_DP = 18f
        private const val PADDING_DP = 40f
        private const val DURATION = 300f
        private const val STATE_IDLE = 1
        private const val STATE_DISABLED = 2
        private const val STATE_OPENING = 3
        private const val STATE_CLOSING = 4
    }
}
