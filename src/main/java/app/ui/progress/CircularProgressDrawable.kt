/*
 * Draws a circular progress ring: a full background track with a foreground arc on top, both sized
 * from the drawable's width. In determinate mode the arc length comes from the drawable level. In
 * indeterminate mode a repeating ValueAnimator raises a rotation angle on every frame, and draw
 * uses that angle to place and size a moving arc. All paint state lives in the nested PaintConfig;
 * each setter forwards to it, then invalidates so the next draw uses the new values. The mode is
 * fixed at construction.
 */
package app.ui.progress

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator
import java.util.Objects
import kotlin.math.abs

class CircularProgressDrawable : Drawable, Animatable, ProgressIndicator {
    /**
     * Chooses between level-driven and animator-driven drawing.
     */
    private val indeterminate: Boolean
    private val paints: PaintConfig
    /**
     * Created only for indeterminate drawables, so otherwise start and stop do nothing and
     * isRunning reports false.
     */
    private var animator: ValueAnimator? = null

    /**
     * Degrees in [0, 360), raised by the animator listener and read by draw.
     */
    private var rotationAngle = 0.0f
    /**
     * Sweep in degrees, 0 to 360, derived from the level.
     */
    private var progress = 0.0f

    constructor(context: Context?, indeterminate: Boolean) {
        this.paints = PaintConfig()
        this.indeterminate = indeterminate
        // Throws NullPointerException for a null context; the context is not stored.
        Objects.requireNonNull(context)
        if (this.indeterminate) {
            setupAnimator()
        }
    }

    private fun setupAnimator() {
        // The 0..1 values are never read: each animator update only adds ROTATION_STEP to the
        // angle.
        animator = ValueAnimator.ofFloat(0.0f, 1.0f)
        animator?.duration = ANIMATION_DURATION_MS.toLong()
        animator?.interpolator = LinearInterpolator()
        // Repeats until stop cancels it.
        animator?.repeatCount = ValueAnimator.INFINITE
        animator?.repeatMode = ValueAnimator.RESTART
        animator?.addUpdateListener { animation: ValueAnimator? ->
            onAnimationUpdate(
                this,
                animation!!
            )
        }
    }

    override fun setStrokeWidth(width: Float) {
        paints.setStrokeWidth(width)
        invalidateSelf()
    }

    override fun setForegroundColor(color: Int) {
        paints.setForegroundColor(color)
        invalidateSelf()
    }

    override fun setBackgroundColor(color: Int) {
        paints.setBackgroundColor(color)
        invalidateSelf()
    }

    override fun asDrawable(): Drawable {
        return this
    }

    override fun start() {
        // Cancelling first means start always begins from a stopped animator.
        animator?.cancel()
        animator?.start()
    }

    override fun stop() {
        animator?.cancel()
    }

    override fun isRunning(): Boolean {
        return if (animator != null) animator!!.isRunning else false
    }

    public override fun onLevelChange(level: Int): Boolean {
        // Indeterminate drawables ignore the level and fall back to the default handling.
        if (indeterminate) return super.onLevelChange(level)
        else {
            // Drawable levels run 0 to 10000, so level 2500 gives 2500*360/10000 = 90 degrees, a
            // quarter ring.
            this.progress = level * 360.0f / 10000.0f
            invalidateSelf()
            return true
        }
    }

