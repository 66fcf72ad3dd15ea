/*
 * Draws a progress slider on top of BaseSeekBar that adds a secondary-progress bar, a glow behind
 * the progress, a bitmap thumb at the progress end, a fading tap bitmap and particles. Dragging or
 * releasing calls emitParticles, which emits particles at mTrackRect.right; drawTrack then draws
 * them and schedules another frame every mParticleRefreshTime ms while the system stays active. A
 * click stores the touch x and runs an alpha animator 0→255→0, and onDraw paints the tap bitmap at
 * that alpha. mTrackRect and mPaint are shared scratch state, so emitParticles and drawThumb use
 * whatever rectangle was last stored in mTrackRect.
 */
package com.heytap.browser.player.ui.widget.particle.seekbar

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.animation.PathInterpolator
import androidx.core.content.ContextCompat
import com.garberex.appcompat.contextutil.COUIContextUtil
import com.garberex.appcompat.statelistutil.COUIStateListUtil
import com.heytap.yoli.R
import particle.ParticleSystem
import kotlin.jvm.JvmOverloads
import kotlin.math.max

class ParticlesSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.sliderStyle,
    defStyleRes: Int = if (COUIContextUtil.isCOUIDarkTheme(context)) {
        2131952079
    } else {
        2131952078
    }
) : BaseSeekBar(context, attrs, defStyleAttr, defStyleRes) {
    // DEBUG is a compile-time false, so every Log.d guarded by it is skipped.
    companion object {
        private const val TAG = "ParticlesSeekBar"

        private const val DEBUG = false

        /**
         * Also the upper bound for the particle count read from attributes.
         */
        private const val DEFAULT_PARTICLE_NUM = 14
        private const val DEFAULT_REFRESH_TIME = 16L
        private const val DEFAULT_SHADOW_RADIUS = 40f

        private const val ANIM_DURATION = 300L

        private const val PARTICLE_OFFSET = 10
    }

    // Kept here rather than in the base class and always clamped to [mMinProgress, mMaxProgress]
    // by setSecondaryProgress.
    private var secondaryProgress = 0

    private var mClickAnimator: ValueAnimator? = null

    private var mTouchX = 0f

    private var mThumbColor = Color.parseColor("#FFFFFFFF")
    private var mBackgroundColor = Color.parseColor("#4DFFFFFF")
    private var mShadowColor = Color.parseColor("#80FFFFFF")
    private var mSecondaryColor = Color.parseColor("#14FFFFFF")

    private var mParticleNumTouch = DEFAULT_PARTICLE_NUM
    private var mParticleRefreshTime = DEFAULT_REFRESH_TIME
    private var mParticles = ParticleSystem()
    // Written by the click animator each frame and put back to 255 when the animation ends or is
    // cancelled.
    private var mClickAlpha = 255
    private val mInterpolator: PathInterpolator = PathInterpolator(0.33f, 0f, 0.67f, 1f)

    private var mSecondaryProgressShadowColor = 0
    private var mSecondaryProgressShadowRadius = 0f

    // Rasterised once so each frame only draws a bitmap, and replaced by setClickInOutDrawable.
    private var mClickInOutDrawableBitmap: Bitmap?

    init {
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.COUIIntentSeekBar,
            defStyleAttr,
            defStyleRes
        )

        // The styled attributes are read by index within the styleable array; the count is capped,
        // so an attribute of 20 gives 14 while 8 stays 8.
        mParticleNumTouch = a.getInt(1, DEFAULT_PARTICLE_NUM).coerceAtMost(DEFAULT_PARTICLE_NUM)
        mParticleRefreshTime = a.getInt(0, DEFAULT_REFRESH_TIME.toInt()).toLong()
        mSecondaryProgressShadowColor = a.getColor(2, Color.WHITE)
        mSecondaryProgressShadowRadius = a.getFloat(3, DEFAULT_SHADOW_RADIUS)

        if (DEBUG) {
            Log.d(
                TAG, "init." +
                        "mParticleNumTouch:" + mParticleNumTouch +
                        " mParticleRefreshTime:" + mParticleRefreshTime +
                        " mSecondaryProgressShadowColor:" + mSecondaryProgressShadowColor +
                        " mSecondaryProgressShadowRadius:" +
                        mSecondaryProgressShadowRadius
            )
        }
        // Recycled only after all four values are read, since the TypedArray cannot be used after
        // recycle.
        a.recycle()

        setProgressColor(COUIStateListUtil.createColorStateList(mShadowColor, mShadowColor))
        setSecondaryProgressColor(
            COUIStateListUtil.createColorStateList(
                mSecondaryColor,
                mSecondaryColor
            )
        )
        setSeekBarBackgroundColor(
            COUIStateListUtil.createColorStateList(
                mBackgroundColor,
                mBackgroundColor
            )
        )
        super.setThumb(resources.getDrawable(2131233461, null))
        super.setMoveType(1)

        val res = context.resources
        val drawable = res.getDrawable(R.drawable.seekbar_click, null)
        mClickInOutDrawableBitmap = convertDrawableToBitmap(drawable)
    }

    // Drawables without an intrinsic size report -1, which is raised to 1 so createBitmap gets a
    // valid 1x1 size instead of throwing.
    private fun convertDrawableToBitmap(drawable: Drawable): Bitmap {
        var intrinsicHeight = drawable.intrinsicHeight
        var intrinsicWidth = drawable.intrinsicWidth
        if (intrinsicHeight < 1) {
            intrinsicHeight = 1
        }
        if (intrinsicWidth < 1) {
            intrinsicWidth = 1
        }
        if (DEBUG) {
            Log.d(TAG, "convertDrawable2Bitmap.h:$intrinsicHeight w:$intrinsicWidth")
        }
        val bitmap = Bitmap.createBitmap(
            intrinsicWidth,
            intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        drawable.draw(canvas)
        return bitmap
    }

    // Draws only while the click animator is running, so the bitmap vanishes once the fade is
    // over.
    private fun drawClickEffect(canvas: Canvas) {
        var clickIsRunning = false
        val clickAnimatorTemp = mClickAnimator
        if (clickAnimatorTemp != null) {
            clickIsRunning = clickAnimatorTemp.isRunning
        }
        if (clickIsRunning && null != mClickInOutDrawableBitmap) {
            val bitmap = mClickInOutDrawableBitmap
            // Integer halves of the bitmap size center it on the touch x and on the track center
            // line.
            val left = mTouchX - bitmap!!.width / 2
            val top = getSeekBarCenterY() - bitmap.height / 2
            mPaint.alpha = mClickAlpha
            canvas.drawBitmap(bitmap, left.toFloat(), top.toFloat(), mPaint)
            // Alpha is put back to opaque because mPaint is shared with the track and thumb
            // drawing.
            mPaint.alpha = 0xFF
        }
    }

    private fun drawParticles(canvas: Canvas) {
        mParticles.draw(canvas, mPaint, SystemClock.elapsedRealtime())
    }

    // With a fully transparent color only the shadow layer shows, giving a glow around mTrackRect
    // without a visible fill. The shadow layer stays on mPaint until clearShadowLayer is called,
    // as drawThumb does at its end.
    private fun drawShadow(canvas: Canvas) {
        mPaint.color = 0
        mPaint.setShadowLayer(
            mSecondaryProgressShadowRadius,
            0f,
            0f,
            mSecondaryProgressShadowColor
        )
        canvas.drawRoundRect(
            mTrackRect,
            mCornerRadius,
            mCornerRadius,
            mPaint
        )
    }

    // Emits from just inside the right edge of mTrackRect, so the particles start near the
    // progress end drawn last.
    private fun emitParticles() {
        val x = mTrackRect.right - PARTICLE_OFFSET
        val y = getSeekBarCenterY()
        mParticles.emit(x, y, mParticleNumTouch)
    }

    private fun startClickAnimation(x: Float) {
        mTouchX = x
        // Alpha goes up to 255 and back to 0 over ANIM_DURATION, shaped by the ease curve in
        // mInterpolator.
        val clickAnimator = ValueAnimator.ofInt(0, 0xFF, 0)
        // Each click makes a new animator and this field is pointed at it, so drawClickEffect
        // checks only the latest one.
        mClickAnimator = clickAnimator

        clickAnimator?.addUpdateListener { animation ->
            mClickAlpha = animation.animatedValue as? Int ?: return@addUpdateListener
            // Every frame requests a redraw so onDraw picks up the new mClickAlpha.
            invalidate()
        }
        clickAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                mClickAlpha = 0xFF
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
        clickAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {
                mClickAlpha = 0xFF
            }

            override fun onAnimationStart(animation: Animator) {}
        })
        clickAnimator?.duration = ANIM_DURATION
        clickAnimator?.interpolator = mInterpolator
        clickAnimator?.start()
    }

    override fun refreshColors(invalidate: Boolean) {
        super.refreshColors(invalidate)
        // The thumb color follows the active color after the base class recomputes its colors.
        mCurrentThumbColor = mActiveColor
    }

    override fun onSeekBarClick(x: Float) {
        super.onSeekBarClick(x)
        startClickAnimation(x)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawClickEffect(canvas)
    }

    override fun drawTrack(canvas: Canvas, rangeStart: Float) {
        // With drawing disabled nothing is drawn, not even the base track or particles.
        if (!mDrawEnabled) {
            return
        }
        val centerY = getSeekBarCenterY()
        val width = width
        val start = start
        val end = end
        // Secondary width is scaled by the share of the range: with min 0, max 100,
        // secondaryProgress 40 and rangeStart 500, the bar is 40*500/100 = 200 px long.
        val progressRange = mMaxProgress - mMinProgress

        val left: Float
        var right = 0f

        // In RTL the bar grows leftwards from the right end of the range instead of rightwards
        // from the start.
        if (isRtl()) {
            right = start + mTrackStartOffset + rangeStart
            left =
                right - (secondaryProgress - mMinProgress) * rangeStart / progressRange
        } else {
            left = start + mTrackStartOffset
            right = left + (secondaryProgress - mMinProgress) * rangeStart / progressRange
        }

        mPaint.color = mSecondaryColor
        // draw secondary progress
        mTrackRect.set(
            left - mCornerRadius,
            centerY.toFloat() - mCornerRadius,
            right + mCornerRadius,
            centerY.toFloat() + mCornerRadius
        )
        canvas.drawRoundRect(
            mTrackRect,
            mCornerRadius,
            mCornerRadius, mPaint
        )

        // The secondary bar is drawn first so the base track and progress paint over it.
        super.drawTrack(canvas, rangeStart)
        // While particles remain active, a redraw is queued every mParticleRefreshTime ms (16 ms
        // by default) to keep them moving.
        if (mParticles.isActive) {
            drawParticles(canvas)
            postInvalidateDelayed(mParticleRefreshTime)
        }
    }

    // Stores the progress rectangle in mTrackRect, vertically inset by mThumbInsetY from half the
    // track height, with padding and mThumbInsetX applied horizontally.
    override fun drawProgress(canvas: Canvas, centerY: Int, left: Float, right: Float) {
        if (isRtl()) {
            mTrackRect.set(
                left - leftPadding + mThumbInsetX,
                centerY - (mTrackHeight / 2 - mThumbInsetY),
                right - rightPadding + mThumbInsetX,
                centerY + (mTrackHeight / 2 - mThumbInsetY)
            )
        } else {
            mTrackRect.set(
                left - mThumbInsetX + rightPadding, centerY - (mTrackHeight / 2 - mThumbInsetY),
                right + leftPadding - mThumbInsetX, centerY + (mTrackHeight / 2 - mThumbInsetY)
            )
        }
        drawShadow(canvas)

        mPaint.color = mShadowColor
        // Progress drawing is clipped to the rounded clipRect so it keeps the track's rounded
        // outline.
        clipPath.reset()
        clipPath.addRoundRect(
            clipRect,
            mCornerRadius,
            mCornerRadius,
            Path.Direction.CCW
        )
        canvas.save()
        canvas.clipPath(clipPath)
        // With shadow on, the bar starts at the thumb rectangle's left edge and the shadow layer
        // set by drawShadow is cleared after this draw.
        if (mShadowEnabled) {
            val trackRect = mTrackRect
            trackRect.left = mThumbRect.left
            trackRect.right = mTrackRect.right
            canvas.drawRoundRect(
                mTrackRect,
                mCornerRadius,
                mCornerRadius,
                mPaint
            )
            mPaint.clearShadowLayer()
        } else {
            canvas.drawRect(mTrackRect, mPaint)
        }
        // Restores the canvas so the clip does not affect later drawing.
        canvas.restore()
    }

    override fun setSecondaryProgress(progress: Int) {
        // Negative values are ignored; others are clamped, so with min 10 and max 100, 150 becomes
        // 100 and 5 becomes 10.
        if (0 <= progress) {
            secondaryProgress = max(
                mMinProgress,
                progress.coerceAtMost(mMaxProgress)
            )
            invalidate()
        }
    }

    fun setSecondaryProgressColor(colors: ColorStateList?) {
        if (null != colors) {
            // The color is picked from the list for the view's current state, falling back to the
            // theme resource color.
            mSecondaryColor = resolveStateColor(
                this,
                colors,
                ContextCompat.getColor(context, R.color.COUI_SEEKBAR_SECONDARY_COLOR)
            )
            invalidate()
        }
    }

    override fun getSecondaryProgress(): Int {
        return secondaryProgress
    }

    fun setClickInOutDrawable(drawable: Drawable) {
        mClickInOutDrawableBitmap = convertDrawableToBitmap(drawable)
    }

    // The bitmap thumb is centered on mTrackRect.right, so it sits at the progress end whatever
    // left and right are passed in.
    override fun drawThumb(canvas: Canvas, centerY: Int, left: Float, right: Float) {
        val thumbDrawableBitmap: Bitmap? = mThumbBitmap
        if (null != thumb && null != thumbDrawableBitmap) {
            mPaint.style = Paint.Style.FILL
            mPaint.color = mThumbColor

            val bitmap = thumbDrawableBitmap
            val xCenter = mTrackRect.right - bitmap.width / 2
            val yCenter = centerY - bitmap.height / 2
            canvas.drawBitmap(
                bitmap,
                xCenter.toFloat(),
                yCenter.toFloat(), mPaint
            )
        } else {
            // Without a thumb drawable or its bitmap, a rounded rectangle of mThumbHeight is drawn
            // between left and right instead.
            mPaint.color = mUntouchColor
            canvas.drawRoundRect(
                left, centerY - mThumbHeight / 2.toFloat(),
                right, centerY + mThumbHeight / 2.toFloat(),
                mThumbRadius, mThumbRadius, mPaint
            )
        }
        mPaint.clearShadowLayer()
    }

    override fun onTouchMove(event: MotionEvent?) {
        super.onTouchMove(event)
        // Particles are emitted on every move event, after the base class has handled the drag.
        emitParticles()
    }

    override fun onTouchRelease(event: MotionEvent?) {
        super.onTouchRelease(event)
        emitParticles()
    }
}
