/*
 * Measures screen, window and system bar sizes for an activity or for the application, works out
 * orientation and full-screen state, sets system UI flags and requested orientation, and places a
 * floating bubble next to a target view. Device size comes from the maximum window metrics or the
 * real display size. App size comes from the current window metrics, or from the display size or
 * the measured decor view. The full-screen and full-width checks compare these two sizes.
 * Navigation bar height combines a platform dimen with the hasNavigationBar and hasSystemBars
 * checks. Click throttling keeps a single lastClickTime shared by every caller.
 */
package com.heytap.yoli.component.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.AppContextHolder
import app.common3.BuildFlags
import app.log4.YoliLog
import com.heytap.common.utils.getPx
import com.heytap.yoli.component.extendskt.getActivity
import io.reactivex.functions.Action
import kotlin.math.abs

object ScreenUtils3 {

    private const val TAG = "NewScreenUtils"

    /**
     * Width and height of a view plus its offset from an ancestor; computeViewOffset adds to x and
     * y at each step up the parent chain.
     */
    class ViewBounds {
        var x = 0
        var y = 0
        var width = 0
        var height = 0
    }

    @JvmStatic
    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    fun getStatusBarHeight(context: Context?): Int {
        if (context == null) return 0
        return try {
            val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (id > 0) {
                context.resources.getDimensionPixelSize(id)
            } else {
                0
            }
        } catch (e: Throwable) {
            YoliLog.error("NewScreenUtils", "getStatusBarHeight error: " + e.localizedMessage)
            0
        }
    }

    @JvmStatic
    @SuppressLint("DiscouragedApi")
    fun getNavigationBarHeight(context: Context?): Int {
        if (context == null) return 0
        return try {
            // The dimen name follows the context's current orientation, not whether a bar is
            // actually shown.
            val identifier: String = if (isContextPortrait(context)) {
                "navigation_bar_height"
            } else {
                "navigation_bar_height_landscape"
            }
            val navi = context.resources.getIdentifier(
                identifier,
                "dimen",
                "android"
            )
            var height = 0
            if (navi > 0) {
                height = context.resources.getDimensionPixelSize(navi)
                // A found dimen is returned at once, even when the bar is hidden; the insets path
                // below runs only when the resource is missing.
                return height
            }
            // Without an activity there is no decor view to read insets from, so 0 is returned;
            // null root insets also leave the height at 0.
            val activity = context.getActivity() ?: return height
            val insets =
                ViewCompat.getRootWindowInsets(activity.window.decorView)?.getInsets(
                    WindowInsetsCompat.Type.navigationBars()
                )
            if (insets != null) {
                height = insets.bottom
            }
            height
        } catch (e: Throwable) {
            YoliLog.error("NewScreenUtils", "getNavigationBarHeight error: " + e.localizedMessage)
            0
        }
    }

    @JvmStatic
    fun isWithinThrottle(delay: Long): Boolean {
        val curTime = System.currentTimeMillis()
        if (abs(curTime - lastClickTime) < delay) {
            return true
        }
        lastClickTime = curTime
        return false
    }

    @JvmStatic
    private val application: Application
        get() {
            return AppContextHolder.getInstance().getApplication()
        }

    @JvmStatic
    fun getDeviceScreenWidth(): Int {
        return resolveDeviceScreenWidth()
    }

    @JvmStatic
    fun getDeviceScreenHeight(): Int {
        return resolveDeviceScreenHeight()
    }

    @JvmStatic
    fun getAppScreenHeight(activity: Activity?): Int {
        return resolveAppScreenHeight(activity)
    }

    @JvmStatic
    fun getAppScreenWidth(activity: Activity?): Int {
        return resolveAppScreenWidth(activity)
    }

