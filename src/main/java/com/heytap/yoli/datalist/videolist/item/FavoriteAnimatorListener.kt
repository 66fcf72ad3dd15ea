/*
 * One-shot listener for a Lottie favorite animation. When the animation ends or is cancelled, it
 * detaches itself and swaps back to the static praise icon by showing the ImageView and hiding the
 * Lottie view.
 */
package com.heytap.yoli.datalist.videolist.item

import android.animation.Animator
import android.view.View
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView

class FavoriteAnimatorListener(
    val praiseView: LottieAnimationView,
    val ivPraiseView: ImageView
) :
    Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        // Removing itself first stops a later playback of the same view from running this swap
        // again.
        praiseView.removeAnimatorListener(this)
        ivPraiseView.visibility = View.VISIBLE
        praiseView.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {
        praiseView.removeAnimatorListener(this)
        ivPraiseView.visibility = View.VISIBLE
        praiseView.visibility = View.GONE
    }

    override fun onAnimationStart(animation: Animator) {

    }
}
