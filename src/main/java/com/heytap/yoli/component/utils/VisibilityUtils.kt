package com.heytap.yoli.component.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * Utility object for calculating the visibility of a view within its parent or the root view.
 *
 * Provides methods to check the percentage of visible area, whether a view is mostly visible,
 * or mostly hidden, and to compute the visible rectangle of the view.
 */
object VisibilityUtils {

    const val FULL_PERCENT = 100

    /**
     * Percentage of the view's area (width by height) that is visible on screen; 0 when the view is
     * not shown or has no size.
     */
    fun computeVisibleAreaPercent(view: View): Int {
        if (!view.isShown || view.width == 0 || view.height == 0) return 0
        val rect = Rect()
        if (!view.getGlobalVisibleRect(rect)) return 0
        return (rect.width().toLong() * rect.height() * FULL_PERCENT / (view.width.toLong() * view.height)).toInt()
    }

    /**
     * Calculates the percentage of the view's height that is visible within its (or recyclerView's) parent
     * or the root view, based on the intersection of rects.
     *
     * If the view is not displayed or has zero height, returns 0.
     *
     * @param playerView The view to check visibility for.
     * @param recyclerView The optional RecyclerView to use when resolving the parent view bounds.
     * @return Integer percentage of the player view's visible height.
     */
    fun getVisiblePercent(playerView: View, recyclerView: RecyclerView? = null): Int {
        val rect = Rect()
        val overlapRegin = computeVisibleRect(playerView, recyclerView, rect)
        // A zero height would make the division below throw, so it is checked before dividing.
        // Example: 270 px visible of a 600 px view gives 270*100/600 = 45.
        val visiblePercent = if (playerView.height != 0 && overlapRegin) {
            val visibleHeight = rect.height()
            (visibleHeight * FULL_PERCENT) / playerView.height
        } else {
            0
        }
        return visiblePercent
    }

    /**
     * Determines whether the playerView is considered mostly visible,
     * i.e, more than 30% of its height is within parent/recyclerView/root bounds and its top is not above the screen.
     *
     * @param playerView The view to check.
     * @param recyclerView RecyclerView (optional) for parent bounds reference.
     * @return True if the player view is mostly visible, false otherwise
     */
    fun isMostlyVisible(playerView: View, recyclerView: RecyclerView? = null): Boolean {
        // A detached view reports no visibility, so it returns false before any rect work.
        if (playerView.parent == null) return false
        val rect = Rect()
        val overlapRegin = computeVisibleRect(playerView, recyclerView, rect)
        val visibleHeight = rect.height()
        // Integer math, so the bound truncates: a 101 px view gives 30, and at least 31 visible px
        // are needed.
        val targetHeight = playerView.height * 30 / 100
        // rect.top must be on screen (>= 0) in addition to the height test. computeVisibleRect
        // returning false also fails the check.
        return rect.top >= 0 && visibleHeight > targetHeight && overlapRegin
    }

    /**
     * Determines whether the playerView is considered mostly hidden,
     * i.e, less than 28% of its height is visible (based on intersection rects).
     *
     * @param playerView The view to check.
     * @param recyclerView RecyclerView (optional) for parent bounds reference.
     * @return True if the player view is mostly hidden (visible height less than 28%), false otherwise.
     */
    fun isMostlyHidden(playerView: View, recyclerView: RecyclerView? = null): Boolean {
        val rect = Rect()
        val overlapRegin = computeVisibleRect(playerView, recyclerView, rect)
        val visibleHeight = rect.height()
        // The 28% bound sits below the 30% used for "mostly visible", so a view between the two
        // counts as neither visible nor hidden. Example: a 600 px view is hidden below 168 px and
        // visible above 180 px.
        val percent = playerView.height * 28 / 100
        // A negative height from a non-overlapping clamp also counts as hidden.
        return visibleHeight < percent || !overlapRegin
    }

    /**
     * Computes the visible rect of a view clipped to its parent container (either the passed recyclerView, or root view).
     *
     * Takes into account global visible rects and coordinator layout margins.
     *
     * @param view The view to check visibility.
     * @param recyclerView Optional RecyclerView to use as parent reference.
     * @param rect The rectangle to populate with the visible region.
     * @return False if the view or its parent container has no visible region or the parent is not a ViewGroup, true otherwise.
     */
    private fun computeVisibleRect(
        view: View,
        recyclerView: RecyclerView?,
        rect: Rect
    ): Boolean {
        // getGlobalVisibleRect fills rect in screen coordinates and returns false when no part of
        // the view is on screen; the caller then treats the view as not visible.
        if (!view.getGlobalVisibleRect(rect)) return false
        (recyclerView ?: view.rootView)?.let { parentView ->
            val parentRect = Rect()
            if (parentView is RecyclerView || parentView is ViewGroup) {
                if (!parentView.getGlobalVisibleRect(parentRect)) return false
            } else {
                return false
            }
            val paramWrapper = parentView.layoutParams
            if (paramWrapper is CoordinatorLayout.LayoutParams) {
                // The parent rect is widened by topMargin on both sides, so a CoordinatorLayout
                // child offset by its margin is not clipped short.
                parentRect.top -= paramWrapper.topMargin
                parentRect.bottom += paramWrapper.topMargin
            }
            // The four clamps intersect the view rect with the parent rect. If they do not
            // overlap, the rect can come out inverted and height() negative.
            rect.left = rect.left.coerceAtLeast(parentRect.left)
            rect.right = rect.right.coerceAtMost(parentRect.right)
            rect.top = rect.top.coerceAtLeast(parentRect.top)
            rect.bottom = rect.bottom.coerceAtMost(parentRect.bottom)
        }
        return true
    }
}
