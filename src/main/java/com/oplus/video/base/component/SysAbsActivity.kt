package com.oplus.video.base.component

import android.provider.Settings
import app.flags.FeatureFlags
import com.heytap.mid_kit.common.base.RotatableActivity

/**
 * Combines rotation handling with feature flags for the activities below.
 */
abstract class SysAbsActivity : RotatableActivity(), FeatureFlags {

    /** Whether the system's auto-rotate setting is on. */
    val isAccelerometerRotationEnabled: Boolean
        get() = Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1

    /** Whether the page may follow the sensor at all. */
    open fun isRotatable(): Boolean = true

    /** Sensor angles that count as portrait or landscape: within 30 degrees of an axis, as [RotatableActivity] reads them. */
    fun isPortAngle(angle: Int): Boolean = angle in 0..30 || angle in 330..359 || angle in 150..210

    fun isLandAngle(angle: Int): Boolean = angle in 60..120 || angle in 240..300

    /** Hands a portrait angle on as a turn to portrait (reversed when upside down). */
    fun doProcessPort(angle: Int) {
        if (isRotatable()) onOrientationPort(angle in 150..210)
    }

    /** Hands a landscape angle on as a turn to landscape (reversed for 60..120). */
    fun doProcessLand(angle: Int) {
        if (isRotatable()) onOrientationLand(angle in 60..120)
    }
}
