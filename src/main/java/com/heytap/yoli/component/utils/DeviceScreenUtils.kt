package com.heytap.yoli.component.utils

/**
 * Size of the whole device screen, whatever part of it the app's window takes.
 */
object DeviceScreenUtils {

    @JvmStatic
    fun getDeviceScreenWidth(): Int = ActivityUtils.getDeviceScreenWidth()
}
