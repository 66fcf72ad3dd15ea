/*
 * Picks the device type with fold checked first, so a device that reports both fold and tablet
 * yields FOLD.
 */
package app.detail

import com.heytap.longvideo.detail.constant.DeviceType
import com.heytap.yoli.component.utils.isFoldDevice
import com.heytap.yoli.component.utils.isTabletDevice

fun getDeviceType(): DeviceType = if (isFoldDevice()) {
    DeviceType.FOLD
} else if (isTabletDevice()) {
    DeviceType.TABLET
} else DeviceType.DEFAULT
