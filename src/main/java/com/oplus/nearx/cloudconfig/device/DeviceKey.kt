package com.oplus.nearx.cloudconfig.device

/** One controller's identity: its product and the device facts it was built with. */
data class DeviceKey(val productId: String, val params: DeviceParams)