    override fun draw(canvas: Canvas) {
        // The painters use the half-width as both the radius and the center; y serves only as the
        // rotation pivot.
        val x = bounds.width() / 2
        val y = bounds.height() / 2
        if (indeterminate) {
            paints.drawIndeterminate(canvas, x, y, rotationAngle)
        } else {
            paints.drawDeterminate(canvas, x, y, progress)
        }
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun setAlpha(i: Int) {
        // Alpha and the color filter reach only the arc paint; the track keeps its own.
        paints.setArcAlpha(i)
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paints.setArcColorFilter(colorFilter)
        invalidateSelf()
    }

    /**
     * Holds both paints and their settings; each setter copies its value into the matching paint.
     */
    internal class PaintConfig {
        @JvmField
        val arcPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
        @JvmField
        val trackPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

        @JvmField
        var backgroundColor: Int = Color.LTGRAY
        @JvmField
        var foregroundColor: Int = Color.RED
        @JvmField
        var strokeWidth: Float = 10.0f


        /**
         * Defaults are a red arc with round caps and a light gray track, both 10 px wide.
         */
        init {
            arcPaint.style = Paint.Style.STROKE
            arcPaint.color = foregroundColor
            arcPaint.strokeWidth = strokeWidth
            arcPaint.strokeCap = Paint.Cap.ROUND

            trackPaint.color = backgroundColor
            trackPaint.style = Paint.Style.STROKE
            trackPaint.strokeWidth = strokeWidth
        }

        fun drawIndeterminate(canvas: Canvas, x: Int, y: Int, rotationAngle: Float) {
            // With width 100 and stroke 10, the radius is 50, circleWidth is 40 and the oval spans
            // 10..90, which keeps the stroke inside the bounds.
            val radius = x.toFloat()
            val circleWidth = radius - strokeWidth
            val left = radius - circleWidth
            val top = radius - circleWidth
            val right = radius + circleWidth
            val bottom = radius + circleWidth
            val oval = RectF(left, top, right, bottom)


            // 绘制背景圆环
            canvas.drawCircle(radius, radius, circleWidth, trackPaint)

            // Save and restore keep the rotation from reaching later drawing on the canvas.
            canvas.save()
            // Rotating by -90 degrees about the center moves angle 0 from 3 o'clock to 12 o'clock.
            canvas.rotate(START_ANGLE.toFloat(), radius, y.toFloat())
            // sweep 值使用当前的 rotationAngle,而非固定值
            val x1 = rotationAngle - ARC_OFFSET
            // The sweep grows from 60 degrees at angle 0 to 120 at angle 180, then shrinks back;
            // angle 90 gives 60*(2-0.5) = 90. The arc's start trails the angle by 30 degrees.
            val sweepAngle =
                ARC_SWEEP * (2 - abs((180.0f - rotationAngle) / 180.0f))
            canvas.drawArc(oval, x1, sweepAngle, false, arcPaint)
            canvas.restore()
        }

        fun drawDeterminate(canvas: Canvas, x: Int, y: Int, progress: Float) {
            val radius = x.toFloat()
            val circleWidth = radius - strokeWidth
            val left = radius - circleWidth
            val top = radius - circleWidth
            val right = radius + circleWidth
            val bottom = radius + circleWidth
            val oval = RectF(left, top, right, bottom)


            // 绘制背景圆环
            canvas.drawCircle(radius, radius, circleWidth, trackPaint)

            canvas.save()
            canvas.rotate(START_ANGLE.toFloat(), radius, y.toFloat())
            // After the rotation, the arc starts at 12 o'clock and sweeps clockwise by progress
            // degrees.
            canvas.drawArc(oval, 0f, progress, false, arcPaint)
            canvas.restore()
        }

        fun setBackgroundColor(color: Int) {
            this.backgroundColor = color
            this.trackPaint.color = backgroundColor
        }


        fun setForegroundColor(color: Int) {
            this.foregroundColor = color
            this.arcPaint.color = foregroundColor
        }

        /**
         * Both paints share one width so the arc stays on top of the track.
         */
        fun setStrokeWidth(width: Float) {
            this.strokeWidth = width
            this.arcPaint.strokeWidth = strokeWidth
            this.trackPaint.strokeWidth = strokeWidth
        }

        fun setArcAlpha(alpha: Int) {
            this.arcPaint.alpha = alpha
        }

        fun setArcColorFilter(colorFilter: ColorFilter?) {
            this.arcPaint.colorFilter = colorFilter
        }
    }

    companion object {
        // 每次动画更新旋转的角度
        private const val ROTATION_STEP: Int = 6
        private const val START_ANGLE: Int = -90 // 12 点方向
        private const val ARC_SWEEP: Int = 60 // 圆弧覆盖范围
        private const val ARC_OFFSET: Int = 30

        /**
         * Sets only the animator's cycle length. Each update adds 6 degrees, so a full turn always
         * takes 60 frames.
         */
        private const val ANIMATION_DURATION_MS: Int = 480

        /**
         * Kept static, so the listener passes the drawable in; the animation argument is not read.
         */
        private fun onAnimationUpdate(drawable: CircularProgressDrawable, animation: ValueAnimator) {
            drawable.rotationAngle =
                (drawable.rotationAngle + ROTATION_STEP) % 360f
            drawable.invalidateSelf()
        }
    }
}
