/*
 * Locks an activity to sensor-driven landscape or portrait depending on the device model from
 * DeviceCollectionUtil. lockOrientation picks the orientation and setOrientationSafely applies it
 * so an IllegalStateException does not escape to the caller.
 */
package com.heytap.longvideo.framework.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Build
import com.heytap.video.unified.utils.DeviceCollectionUtil

/**
 * 屏幕方向工具类
 */
@Suppress("MagicNumber")
object OrientationUtils {

    private const val modelPhn110 = "PHN110"
    private const val modelCph2499 = "CPH2499"

    private const val modelPgu110 = "PGU110"
    private const val modelPkh110 = "PKH110"
    private const val modelPkh120 = "PKH120"

    /**
     * 以下机型使用横屏传感器方向，其他机型使用竖屏传感器方向
     */
    @JvmStatic
    @SuppressLint("SourceLockedOrientationActivity")
    fun lockOrientation(activity: Activity?) {
        // Only the four listed models get landscape; any other model string, including an unknown
        // one, falls to portrait.
        when (DeviceCollectionUtil.getDeviceType()) {
            modelPhn110, modelPkh110, modelPkh120, modelCph2499 -> {
                // 横屏，跟随传感器
                setOrientationSafely(activity, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
            }
            else -> {
                // 竖屏，跟随传感器
                setOrientationSafely(activity, ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
            }
        }
    }

    @JvmStatic
    fun setOrientationSafely(activity: Activity?, orientation: Int) {
        // A null activity leaves the orientation untouched.
        try {
            activity?.requestedOrientation = orientation
        } catch (ise: IllegalStateException) {
            // The exception is caught on every version; on API 26 and 27 it is dropped silently,
            // elsewhere its stack trace is printed.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O && Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1) {
                ise.printStackTrace()
            }
        }
    }
}
