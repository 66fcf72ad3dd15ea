/*
 * Draws a ProgressBar with a line image that sweeps left to right across the filled part, clipped
 * where progress ends. A real change of progress starts a ValueAnimator, whose value becomes
 * mLeftRegion, and each update invalidates so onDraw paints the line at that x. After a sweep the
 * animator restarts unless progress equals max. At max, as on detach, it drops its listeners,
 * cancels and is set to null, so a later change builds a new one.
 */
package com.platform.usercenter.support.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.ProgressBar

import com.garberex.appcompat.animation.COUILinearInterpolator
import com.garberex.appcompat.darkmode.COUIDarkModeUtil

/**
 * 来回波动的进度条
 */
class FlashProgressBar @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ProgressBar(context, attrs, defStyle) {

    companion object {
        /**
         * Start delay in milliseconds, set on the animator before each sweep.
         */
        private const val ANIMATION_DELAY = 200

        // 动画持续时间
        private const val ANIMATION_DURATION = 800

        // 透明度 50%
        private const val ALPHA_50_PERCENT = (255 * 0.5).toInt()
    }

    private val mPaint: Paint

    // 动画
    private var mAnimator: ValueAnimator? = null

    // 波动条图片
    private val mFlashLineBitmap: Bitmap

    // 波动条图片宽
    private val mFlashLineWidth: Int

    // 波动条左侧位置
    private var mLeftRegion = 0f

    // 缓存的位图源矩形
    private val mTmpSrcRect: Rect

    // 缓存的位图目标矩形
    private val mTmpDstRect: Rect

    private var mScreenWidth = 0

    init {
        // 禁止强制深色
        COUIDarkModeUtil.setForceDarkAllow(this, false)

        // 波动条图片
        mFlashLineBitmap = BitmapFactory.decodeResource(resources, R.drawable.line)

        mFlashLineWidth = mFlashLineBitmap.width
        val height = mFlashLineBitmap.height
        mPaint = Paint()

        // 夜间模式透明度置为 50%
        if (COUIDarkModeUtil.isNightMode(context)) {
            // (255 * 0.5).toInt() gives 127, so in night mode the line is drawn at about half
            // opacity.
            mPaint.alpha = ALPHA_50_PERCENT
        }
        // Both rects cover the full bitmap height from y 0. onDraw fills in left and right only
        // when the line must be clipped.
        val mutableWidth = Rect()
        mutableWidth.left = 0
        mutableWidth.top = 0
        mutableWidth.bottom = height
        mTmpSrcRect = mutableWidth
        val mutableHeight = Rect()
        mutableHeight.top = 0
        mutableHeight.bottom = height
        mTmpDstRect = mutableHeight
    }

    private val screenWidth: Int
        get() {
            // The display width is read on first use and cached. The sweep spans the screen width,
            // not the view width.
            if (mScreenWidth == 0) {
                mScreenWidth = context.resources.displayMetrics.widthPixels
            }
            return mScreenWidth
        }

    // 开启波动动画
    private fun startAnimation() {
        if (mAnimator == null) {
            val beautyAnim =
                ValueAnimator.ofFloat(0f, screenWidth.toFloat()).setDuration(ANIMATION_DURATION.toLong())
            beautyAnim.interpolator = COUILinearInterpolator()
            beautyAnim.startDelay = ANIMATION_DELAY.toLong()
            mAnimator = beautyAnim

            beautyAnim.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // 循环或结束动画
                    if (progress == max) {
                        // At max the animator is torn down; otherwise the same animator starts
                        // another sweep.
                        mAnimator?.removeAllListeners()
                        mAnimator?.removeAllUpdateListeners()
                        mAnimator?.cancel()
                        mAnimator = null
                    } else {
                        mAnimator?.start()
                    }
                }
            })

            beautyAnim.addUpdateListener { valueAnimator ->
                mLeftRegion = valueAnimator.animatedValue as Float
                invalidate()
            }
        }
        // Only a stopped animator is started, so progress changes during a sweep do not restart
        // it.
        if (mAnimator?.isRunning == false) {
            mAnimator?.start()
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Frees the animator so its listeners no longer hold this view.
        mAnimator?.removeAllListeners()
        mAnimator?.removeAllUpdateListeners()
        mAnimator?.cancel()
        mAnimator = null
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val animator = mAnimator
        if (animator?.isRunning == true) {
            // 进度所在位置
            val progressPos = progress * width / max.toFloat()
            // 画波动条
            if (mLeftRegion <= progressPos) {
                // Example: with width 1000, max 100 and progress 40, progressPos is 400. For a 120
                // px bitmap at left 250, it ends at 370 and is drawn whole. At left 300 it would
                // end at 420, so only its first 100 px are drawn, into x 300 to 400. At any left
                // past 400 nothing is drawn.
                if (mLeftRegion + mFlashLineWidth <= progressPos) {
                    // 无剪切
                    canvas.drawBitmap(mFlashLineBitmap, mLeftRegion, 0f, mPaint)
                } else {
                    // 超过了进度位置 剪切
                    mTmpSrcRect.left = 0
                    mTmpSrcRect.right = (progressPos - mLeftRegion).toInt()
                    mTmpDstRect.left = mLeftRegion.toInt()
                    mTmpDstRect.right = mTmpDstRect.left + mTmpSrcRect.right
                    canvas.drawBitmap(mFlashLineBitmap, mTmpSrcRect, mTmpDstRect, mPaint)
                }
            }
        }
    }

    override fun setProgress(progress: Int) {
        val lastProgress = this.progress
        super.setProgress(progress)
        // super may leave progress as it was, for example on an equal or clamped value. So the
        // stored values are compared and the argument is not.
        if (lastProgress == this.progress) {
            return
        }
        startAnimation()
    }

    override fun setProgress(progress: Int, animate: Boolean) {
        val lastProgress = this.progress
        super.setProgress(progress, animate)
        if (lastProgress == this.progress) {
            return
        }
        startAnimation()
    }
}
