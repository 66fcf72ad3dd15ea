package com.heytap.mid_kit.common.base

import android.hardware.SensorManager
import android.os.Bundle
import android.view.OrientationEventListener

/**
 * A page that follows how the device is held: [onOrientationLand] and [onOrientationPort] are
 * called when the device turns into a landscape or portrait position (with whether it is the
 * reversed one), unless the orientation is locked with [setLockOrientation].
 */
open class RotatableActivity : BaseFlexibleActivity() {

    /** True while the device is held in reversed landscape (turned clockwise). */
    var isOrientationLandReverse = false
        private set

    private var lockOrientation = false
    private var lastSector = SECTOR_NONE
    private var orientationListener: OrientationEventListener? = null

    fun setLockOrientation(lock: Boolean) {
        lockOrientation = lock
    }

    fun isLockOrientation(): Boolean = lockOrientation

    /** Applies the lock state from the next reading on: the current position is delivered again even if unchanged. */
    fun updateRotationEnable() {
        lastSector = SECTOR_NONE
    }

    /** The device was turned into a landscape position; [reverse] for reversed landscape. */
    open fun onOrientationLand(reverse: Boolean) {}

    /** The device was turned into a portrait position; [reverse] when upside down. */
    open fun onOrientationPort(reverse: Boolean) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orientationListener = object : OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            override fun onOrientationChanged(degrees: Int) {
                onDeviceOrientation(degrees)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        orientationListener?.takeIf { it.canDetectOrientation() }?.enable()
    }

    override fun onPause() {
        super.onPause()
        orientationListener?.disable()
    }

    override fun onDestroy() {
        super.onDestroy()
        orientationListener?.disable()
        orientationListener = null
    }

    private fun onDeviceOrientation(degrees: Int) {
        if (degrees == OrientationEventListener.ORIENTATION_UNKNOWN) return
        // Only clear positions count (within 30 degrees of an axis), so a device held at an angle
        // does not flip back and forth.
        val sector = when (degrees) {
            in 0..30, in 330..359 -> SECTOR_PORT
            in 60..120 -> SECTOR_LAND_REVERSE
            in 150..210 -> SECTOR_PORT_REVERSE
            in 240..300 -> SECTOR_LAND
            else -> return
        }
        if (sector == lastSector) return
        lastSector = sector
        if (sector == SECTOR_LAND || sector == SECTOR_LAND_REVERSE) {
            isOrientationLandReverse = sector == SECTOR_LAND_REVERSE
        }
        if (lockOrientation) return
        when (sector) {
            SECTOR_LAND -> onOrientationLand(false)
            SECTOR_LAND_REVERSE -> onOrientationLand(true)
            SECTOR_PORT -> onOrientationPort(false)
            SECTOR_PORT_REVERSE -> onOrientationPort(true)
        }
    }

    private companion object {
        const val SECTOR_NONE = -1
        const val SECTOR_PORT = 0
        const val SECTOR_LAND_REVERSE = 1
        const val SECTOR_PORT_REVERSE = 2
        const val SECTOR_LAND = 3
    }
}
