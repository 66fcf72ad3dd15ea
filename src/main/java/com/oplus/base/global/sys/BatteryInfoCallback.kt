/*
 * Declares a single callback that receives the current battery snapshot.
 */
package com.oplus.base.global.sys

interface BatteryInfoCallback {
    fun onBatteryInfoUpdated(currentInfo: BatteryInfo)
}
