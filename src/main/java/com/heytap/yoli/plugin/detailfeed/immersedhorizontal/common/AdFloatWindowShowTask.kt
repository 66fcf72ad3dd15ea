/*
 * When run, makes the view visible and animates it in over 250 ms, fading alpha from 0 to 1 while
 * scaling both axes from 0.8 to 1 at the same time.
 */
package com.heytap.yoli.plugin.detailfeed.immersedhorizontal.common

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.PathInterpolator

class AdFloatWindowShowTask(val view: View) : Runnable {
    override fun run() {
        val objectAlpha: ObjectAnimator = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f)
        val objectScaleX: ObjectAnimator = ObjectAnimator.ofFloat(view, "scaleX", 0.8f, 1.0f)
        val objectScaleY: ObjectAnimator = ObjectAnimator.ofFloat(view, "scaleY", 0.8f, 1.0f)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(objectAlpha, objectScaleX, objectScaleY)
        // Interpolator and duration set on the set apply to all three child animators, so alpha
        // and scale stay in step.
        animatorSet.interpolator = PathInterpolator(0.1f, 0.0f, 0.1f, 1.0f)
        animatorSet.duration = 250
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                // Visibility is switched on when the animation starts, so a GONE view first
                // appears at alpha 0 and 0.8 scale rather than flashing at full size.
                view.visibility = View.VISIBLE
            }
        })
        animatorSet.start()
    }
}
