/*
 * Callback through which DccBatteryManager hands listeners a freshly loaded battery snapshot.
 */
package com.oplus.base.global.sys

interface BatteryInfoListener {

    fun onBatteryInfoChanged(currentInfo: BatteryInfo)

}
