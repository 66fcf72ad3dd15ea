/*
 * Plays a one-shot Lottie animation for a collect toggle, loading its JSON and images from the
 * feed_collect assets folder. The view is shown just before playback and hidden again when the
 * animation ends or is cancelled, and the optional callbacks are invoked at those points.
 */
package com.heytap.yoli.component.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.airbnb.lottie.LottieAnimationView

object FeedCollectAnimator {

    private const val ANIM_DIR = "feed_collect"
    private const val COLLECT_ANIM_PATH = "$ANIM_DIR/collect.json"
    private const val UNCOLLECT_ANIM_PATH = "$ANIM_DIR/uncollect.json"

    fun playCollectAnimation(
        collected: Boolean,
        animView: LottieAnimationView,
        onStart: (() -> Unit)? = null,
        onEnd: (() -> Unit)? = null,
    ) {
        animView.setImageAssetsFolder(ANIM_DIR)
        // The collected flag is the state before the toggle: true plays the uncollect animation
        // and false plays the collect animation.
        animView.setAnimation(if (collected) UNCOLLECT_ANIM_PATH else COLLECT_ANIM_PATH)
        animView.addAnimatorListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    animView.setVisibility(View.GONE)
                    onEnd?.invoke()
                    // Each call adds a new listener, so every listener removes itself once it has
                    // hidden the view and fired onEnd; otherwise listeners would pile up on a
                    // reused view and fire again on later plays.
                    animView.removeAnimatorListener(this)
                }

                override fun onAnimationEnd(animation: Animator) {
                    animView.setVisibility(View.GONE)
                    onEnd?.invoke()
                    animView.removeAnimatorListener(this)
                }

                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    onStart?.invoke()
                }
            })
        animView.setVisibility(View.VISIBLE)
        animView.playAnimation()
    }
}
