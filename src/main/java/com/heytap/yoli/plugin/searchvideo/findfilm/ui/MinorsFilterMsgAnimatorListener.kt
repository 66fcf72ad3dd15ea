/*
 * Hides the message layout once its animation ends. Android also calls onAnimationEnd after a
 * cancel, so the layout is hidden then too.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.ui

import android.animation.Animator
import android.view.View
import android.widget.LinearLayout

class MinorsFilterMsgAnimatorListener(
    private val msgLayout: LinearLayout
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        msgLayout.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
