/*
 * Lets the whole ViewPager be dragged past its first or last page and springs it back on release.
 * The first layout records the pager's rest bounds. A touch-down records the x position and the
 * page. Each move asks handleDrag whether an edge drag applies, and if so shifts the view by half
 * the finger's step. Touch-up animates from the shifted offset back to rest. A separate map keeps
 * child views found by id.
 */
package com.heytap.unified.comment.interaction.view.dialog

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation

import androidx.viewpager.widget.ViewPager

import kotlin.math.abs

class BounceBackViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

    /**
     * A single move must be longer than this many pixels to start an edge drag.
     */
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Bounds from the first layout only; they are the rest position that handleDrag compares
     * against and that ACTION_UP restores. They stay empty until that layout, and while empty the
     * spring-back is skipped.
     */
    private val initialBounds = Rect()
    private var firstLayout = true

    private var lastTouchX = 0f
    private var currentPage = 0
    private var dragging = false


    val viewCache: MutableMap<Int, View> = mutableMapOf()

    companion object {
        private const val animationDuration: Long = 300
        private const val dragFactor = 0.5f
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (firstLayout) {
            initialBounds.set(l, t, r, b)
            firstLayout = false
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            when (it.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    lastTouchX = it.x
                    // The page is taken at touch-down, so an edge drag is judged by the page the
                    // gesture began on.
                    currentPage = currentItem
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            when (it.actionMasked) {
                MotionEvent.ACTION_MOVE -> {
                    // Returning true keeps the ViewPager's own paging out of this move while the
                    // pager itself is being shifted.
                    dragging = handleDrag(it.x)
                    if (dragging) {
                        return true
                    }
                }

                MotionEvent.ACTION_UP -> {
                    if (!initialBounds.isEmpty) {
                        // startX is the current shift from rest. For example, a pager dragged 80
                        // px to the right animates from 80 to 0.
                        val startX = (left - initialBounds.left).toFloat()
                        val endX = 0f
                        val animation = TranslateAnimation(startX, endX, 0f, 0f).apply {
                            interpolator = DecelerateInterpolator()
                            duration = animationDuration
                        }
                        startAnimation(animation)
                        // Puts the real layout back at rest at once; the TranslateAnimation only
                        // draws the movement from the old offset.
                        layout(
                            initialBounds.left,
                            initialBounds.top,
                            initialBounds.right,
                            initialBounds.bottom
                        )
                    }
                    dragging = false
                }
            }
        }
        return super.onTouchEvent(ev)
    }

    // Moves the pager itself when dragging past the first or last page; returns true if consumed.
    private fun handleDrag(currentX: Float): Boolean {
        // Updated on every move, so deltaX is the step since the previous event, not the distance
        // since touch-down.
        val deltaX = currentX - lastTouchX
        lastTouchX = currentX

        when (adapter?.count) {
            // With one page both directions bounce, and each step must exceed touchSlop on its
            // own. With slop 16, a 20 px step shifts the view by 10 px.
            1 -> {
                if (abs(deltaX) > touchSlop) {
                    offsetLeftAndRight((deltaX * dragFactor).toInt())
                    return true
                }
            }

            else -> adapter?.let {
                if (it.count > 1) {
                    // On the first page, a rightward step beyond touchSlop starts the drag; once
                    // the pager sits right of rest, any step, even a leftward one, keeps moving
                    // it. The last page mirrors this. A null adapter falls through to false.
                    if (currentPage == 0 && (deltaX > touchSlop || left > initialBounds.left)) {
                        offsetLeftAndRight((deltaX * dragFactor).toInt())
                        return true
                    } else if (currentPage == it.count - 1 && (deltaX < -touchSlop || right < initialBounds.right)) {
                        offsetLeftAndRight((deltaX * dragFactor).toInt())
                        return true
                    }
                }
            }
        }
        return false
    }


    fun clearViewCache() {
        viewCache.clear()
    }

    fun getCachedView(id: Int): View? {
        // A missing id returns null and is not stored, so the next call searches again; a found
        // view is kept until clearViewCache.
        return viewCache.getOrPut(id) {
            findViewById<View>(id)?.also { view ->
                viewCache[id] = view
            } ?: return null
        }
    }


}
