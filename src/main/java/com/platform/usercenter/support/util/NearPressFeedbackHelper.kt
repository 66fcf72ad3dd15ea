package com.platform.usercenter.support.util

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.Animation
import android.view.animation.PathInterpolator
import android.view.animation.ScaleAnimation

/**
 * The press feedback that [PressAnimHelper] plays: a press scales the view down about its centre,
 * a record animator follows how far the press has gone (0 to 1), and the resume animation scales
 * back to full size from that depth. Durations and curves are those of the ad SDK's
 * PressFeedbackAnimationHelper (press 200 ms, release 340 ms).
 */
object NearPressFeedbackHelper {

    private const val PRESS_SCALE = 0.9f
    private const val PRESS_DURATION = 200L
    private const val RELEASE_DURATION = 340L

    /** Scales the view from full size down to the pressed size and holds it there. */
    fun generatePressAnimation(view: View): ScaleAnimation {
        val animation = ScaleAnimation(1f, PRESS_SCALE, 1f, PRESS_SCALE,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        animation.duration = PRESS_DURATION
        animation.interpolator = PathInterpolator(0.3f, 0f, 0.1f, 1f)
        animation.fillAfter = true
        return animation
    }

    /** Runs beside the press animation: its value is how far the press has gone, 0 to 1. */
    fun generatePressAnimationRecord(): ValueAnimator {
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = PRESS_DURATION
        animator.interpolator = PathInterpolator(0.3f, 0f, 0.1f, 1f)
        return animator
    }

    /** The deepest press value a release starts from: the whole press. */
    fun getGuaranteedAnimationValue(view: View): Float = 1f

    /** Scales the view back to full size from the size the press had reached at [animValue]. */
    fun generateResumeAnimation(view: View, animValue: Float): Animation {
        val from = 1f - (1f - PRESS_SCALE) * animValue.coerceIn(0f, 1f)
        val animation = ScaleAnimation(from, 1f, from, 1f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        animation.duration = RELEASE_DURATION
        animation.interpolator = PathInterpolator(0f, 0f, 0.1f, 1f)
        return animation
    }
}
