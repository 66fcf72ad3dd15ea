/*
 * Gives views press feedback: on touch down a view shrinks, and on up or cancel it grows back to
 * full size, with an optional click dispatched after the restore. Attach helpers install either
 * ScaleAnimateTouchListener, which scales and clicks the same view, or ScaleAnimateTouchListener2,
 * which scales one view and clicks another. The object's own two listeners only animate and return
 * false, which leaves clicks to the view. Each listener instance keeps its own pressed and
 * consumed state, so a listener shared by several views accepts one press at a time until its
 * restore animation ends.
 */
package com.heytap.yoli.component.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.Interpolator
import java.util.WeakHashMap
import androidx.core.view.animation.PathInterpolatorCompat
import app.log4.YoliLog

/**
 * Apart from downRawX/downRawY and narrowPressSets, all press state lives in the listener
 * instances, not in this object.
 */
object StViewScaleUtils {
    private const val TAG = "StViewScaleUtils"
    private const val DEBUG = false
    private const val SCALE_DURATION = 200L
    /**
     * Restore runs 295 ms (200 + 95), slower than the 200 ms shrink, and every restore animation
     * here uses it.
     */
    private var restoreDuration = 200L + 95L
    /**
     * Press scale for the narrow listener and both listener classes: a 4% shrink, so a 100 px view
     * shows as 96 px.
     */
    const val NARROW_SCALE = 0.96f

    /**
     * Cubic Bézier easing with control points (0.4, 0) and (0.2, 1); only shrink animations set
     * it, while restore sets keep the AnimatorSet default.
     */
    private val interpolator: Interpolator = PathInterpolatorCompat.create(0.4f, 0.0f, 0.2f, 1.0f)
    /**
     * Raw screen coordinates of the last DOWN seen by this object's own two listeners. Every view
     * using them shares these fields, so the latest press overwrites them; the listener classes
     * keep separate view-local copies.
     */
    var downRawX: Float = 0f
    var downRawY: Float = 0f

    /** Press animation currently running on each view that uses the narrow listener. */
    private val narrowPressSets = WeakHashMap<View, AnimatorSet>()

