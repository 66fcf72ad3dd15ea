/*
 * Plays a three-phase alpha sequence on one view: a fade from 0 to 1, a hold at full alpha, then a
 * fade back to 0, each phase run by its own lazily built ObjectAnimator. The phases chain through
 * end listeners. showAnimation starts the fade-in, whose end starts the hold only when
 * needOutAnimation is true, and the hold's end starts the fade-out. Each start listener records
 * the current phase in animationState, and a lifecycle observer registered in init reads that
 * field to pause or resume only that phase's animator. Callback hooks report the start and end of
 * both fades; the hold has none.
 */
package com.heytap.yoli.utils

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import androidx.annotation.IntDef
import androidx.core.animation.doOnPause
import androidx.core.animation.doOnResume
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.common3.BuildFlags
import logging.AppLog

/**
 *
 * The control flow is depicted roughly below:
 * ```
 *                    delay                 delay
 *                   playInDelay         playOutDelay
 * ┌─┬───────────────────┬────────┬────────────────────┬─┐
 * │ │                   │        │                    │ │
 * │ │                   │        │                    │ │
 * │ │                   │        │                    │ │
 * │ ▼     Fade In       ▼        ▼       Fade Out     ▼ │
 * │ 0 ───────────────── 1        2 ───────────────── 0 │
 * │ │                   │        │                    │ │
 * │ │                   │        │                    │ │
 * │ └───────────────────┘        └────────────────────┘ │
 * └─────────────────────────────────────────────────────┘
 * ```
 */
