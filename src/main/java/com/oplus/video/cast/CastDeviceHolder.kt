/*
 * Wraps a cast session as a CastDevice whose identity is its IP address joined with its device
 * name.
 */
package com.oplus.video.cast

import app.cast4.CastSessionInfo
import java.util.Objects

class CastDeviceHolder(val device: CastSessionInfo) : CastDevice {

    var isConnected: Boolean = false

    val key: String
        get() = device.ipAddress + device.deviceName

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CastDeviceHolder) return false
        // Only the key is compared, so isConnected never affects equality or hashing.
        return key == other.key
    }

    override fun hashCode(): Int {
        return Objects.hash(key)
    }
}
