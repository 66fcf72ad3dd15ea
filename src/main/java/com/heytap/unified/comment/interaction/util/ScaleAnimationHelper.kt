package com.heytap.unified.comment.interaction.util

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.PathInterpolator

object ScaleAnimationHelper {

    // Plays a scale-down animator followed by a scale-up animator on the view
    @JvmStatic
    fun playPressBounce(view: View) {
        // The animators run one after the other in the set below, so the down animator's 120 ms
        // frames finish before the up animator's 150 ms frames write the same scale properties.
        val mNormalSpringDown = ValueAnimator.ofFloat(1.0f, 0.8f).apply {
            duration = 120
            interpolator = PathInterpolator(0.33f, 0f, 0.33f, 1f)
            addUpdateListener {
                applyAnimatedScaleDown(view, it)
            }
        }
        val mNormalSpringUp = ValueAnimator.ofFloat(0.8f, 1.0f).apply {
            duration = 150
            interpolator = PathInterpolator(0.33f, 0f, 0.33f, 1f)
            addUpdateListener {
                applyAnimatedScaleUp(view, it)
            }
        }
        AnimatorSet().apply {
            // before() starts the scale-up once the scale-down ends, giving a shrink-then-grow.
            play(mNormalSpringDown).before(mNormalSpringUp)
            start()
        }
    }

    private fun applyAnimatedScaleDown(view: View, animation: ValueAnimator) {
        view.scaleX = animation.animatedValue as Float
        view.scaleY = animation.animatedValue as Float
    }

    private fun applyAnimatedScaleUp(view: View, animation: ValueAnimator) {
        view.scaleX = animation.animatedValue as Float
        view.scaleY = animation.animatedValue as Float
    }
}
