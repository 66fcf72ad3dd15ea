/*
 * Animator listener that applies the guide layout's final visibility once the animation has
 * finished.
 */
package com.heytap.yoli.tellaTo.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

internal class EpisodeViewAnimatorListener(
    private val fragment: TellaToDetailFragment,
    private val visible: Boolean
) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        with(fragment) {
            // Waits until the animation ends, so the layout keeps its current visibility while the
            // animation runs.
            guideLayout?.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

}
