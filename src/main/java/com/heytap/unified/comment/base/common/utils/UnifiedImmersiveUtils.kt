/*
 * Keeps an activity's system bars in step with the system night mode by changing window state
 * only: the decor view's systemUiVisibility bits and the status and navigation bar colors.
 * fitDarkMode reads the mode once with isDarkMode and then uses that one value to set the
 * status-bar icon flag and the navigation bar color. It hides the status bar last, and only on
 * request. setStatusBarColor is a separate entry point that sets the bar color and the icon flag
 * together. Nothing is cached, so each call reacts to the current configuration.
 */
package com.heytap.unified.comment.base.common.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt

class UnifiedImmersiveUtils {

    companion object {
        /**
         * Used as the icon-tint flag by invertStatusBarColor on releases below O_MR1.
         */
        const val SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT = 16

        fun fitDarkMode(activity: Activity, hideStatusBar: Boolean = false) {
            val isDarkMode = isDarkMode(activity)
            val decorView = activity.window.decorView

            // Night mode asks for white status-bar text, which clears the light flag; day mode
            // sets it.
            invertStatusBarColor(decorView, isDarkMode)
            setWindowNavigationBarColor(activity, isDarkMode)
            if (hideStatusBar) {
                hideStatusBar(activity)
            }
        }

        fun hideStatusBar(activity: Activity) {
            val window = activity.window
            var visibility = window.decorView.systemUiVisibility
            // OR keeps the icon flag and any other bits already on the decor view.
            visibility = visibility or View.SYSTEM_UI_FLAG_FULLSCREEN
            window.decorView.systemUiVisibility = visibility
            window.statusBarColor = Color.TRANSPARENT
        }

        /**
         * 白天是黑色状态,夜间是白色状态
         */
        fun invertStatusBarColor(decor: View, makeTextColorWhite: Boolean) {
            val systemUiVisibility = decor.systemUiVisibility
            val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT
            }
            // Infix and binds tighter than !=, so this tests whether the chosen flag bit is set.
            val isWhiteForeground = systemUiVisibility and flag != 0
            // Returns early when the bit already matches the request. For example, white text
            // requested with the bit clear gives true == true, and the method writes nothing.
            if (makeTextColorWhite == !isWhiteForeground) {
                return
            }

            if (!makeTextColorWhite) {
                decor.systemUiVisibility = systemUiVisibility or flag
            } else {
                decor.systemUiVisibility = systemUiVisibility and flag.inv()
            }
        }

        /**
         * Only UI_MODE_NIGHT_YES counts as dark; NIGHT_NO and NIGHT_UNDEFINED both give false.
         */
        fun isDarkMode(context: Context): Boolean {
            val uiMode = context.resources.configuration.uiMode
            return when (uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_YES -> true
                else -> false
            }
        }

        @Suppress("DEPRECATION")
        fun setStatusBarColor(activity: Activity, @ColorInt color: Int, darkMode: Boolean) {
            val window = activity.window
            window.statusBarColor = color
            val decorView = window.decorView

            val vis = decorView.systemUiVisibility
            val mask = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            // darkMode true clears the light flag for light icons, and false sets it. This always
            // uses the platform flag, whatever the release.
            val newVis = if (darkMode) vis and mask.inv() else vis or mask
            decorView.systemUiVisibility = newVis
        }

        fun setWindowNavigationBarColor(activity: Activity, isDark: Boolean) {
            activity.window.apply {
                // The window must own its system bar backgrounds for navigationBarColor to be
                // drawn.
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                if (isDark) {
                    navigationBarColor = Color.BLACK
                } else {
                    navigationBarColor = Color.WHITE
                }
            }
        }
    }

}
