package app.animation

import android.animation.Animator

/**
 * A really simple class that implements the boilerplate Animator.AnimatorListener methods. You can use any Animator
 * listener, but extending this class means you only have to implement the methods you care about.
 */
abstract class EmptyAnimatorListener : Animator.AnimatorListener {
    /**
     * Every callback is a no-op, so subclasses override only the events they need.
     */
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {}
}
