/*
 * Draws a light-sweep effect in which a background bitmap slides horizontally across the view,
 * clipped to a rounded rectangle. The bitmap and a ValueAnimator are created at construction and
 * recreated on demand by startAnimation, because the animator is dropped and the bitmap recycled
 * whenever an animation ends or is cancelled. Each animator update turns its 0 to 100 value into
 * canvasOffset and invalidates the view. onDraw then draws the bitmap at that offset, centred
 * vertically. Detaching from the window cancels a running sweep and recycles the bitmap.
 */
package com.heytap.common.ad.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.animation.PathInterpolator

/**
 * 扫光动画
 */
class WipesAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {
    /**
     * 圆角半径
     */
    private var roundRadius: Float = 0f
    /**
     * Built once on the first draw from the measured size at that moment, then reused.
     */
    private var roundPath: Path? = null

    /**
     * 动画渲染的bitmap
     */
    internal var wipesBitmap: Bitmap? = null

    /**
     * 扫光bitmap宽度
     */
    internal var wipesViewWidth = 0

    /**
     * 扫光动画
     */
    internal var animate: ValueAnimator? = null

    /**
     * canvas 偏移量
     */
    internal var canvasOffset: Int = 0

    private lateinit var wipesPaint: Paint

    constructor(context: Context, roundRadius: Float) : this(context) {
        // This is set after the primary constructor's init has run, which works because the radius
        // is only read when the clip path is first built in onDraw.
        this.roundRadius = roundRadius
    }

    /**
     * 动画监听
     */
    private val animationListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {
            animate = null
            //释放掉bitmap资源
            wipesBitmap?.recycle()
        }

        override fun onAnimationCancel(animation: Animator) {
            animate = null
            //释放掉bitmap资源
            wipesBitmap?.recycle()
        }

        override fun onAnimationRepeat(animation: Animator) {
            // The animator runs twice because repeatCount is 1, so the second pass restarts from
            // just left of the view.
            canvasOffset = -wipesViewWidth
        }
    }

    init {
        initView()
    }

    /**
     * 创建扫光动画
     */
    private fun createAnimation() {
        if (animate == null) {
            animate = ValueAnimator.ofInt(0, 100).apply {
                this.addUpdateListener {
                    val animatedValue = it.animatedValue as Int
                    //计算再current<-->0的变化区间增加的值
                    val range: Float = (wipesViewWidth + measuredWidth).toFloat() / 100
                    val offset: Float = range * animatedValue
                    canvasOffset = -wipesViewWidth + offset.toInt()
                    invalidate()
                }
                this.addListener(animationListener)
                this.interpolator = PathInterpolator(0.33f, 0f, 0.67f, 1f)
                this.repeatCount = 1
                // One pass takes 900 ms, so a full sweep including the repeat lasts about 1.8 s.
                this.duration = 900
            }
        }
    }

    /**
     * 创建BitMap
     */
    private fun createBitmap() {
        // Decodes again after a recycle so that startAnimation can run after an earlier sweep has
        // ended.
        if (wipesBitmap == null || wipesBitmap?.isRecycled == true) {
            val options = BitmapFactory.Options()
            // Decodes at one fifth of the resource's width and height, and that reduced width sets
            // the sweep travel used for the offsets.
            options.inSampleSize = 5
            wipesBitmap =
                BitmapFactory.decodeResource(resources, R.drawable.ic_wipes_background, options)
            wipesViewWidth = wipesBitmap?.width ?: 0
            canvasOffset = -wipesViewWidth
        }
    }

    private fun getRoundPath(): Path {
        if (roundPath != null) return roundPath!!
        val path = Path()
        // A radius of 0 means none was given, so the big card radius dimension is used instead.
        val radius = if (roundRadius == 0f) resources.getDimension(R.dimen.big_card_radius) else roundRadius
        path.addRoundRect(
            0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat(),
            radius, radius, Path.Direction.CW
        )
        roundPath = path
        return roundPath!!
    }

    private fun initView() {
        setBackgroundColor(Color.TRANSPARENT)
        wipesPaint = Paint()
        createBitmap()
        createAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animate?.run {
            if (this.isRunning) {
                this.cancel()
            }
        }
        wipesBitmap?.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.clipPath(getRoundPath())
        wipesBitmap?.run {
            if (this.isRecycled) return
            val left: Float = (canvasOffset).toFloat()
            // Centres the bitmap vertically, so a 200 px tall bitmap in a 100 px view gets a top
            // of -50.
            val top: Float = -(wipesBitmap!!.height - measuredHeight).toFloat() / 2
            canvas.drawBitmap(this, left, top, wipesPaint)
        }
    }

    fun startAnimation() {
        // Both creators do nothing while the bitmap and animator still exist, so repeated calls
        // reuse them.
        createBitmap()
        createAnimation()
        animate?.start()
    }
}
