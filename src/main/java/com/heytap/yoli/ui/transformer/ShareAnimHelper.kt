/*
 * Drives a shared-element transition between two activities that both tag their shared view with
 * the same fixed transition name. The launching activity calls startShareActivity, which attaches
 * logging and exit listeners to its own window and stores the return callback in this singleton.
 * The launched activity calls setupShareEnterTransition, which installs ChangeBounds enter and
 * return transitions whose durations depend on the fold state. When the launched activity's return
 * transition runs, ReturnListener reports to the callback stored by the launcher, so
 * startShareActivity must run first, and clearReturnCallback drops that reference. Each listener
 * removes itself from its transition when that transition ends.
 */
package com.heytap.yoli.ui.transformer

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.transition.ChangeBounds
import android.transition.Transition
import android.view.View
import android.view.animation.PathInterpolator
import app.log4.YoliLog
import com.heytap.yoli.component.utils.isFoldDevice
import com.heytap.yoli.component.utils.isFolded

object ShareAnimHelper {

    private const val TAG = "ShareAnimHelper"
    const val DURATION_DEFAULT = 300L

    private const val DURATION_SHORT = 250L    // Default enter and return duration
    private const val DURATION_MEDIUM = 300L   // Unfolded enter duration
    private const val DURATION_LONG = 350L     // Unfolded return duration

    private const val SHARE_ELEMENT_NAME = "share_name_pic"
    /**
     * Cubic Bézier easing with control points (0.3, 0) and (0.1, 1).
     */
    private val SHARE_INTERPOLATOR = PathInterpolator(0.3f, 0f, 0.1f, 1f)

    /**
     * Set by startShareActivity, read by ReturnListener when the return transition starts and
     * ends, and nulled by clearReturnCallback. A later startShareActivity call replaces it, so
     * only the most recent launch's callback is reported.
     */
    private var returnCallback: ((isStart: Boolean) -> Unit)? = null

    fun startShareActivity(
        mActivity: Activity,
        mIntent: Intent,
        mShareView: View,
        mOnShareExitCallback: (isStart: Boolean) -> Unit,
        mOnShareReturnCallback: (isStart: Boolean) -> Unit
    ) {
        // Fixed transition name shared by both activities
        mShareView.transitionName = SHARE_ELEMENT_NAME
        returnCallback = mOnShareReturnCallback

        val activityOptions = ActivityOptions.makeSceneTransitionAnimation(
            mActivity, mShareView, mShareView.transitionName
        )

        // Monitor enter
        mActivity.window?.sharedElementEnterTransition?.apply {
            // EnterListener equality is by activity identity, so removing a fresh instance drops
            // one added by an earlier call for the same activity, and repeated launches keep a
            // single logging listener.
            removeListener(EnterListener(mActivity))
            addListener(EnterListener(mActivity))
        }
        // Monitor exit
        mActivity.window?.sharedElementExitTransition?.addListener(ExitListener(mOnShareExitCallback, mActivity))

        // The options bundle carries the shared view and its name, which starts this window's
        // shared-element exit transition and with it ExitListener.
        mActivity.startActivity(mIntent, activityOptions.toBundle())
    }

    fun setupShareEnterTransition(
        mActivity: Activity,
        mShareView: View,
        mOnShareEnterCallback: (isStart: Boolean) -> Unit
    ) {
        // Fixed transition name shared by both activities
        mShareView.transitionName = SHARE_ELEMENT_NAME
        // Fresh ChangeBounds objects replace the window's transitions before the durations and
        // listeners below are applied, so those settings land on these objects.
        mActivity.window?.apply {
            sharedElementEnterTransition = ChangeBounds()
            sharedElementReturnTransition = ChangeBounds()
        }

        // 根据折叠状态设置动画参数
        val (enterDuration, returnDuration) = if (isFoldDevice() && !isFolded(mActivity)) {
            // An unfolded fold device gets enter 300 ms and return 350 ms; a folded or ordinary
            // device gets 250 ms both ways.
            DURATION_MEDIUM to DURATION_LONG
        } else {
            DURATION_SHORT to DURATION_SHORT
        }

        mActivity.window?.apply {
            // 入场动画：ChangeBounds（共享元素变换）
            sharedElementEnterTransition?.apply {
                duration = enterDuration
                interpolator = SHARE_INTERPOLATOR
            }

            // 返回动画：ChangeBounds（共享元素变换）
            sharedElementReturnTransition?.apply {
                duration = returnDuration
                interpolator = SHARE_INTERPOLATOR
            }
        }

        // Monitor enter
        mActivity.window?.sharedElementEnterTransition?.addListener(
            EnterCallbackListener(mOnShareEnterCallback, mActivity)
        )
        mActivity.window?.sharedElementReturnTransition?.addListener(ReturnListener(mActivity))
    }