    @JvmStatic
    @SuppressLint("DiscouragedApi")
    fun getCurrentNavigationBarHeight(activity: Activity?): Int {
        if (activity == null) {
            return 0
        }
        return try {
            var height = 0
            // A landscape window that spans the full device width uses the portrait dimen name,
            // the same as portrait.
            val identifier: String = if (isContextPortrait(activity) || isFullWidth(activity)) {
                "navigation_bar_height"
            } else {
                "navigation_bar_height_landscape"
            }
            val resourceId = activity.resources
                .getIdentifier(identifier, "dimen", "android")

            // A height is reported only when three checks agree: the dimen exists, the real
            // display metrics exceed the visible ones, and hasSystemBars finds the bars taking
            // space; otherwise the result is 0.
            if (resourceId > 0 && hasNavigationBar(activity)) {
                if (hasSystemBars(activity)) {
                    height = activity.resources.getDimensionPixelSize(resourceId)
                }
            }
            height
        } catch (e: Throwable) {
            YoliLog.debug(TAG, "getCurrentNavigationBarHeight error: " + e.localizedMessage)
            0
        }
    }

    /**
     * Compares getRealMetrics with getMetrics for the default display; any gap in width or height
     * counts as a bar. Example: real 1080x2400 against visible 1080x2274 gives true.
     */
    fun hasNavigationBar(activity: Activity?): Boolean {
        if (activity == null) {
            return false
        }
        val d = activity.windowManager.defaultDisplay
        val realDisplayMetrics: DisplayMetrics = DisplayMetrics()
        d.getRealMetrics(realDisplayMetrics)
        val realHeight = realDisplayMetrics.heightPixels
        val realWidth = realDisplayMetrics.widthPixels
        val visibleDisplayMetrics: DisplayMetrics = DisplayMetrics()
        d.getMetrics(visibleDisplayMetrics)
        val visibleHeight = visibleDisplayMetrics.heightPixels
        val visibleWidth = visibleDisplayMetrics.widthPixels
        return realWidth - visibleWidth > 0 || realHeight - visibleHeight > 0
    }

    /**
     * Whether the system bars take up part of the real display, judged by the content width
     * in landscape or by the visible display frame otherwise.
     */
    @JvmStatic
    fun hasSystemBars(activity: Activity?): Boolean {
        if (activity == null) {
            return false
        }
        val display = activity.window.windowManager.defaultDisplay
        val point = Point()
        display.getRealSize(point)
        val decorView = activity.window.decorView
        // In a non-portrait window that is not full width, the bars count unless the content view
        // is exactly as wide as the real display. Otherwise the visible frame bottom is compared
        // with the real height; for example, a real height of 2400 with a frame bottom of 2274
        // gives true. A content view with width 0 before layout also gives true.
        if (activity.resources.configuration.orientation !=
            android.content.res.Configuration.ORIENTATION_PORTRAIT && !isFullWidth(activity)
        ) {
            val contentView = decorView.findViewById<View>(android.R.id.content)
            if (point.x == contentView.width) {
                return false
            }
        } else {
            val rect = Rect()
            decorView.getWindowVisibleDisplayFrame(rect)
            if (rect.bottom == point.y) {
                return false
            }
        }
        return true
    }

    @JvmStatic
    fun getContentHeight(activity: Activity?): Int {
        return if (activity != null) {
            // App height on API 30+ is the window bounds, which include the bars, so the reported
            // navigation bar height is taken off here.
            getAppScreenHeight(activity) - getCurrentNavigationBarHeight(activity)
        } else 0
    }

    /**
     * Distance from the bottom of [view] to the bottom of the app screen, reduced by [offset].
     */
    @JvmStatic
    fun getViewBottomDistance(activity: Activity?, view: View?, offset: Int): Int {
        if (view != null && activity != null) {
            val screenHeight = getAppScreenHeight(activity)
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            // Example: app screen height 2400, view top on screen 1800, view height 300 and offset
            // 50 give 2400 - 2100 - 50 = 250. The result is negative when the view reaches below
            // the app screen bottom.
            return -offset + screenHeight - (location[1] + view.height)
        }
        return 0
    }