    /**
     * Shrinks to SCALE_SMALL (0.9) in 200 ms on DOWN, and on UP or CANCEL restores from the
     * current scale to 1.0 over restoreDuration. It returns false, so the view's own touch
     * handling and click still run.
     */
    @SuppressLint("ClickableViewAccessibility")
    private var scaleTouchListener: View.OnTouchListener = View.OnTouchListener { view, event ->
        var result = false
        val animatorSet = AnimatorSet()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val animator =
                    ObjectAnimator.ofFloat(view, "scaleX", 1.0f, ReboundConfig.SCALE_SMALL)
                val animator2 =
                    ObjectAnimator.ofFloat(view, "scaleY", 1.0f, ReboundConfig.SCALE_SMALL)

                // Animation Set
                val animatorSet = AnimatorSet()
                animatorSet.playTogether(animator, animator2)
                animatorSet.interpolator = interpolator
                animatorSet.duration = SCALE_DURATION
                animatorSet.start()
                downRawX = event.rawX
                downRawY = event.rawY
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                animatorSet.end()

                // The restore starts from whatever scale the view has now, so an UP partway
                // through the shrink grows back from there instead of jumping.
                val scaleX: Float = view.scaleX
                val scaleY: Float = view.scaleY
                val animator =
                    ObjectAnimator.ofFloat(view, "scaleX", scaleX, ReboundConfig.SCALE_NORMAL)
                val animator2 =
                    ObjectAnimator.ofFloat(view, "scaleY", scaleY, ReboundConfig.SCALE_NORMAL)

                // Animation Set
                val animatorSet = AnimatorSet()
                animatorSet.playTogether(animator, animator2)
                animatorSet.duration = restoreDuration
                animatorSet.start()
            }
            else -> {}
        }
        result
    }

    /**
     * Shared 4% press listener with no per-view fields besides narrowPressSets, so one instance
     * can serve many list items; it returns false, so each item's own click handling still runs.
     */
    @SuppressLint("ClickableViewAccessibility")
    var narrowTouchListenerPercent4: View.OnTouchListener = View.OnTouchListener { view, event ->
        var result = false
        val animatorSet = AnimatorSet()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val animator = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, NARROW_SCALE)
                val animator2 = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, NARROW_SCALE)

                // Animation Set
                val animatorSet = AnimatorSet()
                animatorSet.playTogether(animator, animator2)
                animatorSet.duration = SCALE_DURATION
                animatorSet.start()
                // The set is kept per view so the UP can end this exact set; the map holds views
                // weakly, so it does not keep recycled or detached items alive.
                narrowPressSets[view] = animatorSet
                downRawX = event.rawX
                downRawY = event.rawY
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                (narrowPressSets.remove(view) ?: animatorSet).end()

                // Ending the press set first snaps the scale to NARROW_SCALE. For example, an UP
                // 50 ms into the shrink reads 0.96 here rather than a mid value, and the restore
                // then runs 0.96 → 1.0 over 200 ms.
                val scaleX: Float = view.scaleX
                val scaleY: Float = view.scaleY
                val animator = ObjectAnimator.ofFloat(view, "scaleX", scaleX, 1.0f)
                val animator2 = ObjectAnimator.ofFloat(view, "scaleY", scaleY, 1.0f)

                // Animation Set
                val animatorSet = AnimatorSet()
                animatorSet.playTogether(animator, animator2)
                animatorSet.duration = SCALE_DURATION
                animatorSet.start()
            }
            else -> {}
        }
        result
    }

    @JvmStatic
    fun attachScaleTouchListener(targetViews: View, clickEnabled: Boolean = true) {
        // Scales and clicks the same view; with clickEnabled true, the listener performs the click
        // itself after the restore.
        targetViews.setOnTouchListener(ScaleAnimateTouchListener(targetViews, clickEnabled))
    }

    @JvmStatic
    fun attachScaleTouchListenerToView(
        scaleView: View?,
        view: View
    ) {
        // A null scale target leaves the view's touch listener unchanged.
        if (scaleView == null) return
        // Touches on view shrink scaleView, and the click goes to view with click dispatch always
        // enabled.
        view.setOnTouchListener(ScaleAnimateTouchListener2(scaleView, view, true))
    }

    @JvmStatic
    fun attachScaleTouchListenerToView(
        scaleView: View?,
        view: View,
        clickEnabled: Boolean = true
    ) {
        if (scaleView == null) return
        view.setOnTouchListener(
            ScaleAnimateTouchListener2(
                scaleView,
                view,
                clickEnabled
            )
        )
    }

    @JvmStatic
    fun attachScaleTouchListeners(vararg targetViews: View?) {
        targetViews.forEach {
            // Each non-null view gets its own listener instance, so presses on different views
            // don't block each other.
            it?.setOnTouchListener(
                if (it == null) null
                else ScaleAnimateTouchListener(it)
            )
        }
    }

    @JvmStatic
    fun attachScaleTouchListeners(
        targetViews: Array<View?>,
        clickEnabled: Boolean = true
    ) {
        targetViews.forEach {
            it?.setOnTouchListener(
                if (it == null) null
                else ScaleAnimateTouchListener(it, clickEnabled)
            )
        }
    }

    @JvmStatic
    fun attachSharedScaleTouchListener(
        scaleView: View?,
        vararg views: View?
    ) {
        if (scaleView == null) return
        // One listener serves all views: each of them scales and clicks scaleView and they share
        // pressed state, so a DOWN on another view is ignored until the first restore ends.
        val listener = ScaleAnimateTouchListener(scaleView)
        views.forEach { it?.setOnTouchListener(listener) }
    }

    /**
     * As above; with needAnim false the scale view is pressed and restored at once, without animating.
     */
    @JvmStatic
    @JvmName("attachSharedScaleTouchListenerAnim")
    fun attachSharedScaleTouchListener(
        scaleView: View?,
        vararg views: View?,
        needAnim: Boolean
    ) {
        if (scaleView == null) return
        val listener = ScaleAnimateTouchListener(scaleView, needAnim = needAnim)
        views.forEach { it?.setOnTouchListener(listener) }
    }

    @JvmStatic
    fun attachSharedScaleTouchListener(
        scaleView: View?,
        views: Array<View?>,
        clickEnabled: Boolean
    ) {
        if (scaleView == null) return
        // Same sharing as above, with click dispatch controlled by clickEnabled.
        val listener = ScaleAnimateTouchListener(scaleView, clickEnabled)
        views.forEach {
            it?.setOnTouchListener(if (it == null) null else listener)
        }
    }

    /** The shared narrow press listener (narrowTouchListenerPercent4) that list items set. */
    fun getNarrowTouchListener(): View.OnTouchListener = narrowTouchListenerPercent4

    /** Puts a view back to full size, as the restore animation leaves it after a touch. */
    @JvmStatic
    fun resetScale(view: View) {
        view.scaleX = 1.0f
        view.scaleY = 1.0f
    }

    /**
     * Switches the press scale of one view on (its scale touch listener) or off (no touch listener).
     */
    @JvmStatic
    fun setScaleEnabled(view: View, enabled: Boolean) {
        // Disabling clears any touch listener on the view, not only one set here; enabling
        // installs a new listener with click enabled.
        if (enabled) attachScaleTouchListener(view) else detachScaleTouchListeners(view)
    }

    @JvmStatic
    fun detachScaleTouchListeners(vararg targetViews: View?) {
        targetViews.forEach {
            // Passing null removes the listener, and null entries in targetViews are skipped.
            it?.setOnTouchListener(null)
        }
    }

    /**
     * Shrinks scaleView on DOWN, and on UP or CANCEL restores it and then dispatches the click to
     * scaleView itself. State runs DOWN (isPressed set) → UP (consumed set) → restore end (both
     * cleared), and a DOWN is ignored until that cycle finishes.
     */
    class ScaleAnimateTouchListener(
        private var scaleView: View,
        val clickEnabled: Boolean = true,
        val needAnim: Boolean = true
    ) :
        View.OnTouchListener {

        // 是否有手势抬起/被抬起的控件所消耗
        private var consumed = false
        /**
         * Wall-clock time of the accepted DOWN, compared with the long-press timeout when the
         * restore ends.
         */
        private var downTime: Long = 0

        /**
         * Current press animation; each accepted DOWN replaces it and UP ends it.
         */
        private var animatorSet = AnimatorSet()
        /**
         * Only read for logging.
         */
        private var animateDuration: Long = restoreDuration
        private var isPressed = false
        private var downRawX: Float = 0f
        private var downRawY: Float = 0f

        private val touchSlop: Int =
            ViewConfiguration.get(scaleView.context).scaledTouchSlop

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    YoliLog.debug(TAG, "ACTION_DOWN___rawX: ${motionEvent.x}, rawY: ${motionEvent.y}, downRawX: ${downRawX}, downRawY: ${downRawY}")
                    // A DOWN is skipped while a previous press is still pressed or animating, e.g.
                    // a second tap during the 295 ms restore, so the view isn't restarted from 1.0
                    // mid-restore and the pending click isn't reset.
                    if (!isPressed && !animatorSet.isStarted) {
                        consumed = false
                        downTime = System.currentTimeMillis()

                        val animator = ObjectAnimator.ofFloat(scaleView, "scaleX", 1.0f, NARROW_SCALE)
                        val animator2 = ObjectAnimator.ofFloat(scaleView, "scaleY", 1.0f, NARROW_SCALE)
                        animatorSet = AnimatorSet()
                        animatorSet.playTogether(animator, animator2)
                        animatorSet.interpolator = interpolator
                        // With needAnim false the duration is 0, so the view jumps straight to
                        // NARROW_SCALE.
                        animatorSet.duration = if (needAnim) SCALE_DURATION else 0
                        animatorSet.start()

                        isPressed = true
                        downRawX = motionEvent.x
                        downRawY = motionEvent.y
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    YoliLog.debug(TAG, "ACTION_MOVE___rawX: ${motionEvent.x}, rawY: ${motionEvent.y},downRawX: ${downRawX}, downRawY: ${downRawY}")
                }
                MotionEvent.ACTION_UP -> {
                    // Snaps the scale to NARROW_SCALE so the restore below always starts from the
                    // pressed size.
                    animatorSet.end()
                    YoliLog.debug(
                        TAG,
                        "ACTION_UP___rawX: ${motionEvent.x}, rawY: ${motionEvent.y},downRawX: $downRawX, downRawY: $downRawY, animateDuration: $animateDuration"
                    )
                    if (!consumed) {
                        // consumed becomes true only when clickEnabled is set; with it false, the
                        // UP returns false and the touched view handles the click on its own.
                        if (clickEnabled) consumed = true
                    }
                    if (consumed) {
                        // The touched view won't see this UP, so its pending long press and
                        // pressed state are cleared here to avoid a stray long click or a stuck
                        // pressed look.
                        view?.cancelLongPress()
                        view?.isPressed = false
                    }

                    // The click waits until the restore ends, and the elapsed time is read then,
                    // so it includes the restore. With a 400 ms long-press timeout, a 150 ms tap
                    // plus the 295 ms restore gives 445 ms, so a long-clickable view gets
                    // performLongClick.
                    scaleThenRun(scaleView) {
                        if (consumed && clickEnabled) {
                            if (scaleView.isLongClickable &&
                                (System.currentTimeMillis() - downTime) >= ViewConfiguration.getLongPressTimeout()
                            ) scaleView.performLongClick()
                            else scaleView.performClick()
                        }
                    }

                    // Returning true hides the UP from the touched view, so the click performed
                    // above is the only one.
                    return consumed
                }
                MotionEvent.ACTION_CANCEL -> {
                    // consumed was cleared on DOWN and is only set on UP, so a cancel normally
                    // just restores the scale and returns false without clicking.
                    scaleThenRun(scaleView) {
                        if (consumed && clickEnabled) {
                            if (scaleView.isLongClickable &&
                                (System.currentTimeMillis() - downTime) >= ViewConfiguration.getLongPressTimeout()
                            ) scaleView.performLongClick()
                            else scaleView.performClick()
                        }
                    }

                    return consumed
                }
                else -> {
                    // do nothing
                }
            }
            return false
        }

        /**
         * Animates scaleView from its current scale to 1.0, and when the animation ends runs block
         * and then clears consumed and isPressed. The flags are cleared after block so that block
         * still sees consumed, and clearing them is what lets the next DOWN through.
         */
        fun scaleThenRun(scaleView: View, block: () -> Unit) {
            val scaleX: Float = scaleView.scaleX
            val scaleY: Float = scaleView.scaleY
            val animatorSet = AnimatorSet()
            val animator0 = ObjectAnimator.ofFloat(scaleView, "scaleX", scaleX, ReboundConfig.SCALE_NORMAL)
            val animator1 = ObjectAnimator.ofFloat(scaleView, "scaleY", scaleY, ReboundConfig.SCALE_NORMAL)
            animatorSet.playTogether(animator0, animator1)
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    block()
                    consumed = false
                    isPressed = false
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            animatorSet.duration = if (needAnim) restoreDuration else 0
            animatorSet.start()
        }

        /**
         * Later presses animate and click the new view instead.
         */
        fun updateScaleView(view: View) {
            scaleView = view
        }

    }

    /**
     * Same press cycle as ScaleAnimateTouchListener, but scaleView is animated while clickView
     * receives the click or long click, and animation always runs.
     */
    class ScaleAnimateTouchListener2(
        private val scaleView: View,
        val clickView: View,
        val clickEnabled: Boolean
    ) :
        View.OnTouchListener {

        // 是否有手势抬起/被抬起的控件所消耗
        private var consumed = false
        private var downTime: Long = 0

        private var animatorSet = AnimatorSet()
        private var animateDuration: Long = restoreDuration
        private var pressed = false
        private var downRawX: Float = 0f
        private var downRawY: Float = 0f

        private val touchSlop: Int =
            ViewConfiguration.get(scaleView.context).scaledTouchSlop

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (DEBUG) YoliLog.debug(TAG, "ACTION_DOWN___x: ${motionEvent.x}, y: ${motionEvent.y}, downRawX: ${downRawX}, downRawY: ${downRawY}")
                    // Same gate as the other listener: a DOWN during a running press or before the
                    // restore ends is ignored.
                    if (!pressed && !animatorSet.isStarted) {
                        consumed = false
                        downTime = System.currentTimeMillis()

                        val animator = ObjectAnimator.ofFloat(scaleView, "scaleX", 1.0f, NARROW_SCALE)
                        val animator2 = ObjectAnimator.ofFloat(scaleView, "scaleY", 1.0f, NARROW_SCALE)
                        animatorSet = AnimatorSet()
                        animatorSet.playTogether(animator, animator2)
                        animatorSet.interpolator = interpolator
                        animatorSet.duration = SCALE_DURATION
                        animatorSet.start()

                        pressed = true
                        downRawX = motionEvent.x
                        downRawY = motionEvent.y
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    if (DEBUG) YoliLog.debug(TAG, "ACTION_MOVE___x: ${motionEvent.x}, y: ${motionEvent.y},downRawX: ${downRawX}, downRawY: ${downRawY}")
                }
                MotionEvent.ACTION_UP -> {
                    animatorSet.end()
                    if (DEBUG) {
                        YoliLog.debug(TAG, "ACTION_UP___x: ${motionEvent.x}, y: ${motionEvent.y},downRawX: $downRawX, downRawY: $downRawY, animateDuration: $animateDuration")
                    }
                    if (!consumed) {
                        if (clickEnabled) consumed = true
                    }
                    if (consumed) {
                        view?.cancelLongPress()
                        view?.isPressed = false
                    }

                    // The click goes to clickView, not the touched view, and long-press timing
                    // includes the restore as in ScaleAnimateTouchListener.
                    scaleThenRun(scaleView) {
                        if (consumed && clickEnabled) {
                            if (clickView.isLongClickable &&
                                (System.currentTimeMillis() - downTime) >= ViewConfiguration.getLongPressTimeout()
                            ) clickView.performLongClick()
                            else clickView.performClick()
                        }
                    }

                    return consumed
                }
                MotionEvent.ACTION_CANCEL -> {
                    scaleThenRun(scaleView) {
                        if (consumed && clickEnabled) {
                            if (clickView.isLongClickable &&
                                (System.currentTimeMillis() - downTime) >= ViewConfiguration.getLongPressTimeout()
                            ) clickView.performLongClick()
                            else clickView.performClick()
                        }
                    }

                    return consumed
                }
                else -> {
                    // do nothing
                }
            }
            return false
        }

        /**
         * Restores scaleView to 1.0 over restoreDuration, then runs block and clears consumed and
         * pressed so the next DOWN is accepted.
         */
        fun scaleThenRun(scaleView: View, block: () -> Unit) {
            val scaleX: Float = scaleView.scaleX
            val scaleY: Float = scaleView.scaleY
            val animatorSet = AnimatorSet()
            val animator0 = ObjectAnimator.ofFloat(scaleView, "scaleX", scaleX, ReboundConfig.SCALE_NORMAL)
            val animator1 = ObjectAnimator.ofFloat(scaleView, "scaleY", scaleY, ReboundConfig.SCALE_NORMAL)
            animatorSet.playTogether(animator0, animator1)
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    block()
                    consumed = false
                    pressed = false
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            animatorSet.duration = restoreDuration
            animatorSet.start()
        }

    }

    // Currently a no-op.
    private fun runAfterAnimation(block: () -> Unit) {
    }

}

/**
 * Scale values for scaleTouchListener and the restore animations: SCALE_SMALL is a 10% shrink and
 * SCALE_NORMAL is full size.
 */
internal object ReboundConfig {
    const val SCALE_NORMAL = 1.0f
    const val SCALE_SMALL = 0.9f
}
