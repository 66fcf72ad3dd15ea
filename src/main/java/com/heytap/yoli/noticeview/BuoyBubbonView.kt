/*
 * Draws a text bubble whose rounded-rect background can slide sideways until only a strip shows,
 * and slide back, under a four-value state field. startSlideIn and startSlideOut set the state and
 * the animation start time. Each onDraw then picks a routine that moves the rectangle's left edge,
 * clips the canvas to the rounded rect and fills it, and the text is drawn inside that clip. While
 * a slide runs, every frame calls invalidate until the time ratio reaches 1, then the state
 * switches to hidden or idle. onLayout supplies the size and slide distance.
 */
package com.heytap.yoli.noticeview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.heytap.yoli.R
import app.log4.YoliLog

/**
 * 可滑动隐藏和弹出的浮标气泡View
 */
class BuoyBubbonView : AppCompatTextView {
    companion object {
        private val TAG = BuoyBubbonView::class.java.simpleName

        //默认的圆角大小
        private const val DEFAULT_CORNER_RADIUS = 5f

        //默认的气泡背景颜色
        private const val DEFAULT_BACK_COLOR = -0x10000

        //默认的文字颜色
        private const val DEFAULT_TEXT_COLOR = -0x1

        //默认的动画时长
        private const val DEFAULT_DRAWER_ANIM_DURATION = 500f

        //气泡的状态_正常
        private const val STATE_IDLE = 1

        //气泡的状态_已经躲藏
        private const val STATE_HIDDEN = 2

        //气泡的状态_正在隐藏
        private const val STATE_SLIDE_IN = 3

        //气泡的状态_正在弹出
        private const val STATE_SLIDE_OUT = 4
    }

    private var state = 0//气泡的状态

    private var viewWidth = 0//气泡的宽度

    private var viewHeight = 0//气泡的高度

    private var radiusTopLeft = 0f//左上角圆角的大小

    private var radiusTopRight = 0f//右上角圆角的大小

    private var radiusBottomLeft = 0f//左下角圆角的大小

    private var radiusBottomRight = 0f//右下角圆角的大小

    /**
     * Holds eight values as x/y pairs in the order Path.addRoundRect expects: top-left, top-right,
     * bottom-right, bottom-left.
     */
    private val cornerRadii: FloatArray = floatArrayOf(0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F)

    private var backColor: Int = 0

    private var paint: Paint? = null

    private var path: Path? = null//圆角矩形的Path

    private var drawerAnimDuration: Float = 0F//气泡的弹出收起动画的毫秒数

    private var animStartTime = 0L//动画的开始时间

    private var slideDistance = 0//滑动距离

    private var bubbleRect: RectF? = null//气泡矩形大小

    constructor(context: Context) : super(context) {
        initAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    @SuppressLint("CustomViewStyleable")
    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        // The indices are positions in the styleable array: 0 is the bottom-left radius, 1
        // top-left, 2 top-right, 3 bottom-right, 4 the background color and 5 the animation
        // duration.
        val array = context.obtainStyledAttributes(attrs, R.styleable.yoli_widget_BuoyBubbonView)
        radiusTopLeft = array.getDimension(
            1,
            DEFAULT_CORNER_RADIUS
        )
        radiusBottomRight = array.getDimension(
            3,
            DEFAULT_CORNER_RADIUS
        )
        radiusBottomLeft = array.getDimension(
            0,
            DEFAULT_CORNER_RADIUS
        )
        radiusTopRight = array.getDimension(
            2,
            DEFAULT_CORNER_RADIUS
        )
        backColor = array.getColor(
            4,
            DEFAULT_BACK_COLOR
        )
        drawerAnimDuration = array.getFloat(
            5,
            DEFAULT_DRAWER_ANIM_DURATION
        )
        array.recycle()
        //背景圆角的矩形框
        bubbleRect = RectF()
        state = STATE_IDLE //气泡的初始类型是正常
        //初始化画笔
        paint = Paint().apply {
            style = Paint.Style.FILL
        }
        paint?.color = backColor
        paint?.isAntiAlias = true
        setCornerRadii(radiusTopLeft, radiusTopRight, radiusBottomRight, radiusBottomLeft)
        //初始化Path路径
        path = Path()
    }

    private fun getAnimRatio(): Float {
        // Divides the elapsed wall-clock milliseconds by the duration and caps the result at 1.
        // With 500 ms, a frame 250 ms after the start gives 0.5, and any later frame gives exactly
        // 1, which the slide routines test to end the animation.
        val ratio = (System.currentTimeMillis() - animStartTime) / drawerAnimDuration
        return if (ratio >= 1.0f) 1.0f else ratio
    }

    fun setTextWithColor(textContent: String?, color: Int = DEFAULT_TEXT_COLOR) {
        text = textContent
        setTextColor(color)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttributes(context, attrs)
    }

    public override fun onDraw(canvas: Canvas) {
        // drawBubble calls save and clips without restoring, so restoring to this count after
        // super.onDraw removes the clip only once the text has been drawn.
        val saveCount = canvas.saveCount
        when (state) {
            STATE_IDLE -> drawIdle(canvas)
            STATE_SLIDE_IN -> drawSlideIn(canvas)
            STATE_HIDDEN -> drawHidden(canvas)
            STATE_SLIDE_OUT -> drawSlideOut(canvas)
        }
        //绘制文字: still inside the bubble's clip, so the text slides with the bubble
        super.onDraw(canvas)
        canvas.restoreToCount(saveCount)
    }

