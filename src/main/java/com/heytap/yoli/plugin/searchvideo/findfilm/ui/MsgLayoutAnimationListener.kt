/*
 * Animator listener that sets the given layout to GONE when the animation ends. Android animators
 * also call onAnimationEnd after a cancel, so the layout is hidden in both cases.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.ui

import android.animation.Animator
import android.view.View
import android.widget.LinearLayout

class MsgLayoutAnimationListener(private val msgLayout: LinearLayout) :
        Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        msgLayout.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}

}
