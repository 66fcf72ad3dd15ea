@file:JvmName("UiStateExtKt")

package com.heytap.yoli.component.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.ViewGroup
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

/** Whether the app shows in dark mode for this context. */
fun Context.isDarkMode(): Boolean = DarkModeUtils.isDarkMode(this)

/**
 * Whether the content drawn for this context should use the dark style: see
 * [DarkModeUtils.checkDarkMode] for the immersive and dark-immersive cases.
 */
fun Context.checkDarkMode(immersive: Boolean, darkImmersive: Boolean): Boolean =
    DarkModeUtils.checkDarkMode(this, immersive, darkImmersive)

/** Whether the window of this activity is a full-screen one (status bar hidden). */
val Activity?.isFullScreenWindow: Boolean
    get() = this != null && ScreenUtils2.isFullScreenWindow(this)

/** Whether [index] is a position of this list. */
fun Collection<*>?.isValidIndex(index: Int): Boolean = this != null && index >= 0 && index < size

/** Runs [block] unless a call went through less than the interval of [config] ago. */
fun runThrottled(config: FastCallConfig, block: () -> Unit) = FastCallUtil.runThrottled(config, block)

/**
 * The status bar of a page with an edit mode: in edit mode it takes the window background colour
 * (the edit bar lies under it), otherwise it is transparent over the page's own title bar.
 */
fun Activity.setStatusBarColor(isEditMode: Boolean) {
    val color = if (isEditMode) {
        val value = TypedValue()
        if (theme.resolveAttribute(android.R.attr.colorBackground, value, true) &&
            value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT
        ) value.data else Color.WHITE
    } else {
        Color.TRANSPARENT
    }
    SystemBarUtils.setStatusBarColor(this, color)
}

/**
 * Animates the layout changes that entering or leaving edit mode makes next (the edit bars that
 * show or hide, the list that resizes).
 */
@Suppress("UNUSED_PARAMETER")
fun animateEditModeTransition(activity: Activity, isEditMode: Boolean) {
    val root = activity.window?.decorView as? ViewGroup ?: return
    TransitionManager.beginDelayedTransition(root, AutoTransition())
}
