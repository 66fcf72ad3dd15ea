package com.heytap.yoli.component.utils

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat

/** The status bar of the pages that draw under it. */
object WindowStatusBar {

    /**
     * The default immersive look: content laid out under a transparent status bar, with dark
     * icons on the light theme and light icons in dark mode.
     */
    @JvmStatic
    fun applyImmersiveDefault(activity: Activity) {
        val window = activity.window ?: return
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars =
            !DarkModeUtils.isDarkMode(activity)
    }
}
