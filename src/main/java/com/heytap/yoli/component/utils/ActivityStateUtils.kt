package com.heytap.yoli.component.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper

/**
 * Whether an activity can still show UI, and dismissing dialogs without crashing once their
 * window is gone. A null activity counts as gone.
 */
object ActivityStateUtils {

    /** Not null, not finishing and not destroyed. */
    @JvmStatic
    fun isActivityAlive(activity: Activity?): Boolean =
        activity != null && !activity.isFinishing && !activity.isDestroyed

    /** The activity behind [context] (unwrapping context wrappers) is alive. */
    @JvmStatic
    fun isActivityAlive(context: Context?): Boolean = isActivityAlive(findActivity(context))

    @JvmStatic
    fun isAlive(activity: Activity?): Boolean = isActivityAlive(activity)

    @JvmStatic
    fun isActivityValid(activity: Activity?): Boolean = isActivityAlive(activity)

    @JvmStatic
    fun isActivityDestroyed(activity: Activity?): Boolean = activity == null || activity.isDestroyed

    @JvmStatic
    fun isActivityFinishing(activity: Activity?): Boolean =
        activity == null || activity.isFinishing || activity.isDestroyed

    /**
     * Dismisses [dialog] if it is showing and its window can still be removed: the activity it
     * belongs to is alive. A dismiss on a destroyed activity's window would throw.
     */
    @JvmStatic
    fun dismissSafely(activity: Activity?, dialog: Dialog?) {
        if (dialog == null || !dialog.isShowing || !isActivityAlive(activity)) {
            return
        }
        try {
            dialog.dismiss()
        } catch (e: IllegalArgumentException) {
            // the window was already detached
        }
    }

    /** Dismisses [dialog], checking the activity it was created with. */
    @JvmStatic
    fun dismissSafely(dialog: Dialog?) {
        if (dialog == null) {
            return
        }
        val activity = findActivity(dialog.context)
        if (activity == null) {
            if (dialog.isShowing) {
                try {
                    dialog.dismiss()
                } catch (e: IllegalArgumentException) {
                }
            }
            return
        }
        dismissSafely(activity, dialog)
    }

    @JvmStatic
    fun dismissDialogSafely(activity: Activity?, dialog: Dialog?) = dismissSafely(activity, dialog)

    @JvmStatic
    fun dismissDialog(activity: Activity?, dialog: Dialog?) = dismissSafely(activity, dialog)

    private fun findActivity(context: Context?): Activity? {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) {
                return current
            }
            current = current.baseContext
        }
        return null
    }
}
