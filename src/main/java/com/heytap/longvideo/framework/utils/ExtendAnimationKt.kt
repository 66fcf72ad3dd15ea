/*
 * Builds, without starting, value animators for two view effects: fading a list of views in or out
 * by alpha, and growing or shrinking one view's width through its layout params. Each public
 * function returns null for missing input, otherwise an animator whose update listener drives a
 * private helper and whose start, end and cancel callbacks report to optional lambdas. End and
 * cancel both leave the views in their final state, drop the listeners and clear the local
 * reference, so the caller must call start() and gets a single end report.
 */
package com.heytap.longvideo.framework.utils

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator

object ExtendAnimationKt {

    private fun ValueAnimator.applyWidthUpdate(
        widthComputer: (Int) -> Int, params: ViewGroup.LayoutParams, view: View
    ) {
        // The progress value runs 0 to 100 and the chosen computer turns it into a width;
        // reassigning layoutParams makes the view lay out again.
        params.width = widthComputer(animatedValue as Int)
        view.layoutParams = params
    }

    private fun List<View?>.setAlphaFromAnimator(
        fromVisibility: Int, totalProgress: Int, animator: ValueAnimator
    ) {
        for (view in this) {
            val current = (animator.animatedValue as Float)

            // Fades in when the views end up visible, otherwise fades out
            val intervalProgress = if (fromVisibility == View.VISIBLE) {
                current
            } else {
                // Example: fading out at progress 25 gives (100 - 25) / 100 = 0.75 alpha.
                totalProgress.toFloat() - current
            }

            val alphaValue = intervalProgress / totalProgress.toFloat()
            view?.alpha = alphaValue
        }
    }

    fun List<View?>?.startFadeAnimator(fromVisibility: Int): ValueAnimator? {
        return this.startFadeAnimator(fromVisibility, null, null)
    }

    fun List<View?>?.startFadeAnimator(
        fromVisibility: Int,
        onStart: ((Long) -> Unit)? = null,
        onEnd: ((Boolean) -> Unit)? = null
    ): ValueAnimator? {
        if (this.isNullOrEmpty()) return null

        val progress = 100
        // With a single value the animator climbs from 0 to 100, which setAlphaFromAnimator reads
        // as a percentage.
        var animator: ValueAnimator? = ValueAnimator.ofFloat(progress.toFloat())
        animator?.duration = 100
        animator?.interpolator = PathInterpolator(0.17f, 0.17f, 0.83f, 0.83f)
        animator?.addUpdateListener {
            setAlphaFromAnimator(fromVisibility, progress, it)
        }
        animator?.addListener(object : Animator.AnimatorListener {
            // Views are forced visible first so the fade can be seen even when they start hidden
            // or gone.
            override fun onAnimationStart(animation: Animator) {
                onStart?.invoke(animation.duration)
                for (view in this@startFadeAnimator) {
                    view?.visibility = View.VISIBLE
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                for (view in this@startFadeAnimator) {
                    // fromVisibility is applied as the final visibility, so it is the state the
                    // views keep after the fade.
                    view?.visibility = fromVisibility
                }
                animator?.removeAllListeners()
                onEnd?.invoke(true)
                animator = null
            }

            override fun onAnimationCancel(animation: Animator) {
                for (view in this@startFadeAnimator) {
                    view?.visibility = fromVisibility
                }
                // Clearing listeners here keeps the end callback that Android runs after a cancel
                // from also reporting true.
                animator?.removeAllListeners()
                onEnd?.invoke(false)
                animator = null
            }

            override fun onAnimationRepeat(animation: Animator) {}

        })
        return animator
    }

    fun View?.startExtendAnimator(
        end: Int, start: Int, isExtend: Boolean, duration: Long
    ): ValueAnimator? {
        return this.startExtendAnimator(end, start, isExtend, null, null, duration)
    }

    fun View?.startExtendAnimator(
        end: Int,
        start: Int,
        isExtend: Boolean,
        onStart: ((Long) -> Unit)? = null,
        onEnd: ((Boolean) -> Unit)? = null,
        duration: Long = 483
    ): ValueAnimator? {
        if (this == null) return null

        val progress = 100
        var animator: ValueAnimator? = ValueAnimator.ofInt(progress)
        val layoutParams = this.layoutParams
        animator?.duration = duration
        animator?.interpolator = PathInterpolator(0.3f, 0.0f, 0.1f, 1.0f)
        // Width is sampled once when the animator is built, and every frame is computed from this
        // starting width.
        val total = this.width

        // start is the total change over the run; growing adds start * value / 100 and caps at
        // end. Example: width 200, start 100, end 280: value 50 gives 250, value 100 gives 300,
        // capped to 280.
        val widthComputer: (Int) -> Int = if (isExtend) { value ->
            val currentValue = total + start.toFloat() / progress * value
            if (currentValue > end) end else currentValue.toInt()
        } else { value ->
            val currentValue = total - start.toFloat() / progress * value
            // Shrinking subtracts the same amount and never goes below end, e.g. width 300, start
            // 100, end 220 at value 100 gives 200, held at 220.
            if (currentValue > end) currentValue.toInt() else end
        }

        animator?.addUpdateListener {
            it.applyWidthUpdate(widthComputer, layoutParams, this)
        }
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                onStart?.invoke(animation.duration)
            }

            override fun onAnimationEnd(animation: Animator) {
                // Snapping to end covers a run whose step falls short, such as width 200, start
                // 50, end 280 reaching only 250, which still finishes at 280.
                layoutParams.width = end
                this@startExtendAnimator.layoutParams = layoutParams
                animator?.removeAllListeners()
                onEnd?.invoke(true)
                animator = null
            }

            override fun onAnimationCancel(animation: Animator) {
                layoutParams.width = end
                this@startExtendAnimator.layoutParams = layoutParams
                animator?.removeAllListeners()
                onEnd?.invoke(false)
                animator = null
            }

            override fun onAnimationRepeat(animation: Animator) {}

        })
        return animator
    }
}
