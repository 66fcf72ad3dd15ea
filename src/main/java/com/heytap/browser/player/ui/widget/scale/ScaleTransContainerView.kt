package com.heytap.browser.player.ui.widget.scale

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

/**
 * The frame around the detail player that can shrink the video to the left and slide a panel in
 * beside it (the ticket-stub panel of PlayerContainerScalePlugin). startScaleAndTranslate scales
 * the background (video) view down to the given fraction of its size, pinned to the left edge,
 * while the right panel comes in from the right edge; cancelScaleAndTranslate plays it back, and
 * resetState puts everything back at once. Each animation end calls the callback given to
 * startScaleAndTranslate with false after scaling in and true after scaling back. While
 * leftOnClickListener is set, a tap on the shrunk video calls it.
 */
class ScaleTransContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var leftOnClickListener: (() -> Unit)? = null

    private var backgroundView: View? = null
    private var rightView: View? = null
    private var scale = 1f
    private var onAnimationEnd: ((Boolean) -> Unit)? = null
    private var animator: ValueAnimator? = null

    fun startScaleAndTranslate(
        backgroundView: View?,
        rightView: View?,
        scale: Float,
        onAnimationEnd: (Boolean) -> Unit
    ) {
        val target = backgroundView ?: return
        this.backgroundView = target
        this.rightView = rightView
        this.scale = scale
        this.onAnimationEnd = onAnimationEnd
        rightView?.let {
            if (it.parent == null) {
                addView(it, LayoutParams(
                    (width * (1f - scale)).toInt(), LayoutParams.MATCH_PARENT
                ).apply { gravity = android.view.Gravity.END })
            }
            it.visibility = View.VISIBLE
        }
        target.pivotX = 0f
        target.pivotY = target.height / 2f
        animate(0f, 1f, reverse = false)
    }

    fun cancelScaleAndTranslate() {
        if (backgroundView == null) return
        val from = animator?.animatedValue as? Float ?: 1f
        animate(from, 0f, reverse = true)
    }

    /** Puts the video back to full size and takes the panel away, with no animation or callback. */
    fun resetState() {
        animator?.removeAllListeners()
        animator?.cancel()
        animator = null
        applyProgress(0f)
        rightView?.let { removeView(it) }
        leftOnClickListener = null
        backgroundView = null
        rightView = null
        onAnimationEnd = null
    }

    private fun animate(from: Float, to: Float, reverse: Boolean) {
        animator?.removeAllListeners()
        animator?.cancel()
        animator = ValueAnimator.ofFloat(from, to).apply {
            duration = ANIMATION_DURATION_MS
            addUpdateListener { applyProgress(it.animatedValue as Float) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animator = null
                    if (reverse) {
                        rightView?.let { removeView(it) }
                    }
                    onAnimationEnd?.invoke(reverse)
                }
            })
            start()
        }
    }

    /** [progress] 0 is the full-size video with the panel out of sight, 1 the scaled state. */
    private fun applyProgress(progress: Float) {
        backgroundView?.let {
            val s = 1f - (1f - scale) * progress
            it.scaleX = s
            it.scaleY = s
        }
        rightView?.translationX = (1f - progress) * width * (1f - scale)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val listener = leftOnClickListener
        if (listener != null && ev.action == MotionEvent.ACTION_UP && ev.x < width * scale) {
            listener()
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }

    private companion object {
        const val ANIMATION_DURATION_MS = 300L
    }
}
