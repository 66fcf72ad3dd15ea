/*
 * Draws a circular progress ring that either spins on its own or shows an arc sized by the
 * drawable's level. The outer class owns the animator and the canvas rotation, while RingState
 * holds the paints and the current and previous trim and rotation values, and does the actual
 * drawing. In indeterminate mode a ValueAnimator runs from 0 to 1 in endless cycles: each frame
 * applyProgress derives trim and rotation from the values saved when the cycle began, and each
 * repeat saves the new values as the base for the next cycle. Determinate mode has no animator and
 * redraws only when the level changes.
 */
package app.ui.progress

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import java.util.Objects
import kotlin.math.floor
import kotlin.math.min

class CircularProgressDrawable2(context: Context?, private val isIndeterminate: Boolean) : Drawable(), Animatable, ProgressIndicator {
  private val ring: RingState = RingState()

  private var animator: Animator? = null

  /**
   * rotation is the canvas rotation in degrees applied in draw, while groupRotation counts the
   * cycles completed since the animator last started rather than holding an angle.
   */
  private var rotation = 0f
  private var groupRotation = 0f
  /**
   * Sweep of the determinate arc in degrees, set only by onLevelChange.
   */
  private var levelAngle = 0f

  /**
   * True while a shortened cycle collapses an arc left over from before start() was called;
   * onAnimationRepeat clears it.
   */
  private var restarting = false

  init {
    // The context is only checked, so a null value throws NullPointerException here and is
    // otherwise unused.
    Objects.requireNonNull(context)
    if (isIndeterminate) {
      // Only indeterminate drawables get an animator; otherwise it stays null, so start and stop
      // only change ring state and isRunning returns false.
      createAnimator()
    }
  }

  override fun setBackgroundColor(backgroundColor: Int) {
    ring.setBackgroundColor(backgroundColor)
    invalidateSelf()
  }

  override fun setStrokeWidth(strokeWidth: Float) {
    ring.setStrokeWidth(strokeWidth)
    invalidateSelf()
  }

  override fun setForegroundColor(color: Int) {
    ring.setColor(color)
    invalidateSelf()
  }

  override fun draw(canvas: Canvas) {
    val bounds = bounds
    canvas.save()
    if (isIndeterminate) {
      // Turns the whole ring around the centre by the group angle, on top of the ring's own
      // rotation used inside drawIndeterminate.
      canvas.rotate(rotation, bounds.exactCenterX(), bounds.exactCenterY())
      ring.drawIndeterminate(canvas, bounds)
    } else {
      // determinate animations start from 12 o'clock
      canvas.rotate(-90f, bounds.exactCenterX(), bounds.exactCenterY())
      ring.drawDeterminate(canvas, bounds, levelAngle)
    }
    canvas.restore()
  }

  override fun onLevelChange(level: Int): Boolean {
    // Indeterminate rings ignore the level and keep the base behaviour.
    if (isIndeterminate) return super.onLevelChange(level)
    // convert from 0~10000 to 0~360
    levelAngle = level * 360f / 10000f
    invalidateSelf()
    return true
  }

  override fun setAlpha(alpha: Int) {
    ring.setAlpha(alpha)
    invalidateSelf()
  }

  override fun getAlpha(): Int {
    return ring.getAlpha()
  }

  override fun setColorFilter(colorFilter: ColorFilter?) {
    ring.setColorFilter(colorFilter)
    invalidateSelf()
  }

  override fun getOpacity(): Int {
    return PixelFormat.TRANSLUCENT
  }

  override fun start() {
    animator?.cancel()
    // Snapshot the current arc first, because both stepRing and applyProgress interpolate from
    // these saved values.
    ring.storePreviousValues()
    // if an arc is still visible, run a shorter cycle that collapses it first
    if (ring.getEndTrim() != ring.getStartTrim()) {
      restarting = true
      // 1332 / 2 gives a 666 ms collapsing cycle.
      animator?.duration = (ANIMATOR_DURATION / 2).toLong()
      animator?.start()
    } else {
      // Zeroing the trims makes the new cycle grow its arc from nothing.
      ring.reset()
      animator?.duration = ANIMATOR_DURATION.toLong()
      animator?.start()
    }
  }