    /**
     * 动画弹出
     */
    private fun drawSlideOut(canvas: Canvas) {
        val animRatio = getAnimRatio()
        val slidePx = slideDistance * animRatio
        // The left edge moves from slideDistance back toward 0. With width 300 and all radii 5,
        // slideDistance is 230, so left is 230 at ratio 0, 115 at 0.5 and 0 at 1.
        val left = (viewWidth - 2 * radiusBottomLeft - slidePx - 60).toInt()
        bubbleRect?.let { rectF ->
            bubbleRect?.set(left.toFloat(), rectF.top, rectF.right, rectF.bottom)
        }
        drawBubble(canvas)
        if (animRatio == 1F) {
            state = STATE_IDLE
        } else {
            invalidate()
        }
    }

    /**
     * 隐藏
     */
    private fun drawHidden(canvas: Canvas) {
        // The left edge sits at slideDistance, so a strip about twice the top-left radius plus 60
        // px wide stays visible at the right.
        val left = slideDistance
        bubbleRect?.let { rectF ->
            bubbleRect?.set(left.toFloat(), rectF.top, rectF.right, rectF.bottom)
        }
        drawBubble(canvas)
    }

    /**
     * 动画隐藏
     */
    private fun drawSlideIn(canvas: Canvas) {
        val animRatio = getAnimRatio()
        val slidePx = slideDistance * animRatio
        // The left edge moves from 0 to slideDistance as the ratio goes from 0 to 1. Only left
        // changes; top, right and bottom keep the values from the last full-size set.
        val left = slidePx.toInt()
        bubbleRect?.let { rectF ->
            bubbleRect?.set(left.toFloat(), rectF.top, rectF.right, rectF.bottom)
        }
        drawBubble(canvas)
        if (animRatio == 1F) {
            state = STATE_HIDDEN
        } else {
            invalidate()
        }
    }

    /**
     * 绘制状态正常
     * @param canvas
     */
    private fun drawIdle(canvas: Canvas) {
        bubbleRect?.let { rectF ->
            bubbleRect?.set(0F, 0F, viewWidth.toFloat(), viewHeight.toFloat())
        }
        drawBubble(canvas)
    }

    private fun drawBubble(canvas: Canvas) {
        // The path is rebuilt from bubbleRect on every frame because the slide routines move its
        // left edge between frames.
        path?.reset()
        bubbleRect?.let { rect ->
            path?.addRoundRect(rect, cornerRadii, Path.Direction.CW)
        }
        path?.close()
        //大致的框架就是：
        //1.先将圆角矩形进行clip，然后将圆角矩形的背景颜色进行填充
        canvas.save()
        // drawColor paints only inside this clip, so the fill covers the rounded rect at its
        // current position and nothing to its left.
        path?.let { path ->
            canvas.clipPath(path)
        }
        //设置背景颜色
        canvas.drawColor(backColor)
    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        YoliLog.info(TAG, " onLayout  $changed")
        //只有在改变的时候才回去测算相关的size
        if (changed) {
            viewWidth = width
            viewHeight = height
            // This is how far the bubble slides to hide. For width 300 and top-left radius 5 it is
            // 300 - 10 - 60 = 230. It is recomputed only when the layout bounds change.
            slideDistance = (viewWidth - 2 * radiusTopLeft - 60).toInt()
            bubbleRect?.set(0F, 0F, viewWidth.toFloat(), viewHeight.toFloat())
        }
    }

    fun setCornerRadii(
        topLeft: Float,
        topRight: Float,
        bottomRight: Float,
        bottomLeft: Float
    ) {
        cornerRadii[0] = topLeft
        cornerRadii[1] = topLeft

        cornerRadii[2] = topRight
        cornerRadii[3] = topRight

        cornerRadii[4] = bottomRight
        cornerRadii[5] = bottomRight

        cornerRadii[6] = bottomLeft
        cornerRadii[7] = bottomLeft
    }

    fun startSlideIn() {
        // Allowed from idle or mid slide-out. The clock restarts, so a bubble caught mid slide-out
        // jumps to left 0 before sliding in.
        if (!isHidden() && !isSlidingIn()) {
            state = STATE_SLIDE_IN
            animStartTime = System.currentTimeMillis()
            postInvalidate()
        }
    }

    fun startSlideOut() {
        // Allowed from hidden or mid slide-in. The new slide starts at left slideDistance, so a
        // bubble caught mid slide-in jumps to the hidden position first.
        if (!isIdle() && !isSlidingOut()) {
            state = STATE_SLIDE_OUT
            animStartTime = System.currentTimeMillis()
            postInvalidate()
        }
    }

    fun setBackColor(backColor: Int) {
        this.backColor = backColor
        paint?.color = backColor
    }

    fun isHidden(): Boolean {
        return state == STATE_HIDDEN
    }

    fun isSlidingIn(): Boolean {
        return state == STATE_SLIDE_IN
    }

    fun isIdle(): Boolean {
        return state == STATE_IDLE
    }


    fun isSlidingOut(): Boolean {
        return state == STATE_SLIDE_OUT
    }

    fun setDrawerAnimDuration(drawerAnimDuration: Float) {
        // getAnimRatio reads this value on every frame, so changing it mid-animation changes the
        // current ratio at once.
        this.drawerAnimDuration = drawerAnimDuration
    }
}
