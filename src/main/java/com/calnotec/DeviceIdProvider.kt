package com.calnotec

import android.content.Context

/** The device id the account requests carry: the device's primary open id, as deviceid.DeviceIdProvider reads it. */
class DeviceIdProvider private constructor(private val context: Context) {

  fun getDeviceId(): String = deviceid.DeviceIdProvider.getPrimaryId(context).orEmpty()

  companion object {
    @Volatile
    private var instance: DeviceIdProvider? = null

    @JvmStatic
    fun getInstance(context: Context): DeviceIdProvider =
      instance ?: synchronized(this) {
        instance ?: DeviceIdProvider(context.applicationContext ?: context).also { instance = it }
      }
  }
}