  override fun stop() {
    animator?.cancel()
    // Clears the canvas rotation and the ring so the next start() finds start and end trim equal
    // and takes the full-length branch.
    setRotation(0f)
    ring.reset()
    invalidateSelf()
  }

  override fun isRunning(): Boolean {
    return animator?.isRunning ?: false
  }

  override fun asDrawable(): Drawable {
    return this
  }

  private fun setRotation(togo: Float) {
    rotation = togo
  }

  private fun stepRing(interpolatedTime: Float, ring: RingState) {
    // Next multiple of the step above the saved rotation, e.g. a saved rotation of 0.42 gives
    // floor(0.525) + 1 = 1, so the ring turns from 0.42 to 1.
    val colorStep = floor(ring.getPreviousRotation() / ARC_STEP) + 1
    val originalEndTrim = ring.getPreviousEndTrim()
    val originalStartTrim = ring.getPreviousStartTrim()
    val originalRotation = ring.getPreviousRotation()

    // Shrink the arc towards its end and turn the rotation on to the next step.
    val startTrim = originalStartTrim + (originalEndTrim - MIN_ARC_OFFSET - originalStartTrim) * interpolatedTime
    ring.setStartTrim(startTrim)
    ring.setEndTrim(originalEndTrim) // keep static
    ring.setRotation(originalRotation + (colorStep - originalRotation) * interpolatedTime)
  }

  private fun applyProgress(interpolatedTime: Float, ring: RingState, conserveRotation: Boolean) {
    if (restarting) { // collapse the remaining arc
      stepRing(interpolatedTime, ring)
    } else if (interpolatedTime != 1f || conserveRotation) { // skip the last frame unless forced
      val originalRotation = ring.getPreviousRotation()
      val startTrim: Float
      val endTrim: Float
      if (interpolatedTime < HALF_WAY) { // first half: the end of the arc grows
        startTrim = ring.getPreviousStartTrim()
        // The arc grows from the saved start: at t near 0.5 the interpolation reaches 1, so
        // endTrim = startTrim + 0.79 + 0.01 = startTrim + 0.80.
        endTrim = 0.79f * FAST_OUT_SLOW_IN.getInterpolation(interpolatedTime / HALF_WAY) + MIN_ARC_OFFSET + startTrim
      } else { // second half: the start of the arc follows
        endTrim = ring.getPreviousStartTrim() + 0.79f
        val closeness = (1f - FAST_OUT_SLOW_IN.getInterpolation((interpolatedTime - HALF_WAY) / HALF_WAY))
        // At t = 0.5 closeness is 1 and startTrim = saved start - 0.01, just below the saved
        // start; at t = 1 closeness is 0 and startTrim = saved start + 0.78, leaving a 0.01 turn
        // arc.
        startTrim = endTrim - (0.79f * closeness + MIN_ARC_OFFSET)
      }

      // The ring's own rotation gains just under 0.21 of a turn over one cycle.
      val rotation = originalRotation + ARC_STEP_ADJUST_FACTOR * interpolatedTime
      // Group angle in degrees, e.g. after two repeats at t = 0.5 it is 216 * 2.5 = 540.
      val groupRotation = ((GROUP_ROTATION_STEP) * (interpolatedTime + this.groupRotation))
      ring.setStartTrim(startTrim)
      ring.setEndTrim(endTrim)
      ring.setRotation(rotation)
      setRotation(groupRotation)
    }
  }

