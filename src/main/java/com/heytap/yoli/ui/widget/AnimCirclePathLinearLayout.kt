/*
 * Clips its content to a circle centred on a settable point and fills that circle with a solid
 * color, animating the radius between the view's diagonal and a collapsed radius. On the first
 * valid size, onSizeChanged stores the diagonal and plays an opening animation from the collapsed
 * radius out to it. Later, startCircleAnimation shrinks the circle or reverses an opening that is
 * still running. Each run goes through startRadiusAnimation, which cancels the previous animator,
 * switches the cached activity to translucent, and reports to the listener as enter when the
 * radius rises or as exit when it falls.
 */
package com.heytap.yoli.ui.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.Point
import android.graphics.Region
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.PathInterpolator
import androidx.appcompat.widget.LinearLayoutCompat
import app.common3.BuildFlags
import app.log4.YoliLog
import com.heytap.yoli.component.app.swip.SwipeBackActivityUtils
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * LinearLayout clipped to a circle whose radius is animated.
 */
class AnimCirclePathLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayoutCompat(context, attrs) {

    /**
     * Every callback is invoked with ?., so a null listener just skips reporting.
     */
    private var listener: OnAnimCirclePathAnimatorListener? = null
    /**
     * Replaced on every run; isAnimating looks only at the latest animator.
     */
    private var animator: ValueAnimator? = null

    //Cache Activity for later operation
    var activity: Activity? = null

    // Current animator value => radius
    private var radius = 0f

    /** 是否需要播放入场动画 */
    var needStartAnimation = true

    /**
     * Reset and reused by onDraw on each frame instead of allocating a new Path per draw.
     */
    private val path = Path()

    inner class CircleState {
        // Radius covering the whole view
        var startRadius = 0f

        // Radius of the collapsed circle
        var endRadius = 0f

        // Start radius of the running animation
        var currentRadius = 0f

        // End radius of the running animation
        var maxRadius = 0f

        // Circle center
        val center = Point(0, 0)

        // Background color.
        var color = Color.BLACK

        // Animator duration
        var duration = 500L

        // Compares the start and end radius of the running animation
        fun isShrinking(): Boolean {
            // True when the running animation goes from a smaller to a larger radius, so the
            // circle opens out. For example, 0 to 500 gives true and 500 to 0 gives false.
            return currentRadius < maxRadius
        }
    }

    private val state: CircleState = CircleState()

    interface OnAnimCirclePathAnimatorListener {

        fun onEnterStart() {}

        fun onEnterEnd() {}

        fun onEnterRepeat() {}

        fun onEnterCancel() {}

        fun onExitStart() {}

        fun onExitEnd() {}

        fun onExitRepeat() {}

        fun onExitCancel() {}
    }

    private fun cancelAnimator() {
        if (isAnimating()) {
            animator?.cancel()
        }
    }

    private fun setActivityTranslucent(isTranslucent: Boolean) {
        // Does nothing until activity is assigned; otherwise the switch goes through
        // SwipeBackActivityUtils with the cached activity.
        val target = activity ?: return

        if (isTranslucent) {
            SwipeBackActivityUtils.convertToTranslucent(target) { success ->
                YoliLog.debug(TAG, "convertActivityToTranslucent: $success")
            }
        } else {
            SwipeBackActivityUtils.convertFromTranslucent(target)
        }

        YoliLog.debug(TAG, "switchActivityTranslucent: isTranslucent = $isTranslucent")
    }

    private fun updateRadius(startRadius: Float, endRadius: Float, animation: ValueAnimator) {
        // ofFloat yields Float values; the safe cast returns early on anything else.
        val radiusValue = animation.animatedValue as? Float ?: return
        setRadius(radiusValue)
        YoliLog.debug(
            TAG,
            "doAnimation: " +
                    "radius = $radius, startRadius = $startRadius, endRadius = $endRadius, duration = ${state.duration}"
        )
    }

    private fun setRadius(radius: Float) {
        this.radius = radius
        invalidate()
    }

    private val interpolator = PathInterpolator(0.3f, 0f, 0.1f, 1f)

    /**
     * enter is fixed when the animator is built: true for a rising radius, false for a falling
     * one.
     */
    private inner class CircleAnimatorListener(
        private val enter: Boolean
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            if (enter) {
                listener?.onEnterStart()
            } else {
                listener?.onExitStart()
            }
        }

        override fun onAnimationRepeat(animation: Animator) {
            if (enter) {
                listener?.onEnterRepeat()
            } else {
                listener?.onExitRepeat()
            }
        }

        override fun onAnimationEnd(animation: Animator) {
            if (enter) {
                // After an opening completes, the activity is switched back from translucent; a
                // finished shrink leaves it translucent.
                setActivityTranslucent(false)
                listener?.onEnterEnd()
            } else {
                listener?.onExitEnd()
            }
        }

