package com.oplus.nearx.cloudconfig.device

/** What the app tells a controller of itself for matching: region, channel, build and its own conditions. */
data class DeviceParams(
    val regionCode: String = "",
    val channelId: String = "",
    val buildNo: String = "",
    val processName: String = "",
    val customParams: Map<String, String> = emptyMap()
) {
    /** The key of the controller of [productId] with these facts (one controller per key). */
    fun deviceKey(productId: String): DeviceKey = DeviceKey(productId, this)
}