  private fun createAnimator() {
    val currentRing = ring
    val valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
    valueAnimator.addUpdateListener { animation ->
      val interpolatedTime = animation.animatedValue as Float
      applyProgress(interpolatedTime, currentRing, false)
      invalidateSelf()
    }
    valueAnimator.repeatCount = ValueAnimator.INFINITE
    valueAnimator.repeatMode = ValueAnimator.RESTART
    valueAnimator.interpolator = LINEAR_INTERPOLATOR
    valueAnimator.addListener(object : Animator.AnimatorListener {
      override fun onAnimationStart(animator: Animator) {
        // Runs on every start, including the restart after a collapsing cycle, so the group angle
        // begins again at zero.
        groupRotation = 0f
      }

      override fun onAnimationRepeat(animator: Animator) {
        // Writes the exact end-of-cycle values and stores them, so the next cycle continues from
        // where this one ended.
        applyProgress(1f, currentRing, true)
        currentRing.storePreviousValues()
        if (restarting) {
          // the collapsing cycle is over, continue with the normal duration
          restarting = false
          // The animator is cancelled and started again so the full duration takes effect, which
          // also fires onAnimationStart.
          animator.cancel()
          animator.duration = ANIMATOR_DURATION.toLong()
          animator.start()
        } else {
          // Counts the finished cycle so the group angle keeps increasing across repeats.
          groupRotation = groupRotation + 1
        }
      }

      override fun onAnimationEnd(animator: Animator) {}

      override fun onAnimationCancel(animation: Animator) {}
    })
    animator = valueAnimator
  }

  class RingState {
    /**
     * Reused on every draw to hold the square the arc is drawn in.
     */
    private val bounds = RectF()
    private val arcPaint = Paint()
    private val backgroundPaint = Paint()
    private val clearPaint = Paint()

    /**
     * Trims and rotation are fractions of a full turn; the draw methods multiply them by 360.
     */
    private var startTrim = 0.0f
    private var endTrim = 0.0f
    private var rotation = 0f
    /**
     * Values saved by storePreviousValues at the start of a cycle; the animation interpolates away
     * from them.
     */
    private var previousStartTrim = 0.0f
    private var previousEndTrim = 0.0f
    private var previousRotation = 0.0f
    private var strokeWidth = 3f
    private var color = Color.RED
    private var backgroundColor = Color.LTGRAY
    private var alpha = 255
    private var ringOffset = 0f

    init {
      arcPaint.style = Paint.Style.STROKE
      arcPaint.strokeCap = Paint.Cap.SQUARE
      arcPaint.isAntiAlias = true
      backgroundPaint.style = Paint.Style.STROKE
      backgroundPaint.isAntiAlias = true
      clearPaint.setColor(Color.TRANSPARENT)
    }

    fun drawIndeterminate(canvas: Canvas, bounds: Rect) {
      val arcBounds = bounds
      // The radius keeps the stroke inside the bounds, e.g. 100x80 bounds with a 4 px stroke give
      // 80 / 2 - 2 = 38.
      var radius = if (ringOffset > 0) ringOffset + strokeWidth else min(arcBounds.width(), arcBounds.height()) / 2.0f - strokeWidth / 2.0f
      this.bounds.set(arcBounds.centerX() - radius, arcBounds.centerY() - radius, arcBounds.centerX() + radius,
        arcBounds.centerY() + radius)

      // For example, startTrim 0.1, endTrim 0.6 and rotation 0 give a start angle of 36 degrees
      // and a sweep of 180.
      val startAngle = (startTrim + rotation) * 360
      val endAngle = (endTrim + rotation) * 360
      val trimmedAngle = endAngle - startAngle

      arcPaint.setColor(color)
      arcPaint.setAlpha(alpha)
      // From here radius holds half the stroke width, used to inset the square.
      radius = strokeWidth / 2.0f

      // Centered within x,y contraints inward from the outer edge
      this.bounds.inset(radius, radius)
      canvas.drawCircle(this.bounds.centerX(), this.bounds.centerY(), this.bounds.width() / 2.0f, clearPaint)
      // Returns to normal boundaries
      this.bounds.inset(-radius, -radius)
      canvas.drawArc(this.bounds, startAngle, trimmedAngle, false, arcPaint)
    }

