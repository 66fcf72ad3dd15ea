/*
 * Draws a printer-style animation in which a content view slides down out of a top image while
 * that image fades out. initPrintContentView must run first: it measures the content, renders the
 * top drawable to a bitmap wider than the content, sets initVerticalOffset to half the bitmap
 * height, and builds three animators. startPrint then resets the drawing state and starts those
 * animators with staggered delays. onDraw clips the content to the area below initVerticalOffset
 * and shifts it down by verticalOffset, which the offset animator moves toward initVerticalOffset.
 */
package com.heytap.browser.player.ui.widget.print

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import logging.AppLog
import com.heytap.common.utils.measureAndLayoutContent
import kotlin.jvm.JvmOverloads
import kotlin.math.max
import kotlin.math.min

// 打印文件的布局
class PrinterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    companion object {
        private const val TAG = "PrinterView"
        private const val PRINT_DURATION = 1000L
        private const val FADE_DURATION = 500L
        private const val PROGRESS_DURATION = 500L
        /**
         * At the start position, only this many pixels of the content's bottom edge lie below the
         * clip top. With content height 1000 and initVerticalOffset 40, the offset is 30 - 1000 +
         * 40 = -930, so rows 40..70 show.
         */
        private const val TOP_OFFSET = 30
        private const val MIN_ALPHA = 0
        private const val MAX_ALPHA = 255
        /**
         * Fade begins 600 ms into the 1000 ms print and progress at 700 ms, so they finish at 1100
         * ms and 1200 ms.
         */
        private const val FADE_START_DELAY = 600L
        private const val PROGRESS_START_DELAY = 700L

