/*
 * Holds one control button's icons, label, enabled state and jump type, and returns the enabled or
 * disabled icon from the flag; the disabled icon defaults to 0.
 */
package com.oplus.video.view.coordinator

data class ControlItemData(
    var imgRes: Int, var textRes: Int,
    var enabled: Boolean = true, var imgResUnabled: Int = 0, val type: Int
) {

    fun getCurrentImgRes(): Int {
        return if (enabled) imgRes else imgResUnabled
    }
}
