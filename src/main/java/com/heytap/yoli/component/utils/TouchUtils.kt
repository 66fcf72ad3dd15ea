package com.heytap.yoli.component.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Press feedback for cards and buttons inside lists.
 */
object TouchUtils {
    private const val DURATION = 200L

    /**
     * A new listener that shrinks the touched view to [StViewScaleUtils.NARROW_SCALE] while it is
     * pressed and brings it back on release or cancel. It never consumes the event, so the view's
     * own click handling still runs.
     */
    @JvmStatic
    @SuppressLint("ClickableViewAccessibility")
    fun createTouchListener(): View.OnTouchListener = View.OnTouchListener { view, event ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> scale(view, StViewScaleUtils.NARROW_SCALE)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> scale(view, 1.0f)
            else -> {}
        }
        false
    }

    private fun scale(view: View, to: Float) {
        val set = AnimatorSet()
        set.playTogether(
            ObjectAnimator.ofFloat(view, "scaleX", view.scaleX, to),
            ObjectAnimator.ofFloat(view, "scaleY", view.scaleY, to)
        )
        set.duration = DURATION
        set.start()
    }
}