    fun drawDeterminate(canvas: Canvas, bounds: Rect, levelAngle: Float) {
      val arcBounds = bounds
      var radius = if (ringOffset > 0) ringOffset + strokeWidth else min(arcBounds.width(), arcBounds.height()) / 2.0f - strokeWidth / 2.0f
      this.bounds.set(arcBounds.centerX() - radius, arcBounds.centerY() - radius, arcBounds.centerX() + radius,
          arcBounds.centerY() + radius)
      // draw the background circle
      backgroundPaint.setColor(backgroundColor)
      // Combines both alphas, e.g. a background alpha of 128 with a ring alpha of 128 gives 128 *
      // 128 / 255 = 64.
      backgroundPaint.setAlpha(Color.alpha(backgroundColor) * alpha / 255)
      canvas.drawCircle(this.bounds.centerX(), this.bounds.centerY(), radius, backgroundPaint)
      // draw actual progress
      arcPaint.setColor(color)
      arcPaint.setAlpha(alpha)
      // After the -90 degree canvas turn in draw, angle 0 is at 12 o'clock and the arc sweeps
      // levelAngle degrees clockwise.
      canvas.drawArc(this.bounds, 0f, levelAngle, false, arcPaint)
    }

    /**
     * Clears both current and saved values, so a following start() sees equal trims and skips the
     * collapsing cycle.
     */
    fun reset() {
      previousStartTrim = 0f
      previousEndTrim = 0f
      previousRotation = 0f
      startTrim = 0f
      endTrim = 0f
      setRotation(0f)
    }

    fun setBackgroundColor(backgroundColor: Int) {
      this.backgroundColor = backgroundColor
      backgroundPaint.setColor(backgroundColor)
    }

    fun setStrokeWidth(strokeWidth: Float) {
      this.strokeWidth = strokeWidth
      arcPaint.setStrokeWidth(strokeWidth)
      backgroundPaint.setStrokeWidth(strokeWidth)
    }

    /**
     * Called by start() and at each animation repeat, before the next cycle's interpolation reads
     * these values.
     */
    fun storePreviousValues() {
      previousStartTrim = startTrim
      previousEndTrim = endTrim
      previousRotation = rotation
    }

    fun getAlpha(): Int {
      return alpha
    }

    fun getEndTrim(): Float {
      return endTrim
    }

    fun getStartTrim(): Float {
      return startTrim
    }

    fun getPreviousEndTrim(): Float {
      return previousEndTrim
    }

    fun getPreviousRotation(): Float {
      return previousRotation
    }

    fun getPreviousStartTrim(): Float {
      return previousStartTrim
    }

    fun setAlpha(alpha: Int) {
      this.alpha = alpha
    }

    fun setColor(color: Int) {
      this.color = color
    }

    fun setColorFilter(colorFilter: ColorFilter?) {
      arcPaint.setColorFilter(colorFilter)
      // The same filter is set on both paints, so it affects the arc and the determinate
      // background alike.
      backgroundPaint.setColorFilter(colorFilter)
    }

    fun setEndTrim(endTrim: Float) {
      this.endTrim = endTrim
    }

    fun setRotation(rotation: Float) {
      this.rotation = rotation
    }

    fun setStartTrim(startTrim: Float) {
      this.startTrim = startTrim
    }
  }

  companion object {
    private val LINEAR_INTERPOLATOR = LinearInterpolator()
    private val FAST_OUT_SLOW_IN = FastOutSlowInInterpolator()
    private const val HALF_WAY = 0.5f
    private const val GROUP_ROTATION_STEP = 216f
    private const val ANIMATOR_DURATION = 1332
    private const val ARC_STEP = 0.8f

    private const val MIN_ARC_OFFSET = 0.01f // smallest gap kept between start and end trim
    private const val ARC_STEP_ADJUST_FACTOR = 0.20999998f // rotation added to the ring per cycle
  }
}