    @JvmStatic
    fun getFullScreenUiFlags(): Int {
        val flags: Int
        // Both branches set immersive sticky, fullscreen and hide-navigation. From Q onward
        // LAYOUT_FULLSCREEN is added; before Q LAYOUT_HIDE_NAVIGATION is added instead.
        flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        } else {
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
        return flags
    }

    @JvmStatic
    fun isGestureNavigation(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        return try {
            // Reads a secure setting by name with a default of 0; only the values 2 or 3 return
            // true, and a missing setting or a read error returns false.
            val navigationMode = Settings.Secure.getInt(
                context.contentResolver, "hide_navigationbar_enable", 0
            )
            navigationMode == 2 || navigationMode == 3
        } catch (e: Throwable) {
            YoliLog.error("NewScreenUtils", "isGestureNav error: " + e.localizedMessage)
            false
        }
    }

    @JvmStatic
    val isPortraitOrientation: Boolean
        get() {
            // Uses the application configuration, so no activity is needed, but the result is not
            // tied to any particular window.
            return application.resources.configuration.orientation ==
                    android.content.res.Configuration.ORIENTATION_PORTRAIT
        }

    @JvmStatic
    fun isContextPortrait(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        return context.resources.configuration.orientation ==
                android.content.res.Configuration.ORIENTATION_PORTRAIT
    }

    fun isFullScreenMode(activity: Activity?): Boolean {
        // True when the app window height equals the device height and isInMultiWindow is false
        // for the activity. Example: device 2400 and app 2400 give true; app 2274 gives false.
        return resolveDeviceScreenHeight() == resolveAppScreenHeight(activity) && !activity.isInMultiWindow
    }

    @JvmStatic
    fun isLandscape(): Boolean {
        return application.resources.configuration.orientation ==
                android.content.res.Configuration.ORIENTATION_LANDSCAPE
    }

    @JvmStatic
    fun isLayoutRtl(view: View?): Boolean {
        if (view == null) {
            return false
        }
        return ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL
    }

    fun isFullWidth(activity: Activity?): Boolean {
        // The same comparison on widths; getCurrentNavigationBarHeight and hasSystemBars use it to
        // treat a full-width landscape window like portrait.
        return resolveDeviceScreenWidth() == resolveAppScreenWidth(activity) && !activity.isInMultiWindow
    }

    @JvmStatic
    fun isFullscreenWindow(activity: Activity?): Boolean {
        if (activity == null) {
            return false
        }
        // Tests only the window FLAG_FULLSCREEN bit; the system UI flags applied by setFullScreen
        // do not affect this result.
        return (activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN) == android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN
    }

    @JvmStatic
    fun setFullScreen(activity: Activity?) {
        val window = activity?.window
        if (window == null) {
            YoliLog.info(TAG, "setActivitySystemUiFullScreen window == null")
            return
        }
        val decorView: View = window.decorView
        val option = getFullScreenUiFlags()
        // Overwrites the whole systemUiVisibility value instead of adding bits, so any flags set
        // earlier on the decor view are cleared.
        decorView.systemUiVisibility = option
    }

