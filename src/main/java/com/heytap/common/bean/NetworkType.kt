package com.heytap.common.bean

/**
 * The network a request may go out on: the default one, wifi, cellular, or the second wifi of a
 * dual wifi device.
 */
enum class NetworkType {
    DEFAULT,
    WIFI,
    CELLULAR,
    SUB_WIFI
}
