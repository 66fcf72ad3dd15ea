package com.heytap.longvideo.detail.constant

/**
 * value is the number sent or stored, so existing numbers must not change.
 */
enum class DeviceType(val value: Int) {
    DEFAULT(0), //默认或手机
    TABLET(1),  //平板
    FOLD(2),    //折叠屏
}