    @JvmStatic
    fun setLandscape(activity: Activity?) {
        // A null activity is ignored without logging, and the same holds for setPortrait.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    @JvmStatic
    fun setPortrait(activity: Activity?) {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    @JvmStatic
    fun getContentTop(activity: Activity?): Int {
        if (activity == null) {
            return 0
        }
        // Returns the content frame's top relative to its own parent, which is 0 before layout.
        return activity.window.findViewById<View>(Window.ID_ANDROID_CONTENT).top
    }

    @JvmStatic
    fun attachBubbleToView(
        parent: ViewGroup?,
        target: View?,
        bubble: ViewGroup?,
        adjacentView: View?,
        arrowView: ImageView,
        timeout: Int,
        gravity: Int,
        arrowPadding: Int,
        leftMargin: Int,
        action: Action,
        onClick: View.OnClickListener?
    ): View? {
        // All four views are required, and arrowView is non-null by type; if any is missing,
        // nothing is added and null is returned.
        if (parent == null || bubble == null || target == null || adjacentView == null) {
            return null
        }
        // The bubble is added with wrap-content size, so it must not already have a parent,
        // because addView throws in that case.
        parent.addView(
            bubble,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        )
        bubble.visibility = View.INVISIBLE
        // Positions are computed on the first layout pass, once the target, adjacent and arrow
        // sizes are known; the listener then removes itself so later layouts do not move the
        // bubble again.
        bubble.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                bubble.removeOnLayoutChangeListener(this)
                // All three offsets are relative to parent, so each of these views must sit inside
                // parent's hierarchy.
                val targetOffset: ViewBounds = computeViewOffset(target, parent)
                val adjacentOffset: ViewBounds = computeViewOffset(adjacentView, parent)
                val arrowOffset: ViewBounds = computeViewOffset(arrowView, parent)
                val x: Int
                var toX: Int
                // START and END are resolved against parent's layout direction so RTL flips the
                // side; vertical gravity is used as given.
                val absoluteGravity =
                    Gravity.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(parent))
                val horizontalGravity = absoluteGravity and Gravity.HORIZONTAL_GRAVITY_MASK
                val verticalGravity = gravity and Gravity.VERTICAL_GRAVITY_MASK
                // x shifts the bubble so that adjacentView lines up with the target, and toX
                // places the arrow within it. Example for the centered case: target x 100 and
                // width 200, adjacent x 0 and width 300, arrow width 20 give x = 100 + (200 - 300)
                // / 2 = 50 and toX = (300 - 20) / 2 = 140.
                when (horizontalGravity) {
                    Gravity.LEFT -> {
                        // 气泡的左边界与目标View的左边界对齐
                        x = targetOffset.x - adjacentOffset.x + arrowPadding
                        val offset = arrowPadding
                        // 小箭头居中
                        toX = (targetOffset.width - arrowOffset.width) / 2 - offset
                    }
                    Gravity.RIGHT -> {
                        //气泡的右边界与目标View的右边界对其
                        x = targetOffset.x - adjacentOffset.x +
                                (targetOffset.width - adjacentOffset.width) + arrowPadding
                        toX = adjacentOffset.width - targetOffset.width / 2 -
                                arrowOffset.width / 2 - arrowPadding
                    }
                    else -> {
                        //气泡居中对齐
                        x = targetOffset.x - adjacentOffset.x +
                                (targetOffset.width - adjacentOffset.width) / 2
                        toX = (adjacentOffset.width - arrowOffset.width) / 2
                    }
                }
                var y: Int
                // TOP places the bubble above the target by subtracting the adjacent height, while
                // other gravities push it down by that height; both then add the vertical gap
                // between target and adjacent. Example, not TOP: adjacent height 120, target y 500
                // and adjacent y 0 give y = 620, from which the arrow height and getPx(4) are then
                // subtracted.
                y = if (verticalGravity == Gravity.TOP) {
                    getPx(16) - adjacentOffset.height + leftMargin
                } else {
                    adjacentOffset.height
                }
                y += targetOffset.y - adjacentOffset.y
                bubble.translationX = x.toFloat()
                bubble.translationY =
                    (y - arrowOffset.height - getPx(4)).toFloat()
                arrowView.translationX = toX.toFloat()
                if (onClick != null) {
                    bubble.setOnClickListener(onClick)
                }
            }
        })
        bubble.visibility = View.VISIBLE
        // A timeout of -1 leaves the bubble in place; any other value, including 0, schedules its
        // removal after that many ms, and the caller can also remove the returned bubble earlier.
        if (timeout != -1) {
            parent.postDelayed({ removeBubbleView(parent, bubble, action) }, timeout.toLong())
        }
        return bubble
    }

    /**
     * Removes the bubble before running action, and any exception from action is logged and
     * swallowed so the posted task does not throw.
     */
    private fun removeBubbleView(parent: ViewGroup, bubble: ViewGroup, action: Action) {
        parent.removeView(bubble)
        try {
            action.run()
        } catch (e: Throwable) {
            YoliLog.error(TAG, "attachTempBubbleToView error: " + e.localizedMessage)
        }
    }

    @JvmStatic
    private fun computeViewOffset(view: View, parent: View): ViewBounds {
        val result = ViewBounds()
        result.width = view.width
        result.height = view.height

        var v = view
        while (v != parent) {
            result.x += (v.left - v.scrollX + v.translationX).toInt()
            result.y += (v.top - v.scrollY + v.translationY).toInt()
            v = v.parent as View
        }
        return result
    }

    /**
     * One timestamp for every caller, so a click accepted in one place throttles the next check
     * anywhere.
     */
    private var lastClickTime: Long = 0

    @JvmStatic
    val isClickTooFast: Boolean
        get() = isWithinThrottle(1500)

    @JvmStatic
    private fun resolveAppScreenWidth(activity: Activity? = null): Int {
        val appScreenWidth: Int
        val context = activity ?: application
        val wm = context.getSystemService(Context.WINDOW_SERVICE)
        if (wm !is WindowManager) {
            return 0
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val bounds = wm.currentWindowMetrics.bounds
            appScreenWidth = bounds.width()
        } else {
            val point = Point()
            val display = wm.defaultDisplay
            display.getSize(point)
            val defAppWidth = point.x
            val thisAppWidth: Int = activity?.let { it.window.decorView.measuredWidth } ?: 0
            appScreenWidth = if (thisAppWidth > 0) {
                thisAppWidth
            } else {
                defAppWidth
            }
        }
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "getAppScreenWidth: appScreenWidth = $appScreenWidth")
        }
        return appScreenWidth
    }

    @JvmStatic
    private fun resolveDeviceScreenWidth(): Int {
        val width: Int
        val wm = application.getSystemService(Context.WINDOW_SERVICE)
        if (wm !is WindowManager) {
            return 0
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val bounds = wm.maximumWindowMetrics.bounds
            width = bounds.width()
        } else {
            val point = Point()
            val display = wm.defaultDisplay
            display.getRealSize(point)
            width = point.x
        }
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "getDeviceScreenWidth: deviceScreenWidth = $width")
        }
        return width
    }

    @JvmStatic
    private fun resolveAppScreenHeight(activity: Activity? = null): Int {
        val appScreenHeight: Int
        val context = activity ?: application
        val wm = context.getSystemService(Context.WINDOW_SERVICE)
        if (wm !is WindowManager) {
            return 0
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val bounds = wm.currentWindowMetrics.bounds
            appScreenHeight = bounds.height()
        } else {
            val point = Point()
            val display = wm.defaultDisplay
            display.getSize(point)
            val defAppHeight = point.y
            val thisAppHeight: Int = activity?.let { it.window.decorView.measuredHeight } ?: 0
            appScreenHeight = if (thisAppHeight > 0) {
                thisAppHeight
            } else {
                defAppHeight
            }
        }
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "getAppScreenHeight: appScreenHeight = $appScreenHeight")
        }
        return appScreenHeight
    }

    @JvmStatic
    private fun resolveDeviceScreenHeight(): Int {
        val height: Int
        val wm = application.getSystemService(Context.WINDOW_SERVICE)
        if (wm !is WindowManager) {
            return 0
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val bounds = wm.maximumWindowMetrics.bounds
            height = bounds.height()
        } else {
            val point = Point()
            val display = wm.defaultDisplay
            display.getRealSize(point)
            height = point.y
        }
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "getDeviceScreenHeight: deviceScreenHeight = $height")
        }
        return height
    }
}