        private const val MIN_SCALE_RATIO = 0.6F
        private const val MAX_SCALE_RATIO = 0.8F
        private const val DEFAULT_CONTENT_WIDTH = 300
        private const val DEFAULT_CONTENT_HEIGHT = 1000
        const val DEFAULT_ELEVATION = 50F
        /**
         * Added on both sides of the content width to get the top bitmap width, e.g. 300 + 112 =
         * 412.
         */
        private const val DEFAULT_TOP_MARGIN = 56
    }

    private var contentView: View? = null
    private var paint: Paint? = null
    private var topBitmap: Bitmap? = null
    private var initVerticalOffset = 0
    private var verticalOffset: Int = 0
    private var printProgress = 0

    private var offsetAnimator: ValueAnimator? = null
    //顶部图片的淡出动画
    private var alphaAnimator: ValueAnimator? = null
    private var progressAnimator: ValueAnimator? = null
    private val clipPath = Path()

    /**
     * Paint alpha from 0 to 255, applied only to the top bitmap and driven by alphaAnimator; it is
     * separate from the View's float alpha.
     */
    private var alpha = MAX_ALPHA
    //初始化一个动画差值器
    private val printInterpolator = PathInterpolator(0.22F, 0.17F, 0.12F, 1.0F)

    init {
        paint = Paint().apply {
            isAntiAlias = true
            isDither = true
        }
    }


    //将drawable按指定宽度等比转换为Bitmap
    private fun convertDrawableToBitmap(drawable: Drawable, width: Int): Bitmap? {
        // Clamping to 1 handles drawables with no intrinsic size (-1) and prevents division by
        // zero.
        val h = max(1, drawable.intrinsicHeight)
        val w = max(1, drawable.intrinsicWidth)
        // Keeps the aspect ratio, e.g. intrinsic 200x50 at width 412 gives height 103.
        val realHeight = (width * (h.toFloat() / w.toFloat())).toInt()
        AppLog.debug(TAG,
            "convertDrawable2Bitmap.h:$h w:$w realHeight:$realHeight")
        val bitmap = Bitmap.createBitmap(
            width,
            realHeight,
            Bitmap.Config.ARGB_8888
        )
        //为drawable创建画布
        val canvas = Canvas(bitmap)
        // Bounds equal to the bitmap size make the drawable scale to fill it.
        drawable.setBounds(0, 0, width, realHeight)
        drawable.draw(canvas)
        AppLog.info(TAG,
            "convertDrawable2Bitmap1 bitmap.width:${bitmap.width} bitmap.height:${bitmap.height}")
        return bitmap
    }

    //取消动画
    fun cancelAnimations() {
        // Cancelling a started animator triggers both onAnimationCancel and onAnimationEnd, so
        // both log listeners fire.
        offsetAnimator?.cancel()
        alphaAnimator?.cancel()
        progressAnimator?.cancel()
    }

    //初始化打印内容的View
    fun initPrintContentView(newView: View?, action: ((value: Float) -> Unit)? = null) {
        AppLog.info(TAG, "initPrintContentView.")
        // Without a view, a red 300x1000 placeholder is used instead.
        val view = newView ?: View(context).apply {
            setBackgroundColor(Color.RED)
            // measureAndLayoutContent measures UNSPECIFIED, which ignores layout params, so the
            // default size is given as the minimum size.
            minimumWidth = DEFAULT_CONTENT_WIDTH
            minimumHeight = DEFAULT_CONTENT_HEIGHT
            (layoutParams ?: ViewGroup.LayoutParams(DEFAULT_CONTENT_WIDTH, DEFAULT_CONTENT_HEIGHT)
                .also { layoutParams = it }).let { params ->
                params.width = DEFAULT_CONTENT_WIDTH
                params.height = DEFAULT_CONTENT_HEIGHT
            }
        }
        this.contentView = view

        // 测量并布局
        view.measureAndLayoutContent()

        //topBitmap为打印机顶部的图片
        topBitmap = convertDrawableToBitmap(
            resources.getDrawable(R.drawable.printer_top, null),
            view.measuredWidth + DEFAULT_TOP_MARGIN * 2
        )
        // The content emerges from the vertical middle of the top image, and this value is also
        // the clip top in onDraw and the extra height in onMeasure.
        initVerticalOffset = (topBitmap?.height ?: 0) / 2

        contentView?.let {
            val offsetStart = TOP_OFFSET - it.measuredHeight + initVerticalOffset
            val offsetEnd = initVerticalOffset
            verticalOffset = offsetStart
            AppLog.info(TAG,
                "initPrintContentView.offsetStart:${offsetStart} offsetEnd:${offsetEnd} mInitVerticalOffset:$initVerticalOffset")
            // Ends at initVerticalOffset, where the content's top aligns with the clip top, so it
            // is fully shown.
            offsetAnimator = ValueAnimator.ofInt(offsetStart, offsetEnd).apply {
                duration = PRINT_DURATION
                this.interpolator = printInterpolator
                addUpdateListener { animation ->
                    (animation.animatedValue as? Int)?.let { value ->
                        verticalOffset = value
                        invalidate()
                    }
                }
                // Each listener logs a single event: start, cancel or end.
                addListener(PrintStartLogListener())
                addListener(PrintCancelLogListener())
                addListener(PrintEndLogListener())
            }
            alphaAnimator = ValueAnimator.ofInt(MAX_ALPHA, MIN_ALPHA).apply {
                duration = FADE_DURATION
                addUpdateListener { animation ->
                    (animation.animatedValue as? Int)?.let { opacity ->
                        alpha = opacity
                        invalidate()
                    }
                }
            }
            // Forwards 0 to 1 progress to the caller's action; with a null action, updates do
            // nothing.
            progressAnimator = ValueAnimator.ofFloat(0F, 1F).apply {
                duration = PROGRESS_DURATION
                addUpdateListener { animation ->
                    (animation.animatedValue as? Float)?.let { value ->
                        action?.invoke(value)
                    }
                }
            }
        }
    }

    /**
     * 重置打印偏移
     */
    fun resetOffset() {
        // Uses the same formula as the offset animator's start, but running animators are not
        // stopped.
        verticalOffset =
            TOP_OFFSET - (contentView?.measuredHeight ?: 0) + initVerticalOffset
        invalidate()
    }

    private class PrintStartLogListener : Animator.AnimatorListener {
        override fun onAnimationRepeat(animator: Animator) {
        }

        override fun onAnimationEnd(animator: Animator) {
        }

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationStart(animator: Animator) {
            AppLog.info(TAG, "mPrintAnim doOnStart.")
        }
    }

    private class PrintCancelLogListener : Animator.AnimatorListener {
        override fun onAnimationRepeat(animator: Animator) {
        }

        override fun onAnimationEnd(animator: Animator) {
        }

        override fun onAnimationCancel(animator: Animator) {
            AppLog.info(TAG, "mPrintAnim doOnCancel.")
        }

        override fun onAnimationStart(animator: Animator) {
        }
    }

    private class PrintEndLogListener : Animator.AnimatorListener {
        override fun onAnimationRepeat(animator: Animator) {
        }

        override fun onAnimationEnd(animator: Animator) {
            AppLog.info(TAG, "mPrintAnim doOnEnd.")
        }

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationStart(animator: Animator) {
        }
    }


    //开始打印
    fun startPrint() {
        AppLog.info(TAG, "startPrint.")
        // State is reset and redrawn before starting, so the first frame shows the start position.
        alpha = MAX_ALPHA
        printProgress = 0
        verticalOffset =
            TOP_OFFSET - (contentView?.measuredHeight ?: 0) + initVerticalOffset
        invalidate()
        offsetAnimator?.start()
        alphaAnimator?.apply {
            // The delay is set again on every start, so each run keeps the stagger. If the
            // animators were never built, nothing runs.
            this.startDelay = FADE_START_DELAY
            start()
        }
        progressAnimator?.apply {
            startDelay = PROGRESS_START_DELAY
            start()
        }
    }

    //打印动画是否进行中（含淡出与进度的延时阶段）
    fun isPrinting(): Boolean {
        // isStarted is also true during startDelay, so the pending fade and progress phases count
        // as printing.
        return offsetAnimator?.isStarted == true || alphaAnimator?.isStarted == true ||
            progressAnimator?.isStarted == true
    }

    //偏移是否等于initVerticalOffset
    fun isAtInitialOffset(): Boolean {
        // Holds once the offset animation has finished; it is false at the start position.
        return verticalOffset == initVerticalOffset
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The bitmap is drawn first, so the content below the clip top is painted over its lower
        // half.
        topBitmap?.let { bitmap ->
            paint?.alpha = alpha
            //将topBitmap加载到画布的坐标(0,0)处
            canvas.drawBitmap(bitmap, 0f, 0f, paint)
        }

        contentView?.let { view ->
            canvas.save()
            // The path is reused on every frame instead of being allocated in onDraw.
            clipPath.reset()
            //由坐标(0,initVerticalOffset)到坐标(measuredWidth,measuredHeight)组成的矩形,路径为顺时针方向
            clipPath.addRect(
                0f,
                initVerticalOffset.toFloat(),
                measuredWidth.toFloat(),
                measuredHeight.toFloat(),
                Path.Direction.CW
            )
            //设置图层的剪切路径
            canvas.clipPath(clipPath)
            // Centres the content horizontally: 412 wide with 300 content gives 56, matching
            // DEFAULT_TOP_MARGIN.
            canvas.translate(
                ((measuredWidth - view.measuredWidth) / 2).toFloat(),
                verticalOffset.toFloat()
            )
            // The content is not a child view; it is drawn directly using the layout from
            // measureAndLayoutContent.
            view.draw(canvas)
            // Undoes the clip and the translation so later drawing is not affected.
            canvas.restore()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val width: Int = when (widthMode) {
            // Bitmap width capped by the parent limit; before init, only horizontal padding
            // remains.
            MeasureSpec.AT_MOST -> min(
                topBitmap?.width ?: (paddingStart + 0 + paddingEnd),
                widthSize
            )
            MeasureSpec.EXACTLY -> widthSize
            else -> topBitmap?.width ?: (paddingStart + 0 + paddingEnd)
        }

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val height: Int = when (heightMode) {
            // Content height plus padding plus initVerticalOffset fits the fully emerged content
            // below half the bitmap; before init this is padding only.
            MeasureSpec.AT_MOST -> min(
                (contentView?.measuredHeight ?: 0) + paddingTop + paddingBottom + initVerticalOffset,
                heightSize
            )
            MeasureSpec.EXACTLY -> heightSize
            else -> (contentView?.measuredHeight ?: 0) + paddingTop + paddingBottom + initVerticalOffset
        }

        AppLog.info(
            TAG,
            "onMeasure.widthMode:$widthMode widthSize:$widthSize width:$width heightMode:$heightMode heightSize:$heightSize height:$height"
        )
        setMeasuredDimension(width, height)
    }
}
