/*
 * Fades and slides a navigation tool view in or out, and reads or sets the bottom margin of a
 * group of registered views. Views are registered through addView and held by weak reference, so
 * this class does not keep them alive, and the margin methods skip views that have been collected.
 * animateVisibility first ends any running set. It then plays an alpha animator and a translationY
 * animator together, with a listener that makes the view VISIBLE when a show starts and GONE when
 * a hide ends. Show and hide use different durations and curves.
 */
package animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import androidx.core.view.animation.PathInterpolatorCompat
import app.AppContextHolder
import java.lang.ref.WeakReference

class NavigationBarAnimator {
    /**
     * Created on the first addView call, so null and empty both mean no views. The same view added
     * twice is stored twice.
     */
    private var views: MutableList<WeakReference<View>>? = null

    private var currentAnimator: ObjectAnimator? = null

    private var currentAnimatorSet: AnimatorSet? = null

    fun addView(view: View): NavigationBarAnimator {
        if (views == null) {
            views = mutableListOf()
        }
        views?.add(WeakReference(view))
        return this
    }

    /**
     * Reads only the first view that is still reachable and ignores the rest. Returns 0 when no
     * views were added or all of them have been collected.
     */
    fun getBottomMargin(): Int {
        views?.let {
            if (it.isNotEmpty()) {
                for (viewWeakReference in it) {
                    val view = viewWeakReference.get() ?: continue
                    return getViewBottomMargin(view)
                }
            }
        }
        return 0
    }

    /**
     * A view whose layout params carry no margins reports 0.
     */
    fun getViewBottomMargin(view: View): Int {
        val layoutParams: ViewGroup.LayoutParams? = view.layoutParams
        return if (layoutParams is ViewGroup.MarginLayoutParams) {
            val marginLayoutParams: ViewGroup.MarginLayoutParams = layoutParams
            marginLayoutParams.bottomMargin
        } else {
            0
        }
    }

    /**
     * Gives every reachable view the same margin. Collected references are skipped but stay in the
     * list.
     */
    fun setBottomMargin(bottomMargin: Int) {
        views?.let {
            if (it.isNotEmpty()) {
                for (viewWeakReference in it) {
                    val view = viewWeakReference.get() ?: continue
                    applyBottomMargin(view, bottomMargin)
                }
            }
        }
    }

    fun animateVisibility(navigation_tool: View, show: Boolean) {
        // Ending the previous animation set jumps it to its final values, so a new run starts from a
        // settled position.
        currentAnimatorSet?.end()

        // The start and end values come from show, not from the view's current alpha. So a show on
        // a view that is already shown jumps it to transparent and fades it in again: alpha goes 0
        // to 1 on show and 1 to 0 on hide.
        val alphaAnimator = ObjectAnimator.ofFloat(
            navigation_tool, "alpha",
            if (show) 0f else 1f, if (show) 1f else 0f
        ).apply {
            duration = if (show) SHOW_DURATION else HIDE_DURATION
            interpolator = if (show) EASE_OUT_INTERPOLATOR else EASE_IN_INTERPOLATOR
        }

        // The slide distance is the navigation_tool_height dimension in pixels. For a height of 56
        // px, a show moves translationY from 56 to 0 (up into place), and a hide moves it from 0
        // to 56.
        val navigationToolHeight =
            AppContextHolder.getInstance().getContext().resources.getDimensionPixelSize(R.dimen.navigation_tool_height)
        val translationYAnimator = ObjectAnimator.ofFloat(
            navigation_tool, "translationY",
            if (show) navigationToolHeight.toFloat() else 0f,
            if (show) 0f else navigationToolHeight.toFloat()
        ).apply {
            duration = if (show) SHOW_DURATION else HIDE_DURATION
            interpolator = if (show) EASE_OUT_INTERPOLATOR else EASE_IN_INTERPOLATOR
        }
        // The translation animator and the whole set are tracked; the set is ended before a new
        // run.
        currentAnimator = translationYAnimator
        currentAnimatorSet = AnimatorSet().apply {
            playTogether(translationYAnimator, alphaAnimator)
            // The view is set to VISIBLE before a show starts so the fade can be seen, and to GONE
            // after a hide ends so it no longer takes layout space. Ending an interrupted hide
            // with end() also reports onAnimationEnd, so the view is GONE before the next run
            // begins.
            addListener(VisibilityAnimatorListener(show, navigation_tool))
            start()
        }
    }

    class VisibilityAnimatorListener(val show: Boolean, val view: View) : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
            if (show) view.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animator: Animator) {
            if (!show) view.visibility = View.GONE
        }

        override fun onAnimationCancel(animator: Animator) {}

        override fun onAnimationRepeat(animator: Animator) {}
    }

    /**
     * Only MarginLayoutParams are changed, and other layout param types are left alone. Setting
     * layoutParams again makes the view request a new layout, so the new margin takes effect.
     */
    fun applyBottomMargin(view: View, bottomMargin: Int) {
        val layoutParams = view.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            val mp = layoutParams as ViewGroup.MarginLayoutParams
            mp.bottomMargin = bottomMargin
            view.layoutParams = mp
        }
    }

    companion object {
        /**
         * Durations are in milliseconds, so a show takes 300 ms and a hide takes 230 ms.
         */
        private const val HIDE_DURATION: Long = 230
        private const val SHOW_DURATION: Long = 300
        /**
         * These are the cubic Bezier control points given to PathInterpolatorCompat. The ease-in
         * curve is used for hide and the ease-out curve for show.
         */
        private val EASE_IN_INTERPOLATOR: Interpolator = PathInterpolatorCompat.create(0.33f, 0.00f, 0.83f, 0.83f)
        private val EASE_OUT_INTERPOLATOR: Interpolator = PathInterpolatorCompat.create(0.17f, 0.17f, 0.67f, 1.00f)
    }
}
