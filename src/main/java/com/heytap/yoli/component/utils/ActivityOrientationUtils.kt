package com.heytap.yoli.component.utils

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Screen orientation of pages that are portrait on phones but may turn on wide screens, and the
 * full-screen (system bars hidden) mode.
 */
object ActivityOrientationUtils {

    /** Wide layouts (tablets, unfolded screens) follow the device: the orientation is left free. */
    @JvmStatic
    fun applyForWideScreen(activity: Activity?) {
        setOrientation(activity, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
    }

    /** Narrow (phone) layouts stay portrait. */
    @JvmStatic
    fun applyForNarrowScreen(activity: Activity?) {
        setOrientation(activity, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }

    /** The starting orientation of a page: free on large screens, portrait on phones. */
    @JvmStatic
    fun initOrientation(activity: Activity?) {
        if (isLargeScreen()) {
            applyForWideScreen(activity)
        } else {
            applyForNarrowScreen(activity)
        }
    }

    /** Hides the status and navigation bars; a swipe from the edge shows them for a while. */
    @JvmStatic
    fun enterFullscreen(activity: Activity?) {
        val window = activity?.window ?: return
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(window, window.decorView).apply {
            hide(WindowInsetsCompat.Type.systemBars())
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    private fun setOrientation(activity: Activity?, orientation: Int) {
        if (activity == null || activity.isFinishing || activity.requestedOrientation == orientation) {
            return
        }
        activity.requestedOrientation = orientation
    }
}
