/*
 * Shows a tooltip bubble beside an anchor view, then re-shows it from a task posted on that anchor
 * and dismisses it three seconds later before running a caller-supplied action. showBubble builds
 * a fresh COUIToolTips and a BubbleDismissTask that both hold the same tooltip. dismissBubble
 * removes the pending task from its anchor and drops both references. The helper keeps one bubble
 * at a time, so each showBubble call first dismisses the previous tooltip.
 */
package com.heytap.longvideo.framework.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import com.garberex.appcompat.tooltips.COUIToolTips
import io.reactivex.functions.Action
import app.log4.YoliLog

class FilmBubbleHelper {

    companion object {
        const val tag = "FilmBubbleHelper"
    }

    private var tooltip: COUIToolTips? = null //气泡
    /**
     * Task from the latest showBubble call, kept so dismissBubble can remove it from the anchor it
     * was posted on.
     */
    private var dismissTask: BubbleDismissTask? = null

    /**
     * Runs once on the anchor's message queue after showBubble, shows the bubble again if the
     * anchor and its activity are still usable, then schedules the dismissal and the action.
     */
    class BubbleDismissTask constructor(
        @JvmField val anchor: View,
        @JvmField var tooltip: COUIToolTips?,
        @JvmField val action: Action
    ) : Runnable {
        @JvmField
        val delayMillis: Long = 3000
        /**
         * Walks the ContextWrapper chain through baseContext until it finds an Activity; returns
         * null once it reaches a context that is not a wrapper.
         */
        fun findActivity(view: View): Activity? {
            var context = view.context
            while (context is ContextWrapper) {
                if (context is Activity) {
                    return context
                }
                context = context.baseContext
            }
            return null
        }

        /**
         * Each guard returns before anything is shown, so a detached or hidden anchor, or a
         * finishing or destroyed activity, skips the preference write, the dismissal and the
         * action as well.
         */
        override fun run() {
            // 未挂载到窗口或不可见时不显示
            if (anchor.windowToken == null) return
            if (anchor.visibility != View.VISIBLE) return
            val activity = findActivity(anchor) ?: return
            if (activity.isFinishing || activity.isDestroyed) return
            tooltip?.showWithDirection(
                anchor,
                128
            )
            // Written only after the tooltip is shown, so the flag is cleared only when the bubble
            // actually appeared.
            PreferenceHelper.getInstance()
                .putBoolean("local_is_first_show_new_hint", false)
            // This delayed block is a separate Runnable from the task, and it clears only the
            // task's own tooltip reference, not the helper's field.
            anchor.postDelayed({
                YoliLog.debug(tag, "showBubble delay dismiss")
                tooltip?.dismiss()
                tooltip = null
                // Any exception from the caller's action is discarded after the bubble has been
                // dismissed.
                try {
                    action.run()
                } catch (e: Exception) {
                }
            }, this.delayMillis)
        }
    }

    fun dismissBubble() {
        YoliLog.debug(tag, "clearTabBubble")
        this.dismissTask?.let {
            it.anchor.removeCallbacks(it)
        }
        this.tooltip?.dismiss()
        this.tooltip = null
        this.dismissTask = null
    }

    fun showBubble(context: Context, bubbleAnchor: View, bubbleContent: String, action: Action) {
        YoliLog.debug(tag, "showBubble 1")
        dismissTask?.let {
            bubbleAnchor.removeCallbacks(it)
        }
        tooltip?.dismiss()
        // A new tooltip is created on every call; the old one was dismissed just above.
        tooltip = COUIToolTips(context)
        tooltip?.setDismissOnTouchOutside(true)
        bubbleContent.let { tooltip?.setContent(it) }
        tooltip?.showWithDirection(
            bubbleAnchor,
            4
        )
        // The task receives the same tooltip instance the helper holds, so either side can dismiss
        // it.
        dismissTask = BubbleDismissTask(bubbleAnchor, tooltip, action)
        // A posted task is removed from the anchor by showBubble on the next call, and by
        // dismissBubble.
        bubbleAnchor.post(this.dismissTask as Runnable)
    }
}