class MultiAnimationHelper constructor(
    owner: LifecycleOwner,
    private val view: View,
    private val param: PlayParam = PlayParam(),
    private val needOutAnimation: Boolean = true
) {

    /**
     * Allowed values for animationState; SOURCE retention means the check exists only at compile
     * and lint time, not at runtime.
     */
    @IntDef(
        STATE_IN,
        STATE_INTERVAL,
        STATE_OUT
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class AnimationState

    /**
     * Every method has an empty default body, so an implementation overrides only the hooks it
     * needs; each receives the animated view.
     */
    interface Callback {
        fun onFadeInStart(view: View) = Unit
        fun onFadeInEnd(view: View) = Unit
        fun onFadeOutStart(view: View) = Unit
        fun onFadeOutEnd(view: View) = Unit
    }

    /**
     * Starts as STATE_IN before anything runs, so an onPause before showAnimation finds
     * fadeInAnimator not running and pauses nothing.
     */
    @AnimationState
    private var animationState: Int = STATE_IN
    /**
     * Nullable and read at each event, so it can be set or replaced after construction; while
     * null, every hook is skipped.
     */
    @Suppress("unused")
    var callback: Callback? = null

    companion object {
        const val TAG = "MultiAnimationHelper"

        /**
         * Phase numbers stored in animationState, one per animator: fade-in, hold and fade-out.
         */
        const val STATE_IN = 0
        const val STATE_INTERVAL = 1
        const val STATE_OUT = 2

        const val ALPHA_MIN = 0.0f
        const val ALPHA_MAX = 1.0f

    }

    /**
     * All three values are durations in milliseconds despite the Delay names; with the defaults
     * the full sequence lasts 500 + 70000 + 500 = 71000 ms.
     */
    data class PlayParam(
        val playInDelay: Long = 500L,
        val playerInternalDelay: Long = 70000L,
        val playOutDelay: Long = 500L
    )

    private val fadeInAnimator: ObjectAnimator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ObjectAnimator.ofFloat(
            view, "alpha", ALPHA_MIN, ALPHA_MAX
        ).apply {
            // AccelerateInterpolator squares the elapsed fraction, so the fade starts slowly: at
            // 250 ms of the default 500 ms, alpha is 0.25.
            interpolator = AccelerateInterpolator()
            duration = param.playInDelay
            addListener(object : AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    if (BuildFlags.isDebug) {
                        AppLog.debug(TAG, "fadeInAnimator: end")
                    }
                    // Alpha is pinned to 1 after the callback; when needOutAnimation is false the
                    // chain stops here and the view stays shown at full alpha.
                    callback?.onFadeInEnd(view)
                    view.alpha = ALPHA_MAX
                    view.clearAnimation()
                    if (needOutAnimation) {
                        internalAnimator.start()
                    }
                }

                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
                override fun onAnimationStart(animation: Animator) = Unit
            })
            addListener(object : AnimatorListener {
                // Visibility is set when the fade begins, which undoes the GONE left by an earlier
                // fade-out, and the state is set here so the lifecycle observer targets this
                // animator.
                override fun onAnimationStart(animation: Animator) {
                    callback?.onFadeInStart(view)
                    view.visibility = View.VISIBLE
                    animationState = STATE_IN
                    if (BuildFlags.isDebug) {
                        AppLog.debug(TAG, "fadeInAnimator: start")
                    }
                }

                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            })
            doOnPause {
                if (BuildFlags.isDebug) {
                    AppLog.debug(TAG, "fadeInAnimator: doOnPause")
                }
            }
            doOnResume {
                if (BuildFlags.isDebug) {
                    AppLog.debug(TAG, "fadeInAnimator: doOnResume")
                }
            }
        }
    }

    /**
     * Animates alpha from 1 to 1, so nothing visibly changes; it acts as a pausable timer for the
     * hold phase, lasting playerInternalDelay.
     */
    private val internalAnimator: ObjectAnimator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ObjectAnimator.ofFloat(
            view, "alpha", ALPHA_MAX, ALPHA_MAX
        ).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = param.playerInternalDelay
            addListener(object : AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    if (BuildFlags.isDebug) {
                        AppLog.debug(TAG, "internalAnimator: end")
                    }
                    view.clearAnimation()
                    // This is the only place the fade-out is started, so the out phase is reached
                    // only after a completed hold.
                    fadeOutAnimator.start()
                }

                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
                override fun onAnimationStart(animation: Animator) = Unit
            })
            addListener(object : AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Switching the state here lets onPause pause the hold timer rather than the
                    // finished fade-in.
                    animationState = STATE_INTERVAL
                    if (BuildFlags.isDebug) {
                        AppLog.debug(TAG, "internalAnimator: start")
                    }
                }

                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            })
            doOnPause {
                if (BuildFlags.isDebug) {
                    AppLog.debug(TAG, "internalAnimator: doOnPause")
                }
            }
            doOnResume {
                if (BuildFlags.isDebug) {
                    AppLog.debug(TAG, "internalAnimator: doOnResume")
                }
            }
        }
    }

    /**
     * No interpolator is set, so the ObjectAnimator default, AccelerateDecelerateInterpolator,
     * applies; this lazy is built without synchronization on first access from the hold's end
     * listener.
     */
    private val fadeOutAnimator: ObjectAnimator by lazy(LazyThreadSafetyMode.NONE) {
        ObjectAnimator.ofFloat(
            view, "alpha", ALPHA_MAX, ALPHA_MIN
        ).apply {
            duration = param.playOutDelay
            addListener(object : AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    // After the fade-out the view is set GONE, so it takes no layout space until
                    // the next fade-in makes it visible again.
                    cleanAnimations()
                    callback?.onFadeOutEnd(view)
                    view.visibility = View.GONE
                    if (BuildFlags.isDebug) {
                        AppLog.debug(TAG, "fadeOutAnimator: end")
                    }
                }

                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
                override fun onAnimationStart(animation: Animator) = Unit
            })
            addListener(object : AnimatorListener {
                // Cancellation clears the view's animation too, matching the cleanup done at the
                // end of the fade.
                override fun onAnimationCancel(animation: Animator) {
                    cleanAnimations()
                    if (BuildFlags.isDebug) {
                        AppLog.debug(TAG, "fadeOutAnimator: cancel")
                    }
                }

                override fun onAnimationEnd(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
                override fun onAnimationStart(animation: Animator) = Unit
            })
            addListener(object : AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Set before the callback, so a lifecycle pause arriving during onFadeOutStart
                    // already targets fadeOutAnimator.
                    animationState = STATE_OUT
                    callback?.onFadeOutStart(view)
                    if (BuildFlags.isDebug) {
                        AppLog.debug(TAG, "fadeOutAnimator: start")
                    }
                }

                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            })
            doOnPause {
                if (BuildFlags.isDebug) {
                    AppLog.debug(TAG, "fadeOutAnimator: doOnPause")
                }
            }
            doOnResume {
                if (BuildFlags.isDebug) {
                    AppLog.debug(TAG, "fadeOutAnimator: doOnResume")
                }
            }
        }
    }

    init {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                // Only the animator of the recorded phase is paused, and only while it is running,
                // so an unstarted or finished phase is left alone.
                when (animationState) {
                    STATE_IN -> if (fadeInAnimator.isRunning) fadeInAnimator.pause()
                    STATE_INTERVAL -> if (internalAnimator.isRunning) internalAnimator.pause()
                    STATE_OUT -> if (fadeOutAnimator.isRunning) fadeOutAnimator.pause()
                }
            }

            override fun onResume(owner: LifecycleOwner) {
                // Resume is keyed by the same recorded phase without an isRunning check, and
                // reading a lazy animator here builds it if it was never used.
                when (animationState) {
                    STATE_IN -> fadeInAnimator.resume()
                    STATE_INTERVAL -> internalAnimator.resume()
                    STATE_OUT -> fadeOutAnimator.resume()
                }
            }

            override fun onDestroy(owner: LifecycleOwner) = cleanAnimations()
        })
    }

    /**
     * Clears the view-level Animation through View.clearAnimation; it is called at fade-out end,
     * on fade-out cancel and when the owner is destroyed.
     */
    private fun cleanAnimations() {
        view.clearAnimation()
    }

    /**
     * Entry point of the sequence; each call starts the fade-in from alpha 0, and the later phases
     * follow through the end listeners.
     */
    fun showAnimation() {
        fadeInAnimator.start()
    }
}
