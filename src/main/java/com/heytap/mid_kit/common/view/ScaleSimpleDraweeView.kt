/*
 * Gives a DrawableView press feedback: on touch down it shrinks to 85% in both axes, and on up or
 * cancel it grows back to full size. dispatchTouchEvent picks the animation and then still hands
 * the event to the superclass, so normal click handling is unchanged. Each AnimatorSet is built on
 * first use and reused after that. Starting one set first cancels the other, so the two never
 * drive scaleX and scaleY at the same time.
 */
package com.heytap.mid_kit.common.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import com.heytap.common.image.widget.DrawableView

/**
 * @Desc: 支持点击效果的simpleDraweeView
 */
class ScaleSimpleDraweeView(
        context: Context,
        attrs: AttributeSet
) : DrawableView(context, attrs) {

    private var scaleDownAnim: AnimatorSet? = null
    private var scaleUpAnim: AnimatorSet? = null

    private fun startScaleDownAnim() {
        scaleUpAnim?.cancel()
        // The set is built once and reused on later presses. Its start value is fixed, so a
        // restart begins at 1.0 whatever the current scale is.
        if (scaleDownAnim == null) {
            val scaleDownX = ObjectAnimator.ofFloat(this, "scaleX", 1.0f, SCALE_FACTOR)
            val scaleDownY = ObjectAnimator.ofFloat(this, "scaleY", 1.0f, SCALE_FACTOR)
            scaleDownX.duration = SCALE_DOWN_DURATION
            scaleDownX.interpolator = DecelerateInterpolator()
            scaleDownY.duration = SCALE_DOWN_DURATION
            scaleDownY.interpolator = DecelerateInterpolator()

            scaleDownAnim = AnimatorSet().apply {
                playTogether(scaleDownX, scaleDownY)
                start()
            }
        } else if (!scaleDownAnim!!.isRunning) {
            scaleDownAnim?.start()
        }
    }

    private fun startScaleUpAnim() {
        scaleDownAnim?.cancel()
        if (scaleUpAnim == null) {
            val scaleUpX = ObjectAnimator.ofFloat(this, "scaleX", SCALE_FACTOR, 1.0f)
            val scaleUpY = ObjectAnimator.ofFloat(this, "scaleY", SCALE_FACTOR, 1.0f)
            scaleUpX.duration = SCALE_UP_DURATION
            scaleUpX.interpolator = DecelerateInterpolator()
            scaleUpY.duration = SCALE_UP_DURATION
            scaleUpY.interpolator = DecelerateInterpolator()

            scaleUpAnim = AnimatorSet().apply {
                playTogether(scaleUpX, scaleUpY)
                start()
            }
        } else if (!scaleUpAnim!!.isRunning) {
            scaleUpAnim?.start()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Other actions, such as ACTION_MOVE, leave the scale as it is. A null event matches no
        // branch.
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                startScaleDownAnim()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                startScaleUpAnim()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    companion object{
        /**
         * 0.85 makes the view 15% smaller. Growing back takes 340 ms, 40 ms longer than shrinking.
         */
        private const val SCALE_FACTOR = 0.85f
        private const val SCALE_DOWN_DURATION = 300L
        private const val SCALE_UP_DURATION = 340L
    }
}