        override fun onAnimationCancel(animation: Animator) {
            // Any cancel restores opacity, including the one startRadiusAnimation triggers before
            // a new run; the new run then turns translucency back on.
            setActivityTranslucent(false)
            if (enter) {
                listener?.onEnterCancel()
            } else {
                listener?.onExitCancel()
            }
        }
    }

    private fun startRadiusAnimation(startRadius: Float, endRadius: Float) {
        // Cancelling first fires the old animator's cancel callbacks before the new run reports
        // its start.
        cancelAnimator()
        setActivityTranslucent(true)

        // Stored before the animator starts so that isShrinking, isExpanding and isCollapsing
        // describe this run. For example, 0 to 500 stores currentRadius 0 and maxRadius 500, and
        // the run reports as enter.
        state.currentRadius = startRadius
        state.maxRadius = endRadius
        val isReversed = state.isShrinking()

        animator = ValueAnimator.ofFloat(startRadius, endRadius).apply {
            duration = state.duration
        }

        animator?.interpolator = interpolator

        animator?.addUpdateListener { animation ->
            updateRadius(startRadius, endRadius, animation)
        }

        animator?.addListener(CircleAnimatorListener(isReversed))
        animator?.start()
    }

    private fun isAnimating(): Boolean {
        val isAnimating = animator?.isRunning ?: false
        return isAnimating
    }

    private fun isExpanding(): Boolean {
        return isAnimating() && !state.isShrinking()
    }

    private fun isCollapsing(): Boolean {
        return isAnimating() && state.isShrinking()
    }

    /** 触发动画,要考虑各种情况 */
    private fun dispatchAnimation() {
        // Take a diagonal of 500 and endRadius 0. During an opening at radius 200, the first
        // branch animates 200 back to 0; during a shrink the call is ignored; when idle it
        // animates 500 to 0.
        when {
            isCollapsing() -> resumeCollapse()
            isExpanding() -> return
            else -> startRadiusAnimation(state.startRadius, state.endRadius)
        }
    }

    /** 播放reverse动画，注意要考虑到Expanding的状态 */
    private fun resumeCollapse() {
        if (!isAnimating()) return
        // state.currentRadius is read before startRadiusAnimation overwrites it, so the new run
        // ends where the running one began.
        startRadiusAnimation(radius, state.currentRadius)
    }

    /** 播放另一个reverse的动画 */
    private fun startReverseAnimation() {
        // Runs from endRadius to startRadius, for example 0 to 500, so the circle opens out and
        // reports as enter.
        startRadiusAnimation(state.endRadius, state.startRadius)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Returning true consumes the event, so children receive no touches until the animator
        // stops.
        if (isAnimating()) {
            YoliLog.warn(TAG, "dispatchTouchEvent, isDoingAnim, return")
            // When doing animation, disable touch event
            return true
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 设置圆的圆心
     */
    fun setCenter(centerX: Int, centerY: Int) {
        state.center.x = centerX
        state.center.y = centerY
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        path.reset()
        // The clip stays on the canvas for the rest of this draw pass, so what is painted
        // afterwards, including the state.color fill, is limited to the circle around center.
        path.addCircle(state.center.x.toFloat(), state.center.y.toFloat(), radius, Path.Direction.CW)
        canvas.clipPath(path, Region.Op.INTERSECT)
        canvas.drawColor(state.color)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // 最大半径应该能够容纳View的对角线
        val maxRadius: Float = sqrt(w.toFloat().pow(2) + h.toFloat().pow(2))
        // True before the first valid size has been stored
        val isEqual = state.startRadius <= 0
        // For example, 300x400 gives a diagonal of 500, and a later 400x300 also gives 500 and
        // changes nothing. Any other size after the first sets the radius straight to the new
        // diagonal without animating.
        if (state.startRadius != maxRadius) {
            state.startRadius = maxRadius

            // Play the opening animation only on the first size change
            if (isEqual && needStartAnimation) {
                // Opens from endRadius, which is 0 unless set, out to the new diagonal.
                startReverseAnimation()
            } else {
                setRadius(state.startRadius)
            }
        }

        if (BuildFlags.isDebug) {
            YoliLog.debug(
                TAG,
                "onSizeChanged, w=$w, h=$h, oldw=$oldw, oldh=$oldh, maxRadius=$maxRadius"
            )
        }
    }

    /**
     * Starts the circle animation, or reverses the one that is running.
     */
    fun startCircleAnimation() {
        dispatchAnimation()
    }

    /**
     * Passing null stops all further reports.
     */
    fun setOnAnimCirclePathAnimatorListener(itemAnimator: OnAnimCirclePathAnimatorListener?) {
        listener = itemAnimator
    }

    companion object {
        private const val TAG = "AnimCirclePathLinearLayout"
        private const val DEBUG = true
    }

}
