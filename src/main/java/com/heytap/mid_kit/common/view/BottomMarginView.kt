/*
 * Keeps weak references to a group of views and reads or writes their bottom margin together. It
 * also animates a navigation tool view in or out. getBottomMargin reads from the first view still
 * alive, while setBottomMargin writes to every live view. setDisplay ends any running animation
 * set before it builds a new one, so the stored animators are always from the latest call.
 */
package com.heytap.mid_kit.common.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import androidx.core.view.animation.PathInterpolatorCompat
import com.heytap.mid_kit.common.R
import app.AppContextHolder
import java.lang.ref.WeakReference

class BottomMarginView {
    /**
     * Weak references let held views be collected; cleared references are skipped, never removed.
     */
    private var mViews: MutableList<WeakReference<View>>? = null
    private var mNavigationAnim: ObjectAnimator? = null
    private var mNavigationSet: AnimatorSet? = null

    companion object {
        /**
         * Showing runs longer than dismissing: 300 ms against 230 ms, each with its own curve.
         */
        private const val TOOL_NAV_DISMISS_ANIM_DURATION = 230L
        private const val TOOL_NAV_SHOW_ANIM_DURATION = 300L
        /**
         * PathInterpolatorCompat takes cubic control points as x1, y1, x2, y2.
         */
        private val toolNavDismissAnimInterpolator: Interpolator =
            PathInterpolatorCompat.create(0.33f, 0f, 0.83f, 0.83f)
        private val toolNaShowAnimInterpolator: Interpolator =
            PathInterpolatorCompat.create(0.17f, 0.17f, 0.67f, 1f)
    }

    /**
     * Creates the list on first use; the same view added twice is stored twice.
     */
    fun addView(view: View): BottomMarginView {
        if (mViews == null) {
            mViews = mutableListOf()
        }
        mViews?.add(WeakReference(view))
        return this
    }

    /**
     * The return inside the inline forEach leaves at the first live view, even if that view's
     * params aren't MarginLayoutParams (then 0). It also returns 0 when the list is null, empty or
     * fully cleared.
     */
    fun getBottomMargin(): Int {
        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { wfView ->
                    val view = wfView.get()
                    view?.let { safeView ->
                        return getViewBottomMargin(safeView)
                    }
                }
            }
        }
        return 0
    }

    fun getViewBottomMargin(view: View): Int {
        val layoutParams = view.layoutParams as? ViewGroup.MarginLayoutParams
        return layoutParams?.bottomMargin ?: 0
    }

    fun setBottomMargin(bottomMargin: Int) {
        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { wfView ->
                    val view = wfView.get()
                    view?.let { safeView ->
                        setViewBottomMargin(safeView, bottomMargin)
                    }
                }
            }
        }
    }

    fun setViewBottomMargin(view: View, bottomMargin: Int) {
        val layoutParams = view.layoutParams as? ViewGroup.MarginLayoutParams
        layoutParams?.let {
            it.bottomMargin = bottomMargin
            // Reassigning layoutParams makes the view request a new layout; only mutating the
            // field would not.
            view.layoutParams = it
        }
    }

    /**
     * Example: isDisplay true fades alpha 0→1 and slides translationY from the placeholder height
     * to 0 over 300 ms; false does the reverse over 230 ms and then hides the view.
     */
    fun setDisplay(navigation_tool: View, isDisplay: Boolean) {
        // Ending the previous animation set first jumps it to its final value, so a new animation
        // never starts while an old one is still running.
        mNavigationSet?.end()
        val alphaAnimator = ObjectAnimator.ofFloat(
            navigation_tool,
            "alpha",
            if (isDisplay) 0f else 1f,
            if (isDisplay) 1f else 0f
        )
        alphaAnimator.duration =
            if (isDisplay) TOOL_NAV_SHOW_ANIM_DURATION else TOOL_NAV_DISMISS_ANIM_DURATION
        alphaAnimator.interpolator =
            if (isDisplay) toolNaShowAnimInterpolator else toolNavDismissAnimInterpolator

        // The slide distance is the placeholder height dimension, read through the application
        // context rather than the view's.
        val context = AppContextHolder.getInstance().getAppContext()

        val bottomMargin = context.resources
            .getDimensionPixelSize(R.dimen.short_video_placeholder_height)

        val traslateAnimator = ObjectAnimator.ofFloat(
            navigation_tool,
            "translationY",
            if (isDisplay) bottomMargin.toFloat() else 0f,
            if (isDisplay) 0f else bottomMargin.toFloat()
        )
        traslateAnimator.duration =
            if (isDisplay) TOOL_NAV_SHOW_ANIM_DURATION else TOOL_NAV_DISMISS_ANIM_DURATION
        traslateAnimator.interpolator =
            if (isDisplay) toolNaShowAnimInterpolator else toolNavDismissAnimInterpolator
        mNavigationAnim = traslateAnimator

        val animatorSet = AnimatorSet()
        mNavigationSet = animatorSet
        animatorSet.playTogether(mNavigationAnim, alphaAnimator)

        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // VISIBLE is set at start so the fade-in can be seen; GONE is set only once a
                // dismiss finishes.
                if (isDisplay) {
                    navigation_tool.visibility = View.VISIBLE
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!isDisplay) {
                    navigation_tool.visibility = View.GONE
                }
            }

            // Cancel leaves visibility alone, but end() from the next setDisplay call does fire
            // onAnimationEnd, so an interrupted dismiss still hides the view.
            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        animatorSet.start()
    }
}
