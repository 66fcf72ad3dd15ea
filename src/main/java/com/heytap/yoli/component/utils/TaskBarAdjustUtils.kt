/*
 * Adapts an activity's root view and navigation bar when the launcher taskbar is on.
 * adjustNavigationBar checks, in order: API level 33 or higher, taskbar enabled, not a car
 * display, and hidden navigation enabled. Failing the last check only sets fitsSystemWindows.
 * Otherwise it styles the window and navigation bar, then installs an insets listener that
 * recomputes the top padding and bar color on each insets dispatch. The taskbar flag and the
 * navigation setting are read again at every step, not cached.
 */
package com.heytap.yoli.component.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.WindowInsets
import androidx.annotation.RequiresApi
import androidx.core.view.WindowCompat
import com.heytap.yoli.component.R
import com.oplus.coreapp.appfeature.AppFeatureProviderUtils
import app.common3.BuildFlags
import app.log4.YoliLog

object TaskBarAdjustUtils {

    private const val TAG = "TaskBarAdjustUtils"

    private const val TASKBAR_ENABLE_KEY = "com.android.launcher.TASKBAR_ENABLE"
    private const val CAR_DISPLAY_NAME = "Mirage_car_display"
    private const val CAR_DISPLAY_MIN_ID = 10000

    /**
     * Values of the hide_navigationbar_enable secure setting that count as hidden navigation.
     */
    private const val NAV_MODE_GESTURE = 2
    private const val NAV_MODE_HIDDEN = 3

    @JvmStatic
    fun isTaskbarEnabled(context: Context): Boolean {
        return AppFeatureProviderUtils.t(context.contentResolver, TASKBAR_ENABLE_KEY)
    }

    @JvmStatic
    fun isHideNavigationEnabled(context: Context): Boolean {
        // Defaults to 0 when the setting is absent, which counts as not hidden; only 2 or 3 return
        // true.
        val mode = Settings.Secure.getInt(
            context.contentResolver,
            "hide_navigationbar_enable",
            0
        )

        return mode == NAV_MODE_GESTURE || mode == NAV_MODE_HIDDEN
    }

    @JvmStatic
    fun adjustNavigationBar(activity: Activity, view: View?, isListTab: Boolean) {

        // This API 33 check also covers the API 30 requirement of the private helpers called
        // below.
        if (view == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return

        if (!isTaskbarEnabled(activity)) {
            return
        }

        // 车机不做处理
        if (isCarDeviceDisplay(activity)) {
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "adjustNavigationBar isCarDeviceDisplay")
            }
            return
        }

        if (!TaskBarAdjustUtils.isHideNavigationEnabled(activity)) {
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "adjustNavigationBar gesture not -- activity: $activity")
            }
            view.fitsSystemWindows = true // 设置 fitsSystemWindows，以便 View 能够为系统 BAR 留出空间
            return
        }

        // The bar color set here is set again on every insets dispatch by applyWindowInsets.
        applyNavigationBarStyle(view, activity)

        setupWindowInsetsListener(activity, view, isListTab)

        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "adjustNavigationBar -- activity: $activity, view: $view")
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private fun applyNavigationBarStyle(view: View, activity: Activity) {
        // 给底部的视图设置 fitsSystemWindows，以便它能为系统的 BAR 留出空间
        view.fitsSystemWindows = true
        val window = activity.window
        // With no window, only fitsSystemWindows is set and the bar is left unstyled.
        if (window == null) {
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "adjustNavigationBar window == null")
            }
            return
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Stops the system from drawing its own contrast scrim over the bar, so the color set
            // next is shown as is.
            window.isNavigationBarContrastEnforced = false
        }

        setNavigationBarColor(activity)

        // 设置 SYSTEM_UI_FLAG_IMMERSIVE 来保证底部 View 的和导航栏没有交集
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private fun getNavigationBarBottomInset(activity: Activity): Int {
        // Reads the navigation bar's bottom inset from the current window metrics, ignoring
        // visibility, so a hidden bar still reports its size.
        return activity.windowManager.currentWindowMetrics.windowInsets.getInsetsIgnoringVisibility(
            WindowInsets.Type.navigationBars()
        ).bottom
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private fun isCarDeviceDisplay(activity: Activity): Boolean {
        activity.display?.let {
            val curId = it.displayId
            val curName = it.name
            // Both conditions must hold: display id at least CAR_DISPLAY_MIN_ID and name exactly
            // CAR_DISPLAY_NAME. An activity with no display counts as not a car display.
            return curId >= CAR_DISPLAY_MIN_ID && TextUtils.equals(curName, CAR_DISPLAY_NAME)
        } ?: return false
    }


    @RequiresApi(Build.VERSION_CODES.R)
    private fun setupWindowInsetsListener(activity: Activity, view: View, isListTab: Boolean) {
        // Turning off decor fitting lets content draw under the system bars and leaves inset
        // handling to the listener below.
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        view.setOnApplyWindowInsetsListener { v, insets ->
            applyWindowInsets(activity, isListTab, v, insets)
        }
    }


    private fun applyWindowInsets(
        activity: Activity,
        isListTab: Boolean,
        view: View,
        insets: WindowInsets
    ): WindowInsets {
        val context = view.context
        // The setting is re-read on each dispatch; if hidden navigation is now off, padding is
        // left as it was and the insets pass through.
        if (!isHideNavigationEnabled(context)) {
            return insets
        }
        val statusBarHeight = insets.getInsetsIgnoringVisibility(WindowInsets.Type.statusBars()).top

        // With the taskbar on, the top padding is the StatusBarHelper height for a list tab and 0
        // otherwise. With it off, the status bar inset read above is used. Left, right and bottom
        // padding are always reset to 0.
        if (isTaskbarEnabled(activity)) {
            val height = if (!isListTab){
                0
            }else{
                StatusBarHelper.getStatusBarHeight(context)
            }
            view.setPadding(0, height, 0, 0)

            setNavigationBarColor(activity)
        } else {
            view.setPadding(0, statusBarHeight, 0, 0)
        }

        // Insets are returned without being consumed, so child views still receive them.
        return insets
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private fun setNavigationBarColor(activity: Activity) {

        val window = activity.window ?: return
        if (isTaskbarEnabled(activity)) {

            val navigationBarHeight = getNavigationBarBottomInset(activity)
            // A bottom inset taller than the s35 dimension gets the taskbar color; a shorter
            // inset, or a disabled taskbar, falls through to black.
            val status = navigationBarHeight > activity.resources.getDimensionPixelSize(R.dimen.s35)
            if (status) {
                window.navigationBarColor =
                    activity.resources.getColor(R.color.taskbar_navigation_bar_color)
                return
            }
        }

        window.navigationBarColor = activity.resources.getColor(R.color.black)
    }
}
