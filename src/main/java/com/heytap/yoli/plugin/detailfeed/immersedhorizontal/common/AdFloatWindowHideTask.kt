/*
 * When run, fades the given view from fully opaque to transparent over 100 ms and only then sets
 * it GONE, so it stops taking layout space and touches.
 */
package com.heytap.yoli.plugin.detailfeed.immersedhorizontal.common

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.PathInterpolator

class AdFloatWindowHideTask(val mRoot: View) : Runnable {
    override fun run() {
        val objectAnimator = ObjectAnimator.ofFloat(mRoot, "alpha", 1.0f, 0.0f)
        val interpolator = PathInterpolator(0.1f, 0.0f, 0.9f, 1.0f)
        objectAnimator.interpolator = interpolator
        objectAnimator.duration = 100
        objectAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Hiding here rather than before start keeps the fade visible; onAnimationEnd also
                // fires if the animator is cancelled, so the view still ends up GONE.
                mRoot.visibility = View.GONE
            }
        })
        objectAnimator.start()
    }
}