    /**
     * After this, ReturnListener invokes nothing until startShareActivity stores a new callback.
     */
    fun clearReturnCallback() {
        returnCallback = null
    }

    class EnterListener(private val activity: Activity?) : Transition.TransitionListener {
        /**
         * Equality by activity reference, with hashCode taken from the same activity, lets the
         * remove-then-add in startShareActivity find an earlier instance.
         */
        override fun equals(other: Any?): Boolean = other is EnterListener && other.activity === activity

        override fun hashCode(): Int = activity?.hashCode() ?: 0

        override fun onTransitionStart(transition: Transition?) {
            YoliLog.debug(TAG, "sharedElementEnterTransition onTransitionStart.")
        }

        override fun onTransitionEnd(transition: Transition?) {
            YoliLog.debug(TAG, "sharedElementEnterTransition onTransitionEnd.")
            // Removing itself on end means this logging listener fires for one run only.
            activity?.window?.sharedElementEnterTransition?.removeListener(this)
        }

        override fun onTransitionCancel(transition: Transition?) {}

        override fun onTransitionPause(transition: Transition?) {}

        override fun onTransitionResume(transition: Transition?) {}
    }

    /**
     * Forwards the launching window's exit transition to the caller: true on start, false on end,
     * after which it unsubscribes so a later launch does not fire it again.
     */
    class ExitListener(
        private val callback: ((isStart: Boolean) -> Unit),
        private val activity: Activity?
    ) : Transition.TransitionListener {
        override fun onTransitionStart(transition: Transition?) {
            YoliLog.debug(TAG, "sharedElementExitTransition onTransitionStart.")
            callback(true)
        }

        override fun onTransitionEnd(transition: Transition?) {
            YoliLog.debug(TAG, "sharedElementExitTransition onTransitionEnd.")
            callback(false)
            activity?.window?.sharedElementExitTransition?.removeListener(this)
        }

        override fun onTransitionCancel(transition: Transition?) {}

        override fun onTransitionPause(transition: Transition?) {}

        override fun onTransitionResume(transition: Transition?) {}
    }

    /**
     * Same pattern for the launched activity's enter transition: callback(true) on start,
     * callback(false) on end, then self-removal.
     */
    class EnterCallbackListener(
        private val callback: ((isStart: Boolean) -> Unit),
        private val activity: Activity?
    ) : Transition.TransitionListener {
        override fun onTransitionStart(transition: Transition?) {
            YoliLog.debug(TAG, "getSharedElementEnterTransition onTransitionStart.")
            callback(true)
        }

        override fun onTransitionEnd(transition: Transition?) {
            YoliLog.debug(TAG, "getSharedElementEnterTransition onTransitionEnd.")
            callback(false)
            activity?.window?.sharedElementEnterTransition?.removeListener(this)
        }

        override fun onTransitionCancel(transition: Transition?) {}

        override fun onTransitionPause(transition: Transition?) {}

        override fun onTransitionResume(transition: Transition?) {}
    }

    /**
     * Reads the shared returnCallback at each event instead of holding its own, so it reports to
     * whichever callback startShareActivity stored last, or to nothing after clearReturnCallback.
     */
    class ReturnListener(private val activity: Activity?) : Transition.TransitionListener {
        override fun onTransitionStart(transition: Transition?) {
            YoliLog.debug(TAG, "sharedElementReturnTransition onTransitionStart.")
            returnCallback?.invoke(true)
        }

        override fun onTransitionEnd(transition: Transition?) {
            YoliLog.debug(TAG, "sharedElementReturnTransition onTransitionEnd.")
            returnCallback?.invoke(false)
            activity?.window?.sharedElementReturnTransition?.removeListener(this)
        }

        override fun onTransitionCancel(transition: Transition?) {}

        override fun onTransitionPause(transition: Transition?) {}

        override fun onTransitionResume(transition: Transition?) {}
    }
}
