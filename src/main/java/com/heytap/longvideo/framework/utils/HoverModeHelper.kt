package com.heytap.longvideo.framework.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.OrientationEventListener
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import app.player2.StateQueryable
import java.lang.ref.WeakReference

/**
 * Screen orientation of a player page (film detail, live detail). While enabled and resumed it
 * follows the device: turning the device on its side while [StateQueryable.isPlaying] holds
 * enters landscape full screen, turning it back upright leaves it. Hover mode can take the
 * orientation over, and an offline page or a locked orientation is not turned by the sensor.
 */
class HoverModeHelper(activity: Activity, private val state: StateQueryable?) : FragmentHost {

    private val activityRef = WeakReference(activity)
    private var enabled = true
    private var orientationEnabled = true
    private var takeOver = false
    private var offline = false
    private var locked = false
    private var resumed = false
    private var fullScreen = false

    private val listener: OrientationEventListener =
        object : OrientationEventListener(activity.applicationContext) {
            override fun onOrientationChanged(orientation: Int) {
                if (orientation == ORIENTATION_UNKNOWN || !followsSensor()) {
                    return
                }
                val landscape = orientation in 60..120 || orientation in 240..300
                val portrait = orientation in 0..30 || orientation >= 330
                if (landscape && !fullScreen && state?.isPlaying != false) {
                    setFullScreen(true)
                } else if (portrait && fullScreen) {
                    setFullScreen(false)
                }
            }
        }

    private fun followsSensor(): Boolean =
        enabled && orientationEnabled && !takeOver && !offline && !locked && resumed

    private fun updateListener() {
        if (resumed && enabled && listener.canDetectOrientation()) {
            listener.enable()
        } else {
            listener.disable()
        }
    }

    private fun setOrientation(activity: Activity?, orientation: Int) {
        try {
            activity?.requestedOrientation = orientation
        } catch (e: IllegalStateException) {
            // A translucent page may refuse a fixed orientation on some Android versions.
        }
    }

    override fun setFullScreen(fullScreen: Boolean) {
        this.fullScreen = fullScreen
        setOrientation(
            activityRef.get(),
            if (fullScreen) ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        )
    }

    override fun switchOrientation() {
        setFullScreen(!fullScreen)
    }

    /** Records the full-screen state the page has entered on its own, without turning it. */
    fun setFullScreenState(fullScreen: Boolean) {
        this.fullScreen = fullScreen
    }

    fun isFullScreen(): Boolean = fullScreen

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        updateListener()
    }

    fun setOrientationEnable(enable: Boolean) {
        orientationEnabled = enable
    }

    /** An offline (downloaded) video is not turned by the sensor. */
    fun setOfflineMode(offline: Boolean) {
        this.offline = offline
    }

    /** While hover mode has the orientation, the sensor does not turn the page; giving it back unlocks it. */
    fun setTakeOverOrientation(takeOver: Boolean) {
        this.takeOver = takeOver
        if (!takeOver) {
            locked = false
        }
    }

    /** Keeps the page as it stands while hover mode is entered. */
    fun onPreEnterHover() {
        locked = true
        setOrientation(activityRef.get(), ActivityInfo.SCREEN_ORIENTATION_LOCKED)
    }

    fun isOrientationLocked(): Boolean = locked

    fun onResume() {
        resumed = true
        updateListener()
    }

    fun onPause() {
        resumed = false
        updateListener()
    }

    fun release() {
        resumed = false
        listener.disable()
        activityRef.clear()
    }

    /** How the page's window is shown. */
    class WindowType(private val activity: Activity?) {
        fun isInMultiWindow(): Boolean = activity?.isInMultiWindowMode == true
    }

    companion object {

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

        private fun isLandscapeNow(activity: Activity?): Boolean =
            activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE

        /** Shows the status and navigation bars again after an immersive full screen. */
        @JvmStatic
        fun restoreSystemUi(activity: Activity?) {
            val window = activity?.window ?: return
            WindowCompat.getInsetsController(window, window.decorView).show(WindowInsetsCompat.Type.systemBars())
        }

        @JvmStatic
        fun getWindowType(activity: Activity?): WindowType = WindowType(activity)

        @JvmStatic
        fun fromActivity(activity: Activity?): Activity? = activity

        /** The page whose hover state a view's context reports, or null outside a page. */
        @JvmStatic
        fun getHoverModel(context: Context?): Activity? = findActivity(context)

        @JvmStatic
        fun isHoverMode(model: Activity?): Boolean = isLandscapeNow(model)

        @JvmStatic
        fun getHoverModeManager(context: Context?): Activity? = findActivity(context)

        @JvmStatic
        fun isLandscape(manager: Activity?): Boolean = isLandscapeNow(manager)
    }
}
